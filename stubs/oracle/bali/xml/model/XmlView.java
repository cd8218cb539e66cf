// Stand-in for the host IDE's class of this name: an editor's view of an XmlModel. It hands on the
// model's document and lock, keeps the selected element, and tells its listeners which element the
// editor selects.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Consumer;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XmlView extends AbstractModel
{
  private XmlModel _model;
  private JDevXmlContext _context;
  private Node _selectedNode;
  private final List<Consumer<Node>> _selectionListeners = new ArrayList<Consumer<Node>>();

  /** Joins the view to its model and context; the host does this once, right after createView. */
  public void attach(XmlModel model, JDevXmlContext context)
  {
    _model = model;
    _context = context;
  }

  public XmlModel getModel()
  {
    return _model;
  }

  public Object getContext()
  {
    return _context;
  }

  @Override
  public Document getDocument()
  {
    return _model == null ? null : _model.getDocument();
  }

  @Override
  protected ReentrantReadWriteLock getLock()
  {
    return _model.getLock();
  }

  /** The element selected last, by the host or the editor; null when none was. */
  public Node getSelectedNode()
  {
    return _selectedNode;
  }

  /** The host or the editor selects an element; the listeners (the host's structure pane) show it. */
  public void setSelectedNode(Node node)
  {
    _selectedNode = node;
    for (Consumer<Node> listener : new ArrayList<Consumer<Node>>(_selectionListeners))
      listener.accept(node);
  }

  public void addSelectionListener(Consumer<Node> listener)
  {
    _selectionListeners.add(listener);
  }
}
