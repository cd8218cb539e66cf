/*
 * Assembles the work priority tab: a bold header label over a vertical stack of two collapsible
 * sections. The first section hosts CommonGuidelinesPanel, expanded, and the second hosts
 * WorkManagerMainPanel, collapsed. The panel keeps no model state of its own. Refresh, node
 * recognition, selection and the initializing flag are all forwarded to the two hosted panels, and
 * only the weblogic-application root is handled here.
 */
package oracle.j2ee.weblogic.editors.ear.workpriority;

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

import org.w3c.dom.Node;

/**
 * Panel for configuring priority settings
 */
public class WorkPriorityPanel 
extends AbstractFlatEditorPanel
{
private CommonGuidelinesPanel _commonGuidelinesPanel;
private WorkManagerMainPanel _workManagerPanel;
/**
 * Only its local name is used, to recognise the document root.
 */
private XmlKey _WEBLOGIC_KEY;

/**
 * Class constructor
 * @param guiObj - reference to the GUI
 * @param parent - reference to parent
 */
public WorkPriorityPanel(AbstractFlatEditorGui guiObj,
                         AbstractTabbedPanePanel parent)
{
  super(guiObj, parent);
}

protected String getHelpTopicId()
{
  return "f1_depweblogicapplication_work_html";
}
  
/**
 * The hosted panels are created here, so every forwarding method below depends on init having run
 * first.
 */
protected void init()
{
  _WEBLOGIC_KEY =
      WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),
                                                   "weblogic-application");
  setLayout(new GridBagLayout());
  
  // add header for work manager panel
  int yIndex = 0;

  JPanel workPanel = new JPanel();
  workPanel.setLayout(new GridBagLayout());
  JLabel workHeader = new JLabel();
  workHeader.setText(WeblogicApplicationBundle.get("WORK_PRIORITY_HEADER"));
  // bold label
  Font labelFont = UIManager.getFont("Label.font");
  Font newFont = labelFont.deriveFont(Font.BOLD);
  workHeader.setFont(newFont);

  workPanel.add(workHeader, gbc(0, yIndex, 1.0, 0.3,
      new Insets(17, 12, 0, 0)));

  // The header row takes no vertical weight; the section stack below gets 0.1, so it receives the
  // spare height.
  add(workPanel, gbc(0, 0, 1.0, 0.0, DEFAULT_INSETS));
  
  // main priority panel with common guidelines and work manager sections
  TransparentPanel workContainerPanel = new TransparentPanel();
  workContainerPanel.setLayout(new VerticalFlowLayout());
  
  // add main common settings header
  HeaderPanel<TransparentPanel> commonHeaderPanel = new HeaderPanel();
  commonHeaderPanel.getHeader().setText(WeblogicApplicationBundle.get("WORK_COMMON_HEADER"));
  commonHeaderPanel.getHeader().setLevel(Header.Level.SUB);
  commonHeaderPanel.getHeader().setExpanded(true);
  
  _commonGuidelinesPanel = new CommonGuidelinesPanel(getFlatEditorGui(), getTabbedPanePanel());
  commonHeaderPanel.setHostedComponent(_commonGuidelinesPanel);

  // add main work manager header
  HeaderPanel<TransparentPanel> workHeaderPanel = new HeaderPanel();
  workHeaderPanel.getHeader().setText(WeblogicApplicationBundle.get("WORK_HEADER"));
  workHeaderPanel.getHeader().setLevel(Header.Level.SUB);
  // Starts collapsed, so only the common guidelines section is open when the tab first shows.
  workHeaderPanel.getHeader().setExpanded(false);
  
  _workManagerPanel = new WorkManagerMainPanel(getFlatEditorGui(), getTabbedPanePanel());
  workHeaderPanel.setHostedComponent(_workManagerPanel);
  
  // add the container panels
  workContainerPanel.add(commonHeaderPanel);
  workContainerPanel.add(Box.createVerticalStrut(2));
  workContainerPanel.add(workHeaderPanel);
  workContainerPanel.add(Box.createVerticalStrut(2));
  
  add(workContainerPanel, gbc(0, 1, 1.0, 0.1, DEFAULT_INSETS));
}

public void updateUIComponents()
{
  // common guidelines panel
  _commonGuidelinesPanel.updateUIComponents();
  
  // update the work manager panel
  _workManagerPanel.updateUIComponents();
}

protected boolean isNodeRecognized(Node node)
{
  String name = node.getLocalName();
  boolean isNodeUnderWeblogic =
      _WEBLOGIC_KEY.getLocalName().equals(name);

  // The root element counts as recognised here even though neither hosted panel is asked about it;
  // any other node is recognised if either hosted panel claims it.
  return isNodeUnderWeblogic
         || _commonGuidelinesPanel.isNodeRecognized(node)
         || _workManagerPanel.isNodeRecognized(node);
}

public boolean updateUISelection(Node[] selNodes, Node firstNode)
{
  // Selecting the root returns false without touching the hosted panels. firstNode must be
  // non-null, since its local name is read directly.
  if (firstNode.getLocalName().equals(_WEBLOGIC_KEY.getLocalName()))
  {
    return false;
  }
  
  // The || stops at the first panel that reports true, so the work manager panel is asked only
  // when the common guidelines panel returns false.
  return _commonGuidelinesPanel.updateUISelection(selNodes, firstNode)
         || _workManagerPanel.updateUISelection(selNodes, firstNode);
}

public void setPanelInitializing(boolean isPanelInitializing)
{
  // Keeps both hosted panels' initializing flag in step with this panel's.
  super.setPanelInitializing(isPanelInitializing);
  _commonGuidelinesPanel.setPanelInitializing(isPanelInitializing);
  _workManagerPanel.setPanelInitializing(isPanelInitializing);
}
}
