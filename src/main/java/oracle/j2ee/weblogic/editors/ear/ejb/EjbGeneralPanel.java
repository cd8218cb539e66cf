/*
 * Edits the entity-cache entries under the ejb element of a weblogic-application descriptor as a
 * five-column table of cache name, caching strategy, max queries, cache size and size units. init
 * resolves the XML keys and unit labels for the current namespace and wraps the inner table in a
 * scroll pane. The table reads one row per entity-cache in getTableData and writes each edited
 * cell back through updateModelFromTableCell. Rows are tied to elements by position, since
 * getNodeAtRow picks the entity-cache at the row index under ejb. Size is stored as
 * max-beans-in-cache or as max-cache-size holding megabytes or bytes, and editing the units column
 * moves the number between these forms.
 */
package oracle.j2ee.weblogic.editors.ear.ejb;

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
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorNumberTextField;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class EjbGeneralPanel
  extends AbstractFlatEditorTablePanel
{
  /**
   * Keys for the descriptor elements this panel reads and writes. They stay null until init
   * assigns them, and the table's read, write and row lookup methods all go through them.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _EJB_KEY;
  private XmlKey _EJB_ENTITY_CACHE;
  private XmlKey _EJB_ENTITY_CACHE_NAME;
  private XmlKey _EJB_MAX_CACHE_SIZE;
  private XmlKey _EJB_MEGABYTES;
  private XmlKey _EJB_BYTES;
  private XmlKey _EJB_MAX_BEANS_IN_CACHE;
  private XmlKey _EJB_MAX_QUERIES_IN_CACHE;
  private XmlKey _EJB_CACHING_STRATEGY;
  
  /**
   * Localized unit labels. They fill the units combo and are also compared with edited cell values
   * and written into rows, so the units column carries label text rather than element names, and
   * unit decoding depends on these exact strings.
   */
  private String STR_EJB_BEANS;
  private String STR_EJB_MEGABYTES;
  private String STR_EJB_BYTES; 
  
  public EjbGeneralPanel(AbstractFlatEditorGui gui, 
                         AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  /**
   * Resolves every key against getXmlNamespace, so the panel follows whichever descriptor
   * namespace the editor reports. Keys and labels are assigned before getFlatEditorTable is
   * called, and the table constructor reads _WEBLOGIC_KEY and the three unit labels.
   */
  protected void init()
  {
    _WEBLOGIC_KEY = 
        WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "weblogic-application");
    _EJB_KEY = 
        WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "ejb");  
    // entity-cache is resolved from the ejb key set, its children from the entity-cache key set,
    // and megabytes and bytes from the cache-size key set.
    _EJB_ENTITY_CACHE = 
        WeblogicApplicationXmlKeys.getEJbKey(getXmlNamespace(), "entity-cache");
    _EJB_ENTITY_CACHE_NAME = 
        WeblogicApplicationXmlKeys.getEntityCacheKey(getXmlNamespace(), "entity-cache-name");
    _EJB_MAX_CACHE_SIZE = 
        WeblogicApplicationXmlKeys.getEntityCacheKey(getXmlNamespace(), "max-cache-size");
    _EJB_MAX_BEANS_IN_CACHE = 
        WeblogicApplicationXmlKeys.getEntityCacheKey(getXmlNamespace(), "max-beans-in-cache");
    _EJB_MAX_QUERIES_IN_CACHE = 
        WeblogicApplicationXmlKeys.getEntityCacheKey(getXmlNamespace(), "max-queries-in-cache");
    _EJB_CACHING_STRATEGY = 
        WeblogicApplicationXmlKeys.getEntityCacheKey(getXmlNamespace(), "caching-strategy");        
    _EJB_MEGABYTES = 
        WeblogicApplicationXmlKeys.getCacheSizeKey(getXmlNamespace(), "megabytes");  
    _EJB_BYTES = 
        WeblogicApplicationXmlKeys.getCacheSizeKey(getXmlNamespace(), "bytes");
        
    STR_EJB_BEANS = WeblogicApplicationBundle.get("EJB_BEANS");
    STR_EJB_MEGABYTES = WeblogicApplicationBundle.get("EJB_MEGABYTES");
    STR_EJB_BYTES = WeblogicApplicationBundle.get("EJB_BYTES");        
    
    // Layout the panel
    setLayout(new VerticalFlowLayout());
    FlatEditorScrollPane pane = 
        new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    add(rc);
  }
  
  protected AbstractFlatEditorTable createFlatEditorTable()
  {
    return new EjbGeneralTable(this);
  }
  /**
   * Accepts any node that has an ancestor with the local name of the ejb key. Only the local name
   * is passed, so the namespace plays no part in this match.
   */
  protected boolean isNodeRecognized(Node node) 
  {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, 
                                                    _EJB_KEY.getLocalName());
  }
  
  /**
   * Maps each entity-cache element under ejb to one row. The row index is both the list position
   * used in getTableData and the index passed to findChildAt in getNodeAtRow, so reads and writes
   * address the same element while both walk the same children.
   */
  private class EjbGeneralTable
    extends AbstractFlatEditorTable
  {
    /**
     * Column indexes. They must match the order of getColumnNames and of the String arrays built
     * in getTableData.
     */
    private final int COLUMN_NAME = 0;
    private final int COLUMN_STRATEGY = 1;
    private final int COLUMN_QUERIES = 2;
    private final int COLUMN_SIZE = 3;
    private final int COLUMN_UNITS = 4;

    /**
     * Attaches combo editors to the strategy and units columns and a number field to the queries
     * and size columns. The units combo holds the localized labels, so a units edit hands one of
     * STR_EJB_BEANS, STR_EJB_MEGABYTES or STR_EJB_BYTES to updateModelFromTableCell.
     */
    protected EjbGeneralTable(AbstractFlatEditorPanel parentPanel)
    {
      super(parentPanel);            
      TableColumn strategyColumn = getColumnModel().getColumn(COLUMN_STRATEGY);
      JComboBox strategyCombo = new JComboBox();
      // These fixed literals are the only choices offered, and the chosen one is written as the
      // text of caching-strategy.
      strategyCombo.addItem("Exclusive");  
      strategyCombo.addItem("MultiVersion");
      strategyColumn.setCellEditor(new DefaultCellEditor(strategyCombo));
              
      TableColumn unitsColumn = getColumnModel().getColumn(COLUMN_UNITS);
      JComboBox unitsCombo = new JComboBox();
      unitsCombo.addItem(STR_EJB_BEANS);  
      unitsCombo.addItem(STR_EJB_MEGABYTES);
      unitsCombo.addItem(STR_EJB_BYTES);      
      unitsColumn.setCellEditor(new DefaultCellEditor(unitsCombo));    
      
      // One number field instance backs the editors of both the queries and size columns.
      FlatEditorNumberTextField text = 
        new FlatEditorNumberTextField(EjbGeneralPanel.this.getFlatEditorGui().getView(), 
                                      EjbGeneralPanel.this._WEBLOGIC_KEY, 
                                      EjbGeneralPanel.this._WEBLOGIC_KEY, 
                                      10);   
      TableColumn queriesColumn = getColumnModel().getColumn(COLUMN_QUERIES);
      queriesColumn.setCellEditor(new DefaultCellEditor(text));
      TableColumn sizeColumn = getColumnModel().getColumn(COLUMN_SIZE); 
      sizeColumn.setCellEditor(new DefaultCellEditor(text));         
    }
  
    protected String getRowName()
    {
      return WeblogicApplicationBundle.get("EJB_HEADER");
    }
  
    protected String[] getColumnNames() 
    {
      return new String[] {
          WeblogicApplicationBundle.get("EJB_CACHE_NAME"), 
          WeblogicApplicationBundle.get("EJB_STRATEGY"),
          WeblogicApplicationBundle.get("EJB_QUERIES"),
          WeblogicApplicationBundle.get("EJB_CACHE_SIZE"),
          WeblogicApplicationBundle.get("EJB_UNITS")}; 
    }
    
    /**
     * Builds one five-string row per entity-cache under ejb, in column order. With no ejb element
     * in the view the list stays empty and the table shows no rows.
     */
    protected List<Object[]> getTableData()
    {
      List<Object[]> tableData = new ArrayList<Object[]>();
      Node parentNode = 
          FlatEditorModelUtils.findNode(EjbGeneralPanel.this.getFlatEditorGui().getView(), 
                                        _EJB_KEY);
      if (parentNode != null) {
        QualifiedName cacheQN = 
            QualifiedName.getQualifiedName(_EJB_ENTITY_CACHE.getNamespace(), 
                                           _EJB_ENTITY_CACHE.getLocalName());
        for (Iterator<Element> cacheIterator = 
             FlatEditorModelUtils.findChildElements(parentNode, cacheQN); 
             cacheIterator.hasNext(); ) { 
          Element cache = cacheIterator.next();
          
          // Cache Name
          Node cacheNameNode =
              FlatEditorModelUtils.findFirstChild(cache, _EJB_ENTITY_CACHE_NAME);
          String cacheName = FlatEditorModelUtils.getNodeText(cacheNameNode);
          
          // Caching Stategy
          Node strategyNode = 
              FlatEditorModelUtils.findFirstChild(cache, _EJB_CACHING_STRATEGY);
          String strategy = FlatEditorModelUtils.getNodeText(strategyNode);
          
          // Max Queries
          Node maxQueriesNode =
              FlatEditorModelUtils.findFirstChild(cache, _EJB_MAX_QUERIES_IN_CACHE);
          String maxQueries = FlatEditorModelUtils.getNodeText(maxQueriesNode);
          
          // Max Cache Size and Units
          Node maxCacheNode = 
            FlatEditorModelUtils.findFirstChild(cache, _EJB_MAX_BEANS_IN_CACHE);
          // Size and units start as empty strings, so a cache with neither size form shows blank
          // cells. max-beans-in-cache wins over max-cache-size, and inside max-cache-size
          // megabytes wins over bytes. For example, a cache holding max-beans-in-cache 100 yields
          // size 100 with the beans label.
          String maxCache = "";
          String cacheUnits = ""; 
          if (maxCacheNode == null) {
            maxCacheNode = 
              FlatEditorModelUtils.findFirstChild(cache, _EJB_MAX_CACHE_SIZE);
            if (maxCacheNode != null) {
              Node unitsNode = 
                FlatEditorModelUtils.findFirstChild(maxCacheNode, _EJB_MEGABYTES);
              if (unitsNode != null) {
                maxCache = FlatEditorModelUtils.getNodeText(unitsNode);
                cacheUnits = STR_EJB_MEGABYTES;
              } else {
                unitsNode = 
                  FlatEditorModelUtils.findFirstChild(maxCacheNode, _EJB_BYTES);
                if (unitsNode != null) {
                  maxCache = FlatEditorModelUtils.getNodeText(unitsNode);
                  cacheUnits = STR_EJB_BYTES;
                }
              }
            }
          } else {
            maxCache = FlatEditorModelUtils.getNodeText(maxCacheNode);
            cacheUnits = STR_EJB_BEANS;
          }
          tableData.add(new String[] 
              {cacheName, strategy, maxQueries, maxCache, cacheUnits});
        }
      }
  
      return tableData;
    }

    /**
     * Ensures an ejb element under weblogic-application, then always adds a new entity-cache at
     * its place in the ejb key order, so each call adds exactly one row. Its entity-cache-name
     * child is created up front because that column is required.
     */
    protected void addEmptyRowToModel(AbstractModel model) 
    {
      Node weblogic =
        FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
      // Each insert passes the order list for the parent's key set, so the new element is placed
      // at its position among the existing siblings.
      Node ejb = FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogic, _EJB_KEY, 
          WeblogicApplicationXmlKeys.getApplicationKeyOrder(EjbGeneralPanel.this.getXmlNamespace()));
      Node cache = FlatEditorModelUtils.createChildElementAt(model, ejb, _EJB_ENTITY_CACHE, 
          WeblogicApplicationXmlKeys.getEJbKeyOrder(EjbGeneralPanel.this.getXmlNamespace()));  
      FlatEditorModelUtils.findOrCreateChildElementAt(model, cache, _EJB_ENTITY_CACHE_NAME, 
          WeblogicApplicationXmlKeys.getEntityCacheKeyOrder(EjbGeneralPanel.this.getXmlNamespace()));                 
    }
    
    /**
     * Removes the row's entity-cache, then drops ejb if that left it with no child nodes at all.
     * Any remaining child, including a whitespace text node, keeps ejb in place.
     */
    protected void deleteRowFromModel(AbstractModel model, int row)
    {
      // When no element exists at this row index, the removal is skipped but the ejb cleanup below
      // still runs.
      Element cache = getNodeAtRow(row);
      if (cache != null) {
        cache.getParentNode().removeChild(cache);
      }
      // Cleanup parent nodes if necessary
      Node parent = 
          FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
      if (parent != null) {
        Node xml = 
            FlatEditorModelUtils.findFirstChild(parent, _EJB_KEY);
        if (xml != null) { // Delete from the top down
          if (xml.getFirstChild() == null) parent.removeChild(xml);   
        } 
      } 
    }
    
    /**
     * Writes one edited cell into the row's entity-cache, and writes nothing when no element
     * exists at that row. Only the name column is marked required, and that flag is forwarded to
     * every addElementWithTextAt call.
     */
    protected void updateModelFromTableCell(AbstractModel model, 
                                            int row,
                                            int column, 
                                            Object data)
    {   
      Element cache = getNodeAtRow(row);  
      if (cache != null) {
        // Entity Cache Name
        if (column == COLUMN_NAME) {
          FlatEditorModelUtils.addElementWithTextAt(model, cache, 
              _EJB_ENTITY_CACHE_NAME, WeblogicApplicationXmlKeys.getEntityCacheKeyOrder(EjbGeneralPanel.this.getXmlNamespace()), 
              isColumnDataRequired(column), (String)data);
        // Caching Stratgy
        } else if (column == COLUMN_STRATEGY) {
          FlatEditorModelUtils.addElementWithTextAt(model, cache, 
              _EJB_CACHING_STRATEGY, WeblogicApplicationXmlKeys.getEntityCacheKeyOrder(EjbGeneralPanel.this.getXmlNamespace()), 
              isColumnDataRequired(column), (String)data);
        // Max Queries in Cache
        } else if (column == COLUMN_QUERIES) {
          FlatEditorModelUtils.addElementWithTextAt(model, cache, 
              _EJB_MAX_QUERIES_IN_CACHE, WeblogicApplicationXmlKeys.getEntityCacheKeyOrder(EjbGeneralPanel.this.getXmlNamespace()), 
              isColumnDataRequired(column), (String)data);
        // Max Cache Size
        } else if (column == COLUMN_SIZE) {
          // Size edits keep the unit already present. If max-cache-size exists, the text goes into
          // its megabytes child, else into its bytes child, else nowhere. An empty entry then
          // removes the whole max-cache-size element, even when neither child existed.
          Node cacheNode = 
              FlatEditorModelUtils.findChildElement(cache, _EJB_MAX_CACHE_SIZE);
          // if a units element already exists, update it only
          if (cacheNode != null) {
            if (FlatEditorModelUtils.findChildElement(cacheNode, _EJB_MEGABYTES) != null) {
              FlatEditorModelUtils.addElementWithTextAt(model, cacheNode, 
                  _EJB_MEGABYTES, WeblogicApplicationXmlKeys.getEntityCacheKeyOrder(EjbGeneralPanel.this.getXmlNamespace()), 
                  isColumnDataRequired(column), (String)data);              
            } else if (FlatEditorModelUtils.findChildElement(cacheNode, _EJB_BYTES) != null) {
              FlatEditorModelUtils.addElementWithTextAt(model, cacheNode, 
                  _EJB_BYTES, WeblogicApplicationXmlKeys.getEntityCacheKeyOrder(EjbGeneralPanel.this.getXmlNamespace()), 
                  isColumnDataRequired(column), (String)data);              
            }
            // clean up if empty string entered for the size
            if ("".equals(data)) {
              cache.removeChild(cacheNode);
            }
          } else {
            // by default we treat this as beans if no units are already specified
            FlatEditorModelUtils.addElementWithTextAt(model, cache, 
                _EJB_MAX_BEANS_IN_CACHE, WeblogicApplicationXmlKeys.getEntityCacheKeyOrder(EjbGeneralPanel.this.getXmlNamespace()), 
                isColumnDataRequired(column), (String)data);          
          }
        // Cache Size Units
        } else if (column == COLUMN_UNITS) {
          // Gathers the current size from whichever form holds it before anything is removed, so a
          // unit change can carry the number across. If both megabytes and bytes exist, bytes is
          // read last and its text wins.
          String beansValue = "";
          Node beansNode = FlatEditorModelUtils.findChildElement(cache, 
                                                                 _EJB_MAX_BEANS_IN_CACHE);
          if (beansNode != null) {
            beansValue = FlatEditorModelUtils.getNodeText(beansNode); 
          }
          String cacheValue = "";
          Node cacheNode = FlatEditorModelUtils.findChildElement(cache, 
                                                                 _EJB_MAX_CACHE_SIZE);
          Node megaNode = null;
          Node byteNode = null;
          if (cacheNode != null) {
            megaNode = FlatEditorModelUtils.findChildElement(cacheNode, 
                                                             _EJB_MEGABYTES);
            if (megaNode != null) {
              cacheValue = FlatEditorModelUtils.getNodeText(megaNode);          
            }
            byteNode = FlatEditorModelUtils.findChildElement(cacheNode, 
                                                             _EJB_BYTES);      
            if (byteNode != null) {
              cacheValue = FlatEditorModelUtils.getNodeText(byteNode);          
            }          
          }
          // Switching to beans drops max-cache-size and writes max-beans-in-cache from the old
          // beans text, else from the megabytes or bytes text, else 0. Trace: megabytes 100
          // switched to beans gives an empty beansValue and a cacheValue of 100, so
          // max-beans-in-cache becomes 100.
          if (STR_EJB_BEANS.equals(data)) {
            // remove the units element and restore the orignal value
            if (cacheNode != null) {
              cache.removeChild(cacheNode);
            }
            if (beansValue == null || "".equals(beansValue)) {
              // restore the value from the MB/Bytes unit of measure
              if (cacheValue == null || "".equals(cacheValue)) {
                // set the value to 0
                FlatEditorModelUtils.addElementWithTextAt(model, cache, 
                  _EJB_MAX_BEANS_IN_CACHE, WeblogicApplicationXmlKeys.getEntityCacheKeyOrder(EjbGeneralPanel.this.getXmlNamespace()), 
                  isColumnDataRequired(column), "0");                  
              } else {
                FlatEditorModelUtils.addElementWithTextAt(model, cache, 
                  _EJB_MAX_BEANS_IN_CACHE, WeblogicApplicationXmlKeys.getEntityCacheKeyOrder(EjbGeneralPanel.this.getXmlNamespace()), 
                  isColumnDataRequired(column), cacheValue); 
              }
            } else {
              FlatEditorModelUtils.addElementWithTextAt(model, cache, 
                _EJB_MAX_BEANS_IN_CACHE, WeblogicApplicationXmlKeys.getEntityCacheKeyOrder(EjbGeneralPanel.this.getXmlNamespace()), 
                isColumnDataRequired(column), beansValue);              
            }
          } else if (STR_EJB_MEGABYTES.equals(data) || STR_EJB_BYTES.equals(data)) {
            // remove the old unit of measure and restore the value
            XmlKey key = _EJB_MEGABYTES;
            // key is the target unit. Only the other unit's child is removed here, and the beans
            // element is removed next, so the result is a single max-cache-size holding only the
            // chosen unit.
            if (STR_EJB_BYTES.equals(data)) {
              key = _EJB_BYTES;
              if (cacheNode != null && megaNode != null) {
                cacheNode.removeChild(megaNode);
              }
            } else {
              if (cacheNode != null && byteNode != null) {
                cacheNode.removeChild(byteNode);
              }              
            }
            if (beansNode != null) {
              cache.removeChild(beansNode);
            }
            if (cacheNode == null) {
              cacheNode = FlatEditorModelUtils.findOrCreateChildElementAt(model, cache, 
                  _EJB_MAX_CACHE_SIZE, WeblogicApplicationXmlKeys.getEntityCacheKeyOrder(EjbGeneralPanel.this.getXmlNamespace()));
            } 
            // The old megabytes or bytes text is preferred over the beans text, with 0 as the last
            // resort. Trace: max-beans-in-cache 100 switched to megabytes gives a null cacheNode
            // and an empty cacheValue, so max-cache-size is created and its megabytes child gets
            // 100.
            if (cacheValue != null && !"".equals(cacheValue)) {  
              FlatEditorModelUtils.addElementWithTextAt(model, cacheNode, 
                                                        key, WeblogicApplicationXmlKeys.getEntityCacheKeyOrder(EjbGeneralPanel.this.getXmlNamespace()), 
                                                        isColumnDataRequired(column), cacheValue);
            } else if (beansValue != null && !"".equals(beansValue)) {
              FlatEditorModelUtils.addElementWithTextAt(model, cacheNode, 
                  key, WeblogicApplicationXmlKeys.getEntityCacheKeyOrder(EjbGeneralPanel.this.getXmlNamespace()), 
                             isColumnDataRequired(column), beansValue);
            } else {
              // set the value to 0
              FlatEditorModelUtils.addElementWithTextAt(model, cacheNode, 
                                                        key, WeblogicApplicationXmlKeys.getEntityCacheKeyOrder(EjbGeneralPanel.this.getXmlNamespace()), 
                                                        isColumnDataRequired(column), "0");              
            }
          }
        } 
      }
    }
  
    /**
     * Looks up ejb in the current view rather than in the model argument given to the edit
     * methods, and returns its entity-cache child at index row.
     */
    @Override
    protected Element getNodeAtRow(int row) {
      Node weblogicNode = FlatEditorModelUtils.findNode(EjbGeneralPanel.this.getFlatEditorGui().getView(), _EJB_KEY);
      return FlatEditorModelUtils.findChildAt(weblogicNode, _EJB_ENTITY_CACHE, row);
    }
    
    @Override
    protected boolean isColumnDataRequired(int column) {
      if (column == COLUMN_NAME) {
        return true;
      } else {
        return false;
      }
    }      
  }  
}
