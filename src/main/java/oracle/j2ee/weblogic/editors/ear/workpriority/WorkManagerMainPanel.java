/*
 * A master-detail editor for work-manager elements under the weblogic-application root. A
 * one-column table lists each work-manager's name child. Selecting a row records that element and
 * hands it to the schedule and stuck sub-panels, which sit in a tabbed pane below the table and
 * are enabled only while an element is recorded. Table edits add, delete or rename work-manager
 * elements in the model. A refresh re-reads the table and both sub-panels, then recomputes whether
 * the sub-panels are enabled.
 */
package oracle.j2ee.weblogic.editors.ear.workpriority;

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
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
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

    public final class WorkManagerMainPanel extends AbstractFlatEditorTablePanel {

        /**
         * These keys are null until init builds them from the current namespace, and every table
         * callback below reads them.
         */
        private XmlKey _WEBLOGIC_KEY;
        private XmlKey _WORK_KEY;
        private XmlKey _WORK_NAME_KEY;

        /**
         * tableRowSelected assigns this field, and disabling the panel clears it. While it is null
         * the schedule and stuck tabs stay disabled.
         */
        private Node _selectedWorkNode = null;

        /**
         * Titled container holding the table, with the table's add and delete actions in its
         * control bar.
         */
        private ComponentWithTitlebar<JPanel> _headerPanel;
        private JTabbedPane _tabbedPane;
        private WorkManagerSchedulePanel _schedPanel;
        private WorkManagerStuckPanel _stuckPanel;

        public WorkManagerMainPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
            super(gui, tabbedPanePanel);
        }

        protected void init() {
            _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "weblogic-application");
            _WORK_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "work-manager");
            _WORK_NAME_KEY = WeblogicApplicationXmlKeys.getWorkManagerKey(getXmlNamespace(), "name");
                    
            setLayout(new GridBagLayout());
            _headerPanel = new ComponentWithTitlebar();
            // The table is wrapped in a scroll pane and then a ResizeComponent before it is placed
            // at the center of the titled header.
            FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
            ResizeComponent rc = new ResizeComponent(pane);
            _headerPanel.add(rc, "Center");

            ControlBar toolbar = new ControlBar();
            toolbar.setBorder(BorderFactory.createEmptyBorder());
            toolbar.setOpaque(false);
            toolbar.setRollover(true);
            // The add and delete buttons come straight from the table's own actions, so they run
            // through the table's model-editing callbacks.
            toolbar.setAlignment(SwingConstants.RIGHT);
            toolbar.add(getFlatEditorTable().getAddAction());
            toolbar.add(getFlatEditorTable().getDeleteAction());

            _headerPanel.setLabel(new JLabel(WeblogicApplicationBundle.get("WORK_HEADER")));
            _headerPanel.setControlBar(toolbar);
            add(_headerPanel, gbc(0, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                  new Insets(5, 5, 0, 0), 0, 0));

            // The schedule and stuck sub-panels share this tabbed pane, and enableSubPanels
            // switches it on and off together with them.
            _tabbedPane = new JTabbedPane();
            _tabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
            _schedPanel = new WorkManagerSchedulePanel(getFlatEditorGui(), getTabbedPanePanel());
            _tabbedPane.add(WeblogicApplicationBundle.get("WORK_SCHEDULE_TITLE"), _schedPanel);
            _tabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
            _stuckPanel = new WorkManagerStuckPanel(getFlatEditorGui(), getTabbedPanePanel());
            _tabbedPane.add(WeblogicApplicationBundle.get("WORK_STUCK_TITLE"),_stuckPanel);
            add(_tabbedPane, gbc(0, 1, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                  new Insets(6, 15, 0, 0), 0, 0));
        }

        public void updateUIComponents() {
            // enableSubPanels runs last, so the enabled state matches _selectedWorkNode after the
            // table and both sub-panels have refreshed.
            super.updateUIComponents();
            // The guidelines of the selected work-manager are read again too.
            _schedPanel.updateUIComponents();
            _stuckPanel.updateUIComponents();
            enableSubPanels();
        }

        /**
         * Enabling restores no earlier selection; the sub-panels become usable again only when a
         * row is selected in the table.
         */
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            getFlatEditorTable().setEnabled(enabled);

            _headerPanel.getLabel().setEnabled(enabled);
            if (!enabled) {
                clearFields();
                _selectedWorkNode = null;
            }
            enableSubPanels();
        }

        /**
         * The tabbed pane and both sub-panels always share one enabled state, decided only by
         * whether a work-manager is selected.
         */
        private void enableSubPanels() {
            if (_selectedWorkNode == null) {
                _tabbedPane.setEnabled(false);
                _schedPanel.setEnabled(false);
                _stuckPanel.setEnabled(false);
            } else {
                _tabbedPane.setEnabled(true);
                _schedPanel.setEnabled(true);
                _stuckPanel.setEnabled(true);
            }
        }

        private void clearFields(){
            getFlatEditorTable().removeAll();
        }

        /**
         * Factory hook used by the base panel; it binds the inner table to this panel.
         */
        protected AbstractFlatEditorTable createFlatEditorTable() {
            return new WorkManagerTable(this);
        }

        @Override
        protected boolean isNodeRecognized(Node node) {
            // Matches nodes by the work-manager local name, so the element itself and anything
            // beneath it belong to this panel.
            return FlatEditorModelUtils.isNodeUnderAncestor(node, _WORK_KEY.getLocalName());
        }

        @Override
        public boolean updateUISelection(Node[] selNodes, Node firstNode) {
            // Every selection only triggers a full refresh. Because the method always returns
            // false, this panel never claims a selection.
            updateUIComponents();
            return false;
        }

        @Override
        public void setPanelInitializing(boolean isPanelInitializing) {
            // The base class gets the flag first, then both sub-panels get the same value.
            super.setPanelInitializing(isPanelInitializing);
            _schedPanel.setPanelInitializing(isPanelInitializing);
            _stuckPanel.setPanelInitializing(isPanelInitializing);

        }

        /**
         * Table whose row i stands for the i-th work-manager child of the weblogic-application
         * root.
         */
        private class WorkManagerTable extends AbstractFlatEditorTable {
            /**
             * Index of the only column, which holds the work-manager name.
             */
            private final int COLUMN_NAME = 0;

            protected WorkManagerTable(AbstractFlatEditorPanel parentPanel) {
                super(parentPanel);
            }

            protected String getRowName() {
                return WeblogicApplicationBundle.get("WORK_HEADER");
            }

            protected String[] getColumnNames() {
                return new String[]{WeblogicApplicationBundle.get("WORK_NAME")};
            }

            /**
             * Builds one single-cell row per work-manager child, in document order. For example,
             * two children named wmA and wmB give the rows [wmA] and [wmB].
             */
            protected List<Object[]> getTableData() {
                List<Object[]> tableData = new ArrayList<>();
                Node work = FlatEditorModelUtils.findNode(WorkManagerMainPanel.this.getFlatEditorGui().getView(),
                                                              _WEBLOGIC_KEY);
                // With no weblogic-application element in the view, the table is empty.
                if (work != null) {
                    QualifiedName servQN =
                        QualifiedName.getQualifiedName(_WORK_KEY.getNamespace(), _WORK_KEY.getLocalName());
                    for (Iterator<Element> servIterator = FlatEditorModelUtils.findChildElements(work, servQN);
                         servIterator.hasNext(); ) {
                        Element serv = servIterator.next();
                        Node nameNode = FlatEditorModelUtils.findFirstChild(serv, _WORK_NAME_KEY);
                        String name = FlatEditorModelUtils.getNodeText(nameNode);
                        tableData.add(new String[]{name});
                    }
                }
                return tableData;
            }

            /**
             * Appends a new work-manager element under the root, placed according to the
             * application key order. Its name child is created later, when the name cell is
             * edited.
             */
            protected void addEmptyRowToModel(AbstractModel model) {
                Node work = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
                FlatEditorModelUtils.createChildElementAt(model, work, _WORK_KEY, WeblogicApplicationXmlKeys.getApplicationKeyOrder(WorkManagerMainPanel.this.getXmlNamespace()));
            }

            /**
             * Removes the work-manager element found at this row from its parent element; a row
             * with no element does nothing.
             */
            protected void deleteRowFromModel(AbstractModel model, final int row) {
                Element work = getNodeAtRow(row);
                if (work != null) {
                    work.getParentNode().removeChild(work);
                }
            }

            /**
             * Only edits to the name column are written. The text goes into the name child, which
             * is placed by the work-manager key order and passed as required.
             */
            protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
                Element work = getNodeAtRow(row);
                if ((work != null) && (column == COLUMN_NAME)) {                
                    FlatEditorModelUtils.addElementWithTextAt(model, work, _WORK_NAME_KEY,
                            WeblogicApplicationXmlKeys.getWorkManagerKeyOrder(WorkManagerMainPanel.this.getXmlNamespace()), isColumnDataRequired(column), (String)data);
                }                
            }

            @Override
            protected Element getNodeAtRow(int row) {
                // Maps a row back to an element by counting work-manager children of the root. It
                // must count in the same order getTableData lists them, so that row and element
                // agree.
                Node work = FlatEditorModelUtils.findNode(WorkManagerMainPanel.this.getFlatEditorGui().getView(), _WEBLOGIC_KEY);
                return FlatEditorModelUtils.findChildAt(work, _WORK_KEY, row);
            }

            //NOt driven by XSD:    
            @Override
            protected boolean isColumnDataRequired(int column) {
                // Every column counts as required, so the name is always written as required data.
                return true;
            }         

            @Override
            protected void tableRowSelected(final int row) {
                // The element is recorded before it is passed on, so that enableSubPanels sees a
                // non-null selection afterwards.
                Node[] service = new Node[]{getNodeAtRow(row)};
                _selectedWorkNode = service[0];
                _schedPanel.updateUISelection(service, _selectedWorkNode);
                _stuckPanel.updateUISelection(service, _selectedWorkNode);
                // This super refers to the table's inherited setEnabled, so it enables the table
                // itself. The outer panel's setEnabled, which clears the selection when disabling,
                // is not involved.
                super.setEnabled(true);
                enableSubPanels();
            }

        }
    }
