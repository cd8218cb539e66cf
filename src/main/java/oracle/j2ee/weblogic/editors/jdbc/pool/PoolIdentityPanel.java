/*
 * Edits two boolean connection-pool settings as check boxes: credential mapping and identity-based
 * pooling. init builds the root, pool and two child keys, places one check box per row and
 * registers this panel for item and focus events. updateUIComponents ticks a box only when its
 * element's text is exactly "true". Ticking writes "true" into the element. Unticking deletes the
 * element, so false is stored as absence, and the pool element is pruned when left empty. Focus
 * events select the matching node.
 */
package oracle.j2ee.weblogic.editors.jdbc.pool;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.jdbc.res.WeblogicJdbcBundle;
import oracle.j2ee.weblogic.editors.jdbc.util.WeblogicJdbcXmlKeys;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

/**
 * Provides the Connection Pool Identity properties
 */
public class PoolIdentityPanel extends AbstractFlatEditorPanel
  implements ItemListener, FocusListener
{
  /**
   * Keys are null until init. Both setting keys are children of the pool element, which sits under
   * the data-source root.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _POOL_KEY;
  private XmlKey _POOL_CRED_MAP_KEY;
  private XmlKey _POOL_IDENTITY_POOL_KEY;

  private JCheckBox _credMapCheckBox;
  private JCheckBox _identityCheckBox;
  
  public PoolIdentityPanel(AbstractFlatEditorGui gui,
                           AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }
  
  protected void init()
  {
    // initialize keys
    _WEBLOGIC_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(),
                                                   "jdbc-data-source");
    _POOL_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(),
                                               "jdbc-connection-pool-params");
    _POOL_CRED_MAP_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),
                                                        "credential-mapping-enabled");
    _POOL_IDENTITY_POOL_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),
                                                             "identity-based-connection-pooling-enabled");

    // define flat panel
    setLayout(new GridBagLayout());
    // Each check box spans three columns with weightx 1.0, so the boxes absorb any extra width and
    // stay anchored top-left.
    int yIndex = 0;
    final Insets labelInsets = new Insets(6, 3, 0, 0);
    final Insets checkBoxInsets = new Insets(3, 3, 0, 0);

    _credMapCheckBox = new JCheckBox();
    _credMapCheckBox.setText(WeblogicJdbcBundle.get("POOL_CRED_MAP"));
    add(_credMapCheckBox, gbc(0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                              GridBagConstraints.NONE, checkBoxInsets, 0, 0));    
    _identityCheckBox = new JCheckBox();
    _identityCheckBox.setText(WeblogicJdbcBundle.get("POOL_IDENTITY_POOL"));
    yIndex++;
    add(_identityCheckBox, gbc(0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                               GridBagConstraints.NONE, checkBoxInsets, 0, 0));
    
    // add listeners
    _credMapCheckBox.addItemListener(this);
    _credMapCheckBox.addFocusListener(this);
    _identityCheckBox.addItemListener(this);
    _identityCheckBox.addFocusListener(this);
  }
  
  /**
   * Identity comparison; any other object maps to null, which makes itemStateChanged skip its
   * transaction.
   */
  private XmlKey mapObjectToKey(Object obj)
  {
    if (obj == _credMapCheckBox)
    {
      return _POOL_CRED_MAP_KEY;
    }
    if (obj == _identityCheckBox)
    {
      return _POOL_IDENTITY_POOL_KEY;
    }

    return null;
  }

  /**
   * The comparison with Boolean.TRUE.toString() is case-sensitive. "true" ticks the box, while
   * "TRUE", "false", empty text or a missing element all leave it unticked.
   */
  public void updateUIComponents()
  {
    Node credMapNode =
      PoolPanel.findPoolSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY,
                                _POOL_KEY, _POOL_CRED_MAP_KEY);
    if (credMapNode != null)
    {
      _credMapCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(credMapNode)));
    }
    else
    {
      _credMapCheckBox.setSelected(false);
    }
    Node identityNode =
      PoolPanel.findPoolSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY,
                                _POOL_KEY, _POOL_IDENTITY_POOL_KEY);
    if (identityNode != null)
    {
      _identityCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(identityNode)));
    }
    else
    {
      _identityCheckBox.setSelected(false);
    }
  }
  
  /**
   * Removes the pool element only when it has zero DOM child nodes; whitespace-only text still
   * counts as a child and keeps it.
   */
  private void removeEmptyPoolNode(AbstractModel model)
  {
    Node weblogic = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
    if (weblogic != null)
    {
      Node data = FlatEditorModelUtils.findChildElement(weblogic, _POOL_KEY);
      if (data != null && data.getChildNodes().getLength() == 0)
      {
        // remove "data" if it's empty
        data.getParentNode().removeChild(data);
      }
    }
  }
  
  /**
   * Matches on local name only, ignoring namespace and parent element.
   */
  protected boolean isNodeRecognized(Node node)
  {
    String name = node.getLocalName();
    return _POOL_CRED_MAP_KEY.getLocalName().equals(name) ||
      _POOL_IDENTITY_POOL_KEY.getLocalName().equals(name);
  }
  
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this,
                                                                firstNode);
  }

  /**
   * For a check box, getItem returns the box itself, which is why it is passed to mapObjectToKey.
   * SELECTED writes "true"; any other state change deletes the element instead of writing "false".
   */
  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getItem();
    final XmlKey key = mapObjectToKey(source);
    final boolean selected;
    final String value;
    if (e.getStateChange() == ItemEvent.SELECTED)
    {
      selected = true;
      value = Boolean.TRUE.toString();
    }
    else
    {
      selected = false;
      value = "";
    }
    FlatEditorTransactionTask task =
      new FlatEditorTransactionTask(WeblogicJdbcBundle.get("POOL_IDENTITY_HEADER"),
                                    isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        if (selected)
        {
          FlatEditorModelUtils.addElementWithTextAt(model,
                                                    PoolPanel.findOrCreatePoolNode(getXmlNamespace(),
                                                                                   model, 
                                                                                   _WEBLOGIC_KEY,
                                                                                   _POOL_KEY)
                                                    , key
                                                    , WeblogicJdbcXmlKeys.getPoolKeyOrder(getXmlNamespace())
                                                    , false
                                                    , value);
        }
        else
        {
          Node data = PoolPanel.findPoolSubNode(model, _WEBLOGIC_KEY, _POOL_KEY,
                                                key);
          if (data != null)
          {
            data.getParentNode().removeChild(data);
  
            // clean up data node if empty
            removeEmptyPoolNode(model);
          }          
        }
      }
    };
    // The transaction runs only when the event came from one of this panel's two check boxes.
    if (key != null)
    {    
      task.run(getFlatEditorGui().getView());
    }
  }

  /**
   * Focus on a box selects its node under the pool element; the key may be null for an unknown
   * source.
   */
  public void focusGained(FocusEvent e)
  {
    Object source = e.getSource();
    XmlKey key = mapObjectToKey(source);
    FlatEditorSelectionTask.selectNode(this, _POOL_KEY, key);
  }
  
  public void focusLost(FocusEvent e)
  {
    //nothing to do
  }
}
