/*
 * Edits the message-destination-descriptor elements under the weblogic-web-app root as a
 * three-column table of destination name, lookup type and lookup value. Below the table sit two
 * text fields for the initial context factory and provider URL, shown only when the selected
 * descriptor has a JNDI name. The table reads its rows from the XML model in getTableData and
 * writes cell edits back through updateModelFromTableCell. Selecting a row stores its index in
 * _currentRow and refreshes the fields. Each change to a field runs a transaction that writes the
 * matching child of the descriptor at that same index, in the element order held in _keyOrder.
 */
package oracle.j2ee.weblogic.editors.war.references;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlModelUtils;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.DescriptorElementCellEditor;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Table row i stands for the i-th message-destination-descriptor child of the root element, so
 * getNodeAtRow, the subpanel refresh and the text field listener all depend on that positional
 * match between rows and descriptors.
 */
public final class MessageDestinationsPanel extends AbstractFlatEditorTablePanel {
  
  // keys for the elements
  private XmlKey   _WEBLOGIC_KEY;
  /**
   * Every key is built in init from the editor's namespace, so these fields stay null until init
   * has run.
   */
  private XmlKey   _MSG_DESC_KEY;
  private XmlKey   _MSG_NAME_KEY;
  private XmlKey   _JNDI_NAME_KEY;
  private XmlKey   _CTX_FACTORY_KEY;
  private XmlKey   _PROVIDER_URL_KEY;
  private XmlKey   _RES_LINK_KEY;

  // ordering of the sub-elements
  private XmlKey[] _keyOrder;
  
  /**
   * Holds _fieldsPanel only while the selected row's descriptor has a destination-jndi-name child;
   * otherwise it is emptied so the fields disappear.
   */
  private TransparentPanel      _containerPanel;
  private JPanel                _fieldsPanel;
  private JTextField            _ctxFactoryField;
  private JTextField            _providerUrlField;
  
  /**
   * Starts at 0 by Java default and is replaced by tableRowSelected; -1 is treated as no selection
   * and empties the subpanel, and the text field listener reads this index to choose which
   * descriptor to write.
   */
  private int                   _currentRow;
  
  // lookup type constants
  private static final String   _JNDI = 
    WeblogicWebAppBundle.get("REF_RES_JNDI");
  /**
   * These localized labels are the combo box items and also the values kept in column 1, so
   * updateModelFromTableCell and isCellEditable compare cell data against them with equals to
   * decide the lookup type.
   */
  private static final String   _RES_LINK = 
    WeblogicWebAppBundle.get("REF_RES_LINK");
  /**
   * Title for the dialog of the name column's cell editor, built from the same bundle text as the
   * name column header.
   */
  private static final String   _MSG_REF_DIALOG_TITLE =
    WeblogicXmlModelUtils.formatRes("DESC_ELEMENT_DIALOG_TITLE", 
        WeblogicWebAppBundle.get("REF_MSG_DEST_NAME"));
  
  public MessageDestinationsPanel(AbstractFlatEditorGui gui,
                                  AbstractTabbedPanePanel tabbedPanePanel) {
    super(gui, tabbedPanePanel);
  }
  
  /**
   * Initializes the XMLKeys that we use and builds the panel's components
   */
  protected void init() {
    // initialize the keys
    _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                 "weblogic-web-app");
    _MSG_DESC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                 "message-destination-descriptor");
    _MSG_NAME_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                 "message-destination-name");
    _JNDI_NAME_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                  "destination-jndi-name");
    _CTX_FACTORY_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                    "initial-context-factory");
    _PROVIDER_URL_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                     "provider-url");
    _RES_LINK_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                 "destination-resource-link");
    
    // put the keys in an array to maintain order
    _keyOrder = new XmlKey[] {
                     _MSG_NAME_KEY,
                     _JNDI_NAME_KEY,
                     _CTX_FACTORY_KEY,
                     _PROVIDER_URL_KEY,
                     _RES_LINK_KEY
                   };
    
    // set a border layout to hold the table
    setLayout(new BorderLayout());
    
    // wrap the table's scroll pane in a ResizeComponent
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    add(rc, BorderLayout.CENTER);
    
    // add our container panel to the south portion of the border layout
    _containerPanel = new TransparentPanel();
    // The container starts empty; _updateSubPanelForCurrentRow adds or removes _fieldsPanel as the
    // selection changes.
    _containerPanel.setLayout(new VerticalFlowLayout());
    add(_containerPanel, BorderLayout.SOUTH);
    
    _fieldsPanel = new JPanel();
    // The grid has two rows, one for the context factory and one for the provider URL, each with a
    // label followed by its field, plus a horizontal strut used as spacing between columns.
    _fieldsPanel.setLayout(new GridBagLayout());
    
    JLabel ctxFactoryLabel = new JLabel();
    ctxFactoryLabel.setText(WeblogicWebAppBundle.get("REF_MSG_DEST_CTX_FACTORY")+":");
    _fieldsPanel.add(ctxFactoryLabel, gbc(0,0,0,0, new Insets(0,16,0,0)));
    
    _ctxFactoryField = new ModelessEditorTextField(10);
    // Linking label and field lets Swing use the label to describe the field and move focus to it.
    ctxFactoryLabel.setLabelFor(_ctxFactoryField);
    _fieldsPanel.add(_ctxFactoryField, gbc(1,0,0.8,0, new Insets(0,8,0,0)));
    
    // add a filler space between the columns
    _fieldsPanel.add(Box.createHorizontalStrut(10), gbc(2,0,0.2,0, DEFAULT_INSETS));
    
    JLabel providerUrlLabel = new JLabel();
    providerUrlLabel.setText(WeblogicWebAppBundle.get("REF_MSG_DEST_PROVIDER_URL")+":");
    _fieldsPanel.add(providerUrlLabel, gbc(0,1,0,0, new Insets(6,16,0,0)));
    
    _providerUrlField = new ModelessEditorTextField(10);
    providerUrlLabel.setLabelFor(_providerUrlField);
    _fieldsPanel.add(_providerUrlField, gbc(1,1,1,0, new Insets(6,8,0,0)));
    
    // add our listener to the textfields
    MsgDestTextFieldsListener textFieldsListener = new MsgDestTextFieldsListener(); 
    // Listening on the "text" property makes every text change go straight to propertyChange,
    // which writes the value into the model; the focus listener makes the model view select the
    // matching element when a field gains focus.
    _ctxFactoryField.addPropertyChangeListener("text", textFieldsListener);
    _providerUrlField.addPropertyChangeListener("text", textFieldsListener);
    _ctxFactoryField.addFocusListener(textFieldsListener);
    _providerUrlField.addFocusListener(textFieldsListener);
  }
  
  protected AbstractFlatEditorTable createFlatEditorTable() {
    // The table is an inner class, so it is built with this panel as its enclosing instance and
    // reads the panel's keys and _currentRow.
    return new MessageDestinationsTable(MessageDestinationsPanel.this);
  }
  
  /**
   * Update the table, then update the subpanel for other fields
   */
  public void updateUIComponents() {
    // The table is refreshed first, and then the subpanel re-reads the model for the row held in
    // _currentRow.
    super.updateUIComponents();
    
    _updateSubPanelForCurrentRow();
  }
  
  /**
   * True only for nodes that sit beneath an element with the message-destination-descriptor local
   * name.
   */
  protected boolean isNodeRecognized(Node node) {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, 
                                                    _MSG_DESC_KEY.getLocalName());
  }
  
  /**
   * Synchs the subpanel's fields with the current row selected
   */
  private void _updateSubPanelForCurrentRow() {
    // check and see if the row is -1.
    if (_currentRow == -1) {
      // No selected row means there are no fields to show.
      _containerPanel.removeAll();
      return;
    }
    
    // find the weblogic element
    Node weblogicNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                    _WEBLOGIC_KEY);
    
    // find the message-destination-descriptor at the specified row
    Node msgDescNode =
      FlatEditorModelUtils.findChildAt(weblogicNode, _MSG_DESC_KEY,
                                       _currentRow);
    
    // find the jndi-name node beneath the message destination descriptor
    if (msgDescNode != null) {
      // Whether a destination-jndi-name child exists decides if the context factory and provider
      // URL fields apply; if no descriptor exists at _currentRow, the subpanel is left as it was.
      Node jndiNameNode = FlatEditorModelUtils.findFirstChild(msgDescNode,
                                                              _JNDI_NAME_KEY);
  
      if (jndiNameNode != null) {
        // check to make sure that the field panel is shown
        if (_containerPanel.getComponentCount() == 0) {
          // Added only when the container is empty, so repeated refreshes never add _fieldsPanel
          // twice.
          _containerPanel.add(_fieldsPanel);
        }
        
        // update the ctx factory field
        Node ctxFactoryNode = FlatEditorModelUtils.findFirstChild(msgDescNode, _CTX_FACTORY_KEY);
        String ctxFactoryText = FlatEditorModelUtils.getNodeText(ctxFactoryNode);
        _ctxFactoryField.setText(ctxFactoryText);
    
        // update the provider url field
        Node providerUrlNode = FlatEditorModelUtils.findFirstChild(msgDescNode, _PROVIDER_URL_KEY);
        String providerUrlText = FlatEditorModelUtils.getNodeText(providerUrlNode);
        _providerUrlField.setText(providerUrlText);
      }
      else {
        // The descriptor uses a resource link or has no lookup child yet, so the JNDI-only fields
        // are hidden.
        _containerPanel.removeAll();
      }
    }
  }

  /**
   * The table class for our panel.
   */
  private class MessageDestinationsTable extends AbstractFlatEditorTable {
    /**
     * Column 0 gets a descriptor-element editor offering the project's message destination names,
     * and column 1 gets a combo box limited to the two lookup types.
     */
    protected MessageDestinationsTable(AbstractFlatEditorPanel parentPanel) {
      super(parentPanel);
      
      // The cast assumes the view's context is a JDevXmlContext; the IDE Context it creates gives
      // the name editor access to the project.
      Context ctx = 
        ((JDevXmlContext)MessageDestinationsPanel.this.getFlatEditorGui().getView().getContext()).createContext();
      
      // set up our table cell editors.
      TableColumn msgNameColumn = getColumnModel().getColumn(0);
      msgNameColumn.setCellEditor(new MsgRefCellEditor(ctx));
      
      // the third column does not have a cell editor set
      
      TableColumn lookupTypeColumn = getColumnModel().getColumn(1);
      JComboBox comboBox = new JComboBox();
      comboBox.addItem(_JNDI);
      comboBox.addItem(_RES_LINK);
      lookupTypeColumn.setCellEditor(new DefaultCellEditor(comboBox));
    }
    
    /**
     * Label used by the base table for a single row of this table.
     */
    protected String getRowName() {
      return WeblogicWebAppBundle.get("REF_MSG_DEST_ROW");
    }
    
    protected String[] getColumnNames() {
      return new String[] {
        WeblogicWebAppBundle.get("REF_MSG_DEST_NAME"), 
        WeblogicWebAppBundle.get("REF_RES_LOOKUP_TYPE"), 
        WeblogicWebAppBundle.get("REF_RES_LOOKUP_VAL")};
    }
    
    /**
     * Builds one row per descriptor in document order, as [name, type, value]. A
     * destination-jndi-name child wins over destination-resource-link when both exist. For
     * example, a descriptor holding only a destination-jndi-name child with the text "jms/Q"
     * becomes [its name, _JNDI, "jms/Q"], and one with neither child becomes [its name, "", ""].
     * If there is no root element, the list is empty.
     */
    protected List<Object[]> getTableData() {
      List<Object[]> tableData = new ArrayList<Object[]>();
      Node weblogicNode =
        FlatEditorModelUtils.findNode(MessageDestinationsPanel.this.getFlatEditorGui().getView(),
                                      _WEBLOGIC_KEY);
      
      if (weblogicNode != null) {
        QualifiedName msgDescQN = WeblogicXmlKeys.getQualifiedName(_MSG_DESC_KEY.getNamespace(),
                                                                   _MSG_DESC_KEY.getLocalName());
        Iterator<Element> msgDescIterator =
          FlatEditorModelUtils.findChildElements(weblogicNode, msgDescQN);
        
        while (msgDescIterator.hasNext()) {
          Element msgDesc = msgDescIterator.next();
          
          Node msgDestNameNode =
            FlatEditorModelUtils.findFirstChild(msgDesc, _MSG_NAME_KEY);
          String msgDestName =
            FlatEditorModelUtils.getNodeText(msgDestNameNode);
          String lookupType = "";
          String lookupVal = "";
          
          Node jndiNameNode =
            FlatEditorModelUtils.findFirstChild(msgDesc, _JNDI_NAME_KEY);
          
          if (jndiNameNode != null) {
            lookupType = _JNDI;
            lookupVal = jndiNameNode.getTextContent();
          }
          else {
            Node resLinkNode =
              FlatEditorModelUtils.findFirstChild(msgDesc, _RES_LINK_KEY);
            
            if (resLinkNode != null) {
              lookupType = _RES_LINK;
              lookupVal = resLinkNode.getTextContent();
            }
          }
          
          // Rows are stored as String arrays in the Object[] list, so later casts of cell values
          // to String hold for every cell built here.
          tableData.add(new String[] {
                          msgDestName, lookupType, lookupVal });
        }
      }
      
      return tableData;
    }
    
    /**
     * A new row is appended as a descriptor placed in weblogic-web-app element order, with empty
     * name and destination-jndi-name children, so every new row starts as a JNDI lookup.
     */
    protected void addEmptyRowToModel(AbstractModel model) {
      Node msgDescNode =
        FlatEditorModelUtils.createChildElementAt(model, _WEBLOGIC_KEY,
                                                  _MSG_DESC_KEY,
                                                  WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
      FlatEditorModelUtils.findOrCreateChildElementAt(model, msgDescNode,
                                                  _MSG_NAME_KEY, _keyOrder);
      FlatEditorModelUtils.findOrCreateChildElementAt(model, msgDescNode,
                                                  _JNDI_NAME_KEY, _keyOrder);
    }
  
    /**
     * A row with no matching descriptor is ignored; otherwise the descriptor and all its children
     * are removed.
     */
    protected void deleteRowFromModel(AbstractModel model, int row) {
      Element msgDesc = getNodeAtRow(row);
      
      if (msgDesc != null) {
        msgDesc.getParentNode().removeChild(msgDesc);
      }
    }
  
    /**
     * Column 0 writes the name, column 1 switches the lookup type, and column 2 writes the value
     * into whichever element the type column names. Worked case: on a row that has
     * destination-jndi-name, choosing _RES_LINK sets key to destination-resource-link and data to
     * "", deletes the JNDI name, context factory and provider URL nodes, and then writes an empty
     * destination-resource-link. Choosing the type the row already has leaves key null, so nothing
     * changes.
     */
    protected void updateModelFromTableCell(AbstractModel model, int row,
                                            int column, 
                                            Object data) {
      Element msgDesc = getNodeAtRow(row);
      
      if (msgDesc != null) {
        XmlKey key = null;
        
        if (column == 0) {
          key = _MSG_NAME_KEY;
        }
        else if (column == 1) {
          // determine which node already belongs to this msg-desc
          //  (i.e. when switching from jndi to linked-resource)
          Node jndiNameNode =
            FlatEditorModelUtils.findFirstChild(msgDesc, _JNDI_NAME_KEY);
          // If the descriptor has neither lookup child, oldType stays null and key stays null, so
          // picking a type on such a row writes nothing.
          String oldType = null;
          Node oldNode = null;
          
          if (jndiNameNode != null) {
            oldType = _JNDI;
            oldNode = jndiNameNode;
            
            // make sure that the user didn't pick the same option
            if (!oldType.equals(data)) {
              // switch the node to the new key and remove all the
              // old JNDI-based fields
              key = _RES_LINK_KEY;
              // The new element must start empty, because data still holds the combo label that
              // was chosen, not a lookup value.
              data = "";            
            }
          }
          else {
            Node resLinkNode = 
              FlatEditorModelUtils.findFirstChild(msgDesc, _RES_LINK_KEY);
          
            if (resLinkNode != null) {
              oldType = _RES_LINK;
              oldNode = resLinkNode;
              
              // make sure that the user didn't pick the same option
              if (!oldType.equals(data)) {
                // switch the node to the JNDI key and remove the
                // old resource link
                key = _JNDI_NAME_KEY;
                data = "";
              }
            }
          }
          
          // Old nodes are deleted only when a real switch happened, which matches the same equals
          // test that set key above.
          if (oldType != null && oldNode != null && !oldType.equals(data)) {
            // delete all the old fields
            List<Node> nodesToDelete = new ArrayList<Node>();
            nodesToDelete.add(oldNode);
            
            // The context factory and provider URL belong only to JNDI lookups, so they go when a
            // JNDI row becomes a resource link.
            if (_JNDI.equals(oldType)) {
              // delete the ctx factory and provider urls from the descriptor
              Node ctxFactoryNode =
                FlatEditorModelUtils.findFirstChild(msgDesc, _CTX_FACTORY_KEY);
            
              if (ctxFactoryNode != null) {
                nodesToDelete.add(ctxFactoryNode);
              }
                  
              Node providerUrlNode =
                FlatEditorModelUtils.findFirstChild(msgDesc, _PROVIDER_URL_KEY);
            
              if (providerUrlNode != null) {
                nodesToDelete.add(providerUrlNode);
              }
            }
        
            if (nodesToDelete.size() > 0) {
              for (Node n : nodesToDelete) {
                // Deletion runs after all nodes are found, so the searches above see the
                // descriptor still unchanged.
                n.getParentNode().removeChild(n);
              }
            }
          }
        }
        else if (column == 2) {
          // We want to check the type of lookup, so check the type column 
          // for a value.
          String lookupType = (String)getModel().getValueAt(convertRowToViewIndex(row), 1);
          if (_JNDI.equals(lookupType)) {
            key = _JNDI_NAME_KEY;
          }
          else if (_RES_LINK.equals(lookupType)) {
            key = _RES_LINK_KEY;
          }
        }
        
        if (key != null) {
          // isColumnDataRequired is true for every column here and is passed on to the model
          // write.
          FlatEditorModelUtils.addElementWithTextAt(model, msgDesc, key,
                                                    _keyOrder, isColumnDataRequired(column),
                                                    (String)data);
        }
      }
    }
  
    /**
     * Looks up the descriptor by its position among the root's message-destination-descriptor
     * children, the same order getTableData uses to build rows.
     */
    protected Element getNodeAtRow(int row) {
      Node parentNode =
        FlatEditorModelUtils.findNode(MessageDestinationsPanel.this.getFlatEditorGui().getView(), _WEBLOGIC_KEY);
      return FlatEditorModelUtils.findChildAt(parentNode, _MSG_DESC_KEY, row);
    }
  
    protected boolean isColumnDataRequired(int column) {
      return true;
    }
    
    /**
     * If there are no values in the type column, we shouldn't allow editing
     * of the lookup value column.
     */
    public boolean isCellEditable(int row, int column) {
      if (convertColumnIndexToModel(column) == 2) {
        // A blank type means no lookup element exists yet, so there is nothing for a value to be
        // written to.
        String type = (String)getModel().getValueAt(row, 1);
        if (type == null || type.equals("")) { 
          return false;
        }
      }
      
      return super.isCellEditable(row, column);
    }
    
    public String getToolTipText(MouseEvent event) {
      Point mousePos = event.getPoint();
      int column = columnAtPoint(mousePos);
      int row = rowAtPoint(mousePos);
      
      // This message is returned for any cell that isCellEditable rejects, including cells the
      // base class marks as not editable.
      if (!isCellEditable(row, column)) {
        return WeblogicXmlModelUtils.formatRes("TABLE_DEPENDENT_VALUE_NOT_SPECIFIED",
                                               WeblogicWebAppBundle.get("REF_RES_LOOKUP_TYPE"));
      }
      else {
        return super.getToolTipText(event);
      }
    }
    
    /**
     * The base table passes the selected row, which is stored before the refresh because
     * _updateSubPanelForCurrentRow reads _currentRow.
     */
    protected void tableRowSelected(int row) {
      MessageDestinationsPanel.this._currentRow = row;
      _updateSubPanelForCurrentRow();
    }
  }

  /**
   * A single instance serves both fields and tells them apart by event source.
   */
  private class MsgDestTextFieldsListener implements PropertyChangeListener,
                                                     FocusListener {
    /**
     * Called whenever one of the text fields changes, to update the notice
     * of the change to the data model.
     */
    public void propertyChange(PropertyChangeEvent evt) {
      Object source = evt.getSource();

      XmlKey key;
      String value;

      if (source == _ctxFactoryField) {
        key = _CTX_FACTORY_KEY;
        value = _ctxFactoryField.getText();
      }
      else if (source == _providerUrlField) {
        key = _PROVIDER_URL_KEY;
        value = _providerUrlField.getText();
      }
      else {
        // An event from any other source leaves key null, so the transaction below runs but
        // changes nothing.
        key = null;
        value = "";
      }

      // The task is given the flag for whether the panel is still initializing, and it runs
      // against the model it is passed rather than the view's node lookups used elsewhere.
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("REF_RES_JNDI"), 
                           isPanelInitializing()) {
          protected void performTransactionTask(AbstractModel model) {
            if (key != null) {
              Node weblogicNode =
                FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
              // The descriptor is found again by _currentRow inside the transaction, and the
              // element is written in _keyOrder position with required set to false.
              Node msgDescNode =
                FlatEditorModelUtils.findChildAt(weblogicNode,
                                                 _MSG_DESC_KEY,
                                                 _currentRow);
              FlatEditorModelUtils.addElementWithTextAt(model,
                                                        msgDescNode,
                                                        key,
                                                        _keyOrder,
                                                        false,
                                                        value);
            }
          }
      };

      // The task runs against the editor's current view.
      task.run(getFlatEditorGui().getView());
    }

    public void focusGained(FocusEvent e) {
      Object source = e.getSource();
      XmlKey key = null;

      if (source == _ctxFactoryField) {
        key = _CTX_FACTORY_KEY;
      }
      else if (source == _providerUrlField) {
        key = _PROVIDER_URL_KEY;
      }
      else {
        key = null;
      }

      // Asks the editor to select the current descriptor and, when known, its context factory or
      // provider URL child.
      FlatEditorSelectionTask.selectNode(MessageDestinationsPanel.this, _MSG_DESC_KEY, key);
    }

    public void focusLost(FocusEvent e) {
      // no-op
    }
  }

  /**
   * Static, so it reaches the outer class only through static members such as the dialog title.
   */
  private static class MsgRefCellEditor extends DescriptorElementCellEditor {
    private Context _ctx;

    MsgRefCellEditor(Context ctx) {
      super(ctx, _MSG_REF_DIALOG_TITLE);
      _ctx = ctx;
    }
    
    public List<String> getEntityList() {
      // The choices are the message-destination-name texts of the message-destination elements in
      // the project's web app descriptor.
      WebAppNode webappNode = WebAppNode.findInElement(_ctx.getProject());
      return WeblogicXmlModelUtils.getDescriptorElementList(webappNode, 
                                                    "message-destination", 
                                                    "message-destination-name");
    }
    
    // Clear out any internal references to the context
    public void dispose() {
      // After dispose, getEntityList can no longer be called because _ctx is null.
      _ctx = null;
      super.dispose();
    }
  }
}
