/*
 * Shows and edits two values of the selected enterprise-bean element: the persistent-store logical
 * name nested under stateless-session-descriptor/timer-descriptor, and the bean's own
 * network-access-point child. updateUISelection stores the first selected node, and
 * updateUIComponents reads both values from that node into the two text fields. A text change
 * reaches propertyChange, which maps the field to its XmlKey and runs a transaction task that
 * writes, creates or removes the matching element. Focus on a field asks FlatEditorSelectionTask
 * to select the element for that key. init must run before any handler, because the keys and
 * fields stay null until it does.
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

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class EnterpriseStatelessMiscPanel extends AbstractFlatEditorPanel
        implements PropertyChangeListener, FocusListener {
    /* Model Keys */
    private XmlKey _STATELESS_KEY;
    /**
     * The keys are built per namespace in init; the timer key is resolved relative to the
     * stateless descriptor and the store key relative to the timer, matching the nesting walked in
     * updateUIComponents.
     */
    private XmlKey _TIMER_KEY;
    private XmlKey _TIMER_STORE_KEY;
    private XmlKey _NETWORK_KEY;

    /* UI components */
    private JTextField _storeField;
    /**
     * This panel listens to both fields, and mapObjectToKey tells them apart by identity.
     */
    private JTextField _networkField;

    /* Selected enterprise-bean element */
    private Node _selectedEntNode = null;

    /**
     * Constructor.
     */
    public EnterpriseStatelessMiscPanel(AbstractFlatEditorGui gui,
                                        AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }

    /**
     * Initialize the member variables and UI.
     */
    protected void init() {
        // Each key is resolved against this document's namespace, so one panel class serves each
        // namespace that getXmlNamespace returns.
        _STATELESS_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "stateless-session-descriptor");
        _TIMER_KEY = WeblogicEjbXmlKeys.getStatelessKey(getXmlNamespace(), "timer-descriptor");
        _TIMER_STORE_KEY = WeblogicEjbXmlKeys.getStatelessTimerKey(getXmlNamespace(), "persistent-store-logical-name");
        _NETWORK_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "network-access-point");

        setLayout(new GridBagLayout());

        // yIndex is the grid row: 0 for the store row, 1 for the network row and 2 for the filler
        // strut.
        int yIndex = 0;

        // Top 6, left 10, bottom 2 and right 0 pixels, shared by both label and field rows.
        Insets insets = new Insets(6, 10, 2, 0);
        JLabel storeLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATELESS_MISC_TIMER"));
        add(storeLabel, gbc(0, yIndex, 0.0, 0.0, insets));
        _storeField = new ModelessEditorTextField(40);
        storeLabel.setLabelFor(_storeField);
        add(_storeField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, insets, 0));

        // This strut in column 2 carries the only horizontal weight on these rows (0.2), so extra
        // width goes there rather than to the 40-column fields.
        add(Box.createHorizontalStrut(10), gbc(2, yIndex, 0.2, 0.0, DEFAULT_INSETS));
        JLabel networkLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_MISC_NETWORK"));
        add(networkLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
        _networkField = new ModelessEditorTextField(40);
        networkLabel.setLabelFor(_networkField);
        add(_networkField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, insets, 2));

        // Spanning three columns with weights 1.0/1.0 and BOTH fill, this row-2 strut takes the
        // remaining space and keeps the two rows at the top left.
        add(Box.createHorizontalStrut(10), gbc(0, ++yIndex, 3, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));

        // Register event listeners.
        _storeField.addPropertyChangeListener("text", this);
        _storeField.addFocusListener(this);
        _networkField.addPropertyChangeListener("text", this);
        _networkField.addFocusListener(this);
    }

    /**
     * Map Objects to a specific model key.
     */
    private XmlKey mapObjectToKey(Object obj) {
        XmlKey key = null;

        // Comparison is by identity; any other source gives null, which propertyChange uses to
        // skip the task and focusGained passes on unchanged.
        if (obj == _storeField) {
            key = _TIMER_STORE_KEY;
        } else if (obj == _networkField) {
            key = _NETWORK_KEY;
        }

        return key;
    }

    public void updateUIComponents() {
        // Clear the UI elements first.
        clearFields();

        // The fields were cleared first, so a null selection, or a bean missing the elements,
        // shows empty fields instead of the previous bean's values.
        if (_selectedEntNode != null) {
            Node stateless = FlatEditorModelUtils.findChildElement(_selectedEntNode, _STATELESS_KEY);
            if (stateless != null) {
                // The store value is read only when both stateless-session-descriptor and
                // timer-descriptor exist; a missing level leaves the field empty.
                Element timer = FlatEditorModelUtils.findChildElement(stateless, _TIMER_KEY);
                if (timer != null) {
                    Element store = FlatEditorModelUtils.findChildElement(timer, _TIMER_STORE_KEY);
                    if (store != null) {
                        _storeField.setText(FlatEditorModelUtils.getNodeText(store));
                    }
                }
            }

            // network-access-point is looked up directly under the bean element, not under the
            // stateless descriptor.
            Element network = FlatEditorModelUtils.findChildElement(_selectedEntNode, _NETWORK_KEY);
            if (network != null) {
                _networkField.setText(FlatEditorModelUtils.getNodeText(network));
            }
        }
    }

    /**
     * Recognizes nodes located under a stateless session descriptor element.
     */
    protected boolean isNodeRecognized(Node node) {
        // Only the local name of the stateless key is passed, so the namespace does not take part
        // in this check.
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _STATELESS_KEY.getLocalName());
    }

    /**
     * Update the selection of nodes and make changes to the UI if necessary.
     */
    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        // Only the first node is kept and selNodes is ignored; a null firstNode makes
        // updateUIComponents and the transaction task do nothing.
        _selectedEntNode = firstNode;

        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
    }

    /**
     * Handle text field property change events.
     */
    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        Object source = evt.getSource();
        final String value;

        // Sources that are not text fields count as empty, but mapObjectToKey returns null for
        // them, so no task runs.
        if (JTextField.class.isInstance(source)) {
            value = ((JTextField) source).getText();
        } else {
            value = "";
        }

        // Try to find the matching model key for the specific UI component.
        final XmlKey key = mapObjectToKey(source);

        // The task is built even when key is null but runs only below when key is non-null; key
        // and value are final so the anonymous class can capture them.
        FlatEditorTransactionTask task = new FlatEditorTransactionTask(
            WeblogicEjbBundle.get("ENTERPRISE_STATELESS_MISC_HEADER"),
            isPanelInitializing()) {
            protected void performTransactionTask(AbstractModel model) {
                if (_selectedEntNode != null) {
                    // An empty store name removes the whole timer-descriptor, not just the store
                    // element, and leaves stateless-session-descriptor in place.
                    if (_TIMER_STORE_KEY.equals(key)) {
                        if ("".equals(value)) {
                            Node stateless = FlatEditorModelUtils.findChildElement(_selectedEntNode, _STATELESS_KEY);
                            if (stateless != null) {
                                Element timer = FlatEditorModelUtils.findChildElement(stateless, _TIMER_KEY);
                                if (timer != null) {
                                    timer.getParentNode().removeChild(timer);
                                }
                            }
                        } else {
                            // A non-empty name creates any missing stateless and timer elements at
                            // the positions given by the key orders. For example, typing store1
                            // for a bean with no stateless descriptor gives
                            // stateless-session-descriptor/timer-descriptor/persistent-store-logical-name
                            // holding store1.
                            Node stateless = FlatEditorModelUtils.findOrCreateChildElementAt(model, _selectedEntNode,
                                                                        _STATELESS_KEY,
                                                                        WeblogicEjbXmlKeys.getEnterpriseKeyOrder(EnterpriseStatelessMiscPanel.this.getXmlNamespace()));
                            if (stateless != null) {
                                Element timer = FlatEditorModelUtils.findOrCreateChildElementAt(model, stateless,
                                                                           _TIMER_KEY,
                                                                           WeblogicEjbXmlKeys.getStatelessKeyOrder(EnterpriseStatelessMiscPanel.this.getXmlNamespace()));
                                if (timer != null) {
                                    FlatEditorModelUtils.addElementWithTextAt(model, timer,
                                                         _TIMER_STORE_KEY,
                                                         WeblogicEjbXmlKeys.getNoKeyOrder(_TIMER_STORE_KEY), false,
                                                         value);
                                }
                            }
                        }
                    } else if (_NETWORK_KEY.equals(key)) {
                        // Clearing the network field removes only network-access-point; non-empty
                        // text is written with addElementWithTextAt at its ordered place among the
                        // bean's children.
                        if ("".equals(value)) {
                            // Try to locate the element and remove it if it exists.
                            Element network = FlatEditorModelUtils.findChildElement(_selectedEntNode, _NETWORK_KEY);
                            if (network != null) {
                                // Remove the node from where it is.
                                network.getParentNode().removeChild(network);
                            }
                        } else {
                            FlatEditorModelUtils.addElementWithTextAt(model, _selectedEntNode, _NETWORK_KEY,
                                                 WeblogicEjbXmlKeys.getEnterpriseKeyOrder(EnterpriseStatelessMiscPanel.this.getXmlNamespace()),
                                                 false, value);
                        }
                    }
                }
            }
        };

        // The task runs against the editor's view; sources with no key never touch the model.
        if (key != null) {
            task.run(getFlatEditorGui().getView());
        }
    }

    /**
     * Handle focus gained events on the UI components in this panel
     */
    @Override
    public void focusGained(FocusEvent e) {
        Object source = e.getSource();
        XmlKey key = null;

        // Try to find the matching model key for the specific UI component.
        key = mapObjectToKey(source);
        // A null key from an unmapped source is passed through to the selection task unchanged.
        FlatEditorSelectionTask.selectNode(this, _STATELESS_KEY, key);
    }

    /**
     * Handle focus lost events on the UI components
     */
    @Override
    public void focusLost(FocusEvent e) { }

    /**
     * Sets the enabled state of the Component. When the Component
     * is no longer enabled, the UI is cleared out.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        _storeField.setEnabled(enabled);
        _networkField.setEnabled(enabled);

        // Clearing sets both fields' text to empty, and enabling again does not refill them;
        // updateUIComponents has to be called for that.
        if (!enabled) {
            clearFields();
        }
    }

    /**
     * Clear the contents of the fields.
     */
    private void clearFields() {
        // Called both before each refresh and when the panel is disabled.
        _storeField.setText("");
        _networkField.setText("");
    }
}
