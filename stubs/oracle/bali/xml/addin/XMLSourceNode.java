// Stand-in for the host IDE's class of this name: an XML file of the project, with its model loaded
// on first use. The descriptor node types say which view and GUI factories open them.
package oracle.bali.xml.addin;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.ide.Context;

public class XMLSourceNode
{
  private static final Map<Class<?>, JDevXmlGuiFactory> _guiFactories = new HashMap<Class<?>, JDevXmlGuiFactory>();
  private static final Map<Class<?>, XmlViewFactory> _viewFactories = new HashMap<Class<?>, XmlViewFactory>();
  private final File _file;
  private XmlModel _model;

  public XMLSourceNode(File file)
  {
    _file = file;
  }

  public File getFile()
  {
    return _file;
  }

  public XmlModel getModel()
  {
    if (_model == null)
      _model = new XmlModel(_file);
    return _model;
  }

  public static JDevXmlContext getXmlContext(Context ctx)
  {
    return new JDevXmlContext(ctx.getNode());
  }

  /** The GUI factory registered for this kind of node; none for a plain XML file. */
  public JDevXmlGuiFactory getGuiFactory()
  {
    return _guiFactories.get(getClass());
  }

  /** The view factory registered for this kind of node; none for a plain XML file. */
  public XmlViewFactory getViewFactory()
  {
    return _viewFactories.get(getClass());
  }

  protected static void registerGuiFactory(Class<? extends XMLSourceNode> nodeClass, JDevXmlGuiFactory factory)
  {
    _guiFactories.put(nodeClass, factory);
  }

  protected static void registerViewFactory(Class<? extends XMLSourceNode> nodeClass, XmlViewFactory factory)
  {
    _viewFactories.put(nodeClass, factory);
  }

  /** The first of the paths under the project folder that names a file, or null. */
  protected static File findFile(File project, String... paths)
  {
    for (String path : paths)
    {
      File file = new File(project, path);
      if (project != null && file.isFile())
        return file;
    }
    return null;
  }
}
