// Stand-in for the host IDE's class of this name: the node being edited and its project, which here
// is the folder that holds the node's file.
package oracle.ide;

import java.io.File;

import oracle.bali.xml.addin.XMLSourceNode;

public class Context
{
  private final XMLSourceNode _node;

  private Context(XMLSourceNode node)
  {
    _node = node;
  }

  public static Context newIdeContext(XMLSourceNode node)
  {
    return new Context(node);
  }

  public XMLSourceNode getNode()
  {
    return _node;
  }

  public File getProject()
  {
    return _node.getFile().getAbsoluteFile().getParentFile();
  }
}
