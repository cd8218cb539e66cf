/*
 * Swing panel that edits two numeric session settings, a timeout and an invalidation interval in
 * seconds, kept as child elements of a session-descriptor element under the weblogic-application
 * root of an XML model. init must run first: it resolves the four XML keys from the model's
 * namespace, lays out two labelled number fields in a two-row grid and attaches one shared
 * listener to both fields. updateUIComponents copies element text from the model into the fields.
 * The listener writes field edits back through a transaction task and, when a field gains focus,
 * asks the editor to select the matching element.
 */
package oracle.j2ee.weblogic.editors.ear.session;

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

/***
 * Panel that lets user configure session disposal features.
 */
public final class SessionDisposalPanel extends AbstractFlatEditorPanel
{
  /***
   * Constructs a session disposal panel for the specified flat editor GUI and tabbed pane panel.
   */
  public SessionDisposalPanel(AbstractFlatEditorGui gui, 
                              AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  protected void init()
  {
    // The keys depend on getXmlNamespace, so they are resolved here; every other method reads
    // them, so it relies on init having run first.
    _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "weblogic-application");
    _SESSION_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "session-descriptor");
    _TIMEOUT_KEY = WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), "timeout-secs");
    _INTERVAL_KEY = WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), "invalidation-interval-secs");
    
    setLayout(new GridBagLayout());
    int yIndex = 0;
    
    // Session timeout
    JLabel timeoutLabel = new JLabel();
    timeoutLabel.setText(WeblogicApplicationBundle.get("SESSION_TIMEOUT") + ":");
    add(timeoutLabel, gbc(0, yIndex,
                          0.0d, 0.0d, DEFAULT_INSETS));
    
    _timeoutField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _TIMEOUT_KEY, _WEBLOGIC_KEY, 10);
    timeoutLabel.setLabelFor(_timeoutField);
    // Column 1 with a WEST anchor and an 8 pixel left gap keeps the field beside its label; zero
    // weights keep it at its preferred size.
    add(_timeoutField, gbc(1, yIndex, 0.0d, 0.0d, GridBagConstraints.WEST, new Insets(0, 8, 0, 0), 0));
    
    JLabel seconds1Label = new JLabel();
    seconds1Label.setText(WeblogicApplicationBundle.get("SESSION_SECONDS"));
    seconds1Label.setForeground(Colors.HINT_TEXT);
    // Only the hint label in column 2 has a horizontal weight (0.1), so it takes any extra width
    // while the label and field stay compact.
    add(seconds1Label, gbc(2, yIndex, 0.1d, 0.0d, new Insets(0, 8, 0, 0)));
    
    // Cleanup interval
    JLabel intervalLabel = new JLabel();
    intervalLabel.setText(WeblogicApplicationBundle.get("SESSION_CLEANUP_INTERVAL") + ":");
    // Moves to row 1 for the interval controls; their 6 pixel top insets separate the two rows.
    yIndex++;
    add(intervalLabel, gbc(0, yIndex, 
                           0.0d, 0.0d, new Insets(6, 0, 0, 0)));
    
    _intervalField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _INTERVAL_KEY, _WEBLOGIC_KEY, 10);
    intervalLabel.setLabelFor(_intervalField);
    add(_intervalField, gbc(1, yIndex, 0.0d, 0.0d, GridBagConstraints.WEST, new Insets(6, 8, 0, 0), 0));
    
    JLabel seconds2Label = new JLabel();
    seconds2Label.setText(WeblogicApplicationBundle.get("SESSION_SECONDS"));
    seconds2Label.setForeground(Colors.HINT_TEXT);
    add(seconds2Label, gbc(2, yIndex, 0.1d, 0.0d, new Insets(6, 8, 0, 0)));

    // A single listener serves both fields and tells them apart by the event source.
    DisposalTextFieldsListener textFieldsListener = new DisposalTextFieldsListener();
    _timeoutField.addPropertyChangeListener("text", textFieldsListener);
    _intervalField.addPropertyChangeListener("text", textFieldsListener);

    _timeoutField.addFocusListener(textFieldsListener);
    _intervalField.addFocusListener(textFieldsListener);
  }
  
  public void updateUIComponents()
  {
    // With no session-descriptor in the view, neither setting exists and both fields are cleared
    // in the else branch.
    Node sessionDescNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _SESSION_KEY);
    if (sessionDescNode != null)
    {
      // Show the timeout value in its text field
      Node timeoutNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _TIMEOUT_KEY);
      // Stays null when the child element is missing, so the field is emptied rather than keeping
      // text from an earlier refresh.
      String timeoutText = null;
      if (timeoutNode != null)
      {
        timeoutText = FlatEditorModelUtils.getNodeText(timeoutNode);
      }
      _timeoutField.setText(timeoutText);
      
      // Show the invalidation interval value in its text field
      Node intervalNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, _INTERVAL_KEY);
      String intervalText = null;
      if (intervalNode != null)
      {
        intervalText = FlatEditorModelUtils.getNodeText(intervalNode);
      }
      _intervalField.setText(intervalText);
    }
    else
    {  
      _timeoutField.setText(null);
      _intervalField.setText(null);
    }
  }

  protected boolean isNodeRecognized(Node node)
  {
    // Returns true only when the local name is timeout-secs or invalidation-interval-secs; only
    // local names are compared, so the namespace is ignored.
    String name = node.getLocalName();
    return _TIMEOUT_KEY.getLocalName().equals(name) ||
           _INTERVAL_KEY.getLocalName().equals(name);
  }
  
  public boolean updateUISelection(Node selNodes[], Node firstNode)
  {
    // Delegates selection syncing to the helper for panels without tables, passing only the first
    // selected node.
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode); 
  }
  
  private class DisposalTextFieldsListener implements PropertyChangeListener, FocusListener
  {
    public void propertyChange(PropertyChangeEvent evt)
    {
      // Final so the anonymous transaction task below can capture them.
      final XmlKey key;
      final String value;
      
      Object source = evt.getSource();
      if (source == _timeoutField)
      {
        key = _TIMEOUT_KEY;
        value = _timeoutField.getText();
      }
      else if (source == _intervalField)
      {
        key = _INTERVAL_KEY;
        value = _intervalField.getText();
      }
      else
      {
        // No need to process it, no such component
        key = null;
        // A null key makes the task below do nothing, though the task is still created and run.
        value = "";
      }

      // The task is labelled with the bundled SESSION_DISPOSAL text and told whether the panel is
      // still initializing.
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicApplicationBundle.get("SESSION_DISPOSAL"),
                                      isPanelInitializing())
        {
          protected void performTransactionTask(AbstractModel model)      
          {
            if (key != null)
            {
              // An empty field means delete: the matching child is removed, and if the descriptor
              // then has no child nodes it is removed too. For example, clearing the timeout while
              // an interval is set removes only timeout-secs; clearing the interval afterwards
              // removes session-descriptor as well.
              if ("".equals(value)) 
              {
                Node sessionDescNode = FlatEditorModelUtils.findNode(model, _SESSION_KEY);
                if (sessionDescNode != null) 
                {
                  Node childNode = FlatEditorModelUtils.findFirstChild(sessionDescNode, key);
                  if (childNode != null) 
                  {
                    Node parentNode = childNode.getParentNode();
                    parentNode.removeChild(childNode);
                    // remove session-descriptor node if it has no children
                    if (parentNode.getChildNodes().getLength() == 0) 
                    {
                      parentNode.getParentNode().removeChild(parentNode);
                    }
                  }
                }
              }
              else 
              {
                // A non-empty value creates the root and session-descriptor when absent, placing
                // the descriptor by the application key order, then writes the value as the
                // child's text, positioned by the session key order.
                Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                Node sessionDescNode = FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogicNode, _SESSION_KEY, 
                                          WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
                FlatEditorModelUtils.addElementWithTextAt(model, sessionDescNode, key, 
                                          WeblogicApplicationXmlKeys.getSessionKeyOrder(getXmlNamespace()), 
                                          false, value);
              }
            }
          }
        };
      // Runs the task against the editor view that the panel also reads from.
      task.run(getFlatEditorGui().getView());
    }

    public void focusGained(FocusEvent e)
    {        
      // For an unknown source the key stays null and selectNode is called with only the session
      // key.
      XmlKey key = null;
        
      Object source = e.getSource();
      if (source == _timeoutField)
        key = _TIMEOUT_KEY;
      else if (source == _intervalField)
        key = _INTERVAL_KEY;
      else// No need to process it, no such component
        key = null;
      
      FlatEditorSelectionTask.selectNode(SessionDisposalPanel.this, 
                          _SESSION_KEY, key);
    }

    /**
     * Nothing happens on focus loss; edits reach the model through text property changes.
     */
    public void focusLost(FocusEvent e)
    {
    }
  }

  /**
   * These four keys are null until init resolves them from the namespace.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _SESSION_KEY;
  private XmlKey _TIMEOUT_KEY;
  private XmlKey _INTERVAL_KEY;
  /**
   * Set in init and used both by updateUIComponents and by the listener's source checks.
   */
  private JTextField _timeoutField;
  private JTextField _intervalField;
}
