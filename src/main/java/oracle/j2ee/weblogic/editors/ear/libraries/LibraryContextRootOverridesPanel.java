/*
 * Shows the library-context-root-override elements of a WebLogic application descriptor as a
 * two-column table of context-root and override-value text, one row per override element under the
 * root. init resolves the XML keys and places the table, built by createFlatEditorTable, in a
 * resizable scroll pane. The inner table reads its rows from the editor view and edits the model.
 * Adding a row creates a new override element with both children, deleting removes the element at
 * that row, and a cell edit rewrites the child that matches the column. Row n maps to the nth
 * override child of the root, so table order follows document order.
 */
package oracle.j2ee.weblogic.editors.ear.libraries;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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

public final class LibraryContextRootOverridesPanel extends AbstractFlatEditorTablePanel
{
  /**
   * Keys are resolved in init from the editor's namespace and are null before then.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _LIBRARIES_KEY;
  private XmlKey _CONTEXT_KEY;
  private XmlKey _OVERRIDING_KEY;
  
  public LibraryContextRootOverridesPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }
  
  @Override
  protected void init()
  {
    _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), 
                                                                 "weblogic-application");
    _LIBRARIES_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), 
                                                                  "library-context-root-override");
    // The two child keys come from the library-override key set, and they are later positioned by
    // that set's order, not by the application order.
    _CONTEXT_KEY = WeblogicApplicationXmlKeys.getLibraryOverrideKey(getXmlNamespace(), 
                                                                    "context-root");
    _OVERRIDING_KEY = WeblogicApplicationXmlKeys.getLibraryOverrideKey(getXmlNamespace(), 
                                                                        "override-value");
    
    setLayout(new VerticalFlowLayout());
    // The table from createFlatEditorTable is wrapped in a scroll pane and a ResizeComponent, so
    // its visible height can be changed.
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    add(rc);
  }
  
  @Override
  protected AbstractFlatEditorTable createFlatEditorTable()
  {
    return new LibraryContextRootOverridesTable(this);
  }
  
  @Override
  protected boolean isNodeRecognized(Node node)
  {
    // Any node inside a library-context-root-override element, matched by the ancestor's local
    // name, counts as belonging to this panel.
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _LIBRARIES_KEY.getLocalName());
  }
  
  private class LibraryContextRootOverridesTable extends AbstractFlatEditorTable
  {
    /**
     * The column indexes follow the order used in getColumnNames and in each row array built by
     * getTableData.
     */
    private final int COLUMN_CONTEXT = 0;
    private final int COLUMN_OVERRIDING = 1;
    
    protected LibraryContextRootOverridesTable(AbstractFlatEditorPanel parentPanel)
    {
      super(parentPanel);
    }
    
    @Override
    protected String getRowName()
    {
     return WeblogicApplicationBundle.get("CONTEXT_OVERRIDE_HEADER");
    }
    
    @Override
    protected String[] getColumnNames()
    {
      return new String[] {WeblogicApplicationBundle.get("CONTEXT_OVERRIDE_CONTEXT"),
                           WeblogicApplicationBundle.get("CONTEXT_OVERRIDE_OVERRIDING")
                           };
    }
    
    @Override
    protected List<Object[]> getTableData()
    {
      // Returns an empty list when the view has no root element. Otherwise there is one String[2]
      // row per override element, in document order. For example, two override elements give two
      // rows of {context-root text, override-value text}.
      List<Object[]> tableData = new ArrayList<Object[]>();
      Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), 
                                                      _WEBLOGIC_KEY);
      
      if (parentNode != null)
      {  
        // The element name is built from both the namespace and the local name of the key, so only
        // override elements in that namespace become rows.
        QualifiedName overridingQN = QualifiedName.getQualifiedName(_LIBRARIES_KEY.getNamespace(), 
                                                                    _LIBRARIES_KEY.getLocalName());
        Iterator<Element> overridingIterator = FlatEditorModelUtils.findChildElements(parentNode, overridingQN);

        while (overridingIterator.hasNext())
        {
          Element overriding = overridingIterator.next();
          Node libraryContextNode = FlatEditorModelUtils.findFirstChild(overriding, 
                                                                        _CONTEXT_KEY);
          String libraryContext = FlatEditorModelUtils.getNodeText(libraryContextNode);

          Node overridingContextNode = FlatEditorModelUtils.findFirstChild(overriding, _OVERRIDING_KEY);
          String overridingContext = FlatEditorModelUtils.getNodeText(overridingContextNode);
          tableData.add(new String[] {libraryContext, overridingContext});
       }
     }
     return tableData;
   }
      
   /**
    * Creates a new override element under the root, placed by the application key order. It then
    * ensures the element has context-root and override-value children, placed by the
    * library-override order, so both columns have an element to write to.
    */
   protected void addEmptyRowToModel(final AbstractModel model)
   {
     Node parentNode = FlatEditorModelUtils.createChildElementAt(model, 
                                                                 _WEBLOGIC_KEY, 
                                                                 _LIBRARIES_KEY, 
                                                                 WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
        
      FlatEditorModelUtils.findOrCreateChildElementAt(model, 
                                                      parentNode, 
                                                      _CONTEXT_KEY, 
                                                      WeblogicApplicationXmlKeys.getLibraryOverrideKeyOrder(getXmlNamespace()));
      
      FlatEditorModelUtils.findOrCreateChildElementAt(model, 
                                                      parentNode,
                                                      _OVERRIDING_KEY, 
                                                      WeblogicApplicationXmlKeys.getLibraryOverrideKeyOrder(getXmlNamespace()));
   }
      
   /**
    * The row index is resolved through getNodeAtRow; when no element exists at that index, nothing
    * is removed.
    */
   protected void deleteRowFromModel(final AbstractModel model, int row)
   {
      Element overridingName = getNodeAtRow(row);
      if (overridingName != null)
      {
        overridingName.getParentNode().removeChild(overridingName);
      }      
   }
      
   /**
    * Column 0 writes context-root and column 1 writes override-value; any other column index is
    * ignored. data must be a String or null, because it is cast before being written.
    */
   protected void updateModelFromTableCell(final AbstractModel model, int row, int column, Object data)
   {
     Element overridingName  = getNodeAtRow(row);
      
      if (overridingName != null)
      {
        XmlKey key = null;
        if (column == COLUMN_CONTEXT)
        {
          key = _CONTEXT_KEY;
        }
        else if (column == COLUMN_OVERRIDING)
        {
          key = _OVERRIDING_KEY;
        }
      
        if (key != null)
        {          
          // isColumnDataRequired returns true for every column, so both values are always passed
          // as required.
          FlatEditorModelUtils.addElementWithTextAt(model,                                                     
                                                    overridingName, 
                                                    key, 
                                                    WeblogicApplicationXmlKeys.getLibraryOverrideKeyOrder(getXmlNamespace()), 
                                                    isColumnDataRequired(column),
                                                    (String)data);
        }
      }
   }
   
   /**
    * Looks the row up in the editor view, in the same child order that getTableData uses. Row 0 is
    * the first override element under the root.
    */
   protected Element getNodeAtRow(int row)
   {
      Node weblogicNode = (FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), 
                                                           _WEBLOGIC_KEY));
      return FlatEditorModelUtils.findChildAt(weblogicNode, _LIBRARIES_KEY, row);      
   }
      
   /**
    * Both columns are treated as required; there is no per-column distinction.
    */
   protected boolean isColumnDataRequired(int column)
   {
     return true;
   }     
  }
}
