package oracle.j2ee.weblogic.editors.jdbc.internal;

import java.awt.BorderLayout;

import oracle.j2ee.weblogic.editors.jdbc.res.WeblogicJdbcBundle;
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
 * This panel represents the Internal tab of the Weblogic JDBC Module editor.
 */
public class InternalPanel extends AbstractFlatEditorPanel
{
    /**
     * Created in init(); every update and selection call below forwards to it, so they all need
     * init() to have run first.
     */
    private InternalPropertiesPanel _propertiesPanel;

    public InternalPanel(AbstractFlatEditorGui flatEditorGui, AbstractTabbedPanePanel tabbedPanePanel)
    {
        super(flatEditorGui, tabbedPanePanel);
    }

    protected String getHelpTopicId()
    {
        return "f1_weblogic_jdbc_int_html";
    }
    
    /**
     * Initialize this panel, creating panels and components in it.
     */
    protected void init()
    {
        this.setLayout(new BorderLayout());

        TransparentPanel containerPanel = new TransparentPanel();
        containerPanel.setLayout(new VerticalFlowLayout());

        // Page-level header with no body of its own, used as the title above the collapsible
        // properties section.
        HeaderPanel<TransparentPanel> intHeaderPanel = new HeaderPanel();
        intHeaderPanel.getHeader().setText(WeblogicJdbcBundle.get("INTERNAL_HEADER"));
        intHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
        
        // Create panels.
        _propertiesPanel = new InternalPropertiesPanel(getFlatEditorGui(), getTabbedPanePanel());
        
        FlatEditorHeaderPanel propHeaderPanel = 
            new FlatEditorHeaderPanel(_propertiesPanel, WeblogicJdbcBundle.get("INTERNAL_PROP_HEADER"));
        // Starts expanded so the properties table is visible as soon as the tab opens.
        propHeaderPanel.getHeaderPanel().getHeader().setExpanded(true);

        containerPanel.add(intHeaderPanel);
        containerPanel.add(propHeaderPanel.getHeaderPanel());
        
        this.add(containerPanel, BorderLayout.CENTER);
    }

    /**
     * Update the components in this panel with data from the model.
     * This can be called safely in situations where the model has been
     * changed and the view should be updated to reflect the change.
     */
    public void updateUIComponents()
    {
        // Only the nested table panel holds model-backed components, so the refresh is passed
        // straight to it.
        _propertiesPanel.updateUIComponents();
    }

    protected boolean isNodeRecognized(Node node)
    {
        return _propertiesPanel.isNodeRecognized(node);
    }
    
    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) 
    {
        // Selection is handled entirely by the table, so its result is this panel's result.
        return _propertiesPanel.updateUISelection(selNodes, firstNode);
    }

    @Override
    public void setPanelInitializing(boolean isPanelInitializing) 
    {
        // The nested panel keeps its own initializing flag, so it is kept in step with this
        // panel's flag.
        super.setPanelInitializing(isPanelInitializing);

        _propertiesPanel.setPanelInitializing(isPanelInitializing);    
    }
}
