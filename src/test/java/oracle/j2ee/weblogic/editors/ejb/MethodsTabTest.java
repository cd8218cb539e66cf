/*
 * Checks the methods tab. The transaction isolation, idempotent and retry panels each pair a top
 * table with a methods table, and isolation adds a parameters table on top. The tests show where
 * new elements go among root children and how cleared cells and deleted rows shrink the tree.
 */
package oracle.j2ee.weblogic.editors.ejb;

import static org.junit.Assert.assertEquals;

import java.awt.Container;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;

import org.junit.Test;

public class MethodsTabTest
{
  @Test
  public void isolationTableWithItsMethodsAndParams() throws Exception
  {
    // An empty idempotent-methods after the bean makes the insertion point of the new
    // transaction-isolation visible.
    EditorFixture ed = Ejb.open("<weblogic-enterprise-bean><ejb-name>A</ejb-name></weblogic-enterprise-bean><idempotent-methods/>");
    Object iso = EditorFixture.field(ed.tab(3), "_methodIsoPanel");
    AbstractFlatEditorTable levels = EditorFixture.table((Container)iso);
    EditorFixture.addRow(levels);
    EditorFixture.setCell(levels, 0, 0, WeblogicEjbBundle.get("METHOD_TRANS_LEVEL_SERIAL"));
    AbstractFlatEditorTable methods = EditorFixture.field(iso, "_methodsTable");
    EditorFixture.addRow(methods);
    // Methods table columns: 0 is the ejb name, 1 the interface label and 2 the method name. The
    // written order stays ejb-name, method-intf, method-name whatever order the cells are set in.
    EditorFixture.setCell(methods, 0, 2, "m");
    EditorFixture.setCell(methods, 0, 0, "A");
    EditorFixture.setCell(methods, 0, 1, WeblogicEjbBundle.get("METHOD_INTF_REMOTE"));
    AbstractFlatEditorTable params = EditorFixture.field(iso, "_paramsTable");
    EditorFixture.addRow(params);
    EditorFixture.setCell(params, 0, 0, "int");
    assertEquals("transaction-isolation[isolation-level=TransactionSerializable,method[ejb-name=A,method-intf=Remote,method-name=m," +
                 "method-params[method-param=int]]]", Ejb.tree(ed.element("transaction-isolation")));
    // transaction-isolation is inserted between the bean and idempotent-methods rather than
    // appended.
    assertEquals("weblogic-enterprise-bean,transaction-isolation,idempotent-methods", ed.childNames());

    // Clearing the interface cell removes method-intf, and deleting the only parameter removes
    // method-params.
    EditorFixture.setCell(methods, 0, 1, "");
    EditorFixture.deleteRow(params, 0);
    assertEquals("transaction-isolation[isolation-level=TransactionSerializable,method[ejb-name=A,method-name=m]]",
                 Ejb.tree(ed.element("transaction-isolation")));
  }

  @Test
  public void retryAndIdempotentTablesAddEditAndDelete() throws Exception
  {
    EditorFixture ed = Ejb.open("<idempotent-methods><method><ejb-name>A</ejb-name><method-name>a</method-name></method></idempotent-methods>");
    Object idem = EditorFixture.field(ed.tab(3), "_methodIdemPanel");
    AbstractFlatEditorTable idemMethods = EditorFixture.table((Container)idem);
    assertEquals("a", idemMethods.getModel().getValueAt(0, 2));
    // Deleting the only idempotent method removes idempotent-methods entirely, as the root tree
    // asserted below shows.
    EditorFixture.deleteRow(idemMethods, 0);

    Object retry = EditorFixture.field(ed.tab(3), "_methodRetryPanel");
    AbstractFlatEditorTable retries = EditorFixture.table((Container)retry);
    EditorFixture.addRow(retries);
    EditorFixture.setCell(retries, 0, 0, "3");
    // Column 0 is the retry count and column 1 the description, yet description is written ahead
    // of retry-count.
    EditorFixture.setCell(retries, 0, 1, "d");
    AbstractFlatEditorTable methods = EditorFixture.field(retry, "_methodsTable");
    EditorFixture.addRow(methods);
    EditorFixture.setCell(methods, 0, 2, "m");
    EditorFixture.setCell(methods, 0, 1, WeblogicEjbBundle.get("METHOD_INTF_LOCAL"));
    assertEquals("weblogic-ejb-jar[retry-methods-on-rollback[description=d,retry-count=3," +
                 "method[method-intf=Local,method-name=m]]]", Ejb.tree(ed.document().getDocumentElement()));
  }
}
