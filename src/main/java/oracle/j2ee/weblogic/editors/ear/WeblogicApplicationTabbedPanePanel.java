package oracle.j2ee.weblogic.editors.ear;

import oracle.j2ee.weblogic.editors.ear.application.ApplicationPanel;
import oracle.j2ee.weblogic.editors.ear.classloading.ClassLoadingPanel;
import oracle.j2ee.weblogic.editors.ear.ejb.EjbPanel;
import oracle.j2ee.weblogic.editors.ear.libraries.LibrariesPanel;
import oracle.j2ee.weblogic.editors.ear.listeners.ListenersPanel;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.security.SecurityPanel;
import oracle.j2ee.weblogic.editors.ear.session.SessionPanel;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlModelUtils;
import oracle.j2ee.weblogic.editors.ear.workpriority.WorkPriorityPanel;
import oracle.j2ee.weblogic.editors.ear.xml.XmlPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

/**
 * The WeblogicApplicationTabbedPanePanel. Each tab in the WeblogicApplicationTabbedPanePanel
 * corresponds to a node under the &lt;weblogic-application&gt; node in the
 * weblogic-application XML file, such as &lt;application&gt;,
 * &lt;ejb&gt;, &lt;libraries&gt;, &lt;class-loading&gt;, etc. 
 *
 */
public final class WeblogicApplicationTabbedPanePanel extends AbstractTabbedPanePanel 
{
  /**
   * Package-private, because instances are created by WeblogicApplicationGui.createComponent.
   */
  WeblogicApplicationTabbedPanePanel( WeblogicApplicationGui gui ) {
    super( gui );
  }

  /**
   * Initialize the panel and its subcomponents
   */
  protected void init(AbstractFlatEditorGui gui) 
  {
    // depending on which XSD is used by this descriptor,
    // the namespace value may change
    String descriptorVersion = WeblogicApplicationXmlModelUtils.getDescriptorVersion(gui.getView());
    // Assigned before any tab is constructed, so the tabs are built against the namespace that
    // matches the descriptor version.
    _namespace = WeblogicApplicationXmlModelUtils.getNameSpace(descriptorVersion);
       
    // add tabs to the tabbed pane
    addFingerTab(new ApplicationPanel(gui, this), 
      WeblogicApplicationBundle.get("APPLICATION"));     
     
    // Tabs appear in call order, with Application first and Work Priority last, after XML. Each
    // title is looked up in the bundle by the key given.
    addFingerTab(new ClassLoadingPanel(gui, this), 
      WeblogicApplicationBundle.get("CLASS_LOADING")); 
        
    addFingerTab(new EjbPanel(gui, this), 
      WeblogicApplicationBundle.get("EJB")); 
      
    addFingerTab(new LibrariesPanel(gui, this), 
      WeblogicApplicationBundle.get("LIBRARIES")); 
     
    addFingerTab(new ListenersPanel(gui, this), 
      WeblogicApplicationBundle.get("LISTENERS")); 
     
    addFingerTab(new SecurityPanel(gui, this), 
      WeblogicApplicationBundle.get("SECURITY")); 
     
    addFingerTab(new SessionPanel(gui, this), 
      WeblogicApplicationBundle.get("SESSION")); 
      
    addFingerTab(new XmlPanel(gui, this), 
      WeblogicApplicationBundle.get("XML")); 
      
    addFingerTab(new WorkPriorityPanel(gui, this), 
      WeblogicApplicationBundle.get("WORK_PRIORITY")); 
  }

}
