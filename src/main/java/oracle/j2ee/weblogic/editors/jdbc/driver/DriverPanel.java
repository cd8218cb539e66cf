/*
 * Builds the driver section of a JDBC data source editor as a bold heading above two collapsible
 * sections, one hosting a general-settings panel and one hosting a driver properties table, and
 * forwards editor calls to both sub-panels. init creates the two sub-panels, and the forwarding
 * methods call them directly, so they need init to have run first. Recognition and selection ask
 * the general panel first and the properties panel only when the general panel answers false.
 */
package oracle.j2ee.weblogic.editors.jdbc.driver;

import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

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
 * This panel encapsulates the embedded driver panels.
 */
public class DriverPanel
    extends AbstractFlatEditorPanel {

    /**
     * Created in init and hosted in the general section; it is the first to receive each forwarded
     * call.
     */
    private DriverGeneralPanel _driverGeneralPanel;
    /**
     * Created in init and wrapped by a FlatEditorHeaderPanel; forwarded calls reach it after the
     * general panel.
     */
    private DriverPropertiesPanel _driverPropertiesPanel;

    public DriverPanel(AbstractFlatEditorGui flatEditorGui, AbstractTabbedPanePanel tabbedPanePanel) {
        super(flatEditorGui, tabbedPanePanel);
    }

    protected String getHelpTopicId() {
        return "f1_weblogic_jdbc_driver_html";
    }

    protected void init() {
        setLayout(new GridBagLayout());
        // yIndex is never advanced, so the heading label sits in row 0 of the inner panel.
        int yIndex = 0;

        JPanel driverPanel = new JPanel();
        driverPanel.setLayout(new GridBagLayout());
        JLabel driverHeader = new JLabel();
        driverHeader.setText(WeblogicJdbcBundle.get("DRIVER_HEADER"));
        // Bold is derived from the look-and-feel's label font, so the heading keeps the theme's
        // family and size.
        Font labelFont = UIManager.getFont("Label.font");
        Font newFont = labelFont.deriveFont(Font.BOLD);               
        driverHeader.setFont(newFont);    
        driverPanel.add(driverHeader, gbc(0, yIndex, 1, 0.3, new Insets(17, 12, 0, 0)));
        // Outer grid: row 0 holds the heading panel and row 1 holds the stacked sections.
        add(driverPanel, gbc(0, 0, 1, 0, DEFAULT_INSETS));

        TransparentPanel driverContainerPanel = new TransparentPanel();
        driverContainerPanel.setLayout(new VerticalFlowLayout());

        // A sub-level header that starts expanded, so the general fields are visible when the
        // panel opens.
        HeaderPanel<TransparentPanel> generalHeaderPanel = new HeaderPanel();
        generalHeaderPanel.getHeader().setText(WeblogicJdbcBundle.get("DRIVER_GENERAL"));
        generalHeaderPanel.getHeader().setLevel(Header.Level.SUB);
        generalHeaderPanel.getHeader().setExpanded(true);
        _driverGeneralPanel = new DriverGeneralPanel(getFlatEditorGui(), getTabbedPanePanel());
        generalHeaderPanel.setHostedComponent(_driverGeneralPanel);
        
        _driverPropertiesPanel = new DriverPropertiesPanel(getFlatEditorGui(), getTabbedPanePanel());
        // The wrapper builds the header for the properties panel; its inner HeaderPanel, not the
        // wrapper itself, is what gets added to the container below.
        FlatEditorHeaderPanel propHeaderPanel = new FlatEditorHeaderPanel(_driverPropertiesPanel,
                                                                          WeblogicJdbcBundle.get("DRIVER_PROPERTIES"));
        propHeaderPanel.getHeaderPanel().getHeader().setExpanded(true);
        
        driverContainerPanel.add(generalHeaderPanel);
        // Two-pixel struts separate the sections in the vertical flow.
        driverContainerPanel.add(Box.createVerticalStrut(2));
        driverContainerPanel.add(propHeaderPanel.getHeaderPanel());
        driverContainerPanel.add(Box.createVerticalStrut(2));

        add(driverContainerPanel, gbc(0, 1, 1, 0.1, DEFAULT_INSETS));
    }

    public void updateUIComponents() {
        _driverGeneralPanel.updateUIComponents();
        _driverPropertiesPanel.updateUIComponents();
    }

    protected boolean isNodeRecognized(Node node) {
        // Short-circuit OR: the properties panel is queried only when the general panel does not
        // recognise the node.
        return (_driverGeneralPanel.isNodeRecognized(node) || _driverPropertiesPanel.isNodeRecognized(node));
    }

    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        // Short-circuit OR: when the general panel handles the selection, the properties panel's
        // updateUISelection is not called.
        return (_driverGeneralPanel.updateUISelection(selNodes, firstNode) ||
                _driverPropertiesPanel.updateUISelection(selNodes, firstNode));
    }
    
    /**
     * Make sure we propagate this key information to 
     * all sub-panels.
     * @param isPanelInitializing
     */
    @Override
    public void setPanelInitializing(boolean isPanelInitializing) {
        // The state is set on this panel before it is set on its sub-panels.
        super.setPanelInitializing(isPanelInitializing);        
        _driverGeneralPanel.setPanelInitializing(isPanelInitializing);
        _driverPropertiesPanel.setPanelInitializing(isPanelInitializing);
    }    
    
}
