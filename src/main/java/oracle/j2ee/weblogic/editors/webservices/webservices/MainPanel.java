package oracle.j2ee.weblogic.editors.webservices.webservices;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.webservices.res.WeblogicWebservicesBundle;
import oracle.j2ee.weblogic.editors.webservices.util.WeblogicWebservicesXmlKeys;
import oracle.javatools.ui.Colors;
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
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorNumberTextField;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This panel represents the top-level panel for the "weblogic-webservices" node.  
 * It is used as the container for "webservice-description" nodes
 */
public final class MainPanel extends AbstractFlatEditorTablePanel {

  
  // Short form definitions of XML keys to improve readability of XML code
  private XmlKey _WEBLOGIC_KEY;
  
  private XmlKey _WEBSERVICES_KEY;
  private XmlKey _WEBSERVICES_NAME_KEY;
  private XmlKey _WEBSERVICES_TYPE_KEY; 
  private XmlKey _WEBSERVICES_WSDL_KEY;
  private XmlKey _WEBSERVICES_PORT_KEY;
  private XmlKey _WEBSERVICES_PORT_NAME_KEY;
  
  // "port-component" keys
  private XmlKey _PORT_GENERAL_ENDPOINT;
  private XmlKey _PORT_GENERAL_CONTEXT;
  private XmlKey _PORT_GENERAL_SERVICE;
  private XmlKey _PORT_GENERAL_WSDL;
  private XmlKey _PORT_GENERAL_EXPOSED;
  private XmlKey _PORT_GENERAL_TIMEOUT;
  private XmlKey _PORT_GENERAL_PROTOCOL;
  private XmlKey _PORT_GENERAL_STREAM;
  private XmlKey _PORT_GENERAL_VALIDATE;
  private XmlKey _PORT_GENERAL_FLUSH;
  private XmlKey _PORT_GENERAL_BUFFER;
  private XmlKey _PORT_LOGIN_CONFIG;
  private XmlKey _PORT_LOGIN_AUTH;
  private XmlKey _PORT_LOGIN_REALM;
  private XmlKey _PORT_LOGIN_FORM;
  private XmlKey _PORT_LOGIN_FORM_LOGIN;
  private XmlKey _PORT_LOGIN_FORM_ERROR;
  private XmlKey _PORT_TRANSPORT;
  private XmlKey _PORT_LISTENER_LIST;
  private XmlKey _PORT_LISTENER_NAME;
  private XmlKey _PORT_RELIABILITY_CONFIG;
  private XmlKey _PORT_RELIABILITY_TIMEOUT;
  private XmlKey _PORT_RELIABILITY_BASE;
  private XmlKey _PORT_RELIABILITY_BACKOFF;
  private XmlKey _PORT_RELIABILITY_ACK;
  private XmlKey _PORT_RELIABILITY_SEQ;
  private XmlKey _PORT_RELIABILITY_COUNT;
  private XmlKey _PORT_RELIABILITY_DELAY;
  
  /**
   * The tab panels are inner classes and read this panel's keys, tables and selection state
   * directly.
   */
  private JTabbedPane _tabbedPane;
  private PortTable _portTable;
  private ComponentWithTitlebar<JPanel> _portPanel;
  private PortGeneralPanel _generalPanel;
  private PortLoginPanel _loginPanel;
  private PortListenerPanel _listenerPanel;
  private PortTransportPanel _transportPanel;
  private PortReliabilityPanel _reliabilityPanel;
  
  /**
   * Index of the selected "webservice-description" row, or -1 when no row is selected. Every
   * lookup of the selected webservice tests it against -1 first.
   */
  private int _currentRow = -1;
  /**
   * Index of the selected "port-component" row within the selected webservice, or -1. A port
   * counts as selected only when both this and _currentRow are not -1.
   */
  private int _currentPortRow = -1;

  /**
   * This is a standard constructor for FlatEditor panels.  It must call super().
   * @param gui - The FlatEditorGUI currently in use
   * @param tabbedPanePanel - The AbstractTabbedPanePanel containing this Panel
   */
  public MainPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
    super(gui, tabbedPanePanel);
  }

  /**
   * This method is used to set short names for the XML keys that are used in
   * this editor. It also creates and adds all the configured Swing components
   * to the panel.
   */
  @Override
  protected void init() {
    // Set XML keys
    _WEBLOGIC_KEY = WeblogicWebservicesXmlKeys.getWebservicesKey(getXmlNamespace(), "weblogic-webservices");
    // The keys depend on getXmlNamespace(), so they are set in init() and stay null before it
    // runs. The sub panels built below read these fields, so every key is assigned before any sub
    // panel is created.
    _WEBSERVICES_KEY = WeblogicWebservicesXmlKeys.getWebservicesKey(getXmlNamespace(), "webservice-description");
    _WEBSERVICES_NAME_KEY = WeblogicWebservicesXmlKeys.getWebservicesDescKey(getXmlNamespace(),
                                                                             "webservice-description-name");
    _WEBSERVICES_TYPE_KEY = WeblogicWebservicesXmlKeys.getWebservicesDescKey(getXmlNamespace(), "webservice-type");
    _WEBSERVICES_WSDL_KEY = WeblogicWebservicesXmlKeys.getWebservicesDescKey(getXmlNamespace(), "wsdl-publish-file");
    _WEBSERVICES_PORT_KEY = WeblogicWebservicesXmlKeys.getWebservicesDescKey(getXmlNamespace(), "port-component");
    _WEBSERVICES_PORT_NAME_KEY = WeblogicWebservicesXmlKeys.getWebservicesPortKey(getXmlNamespace(),
                                                                                  "port-component-name");
    _PORT_GENERAL_ENDPOINT = WeblogicWebservicesXmlKeys.getWebservicesPortKey(getXmlNamespace(),
                                                                              "service-endpoint-address");
    _PORT_LOGIN_CONFIG = WeblogicWebservicesXmlKeys.getWebservicesPortKey(getXmlNamespace(), "login-config");
    _PORT_TRANSPORT = WeblogicWebservicesXmlKeys.getWebservicesPortKey(getXmlNamespace(), "transport-guarantee");
    _PORT_LISTENER_LIST = WeblogicWebservicesXmlKeys.getWebservicesPortKey(getXmlNamespace(),
                                                                           "deployment-listener-list");
    _PORT_GENERAL_WSDL = WeblogicWebservicesXmlKeys.getWebservicesPortKey(getXmlNamespace(), "wsdl");
    _PORT_GENERAL_TIMEOUT = WeblogicWebservicesXmlKeys.getWebservicesPortKey(getXmlNamespace(),
                                                                             "transaction-timeout");
    _PORT_GENERAL_PROTOCOL = WeblogicWebservicesXmlKeys.getWebservicesPortKey(getXmlNamespace(),
                                                                              "callback-protocol");
    _PORT_GENERAL_STREAM = WeblogicWebservicesXmlKeys.getWebservicesPortKey(getXmlNamespace(),
                                                                            "stream-attachments");
    _PORT_GENERAL_VALIDATE = WeblogicWebservicesXmlKeys.getWebservicesPortKey(getXmlNamespace(),
                                                                              "validate-request");
    _PORT_GENERAL_FLUSH = WeblogicWebservicesXmlKeys.getWebservicesPortKey(getXmlNamespace(),
                                                                           "http-flush-response");
    _PORT_GENERAL_BUFFER = WeblogicWebservicesXmlKeys.getWebservicesPortKey(getXmlNamespace(),
                                                                            "http-response-buffersize");
    _PORT_RELIABILITY_CONFIG = WeblogicWebservicesXmlKeys.getWebservicesPortKey(getXmlNamespace(), 
                                                                                "reliability-config");
    // Context path and service URI are children of "service-endpoint-address", not of the port.
    // The General panel creates that parent before writing them.
    _PORT_GENERAL_CONTEXT = WeblogicWebservicesXmlKeys.getWebservicesPortEndpointKey(getXmlNamespace(), 
                                                                                     "webservice-contextpath");
    _PORT_GENERAL_SERVICE = WeblogicWebservicesXmlKeys.getWebservicesPortEndpointKey(getXmlNamespace(), 
                                                                                     "webservice-serviceuri");
    // auth-method, realm-name and form-login-config sit in "login-config". The two form page keys
    // below sit in "form-login-config".
    _PORT_LOGIN_AUTH = WeblogicWebservicesXmlKeys.getWebservicesPortLoginKey(getXmlNamespace(), 
                                                                             "auth-method");
    _PORT_LOGIN_REALM = WeblogicWebservicesXmlKeys.getWebservicesPortLoginKey(getXmlNamespace(), 
                                                                              "realm-name");
    _PORT_LOGIN_FORM = WeblogicWebservicesXmlKeys.getWebservicesPortLoginKey(getXmlNamespace(), 
                                                                             "form-login-config");
    _PORT_LOGIN_FORM_LOGIN = WeblogicWebservicesXmlKeys.getWebservicesPortLoginFormKey(getXmlNamespace(), 
                                                                             "form-login-page");
    _PORT_LOGIN_FORM_ERROR = WeblogicWebservicesXmlKeys.getWebservicesPortLoginFormKey(getXmlNamespace(), 
                                                                             "form-error-page");
    _PORT_LISTENER_NAME = WeblogicWebservicesXmlKeys.getWebservicesPortListenerKey(getXmlNamespace(), 
                                                                             "deployment-listener");
    // "exposed" is a child of the port's "wsdl" element.
    _PORT_GENERAL_EXPOSED =  WeblogicWebservicesXmlKeys.getWebservicesPortWsdlKey(getXmlNamespace(), 
                                                                             "exposed");
    // These keys are children of "reliability-config".
    _PORT_RELIABILITY_TIMEOUT = WeblogicWebservicesXmlKeys.getWebservicesPortReliabilityKey(getXmlNamespace(), 
                                                                             "inactivity-timeout");
    _PORT_RELIABILITY_BASE = WeblogicWebservicesXmlKeys.getWebservicesPortReliabilityKey(getXmlNamespace(), 
                                                                             "base-retransmission-interval");
    _PORT_RELIABILITY_BACKOFF = WeblogicWebservicesXmlKeys.getWebservicesPortReliabilityKey(getXmlNamespace(), 
                                                                             "retransmission-exponential-backoff");
    _PORT_RELIABILITY_ACK = WeblogicWebservicesXmlKeys.getWebservicesPortReliabilityKey(getXmlNamespace(), 
                                                                             "acknowledgement-interval");
    _PORT_RELIABILITY_SEQ = WeblogicWebservicesXmlKeys.getWebservicesPortReliabilityKey(getXmlNamespace(), 
                                                                             "sequence-expiration");
    _PORT_RELIABILITY_COUNT = WeblogicWebservicesXmlKeys.getWebservicesPortReliabilityKey(getXmlNamespace(), 
                                                                             "buffer-retry-count");
    _PORT_RELIABILITY_DELAY = WeblogicWebservicesXmlKeys.getWebservicesPortReliabilityKey(getXmlNamespace(), 
                                                                             "buffer-retry-delay");

    // Add table
    setLayout(new VerticalFlowLayout());
    // The panel stacks vertically: the webservice table, then the port table, then the tab pane
    // for the selected port.
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    add(rc);
    
    JPanel containerPanel = new JPanel();
    containerPanel.setLayout(new GridBagLayout());
    add(containerPanel);

    // Add port table
    _portPanel = new ComponentWithTitlebar<>();
    _portTable = new PortTable(this);

    FlatEditorScrollPane portPane = new FlatEditorScrollPane(_portTable);
    ResizeComponent prinrc = new ResizeComponent(portPane);
    _portPanel.add(prinrc, BorderLayout.CENTER);
    
    ControlBar toolbar = new ControlBar();
    toolbar.setBorder(BorderFactory.createEmptyBorder());
    toolbar.setOpaque(false);
    toolbar.setRollover(true);
    toolbar.setAlignment(FlowLayout.TRAILING);
    toolbar.add(_portTable.getAddAction());
    toolbar.add(_portTable.getDeleteAction());
    _portPanel.setLabel(new JLabel(WeblogicWebservicesBundle.get("WEBSERVICES_PORT")));
    _portPanel.setControlBar(toolbar);
    containerPanel.add(_portPanel, gbc(0, 1, 1.0, 0.0, new Insets(6, 15, 0, 0)));

    // Add Tabbed Pane
    JPanel portContainerPanel = new JPanel();
    portContainerPanel.setLayout(new GridBagLayout());
    add(portContainerPanel);
    
    _tabbedPane = new JTabbedPane();
    // Scroll layout keeps the five tabs on a single row.
    _tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
    // The left inset of 45, against 15 for the port table, indents the tabs under the port table
    // they belong to.
    portContainerPanel.add(_tabbedPane, gbc(0, 0, 1.0, 1.0, new Insets(6, 45, 0, 0)));
    
    // Create General panel
    _generalPanel = new PortGeneralPanel(getFlatEditorGui(),getTabbedPanePanel());
    _tabbedPane.add(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_GENERAL_HEADER"), _generalPanel);
    
    // Create Listener panel
    _listenerPanel = new PortListenerPanel(getFlatEditorGui(),getTabbedPanePanel());
    _tabbedPane.add(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LISTENER_HEADER"), _listenerPanel);
    
    // Create Transport
    _transportPanel = new PortTransportPanel(getFlatEditorGui(),getTabbedPanePanel());
    _tabbedPane.add(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_TRANSPORT_HEADER"), _transportPanel);
    
    // Create Reliability
    _reliabilityPanel = new PortReliabilityPanel(getFlatEditorGui(),getTabbedPanePanel());
    _tabbedPane.add(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_HEADER"), _reliabilityPanel);

    // Create Login
    _loginPanel = new PortLoginPanel(getFlatEditorGui(),getTabbedPanePanel());
    _tabbedPane.add(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LOGIN_HEADER"), _loginPanel);

  }

  /**
   * This is the master table returned by getFlatEditorTable(). _getSelectedWebservice casts it
   * back to WebservicesTable, so the type must stay.
   */
  @Override
  protected AbstractFlatEditorTable createFlatEditorTable() {
    return new WebservicesTable(this);
  }

  /**
   * This method updates all of the components (including combo boxes) that have
   * complex validation. Complex validation means that the validation must access
   * other elements in the model tree to determine correctness.
   */
  @Override
  public void updateUIComponents() {
    // Always call super()
    super.updateUIComponents();
    
    // update sub-panel if necessary
    _updateSubPanelUI();
  }

  /**
   * This method returns true if the passed node belongs to this panel. For
   * example, the FlatEditorTablePanel will pass all developer nodes to
   * different instances of this interface. Therefore, each instance of this
   * interface must uniquely identify the nodes the pertain to each instance.
   */
  @Override
  protected boolean isNodeRecognized(Node node) {
    // Matching uses the local name only, so any node below an element named
    // "webservice-description" belongs to this panel, whatever its namespace.
    return FlatEditorModelUtils.isNodeUnderAncestor(node,
        _WEBSERVICES_KEY.getLocalName());
  }

  /**
   * This method is called when the user selects a node in model tree.  It should
   * also check if the supplied nodes are or are children of the nodes that this
   * selection listener handles. It should return true if the method changes the
   * UI to reflect the new selection or returns false if it does not.
   */
  @Override
  public boolean updateUISelection(Node[] selNodes,
                                   Node firstNode) {
    // Always call super
    boolean isUIUpdated = super.updateUISelection(selNodes, firstNode);
    
    // If a "port-component" is selected, select its row in the port table
    if (_WEBSERVICES_PORT_KEY.getLocalName().equals(firstNode.getLocalName())) {
      // Moves the port table selection to the port chosen in the model tree. The master table
      // selection is handled by super.
      _portTable.updateRowSelection(firstNode);

    }
    
    // Return if the UI was updated (used to scroll panel to top)
    return isUIUpdated;
  }
  
  /**
   * The port label and Add action are enabled only while a webservice row is selected, since
   * PortTable.addEmptyRowToModel has nowhere to put a port otherwise. The Delete action is not
   * touched here.
   */
  private void _updateSubPanelUI() {
    boolean isMasterRowSelected = false;
    if (_currentRow != -1) {
      isMasterRowSelected = true;
    }
    
    _portPanel.getLabel().setEnabled(isMasterRowSelected);
    _portTable.getAddAction().setEnabled(isMasterRowSelected);
    // Re-reads the port rows from the newly selected webservice, then the selected port's tabs.
    _portTable.updateTableUI();
    _portTable._updateSubPanelUI();
  }
  
  /**
   * Returns the selected "webservice-description", or null while no master row is selected.
   */
  private Element _getSelectedWebservice() {
    if (_currentRow != -1 ) {
      // Relies on createFlatEditorTable returning a WebservicesTable.
      return ((WebservicesTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
    }
    
    return null;
  }
  
  /**
   * Returns the selected "port-component", or null unless both a webservice row and a port row are
   * selected. Every tab reads and writes through this, so edits land on the port selected in the
   * port table.
   */
  private Element _getSelectedPort() {
    Element webservice = _getSelectedWebservice();
    if (webservice != null) {
      if (_currentPortRow != -1) {
        return _portTable.getNodeAtRow(_currentPortRow);
      }
    }
    
    return null;
  }

  /**
   * @see oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel
   */
  @Override
  public void setPanelInitializing(boolean isPanelInitializing) {
    // Each sub panel passes its own initializing flag into its FlatEditorTransactionTasks. The
    // flag is therefore forwarded to all five; a panel missed here would keep running its tasks
    // with its previous flag.
    super.setPanelInitializing(isPanelInitializing);
    _generalPanel.setPanelInitializing(isPanelInitializing);
    _loginPanel.setPanelInitializing(isPanelInitializing);
    _listenerPanel.setPanelInitializing(isPanelInitializing);
    _transportPanel.setPanelInitializing(isPanelInitializing);
    _reliabilityPanel.setPanelInitializing(isPanelInitializing);
  }
  
  /*
   * This inner class defines the table model for the table where the end-user
   * can view and manipulate all the information for the "webservice-description"
   * tag.
   */
  private class WebservicesTable extends AbstractFlatEditorTable {
    /**
     * Column indexes used by updateModelFromTableCell and isColumnDataRequired. They must match
     * the order of getColumnNames and of the arrays built in getTableData.
     */
    private final int COLUMN_NAME = 0;
    private final int COLUMN_TYPE = 1;
    private final int COLUMN_WSDL = 2;

    /**
     * Standard constructor that must call super(). This constructor must set up
     * the column headers and other table-specific information.
     * @param parentPanel - The Panel that owns this table.
     */
    protected WebservicesTable(AbstractFlatEditorPanel parentPanel) {
      super(parentPanel);

      // Type cells are edited through a combo offering "JAXWS" or "JAXRPC".
      TableColumn typeColumn = getColumnModel().getColumn(COLUMN_TYPE);
      JComboBox comboBox = new JComboBox<>();
      comboBox.addItem("JAXWS");
      comboBox.addItem("JAXRPC");
      typeColumn.setCellEditor(new DefaultCellEditor(comboBox));

    }

    /**
     * This method specifies the text displayed in the title of the table which
     * is surfaced in the editor's navigator view. For example, if this string 
     * is called "Foo", then each row of the table in the navigator window will 
     * represent another tabbed pane labeled sequentially "Foo 1", "Foo 2", ...
     */
    @Override
    protected String getRowName() {
      return WeblogicWebservicesBundle.get("WEBSERVICES");
    }

    /**
     * This method returns the column headers for this table.
     */
    @Override
    protected String[] getColumnNames() {
      return new String[] {
        WeblogicWebservicesBundle.get("WEBSERVICES_NAME"),
        WeblogicWebservicesBundle.get("WEBSERVICES_TYPE"),
        WeblogicWebservicesBundle.get("WEBSERVICES_WSDL") };
    }

    /**
    * This method returns the row data for this table. Each String[] in the table
    * represents a row. Each element in the String[] represents the data in each
    * table cell.
    */
    @Override
    protected List<Object[]> getTableData() {
      // Never null: without a "weblogic-webservices" element the table is simply empty.
      List<Object[]> tableData = new ArrayList<>();

      // Find weblogic-webservices node
      Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
      
      if (parentNode != null) {
        // Rows follow child order, the same order findChildAt uses in getNodeAtRow. Row 0 is the
        // first "webservice-description", row 1 the second, and so on.
        QualifiedName webserviceQN = QualifiedName.getQualifiedName(_WEBSERVICES_KEY.getNamespace(),
                                                                    _WEBSERVICES_KEY.getLocalName());
        Iterator<Element> webserviceIterator = FlatEditorModelUtils.findChildElements(parentNode, webserviceQN);
        while(webserviceIterator.hasNext()) {
          Element webservice = webserviceIterator.next();
          
          // Webservice name
          Node nameNode = FlatEditorModelUtils.findFirstChild(webservice, _WEBSERVICES_NAME_KEY);
          String name = FlatEditorModelUtils.getNodeText(nameNode);
          
          // Webservice type
          Node typeNode = FlatEditorModelUtils.findFirstChild(webservice, _WEBSERVICES_TYPE_KEY);
          String type = FlatEditorModelUtils.getNodeText(typeNode);
          
          // WSDL
          Node wsdlNode = FlatEditorModelUtils.findFirstChild(webservice, _WEBSERVICES_WSDL_KEY);
          String wsdl = FlatEditorModelUtils.getNodeText(wsdlNode);
          // Three strings in column order: name, type, WSDL.
          tableData.add(new String[] { name, type, wsdl });
        }
      }
      
      return tableData;
    }

    /**
     * This method is called when the end-user clicks the "Add" button in the 
     * table. It adds an element to the model that corresponds to that clicked
     * row in the table.  Think of an element in the model as the source code 
     * corresponding to all of the data in that row. This method would create an 
     * element for each row, and therefore each AbstractFlatEditorPanel to which 
     * this table belongs will create an element for each time a row is added. 
     * It is therefore _CRITICAL_ to only create elements that are required in 
     * order for this method to store user data.
     */
    @Override
    protected void addEmptyRowToModel(AbstractModel model) {
      // Creates the "webservice-description" at its position in the key order, with only its name
      // child. Type and WSDL are added when those cells are filled.
      Node weblogic = FlatEditorModelUtils.findNode(model,_WEBLOGIC_KEY);
      Node webservices = FlatEditorModelUtils.createChildElementAt(model, weblogic, _WEBSERVICES_KEY, 
                                                                   WeblogicWebservicesXmlKeys.getWebservicesKeyOrder(getXmlNamespace()));
      FlatEditorModelUtils.createChildElementAt(model, webservices, _WEBSERVICES_NAME_KEY,
                                                WeblogicWebservicesXmlKeys.getWebservicesDescKeyOrder(getXmlNamespace()));
    }

    /**
     * This method is called when a row is deleted from the table. It should 
     * remove the supplied element from the model.  Element should be read: 
     * the correct element that would need to be removed.
     */
    @Override
    protected void deleteRowFromModel(AbstractModel model,
                                      int row) {
      // Removes the entire "webservice-description", including all of its ports.
      Element webservice = getNodeAtRow(row);
      
      if (webservice != null) {
        webservice.getParentNode().removeChild(webservice);
      }
    }

    /**
     * This method updates the model of the tree based on the data that the user
     * entered into the table cell. For example, if the user changed column 2 of
     * table row 0, then should modify the Element for table row 0 in the model
     * to reflect the new data. If the element or node do not yet exist, they
     * should be created.
     */
    @Override
    protected void updateModelFromTableCell(AbstractModel model,
                                            int row,
                                            int column,
                                            Object data) {
      // Each column writes its own child at the position given by the description key order. Only
      // the name column passes required=true.
      Element webservice = getNodeAtRow(row);
      
      if (webservice != null) {
        if (column == COLUMN_NAME) {
          FlatEditorModelUtils.addElementWithTextAt(model, webservice, _WEBSERVICES_NAME_KEY,
                                                    WeblogicWebservicesXmlKeys.getWebservicesDescKeyOrder(getXmlNamespace()),
                                                    isColumnDataRequired(column), (String)data);
        } else if (column == COLUMN_TYPE) { 
          FlatEditorModelUtils.addElementWithTextAt(model, webservice, _WEBSERVICES_TYPE_KEY,
                                                    WeblogicWebservicesXmlKeys.getWebservicesDescKeyOrder(getXmlNamespace()),
                                                    isColumnDataRequired(column), (String)data);
        } else if (column == COLUMN_WSDL) {
          FlatEditorModelUtils.addElementWithTextAt(model, webservice, _WEBSERVICES_WSDL_KEY,
                                                    WeblogicWebservicesXmlKeys.getWebservicesDescKeyOrder(getXmlNamespace()),
                                                    isColumnDataRequired(column), (String)data);
        }
      }
      
    }

    /**
     * This method is called when a row in the table is selected.
     */
    @Override
    protected void tableRowSelected(int row) {
      // Stored before refreshing, because _getSelectedWebservice and the port table read
      // _currentRow.
      _currentRow = row;
      _updateSubPanelUI();
    }
    
    @Override
    protected Element getNodeAtRow(int row) {
      // Resolved from the model on every call rather than cached, so rows follow edits made
      // elsewhere in the editor.
      Node weblogicNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
      return FlatEditorModelUtils.findChildAt(weblogicNode, _WEBSERVICES_KEY, row);
    }
    
    /**
     * This method is used to determine if the specified column must contain data 
     * or not. If this method returns true for column 0 and the user leaves it 
     * blank, then nothing will be added to the model. If this method returns 
     * false for column 2 and the user leaves it blank, then an empty element will
     * be added to the model for that column.
     */
    @Override
    protected boolean isColumnDataRequired(int column) {
      // Only the name must be filled. A blank name adds nothing, while blank type or WSDL cells
      // write empty elements.
      if (column == COLUMN_NAME) {
        return true;
      }
      
      return false;
    }

  }

  /*
   * This is a table that displays "port-component-name" entries.
   */
  private class PortTable extends AbstractFlatEditorTable {

    /**
     * Standard constructor that must call super(). This constructor must set up
     * the column headers and other table-specific information.
     * @param parentPanel - The Panel that owns this table.
     */
    protected PortTable(AbstractFlatEditorPanel parentPanel) {
      super(parentPanel);
    }


    /**
     * This method specifies the text displayed in the title of the table which
     * is surfaced in the editor's navigator view. For example, if this string is
     * called "Foo", then each row of the table in the navigator window will
     * represent another tabbed pane labeled sequentially "Foo 1", "Foo 2", ...
     * This name should be a Bundle key.
     */
    protected String getRowName() {
      return WeblogicWebservicesBundle.get("WEBSERVICES_PORT");
    }

    /**
     * This method is used to retrieve the column headers for the table. This 
     * method must never return null. If it does, the table will fail to render.
     */
    @Override
    protected String[] getColumnNames() {
      // A single untitled column holding the port name.
      return new String[] { "" };
    }

    /**
     * This method is used to retrieve the data model for the table. This method 
     * should return a list of data models, where each data model corresponds to 
     * a row in the table. If a Cell's value is not applicable for the row, then 
     * it should be "". The simplest implementation of this method iterates over
     * all the elements corresponding to rows in the table and retrieves the 
     * appropriate text for the column. This method must never return null. If it 
     * does, the table will fail to render.
     */
    @Override
    protected List<Object[]> getTableData() {
      List<Object[]> tableData = new ArrayList<>();

      // Empty while no webservice is selected, so the table clears when the master selection goes
      // away.
      Element webservice = _getSelectedWebservice();
      
      if (webservice != null) {
        QualifiedName portQN = QualifiedName.getQualifiedName(_WEBSERVICES_PORT_KEY.getNamespace(),
                                                              _WEBSERVICES_PORT_KEY.getLocalName());
        Iterator<Element> portIterator = FlatEditorModelUtils.findChildElements(webservice, portQN);
        while(portIterator.hasNext()) {
          Element port = portIterator.next();
          
          // A port without "port-component-name" still gets a row, shown blank, so row indexes
          // keep matching the port-component elements.
          Element portName = FlatEditorModelUtils.findChildElement(port, _WEBSERVICES_PORT_NAME_KEY);
          
          if (portName != null) {
            tableData.add(new String[] { portName.getTextContent() });
          } else {
            tableData.add(new String[] {""});
          }
        }
      }
      
      return tableData;
    }

    /**
     * This method is called when the end-user clicks the "Add" button in the 
     * table. It adds an element to the model that corresponds to that clicked
     * row in the table.  Think of an element in the model as the source code 
     * corresponding to all of the data in that row. This method would create an 
     * element for each row, and therefore each AbstractFlatEditorPanel to which 
     * this table belongs will create an element for each time a row is added. 
     * It is therefore _CRITICAL_ to only create elements that are required in 
     * order for this method to store user data.
     */
    @Override
    protected void addEmptyRowToModel(AbstractModel model) {
      // Does nothing without a selected webservice; MainPanel._updateSubPanelUI keeps Add disabled
      // in that case.
      Element webservice = _getSelectedWebservice();
      
      if (webservice != null) {
        // The new port is placed at its position in the description key order, with an empty name
        // element as its only child.
        Node port = FlatEditorModelUtils.createChildElementAt(model, webservice, _WEBSERVICES_PORT_KEY,
                                                              WeblogicWebservicesXmlKeys.getWebservicesDescKeyOrder(getXmlNamespace()));
        
        FlatEditorModelUtils.createChildElementAt(model, port, _WEBSERVICES_PORT_NAME_KEY,
                                                  WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()));
      }
    }

    /**
     * This method is called when a row is deleted from the table. It should 
     * remove the supplied element from the model.  Element should be read: 
     * the correct element that would need to be removed.
     */
    @Override
    protected void deleteRowFromModel(AbstractModel model,
                                      int row) {

      // getNodeAtRow returns the port-component, so the whole port and all its settings are
      // removed.
      Element portName = getNodeAtRow(row);
      
      if (portName != null) {
        portName.getParentNode().removeChild(portName);
      }
    }

    /**
     * This method updates the model of the tree based on the data that the user
     * entered into the table cell. For example, if the user changed column 2 of
     * table row 0, then should modify the Element for table row 0 in the model
     * to reflect the new data. If the element or node do not yet exist, they
     * should be created.
     */
    @Override
    protected void updateModelFromTableCell(AbstractModel model,
                                            int row,
                                            int column,
                                            Object data) {
      Element port = getNodeAtRow(row);
      
      if (port != null) {
        // The table has one column, so the column index is not checked.
        FlatEditorModelUtils.addElementWithTextAt(model, port, _WEBSERVICES_PORT_NAME_KEY,
                                                  WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()),
                                                  isColumnDataRequired(column), (String)data);
      }
    }

    /**
     * This method is called when a row in the table is selected.
     */
    @Override
    protected void tableRowSelected(int row) {
      // Stored before refreshing, because every tab reads the port through _getSelectedPort.
      _currentPortRow = row;
      
      // This calls PortTable's own _updateSubPanelUI, which hides MainPanel's method of the same
      // name inside this class. It refreshes the tabs, not the port table.
      _updateSubPanelUI();
    }
    
    /**
     * Refreshes all five tabs from the current port. The tab pane is enabled only while a port row
     * is selected. Each tab clears or disables itself when _getSelectedPort returns null.
     */
    private void _updateSubPanelUI() {
      boolean isPortRowSelected = false;
      if (_currentPortRow != -1) {
        isPortRowSelected = true;
      }
      
      _generalPanel.updateUIComponents();
      _loginPanel.updateUIComponents();
      _listenerPanel.updateUIComponents();
      _transportPanel.updateUIComponents();
      _reliabilityPanel.updateUIComponents();
      
      _tabbedPane.setEnabled(isPortRowSelected);
    }

    /**
     * This method must return the Element corresponding to the specified row. The
     * FlatEditorTable calls this method with, for example, row=5 the FlatEditor 
     * has determined that row 5 contains data that the end-user selected in the table. 
     */
    @Override
    protected Element getNodeAtRow(int row) {
      Element webservice = _getSelectedWebservice();
      // Ports are counted only under the selected webservice; row n is its n-th port-component.
      return FlatEditorModelUtils.findChildAt(webservice, _WEBSERVICES_PORT_KEY, row);
    }
  }
  
  /**
   * This class defines all of the GUI components displayed in the "General"
   * tab panel.
   */
  public class PortGeneralPanel extends AbstractFlatEditorPanel 
    implements ItemListener, PropertyChangeListener, ActionListener, FocusListener {

    /**
     * Every control writes a child of the selected port-component. Context path and service URI go
     * one level deeper, under service-endpoint-address.
     */
    private JTextField _contextPathField;
    private JTextField _serviceUriField;
    private JTextField _timeoutField;
    private JTextField _bufferSizeField;
    private JCheckBox _wsdlCheckBox;
    private JCheckBox _streamCheckBox;
    private JCheckBox _validateCheckBox;
    private JCheckBox _flushCheckBox;
    private JComboBox _callbackComboBox;
    private JLabel _secondsLabel;
    private JLabel _bytesLabel;

    /**
     * Standard constructor. This constructor must pass the gui and 
     * tabbedPanePanel to super()
     */
    PortGeneralPanel(AbstractFlatEditorGui gui,AbstractTabbedPanePanel tabbedPanePanel) {
      super(gui,tabbedPanePanel);
      
      // Make sure panel is opaque
      setBackground(AbstractFlatEditorPanel.DEFAULT_BG_COLOR);
      setOpaque(true);
    }

    /**
     * This method creates and adds all the configured Swing components to the
     * panel and adds property change listeners and focus listeners to those
     * components.
     */
    @Override
    protected void init() {
      setLayout(new GridBagLayout());
      int yIndex = 0;

      Insets insets = new Insets(10, 15, 0, 0);

      // "Context Path"
      JLabel contextPathLabel = new JLabel();
      contextPathLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_GENERAL_CONTEXT"));
      add(contextPathLabel, gbc(0, yIndex, 0.0, 0.0, insets));

      _contextPathField = new ModelessEditorTextField(40);
      contextPathLabel.setLabelFor(_contextPathField);
      add(_contextPathField, gbc(1, yIndex, 2, 1, 0.0, 0.75, GridBagConstraints.WEST, GridBagConstraints.BOTH, insets, 0, 0));
      add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.25, 0.0, insets));

      
      // "Service URI"
      JLabel serviceUriLabel = new JLabel();
      serviceUriLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_GENERAL_SERVICE"));
      yIndex++;
      add(serviceUriLabel, gbc(0, yIndex, 0.0, 0.0, insets));

      _serviceUriField = new ModelessEditorTextField(40);
      serviceUriLabel.setLabelFor(_serviceUriField);
      add(_serviceUriField, gbc(1, yIndex, 2, 1, 0.0, 0.75, GridBagConstraints.WEST, GridBagConstraints.BOTH, insets, 0, 0));
      
      // "WSDL Exposed"
      _wsdlCheckBox = new JCheckBox();
      _wsdlCheckBox.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_GENERAL_WSDL"));
      yIndex++;
      add(_wsdlCheckBox, gbc(0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));
      
      // "Transaction Timeout"
      JLabel timeoutLabel = new JLabel();
      timeoutLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_GENERAL_TIMEOUT"));
      yIndex++;
      add(timeoutLabel, gbc(0, yIndex, 0.0, 0.0, insets));

      // Timeout and buffer size use number fields tied to their keys.
      _timeoutField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _PORT_GENERAL_TIMEOUT, _WEBLOGIC_KEY, 10);
      timeoutLabel.setLabelFor(_timeoutField);
      add(_timeoutField, gbc(1, yIndex, 0.0, 0.75, GridBagConstraints.WEST, insets, GridBagConstraints.BOTH));

      _secondsLabel = new JLabel();
      _secondsLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_GENERAL_TIMEOUT_UNITS"));
      _secondsLabel.setForeground(Colors.HINT_TEXT);
      add(_secondsLabel, gbc(2, yIndex, 0.1, 0.0, insets));

      // "Callback Protocol"
      JLabel callbackLabel = new JLabel();
      callbackLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_GENERAL_PROTOCOL"));
      yIndex++;
      add(callbackLabel, gbc(0, yIndex, 0.0, 0.0, insets));

      _callbackComboBox = new JComboBox<>();
      // The blank first item stands for "no callback-protocol element". Choosing it removes the
      // element in actionPerformed, and updateUIComponents falls back to it when the element is
      // absent.
      _callbackComboBox.addItem("");
      _callbackComboBox.addItem("http");
      _callbackComboBox.addItem("https");
      _callbackComboBox.addItem("jms");
      callbackLabel.setLabelFor(_callbackComboBox);
      add(_callbackComboBox, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.WEST, insets, GridBagConstraints.BOTH));

      // "Stream Attachments"
      _streamCheckBox = new JCheckBox();
      _streamCheckBox.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_GENERAL_STREAM"));
      yIndex++;
      add(_streamCheckBox, gbc(0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));

      // "Validate Request"
      _validateCheckBox = new JCheckBox();
      _validateCheckBox.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_GENERAL_VALIDATE"));
      yIndex++;
      add(_validateCheckBox, gbc(0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));

      // "Flush Response"
      _flushCheckBox = new JCheckBox();
      _flushCheckBox.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_GENERAL_FLUSH"));
      yIndex++;
      add(_flushCheckBox, gbc(0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));

      // "HTTP Buffer Size"
      JLabel bufferSizeLabel = new JLabel();
      bufferSizeLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_GENERAL_BUFFER"));
      yIndex++;
      add(bufferSizeLabel, gbc(0, yIndex, 0.0, 0.0, insets));

      _bufferSizeField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _PORT_GENERAL_BUFFER, _WEBLOGIC_KEY, 10);
      bufferSizeLabel.setLabelFor(_bufferSizeField);
      add(_bufferSizeField, gbc(1, yIndex, 0.0, 0.75, GridBagConstraints.WEST, insets, GridBagConstraints.BOTH));

      _bytesLabel = new JLabel();
      _bytesLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_GENERAL_BUFFER_UNITS"));
      _bytesLabel.setForeground(Colors.HINT_TEXT);
      add(_bytesLabel, gbc(2, yIndex, 0.1, 0.0, insets));

      // Add property change listeners
      _contextPathField.addPropertyChangeListener("text", this);
      _contextPathField.addFocusListener(this);
      _serviceUriField.addPropertyChangeListener("text", this);
      _serviceUriField.addFocusListener(this);
      _timeoutField.addPropertyChangeListener("text", this);
      _timeoutField.addFocusListener(this);
      _bufferSizeField.addPropertyChangeListener("text", this);
      _bufferSizeField.addFocusListener(this);
      _wsdlCheckBox.addItemListener(this);
      _wsdlCheckBox.addFocusListener(this);
      _streamCheckBox.addItemListener(this);
      _streamCheckBox.addFocusListener(this);
      _validateCheckBox.addItemListener(this);
      _validateCheckBox.addFocusListener(this);
      _flushCheckBox.addItemListener(this);
      _flushCheckBox.addFocusListener(this);
      _callbackComboBox.addActionListener(this);
      _callbackComboBox.addFocusListener(this);
    }

    /**
     * This method is called when we need to refresh the UI.
     */
    @Override
    public void updateUIComponents() {
      Element port = _getSelectedPort();
      
      if (port != null && _currentPortRow != -1) {
        _fieldsEnabled(true);
        
        // Get context path
        Node contextNode =  port.getElementsByTagNameNS(getXmlNamespace(), 
                                                        "webservice-contextpath").item(0);
        // getElementsByTagNameNS searches all descendants of the port, not only direct children.
        // item(0) takes the first match in document order, or null when there is none.
        _contextPathField.setText(FlatEditorModelUtils.getNodeText(contextNode));
        
        // Get service uri
        Node serviceNode =  port.getElementsByTagNameNS(getXmlNamespace(), 
                                                        "webservice-serviceuri").item(0);
        _serviceUriField.setText(FlatEditorModelUtils.getNodeText(serviceNode));
        
        // Get transaction timeout
        Node timeoutNode =  port.getElementsByTagNameNS(getXmlNamespace(), 
                                                        "transaction-timeout").item(0);
        // An absent element gives null rather than node text, which leaves the number field empty.
        String timeout = null;
        if (timeoutNode != null) {
          timeout = FlatEditorModelUtils.getNodeText(timeoutNode);
        } 
        _timeoutField.setText(timeout);
        
        // Get buffer size
        Node bufferNode =  port.getElementsByTagNameNS(getXmlNamespace(), 
                                                       "http-response-buffersize").item(0);
        String bufferSize = null;
        if (bufferNode != null) {
          bufferSize = FlatEditorModelUtils.getNodeText(bufferNode);
        } 
        _bufferSizeField.setText(bufferSize);
        
        // Get WSDL
        Node wsdlNode =  port.getElementsByTagNameNS(getXmlNamespace(), 
                                                     "wsdl").item(0);
        // Cleared first so that a port without "wsdl", or without exposed "true", shows unchecked.
        // setSelected, setSelectedItem and setSelectedIndex fire item and action events when the
        // state changes. Refreshing the UI therefore re-enters itemStateChanged and
        // actionPerformed, whose tasks carry isPanelInitializing().
        _wsdlCheckBox.setSelected(false);
        if (wsdlNode != null) {
          Node exposedNode = FlatEditorModelUtils.findChildElement(wsdlNode, _PORT_GENERAL_EXPOSED);
          // Only the exact text "true" checks the box; "TRUE" or "1" leave it unchecked.
          if (exposedNode != null && Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(exposedNode))) {
            _wsdlCheckBox.setSelected(true);
          }
        }
        
        // Get Stream
        Node streamNode =  port.getElementsByTagNameNS(getXmlNamespace(), 
                                                       "stream-attachments").item(0);
        // Stream and validate are stored only when true, so an absent element means unchecked.
        if (streamNode != null && Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(streamNode))) {
          _streamCheckBox.setSelected(true);
        }
        else {
          _streamCheckBox.setSelected(false);
        }
        
        // Get Validate
        Node validateNode =  port.getElementsByTagNameNS(getXmlNamespace(), 
                                                         "validate-request").item(0);
        if (validateNode != null && Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(validateNode))) {
          _validateCheckBox.setSelected(true);
        }
        else {
          _validateCheckBox.setSelected(false);
        }
        
        // Flush
        Node flushNode =  port.getElementsByTagNameNS(getXmlNamespace(), 
                                                      "http-flush-response").item(0);
        // Flush is stored inverted: the element is written only to turn flushing off. An absent
        // element, or any text other than "false", shows the box checked. So absent gives checked,
        // "false" gives unchecked and "true" gives checked.
        if (flushNode != null && Boolean.FALSE.toString().equals(FlatEditorModelUtils.getNodeText(flushNode))) {
          _flushCheckBox.setSelected(false);
        }
        else {
          _flushCheckBox.setSelected(true);
        }
        
        // Get connectionProtocol
        Node connNode =  port.getElementsByTagNameNS(getXmlNamespace(), 
                                                       "callback-protocol").item(0);
        if (connNode != null) {
          String _connText = FlatEditorModelUtils.getNodeText(connNode);
          // setSelectedItem on a non-editable JComboBox leaves the current selection unchanged
          // when the text is not one of its items.
          _callbackComboBox.setSelectedItem(_connText);
        } else {
          _callbackComboBox.setSelectedIndex(0);
        }
      }
      else {
        _fieldsEnabled(false);
      }
    }
    
    /**
     * This method identifies if the node is owned by this panel or not. 
     * @param node - The node being tested.
     * @return true if the node belongs to this panel, or false otherwise.
     */
    @Override
    protected boolean isNodeRecognized(Node node) {
      return FlatEditorModelUtils.isNodeUnderAncestor(node,
          _WEBSERVICES_PORT_KEY.getLocalName());
    }
    
    /**
     * This method is used to determine if the panel should surface or not.
     * @param selNodes - array of all selected nodes.
     * @param firstNode - First node being selected.
     * @return true if the panel should surface, or false otherwise.
     */
    @Override
    public boolean updateUISelection(Node[] selNodes,
                                     Node firstNode) {
      return true;
    }
    
    /**
     * Disabling clears the four text fields but leaves the check boxes and the combo showing their
     * last values.
     */
    private void _fieldsEnabled(boolean enabled) {
      
      if (!enabled) {
        _contextPathField.setText("");        
        _serviceUriField.setText("");          
        // Number fields are cleared with null, as updateUIComponents does for absent elements.
        _timeoutField.setText(null);         
        _bufferSizeField.setText(null);         
      }
      
      _contextPathField.setEnabled(enabled);
      _serviceUriField.setEnabled(enabled);
      _timeoutField.setEnabled(enabled);
      _bufferSizeField.setEnabled(enabled);
      _wsdlCheckBox.setEnabled(enabled);
      _streamCheckBox.setEnabled(enabled);
      _validateCheckBox.setEnabled(enabled);
      _flushCheckBox.setEnabled(enabled);
      _callbackComboBox.setEnabled(enabled);
      _secondsLabel.setEnabled(enabled);
      _bytesLabel.setEnabled(enabled);
    }

    /**
     * This method is used to handle property changes.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
      // Maps the changed field to the element it edits. key is a child of the port; subKey, when
      // set, is a child of key, as context path and service URI are under
      // service-endpoint-address. Any other source leaves key null, and the task then changes
      // nothing.
      Object source = evt.getSource();
      XmlKey key,subKey;
      String value;
      
      if (source == _contextPathField) {
        key = _PORT_GENERAL_ENDPOINT;
        subKey = _PORT_GENERAL_CONTEXT;
        value = _contextPathField.getText();
      } else if (source == _serviceUriField) {
        key = _PORT_GENERAL_ENDPOINT;
        subKey = _PORT_GENERAL_SERVICE;
        value = _serviceUriField.getText();
      } else if (source == _timeoutField) {
        key = _PORT_GENERAL_TIMEOUT;
        subKey = null;
        value = _timeoutField.getText();
      } else if (source == _bufferSizeField) {
        key = _PORT_GENERAL_BUFFER;
        subKey = null;
        value = _bufferSizeField.getText();
      } else {
        key = null;
        subKey = null;
        value = "";
      }

      // key, subKey and value are assigned exactly once on every branch, which keeps them
      // effectively final so the anonymous task can read them.
      FlatEditorTransactionTask task = 
        new FlatEditorTransactionTask(WeblogicWebservicesBundle.get("WEBSERVICES_PORT"), 
                                      isPanelInitializing()) {
        @Override
        protected void performTransactionTask(AbstractModel model) {
          if (key != null) {
            Element port = _getSelectedPort();
            if (port == null) {
              return;
            }
            
            // service-endpoint-address is found or created at its port position. The context path
            // or URI is then written inside it by the endpoint key order, and an emptied
            // service-endpoint-address is removed.
            if (subKey != null) {
              Node sub = FlatEditorModelUtils.findOrCreateChildElementAt(model, port, key,
                                                                         WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()));
              FlatEditorModelUtils.addElementWithTextAt(model, sub, subKey,
                                                        WeblogicWebservicesXmlKeys.getWebservicesPortEndpointKeyOrder(getXmlNamespace()),
                                                        false, value);
              if (sub != null && sub.getFirstChild() == null) {
                port.removeChild(sub);
              }
              
            } else {
               FlatEditorModelUtils.addElementWithTextAt(model, port, key,
                                                         WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()),
                                                         false, value);
            }

          }
        }
      };
      
      task.run(getFlatEditorGui().getView());
    }

    /**
     * This method is used to handle all combo boxes, check boxes, etc.
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
      FlatEditorTransactionTask task = 
        new FlatEditorTransactionTask(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_GENERAL_HEADER"), 
                                      isPanelInitializing()) {
        @Override
        protected void performTransactionTask(AbstractModel model) {
          Element port = _getSelectedPort();
          
          if (port != null) {
            // For a check box, ItemEvent.getItem() is the button itself, which is why it is
            // compared with the fields.
            if (e.getItem().equals(_wsdlCheckBox)) {
              if (e.getStateChange() == ItemEvent.SELECTED) {
                // Checking finds or creates "wsdl" at its port position and writes exposed "true"
                // inside it.
                Node exposed = FlatEditorModelUtils.findOrCreateChildElementAt(model, port, 
                                                                               _PORT_GENERAL_WSDL,
                                                                               WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()));
                FlatEditorModelUtils.addElementWithTextAt(model, exposed, 
                                                          _PORT_GENERAL_EXPOSED,
                                                          WeblogicWebservicesXmlKeys.getNoKeyOrder(_PORT_GENERAL_EXPOSED), false, Boolean.TRUE.toString());                
              } else if (e.getStateChange() == ItemEvent.DESELECTED) {
                // Unchecking removes "exposed" and then the whole "wsdl" element, whatever else it
                // contains.
                Node wsdl = FlatEditorModelUtils.findFirstChild(port, _PORT_GENERAL_WSDL);
                if (wsdl != null) {
                  Node exposed = FlatEditorModelUtils.findChildElement(wsdl, 
                                                                       _PORT_GENERAL_EXPOSED);
                  if (exposed != null) {
                    exposed.getParentNode().removeChild(exposed);
                  }
                  wsdl.getParentNode().removeChild(wsdl);
                }
              }
            } else if (e.getItem().equals(_streamCheckBox)) {
              if (e.getStateChange() == ItemEvent.SELECTED) {
                // Checking writes "true" and unchecking deletes the element, so "false" is never
                // written for stream or validate.
                FlatEditorModelUtils.addElementWithTextAt(model, port,
                                                          _PORT_GENERAL_STREAM,
                                                          WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()),
                                                          false, Boolean.TRUE.toString());
              } else if (e.getStateChange() == ItemEvent.DESELECTED) {
                Node streamNode = FlatEditorModelUtils.findFirstChild(port, _PORT_GENERAL_STREAM);
                if (streamNode != null) {
                  streamNode.getParentNode().removeChild(streamNode);
                }
              }
            } else if (e.getItem().equals(_validateCheckBox)) {
              if (e.getStateChange() == ItemEvent.SELECTED) {
                FlatEditorModelUtils.addElementWithTextAt(model, port,
                                                          _PORT_GENERAL_VALIDATE,
                                                          WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()),
                                                          false, Boolean.TRUE.toString());
              } else if (e.getStateChange() == ItemEvent.DESELECTED) {
                Node validateNode = FlatEditorModelUtils.findFirstChild(port, _PORT_GENERAL_VALIDATE);
                if (validateNode != null) {
                  validateNode.getParentNode().removeChild(validateNode);
                }
              }
            } else if (e.getItem().equals(_flushCheckBox)) {
              // Flush mirrors updateUIComponents in reverse: checking removes
              // "http-flush-response" and unchecking writes "false". Stream and validate work the
              // other way round.
              if (e.getStateChange() == ItemEvent.SELECTED) {
                Node flushNode = FlatEditorModelUtils.findFirstChild(port, _PORT_GENERAL_FLUSH);
                if (flushNode != null) {
                  flushNode.getParentNode().removeChild(flushNode);                  
                }
              } else if (e.getStateChange() == ItemEvent.DESELECTED) {
                FlatEditorModelUtils.addElementWithTextAt(model, port, 
                                                          _PORT_GENERAL_FLUSH, 
                                                          WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()),
                                                          false, Boolean.FALSE.toString());            
              }
            }
          }
        }
      };
      
      task.run(getFlatEditorGui().getView());

    }

    /**
     * This method is used to handle all combo boxes, check boxes, etc.
     * Used by The Callback.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
      // The cast assumes the only action source is the callback combo, whose items are all
      // strings.
      final String selectedItem = (String)((JComboBox)e.getSource()).getSelectedItem();
      FlatEditorTransactionTask task = 
        new FlatEditorTransactionTask(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_GENERAL_PROTOCOL"), 
                                      isPanelInitializing()) {
        @Override
        protected void performTransactionTask(AbstractModel model) {
          Element port = _getSelectedPort();
          
          if (port != null) {
            // A null or blank item removes "callback-protocol". Any other item is written as the
            // element text.
            if (selectedItem != null && !"".equals(selectedItem)) {
              FlatEditorModelUtils.addElementWithTextAt(model, port, 
                                                        _PORT_GENERAL_PROTOCOL,
                                                        WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()),
                                                        false, selectedItem);            
            } else {
              Node connNode = FlatEditorModelUtils.findFirstChild(port, _PORT_GENERAL_PROTOCOL);
              if (connNode != null) {
                connNode.getParentNode().removeChild(connNode);
              }
            }
          }
          
        }
      };
      
      task.run(getFlatEditorGui().getView());
    }
    
    /**
     * This method selects the specific node in the model tree when the field gains focus.
     */
    @Override
    public void focusGained(FocusEvent e) {
      // Each control maps to the port child it edits. Context path and service URI map to their
      // own keys rather than the enclosing endpoint element. The callback combo maps to no key.
      Object source = e.getSource();
      XmlKey key = null;
      
      if (source == _contextPathField) {
        key = _PORT_GENERAL_CONTEXT;
      } else if (source == _serviceUriField) {
        key = _PORT_GENERAL_SERVICE;
      } else if (source == _timeoutField) {
        key = _PORT_GENERAL_TIMEOUT;
      } else if (source == _bufferSizeField) {
        key = _PORT_GENERAL_BUFFER;
      } else if (source == _wsdlCheckBox) {
        key = _PORT_GENERAL_WSDL;
      } else if (source == _streamCheckBox) {
        key = _PORT_GENERAL_STREAM;
      } else if (source == _validateCheckBox) {
        key = _PORT_GENERAL_VALIDATE;
      } else if (source == _flushCheckBox) {
        key = _PORT_GENERAL_FLUSH;
      } else {
        key = null;
      }
    
      FlatEditorSelectionTask.selectNode(this, _WEBSERVICES_PORT_KEY, key);
    }

    @Override
    public void focusLost(FocusEvent e) {
      // Empty, do nothing for now
    }
  }

  /**
   * This class defines all of the GUI components displayed in the "Login"
   * tab panel.
   */
  public class PortLoginPanel extends AbstractFlatEditorPanel 
    implements ItemListener, PropertyChangeListener, FocusListener {

    /**
     * Both realm fields edit the single "realm-name" element. The login and error fields edit the
     * pages inside "form-login-config".
     */
    private JTextField _basicRealmField;
    private JTextField _digestRealmField;
    private JTextField _loginField;
    private JTextField _errorField;
    private ButtonGroup _loginGroup;
    private JRadioButton _noneButton;
    private JRadioButton _basicButton;
    private JRadioButton _digestButton;
    private JRadioButton _formButton;
    private JRadioButton _clientButton;

    /**
     * Standard constructor. This constructor must pass the gui and 
     * tabbedPanePanel to super()
     */
    PortLoginPanel(AbstractFlatEditorGui gui,AbstractTabbedPanePanel tabbedPanePanel) {
      super(gui,tabbedPanePanel);
      
      // Make sure panel is opaque
      setBackground(AbstractFlatEditorPanel.DEFAULT_BG_COLOR);
      setOpaque(true);
    }

    /**
     * This method creates and adds all the configured Swing components to the
     * panel and adds property change listeners and focus listeners to those
     * components.
     */
    @Override
    protected void init() {
      setLayout(new GridBagLayout());
      int yIndex = 0;

      Insets buttonInsets = new Insets(10, 15, 0, 0);
      // Text rows use a left inset of 31, against 15 for the buttons, to indent them under their
      // radio button.
      Insets textInsets = new Insets(3, 31, 0, 0);
      
      // Create buttons
      // --------------
      // None
      _noneButton = new JRadioButton(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LOGIN_NONE"));
      add(_noneButton, gbc(0,yIndex,2,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,buttonInsets,0,0));
      
      // Basic
      _basicButton = new JRadioButton(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LOGIN_BASIC"));
      yIndex++;
      add(_basicButton,gbc(0,yIndex,2,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,buttonInsets,0,0));
      JLabel basicRealmLabel = new JLabel();
      basicRealmLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LOGIN_BASIC_REALM"));
      yIndex++;
      add(basicRealmLabel, gbc(0, yIndex, 0.0, 0.0, textInsets));
      _basicRealmField = new ModelessEditorTextField(20);
      basicRealmLabel.setLabelFor(_basicRealmField);
      add(_basicRealmField, gbc(1, yIndex, 1, 1, 0.0, 0.75, GridBagConstraints.WEST, GridBagConstraints.NONE, textInsets, 0, 0));
      add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.25, 0.0, textInsets));
      
      // Digest
      _digestButton = new JRadioButton(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LOGIN_DIGEST"));
      yIndex++;
      add(_digestButton,gbc(0,yIndex,2,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,buttonInsets,0,0));
      JLabel digestRealmLabel = new JLabel();
      digestRealmLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LOGIN_DIGEST_REALM"));
      yIndex++;
      add(digestRealmLabel, gbc(0, yIndex, 0.0, 0.0, textInsets));
      _digestRealmField = new ModelessEditorTextField(20);
      digestRealmLabel.setLabelFor(_digestRealmField);
      add(_digestRealmField, gbc(1, yIndex, 1, 1, 0.0, 0.75, GridBagConstraints.WEST, GridBagConstraints.NONE, textInsets, 0, 0));
      
      // Form
      _formButton = new JRadioButton(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LOGIN_FORM_FORM"));
      yIndex++;
      add(_formButton,gbc(0,yIndex,2,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,buttonInsets,0,0));
      JLabel loginLabel = new JLabel();
      loginLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LOGIN_FORM_FORM_LOGIN"));
      yIndex++;
      add(loginLabel, gbc(0, yIndex, 0.0, 0.0, textInsets));
      _loginField = new ModelessEditorTextField(20);
      loginLabel.setLabelFor(_loginField);
      add(_loginField, gbc(1, yIndex, 1, 1, 0.0, 0.75, GridBagConstraints.WEST, GridBagConstraints.NONE, textInsets, 0, 0));
      JLabel errorLabel = new JLabel();
      errorLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LOGIN_FORM_FORM_ERROR"));
      yIndex++;
      add(errorLabel, gbc(0, yIndex, 0.0, 0.0, textInsets));
      _errorField = new ModelessEditorTextField(20);
      errorLabel.setLabelFor(_errorField);
      add(_errorField, gbc(1, yIndex, 1, 1, 0.0, 0.75, GridBagConstraints.WEST, GridBagConstraints.NONE, textInsets, 0, 0));
 
      // Client cert
      _clientButton = new JRadioButton(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LOGIN_FORM_CLIENT"));
      yIndex++;
      add(_clientButton,gbc(0,yIndex,2,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.BOTH,buttonInsets,0,0));
      
      // Grouped so that at most one login method is selected at a time.
      _loginGroup = new ButtonGroup();
      _loginGroup.add(_noneButton);
      _loginGroup.add(_basicButton);
      _loginGroup.add(_digestButton);
      _loginGroup.add(_formButton);
      _loginGroup.add(_clientButton);
      
      // Add listeners
      _basicRealmField.addPropertyChangeListener("text", this);
      _basicRealmField.addFocusListener(this);
      _digestRealmField.addPropertyChangeListener("text", this);
      _digestRealmField.addFocusListener(this);
      _loginField.addPropertyChangeListener("text", this);
      _loginField.addFocusListener(this);
      _errorField.addPropertyChangeListener("text", this);
      _errorField.addFocusListener(this);
      _noneButton.addItemListener(this);
      _noneButton.addFocusListener(this);
      _basicButton.addItemListener(this);
      _basicButton.addFocusListener(this);
      _digestButton.addItemListener(this);
      _digestButton.addFocusListener(this);
      _formButton.addItemListener(this);
      _formButton.addFocusListener(this);
      _clientButton.addItemListener(this);
      _clientButton.addFocusListener(this);
    }

    /**
     * This method is called when we need to refresh the UI.
     */
    @Override
    public void updateUIComponents() {
      Element port = _getSelectedPort();
      
      if (port != null && _currentPortRow != -1) {
        _fieldsEnabled(true);
        
        Node authNode =  port.getElementsByTagNameNS("http://java.sun.com/xml/ns/j2ee", 
                                                     "auth-method").item(0);
        String auth = FlatEditorModelUtils.getNodeText(authNode);
        
        Node realmNode =  port.getElementsByTagNameNS("http://java.sun.com/xml/ns/j2ee", 
                                                      "realm-name").item(0);
        Node loginRealmNode =  port.getElementsByTagNameNS("http://java.sun.com/xml/ns/j2ee", 
                                                           "form-login-page").item(0);
        Node errorRealmNode =  port.getElementsByTagNameNS("http://java.sun.com/xml/ns/j2ee", 
                                                           "form-error-page").item(0);
        
        // All four fields are disabled and cleared first. Only the fields of the stored method are
        // then filled and enabled, so switching ports never leaves another method's values
        // showing.
        _basicRealmField.setEnabled(false);
        _digestRealmField.setEnabled(false);
        _loginField.setEnabled(false);
        _errorField.setEnabled(false);
        _basicRealmField.setText("");
        _digestRealmField.setText("");
        _loginField.setText("");
        _errorField.setText("");
        
        // auth-method is matched case-sensitively. A missing element or any other text selects
        // None. setSelected fires itemStateChanged when the selection changes; its task carries
        // isPanelInitializing(), so nothing is written back.
        if ("BASIC".equals(auth)) {
          // BASIC and DIGEST read the same realm-name. It is shown only in the field of the method
          // currently stored.
          _basicRealmField.setText(FlatEditorModelUtils.getNodeText(realmNode));
          _basicRealmField.setEnabled(true);
          _basicButton.setSelected(true);
        } else if ("DIGEST".equals(auth)) {
          _digestRealmField.setText(FlatEditorModelUtils.getNodeText(realmNode));
          _digestRealmField.setEnabled(true);
          _digestButton.setSelected(true);
        } else if ("FORM".equals(auth)) {
          _loginField.setText(FlatEditorModelUtils.getNodeText(loginRealmNode));
          _errorField.setText(FlatEditorModelUtils.getNodeText(errorRealmNode));
          _loginField.setEnabled(true);
          _errorField.setEnabled(true);
          _formButton.setSelected(true);
        } else if ("CLIENT-CERT".equals(auth)) {
          // Client cert has no fields to fill.
          _clientButton.setSelected(true);
        } else { // NONE
          _noneButton.setSelected(true);
        }
        
      }
      else {
        _fieldsEnabled(false);
      }
    }
    
    /**
     * This method identifies if the node is owned by this panel or not. 
     * @param node - The node being tested.
     * @return true if the node belongs to this panel, or false otherwise.
     */
    @Override
    protected boolean isNodeRecognized(Node node) {
      return FlatEditorModelUtils.isNodeUnderAncestor(node,
          _WEBSERVICES_PORT_KEY.getLocalName());
    }
    
    /**
     * This method is used to determine if the panel should surface or not.
     * @param selNodes - array of all selected nodes.
     * @param firstNode - First node being selected.
     * @return true if the panel should surface, or false otherwise.
     */
    @Override
    public boolean updateUISelection(Node[] selNodes,
                                     Node firstNode) {
      return true;
    }
    
    private void _fieldsEnabled(boolean enabled) {
      
      if (!enabled) {
        _basicRealmField.setText("");        
        _digestRealmField.setText("");          
        _loginField.setText("");         
        _errorField.setText("");         
      }
      
      _basicRealmField.setEnabled(enabled);
      _digestRealmField.setEnabled(enabled);
      _loginField.setEnabled(enabled);
      _errorField.setEnabled(enabled);
      _noneButton.setEnabled(enabled);
      _basicButton.setEnabled(enabled);
      _digestButton.setEnabled(enabled);
      _formButton.setEnabled(enabled);
      _clientButton.setEnabled(enabled);
    }

    /**
     * This method is used to handle property changes.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
      // Realm values go straight under login-config. Form page values go under form-login-config,
      // created on demand. Both realm fields write the same realm-name, so the last one edited
      // wins.
      Object source = evt.getSource();
      XmlKey key,subKey;
      String value;
      
      if (source == _basicRealmField) {
        key = _PORT_LOGIN_REALM;
        subKey = null;
        value = _basicRealmField.getText();
      } else if (source == _digestRealmField) {
        key = _PORT_LOGIN_REALM;
        subKey = null;
        value = _digestRealmField.getText();
      } else if (source == _loginField) {
        key = _PORT_LOGIN_FORM;
        subKey = _PORT_LOGIN_FORM_LOGIN;
        value = _loginField.getText();
      } else if (source == _errorField) {
        key = _PORT_LOGIN_FORM;
        subKey = _PORT_LOGIN_FORM_ERROR;
        value = _errorField.getText();
      } else {
        key = null;
        subKey = null;
        value = "";
      }

      FlatEditorTransactionTask task = 
        new FlatEditorTransactionTask(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LOGIN_HEADER"), 
                                      isPanelInitializing()) {
        @Override
        protected void performTransactionTask(AbstractModel model) {
          if (key != null) {
            Element port = _getSelectedPort();
            if (port != null) {
              // login-config is created on the first text edit, ordered by the port key order in
              // the j2ee namespace.
              Element login = FlatEditorModelUtils.findOrCreateChildElementAt(model, port, 
                                                                              _PORT_LOGIN_CONFIG,
                                                                              WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder("http://java.sun.com/xml/ns/j2ee"));
              
              if (subKey != null) {
                Node sub = FlatEditorModelUtils.findOrCreateChildElementAt(model, login, key,
                                                                           WeblogicWebservicesXmlKeys.getWebservicesPortLoginKeyOrder("http://java.sun.com/xml/ns/j2ee"));
                FlatEditorModelUtils.addElementWithTextAt(model, sub, subKey,
                                                          WeblogicWebservicesXmlKeys.getWebservicesPortLoginFormKeyOrder("http://java.sun.com/xml/ns/j2ee"),
                                                          false, value);
                
              } else {
                 FlatEditorModelUtils.addElementWithTextAt(model, login, key,
                                                           WeblogicWebservicesXmlKeys.getWebservicesPortLoginKeyOrder("http://java.sun.com/xml/ns/j2ee"),
                                                           false, value);
              }
            }

          }
        }
      };
      
      task.run(getFlatEditorGui().getView());
    }

    /**
     * This method is used to handle all combo boxes, check boxes, etc.
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
      // Only the newly selected button writes. An edit for the deselected one would re-read the
      // tabs while the button group is still changing, and they would select the old button again.
      if (e.getStateChange() != ItemEvent.SELECTED) {
        return;
      }
      FlatEditorTransactionTask task = 
        new FlatEditorTransactionTask(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LOGIN_HEADER"), 
                                      isPanelInitializing()) {
        @Override
        protected void performTransactionTask(AbstractModel model) {
          Element port = _getSelectedPort();
          
          if (port != null) {
            // login-config is found or created before the button is examined. For None it is
            // created when missing and then removed at once, so either way no login-config
            // remains.
            Element login = FlatEditorModelUtils.findOrCreateChildElementAt(model, port, 
                                                                            _PORT_LOGIN_CONFIG,
                                                                            WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder("http://java.sun.com/xml/ns/j2ee"));
            if (login!= null) {
              if (e.getItem().equals(_noneButton)) {
                // DESELECTED events are ignored for every login button. The ButtonGroup deselects
                // the old button when a new one is chosen, and only the new button's SELECTED
                // event writes the model.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                  // None removes the whole login-config, including auth-method, realm-name and any
                  // form pages.
                  login.getParentNode().removeChild(login);
                }
              } else if (e.getItem().equals(_basicButton)) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                  // Basic and digest keep realm-name, which both share, and drop
                  // form-login-config. Switching from basic to digest therefore keeps the realm
                  // already entered.
                  FlatEditorModelUtils.addElementWithTextAt(model, login, 
                                                            _PORT_LOGIN_AUTH,
                                                            WeblogicWebservicesXmlKeys.getWebservicesPortLoginKeyOrder("http://java.sun.com/xml/ns/j2ee"),
                                                            false, "BASIC");
                  Element form = FlatEditorModelUtils.findFirstChild(login, _PORT_LOGIN_FORM);
                  if (form != null) {
                    form.getParentNode().removeChild(form);
                  }
                }
              } else if (e.getItem().equals(_digestButton)) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                  FlatEditorModelUtils.addElementWithTextAt(model, login, 
                                                            _PORT_LOGIN_AUTH,
                                                            WeblogicWebservicesXmlKeys.getWebservicesPortLoginKeyOrder("http://java.sun.com/xml/ns/j2ee"),
                                                            false, "DIGEST");
                  Element form = FlatEditorModelUtils.findFirstChild(login, _PORT_LOGIN_FORM);
                  if (form != null) {
                    form.getParentNode().removeChild(form);
                  }
                }
              } else if (e.getItem().equals(_formButton)) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                  // Form keeps form-login-config and drops realm-name.
                  FlatEditorModelUtils.addElementWithTextAt(model, login, 
                                                            _PORT_LOGIN_AUTH,
                                                            WeblogicWebservicesXmlKeys.getWebservicesPortLoginKeyOrder("http://java.sun.com/xml/ns/j2ee"),
                                                            false, "FORM");
                  Element realm = FlatEditorModelUtils.findFirstChild(login, _PORT_LOGIN_REALM);
                  if (realm != null) {
                    realm.getParentNode().removeChild(realm);
                  }
                }
              } else if (e.getItem().equals(_clientButton)) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                  // Client cert removes only realm-name. An existing form-login-config is left in
                  // place.
                  FlatEditorModelUtils.addElementWithTextAt(model, login, 
                                                            _PORT_LOGIN_AUTH,
                                                            WeblogicWebservicesXmlKeys.getWebservicesPortLoginKeyOrder("http://java.sun.com/xml/ns/j2ee"),
                                                            false, "CLIENT-CERT");
                  Element realm = FlatEditorModelUtils.findFirstChild(login, _PORT_LOGIN_REALM);
                  if (realm != null) {
                    realm.getParentNode().removeChild(realm);
                  }
                }
              }
            }
          }
        }
      };
      
      task.run(getFlatEditorGui().getView());
    }
    
    /**
     * This method selects the specific node in the model tree when the field gains focus.
     */
    @Override
    public void focusGained(FocusEvent e) {
      Object source = e.getSource();
      XmlKey key = null;
      
      // Both realm fields select realm-name, and every radio button selects auth-method.
      if (source == _basicRealmField || source == _digestRealmField) {
        key = _PORT_LOGIN_REALM;
      } else if (source == _loginField) {
        key = _PORT_LOGIN_FORM_LOGIN;
      } else if (source == _errorField) {
        key = _PORT_LOGIN_FORM_ERROR;
      } else if (source == _noneButton || source == _basicButton ||
                 source == _digestButton || source == _formButton || source == _clientButton) {
        key = _PORT_LOGIN_AUTH;
      } else {
        key = null;
      }
    
      FlatEditorSelectionTask.selectNode(this, _WEBSERVICES_PORT_KEY, key);
    }

    @Override
    public void focusLost(FocusEvent e) {
      // Empty, do nothing for now
    }
  }

  /*
   * This is a subpanel for the "Listener" tab
   */
  public class PortListenerPanel extends AbstractFlatEditorTablePanel {
    private ComponentWithTitlebar<JPanel> _listenerPanel;

    /**
     * Standard constructor. 
     */
    PortListenerPanel(AbstractFlatEditorGui gui,AbstractTabbedPanePanel tabbedPanePanel) {
      super(gui,tabbedPanePanel);
      
      // Make sure panel is opaque
      setBackground(AbstractFlatEditorPanel.DEFAULT_BG_COLOR);
      setOpaque(true);
    }

    /**
     * This method is used to create the flat editor table for this panel.
     */
    @Override
    protected AbstractFlatEditorTable createFlatEditorTable() {
      return new PortListenerTable(this);
    }

    /**
     * This method creates and adds all of the Swing components to the panel.
     */
    @Override
    protected void init() {
      // A single table of the selected port's deployment listeners.
      setLayout(new VerticalFlowLayout());
      
      JPanel containerPanel = new JPanel();
      containerPanel.setLayout(new GridBagLayout());
      add(containerPanel);

      // Add table
      _listenerPanel = new ComponentWithTitlebar<>();
      FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
      ResizeComponent prinrc = new ResizeComponent(pane);
      _listenerPanel.add(prinrc, BorderLayout.CENTER);
      
      ControlBar toolbar = new ControlBar();
      toolbar.setBorder(BorderFactory.createEmptyBorder());
      toolbar.setOpaque(false);
      toolbar.setRollover(true);
      toolbar.setAlignment(FlowLayout.TRAILING);
      toolbar.add(getFlatEditorTable().getAddAction());
      toolbar.add(getFlatEditorTable().getDeleteAction());
      _listenerPanel.setLabel(new JLabel(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LISTENER_TITLE")));
      _listenerPanel.setControlBar(toolbar);
      containerPanel.add(_listenerPanel, gbc(0, 1, 1.0, 0.0, new Insets(6, 15, 0, 0)));
    }

    /**
     * This method identifies if the node is owned by this panel or not. 
     * @param node - The node being tested.
     * @return true if the node belongs to this panel, or false otherwise.
     */
    @Override
    protected boolean isNodeRecognized(Node node) {
      return FlatEditorModelUtils.isNodeUnderAncestor(node,
          _WEBSERVICES_PORT_KEY.getLocalName());
    }

    /**
     * This method is called when we need to refresh the UI.
     */
    @Override
    public void updateUIComponents() {
      // Only enables or disables the table; its rows come from getTableData.
      Element port = _getSelectedPort();
      
      if (port != null && _currentPortRow != -1) {
        _fieldsEnabled(true);
      }
      else {
        _fieldsEnabled(false);
      }
    }
    
    private void _fieldsEnabled(boolean enabled) {
      _listenerPanel.setEnabled(enabled);
      _listenerPanel.getLabel().setEnabled(enabled);
      // Add is enabled only with a port selected, because addEmptyRowToModel needs one.
      getFlatEditorTable().getAddAction().setEnabled(enabled);
      getFlatEditorTable().updateTableUI();
    }
    
    /**
     * Drops "deployment-listener-list" once it is empty, so deleting every listener leaves no
     * empty list behind. Only a list with no child nodes at all is removed; a leftover text node
     * keeps it.
     */
    private void removeEmptyListNode() {
      Element port = _getSelectedPort();
      if (port != null) {
        Node listNode = FlatEditorModelUtils.findChildElement(port, _PORT_LISTENER_LIST);
        if (listNode != null) {
          if (listNode.getChildNodes().getLength() == 0) {
            listNode.getParentNode().removeChild(listNode);
          }
        }
      }
    }
    
    /**
     * One row per "deployment-listener" inside the selected port's listener list.
     */
    private class PortListenerTable extends AbstractFlatEditorTable {
      private final int COLUMN_LISTENER = 0;
      
      /**
       * Standard constructor that must call super(). This constructor must set up
       * the column headers and other table-specific information.
       * @param parentPanel - The Panel that owns this table.
       */
      protected PortListenerTable(AbstractFlatEditorPanel parentPanel) {
        super(parentPanel);
      }


      /**
       * This method specifies the text displayed in the title of the table which
       * is surfaced in the editor's navigator view. For example, if this string is
       * called "Foo", then each row of the table in the navigator window will
       * represent another tabbed pane labeled sequentially "Foo 1", "Foo 2", ...
       * This name should be a Bundle key.
       */
      protected String getRowName() {
        return WeblogicWebservicesBundle.get("WEBSERVICES_PORT_LISTENER_HEADER");
      }

      /**
       * This method is used to retrieve the column headers for the table. This 
       * method must never return null. If it does, the table will fail to render.
       */
      @Override
      protected String[] getColumnNames() {
        return new String[] { "" };
      }

      /**
       * This method is used to retrieve the data model for the table. This method 
       * should return a list of data models, where each data model corresponds to 
       * a row in the table. If a Cell's value is not applicable for the row, then 
       * it should be "". The simplest implementation of this method iterates over
       * all the elements corresponding to rows in the table and retrieves the 
       * appropriate text for the column. This method must never return null. If it 
       * does, the table will fail to render.
       */
      @Override
      protected List<Object[]> getTableData() {
        List<Object[]> tableData = new ArrayList<>();

        Element port = _getSelectedPort();
        if (port != null) {
          // No list means no rows.
          Element list = FlatEditorModelUtils.findChildElement(port, _PORT_LISTENER_LIST);
          
          if (list != null) {
            QualifiedName listenerQN = QualifiedName.getQualifiedName(_PORT_LISTENER_NAME.getNamespace(),
                                                                      _PORT_LISTENER_NAME.getLocalName());
            Iterator<Element> listenerIterator = FlatEditorModelUtils.findChildElements(list, listenerQN);

            while (listenerIterator.hasNext()) {
              Element listener = listenerIterator.next();
              
              String listenerClass = FlatEditorModelUtils.getNodeText(listener);
              tableData.add(new String[] { listenerClass });
            }
          }
        }
        
        return tableData;
      }

      /**
       * This method is called when the end-user clicks the "Add" button in the 
       * table. It adds an element to the model that corresponds to that clicked
       * row in the table.  Think of an element in the model as the source code 
       * corresponding to all of the data in that row. This method would create an 
       * element for each row, and therefore each AbstractFlatEditorPanel to which 
       * this table belongs will create an element for each time a row is added. 
       * It is therefore _CRITICAL_ to only create elements that are required in 
       * order for this method to store user data.
       */
      @Override
      protected void addEmptyRowToModel(AbstractModel model) {
        Element port = _getSelectedPort();
        if (port != null) {
          // The list is created on the first add, at its position in the port key order.
          Node listNode = FlatEditorModelUtils.findOrCreateChildElementAt(model, port, _PORT_LISTENER_LIST,
                                                                          WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()));
          if (listNode != null) {
            FlatEditorModelUtils.createChildElementAt(model, listNode, _PORT_LISTENER_NAME,
                                                      WeblogicWebservicesXmlKeys.getNoKeyOrder(_PORT_LISTENER_NAME));
          }
        }
      }

      /**
       * This method is called when a row is deleted from the table. It should 
       * remove the supplied element from the model.  Element should be read: 
       * the correct element that would need to be removed.
       */
      @Override
      protected void deleteRowFromModel(AbstractModel model,
                                        int row) {
        Element listenerName = getNodeAtRow(row);
        
        if (listenerName != null) {
          // The listener is removed before removeEmptyListNode runs, because the emptiness check
          // must see the list without it.
          listenerName.getParentNode().removeChild(listenerName);
          
          // If the "deployment-listener-list" is now empty, delete it
          removeEmptyListNode();
        }
      }

      /**
       * This method updates the model of the tree based on the data that the user
       * entered into the table cell. For example, if the user changed column 2 of
       * table row 0, then should modify the Element for table row 0 in the model
       * to reflect the new data. If the element or node do not yet exist, they
       * should be created.
       */
      @Override
      protected void updateModelFromTableCell(AbstractModel model,
                                              int row,
                                              int column,
                                              Object data) {
        Element listenerName = getNodeAtRow(row);
        
        if (listenerName != null) {
          if (column == COLUMN_LISTENER) {
            // Writes the text straight into the existing listener element, with required=true.
            FlatEditorModelUtils.setTextContext(listenerName,(String)data, isColumnDataRequired(column));
          }
        }
      }

      /**
       * This method must return the Element corresponding to the specified row. The
       * FlatEditorTable calls this method with, for example, row=5 the FlatEditor 
       * has determined that row 5 contains data that the end-user selected in the table. 
       */
      @Override
      protected Element getNodeAtRow(int row) {
        Element port = _getSelectedPort();
        if (port != null) {
          Node listNode = FlatEditorModelUtils.findChildElement(port, _PORT_LISTENER_LIST);
          if (listNode != null) {
            // Row n is the n-th deployment-listener in the list.
            return FlatEditorModelUtils.findChildAt(listNode, _PORT_LISTENER_NAME, row);
          }
        }
        return null;
      }
      
      /**
       * This method is used to determine if the specified column must contain data 
       * or not. If this method returns true for column 0 and the user leaves it 
       * blank, then nothing will be added to the model. If this method returns 
       * false for column 2 and the user leaves it blank, then an empty element will
       * be added to the model for that column.
       */
      @Override
      protected boolean isColumnDataRequired(int column) {
        // The single column is required, so a blank listener name adds nothing.
        return true;
      }
    }
  }
  
  /**
   * This class defines all of the GUI components displayed in the "Transport"
   * tab panel.
   */
  public class PortTransportPanel extends AbstractFlatEditorPanel
    implements ItemListener, FocusListener {
    /**
     * The three buttons store "NONE", "INTEGRAL" or "CONFIDENTIAL" in transport-guarantee.
     */
    private JRadioButton _noneButton;
    private JRadioButton _integralButton;
    private JRadioButton _confidentialButton;
    private JLabel _transLabel;
    private ButtonGroup _transGroup;

    /**
     * Standard constructor. This constructor must pass the gui and 
     * tabbedPanePanel to super()
     */
    PortTransportPanel(AbstractFlatEditorGui gui,AbstractTabbedPanePanel tabbedPanePanel) {
      super(gui,tabbedPanePanel);
      
      // Make sure panel is opaque
      setBackground(AbstractFlatEditorPanel.DEFAULT_BG_COLOR);
      setOpaque(true);
    }

    /**
     * This method creates and adds all the configured Swing components to the
     * panel and adds item listeners and focus listeners to those components.
     */
    @Override
    protected void init() {
      setLayout(new GridBagLayout());
      int yIndex = 0;

      Insets insets = new Insets(5, 5, 0, 0);

      _transLabel = new JLabel(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_TRANSPORT_LABEL"));
      add(_transLabel,gbc(0,yIndex,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5, 15, 0, 0),0,0));
      
      _noneButton = new JRadioButton(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_TRANSPORT_NONE"));
      add(_noneButton,gbc(1,yIndex,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,insets,0,0));
      
      _integralButton = new JRadioButton(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_TRANSPORT_INTEGRAL"));
      yIndex++;
      add(_integralButton,gbc(1,yIndex,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,insets,0,0));
      
      _confidentialButton = new JRadioButton(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_TRANSPORT_CONFIDENTIAL"));
      yIndex++;
      add(_confidentialButton,gbc(1,yIndex,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,insets,0,0));
      
      JLabel label = new JLabel();
      yIndex++;
      // An empty filler label spanning the last row with weights of 1.0, so the buttons stay at
      // the top-left.
      add(label,gbc(0,yIndex,3,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,insets,0,0));
      
      _transGroup = new ButtonGroup();
      _transGroup.add(_noneButton);
      _transGroup.add(_integralButton);
      _transGroup.add(_confidentialButton);
      
      _noneButton.addItemListener(this);
      _noneButton.addFocusListener(this);
      _integralButton.addItemListener(this);
      _integralButton.addFocusListener(this);
      _confidentialButton.addItemListener(this);
      _confidentialButton.addFocusListener(this);
    }

    /**
     * This method is called when we need to refresh the UI.
     */
    @Override
    public void updateUIComponents() {
      Element port = _getSelectedPort();
      
      if (port != null && _currentPortRow != -1) {
        _fieldsEnabled(true);
        Node transNode =  port.getElementsByTagNameNS(getXmlNamespace(), 
                                                      "transport-guarantee").item(0);
        String trans = FlatEditorModelUtils.getNodeText(transNode);
        // Cleared first so that a missing element or an unknown value shows no button selected.
        // Values are matched case-sensitively. setSelected fires itemStateChanged, whose task
        // carries isPanelInitializing(), so nothing is written back.
        _transGroup.clearSelection();
        if ("NONE".equals(trans)) {
          _noneButton.setSelected(true);
        } else if ("INTEGRAL".equals(trans)) {
          _integralButton.setSelected(true);
        } else if ("CONFIDENTIAL".equals(trans)) {
          _confidentialButton.setSelected(true);
        }
      }
      else {
        _fieldsEnabled(false);
      }
    }
    
    /**
     * There is no text to clear; the buttons keep their selection while disabled.
     */
    private void _fieldsEnabled(boolean enabled) {
      _noneButton.setEnabled(enabled);
      _integralButton.setEnabled(enabled);
      _confidentialButton.setEnabled(enabled);
      _transLabel.setEnabled(enabled);
    }
    
    /**
     * This method identifies if the node is owned by this panel or not. 
     * @param node - The node being tested.
     * @return true if the node belongs to this panel, or false otherwise.
     */
    @Override
    protected boolean isNodeRecognized(Node node) {
      return FlatEditorModelUtils.isNodeUnderAncestor(node,
          _WEBSERVICES_PORT_KEY.getLocalName());
    }
    
    /**
     * This method is used to determine if the panel should surface or not.
     * @param selNodes - array of all selected nodes.
     * @param firstNode - First node being selected.
     * @return true if the panel should surface, or false otherwise.
     */
    @Override
    public boolean updateUISelection(Node[] selNodes,
                                     Node firstNode) {
      return true;
    }

    /**
     * This method is used to handle all combo boxes, check boxes, etc.
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
      // Only the newly selected button writes. An edit for the deselected one would re-read the
      // tabs while the button group is still changing, and they would select the old button again.
      if (e.getStateChange() != ItemEvent.SELECTED) {
        return;
      }
      FlatEditorTransactionTask task = 
        new FlatEditorTransactionTask(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_TRANSPORT_HEADER"), 
                                      isPanelInitializing()) {
        @Override
        protected void performTransactionTask(AbstractModel model) {
          Element port = _getSelectedPort();
          
          if (port != null) {
            // Only SELECTED events write. Nothing on this panel removes transport-guarantee, so
            // once written it can be changed but not cleared here.
            if (e.getItem().equals(_noneButton)) {
              if (e.getStateChange() == ItemEvent.SELECTED) {
                FlatEditorModelUtils.addElementWithTextAt(model, port, 
                                                          _PORT_TRANSPORT,
                                                          WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()),
                                                          false, "NONE");
              }
            } else if (e.getItem().equals(_integralButton)) {
              if (e.getStateChange() == ItemEvent.SELECTED) {
                FlatEditorModelUtils.addElementWithTextAt(model, port, 
                                                          _PORT_TRANSPORT,
                                                          WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()),
                                                          false, "INTEGRAL");
              }
            } else if (e.getItem().equals(_confidentialButton)) {
              if (e.getStateChange() == ItemEvent.SELECTED) {
                FlatEditorModelUtils.addElementWithTextAt(model, port, 
                                                          _PORT_TRANSPORT,
                                                          WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()),
                                                          false, "CONFIDENTIAL");            
              }
            }
          }
        }
      };
      
      task.run(getFlatEditorGui().getView());
    }
    
    /**
     * This method selects the specific node in the model tree when the field gains focus.
     */
    @Override
    public void focusGained(FocusEvent e) {
      Object source = e.getSource();
      XmlKey key = null;
      
      if (source == _noneButton || source == _integralButton ||
          source == _confidentialButton) {
        key = _PORT_TRANSPORT;
      } else {
        key = null;
      }
    
      FlatEditorSelectionTask.selectNode(this, _WEBSERVICES_PORT_KEY, key);
    }

    @Override
    public void focusLost(FocusEvent e) {
      // Empty, do nothing for now
    }
  }
  
  /**
   * This class defines all of the GUI components displayed in the "Reliability"
   * tab panel.
   */
  public class PortReliabilityPanel extends AbstractFlatEditorPanel
    implements ItemListener, PropertyChangeListener, FocusListener {

    /**
     * Every value lives in reliability-config under the port. The config is created with the first
     * value and removed once it is empty.
     */
    private JTextField _timeoutField;
    private JTextField _baseField;
    private JTextField _ackField;
    private JTextField _seqField;
    private JTextField _countField;
    private JTextField _delayField;
    private JCheckBox _backoffCheckBox;

    private JLabel _timeoutUnitsLabel;
    private JLabel _baseUnitsLabel;
    private JLabel _ackUnitsLabel;
    private JLabel _seqUnitsLabel;
    private JLabel _delayUnitsLabel;

    /**
     * Standard constructor. This constructor must pass the gui and 
     * tabbedPanePanel to super()
     */
    PortReliabilityPanel(AbstractFlatEditorGui gui,AbstractTabbedPanePanel tabbedPanePanel) {
      super(gui,tabbedPanePanel);
      
      // Make sure panel is opaque
      setBackground(AbstractFlatEditorPanel.DEFAULT_BG_COLOR);
      setOpaque(true);
    }

    /**
     * This method creates and adds all the configured Swing components to the
     * panel and adds property change listeners and focus listeners to those
     * components.
     */
    @Override
    protected void init() {
      setLayout(new GridBagLayout());
      int yIndex = 0;

      Insets insets = new Insets(10, 15, 0, 0);

      // "Inactivity Timeout"
      JLabel timeoutLabel = new JLabel();
      timeoutLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_TIMEOUT"));
      add(timeoutLabel, gbc(0, yIndex, 0.0, 0.0, insets));

      _timeoutField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _PORT_RELIABILITY_TIMEOUT, _WEBLOGIC_KEY, 10);
      timeoutLabel.setLabelFor(_timeoutField);
      add(_timeoutField, gbc(1, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));

      _timeoutUnitsLabel = new JLabel(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_TIMEOUT_UNITS"));
      add(_timeoutUnitsLabel, gbc(2, yIndex, 0.0, 0.0, insets));
      
      add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.25, 0.0, insets));
      
      // "Base Interval"
      JLabel baseLabel = new JLabel();
      baseLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_BASE"));
      yIndex++;
      add(baseLabel, gbc(0, yIndex, 0.0, 0.0, insets));

      _baseField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _PORT_RELIABILITY_BASE, _WEBLOGIC_KEY, 10);
      baseLabel.setLabelFor(_baseField);
      add(_baseField, gbc(1, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));

      _baseUnitsLabel = new JLabel(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_BASE_UNITS"));
      add(_baseUnitsLabel, gbc(2, yIndex, 0.0, 0.0, insets));
      
      // "Exponential Backoff"
      _backoffCheckBox = new JCheckBox();
      _backoffCheckBox.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_BACKOFF"));
      yIndex++;
      add(_backoffCheckBox, gbc(0, yIndex, 3, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));
      
      // "Acknowledgement Interval"
      JLabel ackLabel = new JLabel();
      ackLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_ACK"));
      yIndex++;
      add(ackLabel, gbc(0, yIndex, 0.0, 0.0, insets));

      _ackField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _PORT_RELIABILITY_ACK, _WEBLOGIC_KEY, 10);
      ackLabel.setLabelFor(_ackField);
      add(_ackField, gbc(1, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));

      _ackUnitsLabel = new JLabel(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_ACK_UNITS"));
      add(_ackUnitsLabel, gbc(2, yIndex, 0.0, 0.0, insets));
      
      // "Seq. Expiration"
      JLabel seqLabel = new JLabel();
      seqLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_SEQ"));
      yIndex++;
      add(seqLabel, gbc(0, yIndex, 0.0, 0.0, insets));

      _seqField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _PORT_RELIABILITY_SEQ, _WEBLOGIC_KEY, 10);
      seqLabel.setLabelFor(_seqField);
      add(_seqField, gbc(1, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));

      _seqUnitsLabel = new JLabel(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_SEQ_UNITS"));
      add(_seqUnitsLabel, gbc(2, yIndex, 0.0, 0.0, insets));
      
      // "Buffer Retry Count"
      JLabel countLabel = new JLabel();
      countLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_COUNT"));
      yIndex++;
      add(countLabel, gbc(0, yIndex, 0.0, 0.0, insets));

      _countField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _PORT_RELIABILITY_COUNT, _WEBLOGIC_KEY, 10);
      countLabel.setLabelFor(_countField);
      add(_countField, gbc(1, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));
      
      // "Buffer Retry Delay"
      JLabel delayLabel = new JLabel();
      delayLabel.setText(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_DELAY"));
      yIndex++;
      add(delayLabel, gbc(0, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));

      _delayField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _PORT_RELIABILITY_DELAY, _WEBLOGIC_KEY, 10);
      delayLabel.setLabelFor(_delayField);
      add(_delayField, gbc(1, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));

      _delayUnitsLabel = new JLabel(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_DELAY_UNITS"));
      add(_delayUnitsLabel, gbc(2, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));

      // Dummy label
      JLabel label = new JLabel();
      yIndex++;
      add(label,gbc(0,yIndex,3,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,insets,0,0));

      // Add Listeners
      _timeoutField.addPropertyChangeListener("text", this);
      _timeoutField.addFocusListener(this);
      _baseField.addPropertyChangeListener("text", this);
      _baseField.addFocusListener(this);
      _ackField.addPropertyChangeListener("text", this);
      _ackField.addFocusListener(this);
      _seqField.addPropertyChangeListener("text", this);
      _seqField.addFocusListener(this);
      _countField.addPropertyChangeListener("text", this);
      _countField.addFocusListener(this);
      _delayField.addPropertyChangeListener("text", this);
      _delayField.addFocusListener(this);
      _backoffCheckBox.addItemListener(this);
      _backoffCheckBox.addFocusListener(this);
    }

    /**
     * This method is called when we need to refresh the UI.
     */
    @Override
    public void updateUIComponents() {
      Element port = _getSelectedPort();
      
      if (port != null && _currentPortRow != -1) {
        _fieldsEnabled(true);
        
        // Get Reliability Config
        Element reliability = FlatEditorModelUtils.findFirstChild(port, 
                                                                  _PORT_RELIABILITY_CONFIG);
        // Without reliability-config, all fields clear and backoff is unchecked.
        if (reliability != null) {
          // Timeout
          Node timeoutNode = reliability.getElementsByTagNameNS(getXmlNamespace(), 
                                                                "inactivity-timeout").item(0);
          // Lookups search reliability-config and its descendants, taking the first match.
          String timeout = null;
          if (timeoutNode != null) {
            timeout = FlatEditorModelUtils.getNodeText(timeoutNode);
          } 
          _timeoutField.setText(timeout);
          
          // Base interval
          Node baseNode = reliability.getElementsByTagNameNS(getXmlNamespace(), 
                                                             "base-retransmission-interval").item(0);
          String base = null;
          if (baseNode != null) {
            base = FlatEditorModelUtils.getNodeText(baseNode);
          } 
          _baseField.setText(base);
          
          // Ack interval
          Node ackNode = reliability.getElementsByTagNameNS(getXmlNamespace(), 
                                                            "acknowledgement-interval").item(0);
          String ack = null;
          if (ackNode != null) {
            ack = FlatEditorModelUtils.getNodeText(ackNode);
          } 
          _ackField.setText(ack);
          
          // Seq expire
          Node seqNode = reliability.getElementsByTagNameNS(getXmlNamespace(), 
                                                            "sequence-expiration").item(0);
          String seq = null;
          if (seqNode != null) {
            seq = FlatEditorModelUtils.getNodeText(seqNode);
          } 
          _seqField.setText(seq);
          
          // Buffer retry count
          Node countNode = reliability.getElementsByTagNameNS(getXmlNamespace(), 
                                                              "buffer-retry-count").item(0);
          String count = null;
          if (countNode != null) {
            count = FlatEditorModelUtils.getNodeText(countNode);
          } 
          _countField.setText(count);
          
          // Buffer retry delay
          Node delayNode = reliability.getElementsByTagNameNS(getXmlNamespace(), 
                                                              "buffer-retry-delay").item(0);
          String delay = null;
          if (delayNode != null) {
            delay = FlatEditorModelUtils.getNodeText(delayNode);
          } 
          _delayField.setText(delay);
          
          // Backoff
          Node backoffNode = reliability.getElementsByTagNameNS(getXmlNamespace(), 
                                                                "retransmission-exponential-backoff").item(0);
          // Only the exact text "true" checks backoff.
          _backoffCheckBox.setSelected(false);
          if (backoffNode != null && Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(backoffNode))) {
            _backoffCheckBox.setSelected(true);
          } 
        }
        else {
          _timeoutField.setText(null);
          _baseField.setText(null);
          _ackField.setText(null);
          _seqField.setText(null);
          _countField.setText(null);
          _delayField.setText(null);
          _backoffCheckBox.setSelected(false);
        }
      }
      else {
        _fieldsEnabled(false);
      }
    }
    
    /**
     * Disabling clears the text fields; the backoff box keeps its state.
     */
    private void _fieldsEnabled(boolean enabled) {
      if (!enabled) {
        _timeoutField.setText(null);         
        _baseField.setText(null);         
        _ackField.setText(null);         
        _seqField.setText(null);         
        _countField.setText(null);         
        _delayField.setText(null); 
      }
      
      _timeoutField.setEnabled(enabled);
      _baseField.setEnabled(enabled);
      _ackField.setEnabled(enabled);
      _seqField.setEnabled(enabled);
      _countField.setEnabled(enabled);
      _delayField.setEnabled(enabled);
      _backoffCheckBox.setEnabled(enabled);
      _timeoutUnitsLabel.setEnabled(enabled);
      _baseUnitsLabel.setEnabled(enabled);
      _ackUnitsLabel.setEnabled(enabled);
      _seqUnitsLabel.setEnabled(enabled);
      _delayUnitsLabel.setEnabled(enabled);
    }
    
    /**
     * This method identifies if the node is owned by this panel or not. 
     * @param node - The node being tested.
     * @return true if the node belongs to this panel, or false otherwise.
     */
    @Override
    protected boolean isNodeRecognized(Node node) {
      return FlatEditorModelUtils.isNodeUnderAncestor(node,
          _WEBSERVICES_PORT_KEY.getLocalName());
    }
    
    /**
     * This method is used to determine if the panel should surface or not.
     * @param selNodes - array of all selected nodes.
     * @param firstNode - First node being selected.
     * @return true if the panel should surface, or false otherwise.
     */
    @Override
    public boolean updateUISelection(Node[] selNodes,
                                     Node firstNode) {
      return true;
    }

    /**
     * This method is used to handle property changes.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
      // Maps the changed field to its reliability key. Any other source leaves key null and the
      // task does nothing.
      Object source = evt.getSource();
      XmlKey key;
      String value;
      
      if (source == _timeoutField) {
        key = _PORT_RELIABILITY_TIMEOUT;
        value = _timeoutField.getText();
      } else if (source == _baseField) {
        key = _PORT_RELIABILITY_BASE;
        value = _baseField.getText();
      } else if (source == _ackField) {
        key = _PORT_RELIABILITY_ACK;
        value = _ackField.getText();
      } else if (source == _seqField) {
        key = _PORT_RELIABILITY_SEQ;
        value = _seqField.getText();
      } else if (source == _countField) {
        key = _PORT_RELIABILITY_COUNT;
        value = _countField.getText();
      } else if (source == _delayField) {
        key = _PORT_RELIABILITY_DELAY;
        value = _delayField.getText();
      } else {
        key = null;
        value = "";
      }

      FlatEditorTransactionTask task = 
        new FlatEditorTransactionTask(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_HEADER"), 
                                      isPanelInitializing()) {
        @Override
        protected void performTransactionTask(AbstractModel model) {
          if (key != null) {
            Element port = _getSelectedPort();
            if (port != null) {
              // Empty text removes that element. reliability-config is then removed if it has no
              // child nodes at all. For example, clearing the only value set (say the inactivity
              // timeout) deletes both the value and the config.
              if ("".equals(value)) {
                Node reliability = FlatEditorModelUtils.findChildElement(port, _PORT_RELIABILITY_CONFIG);
                if (reliability != null) {
                  Node data = FlatEditorModelUtils.findChildElement(reliability, key);
                  if (data != null) {
                    data.getParentNode().removeChild(data);
                  }
                  
                  // If "reliability-config" is now empty, delete it
                  if (reliability.getChildNodes().getLength() == 0) {
                    reliability.getParentNode().removeChild(reliability);
                  }
                }
              } else {
                // Find or create reliability node
                Node reliability = FlatEditorModelUtils.findOrCreateChildElementAt(model, port, 
                                                                                   _PORT_RELIABILITY_CONFIG,
                                                                                   WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()));
                if (reliability != null) {
                  // Non-empty text is written at its position in the reliability key order, inside
                  // a config that is created on the first value.
                  FlatEditorModelUtils.addElementWithTextAt(model, reliability, key,
                                                            WeblogicWebservicesXmlKeys.getWebservicesPortReliabilityKeyOrder(getXmlNamespace()),
                                                            false, value);
                }
              }

            }

          }
        }
      };
      
      task.run(getFlatEditorGui().getView());
    }

    /**
     * This method is used to handle all combo boxes, check boxes, etc.
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
      FlatEditorTransactionTask task = 
        new FlatEditorTransactionTask(WeblogicWebservicesBundle.get("WEBSERVICES_PORT_RELIABILITY_HEADER"), 
                                      isPanelInitializing()) {
        @Override
        protected void performTransactionTask(AbstractModel model) {
          Element port = _getSelectedPort();
          
          if (port != null) {
            if (e.getItem().equals(_backoffCheckBox)) {
              if (e.getStateChange() == ItemEvent.SELECTED) {
                // Find or create reliability node
                Node reliability = FlatEditorModelUtils.findOrCreateChildElementAt(model, port, 
                                                                                   _PORT_RELIABILITY_CONFIG,
                                                                                   WeblogicWebservicesXmlKeys.getWebservicesPortKeyOrder(getXmlNamespace()));
                // Checking creates reliability-config if needed and writes backoff "true" in it.
                FlatEditorModelUtils.addElementWithTextAt(model, reliability, 
                                                          _PORT_RELIABILITY_BACKOFF,
                                                          WeblogicWebservicesXmlKeys.getWebservicesPortReliabilityKeyOrder(getXmlNamespace()),
                                                          false, Boolean.TRUE.toString());
                
              } else if (e.getStateChange() == ItemEvent.DESELECTED) {
                 Node reliability = FlatEditorModelUtils.findFirstChild(port, _PORT_RELIABILITY_CONFIG);

                if (reliability != null) {
                  // Remove only the backoff setting, keep the other reliability values
                  Node backoff = FlatEditorModelUtils.findChildElement(reliability, _PORT_RELIABILITY_BACKOFF);
                  if (backoff != null) {
                    backoff.getParentNode().removeChild(backoff);
                  }
                  
                  // If "reliability-config" is now empty, delete it
                  if (reliability.getChildNodes().getLength() == 0) {
                    reliability.getParentNode().removeChild(reliability);
                  }
                }
                
              }
            } 
          }
        }
      };
      
      task.run(getFlatEditorGui().getView());
    }
    
    /**
     * This method selects the specific node in the model tree when the field gains focus.
     */
    @Override
    public void focusGained(FocusEvent e) {
      Object source = e.getSource();
      XmlKey key = null;
      
      // Each field selects its own key; the backoff box selects the backoff element.
      if (source == _timeoutField) {
        key = _PORT_RELIABILITY_TIMEOUT;
      } else if (source == _baseField) {
        key = _PORT_RELIABILITY_BASE;
      } else if (source == _ackField) {
        key = _PORT_RELIABILITY_ACK;
      } else if (source == _seqField) {
        key = _PORT_RELIABILITY_SEQ;
      } else if (source == _countField) {
        key = _PORT_RELIABILITY_COUNT;
      } else if (source == _delayField) {
        key = _PORT_RELIABILITY_DELAY;
      } else if (source == _backoffCheckBox) {
        key = _PORT_RELIABILITY_BACKOFF;
      } else {
        key = null;
      }
    
      FlatEditorSelectionTask.selectNode(this, _WEBSERVICES_PORT_KEY, key);
    }

    @Override
    public void focusLost(FocusEvent e) {
      // Empty, do nothing for now
    }
  }
}
