/*
 * Presents the classloader-structure entries under the weblogic-application root of a WebLogic
 * application descriptor as an editable one-column table inside a fixed, expanded page header. The
 * panel builds the header, a resizable scroll pane and the add and delete controls, and resolves
 * the three element keys for the document's namespace. The inner table reads one row per
 * classloader-structure element, showing the text of its first module-ref child. It writes edits
 * back by locating that element again by row index. Adding creates a new structure with an empty
 * module-ref, and deleting removes the whole structure element.
 */
package oracle.j2ee.weblogic.editors.ear.classloading;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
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

public final class ClassLoadingStructurePanel extends AbstractFlatEditorTablePanel{
    /**
     * Element keys resolved against the current XML namespace in init; they stay null until init
     * runs, and every model lookup below depends on them.
     */
    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _LOADING_KEY;
    private XmlKey _MODULE_KEY;
    
    public ClassLoadingStructurePanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui,tabbedPanePanel);
    }
    
    /**
     * Resolves the keys first, because the header title and table callbacks all depend on them,
     * then lays out a single header panel hosting the table.
     */
    protected void init() {
        _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),"weblogic-application");
        _LOADING_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),"classloader-structure");
        _MODULE_KEY = WeblogicApplicationXmlKeys.getClassLoaderKey(getXmlNamespace(),"module-ref");
        
        setLayout(new VerticalFlowLayout());
        
        HeaderPanel<TransparentPanel> structureHeaderPanel = new HeaderPanel();
        structureHeaderPanel.getHeader().setText(WeblogicApplicationBundle.get("PREFERRED_HEADER"));
        structureHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
        structureHeaderPanel.getHeader().setExpandable(false);
        structureHeaderPanel.getHeader().setExpanded(true);
        FlatEditorScrollPane pane = new FlatEditorScrollPane (getFlatEditorTable());
        
        // Wrap the table in a resizable component
        TransparentPanel tp = new TransparentPanel();
        tp.setLayout(new BorderLayout());
        // The resize wrapper sits in the center of a border layout so it fills the hosted area.
        ResizeComponent rc = new ResizeComponent(pane);            
        tp.add(rc, BorderLayout.CENTER);              
        structureHeaderPanel.setHostedComponent(tp);           
        
        Action addAction = getFlatEditorTable().getAddAction();
        structureHeaderPanel.getHeader().addActionControl(addAction);
        Action deleteAction = getFlatEditorTable().getDeleteAction();
        // The delete action starts disabled, and this panel itself never enables it.
        deleteAction.setEnabled(false);
        structureHeaderPanel.getHeader().addActionControl(deleteAction);
        
        add(structureHeaderPanel);
    }
    
    protected AbstractFlatEditorTable createFlatEditorTable() {
        return new ClassLoadingStructureTable(this);
    }
    
    /**
     * A node counts as part of this panel when it lies anywhere under a classloader-structure
     * element, so edits to nested module-ref text are picked up too.
     */
    protected boolean isNodeRecognized(Node node) {
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _LOADING_KEY.getLocalName());
    }
    
    private class ClassLoadingStructureTable extends AbstractFlatEditorTable {
        /**
         * Index of the only column; the header text labels it, so its column name is empty.
         */
        private final int COLUMN_PACKAGE = 0;
       
        protected ClassLoadingStructureTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
        }
        
        protected String getRowName() {
            return WeblogicApplicationBundle.get("PREFERRED_HEADER");
        }
        
        protected String[] getColumnNames() {
            return new String[] {""};            
        }
        
        /**
         * Returns an empty list when the weblogic-application element is absent. For example, two
         * classloader-structure children whose module-ref texts are "a.war" and "b.jar" yield the
         * rows {"a.war"} and {"b.jar"} in document order.
         */
        protected List<Object[]> getTableData() {            
            List<Object[]> tableData = new ArrayList<>();
            Node parentNode = FlatEditorModelUtils.findNode(ClassLoadingStructurePanel.this.getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            if (parentNode != null) {
                QualifiedName structureQN = QualifiedName.getQualifiedName(_LOADING_KEY.getNamespace(),_LOADING_KEY.getLocalName());
                Iterator<Element> structureIterator = FlatEditorModelUtils.findChildElements(parentNode, structureQN);                
                String structureClass;
                while (structureIterator.hasNext()) {
                    Element structure = structureIterator.next();
                    Node structureClassNode = FlatEditorModelUtils.findFirstChild(structure, _MODULE_KEY);
                    // A structure without a module-ref child passes a null node here, and the row
                    // shows whatever getNodeText returns for it.
                    structureClass = FlatEditorModelUtils.getNodeText(structureClassNode);
                    tableData.add(new String[] {structureClass});
                }
            }
            return tableData;
        }
        
        /**
         * Inserts a new classloader-structure at its schema-ordered position under the root, then
         * gives it a module-ref child so the row's cell has an element to edit.
         */
        protected void addEmptyRowToModel(AbstractModel model) {
            Node parentNode = FlatEditorModelUtils.createChildElementAt(model, _WEBLOGIC_KEY, _LOADING_KEY, WeblogicApplicationXmlKeys.getApplicationKeyOrder(ClassLoadingStructurePanel.this.getXmlNamespace()));
            FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, _MODULE_KEY, WeblogicApplicationXmlKeys.getClassLoaderKeyOrder(ClassLoadingStructurePanel.this.getXmlNamespace()));
        } 
        
        /**
         * Removes the entire classloader-structure element, including its module-ref, not just the
         * cell text.
         */
        protected void deleteRowFromModel(AbstractModel model, int row) {
            Element modName = getNodeAtRow(row);
            if (modName != null) {
                modName.getParentNode().removeChild(modName);
            }
        }
        
        /**
         * Only the package column maps to a key, so data for any other column index is ignored.
         * The text goes into the row's module-ref, keeping the classloader child order.
         */
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            Element modName = getNodeAtRow(row);            
            if (modName != null) {
                XmlKey key = null;
                if (column == COLUMN_PACKAGE) {
                    key =_MODULE_KEY;
                }    
                
                if (key != null) {
                    FlatEditorModelUtils.addElementWithTextAt(model, modName, key, WeblogicApplicationXmlKeys.getClassLoaderKeyOrder(ClassLoadingStructurePanel.this.getXmlNamespace()), isColumnDataRequired(column), (String)data);
                }
            }
        }
        
        /**
         * Row i is the i-th classloader-structure child of the root, which matches the order
         * getTableData builds its rows in.
         */
        protected Element getNodeAtRow(int row) {
            Node weblogicNode = FlatEditorModelUtils.findNode(ClassLoadingStructurePanel.this.getFlatEditorGui().getView(),_WEBLOGIC_KEY);
            return FlatEditorModelUtils.findChildAt(weblogicNode, _LOADING_KEY, row);
        }
        
        /**
         * Every column is required, and this flag is passed along whenever cell text is written to
         * the model.
         */
        protected boolean isColumnDataRequired(int column) {
            return true;
        }
    }
    
}
