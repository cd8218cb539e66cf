package oracle.j2ee.weblogic.editors.ejb;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import oracle.ide.controls.ActionMenuToolButton;
import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Small helpers of the ejb editor's tests. */
final class Ejb
{
  static final String NS = "http://www.bea.com/ns/weblogic/weblogic-ejb-jar";

  private Ejb()
  {
  }

  /** Opens a weblogic-ejb-jar.xml whose root holds the given children. */
  static EditorFixture open(String children) throws Exception
  {
    return EditorFixture.open("weblogic-ejb-jar.xml", "<weblogic-ejb-jar xmlns='" + NS + "'>" + children + "</weblogic-ejb-jar>");
  }

  /** Selects a data row as a click does. */
  static void select(AbstractFlatEditorTable table, int row) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(table.convertRowToViewIndex(row), table.convertRowToViewIndex(row)));
  }

  /** Chooses the index-th entry of an add button's menu; returns the messages of the dialogs it shows. */
  static String menuAdd(ActionMenuToolButton button, int index) throws Exception
  {
    Action[] actions = EditorFixture.field(button, "_menuActions");
    return EditorFixture.closingDialogs(() -> actions[index].actionPerformed(new ActionEvent(new JMenuItem(actions[index]), 0, "")));
  }

  /** The element in short form: name=text, or name[children] for an element with child elements. */
  static String tree(Node node)
  {
    StringBuilder children = new StringBuilder();
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c instanceof Element)
        children.append(children.length() == 0 ? "" : ",").append(tree(c));
    }
    if (children.length() > 0)
      return node.getLocalName() + "[" + children + "]";
    return node.getTextContent().isEmpty() ? node.getLocalName() : node.getLocalName() + "=" + node.getTextContent();
  }
}
