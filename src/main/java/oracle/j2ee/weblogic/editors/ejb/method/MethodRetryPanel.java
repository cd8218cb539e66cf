/*
 * Edits the retry-methods-on-rollback entries of a weblogic-ejb-jar descriptor through three
 * linked tables. The top table lists each entry's retry count and description. The methods table
 * lists the method children of the entry selected above, and the params table lists the
 * method-param values of the selected method. Selecting a row stores its index in _currentRetryRow
 * or _currentMethodRow, enables the table below, and reloads it. The lower tables never cache
 * elements: every read and write resolves its node again from those stored indexes against the
 * current view.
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
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorNumberTextField;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The panel where Retry method on rollback can be edited.
 */
public final class MethodRetryPanel
    extends AbstractFlatEditorTablePanel
{
    /**
     * Keys for the descriptor root, the retry element and its children, and the method element's
     * children down to method-param. They are null until init resolves them from the view's
     * namespace.
     */
    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _RETRY_KEY;
    private XmlKey _RETRY_COUNT_KEY;
    private XmlKey _RETRY_DESC_KEY;
    private XmlKey _METHOD_KEY;
    private XmlKey _METHOD_EJB_KEY;
    private XmlKey _METHOD_INTF_KEY;
    private XmlKey _METHOD_NAME_KEY;
    private XmlKey _METHOD_DESC_KEY;
    private XmlKey _METHOD_PARAMS_KEY;
    private XmlKey _METHOD_PARAMS_PARAM_KEY;
    /**
     * Index of the retry entry selected in the top table, or -1 when none.
     * MethodRetryTable.tableRowSelected writes it and getSelectedRetry reads it.
     */
    private int _currentRetryRow = -1;
    /**
     * Index of the selected row in the methods table, or -1 when none.
     * MethodsTable.tableRowSelected writes it and getSelectedMethod reads it.
     */
    private int _currentMethodRow = -1;
    /**
     * The methods and params tables and their titled panels are fields because the tables'
     * selection callbacks enable and reload the next table and its label.
     */
    private MethodsTable _methodsTable;
    private ComponentWithTitlebar<JPanel> _methodsPanel;
    private ParamsTable _paramsTable;
    private ComponentWithTitlebar<JPanel> _paramsPanel;

    public MethodRetryPanel(AbstractFlatEditorGui gui,
                            AbstractTabbedPanePanel tabbedPanePanel)
    {
        super(gui, tabbedPanePanel);
    }

    /**
     * Resolves every key before building the methods and params tables, because their constructors
     * and data methods read those keys. It then stacks the retry table above a GridBag container
     * that holds the two nested panels.
     */
    protected void init()
    {
        _WEBLOGIC_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-ejb-jar");
        _RETRY_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "retry-methods-on-rollback");
        _RETRY_COUNT_KEY = WeblogicEjbXmlKeys.getRetryKey(getXmlNamespace(), "retry-count");
        _RETRY_DESC_KEY = WeblogicEjbXmlKeys.getRetryKey(getXmlNamespace(), "description");
        _METHOD_KEY = WeblogicEjbXmlKeys.getRetryKey(getXmlNamespace(), "method");
        _METHOD_EJB_KEY = WeblogicEjbXmlKeys.getRetryMethodKey(getXmlNamespace(), "ejb-name");
        _METHOD_INTF_KEY = WeblogicEjbXmlKeys.getRetryMethodKey(getXmlNamespace(), "method-intf");
        _METHOD_NAME_KEY = WeblogicEjbXmlKeys.getRetryMethodKey(getXmlNamespace(), "method-name");
        _METHOD_DESC_KEY = WeblogicEjbXmlKeys.getRetryMethodKey(getXmlNamespace(), "description");
        _METHOD_PARAMS_KEY = WeblogicEjbXmlKeys.getRetryMethodKey(getXmlNamespace(), "method-params");
        _METHOD_PARAMS_PARAM_KEY = WeblogicEjbXmlKeys.getRetryMethodParamKey(getXmlNamespace(), "method-param");

        // The vertical flow places the resizable retry table first and the container with the
        // nested tables beneath it.
        setLayout(new VerticalFlowLayout());
        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
        ResizeComponent rc = new ResizeComponent(pane);
        add(rc);

        JPanel containerPanel = new JPanel();
        containerPanel.setLayout(new GridBagLayout());
        add(containerPanel);

        _methodsPanel = new ComponentWithTitlebar<>();
        _methodsTable = new MethodsTable(this);
        FlatEditorScrollPane pane1 = new FlatEditorScrollPane(_methodsTable);
        ResizeComponent prinrc = new ResizeComponent(pane1);
        _methodsPanel.add(prinrc, BorderLayout.CENTER);

        // The title bar of the methods panel carries the add and delete actions of the methods
        // table, so new rows are created through MethodsTable.addEmptyRowToModel.
        ControlBar toolbar = new ControlBar();
        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(4);
        toolbar.add(_methodsTable.getAddAction());
        toolbar.add(_methodsTable.getDeleteAction());
        _methodsPanel.setLabel(new JLabel(WeblogicEjbBundle.get("METHODS")));
        _methodsPanel.setControlBar(toolbar);
        // The methods panel sits in grid row 1 with a left inset of 15. The params panel sits in
        // row 2 with a left inset of 30, so it appears indented further.
        containerPanel.add(_methodsPanel, gbc(0, 1, 1.0, 0.0, new Insets(6, 15, 0, 0)));

        _paramsPanel = new ComponentWithTitlebar<>();
        _paramsTable = new ParamsTable(this);
        FlatEditorScrollPane pane2 = new FlatEditorScrollPane(_paramsTable);
        prinrc = new ResizeComponent(pane2);
        _paramsPanel.add(prinrc, BorderLayout.CENTER);

        // The toolbar variable is reused for a second, separate bar that holds the params table's
        // actions.
        toolbar = new ControlBar();
        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(4);
        toolbar.add(_paramsTable.getAddAction());
        toolbar.add(_paramsTable.getDeleteAction());
        _paramsPanel.setLabel(new JLabel(WeblogicEjbBundle.get("METHOD_PARAMS")));
        _paramsPanel.setControlBar(toolbar);
        containerPanel.add(_paramsPanel, gbc(0, 2, 1.0, 0.0, new Insets(6, 30, 0, 0)));
   }

    /**
     * getSelectedRetry casts getFlatEditorTable() to MethodRetryTable, which holds only while this
     * method returns that type.
     */
    protected AbstractFlatEditorTable createFlatEditorTable()
    {
        return new MethodRetryTable(this);
    }

    @Override
    public void updateUIComponents()
    {
        super.updateUIComponents();
        // The methods and params of the selected entry are read again too.
        _methodsTable.updateTableUI();
        _paramsTable.updateTableUI();
    }

    /**
     * A node counts as belonging to this panel when it sits under an element whose local name
     * matches retry-methods-on-rollback. Only the local name is compared, not the namespace.
     */
    protected boolean isNodeRecognized(Node node)
    {
        return FlatEditorModelUtils.isNodeUnderAncestor
            (node, _RETRY_KEY.getLocalName());
    }

    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode)
    {
        // The base class first handles the top table. A selected method-name node then selects its
        // row in the methods table, and a method-param node selects its row in the params table.
        // Other children, such as ejb-name, leave the nested selections unchanged.
        boolean isUIUpdated = super.updateUISelection(selNodes, firstNode);
        if (_METHOD_NAME_KEY.getLocalName().equals(firstNode.getLocalName()))
        {
            _methodsTable.updateRowSelection(firstNode);
        }
        if (_METHOD_PARAMS_PARAM_KEY.getLocalName().equals(firstNode.getLocalName()))
        {
            _paramsTable.updateRowSelection(firstNode);
        }
        return isUIUpdated;
    }

    /**
     * Looks up the element on each call rather than keeping one, so the result follows edits to
     * the model. Returns null while no retry row is selected.
     */
    private Node getSelectedRetry()
    {
        if (_currentRetryRow != -1)
        {
            return ((MethodRetryTable)getFlatEditorTable())
                .getNodeAtRow(_currentRetryRow);
        }
        return null;
    }

    /**
     * The methods table resolves its row against the currently selected retry entry, so this
     * result depends on both stored indexes.
     */
    private Node getSelectedMethod()
    {
        if (_currentMethodRow != -1)
        {
            return _methodsTable.getNodeAtRow(_currentMethodRow);
        }
        return null;
    }

    /**
      * Table to edit Retry method on rollback
     */
    private class MethodRetryTable
        extends AbstractFlatEditorTable
    {
        /**
         * Column indexes in the order getColumnNames returns the headers.
         */
        private final int COLUMN_COUNT = 0;
        private final int COLUMN_DESC = 1;

        protected MethodRetryTable(AbstractFlatEditorPanel parentPanel)
        {
            super(parentPanel);
            // The count column edits through a numeric text field wrapped in a DefaultCellEditor.
            // The description column keeps the table's default editor.
            FlatEditorNumberTextField text = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                    _WEBLOGIC_KEY,
                    _WEBLOGIC_KEY,
                    10);
            TableColumn countColumn = getColumnModel().getColumn(COLUMN_COUNT);
            countColumn.setCellEditor(new DefaultCellEditor(text));
        }

        protected String getRowName()
        {
            return WeblogicEjbBundle.get("METHOD_RETRY_HEADER");
        }

        protected String[] getColumnNames()
        {
            return new String[] {
                WeblogicEjbBundle.get("METHOD_RETRY_COUNT"),
                WeblogicEjbBundle.get("METHOD_RETRY_DESC")
            };
        }

        /**
         * Builds one row per retry element under the root, in document order. Row i therefore
         * matches the element that getNodeAtRow(i) returns. For example, two entries with counts 3
         * and 5 give the rows {"3", desc1} and {"5", desc2}. When no root is found, the list is
         * empty.
         */
        protected List<Object[]> getTableData()
        {
            List<Object[]> tableData = new ArrayList<Object[]>();
            Node weblogic = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                                          _WEBLOGIC_KEY);
            if (weblogic != null)
            {
                // Child elements are matched by a qualified name built from the retry key's
                // namespace and local name.
                QualifiedName retryQN = QualifiedName.getQualifiedName(_RETRY_KEY.getNamespace(),
                                                                       _RETRY_KEY.getLocalName());
                Iterator<Element> retryIterator = FlatEditorModelUtils.findChildElements(weblogic, retryQN);
                while (retryIterator.hasNext())
                {
                    Element method = retryIterator.next();
                    Node node = FlatEditorModelUtils.findFirstChild(method, _RETRY_COUNT_KEY);
                    String count = FlatEditorModelUtils.getNodeText(node);
                    node = FlatEditorModelUtils.findFirstChild(method, _RETRY_DESC_KEY);
                    String desc = FlatEditorModelUtils.getNodeText(node);
                    tableData.add(new String[]{count, desc});
                }
            }
            return tableData;
        }

        /**
         * Adds a new empty retry element under the root, placed according to the ejb key order.
         */
        protected void addEmptyRowToModel(AbstractModel model)
        {
            Node weblogic = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
            FlatEditorModelUtils.createChildElementAt(model, weblogic, _RETRY_KEY,
                WeblogicEjbXmlKeys.getEjbKeyOrder(getXmlNamespace()));
        }

        /**
         * Detaches the row's element from its parent. A row with no matching element is ignored.
         */
        protected void deleteRowFromModel(AbstractModel model, int row)
        {
            Element method = getNodeAtRow(row);
            if (method != null)
            {
                method.getParentNode().removeChild(method);
            }
        }

        /**
         * Writes the edited cell into the retry-count or description child, creating that child in
         * retry key order when needed. The required flag from isColumnDataRequired is passed
         * along: true for count, false for description.
         */
        protected void updateModelFromTableCell(AbstractModel model,
                                                int row, int column, Object data)
        {
            Node retry = getNodeAtRow(row);
            if (retry != null)
            {
                if (column == COLUMN_COUNT)
                {
                    FlatEditorModelUtils.addElementWithTextAt(model,
                        retry, _RETRY_COUNT_KEY, WeblogicEjbXmlKeys.getRetryKeyOrder(getXmlNamespace()),
                        isColumnDataRequired(column), (String)data);
                }
                else if (column == COLUMN_DESC)
                {
                    FlatEditorModelUtils.addElementWithTextAt(model,
                        retry, _RETRY_DESC_KEY, WeblogicEjbXmlKeys.getRetryKeyOrder(getXmlNamespace()),
                        isColumnDataRequired(column), (String)data);
                }
            }
        }

        /**
         * Finds the root again on each call and returns its row-th retry child. The delete, update
         * and getSelectedRetry methods all rely on this index mapping.
         */
        @Override
        protected Element getNodeAtRow(int row)
        {
            Node weblogicNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                    _WEBLOGIC_KEY);
            return FlatEditorModelUtils.findChildAt(weblogicNode, _RETRY_KEY, row);
        }

        /**
         * After the index is stored, the methods table and its label are enabled only for a real
         * row. The reload then shows the new entry's methods, or an empty list for -1, because
         * getSelectedRetry then returns null.
         */
        protected void tableRowSelected(int row)
        {
            _currentRetryRow = row;
            if (row != -1)
            {
                _methodsTable.setEnabled(true);
                _methodsPanel.getLabel().setEnabled(true);
            }
            else
            {
                _methodsTable.setEnabled(false);
                _methodsPanel.getLabel().setEnabled(false);
            }
            _methodsTable.updateTableUI();
        }

        /**
         * Only the retry count is required. The description column and any other index report
         * false.
         */
        @Override
        protected boolean isColumnDataRequired(int column)
        {
            if (column == COLUMN_COUNT)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
      * Table to edit Method for retry method on rollback
     */
    private class MethodsTable
        extends AbstractFlatEditorTable
    {
        /**
         * Column indexes matching the four headers from getColumnNames.
         */
        private final int COLUMN_EJB = 0;
        private final int COLUMN_INTF = 1;
        private final int COLUMN_METHOD = 2;
        private final int COLUMN_DESC = 3;

        protected MethodsTable(AbstractFlatEditorPanel parentPanel)
        {
            super(parentPanel);
            // Starts disabled, and stays disabled until a retry row is selected in the top table.
            setEnabled(false);
            TableColumn intfColumn = getColumnModel().getColumn(COLUMN_INTF);
            // The interface column edits through a combo box with an empty first item followed by
            // five localized interface labels. The chosen label is converted back to a stored
            // value by MethodPanel.mapDisplayToKey before it is written.
            JComboBox intfCombo = new JComboBox<>();
            intfCombo.addItem("");
            intfCombo.addItem(WeblogicEjbBundle.get("METHOD_INTF_HOME"));
            intfCombo.addItem(WeblogicEjbBundle.get("METHOD_INTF_REMOTE"));
            intfCombo.addItem(WeblogicEjbBundle.get("METHOD_INTF_LOCALHOME"));
            intfCombo.addItem(WeblogicEjbBundle.get("METHOD_INTF_LOCAL"));
            intfCombo.addItem(WeblogicEjbBundle.get("METHOD_INTF_SERVICE"));
            intfColumn.setCellEditor(new DefaultCellEditor(intfCombo));
        }

        protected String getRowName()
        {
            return WeblogicEjbBundle.get("METHOD_HEADER");
        }

        protected String[] getColumnNames()
        {
            return new String[] {
                WeblogicEjbBundle.get("METHOD_EJB"),
                WeblogicEjbBundle.get("METHOD_INT"),
                WeblogicEjbBundle.get("METHOD_METHOD"),
                WeblogicEjbBundle.get("METHOD_DESC")
            };
        }

        /**
         * Lists the method children of the selected retry entry, or nothing when none is selected.
         * The interface text is passed through MethodPanel.mapKeyToDisplay so that cells show the
         * same labels the combo box offers.
         */
        protected List<Object[]> getTableData()
        {
            List<Object[]> tableData = new ArrayList<Object[]>();
            Node retry = getSelectedRetry();
            if (retry != null)
            {
                QualifiedName retryQN = QualifiedName.getQualifiedName(_METHOD_KEY.getNamespace(),
                                                                       _METHOD_KEY.getLocalName());
                Iterator<Element> retryIterator = FlatEditorModelUtils.findChildElements(retry, retryQN);
                while (retryIterator.hasNext())
                {
                    Element method = retryIterator.next();
                    Node node = FlatEditorModelUtils.findFirstChild(method, _METHOD_EJB_KEY);
                    String ejbName = FlatEditorModelUtils.getNodeText(node);
                    node = FlatEditorModelUtils.findFirstChild(method, _METHOD_INTF_KEY);
                    String intfName = FlatEditorModelUtils.getNodeText(node);
                    intfName = MethodPanel.mapKeyToDisplay(intfName);
                    node = FlatEditorModelUtils.findFirstChild(method, _METHOD_NAME_KEY);
                    String methodName = FlatEditorModelUtils.getNodeText(node);
                    node = FlatEditorModelUtils.findFirstChild(method, _METHOD_DESC_KEY);
                    String descName = FlatEditorModelUtils.getNodeText(node);
                    tableData.add(new String[]{ejbName, intfName, methodName, descName});
                }
            }
            return tableData;
        }

        /**
         * Appends an empty method element under the currently selected retry entry, with no child
         * ordering applied.
         */
        protected void addEmptyRowToModel(AbstractModel model)
        {
            Node retry = getSelectedRetry();
            FlatEditorModelUtils.createChildElementAt(model, retry, _METHOD_KEY,
                    WeblogicEjbXmlKeys.getNoKeyOrder(_METHOD_KEY));
        }

        protected void deleteRowFromModel(AbstractModel model, int row)
        {
            Element method = getNodeAtRow(row);
            if (method != null)
            {
                method.getParentNode().removeChild(method);
            }
        }

        /**
         * Each column is written to its own child of the method element. Only the interface column
         * converts its display label back to the stored value first.
         */
        protected void updateModelFromTableCell(AbstractModel model,
                                                int row, int column, Object data)
        {
            Element method = getNodeAtRow(row);
            if (method != null)
            {
                if (column == COLUMN_EJB)
                {
                    FlatEditorModelUtils.addElementWithTextAt(model,
                        method, _METHOD_EJB_KEY, WeblogicEjbXmlKeys.getRetryMethodKeyOrder(getXmlNamespace()),
                        isColumnDataRequired(column), (String)data);
                }
                else if (column == COLUMN_INTF)
                {
                    String intfName = MethodPanel.mapDisplayToKey((String)data);
                    FlatEditorModelUtils.addElementWithTextAt(model,
                        method, _METHOD_INTF_KEY, WeblogicEjbXmlKeys.getIdempotentMethodKeyOrder(getXmlNamespace()),
                        isColumnDataRequired(column), intfName);
                }
                else if (column == COLUMN_METHOD)
                {
                    FlatEditorModelUtils.addElementWithTextAt(model,
                        method, _METHOD_NAME_KEY, WeblogicEjbXmlKeys.getRetryMethodKeyOrder(getXmlNamespace()),
                        isColumnDataRequired(column), (String)data);
                }
                else if (column == COLUMN_DESC)
                {
                    FlatEditorModelUtils.addElementWithTextAt(model,
                        method, _METHOD_DESC_KEY, WeblogicEjbXmlKeys.getRetryMethodKeyOrder(getXmlNamespace()),
                        isColumnDataRequired(column), (String)data);
                }
            }
        }

        /**
         * Resolves the row against the retry entry selected right now, so the same row number can
         * mean different elements after the top selection changes.
         */
        @Override
        protected Element getNodeAtRow(int row)
        {
            Node retry = getSelectedRetry();
            return FlatEditorModelUtils.findChildAt(retry, _METHOD_KEY, row);
        }

        /**
         * Mirrors the top table's handler: it stores the method index, enables the params table
         * and its label only for a real row, and reloads the params so they match.
         */
        protected void tableRowSelected(int row)
        {
            _currentMethodRow = row;
            if (row != -1)
            {
                _paramsTable.setEnabled(true);
                _paramsPanel.getLabel().setEnabled(true);
            }
            else
            {
                _paramsTable.setEnabled(false);
                _paramsPanel.getLabel().setEnabled(false);
            }
            _paramsTable.updateTableUI();
        }

        /**
         * ejb-name and method-name are required. The interface and description columns are
         * optional.
         */
        @Override
        protected boolean isColumnDataRequired(int column)
        {
            if (column == COLUMN_EJB || column == COLUMN_METHOD)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
      * Table to edit method-param for retry method on rollback
     */
    private class ParamsTable
        extends AbstractFlatEditorTable
    {
        /**
         * Starts disabled until a method row is selected.
         */
        protected ParamsTable(AbstractFlatEditorPanel parentPanel)
        {
            super(parentPanel);
            setEnabled(false);
        }

        protected String getRowName()
        {
            return WeblogicEjbBundle.get("METHOD_PARAMS_PARAM");
        }

        /**
         * One column with an empty header, because each row is a single parameter type string.
         */
        protected String[] getColumnNames()
        {
            return new String[] {
                ""
            };
        }

        /**
         * Reads the text content of each method-param inside the selected method's method-params
         * wrapper. The list is empty when no method is selected or the wrapper is missing.
         */
        protected List<Object[]> getTableData()
        {
            List<Object[]> tableData = new ArrayList<Object[]>();
            Node method = getSelectedMethod();
            if (method != null)
            {
                Node params = FlatEditorModelUtils.findChildElement(method, _METHOD_PARAMS_KEY);
                if (params != null)
                {
                    QualifiedName paramQN = QualifiedName.getQualifiedName(_METHOD_PARAMS_PARAM_KEY.getNamespace(),
                                                                           _METHOD_PARAMS_PARAM_KEY.getLocalName());
                    Iterator<Element> paramIterator = FlatEditorModelUtils.findChildElements(params, paramQN);
                    while (paramIterator.hasNext())
                    {
                        Element param = paramIterator.next();
                        tableData.add(new String[]{param.getTextContent()});
                    }
                }
            }
            return tableData;
        }

        /**
         * Finds or creates the method-params wrapper in retry method key order, then appends an
         * empty method-param. Nothing is added when no method is selected.
         */
        protected void addEmptyRowToModel(AbstractModel model)
        {
            Node method = getSelectedMethod();
            if (method != null)
            {
                Node params = FlatEditorModelUtils.findOrCreateChildElementAt(model, method, _METHOD_PARAMS_KEY,
                    WeblogicEjbXmlKeys.getRetryMethodKeyOrder(getXmlNamespace()));
                if (params != null)
                {
                    FlatEditorModelUtils.createChildElementAt(model, params, _METHOD_PARAMS_PARAM_KEY,
                            WeblogicEjbXmlKeys.getNoKeyOrder(_METHOD_PARAMS_PARAM_KEY));
                }
            }
        }

        /**
         * Removes the parameter first, then checks the wrapper. The order matters because the
         * emptiness check must see the wrapper without the deleted element.
         */
        protected void deleteRowFromModel(AbstractModel model, int row)
        {
            Element param = getNodeAtRow(row);
            if (param != null)
            {
                param.getParentNode().removeChild(param);
            }
            Node method = getSelectedMethod();
            if (method != null)
            {
                Node params = FlatEditorModelUtils.findChildElement(method, _METHOD_PARAMS_KEY);
                if (params != null)
                {
                    // The wrapper is dropped only when it has no method-param left, so deleting
                    // the last method-param also removes the empty method-params element.
                    if (FlatEditorModelUtils.findChildAt(params, _METHOD_PARAMS_PARAM_KEY, 0) == null)
                    {
                        params.getParentNode().removeChild(params);
                    }
                }
            }
        }

        /**
         * Writes the cell text straight into the method-param element, with the required flag
         * taken from the base class's isColumnDataRequired.
         */
        protected void updateModelFromTableCell(AbstractModel model,
                                                int row, int column, Object data)
        {
            Element param = getNodeAtRow(row);
            if (param != null)
            {
                // we already know what parent and which kind if child we are looking for
                FlatEditorModelUtils.setTextContext(param, (String)data, isColumnDataRequired(column));
            }
        }

        /**
         * Returns null when no method is selected or the method has no method-params wrapper. The
         * delete and update methods then do nothing for that row.
         */
        @Override
        protected Element getNodeAtRow(int row)
        {
            Node method = getSelectedMethod();
            if (method != null)
            {
                Node params = FlatEditorModelUtils.findChildElement(method, _METHOD_PARAMS_KEY);
                if (params != null)
                {
                    return FlatEditorModelUtils.findChildAt(params, _METHOD_PARAMS_PARAM_KEY, row);
                }
            }
            return null;
        }
    }
}
