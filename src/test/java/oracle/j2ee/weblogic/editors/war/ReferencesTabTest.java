/*
 * Tests the references tab (index 5), which holds one table per reference kind. A shared project
 * web.xml declares one name per kind, and one test checks that each table's name-column editor
 * offers exactly that name. Other tests check that a type column switches a row between JNDI-name
 * and resource-link elements, and that an edit in a sorted table reaches the element of its own
 * row. The last test checks that the service-reference panel writes call properties and per-port
 * stub properties into nested elements.
 */
package oracle.j2ee.weblogic.editors.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import javax.swing.JTextField;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.DescriptorElementCellEditor;

import org.junit.Test;

public class ReferencesTabTest
{
  /**
   * Declares one name per reference kind in the javaee namespace, so each name column can be
   * expected to offer exactly one entry.
   */
  static final String WEB_XML =
    "<web-app xmlns='http://java.sun.com/xml/ns/javaee'>" +
    "<resource-ref><res-ref-name>jdbc/a</res-ref-name></resource-ref>" +
    "<resource-env-ref><resource-env-ref-name>env/a</resource-env-ref-name></resource-env-ref>" +
    "<ejb-ref><ejb-ref-name>ejb/a</ejb-ref-name></ejb-ref>" +
    "<message-destination><message-destination-name>q/a</message-destination-name></message-destination>" +
    "<service-ref><service-ref-name>svc/a</service-ref-name></service-ref></web-app>";

  /**
   * Looks up the named sub-panel field on tab 5 and returns the table inside it.
   */
  static AbstractFlatEditorTable table(EditorFixture ed, String panel)
  {
    return EditorFixture.table(EditorFixture.field(ed.tab(5), panel));
  }

  @Test
  public void eachNameColumnOffersTheNamesOfTheProjectWebXml() throws Exception
  {
    // The descriptor body is empty, so the name lists can only come from the added file.
    EditorFixture ed = ApplicationTabTest.open("");
    // The file is added at the project root rather than under WEB-INF, and its names are still
    // offered.
    ed.addProjectFile("web.xml", WEB_XML);
    // Each pair holds a sub-panel field name and the single name expected in that panel's list.
    String[][] expected = { { "_resRefPanel", "jdbc/a" }, { "_resEnvRefPanel", "env/a" }, { "_ejbRefPanel", "ejb/a" },
                            { "_msgDestPanel", "q/a" }, { "_serviceRefPanel", "svc/a" } };
    for (String[] panelAndName : expected)
    {
      Object editor = table(ed, panelAndName[0]).getColumnModel().getColumn(0).getCellEditor();
      // Expecting a one-element list also checks that no panel picks up names of another reference
      // kind.
      assertEquals(Arrays.asList(panelAndName[1]), ((DescriptorElementCellEditor)editor).getEntityList());
    }
  }

  @Test
  public void resourceReferenceTableSwitchesBetweenJndiNameAndResourceLink() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<resource-description><res-ref-name>jdbc/a</res-ref-name>" +
                                               "<jndi-name>ds</jndi-name></resource-description><session-descriptor/>");
    AbstractFlatEditorTable resources = table(ed, "_resRefPanel");
    // Column 2 shows the jndi-name value of a row that uses a JNDI name.
    assertEquals("ds", resources.getModel().getValueAt(0, 2));
    EditorFixture.addRow(resources);
    EditorFixture.setCell(resources, 1, 0, "jdbc/b");
    // Column 1 takes the bundle label for resource link, which makes column 2 write resource-link
    // instead of jndi-name.
    EditorFixture.setCell(resources, 1, 1, WeblogicWebAppBundle.get("REF_RES_LINK"));
    EditorFixture.setCell(resources, 1, 2, "link");
    EditorFixture.deleteRow(resources, 0);
    // The new resource-description was placed before session-descriptor, and after the first row
    // is deleted it is the only resource-description left.
    assertEquals("resource-description,session-descriptor", ed.childNames());
    assertEquals("res-ref-name,resource-link", ed.childNames("resource-description"));
    assertEquals("link", ed.text("resource-description", "resource-link"));

    AbstractFlatEditorTable destinations = table(ed, "_msgDestPanel");
    EditorFixture.addRow(destinations);
    // Column 2 of a new destination row writes destination-jndi-name under a
    // message-destination-descriptor element.
    EditorFixture.setCell(destinations, 0, 2, "jms/q");
    AbstractFlatEditorPanel messages = EditorFixture.field(ed.tab(5), "_msgDestPanel");
    ((JTextField)EditorFixture.field(messages, "_providerUrlField")).setText("t3://h");
    // The provider URL field of the same panel adds provider-url after the JNDI name.
    assertEquals("message-destination-name,destination-jndi-name,provider-url", ed.childNames("message-destination-descriptor"));
    EditorFixture.setCell(destinations, 0, 1, WeblogicWebAppBundle.get("REF_RES_LINK"));
    // Switching the row to resource link replaces destination-jndi-name with
    // destination-resource-link and drops provider-url too.
    assertEquals("message-destination-name,destination-resource-link", ed.childNames("message-destination-descriptor"));
  }

  @Test
  public void aLookupValueTypedInASortedTableGoesToTheElementItsOwnRowNames() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<resource-description><res-ref-name>a</res-ref-name><jndi-name>ds</jndi-name></resource-description>" +
                                               "<resource-description><res-ref-name>b</res-ref-name><resource-link>l</resource-link></resource-description>");
    AbstractFlatEditorTable resources = table(ed, "_resRefPanel");
    // Once the table is sorted, the view row index may differ from the document order, which the
    // next assertions test.
    resources.setSortColumn(0, false);
    EditorFixture.setCell(resources, 0, 2, "x");
    // The edit of view row 0 landed in the jndi-name of the element named a, not in the
    // resource-link of b.
    assertEquals("res-ref-name,jndi-name", ed.childNames("resource-description"));
    assertEquals("x", ed.text("resource-description", "jndi-name"));
  }

  @Test
  public void serviceReferenceHasCallPropertiesPortsAndStubProperties() throws Exception
  {
    // The ports appear in the document in the order b, then a.
    EditorFixture ed = ApplicationTabTest.open("<service-reference-description><service-ref-name>svc</service-ref-name>" +
                                               "<port-info><port-name>b</port-name></port-info>" +
                                               "<port-info><port-name>a</port-name></port-info></service-reference-description>");
    AbstractFlatEditorPanel services = EditorFixture.field(ed.tab(5), "_serviceRefPanel");
    AbstractFlatEditorTable serviceTable = EditorFixture.table(services);
    // Selecting the service row fills the call-property and port sub-tables with that service's
    // data.
    serviceTable.setRowSelectionInterval(0, 0);
    AbstractFlatEditorTable calls = EditorFixture.field(EditorFixture.field(services, "_callPropPanel"), "_callPropTable");
    EditorFixture.addRow(calls);
    // The value is set before the name, and the name is checked below.
    EditorFixture.setCell(calls, 0, 1, "v");
    EditorFixture.setCell(calls, 0, 0, "n");

    AbstractFlatEditorPanel ports = EditorFixture.field(services, "_portInfoPanel");
    AbstractFlatEditorTable portTable = EditorFixture.field(ports, "_servicePortTable");
    // After sorting by name, view row 0 is port a, which is the second port-info in the document.
    portTable.setSortColumn(0, true);
    portTable.setRowSelectionInterval(0, 0);
    AbstractFlatEditorTable stubs = EditorFixture.field(ports, "_stubPropTable");
    EditorFixture.addRow(stubs);
    EditorFixture.setCell(stubs, 0, 0, "s");
    // The call-property is placed before both port-info elements.
    assertEquals("service-ref-name,call-property,port-info,port-info", ed.childNames("service-reference-description"));
    assertEquals("n", ed.text("service-reference-description", "call-property", "name"));
    org.w3c.dom.Node portA = ed.element("service-reference-description").getLastChild();
    // The text content joins port-name "a" with the stub property's name "s", so "as" shows the
    // stub went into port a, not port b.
    assertEquals("as", portA.getTextContent());

    EditorFixture.deleteRow(stubs, 0);
    EditorFixture.deleteRow(calls, 0);
    assertNull(ed.element("service-reference-description", "call-property"));
    // Deleting the stub row leaves port a with only its port-name.
    assertEquals("a", portA.getTextContent());
  }
}
