/*
 * Tests the container tab (tab 1) of the web-app editor, whose panels all write into
 * container-descriptor. Documents are opened through ApplicationTabTest.open. Each test clicks
 * check boxes and radio buttons and types into fields found by field name. It then checks the
 * child order and texts written, and that cleared fields and unchecked boxes remove their
 * elements. The reload test covers the intervals: the never buttons write -1, the constant-check
 * button writes 0, and the interval buttons write the typed seconds.
 */
package oracle.j2ee.weblogic.editors.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;

import org.junit.Test;

public class ContainerTabTest
{
  @Test
  public void sectionsShowAndWriteContainerDescriptorChildrenInOrder() throws Exception
  {
    // temp-dir already exists, and context-root follows container-descriptor.
    EditorFixture ed = ApplicationTabTest.open("<container-descriptor><temp-dir>/t</temp-dir></container-descriptor>" +
                                               "<context-root>/a</context-root>");
    AbstractFlatEditorPanel general = EditorFixture.field(ed.tab(1), "_generalPanel");
    JTextField tempDir = EditorFixture.field(general, "_tempDirField");
    assertEquals("/t", tempDir.getText());
    ((JCheckBox)EditorFixture.field(general, "_optimSerialCheckBox")).doClick();
    AbstractFlatEditorPanel request = EditorFixture.field(ed.tab(1), "_requestHandlingPanel");
    ((JCheckBox)EditorFixture.field(request, "_authCheckBox")).doClick();
    AbstractFlatEditorPanel security = EditorFixture.field(ed.tab(1), "_securityPanel");
    ((JCheckBox)EditorFixture.field(security, "_reloginCheckBox")).doClick();
    AbstractFlatEditorPanel dirIndex = EditorFixture.field(ed.tab(1), "_dirIndexGenPanel");
    ((JCheckBox)EditorFixture.field(dirIndex, "_genDirListCheckBox")).doClick();
    ((JRadioButton)EditorFixture.field(dirIndex, "_sizeButton")).doClick();
    AbstractFlatEditorPanel nativeIO = EditorFixture.field(ed.tab(1), "_nativeIOPanel");
    ((JCheckBox)EditorFixture.field(nativeIO, "_nativeIOCheckBox")).doClick();
    ((JTextField)EditorFixture.field(nativeIO, "_minFileSizeField")).setText("400");
    // The clicks go general panel first, but the children come out in this fixed order. temp-dir
    // ends up after minimum-native-file-size, and optimistic-serialization after temp-dir.
    assertEquals("check-auth-on-forward,index-directory-enabled,index-directory-sort-by,relogin-enabled," +
                 "native-io-enabled,minimum-native-file-size,temp-dir,optimistic-serialization",
                 ed.childNames("container-descriptor"));
    // check-auth-on-forward is written as an empty element, and the size button writes SIZE.
    assertEquals("", ed.text("container-descriptor", "check-auth-on-forward"));
    assertEquals("SIZE", ed.text("container-descriptor", "index-directory-sort-by"));
    assertEquals("400", ed.text("container-descriptor", "minimum-native-file-size"));

    // Clearing the temp dir and unchecking auth each remove their own element.
    tempDir.setText("");
    assertNull(ed.element("container-descriptor", "temp-dir"));
    ((JCheckBox)EditorFixture.field(request, "_authCheckBox")).doClick();
    assertNull(ed.element("container-descriptor", "check-auth-on-forward"));
  }

  @Test
  public void reloadRadioGroupsWriteSecondsNeverOrAlways() throws Exception
  {
    // A servlet check of -1 selects the never button, and 5 seconds for resources fills the
    // interval field.
    EditorFixture ed = ApplicationTabTest.open("<container-descriptor><servlet-reload-check-secs>-1</servlet-reload-check-secs>" +
                                               "<resource-reload-check-secs>5</resource-reload-check-secs></container-descriptor>");
    AbstractFlatEditorPanel reload = EditorFixture.field(ed.tab(1), "_reloadCheckIntervalsPanel");
    assertTrue(((JRadioButton)EditorFixture.field(reload, "_servNeverCheckButton")).isSelected());
    JTextField resSeconds = EditorFixture.field(reload, "_resCheckIntervalField");
    assertEquals("5", resSeconds.getText());

    ((JRadioButton)EditorFixture.field(reload, "_servConstCheckButton")).doClick();
    // The constant-check button writes 0.
    assertEquals("0", ed.text("container-descriptor", "servlet-reload-check-secs"));
    ((JRadioButton)EditorFixture.field(reload, "_resNeverCheckButton")).doClick();
    // The never button writes -1 and disables the seconds field.
    assertEquals("-1", ed.text("container-descriptor", "resource-reload-check-secs"));
    assertFalse(resSeconds.isEnabled());
    ((JRadioButton)EditorFixture.field(reload, "_servCheckIntervalButton")).doClick();
    ((JTextField)EditorFixture.field(reload, "_servCheckIntervalField")).setText("30");
    // Typing 30 after the interval button writes 30, and the servlet element stays ahead of the
    // resource one.
    assertEquals("30", ed.text("container-descriptor", "servlet-reload-check-secs"));
    assertEquals("servlet-reload-check-secs,resource-reload-check-secs", ed.childNames("container-descriptor"));
  }
}
