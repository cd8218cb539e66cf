/*
 * Shows the WebLogic web-app descriptor's charset-params/charset-mapping entries as a two-column
 * table, one row per charset-mapping, with the IANA charset name in column 0 and the Java charset
 * name in column 1. init() must run before the table works, because it builds every key and order
 * array the inner table uses. getTableData reads rows out of the DOM, and getNodeAtRow maps a row
 * index back to its element by walking the same children in the same order. Adding, editing and
 * deleting rows write straight into the given model, creating weblogic-web-app and charset-params
 * when they are absent.
 */
package oracle.j2ee.weblogic.editors.war.application;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
import oracle.javatools.ui.ResizeComponent;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.DescriptorElementCellEditor;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * Panel that handles the following WebLogic deployment descriptor elements:
 *
 *  <charset-mapping> (charset-params)
 *
 *  Each charset-mapping is treated as a row in the table, rather than charset-params,
 *  which is not multiple.
 *
 */
public final class CharSetMappingsPanel extends AbstractFlatEditorTablePanel
{
  /**
   * Keys for the elements this panel reads and writes; all are null until init() runs, so nothing
   * may touch them before then.
   */
  private XmlKey                   _WEBLOGIC_KEY;
  private XmlKey                   _CHARSET_PARAMS_KEY;
  private XmlKey                   _INPUT_CHARSET_KEY;  
  private XmlKey                   _CHAR_MAPPING_KEY;
  private XmlKey                   _IANA_CHARSET_KEY;
  private XmlKey                   _JAVA_CHARSET_KEY;
  
  /**
   * Sibling order for the two children of one charset-mapping: iana-charset-name first, then
   * java-charset-name.
   */
  private XmlKey[]                 _keyOrder;  
  /**
   * Sibling order for the children of charset-params, so a new charset-mapping is placed after any
   * input-charset element.
   */
  private XmlKey[]                 _charsetKeyOrder;  
  
  // Dialog titles for descriptor element dialogs
  private static final String      _CHARSET_DIALOG_TITLE = WeblogicXmlModelUtils.formatRes("DESC_ELEMENT_DIALOG_TITLE",
                                                                                       WeblogicWebAppBundle.get("APPLICATION_JAVA_CHAR_SET"));

  public CharSetMappingsPanel(AbstractFlatEditorGui gui,
                        AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  protected void init()
  {
    // Set up the keys and keyOrder up-front
    _WEBLOGIC_KEY       = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                       "weblogic-web-app");
    _CHARSET_PARAMS_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                        "charset-params");
    
    _INPUT_CHARSET_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                           "input-charset");

    _CHAR_MAPPING_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                     "charset-mapping");

    _IANA_CHARSET_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                          "iana-charset-name");

    // Unlike the other keys, this one is built from the full element path
    // weblogic-web-app/charset-params/charset-mapping/java-charset-name.
    _JAVA_CHARSET_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[]
    { 
      WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"),
      WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "charset-params"),
      WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "charset-mapping"),
      WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "java-charset-name")
    });

    // Set up the ordering for charset-mapping children
    _keyOrder = new XmlKey[] { _IANA_CHARSET_KEY,
                               _JAVA_CHARSET_KEY};
    
    // Set up the ordering for charset-params children
    _charsetKeyOrder = new XmlKey[] { _INPUT_CHARSET_KEY,
                               _CHAR_MAPPING_KEY};

    // Add the table to this panel within a scroll pane and resize component
    setLayout(new BorderLayout());       
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);

    add(rc,
        BorderLayout.CENTER);
  }

  protected AbstractFlatEditorTable createFlatEditorTable()
  {
    return new CharSetMappingsTable(this);
  }

  /**
   * A charset-params node counts only if it holds at least one charset-mapping descendant
   * (getElementsByTagNameNS searches the whole subtree), so an empty or input-charset-only
   * charset-params is not claimed. Any other node counts when it sits under a charset-mapping
   * ancestor.
   */
  protected boolean isNodeRecognized(Node node)
  {
     String name = node.getLocalName();

     if (_CHARSET_PARAMS_KEY.getLocalName().equals(name)) {
       // This will be selected whenever one of the charset mappings
       // gets selected  
       NodeList charsetMappingNodeList = ((Element)node).getElementsByTagNameNS(getXmlNamespace(),"charset-mapping");        
       return (charsetMappingNodeList.getLength() > 0);
    } else {          
       return FlatEditorModelUtils.isNodeUnderAncestor(node,
                                                      _CHAR_MAPPING_KEY.getLocalName());
    }          
  }

  /**
   * A table containing IANA charset name and Java charset name pairs.
   */
  private class CharSetMappingsTable extends AbstractFlatEditorTable
  {
    protected CharSetMappingsTable(AbstractFlatEditorPanel parentPanel)
    {
      super(parentPanel);

      Context ctx =
        ((JDevXmlContext)CharSetMappingsPanel.this.getFlatEditorGui().getView().getContext()).createContext();

      // Set up the descriptor element cell editor for the Java Encoding column with
      // the list of available Java charsets
      TableColumn javaCharSetColumn = getColumnModel().getColumn(1);
      javaCharSetColumn.setCellEditor(new DescriptorElementCellEditor(ctx,
                                                                      _CHARSET_DIALOG_TITLE)
                                      {
                                        // Builds the editor's choice list from
                                        // WeblogicXmlModelUtils.getAvailableJavaCharsets() on each
                                        // request rather than caching it.
                                        public List<String> getEntityList()
                                        {
                                            List<String> javaCharsets
                                              = WeblogicXmlModelUtils.getAvailableJavaCharsets();                          
                                          return javaCharsets;
                                        }
                                      });
    }

    protected String getRowName()
    {
      return WeblogicWebAppBundle.get("CHAR_SET_MAPPING");
    }

    protected String[] getColumnNames()
    {
      return new String[] { WeblogicWebAppBundle.get("CHAR_IANA_CHARACTER_SET"),
                            WeblogicWebAppBundle.get("APPLICATION_JAVA_CHAR_SET")};
    }

    /**
     * Each charset-mapping child of charset-params becomes one String[]{iana, java} row, in
     * document order. A missing name element gives "" for that cell, and with no charset-params
     * the list is empty. Only the first matching descendant is read, through item(0), which
     * returns null when none exists. The row order must match getNodeAtRow, or edits land on the
     * wrong element.
     */
    protected List<Object[]> getTableData()
    {
          List<Object[]> tableData = new ArrayList<Object[]>();
          Node parentNode = FlatEditorModelUtils.findNode(CharSetMappingsPanel.this.getFlatEditorGui().getView(),
                                                 _CHARSET_PARAMS_KEY);
          if (parentNode != null) {
              QualifiedName charMappingQN =
                    WeblogicXmlKeys.getQualifiedName(_CHAR_MAPPING_KEY.getNamespace(),
                                                     _CHAR_MAPPING_KEY.getLocalName());         
            Iterator<Element>  charMappingIterator = FlatEditorModelUtils.findChildElements(parentNode,
                                              charMappingQN);
            while (charMappingIterator.hasNext()) {           
              Element charMapping = charMappingIterator.next(); 
              String ianaChar = "";
              Node ianaCharNode = charMapping.
                  getElementsByTagNameNS(CharSetMappingsPanel.this.getXmlNamespace(),
                                         "iana-charset-name").item(0);
              if (ianaCharNode!=null) {
                ianaChar = ianaCharNode.getTextContent();              
              }
              String javaChar = "";
              Node javaCharNode = charMapping.
                  getElementsByTagNameNS(CharSetMappingsPanel.this.getXmlNamespace(),
                                         "java-charset-name").item(0);
              if (javaCharNode!=null) {
                javaChar = javaCharNode.getTextContent();              
              }
              tableData.add(new String[]
                              {ianaChar,
                               javaChar});                              
            }
          }

          return tableData;
    }

    /**
     * Always creates a new charset-mapping rather than reusing one, so each call adds exactly one
     * row. Missing ancestors are created on the way down: weblogic-web-app, then charset-params
     * placed by the global WebLogic key order. Both name children are then created empty, iana
     * first, so the new row has two cells to edit.
     */
    protected void addEmptyRowToModel(AbstractModel model)
    {
      Node weblogicNode =
        FlatEditorModelUtils.findOrCreateNode(model,
                                                 _WEBLOGIC_KEY);
      
      Node parent =
        FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                        weblogicNode,
                                                        _CHARSET_PARAMS_KEY,
                                                        WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
            
      Node charMappingNode =
        FlatEditorModelUtils.createChildElementAt(model,
                                                   parent,
                                                   _CHAR_MAPPING_KEY,
                                                   _charsetKeyOrder);

      FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                      charMappingNode,
                                                      _IANA_CHARSET_KEY,
                                                      _keyOrder);

      FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                      charMappingNode,
                                                      _JAVA_CHARSET_KEY,
                                                      _keyOrder);
      
    }

    /**
     * Removes the row's charset-mapping. If that leaves charset-params with no child nodes at all,
     * charset-params is removed as well, so an emptied table leaves no bare wrapper behind. A row
     * with no matching element is ignored.
     */
    protected void deleteRowFromModel(AbstractModel model, int row)
    {
      Element charMappingNode = getNodeAtRow(row);
      if (charMappingNode!=null) {
        Node parentNode = charMappingNode.getParentNode();        
        parentNode.removeChild(charMappingNode);
        if (parentNode.getChildNodes().getLength()==0) {
          parentNode.getParentNode().removeChild(parentNode);
        }
      }
    }

    protected void updateModelFromTableCell(AbstractModel model,
                                            int row,
                                            int column,
                                            Object data)
    {
          // Column 0 maps to iana-charset-name and column 1 to java-charset-name; any other column
          // index leaves key null, and nothing is written.
          Element charMapping = getNodeAtRow(row);
          if (charMapping!=null) {
              XmlKey key = null;

              if (column == 0) {
                key = _IANA_CHARSET_KEY;
              } else if (column == 1) {
                key = _JAVA_CHARSET_KEY;                
              }

              if (key != null) {
                FlatEditorModelUtils.addElementWithTextAt(model,
                                                          charMapping,
                                                          key,
                                                          _keyOrder,
                                                          isColumnDataRequired(column),
                                                          (String)data);
              }
            
          }
    }
    
    /**
     * Returns the row-th charset-mapping under charset-params, so row 0 is the first mapping in
     * document order, matching getTableData.
     */
    @Override
    protected Element getNodeAtRow(int row)
    {
      Node parentNode = FlatEditorModelUtils.findNode(CharSetMappingsPanel.this.getFlatEditorGui().getView(),
                                                 _CHARSET_PARAMS_KEY);
      return FlatEditorModelUtils.findChildAt(parentNode,
                                              _CHAR_MAPPING_KEY,
                                              row);                                                          
    }

    /**
     * Both columns are reported as required; this flag is what updateModelFromTableCell passes to
     * addElementWithTextAt.
     */
    @Override
    protected boolean isColumnDataRequired(int column)
    {
        return true;
    }
        
  }
}
