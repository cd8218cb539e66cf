package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

/**
 * Panel which displays the resource adapter JNDI name of a message-driven
 * bean and enables editing of it when a message-driven bean is selected in
 * the table.
 */
public final class EnterpriseMessageDestAdapterPanel extends AbstractFlatEditorPanel
                                              implements PropertyChangeListener,
                                                         FocusListener {
  /**
   * Namespace-dependent keys, built in init() and null before it runs.
   */
  private XmlKey _MESSAGE_KEY;
  private XmlKey _RES_JNDI_KEY;

  // editable elements
  private JTextField _adapterField;

  // the selected enterprise bean node
  private Node _selectedEntNode = null;

  /**
   * Constructor
   */
  public EnterpriseMessageDestAdapterPanel(AbstractFlatEditorGui flatEditorGui,
                                   AbstractTabbedPanePanel tabbedPanePanel) {
    super(flatEditorGui, tabbedPanePanel);
  }

  /**
   * Initialize
   */
  protected void init() {
    // Path: message-driven-descriptor under the selected bean, with resource-adapter-jndi-name
    // under it.
    _MESSAGE_KEY = WeblogicEjbXmlKeys.
        getEnterpriseKey(getXmlNamespace(), "message-driven-descriptor");
    _RES_JNDI_KEY = WeblogicEjbXmlKeys.
        getMessageKey(getXmlNamespace(), "resource-adapter-jndi-name");

    this.setLayout(new GridBagLayout());

    int   yIndex = 0;
    Insets insets = new Insets(6, 10, 2, 0);
    
    // add the 'resource adapter JNDI name' label and matching text field
    JLabel field = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_RES_JNDI"));
    this.add(field, gbc(0, yIndex, 0.0, 0.0, insets));
    // A plain 40-column text field, not a number field, because the value is a JNDI name.
    _adapterField = new ModelessEditorTextField(40);
    field.setLabelFor(_adapterField);
    this.add(_adapterField,
                 gbc(1, yIndex, 1, 1, 0.1, 0.0, 18,
                       2, insets, 0, 0));
    // Extra width is split between the field (weight 0.1) and this trailing strut (weight 0.2).
    this.add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));

    // handle gui selection and edits through property and focus listeners
    _adapterField.addPropertyChangeListener("text", this);
    _adapterField.addFocusListener(this);
  }

  /**
   * Map the specified UI Object to the corresponding flat editor XML key
   * @param uiObject UI Object to map
   * @return Corresponding flat editor XML key; null if no corresponding key
   */
  private XmlKey mapObjectToKey(Object uiObject) {
    XmlKey key = null;

    if (uiObject == _adapterField) {
      key = _RES_JNDI_KEY;
    } 

    return key;
  }

  /**
   * Update the panel's UI components
   */
  public void updateUIComponents() {
    // Cleared first so a bean without the descriptor or the JNDI element shows an empty field
    // instead of the previous bean's value.
    clearFields();
    if(_selectedEntNode != null){
      // find the message-driven descriptor node
      Node subNode = FlatEditorModelUtils.
          findChildElement(_selectedEntNode, _MESSAGE_KEY);

      if (subNode != null) {
        subNode = FlatEditorModelUtils.
            findChildElement(subNode, _RES_JNDI_KEY);
        
        if (subNode != null) {
          _adapterField.setText(FlatEditorModelUtils.getNodeText(subNode));
        }
      }
    }
  }

  /**
   * Test the subnode being recognized
   * @param subNode Recognized subnode (e.g., <code>message-driven-descriptor<code>)
   * @return True if the subnode is recognized; false otherwise
   */
  protected boolean isNodeRecognized(Node subNode) {
    return FlatEditorModelUtils.
      isNodeUnderAncestor(subNode, _MESSAGE_KEY.getLocalName());
  }

  /**
   * Update the current selection in the editor
   * @param selNodes Selected subtree
   * @param rootNode Root node
   * @return True if the operation succeeded; false otherwise
   */
  public boolean updateUISelection(Node[] selNodes, Node rootNode) {
    // This panel refreshes its field directly when the selection changes.
    _selectedEntNode = rootNode;
    updateUIComponents();

    return 
        FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, rootNode);
  }

  /**
   * Property change handler invoked as the user edits the text fields
   * @param event
   */
  public void propertyChange(PropertyChangeEvent event) {
    Object source = event.getSource();
    String  strValue;

    // get the text
    if (JTextField.class.isInstance(source)) {
      strValue = ((JTextField)source).getText();
    } else {
      // Such sources have no key, so this value never reaches the model.
      strValue = "";
    }

    // map ui object to xml key
    final XmlKey key = mapObjectToKey(source);

    // perform the model update
    final String value = strValue;
    FlatEditorTransactionTask transTask =
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_HEADER"),
                                    isPanelInitializing()) {
        protected void performTransactionTask(AbstractModel model) {
          // The descriptor is never created here; if the bean has none, the edit is not written.
          // Empty text is passed on as it is rather than deleting the element.
          if(_selectedEntNode != null) {
            Node subNode = FlatEditorModelUtils.
              findChildElement(_selectedEntNode, _MESSAGE_KEY);

            if (subNode != null) {
              FlatEditorModelUtils.addElementWithTextAt(model, subNode, key,
                          WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace()), true, value);
            }
          }
        }
    };

    // Only the adapter field maps to a key, so events from any other source are ignored.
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
    // Selection is scoped to elements under message-driven-descriptor.
    FlatEditorSelectionTask.selectNode(this, _MESSAGE_KEY, key);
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
    _adapterField.setEnabled(enabled);
    
    // Disabling clears the field so no stale name is shown.
    if (!enabled) {
      clearFields();
    }
  }

  /**
   * Clear all the fields
   */
  private void clearFields() {
    // Uses an empty string where the pool panel uses null; a Swing text field shows both as empty.
    _adapterField.setText("");
  }
}
