/*
 * Builds the connection-pool page by stacking a page header and five sub-panels (general,
 * advanced, diagnostics, identity and other), each hosted in a HeaderPanel, with the last three
 * starting collapsed. The page recognizes no node itself: updateUIComponents, updateUISelection
 * and setPanelInitializing forward to the sub-panels, so init must have created them before any of
 * these is called. Two package-level static helpers let sub-panels such as PoolOtherPanel find or
 * create the pool-params element under the data-source root and look up a leaf inside it.
 */
package oracle.j2ee.weblogic.editors.jdbc.pool;

import java.awt.BorderLayout;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.jdbc.res.WeblogicJdbcBundle;
import oracle.j2ee.weblogic.editors.jdbc.util.WeblogicJdbcXmlKeys;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;

import org.w3c.dom.Node;

public class PoolPanel extends AbstractFlatEditorPanel
{

   /**
    * Sub-panel references assigned in init; the forwarding methods below dereference them without
    * null checks.
    */
   private PoolGeneralPanel _generalPanel;
   private PoolAdvancedPanel _advancedPanel;
   private PoolDiagnosticsPanel _diagnosticsPanel;
   private PoolIdentityPanel _identityPanel;
   private PoolOtherPanel _otherPanel;

   public PoolPanel(AbstractFlatEditorGui view, AbstractTabbedPanePanel tabbedPane)
   {
      super(view, tabbedPane);
   }

  protected String getHelpTopicId()
  {
     return "f1_weblogic_jdbc_pool_html";
  }

  protected void init()
  {
    setLayout(new BorderLayout());
    TransparentPanel containerPanel = new TransparentPanel();
    containerPanel.setLayout(new VerticalFlowLayout());

    // Add panel title
    HeaderPanel<TransparentPanel> poolHeaderPanel = new HeaderPanel();
    poolHeaderPanel.getHeader().setText(WeblogicJdbcBundle.get("POOL_HEADER"));
    poolHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
    
    // Add General sub-panel
    HeaderPanel<TransparentPanel> generalHeaderPanel = new HeaderPanel();
    generalHeaderPanel.getHeader().setText(WeblogicJdbcBundle.get("POOL_GENERAL_HEADER"));
    generalHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    // Every sub-panel gets the same editor GUI and tabbed pane, so all of them read and write the
    // same model view.
    _generalPanel = new PoolGeneralPanel(getFlatEditorGui(), getTabbedPanePanel());
    generalHeaderPanel.setHostedComponent(_generalPanel);

    // Add Advanced sub-panel
    HeaderPanel<TransparentPanel> advancedHeaderPanel = new HeaderPanel();
    advancedHeaderPanel.getHeader().setText(WeblogicJdbcBundle.get("POOL_ADVANCED_HEADER"));
    advancedHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    _advancedPanel = new PoolAdvancedPanel(getFlatEditorGui(), getTabbedPanePanel());
    advancedHeaderPanel.setHostedComponent(_advancedPanel);

    // Add Diagnostics sub-panel  (Collapsed)
    HeaderPanel<TransparentPanel> diagnosticsHeaderPanel = new HeaderPanel();
    diagnosticsHeaderPanel.getHeader().setText(WeblogicJdbcBundle.get("POOL_DIAGNOSTICS_HEADER"));
    diagnosticsHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    // Collapsing only the header leaves the sub-panel built and refreshed by updateUIComponents
    // like the expanded ones.
    diagnosticsHeaderPanel.getHeader().setExpanded(false);

    _diagnosticsPanel = new PoolDiagnosticsPanel(getFlatEditorGui(), getTabbedPanePanel());
    diagnosticsHeaderPanel.setHostedComponent(_diagnosticsPanel);

    // Add Identity sub-panel  (Collapsed)
    HeaderPanel<TransparentPanel> identityHeaderPanel = new HeaderPanel();
    identityHeaderPanel.getHeader().setText(WeblogicJdbcBundle.get("POOL_IDENTITY_HEADER"));
    identityHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    identityHeaderPanel.getHeader().setExpanded(false);
    _identityPanel = new PoolIdentityPanel(getFlatEditorGui(), getTabbedPanePanel());
    identityHeaderPanel.setHostedComponent(_identityPanel);

    // Add Other sub-panel  (Collapsed)
    HeaderPanel<TransparentPanel> otherHeaderPanel = new HeaderPanel();
    otherHeaderPanel.getHeader().setText(WeblogicJdbcBundle.get("POOL_OTHER_HEADER"));
    otherHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    otherHeaderPanel.getHeader().setExpanded(false);
    _otherPanel = new PoolOtherPanel(getFlatEditorGui(), getTabbedPanePanel());
    otherHeaderPanel.setHostedComponent(_otherPanel);

    // Stack the header and sub-panels
    containerPanel.add(poolHeaderPanel);    
    containerPanel.add(generalHeaderPanel);    
    containerPanel.add(advancedHeaderPanel);    
    containerPanel.add(diagnosticsHeaderPanel);    
    containerPanel.add(identityHeaderPanel);    
    containerPanel.add(otherHeaderPanel);
    add(containerPanel, BorderLayout.CENTER);
  }

  // Allow the sub-panels to refresh their UI elements
  public void updateUIComponents()
  {
     _generalPanel.updateUIComponents();
     _advancedPanel.updateUIComponents();
     _diagnosticsPanel.updateUIComponents();
     _identityPanel.updateUIComponents();
     _otherPanel.updateUIComponents();
  }

  protected boolean isNodeRecognized(Node node)
  {
     // Returning false means this container never claims a node directly; selection is routed
     // through updateUISelection to the sub-panels instead.
     return false;
  }

  // Returns true as soon as one sub-panel handles the selection
  public boolean updateUISelection(Node[] nodes, Node subject)
  {
      // The || chain short-circuits in panel order: if the general panel returns true, the later
      // panels are not asked, so a node recognized by two sub-panels goes to the earlier one.
      return _generalPanel.updateUISelection(nodes, subject) ||
         _advancedPanel.updateUISelection(nodes, subject) ||
         _diagnosticsPanel.updateUISelection(nodes, subject) ||
         _identityPanel.updateUISelection(nodes, subject) ||
         _otherPanel.updateUISelection(nodes, subject);
  }
  
  /**
   * The flag is set on this panel first and then on each sub-panel, so transaction tasks created
   * by the children see the same initializing state as the page.
   */
  public void setPanelInitializing(boolean isPanelInitialzing) {
    // Allow the super-class to do it's normal thing
    super.setPanelInitializing(isPanelInitialzing);
    // propagate to child panels.
    _generalPanel.setPanelInitializing(isPanelInitialzing);
    _advancedPanel.setPanelInitializing(isPanelInitialzing);
    _diagnosticsPanel.setPanelInitializing(isPanelInitialzing);
    _identityPanel.setPanelInitializing(isPanelInitialzing);
    _otherPanel.setPanelInitializing(isPanelInitialzing);    
  }  
  
  // allow our sub-panels to use a handy method to find or create the pool node
  static Node
  findOrCreatePoolNode(String namespace,
                       AbstractModel model, XmlKey weblogicKey, XmlKey poolKey)
  {
     // The root is found or created first; the pool-params child is then found or created at the
     // position given by the JDBC key order, and null is returned only if no root is obtained.
     Node weblogic = FlatEditorModelUtils.findOrCreateNode(model, weblogicKey);

     if (weblogic != null) {
         return FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogic, poolKey, 
             WeblogicJdbcXmlKeys.getJdbcKeyOrder(namespace));
     }
     return null;
  }

  /**
   * Unlike findOrCreatePoolNode, this never creates the pool-params element or the leaf, and
   * returns null when either level is missing, which callers treat as an empty value.
   */
  static Node findPoolSubNode(AbstractModel model, XmlKey weblogicKey, XmlKey poolKey, XmlKey subKey) {
      final Node weblogic = FlatEditorModelUtils.findOrCreateNode(model, weblogicKey);
      if (weblogic != null) {
          final Node data = FlatEditorModelUtils.findChildElement(weblogic, poolKey);
          if (data != null) {
	      return FlatEditorModelUtils.findChildElement(data, subKey);
	  }
      }
      
      return null;  
   } 
}
