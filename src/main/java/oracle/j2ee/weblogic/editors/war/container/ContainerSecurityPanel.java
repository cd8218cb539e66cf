/*
 * Edits three boolean settings under the container-descriptor element of a WebLogic web-app
 * descriptor, one check box per setting. init builds the XML keys and the check boxes and must run
 * first, because every other method reads the fields it sets. updateUIComponents copies the
 * descriptor's values into the boxes. One shared inner listener writes each box change back inside
 * a transaction and, on focus, selects the matching element in the editor. isNodeRecognized
 * reports which element names belong to this panel.
 */
package oracle.j2ee.weblogic.editors.war.container;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

/**
 * A panel presenting the user with a series of security-related options.
 */
public final class ContainerSecurityPanel extends AbstractFlatEditorPanel {
  /**
   * All five keys stay null until init runs. This one names the root element, which the listener
   * looks up or creates before it writes a setting.
   */
  private XmlKey _WEBLOGIC_KEY;

  /**
   * This is the parent element of the three settings. Reading, writing and focus selection all go
   * through it.
   */
  private XmlKey _CON_DESC_KEY;

  /**
   * This key and the next two name the three child elements, one per check box. Their local names
   * are what isNodeRecognized matches.
   */
  private XmlKey _CLIENT_CERT_PROXY_KEY;

  private XmlKey _RELOGIN_ENABLED_KEY;

  private XmlKey _ALLOW_ALL_ROLES_KEY;

  // components
  private JCheckBox _proxyCheckBox;

  private JCheckBox _reloginCheckBox;

  private JCheckBox _rolesCheckBox;

  public ContainerSecurityPanel(AbstractFlatEditorGui flatEditor,
                                AbstractTabbedPanePanel tabbedPanePanel) {
    super(flatEditor, tabbedPanePanel);
  }

  /**
   * Keys are built from getXmlNamespace, so they carry the namespace of the document being edited.
   * The check boxes stack in one GridBag column, in rows 0 to 2.
   */
  protected void init() {
    _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                 "weblogic-web-app");
    _CON_DESC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                 "container-descriptor");
    _CLIENT_CERT_PROXY_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                          "client-cert-proxy-enabled");
    _RELOGIN_ENABLED_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                        "relogin-enabled");
    _ALLOW_ALL_ROLES_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                        "allow-all-roles");
    setLayout(new GridBagLayout());

    _proxyCheckBox = new JCheckBox();
    _proxyCheckBox.setText(WeblogicWebAppBundle.get("CON_SEC_PROXY_CLIENT_ID_CERT"));
    add(_proxyCheckBox, gbc(0, 0, 1.0, 0.0, DEFAULT_INSETS));

    // The two lower boxes use a 3-pixel top inset instead of DEFAULT_INSETS.
    Insets checkBoxInsets = new Insets(3, 0, 0, 0);
    _reloginCheckBox = new JCheckBox();
    _reloginCheckBox.setText(WeblogicWebAppBundle.get("CON_SEC_RELOGIN_ENABLED"));
    add(_reloginCheckBox, gbc(0, 1, 1.0, 0.0, checkBoxInsets));

    _rolesCheckBox = new JCheckBox();
    _rolesCheckBox.setText(WeblogicWebAppBundle.get("CON_SEC_ALLOW_ALL_ROLES"));
    add(_rolesCheckBox, gbc(0, 2, 1.0, 0.0, checkBoxInsets));

    // One listener instance serves all three boxes. It tells them apart by comparing the event
    // source with the fields, so those fields must be assigned before any event arrives.
    SecurityCheckBoxListener checkBoxListener = new SecurityCheckBoxListener();
    _proxyCheckBox.addItemListener(checkBoxListener);
    _reloginCheckBox.addItemListener(checkBoxListener);
    _rolesCheckBox.addItemListener(checkBoxListener);
    _proxyCheckBox.addFocusListener(checkBoxListener);
    _reloginCheckBox.addFocusListener(checkBoxListener);
    _rolesCheckBox.addFocusListener(checkBoxListener);
  }

  /**
   * Each box is checked only when its element text equals "true" ignoring case. "TRUE" checks the
   * box, while "yes", empty text or a null result clears it, since equalsIgnoreCase returns false
   * for null.
   */
  public void updateUIComponents() {
    Node containerNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                                       _CON_DESC_KEY);

    if (containerNode != null) {
      Node clientCertNode = FlatEditorModelUtils.findFirstChild(containerNode,
                                                                _CLIENT_CERT_PROXY_KEY);
      String clientCertText = FlatEditorModelUtils.getNodeText(clientCertNode);
      _proxyCheckBox.setSelected("true".equalsIgnoreCase(clientCertText));

      Node reloginNode = FlatEditorModelUtils.findFirstChild(containerNode,
                                                             _RELOGIN_ENABLED_KEY);
      String reloginText = FlatEditorModelUtils.getNodeText(reloginNode);
      _reloginCheckBox.setSelected("true".equalsIgnoreCase(reloginText));

      Node rolesNode = FlatEditorModelUtils.findFirstChild(containerNode,
                                                           _ALLOW_ALL_ROLES_KEY);
      String rolesText = FlatEditorModelUtils.getNodeText(rolesNode);
      _rolesCheckBox.setSelected("true".equalsIgnoreCase(rolesText));
    } else {
      // With no container-descriptor at all, every box is cleared so nothing from an earlier model
      // state remains shown.
      _proxyCheckBox.setSelected(false);
      _reloginCheckBox.setSelected(false);
      _rolesCheckBox.setSelected(false);
    }
  }

  /**
   * Matches on local name only, so an element named relogin-enabled counts as recognized in any
   * namespace and under any parent.
   */
  protected boolean isNodeRecognized(Node node) {
    String name = node.getLocalName();

    return (_CLIENT_CERT_PROXY_KEY.getLocalName().equals(name) ||
            _RELOGIN_ENABLED_KEY.getLocalName().equals(name) ||
            _ALLOW_ALL_ROLES_KEY.getLocalName().equals(name));
  }

  /**
   * Delegates to the shared non-table helper and passes only the primary selection. The full
   * selection array is not used.
   */
  public boolean updateUISelection(Node[] sel, Node primarySel) {
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this,
                                                                primarySel);
  }

  /*
   * A listener for the check boxes on this panel.
   */
  private class SecurityCheckBoxListener implements ItemListener,
                                                    FocusListener {

    /**
     * This fires for both SELECTED and DESELECTED. Unchecking therefore passes the text "false"
     * through Boolean.toString; for example, clearing the relogin box writes relogin-enabled with
     * false.
     */
    public void itemStateChanged(final ItemEvent e) {
      Object source = e.getSource();
      final XmlKey key;

      if (source == _proxyCheckBox) {
        key = _CLIENT_CERT_PROXY_KEY;
      } else if (source == _reloginCheckBox) {
        key = _RELOGIN_ENABLED_KEY;
      } else if (source == _rolesCheckBox) {
        key = _ALLOW_ALL_ROLES_KEY;
      } else {
        // An unknown source leaves key null. The transaction still runs, but its body skips the
        // write.
        key = null;
      }

      final boolean selected;

      if (e.getStateChange() == ItemEvent.SELECTED) {
        selected = true;
      } else {
        selected = false;
      }

      // The edit runs as a FlatEditorTransactionTask labelled with the security header text. Model
      // changes happen only inside performTransactionTask, against the model it receives.
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("SECURITY_HEADER"),
                                        isPanelInitializing()) {
          protected void performTransactionTask(AbstractModel model) {
            if (key != null) {
              // The path is built top-down with the find-or-create helpers. First the root, then
              // container-descriptor placed by the root's key order, then the setting placed by
              // the container's key order.
              Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model,
                                                                        _WEBLOGIC_KEY);
              Node containerNode = FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                                   weblogicNode,
                                                                                   _CON_DESC_KEY,
                                                                                   WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
              FlatEditorModelUtils.addElementWithTextAt(model,
                                                        containerNode,
                                                        key,
                                                        ContainerPanel.getContainerKeyOrder(),
                                                        false,
                                                        Boolean.toString(selected));
            }
          }
        };

      task.run(getFlatEditorGui().getView());
    }

    /**
     * Focusing a box selects its element under container-descriptor in the editor. For an unknown
     * source, key is null.
     */
    public void focusGained(final FocusEvent e) {
      Object source = e.getSource();
      final XmlKey key;

      if (source == _proxyCheckBox) {
        key = _CLIENT_CERT_PROXY_KEY;
      } else if (source == _reloginCheckBox) {
        key = _RELOGIN_ENABLED_KEY;
      } else if (source == _rolesCheckBox) {
        key = _ALLOW_ALL_ROLES_KEY;
      } else {
        key = null;
      }

      FlatEditorSelectionTask.selectNode(ContainerSecurityPanel.this,
                                         _CON_DESC_KEY,
                                         key);
    }

    public void focusLost(FocusEvent e) {}
  }
}
