package oracle.j2ee.weblogic.editors.ejb;

import oracle.j2ee.weblogic.editors.ejb.enterprise.EnterprisePanel;
import oracle.j2ee.weblogic.editors.ejb.general.GeneralPanel;
import oracle.j2ee.weblogic.editors.ejb.message.MessagePanel;
import oracle.j2ee.weblogic.editors.ejb.method.MethodPanel;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.security.SecurityPanel;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlModelUtils;
import oracle.j2ee.weblogic.editors.ejb.work.WorkManagerPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

/**
 * Tabbed pane panel with finger tabs.
 *
 */
public final class WeblogicEjbTabbedPanePanel
  extends AbstractTabbedPanePanel
{
  /**
   * Constructor.
   */
  WeblogicEjbTabbedPanePanel(WeblogicEjbGui gui)
  {
    super(gui);
  }

  /**
   * Sets the namespace in the base class and adds the finger tabs
   * through the base class addFingerTab method.
   */
  protected void init( AbstractFlatEditorGui gui )
  {
    /*
     * Derive the namespace from the version of the edited descriptor.
     */
    String version = WeblogicEjbXmlModelUtils.getDescriptorVersion(gui.getView());
    // The namespace is set before any tab panel is built. Each panel receives this panel, so it
    // can already read the namespace while it is being constructed.
    _namespace = WeblogicEjbXmlModelUtils.getNameSpace(version);

    // There will be tabs, one panel per tab. The base class has got an addFingerTab
    // method we use.
    addFingerTab(new GeneralPanel(gui, this), WeblogicEjbBundle.get("GENERAL"));
    // The other tabs are added after the general tab in this order. Each label is looked up in
    // WeblogicEjbBundle by its key.
    addFingerTab(new EnterprisePanel(gui, this),
      WeblogicEjbBundle.get("ENTERPRISE"));
    addFingerTab(new SecurityPanel(gui, this),
      WeblogicEjbBundle.get("SECURITY"));
    addFingerTab(new MethodPanel(gui, this),
      WeblogicEjbBundle.get("METHODS"));
    addFingerTab(new MessagePanel(gui, this),
      WeblogicEjbBundle.get("MESSAGE"));
    addFingerTab(new WorkManagerPanel(gui, this),
      WeblogicEjbBundle.get("WORK"));
  }
}
