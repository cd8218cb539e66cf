/*
 * Drives the security tab (index 2) of the EJB descriptor editor through its Swing fields and
 * tables, then checks the XML that each edit leaves in the document. Each test opens a body
 * fragment through Ejb.open and reaches private panels, tables and check boxes by field name
 * through EditorFixture. It edits them and compares the document with Ejb.tree, whose expected
 * strings show name=text for a value, name[children] for a parent and a bare name for an empty
 * element. Edits reach the document at once, so each assertion follows its edit directly.
 */
package oracle.j2ee.weblogic.editors.ejb;

import static org.junit.Assert.assertEquals;

import java.awt.Container;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;

import org.junit.Test;

public class SecurityTabTest
{
  @Test
  public void permissionFieldsAndRunAsTableShowAndWrite() throws Exception
  {
    // The fragment holds one run-as assignment, one permission with only a spec, and a
    // disable-warning after it. This lets the test check where a new description lands among
    // siblings that already exist.
    EditorFixture ed = Ejb.open("<run-as-role-assignment><role-name>R</role-name><run-as-principal-name>P</run-as-principal-name></run-as-role-assignment>" +
                                "<security-permission><security-permission-spec>S</security-permission-spec></security-permission><disable-warning>BEA-010001</disable-warning>");
    // The spec field must show S, read from the document, before any edit is made.
    JTextField spec = EditorFixture.field(ed.tab(2), "_specField");
    assertEquals("S", spec.getText());
    ((JTextField)EditorFixture.field(ed.tab(2), "_descField")).setText("D");
    // The run-as table sits inside its panel; column 1 holds the principal name, so row 0 shows P.
    AbstractFlatEditorTable runAs = EditorFixture.table((Container)EditorFixture.field(ed.tab(2), "_runAsPanel"));
    assertEquals("P", runAs.getModel().getValueAt(0, 1));
    // Adding a row, naming it R2 and then deleting row 0 leaves only the new assignment. Because
    // no principal was typed for it, it carries an empty run-as-principal-name.
    EditorFixture.addRow(runAs);
    EditorFixture.setCell(runAs, 1, 0, "R2");
    EditorFixture.deleteRow(runAs, 0);
    // The description D is written ahead of the spec inside security-permission, and
    // disable-warning stays last under the root.
    assertEquals("weblogic-ejb-jar[run-as-role-assignment[role-name=R2,run-as-principal-name]," +
                 "security-permission[description=D,security-permission-spec=S],disable-warning=BEA-010001]", Ejb.tree(ed.document().getDocumentElement()));

    // Emptying both permission fields removes the whole security-permission element rather than
    // leaving an empty one.
    spec.setText("");
    ((JTextField)EditorFixture.field(ed.tab(2), "_descField")).setText("");
    assertEquals(null, ed.element("security-permission"));
  }

  @Test
  public void roleAssignmentsHoldPrincipalsOrAreDefinedExternally() throws Exception
  {
    // Role R lists one principal, while role X is marked externally-defined and has no principals.
    EditorFixture ed = Ejb.open("<security-role-assignment><role-name>R</role-name><principal-name>P</principal-name></security-role-assignment>" +
                                "<security-role-assignment><role-name>X</role-name><externally-defined/></security-role-assignment>");
    Object roles = EditorFixture.field(ed.tab(2), "_secRolePanel");
    AbstractFlatEditorTable roleTable = EditorFixture.table((Container)roles);
    AbstractFlatEditorTable principals = EditorFixture.field(roles, "_principalsTable");
    JCheckBox external = EditorFixture.field(roles, "_externallyDefinedCheckBox");
    // Selecting row 1 before row 0 makes row 0 a change of selection. The principal table and the
    // check box must then reload for R after having shown X.
    Ejb.select(roleTable, 1);
    Ejb.select(roleTable, 0);
    assertEquals(false, external.isSelected());
    assertEquals("P", principals.getModel().getValueAt(0, 0));
    EditorFixture.addRow(principals);
    EditorFixture.setCell(principals, 1, 0, "Q");
    // The added principal Q is written after P inside R's assignment.
    assertEquals("security-role-assignment[role-name=R,principal-name=P,principal-name=Q]", Ejb.tree(ed.element("security-role-assignment")));

    // Checking externally-defined replaces R's principal names with a single externally-defined
    // element. The second role, X, keeps its row in the table.
    external.doClick();
    assertEquals("security-role-assignment[role-name=R,externally-defined]", Ejb.tree(ed.element("security-role-assignment")));
    assertEquals("X", roleTable.getModel().getValueAt(1, 0));
  }
}
