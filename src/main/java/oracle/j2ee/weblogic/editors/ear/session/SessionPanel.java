/*
 * Builds the Session page of the weblogic-application editor. It stacks a page title above four
 * collapsible sections: general, disposal, cookies and persistent store, each with its own
 * sub-panel. The page then acts as a fan-out point: refreshes, initializing flags and selection
 * changes are passed on to those four sub-panels. The sub-panels exist only after init has run, so
 * every forwarding method depends on init having been called first.
 */
package oracle.j2ee.weblogic.editors.ear.session;

import java.awt.BorderLayout;

import javax.swing.Box;

import oracle.bali.xml.metadata.XmlKey;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;

import org.w3c.dom.Node;

public class SessionPanel extends AbstractFlatEditorPanel {

    /**
     * The four section editors are assigned only in init; until then they are null, and each
     * forwarding method below would fail on them.
     */
    private SessionGeneralPanel _generalPanel;
    private SessionDisposalPanel _disposalPanel;
    private CookiesPanel _cookiesPanel;
    private PersistentStorePanel _persistentStorePanel;
    /**
     * Built in init from the editor's current XML namespace; updateUISelection compares against
     * its local name to ignore selections of the root element.
     */
    private XmlKey _WEBLOGIC_KEY;

    public SessionPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
       
    }

    @Override
    protected String getHelpTopicId() {
        return "f1_depweblogicapplication_sess_html";   
    }

    @Override
   protected void init() {
        _WEBLOGIC_KEY =
                WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "weblogic-application");
        
        setLayout(new BorderLayout());
       
        TransparentPanel containerPanel = new TransparentPanel();
        containerPanel.setLayout(new VerticalFlowLayout());
       
        // The page-level header only shows the title; unlike the sections below, it is given no
        // hosted component.
        HeaderPanel<TransparentPanel> sessionHeaderPanel = new HeaderPanel();
        sessionHeaderPanel.getHeader().setText(WeblogicApplicationBundle.get("SESSION"));
        sessionHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
       
        HeaderPanel<TransparentPanel> generalHeaderPanel = new HeaderPanel();
        generalHeaderPanel.getHeader().setText(WeblogicApplicationBundle.get("SESSION_GENERAL"));
        generalHeaderPanel.getHeader().setLevel(Header.Level.SUB);
        _generalPanel = new SessionGeneralPanel(getFlatEditorGui(),getTabbedPanePanel());
        generalHeaderPanel.setHostedComponent(_generalPanel);
       
   
        HeaderPanel<TransparentPanel> disposalHeaderPanel = new HeaderPanel();
        disposalHeaderPanel.getHeader().setText(WeblogicApplicationBundle.get("SESSION_DISPOSAL"));
        disposalHeaderPanel.getHeader().setLevel(Header.Level.SUB);
        // Disposal, cookies and persistent store start collapsed through setExpanded(false); the
        // general section's header is left as constructed.
        disposalHeaderPanel.getHeader().setExpanded(false);
        _disposalPanel = new SessionDisposalPanel(getFlatEditorGui(),getTabbedPanePanel());
        disposalHeaderPanel.setHostedComponent(_disposalPanel);
       
        HeaderPanel<TransparentPanel> cookiesHeaderPanel = new HeaderPanel();
        cookiesHeaderPanel.getHeader().setText(WeblogicApplicationBundle.get("SESSION_COOKIES"));
        cookiesHeaderPanel.getHeader().setLevel(Header.Level.SUB);
        cookiesHeaderPanel.getHeader().setExpanded(false);
        _cookiesPanel = new CookiesPanel(getFlatEditorGui(),getTabbedPanePanel());
        cookiesHeaderPanel.setHostedComponent(_cookiesPanel);

        HeaderPanel<TransparentPanel> persistentHeaderPanel = new HeaderPanel();
        persistentHeaderPanel.getHeader().setText(WeblogicApplicationBundle.get("SESSION_PER_STORE"));
        persistentHeaderPanel.getHeader().setLevel(Header.Level.SUB);
        persistentHeaderPanel.getHeader().setExpanded(false);
        _persistentStorePanel = new PersistentStorePanel(getFlatEditorGui(), getTabbedPanePanel());
        persistentHeaderPanel.setHostedComponent(_persistentStorePanel);
        
       
        // VerticalFlowLayout stacks these in insertion order, top to bottom. The 2-pixel struts
        // separate the collapsible sections, and none sits between the title and the general
        // section.
        containerPanel.add(sessionHeaderPanel);
        containerPanel.add(generalHeaderPanel);
        containerPanel.add(Box.createVerticalStrut(2));
        containerPanel.add(disposalHeaderPanel);
        containerPanel.add(Box.createVerticalStrut(2));
        containerPanel.add(cookiesHeaderPanel);
        containerPanel.add(Box.createVerticalStrut(2));
        containerPanel.add(persistentHeaderPanel);
        add(containerPanel, BorderLayout.CENTER);
    }

    /**
     * Each section re-reads its part of the model, in the same fixed order used by the other
     * forwarding methods.
     */
    public void updateUIComponents() {
        _generalPanel.updateUIComponents();
        _disposalPanel.updateUIComponents();
        _cookiesPanel.updateUIComponents();
        _persistentStorePanel.updateUIComponents();
    }

    @Override
    protected boolean isNodeRecognized(Node node) {
        // Claims the session-descriptor element and any node under it.
        return FlatEditorModelUtils.isNodeUnderAncestor(node, WeblogicApplicationXmlKeys.SESSION);
    }

    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        // A selection whose first node is the weblogic-application root is not handled here and
        // returns false at once. firstNode is dereferenced, so it must not be null.
        if (firstNode.getLocalName().equals(_WEBLOGIC_KEY.getLocalName())) {
            return false;
        }
        // The || chain stops at the first section that reports it handled the selection. For
        // example, if the general panel returns true, the disposal, cookies and persistent-store
        // panels are not asked.
        return  _generalPanel.updateUISelection(selNodes, firstNode) ||
                _disposalPanel.updateUISelection(selNodes, firstNode) ||
                _cookiesPanel.updateUISelection(selNodes, firstNode) ||
                _persistentStorePanel.updateUISelection(selNodes, firstNode);
    }


    @Override
    public void setPanelInitializing(boolean isPanelInitializing) {
        // The base class gets the flag first, then each section receives the same value, so the
        // whole page enters or leaves the initializing state together.
        super.setPanelInitializing(isPanelInitializing);
        _generalPanel.setPanelInitializing(isPanelInitializing);
        _disposalPanel.setPanelInitializing(isPanelInitializing);
        _cookiesPanel.setPanelInitializing(isPanelInitializing);
        _persistentStorePanel.setPanelInitializing(isPanelInitializing);

    }
}
