// Stand-in for the host IDE's class of this name: the GUI of a form editor. It builds the tabbed
// panel, fills it from the document, re-reads every tab after each edit (the keyboard focus staying
// where it was), and takes the host's selection to the tab that recognizes the node.
package oracle.jdeveloper.xml.j2ee.flateditor;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JComponent;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;

public abstract class AbstractFlatEditorGui extends XmlGui
{
  private final XmlView _view;
  private AbstractTabbedPanePanel _component;
  private boolean _refreshing;

  public AbstractFlatEditorGui(XmlView view)
  {
    _view = view;
  }

  public XmlView getView()
  {
    return _view;
  }

  public abstract AbstractTabbedPanePanel createComponent();

  @Override
  public JComponent getGuiComponent()
  {
    if (_component == null)
    {
      _component = createComponent();
      _view.getModel().addChangeListener(this::refresh);
      refresh();
    }
    return _component;
  }

  /**
   * Re-reads every tab from the document; the fields' listeners write nothing meanwhile. The component
   * that had the keyboard focus keeps it, when it is still showing and enabled.
   */
  public void refresh()
  {
    if (_refreshing || _component == null)
      return;
    _refreshing = true;
    Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    try
    {
      for (AbstractFlatEditorPanel panel : _component.getPanels())
      {
        panel.setPanelInitializing(true);
        try
        {
          panel.updateUIComponents();
        }
        finally
        {
          panel.setPanelInitializing(false);
        }
      }
    }
    finally
    {
      _refreshing = false;
    }
    // A tab that removed or disabled the focused field while it re-read would send the focus away.
    if (focused != null && focused.isShowing() && focused.isEnabled())
      focused.requestFocusInWindow();
  }

  /** The host selects a node: the view keeps it, and the first tab that recognizes it shows it. */
  public boolean selectNode(Node node)
  {
    boolean shown = false;
    for (AbstractFlatEditorPanel panel : _component.getPanels())
    {
      if (panel.isNodeRecognized(node))
      {
        _component.showPanel(panel);
        shown = panel.updateUISelection(new Node[] { node }, node);
        break;
      }
    }
    _view.setSelectedNode(node);
    return shown;
  }
}
