/*
 * Edits the stateful-session-clustering element under the stateful-session-descriptor of the
 * enterprise node picked in the flat editor. init resolves the XML keys for the current namespace,
 * builds the controls and registers the panel as listener on each. updateUISelection records the
 * selected enterprise node and updateUIComponents copies its clustering children into the
 * controls. Each edit is wrapped in a FlatEditorTransactionTask that creates the descriptor and
 * clustering elements on demand, writes or removes one child element, and removes the clustering
 * element once it has no children. The shared _selectedEntNode field ties selection, display and
 * editing together.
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
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

public final class EnterpriseStatefulClusterPanel extends AbstractFlatEditorPanel 
  implements ItemListener, PropertyChangeListener, ActionListener, FocusListener
{
  /**
   * Keys for the stateful descriptor, the clustering element and each of its children; they are
   * null until init resolves them against getXmlNamespace().
   */
  private XmlKey _STATEFUL_KEY;
  private XmlKey _CLUSTER_KEY;
  private XmlKey _CLUSTER_CLUSTERABLE_KEY;
  private XmlKey _CLUSTER_ALGORITHM_KEY;
  private XmlKey _CLUSTER_ROUTER_KEY;
  private XmlKey _CLUSTER_STUBS_KEY;
  private XmlKey _CLUSTER_REPLICATION_KEY;
  private XmlKey _CLUSTER_PASSIVATE_KEY;
  private XmlKey _CLUSTER_DELTA_KEY;

  /**
   * Child keys are reached from these controls only through mapObjectToKey, so a new control needs
   * a branch there as well as listeners.
   */
  private JTextField _routerField;
  private JCheckBox _clusterableCheckBox;
  private JCheckBox _stubsCheckBox;
  private JCheckBox _passivateCheckBox;
  private JCheckBox _deltaCheckBox;
  private JComboBox _algorithmComboBox, _replicationComboBox;
  
  /**
   * Enterprise node whose clustering settings are shown; set by updateUISelection and read by
   * every display and edit path, which do nothing useful while it is null.
   */
  private Node _selectedEntNode = null;

  public EnterpriseStatefulClusterPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  protected void init()
  {
    // The descriptor key is made with the enterprise builder, the clustering key with the stateful
    // builder and the children with the cluster builder, mirroring the three levels of nesting in
    // the document.
    _STATEFUL_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "stateful-session-descriptor");
    _CLUSTER_KEY = WeblogicEjbXmlKeys.getStatefulKey(getXmlNamespace(), "stateful-session-clustering");
    _CLUSTER_CLUSTERABLE_KEY = WeblogicEjbXmlKeys.getStatefulClusterKey(getXmlNamespace(), "home-is-clusterable");
    _CLUSTER_ALGORITHM_KEY = WeblogicEjbXmlKeys.getStatefulClusterKey(getXmlNamespace(), "home-load-algorithm");
    _CLUSTER_ROUTER_KEY = WeblogicEjbXmlKeys.getStatefulClusterKey(getXmlNamespace(), "home-call-router-class-name");
    _CLUSTER_STUBS_KEY = WeblogicEjbXmlKeys.getStatefulClusterKey(getXmlNamespace(), "use-serverside-stubs");
    _CLUSTER_REPLICATION_KEY = WeblogicEjbXmlKeys.getStatefulClusterKey(getXmlNamespace(), "replication-type");
    _CLUSTER_PASSIVATE_KEY = WeblogicEjbXmlKeys.getStatefulClusterKey(getXmlNamespace(), "passivate-during-replication");
    _CLUSTER_DELTA_KEY = WeblogicEjbXmlKeys.getStatefulClusterKey(getXmlNamespace(), "calculate-delta-using-reflection");

    setLayout(new GridBagLayout());

    int yIndex = 0;
    // Shared insets give every row 6 pixels above and a 10 pixel left indent.
    Insets insets = new Insets(6, 10, 2, 0);
    _clusterableCheckBox= new JCheckBox();
    _clusterableCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CLUSTER_CLUSTERABLE"));
    // Check boxes span two columns so their text is not squeezed into the label column.
    add(_clusterableCheckBox, gbc(0,yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    

    JLabel algorithmLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CLUSTER_ALGORITHM"));
    add(algorithmLabel, gbc(0,++yIndex, 0.0, 0.0, insets));
    _algorithmComboBox = new JComboBox();
    // Index 0 is a blank entry meaning no home-load-algorithm element; the other entries are
    // localized texts that are mapped to XML values when written.
    _algorithmComboBox.addItem("");    
    _algorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_ROBIN"));
    _algorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_RANDOM"));
    _algorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_WEIGHT"));
    _algorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_ROBIN_AFFIN"));
    _algorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_RANDOM_AFFIN"));
    _algorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_WEIGHT_AFFIN"));
    algorithmLabel.setLabelFor(_algorithmComboBox);
    add(_algorithmComboBox, gbc(1,yIndex, 0.0, 0.0, GridBagConstraints.WEST, insets, 2));
    // Fills column 3 with a small horizontal weight, so the extra width is shared instead of
    // stretching the combo.
    add(Box.createHorizontalStrut(10), gbc(3,yIndex, 0.2, 0.0, DEFAULT_INSETS));
    
    JLabel routerLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CLUSTER_ROUTER"));
    add(routerLabel, gbc(0,++yIndex, 0.0, 0.0, insets));
    _routerField = new ModelessEditorTextField(40);
    routerLabel.setLabelFor(_routerField);
    add(_routerField, gbc(1,yIndex, 0.2, 0.0, GridBagConstraints.WEST, insets, 2));


    _stubsCheckBox = new JCheckBox();
    _stubsCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CLUSTER_STUBS"));
    add(_stubsCheckBox, gbc(0,++yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));


    JLabel replicationLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CLUSTER_REPLICATION"));
    add(replicationLabel, gbc(0,++yIndex, 0.0, 0.0, insets));
    _replicationComboBox = new JComboBox();
    _replicationComboBox.addItem("");
    // Replication choices are stored verbatim as XML text, so unlike the algorithm combo no
    // display mapping is applied in either direction.
    _replicationComboBox.addItem("None");
    _replicationComboBox.addItem("InMemory");
    replicationLabel.setLabelFor(_replicationComboBox);
    add(_replicationComboBox, gbc(1,yIndex, 0.0, 0.0, GridBagConstraints.WEST, insets, 2));

    _passivateCheckBox = new JCheckBox();
    _passivateCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CLUSTER_PASSIVATE"));
    add(_passivateCheckBox, gbc(0,++yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));

    _deltaCheckBox = new JCheckBox();
    _deltaCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CLUSTER_DELTA"));
    add(_deltaCheckBox, gbc(0,++yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));

    // This last strut has weight 1.0 both ways and spans all four columns, taking the spare space
    // so the rows stay packed at the top left.
    add(Box.createHorizontalStrut(10), gbc(0,++yIndex, 4, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));    

    // Combo boxes report edits as action events, the text field as "text" property changes and
    // check boxes as item events; every control also reports focus so the matching XML node can be
    // selected.
    _algorithmComboBox.addActionListener(this);
    _algorithmComboBox.addFocusListener(this);

    _routerField.addPropertyChangeListener("text", this);
    _routerField.addFocusListener(this);

    _replicationComboBox.addActionListener(this);
    _replicationComboBox.addFocusListener(this);

    _clusterableCheckBox.addItemListener(this);
    _clusterableCheckBox.addFocusListener(this);
    _stubsCheckBox.addItemListener(this);
    _stubsCheckBox.addFocusListener(this);
    _passivateCheckBox.addItemListener(this);
    _passivateCheckBox.addFocusListener(this);
    _deltaCheckBox.addItemListener(this);
    _deltaCheckBox.addFocusListener(this);
  }
  
  /**
   * Compares by identity with each control; any other source yields null, and every listener then
   * skips running its transaction.
   */
  private XmlKey mapObjectToKey(Object obj)
  {
    XmlKey key = null;
    if (obj == _algorithmComboBox)
      key = _CLUSTER_ALGORITHM_KEY;
    else if (obj == _routerField)
      key = _CLUSTER_ROUTER_KEY;
    else if (obj == _clusterableCheckBox)
      key = _CLUSTER_CLUSTERABLE_KEY;
    else if (obj == _stubsCheckBox)
      key = _CLUSTER_STUBS_KEY;
    else if (obj == _replicationComboBox)
      key = _CLUSTER_REPLICATION_KEY;
    else if (obj == _passivateCheckBox)
      key = _CLUSTER_PASSIVATE_KEY;
    else if (obj == _deltaCheckBox)
      key = _CLUSTER_DELTA_KEY;
    return key;
  }

  /**
   * Removes only the clustering element, and only when hasChildNodes reports none; the stateful
   * descriptor is left in place.
   */
  private void removeEmptyParentNode(Node enterprise)
  {
    // If all children of the cluster node were removed, also remove it
    Node cluster = findClusterNode(enterprise);
    if (cluster != null && !cluster.hasChildNodes())
      cluster.getParentNode().removeChild(cluster);
  }

  /**
   * Pure lookup that never changes the model; returns null when the enterprise node, its
   * descriptor or the clustering element is missing.
   */
  private Node findClusterNode(Node enterprise)
  {
    if (enterprise != null)
    {
      Node stateful = FlatEditorModelUtils.findChildElement(enterprise, _STATEFUL_KEY);
      if (stateful != null)
        return FlatEditorModelUtils.findChildElement(stateful, _CLUSTER_KEY);
    }
    return null;
  }
  
  /**
   * Creates missing elements at positions given by the enterprise and stateful key orders, so new
   * elements land where the schema expects them; this changes the model and must run inside a
   * transaction.
   */
  private Node findOrCreateClusterNode(AbstractModel model, Node enterprise)
  {
    if (enterprise != null)
    {
      Node stateful = FlatEditorModelUtils.findOrCreateChildElementAt(model, enterprise, 
        _STATEFUL_KEY, WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
      if (stateful != null)
      {
        return FlatEditorModelUtils.findOrCreateChildElementAt(model, stateful, 
          _CLUSTER_KEY, WeblogicEjbXmlKeys.getStatefulKeyOrder(getXmlNamespace()));
      }
    }
    return null;
  }

  /**
   * Absent elements are shown as their implied defaults, the same values clearFields sets when
   * there is no clustering element at all.
   */
  public void updateUIComponents()
  {
    Node cluster = findClusterNode(_selectedEntNode);
    if (cluster == null)
    {
      clearFields();
      return;
    }
    
    Node clusterableNode = FlatEditorModelUtils.findChildElement(cluster, _CLUSTER_CLUSTERABLE_KEY);
    if (clusterableNode != null)
    {
      // Anything but exactly "false" counts as checked, so "False" or an empty element shows
      // checked, matching the implied default of true.
      _clusterableCheckBox.setSelected(!Boolean.FALSE.toString().equals(FlatEditorModelUtils.getNodeText(clusterableNode)));
    }
    else
    {
      // In the absence of an element, an implied default of "true" is applicable
      _clusterableCheckBox.setSelected(true);
    }
    
    Node algorithmNode = FlatEditorModelUtils.findChildElement(cluster, _CLUSTER_ALGORITHM_KEY);
    if (algorithmNode != null)
    {
      String display = FlatEditorModelUtils.getNodeText(algorithmNode);
      // UI display string may be different from xmlText being facilitated
      display = EnterprisePanel.mapKeyToDisplay(display);
      // A value absent from the list leaves the previous selection in place, because a
      // non-editable JComboBox ignores unknown items.
      _algorithmComboBox.setSelectedItem(display);
    }
    else
    {
      _algorithmComboBox.setSelectedIndex(0);
    }
    
    Node routerNode = FlatEditorModelUtils.findChildElement(cluster, _CLUSTER_ROUTER_KEY);
    if (routerNode != null)
      _routerField.setText(FlatEditorModelUtils.getNodeText(routerNode));
    else
      _routerField.setText("");

    Node stubsNode = FlatEditorModelUtils.findChildElement(cluster, _CLUSTER_STUBS_KEY);
    if (stubsNode != null)
    {
      // Only exactly "true" checks the box, so "TRUE" shows unchecked; the passivate and delta
      // boxes below follow the same rule.
      _stubsCheckBox.setSelected(Boolean.TRUE.toString().equals(
        FlatEditorModelUtils.getNodeText(stubsNode)));
    }
    else
    {
      _stubsCheckBox.setSelected(false);
    }

    Node replicationNode = FlatEditorModelUtils.findChildElement(cluster, _CLUSTER_REPLICATION_KEY);
    if (replicationNode != null)
    {
      _replicationComboBox.setSelectedItem(FlatEditorModelUtils.getNodeText(replicationNode));
    }
    else
    {
      _replicationComboBox.setSelectedIndex(0);
    }

    Node passivateNode = FlatEditorModelUtils.findChildElement(cluster, _CLUSTER_PASSIVATE_KEY);
    if (passivateNode != null)
    {
      _passivateCheckBox.setSelected(Boolean.TRUE.toString().equals(
        FlatEditorModelUtils.getNodeText(passivateNode)));
    }
    else
    {
      _passivateCheckBox.setSelected(false);
    }

    Node deltaNode = FlatEditorModelUtils.findChildElement(cluster, _CLUSTER_DELTA_KEY);
    if (deltaNode != null)
    {
      _deltaCheckBox.setSelected(Boolean.TRUE.toString().equals(
        FlatEditorModelUtils.getNodeText(deltaNode)));
    }
    else
    {
      _deltaCheckBox.setSelected(false);
    }
  }

  /**
   * Matches any node with a stateful-session-clustering ancestor by local name, so selecting a
   * clustering child in the document routes to this panel.
   */
  protected boolean isNodeRecognized(Node node)
  {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _CLUSTER_KEY.getLocalName());
  }

  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    // Stored before the shared helper runs, since the refresh it may trigger reads this field.
    _selectedEntNode = firstNode;
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }

  @Override
  public void propertyChange(final PropertyChangeEvent evt)
  {    
    // only the TextField is listening for PropertyChange events
    Object source = evt.getSource();
    // Only the router field registers for property changes, so in practice the value is its
    // current text.
    final String value;
    if (JTextField.class.isInstance(source))
      value = ((JTextField)source).getText();
    else
      value = "";

    final XmlKey key = mapObjectToKey(source);

    FlatEditorTransactionTask task = 
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CLUSTER_HEADER"), isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          // we are working on "stateful-session-clustering"
          Node cluster = findOrCreateClusterNode(model, _selectedEntNode);
          if (cluster != null)
          {
            // Clearing the text removes the router element instead of writing an empty one.
            if ("".equals(value))
            {
              Node data = FlatEditorModelUtils.findChildElement(cluster, key);
              if (data != null)
                data.getParentNode().removeChild(data);
            }
            else
            {
              // Writes the text into the existing child or adds one at its ordered position among
              // the clustering children.
              FlatEditorModelUtils.addElementWithTextAt(model, cluster, key, 
                WeblogicEjbXmlKeys.getStatefulClusterKeyOrder(getXmlNamespace()), false, value);
            }
            removeEmptyParentNode(_selectedEntNode);
          }
        }
      };
      
    // The task is built regardless but only run for a mapped source.
    if (key != null)
    {
      task.run(getFlatEditorGui().getView());
    }
  }

  @Override
  public void itemStateChanged(ItemEvent e)
  {    
    // Swing buttons report themselves as the changed item, so this is the check box that
    // mapObjectToKey expects.
    Object source = e.getItem();
    
    final XmlKey key;
    final boolean add;
    final String value;

    // For most of these the choice is either present and absent,
    // but for the clusterable checkbox, the choice is true/false.
    key = mapObjectToKey(source);
    // Clusterable is inverted: checking removes the element, since absence means true, and
    // unchecking writes "false"; the others write "true" when checked and are removed when
    // unchecked.
    if (e.getStateChange() == ItemEvent.SELECTED)
    {
      if (key == _CLUSTER_CLUSTERABLE_KEY)
      {
        add = false;
        value = "";
      }
      else
      {
        add = true;
        value = Boolean.TRUE.toString();
      }
    }
    else
    {
      if (key == _CLUSTER_CLUSTERABLE_KEY)
      {
        add = true;
        value = Boolean.FALSE.toString();
      }
      else
      {
        add = false;
        value = "";
      }
    }

    FlatEditorTransactionTask task = 
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CLUSTER_HEADER"), isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          // Adding goes through findOrCreateClusterNode so the descriptor and clustering elements
          // appear on demand.
          if (add)
          {
            // Add the element at right location in order
            Node cluster = findOrCreateClusterNode(model, _selectedEntNode);
            FlatEditorModelUtils.addElementWithTextAt(model, cluster, key, 
                WeblogicEjbXmlKeys.getStatefulClusterKeyOrder(getXmlNamespace()), false, value);
          }
          else
          {
            // Delete the element
            Node cluster = findClusterNode(_selectedEntNode);
            if (cluster != null)
            {
              Node data = FlatEditorModelUtils.findFirstChild(cluster, key); 
              if (data != null)
              {
                data.getParentNode().removeChild(data);
                // Pruning only follows a real removal; an empty clustering element made elsewhere
                // is left alone here.
                removeEmptyParentNode(_selectedEntNode);
              }
            }
          }
        }
      };
    
    if (key != null)
    {
      task.run(getFlatEditorGui().getView());
    }
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    // this is a combo box which can indicate its default setting by
    // having a selected index of zero (the blank); in that case, the
    // element is removed; otherwise, the element is added in proper order.
    Object source = e.getSource();
    final String value;
    
    // Map the localized text to the required xmlText
    if (JComboBox.class.isInstance(source))
    {
      String display = (String)((JComboBox)e.getSource()).getSelectedItem();
      // Replication text already is the XML value; algorithm text is a localized label mapped back
      // to the XML value via EnterprisePanel.mapDisplayToKey.
      if (source == _replicationComboBox)
        value = display;
      else
        value = EnterprisePanel.mapDisplayToKey(display);
    }
    else
      value = "";
    
    final XmlKey key = mapObjectToKey(source);

    FlatEditorTransactionTask task = 
      new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_CLUSTER_HEADER"), isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          // An empty value removes the child element, otherwise the value is written at its
          // ordered position.
          if ("".equals(value))
          {
            // Delete the element for the blank option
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
            // Add the element at right location in order
            Node cluster = findOrCreateClusterNode(model, _selectedEntNode);
            FlatEditorModelUtils.addElementWithTextAt(model, cluster, key, 
                WeblogicEjbXmlKeys.getStatefulClusterKeyOrder(getXmlNamespace()), false, value);
          }
        }
      };
    
    if (key != null)
    {
      task.run(getFlatEditorGui().getView());
    }
  }

  @Override
  public void focusGained(FocusEvent e)
  {    
    Object source = e.getSource();
    // Focus on a control selects the clustering element and the child mapped to it, keeping the
    // document view in step with the panel.
    final XmlKey childKey = mapObjectToKey(source);
    FlatEditorSelectionTask.selectNode(this, _CLUSTER_KEY, childKey);
  }
  
  @Override
  public void focusLost(FocusEvent e)
  {
  }
    
  @Override
  public void setEnabled(boolean enabled)
  {
    // Each control is toggled separately.
    super.setEnabled(enabled);
    
    _algorithmComboBox.setEnabled(enabled);
    _routerField.setEnabled(enabled);
    _clusterableCheckBox.setEnabled(enabled);
    _stubsCheckBox.setEnabled(enabled);
    _replicationComboBox.setEnabled(enabled);
    _passivateCheckBox.setEnabled(enabled);
    _deltaCheckBox.setEnabled(enabled);

    // Reset the fields when getting disabled
    if (!enabled) clearFields();
  }
  /**
   * Sets the values that mean no elements are present: blank combos, empty router, clusterable
   * checked because absence means true, and the other boxes unchecked.
   */
  private void clearFields()
  {
    _algorithmComboBox.setSelectedIndex(0);
    _routerField.setText("");
    _replicationComboBox.setSelectedIndex(0);
    _clusterableCheckBox.setSelected(true);
    _stubsCheckBox.setSelected(false);
    _passivateCheckBox.setSelected(false);
    _deltaCheckBox.setSelected(false);
  }
}
