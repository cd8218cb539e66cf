package oracle.j2ee.weblogic.editors;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.j2ee.weblogic.editors.example.OpenDescriptor;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Opens a descriptor the way the start does (the addin's registered factories) and reaches into the
 * editor's tabs, fields and document.
 */
public final class EditorFixture
{
  public final File file;
  public final OpenDescriptor opened;
  public final AbstractFlatEditorGui gui;
  public final AbstractTabbedPanePanel tabs;

  private EditorFixture(File file)
  {
    this.file = file;
    XMLSourceNode node = OpenDescriptor.nodeFor(file);
    opened = OpenDescriptor.open(node);
    gui = opened.getEditor().getGui();
    tabs = (AbstractTabbedPanePanel)gui.getGuiComponent();
  }

  /** Writes the XML to a new temporary folder under the file name and opens it. */
  public static EditorFixture open(String fileName, String xml) throws Exception
  {
    File dir = Files.createTempDirectory("descriptor").toFile();
    dir.deleteOnExit();
    File file = new File(dir, fileName);
    Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
    return new EditorFixture(file);
  }

  /** Shows the editor in a window, as the start does, at the tab of the index; the caller disposes it. */
  public JFrame show(int tab) throws Exception
  {
    JFrame frame = new JFrame(file.getPath());
    SwingUtilities.invokeAndWait(() -> {
      tabs.getTabbedPane().setSelectedIndex(tab);
      frame.getContentPane().add(tabs);
      frame.setSize(1200, 800);
      frame.setVisible(true);
    });
    settle();
    return frame;
  }

  /** Lets the event queue settle: what the last events posted (layout, focus) has been done. */
  public static void settle() throws Exception
  {
    for (int i = 0; i < 5; i++)
    {
      Thread.sleep(50);
      SwingUtilities.invokeAndWait(() -> { });
    }
  }

  /** Writes a further file into the descriptor's folder (e.g. the project's web.xml). */
  public void addProjectFile(String path, String xml) throws Exception
  {
    File extra = new File(file.getParentFile(), path);
    extra.getParentFile().mkdirs();
    Files.write(extra.toPath(), xml.getBytes(StandardCharsets.UTF_8));
  }

  public Document document()
  {
    return gui.getView().getDocument();
  }

  /** The tab panel at the index, in tab order. */
  public AbstractFlatEditorPanel tab(int index)
  {
    return tabs.getPanels().get(index);
  }

  /** The value of a (private) field of an object, looked up in its class and superclasses. */
  @SuppressWarnings("unchecked")
  public static <T> T field(Object owner, String name)
  {
    for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
    {
      try
      {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return (T)f.get(owner);
      }
      catch (NoSuchFieldException e)
      {
        continue;
      }
      catch (IllegalAccessException e)
      {
        throw new IllegalStateException(e);
      }
    }
    throw new IllegalArgumentException("no field " + name + " in " + owner.getClass());
  }

  /** The first component of the type inside the container (depth first), whose text or name is given. */
  @SuppressWarnings("unchecked")
  public static <T extends Component> T find(Container container, Class<T> type, String text)
  {
    for (Component c : container.getComponents())
    {
      if (type.isInstance(c) && (text == null || text.equals(_text(c))))
        return (T)c;
      if (c instanceof Container)
      {
        T found = find((Container)c, type, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  private static String _text(Component c)
  {
    if (c instanceof AbstractButton)
      return ((AbstractButton)c).getText();
    if (c instanceof JTextField)
      return ((JTextField)c).getText();
    return c.getName();
  }

  /** The first table inside the container. */
  public static AbstractFlatEditorTable table(Container container)
  {
    return find(container, AbstractFlatEditorTable.class, null);
  }

  /** Adds a row through the table's Add action. */
  public static void addRow(AbstractFlatEditorTable table)
  {
    table.getAddAction().actionPerformed(null);
  }

  /** Edits a cell as the user would: the value goes through the table's model. */
  public static void setCell(AbstractFlatEditorTable table, int row, int column, Object value)
  {
    table.getModel().setValueAt(value, table.convertRowToViewIndex(row), column);
  }

  /** Selects the row and deletes it through the table's Delete action. */
  public static void deleteRow(AbstractFlatEditorTable table, int row)
  {
    int shown = table.convertRowToViewIndex(row);
    table.setRowSelectionInterval(shown, shown);
    table.getDeleteAction().actionPerformed(null);
  }

  /**
   * Runs the action, closing each modal dialog that it shows; returns the texts of the dialogs'
   * labels and option panes, joined by newlines ("" when none showed).
   */
  public static String closingDialogs(Runnable action) throws Exception
  {
    final StringBuilder texts = new StringBuilder();
    final boolean[] done = { false };
    final java.util.Set<java.awt.Window> seen = new java.util.HashSet<java.awt.Window>();
    Thread closer = new Thread(() -> {
      while (!done[0])
      {
        for (java.awt.Window w : java.awt.Window.getWindows())
        {
          if (w instanceof javax.swing.JDialog && w.isShowing() && seen.add(w))
          {
            javax.swing.JOptionPane pane = find(((javax.swing.JDialog)w).getContentPane(), javax.swing.JOptionPane.class, null);
            synchronized (texts)
            {
              texts.append(pane != null ? String.valueOf(pane.getMessage()) : ((javax.swing.JDialog)w).getTitle()).append('\n');
            }
            javax.swing.SwingUtilities.invokeLater(w::dispose);
          }
        }
        try
        {
          Thread.sleep(50);
        }
        catch (InterruptedException e)
        {
          return;
        }
      }
    });
    closer.setDaemon(true);
    closer.start();
    try
    {
      javax.swing.SwingUtilities.invokeAndWait(action);
      Thread.sleep(100);
    }
    finally
    {
      done[0] = true;
      closer.join();
    }
    synchronized (texts)
    {
      return texts.toString().trim();
    }
  }

  /** The first element at the path of local names below the document element, or null. */
  public Element element(String... path)
  {
    Node node = document().getDocumentElement();
    for (String name : path)
    {
      Node found = null;
      for (Node c = node == null ? null : node.getFirstChild(); c != null && found == null; c = c.getNextSibling())
      {
        if (c instanceof Element && name.equals(c.getLocalName()))
          found = c;
      }
      node = found;
    }
    return (Element)node;
  }

  /** The text at the path, or null when the element is missing. */
  public String text(String... path)
  {
    Element e = element(path);
    return e == null ? null : e.getTextContent();
  }

  /** The local names of the element's child elements, in order, joined by commas. */
  public String childNames(String... path)
  {
    StringBuilder names = new StringBuilder();
    for (Node c = element(path).getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c instanceof Element)
        names.append(names.length() == 0 ? "" : ",").append(c.getLocalName());
    }
    return names.toString();
  }
}
