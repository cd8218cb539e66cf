/*
 * Edits the call-property entries of one port-info element of a service reference as a two-column
 * name/value table. An owning panel passes the port node into updateUISelection, which stores it
 * and refreshes the panel. The panel stays disabled while no port is stored. The inner table reads
 * its rows from the call-property children of that stored node. It writes adds, deletes and cell
 * edits back into the XML model under the same node, so every table operation depends on the
 * stored node being current.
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
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class EnterpriseSharedServPortCallPanel 
  extends AbstractFlatEditorTablePanel
{
  // the highest level element that needs to exist for the shared service panels to be recognized
  protected XmlKey _ENTERPRISE_KEY;
  private XmlKey _SERV_REF_KEY;
  private XmlKey _SERV_REF_PORT_KEY;
  /**
   * Key of the call-property element: rows are the children of the stored port that match it, and
   * new rows are created with it.
   */
  private XmlKey _SERV_REF_PORT_CALL_KEY;
  /**
   * The name and value keys below identify the two children of each call-property that feed the
   * two columns and receive cell edits.
   */
  private XmlKey _SERV_REF_PORT_CALL_NAME_KEY;
  private XmlKey _SERV_REF_PORT_CALL_VALUE_KEY;
  // the current selected node
  private Node _selectedPortNode = null;
  // Panel label.
  private ComponentWithTitlebar<JPanel> _headerPanel;
  
  public EnterpriseSharedServPortCallPanel(AbstractFlatEditorGui flatEditorGui,
                                       AbstractTabbedPanePanel parent) 
  {  
    super(flatEditorGui, parent);
  }


  /***************************************************************************
   * Component initialization.
   */

  protected void init() 
  {
    // Keys are built from the editor's namespace here rather than at declaration, so init must run
    // before any recognition check or table query uses them.
    _ENTERPRISE_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-enterprise-bean");  
    // the key to the service ref subtag
    _SERV_REF_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "service-reference-description");
    // key to the port subtag
    _SERV_REF_PORT_KEY = WeblogicEjbXmlKeys.getServiceRefKey(getXmlNamespace(), "port-info");

    // The call key comes from the port-level helper and the name/value keys from the call-level
    // helper, following the nesting port-info, then call-property, then name and value.
    _SERV_REF_PORT_CALL_KEY = WeblogicEjbXmlKeys.getServiceRefPortKey(getXmlNamespace(), "call-property");
    _SERV_REF_PORT_CALL_NAME_KEY = WeblogicEjbXmlKeys.getServiceRefPortCallKey(getXmlNamespace(), "name");
    _SERV_REF_PORT_CALL_VALUE_KEY = WeblogicEjbXmlKeys.getServiceRefPortCallKey(getXmlNamespace(), "value");

    setLayout(new GridBagLayout());
    _headerPanel = new ComponentWithTitlebar();
    
    // The table sits in a scroll pane inside a resize component, which fills the centre of the
    // titled header panel.
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    _headerPanel.add(rc, BorderLayout.CENTER);
     
    // The control bar holds the table's own add and delete actions, right-aligned in the header's
    // title bar.
    ControlBar toolbar = new ControlBar();
    toolbar.setBorder(BorderFactory.createEmptyBorder());
    toolbar.setOpaque(false);
    toolbar.setRollover(true);
    toolbar.setAlignment(SwingConstants.RIGHT);
     
    toolbar.add(getFlatEditorTable().getAddAction());
    toolbar.add(getFlatEditorTable().getDeleteAction());
     
    // Set up label.
    _headerPanel.setLabel(new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT_CALL")));
    _headerPanel.setControlBar(toolbar);

    // Add the header panel to this panel.
    add(_headerPanel,
                  gbc(0, 0, 1, 1, 1.0, 1.0,
                  GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                  new Insets(5, 5, 0, 0), 0, 0));
    
  }

  /**
   * Table and header label are switched together; disabling also runs clearFields, so rows from an
   * earlier port are not left on screen.
   */
  public void setEnabled(boolean enabled) 
  {
    super.setEnabled(enabled);
    getFlatEditorTable().setEnabled(enabled);
    _headerPanel.getLabel().setEnabled(enabled);
    if(!enabled) clearFields();
  }
 
  private void clearFields()
  {
    getFlatEditorTable().removeAll();
  }

  protected AbstractFlatEditorTable createFlatEditorTable()
  {
    return new EnterpriseSharedServPortCallTable(this);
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
   * After the base refresh, enabled state follows the stored port: null disables the panel and
   * clears its table, and any node enables it.
   */
  public void updateUIComponents() {
    super.updateUIComponents();

    if(_selectedPortNode == null) setEnabled(false);
    else setEnabled(true);
  }

  /**
   * The node is stored before refreshing so that getTableData reads the newly chosen port;
   * selNodes is not used here, and the result comes from the shared helper for non-table panels.
   */
  public boolean updateUISelection(Node[] selNodes, Node oNode) {
    _selectedPortNode = oNode;
    updateUIComponents();
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, oNode);
  }


  /***************************************************************************
   * EnterpriseSharedServPortCallTable.
   */
   
  private class EnterpriseSharedServPortCallTable 
    extends AbstractFlatEditorTable
  {
    /**
     * Column indexes shared by getColumnNames and updateModelFromTableCell, so header order and
     * edit targets stay aligned.
     */
    private final int COLUMN_NAME    = 0;
    private final int COLUMN_VALUE = 1;
    
    protected EnterpriseSharedServPortCallTable(AbstractFlatEditorPanel parentPanel) {
      super(parentPanel);
    }

    /***************************************************************************
     * Table design.
     */
    
    protected String getRowName()
    {
      return WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT_CALL");
    }

    protected String[] getColumnNames() 
    {
      // Two entries: index 0 holds the name header and index 1 the value header.
      String[] columns = new String[2];  
      columns[COLUMN_NAME] = WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT_CALL_NAME");
      columns[COLUMN_VALUE] = WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT_CALL_VALUE");

      return columns;
    }
    
    /***************************************************************************
     * Table model data.
     */
     
    protected List<Object[]> getTableData()
    {
      String name;
      String value;
      Node node;
      Element callRef ;
      List<Object[]> tableData = new ArrayList<Object[]>();
      
      //go through all call-property elements of the selected port
      if(_selectedPortNode != null){
        // The qualified name is built from the call-property key so that only those children of
        // the port are iterated.
        QualifiedName callQN = QualifiedName.getQualifiedName(_SERV_REF_PORT_CALL_KEY.getNamespace(), _SERV_REF_PORT_CALL_KEY.getLocalName());
        Iterator<Element> callIterator = FlatEditorModelUtils.findChildElements(_selectedPortNode, callQN);
        while(callIterator.hasNext()){
          callRef = callIterator.next();
          
          //add call-property data
          node = FlatEditorModelUtils.findFirstChild(callRef, _SERV_REF_PORT_CALL_NAME_KEY);
          name = FlatEditorModelUtils.getNodeText(node);
          
          node = FlatEditorModelUtils.findFirstChild(callRef, _SERV_REF_PORT_CALL_VALUE_KEY);
          value = FlatEditorModelUtils.getNodeText(node); 
 
          // One row per call-property element, as a {name, value} pair in column order, so row n
          // stands for the n-th such child.
          tableData.add(new String[]{name, value});
        }
      }
         
      // Empty when no port is stored.
      return tableData;
    }

    /***************************************************************************
     * Model update.
     */
     
    protected void addEmptyRowToModel(AbstractModel model)
    {
      // The new call-property is inserted under the stored port at the place set by the port-level
      // child order for this namespace.
      FlatEditorModelUtils.createChildElementAt(model, _selectedPortNode,
        _SERV_REF_PORT_CALL_KEY, WeblogicEjbXmlKeys.getServiceRefPortKeyOrder(getXmlNamespace()));
    }
    
    protected void deleteRowFromModel(AbstractModel model, int row)
    {
      // A row that maps to no element is ignored; otherwise the element is detached from its
      // parent.
      Element callRef = getNodeAtRow(row);
      if (callRef != null) 
        callRef.getParentNode().removeChild(callRef);
    }

    protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
    {
      // Edited text goes into the name or value child of the row's call-property, placed by the
      // call-level child order; other column indexes, and rows with no element, change nothing.
      Element callRef = getNodeAtRow(row);
      
      if (callRef != null)
      {
        if (column == COLUMN_NAME)
          FlatEditorModelUtils.addElementWithTextAt(model, callRef, _SERV_REF_PORT_CALL_NAME_KEY, 
            WeblogicEjbXmlKeys.getServiceRefPortCallKeyOrder(getXmlNamespace()), 
            isColumnDataRequired(column), (String)data);
        else if (column == COLUMN_VALUE)
          FlatEditorModelUtils.addElementWithTextAt(model, callRef, _SERV_REF_PORT_CALL_VALUE_KEY, 
            WeblogicEjbXmlKeys.getServiceRefPortCallKeyOrder(getXmlNamespace()), 
            isColumnDataRequired(column), (String)data);
       }
    }
    
    protected Element getNodeAtRow(int row)
    {
      // A table row is mapped back to its element by index among the stored port's call-property
      // children.
      return FlatEditorModelUtils.findChildAt(_selectedPortNode, _SERV_REF_PORT_CALL_KEY, row);
    }
    
    /***************************************************************************
     * Validation.
     */
    
    protected boolean isColumnDataRequired(int column)
    {
      // Both columns are reported as required, and this flag is passed to addElementWithTextAt on
      // every edit.
      return true;
    }
  }
}
