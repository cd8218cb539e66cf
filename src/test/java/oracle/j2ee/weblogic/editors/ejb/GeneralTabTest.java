/*
 * Checks that the general tab reads the description, a disabled warning and a compatibility flag
 * from the root of weblogic-ejb-jar.xml into its fields, then writes field edits back. It also
 * checks that cleared values remove their elements.
 */
package oracle.j2ee.weblogic.editors.ejb;

import static org.junit.Assert.assertEquals;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import oracle.j2ee.weblogic.editors.EditorFixture;

import org.junit.Test;

public class GeneralTabTest
{
  @Test
  public void generalTabShowsAndWritesDescriptionChecksAndWarnings() throws Exception
  {
    EditorFixture ed = Ejb.open("<description>D</description><disable-warning>BEA-010054</disable-warning>" +
                                "<weblogic-compatibility><entity-always-uses-transaction>true</entity-always-uses-transaction></weblogic-compatibility>");
    Object general = EditorFixture.field(ed.tab(0), "_generalGeneralPanel");
    Object warnings = EditorFixture.field(ed.tab(0), "_generalWarningPanel");
    JTextField desc = EditorFixture.field(general, "_descField");
    JCheckBox compile = EditorFixture.field(warnings, "_compileCheckBox");
    JCheckBox entity = EditorFixture.field(general, "_entityCheckBox");
    assertEquals("D", desc.getText());
    // The compile check box starts ticked because BEA-010054 is listed in disable-warning.
    assertEquals(true, compile.isSelected());
    assertEquals(true, entity.isSelected());

    desc.setText("E");
    ((JCheckBox)EditorFixture.field(general, "_timersCheckBox")).doClick();
    ((JCheckBox)EditorFixture.field(warnings, "_deployCheckBox")).doClick();
    compile.doClick();
    // Unticking compile removes BEA-010054 and ticking deploy adds BEA-010001, so one
    // disable-warning is left. timer-implementation lands between description and that warning.
    assertEquals("weblogic-ejb-jar[description=E,timer-implementation=Clustered,disable-warning=BEA-010001," +
                 "weblogic-compatibility[entity-always-uses-transaction=true]]", Ejb.tree(ed.document().getDocumentElement()));

    desc.setText("");
    entity.doClick();
    // An empty description removes the element. Unticking the only compatibility flag removes
    // weblogic-compatibility as a whole.
    assertEquals("weblogic-ejb-jar[timer-implementation=Clustered,disable-warning=BEA-010001]", Ejb.tree(ed.document().getDocumentElement()));
  }
}
