/*
 * Edits the caching choice of the selected enterprise bean: three radio buttons decide whether its
 * entity-descriptor holds an entity-cache element, an entity-cache-ref element, or neither. A
 * button click runs a model transaction that creates the chosen element and removes the other.
 * updateUIComponents reads the model back to pick the button and show the matching sub panel. The
 * shared state is _selectedEntNode, set in updateUISelection and read by every find, create and
 * remove helper. The XML keys and widgets are built in init, so the other methods need init to
 * have run first.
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

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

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

import org.w3c.dom.Node;

/******************************************************************************
 *  This panel belongs to the Enterprise entity descriptor editor and allows
 *  users to configure entity cache related configuration.
 ******************************************************************************/
public final class EnterpriseEntityCachePanel extends AbstractFlatEditorPanel
        implements ItemListener, FocusListener {

    /**
     * Built in init from getXmlNamespace(), so they follow the descriptor's namespace and stay
     * null until init runs.
     */
    private XmlKey _ENTITY_KEY;
    private XmlKey _CACHE_KEY;
    private XmlKey _CACHE_REF_KEY;
     
    private ButtonGroup _cacheGroup;   
    private JLabel _typeLabel;
    private JRadioButton _noneButton;
    private JRadioButton _cacheButton;
    private JRadioButton _cacheRefButton;  
   
    /**
     * The selected enterprise-bean node; while null, every find helper returns null and
     * updateUIComponents falls back to None.
     */
    private Node _selectedEntNode = null;

    /**
     * Shown only while Entity cache is selected; _refPanel below is shown only while Entity cache
     * ref is selected.
     */
    private EnterpriseEntityCacheNoRefPanel _noRefPanel;
    private EnterpriseEntityCacheRefPanel _refPanel;
 
    public EnterpriseEntityCachePanel(AbstractFlatEditorGui flatEditorGui,
                                      AbstractTabbedPanePanel tabbedPanePanel) {
        super(flatEditorGui, tabbedPanePanel);
    }

    /**
     * Lays out row 0 as the label and three buttons in columns 0 to 3, then three full-width rows:
     * the two sub panels and a strut.
     */
    protected void init() {
        _ENTITY_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(),
                          "entity-descriptor");
        _CACHE_KEY = WeblogicEjbXmlKeys.getEntityKey(getXmlNamespace(),
                         "entity-cache");
        _CACHE_REF_KEY = WeblogicEjbXmlKeys.getEntityKey(getXmlNamespace(),
                             "entity-cache-ref");
        
        
        this.setLayout(new GridBagLayout());
        
        int yIndex = 0;
        Insets buttonInsets = new Insets(10, 15, 0, 0);
        Insets labelInsets = new Insets(12, 15, 0, 0); 
        Insets panelInsets = new Insets(12, 15, 0, 0);
         
        _typeLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_TYPE"));
        this.add(_typeLabel,
                 gbc(0, yIndex, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                     GridBagConstraints.NONE, labelInsets, 0, 0));
        
        _noneButton = new JRadioButton(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_NONE"));
        this.add(_noneButton,
                 gbc(1, yIndex, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                     GridBagConstraints.NONE, buttonInsets, 0, 0));
         
        _cacheButton = new JRadioButton(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_ENTITY"));
        this.add(_cacheButton,
                 gbc(2, yIndex, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                     GridBagConstraints.NONE, buttonInsets, 0, 0));
        
        _cacheRefButton = new JRadioButton(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_ENTITY_REF"));
        this.add(_cacheRefButton,
                 gbc(3, yIndex, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                     GridBagConstraints.NONE, buttonInsets, 0, 0));
           
         
        // The group keeps one button selected, so a click fires DESELECTED on the old button and
        // SELECTED on the new one; itemStateChanged acts only on the second.
        _cacheGroup = new ButtonGroup();
        _cacheGroup.add(_noneButton);
        _cacheGroup.add(_cacheButton);
        _cacheGroup.add(_cacheRefButton);
            
        
        _noRefPanel = new EnterpriseEntityCacheNoRefPanel(getFlatEditorGui(), getTabbedPanePanel());
        // Hidden until updateUIComponents finds an entity-cache element.
        _noRefPanel.setVisible(false); 
        this.add(_noRefPanel,
                 gbc(0, ++yIndex, 4, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                     GridBagConstraints.HORIZONTAL, panelInsets, 0, 0));
        
     
        _refPanel = new EnterpriseEntityCacheRefPanel(getFlatEditorGui(), getTabbedPanePanel());
        _refPanel.setVisible(false); 
        this.add(_refPanel,
                 gbc(0, ++yIndex, 4, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                     GridBagConstraints.HORIZONTAL, panelInsets, 0, 0));
        
        
        // Filled BOTH ways with weight 1, so leftover height goes below the sub panels instead of
        // spreading the top rows apart.
        Component filler1=Box.createHorizontalStrut(10);
        this.add(filler1,
        gbc(0, ++yIndex, 4, 1, 1, 1, GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,DEFAULT_INSETS, 0, 0));
        
         
        // Listeners are added last, after every widget exists.
        _noneButton.addItemListener(this);
        _noneButton.addFocusListener(this);
        _cacheButton.addItemListener(this);
        _cacheButton.addFocusListener(this);
        _cacheRefButton.addItemListener(this);
        _cacheRefButton.addFocusListener(this);
        
    }    
    
    /**
     * Maps a focused button to the child element to select; the None button has no element of its
     * own and maps to null.
     */
    private XmlKey mapObjectToKey(Object object) {
        if (object == _cacheButton) {
            return _CACHE_KEY;
        } else if (object == _cacheRefButton) {
            return _CACHE_REF_KEY;
        }
        return null;
    }
    
    /**
     * Detaches the element through its parent; nothing happens when the bean, its
     * entity-descriptor or the entity-cache is absent.
     */
    private void removeCacheNode(Node enterprise) {
        Node cache = findCacheSubNode(enterprise);
        if (cache != null) {
            cache.getParentNode().removeChild(cache);
        }
    }
    
    private void removeCacheRefNode(Node enterprise) {
        Node cacheRef = findCacheRefSubNode(enterprise);
        if (cacheRef != null) {
            cacheRef.getParentNode().removeChild(cacheRef);
        }
    }
    
    /**
     * Looks exactly two levels down, enterprise then entity-descriptor then entity-cache, and
     * returns null as soon as a level is missing.
     */
    private Node findCacheSubNode(Node enterprise) {        
        if (enterprise != null) {
            Node entity = FlatEditorModelUtils.findChildElement(enterprise, _ENTITY_KEY);
            
            if (entity != null){
                return FlatEditorModelUtils.findChildElement(entity, _CACHE_KEY);
            }            
        }
        return null;
    }
    
    private Node findCacheRefSubNode(Node enterprise) {
        if (enterprise != null) {
            Node entity = FlatEditorModelUtils.findChildElement(enterprise, _ENTITY_KEY);
            
            if (entity != null){
                return FlatEditorModelUtils.findChildElement(entity, _CACHE_REF_KEY);
            }            
        }
        return null; 
    } 
    
    
    /**
     * Creates entity-descriptor if needed, at the place given by the enterprise key order, then
     * entity-cache at the place given by the entity key order, so the new elements land in schema
     * order.
     */
    private void findOrCreateCacheNode(AbstractModel model,Node enterprise) {        
        if (enterprise != null) {  
            Node entity = FlatEditorModelUtils.findOrCreateChildElementAt(model, enterprise, _ENTITY_KEY, 
                              WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
            
            if (entity != null){
                FlatEditorModelUtils.findOrCreateChildElementAt(model, entity, _CACHE_KEY, 
                    WeblogicEjbXmlKeys.getEntityKeyOrder(getXmlNamespace()));
            }
        }
    }
    
    private void findOrCreateCacheRefNode(AbstractModel model, Node enterprise) {
        if (enterprise != null) {
            Node entity = FlatEditorModelUtils.findOrCreateChildElementAt(model, enterprise, _ENTITY_KEY, 
                              WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
            
            if (entity != null){
                FlatEditorModelUtils.findOrCreateChildElementAt(model, entity, _CACHE_REF_KEY,
                    WeblogicEjbXmlKeys.getEntityKeyOrder(getXmlNamespace()));                
            }
        }
    }
    
    /**
     * entity-cache is checked first, so if a bean held both elements, Entity cache would be
     * selected. Setting a button here fires item events just as a click does.
     */
    public void updateUIComponents() {
        Node cache = findCacheSubNode(_selectedEntNode);
        
        if (cache == null) {
            Node cacheRef = findCacheRefSubNode(_selectedEntNode);
            
            if (cacheRef == null) {
                _noneButton.setSelected(true);
                _noRefPanel.setVisible(false);
                _refPanel.setVisible(false);
            } else {
                _cacheRefButton.setSelected(true);
                _noRefPanel.setVisible(false);
                _refPanel.setVisible(true);
            }
        } else {
            _cacheButton.setSelected(true);
            _noRefPanel.setVisible(true);
            _refPanel.setVisible(false);
            _noRefPanel.updateUIComponents();
            _refPanel.updateUIComponents();
        }        
    }

    /**
     * Matches by local name only, so any node below an entity-cache element is recognized whatever
     * its namespace.
     */
    protected boolean isNodeRecognized(Node node) {
       return FlatEditorModelUtils.isNodeUnderAncestor(node, _CACHE_KEY.getLocalName());
    }
    
    /**
     * The main node is stored before updateUIComponents so the buttons reflect the newly selected
     * bean.
     */
    public boolean updateUISelection(Node[] nodes, Node mainNode) {
        _selectedEntNode = mainNode;
        updateUIComponents();

        // Both sub panels are asked, so each learns the selected bean; a change in either is
        // reported.
        boolean update = _noRefPanel.updateUISelection(nodes, mainNode);
        update = _refPanel.updateUISelection(nodes, mainNode) || update;
        
        return update;
    }

    /**
     * Example: going from Entity cache to Entity cache ref gives DESELECTED for the first button,
     * which is skipped, then SELECTED for the second, which creates entity-cache-ref and removes
     * entity-cache in one transaction. So at most one of the two elements survives. None removes
     * both but leaves entity-descriptor in place.
     */
    public void itemStateChanged(ItemEvent e) {
        final Object source = e.getItem();
        // Copied into a final local so the anonymous task below can read it.
        final boolean selected;
        
        if (e.getStateChange() == ItemEvent.SELECTED) {
            selected = true;
        }
        else {
            selected = false;
        }
        
        // The localized header is the transaction's name; the panel's initializing flag is passed
        // to the task with it.
        FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_HEADER"),isPanelInitializing()) {
            protected void performTransactionTask(AbstractModel model) {
                if (source.equals(_noneButton)) {
                    if (selected) {
                        removeCacheNode(_selectedEntNode);
                        removeCacheRefNode(_selectedEntNode);
                    }
                } else if (source.equals(_cacheButton)) {
                    if (selected) {
                        findOrCreateCacheNode(model, _selectedEntNode);
                        removeCacheRefNode(_selectedEntNode);
                    }
                } else if (source.equals(_cacheRefButton)) {
                    if (selected) {
                        findOrCreateCacheRefNode(model, _selectedEntNode);
                        removeCacheNode(_selectedEntNode);
                    }
                }
            }
        };
      // Only SELECTED runs: a transaction for DESELECTED would refresh the buttons midway through
      // the switch.
      if (selected)
        task.run(getFlatEditorGui().getView());
    }
    
    /**
     * Selects entity-descriptor and the button's child element in the editor; for None the child
     * key is null.
     */
    public void focusGained(FocusEvent e) {
        Object source = e.getSource();
        XmlKey key = mapObjectToKey(source);
        FlatEditorSelectionTask.selectNode(this, _ENTITY_KEY, key);
    }
    
    public void focusLost(FocusEvent e) {
    }

    /**
     * Enables or disables the whole panel, sub panels included.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        _noneButton.setEnabled(enabled);
        _cacheButton.setEnabled(enabled);
        _cacheRefButton.setEnabled(enabled);
        _typeLabel.setEnabled(enabled);
        _noRefPanel.setEnabled(enabled);
        _refPanel.setEnabled(enabled);
        
        // Selecting None on disable fires itemStateChanged like a click, which runs the removal
        // transaction for both elements.
        if (!enabled) {
            clearFields();
        }
    }
    
    private void clearFields() {
        _noneButton.setSelected(true);
    }

    /**
     * Passes the flag on so the sub panels' own transactions get the same flag as this panel's.
     */
    public void setPanelInitializing(boolean isPanelInitializing) {
        super.setPanelInitializing(isPanelInitializing);
        _noRefPanel.setPanelInitializing(isPanelInitializing);
        _refPanel.setPanelInitializing(isPanelInitializing);        
    }

    /**
     * Turns a localized concurrency-strategy label into the value stored in the descriptor; for
     * example the ..._EX label gives "Exclusive". A null or unknown label gives "".
     */
    protected static String mapDisplayToKey(String value) {
        if (WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_EX").equals(value)) {
            return "Exclusive";
        }
        
        if (WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_DATA").equals(value)) {
            return "Database";
        }
        
        if (WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_READ").equals(value)) {
            return "ReadOnly";
        }
        
        if (WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_OPT").equals(value)) {
            return "Optimistic";
        }
        else {
            return "";
        }
    }
    
    /**
     * The reverse of mapDisplayToKey. The match is case-sensitive, so "exclusive", null or any
     * unknown value gives "".
     */
    protected static String mapKeyToDisplay(String value) {
        
        if ("Exclusive".equals(value)) {
            return WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_EX");
        } 
        
        if ("Database".equals(value)) {
            return WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_DATA");
        } 
        
        if ("ReadOnly".equals(value)) {
            return WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_READ");            
        } 
       
        if ("Optimistic".equals(value)) {
            return WeblogicEjbBundle.get("ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_OPT");
        }
        else {
            return "";
        }
    }    
}
