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

/**
 *  Panel for the enterprise entity cluster properties
 *
 */
public final class EnterpriseEntityClusterPanel extends
  AbstractFlatEditorPanel implements ItemListener, PropertyChangeListener,
  ActionListener, FocusListener {
    private XmlKey _ENTITY_KEY;
    private XmlKey _CLUSTER_KEY;
    private XmlKey _CLUSTER_CLUSTERABLE_KEY;
    private XmlKey _CLUSTER_ALGORITHM_KEY;
    private XmlKey _CLUSTER_ROUTER_KEY;
    private XmlKey _CLUSTER_STUBS_KEY;
    
    private JComboBox _algorithmComboBox;
    private JTextField _routerField;
    private JCheckBox _clusterableCheckBox;
    private JCheckBox _stubsCheckBox;
    private Node _selectedEntNode = null;
    
    
    /**
     * Create the entity cluster panel
     * @param gui The GUI that is associated with the deployment descriptor
     * @param tabbedPanePanel The parent panel that created this tab
     */
    public EnterpriseEntityClusterPanel(AbstractFlatEditorGui gui,
      AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }
    
    /**
     * Keys are resolved against the panel's XML namespace here, so they are null until init has
     * run. The listeners are added last so building the controls does not write to the model.
     */
    protected void init() {
        _ENTITY_KEY =
          WeblogicEjbXmlKeys.getEnterpriseKey( getXmlNamespace(), "entity-descriptor");
        _CLUSTER_KEY =
          WeblogicEjbXmlKeys.getEntityKey( getXmlNamespace(), "entity-clustering");
        _CLUSTER_CLUSTERABLE_KEY =
          WeblogicEjbXmlKeys.getEntityClusterKey( getXmlNamespace(), "home-is-clusterable");
        _CLUSTER_ALGORITHM_KEY =
          WeblogicEjbXmlKeys.getEntityClusterKey( getXmlNamespace(), "home-load-algorithm");
        _CLUSTER_ROUTER_KEY =
          WeblogicEjbXmlKeys.getEntityClusterKey( getXmlNamespace(), "home-call-router-class-name");
        _CLUSTER_STUBS_KEY =
          WeblogicEjbXmlKeys.getEntityClusterKey( getXmlNamespace(), "use-serverside-stubs");
       
        // set up the layout manager
        setLayout(new GridBagLayout());

        // setup some basic insets
        int yIndex = 0;
        Insets insets = new Insets(6, 10, 2, 0);

        //setup the clusterable check box
        _clusterableCheckBox = new JCheckBox();
        _clusterableCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CLUSTER_CLUSTERABLE"));
        // A width of 2 spans the label and field columns, so the check box lines up with the
        // labels.
        add(_clusterableCheckBox, gbc(0, yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                      GridBagConstraints.NONE, insets, 0, 0));

        
        // add in the algorithm combo box
        JLabel algorithmLabel =
            new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CLUSTER_ALGORITHM"));
        yIndex++;
        
        add(algorithmLabel, gbc(0, yIndex, 0.0, 0.0, insets));

        _algorithmComboBox = new JComboBox();
        // Index 0 is the blank "no algorithm" entry. clearFields selects it, and choosing it
        // removes home-load-algorithm from the model.
        _algorithmComboBox.addItem("");
        _algorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_ROBIN"));
        _algorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_RANDOM"));
        _algorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_WEIGHT"));
        _algorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_ROBIN_AFFIN"));
        _algorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_RANDOM_AFFIN"));
        _algorithmComboBox.addItem(WeblogicEjbBundle.get("CLUSTER_ALGORITHM_WEIGHT_AFFIN"));
        algorithmLabel.setLabelFor(_algorithmComboBox);
        add(_algorithmComboBox, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, insets, 2));
        
        // This column takes a share of spare width, so extra width is not given to the label and
        // field columns.
        add(Box.createHorizontalStrut(10),
            gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));
        
        //Add in the router text box
        JLabel routerLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CLUSTER_ROUTER"));
        yIndex++;
        add(routerLabel,
            gbc(0, yIndex, 0.0, 0.0, insets));

        _routerField = new ModelessEditorTextField(40);
        routerLabel.setLabelFor(_routerField);
        add(_routerField,
            gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, insets, 2));
        
        //setup the stubs check box
        _stubsCheckBox = new JCheckBox();
        _stubsCheckBox.setText(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CLUSTER_STUBS"));
        // The pre-increment puts the box on the next row after the router field.
        add(_stubsCheckBox, gbc(0, ++yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                GridBagConstraints.NONE, insets, 0, 0));

        // add a filler spacer that takes up the remaining space
        add(Box.createHorizontalStrut(10),
            gbc(0, ++yIndex, 3, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));
        
        // add the listeners
        _algorithmComboBox.addActionListener(this);
        _algorithmComboBox.addFocusListener(this);
        // The router field reports edits through its "text" bound property, not through document
        // events.
        _routerField.addPropertyChangeListener("text", this);
        _routerField.addFocusListener(this);
        _clusterableCheckBox.addItemListener(this);
        _clusterableCheckBox.addFocusListener(this);
        _stubsCheckBox.addItemListener(this);
        _stubsCheckBox.addFocusListener(this);
    }    

    /**
     * Matches by identity against the four controls. It returns null for any other source, and the
     * handlers then skip the model update.
     */
    private XmlKey mapObjectToKey(Object obj) {
        if (obj == _algorithmComboBox ) {
            return _CLUSTER_ALGORITHM_KEY;
        } else if (obj == _routerField) {
            return _CLUSTER_ROUTER_KEY;
        } else if (obj == _clusterableCheckBox) {
            return _CLUSTER_CLUSTERABLE_KEY;
        } else if (obj == _stubsCheckBox) {
            return _CLUSTER_STUBS_KEY;
        } else {
            return null;
        }       
    }
    
    /**
     * Takes the enterprise node, not the cluster node, and looks the cluster up again. It does
     * nothing when either level is missing.
     */
    private void removeEmptyParentNode(Node enterprise) {
        Node cluster = findClusterNode(enterprise);
        
        if (cluster != null) {
            // DOM hasChildNodes also counts text and comment nodes, so an element holding only
            // whitespace is kept.
            if (!cluster.hasChildNodes()) {
                cluster.getParentNode().removeChild(cluster);
            }
        } 
    }
    
    private Node findClusterNode(Node enterprise) {
        Node entity;
        
        if (enterprise != null) {
            entity =
                FlatEditorModelUtils.findChildElement(enterprise, _ENTITY_KEY);
            if (entity != null) {
                return 
                    FlatEditorModelUtils.findChildElement(entity, _CLUSTER_KEY);
            }
        } 
        return null; 
    }
    
    /**
     * Unlike findClusterNode, this creates entity-descriptor and entity-clustering as needed,
     * placed by the schema order of their parents. It returns null only when enterprise is null.
     */
    private Node findOrCreateClusterNode(AbstractModel model, Node enterprise) {
        Node entity;
        
        if (enterprise != null) {
            entity =
              FlatEditorModelUtils.findOrCreateChildElementAt(model, enterprise,
                                                              _ENTITY_KEY, 
                                                              WeblogicEjbXmlKeys.getEnterpriseKeyOrder( getXmlNamespace()));
            if (entity != null) {
                return 
                    FlatEditorModelUtils.findOrCreateChildElementAt(model, entity,
                                                                    _CLUSTER_KEY,
                                                                    WeblogicEjbXmlKeys.getEntityKeyOrder( getXmlNamespace()));           
            }
        } 
        return null; 
    }
    
    /**
     * Updates the ui components using the data in the model
     * @see AbstractFlatEditorPanel#updateUIComponents
     */
    public void updateUIComponents() {
        Node cluster, node;
        
        //Clear out any existing data from the pane.
        clearFields();
        
        //Set the fields with values from the deployment descriptor
        cluster = findClusterNode(_selectedEntNode);
        
        if (cluster != null) {
            node =
                FlatEditorModelUtils.findChildElement(cluster,
                                                      _CLUSTER_CLUSTERABLE_KEY);
            if (node != null) {
                // An absent home-is-clusterable element means clustering is on, so only the exact
                // text "false" clears the box; any other text, even empty, leaves it checked.
                _clusterableCheckBox.setSelected(!Boolean.FALSE.toString().equals(FlatEditorModelUtils.getNodeText(node)));
            }
                
            node =
                FlatEditorModelUtils.findChildElement(cluster,_CLUSTER_ALGORITHM_KEY);
            if (node != null) {
                String display = FlatEditorModelUtils.getNodeText(node);
                
                display = EnterprisePanel.mapKeyToDisplay(display);
                // JComboBox leaves the selection unchanged when a non-editable box is given an
                // item it does not hold. An unknown algorithm in the descriptor therefore shows as
                // the blank entry chosen by clearFields.
                _algorithmComboBox.setSelectedItem(display);
            }
            
            node =
                FlatEditorModelUtils.findChildElement(cluster,_CLUSTER_ROUTER_KEY);
            if (node != null) {
                _routerField.setText(FlatEditorModelUtils.getNodeText(node));
            }

            node =
                FlatEditorModelUtils.findChildElement(cluster,_CLUSTER_STUBS_KEY);
            if (node != null) {
                // Only the exact text "true" checks this box. Any other text, or no element at
                // all, leaves it unchecked as set by clearFields.
                _stubsCheckBox.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(node)));
            }
        } 
    }
    
    /**
     * Compares the xpath node against those in this tab sheet. If the node 
     * affects data in this tab then the method should return true.
     * @see AbstractFlatEditorPanel#isNodeRecognized
     */
    protected boolean isNodeRecognized(Node node) {
        // The match is on the local name only, so any node under an entity-clustering element is
        // treated as belonging to this tab, whatever its namespace.
        return 
          FlatEditorModelUtils.isNodeUnderAncestor(node,
                                                   _CLUSTER_KEY.getLocalName());
    }
    
    /**
     * Updates the UI when a new element is selected
     * @see AbstractFlatEditorPanel#updateUISelection
     */
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        // Set first, so that anything the call below triggers on this panel sees the new entity
        // node. All model writes and reads in this panel go through this field.
        _selectedEntNode = firstNode;
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);  
    }
    
    /**
     * Handles a change to a data value in one of the text fields.  Any change 
     * to a text field is accompanied with an update to the underlying model
     * via the FlatEditorTransactionTask
     */
    public void propertyChange(PropertyChangeEvent evt) {
        final String value;
        Object source = evt.getSource();
        
        if (JTextField.class.isInstance(source) ) {
            value = ((JTextField)source).getText();
        } else {
            value = "";
        }
        final XmlKey key = mapObjectToKey(source);
        
        //update the model
        FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CLUSTER_HEADER"),
                                          isPanelInitializing()) {    
                protected void performTransactionTask(AbstractModel model) {
                    Node cluster = 
                        findOrCreateClusterNode(model, _selectedEntNode);
                    
                    if (cluster != null) {
                        // Empty text removes the element instead of writing an empty one.
                        // findOrCreateClusterNode above may still have added entity-clustering, so
                        // the pruning below must run after the removal.
                        if ("".equals(value) ) {
                            Node data =
                              FlatEditorModelUtils.findChildElement(cluster,
                                                                    key);
                            if (data != null) {
                                data.getParentNode().removeChild(data);
                            }
                        } else {
                            FlatEditorModelUtils.addElementWithTextAt(model,
                                                                      cluster,
                                                                      key,
                                                                      WeblogicEjbXmlKeys.getEntityClusterKeyOrder( getXmlNamespace()),
                                                                      false,
                                                                      value);
                        }
                        //remove the reference parent if it does not have any children
                        removeEmptyParentNode(_selectedEntNode);
                    }
                }
            };
        
        // The task is built even for an unmapped source, but it only runs when a key was found.
        if (key != null) {
            task.run(getFlatEditorGui().getView());
        }
    }
    
    /**
     * Handles a change to a data value in one of the check boxes.  Any check 
     * box change is accompanied with an update to the underlying model via the
     * FlatEditorTransactionTask.
     */    
    public void itemStateChanged(ItemEvent e) {
        // For a check box, the item of an ItemEvent is the box itself, so it can be matched
        // against the fields.
        Object source = e.getItem();
        final XmlKey key = mapObjectToKey(source);
        final boolean add;
        final String value;
        
        // The clusterable element is stored inverted. Checked means the element is removed, so the
        // default of true applies; unchecked writes "false". The other check box writes "true"
        // when checked and removes the element when unchecked.
        if (key == _CLUSTER_CLUSTERABLE_KEY) {
            /* This is a special check box that enables and disables clustering
             * for this home. If the element is not present, then it has 
             * a default value of true. The text in the element is either
             * false or true. If the check box is checked, then remove the
             * element. If it is unchecked set the element to false.
             */
            if (e.getStateChange() == ItemEvent.SELECTED) {
                add = false;
                value = "";
            } else {
                add = true;
                value = Boolean.FALSE.toString();
            }
        } else {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                add = true;
                value = Boolean.TRUE.toString();
            } else {
                add = false;
                value = "";
            }            
        }
                
        //update the model
        FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CLUSTER_HEADER"),
                                          isPanelInitializing()) {
                protected void performTransactionTask(AbstractModel model) {
                    if (add) {
                        Node cluster = findOrCreateClusterNode(model, 
                                                               _selectedEntNode);
                        FlatEditorModelUtils.addElementWithTextAt(model, 
                                                                  cluster,
                                                                  key,
                                                                  WeblogicEjbXmlKeys.getEntityClusterKeyOrder( getXmlNamespace()),
                                                                  false,
                         value);
                    } else {
                        Node cluster = findClusterNode(_selectedEntNode);
                        
                        if (cluster != null) {
                            Node data =
                              FlatEditorModelUtils.findFirstChild(cluster,key);
                            if (data != null) {
                                data.getParentNode().removeChild(data);
                                
                                //remove the reference parent if it does not have any children
                                removeEmptyParentNode(_selectedEntNode);
                            }
                        }
                    }
                }
            };
        
        if (key != null) {
            task.run(getFlatEditorGui().getView());
        }
    }
    
    /**
     * Handles a change to a data value in the combo box.  Any change 
     * to the combo box is accompanied with an update to the underlying model
     * via the FlatEditorTransactionTask.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        final String value;
        
        if (JComboBox.class.isInstance(source)) {
            String display =
                (String) ((JComboBox)e.getSource()).getSelectedItem();
            // Turns the localized text shown in the box into the value stored in the descriptor.
            // It is the reverse of mapKeyToDisplay in updateUIComponents.
            value = EnterprisePanel.mapDisplayToKey(display);
        } else {
            value = "";
        }
        final XmlKey key = mapObjectToKey(source);
        
        //update the model
        FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CLUSTER_HEADER"),
                                          isPanelInitializing()) {    
                protected void performTransactionTask(AbstractModel model) {
                    // An empty value here means the blank entry or a display text with no stored
                    // value, and it deletes the element. Lookup only, so nothing is created just
                    // to be removed.
                    if ("".equals(value)) {
                    Node cluster = findClusterNode(_selectedEntNode);
                    
                    if (cluster != null) {
                        Node data = FlatEditorModelUtils.findFirstChild(cluster,key); 
                        if (data != null) {
                            data.getParentNode().removeChild(data);
                            
                            //remove the reference parent if it does not have any children
                            removeEmptyParentNode(_selectedEntNode);
                        }
                    }            
                  } else {
                      Node cluster = 
                          findOrCreateClusterNode(model, _selectedEntNode);
                      FlatEditorModelUtils.addElementWithTextAt(model, cluster,
                                                                key,
                                                                WeblogicEjbXmlKeys.getEntityClusterKeyOrder( getXmlNamespace()),
                                                                false,
                                                                value);
                      
                  }
                }
            };
        
        if (key != null) {
            task.run(getFlatEditorGui().getView());
        }
    }
    
    /**
     * Handles a focus change to any of the UI components
     */
    public void focusGained(FocusEvent e) {
      Object source = e.getSource();
      XmlKey key = mapObjectToKey(source);
      
      // Moves the editor selection to the element for the focused control under entity-clustering.
      // The key is null for any other source.
      FlatEditorSelectionTask.selectNode(this, _CLUSTER_KEY, key);    
    }
    
    /**
     * Handles a focus change to any of the UI components.  Does nothing.
     */
    public void focusLost(FocusEvent e) {
    }
    
    /**
     * Sets the enable state of the UI components
     * @see JComponent#setEnabled
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        _algorithmComboBox.setEnabled(enabled);
        _routerField.setEnabled(enabled);
        _clusterableCheckBox.setEnabled(enabled);
        _stubsCheckBox.setEnabled(enabled);
        
        // Disabling also resets the controls to their defaults. Those programmatic changes reach
        // the listeners above.
        if (enabled == false) {
            clearFields();
        }
    }
    
    /**
     * Reset all the UI components on the form to their defaults
     */
    private void clearFields() {
        // The defaults match a descriptor with none of the cluster elements: no algorithm, no
        // router, clustering on, no server-side stubs.
        _algorithmComboBox.setSelectedIndex(0);
        _routerField.setText("");
        _clusterableCheckBox.setSelected(true);
        _stubsCheckBox.setSelected(false);
    }
}
