/*
 * Builds the container-descriptor page of the WebLogic web-app editor as a vertical stack of
 * headed sections, each hosting a sub-panel. The sub-panels are created in init, and until then
 * the sub-panel fields are null. Refresh requests, selection requests and the initializing flag
 * are all forwarded to every sub-panel. Selection goes to the first sub-panel that accepts it, in
 * a fixed order. A shared static key order lists the container-descriptor children, and sub-panels
 * in this package can read it to place the elements they write.
 */
package oracle.j2ee.weblogic.editors.war.container;

import java.awt.BorderLayout;

import javax.swing.Box;

import oracle.bali.xml.metadata.XmlKey;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;

import org.w3c.dom.Node;

// This panel displays items under a container-descriptor
// element node.
public class ContainerPanel extends AbstractFlatEditorPanel {

    /**
     * Built in init from the view's namespace, while the static key order below uses a null
     * namespace.
     */
    private XmlKey _CON_DESC_KEY;

    // Lay out the elements in the model according to sub-panel 
    // display order.
    private static XmlKey[] _keyOrder = 
    {
        WeblogicXmlKeys.createXmlKey(null, "check-auth-on-forward"),
        WeblogicXmlKeys.createXmlKey(null, "filter-dispatched-requests-enabled"),
        WeblogicXmlKeys.createXmlKey(null, "redirect-content-type"),
        WeblogicXmlKeys.createXmlKey(null, "redirect-content"),
        WeblogicXmlKeys.createXmlKey(null, "redirect-with-absolute-url"),
        WeblogicXmlKeys.createXmlKey(null, "index-directory-enabled"),
        WeblogicXmlKeys.createXmlKey(null, "index-directory-sort-by"),
        WeblogicXmlKeys.createXmlKey(null, "servlet-reload-check-secs"),
        WeblogicXmlKeys.createXmlKey(null, "resource-reload-check-secs"),
        WeblogicXmlKeys.createXmlKey(null, "single-threaded-servlet-pool-size"), 
        WeblogicXmlKeys.createXmlKey(null, "session-monitoring-enabled"),
        WeblogicXmlKeys.createXmlKey(null, "save-sessions-enabled"),           
        WeblogicXmlKeys.createXmlKey(null, "prefer-web-inf-classes"),
        WeblogicXmlKeys.createXmlKey(null, "default-mime-type"),
        WeblogicXmlKeys.createXmlKey(null, "client-cert-proxy-enabled"),
        WeblogicXmlKeys.createXmlKey(null, "relogin-enabled"),
        WeblogicXmlKeys.createXmlKey(null, "allow-all-roles"),
        WeblogicXmlKeys.createXmlKey(null, "native-io-enabled"),
        WeblogicXmlKeys.createXmlKey(null, "minimum-native-file-size"),
        WeblogicXmlKeys.createXmlKey(null, "disable-implicit-servlet-mappings"),
        WeblogicXmlKeys.createXmlKey(null, "temp-dir"),
        WeblogicXmlKeys.createXmlKey(null, "optimistic-serialization"),
        WeblogicXmlKeys.createXmlKey(null, "retain-original-url"),
        WeblogicXmlKeys.createXmlKey(null, "show-archived-real-path-enabled"),
        WeblogicXmlKeys.createXmlKey(null, "require-admin-traffic"),
        WeblogicXmlKeys.createXmlKey(null, "access-logging-disabled")
    };

    /**
     * Set only in init; updateUIComponents, updateUISelection and setPanelInitializing dereference
     * these fields without null checks.
     */
    private ContainerGeneralPanel _generalPanel;
    private DirectoryIndexGenerationPanel _dirIndexGenPanel;
    private NativeIOPanel _nativeIOPanel;
    private ReloadCheckIntervalsPanel _reloadCheckIntervalsPanel;
    private RequestHandlingPanel _requestHandlingPanel;
    private ContainerSecurityPanel _securityPanel;
    

    public ContainerPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }
    
    // Initializes keys and routines.
    protected void init() {
      _CON_DESC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "container-descriptor");
      
      setLayout(new BorderLayout());
      
      TransparentPanel containerPanel = new TransparentPanel();
      // VerticalFlowLayout stacks the header panels top to bottom in the order they are added
      // below.
      containerPanel.setLayout(new VerticalFlowLayout());
      
      // Panel header
      HeaderPanel conHeaderPanel = new HeaderPanel();
      conHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("CONTAINER"));
      // The page-level header titles the whole tab and hosts no component, unlike the sub-level
      // headers below.
      conHeaderPanel.getHeader().setLevel(Header.Level.PAGE);

      HeaderPanel generalHeaderPanel = new HeaderPanel();
      generalHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("GENERAL_HEADER"));
      // The General section is never collapsed here, so it starts expanded, while every later
      // section calls setExpanded(false).
      generalHeaderPanel.getHeader().setLevel(Header.Level.SUB);
      _generalPanel = new ContainerGeneralPanel(getFlatEditorGui(),
                                                getTabbedPanePanel());
      generalHeaderPanel.setHostedComponent(_generalPanel);

      HeaderPanel dirIndexGenHeaderPanel = new HeaderPanel();
      dirIndexGenHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("DIR_INDEX_HEADER"));
      dirIndexGenHeaderPanel.getHeader().setLevel(Header.Level.SUB);
      dirIndexGenHeaderPanel.getHeader().setExpanded(false);
      _dirIndexGenPanel = new DirectoryIndexGenerationPanel(getFlatEditorGui(),
                                                            getTabbedPanePanel());
      dirIndexGenHeaderPanel.setHostedComponent(_dirIndexGenPanel);

      HeaderPanel nativeIOHeaderPanel = new HeaderPanel();
      nativeIOHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("NATIVE_IO_HEADER"));
      nativeIOHeaderPanel.getHeader().setLevel(Header.Level.SUB);
      nativeIOHeaderPanel.getHeader().setExpanded(false);
      _nativeIOPanel = new NativeIOPanel(getFlatEditorGui(),
                                         getTabbedPanePanel());
      nativeIOHeaderPanel.setHostedComponent(_nativeIOPanel);

      HeaderPanel reloadHeaderPanel = new HeaderPanel();
      reloadHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("RELOAD_HEADER"));
      reloadHeaderPanel.getHeader().setLevel(Header.Level.SUB);
      reloadHeaderPanel.getHeader().setExpanded(false);
      _reloadCheckIntervalsPanel = new ReloadCheckIntervalsPanel(getFlatEditorGui(),
                                                 getTabbedPanePanel());
      reloadHeaderPanel.setHostedComponent(_reloadCheckIntervalsPanel);
      
      HeaderPanel requestHeaderPanel = new HeaderPanel();
      requestHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("REQUEST_HEADER"));
      requestHeaderPanel.getHeader().setLevel(Header.Level.SUB);
      requestHeaderPanel.getHeader().setExpanded(false);
      _requestHandlingPanel = new RequestHandlingPanel(getFlatEditorGui(), 
                                                       getTabbedPanePanel());
      requestHeaderPanel.setHostedComponent(_requestHandlingPanel);
      
      HeaderPanel securityHeaderPanel = new HeaderPanel();
      securityHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("SECURITY_HEADER"));
      securityHeaderPanel.getHeader().setLevel(Header.Level.SUB);
      securityHeaderPanel.getHeader().setExpanded(false);
      _securityPanel = new ContainerSecurityPanel(getFlatEditorGui(),
                                                  getTabbedPanePanel());
      securityHeaderPanel.setHostedComponent(_securityPanel);
      
      // The order of these add calls is the on-screen order, with a 2-pixel vertical strut between
      // consecutive sections.
      containerPanel.add(conHeaderPanel);
      containerPanel.add(generalHeaderPanel);
      containerPanel.add(Box.createVerticalStrut(2));
      containerPanel.add(dirIndexGenHeaderPanel);
      containerPanel.add(Box.createVerticalStrut(2));
      containerPanel.add(nativeIOHeaderPanel);
      containerPanel.add(Box.createVerticalStrut(2));
      containerPanel.add(reloadHeaderPanel);
      containerPanel.add(Box.createVerticalStrut(2));
      containerPanel.add(requestHeaderPanel);
     containerPanel.add(Box.createVerticalStrut(2));
      containerPanel.add(securityHeaderPanel);
      
      add(containerPanel, BorderLayout.CENTER);
    }

    public void updateUIComponents() {
        // Each sub-panel reloads its own controls from the model.
        _generalPanel.updateUIComponents();
        _dirIndexGenPanel.updateUIComponents();
        _nativeIOPanel.updateUIComponents();
        _reloadCheckIntervalsPanel.updateUIComponents();
        _requestHandlingPanel.updateUIComponents();
        _securityPanel.updateUIComponents();
    }

    protected boolean isNodeRecognized(Node node) {
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _CON_DESC_KEY.getLocalName());
    }

    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        // Do not allow selection to container-descriptor element.
        if (firstNode.getLocalName().equals(_CON_DESC_KEY.getLocalName())) {
            return false;
        }
        
        // The || chain short-circuits: sub-panels are tried in the order general, directory index,
        // native IO, reload, request handling, security, and later ones are skipped once one
        // returns true.
        return (_generalPanel.updateUISelection(selNodes, firstNode) || _dirIndexGenPanel.updateUISelection(selNodes, firstNode) ||
                _nativeIOPanel.updateUISelection(selNodes, firstNode) || _reloadCheckIntervalsPanel.updateUISelection(selNodes, firstNode) || 
                _requestHandlingPanel.updateUISelection(selNodes, firstNode) || _securityPanel.updateUISelection(selNodes, firstNode));
    }

    public void setPanelInitializing(boolean isPanelInitializing) {
        // The superclass state is set first, then the same flag goes to all six sub-panels, so the
        // page and its sections change initializing state together.
        super.setPanelInitializing(isPanelInitializing);
        
        _generalPanel.setPanelInitializing(isPanelInitializing);
        _dirIndexGenPanel.setPanelInitializing(isPanelInitializing);
        _nativeIOPanel.setPanelInitializing(isPanelInitializing);
        _reloadCheckIntervalsPanel.setPanelInitializing(isPanelInitializing);
        _requestHandlingPanel.setPanelInitializing(isPanelInitializing);
        _securityPanel.setPanelInitializing(isPanelInitializing);
    }

    protected String getHelpTopicId() {
        // Help topic id used for this page's context help.
        return "f1_depweblogicxmlcons_html";
    }

    /**
     * Returns the static array itself, so every caller shares one array. The order follows the
     * sub-panel display order, and new container-descriptor children are placed by it.
     */
    static XmlKey[] getContainerKeyOrder() {
        return _keyOrder;
    }
}
