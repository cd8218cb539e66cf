/*
 * Edits the security-role-assignment elements under weblogic-web-app in a master and detail
 * layout. The top table lists each assignment by its role-name, and the bottom region holds an
 * externally-defined check box and a nested table of the selected assignment's principal-name
 * children. Selecting a master row stores its index in _currentRow, which the detail table and the
 * check box listener use to find the assignment node, and _updateSubPanelUI then syncs enablement
 * and check state from the model. Checking the box adds externally-defined and moves the principal
 * names into _principalTableData, and unchecking removes it and recreates the principals from that
 * list.
 */
package oracle.j2ee.weblogic.editors.war.security;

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
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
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
 * Master to detail panel implementation of the Security Role Assignment editor.
 */
public final class SecurityRoleAssignmentsPanel extends AbstractFlatEditorTablePanel {

  //-----------------------------------------------------------------------------
  // XML keys.
  //-----------------------------------------------------------------------------
  private XmlKey _WEBLOGIC_KEY;
  /**
   * All keys are built in init from getXmlNamespace(), so they stay null until init has run and
   * every lookup below depends on that.
   */
  private XmlKey _SEC_ROLE_ASSIGN_KEY;
  private XmlKey _ROLE_NAME_KEY;
  private XmlKey _EXTERNALLY_DEFINED_KEY;
  private XmlKey _PRINCIPAL_NAME_KEY;
  /**
   * Child order for an assignment (role-name, then externally-defined, then principal-name),
   * passed to the create and find helpers so new children are inserted in that sequence.
   */
  private XmlKey[] _keyOrder;

  //-----------------------------------------------------------------------------
  // UI components.
  //-----------------------------------------------------------------------------
  private JCheckBox _externallyDefinedCheckBox;
  /**
   * Detail table whose row n is the nth principal-name child of the assignment at _currentRow.
   */
  private PrincipalsTable _principalsTable;
  /**
   * Titled wrapper around the principals table; its label is enabled and disabled together with
   * the Add action in _updateSubPanelUI.
   */
  private ComponentWithTitlebar<JPanel> _principalsPanel;

  //-----------------------------------------------------------------------------
  // Member variables
  //-----------------------------------------------------------------------------
  
  // Security Role Assignments UI takes a master detail approach where the top 
  // table will list security-role-assignments and the bottom panel will be disabled 
  // and enabled based on the master table selection.  The current row represents 
  // the selected row in the master table.
  private int _currentRow = -1;
  
  // List used to temporally store priciple-name data entered into the table.
  private List<String> _principalTableData;

  //-----------------------------------------------------------------------------
  // Constructors
  //-----------------------------------------------------------------------------
  public SecurityRoleAssignmentsPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
    super(gui, tabbedPanePanel);
  }

  //-----------------------------------------------------------------------------
  // Overridden methods
  //-----------------------------------------------------------------------------
  protected void init() {
    // The weblogic and assignment keys come from the shared helper, while role-name below is given
    // an explicit three-step element path from weblogic-web-app down.
    _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
    _SEC_ROLE_ASSIGN_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "security-role-assignment");
    _ROLE_NAME_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] {
        WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"),
        WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "security-role-assignment"),
        WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "role-name" )
    });
    _EXTERNALLY_DEFINED_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "externally-defined");
    _PRINCIPAL_NAME_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "principal-name");
    
    _keyOrder = new XmlKey[] {_ROLE_NAME_KEY, 
                              _EXTERNALLY_DEFINED_KEY, 
                              _PRINCIPAL_NAME_KEY };
    
    // Holds principal names while a role is externally defined: filled when the box is checked,
    // replayed when it is unchecked, and cleared when a different master row is selected.
    _principalTableData = new ArrayList<String>();
    
    // Create the top region for the wrapped table.
    setLayout(new VerticalFlowLayout());
    // The master table goes in first, wrapped in a scroll pane and a resize component, so
    // VerticalFlowLayout stacks it above the detail region.
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    add(rc);
    
    // Create the bottom to hold the sub panel.
    JPanel containerPanel = new JPanel();
    // GridBag rows: the check box at row 0 and the principals panel at row 1, both with horizontal
    // weight 1 and a left inset of 15.
    containerPanel.setLayout(new GridBagLayout());
    add(containerPanel);
    
    // Surface the "Externally Defined" check box.
    _externallyDefinedCheckBox = new JCheckBox();
    _externallyDefinedCheckBox.setText(WeblogicWebAppBundle.get("SEC_DEFINED_EXTERNALLY"));
    containerPanel.add(_externallyDefinedCheckBox, gbc(0, 0, 1.0, 0.0, new Insets(0, 15, 0, 0)));

    // Create the sub table for capturing principal names.
    _principalsPanel = new ComponentWithTitlebar();
    // The nested table gets this panel as its parent, the same way the master table is created in
    // createFlatEditorTable.
    _principalsTable = new PrincipalsTable(this);
    FlatEditorScrollPane pane1 = new FlatEditorScrollPane(_principalsTable);
    ResizeComponent prinrc = new ResizeComponent(pane1);
    _principalsPanel.add(prinrc, BorderLayout.CENTER);
    
    // Create the tool bar for the principals panel.
    ControlBar toolbar = new ControlBar();
    toolbar.setBorder(BorderFactory.createEmptyBorder());
    toolbar.setOpaque(false);
    toolbar.setRollover(true);
    toolbar.setAlignment(4);
    // The toolbar buttons are the principals table's own add and delete actions, so enabling those
    // actions also enables or disables the buttons.
    toolbar.add(_principalsTable.getAddAction());
    toolbar.add(_principalsTable.getDeleteAction());

    _principalsPanel.setLabel(new JLabel(WeblogicWebAppBundle.get("SEC_PRINCIPALS_HEADER")));
    _principalsPanel.setControlBar(toolbar);
    containerPanel.add(_principalsPanel, gbc(0, 1, 1.0, 0.0, new Insets(6, 15, 0, 0)));
    
    // One listener handles both kinds of event: item changes write to the model, and gaining focus
    // selects the externally-defined node of the assignment.
    SecRoleCheckBoxListener checkBoxListener = new SecRoleCheckBoxListener();
    _externallyDefinedCheckBox.addItemListener(checkBoxListener);
    _externallyDefinedCheckBox.addFocusListener(checkBoxListener);

  }

  @Override
  protected AbstractFlatEditorTable createFlatEditorTable() {
    // Factory hook that supplies the master table later returned by getFlatEditorTable().
    return new SecurityRoleAssignTable(this);
  }

  @Override
  public void updateUIComponents() {
    // After the superclass refresh, the check box and principals table are resynced from the model
    // for the row in _currentRow.
    super.updateUIComponents();
    // Update the check box and principal table UI.
    _updateSubPanelUI();
  }

  protected boolean isNodeRecognized(Node node) {
    // Any node that lies below a security-role-assignment element is treated as belonging to this
    // panel.
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _SEC_ROLE_ASSIGN_KEY.getLocalName());
  }

  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    // When the selected node is a principal-name, the nested table also moves its own selection to
    // that node, in addition to the superclass handling.
    boolean isUIUpdated = super.updateUISelection(selNodes, firstNode);
    // Check if this is a nested table that is being selected to value change.
    String firstNodeName = firstNode.getLocalName();
    if (_PRINCIPAL_NAME_KEY.getLocalName().equals(firstNodeName)) {
      _principalsTable.updateRowSelection(firstNode);
    }
    return isUIUpdated;
  }

  //-----------------------------------------------------------------------------
  // Internal methods
  //-----------------------------------------------------------------------------  
  private void _updateSubPanelUI() {
    // Enable the bottom panel only if a master row is selected.
    boolean isMasterRowSelected = false;
    // Both flags stay false when no master row is selected, so the check box ends up disabled and
    // cleared.
    boolean checkBoxSelected = false;
    
    if (_currentRow != -1) {
      isMasterRowSelected = true;
      // Check if the security role assignment has "externally-defined" nested element.
      Node weblogicNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
      // Looks up the assignment by index, the nth security-role-assignment under weblogic-web-app,
      // which matches the row numbering used by the master table's getNodeAtRow.
      Node secRoleNode = FlatEditorModelUtils.findChildAt(weblogicNode, _SEC_ROLE_ASSIGN_KEY, _currentRow);
      if (secRoleNode != null) {
        Node externallyDefinedNode = FlatEditorModelUtils.findFirstChild(secRoleNode, _EXTERNALLY_DEFINED_KEY);
        // Only the presence of the externally-defined element counts; its content is never read.
        if (externallyDefinedNode != null) {
          checkBoxSelected = true;
        }
      }
    }
    
    _externallyDefinedCheckBox.setEnabled(isMasterRowSelected);
    // Select the check box if security role assignment is "externally defined".
    _externallyDefinedCheckBox.setSelected(checkBoxSelected);
    
    // Principals table is enabled if the master tabel row is selected AND the
    // add-on is NOT "externally definded".
    _principalsPanel.getLabel().setEnabled(isMasterRowSelected && !checkBoxSelected);
    // Example: with row 0 selected and externally-defined present, the box is enabled and checked
    // while the principals label and Add are disabled; with no row selected everything is disabled
    // and unchecked.
    _principalsTable.getAddAction().setEnabled(isMasterRowSelected && !checkBoxSelected);
    // Let the principal table determine its own Delete button state.
    _principalsTable.updateTableUI();
  }
  
  /**
   * Gets a reference to the current wls:security-role-assignment node. 
   * 
   * @return The corresponding node for the current row.
   */
  private Element _getSelectedSecRoleAssign() {
    Element result = null;

    if (_currentRow != -1) {
      // Returns null when no row is selected, and getTableData, addEmptyRowToModel and the
      // listener check for that before touching the model.
      result = ((SecurityRoleAssignTable) getFlatEditorTable()).getNodeAtRow(_currentRow);
    }
    return result;
  }

  /**
   * Top main table for complete listing of security-role-assignment(s).
   */
  private class SecurityRoleAssignTable extends AbstractFlatEditorTable {
    protected SecurityRoleAssignTable(AbstractFlatEditorPanel parentPanel) {
      super(parentPanel);
    }

    @Override
    protected String getRowName() {
      return WeblogicWebAppBundle.get("SEC_ROLE_ASSIGN_ROW");
    }
    
    @Override
    protected String[] getColumnNames() {
      return new String[] {WeblogicWebAppBundle.get("SEC_ROLE_NAME")};
    }
    
    @Override
    protected List<Object[]> getTableData() {
      List<Object[]> tableData = new ArrayList<Object[]>();

      Node node;
      // Rows come from the security-role-assignment children in document order, so row n is the
      // nth child, which getNodeAtRow and _updateSubPanelUI rely on.
      Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
      if (parentNode != null) {
        String uri = _SEC_ROLE_ASSIGN_KEY.getNamespace();
        String name = _SEC_ROLE_ASSIGN_KEY.getLocalName();
        QualifiedName qn = WeblogicXmlKeys.getQualifiedName(uri, name);
        
        Element secRole;
        for (Iterator iter = FlatEditorModelUtils.findChildElements(parentNode, qn); iter.hasNext();) {
           secRole = (Element) iter.next();
           node = FlatEditorModelUtils.findFirstChild(secRole, _ROLE_NAME_KEY);
           String roleName = FlatEditorModelUtils.getNodeText(node);
           tableData.add(new String[] {roleName});
        }
      }
      return tableData;
    }

    @Override
    protected void addEmptyRowToModel(AbstractModel model) {
      // Creates a new assignment under weblogic-web-app, placed according to the descriptor-wide
      // key order, then makes sure it has a role-name child.
      Node parentNode = FlatEditorModelUtils.createChildElementAt(model, _WEBLOGIC_KEY,
          _SEC_ROLE_ASSIGN_KEY, WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
      FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, _ROLE_NAME_KEY, _keyOrder);
    }

    @Override
    protected void deleteRowFromModel(AbstractModel model, int row) {
      Element secRole = getNodeAtRow(row);
      if (secRole != null) {
        // Removing the assignment element also drops its role-name, externally-defined and
        // principal-name children with it.
        secRole.getParentNode().removeChild(secRole);
      }
    }

    @Override
    protected void updateModelFromTableCell(AbstractModel model, int row,
                                            int column, Object data) {
      Element secRole = getNodeAtRow(row);
      if (secRole != null) {
        // Writes the cell text into role-name, creating that element in its _keyOrder position if
        // it is missing; the column is always flagged as required.
        FlatEditorModelUtils.addElementWithTextAt(model, secRole, _ROLE_NAME_KEY, _keyOrder,
                                                  isColumnDataRequired(column), (String) data);
      }
    }
    
    @Override
    protected Element getNodeAtRow(int row) {
      // Find the corresponding <weblogic-web-app> parent element.
      Node weblogicNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
      return FlatEditorModelUtils.findChildAt(weblogicNode, _SEC_ROLE_ASSIGN_KEY, row);
    }
    
    @Override
    protected void tableRowSelected(int row) {
      // Clear the principal table data cache if a different role name is selected.
      if (_currentRow != row) {
        // Reselecting the same row keeps the cache, so principal names stored by checking the box
        // can still be restored by unchecking it.
        _principalTableData.clear();
      }
      _currentRow = row;
      // _currentRow must be set before this call, because _updateSubPanelUI reads it to find the
      // assignment.
      _updateSubPanelUI();
    }
    
    @Override
    protected boolean isColumnDataRequired(int column) {
      // Every column is required, and the only column here is role-name.
      return true;
    }
  }

  /**
   * Nested principal name table.
   */
  private class PrincipalsTable extends AbstractFlatEditorTable {
    protected PrincipalsTable(AbstractFlatEditorPanel parentPanel) {
      super(parentPanel);
    }

    @Override
    protected String getRowName() {
      return WeblogicWebAppBundle.get("SEC_PRINCIPALS_ROW");
    }
    
    @Override
    protected String[] getColumnNames() {
      // use single empty string for column name?
      return new String[] {""};
    }
    
    @Override
    protected List<Object[]> getTableData() {
      List<Object[]> tableData = new ArrayList<Object[]>();
      // While the box is checked the table shows no rows, because the listener has already moved
      // the principal names out of the model and into _principalTableData.
      if (!_externallyDefinedCheckBox.isSelected()) {
        Element secRole = _getSelectedSecRoleAssign();
        if (secRole != null) {
          String uri = _PRINCIPAL_NAME_KEY.getNamespace();
          String name = _PRINCIPAL_NAME_KEY.getLocalName();
          QualifiedName qn = WeblogicXmlKeys.getQualifiedName(uri, name);
          String principalName;
           
          for (Iterator iter = FlatEditorModelUtils.findChildElements(secRole, qn); iter.hasNext();) {
             Element principalNameNode = (Element) iter.next();
             principalName = principalNameNode.getTextContent();
             tableData.add(new String[] {principalName});
          }
        }
      }
      return tableData;
    }

    @Override
    protected void addEmptyRowToModel(AbstractModel model) {
      Element secRole = _getSelectedSecRoleAssign();
      if (secRole != null) {
        // The new principal-name goes under the selected assignment, after role-name and
        // externally-defined as set by _keyOrder; nothing is added when no row is selected.
        FlatEditorModelUtils.createChildElementAt(model, secRole, _PRINCIPAL_NAME_KEY, _keyOrder);
      }
    }
    
    @Override
    protected void deleteRowFromModel(AbstractModel model, int row) {
      Element principalName = getNodeAtRow(row);
      if (principalName != null) {
        // Deletes the principal-name element for this row from its assignment in the model.
        principalName.getParentNode().removeChild(principalName);
      }
    }

    @Override
    protected void updateModelFromTableCell(AbstractModel model, int row,
                                            int column, Object data) {
      Element principalName = getNodeAtRow(row);
      if (principalName != null) {
        // Sets the element's text; the required flag comes from the inherited
        // isColumnDataRequired, which this table does not override.
        FlatEditorModelUtils.setTextContext(principalName, (String) data, isColumnDataRequired(column));
      }
    }
    
    @Override
    protected Element getNodeAtRow(int row) {
      // Find the principal-name element under the selected security-role-assignment.
      Element secRole = _getSelectedSecRoleAssign();
      // Row n maps to the nth principal-name child of the selected assignment, matching the
      // iteration order used in getTableData.
      return FlatEditorModelUtils.findChildAt(secRole, _PRINCIPAL_NAME_KEY, row);
    }
  }
  
  /**
   * Inner class to listen to events of the check box.
   */
  private class SecRoleCheckBoxListener implements ItemListener, FocusListener {

    //Responds to Check Box item state change.
    public void itemStateChanged(final ItemEvent e) {
      // Here we need to apply the changes to the model.
      FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicWebAppBundle.get("SEC_DEFINED_EXTERNALLY"), 
                                                                     isPanelInitializing()) {
        @Override
        protected void performTransactionTask(AbstractModel model) {
          // Unchecking removes externally-defined and then creates one principal-name per cached
          // name, in cache order. Example: a cache of [a, b] gives two new principal-name children
          // with the texts a and b.
          if (e.getStateChange() == ItemEvent.DESELECTED) {
            Element secRole = _getSelectedSecRoleAssign();
            if (secRole != null) {
              Node externallyDefinedNode = FlatEditorModelUtils.findFirstChild(secRole, _EXTERNALLY_DEFINED_KEY);
              if (externallyDefinedNode != null) {
                externallyDefinedNode.getParentNode().removeChild(externallyDefinedNode);
              }

              int size = _principalTableData.size();
              if (size > 0) {
                for (int i = 0; i < size; i++) {
                  // Each principal is inserted at its _keyOrder position, and its text is set with
                  // the required flag on.
                  Node principalNode = FlatEditorModelUtils.createChildElementAt(model, secRole, _PRINCIPAL_NAME_KEY, _keyOrder);
                  FlatEditorModelUtils.setTextContext(principalNode, _principalTableData.get(i), true);
                }
              }
            }
          } else if (e.getStateChange() == ItemEvent.SELECTED) {
            Element secRole = _getSelectedSecRoleAssign();
            if (secRole != null) {
              // Checking adds externally-defined if it is absent, then moves every principal-name
              // of the assignment into the cache and deletes it from the model.
              FlatEditorModelUtils.findOrCreateChildElementAt(model, secRole, _EXTERNALLY_DEFINED_KEY, _keyOrder);
              
              // The cache is cleared first, so it holds only the principals present at the moment
              // of checking.
              _principalTableData.clear();
              // Nodes are collected during the loop and removed only after it, so the removals do
              // not disturb the iteration over the children.
              List<Node> nodesToDelete = new ArrayList<Node>();
              
              String uri = _PRINCIPAL_NAME_KEY.getNamespace();
              String name = _PRINCIPAL_NAME_KEY.getLocalName();
              QualifiedName qn = WeblogicXmlKeys.getQualifiedName(uri, name);
              
              // Store the name values of nested prinicpal nodes.
              for (Iterator iter = FlatEditorModelUtils.findChildElements(secRole, qn); iter.hasNext();) {
                Element principal = (Element) iter.next();
                _principalTableData.add(FlatEditorModelUtils.getNodeText(principal));
                nodesToDelete.add(principal);
              }
              
              // Remove the node
              if (nodesToDelete.size() > 0) {
                for (Node n : nodesToDelete) {
                  n.getParentNode().removeChild(n);
                }
              }
            }
          }
        }
      };

      // Both branches run inside this single task against the current view, labelled with the
      // check box text and given the panel's initializing state.
      task.run(getFlatEditorGui().getView());
    }

    //Listen to check box focus events.
    public void focusGained(FocusEvent e) {
      // Gaining focus selects the externally-defined node of the assignment, keeping the document
      // selection in line with the focused control.
      FlatEditorSelectionTask.selectNode(SecurityRoleAssignmentsPanel.this,
              _SEC_ROLE_ASSIGN_KEY, _EXTERNALLY_DEFINED_KEY);
    }
    
    /**
     * Losing focus needs no action.
     */
    public void focusLost(FocusEvent e) {
    }
    
  }
  
}
