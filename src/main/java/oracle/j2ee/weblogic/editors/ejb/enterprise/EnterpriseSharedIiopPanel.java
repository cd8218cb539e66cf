/*
 * Shows and edits the IIOP security settings of one enterprise bean in the descriptor through five
 * combo boxes. updateUISelection records the bean node, and updateUIComponents clears the boxes,
 * then reads the text of each element that is present back into its box. An action event on a box
 * writes the choice into the model inside a transaction task. A real value creates
 * iiop-security-descriptor where it is missing, and for the three transport boxes also
 * transport-requirements, then sets the element. The blank entry deletes the element and prunes
 * parents left empty. Focusing a box asks the view to select that element, and disabling the panel
 * blanks every box.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;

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

/**
 * Five combo boxes for the iiop-security-descriptor of the selected weblogic-enterprise-bean: the
 * integrity, confidentiality and client-cert-authentication children of transport-requirements,
 * then client-authentication and identity-assertion. Each box offers a blank entry, which removes
 * the element, and none, supported and required.
 */
public class EnterpriseSharedIiopPanel extends AbstractFlatEditorPanel
    implements ActionListener, FocusListener
{
    /**
     * Keys for three levels of the tree: the bean itself, then iiop-security-descriptor and
     * transport-requirements below it, then the five leaf elements. All are built in init from the
     * editor's namespace. isTransportKey and mapObjectToKey compare keys by identity, so code that
     * compares them must use these field objects.
     */
    protected XmlKey _ENTERPRISE_KEY;
    protected XmlKey _IIOP_KEY;
    protected XmlKey _TRANS_KEY;
    /**
     * These three come from getIiopResKey and sit under transport-requirements, while _AUTH_KEY
     * and _ASSERT_KEY come from getIiopKey and sit directly under the iiop element.
     */
    protected XmlKey _INTEGRITY_KEY;
    protected XmlKey _CONFIDENTIALITY_KEY;
    protected XmlKey _CERT_KEY;
    protected XmlKey _AUTH_KEY;
    protected XmlKey _ASSERT_KEY;

    protected JComboBox _integrityComboBox;
    protected JComboBox _confidentialityComboBox;
    protected JComboBox _certComboBox;
    protected JComboBox _authComboBox;
    protected JComboBox _assertComboBox;

    protected JLabel _transLabel;
    protected JLabel _configLabel;

    /**
     * The bean chosen in the view, set by updateUISelection. While it is null, updateUIComponents
     * leaves every box blank and the transaction task changes nothing.
     */
    protected Node _selectedEntNode = null;

    public EnterpriseSharedIiopPanel(
            AbstractFlatEditorGui editorImpl, AbstractTabbedPanePanel parent) {
        super(editorImpl, parent);
    }

    /**
     * Lays the panel out in rows: a group label, three indented transport rows, a second group
     * label, two indented rows, and a final filler row.
     */
    protected void init() {
        _ENTERPRISE_KEY =
                WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-enterprise-bean");
        _IIOP_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(),
                                                        WeblogicEjbXmlKeys.ENTERPRISE_IIOP);
        _TRANS_KEY = WeblogicEjbXmlKeys.getIiopKey(getXmlNamespace(),
                                                   WeblogicEjbXmlKeys.ENTERPRISE_IIOP_REQ);
        _AUTH_KEY = WeblogicEjbXmlKeys.getIiopKey(getXmlNamespace(),
                                                  WeblogicEjbXmlKeys.ENTERPRISE_IIOP_AUTH);
        _ASSERT_KEY = WeblogicEjbXmlKeys.getIiopKey(getXmlNamespace(),
                                                    WeblogicEjbXmlKeys.ENTERPRISE_IIOP_ASSERT);
        _INTEGRITY_KEY = WeblogicEjbXmlKeys.getIiopResKey(getXmlNamespace(),
                                                          WeblogicEjbXmlKeys.ENTERPRISE_IIOP_REQ_INT);
        _CONFIDENTIALITY_KEY = WeblogicEjbXmlKeys.getIiopResKey(getXmlNamespace(),
                                                                WeblogicEjbXmlKeys.ENTERPRISE_IIOP_REQ_CONF);
        _CERT_KEY = WeblogicEjbXmlKeys.getIiopResKey(getXmlNamespace(),
                                                     WeblogicEjbXmlKeys.ENTERPRISE_IIOP_REQ_CERT);

        setLayout(new GridBagLayout());

        // yIndex is pre-incremented for each row. The transport label is row 0, the three
        // transport boxes are rows 1 to 3, the second label is row 4, auth and assert are rows 5
        // and 6, and the filler is row 7.
        int yIndex = 0;
        Insets insets = new Insets(6, 10, 2, 0);
        // The rows under each group label are indented past the label.
        Insets rowInsets = new Insets(6, 25, 2, 0);

        _transLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_IIOP_TRANS"));
        add(_transLabel, gbc(0, yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                             GridBagConstraints.NONE, insets, 0, 0));
        // This strut in column 2 takes the spare width, which keeps the combo boxes at their
        // natural width.
        add(Box.createHorizontalStrut(10), gbc(2, yIndex, 0.2, 0.0, DEFAULT_INSETS));

        _integrityComboBox = addComboRow("ENTERPRISE_SHARED_SEC_IIOP_INT", ++yIndex, rowInsets);
        _confidentialityComboBox =
                addComboRow("ENTERPRISE_SHARED_SEC_IIOP_CONF", ++yIndex, rowInsets);
        _certComboBox = addComboRow("ENTERPRISE_SHARED_SEC_IIOP_CERT", ++yIndex, rowInsets);

        _configLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_IIOP_CONFIG"));
        add(_configLabel, gbc(0, ++yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                              GridBagConstraints.NONE, insets, 0, 0));

        _authComboBox = addComboRow("ENTERPRISE_SHARED_SEC_IIOP_AUTH", ++yIndex, rowInsets);
        _assertComboBox = addComboRow("ENTERPRISE_SHARED_SEC_IIOP_ASSERT", ++yIndex, rowInsets);

        // This filler in the last row is given weight 1.0 in both directions and vertical fill, so
        // it takes the spare height and the rows above stay at the top.
        add(Box.createHorizontalStrut(10), gbc(0, ++yIndex, 3, 1, 1.0, 1.0,
                                               GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL,
                                               DEFAULT_INSETS, 0, 0));

        // Listeners are attached only after every box is filled. Adding the first item to an empty
        // JComboBox selects it and fires an action event, which would otherwise reach
        // actionPerformed while the panel is still being built.
        _integrityComboBox.addActionListener(this);
        _integrityComboBox.addFocusListener(this);
        _confidentialityComboBox.addActionListener(this);
        _confidentialityComboBox.addFocusListener(this);
        _certComboBox.addActionListener(this);
        _certComboBox.addFocusListener(this);
        _authComboBox.addActionListener(this);
        _authComboBox.addFocusListener(this);
        _assertComboBox.addActionListener(this);
        _assertComboBox.addFocusListener(this);
    }

    /**
     * Adds a label and a combo box on row yIndex. Index 0 of the box is the blank entry; clearFields
     * selects it, and choosing it removes the element from the model.
     */
    private JComboBox addComboRow(String labelKey, int yIndex, Insets insets) {
        JLabel label = new JLabel(WeblogicEjbBundle.get(labelKey));
        add(label, gbc(0, yIndex, 0.0, 0.0, insets));
        // clearFields relies on the order of these four items through setSelectedIndex(0).
        // Reordering them would make clearing pick a real value instead of the blank one.
        JComboBox comboBox = new JComboBox();
        comboBox.addItem("");
        comboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_IIOP_NONE"));
        comboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_IIOP_SUP"));
        comboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_IIOP_REQ"));
        label.setLabelFor(comboBox);
        add(comboBox, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, insets,
                          GridBagConstraints.HORIZONTAL));
        return comboBox;
    }

    /**
     * Turns the label shown in a box into the value stored in the descriptor. The blank entry, or
     * any other text, gives "".
     */
    private static String mapDisplayToKey(String display) {
        // The bundle text is looked up again on every call and compared with equals. A null
        // display, which means no selection, fails all three tests and gives "".
        if (WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_IIOP_NONE").equals(display)) {
            return WeblogicEjbXmlKeys.ENTERPRISE_IIOP_CONST_NONE;
        }
        if (WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_IIOP_SUP").equals(display)) {
            return WeblogicEjbXmlKeys.ENTERPRISE_IIOP_CONST_SUP;
        }
        if (WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_IIOP_REQ").equals(display)) {
            return WeblogicEjbXmlKeys.ENTERPRISE_IIOP_CONST_REQ;
        }
        return "";
    }

    /**
     * The inverse of mapDisplayToKey. An unknown value gives "", the blank entry.
     */
    private static String mapKeyToDisplay(String key) {
        // Values are compared with equals, with no trimming or case folding here. A stored value
        // that differs in any character gives the blank entry.
        if (WeblogicEjbXmlKeys.ENTERPRISE_IIOP_CONST_NONE.equals(key)) {
            return WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_IIOP_NONE");
        }
        if (WeblogicEjbXmlKeys.ENTERPRISE_IIOP_CONST_SUP.equals(key)) {
            return WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_IIOP_SUP");
        }
        if (WeblogicEjbXmlKeys.ENTERPRISE_IIOP_CONST_REQ.equals(key)) {
            return WeblogicEjbBundle.get("ENTERPRISE_SHARED_SEC_IIOP_REQ");
        }
        return "";
    }

    /**
     * Returns null for any component that is not one of the five boxes. actionPerformed then does
     * nothing, and focusGained passes null as the key.
     */
    protected XmlKey mapObjectToKey(Object obj) {
        if (obj == _integrityComboBox) {
            return _INTEGRITY_KEY;
        } else if (obj == _confidentialityComboBox) {
            return _CONFIDENTIALITY_KEY;
        } else if (obj == _certComboBox) {
            return _CERT_KEY;
        } else if (obj == _authComboBox) {
            return _AUTH_KEY;
        } else if (obj == _assertComboBox) {
            return _ASSERT_KEY;
        }
        return null;
    }

    /**
     * True for the three keys that live under transport-requirements.
     */
    private boolean isTransportKey(XmlKey key) {
        // Identity comparison works because mapObjectToKey hands back these same field objects.
        return key == _INTEGRITY_KEY || key == _CONFIDENTIALITY_KEY || key == _CERT_KEY;
    }

    /**
     * Removes transport-requirements and then iiop-security-descriptor under the bean when they
     * have no children left. Nothing is done when either level is missing.
     */
    private void removeEmptyParentNodes(Node enterprise) {
        Node iiop = FlatEditorModelUtils.findChildElement(enterprise, _IIOP_KEY);
        if (iiop != null) {
            Node trans = FlatEditorModelUtils.findChildElement(iiop, _TRANS_KEY);
            // hasChildNodes counts any node, including whitespace text and comments, so a parent
            // holding only such nodes is kept.
            if (trans != null && !trans.hasChildNodes()) {
                iiop.removeChild(trans);
            }
            // This is checked after trans may have been removed. For example, when
            // client-authentication was the last child and transport-requirements was already
            // empty, both levels go in one call.
            if (!iiop.hasChildNodes()) {
                iiop.getParentNode().removeChild(iiop);
            }
        }
    }

    /**
     * A missing element leaves the box as it was. Here that is blank, because updateUIComponents
     * calls clearFields first.
     */
    private void setComboFromNode(JComboBox comboBox, Node parent, XmlKey key) {
        Node node = FlatEditorModelUtils.findChildElement(parent, key);
        if (node != null) {
            // A value that is not one of the three gives "", which leaves the blank entry chosen.
            comboBox.setSelectedItem(mapKeyToDisplay(FlatEditorModelUtils.getNodeText(node)));
        }
    }

    public void updateUIComponents() {
        // Boxes are cleared first so that an element missing from the new bean shows blank rather
        // than keeping the previous bean's choice.
        clearFields();
        // Each setSelectedIndex and setSelectedItem in this refresh fires the box's action event.
        // actionPerformed therefore runs during the refresh too, and the task it builds is passed
        // isPanelInitializing().
        if (_selectedEntNode != null) {
            Node iiop = FlatEditorModelUtils.findChildElement(_selectedEntNode, _IIOP_KEY);
            if (iiop != null) {
                Node trans = FlatEditorModelUtils.findChildElement(iiop, _TRANS_KEY);
                // The transport boxes are read only when transport-requirements exists. Auth and
                // assert are read from the iiop element either way.
                if (trans != null) {
                    setComboFromNode(_integrityComboBox, trans, _INTEGRITY_KEY);
                    setComboFromNode(_confidentialityComboBox, trans, _CONFIDENTIALITY_KEY);
                    setComboFromNode(_certComboBox, trans, _CERT_KEY);
                }
                setComboFromNode(_authComboBox, iiop, _AUTH_KEY);
                setComboFromNode(_assertComboBox, iiop, _ASSERT_KEY);
            }
        }
    }

    /**
     * Only the local name of the iiop element is passed, so the namespace plays no part in this
     * test.
     */
    protected boolean isNodeRecognized(Node node) {
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _IIOP_KEY.getLocalName());
    }

    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        // Only firstNode is kept. The other selected nodes in selNodes are not read by this panel.
        _selectedEntNode = firstNode;
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
    }

    public void actionPerformed(ActionEvent e) {
        final Object source = e.getSource();

        // A source that is not a combo box gives "", but mapObjectToKey then returns null for it,
        // so no task runs.
        final String value;

        if (JComboBox.class.isInstance(source)) {
            value = mapDisplayToKey((String) ((JComboBox) source).getSelectedItem());
        } else {
            value = "";
        }

        final XmlKey key = mapObjectToKey(source);

        // These three orders are read when the event arrives and captured by the task. They set
        // where a new element goes among its siblings: under the bean, under iiop and under
        // transport-requirements.
        final XmlKey[] enterpriseKeyOrder = WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace());
        final XmlKey[] iiopKeyOrder = WeblogicEjbXmlKeys.getIiopKeyOrder(getXmlNamespace());
        final XmlKey[] transKeyOrder = WeblogicEjbXmlKeys.getIiopResKeyOrder(getXmlNamespace());

        // The task is built unconditionally but runs only when the key is known.
        FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_SHARED_IIOP_HEADER"),
                                          isPanelInitializing()) {
            protected void performTransactionTask(AbstractModel model) {
                // The field is read when the task runs, not when it is built.
                if (_selectedEntNode != null) {
                    if ("".equals(value)) {
                        // The blank entry deletes the element. Lookup only, so nothing is created
                        // just to be removed; emptied parents are removed afterwards.
                        Node parent = FlatEditorModelUtils.findChildElement(_selectedEntNode, _IIOP_KEY);
                        // Transport keys are looked up one level deeper, under
                        // transport-requirements.
                        if (isTransportKey(key)) {
                            parent = FlatEditorModelUtils.findChildElement(parent, _TRANS_KEY);
                        }
                        Node data = FlatEditorModelUtils.findChildElement(parent, key);
                        if (data != null) {
                            data.getParentNode().removeChild(data);
                            // Pruning runs only after something was actually removed.
                            removeEmptyParentNodes(_selectedEntNode);
                        }
                    } else {
                        // Missing parents are created at the positions their key orders give.
                        Node parent =
                            FlatEditorModelUtils.findOrCreateChildElementAt(model, _selectedEntNode,
                                                                            _IIOP_KEY,
                                                                            enterpriseKeyOrder);
                        // Example: choosing supported in the integrity box gives value
                        // ENTERPRISE_IIOP_CONST_SUP and key _INTEGRITY_KEY. The iiop element is
                        // found or made under the bean by enterpriseKeyOrder, then
                        // transport-requirements under it by iiopKeyOrder, then integrity under
                        // that by transKeyOrder.
                        if (isTransportKey(key)) {
                            parent = FlatEditorModelUtils.findOrCreateChildElementAt(model, parent,
                                                                                     _TRANS_KEY,
                                                                                     iiopKeyOrder);
                            FlatEditorModelUtils.addElementWithTextAt(model, parent, key,
                                                                      transKeyOrder, false, value);
                        } else {
                            // Client-authentication and identity-assertion go directly under iiop.
                            // They are ordered among its children by iiopKeyOrder, the same order
                            // that placed transport-requirements.
                            FlatEditorModelUtils.addElementWithTextAt(model, parent, key,
                                                                      iiopKeyOrder, false, value);
                        }
                    }
                }
            }
        };
        if (key != null) {
            task.run(getFlatEditorGui().getView());
        }
    }

    public void focusGained(FocusEvent e) {
        Object source = e.getSource();
        XmlKey key = mapObjectToKey(source);
        // Focusing a box selects its element in the view. For another source, the key passed is
        // null.
        FlatEditorSelectionTask.selectNode(this, _ENTERPRISE_KEY, key);
    }

    /**
     * Nothing is done on focus loss, because edits are written on the action event, not on leaving
     * the box.
     */
    public void focusLost(FocusEvent e) {
    }

    /**
     * The labels and boxes follow the panel's state. Disabling also blanks every box, and enabling
     * does not refill them by itself.
     */
    public void setEnabled(boolean status) {
        super.setEnabled(status);
        _transLabel.setEnabled(status);
        _configLabel.setEnabled(status);
        _integrityComboBox.setEnabled(status);
        _confidentialityComboBox.setEnabled(status);
        _certComboBox.setEnabled(status);
        _authComboBox.setEnabled(status);
        _assertComboBox.setEnabled(status);
        if (!status) {
            clearFields();
        }
    }

    protected void clearFields() {
        // Index 0 is the blank entry that addComboRow adds first.
        _integrityComboBox.setSelectedIndex(0);
        _confidentialityComboBox.setSelectedIndex(0);
        _certComboBox.setSelectedIndex(0);
        _authComboBox.setSelectedIndex(0);
        _assertComboBox.setSelectedIndex(0);
    }
}
