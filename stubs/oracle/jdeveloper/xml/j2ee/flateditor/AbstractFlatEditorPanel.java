// Stand-in for the host IDE's class of this name: one form panel of an editor (a tab or a section of
// one). It builds itself in init() and reads the descriptor's namespace from its tabbed panel.
package oracle.jdeveloper.xml.j2ee.flateditor;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

import org.w3c.dom.Node;

public abstract class AbstractFlatEditorPanel extends JPanel
{
  protected static final Insets DEFAULT_INSETS = new Insets(2, 5, 2, 5);
  protected static final Insets COMPONENT_INSETS = new Insets(2, 5, 2, 5);
  protected static final Insets LABEL_INSETS = new Insets(4, 5, 2, 5);
  public static final Color DEFAULT_BG_COLOR = Color.WHITE;

  private final AbstractFlatEditorGui _flatEditorGui;
  private final AbstractTabbedPanePanel _tabbedPanePanel;
  private boolean _panelInitializing;

  public AbstractFlatEditorPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    _flatEditorGui = gui;
    _tabbedPanePanel = tabbedPanePanel;
    init();
  }

  protected abstract void init();

  protected abstract boolean isNodeRecognized(Node node);

  public abstract void updateUIComponents();

  public abstract boolean updateUISelection(Node[] selNodes, Node firstNode);

  protected AbstractFlatEditorGui getFlatEditorGui()
  {
    return _flatEditorGui;
  }

  protected AbstractTabbedPanePanel getTabbedPanePanel()
  {
    return _tabbedPanePanel;
  }

  protected String getXmlNamespace()
  {
    return _tabbedPanePanel.getNamespace();
  }

  protected boolean isPanelInitializing()
  {
    return _panelInitializing;
  }

  public void setPanelInitializing(boolean panelInitializing)
  {
    _panelInitializing = panelInitializing;
  }

  /** The F1 help topic of the panel; none by default. */
  protected String getHelpTopicId()
  {
    return null;
  }

  protected GridBagConstraints gbc(int gridx, int gridy, double weightx, double weighty, Insets insets)
  {
    return gbc(gridx, gridy, 1, 1, weightx, weighty, GridBagConstraints.NORTHWEST,
               GridBagConstraints.HORIZONTAL, insets, 0, 0);
  }

  protected GridBagConstraints gbc(int gridx, int gridy, double weightx, double weighty, int anchor,
                                   Insets insets, int fill)
  {
    return gbc(gridx, gridy, 1, 1, weightx, weighty, anchor, fill, insets, 0, 0);
  }

  protected GridBagConstraints gbc(int gridx, int gridy, int gridwidth, int gridheight, double weightx,
                                   double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady)
  {
    return new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                                  insets, ipadx, ipady);
  }
}
