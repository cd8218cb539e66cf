/*
 * Edits three settings held in a stateful-session-descriptor element under the selected bean node:
 * a persistent store directory as text, and two flags stored as the text "true". updateUISelection
 * records the first selected node, and updateUIComponents then reads the XML into the widgets.
 * Edits flow the other way. The text field's property listener and the check boxes' item listeners
 * each build a transaction task that writes to, or removes from, the model under that node. When a
 * control gains focus, the matching XML node is selected in the view. The node field is the state
 * these paths share, and edits only reach the model after a node has been recorded.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.Component;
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
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class EnterpriseStatefulPersistencePanel extends AbstractFlatEditorPanel
                                                      implements ItemListener, PropertyChangeListener, FocusListener {
  /**
   * The descriptor key is built as a child of the bean element. The other three keys are children
   * of that descriptor. All four depend on the namespace and are assigned in init.
   */
  private XmlKey _STATEFUL_KEY;
  private XmlKey _PERSISTENT_KEY;
  private XmlKey _CONCURRENT_KEY;
  private XmlKey _REMOVE_KEY;
  
  private JTextField _persistentField;
  private JCheckBox _concurrentCheckBox;
  private JCheckBox _removeCheckBox;
  /**
   * The bean element the panel edits. It stays null until updateUISelection records one, and the
   * read and text-write paths skip all work while it is null.
   */
  private Node _selectedEntNode = null;
  
  public EnterpriseStatefulPersistencePanel(AbstractFlatEditorGui flatEditorGui, AbstractTabbedPanePanel tabbedPanePanel) {
    super(flatEditorGui, tabbedPanePanel);
  }
  
  protected void init() {
    _STATEFUL_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "stateful-session-descriptor");
    _PERSISTENT_KEY = WeblogicEjbXmlKeys.getStatefulKey(getXmlNamespace(), "persistent-store-dir");
    _CONCURRENT_KEY = WeblogicEjbXmlKeys.getStatefulKey(getXmlNamespace(), "allow-concurrent-calls");
    _REMOVE_KEY = WeblogicEjbXmlKeys.getStatefulKey(getXmlNamespace(), "allow-remove-during-transaction");
    
    setLayout(new GridBagLayout());
    int yIndex = 0;
    // One Insets object is shared by the label, the field and both check boxes, so they keep the
    // same spacing.
    Insets insets = new Insets(6, 10, 2, 0);

    JLabel persistentLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_PERSIST_DIR"));
    add(persistentLabel, gbc(0, yIndex, 0.0, 0.0, insets));
    
    _persistentField = new ModelessEditorTextField(40);
    persistentLabel.setLabelFor(_persistentField);
    add(_persistentField, gbc(1, yIndex, 0.2, 0.0, GridBagConstraints.NORTHWEST, insets, 2));
    add(Box.createHorizontalStrut(10), gbc(2, yIndex, 0.2, 0.0, DEFAULT_INSETS));
      
    _concurrentCheckBox = new JCheckBox();
    _concurrentCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_PERSIST_CONCURRENT"));
    // The check box spans two columns with fill 0 (none), so it keeps its natural size at the
    // top-left of its row.
    add(_concurrentCheckBox, gbc(0, ++yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, 0, insets,0,0));
    
    _removeCheckBox = new JCheckBox();
    _removeCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_PERSIST_REMOVE"));
    add(_removeCheckBox, gbc(0, ++yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, 0, insets,0,0));

    Component component = Box.createHorizontalStrut(10);
    // This strut takes weight 1.0 in both directions and fills its cell. It absorbs all extra
    // space, which keeps the controls packed at the top-left.
    add(component, gbc(0, ++yIndex, 3, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, DEFAULT_INSETS, 0,0));
    
    // listen on all components for both focus and value changes.
    _persistentField.addPropertyChangeListener("text", this);
    _persistentField.addFocusListener(this);
    _concurrentCheckBox.addItemListener(this);
    _concurrentCheckBox.addFocusListener(this);
    _removeCheckBox.addItemListener(this);
    _removeCheckBox.addFocusListener(this);
  }
  
  /**
   * Ties each control to the XML key it edits. Any other source yields null, and both change
   * handlers then skip running their task.
   */
  private XmlKey mapObjectToKey(Object obj) {
    if (obj == _persistentField)
      return _PERSISTENT_KEY;
    if (obj == _concurrentCheckBox)
      return _CONCURRENT_KEY;
    if (obj == _removeCheckBox)
      return _REMOVE_KEY;
    return null;
  }

  public void updateUIComponents() {
    // Clearing first means any element missing from the XML shows as an empty field or an
    // unchecked box. A flag counts as checked only if its text equals "true" exactly; "TRUE" or "
    // true" shows as unchecked.
    clearFields();
    if (_selectedEntNode != null) {
      Node stateful = FlatEditorModelUtils.findChildElement(_selectedEntNode, _STATEFUL_KEY);

      if (stateful != null) {
        Element persistent = FlatEditorModelUtils.findChildElement(stateful, _PERSISTENT_KEY);
        if (persistent != null) {
          _persistentField.setText(FlatEditorModelUtils.getNodeText(persistent));
        }
        Element concurrent = FlatEditorModelUtils.findChildElement(stateful, _CONCURRENT_KEY);
        if (concurrent != null) {
          _concurrentCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(concurrent)));
        }
        Element remove = FlatEditorModelUtils.findChildElement(stateful, _REMOVE_KEY);
        if (remove != null) {
          _removeCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(remove)));
        }
      }
    }
  }
  
  protected boolean isNodeRecognized(Node node) {
    // A node counts as this panel's if it lies beneath an ancestor whose local name matches the
    // stateful descriptor key.
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _STATEFUL_KEY.getLocalName());
  }

  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    // Only the first selected node is kept; selNodes is not used.
    _selectedEntNode = firstNode;
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }
  
  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    Object source = evt.getSource();
    String value;
    // Only a text field yields real text; any other source gives the empty string.
    if (JTextField.class.isInstance(source))
      value = ((JTextField)source).getText();
    else
      value = "";
    // Final copies let the anonymous task read these values when it runs later.
    final String f_value = value;

    final XmlKey key = mapObjectToKey(source);
    final FlatEditorTransactionTask task = 
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_PERSIST_HEADER"), 
                                    isPanelInitializing()) {
      protected void performTransactionTask(AbstractModel model) {
        if (_selectedEntNode != null) {
          // The descriptor is found or created, in the bean's child order, before the value is
          // checked. So clearing the field still leaves a descriptor element in the model.
          Node stateful = FlatEditorModelUtils.findOrCreateChildElementAt(model, _selectedEntNode,
                                                                          _STATEFUL_KEY,
                                                                          WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
          if (stateful != null) {
            // Only the directory key is written here; the check boxes go through itemStateChanged.
            if (_PERSISTENT_KEY.equals(key)) {
              // An empty field removes the element instead of storing empty text. Clearing a field
              // that held "/data" deletes the persistent-store-dir element.
              if ("".equals(f_value)) {
                Element persistent = FlatEditorModelUtils.findChildElement(stateful, key);
                if (persistent != null)
                  persistent.getParentNode().removeChild(persistent);
              }
              else {
                // The stateful child order passed here decides where the element goes among its
                // sibling elements.
                FlatEditorModelUtils.addElementWithTextAt(model, stateful, key, 
                                                          WeblogicEjbXmlKeys.getStatefulKeyOrder(getXmlNamespace()), 
                                                          false, f_value);
              }
            }
          }
        }
      }
    };
    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  @Override
  public void itemStateChanged(final ItemEvent e) {
    // For a check box, the event item is the box itself, so it maps straight to its key.
    Object source = e.getItem();
    final XmlKey key = mapObjectToKey(source);
    boolean s;
    String v;
    // A checked box stores "true". An unchecked box removes the element instead of storing
    // "false", which is why v is empty and unused on that path.
    if (e.getStateChange() == ItemEvent.SELECTED) {
      s = true;
      v = Boolean.TRUE.toString();
    }
    else {
      s = false;
      v = "";
    }
    final boolean selected = s;
    final String value = v;
      
    FlatEditorTransactionTask task = 
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_PERSIST_HEADER"),
                                    isPanelInitializing()) {
      protected void performTransactionTask(AbstractModel model) {
        if (selected) {
          Node stateful = FlatEditorModelUtils.findOrCreateChildElementAt(model, _selectedEntNode,
                                                                          _STATEFUL_KEY,
                                                                          WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
          if (stateful != null)
            FlatEditorModelUtils.addElementWithTextAt(model, stateful, key,
                                                      WeblogicEjbXmlKeys.getStatefulKeyOrder(getXmlNamespace()),
                                                      false, value);
        }
        else {
          // Unchecking never creates the descriptor. It only removes the first matching child if
          // both the descriptor and that child exist.
          Node stateful = FlatEditorModelUtils.findChildElement(_selectedEntNode, _STATEFUL_KEY);
          if (stateful != null) {
            Node data = FlatEditorModelUtils.findFirstChild(stateful, key);
            if (data != null)
              data.getParentNode().removeChild(data);
          }
        }
      }
    };
    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  @Override
  public void focusGained(FocusEvent e) {
    Object source = e.getSource();
    final XmlKey key = mapObjectToKey(source);
    // Focus moves the view's selection to this control's element under the descriptor, using the
    // same key mapping as the edits.
    FlatEditorSelectionTask.selectNode(this, _STATEFUL_KEY, key);
  }

  @Override
  public void focusLost(FocusEvent e) {
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    _persistentField.setEnabled(enabled);
    _concurrentCheckBox.setEnabled(enabled);
    _removeCheckBox.setEnabled(enabled);

    // A disabled panel shows blank values rather than those of the last node.
    if (!enabled)
      clearFields();
  }
  
  private void clearFields() {
    _persistentField.setText("");
    _concurrentCheckBox.setSelected(false);
    _removeCheckBox.setSelected(false);
  }
}
