package oracle.j2ee.weblogic.editors.war.references;

import java.awt.BorderLayout;

import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorHeaderPanel;

import org.w3c.dom.Node;

/**
 * Container panel that handles all of the "References" tabbed panel on the
 * weblogic-web.xml overview gui.
 * 
 */
public class ReferencesPanel 
  extends AbstractFlatEditorPanel
{
  
  //
  // CONSTRUCTION
  //
  
  /**
   * Constructor required to create panels and then tack them into the tabbed
   * pane of the editor.
   * 
   * @param gui             the main flat editor gui
   * @param tabbedPanePanel this gui's parent tabbed panel
   */
  public ReferencesPanel(
    AbstractFlatEditorGui   gui,
    AbstractTabbedPanePanel tabbedPanePanel)
  {
    // Sub-panels are not created here; init() builds them, and every delegating method below
    // assumes init() has run.
    super(gui, tabbedPanePanel);
  }

  //
  // PUBLIC METHODS
  //
  
  /**
   * Inits the required sub panels and lays out the given panels in a 
   * collapsible + resizable container widget. The panels are contained in 
   * collapsible header panels so the user can collapse and expand them. 
   */
  @Override
  protected void init()
  {
    // The five section headers are stacked top to bottom in one container that fills the centre of
    // this panel.
    setLayout(new BorderLayout());
    
    TransparentPanel containerPanel = new TransparentPanel();
    containerPanel.setLayout(new VerticalFlowLayout());
    
    // References header
    HeaderPanel refHeaderPanel = new HeaderPanel();
    refHeaderPanel.getHeader().setText(
      WeblogicWebAppBundle.get("REFERENCES"));
    // The PAGE level marks this header as the page title above the five section headers.
    refHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
    
    // Resource Refs panel
    _resRefPanel = new ResourceReferencesPanel(
      getFlatEditorGui(),
      getTabbedPanePanel());
    FlatEditorHeaderPanel resRefFlatEditorHeaderPanel = 
      new FlatEditorHeaderPanel(
        _resRefPanel,
        WeblogicWebAppBundle.get("REF_RES_REF_HEADER"));
    HeaderPanel resRefHeaderPanel = resRefFlatEditorHeaderPanel.getHeaderPanel();
    // Only the resource references section is expanded explicitly; the other four keep the header
    // panel's default state.
    resRefHeaderPanel.getHeader().setExpanded(true);
    
    // Resource Env Refs panel
    _resEnvRefPanel = new ResourceEnvReferencesPanel(
      getFlatEditorGui(),
      getTabbedPanePanel());
    FlatEditorHeaderPanel resEnvRefFlatEditorHeaderPanel = 
      new FlatEditorHeaderPanel(
        _resEnvRefPanel,
        WeblogicWebAppBundle.get("REF_RES_ENV_HEADER"));
    HeaderPanel resEnvRefHeaderPanel = resEnvRefFlatEditorHeaderPanel.getHeaderPanel();

    // EJB Refs panel
    _ejbRefPanel = new EjbReferencesPanel(
      getFlatEditorGui(),
      getTabbedPanePanel());
    FlatEditorHeaderPanel ejbRefFlatEditorHeaderPanel = 
      new FlatEditorHeaderPanel(
        _ejbRefPanel,
        WeblogicWebAppBundle.get("REF_EJB_HEADER"));
    HeaderPanel ejbRefHeaderPanel = ejbRefFlatEditorHeaderPanel.getHeaderPanel();
    
    // Message Destination panel
    _msgDestPanel = new MessageDestinationsPanel(
      getFlatEditorGui(),
      getTabbedPanePanel());
    FlatEditorHeaderPanel msgDestFlatEditorHeaderPanel = 
      new FlatEditorHeaderPanel(
        _msgDestPanel,
        WeblogicWebAppBundle.get("REF_MSG_DEST_HEADER"));
    HeaderPanel msgDestHeaderPanel = msgDestFlatEditorHeaderPanel.getHeaderPanel();
    
    // Service Refs panel
    _serviceRefPanel = new ServiceReferencesPanel(
      getFlatEditorGui(),
      getTabbedPanePanel());
    FlatEditorHeaderPanel serviceRefFlatEditorHeaderPanel = 
      new FlatEditorHeaderPanel(
        _serviceRefPanel,
        WeblogicWebAppBundle.get("REF_SERVICE_HEADER"));
    HeaderPanel serviceHeaderPanel = serviceRefFlatEditorHeaderPanel.getHeaderPanel();
    
    // The order of these adds fixes the on-screen order: the title first, then the five sections.
    containerPanel.add(refHeaderPanel);
    containerPanel.add(resRefHeaderPanel);
    containerPanel.add(resEnvRefHeaderPanel);
    containerPanel.add(ejbRefHeaderPanel);
    containerPanel.add(msgDestHeaderPanel);
    containerPanel.add(serviceHeaderPanel);

    add(containerPanel, BorderLayout.CENTER);
  }

  /**
   * Updates the UI of each table including all ComboBoxes.
   */
  @Override
  public void updateUIComponents()
  {
    _resRefPanel.updateUIComponents();
    _resEnvRefPanel.updateUIComponents();
    _ejbRefPanel.updateUIComponents();
    _msgDestPanel.updateUIComponents();
    _serviceRefPanel.updateUIComponents();
  }

  /**
   * Updates the panel UI with the current selection.
   * 
   * @param selectedNodes the selected nodes
   * @param newSelection  the new node selected
   * @return true if any of the sub panels recognized the node selected. False
   * otherwise.
   */
  @Override
  public boolean updateUISelection(
    Node[] selectedNodes, 
    Node   newSelection)
  {
    // The || short-circuits: once one sub-panel accepts the selection, the later ones are not
    // asked. Reordering these calls changes which panel handles a node that more than one of them
    // recognizes.
    return _resRefPanel.updateUISelection(selectedNodes, newSelection)
      || _resEnvRefPanel.updateUISelection(selectedNodes, newSelection)
      || _ejbRefPanel.updateUISelection(selectedNodes, newSelection)
      || _msgDestPanel.updateUISelection(selectedNodes, newSelection)
      || _serviceRefPanel.updateUISelection(selectedNodes, newSelection);
  }

  /**
   * Propagates to the sub-panels.
   * 
   * @param isPanelInitializing true if the UI should update itself
   */
  @Override
  public void setPanelInitializing(
    boolean isPanelInitializing)
  {
    // This panel's own flag is set before the flag is pushed down, so all six panels end up with
    // the same value.
    super.setPanelInitializing(isPanelInitializing);

    _resRefPanel.setPanelInitializing(isPanelInitializing);
    _resEnvRefPanel.setPanelInitializing(isPanelInitializing);
    _ejbRefPanel.setPanelInitializing(isPanelInitializing);
    _msgDestPanel.setPanelInitializing(isPanelInitializing);
    _serviceRefPanel.setPanelInitializing(isPanelInitializing);
  }
  
  /** 
   * Returns true if any of the nested sub-panels "recognize" the node in 
   * question. 
   */ 
  @Override 
  protected boolean isNodeRecognized(Node node) 
  { 
    // This uses the same panel order as updateUISelection, and short-circuits the same way.
    return _resRefPanel.isNodeRecognized(node) 
      || _resEnvRefPanel.isNodeRecognized(node) 
      || _ejbRefPanel.isNodeRecognized(node) 
      || _msgDestPanel.isNodeRecognized(node) 
      || _serviceRefPanel.isNodeRecognized(node); 
  } 
  
  /**
   * Returns the help topic ID for this panel.
   */
  @Override 
  protected String getHelpTopicId() 
  { 
    return "f1_depweblogicxmlrefs_html";
  } 

  //
  // MEMBER VARIABLES
  //
  
  /**
   * The resource-references panel, this panel simply displays the 
   * resouces-refrences table. This panel is a container for the resource-ref
   * table under the references tabbed panel on the weblogic-web.xml overview
   * panel.
   */
  private ResourceReferencesPanel _resRefPanel;

  /**
   * The resource-env-references panel, this panel simply displays the
   * resource-env-references table. This panel is a container for the 
   * resource-env-ref table under the references tabbed panel on the 
   * weblogic-web.xml overview panel.
   */
  private ResourceEnvReferencesPanel _resEnvRefPanel;

  /**
   * The ejb-references panel, this panel simply displays the ejb-ref table. It
   * is a container for the ejb-ref table under the references tabbed panel on
   * the weblogic-web.xml overview panel.
   */
  private EjbReferencesPanel _ejbRefPanel;

  /**
   * The message-destinations panel, this panel simple displays the 
   * message-destinations table. It is a containerfor the 
   * message-destination table under the references tabbeld panel on the 
   * weblogic-web.xml overview panel.
   */
  private MessageDestinationsPanel _msgDestPanel;

  /**
   * The service-references panel, this panel simply displays the 
   * service-references table. It is a container for the service-ref table
   * under the references tabbed panel on the weblogic-web.xml overview panel.
   */
  private ServiceReferencesPanel _serviceRefPanel;

} // end of ReferencesPanel
