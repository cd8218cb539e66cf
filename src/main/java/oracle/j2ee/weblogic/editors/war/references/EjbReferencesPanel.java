/*
 * Shows and edits the ejb-reference-description entries under the weblogic-web-app root as a
 * two-column table of EJB reference name and JNDI name. init builds the element keys and places
 * the table in a resizable scroll pane. The inner table reads every ejb-reference-description into
 * a row, creates, deletes and updates those elements by row position, and treats both columns as
 * required. The first column uses a cell editor whose entity list is drawn from the project's web
 * application node, so a reference name can be chosen from the names gathered there.
 */
package oracle.j2ee.weblogic.editors.war.references;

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
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class EjbReferencesPanel extends AbstractFlatEditorTablePanel
{
  /**
   * Root element key; the parent under which every row element is searched for and created.
   */
  private XmlKey         _WEBLOGIC_KEY;
  /**
   * Key of the per-row element; each ejb-reference-description is one table row.
   */
  private XmlKey         _EJB_REF_DESC_KEY;
  private XmlKey         _EJB_REF_NAME_KEY;
  private XmlKey         _JNDI_NAME_KEY;
  private XmlKey[]       _keyOrder;

  /**
   * Static, so the static nested EjbRefCellEditor can pass it to its superclass constructor; it is
   * formatted once when the class loads, from the row label.
   */
  private static final String _EJB_REF_DIALOG_TITLE =
    WeblogicXmlModelUtils.formatRes("DESC_ELEMENT_DIALOG_TITLE",
                                    WeblogicWebAppBundle.get("REF_EJB_ROW"));

  /**
   * The keys are not set here; init assigns them and every table method reads them.
   */
  public EjbReferencesPanel(AbstractFlatEditorGui gui_, 
                             AbstractTabbedPanePanel tabbedPanePanel_)
  {
      super(gui_, tabbedPanePanel_);
  }

  protected void init()
  {
    _WEBLOGIC_KEY       = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                       "weblogic-web-app");
    _EJB_REF_DESC_KEY   = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                       "ejb-reference-description");
    _EJB_REF_NAME_KEY   = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                       "ejb-ref-name");
    // Built as a path key, root then ejb-reference-description then jndi-name, so it names
    // jndi-name as a child of ejb-reference-description.
    _JNDI_NAME_KEY      = ImmutableXmlKey.createElementKey( 
      new QualifiedName[]
      {
        WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),
                                          "weblogic-web-app"),
        WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),
                                          "ejb-reference-description"),
        WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),
                                          "jndi-name")
      } );


    // Child order inside an ejb-reference-description, used when creating elements so ejb-ref-name
    // always precedes jndi-name.
    _keyOrder = new XmlKey[] { _EJB_REF_NAME_KEY,
                               _JNDI_NAME_KEY };

    // we're just a big table. nothing fancy needed here.
    setLayout(new BorderLayout());                           

    // getFlatEditorTable returns the EjbReferencesTable from createFlatEditorTable; unlike a
    // header panel, no add or delete controls are placed here.
    FlatEditorScrollPane pane = 
      new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    add(rc, BorderLayout.CENTER);
  }

  protected AbstractFlatEditorTable createFlatEditorTable()
  {
    return new EjbReferencesTable(this);
  }

  protected boolean isNodeRecognized(Node node_)
  {
    // Matches by local name only: any node below an ancestor named ejb-reference-description
    // counts as recognized.
    return FlatEditorModelUtils.isNodeUnderAncestor(
      node_, _EJB_REF_DESC_KEY.getLocalName() );
  }

  // -----------------------------------------------------------------------
  // INNER CLASSES
  // -----------------------------------------------------------------------

  private class EjbReferencesTable extends AbstractFlatEditorTable
  {
    protected EjbReferencesTable(AbstractFlatEditorPanel parentPanel_)
    {
      super(parentPanel_);

      // The view's context is cast to JDevXmlContext to derive an IDE Context; the cell editor
      // later uses that context to reach the project.
      Context ctx = 
        ((JDevXmlContext)EjbReferencesPanel.this.getFlatEditorGui().getView().getContext()).createContext();
      TableColumn ejbNameColumn = getColumnModel().getColumn(0);
      // Column 0 holds ejb-ref-name, so that is the only column that gets the list-backed editor.
      ejbNameColumn.setCellEditor( new EjbRefCellEditor(ctx) );
    }

    protected String getRowName()
    {
      return WeblogicWebAppBundle.get("REF_EJB_ROW");
    }

    protected String[] getColumnNames()
    {
      return new String[] { WeblogicWebAppBundle.get("REF_EJB_REF_NAME"),
                            WeblogicWebAppBundle.get("REF_EJB_JNDI_NAME") };
    }

    protected List<Object[]> getTableData()
    {
      // Stays empty when the view has no weblogic-web-app element, which shows a table with no
      // rows.
      List<Object[]> tableData = new ArrayList<Object[]>();

      // find the parent node
      Node parentNode =
        FlatEditorModelUtils.findNode(EjbReferencesPanel.this.getFlatEditorGui().getView(),
                                      _WEBLOGIC_KEY);

      if (parentNode != null)
      {
        QualifiedName ejbRefDescQN = WeblogicXmlKeys.getQualifiedName(
          _EJB_REF_DESC_KEY.getNamespace(), _EJB_REF_DESC_KEY.getLocalName());

        // iterate through all ejb-reference-description elements
        Iterator<Element> ejbRefDescIterator = 
          FlatEditorModelUtils.findChildElements(parentNode, ejbRefDescQN);
        while (ejbRefDescIterator.hasNext())
        {
          Element ejbRefDesc = ejbRefDescIterator.next();

          // A missing ejb-ref-name or jndi-name child still produces a row; the found node goes to
          // getNodeText as is.
          Node ejbRefNameNode =
            FlatEditorModelUtils.findFirstChild(ejbRefDesc, _EJB_REF_NAME_KEY);
          String ejbRefName =
            FlatEditorModelUtils.getNodeText(ejbRefNameNode);
                                             
          Node jndiNameNode =
            FlatEditorModelUtils.findFirstChild(ejbRefDesc, _JNDI_NAME_KEY);
          String jndiName =
            FlatEditorModelUtils.getNodeText(jndiNameNode);

          // Rows follow the iteration order of ejb-reference-description elements, the order
          // getNodeAtRow indexes into.
          tableData.add(new String[] { ejbRefName, jndiName });
        }
      }

      return tableData;
    }

    // Adds an ejb-reference-description with empty ejb-ref-name and
    // jndi-name elements.
    protected void addEmptyRowToModel(AbstractModel model_)
    {
      // Places the new ejb-reference-description among the root's children by the root-wide key
      // order, then creates both required children by _keyOrder.
      Node ejbRefDescNode = 
            FlatEditorModelUtils.createChildElementAt(model_,
                                                _WEBLOGIC_KEY,
                                                _EJB_REF_DESC_KEY,
                                                WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
        FlatEditorModelUtils.findOrCreateChildElementAt(model_,
                                                ejbRefDescNode,                                              
                                                _EJB_REF_NAME_KEY,
                                                _keyOrder );
        FlatEditorModelUtils.findOrCreateChildElementAt(model_,
                                                ejbRefDescNode,                                              
                                                _JNDI_NAME_KEY,
                                                _keyOrder );
    }

    protected void deleteRowFromModel(AbstractModel model_,
                                      int row_)
    {
      // A null result from the position lookup leaves the model unchanged.
      Element ejbRefDesc = getNodeAtRow(row_);
      if (ejbRefDesc != null)
      {
        // Removes the whole ejb-reference-description, children included, straight from its DOM
        // parent.
        ejbRefDesc.getParentNode().removeChild(ejbRefDesc);
      }
    }

    protected void updateModelFromTableCell(AbstractModel model_,
                                            int row_,
                                            int column_,
                                            Object data_)
    {
      // find the node matching this row
      Element ejbRefDesc = getNodeAtRow(row_);

      if (ejbRefDesc != null)
      {
        // Columns other than 0 and 1 leave the key null and nothing is written.
        XmlKey key = null;
        // we know which template to use based on the column
        if (column_ == 0)
        {
          key = _EJB_REF_NAME_KEY;
        }
        else
        if (column_ == 1)
        {
          key = _JNDI_NAME_KEY;
        }

        // in some cases there is no use for this
        if (key != null)
        {
          // Writes the text into the chosen child of this ejb-reference-description, creating it
          // in _keyOrder position when missing; both columns pass required as true.
          FlatEditorModelUtils.addElementWithTextAt(model_,
                                                    ejbRefDesc,
                                                    key,
                                                    _keyOrder,
                                                    isColumnDataRequired(column_),
                                                    (String)data_);
        }
      }
    }
    
    @Override
    protected Element getNodeAtRow(int row)
    {
      Node parentNode =
            FlatEditorModelUtils.findNode(EjbReferencesPanel.this.getFlatEditorGui().getView(),
                                      _WEBLOGIC_KEY);
      // Uses the row number as the index among the root's ejb-reference-description children, so
      // row 2 is the third such element.
      return FlatEditorModelUtils.findChildAt(parentNode, _EJB_REF_DESC_KEY, row);
    }

    @Override
    protected boolean isColumnDataRequired(int column)
    {
      // Both the reference name and the JNDI name are required.
      return true;
    }
  }

  private static class EjbRefCellEditor extends DescriptorElementCellEditor
  {
    /**
     * Kept so getEntityList can reach the project; cleared in dispose.
     */
    private Context _ctx;

    EjbRefCellEditor(Context ctx_)
    {
      super(ctx_, _EJB_REF_DIALOG_TITLE);
      _ctx = ctx_;
    }

    /**
     * Finds the WebAppNode for the context's project and asks for a list built from the ejb-ref
     * elements and their ejb-ref-name children.
     */
    public List<String> getEntityList()
    {
      WebAppNode webappNode = WebAppNode.findInElement(_ctx.getProject());
      return WeblogicXmlModelUtils.getDescriptorElementList(webappNode, "ejb-ref", "ejb-ref-name");
    }

    @Override
    public void dispose()
    {
      // Drops the context reference before the superclass disposes, so a disposed editor holds no
      // context.
      _ctx = null;
      super.dispose();
    }
  }
}
