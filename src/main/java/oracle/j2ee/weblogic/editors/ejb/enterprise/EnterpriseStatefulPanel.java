/*
 * Combines twelve tab panels into one tabbed editor for a stateful session bean, each built with
 * the same editor GUI and tabbed-pane panel as this panel. Selection changes, refreshes, the
 * initializing flag and the enabled state all arrive here and are passed on to every tab in the
 * same fixed order. A selection change hands the selected nodes to each tab and then repeats the
 * UI refresh across all of them. The value returned is true if any tab reported true, so no single
 * tab decides alone.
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

/**
 * <p>Title: EnterpriseStatefulPanel</p>
 *
 * <p>Description: Panel for prominent stateful properties of a session enterprise bean.</p>
 */
public final class EnterpriseStatefulPanel extends AbstractFlatEditorPanel {
  /**
   * Each tab panel is kept in its own field so the fan-out methods below can reach it. All of
   * them, and the tabbed pane, are assigned only in init, so every other method here needs init to
   * have run first.
   */
  private EnterpriseStatefulGeneralPanel _generalPanel;
  private EnterpriseStatefulClusterPanel _clusterPanel;
  private EnterpriseStatefulMiscPanel _miscPanel;
  private EnterpriseSharedPerfPanel _perfPanel;
  private EnterpriseStatefulCachePanel _cachePanel;
  private EnterpriseStatefulPersistencePanel _persistPanel;
  private EnterpriseSharedSecPanel _secPanel;
  private EnterpriseSharedIiopPanel _iiopPanel;
  private EnterpriseSharedEjbPanel _ejbPanel;
  private EnterpriseSharedResPanel _resPanel;
  private EnterpriseSharedResEnvPanel _resEnvPanel;
  private EnterpriseSharedServPanel _servPanel;
  private JTabbedPane _tabbedPane;

  public EnterpriseStatefulPanel(AbstractFlatEditorGui flatEditorGui, AbstractTabbedPanePanel tabbedPanePanel) {
    super(flatEditorGui, tabbedPanePanel);
  }
  
  /**
   * Builds the tabs in display order, so the tab sequence seen by the user is the order of the add
   * calls below. Each title comes from the resource bundle by key.
   */
  protected void init() {
    setLayout(new GridBagLayout());
    _tabbedPane = new JTabbedPane();
    // Wrap layout puts the twelve tabs on several rows when they do not fit across the width,
    // rather than scrolling them.
    _tabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
    // Every tab gets the same GUI and tabbed-pane panel, so all of them act on the same editor
    // view and model.
    _generalPanel = new EnterpriseStatefulGeneralPanel(getFlatEditorGui(), getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_GENERAL_HEADER"), _generalPanel);
    _clusterPanel = new EnterpriseStatefulClusterPanel(getFlatEditorGui(), getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CLUSTER_HEADER"), _clusterPanel);
    _miscPanel = new EnterpriseStatefulMiscPanel(getFlatEditorGui(), getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_MISC_HEADER"), _miscPanel);
    _perfPanel = new EnterpriseSharedPerfPanel(getFlatEditorGui(), getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_PERF_HEADER"), _perfPanel);
    _cachePanel = new EnterpriseStatefulCachePanel(getFlatEditorGui(), getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CACHE_HEADER"), _cachePanel);
    _persistPanel = new EnterpriseStatefulPersistencePanel(getFlatEditorGui(), getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_PERSIST_HEADER"), _persistPanel);
    _secPanel = new EnterpriseSharedSecPanel(getFlatEditorGui(), getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_HEADER"), _secPanel);
    _iiopPanel = new EnterpriseSharedIiopPanel(getFlatEditorGui(), getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_IIOP_HEADER"), _iiopPanel);
    _ejbPanel = new EnterpriseSharedEjbPanel(getFlatEditorGui(), getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_EJB_HEADER"), _ejbPanel);
    _resPanel = new EnterpriseSharedResPanel(getFlatEditorGui(), getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_REF_HEADER"), _resPanel);
    _resEnvPanel = new EnterpriseSharedResEnvPanel(getFlatEditorGui(), getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_ENV_HEADER"), _resEnvPanel);
    _servPanel = new EnterpriseSharedServPanel(getFlatEditorGui(), getTabbedPanePanel());
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_HEADER"), _servPanel);
    // Weightx 1.0 with horizontal fill lets the tabbed pane stretch across the width. Weighty 0.0
    // keeps it at its preferred height at the top-left.
    add(_tabbedPane, gbc(0, 0, 0, 0, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 15, 0, 0), 0, 0)); //whitespace 6 from stuff above, 15 from left
  }
  
  /**
   * Refreshes every tab from the model. Each tab reads its own part of the selected bean's XML.
   */
  public void updateUIComponents() {
    _generalPanel.updateUIComponents();
    _clusterPanel.updateUIComponents();
    _miscPanel.updateUIComponents();
    _perfPanel.updateUIComponents();
    _cachePanel.updateUIComponents();
    _persistPanel.updateUIComponents();
    _secPanel.updateUIComponents();
    _iiopPanel.updateUIComponents();
    _ejbPanel.updateUIComponents();
    _resPanel.updateUIComponents();
    _resEnvPanel.updateUIComponents();
    _servPanel.updateUIComponents();
  }

  /**
   * Reports false for every node. Whether a selection matters comes only from the tabs' results,
   * which updateUISelection combines.
   */
  protected boolean isNodeRecognized(Node node) {
    return false;
  }
  
  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    // Every tab is called first, so each learns the selected bean. The result is true if any tab
    // returned true.
    boolean update = _generalPanel.updateUISelection(selNodes, firstNode);
    // The tab call sits to the left of || so it is always evaluated. With update on the left, a
    // true result from an earlier tab would short-circuit and skip this tab's selection update.
    update = _clusterPanel.updateUISelection(selNodes, firstNode) || update;
    update = _miscPanel.updateUISelection(selNodes, firstNode) || update;
    update = _perfPanel.updateUISelection(selNodes, firstNode) || update;
    update = _cachePanel.updateUISelection(selNodes, firstNode) || update;
    update = _persistPanel.updateUISelection(selNodes, firstNode) || update;
    update = _secPanel.updateUISelection(selNodes, firstNode) || update;
    update = _iiopPanel.updateUISelection(selNodes, firstNode) || update;
    update = _ejbPanel.updateUISelection(selNodes, firstNode) || update;
    update = _resPanel.updateUISelection(selNodes, firstNode) || update;
    update = _resEnvPanel.updateUISelection(selNodes, firstNode) || update;
    update = _servPanel.updateUISelection(selNodes, firstNode) || update;
    // All tabs are refreshed whatever the result.
    updateUIComponents();
    
    return update;
  }

  @Override
  public void setPanelInitializing(boolean isPanelInitializing) {
    // The flag is set on this panel and then on each tab. The persistence tab, for one, passes its
    // own flag into every transaction task it builds, so a tab left unset would build its tasks
    // with a stale value.
    super.setPanelInitializing(isPanelInitializing);
    _generalPanel.setPanelInitializing(isPanelInitializing);
    _clusterPanel.setPanelInitializing(isPanelInitializing);
    _miscPanel.setPanelInitializing(isPanelInitializing);
    _perfPanel.setPanelInitializing(isPanelInitializing);
    _cachePanel.setPanelInitializing(isPanelInitializing);
    _persistPanel.setPanelInitializing(isPanelInitializing);
    _secPanel.setPanelInitializing(isPanelInitializing);
    _iiopPanel.setPanelInitializing(isPanelInitializing);
    _ejbPanel.setPanelInitializing(isPanelInitializing);
    _resPanel.setPanelInitializing(isPanelInitializing);
    _resEnvPanel.setPanelInitializing(isPanelInitializing);
    _servPanel.setPanelInitializing(isPanelInitializing);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // The tabbed pane is disabled too, so the user cannot switch tabs while the editor is
    // disabled.
    _tabbedPane.setEnabled(enabled);
    // Each tab disables its own controls. The persistence tab also blanks its fields when
    // disabled.
    _generalPanel.setEnabled(enabled);
    _clusterPanel.setEnabled(enabled);
    _miscPanel.setEnabled(enabled);
    _perfPanel.setEnabled(enabled);
    _cachePanel.setEnabled(enabled);
    _persistPanel.setEnabled(enabled);
    _secPanel.setEnabled(enabled);
    _iiopPanel.setEnabled(enabled);
    _ejbPanel.setEnabled(enabled);
    _resPanel.setEnabled(enabled);
    _resEnvPanel.setEnabled(enabled);
    _servPanel.setEnabled(enabled);
  }
}
