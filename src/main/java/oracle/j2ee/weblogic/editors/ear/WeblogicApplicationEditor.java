/*
 * Flat editor for the WebLogic application descriptor; its usage constant lets the GUI and view
 * factories recognise it.
 */
package oracle.j2ee.weblogic.editors.ear;

import oracle.bali.xml.model.XmlUsage;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditor;

public class WeblogicApplicationEditor extends AbstractFlatEditor 
{
  public static final XmlUsage WEBLOGIC_APPLICATION_EDITOR_USAGE =
    new XmlUsage("Weblogic Application Editor");
    
  public WeblogicApplicationEditor() {
    super(WEBLOGIC_APPLICATION_EDITOR_USAGE);
  }
}
