/*
 * Edits the message-destination-descriptor entries of a weblogic-ejb-jar deployment descriptor. A
 * one-column table lists each descriptor by its message-destination-name, and a detail grid below
 * edits the selected entry's lookup: either a JNDI destination name with optional initial context
 * factory and provider URL, or a destination resource link. Table selection stores the row index
 * in _currentRow and calls updateTextFields, which reads that element, derives lookupType, and
 * then shows only the matching field group. Text edits flow through propertyChange and
 * radio-button choices through actionPerformed, and each writes to the XML model inside a
 * FlatEditorTransactionTask. Most model lookups use the XmlKey fields resolved in init, while
 * getTableData and updateTextFields also match child elements by literal tag name.
 */
package oracle.j2ee.weblogic.editors.ejb.message;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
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
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Message Destination Panel
 *
 * weblogic-ejb-jar:message-destination-descriptor (repeats, one table row each)
 *  - message-destination-name
 *  - JNDI lookup:
 *    - JNDI Destination Name
 *    - Initial Context Factory
 *    - Provider URL
 *    or
 *  - Destination Resource Link
 */
public final class MessageDestPanel extends AbstractFlatEditorTablePanel implements PropertyChangeListener,
                                                                                   ActionListener, FocusListener {
  /**
   * Labels of the detail grid; init ties each field label to its text field with setLabelFor.
   */
  private JLabel _lookupLabel;
  private JLabel _jndiLabel;
  private JLabel _contextLabel;
  private JLabel _urlLabel;
  private JLabel _linkLabel;

  /**
   * The two lookup choices are not in a ButtonGroup; their selected state is set explicitly by
   * setVisibleFields, clearTextFields and enableTextFields.
   */
  private JRadioButton _jndiButton;
  private JRadioButton _linkButton;

  /**
   * ModelessEditorTextField instances, 50 columns wide, created in init; each reports edits
   * through a "text" property listener and focus through the FocusListener.
   */
  private JTextField _jndiField; //JNDI name
  private JTextField _contextField; //Initial Context Factory
  private JTextField _urlField; //Provider URL
  private JTextField _linkField; //Destination Resource Link

  /**
   * Index of the selected row among the message-destination-descriptor children, or -1 when
   * nothing is selected; only tableRowSelected sets it, and updateTextFields, propertyChange and
   * actionPerformed use it to locate the element.
   */
  private int _currentRow = -1;

  /**
   * Current lookup kind, "" for none, "jndi" or "link", matching ACTION_JNDI and ACTION_LINK;
   * setVisibleFields picks the field group to show from it.
   */
  private String lookupType = "";
  private final String ACTION_JNDI = "jndi";
  private final String ACTION_LINK = "link";
  
  /**
   * _WEBLOGIC_KEY is the root element and _MESSAGE_KEY the repeating descriptor; the other keys
   * name the descriptor's children and are built with getMessageDestKey.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _MESSAGE_KEY;
  private XmlKey _MESSAGE_NAME_KEY;
  private XmlKey _MESSAGE_JNDI_KEY;
  private XmlKey _MESSAGE_CONTEXT_KEY;
  private XmlKey _MESSAGE_URL_KEY;
  private XmlKey _MESSAGE_LINK_KEY;

  /**
   * Constructor
   */
  public MessageDestPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
    super(gui, tabbedPanePanel);
  }

  /**
   * Initialize Panel
   */
  @Override
  protected void init() {
    // Keys are resolved before any listener is attached, so handlers fired later find them set.
    _WEBLOGIC_KEY =
        WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-ejb-jar");
    _MESSAGE_KEY =
        WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "message-destination-descriptor");
    _MESSAGE_NAME_KEY =
        WeblogicEjbXmlKeys.getMessageDestKey(getXmlNamespace(), "message-destination-name");
    _MESSAGE_JNDI_KEY =
        WeblogicEjbXmlKeys.getMessageDestKey(getXmlNamespace(), "destination-jndi-name");
    _MESSAGE_CONTEXT_KEY =
        WeblogicEjbXmlKeys.getMessageDestKey(getXmlNamespace(), "initial-context-factory");
    _MESSAGE_URL_KEY =
        WeblogicEjbXmlKeys.getMessageDestKey(getXmlNamespace(), "provider-url");
    _MESSAGE_LINK_KEY =
        WeblogicEjbXmlKeys.getMessageDestKey(getXmlNamespace(), "destination-resource-link");
    
    // Stacks the resizable table above the lookup grid.
    setLayout(new VerticalFlowLayout());

    Insets labelInsets = new Insets(6, 5, 0, 0);
    // Grid row counter: row 0 holds the lookup radio buttons, then JNDI name, context factory,
    // provider URL and resource link each take the next row through ++yIndex, with labels in
    // column 0 and controls in column 1.
    int yIndex = 0;

    //Add Table
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    add(rc);

    // Add Lookup Panel
    JPanel lookupContainerPanel = new JPanel();
    lookupContainerPanel.setLayout(new GridBagLayout());
    add(lookupContainerPanel);
    
    _lookupLabel = new JLabel();
    _lookupLabel.setText(WeblogicEjbBundle.get("DEST_LOOKUP"));
    lookupContainerPanel.add(_lookupLabel, gbc(0, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                               GridBagConstraints.NONE, labelInsets, 0, 0));
    
    // Nested grid that holds the two radio buttons side by side in one cell of the outer grid.
    JPanel lookupPanel = new JPanel();
    lookupPanel.setLayout(new GridBagLayout());
    
    _jndiButton = new JRadioButton();
    _jndiButton.setText(WeblogicEjbBundle.get("DEST_LOOKUP_JNDI"));
    lookupPanel.add(_jndiButton, gbc(0, 0, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.WEST, GridBagConstraints.NONE,
                                               new Insets(2, 5, 2, 2), 0, 0));
    // actionPerformed compares this command against ACTION_JNDI and ACTION_LINK to choose which
    // lookup elements to add and which to remove.
    _jndiButton.setActionCommand(ACTION_JNDI);
    
    _linkButton = new JRadioButton();
    _linkButton.setText(WeblogicEjbBundle.get("DEST_LOOKUP_LINK"));
    lookupPanel.add(_linkButton, gbc(1, 0, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.WEST, GridBagConstraints.NONE,
                                               new Insets(2, 5, 2, 2), 0, 0));
    _linkButton.setActionCommand(ACTION_LINK);
    
    lookupContainerPanel.add(lookupPanel, gbc(1, yIndex, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                              GridBagConstraints.NONE, labelInsets, 0, 0));
    
    _jndiLabel = new JLabel();
    _jndiLabel.setText(WeblogicEjbBundle.get("DEST_LOOKUP_JNDI_NAME"));
    lookupContainerPanel.add(_jndiLabel, gbc(0, ++yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                              GridBagConstraints.NONE, labelInsets, 0, 0));

    _jndiField = new ModelessEditorTextField(50);
    _jndiLabel.setLabelFor(_jndiField);
    lookupContainerPanel.add(_jndiField, gbc(1, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.NONE, labelInsets, 0, 0));

    _contextLabel = new JLabel();
    _contextLabel.setText(WeblogicEjbBundle.get("DEST_LOOKUP_JNDI_CONTEXT"));
    lookupContainerPanel.add(_contextLabel, gbc(0, ++yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                              GridBagConstraints.NONE, labelInsets, 0, 0));

    _contextField = new ModelessEditorTextField(50);
    _contextLabel.setLabelFor(_contextField);
    lookupContainerPanel.add(_contextField, gbc(1, yIndex, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.NONE, labelInsets, 0, 0));

    _urlLabel = new JLabel();
    _urlLabel.setText(WeblogicEjbBundle.get("DEST_LOOKUP_JNDI_URL"));
    lookupContainerPanel.add(_urlLabel, gbc(0, ++yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                              GridBagConstraints.NONE, labelInsets, 0, 0));

    _urlField = new ModelessEditorTextField(50);
    _urlLabel.setLabelFor(_urlField);
    lookupContainerPanel.add(_urlField, gbc(1, yIndex, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                            GridBagConstraints.NONE, labelInsets, 0, 0));


    _linkLabel = new JLabel();
    _linkLabel.setText(WeblogicEjbBundle.get("DEST_LOOKUP_LINK_LINK"));
    lookupContainerPanel.add(_linkLabel, gbc(0, ++yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                              GridBagConstraints.NONE, labelInsets, 0, 0));

    _linkField = new ModelessEditorTextField(50);
    _linkLabel.setLabelFor(_linkField);
    lookupContainerPanel.add(_linkField, gbc(1, yIndex, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.NONE, labelInsets, 0, 0));

    //Listeners
    _jndiButton.addActionListener(this);
    _linkButton.addActionListener(this);
    // Focus on either button or any of the four text fields goes to focusGained, which selects the
    // matching element.
    _jndiButton.addFocusListener(this);
    _linkButton.addFocusListener(this);
    
    // Naming the "text" property limits the callback to text changes, which propertyChange writes
    // back to the model.
    _jndiField.addPropertyChangeListener("text", this);
    _jndiField.addFocusListener(this);

    _contextField.addPropertyChangeListener("text", this);

    _contextField.addFocusListener(this);

    _urlField.addPropertyChangeListener("text", this);
    _urlField.addFocusListener(this);

    _linkField.addPropertyChangeListener("text", this);
    _linkField.addFocusListener(this);
    
    // lookupType is still empty at this point, so the panel starts with every field group hidden
    // and both buttons cleared.
    setVisibleFields();
  }

  /**
   * Map a UI component to a key
   */
  private XmlKey mapObjectToKey(Object obj) {
    if (obj == _jndiButton) {
      return _MESSAGE_NAME_KEY;
    }
    if (obj == _linkButton) {
      return _MESSAGE_NAME_KEY;
    }
    
    if (obj == _jndiField) {
      return _MESSAGE_JNDI_KEY;
    }
    if (obj == _contextField) {
      return _MESSAGE_CONTEXT_KEY;
    }
    if (obj == _urlField) {
      return _MESSAGE_URL_KEY;
    }
    if (obj == _linkField) {
      return _MESSAGE_LINK_KEY;
    }
    // Any other source gives null; propertyChange then skips its transaction, and focusGained
    // passes the null key on to FlatEditorSelectionTask.selectNode.
    return null;
  }

  /**
   * Create table
   */
  @Override
  protected AbstractFlatEditorTable createFlatEditorTable() {
    // The inner table shares the panel's keys and _currentRow, so a table row index and the detail
    // fields point at the same descriptor.
    return new MessageDestTable(this);
  }


  @Override
  public void updateUIComponents() {
    // Refreshes the superclass components first, then refills the detail fields for _currentRow
    // from the current view.
    super.updateUIComponents();
    updateTextFields();
  }


  /**
   * Method to confirm a Source Node can be handled by this panel
   * This panel only handles nodes under message-destination-descriptor
   *
   * @param node The source Node
   * @return [true | false] if Node is handled by this Panel
   */
  @Override
  protected boolean isNodeRecognized(Node node) {
    // Recognition checks only the ancestor's local name, so any node inside a
    // message-destination-descriptor counts.
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _MESSAGE_KEY.getLocalName());
  }

  /**
   * Implementation of AbstractFlatEditorTable
   */
  private class MessageDestTable extends AbstractFlatEditorTable {
    /**
     * Index of the only column, the message-destination-name.
     */
    private final int COLUMN_NAME = 0;

    protected MessageDestTable(AbstractFlatEditorPanel parentPanel) {
      super(parentPanel);
    }

    /**
     * NodeName for the AbstractFlatEditorTable collection items
     */
    @Override
    protected String getRowName() {
      return WeblogicEjbBundle.get("DEST_HEADER");
    }

    /**
     * String array of Column Headers
     */
    @Override
    protected String[] getColumnNames() {
      return new String[] { WeblogicEjbBundle.get("DEST_NAME") };
    }

    /**
     * Get array of data for the table.
     * Rows list
     *   each row is Object[] array of data for columns
     */
    @Override
    protected List<Object[]> getTableData() {
      // Builds one row per message-destination-descriptor child of the root, in the order
      // findChildElements returns them; when the root is absent, the list stays empty.
      List<Object[]> tableData = new ArrayList<Object[]>();
      Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
      if (parentNode != null) {
        QualifiedName messageQN =
          QualifiedName.getQualifiedName(_MESSAGE_KEY.getNamespace(), _MESSAGE_KEY.getLocalName());
        for (Iterator<Element> messageIterator =
             FlatEditorModelUtils.findChildElements(parentNode, messageQN);
             messageIterator.hasNext(); ) {
          Element message = messageIterator.next();
          String messageName = "";
          // getElementsByTagNameNS searches all descendants and item(0) takes the first match; a
          // descriptor without a name yields an empty cell, so every descriptor still gets exactly
          // one row.
          Node messageNameNode = message.getElementsByTagNameNS(getXmlNamespace(),
                                                                "message-destination-name").item(0);
          if (messageNameNode != null) {
            messageName = messageNameNode.getTextContent();
          }
          tableData.add(new String[] { messageName });
        }
      }
      return tableData;
    }

    /**
     * Add empty row to collection of Message Destinations in DOM
     */
    @Override
    protected void addEmptyRowToModel(AbstractModel model) {
      // Appends a new, empty descriptor under the root, placed according to getEjbKeyOrder; it has
      // no name until the user types one into the cell.
      Node weblogic = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
      FlatEditorModelUtils.createChildElementAt(model, weblogic, _MESSAGE_KEY,
                                                WeblogicEjbXmlKeys.getEjbKeyOrder(getXmlNamespace()));
    }

    /**
     * Delete row (Message Descriptor) from DOM
     */
    @Override
    protected void deleteRowFromModel(AbstractModel model, int row) {
      // getNodeAtRow resolves the row against the view; a null result leaves the model untouched.
      Element message = getNodeAtRow(row);
      if (message != null) {
        // delete child node
        message.getParentNode().removeChild(message);
      }
    }

    /**
     * Row selection has changed, update Panel to reflect new selection
     */
    @Override
    protected void tableRowSelected(int row) {
      // The selection is stored before the refill because updateTextFields reads _currentRow.
      _currentRow = row;
      updateTextFields();
    }

    /**
     * Update a Node based on a modification to the Table
     * @param model
     * @param row
     * @param column
     * @param data
     */
    @Override
    protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
      // Only COLUMN_NAME maps to a key; for any other column key stays null and nothing is
      // written.
      Element modName = getNodeAtRow(row);
      if (modName != null) {
        XmlKey key = null;
        if (column == COLUMN_NAME) {
          key = _MESSAGE_NAME_KEY;
        }
        if (key != null) {
          // Writes the cell text into message-destination-name, ordered by getMessageDestKeyOrder,
          // passing the same flag that propertyChange passes as noclear.
          FlatEditorModelUtils.addElementWithTextAt(model, modName, key,
                                                    WeblogicEjbXmlKeys.getMessageDestKeyOrder(getXmlNamespace()),
                                                    isColumnDataRequired(column), (String)data);
        }
      }
    }
    
    /**
    * Method to determine if data for a column is required
    * @param column index
    * @return true [always] all Columns are required in this Table
    */
    @Override
    protected boolean isColumnDataRequired(int column) {
     // Because this returns true, the name element is written with the keep-when-empty flag even
     // when the cell is cleared.
     return true;
    }

    /**
     * Returns the Element that corresponds to a specific table row
     **/
    @Override
    protected Element getNodeAtRow(int row) {
      // Looks up the root in the view on each call, so the index always refers to the descriptors
      // in the current document.
      Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
      return FlatEditorModelUtils.findChildAt(parentNode, _MESSAGE_KEY, row);
    }

  }

  /**
   * Detail panel implementation method for updating selections in the tree
   */
  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    // Delegates tree-selection handling to the shared helper for non-table panels and returns its
    // result.
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }

  /**
   * Fill the text fields from the currently selected Message Destination
   */
  private void updateTextFields() {
    // lookupType and all fields are reset before reading, so a row with no lookup element ends
    // with nothing selected and both groups hidden.
    lookupType = "";
    clearTextFields();
    if (_currentRow == -1) {
      // no row selected, disable panel
      enableTextFields(false);
      return;
    }
    // Finds the element in the view by _currentRow; if none is found, the fields stay empty but
    // are still enabled below.
    Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
    Element message = FlatEditorModelUtils.findChildAt(parentNode, _MESSAGE_KEY, _currentRow);

    if (message != null) {
      // Each JNDI element sets lookupType to "jndi", but the resource link is checked last, so a
      // descriptor with both kinds counts as "link": given destination-jndi-name and
      // destination-resource-link, both fields are filled and only the link group shows.
      Node node = message.getElementsByTagNameNS(getXmlNamespace(), "destination-jndi-name").item(0);
      if (node != null) {
        _jndiField.setText(node.getTextContent());
        lookupType = "jndi";
      }  
      node = message.getElementsByTagNameNS(getXmlNamespace(), "initial-context-factory").item(0);
      if (node != null) {
        _contextField.setText(node.getTextContent());
        lookupType = "jndi";
      }
      node = message.getElementsByTagNameNS(getXmlNamespace(), "provider-url").item(0);
      if (node != null) {
        _urlField.setText(node.getTextContent());
        lookupType = "jndi";
      }
      node = message.getElementsByTagNameNS(getXmlNamespace(), "destination-resource-link").item(0);
      if (node != null) {
        _linkField.setText(node.getTextContent());
        lookupType = "link";
      }
    }
    // enableTextFields(true) ends in setVisibleFields, which turns the derived lookupType into
    // visible fields and button state.
    enableTextFields(true);

    
  }

  /**
   * Clear all text
   */
  private void clearTextFields() {
    // Both buttons are also deselected, and setVisibleFields sets their state again.
    _jndiField.setText("");
    _contextField.setText("");
    _urlField.setText("");
    _linkField.setText("");
    
    _jndiButton.setSelected(false);
    _linkButton.setSelected(false);
  }

  /**
   * Shows one field group and selects its button; any other lookupType value, including "", hides
   * all four fields and clears both buttons, while the lookup label and radio buttons stay
   * visible.
   */
  private void setVisibleFields() {
    if (ACTION_JNDI.equals(lookupType)) {
      _jndiLabel.setVisible(true);
      _jndiField.setVisible(true);
      _contextLabel.setVisible(true);
      _contextField.setVisible(true);
      _urlLabel.setVisible(true);
      _urlField.setVisible(true);
      _linkLabel.setVisible(false);
      _linkField.setVisible(false);

      _jndiButton.setSelected(true);
      _linkButton.setSelected(false);
    } else if (ACTION_LINK.equals(lookupType)) {
      _jndiLabel.setVisible(false);
      _jndiField.setVisible(false);
      _contextLabel.setVisible(false);
      _contextField.setVisible(false);
      _urlLabel.setVisible(false);
      _urlField.setVisible(false);
      _linkLabel.setVisible(true);
      _linkField.setVisible(true);

      _jndiButton.setSelected(false);
      _linkButton.setSelected(true);
    } else {
      _jndiLabel.setVisible(false);
      _jndiField.setVisible(false);
      _contextLabel.setVisible(false);
      _contextField.setVisible(false);
      _urlLabel.setVisible(false);
      _urlField.setVisible(false);
      _linkLabel.setVisible(false);
      _linkField.setVisible(false);

      _jndiButton.setSelected(false);
      _linkButton.setSelected(false);
    }
  }
  
  /**
   * Enable text fields
   */
  private void enableTextFields(boolean enabled) {
    // Disabling also empties the fields and deselects both buttons, so a panel with no selected
    // row shows no stale values.
    if (!enabled) {
      //clear
      _jndiField.setText("");
      _contextField.setText("");
      _urlField.setText("");
      _linkField.setText("");
      _jndiButton.setSelected(false);
      _linkButton.setSelected(false);
    }
    _lookupLabel.setEnabled(enabled);
    _jndiButton.setEnabled(enabled);
    _linkButton.setEnabled(enabled);
    _jndiLabel.setEnabled(enabled);
    _jndiField.setEnabled(enabled);
    _contextLabel.setEnabled(enabled);
    _contextField.setEnabled(enabled);
    _urlLabel.setEnabled(enabled);
    _urlField.setEnabled(enabled);
    _linkLabel.setEnabled(enabled);
    _linkField.setEnabled(enabled);
    // Runs after both enabling and disabling, so visibility always follows the current lookupType.
    setVisibleFields();
  }

  /**
   * Update a Element of the Message Destination when text has changed
   * @param evt Generic PropertyChangeEvent
   */
  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    // Only a JTextField source supplies text; any other source gets an empty value, and a source
    // without a key is skipped below.
    Object source = evt.getSource();
    String value;
    if (JTextField.class.isInstance(source)) {
      value = ((JTextField)source).getText();
    } else {
      value = "";
    }

    // The key and value are fixed before the anonymous task is built, and isPanelInitializing() is
    // read at construction and handed to the task.
    final XmlKey key = mapObjectToKey(source);
    FlatEditorTransactionTask task =
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("DEST_HEADER"),
                                    isPanelInitializing()) {
      @Override
      protected void performTransactionTask(AbstractModel model) {
        // The root is found or created, but the descriptor is only looked up by _currentRow and is
        // never created here.
        Node weblogic = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
        Element message = FlatEditorModelUtils.findChildAt(weblogic, _MESSAGE_KEY, _currentRow);
        boolean noclear = false;
        if (_MESSAGE_JNDI_KEY == key || _MESSAGE_LINK_KEY == key) {
          //these elements are kept even when their value is empty
          noclear = true;
        }
        // Writes the text into the keyed child, placed by getMessageDestKeyOrder; for context
        // factory and provider URL noclear is false, the same flag actionPerformed passes with an
        // empty value to remove elements.
        FlatEditorModelUtils.addElementWithTextAt(model, message, key,
                                                  WeblogicEjbXmlKeys.getMessageDestKeyOrder(getXmlNamespace()),
                                                  noclear, value);
      }

    };
    // The task is built for every event but runs only for a source that maps to a key.
    if (key != null) {
      task.run(getFlatEditorGui().getView());
    }
  }

  /**
   * ActionListener 
   */
  @Override
  public void actionPerformed(final ActionEvent e) {
    // The command set in init picks the branch; any other command leaves lookupType empty and
    // changes no element.
    final String cmd = e.getActionCommand();
    FlatEditorTransactionTask task =
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("DEST_HEADER"), isPanelInitializing()) {
      @Override
      protected void performTransactionTask(AbstractModel model) {
        //add the chosen lookup element, remove the other kind
        lookupType = "";
        // On a JNDI choice, a descriptor holding only destination-resource-link gains an empty
        // destination-jndi-name and loses the link; context factory and provider URL are not
        // added.
        if (ACTION_JNDI.equals(cmd)) {
          lookupType = "jndi";
          Node weblogic = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
          Element message = FlatEditorModelUtils.findChildAt(weblogic, _MESSAGE_KEY, _currentRow);
          if (message != null) {
            if ( FlatEditorModelUtils.findChildElement(message, _MESSAGE_JNDI_KEY) == null) {
              //only do add if needed
              FlatEditorModelUtils.addElementWithTextAt(model, message, _MESSAGE_JNDI_KEY, WeblogicEjbXmlKeys.getMessageDestKeyOrder(getXmlNamespace()), true, "");
            }
            // Passing false with an empty value removes the resource link, the kind not chosen.
            FlatEditorModelUtils.addElementWithTextAt(model, message, _MESSAGE_LINK_KEY, WeblogicEjbXmlKeys.getMessageDestKeyOrder(getXmlNamespace()), false, "");
          }
        } else if (ACTION_LINK.equals(cmd)) {
          // On a link choice, the link element is ensured first and then all three JNDI elements
          // are removed.
          lookupType = "link";
          Node weblogic = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
          Element message = FlatEditorModelUtils.findChildAt(weblogic, _MESSAGE_KEY, _currentRow);
          if (message != null) {
            if (FlatEditorModelUtils.findChildElement(message, _MESSAGE_LINK_KEY) == null) {
              //only do add if needed
              FlatEditorModelUtils.addElementWithTextAt(model, message, _MESSAGE_LINK_KEY, WeblogicEjbXmlKeys.getMessageDestKeyOrder(getXmlNamespace()), true, "");
            }
            FlatEditorModelUtils.addElementWithTextAt(model, message, _MESSAGE_JNDI_KEY, WeblogicEjbXmlKeys.getMessageDestKeyOrder(getXmlNamespace()), false, "");
            FlatEditorModelUtils.addElementWithTextAt(model, message, _MESSAGE_CONTEXT_KEY, WeblogicEjbXmlKeys.getMessageDestKeyOrder(getXmlNamespace()), false, "");
            FlatEditorModelUtils.addElementWithTextAt(model, message, _MESSAGE_URL_KEY, WeblogicEjbXmlKeys.getMessageDestKeyOrder(getXmlNamespace()), false, "");
          }

        }
        // Re-derives lookupType from the document after the edit, so the visible fields follow the
        // elements actually present. The fields are refilled without writing back.
        setPanelInitializing(true);
        updateTextFields();
        setPanelInitializing(false);
      }
    };
    // Runs against the view even with no selection; when no element is found at _currentRow, both
    // branches skip their edits.
    task.run(getFlatEditorGui().getView());
  }

  /**
   * FocusListener
   */
  @Override
  public void focusGained(FocusEvent e) {
    // The key can be null for a source the mapping does not know, and it is passed on unchanged.
    final Object source = e.getSource();
    final XmlKey key = mapObjectToKey(source);
    FlatEditorSelectionTask.selectNode(this, _MESSAGE_KEY, key);
  }

  /**
   * Losing focus needs no handling, because propertyChange already writes each text edit.
   */
  @Override
  public void focusLost(FocusEvent e) {
    //do Nothing
  }

}
