// Stand-in for the host IDE's class of this name: tells the host which element the editor is showing,
// so the host's structure pane selects it.
package oracle.jdeveloper.xml.j2ee.flateditor;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;

public abstract class FlatEditorSelectionTask
{
  private final AbstractFlatEditorPanel _panel;

  public FlatEditorSelectionTask(AbstractFlatEditorPanel panel)
  {
    _panel = panel;
  }

  protected abstract Node getNode(AbstractModel model);

  public void run(XmlView view)
  {
    Node node;
    view.acquireReadLock();
    try
    {
      node = getNode(view);
    }
    finally
    {
      view.releaseReadLock();
    }
    if (node != null)
      view.setSelectedNode(node);
  }

  /** Selects the element at the key's path, when it exists. */
  public static void selectNode(AbstractFlatEditorPanel panel, XmlKey key)
  {
    selectNode(panel, key, null);
  }

  /**
   * Selects the child element at its path, or the parent when there is no such child. The parent is
   * the element at its path nearest the view's selected node, and only then the first one; the child is
   * the one nearest the parent, under the parent's ancestor at the last step that their paths share.
   */
  public static void selectNode(AbstractFlatEditorPanel panel, XmlKey parentKey, XmlKey childKey)
  {
    XmlView view = panel.getFlatEditorGui().getView();
    Node parent = _findNearest(view, parentKey, view.getSelectedNode());
    Node node = childKey == null ? null : _findNearest(view, childKey, parent == null ? view.getSelectedNode() : parent);
    if (node != null && parent != null)
    {
      QualifiedName[] parentPath = parentKey.getPath();
      QualifiedName[] childPath = childKey.getPath();
      int shared = 0;
      while (shared < parentPath.length && shared < childPath.length && parentPath[shared].equals(childPath[shared]))
        shared++;
      Node scope = parent;
      for (int up = parentPath.length - shared; scope != null && up > 0; up--)
        scope = scope.getParentNode();
      if (scope == null || !_holds(scope, node))
        node = null;
    }
    if (node == null)
      node = parent;
    if (node != null)
      view.setSelectedNode(node);
  }

  /**
   * The element at the key's path that lies under the anchor's nearest ancestor (or the anchor itself)
   * holding one; the first such element when there is no anchor in the document.
   */
  private static Node _findNearest(XmlView view, XmlKey key, Node anchor)
  {
    if (view.getDocument() == null || key == null)
      return null;
    QualifiedName[] path = key.getPath();
    List<Node> found = new ArrayList<Node>();
    if (FlatEditorModelUtils.matches(view.getDocument().getDocumentElement(), path[0]))
      found.add(view.getDocument().getDocumentElement());
    for (int i = 1; i < path.length; i++)
    {
      List<Node> children = new ArrayList<Node>();
      for (Node node : found)
        FlatEditorModelUtils.findChildElements(node, path[i]).forEachRemaining(children::add);
      found = children;
    }
    for (Node ancestor = anchor; ancestor != null; ancestor = ancestor.getParentNode())
    {
      for (Node node : found)
      {
        if (_holds(ancestor, node))
          return node;
      }
    }
    return found.isEmpty() ? null : found.get(0);
  }

  private static boolean _holds(Node ancestor, Node node)
  {
    return ancestor == node || (ancestor.compareDocumentPosition(node) & Node.DOCUMENT_POSITION_CONTAINED_BY) != 0;
  }
}
