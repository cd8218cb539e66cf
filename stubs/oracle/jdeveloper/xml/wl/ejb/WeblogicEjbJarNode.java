// Stand-in for the host IDE's class of this name: a weblogic-ejb-jar.xml descriptor, opened with the factories
// that the extension registers.
package oracle.jdeveloper.xml.wl.ejb;

import java.io.File;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlViewFactory;

public class WeblogicEjbJarNode extends XMLSourceNode
{
  public WeblogicEjbJarNode(File file)
  {
    super(file);
  }

  public static void registerWeblogicEjbGuiFactory(JDevXmlGuiFactory factory)
  {
    registerGuiFactory(WeblogicEjbJarNode.class, factory);
  }

  public static void registerWeblogicEjbViewFactory(XmlViewFactory factory)
  {
    registerViewFactory(WeblogicEjbJarNode.class, factory);
  }
}
