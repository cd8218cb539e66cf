// Stand-in for the host IDE's class of this name: an XML file of the project, with its model loaded
// on first use. The descriptor node types say which view and GUI factories open them.
package oracle.bali.xml.addin;

import java.io.File;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.ide.Context;

public class XMLSourceNode
{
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
    return null;
  }

  /** The view factory registered for this kind of node; none for a plain XML file. */
  public XmlViewFactory getViewFactory()
  {
    return null;
  }

  /** The file beside the project folder's sub-path, or null when no such file exists. */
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
