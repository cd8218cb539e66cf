/*
 * Edits the three pool settings (maximum beans, initial beans, idle timeout) stored under the pool
 * element of the stateless-session-descriptor of the currently selected enterprise bean node. init
 * resolves the XML keys, builds one labelled number field per setting, and registers the panel as
 * a text and focus listener on each field. updateUISelection records the selected bean node, and
 * updateUIComponents copies the pool children's text into the fields. Each text change runs a
 * model transaction that writes or removes the matching child element, creating the descriptor and
 * pool nodes when needed and dropping a pool left with no children. Focusing a field asks the
 * editor to select the matching pool child node.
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

public final class EnterpriseStatelessPoolPanel extends AbstractFlatEditorPanel implements PropertyChangeListener, FocusListener
{
  public EnterpriseStatelessPoolPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  /**
   * Initializes the XML keys and builds the UI components of the panel.
   */
  @Override
  protected void init()
  {
    // The keys depend on the editor's XML namespace, so they are resolved here; every other method
    // reads them and relies on init having run first.
    _STATELESS_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "stateless-session-descriptor");
    _POOL_KEY = WeblogicEjbXmlKeys.getStatelessKey(getXmlNamespace(), "pool");
    _POOL_MAX_KEY = WeblogicEjbXmlKeys.getStatelessPoolKey(getXmlNamespace(), "max-beans-in-free-pool");
    _POOL_INITIAL_KEY = WeblogicEjbXmlKeys.getStatelessPoolKey(getXmlNamespace(), "initial-beans-in-free-pool");
    _POOL_TIMEOUT_KEY = WeblogicEjbXmlKeys.getStatelessPoolKey(getXmlNamespace(), "idle-timeout-seconds");

    /*
     * Build the UI for the panel
     */
    setLayout(new GridBagLayout());

    int yIndex = 0;
    Insets textFieldInsets = new Insets(6, 10, 2, 0);
    Insets labelInsets = new Insets(6, 10, 2, 0);

    JLabel maxLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATELESS_POOL_MAX"));
    add(maxLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));
    // Each field is bound to its own pool child key together with the stateless descriptor key.
    _maxField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_MAX_KEY, _STATELESS_KEY, 10);
    maxLabel.setLabelFor(_maxField);
    add(_maxField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, textFieldInsets, 0));
    // This strut in column 3 is the only item in the row with horizontal weight (0.2), so it takes
    // up spare width.
    add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));

    JLabel initialLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATELESS_POOL_INITIAL"));
    add(initialLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
    _initialField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_INITIAL_KEY, _STATELESS_KEY, 10);
    initialLabel.setLabelFor(_initialField);
    add(_initialField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, textFieldInsets, 0));

    JLabel timeoutLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATELESS_POOL_TIMEOUT"));
    add(timeoutLabel, gbc(0, ++yIndex, 0.0, 0.0, labelInsets));
    _timeoutField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_TIMEOUT_KEY, _STATELESS_KEY, 10);
    timeoutLabel.setLabelFor(_timeoutField);
    add(_timeoutField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, textFieldInsets, 0));
    _timeoutUnitsLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATELESS_POOL_TIMEOUT_UNITS"));
    add(_timeoutUnitsLabel, gbc(2, yIndex, 0.0, 0.0, labelInsets));
    Component component = Box.createHorizontalStrut(10);
    // The last row spans four columns with weight 1.0 both ways and fills BOTH, which takes up the
    // remaining space and keeps the rows above pinned to the top-left.
    add(component, gbc(0, ++yIndex, 4, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));

    // Text changes drive propertyChange, which writes to the model; focus changes drive node
    // selection.
    _maxField.addPropertyChangeListener("text", this);
    _maxField.addFocusListener(this);
    _initialField.addPropertyChangeListener("text", this);
    _initialField.addFocusListener(this);
    _timeoutField.addPropertyChangeListener("text", this);
    _timeoutField.addFocusListener(this);
  }

  /**
   * Matching is by object identity. Any other source yields null, so propertyChange runs no
   * transaction and focusGained passes a null key.
   */
  private XmlKey mapObjectToKey(Object obj)
  {
    if ( obj == _maxField )
    {
      return _POOL_MAX_KEY;
    }
    else if ( obj == _initialField )
    {
      return _POOL_INITIAL_KEY;
    }
    else if ( obj == _timeoutField )
    {
      return _POOL_TIMEOUT_KEY;
    }
    else
    {
      return null;
    }
  }

  /**
   * Removes the 'pool' node if there are no children in it.
   */
  private void removeEmptyParentNode(Node enterprise)
  {
    // Only the pool element is pruned; a stateless-session-descriptor left empty stays in place.
    Node pool = findPoolSubNode(enterprise);
    if ( pool != null )
    {
      if ( !pool.hasChildNodes() )
      {
        pool.getParentNode().removeChild(pool);
      }
    }
  }
  
  /**
   * Read-only lookup: it returns null when the bean node is null, has no stateless descriptor, or
   * that descriptor has no pool, and it never creates nodes.
   */
  private Node findPoolSubNode(Node enterprise)
  {
    Node stateless;
    if ( (enterprise != null) && ((stateless = FlatEditorModelUtils.findChildElement(enterprise, _STATELESS_KEY)) != null) )
    {
      return FlatEditorModelUtils.findChildElement(stateless, _POOL_KEY);
    }
    else
    {
      return null;
    }
  }

  /**
   * Finds the 'pool' node under the 'stateless-session-descriptor' node of the given
   * enterprise node, creating both nodes if they don't exist.
   *
   * @return the 'pool' node, or null if the enterprise node is null
   */
  private Node findOrCreatePoolNode(AbstractModel model, Node enterprise)
  {
    if ( enterprise != null )
    {
      Node stateless;
      // The key order lists decide where a newly created descriptor or pool is inserted among
      // existing siblings.
      if ( (stateless = FlatEditorModelUtils.findOrCreateChildElementAt(model, enterprise, _STATELESS_KEY, WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()))) != null )
      {
        return FlatEditorModelUtils.findOrCreateChildElementAt(model, stateless, _POOL_KEY, WeblogicEjbXmlKeys.getStatelessKeyOrder(getXmlNamespace()));
      }
    }
    return null;
  }

  /**
   * Updates the panel UI with data from the model.
   * Basically, reads the data from the model and updates the values displayed in the UI components.
   */
  @Override
  public void updateUIComponents()
  {
    Node pool;
    // With no selected bean or no pool element, all three fields are blanked.
    if ( (pool = findPoolSubNode(_selectedEntNode)) == null )
    {
      clearFields();
      return;
    }
    Node node;
    // Each field is filled independently, showing its element's text or null when the element is
    // absent. For example, a pool holding only max-beans-in-free-pool shows that value and leaves
    // the initial and timeout fields empty.
    if ( (node = FlatEditorModelUtils.findChildElement(pool, _POOL_MAX_KEY)) != null )
    {
      _maxField.setText(FlatEditorModelUtils.getNodeText(node));
    }
    else
    {
      _maxField.setText(null);
    }

    if ( (node = FlatEditorModelUtils.findChildElement(pool, _POOL_INITIAL_KEY)) != null )
    {
      _initialField.setText(FlatEditorModelUtils.getNodeText(node));
    }
    else
    {
      _initialField.setText(null);
    }

    if ( (node = FlatEditorModelUtils.findChildElement(pool, _POOL_TIMEOUT_KEY)) != null )
    {
      _timeoutField.setText(FlatEditorModelUtils.getNodeText(node));
    }
    else
    {
      _timeoutField.setText(null);
    }
  }

  /**
   * Returns true if we're interested in the XML node that has just changed.
   */
  @Override
  protected boolean isNodeRecognized(Node node)
  {
    // Only the pool key's local name is passed, so recognition depends on that element name alone.
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _POOL_KEY.getLocalName());
  }

  /**
   * Called when the selection has changed.
   * Remembers the selected enterprise node and updates the panel for the selection.
   */
  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    // The node is stored before the UI update so that updateUIComponents and later transactions
    // act on the new bean.
    _selectedEntNode = firstNode;
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }

  /**
   * Handles text changes in the fields by writing the value to the model.
   */
  @Override
  public void propertyChange(PropertyChangeEvent evt)
  {
    final Object source = evt.getSource();
    final String value;

    // A source that is not a text field is treated as empty text, which takes the removal branch
    // below.
    if ( JTextField.class.isInstance(source) )
    {
      value = ((JTextField)source).getText();
    }
    else
    {
      value = "";
    }
    // The key and value are computed outside the task because the anonymous task captures them as
    // final locals.
    final XmlKey key = mapObjectToKey(source);

    FlatEditorTransactionTask transTask = new FlatEditorTransactionTask(
            WeblogicEjbBundle.get("ENTERPRISE_STATELESS_POOL_HEADER"), isPanelInitializing())
    {
      @Override
      protected void performTransactionTask(AbstractModel model)
      {
        Node pool = findOrCreatePoolNode(model, _selectedEntNode);
        if ( pool != null )
        {
          // Empty text removes the setting. Clearing the timeout field, for example, deletes
          // idle-timeout-seconds, and if max and initial are also absent the pool element is
          // removed too.
          if ( "".equals(value) )
          {
            Node data = FlatEditorModelUtils.findChildElement(pool, key);
            if ( data != null )
            {
              data.getParentNode().removeChild(data);
              removeEmptyParentNode(_selectedEntNode);
            }
          }
          else
          {
            // The element is placed according to the pool key order, with the value passed as its
            // text.
            FlatEditorModelUtils.addElementWithTextAt(model, pool, key,
                    WeblogicEjbXmlKeys.getStatelessPoolKeyOrder(getXmlNamespace()), false, value);
            removeEmptyParentNode(_selectedEntNode);
          }
        }
      }
    };

    // The transaction runs only when the source maps to one of the three field keys.
    if ( key != null )
    {
      transTask.run(getFlatEditorGui().getView());
    }
  }

  @Override
  public void focusGained(FocusEvent e)
  {
    // look for xml node to select
    Object source = e.getSource();
    XmlKey key;
    key = mapObjectToKey(source);
    // Selects the pool child that matches the focused field, within the pool element.
    FlatEditorSelectionTask.selectNode(this, _POOL_KEY, key);
  }

  @Override
  public void focusLost(FocusEvent e)
  {
  }
  
  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _maxField.setEnabled(enabled);
    _initialField.setEnabled(enabled);
    _timeoutField.setEnabled(enabled);
    _timeoutUnitsLabel.setEnabled(enabled);
    // Disabling the panel also blanks the fields; re-enabling does not refill them, which is left
    // to updateUIComponents.
    if ( !enabled )
    {
      clearFields();
    }
  }

  private void clearFields()
  {
    _maxField.setText(null);
    _initialField.setText(null);
    _timeoutField.setText(null);
  }

  /*
   * UI components
   */
  private JTextField _maxField;
  private JTextField _initialField;
  private JTextField _timeoutField;
  private JLabel _timeoutUnitsLabel;

  private XmlKey _STATELESS_KEY;
  private XmlKey _POOL_KEY;
  private XmlKey _POOL_MAX_KEY;
  private XmlKey _POOL_INITIAL_KEY;
  private XmlKey _POOL_TIMEOUT_KEY;

  /**
   * Null until the first selection; every model read and write in this panel goes through this
   * node.
   */
  private Node _selectedEntNode = null;
}
