/*
 * Edits the security-role-assignment entries of a WebLogic application descriptor through a master
 * table, a check box and a principals table. The master table lists one row per
 * security-role-assignment under security, showing its role-name. Selecting a row stores its index
 * in _currentRow, which the check box listener and the principals table use to find the selected
 * assignment element. Each row change calls _updateSubPanelUI, which enables the check box,
 * mirrors whether an externally-defined child exists, and allows adding principals only when the
 * assignment is not externally defined. Checking the box adds externally-defined and strips every
 * principal-name child in one transaction; unchecking removes externally-defined.
 */
package oracle.j2ee.weblogic.editors.ear.security;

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

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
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
 * This class represents the Flat editor panel for the <security-role-assignment> multiples in the weblogic-application.xml file.
 */
public final class SecurityRoleAssignmentsPanel extends AbstractFlatEditorTablePanel {
    
    /* XML key definitions */
    private XmlKey _WEBLOGIC_KEY;
    /**
     * All keys stay null until init runs, and every model lookup in the panel and its inner tables
     * depends on them.
     */
    private XmlKey _SECURITY_KEY;
    private XmlKey _SECURITY_ROLE_ASSIGN_KEY;
    /**
     * Role-name, principal-name and externally-defined are resolved with getSecurityRoleKey, as
     * children of a security-role-assignment, while the assignment key itself comes from
     * getSecurityKey.
     */
    private XmlKey _ROLE_NAME_KEY;
    private XmlKey _EXTERNALLY_DEFINED_KEY;
    private XmlKey _PRINCIPAL_NAME_KEY;
    
    /**
     * Its selected state mirrors whether the selected assignment has an externally-defined child,
     * and the principals table reads it to decide whether to list any rows.
     */
    private JCheckBox _externallyDefinedCheckBox;
    
    /**
     * Shows the principal-name children of the assignment at _currentRow, not of the whole
     * document.
     */
    private PrincipalsTable _principalsTable;
    
    /**
     * Holds the principals table and its add and delete toolbar; its label is disabled whenever no
     * assignment is selected or the selected one is externally defined.
     */
    private ComponentWithTitlebar<JPanel> _principalsPanel;
    
    /**
     * Index of the selected master row; -1 means none, which disables the check box and the
     * add-principal action and makes _getSelectedSecRoleAssign return null.
     */
    private int _currentRow = -1;
    
    /**
     * Only passes the editor and tab container to the base class; the keys and components are
     * built later in init.
     */
    public SecurityRoleAssignmentsPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }

    /**
     * Keys are resolved before any table or listener is created, since the tables' data methods
     * and the listener read them.
     */
    @Override
    protected void init() {
        /* Initialize the XML keys */
        _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "weblogic-application");
        _SECURITY_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "security");
        _SECURITY_ROLE_ASSIGN_KEY = WeblogicApplicationXmlKeys.getSecurityKey(getXmlNamespace(), "security-role-assignment");
        _ROLE_NAME_KEY = WeblogicApplicationXmlKeys.getSecurityRoleKey(getXmlNamespace(), "role-name");
        _PRINCIPAL_NAME_KEY = WeblogicApplicationXmlKeys.getSecurityRoleKey(getXmlNamespace(), "principal-name");
        _EXTERNALLY_DEFINED_KEY = WeblogicApplicationXmlKeys.getSecurityRoleKey(getXmlNamespace(), "externally-defined");
        
        /* Create the panel UI */
        setLayout(new VerticalFlowLayout());
        
        /* Create the JTable to show the role assignments */
        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
        ResizeComponent rc = new ResizeComponent(pane);
        add(rc);
        
        /* Add the check box that defines if the security roles are defined externally or not */
        JPanel containerPanel = new JPanel();
        containerPanel.setLayout(new GridBagLayout());
        // This grid container stacks the check box above the principals panel, both with a left
        // inset of 15 pixels.
        add(containerPanel);
        
        _externallyDefinedCheckBox = new JCheckBox();
        _externallyDefinedCheckBox.setText(WeblogicApplicationBundle.get("SECURITY_DEFINED_EXTERNALLY"));
        containerPanel.add(_externallyDefinedCheckBox, gbc(0, 0, 1, 0, new Insets(0,15,0,0)));
        
        /* Create the principals panel */
        _principalsPanel = new ComponentWithTitlebar();
        
        /* Create the JTable that will host the principals */
        _principalsTable = new PrincipalsTable(this);
        
        /* Add the principals table into a scroller into the panel */
        FlatEditorScrollPane principalsPane = new FlatEditorScrollPane(_principalsTable);
        ResizeComponent principalsResize = new ResizeComponent(principalsPane);
        _principalsPanel.add(principalsResize, BorderLayout.CENTER);        
        
        /* Add the Add and Delete actions to the toolbar */
        ControlBar toolbar = new ControlBar();
        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(4);
        // The add and delete actions belong to the principals table, so this toolbar edits
        // principal rows only; _updateSubPanelUI later enables or disables the add action.
        toolbar.add(_principalsTable.getAddAction());
        toolbar.add(_principalsTable.getDeleteAction());
        _principalsPanel.setLabel(new JLabel(WeblogicApplicationBundle.get("SECURITY_PRINCIPALS_HEADER")));
        _principalsPanel.setControlBar(toolbar);
        containerPanel.add(_principalsPanel, gbc(0, 1, 1.0, 0, new Insets(6,15,0,0)));
        
        /* Listen to the check box change */
        SecRoleCheckBoxListener checkBoxListener = new SecRoleCheckBoxListener();
        // One listener serves both events: item changes write the model, and focus gain moves the
        // view's selection.
        _externallyDefinedCheckBox.addItemListener(checkBoxListener);
        _externallyDefinedCheckBox.addFocusListener(checkBoxListener);
    }
    
    /**
     * This method returns the JTable that will host the role assignments.
     */
    @Override
    protected AbstractFlatEditorTable createFlatEditorTable() {
        return new SecurityRoleAssignTable(this);
    }
     
    /**
     * After the base refresh, the sub panel is rebuilt for the stored _currentRow so the check box
     * and principals follow changes made elsewhere in the model.
     */
    @Override
    public void updateUIComponents() {
        super.updateUIComponents();
        
        _updateSubPanelUI();
    }
    

    @Override
    protected boolean isNodeRecognized(Node node) {
        // Any node that lies under a security-role-assignment element belongs to this panel; the
        // match uses the local name only, without the namespace.
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _SECURITY_ROLE_ASSIGN_KEY.getLocalName());
    }
    
    
    
    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        
        // The base class handles the master table; when the first selected node is a
        // principal-name element, the principals table also selects the matching row.
        boolean isUIUpdated = super.updateUISelection(selNodes, firstNode);
        if (_PRINCIPAL_NAME_KEY.getLocalName().equals(firstNode.getLocalName())) {
            _principalsTable.updateRowSelection(firstNode);
        }
        
        return isUIUpdated;
    }
    
    /**
     * Walks weblogic-application, then security, then the assignment at index _currentRow. For
     * example, _currentRow 2 with an externally-defined child gives an enabled, checked box and a
     * disabled principals label and add action; _currentRow -1 gives a disabled, unchecked box and
     * disabled principal adding.
     */
    private void _updateSubPanelUI() {
        /* Enable the check box only if we have an existing security role assignment */
        boolean isMasterRowSelected = false;
        boolean checkBoxSelected = false;
        if (_currentRow != -1) {
            isMasterRowSelected = true;
            Node weblogic = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            Node security = FlatEditorModelUtils.findChildElement(weblogic, _SECURITY_KEY);
            // The index counts security-role-assignment siblings in document order, the same order
            // in which getTableData builds the master rows.
            Node secRoleNode = FlatEditorModelUtils.findChildAt(security, _SECURITY_ROLE_ASSIGN_KEY, _currentRow);
            if (secRoleNode != null) {
                Node externallyDefinedNode = FlatEditorModelUtils.findFirstChild(secRoleNode, _EXTERNALLY_DEFINED_KEY);
                if (externallyDefinedNode != null) {
                    checkBoxSelected = true;
                }
            }
        }
        
        _externallyDefinedCheckBox.setEnabled(isMasterRowSelected);
        // Changing the selected state from here fires itemStateChanged; its transaction writes
        // nothing, as the panel is initializing whenever this runs.
        _externallyDefinedCheckBox.setSelected(checkBoxSelected);
        // Principals can be added only when an assignment is selected and its roles are not
        // externally defined.
        _principalsPanel.getLabel().setEnabled(isMasterRowSelected && !checkBoxSelected);
        _principalsTable.getAddAction().setEnabled(isMasterRowSelected && !checkBoxSelected);
        // Runs after setSelected, because the principals table's getTableData reads the check box
        // state to choose between an empty list and the principal names.
        _principalsTable.updateTableUI();
    }
    
    /**
     * Goes through the master table's getNodeAtRow, so the element always matches the row the user
     * selected; null when no row is selected.
     */
    private Element _getSelectedSecRoleAssign() {
        Element secRole = null;
        if (_currentRow != -1) {
            secRole = ((SecurityRoleAssignTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
        }
        return secRole;
    }

    /**
     * This class implements the JTable that will host the security role assignments.
     */
    private class SecurityRoleAssignTable extends AbstractFlatEditorTable {
        
        protected SecurityRoleAssignTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
        }
        
        @Override
        protected String getRowName() {
            return WeblogicApplicationBundle.get("SECURITY_ROLE_ASSIGN_ROW");
        }

        @Override
        protected String[] getColumnNames() {
            return new String[] { WeblogicApplicationBundle.get("SECURITY_ROLE_NAME") };
        }

        /**
         * Builds one single-column row per security-role-assignment, in document order, under the
         * security element found in the view. With no security element the list is empty, so the
         * table shows no rows.
         */
        @Override
        protected List<Object[]> getTableData() {
            
            List<Object[]> tableData = new ArrayList<Object[]>();
            
            Node parentNode = 
                FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                              _SECURITY_KEY);
            
            if (parentNode != null) {
                Iterator<Element> secRoleIterator =
                    FlatEditorModelUtils.findChildElements(parentNode, QualifiedName.getQualifiedName(_SECURITY_ROLE_ASSIGN_KEY.getNamespace(), _SECURITY_ROLE_ASSIGN_KEY.getLocalName()));
                
                while (secRoleIterator.hasNext()) {
                    Element secRole = secRoleIterator.next();
                    /* Get the role name */
                    Node roleNameNode = FlatEditorModelUtils.findFirstChild(secRole, _ROLE_NAME_KEY);
                    String roleName = FlatEditorModelUtils.getNodeText(roleNameNode);
                    tableData.add(new String[] {roleName});
                }
            }
            
            return tableData;
        }

        /**
         * Creates security under weblogic-application if it is missing, placed by the application
         * key order, then always appends a new assignment placed by the security key order. An
         * empty role-name is added at once so the new row has a cell to edit.
         */
        @Override
        protected void addEmptyRowToModel(AbstractModel model) {
           
            /* Create the security role assignment structure */
            Node weblogic = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
            Node security = FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogic, _SECURITY_KEY, WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
            Node role = FlatEditorModelUtils.createChildElementAt(model, security, _SECURITY_ROLE_ASSIGN_KEY, WeblogicApplicationXmlKeys.getSecurityKeyOrder(getXmlNamespace()));
            FlatEditorModelUtils.findOrCreateChildElementAt(model, role, _ROLE_NAME_KEY, WeblogicApplicationXmlKeys.getSecurityRoleKeyOrder(getXmlNamespace()));
            
        }

        /**
         * Removes the assignment at the row, then drops the security element if it has no child
         * nodes left. For example, deleting the only assignment leaves security empty, so it is
         * removed too; any remaining child node, including a DOM text node, keeps it.
         */
        @Override
        protected void deleteRowFromModel(AbstractModel model, int row) {
            /* Remove the security role assignment element */
            Element secRole = this.getNodeAtRow(row);
            if (secRole != null) {
                Node parent = secRole.getParentNode();
                parent.removeChild(secRole);
            }
            
            /* Check if we still need the <security> global element in the model */
            Node parent = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
            if (parent != null) {
                Node security = FlatEditorModelUtils.findFirstChild(parent, _SECURITY_KEY);
                if (security != null && security.getFirstChild() == null) {
                    parent.removeChild(security);
                }
            }
        }

        /**
         * The edited text goes into the role-name child, which addElementWithTextAt places by the
         * security role key order; the required flag comes from isColumnDataRequired.
         */
        @Override
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            /* Get the XML node that has changed */
            Element secRole = this.getNodeAtRow(row);
            if (secRole != null) {
                FlatEditorModelUtils.addElementWithTextAt(model, secRole, _ROLE_NAME_KEY, WeblogicApplicationXmlKeys.getSecurityRoleKeyOrder(getXmlNamespace()), isColumnDataRequired(column), (String)data);    
            }
        }
        
        /**
         * Returns the assignment at the given position under the security element found in the
         * view.
         */
        @Override
        protected Element getNodeAtRow(int row) {
            Node weblogicNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _SECURITY_KEY);
            return FlatEditorModelUtils.findChildAt(weblogicNode, _SECURITY_ROLE_ASSIGN_KEY, row);
        }

        /**
         * The row is stored before the refresh, because _updateSubPanelUI and the principals table
         * both read _currentRow.
         */
        @Override
        protected void tableRowSelected(int row) {
            _currentRow = row;
            /* Update the check box and principals for the selected row */
            _updateSubPanelUI();
        }

        /**
         * Every column is reported as required, and this flag is passed along with every cell
         * write.
         */
        @Override
        protected boolean isColumnDataRequired(int column) {
            return true;
        }
    }
    
    /**
     * This class defines the JTable that hosts the role assignment principal names.
     */
    private class PrincipalsTable extends AbstractFlatEditorTable {
        
        protected PrincipalsTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
        }
        
        @Override
        protected String getRowName() {
            return WeblogicApplicationBundle.get("SECURITY_PRINCIPALS_ROW");
        }

        /**
         * The single column has an empty header; the titlebar label above the table names it.
         */
        @Override
        protected String[] getColumnNames() {
            return new String[] { "" };
        }

        /**
         * Returns an empty list when the check box is selected or no assignment is selected;
         * otherwise one row per principal-name child, using its text content.
         */
        @Override
        protected List<Object[]> getTableData() {
            
            List<Object[]> tableData = new ArrayList<Object[]>();
            
            /* List principals only when the roles are not defined externally */
            if (!_externallyDefinedCheckBox.isSelected()) {
                /* Get all the principal names for the selected security role assignment */
                Element secRole = _getSelectedSecRoleAssign();
                if (secRole != null) {
                    Iterator<Element> principalNameIterator =
                        FlatEditorModelUtils.findChildElements(secRole, QualifiedName.getQualifiedName(_PRINCIPAL_NAME_KEY.getNamespace(), _PRINCIPAL_NAME_KEY.getLocalName()));
                    
                    while (principalNameIterator.hasNext()) {
                        Element principalName = principalNameIterator.next();
                        tableData.add(new String[] {principalName.getTextContent()});
                    }
                }
            }
            
            return tableData;
        }

        /**
         * Appends a new principal-name to the selected assignment, placed by the security role key
         * order; with no selection it does nothing.
         */
        @Override
        protected void addEmptyRowToModel(AbstractModel model) {
           
            /* Create a principal name element under the selected security role assignment */
            Element secRole = _getSelectedSecRoleAssign();
            if (secRole != null) {
                FlatEditorModelUtils.createChildElementAt(model, secRole, _PRINCIPAL_NAME_KEY, WeblogicApplicationXmlKeys.getSecurityRoleKeyOrder(getXmlNamespace()));
            }
            
        }

        /**
         * Removes only the principal-name at the row; the assignment stays even when its last
         * principal is deleted.
         */
        @Override
        protected void deleteRowFromModel(AbstractModel model, int row) {
            /* Remove the principal name element */
            Element principalName = this.getNodeAtRow(row);
            if (principalName != null) {
                Node parent = principalName.getParentNode();
                parent.removeChild(principalName);
            }
        }

        /**
         * The new text is written straight into the existing principal-name element, passing the
         * required flag for the column.
         */
        @Override
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            /* Get the XML node that has changed */
            Element principalName = this.getNodeAtRow(row);
            if (principalName != null) {
                FlatEditorModelUtils.setTextContext(principalName, (String)data, isColumnDataRequired(column));
            }
        }
        
        /**
         * Resolves the row within the currently selected assignment, so the same row index points
         * at different elements after the master selection changes.
         */
        @Override
        protected Element getNodeAtRow(int row) {
            Element secRole = _getSelectedSecRoleAssign();
            return FlatEditorModelUtils.findChildAt(secRole, _PRINCIPAL_NAME_KEY, row);
        }
    }
    
    
    /**
     * Ties the check box to the model: item changes edit the selected assignment, and focus moves
     * the view's selection to it.
     */
    private class SecRoleCheckBoxListener implements ItemListener, FocusListener {
        
        /**
         * The whole change runs as one transaction labelled with the check box text, with the
         * panel's initializing state passed to the task.
         */
        public void itemStateChanged(final ItemEvent e) {
            /* Add or remove the external state and clean up the role principals */
            FlatEditorTransactionTask task =
                new FlatEditorTransactionTask(WeblogicApplicationBundle.get("SECURITY_DEFINED_EXTERNALLY"),
                                          isPanelInitializing()) {
                    @Override
                    protected void performTransactionTask(AbstractModel model) {
                        // Deselecting removes externally-defined; selecting adds it and deletes
                        // all principal-name children, since principals are listed only when roles
                        // are not externally defined.
                        if (e.getStateChange() == ItemEvent.DESELECTED) {
                            /* Remove the <externally-defined/> element */
                            Element secRole = _getSelectedSecRoleAssign();
                            if (secRole!= null) {
                                Node externallyDefinedNode = FlatEditorModelUtils.findFirstChild(secRole, _EXTERNALLY_DEFINED_KEY);
                                if (externallyDefinedNode != null) {
                                    externallyDefinedNode.getParentNode().removeChild(externallyDefinedNode);
                                }
                            }
                        }
                        else if (e.getStateChange() == ItemEvent.SELECTED) {
                            /* Add the <externally-defined/> element */
                            Element secRole = _getSelectedSecRoleAssign();
                            if (secRole != null) {
                                FlatEditorModelUtils.findOrCreateChildElementAt(model, secRole, _EXTERNALLY_DEFINED_KEY, WeblogicApplicationXmlKeys.getSecurityRoleKeyOrder(getXmlNamespace()));
                                /* Remove all the principal names elements if any */
                                List<Node> nodesToDelete = new ArrayList<Node>();
                                Iterator<Element> principalNameIterator =
                                    FlatEditorModelUtils.findChildElements(secRole, 
                                                                           QualifiedName.getQualifiedName(_PRINCIPAL_NAME_KEY.getNamespace(), _PRINCIPAL_NAME_KEY.getLocalName()));
                                while (principalNameIterator.hasNext()) {
                                    nodesToDelete.add(principalNameIterator.next());
                                }
                                
                                if (nodesToDelete.size() > 0) {
                                    for (Node n:nodesToDelete) {
                                        n.getParentNode().removeChild(n);
                                    }
                                }
                            }
                        }
                    }
                };
            // The task runs against the editor's current view model.
            task.run(getFlatEditorGui().getView());
        }

        /* Selection state listener */
        public void focusGained(FocusEvent e) {
            // Selects by the assignment and externally-defined keys, so focusing the check box
            // moves the editor's selection to the node that the check box controls.
            FlatEditorSelectionTask.selectNode(SecurityRoleAssignmentsPanel.this, _SECURITY_ROLE_ASSIGN_KEY, _EXTERNALLY_DEFINED_KEY);
        }

        /**
         * Losing focus needs no action.
         */
        public void focusLost(FocusEvent e) {
        }
    }
}
