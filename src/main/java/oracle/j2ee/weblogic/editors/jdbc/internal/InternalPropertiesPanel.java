package oracle.j2ee.weblogic.editors.jdbc.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.jdbc.res.WeblogicJdbcBundle;
import oracle.j2ee.weblogic.editors.jdbc.util.WeblogicJdbcXmlKeys;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This panel represents the Internal Properties panel of the Internal tab.
 */
public final class InternalPropertiesPanel extends AbstractFlatEditorTablePanel
{
    // Key for the root data source element.
    private XmlKey _WEBLOGIC_KEY;
    /**
     * Parent element of the property rows; addEmptyRowToModel creates it on demand, and it is
     * removed again once it has no children.
     */
    private XmlKey _INTERNAL_KEY;
    private XmlKey _PROPERTIES_KEY;      // Key for the branch nodes of the table.
    private XmlKey _PROPERTY_NAME_KEY;   // Key for table column 0.
    private XmlKey _PROPERTY_VALUE_KEY;  // Key for table column 1.
    
    public InternalPropertiesPanel(AbstractFlatEditorGui flatEditorGui, AbstractTabbedPanePanel tabbedPanePanel) 
    {
        super(flatEditorGui, tabbedPanePanel);
    }

    /**
     * Initialize this panel, creating panels, components, and layout in it.
     */
    protected void init()
    {
        // All keys stay null until init() runs, so every other method here relies on init() having
        // been called first.
        _WEBLOGIC_KEY        = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(), "jdbc-data-source");
        _INTERNAL_KEY        = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(), "internal-properties");
        _PROPERTIES_KEY      = WeblogicJdbcXmlKeys.getInternalPropsKey(getXmlNamespace(), "property");
        _PROPERTY_NAME_KEY   = WeblogicJdbcXmlKeys.getInternalPropKey(getXmlNamespace(), "name");
        _PROPERTY_VALUE_KEY  = WeblogicJdbcXmlKeys.getInternalPropKey(getXmlNamespace(), "value");
        
        // The table is placed in a resizable scroll pane.
        this.setLayout(new VerticalFlowLayout());
    
        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
        ResizeComponent rc = new ResizeComponent(pane);
        this.add(rc);
    }

    protected AbstractFlatEditorTable createFlatEditorTable()
    {
        return new InternalPropertiesTable(this);
    }

    /**
     * Matching is by local name only, so any node under an ancestor named "internal-properties" is
     * claimed by this panel.
     */
    protected boolean isNodeRecognized(Node node)
    {
        // Return true when the node being checked is equal to or a child of the list node tracked by this panel.
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _INTERNAL_KEY.getLocalName());
    }

    /**
     * If the current internal node is empty, try to remove the 
     * internal node from the document
     */
    private void removeEmptyIntNode(AbstractModel model)
    {
        Node weblogic = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
        if (weblogic != null)
        {
            Node internal = FlatEditorModelUtils.findChildElement(weblogic, _INTERNAL_KEY);
            if (internal != null)
            {
                // Any child node, including a whitespace text node or a comment, keeps the element
                // in place; only a completely empty element is removed.
                if (internal.getChildNodes().getLength() == 0) 
                    internal.getParentNode().removeChild(internal);
            }
        }
    }

    /**
     * Column 0 holds the property name and column 1 the value; row i is the i-th property element
     * under internal-properties, in document order.
     */
    private class InternalPropertiesTable extends AbstractFlatEditorTable
    {
        private final int COLUMN_NAME  = 0;
        private final int COLUMN_VALUE = 1;

        protected InternalPropertiesTable(AbstractFlatEditorPanel parentPanel)
        {
            super(parentPanel);
        }

        protected String getRowName()
        {
            return WeblogicJdbcBundle.get("INTERNAL_PROP_HEADER");
        }
        
        protected String[] getColumnNames()
        {
            return new String[] { WeblogicJdbcBundle.get("INTERNAL_PROP_NAME"),
                                  WeblogicJdbcBundle.get("INTERNAL_PROP_VALUE") };
        }

        /**
         * Returns an empty list when internal-properties is absent. Row order must match
         * getNodeAtRow, which counts property children of the same element the same way.
         */
        protected List<Object[]> getTableData()
        {
            List<Object[]> tableData = new ArrayList<Object[]>();
            
            Node parentNode = FlatEditorModelUtils.findNode(InternalPropertiesPanel.this.getFlatEditorGui().getView(), 
                                                            _INTERNAL_KEY);
            
            if (parentNode != null  )
            {
                // Only property children become rows; any other child element of
                // internal-properties is skipped.
                QualifiedName propertiesQN = QualifiedName.getQualifiedName(_PROPERTIES_KEY.getNamespace(),
                                                                            _PROPERTIES_KEY.getLocalName());

                Iterator<Element> propertiesIterator = FlatEditorModelUtils
                    .findChildElements(parentNode, propertiesQN);
                
                while (propertiesIterator.hasNext())
                {
                    Element properties = propertiesIterator.next();

                    // Get the property name
                    Node nameNode = FlatEditorModelUtils.findFirstChild(properties,
                                                                        _PROPERTY_NAME_KEY);
                    String name = FlatEditorModelUtils.getNodeText(nameNode);

                    // Get the property value
                    Node valueNode = FlatEditorModelUtils.findFirstChild(properties, 
                                                                         _PROPERTY_VALUE_KEY);
                    String value = FlatEditorModelUtils.getNodeText(valueNode);

                    tableData.add(new String[] { name, value });
                }
            }

            return tableData;
        }

        /**
         * Creates internal-properties first if it is missing, placed according to the data source
         * child order, then appends one empty property element for the new row.
         */
        protected void addEmptyRowToModel(AbstractModel model)
        {
            Node weblogic =  FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);

            if (weblogic != null)
            {
                Node node = FlatEditorModelUtils
                    .findOrCreateChildElementAt(model, weblogic, _INTERNAL_KEY,
                                                WeblogicJdbcXmlKeys.getJdbcKeyOrder(InternalPropertiesPanel.this.getXmlNamespace()));

                if (node != null)
                {
                    FlatEditorModelUtils.createChildElementAt(model, node, _PROPERTIES_KEY,
                                                              new XmlKey[] { _PROPERTIES_KEY });
                }
            }
        }

        /**
         * The property is removed before the parent is checked, because the parent is only pruned
         * when it has no children left.
         */
        protected void deleteRowFromModel(AbstractModel model, int row)
        {
            // Find the property node at the specified row.
            Element propertiesName = getNodeAtRow(row);

            if (propertiesName != null)
            {
                propertiesName.getParentNode().removeChild(propertiesName);
                removeEmptyIntNode(model);
            }
        }

        /**
         * Column indexes other than 0 and 1 leave the model unchanged.
         */
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
        {
            // Find the property node at the specified row.
            Element propertiesName = getNodeAtRow(row);

            if (propertiesName != null)
            {
                // Find the column being updated and the key used for it.
                XmlKey key = null;
                if (column == COLUMN_NAME)
                {
                    key = _PROPERTY_NAME_KEY;
                }
                else if (column == COLUMN_VALUE)
                {
                    key = _PROPERTY_VALUE_KEY;
                }
    
                // Check if the column was found.
                if (key != null)
                {
                    // Add or remove the element node based on whether it is required.  A user may
                    // remove a value from the table cell which causes it to be empty.
                    FlatEditorModelUtils.addElementWithTextAt(model,
                        propertiesName,
                        key,
                        WeblogicJdbcXmlKeys.getInternalPropKeyOrder(InternalPropertiesPanel.this.getXmlNamespace()),
                        isColumnDataRequired(column),
                        (String) data);
                }
            }
        }

        @Override
        protected Element getNodeAtRow(int row)
        {
            // Read from the same view as getTableData, so a table row index maps to the same
            // property element.
            Node internal = FlatEditorModelUtils.findNode(InternalPropertiesPanel.this.getFlatEditorGui().getView(), 
                                                             _INTERNAL_KEY);
            return FlatEditorModelUtils.findChildAt(internal, _PROPERTIES_KEY, row);
        }

        @Override
        protected boolean isColumnDataRequired(int column)
        {
            // Both name and value count as required, so updateModelFromTableCell always passes
            // true for every column.
            return true;
        }
    }
}
