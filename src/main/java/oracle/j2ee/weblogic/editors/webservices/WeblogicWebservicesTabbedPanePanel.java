/*
 * Fills the editor's tabbed pane: init reads the descriptor version from the view, turns it into a
 * namespace, then adds a services tab and a security tab, each panel built with the GUI and this
 * pane.
 */
package oracle.j2ee.weblogic.editors.webservices;

import oracle.j2ee.weblogic.editors.webservices.res.WeblogicWebservicesBundle;
import oracle.j2ee.weblogic.editors.webservices.security.SecurityPanel;
import oracle.j2ee.weblogic.editors.webservices.util.WeblogicWebservicesXmlModelUtils;
import oracle.j2ee.weblogic.editors.webservices.webservices.WebservicesPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

public final class WeblogicWebservicesTabbedPanePanel extends AbstractTabbedPanePanel {
    WeblogicWebservicesTabbedPanePanel(WeblogicWebservicesGui flatEditorGui) {
        super(flatEditorGui);
    }

    protected void init(AbstractFlatEditorGui gui) {
        // _namespace is set before either panel is constructed, so it is already in place when
        // each panel is handed this pane.
        String version = WeblogicWebservicesXmlModelUtils.getDescriptorVersion(gui.getView());
        _namespace = WeblogicWebservicesXmlModelUtils.getNameSpace( version );
        // Tabs appear in call order, Services first and then Security, with titles taken from the
        // resource bundle.
        addFingerTab(new WebservicesPanel(gui, this), WeblogicWebservicesBundle.get(WeblogicWebservicesBundle.SERVICES));
        addFingerTab(new SecurityPanel(gui, this), WeblogicWebservicesBundle.get(WeblogicWebservicesBundle.SECURITY));
    }
}
