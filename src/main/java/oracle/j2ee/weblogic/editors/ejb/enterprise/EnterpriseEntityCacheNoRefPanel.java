/*
 * A Swing panel that edits the entity-cache element found under the entity-descriptor child of the
 * currently selected node in a flat XML editor. init builds the XML keys and lays out one GridBag
 * row per child element, then registers this panel as listener on every editor. updateUISelection
 * stores the recognized node in _selectedEntNode and refreshes the editors from the XML through
 * updateUIComponents. User edits go through mapObjectToKey to find the child element, then run a
 * FlatEditorTransactionTask that finds or creates entity-descriptor/entity-cache and writes or
 * removes that child. init must run before any other method, because the keys and components are
 * null until then.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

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

/**
 * UI panel for the "entity-cache" element. It differs from the 
 * EnterpriseEntityCachePanel class in that it does not contain the "cache-ref" element.
 */
public final class EnterpriseEntityCacheNoRefPanel
  extends AbstractFlatEditorPanel
  implements ItemListener, PropertyChangeListener,
             ActionListener, FocusListener
{
  /**
   * Keys are built in init from the panel's namespace: _ENTITY_KEY names entity-descriptor under
   * the ejb node, _CACHE_KEY names entity-cache under that, and the remaining keys name children
   * of entity-cache.
   */
  private XmlKey _ENTITY_KEY;
  private XmlKey _CACHE_KEY;
  private XmlKey _CACHE_BEANS_KEY;
  private XmlKey _CACHE_QUERIES_KEY;
  private XmlKey _CACHE_IDLE_KEY;
  private XmlKey _CACHE_READ_KEY;
  private XmlKey _CACHE_CONCURRENCY_KEY;
  private XmlKey _CACHE_BETWEEN_KEY;
  private XmlKey _CACHE_DISABLE_KEY;

  /**
   * Editors for the entity-cache children; each handler identifies its source by comparing it
   * against these references in mapObjectToKey.
   */
  private JTextField _beansField;
  private JTextField _queriesField;
  private JTextField _idleField;
  private JTextField _readField;
  private JCheckBox _betweenCheckBox;
  private JCheckBox _disableCheckBox;
  /**
   * Units captions placed beside the timeout fields; they hold no data and are only enabled or
   * disabled along with the fields.
   */
  private JLabel     _idleUnitsLabel;
  private JLabel     _readUnitsLabel;
  private JComboBox  _concurrencyComboBox;

  /**
   * Node recognized on the last updateUISelection call; every read and write starts from it, and
   * while it is null nothing is shown or written.
   */
  private Node _selectedEntNode = null;


  public EnterpriseEntityCacheNoRefPanel( 
    AbstractFlatEditorGui flatEditorGui,
    AbstractTabbedPanePanel tabbedPaneSubPanel)
  {
    super( flatEditorGui, tabbedPaneSubPanel);
  }


  /**
   * Creates the keys and UI components of this panel.
   */
  protected void init()
  {
    // Initialize keys
    _ENTITY_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(
      getXmlNamespace(), "entity-descriptor");
      
    _CACHE_KEY = WeblogicEjbXmlKeys.getEntityKey(
      getXmlNamespace(), "entity-cache");

    // The child keys come from getEntityCacheKey, so they resolve relative to entity-cache rather
    // than to the ejb node.
    _CACHE_BEANS_KEY = WeblogicEjbXmlKeys.getEntityCacheKey(
      getXmlNamespace(), "max-beans-in-cache");

    _CACHE_QUERIES_KEY = WeblogicEjbXmlKeys.getEntityCacheKey(
      getXmlNamespace(), "max-queries-in-cache");

    _CACHE_IDLE_KEY = WeblogicEjbXmlKeys.getEntityCacheKey(
      getXmlNamespace(), "idle-timeout-seconds");

    _CACHE_READ_KEY = WeblogicEjbXmlKeys.getEntityCacheKey(
      getXmlNamespace(), "read-timeout-seconds");

    _CACHE_CONCURRENCY_KEY = WeblogicEjbXmlKeys.getEntityCacheKey(
      getXmlNamespace(), "concurrency-strategy");

    _CACHE_BETWEEN_KEY = WeblogicEjbXmlKeys.getEntityCacheKey(
      getXmlNamespace(), "cache-between-transactions");

    _CACHE_DISABLE_KEY = WeblogicEjbXmlKeys.getEntityCacheKey(
      getXmlNamespace(), "disable-ready-instances");


    // Use grid bag layout.
    setLayout(new GridBagLayout());
    // Each later row advances this with a pre-increment inside its label's gbc call, so the label
    // and its field share a row; the rows run from 0 to 6.
    int gridyIndex = 0;
    // Insets give 6 pixels above, 10 on the left, 2 below and none on the right, shared by labels,
    // fields and check boxes.
    Insets labelInsets = new Insets(6,10,2,0);

    // Add row for max beans
    JLabel beansLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_BEANS"));
    add(beansLabel,
      gbc(0, gridyIndex, 0.0, 0.0,  
          labelInsets) );

    _beansField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _CACHE_BEANS_KEY, _ENTITY_KEY, 10);
    beansLabel.setLabelFor(_beansField);
    // Column 1 with weightx 0.1 lets the input fields absorb part of the extra width, while the
    // labels in column 0 have weight 0.
    add(_beansField, 
      gbc(1, gridyIndex, 1, 1, 0.1, 0.0, 
          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, labelInsets, 0, 0) );

    // Add horizontal filler.
    add( Box.createHorizontalStrut(10), 
      gbc(3, gridyIndex, .2, 0.0,  
          DEFAULT_INSETS) );


    // Add row for max queries
    JLabel queriesLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_QUERIES"));
    add(queriesLabel,
      gbc(0, ++gridyIndex, 0.0, 0.0,  
          labelInsets) );

    _queriesField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _CACHE_QUERIES_KEY, _ENTITY_KEY, 10);
    queriesLabel.setLabelFor(_queriesField);
    add(_queriesField, 
      gbc(1, gridyIndex, 1, 1, 0.1, 0.0, 
          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, labelInsets, 0, 0) );


    // Add row for idle timeout
    JLabel idleLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_IDLE"));
    add(idleLabel,
      gbc(0, ++gridyIndex, 0.0, 0.0,  
          labelInsets) );

    _idleField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _CACHE_IDLE_KEY, _ENTITY_KEY, 10);
    idleLabel.setLabelFor(_idleField);
    add(_idleField, 
      gbc(1, gridyIndex, 1, 1, 0.1, 0.0, 
          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, labelInsets, 0, 0) );

    // The units caption sits in column 2, to the right of the idle timeout field on the same row.
    _idleUnitsLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_IDLE_UNITS"));
    add(_idleUnitsLabel, 
      gbc(2, gridyIndex, 1, 1, 0.1, 0.0, 
          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, labelInsets, 0, 0) );


    // Add row for read timeout
    JLabel readLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_READ"));
    add(readLabel,
      gbc(0, ++gridyIndex, 0.0, 0.0,  
          labelInsets) );

    _readField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _CACHE_READ_KEY, _ENTITY_KEY, 10);
    readLabel.setLabelFor(_readField);
    add(_readField,
      gbc(1, gridyIndex, 1, 1, 0.1, 0.0, 
          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, labelInsets, 0, 0) );

    _readUnitsLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_READ_UNITS"));
    add(_readUnitsLabel, 
      gbc(2, gridyIndex, 1, 1, 0.1, 0.0, 
          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, labelInsets, 0, 0) );


    // Add row for concurrency strategy
    JLabel concurrencyLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY"));
    add(concurrencyLabel, 
      gbc(0, ++gridyIndex, 0.0, 0.0,  
          labelInsets) );

    // Item 0 is a blank entry that stands for "no concurrency-strategy element"; clearFields
    // selects it. The other items are localized display strings, converted to and from element
    // text by EnterpriseEntityCachePanel.
    _concurrencyComboBox = new JComboBox();
    _concurrencyComboBox.addItem("");
    _concurrencyComboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_EX"));
    _concurrencyComboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_DATA"));
    _concurrencyComboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_READ"));
    _concurrencyComboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_OPT"));
    concurrencyLabel.setLabelFor(_concurrencyComboBox);

    // A gridwidth of 2 makes the combo span columns 1 and 2, because this row has no units
    // caption.
    add(_concurrencyComboBox, 
      gbc(1, gridyIndex, 2, 1, 0.0, 0.0, 
          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, labelInsets, 0, 0) );


    // Add row for cache between transactions
    _betweenCheckBox = new JCheckBox();
    _betweenCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_BETWEEN"));
    // Check boxes carry their own text, so they start at column 0 and span three columns with no
    // separate label.
    add(_betweenCheckBox, 
      gbc(0, ++gridyIndex, 3, 1, 0.0, 0.0, 
          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, labelInsets, 0, 0) );


    // Add row for disable ready instances
    _disableCheckBox = new JCheckBox();
    _disableCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_DISABLE"));
    add(_disableCheckBox, 
      gbc(0, ++gridyIndex, 3, 1, 0.0, 0.0, 
          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, labelInsets, 0, 0) );


    // Register listeners.
    _beansField.addPropertyChangeListener("text", this);
    _beansField.addFocusListener(this);

    _queriesField.addPropertyChangeListener("text", this);
    _queriesField.addFocusListener(this);

    _idleField.addPropertyChangeListener("text", this);
    _idleField.addFocusListener(this);

    _readField.addPropertyChangeListener("text", this);
    _readField.addFocusListener(this);

    _concurrencyComboBox.addActionListener(this);
    _concurrencyComboBox.addFocusListener(this);

    _betweenCheckBox.addItemListener(this);
    _betweenCheckBox.addFocusListener(this);

    _disableCheckBox.addItemListener(this);
    _disableCheckBox.addFocusListener(this);
  }


  /**
   * Maps the given UIComponent object to its associated XmlKey instance.
   */
  private XmlKey mapObjectToKey( Object object)
  {
    // Matching is by reference identity; any other source yields null, and each handler then
    // builds its task but never runs it.
    if (object == _beansField)
    {
      return _CACHE_BEANS_KEY;
    }
    if (object == _queriesField)
    {
      return _CACHE_QUERIES_KEY;
    }
    if (object == _idleField)
    {
      return _CACHE_IDLE_KEY;
    }
    if (object == _readField)
    {
      return _CACHE_READ_KEY;
    }
    if (object == _concurrencyComboBox)
    {
      return _CACHE_CONCURRENCY_KEY;
    }
    if (object == _betweenCheckBox)
    {
      return _CACHE_BETWEEN_KEY;
    }
    if (object == _disableCheckBox)
    {
      return _CACHE_DISABLE_KEY;
    }
    return null;
  }


  /**
   * Returns the top level cache node of the given ejb node, null
   * if none exists.
   */
  private Node findCacheSubNode( final Node ejbNode)
  {
    // Read-only two-step lookup (ejb node, then entity-descriptor, then entity-cache) that creates
    // nothing; it is used when filling the editors.
    if (ejbNode != null)
    {
      Node entNode = FlatEditorModelUtils.findChildElement(ejbNode, _ENTITY_KEY);
      if (entNode != null)
      {
        return FlatEditorModelUtils.findChildElement(entNode, _CACHE_KEY);
      }
    }
    return null;
  }


  /**
   * Finds/Creates the cache node of the given ejb node. 
   * If null is given then nothing is created and null is returned.
   * 
   * @param model The model to modify.
   * @param ejbNode The node used to find/create the entity cache node. If null is given then null is returned.
   * @return entity cache node, null if there is no ejbNode given.
   */
  private Node findOrCreateCacheNode( AbstractModel model, Node ejbNode)
  {
    if (ejbNode != null)
    {
      // Missing elements are created, each inserted at the position given by the enterprise or
      // entity key order lists. When no ejb node is selected, nothing is created.
      Node entNode = FlatEditorModelUtils.findOrCreateChildElementAt(model, ejbNode, _ENTITY_KEY,
        WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));

      if (entNode != null)
      {
        return FlatEditorModelUtils.findOrCreateChildElementAt(model, entNode, _CACHE_KEY, 
          WeblogicEjbXmlKeys.getEntityKeyOrder(getXmlNamespace()));
      }
    }
    return null;
  }


  /**
   * Updates UI components to reflect the latest xml.
   */
  public void updateUIComponents()
  {
    Node cacheNode;
    Node subNode;

    // Clear fields befor updating
    clearFields();

    cacheNode = findCacheSubNode(_selectedEntNode);
    if (cacheNode == null)
    {
      // If the entity-cache element does not exist yet, the panel stays blank; it is created only
      // when the user edits something.
      return;
    }

    // Update nodes that are 1 to 1 relationship
    subNode = FlatEditorModelUtils.findChildElement(cacheNode, _CACHE_BEANS_KEY);
    if (subNode != null)
    {
      _beansField.setText( FlatEditorModelUtils.getNodeText(subNode));
    }

    subNode = FlatEditorModelUtils.findChildElement(cacheNode, _CACHE_QUERIES_KEY);
    if (subNode != null)
    {
      _queriesField.setText( FlatEditorModelUtils.getNodeText(subNode));
    }

    subNode = FlatEditorModelUtils.findChildElement(cacheNode, _CACHE_IDLE_KEY);
    if (subNode != null)
    {
      _idleField.setText( FlatEditorModelUtils.getNodeText(subNode));
    }

    subNode = FlatEditorModelUtils.findChildElement(cacheNode, _CACHE_READ_KEY);
    if (subNode != null)
    {
      _readField.setText( FlatEditorModelUtils.getNodeText(subNode));
    }

    subNode = FlatEditorModelUtils.findChildElement(cacheNode, _CACHE_CONCURRENCY_KEY);
    if (subNode != null)
    {
      String nodeText = FlatEditorModelUtils.getNodeText(subNode);
      // The element text is turned into the localized display string before it is selected in the
      // combo.
      String displayText = EnterpriseEntityCachePanel.mapKeyToDisplay(nodeText);
      _concurrencyComboBox.setSelectedItem(displayText);
    }

    subNode = FlatEditorModelUtils.findChildElement(cacheNode, _CACHE_BETWEEN_KEY);
    if (subNode != null)
    {
      // A box is checked only when the text equals "true" exactly and case-sensitively; for
      // example "TRUE" or " true" leaves it unchecked.
      _betweenCheckBox.setSelected(Boolean.TRUE.toString().equals( 
        FlatEditorModelUtils.getNodeText(subNode)));
    }

    subNode = FlatEditorModelUtils.findChildElement(cacheNode, _CACHE_DISABLE_KEY);
    if (subNode != null)
    {
      _disableCheckBox.setSelected(Boolean.TRUE.toString().equals( 
        FlatEditorModelUtils.getNodeText(subNode)));
    }
  }


  /**
   * Returns true if the given node lies under this panel's element, false otherwise.
   */
  protected boolean isNodeRecognized( Node xmlNode)
  {
    // Recognition looks only at the local name of entity-cache among the node's ancestors, not at
    // its namespace.
    return FlatEditorModelUtils.isNodeUnderAncestor(xmlNode, _CACHE_KEY.getLocalName());
  }


  /**
   * Selects the given node.
   *
   * @param xmlNodes Nodes corresponding to the current selection.
   * @param recognizedNode Node known to be recognized by this panel (may be null).
   * @return true if a node was selected.
   */
  public boolean updateUISelection(
    final Node[] xmlNodes, 
    final Node   recognizedNode)
  {
    // The node must be stored before updateUIComponents runs, because that method and every later
    // edit handler read it.
    _selectedEntNode = recognizedNode;
    updateUIComponents();
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, recognizedNode);
  }


  /**
   * Implements ItemListener.itemStateChanged().
   * Handler for item select/deselect (check boxes) UI components.
   */
  public void itemStateChanged( final ItemEvent ev)
  {
    // Determine which object changed.
    Object  object = ev.getItem();
    // For a JCheckBox the ItemEvent's item is the box itself, so the item can be matched directly
    // against the fields.
    XmlKey  key    = mapObjectToKey(object);
    boolean flag;
    String  keyNodeText;

    // Get the selected value.
    if (ev.getStateChange() == ItemEvent.SELECTED)
    {
      // Checking writes the text "true". Unchecking removes the element instead of writing
      // "false".
      flag        = true;
      keyNodeText = Boolean.TRUE.toString();
    }
    else
    {
      flag        = false;
      keyNodeText = "";
    }

    // These final copies let the anonymous task capture the values computed in the branches above.
    final boolean selected = flag;
    final String value = keyNodeText;
    FlatEditorTransactionTask task = new FlatEditorTransactionTask(
      WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_HEADER"), isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        // Modify DOM in a transaction.
        Node cacheNode = findOrCreateCacheNode( model, _selectedEntNode);
        if (cacheNode != null)
        {
          if (selected)
          {
            // The entity-cache key order is passed so the new element keeps the child order that
            // the key list defines.
            FlatEditorModelUtils.addElementWithTextAt(model, cacheNode, key,
              WeblogicEjbXmlKeys.getEntityCacheKeyOrder(getXmlNamespace()), false, value);
          }
          else
          {
            Node keyNode = FlatEditorModelUtils.findChildElement(cacheNode, key);
            if (keyNode != null)
            {
              keyNode.getParentNode().removeChild(keyNode);
            }
          }
        }
      }
    };

    // The task is constructed for every event but runs only for this panel's own check boxes.
    if (key != null)
    {
      task.run( getFlatEditorGui().getView());
    }
  }


  /**
   * <i>Description copied from interface:</i> PropertyChangeListener<br>
   * Handler for property event changes on the UI components.
   */
  public void propertyChange(final PropertyChangeEvent ev)
  {
    // Determine common string value of the object
    Object object = ev.getSource();
    String val = "";
    // Sources that are not text fields leave val as the empty string, which leads to removal in
    // the task below.
    if (JTextField.class.isInstance(object))
    {
      val = ((JTextField)object).getText();
    }

    XmlKey key = mapObjectToKey(object);

    final String value = val;
    FlatEditorTransactionTask task = new FlatEditorTransactionTask(
      WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_HEADER"), isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        // Modify DOM in a transaction.
        Node cacheNode = findOrCreateCacheNode( model, _selectedEntNode);
        if (cacheNode != null)
        {
          // Emptying a field removes its element; for example, clearing the max beans field
          // deletes max-beans-in-cache. A value such as "100" is passed to addElementWithTextAt
          // instead.
          if ("".equals(value))
          {
            Node childNode = FlatEditorModelUtils.findChildElement(cacheNode, key);
            if (childNode != null)
            {
              childNode.getParentNode().removeChild(childNode);
            }
          }
          else
          {
            FlatEditorModelUtils.addElementWithTextAt(model, cacheNode, key,
              WeblogicEjbXmlKeys.getEntityCacheKeyOrder(getXmlNamespace()), false, value);
          }
        }
      }
    };

    if (key != null)
    {
      task.run( getFlatEditorGui().getView());
    }
  }


  /**
   * Implements ActionListener.actionPerformed().
   * Handler for combo selections.
   */
  public void actionPerformed(final ActionEvent ev)
  {
    // Determine common string value of the object
    Object object = ev.getSource();
    String val = "";
    if (JComboBox.class.isInstance(object))
    {
      // The cast holds because every item added in init is a String. The blank item is mapped
      // through mapDisplayToKey like any other display string.
      String comboItem = (String)((JComboBox)ev.getSource()).getSelectedItem();
      val = EnterpriseEntityCachePanel.mapDisplayToKey(comboItem);
    }

    XmlKey key = mapObjectToKey(object);
    final String value = val;
    FlatEditorTransactionTask task = new FlatEditorTransactionTask(
      WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_HEADER"), isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        // Modify DOM in a transaction.
        Node cacheNode = findOrCreateCacheNode( model, _selectedEntNode);
        if (cacheNode != null)
        {
          if ("".equals(value))
          {
            // If the mapped value is empty, the first concurrency-strategy child of entity-cache
            // is looked up and detached from its parent.
            Node childNode = FlatEditorModelUtils.findFirstChild(cacheNode, key);
            if (childNode != null)
            {
              Node parentNode = childNode.getParentNode();
              parentNode.removeChild(childNode);
            }
          }
          else
          {
            // A non-empty mapped strategy is written as the text of the concurrency-strategy
            // element, at its ordered position.
            FlatEditorModelUtils.addElementWithTextAt(model, cacheNode, key,
              WeblogicEjbXmlKeys.getEntityCacheKeyOrder(getXmlNamespace()),
              false, value);
          }
        }
      }
    };

    if (key != null)
    {
      task.run( getFlatEditorGui().getView());
    }
  }


  /**
   * Implements FocusListener.focusGained().
   * Handler for focus gained events on UI components.
   */
  public void focusGained( FocusEvent ev)
  {
    Object object = ev.getSource();
    XmlKey key    = mapObjectToKey(object);
    // When an editor gains focus, the selection task is asked to select that editor's element
    // under entity-cache; for a source that is not one of the editors, the key passed is null.
    FlatEditorSelectionTask.selectNode(this, _CACHE_KEY, key);
  }


  /**
   * Implements FocusListener.focusLost().
   * Handler for focus lost events on UI components.
   */
  public void focusLost( FocusEvent ev)
  {
    // Not used.
  }


  /**
   * Sets this component and any subcomponents as enabled.
   */
  public void setEnabled( boolean flag)
  {
    // The units captions are toggled along with the editors so a disabled panel looks uniformly
    // greyed out.
    super.setEnabled(flag);
    _beansField.setEnabled(flag);
    _queriesField.setEnabled(flag);
    _idleField.setEnabled(flag);
    _readField.setEnabled(flag);
    _concurrencyComboBox.setEnabled(flag);
    _betweenCheckBox.setEnabled(flag);
    _disableCheckBox.setEnabled(flag);
    _idleUnitsLabel.setEnabled(flag);
    _readUnitsLabel.setEnabled(flag);

    // Disabling also blanks the editors; enabling does not restore their values, which come back
    // on the next updateUIComponents call.
    if (!flag)
    {
      clearFields();
    }
  }


  /**
   * Clears the text fields of data
   */
  private void clearFields()
  {
    // setText(null) empties each field, the check boxes are unchecked, and the combo returns to
    // its blank first item.
    _beansField.setText(null);
    _queriesField.setText(null);
    _idleField.setText(null);
    _readField.setText(null);
    _betweenCheckBox.setSelected(false);
    _disableCheckBox.setSelected(false);
    _concurrencyComboBox.setSelectedIndex(0);
  }
}
