/*
 * Shows the resource-description children of the selected weblogic-enterprise-bean element as an
 * editable table and writes table edits back into the XML model. updateUISelection records the
 * selected bean node, and the inner table reads and changes that node's resource-description
 * elements from it. Each row holds a res-ref-name, a lookup type and a value, where the type says
 * whether the value lives in a resource-link or a jndi-name child. Add and delete actions on the
 * header's control bar create or remove whole resource-description elements. The table methods
 * work on the stored node, so a selection must come before any read or edit.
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

public final class EnterpriseSharedResPanel extends AbstractFlatEditorTablePanel {
    /**
     * Resolved in init against the panel's namespace: the enterprise key recognizes bean nodes,
     * the resource key finds the bean's resource-description children, and the three remaining
     * keys find children inside each resource-description.
     */
    protected XmlKey _ENTERPRISE_KEY;
    private XmlKey _RESOURCE_KEY;
    private XmlKey _RES_NAME_KEY;
    private XmlKey _RES_JNDI_KEY;
    private XmlKey _RES_LINK_KEY;

    /**
     * Bean node from the last updateUISelection call; while it is null, getTableData yields no
     * rows.
     */
    private Node _selectedEntNode = null;
    private ComponentWithTitlebar<JPanel> _headerPanel;

    public EnterpriseSharedResPanel(
            AbstractFlatEditorGui editorImpl, AbstractTabbedPanePanel parent) {
        super(editorImpl, parent);
    }

    protected void init() {
        _ENTERPRISE_KEY =
                WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-enterprise-bean");
        _RESOURCE_KEY =
                WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "resource-description");
        _RES_NAME_KEY = WeblogicEjbXmlKeys.getResourceKey(getXmlNamespace(), "res-ref-name");
        _RES_JNDI_KEY = WeblogicEjbXmlKeys.getResourceKey(getXmlNamespace(), "jndi-name");
        _RES_LINK_KEY = WeblogicEjbXmlKeys.getResourceKey(getXmlNamespace(), "resource-link");
        setLayout(new GridBagLayout());
        _headerPanel = new ComponentWithTitlebar();
        // The table sits in a scroll pane inside a ResizeComponent, which forms the body of the
        // titled header; the toolbar reuses the table's own add and delete actions.
        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
        ResizeComponent rc = new ResizeComponent(pane);
        _headerPanel.add(rc, BorderLayout.CENTER);
        ControlBar toolbar = new ControlBar();
        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(4);
        toolbar.add(getFlatEditorTable().getAddAction());
        toolbar.add(getFlatEditorTable().getDeleteAction());
        _headerPanel.setLabel(new JLabel(
                                   WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_REF_HEADER")));
        _headerPanel.setControlBar(toolbar);
        // The header is the panel's only child, so weights of 1.0 with horizontal fill let it
        // stretch sideways and stay anchored at the top left.
        add(_headerPanel,
            gbc(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 0, 0), 0, 0));
    }

    /**
     * Besides the panel itself, the table and the header label follow the enabled state; disabling
     * also runs clearFields.
     */
    @Override
    public void setEnabled(boolean status) {
        super.setEnabled(status);
        getFlatEditorTable().setEnabled(status);
        _headerPanel.getLabel().setEnabled(status);
        if (!status) {
            clearFields();
        }
    }

    private void clearFields() {
        getFlatEditorTable().removeAll();
    }

    protected AbstractFlatEditorTable createFlatEditorTable() {
        return new EnterpriseSharedResTable(this);
    }

    protected boolean isNodeRecognized(Node node) {
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _ENTERPRISE_KEY.getLocalName());
    }

    /**
     * The node is stored before the shared helper runs, so the table reads the new bean when it
     * refreshes; the array of all selected nodes is not used.
     */
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        _selectedEntNode = firstNode;
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
    }

    private class EnterpriseSharedResTable extends AbstractFlatEditorTable {
        /**
         * Column indices follow the order of getColumnNames: name, lookup type, value.
         */
        private final int COLUMN_NAME = 0;
        private final int COLUMN_TYPE = 1;
        private final int COLUMN_VALUE = 2;

        protected EnterpriseSharedResTable(AbstractFlatEditorPanel entpan) {
            super(entpan);
            // Type cells are edited with a combo that offers only the JNDI and link labels;
            // updateModelFromTableCell compares the chosen value with the link label.
            TableColumn typeColumn = getColumnModel().getColumn(COLUMN_TYPE);
            JComboBox typeCombo =
                new JComboBox();
            typeCombo.addItem(WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_JNDI"));
            typeCombo.addItem(WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_LINK"));
            typeColumn.setCellEditor(new DefaultCellEditor(typeCombo));
        }

        protected String getRowName() {
            return WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_REF_HEADER");
        }

        protected String[] getColumnNames() {
            return new String[] {
                WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_NAME"),
                WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_LOOKUP"),
                WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_VALUE")
            };
        }

        /**
         * Builds one row per resource-description in document order. For example, an element with
         * res-ref-name "jdbc/A" and jndi-name "X" becomes {"jdbc/A", JNDI label, "X"}. When
         * neither resource-link nor jndi-name is present, the type stays JNDI and the value is "".
         */
        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList<Object[]>();
            if (_selectedEntNode != null) {
                QualifiedName ejbQN =
                    QualifiedName.getQualifiedName(_RESOURCE_KEY.getNamespace(),
                                                   _RESOURCE_KEY.getLocalName());
                Iterator<Element> ejbIterator =
                    FlatEditorModelUtils.findChildElements(_selectedEntNode, ejbQN);

                while (ejbIterator.hasNext()) {
                    Element ejb = ejbIterator.next();
                    Node nameNode = FlatEditorModelUtils.findFirstChild(ejb, _RES_NAME_KEY);
                    String name = FlatEditorModelUtils.getNodeText(nameNode);
                    String type = WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_JNDI");
                    String value = "";

                    // resource-link is checked first, so when both children exist the row shows
                    // the link and the jndi-name is hidden.
                    Node typeNode = FlatEditorModelUtils.findFirstChild(ejb, _RES_LINK_KEY);
                    if (typeNode != null) {
                        type = WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_LINK");
                        value = FlatEditorModelUtils.getNodeText(typeNode);
                    } else {
                        typeNode = FlatEditorModelUtils.findFirstChild(ejb, _RES_JNDI_KEY);
                        if (typeNode != null) {
                            value = FlatEditorModelUtils.getNodeText(typeNode);
                        }
                    }
                    tableData.add(new String[] { name, type, value });
                }
            }

            return tableData;
        }

        /**
         * Appends a resource-description at the position set by the enterprise key order, then
         * gives it an empty res-ref-name child so the new row has a name element to edit.
         */
        protected void addEmptyRowToModel(AbstractModel model) {
            Node ejbRef = FlatEditorModelUtils.createChildElementAt(model, _selectedEntNode,
                                                                    _RESOURCE_KEY,
                                                                    WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
            FlatEditorModelUtils.createChildElementAt(model, ejbRef, _RES_NAME_KEY,
                                                      WeblogicEjbXmlKeys.getResourceKeyOrder(getXmlNamespace()));
        }

        /**
         * Removes the element backing the row from its parent, then drops a leftover
         * resource-description that has no child nodes.
         */
        protected void deleteRowFromModel(AbstractModel model, int row) {
            Element ejbRef = getNodeAtRow(row);
            if (ejbRef != null) {
                ejbRef.getParentNode().removeChild(ejbRef);
                removeEmptyPropNode();
            }
        }

        /**
         * Edits go to the resource-description at the same position as the row; if no element
         * matches, the edit is ignored.
         */
        protected void updateModelFromTableCell(AbstractModel model, int row, int column,
                                                Object data) {
            Element ejbRef = getNodeAtRow(row);
            if (ejbRef != null) {
                if (column == COLUMN_NAME) {
                    FlatEditorModelUtils.addElementWithTextAt(model, ejbRef, _RES_NAME_KEY,
                                                              WeblogicEjbXmlKeys.getResourceKeyOrder(getXmlNamespace()),
                                                              isColumnDataRequired(column),
                                                              (String) data);
                } else if (column == COLUMN_TYPE) {
                    // Any value other than the link label counts as a JNDI choice.
                    XmlKey addKey = _RES_JNDI_KEY;
                    XmlKey delKey = _RES_LINK_KEY;

                    if (WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_LINK").equals(data)) {
                        addKey = _RES_LINK_KEY;
                        delKey = _RES_JNDI_KEY;
                    }

                    // If the wanted child already exists, nothing changes. Otherwise the old
                    // child's text moves into a new element of the wanted kind and the old child
                    // is removed; with neither child, an empty one is created. Example: jndi-name
                    // "X" with the link label chosen gives resource-link "X" and no jndi-name.
                    Node node = FlatEditorModelUtils.findChildElement(ejbRef, addKey);
                    if (node == null) {
                        node = FlatEditorModelUtils.findChildElement(ejbRef, delKey);
                        if (node == null) {
                            FlatEditorModelUtils.addElementWithTextAt(model, ejbRef, addKey,
                                                                      WeblogicEjbXmlKeys.getResourceKeyOrder(getXmlNamespace()),
                                                                      true, "");
                        } else {
                            FlatEditorModelUtils.addElementWithTextAt(model, ejbRef, addKey,
                                                                      WeblogicEjbXmlKeys.getResourceKeyOrder(getXmlNamespace()),
                                                                      true,
                                                                      FlatEditorModelUtils.getNodeText(node));
                            node.getParentNode().removeChild(node);
                        }
                    }
                } else if (column == COLUMN_VALUE) {
                    // The value goes to resource-link when one exists, otherwise to jndi-name,
                    // which matches the way getTableData chose what to display.
                    Node node = FlatEditorModelUtils.findChildElement(ejbRef, _RES_LINK_KEY);
                    if (node != null) {
                        FlatEditorModelUtils.addElementWithTextAt(model, ejbRef, _RES_LINK_KEY,
                                                                  WeblogicEjbXmlKeys.getResourceKeyOrder(getXmlNamespace()),
                                                                  isColumnDataRequired(column),
                                                                  (String) data);
                    } else {
                        FlatEditorModelUtils.addElementWithTextAt(model, ejbRef, _RES_JNDI_KEY,
                                                                  WeblogicEjbXmlKeys.getResourceKeyOrder(getXmlNamespace()),
                                                                  isColumnDataRequired(column),
                                                                  (String) data);
                    }
                }
            }
        }

        /**
         * The row index is the position among resource-description children of the selected bean,
         * the same order that getTableData uses.
         */
        protected Element getNodeAtRow(int row) {
            return FlatEditorModelUtils.findChildAt(_selectedEntNode, _RESOURCE_KEY, row);
        }

        /**
         * Every column is reported as required, and this flag is passed to each
         * addElementWithTextAt call made for a name or value edit.
         */
        protected boolean isColumnDataRequired(int column) {
            return true;
        }
    }

    /**
     * Looks only at the first resource-description of the selected bean and removes it only when
     * it has no child nodes at all, text nodes included.
     */
    private void removeEmptyPropNode() {
        Node ejbRef =
            FlatEditorModelUtils.findChildElement(_selectedEntNode, _RESOURCE_KEY);
        if (ejbRef != null && ejbRef.getChildNodes().getLength() == 0)
            ejbRef.getParentNode().removeChild(ejbRef);
    }
}
