/*
 * Builds the tabbed editor for a WebLogic web-app descriptor. init reads the descriptor version
 * from the gui's view, derives the inherited _namespace from it, then adds ten finger tabs, each
 * panel built with the same gui and this tabbed pane. A static table lists the descriptor's
 * top-level element keys in a fixed sequence, exposed through getWeblogicXmlKeyOrder. The class is
 * final and its constructor package-private, so only code in this package, such as
 * WeblogicWebAppGui.createComponent, can create it.
 */
package oracle.j2ee.weblogic.editors.war;

import oracle.bali.xml.metadata.XmlKey;
import oracle.j2ee.weblogic.editors.war.application.ApplicationPanel;
import oracle.j2ee.weblogic.editors.war.container.ContainerPanel;
import oracle.j2ee.weblogic.editors.war.directories.DirectoriesPanel;
import oracle.j2ee.weblogic.editors.war.jsp.JspPanel;
import oracle.j2ee.weblogic.editors.war.libraries.LibrariesPanel;
import oracle.j2ee.weblogic.editors.war.references.ReferencesPanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.security.SecurityPanel;
import oracle.j2ee.weblogic.editors.war.servlets.ServletsPanel;
import oracle.j2ee.weblogic.editors.war.session.SessionPanel;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlModelUtils;
import oracle.j2ee.weblogic.editors.war.workpriority.WorkPriorityPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

/**
 * The class is responsible for containing the various panels of WeblogicWebApp XML.
 */
public final class WeblogicWebAppTabbedPanePanel extends AbstractTabbedPanePanel
{

  WeblogicWebAppTabbedPanePanel(WeblogicWebAppGui gui)
  {
    super(gui);
  }


  protected void init(AbstractFlatEditorGui gui)
  {

    String descriptorVersion =
      WeblogicXmlModelUtils.getDescriptorVersion(gui.getView());
    // _namespace is assigned before any tab panel is constructed; moving this after the
    // addFingerTab calls would leave it unset while those constructors run.
    _namespace = WeblogicXmlModelUtils.getNameSpace(descriptorVersion);
    // Tabs are added sorted by their bundle key, APPLICATION through WORK_PRIORITY, and each label
    // is looked up in WeblogicWebAppBundle by that key.
    addFingerTab(new ApplicationPanel(gui, this), WeblogicWebAppBundle.get("APPLICATION"));
    addFingerTab(new ContainerPanel(gui, this), WeblogicWebAppBundle.get("CONTAINER"));
    addFingerTab(new DirectoriesPanel(gui, this), WeblogicWebAppBundle.get("DIRECTORIES"));
    addFingerTab(new JspPanel(gui, this), WeblogicWebAppBundle.get("JSP"));
    addFingerTab(new LibrariesPanel(gui, this), WeblogicWebAppBundle.get("LIBRARIES"));
    addFingerTab(new ReferencesPanel(gui, this), WeblogicWebAppBundle.get("REFERENCES"));
    addFingerTab(new SecurityPanel(gui, this), WeblogicWebAppBundle.get("SECURITY"));
    addFingerTab(new ServletsPanel(gui, this), WeblogicWebAppBundle.get("SERVLETS"));
    addFingerTab(new SessionPanel(gui, this), WeblogicWebAppBundle.get("SESSION"));
    addFingerTab(new WorkPriorityPanel(gui, this), WeblogicWebAppBundle.get("WORK_PRIORITY"));
  }


  /**
   * Twenty-five element keys in the descriptor's required order; the array position is the
   * element's rank.
   */
  private static final XmlKey[] _WEBLOGIC_KEY_ORDER;
  
  /**
   * Runs once when the class loads, so the array is complete before getWeblogicXmlKeyOrder can be
   * called.
   */
  static 
  {
    // element order of the weblogic web-app descriptor
    XmlKey descriptionKey = 
      WeblogicXmlKeys.createXmlKey(null, "description");
    XmlKey versionKey = 
      WeblogicXmlKeys.createXmlKey(null, "weblogic-version");
    XmlKey secRoleKey = 
      WeblogicXmlKeys.createXmlKey(null, "security-role-assignment");
    XmlKey runAsRoleKey = 
      WeblogicXmlKeys.createXmlKey(null, "run-as-role-assignment");
    XmlKey resRefKey = 
      WeblogicXmlKeys.createXmlKey(null, "resource-description");
    XmlKey resEnvRefKey = 
      WeblogicXmlKeys.createXmlKey(null, "resource-env-description");
    XmlKey ejbRefKey = 
      WeblogicXmlKeys.createXmlKey(null, "ejb-reference-description");
    XmlKey serviceRefKey = 
      WeblogicXmlKeys.createXmlKey(null, "service-reference-description");
    XmlKey msgDestKey = 
      WeblogicXmlKeys.createXmlKey(null, "message-destination-descriptor");
    XmlKey sessionDescKey = 
      WeblogicXmlKeys.createXmlKey(null, "session-descriptor");
    XmlKey jspDescKey = 
      WeblogicXmlKeys.createXmlKey(null, "jsp-descriptor");
    XmlKey authFilterKey = 
      WeblogicXmlKeys.createXmlKey(null, "auth-filter");
    XmlKey conDescKey = 
      WeblogicXmlKeys.createXmlKey(null, "container-descriptor");
    XmlKey charsetParamsKey = 
      WeblogicXmlKeys.createXmlKey(null, "charset-params");
    XmlKey virtualDirMappingKey = 
      WeblogicXmlKeys.createXmlKey(null, "virtual-directory-mapping");
    XmlKey urlMatchKey = 
      WeblogicXmlKeys.createXmlKey(null, "url-match-map");
    XmlKey secPermissionKey = 
      WeblogicXmlKeys.createXmlKey(null, "security-permission");
    XmlKey ctxRootKey = 
      WeblogicXmlKeys.createXmlKey(null, "context-root");
    XmlKey dispatchKey = 
      WeblogicXmlKeys.createXmlKey(null, "wl-dispatch-policy");
    XmlKey servletDescKey = 
      WeblogicXmlKeys.createXmlKey(null, "servlet-descriptor");
    XmlKey workManagerKey = 
      WeblogicXmlKeys.createXmlKey(null, "work-manager");
    XmlKey compClassKey = 
      WeblogicXmlKeys.createXmlKey(null, "component-factory-class-name");
    XmlKey loggingKey = 
      WeblogicXmlKeys.createXmlKey(null, "logging");
    XmlKey libRefKey = 
      WeblogicXmlKeys.createXmlKey(null, "library-ref");
    XmlKey fastSwapKey = 
      WeblogicXmlKeys.createXmlKey(null, "fast-swap");
    
    // Array order, not the order of the local declarations above, sets the sequence: index 0 is
    // description, index 9 session-descriptor, index 24 fast-swap. A new element's key must be
    // inserted at its proper position here, since appending it would rank it after fast-swap.
    _WEBLOGIC_KEY_ORDER = 
      new XmlKey[]{descriptionKey, 
                   versionKey, 
                   secRoleKey, 
                   runAsRoleKey, 
                   resRefKey, 
                   resEnvRefKey, 
                   ejbRefKey, 
                   serviceRefKey, 
                   msgDestKey, 
                   sessionDescKey, 
                   jspDescKey, 
                   authFilterKey, 
                   conDescKey, 
                   charsetParamsKey, 
                   virtualDirMappingKey, 
                   urlMatchKey, 
                   secPermissionKey, 
                   ctxRootKey, 
                   dispatchKey, 
                   servletDescKey,
                   workManagerKey, 
                   compClassKey,
                   loggingKey,
                   libRefKey,
                   fastSwapKey};
  }
  
  /**
   * Returns the static array itself, so callers must not write into it; any change would be seen
   * by every later caller.
   */
  public static XmlKey[] getWeblogicXmlKeyOrder()
  {
    return _WEBLOGIC_KEY_ORDER;
  }
}
