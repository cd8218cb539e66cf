/*
 * Edits five connection-pool settings of a JDBC data-source document: initial capacity, max
 * capacity, capacity increment, statement cache type and statement cache size. init builds the XML
 * keys for the data-source root, its pool element and the five pool children, then lays out
 * labelled controls and registers this panel as their listener. updateUIComponents copies each
 * child element's text from the view into its control. Text and combo events run a transaction
 * that writes the value under the pool element or deletes the element when the value is empty.
 * Focus events map the control back to its key so the matching node is selected.
 */
package oracle.j2ee.weblogic.editors.jdbc.pool;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.jdbc.res.WeblogicJdbcBundle;
import oracle.j2ee.weblogic.editors.jdbc.util.WeblogicJdbcXmlKeys;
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
 * Provides the WebLogic Connection Pool properties
 */
public class PoolGeneralPanel extends AbstractFlatEditorPanel
  implements PropertyChangeListener, ActionListener, FocusListener
{
  /**
   * Keys stay null until init runs. _WEBLOGIC_KEY is the root data-source element and _POOL_KEY
   * its pool child; the remaining keys, built with getPoolKey, name children of that pool element.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _POOL_KEY;
  private XmlKey _POOL_INIT_CAP_KEY;
  private XmlKey _POOL_MAX_CAP_KEY;
  private XmlKey _POOL_CAP_INCR_KEY;
  private XmlKey _POOL_STATE_CACHE_SIZE_KEY;
  private XmlKey _POOL_STATE_CACHE_TYPE_KEY;

  /**
   * Each control corresponds to exactly one pool key, and mapObjectToKey resolves that pairing by
   * identity.
   */
  private JTextField _initCapField;
  private JTextField _maxCapField;
  private JTextField _capIncrField;
  private JTextField _cacheSizeField;
  private JComboBox _cacheTypeComboBox;
  
  public PoolGeneralPanel(AbstractFlatEditorGui gui,
                          AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }
  
  /**
   * The keys must be built before the controls, because each FlatEditorNumberTextField is
   * constructed with its own key and the root key.
   */
  protected void init()
  {
    // initialize keys
    _WEBLOGIC_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(),
                                                   "jdbc-data-source");
    _POOL_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(),
                                               "jdbc-connection-pool-params");
    _POOL_INIT_CAP_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),
                                                        "initial-capacity");
    _POOL_MAX_CAP_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),
                                                       "max-capacity");
    _POOL_CAP_INCR_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),
                                                        "capacity-increment");
    _POOL_STATE_CACHE_SIZE_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),
                                                                "statement-cache-size");
    _POOL_STATE_CACHE_TYPE_KEY = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(),
                                                                "statement-cache-type");

    // define flat panel
    setLayout(new GridBagLayout());
    // yIndex is the GridBag row. Column 0 holds labels and column 1 holds controls; number fields
    // span columns 1 and 2, except the cache size field, which leaves column 2 for its units
    // label.
    int yIndex = 0;
    final Insets textFieldInsets = new Insets(6, 8, 0, 0);
    final Insets labelInsets = new Insets(6, 3, 0, 0);
    
    JLabel initCapLabel = new JLabel();
    initCapLabel.setText(WeblogicJdbcBundle.get("POOL_INIT_CAP"));
    add(initCapLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
    _initCapField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                  _POOL_INIT_CAP_KEY,
                                                  _WEBLOGIC_KEY, 10);
    initCapLabel.setLabelFor(_initCapField);
    add(_initCapField, gbc(1, yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.NONE, textFieldInsets, 0, 0));
    // The strut is the only component given horizontal weight, so extra panel width goes to column
    // 3 and the controls keep their preferred widths at the left.
    add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));

    JLabel maxCapLabel = new JLabel();
    maxCapLabel.setText(WeblogicJdbcBundle.get("POOL_MAX_CAP"));
    yIndex++;
    add(maxCapLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
    _maxCapField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                 _POOL_MAX_CAP_KEY,
                                                 _WEBLOGIC_KEY, 10);
    maxCapLabel.setLabelFor(_maxCapField);
    add(_maxCapField, gbc(1, yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                          GridBagConstraints.NONE, textFieldInsets, 0, 0));

    JLabel capIncrLabel = new JLabel();
    capIncrLabel.setText(WeblogicJdbcBundle.get("POOL_CAP_INCR"));
    yIndex++;
    add(capIncrLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
    _capIncrField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                  _POOL_CAP_INCR_KEY,
                                                  _WEBLOGIC_KEY, 10);
    capIncrLabel.setLabelFor(_capIncrField);
    add(_capIncrField, gbc(1, yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.NONE, textFieldInsets, 0, 0));

    JLabel cacheTypeLabel = new JLabel();
    cacheTypeLabel.setText(WeblogicJdbcBundle.get("POOL_STATE_CACHE_TYPE"));
    yIndex++;
    add(cacheTypeLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
    // The leading empty item means "no cache type". Choosing it makes actionPerformed delete the
    // element instead of writing an empty one.
    _cacheTypeComboBox = new JComboBox();
    _cacheTypeComboBox.addItem("");
    _cacheTypeComboBox.addItem("LRU");
    _cacheTypeComboBox.addItem("FIXED");
    add(_cacheTypeComboBox, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                textFieldInsets, 0));

    JLabel cacheSizeLabel = new JLabel();
    cacheSizeLabel.setText(WeblogicJdbcBundle.get("POOL_STATE_CACHE_SIZE"));
    yIndex++;
    add(cacheSizeLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
    _cacheSizeField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                    _POOL_STATE_CACHE_SIZE_KEY,
                                                    _WEBLOGIC_KEY, 10);
    cacheSizeLabel.setLabelFor(_cacheSizeField);
    add(_cacheSizeField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                             textFieldInsets, 0));
    JLabel cacheSizeUnitsLabel = new JLabel();
    cacheSizeUnitsLabel.setText(WeblogicJdbcBundle.get("POOL_STATE_CACHE_SIZE_UNITS"));
    add(cacheSizeUnitsLabel, gbc(2, yIndex, 0.0, 0.0, labelInsets));
    
    // add listeners
    _initCapField.addPropertyChangeListener("text", this);
    _initCapField.addFocusListener(this);
    _maxCapField.addPropertyChangeListener("text", this);
    _maxCapField.addFocusListener(this);
    _capIncrField.addPropertyChangeListener("text", this);
    _capIncrField.addFocusListener(this);
    _cacheSizeField.addPropertyChangeListener("text", this);
    _cacheSizeField.addFocusListener(this);
    _cacheTypeComboBox.addActionListener(this);
    _cacheTypeComboBox.addFocusListener(this);
  }
  
  /**
   * Uses identity comparison, not equals. Any other source yields null, and each event handler
   * then skips its transaction.
   */
  private XmlKey mapObjectToKey(Object obj)
  {
    if (obj == _initCapField)
    {
      return _POOL_INIT_CAP_KEY;
    }
    if (obj == _maxCapField)
    {
      return _POOL_MAX_CAP_KEY;
    }
    if (obj == _capIncrField)
    {
      return _POOL_CAP_INCR_KEY;
    }
    if (obj == _cacheSizeField)
    {
      return _POOL_STATE_CACHE_SIZE_KEY;
    }
    if (obj == _cacheTypeComboBox)
    {
      return _POOL_STATE_CACHE_TYPE_KEY;
    }

    return null;
  }

  /**
   * Each value is looked up as root, then pool element, then child through
   * PoolPanel.findPoolSubNode. A missing node clears the field with setText(null) and resets the
   * combo to the empty item. Because the combo is not editable, setSelectedItem with text that is
   * neither "LRU" nor "FIXED" leaves the previous selection in place.
   */
  public void updateUIComponents()
  {
    Node initCapNode =
      PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),
                                _WEBLOGIC_KEY, _POOL_KEY, _POOL_INIT_CAP_KEY);
    if (initCapNode != null)
    {
      _initCapField.setText(FlatEditorModelUtils.getNodeText(initCapNode));
    }
    else
    {
      _initCapField.setText(null);
    }
    Node maxCapNode =
      PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),
                                _WEBLOGIC_KEY, _POOL_KEY, _POOL_MAX_CAP_KEY);
    if (maxCapNode != null)
    {
      _maxCapField.setText(FlatEditorModelUtils.getNodeText(maxCapNode));
    }
    else
    {
      _maxCapField.setText(null);
    }
    Node capIncrNode =
      PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),
                                _WEBLOGIC_KEY, _POOL_KEY, _POOL_CAP_INCR_KEY);
    if (capIncrNode != null)
    {
      _capIncrField.setText(FlatEditorModelUtils.getNodeText(capIncrNode));
    }
    else
    {
      _capIncrField.setText(null);
    }
    Node cacheSizeNode =
      PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),
                                _WEBLOGIC_KEY, _POOL_KEY,
                                _POOL_STATE_CACHE_SIZE_KEY);
    if (cacheSizeNode != null)
    {
      _cacheSizeField.setText(FlatEditorModelUtils.getNodeText(cacheSizeNode));
    }
    else
    {
      _cacheSizeField.setText(null);
    }
    Node cacheTypeNode =
      PoolPanel.findPoolSubNode(getFlatEditorGui().getView(),
                                _WEBLOGIC_KEY, _POOL_KEY, _POOL_STATE_CACHE_TYPE_KEY);
    if (cacheTypeNode != null)
    {
      _cacheTypeComboBox.setSelectedItem(FlatEditorModelUtils.getNodeText(cacheTypeNode));
    }
    else
    {
      _cacheTypeComboBox.setSelectedIndex(0);
    }
  }
  
  /**
   * The pool element is deleted only when it has no DOM child nodes at all. A whitespace text node
   * counts as a child, so a pool element holding only whitespace is kept.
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
   * Matches on local name alone, so any element with one of these five names counts, whatever its
   * namespace or parent.
   */
  protected boolean isNodeRecognized(Node node)
  {
    String name = node.getLocalName();
    return _POOL_INIT_CAP_KEY.getLocalName().equals(name) ||
      _POOL_MAX_CAP_KEY.getLocalName().equals(name) ||
      _POOL_CAP_INCR_KEY.getLocalName().equals(name) ||
      _POOL_STATE_CACHE_SIZE_KEY.getLocalName().equals(name) ||
      _POOL_STATE_CACHE_TYPE_KEY.getLocalName().equals(name);
  }
  
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this,
                                                                firstNode);
  }

  /**
   * The value comes from the field text, or is "" for a source that is not a text field. "" means
   * delete: the matching child is removed, then the pool element is pruned if nothing is left.
   * Example: clearing max capacity when it is the pool's only child removes both elements. Any
   * other text is written into the child, which is placed in schema order from getPoolKeyOrder
   * under a pool element created if absent.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    Object source = evt.getSource();
    final String value;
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
      new FlatEditorTransactionTask(WeblogicJdbcBundle.get("POOL_GENERAL_HEADER"),
                                    isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        if ("".equals(value))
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
        else
        {
          FlatEditorModelUtils.addElementWithTextAt(model,
                                                    PoolPanel.findOrCreatePoolNode(getXmlNamespace(),
                                                                                   model,
                                                                                   _WEBLOGIC_KEY,
                                                                                   _POOL_KEY),
                                                    key,
                                                    WeblogicJdbcXmlKeys.getPoolKeyOrder(getXmlNamespace()),
                                                    false,
                                                    value);
          removeEmptyPoolNode(model);
        }
      }
    };
    // The task object is built whatever the source, but it runs only for a control this panel maps
    // to a key.
    if (key != null)
    {
      task.run(getFlatEditorGui().getView());
    }
  }
  
  /**
   * Follows the same steps as propertyChange, but takes the combo's selected item as the value.
   * Unlike propertyChange, the write branch does not call removeEmptyPoolNode afterwards.
   */
  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    final String value;
    if (JComboBox.class.isInstance(source))
    {
      value = (String)((JComboBox)e.getSource()).getSelectedItem();
    }
    else
    {
      value = "";
    }
    final XmlKey key = mapObjectToKey(source);
    FlatEditorTransactionTask task =
      new FlatEditorTransactionTask(WeblogicJdbcBundle.get("POOL_GENERAL_HEADER"),
                                    isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        if ("".equals(value))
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
        else
        {
          FlatEditorModelUtils.addElementWithTextAt(model,
                                                    PoolPanel.findOrCreatePoolNode(getXmlNamespace(),
                                                                                   model,
                                                                                   _WEBLOGIC_KEY,
                                                                                   _POOL_KEY),
                                                    key,
                                                    WeblogicJdbcXmlKeys.getPoolKeyOrder(getXmlNamespace()),
                                                    false,
                                                    value);
        }
      }
    };
    if (key != null)
    {    
      task.run(getFlatEditorGui().getView());
    }
  }

  /**
   * Moving focus into a control selects the node of its key under the pool element. The key is
   * passed through unchanged, even when null.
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
