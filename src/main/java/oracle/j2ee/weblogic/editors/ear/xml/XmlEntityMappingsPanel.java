/*
 * Provides the editor panel for entity mappings in an application descriptor's xml section. A
 * table lists each entity-mapping element by name, public id and system id, and the fields below
 * it edit the selected row's entity URI, caching policy and cache timeout. The inner table reads
 * its rows from the model and adds, deletes and edits entity-mapping elements. Selecting a row
 * stores its index in _currentRow and reloads the detail fields from that element, and the field
 * and policy listeners write edits back, inside transaction tasks, to the element found at that
 * same index. The _do_not_cache flag is shared by row loading, row creation and the policy
 * listener, and it keeps the timeout widgets disabled while the cache-never policy is chosen.
 */
package oracle.j2ee.weblogic.editors.ear.xml;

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
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
import oracle.javatools.ui.Colors;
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
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds a table of entity mappings plus detail widgets whose contents and enabled state follow the
 * selected row.
 */
public final class XmlEntityMappingsPanel extends AbstractFlatEditorTablePanel {

  private JLabel     _uriLabel;
  private JTextField _uriField;
  private JLabel     _policyLabel;
  private JRadioButton _policyRefButton;
  private JRadioButton _policyInitButton;
  private JRadioButton _policyNoButton;
  private JLabel     _timeoutLabel;
  private JTextField _timeoutField;
  private JLabel     _secondsLabel;

  /**
   * Index of the selected table row, used as the position of the entity-mapping element under the
   * xml element; -1 means no row is selected, which clears and disables the detail fields.
   */
  private int        _currentRow         = -1;
  /**
   * Set to true only when the cache-never button is selected. It is reset on every policy action
   * and whenever a new row is added. It is also set from the model when a row is loaded.
   */
  private boolean    _do_not_cache       = false;

  /**
   * Action commands given to the three policy buttons in init and compared in
   * PolicyListener.actionPerformed to tell which button fired.
   */
  private final String ACTION_REF        = "ref";
  private final String ACTION_INIT       = "init";
  private final String ACTION_NO         = "no";

  /**
   * Keys for the descriptor elements this panel reads and writes, all resolved in init against
   * getXmlNamespace(); they stay null until then, so every model lookup here depends on init
   * having run first.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _XML_KEY;
  private XmlKey _XML_ENTITY_KEY;
  private XmlKey _NAME_KEY;
  private XmlKey _PUBLIC_KEY;
  private XmlKey _SYSTEM_KEY;
  private XmlKey _URI_KEY;
  private XmlKey _POLICY_KEY;
  private XmlKey _TIMEOUT_KEY;

  /**
   * Constructs an instance of <code>XmlEntityMappingsPanel</code>.
   */
  public XmlEntityMappingsPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
    super(gui, tabbedPanePanel);
  }

  /**
   * Initializes this panel.
   */
  protected void init() {
    // The root and container keys come from the application-level lookup, the entity-mapping key
    // from the xml-level lookup, and its children from the entity-mapping lookup, following the
    // nesting root, xml, entity-mapping, child.
    _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),
                                                                 "weblogic-application");
    _XML_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),
                                                            "xml");
    _XML_ENTITY_KEY = WeblogicApplicationXmlKeys.getXmlKey(getXmlNamespace(),
                                                           "entity-mapping");
    _NAME_KEY = WeblogicApplicationXmlKeys.getEntityMappingKey(getXmlNamespace(),
                                                               "entity-mapping-name");
    _PUBLIC_KEY = WeblogicApplicationXmlKeys.getEntityMappingKey(getXmlNamespace(),
                                                                 "public-id");
    _SYSTEM_KEY = WeblogicApplicationXmlKeys.getEntityMappingKey(getXmlNamespace(),
                                                                 "system-id");
    _URI_KEY = WeblogicApplicationXmlKeys.getEntityMappingKey(getXmlNamespace(),
                                                              "entity-uri");
    _POLICY_KEY = WeblogicApplicationXmlKeys.getEntityMappingKey(getXmlNamespace(),
                                                                 "when-to-cache");
    _TIMEOUT_KEY = WeblogicApplicationXmlKeys.getEntityMappingKey(getXmlNamespace(),
                                                                  "cache-timeout-interval");

    setLayout(new VerticalFlowLayout());

    // The table sits in a resizable scroll pane at the top of the vertical flow, and the detail
    // grid is added below it.
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    add(rc);

    // Panel for non-table data
    JPanel xmlContainerPanel = new JPanel();
      xmlContainerPanel.setLayout(new GridBagLayout());
      add(xmlContainerPanel);

      _uriLabel = new JLabel();
      _uriLabel.setText(WeblogicApplicationBundle.get("XML_ENTITY_URI"));
      xmlContainerPanel.add(_uriLabel, gbc(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        _uriField = new ModelessEditorTextField(10);
        // setLabelFor ties the label to its field, so the label's mnemonic and accessible name
        // point at the field.
        _uriLabel.setLabelFor(_uriField);
      xmlContainerPanel.add(_uriField, gbc(1, 0, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));

      _policyLabel = new JLabel();
      _policyLabel.setText(WeblogicApplicationBundle.get("XML_ENTITY_CACHING"));
      xmlContainerPanel.add(_policyLabel, gbc(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
      // The three caching choices are plain radio buttons with no ButtonGroup, so PolicyListener
      // clears the other two itself, and clicking a button that is already selected unselects it.
      JPanel policyPanel = new JPanel();
      policyPanel.setLayout(new GridBagLayout());
        _policyRefButton = new JRadioButton();
        _policyInitButton = new JRadioButton();
        _policyNoButton = new JRadioButton();
        _policyRefButton.setText(WeblogicApplicationBundle.get("XML_ENTITY_CACHING_REF"));
      policyPanel.add(_policyRefButton, gbc(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        _policyInitButton.setText(WeblogicApplicationBundle.get("XML_ENTITY_CACHING_INIT"));
      policyPanel.add(_policyInitButton, gbc(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        _policyNoButton.setText(WeblogicApplicationBundle.get("XML_ENTITY_CACHING_NO"));
      policyPanel.add(_policyNoButton, gbc(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
      xmlContainerPanel.add(policyPanel,gbc(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));

      _timeoutLabel = new JLabel();
      _timeoutLabel.setText(WeblogicApplicationBundle.get("XML_ENTITY_TIMEOUT"));
      xmlContainerPanel.add(_timeoutLabel, gbc(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
      JPanel timeoutPanel = new JPanel();
      timeoutPanel.setLayout(new GridBagLayout());
        // Built only after init has resolved _TIMEOUT_KEY and _WEBLOGIC_KEY, which it is given;
        // moving this above the key lookups would pass it null keys.
        _timeoutField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                      _TIMEOUT_KEY,
                                                      _WEBLOGIC_KEY,
                                                      10);
        _timeoutLabel.setLabelFor(_timeoutField);
      timeoutPanel.add(_timeoutField, gbc(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        _secondsLabel = new JLabel();
        _secondsLabel.setText(WeblogicApplicationBundle.get("XML_ENTITY_SECONDS"));
        // The hint colour marks the seconds unit as a caption rather than an input.
        _secondsLabel.setForeground(Colors.HINT_TEXT);
      timeoutPanel.add(_secondsLabel, gbc(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
      xmlContainerPanel.add(timeoutPanel, gbc(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));

    // One listener serves both text fields: text changes are written to the model and focus
    // selects the matching node, and it tells the fields apart by the event source.
    XmlEntityMappingsFieldsListener textFieldsListener = new XmlEntityMappingsFieldsListener();

    _uriField.addPropertyChangeListener("text", textFieldsListener);
    _timeoutField.addPropertyChangeListener("text", textFieldsListener);
    _uriField.addFocusListener(textFieldsListener);
    _timeoutField.addFocusListener(textFieldsListener);

    PolicyListener policyListener = new PolicyListener();

    _policyRefButton.addActionListener(policyListener);
    _policyInitButton.addActionListener(policyListener);
    _policyNoButton.addActionListener(policyListener);
    // The commands let the shared PolicyListener tell the buttons apart; without them each
    // button's command would fall back to its label text.
    _policyRefButton.setActionCommand(ACTION_REF);
    _policyInitButton.setActionCommand(ACTION_INIT);
    _policyNoButton.setActionCommand(ACTION_NO);

    _policyRefButton.addFocusListener(policyListener);
    _policyInitButton.addFocusListener(policyListener);
    _policyNoButton.addFocusListener(policyListener);
  }

  /**
   * Creates the table the panel will use to display data.
   * @return AbstractFlatEditorTable
   */
  protected AbstractFlatEditorTable createFlatEditorTable() {
    return new XmlEntityMappingsTable(this);
  }

  // Refreshes the detail fields for the current row whenever the UI is updated.
  @Override
  public void updateUIComponents() {
    // The base update runs first, so the table reflects the model before the detail fields are
    // reloaded from the row at _currentRow.
    super.updateUIComponents();

    _updateTextFieldsForCurrentRow();
  }

  /**
   * Checks if the provided node is one that this editor panel recognizes.
   * @param node
   * @return true if node is supported by the editor.
   */
  protected boolean isNodeRecognized(Node node) {
    // Only the local name of the entity-mapping key is passed, so the ancestor's namespace plays
    // no part in this check.
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _XML_ENTITY_KEY.getLocalName());
  }

  /**
   * Table used by this panel to display data.
   */
  private class XmlEntityMappingsTable extends AbstractFlatEditorTable {

    /**
     * These indexes match the order of getColumnNames and of each row array built in getTableData.
     */
    private final int COLUMN_NAME   = 0;
    private final int COLUMN_PUBLIC = 1;
    private final int COLUMN_SYSTEM = 2;

    protected XmlEntityMappingsTable(AbstractFlatEditorPanel parentPanel) {
      super(parentPanel);
    }

    protected String getRowName() {
      return WeblogicApplicationBundle.get("XML_ENTITY_HEADER");
    }

    protected String[] getColumnNames() {
      return new String[] {
        WeblogicApplicationBundle.get("XML_ENTITY_NAME"),
        WeblogicApplicationBundle.get("XML_ENTITY_PUBLIC"),
        WeblogicApplicationBundle.get("XML_ENTITY_SYSTEM")
      };
    }

    protected List<Object[]> getTableData() {
      List<Object[]> tableData = new ArrayList<Object[]>();
      // Finds the xml container; when it is absent the list stays empty and the table shows no
      // rows.
      Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _XML_KEY);
      if (parentNode != null) {
        QualifiedName entityQN = QualifiedName.getQualifiedName(_XML_ENTITY_KEY.getNamespace(), _XML_ENTITY_KEY.getLocalName());
        Iterator<Element> entityIterator = FlatEditorModelUtils.findChildElements(parentNode, entityQN);
        while (entityIterator.hasNext()) {
          Element entity = entityIterator.next();
          String entityName = "";
          // getElementsByTagNameNS searches all descendants and item(0) takes the first match or
          // null, so a missing child leaves its cell as an empty string; for example, an entity
          // with name foo, no public-id and system-id bar.dtd gives the row {foo, "", bar.dtd}.
          Node entityNameNode = entity.getElementsByTagNameNS(getXmlNamespace(), "entity-mapping-name").item(0);
          if (entityNameNode != null) {
            entityName = entityNameNode.getTextContent();
          }

          String entityPublic = "";
          Node entityPublicNode = entity.getElementsByTagNameNS(getXmlNamespace(), "public-id").item(0);
          if (entityPublicNode != null) {
            entityPublic = entityPublicNode.getTextContent();
          }

          String entitySystem = "";
          Node entitySystemNode = entity.getElementsByTagNameNS(getXmlNamespace(), "system-id").item(0);
          if (entitySystemNode != null) {
            entitySystem = entitySystemNode.getTextContent();
          }

          tableData.add(new String[] {entityName, entityPublic, entitySystem});
        }
      }

      return tableData;
    }

    protected void addEmptyRowToModel(AbstractModel model) {
      // A new row starts without the cache-never policy, so the timeout widgets are not held
      // disabled by a previously loaded row.
      _do_not_cache = false;
      Node weblogic = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
      // The xml container is found or created under the root and placed by the application key
      // order; then a new entity-mapping is created with its required name child, so the new row
      // has the element that column 0 writes to.
      Node xml = FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                 weblogic,
                                                                 _XML_KEY,
                                                                 WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
      Node entity = FlatEditorModelUtils.createChildElementAt(model,
                                                              xml,
                                                              _XML_ENTITY_KEY,
                                                              WeblogicApplicationXmlKeys.getXmlKeyOrder(getXmlNamespace()));
      FlatEditorModelUtils.createChildElementAt(model,
                                                entity,
                                                _NAME_KEY,
                                                WeblogicApplicationXmlKeys.getEntityMappingKeyOrder(getXmlNamespace()));
    }

    protected void deleteRowFromModel(AbstractModel model, int row) {
      // Removes the row's entity-mapping element directly from its parent in the DOM.
      Element entity = getNodeAtRow(row);
      if (entity != null) {
        entity.getParentNode().removeChild(entity);
      }

      // Then removes the xml container when it has no child nodes left, so deleting the last
      // mapping leaves no empty xml element; any remaining child node, text included, keeps it in
      // place.
      Node parent = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
      if (parent != null) {
        Node xml = FlatEditorModelUtils.findFirstChild(parent, _XML_KEY);
        if ((xml != null) && (xml.getFirstChild() == null))
          parent.removeChild(xml);
      }
    }

    protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
      // Columns other than the three known ones leave key null, and nothing is written.
      Element modName = getNodeAtRow(row);
      if (modName != null) {
        XmlKey key = null;
        if (column == COLUMN_NAME) {
          key = _NAME_KEY;
        } else if (column == COLUMN_PUBLIC) {
          key = _PUBLIC_KEY;
        } else if (column == COLUMN_SYSTEM) {
          key = _SYSTEM_KEY;
        }
        if (key != null) {
          // Writes the cell text into the matching child, placed by the entity-mapping key order;
          // the required flag is true only for the name column.
          FlatEditorModelUtils.addElementWithTextAt(model,
                                                    modName,
                                                    key,
                                                    WeblogicApplicationXmlKeys.getEntityMappingKeyOrder(getXmlNamespace()),
                                                    isColumnDataRequired(column),
                                                    (String)data);
        }
      }
    }

    /**
     * Checks if the data in the column provided may be null.
     * @param column index for the column
     * @return true if data is required (cannot be null) in this column, else false is returned.
     */
    @Override
    protected boolean isColumnDataRequired(int column) {
      if (column == COLUMN_NAME) {
        return true;
      }

      return false;
    }

    /**
     * Gets the <code>Element</code> associated with the node at row provided, with the associated xml node.
     * @param row
     * @return <code>Element</code> node associated with the row provided.
     */
    @Override
    protected Element getNodeAtRow(int row) {
      // The element is looked up in the view's model on each call rather than cached, so the row
      // index must follow the order of entity-mapping children under xml.
      Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _XML_KEY);
      return FlatEditorModelUtils.findChildAt(parentNode,
                                              _XML_ENTITY_KEY,
                                              row);
    }

    protected void tableRowSelected(int row) {
      // The row is stored first because _updateTextFieldsForCurrentRow and both listeners resolve
      // their element through _currentRow.
      _currentRow = row;
      _updateTextFieldsForCurrentRow();
    }
  }

  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    // Selection coming from the source is handled by the shared helper for non-table panels, which
    // is given only the first selected node.
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }

  /**
   * Writes text-field edits into the selected entity-mapping and, on focus, selects the
   * corresponding node in the editor.
   */
  private class XmlEntityMappingsFieldsListener implements PropertyChangeListener, FocusListener {

    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
      // Each change runs as a named transaction on the view's model, with the panel's initializing
      // state passed through to the task.
      FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicApplicationBundle.get("XML_ENTITY_HEADER"),
                                                                     isPanelInitializing()) {
        protected void performTransactionTask(AbstractModel model) {
          Object source = evt.getSource();
          Node xmlNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _XML_KEY);
          // The target element is looked up again at run time from _currentRow; when no element is
          // found for it, the change is dropped.
          Element xmlEntityMappings = FlatEditorModelUtils.findChildAt(xmlNode, _XML_ENTITY_KEY, _currentRow);
          if (xmlEntityMappings != null) {
            String val = null;
            XmlKey key = null;
            if (source == _uriField) {
              val = _uriField.getText();
              key = _URI_KEY;
            } else if (source == _timeoutField) {
              val = _timeoutField.getText();
              key = _TIMEOUT_KEY;
            }

            // Only the two known fields set a key; the child is written as optional and placed by
            // the entity-mapping key order.
            if (key != null) {
              FlatEditorModelUtils.addElementWithTextAt(model,
                                                        xmlEntityMappings,
                                                        key,
                                                        WeblogicApplicationXmlKeys.getEntityMappingKeyOrder(getXmlNamespace()),
                                                        false,
                                                        val);
            }
          }
        }
      };
      task.run(getFlatEditorGui().getView());
    }

    @Override
    public void focusGained(final FocusEvent e) {
      // The URI and timeout fields select their own child key; any other source passes a null key
      // along with the entity-mapping key.
      Object source = e.getSource();
      XmlKey key;
      if (source == _uriField) {
        key = _URI_KEY;
      } else if (source == _timeoutField) {
        key = _TIMEOUT_KEY;
      } else {
        key = null;
      }
      FlatEditorSelectionTask.selectNode(XmlEntityMappingsPanel.this, _XML_ENTITY_KEY, key);
    }

    @Override
    public void focusLost(final FocusEvent e) {

    }
  }

  /**
   * Updates the fields on the panel with the currently selected row.
   */
  private void _updateTextFieldsForCurrentRow() {
    // With no selection, the fields are cleared and disabled and nothing is read from the model.
    if (_currentRow == -1) {
      _textFieldsEnabled(false);
      return;
    }
    Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _XML_KEY);
    // When no element exists at _currentRow, this method leaves the fields as they were.
    Element entity = FlatEditorModelUtils.findChildAt(parentNode, _XML_ENTITY_KEY, _currentRow);
    if (entity != null) {
      String entityUri = "";
      Node entityUriNode = entity.getElementsByTagNameNS(getXmlNamespace(), "entity-uri").item(0);
      if (entityUriNode != null) {
        entityUri = entityUriNode.getTextContent();
      }
      String policyType = "";
      Node policyTypeNode = entity.getElementsByTagNameNS(getXmlNamespace(), "when-to-cache").item(0);
      if (policyTypeNode != null) {
        policyType = policyTypeNode.getTextContent();
      }
      // Unlike the URI and policy values, a missing timeout stays null, and that null is passed to
      // setText as is.
      String entityTimeout = null;
      Node entityTimeoutNode = entity.getElementsByTagNameNS(getXmlNamespace(), "cache-timeout-interval").item(0);
      if (entityTimeoutNode != null) {
        entityTimeout = entityTimeoutNode.getTextContent();
      }
      _uriField.setText(entityUri);
      // All three buttons are cleared first because they are not grouped; at most one is then
      // selected from the stored value, and an unknown or empty value leaves none selected.
      _policyRefButton.setSelected(false);
      _policyInitButton.setSelected(false);
      _policyNoButton.setSelected(false);
      _timeoutField.setText(entityTimeout);

      if ("cache-on-reference".equals(policyType)) {
        _policyRefButton.setSelected(true);
      }
      if ("cache-at-initialization".equals(policyType)) {
        _policyInitButton.setSelected(true);
      }
      // _do_not_cache must be set before _textFieldsEnabled(true) below, because _timeoutEnabled
      // reads it: a cache-never row gets enabled URI and policy widgets but disabled timeout
      // widgets.
      _do_not_cache = "cache-never".equals(policyType);
      if (_do_not_cache) {
        _policyNoButton.setSelected(true);
      }

      _textFieldsEnabled(true);
    }
  }

  /**
   * Sets the fields of this panel enabled or disabled.
   * @param enabled true if fields are to be enabled, false if fields are to be disabled.
   */
  private void _textFieldsEnabled(boolean enabled) {
    // Disabling also clears the URI text and all policy buttons, so values from another row are
    // not shown; enabling keeps the contents as loaded.
    if (!enabled) {
      _uriField.setText("");
      _policyRefButton.setSelected(false);
      _policyInitButton.setSelected(false);
      _policyNoButton.setSelected(false);
    }
    _uriLabel.setEnabled(enabled);
    _uriField.setEnabled(enabled);
    _policyLabel.setEnabled(enabled);
    _policyRefButton.setEnabled(enabled);
    _policyInitButton.setEnabled(enabled);
    _policyNoButton.setEnabled(enabled);

    // The timeout widgets are handled separately because their state also depends on the caching
    // policy.
    _timeoutEnabled(enabled);
  }

  /**
   * Applies the enabled state to the timeout widgets unless _do_not_cache is set, in which case
   * they are always disabled; for example, enabled true with cache-never gives disabled widgets,
   * and enabled false clears the text and disables them.
   */
  private void _timeoutEnabled(boolean enabled) {
     if (!enabled) {
       _timeoutField.setText(null);
     }

     if (!_do_not_cache) {
       _timeoutLabel.setEnabled(enabled);
       _timeoutField.setEnabled(enabled);
       _secondsLabel.setEnabled(enabled);
     } else {
       _timeoutLabel.setEnabled(false);
       _timeoutField.setEnabled(false);
       _secondsLabel.setEnabled(false);
     }
  }

  /**
   * Keeps the three policy buttons mutually exclusive, writes the chosen policy to the model and
   * refreshes the timeout state; focus on any of the buttons selects the policy node.
   */
  private class PolicyListener implements ActionListener, FocusListener {

    @Override
    public void focusGained(FocusEvent e) {
      FlatEditorSelectionTask.selectNode(XmlEntityMappingsPanel.this,
                                         _XML_ENTITY_KEY,
                                         _POLICY_KEY);
    }

    @Override
    public void focusLost(FocusEvent e) {

    }

    @Override
    public void actionPerformed(final ActionEvent e) {
      final String cmd = e.getActionCommand();
      FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicApplicationBundle.get("XML_ENTITY_CACHING"),
                                                                     isPanelInitializing()) {
        protected void performTransactionTask(AbstractModel model) {
          String policyType = "";

          // Cleared before the branch, so only a selected never button sets it again; any other
          // outcome lets the timeout widgets be enabled.
          _do_not_cache = false;

          if (ACTION_REF.equals(cmd)) {
            // The button has already toggled when this runs, so an unselected state means the user
            // cleared the choice and policyType stays empty; for example, clicking the cache-never
            // button when it is already selected passes an empty policy and sets _do_not_cache to
            // false.
            if (_policyRefButton.isSelected()) {
              policyType = "cache-on-reference";
            }
            _policyInitButton.setSelected(false);
            _policyNoButton.setSelected(false);
          } else if (ACTION_INIT.equals(cmd)) {
            if (_policyInitButton.isSelected()) {
              policyType = "cache-at-initialization";
            }
            _policyRefButton.setSelected(false);
            _policyNoButton.setSelected(false);
          } else if (ACTION_NO.equals(cmd)) {
            if (_policyNoButton.isSelected()) {
              _do_not_cache = true;
              policyType = "cache-never";
            }
            _policyRefButton.setSelected(false);
            _policyInitButton.setSelected(false);
          }

          Node xmlNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _XML_KEY);
          // The element is looked up from _currentRow; if none is found the model is left
          // unchanged, but the timeout state is still refreshed.
          Element xmlEntityMappings = FlatEditorModelUtils.findChildAt(xmlNode, _XML_ENTITY_KEY, _currentRow);
          if (xmlEntityMappings != null) {
            FlatEditorModelUtils.addElementWithTextAt(model,
                                                      xmlEntityMappings,
                                                      _POLICY_KEY,
                                                      WeblogicApplicationXmlKeys.getEntityMappingKeyOrder(getXmlNamespace()),
                                                      false,
                                                      policyType);
          }
          // Passing true lets _do_not_cache decide: the timeout widgets end up disabled only when
          // cache-never is now selected.
          _timeoutEnabled(true);
        }
      };
      task.run(getFlatEditorGui().getView());
    }
  }
}
