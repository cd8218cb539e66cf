/*
 * Shows and edits four text values of the selected enterprise bean element: its jndi-name and
 * local-jndi-name children, and the business-remote and jndi-name children of the
 * business-interface-jndi-name-map under its stateful-session-descriptor. The editor passes the
 * selected bean element through updateUISelection, and updateUIComponents copies that element's
 * values into the fields. Each "text" property change on a field runs a model transaction that
 * writes or removes the matching element. Gaining focus asks the editor to select the matching
 * node. init builds the keys and fields, so it must run before any other method here.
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
 * Enterprise Stateful EJB General tab panel.
 */
public final class EnterpriseStatefulGeneralPanel
  extends AbstractFlatEditorPanel
  implements PropertyChangeListener, FocusListener
{
  public EnterpriseStatefulGeneralPanel
    (AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  // recognized elements -------------------------------------------------------
  private XmlKey _STATEFUL_KEY;
  /**
   * The JNDI and local keys name direct children of the bean element; _BUSINESS_KEY names a child
   * of the stateful descriptor, and the two business keys name children of that map element. All
   * six stay null until init runs.
   */
  private XmlKey _JNDI_KEY;
  private XmlKey _LOCAL_KEY;
  private XmlKey _BUSINESS_KEY;
  private XmlKey _BUSINESS_REMOTE_KEY;
  private XmlKey _BUSINESS_JNDI_KEY;

  /**
   * Keys are derived from getXmlNamespace(), so they match whichever descriptor namespace the
   * editor is using. Listeners are attached only after all four fields exist.
   */
  protected void init()
  {
    _STATEFUL_KEY =
      WeblogicEjbXmlKeys.
        getEnterpriseKey(getXmlNamespace(), "stateful-session-descriptor");

    _JNDI_KEY =
      WeblogicEjbXmlKeys.
        getEnterpriseKey(getXmlNamespace(), "jndi-name");
    _LOCAL_KEY =
      WeblogicEjbXmlKeys.
        getEnterpriseKey(getXmlNamespace(), "local-jndi-name");
    _BUSINESS_KEY =
      WeblogicEjbXmlKeys.
        getStatefulKey(getXmlNamespace(), "business-interface-jndi-name-map");
    _BUSINESS_REMOTE_KEY =
      WeblogicEjbXmlKeys.
        getStatefulBusinessKey(getXmlNamespace(), "business-remote");
    _BUSINESS_JNDI_KEY =
      WeblogicEjbXmlKeys.
        getStatefulBusinessKey(getXmlNamespace(), "jndi-name");

    setLayout(new GridBagLayout());
    
    int yIndex = 0;
    final Insets insets = new Insets(6, 10, 2, 0);

    // JNDI NAME
    // ---------
    JLabel jndiLabel = new JLabel
      (WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_GENERAL_JNDI"));
    add(jndiLabel, gbc(0, yIndex,   0.0, 0.0, insets));

    _jndiField = new ModelessEditorTextField(40);
    jndiLabel.setLabelFor(_jndiField);
    add(_jndiField, gbc(1, yIndex, 0.0, 0.0, 
                        GridBagConstraints.NORTHWEST, insets, 2));
    
    // A horizontal strut in column 3 takes part of the spare width to the right of the fields.
    add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));

    // LOCAL JNDI NAME
    // ---------------
    JLabel localLabel = new JLabel
      (WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_GENERAL_LOCAL"));
    add(localLabel, gbc(0, ++yIndex,   0.0, 0.0, insets));

    _localField = new ModelessEditorTextField(40);
    localLabel.setLabelFor(_localField);
    add(_localField, gbc(1, yIndex, 0.0, 0.0, 
                         GridBagConstraints.NORTHWEST, insets, 2));
    
    // BUSINESS INTERFACE JNDI MAPPING

    // business class
    JLabel remoteLabel = new JLabel
      (WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_GENERAL_BI_CLASS"));
    add(remoteLabel, gbc(0, ++yIndex,   0.0, 0.0, insets));

    _remoteField = new ModelessEditorTextField(40);
    remoteLabel.setLabelFor(_remoteField);
    add(_remoteField, gbc(1, yIndex, 0.0, 0.0, 
                          GridBagConstraints.NORTHWEST, insets, 0));
    
    // business interface jndi name
    JLabel busJndiLabel = new JLabel
      (WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_GENERAL_BI_JNDI"));
    add(busJndiLabel, gbc(0, ++yIndex,   0.0, 0.0, insets));

    _busJndiField = new ModelessEditorTextField(40);
    busJndiLabel.setLabelFor(_busJndiField);
    add(_busJndiField, gbc(1, yIndex, 0.0, 0.0, 
                           GridBagConstraints.NORTHWEST, insets, 0));
    
    // filler
    Component filler = Box.createHorizontalStrut(10);
    // These arguments follow the GridBagConstraints field order: the filler spans 3 columns, has
    // weight 1.0 on both axes and fills BOTH. That pushes the rows above it to the top-left
    // corner.
    add(filler, gbc(0, ++yIndex, 3, 1, 1.0, 
                    1.0, GridBagConstraints.NORTHWEST, 
                    GridBagConstraints.BOTH, 
                    DEFAULT_INSETS, 0, 0));  

    // property listeners
    _jndiField.addPropertyChangeListener("text", this);
    _jndiField.addFocusListener(this);

    _localField.addPropertyChangeListener("text", this);
    _localField.addFocusListener(this);

    _remoteField.addPropertyChangeListener("text", this);
    _remoteField.addFocusListener(this);

    _busJndiField.addPropertyChangeListener("text", this);
    _busJndiField.addFocusListener(this);
  }

  /**
   * Returns null for any source other than the four fields, so propertyChange skips its
   * transaction and focusGained passes a null key.
   */
  private XmlKey mapObjectToKey(Object obj)
  {
    XmlKey xmlKey = null;

    if (obj == _jndiField)
      xmlKey = _JNDI_KEY;
    else if (obj == _localField)
      xmlKey = _LOCAL_KEY;
    else if (obj == _remoteField)
      xmlKey = _BUSINESS_REMOTE_KEY;
    else if (obj == _busJndiField)
      xmlKey = _BUSINESS_JNDI_KEY;

    return xmlKey;
  }

  /**
   * Clears the fields first, so a value whose element is missing shows as empty instead of keeping
   * text from the previous selection.
   */
  public void updateUIComponents()
  {
    clearFields();

    if (_selectedEntNode != null)
    {
      Element jndi = 
        FlatEditorModelUtils.findChildElement(_selectedEntNode, _JNDI_KEY);
      if (jndi != null)
        _jndiField.setText(FlatEditorModelUtils.getNodeText(jndi));
      
      Element local = 
        FlatEditorModelUtils.findChildElement(_selectedEntNode, _LOCAL_KEY);
      if (local != null)
        _localField.setText(FlatEditorModelUtils.getNodeText(local));

      // The two business fields are filled only when both the stateful descriptor and the map
      // element exist; if either is missing they stay empty.
      Node stateful = 
        FlatEditorModelUtils.findChildElement(_selectedEntNode, _STATEFUL_KEY);
      if (stateful != null)
      {
        Element business = 
          FlatEditorModelUtils.findChildElement(stateful, _BUSINESS_KEY);

        if (business != null)
        {
          Element remote = 
            FlatEditorModelUtils.findChildElement(business, _BUSINESS_REMOTE_KEY);
          if (remote != null)
            _remoteField.setText(FlatEditorModelUtils.getNodeText(remote));

          Element busJndi = 
            FlatEditorModelUtils.findChildElement(business, _BUSINESS_JNDI_KEY);
          if (busJndi != null)
            _busJndiField.setText(FlatEditorModelUtils.getNodeText(busJndi));
        }
      }
    }
  }

  /**
   * Only the local name of the stateful descriptor is compared, so the namespace plays no part in
   * deciding whether a node belongs to this panel.
   */
  protected boolean isNodeRecognized(Node node)
  {
    return FlatEditorModelUtils.
             isNodeUnderAncestor(node, _STATEFUL_KEY.getLocalName());
  }

  /**
   * selNodes is ignored; every read and write in this panel is relative to altSelNode.
   */
  public boolean updateUISelection(Node[] selNodes, Node altSelNode)
  {
    _selectedEntNode = altSelNode;
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, altSelNode);
  }     

  /**
   * The value is read when the event fires, and the anonymous task captures it. A source that is
   * not a JTextField gives "", but such a source also maps to a null key, so the task never runs.
   */
  public void propertyChange(final PropertyChangeEvent evt)
  {
    final Object source = evt.getSource();
    final String value =
     (JTextField.class.isInstance(source)) ? ((JTextField) source).getText() : "";

    final XmlKey key = mapObjectToKey(source);
    FlatEditorTransactionTask task =
      new FlatEditorTransactionTask
        (WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_GENERAL_HEADER"),
         isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          // With no selected bean element, the transaction changes nothing.
          if (_selectedEntNode != null)
          {
            if (_JNDI_KEY.equals(key))
            {
              // An empty value removes the element instead of writing an empty one. For example,
              // clearing the field deletes jndi-name, while typing ejb/Cart adds or updates it at
              // the place given by the enterprise key order.
              if ("".equals(value))
              {
                Element jndi = 
                  FlatEditorModelUtils.
                    findChildElement(_selectedEntNode, _JNDI_KEY);
                if (jndi != null)
                  jndi.getParentNode().removeChild(jndi);
              }
              else
                FlatEditorModelUtils.
                  addElementWithTextAt
                    (model, _selectedEntNode, _JNDI_KEY, 
                     WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()), 
                     false, value);
            }
            else
            if (_LOCAL_KEY.equals(key))
            {
              if ("".equals(value))
              {
                Element local = 
                  FlatEditorModelUtils.
                    findChildElement(_selectedEntNode, _LOCAL_KEY);
                if (local != null)
                  local.getParentNode().removeChild(local);
              }
              else
                FlatEditorModelUtils.
                  addElementWithTextAt
                    (model, _selectedEntNode, _LOCAL_KEY, 
                     WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()), 
                     false, value);
            }

            if (_BUSINESS_REMOTE_KEY.equals(key))
            {
              if ("".equals(value))
              {
                Node stateful = 
                  FlatEditorModelUtils.
                    findChildElement(_selectedEntNode, _STATEFUL_KEY);
                if (stateful != null)
                {
                  Element business = 
                    FlatEditorModelUtils.findChildElement(stateful, _BUSINESS_KEY);
                  if (business != null)
                  {
                    Element remote = 
                      FlatEditorModelUtils.findChildElement(business, _BUSINESS_REMOTE_KEY);
                    if (remote != null)
                      remote.getParentNode().removeChild(remote);

                    // After the remote entry is removed, the map element is also dropped if it has
                    // no child nodes left. Under DOM rules, whitespace text nodes count as
                    // children here. The stateful descriptor itself is left in place even when it
                    // is empty.
                    if (!business.hasChildNodes())
                      business.getParentNode().removeChild(business);
                  }
                }
              }
              else
              {
                // A non-empty value creates the stateful descriptor and the map as needed. Each is
                // placed by its parent's key order before the business-remote child is written.
                Node stateful = 
                  FlatEditorModelUtils.
                    findOrCreateChildElementAt
                      (model, _selectedEntNode, _STATEFUL_KEY, 
                       WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
                if (stateful != null)
                {
                  Element business =
                    FlatEditorModelUtils.
                      findOrCreateChildElementAt
                        (model, stateful, _BUSINESS_KEY, 
                         WeblogicEjbXmlKeys.getStatefulKeyOrder(getXmlNamespace()));

                  if (business != null)
                  {
                    FlatEditorModelUtils.
                      addElementWithTextAt
                        (model, business, _BUSINESS_REMOTE_KEY, 
                         WeblogicEjbXmlKeys.getStatefulBusinessKeyOrder(getXmlNamespace()),
                         false, value);
                  }
                }
              }
            }
            else
            if (_BUSINESS_JNDI_KEY.equals(key))
            {
              // Same steps as the business-remote branch, applied to the jndi-name child of the
              // map.
              if ("".equals(value))
              {
                Node stateful = 
                  FlatEditorModelUtils.
                    findChildElement(_selectedEntNode, _STATEFUL_KEY);
                if (stateful != null)
                {
                  Element business = 
                    FlatEditorModelUtils.findChildElement(stateful, _BUSINESS_KEY);
                  if (business != null)
                  {
                    Element jndi =
                      FlatEditorModelUtils.findChildElement(business, _BUSINESS_JNDI_KEY);
                    if (jndi != null)
                      jndi.getParentNode().removeChild(jndi);

                    if (!business.hasChildNodes())
                      business.getParentNode().removeChild(business);
                  }
                }
              }
              else
              {
                Node stateful = 
                  FlatEditorModelUtils.
                    findOrCreateChildElementAt
                      (model, _selectedEntNode, _STATEFUL_KEY, 
                       WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
                if (stateful != null)
                {
                  Element business =
                    FlatEditorModelUtils.
                      findOrCreateChildElementAt
                        (model, stateful, _BUSINESS_KEY, 
                         WeblogicEjbXmlKeys.getStatefulKeyOrder(getXmlNamespace()));

                  if (business != null)
                  {
                    FlatEditorModelUtils.
                      addElementWithTextAt
                        (model, business, _BUSINESS_JNDI_KEY, 
                         WeblogicEjbXmlKeys.getStatefulBusinessKeyOrder(getXmlNamespace()),
                         false, value);
                  }
                }
              }
            }
          }
        }
      };

    // The task is built for every event but runs only for one of the four mapped fields, inside
    // the view of the owning editor.
    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  /**
   * Passes this panel, the stateful descriptor key and the key of the focused field to
   * FlatEditorSelectionTask.
   */
  public void focusGained(FocusEvent e)
  {
    Object source = e.getSource();

    XmlKey key = mapObjectToKey(source);
    FlatEditorSelectionTask.
      selectNode(this, _STATEFUL_KEY, key);
  }

  public void focusLost(FocusEvent e)
  {
  }

  /**
   * Disabling also empties every field, so a disabled panel shows no values from the last
   * selection.
   */
  public void setEnabled(boolean show)
  {
    super.setEnabled(show);

    _jndiField.setEnabled(show);
    _localField.setEnabled(show);
    _remoteField.setEnabled(show);
    _busJndiField.setEnabled(show);

    if (!show)
      clearFields();
  }

  private void clearFields()
  {
    _jndiField.setText(""); 
    _localField.setText("");     
    _remoteField.setText(""); 
    _busJndiField.setText(""); 
  }   

  private JTextField _jndiField;
  private JTextField _localField;
  private JTextField _remoteField;
  private JTextField _busJndiField;

  /**
   * Set only by updateUISelection and null until then. Both updateUIComponents and the transaction
   * task check it before touching the model.
   */
  private Node _selectedEntNode = null;
}
