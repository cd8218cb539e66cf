/*
 * Groups the settings for one message-driven bean into a wrapping tabbed pane of eleven
 * sub-panels, each built with the same editor GUI and outer tabbed-pane panel. init must run
 * first, because every other method reaches into the sub-panel fields it fills. Calls from the
 * outer editor are fanned out to each sub-panel: selection changes, refresh, the initializing flag
 * and enabling. The panel claims no node itself, so a selection is recognized only when a
 * sub-panel reports it.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JTabbedPane;

import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

import org.w3c.dom.Node;

public final class EnterpriseMessagePanel extends AbstractFlatEditorPanel
{
  private EnterpriseMessageGeneralPanel _generalPanel;
  private EnterpriseMessageDestPanel _destPanel;
  private EnterpriseMessageMiscPanel _miscPanel;
  private EnterpriseMessagePerfPanel _perfPanel;
  private EnterpriseMessagePoolPanel _poolPanel;
  private EnterpriseSharedSecPanel _secPanel;
  private EnterpriseSharedIiopPanel _iiopPanel;
  private EnterpriseSharedEjbPanel _ejbPanel;
  private EnterpriseSharedResPanel _resPanel;
  private EnterpriseSharedResEnvPanel _resEnvPanel;
  private EnterpriseSharedServPanel _servPanel;

  private JTabbedPane _tabbedPane;

  public EnterpriseMessagePanel(AbstractFlatEditorGui gui,
                                AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  protected void init()
  {
    setLayout(new GridBagLayout());
    
    _tabbedPane = new JTabbedPane();
    // With eleven tabs, wrap layout puts the headers on several rows so all of them stay visible,
    // rather than offering a scrolling strip.
    _tabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);

    // General Sub Tab
    _generalPanel = new EnterpriseMessageGeneralPanel(getFlatEditorGui(),
                                                      getTabbedPanePanel());
    // Tabs appear in the order they are added, so moving a block here reorders the sub-tabs the
    // user sees.
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_GENERAL_HEADER"),
                    _generalPanel);

    // Destination Sub Tab
    _destPanel = new EnterpriseMessageDestPanel(getFlatEditorGui(),
                                                getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_HEADER"),
                    _destPanel);
    
    // Miscellaneous Sub Tab
    _miscPanel = new EnterpriseMessageMiscPanel(getFlatEditorGui(),
                                                getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_MISC_HEADER"),
                    _miscPanel);
    
    // Performace Sub Tab
    _perfPanel = new EnterpriseMessagePerfPanel(getFlatEditorGui(),
                                                getTabbedPanePanel());
    // This tab uses the shared performance header key, the same text EnterpriseMessagePerfPanel
    // uses to name its edit transactions.
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_PERF_HEADER"),
                    _perfPanel);

    // Pool Sub Tab
    _poolPanel = new EnterpriseMessagePoolPanel(getFlatEditorGui(),
                                                getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_POOL_HEADER"),
                    _poolPanel);

    // Security Sub Tab
    _secPanel = new EnterpriseSharedSecPanel(getFlatEditorGui(),
                                             getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_HEADER"),
                    _secPanel);

    // IIOP Sub Tab
    _iiopPanel = new EnterpriseSharedIiopPanel(getFlatEditorGui(),
                                               getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_IIOP_HEADER"),
                    _iiopPanel);

    // EJB Sub Tab
    _ejbPanel = new EnterpriseSharedEjbPanel(getFlatEditorGui(),
                                             getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_EJB_HEADER"),
                    _ejbPanel);

    // Resource References Sub Tab
    _resPanel = new EnterpriseSharedResPanel(getFlatEditorGui(),
                                             getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_REF_HEADER"),
                    _resPanel);

    // Resource Environment Sub Tab
    _resEnvPanel = new EnterpriseSharedResEnvPanel(getFlatEditorGui(),
                                                     getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_ENV_HEADER"),
                    _resEnvPanel);

    // Services Sub Tab
    _servPanel = new EnterpriseSharedServPanel(getFlatEditorGui(),
                                                     getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_HEADER"),
                    _servPanel);

    // The tabbed pane is the panel's only child. It is anchored top-left and stretched
    // horizontally, with a 6-pixel top inset and a 15-pixel left inset taken from the Insets
    // constructor's top, left, bottom, right order.
    add(_tabbedPane,
        gbc(0, 0, 0, 0,
            1.0, 0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            new Insets(6, 15, 0, 0), 0, 0));
  }

  /**
   * Refreshes every sub-panel from the document. It assumes a selection has already been passed to
   * each sub-panel through updateUISelection, because the refresh reads the bean each sub-panel
   * stored then.
   */
  public void updateUIComponents()
  {
    _generalPanel.updateUIComponents();
    _destPanel.updateUIComponents();
    _miscPanel.updateUIComponents();
    _perfPanel.updateUIComponents();
    _poolPanel.updateUIComponents();
    _secPanel.updateUIComponents();
    _iiopPanel.updateUIComponents();
    _ejbPanel.updateUIComponents();
    _resPanel.updateUIComponents();
    _resEnvPanel.updateUIComponents();
    _servPanel.updateUIComponents();
  }

  protected boolean isNodeRecognized(Node node)
  {
    // Do not test if node is recognized since this is an container
    // panel and "recognized" is handled by its descendent panels 
    return false;
  }

  /**
   * Every panel is asked first, so each learns the selected bean; the result is true if any panel
   * recognizes the node.
   */
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    boolean update = _generalPanel.updateUISelection(selNodes, firstNode);
    // The sub-panel call sits to the left of || so it always runs. If the operands were swapped,
    // short-circuiting would skip every later sub-panel once one returned true, and those
    // sub-panels would keep a stale selection.
    update = _destPanel.updateUISelection(selNodes, firstNode) || update;
    update = _miscPanel.updateUISelection(selNodes, firstNode) || update;
    update = _perfPanel.updateUISelection(selNodes, firstNode) || update;
    update = _poolPanel.updateUISelection(selNodes, firstNode) || update;
    update = _secPanel.updateUISelection(selNodes, firstNode) || update;
    update = _iiopPanel.updateUISelection(selNodes, firstNode) || update;
    update = _ejbPanel.updateUISelection(selNodes, firstNode) || update;
    update = _resPanel.updateUISelection(selNodes, firstNode) || update;
    update = _resEnvPanel.updateUISelection(selNodes, firstNode) || update;
    update = _servPanel.updateUISelection(selNodes, firstNode) || update;
   
    // Runs after the claim checks, so every panel is refreshed.
    updateUIComponents();

    return update;
  }

  /**
   * This panel's own flag is set before the children's. EnterpriseMessagePerfPanel reads its flag
   * through isPanelInitializing when it builds each edit transaction, so every sub-panel needs the
   * same value.
   */
  public void setPanelInitializing(boolean isPanelInitializing)
  {
    super.setPanelInitializing(isPanelInitializing);
    _generalPanel.setPanelInitializing(isPanelInitializing);
    _destPanel.setPanelInitializing(isPanelInitializing);
    _miscPanel.setPanelInitializing(isPanelInitializing);
    _perfPanel.setPanelInitializing(isPanelInitializing);
    _poolPanel.setPanelInitializing(isPanelInitializing);
    _secPanel.setPanelInitializing(isPanelInitializing);
    _iiopPanel.setPanelInitializing(isPanelInitializing);
    _ejbPanel.setPanelInitializing(isPanelInitializing);
    _resPanel.setPanelInitializing(isPanelInitializing);
    _resEnvPanel.setPanelInitializing(isPanelInitializing);
    _servPanel.setPanelInitializing(isPanelInitializing);
  }

  /**
   * The tab strip and each sub-panel are switched individually, because disabling a container does
   * not disable its children. In EnterpriseMessagePerfPanel, disabling also empties its two
   * suspend fields.
   */
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _tabbedPane.setEnabled(enabled);
    _generalPanel.setEnabled(enabled);
    _destPanel.setEnabled(enabled);
    _miscPanel.setEnabled(enabled);
    _perfPanel.setEnabled(enabled);
    _poolPanel.setEnabled(enabled);
    _secPanel.setEnabled(enabled);
    _iiopPanel.setEnabled(enabled);
    _ejbPanel.setEnabled(enabled);
    _resPanel.setEnabled(enabled);
    _resEnvPanel.setEnabled(enabled);
    _servPanel.setEnabled(enabled);
  }
}
