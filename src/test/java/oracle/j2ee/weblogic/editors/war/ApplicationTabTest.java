/*
 * Tests the application tab (tab 0) of the weblogic.xml web-app editor: general fields, the
 * dispatch-policy browse action, the character-set tables, fast swap and logging. open wraps a
 * body in a namespaced weblogic-web-app root, and each test edits components found by field name.
 * The tests then check the document's child order, texts and removals. listener finds a button's
 * action listener by class name so that a test can fire it directly, and Dialogs.pick answers the
 * dialog that the listener opens.
 */
package oracle.j2ee.weblogic.editors.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;

import org.junit.Test;

public class ApplicationTabTest
{
  /**
   * Namespace of the root element that open builds.
   */
  static final String NS = "http://www.bea.com/ns/weblogic/weblogic-web-app";

  static EditorFixture open(String body) throws Exception
  {
    // Opens the body as weblogic.xml; ContainerTabTest and DirectoriesTabTest open their documents
    // through this method too.
    return EditorFixture.open("weblogic.xml", "<weblogic-web-app xmlns='" + NS + "'>" + body + "</weblogic-web-app>");
  }

  @Test
  public void generalFieldsShowWriteInOrderAndRemoveWhenEmptied() throws Exception
  {
    EditorFixture ed = open("<description>d</description><context-root>/app</context-root>" +
                            "<component-factory-class-name>org.springframework.jee.interfaces.SpringComponentFactory</component-factory-class-name>");
    AbstractFlatEditorPanel tab = ed.tab(0);
    JTextField ctxRoot = EditorFixture.field(tab, "_ctxRootField");
    JCheckBox spring = EditorFixture.field(tab, "_springExtCheckBox");
    assertEquals("/app", ctxRoot.getText());
    // The spring box is checked because component-factory-class-name holds the Spring factory
    // class.
    assertTrue(spring.isSelected());

    ((JTextField)EditorFixture.field(tab, "_serverVersionField")).setText("12");
    // Setting the server version inserts weblogic-version between description and context-root.
    assertEquals("description,weblogic-version,context-root,component-factory-class-name", ed.childNames());
    ctxRoot.setText("");
    assertNull(ed.element("context-root"));
    // Unchecking spring removes component-factory-class-name.
    spring.doClick();
    assertNull(ed.element("component-factory-class-name"));
  }

  @Test
  public void dispatchPolicyOffersTheWorkManagerNames() throws Exception
  {
    // The two work managers supply the names that the dispatch-policy dialog should offer.
    EditorFixture ed = open("<work-manager><name>wm1</name></work-manager><work-manager><name>wm2</name></work-manager>");
    ActionListener browse = listener(ed.tab(0), "DispatchPolicyActionListener");
    // pick runs the listener with a null event, reads the combo's items, chooses wm2 and confirms.
    // The offered list must be both names in document order.
    assertEquals(Arrays.asList("wm1", "wm2"), Dialogs.pick(() -> browse.actionPerformed(null), "wm2"));
    // The choice is written as wl-dispatch-policy ahead of the work managers.
    assertEquals("wl-dispatch-policy,work-manager,work-manager", ed.childNames());
    assertEquals("wm2", ed.text("wl-dispatch-policy"));
  }

  /** The action listener of that class on a button of the container. */
  static ActionListener listener(Container container, String className)
  {
    // Walks the component tree depth first, so the first match in child order wins.
    for (Component c : container.getComponents())
    {
      if (c instanceof JButton)
      {
        for (ActionListener l : ((JButton)c).getActionListeners())
        {
          // Matching uses the simple class name, so only a named class can match; an anonymous
          // class has an empty simple name.
          if (l.getClass().getSimpleName().equals(className))
            return l;
        }
      }
      // Every Container is searched, a JButton without a match included.
      ActionListener found = c instanceof Container ? listener((Container)c, className) : null;
      if (found != null)
        return found;
    }
    // Reached when no button in this subtree carries such a listener.
    return null;
  }

  @Test
  public void charsetTablesAddEditAndDeleteRows() throws Exception
  {
    EditorFixture ed = open("<context-root>/a</context-root>");
    AbstractFlatEditorTable inputs = EditorFixture.table(EditorFixture.field(ed.tab(0), "_inputCharSetsPanel"));
    AbstractFlatEditorTable mappings = EditorFixture.table(EditorFixture.field(ed.tab(0), "_charSetMappingsPanel"));
    // Rows go into mappings first, yet input-charset is written before charset-mapping, and
    // charset-params before context-root.
    EditorFixture.addRow(mappings);
    EditorFixture.addRow(inputs);
    // Column 1 of the input table holds the Java charset name, and column 0 of the mapping table
    // holds the IANA name.
    EditorFixture.setCell(inputs, 0, 1, "UTF-8");
    EditorFixture.setCell(mappings, 0, 0, "Shift_JIS");
    assertEquals("charset-params,context-root", ed.childNames());
    assertEquals("input-charset,charset-mapping", ed.childNames("charset-params"));
    assertEquals("UTF-8", ed.text("charset-params", "input-charset", "java-charset-name"));
    assertEquals("Shift_JIS", ed.text("charset-params", "charset-mapping", "iana-charset-name"));

    // Deleting both rows removes charset-params as well.
    EditorFixture.deleteRow(inputs, 0);
    EditorFixture.deleteRow(mappings, 0);
    assertEquals("context-root", ed.childNames());
  }

  @Test
  public void fastSwapCheckBoxWritesEnabledAndItsFields() throws Exception
  {
    EditorFixture ed = open("<fast-swap><enabled>true</enabled><refresh-interval>3</refresh-interval></fast-swap>");
    AbstractFlatEditorPanel fastSwap = EditorFixture.field(ed.tab(0), "_fastSwapPanel");
    JTextField refresh = EditorFixture.field(fastSwap, "_refreshIntervalField");
    // The refresh interval of 3 comes from the document.
    assertEquals("3", refresh.getText());
    ((JTextField)EditorFixture.field(fastSwap, "_redefTaskLimitField")).setText("7");
    // The redefinition task limit is added after refresh-interval.
    assertEquals("enabled,refresh-interval,redefinition-task-limit", ed.childNames("fast-swap"));
    ((JCheckBox)EditorFixture.field(fastSwap, "_enableClassRedefCheckBox")).doClick();
    // Unchecking the box drops the other fast-swap fields and writes enabled=false.
    assertEquals("enabled", ed.childNames("fast-swap"));
    assertEquals("false", ed.text("fast-swap", "enabled"));
  }

  @Test
  public void loggingRadioGroupWritesOneOfTheLoggingForms() throws Exception
  {
    EditorFixture ed = open("<logging><log-filename>a.log</log-filename><logging-enabled>true</logging-enabled></logging>");
    AbstractFlatEditorPanel logging = EditorFixture.field(ed.tab(0), "_loggingPanel");
    // With a file name and logging enabled, the web-app log button is selected.
    assertTrue(((JRadioButton)EditorFixture.field(logging, "_webappLogButton")).isSelected());
    assertEquals("a.log", ((JTextField)EditorFixture.field(logging, "_logFileField")).getText());

    ((JRadioButton)EditorFixture.field(logging, "_rotationBySizeButton")).doClick();
    ((JTextField)EditorFixture.field(logging, "_fileSizeLimitField")).setText("500");
    // Rotation by size also writes number-of-files-limited and rotate-log-on-startup.
    // rotation-type BYSIZE and the 500 limit come between them.
    assertEquals("log-filename,logging-enabled,rotation-type,number-of-files-limited,file-size-limit," +
                 "rotate-log-on-startup", ed.childNames("logging"));
    assertEquals("BYSIZE", ed.text("logging", "rotation-type"));
    assertEquals("500", ed.text("logging", "file-size-limit"));

    ((JRadioButton)EditorFixture.field(logging, "_disableButton")).doClick();
    // Disabling logging keeps only logging-enabled=false.
    assertEquals("logging-enabled", ed.childNames("logging"));
    assertEquals("false", ed.text("logging", "logging-enabled"));
    ((JRadioButton)EditorFixture.field(logging, "_systemLogButton")).doClick();
    // The system-log button removes the whole logging element.
    assertNull(ed.element("logging"));
  }
}
