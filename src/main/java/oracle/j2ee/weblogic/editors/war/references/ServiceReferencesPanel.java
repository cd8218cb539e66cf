/*
 * Edits the service-reference-description entries of a WebLogic web-app descriptor as a
 * master-detail set of tables bound to the XML model. The top table lists each description's
 * service-ref-name and wsdl-url. Selecting a row there stores its index in _currentRow, and every
 * detail table re-finds its parent element from that index on each lookup instead of holding a
 * node. Below it, a tabbed pane holds the description-level call-property table and a port panel
 * whose port table sets _selectedPortRow, which picks the port-info whose stub-property and
 * call-property children fill two side tables. Each table maps row i to the i-th matching child
 * element, reads cells from child text, writes edits back through FlatEditorModelUtils and places
 * new elements using key-order arrays.
 */
package oracle.j2ee.weblogic.editors.war.references;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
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
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.DescriptorElementCellEditor;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.xml.j2ee.war.WebXmlKeys;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Master table of service-reference-description rows plus a tabbed detail area. Because the detail
 * panels are inner classes, they read _currentRow, _keyOrder and the outer keys directly rather
 * than being handed them.
 */
public final class ServiceReferencesPanel extends AbstractFlatEditorTablePanel
{

    /**
     * Locates the weblogic-web-app root. Every lookup of description rows starts from the node
     * found with this key, and a missing root gives an empty master table and a null description
     * for the detail tables. Like the other keys here, it is assigned only in init, so it is null
     * until init has run.
     */
    private XmlKey _WEBLOGIC_KEY;
    /**
     * Key for the service-reference-description rows. Its local name is also the ancestor name
     * that isNodeRecognized tests and the element name that ends the early return in
     * updateUISelection.
     */
    private XmlKey _SERVICE_DESC_KEY;
    private XmlKey _SERVICE_REF_NAME_KEY;
    private XmlKey _WSDL_URL_KEY;
    /**
     * Built from the full three-level path with ImmutableXmlKey instead of createXmlKey. Its local
     * name is what CallPropertiesPanel tests ancestors against, and its namespace and local name
     * form the QName that CallPropertiesTable iterates.
     */
    private XmlKey _CALL_PROP_KEY;
    private XmlKey _PORT_INFO_KEY;


    /**
     * Order of children inside one service-reference-description: name, wsdl-url, call-property,
     * port-info. It is passed whenever one of those children is created or written, both by the
     * master table and by the detail tables that insert call-property and port-info elements.
     */
    private XmlKey[] _keyOrder;

    
    /**
     * Holds the two detail panels. It is disabled as a whole while _currentRow is -1, and
     * updateUISelection switches to whichever panel matched the node chosen elsewhere in the
     * editor.
     */
    private JTabbedPane _tabbedPane;
    
    
    // Subpanels
    private CallPropertiesPanel _callPropPanel;
    /**
     * Created in init together with _callPropPanel. Both must exist before updateUISelection,
     * setPanelInitializing or _updateSubPanelsUI run, because those methods use them without a
     * null check.
     */
    private ServicePortInfoPanel _portInfoPanel;
    
    /**
     * Index of the selected service-reference-description among its siblings, or -1 for none. Only
     * tableRowSelected writes it. The detail tables and the enable checks read it on every lookup,
     * so one change here redirects all of them at once.
     */
    private int _currentRow = -1;
    
    /**
     * Built once at class load by inserting the localized row name into the
     * DESC_ELEMENT_DIALOG_TITLE resource. It is static so the static ServiceRefCellEditor can pass
     * it to its superclass constructor.
     */
    private static final String _SERVICE_REF_DIALOG_TITLE = 
        WeblogicXmlModelUtils.formatRes("DESC_ELEMENT_DIALOG_TITLE", 
                                        WeblogicWebAppBundle.get("REF_SERVICE_ROW"));
    
    public ServiceReferencesPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel )
    {
        // Only forwards to the superclass. The keys, the layout and both subpanels are set up in
        // init, not here.
        super( gui, tabbedPanePanel );
    }

    /**
     * Assigns every outer key and _keyOrder before the subpanels are built. The subpanels' tables
     * resolve their rows through _WEBLOGIC_KEY, _SERVICE_DESC_KEY and _keyOrder from this panel.
     */
    protected void init()
    {
        // Create XmlKeys for all service-references-related elements
        _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), 
                                                     "weblogic-web-app");
        _SERVICE_DESC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                         "service-reference-description"); // NOI18N
        _SERVICE_REF_NAME_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                             "service-ref-name"); // NOI18N
        _WSDL_URL_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                     "wsdl-url"); // NOI18N
        // The explicit path runs weblogic-web-app, service-reference-description, call-property.
        // This keeps the description-level call-property distinct from the port-level one, which
        // has the same local name but sits under port-info.
        _CALL_PROP_KEY = ImmutableXmlKey.createElementKey( 
                new QualifiedName[] {
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "weblogic-web-app"), // NOI18N
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "service-reference-description"), // NOI18N
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "call-property") // NOI18N
                    });
        // Port-info key. ServicePortTable uses it to iterate, index and create port elements, and
        // ServicePortInfoPanel uses its local name to recognize nodes.
        _PORT_INFO_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                      "port-info"); // NOI18N

        // Worked example: a new description gets service-ref-name then wsdl-url. A call-property
        // added later is placed by this same array after them, and a port-info is placed after any
        // call-property elements.
        _keyOrder = new XmlKey[] { 
                _SERVICE_REF_NAME_KEY,
                _WSDL_URL_KEY,
                _CALL_PROP_KEY,
                _PORT_INFO_KEY
                };
        
        // VerticalFlowLayout stacks components in the order they are added: the resizable master
        // table first, then the tab container below it.
        setLayout( new VerticalFlowLayout() );

        // Top: Service References
        FlatEditorScrollPane pane = 
            new FlatEditorScrollPane( getFlatEditorTable() );
        ResizeComponent rc = new ResizeComponent( pane );
        add( rc );
        
        // Bottom in JTabbedPane: CallProperties and PortInfo panels
        JPanel containerPanel = new JPanel();
        // The BorderLayout container lets the tabbed pane, added at CENTER, fill all the space the
        // container receives.
        containerPanel.setLayout( new BorderLayout() );
        
        _tabbedPane = new JTabbedPane();
        // With SCROLL_TAB_LAYOUT, tabs stay in one scrollable row instead of wrapping onto several
        // rows.
        _tabbedPane.setTabLayoutPolicy( JTabbedPane.SCROLL_TAB_LAYOUT );
        containerPanel.add( _tabbedPane, BorderLayout.CENTER );
        
        add( containerPanel );
        
        // Call Properties
        _callPropPanel = 
                new CallPropertiesPanel( getFlatEditorGui(), getTabbedPanePanel() );        
        // Call properties is the first tab and port info the second. updateUISelection selects
        // tabs by component reference, so reordering the tabs here does not affect it.
        _tabbedPane.add( 
            WeblogicWebAppBundle.get("REF_SERVICE_CALL_PROP_HEADER"), 
            _callPropPanel);

        // Port Info
        _portInfoPanel = 
                new ServicePortInfoPanel( getFlatEditorGui(), getTabbedPanePanel() );
        _tabbedPane.add( 
            WeblogicWebAppBundle.get("REF_SERVICE_PORT_INFO"),
            _portInfoPanel);
    }

    protected AbstractFlatEditorTable createFlatEditorTable()
    {
        // Factory hook called by the superclass. It returns the inner master table so the table's
        // row methods can reach _currentRow and the outer keys.
        return new ServiceReferencesTable( this );
    }
    
    // Overridden so that the tabbed pane can be disabled when
    // no service root row is selected.
    public void updateUIComponents()
    {
        // The superclass update runs first. Then the tabs are enabled or disabled and both
        // subpanels refresh against the current _currentRow.
        super.updateUIComponents();
        _updateSubPanelsUI();
    }

    protected boolean isNodeRecognized( Node node )
    {
        // A node belongs to this panel when it lies under a service-reference-description. Only
        // the local name is passed to the check, with no namespace.
        return FlatEditorModelUtils.isNodeUnderAncestor( node, 
                       _SERVICE_DESC_KEY.getLocalName() );
    }

    /**
     * Syncs the tables with a node chosen elsewhere in the editor. The master table is tried
     * first, then the call-property tab. A selected service-reference-description node stops
     * there; otherwise the port tab is tried as well. Returns true when any of them matched.
     */
    public boolean updateUISelection( Node[] selNodes, Node firstNode ) 
    {
        boolean serviceDescSel = getFlatEditorTable().updateRowSelection( firstNode );
        
        // Checked whatever the master table result was, so a matching call-property row still
        // selects its tab.
        boolean callPropPanelSel = 
            _callPropPanel.updateUISelection( selNodes, firstNode );
        if( callPropPanelSel )
        {
            _tabbedPane.setSelectedComponent( _callPropPanel );
        }      
        
        // Corner case: if the first node is a service-reference-description
        // then there is no point checking for changes to _portInfoPanel
        if( serviceDescSel && _SERVICE_DESC_KEY.getLocalName().equals( 
                firstNode.getLocalName() ) )
        {
            // The local name of firstNode is read only after serviceDescSel is true, so this check
            // never dereferences firstNode when the master table did not match.
            return serviceDescSel;
        }
        
        boolean portInfoPanelSel = 
            _portInfoPanel.updateUISelection( selNodes, firstNode );
        
        if( portInfoPanelSel )
        {
            // Runs after the call-property tab switch. When both detail panels match, the port tab
            // ends up showing.
            _tabbedPane.setSelectedComponent( _portInfoPanel );
        }
        
        // Example: if a node matches neither the master table nor the call tab but the port panel
        // reports a match, the method returns true and the port tab is showing.
        return ( serviceDescSel || callPropPanelSel || portInfoPanelSel );
    }

    public void setPanelInitializing( boolean isPanelInitializing )
    {
        // The superclass gets the flag first, then both subpanels, so every table in this panel
        // shares the same initializing state.
        super.setPanelInitializing( isPanelInitializing );
        _callPropPanel.setPanelInitializing( isPanelInitializing );
        _portInfoPanel.setPanelInitializing( isPanelInitializing );
    }
    
    private void _updateSubPanelsUI()
    {
        // -1 is the no-selection value. Any other value of _currentRow enables the tabs.
        _tabbedPane.setEnabled( _currentRow != -1 );
        
        // Each subpanel works out its own enabling from _currentRow, so both are refreshed
        // whenever the selection or the UI update changes.
        _callPropPanel.updateUIComponents();
        _portInfoPanel.updateUIComponents();
    }
    
    /**
     * Resolves _currentRow to its element. It finds the weblogic-web-app root in the current view,
     * then takes its _currentRow-th service-reference-description child. It returns null when the
     * root is missing, and the detail tables treat null as no rows, nothing to add and nothing to
     * delete or edit.
     */
    private Node _getServiceDescNodeForCurrentRow()
    {
        // Looked up on every call rather than cached, so the result reflects the model at call
        // time.
        Node weblogicNode = 
                FlatEditorModelUtils.findNode( 
                        getFlatEditorGui().getView(), 
                        _WEBLOGIC_KEY );
        if( weblogicNode != null )
        {
            return FlatEditorModelUtils.findChildAt( 
                                weblogicNode, 
                                _SERVICE_DESC_KEY,
                                _currentRow );                
        }
        return null;
    }

    /**
     * Master table with one row per service-reference-description under the root. Column 0 is the
     * service-ref-name text and column 1 the wsdl-url text, and its row selection drives
     * _currentRow.
     */
    private class ServiceReferencesTable extends AbstractFlatEditorTable
    {
        protected ServiceReferencesTable( AbstractFlatEditorPanel parentPanel ) 
        {
            super( parentPanel );
            
            // The name column offers the service-ref names of the web descriptor
            Context ctx = 
                ((JDevXmlContext)ServiceReferencesPanel.this.getFlatEditorGui().getView().getContext())
                    .createContext();
            
            // Column 0 is the name column from getColumnNames, and its editor offers choices from
            // the project's web descriptor. The view's context must be a JDevXmlContext, or the
            // cast above throws ClassCastException.
            TableColumn serviceNameColumn = 
                getColumnModel().getColumn( 0 );
            serviceNameColumn.setCellEditor( 
                new ServiceRefCellEditor( ctx ) );
        }

        /**
         * Localized singular name of a master-table row. The same resource key is used to build
         * the picker dialog title.
         */
        protected String getRowName() 
        {
            return WeblogicWebAppBundle.get("REF_SERVICE_ROW");
        }

        protected String[] getColumnNames() 
        {
            return new String[] { 
                WeblogicWebAppBundle.get("NAME"), 
                WeblogicWebAppBundle.get("REF_SERVICE_WSDL_URL")
            };
        }

        /**
         * Builds one name/wsdl-url pair per description, in the order findChildElements yields
         * them. The row methods below rely on row i here being the i-th description child, so the
         * two must stay in step. With no root the list is empty.
         */
        protected List<Object[]> getTableData() 
        {
            List<Object[]> tableData = new ArrayList();
            
            Node parentNode = 
                FlatEditorModelUtils.findNode( 
                    ServiceReferencesPanel.this.getFlatEditorGui().getView(), 
                    _WEBLOGIC_KEY );
            
            if( parentNode != null )
            {
                // Rebuilt from the key's namespace and local name because findChildElements is
                // called with a QualifiedName, while findFirstChild takes the XmlKey.
                QualifiedName serviceRefDescQN = 
                    WeblogicXmlKeys.getQualifiedName(
                                _SERVICE_DESC_KEY.getNamespace(), 
                                _SERVICE_DESC_KEY.getLocalName() );
                Iterator<Element> serviceRefDescIterator = 
                    FlatEditorModelUtils.findChildElements( 
                                parentNode, 
                                serviceRefDescQN );
                while( serviceRefDescIterator.hasNext() )
                {
                    Element serviceRefDesc = serviceRefDescIterator.next();

                    // Only the first service-ref-name and the first wsdl-url child are shown;
                    // further duplicates are not displayed. A description that lacks one still
                    // gets a row, holding whatever getNodeText returns for the absent node.
                    Node serviceRefNameNode = 
                        FlatEditorModelUtils.findFirstChild( 
                                serviceRefDesc, 
                                _SERVICE_REF_NAME_KEY );
                    String serviceRefName = 
                        FlatEditorModelUtils.getNodeText( serviceRefNameNode );
                    Node wsdlUrlNode = 
                        FlatEditorModelUtils.findFirstChild( 
                                serviceRefDesc, 
                                _WSDL_URL_KEY );
                    String wsdlUrl = 
                        FlatEditorModelUtils.getNodeText( wsdlUrlNode );

                    tableData.add( 
                        new String[] { serviceRefName,
                                       wsdlUrl } );
                }
            }
            
            return tableData;
        }

        /**
         * Adds a new service-reference-description under the root, placed using the root-level
         * order from WeblogicWebAppTabbedPanePanel. It then makes sure the new element has
         * service-ref-name and wsdl-url children in _keyOrder order, so getTableData finds both
         * nodes for the new row.
         */
        protected void addEmptyRowToModel( AbstractModel model ) 
        {
            Node serviceRefDescNode = 
                FlatEditorModelUtils.createChildElementAt( 
                        model, 
                        _WEBLOGIC_KEY,
                        _SERVICE_DESC_KEY,
                        WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());

            // The name child comes first, matching column 0. The wsdl-url child follows it, as
            // _keyOrder lists it second.
            FlatEditorModelUtils.findOrCreateChildElementAt( 
                                        model,
                                        serviceRefDescNode, 
                                        _SERVICE_REF_NAME_KEY,
                                        _keyOrder );
            FlatEditorModelUtils.findOrCreateChildElementAt( 
                                        model,
                                        serviceRefDescNode, 
                                        _WSDL_URL_KEY,
                                        _keyOrder );
        }

        /**
         * Removes the whole description through its DOM parent, taking its call-property and
         * port-info children with it. Later rows shift down by one because rows are indices into
         * sibling order. A row that resolves to null does nothing.
         */
        protected void deleteRowFromModel( AbstractModel model,
                                           int row) 
        {
            Element serviceRefDesc = getNodeAtRow( row );
            if( serviceRefDesc != null )
            {
                serviceRefDesc.getParentNode().removeChild( serviceRefDesc );
            }
        }

        /**
         * Writes an edited cell back: column 0 goes to service-ref-name, column 1 to wsdl-url, and
         * any other column is ignored. The data must be a String or the cast throws
         * ClassCastException. Nothing happens when the row resolves to no element.
         */
        protected void updateModelFromTableCell( AbstractModel model,
                                                 int row,
                                                 int column,
                                                 Object data) 
        {
            Element serviceRefDesc = getNodeAtRow( row );
            if( serviceRefDesc != null )
            {
                XmlKey key = null;
                if( column == 0 )
                {
                    key = _SERVICE_REF_NAME_KEY;
                }
                else if( column == 1 )
                {
                    key = _WSDL_URL_KEY;
                }
                
                if( key != null )
                {
                    // Receives the target element, the child key, _keyOrder for placement, the
                    // required flag from isColumnDataRequired and the cell text.
                    FlatEditorModelUtils.addElementWithTextAt(
                                        model,
                                        serviceRefDesc, 
                                        key, 
                                        _keyOrder,
                                        isColumnDataRequired( column ), 
                                        (String)data );
                }
            }
        }

        /**
         * Maps a row to the row-th description under the root, resolving the root again each time.
         * The index counts siblings, so it matches getTableData only while the table rows keep
         * that same order.
         */
        protected Element getNodeAtRow( int row ) 
        {
            Node parentNode = 
                FlatEditorModelUtils.findNode( 
                        ServiceReferencesPanel.this.getFlatEditorGui().getView(), 
                        _WEBLOGIC_KEY );

            return FlatEditorModelUtils.findChildAt( 
                                    parentNode, 
                                    _SERVICE_DESC_KEY, 
                                    row );
        }

        /**
         * Every column counts as required. The result only feeds the required argument of
         * addElementWithTextAt.
         */
        protected boolean isColumnDataRequired( int column ) 
        {
            return true;
        }

        /**
         * Records the selection and refreshes the tabs and both detail panels at once, so the
         * call-property and port tables switch to the newly selected description.
         */
        public void tableRowSelected(int row) 
        {
            _currentRow = row;
            _updateSubPanelsUI();
        }
    }
    
    /**
     * Tab listing the call-property children of the description at _currentRow as name/value rows.
     * Its keys spell out the full path down to call-property/name and call-property/value.
     */
    private class CallPropertiesPanel extends AbstractFlatEditorPanel
    {
        private XmlKey _NAME_KEY;
        private XmlKey _VALUE_KEY;

        /**
         * Puts name before value inside each call-property; it is used both when creating a
         * call-property and when writing a cell.
         */
        private XmlKey[] _callPropKeyOrder;
        
        CallPropertiesPanel(AbstractFlatEditorGui gui, 
                            AbstractTabbedPanePanel tabbedPanePanel)
        {
            super( gui, tabbedPanePanel );
        }        

        /**
         * Builds the two full-path keys first, then wraps the table in a titled component whose
         * control bar holds the table's add and delete actions.
         */
        protected void init()
        {
            _NAME_KEY = ImmutableXmlKey.createElementKey( 
                new QualifiedName[] {
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "weblogic-web-app"), // NOI18N
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "service-reference-description"), // NOI18N
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "call-property"), // NOI18N
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "name") // NOI18N
                    });
            
            _VALUE_KEY = ImmutableXmlKey.createElementKey( 
                new QualifiedName[] {
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "weblogic-web-app"), // NOI18N
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "service-reference-description"), // NOI18N
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "call-property"), // NOI18N
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "value") // NOI18N
                    });
            _callPropKeyOrder = 
                    new XmlKey[] { _NAME_KEY, _VALUE_KEY };
    
            
            setLayout( new BorderLayout() );
            
            // The titled component carries the table's scroll pane at CENTER and the add/delete
            // toolbar as its control bar.
            ComponentWithTitlebar<JPanel> callPropPanel = 
                                new ComponentWithTitlebar<>();
                        
            _callPropTable = 
                    new CallPropertiesTable( this );
            JScrollPane callsp = new JScrollPane( _callPropTable );

            callPropPanel.add( callsp, 
                                 BorderLayout.CENTER );
            
            ControlBar toolbar = new ControlBar(); 
            toolbar.setBorder( BorderFactory.createEmptyBorder() ); 
            toolbar.setOpaque( false ); 
            toolbar.setRollover( true ); 
            toolbar.setAlignment( 4 ); 
            // Add and delete are the table's own actions. Later, updateUIComponents toggles only
            // the add action.
            toolbar.add( _callPropTable.getAddAction() );
            toolbar.add( _callPropTable.getDeleteAction() ); 
            
            callPropPanel.setControlBar(toolbar);
            
            add( callPropPanel, BorderLayout.CENTER );
        }
        
        /**
         * Enables the table and its add action only while a description row is selected. It then
         * refreshes the table UI so its rows can be read for that description. The delete action
         * is not touched here.
         */
        public void updateUIComponents()
        {
            boolean shouldPanelBeEnabled = _currentRow != -1;
            
            _callPropTable.setEnabled( shouldPanelBeEnabled );
            _callPropTable.getAddAction().setEnabled( shouldPanelBeEnabled );

            _callPropTable.updateTableUI();
        }

        /**
         * Claims nodes under an element whose local name is call-property. The port-level
         * call-property elements share that local name.
         */
        protected boolean isNodeRecognized( Node node ) 
        {
            return FlatEditorModelUtils.isNodeUnderAncestor( node, 
                           _CALL_PROP_KEY.getLocalName() );
        }

        /**
         * Delegates entirely to the table. The outer panel switches to this tab when the result is
         * true.
         */
        public boolean updateUISelection( Node[] selNodes, Node firstNode ) 
        {
            return _callPropTable.updateRowSelection( firstNode );
        }
        
        /**
         * Assigned in init. updateUIComponents and updateUISelection use it without a null check.
         */
        private CallPropertiesTable _callPropTable;
        
        private class CallPropertiesTable extends AbstractFlatEditorTable
        {
            CallPropertiesTable( AbstractFlatEditorPanel parentPanel )
            {
                super( parentPanel );
            }
            
            protected String getRowName() 
            {
                return WeblogicWebAppBundle.get("REF_SERVICE_CALL_PROP_ROW");
            }

            protected String[] getColumnNames() 
            {
                return new String[] { 
                    WeblogicWebAppBundle.get("NAME"), 
                    WeblogicWebAppBundle.get("VALUE")
                };
            }

            /**
             * Reads name and value text from each call-property that findChildElements returns for
             * the selected description. When no description resolves, the list is empty. Only the
             * first name and first value child of each call-property are shown.
             */
            protected List<Object[]> getTableData() 
            {
                List<Object[]> tableData = new ArrayList();       
                
                Node serviceDescNode = _getServiceDescNodeForCurrentRow();                
                if( serviceDescNode != null )
                {                   
                    QualifiedName callPropQN = 
                        WeblogicXmlKeys.getQualifiedName(
                                    _CALL_PROP_KEY.getNamespace(), 
                                    _CALL_PROP_KEY.getLocalName() );
                    Iterator<Element> callPropIterator = 
                        FlatEditorModelUtils.findChildElements( 
                                serviceDescNode, 
                                callPropQN );
        
                    while( callPropIterator.hasNext() )
                    {
                        Element callProp = callPropIterator.next();
                        
                        Node nameNode = 
                            FlatEditorModelUtils.findFirstChild( 
                                    callProp, 
                                    _NAME_KEY );
                        String name = 
                            FlatEditorModelUtils.getNodeText( nameNode );
                        Node valueNode = 
                            FlatEditorModelUtils.findFirstChild( 
                                    callProp, 
                                    _VALUE_KEY );
                        String value = 
                            FlatEditorModelUtils.getNodeText( valueNode );
                                              
                        tableData.add( new String[] { name,
                                                      value } );
                    }
                }
                
                return tableData;
            }

            protected void addEmptyRowToModel( AbstractModel model ) 
            {
                // Find the service-reference-desc element at the
                // current row and add a child call-property element to it
                
                Node serviceRefDescNode = _getServiceDescNodeForCurrentRow();
                if( serviceRefDescNode != null )
                {
                    // The call-property is placed inside the description by _keyOrder, which lists
                    // it after wsdl-url and before port-info. Its name and value children are then
                    // placed by _callPropKeyOrder.
                    Node callPropNode = 
                        FlatEditorModelUtils.createChildElementAt( 
                            model, 
                            serviceRefDescNode, 
                            _CALL_PROP_KEY,
                            _keyOrder );
    
                    FlatEditorModelUtils.findOrCreateChildElementAt( 
                                                model,
                                                callPropNode, 
                                                _NAME_KEY,
                                                _callPropKeyOrder );
                    FlatEditorModelUtils.findOrCreateChildElementAt( 
                            model,
                            callPropNode, 
                            _VALUE_KEY,
                            _callPropKeyOrder );
                }
            }

            /**
             * Removes the call-property through its DOM parent. Rows after it move up one index
             * because rows are sibling positions.
             */
            protected void deleteRowFromModel( AbstractModel model,
                                               int row) 
            {
                Element callProp = getNodeAtRow( row );
                if( callProp != null )
                {
                    callProp.getParentNode().removeChild( callProp );
                }
            }

            /**
             * Column 0 writes name and column 1 writes value; other columns are ignored. The data
             * must be a String for the cast to succeed.
             */
            protected void updateModelFromTableCell( AbstractModel model,
                                                     int row,
                                                     int column,
                                                     Object data) 
            {
                Element callProp = getNodeAtRow( row );
                if( callProp != null )
                {
                    XmlKey key = null;
                    if( column == 0 )
                    {
                        key = _NAME_KEY;
                    }
                    else if( column == 1 )
                    {
                        key = _VALUE_KEY;
                    }
                    
                    if( key != null )
                    {
                        FlatEditorModelUtils.addElementWithTextAt(
                                            model,
                                            callProp, 
                                            key, 
                                            _callPropKeyOrder,
                                            isColumnDataRequired( column ), 
                                            (String)data );
                    }
                }
            }

            /**
             * It is expected that getNodeAtRow() will be called only 
             * when a row has already been selected so, it is ok to
             * ignore the toplevel tab and just find the current index
             */

            protected Element getNodeAtRow( int row ) 
            {
                // The row counts only the call-property children of the description at
                // _currentRow. When no description resolves, the result is null, and delete and
                // update then skip the edit.
                Node serviceDescNode = _getServiceDescNodeForCurrentRow();
                if( serviceDescNode != null )
                {
                    return FlatEditorModelUtils.findChildAt( 
                                        serviceDescNode, 
                                        _CALL_PROP_KEY, 
                                        row );
                }
                else
                {
                    return null;
                }
            }

            /**
             * Both columns count as required; the flag is passed on to addElementWithTextAt.
             */
            protected boolean isColumnDataRequired( int column ) 
            {
                return true;
            }

            /**
             * Sizes the viewport to the full visible row count. Example: a row height of 16 and 8
             * visible rows give a viewport 128 pixels high, with the width taken from the table's
             * preferred width.
             */
            protected void setTableSize()
            {
                setPreferredScrollableViewportSize( 
                        new Dimension( (int)getPreferredSize().getWidth(), 
                                       getRowHeight() * getVisibleRowCount() ) );
            }
        }
    }
    
    /**
     * Tab for the port-info children of the selected description. It holds a port table and, for
     * the port picked there, tables of that port's stub-property and call-property children.
     * Selection flows from the description row to _selectedPortRow to the two side tables.
     */
    private class ServicePortInfoPanel extends AbstractFlatEditorPanel
    {
        private XmlKey _PORT_NAME_KEY;
        private XmlKey _STUB_PROP_KEY;
        private XmlKey _PORT_CALL_PROP_KEY;
        
        /**
         * Order of children inside one port-info: port-name, stub-property, call-property. Both
         * side tables use it when inserting, so a new stub-property is placed ahead of the port's
         * call-property elements.
         */
        private XmlKey[] _portKeyOrder;

        
        ServicePortInfoPanel(AbstractFlatEditorGui gui, 
                             AbstractTabbedPanePanel tabbedPanePanel)
        {
            super( gui, tabbedPanePanel );
        }        

        protected void init()
        {
            _PORT_NAME_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                          "port-name"); // NOI18N
            // The path through port-info is what sets this key apart from the description-level
            // _CALL_PROP_KEY, since both have the local name call-property.
            _PORT_CALL_PROP_KEY = ImmutableXmlKey.createElementKey( 
                new QualifiedName[] {
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "weblogic-web-app"), // NOI18N
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "service-reference-description"), // NOI18N
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "port-info"), // NOI18N
                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), 
                                                     "call-property") // NOI18N
                    });
            // Stub-property key. Its local name is compared with the selected node's in
            // updateUISelection, and its namespace and local name form the QName the stub table
            // iterates.
            _STUB_PROP_KEY = WeblogicXmlKeys.createXmlKey( getXmlNamespace(), 
                                                           "stub-property" ); // NOI18N
            
            _portKeyOrder =
                new XmlKey[] { _PORT_NAME_KEY,
                               _STUB_PROP_KEY,
                               _PORT_CALL_PROP_KEY };
    
            // GridBagLayout arranges the three titled panels through the superclass gbc helper.
            GridBagLayout gl =  new GridBagLayout();
            setLayout( gl );
    
            _servicePortPanel = new ComponentWithTitlebar<>();
            _servicePortPanel.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );            
            _servicePortPanel.setLabel( 
                new JLabel( WeblogicWebAppBundle.get("REF_SERVICE_PORT") ) );
            _servicePortTable = 
                    new ServicePortTable( this );
            JScrollPane portsp = new JScrollPane( _servicePortTable );
            _servicePortPanel.add( portsp, BorderLayout.CENTER );
    
            ControlBar toolbar = new ControlBar(); 
            toolbar.setBorder( BorderFactory.createEmptyBorder() ); 
            toolbar.setOpaque( false ); 
            toolbar.setRollover( true ); 
            toolbar.setAlignment( 4 ); 
            toolbar.add( _servicePortTable.getAddAction() );
            Action deleteAction = _servicePortTable.getDeleteAction();
            toolbar.add( deleteAction );
            // Each of the three delete actions starts disabled. updateUIComponents and
            // _updatePortSidePanelsStatus toggle only the add actions.
            deleteAction.setEnabled( false );

            _servicePortPanel.setControlBar( toolbar );
            // The port panel is the only one added with the long gbc form, anchored CENTER with
            // BOTH fill. The two side panels use the short form with first arguments 1,0 and 1,1.
            add( _servicePortPanel, 
                 gbc(0,0,1,2,0.4,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH, DEFAULT_INSETS,0,0 ));
    
            
            // Stub Property Table
            _stubPropPanel = new ComponentWithTitlebar<>();
            _stubPropPanel.setBorder( BorderFactory.createEmptyBorder( 5, 0, 0, 5 ) );
            _stubPropPanel.setLabel( 
                new JLabel( WeblogicWebAppBundle.get("REF_SERVICE_STUB_PROP_HEADER") ) );
            _stubPropTable = 
                new StubPropertiesTable( this );
            JScrollPane stubsp = new JScrollPane( _stubPropTable );
            _stubPropPanel.add( stubsp, BorderLayout.CENTER );
    
            // toolbar is reassigned to a fresh ControlBar for each panel. The earlier bar is
            // already attached to its titled panel, so reusing the variable does not affect it.
            toolbar = new ControlBar(); 
            toolbar.setBorder( BorderFactory.createEmptyBorder() ); 
            toolbar.setOpaque( false ); 
            toolbar.setRollover( true ); 
            toolbar.setAlignment( 4 ); 
            toolbar.add( _stubPropTable.getAddAction() );
            deleteAction = _stubPropTable.getDeleteAction();
            toolbar.add( deleteAction );
            deleteAction.setEnabled( false );
            
            _stubPropPanel.setControlBar( toolbar );
            add( _stubPropPanel, gbc(1,0,0.6,1.0,DEFAULT_INSETS ) );
    
            // Call Property Table
            _callPropPanel = new ComponentWithTitlebar<>();
            _callPropPanel.setBorder( BorderFactory.createEmptyBorder( 5, 0, 5, 5 ) );
            _callPropPanel.setLabel( 
                new JLabel( WeblogicWebAppBundle.get("REF_SERVICE_CALL_PROP_HEADER") ) );
            _portCallPropTable = 
                new PortInfoCallPropertiesTable( this );
            JScrollPane callsp = new JScrollPane( _portCallPropTable );
            _callPropPanel.add( callsp, BorderLayout.CENTER );
    
            toolbar = new ControlBar(); 
            toolbar.setBorder( BorderFactory.createEmptyBorder() ); 
            toolbar.setOpaque( false ); 
            toolbar.setRollover( true ); 
            toolbar.setAlignment( 4 ); 
            toolbar.add( _portCallPropTable.getAddAction() );
            deleteAction = _portCallPropTable.getDeleteAction();
            toolbar.add( deleteAction );
            deleteAction.setEnabled( false );
            
            _callPropPanel.setControlBar( toolbar );
            add( _callPropPanel, gbc(1,1,0.6,1.0,DEFAULT_INSETS ) );    
        }
        
        /**
         * The port table, its label and its add action follow _currentRow. The side panels are
         * then enabled from the port table's own selection rather than from _currentRow.
         */
        public void updateUIComponents()
        {
            boolean servicePortEnabled = _currentRow != -1;
            
            // Service Port Table
            _servicePortTable.setEnabled( servicePortEnabled );
            _servicePortPanel.getLabel().setEnabled( servicePortEnabled );
            _servicePortTable.getAddAction().setEnabled( servicePortEnabled );
            // Refreshed before the side panels, because their enabling reads this table's selected
            // row.
            _servicePortTable.updateTableUI();                

            _updatePortSidePanelsUI();
        }

        protected boolean isNodeRecognized( Node node ) 
        {
            return FlatEditorModelUtils.isNodeUnderAncestor( node, 
                           _PORT_INFO_KEY.getLocalName() );
        }

        /**
         * firstNode must be non-null, since its local name is read directly. The port table is
         * tried first. A side table is tried only when firstNode is itself a stub-property or
         * call-property element, so a name or value node beneath one does not reach the side
         * tables.
         */
        public boolean updateUISelection( Node[] selNodes, Node firstNode ) 
        {
            boolean servicePortTableSel = _servicePortTable.updateRowSelection( firstNode );

            boolean stubPropTableSel = false;
            boolean callPropTableSel = false;
            if( _STUB_PROP_KEY.getLocalName().equals( firstNode.getLocalName() ) )
            {
                stubPropTableSel =  _stubPropTable.updateRowSelection( firstNode );
            }
            if( _PORT_CALL_PROP_KEY.getLocalName().equals( firstNode.getLocalName() ) )
            {
                callPropTableSel =  _portCallPropTable.updateRowSelection( firstNode ); 
            }
            
            // Any single match is enough. The outer panel then shows this tab.
            return servicePortTableSel || stubPropTableSel || callPropTableSel;
        }
        
        /**
         * Enables both side panels from the port table's selected view row, then refreshes them.
         * The rows they show come from _selectedPortRow through _getSelectedPortInfoNode.
         */
        private void _updatePortSidePanelsUI()
        {
            // The SideTables (StubProperties and CallProperty) are
            // dependent on the ServicePort table
            int row = _servicePortTable.getSelectedRow();
            
            // Example: with no port selected the selected row is negative, so both side labels,
            // tables and add actions are disabled.
            _updatePortSidePanelsStatus( row >= 0 );
            
           _stubPropTable.updateTableUI();
           _portCallPropTable.updateTableUI();
        }
        
        /**
         * Applies one flag to the label, table and add action of both side panels, keeping the two
         * panels in step.
         */
        private void _updatePortSidePanelsStatus( boolean status )
        {
            _stubPropPanel.getLabel().setEnabled( status );
            _stubPropTable.setEnabled( status );
            _stubPropTable.getAddAction().setEnabled( status );

            _callPropPanel.getLabel().setEnabled( status );
            _portCallPropTable.setEnabled( status );
            _portCallPropTable.getAddAction().setEnabled( status );
        }
        
        /**
         * Resolves _selectedPortRow through the port table, which itself needs the description at
         * _currentRow. It returns null for -1 and when no description resolves.
         */
        private Element _getSelectedPortInfoNode()
        {
            int row = _selectedPortRow;
            if( row > -1 )
            {
                return _servicePortTable.getNodeAtRow( row );
            }
            
            return null;
        }
        
        private ComponentWithTitlebar<JPanel> _servicePortPanel;
        private ComponentWithTitlebar<JPanel> _stubPropPanel;
        private ComponentWithTitlebar<JPanel> _callPropPanel;
        
        
        /**
         * The port table. Its getNodeAtRow is also the path by which both side tables find their
         * port-info.
         */
        private ServicePortTable _servicePortTable;
        
        private StubPropertiesTable _stubPropTable;
        private PortInfoCallPropertiesTable _portCallPropTable;
        // The data (document-order) row of the selected port, -1 for none; the shown row differs once sorted
        private int _selectedPortRow = -1;
        
        /**
         * Single-column table of port-name texts, one row per port-info of the selected
         * description. Its selection feeds _selectedPortRow.
         */
        private class ServicePortTable extends AbstractFlatEditorTable
        {
            ServicePortTable( AbstractFlatEditorPanel parentPanel )
            {
                super( parentPanel );
            }
            
            protected String getRowName() 
            {
                return WeblogicWebAppBundle.get("REF_SERVICE_PORT");
            }

            protected String[] getColumnNames() 
            {
                return new String[] { 
                    WeblogicWebAppBundle.get("NAME")
                 };
            }

            /**
             * Empty when no description resolves. Otherwise each port-info yields one row with the
             * text of its first port-name child.
             */
            protected List<Object[]> getTableData() 
            {
                List<Object[]> tableData = new ArrayList();    
                
                Node serviceDescNode = _getServiceDescNodeForCurrentRow(); 
                if( serviceDescNode != null )
                {                   
                    // This QName comes from WebXmlKeys.generateQualifiedName, given the same
                    // namespace and local name the key holds.
                    QualifiedName portInfoQN = 
                        WebXmlKeys.generateQualifiedName(
                                    _PORT_INFO_KEY.getNamespace(), 
                                    _PORT_INFO_KEY.getLocalName() );                    
                    Iterator<Element> portInfoIterator = 
                        FlatEditorModelUtils.findChildElements( 
                                serviceDescNode, 
                                portInfoQN );
        
                    while( portInfoIterator.hasNext() )
                    {
                        Element portInfo = portInfoIterator.next();                    
                        Node portNameNode = 
                            FlatEditorModelUtils.findFirstChild( 
                                    portInfo,
                                    _PORT_NAME_KEY );
                        String portName = 
                            FlatEditorModelUtils.getNodeText( portNameNode );
                                              
                        tableData.add( new String[] { portName } );
                    }
                }
                
                return tableData;
            }

            /**
             * Needs a selected description. The port-info is placed in the description by
             * _keyOrder, which lists it last, and then gets a port-name child placed by
             * _portKeyOrder.
             */
            protected void addEmptyRowToModel( AbstractModel model ) 
            {
                Node serviceRefDesc = _getServiceDescNodeForCurrentRow();
                if( serviceRefDesc != null )
                {
                    Node portInfoNode = 
                        FlatEditorModelUtils.createChildElementAt( 
                                model, 
                                serviceRefDesc, 
                                _PORT_INFO_KEY,
                                _keyOrder );
                    FlatEditorModelUtils.findOrCreateChildElementAt( 
                            model,
                            portInfoNode, 
                            _PORT_NAME_KEY,
                            _portKeyOrder );
                }
            }

            /**
             * Removing a port-info through its DOM parent also removes its stub-property and
             * call-property children.
             */
            protected void deleteRowFromModel( AbstractModel model,
                                               int row) 
            {
                Element portInfo = getNodeAtRow( row );
                if( portInfo != null )
                {
                    portInfo.getParentNode().removeChild( portInfo );
                }
            }

            /**
             * The table has one column, so the column is not checked: every edit is written to
             * port-name, with the data cast to String.
             */
            protected void updateModelFromTableCell( AbstractModel model,
                                                     int row,
                                                     int column,
                                                     Object data) 
            {  
                Element portInfo = getNodeAtRow( row );
                if( portInfo != null )
                {
                    FlatEditorModelUtils.addElementWithTextAt(
                                        model,
                                        portInfo, 
                                        _PORT_NAME_KEY, 
                                        _portKeyOrder,
                                        isColumnDataRequired( column ), 
                                        (String)data );
                }
            }

            /**
             * Also used by _getSelectedPortInfoNode, so both side tables depend on this resolving
             * the description at _currentRow.
             */
            protected Element getNodeAtRow( int row ) 
            {
                Node serviceRefDesc = _getServiceDescNodeForCurrentRow();
                if( serviceRefDesc != null )
                {
                    return FlatEditorModelUtils.findChildAt( 
                                        serviceRefDesc, 
                                        _PORT_INFO_KEY, 
                                        row );
                }
                else
                {
                    return null;
                }
            }

            protected boolean isColumnDataRequired( int column ) 
            {
                return true;
            }

            protected void tableRowSelected( int row )
            {
                // Stores the data row, which _getSelectedPortInfoNode reads, then refreshes the
                // side panels so they can show the new port's properties.
                _selectedPortRow = row;
                _updatePortSidePanelsUI();
            }
            
            protected void setTableSize()
            {
                setPreferredScrollableViewportSize( 
                        new Dimension( (int)getPreferredSize().getWidth(), 
                                       getRowHeight() * getVisibleRowCount() ) );
            }
        }
        
        /**
         * Name/value table of the stub-property children of the selected port-info. Its keys are
         * built in the constructor after super returns, using the enclosing panel's namespace.
         */
        private class StubPropertiesTable extends AbstractFlatEditorTable
        {
            /**
             * CallPropertiesPanel and PortInfoCallPropertiesTable use the same field names for
             * other paths. Here they mean the stub-property name and value.
             */
            private XmlKey _NAME_KEY;
            private XmlKey _VALUE_KEY;

            private XmlKey[] _stubKeyOrder;

            StubPropertiesTable( AbstractFlatEditorPanel parentPanel )
            {
                super( parentPanel );
                _NAME_KEY = ImmutableXmlKey.createElementKey( 
                    new QualifiedName[] {
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "weblogic-web-app"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "service-reference-description"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "port-info"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "stub-property"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "name") // NOI18N
                        });
                
                _VALUE_KEY = ImmutableXmlKey.createElementKey( 
                    new QualifiedName[] {
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "weblogic-web-app"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "service-reference-description"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "port-info"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "stub-property"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "value") // NOI18N
                        });
                _stubKeyOrder = new XmlKey[] { _NAME_KEY, _VALUE_KEY };
            }
            
            protected String getRowName() 
            {
                return WeblogicWebAppBundle.get("REF_SERVICE_STUB_PROP_ROW");
            }

            protected String[] getColumnNames() 
            {
                return new String[] { 
                    WeblogicWebAppBundle.get("NAME"), 
                    WeblogicWebAppBundle.get("VALUE")
                };
            }

            /**
             * Empty when no port resolves. Otherwise one row per stub-property of that port,
             * showing the first name and first value text of each.
             */
            protected List<Object[]> getTableData() 
            {
                List<Object[]> tableData = new ArrayList();       
                
                Node portInfoNode = _getSelectedPortInfoNode();
                if( portInfoNode != null )
                {                   
                    QualifiedName stubPropQN = 
                        WeblogicXmlKeys.getQualifiedName(
                                    _STUB_PROP_KEY.getNamespace(), 
                                    _STUB_PROP_KEY.getLocalName() );
                    Iterator<Element> stubPropIterator = 
                        FlatEditorModelUtils.findChildElements( 
                                portInfoNode, 
                                stubPropQN );
        
                    while( stubPropIterator.hasNext() )
                    {
                        Element stubProp = stubPropIterator.next();
                        
                        Node nameNode = 
                            FlatEditorModelUtils.findFirstChild( 
                                    stubProp, 
                                    _NAME_KEY );
                        String name = 
                            FlatEditorModelUtils.getNodeText( nameNode );
                        Node valueNode = 
                            FlatEditorModelUtils.findFirstChild( 
                                    stubProp, 
                                    _VALUE_KEY );
                        String value = 
                            FlatEditorModelUtils.getNodeText( valueNode );
                                              
                        tableData.add( new String[] { name,
                                                      value } );
                    }
                }
                
                return tableData;
            }

            /**
             * Needs a selected port. The stub-property goes into the port-info by _portKeyOrder,
             * and its name and value children by _stubKeyOrder. Example: a port-info holding
             * port-name and one call-property gets the new stub-property placed between them
             * according to that order.
             */
            protected void addEmptyRowToModel( AbstractModel model ) 
            {
                Node portInfoNode = _getSelectedPortInfoNode();
                if( portInfoNode != null )
                {
                    Node stubPropNode = 
                        FlatEditorModelUtils.createChildElementAt( 
                                model, 
                                portInfoNode, 
                                _STUB_PROP_KEY,
                                _portKeyOrder );
                    FlatEditorModelUtils.findOrCreateChildElementAt( 
                            model,
                            stubPropNode, 
                            _NAME_KEY,
                            _stubKeyOrder );
                    FlatEditorModelUtils.findOrCreateChildElementAt( 
                            model,
                            stubPropNode, 
                            _VALUE_KEY,
                            _stubKeyOrder );
                }
            }

            /**
             * Removes the stub-property through its DOM parent, so later rows move up one index.
             */
            protected void deleteRowFromModel( AbstractModel model,
                                               int row) 
            {
                Element stubPropNode = getNodeAtRow( row );
                if( stubPropNode != null )
                {
                    stubPropNode.getParentNode().removeChild( stubPropNode );
                }
            }

            /**
             * Column 0 writes name and column 1 writes value; other columns are ignored. The
             * element comes from the selected port, not from _currentRow directly.
             */
            protected void updateModelFromTableCell( AbstractModel model,
                                                     int row,
                                                     int column,
                                                     Object data) 
            {
                Element stubProp = getNodeAtRow( row );
                if( stubProp != null )
                {
                    XmlKey key = null;
                    if( column == 0 )
                    {
                        key = _NAME_KEY;
                    }
                    else if( column == 1 )
                    {
                        key = _VALUE_KEY;
                    }
                    
                    if( key != null )
                    {
                        FlatEditorModelUtils.addElementWithTextAt(
                                            model,
                                            stubProp, 
                                            key, 
                                            _stubKeyOrder,
                                            isColumnDataRequired( column ), 
                                            (String)data );
                    }
                }
            }

            /**
             * Indexes only the stub-property children of the selected port; it returns null when
             * no port resolves.
             */
            protected Element getNodeAtRow( int row ) 
            {
                Element portInfoNode = _getSelectedPortInfoNode();
                
                if( portInfoNode != null )
                {
                    return FlatEditorModelUtils.findChildAt( 
                                        portInfoNode, 
                                        _STUB_PROP_KEY, 
                                        row );
                }
                else
                {
                    return null;
                }
            }

            protected boolean isColumnDataRequired( int column ) 
            {
                return true;
            }
            
            /**
             * Half the visible rows. The product is computed before the division, so a row height
             * of 17 and 7 visible rows give 119 / 2 = 59 pixels, not 17 * 3 = 51.
             */
            protected void setTableSize()
            {
                setPreferredScrollableViewportSize( 
                        new Dimension( (int)getPreferredSize().getWidth(), 
                                       getRowHeight() * getVisibleRowCount()/2 ) );
            }
        }

        /**
         * Same shape as StubPropertiesTable, but for the call-property children of the selected
         * port-info, using the port-level key rather than _CALL_PROP_KEY.
         */
        private class PortInfoCallPropertiesTable extends AbstractFlatEditorTable
        {
            private XmlKey _NAME_KEY;
            private XmlKey _VALUE_KEY;

            private XmlKey[] _callKeyOrder;

            PortInfoCallPropertiesTable( AbstractFlatEditorPanel parentPanel )
            {
                super( parentPanel );
                _NAME_KEY = ImmutableXmlKey.createElementKey( 
                    new QualifiedName[] {
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "weblogic-web-app"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "service-reference-description"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "port-info"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "call-property"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "name") // NOI18N
                        });
                
                _VALUE_KEY = ImmutableXmlKey.createElementKey( 
                    new QualifiedName[] {
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "weblogic-web-app"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "service-reference-description"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "port-info"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "call-property"), // NOI18N
                        WeblogicXmlKeys.getQualifiedName(ServicePortInfoPanel.this.getXmlNamespace(), 
                                                         "value") // NOI18N
                        });
                _callKeyOrder = new XmlKey[] { _NAME_KEY, _VALUE_KEY };
            }
            
            protected String getRowName() 
            {
                return WeblogicWebAppBundle.get("REF_SERVICE_CALL_PROP_ROW");
            }

            protected String[] getColumnNames() 
            {
                return new String[] { 
                    WeblogicWebAppBundle.get("NAME"), 
                    WeblogicWebAppBundle.get("VALUE")
                };
            }

            /**
             * Empty when no port resolves. Otherwise one row per port-level call-property, showing
             * the first name and first value text of each.
             */
            protected List<Object[]> getTableData() 
            {
                List<Object[]> tableData = new ArrayList();       
                
                Node portInfoNode = _getSelectedPortInfoNode();
                if( portInfoNode != null )
                {                   
                    QualifiedName callPropQN = 
                        WeblogicXmlKeys.getQualifiedName(
                                    _PORT_CALL_PROP_KEY.getNamespace(), 
                                    _PORT_CALL_PROP_KEY.getLocalName() );
                    Iterator<Element> callPropIterator = 
                        FlatEditorModelUtils.findChildElements( 
                                portInfoNode, 
                                callPropQN );
        
                    while( callPropIterator.hasNext() )
                    {
                        Element callProp = callPropIterator.next();
                        
                        Node nameNode = 
                            FlatEditorModelUtils.findFirstChild( 
                                    callProp, 
                                    _NAME_KEY );
                        String name = 
                            FlatEditorModelUtils.getNodeText( nameNode );
                        Node valueNode = 
                            FlatEditorModelUtils.findFirstChild( 
                                    callProp, 
                                    _VALUE_KEY );
                        String value = 
                            FlatEditorModelUtils.getNodeText( valueNode );
                                              
                        tableData.add( new String[] { name, value } );
                    }
                }
                
                return tableData;
            }

            /**
             * The call-property is placed last in the port-info by _portKeyOrder. Its name and
             * value children are then placed by _callKeyOrder.
             */
            protected void addEmptyRowToModel( AbstractModel model ) 
            {
                Node portInfoNode = _getSelectedPortInfoNode();
                if( portInfoNode != null )
                {
                    Node callPropNode = 
                        FlatEditorModelUtils.createChildElementAt( 
                                model, 
                                portInfoNode, 
                                _PORT_CALL_PROP_KEY,
                                _portKeyOrder );
                    FlatEditorModelUtils.findOrCreateChildElementAt( 
                            model,
                            callPropNode, 
                            _NAME_KEY,
                            _callKeyOrder);
                    FlatEditorModelUtils.findOrCreateChildElementAt( 
                            model,
                            callPropNode, 
                            _VALUE_KEY,
                            _callKeyOrder);
                }
            }

            /**
             * Removes the port-level call-property through its DOM parent, leaving the
             * description-level call properties untouched.
             */
            protected void deleteRowFromModel( AbstractModel model,
                                               int row) 
            {
                Element callProp = getNodeAtRow( row );
                if( callProp != null )
                {
                    callProp.getParentNode().removeChild( callProp );
                }
            }

            /**
             * Column 0 writes name and column 1 writes value; other columns are ignored, and the
             * data must be a String.
             */
            protected void updateModelFromTableCell( AbstractModel model,
                                                     int row,
                                                     int column,
                                                     Object data) 
            {
                Element callProp = getNodeAtRow( row );
                if( callProp != null )
                {
                    XmlKey key = null;
                    if( column == 0 )
                    {
                        key = _NAME_KEY;
                    }
                    else if( column == 1 )
                    {
                        key = _VALUE_KEY;
                    }
                    
                    if( key != null )
                    {
                        FlatEditorModelUtils.addElementWithTextAt(
                                            model,
                                            callProp, 
                                            key, 
                                            _callKeyOrder,
                                            isColumnDataRequired( column ), 
                                            (String)data );
                    }
                }
            }

            /**
             * Indexes the port-level call-property children of the selected port, and returns null
             * when no port resolves.
             */
            protected Element getNodeAtRow( int row ) 
            {
                Element portInfoNode = _getSelectedPortInfoNode();
                if( portInfoNode != null )
                {
                    return FlatEditorModelUtils.findChildAt( 
                                        portInfoNode, 
                                        _PORT_CALL_PROP_KEY, 
                                        row );
                }
                else
                {
                    return null;
                }
            }

            protected boolean isColumnDataRequired( int column ) 
            {
                return true;
            }

            /**
             * Same half-height rule as the stub table, with the product taken before dividing by
             * two.
             */
            protected void setTableSize()
            {
                setPreferredScrollableViewportSize( 
                        new Dimension( (int)getPreferredSize().getWidth(), 
                                       getRowHeight() * getVisibleRowCount()/2 ) );
            }
        }
    }    
    
    /**
     * Editor for the master name column that offers the service-ref-name values of the project's
     * web descriptor. Being static, it holds nothing of the panel except the context it is given.
     */
    private static class ServiceRefCellEditor extends
        DescriptorElementCellEditor 
    {
        ServiceRefCellEditor( Context ctx )
        {
            // The context is kept in a field as well as passed to the superclass, because
            // getEntityList needs the project from it.
            super( ctx, _SERVICE_REF_DIALOG_TITLE );
            _ctx = ctx;
        }
        
        
        /**
         * Finds the web app node for the context's project and asks WeblogicXmlModelUtils for the
         * service-ref-name values under its service-ref elements. _ctx must still be set, so this
         * must not run after dispose.
         */
        public List<String> getEntityList()
        {
            WebAppNode webappNode = WebAppNode.findInElement(_ctx.getProject());
            return WeblogicXmlModelUtils.getDescriptorElementList(
                        webappNode, 
                        "service-ref", // NOI18N
                        "service-ref-name"); // NOI18N
        }

        public void dispose() 
        {
            // Dropped before the superclass dispose. After that, getEntityList would throw
            // NullPointerException on _ctx.
            _ctx = null;
            super.dispose();
        }

        private Context _ctx;
    }
}
