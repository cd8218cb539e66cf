/*
 * Exercises the tab at index 8 of the descriptor editor by driving its Swing controls as a user
 * would and checking the XML each action writes. Each test opens a document through open, reaches
 * private panels, tables and buttons by field name with EditorFixture.field, and reads the result
 * back with childNames, text or element. The assertions pin down where new elements are inserted,
 * which single limit type or stuck-thread mode a parent may hold, and which row's data a panel
 * shows after selection or deletion. choose stands in for picking an entry from an Add menu.
 */
package oracle.j2ee.weblogic.editors.ear;

import static oracle.j2ee.weblogic.editors.ear.EarTabsTest.button;
import static oracle.j2ee.weblogic.editors.ear.EarTabsTest.open;
import static oracle.j2ee.weblogic.editors.ear.EarTabsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;

import javax.swing.Action;
import javax.swing.JMenuItem;

import oracle.ide.controls.ActionMenuToolButton;
import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;

import org.junit.Test;

public class WorkPriorityTabTest
{
  /** Chooses the item of the first Add menu inside the container, as a click on it does. */
  static void choose(Container container, String key)
  {
    // Takes the first ActionMenuToolButton found in the container and reads its private action
    // array, so a container holding several menus always reaches the first one.
    Action[] actions = EditorFixture.field(EditorFixture.find(container, ActionMenuToolButton.class, null), "_menuActions");
    for (Action action : actions)
    {
      // Matching is by the localized display name, not by key. If no action matches, nothing
      // happens and nothing fails here. If several actions carry the same text, each of them is
      // fired.
      if (WeblogicApplicationBundle.get(key).equals(action.getValue(Action.NAME)))
        new JMenuItem(action).doClick();
    }
  }

  @Test
  public void commonGuidelinesAddMenuWritesTheChosenKindAndItsLimitType() throws Exception
  {
    EditorFixture ed = open("<work-manager><name>w</name></work-manager>");
    Container common = EditorFixture.field(ed.tab(8), "_commonGuidelinesPanel");
    // The new constraint is written ahead of the existing work-manager, giving the order
    // max-threads-constraint,work-manager.
    choose(common, "WORK_MAX_THREAD_CONS");
    assertEquals("max-threads-constraint,work-manager", ed.childNames());
    // A plain row add creates a response-time-request, which lands first in the document.
    EditorFixture.addRow(EditorFixture.table(common));
    assertEquals("response-time-request,max-threads-constraint,work-manager", ed.childNames());
    // Row 0 is the response-time-request just added, so the max-threads-constraint is left as the
    // only guideline.
    EditorFixture.deleteRow(EditorFixture.table(common), 0);
    text(common, "_maxNameField").setText("m");
    text(common, "_maxCountField").setText("8");
    // name is written before count even though both fields sit on the same panel.
    assertEquals("name,count", ed.childNames("max-threads-constraint"));
    // The connection-pool choice replaces count with pool-name, so a constraint holds only one
    // limit kind at a time.
    button(common, "_connPoolButton").doClick();
    assertEquals("name,pool-name", ed.childNames("max-threads-constraint"));
    // The limit-type card must switch to the pool panel together with the XML.
    assertSame(EditorFixture.field(common, "_connPoolPanel"), EditorFixture.<Container>field(common, "_limitTypePanel").getComponent(0));
    EditorFixture.deleteRow(EditorFixture.table(common), 0);
    assertEquals("work-manager", ed.childNames());
  }

  @Test
  public void aGuidelineAddedBeforeTheSelectedRowShowsItsOwnPanelAndItsContextCases() throws Exception
  {
    EditorFixture ed = open("<max-threads-constraint><name>m</name></max-threads-constraint>");
    Container common = EditorFixture.field(ed.tab(8), "_commonGuidelinesPanel");
    // Selecting the existing row first checks that adding a new kind switches the detail panel to
    // the added guideline, not the selected one.
    EditorFixture.table(common).setRowSelectionInterval(0, 0);
    choose(common, "WORK_CONTEXT_REQUEST_CLASS");
    assertSame(EditorFixture.field(common, "_contextPanel"), EditorFixture.<Container>field(common, "_containerPanel").getComponent(0));
    choose((Container)EditorFixture.field(common, "_contextPanel"), "WORK_CONTEXT_GROUP");
    AbstractFlatEditorTable cases = EditorFixture.field(common, "_contextCaseTable");
    // Column 1 of the case table holds the group name of the case chosen just before.
    EditorFixture.setCell(cases, 0, 1, "g");
    assertEquals("g", ed.text("context-request", "context-case", "group-name"));
  }

  @Test
  public void aGuidelineNameTypedInTheTableGoesFirstInItsElement() throws Exception
  {
    EditorFixture ed = open("<fair-share-request><fair-share>5</fair-share></fair-share-request>" +
                            "<work-manager><name>w</name><fair-share-request-class><fair-share>2</fair-share></fair-share-request-class></work-manager>");
    // The fair-share-request starts without a name. Typing one must insert name ahead of
    // fair-share rather than append it.
    EditorFixture.setCell(EditorFixture.table((Container)EditorFixture.field(ed.tab(8), "_commonGuidelinesPanel")), 0, 0, "f");
    assertEquals("name,fair-share", ed.childNames("fair-share-request"));

    Container manager = EditorFixture.field(ed.tab(8), "_workManagerPanel");
    EditorFixture.table(manager).setRowSelectionInterval(0, 0);
    // The guideline table lives in the schedule panel of the work manager selected on the line
    // above.
    AbstractFlatEditorTable guidelines = EditorFixture.table((Container)EditorFixture.field(manager, "_schedPanel"));
    EditorFixture.setCell(guidelines, 0, 0, "g");
    assertEquals("name,fair-share", ed.childNames("work-manager", "fair-share-request-class"));
    // The table has to read the name back from its new position in the element.
    assertEquals("g", guidelines.getModel().getValueAt(0, 0));
  }

  @Test
  public void workManagerGuidelinesRefuseASecondOfAKindAndShowWhatIsAdded() throws Exception
  {
    EditorFixture ed = open("<work-manager><name>a</name><capacity><name>c</name></capacity></work-manager>");
    Container manager = EditorFixture.field(ed.tab(8), "_workManagerPanel");
    EditorFixture.table(manager).setRowSelectionInterval(0, 0);
    Container schedule = EditorFixture.field(manager, "_schedPanel");
    AbstractFlatEditorTable guidelines = EditorFixture.table(schedule);
    // Row 0 of the schedule table lists the existing capacity by its name c.
    assertEquals("c", guidelines.getModel().getValueAt(0, 0));
    // closingDialogs dismisses the dialog the refused add opens and returns its message. A second
    // capacity in one work manager must be rejected.
    String message = EditorFixture.closingDialogs(() -> choose(schedule, "WORK_CAPACITY_CONS_REF"));
    assertEquals(WeblogicApplicationBundle.get("WORK_ERROR_CAPACITY"), message);

    choose(schedule, "WORK_CONTEXT_REQUEST_CLASS");
    // Two rows show that the context request class was added next to the capacity.
    assertEquals(2, guidelines.getRowCount());
    choose((Container)EditorFixture.field(schedule, "_contextPanel"), "WORK_CONTEXT_USER");
    EditorFixture.setCell(EditorFixture.field(schedule, "_contextCaseTable"), 0, 1, "u");
    assertEquals("u", ed.text("work-manager", "context-request-class", "context-case", "user-name"));

    choose(schedule, "WORK_MAX_THREAD_CONS");
    button(schedule, "_connPoolButton").doClick();
    assertEquals("name,pool-name", ed.childNames("work-manager", "max-threads-constraint"));
    assertSame(EditorFixture.field(schedule, "_connPoolPanel"), EditorFixture.<Container>field(schedule, "_limitTypePanel").getComponent(0));
    // Both additions sit between name and the existing capacity, in the order name,
    // context-request-class, max-threads-constraint, capacity.
    assertEquals("name,context-request-class,max-threads-constraint,capacity", ed.childNames("work-manager"));

    Object stuck = EditorFixture.field(manager, "_stuckPanel");
    // The shutdown button must create work-manager-shutdown-trigger before the count field has an
    // element to write into.
    button(stuck, "_shutButton").doClick();
    text(stuck, "_countField").setText("3");
    assertEquals("3", ed.text("work-manager", "work-manager-shutdown-trigger", "stuck-thread-count"));
  }

  @Test
  public void deletingTheSelectedWorkManagerShowsTheOneNowInItsRow() throws Exception
  {
    EditorFixture ed = open("<work-manager><name>a</name></work-manager>" +
                            "<work-manager><name>b</name><ignore-stuck-threads>true</ignore-stuck-threads></work-manager>");
    Container manager = EditorFixture.field(ed.tab(8), "_workManagerPanel");
    EditorFixture.table(manager).setRowSelectionInterval(0, 0);
    // Deleting row 0 moves manager b into that row. The stuck panel must then show b's
    // ignore-stuck-threads instead of keeping a's state.
    EditorFixture.deleteRow(EditorFixture.table(manager), 0);
    Object stuck = EditorFixture.field(manager, "_stuckPanel");
    assertTrue(button(stuck, "_ignoreButton").isSelected());
    button(stuck, "_noneButton").doClick();
    // Choosing none removes ignore-stuck-threads and leaves only name.
    assertEquals("name", ed.childNames("work-manager"));
  }

  @Test
  public void theStuckTabShowsOnlyWhatTheSelectedWorkManagerHoldsNow() throws Exception
  {
    EditorFixture ed = open("<work-manager><name>b</name><work-manager-shutdown-trigger/></work-manager>" +
                            "<work-manager><name>a</name><work-manager-shutdown-trigger><max-stuck-thread-time>9</max-stuck-thread-time>" +
                            "<stuck-thread-count>3</stuck-thread-count></work-manager-shutdown-trigger></work-manager>");
    Container manager = EditorFixture.field(ed.tab(8), "_workManagerPanel");
    // Row 1 is the second manager, whose trigger holds a count of 3.
    EditorFixture.table(manager).setRowSelectionInterval(1, 1);
    Object stuck = EditorFixture.field(manager, "_stuckPanel");
    assertEquals("3", text(stuck, "_countField").getText());
    EditorFixture.table(manager).setRowSelectionInterval(0, 0);
    // Joining both texts checks in one assertion that neither field keeps a value from the manager
    // selected before.
    assertEquals("", text(stuck, "_timeField").getText() + text(stuck, "_countField").getText());

    org.w3c.dom.Element trigger = ed.element("work-manager", "work-manager-shutdown-trigger");
    // The trigger is removed straight through the model inside a transaction, bypassing the panel,
    // so the panel must react to outside changes.
    ed.gui.getView().getModel().performTransaction(() -> trigger.getParentNode().removeChild(trigger));
    assertTrue(button(stuck, "_noneButton").isSelected());
    button(stuck, "_ignoreButton").doClick();
    // After that outside removal the ignore choice still writes into the same work manager,
    // directly after name.
    assertEquals("name,ignore-stuck-threads", ed.childNames("work-manager"));
  }
}
