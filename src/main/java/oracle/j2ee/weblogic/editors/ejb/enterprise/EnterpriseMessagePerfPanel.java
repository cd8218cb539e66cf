/*
 * Adds two numeric fields to the shared performance sub-tab of a message-driven bean, one for
 * init-suspend-seconds and one for max-suspend-seconds. Both live inside the
 * message-driven-descriptor child of the enterprise node selected by the superclass.
 * updateUIComponents copies those elements' text into the fields. A text change runs a model
 * transaction that writes the element, creating the descriptor if needed, or deletes the element
 * when the text is empty. Gaining focus selects the matching node in the editor view. Any source
 * other than the two fields is passed to EnterpriseSharedPerfPanel.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorNumberTextField;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;

import org.w3c.dom.Node;

public final class EnterpriseMessagePerfPanel
  extends EnterpriseSharedPerfPanel
  implements PropertyChangeListener, FocusListener
{
   // XML
  private XmlKey _MESSAGE_KEY;
  /**
   * The keys are built in init from the document's namespace, so they are null until init has run.
   */
  private XmlKey _INIT_KEY;
  private XmlKey _SUSPEND_KEY;
  
  // UI  
  private JTextField _initField;
  private JTextField _suspendField;

  private JLabel _initUnitsLabel;
  private JLabel _suspendUnitsLabel;

  public EnterpriseMessagePerfPanel(AbstractFlatEditorGui gui,
                                 AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  protected void init()
  {
    // The base rows are laid out first. yIndex continues from where the base left it, so the rows
    // below are appended under the shared fields.
    super.init(false);

    _MESSAGE_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(),
                                              "message-driven-descriptor");
    _INIT_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(),
                                                  "init-suspend-seconds");
    _SUSPEND_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(),
                                                   "max-suspend-seconds");

    //
    // UI Initialization
    //
    Insets insets = new Insets(6, 10, 2, 0);
    JLabel initLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_PERF_INIT"));
    // The pre-increment opens a new grid row. The field and units label reuse the same yIndex, so
    // label, field and units share that row in columns 0, 1 and 2.
    add(initLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
    
    // Declared as JTextField but created as a number field, bound to its element key and to the
    // message-driven-descriptor parent key.
    _initField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _INIT_KEY, _MESSAGE_KEY, 10); 
    initLabel.setLabelFor(_initField);
    add(_initField, gbc(1, yIndex, 0.0, 0.0,
                        GridBagConstraints.NORTHWEST,
                        insets,
                        GridBagConstraints.HORIZONTAL));
    
    _initUnitsLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_PERF_INIT_UNITS")); 
    add(_initUnitsLabel, gbc(2, yIndex, 1, 1, 0.0, 0.0,
                          GridBagConstraints.NORTHWEST,
                          GridBagConstraints.HORIZONTAL,
                          insets, 0, 0));

    JLabel suspendLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_PERF_SUSPEND"));
    add(suspendLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
    
    _suspendField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _SUSPEND_KEY, _MESSAGE_KEY, 10); 
    suspendLabel.setLabelFor(_suspendField);
    add(_suspendField, gbc(1, yIndex, 0.0, 0.0,
                        GridBagConstraints.NORTHWEST,
                        insets,
                        GridBagConstraints.HORIZONTAL));
    
    _suspendUnitsLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_PERF_SUSPEND_UNITS")); 
    add(_suspendUnitsLabel, gbc(2, yIndex, 1, 1, 0.0, 0.0,
                          GridBagConstraints.NORTHWEST,
                          GridBagConstraints.HORIZONTAL,
                          insets, 0, 0));
    
    // Filler
    add(Box.createHorizontalStrut(10), gbc(0, ++yIndex, 3, 1,
                                           1.0, 1.0,
                                           GridBagConstraints.NORTHWEST,
                                           GridBagConstraints.VERTICAL,
                                           DEFAULT_INSETS, 0, 0));
    
    //
    // Event listener registration
    //
    _initField.addPropertyChangeListener("text", this);
    // Both fields send text and focus events to this panel. The handlers tell them apart by
    // comparing the event source.
    _initField.addFocusListener(this);

    _suspendField.addPropertyChangeListener("text", this);
    _suspendField.addFocusListener(this);
  }
  
  /**
   * The base mapping is computed first but returned only for other sources. For example,
   * _initField maps to _INIT_KEY. Both propertyChange and focusGained depend on this mapping.
   */
  protected XmlKey mapObjectToKey(Object obj)
  {
    XmlKey key = super.mapObjectToKey(obj);
    if (obj == _initField)
    {
      return _INIT_KEY;
    }
    else
    if (obj == _suspendField)
    {
      return _SUSPEND_KEY;
    }
    else
    {
      return key;
    }
  }
  
  public void updateUIComponents()
  {
    // The explicit super call clears the base fields. A plain clearFields() resolves to this
    // class's override, which empties only the two suspend fields.
    super.clearFields();
    super.updateUIComponents();
    
    clearFields();

    // With no selected enterprise node, or no descriptor or child element, the fields stay empty
    // after the clear above.
    if (_selectedEntNode != null)
    {
      Node message = FlatEditorModelUtils.findChildElement(
        _selectedEntNode, _MESSAGE_KEY);
      if (message != null)
      {
        Node node = FlatEditorModelUtils.findChildElement(message, _INIT_KEY);
        if (node != null)
        {
          _initField.setText(FlatEditorModelUtils.getNodeText(node));
        }
        node = FlatEditorModelUtils.findChildElement(message, _SUSPEND_KEY);
        if (node != null)
        {
          _suspendField.setText(FlatEditorModelUtils.getNodeText(node));
        }
      }
    }
  }

  /**
   * The test uses only the descriptor's local name, so a node is recognized whenever it lies under
   * an element with that name.
   */
  protected boolean isNodeRecognized(Node node)
  {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _MESSAGE_KEY.getLocalName());
  }

  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    return super.updateUISelection(selNodes, firstNode);
  }

  //---------------------------- Event Listeners ----------------------------

  public void propertyChange(PropertyChangeEvent evt)
  {
    Object source = evt.getSource();
    if (source == _initField || source == _suspendField)
    {
      String value = "";
      if (JTextField.class.isInstance(source))
      {
        value = ((JTextField) source).getText();
      }
      // Copied to final locals so the anonymous transaction task can capture them.
      final String val = value;
      final XmlKey key = mapObjectToKey(source);
      // This key order sets where a new child goes among the descriptor's children. The enterprise
      // key order below does the same for placing the descriptor itself.
      final XmlKey[] keyOrder = WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace());
      FlatEditorTransactionTask task = 
        new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_SHARED_PERF_HEADER"),
          isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          if (_selectedEntNode != null)
          {
            // Clearing a field deletes only its element. The message-driven-descriptor stays, even
            // when it is left with no children.
            if ("".equals(val))
            {
              // Remove the element when the value is empty
              Node message = FlatEditorModelUtils.findFirstChild(_selectedEntNode,
                                                            _MESSAGE_KEY);
              if (message != null)
              {
                Node data = FlatEditorModelUtils.findChildElement(message, key);
                if (data != null)
                {
                  data.getParentNode().removeChild(data);
                }
              }
            }
            else
            {
              // A non-empty value first finds or creates the descriptor, then adds the child
              // element with that text at its ordered position.
              Node message = FlatEditorModelUtils.findOrCreateChildElementAt(
                                                                  model,
                                                                  _selectedEntNode,
                                                                  _MESSAGE_KEY,
                                                                  WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
              if (message != null)
              {
                FlatEditorModelUtils.addElementWithTextAt(model, message, key, keyOrder, false, val);
              }
            }
          }
        }
      };

      // For the two fields, the key is null only if init has not built it.
      if (key != null)
      {
        task.run(getFlatEditorGui().getView());
      }
    }
    else
    {
      super.propertyChange(evt);
    }
  }
  
  public void focusGained(FocusEvent e)
  {
    super.focusGained(e);
    Object source = e.getSource();
    XmlKey key = mapObjectToKey(source);
    // The view's selection follows the focused field: the element named by its key under the
    // descriptor.
    FlatEditorSelectionTask.selectNode(this, _MESSAGE_KEY, key);
  }
  
  /**
   * Edits are written on each text change, so nothing is left to do when focus is lost.
   */
  public void focusLost(FocusEvent e)
  {
  }

  public void setEnabled(boolean enabled)
  {
    _initField.setEnabled(enabled);
    _suspendField.setEnabled(enabled);

    // A disabled panel shows no stale values.
    if (!enabled)
    {
      clearFields();
    }
  }

  protected void clearFields()
  {
    _initField.setText(null);
    _suspendField.setText(null);
  }
}
