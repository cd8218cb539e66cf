/*
 * Builds the XA page of a JDBC editor: a page-level XA header stacked above a sub-level "General"
 * header that hosts an XaGeneralPanel. Node recognition, selection updates, UI refresh and the
 * initializing flag are all forwarded to that one general panel, so init() must have created it
 * before any of those methods is called.
 */
package oracle.j2ee.weblogic.editors.jdbc.xa;

import java.awt.BorderLayout;

import oracle.j2ee.weblogic.editors.jdbc.res.WeblogicJdbcBundle;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

import org.w3c.dom.Node;

public class XaPanel extends AbstractFlatEditorPanel
{
  /**
   * Sole child editor panel and target of every delegating method below; null until init() assigns
   * it.
   */
  private XaGeneralPanel _generalPanel;

  public XaPanel(AbstractFlatEditorGui gui,
                 AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  protected String getHelpTopicId()
  {
    return "f1_weblogic_jdbc_xa_html";
  }

  protected void init()
  {
    // Configuring main container:
    setLayout(new BorderLayout());
    
    // Configuring container for the panel -->
    TransparentPanel containerPanel = new TransparentPanel();
    // VerticalFlowLayout stacks the two header panels top to bottom inside the container.
    containerPanel.setLayout(new VerticalFlowLayout());
    
    // XA page header:
    HeaderPanel<TransparentPanel> xaHeaderPanel = new HeaderPanel<TransparentPanel>();
    xaHeaderPanel.getHeader().setText(WeblogicJdbcBundle.get("XA_HEADER"));
    xaHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
  
    // "General" header:
    HeaderPanel<TransparentPanel> generalHeaderPanel = new HeaderPanel<TransparentPanel>();
    generalHeaderPanel.getHeader().setText(WeblogicJdbcBundle.get("XA_GENERAL_HEADER"));
    // PAGE level marks the XA header as the page title; SUB level marks General as a section
    // beneath it.
    generalHeaderPanel.getHeader().setLevel(Header.Level.SUB);

    // Creating General panel and adding it into "General" header:
    _generalPanel = new XaGeneralPanel(getFlatEditorGui(), getTabbedPanePanel());
    // The general panel gets this panel's own editor gui and tabbed pane panel.
    generalHeaderPanel.setHostedComponent(_generalPanel);
    
    // Adding headers with panels into container panel:
    containerPanel.add(xaHeaderPanel);
    // Add order fixes the vertical order, with the XA header first.
    containerPanel.add(generalHeaderPanel);
    
    // Adding container panel into this panel:
    add(containerPanel, BorderLayout.CENTER);
  }

  public void updateUIComponents()
  {
    // Updating General panel:
    _generalPanel.updateUIComponents();
  }
  
  /**
   * Recognition is decided entirely by the general panel.
   */
  protected boolean isNodeRecognized(Node node)
  {
    return _generalPanel.isNodeRecognized(node);
  }
  
  @Override
  public boolean updateUISelection(Node[] selNodes,
                                   Node   firstNode)
  {
    return _generalPanel.updateUISelection(selNodes, firstNode);
  }

  @Override
  public void setPanelInitializing(boolean isPanelInitializing)
  {
    super.setPanelInitializing(isPanelInitializing);
    // Superclass first, then the child, so both panels end up carrying the same initializing flag.
    _generalPanel.setPanelInitializing(isPanelInitializing);
  }
}
