/*
 * A Swing panel for the flat XML editor that shows and edits the jndi-name and local-jndi-name
 * child elements of the selected node. updateUISelection records that node, and updateUIComponents
 * empties both fields and refills them from its children. Each text change reaches propertyChange,
 * which maps the field to its key and runs a transaction that removes the element when the text is
 * empty, or otherwise writes it in enterprise key order. Focusing a field asks
 * FlatEditorSelectionTask to select the matching node. init must run first, because the keys and
 * fields stay null until it does.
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

public final class EnterpriseMessageGeneralPanel
  extends AbstractFlatEditorPanel
  implements PropertyChangeListener, FocusListener
  
{

  /**
   * Key for message-driven-descriptor; it serves only as the ancestor name in isNodeRecognized and
   * as the parent key when focus selects a node.
   */
  private XmlKey _MESSAGE_KEY;
  private XmlKey _JNDI_KEY;
  private XmlKey _LOCAL_KEY;
  
  private JTextField _jndiField;
  private JTextField _localField;

  /**
   * Node whose children the fields mirror; while null, updateUIComponents leaves both fields blank
   * and transaction tasks change nothing.
   */
  private Node _selectedEntNode = null;

  /**
   * Creates the panel.
   */
  public EnterpriseMessageGeneralPanel(AbstractFlatEditorGui editor, AbstractTabbedPanePanel tabbedPanelPanel)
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
    _JNDI_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "jndi-name");
    _LOCAL_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "local-jndi-name");

    // Initialize gui
    setLayout(new GridBagLayout());
          
    // JNDI name
    int yIndex = 0;
    // Shared by both rows: 6 pixels above, 10 to the left, 2 below, none to the right.
    Insets insets = new Insets(6, 10, 2, 0);
    JLabel jndiLabel =
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_GENERAL_JNDI"));
    add(jndiLabel, gbc(0, yIndex, 0.0, 0.0, insets));
    // 40 columns sets the preferred width.
    _jndiField = new ModelessEditorTextField(40);
    jndiLabel.setLabelFor(_jndiField);
    add(_jndiField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                        insets, GridBagConstraints.HORIZONTAL));
    // The field has weightx 0.0, so this column-3 strut with weight 0.2 takes any extra width
    // instead of the field.
    add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));
    
    // Local JNDI name
    JLabel localLabel =
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_GENERAL_LOCAL"));
    add(localLabel, gbc(0, ++yIndex, 0.0, 0.0, insets));
    _localField = new ModelessEditorTextField(40);
    localLabel.setLabelFor(_localField);
    add(_localField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                        insets, GridBagConstraints.HORIZONTAL));

    // Filler in a third row with both weights 1.0 soaks up leftover space and keeps the two rows
    // pinned at the top left.
    Component box = Box.createHorizontalStrut(10);
    add(box, gbc(0, ++yIndex, 3, 1, 1.0, 1.0,
                 GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));

    // Listeners are attached only after both fields exist, because mapObjectToKey compares event
    // sources against them.
    _jndiField.addPropertyChangeListener("text" , this);
    _jndiField.addFocusListener(this);
    _localField.addPropertyChangeListener("text" , this);
    _localField.addFocusListener(this);
  }


  /**
   * Any other source yields null, so propertyChange skips its task and focusGained passes a null
   * key.
   */
  private XmlKey mapObjectToKey(Object obj)
  {
    if (obj == _jndiField)
      return _JNDI_KEY;
    else if (obj == _localField)
      return _LOCAL_KEY;
    return null;
  }


  /**
   * (non-Javadoc)
   * @see oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel#updateUIComponents
   */
  public void updateUIComponents()
  {
    // Clearing first means an absent element shows as blank instead of keeping the previous node's
    // value.
    clearFields();
    
    if(_selectedEntNode != null)
    {
      Element jndi = FlatEditorModelUtils.findChildElement(_selectedEntNode, _JNDI_KEY);
      if(jndi != null)
        _jndiField.setText(FlatEditorModelUtils.getNodeText(jndi));

      Element local = FlatEditorModelUtils.findChildElement(_selectedEntNode, _LOCAL_KEY);
      if(local != null)
        _localField.setText(FlatEditorModelUtils.getNodeText(local));
    }
  }


  /**
   * (non-Javadoc)
   * @see oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel#isNodeRecognized(Node)
   */
  protected boolean isNodeRecognized(Node node)
  {
    // A node counts as this panel's when it sits under an ancestor whose name matches the local
    // name of message-driven-descriptor.
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _MESSAGE_KEY.getLocalName());
  }


  /**
   * (non-Javadoc)
   * @see oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel#updateUISelection
   */
  public boolean updateUISelection(Node [] selectedNodes, Node node)
  {
    // The node is stored whatever the helper returns.
    _selectedEntNode = node;
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, node);
  }
  
  
  /**
   * Modify the node represented by the selected object.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    Object srcObj = evt.getSource();
    // Final so the anonymous task can capture it; a source that is not a text field yields an
    // empty string.
    final String value;
    if (JTextField.class.isInstance(srcObj))
      value = ((JTextField)srcObj).getText();
    else
      value = "";

    final XmlKey key = mapObjectToKey(srcObj);

    FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_GENERAL_HEADER"),
                                                                       isPanelInitializing()) 
    {
      protected void performTransactionTask(AbstractModel model)
      {
        if(_selectedEntNode != null)
        {
          if( _JNDI_KEY.equals(key) )
          {
            // Empty text deletes the element rather than leaving an empty one; for example,
            // clearing the JNDI field removes jndi-name from the selected node.
            if( "".equals(value) )
            {
              Element jndi = FlatEditorModelUtils.findChildElement(_selectedEntNode, _JNDI_KEY);
              if(jndi != null)
                jndi.getParentNode().removeChild(jndi);
            }
            else
            {
              // Non-empty text is written through addElementWithTextAt, which places jndi-name by
              // the enterprise key order.
              FlatEditorModelUtils.addElementWithTextAt(model, _selectedEntNode, _JNDI_KEY, 
                                                        WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()), 
                                                        false, value);
            }
          }
          else if( _LOCAL_KEY.equals(key) )
          {
            if( "".equals(value) )
            {
              Element local = FlatEditorModelUtils.findChildElement(_selectedEntNode, _LOCAL_KEY);
              if(local != null)
                local.getParentNode().removeChild(local);
            }
            else
            {
              FlatEditorModelUtils.addElementWithTextAt(model, _selectedEntNode, _LOCAL_KEY, 
                                                        WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()), 
                                                        false, value);
            }
          }
        }          
      }
    };

    // The task is built for every event but runs only when the source is one of the two fields.
    if(key != null)
      task.run(getFlatEditorGui().getView());
  }


  public void focusGained(FocusEvent e)
  {
    Object source = e.getSource();
    XmlKey key = mapObjectToKey(source);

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

    _jndiField.setEnabled(enabled);
    _localField.setEnabled(enabled);

    // A disabled panel also shows no values.
    if(!enabled)
      clearFields();
  }


  /**
   * Clear bean specific information from UI components.
   */
  private void clearFields()
  {
    _jndiField.setText("");
    _localField.setText("");
  }
}
