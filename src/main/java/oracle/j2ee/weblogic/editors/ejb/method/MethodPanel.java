package oracle.j2ee.weblogic.editors.ejb.method;

import java.awt.BorderLayout;

import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorHeaderPanel;

import org.w3c.dom.Node;

/**
 * This page combines the idempotent, isolation and retry method sections under one page-level
 * header, and it forwards selection, refresh and initializing state to each of them.
 */
public class MethodPanel extends AbstractFlatEditorPanel {
    // Private instance variables.
    private MethodIdemPanel  _methodIdemPanel;
    private MethodIsoPanel   _methodIsoPanel;
    private MethodRetryPanel _methodRetryPanel;

    /**
     * Creates a new instance of MethodPanel.
     *
     * @param flatEditorGui The associated FlatEditorGui object.
     * @param tabbedPanePanel The associated tabbed pane panel.
     */
    public MethodPanel(AbstractFlatEditorGui flatEditorGui,
        AbstractTabbedPanePanel tabbedPanePanel) {
        super(flatEditorGui, tabbedPanePanel);
    }

    protected String getHelpTopicId() {
        return "f1_weblogic_ejb_meth_html";
    }

    /**
     * Initialize the Swing components for this panel.
     */
    protected void init() {
        setLayout(new BorderLayout());

        // Create the container panel for the various method panels.
        TransparentPanel containerPanel = new TransparentPanel();
        containerPanel.setLayout(new VerticalFlowLayout());

        // Create the parent HeaderPanel.
        HeaderPanel mainPanel = new HeaderPanel();
        mainPanel.getHeader().setText(WeblogicEjbBundle.get("METHOD_HEADER"));
        mainPanel.getHeader().setLevel(Header.Level.PAGE);

        // Create the method idempotent panel.
        _methodIdemPanel =
                new MethodIdemPanel(getFlatEditorGui(), getTabbedPanePanel());
        // The FlatEditorHeaderPanel wrapper is only used to obtain its HeaderPanel, so the same
        // local variable is reused for each section.
        FlatEditorHeaderPanel headerPanel =
            new FlatEditorHeaderPanel(_methodIdemPanel, WeblogicEjbBundle.get("METHOD_IDEM_HEADER"));
        HeaderPanel methodIdemHeaderPanel = headerPanel.getHeaderPanel();
        // Only the idempotent section starts expanded, and the isolation and retry sections start
        // collapsed.
        methodIdemHeaderPanel.getHeader().setExpanded(true);

        // Create the method isolation panel.
        _methodIsoPanel =
                new MethodIsoPanel(getFlatEditorGui(), getTabbedPanePanel());
        headerPanel =
                new FlatEditorHeaderPanel(_methodIsoPanel, WeblogicEjbBundle.get("METHOD_TRANS_HEADER"));
        HeaderPanel methodIsoHeaderPanel = headerPanel.getHeaderPanel();
        methodIsoHeaderPanel.getHeader().setExpanded(false);

        // Create the method retry panel.
        _methodRetryPanel =
                new MethodRetryPanel(getFlatEditorGui(), getTabbedPanePanel());
        headerPanel =
                new FlatEditorHeaderPanel(_methodRetryPanel, WeblogicEjbBundle.get("METHOD_RETRY_HEADER"));
        HeaderPanel methodRetryHeaderPanel = headerPanel.getHeaderPanel();
        methodRetryHeaderPanel.getHeader().setExpanded(false);

        // Add the sub-panels.
        containerPanel.add(mainPanel);
        // With VerticalFlowLayout the order of these adds is the top-to-bottom order on screen,
        // with the page header first.
        containerPanel.add(methodIdemHeaderPanel);
        containerPanel.add(methodIsoHeaderPanel);
        containerPanel.add(methodRetryHeaderPanel);

        // CENTER lets the container take all of the space that BorderLayout gives this panel.
        this.add(containerPanel, BorderLayout.CENTER);
    }

    /**
     * Updates the Swing components on this panel from the setting of the
     * selected node in the tree.
     */
    public void updateUIComponents() {
        // The sub-panel fields are only assigned in init, so init must run before this or any
        // other delegating method.
        _methodIdemPanel.updateUIComponents();
        _methodIsoPanel.updateUIComponents();
        _methodRetryPanel.updateUIComponents();
    }

    /**
     * Determine whether the specified node is recognized by this panel.
     *
     * @param node The node.
     * @return A boolean indicator.
     */
    protected boolean isNodeRecognized(Node node) {
        // Is the node recognized by the sub-panels?
        boolean answer = false;
        answer |= _methodIdemPanel.isNodeRecognized(node);
        // Once a sub-panel has recognized the node, the || stops the later sub-panels from being
        // asked, so the first match in idem, iso, retry order decides.
        answer |= answer || _methodIsoPanel.isNodeRecognized(node);
        answer |= answer || _methodRetryPanel.isNodeRecognized(node);
        return answer;
    }

    /**
     * Update the panel's Swing components from the list of newly-selected
     * nodes in the tree.
     *
     * @param selNodes The selected nodes.
     * @param firstNode The first selected node.
     */
    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        // Update the sub-panels' Swing components from the list of newly-
        // selected nodes in the tree.
        boolean answer = false;
        answer |= _methodIdemPanel.updateUISelection(selNodes, firstNode);
        answer |= _methodIsoPanel.updateUISelection(selNodes, firstNode);
        answer |= _methodRetryPanel.updateUISelection(selNodes, firstNode);
        return answer;
    }

    /**
     * Sets whether this panel is in initializing state.
     *
     * @param isPanelInitializing A boolean indicator.
     */
    @Override
    public void setPanelInitializing(boolean isPanelInitializing) {
        // This passes the same flag to every sub-panel so that they enter and leave the
        // initializing state together with this panel.
        super.setPanelInitializing(isPanelInitializing);
        _methodIdemPanel.setPanelInitializing(isPanelInitializing);
        _methodIsoPanel.setPanelInitializing(isPanelInitializing);
        _methodRetryPanel.setPanelInitializing(isPanelInitializing);
    }

    //  ---------------------------------
    //  ---------- UTILITY CODE ---------
    //  ---------------------------------

    /**
     * Map a display name for the specified deployment descriptor method
     * interface to its keyed name.
     *
     * @param display The display name.
     * @return The keyed name.
     */
    static String mapDisplayToKey(String display) {
        // Empty key by default.
        String key = "";

        // Now map to the appropriate keyed name.
        if (WeblogicEjbBundle.get("METHOD_INTF_HOME").equals(display)) {
            // Returns "" for a null or unmatched display name, because each bundle string is the
            // receiver of equals. Keep this list in step with mapKeyToDisplay so the two stay
            // inverses over the five interface kinds.
            key = "Home";
        } else if (WeblogicEjbBundle.get("METHOD_INTF_REMOTE").equals(display)) {
            key = "Remote";
        } else if (WeblogicEjbBundle.get("METHOD_INTF_LOCALHOME").equals(display)) {
            key = "LocalHome";
        } else if (WeblogicEjbBundle.get("METHOD_INTF_LOCAL").equals(display)) {
            key = "Local";
        } else if (WeblogicEjbBundle.get("METHOD_INTF_SERVICE").equals(display)) {
            key = "ServiceEndpoint";
        }

        // Return the keyed name.
        return key;
    }

    /**
     * Map the specified deployment descriptor keyed name for the method
     * interface to its display name.
     *
     * @param key The keyed name.
     * @return The display name.
     */
    static String mapKeyToDisplay(String key) {
        // Empty string by default.
        String display = "";
        // Now map to the appropriate display name.
        if ("Home".equals(key)) {
            // The keys are compared case-sensitively against the literals, so a null or
            // differently cased key yields "".
            display = WeblogicEjbBundle.get("METHOD_INTF_HOME");
        } else if ("Remote".equals(key)) {
            display = WeblogicEjbBundle.get("METHOD_INTF_REMOTE");
        } else if ("LocalHome".equals(key)) {
            display = WeblogicEjbBundle.get("METHOD_INTF_LOCALHOME");
        } else if ("Local".equals(key)) {
            display = WeblogicEjbBundle.get("METHOD_INTF_LOCAL");
        } else if ("ServiceEndpoint".equals(key)) {
            display = WeblogicEjbBundle.get("METHOD_INTF_SERVICE");
        }

        // Return the display name.
        return display;
    }
}
