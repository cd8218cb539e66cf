/*
 * Edits the module elements of weblogic-application as a resizable three-column table of name,
 * type and path. init resolves the XML keys and places the table. The inner ModulesTable builds
 * its rows from the document and maps each edit, addition or deletion back to the module element
 * at the same index. That index match holds because getTableData and getNodeAtRow both walk the
 * module children of the root in document order.
 */
package oracle.j2ee.weblogic.editors.ear.application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.table.TableColumn;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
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
 * Table panel for the module entries of weblogic-application.
 */
public final class ModulesPanel
  extends AbstractFlatEditorTablePanel {
  /**
   * Creates a new ModulesPanel object.
   *
   * @param flatEditorGui   - The gui that creates this panel.
   * @param tabbedPanePanel - The tabbed panel that contains this panel.
   */
  public ModulesPanel(AbstractFlatEditorGui flatEditorGui, 
                                   AbstractTabbedPanePanel tabbedPanePanel) {
    super(flatEditorGui, tabbedPanePanel);
  }

  /**
   * Keys come from the current namespace; the table's methods read them later through the outer
   * instance.
   */
  protected void init() {
    _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "weblogic-application");
    _MODULES_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "module");
    _NAME_KEY = WeblogicApplicationXmlKeys.getModuleKey(getXmlNamespace(), "name");
    _TYPE_KEY = WeblogicApplicationXmlKeys.getModuleKey(getXmlNamespace(), "type");
    _PATH_KEY = WeblogicApplicationXmlKeys.getModuleKey(getXmlNamespace(), "path");
    
    setLayout(new VerticalFlowLayout());
    
    // The table is wrapped in a scroll pane and then in a ResizeComponent, which is the only child
    // of the vertical flow layout.
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    add(rc);
  }


  protected AbstractFlatEditorTable createFlatEditorTable() {
    return new ModulesTable(this);
  }
  
  /**
   * Claims any node that lies under an element whose local name is module.
   */
  protected boolean isNodeRecognized(Node node) {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _MODULES_KEY.getLocalName());
  }
  
  private class ModulesTable
    extends AbstractFlatEditorTable {

    /**
     * The type column gets a combo box editor with three fixed choices, so edits there reach
     * updateModelFromTableCell as one of those strings.
     */
    protected ModulesTable(AbstractFlatEditorPanel parentPanel) {
      super(parentPanel);

      // set a combobox as an editor for the module type cells
      TableColumn typeColumn=  getColumnModel().getColumn(COLUMN_TYPE);
      JComboBox comboBox = new JComboBox();
      comboBox.addItem("JMS");
      comboBox.addItem("JDBC");
      comboBox.addItem("Interception");

      typeColumn.setCellEditor(new DefaultCellEditor(comboBox));
    }
    
    protected String getRowName() {
      return WeblogicApplicationBundle.get("MODULES_HEADER");
    }

    protected String[] getColumnNames() {
      return new String[] {
              WeblogicApplicationBundle.get("MODULES_NAME"),
              WeblogicApplicationBundle.get("MODULES_TYPE"),
              WeblogicApplicationBundle.get("MODULES_PATH") };
    }

    /**
     * Each module child becomes one row of name, type and path text. If the root is missing the
     * result is empty, which leaves the table with no rows.
     */
    protected List<Object[]> getTableData() {
      final List<Object[]> tableData = new ArrayList<Object[]>();
      Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
      if(parentNode != null){
        QualifiedName modulesQN = 
          QualifiedName.getQualifiedName(_MODULES_KEY.getNamespace(), _MODULES_KEY.getLocalName());
        Iterator<Element> modulesIterator = FlatEditorModelUtils.findChildElements(parentNode, modulesQN);
        while(modulesIterator.hasNext()){
          Element modules = modulesIterator.next();
          
          Node modNameNode = FlatEditorModelUtils.findFirstChild(modules, _NAME_KEY);
          String modName = FlatEditorModelUtils.getNodeText(modNameNode);
          
          Node modTypeNode = FlatEditorModelUtils.findFirstChild(modules, _TYPE_KEY);
          String modType = FlatEditorModelUtils.getNodeText(modTypeNode);
          
          Node modPathNode = FlatEditorModelUtils.findFirstChild(modules, _PATH_KEY);
          String modPath = FlatEditorModelUtils.getNodeText(modPathNode);
          
          tableData.add(new String[] {modName, modType, modPath});
          
        }
      }
      return tableData;
    }

    /**
     * Creates a new module element under weblogic-application, placed by the application key
     * order. It then adds empty name, type and path children in module key order, so the next
     * getTableData shows a blank row at the end.
     */
    protected void addEmptyRowToModel(final AbstractModel model) {
      Node parentNode =
        FlatEditorModelUtils.createChildElementAt(model, _WEBLOGIC_KEY, _MODULES_KEY, 
                                                  WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
      
      FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, _NAME_KEY,
                                                      WeblogicApplicationXmlKeys.getModuleKeyOrder(getXmlNamespace()));
      FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, _TYPE_KEY,
                                                      WeblogicApplicationXmlKeys.getModuleKeyOrder(getXmlNamespace()));
      FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, _PATH_KEY,
                                                      WeblogicApplicationXmlKeys.getModuleKeyOrder(getXmlNamespace()));
    }

    /**
     * Removes the module element that backs the row, together with all of its children. Later rows
     * then shift up by one on the next read.
     */
    protected void deleteRowFromModel(final AbstractModel model,
                                      int row) {
      Element modName = getNodeAtRow(row);
      if(modName != null){
        modName.getParentNode().removeChild(modName);
      }
    }

    /**
     * Maps the column to its child key and sets that child's text. For example, choosing JDBC in
     * row 2, column 1 sets the type child of the third module to "JDBC". Column indices outside 0
     * to 2 are ignored.
     */
    protected void updateModelFromTableCell(final AbstractModel model,
                                         int row,
                                         int column,
                                         Object data) {
      Element modName = getNodeAtRow(row);
      if(modName != null){
        XmlKey key = null;          
        if (column == COLUMN_NAME){
           key =_NAME_KEY;
        } else if(column == COLUMN_TYPE){
          key = _TYPE_KEY;
        } else if(column == COLUMN_PATH){
          key = _PATH_KEY;
        }
        if(key != null) {
          // data is cast to String, which matches what the text cells and the type combo box
          // supply.
          FlatEditorModelUtils.addElementWithTextAt(model, modName, 
                                                             key, 
                                                             WeblogicApplicationXmlKeys.getModuleKeyOrder(getXmlNamespace()), 
                                                             isColumnDataRequired(column), (String)data);
        }
      }
    }

    /**
     * Find the table Node starting from the weblogic-application Node and return the child node
     * at row
     */
    protected Element getNodeAtRow(int row) {
      // Row n maps to the nth module child of weblogic-application, the same order getTableData
      // produces.
      Node weblogicNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
      return FlatEditorModelUtils.findChildAt(weblogicNode, _MODULES_KEY, row);
    }

    /**
     * Every column is reported as required, and that flag is passed on each time a cell value is
     * written.
     */
    protected boolean isColumnDataRequired(int column) {
      return true;
    }
    
    /**
     * Indices follow the order of getColumnNames: name, type, path.
     */
    private final int COLUMN_NAME = 0;
    private final int COLUMN_TYPE = 1;
    private final int COLUMN_PATH = 2;
    private final String EXT_XML = ".xml";
  }

  /**
   * Assigned in init; every table callback depends on them.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _MODULES_KEY;
  private XmlKey _NAME_KEY;
  private XmlKey _TYPE_KEY;
  private XmlKey _PATH_KEY;
}
