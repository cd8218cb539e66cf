/*
 * Edits the port-info entries of a selected service reference as a one-column table of port names,
 * with tabs below it for the chosen port's stub and call properties. Two selections are kept:
 * updateUISelection stores the service node, and choosing a table row stores the port node and
 * hands it to both sub panels. Changing the service discards the port selection, so the sub panels
 * stay disabled until a row under the new service is picked. Enable, refresh and initializing
 * calls on this panel are passed on to both sub panels, keeping them in step with it.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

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

public final class EnterpriseSharedServPortPanel 
  extends AbstractFlatEditorTablePanel
{
  // the highest level element that needs to exist for the shared service panels to be recognized
  protected XmlKey _ENTERPRISE_KEY;
  // the current selected node
  private Node _selectedServNode = null;
  /**
   * Set by tableRowSelected and cleared when the service changes. _selectedServNode comes from
   * updateUISelection instead.
   */
  private Node _selectedPortNode = null;
  
  private XmlKey _SERV_REF_KEY;
  /**
   * These keys name the service reference, its port-info children (the table rows) and each port's
   * port-name (the only column).
   */
  private XmlKey _SERV_REF_PORT_KEY;
  private XmlKey _SERV_REF_PORT_NAME_KEY;
  
  // Panel label.
  private ComponentWithTitlebar<JPanel> _headerPanel;
  /**
   * Holds the stub and call sub panels, and is enabled only while a port row is stored.
   */
  private JTabbedPane _tabbedPane;
  private EnterpriseSharedServPortStubPanel _stubPanel;
  private EnterpriseSharedServPortCallPanel _callPanel;

  public EnterpriseSharedServPortPanel(AbstractFlatEditorGui flatEditorGui,
                                       AbstractTabbedPanePanel parent) 
  {  
    super(flatEditorGui, parent);
  }


  /***************************************************************************
   * Component initialization.
   */

  protected void init() 
  {
    // All keys depend on the editor namespace, so they are built in init rather than at
    // declaration.
    _ENTERPRISE_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-enterprise-bean");  
    // the key to the service ref subtag
    _SERV_REF_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "service-reference-description");
    // key to the port subtag
    _SERV_REF_PORT_KEY = WeblogicEjbXmlKeys.getServiceRefKey(getXmlNamespace(), "port-info");
    // key to the port name subtag
    _SERV_REF_PORT_NAME_KEY = WeblogicEjbXmlKeys.getServiceRefPortKey(getXmlNamespace(), "port-name");
    
    setLayout(new GridBagLayout());
    _headerPanel = new ComponentWithTitlebar();
    
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    _headerPanel.add(rc, BorderLayout.CENTER);
     
    ControlBar toolbar = new ControlBar();
    toolbar.setBorder(BorderFactory.createEmptyBorder());
    toolbar.setOpaque(false);
    toolbar.setRollover(true);
    toolbar.setAlignment(SwingConstants.RIGHT);
     
    toolbar.add(getFlatEditorTable().getAddAction());
    toolbar.add(getFlatEditorTable().getDeleteAction());
     
    // Set up label.
    _headerPanel.setLabel(new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT")));
    _headerPanel.setControlBar(toolbar);

    // Add the header panel to this panel.
    add(_headerPanel,
                  gbc(0, 0, 2, 1, 1.0, 1.0,
                  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                  new Insets(5, 5, 0, 0), 0, 0));

    // Create the tabbed pane for the port sub panels
    _tabbedPane = new JTabbedPane();    
    _tabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
    
    // Add the stub and call property sub panels to the tabs
    _stubPanel = new EnterpriseSharedServPortStubPanel(getFlatEditorGui(), getTabbedPanePanel());
    // Both sub panels share this panel's editor GUI and tabbed-pane parent, and receive their port
    // node only through tableRowSelected.
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT_STUB"), _stubPanel);
    
    _tabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
    _callPanel = new EnterpriseSharedServPortCallPanel(getFlatEditorGui(), getTabbedPanePanel());
    // Once both tabs exist, the pane goes on grid row 1, beneath the header that spans two columns
    // at row 0, with a left inset of 15 so it sits indented under the port table.
    _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT_CALL"), _callPanel);

    // Add the tabbed pane below the header panel
    add(_tabbedPane,
                  gbc(0, 1, 1, 1, 1.0, 1.0,
                  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                  new Insets(6, 15, 0, 0), 0, 0));

  }

  /**
   * Besides the table and label, each enable change re-derives the sub panels' state from the port
   * selection, so enabling this panel does not enable the tabs unless a port is stored.
   */
  public void setEnabled(boolean enabled) 
  {
    super.setEnabled(enabled);
    getFlatEditorTable().setEnabled(enabled);
    _headerPanel.getLabel().setEnabled(enabled);
    if(!enabled) clearFields();
    enableSubPanels();
  }
 
  private void clearFields()
  {
    getFlatEditorTable().removeAll();
  }

  protected AbstractFlatEditorTable createFlatEditorTable()
  {
    return new EnterpriseSharedServPortTable(this);
  }

  /***************************************************************************
   * Panel overriddens.
   */

  protected boolean isNodeRecognized(Node oNode) 
  {
    // check that the top level ancestor exists
    return FlatEditorModelUtils.isNodeUnderAncestor(oNode, _ENTERPRISE_KEY.getLocalName());
  }

  /**
   * The tabs and both sub panels follow only _selectedPortNode, not this panel's own state: with a
   * service selected but no port row clicked, they stay disabled.
   */
  private void enableSubPanels()
  {
    if(_selectedPortNode == null)
    {
      _tabbedPane.setEnabled(false);
      _stubPanel.setEnabled(false);
      _callPanel.setEnabled(false);
    }
    else
    {
      _tabbedPane.setEnabled(true);
      _stubPanel.setEnabled(true);
      _callPanel.setEnabled(true);
    }
  }

  /**
   * Forwards the initializing flag so both sub panels are in the same phase as this one.
   */
  public void setPanelInitializing(boolean isInitializing){
    super.setPanelInitializing(isInitializing);
    
    _stubPanel.setPanelInitializing(isInitializing);
    _callPanel.setPanelInitializing(isInitializing);
  }

  /**
   * The panel's own table and both sub panels refresh first, then enabled state is set from the
   * service node, then the sub panels from the port node.
   */
  public void updateUIComponents() {
    super.updateUIComponents();
    // The stub and call properties of the selected port are read again too.
    _stubPanel.updateUIComponents();
    _callPanel.updateUIComponents();
    
    // With no service stored, the panel is disabled and its table cleared.
    if(_selectedServNode == null) setEnabled(false);
    else setEnabled(true);
    
    enableSubPanels();
  }

  /**
   * Example: select service A, then click port P, so P is stored; selecting A again is the same
   * node, so P is kept; selecting B differs, so P is reset and the refresh disables the sub
   * panels. Returns false on every call, and selNodes is unused.
   */
  public boolean updateUISelection(Node[] selNodes, Node oNode) {
    if (oNode != _selectedServNode) _selectedPortNode = null;
    _selectedServNode = oNode;
    updateUIComponents();
    return false;
  }


  /***************************************************************************
   * EnterpriseSharedServPortTable.
   */
   
  private class EnterpriseSharedServPortTable 
    extends AbstractFlatEditorTable
  {
    /**
     * Index of the single column, used by both header building and cell updates.
     */
    private final int COLUMN_NAME    = 0;
    
    protected EnterpriseSharedServPortTable(AbstractFlatEditorPanel parentPanel) {
      super(parentPanel);
    }

    /***************************************************************************
     * Table design.
     */
    
    protected String getRowName()
    {
      return WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT");
    }

    protected String[] getColumnNames() 
    {
      String[] columns = new String[1];  
      columns[COLUMN_NAME] = WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT_NAME");

      return columns;
    }
    
    /***************************************************************************
     * Table model data.
     */
     
    protected List<Object[]> getTableData()
    {
      String name;
      Node node;
      Element callRef ;
      List<Object[]> tableData = new ArrayList<Object[]>();
      
      //go through all port-info elements of the selected service reference
      if(_selectedServNode != null){
        // The qualified name is built from the port-info key, so only those children of the
        // selected service become rows.
        QualifiedName callQN = QualifiedName.getQualifiedName(_SERV_REF_PORT_KEY.getNamespace(), _SERV_REF_PORT_KEY.getLocalName());
        Iterator<Element> callIterator = FlatEditorModelUtils.findChildElements(_selectedServNode, callQN);
        while(callIterator.hasNext()){
          callRef = callIterator.next();
          
          //add port-info data
          node = FlatEditorModelUtils.findFirstChild(callRef, _SERV_REF_PORT_NAME_KEY);
          name = FlatEditorModelUtils.getNodeText(node); 
          
          // Each row holds one entry, the port-name text of one port-info element, in child order.
          tableData.add(new String[]{name});
        }
      }
         
      // Empty when no service node is stored.
      return tableData;
    }

    /***************************************************************************
     * Model update.
     */
     
    protected void addEmptyRowToModel(AbstractModel model)
    {
      // The new port-info is inserted under the selected service at the place set by the
      // service-reference child order.
      FlatEditorModelUtils.createChildElementAt(model, _selectedServNode,
        _SERV_REF_PORT_KEY, WeblogicEjbXmlKeys.getServiceRefKeyOrder(getXmlNamespace()));
    }
    
    protected void deleteRowFromModel(AbstractModel model, int row)
    {
      // Rows that map to no element are skipped; otherwise the port-info element is detached from
      // its parent.
      Element callRef = getNodeAtRow(row);
      if (callRef != null) 
        callRef.getParentNode().removeChild(callRef);
    }

    protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
    {
      // Only column 0 is handled: its text is written to the port-name child of the row's
      // port-info, placed by the port-level child order.
      Element callRef = getNodeAtRow(row);
      
      if (callRef != null)
      {
        if (column == COLUMN_NAME)
          FlatEditorModelUtils.addElementWithTextAt(model, callRef, _SERV_REF_PORT_NAME_KEY, 
            WeblogicEjbXmlKeys.getServiceRefPortKeyOrder(getXmlNamespace()), 
            isColumnDataRequired(column), (String)data);
       }
    }
    
    protected Element getNodeAtRow(int row)
    {
      // A row index is resolved by position among the selected service's port-info children.
      return FlatEditorModelUtils.findChildAt(_selectedServNode, _SERV_REF_PORT_KEY, row);
    }
    
    /***************************************************************************
     * Validation.
     */
    
    protected boolean isColumnDataRequired(int column)
    {
      // The port name column is always reported as required.
      return true;
    }
    
    // Action when a row is selected
    protected void tableRowSelected(int row){
      // The chosen port-info element is wrapped as a one-element selection array and also stored
      // as _selectedPortNode; if the row maps to no element, the stored port becomes null.
      Node[] service = {getNodeAtRow(row)};
      _selectedPortNode = service[0];
      // Both sub panels receive the port, so their tables list that port's stub and call entries.
      _stubPanel.updateUISelection(service, _selectedPortNode);
      _callPanel.updateUISelection(service, _selectedPortNode);
      // Inside this inner class, super refers to the table's base class, so this enables the table
      // itself and not the outer panel. enableSubPanels then turns the tabs on, or off if the
      // stored port is null.
      super.setEnabled(true);
      enableSubPanels();
    }
    
  }
}
