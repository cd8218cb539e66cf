/*
 * Groups the editors for a stateless session bean into one wrapping tabbed pane of eleven tab
 * panels, some for stateless beans only and some shared with other bean kinds. It keeps no model
 * state of its own: selection, refresh, the initializing flag and the enabled state are each
 * forwarded to every tab panel in one fixed order. init must run before any other method, since
 * every forwarding method dereferences the tab fields that it fills.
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

public final class EnterpriseStatelessPanel extends AbstractFlatEditorPanel {
    /* Tab panels */
    private EnterpriseStatelessGeneralPanel _generalPanel;
    /**
     * The field order differs from the tab order: the perf tab is added before pool in init and is
     * handled before it in each forwarding method.
     */
    private EnterpriseStatelessClusterPanel _clusterPanel;
    private EnterpriseStatelessMiscPanel _miscPanel;
    private EnterpriseStatelessPoolPanel _poolPanel;
    private EnterpriseSharedPerfPanel _perfPanel;
    private EnterpriseSharedSecPanel _secPanel;
    private EnterpriseSharedIiopPanel _iiopPanel;
    private EnterpriseSharedEjbPanel _ejbPanel;
    private EnterpriseSharedResPanel _resPanel;
    private EnterpriseSharedResEnvPanel _resEnvPanel;
    private EnterpriseSharedServPanel _servPanel;

    /* JTabbedPane for stateless session bean panels */
    private JTabbedPane _tabbedPane;

    /**
     * Constructor.
     */
    public EnterpriseStatelessPanel(AbstractFlatEditorGui gui,
                                    AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }

    /**
     * Initialize the member variables and UI.
     */
    protected void init() {
        setLayout(new GridBagLayout());

        // WRAP_TAB_LAYOUT puts tabs on extra rows instead of scrolling when they do not fit
        // across.
        _tabbedPane = new JTabbedPane();
        _tabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);

        // Each tab panel gets the same gui and tabbed-pane panel objects that this panel received.
        _generalPanel = new EnterpriseStatelessGeneralPanel(getFlatEditorGui(), getTabbedPanePanel());
        _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_STATELESS_GENERAL_HEADER"), _generalPanel);

        _clusterPanel = new EnterpriseStatelessClusterPanel(getFlatEditorGui(), getTabbedPanePanel());
        _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_STATELESS_CLUSTER_HEADER"), _clusterPanel);

        _miscPanel = new EnterpriseStatelessMiscPanel(getFlatEditorGui(), getTabbedPanePanel());
        _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_STATELESS_MISC_HEADER"), _miscPanel);

        // Adding perf before pool fixes the visible tab order.
        _perfPanel = new EnterpriseSharedPerfPanel(getFlatEditorGui(), getTabbedPanePanel());
        _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_PERF_HEADER"), _perfPanel);

        _poolPanel = new EnterpriseStatelessPoolPanel(getFlatEditorGui(), getTabbedPanePanel());
        _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_STATELESS_POOL_HEADER"), _poolPanel);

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

        // Horizontal weight 1.0 with HORIZONTAL fill stretches the pane across the width, while
        // vertical weight 0.0 keeps it at its preferred height in the top-left corner.
        add(_tabbedPane, gbc(0, 0, 0, 0, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 15, 0, 0), 0, 0));
    }

    /**
     * Update the UI components under the tabbed panels based on the current
     * selected node.
     */
    public void updateUIComponents() {
        // Each tab refreshes from the node it stored in its own updateUISelection, so selection
        // must be updated before this is called.
        _generalPanel.updateUIComponents();

        _clusterPanel.updateUIComponents();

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

    protected boolean isNodeRecognized(Node node) {
        // Need to inform subpanels so no need to publish anything for this one.
        return false;
    }

    /**
     * Update the selection of nodes and make changes to the UI if necessary.
     */
    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        // Every tab is always asked, because each call sits to the left of ||; writing "update ||
        // call" would skip every later tab after the first true. The result is true if any tab
        // returned true.
        boolean update = _generalPanel.updateUISelection(selNodes, firstNode);

        update = _clusterPanel.updateUISelection(selNodes, firstNode) || update;

        update = _miscPanel.updateUISelection(selNodes, firstNode) || update;

        update = _perfPanel.updateUISelection(selNodes, firstNode) || update;

        update = _poolPanel.updateUISelection(selNodes, firstNode) || update;

        update = _secPanel.updateUISelection(selNodes, firstNode) || update;

        update = _iiopPanel.updateUISelection(selNodes, firstNode) || update;

        update = _ejbPanel.updateUISelection(selNodes, firstNode) || update;

        update = _resPanel.updateUISelection(selNodes, firstNode) || update;

        update = _resEnvPanel.updateUISelection(selNodes, firstNode) || update;

        update = _servPanel.updateUISelection(selNodes, firstNode) || update;

        // All tabs are refreshed once, after every tab has taken the new node, so none of them
        // reads an old selection.
        updateUIComponents();

        return update;
    }

    /**
     * Sets flag signaling that the panel is being initialized.   If set to true,
     * allows initialization of UI components without causing an update to
     * the data model.
     */
    @Override
    public void setPanelInitializing(boolean isPanelInitializing) {
        // The flag is set on this panel first and then on every tab; each tab builds its edits
        // with its own flag, as the misc tab does, so all of them must match.
        super.setPanelInitializing(isPanelInitializing);

        _generalPanel.setPanelInitializing(isPanelInitializing);

        _clusterPanel.setPanelInitializing(isPanelInitializing);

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
     * Sets the enabled state of the Component and of its tab panels.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The tabbed pane and each tab are toggled one by one; disabling the misc tab also clears
        // its fields.
        _tabbedPane.setEnabled(enabled);
        _generalPanel.setEnabled(enabled);
        _clusterPanel.setEnabled(enabled);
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
