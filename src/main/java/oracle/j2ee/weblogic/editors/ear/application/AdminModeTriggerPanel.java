/*
 * Edits the stuck-thread-count and max-stuck-thread-time children of the
 * application-admin-mode-trigger element. init builds the XML keys from the panel's namespace
 * before it creates the number fields, because the fields are constructed with those keys.
 * updateUIComponents copies the model's values into the fields. A shared inner listener writes
 * each text change back in a transaction and creates the root and trigger elements on demand. When
 * both fields are empty, the listener removes the trigger element. Focusing a field selects its
 * matching node.
 */
package oracle.j2ee.weblogic.editors.ear.application;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JTextField;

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
 * The AdminModeTriggerPanel, editing the application admin mode trigger.
 *
 */
public final class AdminModeTriggerPanel extends AbstractFlatEditorPanel 
{
  private JLabel _stuckThreadCountLabel;
  private JTextField _stuckThreadCountField;
  private JLabel _maxStuckThreadTimeLabel;
  private JTextField _maxStuckThreadTimeField;
  private JLabel _secondsLabel;
  
  /**
   * These keys stay null until init runs, so every other method depends on init having been called
   * first.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _ADMIN_MODE_TRIGGER_KEY;
  private XmlKey _STUCK_THREAD_COUNT_KEY;
  private XmlKey _MAX_STUCK_THREAD_TIME_KEY;
  
  public AdminModeTriggerPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) 
  {
    super(gui, tabbedPanePanel);
  }
  /**
   * Initialize the panel and its subcomponets.
   */
  protected void init() 
  {   
    _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), 
      "weblogic-application");
    
    _ADMIN_MODE_TRIGGER_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), 
      "application-admin-mode-trigger");
    
    // The two child keys come from getAdminModeKey, while the root and trigger keys above use
    // getApplicationKey.
    _STUCK_THREAD_COUNT_KEY = 
      WeblogicApplicationXmlKeys.getAdminModeKey(getXmlNamespace(), 
      "stuck-thread-count");
    
    _MAX_STUCK_THREAD_TIME_KEY = 
      WeblogicApplicationXmlKeys.getAdminModeKey(getXmlNamespace(), 
      "max-stuck-thread-time");

    // Column 0 holds labels and column 1 the fields. The seconds hint in column 2 is the only cell
    // with horizontal weight, so it takes the extra width and keeps the fields packed to the left.
    setLayout(new GridBagLayout());

    _stuckThreadCountLabel = new javax.swing.JLabel();
    _stuckThreadCountLabel.setText(WeblogicApplicationBundle.get("ADMIN_MODE_TRIGGER_STUCK_COUNT"));
    add(_stuckThreadCountLabel, gbc(0, 0, 0.0, 0.0, new Insets(5, 0, 0, 0)));

    _stuckThreadCountField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _STUCK_THREAD_COUNT_KEY,
      _WEBLOGIC_KEY, 10);
    // Links the label to the field so its text describes that field for assistive tools and
    // mnemonics.
    _stuckThreadCountLabel.setLabelFor(_stuckThreadCountField);
    add(_stuckThreadCountField, gbc(1, 0, 0.0, 0.0, GridBagConstraints.WEST,
      new Insets(5, 8, 0, 8), 0));

    _maxStuckThreadTimeLabel = new javax.swing.JLabel();
    _maxStuckThreadTimeLabel.setText(WeblogicApplicationBundle.get("ADMIN_MODE_TRIGGER_MAX_STUCK_TIME"));
    add(_maxStuckThreadTimeLabel, gbc(0, 1, 0.0, 0.0, new Insets(5, 0, 0, 0)));

    _maxStuckThreadTimeField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), 
      _MAX_STUCK_THREAD_TIME_KEY, _WEBLOGIC_KEY, 10);    
    _maxStuckThreadTimeLabel.setLabelFor(_maxStuckThreadTimeField);
    add(_maxStuckThreadTimeField, gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      new Insets(5, 8, 0, 8), 0));

    _secondsLabel = new javax.swing.JLabel();
    _secondsLabel.setText(WeblogicApplicationBundle.get("ADMIN_MODE_TRIGGER_SECONDS"));
    _secondsLabel.setForeground(Colors.HINT_TEXT);
    add(_secondsLabel, gbc(2, 1, 1.0, 0.0, GridBagConstraints.WEST, 
      new Insets(5, 0, 0, 0), 0));

  	// One listener serves both fields and tells them apart by the event source.
  	AdminModeTriggerFieldsListener textFieldsListener = new AdminModeTriggerFieldsListener();

  	// Every change to the "text" property is written to the model, so there is no separate commit
  	// step.
  	_stuckThreadCountField.addPropertyChangeListener("text", textFieldsListener);
  	_maxStuckThreadTimeField.addPropertyChangeListener("text", textFieldsListener);

	  _stuckThreadCountField.addFocusListener(textFieldsListener);
	  _maxStuckThreadTimeField.addFocusListener(textFieldsListener);  
  }

  /**
   * Updates the UI components
   */
  public void updateUIComponents() 
  {
    // Reads from the view instead of a transaction model, because this method only displays
    // values.
    Node adminModeTriggerNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), 
      _ADMIN_MODE_TRIGGER_KEY);
    // When the trigger element is absent, the fields are cleared.
    if (adminModeTriggerNode != null)
    {
      Node stuckCountNode = FlatEditorModelUtils.findChildElement(adminModeTriggerNode, 
        _STUCK_THREAD_COUNT_KEY);
      // Stays null when the child element is missing, so the field is cleared rather than keeping
      // stale text.
      String stuckCountText = null;
      if (stuckCountNode != null) 
      {
        stuckCountText = FlatEditorModelUtils.getNodeText(stuckCountNode);
      }
      _stuckThreadCountField.setText(stuckCountText);
      Node maxStuckTimeNode = FlatEditorModelUtils.findChildElement(adminModeTriggerNode, 
        _MAX_STUCK_THREAD_TIME_KEY);
      String maxStuckTimeText = null;
      if (maxStuckTimeNode != null) 
      {
        maxStuckTimeText = FlatEditorModelUtils.getNodeText(maxStuckTimeNode);
      }
      _maxStuckThreadTimeField.setText(maxStuckTimeText);
    }
    else
    {
      // With no trigger element, both fields are cleared so nothing from an earlier descriptor
      // state remains.
      _stuckThreadCountField.setText(null);
      _maxStuckThreadTimeField.setText(null);
    }
  }
  
  /**
   * Checks whether the node lies under the admin-mode-trigger node.
   * @param node
   * @return boolean value
   */
  protected boolean isNodeRecognized(Node node) 
  {
    // Matching uses only the local name of the trigger element, not its namespace.
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _ADMIN_MODE_TRIGGER_KEY.getLocalName());
  }  

  /**
   * Called when the user selects a node on a different panel.
   * Scroll the UI appropriately to the selected component on this panel.
   * @param selNodes         The array of selected nodes.
   * @param primarySelection The node that should be the "primary selection."
   * @return whether any UI changes resulted from this call.
   */
  public boolean updateUISelection(Node[] selNodes, Node primarySelection) 
  {
    // Selection is handled by the shared helper for panels that have no table.
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, primarySelection);
  }

  
  /*
   * Writes the text field values to the model and selects the matching node on focus.
   */
  private class AdminModeTriggerFieldsListener implements PropertyChangeListener, 
    FocusListener 
  {
      public void propertyChange(final PropertyChangeEvent evt) 
      {
        // The transaction label comes from the bundle. The initializing flag is passed so the task
        // can tell whether the change came from panel setup.
        FlatEditorTransactionTask task = 
          new FlatEditorTransactionTask(WeblogicApplicationBundle.get("ADMIN_MODE_TRIGGER_HEADER"), 
          isPanelInitializing()) 
        {
          protected void performTransactionTask( AbstractModel model ) 
          {
            Object source = evt.getSource();
            // The root and trigger elements are found or created before any child is written. The
            // trigger is placed by the application key order so it lands in schema position among
            // its siblings.
            Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model,
              _WEBLOGIC_KEY);
            Node adminModeTrigger = FlatEditorModelUtils.findOrCreateChildElementAt(model, 
              weblogicNode, _ADMIN_MODE_TRIGGER_KEY, 
              WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
            
            String val =  null;
            XmlKey key = null;
            
            // Only the field that fired the event is written. Editing the count never rewrites the
            // time element.
            if (source == _stuckThreadCountField)
            {
              val = _stuckThreadCountField.getText();
              key = _STUCK_THREAD_COUNT_KEY;
            }
            else if (source == _maxStuckThreadTimeField) 
            {
              val = _maxStuckThreadTimeField.getText();
              key = _MAX_STUCK_THREAD_TIME_KEY;
            } 
            
            // If the source is neither field, the key stays null and no child is written, although
            // the trigger may already have been created.
            if (key != null) 
            {
              FlatEditorModelUtils.addElementWithTextAt(model, adminModeTrigger, 
                key, WeblogicApplicationXmlKeys.getAdminModeKeyOrder(getXmlNamespace()),
                false, val);
            }
            
            // if both are blank, we need to delete the parent node
            if ("".equals(_stuckThreadCountField.getText()) &&
                "".equals(_maxStuckThreadTimeField.getText())) 
            {
              // Both fields are checked, not only the source. For example, if the count is "" and
              // the time is "30", only the count element is updated and the trigger stays. Once
              // both are "", the trigger that was just found or created is removed in the same
              // transaction.
              Node parent = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
              if (parent != null)
              {
                Node admin = FlatEditorModelUtils.findFirstChild(parent, _ADMIN_MODE_TRIGGER_KEY);
                if (admin != null) 
                {
                   parent.removeChild(admin);
                }
              }
            }
          }             
        };
        // Running against the view applies the whole task as one undoable edit titled with the
        // header text.
        task.run(getFlatEditorGui().getView());
      }
      
      /**
       * Maps the focused field to its child key so the selection task can highlight the matching
       * node under the trigger.
       */
      public void focusGained(FocusEvent e) 
      {
      	Object source = e.getSource();
      	XmlKey key;
      	
      	if (source == _stuckThreadCountField) 
        {
      		key = _STUCK_THREAD_COUNT_KEY;
      	} 
        else if (source == _maxStuckThreadTimeField) 
        {
      		key = _MAX_STUCK_THREAD_TIME_KEY;
      	} 
        else 
        {
      		// Any other source passes a null child key, leaving only the trigger key for the
      		// selection.
      		key = null;
      	}
      	FlatEditorSelectionTask.selectNode(AdminModeTriggerPanel.this, _ADMIN_MODE_TRIGGER_KEY, key);
      }

      /**
       * Nothing happens on focus loss, because each keystroke has already been written through the
       * text property listener.
       */
      public void focusLost(FocusEvent e) 
      {
      }
   }
}
