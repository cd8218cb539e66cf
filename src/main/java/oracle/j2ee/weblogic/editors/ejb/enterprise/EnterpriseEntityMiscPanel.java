/*
 * Edits three entity-bean settings for the lead selected node through three text fields. These are
 * the network-access-point child of that node, the persistent-store-logical-name inside
 * entity-descriptor/timer-descriptor, and the ejb-name inside
 * entity-descriptor/invalidation-target. updateUISelection stores the node that updateUIComponents
 * reads from and propertyChange writes to, with each write running in a FlatEditorTransactionTask.
 * Focus on a field asks FlatEditorSelectionTask to select the matching node. init builds the keys
 * and fields and registers the listeners, so it must run before any other use of them.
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

public final class EnterpriseEntityMiscPanel
  extends AbstractFlatEditorPanel
  implements PropertyChangeListener, FocusListener
{
  // tagnames
  private XmlKey _ENTITY_KEY;
  /**
   * _TIMER_KEY and _INVALID_KEY name wrapper elements inside entity-descriptor. _TIMER_STORE_KEY
   * and _INVALID_EJB_KEY name the leaves inside those wrappers that the fields actually edit.
   */
  private XmlKey _TIMER_KEY;
  private XmlKey _TIMER_STORE_KEY;
  private XmlKey _NETWORK_KEY;
  private XmlKey _INVALID_KEY;
  private XmlKey _INVALID_EJB_KEY;

  // ui vars
  private JTextField _timerField;
  private JTextField _networkField;
  private JTextField _invalidField;

  // Selected Entity
  private Node _selectedEntNode = null;

  public EnterpriseEntityMiscPanel(AbstractFlatEditorGui flatEditorGui,
                                   AbstractTabbedPanePanel tabbedPane)
  {
    super(flatEditorGui, tabbedPane);
  }

  protected void init()
  {
    // keys
    _ENTITY_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "entity-descriptor");
    _TIMER_KEY = WeblogicEjbXmlKeys.getEntityKey(getXmlNamespace(), "timer-descriptor");
    _TIMER_STORE_KEY = WeblogicEjbXmlKeys.getEntityTimerKey(getXmlNamespace(), "persistent-store-logical-name");
    // network-access-point uses getEnterpriseKey because it is read and written as a direct child
    // of the selected node, not of entity-descriptor.
    _NETWORK_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "network-access-point");
    _INVALID_KEY = WeblogicEjbXmlKeys.getEntityKey(getXmlNamespace(), "invalidation-target");
    _INVALID_EJB_KEY = WeblogicEjbXmlKeys.getEntityInvalidKey(getXmlNamespace(), "ejb-name");

    setLayout(new GridBagLayout());

    // Each row pairs a label in column 0 with its field in column 1, and ++yIndex advances before
    // each new label.
    int yIndex = 0;
    Insets unitIns = new Insets(6, 10, 2, 0);

    JLabel label = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_MISC_TIMER"));
    add(label, gbc(0, yIndex, 0.0, 0.0, unitIns));
    _timerField = new ModelessEditorTextField(40);
    label.setLabelFor(_timerField);
    add(_timerField, gbc(1, yIndex, 0., 0., GridBagConstraints.NORTHWEST, unitIns, GridBagConstraints.HORIZONTAL));
    add(Box.createHorizontalStrut(10),
        gbc(3, yIndex, 0.2, 0., DEFAULT_INSETS));

    label = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_MISC_NETWORK"));
    add(label, gbc(0, ++yIndex, 0., 0., unitIns));
    _networkField = new ModelessEditorTextField(40);
    label.setLabelFor(_networkField);
    add(_networkField, gbc(1, yIndex, 0., 0., GridBagConstraints.NORTHWEST, unitIns, GridBagConstraints.HORIZONTAL));

    label = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_MISC_INVALID"));
    add(label, gbc(0, ++yIndex, 0.0, 0.0, unitIns));
    _invalidField = new ModelessEditorTextField(40);
    label.setLabelFor(_invalidField);
    add(_invalidField,
        gbc(1, yIndex, 0., 0., GridBagConstraints.NORTHWEST, unitIns, GridBagConstraints.HORIZONTAL));

    Component horizontalStrut = Box.createHorizontalStrut(10);
    add(horizontalStrut, gbc(0,
                             ++yIndex, 3, 1,
                             1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                             DEFAULT_INSETS, 0, 0));

    // Every field reports edits through its "text" property and focus through the focus listener;
    // this panel has no item events.
    _timerField.addPropertyChangeListener("text", this);
    _timerField.addFocusListener(this);
    _networkField.addPropertyChangeListener("text", this);
    _networkField.addFocusListener(this);
    _invalidField.addPropertyChangeListener("text", this);
    _invalidField.addFocusListener(this);
  }

  /**
   * Maps a field to the leaf key it edits, not to its wrapper; the timer field, for instance, maps
   * to persistent-store-logical-name rather than timer-descriptor. Other sources map to null, and
   * no task then runs.
   */
  private XmlKey mapObjectToKey(Object source)
  {
    if (source == _timerField)
      return _TIMER_STORE_KEY;
    else if (source == _networkField)
      return _NETWORK_KEY;
    else if (source == _invalidField)
      return _INVALID_EJB_KEY;
    else
      return null;
  }

  /**
   * Reloads the fields after blanking them, so any missing level in a path leaves its field empty.
   * The timer and invalidation values need entity-descriptor, the wrapper and the leaf to all
   * exist, while network-access-point is read straight from the selected node.
   */
  public void updateUIComponents()
  {
    clearFields();
    if (_selectedEntNode == null)
      return;

    Node node = FlatEditorModelUtils.findChildElement(_selectedEntNode, _ENTITY_KEY);
    if (node != null)
    {
      // Timer
      Node timerNode =
        FlatEditorModelUtils.findChildElement(node, _TIMER_KEY);
      if (timerNode != null)
      {
        Node tempNode =
          FlatEditorModelUtils.findChildElement(timerNode, _TIMER_STORE_KEY);
        if (tempNode != null)
          _timerField.setText(FlatEditorModelUtils.getNodeText(tempNode));
      }

      // Invalid
      Node invalidNode =
        FlatEditorModelUtils.findChildElement(node, _INVALID_KEY);
      if (invalidNode != null)
      {
        Node tempNode =
          FlatEditorModelUtils.findChildElement(invalidNode, _INVALID_EJB_KEY);
        if (tempNode != null)
          _invalidField.setText(FlatEditorModelUtils.getNodeText(tempNode));
      }
    }

    // Network-access-point
    node = FlatEditorModelUtils.findChildElement(_selectedEntNode, _NETWORK_KEY);
    if (node != null)
      _networkField.setText(FlatEditorModelUtils.getNodeText(node));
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
   * Writes an edited field back to the model. The task is built for every event but runs only when
   * the source maps to a key.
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
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_MISC_HEADER"),
                                    isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          if (_selectedEntNode == null)
            return;

          // network-access-point is handled first and returns, so editing it never creates an
          // entity-descriptor.
          if (_NETWORK_KEY.equals(key))
          {
            // Empty text deletes the element instead of storing an empty one.
            if ("".equals(value))
            {
              Element element = FlatEditorModelUtils.findChildElement(_selectedEntNode, _NETWORK_KEY);
              if (element != null)
                element.getParentNode().removeChild(element);
            }
            else
            {
              FlatEditorModelUtils.addElementWithTextAt(model, _selectedEntNode, _NETWORK_KEY,
                                                        WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()),
                                                        false, value);
            }
            return;
          }

          // This is reached for the other keys only, which find or create the entity descriptor.
          Node node = null;
          // For the timer and invalidation fields, entity-descriptor is found or created first,
          // even when the value is empty and the step ends in a removal.
          node = FlatEditorModelUtils.findOrCreateChildElementAt(model, _selectedEntNode,
                                                                 _ENTITY_KEY,
                                                                 WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
          if (node != null)
          {
            // Timer
            if (_TIMER_STORE_KEY.equals(key))
            {
              // Clearing the timer field removes the whole timer-descriptor, not just its store
              // name, so any other children of timer-descriptor are removed with it.
              if ("".equals(value))
              {
                Element element = FlatEditorModelUtils.findChildElement(node, _TIMER_KEY);
                if (element != null)
                  element.getParentNode().removeChild(element);
              }
              else
              {
                // A non-empty value first finds or creates timer-descriptor, placed by the entity
                // key order. It then adds the store name inside it, using getNoKeyOrder as the
                // order for the leaf.
                Node timerNode = FlatEditorModelUtils.findOrCreateChildElementAt(model, node,
                                                                                 _TIMER_KEY,
                                 WeblogicEjbXmlKeys.getEntityKeyOrder(getXmlNamespace()));

                if (timerNode != null)
                  FlatEditorModelUtils.addElementWithTextAt(model, timerNode,
                                                            _TIMER_STORE_KEY,
                                                            WeblogicEjbXmlKeys.getNoKeyOrder(_TIMER_STORE_KEY),
                                                            false, value);
              }
            }

            // Invalid
            if (_INVALID_EJB_KEY.equals(key))
            {
              // Clearing the field removes the whole invalidation-target element along with
              // everything inside it.
              if ("".equals(value))
              {
                Element element = FlatEditorModelUtils.findChildElement(node, _INVALID_KEY);
                if (element != null)
                  element.getParentNode().removeChild(element);
              }
              else
              {
                // Follows the same two-step build as the timer: invalidation-target in the entity
                // key order, then ejb-name inside it.
                Node invalidNode = FlatEditorModelUtils.findOrCreateChildElementAt(model, node,
                                                                                   _INVALID_KEY,
                                  WeblogicEjbXmlKeys.getEntityKeyOrder(getXmlNamespace()));

                if (invalidNode != null)
                  FlatEditorModelUtils.addElementWithTextAt(model, invalidNode,
                                                            _INVALID_EJB_KEY,
                                                           WeblogicEjbXmlKeys.getNoKeyOrder(_INVALID_EJB_KEY),
                                                            false, value);
              }
            }
          }
        }
      };

    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  /**
   * Moves the editor's selection to the node behind the focused field, passing the
   * entity-descriptor key together with the field's own key.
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
   * Disabling also blanks all three fields.
   */
  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _timerField.setEnabled(enabled);
    _networkField.setEnabled(enabled);
    _invalidField.setEnabled(enabled);

    if (!enabled)
      clearFields();
  }

  /**
   * Blank text is also what a missing element shows, so cleared fields look like an entity without
   * these settings.
   */
  private void clearFields()
  {
    _timerField.setText("");
    _networkField.setText("");
    _invalidField.setText("");
  }
}
