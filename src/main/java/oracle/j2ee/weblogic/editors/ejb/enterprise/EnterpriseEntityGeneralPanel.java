/*
 * Edits, for the lead selected node, three settings of an entity bean. Two text fields edit the
 * jndi-name and local-jndi-name children of that node, and a check box edits the
 * enable-dynamic-queries child of its entity-descriptor. updateUISelection records the node that
 * both the read path (updateUIComponents) and the write paths (propertyChange, itemStateChanged)
 * work on, so it must come before either of them. Writes run inside a FlatEditorTransactionTask,
 * and focusing a control asks FlatEditorSelectionTask to select the matching node. init creates
 * the controls and registers the listeners, so it must run before anything else touches them.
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

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class EnterpriseEntityGeneralPanel
  extends AbstractFlatEditorPanel
  implements ItemListener, PropertyChangeListener, FocusListener
{
  // tagnames
  private XmlKey _ENTITY_KEY;
  /**
   * Keys are built in init against the panel's namespace. _JNDI_KEY and _LOCAL_KEY name children
   * of the selected node itself, while _DYNAMIC_KEY is looked up one level down, inside the
   * entity-descriptor.
   */
  private XmlKey _JNDI_KEY;
  private XmlKey _LOCAL_KEY;
  private XmlKey _DYNAMIC_KEY;

  // ui vars
  private JTextField _jndiField;
  private JTextField _localField;
  private JCheckBox  _dynamicCheckBox;

  // Selected Entity
  private Node _selectedEntNode = null;

  public EnterpriseEntityGeneralPanel(AbstractFlatEditorGui flatEditorGui,
                                      AbstractTabbedPanePanel tabbedPane)
  {
    super(flatEditorGui, tabbedPane);
  }

  protected void init()
  {
    // keys
    _ENTITY_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "entity-descriptor");
    _JNDI_KEY   = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "jndi-name");
    _LOCAL_KEY  = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "local-jndi-name");
    // _DYNAMIC_KEY comes from getEntityKey rather than getEnterpriseKey because it is read and
    // written inside the entity-descriptor element, not directly under the selected node.
    _DYNAMIC_KEY = WeblogicEjbXmlKeys.getEntityKey(getXmlNamespace(), "enable-dynamic-queries");

    setLayout(new GridBagLayout());

    // Each row holds a label in column 0 and its control in column 1, and ++yIndex moves to the
    // next row before each new label.
    int yIndex = 0;
    Insets unitIns = new Insets(6, 10, 2, 0);

    JLabel label = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_GENERAL_JNDI"));
    add(label, gbc(0, yIndex, 0.0, 0.0, unitIns));
    _jndiField = new ModelessEditorTextField(40);
    label.setLabelFor(_jndiField);
    add(_jndiField, gbc(1, yIndex, 0., 0., GridBagConstraints.NORTHWEST, unitIns, GridBagConstraints.HORIZONTAL));
    add(Box.createHorizontalStrut(10),
        gbc(3, yIndex, 0.2, 0., DEFAULT_INSETS));

    label = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_GENERAL_LOCAL"));
    add(label, gbc(0, ++yIndex, 0., 0., unitIns));
    _localField = new ModelessEditorTextField(40);
    label.setLabelFor(_localField);
    add(_localField, gbc(1, yIndex, 0., 0., GridBagConstraints.NORTHWEST, unitIns, GridBagConstraints.HORIZONTAL));

    // The check box spans two columns since it carries its own text instead of a separate label.
    _dynamicCheckBox = new JCheckBox();
    _dynamicCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_GENERAL_DYNAMIC"));
    add(_dynamicCheckBox, gbc(0, ++yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                              GridBagConstraints.NONE, unitIns, 0, 0));

    Component horizontalStrut = Box.createHorizontalStrut(10);
    add(horizontalStrut, gbc(0,
                             ++yIndex, 3, 1,
                             1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                             DEFAULT_INSETS, 0, 0));

    // Text fields report edits through their "text" property and the check box through item
    // events. All three also report focus, so the editor's selection can follow the active
    // control.
    _jndiField.addPropertyChangeListener("text", this);
    _jndiField.addFocusListener(this);
    _localField.addPropertyChangeListener("text", this);
    _localField.addFocusListener(this);
    _dynamicCheckBox.addItemListener(this);
    _dynamicCheckBox.addFocusListener(this);
  }

  /**
   * Maps a control back to the XML key it edits. Any other source yields null, and the handlers
   * then skip running their task.
   */
  private XmlKey mapObjectToKey(Object source)
  {
    if (source == _jndiField)
      return _JNDI_KEY;
    else if (source == _dynamicCheckBox)
      return _DYNAMIC_KEY;
    else if (source == _localField)
      return _LOCAL_KEY;
    else
      return null;
  }

  /**
   * Reloads the controls from the model after resetting them, so a missing element shows as blank
   * text or a ticked box. The box is cleared only when the element's text is exactly "false"; for
   * example "FALSE" or "no" leave it ticked, the same as an absent element.
   */
  public void updateUIComponents()
  {
    clearFields();
    if (_selectedEntNode == null)
      return;

    // Update JNDI name
    Element element = FlatEditorModelUtils.findChildElement(_selectedEntNode, _JNDI_KEY);
    if (element != null)
      _jndiField.setText(FlatEditorModelUtils.getNodeText(element));

    // Update Local-JNDI-name
    element = FlatEditorModelUtils.findChildElement(_selectedEntNode, _LOCAL_KEY);
    if (element != null)
      _localField.setText(FlatEditorModelUtils.getNodeText(element));

    // Update dynamic query enable-dynamic-queries
    Node entity = FlatEditorModelUtils.findChildElement(_selectedEntNode, _ENTITY_KEY);
    if (entity != null)
    {
      element = FlatEditorModelUtils.findChildElement(entity, _DYNAMIC_KEY);
      if (element != null)
        _dynamicCheckBox.setSelected(!Boolean.FALSE.toString().equals(FlatEditorModelUtils.getNodeText(
                                                                               element)));
    }
  }


  protected boolean isNodeRecognized(Node node)
  {
    // Only nodes below an entity descriptor belong to this panel
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _ENTITY_KEY.getLocalName());
  }

  /**
   * Keeps only the lead node of the selection, so the refresh and every later write use that one
   * node. It then returns the shared helper's result.
   */
  @Override
  public boolean updateUISelection(Node[] currSelNodes, Node leadSelNode)
  {
    _selectedEntNode = leadSelNode;
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, leadSelNode);
  }


  /**
   * Writes an edited text field back to the model. A non-text source gives an empty value, and the
   * task is built for every event but runs only when the source maps to a key.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event)
  {
    final Object source = event.getSource();

    String val;
    if (JTextField.class.isInstance(source))
      val = ((JTextField)source).getText();
    else
      val = "";
    final String value = val;
    final XmlKey key = mapObjectToKey(source);

    // Perform transaction
    FlatEditorTransactionTask task =
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_GENERAL_HEADER"),
                                    isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          // With no selected node the edit is dropped.
          if (_selectedEntNode == null)
            return;

          if (_JNDI_KEY.equals(key))
          {
            // An empty field removes the element rather than storing an empty one; clearing the
            // JNDI field, for instance, deletes jndi-name from the selected node.
            if ("".equals(value))
            {
              Element element = FlatEditorModelUtils.findChildElement(_selectedEntNode, _JNDI_KEY);
              if (element != null)
                element.getParentNode().removeChild(element);
            }
            else
            {
              // Non-empty text goes through addElementWithTextAt, with the enterprise key order
              // passed as the placement order for jndi-name among its siblings.
              FlatEditorModelUtils.addElementWithTextAt(model, _selectedEntNode, _JNDI_KEY,
                                                        WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()),
                                                        false, value);
            }
          }

          else if (_LOCAL_KEY.equals(key))
          {
            // Same rules as jndi-name, applied to local-jndi-name.
            if ("".equals(value))
            {
              Element element =
                        FlatEditorModelUtils.findChildElement(_selectedEntNode, _LOCAL_KEY);
              if (element != null)
                element.getParentNode().removeChild(element);
            }
            else
            {
              FlatEditorModelUtils.addElementWithTextAt(model, _selectedEntNode, _LOCAL_KEY,
                                                        WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()),
                                                        false, value);
            }
          }
        }
      };

    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  /**
   * Saves the check box. Ticking stores no value, because absence already reads as enabled, while
   * unticking writes the text "false". For a JCheckBox, event.getItem() is the box itself, so
   * mapObjectToKey can resolve it.
   */
  @Override
  public void itemStateChanged(final ItemEvent event)
  {
    final Object source = event.getItem();
    final XmlKey key = mapObjectToKey(source);
    boolean selected;
    final String value;

    if (event.getStateChange() == ItemEvent.SELECTED)
    {
      selected = true;
      // This empty value is never written; only the unticked branch stores value.
      value = "";
    }
    else
    {
      selected = false;
      value = Boolean.FALSE.toString();
    }

    // Perform transaction
    FlatEditorTransactionTask task =
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_GENERAL_HEADER"),
                                    isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          if (_selectedEntNode == null)
            return;
            
          // entity-descriptor is found or created before the key check. Ticking the box, which
          // only removes a child, can still add an entity-descriptor that has no
          // enable-dynamic-queries child.
          Node entNode = FlatEditorModelUtils.findOrCreateChildElementAt(model, _selectedEntNode, _ENTITY_KEY, 
                            WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
                            
          if (entNode != null && _DYNAMIC_KEY.equals(key))
          {
          // If selected = true, then the value to be saved is
          // enable-dynamic-queries = true, which is the default
          // anyway. Thus, nothing needs to be saved. However,
          // if enable-dynamic-queries is present, then the element should
          // be removed:
            if (!selected)
            {

              FlatEditorModelUtils.addElementWithTextAt(model, entNode, _DYNAMIC_KEY,
                                                        WeblogicEjbXmlKeys.getNoKeyOrder(_DYNAMIC_KEY),
                                                        false, value);
            }
            else
            {
            Node dq = FlatEditorModelUtils.findChildElement(entNode, _DYNAMIC_KEY);
            if (dq != null)
             dq.getParentNode().removeChild(dq);
            }    
            
          }
        }
      };

    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  /**
   * Moves the editor's selection to the node behind the focused control, passing the
   * entity-descriptor key along with the control's own key.
   */
  @Override
  public void focusGained(FocusEvent event)
  {
    Object source = event.getSource();

    XmlKey key = mapObjectToKey(source);

    FlatEditorSelectionTask.selectNode(this, _ENTITY_KEY, key);
  }

  @Override
  public void focusLost(FocusEvent e)
  {
    //do nothing
  }


  /**
   * Disabling also blanks the controls, and the check box returns to ticked because clearFields
   * resets it to selected.
   */
  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _jndiField.setEnabled(enabled);
    _localField.setEnabled(enabled);
    _dynamicCheckBox.setEnabled(enabled);

    if (!enabled)
      clearFields();
  }

  /**
   * Resets to what an entity with none of these elements shows: empty names and dynamic queries
   * enabled.
   */
  private void clearFields()
  {
    _jndiField.setText("");
    _localField.setText("");
    _dynamicCheckBox.setSelected(true);
  }
}
