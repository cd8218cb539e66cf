/*
 * Provides a Swing editor panel for the XA parameter subelements of a WebLogic JDBC data source
 * document: nine checkboxes for boolean subelements and three numeric text fields. init resolves
 * the XML keys, lays the controls out in rows and registers the panel as item, property-change and
 * focus listener on every control. updateUIComponents copies model values into the controls, while
 * itemStateChanged and propertyChange write user edits back inside FlatEditorTransactionTask
 * instances. Writes create the jdbc-xa-params container under the root element on demand, and
 * removals drop that container once it has no children left. The keys and controls are all null
 * until init has run, so every other method depends on it running first.
 */
package oracle.j2ee.weblogic.editors.jdbc.xa;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.jdbc.res.WeblogicJdbcBundle;
import oracle.j2ee.weblogic.editors.jdbc.util.WeblogicJdbcXmlKeys;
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

/**
 * This class defines a flat editor panel for the XA parameters of a
 * WebLogic JDBC data source.
 * 
 * A GridBagLayout is used with the following placement of controls:<BR>
 * 
 * checkbox<BR>
 * label textfield units<BR>
 */

public class XaGeneralPanel 
extends AbstractFlatEditorPanel implements ItemListener, PropertyChangeListener
, FocusListener
 {
    /**
     * Key of the root jdbc-data-source element; the subelement helpers start every lookup from it,
     * and each number field receives it as its second key.
     */
    private XmlKey _WEBLOGIC_KEY;
    /**
     * Key of the jdbc-xa-params container element, which is the parent of every element keyed by
     * the fields below.
     */
    private XmlKey _XA_KEY;
    
    /**
     * One key per control, each naming a child of the XA container; mapObjectToKey is the only
     * place that pairs a control with its key, so a new control needs a key here and a branch
     * there.
     */
    private XmlKey _XA_KEEP_COMPLETE_KEY;
    private XmlKey _XA_NEED_TX_KEY;
    private XmlKey _XA_END_ONLY_KEY;
    private XmlKey _XA_COMMIT_KEY;
    private XmlKey _XA_KEEP_RELEASE_KEY;
    private XmlKey _XA_MONITOR_KEY;
    private XmlKey _XA_RECOVER_KEY;
    private XmlKey _XA_TRANS_TIMEOUT_KEY;
    private XmlKey _XA_TIMEOUT_KEY;
    private XmlKey _XA_ROLLBACK_KEY;
    private XmlKey _XA_RETRY_DURATION_KEY;
    private XmlKey _XA_RETRY_INTERVAL_KEY;


    // Private GUI components
    private JCheckBox _keepCompleteCheckBox;
    /**
     * Each checkbox stands for a boolean subelement: checked writes the text "true", and unchecked
     * removes the element entirely.
     */
    private JCheckBox _needTxCheckBox;
    private JCheckBox _endOnlyCheckBox;
    private JCheckBox _commitCheckBox;
    private JCheckBox _keepReleaseCheckBox;
    private JCheckBox _monitorCheckBox;
    private JCheckBox _recoverCheckBox;
    private JCheckBox _transTimeoutCheckBox;
    private JCheckBox _rollbackCheckBox;

    /**
     * Built in init as FlatEditorNumberTextField instances but typed as JTextField, so
     * propertyChange can read them through the plain getText call.
     */
    private JTextField _timeoutField;
    private JTextField _durationField;
    private JTextField _intervalField;

    /**
     * Unit captions shown in the third grid column beside each number field.
     */
    private JLabel _timeoutUnitsLabel;
    private JLabel _durationUnitsLabel;
    private JLabel _intervalUnitsLabel;

    /**
     * Constructs an instance of XaGeneralPanel.
     * 
     * @param gui
     * @param tabbedPanePanel
     */
    public XaGeneralPanel(AbstractFlatEditorGui gui,
                             AbstractTabbedPanePanel tabbedPanePanel) {

        // Only hands the GUI and tabbed pane to the base class; the keys and controls stay null
        // until init builds them.
        super(gui, tabbedPanePanel);
    }

    /**
     * Perform additional initialization required for panel.
     */
    protected void init() {
        // All keys are built against the namespace from getXmlNamespace(): the root and container
        // keys come from getJdbcKey, and the subelement keys come from getXaKey.
        _WEBLOGIC_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(),
                                        "jdbc-data-source");
        _XA_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(),
                                        "jdbc-xa-params");

        _XA_KEEP_COMPLETE_KEY = WeblogicJdbcXmlKeys.getXaKey(getXmlNamespace(),
                                        "keep-xa-conn-till-tx-complete");
        _XA_NEED_TX_KEY = WeblogicJdbcXmlKeys.getXaKey(getXmlNamespace(),
                                        "need-tx-ctx-on-close");
        _XA_END_ONLY_KEY = WeblogicJdbcXmlKeys.getXaKey(getXmlNamespace(),
                                        "xa-end-only-once");
        _XA_COMMIT_KEY = WeblogicJdbcXmlKeys.getXaKey(getXmlNamespace(),
                                        "new-xa-conn-for-commit");
        _XA_KEEP_RELEASE_KEY = WeblogicJdbcXmlKeys.getXaKey(getXmlNamespace(),
                                        "keep-logical-conn-open-on-release");
        _XA_MONITOR_KEY = WeblogicJdbcXmlKeys.getXaKey(getXmlNamespace(),
                                        "resource-health-monitoring");
        _XA_RECOVER_KEY = WeblogicJdbcXmlKeys.getXaKey(getXmlNamespace(),
                                        "recover-only-once");
        _XA_TRANS_TIMEOUT_KEY = WeblogicJdbcXmlKeys.getXaKey(getXmlNamespace(),
                                        "xa-set-transaction-timeout");
        _XA_TIMEOUT_KEY = WeblogicJdbcXmlKeys.getXaKey(getXmlNamespace(),
                                        "xa-transaction-timeout");
        _XA_ROLLBACK_KEY = WeblogicJdbcXmlKeys.getXaKey(getXmlNamespace(),
                                        "rollback-local-tx-upon-conn-close");
        _XA_RETRY_DURATION_KEY = WeblogicJdbcXmlKeys.getXaKey(getXmlNamespace(),
                                        "xa-retry-duration-seconds");
        _XA_RETRY_INTERVAL_KEY = WeblogicJdbcXmlKeys.getXaKey(getXmlNamespace(),
                                        "xa-retry-interval-seconds");

        // Let us use GridBagLayout for this panel
        setLayout(new GridBagLayout());
        // Grid row counter: the first checkbox takes row 0 and every later row pre-increments it,
        // giving twelve rows (0 to 11) with the timeout row at 8 and the rollback checkbox at 9.
        int yIndex = 0;

        // Text rows get a top inset of 6 against 3 for checkboxes, so labelled fields sit a little
        // further from the row above; the same insets are reused for the field and the units
        // label.
        Insets labelInsets = new Insets(6, 5, 0, 0);
        Insets checkBoxInsets = new Insets(3, 5, 0, 0);

        // XA_KEEP_COMPLETE
        // The JCheckBox for the "keep-xa-conn-till-tx-complete" subelement
        _keepCompleteCheckBox = new JCheckBox();
        _keepCompleteCheckBox.setText(WeblogicJdbcBundle.get("XA_KEEP_COMPLETE"));
        // A checkbox row starts in column 0 and spans three columns, the same width that a label,
        // field and units row covers.
        add(_keepCompleteCheckBox, gbc(0, yIndex, 3, 1, 1.0, 0.0,
                                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, checkBoxInsets, 0, 0));

        // XA_NEED_TX
        // The JCheckBox for the "need-tx-ctx-on-close" subelement
        _needTxCheckBox = new JCheckBox();
        _needTxCheckBox.setText(WeblogicJdbcBundle.get("XA_NEED_TX"));
        // The pre-increment moves to a new row before placing the control, so each checkbox gets
        // its own line.
        add(_needTxCheckBox, gbc(0, ++yIndex, 3, 1, 1.0, 0.0, 
             GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, checkBoxInsets, 0, 0));

        // XA_END_ONLY
        // The JCheckBox for the "xa-end-only-once" subelement
        _endOnlyCheckBox = new JCheckBox();
        _endOnlyCheckBox.setText(WeblogicJdbcBundle.get("XA_END_ONLY"));
        add(_endOnlyCheckBox, gbc(0, ++yIndex, 3, 1, 1.0, 0.0, 
             GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, checkBoxInsets, 0, 0));

        // XA_COMMIT
        // The JCheckBox for the "new-xa-conn-for-commit" subelement
        _commitCheckBox = new JCheckBox();
        _commitCheckBox.setText(WeblogicJdbcBundle.get("XA_COMMIT"));
        add(_commitCheckBox, gbc(0, ++yIndex, 3, 1, 1.0, 0.0, 
                 GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, checkBoxInsets, 0, 0));


        // XA_KEEP_RELEASE
        // The JCheckBox for the "keep-logical-conn-open-on-release" subelement
        _keepReleaseCheckBox = new JCheckBox();
        _keepReleaseCheckBox.setText(WeblogicJdbcBundle.get("XA_KEEP_RELEASE"));
        add(_keepReleaseCheckBox, gbc(0, ++yIndex, 3, 1, 1.0, 0.0, 
                                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, checkBoxInsets, 0, 0));

        // XA_MONITOR
        // The JCheckBox for the "resource-health-monitoring" subelement
        _monitorCheckBox = new JCheckBox();
        _monitorCheckBox.setText(WeblogicJdbcBundle.get("XA_MONITOR"));
        add(_monitorCheckBox, gbc(0, ++yIndex, 3, 1, 1.0, 0.0, 
                                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, checkBoxInsets, 0, 0));

        // XA_RECOVER
        // The JCheckBox for the "recover-only-once" subelement
        _recoverCheckBox = new JCheckBox();
        _recoverCheckBox.setText(WeblogicJdbcBundle.get("XA_RECOVER"));
        add(_recoverCheckBox, gbc(0, ++yIndex, 3, 1, 1.0, 0.0, 
                                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, checkBoxInsets, 0, 0));

        // XA_TRANS_TIMEOUT
        // The JCheckBox for the "xa-set-transaction-timeout" subelement
        _transTimeoutCheckBox = new JCheckBox();
        _transTimeoutCheckBox.setText(WeblogicJdbcBundle.get("XA_TRANS_TIMEOUT"));
        add(_transTimeoutCheckBox, gbc(0, ++yIndex, 3, 1, 1.0, 0.0, 
                                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, checkBoxInsets, 0, 0));

        // XA_TIMEOUT
        // The label and JTextField for the "xa-transaction-timeout" subelement
        JLabel _timeoutLabel = new JLabel();
        _timeoutLabel.setText(WeblogicJdbcBundle.get("XA_TIMEOUT"));
        // The label sits in column 0 of a fresh row; the field and the units label below reuse the
        // same yIndex without incrementing, so all three share the row.
        add(_timeoutLabel, 
            gbc(0, ++yIndex, 0.0, 0.0, labelInsets)); 

        // The field is bound to the timeout key and also receives the root key and the number 10,
        // which are passed through as given.
        _timeoutField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                _XA_TIMEOUT_KEY, _WEBLOGIC_KEY, 10);
        // setLabelFor ties the label to the field, so Swing moves focus to the field when the
        // label's mnemonic is used and links the two for accessibility.
        _timeoutLabel.setLabelFor(_timeoutField);
        add(_timeoutField, 
            gbc(1, yIndex, 0.0, 0.0, 
                GridBagConstraints.NORTHWEST, labelInsets, 0));

        // Units label
         _timeoutUnitsLabel = new JLabel();
         _timeoutUnitsLabel.setText(WeblogicJdbcBundle.get("XA_TIMEOUT_UNITS"));
         // Units text uses the hint colour so it reads as a caption rather than as an editable
         // value.
         _timeoutUnitsLabel.setForeground(Colors.HINT_TEXT);
         add(_timeoutUnitsLabel, 
             gbc(2, yIndex, 0.0, 0.0, labelInsets));

        // XA_ROLLBACK
        // The JCheckBox for the "rollback-local-tx-upon-conn-close" subelement
        _rollbackCheckBox = new JCheckBox();
        _rollbackCheckBox.setText(WeblogicJdbcBundle.get("XA_ROLLBACK"));
        // The rollback checkbox comes after the timeout row, so the rows follow this placement
        // order rather than grouping checkboxes and fields separately.
        add(_rollbackCheckBox, gbc(0, ++yIndex, 3, 1, 1.0, 0.0, 
                                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, checkBoxInsets, 0, 0));

        // XA_RETRY_DURATION
        // The label and JTextField for the "xa-retry-duration-seconds" subelement
        JLabel _durationLabel = new JLabel();
        _durationLabel.setText(WeblogicJdbcBundle.get("XA_RETRY_DURATION"));
        add(_durationLabel, 
            gbc(0, ++yIndex, 0.0, 0.0, labelInsets)); 

        // Built the same way as the timeout field, but bound to the retry-duration key.
        _durationField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                _XA_RETRY_DURATION_KEY, _WEBLOGIC_KEY, 10);
        _durationLabel.setLabelFor(_durationField);
        add(_durationField, 
            gbc(1, yIndex, 0.0, 0.0, 
                GridBagConstraints.NORTHWEST, labelInsets, 0));

        // Units label
         _durationUnitsLabel = new JLabel();
         _durationUnitsLabel.setText(WeblogicJdbcBundle.get("XA_RETRY_DURATION_UNITS"));
         _durationUnitsLabel.setForeground(Colors.HINT_TEXT);
         add(_durationUnitsLabel, 
             gbc(2, yIndex, 0.0, 0.0, labelInsets));

        // XA_RETRY_INTERVAL
        // The label and JTextField for the "xa-retry-interval-seconds" subelement
        JLabel _intervalLabel = new JLabel();
        _intervalLabel.setText(WeblogicJdbcBundle.get("XA_RETRY_INTERVAL"));
        add(_intervalLabel, 
            gbc(0, ++yIndex, 0.0, 0.0, labelInsets)); 

        // Built the same way as the timeout field, but bound to the retry-interval key.
        _intervalField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                _XA_RETRY_INTERVAL_KEY, _WEBLOGIC_KEY, 10);
        _intervalLabel.setLabelFor(_intervalField);
        add(_intervalField, 
            gbc(1, yIndex, 0.0, 0.0, 
                GridBagConstraints.NORTHWEST, labelInsets, 0));

        // Units label
         _intervalUnitsLabel = new JLabel();
         _intervalUnitsLabel.setText(WeblogicJdbcBundle.get("XA_RETRY_INTERVAL_UNITS"));
         _intervalUnitsLabel.setForeground(Colors.HINT_TEXT);
         add(_intervalUnitsLabel, 
             gbc(2, yIndex, 0.0, 0.0, labelInsets));

        // Register listeners.
        _keepCompleteCheckBox.addItemListener(this);
        _keepCompleteCheckBox.addFocusListener(this);

        _needTxCheckBox.addItemListener(this);
        _needTxCheckBox.addFocusListener(this);

        _endOnlyCheckBox.addItemListener(this);
        _endOnlyCheckBox.addFocusListener(this);

        _commitCheckBox.addItemListener(this);
        _commitCheckBox.addFocusListener(this);

        _keepReleaseCheckBox.addItemListener(this);
        _keepReleaseCheckBox.addFocusListener(this);

        _monitorCheckBox.addItemListener(this);
        _monitorCheckBox.addFocusListener(this);

        _recoverCheckBox.addItemListener(this);
        _recoverCheckBox.addFocusListener(this);

        _transTimeoutCheckBox.addItemListener(this);
        _transTimeoutCheckBox.addFocusListener(this);
        
        _rollbackCheckBox.addItemListener(this);
        _rollbackCheckBox.addFocusListener(this);

        // Fields report edits through the "text" property only; other property changes on the same
        // field never reach propertyChange.
        _timeoutField.addPropertyChangeListener("text", this);
        _timeoutField.addFocusListener(this);

        _durationField.addPropertyChangeListener("text", this);
        _durationField.addFocusListener(this);

        _intervalField.addPropertyChangeListener("text", this);
        _intervalField.addFocusListener(this);

    }


    /**
     * Resolves an event source to its XML key by reference identity (==), not equals. An unknown
     * source yields null: the two edit handlers then skip their transaction, while focusGained
     * passes the null key on to the selection task.
     */
    private XmlKey mapObjectToKey(Object obj) {
        if (obj == _keepCompleteCheckBox) {
           return _XA_KEEP_COMPLETE_KEY;
        }
        if (obj == _needTxCheckBox) {
           return _XA_NEED_TX_KEY;
        }
        if (obj == _endOnlyCheckBox) {
           return _XA_END_ONLY_KEY;
        }
        if (obj == _commitCheckBox) {
           return _XA_COMMIT_KEY;
        }
        if (obj == _keepReleaseCheckBox) {
           return _XA_KEEP_RELEASE_KEY;
        }
        if (obj == _monitorCheckBox) {
           return _XA_MONITOR_KEY;
        }
        if (obj == _recoverCheckBox) {
           return _XA_RECOVER_KEY;
        }
        if (obj == _transTimeoutCheckBox) {
           return _XA_TRANS_TIMEOUT_KEY;
        }
        if (obj == _rollbackCheckBox) {
           return _XA_ROLLBACK_KEY;
        }
        if (obj == _timeoutField) {
           return _XA_TIMEOUT_KEY;
        }
        if (obj == _durationField) {
           return _XA_RETRY_DURATION_KEY;
        }
        if (obj == _intervalField) {
           return _XA_RETRY_INTERVAL_KEY;
        }
        return null;
    }

    /**
     * Synchronize the UI components with the model.
     */
    public void updateUIComponents() {
        // Get node in model if it exists
        Node xaNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _XA_KEY);
        // With no XA container in the model, every control is reset instead of being read.
        if (xaNode != null) {
            // Set the values of all the controls from the model.
            Node keepCompleteNode = FlatEditorModelUtils.findFirstChild(xaNode, 
                                                     _XA_KEEP_COMPLETE_KEY);
            String keepCompleteText = FlatEditorModelUtils.getNodeText(keepCompleteNode);
            // Only text equal to exactly "true" (String.equals, so case-sensitive) checks the box;
            // any other text, for example "TRUE" or "1", leaves it cleared.
            _keepCompleteCheckBox.setSelected(Boolean.TRUE.toString().equals(keepCompleteText));
            
            Node needTxNode = FlatEditorModelUtils.findFirstChild(xaNode, 
                                                     _XA_NEED_TX_KEY);
            String needTxText = FlatEditorModelUtils.getNodeText(needTxNode);
            _needTxCheckBox.setSelected(Boolean.TRUE.toString().equals(needTxText));
            
            Node endOnlyNode =  FlatEditorModelUtils.findFirstChild(xaNode,
                                                    _XA_END_ONLY_KEY);
            String endOnlyText = FlatEditorModelUtils.getNodeText(endOnlyNode);
            _endOnlyCheckBox.setSelected(Boolean.TRUE.toString().equals(endOnlyText));

            Node commitNode =  FlatEditorModelUtils.findFirstChild(xaNode,
                                                    _XA_COMMIT_KEY);
            String commitText = FlatEditorModelUtils.getNodeText(commitNode);
            _commitCheckBox.setSelected(Boolean.TRUE.toString().equals(commitText));

            Node keepReleaseNode =  FlatEditorModelUtils.findFirstChild(xaNode, 
                                                        _XA_KEEP_RELEASE_KEY);
            String keepReleaseText = FlatEditorModelUtils.getNodeText(keepReleaseNode);
            _keepReleaseCheckBox.setSelected(Boolean.TRUE.toString().equals(keepReleaseText));
            
            Node monitorNode =  FlatEditorModelUtils.findFirstChild(xaNode, 
                                                        _XA_MONITOR_KEY);
            String monitorText = FlatEditorModelUtils.getNodeText(monitorNode);
            _monitorCheckBox.setSelected(Boolean.TRUE.toString().equals(monitorText));
            
            Node recoverNode =  FlatEditorModelUtils.findFirstChild(xaNode, 
                                                        _XA_RECOVER_KEY);
            String recoverText = FlatEditorModelUtils.getNodeText(recoverNode);
            _recoverCheckBox.setSelected(Boolean.TRUE.toString().equals(recoverText));
            
            Node transTimeoutNode =  FlatEditorModelUtils.findFirstChild(xaNode, 
                                                        _XA_TRANS_TIMEOUT_KEY);
            String transTimeoutText = FlatEditorModelUtils.getNodeText(transTimeoutNode);
            _transTimeoutCheckBox.setSelected(Boolean.TRUE.toString().equals(transTimeoutText));
            
            Node rollbackNode =  FlatEditorModelUtils.findFirstChild(xaNode, 
                                                        _XA_ROLLBACK_KEY);
            String rollbackText = FlatEditorModelUtils.getNodeText(rollbackNode);
            _rollbackCheckBox.setSelected(Boolean.TRUE.toString().equals(rollbackText));

            Node timeoutNode =  FlatEditorModelUtils.findFirstChild(xaNode, 
                                                        _XA_TIMEOUT_KEY);
            // Unlike the checkbox reads, the number fields only read text when the node exists; a
            // missing subelement leaves the text null, so the field is shown empty.
            String timeoutText = null;
            if (timeoutNode != null) {
                timeoutText = FlatEditorModelUtils.getNodeText(timeoutNode);
            }
            _timeoutField.setText(timeoutText);

            Node durationNode =  FlatEditorModelUtils.findFirstChild(xaNode, 
                                                        _XA_RETRY_DURATION_KEY);
            String durationText = null;
            if (durationNode != null) {
                durationText = FlatEditorModelUtils.getNodeText(durationNode);
            }
            _durationField.setText(durationText);

            Node intervalNode =  FlatEditorModelUtils.findFirstChild(xaNode, 
                                                        _XA_RETRY_INTERVAL_KEY);
            String intervalText = null;
            if (intervalNode != null) {
                intervalText = FlatEditorModelUtils.getNodeText(intervalNode);
            }
            _intervalField.setText(intervalText);

         }
         else {
             // Clear out values on form.
            _keepCompleteCheckBox.setSelected(false);
            _needTxCheckBox.setSelected(false);
            _endOnlyCheckBox.setSelected(false);
            _commitCheckBox.setSelected(false);
            _keepReleaseCheckBox.setSelected(false);
            _monitorCheckBox.setSelected(false);
            _recoverCheckBox.setSelected(false);
            _transTimeoutCheckBox.setSelected(false);
            _rollbackCheckBox.setSelected(false);
            // Clears the three fields with a null text, the same way a missing subelement is shown
            // in the branch above.
            _timeoutField.setText(null);  
            _durationField.setText(null);
            _intervalField.setText(null);
        }
    }


    /**
     * Determine if the passed in node is recognized by this panel
     * so that edits to the node should cause "updateUIComponents" to be called.
     *
     * @param node
     * @return true if the node is recognized, false if not
     */
    protected boolean isNodeRecognized(Node node) {
        // Matching uses the local name only, so any node with one of these names counts, whatever
        // its namespace or position in the tree. A node whose getLocalName returns null matches
        // nothing, because equals(null) is false.
        String name = node.getLocalName();
        return _XA_KEY.getLocalName().equals(name) ||
               _WEBLOGIC_KEY.getLocalName().equals(name) ||
               _XA_KEEP_COMPLETE_KEY.getLocalName().equals(name) ||
               _XA_NEED_TX_KEY.getLocalName().equals(name) ||
               _XA_END_ONLY_KEY.getLocalName().equals(name) ||
               _XA_COMMIT_KEY.getLocalName().equals(name) ||
               _XA_KEEP_RELEASE_KEY.getLocalName().equals(name) ||
               _XA_MONITOR_KEY.getLocalName().equals(name) ||
               _XA_RECOVER_KEY.getLocalName().equals(name) ||
               _XA_TRANS_TIMEOUT_KEY.getLocalName().equals(name) ||
               _XA_ROLLBACK_KEY.getLocalName().equals(name) ||
               _XA_TIMEOUT_KEY.getLocalName().equals(name) ||
               _XA_RETRY_DURATION_KEY.getLocalName().equals(name) ||
               _XA_RETRY_INTERVAL_KEY.getLocalName().equals(name) ;
    }    

    /**
     * Update the selection of the UI components from the model.
     *
     * @param selNodes
     * @param firstNode
     */
    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        // Selection syncing is delegated entirely to the shared helper for panels that have no
        // table, and only firstNode is passed on; selNodes is not used.
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
    }

    
        
    /**
     * Creates the root element when it is missing, so even the find and remove helpers below can
     * add a root to an empty model.
     */
    private Node findOrCreateWeblogicNode(AbstractModel model) {
        return FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
    }

    /**
     * The container is created at the position given by the JDBC key order, so it lands in schema
     * order among the root's other children instead of being appended at the end.
     */
    private Node findOrCreateXaNode(AbstractModel model) {
        Node weblogic = findOrCreateWeblogicNode(model);
        if (weblogic != null) {
            return FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                   weblogic, 
                                                                   _XA_KEY,
                                                                   WeblogicJdbcXmlKeys
                                                                   .getJdbcKeyOrder(
                                                                   getXmlNamespace()));
        }
        return null;
    }
    

    /**
     * Looks up a subelement without creating the XA container; it returns null when either the
     * container or the subelement is absent.
     */
    private Node findXaSubNode(AbstractModel model, XmlKey key) {
        Node weblogic = findOrCreateWeblogicNode(model);
        if (weblogic != null) {
            Node xa = FlatEditorModelUtils.findChildElement(weblogic, _XA_KEY);
            if (xa != null) {
                return FlatEditorModelUtils.findChildElement(xa, key);
            }
        }
        return null;
    }

    /**
     * Removes the container only when it has zero child nodes. DOM counts text and comment nodes
     * as children too, so a container holding only whitespace is kept.
     */
    private void removeEmptyXaNode(AbstractModel model) {
        Node weblogic = findOrCreateWeblogicNode(model);
        if (weblogic != null) {
            Node xa = FlatEditorModelUtils.findChildElement(weblogic, _XA_KEY);
            if (xa != null && xa.getChildNodes().getLength() == 0) {
                xa.getParentNode().removeChild(xa);
            }
        }
    }


    /**
     * Called when the state of any checkbox changes. A FlatEditorTransactionTask
     * is used to update the model so that undo/redo works. 
     * We either add or remove the sub element depending on whether the 
     * item (checkbox) is selected or not.
     * Currently this method assumes that all checkboxes are for boolean subelements
     * of the jdbc-xa-params element.
     * syntax is:
     * <element>true</element> (removed when cleared)
     *
     * @param e   the event
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
        // For a checkbox, the ItemEvent's item is the button itself, so it can be mapped straight
        // to its key.
        Object source = e.getItem();
        final XmlKey key = mapObjectToKey(source);

        final boolean selected;
        String value;
        // SELECTED writes the text "true"; deselecting stores an empty string that the removal
        // branch never reads.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            selected = true;
            value = Boolean.TRUE.toString();
        }
        else {
            selected = false;
            value = "";
        }
        
        final String fvalue = value;
        // The task is labelled with the XA_HEADER text and told whether the panel is still
        // initializing; the model is changed only inside performTransactionTask so that the change
        // can be undone and redone.
        FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicJdbcBundle.get("XA_HEADER"),
                                                                      isPanelInitializing()) {

            protected void performTransactionTask(AbstractModel model) {
                if (selected) {
                    // Create the XA node if it doesn't already exist
                    Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                    Node driverNode = FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                                     weblogicNode,
                                                                                     _XA_KEY,
                                                                                     WeblogicJdbcXmlKeys
                                                                                     .getJdbcKeyOrder(
                                                                                     getXmlNamespace()));
                    FlatEditorModelUtils.addElementWithTextAt(model, driverNode, key,
                                                              WeblogicJdbcXmlKeys.getXaKeyOrder(getXmlNamespace()), 
                                                              false, fvalue);
                                                                            
                } else {
                    // Remove the subelement and the XA node once it is empty
                    Node driverNode = FlatEditorModelUtils.findNode(model, _XA_KEY);
                    if (driverNode != null) {
                        Node childNode = FlatEditorModelUtils.findFirstChild(driverNode, key);
                        if (childNode != null) {
                            Node parentNode = childNode.getParentNode();
                            parentNode.removeChild(childNode);
                            // The container is checked for emptiness only after a child has
                            // actually been removed; unchecking a box whose element is already
                            // absent leaves the model untouched.
                            removeEmptyXaNode(model);
                        }
                    }
                }
            }
        };
        // The task object is always built, but it runs only for a source that maps to a key.
        if (key != null) {
            task.run(getFlatEditorGui().getView());
        }
    }
    
    
    /**
     * Called when the state of any field changes. A FlatEditorTransactionTask
     * is used to update the model so that undo/redo works. 
     * We either add or remove the sub element depending on whether the 
     * value text field is empty or not.
     * Currently this method assumes that all text fields are for numeric subelements
     * of the jdbc-xa-params element.
     * syntax is:
     * <element>value</element>
     *
     * @param evt   the event
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        Object source = evt.getSource();
        String value;
        // A source that is not a text field gives an empty value, which would mean removal; no
        // such source maps to a key, though, so the task is never run for it.
        if (JTextField.class.isInstance(source)) {
            value = ((JTextField)source).getText();
        } else {
            value = "";
        }
        final XmlKey key = mapObjectToKey(source);

        final String fvalue = value;
        FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicJdbcBundle.get("XA_HEADER"),
                                                                      isPanelInitializing()) {

            protected void performTransactionTask(AbstractModel model) {
                // Only a completely empty string removes the element; whitespace such as " " is
                // not equal to "", so it is written to the model as typed. For example, typing 30
                // in the timeout field writes an xa-transaction-timeout element holding 30, and
                // clearing the field removes it and then drops the container if it is now empty.
                if ("".equals(fvalue)) {
                    // Remove the unused subelement and the XA node once it is empty
                    Node dataNode = findXaSubNode(model, key);
                    if (dataNode != null) {
                        Node parentNode = dataNode.getParentNode();
                        parentNode.removeChild(dataNode);
                        removeEmptyXaNode(model);
                     }
                } else {
                    // Either add the new node or update the existing node
                    FlatEditorModelUtils.addElementWithTextAt(model, findOrCreateXaNode(model), key,
                                                              WeblogicJdbcXmlKeys
                                                              .getXaKeyOrder(getXmlNamespace()), 
                                                              false, fvalue);
                }
            }
        };
        if (key != null) {
            task.run(getFlatEditorGui().getView());
        }
    }
   
    /**
     * Called when focus gained. We update the view to show that we 
     * are the cause of this changing/getting focus
     * @param e focus event
     */
    @Override
    public void focusGained(FocusEvent e) {
        Object source = e.getSource();
        // The key may be null for a source that is not mapped; it is passed on as is, together
        // with the container key, to the selection task.
        XmlKey key = mapObjectToKey(source);
        // Marks the matching model node as selected in the view, so the editor's selection follows
        // the control that has keyboard focus.
        FlatEditorSelectionTask.selectNode(this, _XA_KEY, key);
    }

    /**
     * Focus lost, ignore.
     * @param e focus event
     */
    @Override
    public void focusLost(FocusEvent e) {
    }
}
