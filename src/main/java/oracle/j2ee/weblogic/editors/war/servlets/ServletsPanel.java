package oracle.j2ee.weblogic.editors.war.servlets;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.table.TableColumn;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlModelUtils;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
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
 *  Panel with a table containing the weblogic-web-app/servlet-descriptor entries.
 *
 */
public class ServletsPanel extends AbstractFlatEditorTablePanel  {

    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _SERVLET_DESC_KEY;
    private XmlKey _SERVLET_NAME_KEY;
    private XmlKey _RUN_AS_PRINCIPAL_KEY;
    private XmlKey _INIT_AS_PRINCIPAL_KEY;
    private XmlKey _DESTROY_AS_PRINCIPAL_KEY;
    private XmlKey _DISPATCH_POLICY_KEY;
    private XmlKey[] _keyOrder;
    /**
     * The title is resolved once, when the class is loaded, and shared by every editor instance.
     */
    private static final String _SERVLET_DIALOG_TITLE =
        WeblogicXmlModelUtils.formatRes( "DESC_ELEMENT_DIALOG_TITLE", WeblogicWebAppBundle.get( "SERVLET_TABLE_ROW" ));

    /**
     *  Constructs a new ServletsPanel.
     *
     *  @param gui  the editor for this panel
     *  @param tabbedPanePanel  the tabbedPane containing this panel
     */
    public ServletsPanel(final AbstractFlatEditorGui gui, final AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }

    /**
     * Initializes the panel.
     */
    protected void init() {
        // The keys are built here rather than at declaration because they depend on
        // getXmlNamespace(). Every other method here reads these fields, so they must not be used
        // before init() has run.
        _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
        _SERVLET_DESC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "servlet-descriptor");
        _SERVLET_NAME_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "servlet-name");
        _RUN_AS_PRINCIPAL_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "run-as-principal-name");
        _INIT_AS_PRINCIPAL_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "init-as-principal-name");
        _DESTROY_AS_PRINCIPAL_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "destroy-as-principal-name");
        _DISPATCH_POLICY_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "dispatch-policy");

        // Child order used when inserting elements under servlet-descriptor. Its indices also
        // match the table columns (0 = servlet-name … 4 = dispatch-policy), the row arrays built
        // in getTableData() and the column switch in updateModelFromTableCell(). Reorder all four
        // together.
        _keyOrder = new XmlKey[] {
            _SERVLET_NAME_KEY,
            _RUN_AS_PRINCIPAL_KEY,
            _INIT_AS_PRINCIPAL_KEY,
            _DESTROY_AS_PRINCIPAL_KEY,
            _DISPATCH_POLICY_KEY
        };

        // get rid of default JPanel layout
        setLayout(new VerticalFlowLayout());

        // add servlet header panel
        HeaderPanel servletHeaderPanel = new HeaderPanel();
        servletHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get( "SERVLETS" ));
        servletHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
        servletHeaderPanel.getHeader().setExpandable(false);
        servletHeaderPanel.getHeader().setExpanded(true);

        // add tableScrollpane to the header panel
        // using a ResizeComponent to make the table a reasonable size
        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
        TransparentPanel tp = new TransparentPanel();
        tp.setLayout(new BorderLayout());
        ResizeComponent rc = new ResizeComponent(pane);
        tp.add(rc, BorderLayout.CENTER);
        servletHeaderPanel.setHostedComponent(tp);

        // add the actions; the delete action starts out disabled
        Action addAction = getFlatEditorTable().getAddAction();
        servletHeaderPanel.getHeader().addActionControl(addAction);
        Action deleteAction = getFlatEditorTable().getDeleteAction();
        // The delete action is added to the header already disabled; nothing in this panel enables
        // it.
        deleteAction.setEnabled(false);
        servletHeaderPanel.getHeader().addActionControl(deleteAction);

        // finish adding stuff
        add(servletHeaderPanel);
    }

    /**
     *  Retuns a FlatEditorTable object.
     *
     *  @return the table
     */
    protected AbstractFlatEditorTable createFlatEditorTable() {
        return new ServletsTable(this);
    }


    /**
     *  Informs the caller whether or not the specified node
     *  is recognized.
     *
     *  @param node  the node to test
     *  @return true if node is recognized
     */
    protected boolean isNodeRecognized(final Node node) {
        // Only the local name of the ancestor is compared, so the namespace is not checked.
        boolean isRecognized =
            FlatEditorModelUtils.isNodeUnderAncestor(node, _SERVLET_DESC_KEY.getLocalName());
        return isRecognized;
    }

    /**
     *  Returns the help topic id for this panel.
     *
     *  @return the help topic id for use with HelpSystem.show()
     */
    protected String getHelpTopicId() {
      return "f1_depweblogicxmlserv_html";
    }

    // -------------------------------------------------------------------
    // -------------------- Inner Classes --------------------------------
    // -------------------------------------------------------------------

    /**
     *  Table of ServletName and other info.
     */
    private class ServletsTable extends AbstractFlatEditorTable {
        /**
         *  Constructs a new ServletsTable.
         *
         *  @param parentPanel  the panel containing this table
         */
        protected ServletsTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);

            // give the servlet-name column a descriptor element editor, using
            // the editor model context from the gui
            JDevXmlContext jdevContext =
                (JDevXmlContext) getFlatEditorGui().getView().getContext();
            Context ctx = jdevContext.createContext();
            // Index 0 is assumed to be the servlet-name column; see getColumnNames().
            TableColumn servletNameColumn = getColumnModel().getColumn(0);
            servletNameColumn.setCellEditor(new ServletNameCellEditor(ctx));
        }

        /**
         *  Returns the name of a row, for use in creating button labels
         *  and messages.
         *
         *  @return the row name
         */
        protected String getRowName() {
            return WeblogicWebAppBundle.get( "SERVLET_TABLE_ROW" );
        }

        /**
         *  Returns an array of strings, with one column name per element.
         *
         *  @return the array of column names
         */
        protected String[] getColumnNames() {
            // Column order must stay in step with _keyOrder and the row arrays. Column 0 is the
            // one that gets ServletNameCellEditor and the one marked as required.
            return new String[] {
                WeblogicWebAppBundle.get( "SERVLET_NAME" ),
                WeblogicWebAppBundle.get( "SERVLET_RUN" ),
                WeblogicWebAppBundle.get( "SERVLET_INIT" ),
                WeblogicWebAppBundle.get( "SERVLET_DESTROY" ),
                WeblogicWebAppBundle.get( "DISPATCH_POLICY" ),
            };
        }

        /**
         *  Returns a list containing objects representing the table data,
         *  one string array per servlet-descriptor element.
         *
         *  @return the list containing the table data
         */
        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList<Object[]>();

            Node parentNode =
                FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                    _WEBLOGIC_KEY);

            // With no weblogic-web-app element, the table is shown empty rather than failing.
            if (null != parentNode) {
                QualifiedName servletDescQN =
                    WeblogicXmlKeys.getQualifiedName(_SERVLET_DESC_KEY.getNamespace(),
                                             _SERVLET_DESC_KEY.getLocalName());

                // Document order of the servlet-descriptor children sets the row indices.
                // getNodeAtRow() resolves a row with findChildAt() on the same parent and key, so
                // both must count the same elements in the same order.
                Iterator<Element> servletDescIterator =
                    FlatEditorModelUtils.findChildElements(parentNode, servletDescQN);

                while (servletDescIterator.hasNext()) {
                    Element servletDesc = servletDescIterator.next();

                    // Only the first matching child is read; any duplicate elements of the same
                    // name are not shown.
                    Node servletNameNode =
                        FlatEditorModelUtils.findFirstChild(servletDesc,
                                                    _SERVLET_NAME_KEY);
                    String servletName =
                        FlatEditorModelUtils.getNodeText(servletNameNode);

                    Node runAsNode =
                        FlatEditorModelUtils.findFirstChild(servletDesc,
                                                    _RUN_AS_PRINCIPAL_KEY);
                    String runAs = FlatEditorModelUtils.getNodeText(runAsNode);

                    Node InitAsNode =
                        FlatEditorModelUtils.findFirstChild(servletDesc,
                                                    _INIT_AS_PRINCIPAL_KEY);
                    String initAs =
                        FlatEditorModelUtils.getNodeText(InitAsNode);

                    Node destroyAsNode =
                        FlatEditorModelUtils.findFirstChild(servletDesc,
                                                    _DESTROY_AS_PRINCIPAL_KEY);
                    String destroyAs =
                        FlatEditorModelUtils.getNodeText(destroyAsNode);

                    Node dispatchNode =
                        FlatEditorModelUtils.findFirstChild(servletDesc,
                                                    _DISPATCH_POLICY_KEY);
                    String dispatch =
                        FlatEditorModelUtils.getNodeText(dispatchNode);

                    // The element order must match getColumnNames().
                    tableData.add(new String[] {
                        servletName, runAs, initAs, destroyAs, dispatch });
                }
            }

            return tableData;
        }

        /**
         *  Creates a new row of table data in the underlying model.
         *
         *  @param model  the model used by the table
         */
        protected void addEmptyRowToModel(AbstractModel model) {
            // servlet-descriptor
            Node parentNode =
                FlatEditorModelUtils.createChildElementAt(model, _WEBLOGIC_KEY,
                    _SERVLET_DESC_KEY, WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());

            // servlet-name
            FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode,
                    _SERVLET_NAME_KEY, _keyOrder);
        }

        /**
         *  Deletes the specified row of table data from the underlying model.
         *
         *  @param model  the model used by the table
         *  @param row  the table row to delete
         */
        protected void deleteRowFromModel(AbstractModel model, int row) {
            // The row is resolved against the current document on each call, not cached. It may
            // return null, and then nothing is removed.
            Element servletDesc = getNodeAtRow(row);
            if (null != servletDesc) {
                // The element is removed from its actual parent, whatever that parent is.
                servletDesc.getParentNode().removeChild(servletDesc);
            }
        }

        /**
         *  Updates a column of data in the specified row of table data.
         *
         *  @param model  the model used by the table
         *  @param row  the table row to update
         *  @param column  the table column to update within that row
         *  @param data  the new data to set
         */
        protected void updateModelFromTableCell(AbstractModel model,
                                         int row, int column, Object data) {
            Element servletDesc = getNodeAtRow(row);
            if (null != servletDesc) {
                XmlKey key = null;
                // Columns outside 0–4 leave key null, and the update is then ignored.
                if (column == 0) {
                    key = _SERVLET_NAME_KEY;
                } else if (column == 1) {
                    key = _RUN_AS_PRINCIPAL_KEY;
                } else if (column == 2) {
                    key = _INIT_AS_PRINCIPAL_KEY;
                } else if (column == 3) {
                    key = _DESTROY_AS_PRINCIPAL_KEY;
                } else if (column == 4) {
                    key = _DISPATCH_POLICY_KEY;
                }
                if (null != key) {
                    // _keyOrder places a newly created child in the right position among its
                    // siblings. The required flag is true only for servlet-name.
                    FlatEditorModelUtils.addElementWithTextAt(model, servletDesc, key,
                            _keyOrder, this.isColumnDataRequired(column), (String) data);
                }
            }
        }


        /**
         *  Returns the servlet-descriptor element for the specified row.
         *
         *  @param row  the table row to access
         *  @return the element for that row of table data
         */
        @Override
        protected Element getNodeAtRow(int row) {
            Node weblogicNode =
                FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                    _WEBLOGIC_KEY);

            return FlatEditorModelUtils.findChildAt(weblogicNode,
                    _SERVLET_DESC_KEY, row);
        }

        @Override
        protected boolean isColumnDataRequired(int column) {
          // Only servlet-name is required, and it is the one child addEmptyRowToModel() creates
          // for a new row.
          if (column == 0) {
            return true;
          }
          return false;
        }
    }

    /**
     *  A table cell editor for servlet-name.
     */
    private static class ServletNameCellEditor extends DescriptorElementCellEditor {
        private Context _ctx;

        ServletNameCellEditor(Context ctx) {
            // The title is a static field because this nested class is static and cannot reach the
            // outer panel's instance fields.
            super(ctx, _SERVLET_DIALOG_TITLE);
            _ctx = ctx;
        }

        public List<String> getEntityList() {
            // The choices are looked up again on each call, from the servlet/servlet-name entries
            // of the project's web app descriptor, so they follow edits made elsewhere.
            WebAppNode webappNode = WebAppNode.findInElement(_ctx.getProject());
            return WeblogicXmlModelUtils.getDescriptorElementList(webappNode, "servlet", "servlet-name");
        }

        @Override
        public void dispose() {
          // The context reference is released on dispose, so getEntityList() must not be called
          // after dispose().
          this._ctx = null;
          super.dispose();
        }
    }
}
