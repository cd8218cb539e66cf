package oracle.j2ee.weblogic.editors.ear.libraries;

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
 * Class that defines the table panel for representing a collection of shared libraries.
 * 
 */
public final class SharedLibraryReferencesPanel extends AbstractFlatEditorTablePanel
{
  /**
   * XML keys stay null until init() runs; every method below that reads them assumes init() has
   * already been called.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _LIBRARIES_KEY;
  private XmlKey _NAME_KEY;
  private XmlKey _SPEC_VER_KEY;
  private XmlKey _IMPL_VER_KEY;
  private XmlKey _EXACT_KEY;
  private XmlKey _CONTEXT_KEY;
  
  public SharedLibraryReferencesPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  @Override
  protected void init()
  {
    // Retrieve all the XML keys once and for all.
    _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),
                                                                 "weblogic-application");
    // Note that the "library-ref" key does belong to the application namespace. 
    _LIBRARIES_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),
                                                                  "library-ref");
    // The child keys of "library-ref" come from the libraries key set, while "library-ref" itself
    // comes from the application key set.
    _NAME_KEY = WeblogicApplicationXmlKeys.getLibrariesKey(getXmlNamespace(), 
                                                           "library-name");
    _SPEC_VER_KEY = WeblogicApplicationXmlKeys.getLibrariesKey(getXmlNamespace(), 
                                                               "specification-version");
    _IMPL_VER_KEY = WeblogicApplicationXmlKeys.getLibrariesKey(getXmlNamespace(), 
                                                               "implementation-version");
    _EXACT_KEY = WeblogicApplicationXmlKeys.getLibrariesKey(getXmlNamespace(), 
                                                            "exact-match");
    _CONTEXT_KEY = WeblogicApplicationXmlKeys.getLibrariesKey(getXmlNamespace(), 
                                                              "context-root");
    
    // The resize wrapper around the scroll pane is the only child added to this panel.
    setLayout(new VerticalFlowLayout());
    
    // Make sure the panel is resizable, or else we won't be able to see much.
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    add(rc);
  }

  @Override
  protected AbstractFlatEditorTable createFlatEditorTable()
  {
    return new SharedLibraryReferencesTable(this);
  }
  
  @Override
  protected boolean isNodeRecognized(Node node)
  {
    // A node counts as this panel's when it is under an element whose local name is "library-ref";
    // the namespace is not compared.
    return FlatEditorModelUtils.isNodeUnderAncestor(node, 
                                                    _LIBRARIES_KEY.getLocalName());
  }
  
  /**
   * Columns are name, specification-version, implementation-version, exact-match and context-root.
   * The constants, getColumnNames and the arrays built in getTableData must all use this same
   * order.
   */
  private class SharedLibraryReferencesTable extends AbstractFlatEditorTable
  {
    
    /** Mapping for the first column in the table. */
    private final int COLUMN_NAME = 0; 
    /** Mapping for the second column in the table. */
    private final int COLUMN_SPEC_VER = 1; 
    /** Mapping for the third column in the table. */
    private final int COLUMN_IMPL_VER = 2; 
    /** Mapping for the fourth column in the table. */
    private final int COLUMN_EXACT = 3; 
    /** Mapping for the fifth column in the table. */
    private final int COLUMN_CONTEXT = 4;

    protected SharedLibraryReferencesTable(AbstractFlatEditorPanel parentPanel)
    {
      super(parentPanel);
      // Index 3 must be the exact-match header in getColumnNames. The combo box limits edits to
      // the strings "true" and "false", so either text is what gets written into the element.
      TableColumn typeColumn = getColumnModel().getColumn(COLUMN_EXACT);
      JComboBox comboBox = new JComboBox();
      comboBox.addItem(Boolean.TRUE.toString());
      comboBox.addItem(Boolean.FALSE.toString());
      typeColumn.setCellEditor(new DefaultCellEditor(comboBox));
    }

    @Override
    protected String getRowName()
    {
      return WeblogicApplicationBundle.get("SHARED_LIBRARY_HEADER");
    }

    @Override
    protected String[] getColumnNames()
    {
      return new String[] 
        {
          WeblogicApplicationBundle.get("SHARED_LIBRARY_NAME"),
          WeblogicApplicationBundle.get("SHARED_LIBRARY_SPEC_VER"),
          WeblogicApplicationBundle.get("SHARED_LIBRARY_IMPL_VER"),
          WeblogicApplicationBundle.get("SHARED_LIBRARY_EXACT"),
          WeblogicApplicationBundle.get("SHARED_LIBRARY_CONTEXT")
        };
    }

    @Override
    protected List<Object[]> getTableData()
    {
      // For each "library-ref" we create a String [] consisting of the library's name,
      // specification-version, implementation-version, exact-match and context-root elements.
      List<Object[]> tableData = new ArrayList<Object[]>();
      
      // Retrieve the "weblogic-application" node.
      Node parentNode = FlatEditorModelUtils.findNode(SharedLibraryReferencesPanel.this.getFlatEditorGui().getView(),
                                                      _WEBLOGIC_KEY);
      // With no "weblogic-application" root, the table is empty.
      if (parentNode != null)
      {
        QualifiedName sharedQN = QualifiedName.getQualifiedName(_LIBRARIES_KEY.getNamespace(), 
                                                                _LIBRARIES_KEY.getLocalName());
        // Retrieve all the "library-ref" elements under "weblogic-application".
        Iterator<Element> sharedIterator = 
          FlatEditorModelUtils.findChildElements(parentNode, sharedQN);
        // Rows follow the document order of "library-ref" elements. getNodeAtRow relies on this,
        // because it maps a row index back to the element at that position.
        while(sharedIterator.hasNext())
        {
          Element shared = sharedIterator.next();
          
          // Retrieve the "library-name".
          Node sharedNameNode = 
            FlatEditorModelUtils.findFirstChild(shared, _NAME_KEY);
          // Only the first matching child of each kind is read, so any duplicate children are not
          // shown.
          String sharedName = FlatEditorModelUtils.getNodeText(sharedNameNode);
          
          // Retrieve the "specification-version".
          Node sharedSpecVerNode = 
            FlatEditorModelUtils.findFirstChild(shared, _SPEC_VER_KEY);
          String sharedSpecVer = FlatEditorModelUtils.getNodeText(sharedSpecVerNode);
          
          // Retrieve the "implementation-version".
          Node sharedImplVerNode = 
            FlatEditorModelUtils.findFirstChild(shared, _IMPL_VER_KEY);
          String sharedImplVer = FlatEditorModelUtils.getNodeText(sharedImplVerNode);
          
          // Retrieve the "exact-match".
          Node sharedExactNode = 
            FlatEditorModelUtils.findFirstChild(shared, _EXACT_KEY);
          String sharedExact = FlatEditorModelUtils.getNodeText(sharedExactNode);
          
          // Retrieve the "context-root".
          Node sharedContextNode = 
            FlatEditorModelUtils.findFirstChild(shared, _CONTEXT_KEY);
          String sharedContext = FlatEditorModelUtils.getNodeText(sharedContextNode);
          // Slot positions must match the COLUMN_ constants, e.g. slot 3 is exact-match.
          tableData.add(new String[] 
            {
              sharedName, sharedSpecVer, sharedImplVer, sharedExact, sharedContext
            });
        }
      }
      return tableData;
    }

    /**
     * Only "library-name" is created, since it is the one required column. The other children are
     * added later, when their cell is first edited.
     */
    @Override
    protected void addEmptyRowToModel(AbstractModel model)
    {
      // Create a new "library-ref" element under "weblogic-application" at the right order index.
      Node parentNode = FlatEditorModelUtils.createChildElementAt(model, _WEBLOGIC_KEY, 
                                                                  _LIBRARIES_KEY,
                                                                  WeblogicApplicationXmlKeys.
                                                                    getApplicationKeyOrder(SharedLibraryReferencesPanel.this.getXmlNamespace()));      
      // Create an empty "library-name" element under library-ref.
      FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, _NAME_KEY,
                                                      WeblogicApplicationXmlKeys.
                                                        getLibrariesKeyOrder(SharedLibraryReferencesPanel.this.getXmlNamespace()));
    }

    @Override
    protected void deleteRowFromModel(AbstractModel model, int row)
    {
      // Delete the "library-ref" element found at row.
      Element modName = getNodeAtRow(row);
      // When no element exists at the row, the delete does nothing.
      if (modName != null)
      {
        // The element is detached from its actual parent, which is the root that getNodeAtRow
        // searched.
        modName.getParentNode().removeChild(modName);
      }
    }

    @Override
    protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
    {
      Element modName = getNodeAtRow(row);
      // Edits to a row with no backing element are dropped.
      if (modName != null)
      {
        // Get the XML key appropriate for the column we're updating.
        XmlKey key = null;
        if (column == COLUMN_NAME)
        {
          key = _NAME_KEY;
        }
        else if (column == COLUMN_SPEC_VER)
        {
          key = _SPEC_VER_KEY;
        }
        else if (column == COLUMN_IMPL_VER)
        {
          key = _IMPL_VER_KEY;
        }
        else if (column == COLUMN_EXACT)
        {
          key = _EXACT_KEY;
        }
        else if (column == COLUMN_CONTEXT)
        {
          key = _CONTEXT_KEY;
        }
        // A column index outside 0 to 4 leaves key null, and the edit is ignored.
        if (key != null)
        {
          // Update the table column with the provided data.
          FlatEditorModelUtils.addElementWithTextAt(model, modName, key, 
                                                    WeblogicApplicationXmlKeys.
                                                      getLibrariesKeyOrder(SharedLibraryReferencesPanel.this.getXmlNamespace()), 
                                                    isColumnDataRequired(column),
                                                    (String) data);
        }
      }
    }
    
    @Override
    protected Element getNodeAtRow(int row)
    {
      // Retrieve the "library-ref" associated with the given row. If it exists, it is located 
      // under the "weblogic-application" element.
      Node weblogicNode = FlatEditorModelUtils.findNode(SharedLibraryReferencesPanel.this.getFlatEditorGui().getView(),
                                                        _WEBLOGIC_KEY);
      // The row counts only "library-ref" children of the root, so other sibling elements do not
      // shift the index.
      return FlatEditorModelUtils.findChildAt(weblogicNode, _LIBRARIES_KEY, row);
    }

    /**
     * Only library-name is treated as required. All other columns may be left empty.
     */
    @Override
    protected boolean isColumnDataRequired(int column)
    {
      // If we edit a first column, force the column data to be non-null. If not, whatever the
      // user wants.
      if (column == COLUMN_NAME)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    
  }

}
