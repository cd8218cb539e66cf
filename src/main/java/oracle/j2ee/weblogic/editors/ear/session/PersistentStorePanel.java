/*
 * Edits the persistent-store settings kept under the session-descriptor element of a
 * weblogic-application XML model. A combo box offers nine store types. A container below it shows
 * only the text-field sub-panel that the chosen type uses: file, JDBC, JDBC plus its asynchronous
 * extras, or cookie; the other types show none. Each edit runs as a FlatEditorTransactionTask on
 * the editor's view. The combo listener writes the store-type element and deletes child elements
 * the new type does not use, while the field listener writes one element per field.
 * updateUIComponents reads the model back and swaps sub-panels; it shares the _oldItem field with
 * the combo listener to detect a change of type.
 */
package oracle.j2ee.weblogic.editors.ear.session;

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
import java.util.List;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

/**
 * Ui panel for Persistent Store configuration
 *
 */
public final class PersistentStorePanel extends AbstractFlatEditorPanel 
{

  /**
   * Keys for the two container elements and the eleven session-descriptor children edited here.
   * They depend on the instance's namespace, so init resolves them instead of static initializers.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _SESSION_KEY;
  private XmlKey _STORE_TYPE_KEY;
  private XmlKey _STORE_DIR_KEY;
  private XmlKey _CACHE_SIZE_KEY;
  private XmlKey _JDBC_POOL_KEY;
  private XmlKey _JNDI_NAME_KEY;
  private XmlKey _TABLE_NAME_KEY;
  private XmlKey _ALT_COLUMN_KEY;
  private XmlKey _FLUSH_INTERVAL_KEY;
  private XmlKey _FLUSH_THRESHOLD_KEY;
  private XmlKey _QUEUE_TIMEOUT_KEY;
  private XmlKey _COOKIE_NAME_KEY;
  
  /**
   * Holds the nine store-type strings; the selected string is passed unchanged as the text of the
   * persistent-store-type element.
   */
  private JComboBox    _storeTypeComboBox;

  /**
   * One field per edited element. _fileCacheSizeField and _jdbcCacheSizeField both map to the
   * cache-size key, so whichever sub-panel is visible edits that single element.
   */
  private JTextField          _psDirField;
  private JTextField          _fileCacheSizeField;
  private JTextField          _jdbcPoolField;
  private JTextField          _jndiNameField;
  private JTextField          _tableNameField;
  private JTextField          _altColumnField;
  private JTextField          _jdbcCacheSizeField;
  private JTextField          _flushIntervalField;
  private JTextField          _flushThresholdField;
  private JTextField          _queueTimeoutField;
  private JTextField          _cookieNameField;

  /**
   * Holds the sub-panel or panels for the type currently shown, stacked vertically; its children
   * are replaced only when the shown type changes.
   */
  private TransparentPanel       _containerPanel;

  /**
   * Built once in init and reused. _asyncJdbcPanel is only ever shown beneath _jdbcCommonPanel,
   * for ASYNC_JDBC.
   */
  private JPanel       _filePanel;
  private JPanel       _jdbcCommonPanel;
  private JPanel       _asyncJdbcPanel;
  private JPanel       _cookiePanel;

  /**
   * Upper-case store type last shown by _updateStoreTypePanel, also reloaded from the model by the
   * combo listener. It starts empty, so the first refresh never matches it and always sets the
   * combo and fills the container.
   */
  private String       _oldItem = "";

  /**
   * Store-type values used both as combo items and for case-insensitive comparison with model
   * text; _updateStoreTypePanel works with their upper-case form.
   */
  private static final String _MEMORY                       = "MEMORY";
  private static final String _FILE                         = "FILE";
  private static final String _REPLICATED                   = "REPLICATED";
  private static final String _ASYNC_REPLICATED             = "ASYNC_REPLICATED";
  private static final String _REPLICATED_IF_CLUSTERED      = "REPLICATED_IF_CLUSTERED";
  private static final String _ASYNC_REPLICATED_IF_CLUSTERED = "ASYNC_REPLICATED_IF_CLUSTERED";
  private static final String _JDBC                         = "JDBC";
  private static final String _ASYNC_JDBC                   = "ASYNC_JDBC";
  private static final String _COOKIE                       = "COOKIE";
  
  /**
   * Builds nothing itself; keys and components are created in init.
   */
  public PersistentStorePanel(AbstractFlatEditorGui parentEditor, AbstractTabbedPanePanel parentPanel) {
    super(parentEditor, parentPanel);
  }

  /**
   * Resolves the XML keys, builds the store-type row and all four sub-panels, then attaches
   * listeners. Only _containerPanel is added to this panel here; which sub-panels it holds is
   * decided later by _updateStoreTypePanel.
   */
  @Override
  protected void init() {
    // The two application-level keys locate the root and session-descriptor; every later key is a
    // session-level key for one of session-descriptor's children.
    _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), 
                                                                 "weblogic-application");
                                                                 
    _SESSION_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), 
                                                                "session-descriptor");
    
    _STORE_TYPE_KEY = WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), 
                                                               "persistent-store-type");
                                                               
    _STORE_DIR_KEY = WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), 
                                                              "persistent-store-dir");
                                                              
    _CACHE_SIZE_KEY = WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), 
                                                               "cache-size");
    
    _JDBC_POOL_KEY = WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), 
                                                              "persistent-store-pool");
    
    _JNDI_NAME_KEY = WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), 
                                                              "persistent-data-source-jndi-name");
    
    _TABLE_NAME_KEY = WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), 
                                                               "persistent-store-table");
    
    _ALT_COLUMN_KEY = WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), 
                                                               "jdbc-column-name-max-inactive-interval");
    
    _FLUSH_INTERVAL_KEY = WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), 
                                                                   "persistent-session-flush-interval");
    
    _FLUSH_THRESHOLD_KEY = WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), 
                                                                    "persistent-session-flush-threshold");
    
    _QUEUE_TIMEOUT_KEY = WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), 
                                                                  "persistent-async-queue-timeout");
    
    _COOKIE_NAME_KEY = WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), 
                                                                "persistent-store-cookie-name");
    
    setLayout(new GridBagLayout());

    int yIndex = 0;

    JLabel storeTypeLabel = new JLabel();
    storeTypeLabel.setText(WeblogicApplicationBundle.get("SESSION_PER_STORE_TYPE") + ":");
    
    add(storeTypeLabel, gbc(0, yIndex, 0.0, 0.0, AbstractFlatEditorPanel.DEFAULT_INSETS));
    
    // Items are added before any listener is attached, so events fired while the combo is filled
    // reach no listener.
    _storeTypeComboBox = new JComboBox();
    _storeTypeComboBox.addItem(_MEMORY);
    _storeTypeComboBox.addItem(_FILE);
    _storeTypeComboBox.addItem(_REPLICATED);
    _storeTypeComboBox.addItem(_ASYNC_REPLICATED);
    _storeTypeComboBox.addItem(_REPLICATED_IF_CLUSTERED);
    _storeTypeComboBox.addItem(_ASYNC_REPLICATED_IF_CLUSTERED);
    _storeTypeComboBox.addItem(_JDBC);
    _storeTypeComboBox.addItem(_ASYNC_JDBC);
    _storeTypeComboBox.addItem(_COOKIE);

    add(_storeTypeComboBox, gbc(1, yIndex, 0.0, 
                                0.0,  GridBagConstraints.WEST, 
                                new Insets(0, 8, 0, 0), 
                                0));

    _containerPanel = new TransparentPanel();
    _containerPanel.setLayout(new VerticalFlowLayout());
    // The container goes on the row below the combo, since yIndex is incremented to 1 here, and
    // fills in both directions.
    add(_containerPanel, gbc(0, ++yIndex, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, AbstractFlatEditorPanel.DEFAULT_INSETS, 0, 0));

    // File panel initialization
    Insets labelInsets = new Insets(6, 16, 0, 0);
    // Shared by the file, JDBC and cookie sub-panels: each row gets a 6-pixel top gap, with labels
    // indented 16 pixels and fields 8 pixels. The async panel uses its own insets.
    Insets textFieldInsets = new Insets(6, 8, 0, 0);
    _filePanel = new JPanel();
    _filePanel.setLayout(new GridBagLayout());

    JLabel psDirLabel = new JLabel();
    psDirLabel.setText(WeblogicApplicationBundle.get("SESSION_PER_STORE_DIR") + ":");
    _filePanel.add(psDirLabel, gbc(0, 0, 0.0, 0.0, labelInsets));
    
    _psDirField = new ModelessEditorTextField(10);
    psDirLabel.setLabelFor(_psDirField);
    
    _filePanel.add(_psDirField, gbc(1, 0, 0.8, 0.0, textFieldInsets));
    // A 10-pixel strut fills a third column beside the directory field, with weight 0.2 against
    // the field's 0.8.
    _filePanel.add(Box.createHorizontalStrut(10), gbc(2, 0, 0.2, 0.0, 
                                     AbstractFlatEditorPanel.DEFAULT_INSETS));
    
    JLabel fileCacheSizeLabel = new JLabel();
    fileCacheSizeLabel.setText(WeblogicApplicationBundle.get("SESSION_PER_CACHE_SIZE") + ":");
    _filePanel.add(fileCacheSizeLabel, gbc(0, 1, 0.0, 0.0, labelInsets));
    
    _fileCacheSizeField = new ModelessEditorTextField(10);
    fileCacheSizeLabel.setLabelFor(_fileCacheSizeField);
    
    _filePanel.add(_fileCacheSizeField, gbc(1, 1, 0.0, 
                                            0.0,  GridBagConstraints.WEST, 
                                            textFieldInsets, 
                                            0));

    // JDBC panel
    _jdbcCommonPanel = new JPanel();
    _jdbcCommonPanel.setLayout(new GridBagLayout());

    JLabel jdbcPoolLabel = new JLabel();
    jdbcPoolLabel.setText(WeblogicApplicationBundle.get("SESSION_PER_JDBC_POOL") + ":");
    _jdbcCommonPanel.add(jdbcPoolLabel, gbc(0, 0, 0.0, 0.0, labelInsets));
    
    _jdbcPoolField = new ModelessEditorTextField(10);
    jdbcPoolLabel.setLabelFor(_jdbcPoolField);
    
    _jdbcCommonPanel.add(_jdbcPoolField, gbc(1, 0, 0.8, 0.0, textFieldInsets));
    _jdbcCommonPanel.add(Box.createHorizontalStrut(10), gbc(2, 0, 0.2, 0.0, 
                                           AbstractFlatEditorPanel.DEFAULT_INSETS));

    JLabel jndiNameLabel = new JLabel();
    jndiNameLabel.setText(WeblogicApplicationBundle.get("SESSION_PER_DATA_JNDI") + ":");
    _jdbcCommonPanel.add(jndiNameLabel, gbc(0, 1, 0.0, 0.0, labelInsets));
    
    _jndiNameField = new ModelessEditorTextField(10);
    jndiNameLabel.setLabelFor(_jndiNameField);
    
    _jdbcCommonPanel.add(_jndiNameField, gbc(1, 1, 1.0, 0.0, textFieldInsets));

    JLabel tableNameLabel = new JLabel();
    tableNameLabel.setText(WeblogicApplicationBundle.get("SESSION_PER_TABLE_NAME") + ":");
    _jdbcCommonPanel.add(tableNameLabel, gbc(0, 2, 0.0, 0.0, labelInsets));
    
    _tableNameField = new ModelessEditorTextField(10);
    tableNameLabel.setLabelFor(_tableNameField);
    
    _jdbcCommonPanel.add(_tableNameField, gbc(1, 2, 1.0, 0.0, textFieldInsets));

    JLabel altColumnLabel = new JLabel();
    altColumnLabel.setText(WeblogicApplicationBundle.get("SESSION_PER_ALT_COLUMN_NAME") + ":");
    _jdbcCommonPanel.add(altColumnLabel, gbc(0, 3, 0.0, 0.0, labelInsets));
    
    _altColumnField = new ModelessEditorTextField(10);
    altColumnLabel.setLabelFor(_altColumnField);
    
    _jdbcCommonPanel.add(_altColumnField, gbc(1, 3, 1.0, 0.0, textFieldInsets));
    
    JLabel jdbcCacheSizeLabel = new JLabel();
    jdbcCacheSizeLabel.setText(WeblogicApplicationBundle.get("SESSION_PER_CACHE_SIZE") + ":");
    _jdbcCommonPanel.add(jdbcCacheSizeLabel, gbc(0, 4, 0.0, 0.0, labelInsets));
    
    // A second cache-size field is needed because a Swing component can sit in only one parent. It
    // writes the same element as the file panel's field.
    _jdbcCacheSizeField = new ModelessEditorTextField(10);
    jdbcCacheSizeLabel.setLabelFor(_jdbcCacheSizeField);
    
    _jdbcCommonPanel.add(_jdbcCacheSizeField, gbc(1, 4, 0.0, 
                                                  0.0,  GridBagConstraints.WEST, 
                                                  textFieldInsets, 
                                                  0));
 
    // Async JDBC panel
    _asyncJdbcPanel = new JPanel();
    _asyncJdbcPanel.setLayout(new GridBagLayout());

    JLabel flushIntervalLabel = new JLabel();
    flushIntervalLabel.setText(WeblogicApplicationBundle.get("SESSION_PER_FLUSH_INTERVAL") + ":");
    // The first row here uses a 1-pixel top inset instead of 6, and the fields use a 14-pixel left
    // inset; this panel always appears directly under _jdbcCommonPanel.
    _asyncJdbcPanel.add(flushIntervalLabel, gbc(0, 0, 0.0, 0.0, new Insets(1, 16, 0, 0)));
    
    _flushIntervalField = new ModelessEditorTextField(10);
    flushIntervalLabel.setLabelFor(_flushIntervalField);
    
    _asyncJdbcPanel.add(_flushIntervalField, gbc(1, 0, 0.8, 0.0, new Insets(1, 14, 0, 0)));
    _asyncJdbcPanel.add(Box.createHorizontalStrut(10), gbc(2, 0, 0.2, 0.0, 
                                           AbstractFlatEditorPanel.DEFAULT_INSETS));

    JLabel flushThresholdLabel = new JLabel();
    flushThresholdLabel.setText(WeblogicApplicationBundle.get("SESSION_PER_FLUSH_THRESHOLD") + ":");
    _asyncJdbcPanel.add(flushThresholdLabel, gbc(0, 1, 0.0, 0.0, new Insets(6, 16, 0, 0)));

    _flushThresholdField = new ModelessEditorTextField(10);
    flushThresholdLabel.setLabelFor(_flushThresholdField);

    _asyncJdbcPanel.add(_flushThresholdField, gbc(1, 1, 1.0, 0.0, new Insets(6, 14, 0, 0)));

    JLabel queueTimeoutLabel = new JLabel();
    queueTimeoutLabel.setText(WeblogicApplicationBundle.get("SESSION_PER_QUEUE_TIMEOUT") + ":");
    _asyncJdbcPanel.add(queueTimeoutLabel, gbc(0, 2, 0.0, 0.0, new Insets(6, 16, 0, 0)));

    _queueTimeoutField = new ModelessEditorTextField(10);
    queueTimeoutLabel.setLabelFor(_queueTimeoutField);
    
    _asyncJdbcPanel.add(_queueTimeoutField, gbc(1, 2, 1.0, 0.0, new Insets(6, 14, 0, 0)));
    
    // Cookie panel
    _cookiePanel = new JPanel();
    _cookiePanel.setLayout(new GridBagLayout());
    
    JLabel cookieNameLabel = new JLabel();
    cookieNameLabel.setText(WeblogicApplicationBundle.get("SESSION_PER_COOKIE_NAME") + ":");
    _cookiePanel.add(cookieNameLabel, gbc(0, 0, 0.0, 0.0, labelInsets));
    
    _cookieNameField = new ModelessEditorTextField(10);
    cookieNameLabel.setLabelFor(_cookieNameField);
    
    _cookiePanel.add(_cookieNameField, gbc(1, 0, 0.8, 0.0, textFieldInsets));
    _cookiePanel.add(Box.createHorizontalStrut(10), gbc(2, 0, 0.2, 0.0, 
                                     AbstractFlatEditorPanel.DEFAULT_INSETS));

    // One instance serves both the action and the focus events of the combo.
    StoreTypeComboBoxListener comboBoxListener = new StoreTypeComboBoxListener();
    
    _storeTypeComboBox.addActionListener(comboBoxListener);
    _storeTypeComboBox.addFocusListener(comboBoxListener);
    
    // One listener handles all eleven fields and tells them apart by comparing the event source
    // with each field reference. A new field therefore needs a branch in both propertyChange and
    // focusGained, as well as the registrations below.
    StoreTypeTextFieldsListener textFieldsListener = new StoreTypeTextFieldsListener();
    
    // Only the "text" property is observed; each reported change becomes one model transaction.
    _psDirField.addPropertyChangeListener("text", textFieldsListener);
    _fileCacheSizeField.addPropertyChangeListener("text", textFieldsListener);
    _jdbcPoolField.addPropertyChangeListener("text", textFieldsListener);
    _jndiNameField.addPropertyChangeListener("text", textFieldsListener);
    _tableNameField.addPropertyChangeListener("text", textFieldsListener);
    _altColumnField.addPropertyChangeListener("text", textFieldsListener);
    _jdbcCacheSizeField.addPropertyChangeListener("text", textFieldsListener);
    _flushIntervalField.addPropertyChangeListener("text", textFieldsListener);
    _flushThresholdField.addPropertyChangeListener("text", textFieldsListener);
    _queueTimeoutField.addPropertyChangeListener("text", textFieldsListener);
    _cookieNameField.addPropertyChangeListener("text", textFieldsListener);

    // Focus listeners make the editor select the matching XML element when a field is entered.
    _psDirField.addFocusListener(textFieldsListener);
    _fileCacheSizeField.addFocusListener(textFieldsListener);
    _jdbcPoolField.addFocusListener(textFieldsListener);
    _jndiNameField.addFocusListener(textFieldsListener);
    _tableNameField.addFocusListener(textFieldsListener);
    _altColumnField.addFocusListener(textFieldsListener);
    _jdbcCacheSizeField.addFocusListener(textFieldsListener);
    _flushIntervalField.addFocusListener(textFieldsListener);
    _flushThresholdField.addFocusListener(textFieldsListener);
    _queueTimeoutField.addFocusListener(textFieldsListener);
    _cookieNameField.addFocusListener(textFieldsListener);
  }


  /**
   * Reads the persistent-store-type text under session-descriptor and hands it, with the session
   * node, to _updateStoreTypePanel. Without a session-descriptor element the type stays MEMORY and
   * a null node is passed on. MEMORY reads no children, so that null is never searched.
   */
  @Override
  public void updateUIComponents() {
    String selectedItem = _MEMORY;
    Node sessionDescNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _SESSION_KEY);

    if (sessionDescNode != null) {
      Node storeTypeNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _STORE_TYPE_KEY);
      selectedItem = FlatEditorModelUtils.getNodeText(storeTypeNode);
    }
    _updateStoreTypePanel(sessionDescNode, selectedItem);
  }


  /**
   * Matches only the eleven session child elements, by local name alone, so a same-named element
   * in any namespace also matches. session-descriptor and weblogic-application themselves are not
   * recognized.
   */
  @Override
  protected boolean isNodeRecognized(Node node) {
    String name = node.getLocalName();
    
    return _STORE_TYPE_KEY.getLocalName().equals(name) || 
           _STORE_DIR_KEY.getLocalName().equals(name) || 
           _CACHE_SIZE_KEY.getLocalName().equals(name) || 
           _JDBC_POOL_KEY.getLocalName().equals(name) ||
           _JNDI_NAME_KEY.getLocalName().equals(name) ||
           _TABLE_NAME_KEY.getLocalName().equals(name) ||
           _ALT_COLUMN_KEY.getLocalName().equals(name) || 
           _FLUSH_INTERVAL_KEY.getLocalName().equals(name) ||
           _FLUSH_THRESHOLD_KEY.getLocalName().equals(name) ||
           _QUEUE_TIMEOUT_KEY.getLocalName().equals(name) ||
           _COOKIE_NAME_KEY.getLocalName().equals(name);
  }


  /**
   * Delegates to the shared helper for panels without a table, passing only the first selected
   * node.
   */
  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }
  
  
  /**
   * Turns a store-type choice into model edits, and on focus selects the store-type element.
   */
  private class StoreTypeComboBoxListener implements ActionListener, FocusListener {
    

    public void actionPerformed(ActionEvent e) {
      // Every combo item is one of the String constants, so the cast holds for each choice.
      final String selectedItem = (String)((JComboBox)e.getSource()).getSelectedItem();
      final FlatEditorTransactionTask task = 
        
        new FlatEditorTransactionTask(WeblogicApplicationBundle.get("SESSION_PER_STORE_TYPE"), 
                                      isPanelInitializing()) {
        // Runs inside the transaction. It first reloads _oldItem from the stored store-type text,
        // then returns without changes when the choice equals it ignoring case. Re-selecting the
        // stored type therefore leaves the model untouched.
        protected void performTransactionTask(AbstractModel xmlModel) 
        {
                  // cache old item
                  Node sessionDescNode = FlatEditorModelUtils.findNode(xmlModel,
                                                                       _SESSION_KEY);
                  // Without a session-descriptor element, _oldItem keeps the value the last
                  // refresh stored.
                  if (sessionDescNode != null) 
                  {
                    Node storeTypeNode   =
                      FlatEditorModelUtils.findFirstChild(sessionDescNode,
                                                          _STORE_TYPE_KEY);
                    _oldItem =
                        FlatEditorModelUtils.getNodeText(storeTypeNode);
                  }
                  // An empty stored type counts as MEMORY, the same default that
                  // updateUIComponents shows.
                  if ("".equals(_oldItem))
                    _oldItem = _MEMORY;
          // Because _oldItem now holds the model's previous type, a later _updateStoreTypePanel
          // call sees the newly written type as a change and swaps the sub-panel.
          if (!_oldItem.equalsIgnoreCase(selectedItem)) 
          {
            // Find weblogic-application root and create nodes
            Node weblogicNode = 
              FlatEditorModelUtils.findOrCreateNode(xmlModel, _WEBLOGIC_KEY);
           
            // Creates weblogic-application and session-descriptor when absent, placing
            // session-descriptor by the application key order.
            Node parentNode = FlatEditorModelUtils.findOrCreateChildElementAt(xmlModel, 
                                                                              weblogicNode, 
                                                                              _SESSION_KEY, 
                                                                              WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
            // The store-type element takes the chosen value and is positioned by the session key
            // order.
            FlatEditorModelUtils.addElementWithTextAt(xmlModel, 
                                                      parentNode, 
                                                      _STORE_TYPE_KEY, 
                                                      WeblogicApplicationXmlKeys.getSessionKeyOrder(getXmlNamespace()), 
                                                      false, 
                                                      selectedItem);
                                                      
            // Unused children are collected first and removed afterwards, so every lookup below
            // runs before anything is detached. Example: switching ASYNC_JDBC to JDBC collects any
            // store-dir, flush-interval, flush-threshold, queue-timeout and cookie-name elements,
            // and keeps pool, JNDI name, table, column name and cache-size.
            List<Node> nodesToDelete = new ArrayList<Node>();
            
            // The store-dir element survives only for FILE.
            if ( !_FILE.equalsIgnoreCase(selectedItem))
            {
              Node psDirNode = FlatEditorModelUtils.findFirstChild(parentNode, _STORE_DIR_KEY);
              
              if (psDirNode != null)
                nodesToDelete.add(psDirNode);
            }
            
            // Cache size is common for JDBC and FILE store types
            if (!_FILE.equalsIgnoreCase(selectedItem) &&
                !_JDBC.equalsIgnoreCase(selectedItem) &&
                !_ASYNC_JDBC.equalsIgnoreCase(selectedItem))
            {
              // Cache-size survives for FILE, JDBC and ASYNC_JDBC. Switching FILE to JDBC
              // therefore keeps its value, and the JDBC panel's cache-size field then shows it.
              Node cacheSizeNode = FlatEditorModelUtils.findFirstChild(parentNode, _CACHE_SIZE_KEY);
              
              if (cacheSizeNode != null)
                 nodesToDelete.add(cacheSizeNode);
            }
            
            // Pool, JNDI name, table and column-name elements survive for both JDBC variants.
            if (!_JDBC.equalsIgnoreCase(selectedItem) &&
                !_ASYNC_JDBC.equalsIgnoreCase(selectedItem))
            {
              Node jdbcPoolNode = FlatEditorModelUtils.findFirstChild(parentNode, _JDBC_POOL_KEY);
              
              if (jdbcPoolNode != null)
                nodesToDelete.add(jdbcPoolNode);
              
              Node jndiNameNode = FlatEditorModelUtils.findFirstChild(parentNode, _JNDI_NAME_KEY);
              
              if (jndiNameNode != null)
                nodesToDelete.add(jndiNameNode);
              
              Node tableNameNode = FlatEditorModelUtils.findFirstChild(parentNode, _TABLE_NAME_KEY);
              
              if (tableNameNode != null)
                nodesToDelete.add(tableNameNode);
              
              Node altColumnNode = FlatEditorModelUtils.findFirstChild(parentNode, _ALT_COLUMN_KEY);
              
              if (altColumnNode != null)
                nodesToDelete.add(altColumnNode);
            }
            
            // The two flush elements and queue-timeout survive only for ASYNC_JDBC.
            if (!_ASYNC_JDBC.equalsIgnoreCase(selectedItem))
            {
              Node flushIntervalNode = FlatEditorModelUtils.findFirstChild(parentNode, _FLUSH_INTERVAL_KEY);
              
              if (flushIntervalNode != null)
                nodesToDelete.add(flushIntervalNode);
              
              Node flushThresholdNode = FlatEditorModelUtils.findFirstChild(parentNode, _FLUSH_THRESHOLD_KEY);
              
              if (flushThresholdNode != null)
                nodesToDelete.add(flushThresholdNode);

              Node queueTimeoutNode = FlatEditorModelUtils.findFirstChild(parentNode, _QUEUE_TIMEOUT_KEY);
              
              if (queueTimeoutNode != null)
                nodesToDelete.add(queueTimeoutNode);
            }
            // Cookie name survives only for COOKIE. MEMORY and the four replicated types keep none
            // of the children checked here.
            if (!_COOKIE.equalsIgnoreCase(selectedItem)) {
              Node cookieNameNode = FlatEditorModelUtils.findFirstChild(parentNode, _COOKIE_NAME_KEY);
              
              if (cookieNameNode != null)
                nodesToDelete.add(cookieNameNode);
            }
            if (nodesToDelete.size() > 0) {
              for (Node n : nodesToDelete) {
                n.getParentNode().removeChild(n);
              }
            }
          }
        }
      };

      // Building the task above changes nothing; the model is edited only when run is called on
      // the editor's view.
      task.run(getFlatEditorGui().getView());
    }

    /**
     * Entering the combo asks the editor to select the store-type element under
     * session-descriptor.
     */
    public void focusGained(FocusEvent e) {
      FlatEditorSelectionTask.selectNode(PersistentStorePanel.this, 
                                         _SESSION_KEY, 
                                         _STORE_TYPE_KEY);
    }

    public void focusLost(FocusEvent e) {}

  }
  

  /**
   * Writes one field's text to its element, and on focus selects that element in the editor.
   */
  private class StoreTypeTextFieldsListener implements PropertyChangeListener, FocusListener {

    public void propertyChange(PropertyChangeEvent evt) {
      // Field references identify the element an event belongs to; both cache-size fields resolve
      // to the same key.
      Object source = evt.getSource();
      XmlKey key;
      final String value;
      if (source == _psDirField) {
        key = _STORE_DIR_KEY;
        value = _psDirField.getText();
      } else if (source == _fileCacheSizeField) {
        key = _CACHE_SIZE_KEY;
        value = _fileCacheSizeField.getText();
      } else if (source == _jdbcPoolField) {
        key = _JDBC_POOL_KEY;
        value = _jdbcPoolField.getText();
      } else if (source == _jndiNameField) {
        key = _JNDI_NAME_KEY;
        value = _jndiNameField.getText();
      } else if (source == _tableNameField) {
        key = _TABLE_NAME_KEY;
        value = _tableNameField.getText();
      } else if (source == _altColumnField) {
        key = _ALT_COLUMN_KEY;
        value = _altColumnField.getText();
      } else if (source == _jdbcCacheSizeField) {
        key = _CACHE_SIZE_KEY;
        value = _jdbcCacheSizeField.getText();
      } else if (source == _flushIntervalField) {
        key = _FLUSH_INTERVAL_KEY;
        value = _flushIntervalField.getText();
      } else if (source == _flushThresholdField) {
        key = _FLUSH_THRESHOLD_KEY;
        value = _flushThresholdField.getText();
      } else if (source == _queueTimeoutField) {
        key = _QUEUE_TIMEOUT_KEY;
        value = _queueTimeoutField.getText();
      } else if (source == _cookieNameField) {
        key = _COOKIE_NAME_KEY;
        value = _cookieNameField.getText();
      } else {
        // An unrecognized source leaves key null, and the task then writes nothing.
        key = null;
        value = "";
      }
      // key and value are each assigned on exactly one branch, which lets the anonymous task read
      // them.
      FlatEditorTransactionTask task = 
        new FlatEditorTransactionTask(WeblogicApplicationBundle.get("SESSION_PER_STORE_TYPE"), isPanelInitializing()) 
        {
          protected void performTransactionTask(AbstractModel xmlModel) {
            if (key != null) 
            {
              // Parents are created on demand, so typing into a field with no session-descriptor
              // yet creates it, and weblogic-application if needed.
              Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(xmlModel, _WEBLOGIC_KEY);
              Node sessionDescNode = FlatEditorModelUtils.findOrCreateChildElementAt(xmlModel, 
                                                              weblogicNode, 
                                                              _SESSION_KEY, 
                                                              WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
            // The text goes to the model as typed, empty strings included; this method does no
            // trimming or numeric check, even for cache-size or timeout fields.
            FlatEditorModelUtils.addElementWithTextAt(xmlModel, 
                                                      sessionDescNode, 
                                                      key, 
                                                      WeblogicApplicationXmlKeys.getSessionKeyOrder(getXmlNamespace()), 
                                                      false, 
                                                      value);            }
          }
        };
      task.run(getFlatEditorGui().getView());
    }

    /**
     * Uses the same source-to-key mapping as propertyChange; an unknown source passes a null key
     * to selectNode.
     */
    public void focusGained(FocusEvent e) {
      Object source = e.getSource();
      XmlKey key = null;
      if (source == _psDirField)
        key = _STORE_DIR_KEY;
      else if (source == _fileCacheSizeField)
        key = _CACHE_SIZE_KEY;
      else if (source == _jdbcPoolField)
        key = _JDBC_POOL_KEY;
      else if (source == _jndiNameField)
        key = _JNDI_NAME_KEY;
      else if (source == _tableNameField)
        key = _TABLE_NAME_KEY;
      else if (source == _altColumnField)
        key = _ALT_COLUMN_KEY;
      else if (source == _jdbcCacheSizeField)
        key = _CACHE_SIZE_KEY;
      else if (source == _flushIntervalField)
        key = _FLUSH_INTERVAL_KEY;
      else if (source == _flushThresholdField)
        key = _FLUSH_THRESHOLD_KEY;
      else if (source == _queueTimeoutField)
        key = _QUEUE_TIMEOUT_KEY;
      else if (source == _cookieNameField)
        key = _COOKIE_NAME_KEY;
      else
        key = null;
      FlatEditorSelectionTask.selectNode(PersistentStorePanel.this, _SESSION_KEY, key);
    }

    public void focusLost(FocusEvent e) {}

  }

  
  /**
   * Normalizes the stored type and fills the fields of that type's sub-panel from parentNode's
   * children. The combo and container change only when the type differs from _oldItem. Fields of
   * hidden sub-panels are not refreshed, so they keep their old text until their type is shown
   * again.
   */
  private void _updateStoreTypePanel(Node parentNode, String selectedItem) {
    JPanel newPanel = null;
    JPanel newSubPanel = null;
    // Unrecognized text falls back to MEMORY; MEMORY is not tested below because it is already the
    // default.
    String item = _MEMORY;
    
    // Matching ignores case and the result is upper-cased, so stored text "jdbc" gives JDBC, while
    // text such as "disk" is shown as MEMORY.
    if (_FILE.equalsIgnoreCase(selectedItem) || _REPLICATED.equalsIgnoreCase(selectedItem) ||
        _ASYNC_REPLICATED.equalsIgnoreCase(selectedItem) || _REPLICATED_IF_CLUSTERED.equalsIgnoreCase(selectedItem) || 
        _ASYNC_REPLICATED_IF_CLUSTERED.equalsIgnoreCase(selectedItem) || _JDBC.equalsIgnoreCase(selectedItem) ||
        _ASYNC_JDBC.equalsIgnoreCase(selectedItem) || _COOKIE.equalsIgnoreCase(selectedItem))
      item = selectedItem.toUpperCase();

    // Prepare subpanels
    if (_FILE.equals(item)) 
    {
      // On calls from updateUIComponents, parentNode is non-null in the FILE, JDBC and COOKIE
      // branches, since a null session node leaves the type as MEMORY.
      newPanel = _filePanel;

      Node psDirNode = FlatEditorModelUtils.findFirstChild(parentNode, _STORE_DIR_KEY);
      String psDirText = FlatEditorModelUtils.getNodeText(psDirNode);
      _psDirField.setText(psDirText);
      
      Node cacheSizeNode = FlatEditorModelUtils.findFirstChild(parentNode, _CACHE_SIZE_KEY);
      String cacheSizeText = FlatEditorModelUtils.getNodeText(cacheSizeNode);
      _fileCacheSizeField.setText(cacheSizeText);
    }
    else if (_JDBC.equals(item) || _ASYNC_JDBC.equals(item)) 
    {
      // Both JDBC variants show the common panel; for ASYNC_JDBC the async panel is added as a
      // second sub-panel below it.
      newPanel = _jdbcCommonPanel;
      
      Node jdbcPoolNode = FlatEditorModelUtils.findFirstChild(parentNode, _JDBC_POOL_KEY);
      String jdbcPoolText = FlatEditorModelUtils.getNodeText(jdbcPoolNode);
      _jdbcPoolField.setText(jdbcPoolText);

      Node jndiNameNode = FlatEditorModelUtils.findFirstChild(parentNode, _JNDI_NAME_KEY);
      String jndiNameText = FlatEditorModelUtils.getNodeText(jndiNameNode);
      _jndiNameField.setText(jndiNameText);
      
      Node tableNameNode = FlatEditorModelUtils.findFirstChild(parentNode, _TABLE_NAME_KEY);
      String tableNameText = FlatEditorModelUtils.getNodeText(tableNameNode);
      _tableNameField.setText(tableNameText);
      
      Node altColumnNode = FlatEditorModelUtils.findFirstChild(parentNode, _ALT_COLUMN_KEY);
      String altColumnText = FlatEditorModelUtils.getNodeText(altColumnNode);
      _altColumnField.setText(altColumnText);
      
      // Cache-size is read into the JDBC panel's own field; it is the same element the file panel
      // edits.
      Node cacheSizeNode = FlatEditorModelUtils.findFirstChild(parentNode, _CACHE_SIZE_KEY);
      String cacheSizeText = FlatEditorModelUtils.getNodeText(cacheSizeNode);
      _jdbcCacheSizeField.setText(cacheSizeText);

      if (_ASYNC_JDBC.equals(item))
      {
        newSubPanel = _asyncJdbcPanel;
        
        Node flushIntervalNode = FlatEditorModelUtils.findFirstChild(parentNode, _FLUSH_INTERVAL_KEY);
        String flushIntervalText = FlatEditorModelUtils.getNodeText(flushIntervalNode);
        _flushIntervalField.setText(flushIntervalText);
        
        Node flushThresholdNode = FlatEditorModelUtils.findFirstChild(parentNode, _FLUSH_THRESHOLD_KEY);
        String flushThresholdText = FlatEditorModelUtils.getNodeText(flushThresholdNode);
        _flushThresholdField.setText(flushThresholdText);
        
        Node queueTimeoutNode = FlatEditorModelUtils.findFirstChild(parentNode, _QUEUE_TIMEOUT_KEY);
        String queueTimeoutText = FlatEditorModelUtils.getNodeText(queueTimeoutNode);
        _queueTimeoutField.setText(queueTimeoutText);
      }
    }
    else if (_COOKIE.equals(item))
    {
      newPanel = _cookiePanel;
      Node cookieNameNode = FlatEditorModelUtils.findFirstChild(parentNode, _COOKIE_NAME_KEY);
      String cookieNameText = FlatEditorModelUtils.getNodeText(cookieNameNode);
      _cookieNameField.setText(cookieNameText);
    }
    // A refresh that keeps the same type leaves the current sub-panel in place and updates only
    // its field text.
    if (!_oldItem.equalsIgnoreCase(item)) 
    {
      // setSelectedItem raises an action event for StoreTypeComboBoxListener. When the stored text
      // is one of the nine types, that listener finds it equal to this item, ignoring case, and
      // writes nothing.
      _storeTypeComboBox.setSelectedItem(item);
        
      // Clearing first lets the same sub-panel objects move in and out; revalidate and repaint
      // then lay out and redraw the new contents.
      _containerPanel.removeAll();
      // For MEMORY and the replicated types newPanel stays null, so the container is left empty.
      if (newPanel != null) 
      {
        _containerPanel.add(newPanel);
        if (newSubPanel != null)
          _containerPanel.add(newSubPanel);
      }
      
      _containerPanel.revalidate();
      _containerPanel.repaint();
    }

    // Assigned after setSelectedItem, so any value the combo listener stored during that call is
    // replaced by the normalized item.
    _oldItem = item;
  }
  
}
