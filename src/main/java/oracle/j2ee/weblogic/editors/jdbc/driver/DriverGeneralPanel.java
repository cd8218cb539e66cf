/*
 * Edits the driver section of a JDBC data source XML document through a Swing form with a
 * connection name, a URL, a driver class and two boolean flags. init builds the element keys and
 * the widgets, then registers the panel as a listener on each widget. updateUIComponents copies
 * element text from the model into the widgets. Each widget event is mapped back to its key by
 * mapObjectToKey and wrapped in a FlatEditorTransactionTask that adds, updates or removes the
 * matching element, and prunes the jdbc-driver-params element when it is left with no children.
 * Choosing a driver class also rewrites the driver's property list to the property names that
 * class expects.
 */
package oracle.j2ee.weblogic.editors.jdbc.driver;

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
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.jdbc.res.WeblogicJdbcBundle;
import oracle.j2ee.weblogic.editors.jdbc.util.WeblogicJdbcXmlKeys;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class DriverGeneralPanel extends AbstractFlatEditorPanel implements ItemListener,
                                                                                 PropertyChangeListener,
                                                                                 ActionListener,
                                                                                 FocusListener {
    //weblogic specific
    private XmlKey _WEBLOGIC_KEY;
    /**
     * Key for the connection name element, which lives directly under the jdbc-data-source root
     * rather than under the driver element, so propertyChange picks a different parent and key
     * order for it.
     */
    private XmlKey _CONN_NAME_KEY; //element
    //driver
    private XmlKey _DRIVER_KEY; //element
    /**
     * These four keys come from getDriverKey, and every handler writes them as children of the
     * jdbc-driver-params element, positioned by the order from getDriverKeyOrder.
     */
    private XmlKey _DRIVER_URL; //element
    private XmlKey _DRIVER_NAME; //element
    private XmlKey _DRIVER_USE_XA; //element
    private XmlKey _DRIVER_USE_INDIRECTION; //element
    //properties
    private XmlKey _PROPERTIES_KEY; //element
    /**
     * Describe the property list entries: each property element holds a name child and a value
     * child, and addProperty and deleteProperty match entries by the text of the name child.
     */
    private XmlKey _PROPERTY_KEY; //element
    private XmlKey _PROPERTY_NAME_KEY; //element
    private XmlKey _PROPERTY_VALUE_KEY; //element

    /**
     * mapObjectToKey compares event sources against these fields by identity, so a widget replaced
     * after init would have its events map to null and be ignored.
     */
    private JCheckBox _indirectionCheckBox;
    private JCheckBox _xaCheckBox;
    private JTextField _connField;
    private JTextField _urlField;
    /**
     * Editable combo box, so its selected item is either one of the listed class names or typed
     * text, and actionPerformed reads it as a String.
     */
    private JComboBox _driverNameComboBox;

    public DriverGeneralPanel(AbstractFlatEditorGui gui,
                                   AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }

    /**
     * Builds every key from the document's namespace before any widget exists, because the
     * listeners registered at the end of this method use these keys.
     */
    protected void init() {
        _WEBLOGIC_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(), "jdbc-data-source");
        _CONN_NAME_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(), 
                                                 "name");

        _DRIVER_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(), 
                                                 "jdbc-driver-params");
        _DRIVER_URL = WeblogicJdbcXmlKeys.getDriverKey(getXmlNamespace(), 
                                                 "url");
        _DRIVER_NAME = WeblogicJdbcXmlKeys.getDriverKey(getXmlNamespace(), 
                                                 "driver-name");
        _DRIVER_USE_XA = WeblogicJdbcXmlKeys.getDriverKey(getXmlNamespace(), 
                                                 "use-xa-data-source-interface");
        _DRIVER_USE_INDIRECTION = WeblogicJdbcXmlKeys.getDriverKey(getXmlNamespace(), 
                                                          "use-password-indirection");
        _PROPERTIES_KEY = WeblogicJdbcXmlKeys.getDriverKey(getXmlNamespace(), 
                                                          "properties");
        _PROPERTY_KEY = WeblogicJdbcXmlKeys.getDriverPropsKey(getXmlNamespace(), 
                                                          "property");
        _PROPERTY_NAME_KEY = WeblogicJdbcXmlKeys.getDriverPropKey(getXmlNamespace(), 
                                                          "name");
        _PROPERTY_VALUE_KEY = WeblogicJdbcXmlKeys.getDriverPropKey(getXmlNamespace(), 
                                                          "value");

        // Labels sit in column 0 and inputs in column 1. The URL field spans two columns with
        // weightx 0.8 and a 10-pixel strut in column 3 takes 0.2, so extra width goes mostly to
        // the URL. Each check box spans three columns on its own row.
        this.setLayout(new GridBagLayout());
        int yIndex = 0;
        Insets labelInsets = new Insets(6, 0, 0, 0);
        JLabel _connLabel = new JLabel();
        _connLabel.setText(WeblogicJdbcBundle.get("DRIVER_CONN"));
        add(_connLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));

        Insets textFieldInsets = new Insets(6, 8, 0, 0);
        // Its "text" property changes are what propertyChange listens for, rather than document
        // events.
        _connField = new ModelessEditorTextField(10);
        _connLabel.setLabelFor(_connField);
        add(_connField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.WEST, textFieldInsets, 0));

        JLabel urlLabel = new JLabel();
        urlLabel.setText(WeblogicJdbcBundle.get("DRIVER_URL"));
        yIndex++;
        add(urlLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
        _urlField = new ModelessEditorTextField(10);
        urlLabel.setLabelFor(_urlField);
        add(_urlField, gbc(1, yIndex, 2, 1, 0.8, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                           textFieldInsets, 0, 0));
        add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));

        JLabel driverLabel = new JLabel();
        driverLabel.setText(WeblogicJdbcBundle.get("DRIVER_NAME"));
        yIndex++;
        add(driverLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
        _driverNameComboBox = new JComboBox();
        // Index 0 is a blank entry: updateUIComponents selects it when no driver element exists,
        // and selecting it makes actionPerformed remove the driver-name element.
        _driverNameComboBox.addItem("");
        _driverNameComboBox.addItem("oracle.jdbc.OracleDriver");
        _driverNameComboBox.addItem("oracle.lite.poljdbc.POLJDBCDriver");
        _driverNameComboBox.addItem("com.mysql.jdbc.Driver");
        _driverNameComboBox.addItem("com.microsoft.sqlserver.jdbc.SQLServerDriver");
        _driverNameComboBox.addItem("com.ibm.db2.jcc.DB2Driver");
        _driverNameComboBox.addItem("com.informix.jdbc.IfxDriver");
        _driverNameComboBox.addItem("com.sybase.jdbc3.jdbc.SybDriver");
        _driverNameComboBox.addItem("sun.jdbc.odbc.JdbcOdbcDriver");
        _driverNameComboBox.addItem("oracle.bi.jdbc.AnaJdbcDriver");
        _driverNameComboBox.addItem("org.postgresql.Driver");
        _driverNameComboBox.addItem("com.timesten.jdbc.TimesTenDriver");
        _driverNameComboBox.addItem("org.firebirdsql.jdbc.FBDriver");
        // Editable so a class outside this list can be typed; such a name matches no branch in
        // updateDriverProperties, so only the user property is ensured for it.
        _driverNameComboBox.setEditable(true);
        add(_driverNameComboBox, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.WEST, textFieldInsets, 0));

        Insets checkBoxInsets = new Insets(3, 0, 0, 0);
        _indirectionCheckBox = new JCheckBox();
        _indirectionCheckBox.setText(WeblogicJdbcBundle.get("DRIVER_USE_INDIRECTION"));
        JCheckBox indirectionBox = _indirectionCheckBox;
        yIndex++;
        add(indirectionBox, gbc(0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                checkBoxInsets, 0, 0));
        _xaCheckBox = new JCheckBox();
        _xaCheckBox.setText(WeblogicJdbcBundle.get("DRIVER_USE_XA"));
        JCheckBox xaBox = _xaCheckBox;
        yIndex++;
        add(xaBox, gbc(0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                checkBoxInsets, 0, 0));

        // Text fields report through the "text" property, the combo box through action events and
        // the check boxes through item events; all five also report focus so the editor selection
        // can follow.
        _indirectionCheckBox.addItemListener(this);
        _indirectionCheckBox.addFocusListener(this);
        _xaCheckBox.addItemListener(this);
        _xaCheckBox.addFocusListener(this);
        _connField.addPropertyChangeListener("text", this);
        _connField.addFocusListener(this);
        _urlField.addPropertyChangeListener("text", this);
        _urlField.addFocusListener(this);
        _driverNameComboBox.addActionListener(this);
        _driverNameComboBox.addFocusListener(this);
    }

    /**
     * Identity match from event source to the element key it edits. Any other source yields null,
     * and the three edit handlers then skip running their transaction.
     */
    private XmlKey mapObjectToKey(Object obj) {
        if (obj == _indirectionCheckBox) {
            return _DRIVER_USE_INDIRECTION;
        } else if (obj == _xaCheckBox) {
            return _DRIVER_USE_XA;
        } else if (obj == _connField) {
            return _CONN_NAME_KEY;
        } else if (obj == _urlField) {
            return _DRIVER_URL;
        } else if (obj == _driverNameComboBox) {
            return _DRIVER_NAME;
        }
        return null;
    }

    /**
     * The connection name is searched from the view root, while the other four values come from
     * the first matching child of the jdbc-driver-params element. With no driver element, the URL
     * is cleared, both boxes are unchecked and the blank combo entry is selected.
     */
    public void updateUIComponents() {
        Node connNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _CONN_NAME_KEY);
        if (connNode != null) {
            String _connText = FlatEditorModelUtils.getNodeText(connNode);
            _connField.setText(_connText);
        } else {
            _connField.setText("");
        }
        Node driverNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _DRIVER_KEY);
        if (driverNode != null) {
            Node urlNode = FlatEditorModelUtils.findFirstChild(driverNode, _DRIVER_URL);
            String urlText = FlatEditorModelUtils.getNodeText(urlNode);
            _urlField.setText(urlText);
            Node nameNode = FlatEditorModelUtils.findFirstChild(driverNode, _DRIVER_NAME);
            String nameText = FlatEditorModelUtils.getNodeText(nameNode);
            // An editable combo box accepts a selected item that is not in its list, so a custom
            // class name from the model is shown as it is.
            _driverNameComboBox.setSelectedItem(nameText);
            Node indirectNode = FlatEditorModelUtils.findFirstChild(driverNode, _DRIVER_USE_INDIRECTION);
            String indirectText = FlatEditorModelUtils.getNodeText(indirectNode);
            // A flag counts as set only when its text equals "true" exactly; text such as "TRUE"
            // or "1" leaves the box unchecked.
            _indirectionCheckBox.setSelected(Boolean.TRUE.toString().equals(indirectText));
            Node xaNode = FlatEditorModelUtils.findFirstChild(driverNode, _DRIVER_USE_XA);
            String xaText = FlatEditorModelUtils.getNodeText(xaNode);
            _xaCheckBox.setSelected(Boolean.TRUE.toString().equals(xaText));
        } else {
            _indirectionCheckBox.setSelected(false);
            _xaCheckBox.setSelected(false);
            _urlField.setText("");
            _driverNameComboBox.setSelectedIndex(0);
        }
    }

    /**
     * Matches the driver elements on the local name only, ignoring namespace and parent. Of the
     * "name" elements only the connection name counts, not a property's name element.
     */
    protected boolean isNodeRecognized(Node node) {
        // The connection name is matched by node identity with the element found from the view,
        // which is how a property's name element is kept out.
        String name = node.getLocalName();
        return node == FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _CONN_NAME_KEY) ||
               _DRIVER_URL.getLocalName().equals(name) ||
               _DRIVER_NAME.getLocalName().equals(name) ||
               _DRIVER_USE_XA.getLocalName().equals(name) ||
               _DRIVER_USE_INDIRECTION.getLocalName().equals(name);
    }

    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        // Selection is delegated to a shared helper that receives only the first selected node;
        // the rest of selNodes is not used here.
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
    }
    /**
     * Removes the jdbc-driver-params element only when it has no child nodes at all, so any child,
     * even a text node, keeps it. Handlers call this after each removal so that clearing the last
     * driver value does not leave an empty driver element behind.
     */
    private void removeEmptyDriverNode(AbstractModel model) {
        Node weblogic =
            FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY); //weblogic node
        if (weblogic != null) {
          Node data =
              FlatEditorModelUtils.findChildElement(weblogic, _DRIVER_KEY);
          if (data != null &&
                  (data.getChildNodes().getLength() == 0)) {
              data.getParentNode().removeChild(data);
          }
        
        }
    }

    /**
     * For a check box the event item is the check box itself, which mapObjectToKey resolves.
     * Checking writes the flag element with text "true" under the driver element, creating the
     * root and the driver element as needed. Unchecking deletes the flag element instead of
     * writing false, then prunes an empty driver element.
     */
    public void itemStateChanged(ItemEvent e) {
        Object source = e.getItem();
        final XmlKey key = mapObjectToKey(source);
        final boolean selected;
        final String value;
        if (e.getStateChange() == ItemEvent.SELECTED) {
            selected = true;
            value = Boolean.TRUE.toString();
        } else {
            selected = false;
            value = "";
        }
        // The task is created even when key is null but run only below if a key was found;
        // selected, value and key are final because the anonymous task reads them when it runs.
        FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicJdbcBundle.get("DATASOURCE_HEADER"),
                                          isPanelInitializing()) {
            protected void performTransactionTask(AbstractModel model) {
                if (selected) {
                    Node weblogicNode =
                        FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                    Node driverNode =
                        FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogicNode, _DRIVER_KEY, 
                                                                       WeblogicJdbcXmlKeys.getJdbcKeyOrder(getXmlNamespace()));
                    FlatEditorModelUtils.addElementWithTextAt(model, driverNode, key,
                                                              WeblogicJdbcXmlKeys.getDriverKeyOrder(getXmlNamespace()),
                                                              false, value);
                } else {
                    Node driverNode =
                        FlatEditorModelUtils.findNode(model, _DRIVER_KEY);
                    if (driverNode != null) {
                        Node childNode =
                            FlatEditorModelUtils.findFirstChild(driverNode, key);
                        if (childNode != null) {
                            Node parentNode = childNode.getParentNode();
                            parentNode.removeChild(childNode);
                            removeEmptyDriverNode(model);
                        }
                    }
                }
            }
        };
        if (key != null) {
            task.run(getFlatEditorGui().getView());
        }
    }

    /**
     * Only a JTextField source supplies text; any other source is treated as an empty value, which
     * takes the removal branch.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        Object source = evt.getSource();
        final String value;
        if (JTextField.class.isInstance(source)) {
            value = ((JTextField)source).getText();
        } else {
            value = "";
        }
        final XmlKey key = mapObjectToKey(source);
        FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicJdbcBundle.get("DATASOURCE_HEADER"),
                                          isPanelInitializing()) {
            protected void performTransactionTask(AbstractModel model) {
                // Empty text removes the element: the connection name from the root, the URL from
                // the driver element. Example: clearing the URL field finds the driver element's
                // first url child, removes it, then drops the driver element if nothing else is
                // left in it.
                if ("".equals(value)) {
                    Node weblogicNode =
                        FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                    Node parentNode = null;
                    if (_CONN_NAME_KEY == key) {
                        parentNode = weblogicNode;
                    } else {
                        parentNode = FlatEditorModelUtils.findFirstChild(weblogicNode, _DRIVER_KEY);
                    }
                    Node childNode =
                        FlatEditorModelUtils.findFirstChild(parentNode, key);
                    if (childNode != null) {
                        parentNode.removeChild(childNode);
                        removeEmptyDriverNode(model);
                    } 
                } else {
                    // Non-empty text goes under the root with the jdbc key order for the
                    // connection name, or under a driver element created on demand with the driver
                    // key order for the URL.
                    XmlKey[] keyOrder = null;
                    Node weblogicNode =
                        FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                    Node parentNode = null;
                    if (_CONN_NAME_KEY == key) {
                        parentNode = weblogicNode;
                        keyOrder = WeblogicJdbcXmlKeys.getJdbcKeyOrder(getXmlNamespace());   
                    } else {
                        parentNode =
                            FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogicNode, 
                                                                            _DRIVER_KEY, 
                                                                            WeblogicJdbcXmlKeys.getJdbcKeyOrder(getXmlNamespace()));  
                        keyOrder = WeblogicJdbcXmlKeys.getDriverKeyOrder(getXmlNamespace());                                                    
                    }
                    FlatEditorModelUtils.addElementWithTextAt(model, parentNode, key,
                                                              keyOrder, false, value);
                    // In the connection name case nothing is added to the driver element, so an
                    // empty driver element left by earlier edits is removed here.
                    removeEmptyDriverNode(model);
                }
            }
        };
        if (key != null) {
            task.run(getFlatEditorGui().getView());
        }
    }

    /**
     * The blank entry removes the driver-name element and prunes the driver element but leaves the
     * property list as it is. Any other class name is written under the driver element, and then
     * the property list is adjusted for that class.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        final String value;
        if (JComboBox.class.isInstance(source)) {
            // The listed entries are Strings, and the cast assumes typed text also arrives as a
            // String.
            value = (String)((JComboBox)e.getSource()).getSelectedItem();    
        } else {
            value = "";
        }
        final XmlKey key = mapObjectToKey(source);
        FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicJdbcBundle.get("DATASOURCE_HEADER"),
                                          isPanelInitializing()) {
            protected void performTransactionTask(AbstractModel model) {
                if ("".equals(value)) {
                    Node driverNode =
                        FlatEditorModelUtils.findNode(model, _DRIVER_KEY);
                    if (driverNode != null) {
                        Node childNode =
                            FlatEditorModelUtils.findFirstChild(driverNode, key);
                        if (childNode != null) {
                            Node parentNode = childNode.getParentNode();
                            parentNode.removeChild(childNode);
                            removeEmptyDriverNode(model);
                        }
                    }
                } else {
                    Node weblogicNode = 
                        FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                    Node driverNode =
                        FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogicNode, _DRIVER_KEY, 
                                                                       WeblogicJdbcXmlKeys.getJdbcKeyOrder(getXmlNamespace()));
                    FlatEditorModelUtils.addElementWithTextAt(model, driverNode, key,
                                                              WeblogicJdbcXmlKeys.getDriverKeyOrder(getXmlNamespace()),
                                                              false, value);
                   // Runs inside the same transaction after the driver-name element is written, so
                   // the class change and its property list change form one edit.
                   updateDriverProperties(model, value);
                }
            }
        };
        if (key != null) {
            task.run(getFlatEditorGui().getView());
        }
        
    }

    /**
     * Ensures a user property for every class. The first group of eight classes then loses all
     * seven optional properties, and each other listed class gets its own set added and the rest
     * removed. Example: switching from the class whose branch adds networkProtocol with "Tds" to
     * the class in the last branch keeps user and databaseName, which are already present and so
     * not duplicated, and deletes portNumber, serverName, url, networkProtocol and userName. A
     * class in no branch changes nothing but user.
     */
    private void updateDriverProperties(AbstractModel model, String driver) {
        Node weblogic = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
        Node driverNode = 
            FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogic, _DRIVER_KEY, 
                                                            WeblogicJdbcXmlKeys.getJdbcKeyOrder(getXmlNamespace()));
        // The properties element is created if absent, placed by the driver key order, so even the
        // first group of classes ends up with a properties element holding a user entry.
        Node propNode = 
            FlatEditorModelUtils.findOrCreateChildElementAt(model, driverNode, _PROPERTIES_KEY,
                                                           WeblogicJdbcXmlKeys.getDriverKeyOrder(getXmlNamespace()));
        addProperty(model, propNode, "user");
        //XXX : if custom driver this needs to be cleaned - user editable
        if (driver != null) {
        if (driver.equals("oracle.jdbc.OracleDriver") ||
            driver.equals("com.mysql.jdbc.Driver") ||
            driver.equals("org.postgresql.Driver") ||
            driver.equals("com.timesten.jdbc.TimesTenDriver") ||
            driver.equals("oracle.lite.poljdbc.POLJDBCDriver") ||
            driver.equals("sun.jdbc.odbc.JdbcOdbcDriver")  ||
            driver.equals("oracle.bi.jdbc.AnaJdbcDriver") ||
            driver.equals("org.firebirdsql.jdbc.FBDriver")) {
            deleteAllDriverProps(propNode);
        } else if (driver.equals("com.ibm.db2.jcc.DB2Driver")) {
            addProperty(model, propNode, "portNumber");
             addProperty(model, propNode, "databaseName");
            addProperty(model, propNode, "serverName");
            deleteProperty(propNode, "url");
            deleteProperty(propNode, "ifxIFXHOST");
            deleteProperty(propNode, "networkProtocol");
            deleteProperty(propNode, "userName");
        } else if(driver.equals("com.informix.jdbc.IfxDriver")) {
            addProperty(model, propNode, "url");
            addProperty(model, propNode, "portNumber");
            addProperty(model, propNode, "databaseName");
            addProperty(model, propNode, "ifxIFXHOST");
            addProperty(model, propNode, "serverName");
            deleteProperty(propNode, "networkProtocol");
            deleteProperty(propNode, "userName");
        } else if(driver.equals("com.sybase.jdbc3.jdbc.SybDriver")) {
            addProperty(model, propNode, "url");
            addProperty(model, propNode, "networkProtocol", "Tds");
            addProperty(model, propNode, "portNumber");
            addProperty(model, propNode, "userName");
            addProperty(model, propNode, "databaseName");
            addProperty(model, propNode, "serverName");
            deleteProperty(propNode, "ifxIFXHOST");
        } else if (driver.equals("com.microsoft.sqlserver.jdbc.SQLServerDriver")) {
            addProperty(model, propNode, "databaseName");
            deleteProperty(propNode, "portNumber");
            deleteProperty(propNode, "serverName");
            deleteProperty(propNode, "url");
            deleteProperty(propNode, "ifxIFXHOST");
            deleteProperty(propNode, "networkProtocol");
            deleteProperty(propNode, "userName");
        }
        }
    }

    /**
     * Removes every property name that some branch in updateDriverProperties adds, except user,
     * which is kept for every class.
     */
    private void deleteAllDriverProps(Node propNode) {
        deleteProperty(propNode, "portNumber");
        deleteProperty(propNode, "databaseName");
        deleteProperty(propNode, "serverName");
        deleteProperty(propNode, "url");
        deleteProperty(propNode, "ifxIFXHOST");
        deleteProperty(propNode, "networkProtocol");
        deleteProperty(propNode, "userName");
    }
    /**
     * The entry's value element is created empty.
     */
    private void addProperty(AbstractModel model, Node propNode, String name) {
        addProperty(model, propNode, name, null);
    }
    /**
     * Scans the existing entries and adds one only if no entry's name text equals name, so
     * repeated driver selections never duplicate entries. A new entry gets a name child and a
     * value child, which is empty when value is null. An existing entry keeps its value, so
     * choosing the same class again does not reset networkProtocol to "Tds".
     */
    private void addProperty(AbstractModel model, Node propNode, 
                             String name, String value) {
        if (propNode != null && name != null) {
            QualifiedName propertiesQN = QualifiedName.getQualifiedName(_PROPERTY_KEY.getNamespace(), 
                                                                        _PROPERTY_KEY.getLocalName());
            Iterator<Element> propertiesIterator = 
                FlatEditorModelUtils.findChildElements(propNode, propertiesQN);
            boolean found = false;
            while(propertiesIterator.hasNext()) {
                Element properties = propertiesIterator.next();
                Node nameNode = FlatEditorModelUtils.findFirstChild(properties, _PROPERTY_NAME_KEY);
                if (name.equals(FlatEditorModelUtils.getNodeText(nameNode))) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                Node property = 
                    FlatEditorModelUtils.createChildElementAt(model, propNode, _PROPERTY_KEY,
                                                               WeblogicJdbcXmlKeys.getNoKeyOrder(_PROPERTY_KEY));
                //add name
                FlatEditorModelUtils.addElementWithTextAt(model, property, _PROPERTY_NAME_KEY,
                                                          WeblogicJdbcXmlKeys.getDriverPropKeyOrder(getXmlNamespace()), 
                                                          false, name);
                //add value
                if (value == null) { 
                   FlatEditorModelUtils.createChildElementAt(model, property, _PROPERTY_VALUE_KEY,
                                                             WeblogicJdbcXmlKeys.getDriverPropKeyOrder(getXmlNamespace()));
                } else {
                    FlatEditorModelUtils.addElementWithTextAt(model, property, _PROPERTY_VALUE_KEY,
                                                              WeblogicJdbcXmlKeys.getDriverPropKeyOrder(getXmlNamespace()), 
                                                              false, value);
                }
            } 
        }
    }
    /**
     * Removes every entry whose name text equals name, not only the first, by detaching the
     * property element that owns the matching name child.
     */
    private void deleteProperty(Node propNode, String name) {
        if (propNode != null && name != null) {
            QualifiedName propertiesQN = QualifiedName.getQualifiedName(_PROPERTY_KEY.getNamespace(), 
                                                                        _PROPERTY_KEY.getLocalName());
            Iterator<Element> propertiesIterator = 
                FlatEditorModelUtils.findChildElements(propNode, propertiesQN);
            while(propertiesIterator.hasNext()) {
                Element properties = propertiesIterator.next();
                Node nameNode = FlatEditorModelUtils.findFirstChild(properties, _PROPERTY_NAME_KEY);
                if (name.equals(FlatEditorModelUtils.getNodeText(nameNode))) {
                    Node prop = nameNode.getParentNode();
                    prop.getParentNode().removeChild(prop);
                }
            }
            
        }
    }

    /**
     * Passes this widget's key, together with the driver key, to
     * FlatEditorSelectionTask.selectNode. The connection name key goes through the same call even
     * though its element sits under the root rather than under the driver element.
     */
    public void focusGained(FocusEvent e) {
        Object source = e.getSource();
        XmlKey key = mapObjectToKey(source);
        FlatEditorSelectionTask.selectNode(this, _DRIVER_KEY, key);
    }

    /**
     * Nothing happens on focus loss, because edits are already written as they occur through the
     * item, property and action handlers.
     */
    public void focusLost(FocusEvent e) {
    }
}
