/*
 * Edits two optional connection pool settings, the profile harvest frequency in seconds and the
 * driver interceptor, through two text fields. init derives the XML keys, lays out the fields and
 * registers the panel as their text and focus listener. updateUIComponents copies element text
 * from the view into the fields. Each text change runs a model transaction that removes the
 * element when the text is empty and otherwise writes it under the pool element, then drops the
 * pool element if it has no children left. Gaining focus selects the matching element in the
 * editor.
 */
package oracle.j2ee.weblogic.editors.jdbc.pool;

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
 * This panel represents the Diagnostics panel of the connection pool settings.
 */
public class PoolDiagnosticsPanel extends AbstractFlatEditorPanel
                                  implements PropertyChangeListener, FocusListener
{
    // Key for the root data source element.
    private XmlKey _WEBLOGIC_KEY;
    /**
     * Key for the pool parameters element that holds both settings; all keys stay null until init
     * runs.
     */
    private XmlKey _POOL_KEY;
    private XmlKey _POOL_HARVEST_KEY;
    private XmlKey _POOL_INTERCEPTOR_KEY;

    /**
     * These two fields are matched by identity in mapObjectToKey to find the key being edited.
     */
    private JTextField _harvestField;
    private JTextField _interceptorField;

    public PoolDiagnosticsPanel(AbstractFlatEditorGui flatEditorGui, AbstractTabbedPanePanel tabbedPanePanel)
    {
        super(flatEditorGui, tabbedPanePanel);
    }

    /**
     * Initialize this panel, creating panels and components in it.
     */
    protected void init()
    {
        // Every key is built from getXmlNamespace, so the panel reads and writes elements in
        // whatever namespace the document uses.
        _WEBLOGIC_KEY           = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(), "jdbc-data-source");
        _POOL_KEY               = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(), "jdbc-connection-pool-params");
        _POOL_HARVEST_KEY       = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(), "profile-harvest-frequency-seconds");
        _POOL_INTERCEPTOR_KEY   = WeblogicJdbcXmlKeys.getPoolKey(getXmlNamespace(), "driver-interceptor");
    
        this.setLayout(new GridBagLayout());

        // yIndex is the grid row: row 0 holds the harvest label, field, units label and a strut;
        // row 1 holds the interceptor label and field.
        int yIndex = 0;
        Insets textFieldInsets = new Insets( 6,  8, 0, 0);
        Insets      labelInsets = new Insets( 6,  3, 0, 0);
        
        JLabel _harvestLabel = new JLabel();
        _harvestLabel.setText(WeblogicJdbcBundle.get("POOL_HARVEST"));
        this.add(_harvestLabel, gbc(0, yIndex, 0.0, 0.0, labelInsets));

        // The harvest field is a number field bound to the view with the harvest and root keys and
        // is 10 columns wide.
        _harvestField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _POOL_HARVEST_KEY, _WEBLOGIC_KEY, 10);
        _harvestLabel.setLabelFor(_harvestField);
        this.add(_harvestField, gbc(1, yIndex, 0.0, 0.0, GridBagConstraints.NORTHWEST, textFieldInsets, 0));

        JLabel harvestUnitsLabel = new JLabel();
        harvestUnitsLabel.setText(WeblogicJdbcBundle.get("POOL_HARVEST_UNITS"));
        this.add(harvestUnitsLabel, gbc(2, yIndex, 0.0, 0.0, labelInsets));

        // The strut is the only cell on the row with a horizontal weight (0.2), so it takes part
        // of the spare width to its right of the units label.
        this.add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.2, 0.0, DEFAULT_INSETS));

        JLabel interceptorLabel = new JLabel();
        interceptorLabel.setText(WeblogicJdbcBundle.get("POOL_INTERCEPTOR"));
        // yIndex += 1 moves to row 1 in the same expression that passes it to gbc.
        this.add(interceptorLabel, gbc(0, yIndex += 1, 0.0, 0.0, labelInsets));

        _interceptorField = new ModelessEditorTextField(40);
        interceptorLabel.setLabelFor(_interceptorField);
        // The interceptor field spans two columns, under the harvest field and its units label,
        // and fills horizontally.
        this.add(_interceptorField, gbc(1, yIndex, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.HORIZONTAL, textFieldInsets, 0, 0));

        _harvestField.addPropertyChangeListener("text", this);
        _harvestField.addFocusListener(this);

        _interceptorField.addPropertyChangeListener("text", this);
        _interceptorField.addFocusListener(this);
    }

    /**
     * Returns null for any other source, which makes propertyChange skip its transaction and
     * focusGained pass a null key.
     */
    private XmlKey mapObjectToKey(Object obj)
    {
        if (obj == _harvestField)
            return _POOL_HARVEST_KEY;
        else if (obj == _interceptorField)
            return _POOL_INTERCEPTOR_KEY;
        else
            return null;
    }

    /**
     * A missing element clears the field, so switching to a document without these settings shows
     * no stale values.
     */
    public void updateUIComponents()
    {
        Node harvestNode = PoolPanel
            .findPoolSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY, _POOL_KEY, _POOL_HARVEST_KEY);

        if (harvestNode != null)
            _harvestField.setText(FlatEditorModelUtils.getNodeText(harvestNode));
        else
            _harvestField.setText(null);


        Node interceptorNode = PoolPanel
            .findPoolSubNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY, _POOL_KEY, _POOL_INTERCEPTOR_KEY);

        if (interceptorNode != null)
            _interceptorField.setText(FlatEditorModelUtils.getNodeText(interceptorNode));
        else
            _interceptorField.setText("");
    }

    /**
     * If the current pool node is empty, try to remove the 
     * pool node from the document
     */
    private void removeEmptyPoolNode(AbstractModel model)
    {
        // The pool element is removed only when it has no child nodes at all, so any remaining
        // child node keeps it in the document.
        Node weblogic = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
        if (weblogic != null)
        {
            Node data = FlatEditorModelUtils.findChildElement(weblogic, _POOL_KEY);
            if (data != null)
            {
                if (data.getChildNodes().getLength() == 0) 
                    data.getParentNode().removeChild(data);
            }
        }
    }

    /**
     * Matches by local name only; the namespace and parent are ignored, so any element named like
     * one of the two settings counts.
     */
    protected boolean isNodeRecognized(Node node)
    {
        String name = node.getLocalName();
        return (_POOL_HARVEST_KEY.getLocalName().equals(name) ||
                _POOL_INTERCEPTOR_KEY.getLocalName().equals(name)); 
    }
    
    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) 
    {
        // Selection sync is delegated to the shared helper for panels without a table.
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
    }

    // PropertyChangeListener Methods
    @Override
    public void propertyChange(PropertyChangeEvent evt) 
    {
        // Get the component and its text.
         Object   source = evt.getSource();
         String value;
        
        // Sources other than text fields get an empty value, but mapObjectToKey returns null for
        // them, so no change is written.
        if (JTextField.class.isInstance(source))
            value = ((JTextField) source).getText();
        else
            value = "";
        
        // Determine which key the source component maps to.
        final XmlKey key = mapObjectToKey(source);

        // The task is built before the key check and carries the diagnostics header text and the
        // panel initializing flag.
        FlatEditorTransactionTask task = 
            new FlatEditorTransactionTask(WeblogicJdbcBundle.get("POOL_DIAGNOSTICS_HEADER"), isPanelInitializing()) 
        {
            protected void performTransactionTask(AbstractModel model) 
            {
                // Remove the element node when the text field is empty, otherwise add or update it.
                if ("".equals(value)) 
                {
                    // Example: clearing the interceptor field finds driver-interceptor under the
                    // pool element, removes it and then removes the pool element if it is now
                    // empty.
                    Node data = PoolPanel.findPoolSubNode(model, _WEBLOGIC_KEY, _POOL_KEY, key);
                    if (data != null) 
                    {
                        data.getParentNode().removeChild(data);
                        removeEmptyPoolNode(model);
                    }
                }
                else 
                {
                    // The pool element is found or created, then the child is added or updated at
                    // the position given by the pool key order; false marks the element as not
                    // required.
                    FlatEditorModelUtils.addElementWithTextAt(model,
                        PoolPanel
                            .findOrCreatePoolNode(PoolDiagnosticsPanel.this.getXmlNamespace(), model, _WEBLOGIC_KEY, _POOL_KEY),
                            key, WeblogicJdbcXmlKeys.getPoolKeyOrder(PoolDiagnosticsPanel.this.getXmlNamespace()), false, value);
    
                    // After a write the pool element has at least the new child, so this call
                    // leaves it in place.
                    removeEmptyPoolNode(model);
                }
            }
        };
        
        // With no mapped key the model is not touched.
        if (key != null)
            task.run(getFlatEditorGui().getView());
    }

    // FocusListener Methods
    @Override
    public void focusGained(FocusEvent e)
    {
        final Object source = e.getSource();
        XmlKey key = mapObjectToKey(source);
        // Focus moves the editor selection to the setting's element under the pool element.
        FlatEditorSelectionTask.selectNode(this, _POOL_KEY, key);
    }

    /**
     * Nothing is done on focus loss because each text change is already written to the model.
     */
    @Override
    public void focusLost(FocusEvent e) 
    {
    }
}
