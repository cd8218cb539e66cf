/*
 * Edits the run-as-role-assignment elements under the weblogic-ejb-jar root in a single table,
 * with one column for role-name and one for run-as-principal-name. Row n maps to the nth
 * run-as-role-assignment element, which is looked up again from the current view on every access.
 * Adding a row creates the element with both children, deleting a row removes the whole element,
 * and editing a cell writes text to the child chosen by its column. The keys are resolved in
 * init(), and every table method uses them.
 */
package oracle.j2ee.weblogic.editors.ejb.security;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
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

/**
 * The GUI implementation that permits the user to edit run-as-role-assignment
 * entries in a WebLogic EJB deployment descriptor.
 */
public final class SecurityRunAsPanel extends AbstractFlatEditorTablePanel {
    // Weblogic EJB XPATH expressions
    private XmlKey _WEBLOGIC_KEY;
    /**
     * These stay null until init() resolves them against the editor's namespace.
     */
    private XmlKey _RUNAS_KEY;
    private XmlKey _ROLE_KEY;
    private XmlKey _PRIN_KEY;
    
    public SecurityRunAsPanel(AbstractFlatEditorGui gui,
                              AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }
    
    @Override
    protected void init() {
        // Initialize XML keys
        _WEBLOGIC_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-ejb-jar");
        _RUNAS_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "run-as-role-assignment");
        _ROLE_KEY = WeblogicEjbXmlKeys.getRunAsRoleKey(getXmlNamespace(), "role-name");
        _PRIN_KEY = WeblogicEjbXmlKeys.getRunAsRoleKey(getXmlNamespace(), "run-as-principal-name");
        
        setLayout(new VerticalFlowLayout());
        
        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
        ResizeComponent rc = new ResizeComponent(pane);
        add(rc);
    }
    
    @Override
    protected AbstractFlatEditorTable createFlatEditorTable() {
        return new SecurityRunAsTable(this);
    }
    
    private class SecurityRunAsTable extends AbstractFlatEditorTable {
        /**
         * These indexes match the order of the names returned by getColumnNames.
         */
        private final int COLUMN_ROLE = 0;
        private final int COLUMN_PRIN = 1;

        protected SecurityRunAsTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
        }

        @Override
        protected String getRowName() {
            return WeblogicEjbBundle.get("SECURITY_RUNAS_TITLE");
        }
        
        @Override
        protected String[] getColumnNames() {
            return new String[] {
                WeblogicEjbBundle.get("SECURITY_RUNAS_ROLE"),
                WeblogicEjbBundle.get("SECURITY_RUNAS_PRINCIPAL")
            };
        }
        
        @Override
        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList<Object[]>();
            
            // When the root element is absent, the table is empty.
            Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            if (parentNode != null) {
                QualifiedName singleQN = QualifiedName.getQualifiedName(_RUNAS_KEY.getNamespace(),
                                                     _RUNAS_KEY.getLocalName());
                
                Iterator<Element> singleIterator = FlatEditorModelUtils.findChildElements(parentNode, singleQN);
                
                while (singleIterator.hasNext()) {
                    Element single = singleIterator.next();
                    
                    // Get role-name element
                    Node roleNode = FlatEditorModelUtils.findFirstChild(single, _ROLE_KEY);
                    String role = FlatEditorModelUtils.getNodeText(roleNode);
                    
                    // Get run-as-principal-name element
                    Node prinNode = FlatEditorModelUtils.findFirstChild(single, _PRIN_KEY);
                    String prin = FlatEditorModelUtils.getNodeText(prinNode);
                    
                    tableData.add(new String[] { role, prin });
                }
            }
            return tableData;
        }
        
        @Override
        protected void addEmptyRowToModel(AbstractModel model) {
            // This overload takes the root key rather than a node as the parent. Both children are
            // then created in run-as key order, so a new row has two editable cells.
            Node parentNode = FlatEditorModelUtils.createChildElementAt(model, _WEBLOGIC_KEY, _RUNAS_KEY,
                                                           WeblogicEjbXmlKeys.getEjbKeyOrder(getXmlNamespace()));
            FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, _ROLE_KEY,
                                                       WeblogicEjbXmlKeys.getRunAsRoleKeyOrder(getXmlNamespace()));
			FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, _PRIN_KEY,
						               WeblogicEjbXmlKeys.getRunAsRoleKeyOrder(getXmlNamespace()));
            
        }
        
        @Override
        protected void deleteRowFromModel(AbstractModel model, int row) {
            // Deleting a row removes the whole run-as-role-assignment, including both of its
            // children.
            Element role = getNodeAtRow(row);

            if (role != null) {
                role.getParentNode().removeChild(role);
            }
        }
        
        @Override
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            Element role = getNodeAtRow(row);

            if (role != null) {
                XmlKey key = null;
                
                // The column picks the child to write. Any other column leaves key null, and
                // nothing is written.
                if (column == COLUMN_ROLE) {
                    key = _ROLE_KEY;
                } else if (column == COLUMN_PRIN) {
                    key = _PRIN_KEY;
                }
                
                if (key != null) {
                    FlatEditorModelUtils.addElementWithTextAt(model, role, key,
                                                              WeblogicEjbXmlKeys.getRunAsRoleKeyOrder(getXmlNamespace()),
                                                              isColumnDataRequired(column), (String) data);
                }
            }
        }
        
        @Override
        protected Element getNodeAtRow(int row) {
            // The root is looked up again on each call, so the row index is resolved against the
            // current view.
            Node weblogicNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            return FlatEditorModelUtils.findChildAt(weblogicNode, _RUNAS_KEY, row);
        }

        @Override
        protected boolean isColumnDataRequired(int column) {
            // This is true for both columns, and the value is passed to addElementWithTextAt on
            // every cell edit.
            return true;
        }
    }
    
    @Override
    protected boolean isNodeRecognized(Node node) {
        // A node belongs to this panel when it has an ancestor whose local name is
        // run-as-role-assignment.
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _RUNAS_KEY.getLocalName());
    }
}
