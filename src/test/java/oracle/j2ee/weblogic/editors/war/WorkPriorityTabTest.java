/*
 * Tests the work manager tab (index 9). A work-manager table sits beside a scheduling panel, which
 * lists the guidelines of the selected manager (request classes and constraints) in its own table.
 * Guidelines are added through an Add menu and edited in kind-specific fields. Helpers select a
 * manager row and click Add-menu items by their bundle label. The tests check element order, radio
 * groups that swap child elements, capacity names offered from a project weblogic-application
 * descriptor, and, in a shown frame, that a selected guideline's fields are laid out visibly.
 */
package oracle.j2ee.weblogic.editors.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.ide.controls.MenuToolButton;
import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;

import org.junit.Test;

public class WorkPriorityTabTest
{
  /**
   * Returns the scheduling panel field of tab 9.
   */
  static AbstractFlatEditorPanel guidelines(EditorFixture ed)
  {
    return EditorFixture.field(ed.tab(9), "_schedulingPanel");
  }

  /** Chooses the kind in the guidelines' Add menu, as the user does. */
  static void addGuideline(EditorFixture ed, String kindKey)
  {
    // Finds the MenuToolButton inside the scheduling panel and reads its popup menu from a private
    // field.
    JPopupMenu menu = EditorFixture.field(EditorFixture.find(guidelines(ed), MenuToolButton.class, null), "_popup");
    for (int i = 0; i < menu.getComponentCount(); i++)
    {
      JMenuItem item = (JMenuItem)menu.getComponent(i);
      // Every item whose text equals the bundle label is clicked; if no label matches, nothing
      // happens.
      if (item.getText().equals(WeblogicWebAppBundle.get(kindKey)))
        item.doClick();
    }
  }

  /**
   * Selects a work-manager row, which the guideline helpers and fields rely on to act on that
   * manager.
   */
  static void selectWorkManager(EditorFixture ed, int row)
  {
    EditorFixture.table(ed.tab(9)).setRowSelectionInterval(row, row);
  }

  @Test
  public void workManagersAndGuidelinesAreAddedFromTheAddMenuAndDeleted() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<work-manager><name>wm</name></work-manager><library-ref/>");
    AbstractFlatEditorTable managers = EditorFixture.table(ed.tab(9));
    assertEquals("wm", managers.getModel().getValueAt(0, 0));
    EditorFixture.addRow(managers);
    EditorFixture.setCell(managers, 1, 0, "wm2");
    // The new work-manager is inserted before library-ref.
    assertEquals("work-manager,work-manager,library-ref", ed.childNames());

    selectWorkManager(ed, 0);
    // The first manager is selected, so both guidelines are added to wm.
    addGuideline(ed, "WORK_MAX_THREAD_CONS");
    addGuideline(ed, "WORK_RESPONSE_TIME_REQUEST_CLASS");
    AbstractFlatEditorTable table = EditorFixture.table(guidelines(ed));
    // Row 0 is the response-time class, even though it was added second, which matches the written
    // order below where the request class precedes the constraint.
    EditorFixture.setCell(table, 0, 0, "fast");
    ((JTextField)EditorFixture.field(guidelines(ed), "_goalMsField")).setText("20");
    assertEquals("name,response-time-request-class,max-threads-constraint", ed.childNames("work-manager"));
    // "fast20" is the class name followed by its 20 ms goal.
    assertEquals("fast20", ed.text("work-manager", "response-time-request-class"));

    // Adding a context request class while a response-time class exists raises a dialog;
    // closingDialogs returns that dialog's message.
    String message = EditorFixture.closingDialogs(() -> addGuideline(ed, "WORK_CONTEXT_REQUEST_CLASS"));
    // The message names the response-time and fair-share request class kinds, in this wording.
    assertTrue(message, message.contains("response-time-request-class, fair-share-request-class"));
    EditorFixture.deleteRow(table, 0);
    EditorFixture.deleteRow(managers, 1);
    // Deleting guideline row 0 removes the response-time class and leaves the constraint.
    assertEquals("name,max-threads-constraint", ed.childNames("work-manager"));
    // Deleting manager row 1 removes wm2.
    assertEquals("work-manager,library-ref", ed.childNames());
  }

  @Test
  public void aSelectedSchedulingRowShowsItsFields() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<work-manager><name>wm</name><min-threads-constraint><name>few</name>" +
                                               "<count>2</count></min-threads-constraint></work-manager>");
    // Shows tab 9 in a real frame so that layout and showing state can be measured.
    JFrame frame = ed.show(9);
    try
    {
      // Each selection runs on the event dispatch thread through invokeAndWait, followed by
      // EditorFixture.settle.
      SwingUtilities.invokeAndWait(() -> selectWorkManager(ed, 0));
      EditorFixture.settle();
      SwingUtilities.invokeAndWait(() -> EditorFixture.table(guidelines(ed)).setRowSelectionInterval(0, 0));
      EditorFixture.settle();
      JTextField name = EditorFixture.field(guidelines(ed), "_minNameField");
      // The field has to be showing with a non-zero size, not merely filled in.
      assertTrue(name.isShowing() && name.getWidth() > 0 && name.getHeight() > 0);
      assertEquals("few", name.getText());
    }
    finally
    {
      // Disposes of the frame even if an assertion fails.
      frame.dispose();
    }
  }

  @Test
  public void maxThreadsLimitRadioGroupWritesCountOrPoolName() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<work-manager><name>wm</name><max-threads-constraint><name>m</name>" +
                                               "<count>4</count></max-threads-constraint></work-manager>");
    selectWorkManager(ed, 0);
    EditorFixture.table(guidelines(ed)).setRowSelectionInterval(0, 0);
    // The fixed count of 4 is shown in the count field.
    assertEquals("4", ((JTextField)EditorFixture.field(guidelines(ed), "_maxCountField")).getText());
    ((JRadioButton)EditorFixture.field(guidelines(ed), "_connPoolButton")).doClick();
    ((JTextField)EditorFixture.field(guidelines(ed), "_connPoolField")).setText("pool");
    // Choosing the connection pool replaces count with pool-name.
    assertEquals("name,pool-name", ed.childNames("work-manager", "max-threads-constraint"));
    ((JRadioButton)EditorFixture.field(guidelines(ed), "_fixedButton")).doClick();
    // Choosing fixed again drops pool-name and writes count back.
    assertEquals("name,count", ed.childNames("work-manager", "max-threads-constraint"));
  }

  @Test
  public void referencesOfferTheNamesOfTheWeblogicApplicationXml() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<work-manager><name>wm</name><capacity-name>c0</capacity-name></work-manager>");
    ed.addProjectFile("META-INF/weblogic-application.xml",
                      "<weblogic-application xmlns='http://www.bea.com/ns/weblogic/weblogic-application'>" +
                      "<capacity><name>c1</name><count>9</count></capacity><capacity><name>c2</name></capacity></weblogic-application>");
    selectWorkManager(ed, 0);
    EditorFixture.table(guidelines(ed)).setRowSelectionInterval(0, 0);
    // Finds the browse button's listener by its class name.
    java.awt.event.ActionListener browse = ApplicationTabTest.listener(guidelines(ed), "SchedulingBrowseButtonListener");
    // Dialogs.pick runs the browse action and chooses "c2"; its result is compared with both
    // capacity names, listed in document order.
    assertEquals(Arrays.asList("c1", "c2"), Dialogs.pick(() -> browse.actionPerformed(null), "c2"));
    // The pick replaces the previous capacity name "c0".
    assertEquals("c2", ed.text("work-manager", "capacity-name"));
  }

  @Test
  public void stuckThreadPolicyRadioGroupWritesShutdownTriggerOrIgnore() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<work-manager><name>wm</name><work-manager-shutdown-trigger>" +
                                               "<stuck-thread-count>2</stuck-thread-count></work-manager-shutdown-trigger></work-manager>");
    selectWorkManager(ed, 0);
    AbstractFlatEditorPanel stuck = EditorFixture.field(ed.tab(9), "_stuckPolicyPanel");
    assertEquals("2", ((JTextField)EditorFixture.field(stuck, "_stuckCountField")).getText());
    ((JTextField)EditorFixture.field(stuck, "_maxStuckTimeField")).setText("60");
    // max-stuck-thread-time is written before stuck-thread-count, even though it was edited after
    // it.
    assertEquals("max-stuck-thread-time,stuck-thread-count", ed.childNames("work-manager", "work-manager-shutdown-trigger"));
    ((JRadioButton)EditorFixture.field(stuck, "_ignoreButton")).doClick();
    // Ignore replaces the shutdown trigger with ignore-stuck-threads.
    assertEquals("name,ignore-stuck-threads", ed.childNames("work-manager"));
    ((JRadioButton)EditorFixture.field(stuck, "_noneButton")).doClick();
    // None removes both elements, leaving only the name.
    assertEquals("name", ed.childNames("work-manager"));
  }

  @Test
  public void capacityCountIsWrittenAsTheCapacityCount() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<work-manager><name>wm</name><capacity><name>c</name><count>5</count></capacity></work-manager>");
    selectWorkManager(ed, 0);
    EditorFixture.table(guidelines(ed)).setRowSelectionInterval(0, 0);
    JTextField count = EditorFixture.field(guidelines(ed), "_capacityField");
    assertEquals("5", count.getText());
    count.setText("8");
    // The field edits the count child nested in capacity.
    assertEquals("name,count", ed.childNames("work-manager", "capacity"));
    assertEquals("8", ed.text("work-manager", "capacity", "count"));
  }

  @Test
  public void requestClassNamesAreWrittenBeforeTheirOtherChildren() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<work-manager><name>wm</name><fair-share-request-class><fair-share>3</fair-share>" +
                                               "</fair-share-request-class></work-manager><work-manager><name>wm2</name>" +
                                               "<context-request-class><context-case/></context-request-class></work-manager>");
    selectWorkManager(ed, 0);
    EditorFixture.table(guidelines(ed)).setRowSelectionInterval(0, 0);
    ((JTextField)EditorFixture.field(guidelines(ed), "_fairNameField")).setText("fair");
    // The typed name is inserted before the existing fair-share.
    assertEquals("name,fair-share", ed.childNames("work-manager", "fair-share-request-class"));
    selectWorkManager(ed, 1);
    EditorFixture.table(guidelines(ed)).setRowSelectionInterval(0, 0);
    ((JTextField)EditorFixture.field(guidelines(ed), "_contextNameField")).setText("ctx");
    // The second manager's context class is the only context-request-class in the document.
    org.w3c.dom.Node context = ed.document().getElementsByTagNameNS(ApplicationTabTest.NS, "context-request-class").item(0);
    // Its name becomes the first child, ahead of context-case.
    assertEquals("name", context.getFirstChild().getLocalName());
  }
}
