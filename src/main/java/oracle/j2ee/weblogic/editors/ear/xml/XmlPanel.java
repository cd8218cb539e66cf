/*
 * Builds the XML tab of the weblogic-application editor: a bold title row above a vertical stack
 * of two collapsible sections, one for XML processing and one for entity mappings, each backed by
 * its own child panel. init resolves the weblogic-application key and creates both child panels,
 * so it must run before any other method here touches them. Refreshes, node recognition, selection
 * and the initializing flag are all passed on to the two children. The panel claims a node that is
 * the weblogic-application element itself or that either child claims, but selecting that root
 * element does not switch to this tab.
 */
package oracle.j2ee.weblogic.editors.ear.xml;

import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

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
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorHeaderPanel;

import org.w3c.dom.Node;

/**
 * Gui class to display fields related to parsing XML files for weblogic-application.xml.
 */
public class XmlPanel
  extends AbstractFlatEditorPanel
{  
  private XmlProcessingPanel _xmlProcessingPanel;
  private XmlEntityMappingsPanel _xmlEntityMappingsPanel;

  /**
   * Key of the weblogic-application root element, resolved in init against the editor's namespace;
   * isNodeRecognized and updateUISelection compare local names against it.
   */
  private XmlKey _WEBLOGIC_KEY;

  public XmlPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  @Override
  protected String getHelpTopicId()
  {
    return "f1_depweblogicapplication_xml_html"; //NOT TRANSLATABLE
  }

  protected void init()
  {
    _WEBLOGIC_KEY =
      WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),"weblogic-application");

    setLayout(new GridBagLayout());

    add(_getAppGeneralComponents(), gbc(0, 0, 1.0, 0.0, DEFAULT_INSETS));

    // _getContainerContent is where both child panels are created, so updateUIComponents,
    // isNodeRecognized, updateUISelection and setPanelInitializing depend on this call having run.
    add(_getContainerContent(), gbc(0, 1, 1.0, 0.1, DEFAULT_INSETS));
  }

  public void updateUIComponents()
  {
    _xmlProcessingPanel.updateUIComponents();
    _xmlEntityMappingsPanel.updateUIComponents();
  }

  @Override
  protected boolean isNodeRecognized(Node node)
  {
    String name = node.getLocalName();

    // Only local names are compared, so a namespace prefix on the node does not affect the match.
    boolean isNodeUnderWeblogic = _WEBLOGIC_KEY.getLocalName().equals(name);

    return 
    (   
      isNodeUnderWeblogic
        || _xmlProcessingPanel.isNodeRecognized(node)
        || _xmlEntityMappingsPanel.isNodeRecognized(node)
    );
  }
    
  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode)  
  {

    // When weblogic-application node is selected in 
    // Structure page we do not want to switch the tab.
    if (firstNode.getLocalName().equals(_WEBLOGIC_KEY.getLocalName()))
    {
     // Neither child is consulted here, so the root element never claims the selection for this
     // tab.
     return false;
    }

    // Short-circuit order: if the processing panel accepts the selection, the entity mappings
    // panel is never asked.
    return 
    (
      _xmlProcessingPanel.updateUISelection(selNodes, firstNode)
      || _xmlEntityMappingsPanel.updateUISelection(selNodes, firstNode)
    );
  }

  @Override
  public void setPanelInitializing(boolean isPanelInitializing)
  {
    super.setPanelInitializing(isPanelInitializing);

    // The flag is forwarded so the children's transaction tasks, which read isPanelInitializing,
    // see the same state as this panel.
    _xmlProcessingPanel.setPanelInitializing(isPanelInitializing);
    _xmlEntityMappingsPanel.setPanelInitializing(isPanelInitializing);
  }

  private JPanel _getAppGeneralComponents()
  {
    // Stays 0 because the panel holds a single row.
    int yIndex = 0;

    JPanel xmlPanel = new JPanel();
    xmlPanel.setLayout(new GridBagLayout());

    JLabel xmlHeader = new JLabel();
    xmlHeader.setText(WeblogicApplicationBundle.get("XML_HEADER"));

    Font labelFont = UIManager.getFont("Label.font");
    // The bold font is derived from the look-and-feel's default label font, so family and size
    // follow the current look and feel.
    Font newFont = labelFont.deriveFont(Font.BOLD);
    xmlHeader.setFont(newFont);

    xmlPanel.add(xmlHeader, 
                 gbc(0, yIndex, 1.0, 0.3,
                     new Insets(17,12,0,0)));
    
    return xmlPanel;
  }

  /**
   * This method returns the container panel for the panels that appears under the title and general panels.
   * @return TransparentPanel
   */
  private TransparentPanel _getContainerContent()
  {
    // Container panel for singular panels
    TransparentPanel xmlContainerPanel = new TransparentPanel();
    xmlContainerPanel.setLayout(new VerticalFlowLayout());

    // XML Processing Header
    HeaderPanel<TransparentPanel> xmlProcessingHeaderPanel = new HeaderPanel();
    xmlProcessingHeaderPanel.getHeader().setText(WeblogicApplicationBundle.get("XML_PROCESSING_HEADER"));
    xmlProcessingHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    xmlProcessingHeaderPanel.getHeader().setExpanded(true);

    // Both children share this panel's editor GUI and tabbed-pane owner, so they read and edit the
    // same model.
    _xmlProcessingPanel = new XmlProcessingPanel(getFlatEditorGui(), getTabbedPanePanel());
    xmlProcessingHeaderPanel.setHostedComponent(_xmlProcessingPanel);

    _xmlEntityMappingsPanel = new XmlEntityMappingsPanel(getFlatEditorGui(), getTabbedPanePanel());
    // The entity section is wrapped by FlatEditorHeaderPanel, and its inner HeaderPanel is what
    // gets stacked, unlike the processing section, which hosts its panel directly.
    FlatEditorHeaderPanel entityHeaderPanel = 
      new FlatEditorHeaderPanel(_xmlEntityMappingsPanel,
                                WeblogicApplicationBundle.get("XML_ENTITY_HEADER"));

    HeaderPanel xmlEntityMappingsHeaderPanel = entityHeaderPanel.getHeaderPanel();

    xmlContainerPanel.add(xmlProcessingHeaderPanel);
    // Two-pixel struts keep the sections visually apart in the vertical flow.
    xmlContainerPanel.add(Box.createVerticalStrut(2));
    xmlContainerPanel.add(xmlEntityMappingsHeaderPanel);
    xmlContainerPanel.add(Box.createVerticalStrut(2));

    return xmlContainerPanel;
  }
}
