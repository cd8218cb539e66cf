/*
 * Drives tabs 1 to 7 of the weblogic-application editor through their private fields and tables
 * and checks the DOM each edit leaves. The checks cover where new elements land among existing
 * siblings and which elements disappear when a value is cleared or a choice changes. Each test
 * opens its own descriptor, so no state carries over between tests. The last test works the other
 * way round: selecting a node in the document must bring up the tab index that shows it.
 */
package oracle.j2ee.weblogic.editors.ear;

import static oracle.j2ee.weblogic.editors.ear.ApplicationTabTest.NS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;

import org.junit.Test;

/** The Class Loading, EJB, Libraries, Listeners, Security, Session and XML tabs, and the host's selection. */
public class EarTabsTest
{
  /**
   * Wraps the body in a root element in the shared namespace and writes it as
   * weblogic-application.xml.
   */
  static EditorFixture open(String body) throws Exception
  {
    return EditorFixture.open("weblogic-application.xml",
                              "<weblogic-application xmlns='" + NS + "'>" + body + "</weblogic-application>");
  }

  /**
   * The generic result is cast to JTextField when it is returned, so a field of another type fails
   * here with ClassCastException.
   */
  static JTextField text(Object panel, String name)
  {
    return EditorFixture.field(panel, name);
  }

  static AbstractButton button(Object panel, String name)
  {
    return EditorFixture.field(panel, name);
  }

  @Test
  public void classLoadingTabEditsPreferredPackages() throws Exception
  {
    EditorFixture ed = open("<prefer-application-packages><package-name>a.b</package-name></prefer-application-packages>");
    AbstractFlatEditorTable table = EditorFixture.table(ed.tab(1));
    assertEquals("a.b", table.getModel().getValueAt(0, 0));
    EditorFixture.addRow(table);
    EditorFixture.setCell(table, 1, 0, "c.d");
    // The new row becomes a second package-name in the same prefer-application-packages element,
    // not a second parent element.
    assertEquals("package-name,package-name", ed.childNames("prefer-application-packages"));
    EditorFixture.deleteRow(table, 0);
    assertEquals("c.d", ed.text("prefer-application-packages", "package-name"));
  }

  @Test
  public void ejbTabPlacesANewEntityCacheBeforeStartMdbsAndMapsTheUnitsCombo() throws Exception
  {
    EditorFixture ed = open("<ejb><start-mdbs-with-application>true</start-mdbs-with-application></ejb>");
    assertTrue(button(ed.tab(2), "_mdbsCheckBox").isSelected());
    AbstractFlatEditorTable table = EditorFixture.table(ed.tab(2));
    EditorFixture.addRow(table);
    // The new entity-cache goes before the existing start-mdbs-with-application, so insertion
    // follows schema order rather than appending.
    assertEquals("entity-cache,start-mdbs-with-application", ed.childNames("ejb"));
    EditorFixture.setCell(table, 0, 3, "7");
    assertEquals("7", ed.text("ejb", "entity-cache", "max-beans-in-cache"));
    // Choosing megabytes in column 4 replaces max-beans-in-cache with max-cache-size and moves the
    // value 7 into its megabytes child, as the next two assertions check.
    EditorFixture.setCell(table, 0, 4, WeblogicApplicationBundle.get("EJB_MEGABYTES"));
    assertEquals("entity-cache-name,max-cache-size", ed.childNames("ejb", "entity-cache"));
    assertEquals("7", ed.text("ejb", "entity-cache", "max-cache-size", "megabytes"));
    EditorFixture.deleteRow(table, 0);
    // Deleting the row removes the whole entity-cache and keeps the sibling.
    assertEquals("start-mdbs-with-application", ed.childNames("ejb"));
  }

  @Test
  public void librariesTabKeepsRequiredColumnsAndDropsEmptiedOptionalOnes() throws Exception
  {
    EditorFixture ed = open("<library-ref><library-name>L</library-name></library-ref>");
    AbstractFlatEditorTable shared = EditorFixture.table((Container)EditorFixture.field(ed.tab(3), "_sharedLibraryReferencesPanel"));
    assertEquals("L", shared.getModel().getValueAt(0, 0));
    // Context root is set before the version, yet context-root ends up after
    // specification-version, so child order comes from the schema and not from edit order.
    EditorFixture.setCell(shared, 0, 4, "/ctx");
    EditorFixture.setCell(shared, 0, 1, "1.0");
    assertEquals("library-name,specification-version,context-root", ed.childNames("library-ref"));
    // Clearing the optional version removes its element; clearing the required name in column 0
    // keeps library-name.
    EditorFixture.setCell(shared, 0, 1, "");
    EditorFixture.setCell(shared, 0, 0, "");
    assertEquals("library-name,context-root", ed.childNames("library-ref"));

    // A second table on the same tab; the override element appears when its value is set and
    // disappears entirely when the row is deleted.
    AbstractFlatEditorTable overrides = EditorFixture.table((Container)EditorFixture.field(ed.tab(3), "_libraryContextRootOverridesPanel"));
    EditorFixture.addRow(overrides);
    EditorFixture.setCell(overrides, 0, 1, "v");
    assertEquals("v", ed.text("library-context-root-override", "override-value"));
    EditorFixture.deleteRow(overrides, 0);
    assertNull(ed.element("library-context-root-override"));
  }

  @Test
  public void listenersTabEditsLifecycleListeners() throws Exception
  {
    EditorFixture ed = open("<listener><listener-class>A</listener-class></listener>");
    AbstractFlatEditorTable table = EditorFixture.table(ed.tab(4));
    assertEquals("A", table.getModel().getValueAt(0, 0));
    EditorFixture.addRow(table);
    EditorFixture.setCell(table, 1, 2, "p");
    EditorFixture.deleteRow(table, 0);
    // After row 0 is deleted, the remaining listener is the added one; it has listener-class
    // although only column 2 was set.
    assertEquals("listener-class,run-as-principal-name", ed.childNames("listener"));
  }

  @Test
  public void securityTabEditsRealmPrincipalsAndDefinedExternally() throws Exception
  {
    EditorFixture ed = open("<security><realm-name>R</realm-name>" +
                            "<security-role-assignment><role-name>a</role-name></security-role-assignment></security>");
    assertEquals("R", text(ed.tab(5), "_realmNameField").getText());
    Container roles = EditorFixture.field(ed.tab(5), "_secRolePanel");
    AbstractFlatEditorTable principals = EditorFixture.field(roles, "_principalsTable");
    // The principals table edits the role selected here, so row 0 must be selected before a
    // principal is added.
    EditorFixture.table(roles).setRowSelectionInterval(0, 0);
    EditorFixture.addRow(principals);
    EditorFixture.setCell(principals, 0, 0, "p");
    assertEquals("role-name,principal-name", ed.childNames("security", "security-role-assignment"));
    // Checking externally-defined replaces principal-name in the same role assignment.
    button(roles, "_externallyDefinedCheckBox").doClick();
    assertEquals("role-name,externally-defined", ed.childNames("security", "security-role-assignment"));
    // Emptying the realm field removes realm-name and leaves only the role assignment.
    text(ed.tab(5), "_realmNameField").setText("");
    assertEquals("security-role-assignment", ed.childNames("security"));
  }

  @Test
  public void sessionTabWritesTheChosenRadioAndTheFieldsOfTheChosenStoreType() throws Exception
  {
    EditorFixture ed = open("<session-descriptor><timeout-secs>30</timeout-secs><persistent-store-type>FILE</persistent-store-type>" +
                            "<persistent-store-dir>/d</persistent-store-dir></session-descriptor>");
    Object general = EditorFixture.field(ed.tab(6), "_generalPanel");
    Object store = EditorFixture.field(ed.tab(6), "_persistentStorePanel");
    assertEquals("30", text(EditorFixture.field(ed.tab(6), "_disposalPanel"), "_timeoutField").getText());
    assertEquals("/d", text(store, "_psDirField").getText());
    // Both radios write into one max-in-memory-sessions element: 1000 for the max-sessions button,
    // then -1 for unlimited.
    button(general, "_maxSessionsButton").doClick();
    assertEquals("1000", ed.text("session-descriptor", "max-in-memory-sessions"));
    button(general, "_unlimitedButton").doClick();
    assertEquals("-1", ed.text("session-descriptor", "max-in-memory-sessions"));
    // Changing to JDBC and filling the pool field drops persistent-store-dir and adds
    // persistent-store-pool after the store type, as the following expected child list shows.
    EditorFixture.<JComboBox<?>>field(store, "_storeTypeComboBox").setSelectedItem("JDBC");
    text(store, "_jdbcPoolField").setText("pool");
    assertEquals("timeout-secs,max-in-memory-sessions,persistent-store-type,persistent-store-pool",
                 ed.childNames("session-descriptor"));
    assertEquals("JDBC", ed.text("session-descriptor", "persistent-store-type"));
  }

  @Test
  public void xmlTabKeepsAFactoryThatIsTyped() throws Exception
  {
    EditorFixture ed = open("<xml><parser-factory><saxparser-factory>a.Sax</saxparser-factory></parser-factory></xml>");
    JTextField sax = text(EditorFixture.field(ed.tab(7), "_xmlProcessingPanel"), "_saxParserField");
    // Inserts through the field's Document, as typing would, instead of calling setText; the empty
    // invokeAndWait then lets events already queued on the event thread run before the checks.
    sax.getDocument().insertString(sax.getText().length(), "2", null);
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals("a.Sax2", sax.getText());
    // Both the field and the DOM must still read a.Sax2 after the write-back, so the typed text is
    // kept.
    assertEquals("a.Sax2", ed.text("xml", "parser-factory", "saxparser-factory"));
  }

  @Test
  public void xmlTabEditsParserFactoriesAndTheSelectedEntityMapping() throws Exception
  {
    EditorFixture ed = open("<xml><parser-factory><document-builder-factory>D</document-builder-factory></parser-factory>" +
                            "<entity-mapping><entity-mapping-name>E</entity-mapping-name><entity-uri>u</entity-uri></entity-mapping></xml>");
    Object processing = EditorFixture.field(ed.tab(7), "_xmlProcessingPanel");
    assertEquals("D", text(processing, "_documentBuilderField").getText());
    text(processing, "_saxParserField").setText("S");
    // The new saxparser-factory is placed before the existing document-builder-factory.
    assertEquals("saxparser-factory,document-builder-factory", ed.childNames("xml", "parser-factory"));

    Container mappings = EditorFixture.field(ed.tab(7), "_xmlEntityMappingsPanel");
    AbstractFlatEditorTable table = EditorFixture.table(mappings);
    // The detail fields show the selected mapping, so row 0 is selected before the URI is read.
    table.setRowSelectionInterval(0, 0);
    assertEquals("u", text(mappings, "_uriField").getText());
    text(mappings, "_timeoutField").setText("20");
    button(mappings, "_policyInitButton").doClick();
    // when-to-cache, set by the radio, is placed before cache-timeout-interval, although the
    // timeout was entered first.
    assertEquals("entity-mapping-name,entity-uri,when-to-cache,cache-timeout-interval", ed.childNames("xml", "entity-mapping"));
    assertEquals("cache-at-initialization", ed.text("xml", "entity-mapping", "when-to-cache"));
    EditorFixture.addRow(table);
    EditorFixture.deleteRow(table, 0);
    // Adding a row and then deleting row 0 leaves one entity-mapping, the new one, which has no
    // entity-uri.
    assertEquals("parser-factory,entity-mapping", ed.childNames("xml"));
    assertNull(ed.element("xml", "entity-mapping", "entity-uri"));
  }

  @Test
  public void hostSelectionShowsTheTabOfTheSelectedElement() throws Exception
  {
    EditorFixture ed = open("<xml><parser-factory/></xml><work-manager><name>w</name></work-manager>" +
                            "<session-descriptor><timeout-secs>5</timeout-secs></session-descriptor>");
    // Each pair is an element local name and the tab index expected after it is selected;
    // timeout-secs is nested inside session-descriptor and still maps to the session tab.
    String[][] cases = { { "parser-factory", "7" }, { "work-manager", "8" }, { "timeout-secs", "6" } };
    for (String[] c : cases)
    {
      ed.gui.selectNode(ed.document().getElementsByTagNameNS(NS, c[0]).item(0));
      // The element name is used as the assertion message, so a failure names its case.
      assertEquals(c[0], c[1], String.valueOf(ed.tabs.getTabbedPane().getSelectedIndex()));
    }
  }
}
