/*
 * Edits the security-permission element of a weblogic-ejb-jar document through two text fields,
 * one for the specification and one for the description, and hosts the run-as and role-assignment
 * subpanels under expanded headers. init must run before anything else, because it builds the XML
 * keys, both fields and both subpanels that every other method dereferences. updateUIComponents
 * copies the model into the fields and then refreshes both subpanels. Each text change reaches
 * propertyChange, which writes the value back inside a transaction. Node recognition, selection
 * and the initializing flag are forwarded to both subpanels.
 */
package oracle.j2ee.weblogic.editors.ejb.security;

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
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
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

public class SecurityPanel extends AbstractFlatEditorPanel
    implements PropertyChangeListener, FocusListener
{
    /**
     * _specField and _descField are for entering EJBs security-permission info.
     */
    private JTextField _specField;
    private JTextField _descField;

    /**
     * Both subpanels are created in init and are refreshed and consulted after this panel's own
     * work in every delegating method.
     */
    private SecurityRunAsPanel _runAsPanel;
    private SecurityRolePanel _secRolePanel;

    /**
     * The keys stay null until init builds them from this panel's XML namespace, so the same code
     * serves whichever namespace the document uses.
     */
    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _PERMISSION_KEY;
    private XmlKey _SECURITY_SPEC_KEY;
    private XmlKey _SECURITY_DESC_KEY;

    public SecurityPanel(AbstractFlatEditorGui gui,
                         AbstractTabbedPanePanel tabbedPanePanel)
    {
        super(gui, tabbedPanePanel);
    }

    protected String getHelpTopicId()
    {
        return "f1_weblogic_ejb_sec_html";
    }

    /**
     * Keys are built first, then the layout, and listeners are attached only at the end, so no
     * text set while building the fields reaches propertyChange.
     */
    protected void init()
    {
        _WEBLOGIC_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(),
                                                     "weblogic-ejb-jar");
        _PERMISSION_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(),
                                                       "security-permission");
        _SECURITY_SPEC_KEY = WeblogicEjbXmlKeys.getSecurityPermKey(getXmlNamespace(),
                                                                   "security-permission-spec");
        _SECURITY_DESC_KEY = WeblogicEjbXmlKeys.getSecurityPermKey(getXmlNamespace(),
                                                                   "description");

        setLayout(new VerticalFlowLayout());

        // Grid row counter: the specification label and field sit in row 0, and the pre-increment
        // before the description label moves it to row 1.
        int yIndex = 0;
        TransparentPanel containerPanel = new TransparentPanel();
        containerPanel.setLayout(new VerticalFlowLayout());

        // "Security" header
        HeaderPanel secHeaderPanel = new HeaderPanel();
        secHeaderPanel.getHeader().setText(WeblogicEjbBundle.get("SECURITY_TITLE"));
        secHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
        containerPanel.add(secHeaderPanel);

        // Security Permission: Specification and Description
        JPanel editPanel = new JPanel();
        editPanel.setLayout(new GridBagLayout());
        JLabel specLabel = new JLabel(WeblogicEjbBundle.get("SECURITY_SPEC"));
        // Labels take column 0 with zero weight, and fields take column 1 with weightx 1.0, so the
        // fields absorb any extra width.
        editPanel.add(specLabel, gbc(0, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, new Insets(4, 15, 0, 0), 0));
        _specField = new ModelessEditorTextField(50);
        specLabel.setLabelFor(_specField);
        editPanel.add(_specField, gbc(1, yIndex, 1.0, 0.0, GridBagConstraints.NORTHWEST, new Insets(0, 8, 0, 0), 0));
        containerPanel.add(editPanel);

        JLabel descLabel = new JLabel(WeblogicEjbBundle.get("SECURITY_DESC"));
        editPanel.add(descLabel, gbc(0, ++yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, new Insets(12, 15, 0, 0), 0));
        _descField = new ModelessEditorTextField(50);
        descLabel.setLabelFor(_descField);
        editPanel.add(_descField, gbc(1, yIndex, 1.0, 0.0, GridBagConstraints.NORTHWEST, new Insets(10, 8, 0, 0), 0));
        containerPanel.add(editPanel);

        // Security RunAs Panel
        _runAsPanel = new SecurityRunAsPanel(getFlatEditorGui(),
                                             getTabbedPanePanel());
        // The wrapper pairs the subpanel with a titled header, and setting it expanded makes the
        // run-as section visible from the start.
        FlatEditorHeaderPanel runHeaderPanel = new FlatEditorHeaderPanel(_runAsPanel, WeblogicEjbBundle.get("SECURITY_RUNAS_TITLE"));
        HeaderPanel runAsHeaderPanel = runHeaderPanel.getHeaderPanel();
        runAsHeaderPanel.getHeader().setExpanded(true);
        containerPanel.add(runAsHeaderPanel);

        // Security Role Panel
        _secRolePanel = new SecurityRolePanel(getFlatEditorGui(),
                                              getTabbedPanePanel());
        FlatEditorHeaderPanel webHeaderPanel = new FlatEditorHeaderPanel(_secRolePanel, WeblogicEjbBundle.get("SECURITY_ASSIGN_TITLE"));
        HeaderPanel secRoleHeaderPanel = webHeaderPanel.getHeaderPanel();
        secRoleHeaderPanel.getHeader().setExpanded(true);
        containerPanel.add(secRoleHeaderPanel);

        add(containerPanel, BorderLayout.NORTH);

        // Both fields share this panel as listener, so each handler tells them apart through
        // mapObjectToKey.
        _specField.addPropertyChangeListener("text", this);
        _specField.addFocusListener(this);
        _descField.addPropertyChangeListener("text", this);
        _descField.addFocusListener(this);
    }

    /**
     * Compares by identity. Any source other than the two fields yields null, so propertyChange
     * skips its write and focusGained passes a null child key.
     */
    private XmlKey mapObjectToKey(Object obj)
    {
        if (obj == _specField)
        {
            return _SECURITY_SPEC_KEY;
        }
        else if (obj == _descField)
        {
            return _SECURITY_DESC_KEY;
        }
        return null;
    }

    /**
     * Reads from the editor's view rather than a transaction model. A missing
     * security-permission-spec or description child shows as an empty field while the other field
     * still shows its own text.
     */
    public void updateUIComponents()
    {
        Node weblogic = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                                      _WEBLOGIC_KEY);    // weblogic-ejb-jar root element
        // If the root or security-permission is absent, both fields are cleared.
        if (weblogic != null)
        {
            Node security = FlatEditorModelUtils.findChildElement(weblogic,
                                                                  _PERMISSION_KEY);   // security-permission
            if (security != null)
            {
                Node data = FlatEditorModelUtils.findChildElement(security,
                                                                  _SECURITY_SPEC_KEY);   // security-permission-spec
                if (data != null)
                {
                    _specField.setText(FlatEditorModelUtils.getNodeText(data));
                }
                else
                {
                    _specField.setText("");
                }
                data = FlatEditorModelUtils.findChildElement(security,
                                                             _SECURITY_DESC_KEY);   // description
                if (data != null)
                {
                    _descField.setText(FlatEditorModelUtils.getNodeText(data));
                }
                else
                {
                    _descField.setText("");
                }
            }
            else
            {
                _specField.setText("");
                _descField.setText("");
            }
        }
        else
        {
            _specField.setText("");
            _descField.setText("");
        }
        // invoke subpanels
        _runAsPanel.updateUIComponents();
        _secRolePanel.updateUIComponents();
    }

    /**
     * Only the subpanels are asked, so this method never inspects the security-permission nodes
     * edited here. Because the compound |= always evaluates its right side, the role panel is
     * asked even when the run-as panel already returned true.
     */
    protected boolean isNodeRecognized(Node node)
    {
        boolean changed = _runAsPanel.isNodeRecognized(node);
        changed |= _secRolePanel.isNodeRecognized(node);

        return changed;
    }

    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode)
    {
        // Both subpanels receive the selection every time, and the result is true if either
        // reports a change.
        boolean changed = _runAsPanel.updateUISelection(selNodes, firstNode);
        changed |= _secRolePanel.updateUISelection(selNodes, firstNode);

        return changed;
    }

    @Override
    public void setPanelInitializing(boolean isPanelInitializing)
    {
        // The flag is later passed into each FlatEditorTransactionTask, so forwarding it keeps the
        // subpanels' writes under the same initializing state as this panel's writes.
        super.setPanelInitializing(isPanelInitializing);

        _runAsPanel.setPanelInitializing(isPanelInitializing);
        _secRolePanel.setPanelInitializing(isPanelInitializing);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        // The value is captured before the task is built so the anonymous class can read it. A
        // source that is not a JTextField counts as empty text and would take the removal path.
        Object source = evt.getSource();
        String value;
        if (JTextField.class.isInstance(source))
        {
            value = ((JTextField) source).getText();
        }
        else
        {
            value = "";
        }
        // Final so the anonymous task can use it. A null key still builds the task, but the check
        // below stops it from running.
        final XmlKey key = mapObjectToKey(source);

        FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicEjbBundle.get("SECURITY_HEADER"), isPanelInitializing()) {
                protected void performTransactionTask(AbstractModel model)
                {
                    Node weblogic = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
                    if (weblogic != null)
                    {
                        // Clearing a field deletes its element instead of storing an empty one.
                        // For example, clearing the description removes the description element,
                        // and if security-permission-spec is also absent, the emptied
                        // security-permission goes too.
                        if ("".equals(value))
                        {
                            Node security = FlatEditorModelUtils.findChildElement(weblogic, _PERMISSION_KEY);
                            if (security != null)
                            {
                                Node data = FlatEditorModelUtils.findChildElement(security, key);
                                if (data != null)
                                {
                                    data.getParentNode().removeChild(data);
                                }

                                // check if there is any child left; and remove the whole security node
                                if (security.getFirstChild() == null)
                                {
                                    security.getParentNode().removeChild(security);
                                }
                            }
                        }
                        else
                        {
                            // Non-empty text finds or creates security-permission, placing a new
                            // one among weblogic-ejb-jar's children in the order given by the EJB
                            // key order for this namespace.
                            Node security =
                                FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogic, _PERMISSION_KEY,
                                                                                WeblogicEjbXmlKeys.getEjbKeyOrder(
                                                                                    SecurityPanel.this.getXmlNamespace()));
                            if (security != null)
                            {
                                // Writes the text into the child for this key, placed by the
                                // security-permission key order. For example, typing "x" into the
                                // specification field when nothing exists creates
                                // security-permission and then security-permission-spec holding
                                // "x".
                                FlatEditorModelUtils.addElementWithTextAt(model, security, key,
                                                                          WeblogicEjbXmlKeys.getSecurityPermKeyOrder(
                                                                              SecurityPanel.this.getXmlNamespace()), false,
                                                                          value);
                            }
                        }
                    }
                }
            };
        // The transaction runs against the view, so only edits in one of the two known fields
        // reach the document.
        if (key != null)
        {
            task.run(getFlatEditorGui().getView());
        }
    }

    @Override
    public void focusGained(FocusEvent e)
    {
        Object source = e.getSource();
        XmlKey key = mapObjectToKey(source);

        // Asks the editor to select the field's element under security-permission. The child key
        // is null when the source is neither field.
        FlatEditorSelectionTask.selectNode(this, _PERMISSION_KEY, key);
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        // do nothing on focusLost
    }
}
