/*
 * Edits the idempotent-methods list under the weblogic-ejb-jar element of the XML model as a
 * master/detail pair of tables. The master table turns each method element into a row of EJB name,
 * interface, method name and description. The detail table lists the method-param texts of
 * whichever master row is selected. A master selection stores its row index in _currentRow, and
 * the detail table reads that index through getSelectedMethod to find its parent element. Every
 * row lookup walks the XML again from the root by index instead of holding element references.
 * Adding a row creates missing container elements, and deleting the last child removes the
 * now-empty container.
 */
package oracle.j2ee.weblogic.editors.ejb.method;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.TableColumn;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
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

public final class MethodIdemPanel extends AbstractFlatEditorTablePanel {
    /**
     * Resolved in init for the editor's current XML namespace; every table callback below finds or
     * creates elements through these keys, starting from the root key.
     */
    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _IDEM_KEY;
    private XmlKey _METHOD_KEY;
    private XmlKey _METHOD_EJB_KEY;
    private XmlKey _METHOD_INTF_KEY;
    private XmlKey _METHOD_NAME_KEY;
    private XmlKey _METHOD_DESC_KEY;

    /**
     * Container key for a method's parameter list and the key of each repeated param element
     * inside it.
     */
    private XmlKey _METHOD_PARAMS_KEY;
    private XmlKey _METHOD_PARAMS_PARAM_KEY;

    private ParamsTable _paramsTable;
    private ComponentWithTitlebar<JPanel> _paramsPanel;

    /**
     * Index of the selected master row, with -1 meaning none; it enables the detail panel and is
     * what getSelectedMethod turns back into an element.
     */
    private int _currentRow = -1;

    public MethodIdemPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel mainPanel) {
        super(gui, mainPanel);
    }

    @Override
    protected void init() {
        _WEBLOGIC_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-ejb-jar");

        _IDEM_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "idempotent-methods");
        _METHOD_KEY = WeblogicEjbXmlKeys.getIdempotentKey(getXmlNamespace(), "method");
        _METHOD_EJB_KEY = WeblogicEjbXmlKeys.getIdempotentMethodKey(getXmlNamespace(), "ejb-name");
        _METHOD_INTF_KEY = WeblogicEjbXmlKeys.getIdempotentMethodKey(getXmlNamespace(), "method-intf");
        _METHOD_NAME_KEY = WeblogicEjbXmlKeys.getIdempotentMethodKey(getXmlNamespace(), "method-name");

        _METHOD_DESC_KEY = WeblogicEjbXmlKeys.getIdempotentMethodKey(getXmlNamespace(), "description");
        _METHOD_PARAMS_KEY = WeblogicEjbXmlKeys.getIdempotentMethodKey(getXmlNamespace(), "method-params");
        _METHOD_PARAMS_PARAM_KEY = WeblogicEjbXmlKeys.getIdempotentMethodParamKey(getXmlNamespace(), "method-param");

        setLayout(new VerticalFlowLayout());

        // setup table scroll pane
        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());

        // add the pane into a resize component
        ResizeComponent rc = new ResizeComponent(pane);
        add(rc);

        // main container
        JPanel containerPanel = new JPanel();
        containerPanel.setLayout(new GridBagLayout());
        add(containerPanel);

        // setup sub-panel for the method parameters
        _paramsPanel = new ComponentWithTitlebar<JPanel>();
        // The detail table also takes this panel as its parent, so it can reach getSelectedMethod
        // and the namespace keys.
        _paramsTable = new ParamsTable(this);

        FlatEditorScrollPane pane1 = new FlatEditorScrollPane(_paramsTable);

        ResizeComponent prinrc = new ResizeComponent(pane1);
        _paramsPanel.add(prinrc, BorderLayout.CENTER);

        ControlBar toolbar = new ControlBar();
        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(4);
        // _updateSubPanelUI enables the add action only while a master row is selected; the delete
        // action is not toggled there.
        toolbar.add(_paramsTable.getAddAction());
        toolbar.add(_paramsTable.getDeleteAction());

        _paramsPanel.setLabel(new JLabel(WeblogicEjbBundle.get("METHOD_PARAMS")));
        _paramsPanel.setControlBar(toolbar);

        containerPanel.add(_paramsPanel, gbc(0, 1, 1.0, 0.0, new Insets(6, 15, 0, 0)));
    }

    @Override
    protected AbstractFlatEditorTable createFlatEditorTable() {
        return new MethodIdemParamTable(this);
    }

    /**
     * Master table: row i matches the i-th method child of idempotent-methods, in document order.
     */
    private class MethodIdemParamTable extends AbstractFlatEditorTable {
        /**
         * These indexes must stay in step with getColumnNames and with the arrays built in
         * getTableData.
         */
        private final int COLUMN_EJB = 0;
        private final int COLUMN_INTF = 1;
        private final int COLUMN_METHOD = 2;
        private final int COLUMN_DESC = 3;

        protected MethodIdemParamTable(AbstractFlatEditorPanel parentPanel) {
            super (parentPanel);

            TableColumn intfColumn = getColumnModel().getColumn(COLUMN_INTF);
            JComboBox intfCombo = new JComboBox();
            // The first item is a blank choice. Every item is display text that
            // updateModelFromTableCell converts with MethodPanel.mapDisplayToKey before storing
            // it.
            intfCombo.addItem("");
            intfCombo.addItem(WeblogicEjbBundle.get("METHOD_INTF_HOME"));
            intfCombo.addItem(WeblogicEjbBundle.get("METHOD_INTF_REMOTE"));
            intfCombo.addItem(WeblogicEjbBundle.get("METHOD_INTF_LOCALHOME"));
            intfCombo.addItem(WeblogicEjbBundle.get("METHOD_INTF_LOCAL"));
            intfCombo.addItem(WeblogicEjbBundle.get("METHOD_INTF_SERVICE"));
            intfColumn.setCellEditor(new DefaultCellEditor(intfCombo));
        }

        @Override
        protected String getRowName() {
            return WeblogicEjbBundle.get("METHOD_IDEM_HEADER");
        }

        @Override
        protected String[] getColumnNames() {
            return new String[] { WeblogicEjbBundle.get("METHOD_EJB"),
                                  WeblogicEjbBundle.get("METHOD_INT"),
                                  WeblogicEjbBundle.get("METHOD_METHOD"),
                                  WeblogicEjbBundle.get("METHOD_DESC") };
        }

        @Override
        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList<Object[]>();

            Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            // If there is no idempotent-methods element, no rows are produced and the table is
            // empty.
            Node idem = FlatEditorModelUtils.findChildElement(parentNode, _IDEM_KEY);
            if (idem != null) {
                QualifiedName idemQN = QualifiedName.getQualifiedName(_METHOD_KEY.getNamespace(),
                    _METHOD_KEY.getLocalName());
                // Iterating in document order keeps row numbers aligned with the findChildAt
                // lookups in getNodeAtRow.
                Iterator<Element> idemIterator = FlatEditorModelUtils.findChildElements(idem, idemQN);
                while (idemIterator.hasNext()) {
                    Element method = idemIterator.next();
                    Node node = FlatEditorModelUtils.findFirstChild(method, _METHOD_EJB_KEY);
                    String ejbName = FlatEditorModelUtils.getNodeText(node);

                    node = FlatEditorModelUtils.findFirstChild(method, _METHOD_INTF_KEY);
                    String intfName = FlatEditorModelUtils.getNodeText(node);
                    // The stored interface value is converted to display text so it lines up with
                    // the combo items.
                    intfName = MethodPanel.mapKeyToDisplay(intfName);

                    node = FlatEditorModelUtils.findFirstChild(method, _METHOD_NAME_KEY);
                    String methodName = FlatEditorModelUtils.getNodeText(node);

                    node = FlatEditorModelUtils.findFirstChild(method, _METHOD_DESC_KEY);
                    String descName = FlatEditorModelUtils.getNodeText(node);

                    // The array order must match the COLUMN_ constants, because edits are routed
                    // by column index.
                    tableData.add(new String[] { ejbName, intfName, methodName, descName });
                }
            }

            return tableData;
        }

        @Override
        protected void addEmptyRowToModel(AbstractModel model) {
            Node weblogic = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
            // The container is created only on the first add and placed by the root's key order,
            // so the descriptor keeps its element sequence.
            Node idem = FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogic, _IDEM_KEY,
                WeblogicEjbXmlKeys.getEjbKeyOrder(getXmlNamespace()));

            // The new method element starts empty; its child elements are written only as cells
            // are edited.
            FlatEditorModelUtils.createChildElementAt(model, idem, _METHOD_KEY,
                WeblogicEjbXmlKeys.getNoKeyOrder(_METHOD_KEY));
        }

        @Override
        protected void deleteRowFromModel(AbstractModel model, int row) {
            // The element is found while the row index still matches the current children, before
            // anything is removed.
            Element method = getNodeAtRow(row);
            if (method != null) {
                method.getParentNode().removeChild(method);
            }

            Node weblogicNode = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
            Node idem = FlatEditorModelUtils.findChildElement(weblogicNode, _IDEM_KEY);
            // Removes idempotent-methods once nothing is left in it. hasChildNodes counts any
            // child node, text included, so only a fully empty element is removed.
            if (idem != null && !idem.hasChildNodes()) {
                idem.getParentNode().removeChild(idem);
            }
        }

        @Override
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            // Each column writes one child element of the method, passing its text and whether the
            // column is required (EJB name and method name are).
            Element method = getNodeAtRow(row);
            if (method != null) {
                if (column == COLUMN_EJB) {
                    FlatEditorModelUtils.addElementWithTextAt(model, method, _METHOD_EJB_KEY,
                        WeblogicEjbXmlKeys.getIdempotentMethodKeyOrder(getXmlNamespace()),
                        isColumnDataRequired(column), (String)data);
                } else if (column == COLUMN_INTF) {
                    // Converts display text back to the stored value, the reverse of the mapping
                    // done in getTableData.
                    String intfName = MethodPanel.mapDisplayToKey((String)data);
                    FlatEditorModelUtils.addElementWithTextAt(model, method, _METHOD_INTF_KEY,
                        WeblogicEjbXmlKeys.getIdempotentMethodKeyOrder(getXmlNamespace()),
                        isColumnDataRequired(column), intfName);
                } else if (column == COLUMN_METHOD) {
                    FlatEditorModelUtils.addElementWithTextAt(model, method, _METHOD_NAME_KEY,
                        WeblogicEjbXmlKeys.getIdempotentMethodKeyOrder(getXmlNamespace()),
                        isColumnDataRequired(column), (String)data);
                } else if (column == COLUMN_DESC) {
                    FlatEditorModelUtils.addElementWithTextAt(model, method, _METHOD_DESC_KEY,
                        WeblogicEjbXmlKeys.getIdempotentMethodKeyOrder(getXmlNamespace()),
                        isColumnDataRequired(column), (String)data);
                }
            }
        }

        /**
         * Walks again from the root on each call and returns the row-th method child of
         * idempotent-methods.
         */
        protected Element getNodeAtRow(int row) {
            Node weblogicNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            Node idem = FlatEditorModelUtils.findChildElement(weblogicNode, _IDEM_KEY);
            return FlatEditorModelUtils.findChildAt(idem, _METHOD_KEY, row);
        }

        @Override
        protected void tableRowSelected(int row) {
            // The index is stored first so that the refresh which follows shows the params of the
            // newly selected method.
            _currentRow = row;
            _updateSubPanelUI();
        }

        @Override
        protected boolean isColumnDataRequired(int column) {
            // EJB name and method name are required; interface and description are optional.
            if (column == COLUMN_EJB || column == COLUMN_METHOD) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void updateUIComponents() {
        super.updateUIComponents();
        // The base refresh runs first, then the detail panel is synced to the current master
        // selection.
        _updateSubPanelUI();
    }

    @Override
    protected boolean isNodeRecognized(Node node) {
        // Matches any node below an ancestor named idempotent-methods, passing only the local name
        // of the key.
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _IDEM_KEY.getLocalName());
    }

    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        boolean isUIUpdated = super.updateUISelection(selNodes, firstNode);

        // When the selection lands on a method-param node, the params table also updates its row
        // selection.
        if (_METHOD_PARAMS_PARAM_KEY.getLocalName().equals(firstNode.getLocalName())) {
            // Uses only local names, and firstNode must be non-null here because getLocalName is
            // called on it directly.
            _paramsTable.updateRowSelection(firstNode);
        }

        return isUIUpdated;
    }

    private void _updateSubPanelUI() {
        boolean isMasterRowSelected = false;
        // -1 means no master row is selected, so the parameter label and add action stay disabled.
        if (_currentRow != -1) {
            isMasterRowSelected = true;
        }

        _paramsPanel.getLabel().setEnabled(isMasterRowSelected);
        _paramsTable.getAddAction().setEnabled(isMasterRowSelected);

        // Rebuilds the detail rows from getTableData; with no selection that list is empty.
        _paramsTable.updateTableUI();
    }

    private Element getSelectedMethod() {
        if (_currentRow != -1) {
            // Cast is valid because createFlatEditorTable always returns a MethodIdemParamTable.
            return ((MethodIdemParamTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
        }

        return null;
    }

    /**
     * Detail table with one untitled column; row i is the i-th method-param inside method-params
     * of the selected method.
     */
    private class ParamsTable extends AbstractFlatEditorTable {
        protected ParamsTable(AbstractFlatEditorPanel parentPanel) {
            super (parentPanel);
        }

        @Override
        protected String getRowName() {
            return WeblogicEjbBundle.get("METHOD_PARAMS_PARAM");
        }

        @Override
        protected String[] getColumnNames() {
            return new String[] { "" };
        }

        @Override
        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList<Object[]>();

            Element method = getSelectedMethod();
            if (method != null) {
                Node params = FlatEditorModelUtils.findChildElement(method, _METHOD_PARAMS_KEY);
                if (params != null) {
                    QualifiedName paramQN = QualifiedName.getQualifiedName(_METHOD_PARAMS_PARAM_KEY.getNamespace(),
                        _METHOD_PARAMS_PARAM_KEY.getLocalName());
                    Iterator<Element> paramIterator = FlatEditorModelUtils.findChildElements(params, paramQN);
                    while (paramIterator.hasNext()) {
                        Element param = paramIterator.next();
                        // The whole text content of the param element is shown as the row value.
                        tableData.add(new String[] { param.getTextContent() });
                    }
                }
            }

            return tableData;
        }

        @Override
        protected void addEmptyRowToModel(AbstractModel model) {
            Element method = getSelectedMethod();
            if (method != null) {
                // method-params is created on the first parameter add, positioned by the method's
                // child key order.
                Node params = FlatEditorModelUtils.findOrCreateChildElementAt(model, method, _METHOD_PARAMS_KEY,
                    WeblogicEjbXmlKeys.getIdempotentMethodKeyOrder(getXmlNamespace()));
                if (params != null) {
                    FlatEditorModelUtils.createChildElementAt(model, params, _METHOD_PARAMS_PARAM_KEY,
                        WeblogicEjbXmlKeys.getNoKeyOrder(_METHOD_PARAMS_PARAM_KEY));
                }
            }
        }

        @Override
        protected void deleteRowFromModel(AbstractModel model, int row) {
            // Same pattern as the master: remove the row's element, then drop method-params if it
            // has no child nodes left.
            Element param = getNodeAtRow(row);
            if (param != null) {
                param.getParentNode().removeChild(param);
            }

            Element method = getSelectedMethod();
            if (method != null) {
                Node params = FlatEditorModelUtils.findChildElement(method, _METHOD_PARAMS_KEY);
                if (params != null && !params.hasChildNodes()) {
                    params.getParentNode().removeChild(params);
                }
            }
        }

        @Override
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            Element param = getNodeAtRow(row);
            if (param != null) {
                // Writes text straight into the existing param element; this table has a single
                // column and does not override isColumnDataRequired, so the base class decides the
                // required flag.
                FlatEditorModelUtils.setTextContext(param, (String)data, isColumnDataRequired(column));
            }
        }

        protected Element getNodeAtRow(int row) {
            Element method = getSelectedMethod();
            if (method != null) {
                Node params = FlatEditorModelUtils.findChildElement(method, _METHOD_PARAMS_KEY);
                if (params != null) {
                    // Returns the row-th param element; null comes back when no master row is
                    // selected or method-params is missing.
                    return FlatEditorModelUtils.findChildAt(params, _METHOD_PARAMS_PARAM_KEY, row);
                }
            }

            return null;
        }
    }
}
