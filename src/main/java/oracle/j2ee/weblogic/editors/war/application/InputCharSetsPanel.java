/*
 * Edits the input-charset entries under charset-params of a WebLogic web-app descriptor as a
 * two-column table of resource path and Java charset name. init must run first, because it builds
 * every element key from the view's namespace and the table callbacks use those keys. Rows are
 * read by scanning the input-charset elements under charset-params, and the add, delete and update
 * callbacks find a row's element by index through getNodeAtRow, so table row i stands for the i-th
 * input-charset element. Adding a row creates weblogic-web-app and charset-params when they are
 * missing, and deleting the last child removes charset-params again.
 */
package oracle.j2ee.weblogic.editors.war.application;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.TableColumn;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlModelUtils;
import oracle.javatools.ui.ResizeComponent;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.DescriptorElementCellEditor;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This panel contains the input character set mappings.
 * It consists of a single table.
 */
public final class InputCharSetsPanel extends AbstractFlatEditorTablePanel {

    /**
     * These keys stay null until init runs, so no table callback may run before it.
     */
    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _CHARSET_PARAMS_KEY;
    private XmlKey _INPUT_CHARSET_KEY;
    private XmlKey _CHAR_MAPPING_KEY;
    private XmlKey _RES_PATH_KEY;
    private XmlKey _JAVA_CHARSET_KEY;

    // Element key tables are required for both adds and updates:
    // column order for each row. 
    private XmlKey[] _keyOrder;
    /**
     * Placement order for children of charset-params: a new input-charset is positioned relative
     * to charset-mapping siblings by this array.
     */
    private XmlKey[] _charsetKeyOrder;

    /**
     * Resolved once when the class loads; it is the title of the popup dialog that the Java
     * charset column's cell editor opens.
     */
    private static final String _CHARSET_DIALOG_TITLE = WeblogicXmlModelUtils.formatRes("DESC_ELEMENT_DIALOG_TITLE", 
                                                                                        WeblogicWebAppBundle.get("APPLICATION_JAVA_CHAR_SET"));

    public InputCharSetsPanel(AbstractFlatEditorGui gui, 
                            AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }

    // Initializes table keys and routines.
    protected void init() {
        // Initialize keys.
        _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
        _CHARSET_PARAMS_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "charset-params");
        _INPUT_CHARSET_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "input-charset");
        _CHAR_MAPPING_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "charset-mapping");
        _RES_PATH_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "resource-path");
        // Unlike the other keys, which are built from a single local name, this one is a full
        // element path: weblogic-web-app, then charset-params, then input-charset, then
        // java-charset-name.
        _JAVA_CHARSET_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] { WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),
                                                                                                                    "weblogic-web-app"),
                                                                                   WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),
                                                                                                                    "charset-params"),
                                                                                   WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),
                                                                                                                    "input-charset"),
                                                                                   WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),
                                                                                                                    "java-charset-name") });

        // Initialize element order, resource path and Java char set must be first, second respectively.
        _keyOrder = new XmlKey[] { _RES_PATH_KEY, _JAVA_CHARSET_KEY };
        // Input charset, then charset mappings.
        _charsetKeyOrder = new XmlKey[] { _INPUT_CHARSET_KEY, _CHAR_MAPPING_KEY };

        setLayout(new BorderLayout());

        // The table is wrapped in a scroll pane and a resize wrapper, and that wrapper alone fills
        // the BorderLayout center.
        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
        ResizeComponent rc = new ResizeComponent(pane);

        add(rc, BorderLayout.CENTER);
    }

    protected AbstractFlatEditorTable createFlatEditorTable() {
        return new InputCharSetsTable(this);
    }

    protected boolean isNodeRecognized(Node node) {
        String name = node.getLocalName();
        // A charset-params node counts only if it holds at least one input-charset element. For
        // example, a charset-params node with only charset-mapping children is not claimed by this
        // panel.
        if (_CHARSET_PARAMS_KEY.getLocalName().equals(name)) {
            // getElementsByTagNameNS matches descendants at any depth, not only direct children.
            NodeList inputCharNodeList = ((Element)node).getElementsByTagNameNS(getXmlNamespace(), 
                                                                                "input-charset");
            return (inputCharNodeList.getLength() > 0);
        }
        // Any other node is claimed when it lies under an input-charset ancestor, such as a
        // resource-path or java-charset-name element.
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _INPUT_CHARSET_KEY.getLocalName());
    }

    /**
     * This is the JTable used for editing the <charset-params> elements
     * for input character sets.
     */
    private class InputCharSetsTable extends AbstractFlatEditorTable {

        protected InputCharSetsTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);

            // Create context object for popup dialog.
            Context ctx = ((JDevXmlContext)getFlatEditorGui().getView().getContext()).createContext();
            // Set custom cell editor for Java character set column.
            TableColumn javaCharSetColumn = getColumnModel()
                                            .getColumn(1);
            // Column index 1 is the second entry of getColumnNames, the Java charset column. Its
            // editor opens a dialog in a context created from the view's JDevXmlContext, and the
            // dialog lists the charsets returned by getEntityList.
            javaCharSetColumn.setCellEditor(new DescriptorElementCellEditor(ctx, 
                                                                            _CHARSET_DIALOG_TITLE) {
                    public List<String> getEntityList() {
                        return WeblogicXmlModelUtils.getAvailableJavaCharsets();
                    }
                });

        }

        /** Returns the name to apply to the rows of this table. */
        protected String getRowName() {
            return WeblogicWebAppBundle.get("INPUT_CHAR_SET");
        }

        /** Returns the column names for this table. */
        protected String[] getColumnNames() {
            // The column order here must match the row arrays from getTableData and the indexes in
            // updateModelFromTableCell: 0 is the resource path and 1 is the Java charset.
            return new String[] { WeblogicWebAppBundle.get("INPUT_RESOURCE_PATH"), WeblogicWebAppBundle.get("APPLICATION_JAVA_CHAR_SET") };
        }

        /** Return rows for the table. */
        protected List<Object[]> getTableData() {
            // Just return an empty table if the model hasn't been initialized.
            List<Object[]> tableData = new ArrayList<Object[]>();

            // When the document has no charset-params element, the result is null and the method
            // returns an empty list.
            Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), 
                                                            _CHARSET_PARAMS_KEY);

            if (parentNode != null) {
                // Loop over input character set mapping nodes.
                QualifiedName inputCharQN = WeblogicXmlKeys.getQualifiedName(_INPUT_CHARSET_KEY.getNamespace(), 
                                                                             _INPUT_CHARSET_KEY.getLocalName());

                // Each input-charset element this iterator yields becomes one row, in iterator
                // order. getNodeAtRow's index lookup must agree with that order, or edits land on
                // the wrong element.
                Iterator<Element> inputCharIterator = FlatEditorModelUtils.findChildElements(parentNode, 
                                                                                            inputCharQN);

                while (inputCharIterator.hasNext()) {
                    // Extract resource path and Java character set.
                    Element inputChar = inputCharIterator.next();

                    // A missing child element leaves an empty string in the cell, so a partly
                    // filled entry still produces a row. item(0) returns null when nothing
                    // matches, and only the first match is used.
                    String resPath = "";
                    Node resPathNode = inputChar.getElementsByTagNameNS(getXmlNamespace(), 
                                                                        "resource-path").item(0);
                    if (resPathNode != null) {
                        resPath = resPathNode.getTextContent();
                    }

                    String javaChar = "";
                    Node javaCharNode = inputChar.getElementsByTagNameNS(getXmlNamespace(), 
                                                                         "java-charset-name").item(0);
                    if (javaCharNode != null) {
                        javaChar = javaCharNode.getTextContent();
                    }

                    // The row array holds the resource path first and the charset second, matching
                    // the column indexes 0 and 1.
                    tableData.add(new String[] { resPath, javaChar });
                }
            }
            return tableData;
        }

        /**
         * Adds an empty input-charset entry, creating <charset-params>
         * first if it's not already set.
         */
        protected void addEmptyRowToModel(AbstractModel model) {
            // The root and charset-params elements are created on demand. charset-params is placed
            // among the web-app's children using the web-app-level key order.
            Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model, 
                                                                      _WEBLOGIC_KEY);
            Node parent = FlatEditorModelUtils.findOrCreateChildElementAt(model, 
                                                                          weblogicNode, 
                                                                          _CHARSET_PARAMS_KEY, 
                                                                          WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());

            // Create entry node and leaf nodes.
            Node inputCharNode = FlatEditorModelUtils.createChildElementAt(model, 
                                                                           parent, 
                                                                           _INPUT_CHARSET_KEY, 
                                                                           _charsetKeyOrder);
            // Both leaf elements are created empty, so a new row appears with two blank cells.
            // _keyOrder puts resource-path before java-charset-name.
            FlatEditorModelUtils.findOrCreateChildElementAt(model, 
                                                            inputCharNode, 
                                                            _RES_PATH_KEY, 
                                                            _keyOrder);
            FlatEditorModelUtils.findOrCreateChildElementAt(model, 
                                                            inputCharNode, 
                                                            _JAVA_CHARSET_KEY, 
                                                            _keyOrder);
        }

        /** Deletes row in the model corresponding to the specified row in the table. */
        protected void deleteRowFromModel(AbstractModel model, int row) {
            // row is the table index, resolved to the element through the same charset-params
            // lookup as getTableData.
            Element inputCharNode = getNodeAtRow(row);
            if (inputCharNode != null) {
                // Remove the input character set node and its parent, if it's the only child.
                Node parentNode = inputCharNode.getParentNode();
                // The element is removed directly through the DOM on its parent, charset-params.
                parentNode.removeChild(inputCharNode);

                // getChildNodes also counts text nodes such as whitespace, and charset-mapping
                // siblings. charset-params is removed only when nothing at all remains under it.
                if (parentNode.getChildNodes().getLength() == 0) {
                    parentNode.getParentNode().removeChild(parentNode);
                }
            }
        }

        /** Updates the model for the specified row and column with value. */
        protected void updateModelFromTableCell(AbstractModel model, 
                                                int row, int column, 
                                                Object data) {
            // Columns other than 0 and 1 leave key null and write nothing.
            Element inputChar = getNodeAtRow(row);
            if (inputChar != null) {
                XmlKey key = null;
                if (column == 0) {
                    key = _RES_PATH_KEY;
                } else if (column == 1) {
                    key = _JAVA_CHARSET_KEY;
                }
                if (key != null) {
                    // The cell text is written into the matching child element, which is
                    // positioned by _keyOrder. The required flag is always true here because
                    // isColumnDataRequired returns true for every column.
                    FlatEditorModelUtils.addElementWithTextAt(model, 
                                                              inputChar, 
                                                              key, _keyOrder, 
                                                              isColumnDataRequired(column), 
                                                              (String)data);
                }
            }
        }

        // Return input-charset child node of charset-params at specified row. 
        protected Element getNodeAtRow(int row) {
            // The lookup runs again on each call rather than being cached, so it sees the model as
            // it is after earlier edits.
            Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), 
                                                            _CHARSET_PARAMS_KEY);
            return FlatEditorModelUtils.findChildAt(parentNode, _INPUT_CHARSET_KEY, row);
        }

        // Returns whether data is required for the given column.
        protected boolean isColumnDataRequired(int column) {
            // Treat all columns as required.
            return true;
        }
    }
}
