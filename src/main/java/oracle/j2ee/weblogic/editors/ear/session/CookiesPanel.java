/*
 * Shows and edits the cookie settings kept as child elements of a session-descriptor element,
 * which sits under a weblogic-application element in an XML model. init resolves the XML keys,
 * builds the check boxes, text fields and expiry radio buttons, and attaches three listener
 * classes to them. updateUIComponents copies values from the model into the widgets. The listeners
 * write user edits back through transaction tasks, and focus changes select the matching node.
 * init must run before any other method, because it sets every key and widget field.
 */
package oracle.j2ee.weblogic.editors.ear.session;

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
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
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
 * A panel containing cookies settings.
 */
public final class CookiesPanel extends AbstractFlatEditorPanel {

	
        // XML constants
        private XmlKey _WEBLOGIC_KEY;
        /**
         * The root key above and this session key are application-level keys; the remaining keys
         * name children of session-descriptor, and isNodeRecognized matches only those children.
         */
        private XmlKey _SESSION_KEY;
        private XmlKey _ENABLED_KEY;
        private XmlKey _HTTP_PROXY_CACHE_KEY;
        private XmlKey _SECURE_KEY;
        private XmlKey _HTTP_ONLY_KEY;
        private XmlKey _NAME_KEY;
        private XmlKey _COMMENT_KEY;
        private XmlKey _TRIGGER_DOMAIN_KEY;
        private XmlKey _TRIGGER_PATH_KEY;
        /**
         * Shared by the max-age text field and both expiry radio buttons, so all three write to
         * the same element.
         */
        private XmlKey _MAX_AGE_KEY;
        
        /**
         * Each widget maps to one key; the listeners pick the key by comparing the event source
         * with these fields by identity.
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
	 * Never-expire stores _UNLIMITED_AGE in the model; max-age stores the seconds typed in
	 * _maxAgeField.
	 */
	private JRadioButton _neverExpireButton;
	private JRadioButton _maxAgeButton;
	private JTextField _maxAgeField;
        /**
         * Kept enabled exactly when _maxAgeField is enabled, both set at the end of
         * updateUIComponents.
         */
        private JLabel _secondsLabel;
        
        /**
         * Compared as an exact string, so model text such as " -1" or "-01" counts as an explicit
         * age and selects the max-age button.
         */
        private static final String _UNLIMITED_AGE = "-1";
        

	/**
	 * Creates a new CookiesPanel.
	 * 
	 * @param gui the parent flat editor GUI
	 * @param tabbedPaneP the parent tabbed pane panel
	 */
	public CookiesPanel(AbstractFlatEditorGui gui,
	                    AbstractTabbedPanePanel tabbedPaneP) {
		// No widgets or keys are created here; init does all of that setup.
		super(gui, tabbedPaneP);
	}

	/**
	 * Initializes the UI components in this panel and adds listeners.
	 */
	protected void init() {
		// The keys must be built before the widgets, because the number field below takes
		// _MAX_AGE_KEY and _WEBLOGIC_KEY at construction; all keys depend on getXmlNamespace().
		_WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey (
                  getXmlNamespace(), "weblogic-application");
                _SESSION_KEY = WeblogicApplicationXmlKeys.getApplicationKey (
                  getXmlNamespace(), "session-descriptor");
                _ENABLED_KEY = WeblogicApplicationXmlKeys.getSessionKey (
                  getXmlNamespace(), "cookies-enabled");
                _HTTP_PROXY_CACHE_KEY = WeblogicApplicationXmlKeys.getSessionKey (
                  getXmlNamespace(), "http-proxy-caching-of-cookies");
                _SECURE_KEY = WeblogicApplicationXmlKeys.getSessionKey (
                  getXmlNamespace(), "cookie-secure");
                _HTTP_ONLY_KEY = WeblogicApplicationXmlKeys.getSessionKey (
                  getXmlNamespace(), "cookie-http-only");
                _NAME_KEY = WeblogicApplicationXmlKeys.getSessionKey (
                  getXmlNamespace(), "cookie-name");
                _COMMENT_KEY = WeblogicApplicationXmlKeys.getSessionKey (
                  getXmlNamespace(), "cookie-comment");
                _TRIGGER_DOMAIN_KEY = WeblogicApplicationXmlKeys.getSessionKey (
                  getXmlNamespace(), "cookie-domain");
                _TRIGGER_PATH_KEY = WeblogicApplicationXmlKeys.getSessionKey (
                  getXmlNamespace(), "cookie-path");
                _MAX_AGE_KEY = WeblogicApplicationXmlKeys.getSessionKey (
                  getXmlNamespace(), "cookie-max-age-secs");
                
                // Create UI components
		setLayout(new GridBagLayout());
                
		// Row counter: each ++yIndex starts a new row, and a text field reuses yIndex to sit
		// beside its label, giving rows 0 to 3 for check boxes, 4 to 7 for name, comment, domain
		// and path, and 8 for the max-age panel.
		int yIndex = 0;
                    
                // The top gap of 3 separates stacked check boxes; the first check box gets zero
                // insets so it sits flush at the top.
                Insets checkBoxInsets = new Insets(3, 0, 0, 0);
                _enableCheckBox = new JCheckBox();
                _enableCheckBox.setText(WeblogicApplicationBundle.get("SESSION_ENABLE_COOKIES"));
                add (_enableCheckBox, gbc(0, yIndex, 2, 1, 1.0, 0.0, 
				                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.BOTH,
                                                  new Insets(0, 0, 0, 0), 0, 0));
                _httpProxyCacheCheckBox = new JCheckBox();
                _httpProxyCacheCheckBox.setText(WeblogicApplicationBundle.get("SESSION_HTTP_PROXY_CACHE"));
                add (_httpProxyCacheCheckBox, gbc(0, ++yIndex, 2, 1, 1.0, 0.0, 
				                  GridBagConstraints.CENTER,
                                                  GridBagConstraints.BOTH,
                                                  checkBoxInsets, 0, 0));
                _secureCheckBox = new JCheckBox();
                _secureCheckBox.setText(WeblogicApplicationBundle.get("SESSION_SHARING_HTTPS_ENABLED"));
                add (_secureCheckBox, gbc(0, ++yIndex, 3, 1, 1.0, 0.0,
	                           GridBagConstraints.CENTER,
                                   GridBagConstraints.BOTH,
                                   checkBoxInsets, 0, 0));
                _httpOnlyCheckBox = new JCheckBox();
                _httpOnlyCheckBox.setText(WeblogicApplicationBundle.get("SESSION_HTTP_ONLY"));
                add (_httpOnlyCheckBox, gbc(0, ++yIndex, 2, 1, 1.0, 0.0,
	                           GridBagConstraints.CENTER,
                                   GridBagConstraints.BOTH,
                                   checkBoxInsets, 0, 0));
		
                // Labels get a top gap of 6, and text fields add a left gap of 8 to keep them
                // clear of their labels.
                Insets labelInsets = new Insets(6, 0, 0, 0);
                JLabel nameLabel = new JLabel();
                nameLabel.setText(WeblogicApplicationBundle.get("SESSION_COOKIE_NAME") + ":");
                add (nameLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
		
                Insets textFieldInsets = new Insets(6, 8, 0, 0);
                _nameField = new ModelessEditorTextField(10);
                // setLabelFor links the label to the field, so assistive technology reads the
                // label for that field.
                nameLabel.setLabelFor(_nameField);
                add (_nameField, gbc(1, yIndex, 0.8, 0.0, textFieldInsets));
                // The strut in column 2 takes 0.2 of the spare width while the name field takes
                // 0.8, so the field column does not absorb all extra space.
                add (Box.createHorizontalStrut(10), gbc(2, yIndex, 0.2, 0.0, DEFAULT_INSETS));
                
                JLabel commentLabel = new JLabel();
                commentLabel.setText(WeblogicApplicationBundle.get("SESSION_COOKIE_COMMENT") + ":");
                add (commentLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
                
                _commentField = new ModelessEditorTextField(10);
                commentLabel.setLabelFor(_commentField);
                add (_commentField, gbc(1, yIndex, 1.0, 0.0, textFieldInsets));
                
                JLabel triggerDomainLabel = new JLabel();
                triggerDomainLabel.setText(WeblogicApplicationBundle.get("SESSION_COOKIE_DOMAIN") + ":");
                add (triggerDomainLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
                
                _triggerDomainField = new ModelessEditorTextField(10);
                triggerDomainLabel.setLabelFor(_triggerDomainField);
                add (_triggerDomainField, gbc(1, yIndex, 1.0, 0.0, textFieldInsets));
                
                JLabel triggerPathLabel = new JLabel();
                triggerPathLabel.setText(WeblogicApplicationBundle.get("SESSION_COOKIE_PATH") + ":");
                add (triggerPathLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
                
                _triggerPathField = new ModelessEditorTextField(10);
                triggerPathLabel.setLabelFor(_triggerPathField);
                add (_triggerPathField, gbc(1, yIndex, 1.0, 0.0, textFieldInsets));
                
                // The expiry controls sit in a nested grid, so their columns need not line up with
                // the label and field columns of the main grid.
                JPanel maxAgePanel = new JPanel();
                maxAgePanel.setLayout (new GridBagLayout());
                add (maxAgePanel, gbc(0, ++yIndex, 2, 1, 1.0, 0.0, 
	                 GridBagConstraints.CENTER,
	                 GridBagConstraints.BOTH,
	                 labelInsets, 0, 0));
                JLabel lifespanLabel = new JLabel();
                lifespanLabel.setText(WeblogicApplicationBundle.get("SESSION_COOKIE_LIFESPAN") + ":");
                maxAgePanel.add (lifespanLabel, gbc(0, 0, 2, 1, 0.0, 0.0, 
	                 GridBagConstraints.WEST,
	                 GridBagConstraints.NONE,
	                 labelInsets, 0, 0));
                // The group keeps the two buttons exclusive: selecting one fires a DESELECTED
                // event on the other, which MaxAgeItemListener ignores.
                ButtonGroup maxAgeButtonGroup = new ButtonGroup();
                _neverExpireButton = new JRadioButton();
                _maxAgeButton = new JRadioButton();
                maxAgeButtonGroup.add (_neverExpireButton);
                maxAgeButtonGroup.add (_maxAgeButton);
                _neverExpireButton.setText(WeblogicApplicationBundle.get("SESSION_COOKIE_NEVER_EXPIRE"));
                maxAgePanel.add (_neverExpireButton, gbc(0, 1, 3, 1, 0.0, 0.0, 
	                 GridBagConstraints.WEST,
	                 GridBagConstraints.NONE,
                         checkBoxInsets, 0, 0));
                _maxAgeButton.setText(WeblogicApplicationBundle.get("SESSION_COOKIE_DURATION"));
                maxAgePanel.add (_maxAgeButton, gbc(0, 2, 0.0, 0.0, 
	                 GridBagConstraints.WEST, checkBoxInsets, 0));
                _maxAgeField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _MAX_AGE_KEY,
                                                             _WEBLOGIC_KEY, 10);
                maxAgePanel.add (_maxAgeField, gbc(1, 2, 0.0, 0.0, 
	                 GridBagConstraints.WEST, new Insets(3, 8, 0, 0), 0));
                _secondsLabel = new JLabel();
                _secondsLabel.setText(WeblogicApplicationBundle.get("SESSION_SECONDS"));
                // Uses the hint colour so the unit label reads as secondary text.
                _secondsLabel.setForeground(Colors.HINT_TEXT);
                maxAgePanel.add (_secondsLabel, gbc(2, 2, 0.1, 0.0, new Insets(3, 8, 0, 0)));
                
		// One listener instance serves all four check boxes: item events write the model, and
		// focus events select the matching node.
		CookiesCheckBoxListener checkBoxListener = new CookiesCheckBoxListener();
		_enableCheckBox.addItemListener(checkBoxListener);
		_httpProxyCacheCheckBox.addItemListener(checkBoxListener);
		_secureCheckBox.addItemListener(checkBoxListener);
		_httpOnlyCheckBox.addItemListener(checkBoxListener);
		_enableCheckBox.addFocusListener(checkBoxListener);
		_httpProxyCacheCheckBox.addFocusListener(checkBoxListener);
		_secureCheckBox.addFocusListener(checkBoxListener);
		_httpOnlyCheckBox.addFocusListener(checkBoxListener);
		CookiesTextFieldsListener textFieldsListener = new CookiesTextFieldsListener();
		// Only the "text" property is observed, so other property changes on these fields never
		// reach propertyChange.
		_nameField.addPropertyChangeListener("text", textFieldsListener);
		_commentField.addPropertyChangeListener("text", textFieldsListener);
		_triggerDomainField.addPropertyChangeListener("text", textFieldsListener);
		_triggerPathField.addPropertyChangeListener("text", textFieldsListener);
		_maxAgeField.addPropertyChangeListener("text", textFieldsListener);
		_nameField.addFocusListener(textFieldsListener);
		_commentField.addFocusListener(textFieldsListener);
		_triggerDomainField.addFocusListener(textFieldsListener);
		_triggerPathField.addFocusListener(textFieldsListener);
		_maxAgeField.addFocusListener(textFieldsListener);
		// Both radio buttons share one listener, which writes the max-age element and selects it
		// on focus.
		MaxAgeItemListener itemListener = new MaxAgeItemListener();
		_neverExpireButton.addItemListener(itemListener);
		_maxAgeButton.addItemListener(itemListener);
		_neverExpireButton.addFocusListener(itemListener);
		_maxAgeButton.addFocusListener(itemListener);
	}

	/**
	 * Updates the UI components to reflect the latest settings from the model.
	 */
	public void updateUIComponents() {
                // Starts true; only a max-age element whose text differs from _UNLIMITED_AGE
                // clears it. A missing descriptor, a missing element, or "-1" therefore all end
                // with never-expire selected and the field disabled.
                boolean unlimitedAgeButtonSelected = true;
		Node sessionDescNode = FlatEditorModelUtils.findNode
                                       (getFlatEditorGui().getView(), _SESSION_KEY);
		if (sessionDescNode != null) {
                    Node enableNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, 
                                                                          _ENABLED_KEY);
                    String enableText = FlatEditorModelUtils.getNodeText(enableNode);
                    // Defaults to checked: only "false" in any case clears the box, so "FALSE"
                    // unchecks it while "yes" or an absent element leaves it checked.
                    boolean enableSelected = !Boolean.FALSE.toString().equalsIgnoreCase(enableText);
                    // When setSelected changes the box's state, Swing fires itemStateChanged, so
                    // the check-box listener runs a transaction writing the value back; each task
                    // receives isPanelInitializing() when built.
                    _enableCheckBox.setSelected(enableSelected);
                    
                    Node httpProxyCacheNode = FlatEditorModelUtils.
                                                 findFirstChild(sessionDescNode, _HTTP_PROXY_CACHE_KEY);
                    String httpProxyCacheText = FlatEditorModelUtils.getNodeText(httpProxyCacheNode);
                    boolean httpProxyCacheSelected = !Boolean.FALSE.toString().
                                                                equalsIgnoreCase(httpProxyCacheText);
                    _httpProxyCacheCheckBox.setSelected(httpProxyCacheSelected);
                    
                    Node secureNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _SECURE_KEY);
                    String secureText = FlatEditorModelUtils.getNodeText(secureNode);
                    // Unlike enable and proxy caching, secure and http-only are checked only by
                    // the exact text "true", so "TRUE" leaves them unchecked.
                    _secureCheckBox.setSelected(Boolean.TRUE.toString().equals(secureText));
                    
                    Node httpOnlyNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, 
                                                                            _HTTP_ONLY_KEY);
                    String httpOnlyText = FlatEditorModelUtils.getNodeText(httpOnlyNode);
                    _httpOnlyCheckBox.setSelected(Boolean.TRUE.toString().equals(httpOnlyText));
                   
                    // idLengthNode is found with _NAME_KEY, so it holds the cookie-name element;
                    // monitorAttrNode below likewise holds cookie-comment.
                    Node idLengthNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _NAME_KEY);
                    String idLengthText = FlatEditorModelUtils.getNodeText(idLengthNode);
                    _nameField.setText(idLengthText);

                    Node monitorAttrNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, 
                                                                               _COMMENT_KEY);
                    String monitorAttrText = FlatEditorModelUtils.getNodeText(monitorAttrNode);
                    _commentField.setText(monitorAttrText);
                    
                    Node triggerDomainNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, 
                                                                                 _TRIGGER_DOMAIN_KEY);
                    String triggerDomainText = FlatEditorModelUtils.getNodeText(triggerDomainNode);
                    _triggerDomainField.setText(triggerDomainText);
                    
                    Node triggerPathNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, 
                                                                               _TRIGGER_PATH_KEY);
                    String triggerPathText = FlatEditorModelUtils.getNodeText(triggerPathNode);
                    _triggerPathField.setText(triggerPathText);
                    
                    Node maxAgeNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, 
                                                                               _MAX_AGE_KEY);
                    if (maxAgeNode != null) {
                        // Reads getTextContent directly, which is why the null check above is
                        // needed before it.
                        String maxAgeText = maxAgeNode.getTextContent();
                        // Example: text "3600" selects the max-age button, puts "3600" in the
                        // field and leaves the flag false; text "-1" changes nothing here.
                        if (!_UNLIMITED_AGE.equals(maxAgeText)) {
                            unlimitedAgeButtonSelected = false;
                            _maxAgeButton.setSelected (true);
                            _maxAgeField.setText (maxAgeText);
                        }
                    }

		} else {
                    // With no session-descriptor, the widgets take the same defaults the parsing
                    // above gives for absent elements: enable and proxy caching checked, secure
                    // and http-only unchecked.
                    _enableCheckBox.setSelected(true);
                    _httpProxyCacheCheckBox.setSelected(true);
                    _secureCheckBox.setSelected(false);
                    _httpOnlyCheckBox.setSelected(false);
                    _nameField.setText("");
                    _commentField.setText("");
                    _triggerDomainField.setText("");
                    _triggerPathField.setText("");
                    _neverExpireButton.setSelected (true);
		}
                // Also covers a present session-descriptor whose max-age element is missing or
                // holds "-1", which the branch above leaves untouched.
                if (unlimitedAgeButtonSelected) {
                    _neverExpireButton.setSelected (true);
                }
                // The seconds field and its unit label are editable only while an explicit age is
                // in effect.
                _maxAgeField.setEnabled (!unlimitedAgeButtonSelected);
                _secondsLabel.setEnabled (!unlimitedAgeButtonSelected);
	}

	/**
	 * Indicates whether or not the specified XML node is recognized by this panel.
	 * 
	 * @param node the XML node to check
	 * @return true iff the specified XML node (which represents a top level element in the XML
   *              document) is recognized by this panel and can be shown in it
	 */
	protected boolean isNodeRecognized(Node node) {
                // Matches by local name alone, ignoring the namespace; DOM returns a null local
                // name for nodes created without namespace support, so such nodes never match.
                String name = node.getLocalName();
                return _ENABLED_KEY.getLocalName().equals(name) ||
                       _HTTP_PROXY_CACHE_KEY.getLocalName().equals(name) ||
                       _SECURE_KEY.getLocalName().equals(name) ||
                       _HTTP_ONLY_KEY.getLocalName().equals(name) ||
                       _NAME_KEY.getLocalName().equals(name) ||
                       _COMMENT_KEY.getLocalName().equals(name) ||
                       _TRIGGER_DOMAIN_KEY.getLocalName().equals(name) ||
                       _TRIGGER_PATH_KEY.getLocalName().equals(name) ||
                       _MAX_AGE_KEY.getLocalName().equals(name);
	}

	/**
	 * Called from the model listener to handle a model selection change.
	 *
	 * @param selNodes the currently selected XML nodes
	 * @param firstNode the first element of "selNodes"
	 * @return true iff the selected node is recognized and handled by this
	 *         panel
	 */
	public boolean updateUISelection(Node[] selNodes, Node firstNode) {
		// Delegates entirely to the shared helper, passing this panel and only the first selected
		// node.
		return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
	}

	/**
	 * Performs a transaction using the info specified. 
   *
	 * @param key the XML key to use as the property name
	 * @param value the new value
	 */
      private void _performTransactionTask(final XmlKey key, final String value) {
        // Each call builds a fresh task with the panel's current initializing state and runs it at
        // once against the view.
        FlatEditorTransactionTask task = new FlatEditorTransactionTask
                           (WeblogicApplicationBundle.get("SESSION_COOKIES"),
                                isPanelInitializing()) {
              protected void performTransactionTask(AbstractModel model) {
                // A null key, which listeners pass for an unmatched source, makes the task change
                // nothing.
                if (key != null) {
                    // An empty value deletes the element instead of storing empty text. Example:
                    // clearing the comment field removes cookie-comment. Check boxes always send
                    // "true" or "false", so they never reach this branch.
                    if ("".equals(value)) {
                        Node sessionDescNode = FlatEditorModelUtils.findNode(model, _SESSION_KEY);
                        if (sessionDescNode != null) {
                            Node childNode = FlatEditorModelUtils.findFirstChild (sessionDescNode, key);
                            if (childNode != null) {
                                Node parentNode = childNode.getParentNode();
                                parentNode.removeChild (childNode);
                                // getChildNodes counts text and comment nodes too, so leftover
                                // whitespace keeps the session-descriptor in place; only a truly
                                // empty one is removed from its parent.
                                if (parentNode.getChildNodes().getLength() == 0) {
                                    parentNode.getParentNode().removeChild (parentNode);
                                }
                            }
                        }
                    } else {
                        // A non-empty value creates the root and session-descriptor if needed.
                        // session-descriptor is placed using the application key order, and the
                        // setting using the session key order, so new elements land in schema
                        // order rather than at the end.
                        Node weblogicNode = 
                        FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                        Node sessionDescNode = FlatEditorModelUtils.
                                                   findOrCreateChildElementAt(model, 
                                                                              weblogicNode, 
                                                                              _SESSION_KEY, 
                          WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
                        FlatEditorModelUtils.addElementWithTextAt
                          (model, sessionDescNode, key, 
                           WeblogicApplicationXmlKeys.getSessionKeyOrder(getXmlNamespace()), false, value);
                    }
                }
              }
        };
        task.run(getFlatEditorGui().getView());
      }
      
      /**
	 * Listens for changes to the check boxes.
	 */
	private class CookiesCheckBoxListener implements ItemListener, FocusListener {

		/**
		 * Called when a state change occurs.
		 *
		 * @param e the triggering event
		 */
		public void itemStateChanged(ItemEvent e) {
			// Both states are written as text, so unchecking stores "false" rather than removing
			// the element; this matters for enable and proxy caching, whose absence reads back as
			// checked.
			boolean selected = false;
			if (e.getStateChange() == ItemEvent.SELECTED) {
			    selected = true;
			}
                      
                        // _getXmlKey returns null for any source not among the four boxes, which
                        // turns the transaction into a no-op.
                        CookiesPanel.this._performTransactionTask(_getXmlKey(e), Boolean.toString(selected));
		}

		/**
		 * Called when a component gains focus.
		 * 
		 * @param e the triggering event
		 */
		public void focusGained(FocusEvent e) {
			// Focus moves the model selection to this box's element under session-descriptor.
			FlatEditorSelectionTask.selectNode(CookiesPanel.this, _SESSION_KEY, _getXmlKey(e));
		}

		/**
		 * Called when a component loses focus.
		 * 
		 * @param e the triggering event
		 */
		public void focusLost(FocusEvent e) {
			// do nothing
		}

		/**
		 * Returns the XML key corresponding to the triggering event or a value of null if 
                 * one is not found.
		 * 
		 * @param e the triggering event
		 * @return the XML key corresponding to the triggering event or a value of null if 
                 *         one is not found
		 */
		private XmlKey _getXmlKey(EventObject e) {
			// Sources are compared by reference with the panel's fields, so only these exact
			// check-box instances map to a key.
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
	 * Listens for changes to the text fields.
	 */
	private class CookiesTextFieldsListener implements PropertyChangeListener, FocusListener
        {

		/**
		 * Called when a property value is changed.
		 * 
		 * @param evt the triggering event
		 */
		public void propertyChange(PropertyChangeEvent evt) {
			// Both key and value come from the source field; the field's current text is read, not
			// the event's new value.
			Object source = evt.getSource();
		          XmlKey key;
			  String value;

			if (source == _nameField) {
				key = _NAME_KEY;
                            value = _nameField.getText();
			} else if (source == _commentField) {
				key = _COMMENT_KEY;
                            value = _commentField.getText();
			} else if (source == _triggerDomainField) {
				key = _TRIGGER_DOMAIN_KEY;
                            value = _triggerDomainField.getText();
			} else if (source == _triggerPathField) {
				key = _TRIGGER_PATH_KEY;
                            value = _triggerPathField.getText();
			} else if (source == _maxAgeField) {
				key = _MAX_AGE_KEY;
                            value = _maxAgeField.getText();
			} else {
				// An unknown source yields a null key, so _performTransactionTask does nothing.
				key = null;
				value = "";
			}

                      // Empty text removes the element, so clearing the max-age field deletes it,
                      // and the next updateUIComponents shows never-expire.
                      CookiesPanel.this._performTransactionTask(key, value);
		}

		/**
		 * Called when a component gains focus.
		 * 
		 * @param e the triggering event
		 */
		public void focusGained(FocusEvent e) {
			Object source = e.getSource();
			XmlKey key = null;
			if (source == _nameField) {
				key = _NAME_KEY;
			} else if (source == _commentField) {
				key = _COMMENT_KEY;
			} else if (source == _triggerDomainField) {
				key = _TRIGGER_DOMAIN_KEY;
			} else if (source == _triggerPathField) {
				key = _TRIGGER_PATH_KEY;
			} else if (source == _maxAgeField) {
				key = _MAX_AGE_KEY;
                            }
			// key stays null for an unmatched source and is passed on to selectNode unchanged.
			FlatEditorSelectionTask.selectNode(CookiesPanel.this, _SESSION_KEY, key);
		}

		/**
		 * Called when a component loses focus.
		 * 
		 * @param e the triggering event
		 */
		public void focusLost(FocusEvent e) {
			// do nothing
		}
	}

	/**
	 * Listens for triggered events from the max age fields.
	 */
	private class MaxAgeItemListener implements ItemListener, FocusListener {

		/**
		 * Called when a state change occurs.
		 *
		 * @param e the triggering event
		 */
		public void itemStateChanged(ItemEvent e) {
			Object source = e.getSource();
			// Only SELECTED events act, so switching buttons writes once even though the other
			// button also fires a DESELECTED event.
			if (e.getStateChange() == ItemEvent.SELECTED) {
				String value = "";
				if (source == _neverExpireButton) {
                                    value = _UNLIMITED_AGE;                                   
				} else if (source == _maxAgeButton) {
                                    // Example: choosing max-age with an empty field writes "3600"
                                    // to the model; the field text itself is not changed here.
                                    value = _maxAgeField.getText();
                                    if (value == null || "".equals(value)) {
                                        value = "3600";
                                    }
                                }

                              final String val = value;
                              // Always writes and never removes, because the value is "-1", the
                              // field text or "3600"; this listener is attached only to the two
                              // buttons.
                              FlatEditorTransactionTask task = new FlatEditorTransactionTask
                                                 (WeblogicApplicationBundle.get("SESSION_COOKIE_LIFESPAN"),
                                                  isPanelInitializing()) {
                                    protected void performTransactionTask(AbstractModel model) {
                                      Node weblogicNode = 
                                        FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                                      Node sessionDescNode = FlatEditorModelUtils.
                                                                 findOrCreateChildElementAt(model, 
                                                                                            weblogicNode, 
                                                                                            _SESSION_KEY, 
                                       WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
                                     // Uses the same find-or-create and ordered insertion as the
                                     // non-empty branch of _performTransactionTask, but under its
                                     // own task label.
                                     FlatEditorModelUtils.addElementWithTextAt
                                       (model, sessionDescNode, _MAX_AGE_KEY, 
                                        WeblogicApplicationXmlKeys.getSessionKeyOrder
                                         (getXmlNamespace()), false, val);
                                    }
                              };
                              task.run(getFlatEditorGui().getView());
			}
		}

		/**
		 * Called when a component gains focus.
		 * 
		 * @param e the triggering event
		 */
		public void focusGained(FocusEvent e) {
			// Either button gaining focus selects the max-age element, since both edit that
			// element.
			FlatEditorSelectionTask.selectNode(CookiesPanel.this, _SESSION_KEY, _MAX_AGE_KEY);
		}

		/**
		 * Called when a component loses focus.
		 * 
		 * @param e the triggering event
		 */
		public void focusLost(FocusEvent e) {
			// do nothing
		}
	}
}
