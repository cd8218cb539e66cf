/*
 * Provides a form panel for editing the message-driven-descriptor child of the selected bean
 * element in a WebLogic EJB deployment descriptor. init builds the XML keys and the form and
 * registers this panel as the listener on every control. updateUISelection records the selected
 * node, and updateUIComponents copies that node's descriptor values into the controls. The item,
 * property-change and action handlers go back the other way: each maps its source control to an
 * XML key through mapObjectToKey and writes, replaces or removes the matching element inside a
 * FlatEditorTransactionTask. focusGained uses the same mapping to select the focused control's
 * element in the view.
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

/**
 * Panel used for editing the message-driven-descriptor settings of
 * weblogic-ejb-jar.xml which is part of the weblogic-ejb EJB deployment descriptor.
 *
 */
public final class EnterpriseMessageDestLinkPanel
        extends AbstractFlatEditorPanel
        implements ItemListener,
                   PropertyChangeListener,
                   ActionListener,
                   FocusListener {
  
  /**
   * Keys for the descriptor element and its children, all built in init from the current XML
   * namespace; they stay null until init has run.
   */
  private XmlKey _MESSAGE_KEY;
  private XmlKey _DEST_LINK_KEY;
  private XmlKey _CONN_LINK_KEY;
  private XmlKey _MESSAGES_KEY;
  private XmlKey _DISTRIBUTED_KEY;
  private XmlKey _POLLING_KEY;
  private XmlKey _CLIENT_KEY;
  private XmlKey _UNIQUE_KEY;
  private XmlKey _DURABLE_KEY;
  private XmlKey _STYLE_KEY;
   
  private JTextField _destLinkField;
  private JTextField _connLinkField;
  private JTextField _messagesField;
  private JTextField _pollingField;
  private JTextField _clientField;
  // Checkboxes representing boolean values in the schema
  private JCheckBox _uniqueCheckBox;
  private JCheckBox _durableCheckBox;
  private JCheckBox _styleCheckBox;

  private JLabel _pollingUnitsLabel;

  private JComboBox _distributedComboBox;

  /**
   * First node of the current selection, the bean element whose message-driven-descriptor child is
   * edited; null means there is nothing to read or write, and the handlers then do nothing.
   */
  private Node _selectedEntNode = null;

  public EnterpriseMessageDestLinkPanel(final AbstractFlatEditorGui gui,
                                        final AbstractTabbedPanePanel tabbedPanePanel) {

    super(gui, tabbedPanePanel);

  }

  protected void init() {

    // The descriptor key comes from getEnterpriseKey, while every field key comes from
    // getMessageKey because those elements sit one level lower, under message-driven-descriptor.
    _MESSAGE_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(this.getXmlNamespace(),
                                                       "message-driven-descriptor");
    _DEST_LINK_KEY = WeblogicEjbXmlKeys.getMessageKey(this.getXmlNamespace(),
                                                      "destination-resource-link");
    _CONN_LINK_KEY = WeblogicEjbXmlKeys.getMessageKey(this.getXmlNamespace(),
                                                      "connection-factory-resource-link");
    _MESSAGES_KEY = WeblogicEjbXmlKeys.getMessageKey(this.getXmlNamespace(),
                                                     "max-messages-in-transaction");
    _DISTRIBUTED_KEY = WeblogicEjbXmlKeys.getMessageKey(this.getXmlNamespace(),
                                                        "distributed-destination-connection");
    _POLLING_KEY = WeblogicEjbXmlKeys.getMessageKey(this.getXmlNamespace(),
                                                    "jms-polling-interval-seconds");
    _CLIENT_KEY = WeblogicEjbXmlKeys.getMessageKey(this.getXmlNamespace(),
                                                   "jms-client-id");
    _UNIQUE_KEY = WeblogicEjbXmlKeys.getMessageKey(this.getXmlNamespace(),
                                                   "generate-unique-jms-client-id");
    _DURABLE_KEY = WeblogicEjbXmlKeys.getMessageKey(this.getXmlNamespace(),
                                                    "durable-subscription-deletion");
    _STYLE_KEY = WeblogicEjbXmlKeys.getMessageKey(this.getXmlNamespace(),
                                                  "use81-style-polling");

    // top level grid bag layout
    setLayout(new GridBagLayout());

    // Row counter for the grid; each new row uses ++yIndex, so the nine rows run from 0 through 8.
    int yIndex = 0;
    final Insets insets = new Insets(6, 10, 2, 0);

    // Column 0 holds each label, and columns 1 to 2 hold the editor that spans both.
    final JLabel destLinkLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_DEST_LINK"));

    add(destLinkLabel,
        gbc(0, yIndex, 0.0, 0.0, insets));

    this._destLinkField = new ModelessEditorTextField(40);
    destLinkLabel.setLabelFor(_destLinkField);

    add(this._destLinkField,

        gbc(1, yIndex, 2, 1,
            0.1, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            insets,
            0, 0));

    // Column 3 gets a strut with weight 0.2 in the first row only, which takes up spare width so
    // the editors do not stretch across the whole panel.
    add(Box.createHorizontalStrut(10),
        gbc(3, yIndex,
            0.2, 0.0, DEFAULT_INSETS));

    final JLabel connLinkLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_CONN_LINK"));

    add(connLinkLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));

    _connLinkField = new ModelessEditorTextField(40);
    connLinkLabel.setLabelFor(_connLinkField);

    add(_connLinkField,
        gbc(1, yIndex, 2, 1,
            0.1, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            insets, 0, 0));

    final JLabel messagesLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_MESSAGES"));

    add(messagesLabel,
        gbc(0, ++yIndex, 0.0, 0.0, insets));

    // Number fields are given their own key and the descriptor key as their parent, unlike the
    // plain text fields.
    _messagesField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                   _MESSAGES_KEY, _MESSAGE_KEY, 10);
    messagesLabel.setLabelFor(_messagesField);

    add(_messagesField,
        gbc(1, yIndex, 2, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, insets, 0, 0));

    final JLabel distributedLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_DISTRIBUTED"));

    add(distributedLabel,
        gbc(0, ++yIndex, 0.0, 0.0, insets));

    _distributedComboBox = new JComboBox();
    // The blank first entry is index 0, which clearFields selects to mean no value is set.
    _distributedComboBox.addItem("");
    _distributedComboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_DIST_LOCAL"));
    _distributedComboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_DIST_MEMBER"));

    distributedLabel.setLabelFor(_distributedComboBox);

    add(_distributedComboBox,
        gbc(1, yIndex, 2, 1,
            0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            insets,
            0, 0));

    final JLabel pollingLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_POLLING"));

    add(pollingLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));

    _pollingField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                  _POLLING_KEY, _MESSAGE_KEY, 10);
    pollingLabel.setLabelFor(_pollingField);

    // Unlike the other editors, this field spans one column so the units label can sit in column 2
    // of the same row.
    add(_pollingField,
        gbc(1, yIndex, 1, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, insets, 0, 0));

    _pollingUnitsLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_POLLING_UNITS"));

    add(_pollingUnitsLabel,
        gbc(2, yIndex, 1, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, insets, 0, 0));

    final JLabel clientLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_CLIENT"));

    add(clientLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));

    _clientField = new ModelessEditorTextField(40);
    clientLabel.setLabelFor(_clientField);

    add(_clientField, gbc(1, yIndex, 2, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST,
                          GridBagConstraints.HORIZONTAL, insets, 0, 0));

    _uniqueCheckBox = new JCheckBox();
    _uniqueCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_UNIQUE"));
    // Check boxes start in column 0 and span all three columns, since their text acts as their
    // label.
    add(_uniqueCheckBox,
        gbc(0, ++yIndex, 3, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets,
            0, 0));

    _durableCheckBox = new JCheckBox();
    _durableCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_DURABLE"));
    add(_durableCheckBox, gbc(0, ++yIndex, 3, 1, 0.0, 0.0,
                              GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                              insets, 0, 0));

    _styleCheckBox = new JCheckBox();
    _styleCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_STYLE"));
    add(_styleCheckBox, gbc(0, ++yIndex, 3, 1,
                            0.0, 0.0, GridBagConstraints.NORTHWEST,
                            GridBagConstraints.HORIZONTAL, insets, 0, 0));

    // Text fields report edits through the "text" property, the combo box through action events
    // and the check boxes through item events; every control also reports focus so its element can
    // be selected in the view.
    _destLinkField.addPropertyChangeListener("text", this);
    _destLinkField.addFocusListener(this);

    _connLinkField.addPropertyChangeListener("text", this);
    _connLinkField.addFocusListener(this);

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
   * Finds the XML key for a control by identity. Any other source gives null, and each handler
   * then builds its task but does not run it, so unrelated events leave the model untouched.
   */
  private XmlKey mapObjectToKey(Object obj) {

    XmlKey key = null;

    if (obj == _destLinkField) {
      key = _DEST_LINK_KEY;
    } else if (obj == _connLinkField) {
      key = _CONN_LINK_KEY;
    } else if (obj == _messagesField) {
      key = _MESSAGES_KEY;
    } else if (obj == _distributedComboBox) {
      key = _DISTRIBUTED_KEY;
    } else if (obj == _pollingField) {
      key = _POLLING_KEY;
    } else if (obj == _clientField) {
      key = _CLIENT_KEY;
    } else if (obj == _uniqueCheckBox) {
      key = _UNIQUE_KEY;
    } else if (obj == _durableCheckBox) {
      key = _DURABLE_KEY;
    } else if (obj == _styleCheckBox) {
      key = _STYLE_KEY;
    }

    return key;
  }

  /**
   * Rebuilds the form from the model: it clears every control first, so an element that is absent
   * shows blank or unchecked rather than a value left over from an earlier selection.
   */
  public void updateUIComponents() {

    clearFields();

    if (this._selectedEntNode != null) {

      Node message = FlatEditorModelUtils.findChildElement(this._selectedEntNode,
                                                           _MESSAGE_KEY);
      // If the selected node has no message-driven-descriptor child, the form stays cleared.
      if (message != null) {
        Node node = FlatEditorModelUtils.findChildElement(message,
                                                          _DEST_LINK_KEY);
        if (node != null) {
          _destLinkField.setText(FlatEditorModelUtils.getNodeText(node));
        }

        node = FlatEditorModelUtils.findChildElement(message,
                                                     _CONN_LINK_KEY);
        if (node != null) {
          _connLinkField.setText(FlatEditorModelUtils.getNodeText(node));
        }

        node = FlatEditorModelUtils.findChildElement(message,
                                                     _MESSAGES_KEY);
        if (node != null) {
          _messagesField.setText(FlatEditorModelUtils.getNodeText(node));
        }

        node = FlatEditorModelUtils.findChildElement(message,
                                                     _POLLING_KEY);
        if (node != null) {
          _pollingField.setText(FlatEditorModelUtils.getNodeText(node));
        }

        node = FlatEditorModelUtils.findChildElement(message,
                                                     _CLIENT_KEY);
        if (node != null) {
          _clientField.setText(FlatEditorModelUtils.getNodeText(node));
        }

        node = FlatEditorModelUtils.findChildElement(message,
                                                     _DISTRIBUTED_KEY);
        if (node != null) {
        // The stored element text is turned into the combo's display string. If that string is not
        // one of the items, the non-editable combo ignores setSelectedItem and keeps the blank
        // entry chosen by clearFields.
        String display = FlatEditorModelUtils.getNodeText(node);
        display = 
            EnterpriseMessageDestPanel.mapKeyToDisplay(display);

        _distributedComboBox.setSelectedItem(display);
        }

        node = FlatEditorModelUtils.findChildElement(message,
                                                     _UNIQUE_KEY);
        if (node != null) {
          // Only the exact text "true" checks the box; for example "TRUE" or "1" leaves it
          // unchecked.
          _uniqueCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(node)));
        }

        node = FlatEditorModelUtils.findChildElement(message,
                                                     _DURABLE_KEY);
        if (node != null) {
          _durableCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(node)));
        }
        
        node = FlatEditorModelUtils.findChildElement(message,
                                                     _STYLE_KEY);
        if (node != null) {
          _styleCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(node)));
        }
      }

    }

  }

  /**
   * Accepts any node that lies under an ancestor with the descriptor's local name, so a node deep
   * inside the descriptor still routes to this panel.
   */
  protected boolean isNodeRecognized(final Node node) {

    return FlatEditorModelUtils.isNodeUnderAncestor(node,
                                                    this._MESSAGE_KEY.getLocalName());

  }

  /**
   * Only firstNode is used; selNodes is ignored. The form is refreshed before the shared utility
   * decides whether this panel is the one shown for that node.
   */
  public boolean updateUISelection(Node[] selNodes,
                                   Node firstNode) {

    this._selectedEntNode = firstNode;

    updateUIComponents();

    // display the correct panel depending on firstNode selection and the
    // isNodeRecognized method

    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }

  /**
   * For an AbstractButton the event's item is the button itself, which is why getItem can be
   * passed to mapObjectToKey. Checking a box writes an element with the text "true" in schema
   * order, and unchecking removes the element; for example, unchecking the durable box deletes
   * durable-subscription-deletion if it exists.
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
      // The empty value is never written, because the unchecked path removes the element instead
      // of adding it.
      value = "";
   }


    // The task is labelled with the panel header text and gets the panel's initializing state; the
    // work is done in performTransactionTask against the model that run provides.
    FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_HEADER"),
                                                                   isPanelInitializing()) {

        protected void performTransactionTask(AbstractModel model) {

          // The descriptor is looked up again inside the task, not captured when the event
          // arrives, so the task uses whatever node is selected when it runs.
          if (_selectedEntNode != null) {

            // find the message-driven node
            Node message = FlatEditorModelUtils.findChildElement(_selectedEntNode,
                                                                 _MESSAGE_KEY);

            if (message != null) {

              if (selected) {

                // getMessageKeyOrder supplies the element order, so a new child is placed where
                // the schema expects it among its siblings.
                FlatEditorModelUtils.addElementWithTextAt(model, message, key,
                                                          WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace()),
                                                          false, value);

              } else {

                Node data = FlatEditorModelUtils.findChildElement(message, key);
                if (data != null) {
                  // Detaching the element from its parent removes it together with its text.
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

  /**
   * Turns a text edit into a model change. Any source that is not a JTextField yields an empty
   * value, which for most keys means removal.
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

    FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_HEADER"),
                                                                   isPanelInitializing()) {

        protected void performTransactionTask(AbstractModel model) {

          if (_selectedEntNode != null) {

            // find the message-driven node
            Node message = FlatEditorModelUtils.findChildElement(_selectedEntNode,
                                                                 _MESSAGE_KEY);

            if (message != null) {

              // The destination link is the only key always written through addElementWithTextAt,
              // with the flag set to true, even when the text is empty. Every other key is removed
              // when emptied; for example, clearing max-messages-in-transaction deletes it, and
              // typing "5" writes it with the text "5".
              if (key == _DEST_LINK_KEY) {
                FlatEditorModelUtils.addElementWithTextAt(model, message, key,
                                                          WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace()), true,
                                                          value);
              } else {

                if ("".equals(value)) {

                  Node data = FlatEditorModelUtils.findChildElement(message, key);
                  if (data != null) {
                    data.getParentNode().removeChild(data);
                  }
                } else {

                  FlatEditorModelUtils.addElementWithTextAt(model, message, key,
                                                            WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace()), false,
                                                            value);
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

  /**
   * Stores the combo selection: the display string is mapped back to the element text through
   * EnterpriseMessageDestPanel, the reverse of the mapping used in updateUIComponents.
   */
  public void actionPerformed(ActionEvent e) {

    final String value;
    Object source = e.getSource();

    if (JComboBox.class.isInstance(source)) {

      String display = (String)((JComboBox)e.getSource()).getSelectedItem();
      value = EnterpriseMessageDestPanel.mapDisplayToKey(display);
    } else {
      value = "";
    }

    // store the selected distributed destination connection to the data model
    final XmlKey key = mapObjectToKey(source);

    FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_HEADER"),
                                                                   isPanelInitializing()) {

        protected void performTransactionTask(AbstractModel model) {

          if (_selectedEntNode != null) {

            // find the message-driven node
            Node message = FlatEditorModelUtils.findChildElement(_selectedEntNode,
                                                                 _MESSAGE_KEY);

            if (message != null) {

              // An empty mapped value deletes the element. This branch finds the element with
              // findFirstChild, while the other handlers use findChildElement.
              if ("".equals(value)) {

                Node data = FlatEditorModelUtils.findFirstChild(message, key);
                if (data != null) {
                  data.getParentNode().removeChild(data);
                }
              } else {

                FlatEditorModelUtils.addElementWithTextAt(model, message, key,
                                                          WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace()), false,
                                                          value);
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
   * Selects the element that matches the focused control inside the descriptor, so the model view
   * follows keyboard focus. The key can be null for a source that is not mapped.
   */
  public void focusGained(FocusEvent e) {

    Object source = e.getSource();
    XmlKey key = mapObjectToKey(source);
    FlatEditorSelectionTask.selectNode(this, _MESSAGE_KEY, key);
  }

  public void focusLost(FocusEvent e) {

    // empty action
  }

  /**
   * Turns every control on or off together. Disabling also blanks the form so a disabled panel
   * shows no values; enabling restores nothing, which is left to the next updateUIComponents.
   */
  public void setEnabled(boolean enabled) {

    super.setEnabled(enabled);
    this._destLinkField.setEnabled(enabled);
    this._connLinkField.setEnabled(enabled);
    this._messagesField.setEnabled(enabled);
    this._pollingField.setEnabled(enabled);
    this._clientField.setEnabled(enabled);
    this._distributedComboBox.setEnabled(enabled);
    this._uniqueCheckBox.setEnabled(enabled);
    this._durableCheckBox.setEnabled(enabled);
    this._styleCheckBox.setEnabled(enabled);
    this._pollingUnitsLabel.setEnabled(enabled);

    if (!enabled) {
      clearFields();
    }

  }

  /**
   * Resets every control to the empty state that updateUIComponents starts from. The two number
   * fields are given null and the plain text fields "", and the combo is set to its blank first
   * entry.
   */
  private void clearFields() {

    _destLinkField.setText("");
    _connLinkField.setText("");
    _messagesField.setText(null);
    _pollingField.setText(null);
    _clientField.setText("");
    _uniqueCheckBox.setSelected(false);
    _durableCheckBox.setSelected(false);
    _styleCheckBox.setSelected(false);
    _distributedComboBox.setSelectedIndex(0);
  }

}
