/*
 * Edits the advanced connection-pool settings of a WebLogic JDBC data source descriptor through a
 * form of checkboxes and text fields, each bound to one child element of
 * jdbc-connection-pool-params under jdbc-data-source. init builds the XML keys for the current
 * namespace, lays the controls out in a grid and registers the panel as the listener of every
 * control. Model to screen goes through updateUIComponents, which reads each element and fills its
 * control. Screen to model goes through propertyChange and itemStateChanged, which map the source
 * control to its key with mapObjectToKey and run a transaction that adds, replaces or removes that
 * element. Empty text and cleared checkboxes delete the element, and a pool element left with no
 * children is deleted too, so the document keeps only settings that hold a value.
 */
package oracle.j2ee.weblogic.editors.jdbc.pool;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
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
 * The panel is its own item, property-change and focus listener for every control, so each handler
 * tells the controls apart only by reference through mapObjectToKey.
 */
public class PoolAdvancedPanel extends AbstractFlatEditorPanel 
  implements ItemListener, PropertyChangeListener, FocusListener
{
  /**
   * Both arguments go straight to the superclass; no control exists yet, since they are all built
   * in init.
   */
  public PoolAdvancedPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel panel)
  {
    super(gui, panel);
  }
  
  /**
   * Keys are built before any control because each number field takes its own key and the
   * data-source key at construction. Listeners are attached only at the end, once every control
   * and key exists, so mapObjectToKey can match any source that reports.
   */
  protected void init()
  {
    // construct keys
    _WEBLOGIC_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(),"jdbc-data-source");
    // The data-source and pool element keys come from getJdbcKey, while every setting below comes
    // from getPoolKey, matching their place as children of the pool element.
    _POOL_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(),"jdbc-connection-pool-params");
    _POOL_TEST_RESERVE_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"test-connections-on-reserve");
    _POOL_TEST_FREQ_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"test-frequency-seconds");
    _POOL_TEST_TABLE_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"test-table-name");
    _POOL_IDLE_POOL_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"seconds-to-trust-an-idle-pool-connection");
    _POOL_SHRINK_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"shrink-frequency-seconds");
    _POOL_SQL_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"init-sql");
    _POOL_CONN_RETRY_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"connection-creation-retry-frequency-seconds");
    _POOL_LOGIN_DELAY_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"login-delay-seconds");
    _POOL_WAITERS_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"highest-num-waiters");
    _POOL_INACTIVE_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"inactive-connection-timeout-seconds");
    _POOL_CONN_TIMEOUT_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"connection-reserve-timeout-seconds");
    _POOL_STATE_TIMEOUT_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"statement-timeout");
    _POOL_IGNORE_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"ignore-in-use-connections-enabled");
    _POOL_PINNED_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"pinned-to-thread");
    _POOL_INFECTED_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),"remove-infected-connections");

    // Four columns are used: 0 holds labels and checkboxes, 1 the input fields, 2 the units
    // labels, and 3 a single spacer strut.
    setLayout(new GridBagLayout());

    // yIndex is the grid row; each new setting pre-increments it, so rows run from 0 for the
    // test-reserve checkbox to 14 for the infected checkbox.
    int yIndex = 0;
    // Text fields get an 8-pixel left gap and labels a 3-pixel one, both 6 pixels from the row
    // above; checkboxes sit closer, with 3 pixels above and to the left.
    Insets textFieldInsets = new Insets(6, 8, 0, 0);
    Insets labelInsets = new Insets(6, 3, 0, 0);
    Insets checkBoxInsets = new Insets(3, 3, 0, 0);
    
    
    // TEST RESERVE checkbox
    _testReserveCheckBox = new JCheckBox();
    _testReserveCheckBox.setText(WeblogicJdbcBundle.get("POOL_TEST_RESERVE"));
    // Spans columns 0 to 2 (width 3) with horizontal weight 1.0 and no fill, so the box keeps its
    // own size while the row shares in spare width.
    add(_testReserveCheckBox, gbc(0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, checkBoxInsets, 0, 0));

    // Test Freq Field    
    JLabel testFreqLabel = new JLabel();
    testFreqLabel.setText(WeblogicJdbcBundle.get("POOL_TEST_FREQ"));
    add(testFreqLabel, gbc(0, ++yIndex, 0.0, 0.0,
      labelInsets));
    // Number fields receive the view, their setting key, the data-source key and 10 as the width
    // argument; the free-text fields below are plain ModelessEditorTextField instances given only
    // a width.
    _testFreqField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_TEST_FREQ_KEY, _WEBLOGIC_KEY, 10);
    // Ties the label to the field in Swing, so the label's mnemonic and accessible name refer to
    // this field.
    testFreqLabel.setLabelFor(_testFreqField);
    
    add(_testFreqField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      textFieldInsets, 0));
    JLabel testFreqUnitsLabel = new JLabel();
    testFreqUnitsLabel.setText(WeblogicJdbcBundle.get("POOL_TEST_FREQ_UNITS"));
    add(testFreqUnitsLabel, gbc(2, yIndex, 0.0, 0.0, labelInsets));
    
    // The 10-pixel strut is the only component in column 3, and its weight of 0.2 gives that
    // column a share of any spare width.
    add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));
    
    // Test Table Field
    JLabel testTableLabel = new JLabel();
    testTableLabel.setText(WeblogicJdbcBundle.get("POOL_TEST_TABLE"));
    add(testTableLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
    // The test-table name has no units label, so its field spans columns 1 and 2 instead.
    _testTableField = new ModelessEditorTextField(30);
    testTableLabel.setLabelFor(_testTableField);
    add(_testTableField, gbc(1, yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, textFieldInsets, 0, 0));
    
    // Idle Pool Field
    JLabel idlePoolLabel = new JLabel();
    idlePoolLabel.setText(WeblogicJdbcBundle.get("POOL_IDLE_POOL"));
    add(idlePoolLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
    _idlePoolField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_IDLE_POOL_KEY, _WEBLOGIC_KEY, 10);
    idlePoolLabel.setLabelFor(_idlePoolField);
    add(_idlePoolField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      textFieldInsets, 0));
    JLabel idlePoolUnitsLabel = new JLabel();
    idlePoolUnitsLabel.setText(WeblogicJdbcBundle.get("POOL_IDLE_POOL_UNITS"));
    add(idlePoolUnitsLabel, gbc(2, yIndex, 0.0, 0.0, labelInsets));
    
    // Shrink Field
    JLabel shrinkLabel = new JLabel();
    shrinkLabel.setText(WeblogicJdbcBundle.get("POOL_SHRINK"));
    add(shrinkLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
    _shrinkField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_SHRINK_KEY, _WEBLOGIC_KEY, 10);
    shrinkLabel.setLabelFor(_shrinkField);
    add(_shrinkField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      textFieldInsets, 0));
    JLabel shrinkUnitsLabel = new JLabel();
    shrinkUnitsLabel.setText(WeblogicJdbcBundle.get("POOL_SHRINK_UNITS"));
    add(shrinkUnitsLabel, gbc(2, yIndex, 0.0, 0.0, labelInsets));
    
    // SQL Field
    JLabel sqlLabel = new JLabel();
    sqlLabel.setText(WeblogicJdbcBundle.get("POOL_SQL"));
    add(sqlLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
    // The SQL field is the widest at 40 columns and is the one field using HORIZONTAL fill, so it
    // stretches across columns 1 and 2.
    _sqlField = new ModelessEditorTextField(40);
    sqlLabel.setLabelFor(_sqlField);
    add(_sqlField, gbc(1, yIndex, 2, 1, 0.0, 0.0 , GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, textFieldInsets, 0, 0));
    
    // Conn Retry Field
    JLabel connRetryLabel = new JLabel();
    connRetryLabel.setText(WeblogicJdbcBundle.get("POOL_CONN_RETRY"));
    add(connRetryLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
    _connRetryField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_CONN_RETRY_KEY, _WEBLOGIC_KEY, 10);
    connRetryLabel.setLabelFor(_connRetryField);
    add(_connRetryField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      textFieldInsets, 0));
    JLabel connRetryUnitsLabel = new JLabel();
    connRetryUnitsLabel.setText(WeblogicJdbcBundle.get("POOL_CONN_RETRY_UNITS"));
    add(connRetryUnitsLabel, gbc(2, yIndex, 0.0, 0.0, labelInsets));
    
    // Login Delay Field
    JLabel loginDelayLabel = new JLabel();
    loginDelayLabel.setText(WeblogicJdbcBundle.get("POOL_LOGIN_DELAY"));
    add(loginDelayLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
    _loginDelayField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_LOGIN_DELAY_KEY, _WEBLOGIC_KEY, 10);
    loginDelayLabel.setLabelFor(_loginDelayField);
    add(_loginDelayField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      textFieldInsets, 0));
    JLabel loginDelayUnitsLabel = new JLabel();
    loginDelayUnitsLabel.setText(WeblogicJdbcBundle.get("POOL_LOGIN_DELAY_UNITS"));
    add(loginDelayUnitsLabel, gbc(2, yIndex, 0.0, 0.0, labelInsets));
    
    // Waiters Field
    JLabel waitersLabel = new JLabel();
    waitersLabel.setText(WeblogicJdbcBundle.get("POOL_WAITERS"));
    add(waitersLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
    _waitersField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_WAITERS_KEY, _WEBLOGIC_KEY, 10);
    waitersLabel.setLabelFor(_waitersField);
    // The waiters count has no units label; its field uses the long gbc form with an explicit
    // width of 1 column.
    add(_waitersField, gbc(1, yIndex, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, textFieldInsets, 0, 0));
    
    // Conn Timeout Field
    JLabel connTimeoutLabel = new JLabel();
    connTimeoutLabel.setText(WeblogicJdbcBundle.get("POOL_CONN_TIMEOUT"));
    add(connTimeoutLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
    _connTimeoutField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_CONN_TIMEOUT_KEY, _WEBLOGIC_KEY, 10);
    connTimeoutLabel.setLabelFor(_connTimeoutField);
    add(_connTimeoutField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      textFieldInsets, 0));
    JLabel connTimeoutUnitsLabel = new JLabel();
    connTimeoutUnitsLabel.setText(WeblogicJdbcBundle.get("POOL_CONN_TIMEOUT_UNITS"));
    add(connTimeoutUnitsLabel, gbc(2, yIndex, 0.0, 0.0, labelInsets));
    
    // State Timeout Field
    JLabel stateTimeoutLabel = new JLabel();
    stateTimeoutLabel.setText(WeblogicJdbcBundle.get("POOL_STATE_TIMEOUT"));
    add(stateTimeoutLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
    _stateTimeoutField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_STATE_TIMEOUT_KEY, _WEBLOGIC_KEY, 10);
    stateTimeoutLabel.setLabelFor(_stateTimeoutField);
    add(_stateTimeoutField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      textFieldInsets, 0));
    JLabel stateTimeoutUnitsLabel = new JLabel();
    stateTimeoutUnitsLabel.setText(WeblogicJdbcBundle.get("POOL_STATE_TIMEOUT_UNITS"));
    add(stateTimeoutUnitsLabel, gbc(2, yIndex, 0.0, 0.0, labelInsets));
    
    // Inactive Field
    JLabel inactiveLabel = new JLabel();
    inactiveLabel.setText(WeblogicJdbcBundle.get("POOL_INACTIVE"));
    add(inactiveLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
    _inactiveField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_INACTIVE_KEY, _WEBLOGIC_KEY, 10);
    inactiveLabel.setLabelFor(_inactiveField);
    add(_inactiveField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      textFieldInsets, 0));
    JLabel inactiveUnitsLabel = new JLabel();
    inactiveUnitsLabel.setText(WeblogicJdbcBundle.get("POOL_INACTIVE_UNITS"));
    add(inactiveUnitsLabel, gbc(2, yIndex, 0.0, 0.0, labelInsets));

    // IGNORE IN USE checkbox
    _ignoreCheckBox = new JCheckBox();
    // The three checkboxes after the timing fields use the same full-width placement as the
    // test-reserve checkbox.
    _ignoreCheckBox.setText(WeblogicJdbcBundle.get("POOL_IGNORE"));
    add(_ignoreCheckBox, gbc(0, ++yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, checkBoxInsets, 0, 0));

    // PINNED TO THREAD checkbox
    _pinnedCheckBox = new JCheckBox();
    _pinnedCheckBox.setText(WeblogicJdbcBundle.get("POOL_PINNED"));
    add(_pinnedCheckBox, gbc(0, ++yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, checkBoxInsets, 0, 0));

    // INFECTED checkbox
    _infectedCheckBox = new JCheckBox();
    _infectedCheckBox.setText(WeblogicJdbcBundle.get("POOL_INFECTED"));
    add(_infectedCheckBox, gbc(0, ++yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.NONE, checkBoxInsets, 0, 0));        

    
    // add listeners
    _testReserveCheckBox.addItemListener(this);
    // Checkboxes report through item events and text fields through the bound "text" property;
    // every control also reports focus so that the matching element can be selected.
    _testReserveCheckBox.addFocusListener(this);
    _ignoreCheckBox.addItemListener(this);
    _ignoreCheckBox.addFocusListener(this);
    _pinnedCheckBox.addItemListener(this);
    _pinnedCheckBox.addFocusListener(this);
    _infectedCheckBox.addItemListener(this);
    _infectedCheckBox.addFocusListener(this);
    // Only the "text" property is observed, so other property changes on a field never reach
    // propertyChange.
    _testFreqField.addPropertyChangeListener("text", this);
    _testFreqField.addFocusListener(this);
    _testTableField.addPropertyChangeListener("text", this);
    _testTableField.addFocusListener(this);
    _idlePoolField.addPropertyChangeListener("text", this);
    _idlePoolField.addFocusListener(this);
    _shrinkField.addPropertyChangeListener("text", this);
    _shrinkField.addFocusListener(this);
    _sqlField.addPropertyChangeListener("text", this);
    _sqlField.addFocusListener(this);
    _connRetryField.addPropertyChangeListener("text", this);
    _connRetryField.addFocusListener(this);
    _loginDelayField.addPropertyChangeListener("text", this);
    _loginDelayField.addFocusListener(this);
    _waitersField.addPropertyChangeListener("text", this);
    _waitersField.addFocusListener(this);
    _inactiveField.addPropertyChangeListener("text", this);
    _inactiveField.addFocusListener(this);
    _connTimeoutField.addPropertyChangeListener("text", this);
    _connTimeoutField.addFocusListener(this);
    _stateTimeoutField.addPropertyChangeListener("text", this);
    _stateTimeoutField.addFocusListener(this);
  }
  
  /**
   * Compares the object by reference with each of the fifteen controls and returns the key of the
   * element that control edits.
   */
  private XmlKey mapObjectToKey(Object obj) 
  {
    // map object to its xmlkey
    if (obj == _testReserveCheckBox) 
    {
      return _POOL_TEST_RESERVE_KEY;
    }
    
    if (obj == _ignoreCheckBox) 
    {
      return _POOL_IGNORE_KEY;
    }
    
    if (obj == _pinnedCheckBox) 
    {
      return _POOL_PINNED_KEY;
    }
    
    if (obj == _infectedCheckBox) 
    {
      return _POOL_INFECTED_KEY;
    }
    
    if (obj == _testFreqField) 
    {
      return _POOL_TEST_FREQ_KEY;
    }
    
    if (obj == _testTableField) 
    {
      return _POOL_TEST_TABLE_KEY;
    }
    
    if (obj == _idlePoolField) 
    {
      return _POOL_IDLE_POOL_KEY;
    }
    
    if (obj == _shrinkField) 
    {
      return _POOL_SHRINK_KEY;
    }
    
    if (obj == _sqlField) 
    {
      return _POOL_SQL_KEY;
    }
    
    if (obj == _connRetryField) 
    {
      return _POOL_CONN_RETRY_KEY;
    }
    
    if (obj == _loginDelayField) 
    {
      return _POOL_LOGIN_DELAY_KEY;
    }
    
    if (obj == _waitersField) 
    {
      return _POOL_WAITERS_KEY;
    }
    
    if (obj == _inactiveField) 
    {
      return _POOL_INACTIVE_KEY;
    }
    
    if (obj == _connTimeoutField) 
    {
      return _POOL_CONN_TIMEOUT_KEY;
    }
    if (obj == _stateTimeoutField)
    {
      return _POOL_STATE_TIMEOUT_KEY;
    }
    
    // Any other object gives null; both change handlers skip their transaction in that case, while
    // focusGained passes the null key on unchanged.
    return null;
  }
  
  /**
   * Refreshes every control from the view's model, looking up each setting with
   * PoolPanel.findPoolSubNode under the data-source and pool elements. A checkbox is selected only
   * when the element text equals "true" exactly, so "TRUE", "false" or a missing element all clear
   * it; this matches itemStateChanged, which writes "true" or removes the element.
   */
  public void updateUIComponents()
  {
    // TEST_RESERVE field
    Node testReserveNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_TEST_RESERVE_KEY);
    if (testReserveNode != null)
    {
      _testReserveCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(testReserveNode)));
    }
    else
    {
      _testReserveCheckBox.setSelected(false);
    }
    // IGNORE_IN_USE field
    Node ignoreNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_IGNORE_KEY);
    if (ignoreNode != null)
    {
      _ignoreCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(ignoreNode)));
    }
    else
    {
      _ignoreCheckBox.setSelected(false);
    }
    
    // PINNED field
    Node pinnedNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_PINNED_KEY);
    if (pinnedNode != null)
    {
      _pinnedCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(pinnedNode)));
    }
    else
    {
      _pinnedCheckBox.setSelected(false);
    }
    
    // INFECTED field
    Node infectedNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_INFECTED_KEY);
    if (infectedNode != null)
    {
      _infectedCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(infectedNode)));
    }
    else
    {
      _infectedCheckBox.setSelected(false);
    }
    
    // Test Freq field
    Node testFreqNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_TEST_FREQ_KEY);
    if (testFreqNode != null)
    {
      _testFreqField.setText(FlatEditorModelUtils.getNodeText(testFreqNode));
    }
    else
    {
      // A missing element clears number fields with null, whereas the two free-text fields below
      // are cleared with an empty string.
      _testFreqField.setText(null);
    }
    // Test Table field
    Node testTableNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_TEST_TABLE_KEY);
    if (testTableNode != null)
    {
      _testTableField.setText(FlatEditorModelUtils.getNodeText(testTableNode));
    }
    else
    {
      _testTableField.setText("");
    }
    // Idle Pool field
    Node idlePoolNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_IDLE_POOL_KEY);
    if (idlePoolNode != null)
    {
      _idlePoolField.setText(FlatEditorModelUtils.getNodeText(idlePoolNode));
    }
    else
    {
      _idlePoolField.setText(null);
    }
    //Shrink field
    Node shrinkNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_SHRINK_KEY);
    if (shrinkNode != null)
    {
      _shrinkField.setText(FlatEditorModelUtils.getNodeText(shrinkNode));
    }
    else
    {
      _shrinkField.setText(null);
    }
    //SQL field
    Node sqlNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_SQL_KEY);
    if (sqlNode != null)
    {
      _sqlField.setText(FlatEditorModelUtils.getNodeText(sqlNode));
    }
    else
    {
      _sqlField.setText("");
    }
    //Conn Retry Field
    Node connRetryNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_CONN_RETRY_KEY);
    if (connRetryNode != null)
    {
      _connRetryField.setText(FlatEditorModelUtils.getNodeText(connRetryNode));
    }
    else
    {
      _connRetryField.setText(null);
    }
    //Login Delay Field
    Node loginDelayNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_LOGIN_DELAY_KEY);
    if (loginDelayNode != null)
    {
      _loginDelayField.setText(FlatEditorModelUtils.getNodeText(loginDelayNode));
    }
    else
    {
      _loginDelayField.setText(null);
    }
    //Waiters Field
    Node waitersNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_WAITERS_KEY);
    if (waitersNode != null)
    {
      _waitersField.setText(FlatEditorModelUtils.getNodeText(waitersNode));
    }
    else
    {
      _waitersField.setText(null);
    }
    //Inactive Field
    Node inactiveNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_INACTIVE_KEY);
    if (inactiveNode != null)
    {
      _inactiveField.setText(FlatEditorModelUtils.getNodeText(inactiveNode));
    }
    else
    {
      _inactiveField.setText(null);
    }
    //Conn Timeout Field
    Node connTimeoutNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_CONN_TIMEOUT_KEY);
    if (connTimeoutNode != null)
    {
      _connTimeoutField.setText(FlatEditorModelUtils.getNodeText(connTimeoutNode));
    }
    else
    {
      _connTimeoutField.setText(null);
    }
    // The statement-timeout field is refreshed last, following the same missing-element rule as
    // the other number fields.
    Node stateTimeoutNode = PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),_WEBLOGIC_KEY, _POOL_KEY, _POOL_STATE_TIMEOUT_KEY);
    if (stateTimeoutNode != null)
    {
      _stateTimeoutField.setText(FlatEditorModelUtils.getNodeText(stateTimeoutNode));
    }
    else
    {
      _stateTimeoutField.setText(null);
    }
  }
  
  /*
   * remove the pool element node if it is present as an empty node
   */
  private void removeEmptyPoolNode(AbstractModel model)
  {
    // remove jdbc-data-source/jdbc-connection-pool-params if it has no children
    Node weblogic = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
    if (weblogic != null)
    {
      Node data = FlatEditorModelUtils.findChildElement(weblogic, _POOL_KEY);
      // getChildNodes also counts text and comment nodes, so a pool element holding only
      // whitespace or a comment is kept; only an element with no child nodes at all is removed.
      if ((data != null) && (data.getChildNodes().getLength() == 0))
      {
        // there are no child nodes, so remove pool node
        data.getParentNode().removeChild(data);
      }
    }
  }
  
  /**
   * Matches on local name alone, ignoring namespace, against the element names of the fifteen
   * editable settings; the data-source and pool element names are not in the list. A node without
   * a local name gives null, which no equals call matches, so the result is false.
   */
  protected boolean isNodeRecognized(Node node)
  {
    String name = node.getLocalName();
    return _POOL_TEST_RESERVE_KEY.getLocalName().equals(name)
      || _POOL_TEST_FREQ_KEY.getLocalName().equals(name)
      || _POOL_TEST_TABLE_KEY.getLocalName().equals(name)
      || _POOL_IDLE_POOL_KEY.getLocalName().equals(name)
      || _POOL_SHRINK_KEY.getLocalName().equals(name)
      || _POOL_SQL_KEY.getLocalName().equals(name)
      || _POOL_CONN_RETRY_KEY.getLocalName().equals(name)
      || _POOL_LOGIN_DELAY_KEY.getLocalName().equals(name)
      || _POOL_WAITERS_KEY.getLocalName().equals(name)
      || _POOL_INACTIVE_KEY.getLocalName().equals(name)
      || _POOL_CONN_TIMEOUT_KEY.getLocalName().equals(name)
      || _POOL_STATE_TIMEOUT_KEY.getLocalName().equals(name)
      || _POOL_IGNORE_KEY.getLocalName().equals(name)
      || _POOL_PINNED_KEY.getLocalName().equals(name)
      || _POOL_INFECTED_KEY.getLocalName().equals(name);
  }
  
  /**
   * Delegates to the shared helper for non-table panels with just the first selected node; the
   * full selection array is not used.
   */
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }
  
  /**
   * Called for each "text" change of a field. An empty string deletes the element and then prunes
   * the pool element; any other text adds or replaces the element under the pool node, created if
   * needed, at the position given by the namespace's pool key order. For example, clearing the
   * shrink field removes shrink-frequency-seconds, and if it was the pool element's last child the
   * pool element is removed too.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    Object source = evt.getSource();
    String value;
    if (JTextField.class.isInstance(source))
    {
      value = ((JTextField)source).getText();
    }
    else
    {
      // A source that is not a JTextField is treated as empty text, which sends it down the
      // removal branch.
      value = "";
    }
    
    final XmlKey key = mapObjectToKey(source);
    // The text is copied into a final local because the anonymous task below can only read final
    // locals.
    final String v = value;
    // The task is built even for an unmapped source, but it is run below only when a key was
    // found.
    FlatEditorTransactionTask task =
      new FlatEditorTransactionTask(
        WeblogicJdbcBundle.get("POOL_ADVANCED_HEADER"),
        isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          if ("".equals(v))
          {
            // remove node
            Node data = PoolPanel.findPoolSubNode(model, _WEBLOGIC_KEY, _POOL_KEY, key);
            if (data != null)
            {
              data.getParentNode().removeChild(data);
              // Pruning right after the removal drops the pool element when this was its last
              // child.
              removeEmptyPoolNode(model);
            }
          }
          else
          {
            // set the value
            FlatEditorModelUtils.addElementWithTextAt(
              model, 
              PoolPanel.findOrCreatePoolNode(
                getXmlNamespace(), 
                model, _WEBLOGIC_KEY, _POOL_KEY), 
              key,
              WeblogicJdbcXmlKeys.getPoolKeyOrder(getXmlNamespace()),
              false,
              v);
            // Here the pool element has just received a child, so this prune leaves it in place
            // unless the add produced no child node.
            removeEmptyPoolNode(model);
          }
        }
      };
    
    if (key != null)
    {
      // The edit only starts when the source mapped to a key, so a null key never reaches the
      // model helpers.
      task.run(getFlatEditorGui().getView());
    }
  }
  
  /**
   * Uses e.getItem() as the source; for a JCheckBox the item is the box itself, so mapObjectToKey
   * can match it. Selecting writes "true", while clearing removes the element rather than writing
   * "false", so a missing element stands for the unset state that updateUIComponents shows as
   * unchecked.
   */
  public void itemStateChanged(ItemEvent e) 
  {
    // get item that was changed
    Object source = e.getItem();
    // map object to xmlkey
    final XmlKey key = mapObjectToKey(source);
    final boolean selected;
    final String value;
    if (e.getStateChange() == ItemEvent.SELECTED)
    {
      selected = true;
      // Boolean.TRUE.toString() yields "true", the same text updateUIComponents compares against
      // when reading the model back.
      value = Boolean.TRUE.toString();
    }
    else
    {
      selected = false;
      value = "";
    }
    FlatEditorTransactionTask task =
      new FlatEditorTransactionTask(
        WeblogicJdbcBundle.get("POOL_ADVANCED_HEADER"),
        isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          // Selection adds or replaces the element at its ordered place under the pool node,
          // creating the pool node first when it is missing.
          if (selected)
          {
            // add the element with its value, creating the pool node if needed
            FlatEditorModelUtils.addElementWithTextAt(
              model, 
              PoolPanel.findOrCreatePoolNode(
                getXmlNamespace(), 
                model, _WEBLOGIC_KEY, _POOL_KEY), 
              key,
              WeblogicJdbcXmlKeys.getPoolKeyOrder(getXmlNamespace()),
              false,
              value);
          }
          else
          {
            // find the pool sub node and remove it
            Node data = PoolPanel.findPoolSubNode(model, _WEBLOGIC_KEY, _POOL_KEY, key);
            if (data != null)
            {
              data.getParentNode().removeChild(data);
              // Removing the last remaining setting also drops the pool element that is now empty.
              removeEmptyPoolNode(model);
            }
          }
        }
      };
        
    if (key != null)
    {
      // run modification transaction
      task.run(getFlatEditorGui().getView());
    }
  }

  /**
   * Asks FlatEditorSelectionTask to select the element of the focused control under the pool
   * element; for an unmapped source the key is null and the call is still made.
   */
  public void focusGained(FocusEvent e)
  {
    Object source = e.getSource();
    final XmlKey key = mapObjectToKey(source);
    
    // select node
    FlatEditorSelectionTask.selectNode(this, _POOL_KEY, key);
  }
  
  /**
   * Nothing happens when focus leaves; edits have already been written by the property and item
   * handlers.
   */
  public void focusLost(FocusEvent e)
  {
  }
  
  // keys
  private XmlKey _WEBLOGIC_KEY;
  /**
   * Every key is assigned in init from the current namespace and stays null before that, so the
   * handlers, updateUIComponents and isNodeRecognized all need init to have run first.
   */
  private XmlKey _POOL_KEY;
  private XmlKey _POOL_TEST_RESERVE_KEY;
  private XmlKey _POOL_TEST_FREQ_KEY;
  private XmlKey _POOL_TEST_TABLE_KEY;
  private XmlKey _POOL_IDLE_POOL_KEY;
  private XmlKey _POOL_SHRINK_KEY;
  private XmlKey _POOL_SQL_KEY;
  private XmlKey _POOL_CONN_RETRY_KEY;
  private XmlKey _POOL_LOGIN_DELAY_KEY;
  private XmlKey _POOL_WAITERS_KEY;
  private XmlKey _POOL_INACTIVE_KEY;
  private XmlKey _POOL_CONN_TIMEOUT_KEY;
  private XmlKey _POOL_STATE_TIMEOUT_KEY;
  private XmlKey _POOL_IGNORE_KEY;
  private XmlKey _POOL_PINNED_KEY;
  private XmlKey _POOL_INFECTED_KEY;
  
  // fields
  private JCheckBox _testReserveCheckBox;
  /**
   * Created in init; mapObjectToKey and the handlers identify them only by reference, so a control
   * swapped in after init would no longer be matched.
   */
  private JCheckBox _ignoreCheckBox;
  private JCheckBox _pinnedCheckBox;
  private JCheckBox _infectedCheckBox;
  /**
   * Declared as JTextField so propertyChange can read text from number fields and free-text fields
   * alike through the same cast.
   */
  private JTextField _testFreqField;
  private JTextField _testTableField;
  private JTextField _idlePoolField;
  private JTextField _shrinkField;
  private JTextField _sqlField;
  private JTextField _connRetryField;
  private JTextField _loginDelayField;
  private JTextField _waitersField;
  private JTextField _inactiveField;
  private JTextField _connTimeoutField;
  private JTextField _stateTimeoutField;
  
}
