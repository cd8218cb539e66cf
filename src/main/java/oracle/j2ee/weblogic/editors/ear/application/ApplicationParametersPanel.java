/*
 * Shows the application-param entries under weblogic-application as a table of name, value and
 * description, and writes row edits back to the XML. init resolves the keys and wraps the table
 * from getFlatEditorTable in a scroll pane inside a ResizeComponent. The inner table reads rows
 * from the editor view and applies add, delete and cell changes through the model it is handed.
 * Row i maps to the i-th application-param child of the root, so table order follows document
 * order.
 */
package oracle.j2ee.weblogic.editors.ear.application;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.table.TableColumn;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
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

// Weblogic specific
public final class ApplicationParametersPanel extends AbstractFlatEditorTablePanel {

    /**
     * The root and application-param keys come from getApplicationKey; name, value and description
     * come from getAppParamKey, because they are children of an application-param element.
     */
    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _APP_PARAMS_KEY;
    private XmlKey _NAME_KEY;
    private XmlKey _VALUE_KEY;
    private XmlKey _DESCR_KEY;


    public ApplicationParametersPanel(AbstractFlatEditorGui flatEditorGui, AbstractTabbedPanePanel tabbedPanePanel) {
        super(flatEditorGui, tabbedPanePanel);
    }

    protected void init() {
        // Xpaths
        _WEBLOGIC_KEY =
                WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),
                                                        "weblogic-application");
        _APP_PARAMS_KEY =
                WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),
                                                        "application-param");
        _NAME_KEY =
                WeblogicApplicationXmlKeys.getAppParamKey(getXmlNamespace(),
                                                         "param-name");
        _VALUE_KEY =
                WeblogicApplicationXmlKeys.getAppParamKey(getXmlNamespace(),
                                                         "param-value");
        _DESCR_KEY =
                WeblogicApplicationXmlKeys.getAppParamKey(getXmlNamespace(),
                                                         "description");
        // The scroll pane sits inside a ResizeComponent so the table area can be resized within
        // the vertical flow.
        setLayout(new VerticalFlowLayout());
        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
        ResizeComponent rc = new ResizeComponent(pane);
        add(rc);
    }



    /**
     * Supplies the inner table that init later wraps with getFlatEditorTable().
     */
    protected AbstractFlatEditorTable createFlatEditorTable() {
        return new ApplicationParametersTable(this);
    }

    /**
     * Recognizes any node that FlatEditorModelUtils places under an application-param ancestor,
     * matched by local name.
     */
    protected boolean isNodeRecognized(Node node) {
        return FlatEditorModelUtils.isNodeUnderAncestor(node,
                                                        _APP_PARAMS_KEY.getLocalName());
    }


    // #### Private inner classes
    // Application parameter table

    private class ApplicationParametersTable extends AbstractFlatEditorTable {
        private JComboBox yesNoCombo = null;
        private JComboBox charsetCombo = null;
        /**
         * Indexes follow the order of getColumnNames and the String[] rows built in getTableData.
         */
        private final int COLUMN_NAME = 0;
        private final int COLUMN_VALUE = 1;
        private final int COLUMN_DESCR = 2;

        protected ApplicationParametersTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
            final TableColumn nameColumn = getColumnModel().getColumn(COLUMN_NAME);
            // A JComboBox is not editable by default, so this editor lets the name cell take only
            // these three parameter names.
            JComboBox comboBox = new JComboBox();
            comboBox.addItem("webapp.encoding.default");
            comboBox.addItem("webapp.getrealpath.accept_context_path");
            comboBox.addItem("webapp.encoding.usevmdefault");
            nameColumn.setCellEditor(new DefaultCellEditor(comboBox));
            yesNoCombo = new JComboBox();
            yesNoCombo.addItem(Boolean.TRUE.toString());
            yesNoCombo.addItem(Boolean.FALSE.toString());
            charsetCombo = new JComboBox();
            // availableCharsets returns a map sorted by charset name, so the combo lists names in
            // that order.
            SortedMap<String,Charset> sets = Charset.availableCharsets();
            Collection<Charset> col = sets.values();

            for (Charset c : col) {
                charsetCombo.addItem(c.name());

            }

        }

        protected String getRowName() {
            return WeblogicApplicationBundle.get("APPLICATION_PARAMETERS_HEADER");
        }

        protected String[] getColumnNames() {
            return new String[] { WeblogicApplicationBundle.get("APPLICATION_PARAMETERS_NAME"),
                                  WeblogicApplicationBundle.get("APPLICATION_PARAMETERS_VALUE"),
                                  WeblogicApplicationBundle.get("APPLICATION_PARAMETERS_DESCRIPTION")};
        }

        /**
         * Builds one String[] per application-param in document order, as name, value,
         * description. If the root element is absent, the list is empty.
         */
        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList();
            Node parentNode =
                FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                              _WEBLOGIC_KEY);
            if (parentNode != null) {
                // Qualified name for the child search, built from the key's namespace and local
                // name.
                QualifiedName appParamQN =
                    QualifiedName.getQualifiedName(_APP_PARAMS_KEY.getNamespace(),
                                                   _APP_PARAMS_KEY.getLocalName());
                Iterator<Element> appParamIterator =
                    FlatEditorModelUtils.findChildElements(parentNode,
                                                           appParamQN);
                while (appParamIterator.hasNext()) {
                    Element appParam = appParamIterator.next();
                    // Name data, required
                    Node appNameNode =
                        FlatEditorModelUtils.findFirstChild(appParam,
                                                            _NAME_KEY);
                    String appName =
                        FlatEditorModelUtils.getNodeText(appNameNode);
                    // Value data, required
                    Node appValueNode =
                        FlatEditorModelUtils.findFirstChild(appParam,
                                                            _VALUE_KEY);
                    String appValue =
                        FlatEditorModelUtils.getNodeText(appValueNode);
                    // Description, optional
                    Node appDescrNode =
                        FlatEditorModelUtils.findFirstChild(appParam,
                                                            _DESCR_KEY);
                    String appDescr =
                        FlatEditorModelUtils.getNodeText(appDescrNode);
                    // Commit data to table
                    tableData.add(new String[]{appName, appValue, appDescr});
                }
            }
            return tableData;
        }

        /**
         * Creates a new application-param under the root, placed by the application key order,
         * then ensures name and value children in parameter key order. Description is left out
         * because it is optional.
         */
        protected void addEmptyRowToModel(AbstractModel model) {
            Node parentNode =
                FlatEditorModelUtils.createChildElementAt(model, _WEBLOGIC_KEY,
                                                          _APP_PARAMS_KEY, WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
            FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode,
                                                            _NAME_KEY, WeblogicApplicationXmlKeys.getAppParamKeyOrder(getXmlNamespace()));
            FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode,
                                                            _VALUE_KEY, WeblogicApplicationXmlKeys.getAppParamKeyOrder(getXmlNamespace()));
        }

        /**
         * Removes the whole application-param element for the row, not only its name child; a null
         * lookup does nothing.
         */
        protected void deleteRowFromModel(AbstractModel model, int row) {
            Element appName = getNodeAtRow(row);
            if (appName != null) {
                appName.getParentNode().removeChild(appName);
            }
        }

        /**
         * Maps the column to its child key and writes the text through addElementWithTextAt with
         * the column's required flag; an unknown column index leaves the model untouched.
         */
        protected void updateModelFromTableCell(AbstractModel model, int row,
                                                int column, Object data) {
            Element appName = getNodeAtRow(row);
            if (appName != null) {
                XmlKey key = null;
                if (column == COLUMN_NAME)
                    key = _NAME_KEY;
                else if (column == COLUMN_VALUE)
                    key = _VALUE_KEY;
                else if (column == COLUMN_DESCR)
                    key = _DESCR_KEY;
                if (key != null)
                    FlatEditorModelUtils.addElementWithTextAt(model, appName,
                                                              key, WeblogicApplicationXmlKeys.getAppParamKeyOrder(getXmlNamespace()),
                                                              isColumnDataRequired(column),
                                                              (String)data);
            }
        }

        /**
         * Looks the element up in the editor view; for example, row 2 returns the third
         * application-param child of the root.
         */
        protected Element getNodeAtRow(int row) {
            Node weblogicNode =
                FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                              _WEBLOGIC_KEY);
            return FlatEditorModelUtils.findChildAt(weblogicNode,
                                                    _APP_PARAMS_KEY, row);
        }

        /**
         * Name and value are required; only the description is optional, which matches the
         * children addEmptyRowToModel creates.
         */
        protected boolean isColumnDataRequired(int column) {
            // Only description column is optional
            if (column == COLUMN_DESCR)
                return false;
            return true;
        }
    }
}
