/*
 * Flat editor for the WebLogic webservices descriptor; its static usage is the key that both
 * factories compare against to pick this editor's view and GUI.
 */
package oracle.j2ee.weblogic.editors.webservices;

import oracle.bali.xml.model.XmlUsage;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditor;

public class WeblogicWebservicesEditor extends AbstractFlatEditor {
    public static final XmlUsage WEBLOGIC_WEBSERVICES_EDITOR_USAGE = new XmlUsage("Weblogic Webservices Editor");

    public WeblogicWebservicesEditor() {
        super(WEBLOGIC_WEBSERVICES_EDITOR_USAGE);
    }
}
