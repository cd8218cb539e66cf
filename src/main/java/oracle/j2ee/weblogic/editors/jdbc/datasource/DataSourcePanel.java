package oracle.j2ee.weblogic.editors.jdbc.datasource;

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

/**
 * A flat editor panel that hosts the data source general settings.
 */
public class DataSourcePanel extends AbstractFlatEditorPanel {

    /** The panel for data source general tab*/
    private DataSourceGeneralPanel _generalPanel;

    /**
     * Creates and initializes a new DataSourcePanel.
     *
     * @param flatEditorGui the editor gui that this panel is part of
     * @param tabbedPanePanel the tabbed pane containing this panel
     */
    public DataSourcePanel(AbstractFlatEditorGui flatEditorGui,
                           AbstractTabbedPanePanel tabbedPanePanel) {
        super(flatEditorGui, tabbedPanePanel);
    }

    /**
     * Get the help topic ID string for the help system.
     *
     * @return the help topic ID string for this panel
     */
    protected String getHelpTopicId() {
        return "f1_weblogic_jdbc_data_html";
    }

    /**
     * Initialize the panel.
     */
    protected void init() {
        setLayout(new BorderLayout());
        TransparentPanel containerPanel = new TransparentPanel();
        containerPanel.setLayout(new VerticalFlowLayout());
        // This header hosts no component and serves only as the page-level title above the general
        // section.
        HeaderPanel <TransparentPanel> dataHeaderPanel = new HeaderPanel();
        dataHeaderPanel.getHeader().setText(WeblogicJdbcBundle.get("DATASOURCE_HEADER"));
        dataHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
        HeaderPanel<TransparentPanel> generalHeaderPanel =
            new HeaderPanel();
        generalHeaderPanel.getHeader().setText(WeblogicJdbcBundle.get("DATASOURCE_GENERAL_HEADER"));
        generalHeaderPanel.getHeader().setLevel(Header.Level.SUB);
        // The general section starts expanded, so its fields are visible when the page opens.
        generalHeaderPanel.getHeader().setExpanded(true);
        // The general panel is created only here. The update, recognition and selection methods
        // below call it directly, so init must run before any of them.
        _generalPanel = new DataSourceGeneralPanel(getFlatEditorGui(), 
                                                   getTabbedPanePanel());
        generalHeaderPanel.setHostedComponent(_generalPanel);
        containerPanel.add(dataHeaderPanel);
        containerPanel.add(generalHeaderPanel);
        add(containerPanel, BorderLayout.CENTER);
    }

    /**
     * Update the panel container UI components.
     */
    public void updateUIComponents() {
        _generalPanel.updateUIComponents();
    }
    
    /**
     * Determine whether or not the specified node is recognized by the panel.
     *
     * @param n the node of interest
     * @return true if the node is recognized, false if not
     */
    protected boolean isNodeRecognized(Node n) {
        // Recognition is decided entirely by the general panel.
        return _generalPanel.isNodeRecognized(n);
    }

    /**
     * Update the panel's selection based on the specified selected nodes.
     *
     * @param newSelection nodes that are now selected.
     * @param curSelection the new primary node, possibly null, may be the
     * same as the current primary node
     * @return true if the selection is supported by this panel
     */
    @Override
    public boolean updateUISelection(Node[] newSelection, Node curSelection) {
        // The general panel decides whether this selection is supported.
        return _generalPanel.updateUISelection(newSelection, curSelection);
    }

    /**
     * Sets if the panel is in initializing state.
     *
     * @param isPanelInitializing whether the panel is initializing
     */
    @Override
    public void setPanelInitializing(boolean isPanelInitializing) {
        super.setPanelInitializing(isPanelInitializing);
        // The flag is set on this panel first and then on the general panel, so both leave the
        // initializing state together. Only the general panel receives it, because it is the only
        // hosted panel.
        _generalPanel.setPanelInitializing(isPanelInitializing);
    }
    
    /**
     * Finds or creates a data node under the weblogic node.
     * The node is created at the correct position.
     *
     * @param namespace the namespace used to determine the key order
     * @param model the model that contains the node of interest
     * @param weblogicKey the XmlKey of the weblogic parent element
     * @param dataKey the XmlKey of the data element of interest
     * @return the data node or null if no weblogic node is available
     */
    static Node findOrCreateDataNode(String namespace,AbstractModel model,
                                     XmlKey weblogicKey,
                                     XmlKey dataKey) {
        Node weblogic = FlatEditorModelUtils.findOrCreateNode(model,
                                                              weblogicKey);
        if (weblogic != null) {
            // The data element is inserted at the place given by the key order for this namespace,
            // so sibling order follows that namespace's element order.
            return FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                   weblogic,
                                                                   dataKey,
                                                                   WeblogicJdbcXmlKeys.getJdbcKeyOrder(namespace));
        } else {
            // Reached when no weblogic node could be found or created. Callers must handle the
            // null.
            return null;
        }
    }
    
    /**
     * Finds the child element for the specified key under the data node
     * of the weblogic node. The weblogic node is created if missing.
     *
     * @param model the model that contains the node of interest
     * @param weblogicKey the XmlKey of the weblogic parent element
     * @param dataKey the XmlKey of the data element
     * @param key the XmlKey of the child element of interest
     * @return the child node or null if it can not be found
     */
    static Node findDataSubNode(AbstractModel model, XmlKey weblogicKey, XmlKey dataKey,
                                XmlKey key) {
        // Only the weblogic node may be created here. A missing data element or child element is
        // never created, and either one gives null.
        Node weblogic = FlatEditorModelUtils.findOrCreateNode(model,
                                                              weblogicKey);
        if (weblogic != null) {
            Node data =
                FlatEditorModelUtils.findChildElement(weblogic, dataKey);
            if (data != null) {
                return FlatEditorModelUtils.findChildElement(data, key);
            }
        }
        return null;
    }
}
