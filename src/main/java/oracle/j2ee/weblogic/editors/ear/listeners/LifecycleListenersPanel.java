package oracle.j2ee.weblogic.editors.ear.listeners;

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

/**
 * Class that defines the table panel for representing a collection of lifecycle listeners.
 * 
 */
public final class LifecycleListenersPanel extends AbstractFlatEditorTablePanel
{
  /**
   * Keys stay null until init() runs, and the table methods assume init() has already been called.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _LISTENERS_KEY;
  private XmlKey _CLASS_KEY;
  private XmlKey _PATH_KEY;
  private XmlKey _RUNAS_KEY;
  
  public LifecycleListenersPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  @Override
  protected void init()
  {
    // Retrieve all the XML keys once and for all.
    _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),
                                                                 "weblogic-application");
    // "listener" comes from the application key set, while its children come from the listener key
    // set.
    _LISTENERS_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),
                                                                  "listener");
    _CLASS_KEY = WeblogicApplicationXmlKeys.getListenerKey(getXmlNamespace(),
                                                           "listener-class");
    _PATH_KEY = WeblogicApplicationXmlKeys.getListenerKey(getXmlNamespace(), 
                                                          "listener-uri");
    _RUNAS_KEY = WeblogicApplicationXmlKeys.getListenerKey(getXmlNamespace(), 
                                                           "run-as-principal-name");
    setLayout(new VerticalFlowLayout());
    
    // Make sure the panel is resizable, or else we won't be able to see much.
    FlatEditorScrollPane pane = new FlatEditorScrollPane(
      getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    add(rc);
  }

  @Override
  protected AbstractFlatEditorTable createFlatEditorTable()
  {
    return new LifecycleListenersTable(this);
  }
  
  @Override
  protected boolean isNodeRecognized(Node node)
  {
    // Nodes are matched by the local name "listener" alone, without comparing the namespace.
    return FlatEditorModelUtils.isNodeUnderAncestor(node, 
                                                    _LISTENERS_KEY.getLocalName());
  }
  
  /**
   * Columns are listener-class, listener-uri and run-as-principal-name. The constants,
   * getColumnNames and the arrays in getTableData must keep this order.
   */
  private class LifecycleListenersTable extends AbstractFlatEditorTable
  {
    
    /** Mapping for the first column in the table. */
    private final int COLUMN_CLASS = 0; 
    /** Mapping for the second column in the table. */
    private final int COLUMN_PATH = 1; 
    /** Mapping for the third column in the table. */
    private final int COLUMN_RUNAS = 2; 
        
    protected LifecycleListenersTable(AbstractFlatEditorPanel parentPanel)
    {
      super(parentPanel);
    }

    @Override
    protected String getRowName()
    {
      return WeblogicApplicationBundle.get("LIFECYCLE_LISTENERS_HEADER");
    }

    @Override
    protected String[] getColumnNames()
    {
      return new String[] 
        {
          WeblogicApplicationBundle.get("LIFECYCLE_LISTENERS_CLASS"),
          WeblogicApplicationBundle.get("LIFECYCLE_LISTENERS_PATH"),
          WeblogicApplicationBundle.get("LIFECYCLE_LISTENERS_RUNAS")
        };
    }

    @Override
    protected List<Object[]> getTableData()
    {
      // For each "listener" we create a String [] consisting of the listener's class, 
      // path and run as elements.
      List<Object[]> tableData = new ArrayList<Object[]>();
      
      // Retrieve the "weblogic-application" node.
      Node parentNode = FlatEditorModelUtils.findNode(LifecycleListenersPanel.this.getFlatEditorGui().getView(),
                                                      _WEBLOGIC_KEY);
      // With no root element, the table has no rows.
      if (parentNode != null)
      {
        QualifiedName lifecycleQN = QualifiedName.getQualifiedName(_LISTENERS_KEY.getNamespace(), 
                                                         _LISTENERS_KEY.getLocalName());
        // Retrieve all the "listener" elements under "weblogic-application".
        Iterator<Element> lifecycleIterator = 
          FlatEditorModelUtils.findChildElements(parentNode, lifecycleQN);
        // Row order is the document order of "listener" elements, and getNodeAtRow uses the same
        // indexing.
        while(lifecycleIterator.hasNext())
        {
          Element lifecycle = lifecycleIterator.next();
          
          // Retrieve the "listener-class".
          Node lifecycleClassNode = 
            FlatEditorModelUtils.findFirstChild(lifecycle, 
                                                _CLASS_KEY);
          String lifecycleClass = FlatEditorModelUtils.getNodeText(lifecycleClassNode);
          
          // Retrieve the "listener-uri".
          Node lifecyclePathNode = 
            FlatEditorModelUtils.findFirstChild(lifecycle, 
                                                _PATH_KEY);
          String lifecyclePath = FlatEditorModelUtils.getNodeText(lifecyclePathNode);
          
          // Retrieve the "run-as-principal-name".
          Node lifecycleRunasNode = 
            FlatEditorModelUtils.findFirstChild(lifecycle, 
                                                _RUNAS_KEY);
          String lifecycleRunas = FlatEditorModelUtils.getNodeText(lifecycleRunasNode);
          // Slot positions must match COLUMN_CLASS, COLUMN_PATH and COLUMN_RUNAS.
          tableData.add(new String[] 
            { 
              lifecycleClass, 
              lifecyclePath, 
              lifecycleRunas
            });
        }
      }
      return tableData;
    }

    /**
     * Only the required "listener-class" child is created. The URI and principal children appear
     * when their cells are first edited.
     */
    @Override
    protected void addEmptyRowToModel(AbstractModel model)
    {
      // Create a new "listener" element under "weblogic-application" at the right order index.
      Node parentNode = 
        FlatEditorModelUtils.createChildElementAt(model, 
                                                  _WEBLOGIC_KEY, 
                                                  _LISTENERS_KEY,
                                                  WeblogicApplicationXmlKeys.
                                                    getApplicationKeyOrder(LifecycleListenersPanel.this.getXmlNamespace()));
      // Create an empty "listener-class" element under listener.
      FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, _CLASS_KEY,
                                                      WeblogicApplicationXmlKeys.
                                                        getListenerKeyOrder(LifecycleListenersPanel.this.getXmlNamespace()));
    }

    @Override
    protected void deleteRowFromModel(AbstractModel model, int row)
    {
      // Delete the "listener" element found at row.
      Element modName = getNodeAtRow(row);
      // A row with no backing element makes the delete a no-op.
      if (modName != null)
      {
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
        if (column == COLUMN_CLASS)
        {
          key = _CLASS_KEY;
        }
        else if (column == COLUMN_PATH)
        {
          key = _PATH_KEY;
        }
        else if (column == COLUMN_RUNAS)
        {
          key = _RUNAS_KEY;
        }
        // A column index other than 0 to 2 leaves key null, and nothing is written.
        if (key != null)
        {
          // Update the table column with the provided data.
          FlatEditorModelUtils.addElementWithTextAt(model, modName, key, 
                                                    WeblogicApplicationXmlKeys.
                                                      getListenerKeyOrder(LifecycleListenersPanel.this.getXmlNamespace()), 
                                                    isColumnDataRequired(column),
                                                    (String) data);
        }
      }
    }
    
    @Override
    protected Element getNodeAtRow(int row)
    {
      // Retrieve the "listener" associated with the given row. If it exists, it is located 
      // under the "weblogic-application" element.
      Node weblogicNode = FlatEditorModelUtils.findNode(LifecycleListenersPanel.this.getFlatEditorGui().getView(),
                                                        _WEBLOGIC_KEY);
      // The index counts only "listener" children of the root.
      return FlatEditorModelUtils.findChildAt(weblogicNode, _LISTENERS_KEY, row);
    }

    /**
     * Only listener-class is treated as required.
     */
    @Override
    protected boolean isColumnDataRequired(int column)
    {
      // If we edit a first column, force the column data to be non-null. If not, whatever the
      // user wants.
      if (column == COLUMN_CLASS)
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
