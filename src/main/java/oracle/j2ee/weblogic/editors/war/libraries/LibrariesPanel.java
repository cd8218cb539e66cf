/*
 * Builds a table editor for the library-ref entries under the weblogic-web-app root of the
 * descriptor model. init creates the namespace-qualified element keys and lays out a page header
 * that hosts the table. The inner table turns each library-ref into a row of name, specification
 * version, implementation version and exact-match flag, and writes cell edits back through
 * FlatEditorModelUtils. Rows and elements are matched by position: row n is the nth library-ref
 * under the root, both when reading and when updating or deleting.
 */
package oracle.j2ee.weblogic.editors.war.libraries;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.table.TableColumn;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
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
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LibrariesPanel extends AbstractFlatEditorTablePanel 
{
  /**
   * Key of the root element; every table method looks it up in the view to find the parent of all
   * rows.
   */
  private XmlKey         _WEBLOGIC_KEY;
  /**
   * Key of the per-row element; each library-ref becomes one table row.
   */
  private XmlKey         _LIB_REF_KEY;
  private XmlKey         _LIB_NAME_KEY;
  private XmlKey         _SPEC_VERSION_KEY;
  private XmlKey         _IMPL_VERSION_KEY;
  private XmlKey         _EXACT_MATCH_KEY;
  /**
   * Built from its full element path rather than through createXmlKey; it takes part only in the
   * child ordering, since no table column reads or writes context-root.
   */
  private XmlKey         _CTX_ROOT_KEY;
  // we don't need to worry about children of WEBLOGIC
  private XmlKey[]       _keyOrder;

  /**
   * Keys stay null here; they are assigned in init, which the table methods depend on.
   */
  public LibrariesPanel(AbstractFlatEditorGui gui_, 
                        AbstractTabbedPanePanel tabbedPanePanel_)
  {
    super(gui_, tabbedPanePanel_);
  }

  protected void init()
  {
    // All keys use the panel's XML namespace, so lookups only match elements in that namespace.
    _WEBLOGIC_KEY       = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                       "weblogic-web-app");
    _LIB_REF_KEY        = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                       "library-ref");
    _LIB_NAME_KEY       = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                       "library-name");
    _SPEC_VERSION_KEY   = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                       "specification-version");
    _IMPL_VERSION_KEY   = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                       "implementation-version");
    _EXACT_MATCH_KEY    = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                       "exact-match");

    // Path keys are root, then library-ref, then context-root, so this key names context-root as a
    // child of library-ref.
    _CTX_ROOT_KEY       = ImmutableXmlKey.createElementKey(
      new QualifiedName[] {
        WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),"weblogic-web-app"),
        WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),"library-ref"),
        WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),"context-root")
      });

    // Child order passed when creating elements inside a library-ref, so a new
    // specification-version lands after library-name and before exact-match and context-root,
    // whatever order the edits happen in.
    _keyOrder = new XmlKey[] { _LIB_NAME_KEY,
                               _SPEC_VERSION_KEY, 
                               _IMPL_VERSION_KEY,
                               _EXACT_MATCH_KEY, 
                               _CTX_ROOT_KEY};

    setLayout(new VerticalFlowLayout());

    HeaderPanel libHeaderPanel = new HeaderPanel();
    libHeaderPanel.getHeader().setText(
      WeblogicWebAppBundle.get("LIBRARIES"));
    libHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
    libHeaderPanel.getHeader().setExpandable(false);
    libHeaderPanel.getHeader().setExpanded(true);

    // The table comes from getFlatEditorTable, which the base class obtains through
    // createFlatEditorTable, so it is a LibrariesTable.
    FlatEditorScrollPane pane = 
      new FlatEditorScrollPane(getFlatEditorTable());
    TransparentPanel tp = new TransparentPanel();
    tp.setLayout(new BorderLayout());
    // The scroll pane is wrapped in a ResizeComponent inside a transparent BorderLayout panel, and
    // that panel becomes the header's hosted content.
    ResizeComponent rc = new ResizeComponent(pane);
    tp.add(rc,BorderLayout.CENTER);
     libHeaderPanel.setHostedComponent(tp);
     // Add and delete controls come from the table itself and sit in the header bar; delete starts
     // disabled.
     Action addAction = getFlatEditorTable().getAddAction();
     libHeaderPanel.getHeader().addActionControl(addAction);
     Action deleteAction = getFlatEditorTable().getDeleteAction();
     deleteAction.setEnabled(false);
     libHeaderPanel.getHeader().addActionControl(deleteAction);
    add(libHeaderPanel);
  }


  protected AbstractFlatEditorTable createFlatEditorTable()
  {
    return new LibrariesTable(this);
  }

  /**
   * Only the local name library-ref is passed, so a node counts as recognized if any ancestor has
   * that local name.
   */
  protected boolean isNodeRecognized(Node node_)
  {
    return FlatEditorModelUtils.isNodeUnderAncestor(
      node_, _LIB_REF_KEY.getLocalName() );
  }

  protected String getHelpTopicId()
  {
    return "f1_depweblogicxmllibs_html";
  }

  // -----------------------------------------------------------------------
  // INNER CLASSES
  // -----------------------------------------------------------------------

  private class LibrariesTable extends AbstractFlatEditorTable
  {
    protected LibrariesTable(AbstractFlatEditorPanel parentPanel_)
    {
      super(parentPanel_);

      // Column 3 is the exact-match column, the fourth name in getColumnNames. The combo limits it
      // to "false" and "true", the same two values getTableData produces, and its String item is
      // what updateModelFromTableCell casts.
      TableColumn matchVersionColumn = getColumnModel().getColumn(3);
      JComboBox   comboBox = new JComboBox();
      comboBox.addItem("false");
      comboBox.addItem("true");
      matchVersionColumn.setCellEditor(new DefaultCellEditor(comboBox));
    }

    protected String getRowName()
    {
      return WeblogicWebAppBundle.get("LIB_REF");
    }

    protected String[] getColumnNames()
    {
      return new String[] { 
        WeblogicWebAppBundle.get("LIB_NAME"),
        WeblogicWebAppBundle.get("LIB_SPEC_VERSION"),
        WeblogicWebAppBundle.get("LIB_IMPL_VERSION"),
        WeblogicWebAppBundle.get("LIB_MATCH_VERSION") };
    }

    protected List<Object[]> getTableData()
    {
      // Stays empty when the view has no weblogic-web-app element, giving a table with no rows.
      List<Object[]> tableData = new ArrayList<Object[]>();

      // find the parent node
      Node parentNode =
        FlatEditorModelUtils.findNode(LibrariesPanel.this.getFlatEditorGui().getView(),
                                      _WEBLOGIC_KEY);

      if (parentNode != null)
      {
        QualifiedName libRefQN = WeblogicXmlKeys.getQualifiedName(
          _LIB_REF_KEY.getNamespace(), _LIB_REF_KEY.getLocalName());

        // iterate through all library-ref elements
        Iterator<Element> libRefIterator = 
          FlatEditorModelUtils.findChildElements(parentNode, libRefQN);
        while (libRefIterator.hasNext())
        {
          Element libRef = libRefIterator.next();

          // A missing child element still yields a row; the node is passed to getNodeText as
          // found.
          Node libNameNode =
            FlatEditorModelUtils.findFirstChild(libRef, _LIB_NAME_KEY);
          String libName =
            FlatEditorModelUtils.getNodeText(libNameNode);
                                             
          Node specVersionNode =
            FlatEditorModelUtils.findFirstChild(libRef, _SPEC_VERSION_KEY);
          String specVersion =
            FlatEditorModelUtils.getNodeText(specVersionNode);

          Node implVersionNode =
            FlatEditorModelUtils.findFirstChild(libRef, _IMPL_VERSION_KEY);
          String implVersion =
            FlatEditorModelUtils.getNodeText(implVersionNode);

          // default for this is false
          String exactMatch = "false";

          Node exactMatchNode =
            FlatEditorModelUtils.findFirstChild(libRef, _EXACT_MATCH_KEY);
          // Any exact-match element absent, or text other than "true" in any case, shows as
          // "false"; for example "TRUE" shows as "true" and "yes" shows as "false".
          if (exactMatchNode != null)
          {
            String modelText =
            FlatEditorModelUtils.getNodeText(exactMatchNode);
            if ( "true".equalsIgnoreCase(modelText) )
            {
              exactMatch = "true";
            }
          }

          // Rows are added in iteration order, the same order getNodeAtRow indexes into.
          tableData.add(new String[] {libName, specVersion, implVersion, exactMatch});
        }
      }

      return tableData;
    }

    // Adds a library-ref element holding an empty library-name element.
     protected void addEmptyRowToModel(AbstractModel model_)
    {
      // Creates a new library-ref under the root, placed among the root's children by the order
      // from WeblogicWebAppTabbedPanePanel, then library-name inside it by _keyOrder; only
      // library-name is created, since it is the one required column.
      Node parentNode = 
            FlatEditorModelUtils.createChildElementAt(model_,
                                                _WEBLOGIC_KEY,
                                                _LIB_REF_KEY,
                                                WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
        FlatEditorModelUtils.findOrCreateChildElementAt(model_,
                                                parentNode,                                              
                                                _LIB_NAME_KEY,
                                                _keyOrder );
    }

    protected void deleteRowFromModel(AbstractModel model_,
                                      int row_)
    {
      // Resolves the row to its library-ref by position; a null result leaves the model unchanged.
      Element libRef = getNodeAtRow(row_);
      if (libRef != null)
      {
        // Detaches the whole library-ref, with all its children, straight from its DOM parent.
        libRef.getParentNode().removeChild(libRef);
      }
    }

    protected void updateModelFromTableCell(AbstractModel model_,
                                            int row_,
                                            int column_,
                                            Object data_)
    {
      // find the node matching this row
      Element libRef = getNodeAtRow(row_);

      if (libRef != null)
      {
        // A column outside 0 to 3 leaves the key null, so nothing is written.
        XmlKey key = null;
        // we know which template to use based on the column
        if (column_ == 0)
        {
          key = _LIB_NAME_KEY;
        }
        else
        if (column_ == 1)
        {
          key = _SPEC_VERSION_KEY;
        }
        else
        if (column_ == 2)
        {
          key = _IMPL_VERSION_KEY;
        }
        else
        if (column_ == 3)
        {
          key = _EXACT_MATCH_KEY;
        }

        // in some cases there is no use for this
        if (key != null)
        {
          // Writes the cell text into the matching child of this library-ref, using _keyOrder to
          // place a child that does not yet exist; the required flag is true only for
          // library-name.
          FlatEditorModelUtils.addElementWithTextAt(model_,
                                                    libRef,
                                                    key,
                                                    _keyOrder,
                                                    // column 0 is a required field
                                                    isColumnDataRequired(column_),
                                                    (String)data_);
        }
      }
    }
    
    @Override
    protected Element getNodeAtRow(int row)
    {
      Node weblogicNode =
            FlatEditorModelUtils.findNode(LibrariesPanel.this.getFlatEditorGui().getView(),
                                      _WEBLOGIC_KEY);
      // Looks up the root the same way getTableData does and returns its row-th library-ref child,
      // so row 0 is the first library-ref in the document.
      return FlatEditorModelUtils.findChildAt(weblogicNode, _LIB_REF_KEY, row);
    }

    @Override
    protected boolean isColumnDataRequired(int column)
    {
      // Only the library-name column is required; the version and exact-match columns are
      // optional.
      if (column == 0)
        return true;
      else
        return false;
    }
  }

}
