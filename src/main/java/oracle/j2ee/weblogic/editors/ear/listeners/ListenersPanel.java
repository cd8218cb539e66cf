package oracle.j2ee.weblogic.editors.ear.listeners;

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
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorHeaderPanel;

import org.w3c.dom.Node;

/**
 * Panel that represents the listeners section of a weblogic-application file.
 * 
 * The panel overview consists of the following flat UI panels:
 * 
 * 1) Lifecycle listeners
 * 
 *
 */
public class ListenersPanel extends AbstractFlatEditorPanel
{
  /** Lifecycle listeners panel. */
  private LifecycleListenersPanel _lifecycleListenersPanel;
  /**
   * This key stays null until init() runs. isNodeRecognized and updateUISelection read it
   * afterwards.
   */
  private XmlKey _WEBLOGIC_KEY;
  
  public ListenersPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  @Override
  protected String getHelpTopicId()
  {
    return "f1_depweblogicapplication_list_html";
  }

  @Override
  protected void init()
  {
    // Retrieve all the XML keys once and for all.
    _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),
                                                                 "weblogic-application");
    setLayout(new GridBagLayout());
    int yIndex = 0;
    JPanel listenersPanel = new JPanel();
    listenersPanel.setLayout(new GridBagLayout());
    JLabel listenersHeader = new JLabel();
    listenersHeader.setText(WeblogicApplicationBundle.get("LISTENERS_HEADER"));
    Font labelFont = UIManager.getFont("Label.font");
    Font newFont = labelFont.deriveFont(Font.BOLD);
    listenersHeader.setFont(newFont);
    // The bold header occupies row 0 of the inner panel, and that inner panel fills row 0 of this
    // panel. The listener container goes in row 1.
    listenersPanel.add(listenersHeader, gbc(0, yIndex, 1., 0.3, new Insets(17, 12, 0, 0)));
    add(listenersPanel, gbc(0, 0, 1., 0., DEFAULT_INSETS));
    
    // Add the lifecycle listeners panel.
    TransparentPanel listenerContainerPanel = new TransparentPanel();
    listenerContainerPanel.setLayout(new VerticalFlowLayout());
    // The child panel is never added directly. Its header panel is added instead, so the child is
    // reachable only through this field.
    _lifecycleListenersPanel = new LifecycleListenersPanel(getFlatEditorGui(), getTabbedPanePanel());
    FlatEditorHeaderPanel sharedHeaderPanel = 
      new FlatEditorHeaderPanel(_lifecycleListenersPanel, 
                                WeblogicApplicationBundle.
                                  get("LIFECYCLE_LISTENERS_HEADER"));
    HeaderPanel lifecycleListenersHeaderPanel = sharedHeaderPanel.getHeaderPanel();
    // The lifecycle section starts expanded.
    lifecycleListenersHeaderPanel.getHeader().setExpanded(true);
    listenerContainerPanel.add(lifecycleListenersHeaderPanel);
    listenerContainerPanel.add(Box.createVerticalStrut(2));
    add(listenerContainerPanel, gbc(0, 1, 1., 0.1, DEFAULT_INSETS));   
  }

  /**
   * Refreshes are forwarded by hand because the child panel is held through its header panel.
   */
  @Override
  public void updateUIComponents()
  {
    _lifecycleListenersPanel.updateUIComponents();
  }
  
  @Override
  protected boolean isNodeRecognized(Node node)
  {
    String name = node.getLocalName();
    // Look if the node passed in belongs to the root element ("weblogic-application") 
    // or any of the listeners panels.
    boolean isNodeUnderWeblogic = _WEBLOGIC_KEY.getLocalName().equals(name); 
    // The root element is claimed here as well as anything the lifecycle panel recognizes.
    return isNodeUnderWeblogic || _lifecycleListenersPanel.isNodeRecognized(node);
  }    

  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    // First we check for an interesting node at the top of all panels and the 
    // root of the tree.
    String name = firstNode.getLocalName();
    boolean isNodeUnderWeblogic = name.equals(_WEBLOGIC_KEY.getLocalName());
    // Selecting the root element changes no selection and returns false.
    if (isNodeUnderWeblogic)
    {
      // In this case, we don't do anything here.
      return false;
    }
    // Otherwise, let the lifecycle listeners panel decide whether it needs a new selection.
    return (_lifecycleListenersPanel.updateUISelection(selNodes, 
                                                       firstNode));
  }

  @Override
  public void setPanelInitializing(boolean isPanelInitializing)
  {
    // The initializing flag is passed on so the child panel's state stays in step with this
    // panel's.
    super.setPanelInitializing(isPanelInitializing);
    _lifecycleListenersPanel.setPanelInitializing(isPanelInitializing);
  }
}
