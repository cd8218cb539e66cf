package oracle.j2ee.weblogic.editors.ejb.work;

import java.awt.BorderLayout;

import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

import org.w3c.dom.Node;

/**
 * Main panel class for the "Work Managers" section
 * created by the Weblogic Ejb editor.
 */

public class WorkManagerPanel extends AbstractFlatEditorPanel {

    /** Main Panel for Work Manager tab */
    private WorkManagerMainPanel _workManagerPanel;

    /**
     * Creates a new WorkManagerPanel.
     *
     * @param gui  the main gui panel
     * @param tabbedPanePanel the tabbed-pane panel
     */
    public WorkManagerPanel(AbstractFlatEditorGui gui,
                            AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }

    /**
     * Returns the help topic id associated with this panel.
     */
    @Override
    protected String getHelpTopicId() {
      // Help topic id for this section of the editor.
      return "f1_weblogic_ejb_work_html";
    }

    /**
     * Creates main panel.
     */
    @Override
    protected void init() {
        setLayout(new BorderLayout());
        TransparentPanel containerPanel = new TransparentPanel();
        containerPanel.setLayout(new VerticalFlowLayout());
        // A page-level header that only shows the section title and hosts no component.
        HeaderPanel mainPanel = new HeaderPanel();
        mainPanel.getHeader().setText(WeblogicEjbBundle.get("WORK_HEADER"));
        mainPanel.getHeader().setLevel(Header.Level.PAGE);

        // This sub-level header starts expanded and hosts the work-manager table panel.
        HeaderPanel<TransparentPanel> workHeaderPanel =
                new HeaderPanel<TransparentPanel>();
        workHeaderPanel.getHeader().setText(WeblogicEjbBundle.get("WORK"));
        workHeaderPanel.getHeader().setLevel(Header.Level.SUB);
        workHeaderPanel.getHeader().setExpanded(true);

        // Host the main panel in the header panel and add both headers to the container panel
        _workManagerPanel =
                new WorkManagerMainPanel(getFlatEditorGui(), getTabbedPanePanel());
        workHeaderPanel.setHostedComponent(_workManagerPanel);
            // The order of adding sets the vertical order: the page title first, then the
            // work-manager section.
            containerPanel.add(mainPanel);
        containerPanel.add(workHeaderPanel);
        add(containerPanel, BorderLayout.CENTER);
    }

    /**
     * Updates the UI components based on the contents of the model.
     */
    public void updateUIComponents() {
        // This method, isNodeRecognized and updateUISelection all pass straight to
        // WorkManagerMainPanel, which holds the actual logic.
        _workManagerPanel.updateUIComponents();
    }

    /**
     * Returns true iff the specified node is recognized by this panel.
     */
    protected boolean isNodeRecognized(Node node) {
        return _workManagerPanel.isNodeRecognized(node);
    }

    /**
     * Updates the UI selection.
     *
     * @param selNodes    array of nodes that represents the selection
     * @param firstNode   node representing the the preferred
     *                    selection
     * @return true if the selection was handled, false otherwise.
     */
    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        return _workManagerPanel.updateUISelection(selNodes, firstNode);
    }

    /**
     * Sets the panel initialization state.
     *
     * @param isPanelInitializing true to set panel as initializing, otherwise
     *    false
     */
    @Override
    public void setPanelInitializing(boolean isPanelInitializing) {
        super.setPanelInitializing(isPanelInitializing);
        // Passes the flag down so the main panel and its detail panels share this state;
        // _workManagerPanel exists only after init.
        _workManagerPanel.setPanelInitializing(isPanelInitializing);
    }


}
