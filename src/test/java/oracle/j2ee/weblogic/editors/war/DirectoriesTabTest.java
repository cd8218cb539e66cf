/*
 * Tests the directories tab (tab 2) of the web-app editor. One table lists the local paths of the
 * virtual-directory-mapping elements, and a second lists the URL patterns of the mapping selected
 * in the first. Documents are opened through ApplicationTabTest.open. The tests add, edit and
 * delete rows, and check that patterns go to the right mapping, including when the paths table is
 * sorted.
 */
package oracle.j2ee.weblogic.editors.war;

import static org.junit.Assert.assertEquals;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;

import org.junit.Test;

public class DirectoriesTabTest
{
  @Test
  public void mappingsAndTheirUrlPatternsAreAddedEditedAndDeleted() throws Exception
  {
    // One mapping exists, followed by context-root.
    EditorFixture ed = ApplicationTabTest.open("<virtual-directory-mapping><local-path>/a</local-path>" +
                                               "<url-pattern>*.gif</url-pattern></virtual-directory-mapping>" +
                                               "<context-root>/c</context-root>");
    AbstractFlatEditorTable paths = EditorFixture.field(ed.tab(2), "_localPathsTable");
    AbstractFlatEditorTable patterns = EditorFixture.field(ed.tab(2), "_urlPatternsTable");
    assertEquals("/a", paths.getModel().getValueAt(0, 0));

    // The pattern added after the new path goes into the new mapping, whose text content joins /b
    // and *.jpg.
    EditorFixture.addRow(paths);
    EditorFixture.setCell(paths, 1, 0, "/b");
    EditorFixture.addRow(patterns);
    EditorFixture.setCell(patterns, 0, 0, "*.jpg");
    assertEquals("virtual-directory-mapping,virtual-directory-mapping,context-root", ed.childNames());
    org.w3c.dom.Element second = (org.w3c.dom.Element)ed.element("context-root").getPreviousSibling();
    assertEquals("/b*.jpg", second.getTextContent());

    // Deleting the first mapping leaves /b as the only one.
    EditorFixture.deleteRow(paths, 0);
    assertEquals("/b", ed.text("virtual-directory-mapping", "local-path"));
  }

  @Test
  public void urlPatternsFollowTheSelectedMappingWhenTheTableIsSorted() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<virtual-directory-mapping><local-path>/b</local-path><url-pattern>b1</url-pattern>" +
                                               "</virtual-directory-mapping><virtual-directory-mapping><local-path>/a</local-path>" +
                                               "<url-pattern>a1</url-pattern></virtual-directory-mapping>");
    AbstractFlatEditorTable paths = EditorFixture.field(ed.tab(2), "_localPathsTable");
    AbstractFlatEditorTable patterns = EditorFixture.field(ed.tab(2), "_urlPatternsTable");
    // Sorting ascending puts /a, the second mapping in the document, in view row 0. Once it is
    // selected the pattern table must show a1, so the selection is mapped from view rows to model
    // rows.
    paths.setSortColumn(0, true);
    paths.setRowSelectionInterval(0, 0);
    assertEquals("/a", paths.getValueAt(0, 0));
    assertEquals("a1", patterns.getValueAt(0, 0));
  }
}
