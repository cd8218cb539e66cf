/*
 * Builds a form that shows and edits the destination and JMS polling settings held in the
 * message-driven-descriptor child of a selected enterprise bean element in the XML model.
 * updateUISelection stores the selected node and calls updateUIComponents, which clears every
 * control and then fills each one from the matching child element. User edits come back through
 * four listener methods: text changes, combo actions and check box toggles each map their source
 * control to an XmlKey with mapObjectToKey and run a FlatEditorTransactionTask that adds, rewrites
 * or removes that child element. Focus changes use the same mapping to select the matching node in
 * the editor view. All of these share _selectedEntNode, so nothing is read or written until a
 * selection has been made.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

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

public final class EnterpriseMessageDestJndiPanel extends AbstractFlatEditorPanel
    implements ItemListener, PropertyChangeListener, ActionListener, FocusListener {

  /**
   * Element keys for the namespace, set in init. _MESSAGE_KEY is built with getEnterpriseKey and
   * names the message-driven-descriptor element; the rest are built with getMessageKey and name
   * children of that element. Listeners use them after init, so init must run before any event
   * arrives.
   */
  private XmlKey _MESSAGE_KEY, _DEST_JNDI_KEY, _INITIAL_KEY, _URL_KEY, _CONN_JNDI_KEY,
                 _MESSAGES_KEY, _DISTRIBUTED_KEY, _POLLING_KEY, _CLIENT_KEY,
                 _UNIQUE_KEY, _DURABLE_KEY, _STYLE_KEY;

  /**
   * Every text field is paired with one key in mapObjectToKey; a control without a pairing gives a
   * null key and its events write nothing.
   */
  private JTextField _destJndiField, _initialField, _urlField, _connJndiField, 
                     _messagesField, _pollingField, _clientField;
  private JCheckBox _uniqueCheckBox, _durableCheckBox, _styleCheckBox;
  /**
   * Kept as a field only so setEnabled can grey out the unit text together with the polling field.
   */
  private JLabel _pollingUnitsLabel;                  
  private JComboBox _distributedComboBox;
  
  /**
   * The enterprise bean element last passed to updateUISelection as firstNode; null means the form
   * stays empty and every transaction task does nothing.
   */
  private Node _selectedEntNode = null;

  public EnterpriseMessageDestJndiPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
    super(gui, tabbedPanePanel);
  }
  
  /**
   * Creates the keys first, because the number fields below are given _MESSAGES_KEY and
   * _MESSAGE_KEY when they are built. It then lays out eleven rows with yIndex going from 0 to 10,
   * and attaches listeners last so events only start once every control exists.
   */
  protected void init() {
    _MESSAGE_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "message-driven-descriptor");
    _DEST_JNDI_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(), "destination-jndi-name");
    _INITIAL_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(), "initial-context-factory");
    _URL_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(), "provider-url");
    _CONN_JNDI_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(), "connection-factory-jndi-name");
    _MESSAGES_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(), "max-messages-in-transaction");
    _DISTRIBUTED_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(), "distributed-destination-connection");
    _POLLING_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(), "jms-polling-interval-seconds");
    _CLIENT_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(), "jms-client-id");
    _UNIQUE_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(), "generate-unique-jms-client-id");
    _DURABLE_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(), "durable-subscription-deletion");
    _STYLE_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(), "use81-style-polling");

    setLayout(new GridBagLayout());

    int yIndex = 0;
    Insets insets = new Insets(6, 10, 2, 0);
    
    JLabel destJndiLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_DEST_JNDI"));
    // The gbc arguments follow the GridBagConstraints order of column, row, width, height,
    // weights, anchor, fill, insets and padding; labels sit in column 0 and most editors span
    // columns 1 and 2.
    add(destJndiLabel, gbc(0, yIndex, 0.0, 0.0, insets));
    _destJndiField = new ModelessEditorTextField(40);
    destJndiLabel.setLabelFor(_destJndiField);
    add(_destJndiField, gbc(1, yIndex, 2, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST,
                            GridBagConstraints.HORIZONTAL, insets, 0, 0));
    // Column 3 holds only this strut, and its weightx of 0.2 against 0.1 for the fields gives it
    // the larger share of any extra width, so the fields do not stretch across the whole panel.
    add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));
    
    JLabel initialLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_INITIAL"));
    add(initialLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
    _initialField = new ModelessEditorTextField(40);
    initialLabel.setLabelFor(_initialField);
    add(_initialField, gbc(1, yIndex, 2, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.HORIZONTAL, insets, 0, 0));

    JLabel urlLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_URL"));
    add(urlLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
    _urlField = new ModelessEditorTextField(40);
    urlLabel.setLabelFor(_urlField);
    add(_urlField, gbc(1, yIndex, 2, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST,
                       GridBagConstraints.HORIZONTAL, insets, 0, 0));

    JLabel connJndiLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_CONN_JNDI"));
    add(connJndiLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
    _connJndiField = new ModelessEditorTextField(40);
    connJndiLabel.setLabelFor(_connJndiField);
    add(_connJndiField, gbc(1, yIndex, 2, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST,
                            GridBagConstraints.HORIZONTAL, insets, 0, 0));

    JLabel messagesLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_MESSAGES"));
    add(messagesLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
    // Unlike the plain text fields, the number field is built with the view and both keys, so it
    // knows which element it edits inside the message descriptor.
    _messagesField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                        _MESSAGES_KEY, _MESSAGE_KEY, 10);
    messagesLabel.setLabelFor(_messagesField);
    add(_messagesField, gbc(1, yIndex, 2, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST,
                            GridBagConstraints.HORIZONTAL, insets, 0, 0));

    JLabel distributedLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_DISTRIBUTED"));
    add(distributedLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
    _distributedComboBox = new JComboBox();
    // The empty first item stands for "no element"; clearFields selects it with index 0, and
    // choosing it in actionPerformed removes the element.
    _distributedComboBox.addItem("");
    _distributedComboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_DIST_LOCAL"));
    _distributedComboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_DIST_MEMBER"));
    distributedLabel.setLabelFor(_distributedComboBox);
    add(_distributedComboBox, gbc(1, yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                  GridBagConstraints.HORIZONTAL, insets, 0, 0));

    JLabel pollingLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_POLLING"));
    add(pollingLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
    _pollingField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                        _POLLING_KEY, _MESSAGE_KEY, 10);
    pollingLabel.setLabelFor(_pollingField);
    // The polling field spans only column 1 so the units label can take column 2 on the same row.
    add(_pollingField, gbc(1, yIndex, 1, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.HORIZONTAL, insets, 0, 0));
    
    _pollingUnitsLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_POLLING_UNITS"));
    add(_pollingUnitsLabel, gbc(2, yIndex, 1, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.HORIZONTAL, insets, 0, 0));

    JLabel clientLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_CLIENT"));
    add(clientLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
    _clientField = new ModelessEditorTextField(40);
    clientLabel.setLabelFor(_clientField);
    add(_clientField, gbc(1, yIndex, 2, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST,
                          GridBagConstraints.HORIZONTAL, insets, 0, 0));

    _uniqueCheckBox = new JCheckBox();
    _uniqueCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_UNIQUE"));
    // Check boxes carry their own text and span columns 0 to 2, so these rows have no separate
    // label.
    add(_uniqueCheckBox, gbc(0, ++yIndex, 3, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
                          GridBagConstraints.HORIZONTAL, insets, 0, 0));

    _durableCheckBox = new JCheckBox();
    _durableCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_DURABLE"));
    add(_durableCheckBox, gbc(0, ++yIndex, 3, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
                          GridBagConstraints.HORIZONTAL, insets, 0, 0));
    
    _styleCheckBox = new JCheckBox();
    _styleCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_STYLE"));
    add(_styleCheckBox, gbc(0, ++yIndex, 3, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
                          GridBagConstraints.HORIZONTAL, insets, 0, 0));

    //add listener
    _destJndiField.addPropertyChangeListener("text", this);
    _destJndiField.addFocusListener(this);
    _initialField.addPropertyChangeListener("text", this);
    _initialField.addFocusListener(this);
    _urlField.addPropertyChangeListener("text", this);
    _urlField.addFocusListener(this);
    _connJndiField.addPropertyChangeListener("text", this);
    _connJndiField.addFocusListener(this);
    _messagesField.addPropertyChangeListener("text", this);
    _messagesField.addFocusListener(this);
    _distributedComboBox.addActionListener(this);
    _distributedComboBox.addFocusListener(this);
    _pollingField.addPropertyChangeListener("text", this);
    _pollingField.addFocusListener(this);
    _clientField.addPropertyChangeListener("text", this);
    _clientField.addFocusListener(this);
    _uniqueCheckBox.addItemListener(this);
    _uniqueCheckBox.addFocusListener(this);
    _durableCheckBox.addItemListener(this);
    _durableCheckBox.addFocusListener(this);
    _styleCheckBox.addItemListener(this);
    _styleCheckBox.addFocusListener(this);
  }
  
  /**
   * Matches by reference, not by equals, so only the exact control instances created in init are
   * recognised; any other source returns null, and each caller then skips its transaction.
   */
  private XmlKey mapObjectToKey(Object obj) {
    if (obj == _destJndiField) {
      return _DEST_JNDI_KEY;
    }
    if (obj == _initialField) {
      return _INITIAL_KEY;
    }
    if (obj == _urlField) {
      return _URL_KEY;
    }
    if (obj == _connJndiField) {
      return _CONN_JNDI_KEY;
    }
    if (obj == _messagesField) {
      return _MESSAGES_KEY;
    }
    if (obj == _distributedComboBox) {
      return _DISTRIBUTED_KEY;
    }   
    if (obj == _pollingField) {
      return _POLLING_KEY;
    }
    if (obj == _clientField) {
      return _CLIENT_KEY;
    }
    if (obj == _uniqueCheckBox) {
      return _UNIQUE_KEY;
    }
    if (obj == _durableCheckBox) {
      return _DURABLE_KEY;
    }
    if (obj == _styleCheckBox) {
      return _STYLE_KEY;
    }
    //should not get it
    return null;
  }

  /**
   * clearFields runs first so that any element missing from the model shows as empty, unchecked or
   * the blank combo item instead of keeping the previous bean's value. Each control is then set on
   * its own only when its element exists.
   */
  public void updateUIComponents() {
    //clear fields first
    clearFields();
    if (_selectedEntNode != null) {
      Node message = FlatEditorModelUtils.findChildElement(_selectedEntNode, _MESSAGE_KEY);
      if (message != null) {
        Node node = FlatEditorModelUtils.findChildElement(message, _DEST_JNDI_KEY);
        if (node != null) {
          _destJndiField.setText(FlatEditorModelUtils.getNodeText(node));
        }
        node = FlatEditorModelUtils.findChildElement(message, _INITIAL_KEY);
        if (node != null) {
          _initialField.setText(FlatEditorModelUtils.getNodeText(node));
        }
        node = FlatEditorModelUtils.findChildElement(message, _URL_KEY);
        if (node != null) {
          _urlField.setText(FlatEditorModelUtils.getNodeText(node));
        }
        node = FlatEditorModelUtils.findChildElement(message, _CONN_JNDI_KEY);
        if (node != null) {
          _connJndiField.setText(FlatEditorModelUtils.getNodeText(node));
        }
        node = FlatEditorModelUtils.findChildElement(message, _MESSAGES_KEY);
        if (node != null) {
          _messagesField.setText(FlatEditorModelUtils.getNodeText(node));
        }
        node = FlatEditorModelUtils.findChildElement(message, _POLLING_KEY);
        if (node != null) {
          _pollingField.setText(FlatEditorModelUtils.getNodeText(node));
        }
        node = FlatEditorModelUtils.findChildElement(message, _CLIENT_KEY);
        if (node != null) {
          _clientField.setText(FlatEditorModelUtils.getNodeText(node));
        }
        node = FlatEditorModelUtils.findChildElement(message, _DISTRIBUTED_KEY);
        if (node != null) {
          String display = FlatEditorModelUtils.getNodeText(node);

          //map key value to display value
          display = EnterpriseMessageDestPanel.mapKeyToDisplay(display);
          _distributedComboBox.setSelectedItem(display);
        }
        node = FlatEditorModelUtils.findChildElement(message, _UNIQUE_KEY);
        if (node != null) {
          // Only the exact text "true" checks the box; "TRUE", "false" or empty text all leave it
          // unchecked.
          _uniqueCheckBox.setSelected(
              Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(node)));
        }
        node = FlatEditorModelUtils.findChildElement(message, _DURABLE_KEY);
        if (node != null) {
          _durableCheckBox.setSelected(
              Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(node)));
        }
        node = FlatEditorModelUtils.findChildElement(message, _STYLE_KEY);
        if (node != null) {
          _styleCheckBox.setSelected(
              Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(node)));
        }
      }    
    }
  }

  /**
   * Accepts a node when it has an ancestor whose local name matches the message-driven-descriptor
   * element, whatever bean that ancestor belongs to.
   */
  protected boolean isNodeRecognized(Node node) {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _MESSAGE_KEY.getLocalName());
  }

  /**
   * Only firstNode is used; selNodes is ignored. The form is refreshed before the shared utility
   * decides the return value.
   */
  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    _selectedEntNode = firstNode;
    updateUIComponents();
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }

  // === ItemListener interface methods ============================================

  public void itemStateChanged(ItemEvent e) {
    // For a check box the event item is the box itself, which is why the item rather than a
    // separate source lookup is passed to mapObjectToKey.
    Object source = e.getItem();
    XmlKey key = mapObjectToKey(source);
    boolean selected;
    String value;
    // Checking writes the element with text "true", and unchecking removes the element instead of
    // writing "false", so an absent element and an unchecked box mean the same thing in
    // updateUIComponents.
    if (e.getStateChange() == ItemEvent.SELECTED) {
      selected = true;
      value = Boolean.TRUE.toString();
    } else {
      selected = false;
      value = "";
    }
    
    // The task is built before the key is checked, but it runs only for a recognised control. The
    // descriptor is looked up again inside the task instead of being cached, so the task works on
    // the model as it is when it runs.
    FlatEditorTransactionTask task = new FlatEditorTransactionTask(
                      WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_HEADER"), isPanelInitializing()) {
      protected void performTransactionTask(AbstractModel model) {
        if (_selectedEntNode != null) {
          Node message = FlatEditorModelUtils.findChildElement(_selectedEntNode, _MESSAGE_KEY);
          if (message != null) {
            if (selected) {
              // getMessageKeyOrder supplies the element order for the namespace, which lets the
              // new element be placed among its siblings rather than simply appended.
              FlatEditorModelUtils.addElementWithTextAt(model, message, key,
                  WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace()), false, value);
            } else {
              Node data = FlatEditorModelUtils.findChildElement(message, key);
              if ( data != null ) {
                data.getParentNode().removeChild(data);
              }
            }
          }
        }
      }
    };
   
    if (key != null) {
      task.run(getFlatEditorGui().getView());
    }
  }

  // === PropertyChangeListener interface methods =================================

  public void propertyChange(PropertyChangeEvent evt) {
    Object source = evt.getSource();
    String value;
    // Any source that is not a JTextField yields an empty value, which for every key except the
    // destination JNDI name means the element is removed.
    if (JTextField.class.isInstance(source)) {
      value = ((JTextField)source).getText();
    } else {
      value = "";
    }
    XmlKey key = mapObjectToKey(source);
    
    FlatEditorTransactionTask task = new FlatEditorTransactionTask(
                      WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_HEADER"), isPanelInitializing()) {
      protected void performTransactionTask(AbstractModel model) {
        if (_selectedEntNode != null) {
          Node message = FlatEditorModelUtils.findChildElement(_selectedEntNode, _MESSAGE_KEY);
          if (message != null) {
            // The destination JNDI name is written even when the text is empty, and with true as
            // the fifth argument rather than false; every other field removes its element when the
            // text becomes empty.
            if (key == _DEST_JNDI_KEY) {
              //destination jndi name is required, cannot be deleted.
              FlatEditorModelUtils.addElementWithTextAt(model, message, key,
                  WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace()), true, value);
            } else {
              // For example, clearing the client ID field removes its element, while typing "c1"
              // adds it or replaces its text with "c1".
              if ("".equals(value)) {
                Node data = FlatEditorModelUtils.findChildElement(message, key);
                if ( data != null ) {
                  data.getParentNode().removeChild(data);
                }
              } else {
                FlatEditorModelUtils.addElementWithTextAt(model, message, key,
                    WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace()), false, value);
              }
            }
          }
        }
      }
    };
   
    if (key != null) {
      task.run(getFlatEditorGui().getView());
    }
  }
  
  // === ActionListener interface methods ===========================================

  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    String value;
    // The selected display string is mapped back to the stored value. The blank item maps through
    // mapDisplayToKey, and an empty result removes the element.
    if (JComboBox.class.isInstance(source)) {
      //map display value to key value
      String display = (String)((JComboBox)e.getSource()).getSelectedItem();
      value = EnterpriseMessageDestPanel.mapDisplayToKey(display);
    } else {
      value = "";
    }
    XmlKey key = mapObjectToKey(source);

    FlatEditorTransactionTask task = new FlatEditorTransactionTask(
                      WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_HEADER"), isPanelInitializing()) {
      protected void performTransactionTask(AbstractModel model) {
        if (_selectedEntNode != null) {
          Node message = FlatEditorModelUtils.findChildElement(_selectedEntNode, _MESSAGE_KEY);
          if (message != null) {
            if ("".equals(value)) {
              //simply removed on empty value for combo
              Node data = FlatEditorModelUtils.findFirstChild(message, key);
              if ( data != null ) {
                data.getParentNode().removeChild(data);
              }
            } else {
              FlatEditorModelUtils.addElementWithTextAt(model, message, key,
                  WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace()), false, value);
            }
          }
        }
      }
    };
   
    if (key != null) {
      task.run(getFlatEditorGui().getView());
    }
  }

  // === FocusListener interface methods ===========================================

  public void focusGained(FocusEvent e) {
    Object source = e.getSource();
    XmlKey key = mapObjectToKey(source);
    FlatEditorSelectionTask.selectNode(this, _MESSAGE_KEY, key);
  }

  /**
   * Intentionally empty; focus loss triggers no write, since edits are written as they happen
   * through the other listeners.
   */
  public void focusLost(FocusEvent e) {
  }
  
  //enable or disable fields
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    
    _destJndiField.setEnabled(enabled);
    _initialField.setEnabled(enabled);
    _urlField.setEnabled(enabled);
    _connJndiField.setEnabled(enabled);
    _messagesField.setEnabled(enabled);
    _pollingField.setEnabled(enabled);
    _clientField.setEnabled(enabled);
    _distributedComboBox.setEnabled(enabled);
    _uniqueCheckBox.setEnabled(enabled);
    _durableCheckBox.setEnabled(enabled);
    _styleCheckBox.setEnabled(enabled);
    _pollingUnitsLabel.setEnabled(enabled);
    
    if (!enabled) {
      clearFields();
    }
  }
  
  /**
   * The number fields are cleared with null and the plain text fields with "", and the combo goes
   * back to its blank first item. Both updateUIComponents and setEnabled(false) use this to reset
   * the form.
   */
  private void clearFields() {
    _destJndiField.setText("");
    _initialField.setText("");
    _urlField.setText("");
    _connJndiField.setText("");
    _messagesField.setText(null);
    _pollingField.setText(null);
    _clientField.setText("");
    
    _uniqueCheckBox.setSelected(false);
    _durableCheckBox.setSelected(false);
    _styleCheckBox.setSelected(false);
    _distributedComboBox.setSelectedIndex(0);
  }
}
