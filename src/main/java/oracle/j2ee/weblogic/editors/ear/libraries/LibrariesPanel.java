/*
 * Builds the libraries tab of the WebLogic application descriptor editor. It has a bold heading
 * above a stack of two collapsible sections: shared library references and library context-root
 * overrides. Only the first section is expanded explicitly. The panel holds no descriptor values
 * of its own. Refresh, node recognition, selection and initializing state are all forwarded to the
 * two child panels, which exist only after init has run.
 */
package oracle.j2ee.weblogic.editors.ear.libraries;

import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import oracle.bali.xml.metadata.XmlKey;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorHeaderPanel;

import org.w3c.dom.Node;

public class LibrariesPanel extends AbstractFlatEditorPanel
{
   /**
    * Both child panels are created in init; every forwarding method below assumes they are
    * non-null.
    */
   private SharedLibraryReferencesPanel _sharedLibraryReferencesPanel;
   private LibraryContextRootOverridesPanel _libraryContextRootOverridesPanel;
    
   private XmlKey _WEBLOGIC_KEY;
  
  public LibrariesPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }
  
  protected String getHelpTopicId()
  {
    return "f1_depweblogicapplication_libs_html";
  }
  
  protected void init()
  {
    // The root key depends on the editor's namespace, so it can only be resolved here and not in a
    // field initializer.
    _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "weblogic-application");
    setLayout(new GridBagLayout());
    
    int yIndex = 0;
    JPanel librariesPanel = new JPanel();
    librariesPanel.setLayout(new GridBagLayout());
    JLabel librariesHeader = new JLabel();
    librariesHeader.setText(WeblogicApplicationBundle.get("LIBRARIES_HEADER"));
    Font labelFont = UIManager.getFont("Label.font");
    Font newFont = labelFont.deriveFont(Font.BOLD);
    librariesHeader.setFont(newFont);
    // The heading is the only row in this sub-panel, so its weighty of 0.3 only decides how the
    // sub-panel's own spare height is shared.
    librariesPanel.add(librariesHeader, gbc(0, yIndex, 1.0, 0.3, new Insets(17, 12, 0, 0)));
    
    // This sub-panel gets no vertical weight in the tab; the section stack at row 1 (weighty 0.1)
    // takes the extra height.
    add(librariesPanel, gbc(0, 0, 1.0, 0.0, DEFAULT_INSETS));
    
    TransparentPanel libraryContainerPanel = new TransparentPanel();
    libraryContainerPanel.setLayout(new VerticalFlowLayout());
        
    _sharedLibraryReferencesPanel = new SharedLibraryReferencesPanel(getFlatEditorGui(), getTabbedPanePanel());
    FlatEditorHeaderPanel sharedHeaderPanel = new FlatEditorHeaderPanel(_sharedLibraryReferencesPanel, WeblogicApplicationBundle.get("SHARED_LIBRARY_HEADER"));
    HeaderPanel sharedLibraryReferencesHeaderPanel = sharedHeaderPanel.getHeaderPanel();
    // Only the shared-references section is expanded here; the overrides section keeps whatever
    // default state HeaderPanel gives it.
    sharedLibraryReferencesHeaderPanel.getHeader().setExpanded(true);
    _libraryContextRootOverridesPanel = new LibraryContextRootOverridesPanel(getFlatEditorGui(), getTabbedPanePanel());
    FlatEditorHeaderPanel overridesHeaderPanel = new FlatEditorHeaderPanel(_libraryContextRootOverridesPanel, WeblogicApplicationBundle.get("CONTEXT_OVERRIDE_HEADER"));
    HeaderPanel libraryContextRootOverridesHeaderPanel = overridesHeaderPanel.getHeaderPanel(); 
    libraryContainerPanel.add(sharedLibraryReferencesHeaderPanel);
    libraryContainerPanel.add(Box.createVerticalStrut(2));
    libraryContainerPanel.add(libraryContextRootOverridesHeaderPanel);
    libraryContainerPanel.add(Box.createVerticalStrut(2));

    add(libraryContainerPanel, gbc(0, 1, 1.0, 0.1, DEFAULT_INSETS));
        
  }
  
  /**
   * Each child panel rebuilds its view from the model, shared references first and then overrides.
   */
  public void updateUIComponents()
  {
    _sharedLibraryReferencesPanel.updateUIComponents();
    _libraryContextRootOverridesPanel.updateUIComponents();
  }
  
 /**
  * A node is claimed if its local name matches the weblogic-application root or either child panel
  * recognizes it. The checks stop at the first match, in that order.
  */
 protected boolean isNodeRecognized(Node node)
 {
   String name = node.getLocalName();
   boolean isNodeUnderWeblogic = _WEBLOGIC_KEY.getLocalName().equals(name);
   return (isNodeUnderWeblogic || 
           _sharedLibraryReferencesPanel.isNodeRecognized(node) ||
           _libraryContextRootOverridesPanel.isNodeRecognized(node));
 }
  
 /**
  * firstNode must not be null. The root returns false. Otherwise the shared-references panel is
  * tried first, and the overrides panel is asked only when the first one returns false, so at most
  * one child handles the selection.
  */
 public boolean updateUISelection(Node[] selNodes, Node firstNode)
 {
   if(firstNode.getLocalName().equals(_WEBLOGIC_KEY.getLocalName()))
     return false;
       
   return(_sharedLibraryReferencesPanel.updateUISelection(selNodes, firstNode) ||
          _libraryContextRootOverridesPanel.updateUISelection(selNodes, firstNode));
 }
  
  /**
   * Both child panels get the same flag, so their transactions see the same initializing state as
   * this one.
   */
  public void setPanelInitializing(boolean isPanelInitializing)
  {
    super.setPanelInitializing(isPanelInitializing);
    _sharedLibraryReferencesPanel.setPanelInitializing(isPanelInitializing);
    _libraryContextRootOverridesPanel.setPanelInitializing(isPanelInitializing);
  }
 
}
