// Stand-in for the host IDE's class of this name: a *-jdbc.xml descriptor, opened with the factories
// that the extension registers.
package oracle.jdeveloper.xml.wl.jdbc;

import java.io.File;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlViewFactory;

public class WeblogicJdbcNode extends XMLSourceNode
{
  private static JDevXmlGuiFactory _guiFactory;
  private static XmlViewFactory _viewFactory;

  public WeblogicJdbcNode(File file)
  {
    super(file);
  }

  public static void registerWeblogicJdbcGuiFactory(JDevXmlGuiFactory factory)
  {
    _guiFactory = factory;
  }

  public static void registerWeblogicJdbcViewFactory(XmlViewFactory factory)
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
}
