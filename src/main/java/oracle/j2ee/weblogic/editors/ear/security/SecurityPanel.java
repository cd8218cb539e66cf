/*
 * Builds the Security tab of the WebLogic application descriptor editor: a realm-name text field
 * and an embedded security role assignments panel, each under its own header. init resolves the
 * weblogic-application, security and realm-name keys from the document's namespace, so it must run
 * before updateUIComponents or any listener callback uses them. updateUIComponents copies
 * realm-name from the model into the field. Text changes in the field fire propertyChange, which
 * writes the value back inside a transaction, and focusing the field selects the matching node.
 * Node recognition, selection and the initializing flag are passed on to the role assignments
 * panel.
 */
package oracle.j2ee.weblogic.editors.ear.security;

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
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorHeaderPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;

import org.w3c.dom.Node;

public class SecurityPanel
  extends AbstractFlatEditorPanel
  implements  PropertyChangeListener, FocusListener
{
  private SecurityRoleAssignmentsPanel _secRolePanel;

  private JTextField      _realmNameField;

  /**
   * These keys stay null until init runs, because they depend on the namespace of the document
   * being edited.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _SECURITY_KEY;
  private XmlKey _SECURITY_REALM_NAME_KEY;

  public
  SecurityPanel(AbstractFlatEditorGui p_gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(p_gui, tabbedPanePanel);
  }

  /**
   * Gets a help topic id.
   */
  protected
  String getHelpTopicId()
  {
    return "f1_depweblogicapplication_sec_html";        //NOI18N
  }

  protected
  void init()
  {
    String nsuri = getXmlNamespace();

    _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(nsuri, "weblogic-application");
    _SECURITY_KEY = WeblogicApplicationXmlKeys.getApplicationKey(nsuri, "security");
    _SECURITY_REALM_NAME_KEY = WeblogicApplicationXmlKeys.getSecurityKey(nsuri, "realm-name");

    setLayout(new VerticalFlowLayout());
    TransparentPanel containerPanel = new TransparentPanel();
    containerPanel.setLayout(new VerticalFlowLayout());

    // Security header panel
    HeaderPanel secHeaderPanel = new HeaderPanel();
    secHeaderPanel.getHeader().setText(WeblogicApplicationBundle.get("SECURITY")); //NOI18N
    secHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
    containerPanel.add(secHeaderPanel);

    // Panel for realm-name tag
    JPanel editPanel = new JPanel();
    editPanel.setLayout(new GridBagLayout());

    // realm-name tag
    JLabel initialLabel = new JLabel(WeblogicApplicationBundle.get("SECURITY_REALM_NAME"));//NOI18N
    editPanel.add(initialLabel, gbc(0, 0, 0, 0, GridBagConstraints.NORTHWEST, new Insets(2, 15, 0, 0), 0));

    _realmNameField = new ModelessEditorTextField(50);
    // Linking the label to the field gives the label's mnemonic and accessible name to the text
    // field.
    initialLabel.setLabelFor(_realmNameField);

    editPanel.add(_realmNameField, gbc(1, 0, 1, 0, GridBagConstraints.NORTHWEST, new Insets(0, 8, 0, 0), 0));

    containerPanel.add(editPanel);

    // Create and add Security Role Assignments panel
    _secRolePanel = new SecurityRoleAssignmentsPanel(getFlatEditorGui(), getTabbedPanePanel());

    // Wrap that with a header panel
    FlatEditorHeaderPanel webHeaderPanel =
      new FlatEditorHeaderPanel(_secRolePanel, WeblogicApplicationBundle.get("SECURITY_ROLE_ASSIGN_HEADER"));
    // The wrapper's header panel, not the role panel itself, is added to the container, so the
    // role assignments appear under an expanded header.
    HeaderPanel secRoleHeaderPanel = webHeaderPanel.getHeaderPanel();
    secRoleHeaderPanel.getHeader().setExpanded(true);
    containerPanel.add(secRoleHeaderPanel);

    add(containerPanel, BorderLayout.NORTH);

    // Init listeners
    _realmNameField.addPropertyChangeListener("text", this);             //NOI18N
    // The focus listener lets focusGained select the matching XML node when the user enters the
    // field.
    _realmNameField.addFocusListener(this);
  }

  /**
   * Only the realm-name field maps to a key; any other source yields null, so propertyChange skips
   * its transaction and focusGained passes a null key.
   */
  private
  XmlKey mapObjectToKey(Object obj)
  {
    if (obj == _realmNameField)   // 'realm-name' text field
      return _SECURITY_REALM_NAME_KEY;

    return null;
  }

  public
  void updateUIComponents()
  {
    // Walks weblogic-application, then security, then realm-name. A missing element at any level
    // clears the field, so text from an earlier document never stays on screen.
    Node weblogic = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);

    if (weblogic != null) {
      Node security = FlatEditorModelUtils.findChildElement(weblogic, _SECURITY_KEY);

      if (security != null) {
        Node data = FlatEditorModelUtils.findChildElement(security, _SECURITY_REALM_NAME_KEY);

        // The field is emptied when there is no security element, or when that element has no
        // realm-name child.
        if (data != null)
          _realmNameField.setText(FlatEditorModelUtils.getNodeText(data));
        else
          _realmNameField.setText("");
      }
      else
        _realmNameField.setText("");
    }
    else
      _realmNameField.setText("");

    // The role assignments panel is refreshed on every call, even when no weblogic-application
    // element exists.
    _secRolePanel.updateUIComponents();

  }

  protected
  boolean isNodeRecognized(Node node)
  {
    return _secRolePanel.isNodeRecognized(node);
  }

  public
  boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    return _secRolePanel.updateUISelection(selNodes,firstNode);
  }

  public
  void setPanelInitializing(boolean isPanelInitializing)
  {
    super.setPanelInitializing(isPanelInitializing);
    // Keeps the child panel's initializing flag in step with this panel's flag, so both hand the
    // same state to their transaction tasks.
    _secRolePanel.setPanelInitializing(isPanelInitializing);
  }

//------------------------------------------------------------------------------
// Listener Meths
//------------------------------------------------------------------------------

  /**
   * PropertyChangeListener method; writes the edited text field value into the
   * security element of the XML document, removing the element when empty.
   */
  public
  void propertyChange(PropertyChangeEvent evt)
  {
    Object source = evt.getSource();
    
    // Sources that are not text fields give an empty value, which would take the removal branch.
    // No task runs for them, though, because their key is null.
    String value = JTextField.class.isInstance(source) ? ((JTextField)source).getText() : "";
    // Declared final so the anonymous transaction task can capture it.
    final XmlKey key = mapObjectToKey(source);
    
    FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicApplicationBundle.get("SECURITY_HEADER"), isPanelInitializing())
    {
      protected
      void performTransactionTask(AbstractModel model)
      {
        Node weblogic = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
        
        if (weblogic != null) {
          // Clearing the field removes the realm-name element. The security element is then
          // removed too once it has no child nodes left. For example, if security held only
          // realm-name, emptying the field removes both.
          if ("".equals(value)) {
            Node security = FlatEditorModelUtils.findChildElement(weblogic, _SECURITY_KEY);
    
            if (security != null) {
              Node data = 
                FlatEditorModelUtils.findChildElement(security, key);
    
              if (data != null)
                data.getParentNode().removeChild(data);
    
              if (security.getFirstChild() == null)
                security.getParentNode().removeChild(security);
            }
          } else {
            // For a non-empty value, the security element is found or created at its schema
            // position in weblogic-application, using the application key order. realm-name is
            // then written at its position within security, using the security key order.
            Node security = 
              FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogic, 
                _SECURITY_KEY,
                WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));

            if (security != null) {
              FlatEditorModelUtils.addElementWithTextAt(model, security, 
                key,
                WeblogicApplicationXmlKeys.getSecurityKeyOrder(getXmlNamespace()), false, value);
            }
          }
        }
      }
    };

    // The task is built first but runs against the editor view only when the source maps to a
    // known key.
    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  // --- FocusListener interface ----------------------------------------------


  public
  void focusGained(FocusEvent e)
  {
    Object source = e.getSource();
    XmlKey key = mapObjectToKey(source);

    // Selects the security element's child for this key. The key is null for unmapped sources.
    FlatEditorSelectionTask.selectNode(this, _SECURITY_KEY, key);
  }


  /**
   * Edits are written back through text property changes, so losing focus needs no action.
   */
  public
  void focusLost(FocusEvent e)
  {
  }

}
