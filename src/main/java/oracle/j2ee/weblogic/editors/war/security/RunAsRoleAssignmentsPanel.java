/*
 * Shows and edits the run-as-role-assignment elements under the weblogic-web-app root as a
 * two-column table of role name and principal, one row per element. init builds the XML keys from
 * getXmlNamespace() before asking for the table, and the table's model methods read those keys, so
 * they stay null until init has run. The inner table reads its rows by walking the root's
 * run-as-role-assignment children in document order. Add, delete and cell edits find their element
 * by row index, which relies on row i being the i-th such child. The role-name column gets an
 * editor whose choices come from the role names under servlet run-as elements of the project's web
 * app descriptor.
 */
package oracle.j2ee.weblogic.editors.war.security;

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

public final class RunAsRoleAssignmentsPanel
  extends AbstractFlatEditorTablePanel
{
  /**
   * Assigned in init, not at construction, from getXmlNamespace(); null before init.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _RUN_AS_ROLE_KEY;

  private XmlKey _ROLE_NAME_KEY;
  private XmlKey _PRINCIPAL_KEY;

  /**
   * Child order inside one run-as-role-assignment, role-name before run-as-principal-name; it is
   * passed whenever those children are created so they land in this order.
   */
  private XmlKey[] _keyOrder;
  /**
   * Static so the static RoleNameCellEditor can pass it to its superclass constructor; the title
   * is formatted around the SEC_ROLE text.
   */
  private static final String _ROLE_DIALOG_TITLE = WeblogicXmlModelUtils.formatRes("DESC_ELEMENT_DIALOG_TITLE",
                                                                                   WeblogicWebAppBundle.get("SEC_ROLE"));

  public RunAsRoleAssignmentsPanel(AbstractFlatEditorGui gui,
                                   AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  protected void init()
  {
    _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
    _RUN_AS_ROLE_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "run-as-role-assignment");

    // Built as three-step paths from the weblogic-web-app root, unlike the keys made with
    // createXmlKey, which gives the servlet-descriptor's key for run-as-principal-name.
    _ROLE_NAME_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] {
                                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"),
                                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "run-as-role-assignment"),
                                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "role-name") } );

    _PRINCIPAL_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] {
                                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"),
                                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "run-as-role-assignment"),
                                    WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "run-as-principal-name") } );

    _keyOrder = new XmlKey[] {
      _ROLE_NAME_KEY,
      _PRINCIPAL_KEY
    };

    // The table sits in a scroll pane wrapped in a ResizeComponent, filling the panel's center.
    setLayout(new BorderLayout());

    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);

    add(rc, BorderLayout.CENTER);
  }

  protected AbstractFlatEditorTable createFlatEditorTable()
  {
    return new RunAsRoleAssignTable(this);
  }

  /**
   * Only the local name is passed, so the namespace plays no part in deciding whether a node
   * belongs to this panel.
   */
  protected boolean isNodeRecognized(Node node)
  {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _RUN_AS_ROLE_KEY.getLocalName());
  }

  private class RunAsRoleAssignTable
    extends AbstractFlatEditorTable
  {
    protected RunAsRoleAssignTable(AbstractFlatEditorPanel parentPanel)
    {
      super(parentPanel);

      // The cast throws ClassCastException if the view's context is not a JDevXmlContext. Only
      // column 0 gets the custom editor; column 1 keeps the table's default editor.
      Context ctx = ((JDevXmlContext)getFlatEditorGui().getView().getContext()).createContext();

      TableColumn roleNameColumn = getColumnModel().getColumn(0);
      roleNameColumn.setCellEditor(new RoleNameCellEditor(ctx));
    }

    protected String getRowName()
    {
      return WeblogicWebAppBundle.get("SEC_RUN_AS_ROLE_ASSIGN_ROW");
    }

    protected String[] getColumnNames()
    {
      return new String[] {
        WeblogicWebAppBundle.get("SEC_ROLE_NAME"),
        WeblogicWebAppBundle.get("SEC_PRINCIPAL")
      };
    }

    /**
     * Returns an empty list when the weblogic-web-app root is absent. With two
     * run-as-role-assignment elements, the list holds two String pairs in document order.
     */
    protected List<Object[]> getTableData()
    {
      List<Object[]> tableData = new ArrayList<Object[]>();

      Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                                      _WEBLOGIC_KEY);
      if (parentNode != null)
      {
        QualifiedName runAsRoleQN = WeblogicXmlKeys.getQualifiedName(_RUN_AS_ROLE_KEY.getNamespace(),
                                                                     _RUN_AS_ROLE_KEY.getLocalName());
        Iterator<Element> runAsRoleIterator = FlatEditorModelUtils.findChildElements(parentNode,
                                                                                     runAsRoleQN);
        while (runAsRoleIterator.hasNext())
        {
          Element runAsRole = runAsRoleIterator.next();

          Node roleNameNode = FlatEditorModelUtils.findFirstChild(runAsRole,
                                                                  _ROLE_NAME_KEY);
          String roleName = FlatEditorModelUtils.getNodeText(roleNameNode);

          Node principalNode = FlatEditorModelUtils.findFirstChild(runAsRole,
                                                                   _PRINCIPAL_KEY);
          String principal = FlatEditorModelUtils.getNodeText(principalNode);

          // Row order here must match the index lookup in getNodeAtRow, or edits would hit the
          // wrong element.
          tableData.add(new String[] { roleName, principal });
        }
      }

      return tableData;
    }

    protected void addEmptyRowToModel(AbstractModel model)
    {
      // The new run-as-role-assignment is placed among the root's children using the web app's
      // overall key order, then given both children so the new row has two editable cells.
      Node runAsRoleNode = FlatEditorModelUtils.createChildElementAt(model,
                                                                     _WEBLOGIC_KEY,
                                                                     _RUN_AS_ROLE_KEY,
                                                                     WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());

      FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                      runAsRoleNode,
                                                      _ROLE_NAME_KEY,
                                                      _keyOrder);

      FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                      runAsRoleNode,
                                                      _PRINCIPAL_KEY,
                                                      _keyOrder);
    }

    /**
     * A row with no matching element is ignored; otherwise the whole run-as-role-assignment, with
     * both children, is detached from its parent.
     */
    protected void deleteRowFromModel(AbstractModel model, int row)
    {
      Element runAsRole = getNodeAtRow(row);
      if (runAsRole != null)
      {
        runAsRole.getParentNode().removeChild(runAsRole);
      }
    }

    /**
     * Column 0 writes role-name and column 1 writes run-as-principal-name; any other column, or a
     * row with no element, changes nothing.
     */
    protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
    {
      Element runAsRole = getNodeAtRow(row);
      if (runAsRole != null)
      {
        XmlKey key = null;

        if (column == 0)
        {
          key = _ROLE_NAME_KEY;
        }
        else if (column == 1)
        {
          key = _PRINCIPAL_KEY;
        }

        if (key != null)
        {
          FlatEditorModelUtils.addElementWithTextAt(model,
                                                    runAsRole,
                                                    key,
                                                    _keyOrder,
                                                    isColumnDataRequired(column),
                                                    (String)data);
        }
      }
    }

    /**
     * Row i maps to the i-th run-as-role-assignment child of the root, e.g. row 1 is the second
     * one, matching the order getTableData produced.
     */
    protected Element getNodeAtRow(int row)
    {
      Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                                      _WEBLOGIC_KEY);

      return FlatEditorModelUtils.findChildAt(parentNode,
                                              _RUN_AS_ROLE_KEY,
                                              row);
    }

    protected boolean isColumnDataRequired(int column)
    {
      // every column is treated as required
      return true;
    }
  }

  /**
   * Static nested class, so it reaches the panel only through the context and the static dialog
   * title.
   */
  private static class RoleNameCellEditor
    extends DescriptorElementCellEditor
  {
    private Context _ctx;

    RoleNameCellEditor(Context ctx)
    {
      super(ctx, _ROLE_DIALOG_TITLE);
      _ctx = ctx;
    }

    /**
     * Looks up the project's WebAppNode and collects the role-name values found under servlet,
     * then run-as, as the editor's choices.
     */
    public List<String> getEntityList()
    {
      WebAppNode webappNode = WebAppNode.findInElement(_ctx.getProject());
      return WeblogicXmlModelUtils.getDescriptorElementList(webappNode,
                                                            "servlet",
                                                            "run-as",
                                                            "role-name");
    }

    /**
     * Drops the context reference before the superclass disposes; getEntityList needs that
     * context, so it must not run after dispose.
     */
    public void dispose()
    {
      _ctx = null;

      super.dispose();
    }
  }
}
