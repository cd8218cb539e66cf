package oracle.j2ee.weblogic.editors.ejb.general;

import java.awt.BorderLayout;

import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

import org.w3c.dom.Node;

/**
 * The panel displayed by the tree view node General.
 * This class serves as a container for the general and the warning panels.
 */
public class GeneralPanel extends AbstractFlatEditorPanel {
    
  private GeneralGeneralPanel _generalGeneralPanel;
  private GeneralWarningPanel _generalWarningPanel;

  /**
   * @param gui The Flat Editor GUI.
   * @param tabbedPanePanel The tabbed pane panel (could be null).
   */
  public GeneralPanel(AbstractFlatEditorGui gui,
                     AbstractTabbedPanePanel tabbedPanePanel) {
    super(gui, tabbedPanePanel);
  }
    
  @Override
  protected String getHelpTopicId() {
    return "f1_weblogic_ejb_gen_html";
  }


  /**
   * The framework calls this method to initialize and lay out
   * the panel.
   */
  protected void init() {
    // Layout the panel using BorderLayout.
    setLayout(new BorderLayout());
     
    // The main container.
    TransparentPanel containerPanel=new TransparentPanel();
    containerPanel.setLayout(new VerticalFlowLayout());

    // Headers:
    // Main header.
    HeaderPanel mainPanel = new HeaderPanel();
    mainPanel.getHeader().setText(WeblogicEjbBundle.get("GENERAL_HEADER"));
    mainPanel.getHeader().setLevel(Header.Level.PAGE);

    // General header panel.
    HeaderPanel<TransparentPanel> generalHeaderPanel = new HeaderPanel();
    generalHeaderPanel.getHeader().setText(WeblogicEjbBundle.get("GENERAL_TITLE"));
    generalHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    generalHeaderPanel.getHeader().setExpanded(true);
    _generalGeneralPanel = new GeneralGeneralPanel(getFlatEditorGui(), getTabbedPanePanel());
    generalHeaderPanel.setHostedComponent(_generalGeneralPanel);

    // Warning header panel.
    HeaderPanel<TransparentPanel> warningHeaderPanel = new HeaderPanel();
    warningHeaderPanel.getHeader().setText(WeblogicEjbBundle.get("GENERAL_WARN_TITLE"));
    warningHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    // The warnings section starts collapsed, while the general section starts expanded.
    warningHeaderPanel.getHeader().setExpanded(false);
    _generalWarningPanel = new GeneralWarningPanel(getFlatEditorGui(), getTabbedPanePanel());
    warningHeaderPanel.setHostedComponent(_generalWarningPanel);
      
    // Attach everything to panels...
    containerPanel.add(mainPanel);
    containerPanel.add(generalHeaderPanel);
    containerPanel.add(warningHeaderPanel);
    this.add(containerPanel, BorderLayout.CENTER);
  }
 
  /**
   * Updates all the UI components of this panel
   */
  public void updateUIComponents(){
    // Requires init to have run, since the child panels are created only there.
    _generalGeneralPanel.updateUIComponents();
    _generalWarningPanel.updateUIComponents();    
  }
  
  /**
   * Tests whether the given DOM node should be
   * handled by this panel. Currently, allow all children to respond.
   */
  protected boolean isNodeRecognized(Node node) {
    // A node belongs to this page if either child panel recognizes it.
    return _generalGeneralPanel.isNodeRecognized(node) ||
      _generalWarningPanel.isNodeRecognized( node );
  }

  /**
   * Updates the UI's selection state
   * @param selNodes The nodes that were selected in the model.
   * @param firstNode The first selected node.
   * @return Boolean A boolean value specifying whether or not the
   * selection was handled.
   */
  public boolean updateUISelection(Node[] selNodes, Node firstNode){
    // The general panel is asked first; the warning panel is consulted only when the general panel
    // does not handle the selection.
    return _generalGeneralPanel.updateUISelection( selNodes, 
                                                   firstNode) ||
      _generalWarningPanel.updateUISelection(selNodes,firstNode);
  }

  /**
   * Set my initializing flag to the passed-in value and propagate the value
   * to the general and the warning panels.
   * @param isPanelInitializing New value of the *this* instance's panel
   * initializing flag.
   * @see #isPanelInitializing()
   */
  public void setPanelInitializing(boolean isPanelInitializing) {
    // The children pass their own initializing flag to every transaction task they build, so the
    // flag must be propagated to keep them in step with this container.
    super.setPanelInitializing(isPanelInitializing);
    _generalGeneralPanel.setPanelInitializing(isPanelInitializing);
    _generalWarningPanel.setPanelInitializing( isPanelInitializing );
  }

}
