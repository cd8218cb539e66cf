// Stand-in for the host IDE's class of this name: a weblogic.xml descriptor, opened with the factories
// that the extension registers.
package oracle.jdeveloper.xml.wl.war;

import java.io.File;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlViewFactory;

public class WeblogicWebAppNode extends XMLSourceNode
{
  public WeblogicWebAppNode(File file)
  {
    super(file);
  }

  public static void registerWeblogicWebAppGuiFactory(JDevXmlGuiFactory factory)
  {
    registerGuiFactory(WeblogicWebAppNode.class, factory);
  }

  public static void registerWeblogicWebAppViewFactory(XmlViewFactory factory)
  {
    registerViewFactory(WeblogicWebAppNode.class, factory);
  }
}
