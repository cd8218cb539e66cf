// Stand-in for the host IDE's class of this name: names of the web app descriptor.
package oracle.jdevimpl.xml.j2ee.war;

import oracle.bali.xml.grammar.QualifiedName;

public final class WebXmlKeys
{
  private WebXmlKeys()
  {
  }

  public static QualifiedName generateQualifiedName(String ns, String localName)
  {
    return QualifiedName.getQualifiedName(ns, localName);
  }
}
