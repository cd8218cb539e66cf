package oracle.j2ee.weblogic.editors.ejb.enterprise;

import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class is a wrapper of the following panels:
 * table, entity ejb, stateless ejb, stateful ejb, message-driven ejb
 * Based upon the ejb types selected by the end user in the table,
 * corresponding panels are updated and displayed
 * This is done in the updateUISelection method
 * The layout is VerticalFlowLayout
 */
public final class EnterpriseMainPanel extends AbstractFlatEditorTablePanel {
  private EnterpriseEntityPanel _entityPanel;
  private EnterpriseStatelessPanel _statelessPanel;
  private EnterpriseStatefulPanel _statefulPanel;
  private EnterpriseMessagePanel   _messagePanel;
  private EnterpriseTable _table;
  
  /**
   * Constructor
   */
  public EnterpriseMainPanel(AbstractFlatEditorGui flatEditorGui,
                             AbstractTabbedPanePanel tabbedPanePanel) {
    super(flatEditorGui, tabbedPanePanel);
  }

  /**
   * Initialize
   * The order of the panels added is the order in which they are rendered
   */
  protected void init() {
    // Components stack top to bottom in the order they are added: table, entity, stateless,
    // stateful, message.
    setLayout(new VerticalFlowLayout());
    
    FlatEditorScrollPane sp = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(sp);
    this.add(rc);
    
    _entityPanel = new EnterpriseEntityPanel(getFlatEditorGui(),
                                             getTabbedPanePanel());
    // Before any selection the entity panel is the only one visible, and it is disabled, so an
    // empty form is shown.
    _entityPanel.setVisible(true);  

    _entityPanel.setEnabled(false);  
    this.add(_entityPanel);
    
    _statelessPanel = new EnterpriseStatelessPanel(getFlatEditorGui(),
                                             getTabbedPanePanel());
    _statelessPanel.setVisible(false);
    _statelessPanel.setEnabled(false);
    this.add(_statelessPanel);
    
    _statefulPanel = new EnterpriseStatefulPanel(getFlatEditorGui(),
                                             getTabbedPanePanel());
    _statefulPanel.setVisible(false);
    
    _statefulPanel.setEnabled(false);
    this.add(_statefulPanel);
    
    _messagePanel = new EnterpriseMessagePanel(getFlatEditorGui(),
                                              getTabbedPanePanel());
    _messagePanel.setVisible(false);  
    _messagePanel.setEnabled(false);  
    this.add(_messagePanel);
  }

  /**
   * Create and return a flat editor table
   * @return New table object
   */
  protected AbstractFlatEditorTable createFlatEditorTable() {
    // Kept in a field because updateUISelection reads the bean-type keys from it, so the table
    // must exist before any selection update.
    _table = new EnterpriseTable(this, getXmlNamespace(), getFlatEditorGui().getView());
    return _table;
  }
  
  /**
   * Update the panel's UI components
   */
  @ Override
  public void updateUIComponents() {
    super.updateUIComponents();
    // The selected bean's element or type may have changed: hand it on again, so the panels of
    // its type show and re-read it.
    for (int row = 0; row < _table.getRowCount(); row++) {
      if (_table.convertRowToViewIndex(row) == _table.getSelectedRow())
        updateUISelection(null, _table.getNodeAtRow(row));
    }
  }

  /**
   * Return true if the specified subnode of the enterprise beans node is
   * recognized by this panel
   * @param subNode Recognized subnode
   * @return true if the subnode is recognized by this panel
   */
  protected boolean isNodeRecognized(Node subNode) {
    // This panel claims no nodes; recognition is left to the sub panels.
    return false;
  }

  /**
   * Update the current selection in the editor
   * @param selNodes Selected subtree
   * @param firstNode Root node
   * @return "true" if the update was successful
   */
  @ Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    // Each bean type is checked on its own, so a node with several type children shows several
    // panels.
    boolean found = false; //see if one has been found
    //entity
    Element ent = FlatEditorModelUtils.findFirstChild(firstNode, _table._ENTERPRISE_ENTITY_KEY);
    if(ent != null) {
      found = true;
      _entityPanel.setVisible(true);
      _entityPanel.setEnabled(true);  
      _entityPanel.updateUISelection(selNodes, firstNode);
    }
    else {
      _entityPanel.setVisible(false);
      _entityPanel.setEnabled(false);  
    }
    //stateless
    ent = FlatEditorModelUtils.findFirstChild(firstNode, _table._ENTERPRISE_STATELESS_KEY);
    if(ent != null) {
      found = true;
      _statelessPanel.setVisible(true);
      _statelessPanel.setEnabled(true);
      _statelessPanel.updateUISelection(selNodes, firstNode);
    }
    else {
      _statelessPanel.setVisible(false);
      _statelessPanel.setEnabled(false);
    }
   //stateful
     ent = FlatEditorModelUtils.findFirstChild(firstNode, _table._ENTERPRISE_STATEFUL_KEY);
     if(ent != null) {
       found = true;
       _statefulPanel.setVisible(true);
       _statefulPanel.setEnabled(true);
       _statefulPanel.updateUISelection(selNodes, firstNode);
     }
     else {
       _statefulPanel.setVisible(false);
       _statefulPanel.setEnabled(false);
     }
    //messaging
    ent  = FlatEditorModelUtils.findFirstChild(firstNode, _table._ENTERPRISE_MESSAGE_KEY);
    if(ent != null) {
      found = true;
      _messagePanel.setVisible(true); 
      _messagePanel.setEnabled(true);
      _messagePanel.updateUISelection(selNodes, firstNode);
    }
    else {
      _messagePanel.setVisible(false);
      _messagePanel.setEnabled(false);
    }
    // When no type matches, the view returns to its initial state with only the entity panel
    // visible and disabled. That panel still gets the selection update, and it is disabled after
    // the update so it ends disabled whatever the update did.
    if( !found ) {
      _entityPanel.setVisible(true); 
      _entityPanel.updateUISelection(selNodes, firstNode);
      _entityPanel.setEnabled(false);
      _statelessPanel.setEnabled(false);
      _statefulPanel.setEnabled(false);
      _messagePanel.setEnabled(false);
    }
    // Always returns true, whatever the sub panels return.
    return true;
  }

  /**
   * Sets the panels initializing through all the sub panels
   */
  @ Override
  public void setPanelInitializing(boolean isPanelInitializing) {
    // Forwarded so the sub panels' transactions see the same initializing flag as this panel.
    super.setPanelInitializing(isPanelInitializing);
    _entityPanel.setPanelInitializing(isPanelInitializing);
    _statelessPanel.setPanelInitializing(isPanelInitializing);
    _statefulPanel.setPanelInitializing(isPanelInitializing);
    _messagePanel.setPanelInitializing(isPanelInitializing);
  }
}
