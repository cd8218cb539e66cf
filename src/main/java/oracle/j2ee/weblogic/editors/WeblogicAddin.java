/*
 * Registers the GUI and view factories for five WebLogic descriptor node types: web app,
 * application, JDBC, web services and EJB jar. It then asks the editor manager to open the "XML
 * Editing" layout by default for each node class and its matching editor class. The node-to-editor
 * pairs come from one class map. A single FlatEditorLayoutListener is shared across all five
 * registrations. If no editor manager is available, the factories are still registered but no
 * layout preference is set.
 */
package oracle.j2ee.weblogic.editors;

import oracle.ide.Addin;
import oracle.ide.editor.EditorManager;
import oracle.j2ee.weblogic.editors.ear.WeblogicApplicationEditor;
import oracle.j2ee.weblogic.editors.ear.WeblogicApplicationGuiFactory;
import oracle.j2ee.weblogic.editors.ear.WeblogicApplicationViewFactory;
import oracle.j2ee.weblogic.editors.ejb.WeblogicEjbEditor;
import oracle.j2ee.weblogic.editors.ejb.WeblogicEjbGuiFactory;
import oracle.j2ee.weblogic.editors.ejb.WeblogicEjbViewFactory;
import oracle.j2ee.weblogic.editors.jdbc.WeblogicJdbcEditor;
import oracle.j2ee.weblogic.editors.jdbc.WeblogicJdbcGuiFactory;
import oracle.j2ee.weblogic.editors.jdbc.WeblogicJdbcViewFactory;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppEditor;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppGuiFactory;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppViewFactory;
import oracle.j2ee.weblogic.editors.webservices.WeblogicWebservicesEditor;
import oracle.j2ee.weblogic.editors.webservices.WeblogicWebservicesGuiFactory;
import oracle.j2ee.weblogic.editors.webservices.WeblogicWebservicesViewFactory;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorLayoutListener;
import oracle.jdeveloper.xml.wl.ear.WeblogicApplicationNode;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode;
import oracle.jdeveloper.xml.wl.jdbc.WeblogicJdbcNode;
import oracle.jdeveloper.xml.wl.war.WeblogicWebAppNode;
import oracle.jdeveloper.xml.wl.webservices.WeblogicWebservicesNode;

/**
 * WeblogicAddin - extension point class for framework.
 * 
 */
public final class WeblogicAddin implements Addin  {
   /**
    * Initializes all Weblogic editors
    */
  public void initialize() {
    // Weblogic WebApp
    WeblogicWebAppNode.registerWeblogicWebAppGuiFactory(WeblogicWebAppGuiFactory.getInstance());
    WeblogicWebAppNode.registerWeblogicWebAppViewFactory(WeblogicWebAppViewFactory.getInstance());

    //Weblogic Application
    WeblogicApplicationNode.registerWeblogicApplicationGuiFactory(WeblogicApplicationGuiFactory.getInstance());
    WeblogicApplicationNode.registerWeblogicApplicationViewFactory(WeblogicApplicationViewFactory.getInstance());
    
    // Weblogic JDBC    
    WeblogicJdbcNode.registerWeblogicJdbcGuiFactory(WeblogicJdbcGuiFactory.getInstance());
    WeblogicJdbcNode.registerWeblogicJdbcViewFactory(WeblogicJdbcViewFactory.getInstance());

    // Weblogic Webservices    
    WeblogicWebservicesNode.registerWeblogicWebservicesGuiFactory(WeblogicWebservicesGuiFactory.getInstance());
    WeblogicWebservicesNode.registerWeblogicWebservicesViewFactory(WeblogicWebservicesViewFactory.getInstance());

    // Weblogic Ejb
    WeblogicEjbJarNode.registerWeblogicEjbGuiFactory(WeblogicEjbGuiFactory.getInstance());
    WeblogicEjbJarNode.registerWeblogicEjbViewFactory(WeblogicEjbViewFactory.getInstance());
    
    // make the XML Editing tabbed pane displayed by default when editing Weblogic
    // XML files.
    EditorManager em = EditorManager.getEditorManager();
    // A null manager only skips the layout preference; the factory registrations above have
    // already taken effect.
    if (em != null)
    {
      String xmlEditingLayout = "XML Editing";
      // Each row pairs a node class at index 0 with the editor class opened for it at index 1.
      Class[][] classMap = _getNodeClassEditorClassMap();
      // One listener instance serves every pair rather than one per editor.
      FlatEditorLayoutListener layoutListener = new FlatEditorLayoutListener();
      // With the five rows of the map this makes five registrations, each against the same layout
      // name.
      for (int i = 0; i < classMap.length; i++)
        em.registerPreferredLayoutListener(classMap[i][0], classMap[i][1], 
                                           xmlEditingLayout, layoutListener);
    }    
   
 
  }
  /*
   * Map of a Node class to an Editor class
   */
  private static Class[][] _getNodeClassEditorClassMap() {
    // Every row must hold two classes, since the loop in initialize reads indices 0 and 1; a
    // one-entry row would throw ArrayIndexOutOfBoundsException.
    Class[][] classMap = {
                            {WeblogicWebAppNode.class, WeblogicWebAppEditor.class},
                            {WeblogicApplicationNode.class, WeblogicApplicationEditor.class},
                            {WeblogicJdbcNode.class, WeblogicJdbcEditor.class},
                            {WeblogicWebservicesNode.class, WeblogicWebservicesEditor.class},
                            {WeblogicEjbJarNode.class, WeblogicEjbEditor.class}
                         };
    // The array initializer builds a fresh array on every call, so callers cannot alter a shared
    // copy.
    return classMap;
  }


  
  
  
}
