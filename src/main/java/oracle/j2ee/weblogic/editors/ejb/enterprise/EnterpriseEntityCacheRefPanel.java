/*
 * Shows and edits the entity cache reference of the entity bean selected in a flat XML editor,
 * inside its entity-descriptor element. init builds the XML keys for the current namespace, lays
 * out the fields and registers the panel as listener on each one. When the selection changes,
 * updateUISelection stores the enterprise node and updateUIComponents refills the fields from it.
 * Each user edit runs a FlatEditorTransactionTask that finds or creates entity-descriptor and
 * entity-cache-ref, then adds or removes one child element. mapObjectToKey ties each component to
 * its child key, and the shared _selectedEntNode names the bean every task writes to.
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

public final class EnterpriseEntityCacheRefPanel extends AbstractFlatEditorPanel 
                                                 implements ItemListener, 
                                                            PropertyChangeListener, 
                                                            ActionListener,                                                            
                                                            FocusListener
{
  public EnterpriseEntityCacheRefPanel(
              AbstractFlatEditorGui gui,
              AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  /**
   * Must run before any other method here, because every other method reads the keys and
   * components it assigns. Keys come from the editor's namespace, so they match the document being
   * edited.
   */
  protected void init()
  {
    _ENTITY_KEY =
      WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "entity-descriptor");
    _CACHE_REF_KEY =
      WeblogicEjbXmlKeys.getEntityKey(getXmlNamespace(), "entity-cache-ref");
    _CACHE_REF_NAME_KEY =
      WeblogicEjbXmlKeys.getEntityCacheRefKey(getXmlNamespace(), "entity-cache-name");
    _CACHE_REF_IDLE_KEY =
      WeblogicEjbXmlKeys.getEntityCacheRefKey(getXmlNamespace(), "idle-timeout-seconds");
    _CACHE_REF_READ_KEY =
      WeblogicEjbXmlKeys.getEntityCacheRefKey(getXmlNamespace(), "read-timeout-seconds");
    _CACHE_REF_CONCURRENCY_KEY =
      WeblogicEjbXmlKeys.getEntityCacheRefKey(getXmlNamespace(), "concurrency-strategy");
    _CACHE_REF_BETWEEN_KEY =
      WeblogicEjbXmlKeys.getEntityCacheRefKey(getXmlNamespace(), "cache-between-transactions");
    _CACHE_REF_ESTIMATED_KEY =
      WeblogicEjbXmlKeys.getEntityCacheRefKey(getXmlNamespace(), "estimated-bean-size");

    // Column 0 holds captions, column 1 the inputs and column 2 the unit labels. Column 3 is a
    // strut with weight 0.2 that takes leftover width. Each ++yIndex starts a new row, so the rows
    // run 0 to 5.
    setLayout(new GridBagLayout());

    int yIndex = 0;

    JLabel nameLabel =
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_NAME"));
    add(nameLabel, gbc(0, yIndex, 0.0, 0.0, new Insets(6, 10, 2, 0)));

    _nameField = new ModelessEditorTextField(40);
    nameLabel.setLabelFor(_nameField);
    // Spans columns 1 and 2 because the name has no unit label.
    add(_nameField,
        gbc(1, yIndex, 2, 1, 0.0, 0.0, 
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, 
            new Insets(6, 10, 2, 0), 0, 0));
    add(Box.createHorizontalStrut(10), 
        gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));

    JLabel idleLabel =
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_IDLE"));
    add(idleLabel, gbc(0, ++yIndex, 0.0, 0.0, new Insets(6, 10, 2, 0)));
    // The number fields get the view and both the element key and the entity-descriptor key,
    // unlike the plain name field.
    _idleField =
        new FlatEditorNumberTextField(getFlatEditorGui().getView(), _CACHE_REF_IDLE_KEY, 
                             _ENTITY_KEY, 10);
    idleLabel.setLabelFor(_idleField);
    add(_idleField,
        gbc(1, yIndex, 1, 1, 0.1, 0.0, 
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, 
            new Insets(6, 10, 2, 0), 0, 0));
    _idleUnitsLabel =
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_IDLE_UNITS"));
    add(_idleUnitsLabel,
        gbc(2, yIndex, 1, 1, 0.1, 0.0, 
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, 
            new Insets(6, 10, 2, 0), 0, 0));

    JLabel readLabel =
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_READ"));
    add(readLabel, gbc(0, ++yIndex, 0.0, 0.0, new Insets(6, 10, 2, 0)));
    _readField = 
        new FlatEditorNumberTextField(getFlatEditorGui().getView(), _CACHE_REF_READ_KEY, 
                             _ENTITY_KEY, 10);
    readLabel.setLabelFor(_readField);
    add(_readField,
        gbc(1, yIndex, 1, 1, 0.1, 0.0, 
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, 
            new Insets(6, 10, 2, 0), 0, 0));
    _readUnitsLabel =
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_READ_UNITS"));
    add(_readUnitsLabel,
        gbc(2, yIndex, 1, 1, 0.1, 0.0, 
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, 
            new Insets(6, 10, 2, 0), 0, 0));

    JLabel concurrencyLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY"));
    add(concurrencyLabel, 
        gbc(0, ++yIndex, 0.0, 0.0, new Insets(6, 10, 2, 0)));
    // Index 0 is a blank entry. clearFields selects it, and choosing it makes actionPerformed
    // remove the concurrency-strategy element. The other four entries are display strings that
    // EnterpriseEntityCachePanel maps to and from XML values.
    _concurrencyComboBox = new JComboBox();
    _concurrencyComboBox.addItem("");
    _concurrencyComboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_EX"));
    _concurrencyComboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_DATA"));
    _concurrencyComboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_READ"));
    _concurrencyComboBox.addItem(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_OPT"));

    concurrencyLabel.setLabelFor(_concurrencyComboBox);
    add(_concurrencyComboBox, 
            gbc(1, yIndex, 2, 1, 0.0, 0.0, 
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, 
                new Insets(6, 10, 2, 0), 0, 0));

    JLabel estimatedLabel =
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_ESTIMATED"));
    add(estimatedLabel, gbc(0, ++yIndex, 0.0, 0.0, new Insets(6, 10, 2, 0)));
    _estimatedField =
        new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                      _CACHE_REF_ESTIMATED_KEY, 
                                      _ENTITY_KEY,
                                      10);
    estimatedLabel.setLabelFor(_estimatedField);
    add(_estimatedField,
        gbc(1, yIndex, 1, 1, 0.1, 0.0, 
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, 
            new Insets(6, 10, 2, 0), 0, 0));
    _estimatedUnitsLabel =
      new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_ESTIMATED_UNITS"));
    add(_estimatedUnitsLabel,
        gbc(2, yIndex, 1, 1, 0.1, 0.0, 
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, 
            new Insets(6, 10, 2, 0), 0, 0));

    // The checkbox spans all three columns from 0, since its caption is its own text.
    _betweenCheckBox = new JCheckBox();
    _betweenCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_BETWEEN"));
    add(_betweenCheckBox, 
        gbc(0, ++yIndex, 3, 1, 0.0, 0.0, 
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
            new Insets(6, 10, 2, 0), 0, 0));

    // Listeners are added last, after every component exists, so a partly built panel sends no
    // events. Text fields report through "text" property changes, the combo through actions and
    // the checkbox through item changes. All of them report focus.
    _nameField.addPropertyChangeListener("text", this);
    _nameField.addFocusListener(this);
    _idleField.addPropertyChangeListener("text", this);
    _idleField.addFocusListener(this);
    _readField.addPropertyChangeListener("text", this);
    _readField.addFocusListener(this);
    _concurrencyComboBox.addActionListener(this);
    _concurrencyComboBox.addFocusListener(this);
    _estimatedField.addPropertyChangeListener("text", this);
    _estimatedField.addFocusListener(this);
    _betweenCheckBox.addItemListener(this);
    _betweenCheckBox.addFocusListener(this);
  }

  /**
   * Returns the child key edited by a component. For example, _idleField gives
   * idle-timeout-seconds. Any other object gives null, and the event handlers then skip running
   * their task.
   */
  private XmlKey mapObjectToKey(Object obj)
  {
    if (obj == _nameField)
      return _CACHE_REF_NAME_KEY;
      
    if (obj == _idleField)
      return _CACHE_REF_IDLE_KEY;
      
    if (obj == _readField)
      return _CACHE_REF_READ_KEY;
      
    if (obj == _concurrencyComboBox)
      return _CACHE_REF_CONCURRENCY_KEY;
      
    if (obj == _betweenCheckBox)
      return _CACHE_REF_BETWEEN_KEY;
      
    if (obj == _estimatedField)
      return _CACHE_REF_ESTIMATED_KEY;

    return null;
  }

  /**
   * Walks enterprise, then entity-descriptor, then entity-cache-ref without changing the model. It
   * returns null if the enterprise node or either child is missing, so reading the UI never
   * creates elements.
   */
  private Node findCacheSubNode(Node enterprise)
  {
    if (null != enterprise)
    {
      Node entity = 
        FlatEditorModelUtils.findChildElement(enterprise, _ENTITY_KEY);
      if (null != entity)
      {
        return FlatEditorModelUtils.findChildElement(entity, _CACHE_REF_KEY);
      }
    }
    return null;
  }

  /**
   * Like findCacheSubNode, but creates each missing level, placing it by the schema key order so
   * the new element lands in a valid position. It should be called only inside a transaction task,
   * since it changes the model.
   */
  private Node findOrCreateCacheNode(AbstractModel model, Node enterprise)
  {
    if (null != enterprise)
    {
      Node entity = 
        FlatEditorModelUtils.findOrCreateChildElementAt(model, enterprise, _ENTITY_KEY, 
                                               WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
      if (null != entity)
      {
        return FlatEditorModelUtils.findOrCreateChildElementAt(model, entity, _CACHE_REF_KEY, 
                                               WeblogicEjbXmlKeys.getEntityKeyOrder(getXmlNamespace()));
      }
    }
    return null;
  }

  /**
   * Clears first so values from the previous bean never remain when the new bean lacks an element
   * or has no cache-ref at all. Each child is read only if present; a missing child leaves its
   * field blank.
   */
  public void updateUIComponents()
  {
    clearFields();
    Node cache = findCacheSubNode(_selectedEntNode);
    if (null == cache)
    {
      return;
    }
    Node node;

    node = FlatEditorModelUtils.findChildElement(cache, _CACHE_REF_NAME_KEY);
    if (node != null)
      _nameField.setText(FlatEditorModelUtils.getNodeText(node));

    node = FlatEditorModelUtils.findChildElement(cache, _CACHE_REF_IDLE_KEY);
    if (node != null)
      _idleField.setText(FlatEditorModelUtils.getNodeText(node));

    node = FlatEditorModelUtils.findChildElement(cache, _CACHE_REF_READ_KEY);
    if (node != null)
      _readField.setText(FlatEditorModelUtils.getNodeText(node));

    node = FlatEditorModelUtils.findChildElement(cache, _CACHE_REF_CONCURRENCY_KEY);
    if (node != null)
    {
      String display = FlatEditorModelUtils.getNodeText(node);
      // The stored XML value is turned into the combo's display string, so setSelectedItem can
      // match one of the items added in init.
      display = EnterpriseEntityCachePanel.mapKeyToDisplay(display);
      _concurrencyComboBox.setSelectedItem(display);
    }

    node = FlatEditorModelUtils.findChildElement(cache, _CACHE_REF_BETWEEN_KEY);
    if (node != null)
    {
      // Only the exact text "true" checks the box; any other text, such as "True" or "false",
      // leaves it unchecked.
      _betweenCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(node)));
    }

    node = FlatEditorModelUtils.findChildElement(cache, _CACHE_REF_ESTIMATED_KEY);
    if (node != null)
      _estimatedField.setText(FlatEditorModelUtils.getNodeText(node));
  }

  /**
   * A node counts as this panel's when it lies under an element whose local name is
   * entity-cache-ref.
   */
  protected boolean isNodeRecognized(Node node)
  {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _CACHE_REF_KEY.getLocalName());
  }
  
  /**
   * The node must be stored before updateUIComponents, which reads it; later edit tasks also write
   * under this node.
   */
  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  { 
    _selectedEntNode = firstNode;    
    updateUIComponents();

    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }

  /**
   * Handles checkbox toggles. A check writes the element with text "true". An uncheck removes the
   * element instead of writing "false", so an absent element and an unchecked box mean the same
   * thing.
   */
  @Override
  public void itemStateChanged(ItemEvent e)
  {
    // The event's item goes to mapObjectToKey; when it is not a mapped component the key is null
    // and the task below is built but not run.
    final Object source = e.getItem();
    final XmlKey key = mapObjectToKey(source);
    final boolean selected;
    final String value;
    if (ItemEvent.SELECTED == e.getStateChange())
    {
      selected = true;
      value = Boolean.TRUE.toString(); // "true" for the checkbox
    }
    else
    {
      selected = false;
      value = "";
    }
    // The panel's initializing state is passed in when the task is created, so the task knows
    // whether it was created during initialization.
    FlatEditorTransactionTask task = 
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_HEADER"), 
                           isPanelInitializing())
      {
        // Runs inside the model transaction. Even a removal first ensures entity-descriptor and
        // entity-cache-ref exist, so unchecking can leave an empty entity-cache-ref behind.
        protected void performTransactionTask(AbstractModel model)
        {
          final Node cache = findOrCreateCacheNode(model, _selectedEntNode);

          if (null != cache)
          {
            if (selected)
            {
              // The false argument and the key order are passed the same way by all three handlers
              // when they write a child element.
              FlatEditorModelUtils.addElementWithTextAt(model, 
                                                 cache, key, 
                                                 WeblogicEjbXmlKeys.getEntityCacheRefKeyOrder(getXmlNamespace()),
                                                 false, 
                                                 value);
            }
            else
            {
              Node data = FlatEditorModelUtils.findChildElement(cache, key);
              if (data != null)
                data.getParentNode().removeChild(data);
            }            
          }
        }
      };
     
    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  /**
   * Writes a text field's current text as the element text, and removes the element when the text
   * is empty. For example, typing 60 in the idle field gives idle-timeout-seconds with text 60,
   * while clearing it deletes that element.
   */
  @Override
  public void propertyChange(PropertyChangeEvent evt)
  {
    final Object source = evt.getSource();
    final String value;
    // A source that is not a JTextField yields empty text, which leads to a removal only when the
    // source still maps to a key.
    if (JTextField.class.isInstance(source))
    {
      value = ((JTextField)source).getText();
    }
    else
    {
      value = "";
    }
    final XmlKey key = mapObjectToKey(source);

    FlatEditorTransactionTask task = 
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_HEADER"), 
                           isPanelInitializing())
      {
        // The values are captured as finals before the task is built, so the task writes what the
        // field held when the event fired.
        protected void performTransactionTask(AbstractModel model)
        {
          final Node cache = findOrCreateCacheNode(model, _selectedEntNode);

          if (null != cache)
          {
            if ("".equals(value))
            {
              Node data = FlatEditorModelUtils.findChildElement(cache, key);
              if (data != null)
                data.getParentNode().removeChild(data);
            }
            else
            {
              FlatEditorModelUtils.addElementWithTextAt(model, 
                                                 cache, key, 
                                                 WeblogicEjbXmlKeys.getEntityCacheRefKeyOrder(getXmlNamespace()), 
                                                 false, value);
            }
          }
        }
      };

    // A null key means an unmapped source, so no task runs and the model is not touched.
    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  /**
   * Handles the concurrency combo. The selected display string is mapped back to its XML value.
   * The blank first item maps to a value that, when empty, removes concurrency-strategy rather
   * than writing an empty element.
   */
  @Override
  public void actionPerformed(ActionEvent e)
  {
    final Object source = e.getSource();
    final String value;
    if (JComboBox.class.isInstance(source))
    {
      String display = (String)((JComboBox)e.getSource()).getSelectedItem();
      value = EnterpriseEntityCachePanel.mapDisplayToKey(display);
    }
    else
    {
      value = "";
    }
    final XmlKey key = mapObjectToKey(source);

    FlatEditorTransactionTask task = 
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_HEADER"), 
                           isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          final Node cache = findOrCreateCacheNode(model, _selectedEntNode);
          if (null != cache)
          {
            if ("".equals(value))
            {
              // Removal here looks the child up with findFirstChild, while the other two handlers
              // use findChildElement.
              Node data = FlatEditorModelUtils.findFirstChild(cache, key);
              if (data != null)
                data.getParentNode().removeChild(data);
            }
            else
            {
              // A non-empty value is written through the same call the other handlers use, under
              // entity-cache-ref in key order.
              FlatEditorModelUtils.addElementWithTextAt(model, 
                                                 cache, key, 
                                                 WeblogicEjbXmlKeys.getEntityCacheRefKeyOrder(getXmlNamespace()), 
                                                 false, value);
            }
          }
        }
      };
      
    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  /**
   * Tells the editor which element the focused field edits, so the matching node is selected
   * elsewhere in the editor. For a component with no mapping the key passed is null, leaving only
   * the entity-cache-ref key.
   */
  @Override
  public void focusGained(FocusEvent e)
  {
    Object source = e.getSource();
    XmlKey key = mapObjectToKey(source);

    FlatEditorSelectionTask.selectNode(this, _CACHE_REF_KEY, key);
  }

  /**
   * Nothing happens on focus loss; edits are already written as each change event arrives.
   */
  @Override
  public void focusLost(FocusEvent e)
  {
  }
  
  /**
   * Enables or disables every input and the unit labels. Disabling also blanks the fields so stale
   * values of a previous bean are not left showing. Enabling does not refill them;
   * updateUIComponents does that.
   */
  @Override
  public void setEnabled(boolean enable)
  {
    super.setEnabled(enable);
    
    _nameField.setEnabled(enable);
    _idleField.setEnabled(enable);
    _readField.setEnabled(enable);
    _concurrencyComboBox.setEnabled(enable);
    _estimatedField.setEnabled(enable);
    _betweenCheckBox.setEnabled(enable);
    
    _idleUnitsLabel.setEnabled(enable);
    _readUnitsLabel.setEnabled(enable);
    _estimatedUnitsLabel.setEnabled(enable);
    
    if (!enable) {
      clearFields();
    }
  }

  /**
   * The name field is set to "" while the number fields get null. Resetting the combo to index 0
   * selects the blank entry.
   */
  private void clearFields() {
    _nameField.setText("");
    _idleField.setText(null);
    _readField.setText(null);
    _estimatedField.setText(null);
    _betweenCheckBox.setSelected(false);
    _concurrencyComboBox.setSelectedIndex(0);
  }
  
  /**
   * Keys for entity-descriptor, entity-cache-ref and its children, all assigned in init for the
   * editor's namespace. They stay null until init runs.
   */
  private XmlKey _ENTITY_KEY;
  private XmlKey _CACHE_REF_KEY;
  private XmlKey _CACHE_REF_NAME_KEY;
  private XmlKey _CACHE_REF_IDLE_KEY;
  private XmlKey _CACHE_REF_READ_KEY;
  private XmlKey _CACHE_REF_CONCURRENCY_KEY;
  private XmlKey _CACHE_REF_BETWEEN_KEY;
  private XmlKey _CACHE_REF_ESTIMATED_KEY;

  /**
   * Inputs whose identity mapObjectToKey compares against, so each must remain the same object
   * that init registered as a listener.
   */
  private JTextField _nameField;
  private JTextField _idleField;
  private JTextField _readField;
  private JTextField _estimatedField;
  private JCheckBox _betweenCheckBox;
  /**
   * Unit captions kept as fields only so that setEnabled can grey them out with their inputs.
   */
  private JLabel _idleUnitsLabel;
  private JLabel _readUnitsLabel;
  private JLabel _estimatedUnitsLabel;

  private JComboBox _concurrencyComboBox;
  
  /**
   * The enterprise bean node from the last selection. It may be null, and then every find method
   * returns null, so reads show empty fields and edit tasks write nothing.
   */
  private Node _selectedEntNode = null;
}
