/*
 * Tests tabs 0 to 4 of the JDBC data-source editor: driver parameters, data-source parameters,
 * connection pool, XA parameters and internal properties. Each test opens a namespaced
 * jdbc-data-source document through open and edits Swing components on the event thread through
 * edt. It then checks the child order, texts and removals left in the document. The last test
 * works the other way round, selecting a document node and checking which tab and row the editor
 * brings up.
 */
package oracle.j2ee.weblogic.editors.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;

import org.junit.Test;

public class JdbcTabsTest
{
  /**
   * Namespace of the root; the tests use it to look up name elements by namespace.
   */
  static final String NS = "http://www.bea.com/ns/weblogic/jdbc-data-source";

  static EditorFixture open(String body) throws Exception
  {
    // Wraps body in a jdbc-data-source root in NS and opens it under the file name my-jdbc.xml.
    return EditorFixture.open("my-jdbc.xml", "<jdbc-data-source xmlns='" + NS + "'>" + body + "</jdbc-data-source>");
  }

  static void edt(Runnable r) throws Exception
  {
    // Runs r on the Swing event thread and blocks until it ends; an exception thrown by r returns
    // wrapped in an InvocationTargetException.
    SwingUtilities.invokeAndWait(r);
  }

  @Test
  public void driverParamsTabShowsFieldsAndChoosingADriverAddsItsProperties() throws Exception
  {
    EditorFixture ed = open("<name>DS</name><jdbc-driver-params><url>jdbc:x</url><properties>" +
                            "<property><name>user</name><value>scott</value></property></properties></jdbc-driver-params>");
    Object general = EditorFixture.field(ed.tab(0), "_driverGeneralPanel");
    // The connection name field shows the root's name, DS.
    assertEquals("DS", ((JTextField)EditorFixture.field(general, "_connField")).getText());
    JComboBox<?> driver = EditorFixture.field(general, "_driverNameComboBox");
    AbstractFlatEditorTable table = EditorFixture.table(EditorFixture.field(ed.tab(0), "_driverPropertiesPanel"));
    // Row 0 of the properties table shows user, with scott as its value in column 1.
    assertEquals("scott", table.getModel().getValueAt(0, 1));

    // Choosing the DB2 driver writes driver-name between url and properties, and adds properties
    // for that driver: the table grows from one row to four.
    edt(() -> driver.setSelectedItem("com.ibm.db2.jcc.DB2Driver"));
    assertEquals("url,driver-name,properties", ed.childNames("jdbc-driver-params"));
    assertEquals(4, table.getRowCount());

    // With four rows, the added row is index 4. Deleting row 0 drops user, so portNumber becomes
    // the first property.
    edt(() -> {
      EditorFixture.addRow(table);
      EditorFixture.setCell(table, 4, 0, "k");
      EditorFixture.deleteRow(table, 0);
    });
    assertEquals("portNumber", ed.text("jdbc-driver-params", "properties", "property", "name"));
    // In document order the name elements in NS are DS and then the four property names, so item 4
    // is the last one, k.
    assertEquals("k", ed.document().getElementsByTagNameNS(NS, "name").item(4).getTextContent());

    // Emptying the URL removes url, leaving driver-name first.
    edt(() -> ((JTextField)EditorFixture.field(general, "_urlField")).setText(""));
    assertEquals("driver-name,properties", ed.childNames("jdbc-driver-params"));
  }

  @Test
  public void dataSourceParamsTabWritesComboValuesInOrderAndEmptyEntryRemovesThem() throws Exception
  {
    EditorFixture ed = open("<name>DS</name><jdbc-data-source-params><jndi-name>j</jndi-name>" +
                            "<global-transactions-protocol>None</global-transactions-protocol></jdbc-data-source-params>");
    Object general = EditorFixture.field(ed.tab(1), "_generalPanel");
    assertEquals("j", ((JTextField)EditorFixture.field(general, "_jndiField")).getText());
    JComboBox<?> protocol = EditorFixture.field(general, "_protocolComboBox");
    // The protocol combo shows the stored value, None.
    assertEquals("None", protocol.getSelectedItem());

    // Scope is written between jndi-name and global-transactions-protocol.
    edt(() -> ((JComboBox<?>)EditorFixture.field(general, "_scopeComboBox")).setSelectedItem("Application"));
    assertEquals("jndi-name,scope,global-transactions-protocol", ed.childNames("jdbc-data-source-params"));
    // Selecting index 0, the empty entry, removes the protocol element.
    edt(() -> protocol.setSelectedIndex(0));
    assertNull(ed.element("jdbc-data-source-params", "global-transactions-protocol"));
  }

  @Test
  public void connectionPoolTabWritesItsSectionsInOrderAndDropsAnEmptyPool() throws Exception
  {
    // The pool parameters come before the data-source parameters, which must survive when the pool
    // element is dropped.
    EditorFixture ed = open("<name>DS</name><jdbc-connection-pool-params><max-capacity>15</max-capacity></jdbc-connection-pool-params>" +
                            "<jdbc-data-source-params><jndi-name>j</jndi-name></jdbc-data-source-params>");
    Object general = EditorFixture.field(ed.tab(2), "_generalPanel");
    JTextField max = EditorFixture.field(general, "_maxCapField");
    assertEquals("15", max.getText());

    // initial-capacity is written before the max-capacity that already existed, and
    // pinned-to-thread is written after it.
    edt(() -> {
      ((JTextField)EditorFixture.field(general, "_initCapField")).setText("2");
      ((JCheckBox)EditorFixture.field(EditorFixture.field(ed.tab(2), "_advancedPanel"), "_pinnedCheckBox")).doClick();
    });
    assertEquals("initial-capacity,max-capacity,pinned-to-thread", ed.childNames("jdbc-connection-pool-params"));

    // Clearing both capacities and unchecking pinned empties the pool element, so it is removed
    // from under the root.
    edt(() -> {
      ((JTextField)EditorFixture.field(general, "_initCapField")).setText("");
      max.setText("");
      ((JCheckBox)EditorFixture.field(EditorFixture.field(ed.tab(2), "_advancedPanel"), "_pinnedCheckBox")).doClick();
    });
    assertEquals("name,jdbc-data-source-params", ed.childNames());
  }

  @Test
  public void xaParamsTabWritesChecksAndTimeouts() throws Exception
  {
    EditorFixture ed = open("<name>DS</name><jdbc-xa-params><xa-transaction-timeout>7</xa-transaction-timeout></jdbc-xa-params>");
    Object general = EditorFixture.field(ed.tab(3), "_generalPanel");
    JTextField timeout = EditorFixture.field(general, "_timeoutField");
    assertEquals("7", timeout.getText());

    // Checking keep-complete, setting the retry interval and clearing the timeout removes
    // xa-transaction-timeout. The other two elements are written in that order.
    edt(() -> {
      ((JCheckBox)EditorFixture.field(general, "_keepCompleteCheckBox")).doClick();
      ((JTextField)EditorFixture.field(general, "_intervalField")).setText("60");
      timeout.setText("");
    });
    assertEquals("keep-xa-conn-till-tx-complete,xa-retry-interval-seconds", ed.childNames("jdbc-xa-params"));
    // A checked box is written as the text true.
    assertEquals("true", ed.text("jdbc-xa-params", "keep-xa-conn-till-tx-complete"));
  }

  @Test
  public void internalPropertiesTableAddsEditsAndDeletesProperties() throws Exception
  {
    EditorFixture ed = open("<name>DS</name><jdbc-driver-params><url>u</url></jdbc-driver-params>");
    AbstractFlatEditorTable table = EditorFixture.table(EditorFixture.field(ed.tab(4), "_propertiesPanel"));
    // The value is set before the name, yet the property holds name before value.
    // internal-properties is created between name and jdbc-driver-params.
    edt(() -> {
      EditorFixture.addRow(table);
      EditorFixture.setCell(table, 0, 1, "v");
      EditorFixture.setCell(table, 0, 0, "n");
    });
    assertEquals("name,internal-properties,jdbc-driver-params", ed.childNames());
    assertEquals("name,value", ed.childNames("internal-properties", "property"));
    assertEquals("n", table.getModel().getValueAt(0, 0));

    // Deleting the only row removes internal-properties itself, not just its property.
    edt(() -> EditorFixture.deleteRow(table, 0));
    assertNull(ed.element("internal-properties"));
  }

  @Test
  public void selectingAPropertyNameShowsItsOwnTabAndRow() throws Exception
  {
    EditorFixture ed = open("<name>DS</name><internal-properties><property><name>i</name></property></internal-properties>" +
                            "<jdbc-driver-params><properties><property><name>a</name></property>" +
                            "<property><name>b</name></property></properties></jdbc-driver-params>");
    // Selecting the internal property's name switches to tab 4.
    edt(() -> ed.gui.selectNode(ed.element("internal-properties", "property", "name")));
    assertEquals(4, ed.tabs.getTabbedPane().getSelectedIndex());

    // Name items in document order are DS, i, a and b. Item 3 is b, the second driver property, so
    // tab 0 is shown with row 1 selected.
    edt(() -> ed.gui.selectNode(ed.document().getElementsByTagNameNS(NS, "name").item(3)));
    assertEquals(0, ed.tabs.getTabbedPane().getSelectedIndex());
    assertEquals(1, EditorFixture.table(EditorFixture.field(ed.tab(0), "_driverPropertiesPanel")).getSelectedRow());

  }
}
