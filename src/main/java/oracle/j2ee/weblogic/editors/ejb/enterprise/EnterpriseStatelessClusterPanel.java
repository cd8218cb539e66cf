/*
 * Edits the stateless-clustering element that sits under a selected bean node's
 * stateless-session-descriptor, using a home group (clusterable checkbox, algorithm combo, router
 * field), a use-serverside-stubs checkbox and a matching bean group. init resolves the XmlKeys and
 * builds the widgets, so it must run before any lookup or handler. updateUISelection records the
 * selected bean node in _selectedEntNode, which every read and write starts from, and
 * updateUIComponents copies the cluster's children into the widgets. Each listener method maps its
 * source widget to a key through mapObjectToKey and runs a transaction task that writes or removes
 * that child element, then drops the cluster element once it has no children.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.Component;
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
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

/**
 * Panel shown for stateless session cluster content.
 *   <li> weblogic-enterprise-bean
 *     <li> stateless-session-descriptor
 *       <li> stateless-clustering
 *         <li> home-is-clusterable
 *         <li> home-load-algorithm
 *         <li> home-call-router-class-name
 *         <li> use-serverside-stubs
 *
 *         <li> stateless-bean-is-clusterable
 *         <li> stateless-bean-load-algorithm
 *         <li> stateless-bean-call-router-class-name
 *
 */
public final class EnterpriseStatelessClusterPanel
     extends AbstractFlatEditorPanel
  implements ItemListener, PropertyChangeListener, ActionListener, FocusListener
{
  /**
   * No widgets or keys are created here; every field stays null until init runs.
   */
  public EnterpriseStatelessClusterPanel(AbstractFlatEditorGui flatEditor,
                                         AbstractTabbedPanePanel tpp)
  {
    super(flatEditor, tpp);
  }

  /**
   * Resolves all keys against the editor's namespace first, then lays out one widget per grid row,
   * and attaches listeners only after every widget exists.
   */
  protected void init()
  {
    // These two keys form the path from the bean element through stateless-session-descriptor down
    // to stateless-clustering, which findClusterNode and findOrCreateClusterNode walk.
    _STATELESS_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(),
        "stateless-session-descriptor");
    _CLUSTER_KEY = WeblogicEjbXmlKeys.getStatelessKey(getXmlNamespace(),
        "stateless-clustering");

    // The seven child keys below each belong to exactly one widget, and mapObjectToKey links them.
    _CLUSTER_HOME_CLUSTERABLE_KEY = WeblogicEjbXmlKeys.getStatelessClusterKey(getXmlNamespace(),
        "home-is-clusterable");
    _CLUSTER_HOME_ALGORITHM_KEY = WeblogicEjbXmlKeys.getStatelessClusterKey(getXmlNamespace(),
        "home-load-algorithm");
    _CLUSTER_HOME_ROUTER_KEY = WeblogicEjbXmlKeys.getStatelessClusterKey(getXmlNamespace(),
        "home-call-router-class-name");
    _CLUSTER_STUBS_KEY = WeblogicEjbXmlKeys.getStatelessClusterKey(getXmlNamespace(),
        "use-serverside-stubs");

    _CLUSTER_BEAN_CLUSTERABLE_KEY = WeblogicEjbXmlKeys.getStatelessClusterKey(getXmlNamespace(),
        "stateless-bean-is-clusterable");
    _CLUSTER_BEAN_ALGORITHM_KEY = WeblogicEjbXmlKeys.getStatelessClusterKey(getXmlNamespace(),
        "stateless-bean-load-algorithm");
    _CLUSTER_BEAN_ROUTER_KEY = WeblogicEjbXmlKeys.getStatelessClusterKey(getXmlNamespace(),
        "stateless-bean-call-router-class-name");

    setLayout(new GridBagLayout());

    int row = 0;
    // The same insets object (6 top, 10 left, 2 bottom, 0 right) is shared by every labelled row,
    // so changing it shifts the whole form.
    Insets insets = new Insets(6, 10, 2, 0);

    _homeClusterableCheckBox = new JCheckBox();
    _homeClusterableCheckBox.setText(
        WeblogicEjbBundle.get("ENTERPRISE_STATELESS_CLUSTER_HOME_CLUSTERABLE"));
    // The checkbox carries its own text, so it spans label and editor columns instead of having a
    // separate JLabel.
    add(_homeClusterableCheckBox, gbc(0, row, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
        0, insets, 0, 0));

    // A fixed 10-pixel strut in column 2 pads the right side of the form.
    add(Box.createHorizontalStrut(10), gbc(2, row, 0.2, 0.0, DEFAULT_INSETS));

    JLabel homeAlgorithmLabel = new JLabel(
        WeblogicEjbBundle.get("ENTERPRISE_STATELESS_CLUSTER_HOME_ALGORITHM"));
    add(homeAlgorithmLabel, gbc(0, ++row, 0.0, 0.0, insets));
    _homeAlgorithmComboBox = new JComboBox();
    // Index 0 is a blank entry; updateUIComponents and clearFields select it when no algorithm
    // element exists. Both combos list the same seven items in the same order.
    _homeAlgorithmComboBox.addItem("");
    _homeAlgorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_ROBIN"));
    _homeAlgorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_RANDOM"));
    _homeAlgorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_WEIGHT"));
    _homeAlgorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_ROBIN_AFFIN"));
    _homeAlgorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_RANDOM_AFFIN"));
    _homeAlgorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_WEIGHT_AFFIN"));

    homeAlgorithmLabel.setLabelFor(_homeAlgorithmComboBox);
    add(_homeAlgorithmComboBox, gbc(1, row, 0.0, 0.0, GridBagConstraints.NORTHWEST, insets,
        GridBagConstraints.HORIZONTAL));

    JLabel homeRouterLabel = new JLabel(
        WeblogicEjbBundle.get("ENTERPRISE_STATELESS_CLUSTER_HOME_ROUTER"));
    add(homeRouterLabel, gbc(0, ++row, 0.0, 0.0, insets));
    // A 40-column field for the call router class name; its text is stored verbatim as element
    // content.
    _homeRouterField = new ModelessEditorTextField(40);
    homeRouterLabel.setLabelFor(_homeRouterField);
    add(_homeRouterField, gbc(1, row, 0.1, 0.0, GridBagConstraints.NORTHWEST, insets,
        GridBagConstraints.HORIZONTAL));

    // Shares the first two columns like the clusterable checkbox; its stored meaning is inverted
    // relative to the two clusterable checkboxes (see itemStateChanged).
    _stubsCheckBox = new JCheckBox();
    _stubsCheckBox.setText(
        WeblogicEjbBundle.get("ENTERPRISE_STATELESS_CLUSTER_STUBS"));
    add(_stubsCheckBox, gbc(0, ++row, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
        0, insets, 0, 0));

    _beanClusterableCheckBox = new JCheckBox();
    _beanClusterableCheckBox.setText(
        WeblogicEjbBundle.get("ENTERPRISE_STATELESS_CLUSTER_BEAN_CLUSTERABLE"));
    add(_beanClusterableCheckBox, gbc(0, ++row, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
        0, insets, 0, 0));

    JLabel beanAlgorithmLabel = new JLabel(
        WeblogicEjbBundle.get("ENTERPRISE_STATELESS_CLUSTER_BEAN_ALGORITHM"));
    add(beanAlgorithmLabel, gbc(0, ++row, 0.0, 0.0, insets));
    _beanAlgorithmComboBox = new JComboBox();
    _beanAlgorithmComboBox.addItem("");
    _beanAlgorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_ROBIN"));
    _beanAlgorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_RANDOM"));
    _beanAlgorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_WEIGHT"));
    _beanAlgorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_ROBIN_AFFIN"));
    _beanAlgorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_RANDOM_AFFIN"));
    _beanAlgorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_WEIGHT_AFFIN"));

    beanAlgorithmLabel.setLabelFor(_beanAlgorithmComboBox);
    add(_beanAlgorithmComboBox, gbc(1, row, 0.0, 0.0, GridBagConstraints.NORTHWEST, insets,
        GridBagConstraints.HORIZONTAL));

    JLabel beanRouterLabel = new JLabel(
        WeblogicEjbBundle.get("ENTERPRISE_STATELESS_CLUSTER_BEAN_ROUTER"));
    add(beanRouterLabel, gbc(0, ++row, 0.0, 0.0, insets));
    _beanRouterField = new ModelessEditorTextField(40);
    beanRouterLabel.setLabelFor(_beanRouterField);
    add(_beanRouterField, gbc(1, row, 0.1, 0.0, GridBagConstraints.NORTHWEST, insets,
        GridBagConstraints.HORIZONTAL));

    Component horizontalStrut = Box.createHorizontalStrut(10);
    // This last strut spans all three columns and takes weight 1.0 both ways, so leftover space
    // collects below the rows and they stay anchored at the top left.
    add(horizontalStrut, gbc(0, ++row, 3, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));

    // The panel itself listens to everything; mapObjectToKey tells the sources apart. Combos use
    // action events, router fields the "text" property, checkboxes item events, and every widget a
    // focus listener that drives node selection.
    _homeAlgorithmComboBox.addActionListener(this);
    _homeAlgorithmComboBox.addFocusListener(this);

    _homeRouterField.addPropertyChangeListener("text", this);
    _homeRouterField.addFocusListener(this);

    _homeClusterableCheckBox.addItemListener(this);
    _homeClusterableCheckBox.addFocusListener(this);

    _stubsCheckBox.addItemListener(this);
    _stubsCheckBox.addFocusListener(this);

    _beanAlgorithmComboBox.addActionListener(this);
    _beanAlgorithmComboBox.addFocusListener(this);

    _beanRouterField.addPropertyChangeListener("text", this);
    _beanRouterField.addFocusListener(this);

    _beanClusterableCheckBox.addItemListener(this);
    _beanClusterableCheckBox.addFocusListener(this);
  }

  /**
   * Compares by identity against the seven widgets. Any other source yields null, and every
   * handler then builds its task but never runs it.
   */
  private XmlKey mapObjectToKey(Object source)
  {
    if (source == _homeAlgorithmComboBox)
      return _CLUSTER_HOME_ALGORITHM_KEY;
    if (source == _homeRouterField)
      return _CLUSTER_HOME_ROUTER_KEY;
    if (source == _homeClusterableCheckBox)
      return _CLUSTER_HOME_CLUSTERABLE_KEY;

    if (source == _stubsCheckBox)
      return _CLUSTER_STUBS_KEY;

    if (source == _beanAlgorithmComboBox)
      return _CLUSTER_BEAN_ALGORITHM_KEY;
    if (source == _beanRouterField)
      return _CLUSTER_BEAN_ROUTER_KEY;
    if (source == _beanClusterableCheckBox)
      return _CLUSTER_BEAN_CLUSTERABLE_KEY;

    return null;
  }

  /**
   * Drops stateless-clustering only when it has no child nodes at all; under DOM rules leftover
   * text nodes also count as children. The stateless-session-descriptor above it is left in place.
   */
  private void removeEmptyParentNode(Node enterprise)
  {
    Node cluster = findClusterNode(enterprise);
    if (cluster != null && !cluster.hasChildNodes())
      cluster.getParentNode().removeChild(cluster);
  }

  /**
   * Read-only lookup: returns null when the bean node is null or when either the descriptor or the
   * clustering element is missing, and never creates anything.
   */
  private Node findClusterNode(Node enterprise)
  {
    if (enterprise != null)
    {
      Node stateless = FlatEditorModelUtils.findChildElement(enterprise, _STATELESS_KEY);
      if (stateless != null)
        return FlatEditorModelUtils.findChildElement(stateless, _CLUSTER_KEY);
    }
    return null;
  }

  /**
   * Creates the descriptor and then the clustering element when missing, placing each by the
   * namespace's child-order list so new elements land in schema order. Returns null when the bean
   * node is null.
   */
  private Node findOrCreateClusterNode(AbstractModel model, Node enterprise)
  {
    if (enterprise != null)
    {
      Node stateless = FlatEditorModelUtils.findOrCreateChildElementAt(
          model, enterprise,
          _STATELESS_KEY,
          WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
      if (stateless != null)
      {
        return FlatEditorModelUtils.findOrCreateChildElementAt(
            model, stateless,
            _CLUSTER_KEY,
            WeblogicEjbXmlKeys.getStatelessKeyOrder(getXmlNamespace()));
      }
    }
    return null;
  }

  /**
   * Without a cluster element, every widget shows the default from clearFields. The clusterable
   * checkboxes show checked unless the text is exactly "false", and the stubs checkbox shows
   * checked only for exactly "true". For example, text "False" leaves a clusterable box checked
   * because the comparison is case-sensitive.
   */
  public void updateUIComponents()
  {
    Node cluster = findClusterNode(_selectedEntNode);
    if (cluster == null)
    {
      clearFields();
      return;
    }
    // home-clusterable
    Node homeClusterableNode = FlatEditorModelUtils.findChildElement(cluster, _CLUSTER_HOME_CLUSTERABLE_KEY);
    if (homeClusterableNode != null)
    {
      _homeClusterableCheckBox.setSelected(!Boolean.FALSE.toString().equals(
          FlatEditorModelUtils.getNodeText(homeClusterableNode)));
    }
    else
      _homeClusterableCheckBox.setSelected(true);

    // home algorithm
    Node homeAlgorithmNode = FlatEditorModelUtils.findChildElement(cluster, _CLUSTER_HOME_ALGORITHM_KEY);
    if (homeAlgorithmNode != null)
    {
      String display = FlatEditorModelUtils.getNodeText(homeAlgorithmNode);
      // The stored algorithm token is turned into the bundle display string. For a non-editable
      // JComboBox, setSelectedItem with a string that is not among the items leaves the previous
      // selection in place.
      display = EnterprisePanel.mapKeyToDisplay(display);
      _homeAlgorithmComboBox.setSelectedItem(display);
    }
    else
      _homeAlgorithmComboBox.setSelectedIndex(0);

    // home router
    Node homeRouterNode = FlatEditorModelUtils.findChildElement(cluster, _CLUSTER_HOME_ROUTER_KEY);
    if (homeRouterNode != null)
      _homeRouterField.setText(FlatEditorModelUtils.getNodeText(homeRouterNode));
    else
      _homeRouterField.setText("");

    // use-serverside-stubs
    Node stubsNode = FlatEditorModelUtils.findChildElement(cluster, _CLUSTER_STUBS_KEY);
    if (stubsNode != null)
    {
      _stubsCheckBox.setSelected(Boolean.TRUE.toString().equals(
          FlatEditorModelUtils.getNodeText(stubsNode)));
    }
    else
      _stubsCheckBox.setSelected(false);

    // bean-clusterable
    Node beanClusterableNode = FlatEditorModelUtils.findChildElement(cluster, _CLUSTER_BEAN_CLUSTERABLE_KEY);
    if (beanClusterableNode != null)
    {
      _beanClusterableCheckBox.setSelected(!Boolean.FALSE.toString().equals(
          FlatEditorModelUtils.getNodeText(beanClusterableNode)));
    }
    else
      _beanClusterableCheckBox.setSelected(true);

    // bean algorithm
    Node beanAlgorithmNode = FlatEditorModelUtils.findChildElement(cluster, _CLUSTER_BEAN_ALGORITHM_KEY);
    if (beanAlgorithmNode != null)
    {
      String display = FlatEditorModelUtils.getNodeText(beanAlgorithmNode);
      display = EnterprisePanel.mapKeyToDisplay(display);
      _beanAlgorithmComboBox.setSelectedItem(display);
    }
    else
      _beanAlgorithmComboBox.setSelectedIndex(0);

    // bean router
    Node beanRouterNode = FlatEditorModelUtils.findChildElement(cluster, _CLUSTER_BEAN_ROUTER_KEY);
    if (beanRouterNode != null)
      _beanRouterField.setText(FlatEditorModelUtils.getNodeText(beanRouterNode));
    else
      _beanRouterField.setText("");
  }

  /**
   * Accepts any node that has a stateless-clustering ancestor, matched only by local name.
   */
  protected boolean isNodeRecognized(Node node)
  {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _CLUSTER_KEY.getLocalName());
  }

  /**
   * selNodes is ignored; only firstNode becomes the bean node for all later reads and writes.
   */
  public boolean updateUISelection(final Node[] selNodes,
                                   Node firstNode)
  {
    _selectedEntNode = firstNode;
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }

  /**
   * Router field edits. An empty field removes the element; any other text is written as its
   * content in stateless-clustering child order.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    Object source = evt.getSource();
    final String value;
    if (JTextField.class.isInstance(source))
      value = ((JTextField)source).getText();
    else
      value = "";
    final XmlKey key = mapObjectToKey(source);

    final FlatEditorTransactionTask task =
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_STATELESS_CLUSTER_HEADER"), isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        // The cluster is found or created even when the value is empty, so the trailing
        // removeEmptyParentNode is what discards a cluster left with no children.
        Node cluster = findOrCreateClusterNode(model, _selectedEntNode);
        if (cluster != null)
        {
          if("".equals(value))
          {
            Node data = FlatEditorModelUtils.findChildElement(cluster, key);
            if (data != null)
              data.getParentNode().removeChild(data);
          }
          else
          {
            FlatEditorModelUtils.addElementWithTextAt(model, cluster, key,
                WeblogicEjbXmlKeys.getStatelessClusterKeyOrder(getXmlNamespace()),
                false, value);
          }
          removeEmptyParentNode(_selectedEntNode);
        }
      }
    };

    // Only known sources reach the model; an unmapped source leaves the task unused.
    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  /**
   * For a JCheckBox the item is the checkbox itself, so mapObjectToKey can resolve it. The stored
   * form follows each element's default. For a clusterable box, checked means remove the element
   * and unchecked means write "false". For stubs, checked writes "true" and unchecked removes the
   * element.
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
      // Value table: stubs selected gives "true", clusterable selected gives "" (unused, since
      // that branch removes). Stubs deselected gives "" (unused), clusterable deselected gives
      // "false".
      if (key == _CLUSTER_STUBS_KEY)
        value = Boolean.TRUE.toString();
      else
        value = "";
    }
    else
    {
      selected = false;
      if (key == _CLUSTER_STUBS_KEY)
        value = "";
      else
        value = Boolean.FALSE.toString();
    }

    final FlatEditorTransactionTask task =
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_STATELESS_CLUSTER_HEADER"), isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        // Only the branches that add an element call findOrCreateClusterNode. The removal branches
        // look the cluster up without creating it, so unchecking stubs or checking a clusterable
        // box never adds empty parents.
        if (selected)
        {
          // For use-serverside-stubs we create the parent element
          // if not yet present, others we don't.
          if (key == _CLUSTER_STUBS_KEY)
          {
            Node cluster = findOrCreateClusterNode(model, _selectedEntNode);
            FlatEditorModelUtils.addElementWithTextAt(model, cluster, key,
                WeblogicEjbXmlKeys.getStatelessClusterKeyOrder(getXmlNamespace()),
                false, value);
          }
          else
          {
            Node cluster = findClusterNode(_selectedEntNode);
            if (cluster != null)
            {
              // Only the first matching child is removed, and pruning runs only when something was
              // removed.
              Node data = FlatEditorModelUtils.findFirstChild(cluster, key);
              if (data != null)
              {
                data.getParentNode().removeChild(data);
                removeEmptyParentNode(_selectedEntNode);
              }
            }
          }
        }
        else
        {
          // For use-serverside-stubs, unselecting the checkbox
          // means "remove" the element if it was present. but
          // home-is-clusterable false means we want to add it.
          if (key == _CLUSTER_STUBS_KEY)
          {
            Node cluster = findClusterNode(_selectedEntNode);
            if (cluster != null)
            {
              Node data = FlatEditorModelUtils.findFirstChild(cluster, key);
              if (data != null)
              {
                data.getParentNode().removeChild(data);
                removeEmptyParentNode(_selectedEntNode);
              }
            }
          }
          else
          {
            // Writing "false" needs the parent chain, so it is created here if absent.
            Node cluster = findOrCreateClusterNode(model, _selectedEntNode);
            FlatEditorModelUtils.addElementWithTextAt(model, cluster, key,
                WeblogicEjbXmlKeys.getStatelessClusterKeyOrder(getXmlNamespace()),
                false, value);
          }
        }
      }
    };

    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  /**
   * Algorithm combo changes. The cast is sound because init adds only Strings. The display string
   * goes back through mapDisplayToKey to the stored token.
   */
  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    final String value;
    if (JComboBox.class.isInstance(source))
    {
      String display = (String)((JComboBox)e.getSource()).getSelectedItem();
      value = EnterprisePanel.mapDisplayToKey(display);
    }
    else
      value = "";

    final XmlKey key = mapObjectToKey(source);

    final FlatEditorTransactionTask task =
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_STATELESS_CLUSTER_HEADER"), isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        // An empty token removes the element without creating any parent. Otherwise the token is
        // written, creating the descriptor and cluster as needed.
        if ("".equals(value))
        {
          Node cluster = findClusterNode(_selectedEntNode);
          if (cluster != null)
          {
            Node data = FlatEditorModelUtils.findFirstChild(cluster, key);
            if (data != null)
            {
              data.getParentNode().removeChild(data);
              removeEmptyParentNode(_selectedEntNode);
            }
          }
        }
        else
        {
          Node cluster = findOrCreateClusterNode(model, _selectedEntNode);
          FlatEditorModelUtils.addElementWithTextAt(model, cluster, key,
              WeblogicEjbXmlKeys.getStatelessClusterKeyOrder(getXmlNamespace()),
              false, value);
        }
      }
    };

    if (key != null)
      task.run(getFlatEditorGui().getView());
  }

  /**
   * Selects the model node for the focused widget's element under stateless-clustering, so the
   * editor's selection follows the keyboard focus. The key is null for an unmapped source.
   */
  public void focusGained(FocusEvent e)
  {
    Object source = e.getSource();
    XmlKey key = mapObjectToKey(source);
    FlatEditorSelectionTask.selectNode(this,_CLUSTER_KEY, key);
  }

  /**
   * Nothing is needed on focus loss; the method exists only to complete FocusListener.
   */
  public void focusLost(FocusEvent e)
  {
  }

  /**
   * Enables or disables all seven widgets together; disabling also resets them to their blank
   * defaults through clearFields.
   */
  public void setEnabled(boolean b)
  {
    super.setEnabled(b);

    _homeAlgorithmComboBox.setEnabled(b);
    _homeRouterField.setEnabled(b);
    _homeClusterableCheckBox.setEnabled(b);

    _stubsCheckBox.setEnabled(b);

    _beanAlgorithmComboBox.setEnabled(b);
    _beanRouterField.setEnabled(b);
    _beanClusterableCheckBox.setEnabled(b);

    if (!b)
      clearFields();
  }

  /**
   * These defaults match what updateUIComponents shows for absent elements: blank algorithms,
   * empty routers, clusterable boxes checked and stubs unchecked.
   */
  private void clearFields()
  {
    _homeAlgorithmComboBox.setSelectedIndex(0);
    _homeRouterField.setText("");
    _homeClusterableCheckBox.setSelected(true);

    _stubsCheckBox.setSelected(false);

    _beanAlgorithmComboBox.setSelectedIndex(0);
    _beanRouterField.setText("");
    _beanClusterableCheckBox.setSelected(true);
  }

  /**
   * All keys are resolved in init for the current namespace and are compared by identity in
   * mapObjectToKey and itemStateChanged.
   */
  private XmlKey _STATELESS_KEY;
  private XmlKey _CLUSTER_KEY;
  private XmlKey _CLUSTER_HOME_CLUSTERABLE_KEY;
  private XmlKey _CLUSTER_HOME_ALGORITHM_KEY;
  private XmlKey _CLUSTER_HOME_ROUTER_KEY;
  private XmlKey _CLUSTER_STUBS_KEY;
  private XmlKey _CLUSTER_BEAN_CLUSTERABLE_KEY;
  private XmlKey _CLUSTER_BEAN_ALGORITHM_KEY;
  private XmlKey _CLUSTER_BEAN_ROUTER_KEY;

  /**
   * Widgets are created in init; mapObjectToKey and the handlers identify them by reference.
   */
  private JTextField _homeRouterField;
  private JTextField _beanRouterField;
  private JCheckBox _homeClusterableCheckBox;
  private JCheckBox _beanClusterableCheckBox;
  private JCheckBox _stubsCheckBox;
  private JComboBox _homeAlgorithmComboBox;
  private JComboBox _beanAlgorithmComboBox;

  /**
   * The bean element that anchors every lookup, set by updateUISelection. While it is null, both
   * find methods return null.
   */
  private Node _selectedEntNode = null;
}
