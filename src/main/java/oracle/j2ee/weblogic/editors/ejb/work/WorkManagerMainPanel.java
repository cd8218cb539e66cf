package oracle.j2ee.weblogic.editors.ejb.work;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.ResizeComponent;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Panel class for "Work Manager" section, which includes a
 * table for the WorkManagers.
 */
public final class WorkManagerMainPanel extends AbstractFlatEditorTablePanel {

    // XML Keys used by/between Child Panels
    private XmlKey _WEBLOGIC_KEY;

    private XmlKey _WORK_KEY;
    private XmlKey _WORK_NAME_KEY;
    // Node representing selected work-manager
    private Node _selectedWorkNode;

    // Scheduling detail panel
    private WorkManagerSchedulePanel _schedPanel;

    // Stuck Thread Detection Panel
    private WorkManagerStuckPanel _stuckPanel;

    private ComponentWithTitlebar<JPanel> _headerPanel;
    private JTabbedPane _tabbedPane;

    /**
     * Creates a new instance of WorkManagerMainPanel.
     *
     * @param gui       the main gui panel
     * @param tabbedPanePanel the tabbed-pane panel
     */
    public WorkManagerMainPanel(AbstractFlatEditorGui gui,
                                AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
        _selectedWorkNode = null;
    }

    /**
     * Initializes the contents of this panel.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void init() {
        // These keys are built from this panel's namespace and are read by the table and by
        // isNodeRecognized, so they must be set before either is used.
        _WEBLOGIC_KEY =
                WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-ejb-jar");
        _WORK_KEY =
                WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "work-manager");
        _WORK_NAME_KEY = WeblogicEjbXmlKeys.getWorkManagerKey(getXmlNamespace(), "name");

        // Initialize the layout.
        setLayout(new GridBagLayout());
        // Raw ComponentWithTitlebar, which is why init carries @SuppressWarnings("unchecked").
        _headerPanel = new ComponentWithTitlebar();
        FlatEditorScrollPane s =
            new FlatEditorScrollPane(getFlatEditorTable());
        ResizeComponent rc = new ResizeComponent(s);
        _headerPanel.add(rc, BorderLayout.CENTER);
        ControlBar toolbar = new ControlBar();
        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(SwingConstants.RIGHT);

        //Add the add and delete actions to the toolbar.
        toolbar.add(getFlatEditorTable().getAddAction());
        toolbar.add(getFlatEditorTable().getDeleteAction());
        _headerPanel.setLabel(new JLabel(WeblogicEjbBundle.get("WORK_HEADER")));
        _headerPanel.setControlBar(toolbar);
        // The header row has weighty 0.0, so extra vertical space goes to the tabbed pane row,
        // which has weighty 1.0.
        this.add(_headerPanel,
                 gbc(0, 0, 1, 1, 1.0, 0.0,
                     GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                     new Insets(5, 5, 0, 0), 0, 0));


        // tabbed panel holds schedule and stuck panels
        _tabbedPane = new JTabbedPane();
        _tabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
        // Schedule Panel
        _schedPanel =
                new WorkManagerSchedulePanel(getFlatEditorGui(), getTabbedPanePanel());
        _tabbedPane.add(WeblogicEjbBundle.get("WORK_SCHEDULE_TITLE"),
                        _schedPanel);

        _tabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
        // Stuck Thread Detection Panel
        _stuckPanel = new WorkManagerStuckPanel(getFlatEditorGui(), getTabbedPanePanel());
        _tabbedPane.add(WeblogicEjbBundle.get("WORK_STUCK_TITLE"),
                        _stuckPanel);

        this.add(_tabbedPane,
                 gbc(0, 1, 1, 1, 1.0, 1.0,
                     GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                     new Insets(6, 15, 0, 0), 0, 0));
    }

    /**
     * Updates the UI components based on the contents of the model.
     */
    @Override
    public void updateUIComponents() {
        super.updateUIComponents();
        // The guidelines of the selected work-manager are read again too.
        _schedPanel.updateUIComponents();
        _stuckPanel.updateUIComponents();
        // Runs after super so the tabs follow whether a work-manager row is currently selected.
        enableSubPanels();
    }

    /**
     * Sets the enabled state of the UI components on this panel.
     *
     * @param enabled  true to enable, false to disable
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getFlatEditorTable().setEnabled(enabled);
        _headerPanel.getLabel().setEnabled(enabled);
        // Disabling the panel also removes all table rows.
        if (!enabled)
            clearFields();

        enableSubPanels();
    }

    /**
     * Enables child panels based on existence of selected node.
     */
    private void enableSubPanels() {
        // Turn all sub-panels on/off based on existence of a selected work-manager node
        if (_selectedWorkNode == null) {
            // With no work-manager selected, the tabs and both detail panels are disabled, so
            // nothing can be edited without a target element.
            _tabbedPane.setEnabled(false);
            _schedPanel.setEnabled(false);
            _stuckPanel.setEnabled(false);
        } else {
            _tabbedPane.setEnabled(true);
            _schedPanel.setEnabled(true);
            _stuckPanel.setEnabled(true);
        }
    }

    /**
     * Clear all the fields (when this editor or the entire Editor is disabled).
     */
    private void clearFields() {
        getFlatEditorTable().removeAll();
        _selectedWorkNode = null;
    }

    /**
     * Creates and returns a new instance of the FlatEditorTable
     * subclass for this panel.
     */
    @Override
    protected AbstractFlatEditorTable createFlatEditorTable() {
        return new WorkManagerTable(this);
    }

    /**
     * Returns true iff the specified node is recognized by this
     * panel; otherwise, returns false.
     */
    protected boolean isNodeRecognized(Node node) {
        // Only the local name of the work-manager key is compared; the namespace plays no part
        // here.
        return FlatEditorModelUtils.isNodeUnderAncestor(node,
                                                        _WORK_KEY.getLocalName());
    }

    /**
     * Updates the UI selection.
     *
     * @param selNodes    array of nodes that represent the selection
     * @param firstNode   node representing the the preferred
     *                    selection
     * @return always false
     */
    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        // selNodes and firstNode are unused; the panel only refreshes itself and reports the
        // selection as not handled.
        updateUIComponents();
        return false;
    }

    /**
     * Sets the panel initializing state.
     *
     * @param isPanelInitializing true to set as initializing,
     *    otherwise false
     */
    @Override
    public void setPanelInitializing(boolean isPanelInitializing) {
        super.setPanelInitializing(isPanelInitializing);

        // Keeps both detail panels in the same initializing state as this panel; they exist only
        // after init has run.
        _schedPanel.setPanelInitializing(isPanelInitializing);
        _stuckPanel.setPanelInitializing(isPanelInitializing);
    }

    /**
     * Table listing the work-manager elements.
     */
    private class WorkManagerTable
            extends AbstractFlatEditorTable {

        /**
         * Index of the single column returned by getColumnNames.
         */
        private final int COLUMN_NAME = 0;

        // constructor
        protected WorkManagerTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
        }

        @Override
        protected String getRowName() {
            return WeblogicEjbBundle.get("WORK");
        }

        /**
         * Returns the names of the table's columns.
         */
        @Override
        protected String[] getColumnNames() {
            return new String[]{WeblogicEjbBundle.get("WORK_NAME") };
        }

        /**
         * Returns the data to be used for initializing the table's contents.
         */
        @Override
        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList<Object[]>();
            // Rows are read from the editor view, one per work-manager child of weblogic-ejb-jar
            // in document order. Row i therefore matches findChildAt(..., i) in getNodeAtRow. With
            // no root element the table is empty.
            Node work =
                FlatEditorModelUtils.findNode(WorkManagerMainPanel.this.getFlatEditorGui().getView(),
                                              _WEBLOGIC_KEY);
            if (work != null) {
                QualifiedName servQN =
                    QualifiedName.getQualifiedName(_WORK_KEY.getNamespace(),
                                                   _WORK_KEY.getLocalName());
                Iterator<Element> servIterator =
                    FlatEditorModelUtils.findChildElements(work, servQN);
                while (servIterator.hasNext()) {
                    Element serv = servIterator.next();
                    // Add the work-manager name.
                    Node nameNode =
                        FlatEditorModelUtils.findFirstChild(serv,
                                                            _WORK_NAME_KEY);
                    String name =
                        FlatEditorModelUtils.getNodeText(nameNode);
                    // A work-manager still gets a row when it has no name child.
                    tableData.add(new String[]{name });
                }
            }
            return tableData;
        }

        /**
         * Adds an empty row to the model corresponding to a table
         * row addition.
         */
        @Override
        protected void addEmptyRowToModel(AbstractModel model) {
            // The new work-manager is inserted under the root at the position given by the ejb key
            // order, not simply appended.
            Node work =
                FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
            // position is determined by the ejb key order
            FlatEditorModelUtils.createChildElementAt(model, work, _WORK_KEY,
                                                      WeblogicEjbXmlKeys.getEjbKeyOrder(WorkManagerMainPanel.this.getXmlNamespace()));
        }

        /**
         * Deletes a row from the model corresponding to a table row deletion.
         */
        @Override
        protected void deleteRowFromModel(AbstractModel model, int row) {
            // Row i maps to the i-th work-manager child. A row with no matching element is
            // ignored.
            Element work = getNodeAtRow(row);
            if (work != null) {
                work.getParentNode().removeChild(work);
            }
        }

        /**
         * Updates the model cell with the given data.
         */
        @Override
        protected void updateModelFromTableCell(AbstractModel model, int row,
                                                int column, Object data) {
            Element work = getNodeAtRow(row);
            // Only the name column is editable. The name child is written at the position given by
            // the work-manager key order and is flagged as required.
            if ((work != null) && (column == COLUMN_NAME)) {
                FlatEditorModelUtils.addElementWithTextAt(model, work,
                                                          _WORK_NAME_KEY,
                                                          WeblogicEjbXmlKeys.getWorkManagerKeyOrder(WorkManagerMainPanel.this.getXmlNamespace()),
                                                          isColumnDataRequired(column),
                                                          (String)data);
            }
        }

        @Override
        protected Element getNodeAtRow(int row) {
            Node work =
                FlatEditorModelUtils.findNode(WorkManagerMainPanel.this.getFlatEditorGui().getView(),
                                              _WEBLOGIC_KEY);
            return FlatEditorModelUtils.findChildAt(work, _WORK_KEY, row);
        }

        @Override
        protected boolean isColumnDataRequired(int column) {
            // The table has only the name column, so every column is required.
            return true;
        }

        /**
         * Called when a table row is selected.
         */
        @Override
        protected void tableRowSelected(int row) {
            // Pass the selected work-manager node to the sub-panels
            Node service[] = new Node[]{getNodeAtRow(row)};
            // The node is stored before enableSubPanels runs so the tabs are enabled for it. Both
            // detail panels get a one-element array with the same node as the preferred selection.
            _selectedWorkNode = service[0];
            _schedPanel.updateUISelection(service, _selectedWorkNode);
            _stuckPanel.updateUISelection(service, _selectedWorkNode);

            // Inside this inner class, super refers to AbstractFlatEditorTable, so this enables
            // the table itself, not the outer panel.
            super.setEnabled(true);
            enableSubPanels();
        }


    } // End WorkManagerTable
}
