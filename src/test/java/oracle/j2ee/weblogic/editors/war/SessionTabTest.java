/*
 * Tests the session tab (index 8), whose sub-panels edit the session-descriptor children. Text
 * fields and checkboxes write their children in schema order, whatever order they are edited in,
 * and clearing a text field removes its element. Radio groups write -1 for unlimited or the number
 * entered. The persistent store type combo keeps only the elements that belong to the chosen type.
 */
package oracle.j2ee.weblogic.editors.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;

import org.junit.Test;

public class SessionTabTest
{
  /**
   * Returns the named sub-panel field of tab 8.
   */
  static AbstractFlatEditorPanel panel(EditorFixture ed, String name)
  {
    return EditorFixture.field(ed.tab(8), name);
  }

  @Test
  public void sectionsShowAndWriteSessionDescriptorChildrenInOrder() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<session-descriptor><timeout-secs>60</timeout-secs>" +
                                               "<cookie-name>C</cookie-name></session-descriptor>");
    JTextField timeout = EditorFixture.field(panel(ed, "_disposalPanel"), "_timeoutField");
    assertEquals("60", timeout.getText());
    // The cookie panel has its own _nameField, which holds the cookie-name value.
    assertEquals("C", ((JTextField)EditorFixture.field(panel(ed, "_cookiesPanel"), "_nameField")).getText());

    ((JCheckBox)EditorFixture.field(panel(ed, "_generalPanel"), "_debugCheckBox")).doClick();
    ((JCheckBox)EditorFixture.field(panel(ed, "_cookiesPanel"), "_secureCheckBox")).doClick();
    ((JTextField)EditorFixture.field(panel(ed, "_generalPanel"), "_idLengthField")).setText("52");
    // The edits went general, cookie, then general again, yet the new children sit in schema order
    // around the existing timeout-secs and cookie-name.
    assertEquals("timeout-secs,debug-enabled,id-length,cookie-name,cookie-secure", ed.childNames("session-descriptor"));
    timeout.setText("");
    // Clearing the timeout field removes timeout-secs.
    assertNull(ed.element("session-descriptor", "timeout-secs"));
  }

  @Test
  public void unlimitedOrNumberRadioGroupsWriteMinusOneOrTheNumber() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<session-descriptor><max-in-memory-sessions>5</max-in-memory-sessions></session-descriptor>");
    AbstractFlatEditorPanel general = panel(ed, "_generalPanel");
    // A stored value of 5 selects the numeric button rather than unlimited.
    assertTrue(((JRadioButton)EditorFixture.field(general, "_maxSessionsButton")).isSelected());
    ((JRadioButton)EditorFixture.field(general, "_unlimitedButton")).doClick();
    // Choosing unlimited stores -1 in max-in-memory-sessions.
    assertEquals("-1", ed.text("session-descriptor", "max-in-memory-sessions"));

    AbstractFlatEditorPanel cookies = panel(ed, "_cookiesPanel");
    ((JRadioButton)EditorFixture.field(cookies, "_maxAgeButton")).doClick();
    // Choosing the max-age button before any number is typed writes 3600 as the starting value.
    assertEquals("3600", ed.text("session-descriptor", "cookie-max-age-secs"));
    ((JTextField)EditorFixture.field(cookies, "_maxAgeField")).setText("90");
    // Typing a number then replaces the starting 3600.
    assertEquals("90", ed.text("session-descriptor", "cookie-max-age-secs"));
    // Only the two radio-driven children exist, in schema order.
    assertEquals("max-in-memory-sessions,cookie-max-age-secs", ed.childNames("session-descriptor"));
  }

  @Test
  public void persistentStoreTypeComboKeepsOnlyTheFieldsOfTheChosenType() throws Exception
  {
    EditorFixture ed = ApplicationTabTest.open("<session-descriptor><persistent-store-type>FILE</persistent-store-type>" +
                                               "<persistent-store-dir>/s</persistent-store-dir></session-descriptor>");
    AbstractFlatEditorPanel store = panel(ed, "_persistentStorePanel");
    JComboBox<?> type = EditorFixture.field(store, "_storeTypeComboBox");
    // The combo shows the stored type text itself as its selected item.
    assertEquals("FILE", type.getSelectedItem());
    assertEquals("/s", ((JTextField)EditorFixture.field(store, "_psDirField")).getText());

    // Switching to ASYNC_JDBC drops persistent-store-dir, which belongs to FILE, as the assertion
    // below shows.
    type.setSelectedItem("ASYNC_JDBC");
    ((JTextField)EditorFixture.field(store, "_queueTimeoutField")).setText("30");
    ((JTextField)EditorFixture.field(store, "_jdbcPoolField")).setText("pool");
    // The pool element is written before the queue timeout, even though it was set after it.
    assertEquals("persistent-store-type,persistent-store-pool,persistent-async-queue-timeout", ed.childNames("session-descriptor"));
    type.setSelectedItem("COOKIE");
    // COOKIE keeps none of the JDBC fields, leaving only the type element.
    assertEquals("persistent-store-type", ed.childNames("session-descriptor"));
    assertEquals("COOKIE", ed.text("session-descriptor", "persistent-store-type"));
  }
}
