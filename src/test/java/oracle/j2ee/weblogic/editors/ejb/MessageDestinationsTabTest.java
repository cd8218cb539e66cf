/*
 * Checks the message destinations tab. The table adds, names and deletes
 * message-destination-descriptor elements, and the fields and lookup radio buttons edit only the
 * destination selected in the table. Each test first calls open, which loads two destinations: one
 * found by JNDI with a context factory, and one found by resource link.
 */
package oracle.j2ee.weblogic.editors.ejb;

import static org.junit.Assert.assertEquals;

import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;

import org.junit.Test;

public class MessageDestinationsTabTest
{
  /**
   * Expected short forms of the two destinations as open loads them, used to prove the document is
   * left unchanged.
   */
  private static final String DEST1 = "message-destination-descriptor[message-destination-name=m1,destination-jndi-name=j1,initial-context-factory=c1]";
  private static final String DEST2 = "message-destination-descriptor[message-destination-name=m2,destination-resource-link=l2]";

  private EditorFixture ed;
  private Object panel;
  private AbstractFlatEditorTable table;

  private void open() throws Exception
  {
    ed = Ejb.open("<message-destination-descriptor><message-destination-name>m1</message-destination-name><destination-jndi-name>j1</destination-jndi-name>" +
                  "<initial-context-factory>c1</initial-context-factory></message-destination-descriptor>" +
                  "<message-destination-descriptor><message-destination-name>m2</message-destination-name>" +
                  "<destination-resource-link>l2</destination-resource-link></message-destination-descriptor>");
    panel = EditorFixture.field(ed.tab(4), "_messageDestPanel");
    // The table is the first one the fixture finds inside the destination panel.
    table = EditorFixture.table((java.awt.Container)panel);
  }

  /**
   * Wraps field access for this panel only, so a name that does not refer to a text field fails at
   * the assignment.
   */
  private JTextField text(String name)
  {
    return EditorFixture.field(panel, name);
  }

  @Test
  public void tableAndJndiFieldsShowAndWriteTheSelectedDestination() throws Exception
  {
    open();
    assertEquals("m2", table.getModel().getValueAt(1, 0));
    Ejb.select(table, 0);
    assertEquals("c1", text("_contextField").getText());
    // A URL inserts provider-url, and clearing the context field removes initial-context-factory.
    text("_urlField").setText("u");
    text("_contextField").setText("");
    EditorFixture.addRow(table);
    EditorFixture.setCell(table, 2, 0, "m3");
    // Row 1 is m2, so after the delete m1 and the new m3 remain.
    EditorFixture.deleteRow(table, 1);
    assertEquals("weblogic-ejb-jar[message-destination-descriptor[message-destination-name=m1,destination-jndi-name=j1,provider-url=u]," +
                 "message-destination-descriptor[message-destination-name=m3]]", Ejb.tree(ed.document().getDocumentElement()));
  }

  @Test
  public void selectingAnotherDestinationWritesNothing() throws Exception
  {
    open();
    Ejb.select(table, 0);
    Ejb.select(table, 1);
    assertEquals("l2", text("_linkField").getText());
    // Moving between rows must leave both destinations exactly as loaded.
    assertEquals("weblogic-ejb-jar[" + DEST1 + "," + DEST2 + "]", Ejb.tree(ed.document().getDocumentElement()));
  }

  @Test
  public void lookupRadioKeepsOnlyTheChosenKind() throws Exception
  {
    open();
    Ejb.select(table, 1);
    ((JRadioButton)EditorFixture.field(panel, "_jndiButton")).doClick();
    // Choosing JNDI for m2 replaces its resource link with an empty destination-jndi-name.
    assertEquals("message-destination-descriptor[message-destination-name=m2,destination-jndi-name]",
                 Ejb.tree(ed.document().getDocumentElement().getLastChild()));
    Ejb.select(table, 0);
    ((JRadioButton)EditorFixture.field(panel, "_linkButton")).doClick();
    // The opposite switch on m1 drops both its JNDI name and its context factory and writes an
    // empty destination-resource-link.
    assertEquals("message-destination-descriptor[message-destination-name=m1,destination-resource-link]",
                 Ejb.tree(ed.document().getDocumentElement().getFirstChild()));
  }
}
