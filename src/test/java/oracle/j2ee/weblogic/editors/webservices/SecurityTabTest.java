/*
 * Checks that the security tab's mbean name field (field _mbeanNameField on tab 1) shows
 * webservice-security/mbean-name, that emptying it removes the whole webservice-security element,
 * and that entering a name again rebuilds it.
 */
package oracle.j2ee.weblogic.editors.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.j2ee.weblogic.editors.EditorFixture;

import org.junit.Test;

public class SecurityTabTest
{
  @Test
  public void securityTabWritesAndClearsMbeanName() throws Exception
  {
    // The descriptor starts with webservice-security ahead of webservice-description, so the later
    // order check shows where the rebuilt element is placed.
    EditorFixture ed = EditorFixture.open("weblogic-webservices.xml",
        "<weblogic-webservices xmlns='http://www.bea.com/ns/weblogic/weblogic-webservices'>" +
        "<webservice-security><mbean-name>M</mbean-name></webservice-security>" +
        "<webservice-description><webservice-description-name>WS</webservice-description-name></webservice-description>" +
        "</weblogic-webservices>");
    JTextField mbean = EditorFixture.field(ed.tab(1), "_mbeanNameField");
    assertEquals("M", mbean.getText());

    // invokeAndWait runs the edit on the event thread and returns only when it is done, so the
    // assertions below see the written DOM.
    SwingUtilities.invokeAndWait(() -> mbean.setText(""));
    assertNull(ed.element("webservice-security"));
    SwingUtilities.invokeAndWait(() -> mbean.setText("M2"));
    // The rebuilt element now follows webservice-description instead of returning to its first
    // place.
    assertEquals("webservice-description,webservice-security", ed.childNames());
    assertEquals("M2", ed.text("webservice-security", "mbean-name"));
  }
}
