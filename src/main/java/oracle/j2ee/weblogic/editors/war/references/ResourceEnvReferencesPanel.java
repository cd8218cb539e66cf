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

/**
 * Panel for the <code>resource-env-description</code> element in a Weblogic
 * Web deployment descriptor.
 * 
 */
public final class ResourceEnvReferencesPanel
  extends AbstractFlatEditorTablePanel
{
  //
  // CONSTRUCTION
  //
  
  /**
   * Simple constructor passing the flat editor gui and parent tabbed panel
   * to the superclass.
   * 
   * @param gui             the main flat editor gui
   * @param tabbedPanePanel this gui's parent tabbed panel
   */
  public ResourceEnvReferencesPanel(
    AbstractFlatEditorGui   gui,
    AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  //
  // PUBLIC METHODS
  //
  
  /**
   * Inits the XML keys and the panel UI including the table.
   */
  @Override
  protected void init()
  {
    _WEBLOGIC_KEY = 
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");

    _RES_ENV_DESC_KEY = 
      WeblogicXmlKeys.createXmlKey(
        getXmlNamespace(), "resource-env-description");

    _RES_ENV_REF_NAME_KEY = 
      WeblogicXmlKeys.createXmlKey(
        getXmlNamespace(), "resource-env-ref-name");

    _JNDI_NAME_KEY = 
      ImmutableXmlKey.createElementKey(new QualifiedName[] {
        WeblogicXmlKeys.getQualifiedName(
          getXmlNamespace(), "weblogic-web-app"),
        WeblogicXmlKeys.getQualifiedName(
          getXmlNamespace(), "resource-env-description"),
        WeblogicXmlKeys.getQualifiedName(
          getXmlNamespace(), "jndi-name")
      });

    _RES_LINK_KEY = 
      ImmutableXmlKey.createElementKey(new QualifiedName[] {
        WeblogicXmlKeys.getQualifiedName(
          getXmlNamespace(), "weblogic-web-app"),
        WeblogicXmlKeys.getQualifiedName(
          getXmlNamespace(), "resource-env-description"),
        WeblogicXmlKeys.getQualifiedName(
          getXmlNamespace(), "resource-link")
      });

    // This is the required order of the children inside one resource-env-description. It is passed
    // when children are created, so new elements land in this position.
    _keyOrder = new XmlKey[] {
      _RES_ENV_REF_NAME_KEY,
      _JNDI_NAME_KEY,
      _RES_LINK_KEY
    };

    setLayout(new BorderLayout());

    FlatEditorScrollPane scrollPane =
      new FlatEditorScrollPane(getFlatEditorTable());
    // The table's scroll pane is wrapped so the user can resize the section.
    ResizeComponent rc = new ResizeComponent(scrollPane);
    add(rc, BorderLayout.CENTER);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected AbstractFlatEditorTable createFlatEditorTable()
  {
    return (new ResourceEnvReferencesTable(this));
  }

  /** 
   * Returns true if the node in question is recognized by this panel, false
   * otherwise. 
   */ 
  @Override 
  protected boolean isNodeRecognized(Node node) 
  {
    // Any node under a resource-env-description element counts as this panel's, including its
    // jndi-name or resource-link text.
    return FlatEditorModelUtils.isNodeUnderAncestor(
      node, _RES_ENV_DESC_KEY.getLocalName()); 
  } 
  
  //
  // MEMBERS
  //
  
  /**
   * Inner flat editor table class that handles the actual display of the 
   * resource env references as well as handling the cell editors and 
   * overriding data model changes for adding and removing rows from the 
   * table.
   * 
   */
  private class ResourceEnvReferencesTable
    extends AbstractFlatEditorTable
  {
    /**
     * Simple constructor simply inits the two columns in the table with
     * their cell editors.
     * 
     * @param parentPanel the parent flat editor panel
     */
    protected ResourceEnvReferencesTable(
      AbstractFlatEditorPanel parentPanel)
    {
      super(parentPanel);
      
      // The context is taken once, when the table is built, and is held by the name cell editor.
      JDevXmlContext jdevxmlContext = 
        (JDevXmlContext)ResourceEnvReferencesPanel.this.getFlatEditorGui().getView().getContext();
      Context ctx = jdevxmlContext.createContext();
      
      TableColumn resEnvRefNameColumn = getColumnModel().getColumn(0);
      resEnvRefNameColumn.setCellEditor(new ResourceEnvRefCellEditor(ctx));
      
      TableColumn jndiNameColumn = getColumnModel().getColumn(1);
      // The combo shows the same localized strings that getTableData() writes into column 1 and
      // that updateModelFromTableCell() compares against. Column 2 keeps the default text editor.
      JComboBox comboBox = new JComboBox();
      comboBox.addItem(_JNDI);
      comboBox.addItem(_RES_LINK);
      jndiNameColumn.setCellEditor(new DefaultCellEditor(comboBox));
    }
    
    /**
     * Returns the name of the rows displayed in the table.
     */
    @Override
    protected String getRowName()
    {
      return WeblogicWebAppBundle.get("REF_RES_ENV_ROW");
    }

    /**
     * Returns an array of the column names and descriptions.
     */
    @Override
    protected String[] getColumnNames()
    {
      return new String[] {
        WeblogicWebAppBundle.get("REF_REF_NAME"),
        WeblogicWebAppBundle.get("REF_RES_LOOKUP_TYPE"),
        WeblogicWebAppBundle.get("REF_RES_LOOKUP_VAL")
      };
    }

    /**
     * Returns the table data that is used to populate the table from the
     * underlying XML model.
     */
    @Override
    protected List<Object[]> getTableData()
    {
      List<Object[]> tableData = new ArrayList<Object[]>();
      
      Node weblogicNode = FlatEditorModelUtils.findNode(
        ResourceEnvReferencesPanel.this.getFlatEditorGui().getView(), _WEBLOGIC_KEY);
      
      if (weblogicNode != null)
      {
        QualifiedName resEnvRefDescQN = WeblogicXmlKeys.getQualifiedName(
          _RES_ENV_DESC_KEY.getNamespace(), 
          _RES_ENV_DESC_KEY.getLocalName());

        Iterator<Element> resEnvRefDescIterator = 
          FlatEditorModelUtils.findChildElements(weblogicNode, resEnvRefDescQN);
        
        while (resEnvRefDescIterator.hasNext())
        {
          Element resEnvRefDesc = resEnvRefDescIterator.next();
          
          Node resEnvRefNameNode = FlatEditorModelUtils.findFirstChild(
            resEnvRefDesc, _RES_ENV_REF_NAME_KEY);
          String resEnvRefName = 
            FlatEditorModelUtils.getNodeText(resEnvRefNameNode);
          
          String lookupType = "";
          String lookupVal = "";
          Node jndiNameNode = FlatEditorModelUtils.findFirstChild(
            resEnvRefDesc, _JNDI_NAME_KEY);
          // jndi-name is checked first, so if both children exist the row shows JNDI and the
          // resource-link is not shown. If neither exists, the type and value stay empty, and
          // isCellEditable() then locks the value cell.
          if (jndiNameNode != null)
          {
            lookupType = _JNDI;
            lookupVal = jndiNameNode.getTextContent();
          }
          
          else
          {
            Node resLinkNode = FlatEditorModelUtils.findFirstChild(
              resEnvRefDesc, _RES_LINK_KEY);
            if (resLinkNode != null)
            {
              lookupType = _RES_LINK;
              lookupVal = resLinkNode.getTextContent();
            }
          }

          tableData.add(new String[] {
            resEnvRefName,
            lookupType,
            lookupVal
          });
        }
      }
      
      return tableData;
    }

    /**
     * Override to add a new empty row to the table underneath the required
     * weblogic/resource-env-description ancestor element.
     * 
     * @param model the XML model to add the data to
     */
    @Override
    protected void addEmptyRowToModel(
      AbstractModel model)
    {
      // A new description is placed among the weblogic-web-app children in the order the tabbed
      // pane defines.
      Node resEnvRefDescNode = FlatEditorModelUtils.createChildElementAt(
        model, _WEBLOGIC_KEY, _RES_ENV_DESC_KEY,
        WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());

      FlatEditorModelUtils.findOrCreateChildElementAt(model, resEnvRefDescNode,
        _RES_ENV_REF_NAME_KEY, _keyOrder);
      
      // The row starts with an empty jndi-name, so getTableData() shows it with the JNDI lookup
      // type rather than an empty one.
      FlatEditorModelUtils.findOrCreateChildElementAt(model, resEnvRefDescNode,
        _JNDI_NAME_KEY, _keyOrder);
    }

    /**
     * Deletes this resource-env-description element from the weblogic node.
     * 
     * @param model the XML model
     * @param row   the row to delete
     */
    @Override
    protected void deleteRowFromModel(
      AbstractModel model,
      int   row)
    {
      // Rows map by index to resource-env-description children, so a row with no matching element
      // is ignored.
      Element resEnvRefDesc = getNodeAtRow(row);
      if(resEnvRefDesc != null)
        resEnvRefDesc.getParentNode().removeChild(resEnvRefDesc);
    }

    /**
     * Override to update the column data for this row.
     * 
     * @param model  the XML mode to update
     * @param row    the row that holds the data to be updated
     * @param column the column number that holds the data to be updated
     * @param data   the data to be updated
     */
    @Override
    protected void updateModelFromTableCell(
      AbstractModel model,
      int   row,
      int   column,
      Object data)
    {
      if (column == 0 || column == 2)
      {
        Element resEnvRefDesc = getNodeAtRow(row);
        if (resEnvRefDesc != null)
        {
          XmlKey key = null;
          if (column == 0)
            key = _RES_ENV_REF_NAME_KEY;
          else if (column == 2)
          {
            // The element written for the value cell depends on the type in column 1: JNDI writes
            // jndi-name, resource link writes resource-link. Any other type writes nothing.
            String lookupType =
              (String)getModel().getValueAt(convertRowToViewIndex(row), 1);
            // The type is compared to the localized combo strings, not to element names.
            if (_JNDI.equals(lookupType))
              key = _JNDI_NAME_KEY;
            else if (_RES_LINK.equals(lookupType))
              key = _RES_LINK_KEY;
          }

          if (key != null)
          {
            FlatEditorModelUtils.addElementWithTextAt(model, resEnvRefDesc, key, 
              _keyOrder, isColumnDataRequired(column), (String)data);
          }
        }
      }
      
      else if (column == 1)
      {
        Element resEnvRefDesc = getNodeAtRow(row);
        if (resEnvRefDesc != null)
        {
          XmlKey key = null;
          Node jndiNameNode = FlatEditorModelUtils.findFirstChild(
            resEnvRefDesc, _JNDI_NAME_KEY);

          String oldType = null;
          Node oldNode = null;
          
          // When the chosen type differs from the current one, the old element is removed and the
          // other element is added with empty text. For example, switching JNDI to resource link
          // drops jndi-name and its value. Choosing the same type changes nothing.
          if (jndiNameNode != null)
          {
            oldType = _JNDI;
            oldNode = jndiNameNode;
            
            if (!oldType.equals(data))
            {
              key = _RES_LINK_KEY;
              data = "";
            }
          }
            
          else
          {
            Node resLinkNode = FlatEditorModelUtils.findFirstChild(
              resEnvRefDesc, _RES_LINK_KEY);
            if (resLinkNode != null)
            {
              oldType = _RES_LINK;
              oldNode = resLinkNode;
            
              if (!oldType.equals(data))
              {
                key = _JNDI_NAME_KEY;
                data = "";
              }
            }
          }
          
          // If the row has neither element, oldType stays null and key stays null, so choosing a
          // type adds no element.
          if (oldType != null && oldNode != null
            && !oldType.equals(data))
          {
            oldNode.getParentNode().removeChild(oldNode);
          }
                
          if (key != null)
          {
            FlatEditorModelUtils.addElementWithTextAt(model, resEnvRefDesc, key, 
              _keyOrder, isColumnDataRequired(column), (String)data);
          }
        }
      }
    }

    /**
     * Returns the XML node for the row that is selected.
     * 
     * @param row the row selected
     */
    @Override
    protected Element getNodeAtRow(
      int row)
    {
      Node parentNode = FlatEditorModelUtils.findNode(
        ResourceEnvReferencesPanel.this.getFlatEditorGui().getView(), _WEBLOGIC_KEY);
      // The row index counts resource-env-description children in document order. That is the same
      // order getTableData() uses to build the rows.
      return FlatEditorModelUtils.findChildAt(
        parentNode, _RES_ENV_DESC_KEY, row);
    }
    
    /**
     * Returns true if the current column requires data to update the model.
     * 
     * @param column the column
     */
    @Override
    protected boolean isColumnDataRequired(
      int column)
    {
      return true;
    }
    
    /**
     * Returns <code>false</code> for a lookup value cell whose row has no
     * lookup type set, otherwise defers to the superclass.
     */
    @Override
    public boolean isCellEditable(
      int row,
      int column)
    {
      // The column is converted to its model index because the user may move columns; 2 is the
      // lookup value.
      if (convertColumnIndexToModel(column) == 2)
      {
        String type = (String)getModel().getValueAt(row, 1);
        if (type == null || type.equals(""))
        {
          return false;
        }
      }
      
      return super.isCellEditable(row, column);
    }

    /**
     * Returns the tool tip text for the specific
     * cell over which the mouse currently lies.
     * 
     * @param event the mouse-motion event
     * @return the tool tip text
     */
    @Override
    public String getToolTipText(
      MouseEvent event)
    {
      Point mousePos = event.getPoint();
      int column = columnAtPoint(mousePos);
      int row = rowAtPoint(mousePos);
      // Any cell that is not editable gets the same hint telling the user to set the lookup type
      // first.
      if (!isCellEditable(row, column))
      {
        String colName = WeblogicWebAppBundle.get("REF_RES_LOOKUP_TYPE");
        return WeblogicXmlModelUtils.formatRes(
          "TABLE_DEPENDENT_VALUE_NOT_SPECIFIED", colName);
      }

      return super.getToolTipText(event);
    }
  }

  /** 
   *  The xml key of the weblogic-web-app element. 
   */
  private XmlKey _WEBLOGIC_KEY;

  /** 
   * The weblogic resource env description xml key. 
   */
  private XmlKey _RES_ENV_DESC_KEY;
  
  /** 
   * The jndi-name key/QualifiedName 
   */
  private XmlKey _JNDI_NAME_KEY;

  /** 
   * The resource-link key/QualifiedName 
   */
  private XmlKey _RES_LINK_KEY;

  /** 
   * The resource env ref name xml key. 
   */
  private XmlKey _RES_ENV_REF_NAME_KEY;
  
  /** 
   * The qualified name order for rows in this panel.
   */
  private XmlKey[] _keyOrder;
  
  /** 
   * The localized JNDI lookup type string. 
   */
  private static final String _JNDI = 
    WeblogicWebAppBundle.get("REF_RES_JNDI");

  /** 
   * The localized resource link lookup type string. 
   */
  private static final String _RES_LINK = 
    WeblogicWebAppBundle.get("REF_RES_LINK");

  /** 
   * The resource env ref localized dialog title string. 
   */
  private static final String _RES_ENV_REF_DIALOG_TITLE = 
    WeblogicXmlModelUtils.formatRes(
      "DESC_ELEMENT_DIALOG_TITLE",
      WeblogicWebAppBundle.get("REF_RES_ENV_ROW"));
  
  /**
   * Private cell editor class that is loads up available resource-env-ref
   * elements from the J2EE web deployment descriptor within the current 
   * project.
   * 
   */
  private static class ResourceEnvRefCellEditor
    extends DescriptorElementCellEditor
  {
    /**
     * The name cell editor offers the resource-env-ref names from the project's web.xml.
     */
    ResourceEnvRefCellEditor(Context ctx)
    {
      super(ctx, _RES_ENV_REF_DIALOG_TITLE);
      _ctx = ctx;
    }
    
    @Override
    public List<String> getEntityList()
    {
      WebAppNode webappNode = WebAppNode.findInElement(_ctx.getProject());
      return WeblogicXmlModelUtils.getDescriptorElementList(
        webappNode, "resource-env-ref", "resource-env-ref-name");
    }
    
    @Override
    public void dispose()
    {
      // The editor drops its context reference before the superclass cleans up.
      _ctx = null;
      super.dispose();
    }
    
    private Context _ctx;
    
  } // end of ResourceEnvRefCellEditor
  
} // end of ResourceEnvReferencesPanel
