/*
 * Checks the parameters table on the first tab against the DOM: an existing application-param is
 * shown; a new row is inserted after it and before listener; deleting row 0 leaves the edited
 * param as the first one.
 */
package oracle.j2ee.weblogic.editors.ear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;

import org.junit.Test;

public class ApplicationTabTest
{
  /**
   * Namespace shared with EarTabsTest, which imports it to build its own descriptors.
   */
  static final String NS = "http://www.bea.com/ns/weblogic/weblogic-application";

  @Test
  public void parametersTableShowsAddsEditsAndDeletesApplicationParams() throws Exception
  {
    EditorFixture ed = EditorFixture.open("weblogic-application.xml",
        "<weblogic-application xmlns='" + NS + "'>" +
        "<application-param><param-name>a</param-name><param-value>1</param-value></application-param>" +
        "<listener><listener-class>L</listener-class></listener>" +
        "</weblogic-application>");
    // The panel is read reflectively from tab 0, and its first table is the parameters table.
    AbstractFlatEditorTablePanel params = EditorFixture.field(ed.tab(0), "_applicationParametersPanel");
    AbstractFlatEditorTable table = EditorFixture.table(params);
    assertEquals("a", table.getModel().getValueAt(0, 0));

    EditorFixture.addRow(table);
    assertEquals(2, table.getRowCount());
    EditorFixture.setCell(table, 1, 0, "b");
    assertEquals("application-param,application-param,listener", ed.childNames());
    // item(1) is the second param-name in document order, which belongs to the added row.
    assertEquals("b", ((org.w3c.dom.Element)ed.document().getElementsByTagNameNS(NS, "param-name").item(1)).getTextContent());

    EditorFixture.deleteRow(table, 0);
    assertEquals("b", ed.text("application-param", "param-name"));
    // Editing the name alone creates no description child.
    assertNull(ed.element("application-param", "description"));
  }
}
