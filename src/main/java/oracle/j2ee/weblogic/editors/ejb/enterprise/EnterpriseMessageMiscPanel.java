/*
 * A Swing panel for the flat XML editor that edits two values of the selected node: a timer
 * persistent store name nested two levels down (message-driven-descriptor, then timer-descriptor,
 * then persistent-store-logical-name), and a network-access-point child directly under the node.
 * Display walks that chain and stops quietly at the first missing level. Writing a store name
 * creates any missing message and timer elements in their key orders. Clearing it removes the
 * whole timer-descriptor. Focus changes ask FlatEditorSelectionTask to select the matching node,
 * and init must run first so the keys and fields exist.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.Component;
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

public final class EnterpriseMessageMiscPanel
  extends AbstractFlatEditorPanel
  implements PropertyChangeListener, FocusListener
  
{

  private XmlKey _MESSAGE_KEY;
  /**
   * Timer keys come from the message and message-timer key groups, while the others come from the
   * enterprise group. mapObjectToKey maps the timer field to _TIMER_KEY, not to the store key, so
   * edits and focus are keyed on timer-descriptor.
   */
  private XmlKey _TIMER_KEY;
  private XmlKey _TIMER_STORE_KEY;
  private XmlKey _NETWORK_KEY;
  
  private JTextField _timerField;
  private JTextField _networkField;

  /**
   * Null means nothing is selected; display stays blank and transaction tasks change nothing.
   */
  private Node _selectedEntNode = null;

  /**
   * Creates the panel.
   */
  public EnterpriseMessageMiscPanel(AbstractFlatEditorGui editor, AbstractTabbedPanePanel tabbedPanelPanel)
  {
    super(editor, tabbedPanelPanel);
  }

  /**
   * (non-Javadoc)
   * @see oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel#init()
   */
  protected void init()
  {
    // Initialize xml keys
    _MESSAGE_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "message-driven-descriptor");
    _TIMER_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(), "timer-descriptor");
    _TIMER_STORE_KEY = WeblogicEjbXmlKeys.getMessageTimerKey(getXmlNamespace(), "persistent-store-logical-name");
    _NETWORK_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "network-access-point");

    // Initialize gui
    setLayout(new GridBagLayout());
          
    // Timer persistent store
    int yIndex = 0;
    // Shared by both rows: 6 pixels above, 10 to the left, 2 below, none to the right.
    Insets insets = new Insets(6, 10, 2, 0);
    JLabel timerLabel =
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_MISC_TIMER"));
    add(timerLabel, gbc(0, yIndex, 0.0, 0.0, insets));
    _timerField = new ModelessEditorTextField(40);
    timerLabel.setLabelFor(_timerField);
    // The field spans columns 1 and 2 with weightx 0.1 and shares extra width with the column-3
    // strut, which has weight 0.2.
    add(_timerField, gbc(1, yIndex, 2, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));
    
    // Network access point
    JLabel networkLabel =
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_MISC_ACCESS"));
    add(networkLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
    _networkField = new ModelessEditorTextField(40);
    networkLabel.setLabelFor(_networkField);
    add(_networkField, gbc(1, yIndex, 2, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, insets, 0, 0));

    Component box = Box.createHorizontalStrut(10);
    // This third-row filler has both weights 1.0 and takes the remaining space, so the rows stay
    // at the top.
    add(box, gbc(0, ++yIndex, 2, 1, 1.0, 1.0,
                 GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));

    // Listeners are attached after both fields exist, because mapObjectToKey compares event
    // sources against them.
    _timerField.addPropertyChangeListener("text" , this);
    _timerField.addFocusListener(this);
    _networkField.addPropertyChangeListener("text" , this);
    _networkField.addFocusListener(this);
  }


  /**
   * Returns null for any other source, which stops propertyChange from running its task.
   */
  private XmlKey mapObjectToKey(Object obj)
  {
    if (obj == _timerField)
      return _TIMER_KEY;
    else if (obj == _networkField)
      return _NETWORK_KEY;
    return null;
  }


  /**
   * (non-Javadoc)
   * @see oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel#updateUIComponents
   */
  public void updateUIComponents()
  {
    // Clearing first keeps values from a previously selected node from lingering when an element
    // is absent.
    clearFields();
    
    if(_selectedEntNode != null)
    {
      // Each level is looked up under the one before it; if message-driven-descriptor,
      // timer-descriptor or the store element is missing, the timer field stays empty.
      Node message = FlatEditorModelUtils.findChildElement(_selectedEntNode, _MESSAGE_KEY);
      if(message != null)
      {
        Element timer = FlatEditorModelUtils.findChildElement(message, _TIMER_KEY);
        if(timer != null)
        {
           Element store = FlatEditorModelUtils.findChildElement(timer, _TIMER_STORE_KEY);
           if(store != null)
              _timerField.setText(FlatEditorModelUtils.getNodeText(store));
        }
      }

      // The network access point is read directly under the selected node, not under
      // message-driven-descriptor.
      Element network = FlatEditorModelUtils.findChildElement(_selectedEntNode, _NETWORK_KEY);
      if(network != null)
       _networkField.setText(FlatEditorModelUtils.getNodeText(network));
    }
  }


  /**
   * (non-Javadoc)
   * @see oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel#isNodeRecognized(Node)
   */
  protected boolean isNodeRecognized(Node node)
  {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _MESSAGE_KEY.getLocalName());
  }


  /**
   * (non-Javadoc)
   * @see oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel#updateUISelection
   */
  public boolean updateUISelection(Node [] selectedNodes, Node node)
  {
    _selectedEntNode = node;
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, node);
  }
  
  
  /**
   * Modify the node represented by the selected object.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    Object srcObj = evt.getSource();
    final String value;
    if (JTextField.class.isInstance(srcObj))
      value = ((JTextField)srcObj).getText();
    else
      value = "";

    final XmlKey key = mapObjectToKey(srcObj);

    FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_MISC_HEADER"),
                                                                       isPanelInitializing()) 
    {
      protected void performTransactionTask(AbstractModel model)
      {
        if(_selectedEntNode != null)
        {
          if( _TIMER_KEY.equals(key) )
          {
            // Clearing removes the entire timer-descriptor element with its whole subtree, not
            // just the store-name child.
            if( "".equals(value) )
            {
              Node message = FlatEditorModelUtils.findChildElement(_selectedEntNode, _MESSAGE_KEY);
              if(message != null)
              {
                Element timer = FlatEditorModelUtils.findChildElement(message, _TIMER_KEY);
                if(timer != null)
                   timer.getParentNode().removeChild(timer);
              }
            }
            else
            {
              // Missing parents are created: message-driven-descriptor is placed in enterprise
              // order and timer-descriptor in message order. For example, typing "store1" into a
              // bean that lacks both builds message-driven-descriptor, then timer-descriptor, then
              // persistent-store-logical-name set to store1.
              Node message = FlatEditorModelUtils.findOrCreateChildElementAt(model,  _selectedEntNode, _MESSAGE_KEY, 
                                                                             WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
              if(message != null)
              {
                Element timer = FlatEditorModelUtils.findOrCreateChildElementAt(model, message, _TIMER_KEY, WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace()));
                // The store element is placed with getNoKeyOrder for its own key rather than a
                // sibling ordering.
                if(timer != null)
                  FlatEditorModelUtils.addElementWithTextAt(model, timer, _TIMER_STORE_KEY, 
                                                          WeblogicEjbXmlKeys.getNoKeyOrder(_TIMER_STORE_KEY), 
                                                          false, value);
              }
            }
          }
          else if( _NETWORK_KEY.equals(key) )
          {
            // Empty text deletes network-access-point; other text writes it under the selected
            // node in enterprise key order.
            if( "".equals(value) )
            {
              Element network = FlatEditorModelUtils.findChildElement(_selectedEntNode, _NETWORK_KEY);
              if(network != null)
                network.getParentNode().removeChild(network);
            }
            else
            {
              FlatEditorModelUtils.addElementWithTextAt(model, _selectedEntNode, _NETWORK_KEY, 
                                                        WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()), 
                                                        false, value);
            }
          }
        }          
      }
    };

    // The task runs only for events from the two fields, since other sources map to a null key.
    if(key != null)
      task.run(getFlatEditorGui().getView());
  }


  public void focusGained(FocusEvent e)
  {
    Object source = e.getSource();
    XmlKey key = mapObjectToKey(source);

    // For the timer field the key passed is timer-descriptor's, so selection lands on that element
    // rather than on the store name.
    FlatEditorSelectionTask.selectNode(this, _MESSAGE_KEY, key);
  }
  
  public void focusLost(FocusEvent e)
  {
  }


  /**
   * @see javax.swing.JComponent#setEnabled(boolean)
   */
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);

    _timerField.setEnabled(enabled);
    _networkField.setEnabled(enabled);

    // Disabling also blanks both fields.
    if(!enabled)
      clearFields();
  }


  /**
   * Clear bean specific information from UI components.
   */
  private void clearFields()
  {
    _timerField.setText("");
    _networkField.setText("");
  }
}
