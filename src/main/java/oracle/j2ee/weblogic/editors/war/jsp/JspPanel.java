/*
 * Builds the JSP page of the WebLogic web-app editor: a page header followed by four sub-headers
 * that host JspGeneralPanel, CompilationTimingPanel, GeneratedFilesPanel and OutputOptionsPanel.
 * It passes updateUIComponents, selection and the initializing flag down to each child panel. It
 * recognizes any node that has a jsp-descriptor ancestor. It also holds the static order of the
 * jsp-descriptor child elements, which JspGeneralPanel passes when it inserts elements so that new
 * children land in that order.
 */
package oracle.j2ee.weblogic.editors.war.jsp;

import java.awt.BorderLayout;

import javax.swing.Box;

import oracle.bali.xml.metadata.XmlKey;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;

import org.w3c.dom.Node;

public class JspPanel extends AbstractFlatEditorPanel {
  /**
   * The key used for the model query.
   */
  private XmlKey _JSP_DESC_KEY;

  /**
   * Constructor.
   */
  public JspPanel(AbstractFlatEditorGui flatEditorGui,
                  AbstractTabbedPanePanel panel) {
    super(flatEditorGui, panel);
  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // AbstractFlatEditorPanel Implementation
  //
  // //////////////////////////////////////////////////////////////////////////

  @Override
  protected void init() {
    // The key and all four child panels are created here, so the forwarding methods below need
    // init to have run first.
    _JSP_DESC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                 "jsp-descriptor");

    // setup the panel
    setLayout(new BorderLayout());

    // build a panel to contain all of the info in this panel
    TransparentPanel overallContainerPanel = new TransparentPanel();
    overallContainerPanel.setLayout(new VerticalFlowLayout());

    // jsp header
    HeaderPanel jspHeaderPanel = new HeaderPanel();
    jspHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("JSP"));
    jspHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
    
    // general header panel
    HeaderPanel generalHeaderPanel = new HeaderPanel();
    generalHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("GENERAL_HEADER"));
    generalHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    // Each child panel gets the same editor GUI and tabbed pane as this panel, so they all work on
    // the same model and view.
    _jspGeneralPanel =
        new JspGeneralPanel(getFlatEditorGui(), getTabbedPanePanel());
    generalHeaderPanel.setHostedComponent(_jspGeneralPanel);

    // compilation timing panel header
    HeaderPanel compilationTimingHeaderPanel = new HeaderPanel();
    compilationTimingHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("JSP_COMPLIATION_TIMING"));
    compilationTimingHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    // Only the general section starts expanded; this section and the two after it start collapsed.
    compilationTimingHeaderPanel.getHeader().setExpanded(false);
    _compilationTimingPanel =
        new CompilationTimingPanel(getFlatEditorGui(), getTabbedPanePanel());
    compilationTimingHeaderPanel.setHostedComponent(_compilationTimingPanel);

    // generated files panel header
    HeaderPanel genFilesHeaderPanel = new HeaderPanel();
    genFilesHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("JSP_GEN_FILES"));
    genFilesHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    genFilesHeaderPanel.getHeader().setExpanded(false);
    _genFilesPanel =
        new GeneratedFilesPanel(getFlatEditorGui(), getTabbedPanePanel());
    genFilesHeaderPanel.setHostedComponent(_genFilesPanel);

    // output options panel
    HeaderPanel outputOptionsHeaderPanel = new HeaderPanel();
    outputOptionsHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("JSP_OUTPUT_OPTIONS"));
    outputOptionsHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    outputOptionsHeaderPanel.getHeader().setExpanded(false);
    _outputOptionsPanel =
        new OutputOptionsPanel(getFlatEditorGui(), getTabbedPanePanel());
    outputOptionsHeaderPanel.setHostedComponent(_outputOptionsPanel);
    
    // add the appropriate panels
    overallContainerPanel.add(jspHeaderPanel);
    overallContainerPanel.add(generalHeaderPanel);
    overallContainerPanel.add(Box.createVerticalStrut(2));
    overallContainerPanel.add(compilationTimingHeaderPanel);
    overallContainerPanel.add(Box.createVerticalStrut(2));
    overallContainerPanel.add(genFilesHeaderPanel);
    overallContainerPanel.add(Box.createVerticalStrut(2));
    overallContainerPanel.add(outputOptionsHeaderPanel);
    
    // add the overall container panel
    add(overallContainerPanel, BorderLayout.CENTER);
  }

  @Override
  public void updateUIComponents() {
    // Each child refreshes its own widgets from the model.
    _jspGeneralPanel.updateUIComponents();
    _compilationTimingPanel.updateUIComponents();
    _genFilesPanel.updateUIComponents();
    _outputOptionsPanel.updateUIComponents();
  }

  @Override
  protected boolean isNodeRecognized(Node node) {
    // A node counts as this page's if it has a jsp-descriptor ancestor, matched by local name.
    return FlatEditorModelUtils.isNodeUnderAncestor(node,
                                                    _JSP_DESC_KEY.getLocalName());
  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // AbstractFlatEditorPanel Interface
  //
  // //////////////////////////////////////////////////////////////////////////

  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    // Selecting jsp-descriptor itself returns false without asking any child, because no child
    // widget stands for the whole element.
    if (firstNode.getLocalName().equals(_JSP_DESC_KEY.getLocalName())) {
      return false;
    }
    
    // The || operator stops at the first child that accepts the selection, so later children are
    // not asked.
    return _jspGeneralPanel.updateUISelection(selNodes, firstNode) ||
           _compilationTimingPanel.updateUISelection(selNodes, firstNode) ||
           _genFilesPanel.updateUISelection(selNodes, firstNode) ||
           _outputOptionsPanel.updateUISelection(selNodes, firstNode);
  }
  
  @Override
  public void setPanelInitializing(boolean isPanelInitializing) {
    // The flag is passed down so that the transaction tasks in each child see the same
    // initializing state as this panel.
    super.setPanelInitializing(isPanelInitializing);
    _jspGeneralPanel.setPanelInitializing(isPanelInitializing);
    _compilationTimingPanel.setPanelInitializing(isPanelInitializing);
    _genFilesPanel.setPanelInitializing(isPanelInitializing);
    _outputOptionsPanel.setPanelInitializing(isPanelInitializing);
  }
  
  // //////////////////////////////////////////////////////////////////////////
  //
  // Overriding Methods
  //
  // //////////////////////////////////////////////////////////////////////////

  @Override
  protected String getHelpTopicId() {
    // This id picks the help topic for this page.
    return "f1_depweblogicxmljsp_html";
  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // Static Members
  //
  // //////////////////////////////////////////////////////////////////////////
  
  static XmlKey[] getJspKeyOrder() {
    // The shared array is returned itself, not a copy, so any change a caller makes affects every
    // later insert.
    return _keyOrder;
  }
  
  /**
   * Internal keys for use within this panel and its children.
   */
  private static XmlKey _keyOrder[] =
    { WeblogicXmlKeys.createXmlKey(null, "keepgenerated"),
      WeblogicXmlKeys.createXmlKey(null, "package-prefix"),
      WeblogicXmlKeys.createXmlKey(null, "super-class"),
      WeblogicXmlKeys.createXmlKey(null, "page-check-seconds"),
      WeblogicXmlKeys.createXmlKey(null, "precompile"),
      WeblogicXmlKeys.createXmlKey(null, "precompile-continue"),
      WeblogicXmlKeys.createXmlKey(null, "verbose"),
      WeblogicXmlKeys.createXmlKey(null, "working-dir"),
      WeblogicXmlKeys.createXmlKey(null, "print-nulls"),
      WeblogicXmlKeys.createXmlKey(null, "backward-compatible"),
      WeblogicXmlKeys.createXmlKey(null, "encoding"),
      WeblogicXmlKeys.createXmlKey(null, "exact-mapping"),
      WeblogicXmlKeys.createXmlKey(null, "default-file-name"),
      WeblogicXmlKeys.createXmlKey(null, "rtexprvalue-jsp-param-name"),
      WeblogicXmlKeys.createXmlKey(null, "debug"),
      WeblogicXmlKeys.createXmlKey(null, "compress-html-template"),
      WeblogicXmlKeys.createXmlKey(null, "optimize-java-expression"),
      WeblogicXmlKeys.createXmlKey(null, "resource-provider-class") };
  
  /**
   * Created in init and used by every forwarding method.
   */
  private JspGeneralPanel _jspGeneralPanel;
  private CompilationTimingPanel _compilationTimingPanel;
  private GeneratedFilesPanel _genFilesPanel;
  private OutputOptionsPanel _outputOptionsPanel;
}
