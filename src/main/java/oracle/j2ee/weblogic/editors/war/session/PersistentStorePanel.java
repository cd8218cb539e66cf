/*
 * Edits the persistent-store settings under the session-descriptor element of a weblogic-web-app
 * descriptor through a Swing form of a store type combo box and four sub-panels. init() builds the
 * element keys, the controls and their listeners. updateUIComponents() reads the store type from
 * the document, and _updateStoreTypePanel fills the matching fields and swaps the matching
 * sub-panels into a container. Edits go back through two listeners, each running a
 * FlatEditorTransactionTask on the editor view: the combo listener writes the new type and removes
 * elements that do not belong to it, and the text-field listener writes a field's text to its
 * element. The field _oldItem is shared by the refresh path and the combo listener and records the
 * type whose sub-panels are shown.
 */
package oracle.j2ee.weblogic.editors.war.session;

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
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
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
 * This panel presents the persistent store settings page for the session configuration
 * deployment descriptor. A "Store Type" combo box selects the store type, and the
 * settings panel matching that type is shown below it:
 * File (for the "FILE" store type)
 * JDBC (for "JDBC" and "ASYNC_JDBC" types, with extra settings for "ASYNC_JDBC")
 * Cookie (for the "COOKIE" type)
 * The other store types have no extra settings.
 */
public final class PersistentStorePanel extends AbstractFlatEditorPanel {
    /**
     * Keys for every descriptor element this panel reads or writes. They stay null until init()
     * builds them from getXmlNamespace(), so every other method and both listeners depend on
     * init() having run first.
     */
    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _SESSION_DESC_KEY;
    private XmlKey _STORE_TYPE_KEY;
    private XmlKey _STORE_DIR_KEY;
    /**
     * One key serves both cache size fields, so the File and JDBC panels edit the same cache-size
     * element, and only one of the two is on screen at a time.
     */
    private XmlKey _CACHE_SIZE_KEY;
    private XmlKey _JDBC_POOL_KEY;
    private XmlKey _JNDI_NAME_KEY;
    private XmlKey _TABLE_NAME_KEY;
    private XmlKey _ALT_COLUMN_KEY;
    private XmlKey _FLUSH_INTERVAL_KEY;
    private XmlKey _FLUSH_THRESHOLD_KEY;
    private XmlKey _QUEUE_TIMEOUT_KEY;
    private XmlKey _COOKIE_NAME_KEY;

    // Store Type panel UI components
    private JComboBox _storeTypeComboBox;

    // File panel UI components
    private JTextField _psDirField;
    /**
     * Bound to the same cache-size element as _jdbcCacheSizeField, which is why switching between
     * FILE and JDBC types keeps the cache size.
     */
    private JTextField _fileCacheSizeField;

    // JDBC panel UI components
    private JTextField _jdbcPoolField;
    private JTextField _jndiNameField;
    private JTextField _tableNameField;
    private JTextField _altColumnField;
    private JTextField _jdbcCacheSizeField;
    private JTextField _flushIntervalField;
    private JTextField _flushThresholdField;
    private JTextField _queueTimeoutField;

    // Cookie panel UI components
    private JTextField _cookieNameField;

    // Container Panel & Sub-Panel UI components
    private TransparentPanel _containerPanel;
    private JPanel _filePanel;        // contains the UI for file stores
    private JPanel _jdbcCommonPanel;  // contains the common UI for both Synch & Asynch JDBC stores
    /**
     * Never shown alone: it is only added to the container after _jdbcCommonPanel, for the
     * ASYNC_JDBC type.
     */
    private JPanel _asyncJdbcPanel;   // containt the UI extension for Asynch JDBC stores
    private JPanel _cookiePanel;

    /**
     * Upper-case store type whose sub-panels are currently in the container. It starts as an empty
     * string, which no store type equals, so the first refresh always builds the container. The
     * combo listener also overwrites it with the raw document text, which is why every comparison
     * with it ignores case.
     */
    private String _oldItem = "";

    /**
     * The nine store type values. They are both the combo box items and the accepted element
     * texts; any other text is shown as MEMORY.
     */
    private static final String _MEMORY                         = "MEMORY";
    private static final String _FILE                           = "FILE";
    private static final String _REPLICATED                     = "REPLICATED";
    private static final String _ASYNC_REPLICATED               = "ASYNC_REPLICATED";
    private static final String _REPLICATED_IF_CLUSTERED        = "REPLICATED_IF_CLUSTERED";
    private static final String _ASYNC_REPLICATED_IF_CLUSTERED  = "ASYNC_REPLICATED_IF_CLUSTERED";
    private static final String _JDBC                           = "JDBC";
    private static final String _ASYNC_JDBC                     = "ASYNC_JDBC";
    private static final String _COOKIE                         = "COOKIE";

    /**
     * Constructor. Only used to pass the arguments along to the super abstract constructor.
     *
     * @param gui the GUI
     */
    public PersistentStorePanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }

    /**
     * Creates the basic UI for this panel.
     */
    protected void init() {
        // Each key pairs the panel's namespace with an element local name; isNodeRecognized
        // compares only these local names.
        _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
        _SESSION_DESC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "session-descriptor");
        _STORE_TYPE_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "persistent-store-type");
        _STORE_DIR_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "persistent-store-dir");
        _CACHE_SIZE_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "cache-size");
        _JDBC_POOL_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "persistent-store-pool");
        _JNDI_NAME_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "persistent-data-source-jndi-name");
        _TABLE_NAME_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "persistent-store-table");
        _ALT_COLUMN_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "jdbc-column-name-max-inactive-interval");
        _FLUSH_INTERVAL_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "persistent-session-flush-interval");
        _FLUSH_THRESHOLD_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "persistent-session-flush-threshold");
        _QUEUE_TIMEOUT_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "persistent-async-queue-timeout");
        _COOKIE_NAME_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "persistent-store-cookie-name");

        // The panel is a two-column grid: label and combo box on row 0, and the sub-panel
        // container spanning both columns on row 1.
        setLayout(new GridBagLayout());

        JLabel storeTypeLabel = new JLabel();
        storeTypeLabel.setText(WeblogicWebAppBundle.get("SESSION_PER_STORE_TYPE") + ":");
        add(storeTypeLabel, gbc(0, 0, 0.0, 0.0, DEFAULT_INSETS));

        _storeTypeComboBox = new JComboBox();
        // Nine rows, one per store type item added below, so the whole list opens without a scroll
        // bar.
        _storeTypeComboBox.setMaximumRowCount(9);
        _storeTypeComboBox.addItem(_MEMORY);
        _storeTypeComboBox.addItem(_FILE);
        _storeTypeComboBox.addItem(_REPLICATED);
        _storeTypeComboBox.addItem(_ASYNC_REPLICATED);
        _storeTypeComboBox.addItem(_REPLICATED_IF_CLUSTERED);
        _storeTypeComboBox.addItem(_ASYNC_REPLICATED_IF_CLUSTERED);
        _storeTypeComboBox.addItem(_JDBC);
        _storeTypeComboBox.addItem(_ASYNC_JDBC);
        _storeTypeComboBox.addItem(_COOKIE);

        add(_storeTypeComboBox, gbc(1, 0, 0.0, 0.0, GridBagConstraints.WEST, new Insets(0, 8, 0, 0), 0));

        _containerPanel = new TransparentPanel();
        // Vertical flow layout stacks the children top to bottom, so for ASYNC_JDBC the extra
        // async rows appear directly under the common JDBC rows.
        _containerPanel.setLayout(new VerticalFlowLayout());

        add(_containerPanel, gbc(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));

        // Shared by the rows of the File, JDBC and Cookie sub-panels so their labels and fields
        // line up with one another.
        Insets labelInsets = new Insets(6, 16, 0, 0);
        Insets textFieldInsets = new Insets(6, 8, 0, 0);

        // File panel
        _filePanel = new JPanel();
        _filePanel.setLayout(new GridBagLayout());

        JLabel psDirLabel = new JLabel();
        psDirLabel.setText(WeblogicWebAppBundle.get("SESSION_PER_STORE_DIR") + ":");
        _filePanel.add(psDirLabel, gbc(0, 0, 0.0, 0.0, labelInsets));
        // Free-text settings use ModelessEditorTextField, while numeric settings below use
        // FlatEditorNumberTextField, which is given its element key and the root key and reports
        // whether its value changed.
        _psDirField = new ModelessEditorTextField(10);
        psDirLabel.setLabelFor(_psDirField);
        _filePanel.add(_psDirField, gbc(1, 0, 0.8, 0.0, textFieldInsets));
        // A strut in a third column takes part of the row's extra width, so the text field does
        // not stretch across the whole row.
        _filePanel.add(Box.createHorizontalStrut(10), gbc(2, 0, 0.2, 0.0, DEFAULT_INSETS));

        JLabel fileCacheSizeLabel = new JLabel();
        fileCacheSizeLabel.setText(WeblogicWebAppBundle.get("SESSION_PER_CACHE_SIZE") + ":");
        _filePanel.add(fileCacheSizeLabel, gbc(0, 1, 0.0, 0.0, labelInsets));
        // Numeric field for the cache-size element; its edits reach the document only when
        // hasValueChanged() reports a change.
        _fileCacheSizeField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _CACHE_SIZE_KEY, _WEBLOGIC_KEY, 10);
        fileCacheSizeLabel.setLabelFor(_fileCacheSizeField);
        _filePanel.add(_fileCacheSizeField, gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, textFieldInsets, 0));

        // JDBC Common panel
        _jdbcCommonPanel = new JPanel();
        _jdbcCommonPanel.setLayout(new GridBagLayout());

        JLabel jdbcPoolLabel = new JLabel();
        jdbcPoolLabel.setText(WeblogicWebAppBundle.get("SESSION_PER_JDBC_POOL") + ":");
        _jdbcCommonPanel.add(jdbcPoolLabel, gbc(0, 0, 0.0, 0.0, labelInsets));
        _jdbcPoolField = new ModelessEditorTextField(10);
        jdbcPoolLabel.setLabelFor(_jdbcPoolField);
        _jdbcCommonPanel.add(_jdbcPoolField, gbc(1, 0, 0.8, 0.0, textFieldInsets));
        _jdbcCommonPanel.add(Box.createHorizontalStrut(10), gbc(2, 0, 0.2, 0.0, DEFAULT_INSETS));

        JLabel jndiNameLabel = new JLabel();
        jndiNameLabel.setText(WeblogicWebAppBundle.get("SESSION_PER_DATA_JNDI") + ":");
        _jdbcCommonPanel.add(jndiNameLabel, gbc(0, 1, 0.0, 0.0, labelInsets));
        _jndiNameField = new ModelessEditorTextField(10);
        jndiNameLabel.setLabelFor(_jndiNameField);
        _jdbcCommonPanel.add(_jndiNameField, gbc(1, 1, 1.0, 0.0, textFieldInsets));

        JLabel tableNameLabel = new JLabel();
        tableNameLabel.setText(WeblogicWebAppBundle.get("SESSION_PER_TABLE_NAME") + ":");
        _jdbcCommonPanel.add(tableNameLabel, gbc(0, 2, 0.0, 0.0, labelInsets));
        _tableNameField = new ModelessEditorTextField(10);
        tableNameLabel.setLabelFor(_tableNameField);
        _jdbcCommonPanel.add(_tableNameField, gbc(1, 2, 1.0, 0.0, textFieldInsets));

        JLabel altColumnLabel = new JLabel();
        altColumnLabel.setText(WeblogicWebAppBundle.get("SESSION_PER_ALT_COLUMN_NAME") + ":");
        _jdbcCommonPanel.add(altColumnLabel, gbc(0, 3, 0.0, 0.0, labelInsets));
        _altColumnField = new ModelessEditorTextField(10);
        altColumnLabel.setLabelFor(_altColumnField);
        _jdbcCommonPanel.add(_altColumnField, gbc(1, 3, 1.0, 0.0, textFieldInsets));

        JLabel jdbcCacheSizeLabel = new JLabel();
        jdbcCacheSizeLabel.setText(WeblogicWebAppBundle.get("SESSION_PER_CACHE_SIZE") + ":");
        _jdbcCommonPanel.add(jdbcCacheSizeLabel, gbc(0, 4, 0.0, 0.0, labelInsets));
        // Second editor for the same cache-size element as _fileCacheSizeField, placed in the JDBC
        // panel.
        _jdbcCacheSizeField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _CACHE_SIZE_KEY, _WEBLOGIC_KEY, 10);
        jdbcCacheSizeLabel.setLabelFor(_jdbcCacheSizeField);
        _jdbcCommonPanel.add(_jdbcCacheSizeField, gbc(1, 4, 0.0, 0.0, GridBagConstraints.WEST, textFieldInsets, 0));

        // Asynch JDBC panel
        _asyncJdbcPanel = new JPanel();
        _asyncJdbcPanel.setLayout(new GridBagLayout());

        JLabel flushIntervalLabel = new JLabel();
        flushIntervalLabel.setText(WeblogicWebAppBundle.get("SESSION_PER_FLUSH_INTERVAL") + ":");
        // The first async row gets a top inset of 1 instead of 6, so it sits close under the JDBC
        // panel stacked above it, and its field inset of 14 differs from the other panels.
        Insets labelInsetsY = new Insets(1, 16, 0, 0);
        _asyncJdbcPanel.add(flushIntervalLabel, gbc(0, 0, 0.0, 0.0, labelInsetsY));
        _flushIntervalField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _FLUSH_INTERVAL_KEY, _WEBLOGIC_KEY, 10);
        flushIntervalLabel.setLabelFor(_flushIntervalField);
        Insets textFieldInsetsY = new Insets(1, 14, 0, 0);
        _asyncJdbcPanel.add(_flushIntervalField, gbc(1, 0, 0.8, 0.0, textFieldInsetsY));
        _asyncJdbcPanel.add(Box.createHorizontalStrut(10), gbc(2, 0, 0.2, 0.0, DEFAULT_INSETS));

        JLabel flushThresholdLabel = new JLabel();
        flushThresholdLabel.setText(WeblogicWebAppBundle.get("SESSION_PER_FLUSH_THRESHOLD") + ":");
        _asyncJdbcPanel.add(flushThresholdLabel, gbc(0, 1, 0.0, 0.0, labelInsets));
        _flushThresholdField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _FLUSH_THRESHOLD_KEY, _WEBLOGIC_KEY, 10, false);
        flushThresholdLabel.setLabelFor(_flushThresholdField);
        _asyncJdbcPanel.add(_flushThresholdField, gbc(1, 1, 1.0, 0.0, new Insets(6, 14, 0, 0)));

        JLabel queueTimeoutLabel = new JLabel();
        queueTimeoutLabel.setText(WeblogicWebAppBundle.get("SESSION_PER_QUEUE_TIMEOUT") + ":");
        _asyncJdbcPanel.add(queueTimeoutLabel, gbc(0, 2, 0.0, 0.0, labelInsets));
        _queueTimeoutField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _QUEUE_TIMEOUT_KEY, _WEBLOGIC_KEY, 10, false);
        queueTimeoutLabel.setLabelFor(_queueTimeoutField);
        _asyncJdbcPanel.add(_queueTimeoutField, gbc(1, 2, 1.0, 0.0, new Insets(6, 14, 0, 0)));

        // Cookie panel
        _cookiePanel = new JPanel();
        _cookiePanel.setLayout(new GridBagLayout());

        JLabel cookieNameLabel = new JLabel();
        cookieNameLabel.setText(WeblogicWebAppBundle.get("SESSION_PER_COOKIE_NAME") + ":");
        _cookiePanel.add(cookieNameLabel, gbc(0, 0, 0.0, 0.0, labelInsets));
        // The only setting for the COOKIE type.
        _cookieNameField = new ModelessEditorTextField(10);
        cookieNameLabel.setLabelFor(_cookieNameField);
        _cookiePanel.add(_cookieNameField, gbc(1, 0, 0.8, 0.0, textFieldInsets));
        _cookiePanel.add(Box.createHorizontalStrut(10), gbc(2, 0, 0.2, 0.0, DEFAULT_INSETS));


        // Add Listeners
        StoreTypeComboBoxListener comboBoxListener = new StoreTypeComboBoxListener();
        // One listener instance handles both selection changes (writing the store type) and focus
        // (selecting the store type node).
        _storeTypeComboBox.addActionListener(comboBoxListener);
        _storeTypeComboBox.addFocusListener(comboBoxListener);

        StoreTypeTextFieldsListener textFieldsListener = new StoreTypeTextFieldsListener();
        // Every field reports its "text" property to one shared listener, which finds the element
        // to write by comparing the event source with each field.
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

        // The same listener maps focus on a field to selecting that field's element in the
        // document.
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
     * Updates the UI components of this panel based on data retrieved from
     * the model document and handles the particular UI scenario.
     */
    public void updateUIComponents() {
        // MEMORY is the fallback when there is no session-descriptor element, so the null parent
        // passed on below is never searched.
        String selectedItem = _MEMORY;
        Node sessionDescNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _SESSION_DESC_KEY);
        if (sessionDescNode != null) {
            Node storeTypeNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _STORE_TYPE_KEY);
            // The raw element text is passed on unchecked; _updateStoreTypePanel maps text that
            // matches no store type, in any case, to MEMORY.
            selectedItem = FlatEditorModelUtils.getNodeText(storeTypeNode);
        }

        // Called on each refresh, so field texts are reloaded from the document even when the
        // store type itself did not change.
        _updateStoreTypePanel(sessionDescNode, selectedItem);
    }

    /**
     * Tells whether the given node is one of the nodes displayed by this panel.
     *
     * @param node     the node to be checked
     * @return         true if recognized; otherwise false
     */
    protected boolean isNodeRecognized(Node node) {
        // getLocalName() returns null for nodes created without namespace support; equals(null) is
        // false for every key, so such nodes are not recognized.
        String name = node.getLocalName();

        // Only local names are compared, so a node's namespace and its parent play no part in the
        // match.
        return (_STORE_TYPE_KEY.getLocalName().equals(name) ||
                _STORE_DIR_KEY.getLocalName().equals(name) ||
                _CACHE_SIZE_KEY.getLocalName().equals(name) ||
                _JDBC_POOL_KEY.getLocalName().equals(name) ||
                _JNDI_NAME_KEY.getLocalName().equals(name) ||
                _TABLE_NAME_KEY.getLocalName().equals(name) ||
                _ALT_COLUMN_KEY.getLocalName().equals(name) ||
                _FLUSH_INTERVAL_KEY.getLocalName().equals(name) ||
                _FLUSH_THRESHOLD_KEY.getLocalName().equals(name) ||
                _QUEUE_TIMEOUT_KEY.getLocalName().equals(name) ||
                _COOKIE_NAME_KEY.getLocalName().equals(name));
    }

    /**
     * Updates the UI components of this panel based on the updated set of currently
     * selected nodes of the viewport' model document.
     *
     * @param selNodes         the array of nodes that got selected or deselected
     * @param firstSelNode     the first selected node in the model document
     * @return                 true if the components have been updated, false otherwise
     */
    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstSelNode) {
        // Selection handling is delegated to the shared helper for panels without tables; its
        // result is returned unchanged.
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstSelNode);
    }

    /**
     * Performs the UI logic for this persistence store panel.
     *
     * @param parentNode     the session-descriptor node of the model document
     * @param selectedItem   the name of the store type
     */
    private void _updateStoreTypePanel(Node parentNode, String selectedItem) {
        // newPanel and newSubPanel stay null for types with no settings (MEMORY and the four
        // replicated types), which leaves the container empty.
        JPanel newPanel = null;
        JPanel newSubPanel = null;
        String item = _MEMORY;

        // The match ignores case, and equalsIgnoreCase(null) is false, so a missing or unknown
        // type keeps item at MEMORY; for example "jdbc" matches and becomes "JDBC", while "DISK"
        // stays MEMORY.
        if (_FILE.equalsIgnoreCase(selectedItem) ||
            _REPLICATED.equalsIgnoreCase(selectedItem) ||
            _ASYNC_REPLICATED.equalsIgnoreCase(selectedItem) ||
            _REPLICATED_IF_CLUSTERED.equalsIgnoreCase(selectedItem) ||
            _ASYNC_REPLICATED_IF_CLUSTERED.equalsIgnoreCase(selectedItem) ||
            _JDBC.equalsIgnoreCase(selectedItem) ||
            _ASYNC_JDBC.equalsIgnoreCase(selectedItem) ||
            _COOKIE.equalsIgnoreCase(selectedItem)) {

            // Normalized to upper case so the exact equals checks below and the combo box item
            // match; the four replicated types fall through every branch below.
            item = selectedItem.toUpperCase();
        }

        // Each branch copies the texts of the first matching child elements into the fields of the
        // panel it will show; fields of hidden panels keep whatever they last held.
        if (_FILE.equals(item)) {
            newPanel = _filePanel;

            Node psDirNode = FlatEditorModelUtils.findFirstChild(parentNode, _STORE_DIR_KEY);
            String psDirText = FlatEditorModelUtils.getNodeText(psDirNode);
            _psDirField.setText(psDirText);

            String cacheSizeText = null;
            Node cacheSizeNode = FlatEditorModelUtils.findFirstChild(parentNode, _CACHE_SIZE_KEY);
            // The numeric fields are only read when their element exists, otherwise they are given
            // null.
            if (cacheSizeNode != null)
                cacheSizeText = FlatEditorModelUtils.getNodeText(cacheSizeNode);
            _fileCacheSizeField.setText(cacheSizeText);
        } else if (_JDBC.equals(item) ||
                   _ASYNC_JDBC.equals(item)) {
            // JDBC and ASYNC_JDBC share the common panel and its five fields; only ASYNC_JDBC adds
            // the sub-panel.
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

            String cacheSizeText = null;
            Node cacheSizeNode = FlatEditorModelUtils.findFirstChild(parentNode, _CACHE_SIZE_KEY);
            if (cacheSizeNode != null)
                cacheSizeText = FlatEditorModelUtils.getNodeText(cacheSizeNode);
            // Same cache-size element that the File panel shows.
            _jdbcCacheSizeField.setText(cacheSizeText);

            // asynch jdbc-stores have some extra settings
            if (_ASYNC_JDBC.equals(item)) {
                // Added below the common JDBC panel when the container is rebuilt.
                newSubPanel = _asyncJdbcPanel;

                String flushIntervalText = null;
                Node flushIntervalNode = FlatEditorModelUtils.findFirstChild(parentNode, _FLUSH_INTERVAL_KEY);
                if (flushIntervalNode != null)
                    flushIntervalText = FlatEditorModelUtils.getNodeText(flushIntervalNode);
                _flushIntervalField.setText(flushIntervalText);

                String flushThresholdText = null;
                Node flushThresholdNode = FlatEditorModelUtils.findFirstChild(parentNode, _FLUSH_THRESHOLD_KEY);
                if (flushThresholdNode != null)
                    flushThresholdText = FlatEditorModelUtils.getNodeText(flushThresholdNode);
                _flushThresholdField.setText(flushThresholdText);

                String queueTimeoutText = null;
                Node queueTimeoutNode = FlatEditorModelUtils.findFirstChild(parentNode, _QUEUE_TIMEOUT_KEY);
                if (queueTimeoutNode != null)
                    queueTimeoutText = FlatEditorModelUtils.getNodeText(queueTimeoutNode);
                _queueTimeoutField.setText(queueTimeoutText);

            }
        } else if (_COOKIE.equals(item)) {
            // Cookie type shows only the cookie name field.
            newPanel = _cookiePanel;

            Node cookieNameNode = FlatEditorModelUtils.findFirstChild(parentNode, _COOKIE_NAME_KEY);
            String cookieNameText = FlatEditorModelUtils.getNodeText(cookieNameNode);
            _cookieNameField.setText(cookieNameText);
        }

        // The container is only rebuilt when the type differs from the one shown; for example a
        // refresh with FILE while FILE is shown only reloads the field texts.
        if (!_oldItem.equalsIgnoreCase(item)) {
            // The combo listener rereads the stored type from the document and writes only when
            // the selection differs, so selecting the type already in the document leaves it
            // unchanged.
            _storeTypeComboBox.setSelectedItem(item);
            // Cleared before adding, so only the sub-panels for the current type remain; for
            // MEMORY and the replicated types it stays empty.
            _containerPanel.removeAll();
            if (newPanel != null) {
                _containerPanel.add(newPanel);
                if (newSubPanel != null)
                    _containerPanel.add(newSubPanel);
            }
            // revalidate() makes the layout pick up the changed children.
            _containerPanel.revalidate();
        }

        // Recorded even when nothing was rebuilt, so the next refresh compares against the type
        // now shown.
        _oldItem = item;
    }

    /**
     * Listens to changes in the store type comboBox and updates the document accordingly.
     */
    private class StoreTypeComboBoxListener implements ActionListener, FocusListener {
        /**
         * Writes the newly selected store type into the document and removes the settings elements
         * that do not apply to it, all inside one transaction.
         */
        public void actionPerformed(ActionEvent e) {
            // The cast holds because every combo item added in init() is a String.
            final String selectedItem = (String)((JComboBox)e.getSource()).getSelectedItem();

            // The task is labelled with the store type text and told whether the panel is still
            // initializing; its body runs against the model when run() is called below.
            FlatEditorTransactionTask task =
                new FlatEditorTransactionTask(WeblogicWebAppBundle.get("SESSION_PER_STORE_TYPE"),
                                              isPanelInitializing()) {
                protected void performTransactionTask(AbstractModel model) {
                    // The type currently in the document is reread, because _oldItem may hold the
                    // type last shown rather than the one stored; with no session-descriptor,
                    // _oldItem keeps its previous value.
                    Node sessionDescNode = FlatEditorModelUtils.findNode(model, _SESSION_DESC_KEY);
                    if (sessionDescNode != null) {
                        Node storeTypeNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _STORE_TYPE_KEY);
                        _oldItem = FlatEditorModelUtils.getNodeText(storeTypeNode);
                    }

                    // A store type element with no text is treated as MEMORY, so picking MEMORY
                    // then writes nothing.
                    if ("".equals(_oldItem)) {
                        _oldItem = _MEMORY;
                    }

                    // Case-insensitive: a document holding "file" and a selection of "FILE" count
                    // as the same type and the document is left unchanged.
                    if (!_oldItem.equalsIgnoreCase(selectedItem)) {
                        // The root and session-descriptor elements are created when missing, the
                        // latter at the position given by the root's key order.
                        Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                        Node parentNode = FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogicNode, _SESSION_DESC_KEY, WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());

                        // Writes the selected type as the persistent-store-type element, placed by
                        // the session key order; MEMORY is written explicitly too.
                        FlatEditorModelUtils.addElementWithTextAt(model, parentNode, _STORE_TYPE_KEY, SessionPanel.getSessionKeyOrder(), false, selectedItem);

                        // Nodes are collected first and removed afterwards, so every lookup below
                        // runs on the unchanged session-descriptor.
                        List<Node> nodesToDelete = new ArrayList<Node>();

                        // file store specific
                        if (!_FILE.equalsIgnoreCase(selectedItem)) {
                            // The store directory applies only to FILE.
                            Node psDirNode = FlatEditorModelUtils.findFirstChild(parentNode, _STORE_DIR_KEY);
                            if (psDirNode != null)
                                nodesToDelete.add(psDirNode);
                        }
                        // file & cached store type specific
                        if (!(_FILE.equalsIgnoreCase(selectedItem) ||
                              _JDBC.equalsIgnoreCase(selectedItem) ||
                              _ASYNC_JDBC.equalsIgnoreCase(selectedItem))) {
                            // Cache size applies to FILE, JDBC and ASYNC_JDBC; for example
                            // switching from FILE to JDBC keeps the cache-size element but removes
                            // the store directory.
                            Node cacheSizeNode = FlatEditorModelUtils.findFirstChild(parentNode, _CACHE_SIZE_KEY);
                            if (cacheSizeNode != null)
                                nodesToDelete.add(cacheSizeNode);
                        }
                       // jdbc specific
                        if (!(_JDBC.equalsIgnoreCase(selectedItem) ||
                              _ASYNC_JDBC.equalsIgnoreCase(selectedItem))) {
                            // The pool, JNDI name, table and column elements apply to both JDBC
                            // types.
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
                        // Flush interval, flush threshold and queue timeout apply only to
                        // ASYNC_JDBC; switching from ASYNC_JDBC to JDBC removes just these three.
                        if (!_ASYNC_JDBC.equalsIgnoreCase(selectedItem)) {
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
                        // cookie store type
                        if (!_COOKIE.equalsIgnoreCase(selectedItem)) {
                            // The cookie name applies only to COOKIE.
                            Node cookieNameNode = FlatEditorModelUtils.findFirstChild(parentNode, _COOKIE_NAME_KEY);
                            if (cookieNameNode != null)
                                nodesToDelete.add(cookieNameNode);
                        }

                        // Remove the settings that don't apply to the selected store type
                        if (nodesToDelete.size() > 0) {
                          // Only the first matching child for each key was collected, so any
                          // repeated element of the same name stays in the document.
                          for (Node n: nodesToDelete)
                            n.getParentNode().removeChild(n);
                        }
                    }
                }
            };

            // Runs the transaction against the editor view's model.
            task.run(getFlatEditorGui().getView());
        }

        /**
         * When focus is gained on this item, select the persistent store type node
         * in the document.
         *
         * @param e the focus event
         */
        public void focusGained(FocusEvent e) {
            // Selects the persistent-store-type element under session-descriptor in the document
            // view.
            FlatEditorSelectionTask.selectNode(PersistentStorePanel.this, _SESSION_DESC_KEY, _STORE_TYPE_KEY);
        }
        /**
         * Nothing to do when focus leaves the combo box.
         */
        public void focusLost(java.awt.event.FocusEvent e) {

        }
    }

    /**
     * Listener for all the text fields of this panel.
     * Property Listener writes the text of the changed field to the document (for the number
     * fields only when their value has changed).
     * Focus gained selects the node of the respective text field in the document.
     */
    private class StoreTypeTextFieldsListener implements PropertyChangeListener, FocusListener {

      /**
       * Maps the changed field to its element key and writes the field text as that element's
       * text; numeric fields are written only when hasValueChanged() is true, otherwise key ends
       * up null.
       */
      public void propertyChange(PropertyChangeEvent evt) {
          XmlKey key;
          String value;
          Object source = evt.getSource();

          // Plain text fields are written on every text change, with no changed-value check.
          if (source == _psDirField) {
              key = _STORE_DIR_KEY;
              value = _psDirField.getText();
          }
          else if (source == _fileCacheSizeField &&
                   ((FlatEditorNumberTextField)_fileCacheSizeField).hasValueChanged()) {
              // Both cache size fields write the same cache-size element, whichever of them fired.
              key = _CACHE_SIZE_KEY;
              value = _fileCacheSizeField.getText();
          }
          else if (source == _jdbcPoolField) {
              key = _JDBC_POOL_KEY;
              value = _jdbcPoolField.getText();
          }
          else if (source == _jndiNameField) {
              key = _JNDI_NAME_KEY;
              value = _jndiNameField.getText();
          }
          else if (source == _tableNameField) {
              key = _TABLE_NAME_KEY;
              value = _tableNameField.getText();
          }
          else if (source == _altColumnField) {
              key = _ALT_COLUMN_KEY;
              value = _altColumnField.getText();
          }
          else if (source == _jdbcCacheSizeField &&
                   ((FlatEditorNumberTextField)_jdbcCacheSizeField).hasValueChanged()) {
              key = _CACHE_SIZE_KEY;
              value = _jdbcCacheSizeField.getText();
          }
          else if (source == _flushIntervalField &&
                   ((FlatEditorNumberTextField)_flushIntervalField).hasValueChanged()) {
              key = _FLUSH_INTERVAL_KEY;
              value = _flushIntervalField.getText();
          }
          else if (source == _flushThresholdField &&
                   ((FlatEditorNumberTextField)_flushThresholdField).hasValueChanged()) {
              key = _FLUSH_THRESHOLD_KEY;
              value = _flushThresholdField.getText();
          }
          else if (source == _queueTimeoutField &&
                   ((FlatEditorNumberTextField)_queueTimeoutField).hasValueChanged()) {
              key = _QUEUE_TIMEOUT_KEY;
              value = _queueTimeoutField.getText();
          }
          else if (source == _cookieNameField) {
              key = _COOKIE_NAME_KEY;
              value = _cookieNameField.getText();
          }
          else {
              // A null key makes the transaction body below write nothing, as happens for an
              // unchanged numeric field.
              key = null;
              value = "";
          }

          // key and value are each assigned exactly once on every branch, which lets the anonymous
          // task read them.
          FlatEditorTransactionTask task =
              new FlatEditorTransactionTask(WeblogicWebAppBundle.get("SESSION_PER_STORE_TYPE"),
                                            isPanelInitializing()) {
              protected void performTransactionTask(AbstractModel model) {
                  // The root and session-descriptor elements are created when missing before the
                  // value is written, so typing into a field of a fresh document builds the whole
                  // path.
                  if (key != null) {
                      Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                      Node sessionDescNode = FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogicNode, _SESSION_DESC_KEY, WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());

                      // The element is placed by the session key order; the value is the field
                      // text exactly as it stood when the event fired.
                      FlatEditorModelUtils.addElementWithTextAt(model, sessionDescNode, key, SessionPanel.getSessionKeyOrder(), false, value);
                  }
              }
          };

          // One transaction per text change.
          task.run(getFlatEditorGui().getView());
      }

      /**
       * We are synchronizing the tree selection to the UI component
       * that gained focus.
       *
       * @param e the FocusEvent
       */
      public void focusGained(FocusEvent e) {
          // Same source-to-key mapping as propertyChange, but with no changed-value check, so
          // focus on a numeric field always selects its element.
          XmlKey key = null;
          Object source = e.getSource();

          if (source == _psDirField) {
              key = _STORE_DIR_KEY;
          }
          else if (source == _fileCacheSizeField) {
              key = _CACHE_SIZE_KEY;
          }
          else if (source == _jdbcPoolField) {
              key = _JDBC_POOL_KEY;
          }
          else if (source == _jndiNameField) {
              key = _JNDI_NAME_KEY;
          }
          else if (source == _tableNameField) {
              key = _TABLE_NAME_KEY;
          }
          else if (source == _altColumnField) {
              key = _ALT_COLUMN_KEY;
          }
          else if (source == _jdbcCacheSizeField) {
              // Both cache size fields select the same cache-size element.
              key = _CACHE_SIZE_KEY;
          }
          else if (source == _flushIntervalField) {
              key = _FLUSH_INTERVAL_KEY;
          }
          else if (source == _flushThresholdField) {
              key = _FLUSH_THRESHOLD_KEY;
          }
          else if (source == _queueTimeoutField) {
              key = _QUEUE_TIMEOUT_KEY;
          }
          else if (source == _cookieNameField) {
              key = _COOKIE_NAME_KEY;
          }
          else {
              key = null;
          }

          // Selects the field's element under session-descriptor; the key is null only for an
          // unrecognized source.
          FlatEditorSelectionTask.selectNode(PersistentStorePanel.this, _SESSION_DESC_KEY, key);
      }

      /**
       * Nothing to do when a text field loses focus; writing is driven by the "text" property
       * events.
       */
      public void focusLost(FocusEvent e) {

      }
    }
}
