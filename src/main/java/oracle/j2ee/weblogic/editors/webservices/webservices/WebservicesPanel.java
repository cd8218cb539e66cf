/*
 * Builds the web services page of a flat descriptor editor: a page-level header stacked above an
 * expandable section that wraps a MainPanel. Once init has created the MainPanel, UI refresh, node
 * recognition, selection updates and the initializing flag are all forwarded to it, so those calls
 * rely on init having run first.
 */
package oracle.j2ee.weblogic.editors.webservices.webservices;

import java.awt.BorderLayout;

import oracle.j2ee.weblogic.editors.webservices.res.WeblogicWebservicesBundle;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorHeaderPanel;

import org.w3c.dom.Node;

public class WebservicesPanel extends AbstractFlatEditorPanel {

    /**
     * Created only in init; every override below delegates to it.
     */
    private MainPanel _mainPanel;


    public WebservicesPanel(AbstractFlatEditorGui flateditorGui, AbstractTabbedPanePanel tabbedPanePanel) {
        super(flateditorGui, tabbedPanePanel);
    }

    @Override
    protected String getHelpTopicId() {
        // Help topic shown for this page.
        return "f1_weblogic_ws_ws_html";
    }


    @Override
    protected void init() {
        setLayout(new BorderLayout());
        TransparentPanel containerPanel = new TransparentPanel();
        containerPanel.setLayout(new VerticalFlowLayout());

        HeaderPanel mainPanel = new HeaderPanel();
        mainPanel.getHeader().setText(WeblogicWebservicesBundle.get("WEBSERVICES_HEADER"));
        mainPanel.getHeader().setLevel(Header.Level.PAGE);


        _mainPanel = new MainPanel(getFlatEditorGui(), getTabbedPanePanel());

        // The FlatEditorHeaderPanel wraps the MainPanel under its own title, but only its
        // HeaderPanel is added to the container below.
        FlatEditorHeaderPanel webHeaderPanel = new FlatEditorHeaderPanel(_mainPanel, WeblogicWebservicesBundle.get("WEBSERVICES"));
        HeaderPanel mainHeaderPanel = webHeaderPanel.getHeaderPanel();
        // Starts expanded so the section's fields are visible when the page first opens.
        mainHeaderPanel.getHeader().setExpanded(true);

        containerPanel.add(mainPanel);
        containerPanel.add(mainHeaderPanel);
        add(containerPanel, BorderLayout.CENTER);
    }

    @Override
    public void updateUIComponents() {
        _mainPanel.updateUIComponents();
    }

    @Override
    protected boolean isNodeRecognized(Node node) {
        return _mainPanel.isNodeRecognized(node);
    }

    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        return _mainPanel.updateUISelection(selNodes, firstNode);
    }

    @Override
    public void setPanelInitializing(boolean isPanelInitializing) {
        // The flag is set here first and then on the nested panel, so both report the same state.
        super.setPanelInitializing(isPanelInitializing);
        _mainPanel.setPanelInitializing(isPanelInitializing);
    }
}
