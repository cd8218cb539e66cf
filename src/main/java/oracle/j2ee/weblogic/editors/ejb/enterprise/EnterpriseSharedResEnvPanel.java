/*
 * Edits the resource-env-description children of one selected weblogic-enterprise-bean element
 * through a three-column table of reference name, lookup kind (JNDI name or resource link) and
 * value. The panel builds its XML keys and layout in init and remembers the bean node passed to
 * updateUISelection. The inner table reads and writes that node's children through
 * FlatEditorModelUtils. Rows are matched to resource-env-description elements purely by position,
 * so getTableData and getNodeAtRow must walk the same children in the same order.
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

public final class EnterpriseSharedResEnvPanel extends AbstractFlatEditorTablePanel
{
    // xml keys
    protected XmlKey _ENTERPRISE_KEY;
    /**
     * These keys stay null until init runs, and isNodeRecognized and every table method
     * dereference them.
     */
    private XmlKey _RESOURCE_ENV_KEY;
    private XmlKey _RES_ENV_NAME_KEY;
    private XmlKey _RES_ENV_JNDI_KEY;
    private XmlKey _RES_ENV_LINK_KEY;

    // weblogic-enterprise-bean node
    private Node _selectedEntNode = null;

    // head panel
    private ComponentWithTitlebar<JPanel> _headerPanel;

    public EnterpriseSharedResEnvPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
    {
        super(gui, tabbedPanePanel);
    }

    /**
     * Builds all the XML keys first, then the header panel that holds the table in a scroll pane,
     * and the toolbar whose add and delete actions come from the table itself.
     */
    protected void init()
    {
        _ENTERPRISE_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-enterprise-bean");
        // Refers to weblogic-enterprise-bean.resource-env-description
        _RESOURCE_ENV_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "resource-env-description");
        // Refers to weblogic-enterprise-bean.resource-env-description.resource-env-ref-name
        _RES_ENV_NAME_KEY = WeblogicEjbXmlKeys.getResourceEnvKey(getXmlNamespace(), "resource-env-ref-name");
        // Refers to weblogic-enterprise-bean.resource-env-description.jndi-name
        _RES_ENV_JNDI_KEY = WeblogicEjbXmlKeys.getResourceEnvKey(getXmlNamespace(), "jndi-name");
        // Refers to weblogic-enterprise-bean.resource-env-description.resource-link
        _RES_ENV_LINK_KEY = WeblogicEjbXmlKeys.getResourceEnvKey(getXmlNamespace(), "resource-link");

        setLayout(new GridBagLayout());

        _headerPanel = new ComponentWithTitlebar();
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

        _headerPanel.setLabel(new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_ENV_HEADER")));
        _headerPanel.setControlBar(toolbar);
        // Weights of 1.0 with HORIZONTAL fill let the header stretch across the width while it
        // stays anchored at the top-left.
        add(_headerPanel,gbc(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // Besides enabling or disabling the panel, this enables or disables the table and the
        // header label together; on disable, removeAll is also called on the table.
        super.setEnabled(enabled);
        getFlatEditorTable().setEnabled(enabled);
        _headerPanel.getLabel().setEnabled(enabled);

        if (!enabled)
            clearFields();
    }

    private void clearFields()
    {
        getFlatEditorTable().removeAll();
    }

    protected AbstractFlatEditorTable createFlatEditorTable()
    {
        return new EnterpriseSharedResEnvTable(this);
    }

    protected boolean isNodeRecognized(Node node)
    {
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _ENTERPRISE_KEY.getLocalName());
    }

    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode)
    {
        // Only firstNode is kept; selNodes is not used, so the table always works on a single
        // bean.
        _selectedEntNode = firstNode;
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
    }

    private void removeEmptyPropNode()
    {
         // Looks up a resource-env-description child of the selected bean and removes it if it has
         // no child nodes at all; a DOM whitespace text node counts as a child and keeps the
         // element.
         Node ejbRef = FlatEditorModelUtils.findChildElement(_selectedEntNode, _RESOURCE_ENV_KEY);
        if (ejbRef != null && ejbRef.getChildNodes().getLength() == 0)
        {
            ejbRef.getParentNode().removeChild(ejbRef);
        }
    }

    private class EnterpriseSharedResEnvTable extends AbstractFlatEditorTable
    {
        /**
         * Indices follow the order of getColumnNames: name, lookup kind, value.
         */
        private final int COLUMN_NAME = 0;
        private final int COLUMN_TYPE = 1;
        private final int COLUMN_VALUE= 2;

        protected EnterpriseSharedResEnvTable(AbstractFlatEditorPanel parentPanel)
        {
            super(parentPanel);
            // The combo items are the same bundle strings that getTableData emits and that
            // updateModelFromTableCell compares against, so the three places must keep using the
            // same keys.
            TableColumn typeColumn = getColumnModel().getColumn(COLUMN_TYPE);
            JComboBox typeCombo = new JComboBox();
            typeCombo.addItem(WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_JNDI"));
            typeCombo.addItem(WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_LINK"));
            typeColumn.setCellEditor(new DefaultCellEditor(typeCombo));
        }

        protected String getRowName()
        {
            return WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_ENV_HEADER");
        }

        protected String[] getColumnNames()
        {
            return new String[] {WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_NAME"),
                    WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_LOOKUP"), WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_VALUE")};
        }

        /**
         * Each resource-env-description becomes one row. The kind defaults to JNDI, and
         * resource-link is checked before jndi-name, so an element holding both shows as a link
         * with the link text. An element with neither shows as JNDI with an empty value.
         */
        protected List<Object[]> getTableData()
        {
            List<Object[]> tableData = new ArrayList<Object[]>();
            if (_selectedEntNode != null)
            {
                QualifiedName ejbQN = QualifiedName.getQualifiedName(_RESOURCE_ENV_KEY.getNamespace(), _RESOURCE_ENV_KEY.getLocalName());
                Iterator<Element> ejbIterator =  FlatEditorModelUtils.findChildElements(_selectedEntNode, ejbQN);
                while (ejbIterator.hasNext())
                {
                    Element ejb = ejbIterator.next();
                    Node nameNode =  FlatEditorModelUtils.findFirstChild(ejb, _RES_ENV_NAME_KEY);
                    String name = FlatEditorModelUtils.getNodeText(nameNode);
                    String type = WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_JNDI");
                    String value = "";
                    Node typeNode =   FlatEditorModelUtils.findFirstChild(ejb, _RES_ENV_LINK_KEY);
                    if (typeNode != null)
                    {
                        type = WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_LINK");
                        value = FlatEditorModelUtils.getNodeText(typeNode);
                    }
                    else
                    {
                        typeNode = FlatEditorModelUtils.findFirstChild(ejb, _RES_ENV_JNDI_KEY);
                        if (typeNode != null) value = FlatEditorModelUtils.getNodeText(typeNode);
                    }
                    tableData.add(new String[] { name, type, value });
                }
            }
            return tableData;
        }

        protected void addEmptyRowToModel(AbstractModel model)
        {
            // Creates a new resource-env-description in the position given by the enterprise key
            // order, with only an empty resource-env-ref-name child. Until the kind or value is
            // edited it has no jndi-name or resource-link, so getTableData shows it as JNDI with
            // an empty value.
            Node ejbRef = FlatEditorModelUtils.createChildElementAt(model, _selectedEntNode, _RESOURCE_ENV_KEY, WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
            FlatEditorModelUtils.createChildElementAt(model,ejbRef, _RES_ENV_NAME_KEY, WeblogicEjbXmlKeys.getResourceEnvKeyOrder(getXmlNamespace()));
        }

        protected void deleteRowFromModel(AbstractModel model, int row)
        {
            // The row index is resolved to the element before removal; removeEmptyPropNode then
            // runs against the selected bean.
            Element ejbRef = getNodeAtRow(row);
            if (ejbRef != null)
            {
                ejbRef.getParentNode().removeChild(ejbRef);
                removeEmptyPropNode();
            }
        }


        /**
         * Edits go straight into the element behind the row; a row index with no matching element
         * is ignored.
         */
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
        {
            Element ejbRef = getNodeAtRow(row);
            if (ejbRef == null)
                return;

            if (column == COLUMN_NAME)
            {
                FlatEditorModelUtils.addElementWithTextAt(model, ejbRef, _RES_ENV_NAME_KEY, WeblogicEjbXmlKeys.getResourceEnvKeyOrder(getXmlNamespace()), isColumnDataRequired(column), (String) data);
            }
            else if (column == COLUMN_TYPE)
            {
                // JNDI is the default target, and any combo value other than the link string
                // counts as JNDI.
                XmlKey addKey = _RES_ENV_JNDI_KEY;
                XmlKey delKey = _RES_ENV_LINK_KEY;
                if (WeblogicEjbBundle.get("ENTERPRISE_SHARED_RES_LINK").equals(data))
                {
                    addKey = _RES_ENV_LINK_KEY;
                    delKey = _RES_ENV_JNDI_KEY;
                }
                // If the element for the chosen kind already exists, nothing changes. Otherwise
                // the other kind's text moves over: for example, a row with jndi-name "q" switched
                // to link gets resource-link "q", and its jndi-name is removed. With neither
                // present, an empty target element is added.
                Node node =   FlatEditorModelUtils.findChildElement(ejbRef, addKey);
                if (node == null)
                {
                    node = FlatEditorModelUtils.findChildElement(ejbRef, delKey);
                    if (node == null)
                    {
                        FlatEditorModelUtils.addElementWithTextAt(model, ejbRef, addKey, WeblogicEjbXmlKeys.getResourceEnvKeyOrder(getXmlNamespace()), true, "");
                    }
                    else
                    {
                        FlatEditorModelUtils.addElementWithTextAt(model, ejbRef, addKey, WeblogicEjbXmlKeys.getResourceEnvKeyOrder(getXmlNamespace()), true,  FlatEditorModelUtils.getNodeText(node));
                        node.getParentNode().removeChild(node);
                    }
                }
            }
            else if (column == COLUMN_VALUE)
            {
                // Writes to resource-link when one exists, else to jndi-name, matching the
                // precedence getTableData uses to build the value column.
                Node node =  FlatEditorModelUtils.findChildElement(ejbRef, _RES_ENV_LINK_KEY);
                if (node != null)
                    FlatEditorModelUtils.addElementWithTextAt(model, ejbRef, _RES_ENV_LINK_KEY, WeblogicEjbXmlKeys.getResourceEnvKeyOrder(getXmlNamespace()), isColumnDataRequired(column),(String) data);
                else
                    FlatEditorModelUtils.addElementWithTextAt(model, ejbRef, _RES_ENV_JNDI_KEY, WeblogicEjbXmlKeys.getResourceEnvKeyOrder(getXmlNamespace()), isColumnDataRequired(column), (String) data);
            }
        }

        @Override
        protected Element getNodeAtRow(int row)
        {
            // Counts only resource-env-description children of the selected bean, which is the
            // same sequence getTableData enumerates.
            return  FlatEditorModelUtils.findChildAt(_selectedEntNode, _RESOURCE_ENV_KEY, row);
        }

        @Override
        protected boolean isColumnDataRequired(int column)
        {
            // Every column is reported as required, and this flag is passed through to
            // addElementWithTextAt for name and value edits.
            return true;
        }
    }
}
