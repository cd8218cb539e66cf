// Stand-in for the host IDE's class of this name: a weblogic-application.xml descriptor, opened with the factories
// that the extension registers.
package oracle.jdeveloper.xml.wl.ear;

import java.io.File;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlViewFactory;

public class WeblogicApplicationNode extends XMLSourceNode
{
  private static JDevXmlGuiFactory _guiFactory;
  private static XmlViewFactory _viewFactory;

  public WeblogicApplicationNode(File file)
  {
    super(file);
  }

  public static void registerWeblogicApplicationGuiFactory(JDevXmlGuiFactory factory)
  {
    _guiFactory = factory;
  }

  public static void registerWeblogicApplicationViewFactory(XmlViewFactory factory)
  {
    _viewFactory = factory;
  }

  @Override
  public JDevXmlGuiFactory getGuiFactory()
  {
    return _guiFactory;
  }

  @Override
  public XmlViewFactory getViewFactory()
  {
    return _viewFactory;
  }

  /** The project's META-INF/weblogic-application.xml, or the one in the project folder; null when there is none. */
  public static WeblogicApplicationNode findInElement(File project)
  {
    File file = findFile(project, "META-INF/weblogic-application.xml", "weblogic-application.xml");
    return file == null ? null : new WeblogicApplicationNode(file);
  }
}
