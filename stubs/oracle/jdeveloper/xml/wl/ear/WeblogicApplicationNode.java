// Stand-in for the host IDE's class of this name: a weblogic-application.xml descriptor, opened with the factories
// that the extension registers.
package oracle.jdeveloper.xml.wl.ear;

import java.io.File;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlViewFactory;

public class WeblogicApplicationNode extends XMLSourceNode
{
  public WeblogicApplicationNode(File file)
  {
    super(file);
  }

  public static void registerWeblogicApplicationGuiFactory(JDevXmlGuiFactory factory)
  {
    registerGuiFactory(WeblogicApplicationNode.class, factory);
  }

  public static void registerWeblogicApplicationViewFactory(XmlViewFactory factory)
  {
    registerViewFactory(WeblogicApplicationNode.class, factory);
  }

  /** The project's META-INF/weblogic-application.xml, or the one in the project folder; null when there is none. */
  public static WeblogicApplicationNode findInElement(File project)
  {
    File file = findFile(project, "META-INF/weblogic-application.xml", "weblogic-application.xml");
    return file == null ? null : new WeblogicApplicationNode(file);
  }
}
