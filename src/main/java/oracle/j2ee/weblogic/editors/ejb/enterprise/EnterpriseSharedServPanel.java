/*
 * Edits the service-reference-description children of the selected weblogic-enterprise-bean as a
 * two-column table of name and WSDL URL, with a tabbed area below that holds the call-property and
 * port-info sub-panels. updateUISelection stores the bean node and refreshes the panel. Selecting
 * a table row stores that service reference in _selectedServNode and passes it to both sub-panels.
 * enableSubPanels turns the tabbed area on or off from _selectedServNode alone. init creates
 * _tabbedPane and both sub-panels, so it must run before updateUIComponents, setEnabled or
 * setPanelInitializing, which all dereference them.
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
import javax.swing.JTabbedPane;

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

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Panel for managing enterprise shared service information
 */
public final class EnterpriseSharedServPanel extends AbstractFlatEditorTablePanel
{
    // Model keys
    protected XmlKey _ENTERPRISE_KEY;
    private XmlKey _SERVICE_KEY;
    /**
     * These keys are resolved in init from the editor's XML namespace; the name and WSDL keys
     * select the children of each service reference that fill the two columns.
     */
    private XmlKey _SERVICE_NAME_KEY;
    private XmlKey _SERVICE_WSDL_KEY;
    private XmlKey _SERVICE_CALL_KEY;
    private XmlKey _SERVICE_PORT_KEY;

    // Currently selected enterprise bean node.
    private Node _selectedEntNode = null;
    // Currently selected service reference node.
    private Node _selectedServNode = null;

    /**
     * Only this panel drives the two sub-panels, calling their updateUIComponents, setEnabled,
     * setPanelInitializing and updateUISelection.
     */
    private ComponentWithTitlebar<JPanel> _headerPanel;
    private JTabbedPane _tabbedPane;
    private EnterpriseSharedServCallPanel _callPanel;
    private EnterpriseSharedServPortPanel _portPanel;

    /**
     * Constructs a shared service panel.
     *
     * @param gui          GUI object for sharing resources and state between
     *                     different parts of the editor
     * @param tabbedPanePanel The tabbed panel that contains this panel
     */
    public EnterpriseSharedServPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
    {
        super(gui, tabbedPanePanel);
    }

    /**
     * Initializes the panel and all sub-panels
     */
    protected void init()
    {
        // Keys depend on getXmlNamespace(), so they are built here instead of in the field
        // declarations.
        _ENTERPRISE_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-enterprise-bean");
        _SERVICE_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "service-reference-description");
        _SERVICE_NAME_KEY = WeblogicEjbXmlKeys.getServiceRefKey(getXmlNamespace(), "service-ref-name");
        _SERVICE_WSDL_KEY = WeblogicEjbXmlKeys.getServiceRefKey(getXmlNamespace(), "wsdl-url");
        _SERVICE_CALL_KEY = WeblogicEjbXmlKeys.getServiceRefKey(getXmlNamespace(), "call-property");
        _SERVICE_PORT_KEY = WeblogicEjbXmlKeys.getServiceRefKey(getXmlNamespace(), "port-info");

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

        _headerPanel.setLabel(new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_HEADER")));
        _headerPanel.setControlBar(toolbar);

        // A weighty of 0.0 keeps the service table at its natural height, so the extra vertical
        // space goes to the tabbed pane added below with weighty 1.0.
        add(_headerPanel, gbc(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                              GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));

        // Setup the tabbed pane within the panel
        _tabbedPane = new JTabbedPane();
        _tabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);

        // Both sub-panels share this panel's editor GUI and enclosing tabbed pane panel.
        _callPanel = new EnterpriseSharedServCallPanel(getFlatEditorGui(), getTabbedPanePanel());
        _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_CALL"), _callPanel);

        _tabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);

        _portPanel = new EnterpriseSharedServPortPanel(getFlatEditorGui(), getTabbedPanePanel());
        _tabbedPane.add(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT"), _portPanel);

        add(_tabbedPane, gbc(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(6, 15, 0, 0), 0, 0));
    }

    /**
     * Updates the different components on the page
     */
    @Override
    public void updateUIComponents()
    {
        // enableSubPanels runs last so that the enabled state of the tabbed area always matches
        // _selectedServNode after the sub-panels have refreshed.
        super.updateUIComponents();
        // The call properties and ports of the selected reference are read again too.
        _callPanel.updateUIComponents();
        _portPanel.updateUIComponents();
        enableSubPanels();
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
        // Disabling also empties the table. enableSubPanels then sets the sub-panels from the
        // service selection, not from isEnabled.
        getFlatEditorTable().setEnabled(isEnabled);
        _headerPanel.getLabel().setEnabled(isEnabled);
        if (!isEnabled)
            clearFields();
        enableSubPanels();
    }

    /**
     * Enables/disables sub panels
     */
    private void enableSubPanels()
    {
        // With no service reference selected, all three are disabled; disabling the call panel
        // also clears its rows.
        if (_selectedServNode == null)
        {
            _tabbedPane.setEnabled(false);
            _callPanel.setEnabled(false);
            _portPanel.setEnabled(false);
        }
        else
        {
            _tabbedPane.setEnabled(true);
            _callPanel.setEnabled(true);
            _portPanel.setEnabled(true);
        }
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
        return new EnterpriseSharedServTable(this);
    }

    protected boolean isNodeRecognized(Node node)
    {
        // A node is handled when it has a weblogic-enterprise-bean ancestor, matched by local
        // name.
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _ENTERPRISE_KEY.getLocalName());
    }

    /**
     * Updates the UI selection on the editor to reflect the node passed in.
     */
    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode)
    {
        // firstNode is taken as the bean. _selectedServNode is not reset here, so the sub-panels
        // keep the previous reference until a row is selected. This method always returns false.
        _selectedEntNode = firstNode;
        updateUIComponents();
        return false;
    }

    @Override
    public void setPanelInitializing(boolean isPanelInitializing)
    {
        // The initializing flag is passed down so the sub-panels are in the same state as this
        // panel.
        super.setPanelInitializing(isPanelInitializing);
        _callPanel.setPanelInitializing(isPanelInitializing);
        _portPanel.setPanelInitializing(isPanelInitializing);
    }

    /**
     * Implementation for tables inside the ejb panel.
     */
    private class EnterpriseSharedServTable extends AbstractFlatEditorTable
    {
        // Column indices
        private final int COLUMN_NAME = 0;
        /**
         * The indices follow the order of getColumnNames and of the String[] built for each row in
         * getTableData.
         */
        private final int COLUMN_WSDL = 1;

        protected EnterpriseSharedServTable(AbstractFlatEditorPanel parentPanel)
        {
            super(parentPanel);
        }

        // Methods overriding abstract methods in parent class
        protected String getRowName()
        {
            return WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_HEADER");
        }

        protected String[] getColumnNames()
        {
            return new String[]{
                    WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_NAME"), // For column 1.
                    WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_WSDL")};// For column 2.
        }

        protected List<Object[]> getTableData()
        {
            List<Object[]> tableData = new ArrayList<Object[]>();

            // With no bean selected, the list stays empty and the table shows no rows.
            if (_selectedEntNode != null)
            {
                QualifiedName servQN = QualifiedName.getQualifiedName(
                        _SERVICE_KEY.getNamespace(), _SERVICE_KEY.getLocalName());

                // Rows follow the document order of the bean's service-reference-description
                // children. getNodeAtRow maps row i back to the i-th such child, so both must
                // count the same elements.
                Iterator<Element> servIterator = FlatEditorModelUtils.findChildElements(_selectedEntNode, servQN);
                while (servIterator.hasNext())
                {
                    Element serv = servIterator.next();
                    Node nameNode = FlatEditorModelUtils.findFirstChild(serv, _SERVICE_NAME_KEY);
                    String name = FlatEditorModelUtils.getNodeText(nameNode);

                    Node wsdlNode = FlatEditorModelUtils.findFirstChild(serv, _SERVICE_WSDL_KEY);
                    String wsdl = FlatEditorModelUtils.getNodeText(wsdlNode);

                    tableData.add(new String[]{name, wsdl});
                }
            }

            return tableData;
        }

        /**
         * The new reference is placed by the enterprise key order. A service-ref-name child is
         * then created inside it, so the row's name column has an element to edit.
         */
        protected void addEmptyRowToModel(AbstractModel model)
        {
            // New <service-reference-description> element needs to be added to current enterprise bean node
            Node servRef = FlatEditorModelUtils.createChildElementAt(model, _selectedEntNode, _SERVICE_KEY,
                    WeblogicEjbXmlKeys.getEnterpriseKeyOrder(getXmlNamespace()));
            // Add default <service-ref-name> element
            FlatEditorModelUtils.createChildElementAt(model, servRef, _SERVICE_NAME_KEY,
                    WeblogicEjbXmlKeys.getServiceRefKeyOrder(getXmlNamespace()));
        }


        /**
         * The row's element is detached from its parent. removeEmptyPropNode then checks the
         * bean's first remaining service reference. For example, with two references, deleting row
         * 0 also removes the other one if it has no child nodes.
         */
        protected void deleteRowFromModel(AbstractModel model, int row)
        {
            Element servRef = getNodeAtRow(row);

            if (servRef != null)
            {
                // Delete element from the model
                servRef.getParentNode().removeChild(servRef);
                removeEmptyPropNode();
            }
        }


        /**
         * The column index picks which child gets the text. Any other column is ignored. The key
         * order places a newly created element, and required is always true here.
         */
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
        {
            Element servRef = getNodeAtRow(row);

            if (servRef != null)
            {
                if (column == COLUMN_NAME)
                {
                    FlatEditorModelUtils.addElementWithTextAt(model, servRef, _SERVICE_NAME_KEY,
                            WeblogicEjbXmlKeys.getServiceRefKeyOrder(getXmlNamespace()),
                            isColumnDataRequired(column), (String) data);
                }
                else if (column == COLUMN_WSDL)
                {
                    FlatEditorModelUtils.addElementWithTextAt(model, servRef, _SERVICE_WSDL_KEY,
                            WeblogicEjbXmlKeys.getServiceRefKeyOrder(getXmlNamespace()),
                            isColumnDataRequired(column), (String) data);
                }
            } 
        }

        @Override
        protected Element getNodeAtRow(int row)
        {
            // Row n resolves to the n-th service-reference-description child of the selected bean,
            // or null when none is found.
            return FlatEditorModelUtils.findChildAt(_selectedEntNode, _SERVICE_KEY, row);
        }

        @Override
        protected boolean isColumnDataRequired(int column)
        {
            // All fields are required, so they must have text when changed.
            return true;
        }

        /**
         * The row's element is wrapped in a one-element array and stored as the current reference.
         * Both sub-panels are then reselected so they load that reference's call properties and
         * ports.
         */
        protected void tableRowSelected(int row)
        {
            Node service[] = new Node[1];
            service[0] = getNodeAtRow(row);
            _selectedServNode = service[0];
            // Update the Component panels
            _callPanel.updateUISelection(service, _selectedServNode);
            _portPanel.updateUISelection(service, _selectedServNode);
            // super.setEnabled here refers to the table's own parent class, so only the table is
            // enabled; enableSubPanels then turns on the tabbed area.
            super.setEnabled(true);
            enableSubPanels();
        }
    }

    /**
     * Removes the first service reference node if it has no child nodes left.
     */
    private void removeEmptyPropNode()
    {
        // Only the first service-reference-description of the bean is checked. DOM child nodes
        // include text nodes, so whitespace inside the element keeps it from being removed.
        Node servRef = FlatEditorModelUtils.findChildElement(_selectedEntNode, _SERVICE_KEY);
        if (servRef != null && servRef.getChildNodes().getLength()==0)
        {
            servRef.getParentNode().removeChild(servRef);
        }
    }
}
