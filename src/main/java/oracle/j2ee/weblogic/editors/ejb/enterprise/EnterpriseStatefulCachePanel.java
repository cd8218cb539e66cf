/*
 * Edits four children of the stateful-session-cache element inside the stateful-session-descriptor
 * of the selected node: cache type, maximum beans in cache, idle timeout and session timeout.
 * updateUISelection stores the selected node, and updateUIComponents copies each child's text into
 * its field, or clears the fields when no cache element exists. Each text change fires
 * propertyChange, which finds the field's key and runs a model transaction. A non-blank value
 * creates the descriptor and cache elements if they are missing and then writes the value. A blank
 * value deletes the child and removes a cache element left with no children. When a field gains
 * focus, the editor selects the matching element.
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
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorNumberTextField;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

public final class EnterpriseStatefulCachePanel extends AbstractFlatEditorPanel 
  implements PropertyChangeListener, FocusListener
{
  /**
   * The stateful key names the descriptor under the enterprise element and the cache key names its
   * cache child. The remaining four keys name the cache children that the four fields edit. All of
   * them are built from the namespace in init.
   */
  private XmlKey _STATEFUL_KEY;
  private XmlKey _CACHE_KEY;

  private XmlKey _CACHE_TYPE_KEY;
  private XmlKey _CACHE_BEANS_KEY;
  private XmlKey _CACHE_IDLE_KEY;
  private XmlKey _CACHE_SESSION_KEY;

  private JTextField _typeField;
  private JTextField _beansField;
  private JTextField _idleField;
  private JLabel     _idleUnitsLabel;
  private JTextField _sessionField;
  private JLabel     _sessionUnitsLabel;

  /**
   * The node from the latest selection. While it is null, every lookup returns null, so the fields
   * stay clear and no writes happen.
   */
  private Node       _selectedEntNode = null;

  
  public EnterpriseStatefulCachePanel(AbstractFlatEditorGui gui, 
                                     AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  protected void init()
  {
    _STATEFUL_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), 
                                                        "stateful-session-descriptor");
      
    _CACHE_KEY = WeblogicEjbXmlKeys.getStatefulKey(getXmlNamespace(), 
                                                   "stateful-session-cache");
    
    _CACHE_TYPE_KEY = WeblogicEjbXmlKeys.getStatefulCacheKey(getXmlNamespace(), 
                                                             "cache-type");
    
    _CACHE_BEANS_KEY = WeblogicEjbXmlKeys.getStatefulCacheKey(getXmlNamespace(), 
                                                             "max-beans-in-cache");
    
    _CACHE_IDLE_KEY = WeblogicEjbXmlKeys.getStatefulCacheKey(getXmlNamespace(), 
                                                             "idle-timeout-seconds");

    _CACHE_SESSION_KEY = WeblogicEjbXmlKeys.getStatefulCacheKey(getXmlNamespace(), 
                                                                "session-timeout-seconds");    
      
    // component layout
    setLayout(new GridBagLayout());

    // a few constants
    int   yIndex = 0;
    Insets textFieldInsets = new Insets(6, 10, 2, 0);
    Insets labelInsets = new Insets(6, 10, 2, 0);

    // create label and field for type
    JLabel maxLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CACHE_TYPE"));
    add(maxLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
    // The type field is a plain modeless text field. The other three are number fields bound to
    // their own key and to the stateful key.
    _typeField = 
        new ModelessEditorTextField(10);
    maxLabel.setLabelFor(_typeField);
    add(_typeField,
        gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            textFieldInsets, GridBagConstraints.HORIZONTAL));
    // A strut in column 3 with a 0.2 horizontal weight takes part of the spare width on the first
    // row.
    add(Box.createHorizontalStrut(10),
        gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));


    // create label and field for max beans
    JLabel initialLabel = 
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CACHE_BEANS"));
    yIndex++;
    add(initialLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
    _beansField = 
       new FlatEditorNumberTextField(getFlatEditorGui().getView(),_CACHE_BEANS_KEY, _STATEFUL_KEY, 10);
    initialLabel.setLabelFor(_beansField);
    add(_beansField, 
        gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
            textFieldInsets, GridBagConstraints.HORIZONTAL));

    // create label and field for idle timeout
    JLabel idleLabel = 
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CACHE_IDLE"));
    yIndex++;
    add(idleLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
    _idleField = 
       new FlatEditorNumberTextField(getFlatEditorGui().getView(), _CACHE_IDLE_KEY, _STATEFUL_KEY, 10);
    idleLabel.setLabelFor(_idleField);
    add(_idleField, 
        gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
            textFieldInsets, GridBagConstraints.HORIZONTAL));
    // The unit labels sit in column 2, beside the two timeout fields only.
    _idleUnitsLabel =
        new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CACHE_IDLE_UNITS"));
    add(_idleUnitsLabel, gbc(2, yIndex, 0.0, 0.0, labelInsets));

    // create label and field for session timeout
    JLabel sessionLabel = 
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CACHE_SESSION"));
    yIndex++;
    add(sessionLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
    _sessionField = 
      new FlatEditorNumberTextField(getFlatEditorGui().getView(),_CACHE_SESSION_KEY, _STATEFUL_KEY, 10);
    sessionLabel.setLabelFor(_sessionField);
    add(_sessionField, 
        gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
            textFieldInsets, GridBagConstraints.HORIZONTAL));

    // create units label for session
    _sessionUnitsLabel =
        new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CACHE_SESSION_UNITS"));
    add(_sessionUnitsLabel, gbc(2, yIndex, 0.0, 0.0, labelInsets));
      
    // The last strut spans all four columns, with both weights at 1.0 and a fill in both
    // directions, so it takes up the extra space and keeps the field rows packed at the top.
    Component component =
        javax.swing.Box.createHorizontalStrut(10);
    yIndex++;
    add(component,
        gbc(0, yIndex, 4, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, DEFAULT_INSETS,
            0, 0));
        
    // Every field reports its text changes and focus to this panel. propertyChange and focusGained
    // tell the fields apart through mapObjectToKey.
    _typeField.addPropertyChangeListener("text", this);
    _typeField.addFocusListener(this);
    _beansField.addPropertyChangeListener("text", this);
    _beansField.addFocusListener(this);
    _idleField.addPropertyChangeListener("text", this);
    _idleField.addFocusListener(this);
    _sessionField.addPropertyChangeListener("text", this);
    _sessionField.addFocusListener(this);
  }

  /**
   * Matches the source by identity against the four fields. Any other source returns null, so
   * propertyChange skips the write and focusGained passes a null key.
   */
  private XmlKey mapObjectToKey(Object obj)
  {
    if (obj == _typeField)
    {
      return _CACHE_TYPE_KEY;
    }
    else if (obj == _beansField)
    {
      return _CACHE_BEANS_KEY;
    }
    else if (obj == _idleField)
    {
      return _CACHE_IDLE_KEY;
    }
    else if (obj == _sessionField)
    {
      return _CACHE_SESSION_KEY;
    }

    return null;
  }

  /**
   * Removes the cache element only when it has no child nodes left, so clearing the last field
   * also drops the empty cache. The descriptor element is left in place.
   */
  private void removeEmptyParentNode(Node enterprise)
  {
    Node pool = findPoolSubNode(enterprise);
    if ((pool != null) && (!pool.hasChildNodes()))
    {
      pool.getParentNode().removeChild(pool);            
    }
  }

  /**
   * A read-only lookup of the descriptor and then its cache child. It returns null when either is
   * missing and never creates anything.
   */
  private Node findPoolSubNode(Node enterprise)
  {
    if (enterprise != null)
    {
      Node entity = FlatEditorModelUtils.findChildElement(enterprise, _STATEFUL_KEY);
      if (entity != null)
      {
        return FlatEditorModelUtils.findChildElement(entity, _CACHE_KEY);
      }
    }

    return null;
  }


  /**
   * Creates the descriptor and cache elements if they are missing, each placed by its parent's key
   * order. It is called only for non-blank writes, so looking up or deleting a value never adds
   * elements.
   */
  private Node findOrCreatePoolNode(AbstractModel       model, 
                                    Node                enterprise)
  {
    if (enterprise != null)
    {
      Node entity = FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                    enterprise, 
                                                                    _STATEFUL_KEY,
                                                                    WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
      if (entity != null)
      {
        return FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                               entity,
                                                               _CACHE_KEY,
                                                               WeblogicEjbXmlKeys.getStatefulKeyOrder(getXmlNamespace()));
      }
    }

    return null;
  }

  /**
   * If there is no cache element, all fields are cleared. Otherwise each field shows its child's
   * text and is blanked when that child is missing. The type field is blanked with an empty string
   * and the number fields with null, the same as clearFields.
   */
  public void updateUIComponents()
  {
    Node pool = findPoolSubNode(_selectedEntNode);

    if (pool == null)
    {
      clearFields();
      return;
    }

    // update cache type field
    Node maxNode = FlatEditorModelUtils.findChildElement(pool, _CACHE_TYPE_KEY);
    if (maxNode != null)
    {
      _typeField.setText(FlatEditorModelUtils.getNodeText(maxNode));
    }
    else
    {
      _typeField.setText("");
    }

    // update max beans field
    Node initialNode = FlatEditorModelUtils.findChildElement(pool, _CACHE_BEANS_KEY);
    if (initialNode != null)
    {        
      _beansField.setText(FlatEditorModelUtils.getNodeText(initialNode));
    }
    else
    {        
      _beansField.setText(null);
    }

    // update idle timeout field
    Node idleNode = FlatEditorModelUtils.findChildElement(pool, _CACHE_IDLE_KEY);
    if (idleNode != null)
    {        
      _idleField.setText(FlatEditorModelUtils.getNodeText(idleNode));
    }
    else
    {        
      _idleField.setText(null);
    }

    // update session timeout field
    Node sessionNode = FlatEditorModelUtils.findChildElement(pool, _CACHE_SESSION_KEY);
    if (sessionNode != null)
    {        
      _sessionField.setText(FlatEditorModelUtils.getNodeText(sessionNode));
    }
    else
    {        
      _sessionField.setText(null);
    }
  }

  /**
   * Recognized when the node lies under an element named by the cache key's local name.
   */
  protected boolean isNodeRecognized(Node node)
  {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _CACHE_KEY.getLocalName());
  }

  /**
   * Only stores the selection and delegates. The fields are not refreshed here.
   */
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    _selectedEntNode = firstNode;

    return FlatEditorUIUtils.
             updateUISelectionForNonTablePanels(this, firstNode);
  }

  /**
   * A source that is not a text field is treated as blank, which means delete. For example, typing
   * 300 into the idle field creates the descriptor and cache if needed, then adds or updates
   * idle-timeout-seconds with 300. Clearing the field later removes that child, and it also
   * removes the cache element if nothing else is left in it.
   */
  public void propertyChange(final PropertyChangeEvent evt)
  {
    String value;
    Object source = evt.getSource();
    if (JTextField.class.isInstance(source))
    {
      value = ((JTextField)source).getText();
    }
    else
    {
      value = "";
    }
      
    final XmlKey key = mapObjectToKey(source);
    // The transaction is labelled with the panel header text and given the panel-initializing
    // flag. It runs only when the source maps to a key.
    final FlatEditorTransactionTask task =
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CACHE_HEADER"),
                                    isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          // The descriptor and cache elements are created only for a non-blank value. A blank
          // value only looks up the existing cache element.
          Node pool = "".equals(value) ? findPoolSubNode(_selectedEntNode)
                                       : findOrCreatePoolNode(model, _selectedEntNode);
          if (pool != null)
          {
            if ("".equals(value))
            {
              // find existing node and delete it when the field is blank
              Node data = FlatEditorModelUtils.findChildElement(pool, key);
              if (data != null)
              {
                data.getParentNode().removeChild(data);
                removeEmptyParentNode(_selectedEntNode);
              }
            }
            else
            {
              FlatEditorModelUtils.
                addElementWithTextAt(model, pool, key,
                                     WeblogicEjbXmlKeys.getStatefulCacheKeyOrder(getXmlNamespace()),
                                     false, value);
              removeEmptyParentNode(_selectedEntNode);
            }
          }
        }
      };
    if (key != null)
    {
      task.run(getFlatEditorGui().getView());
    }
  }

  /**
   * Asks the editor to select the cache child that belongs to the focused field. The key is null
   * for a source that is not one of the four fields.
   */
  public void focusGained(FocusEvent e)
  {
    Object source = e.getSource();
    XmlKey key    = mapObjectToKey(source);
    FlatEditorSelectionTask.selectNode(this, _CACHE_KEY, key);
  }

  public void focusLost(FocusEvent e)
  {
  }

  /**
   * Passes the state on to the four fields and both unit labels. Disabling also blanks the fields
   * so they show no stale values.
   */
  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    
    _typeField.setEnabled(enabled);
    _beansField.setEnabled(enabled);
    _idleField.setEnabled(enabled);
    _idleUnitsLabel.setEnabled(enabled);
    _sessionField.setEnabled(enabled);
    _sessionUnitsLabel.setEnabled(enabled);

    if (!enabled)
    {
      clearFields();
    }
  }

  /**
   * The type field is cleared with an empty string and the number fields with null, matching the
   * missing-child case in updateUIComponents.
   */
  private void clearFields()
  {
    _typeField.setText("");
    _beansField.setText(null);
    _idleField.setText(null);
    _sessionField.setText(null);
  }
}
