/*
 * Builds the Security page: a page-level header followed by three collapsible sections for run-as
 * role assignments, security permissions and security role assignments, stacked vertically.
 * Refresh, node recognition, selection and the initializing flag are all forwarded to the three
 * child panels. The child fields are set only in init, so that must run before any forwarding
 * method is called.
 */
package oracle.j2ee.weblogic.editors.war.security;

import java.awt.BorderLayout;

import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorHeaderPanel;

import org.w3c.dom.Node;

public class SecurityPanel
  extends AbstractFlatEditorPanel
{
  /**
   * Child panels created in init; the forwarding methods below use them, so they are null until
   * then.
   */
  private RunAsRoleAssignmentsPanel _runAsRolePanel;
  private SecurityPermissionsPanel _secPermissionsPanel;
  private SecurityRoleAssignmentsPanel _secRolePanel;

  public SecurityPanel(AbstractFlatEditorGui gui,
                       AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  protected void init()
  {
    setLayout(new BorderLayout());

    TransparentPanel containerPanel = new TransparentPanel();
    containerPanel.setLayout(new VerticalFlowLayout());

    HeaderPanel secHeaderPanel = new HeaderPanel();
    secHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("SECURITY"));
    secHeaderPanel.getHeader().setLevel(Header.Level.PAGE);

    // Each child is wrapped in a FlatEditorHeaderPanel, but only its inner HeaderPanel is added to
    // the container; the wrapper variable is reused for all three.
    _runAsRolePanel = new RunAsRoleAssignmentsPanel(getFlatEditorGui(), getTabbedPanePanel());
    FlatEditorHeaderPanel webHeaderPanel = new FlatEditorHeaderPanel(_runAsRolePanel, WeblogicWebAppBundle.get("SEC_RUN_AS_ROLE_ASSIGN_HEADER"));
    HeaderPanel runAsRoleHeaderPanel = webHeaderPanel.getHeaderPanel();
    // by default, have this one expanded
    runAsRoleHeaderPanel.getHeader().setExpanded(true);

    _secPermissionsPanel = new SecurityPermissionsPanel(getFlatEditorGui(), getTabbedPanePanel());
    webHeaderPanel = new FlatEditorHeaderPanel(_secPermissionsPanel, WeblogicWebAppBundle.get("SEC_PERMISSIONS_HEADER"));
    HeaderPanel secPermissionsHeaderPanel = webHeaderPanel.getHeaderPanel();

    _secRolePanel = new SecurityRoleAssignmentsPanel(getFlatEditorGui(), getTabbedPanePanel());
    webHeaderPanel = new FlatEditorHeaderPanel(_secRolePanel, WeblogicWebAppBundle.get("SEC_ROLE_ASSIGN_HEADER"));
    HeaderPanel secRoleHeaderPanel = webHeaderPanel.getHeaderPanel();

    // Adding order sets the on-screen order, from top to bottom.
    containerPanel.add(secHeaderPanel);
    containerPanel.add(runAsRoleHeaderPanel);
    containerPanel.add(secPermissionsHeaderPanel);
    containerPanel.add(secRoleHeaderPanel);

    add(containerPanel, BorderLayout.CENTER);
  }

  public void updateUIComponents()
  {
    _runAsRolePanel.updateUIComponents();
    _secPermissionsPanel.updateUIComponents();
    _secRolePanel.updateUIComponents();
  }

  protected boolean isNodeRecognized(Node node)
  {
    // Short-circuits: a node belongs to this page as soon as any one child claims it.
    return _runAsRolePanel.isNodeRecognized(node)
           || _secPermissionsPanel.isNodeRecognized(node)
           || _secRolePanel.isNodeRecognized(node);
  }

  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    // The first child that returns true stops the search, so later children are not asked to
    // update their selection.
    return _runAsRolePanel.updateUISelection(selNodes, firstNode)
           || _secPermissionsPanel.updateUISelection(selNodes, firstNode)
           || _secRolePanel.updateUISelection(selNodes, firstNode);
  }

  /**
   * Own flag first, then each child, so the whole page enters or leaves the initializing state
   * together.
   */
  public void setPanelInitializing(boolean isPanelInitializing)
  {
    super.setPanelInitializing(isPanelInitializing);

    _runAsRolePanel.setPanelInitializing(isPanelInitializing);
    _secPermissionsPanel.setPanelInitializing(isPanelInitializing);
    _secRolePanel.setPanelInitializing(isPanelInitializing);
  }

  protected String getHelpTopicId()
  {
    return "f1_depweblogicxmlsecu_html";
  }
}
