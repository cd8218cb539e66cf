package oracle.j2ee.weblogic.editors.war.container;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlModelUtils;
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

public final class ReloadCheckIntervalsPanel extends AbstractFlatEditorPanel

{
    public ReloadCheckIntervalsPanel(AbstractFlatEditorGui flatEditorGui,
                                     AbstractTabbedPanePanel tabbedPanePanel)
    {
        super(flatEditorGui, tabbedPanePanel);
    }

    protected void init()
    {
        // The keys must be built before the interval fields are constructed, because each field is
        // bound to a key.
        _WEBLOGIC_KEY = WeblogicXmlKeys
            .createXmlKey(getXmlNamespace(), "weblogic-web-app");
        _CON_DESC_KEY = WeblogicXmlKeys
            .createXmlKey(getXmlNamespace(), "container-descriptor");
        _SERVLET_RELOAD_CHECK_SECS_KEY = WeblogicXmlKeys
            .createXmlKey(getXmlNamespace(),"servlet-reload-check-secs");
        _RES_RELOAD_CHECK_SECS_KEY = WeblogicXmlKeys
            .createXmlKey(getXmlNamespace(),"resource-reload-check-secs");

        setLayout(new GridBagLayout());

        // Add label for reload check of resources
        String resources = WeblogicWebAppBundle.get("RELOAD_RES");
        String servlets  = WeblogicWebAppBundle.get("RELOAD_SERVLETS");
        String reloading = WeblogicWebAppBundle.get("RELOAD_RELOADING");
        JLabel checkResLabel = new JLabel();
        checkResLabel.setText(
            WeblogicXmlModelUtils.formatRes("CHECK_LABEL", resources, reloading));
        add(checkResLabel, gbc(0, 0, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));

        // Make button group for buttons controlling reload checking behavior
        ButtonGroup resButtonGroup = new ButtonGroup();
        // Each section has its own ButtonGroup, so exactly one of its three choices can be
        // selected, independently of the other section.
        _resCheckIntervalButton = new JRadioButton();
        _resNeverCheckButton    = new JRadioButton();
        _resConstCheckButton    = new JRadioButton();
        resButtonGroup.add(_resCheckIntervalButton);
        resButtonGroup.add(_resNeverCheckButton);
        resButtonGroup.add(_resConstCheckButton);

        // Add button for specifying resource check interval
        Insets insets = new Insets(3, 0, 0, 0);
        _resCheckIntervalButton.setText(
            WeblogicXmlModelUtils.formatRes("CHECK_INTERVAL", resources));
        add(_resCheckIntervalButton, gbc(0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                         insets, 0));

        // Add text field for specifying check intervals (resource)
        _resCheckIntervalField
            = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                            _RES_RELOAD_CHECK_SECS_KEY,
                                            _WEBLOGIC_KEY, 10);

        add(_resCheckIntervalField,
            gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                new Insets(3, 8, 0, 0), 0));

        // Add hint for time units
        _resCheckIntervalHint = new JLabel();
        _resCheckIntervalHint.setText(WeblogicWebAppBundle.get("SECONDS"));
        _resCheckIntervalHint.setForeground(Colors.HINT_TEXT);
        add(_resCheckIntervalHint, gbc(2, 1, 0.0, 0.1, new Insets(3, 6, 0, 0)));

        // Add button for specifying to never check resource
        _resNeverCheckButton.setText(
            WeblogicXmlModelUtils.formatRes("NEVER_CHECK", resources));
        add(_resNeverCheckButton, gbc(0, 2, 3, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));

        // Add button for specifying to always check resource
        _resConstCheckButton.setText(
            WeblogicXmlModelUtils.formatRes("CONSTANTLY_CHECK", resources));
        add(_resConstCheckButton,
            gbc(0, 3, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, insets, 0, 0));

        // Add label for reload check of servlets
        JLabel checkServletsLabel = new JLabel();
        checkServletsLabel.setText(
            WeblogicXmlModelUtils.formatRes("CHECK_LABEL", servlets, reloading));
        // The larger top inset separates the servlet section from the resource section above it.
        add(checkServletsLabel, gbc(0, 4, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                    GridBagConstraints.BOTH,
                                    new Insets(16, 0, 0, 0), 0, 0));

        // Make button group for buttons controlling reload checking behavior
        ButtonGroup servletsButtonGroup = new ButtonGroup();
        _servCheckIntervalButton = new JRadioButton();
        _servNeverCheckButton    = new JRadioButton();
        _servConstCheckButton    = new JRadioButton();
        servletsButtonGroup.add(_servCheckIntervalButton);
        servletsButtonGroup.add(_servNeverCheckButton);
        servletsButtonGroup.add(_servConstCheckButton);

        // Add button for specifying servlet check interval
        _servCheckIntervalButton.setText(
            WeblogicXmlModelUtils.formatRes("CHECK_INTERVAL", servlets));
        add(_servCheckIntervalButton, gbc(0, 5, 0.0, 0.0, GridBagConstraints.WEST,
                                          insets, 0));

        // Add text field for specifying check intervals (servlet)
        _servCheckIntervalField
            = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                            _SERVLET_RELOAD_CHECK_SECS_KEY,
                                            _WEBLOGIC_KEY, 10);
        add(_servCheckIntervalField, gbc(1, 5, 0.0, 0.0,
                                         GridBagConstraints.WEST, insets, 0));

        // Add hint for time units
        _servCheckIntervalHint = new JLabel();
        _servCheckIntervalHint.setText(WeblogicWebAppBundle.get("SECONDS"));
        _servCheckIntervalHint.setForeground(Colors.HINT_TEXT);
        add(_servCheckIntervalHint,
            gbc(2, 5, 0.0, 0.1, insets));

        // Add button for specifying to never check servlets
        _servNeverCheckButton.setText(
            WeblogicXmlModelUtils.formatRes("NEVER_CHECK", servlets));
        add(_servNeverCheckButton, gbc(0, 6, 3, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));

        // Add button for specifying to always check servlets
        _servConstCheckButton.setText(
            WeblogicXmlModelUtils.formatRes("CONSTANTLY_CHECK", servlets));
        add(_servConstCheckButton, gbc(0, 7, 3, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       insets, 0, 0));

        // Register listeners for item change events on the radio buttons
        ReloadItemListener reloadListener = new ReloadItemListener();
        // One listener instance serves both sections and tells them apart by comparing the event
        // source with each button field. Listeners are attached only after all components are
        // built and labelled.
        _resCheckIntervalButton.addItemListener(reloadListener);
        _resNeverCheckButton.addItemListener(reloadListener);
        _resConstCheckButton.addItemListener(reloadListener);
        _resCheckIntervalButton.addFocusListener(reloadListener);
        _resNeverCheckButton.addFocusListener(reloadListener);
        _resConstCheckButton.addFocusListener(reloadListener);
        _servCheckIntervalButton.addItemListener(reloadListener);
        _servNeverCheckButton.addItemListener(reloadListener);
        _servConstCheckButton.addItemListener(reloadListener);
        _servCheckIntervalButton.addFocusListener(reloadListener);
        _servNeverCheckButton.addFocusListener(reloadListener);
        _servConstCheckButton.addFocusListener(reloadListener);

        // Register listeners for property change events on the text fields
        ReloadTextFieldsListener textFieldsListener
            = new ReloadTextFieldsListener();
        // Only the "text" property is observed, and both fields share this listener, which tells
        // them apart by source.
        _resCheckIntervalField.addPropertyChangeListener("text",
                                                         textFieldsListener);
        _servCheckIntervalField.addPropertyChangeListener("text",
                                                          textFieldsListener);
        _resCheckIntervalField.addFocusListener(textFieldsListener);
        _servCheckIntervalField.addFocusListener(textFieldsListener);
    }

    /**
     * Syncs the radio buttons and interval fields with the model. A stored "-1" selects Never, "0"
     * selects Constantly, and anything else, including a missing element, selects the interval
     * button. For example, a stored "30" selects the interval button and puts "30" in the field.
     */
    public void updateUIComponents()
    {
        // Default case is to check the reload intervals
        // NOTE: we only want to actually update the specific ui component
        //       once so we do this.
        boolean resCheckIntervalButtonSelected = true;
        boolean servletCheckIntervalButtonSelected = true;

        // These literals must stay equal to _NEVER_CHECK_VAL and _CONST_CHECK_VAL, or a value the
        // listeners write will not map back to its button here.
        final String neverCheck = "-1"; // Never check
        final String constCheck = "0";  // Constant check (i.e. always reload)
        String resCheckText = null;
        String servCheckText = null;
        final Node containerNode
            = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                            _CON_DESC_KEY);
        // Select the radio buttons matching the stored values
        if (containerNode != null)
        {
            // Resource interval
            final Node resCheckNode
                = FlatEditorModelUtils.findFirstChild(containerNode,
                                                      _RES_RELOAD_CHECK_SECS_KEY);
            if (resCheckNode != null)
            {
                resCheckText
                    = FlatEditorModelUtils.getNodeText(resCheckNode);
            }
            // The text stays null when the element is absent. Calling equals on the constant keeps
            // the null case from throwing and lets it fall through to the interval default.
            if (neverCheck.equals(resCheckText))
            {
                _resNeverCheckButton.setSelected(true);
                resCheckIntervalButtonSelected = false;
            }
            else if (constCheck.equals(resCheckText))
            {
                _resConstCheckButton.setSelected(true);
                resCheckIntervalButtonSelected = false;
            }

            // Servlet interval
            final Node servCheckNode
                = FlatEditorModelUtils.findFirstChild(containerNode,
                                                      _SERVLET_RELOAD_CHECK_SECS_KEY);
            if (servCheckNode != null)
            {
                servCheckText
                    = FlatEditorModelUtils.getNodeText(servCheckNode);
            }
            if (neverCheck.equals(servCheckText))
            {
                _servNeverCheckButton.setSelected(true);
                servletCheckIntervalButtonSelected = false;
            }
            else if (constCheck.equals(servCheckText))
            {
                _servConstCheckButton.setSelected(true);
                servletCheckIntervalButtonSelected = false;
            }
        }
        // NOTE: We also want to set the unselected to the current value of the
        //       corresponding text field.  This is useful for the set up where
        //       the model does not contain the interval element.  Otherwise,
        //       this value here will be set when the text field is updated in
        //       the interaction with this panel/component.
        if (resCheckIntervalButtonSelected)
        {
            // setSelected notifies ReloadItemListener when the selection actually changes, so this
            // refresh can itself start a model transaction.
            _resCheckIntervalButton.setSelected(true);
            // When the model has no element, this passes null to the field. When Never or
            // Constantly is stored, the field keeps whatever text it already had.
            _resCheckIntervalField.setText(resCheckText);
        }
        if (servletCheckIntervalButtonSelected)
        {
            _servCheckIntervalButton.setSelected(true);
            _servCheckIntervalField.setText(servCheckText);
        }

        // Disable/Enable the UI components
         _resCheckIntervalField.setEnabled(resCheckIntervalButtonSelected);
         // A section's field and seconds hint are enabled only while its interval button is
         // selected.
         _resCheckIntervalHint.setEnabled(resCheckIntervalButtonSelected);
         _servCheckIntervalField.setEnabled(servletCheckIntervalButtonSelected);
         _servCheckIntervalHint.setEnabled(servletCheckIntervalButtonSelected);
    }

    /**
     * Matches on local name only, so an element with the same name in any namespace is recognized.
     */
    protected boolean isNodeRecognized(Node node)
    {
        boolean recognized = false;
        final String name = node.getLocalName();
        if (_SERVLET_RELOAD_CHECK_SECS_KEY.getLocalName().equals(name)
            || _RES_RELOAD_CHECK_SECS_KEY.getLocalName().equals(name))
        {
            recognized = true;
        }

        return recognized;
    }

    public boolean updateUISelection(Node[] selNodes, Node firstNode)
    {
        // Both reload elements are handled as a plain panel, so only the first selected node is
        // used.
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
    } // end updateUISelection

    /**
     * Add the key to be removed or its new value to the model wrapped in a
     * transaction task.  Note that an empty string value causes removal of
     * the key from the model, and a null key leaves the model unchanged.
     *
     * @param key The xml key denoting the node in the model to update
     * @param value The value to be placed in the element referred to by the
     *              key
     */
    private void _performTransactionTask(final XmlKey key, final String value)
    {
        // Writes one reload-check element inside a single transaction. An empty value removes the
        // element, and a null key makes the task do nothing, although it is still run.
        final FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicWebAppBundle.get("RELOAD_HEADER"),
                                          isPanelInitializing())
            {
                protected void performTransactionTask(AbstractModel xmlModel)
                {
                    // ReloadItemListener and ReloadTextFieldsListener pass a null key when the
                    // event source is not one of theirs.
                    if (key != null)
                    {
                        // An empty interval field means "no setting", so the element is removed
                        // rather than written with empty text.
                        if ("".equals(value))
                        {
                            // Remove the node from the model (and if the
                            // container node is empty after removal then delete
                            // it as well)
                            final Node containerNode
                                = FlatEditorModelUtils.findNode(xmlModel,
                                                                _CON_DESC_KEY);
                            if (containerNode != null)
                            {
                                final Node checkNode
                                    = FlatEditorModelUtils.findFirstChild(containerNode,
                                                                          key);
                                if (checkNode != null)
                                {
                                    final Node parentNode
                                        = checkNode.getParentNode();
                                    parentNode.removeChild(checkNode);
                                    // The container descriptor is removed only when it has no
                                    // child nodes at all. Whitespace text and comment nodes count
                                    // as children and keep it in place.
                                    if (parentNode.getChildNodes().getLength() == 0)
                                    {
                                        parentNode.getParentNode()
                                            .removeChild(parentNode);
                                    }
                                }
                            }
                        }
                        else
                        {
                            // The root element and the container descriptor are created if
                            // missing. Each is inserted at the position given by its key order, so
                            // the written document keeps the element order that those key lists
                            // define.
                            final Node weblogicNode
                                = FlatEditorModelUtils.findOrCreateNode(xmlModel,
                                                                        _WEBLOGIC_KEY);

                            // Create the container node if necessary and get a
                            // reference to it
                            final Node containerNode
                                = FlatEditorModelUtils.findOrCreateChildElementAt(xmlModel,
                                       weblogicNode, _CON_DESC_KEY,
                                       WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());

                            // Create/Update the reload check node
                            FlatEditorModelUtils.addElementWithTextAt(xmlModel,
                                     containerNode, key,
                                     ContainerPanel.getContainerKeyOrder(),
                                     false, value);
                        }
                    }
                }
            };
        task.run(getFlatEditorGui().getView());
    } // end _performTransactionTask

    /**
     * This class handles selection change events and updates the model
     * accordingly.
     */
    private class ReloadItemListener implements ItemListener, FocusListener
    {
        /**
         * Handles selection changes on the six radio buttons. Never writes "-1", Constantly writes
         * "0", and the interval button writes the current field text, so an empty field removes
         * the element.
         */
        public void itemStateChanged(ItemEvent e)
        {
            final Object source = e.getSource();
            // Changing a selection also fires DESELECTED on the button that lost it. Only SELECTED
            // is acted on, so each change writes the model once.
            if (e.getStateChange() == ItemEvent.SELECTED)
            {
                final String value;
                final XmlKey key;
                if (source == _resCheckIntervalButton)
                {
                    // Use the value currently in the text field
                    value = _resCheckIntervalField.getText();
                    key = _RES_RELOAD_CHECK_SECS_KEY;
                }
                else if (source == _resNeverCheckButton)
                {
                    value = _NEVER_CHECK_VAL;
                    key = _RES_RELOAD_CHECK_SECS_KEY;
                }
                else if (source == _resConstCheckButton)
                {
                    value = _CONST_CHECK_VAL;
                    key = _RES_RELOAD_CHECK_SECS_KEY;
                }
                else if (source == _servCheckIntervalButton)
                {
                    // Use the value currently in the text field
                    value = _servCheckIntervalField.getText();
                    key = _SERVLET_RELOAD_CHECK_SECS_KEY;
                }
                else if (source == _servNeverCheckButton)
                {
                    value = _NEVER_CHECK_VAL;
                    key = _SERVLET_RELOAD_CHECK_SECS_KEY;
                }
                else if (source == _servConstCheckButton)
                {
                    value = _CONST_CHECK_VAL;
                    key = _SERVLET_RELOAD_CHECK_SECS_KEY;
                }
                else
                {
                    // An unrecognised source produces a null key, which turns the transaction into
                    // a no-op.
                    value = "";
                    key = null;
                }

                // Perform the transaction
                _performTransactionTask(key, value);
            }
        } // end itemStateChanged

        /**
         * Called when the source generating the focus event gains focus.
         *
         * @param e FocusEvent
         */
        public void focusGained(FocusEvent e)
        {
            // Focus on any button of a section selects that section's element in the model. Any
            // other source passes a null key together with the container key.
            XmlKey key = null;
            final Object source = e.getSource();
            if (source == _resCheckIntervalButton
                || source == _resNeverCheckButton
                || source == _resConstCheckButton)
            {
                key = _RES_RELOAD_CHECK_SECS_KEY;
            }
            else if (source == _servCheckIntervalButton
                     || source == _servNeverCheckButton
                     || source == _servConstCheckButton)
            {
                key = _SERVLET_RELOAD_CHECK_SECS_KEY;
            }

            FlatEditorSelectionTask.selectNode(ReloadCheckIntervalsPanel.this,
                                               _CON_DESC_KEY, key);
        } // end focusGained

        /**
         * Called when the source generating the focus event loses focus.
         *
         * @param e FocusEvent
         */
        public void focusLost(FocusEvent e)
        {
            // Empty implementation
            // handler code placed in focusGained method
        } // end focusLost
    }

    /**
     * This class handles text field changes.
     */
    private class ReloadTextFieldsListener
        implements PropertyChangeListener, FocusListener
    {
        /**
         * Writes the interval field to the model when its text property changes. This applies only
         * when the field reports hasValueChanged, which keeps events that bring no new value from
         * producing a transaction.
         */
        public void propertyChange(PropertyChangeEvent evt)
        {
            final XmlKey key;
            final Object source = evt.getSource();
            final String value;

            // The cast requires that both interval fields are FlatEditorNumberTextField instances,
            // as init creates them.
            if (source == _resCheckIntervalField
                && ((FlatEditorNumberTextField) _resCheckIntervalField)
                   .hasValueChanged())
            {
                key = _RES_RELOAD_CHECK_SECS_KEY;
                value = _resCheckIntervalField.getText();
            }
            else if (source == _servCheckIntervalField
                     && ((FlatEditorNumberTextField) _servCheckIntervalField)
                        .hasValueChanged())
            {
                key = _SERVLET_RELOAD_CHECK_SECS_KEY;
                value = _servCheckIntervalField.getText();
            }
            else
            {
                // Nothing of interest, so just signal no change by setting the
                // key to null
                key = null;
                // Null key with an empty value makes _performTransactionTask do nothing, so it
                // does not remove the element.
                value = "";
            }

            // Perform the transaction
            _performTransactionTask(key, value);
        } // end propertyChange

    /**
     * Called when the source generating the focus event gains focus.
     *
     * @param e FocusEvent
     */
    public void focusGained(FocusEvent e)
    {
        // Same node selection as for the radio buttons, but driven by focus on the interval
        // fields.
        XmlKey key = null;
        final Object source = e.getSource();
        if (source == _resCheckIntervalField)
        {
            key = _RES_RELOAD_CHECK_SECS_KEY;
        }
        else if (source == _servCheckIntervalField)
        {
            key = _SERVLET_RELOAD_CHECK_SECS_KEY;
        }

        FlatEditorSelectionTask.selectNode(ReloadCheckIntervalsPanel.this,
                                           _CON_DESC_KEY, key);
    }

        /**
         * Called when the source generating the focus event loses focus.
         *
         * @param e FocusEvent
         */
        public void focusLost(FocusEvent e)
        {
            // Empty implementation
            // handler code placed in focusGained method
        } // end focusLost
    }

    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _CON_DESC_KEY;
    private XmlKey _SERVLET_RELOAD_CHECK_SECS_KEY;
    private XmlKey _RES_RELOAD_CHECK_SECS_KEY;

    private JRadioButton _resCheckIntervalButton;
    private JTextField _resCheckIntervalField;
    private JLabel _resCheckIntervalHint;
    private JRadioButton _resNeverCheckButton;
    private JRadioButton _resConstCheckButton;

    private JRadioButton _servCheckIntervalButton;
    private JTextField _servCheckIntervalField;
    private JLabel _servCheckIntervalHint;
    private JRadioButton _servNeverCheckButton;
    private JRadioButton _servConstCheckButton;

    /**
     * These are the stored values for "never check" and "check constantly". updateUIComponents
     * recognises the same strings to pick the button.
     */
    private final static String _NEVER_CHECK_VAL = "-1";
    private final static String _CONST_CHECK_VAL = "0";
}
