/*
 * Edits the three message-driven pool settings: maximum beans in the free pool, initial beans in
 * the free pool, and idle timeout in seconds. They live under a message-driven-descriptor/pool
 * path of the enterprise node that was last focused. updateUISelection caches that node, and
 * updateUIComponents copies the pool's child texts into the fields. Text changes in a field run a
 * transaction that either writes the element, creating the path as needed, or removes it when the
 * text is empty and then drops a pool left childless. Focus on a field selects the matching node.
 * init must run before anything else, because it builds every key and field the other methods use.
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

public final class EnterpriseMessagePoolPanel extends AbstractFlatEditorPanel
                                           implements PropertyChangeListener, FocusListener
{
    // message-driven-descriptor
    private XmlKey _MESSAGE_KEY;
    
    // pool
    private XmlKey _POOL_KEY;
    
    /**
     * The three leaf keys are resolved against the message-pool key set, and mapObjectToKey pairs
     * each one with exactly one field.
     */
    private XmlKey _POOL_MAX_KEY;
                                                      
    private XmlKey _POOL_INITIAL_KEY;
    
    private XmlKey _POOL_TIMEOUT_KEY;

    // JTextFields
    private JTextField _maxField;
    private JTextField _initialField;
    private JTextField _timeoutField;

    /**
     * The units label is kept only so setEnabled can grey it out together with the timeout field.
     */
    private JLabel _timeoutUnitsLabel;

    /**
     * The focused node from the last updateUISelection call, or null before any selection. While
     * it is null, reads find no pool and clear the fields, and writes create nothing.
     */
    private Node _selectedEntNode = null;
    
    public EnterpriseMessagePoolPanel(AbstractFlatEditorGui flatEditorGui,
                             AbstractTabbedPanePanel tabbedPanePanel)
    {
        super(flatEditorGui, tabbedPanePanel);
    }

    /**
     * Setup the pool fields.
     */
    protected void init()
    {
        // Every key depends on the document namespace, so they can only be resolved here, and
        // every other method reads them after init has run.
        _MESSAGE_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "message-driven-descriptor");
        _POOL_KEY = WeblogicEjbXmlKeys.getMessageKey(getXmlNamespace(), "pool");
        _POOL_MAX_KEY = WeblogicEjbXmlKeys.getMessagePoolKey(getXmlNamespace(), "max-beans-in-free-pool");
        _POOL_INITIAL_KEY = WeblogicEjbXmlKeys.getMessagePoolKey(getXmlNamespace(), "initial-beans-in-free-pool");
        _POOL_TIMEOUT_KEY = WeblogicEjbXmlKeys.getMessagePoolKey(getXmlNamespace(), "idle-timeout-seconds");
    
        setLayout(new GridBagLayout());

        // Each pre-increment of yIndex starts a new row, so max, initial and timeout take rows 0
        // to 2 and the final strut takes row 3.
        int yIndex = 0;

        Insets textFieldInsets = new Insets(6, 10, 2,  0);
        Insets labelInsets = new Insets(6, 10, 2,  0);

        JLabel maxLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_POOL_MAX"));
        add(maxLabel, gbc(0, yIndex, 0, 0, labelInsets));
        _maxField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_MAX_KEY, _MESSAGE_KEY, 10);
        maxLabel.setLabelFor(_maxField);
        add(_maxField, gbc(1, yIndex, 0.1, 0, GridBagConstraints.NORTHWEST, textFieldInsets, 2));
  
        // stretchy spacer
        add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.2, 0, DEFAULT_INSETS));

        JLabel initialLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_POOL_INITIAL"));
        add(initialLabel, gbc(0, ++yIndex, 0, 0, labelInsets));
        _initialField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_INITIAL_KEY, _MESSAGE_KEY, 10);
        initialLabel.setLabelFor(_initialField);
        add(_initialField, gbc(1, yIndex, 0.1, 0, GridBagConstraints.NORTHWEST, textFieldInsets, 2));

        JLabel timeoutLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_POOL_TIMEOUT"));
        add(timeoutLabel, gbc(0, ++yIndex, 0, 0, labelInsets));
        _timeoutField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_TIMEOUT_KEY, _MESSAGE_KEY, 10);
        timeoutLabel.setLabelFor(_timeoutField);
        add(_timeoutField, gbc(1, yIndex, 0.1, 0, GridBagConstraints.NORTHWEST, textFieldInsets, 2));

        _timeoutUnitsLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_POOL_TIMEOUT_UNITS"));
        // The units label shares the timeout row, placed to the right of the timeout field.
        add(_timeoutUnitsLabel, gbc(2, yIndex, 0, 0, labelInsets));

        // stretchy spacer
        Component strut = Box.createHorizontalStrut(10);
        // The strut in the last row is the only component given weight 1.0 on both axes, so it
        // soaks up the spare space and holds the rows at the top.
        add(strut, gbc(0, ++yIndex, 4, 1, 1.0d, 1.0d, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));

        // Listeners are attached last, once all three fields exist; "text" changes drive
        // propertyChange and focus drives focusGained.
        _maxField.addPropertyChangeListener("text", this);
        _maxField.addFocusListener(this);
        _initialField.addPropertyChangeListener("text", this);
        _initialField.addFocusListener(this);
        _timeoutField.addPropertyChangeListener("text", this);
        _timeoutField.addFocusListener(this);
    }

    /**
     * Return the associated XmlKey for the given UI component.
     */
    private XmlKey mapObjectToKey(Object source)
    {
        // Matching is by object identity. Any other source gives null, which makes propertyChange
        // skip its transaction and makes focusGained pass a null key.
        if (source == _maxField)
        {
            return _POOL_MAX_KEY;
        }
        else if (source == _initialField)
        {
            return _POOL_INITIAL_KEY;
        }
        else if (source == _timeoutField)
        {
            return _POOL_TIMEOUT_KEY;
        }
        else
        {
            return null;
        }
    }

    /**
     * If the "pool" parent node has no children, remove it.
     */
    private void removeEmptyParentNode(Node selectedEntNode)
    {
        // Only the pool element is pruned; an emptied message-driven-descriptor is left in place.
        // DOM hasChildNodes also counts whitespace text nodes, so a pool holding only whitespace
        // stays.
        Node poolNode = findPoolSubNode(selectedEntNode);
        if ((poolNode != null) && (poolNode.hasChildNodes() == false))
        {
            poolNode.getParentNode().removeChild(poolNode);
        }
    }

    /**
     * Find the "pool" subnode of the given enterprise node.
     * Return null if not found.
     */
    private Node findPoolSubNode(Node selectedEntNode)
    {
        if (selectedEntNode != null)
        {
            // The first lookup returns the message-driven-descriptor child, and the pool is then
            // looked up beneath it. If either level is missing, the result is null.
            Node messagePoolNode = FlatEditorModelUtils.findChildElement(selectedEntNode, _MESSAGE_KEY);
            if (messagePoolNode != null)
            {
                return FlatEditorModelUtils.findChildElement(messagePoolNode, _POOL_KEY);
            }
        }
        return null;
    }

    /**
     * Returns the "pool" element under the given node, creating
     * that element if necessary.  Returns null if anything goes wrong.
     */
    private Node findOrCreatePoolNode(AbstractModel model, Node selectedEntNode)
    {
        if (selectedEntNode != null)
        {
            // Both levels go through find-or-create, each given the key order list for its
            // parent's children. A null result at the first level stops the second.
            Node messagePoolNode = FlatEditorModelUtils.findOrCreateChildElementAt(model, selectedEntNode, _MESSAGE_KEY, 
                                                                                   WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
            if (messagePoolNode != null)
            {
                return FlatEditorModelUtils.findOrCreateChildElementAt(model, messagePoolNode, _POOL_KEY, 
                                                                       WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace()));
            }
        }
        return null;
    }

    /**
     * Update the fields from the XML.
     */
    public void updateUIComponents()
    {
        // With no pool element, or no cached node, all three fields are cleared together.
        Node poolNode = findPoolSubNode(_selectedEntNode);
        if (poolNode == null)
        {
            clearFields();
            return;
        }

        // Each field is filled independently: a present child gives its text, and a missing one
        // gives null text.
        Node maxNode = FlatEditorModelUtils.findChildElement(poolNode, _POOL_MAX_KEY);
        if (maxNode != null)
        {
            _maxField.setText(FlatEditorModelUtils.getNodeText(maxNode));
        }
        else
        {
            _maxField.setText(null);
        }

        Node initialNode = FlatEditorModelUtils.findChildElement(poolNode, _POOL_INITIAL_KEY);
        if (initialNode != null)
        {
            _initialField.setText(FlatEditorModelUtils.getNodeText(initialNode));
        }
        else
        {
            _initialField.setText(null);
        }

        Node timeoutNode = FlatEditorModelUtils.findChildElement(poolNode, _POOL_TIMEOUT_KEY);
        if (timeoutNode != null)
        {
            _timeoutField.setText(FlatEditorModelUtils.getNodeText(timeoutNode));
        }
        else
        {
            _timeoutField.setText(null);
        }
    }

    /**
     * Return true if this panel should respond to a change in this node.
     */
    protected boolean isNodeRecognized(Node xmlNode) 
    {
        // Only the local name of the pool key is passed, so the namespace plays no part in the
        // match.
        return FlatEditorModelUtils.isNodeUnderAncestor(xmlNode, _POOL_KEY.getLocalName());
    }

    /**
     * Update the UI because of a selection change.
     * Return true if the selected node is recognized by this panel.
     */
    @Override
    public boolean updateUISelection(Node[] selectedNodes, Node focusedNode)
    {
        // Cache the selection, for use by XML view updates on this panel.
        _selectedEntNode = focusedNode;
        
        // The node is cached before delegating, so it is kept even when this panel does not
        // recognize it.
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, focusedNode);
    }

    //-------------------------------------------------
    // PropertyChangeListener methods

    @Override
    public void propertyChange(PropertyChangeEvent e)
    {
        Object source = e.getSource();
        final String value;
        // A source that is not a text field gets the empty value, but mapObjectToKey returns null
        // for it, so no transaction runs.
        if (JTextField.class.isInstance(source))
        {
            value = ((JTextField) source).getText();
        }
        else
        {
            value = "";
        }
        
        // locate the associated XmlKey for this widget.
        final XmlKey key = mapObjectToKey(source);

        // The task captures value and key as final locals and reads _selectedEntNode only when it
        // runs.
        FlatEditorTransactionTask transactionTask =
            new FlatEditorTransactionTask(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_POOL_HEADER"),
                                          isPanelInitializing())
            {
                protected void performTransactionTask(AbstractModel xmlModel)
                {
                    // An empty value only looks up the existing pool path, so nothing is created
                    // before anything is removed.
                    Node poolNode = "".equals(value) ? findPoolSubNode(_selectedEntNode)
                                                     : findOrCreatePoolNode(xmlModel, _selectedEntNode);
                    if (poolNode != null)
                    {
                        // The removal path only acts when the element exists. For example,
                        // clearing the timeout when it is the pool's only child removes
                        // idle-timeout-seconds, and then the pool itself.
                        if ("".equals(value))
                        {
                            // Empty value, so remove the node.
                            Node removeNode = FlatEditorModelUtils.findChildElement(poolNode, key);
                            if (removeNode != null)
                            {
                                removeNode.getParentNode().removeChild(removeNode);
                                removeEmptyParentNode(_selectedEntNode);
                            }
                        }
                        else
                        {
                            // A non-empty value goes under the pool using the pool's child order
                            // list. The later prune finds the pool non-empty, so it stays.
                            FlatEditorModelUtils.addElementWithTextAt(xmlModel, poolNode, key,
                                                                      WeblogicEjbXmlKeys.getMessagePoolKeyOrder(EnterpriseMessagePoolPanel.this.getXmlNamespace()),
                                                                      false, value);
                            removeEmptyParentNode(_selectedEntNode);
                        }
                    }
                }
            };

        // If there's a key, flush the change out to the model.
        if (key != null)
        {
            // Nothing reaches the model when the source has no key.
            transactionTask.run(getFlatEditorGui().getView());
        }
    }

    //-------------------------------------------------
    // FocusListener methods
    
    @Override
    public void focusGained(FocusEvent e)
    {
        Object source = e.getSource();

        // locate the associated XmlKey for this widget.
        XmlKey keyToSelect = mapObjectToKey(source);
        
        // Selection is requested for the pool key plus the field's own key, which is null for an
        // unmapped source.
        FlatEditorSelectionTask.selectNode(this, _POOL_KEY, keyToSelect);
    }

    @Override
    public void focusLost(FocusEvent e)
    {
    }

    //-------------------------------------------------

    @Override
    public void setEnabled(boolean enable)
    {
        super.setEnabled(enable);
        
        _maxField.setEnabled(enable);
        _initialField.setEnabled(enable);
        _timeoutField.setEnabled(enable);
        _timeoutUnitsLabel.setEnabled(enable);

        // Disabling also wipes the texts. Enabling does not reload them; that needs a fresh
        // updateUIComponents.
        if (!enable)
        {
            clearFields();
        }
    }

    /**
     * Clear the fields from the gui.
     */
    private void clearFields()
    {
        // Null text is used to empty the fields, the same as updateUIComponents does for missing
        // elements.
        _maxField.setText(null);
        _initialField.setText(null);
        _timeoutField.setText(null);

    }
}
