/*
 * Swing panel that edits the child elements of a WebLogic JDBC data source's params element: the
 * JNDI name, the scope, row prefetch, stream chunk size, the algorithm, the data-source list, the
 * failover callback handler, failover-if-busy and the global transactions protocol. init resolves
 * the XmlKeys for the current namespace, lays the controls out in a grid and registers the panel
 * as the listener on every control. updateUIComponents carries data from the model to the
 * controls. The listener callbacks carry it back: each maps its source control to a key through
 * mapObjectToKey and runs a FlatEditorTransactionTask that writes, replaces or removes the
 * matching element. The key and control fields are all null until init has run, so every other
 * method depends on it.
 */
package oracle.j2ee.weblogic.editors.jdbc.datasource;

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

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.jdbc.res.WeblogicJdbcBundle;
import oracle.j2ee.weblogic.editors.jdbc.util.WeblogicJdbcXmlKeys;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorNumberTextField;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

/**
 * One object acts as the listener for all ten controls, so each callback has to work out which
 * control fired by comparing identities in mapObjectToKey.
 */
public final class DataSourceGeneralPanel extends AbstractFlatEditorPanel 
                             implements ItemListener, PropertyChangeListener, 
                                        ActionListener, FocusListener {

  /**
   * No key or control is created here; all of them are built in init.
   */
  public DataSourceGeneralPanel(AbstractFlatEditorGui gui, 
                                AbstractTabbedPanePanel tabbedPanePanel) {
    super(gui, tabbedPanePanel);
  }

  /**
   * Keys are resolved before any control is built, because the number fields' constructors take
   * _PREFETCH_SIZE_KEY and _WEBLOGIC_KEY. The root and params container keys come from getJdbcKey;
   * the ten leaf keys come from getDatasourceKey, all in the panel's namespace.
   */
  protected void init() {

    _WEBLOGIC_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(), 
                                                   "jdbc-data-source");
    _DATASOURCE_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(), 
                                                     "jdbc-data-source-params");
    _JNDI_NAME_KEY = WeblogicJdbcXmlKeys.getDatasourceKey(getXmlNamespace(), 
                                                          "jndi-name");
    _SCOPE_KEY = WeblogicJdbcXmlKeys.getDatasourceKey(getXmlNamespace(), 
                                                      "scope");
    _PREFETCH_KEY = WeblogicJdbcXmlKeys.getDatasourceKey(getXmlNamespace(), 
                                                         "row-prefetch");
    _PREFETCH_SIZE_KEY = WeblogicJdbcXmlKeys.getDatasourceKey(getXmlNamespace(), 
                                                              "row-prefetch-size");
    _STREAM_KEY = WeblogicJdbcXmlKeys.getDatasourceKey(getXmlNamespace(), 
                                                       "stream-chunk-size");
    _ALGORITHM_KEY = WeblogicJdbcXmlKeys.getDatasourceKey(getXmlNamespace(), 
                                                          "algorithm-type");
    _LIST_KEY = WeblogicJdbcXmlKeys.getDatasourceKey(getXmlNamespace(), 
                                                     "data-source-list");
    _CALLBACK_KEY = WeblogicJdbcXmlKeys.getDatasourceKey(getXmlNamespace(), 
                                                         "connection-pool-failover-callback-handler");
    _BUSY_KEY = WeblogicJdbcXmlKeys.getDatasourceKey(getXmlNamespace(), 
                                                     "failover-request-if-busy");
    _PROTOCOL_KEY = WeblogicJdbcXmlKeys.getDatasourceKey(getXmlNamespace(), 
                                                         "global-transactions-protocol");

    // Column 0 holds the labels, column 1 the editors and column 2 the unit labels; yIndex is
    // incremented before each new row is added.
    setLayout(new GridBagLayout());
    int yIndex = 0;

    // Editors are indented 8 pixels from their labels, and check boxes get a smaller top gap (3
    // pixels instead of 6).
    Insets textFieldInsets = new Insets(6, 8, 0, 0);
    Insets labelInsets = new Insets(6, 3, 0, 0);
    Insets checkBoxInsets = new Insets(3, 3, 0, 0);

    // general section

    JLabel _jndiLabel = new JLabel();
    _jndiLabel.setText(WeblogicJdbcBundle.get("DATASOURCE_JNDI"));
    add(_jndiLabel, 
        gbc(0, yIndex, 0.0, 0.0, labelInsets));
    // The JNDI field spans columns 1 and 2 with no fill, so its width comes from the 30-column
    // preferred size.
    _jndiField = new ModelessEditorTextField(30);
    _jndiLabel.setLabelFor(_jndiField);
    add(_jndiField, 
        gbc(1, yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.NONE, textFieldInsets, 0, 0));
    // A 10-pixel strut in column 3 of the first row, given a .2 weight, sits beside the editors so
    // they do not stretch.
    add(Box.createHorizontalStrut(10), 
        gbc(3, yIndex, .2, 0.0, DEFAULT_INSETS));

    JLabel scopeLabel = new JLabel();
    scopeLabel.setText(WeblogicJdbcBundle.get("DATASOURCE_SCOPE"));
    yIndex++;
    add(scopeLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
    _scopeComboBox = new JComboBox();
    // The empty first item stands for "element absent": choosing it makes actionPerformed remove
    // the scope element, and updateUIComponents selects index 0 when the element is missing.
    _scopeComboBox.addItem("");
    _scopeComboBox.addItem("Global");
    _scopeComboBox.addItem("Application");
    add(_scopeComboBox, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
                            textFieldInsets, 0));

    yIndex++;
    _prefetchCheckBox = new JCheckBox();
    _prefetchCheckBox.setText(WeblogicJdbcBundle.get("DATASOURCE_PREFETCH"));
    // Check boxes carry their own text and have no separate label, so they span all three columns
    // starting from column 0.
    add(_prefetchCheckBox, 
        gbc(0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.NONE, checkBoxInsets, 0, 0));

    JLabel prefetchSizeLabel = new JLabel();
    prefetchSizeLabel.setText(WeblogicJdbcBundle.get("DATASOURCE_PREFETCH_SIZE"));
    yIndex++;
    add(prefetchSizeLabel, 
        gbc(0, yIndex, 0.0, 0.0, labelInsets));
    // The number field is bound to the view and to its own key under the root key, with a
    // preferred width of 10 columns.
    _prefetchSizeField = 
        new FlatEditorNumberTextField(getFlatEditorGui().getView(), 
                                               _PREFETCH_SIZE_KEY,
                                               _WEBLOGIC_KEY, 
                                               10);
    prefetchSizeLabel.setLabelFor(_prefetchSizeField);
    add(_prefetchSizeField, gbc(1, yIndex, 0.0, 0.0, 
                                GridBagConstraints.NORTHWEST, textFieldInsets, 
                                0));
    JLabel prefetchSizeUnitsLabel = new JLabel();
    prefetchSizeUnitsLabel.setText(WeblogicJdbcBundle.get("DATASOURCE_PREFETCH_SIZE_UNITS"));
    // The units label goes in column 2, just right of the number field on the same row.
    add(prefetchSizeUnitsLabel, 
        gbc(2, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, labelInsets, 0));

    JLabel streamLabel = new JLabel();
    streamLabel.setText(WeblogicJdbcBundle.get("DATASOURCE_STREAM"));
    yIndex++;
    add(streamLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
    _streamField = 
        new FlatEditorNumberTextField(getFlatEditorGui().getView(), _STREAM_KEY,
                                      _WEBLOGIC_KEY, 10);
    streamLabel.setLabelFor(_streamField);
    add(_streamField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
                          textFieldInsets, 0));
    JLabel streamUnitsLabel = new JLabel();
    streamUnitsLabel.setText(WeblogicJdbcBundle.get("DATASOURCE_STREAM_UNITS"));
    add(streamUnitsLabel, 
        gbc(2, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, labelInsets, 0));

    JLabel algorithmLabel = new JLabel();
    algorithmLabel.setText(WeblogicJdbcBundle.get("DATASOURCE_ALGORITHM"));
    yIndex++;
    add(algorithmLabel, 
        gbc(0, yIndex, 0.0, 0.0, labelInsets));
    _algorithmComboBox = new JComboBox();
    // The algorithm combo uses the same convention: an empty entry first, meaning no element.
    _algorithmComboBox.addItem("");
    _algorithmComboBox.addItem("Failover");
    _algorithmComboBox.addItem("Load-Balancing");
    add(_algorithmComboBox, 
        gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, textFieldInsets, 0));

    JLabel listLabel = new JLabel();
    listLabel.setText(WeblogicJdbcBundle.get("DATASOURCE_LIST"));
    yIndex++;
    add(listLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
    _listField = new ModelessEditorTextField(40);
    listLabel.setLabelFor(_listField);
    add(_listField, 
        gbc(1, yIndex, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.NONE, textFieldInsets, 0, 0));

    JLabel callbackLabel = new JLabel();
    callbackLabel.setText(WeblogicJdbcBundle.get("DATASOURCE_CALLBACK"));
    yIndex++;
    add(callbackLabel, 
        gbc(0, yIndex, 0.0, 0.0, labelInsets));
    _callbackField = new ModelessEditorTextField(40);
    callbackLabel.setLabelFor(_callbackField);
    add(_callbackField, 
        gbc(1, yIndex, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.NONE, textFieldInsets, 0, 0));

    yIndex++;
    _busyCheckBox = new JCheckBox();
    _busyCheckBox.setText(WeblogicJdbcBundle.get("DATASOURCE_BUSY"));
    add(_busyCheckBox, 
        gbc(0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.NONE, checkBoxInsets, 0, 0));

    JLabel protocolLabel = new JLabel();
    protocolLabel.setText(WeblogicJdbcBundle.get("DATASOURCE_PROTOCOL"));
    yIndex++;
    add(protocolLabel, 
        gbc(0, yIndex, 0.0, 0.0, labelInsets));
    _protocolComboBox = new JComboBox();
    // Here "" and "None" differ: "" removes the protocol element, while "None" is written out as
    // element text like any other choice.
    _protocolComboBox.addItem("");
    _protocolComboBox.addItem("TwoPhaseCommit");
    _protocolComboBox.addItem("LoggingLastResource");
    _protocolComboBox.addItem("EmulateTwoPhaseCommit");
    _protocolComboBox.addItem("OnePhaseCommit");
    _protocolComboBox.addItem("None");
    add(_protocolComboBox, 
        gbc(1, yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
            GridBagConstraints.NONE, textFieldInsets, 0, 0));

    // Text fields report through the property named "text", check boxes through item events and
    // combo boxes through action events. Every control also reports focus, so that the matching
    // node gets selected.
    _jndiField.addPropertyChangeListener("text", this);
    _jndiField.addFocusListener(this);
    _prefetchSizeField.addPropertyChangeListener("text", this);
    _prefetchSizeField.addFocusListener(this);
    _streamField.addPropertyChangeListener("text", this);
    _streamField.addFocusListener(this);
    _listField.addPropertyChangeListener("text", this);
    _listField.addFocusListener(this);
    _callbackField.addPropertyChangeListener("text", this);
    _callbackField.addFocusListener(this);
    _prefetchCheckBox.addItemListener(this);
    _prefetchCheckBox.addFocusListener(this);
    _busyCheckBox.addItemListener(this);
    _busyCheckBox.addFocusListener(this);
    _scopeComboBox.addActionListener(this);
    _scopeComboBox.addFocusListener(this);
    _algorithmComboBox.addActionListener(this);
    _algorithmComboBox.addFocusListener(this);
    _protocolComboBox.addActionListener(this);
    _protocolComboBox.addFocusListener(this);

  }

  /**
   * Uses reference equality against each control field. It returns null for any other object; the
   * edit handlers then skip running their task, while focusGained passes the null on to
   * selectNode.
   */
  private XmlKey mapObjectToKey(Object obj) {
    XmlKey key = null;
    if (obj == _jndiField) {
      key = _JNDI_NAME_KEY;
    } else if (obj == _prefetchSizeField) {
      key = _PREFETCH_SIZE_KEY;
    } else if (obj == _streamField) {
      key = _STREAM_KEY;
    } else if (obj == _listField) {
      key = _LIST_KEY;
    } else if (obj == _callbackField) {
      key = _CALLBACK_KEY;
    } else if (obj == _prefetchCheckBox) {
      key = _PREFETCH_KEY;
    } else if (obj == _busyCheckBox) {
      key = _BUSY_KEY;
    } else if (obj == _scopeComboBox) {
      key = _SCOPE_KEY;
    } else if (obj == _algorithmComboBox) {
      key = _ALGORITHM_KEY;
    } else if (obj == _protocolComboBox) {
      key = _PROTOCOL_KEY;
    }
    return key;
  }

  /**
   * Each of the ten controls is refreshed from its own child under root/params. When the element
   * is absent, the control is reset: text fields get "", number fields get null, check boxes are
   * cleared and combo boxes go to the empty item at index 0. These setters can raise the panel's
   * own listener callbacks, which is why each task is given isPanelInitializing().
   */
  public void updateUIComponents() {
    Node dataSubNode;

    dataSubNode = 
        DataSourcePanel.findDataSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY, 
                                        _DATASOURCE_KEY, 
                                        _JNDI_NAME_KEY);
    if (dataSubNode != null) {
      _jndiField.setText(FlatEditorModelUtils.getNodeText(dataSubNode));
    } else {
      _jndiField.setText("");
    }

    dataSubNode = 
        DataSourcePanel.findDataSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY, 
                                        _DATASOURCE_KEY, 
                                        _PREFETCH_SIZE_KEY);
    if (dataSubNode != null) {
      _prefetchSizeField.setText(FlatEditorModelUtils.getNodeText(dataSubNode));
    } else {
      // The number fields are cleared with null rather than "", unlike the plain text fields.
      _prefetchSizeField.setText(null);
    }

    dataSubNode = 
        DataSourcePanel.findDataSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY, 
                                        _DATASOURCE_KEY, 
                                        _STREAM_KEY);
    if (dataSubNode != null) {
      _streamField.setText(FlatEditorModelUtils.getNodeText(dataSubNode));
    } else {
      _streamField.setText(null);
    }

    dataSubNode = 
        DataSourcePanel.findDataSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY, 
                                        _DATASOURCE_KEY, 
                                        _LIST_KEY);
    if (dataSubNode != null) {
      _listField.setText(FlatEditorModelUtils.getNodeText(dataSubNode));
    } else {
      _listField.setText("");
    }

    dataSubNode = 
        DataSourcePanel.findDataSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY, 
                                        _DATASOURCE_KEY, 
                                        _CALLBACK_KEY);
    if (dataSubNode != null) {
      _callbackField.setText(FlatEditorModelUtils.getNodeText(dataSubNode));
    } else {
      _callbackField.setText("");
    }

    dataSubNode = 
        DataSourcePanel.findDataSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY, 
                                        _DATASOURCE_KEY, 
                                        _PREFETCH_KEY);
    if (dataSubNode != null) {      
      // Only the exact text "true" checks the box; "TRUE", "yes" or an empty element all leave it
      // unchecked.
      _prefetchCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(dataSubNode)));
    } else {
      _prefetchCheckBox.setSelected(false);
    }

    dataSubNode = 
        DataSourcePanel.findDataSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY, 
                                        _DATASOURCE_KEY, 
                                        _BUSY_KEY);
    if (dataSubNode != null) {
      _busyCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(dataSubNode)));
    } else {
      _busyCheckBox.setSelected(false);
    }

    dataSubNode = 
        DataSourcePanel.findDataSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY, 
                                        _DATASOURCE_KEY, 
                                        _SCOPE_KEY);
    if (dataSubNode != null) {
      // The node text is matched against the fixed items. For example, "Global" selects index 1.
      // On this non-editable combo, a text that is not in the list, such as "global", leaves the
      // previous selection in place.
      _scopeComboBox.setSelectedItem(FlatEditorModelUtils.getNodeText(dataSubNode));
    } else {
      _scopeComboBox.setSelectedIndex(0);
    }

    dataSubNode = 
        DataSourcePanel.findDataSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY, 
                                        _DATASOURCE_KEY, 
                                        _ALGORITHM_KEY);
    if (dataSubNode != null) {
      _algorithmComboBox.setSelectedItem(FlatEditorModelUtils.getNodeText(dataSubNode));
    } else {
      _algorithmComboBox.setSelectedIndex(0);
    }

    dataSubNode = 
        DataSourcePanel.findDataSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY, 
                                        _DATASOURCE_KEY, 
                                        _PROTOCOL_KEY);
    if (dataSubNode != null) {
      _protocolComboBox.setSelectedItem(FlatEditorModelUtils.getNodeText(dataSubNode));
    } else {
      _protocolComboBox.setSelectedIndex(0);
    }

  }

  /**
   * Removes the params element once it has no children, so that clearing the last field does not
   * leave an empty container behind. DOM child nodes include text nodes, so whitespace alone keeps
   * the element.
   */
  private void removeEmptyDataNode(AbstractModel model) {
    Node weblogic = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
    if (weblogic != null) {
      Node data = FlatEditorModelUtils.findChildElement(weblogic, _DATASOURCE_KEY);
      // Only the direct child of the root element is examined; if none is found, nothing is
      // removed.
      if ((data != null) && (data.getChildNodes().getLength() == 0)) {
        data.getParentNode().removeChild(data);
      }
    }
  }

  /**
   * Matches on local name only, ignoring the namespace, against the params container and its ten
   * leaf elements; the root key is not among them.
   */
  protected boolean isNodeRecognized(Node node) {
    String name = node.getLocalName();
    return (_DATASOURCE_KEY.getLocalName().equals(name) || 
            _JNDI_NAME_KEY.getLocalName().equals(name) || 
            _SCOPE_KEY.getLocalName().equals(name) || 
            _PREFETCH_KEY.getLocalName().equals(name) || 
            _PREFETCH_SIZE_KEY.getLocalName().equals(name) || 
            _STREAM_KEY.getLocalName().equals(name) || 
            _ALGORITHM_KEY.getLocalName().equals(name) ||
            _LIST_KEY.getLocalName().equals(name) || 
            _CALLBACK_KEY.getLocalName().equals(name) ||
            _BUSY_KEY.getLocalName().equals(name) ||
            _PROTOCOL_KEY.getLocalName().equals(name));
  }

    /**
     * Selection sync uses only the first selected node, through the shared helper for panels that
     * have no table.
     */
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }


  /*------------------------------------------------------------------------------*
   * Property change listener
   *------------------------------------------------------------------------------*
   * 
   * Used for handling text edits in the various text fields. 
   *
   **/
  public void propertyChange(PropertyChangeEvent evt) {
    // The value is the text of the source field, or "" when the source is not a JTextField. An
    // empty value means "remove the element".
    Object source = evt.getSource();
    final String value;
    if ((source instanceof JTextField)) {
      value = ((JTextField)source).getText();
    } else {
      value = "";
    }
    // A null key leaves the task built but never run (see the check before task.run).
    final XmlKey key = mapObjectToKey(source);
  
    // The task is labelled with the bundle's data-source header and is given the panel's
    // initializing flag. Its body runs against the view's model when task.run is called.
    FlatEditorTransactionTask task =
    new FlatEditorTransactionTask(WeblogicJdbcBundle.get("DATASOURCE_HEADER"), isPanelInitializing())
        {
          protected void performTransactionTask(AbstractModel model) {
            // Clearing a field deletes its element rather than writing an empty one. For example,
            // clearing the JNDI field removes jndi-name, and if that was the last child,
            // removeEmptyDataNode then drops params as well.
            if ("".equals(value)) {
              Node data = 
                DataSourcePanel.findDataSubNode(model, _WEBLOGIC_KEY, 
                                                _DATASOURCE_KEY, key);
              if (data != null) {
                 data.getParentNode().removeChild(data);
                 removeEmptyDataNode(model);
              }
            } else {
              // findOrCreateDataNode guarantees that the container exists. The datasource key
              // order is passed so that a new element is placed in its schema position among its
              // siblings rather than appended.
              FlatEditorModelUtils.addElementWithTextAt(model,
                 DataSourcePanel.findOrCreateDataNode(getXmlNamespace(), 
                    model, _WEBLOGIC_KEY, _DATASOURCE_KEY), 
                    key, WeblogicJdbcXmlKeys.getDatasourceKeyOrder(getXmlNamespace()), false, 
                    value);
              // The empty-container check also runs after a write, as it does on removal.
              removeEmptyDataNode(model);
            }
          }
        };
    if (key != null) {
      task.run(getFlatEditorGui().getView());
    }
  }

  /*------------------------------------------------------------------------------*
   * Item state listener
   *------------------------------------------------------------------------------*
   * 
   * Used for handling check boxes.
   *
   **/

  public void itemStateChanged(ItemEvent e) {

    // For a check box, the event item is the box itself, so it maps to its key just as getSource
    // would.
    Object source = e.getItem();
    final XmlKey key = mapObjectToKey(source);
    final boolean selected;
    final String value;
    // Checking writes the text "true". Unchecking removes the element instead of writing "false",
    // so an absent element and an unchecked box mean the same thing, matching updateUIComponents.
    if (e.getStateChange() == ItemEvent.SELECTED) {
        selected = true;
        value = Boolean.TRUE.toString();
    } else {
        selected = false;
        value = "";
    }
    FlatEditorTransactionTask task =
    new FlatEditorTransactionTask(WeblogicJdbcBundle.get("DATASOURCE_HEADER"), isPanelInitializing())
        {
          protected void performTransactionTask(AbstractModel model) {
            if (selected) {
              FlatEditorModelUtils.addElementWithTextAt(model,
                 DataSourcePanel.findOrCreateDataNode(getXmlNamespace(), 
                    model, _WEBLOGIC_KEY, _DATASOURCE_KEY), 
                    key, WeblogicJdbcXmlKeys.getDatasourceKeyOrder(getXmlNamespace()), false, 
                    value);
            } else {
              Node data = 
                DataSourcePanel.findDataSubNode(model, _WEBLOGIC_KEY, 
                                                _DATASOURCE_KEY, key);
              if (data != null) {
                 data.getParentNode().removeChild(data);
                 removeEmptyDataNode(model);
              }
            }
          }
        };
    if (key != null) {
      task.run(getFlatEditorGui().getView());
    }

  }

  /*------------------------------------------------------------------------------*
   * Action listener
   *------------------------------------------------------------------------------*
   * 
   * Used for handling combo boxes.
   *
   **/

  public void actionPerformed(ActionEvent e) {
    // Every combo item is a String, so the cast holds for the three combo boxes built in init.
    // Selecting the first, empty item gives "" and leads to removal.
    final Object source = e.getSource();
    final String value;
    if ((source instanceof JComboBox)) {
      value = (String)((JComboBox)e.getSource()).getSelectedItem();
    } else {
      value = "";
    }
    final XmlKey key = mapObjectToKey(source);
  
    FlatEditorTransactionTask task =
    new FlatEditorTransactionTask(WeblogicJdbcBundle.get("DATASOURCE_HEADER"), isPanelInitializing())
        {
          protected void performTransactionTask(AbstractModel model) {
            // Same add-or-remove rule as for text fields: the empty item deletes the element. For
            // example, choosing "Failover" writes algorithm-type with that text in its ordered
            // position.
            if ("".equals(value)) {
              Node data = 
                DataSourcePanel.findDataSubNode(model, _WEBLOGIC_KEY, 
                                                _DATASOURCE_KEY, key);
              if (data != null) {
                 data.getParentNode().removeChild(data);
                 removeEmptyDataNode(model);
              }
            } else {
              FlatEditorModelUtils.addElementWithTextAt(model,
                 DataSourcePanel.findOrCreateDataNode(getXmlNamespace(), 
                    model, _WEBLOGIC_KEY, _DATASOURCE_KEY), 
                    key, WeblogicJdbcXmlKeys.getDatasourceKeyOrder(getXmlNamespace()), false, 
                    value);
            }
          }
        };
    if (key != null) {
      task.run(getFlatEditorGui().getView());
    }

  }

  /*------------------------------------------------------------------------------*
   * Focus listener -- used to change the selection
   *------------------------------------------------------------------------------*/

  public void focusGained(FocusEvent e) {
    // Focusing a control selects its node in the view. An unmapped source gives a null key, which
    // is handed to selectNode as is.
    Object source = e.getSource();
    XmlKey key = mapObjectToKey(source);
    FlatEditorSelectionTask.selectNode(this, _DATASOURCE_KEY, key);
  }

  /**
   * Selection changes only when focus is gained; losing focus does nothing.
   */
  public void focusLost(FocusEvent e) {
  }

  /**
   * Root element key, then the params container key; both are resolved once in init for the
   * panel's namespace.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _DATASOURCE_KEY;
  /**
   * Keys of the ten leaf elements, each bound to one control in mapObjectToKey.
   */
  private XmlKey _JNDI_NAME_KEY;
  private XmlKey _SCOPE_KEY;
  private XmlKey _PREFETCH_KEY;
  private XmlKey _PREFETCH_SIZE_KEY;
  private XmlKey _STREAM_KEY;
  private XmlKey _ALGORITHM_KEY;
  private XmlKey _LIST_KEY;
  private XmlKey _CALLBACK_KEY;
  private XmlKey _BUSY_KEY;
  private XmlKey _PROTOCOL_KEY;

  /**
   * Declared as JTextField, but built in init as ModelessEditorTextField or
   * FlatEditorNumberTextField.
   */
  private JTextField _jndiField;
  private JTextField _prefetchSizeField;
  private JTextField _streamField;
  private JTextField _listField;
  private JTextField _callbackField;
  private JCheckBox _prefetchCheckBox;
  private JCheckBox _busyCheckBox;
  /**
   * Each combo has an empty first item meaning "no element", followed by the literal values
   * written to the model.
   */
  private JComboBox _scopeComboBox;
  private JComboBox _algorithmComboBox;
  private JComboBox _protocolComboBox;

}
