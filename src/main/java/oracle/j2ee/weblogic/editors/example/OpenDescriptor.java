/*
 * Command-line entry point that opens a single descriptor outside the IDE. main checks the
 * argument, maps the file name to a node with nodeFor, and then runs open and showWindow on the
 * event dispatch thread. open initializes the extension once and builds the editor for the node.
 * showWindow puts a tree of elements beside the editor's GUI and keeps the two in step. The tree
 * is rebuilt after every model change, and the selection is mirrored in both directions, with the
 * _selecting flag stopping each mirrored selection from echoing back.
 */
package oracle.j2ee.weblogic.editors.example;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.editor.EditorManager;
import oracle.j2ee.weblogic.editors.WeblogicAddin;
import oracle.j2ee.weblogic.editors.res.Bundle;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditor;
import oracle.jdeveloper.xml.wl.ear.WeblogicApplicationNode;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode;
import oracle.jdeveloper.xml.wl.jdbc.WeblogicJdbcNode;
import oracle.jdeveloper.xml.wl.war.WeblogicWebAppNode;
import oracle.jdeveloper.xml.wl.webservices.WeblogicWebservicesNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The start: does the IDE's part for one descriptor. It initializes the extension, makes the node for
 * the file named on the command line, opens it in the editor registered for that node, and shows it
 * in a window beside a tree of the document's elements (the IDE's structure pane). File > Save
 * (Ctrl+S) writes the document back.
 */
public final class OpenDescriptor
{
  /**
   * Set after the first call to open, so that WeblogicAddin.initialize runs only once however many
   * descriptors are opened in the same JVM.
   */
  private static boolean _initialized;

  private final XMLSourceNode _node;
  private final AbstractFlatEditor _editor;
  private JTree _tree;
  /**
   * True while one side (tree or editor) is passing its selection to the other; both selection
   * listeners return early while it is set, which stops the echoed event from bouncing back.
   */
  private boolean _selecting;

  private OpenDescriptor(XMLSourceNode node, AbstractFlatEditor editor)
  {
    _node = node;
    _editor = editor;
  }

  public static void main(String[] args) throws Exception
  {
    // Exactly one argument is accepted; with none or several, file stays null and the usage
    // message is printed.
    File file = args.length == 1 ? new File(args[0]) : null;
    XMLSourceNode node = file == null ? null : nodeFor(file);
    // The file must exist as a regular file and have a recognized name: "orders-jdbc.xml" passes,
    // while "web.xml" gives a null node and ends here.
    if (file == null || !file.isFile() || node == null)
    {
      System.err.println("usage: OpenDescriptor FILE (an existing weblogic.xml, weblogic-application.xml, " +
                         "weblogic-ejb-jar.xml, weblogic-webservices.xml or *-jdbc.xml)");
      System.exit(2);
    }
    // invokeAndWait builds the editor and the window on the event dispatch thread, and main blocks
    // until that is done; an exception thrown there reaches main wrapped in an
    // InvocationTargetException.
    SwingUtilities.invokeAndWait(() -> open(node).showWindow());
  }

  /** The node for a descriptor, as the IDE recognizes it by the file's name; null for any other file. */
  public static XMLSourceNode nodeFor(File file)
  {
    String name = file.getName();
    if (name.equals("weblogic.xml"))
      return new WeblogicWebAppNode(file);
    if (name.equals("weblogic-application.xml"))
      return new WeblogicApplicationNode(file);
    if (name.equals("weblogic-ejb-jar.xml"))
      return new WeblogicEjbJarNode(file);
    if (name.equals("weblogic-webservices.xml"))
      return new WeblogicWebservicesNode(file);
    // A suffix match, tried after the exact names, so any file ending in "-jdbc.xml" is treated as
    // a JDBC descriptor.
    if (name.endsWith("-jdbc.xml"))
      return new WeblogicJdbcNode(file);
    return null;
  }

  /** Opens the node in the editor that the extension registered for its class. */
  public static OpenDescriptor open(XMLSourceNode node)
  {
    // The extension is initialized before the lookup below, because the editor class is found
    // through the registration keyed by the node's class.
    if (!_initialized)
    {
      new WeblogicAddin().initialize();
      _initialized = true;
    }
    try
    {
      Class editorClass = EditorManager.getEditorManager().getEditorClass(node.getClass());
      // The registered class is created through its no-argument constructor; a missing or failing
      // constructor is a reflective exception, which is rethrown unchecked.
      AbstractFlatEditor editor = (AbstractFlatEditor)editorClass.getDeclaredConstructor().newInstance();
      editor.open(node);
      return new OpenDescriptor(node, editor);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public AbstractFlatEditor getEditor()
  {
    return _editor;
  }

  /** Writes the document back to its file. */
  public void save() throws Exception
  {
    // Saves the node's model, which holds every edit the editor has made.
    _node.getModel().save();
  }

  private void showWindow()
  {
    JFrame frame = new JFrame(_node.getFile().getPath());
    // Closing the window ends the JVM.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    JTabbedPane editorTabs = new JTabbedPane(JTabbedPane.BOTTOM);
    String overview = ResourceBundle.getBundle(Bundle.class.getName()).getString(Bundle.OVERVIEW_EDITOR_NAME);
    editorTabs.add(overview, _editor.getGui().getGuiComponent());

    _tree = new JTree();
    _tree.setRootVisible(true);
    _fillTree();
    // Each change to the model rebuilds the whole tree, so the tree never holds stale elements.
    _node.getModel().addChangeListener(this::_fillTree);
    _tree.addTreeSelectionListener(e -> {
      // Returns when _showInTree set this selection or when the selection was cleared.
      if (_selecting || e.getNewLeadSelectionPath() == null)
        return;
      Object element = ((DefaultMutableTreeNode)e.getNewLeadSelectionPath().getLastPathComponent()).getUserObject();
      _selecting = true;
      try
      {
        // Each user object is an ElementItem, because _treeNode creates every tree node that way.
        _editor.getGui().selectNode(((ElementItem)element)._element);
      }
      finally
      {
        // Cleared in finally so that a failing selectNode cannot leave both listeners switched
        // off.
        _selecting = false;
      }
    });
    // The opposite direction: a selection made in the editor is shown in the tree.
    _editor.getGui().getView().addSelectionListener(this::_showInTree);

    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(_tree), editorTabs);
    split.setDividerLocation(260);
    frame.getContentPane().add(split, BorderLayout.CENTER);

    JMenuBar menuBar = new JMenuBar();
    JMenu fileMenu = new JMenu("File");
    JMenuItem saveItem = new JMenuItem(new AbstractAction("Save")
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          save();
        }
        catch (Exception ex)
        {
          JOptionPane.showMessageDialog(frame, ex.getMessage(), "Save", JOptionPane.ERROR_MESSAGE);
        }
      }
    });
    saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
    fileMenu.add(saveItem);
    menuBar.add(fileMenu);
    frame.setJMenuBar(menuBar);

    frame.setSize(new Dimension(1200, 800));
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }

  /** Builds the tree of the document's elements again, after each edit, keeping the selected element. */
  private void _fillTree()
  {
    // Read before setModel, which replaces the model and drops the old selection.
    TreePath selected = _tree.getSelectionPath();
    Element root = _node.getModel().getDocument().getDocumentElement();
    _tree.setModel(new DefaultTreeModel(_treeNode(root)));
    // getRowCount is read again on each pass, so the rows uncovered by expanding a row are
    // expanded as well, and every level ends up open.
    for (int row = 0; row < _tree.getRowCount(); row++)
      _tree.expandRow(row);
    // The selection is restored by element identity in the new tree; if the element was removed by
    // the edit, no tree node matches and nothing is selected.
    if (selected != null)
      _showInTree(((ElementItem)((DefaultMutableTreeNode)selected.getLastPathComponent()).getUserObject())._element);
  }

  private static DefaultMutableTreeNode _treeNode(Element element)
  {
    DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(new ElementItem(element));
    // Only Element children get tree nodes; text, comments and other node types are skipped.
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child instanceof Element)
        treeNode.add(_treeNode((Element)child));
    }
    return treeNode;
  }

  /** The editor selected an element: the tree selects it too. */
  private void _showInTree(Node node)
  {
    if (_selecting)
      return;
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)_tree.getModel().getRoot();
    // Walks the tree depth first and stops at the first entry whose element is the same object as
    // node.
    for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements(); )
    {
      DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)e.nextElement();
      if (((ElementItem)treeNode.getUserObject())._element == node)
      {
        // setSelectionPath fires the tree's selection listener, which sees the flag and returns
        // without calling the editor again.
        _selecting = true;
        try
        {
          TreePath path = new TreePath(treeNode.getPath());
          _tree.setSelectionPath(path);
          _tree.scrollPathToVisible(path);
        }
        finally
        {
          _selecting = false;
        }
        return;
      }
    }
  }

  /** A tree entry: the element's name, and its text when it holds no elements. */
  private static final class ElementItem
  {
    private final Element _element;

    ElementItem(Element element)
    {
      _element = element;
    }

    @Override
    public String toString()
    {
      // The element counts as a leaf when none of its children is an Element.
      boolean leaf = true;
      for (Node child = _element.getFirstChild(); child != null; child = child.getNextSibling())
        leaf &= !(child instanceof Element);
      String text = _element.getTextContent().trim();
      // For example, "<jndi-name> ds </jndi-name>" shows as "jndi-name = ds", while an element
      // with child elements, or with blank text, shows only its name.
      return leaf && !text.isEmpty() ? _element.getLocalName() + " = " + text : _element.getLocalName();
    }
  }
}
