/*
 * Binds four text fields to the run-as, create-as, remove-as and passivate-as principal-name
 * children of the selected weblogic-enterprise-bean element. updateUISelection stores the selected
 * bean node, and updateUIComponents fills each field from the matching child, leaving it blank
 * when that child is absent. Each text change runs a model transaction: an empty value removes the
 * child element, and any other value writes it in the order set by the enterprise key order. When
 * a field gains focus, the matching element is selected, and mapObjectToKey is the one mapping
 * from field to element that every listener uses.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.GridBagConstraints;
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

public class EnterpriseSharedSecPanel extends AbstractFlatEditorPanel
    implements PropertyChangeListener, FocusListener

{
    /**
     * Resolved in init; each principal key names a direct child of the bean element.
     */
    protected XmlKey _ENTERPRISE_KEY;
    protected XmlKey _RUN_KEY;
    protected XmlKey _CREATE_KEY;
    protected XmlKey _REMOVE_KEY;
    protected XmlKey _PASSIVATE_KEY;

    protected JTextField _runField;
    protected JTextField _createField;
    protected JTextField _removeField;
    protected JTextField _passivateField;

    /**
     * Bean node from the last updateUISelection call; it is read again each time a transaction
     * runs, not when the task is built.
     */
    protected Node _selectedEntNode = null;

    /**
     * Grid row counter that is pre-incremented before each new label, so the rows follow the order
     * in which they are added.
     */
    protected int yIndex = 0;

    public EnterpriseSharedSecPanel(
            AbstractFlatEditorGui editorImpl, AbstractTabbedPanePanel parent) {
        super(editorImpl, parent);
    }

    protected void init() {
        _ENTERPRISE_KEY =
                WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-enterprise-bean");
        _RUN_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "run-as-principal-name");
        _CREATE_KEY =
                WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "create-as-principal-name");
        _REMOVE_KEY =
                WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "remove-as-principal-name");
        _PASSIVATE_KEY =
                WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "passivate-as-principal-name");

        setLayout(new GridBagLayout());

        Insets insets = new Insets(6, 10, 2, 0);

        JLabel runLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_RUN"));
        add(runLabel, gbc(0, yIndex, 0.0, 0.0, insets));
        _runField = new ModelessEditorTextField(10);
        runLabel.setLabelFor(_runField);
        add(_runField, gbc(1, yIndex, 0.1, 0.0, GridBagConstraints.NORTHWEST, insets,
                           GridBagConstraints.HORIZONTAL));
        // The strut in column 3 of the first row takes part of the horizontal extra space, so the
        // run field does not take all of it.
        add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));

        JLabel createLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_CREATE"));
        add(createLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
        _createField = new ModelessEditorTextField(40);
        createLabel.setLabelFor(_createField);
        // The create field spans columns 1 and 2, so it is wider than the other three fields.
        add(_createField, gbc(1, yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));

        JLabel removeLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_REMOVE"));
        add(removeLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
        _removeField = new ModelessEditorTextField(10);
        removeLabel.setLabelFor(_removeField);
        add(_removeField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, insets,
                GridBagConstraints.HORIZONTAL));

        JLabel passivateLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_PASSIVATE"));
        add(passivateLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
        _passivateField = new ModelessEditorTextField(10);
        passivateLabel.setLabelFor(_passivateField);
        add(_passivateField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, insets,
                GridBagConstraints.HORIZONTAL));

        // The last row spans all three columns with full weight in both directions and absorbs the
        // leftover space, which keeps the field rows packed at the top.
        add(Box.createHorizontalStrut(10), gbc(0, ++yIndex, 3, 1, 1.0, 1.0,
                                               GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL,
                                               DEFAULT_INSETS, 0, 0));

        // The panel listens to each field's "text" property to write changes and to focus events
        // to sync the selection; init must run before either can fire.
        _runField.addPropertyChangeListener("text", this);
        _runField.addFocusListener(this);
        _createField.addPropertyChangeListener("text", this);
        _createField.addFocusListener(this);
        _removeField.addPropertyChangeListener("text", this);
        _removeField.addFocusListener(this);
        _passivateField.addPropertyChangeListener("text", this);
        _passivateField.addFocusListener(this);
    }

    /**
     * Returns null for any source that is not one of the four fields.
     */
    protected XmlKey mapObjectToKey(Object obj) {
        if (obj == _runField) {
            return _RUN_KEY;
        } else if (obj == _createField) {
            return _CREATE_KEY;
        } else if (obj == _removeField) {
            return _REMOVE_KEY;
        } else if (obj == _passivateField) {
            return _PASSIVATE_KEY;
        }
        return null;
    }

    /**
     * All fields are blanked first, so a child missing from the new bean cannot leave text from
     * the previous one.
     */
    public void updateUIComponents() {
        clearFields();
        if (_selectedEntNode != null) {
            Node node;

            node = FlatEditorModelUtils.findChildElement(_selectedEntNode, _RUN_KEY);
            if (node != null) {
                _runField.setText(FlatEditorModelUtils.getNodeText(node));
            }

            node = FlatEditorModelUtils.findChildElement(_selectedEntNode, _CREATE_KEY);
            if (node != null) {
                _createField.setText(FlatEditorModelUtils.getNodeText(node));
            }

            node = FlatEditorModelUtils.findChildElement(_selectedEntNode, _REMOVE_KEY);
            if (node != null) {
                _removeField.setText(FlatEditorModelUtils.getNodeText(node));
            }

            node = FlatEditorModelUtils.findChildElement(_selectedEntNode, _PASSIVATE_KEY);
            if (node != null) {
                _passivateField.setText(FlatEditorModelUtils.getNodeText(node));
            }
        }
    }

    protected boolean isNodeRecognized(Node node) {
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _ENTERPRISE_KEY.getLocalName());
    }

    /**
     * The node is stored before the shared helper runs, so updateUIComponents and the transactions
     * use the new bean.
     */
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        _selectedEntNode = firstNode;
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
    }

    /**
     * value, key and keyOrder are taken when the event fires and captured by the task; a source
     * that is not a JTextField counts as an empty value, which deletes the element.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        final Object source = evt.getSource();

        final String value;

        if (JTextField.class.isInstance(source)) {
            value = ((JTextField) source).getText();
        } else {
            value = "";
        }

        final XmlKey key = mapObjectToKey(source);

        final XmlKey[] keyOrder = WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace());

        FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_HEADER"),
                                          isPanelInitializing()) {
            // With no selected bean, the transaction makes no change. Example: clearing the create
            // field removes create-as-principal-name, while typing "admin" writes that text into
            // the element.
            protected void performTransactionTask(AbstractModel model) {
                if (_selectedEntNode != null) {
                    if ("".equals(value)) {
                        Node data = FlatEditorModelUtils.findChildElement(_selectedEntNode, key);
                        if (data != null) {
                            data.getParentNode().removeChild(data);
                        }
                    } else {
                        FlatEditorModelUtils.addElementWithTextAt(model, _selectedEntNode, key,
                                                                  keyOrder, false, value);
                    }
                }
            }
        };
        // The task is built for any source but runs only when the source maps to one of the four
        // keys.
        if (key != null) {
            task.run(getFlatEditorGui().getView());
        }
    }

    /**
     * Selects the element behind the focused field; a field whose element does not exist yet still
     * passes its key.
     */
    public void focusGained(FocusEvent e) {
        Object source = e.getSource();
        XmlKey key = mapObjectToKey(source);
        FlatEditorSelectionTask.selectNode(this, _ENTERPRISE_KEY, key);
    }

    public void focusLost(FocusEvent e) {
    }

    /**
     * Disabling also blanks all four fields through clearFields, which sets each text to "".
     */
    public void setEnabled(boolean status) {
        super.setEnabled(status);
        _runField.setEnabled(status);
        _createField.setEnabled(status);
        _removeField.setEnabled(status);
        _passivateField.setEnabled(status);
        if (!status) {
            clearFields();
        }
    }

    protected void clearFields() {
        _runField.setText("");
        _createField.setText("");
        _removeField.setText("");
        _passivateField.setText("");
    }
}
