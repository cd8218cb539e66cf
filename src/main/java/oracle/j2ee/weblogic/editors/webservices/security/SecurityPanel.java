/*
 * Edits the mbean-name child of webservice-security, which sits under the weblogic-webservices
 * root. init builds the namespace-bound keys and the field, and registers the panel as listener on
 * the field. updateUIComponents copies the element's text from the view into the field. Each
 * change to the field's text runs a transaction that writes mbean-name, creating
 * webservice-security at its ordered place when needed, or removes both when the text is empty.
 * Focusing the field selects the matching element in the view.
 */
package oracle.j2ee.weblogic.editors.webservices.security;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.webservices.res.WeblogicWebservicesBundle;
import oracle.j2ee.weblogic.editors.webservices.util.WeblogicWebservicesXmlKeys;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

/**
 * Editor page for the webservice-security element of a weblogic-webservices document: a single
 * mbean-name text field.
 */
public class SecurityPanel
  extends AbstractFlatEditorPanel
  implements  PropertyChangeListener, FocusListener
{
  /**
   * The only editable control; its "text" property drives propertyChange.
   */
  private JTextField      _mbeanNameField;

  /**
   * Built in init from the document's namespace, so they are null until init has run.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _SECURITY_KEY;
  private XmlKey _SECURITY_MBEAN_KEY;

  public
  SecurityPanel(AbstractFlatEditorGui p_gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(p_gui, tabbedPanePanel);
  }

  protected
  void init()
  {
    // All three keys depend on this namespace, so it is read once and shared.
    String nsuri = getXmlNamespace();

    _WEBLOGIC_KEY = WeblogicWebservicesXmlKeys.getWebservicesKey(nsuri, "weblogic-webservices");
    _SECURITY_KEY = WeblogicWebservicesXmlKeys.getWebservicesKey(nsuri, "webservice-security");
    // Built with the security key helper, so this key is looked up as a child of
    // webservice-security and not of the root.
    _SECURITY_MBEAN_KEY = WeblogicWebservicesXmlKeys.getWebservicesSecurityKey(nsuri, "mbean-name");

    setLayout(new BorderLayout());
    TransparentPanel containerPanel = new TransparentPanel();
    containerPanel.setLayout(new VerticalFlowLayout());

    // Security header panel
    HeaderPanel secHeaderPanel = new HeaderPanel();
    secHeaderPanel.getHeader().setText(WeblogicWebservicesBundle.get(WeblogicWebservicesBundle.SECURITY_HEADER));
    secHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
    containerPanel.add(secHeaderPanel);

    // Panel for mbean-name tag
    JPanel editPanel = new JPanel();
    editPanel.setLayout(new GridBagLayout());

    JLabel mbeanLabel = new JLabel(WeblogicWebservicesBundle.get(WeblogicWebservicesBundle.MBEAN));
    editPanel.add(mbeanLabel, gbc(0, 0, 0, 0, GridBagConstraints.NORTHWEST, new Insets(2, 15, 0, 0), 0));

    // Sized to 50 columns.
    _mbeanNameField = new ModelessEditorTextField(50);
    mbeanLabel.setLabelFor(_mbeanNameField);

    editPanel.add(_mbeanNameField, gbc(1, 0, 1, 0, GridBagConstraints.NORTHWEST, new Insets(0, 8, 0, 0), 0));

    containerPanel.add(editPanel);

    // Placed at NORTH so that the content stays at the top and the panel's extra height is left
    // empty.
    add(containerPanel, BorderLayout.NORTH);

    // Init listeners
    _mbeanNameField.addPropertyChangeListener("text", this);             //NOI18N
    // Focus events drive the selection of the element in the view.
    _mbeanNameField.addFocusListener(this);
  }

  private
  XmlKey mapObjectToKey(Object obj)
  {
    // Only the field has a key; any other source gives null, so propertyChange runs no task and
    // focusGained passes a null key.
    if (obj == _mbeanNameField)   // 'mbean-name' text field
      return _SECURITY_MBEAN_KEY;

    return null;
  }

  public
  void updateUIComponents()
  {
    // Reads from the view's document, while propertyChange writes through the model passed to the
    // transaction.
    Node weblogic = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
    Node security = FlatEditorModelUtils.findChildElement(weblogic, _SECURITY_KEY);

    // Missing elements show as an empty field.
    _mbeanNameField.setText(FlatEditorModelUtils.getNodeText(
      FlatEditorModelUtils.findChildElement(security, _SECURITY_MBEAN_KEY)));
  }

  protected
  boolean isNodeRecognized(Node node)
  {
    // Recognizes any node that has an ancestor with the local name webservice-security.
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _SECURITY_KEY.getLocalName());
  }

  public
  boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    // No selected node is kept, because the panel always works on the single webservice-security
    // under the root.
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }

//------------------------------------------------------------------------------
// Listener Meths
//------------------------------------------------------------------------------

  /**
   * PropertyChangeListener method; writes the edited text field value into the
   * webservice-security element of the XML document, removing the element when empty.
   */
  public
  void propertyChange(PropertyChangeEvent evt)
  {
    Object source = evt.getSource();

    // The field's current text, read when its "text" property changes.
    String value = JTextField.class.isInstance(source) ? ((JTextField)source).getText() : "";
    final XmlKey key = mapObjectToKey(source);

    // A task is created on every change, but it runs only for a known key.
    FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicWebservicesBundle.get(WeblogicWebservicesBundle.SECURITY_HEADER), isPanelInitializing())
    {
      protected
      void performTransactionTask(AbstractModel model)
      {
        // Without a weblogic-webservices root element, nothing is written or removed.
        Node weblogic = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);

        if (weblogic != null) {
          // An empty value deletes mbean-name, then webservice-security once it has no child
          // node left.
          if ("".equals(value)) {
            Node security = FlatEditorModelUtils.findChildElement(weblogic, _SECURITY_KEY);

            if (security != null) {
              Node data =
                FlatEditorModelUtils.findChildElement(security, key);

              if (data != null)
                data.getParentNode().removeChild(data);

              // getFirstChild counts every node type, so a leftover whitespace text node or
              // comment keeps webservice-security in place.
              if (security.getFirstChild() == null)
                security.getParentNode().removeChild(security);
            }
          } else {
            // A missing webservice-security is created at the position that the root's key order
            // gives among its siblings.
            Node security =
              FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogic,
                _SECURITY_KEY,
                WeblogicWebservicesXmlKeys.getWebservicesKeyOrder(getXmlNamespace()));

            if (security != null) {
              FlatEditorModelUtils.addElementWithTextAt(model, security,
                key,
                WeblogicWebservicesXmlKeys.getNoKeyOrder(key), false, value);
            }
          }
        }
      }
    };

    // Runs only for the mbean-name field, against the view.
    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  // --- FocusListener interface ----------------------------------------------

  public
  void focusGained(FocusEvent e)
  {
    Object source = e.getSource();
    XmlKey key = mapObjectToKey(source);

    // Selects the mbean-name element under webservice-security, which keeps the view in step with
    // the focused field.
    FlatEditorSelectionTask.selectNode(this, _SECURITY_KEY, key);
  }

  /**
   * Losing focus does nothing; edits are written on each text change, not when focus leaves.
   */
  public
  void focusLost(FocusEvent e)
  {
  }

}
