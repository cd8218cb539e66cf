// Stand-in for the host IDE's class of this name: the IDE context of an open XML document.
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;

public class JDevXmlContext
{
  private final XMLSourceNode _node;

  public JDevXmlContext(XMLSourceNode node)
  {
    _node = node;
  }

  public Context createContext()
  {
    return Context.newIdeContext(_node);
  }

  public XMLSourceNode getIdeDocument()
  {
    return _node;
  }

  public AbstractModel getModel()
  {
    return _node.getModel();
  }
}
