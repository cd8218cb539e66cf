/*
 * Tests the library-ref table on tab index 4 and the servlet-descriptor table on tab index 7. Rows
 * are added, edited through EditorFixture.setCell and deleted. The tests assert both the table
 * model and the DOM children written back, including that clearing a cell drops its element.
 * Servlet names are offered from a project web.xml.
 */
package oracle.j2ee.weblogic.editors.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.DescriptorElementCellEditor;

import org.junit.Test;

public class LibrariesAndServletsTabTest
{
  @Test
  public void libraryRefsAreAddedEditedAndDeleted() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<library-ref><library-name>jstl</library-name></library-ref><fast-swap/>");
    AbstractFlatEditorTable table = EditorFixture.table(ed.tab(4));
    assertEquals("jstl", table.getModel().getValueAt(0, 0));
    // Column 3 reads "false" even though this library-ref has no exact-match child.
    assertEquals("false", table.getModel().getValueAt(0, 3));
    EditorFixture.addRow(table);
    // Exact-match is set before the name, yet the children still come out in the order checked
    // below.
    EditorFixture.setCell(table, 1, 3, "true");
    EditorFixture.setCell(table, 1, 0, "jsf");
    EditorFixture.setCell(table, 1, 1, "1.2");
    // The new library-ref goes after the existing one and before fast-swap, not at the end of the
    // root.
    assertEquals("library-ref,library-ref,fast-swap", ed.childNames());
    EditorFixture.deleteRow(table, 0);
    // After row 0 is deleted, only the new library-ref remains, and it still carries the
    // exact-match set to true.
    assertEquals("library-name,specification-version,exact-match", ed.childNames("library-ref"));
    EditorFixture.setCell(table, 0, 1, "");
    // Clearing the version cell removes the specification-version element.
    assertNull(ed.element("library-ref", "specification-version"));
  }

  @Test
  public void servletDescriptorsOfferTheWebXmlServletNames() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<servlet-descriptor><servlet-name>s1</servlet-name></servlet-descriptor>");
    // The servlet names are offered from this file even though it is added after the editor was
    // opened.
    ed.addProjectFile("WEB-INF/web.xml", "<web-app xmlns='http://java.sun.com/xml/ns/javaee'>" +
                      "<servlet><servlet-name>s1</servlet-name></servlet><servlet><servlet-name>s2</servlet-name></servlet></web-app>");
    AbstractFlatEditorTable table = EditorFixture.table(ed.tab(7));
    assertEquals("s1", table.getModel().getValueAt(0, 0));
    DescriptorElementCellEditor names = (DescriptorElementCellEditor)table.getColumnModel().getColumn(0).getCellEditor();
    // Both servlet names are offered, including s1, which a row already uses.
    assertEquals(Arrays.asList("s1", "s2"), names.getEntityList());

    EditorFixture.addRow(table);
    EditorFixture.setCell(table, 1, 4, "wm");
    EditorFixture.setCell(table, 1, 0, "s2");
    EditorFixture.setCell(table, 1, 2, "admin");
    // Dispatch policy (column 4) was set before the name, yet it is written after
    // init-as-principal-name.
    assertEquals("servlet-name,init-as-principal-name,dispatch-policy", childNames(ed, 1));
    EditorFixture.setCell(table, 1, 4, "");
    // Clearing column 4 removes dispatch-policy and leaves the other two children.
    assertEquals("servlet-name,init-as-principal-name", childNames(ed, 1));
    EditorFixture.deleteRow(table, 0);
    assertEquals("s2", ed.text("servlet-descriptor", "servlet-name"));
  }

  /**
   * Returns the comma-joined local names of the children of the index-th servlet-descriptor in the
   * NS namespace, counted over the whole document. An index beyond the last match makes item
   * return null, so the loop then fails on row.
   */
  static String childNames(EditorFixture ed, int index)
  {
    org.w3c.dom.Node row = ed.document().getDocumentElement().getElementsByTagNameNS(ApplicationTabTest.NS, "servlet-descriptor").item(index);
    StringBuilder names = new StringBuilder();
    for (org.w3c.dom.Node c = row.getFirstChild(); c != null; c = c.getNextSibling())
      names.append(names.length() == 0 ? "" : ",").append(c.getLocalName());
    return names.toString();
  }
}
