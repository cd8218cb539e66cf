/*
 * Edits the security-role-assignment elements under the weblogic-ejb-jar root through a master
 * table of role names and a detail area holding an externally-defined check box and a
 * principal-name table. Choosing a master row stores its index in _currentRow and refreshes the
 * detail area. The principal table and the check box listener both find the selected
 * security-role-assignment element from that index, so they act on nothing until a row is chosen.
 * Check box changes run as model transactions, and a guard flag stops programmatic refreshes of
 * the box from starting one. Marking a role externally defined deletes its principal-name children
 * and disables adding principals.
 */
package oracle.j2ee.weblogic.editors.ejb.security;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The GUI implementation that permits the user to edit security-role-assignment
 * entries in a WebLogic EJB deployment descriptor.
 */
public final class SecurityRolePanel extends AbstractFlatEditorTablePanel {
    // Weblogic EJB XPATH expressions
    private XmlKey _WEBLOGIC_KEY;
    /**
     * All keys are resolved in init() against the editor's XML namespace, so they stay null until
     * init() has run.
     */
    private XmlKey _SECURITY_KEY;
    private XmlKey _ROLE_NAME_KEY;
    private XmlKey _EXTERNALLY_DEFINED_KEY;
    
    // Weblogic security-role-assignment XPATH expressions
    private XmlKey _PRINCIPAL_NAME_KEY;
    
    // GUI Components
    private JCheckBox _externallyDefinedCheckBox;
    private PrincipalsTable _principalsTable;
    private ComponentWithTitlebar<JPanel> _principalsPanel;
    /**
     * Raised only around the programmatic setSelected call in _updateSubPanelUI.
     */
    private boolean _isUpdatingSubPanel;
    
    /**
     * -1 means no master row is selected. In that state _getSelectedSecRoleAssign returns null,
     * the principal table shows no rows and the check box is disabled. Only tableRowSelected
     * changes it.
     */
    private int _currentRow = -1;
    
    public SecurityRolePanel(AbstractFlatEditorGui gui,
                             AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }
    
    /**
     * Lays out the master table in a resizable scroll pane, then a GridBag container holding the
     * check box in row 0 and the principals panel in row 1, both indented 15 pixels. The keys are
     * set first because the tables read them when they load data.
     */
    @Override
    protected void init() {
        // Initialize XML keys
        _WEBLOGIC_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-ejb-jar");
        _SECURITY_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "security-role-assignment");
        _ROLE_NAME_KEY = WeblogicEjbXmlKeys.getSecurityRoleKey(getXmlNamespace(), "role-name");
        _PRINCIPAL_NAME_KEY = WeblogicEjbXmlKeys.getSecurityRoleKey(getXmlNamespace(), "principal-name");
        _EXTERNALLY_DEFINED_KEY = WeblogicEjbXmlKeys.getSecurityRoleKey(getXmlNamespace(), "externally-defined");
        
        setLayout(new VerticalFlowLayout());
        
        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
        ResizeComponent rc = new ResizeComponent(pane);
        add(rc);
        
        JPanel containerPanel = new JPanel();
        containerPanel.setLayout(new GridBagLayout());
        add(containerPanel);
        
        _externallyDefinedCheckBox = new JCheckBox();
        _externallyDefinedCheckBox.setText(WeblogicEjbBundle.get("SECURITY_ASSIGN_EXTERNAL"));
        containerPanel.add(_externallyDefinedCheckBox, gbc(0, 0, 1.0, 0.0, new Insets(0, 15, 0, 0)));
        
        // Create Principals panel
        _principalsPanel = new ComponentWithTitlebar<JPanel>();
        // The principal table's own add and delete actions are placed in the titlebar control bar
        // built below, rather than in a separate toolbar.
        _principalsTable = new PrincipalsTable(this); 
        FlatEditorScrollPane pane1 = new FlatEditorScrollPane(_principalsTable);
        ResizeComponent prinrc = new ResizeComponent(pane1);
        _principalsPanel.add(prinrc, BorderLayout.CENTER);
        
        // Create Add/Delete buttons for principals
        ControlBar toolbar = new ControlBar();
        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(SwingConstants.RIGHT);
        toolbar.add(_principalsTable.getAddAction());
        toolbar.add(_principalsTable.getDeleteAction());
        
        _principalsPanel.setLabel(new JLabel(WeblogicEjbBundle.get("SECURITY_ASSIGN_PRINCIPAL")));
        _principalsPanel.setControlBar(toolbar);
        containerPanel.add(_principalsPanel, gbc(0, 1, 1.0, 0.0, new Insets(6, 15, 0, 0)));
        
        // One listener handles both events: an item change writes to the model, and focus selects
        // the matching externally-defined node in the editor. It is attached last, after the box
        // and panels exist.
        SecRoleCheckBoxListener checkBoxListener = new SecRoleCheckBoxListener();
        _externallyDefinedCheckBox.addItemListener(checkBoxListener);
        _externallyDefinedCheckBox.addFocusListener(checkBoxListener);
    }
    
    @Override
    protected AbstractFlatEditorTable createFlatEditorTable() {
        return new SecurityRoleAssignTable(this);
    }
    
    /**
     * Master table: one row per security-role-assignment child of the root, with role-name as its
     * single column. Row n maps to the nth such element through findChildAt, so table order
     * follows document order.
     */
    private class SecurityRoleAssignTable extends AbstractFlatEditorTable {
        protected SecurityRoleAssignTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
        }
        
        @Override
        protected String getRowName() {
            return WeblogicEjbBundle.get("SECURITY_ASSIGN_TITLE");
        }
        
        @Override
        protected String[] getColumnNames() {
            return new String[] {
                WeblogicEjbBundle.get("SECURITY_ASSIGN_ROLE")
            };
        }
        
        @Override
        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList<Object[]>();
            
            // When the root element is absent, the loop is skipped and the table is empty.
            Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            if (parentNode != null) {
                QualifiedName secRoleQN = QualifiedName.getQualifiedName(_SECURITY_KEY.getNamespace(),
                                                     _SECURITY_KEY.getLocalName());
                
                Iterator<Element> secRoleIterator = FlatEditorModelUtils.findChildElements(parentNode, secRoleQN);
                
                while (secRoleIterator.hasNext()) {
                    Element secRole = secRoleIterator.next();
                    
                    // Get role-name element
                    Node roleNameNode = FlatEditorModelUtils.findFirstChild(secRole, _ROLE_NAME_KEY);
                    String roleName = FlatEditorModelUtils.getNodeText(roleNameNode);
                    
                    tableData.add(new String[] { roleName });
                }
            }
            return tableData;
        }
        
        @Override
        protected void addEmptyRowToModel(AbstractModel model) {
            // Creates a new security-role-assignment under the root, at the place given by the EJB
            // key order, and then its role-name child, so the new row has a cell to edit.
            Node weblogic = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
            Node role = FlatEditorModelUtils.createChildElementAt(model, weblogic, _SECURITY_KEY, 
                                               WeblogicEjbXmlKeys.getEjbKeyOrder(getXmlNamespace()));
            FlatEditorModelUtils.findOrCreateChildElementAt(model, role, _ROLE_NAME_KEY,
                                                       WeblogicEjbXmlKeys.getSecurityRoleKeyOrder(getXmlNamespace()));
        }
        
        @Override
        protected void deleteRowFromModel(AbstractModel model, int row) {
            // Removing the element also drops its principal-name and externally-defined children
            // with it.
            Element secRole = getNodeAtRow(row);
            
            if (secRole != null) {
                secRole.getParentNode().removeChild(secRole);
            }
        }
        
        @Override
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            Element secRole = getNodeAtRow(row);
            
            if (secRole != null) {
                // The role-name text is written through the ordered insert, so a missing role-name
                // child is added in schema order. isColumnDataRequired is always true here.
                FlatEditorModelUtils.addElementWithTextAt(model, secRole, _ROLE_NAME_KEY,
                                                          WeblogicEjbXmlKeys.getSecurityRoleKeyOrder(getXmlNamespace()),
                                                          isColumnDataRequired(column), (String) data);
            }
        }
        
        @Override
        protected Element getNodeAtRow(int row) {
            // The root is looked up again on each call rather than cached, so the index is
            // resolved against the current view.
            Node weblogicNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            return FlatEditorModelUtils.findChildAt(weblogicNode, _SECURITY_KEY, row);
        }
        
        @Override
        protected void tableRowSelected(int row) {
            // The index is stored before the refresh, because _updateSubPanelUI and
            // _getSelectedSecRoleAssign both read it.
            _currentRow = row;
            _updateSubPanelUI();
        }
        
        @Override
        protected boolean isColumnDataRequired(int column) {
            return true;
        }
    }
    
    
    /**
     * Detail table: its rows are the principal-name children of the selected assignment. It is
     * empty when no master row is selected or the check box is checked. Its single column has an
     * empty header.
     */
    private class PrincipalsTable extends AbstractFlatEditorTable {
        protected PrincipalsTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
        }
        
        @Override
        protected String getRowName() {
            return WeblogicEjbBundle.get("SECURITY_ASSIGN_PRINCIPAL");
        }
        
        @Override
        protected String[] getColumnNames() {
            return new String[] {
                ""
            };
        }
        
        @Override
        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList<Object[]>();
            
            // This reads the check box rather than the model, so _updateSubPanelUI must set the
            // box before it reloads this table.
            if (!_externallyDefinedCheckBox.isSelected()) {
                Element secRole = _getSelectedSecRoleAssign();
                if (secRole != null) {
                    QualifiedName principalNameQN = QualifiedName.getQualifiedName(_PRINCIPAL_NAME_KEY.getNamespace(),
                                                            _PRINCIPAL_NAME_KEY.getLocalName());
                    
                    Iterator<Element> principalNameIterator =
                        FlatEditorModelUtils.findChildElements(secRole, principalNameQN);
                    
                    while (principalNameIterator.hasNext()) {
                        Element principalName = principalNameIterator.next();
                        
                        tableData.add(new String[] { principalName.getTextContent() });
                    }
                }
            }
            
            return tableData;
        }
        
        @Override
        protected void addEmptyRowToModel(AbstractModel model) {
            Element secRole = _getSelectedSecRoleAssign();
            if (secRole != null) {
                // A new principal-name is placed using the security-role key order. Nothing is
                // added when no master row is selected.
                FlatEditorModelUtils.createChildElementAt(model, secRole, _PRINCIPAL_NAME_KEY,
                                                          WeblogicEjbXmlKeys.getSecurityRoleKeyOrder(getXmlNamespace()));
            }
        }
        
        @Override
        protected void deleteRowFromModel(AbstractModel model, int row) {
            Element principalName = getNodeAtRow(row);
            
            if (principalName != null) {
                principalName.getParentNode().removeChild(principalName);
            }
        }

        @Override
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            Element principalName = getNodeAtRow(row);

            if (principalName != null) {
                FlatEditorModelUtils.setTextContext(principalName, (String)data, isColumnDataRequired(column));
            }
        }

        @Override
        protected Element getNodeAtRow(int row) {
            Element secRole = _getSelectedSecRoleAssign();
            // The row index counts only the principal-name children of the currently selected
            // assignment.
            return FlatEditorModelUtils.findChildAt(secRole, _PRINCIPAL_NAME_KEY, row);
        }
    }
    
    
    private class SecRoleCheckBoxListener implements ItemListener, FocusListener {
        public void itemStateChanged(final ItemEvent e) {
            // A change that comes from _updateSubPanelUI only mirrors the model, so writing it
            // back here would start a needless transaction.
            if (_isUpdatingSubPanel) {
                return;
            }
            // The transaction is labelled with the check box text, and the panel's initializing
            // state is passed along with it.
            FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicEjbBundle.get("SECURITY_ASSIGN_EXTERNAL"),
                                                                                  isPanelInitializing()) {
                @Override
                protected void performTransactionTask(AbstractModel model) {
                    // Unchecking removes the externally-defined element if it is present. It does
                    // not restore any principals deleted when the box was checked.
                    if (e.getStateChange() == ItemEvent.DESELECTED) {
                        Element secRole = _getSelectedSecRoleAssign();
                        if (secRole != null) {
                            Node externallyDefinedNode = FlatEditorModelUtils.findFirstChild(secRole,
                                                                                             _EXTERNALLY_DEFINED_KEY);
                            
                            if (externallyDefinedNode != null) {
                                externallyDefinedNode.getParentNode().removeChild(externallyDefinedNode);
                            }
                        }
                    } else if (e.getStateChange() == ItemEvent.SELECTED) {
                        Element secRole = _getSelectedSecRoleAssign();
                        if (secRole != null) {
                            // Checking adds externally-defined if it is missing, then deletes
                            // every principal-name child. The principals are gathered first and
                            // removed only once the iterator is exhausted, so the loop never walks
                            // children it is deleting.
                            FlatEditorModelUtils.findOrCreateChildElementAt(model, secRole, _EXTERNALLY_DEFINED_KEY,
                                                                            WeblogicEjbXmlKeys.getSecurityRoleKeyOrder(getXmlNamespace()));
                            
                            List<Node> nodesToDelete = new ArrayList<Node>();
                            
                            QualifiedName principalNameQN = QualifiedName.getQualifiedName(_PRINCIPAL_NAME_KEY.getNamespace(),
                                                                    _PRINCIPAL_NAME_KEY.getLocalName());
                            
                            Iterator<Element> principalNameIterator =
                                FlatEditorModelUtils.findChildElements(secRole, principalNameQN);
                            
                            while (principalNameIterator.hasNext()) {
                                nodesToDelete.add(principalNameIterator.next());
                            }
                            
                            if (nodesToDelete.size() > 0) {
                                for (Node n : nodesToDelete) {
                                    n.getParentNode().removeChild(n);
                                }
                            }
                        }
                    }
                }
            };
            
            task.run(getFlatEditorGui().getView());
        }
        
        public void focusGained(FocusEvent e) {
            // Focus on the box selects the externally-defined node inside the
            // security-role-assignment, keeping the editor's selection in step with this control.
            FlatEditorSelectionTask.selectNode(SecurityRolePanel.this, _SECURITY_KEY, _EXTERNALLY_DEFINED_KEY);
        }
        
        public void focusLost(FocusEvent e) {
            // Do nothing
        }
    }
    
    
    @Override
    public void updateUIComponents() {
        // The superclass refreshes the master table first. The detail area is then recomputed from
        // _currentRow against the updated model.
        super.updateUIComponents();
        _updateSubPanelUI();
    }
    
    
    @Override
    protected boolean isNodeRecognized(Node node) {
        // A node belongs to this panel when it has an ancestor whose local name is
        // security-role-assignment.
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _SECURITY_KEY.getLocalName());
    }
    
    
    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        boolean isUIUpdated = super.updateUISelection(selNodes, firstNode);
        
        // When the selected node is a principal-name, the principal table also selects that node's
        // row, on top of the master selection done by the superclass.
        if (_PRINCIPAL_NAME_KEY.getLocalName().equals(firstNode.getLocalName())) {
            _principalsTable.updateRowSelection(firstNode);
        }
        
        return isUIUpdated;
    }
    
    /**
     * Works out the detail controls from the model. Example: if row 2 is selected and the third
     * security-role-assignment has an externally-defined child, the box is enabled and checked,
     * and the principals label and add action are disabled. With _currentRow at -1, all of them
     * are disabled and the box is unchecked.
     */
    private void _updateSubPanelUI() {
        boolean isMasterRowSelected = false;
        boolean checkBoxSelected = false;
        
        if (_currentRow != -1) {
            isMasterRowSelected = true;
            
            // Check to see if there is an externally-defined subnode
            Node weblogic = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            Node secRoleNode = FlatEditorModelUtils.findChildAt(weblogic, _SECURITY_KEY, _currentRow);
            if (secRoleNode != null) {
                Node externallyDefinedNode = FlatEditorModelUtils.findFirstChild(secRoleNode, _EXTERNALLY_DEFINED_KEY);
                if (externallyDefinedNode != null) {
                    checkBoxSelected = true;
                }
            }
        }
        
        _externallyDefinedCheckBox.setEnabled(isMasterRowSelected);
        // Setting the check box state here only refreshes the display. The flag keeps
        // SecRoleCheckBoxListener.itemStateChanged from running a model transaction.
        _isUpdatingSubPanel = true;
        try {
            _externallyDefinedCheckBox.setSelected(checkBoxSelected);
        } finally {
            _isUpdatingSubPanel = false;
        }
        
        // Principals can be added only when a role is selected and it is not externally defined.
        // The delete action is not changed here.
        _principalsPanel.getLabel().setEnabled(isMasterRowSelected && !checkBoxSelected);
        _principalsTable.getAddAction().setEnabled(isMasterRowSelected && !checkBoxSelected);
        // This must come after setSelected, because the principal table's getTableData reads the
        // check box state.
        _principalsTable.updateTableUI();
    }
    
    private Element _getSelectedSecRoleAssign() {
        if (_currentRow != -1) {
            // The cast holds because createFlatEditorTable returns a SecurityRoleAssignTable.
            return ((SecurityRoleAssignTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
        }
        
        return null;
    }
}
