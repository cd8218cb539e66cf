// Stand-in for the host IDE's class of this name: a *-jdbc.xml descriptor, opened with the factories
// that the extension registers.
package oracle.jdeveloper.xml.wl.jdbc;

import java.io.File;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlViewFactory;

public class WeblogicJdbcNode extends XMLSourceNode
{
  public WeblogicJdbcNode(File file)
  {
    super(file);
  }

  public static void registerWeblogicJdbcGuiFactory(JDevXmlGuiFactory factory)
  {
    registerGuiFactory(WeblogicJdbcNode.class, factory);
  }

  public static void registerWeblogicJdbcViewFactory(XmlViewFactory factory)
  {
    registerViewFactory(WeblogicJdbcNode.class, factory);
  }
}
