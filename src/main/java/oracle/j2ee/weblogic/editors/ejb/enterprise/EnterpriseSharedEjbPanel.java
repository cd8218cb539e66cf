/*
 * A Swing panel that edits, as a two-column table, the ejb-reference-description elements under
 * the node last passed to updateUISelection in a WebLogic EJB descriptor. init resolves the XML
 * keys for the current namespace and builds a titled, resizable table with add and delete actions.
 * updateUISelection stores the selected node in _selectedEntNode. The inner table reads rows from
 * that node and adds, deletes or edits child elements under it. Disabling the panel empties the
 * table.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.ResizeComponent;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class EnterpriseSharedEjbPanel extends AbstractFlatEditorTablePanel {

    public EnterpriseSharedEjbPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }

    @Override
    protected void init() {
        // The inner table's row-reading, add, delete and cell-update methods all use these keys,
        // so they must be set before any of those methods run.
        _ENTERPRISE_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-enterprise-bean"); //NOTRANS;
        _EJB_REF_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "ejb-reference-description"); //NOTRANS;
        _EJB_REF_NAME_KEY = WeblogicEjbXmlKeys.getEjbRefKey(getXmlNamespace(), "ejb-ref-name"); //NOTRANS;
        _EJB_REF_JNDI_KEY = WeblogicEjbXmlKeys.getEjbRefKey(getXmlNamespace(), "jndi-name"); //NOTRANS;

        // Set the layout manager the container JPanel.
        this.setLayout(new java.awt.GridBagLayout());

        _headerPanel = new ComponentWithTitlebar();
        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
        ResizeComponent rc = new ResizeComponent(pane);
        _headerPanel.add(rc, BorderLayout.CENTER);

        ControlBar toolbar = new ControlBar();
        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(javax.swing.SwingConstants.RIGHT);
        toolbar.add(getFlatEditorTable().getAddAction());
        toolbar.add(getFlatEditorTable().getDeleteAction());
        _headerPanel.setLabel(new JLabel(
            WeblogicEjbBundle.get("ENTERPRISE_SHARED_EJB_HEADER")));
        _headerPanel.setControlBar(toolbar);
        // Weighty is 1.0, but the fill is HORIZONTAL, so the header block stretches only across
        // the width and stays anchored at the top-left.
        this.add(_headerPanel, gbc(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                   GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0),
                                   0, 0));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling also empties the table through clearFields. Enabling again does not reload any
        // rows.
        super.setEnabled(enabled);
        getFlatEditorTable().setEnabled(enabled);
        _headerPanel.getLabel().setEnabled(enabled);
        if (!enabled) {
            clearFields();
        }
    }

    private void clearFields() {
        getFlatEditorTable().removeAll();
    }

    @Override
    protected AbstractFlatEditorTable createFlatEditorTable() {
        return new EnterpriseSharedEjbTable(this);
    }

    @Override
    protected boolean isNodeRecognized(Node node) {
        // The check passes only the local name of the enterprise-bean key, so the namespace is not
        // compared here.
        return FlatEditorModelUtils.isNodeUnderAncestor(node,
                                                        _ENTERPRISE_KEY.getLocalName());
    }

    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        // firstNode may be null, and the table then shows no rows. Every later add, delete or edit
        // works against this stored node.
        _selectedEntNode = firstNode;
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
    }

    private void removeEmptyPropNode() {
        // Only the first ejb-reference-description child of the selected node is checked. It is
        // removed only if it has no child nodes at all, which includes whitespace text.
        Node ejbRef =
            FlatEditorModelUtils.findChildElement(_selectedEntNode, _EJB_REF_KEY);
        if (ejbRef != null && ejbRef.getChildNodes().getLength() == 0) {
            ejbRef.getParentNode().removeChild(ejbRef);
        }
    }

    private class EnterpriseSharedEjbTable extends AbstractFlatEditorTable {

        /**
         * These indices follow the order of the names returned by getColumnNames: the reference
         * name in 0 and the JNDI name in 1.
         */
        private final int COLUMN_NAME = 0;
        private final int COLUMN_JNDI = 1;

        protected EnterpriseSharedEjbTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
        }

        @Override
        protected String getRowName() {
            return WeblogicEjbBundle.get("ENTERPRISE_SHARED_EJB_HEADER");
        }

        @Override
        protected String[] getColumnNames() {
            return new String[] { WeblogicEjbBundle.get("ENTERPRISE_SHARED_EJB_NAME"), //NOTRANS;
                                   WeblogicEjbBundle.get("ENTERPRISE_SHARED_EJB_JNDI") }; //NOTRANS;
        }

        @Override
        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList<Object[]>();

            // With no selected node the result is an empty list, so the table shows zero rows.
            if (_selectedEntNode != null) {
                QualifiedName ejbQN =
                    QualifiedName.getQualifiedName(_EJB_REF_KEY.getNamespace(),
                                                   _EJB_REF_KEY.getLocalName());
                // Children are matched by the reference key's namespace and local name. Each match
                // becomes one row, in document order.
                Iterator<Element> ejbIterator =
                    FlatEditorModelUtils.findChildElements(_selectedEntNode,
                                                           ejbQN);
                while (ejbIterator.hasNext()) {
                    Element ejb = ejbIterator.next();

                    Node nameNode =
                        FlatEditorModelUtils.findFirstChild(ejb, _EJB_REF_NAME_KEY);
                    String name = FlatEditorModelUtils.getNodeText(nameNode);

                    Node valueNode =
                        FlatEditorModelUtils.findFirstChild(ejb, _EJB_REF_JNDI_KEY);
                    String value = FlatEditorModelUtils.getNodeText(valueNode);

                    // Each row is a two-element String array, name first and JNDI name second,
                    // matching COLUMN_NAME and COLUMN_JNDI.
                    tableData.add(new String[] { name, value });
                }
            }

            return tableData;
        }

        @Override
        protected void addEmptyRowToModel(AbstractModel model) {
            // The new reference is placed among the selected node's children using the enterprise
            // key order. An empty name child is then created inside it, so the new row already
            // holds its first column's element. For example, a bean with two references gets a
            // third row.
            Node ejbRef =
                FlatEditorModelUtils.createChildElementAt(model, _selectedEntNode,
                                                          _EJB_REF_KEY,
                                                          WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
            FlatEditorModelUtils.createChildElementAt(model, ejbRef,
                                                      _EJB_REF_NAME_KEY,
                                                      WeblogicEjbXmlKeys.getEjbRefKeyOrder(getXmlNamespace()));
        }

        @Override
        protected void deleteRowFromModel(AbstractModel model,
                                          int row) {
            // A row index maps to the matching child at that position through getNodeAtRow. An
            // out-of-range row that yields null is ignored.
            Element ejbRef = getNodeAtRow(row);
            if (ejbRef != null) {
                ejbRef.getParentNode().removeChild(ejbRef);
                // After the row's element is detached, the first remaining reference element is
                // dropped as well if it has no child nodes.
                removeEmptyPropNode();
            }
        }

        @Override
        protected void updateModelFromTableCell(AbstractModel model,
                                                int row,
                                                int column,
                                                Object data) {
            Element ejbRef = getNodeAtRow(row);
            if (ejbRef != null) {
                XmlKey key = null;

                // Only columns 0 and 1 map to a key. Any other column leaves key null and nothing
                // is written.
                if (column == COLUMN_NAME) {
                    key = _EJB_REF_NAME_KEY;
                } else if (column == COLUMN_JNDI) {
                    key = _EJB_REF_JNDI_KEY;
                }

                if (key != null) {
                    // The child is written in the position given by the ejb-ref key order.
                    // isColumnDataRequired returns true for every column, so the required flag is
                    // always set.
                    FlatEditorModelUtils.addElementWithTextAt(model, ejbRef,
                                                              key,
                                                              WeblogicEjbXmlKeys.getEjbRefKeyOrder(getXmlNamespace()),
                                                              isColumnDataRequired(column),
                                                              (String)data);
                }
            }
        }

        @Override
        protected Element getNodeAtRow(int row) {
            // Rows and nodes share an index because this lookup and getTableData both walk the
            // reference children of the same stored node.
            return FlatEditorModelUtils.findChildAt(_selectedEntNode,
                                                    _EJB_REF_KEY, row);
        }

        @Override
        protected boolean isColumnDataRequired(int col) {
            return true;
        }
    }

    protected XmlKey _ENTERPRISE_KEY;
    private XmlKey _EJB_REF_KEY;
    private XmlKey _EJB_REF_NAME_KEY;
    private XmlKey _EJB_REF_JNDI_KEY;

    /**
     * Stays null until updateUISelection first runs, and it holds whatever node that method last
     * received.
     */
    private Node _selectedEntNode = null;

    private ComponentWithTitlebar<JPanel> _headerPanel;
}
