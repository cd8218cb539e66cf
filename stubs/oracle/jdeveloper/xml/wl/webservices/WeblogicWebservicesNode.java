// Stand-in for the host IDE's class of this name: a weblogic-webservices.xml descriptor, opened with the factories
// that the extension registers.
package oracle.jdeveloper.xml.wl.webservices;

import java.io.File;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlViewFactory;

public class WeblogicWebservicesNode extends XMLSourceNode
{
  public WeblogicWebservicesNode(File file)
  {
    super(file);
  }

  public static void registerWeblogicWebservicesGuiFactory(JDevXmlGuiFactory factory)
  {
    registerGuiFactory(WeblogicWebservicesNode.class, factory);
  }

  public static void registerWeblogicWebservicesViewFactory(XmlViewFactory factory)
  {
    registerViewFactory(WeblogicWebservicesNode.class, factory);
  }
}
