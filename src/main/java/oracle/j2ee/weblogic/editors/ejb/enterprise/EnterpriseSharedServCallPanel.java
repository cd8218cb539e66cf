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

/**
 * Panel for managing enterprise shared service call information
 */
public final class EnterpriseSharedServCallPanel extends AbstractFlatEditorTablePanel
{
    // Model keys
    protected XmlKey _ENTERPRISE_KEY;
    private XmlKey _SERV_REF_KEY;
    private XmlKey _SERV_REF_CALL_KEY;
    private XmlKey _SERV_REF_CALL_NAME_KEY;
    private XmlKey _SERV_REF_CALL_VALUE_KEY;

    // Currently selected service reference node.
    private Node _selectedServNode = null;

    private ComponentWithTitlebar<JPanel> _headerPanel;

    /**
     * Constructs a service call panel.
     *
     * @param gui          GUI object for sharing resources and state between
     *                     different parts of the editor
     * @param tabbedPanePanel The tabbed panel that contains this panel
     */
    public EnterpriseSharedServCallPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
    {
        super(gui, tabbedPanePanel);
    }

    /**
     * Initializes the panel and its components
     */
    protected void init()
    {
        // The keys depend on the editor's XML namespace, so they are built here. isNodeRecognized
        // and the table read them and would fail with a NullPointerException before init runs.
        _ENTERPRISE_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-enterprise-bean");
        _SERV_REF_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "service-reference-description");
        _SERV_REF_CALL_KEY = WeblogicEjbXmlKeys.getServiceRefKey(getXmlNamespace(), "call-property");
        _SERV_REF_CALL_NAME_KEY = WeblogicEjbXmlKeys.getServiceRefCallKey(getXmlNamespace(), "name");
        _SERV_REF_CALL_VALUE_KEY = WeblogicEjbXmlKeys.getServiceRefCallKey(getXmlNamespace(), "value");

        setLayout(new GridBagLayout());

        // Setup header panel and controls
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

        _headerPanel.setLabel(new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT_CALL")));
        _headerPanel.setControlBar(toolbar);

        // Both weights are 1.0, so the titled table takes spare width and height in its cell. The
        // fill is horizontal only.
        add(_headerPanel, gbc(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                              GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
    }

    /**
     * Sets whether this panel is enabled, thus allowing the table component inside
     * of it to be modified.
     *
     * @param isEnabled <Code>true</Code> to enable this panel,
     *                  <Code>false</Code> to disable the panel
     */
    @Override
    public void setEnabled(boolean isEnabled)
    {
        super.setEnabled(isEnabled);
        getFlatEditorTable().setEnabled(isEnabled);
        _headerPanel.getLabel().setEnabled(isEnabled);
        // Disabling also empties the table, so no rows from an earlier service reference stay
        // visible while nothing is selected.
        if (!isEnabled)
            clearFields();
    }

    /**
     * Clears all values in the fields on this page
     */
    private void clearFields()
    {
        getFlatEditorTable().removeAll();
    }

    protected AbstractFlatEditorTable createFlatEditorTable()
    {
        return new EnterpriseSharedServCallTable(this);
    }

    /**
     * Accepts any node under a weblogic-enterprise-bean element, matched by its local name.
     */
    protected boolean isNodeRecognized(Node node)
    {
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _ENTERPRISE_KEY.getLocalName());
    }

    /**
     * Updates the different components on the page
     */
    @Override
    public void updateUIComponents()
    {
        super.updateUIComponents();
        // The panel is only usable while a service reference is selected.
        if (_selectedServNode == null)
            setEnabled(false);
        else
            setEnabled(true);
    }

    /**
     * Updates the UI selection on the editor to reflect the node passed in.
     */
    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode)
    {
        // firstNode is taken as the selected service-reference-description. A null node disables
        // the panel, and through setEnabled this clears the table before the shared selection
        // utility runs.
        _selectedServNode = firstNode;
        updateUIComponents();
        return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
    }

    /**
     * Implementation for tables inside the ejb panel.
     */
    private class EnterpriseSharedServCallTable extends AbstractFlatEditorTable
    {
        // Column indices
        private final int COLUMN_NAME = 0;
        /**
         * These indices must match the order of getColumnNames and of the arrays built in
         * getTableData.
         */
        private final int COLUMN_VALUE = 1;

        protected EnterpriseSharedServCallTable(AbstractFlatEditorPanel parentPanel)
        {
            super(parentPanel);
        }

        // Methods overriding abstract methods in parent class
        protected String getRowName()
        {
            return WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_CALL");
        }

        protected String[] getColumnNames()
        {
            return new String[]{
                    WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_CALL_NAME"), // For column 1.
                    WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_CALL_VALUE")};// For column 2.
        }

        protected List<Object[]> getTableData()
        {
            List<Object[]> tableData = new ArrayList<Object[]>();

            // With no service reference selected the table is simply empty.
            if (_selectedServNode != null)
            {
                QualifiedName callQN = QualifiedName.getQualifiedName(
                        _SERV_REF_CALL_KEY.getNamespace(), _SERV_REF_CALL_KEY.getLocalName());

                // Rows follow the document order of the call-property children. getNodeAtRow
                // counts the same children, so row N always maps to the Nth call-property.
                Iterator<Element> callIterator = FlatEditorModelUtils.findChildElements(_selectedServNode, callQN);
                while (callIterator.hasNext())
                {
                    Element call = callIterator.next();
                    Node node = FlatEditorModelUtils.findFirstChild(call, _SERV_REF_CALL_NAME_KEY);
                    String name = FlatEditorModelUtils.getNodeText(node);

                    // <call-property><value> element
                    node = FlatEditorModelUtils.findFirstChild(call, _SERV_REF_CALL_VALUE_KEY);
                    String value = FlatEditorModelUtils.getNodeText(node);

                    // Name first, value second, matching COLUMN_NAME and COLUMN_VALUE.
                    tableData.add(new String[]{name, value});
                }
            }

            return tableData;
        }

        /**
         * The service-reference key order decides where the new call-property goes among the
         * existing children of the selected node.
         */
        protected void addEmptyRowToModel(AbstractModel model)
        {
            // New <call-property> element needs to be added to current service reference node
            FlatEditorModelUtils.createChildElementAt(model, _selectedServNode, _SERV_REF_CALL_KEY,
                    WeblogicEjbXmlKeys.getServiceRefKeyOrder(getXmlNamespace()));
        }

        protected void deleteRowFromModel(AbstractModel model, int row)
        {
            // If no element is found for the row, nothing is deleted.
            Element callRef = getNodeAtRow(row);

            if (callRef != null)
            {
                // Delete element from the model
                callRef.getParentNode().removeChild(callRef);
            }
        }

        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
        {
            Element callRef = getNodeAtRow(row);

            if (callRef != null)
            {
                // Both columns write into the same call-property, using the call-property key
                // order to place the name or value child. Other column indices change nothing.
                if (column == COLUMN_NAME)
                {
                    FlatEditorModelUtils.addElementWithTextAt(model, callRef, _SERV_REF_CALL_NAME_KEY,
                            WeblogicEjbXmlKeys.getServiceRefCallKeyOrder(getXmlNamespace()),
                            isColumnDataRequired(column), (String) data);
                }
                else if (column == COLUMN_VALUE)
                {
                    FlatEditorModelUtils.addElementWithTextAt(model, callRef, _SERV_REF_CALL_VALUE_KEY,
                            WeblogicEjbXmlKeys.getServiceRefCallKeyOrder(getXmlNamespace()),
                            isColumnDataRequired(column), (String) data);
                }
            } 
        }

        @Override
        protected Element getNodeAtRow(int row)
        {
            return FlatEditorModelUtils.findChildAt(_selectedServNode, _SERV_REF_CALL_KEY, row);
        }

        @Override
        protected boolean isColumnDataRequired(int column)
        {
            // All fields are required, so they must have text when changed.
            return true;
        }
    }
}
