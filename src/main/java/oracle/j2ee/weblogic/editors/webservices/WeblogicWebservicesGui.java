package oracle.j2ee.weblogic.editors.webservices;

import oracle.bali.xml.model.XmlView;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

/**
 * Methods
 * createComponent       - by overriding createComponent method in the base  AbstractFlatEditorGui class
 * we can return a component of our choice.
 * WeblogicWebservicesTabbedPanePanel in turn extends AbstractTabbedPanePanel.
 */
public class WeblogicWebservicesGui extends AbstractFlatEditorGui {

    public WeblogicWebservicesGui(XmlView view) {
        super(view);
    }

    /**
     * The panel receives this GUI; its init reads the descriptor version from the GUI's view to
     * choose the namespace.
     */
    public AbstractTabbedPanePanel createComponent() {
        return new WeblogicWebservicesTabbedPanePanel(this);
    }
}
