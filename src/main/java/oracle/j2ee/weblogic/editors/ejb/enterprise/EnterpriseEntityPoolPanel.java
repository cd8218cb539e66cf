package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.Component;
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
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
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
 * Panel which displays the entity pool elements and enables editing of them
 * when an entity ejb is selected in the table.
 */
public final class  EnterpriseEntityPoolPanel extends AbstractFlatEditorPanel
                                              implements PropertyChangeListener,
                                                         FocusListener {
  /**
   * These keys depend on the document namespace, so init() builds them rather than the field
   * declarations; they stay null until init() has run.
   */
  private XmlKey _ENTITY_KEY;
  private XmlKey _POOL_KEY;
  private XmlKey _POOL_MAX_KEY;
  private XmlKey _POOL_INITIAL_KEY;
  private XmlKey _POOL_TIMEOUT_KEY;

  // editable elements
  private JTextField _maxField;
  private JTextField _initialField;
  private JTextField _timeoutField;
  private JLabel     _timeoutUnitsLabel;


  // the selected enterprise bean node
  private Node _selectedEntNode = null;

  /**
   * Constructor
   */
  public EnterpriseEntityPoolPanel(AbstractFlatEditorGui flatEditorGui,
                                   AbstractTabbedPanePanel tabbedPanePanel) {
    super(flatEditorGui, tabbedPanePanel);
  }

  /**
   * Initialize
   */
  protected void init() {
    // The keys form a path: entity-descriptor under the selected bean, pool under that, and the
    // three value elements under pool.
    _ENTITY_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(),
                                                    "entity-descriptor");
    _POOL_KEY = WeblogicEjbXmlKeys.getEntityKey(getXmlNamespace(),"pool");
    _POOL_MAX_KEY = WeblogicEjbXmlKeys.getEntityPoolKey(getXmlNamespace(),
                                                    "max-beans-in-free-pool");
    _POOL_INITIAL_KEY =
      WeblogicEjbXmlKeys.getEntityPoolKey(getXmlNamespace(),
                                                "initial-beans-in-free-pool");
    _POOL_TIMEOUT_KEY =
      WeblogicEjbXmlKeys.getEntityPoolKey(getXmlNamespace(),
                                                "idle-timeout-seconds");

    this.setLayout(new GridBagLayout());

    int               yIndex = 0;
    Insets textFieldInsets = new Insets(6, 10, 2, 0);
    Insets labelInsets = new Insets(6, 10, 2, 0);

    // add the 'max beans in free pool' label and matching text field
    JLabel field = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_POOL_MAX"));
    this.add(field, gbc(0, yIndex, 0.0, 0.0, labelInsets));
    _maxField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                              _POOL_MAX_KEY, _ENTITY_KEY, 10);
    field.setLabelFor(_maxField);
    this.add(_maxField,
                 gbc(1, yIndex, 0.0, 0.0, 18,
                       textFieldInsets, 2));
    // Column 2 is left free on these rows because the timeout row puts its units label there; this
    // strut in column 3 keeps a gap after it.
    this.add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.0, 0.0, DEFAULT_INSETS));

    // add the 'initial beans in free pool' label and matching text field
    field = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_POOL_INITIAL"));
    this.add(field, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
    _initialField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                              _POOL_INITIAL_KEY, _ENTITY_KEY,
                                              10);
    field.setLabelFor(_initialField);
    this.add(_initialField,
                 gbc(1, yIndex, 0.0, 0.0, 18,
                       textFieldInsets, 2));

    // add the 'idle timeout' label, matching text field and 'seconds' label
    field =
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_POOL_TIMEOUT"));
    this.add(field, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
    _timeoutField =
        new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                          _POOL_TIMEOUT_KEY, _ENTITY_KEY, 10);
    field.setLabelFor(_timeoutField);
    this.add(_timeoutField,
                 gbc(1, yIndex, 0.0, 0.0, 18,
                       textFieldInsets, 2));
    _timeoutUnitsLabel =
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_POOL_TIMEOUT_UNITS"));
    this.add(_timeoutUnitsLabel, gbc(2, yIndex, 0.0, 0.0, labelInsets));
    
    // add a horizontal strut
    Component strut = Box.createHorizontalStrut(10);
    // This last row spans all four columns with weights of 1.0, so it takes up the leftover space
    // and keeps the rows above packed together.
    this.add(strut, gbc(0, ++yIndex, 4, 1, 1.0, 1.0,
                                    18,
                                    1, DEFAULT_INSETS, 0,
                                    0));
    
    // handle gui selection and edits through property and focus listeners
    _maxField.addPropertyChangeListener("text", this);
    _maxField.addFocusListener(this);
    _initialField.addPropertyChangeListener("text", this);
    _initialField.addFocusListener(this);
    _timeoutField.addPropertyChangeListener("text", this);
    _timeoutField.addFocusListener(this);
  }

  /**
   * Map the specified UI Object to the corresponding flat editor XML key
   * @param uiObject UI Object to map
   * @return Corresponding flat editor XML key; null if no corresponding key
   */
  private XmlKey mapObjectToKey(Object uiObject) {
    // Any other source gives null, and propertyChange then skips the model update.
    XmlKey key = null;

    if (uiObject == _maxField) {
      key = _POOL_MAX_KEY;
    } else if (uiObject == _initialField) {
      key = _POOL_INITIAL_KEY;
    } else if (uiObject == _timeoutField) {
      key = _POOL_TIMEOUT_KEY;
    }

    return key;
  }

  /**
   * Remove the "pool" element if it has no child nodes under it
   * @param rootNode Root node
   */
  private void removeEmptyParentNode(Node rootNode){
    // find pool subnode
    Node poolNode = findPoolSubNode(rootNode);
    
    // hasChildNodes counts text nodes as well, so a pool holding only whitespace or a comment is
    // kept.
    if ((poolNode != null) && !poolNode.hasChildNodes()) {
      poolNode.getParentNode().removeChild(poolNode);
    }    
  }
  
  /**
   * Find the pool subnode
   * @param rootNode Root node
   * @return Pool node if found; null if not found
   */
  private Node findPoolSubNode(Node rootNode) {
    // A null root (no bean selected) gives null, and updateUIComponents then blanks every field.
    if (rootNode != null) {
      Node entNode = 
          FlatEditorModelUtils.findChildElement(rootNode, _ENTITY_KEY);
      
      if (entNode != null) {
        return FlatEditorModelUtils.findChildElement(entNode, _POOL_KEY);
      }
    }

    return null;
  }  

  /**
   * Find or create the pool node
   * @param model Model
   * @param rootNode Root node
   * @return Pool node; null if not found
   */
  private Node findOrCreatePoolNode(AbstractModel model, Node rootNode) {
    // Unlike findPoolSubNode, this creates entity-descriptor and pool when they are missing and
    // places them by the key order. It changes the model, so it must run inside a transaction.
    if (rootNode != null) {
      Node entNode = FlatEditorModelUtils.
        findOrCreateChildElementAt(model, rootNode, _ENTITY_KEY,
                  WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
      
      if (entNode != null) {
        return FlatEditorModelUtils.
          findOrCreateChildElementAt(model, entNode, _POOL_KEY,
                    WeblogicEjbXmlKeys.getEntityKeyOrder(getXmlNamespace()));
      }
    }
    
    return null;
  }

  
  /**
   * Update the panel's UI components
   */
  public void updateUIComponents() {
    // find pool subnode
    Node poolNode = findPoolSubNode(_selectedEntNode);

    // With no pool element, all three fields are shown blank.
    if (poolNode == null) {
      // clear all the fields
      clearFields();
    }
    else {

      // max
      Node subNode =
          FlatEditorModelUtils.findChildElement(poolNode, _POOL_MAX_KEY);

      if (subNode != null) {
        _maxField.setText(FlatEditorModelUtils.getNodeText(subNode));
      }
      else {
        // A missing element clears the field so the previous bean's value does not stay on screen.
        _maxField.setText(null);
      }

      // initial
      subNode =
          FlatEditorModelUtils.findChildElement(poolNode, _POOL_INITIAL_KEY);

      if (subNode != null) {
        _initialField.setText(FlatEditorModelUtils.getNodeText(subNode));
      }
      else {
        _initialField.setText(null);
      }

      // timeout
      subNode =
          FlatEditorModelUtils.findChildElement(poolNode, _POOL_TIMEOUT_KEY);

      if (subNode != null) {
        _timeoutField.setText(FlatEditorModelUtils.getNodeText(subNode));
      }
      else {
        _timeoutField.setText(null);
      }
    }
  }

  /**
   * Return true if the specified node is recognized by this panel
   * @param subNode Recognized subnode (e.g., <code>max-beans-in-free-pool<code>)
   * @return True if the node lies under the pool element; false otherwise
   */
  protected boolean isNodeRecognized(Node subNode) {
    // Determine whether the specified node is a subnode of the entity pool
    // element. If the node is not a subnode of the entity pool element,
    // then the method returns false.
    return FlatEditorModelUtils.
      isNodeUnderAncestor(subNode, _POOL_KEY.getLocalName());
  }

  /**
   * Update the current selection in the editor
   * @param selNodes Selected subtree
   * @param rootNode Root node
   * @return True if the update was successful, false otherwise
   */
  public boolean updateUISelection(Node[] selNodes, Node rootNode) {
    // The root is stored so that later edits and refreshes act on this bean.
    _selectedEntNode = rootNode;

    return 
        FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, rootNode);
  }

  /**
   * Property change handler invoked as the user edits the text fields
   * @param event
   */
  public void propertyChange(PropertyChangeEvent event) {
    Object source = event.getSource();
    String strValue;

    // get the text
    if (JTextField.class.isInstance(source)) {
      strValue = ((JTextField)source).getText();
    } else {
      // Such sources have no key, so this empty value never reaches the model.
      strValue = "";
    }

    // map ui object to xml key
    final XmlKey key = mapObjectToKey(source);

    // perform the model update
    final String value = strValue;
    // The task is built for every event, but it runs only when the key is non-null.
    FlatEditorTransactionTask transTask =
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_POOL_HEADER"),
                                    isPanelInitializing()) {
        protected void performTransactionTask(AbstractModel model) {
          Node poolNode = findOrCreatePoolNode(model, _selectedEntNode);
      
          if (poolNode != null) {
            // Empty text deletes the element. Any other text is written into the element in its
            // schema order.
            if ("".equals(value)) {
              Node subNode = FlatEditorModelUtils.findChildElement(poolNode, key);
              if (subNode != null) {
                subNode.getParentNode().removeChild(subNode);
                // Once the last value element is gone, the empty pool is removed too, so clearing
                // all three fields leaves no bare pool element.
                removeEmptyParentNode(_selectedEntNode);
              }
            }
            else {
              FlatEditorModelUtils.addElementWithTextAt(model, poolNode, key,
                          WeblogicEjbXmlKeys.getEntityPoolKeyOrder(getXmlNamespace()), 
                                                        false, value);
              removeEmptyParentNode(_selectedEntNode);
            }
          }
        }
    };

    if (key != null) {
      // apply the transaction
      transTask.run(getFlatEditorGui().getView());
    }
  }

  /**
   * Focus gained handler --- select the element in the model corresponding
   * to the text field which gained focus
   * @param event
   */
  public void focusGained(FocusEvent event) {
    Object source = event.getSource();
    XmlKey key = mapObjectToKey(source);
    // The key is never null here because only the three mapped fields register for focus events.
    FlatEditorSelectionTask.selectNode(this, _POOL_KEY, key);
  }

  /**
   * Focus lost handler
   * @param event
   */
  public void focusLost(FocusEvent event) {
  }

  /**
   * Method required to disable components
   * @param enabled enabled
   */
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    _maxField.setEnabled(enabled);
    _initialField.setEnabled(enabled);
    _timeoutField.setEnabled(enabled);
    _timeoutUnitsLabel.setEnabled(enabled);
    
    // Disabling also blanks the fields, so a disabled panel never shows a previous bean's values.
    if (!enabled) {
      clearFields();
    }
  }

  /**
   * Clear all the fields
   */
  private void clearFields() {
    _maxField.setText(null);
    _initialField.setText(null);
    _timeoutField.setText(null);
  }
}
