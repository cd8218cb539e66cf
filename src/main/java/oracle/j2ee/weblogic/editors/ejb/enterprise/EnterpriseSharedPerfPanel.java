/*
 * Builds a form that edits performance-related child elements of the currently selected bean
 * element in an XML deployment descriptor. The form has three text fields and three checkboxes.
 * updateUISelection stores the selected element, and updateUIComponents copies that element's
 * child values into the widgets. User edits flow back through propertyChange and itemStateChanged,
 * which run transaction tasks that create, update or remove the matching child elements.
 * mapObjectToKey is the shared link from each widget to its XmlKey. init must run before any other
 * method, because it creates the keys and widgets those methods use.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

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
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorNumberTextField;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

public class EnterpriseSharedPerfPanel
  extends AbstractFlatEditorPanel
  implements ItemListener, PropertyChangeListener, FocusListener
{
  protected XmlKey _ENTERPRISE_KEY;
  protected XmlKey _TRANS_KEY;
  protected XmlKey _TRANS_TIMEOUT_KEY;
  protected XmlKey _DISPATCH_KEY;
  protected XmlKey _REMOTE_KEY;
  protected XmlKey _CALL_REF_KEY;
  protected XmlKey _SAME_KEY;
  protected XmlKey _STICK_KEY;
  protected JTextField  _transField;
  protected JTextField  _dispatchField;
  protected JTextField  _remoteField;
  protected JCheckBox _callRefCheckBox;
  protected JCheckBox _sameCheckBox;
  protected JCheckBox _stickCheckBox;

  protected JLabel _transUnitsLabel;
  protected JLabel _remoteUnitsLabel;
  /**
   * Element that all reads and writes target; it stays null until updateUISelection runs, and
   * while it is null updateUIComponents leaves the fields cleared and propertyChange writes
   * nothing.
   */
  protected Node _selectedEntNode = null;
  /**
   * Running GridBag row counter, pre-incremented for each new row; after one init it is 5 without
   * the filler row and 6 with it, and it is never reset.
   */
  protected int yIndex = 0;
  public EnterpriseSharedPerfPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
    super(gui, tabbedPanePanel);
  }

  /**
   * Builds the panel with the bottom filler row.
   */
  protected void init() {
    init(true);
  }

  /**
   * With fill set, a final row taking weight 1.0 both ways absorbs spare space so the fields stay
   * packed at the top-left.
   */
  protected void init(boolean fill) {
    this._ENTERPRISE_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-enterprise-bean");

    this._TRANS_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "transaction-descriptor");

    // The timeout key comes from a separate lookup because that element sits inside the
    // transaction element rather than directly under the bean, as updateUIComponents and
    // propertyChange both assume.
    this._TRANS_TIMEOUT_KEY = WeblogicEjbXmlKeys.getTransTimeoutKey(getXmlNamespace(), "trans-timeout-seconds");

    this._DISPATCH_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "dispatch-policy");

    this._REMOTE_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "remote-client-timeout");

    this._CALL_REF_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "enable-call-by-reference");

    this._SAME_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "clients-on-same-server");

    this._STICK_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "stick-to-first-server");


    setLayout(new GridBagLayout());

    Insets insets = new Insets(6, 10, 2, 0);

    JLabel label = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_PERF_TRANS_TIMEOUT"));

    add(label, gbc(0, this.yIndex, 0.0D, 0.0D, insets));

    // The number field gets the nested timeout key plus the bean key.
    this._transField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), this._TRANS_TIMEOUT_KEY, this._ENTERPRISE_KEY, 10);

    label.setLabelFor(this._transField);

    add(this._transField, gbc(1, this.yIndex, 0.1D, 0.0D, 18, insets, 2));

    this._transUnitsLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_PERF_TRANS_TIMEOUT_UNITS"));
    add(this._transUnitsLabel, gbc(2, this.yIndex, 1, 1, 0.9D, 0.0D, 18, 2, insets, 0, 0));

    // Spacer in column 3 with weight 0.2 sits beside the 0.1 and 0.9 weights of the row's field
    // and units label, so extra width is shared across those columns.
    add(Box.createHorizontalStrut(10), gbc(3, this.yIndex, 0.2D, 0.0D, DEFAULT_INSETS));

    label = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_PERF_DISPATCH"));

    add(label, gbc(0, ++this.yIndex, 0.0D, 0.0D, insets));

    this._dispatchField = new ModelessEditorTextField(40);

    label.setLabelFor(this._dispatchField);

    // Spans columns 1–2 because this row has no units label.
    add(this._dispatchField, gbc(1, this.yIndex, 2, 1, 0.0D, 0.0D, 18, 2, insets, 0, 0));

    label = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_PERF_REMOTE_TIMEOUT"));

    add(label, gbc(0, ++this.yIndex, 0.0D, 0.0D, insets));

    this._remoteField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), this._REMOTE_KEY, this._ENTERPRISE_KEY, 10);

    label.setLabelFor(this._remoteField);

    add(this._remoteField, gbc(1, this.yIndex, 0.0D, 0.0D, 18, insets, 2));

    this._remoteUnitsLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_PERF_REMOTE_TIMEOUT_UNITS"));
    add(this._remoteUnitsLabel, gbc(2, this.yIndex, 1, 1, 0.0D, 0.0D, 18, 2, insets, 0, 0));

    this._callRefCheckBox = new JCheckBox();
    this._callRefCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_SHARED_PERF_CALL_REF"));
    add(this._callRefCheckBox, gbc(0, ++this.yIndex, 2, 1, 0.0D, 0.0D, 18, 0, insets, 0, 0));

    this._sameCheckBox = new JCheckBox();
    this._sameCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_SHARED_PERF_SAME"));
    add(this._sameCheckBox, gbc(0, ++this.yIndex, 2, 1, 0.0D, 0.0D, 18, 0, insets, 0, 0));

    this._stickCheckBox = new JCheckBox();
    this._stickCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_SHARED_PERF_STICK"));
    add(this._stickCheckBox, gbc(0, ++this.yIndex, 2, 1, 0.0D, 0.0D, 18, 0, insets, 0, 0));

    if (fill)
    {
      add(Box.createHorizontalStrut(10), gbc(0, ++this.yIndex, 3, 1, 1.0D, 1.0D, 18, 3, DEFAULT_INSETS, 0, 0));
    }

    // Listeners are attached only after every widget exists. Text fields report through the "text"
    // property, checkboxes through item events, and all six report focus so the matching node can
    // be selected.
    this._transField.addPropertyChangeListener("text", this);
    this._transField.addFocusListener(this);
    this._dispatchField.addPropertyChangeListener("text", this);
    this._dispatchField.addFocusListener(this);
    this._remoteField.addPropertyChangeListener("text", this);
    this._remoteField.addFocusListener(this);
    this._callRefCheckBox.addItemListener(this);
    this._callRefCheckBox.addFocusListener(this);
    this._sameCheckBox.addItemListener(this);
    this._sameCheckBox.addFocusListener(this);
    this._stickCheckBox.addItemListener(this);
    this._stickCheckBox.addFocusListener(this);
  }

  /**
   * The timeout field maps to the transaction container key, not the timeout key, which is how
   * propertyChange knows to nest the value. Any other source gives null, and callers then skip the
   * write.
   */
  protected XmlKey mapObjectToKey(Object obj) {
    XmlKey key = null;
    if (obj == this._transField) {
      key = this._TRANS_KEY;
    } else if (obj == this._dispatchField) {
      key = this._DISPATCH_KEY;
    } else if (obj == this._remoteField) {
      key = this._REMOTE_KEY;
    } else if (obj == this._callRefCheckBox) {
      key = this._CALL_REF_KEY;
    } else if (obj == this._sameCheckBox) {
      key = this._SAME_KEY;
    } else if (obj == this._stickCheckBox) {
      key = this._STICK_KEY;
    }
    return key;
  }

  /**
   * Starts from cleared widgets, so a child element that is absent shows as an empty field or an
   * unchecked box.
   */
  public void updateUIComponents() {
    clearFields();
    if (this._selectedEntNode != null) {
      // Two-level lookup: first the transaction element, then the timeout inside it; if either is
      // missing, the field stays empty.
      Node node = FlatEditorModelUtils.findChildElement(this._selectedEntNode, this._TRANS_KEY);

      if (node != null) {
        node = FlatEditorModelUtils.findChildElement(node, this._TRANS_TIMEOUT_KEY);
        if (node != null) {
          this._transField.setText(FlatEditorModelUtils.getNodeText(node));
        }
      }

      node = FlatEditorModelUtils.findChildElement(this._selectedEntNode, this._DISPATCH_KEY);
      if (node != null) {
        this._dispatchField.setText(FlatEditorModelUtils.getNodeText(node));
      }

      node = FlatEditorModelUtils.findChildElement(this._selectedEntNode, this._REMOTE_KEY);
      if (node != null) {
        this._remoteField.setText(FlatEditorModelUtils.getNodeText(node));
      }

      node = FlatEditorModelUtils.findChildElement(this._selectedEntNode, this._CALL_REF_KEY);
      if (node != null) {
        // Checked only when the text is exactly "true"; values such as "TRUE" or "1" leave the box
        // unchecked.
        this._callRefCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(node)));
      }

      node = FlatEditorModelUtils.findChildElement(this._selectedEntNode, this._SAME_KEY);
      if (node != null) {
        this._sameCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(node)));
      }

      node = FlatEditorModelUtils.findChildElement(this._selectedEntNode, this._STICK_KEY);
      if (node != null)
        this._stickCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(node)));
    }
  }

  /**
   * Accepts any node that has an ancestor with the bean element's local name.
   */
  protected boolean isNodeRecognized(Node node)
  {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, this._ENTERPRISE_KEY.getLocalName());
  }

  /**
   * Stores only the first selected node; the rest of the selection is ignored.
   */
  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    this._selectedEntNode = firstNode;
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }

  /**
   * Each text change becomes one model transaction. Empty text deletes the element, and other text
   * creates or updates it.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    Object source = evt.getSource();
    final String value;
    if (JTextField.class.isInstance(source)) {
      value = ((JTextField)source).getText();
    } else {
      // Non-text sources count as empty, which leads to a removal.
      value = "";
    }

    final XmlKey key = mapObjectToKey(source);
    // Sibling order used to insert new children under the bean element in the position the schema
    // expects.
    final XmlKey[] keyOrder = WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace());

    FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_SHARED_PERF_HEADER"), isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        Node data;
        if (EnterpriseSharedPerfPanel.this._selectedEntNode != null) {
          // For the timeout field the key is the transaction container, so clearing the timeout
          // removes the whole transaction element together with anything else inside it.
          if ("".equals(value)) {
            data = FlatEditorModelUtils.findChildElement(EnterpriseSharedPerfPanel.this._selectedEntNode, key);

            if (data != null)
              data.getParentNode().removeChild(data);
          }
          else if (EnterpriseSharedPerfPanel.this._TRANS_KEY == key) {
            // the timeout is nested inside the transaction-descriptor element
            data = FlatEditorModelUtils.findOrCreateChildElementAt(model, EnterpriseSharedPerfPanel.this._selectedEntNode, key, keyOrder);

            if (data != null) {
              // The container is found or created first, then the timeout is written inside it
              // without any sibling ordering.
              FlatEditorModelUtils.addElementWithTextAt(model, data, EnterpriseSharedPerfPanel.this._TRANS_TIMEOUT_KEY, WeblogicEjbXmlKeys.getNoKeyOrder(EnterpriseSharedPerfPanel.this._TRANS_TIMEOUT_KEY), false, value);
            }
          }
          else
          {
            // Dispatch and remote timeout values are direct children, written at their ordered
            // position.
            FlatEditorModelUtils.addElementWithTextAt(model, EnterpriseSharedPerfPanel.this._selectedEntNode, key, keyOrder, false, value);
          }
      } } } ;
    // Sources that mapObjectToKey does not recognise produce no transaction.
    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  /**
   * State change 1 is ItemEvent.SELECTED. Checking a box writes "true"; unchecking removes the
   * element instead of writing "false", so absence means off, matching how updateUIComponents
   * reads it.
   */
  public void itemStateChanged(ItemEvent e)
  {
    final XmlKey key = mapObjectToKey(e.getItem());
    final boolean selected;
    final String value;
    if (e.getStateChange() == 1) {
      selected = true;
      value = Boolean.TRUE.toString();
    }
    else {
      selected = false;
      value = "";
    }

    FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_SHARED_PERF_HEADER"), isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        if (selected)
          FlatEditorModelUtils.addElementWithTextAt(model, EnterpriseSharedPerfPanel.this._selectedEntNode, key, WeblogicEjbXmlKeys.getEnterpriseKeyOrder(EnterpriseSharedPerfPanel.this.getXmlNamespace()), false, value);
        else if (EnterpriseSharedPerfPanel.this._selectedEntNode != null) {
          // Only the first matching child is removed; any duplicates stay.
          Node data = FlatEditorModelUtils.findFirstChild(EnterpriseSharedPerfPanel.this._selectedEntNode, key);

          if (data != null)
            data.getParentNode().removeChild(data);
        }
      }
    };
    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  /**
   * Focusing a widget selects its key's node under the bean element in the editor's view; the
   * timeout field therefore selects the transaction element.
   */
  public void focusGained(FocusEvent e)
  {
    Object source = e.getSource();
    XmlKey key = mapObjectToKey(source);
    FlatEditorSelectionTask.selectNode(this, this._ENTERPRISE_KEY, key);
  }

  /**
   * Nothing to do on focus loss, because edits are written as they happen rather than on leaving a
   * field.
   */
  public void focusLost(FocusEvent e)
  {
  }

  /**
   * Propagates the state to each input and units label. When the panel is disabled, the fields are
   * also cleared so no stale values show.
   */
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    this._transField.setEnabled(enabled);
    this._dispatchField.setEnabled(enabled);
    this._remoteField.setEnabled(enabled);
    this._callRefCheckBox.setEnabled(enabled);
    this._sameCheckBox.setEnabled(enabled);
    this._stickCheckBox.setEnabled(enabled);
    this._transUnitsLabel.setEnabled(enabled);
    this._remoteUnitsLabel.setEnabled(enabled);
    if (!enabled) {
      clearFields();
    }
  }
  /**
   * Resets all six widgets to empty or unchecked; the numeric fields are given null text while the
   * dispatch field is given an empty string.
   */
  protected void clearFields() {
    this._transField.setText(null);
    this._dispatchField.setText("");
    this._remoteField.setText(null);
    this._callRefCheckBox.setSelected(false);
    this._sameCheckBox.setSelected(false);
    this._stickCheckBox.setSelected(false);
  }
}
