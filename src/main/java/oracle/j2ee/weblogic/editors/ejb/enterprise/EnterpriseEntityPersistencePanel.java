/*
 * Provides a Swing form for the persistence block of a WebLogic entity descriptor: a
 * modified-method name, two boolean flags, and a type identifier, version and storage held under
 * persistence-use. init builds the namespace-specific keys and the grid, and registers the panel
 * as the listener on every control. updateUISelection records the node from which all reads and
 * writes start. Each text edit or checkbox toggle runs a transaction task that finds or creates
 * the entity-descriptor/persistence (and, for type fields, persistence-use) chain, writes or
 * deletes one child, then prunes an empty container. updateUIComponents reads the same elements
 * back, where a checked box means the element is absent.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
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

import org.w3c.dom.Node;

/**
 *  <p>The panel for editing the WebLogic entity persistence elements.</p>
 */
public final class EnterpriseEntityPersistencePanel extends AbstractFlatEditorPanel 
                                        implements ItemListener, PropertyChangeListener, 
                                        FocusListener
{
  /**
   * The constructor only passes both arguments to the superclass; keys, controls and listeners are
   * all set up in init.
   */
  public EnterpriseEntityPersistencePanel(AbstractFlatEditorGui gui,
                                         AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  /**
   * The keys are resolved against getXmlNamespace, so one panel instance reads and writes elements
   * of a single namespace. They must exist before any listener fires, because mapObjectToKey,
   * isUseKey and the find helpers compare against them. The layout puts labels in column 0,
   * editors in column 1 and a strut in column 2, with the checkboxes spanning columns 0 and 1.
   */
  protected void init()
  {
    _ENTITY_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(),
                                                      "entity-descriptor");
    _PERSIST_KEY = WeblogicEjbXmlKeys.getEntityKey(getXmlNamespace(),
                                                   "persistence");
    _PERSIST_NAME_KEY = 
      WeblogicEjbXmlKeys.getEntityPersistKey(getXmlNamespace(),
                                             "is-modified-method-name");
    _PERSIST_DELAY_KEY = 
      WeblogicEjbXmlKeys.getEntityPersistKey(getXmlNamespace(),
                                             "delay-updates-until-end-of-tx");
    _PERSIST_FINDERS_KEY =
      WeblogicEjbXmlKeys.getEntityPersistKey(getXmlNamespace(),
                                             "finders-load-bean");
    _PERSIST_USE_KEY = WeblogicEjbXmlKeys.getEntityPersistKey(getXmlNamespace(),
                                                            "persistence-use");
    _PERSIST_USE_ID_KEY = 
      WeblogicEjbXmlKeys.getEntityPersistUseKey(getXmlNamespace(),
                                                "type-identifier");
    _PERSIST_USE_VERSION_KEY = 
      WeblogicEjbXmlKeys.getEntityPersistUseKey(getXmlNamespace(),
                                                "type-version");
    _PERSIST_USE_STORAGE_KEY = 
      WeblogicEjbXmlKeys.getEntityPersistUseKey(getXmlNamespace(),
                                                 "type-storage");

    setLayout(new GridBagLayout());

    // The row index is pre-incremented for each new row: name 0, delay 1, finders 2, type id 3,
    // version 4, storage 5, filler 6.
    int yIndex = 0;

    Insets insets = new Insets(6, 10, 2, 0);

    JLabel pNameID = 
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_PERSIST_NAME"));
    add(pNameID, gbc(0, yIndex, 0.0, 0.0, insets));

    _nameField = new ModelessEditorTextField(40);
    pNameID.setLabelFor(_nameField);
    add(_nameField, gbc(1, yIndex, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                             insets, GridBagConstraints.HORIZONTAL));

    Component hStrut0 = Box.createHorizontalStrut(10);
    // This strut takes weight 0.2, so part of any extra width goes to the right of the name field
    // rather than all of it into the field.
    add(hStrut0, gbc(2, yIndex, 0.2, 0.0, DEFAULT_INSETS));

    _delayCheckBox = new JCheckBox();
    _delayCheckBox.setText(
       WeblogicEjbBundle.get("ENTERPRISE_ENTITY_PERSIST_DELAY"));
    add(_delayCheckBox, gbc(0, ++yIndex, 2, 1, 0.0, 0.0, 
                                GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.NONE, insets, 0, 0));

    _findersCheckBox = new JCheckBox();
    _findersCheckBox.setText(
       WeblogicEjbBundle.get("ENTERPRISE_ENTITY_PERSIST_FINDERS"));
    add(_findersCheckBox, gbc(0, ++yIndex, 2, 1, 0.0, 0.0, 
                                 GridBagConstraints.NORTHWEST, 
                                 GridBagConstraints.NONE, insets, 0, 0));
    
    JLabel pUseLabelID = 
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_PERSIST_TYPE_ID"));
    add(pUseLabelID, gbc(0, ++yIndex, 0.0, 0.0, insets));

    _useIdField = new ModelessEditorTextField(40);
    pUseLabelID.setLabelFor(_useIdField);
    // GridBagLayout uses the largest weight in a column, so the name field's 1.0 still sets column
    // 1's stretch; this 0.1 does not narrow the type fields.
    add(_useIdField, gbc(1, yIndex, 0.1, 0.0, GridBagConstraints.NORTHWEST,
                               insets, GridBagConstraints.HORIZONTAL));

    JLabel pUseLabelVersion = 
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_PERSIST_TYPE_VERSION"));
    add(pUseLabelVersion, gbc(0, ++yIndex, 0.0, 0.0, insets));

    _useVersionField = new ModelessEditorTextField(40);
    pUseLabelVersion.setLabelFor(_useVersionField);
    add(_useVersionField,  gbc(1, yIndex, 0.1, 0.0, GridBagConstraints.NORTHWEST,
                                                     insets,  
                                                     GridBagConstraints.HORIZONTAL));

    JLabel pUseTypeStorage = 
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_PERSIST_TYPE_STORAGE"));
    add(pUseTypeStorage, gbc(0, ++yIndex, 0.0, 0.0, insets));

    _useStorageField = new ModelessEditorTextField(40);
    pUseTypeStorage.setLabelFor(_useStorageField);
    add(_useStorageField, gbc(1, yIndex, 0.1, 0.0, GridBagConstraints.NORTHWEST,
                               insets, GridBagConstraints.HORIZONTAL));


    Component hStrut1 = Box.createHorizontalStrut(10);
    // The last row spans all three columns with full weight and BOTH fill, taking up leftover
    // height so the real rows stay packed at the top.
    add(hStrut1, gbc(0, ++yIndex, 3, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));

    // Text fields report edits through their "text" property, and checkboxes through item events.
    // All six controls also report focus, so the model selection follows whichever control is
    // active.
    _nameField.addPropertyChangeListener("text", this);
    _nameField.addFocusListener(this);

    _useIdField.addPropertyChangeListener("text", this);
    _useIdField.addFocusListener(this);

    _useVersionField.addPropertyChangeListener("text", this);
    _useVersionField.addFocusListener(this);

    _useStorageField.addPropertyChangeListener("text", this);
    _useStorageField.addFocusListener(this);

    _delayCheckBox.addItemListener(this);
    _delayCheckBox.addFocusListener(this);

    _findersCheckBox.addItemListener(this);
    _findersCheckBox.addFocusListener(this);
  }

  /**
   * Matches controls by identity. It returns null for any other source, and propertyChange and
   * itemStateChanged then build their task but do not run it.
   */
  private XmlKey mapObjectToKey(Object obj)
  {
    if (obj == _nameField)
    {
      return _PERSIST_NAME_KEY;
    }
    else if (obj == _delayCheckBox)
    {
      return _PERSIST_DELAY_KEY;
    }
    else if (obj == _findersCheckBox)
    {
      return _PERSIST_FINDERS_KEY;
    }
    else if (obj == _useIdField)
    {
      return _PERSIST_USE_ID_KEY;
    }
    else if (obj == _useVersionField)
    {
      return _PERSIST_USE_VERSION_KEY;
    }
    else if (obj == _useStorageField)
    {
      return _PERSIST_USE_STORAGE_KEY;
    }
    
    return null;
  }
  
  /**
   * Decides whether an edit targets persistence-use or persistence directly, which picks both the
   * parent node and the order table. A null key yields false because equals(null) is false.
   */
  private boolean isUseKey(XmlKey key)
  {
    if ( _PERSIST_USE_ID_KEY.equals(key) || 
         _PERSIST_USE_VERSION_KEY.equals(key) ||
         _PERSIST_USE_STORAGE_KEY.equals(key) )
    {
      return true;
    }
      
    return false;    
  }

  /**
   * Prunes at most one level per call: an empty persistence element is removed; otherwise an empty
   * persistence-use is removed. For example, clearing the last type field removes persistence-use,
   * but a persistence left empty by that removal stays until a later call. hasChildNodes counts
   * any DOM child, whitespace text included. entity-descriptor is never removed here.
   */
  private void removeEmptyParentNode(Node enterprise)
  {
    Node persist = findPersistenceNode(enterprise);
    
    if ( persist != null && !persist.hasChildNodes() )
    {
      Node parent = persist.getParentNode();
      parent.removeChild(persist); 
    }
    else
    {
      Node use = findPersistenceUseNode(enterprise);
      if ( use != null && !use.hasChildNodes() )
      {
        Node parent = use.getParentNode();
        parent.removeChild(use);
      }
    }
  }
  
  /**
   * Read-only lookup of enterprise → entity-descriptor → persistence. It returns null if the start
   * node is null or any step is missing, and creates nothing.
   */
  private Node findPersistenceNode(Node enterprise)
  {
    if (enterprise != null)
    {
      Node enterpriseEnt = 
        FlatEditorModelUtils.findChildElement(enterprise,
                                              _ENTITY_KEY);
      if (enterpriseEnt != null)
      {
        Node persist =
          FlatEditorModelUtils.findChildElement(enterpriseEnt, 
                                                _PERSIST_KEY);
        return persist;
      }
    }
    return null;
  }
  
  /**
   * Same read-only walk as findPersistenceNode, one level deeper to persistence-use.
   */
  private Node findPersistenceUseNode(Node enterprise)
  {
    if (enterprise != null)
    {
      Node enterpriseEnt = 
        FlatEditorModelUtils.findChildElement(enterprise,
                                              _ENTITY_KEY);
      if (enterpriseEnt != null)
      {
        Node persist =
          FlatEditorModelUtils.findChildElement(enterpriseEnt, 
                                                _PERSIST_KEY);
        if (persist != null)
        {
          Node use = 
            FlatEditorModelUtils.findChildElement(persist,
                                                  _PERSIST_USE_KEY);
          return use;
        }          
      }
    }
    return null;
  }
  
  /**
   * Creates any missing entity-descriptor and persistence elements, placing each by the order
   * table for its parent so the result follows schema order. It is called only from inside
   * transaction tasks, where the model may be changed.
   */
  private Node findOrCreatePersistenceNode(AbstractModel model, Node enterprise)
  {
    if (enterprise != null)
    {
      Node enterpriseEnt = null;
      enterpriseEnt = 
        FlatEditorModelUtils.findOrCreateChildElementAt(model, enterprise, 
                                                        _ENTITY_KEY,
                                                        WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
 
      if (enterpriseEnt != null)
      {
        Node persist = null;
        persist = 
          FlatEditorModelUtils.findOrCreateChildElementAt(model, enterpriseEnt, 
                                                          _PERSIST_KEY,
                                                          WeblogicEjbXmlKeys.getEntityKeyOrder(getXmlNamespace()));
        return persist;
      }
    }
    return null;
  }
  
  /**
   * Like findOrCreatePersistenceNode, but also creates persistence-use, positioned by the
   * persistence child order.
   */
  private Node findOrCreatePersistenceUseNode(AbstractModel model, Node enterprise)
  {
    if (enterprise != null)
    {
      Node enterpriseEnt = null;
      enterpriseEnt = 
        FlatEditorModelUtils.findOrCreateChildElementAt(model, enterprise, 
                                                        _ENTITY_KEY,
                                                        WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
 
      if (enterpriseEnt != null)
      {
        Node persist = null;
        persist = 
          FlatEditorModelUtils.findOrCreateChildElementAt(model, enterpriseEnt, 
                                                          _PERSIST_KEY,
                                                          WeblogicEjbXmlKeys.getEntityKeyOrder(getXmlNamespace()));
        if (persist != null)
        {
          Node use = null;
          use = 
            FlatEditorModelUtils.findOrCreateChildElementAt(model, persist, 
                                                            _PERSIST_USE_KEY,
                                                            WeblogicEjbXmlKeys.getEntityPersistKeyOrder(getXmlNamespace()));
          return use;
        }          
      }
    }
    return null;
  }
 
  // UI Updating
  //============
  public void updateUIComponents()
  {
    // get the persistence node
    Node persist = findPersistenceNode(_selectedEntNode);
    
    // With no persistence element, every control shows its default. If persistence exists but
    // persistence-use does not, only the three type fields are blanked.
    if ( persist != null )
    {
      Node name = 
        FlatEditorModelUtils.findChildElement(persist, _PERSIST_NAME_KEY);    
      if ( name != null )
      {
        _nameField.setText(FlatEditorModelUtils.getNodeText(name));
      }
      else
      {
        _nameField.setText("");
      } 
  
      Node delay = 
        FlatEditorModelUtils.findChildElement(persist, _PERSIST_DELAY_KEY);    
      if ( delay != null )
      {
        // Only the exact text "false" unchecks the box. "true", an empty element or any other text
        // all show as checked.
        _delayCheckBox.setSelected(!Boolean.FALSE.toString().equals(
                                    FlatEditorModelUtils.getNodeText(delay)));
      }
      else
      {
        // An absent flag shows as checked, matching itemStateChanged, which deletes the element
        // when the box is checked.
        _delayCheckBox.setSelected(true);
      } 

      Node finders = 
        FlatEditorModelUtils.findChildElement(persist, _PERSIST_FINDERS_KEY);    
      if ( finders != null )
      {
        _findersCheckBox.setSelected(!Boolean.FALSE.toString().equals(
                                    FlatEditorModelUtils.getNodeText(finders)));
      }
      else
      {
        _findersCheckBox.setSelected(true);
      } 
      
      // The use node is looked up again from the selected node rather than from persist; both
      // follow the same path.
      Node persistUse = findPersistenceUseNode(_selectedEntNode);
      if ( persistUse != null )
      {
        Node useId = 
          FlatEditorModelUtils.findChildElement(persistUse, _PERSIST_USE_ID_KEY);
        if ( useId != null )
        {
          _useIdField.setText(FlatEditorModelUtils.getNodeText(useId));
        }
        else
        {
          _useIdField.setText("");
        } 

        Node useVersion = 
          FlatEditorModelUtils.findChildElement(persistUse, _PERSIST_USE_VERSION_KEY);
        if ( useVersion != null )
        {
          _useVersionField.setText(FlatEditorModelUtils.getNodeText(useVersion));
        }
        else
        {
          _useVersionField.setText("");
        } 

        Node useStorage = 
          FlatEditorModelUtils.findChildElement(persistUse, _PERSIST_USE_STORAGE_KEY);
        if ( useStorage != null )
        {
          _useStorageField.setText(FlatEditorModelUtils.getNodeText(useStorage));
        }
        else
        {
          _useStorageField.setText("");
        } 
      }
      else
      {  
        // The name and both checkboxes were already set from persist above, so only the type
        // fields are cleared.
        clearFields(true);
      }
    }
    else
    {
      // !persist
      clearFields(false);
    }
  }

  /**
   * A node counts as this panel's if any ancestor has persistence's local name. Namespace is not
   * compared.
   */
  protected boolean isNodeRecognized(Node node)
  {
    // for Flat Panels
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _PERSIST_KEY.getLocalName());
  }
  
  @Override
  public boolean updateUISelection( Node[] selNodes, Node firstNode )
  {
    // Every later read and write starts from this first node. If it is null, the find helpers
    // return null and edits write nothing.
    _selectedEntNode = firstNode;
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }
  
  public void propertyChange(PropertyChangeEvent evt)
  {
    // Only text fields supply a value. Any other source yields "", which the task treats as a
    // removal.
    Object obj = evt.getSource();
    final String value;
    if (JTextField.class.isInstance(obj))
    {
      value = ((JTextField)obj).getText();
    }
    else
    {
      value = "";
    }
        
    final XmlKey key = mapObjectToKey(obj);
    // The order table must match the parent chosen in the task: use-level keys go under
    // persistence-use, all others under persistence.
    final boolean isUseKey = isUseKey(key);
    
    final XmlKey[] keyOrder;
    if (isUseKey)
    {
      keyOrder = WeblogicEjbXmlKeys.getEntityPersistUseKeyOrder(getXmlNamespace());
    }
    else
    {
      keyOrder = WeblogicEjbXmlKeys.getEntityPersistKeyOrder(getXmlNamespace());
    }
      
    // The anonymous task captures the final value, key, isUseKey and keyOrder, because it runs
    // later against the model passed to performTransactionTask.
    FlatEditorTransactionTask task = 
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_PERSISTENCE_HEADER"),
                                    isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          Node persist = null;
          // The chain is found or created even when value is empty. For example, blanking the name
          // with no persistence element creates entity-descriptor/persistence, finds nothing to
          // remove, and removeEmptyParentNode then deletes the empty persistence.
          if ( isUseKey )
          {
            persist =
              findOrCreatePersistenceUseNode(model, _selectedEntNode);
          }
          else
          {
            persist =
              findOrCreatePersistenceNode(model, _selectedEntNode);
          }

          if (persist != null)
          {
            // A blank field removes the element instead of writing an empty one, so clearing a
            // field removes that setting from the XML.
            if ("".equals(value))
            {
              // remove key
              Node data = 
                FlatEditorModelUtils.findChildElement(persist, key);
              if (data != null)
              {
                Node parent = data.getParentNode();
                parent.removeChild(data);
              } 
            }
            else
            {
              // A non-empty value is written into the element for key under persist, positioned by
              // keyOrder.
              FlatEditorModelUtils.addElementWithTextAt(model,
                                                        persist,
                                                        key,
                                                        keyOrder,
                                                        false,
                                                        value);    
            }
              
            // This runs after both the add and the remove branch, so a container emptied by this
            // edit is pruned in the same transaction.
            removeEmptyParentNode(_selectedEntNode);  
          
          } // persist != null  
        } // performTransactionTask   
      }; // new FlatEditorTransactionTask
    
    // A null key means the source is not one of the six controls, so the task is skipped.
    if (key != null)
      task.run(getFlatEditorGui().getView());
  } // propertyChange
    
  public void itemStateChanged(ItemEvent e)
  {
    // For a JCheckBox, getItem returns the checkbox itself, so identity mapping works here as it
    // does for sources elsewhere.
    Object obj = e.getItem();
        
    final XmlKey key = mapObjectToKey(obj);
    
    final boolean selected;
    final String value;
    // Checked means the default, stored as an absent element, while unchecked writes the literal
    // "false". updateUIComponents reads these back the same way.
    if (e.getStateChange() == ItemEvent.SELECTED)
    {
      selected = true;
      value = "";
    }
    else
    {
      selected = false;
      value = Boolean.FALSE.toString();   
    }
      
    FlatEditorTransactionTask task = 
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_PERSISTENCE_HEADER"),
                                    isPanelInitializing()) 
      {
        protected void performTransactionTask(AbstractModel model)
        {
          // Only the unchecked case creates nodes, because it must write "false".
          if (!selected)
          {
            // only create if needed
            Node persist = 
              findOrCreatePersistenceNode(model, _selectedEntNode);
                
            FlatEditorModelUtils.addElementWithTextAt(model,
                                                      persist,
                                                      key, 
                                                      WeblogicEjbXmlKeys.getEntityPersistKeyOrder(getXmlNamespace()),
                                                      false,
                                                      value);    
          }
          else
          {
            // look for it without creating it
            Node persist = findPersistenceNode(_selectedEntNode);
            if (persist != null)
            {
              // Lookup here uses findFirstChild, while the rest of the panel uses
              // findChildElement.
              Node data = FlatEditorModelUtils.findFirstChild(persist, key);
              if ( data != null)
              {
                Node parent = data.getParentNode();
                parent.removeChild(data);
                   
                // now remove the parent if no longer needed 
                removeEmptyParentNode(_selectedEntNode);
              }
            }
          }
        } // performTransactionTask   
      }; // new FlatEditorTransactionTask
    
    if (key != null)
      task.run(getFlatEditorGui().getView());
      
  } // itemStateChanged
  
  // java.awt.event.FocusListener Implementation
  // -----------------------------
  public void focusGained(FocusEvent e) 
  {
    // Every control that registers this listener is mapped by mapObjectToKey, so key names the
    // edited child. The selection is made under the persistence key.
    Object obj = e.getSource();
    XmlKey key = mapObjectToKey(obj);
    
    FlatEditorSelectionTask.selectNode(this, _PERSIST_KEY, key);
  }
  
  /**
   * Focus loss needs no action, because edits are committed as they happen through property and
   * item events.
   */
  public void focusLost(FocusEvent e) 
  {
    // no-op
  }
  
  /**
   * Each child control is enabled or disabled along with the panel.
   */
  public void setEnabled(boolean enable)
  {
    super.setEnabled(enable);
    _nameField.setEnabled(enable); 
    _useIdField.setEnabled(enable);
    _useVersionField.setEnabled(enable);
    _useStorageField.setEnabled(enable);
    _delayCheckBox.setEnabled(enable);
    _findersCheckBox.setEnabled(enable);
      
    if (!enable)
    {
      // Disabling resets every control to its default. Enabling does not restore values;
      // updateUIComponents does that.
      clearFields(false); // clear all
    }
  }
  
  /**
   * The defaults (blank text, checked boxes) are the same ones updateUIComponents shows for absent
   * elements. With clearUseOnly true, the name and checkboxes keep their current state.
   */
  private void clearFields(boolean clearUseOnly)
  {
    if ( !clearUseOnly )
    {
      // clear name field and reset check boxes
      _nameField.setText("");
      _delayCheckBox.setSelected(true);
      _findersCheckBox.setSelected(true);
    }
    _useIdField.setText("");
    _useVersionField.setText("");
    _useStorageField.setText("");
  }
  
  // Member Variables 
  //==================
  private XmlKey _ENTITY_KEY;
  /**
   * The key fields are null until init runs. All of them are built from one namespace, so the
   * comparisons in mapObjectToKey and isUseKey hold within a panel.
   */
  private XmlKey _PERSIST_KEY;
  private XmlKey _PERSIST_NAME_KEY;
  private XmlKey _PERSIST_DELAY_KEY;
  private XmlKey _PERSIST_FINDERS_KEY;
  private XmlKey _PERSIST_USE_KEY;
  private XmlKey _PERSIST_USE_ID_KEY;
  private XmlKey _PERSIST_USE_VERSION_KEY;
  private XmlKey _PERSIST_USE_STORAGE_KEY;

  /**
   * These controls are created in init. mapObjectToKey identifies them by reference, so replacing
   * one would break its key mapping.
   */
  private JTextField _nameField;
  private JTextField _useIdField;
  private JTextField _useVersionField;
  private JTextField _useStorageField;
  private JCheckBox _delayCheckBox;
  private JCheckBox _findersCheckBox;     
  /**
   * Set only by updateUISelection. It is the root for every lookup and transaction, and edits made
   * before the first selection act on null.
   */
  private Node _selectedEntNode = null;
}
