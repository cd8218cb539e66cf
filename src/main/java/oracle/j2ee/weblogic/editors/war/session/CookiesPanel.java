/*
 * Edits the cookie settings stored under the session-descriptor element of a weblogic-web-app
 * descriptor through a Swing form. init builds the XML keys for the root, the descriptor and each
 * cookie child, then lays out checkboxes, text fields and a never-expire/duration radio pair, and
 * attaches listeners. updateUIComponents reads the model back into those widgets. Each widget
 * change goes through a listener to a FlatEditorTransactionTask that creates, rewrites or removes
 * one child of session-descriptor, and focus on a widget selects the matching node. init must
 * build the keys before anything else runs, since the reading, writing and node-matching code all
 * depend on them.
 */
package oracle.j2ee.weblogic.editors.war.session;

import java.awt.GridBagConstraints;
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
import javax.swing.JPanel;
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

/**
 * Panel class for Cookies panel.
 */
public final class CookiesPanel extends AbstractFlatEditorPanel {
    /**
     * Keys for the root element and the session-descriptor element, which writes create when they
     * are absent.
     */
    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _SESSION_DESC_KEY;

    /**
     * Keys for the four boolean children, each written as the text true or false by the checkbox
     * listener.
     */
    private XmlKey _ENABLED_KEY;
    private XmlKey _HTTP_PROXY_CACHE_KEY;
    private XmlKey _SECURE_KEY;
    private XmlKey _HTTP_ONLY_KEY;

    /**
     * Keys for the text children; an empty field value removes the element instead of writing an
     * empty one.
     */
    private XmlKey _NAME_KEY;
    private XmlKey _COMMENT_KEY;
    private XmlKey _TRIGGER_DOMAIN_KEY;
    private XmlKey _TRIGGER_PATH_KEY;
    private XmlKey _MAX_AGE_KEY;

    /**
     * Widgets that mirror the keys above; the listeners map an event source back to its key by
     * comparing identity against these fields.
     */
    private JCheckBox _enableCheckBox;
    private JCheckBox _httpProxyCacheCheckBox;
    private JCheckBox _secureCheckBox;
    private JCheckBox _httpOnlyCheckBox;
    private JTextField _nameField;
    private JTextField _commentField;
    private JTextField _triggerDomainField;
    private JTextField _triggerPathField;
    /**
     * The two buttons share one ButtonGroup, so selecting one deselects the other.
     */
    private JRadioButton _neverExpireButton;
    private JRadioButton _maxAgeButton;
    /**
     * Declared as JTextField but built as FlatEditorNumberTextField; the text listener casts it
     * back to call hasValueChanged.
     */
    private JTextField _maxAgeField;
    private JLabel _secondsLabel;
    
    /**
     * Max-age text that stands for a cookie that never expires; updateUIComponents treats a
     * missing max-age element the same way.
     */
    private static final String _UNLIMITED_AGE = "-1";

    public CookiesPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }

    /**
     * Builds the keys before the widgets because the duration field's constructor needs
     * _MAX_AGE_KEY and _WEBLOGIC_KEY.
     */
    protected void init() {
        // Every key is created in the namespace reported by getXmlNamespace, but isNodeRecognized
        // later compares local names only.
        _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
        _SESSION_DESC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "session-descriptor");
        
        _ENABLED_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "cookies-enabled");
        _HTTP_PROXY_CACHE_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "http-proxy-caching-of-cookies");      
        _SECURE_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "cookie-secure");
        _HTTP_ONLY_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "cookie-http-only");
        
        _NAME_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "cookie-name");
        _COMMENT_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "cookie-comment");
        _TRIGGER_DOMAIN_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "cookie-domain");
        _TRIGGER_PATH_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "cookie-path");
        _MAX_AGE_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "cookie-max-age-secs");

        setLayout(new GridBagLayout());
        
        // Checkbox rows get a 3-pixel top gap; the first row uses zero insets so the panel starts
        // flush.
        Insets checkBoxInsets = new Insets(3, 0, 0, 0);  
        
        // Enable cookies checkbox
        _enableCheckBox = new JCheckBox();
        _enableCheckBox.setText(WeblogicWebAppBundle.get("SESSION_ENABLE_COOKIES"));
        add(_enableCheckBox, 
            gbc(0,0, 2,1, 1.0,0.0, GridBagConstraints.CENTER,GridBagConstraints.BOTH, 
                new Insets(0,0,0,0), 0,0));
        
        // Enable caching by HTTP proxies checkbox
        _httpProxyCacheCheckBox = new JCheckBox();
        _httpProxyCacheCheckBox.setText(WeblogicWebAppBundle.get("SESSION_HTTP_PROXY_CACHE"));
        add(_httpProxyCacheCheckBox, 
            gbc(0,1, 2,1, 1.0,0.0, GridBagConstraints.CENTER,GridBagConstraints.BOTH, 
                checkBoxInsets, 0,0));

        // Secure Cookies checkbox
        _secureCheckBox = new JCheckBox();
        _secureCheckBox.setText(WeblogicWebAppBundle.get("SESSION_SHARING_HTTPS_ENABLED"));
        add(_secureCheckBox, 
            gbc(0,2, 3,1, 1.0,0.0, GridBagConstraints.CENTER,GridBagConstraints.BOTH, 
                checkBoxInsets, 0,0));
                        
        // Disallow Client-Side Scripts from Accessing Cookies checkbox
        _httpOnlyCheckBox = new JCheckBox();
        _httpOnlyCheckBox.setText(WeblogicWebAppBundle.get("SESSION_HTTP_ONLY"));
        add(_httpOnlyCheckBox, 
            gbc(0,3, 2,1, 1.0,0.0, GridBagConstraints.CENTER,GridBagConstraints.BOTH, 
                checkBoxInsets, 0,0)); 
        
        // Cookie Name label
        Insets labelInsets = new Insets(6, 0, 0, 0);               
        JLabel nameLabel = new JLabel();
        nameLabel.setText(WeblogicWebAppBundle.get("SESSION_COOKIE_NAME") + ":");
        add(nameLabel, 
            gbc(0,4,     0.0,0.0, labelInsets));

        // Cookie Name textfield
        Insets textFieldInsets = new Insets(6, 8, 0, 0);
        // The width of this field comes from its 0.8 weight, shared with the 0.2 strut in column
        // 2; the later text fields take weight 1.0 instead.
        _nameField = new ModelessEditorTextField(10);
        nameLabel.setLabelFor(_nameField);
        add(_nameField, 
            gbc(1,4,     0.8,0.0, textFieldInsets));
 

        // Filler so that text field does not stretch to fill empty space.
        add(Box.createHorizontalStrut(10), 
            gbc(2,4,     0.2,0.0, DEFAULT_INSETS)); 
        
        
       // Comment label
        JLabel commentLabel = new JLabel();
        commentLabel.setText(WeblogicWebAppBundle.get("SESSION_COOKIE_COMMENT") + ":");
        add(commentLabel, 
            gbc(0,5,       0.0,0.0, labelInsets));

        // Comment text field
        _commentField = new ModelessEditorTextField(10);
        commentLabel.setLabelFor(_commentField);
        add(_commentField, 
            gbc(1,5,       1.0,0.0, textFieldInsets));


        // Cookie Domain label
        JLabel triggerDomainLabel = new JLabel();
        triggerDomainLabel.setText(WeblogicWebAppBundle.get("SESSION_COOKIE_DOMAIN") + ":");
        add(triggerDomainLabel, 
            gbc(0,6,       0.0,0.0, labelInsets));

        // Cookie Domain text field
        _triggerDomainField = new ModelessEditorTextField(10);
        triggerDomainLabel.setLabelFor(_triggerDomainField);
        add(_triggerDomainField, 
            gbc(1,6,       1.0,0.0, textFieldInsets));


        // Cookie Path label
        JLabel triggerPathLabel = new JLabel();
        triggerPathLabel.setText(WeblogicWebAppBundle.get("SESSION_COOKIE_PATH") + ":");
        add(triggerPathLabel, 
            gbc(0,7,       0.0,0.0, labelInsets));

        // Cookie Path  text field
        _triggerPathField = new ModelessEditorTextField(10);
        triggerPathLabel.setLabelFor(_triggerPathField);
        add(_triggerPathField, 
            gbc(1,7,       1.0,0.0, textFieldInsets));

        
        // Cookie Lifespan group
        JPanel maxAgePanel = new JPanel();
        // A nested grid lets the lifespan label, radio buttons, duration field and seconds hint
        // line up among themselves, apart from the outer columns.
        maxAgePanel.setLayout(new GridBagLayout());
        add(maxAgePanel, 
            gbc(0,8, 2,1, 1.0,0.0, GridBagConstraints.CENTER,GridBagConstraints.BOTH, 
                labelInsets, 0,0));
        
        // Cookie Lifespan label
        JLabel lifespanLabel = new JLabel();
        lifespanLabel.setText(WeblogicWebAppBundle.get("SESSION_COOKIE_LIFESPAN") + ":");
        maxAgePanel.add(lifespanLabel,
            gbc(0,0, 2,1, 0.0,0.0, GridBagConstraints.WEST,GridBagConstraints.NONE,
                labelInsets, 0,0));
        
        
        // Cookie Never Expire Radio Button
        ButtonGroup maxAgeButtonGroup = new ButtonGroup();
        _neverExpireButton = new JRadioButton();
        _maxAgeButton = new JRadioButton();
        maxAgeButtonGroup.add(_neverExpireButton);
        maxAgeButtonGroup.add(_maxAgeButton);
        
        _neverExpireButton.setText(WeblogicWebAppBundle.get("SESSION_COOKIE_NEVER_EXPIRE"));
        maxAgePanel.add(_neverExpireButton,               
              gbc(0,1, 3,1, 0.0,0.0, GridBagConstraints.WEST,GridBagConstraints.NONE, 
                  checkBoxInsets, 0,0));

        // Cookie Duration Radio Button
        _maxAgeButton.setText(WeblogicWebAppBundle.get("SESSION_COOKIE_DURATION"));
        maxAgePanel.add(_maxAgeButton,     
            gbc(0,2, 0.0,0.0, GridBagConstraints.WEST, checkBoxInsets, 0));
        
        // Cookie Duration textfield
        _maxAgeField = new FlatEditorNumberTextField(this.getFlatEditorGui().getView(), _MAX_AGE_KEY,
                                                     _WEBLOGIC_KEY, 10);
        // Sits in column 1 of the nested grid, next to the duration button; its hasValueChanged
        // flag later decides whether text changes reach the model.
        maxAgePanel.add(_maxAgeField, 
            gbc(1,2, 0.0,0.0, GridBagConstraints.WEST, new Insets(3, 8, 0, 0), 0));

        // Seconds Label
        _secondsLabel = new JLabel();
        _secondsLabel.setText(WeblogicWebAppBundle.get("SECONDS"));
        // The hint colour marks the unit as secondary text; updateUIComponents enables and
        // disables it together with the duration field.
        _secondsLabel.setForeground(Colors.HINT_TEXT);
        maxAgePanel.add(_secondsLabel,
            gbc(2,2, 0.1,0.0, new Insets(3, 8, 0, 0)));  


        // Add listeners
        CookiesCheckBoxListener checkBoxListener = new CookiesCheckBoxListener();
        // One listener instance serves all four checkboxes and tells them apart by event source,
        // so a new checkbox needs a branch in _getXmlKey as well as registration here.
        _enableCheckBox.addItemListener(checkBoxListener);
        _httpProxyCacheCheckBox.addItemListener(checkBoxListener);
        _secureCheckBox.addItemListener(checkBoxListener);
        _httpOnlyCheckBox.addItemListener(checkBoxListener);
        
        // Focus registration makes moving onto a checkbox select its element in the editor.
        _enableCheckBox.addFocusListener(checkBoxListener);
        _httpProxyCacheCheckBox.addFocusListener(checkBoxListener);
        _secureCheckBox.addFocusListener(checkBoxListener);
        _httpOnlyCheckBox.addFocusListener(checkBoxListener);
    
    
        // Edits are picked up from changes of each field's text property; no document listener is
        // attached.
        CookiesTextFieldsListener textFieldsListener = new CookiesTextFieldsListener();
        _nameField.addPropertyChangeListener("text", textFieldsListener);
        _commentField.addPropertyChangeListener("text", textFieldsListener);
        _triggerDomainField.addPropertyChangeListener("text", textFieldsListener);
        _triggerPathField.addPropertyChangeListener("text", textFieldsListener);
        // The duration field is registered too, but its changes pass to the model only when
        // hasValueChanged reports true.
        _maxAgeField.addPropertyChangeListener("text", textFieldsListener);
        
        _nameField.addFocusListener(textFieldsListener);
        _commentField.addFocusListener(textFieldsListener);
        _triggerDomainField.addFocusListener(textFieldsListener);
        _triggerPathField.addFocusListener(textFieldsListener);
        _maxAgeField.addFocusListener(textFieldsListener);
        
        // The radio listener writes max-age directly; it does not enable or disable the duration
        // field, which updateUIComponents does.
        MaxAgeItemListener itemListener = new MaxAgeItemListener();
        _neverExpireButton.addItemListener(itemListener);
        _maxAgeButton.addItemListener(itemListener);
        
        _neverExpireButton.addFocusListener(itemListener);
        _maxAgeButton.addFocusListener(itemListener);
        
        
    }

    /**
     * Pulls state from the model into the widgets. Setting a widget here can fire the listeners
     * registered in init, which then start transaction tasks; each such task is built with the
     * current isPanelInitializing() value.
     */
    public void updateUIComponents() {
        // Starts as never expire and is cleared only when a max-age element holding something
        // other than -1 is found.
        boolean unlimitedAgeButtonSelected = true;
        
        Node sessionDescNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), 
                                                             _SESSION_DESC_KEY);

        // With no session-descriptor, every widget is reset to its default in the else branch.
        if ( sessionDescNode != null ) {
            
            // Enable cookies
            Node enableNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _ENABLED_KEY);
            String enableText = FlatEditorModelUtils.getNodeText(enableNode);
            // Only the text false, in any case, clears the box; any other text keeps it checked.
            // Example: FALSE gives unchecked, yes gives checked.
            boolean enableSelected = !("false".equalsIgnoreCase(enableText)); // default for unspecified is "true"
            _enableCheckBox.setSelected(enableSelected);
            
            // HTTP Cookie cacheing
            Node httpProxyCacheNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _HTTP_PROXY_CACHE_KEY);
            String httpProxyCacheText = FlatEditorModelUtils.getNodeText(httpProxyCacheNode);
            boolean httpProxyCacheSelected = !("false".equalsIgnoreCase(httpProxyCacheText)); // default for unspecified is "true"
            _httpProxyCacheCheckBox.setSelected(httpProxyCacheSelected);  
            
            // Secure Cookies over SSL
            Node secureNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _SECURE_KEY);
            String secureText = FlatEditorModelUtils.getNodeText(secureNode);
            // Unlike the two boxes above, this one is checked only by the exact, case-sensitive
            // text true, so True leaves it unchecked.
            _secureCheckBox.setSelected("true".equals(secureText));
             
            // "Disallow Client-Side Scripts from Accessing Cookies" option setting
            Node httpOnlyNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _HTTP_ONLY_KEY);
            String httpOnlyText = FlatEditorModelUtils.getNodeText(httpOnlyNode);
            _httpOnlyCheckBox.setSelected("true".equals(httpOnlyText));
             
            // Name
           Node nameNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _NAME_KEY);
            String nameText = FlatEditorModelUtils.getNodeText(nameNode);
            _nameField.setText(nameText);
             
            // Comment
            Node commentNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _COMMENT_KEY);
            String commentText = FlatEditorModelUtils.getNodeText(commentNode);
            _commentField.setText(commentText);
            
            // Domain
            Node triggerDomainNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _TRIGGER_DOMAIN_KEY);
            String triggerDomainText = FlatEditorModelUtils.getNodeText(triggerDomainNode);
            _triggerDomainField.setText(triggerDomainText);
            
            // Path
            Node triggerPathNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _TRIGGER_PATH_KEY);
            String triggerPathText = FlatEditorModelUtils.getNodeText(triggerPathNode);
            _triggerPathField.setText(triggerPathText);

            // Lifespan
            Node maxAgeNode = FlatEditorModelUtils.findFirstChild(sessionDescNode,  _MAX_AGE_KEY);
            // An absent max-age element, or one holding -1, keeps the never-expire state; any
            // other text selects the duration button and is copied into the field. Example: 7200
            // selects duration and shows 7200. In the never-expire case the duration field keeps
            // whatever text it had before.
            if ( maxAgeNode != null ) {
                String maxAgeText = FlatEditorModelUtils.getNodeText(maxAgeNode);
                if ( !_UNLIMITED_AGE.equals(maxAgeText) ) {
                    unlimitedAgeButtonSelected = false;
                    _maxAgeButton.setSelected(true);
                    _maxAgeField.setText(maxAgeText);
                }
            }
        } else {
            _enableCheckBox.setSelected(true);  // default
            _httpProxyCacheCheckBox.setSelected(true);  // default
            _secureCheckBox.setSelected(false); // default
            _httpOnlyCheckBox.setSelected(false); // default
            
            _nameField.setText(""); 
            _commentField.setText(""); 
            _triggerDomainField.setText("");
            _triggerPathField.setText("");
            
            _neverExpireButton.setSelected(true); // default
        }
        
        // Runs after both branches, so never expire is selected whenever no usable max-age was
        // found, even when session-descriptor exists.
        if ( unlimitedAgeButtonSelected ) 
            _neverExpireButton.setSelected(true); // default
            
        // The duration field and its seconds label are enabled only when this method has selected
        // the duration button.
        _maxAgeField.setEnabled(!unlimitedAgeButtonSelected);
        _secondsLabel.setEnabled(!unlimitedAgeButtonSelected);
    }

    /**
     * Matches a node by comparing its local name against the nine cookie keys; namespace and
     * parent are not checked, so any element with one of these local names is claimed.
     */
    protected boolean isNodeRecognized(Node node) {
        String name = node.getLocalName();
        return _ENABLED_KEY.getLocalName().equals(name) 
            || _HTTP_PROXY_CACHE_KEY.getLocalName().equals(name)
            || _SECURE_KEY.getLocalName().equals(name)
            || _HTTP_ONLY_KEY.getLocalName().equals(name)
            || _NAME_KEY.getLocalName().equals(name)
            || _COMMENT_KEY.getLocalName().equals(name)
            || _TRIGGER_DOMAIN_KEY.getLocalName().equals(name)
            || _TRIGGER_PATH_KEY.getLocalName().equals(name)
            || _MAX_AGE_KEY.getLocalName().equals(name);
    }

    /**
     * Delegates to the shared helper for panels without tables, passing only the first selected
     * node; the selection array is not used.
     */
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
    }
    
    /**
     * Turns checkbox toggles into writes of true or false, and checkbox focus into node selection.
     */
    private class CookiesCheckBoxListener implements ItemListener, FocusListener {

        public void itemStateChanged(ItemEvent e) {
            boolean selected = false;
            if (e.getStateChange() == ItemEvent.SELECTED) {
                selected = true;
            }

            // Writes the new state as the text true or false. Example: unchecking the secure box
            // writes false into cookie-secure rather than removing it. An unmapped source gives a
            // null key, and the task then does nothing.
            _performTransactionTask(_getXmlKey(e), Boolean.toString(selected));
        }

        public void focusGained(FocusEvent e) {
            // Selects the child of session-descriptor that matches the focused checkbox.
            FlatEditorSelectionTask.selectNode(CookiesPanel.this, _SESSION_DESC_KEY, _getXmlKey(e));
        }

        public void focusLost(FocusEvent e) {
        }

        /**
         * Maps an event source to its key by identity and returns null for any component not
         * listed.
         */
        private XmlKey _getXmlKey(EventObject e) {
            Object source = e.getSource();
            XmlKey key = null;

            if (source == _enableCheckBox) {
                key = _ENABLED_KEY;
            } else if (source == _httpProxyCacheCheckBox) {
                key = _HTTP_PROXY_CACHE_KEY;
            } else if (source == _secureCheckBox) {
                key = _SECURE_KEY;
            } else if (source == _httpOnlyCheckBox) {
                key = _HTTP_ONLY_KEY;
            } 
            
            return key;
        }
    }

    /**
     * Writes text field edits into the matching elements and selects the matching element on
     * focus.
     */
    private class CookiesTextFieldsListener implements PropertyChangeListener, FocusListener {

        public void propertyChange(PropertyChangeEvent evt) {
            Object source = evt.getSource();
            XmlKey key;
            String value;

            // Each branch pairs a field with its key; the value is read fresh from the field, not
            // from the event.
            if ( source == _nameField ) {
                key = _NAME_KEY;
                value = _nameField.getText();
            } else if ( source == _commentField ) {
                key = _COMMENT_KEY;
                value = _commentField.getText();
            } else if ( source == _triggerDomainField ) {
                key = _TRIGGER_DOMAIN_KEY;
                value = _triggerDomainField.getText();
            } else if ( source == _triggerPathField ) {
                key = _TRIGGER_PATH_KEY;
                value = _triggerPathField.getText();
            } else if ( source == _maxAgeField 
                && ((FlatEditorNumberTextField)_maxAgeField).hasValueChanged() )  {
                // Duration text is written only when the number field reports a changed value;
                // otherwise control falls to the else branch with a null key, and nothing is
                // written.
                key = _MAX_AGE_KEY;
                value = _maxAgeField.getText();
            } else {
                key = null;
                value = "";
            }
            
            // An empty value makes the task remove the element; for example, clearing the comment
            // field deletes cookie-comment.
            _performTransactionTask(key, value);
        }

        public void focusGained(FocusEvent e) {
            Object source = e.getSource();
            XmlKey key = null;

            if ( source == _nameField ) {
                key = _NAME_KEY;
            } else if ( source == _commentField ) {
                key = _COMMENT_KEY;
            } else if ( source == _triggerDomainField ) {
                key = _TRIGGER_DOMAIN_KEY;
            } else if ( source == _triggerPathField ) {
                key = _TRIGGER_PATH_KEY;
            } else if ( source == _maxAgeField ) {
                key = _MAX_AGE_KEY;
            } else {
                key = null;
            }

            // Focus on any of the five fields, including the duration field, selects its element
            // under session-descriptor.
            FlatEditorSelectionTask.selectNode(CookiesPanel.this, _SESSION_DESC_KEY, key);
        }

        public void focusLost(FocusEvent e) {
        }
    }

    /**
     * Behavior of cookie "duration" textfield when state switches from "never expire" to
     * "duration" or vice versa.
     */
    private class MaxAgeItemListener implements ItemListener, FocusListener {

        /**
         * Acts only on SELECTED events, so the DESELECTED event the button group sends to the
         * other button writes nothing.
         */
        public void itemStateChanged(ItemEvent e) {
            Object source = e.getSource();
            
            if (e.getStateChange() == ItemEvent.SELECTED) {
                String value = "";
                
                   // Determine what the new <max-age> value should be
                if ( source == _neverExpireButton ) {
                    // Never expire is stored as -1 rather than by removing max-age.
                    value = _UNLIMITED_AGE;
                } else if ( source == _maxAgeButton ) {
                    value = _maxAgeField.getText();
                    if ( value == null || "".equals(value) ) {
                        // With a blank duration field, selecting the duration button stores 3600
                        // seconds. The field's own text is not changed here.
                        value = "3600"; // 1 hour
                    }
                }
                // Copied into a final local so the anonymous task can read it.
                final String val = value;
                
                FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicWebAppBundle.get("SESSION_COOKIE_LIFESPAN"), isPanelInitializing()) {
                        protected void performTransactionTask(AbstractModel model) {
                            // Creates the root and session-descriptor when missing, placing the
                            // descriptor by the root's key order, then sets max-age using the
                            // child order SessionPanel defines.
                            Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                            Node sessionDescNode = FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogicNode, _SESSION_DESC_KEY,
                                                                                                   WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
                            FlatEditorModelUtils.addElementWithTextAt(model, sessionDescNode, _MAX_AGE_KEY, SessionPanel.getSessionKeyOrder(), false, val); 
                        }
                    };
                // Runs the task on the GUI's view, the same route _performTransactionTask takes.
                task.run(getFlatEditorGui().getView());
            }
        }
        /**
         * Both radio buttons select the max-age element on focus.
         */
        public void focusGained(FocusEvent e) {
            FlatEditorSelectionTask.selectNode(CookiesPanel.this, _SESSION_DESC_KEY, _MAX_AGE_KEY);
        }
        public void focusLost(FocusEvent e) { }
    }
    
    
    /**
     * Shared write path for the checkboxes and text fields: a null key does nothing, an empty
     * value removes the element, and any other value is written under session-descriptor.
     */
    private void _performTransactionTask(XmlKey key, final String value) {
        final XmlKey internalKey = key;
        // Emptiness is decided once, outside the task; a null value is not equal to the empty
        // string, so it takes the write path.
        final boolean isValEmpty = "".equals(value);

        FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicWebAppBundle.get("SESSION_COOKIES"),
                                          isPanelInitializing()) {
                    protected void performTransactionTask(AbstractModel model) {
                        if (internalKey != null) {
                            if (isValEmpty) {
                                // Removal looks the descriptor up without creating it, so clearing
                                // a field when nothing was ever written leaves the model
                                // untouched.
                                Node sessionDescNode = 
                                    FlatEditorModelUtils.findNode(model,
                                                                  _SESSION_DESC_KEY);
                                if (sessionDescNode != null) {
                                    Node childNode =
                                        FlatEditorModelUtils.findFirstChild(sessionDescNode,
                                                                            internalKey);
                                    if (childNode != null) {
                                        Node parentNode =
                                            childNode.getParentNode();
                                        parentNode.removeChild(childNode);
                                        // After the child is removed, the descriptor is removed
                                        // too if it has no child nodes left; text nodes count as
                                        // children, so any whitespace left inside keeps it.
                                        if (parentNode.getChildNodes().getLength() ==
                                            0)
                                            parentNode.getParentNode().removeChild(parentNode);
                                    }
                                }
                            } else {
                                // Creates the root and session-descriptor first if needed, then
                                // passes the key, SessionPanel's child order and the value to
                                // addElementWithTextAt.
                                Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                                Node sessionDescNode =
                                    FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                                    weblogicNode,
                                                                                    _SESSION_DESC_KEY,
                                                                                    WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
                                FlatEditorModelUtils.addElementWithTextAt(model,
                                                                          sessionDescNode,
                                                                          internalKey,
                                                                          SessionPanel.getSessionKeyOrder(),
                                                                          false,
                                                                          value);
                            }
                        }
                    }
                };
        // The task carries the isPanelInitializing() value captured when it was built, before run
        // is called on the GUI's view.
        task.run(getFlatEditorGui().getView());
    }
    

 }
