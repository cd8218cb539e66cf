/*
 * Tests the security tab (index 6). The run-as role assignment table offers role names from a
 * project web.xml. The security permission table has columns parsed from, and written back into,
 * the grant text of security-permission-spec. Each permission has its own description, whose focus
 * keeps the view's selection in step. Role assignments are either externally defined or list
 * principals in a nested table that follows the selected role row.
 */
package oracle.j2ee.weblogic.editors.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.DescriptorElementCellEditor;

import org.junit.Test;
import org.w3c.dom.Node;

public class SecurityTabTest
{
  /**
   * Returns the named sub-panel field of tab 6.
   */
  static AbstractFlatEditorPanel panel(EditorFixture ed, String name)
  {
    return EditorFixture.field(ed.tab(6), name);
  }

  @Test
  public void runAsRoleAssignmentsOfferTheWebXmlRunAsRoles() throws Exception
  {
    // The root already holds a security-role-assignment and a resource-description, so the
    // insertion point of the new run-as-role-assignment can be checked.
    EditorFixture ed = ApplicationTabTest.open("<security-role-assignment><role-name>r</role-name>" +
                                               "<externally-defined/></security-role-assignment><resource-description/>");
    ed.addProjectFile("WEB-INF/web.xml", "<web-app xmlns='http://java.sun.com/xml/ns/javaee'><servlet><servlet-name>s</servlet-name>" +
                      "<run-as><role-name>runner</role-name></run-as></servlet></web-app>");
    AbstractFlatEditorTable table = EditorFixture.table(panel(ed, "_runAsRolePanel"));
    Object names = table.getColumnModel().getColumn(0).getCellEditor();
    // Only the run-as role from the servlet is offered, not the role r that this descriptor
    // already assigns.
    assertEquals(Arrays.asList("runner"), ((DescriptorElementCellEditor)names).getEntityList());
    EditorFixture.addRow(table);
    EditorFixture.setCell(table, 0, 1, "bob");
    EditorFixture.setCell(table, 0, 0, "runner");
    // The new element is inserted between the existing security-role-assignment and
    // resource-description.
    assertEquals("security-role-assignment,run-as-role-assignment,resource-description", ed.childNames());
    assertEquals("role-name,run-as-principal-name", ed.childNames("run-as-role-assignment"));
    assertEquals("bob", ed.text("run-as-role-assignment", "run-as-principal-name"));
    EditorFixture.deleteRow(table, 0);
    // Deleting the only row removes the run-as-role-assignment element entirely.
    assertNull(ed.element("run-as-role-assignment"));
  }

  @Test
  public void securityPermissionsWriteTheSpecAndTheirOwnDescription() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<description>app</description><security-permission><security-permission-spec>" +
                                               "grant { permission java.io.FilePermission \"/tmp\", \"read\" };</security-permission-spec>" +
                                               "</security-permission>");
    AbstractFlatEditorPanel permissions = panel(ed, "_secPermissionsPanel");
    AbstractFlatEditorTable table = EditorFixture.table(permissions);
    // Column 0 holds the permission class, column 1 the quoted target and column 2 the quoted
    // actions, all parsed from the grant statement.
    assertEquals("java.io.FilePermission", table.getModel().getValueAt(0, 0));
    assertEquals("read", table.getModel().getValueAt(0, 2));
    EditorFixture.setCell(table, 0, 2, "write");
    // Editing the actions rewrites the spec text with only the quoted actions replaced.
    assertEquals("grant { permission java.io.FilePermission \"/tmp\", \"write\" };",
                 ed.text("security-permission", "security-permission-spec"));

    // The description area edits the selected permission, so a row is selected first.
    table.setRowSelectionInterval(0, 0);
    JTextArea description = EditorFixture.field(permissions, "_descTextArea");
    // Takes the area's last focus listener and calls it directly, so no real focus change is
    // needed in the test.
    FocusListener listener = description.getFocusListeners()[description.getFocusListeners().length - 1];
    List<Node> selected = new ArrayList<Node>();
    // Records every node the view is asked to select.
    ed.gui.getView().addSelectionListener(selected::add);
    listener.focusGained(new FocusEvent(description, FocusEvent.FOCUS_GAINED));
    description.setText("may read");
    // Losing focus commits the text, which is then written as a description ahead of
    // security-permission-spec.
    listener.focusLost(new FocusEvent(description, FocusEvent.FOCUS_LOST));
    assertEquals("description,security-permission-spec", ed.childNames("security-permission"));
    assertEquals("may read", ed.text("security-permission", "description"));
    // The root-level description keeps its value "app".
    assertEquals("app", ed.text("description"));
    // Gaining focus selected the permission element itself in the view.
    assertEquals("security-permission", selected.get(0).getLocalName());
    ed.gui.selectNode(ed.element("security-permission", "description"));
    // Selecting the permission's description node from outside the tab switches the editor to tab
    // 6.
    assertEquals(6, ed.tabs.getTabbedPane().getSelectedIndex());
  }

  /**
   * Its quoted target contains a colon and its quoted actions contain a comma.
   */
  static final String SOCKET_SPEC = "grant { permission java.net.SocketPermission \"example.com:443\", \"connect,resolve\" };";

  @Test
  public void securityPermissionReadsQuotedTargetAndActionsWhole() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<security-permission><security-permission-spec>" + SOCKET_SPEC +
                                               "</security-permission-spec></security-permission><security-permission>" +
                                               "<security-permission-spec>grant { permission java.io.FilePermission \"/a b,c\", \"read\" };" +
                                               "</security-permission-spec></security-permission>");
    AbstractFlatEditorTable table = EditorFixture.table(panel(ed, "_secPermissionsPanel"));
    // The comma inside the quoted actions does not split them.
    assertEquals("connect,resolve", table.getModel().getValueAt(0, 2));
    // A target containing a space and a comma is read whole.
    assertEquals("/a b,c", table.getModel().getValueAt(1, 1));
    assertEquals("read", table.getModel().getValueAt(1, 2));
    EditorFixture.setCell(table, 0, 1, "example.org:443");
    // Only the host inside the target changes; the rest of the spec text is kept as it was.
    assertEquals(SOCKET_SPEC.replace("example.com", "example.org"), ed.text("security-permission", "security-permission-spec"));
  }

  @Test
  public void aFieldOfTheSelectedPermissionSelectsThatPermissionsElement() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<security-permission><description>one</description><security-permission-spec>" +
                                               SOCKET_SPEC + "</security-permission-spec></security-permission><security-permission>" +
                                               "<description>two</description><security-permission-spec>" + SOCKET_SPEC +
                                               "</security-permission-spec></security-permission>");
    AbstractFlatEditorPanel permissions = panel(ed, "_secPermissionsPanel");
    List<Node> selected = new ArrayList<Node>();
    ed.gui.getView().addSelectionListener(selected::add);
    // Selecting table row 1 makes the view select the second security-permission element.
    EditorFixture.table(permissions).setRowSelectionInterval(1, 1);
    // The body has no whitespace between elements, so the root's last child is the second
    // permission.
    Node second = ed.document().getDocumentElement().getLastChild();
    assertEquals(second, selected.get(selected.size() - 1));
    JTextArea description = EditorFixture.field(permissions, "_descTextArea");
    // Here every focus listener is called, not just the last one.
    for (FocusListener listener : description.getFocusListeners())
      listener.focusGained(new FocusEvent(description, FocusEvent.FOCUS_GAINED));
    // Focus in the description moves the view selection to the description of the second
    // permission, which is its first child.
    assertEquals(second.getFirstChild(), selected.get(selected.size() - 1));
  }

  @Test
  public void roleAssignmentIsDefinedExternallyOrHasPrincipals() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<security-role-assignment><role-name>r</role-name>" +
                                               "<principal-name>p1</principal-name></security-role-assignment>");
    AbstractFlatEditorPanel roles = panel(ed, "_secRolePanel");
    AbstractFlatEditorTable table = EditorFixture.table(roles);
    // The principals table follows the selected role row.
    table.setRowSelectionInterval(0, 0);
    AbstractFlatEditorTable principals = EditorFixture.field(roles, "_principalsTable");
    assertEquals("p1", principals.getModel().getValueAt(0, 0));
    EditorFixture.addRow(principals);
    EditorFixture.setCell(principals, 1, 0, "p2");
    // The new principal is written after the existing one.
    assertEquals("role-name,principal-name,principal-name", ed.childNames("security-role-assignment"));

    JCheckBox external = EditorFixture.field(roles, "_externallyDefinedCheckBox");
    // Checking the box replaces both principal-name elements with externally-defined and disables
    // the add action of the principals table.
    external.doClick();
    assertEquals("role-name,externally-defined", ed.childNames("security-role-assignment"));
    assertFalse(principals.getAddAction().isEnabled());
    external.doClick();
    // Unchecking the box brings back both principal names, so they are kept while the box is
    // checked.
    assertEquals("role-name,principal-name,principal-name", ed.childNames("security-role-assignment"));

    EditorFixture.addRow(table);
    EditorFixture.setCell(table, 1, 0, "r2");
    EditorFixture.deleteRow(table, 0);
    // The new role row starts with no principals, so after row 0 is deleted the remaining
    // assignment holds only its name.
    assertEquals("role-name", ed.childNames("security-role-assignment"));
    assertEquals("r2", ed.text("security-role-assignment", "role-name"));
  }
}
