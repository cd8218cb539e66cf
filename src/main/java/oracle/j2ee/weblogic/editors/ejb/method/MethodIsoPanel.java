/*
 * Edits the transaction-isolation entries of a weblogic-ejb-jar descriptor through three linked
 * tables: isolation entries with their level, the method elements under the selected entry, and
 * the method-param elements under the selected method. Selection flows downward: picking an
 * isolation row stores _currentIsoRow and refreshes the methods table, and picking a method row
 * stores _currentMethodRow and refreshes the params table. Each table rebuilds its rows from the
 * XML view on every refresh. It finds the node for a row by index under the currently selected
 * parent, and it writes edits back through FlatEditorModelUtils. Isolation levels and interface
 * names are shown as bundle labels and stored as schema values, so they are converted in both
 * directions.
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

public final class MethodIsoPanel extends AbstractFlatEditorTablePanel
{
    /**
     * Element keys are built in init from getXmlNamespace() and stay null until init has run, so
     * no table may read or write the model before that.
     */
    private XmlKey _WEBLOGIC_KEY;

    private XmlKey _ISO_KEY;
    private XmlKey _ISO_LEVEL_KEY;

    private XmlKey _METHOD_KEY;
    private XmlKey _METHOD_EJB_KEY;
    private XmlKey _METHOD_INTF_KEY;
    private XmlKey _METHOD_NAME_KEY;
    private XmlKey _METHOD_DESC_KEY;

    private XmlKey _METHOD_PARAMS_KEY;
    private XmlKey _METHOD_PARAMS_PARAM_KEY;

    /**
     * Stays -1 while no row is selected. The tableRowSelected methods of the isolation and methods
     * tables set these values, and getSelectedIso and getSelectedMethod read them to find the
     * parent node for the child table.
     */
    private int _currentIsoRow = -1;
    private int _currentMethodRow = -1;

    private MethodsTable _methodsTable;
    private ComponentWithTitlebar<JPanel> _methodsPanel;

    private ParamsTable _paramsTable;
    private ComponentWithTitlebar<JPanel> _paramsPanel;

    public MethodIsoPanel(AbstractFlatEditorGui gui,
                      AbstractTabbedPanePanel tabbedPanePanel)
    {
        super(gui, tabbedPanePanel);
    }

    /**
     * Builds the element keys first, then the layout: the isolation table at the top, and below it
     * a grid with the methods panel and then the params panel, each with its own add and delete
     * toolbar.
     */
    protected void init()
    {
        // The keys are built at three levels: getEjbKey for the root and transaction-isolation,
        // getTransIsoKey for the level and method children, and getTransIsoMethodKey or
        // getTransIsoMethodParamKey below those.
        _WEBLOGIC_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-ejb-jar");

        _ISO_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "transaction-isolation");
        _ISO_LEVEL_KEY = WeblogicEjbXmlKeys.getTransIsoKey(getXmlNamespace(), "isolation-level");

        _METHOD_KEY = WeblogicEjbXmlKeys.getTransIsoKey(getXmlNamespace(), "method");
        _METHOD_EJB_KEY = WeblogicEjbXmlKeys.getTransIsoMethodKey(getXmlNamespace(), "ejb-name");
        _METHOD_INTF_KEY = WeblogicEjbXmlKeys.getTransIsoMethodKey(getXmlNamespace(), "method-intf");
        _METHOD_NAME_KEY = WeblogicEjbXmlKeys.getTransIsoMethodKey(getXmlNamespace(), "method-name");
        _METHOD_DESC_KEY = WeblogicEjbXmlKeys.getTransIsoMethodKey(getXmlNamespace(), "description");

        _METHOD_PARAMS_KEY = WeblogicEjbXmlKeys.getTransIsoMethodKey(getXmlNamespace(), "method-params");
        _METHOD_PARAMS_PARAM_KEY = WeblogicEjbXmlKeys.getTransIsoMethodParamKey(getXmlNamespace(), "method-param");

        setLayout(new VerticalFlowLayout());

        // getSelectedIso casts getFlatEditorTable() to MethodIsoTable, and createFlatEditorTable
        // is the method that returns that type here.
        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
        ResizeComponent rc = new ResizeComponent(pane);
        add(rc);

        JPanel containerPanel = new JPanel();
        containerPanel.setLayout(new GridBagLayout());
        add(containerPanel);

        // The methods table is created disabled and is only enabled once an isolation row is
        // selected.
        _methodsPanel = new ComponentWithTitlebar();
        _methodsTable = new MethodsTable(this);

        FlatEditorScrollPane pane1 = new FlatEditorScrollPane(_methodsTable);
        ResizeComponent prinrc = new ResizeComponent(pane1);
        _methodsPanel.add(prinrc, BorderLayout.CENTER);

        ControlBar toolbar = new ControlBar();
        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(4);
        toolbar.add(_methodsTable.getAddAction());
        toolbar.add(_methodsTable.getDeleteAction());
        _methodsPanel.setLabel(new JLabel(WeblogicEjbBundle.get("METHODS")));
        _methodsPanel.setControlBar(toolbar);

        // Grid row 1, with weightx 1.0 so the panel fills the width. The left inset of 15, against
        // 30 for the params panel, indents each nested level further.
        containerPanel.add(_methodsPanel, gbc(0, 1, 1.0, 0.0, new Insets(6, 15, 0, 0)));

        _paramsPanel = new ComponentWithTitlebar();
        _paramsTable = new ParamsTable(this);

        FlatEditorScrollPane pane2 = new FlatEditorScrollPane(_paramsTable);
        prinrc = new ResizeComponent(pane2);
        _paramsPanel.add(prinrc, BorderLayout.CENTER);

        toolbar = new ControlBar();
        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(4);
        toolbar.add(_paramsTable.getAddAction());
        toolbar.add(_paramsTable.getDeleteAction());
        _paramsPanel.setLabel(new JLabel(WeblogicEjbBundle.get("METHOD_PARAMS")));
        _paramsPanel.setControlBar(toolbar);

        // Grid row 2 places the params below the methods, matching the method, then method-params,
        // then method-param nesting.
        containerPanel.add(_paramsPanel, gbc(0, 2, 1.0, 0.0, new Insets(6, 30, 0, 0)));
    }

    protected AbstractFlatEditorTable createFlatEditorTable()
    {
        return new MethodIsoTable(this);
    }

    /**
     * The parent refresh covers the isolation table. Both child tables are then refreshed from the
     * currently stored row indexes.
     */
    public void updateUIComponents()
    {
        super.updateUIComponents();
        // The methods and params of the selected entry are read again too.
        _methodsTable.updateTableUI();
        _paramsTable.updateTableUI();
    }

    /**
     * This method is used to compare if this panel recognizes a node inserted in
     * the model
     * @param node
     * @return true if the node should refresh the UI panel, otherwise false
     */
    protected boolean isNodeRecognized(Node node)
    {
        // Only the local name of an ancestor is compared, so any node somewhere below a
        // transaction-isolation element triggers a refresh, whatever its namespace.
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _ISO_KEY.getLocalName());
    }

    /**
     * The result comes only from the parent call. A method-name or method-param node also moves
     * the selection in the matching child table, again compared by local name only.
     */
    public boolean updateUISelection(Node[] selNodes, Node firstNode)
    {
        boolean isUIUpdated = super.updateUISelection(selNodes, firstNode);

        if(_METHOD_NAME_KEY.getLocalName().equals(firstNode.getLocalName()))
        {
            _methodsTable.updateRowSelection(firstNode);
        }

        if(_METHOD_PARAMS_PARAM_KEY.getLocalName().equals(firstNode.getLocalName()))
        {
            _paramsTable.updateRowSelection(firstNode);
        }

        return isUIUpdated;
    }

    /**
     * Turns a localized combo label into the stored isolation-level value by comparing it with
     * each bundle label. For example, the METHOD_TRANS_LEVEL_SERIAL label gives
     * "TransactionSerializable". The blank combo item, or any unmatched text, gives "".
     */
    private String mapDisplayToKey(String display)
    {
        if(WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_SERIAL").equals(display))
        {
            return "TransactionSerializable";
        }
        else if(WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_COMMIT").equals(display))
        {
            return "TransactionReadCommitted";
        }
        else if(WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_UNCOMMIT").equals(display))
        {
            return "TransactionReadUncommitted";
        }
        else if(WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_REPEAT").equals(display))
        {
            return "TransactionRepeatableRead";
        }
        else if(WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_UPDATE").equals(display))
        {
            return "TransactionReadCommittedForUpdate";
        }
        else if(WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_WAIT").equals(display))
        {
            return "TransactionReadCommittedForUpdateNoWait";
        }
        return "";
    }

    /**
     * The inverse of mapDisplayToKey. Missing or unrecognised level text maps to "", so the cell
     * shows the blank combo item instead of a raw value.
     */
    private String mapKeyToDisplay(String key)
    {
        if("TransactionSerializable".equals(key))
        {
            return WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_SERIAL");
        }
        else if("TransactionReadCommitted".equals(key))
        {
            return WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_COMMIT");
        }
        else if("TransactionReadUncommitted".equals(key))
        {
            return WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_UNCOMMIT");
        }
        else if("TransactionRepeatableRead".equals(key))
        {
            return WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_REPEAT");
        }
        else if("TransactionReadCommittedForUpdate".equals(key))
        {
            return WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_UPDATE");
        }
        else if("TransactionReadCommittedForUpdateNoWait".equals(key))
        {
            return WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_WAIT");
        }
        return "";
    }

    /**
     * Returns null when no isolation row is selected. The methods table then shows no rows and has
     * no parent for its lookups.
     */
    private Node getSelectedIso()
    {
        if(_currentIsoRow != -1)
        {
            return ((MethodIsoTable)getFlatEditorTable()).getNodeAtRow(_currentIsoRow);
        }
        return null;
    }

    private Node getSelectedMethod()
    {
        if(_currentMethodRow != -1)
        {
            return _methodsTable.getNodeAtRow(_currentMethodRow);
        }
        return null;
    }

    /**
     * Shows one row per transaction-isolation element under the root, with a single column for its
     * isolation level.
     */
    private class MethodIsoTable extends AbstractFlatEditorTable
    {
        private final int COLUMN_LEVEL = 0;

        protected MethodIsoTable(AbstractFlatEditorPanel parentPanel)
        {
            super(parentPanel);

            // The combo begins with an empty item so a level can be cleared. The remaining six
            // labels match the six cases in mapDisplayToKey.
            TableColumn levelColumn = getColumnModel().getColumn(COLUMN_LEVEL);
            JComboBox levelCombo = new JComboBox();
            levelCombo.addItem("");
            levelCombo.addItem(WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_SERIAL"));
            levelCombo.addItem(WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_COMMIT"));
            levelCombo.addItem(WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_UNCOMMIT"));
            levelCombo.addItem(WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_REPEAT"));
            levelCombo.addItem(WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_UPDATE"));
            levelCombo.addItem(WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_WAIT"));
            levelColumn.setCellEditor(new DefaultCellEditor(levelCombo));
        }

        protected String getRowName()
        {
            return WeblogicEjbBundle.get("METHOD_TRANS_HEADER");
        }

        protected String[] getColumnNames()
        {
            return new String[]
            {
                WeblogicEjbBundle.get("METHOD_TRANS_LEVEL")
            };
        }

        protected List<Object[]> getTableData()
        {
            List<Object[]> tableData = new ArrayList<Object[]>();
            // Rows are read from the view. They come back in child order, which is the same order
            // getNodeAtRow indexes by, so row n here is findChildAt(..., n).
            Node weblogic = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            if(weblogic != null)
            {
                QualifiedName isoQN =
                    QualifiedName.getQualifiedName(_ISO_KEY.getNamespace(), _ISO_KEY.getLocalName());
                Iterator<Element> isoIterator = FlatEditorModelUtils.findChildElements(weblogic, isoQN);
                while (isoIterator.hasNext())
                {
                    Element method = isoIterator.next();
                    // An entry may have no isolation-level child. Its text then passes through
                    // mapKeyToDisplay and shows as the blank item.
                    Node node = FlatEditorModelUtils.findFirstChild(method, _ISO_LEVEL_KEY);
                    String levelName = FlatEditorModelUtils.getNodeText(node);
                    levelName = mapKeyToDisplay(levelName);
                    tableData.add(new String[]
                    {
                        levelName
                    });
                }
            }
            return tableData;
        }

        protected void addEmptyRowToModel(AbstractModel model)
        {
            Node weblogic = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
            // A new empty transaction-isolation element is placed among the root's children
            // according to the ejb key order.
            FlatEditorModelUtils.createChildElementAt(model, weblogic, _ISO_KEY,
                                                      WeblogicEjbXmlKeys.getEjbKeyOrder(getXmlNamespace()));
        }

        protected void deleteRowFromModel(AbstractModel model, int row)
        {
            // The row is resolved to its element freshly, and that element is removed from
            // whatever parent it has.
            Element method = getNodeAtRow(row);
            if(method != null)
            {
                method.getParentNode().removeChild(method);
            }
        }

        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
        {
            // The value is written to the isolation entry at the edited row.
            Node iso = getNodeAtRow(row);
            if(iso != null)
            {
                if(column == COLUMN_LEVEL)
                {
                    // The combo label is converted back to its schema value before it is written.
                    // A blank choice is written as "".
                    String levelName = mapDisplayToKey((String)data);
                    // isColumnDataRequired is always true for this table, and it is passed along
                    // with the level text.
                    FlatEditorModelUtils.addElementWithTextAt(model, iso, _ISO_LEVEL_KEY,
                                                              WeblogicEjbXmlKeys.getTransIsoKeyOrder(getXmlNamespace()),
                                                              isColumnDataRequired(column), levelName);
                }
            }
        }

        /**
         * Looks up the root again on every call, so the row index always refers to the current
         * children of the document.
         */
        protected Element getNodeAtRow(int row)
        {
            Node weblogicNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                                              _WEBLOGIC_KEY);

            return FlatEditorModelUtils.findChildAt(weblogicNode, _ISO_KEY, row);
        }

        /**
         * Besides remembering the row, this enables the methods table and its title only while a
         * row is selected. The refresh then shows either that entry's methods or, for -1, an empty
         * table.
         */
        protected void tableRowSelected(int row)
        {
            _currentIsoRow = row;
            if(row != -1)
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

        @Override
        protected boolean isColumnDataRequired(int column)
        {
            return true;
        }
    }

    /**
     * Shows the method elements of the selected isolation entry in four columns: ejb-name,
     * method-intf, method-name and description.
     */
    private class MethodsTable extends AbstractFlatEditorTable
    {
        private final int COLUMN_EJB = 0;
        private final int COLUMN_INTF = 1;
        private final int COLUMN_METHOD = 2;
        private final int COLUMN_DESC = 3;

        protected MethodsTable(AbstractFlatEditorPanel parentPanel)
        {
            super(parentPanel);

            this.setEnabled(false);

            TableColumn intfColumn = getColumnModel().getColumn(COLUMN_INTF);
            JComboBox intfCombo = new JComboBox();
            // The blank item allows the interface to be cleared. Labels and stored values are
            // converted by the static mapping methods of MethodPanel.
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
            return new String[]
            {
                WeblogicEjbBundle.get("METHOD_EJB"), WeblogicEjbBundle.get("METHOD_INT"),
                WeblogicEjbBundle.get("METHOD_METHOD"),
                WeblogicEjbBundle.get("METHOD_DESC")
            };
        }

        protected List<Object[]> getTableData()
        {
            List<Object[]> tableData = new ArrayList<Object[]>();

            // Reads under the isolation entry at _currentIsoRow. With no selection, the list is
            // empty.
            Node iso = getSelectedIso();
            if(iso != null)
            {
                QualifiedName isoQN =
                    QualifiedName.getQualifiedName(_METHOD_KEY.getNamespace(), _METHOD_KEY.getLocalName());
                Iterator<Element> isoIterator = FlatEditorModelUtils.findChildElements(iso, isoQN);
                while (isoIterator.hasNext())
                {
                    Element method = isoIterator.next();

                    Node node = FlatEditorModelUtils.findFirstChild(method, _METHOD_EJB_KEY);
                    String ejbName = FlatEditorModelUtils.getNodeText(node);

                    node = FlatEditorModelUtils.findFirstChild(method, _METHOD_INTF_KEY);
                    String intfName = FlatEditorModelUtils.getNodeText(node);
                    // The stored interface value is shown as its localized label through
                    // MethodPanel.
                    intfName = MethodPanel.mapKeyToDisplay(intfName);

                    node = FlatEditorModelUtils.findFirstChild(method, _METHOD_NAME_KEY);
                    String methodName = FlatEditorModelUtils.getNodeText(node);

                    node = FlatEditorModelUtils.findFirstChild(method, _METHOD_DESC_KEY);
                    String descName = FlatEditorModelUtils.getNodeText(node);

                    tableData.add(new String[]
                    {
                        ejbName, intfName, methodName, descName
                    });
                }
            }
            return tableData;
        }

        protected void addEmptyRowToModel(AbstractModel model)
        {
            Node iso = getSelectedIso();
            // The new method element goes under the selected isolation entry, placed by the
            // transaction-isolation key order.
            FlatEditorModelUtils.createChildElementAt(model, iso, _METHOD_KEY,
                                                      WeblogicEjbXmlKeys.getTransIsoKeyOrder(getXmlNamespace()));
        }

        protected void deleteRowFromModel(AbstractModel model, int row)
        {
            Element method = getNodeAtRow(row);
            if(method != null)
            {
                method.getParentNode().removeChild(method);
            }
        }

        /**
         * Each column writes its own child element of the method at that row. All four use the
         * idempotent-method key order to decide where a new child element goes.
         */
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
        {
            Element method = getNodeAtRow(row);
            if(method != null)
            {
                if(column == COLUMN_EJB)
                {
                    FlatEditorModelUtils.addElementWithTextAt(model, method, _METHOD_EJB_KEY,
                                                              WeblogicEjbXmlKeys.getIdempotentMethodKeyOrder(getXmlNamespace()),
                                                              isColumnDataRequired(column), (String)data);
                }
                else if(column == COLUMN_INTF)
                {
                    // The interface label is converted to its stored value before writing, which
                    // is the reverse of the conversion in getTableData.
                    String intfName = MethodPanel.mapDisplayToKey((String)data);
                    FlatEditorModelUtils.addElementWithTextAt(model, method, _METHOD_INTF_KEY,
                                                              WeblogicEjbXmlKeys.getIdempotentMethodKeyOrder(getXmlNamespace()),
                                                              isColumnDataRequired(column), intfName);
                }
                else if(column == COLUMN_METHOD)
                {
                    FlatEditorModelUtils.addElementWithTextAt(model, method, _METHOD_NAME_KEY,
                                                              WeblogicEjbXmlKeys.getIdempotentMethodKeyOrder(getXmlNamespace()),
                                                              isColumnDataRequired(column), (String)data);
                }
                else if(column == COLUMN_DESC)
                {
                    FlatEditorModelUtils.addElementWithTextAt(model, method, _METHOD_DESC_KEY,
                                                              WeblogicEjbXmlKeys.getIdempotentMethodKeyOrder(getXmlNamespace()),
                                                              isColumnDataRequired(column), (String)data);
                }
            }
        }

        protected Element getNodeAtRow(int row)
        {
            // Row indexes are relative to the isolation entry selected at the time of the call, so
            // they change meaning when the upper selection changes.
            Node iso = getSelectedIso();

            return FlatEditorModelUtils.findChildAt(iso, _METHOD_KEY, row);
        }

        /**
         * Remembers the method row, enables the params table and its title only while a method is
         * selected, then rebuilds the params for that method.
         */
        protected void tableRowSelected(int row)
        {
            _currentMethodRow = row;
            if(row != -1)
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

        @Override
        protected boolean isColumnDataRequired(int column)
        {
            // Only ejb-name and method-name are reported as required. The interface and
            // description columns are reported as optional.
            if((column == COLUMN_EJB) || (column == COLUMN_METHOD))
            {
                return true;
            }
            return false;
        }
    }

    /**
     * Shows the method-param elements inside the method-params child of the selected method, in
     * one column with an empty header.
     */
    private class ParamsTable extends AbstractFlatEditorTable
    {
        protected ParamsTable(AbstractFlatEditorPanel parentPanel)
        {
            super(parentPanel);

            // Disabled until a method row is selected in the methods table.
            this.setEnabled(false);
        }

        protected String getRowName()
        {
            return WeblogicEjbBundle.get("METHOD_PARAMS_PARAM");
        }

        protected String[] getColumnNames()
        {
            return new String[]
            {
                ""
            };
        }

        protected List<Object[]> getTableData()
        {
            List<Object[]> tableData = new ArrayList<Object[]>();

            Node method = getSelectedMethod();
            if(method != null)
            {
                // A method without a method-params wrapper yields no rows instead of an error.
                Node params = FlatEditorModelUtils.findChildElement(method, _METHOD_PARAMS_KEY);
                if(params != null)
                {
                    QualifiedName paramQN =
                        QualifiedName.getQualifiedName(_METHOD_PARAMS_PARAM_KEY.getNamespace(),
                                                       _METHOD_PARAMS_PARAM_KEY.getLocalName());
                    Iterator<Element> paramIterator = FlatEditorModelUtils.findChildElements(params, paramQN);
                    while (paramIterator.hasNext())
                    {
                        Element param = paramIterator.next();
                        tableData.add(new String[]
                        {
                            param.getTextContent()
                        });
                    }
                }
            }
            return tableData;
        }

        /**
         * The method-params wrapper is created on demand if it is missing. A new method-param is
         * then added inside it using the no-key order for that key.
         */
        protected void addEmptyRowToModel(AbstractModel model)
        {
            Node method = getSelectedMethod();
            if(method != null)
            {
                Node params =
                    FlatEditorModelUtils.findOrCreateChildElementAt(model, method, _METHOD_PARAMS_KEY,
                                                                    WeblogicEjbXmlKeys.getIdempotentMethodKeyOrder(getXmlNamespace()));
                if(params != null)
                {
                    FlatEditorModelUtils.createChildElementAt(model, params, _METHOD_PARAMS_PARAM_KEY,
                                                              WeblogicEjbXmlKeys.getNoKeyOrder(_METHOD_PARAMS_PARAM_KEY));
                }
            }
        }

        /**
         * Removes the parameter first, then removes the method-params wrapper once it has no child
         * nodes left. A wrapper that still holds any child node, including a text node, is kept.
         */
        protected void deleteRowFromModel(AbstractModel model, int row)
        {
            Element param = getNodeAtRow(row);
            if(param != null)
            {
                param.getParentNode().removeChild(param);
            }

            Node method = getSelectedMethod();
            if(method != null)
            {
                Node params = FlatEditorModelUtils.findChildElement(method, _METHOD_PARAMS_KEY);
                if(params != null && !params.hasChildNodes())
                {
                    params.getParentNode().removeChild(params);
                }
            }
        }

        /**
         * The cell text becomes the text content of the method-param element itself, since this
         * table has no child elements to address.
         */
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
        {
            Element param = getNodeAtRow(row);
            if(param != null)
            {
                FlatEditorModelUtils.setTextContext(param, (String)data, isColumnDataRequired(column));
            }
        }

        /**
         * Returns null when no method is selected or the method has no method-params wrapper.
         * Callers then skip the edit or delete.
         */
        protected Element getNodeAtRow(int row)
        {
            Node method = getSelectedMethod();

            if(method != null)
            {
                Node params = FlatEditorModelUtils.findChildElement(method, _METHOD_PARAMS_KEY);
                if(params != null)
                {
                    return FlatEditorModelUtils.findChildAt(params, _METHOD_PARAMS_PARAM_KEY, row);
                }
            }
            return null;
        }
    }
}
