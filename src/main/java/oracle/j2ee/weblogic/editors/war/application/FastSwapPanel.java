/*
 * Edits the fast-swap element of a WebLogic web-app descriptor: a check box for its enabled flag
 * and two number fields for refresh-interval and redefinition-task-limit. init() builds the keys
 * and components and attaches the listeners. updateUIComponents pulls values from the model into
 * the widgets. The listeners push widget changes back into the model through
 * FlatEditorTransactionTask runs. The check box decides whether the two fields are enabled. Both
 * listeners also select the fast-swap node, or the matching child, when their widgets gain focus.
 */
package oracle.j2ee.weblogic.editors.war.application;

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
import javax.swing.JPanel;
import javax.swing.JTextField;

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
 * Panel that handles the following WebLogic deployment descriptor elements:
 *
 *  <fast-swap>
 *
 */
public final class FastSwapPanel extends AbstractFlatEditorPanel
{
  // Components for Parameters section
  private JCheckBox               _enableClassRedefCheckBox;
  private JLabel                  _refreshIntervalLabel;
  private JTextField              _refreshIntervalField;
  private JLabel                  _secondsLabel;
  private JLabel                  _redefTaskLimitLabel;
  private JTextField              _redefTaskLimitField;
    
  // Element keys
  private XmlKey                   _WEBLOGIC_KEY;
  /**
   * Keys for fast-swap and its children; all are null until init() runs.
   */
  private XmlKey                   _FAST_SWAP_KEY;
  private XmlKey                   _ENABLED_KEY;
  private XmlKey                   _REFRESH_INTERVAL_KEY;
  private XmlKey                   _REDEF_TASK_LIMIT_KEY;

  /**
   * Sibling order used whenever a fast-swap child is added: enabled, then refresh-interval, then
   * redefinition-task-limit.
   */
  private XmlKey[]                 _keyOrder;


  public FastSwapPanel(AbstractFlatEditorGui gui,
                        AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  /**
   * Must run before updateUIComponents or any listener, because they all read the keys and
   * components created here.
   */
  protected void init()
  {
    // Set up the keys and keyOrder up-front
    _WEBLOGIC_KEY        = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                        "weblogic-web-app");
    _FAST_SWAP_KEY      = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                        "fast-swap");
    _ENABLED_KEY         = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                        "enabled");
    _REFRESH_INTERVAL_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                         "refresh-interval");
    _REDEF_TASK_LIMIT_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                         "redefinition-task-limit");

    _keyOrder = new XmlKey[] { _ENABLED_KEY,
                               _REFRESH_INTERVAL_KEY,
                               _REDEF_TASK_LIMIT_KEY };

    setLayout(new GridBagLayout());

    // Panel components
    _enableClassRedefCheckBox = new JCheckBox();
    _enableClassRedefCheckBox.setText(WeblogicWebAppBundle.get("FASTSWAP_ENABLE_CLASS_REDEF"));
    add(_enableClassRedefCheckBox,
        gbc(0, 0, 1.0, 0.0,
            DEFAULT_INSETS));
    
    // Nested grid for the two labelled number fields, placed in row 1 under the check box so they
    // form a sub-group that is enabled and disabled together.
    JPanel fastPanel = new JPanel();
    fastPanel.setLayout(new GridBagLayout());
    add(fastPanel,
        gbc(0, 1, 1.0, 0.0,
            DEFAULT_INSETS));
    
    _refreshIntervalLabel = new JLabel();
    _refreshIntervalLabel.setText(WeblogicWebAppBundle.get("FASTSWAP_REFRESH_INTERVAL") + ":");
    fastPanel.add(_refreshIntervalLabel,
        gbc(0, 0, 0.0, 0.0,
            new Insets(5, 0, 0, 0)));
    
    // Each number field is bound to its own child key and to the weblogic-web-app root key.
    _refreshIntervalField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                     _REFRESH_INTERVAL_KEY,
                                                     _WEBLOGIC_KEY,
                                                     10);
    _refreshIntervalLabel.setLabelFor(_refreshIntervalField);
    fastPanel.add(_refreshIntervalField,
                     gbc(1, 0, 0.0, 0.0,
                          GridBagConstraints.WEST,
                          new Insets(5,8,0,8),0));

    // The seconds unit label is greyed with the hint colour and sits in column 2 after the refresh
    // field.
    _secondsLabel = new JLabel();
    _secondsLabel.setText(WeblogicWebAppBundle.get("SECONDS"));
    _secondsLabel.setForeground(Colors.HINT_TEXT);
    fastPanel.add(_secondsLabel,
                 gbc(2, 0, 1.0, 0.0,
                      GridBagConstraints.WEST,
                      new Insets(5,0,0,0),0));
    
    _redefTaskLimitLabel = new JLabel();
    _redefTaskLimitLabel.setText(WeblogicWebAppBundle.get("FASTSWAP_REDEF_TASK_LIMIT") + ":");
    fastPanel.add(_redefTaskLimitLabel,
        gbc(0, 1, 0.0, 0.0,
            new Insets(5, 0, 0, 0)));
    
    _redefTaskLimitField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                     _REDEF_TASK_LIMIT_KEY,
                                                     _WEBLOGIC_KEY,
                                                     10);
    _redefTaskLimitLabel.setLabelFor(_redefTaskLimitField);
    fastPanel.add(_redefTaskLimitField,
                     gbc(1, 1, 0.0, 0.0,
                          GridBagConstraints.WEST,
                          new Insets(5,8,0,8),0));
    
    // Add listeners and selection tasks
    ClassRedefCheckBoxListener checkBoxListener = new ClassRedefCheckBoxListener();
    _enableClassRedefCheckBox.addItemListener(checkBoxListener);
    _enableClassRedefCheckBox.addFocusListener(checkBoxListener);
    
    // Set listeners
    FastSwapFieldsListener textFieldsListener = new FastSwapFieldsListener();
    // Listens only to the "text" property, so the model is written each time a field's text is
    // replaced.
    _refreshIntervalField.addPropertyChangeListener("text", textFieldsListener);
    _redefTaskLimitField.addPropertyChangeListener("text", textFieldsListener);
    _refreshIntervalField.addFocusListener(textFieldsListener);
    _redefTaskLimitField.addFocusListener(textFieldsListener);
  }

  /**
   * Update the UI components from the current model values.
   */
   public void updateUIComponents()
  {
    boolean enabledStatus = false;
    Node fastSwapNode =
       FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                     _FAST_SWAP_KEY);
    if (fastSwapNode != null) {      
      Node enabledNode = FlatEditorModelUtils.findChildElement(fastSwapNode, _ENABLED_KEY);        
      String enabledText = FlatEditorModelUtils.getNodeText(enabledNode);
      if ("true".equalsIgnoreCase(enabledText)) {
        enabledStatus = true;
      }
      if (enabledStatus == true) {
        // Stays null when the child element is absent, so the field is set with null instead of
        // keeping stale text.
        String refreshText = null;
        Node refreshNode =
          FlatEditorModelUtils.findChildElement(fastSwapNode,
                                                _REFRESH_INTERVAL_KEY);
        if (refreshNode != null) {
          refreshText = FlatEditorModelUtils.getNodeText(refreshNode);
        }          
        _refreshIntervalField.setText(refreshText);
            
        String redefText = null;
        Node redefNode =
          FlatEditorModelUtils.findChildElement(fastSwapNode,
                                                _REDEF_TASK_LIMIT_KEY);
        if (redefNode != null) {
          redefText = FlatEditorModelUtils.getNodeText(redefNode);
        }          
        _redefTaskLimitField.setText(redefText);
      }
    }
    
    _enableClassRedefCheckBox.setSelected(enabledStatus);
    _updateComponentsStatus(enabledStatus);
  }

  /**
   * Claims every node at or under a fast-swap element.
   */
  protected boolean isNodeRecognized(Node node)
  {
    return FlatEditorModelUtils.isNodeUnderAncestor(node,
                                                    _FAST_SWAP_KEY.getLocalName());
  }

  @Override
  public boolean updateUISelection(Node[] selNodes,
                                   Node firstNode)
  {
      // Update the UI selection in a generic way.
      return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this,
                                                                  firstNode);      
  }
  
  /**
   * Toggles both fields, their labels and the seconds label together; the check box itself is left
   * enabled.
   */
  private void _updateComponentsStatus(boolean enabled) {
    _refreshIntervalLabel.setEnabled(enabled);
    _refreshIntervalField.setEnabled(enabled);    
    _secondsLabel.setEnabled(enabled);
    _redefTaskLimitLabel.setEnabled(enabled);
    _redefTaskLimitField.setEnabled(enabled);
  }

  /**
   * Writes the check box state into the model and selects fast-swap when the box gains focus.
   */
  private class ClassRedefCheckBoxListener implements ItemListener,
                                                     FocusListener
  {
    @Override
      public void itemStateChanged(final ItemEvent e)
    {
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("FASTSWAP_ENABLE_CLASS_REDEF"),
                                      isPanelInitializing())
        {
          // Deselecting only looks up an existing fast-swap; if none exists, nothing is written.
          // It then writes enabled as "false" and passes null for both numbers. Selecting creates
          // weblogic-web-app and fast-swap as needed and writes "true" together with the current
          // text of both fields, so values shown in the fields are stored again along with the
          // flag.
          protected void performTransactionTask(AbstractModel model)
          {
            Node fastSwap = null;
            boolean enabledStatus = false;
            String refreshValue = null;
            String redefValue = null;
            
            if (e.getStateChange() == ItemEvent.DESELECTED)  
            {
              fastSwap = 
                  FlatEditorModelUtils.findNode(model,
                                                _FAST_SWAP_KEY);                
            } 
            else if (e.getStateChange() == ItemEvent.SELECTED) 
            {
              Node weblogicNode =
                FlatEditorModelUtils.findOrCreateNode(model,
                                                      _WEBLOGIC_KEY);
              fastSwap =
                FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                             weblogicNode,
                                                             _FAST_SWAP_KEY,
                                                             WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
              enabledStatus = true;
              refreshValue = _refreshIntervalField.getText();
              redefValue = _redefTaskLimitField.getText();
            }
            if (fastSwap != null) 
            {
              // Each child is written with the not-required flag false and placed by _keyOrder, so
              // the three children keep their fixed order.
              FlatEditorModelUtils.addElementWithTextAt(model,
                                                     fastSwap,
                                                     _ENABLED_KEY,
                                                     _keyOrder,
                                                     false,
                                                     Boolean.toString(enabledStatus));
              FlatEditorModelUtils.addElementWithTextAt(model,
                                                     fastSwap,
                                                     _REFRESH_INTERVAL_KEY,
                                                     _keyOrder,
                                                     false,
                                                     refreshValue);
              FlatEditorModelUtils.addElementWithTextAt(model,
                                                     fastSwap,
                                                     _REDEF_TASK_LIMIT_KEY,
                                                     _keyOrder,
                                                     false,
                                                     redefValue);
            }
          }
        };

      // The task is built with isPanelInitializing(), so a change fired while the panel is being
      // set up is reported to the task as such.
      task.run(getFlatEditorGui().getView());
    }

      public void focusGained(FocusEvent e)
    {
      FlatEditorSelectionTask.selectNode(FastSwapPanel.this,
                                         _FAST_SWAP_KEY);
    }

      public void focusLost(FocusEvent e)
    {
    }
  }

  /**
   * Writes one number field into the model when its text changes, and selects the matching child
   * element when a field gains focus.
   */
  private class FastSwapFieldsListener implements PropertyChangeListener,
                                                            FocusListener
  {
      public void propertyChange(final PropertyChangeEvent evt)
    {
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("FAST_SWAP"),
                                      isPanelInitializing())
        {
          protected void performTransactionTask(AbstractModel model)
          {
            Object source = evt.getSource();
            // weblogic-web-app and fast-swap are found or created before it is known whether
            // either field actually changed.
            Node weblogicNode =
                FlatEditorModelUtils.findOrCreateNode(model,
                                                      _WEBLOGIC_KEY);
            Node fastSwap =
                FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogicNode, _FAST_SWAP_KEY, WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());           
            
            // Determine which field was changed
            String val = null;
            XmlKey key = null;

            // A field is written only if it is the event source and hasValueChanged() reports a
            // change. Otherwise key stays null, and no child is written.
            if ((source == _refreshIntervalField) &&
                ((FlatEditorNumberTextField)_refreshIntervalField).hasValueChanged())
            {
              val = _refreshIntervalField.getText();
              key = _REFRESH_INTERVAL_KEY;
            }
            else if ((source == _redefTaskLimitField) &&
                     ((FlatEditorNumberTextField)_redefTaskLimitField).hasValueChanged())
            {
              val = _redefTaskLimitField.getText();
              key = _REDEF_TASK_LIMIT_KEY;
            }
            
            if (key != null) {
              FlatEditorModelUtils.addElementWithTextAt(model,
                                                        fastSwap,
                                                        key,
                                                        _keyOrder,
                                                        false,
                                                        val);              
            }            
          }
        };

      task.run(getFlatEditorGui().getView());
    }

    /**
     * Selects fast-swap together with the focused field's child key; any other source passes a
     * null child key.
     */
    public void focusGained(FocusEvent e)
    {
      Object source = e.getSource();
      XmlKey key;

      if (source == _refreshIntervalField)
      {
        key = _REFRESH_INTERVAL_KEY;
      }
      else if (source == _redefTaskLimitField)
      {
        key = _REDEF_TASK_LIMIT_KEY;
      }
      else
      {
        key = null;
      }

      FlatEditorSelectionTask.selectNode(FastSwapPanel.this,
                                         _FAST_SWAP_KEY,
                                         key);
    }

    public void focusLost(FocusEvent e)
    {
    }
  }

}
