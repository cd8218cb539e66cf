/*
 * Shows the property children of the driver parameters' properties element as a two-column
 * name/value table and writes table edits back into the XML model. init resolves XmlKeys for the
 * data source, driver params, properties, property, name and value elements from the editor
 * namespace. The inner table then uses those keys to read rows from the view, build the parent
 * chain when a row is added, delete a property element and set name or value text. Rows map to
 * property elements by position under the properties node, and deleting a row can also remove the
 * emptied properties element.
 */
package oracle.j2ee.weblogic.editors.jdbc.driver;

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
 * Main panel for configuring the driver properties.
 */
public final class DriverPropertiesPanel
    extends AbstractFlatEditorTablePanel {

    /**
     * All keys are assigned in init from getXmlNamespace() and stay null until init runs.
     */
    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _DRIVER_KEY;
    private XmlKey _PROPERTIES_KEY;
    private XmlKey _PROPERTY_KEY;
    private XmlKey _PROPERTY_NAME_KEY;
    private XmlKey _PROPERTY_VALUE_KEY;

    public DriverPropertiesPanel(AbstractFlatEditorGui flatEditorGui, AbstractTabbedPanePanel tabbedPanePanel) {
        super(flatEditorGui, tabbedPanePanel);
    }

    protected void init() {
        // The first two keys come from the top-level jdbc key set; properties, property and
        // name/value come from the nested driver, properties and property key sets, matching each
        // element's depth.
        _WEBLOGIC_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(), "jdbc-data-source");
        _DRIVER_KEY = WeblogicJdbcXmlKeys.getJdbcKey(getXmlNamespace(), "jdbc-driver-params");
        _PROPERTIES_KEY = WeblogicJdbcXmlKeys.getDriverKey(getXmlNamespace(), "properties");
        _PROPERTY_KEY = WeblogicJdbcXmlKeys.getDriverPropsKey(getXmlNamespace(), "property");
        _PROPERTY_NAME_KEY = WeblogicJdbcXmlKeys.getDriverPropKey(getXmlNamespace(), "name");
        _PROPERTY_VALUE_KEY = WeblogicJdbcXmlKeys.getDriverPropKey(getXmlNamespace(), "value");

        setLayout(new VerticalFlowLayout());
        // The table returned by createFlatEditorTable is placed in a scroll pane inside a
        // ResizeComponent.
        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
        ResizeComponent rc = new ResizeComponent(pane);
        add(rc);
    }

    protected AbstractFlatEditorTable createFlatEditorTable() {
        return new DriverPropertiesTable(this);
    }

    protected boolean isNodeRecognized(Node node) {
        // Only the local name of the properties key is passed, so recognition is by element name
        // under an ancestor.
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _PROPERTIES_KEY.getLocalName());
    }

    /**
     * Walks data source, then driver params, then properties, and removes properties once it has
     * no child nodes of any kind, text included. After the last row is deleted, no bare properties
     * element is left behind.
     */
    private void removeEmptyPropNode(AbstractModel model) {
        Node weblogic = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
        if (weblogic != null) {
            Node driver = FlatEditorModelUtils.findChildElement(weblogic, _DRIVER_KEY);
            if (driver != null) {
                Node props = FlatEditorModelUtils.findChildElement(driver, _PROPERTIES_KEY);
                if ((props != null) && (props.getChildNodes().getLength() == 0)) {
                    props.getParentNode().removeChild(props);
                }
            }
        }
    }

    private class DriverPropertiesTable
        extends AbstractFlatEditorTable {

        /**
         * Column indexes follow getColumnNames: 0 is the name and 1 is the value.
         */
        private final int COLUMN_NAME = 0;
        private final int COLUMN_VALUE = 1;

        protected DriverPropertiesTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
        }

        protected String getRowName() {
            return WeblogicJdbcBundle.get("DRIVER_PROPERTIES");
        }

        protected String[] getColumnNames() {
            return new String[] { WeblogicJdbcBundle.get("DRIVER_PROPERTIES_NAME"),
                                  WeblogicJdbcBundle.get("DRIVER_PROPERTIES_VALUE") };
        }

        protected List<Object[]> getTableData() {
            // One String[] of name and value is added per property element, in the order
            // findChildElements returns them. The list is empty when the view has no properties
            // node.
            List<Object[]> tableData = new ArrayList<Object[]>();
            Node parentNode =
                        FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _PROPERTIES_KEY);
            if (parentNode != null) {

                // Children are matched by a qualified name built from the property key's namespace
                // and local name.
                QualifiedName propertiesQN =
                    QualifiedName.getQualifiedName(_PROPERTY_KEY.getNamespace(), _PROPERTY_KEY.getLocalName());
                Iterator<Element> propertiesIterator =
                    FlatEditorModelUtils.findChildElements(parentNode, propertiesQN);

                while (propertiesIterator.hasNext()) {
                    Element properties = propertiesIterator.next();
                    Node nameNode = FlatEditorModelUtils.findFirstChild(properties, _PROPERTY_NAME_KEY);
                    String name = FlatEditorModelUtils.getNodeText(nameNode);

                    Node valueNode = FlatEditorModelUtils.findFirstChild(properties, _PROPERTY_VALUE_KEY);
                    String value = FlatEditorModelUtils.getNodeText(valueNode);

                    tableData.add(new String[] { name, value });
                }
            }
            return tableData;
        }

        protected void addEmptyRowToModel(AbstractModel model) {
            // The data-source root is only looked up here, not created. Driver params and
            // properties are found or created at positions given by their key orders, while a new
            // property element is always created.
            Node weblogic = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
            Node driverNode = FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                              weblogic,
                                                                              _DRIVER_KEY,
                                                                              WeblogicJdbcXmlKeys.getJdbcKeyOrder(getXmlNamespace()));
            Node propNode = FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                            driverNode,
                                                                            _PROPERTIES_KEY,
                                                                            WeblogicJdbcXmlKeys.getDriverKeyOrder(getXmlNamespace()));
            Node property = FlatEditorModelUtils.createChildElementAt(model,
                                                                      propNode,
                                                                      _PROPERTY_KEY,
                                                                      WeblogicJdbcXmlKeys.getNoKeyOrder(_PROPERTY_KEY));

            // Name and value children are both created empty, positioned by the property key
            // order, so later cell edits have elements to fill.
            FlatEditorModelUtils.createChildElementAt(model,
                                                      property,
                                                      _PROPERTY_NAME_KEY,
                                                      WeblogicJdbcXmlKeys.getDriverPropKeyOrder(getXmlNamespace()));
            FlatEditorModelUtils.createChildElementAt(model,
                                                      property,
                                                      _PROPERTY_VALUE_KEY,
                                                      WeblogicJdbcXmlKeys.getDriverPropKeyOrder(getXmlNamespace()));
        }

        protected void deleteRowFromModel(AbstractModel model, int row) {
            // Removes the property element for the row, then drops the properties element if it is
            // now empty. For example, deleting row 0 of a one-row table removes both. Nothing
            // happens when getNodeAtRow returns null.
            Element propertiesName = getNodeAtRow(row);
            if (propertiesName != null) {
                propertiesName.getParentNode().removeChild(propertiesName);
                removeEmptyPropNode(model);
            }
        }

        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            // Column 0 writes the name child and column 1 the value child through
            // addElementWithTextAt, with the required flag and the property key order. Any other
            // column is ignored. data is cast to String, so cell values must be strings.
            Element propertiesName = getNodeAtRow(row);
            if (propertiesName != null) {
                XmlKey key = null;
                if (column == COLUMN_NAME) {
                    key = _PROPERTY_NAME_KEY;
                } else if (column == COLUMN_VALUE) {
                    key = _PROPERTY_VALUE_KEY;
                }
                if (key != null) {
                    FlatEditorModelUtils.addElementWithTextAt(model,
                                                              propertiesName,
                                                              key,
                                                              WeblogicJdbcXmlKeys.getDriverPropKeyOrder(getXmlNamespace()),
                                                              isColumnDataRequired(column),
                                                              (String)data);
                }
            }
        }

        @Override
        protected Element getNodeAtRow(int row) {
            // Row n is the n-th property child of the properties node in the view. This is the
            // same order getTableData lists them in, which keeps rows and elements aligned for
            // edits and deletes.
            Node weblogicNode =
                FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _PROPERTIES_KEY);
            return FlatEditorModelUtils.findChildAt(weblogicNode, _PROPERTY_KEY, row);
        }

        @Override
        protected boolean isColumnDataRequired(int column) {
            // Both columns are reported as required, and updateModelFromTableCell passes this flag
            // to addElementWithTextAt.
            return true;
        }

    }

}
