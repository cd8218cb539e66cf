/*
 * Editor GUI over an XML view, created by the GUI factory for the JDBC usage, whose component is
 * the tabbed panel.
 */
package oracle.j2ee.weblogic.editors.jdbc;

import oracle.bali.xml.model.XmlView;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

public class WeblogicJdbcGui extends AbstractFlatEditorGui
{
    public WeblogicJdbcGui(XmlView view)
    {
        super(view);
    }

    /**
     * Builds a new panel on each call and passes this GUI so the tabs can reach its view.
     */
    public AbstractTabbedPanePanel createComponent()
    {
        return new WeblogicJdbcTabbedPanePanel(this);
    }
}
