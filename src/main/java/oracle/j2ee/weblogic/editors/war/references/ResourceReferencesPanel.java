/*
 * Presents the resource-description entries under weblogic-web-app as an editable three-column
 * table of reference name, lookup type and lookup value. init builds the XML keys that the inner
 * table relies on, then wraps the table in a scroll pane and resize component. The table reads its
 * rows by scanning resource-description children in document order. It writes edits back through
 * FlatEditorModelUtils, finding a row's element by its index among those same children. The lookup
 * type column switches an entry between a jndi-name child and a resource-link child, and the name
 * column's editor offers res-ref-name values taken from the project's web app descriptor.
 */
package oracle.j2ee.weblogic.editors.war.references;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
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
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**************************************************************************
 * Shows the resource references section of the WAR descriptor
 * for editing in a flat view form.
 *
 **************************************************************************
 */
public final class ResourceReferencesPanel
  extends AbstractFlatEditorTablePanel
{
  /** <weblogic-web-app> key */
  private XmlKey _WEBLOGIC_KEY;
  
  /** <resource-description> key */
  private XmlKey _RES_DESC_KEY;

  /** <res-ref-name> key */
  private XmlKey _RES_REF_NAME_KEY;

  /** <jndi-name> key */
  private XmlKey _JNDI_NAME_KEY;

  /** <resource-link> key */
  private XmlKey _RES_LINK_KEY;
  
  /** Insertion order for keys controlled by this tab */
  private XmlKey[] _keyOrder;
  
  /**
   * Display strings for the two lookup types; they serve both as combo box items and as the values
   * compared when reading and writing rows, so cell values are matched by these localized strings.
   */
  private static final String _JNDI     =
    WeblogicWebAppBundle.get("REF_RES_JNDI");
  private static final String _RES_LINK =
    WeblogicWebAppBundle.get("REF_RES_LINK");
  
  /**
   * Title handed to the picker dialog of the name column's cell editor.
   */
  private static final String _RES_REF_DIALOG_TITLE =
    WeblogicXmlModelUtils.formatRes("DESC_ELEMENT_DIALOG_TITLE",
                                    WeblogicWebAppBundle.get("REF_RES_REF_ROW"));

  /***********************************************************************
   * Constructor
   * @param flatEditorGui  Master GUI
   * @param tabbedPanePanel Tabbed pane
   ***********************************************************************
   */
  public ResourceReferencesPanel(AbstractFlatEditorGui flatEditorGui,
                            AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(flatEditorGui, tabbedPanePanel);
  }

  @Override
  protected void init()
  {
    // The key fields stay null until init runs, so every table method that reads or writes the
    // model depends on init having run first.
    _WEBLOGIC_KEY =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                   "weblogic-web-app");
    _RES_DESC_KEY =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                   "resource-description");
    _RES_REF_NAME_KEY =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                   "res-ref-name");
    
    // The jndi-name and resource-link keys are built from an explicit three-step path
    // weblogic-web-app, resource-description, child, unlike the keys above.
    _JNDI_NAME_KEY =
      ImmutableXmlKey.createElementKey(new QualifiedName[]
        { WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"),
          WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "resource-description"),
          WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "jndi-name")});

    _RES_LINK_KEY =
      ImmutableXmlKey.createElementKey(new QualifiedName[]
        { WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"),
          WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "resource-description"),
          WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "resource-link")});
    
    // Ranks the children of a resource-description so that inserted elements land in res-ref-name,
    // jndi-name, resource-link order.
    _keyOrder = new XmlKey[] {_RES_REF_NAME_KEY, _JNDI_NAME_KEY, _RES_LINK_KEY};

    setLayout(new BorderLayout());
    FlatEditorScrollPane scrollPane =
      new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent resizeComponent = new ResizeComponent(scrollPane);
    add(resizeComponent, BorderLayout.CENTER);
  }

  @Override
  protected AbstractFlatEditorTable createFlatEditorTable()
  {
    return new ResourceReferencesTable(this);
  }
  
  /**
   * Any node nested under an element whose local name is resource-description counts as this
   * panel's; only the local name is compared.
   */
  @Override
  protected boolean isNodeRecognized(Node node)
  {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _RES_DESC_KEY.getLocalName());
  }
  
  /**************************************************************************
   * Resource reference table
   **************************************************************************
   */  
  private class ResourceReferencesTable extends AbstractFlatEditorTable
  {
    protected ResourceReferencesTable(AbstractFlatEditorPanel parentPanel)
    {
      super(parentPanel);
      
      // Configure the resource reference name (entity) column
      Context ctx =
        ((JDevXmlContext)(Object)ResourceReferencesPanel.this.getFlatEditorGui().getView().getContext()).createContext();
      // Column 0 holds the reference name; its editor gets a new context created from the view's
      // JDevXmlContext.
      TableColumn resRefNameColumn = getColumnModel().getColumn(0);
      resRefNameColumn.setCellEditor(new ResourceReferenceCellEditor(ctx));

      // Configure the lookup type column
      TableColumn lookupTypeColumn = getColumnModel().getColumn(1);
      // The combo offers only the two type strings; a choice reaches the model through
      // updateModelFromTableCell for column 1.
      JComboBox comboBox = new JComboBox();
      comboBox.addItem(_JNDI);
      comboBox.addItem(_RES_LINK);
      lookupTypeColumn.setCellEditor(new DefaultCellEditor(comboBox));
    }

    @Override
    protected String getRowName()
    {
      return WeblogicWebAppBundle.get("REF_RES_REF_ROW");
    }

    @Override
    protected String[] getColumnNames()
    {
      return new String[]
      {
        WeblogicWebAppBundle.get("REF_REF_NAME"),
        WeblogicWebAppBundle.get("REF_RES_LOOKUP_TYPE"),
        WeblogicWebAppBundle.get("REF_RES_LOOKUP_VAL")
      };
    }
    
    /**
     * One row per resource-description. jndi-name is checked first, so an entry holding both
     * children shows the JNDI type. For example, an entry with only resource-link "ds" yields
     * {name, _RES_LINK, "ds"}, and one with neither yields empty type and value, which later makes
     * the value cell non-editable.
     */
    @Override
    protected List<Object[]> getTableData()
    {
      List<Object[]> tableData = new ArrayList<Object[]>();

      Node weblogicNode =
        FlatEditorModelUtils.findNode(ResourceReferencesPanel.this.getFlatEditorGui().getView(), _WEBLOGIC_KEY);

      if (weblogicNode != null)
      {
        QualifiedName resRefDescQN = WeblogicXmlKeys.getQualifiedName(_RES_DESC_KEY.getNamespace(), _RES_DESC_KEY.getLocalName());
        // Find all <resource-description> entries
        Iterator<Element> resRefDescIterator =
          FlatEditorModelUtils.findChildElements(weblogicNode, resRefDescQN);

        while (resRefDescIterator.hasNext())
        {
          Element resRefDesc = resRefDescIterator.next();
          Node resRefNameNode =
            FlatEditorModelUtils.findFirstChild(resRefDesc, _RES_REF_NAME_KEY);
          String resRefName =
            FlatEditorModelUtils.getNodeText(resRefNameNode);

          String lookupType = "";
          String lookupVal = "";
          
          // Need to check if node is <jndi-name> or <resource-link>
          Node jndiNameNode =
            FlatEditorModelUtils.findFirstChild(resRefDesc, _JNDI_NAME_KEY);
          if (jndiNameNode != null)
          {
            lookupType = _JNDI;
            lookupVal = jndiNameNode.getTextContent();
          }
          else
          {
            Node resLinkNode =
              FlatEditorModelUtils.findFirstChild(resRefDesc, _RES_LINK_KEY);
            
            if (resLinkNode != null)
            {
              lookupType = _RES_LINK;
              lookupVal = resLinkNode.getTextContent();
            }
          }

          tableData.add(new String[] {resRefName, lookupType, lookupVal});
        }
      }

      return tableData;
    }

    @Override
    protected void addEmptyRowToModel(AbstractModel model)
    {
      // The new resource-description is placed under weblogic-web-app at the position given by the
      // tab pane's global key order.
      Node resRefDescNode =
        FlatEditorModelUtils.createChildElementAt(model, _WEBLOGIC_KEY, _RES_DESC_KEY,
            WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());

      // Seeding empty res-ref-name and jndi-name children means a new row starts with the JNDI
      // lookup type.
      FlatEditorModelUtils.findOrCreateChildElementAt(model, resRefDescNode,
          _RES_REF_NAME_KEY, _keyOrder);

      FlatEditorModelUtils.findOrCreateChildElementAt(model, resRefDescNode,
          _JNDI_NAME_KEY, _keyOrder);
    }
    
    @Override
    protected void deleteRowFromModel(AbstractModel model, int row)
    {
      // Removing the whole resource-description drops the name and lookup child together; a row
      // with no element is ignored.
      Element resRefDesc = getNodeAtRow(row);

      if (resRefDesc != null)
      {
        resRefDesc.getParentNode().removeChild(resRefDesc);
      }
    }

    @Override
    protected void updateModelFromTableCell(AbstractModel model, int row, int column,
                                            Object data)
    {
      Element resRefDesc = getNodeAtRow(row);

      if (resRefDesc != null)
      {
        XmlKey key = null;
        
        // Column 0 writes the name text directly. Every branch only chooses a key, and the shared
        // write at the end runs only when a key was chosen.
        if (column == 0) // <res-ref-name>
        {
          key = _RES_REF_NAME_KEY;
        }
        else if (column == 1) // need to create <jndi-name> or <resource-link> node accordingly
        {
          // Find if <jndi-name> exists
          Node jndiNameNode =
            FlatEditorModelUtils.findFirstChild(resRefDesc, _JNDI_NAME_KEY);
          String oldType = null;
          Node oldNode = null;
          
          if (jndiNameNode != null)
          {
            oldType = _JNDI;
            oldNode = jndiNameNode;

            // Switching away from JNDI sets the key to resource-link with empty text, so the old
            // lookup value is not carried over.
            if (!oldType.equals(data)) // need to change to <resource-link>
            {
              key = _RES_LINK_KEY;
              data = "";
            }
          }
          else
          {
            // Find if <resource-link> exists
            Node resLinkNode =
              FlatEditorModelUtils.findFirstChild(resRefDesc, _RES_LINK_KEY);
  
            if (resLinkNode != null)
            {
              oldType = _RES_LINK;
              oldNode = resLinkNode;
              
              // Switching away from resource-link sets the key to jndi-name with empty text in the
              // same way.
              if (!oldType.equals(data)) // need to change to <jndi-name>
              {
                key = _JNDI_NAME_KEY;
                data = "";
              }
            }
          }

          // Delete the old node if new node will be different
          if (oldType != null && oldNode != null &&
              !oldType.equals(data))
          {
            // The old child is removed only when the chosen type differs from it. Picking the same
            // type leaves key null, so nothing is written. An entry with neither child keeps
            // oldType and key null, so choosing a type there writes nothing.
            oldNode.getParentNode().removeChild(oldNode);
          }
        }
        else if (column == 2) // need to change the text of <jndi-name> or <resource-link>
        {
          // Get the lookup type
          String lookupType = (String) getModel().getValueAt(convertRowToViewIndex(row), 1);
          // The lookup type comes from column 1 of the same row. An empty type matches neither
          // string, so the value is not written.
          if (_JNDI.equals(lookupType))
          {
            key = _JNDI_NAME_KEY;
          }
          else if (_RES_LINK.equals(lookupType))
          {
            key = _RES_LINK_KEY;
          }
        }
        
        if (key != null)
        {
          // The required flag is always true here, and the element is placed according to
          // _keyOrder.
          FlatEditorModelUtils.addElementWithTextAt(model, resRefDesc,
                                key, _keyOrder, isColumnDataRequired(column), (String) data);
        }
      }
    }

    @Override
    protected Element getNodeAtRow(int row)
    {
      // The row is used as an index among the resource-description children of weblogic-web-app,
      // which matches the order in which getTableData builds its rows.
      Node parentNode =
        FlatEditorModelUtils.findNode(ResourceReferencesPanel.this.getFlatEditorGui().getView(), _WEBLOGIC_KEY);

      return FlatEditorModelUtils.findChildAt(parentNode, _RES_DESC_KEY, row);
    }

    @Override
    protected boolean isColumnDataRequired(int column)
    {
      // Every column is reported as required, and that flag is passed on to addElementWithTextAt
      // when writing.
      return true;
    }

    @Override
    public boolean isCellEditable(int row, int column)
    {
      // Don't allow editing of the <jndi-name> / <resource-link> text unless
      // the lookup type is set
      if (convertColumnIndexToModel(column) == 2)
      {
        // Only the column is converted to its model index; the row is passed to getValueAt
        // unconverted.
        String type = (String) getModel().getValueAt(row, 1);
        if (type == null || type.equals(""))
        {
          return false;
        }
      }
      return super.isCellEditable(row, column);
    }

    @Override
    public String getToolTipText(MouseEvent e) 
    {
      Point mousePos = e.getPoint();
      int column = columnAtPoint(mousePos);
      int row = rowAtPoint(mousePos);

      // Any non-editable cell gets a tooltip saying the lookup type is not specified, whatever its
      // column; editable cells use the superclass tooltip.
      if (!isCellEditable(row, column))
      {
        return 
          WeblogicXmlModelUtils.formatRes("TABLE_DEPENDENT_VALUE_NOT_SPECIFIED",
                                          WeblogicWebAppBundle.get("REF_RES_LOOKUP_TYPE"));
      }
      else
      {
        return super.getToolTipText(e);
      }
    }
  }
  
  /*************************************************************************
   * Custom cell editor class used by the <res-ref-name> column to display
   * list of resource ref names from the editor model.
   *************************************************************************
   */
  static private class ResourceReferenceCellEditor
  extends DescriptorElementCellEditor
  {
    /**
     * Kept so that getEntityList can reach the project; cleared in dispose.
     */
    private Context _ctx;
    
    ResourceReferenceCellEditor(Context ctx)
    {
      super(ctx, _RES_REF_DIALOG_TITLE);
      _ctx = ctx;
    }

    @Override
    public List<String> getEntityList()
    {
      // Lists the res-ref-name values of the resource-ref elements in the web app descriptor found
      // for the context's project, so the picker offers names declared there.
      WebAppNode webappNode = WebAppNode.findInElement(_ctx.getProject());
      return WeblogicXmlModelUtils.getDescriptorElementList(webappNode,
                                        "resource-ref",
                                        "res-ref-name");
    }
    
    @Override
    public void dispose()
    {
      // The context is released before the superclass disposes.
      _ctx = null;
      super.dispose();
    }
  }
}
