// Stand-in for the host IDE's class of this name: tells the host which element the editor is showing,
// so the host's structure pane selects it.
package oracle.jdeveloper.xml.j2ee.flateditor;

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

  /** Selects the child element at its path, or the parent when there is no child. */
  public static void selectNode(AbstractFlatEditorPanel panel, XmlKey parentKey, XmlKey childKey)
  {
    XmlView view = panel.getFlatEditorGui().getView();
    Node node = childKey == null ? null : FlatEditorModelUtils.findNode(view, childKey);
    if (node == null)
      node = FlatEditorModelUtils.findNode(view, parentKey);
    if (node != null)
      view.setSelectedNode(node);
  }
}
