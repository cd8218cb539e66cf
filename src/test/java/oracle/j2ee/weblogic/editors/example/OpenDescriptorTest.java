/*
 * Opens a JDBC descriptor file through EditorFixture, edits the URL field, saves through the
 * opened editor and reads the bytes back as UTF-8. The checks cover the edit, the DOCTYPE system
 * identifier and the prolog ahead of the root. A second test checks which node type
 * OpenDescriptor.nodeFor picks from a file name alone, including null for a name it does not map.
 */
package oracle.j2ee.weblogic.editors.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JTextField;

import oracle.j2ee.weblogic.editors.EditorFixture;
import oracle.jdeveloper.xml.wl.jdbc.WeblogicJdbcNode;
import oracle.jdeveloper.xml.wl.war.WeblogicWebAppNode;

import org.junit.Test;

public class OpenDescriptorTest
{
  @Test
  public void editedFieldIsSavedToTheFileWithItsDeclarationAndDoctype() throws Exception
  {
    // The content has a declaration, a comment and a DOCTYPE before the root, and all of them must
    // survive the save.
    EditorFixture ed = EditorFixture.open("orders-jdbc.xml",
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!-- orders -->\n" +
        "<!DOCTYPE jdbc-data-source SYSTEM 'http://www.bea.com/ns/weblogic/jdbc-data-source/1.0/jdbc-data-source.xsd'>\n" +
        "<jdbc-data-source xmlns='http://www.bea.com/ns/weblogic/jdbc-data-source'>\n" +
        "  <name>orders</name>\n  <jdbc-driver-params><url>jdbc:old</url></jdbc-driver-params>\n" +
        "</jdbc-data-source>\n");
    JTextField url = EditorFixture.field(EditorFixture.field(ed.tab(0), "_driverGeneralPanel"), "_urlField");
    assertEquals("jdbc:old", url.getText());

    url.setText("jdbc:new");
    // save writes the edited document to ed.file, which is read back below.
    ed.opened.save();

    String saved = new String(Files.readAllBytes(ed.file.toPath()), StandardCharsets.UTF_8);
    assertTrue(saved, saved.contains("<url>jdbc:new</url>"));
    // Only the DOCTYPE's system identifier is checked, not its quoting.
    assertTrue(saved, saved.contains("jdbc-data-source/1.0/jdbc-data-source.xsd"));
    // The input separates prolog lines with \n, but the saved prolog is expected to use the
    // platform line separator.
    String newline = System.lineSeparator();
    assertTrue(saved, saved.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + newline + "<!-- orders -->" + newline));
  }

  @Test
  public void nodeIsChosenByTheFileName()
  {
    // A path ending in weblogic.xml gives a web-app node and orders-jdbc.xml gives a JDBC node,
    // while web.xml gives null.
    assertTrue(OpenDescriptor.nodeFor(new File("a/weblogic.xml")) instanceof WeblogicWebAppNode);
    assertTrue(OpenDescriptor.nodeFor(new File("orders-jdbc.xml")) instanceof WeblogicJdbcNode);
    assertNull(OpenDescriptor.nodeFor(new File("web.xml")));
  }
}
