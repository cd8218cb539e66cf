/*
 * Builds the JDBC editor's tabs. It reads the descriptor version from the GUI's view, turns that
 * version into a namespace, and then adds five tab panels. Each panel gets both the GUI and this
 * tabbed panel.
 */
package oracle.j2ee.weblogic.editors.jdbc;

import oracle.j2ee.weblogic.editors.jdbc.datasource.DataSourcePanel;
import oracle.j2ee.weblogic.editors.jdbc.driver.DriverPanel;
import oracle.j2ee.weblogic.editors.jdbc.internal.InternalPanel;
import oracle.j2ee.weblogic.editors.jdbc.pool.PoolPanel;
import oracle.j2ee.weblogic.editors.jdbc.res.WeblogicJdbcBundle;
import oracle.j2ee.weblogic.editors.jdbc.util.WeblogicJdbcXmlModelUtils;
import oracle.j2ee.weblogic.editors.jdbc.xa.XaPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

public final class WeblogicJdbcTabbedPanePanel extends AbstractTabbedPanePanel
{
    /**
     * Package-private, so only code in this package, such as the GUI's createComponent, can
     * construct it.
     */
    WeblogicJdbcTabbedPanePanel(WeblogicJdbcGui gui)
    {
        super(gui);
    }

    protected void init(AbstractFlatEditorGui gui)
    {
        String descriptorVersion = WeblogicJdbcXmlModelUtils.getDescriptorVersion(gui.getView());
        // _namespace is an inherited field; it is assigned here, before any tab panel is created.
        _namespace = WeblogicJdbcXmlModelUtils.getNameSpace(descriptorVersion);

        // Tabs appear in the order they are added; their titles are looked up in the resource
        // bundle by key.
        addFingerTab(new DriverPanel(gui, this), WeblogicJdbcBundle.get("DRIVER"));
        addFingerTab(new DataSourcePanel(gui, this), WeblogicJdbcBundle.get("DATASOURCE"));
        addFingerTab(new PoolPanel(gui, this), WeblogicJdbcBundle.get("POOL"));
        addFingerTab(new XaPanel(gui, this), WeblogicJdbcBundle.get("XA"));
        addFingerTab(new InternalPanel(gui, this), WeblogicJdbcBundle.get("INTERNAL"));
    }
}
