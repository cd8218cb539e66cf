/*
 * Builds the application tab of the weblogic-application editor: a bold heading and a checkbox
 * that adds or removes a component-factory-class-name element holding the Spring factory class,
 * above a vertical stack of collapsible sections for five sub-panels. The keys and sub-panels are
 * created in init, so every other method depends on init having run first. updateUIComponents
 * reads the model into the checkbox and then refreshes each sub-panel; isNodeRecognized,
 * updateUISelection and setPanelInitializing fan out to the same five sub-panels in a fixed order.
 * Checkbox edits run as transaction tasks on the editor view, and focusing the checkbox selects
 * the factory element.
 */
package oracle.j2ee.weblogic.editors.ear.application;

import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorHeaderPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;

import org.w3c.dom.Node;

public class ApplicationPanel extends AbstractFlatEditorPanel {

    /**
     * Checked exactly when the factory element's text equals _APP_SPRING_EXT; toggling it writes
     * to the XML through SpringCheckBoxListener.
     */
    private JCheckBox _springExtCheckBox;
    private AdminModeTriggerPanel _adminModeTriggerPanel;
    private ApplicationParametersPanel _applicationParametersPanel;
    private FastSwapPanel _fastSwapPanel;
    private ModulesPanel _modulesPanel;
    private SingletonServicesPanel _singletonServicesPanel;

    /**
     * Resolved in init against the editor's namespace; null until then.
     */
    protected XmlKey _WEBLOGIC_KEY;
    protected XmlKey _COMP_CLASS_KEY;

    /**
     * Text written into, and compared against, the component-factory-class-name element.
     */
    private static final String _APP_SPRING_EXT =
        "org.springframework.jee.interfaces.SpringComponentFactory";

    public ApplicationPanel(AbstractFlatEditorGui parent,
                            AbstractTabbedPanePanel parentPanel) {
        super(parent, parentPanel);
    }

    protected String getHelpTopicId() {
        return "f1_depweblogicapplication_app_html";
    }

    /**
     * Resolves the keys, lays out the heading, checkbox and section stack, and attaches the
     * checkbox listener last, after all components exist.
     */
    protected void init() {
        // Xpaths
        _WEBLOGIC_KEY =
                WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),
                                                        "weblogic-application");
        _COMP_CLASS_KEY =
                WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),
                                                        "component-factory-class-name");

        // Layout
        setLayout(new GridBagLayout());
        
        // Grid row counter for applicationPanel: the header uses row 0, the display panel row 1
        // and the checkbox row 2 through the pre-increment.
        int yIndex = 0;
        
        JPanel applicationPanel = new JPanel();
        applicationPanel.setLayout(new GridBagLayout());
        
        JLabel applicationHeader = new JLabel();
        applicationHeader.setText(WeblogicApplicationBundle.get("APPLICATION_HEADER"));
        // Deriving from the look-and-feel label font keeps the heading at the current font size
        // and changes only the weight.
        Font labelFont = UIManager.getFont("Label.font");
        Font newFont = labelFont.deriveFont(Font.BOLD);
        applicationHeader.setFont(newFont);
        applicationPanel.add(applicationHeader,gbc(0, yIndex, 1, 0.3, new Insets(17,12,0,0)));
        
        JPanel displayPanel = new JPanel();
        displayPanel.setLayout(new GridBagLayout());
        
        yIndex++;
        applicationPanel.add(displayPanel,gbc(0,yIndex,1,0.3,new Insets(0, 10, 0, 0)));
        
        _springExtCheckBox = new JCheckBox();
        _springExtCheckBox.setText(WeblogicApplicationBundle.get("APPLICATION_ENABLE_SPRING_EXT"));
        applicationPanel.add(_springExtCheckBox, gbc(0,++yIndex,1,0,new Insets(10,25,0,0)));
        
        // The general section sits in grid row 0 and the section stack in row 1.
        add(applicationPanel, gbc(0,0,1,0.0,DEFAULT_INSETS));

        TransparentPanel appContainerPanel = new TransparentPanel();
        appContainerPanel.setLayout(new VerticalFlowLayout());
        
        // Sub-level header that starts collapsed; it hosts the admin mode trigger panel directly
        // instead of going through FlatEditorHeaderPanel.
        HeaderPanel<TransparentPanel> adminModeTriggerHeaderPanel = new HeaderPanel();
        adminModeTriggerHeaderPanel.getHeader().setText(WeblogicApplicationBundle.get("ADMIN_MODE_TRIGGER_HEADER"));
        adminModeTriggerHeaderPanel.getHeader().setLevel(Header.Level.SUB);
        adminModeTriggerHeaderPanel.getHeader().setExpanded(false);
        // Admin Mode Trigger
        _adminModeTriggerPanel = new AdminModeTriggerPanel(getFlatEditorGui(), getTabbedPanePanel());
        adminModeTriggerHeaderPanel.setHostedComponent(_adminModeTriggerPanel);
        
        // Application Parameter Panel
        _applicationParametersPanel = new ApplicationParametersPanel(getFlatEditorGui(), getTabbedPanePanel());
        // FlatEditorHeaderPanel wraps the sub-panel under a titled header; only its HeaderPanel is
        // added to the container.
        FlatEditorHeaderPanel appHeaderPanel =
            new FlatEditorHeaderPanel(_applicationParametersPanel,WeblogicApplicationBundle.get("APPLICATION_PARAMETERS_HEADER"));
        HeaderPanel applicationParametersHeaderPanel = appHeaderPanel.getHeaderPanel();
        
        // Fast Swap Panel
        HeaderPanel<TransparentPanel> fastSwapHeaderPanel = new HeaderPanel();
        fastSwapHeaderPanel.getHeader().setText(WeblogicApplicationBundle.get("FAST_SWAP_HEADER"));
        fastSwapHeaderPanel.getHeader().setLevel(Header.Level.SUB);
        fastSwapHeaderPanel.getHeader().setExpanded(false);
        _fastSwapPanel = new FastSwapPanel(getFlatEditorGui(), getTabbedPanePanel());
        fastSwapHeaderPanel.setHostedComponent(_fastSwapPanel);
        
        // Module Panel
        _modulesPanel = new ModulesPanel(getFlatEditorGui(), getTabbedPanePanel());
        FlatEditorHeaderPanel modHeaderPanel =
            new FlatEditorHeaderPanel(_modulesPanel,WeblogicApplicationBundle.get("MODULES_HEADER"));
        HeaderPanel modulesHeaderPanel = modHeaderPanel.getHeaderPanel();
        
        // Singleton Services Panel
        _singletonServicesPanel = new SingletonServicesPanel(getFlatEditorGui(), getTabbedPanePanel());
        FlatEditorHeaderPanel singleHeaderPanel =
            new FlatEditorHeaderPanel(_singletonServicesPanel,WeblogicApplicationBundle.get("SINGLETON_SERVICES_HEADER"));
        HeaderPanel singletonServicesHeaderPanel = singleHeaderPanel.getHeaderPanel();
        
        // Add panels to container
        appContainerPanel.add(adminModeTriggerHeaderPanel);
        appContainerPanel.add(Box.createVerticalStrut(2));
        appContainerPanel.add(applicationParametersHeaderPanel);
        appContainerPanel.add(Box.createVerticalStrut(2));
        appContainerPanel.add(fastSwapHeaderPanel);
        appContainerPanel.add(Box.createVerticalStrut(2));
        appContainerPanel.add(modulesHeaderPanel);
        appContainerPanel.add(Box.createVerticalStrut(2));
        appContainerPanel.add(singletonServicesHeaderPanel);
        
        add(appContainerPanel, gbc(0,1,1.0,0.1,DEFAULT_INSETS));


        // Listeners
        SpringCheckBoxListener checkBoxListener = new SpringCheckBoxListener();
        _springExtCheckBox.addItemListener(checkBoxListener);
        _springExtCheckBox.addFocusListener(checkBoxListener);
    }

    /**
     * The checkbox is refreshed before the sub-panels.
     */
    public void updateUIComponents() {
        // Update general fields.
        _updateGeneralComponents();
        // Update subpanels
        _adminModeTriggerPanel.updateUIComponents();
        _applicationParametersPanel.updateUIComponents();
        _fastSwapPanel.updateUIComponents();
        _modulesPanel.updateUIComponents();
        _singletonServicesPanel.updateUIComponents();
    }

    /**
     * Matches on local name only, so the namespace is not checked; either key's element or any
     * node a sub-panel accepts counts as recognized.
     */
    protected boolean isNodeRecognized(Node node) {
        String name = node.getLocalName();
        boolean isNodeUnderWeblogic =
            _WEBLOGIC_KEY.getLocalName().equals(name) ||
            _COMP_CLASS_KEY.getLocalName().equals(name);
        return isNodeUnderWeblogic ||
            _adminModeTriggerPanel.isNodeRecognized(node) ||
            _applicationParametersPanel.isNodeRecognized(node) ||
            _fastSwapPanel.isNodeRecognized(node) ||
            _modulesPanel.isNodeRecognized(node) ||
            _singletonServicesPanel.isNodeRecognized(node);
    }

    /**
     * The root element returns false at once. Otherwise the sub-panels are asked in order and the
     * first true stops the chain; for example, if the fast swap panel accepts the node, the
     * modules and singleton panels are never asked. The checkbox element is not handled here.
     */
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        if (firstNode.getLocalName().equals(_WEBLOGIC_KEY.getLocalName()))
            return false;
        return
            _adminModeTriggerPanel.updateUISelection(selNodes, firstNode) ||
            _applicationParametersPanel.updateUISelection(selNodes, firstNode) ||
            _fastSwapPanel.updateUISelection(selNodes, firstNode) ||
            _modulesPanel.updateUISelection(selNodes, firstNode) ||
            _singletonServicesPanel.updateUISelection(selNodes, firstNode);
    }

    /**
     * Passed down so the sub-panels' transaction tasks see the same initializing flag as this
     * panel's.
     */
    public void setPanelInitializing(boolean isPanelInitializing) {
        super.setPanelInitializing(isPanelInitializing);
        // Propagate this property to subpanels
        _adminModeTriggerPanel.setPanelInitializing(isPanelInitializing);
        _applicationParametersPanel.setPanelInitializing(isPanelInitializing);
        _fastSwapPanel.setPanelInitializing(isPanelInitializing);
        _modulesPanel.setPanelInitializing(isPanelInitializing);
        _singletonServicesPanel.setPanelInitializing(isPanelInitializing);
    }

    // #### PRIVATE METHODS ####

    private void _updateGeneralComponents() {

        // Reads from the editor view, not from a transaction model.
        Node springNode =
            FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _COMP_CLASS_KEY);

        // Requires exact text equality, so surrounding whitespace or any other class name leaves
        // the box unchecked. Because setSelected fires itemStateChanged whenever the state
        // actually changes, a refresh that flips the box also runs the listener's transaction
        // task.
        if (springNode != null && _APP_SPRING_EXT.equals
            (springNode.getTextContent()))
                _springExtCheckBox.setSelected(true);
         else
            _springExtCheckBox.setSelected(false);
    }

    // #### Private inner classes
    // Listeners

    private class SpringCheckBoxListener implements ItemListener, FocusListener {
        /**
         * Wraps the edit in a transaction labelled with the checkbox text and carrying the
         * initializing flag. Deselect removes the element found by _COMP_CLASS_KEY. Select finds
         * or creates the weblogic-application root and adds the element with _APP_SPRING_EXT as
         * its text, placed according to the application key order.
         */
        public void itemStateChanged(final ItemEvent e) {
            FlatEditorTransactionTask task =
                new FlatEditorTransactionTask(WeblogicApplicationBundle.get("APPLICATION_ENABLE_SPRING_EXT"), isPanelInitializing())
                {
                    protected void performTransactionTask(AbstractModel model) {
                        if (e.getStateChange() == ItemEvent.DESELECTED) {
                            Node compClass = FlatEditorModelUtils.findNode(model, _COMP_CLASS_KEY);
                            // A missing element makes deselect a no-op.
                            if (compClass != null)
                                  compClass.getParentNode().removeChild(compClass);
                        } else if (e.getStateChange() == ItemEvent.SELECTED) {
                            Node weblogicNode =
                                FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                            FlatEditorModelUtils.addElementWithTextAt(model, weblogicNode,
                                                                      _COMP_CLASS_KEY, WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()),
                                    false, _APP_SPRING_EXT);
                            }
                    }
                };
            // Runs against the view; performTransactionTask receives the model from the task.
            task.run(getFlatEditorGui().getView());
        }

        public void focusGained(FocusEvent e) {
            // Moves the editor's selection to the factory element so it tracks the focused
            // control.
            FlatEditorSelectionTask.selectNode(ApplicationPanel.this, _COMP_CLASS_KEY);
        }

        /**
         * Nothing to do when focus leaves.
         */
        public void focusLost(FocusEvent e) {
        }
    }
}
