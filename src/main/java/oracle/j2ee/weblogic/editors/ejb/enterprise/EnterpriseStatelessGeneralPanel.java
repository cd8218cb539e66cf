/*
 * Provides the editor panel for a stateless session bean's enterprise descriptor element, with
 * four text fields bound to XML values. Two values are direct children of the selected node:
 * jndi-name and local-jndi-name. The other two, business-remote and jndi-name, sit two levels
 * down, under stateless-session-descriptor and then business-interface-jndi-name-map. init builds
 * the keys from the editor namespace, lays out the fields and registers the panel as listener.
 * updateUISelection stores the selected node, and updateUIComponents copies its XML values into
 * the fields. Each text change goes through propertyChange, which maps the field to its key and
 * runs a model transaction that writes, creates or removes elements.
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
 * One instance is both the property-change and the focus listener for all four fields, so every
 * edit and focus event is routed back to a key through mapObjectToKey.
 */
public final class EnterpriseStatelessGeneralPanel
    extends AbstractFlatEditorPanel
    implements PropertyChangeListener,
               FocusListener
{
    /**
     * Creates a new EnterpriseStatelessGeneralPanel.
     */
    public EnterpriseStatelessGeneralPanel(AbstractFlatEditorGui flatEditorGui, 
                                           AbstractTabbedPanePanel parentPanel)
    {
        // Only passes the editor GUI and parent tab panel upward; keys and fields are created in
        // init, so they stay null until init has run.
        super(flatEditorGui, parentPanel);
    }

    /**
     * Creates the keys, lays out the fields and registers the listeners.
     */
    protected void init()
    {  
        // Every key is built from the editor's namespace. _JNDI_KEY and _BUSINESS_JNDI_KEY share
        // the local name jndi-name but come from different key factories, one for children of the
        // enterprise node and one for children of the business map.
        _STATELESS_KEY = 
            WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), 
                                                "stateless-session-descriptor");
        _JNDI_KEY = 
            WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "jndi-name");
        _LOCAL_KEY = 
            WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "local-jndi-name");
        _BUSINESS_KEY = WeblogicEjbXmlKeys.getStatelessKey(getXmlNamespace(), 
                "business-interface-jndi-name-map");
        _BUSINESS_REMOTE_KEY = WeblogicEjbXmlKeys.getStatelessBusinessKey(getXmlNamespace(), 
                "business-remote");
        _BUSINESS_JNDI_KEY = WeblogicEjbXmlKeys.getStatelessBusinessKey(getXmlNamespace(), 
                 "jndi-name");


        // now lay out the layout
        setLayout(new GridBagLayout());
        // Row counter for the grid: rows 0 to 3 hold the label and field pairs, and row 4 holds
        // the filler strut.
        int yIndex = 0;
        // The same insets (6 top, 10 left, 2 bottom) are used for labels and fields, so each label
        // lines up with its field on the same row.
        Insets labelInsets = new Insets(6, 10, 2, 0);

        JLabel   label;
        
        label = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATELESS_GENERAL_JNDI"));
        add(label,
            gbc(0, yIndex, 0, 0, labelInsets));
        // A width of 40 columns sets the preferred width; the field is not stretched when the
        // panel grows.
        _jndiField = new ModelessEditorTextField(40);
        label.setLabelFor(_jndiField);        
        add(_jndiField,
            gbc(1, yIndex, 0, 0, GridBagConstraints.NORTHWEST,  labelInsets, 2));
        // A 10-pixel strut in column 3 with horizontal weight 0.2 takes a share of any extra
        // width, which keeps the fields anchored to the left.
        add(Box.createHorizontalStrut(10),
            gbc(3, yIndex, 0.2, 0, DEFAULT_INSETS));
        
        yIndex++;
        label = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATELESS_GENERAL_LOCAL"));
        add(label,
            gbc(0, yIndex, 0, 0, labelInsets));
        _localField = new ModelessEditorTextField(40);
        label.setLabelFor(_localField);        
        add(_localField,
            gbc(1, yIndex, 0, 0, GridBagConstraints.NORTHWEST,  labelInsets, 2));

        yIndex++;
        // The two business-interface rows take their label text from the
        // ENTERPRISE_STATEFUL_GENERAL_* bundle entries.
        label = 
                new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_GENERAL_BI_CLASS"));
        add(label, gbc(0, yIndex, 0, 0, labelInsets));
        _remoteField = new ModelessEditorTextField(40);
        label.setLabelFor(_remoteField);
        add(_remoteField,
            gbc(1, yIndex, 0, 0, GridBagConstraints.NORTHWEST, labelInsets,
                GridBagConstraints.NONE));

        yIndex++;
        label = 
                new JLabel(WeblogicEjbBundle.get("ENTERPRISE_STATEFUL_GENERAL_BI_JNDI"));
        add(label, gbc(0, yIndex, 0, 0, labelInsets));
        _busJndiField = new ModelessEditorTextField(40);
        label.setLabelFor(_busJndiField);
        add(_busJndiField,
            gbc(1, yIndex, 0, 0, GridBagConstraints.NORTHWEST, labelInsets,
                GridBagConstraints.NONE));

        // The final strut spans three columns in row 4 and takes weight 1 in both directions with
        // BOTH fill, so it absorbs all leftover space and pushes the four rows to the top-left.
        Component horizontalStrut = Box.createHorizontalStrut(10);
        yIndex++;
        add(horizontalStrut, gbc(0, yIndex, 3, 1, 1, 1,
                                 GridBagConstraints.NORTHWEST, 
                                 GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));

        
        // add listeners to the fields
        _jndiField.addPropertyChangeListener("text", this);
        // Text changes write to the model through propertyChange, and focus gains select the
        // matching XML node through focusGained.
        _jndiField.addFocusListener(this);
        _localField.addPropertyChangeListener("text", this);
        _localField.addFocusListener(this);
        _remoteField.addPropertyChangeListener("text", this);
        _remoteField.addFocusListener(this);
        _busJndiField.addPropertyChangeListener("text", this);
        _busJndiField.addFocusListener(this);
    }
    

    /**
     * Matches by reference identity against the four fields; any other source yields null, which
     * makes propertyChange skip its transaction.
     */
    private XmlKey mapObjectToKey(Object object)
    {
        XmlKey key = null;
        if (object == _jndiField) key = _JNDI_KEY;
        else if (object == _localField) key = _LOCAL_KEY;
        else if (object == _remoteField) key = _BUSINESS_REMOTE_KEY;
        else if (object == _busJndiField) key = _BUSINESS_JNDI_KEY;

        return key;
    }

    
    /**
     * Fills the fields from the selected enterprise node.
     */
    public void updateUIComponents()
    {        
        // Clearing first ensures that a value missing from the new selection shows as empty
        // instead of keeping the previous node's text.
        clearFields();

        // look up the children of the enterprise ejb node,
        // setting values when present
        if (_selectedEntNode != null)
        {
            Element jndi = 
                FlatEditorModelUtils.findChildElement(_selectedEntNode, _JNDI_KEY);
            if (jndi != null) _jndiField.setText(FlatEditorModelUtils.getNodeText(jndi));

            Element local = 
                FlatEditorModelUtils.findChildElement(_selectedEntNode, _LOCAL_KEY);
            if (local != null) _localField.setText(FlatEditorModelUtils.getNodeText(local));

            // The business fields are read two levels down. If either stateless-session-descriptor
            // or business-interface-jndi-name-map is absent, both business fields stay empty even
            // when the other values exist.
            Node stateless = 
                    (Node)FlatEditorModelUtils.findChildElement(_selectedEntNode, _STATELESS_KEY);
            if ( stateless != null )
            {
                Element businessMap = 
                        FlatEditorModelUtils.findChildElement(stateless, _BUSINESS_KEY);
                if ( businessMap != null )
                {
                    Element remote = 
                        FlatEditorModelUtils.findChildElement(businessMap, _BUSINESS_REMOTE_KEY);
                    if (remote != null)
                        _remoteField.setText(FlatEditorModelUtils.getNodeText(remote));
                    Element busJndi = FlatEditorModelUtils.findChildElement
                            (businessMap, _BUSINESS_JNDI_KEY);
                    if (busJndi != null)
                        _busJndiField.setText(FlatEditorModelUtils.getNodeText(busJndi));
                }                                       
            
            }
        }
    }


    /**
     * Returns whether the node lies under the stateless session descriptor.
     */
    protected boolean isNodeRecognized(Node node)
    {
        // Matching uses only the local name of the stateless descriptor key, so any node that has
        // an ancestor with that local name is accepted.
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _STATELESS_KEY.getLocalName());
    }

   
    /**
     * Remembers the selected enterprise node and updates the panel selection.
     */        
    public boolean updateUISelection(Node[] selectedNodes, Node xPathSelectedNode)
    {
        // The node is stored before delegating, so later reads in updateUIComponents and writes in
        // the transaction task both act on this selection.
        _selectedEntNode = xPathSelectedNode;
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, xPathSelectedNode);
    }


    /**
     * Called when the text of one of the JTextField components changes;
     * writes the value into the model.
     */
    public void propertyChange(final PropertyChangeEvent event)
    {
        final Object source = event.getSource();
        // Every source that mapObjectToKey recognises is a JTextField, so the empty-string
        // fallback only goes with a null key, and a null key never runs the task.
        final String value = 
                JTextField.class.isInstance(source) ? ((JTextField)source).getText() : "";

        // key and value are final so the anonymous transaction task below can capture them.
        final XmlKey key = mapObjectToKey(source);
        
        // The task is labelled with the panel header text and is also given the panel's
        // initializing state.
        FlatEditorTransactionTask transactionTask = new FlatEditorTransactionTask(
                WeblogicEjbBundle.get("ENTERPRISE_STATELESS_GENERAL_HEADER"),
                                                                                  isPanelInitializing())
        {
                protected void performTransactionTask(AbstractModel model)
                {
                    // With no selected node the transaction changes nothing.
                    if ( _selectedEntNode != null) {
                        if ( _JNDI_KEY.equals(key) )
                        {
                            // Empty text removes the element instead of writing an empty one. For
                            // example, clearing the JNDI field deletes an existing jndi-name
                            // child, and does nothing if none exists.
                            if ( "".equals(value) )
                            {
                                Element jndi = FlatEditorModelUtils.findChildElement(_selectedEntNode, _JNDI_KEY);                    
                                if (jndi != null)  jndi.getParentNode().removeChild(jndi);                            
                            }
                            else
                            {
                                // Non-empty text is written through addElementWithTextAt, which is
                                // given the enterprise key order list so the child is placed
                                // according to that order.
                                FlatEditorModelUtils.addElementWithTextAt(model, _selectedEntNode, 
                                                         _JNDI_KEY, 
                                                         WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()), 
                                                         false,
                                                         value);
                            }
                        }
                        else if (_LOCAL_KEY.equals(key))
                        {
                            if ( "".equals(value) )
                            {
                                Element local = FlatEditorModelUtils.findChildElement(_selectedEntNode, _LOCAL_KEY);                    
                                if (local != null)  local.getParentNode().removeChild(local);                            
                            }
                            else
                            {
                                FlatEditorModelUtils.addElementWithTextAt(model, _selectedEntNode, 
                                                         _LOCAL_KEY, 
                                                         WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()), 
                                                         false,
                                                         value);
                            }
                        }
                        
                        // A second if chain handles the two nested keys, which need the stateless
                        // descriptor and the business map as intermediate parents.
                        if (_BUSINESS_REMOTE_KEY.equals(key) )
                        {
                            if ( "".equals(value) )
                            {
                                // The removal path only looks up the parents and never creates
                                // them. After the leaf is removed, the map is dropped only when it
                                // has no child nodes left; any remaining node, including a
                                // whitespace text node, keeps it. The stateless descriptor itself
                                // is never removed here.
                                Node stateless = 
                                           (Node)FlatEditorModelUtils.findChildElement(_selectedEntNode, 
                                                                                       _STATELESS_KEY);
                                if ( stateless != null)
                                {
                                    Element businessMap = 
                                            FlatEditorModelUtils.findChildElement(stateless,
                                                        _BUSINESS_KEY);
                                    if ( businessMap != null){
                                        Element busRemote= FlatEditorModelUtils.findChildElement(businessMap,_BUSINESS_REMOTE_KEY);
                                        if (busRemote != null )
                                            busRemote.getParentNode().removeChild(busRemote);
                                        if (!businessMap.hasChildNodes())
                                            businessMap.getParentNode().removeChild(businessMap);
                                    }
                                }
                            }
                            else
                            {
                                // The set path creates each missing parent, placed by its own key
                                // order, before writing the leaf. For example, typing into the
                                // business-remote field when neither parent exists creates
                                // stateless-session-descriptor, then
                                // business-interface-jndi-name-map, then business-remote holding
                                // the text.
                                Node stateless = 
                                        FlatEditorModelUtils.findOrCreateChildElementAt( model, _selectedEntNode, 
                                                    _STATELESS_KEY, 
                                                    WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
                                if ( stateless != null ) {
                                    Element businessMap = 
                                            FlatEditorModelUtils.findOrCreateChildElementAt( model, stateless,
                                                                              _BUSINESS_KEY, 
                                                                              WeblogicEjbXmlKeys.getStatelessKeyOrder(getXmlNamespace()));
                                    if (businessMap != null )
                                    FlatEditorModelUtils.addElementWithTextAt(model, businessMap,
                                                                              _BUSINESS_REMOTE_KEY,
                                                         WeblogicEjbXmlKeys.getStatelessBusinessKeyOrder(getXmlNamespace()),
                                                         false, value);
                                }
                            }
                        }
                        else if (_BUSINESS_JNDI_KEY.equals(key) )
                        {
                            // Same removal rule as for business-remote: the map is deleted only if
                            // removing this element leaves it with no child nodes.
                            if ( "".equals(value) )
                            {
                                Node stateless = 
                                           (Node)FlatEditorModelUtils.findChildElement(_selectedEntNode, 
                                                                                       _STATELESS_KEY);
                                if ( stateless != null)
                                {
                                    Element businessMap = 
                                            FlatEditorModelUtils.findChildElement(stateless,
                                                        _BUSINESS_KEY);
                                    if ( businessMap != null){
                                        Element jndi = FlatEditorModelUtils.findChildElement(businessMap,_BUSINESS_JNDI_KEY);
                                        if (jndi != null )
                                            jndi.getParentNode().removeChild(jndi);
                                        if (!businessMap.hasChildNodes())
                                            businessMap.getParentNode().removeChild(businessMap);
                                    }
                                }
                            }
                            else
                            {
                                // Mirrors the business-remote set path, using the same three key
                                // orders to create or reuse the parents before writing jndi-name
                                // into the map.
                                Node stateless = 
                                        FlatEditorModelUtils.findOrCreateChildElementAt( model, _selectedEntNode, 
                                                    _STATELESS_KEY, 
                                                    WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
                                if ( stateless != null ) {
                                    Element businessMap = 
                                            FlatEditorModelUtils.findOrCreateChildElementAt( model, stateless,
                                                                              _BUSINESS_KEY, 
                                                                              WeblogicEjbXmlKeys.getStatelessKeyOrder(getXmlNamespace()));
                                    if (businessMap != null )
                                    FlatEditorModelUtils.addElementWithTextAt(model, businessMap,
                                                                              _BUSINESS_JNDI_KEY,
                                                         WeblogicEjbXmlKeys.getStatelessBusinessKeyOrder(getXmlNamespace()),
                                                         false, value);
                                }
                            }                            
                        }
                    }
                }
            };
        
        // The task is built even for an unknown source, but it only runs when a key was found. It
        // runs against the editor GUI's view.
        if (key != null) // don't run if we have a bad key
            transactionTask.run(getFlatEditorGui().getView());
    }
    
    
    //--------------------------------------------------------------------------
    // implementation of FocusListener interface
    //--------------------------------------------------------------------------

    public void focusGained(FocusEvent event)
    {
        // Focus on a field selects the corresponding node in the editor. The stateless descriptor
        // key is passed together with the field's key, and for an unrecognised source that field
        // key is null.
        Object source = event.getSource();
        XmlKey key = mapObjectToKey(source);
        
        FlatEditorSelectionTask.selectNode(
            this, _STATELESS_KEY, key);
    }

    
    /**
     * Nothing happens on focus loss; values are written on each text change instead.
     */
    public void focusLost(FocusEvent event)
    {
    }
    
    /**
     * Enables or disables the four fields together with the panel; disabling also empties them.
     */
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        
        _jndiField.setEnabled(enabled);
        _localField.setEnabled(enabled);
        _remoteField.setEnabled(enabled);
        _busJndiField.setEnabled(enabled);
        if (!enabled)
        {
            clearFields();
        }
    }

    /**
     * Sets all four fields to the empty string; it is used both before repopulating and when the
     * panel is disabled.
     */
    private void clearFields()
    {
        _jndiField.setText("");
        _localField.setText("");
        _remoteField.setText("");
        _busJndiField.setText("");
    }
    
        
    //--------------------------------------------------------------------------
    // private variables
    //--------------------------------------------------------------------------
    private XmlKey _STATELESS_KEY;
    /**
     * These keys stay null until init runs, so methods that read them depend on init having been
     * called first.
     */
    private XmlKey _JNDI_KEY;
    private XmlKey _LOCAL_KEY;
    private XmlKey _BUSINESS_KEY;
    private XmlKey _BUSINESS_REMOTE_KEY;
    private XmlKey _BUSINESS_JNDI_KEY;

    /**
     * Each field is compared by identity in mapObjectToKey, so replacing a field without
     * re-registering it would leave its events unmapped.
     */
    private JTextField _jndiField;
    private JTextField _localField;
    private JTextField _remoteField;
    private JTextField _busJndiField;
        
    /** the enterprise node that is currently selected */
    private Node _selectedEntNode = null;
}
