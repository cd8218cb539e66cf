/*
 * Shows the enterprise page: a page-level header above an expanded header panel that wraps an
 * EnterpriseMainPanel, stacked vertically in a transparent container. Refresh, node recognition,
 * selection updates and the initializing flag are all passed on to that main panel, which only
 * exists after init. Two static helpers convert between localized cluster-algorithm display
 * strings and the six stored algorithm values.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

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

/**
 *  EnterprisePanel
 *
 *  Flat Editor
 *  Page header above the Enterprise main panel.
 */
public class EnterprisePanel extends AbstractFlatEditorPanel
{
    // The container for the Main panel content.
    private EnterpriseMainPanel _mainPanel;
    
    /**
     * _mainPanel stays null until init builds it, so delegating methods called earlier throw
     * NullPointerException.
     */
    public EnterprisePanel(AbstractFlatEditorGui flatEditorGui,
                              AbstractTabbedPanePanel tabbedPanePanel)
    {
        super(flatEditorGui, tabbedPanePanel);
    }
    
    /**
     * Returns the help topic id for the this panel.
     */
    protected String getHelpTopicId()
    {
        return "f1_weblogic_ejb_main_html";
    }
    
    /**
     * Builds the page header and the main panel.
     */
    protected void init() 
    {
        setLayout(new BorderLayout());
        
        TransparentPanel containerPanel = new TransparentPanel();
        containerPanel.setLayout(new VerticalFlowLayout());
        
        // This header panel carries only the page title; the real content goes into the second
        // header panel.
        HeaderPanel mainPanel = new HeaderPanel();
        mainPanel.getHeader().setText(WeblogicEjbBundle.get("ENTERPRISE_HEADER"));
        mainPanel.getHeader().setLevel(Header.Level.PAGE);

        // Main panel content.
        _mainPanel = new EnterpriseMainPanel(getFlatEditorGui(), getTabbedPanePanel());
        
        // Add the main panel within a header panel.
        FlatEditorHeaderPanel webHeaderPanel = new FlatEditorHeaderPanel(_mainPanel,
                                                                         WeblogicEjbBundle.get("ENTERPRISE"));
        // The header panel taken from the FlatEditorHeaderPanel wrapper is what gets added, not
        // the wrapper itself, and it starts expanded.
        HeaderPanel mainHeaderPanel = webHeaderPanel.getHeaderPanel();
        mainHeaderPanel.getHeader().setExpanded(true);

        // VerticalFlowLayout stacks the title above the content in the order they are added.
        containerPanel.add(mainPanel);
        containerPanel.add(mainHeaderPanel);
        
        add(containerPanel, BorderLayout.CENTER);
    }
    
    public void updateUIComponents()
    {
        _mainPanel.updateUIComponents();
    }
        
    /**
     * Return true if this panel should respond to a change in this node.
     */
    protected boolean isNodeRecognized(Node xmlNode) 
    {
        // Delegate.
        return _mainPanel.isNodeRecognized(xmlNode);
    }
    
    /**
     * Update the UI because of a selection change.
     * Return true if the selected node is recognized by this panel.
     */
    @Override
    public boolean updateUISelection(final Node[] nodes, final Node focusNode)
    {
        // Delegate.
        return _mainPanel.updateUISelection(nodes, focusNode);
    }
    
    /**
     * The flag is set on this panel and on the main panel, so both see the same initializing
     * state.
     */
    @Override
    public void setPanelInitializing(boolean isPanelInitializing)
    {
        super.setPanelInitializing(isPanelInitializing);

        // Delegate.
        _mainPanel.setPanelInitializing(isPanelInitializing);
    }

    //-------------------------------------------------
    // static methods for control-to-XmlConst mapping.
    
    protected static String mapDisplayToKey(String display)
    {
        // Bundle strings are checked in a fixed order and the first match wins, so if two entries
        // share the same text, the earlier one is used. For example, the display text of
        // CLUSTER_ALGORITHM_WEIGHT gives "weight-based". A null or unmatched display gives "".
        if (WeblogicEjbBundle.get("CLUSTER_ALGORITHM_ROBIN").equals(display))
        {
            return "round-robin";
        }
        if (WeblogicEjbBundle.get("CLUSTER_ALGORITHM_RANDOM").equals(display))
        {
            return "random";
        }
        if (WeblogicEjbBundle.get("CLUSTER_ALGORITHM_WEIGHT").equals(display))
        {
            return "weight-based";
        }
        if (WeblogicEjbBundle.get("CLUSTER_ALGORITHM_ROBIN_AFFIN").equals(display))
        {
            return "RoundRobinAffinity";
        }
        if (WeblogicEjbBundle.get("CLUSTER_ALGORITHM_RANDOM_AFFIN").equals(display))
        {
            return "RandomAffinity";
        }
        if (WeblogicEjbBundle.get("CLUSTER_ALGORITHM_WEIGHT_AFFIN").equals(display))
        {
            return "WeightBasedAffinity";
        }
        return "";
    }

    /**
     * This is the inverse of mapDisplayToKey. Each of the six stored values maps back to its
     * bundle text, so a round trip keeps the value. A null or unknown key gives "" because equals
     * is called on the literal.
     */
    protected static String mapKeyToDisplay(String key)
    {
        if ("round-robin".equals(key))
        {
            return WeblogicEjbBundle.get("CLUSTER_ALGORITHM_ROBIN");
        }
        if ("random".equals(key))
        {
            return WeblogicEjbBundle.get("CLUSTER_ALGORITHM_RANDOM");
        }
        if ("weight-based".equals(key))
        {
            return WeblogicEjbBundle.get("CLUSTER_ALGORITHM_WEIGHT");
        }
        if ("RoundRobinAffinity".equals(key))
        {
            return WeblogicEjbBundle.get("CLUSTER_ALGORITHM_ROBIN_AFFIN");
        }
        if ("RandomAffinity".equals(key))
        {
            return WeblogicEjbBundle.get("CLUSTER_ALGORITHM_RANDOM_AFFIN");
        }
        if ("WeightBasedAffinity".equals(key))
        {
            return WeblogicEjbBundle.get("CLUSTER_ALGORITHM_WEIGHT_AFFIN");
        }
        return "";
    }
}
