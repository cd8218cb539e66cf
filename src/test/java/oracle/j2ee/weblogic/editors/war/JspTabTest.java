/*
 * Tests the fourth editor tab (index 3), which shows jsp-descriptor children across several
 * sub-panels. Each sub-panel is read from a private field by name through EditorFixture.field.
 * Each test opens a descriptor, checks that the controls show its values, then edits the controls
 * and asserts the element order and text written back into the document.
 */
package oracle.j2ee.weblogic.editors.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;

import org.junit.Test;

public class JspTabTest
{
  @Test
  public void sectionsShowAndWriteJspDescriptorChildrenInOrder() throws Exception
  {
    // The descriptor starts with only package-prefix and encoding, so every other jsp-descriptor
    // child begins absent.
    EditorFixture ed = ApplicationTabTest.open("<jsp-descriptor><package-prefix>p</package-prefix>" +
                                               "<encoding>UTF-8</encoding></jsp-descriptor>");
    AbstractFlatEditorPanel generated = EditorFixture.field(ed.tab(3), "_genFilesPanel");
    AbstractFlatEditorPanel output = EditorFixture.field(ed.tab(3), "_outputOptionsPanel");
    AbstractFlatEditorPanel general = EditorFixture.field(ed.tab(3), "_jspGeneralPanel");
    assertEquals("p", ((JTextField)EditorFixture.field(generated, "_packagePrefixField")).getText());
    JTextField encoding = EditorFixture.field(output, "_encodingField");
    assertEquals("UTF-8", encoding.getText());
    // Exact mapping shows as selected even though the descriptor has no exact-mapping element.
    assertTrue(((JCheckBox)EditorFixture.field(general, "_exactMappingCheckBox")).isSelected());

    ((JTextField)EditorFixture.field(generated, "_superclassField")).setText("my.Base");
    ((JTextField)EditorFixture.field(general, "_resProviderField")).setText("my.Provider");
    ((JCheckBox)EditorFixture.field(general, "_exactMappingCheckBox")).doClick();
    // The three edits were made in a different order than this list, so each new child is inserted
    // at its schema position rather than appended.
    assertEquals("package-prefix,super-class,encoding,exact-mapping,resource-provider-class",
                 ed.childNames("jsp-descriptor"));
    // Unchecking the box writes an explicit "false" instead of removing the element.
    assertEquals("false", ed.text("jsp-descriptor", "exact-mapping"));
    encoding.setText("");
    // Clearing the text field removes the encoding element rather than leaving it empty.
    assertNull(ed.element("jsp-descriptor", "encoding"));
  }

  @Test
  public void compilationTimingRadioGroupWritesSecondsNeverOrAlways() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<jsp-descriptor><page-check-seconds>0</page-check-seconds></jsp-descriptor>");
    AbstractFlatEditorPanel timing = EditorFixture.field(ed.tab(3), "_compilationTimingPanel");
    // A page-check-seconds value of 0 selects the constant-check button.
    assertTrue(((JRadioButton)EditorFixture.field(timing, "_constCheckButton")).isSelected());
    ((JRadioButton)EditorFixture.field(timing, "_neverCheckButton")).doClick();
    // The never button stores -1 in page-check-seconds.
    assertEquals("-1", ed.text("jsp-descriptor", "page-check-seconds"));
    ((JRadioButton)EditorFixture.field(timing, "_checkIntervalButton")).doClick();
    // Choosing the interval button before any seconds are typed leaves the jsp-descriptor with no
    // children, and the emptied parent is removed as well.
    assertNull(ed.element("jsp-descriptor"));
    JTextField seconds = EditorFixture.field(timing, "_checkIntervalField");
    assertTrue(seconds.isEnabled());
    seconds.setText("10");
    ((JCheckBox)EditorFixture.field(timing, "_precompileCheckBox")).doClick();
    // Typing the seconds and checking precompile recreates the parent, with the two children in
    // this order.
    assertEquals("page-check-seconds,precompile", ed.childNames("jsp-descriptor"));
    assertEquals("10", ed.text("jsp-descriptor", "page-check-seconds"));
  }
}
