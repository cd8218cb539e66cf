/*
 * Builds a form for the session-descriptor element of a weblogic-web-app deployment descriptor and
 * keeps it in step with the XML model in both directions. init creates namespace-bound XmlKeys,
 * lays out check boxes, text fields and two radio buttons, and attaches listeners.
 * updateUIComponents reads session-descriptor's children into those controls. The listeners write
 * edits back through FlatEditorTransactionTask subclasses that create or remove child elements,
 * and on focus they move the model selection to the matching element. The key fields filled in
 * init are shared by every other method, so init must run before any update or event.
 */
package oracle.j2ee.weblogic.editors.war.session;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.javatools.ui.Colors;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorNumberTextField;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

/* <b>Purpose</b>: General editor panel for Weblogic Session properties
 * <p>
 */
public final class SessionGeneralPanel extends AbstractFlatEditorPanel
{
  /* ==============
   * Public methods
   * ============== */

  public SessionGeneralPanel(AbstractFlatEditorGui flatEditorGui,
                             AbstractTabbedPanePanel tabbedPanel)
  {
    super(flatEditorGui, tabbedPanel);
  }

  /**
   * Initializes the panel.
   * <p>
   * Override method to set the constants and UI components.
   */
  protected void init()
  {
    // Every key is bound to the namespace the panel reports, so lookups only match elements in
    // that namespace.
    String ns = getXmlNamespace();

    // The root key is both the parent passed to the number fields and the starting point for
    // findOrCreateNode when a write needs the element chain.
    _WEBLOGIC_KEY           = WeblogicXmlKeys.createXmlKey(ns, "weblogic-web-app");
    _SESSION_DESC_KEY       = WeblogicXmlKeys.createXmlKey(ns, "session-descriptor");
    _SHARING_KEY            = WeblogicXmlKeys.createXmlKey(ns, "sharing-enabled");
    _DEBUG_KEY              = WeblogicXmlKeys.createXmlKey(ns, "debug-enabled");
    _TRACKING_KEY           = WeblogicXmlKeys.createXmlKey(ns, "tracking-enabled");
    _URL_REWRITING_KEY      = WeblogicXmlKeys.createXmlKey(ns, "url-rewriting-enabled");
    _ENCODE_ID_KEY          = WeblogicXmlKeys.createXmlKey(ns, "encode-session-id-in-query-params");

    // The next three keys back text fields, not check boxes, and are written with their typed text
    // instead of "true"/"false".
    _ID_LENGTH_KEY          = WeblogicXmlKeys.createXmlKey(ns, "id-length");
    _MONITOR_ATTR_KEY       = WeblogicXmlKeys.createXmlKey(ns, "monitoring-attribute-name");
    _MAX_SESSIONS_KEY       = WeblogicXmlKeys.createXmlKey(ns, "max-in-memory-sessions");

    setLayout(new GridBagLayout());

    Insets i = new Insets(3,0,0,0);
    _sharingCheckBox = new JCheckBox();
    _sharingCheckBox.setText(WeblogicWebAppBundle.get("SESSION_SHARING"));
    add(_sharingCheckBox, gbc(0, 0, 3, 1, 1.0, 0.0,
                              10, 1, new Insets(0,0,0,0), 0, 0));

    _debugCheckBox = new JCheckBox();
    _debugCheckBox.setText(WeblogicWebAppBundle.get("SESSION_DEBUG"));
    add(_debugCheckBox, gbc(0, 1, 3, 1, 1.0, 0.0,
                            10, 1, i, 0, 0));

    _trackingCheckBox = new JCheckBox();
    _trackingCheckBox.setText(WeblogicWebAppBundle.get("SESSION_TRACKING"));
    add(_trackingCheckBox, gbc(0, 2, 3, 1, 1.0, 0.0,
                               10, 1, i, 0, 0));

    _urlRewritingCheckBox = new JCheckBox();
    _urlRewritingCheckBox.setText(WeblogicWebAppBundle.get("SESSION_URL_REWRITING"));
    add(_urlRewritingCheckBox, gbc(0, 3, 3, 1, 1.0, 0.0,
                                   10, 1, i, 0, 0));

    _encodeIDCheckBox = new JCheckBox();
    _encodeIDCheckBox.setText(WeblogicWebAppBundle.get("SESSION_ENCODE_ID"));
    add(_encodeIDCheckBox, gbc(0, 4, 3, 1, 1.0, 0.0,
                               10, 1, i, 0, 0));


    // Insets objects are rebuilt before each row or column change rather than mutated, since the
    // same object is handed to gbc along with earlier components.
    i = new Insets(6,0,0,0);
    JLabel idLengthLabel = new JLabel();
    idLengthLabel.setText(WeblogicWebAppBundle.get("SESSION_ID_LENGTH") + ":");
    add(idLengthLabel, gbc(0, 5, 0.0, 0.0, i));

    i = new Insets(6,8,0,0);
    // The id-length field is a FlatEditorNumberTextField and not a plain field, because
    // propertyChange later casts it to call hasValueChanged.
    _idLengthField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                   _ID_LENGTH_KEY,
                                                   _WEBLOGIC_KEY,
                                                   10);
    // setLabelFor links the label to the field, so Swing mnemonics and accessibility on the label
    // target this field.
    idLengthLabel.setLabelFor(_idLengthField);
    add(_idLengthField, gbc(1, 5, 0.0, 0.0, 17, i, 0));

    JLabel bytesLabel = new JLabel();
    bytesLabel.setText(WeblogicWebAppBundle.get("BYTES"));
    // The units label is drawn in the hint color so it reads as a suffix to the id-length value
    // and not as a control.
    bytesLabel.setForeground(Colors.HINT_TEXT);
    add(bytesLabel, gbc(2, 5, 0.1, 0.0, i));


    i = new Insets(6,0,0,0);
    JLabel monitorAttrLabel = new JLabel();
    monitorAttrLabel.setText(WeblogicWebAppBundle.get("SESSION_MONITORING_ATTR") + ":");
    add(monitorAttrLabel, gbc(0, 6, 0.0, 0.0, i));

    i = new Insets(6,8,0,0);
    // The monitoring-attribute field is a plain text field, so every text change is written
    // straight to the model with no changed-value check.
    _monitorAttrField = new ModelessEditorTextField(10);
    monitorAttrLabel.setLabelFor(_monitorAttrField);
    add(_monitorAttrField, gbc(1, 6, 2, 1, 0.8, 0.0,
                               10, 1, i, 0, 0));

    // A fixed-width horizontal strut is placed after the monitoring field in the same row.
    add(Box.createHorizontalStrut(10),
                gbc(3, 6, 0.2, 0.0, DEFAULT_INSETS));


    i = new Insets(16,0,0,0);
    JLabel inMemoryLabel = new JLabel();
    inMemoryLabel.setText(WeblogicWebAppBundle.get("SESSION_IN_MEMORY_SESSIONS") + ":");
    add(inMemoryLabel, gbc(0, 7, 0.0, 0.0, i));


    i = new Insets(3,0,0,0);
    // The ButtonGroup makes the two radio buttons exclusive, so choosing one fires DESELECTED on
    // the other and SELECTED on itself.
    ButtonGroup inMemoryButtonGroup = new ButtonGroup();
    _unlimitedButton = new JRadioButton();
    _maxSessionsButton = new JRadioButton();
    inMemoryButtonGroup.add(_unlimitedButton);
    inMemoryButtonGroup.add(_maxSessionsButton);

    _unlimitedButton.setText(WeblogicWebAppBundle.get("SESSION_UNLIMITED"));
    add(_unlimitedButton, gbc(0, 8, 0.0, 0.0, 17, i, 0));

    _maxSessionsButton.setText(WeblogicWebAppBundle.get("SESSION_MAX_SESSIONS"));
    add(_maxSessionsButton, gbc(0, 9, 0.0, 0.0, 17, i, 0));

    // The max-sessions field is a number field like id-length, and it is enabled only while the
    // limit radio button is chosen.
    _maxSessionsField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                      _MAX_SESSIONS_KEY,
                                                      _WEBLOGIC_KEY, 10);
    i = new Insets(3, 8, 0, 0);
    add(_maxSessionsField, gbc(1, 9, 0.0, 0.0, 17, i, 0));


    // Checkbox listeners
    GeneralCheckBoxListener checkBoxListener = new GeneralCheckBoxListener();
    // All five check boxes share one listener, which maps the event source back to its XmlKey
    // through _getXmlKey.
    _sharingCheckBox.addItemListener(checkBoxListener);
    _debugCheckBox.addItemListener(checkBoxListener);
    _trackingCheckBox.addItemListener(checkBoxListener);
    _urlRewritingCheckBox.addItemListener(checkBoxListener);
    _encodeIDCheckBox.addItemListener(checkBoxListener);
    _sharingCheckBox.addFocusListener(checkBoxListener);
    _debugCheckBox.addFocusListener(checkBoxListener);
    _trackingCheckBox.addFocusListener(checkBoxListener);
    _urlRewritingCheckBox.addFocusListener(checkBoxListener);
    _encodeIDCheckBox.addFocusListener(checkBoxListener);


    // Textfield listeners
    GeneralTextFieldsListener fieldsListener = new GeneralTextFieldsListener();

    // Only "text" property changes are listened for; the listener decides per source whether the
    // change is written.
    _idLengthField.addPropertyChangeListener("text",
                                             fieldsListener);
    _monitorAttrField.addPropertyChangeListener("text",
                                                fieldsListener);
    _maxSessionsField.addPropertyChangeListener("text",
                                                fieldsListener);
    _idLengthField.addFocusListener(fieldsListener);
    _monitorAttrField.addFocusListener(fieldsListener);
    _maxSessionsField.addFocusListener(fieldsListener);


    // In Memory Sessions Item Listener
    InMemorySessionsItemListener inMemoryListener = new InMemorySessionsItemListener();
    // The radio buttons get their own listener, because selecting one writes
    // max-in-memory-sessions instead of a flag of its own.
    _unlimitedButton.addItemListener(inMemoryListener);
    _maxSessionsButton.addItemListener(inMemoryListener);
    _unlimitedButton.addFocusListener(inMemoryListener);
    _maxSessionsButton.addFocusListener(inMemoryListener);
  }

  /**
   * Updates the values of the UI components on the panel.
   * <p>
   * Override method to update the values of the UI components
   * on the panel when the model changes.
   */
  public void updateUIComponents()
  {
    // Unlimited is the default; only a max-in-memory-sessions element whose text is not "-1"
    // switches the form to a specific limit.
    boolean unlimitedMemorySessionSelected = true;

    Node sessionNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                                             _SESSION_DESC_KEY);
    // When session-descriptor is missing, the else branch puts every control at its default:
    // tracking and URL rewriting checked, the other flags unchecked, fields empty and unlimited
    // chosen.
    if (sessionNode != null)
    {
      Node sharingNode = FlatEditorModelUtils.findFirstChild(sessionNode, _SHARING_KEY);
      String value = FlatEditorModelUtils.getNodeText(sharingNode);
      // Only the exact, case-sensitive text "true" checks this box; "TRUE", other text or no text
      // leaves it unchecked.
      _sharingCheckBox.setSelected("true".equals(value));

      Node debugNode = FlatEditorModelUtils.findFirstChild(sessionNode, _DEBUG_KEY);
      value = FlatEditorModelUtils.getNodeText(debugNode);
      _debugCheckBox.setSelected("true".equals(value));

      Node trackingNode = FlatEditorModelUtils.findFirstChild(sessionNode, _TRACKING_KEY);
      value = FlatEditorModelUtils.getNodeText(trackingNode);
      // Tracking uses the opposite rule: it is unchecked only by "false" in any case, so a null
      // value leaves it checked, matching the default in the else branch.
      boolean trackingFlag = !"false".equalsIgnoreCase(value);
      _trackingCheckBox.setSelected(trackingFlag);

      Node rewritingNode = FlatEditorModelUtils.findFirstChild(sessionNode, _URL_REWRITING_KEY);
      value = FlatEditorModelUtils.getNodeText(rewritingNode);
      // URL rewriting follows the same default-on rule as tracking, checked unless the text is
      // "false" ignoring case.
      boolean rewritingFlag = !"false".equalsIgnoreCase(value);
      _urlRewritingCheckBox.setSelected(rewritingFlag);

      Node encodeIDNode = FlatEditorModelUtils.findFirstChild(sessionNode, _ENCODE_ID_KEY);
      value = FlatEditorModelUtils.getNodeText(encodeIDNode);
      _encodeIDCheckBox.setSelected("true".equals(value));

      // value is reset to null so a missing id-length element clears the field instead of showing
      // the previous element's text.
      value = null;
      Node idLengthNode = FlatEditorModelUtils.findFirstChild(sessionNode, _ID_LENGTH_KEY);
      if (idLengthNode != null)
      {
        value = FlatEditorModelUtils.getNodeText(idLengthNode);
      }
      _idLengthField.setText(value);

      Node monitorAttrNode = FlatEditorModelUtils.findFirstChild(sessionNode, _MONITOR_ATTR_KEY);
      value = FlatEditorModelUtils.getNodeText(monitorAttrNode);
      _monitorAttrField.setText(value);

      // Example: text "500" selects the limit button, puts 500 in the field and later enables it;
      // text "-1" or no element leaves unlimited chosen and the field disabled.
      Node maxSessionsNode = FlatEditorModelUtils.findFirstChild(sessionNode, _MAX_SESSIONS_KEY);
      if (maxSessionsNode != null)
      {
        value = FlatEditorModelUtils.getNodeText(maxSessionsNode);
        if (!_UNLIMITED_SESSION.equals(value))
        {
          unlimitedMemorySessionSelected = false;
          _maxSessionsButton.setSelected(true);
          _maxSessionsField.setText(value);
        }
      }
    }
    else
    {
      _sharingCheckBox.setSelected(false);
      _debugCheckBox.setSelected(false);
      _trackingCheckBox.setSelected(true);
      _urlRewritingCheckBox.setSelected(true);
      _encodeIDCheckBox.setSelected(false);
      _idLengthField.setText(null);
      _monitorAttrField.setText("");
      _unlimitedButton.setSelected(true);
    }

    // This runs for both branches, so the unlimited button is reselected whenever no specific
    // limit was found.
    if (unlimitedMemorySessionSelected)
    {
      _unlimitedButton.setSelected(true);
    }

    // The field is editable only while a specific limit is shown.
    _maxSessionsField.setEnabled(!unlimitedMemorySessionSelected);
  }

  /**
   * If the XmlNode is recognizable by this panel.
   * <p>
   * Override to check if the node setup is recognizable in context of this
   * panel.
   *
   * @return true if the XmlNode is recognizable in context of this panel.
   */
  protected boolean isNodeRecognized(Node node)
  {
    // Only the local name is compared, so the namespace is ignored here; session-descriptor and
    // the root element are not recognized, only their eight leaf children.
    String tagName = node.getLocalName();
    return
      _SHARING_KEY.getLocalName().equals(tagName) ||
      _DEBUG_KEY.getLocalName().equals(tagName) ||
      _TRACKING_KEY.getLocalName().equals(tagName) ||
      _URL_REWRITING_KEY.getLocalName().equals(tagName) ||
      _ENCODE_ID_KEY.getLocalName().equals(tagName) ||
      _ID_LENGTH_KEY.getLocalName().equals(tagName) ||
      _MONITOR_ATTR_KEY.getLocalName().equals(tagName) ||
      _MAX_SESSIONS_KEY.getLocalName().equals(tagName);
  }

  /**
   * Updates the UI components when the model selection changes.
   * <p>
   * Override method to update the UI components based on the new
   * selection, given the XmlNodes that are selected, and the XmlNode
   * that is anchoring the selection.
   *
   * @param selNodes an array of XmlNodes that are selected.
   * @param anchorNode the XmlNode that is anchoring the selection.
   * @return true if the UI is updated, false if not.
   */
  public boolean updateUISelection(Node[] selNodes, Node anchorNode)
  {
    // Selection handling is shared with other non-table panels and is decided from anchorNode.
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, anchorNode);
  }



  /* ===============
   * Private methods
   * =============== */

  private void _performTransactionTask(final XmlKey key, final String value)
  {
    // Each edit runs as one transaction labeled with the general header text, so it is recorded as
    // a single change in the model.
    FlatEditorTransactionTask flatEditorTask = new FlatEditorTransactionTask(
        WeblogicWebAppBundle.get("GENERAL_HEADER"), isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        // A null key comes from an event source no branch recognized; then the task changes
        // nothing.
        if (key != null)
        {
          // An empty value means remove: the matching child of session-descriptor is deleted, and
          // if session-descriptor then has no child nodes it is deleted too. Example: clearing the
          // monitoring field when it is the only child removes session-descriptor. getChildNodes
          // also counts text nodes, so whitespace between elements keeps the parent in place.
          if ("".equals(value))
          {
            Node sessionDescNode = FlatEditorModelUtils.findNode(model,
                                                                 _SESSION_DESC_KEY);
            if (sessionDescNode != null)
            {
              Node childNode = FlatEditorModelUtils.findFirstChild(sessionDescNode,
                                                                   key);
              if (childNode != null)
              {
                Node parent = childNode.getParentNode();
                parent.removeChild(childNode);
                if (parent.getChildNodes().getLength() == 0)
                {
                  parent.getParentNode().removeChild(parent);
                }
              }
            }
          }
          else
          {
            // A non-empty value creates the root and session-descriptor if missing, placing
            // session-descriptor by the root's key order, then sets the child's text at the
            // position given by the session key order.
            Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model,
                                                                      _WEBLOGIC_KEY);
            Node sessionDescNode = FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                                   weblogicNode,
                                                                                   _SESSION_DESC_KEY,
                                                                                   WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
            FlatEditorModelUtils.addElementWithTextAt(model,
                                                      sessionDescNode,
                                                      key,
                                                      SessionPanel.getSessionKeyOrder(),
                                                      false,
                                                      value);
          }
        }
      }
    };

    // The task is run against the editor's view, the same model updateUIComponents reads from.
    flatEditorTask.run(getFlatEditorGui().getView());
  }



  /* =======================
   * Private Inner Class #1
   * ======================= */

  private class GeneralCheckBoxListener implements ItemListener, FocusListener
  {
    /* ItemListener Interface */

    public void itemStateChanged(ItemEvent e)
    {
      // Unchecking writes the text "false" instead of removing the element, so a cleared
      // default-on flag stays explicit in the file.
      boolean value = false;
      if (e.getStateChange()== ItemEvent.SELECTED)
      {
        value = true;
      }

      _performTransactionTask(_getXmlKey(e), Boolean.toString(value));
    }



    /* FocusListener Interface */

    public void focusGained(FocusEvent e)
    {
      // Focusing a check box selects its element under session-descriptor in the model.
      FlatEditorSelectionTask.selectNode(SessionGeneralPanel.this,
                                         _SESSION_DESC_KEY,
                                         _getXmlKey(e));
    }

    public void focusLost(FocusEvent e)
    {
      // Not used.
    }

    /**
     * Returns null for any source other than the five check boxes, which makes the write a no-op
     * and selects no child.
     */
    private XmlKey _getXmlKey(EventObject e)
    {
      XmlKey eventKey = null;

      Object source = e.getSource();
      if (source == _sharingCheckBox)
      {
        eventKey = _SHARING_KEY;
      }
      else if (source == _debugCheckBox)
      {
        eventKey = _DEBUG_KEY;
      }
      else if (source == _trackingCheckBox)
      {
        eventKey = _TRACKING_KEY;
      }
      else if (source == _urlRewritingCheckBox)
      {
        eventKey = _URL_REWRITING_KEY;
      }
      else if (source == _encodeIDCheckBox)
      {
        eventKey = _ENCODE_ID_KEY;
      }

      return eventKey;
    }
  }



  /* =======================
   * Private Inner Class #2
   * ======================= */

  private class GeneralTextFieldsListener implements PropertyChangeListener,
                                                     FocusListener
  {
    /* PropertyChangeListener Interface. */

    public void propertyChange(PropertyChangeEvent evt)
    {
      XmlKey key;
      String value;

      Object source = evt.getSource();
      // The number fields write only when hasValueChanged reports a change; otherwise the event
      // falls through to the null-key branch and nothing is written. The monitoring field writes
      // on every text change, and empty text removes its element.
      if ((source == _idLengthField) &&
          ((FlatEditorNumberTextField)_idLengthField).hasValueChanged())
      {
        key = _ID_LENGTH_KEY;
        value = _idLengthField.getText();
      }
      else if (source == _monitorAttrField)
      {
        key = _MONITOR_ATTR_KEY;
        value = _monitorAttrField.getText();
      }
      else if ((source == _maxSessionsField) &&
               ((FlatEditorNumberTextField)_maxSessionsField).hasValueChanged())
      {
        key = _MAX_SESSIONS_KEY;
        value = _maxSessionsField.getText();
      }
      else
      {
        // A null key with an empty value reaches _performTransactionTask as a no-op, so unrelated
        // or unchanged events do not alter the model.
        key = null;
        value = "";
      }

      _performTransactionTask(key, value);
    }



    /* FocusListener Interface. */

    public void focusGained(FocusEvent e)
    {
      // Get the associated key.

      Object source = e.getSource();
      // key stays null for an unknown source, and the selection request is still made with it.
      XmlKey key = null;
      if (source == _idLengthField)
      {
        key = _ID_LENGTH_KEY;
      }
      else if (source == _monitorAttrField)
      {
        key = _MONITOR_ATTR_KEY;
      }
      else if (source == _maxSessionsField)
      {
        key = _MAX_SESSIONS_KEY;
      }

      FlatEditorSelectionTask.selectNode(SessionGeneralPanel.this,
                                         _SESSION_DESC_KEY,
                                         key);
    }

    public void focusLost(FocusEvent e)
    {
      // Not used.
    }
  }



  /* =======================
   * Private Inner Class #3
   * ======================= */

  private class InMemorySessionsItemListener implements ItemListener, FocusListener
  {
    /* FocusListener interface */

    /**
     * Invoked when the component gains focus.
     */
    public void focusGained(FocusEvent e)
    {
      // Both radio buttons select the max-in-memory-sessions element, since they edit that one
      // value.
      FlatEditorSelectionTask.selectNode(SessionGeneralPanel.this,
                                         _SESSION_DESC_KEY,
                                         _MAX_SESSIONS_KEY);
    }

    /**
     * Invoked when the component loses focus.
     */
    public void focusLost(FocusEvent e)
    {
      // Not used.
    }



    /* ItemListener interface */

    public void itemStateChanged(ItemEvent e)
    {
      Object source = e.getSource();

      // Only SELECTED is handled, so switching buttons writes once even though the group also
      // fires DESELECTED on the other button.
      if (e.getStateChange() ==
          ItemEvent.SELECTED)
      {
        String value = "";

        if (source == _unlimitedButton)
        {
          _maxSessionsField.setEnabled(false);
          // Unlimited is stored as the "-1" text, the same value updateUIComponents treats as
          // unlimited.
          value = _UNLIMITED_SESSION;
        }
        else if (source == _maxSessionsButton)
        {
          _maxSessionsField.setEnabled(true);
          value = _maxSessionsField.getText();
          // Example: choosing the limit button with an empty field writes "1000" to the model; the
          // field's own text is not set here.
          if ((value == null) || "".equals(value))
          {
            value = "1000";
          }
        }

        // The value is copied to a final local so the anonymous task can capture it.
        final String val = value;
        FlatEditorTransactionTask flatEditorTask = new FlatEditorTransactionTask(
            WeblogicWebAppBundle.get("SESSION_IN_MEMORY_SESSIONS"), isPanelInitializing())
        {
          protected void performTransactionTask(AbstractModel model)
          {
            // Unlike _performTransactionTask, this path never removes anything; it always builds
            // the root and session-descriptor if needed and sets max-in-memory-sessions.
            Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model,
                                                                      _WEBLOGIC_KEY);
            Node sessionDescNode = FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                                   weblogicNode,
                                                                                   _SESSION_DESC_KEY,
                                                                                   WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
            FlatEditorModelUtils.addElementWithTextAt(model,
                                                      sessionDescNode,
                                                      _MAX_SESSIONS_KEY,
                                                      SessionPanel.getSessionKeyOrder(),
                                                      false,
                                                      val);
          }
        };

        // The in-memory task runs against the same view as the other edits, labeled with the
        // in-memory sessions text.
        flatEditorTask.run(getFlatEditorGui().getView());
      }
    }
  }



  /* ======================
   * Private Instance State
   * ====================== */

  // Weblogic Session Descriptor Constant Keys.
  private XmlKey _WEBLOGIC_KEY;
  /**
   * These keys, like the root key above them, are instance fields set only in init from the panel
   * namespace, so they are null before init runs; session-descriptor is the parent of every other
   * key except the root.
   */
  private XmlKey _SESSION_DESC_KEY;
  private XmlKey _SHARING_KEY;
  private XmlKey _DEBUG_KEY;
  private XmlKey _TRACKING_KEY;
  private XmlKey _URL_REWRITING_KEY;
  private XmlKey _ENCODE_ID_KEY;
  private XmlKey _ID_LENGTH_KEY;
  private XmlKey _MONITOR_ATTR_KEY;
  private XmlKey _MAX_SESSIONS_KEY;

  // Weblogic Session Descriptor UI components.
  private JCheckBox _sharingCheckBox;
  private JCheckBox _debugCheckBox;
  private JCheckBox _trackingCheckBox;
  private JCheckBox _urlRewritingCheckBox;
  private JCheckBox _encodeIDCheckBox;
  /**
   * Declared as JTextField, but _idLengthField and _maxSessionsField hold
   * FlatEditorNumberTextField instances, which propertyChange relies on when it casts them.
   */
  private JTextField _idLengthField;
  private JTextField _monitorAttrField;

  /**
   * The two radio buttons share one ButtonGroup built in init, so exactly one stays selected after
   * updateUIComponents.
   */
  private JRadioButton _unlimitedButton;
  private JRadioButton _maxSessionsButton;
  private JTextField _maxSessionsField;

  /**
   * The text written for and compared against the unlimited choice.
   */
  private static final String _UNLIMITED_SESSION = "-1";

}
