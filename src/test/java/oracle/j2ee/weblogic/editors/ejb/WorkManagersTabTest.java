/*
 * Tests the work-manager tab (index 5) of the EJB editor. It covers the table of work managers,
 * the scheduling panel whose table lists the guidelines of the selected manager, and the
 * stuck-thread panel. The helper open builds a document around a bean, the given work-manager
 * markup and a trailing component-factory-class-name, then selects the first manager. It keeps the
 * scheduling panel and its guidelines table in fields that addGuideline and the tests use
 * afterwards. Each test checks the child order the editor writes, and that detail panels follow
 * both selection changes and edits made straight on the model.
 */
package oracle.j2ee.weblogic.editors.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.ide.controls.ActionMenuToolButton;
import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;

import org.junit.Test;

public class WorkManagersTabTest
{
  /**
   * Set by open and read by addGuideline and the tests, so each test must call open first.
   */
  private EditorFixture ed;
  /**
   * The scheduling panel shown for the manager selected in open; its guideline table and add-menu
   * button are looked up inside it.
   */
  private Object sched;
  private AbstractFlatEditorTable guidelines;

  private void open(String workManager) throws Exception
  {
    // The markup sits between the bean and component-factory-class-name, so the tests can check
    // that the work managers keep that place.
    ed = Ejb.open("<weblogic-enterprise-bean><ejb-name>A</ejb-name></weblogic-enterprise-bean>" + workManager +
                  "<component-factory-class-name>F</component-factory-class-name>");
    Object main = EditorFixture.field(ed.tab(5), "_workManagerPanel");
    AbstractFlatEditorTable managers = EditorFixture.table((Container)main);
    // With empty markup no manager exists, so a row is added and named W, which creates one.
    if (workManager.isEmpty())
    {
      EditorFixture.addRow(managers);
      EditorFixture.setCell(managers, 0, 0, "W");
    }
    // Row 0 is selected so that the scheduling panel shows the first manager's guidelines before
    // it is read.
    Ejb.select(managers, 0);
    sched = EditorFixture.field(main, "_schedPanel");
    guidelines = EditorFixture.table((Container)sched);
  }

  private String addGuideline(int kind) throws Exception
  {
    // kind is the index of the entry picked on the panel's add-menu button. The result is what
    // Ejb.menuAdd reports: the tests expect an empty string for kinds 0 and 4, and the bundle's
    // WORK_ERROR_RESPONSE text for kind 1.
    return Ejb.menuAdd(EditorFixture.find((Container)sched, ActionMenuToolButton.class, null), kind);
  }

  @Test
  public void workManagerWithGuidelinesAndStuckThreadHandling() throws Exception
  {
    open("");
    // Kind 0 adds a response-time request class, and its label fills column 1 of the new row.
    assertEquals("", addGuideline(0));
    assertEquals(WeblogicEjbBundle.get("WORK_RESPONSE_TIME_REQUEST_CLASS"), guidelines.getModel().getValueAt(0, 1));
    ((JTextField)EditorFixture.field(sched, "_responseGoalField")).setText("50");
    // The goal is typed before the name, yet the tree expects name=R ahead of goal-ms=50.
    EditorFixture.setCell(guidelines, 0, 0, "R");
    // Kind 1 answers with the error-response message and adds nothing, while kind 4 adds a
    // min-threads-constraint with an empty name.
    assertEquals(WeblogicEjbBundle.get("WORK_ERROR_RESPONSE"), addGuideline(1));
    assertEquals("", addGuideline(4));
    // Clicking the ignore button writes ignore-stuck-threads=true after the guidelines.
    Object main = EditorFixture.field(ed.tab(5), "_workManagerPanel");
    ((JRadioButton)EditorFixture.field(EditorFixture.field(main, "_stuckPanel"), "_ignoreButton")).doClick();
    assertEquals("work-manager[name=W,response-time-request-class[name=R,goal-ms=50],min-threads-constraint[name],ignore-stuck-threads=true]",
                 Ejb.tree(ed.element("work-manager")));

    // Deleting guideline row 1, the min-threads-constraint, leaves the work manager in place
    // between the bean and the factory class name.
    EditorFixture.deleteRow(guidelines, 1);
    assertEquals("weblogic-enterprise-bean,work-manager,component-factory-class-name", ed.childNames());
    assertEquals("name,response-time-request-class,ignore-stuck-threads", ed.childNames("work-manager"));
  }

  @Test
  public void guidelineDetailsFollowTheirEdits() throws Exception
  {
    // The response-time class starts without a name, and the max-threads constraint holds a count
    // of 3.
    open("<work-manager><name>W</name><response-time-request-class><goal-ms>5</goal-ms></response-time-request-class>" +
         "<context-request-class><name>C</name></context-request-class><max-threads-constraint><name>M</name><count>3</count></max-threads-constraint></work-manager>");
    // Naming row 0 inserts the name ahead of the existing goal-ms.
    EditorFixture.setCell(guidelines, 0, 0, "R");
    assertEquals("response-time-request-class[name=R,goal-ms=5]", Ejb.tree(ed.element("work-manager", "response-time-request-class")));

    // Row 1 is the context request class. Adding through the context panel's own menu gives its
    // case table exactly one row.
    Ejb.select(guidelines, 1);
    AbstractFlatEditorTable cases = EditorFixture.field(sched, "_contextCaseTable");
    Ejb.menuAdd(EditorFixture.find((Container)EditorFixture.field(sched, "_contextPanel"), ActionMenuToolButton.class, null), 0);
    assertEquals(1, cases.getRowCount());

    // Row 2 is the max-threads constraint. Choosing the connection-pool limit puts the pool panel
    // inside the limit-type panel and replaces count with an empty pool-name.
    Ejb.select(guidelines, 2);
    ((JRadioButton)EditorFixture.field(sched, "_connPoolButton")).doClick();
    assertSame(EditorFixture.field(sched, "_limitTypePanel"), ((JComponent)EditorFixture.field(sched, "_connPoolPanel")).getParent());
    assertEquals("max-threads-constraint[name=M,pool-name]", Ejb.tree(ed.element("work-manager", "max-threads-constraint")));
  }

  @Test
  public void theStuckTabShowsOnlyWhatTheSelectedWorkManagerHoldsNow() throws Exception
  {
    // There are three managers: W ignores stuck threads, V has a shutdown trigger with a count of
    // 3, and U has an empty trigger.
    open("<work-manager><name>W</name><ignore-stuck-threads>true</ignore-stuck-threads></work-manager>" +
         "<work-manager><name>V</name><work-manager-shutdown-trigger><stuck-thread-count>3</stuck-thread-count></work-manager-shutdown-trigger></work-manager>" +
         "<work-manager><name>U</name><work-manager-shutdown-trigger/></work-manager>");
    AbstractFlatEditorTable managers = EditorFixture.table((Container)EditorFixture.field(ed.tab(5), "_workManagerPanel"));
    Object stuck = EditorFixture.field(EditorFixture.field(ed.tab(5), "_workManagerPanel"), "_stuckPanel");
    // Moving from V to U must clear the count field rather than keep V's 3.
    Ejb.select(managers, 1);
    Ejb.select(managers, 2);
    assertEquals("", ((JTextField)EditorFixture.field(stuck, "_countField")).getText());

    Ejb.select(managers, 0);
    org.w3c.dom.Element ignore = ed.element("work-manager", "ignore-stuck-threads");
    // The element is removed through a model transaction, outside the panel, and W's panel must
    // still switch to the none button.
    ed.gui.getView().getModel().performTransaction(() -> ignore.getParentNode().removeChild(ignore));
    assertTrue(((JRadioButton)EditorFixture.field(stuck, "_noneButton")).isSelected());
    ((JRadioButton)EditorFixture.field(stuck, "_shutButton")).doClick();
    // The shutdown button then adds work-manager-shutdown-trigger after the name, and nothing else
    // remains.
    assertEquals("name,work-manager-shutdown-trigger", ed.childNames("work-manager"));
  }
}
