/*
 * Edits two optional connection-pool settings of a JDBC data source, profile-type and
 * jdbc-xa-debug-level, through two number text fields. init resolves the XML keys, lays out the
 * fields and registers this panel as their "text" and focus listener. Each text change runs a
 * transaction that either writes the value into a child of the pool-params element or, when the
 * field is empty, removes that child and then any pool-params element left with no children.
 * updateUIComponents copies the model back into the fields, and focusing a field selects its node.
 * PoolPanel hosts this panel and supplies the shared pool lookup helpers.
 */
package oracle.j2ee.weblogic.editors.jdbc.pool;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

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

// This class manages the "Other" panel for the Connection pool UI
// Both Propagates are fired from typing in a textfield:
//     _profileField, _debugField
//
public class PoolOtherPanel extends AbstractFlatEditorPanel
  implements PropertyChangeListener, FocusListener {

  /**
   * Keys for the data-source root element and its pool-params child; both are built in init
   * against the panel's namespace and stay null until init runs.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _POOL_KEY;
  
  /**
   * Keys for the two leaf elements edited here, built with getPoolKey; mapObjectToKey and
   * isNodeRecognized compare against them.
   */
  private XmlKey _POOL_PROFILE_KEY;
  private XmlKey _POOL_DEBUG_KEY;
  
  private JTextField _profileField;
  private JTextField _debugField;
  
  public PoolOtherPanel(AbstractFlatEditorGui view,
    AbstractTabbedPanePanel tabbedPane) {
    super(view, tabbedPane);
  }

  protected void init()
  {
    _WEBLOGIC_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(), "jdbc-data-source");
    _POOL_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(), "jdbc-connection-pool-params");

    _POOL_PROFILE_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(), "profile-type");
    _POOL_DEBUG_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(), "jdbc-xa-debug-level");

    setLayout(new GridBagLayout());
    int yIndex = 0;

    Insets textFieldInsets = new Insets(6, 8, 0, 0);
    Insets labelInsets = new Insets(6, 3, 0, 0);
    
    // Profile
    JLabel _profileLabel = new JLabel();
    _profileLabel.setText(WeblogicJdbcBundle.get("POOL_PROFILE"));
    add(_profileLabel, gbc(0, yIndex, 0, 0, labelInsets));
    {
      _profileField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                _POOL_PROFILE_KEY,
                                                _WEBLOGIC_KEY,
                                                10);
      _profileLabel.setLabelFor(_profileField);      
      add(_profileField,
          gbc(1, yIndex, 0, 0, GridBagConstraints.NORTHWEST, textFieldInsets, 0));      
    }
    add(Box.createHorizontalStrut(10),
        gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));

    // Debug
    JLabel debugLabel = new JLabel();
    debugLabel.setText(WeblogicJdbcBundle.get("POOL_DEBUG"));
    // The pre-increment moves the debug label and field one grid row below the profile pair, and
    // the field below reuses that same row value.
    add(debugLabel, gbc(0, ++yIndex, 0, 0, labelInsets));
    {
      _debugField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                _POOL_DEBUG_KEY,
                                                _WEBLOGIC_KEY,
                                                10);
      debugLabel.setLabelFor(_debugField);
      add(_debugField,
          gbc(1, yIndex, 0, 0, GridBagConstraints.NORTHWEST, textFieldInsets, 0));
    }
    // Listeners are attached only once both fields exist, so every later edit of either field
    // reaches propertyChange and every focus gain reaches focusGained.
    _profileField.addPropertyChangeListener("text", this);
    _profileField.addFocusListener(this);
    _debugField.addPropertyChangeListener("text", this);
    _debugField.addFocusListener(this);


  }

  /**
   * Matches by identity against the two fields and returns null for any other source; a null key
   * stops propertyChange from running its task.
   */
  private XmlKey mapObjectToKey (Object obj) {
    if (obj == _profileField)
    {
      return _POOL_PROFILE_KEY;
    }
    if (obj == _debugField)
    {
      return _POOL_DEBUG_KEY;
    }

    return null;
  }
  /**
   * Both lookups go through PoolPanel.findPoolSubNode, which never creates the pool-params element
   * or a leaf, so a missing element at either level clears the field through setText(null).
   */
  public void updateUIComponents()
  {
      Node profileNode =
        PoolPanel.findPoolSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY, _POOL_KEY, _POOL_PROFILE_KEY);
      if (profileNode != null)
      {
        _profileField.setText(FlatEditorModelUtils.getNodeText(profileNode));
      }
      else
      {
        _profileField.setText(null);
      }

      
      Node debugNode =
        PoolPanel.findPoolSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY, _POOL_KEY, _POOL_DEBUG_KEY);
        if (debugNode != null)
        {
          _debugField.setText(FlatEditorModelUtils.getNodeText(debugNode));
        }
        else
        {
          _debugField.setText(null);
        }
  }
    
  /**
   * Removes the pool-params element only when it has zero DOM child nodes; getChildNodes also
   * counts text and comment nodes, so an element holding only whitespace is kept.
   */
  private void removeEmptyPoolNode(AbstractModel model)
  {
    Node weblogic =
      FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
    if (weblogic != null)
    {
      Node data = FlatEditorModelUtils.findChildElement(weblogic, _POOL_KEY);
      if (data != null)
      {
        int len = data.getChildNodes().getLength();
        if (len == 0)
        {
          data.getParentNode().removeChild(data);
        }
      }
    }

  }
  /**
   * Matches on local name alone, so any node named profile-type or jdbc-xa-debug-level is claimed
   * by this panel whatever its namespace.
   */
  protected boolean isNodeRecognized(Node node) {
    String name = node.getLocalName();
    return _POOL_PROFILE_KEY.getLocalName().equals(name) ||
           _POOL_DEBUG_KEY.getLocalName().equals(name);
  }
    /**
     * The decision rests on firstNode alone, handled by the shared helper for panels without
     * tables.
     */
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
      return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }
  /*
   * CONNECTIONS: 
   *   textfield typed into -> fire propogate event
   */
  public void propertyChange(PropertyChangeEvent evt) {
    Object source = evt.getSource();
    final String value;

    // A source that is not a text field yields the empty value, but mapObjectToKey then returns
    // null, so no task runs for it.
    if (JTextField.class.isInstance(source)) {
      value = ((JTextField)source).getText();      
    }
    else
    {
      value = "";
    }

    final XmlKey key = mapObjectToKey(source);
    
    // The task is labelled with the advanced-header text and receives the panel's initializing
    // flag, which PoolPanel keeps in step across its sub-panels.
    FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicJdbcBundle.get("POOL_ADVANCED_HEADER"),
                                      isPanelInitializing()) {
          protected void performTransactionTask(AbstractModel model) {
              // An empty field means remove: for example, if profile-type is the pool element's
              // only child, clearing the profile field removes that leaf and then
              // removeEmptyPoolNode removes the now childless pool-params element.
              if ("".equals(value)) {                    
                // Remove the node
                Node data =
                  PoolPanel.findPoolSubNode(model, _WEBLOGIC_KEY, _POOL_KEY, key);
                if (data != null) {
                  data.getParentNode().removeChild(data);
                  removeEmptyPoolNode(model);
                }                
              } else {
                // textfield has been typed into.. transfer data to model
                Node poolNode = 
                  PoolPanel.findOrCreatePoolNode(getXmlNamespace(), 
                                                 model, _WEBLOGIC_KEY, _POOL_KEY);

                FlatEditorModelUtils.addElementWithTextAt(model,
                  poolNode, key, WeblogicJdbcXmlKeys.getPoolKeyOrder(getXmlNamespace()), false,
                    value);
                removeEmptyPoolNode(model);
              }
            }
          };

      
    if (key != null) {
      task.run(getFlatEditorGui().getView());    
    }
  }

  /**
   * Moving focus into a field selects the matching node under the pool element; a null key is
   * passed through unchanged for any other source.
   */
  public void focusGained(FocusEvent e) {
    Object source = e.getSource();
    final XmlKey key = mapObjectToKey(source);
    FlatEditorSelectionTask.selectNode(this, _POOL_KEY, key);
  }
  /**
   * Nothing is needed on focus loss because each text change has already been written to the
   * model.
   */
  public void focusLost(FocusEvent e) {
  }

}
