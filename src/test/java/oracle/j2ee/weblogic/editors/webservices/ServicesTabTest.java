/*
 * Tests the services tab of the editor over weblogic-webservices.xml by driving its Swing controls
 * and reading the DOM back through EditorFixture. Every test first calls open, which builds a
 * descriptor with one webservice-description WS of type JAXWS whose port P1 holds the given
 * fragment, stores the fixture and main panel in _ed and _main, and selects the service and port
 * rows so the sub-panels show P1. Edits run on the event thread through edt; each assertion then
 * checks element text, child order, namespaces or the removal of emptied elements.
 */
package oracle.j2ee.weblogic.editors.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;

import org.junit.Test;

public class ServicesTabTest
{
  static final String NS = "http://www.bea.com/ns/weblogic/weblogic-webservices";
  /**
   * Bound to the prefix j in open; login-config's children live in this namespace.
   */
  static final String J2EE = "http://java.sun.com/xml/ns/j2ee";

  /**
   * Set by open; tabField and the tests read both, so open must run first.
   */
  private EditorFixture _ed;
  private Object _main;

  /** Opens a descriptor with one webservice holding the port, and selects both rows. */
  private void open(String port) throws Exception
  {
    // The port fragment is placed right after port-component-name, so each test chooses which
    // children P1 starts with.
    _ed = EditorFixture.open("weblogic-webservices.xml",
        "<weblogic-webservices xmlns='" + NS + "' xmlns:j='" + J2EE + "'><webservice-description>" +
        "<webservice-description-name>WS</webservice-description-name><webservice-type>JAXWS</webservice-type>" +
        "<port-component><port-component-name>P1</port-component-name>" + port + "</port-component>" +
        "</webservice-description></weblogic-webservices>");
    _main = EditorFixture.field(_ed.tab(0), "_mainPanel");
    // The service row is selected before the port row, so that the panels below the port table
    // show P1.
    edt(() -> EditorFixture.table((java.awt.Container)_main).setRowSelectionInterval(0, 0));
    edt(() -> ((AbstractFlatEditorTable)EditorFixture.field(_main, "_portTable")).setRowSelectionInterval(0, 0));
  }

  /**
   * Two lookups by field name: first the sub-panel on the main panel, then the control on that
   * sub-panel. The type parameter lets callers assign the result without a cast.
   */
  private <T> T tabField(String tab, String name)
  {
    return EditorFixture.field(EditorFixture.field(_main, tab), name);
  }

  /**
   * Waits for r to finish; an exception thrown in r reaches the caller wrapped in an
   * InvocationTargetException.
   */
  static void edt(Runnable r) throws Exception
  {
    SwingUtilities.invokeAndWait(r);
  }

  @Test
  public void webserviceAndPortTablesAddEditAndDeleteRows() throws Exception
  {
    open("");
    AbstractFlatEditorTable services = EditorFixture.table((java.awt.Container)_main);
    // Column 1 of the services table holds the webservice type.
    assertEquals("JAXWS", services.getModel().getValueAt(0, 1));
    edt(() -> {
      EditorFixture.addRow(services);
      EditorFixture.setCell(services, 1, 1, "JAXRPC");
      EditorFixture.setCell(services, 1, 2, "a.wsdl");
    });
    // The text content of the second description joins its children's texts, so "JAXRPCa.wsdl"
    // shows that only the type and WSDL cells wrote text.
    assertEquals("JAXRPCa.wsdl", _ed.document().getElementsByTagNameNS(NS, "webservice-description").item(1).getTextContent());
    edt(() -> EditorFixture.deleteRow(services, 1));
    assertEquals("webservice-description", _ed.childNames());
    // Row 0 is selected again so the port table lists WS's ports.
    edt(() -> services.setRowSelectionInterval(0, 0));

    AbstractFlatEditorTable ports = EditorFixture.field(_main, "_portTable");
    assertEquals("P1", ports.getModel().getValueAt(0, 0));
    edt(() -> {
      EditorFixture.addRow(ports);
      EditorFixture.setCell(ports, 1, 0, "P2");
      // P2 is added and P1 deleted within one event-thread run, leaving P2 as the first port.
      EditorFixture.deleteRow(ports, 0);
    });
    assertEquals("P2", _ed.text("webservice-description", "port-component", "port-component-name"));
  }

  @Test
  public void generalTabWritesFieldsAndRemovesAnEmptiedEndpoint() throws Exception
  {
    // The endpoint starts with a context path only, so the service URI must be added inside the
    // existing element.
    open("<service-endpoint-address><webservice-contextpath>/c</webservice-contextpath></service-endpoint-address>");
    JTextField context = tabField("_generalPanel", "_contextPathField");
    assertEquals("/c", context.getText());
    AbstractButton flush = tabField("_generalPanel", "_flushCheckBox");
    edt(() -> {
      ((JTextField)tabField("_generalPanel", "_serviceUriField")).setText("/u");
      ((JComboBox<?>)tabField("_generalPanel", "_callbackComboBox")).setSelectedItem("jms");
      // With no http-flush-response element the box starts checked; this click unchecks it.
      flush.doClick();
    });
    // Children go in descriptor order, not in the order the controls were changed.
    assertEquals("port-component-name,service-endpoint-address,callback-protocol,http-flush-response",
                 _ed.childNames("webservice-description", "port-component"));
    assertEquals("webservice-contextpath,webservice-serviceuri",
                 _ed.childNames("webservice-description", "port-component", "service-endpoint-address"));
    // Flush is stored inverted: unchecked writes "false", checked removes the element.
    assertEquals("false", _ed.text("webservice-description", "port-component", "http-flush-response"));

    // Each change undoes one written value: rechecking flush, choosing combo index 0, and emptying
    // both endpoint fields, after which service-endpoint-address must go as well.
    edt(() -> {
      flush.doClick();
      ((JComboBox<?>)tabField("_generalPanel", "_callbackComboBox")).setSelectedIndex(0);
      context.setText("");
      ((JTextField)tabField("_generalPanel", "_serviceUriField")).setText("");
    });
    assertEquals("port-component-name", _ed.childNames("webservice-description", "port-component"));
  }

  @Test
  public void deploymentListenerTableAddsEditsAndDeletesListeners() throws Exception
  {
    open("<transport-guarantee>NONE</transport-guarantee>");
    // P1 has no listeners at first, so the new row is row 0.
    AbstractFlatEditorTable listeners = EditorFixture.table(EditorFixture.field(_main, "_listenerPanel"));
    edt(() -> {
      EditorFixture.addRow(listeners);
      EditorFixture.setCell(listeners, 0, 0, "L");
    });
    assertEquals("L", listeners.getModel().getValueAt(0, 0));
    // The new list is placed after transport-guarantee.
    assertEquals("port-component-name,transport-guarantee,deployment-listener-list",
                 _ed.childNames("webservice-description", "port-component"));
    edt(() -> EditorFixture.deleteRow(listeners, 0));
    // Deleting the only listener removes the list element, not just its entry.
    assertNull(_ed.element("webservice-description", "port-component", "deployment-listener-list"));
  }

  @Test
  public void transportTabWritesTheChosenGuarantee() throws Exception
  {
    open("<transport-guarantee>INTEGRAL</transport-guarantee>");
    // INTEGRAL in the file preselects the matching radio button.
    assertEquals(true, ((AbstractButton)tabField("_transportPanel", "_integralButton")).isSelected());
    edt(() -> ((AbstractButton)tabField("_transportPanel", "_confidentialButton")).doClick());
    assertEquals("CONFIDENTIAL", _ed.text("webservice-description", "port-component", "transport-guarantee"));
  }

  @Test
  public void reliabilityTabWritesValuesAndReselectingThePortKeepsThem() throws Exception
  {
    open("<reliability-config><inactivity-timeout>5</inactivity-timeout></reliability-config>");
    assertEquals("5", ((JTextField)tabField("_reliabilityPanel", "_timeoutField")).getText());
    edt(() -> ((JTextField)tabField("_reliabilityPanel", "_seqField")).setText("9"));
    AbstractFlatEditorTable ports = EditorFixture.field(_main, "_portTable");
    // Clearing and reselecting the port makes the panel read P1 again; the assertion then checks
    // that both values are still present.
    edt(() -> ports.clearSelection());
    edt(() -> ports.setRowSelectionInterval(0, 0));
    assertEquals("inactivity-timeout,sequence-expiration",
                 _ed.childNames("webservice-description", "port-component", "reliability-config"));
  }

  @Test
  public void loginRadioGroupWritesOneMethodWithItsFieldsInOrder() throws Exception
  {
    open("<login-config><j:auth-method>BASIC</j:auth-method>" +
         "<j:form-login-config><j:form-login-page>/l</j:form-login-page></j:form-login-config></login-config>");
    // The realm lands between auth-method and the leftover form-login-config, in the J2EE
    // namespace.
    edt(() -> ((JTextField)tabField("_loginPanel", "_basicRealmField")).setText("R"));
    assertEquals("auth-method,realm-name,form-login-config",
                 _ed.childNames("webservice-description", "port-component", "login-config"));
    assertEquals(J2EE, _ed.element("webservice-description", "port-component", "login-config", "realm-name").getNamespaceURI());

    edt(() -> ((AbstractButton)tabField("_loginPanel", "_formButton")).doClick());
    // Switching to FORM shows the login page already stored in the file.
    assertEquals("/l", ((JTextField)tabField("_loginPanel", "_loginField")).getText());
    edt(() -> ((JTextField)tabField("_loginPanel", "_errorField")).setText("/e"));
    // Choosing FORM drops realm-name but keeps form-login-config, where the error page follows the
    // login page.
    assertEquals("auth-method,form-login-config", _ed.childNames("webservice-description", "port-component", "login-config"));
    assertEquals("form-login-page,form-error-page",
                 _ed.childNames("webservice-description", "port-component", "login-config", "form-login-config"));

    edt(() -> ((AbstractButton)tabField("_loginPanel", "_noneButton")).doClick());
    // Choosing none removes the whole login-config.
    assertNull(_ed.element("webservice-description", "port-component", "login-config"));
  }

  @Test
  public void aFieldKeepsTheFocusWhileItsPortIsReadAgainAfterAKey() throws Exception
  {
    open("<login-config><j:auth-method>FORM</j:auth-method><j:form-login-config>" +
         "<j:form-login-page>/l</j:form-login-page><j:form-error-page>/e</j:form-error-page></j:form-login-config></login-config>");
    // Showing the editor in a frame lets the field get real keyboard focus.
    JFrame frame = _ed.show(0);
    try
    {
      JTextField login = tabField("_loginPanel", "_loginField");
      edt(() -> {
        ((JTabbedPane)EditorFixture.field(_main, "_tabbedPane")).setSelectedComponent(EditorFixture.field(_main, "_loginPanel"));
        frame.toFront();
        login.requestFocus();
      });
      // Focus arrives later, so the loop settles up to 20 times until the field owns it.
      for (int i = 0; i < 20 && !login.isFocusOwner(); i++)
        EditorFixture.settle();
      assertTrue(login.isFocusOwner());
      // A key press inserts at the caret.
      edt(() -> {
        login.setCaretPosition(login.getText().length());
        // replaceSelection at the caret is the edit a typed key makes: "/l" becomes "/lx".
        login.replaceSelection("x");
      });
      // Lets queued work, such as reading the port again, run before focus and text are checked.
      EditorFixture.settle();
      assertTrue(login.isFocusOwner());
      assertEquals("/lx", _ed.document().getElementsByTagNameNS(J2EE, "form-login-page").item(0).getTextContent());
    }
    finally
    {
      // Disposed in finally so a failed assertion does not leave the window open.
      frame.dispose();
    }
  }
}
