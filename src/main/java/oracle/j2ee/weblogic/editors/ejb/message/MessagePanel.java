/*
 * Builds a page for message destination settings by placing one MessageDestPanel under a
 * page-level header and an expanded collapsible section. Every refresh, node-recognition,
 * selection and initializing-flag call is then handed to that inner panel. The inner panel is only
 * created in init, so these forwarding methods need init to have run before they are called.
 */
package oracle.j2ee.weblogic.editors.ejb.message;

import java.awt.BorderLayout;

import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorHeaderPanel;

import org.w3c.dom.Node;

public class MessagePanel extends AbstractFlatEditorPanel {
    /**
     * Created in init and the only target of every overridden method below, so it must exist
     * before any of them is reached.
     */
    private MessageDestPanel _messageDestPanel;

    public MessagePanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel mainPanel) {
        super(gui, mainPanel);
    }

    @Override
    protected String getHelpTopicId() {
        return "f1_weblogic_ejb_mess_html";
    }

    @Override
    protected void init() {
        setLayout(new BorderLayout());

        TransparentPanel containerPanel = new TransparentPanel();
        containerPanel.setLayout(new VerticalFlowLayout());

        HeaderPanel mainPanel = new HeaderPanel();
        mainPanel.getHeader().setText(WeblogicEjbBundle.get("DEST_HEADER"));
        mainPanel.getHeader().setLevel(Header.Level.PAGE);
        containerPanel.add(mainPanel);

        _messageDestPanel = new MessageDestPanel(getFlatEditorGui(), getTabbedPanePanel());

        FlatEditorHeaderPanel messageHeaderPanel =
            new FlatEditorHeaderPanel(_messageDestPanel, WeblogicEjbBundle.get("DEST_HEADER"));
        HeaderPanel destHeaderPanel = messageHeaderPanel.getHeaderPanel();
        // Expanded so the destination fields show as soon as the page opens instead of starting
        // folded.
        destHeaderPanel.getHeader().setExpanded(true);

        containerPanel.add(destHeaderPanel);
        add(containerPanel, BorderLayout.CENTER);
    }

    @Override
    public void updateUIComponents() {
        _messageDestPanel.updateUIComponents();
    }

    @Override
    protected boolean isNodeRecognized(Node node) {
        return _messageDestPanel.isNodeRecognized(node);
    }

    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        return _messageDestPanel.updateUISelection(selNodes, firstNode);
    }

    @Override
    public void setPanelInitializing(boolean isPanelInitializing) {
        // The base flag is set first and then passed down, so that this panel and the inner panel
        // always agree on whether they are initializing.
        super.setPanelInitializing(isPanelInitializing);

        _messageDestPanel.setPanelInitializing(isPanelInitializing);
    }
}
