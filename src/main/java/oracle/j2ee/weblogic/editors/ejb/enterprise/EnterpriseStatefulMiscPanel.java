/*
 * Shows and edits the network-access-point child of the selected enterprise bean element through
 * one text field. The editor passes the selected bean element through updateUISelection, and
 * updateUIComponents copies that child's text into the field. A "text" property change runs a
 * model transaction that writes the element, or removes it when the field is empty. Gaining focus
 * asks the editor to select the matching node. init must run first because it builds the key and
 * the field.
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

/**
 * Enterprise Stateful EJB Misc tab panel.
 */
public final class EnterpriseStatefulMiscPanel
  extends AbstractFlatEditorPanel
  implements PropertyChangeListener, FocusListener
{
  public EnterpriseStatefulMiscPanel
    (AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  // recognized elements -------------------------------------------------------
  private XmlKey _NETWORK_KEY;

  /**
   * The key is derived from getXmlNamespace(), so it matches the descriptor namespace in use. The
   * single row is followed by a filler that takes all leftover space.
   */
  protected void init()
  {
    _NETWORK_KEY =
      WeblogicEjbXmlKeys.
        getEnterpriseKey(getXmlNamespace(), "network-access-point");

    setLayout(new GridBagLayout());
    
    int yIndex = 0;
    final Insets insets = new Insets(6, 10, 2, 0);

    // NETWORK ACCESS POINT
    // ---------------------------
    JLabel networkLabel = new JLabel
      (WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_MISC_ACCESS"));
    add(networkLabel, gbc(0, yIndex,   0.0, 0.0, insets));

    _networkField = new ModelessEditorTextField(40);
    networkLabel.setLabelFor(_networkField);
    add(_networkField, gbc(1, yIndex, 0.2, 0.0, 
                           GridBagConstraints.NORTHWEST, insets, 2));
    
    add(Box.createHorizontalStrut(10), gbc(2, yIndex, 0.2, 0.0, DEFAULT_INSETS));

    // filler
    Component filler = Box.createHorizontalStrut(10);
    // These arguments follow the GridBagConstraints field order: the filler spans 3 columns, has
    // weight 1.0 on both axes and fills BOTH, pinning the row above to the top-left.
    add(filler, gbc(0, ++yIndex, 3, 1, 1.0, 
                    1.0, GridBagConstraints.NORTHWEST, 
                    GridBagConstraints.BOTH, 
                    DEFAULT_INSETS, 0, 0));  

    // property listeners
    _networkField.addPropertyChangeListener("text", this);
    _networkField.addFocusListener(this);
  }

  /**
   * Returns null for any source other than the network field, which stops propertyChange from
   * running a transaction.
   */
  private XmlKey mapObjectToKey(Object obj)
  {
    XmlKey xmlKey = null;

    if (obj == _networkField)
      xmlKey = _NETWORK_KEY;

    return xmlKey;
  }

  /**
   * Clears first, so a bean element without network-access-point shows an empty field instead of
   * the previous value.
   */
  public void updateUIComponents()
  {
    clearFields();

    if (_selectedEntNode != null)
    {
      Element network = 
        FlatEditorModelUtils.findChildElement(_selectedEntNode, _NETWORK_KEY);
      if (network != null)
        _networkField.setText(FlatEditorModelUtils.getNodeText(network));
    }
  }

  /**
   * Unlike the General panel, this panel recognizes nodes by the local name of
   * network-access-point itself rather than by the stateful descriptor.
   */
  protected boolean isNodeRecognized(Node node)
  {
    return FlatEditorModelUtils.
             isNodeUnderAncestor(node, _NETWORK_KEY.getLocalName());
  }

  public boolean updateUISelection(Node[] selNodes, Node altSelNode)
  {
    _selectedEntNode = altSelNode;
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, altSelNode);
  }     

  /**
   * The text is captured when the event fires. Non-text sources give "" but also map to a null
   * key, so the task is skipped.
   */
  public void propertyChange(final PropertyChangeEvent evt)
  {
    final Object source = evt.getSource();
    final String value =
     (JTextField.class.isInstance(source)) ? ((JTextField) source).getText() : "";

    final XmlKey key = mapObjectToKey(source);
    FlatEditorTransactionTask task =
      new FlatEditorTransactionTask
        (WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_MISC_HEADER"),
         isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          if (_selectedEntNode != null)
          {
            if (_NETWORK_KEY.equals(key))
            {
              // Empty text deletes the element rather than leaving an empty one. Non-empty text
              // adds or updates it at the place given by the enterprise key order.
              if ("".equals(value))
              {
                Element network = 
                  FlatEditorModelUtils.
                    findChildElement(_selectedEntNode, key);
                if (network != null)
                  network.getParentNode().removeChild(network);
              }
              else
                FlatEditorModelUtils.
                  addElementWithTextAt
                    (model, _selectedEntNode, key, 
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
   * Passes this panel, the network key as ancestor and the focused field's key to
   * FlatEditorSelectionTask.
   */
  public void focusGained(FocusEvent e)
  {
    Object source = e.getSource();

    XmlKey key = mapObjectToKey(source);
    FlatEditorSelectionTask.
      selectNode(this, _NETWORK_KEY, key);
  }

  public void focusLost(FocusEvent e)
  {
  }

  /**
   * Disabling empties the field, so no stale value stays visible.
   */
  public void setEnabled(boolean show)
  {
    super.setEnabled(show);

    _networkField.setEnabled(show);

    if (!show)
      clearFields();
  }

  private void clearFields()
  {
    _networkField.setText(""); 
  }   

  private JTextField _networkField;

  /**
   * Set only by updateUISelection. All reads and writes of the model go through this element and
   * are skipped while it is null.
   */
  private Node _selectedEntNode = null;
}
