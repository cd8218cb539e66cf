/*
 * Builds the editor page for the root weblogic-web-app element of a WebLogic web descriptor. It
 * has text fields for context root, version, description, URL match map, dispatch policy and auth
 * filter, a Spring extension check box, and four collapsible sub-panels below them. init creates
 * the XmlKey fields and then the components. Each edit is written into the XML model inside a
 * FlatEditorTransactionTask under the root element, using the key order from
 * WeblogicWebAppTabbedPanePanel. updateUIComponents reads the model back into the fields. Node
 * recognition, selection and the initializing flag are handled here first and then passed to the
 * sub-panels, so every forwarding method needs init to have created those sub-panels.
 */
package oracle.j2ee.weblogic.editors.war.application;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.ClassPickerActionListener;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlModelUtils;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractLOVButtonActionListener;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.DescriptorElementCellEditor;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorHeaderPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTextAreaListener;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

/**
 * Panel for the "Application" page under the "Weblogic Web Application" tab.
 */
public class ApplicationPanel extends AbstractFlatEditorPanel {
  /**
   * Single-line fields for children of the root element; AppTextFieldsListener writes them and
   * _updateGeneralComponents refills them from the model.
   */
  private JTextField _ctxRootField;
  private JTextField _serverVersionField;

  /**
   * The description is a multi-line area, so DescTextAreaListener handles its writes instead of
   * the property-change listener used by the single-line fields.
   */
  private JTextArea _descTextArea;
  private JTextField _urlMatchMapField;
  private JTextField _dispatchPolicyField;
  private JTextField _authFilterField;

  /**
   * The box is checked only when component-factory-class-name holds exactly _APP_SPRING_EXT;
   * checking or unchecking it adds or removes that element.
   */
  private JCheckBox _springExtCheckBox;

  /**
   * These stay null until _getContainerContent runs from init; updateUIComponents,
   * isNodeRecognized, updateUISelection and setPanelInitializing dereference them without a check.
   */
  private InputCharSetsPanel _inputCharSetsPanel;
  private CharSetMappingsPanel _charSetMappingsPanel;

  private FastSwapPanel _fastSwapPanel;
  private LoggingPanel _loggingPanel;

  /**
   * Built in init from getXmlNamespace(), so they are null before init; every listener and update
   * method below reads them.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _CTX_ROOT_KEY;
  private XmlKey _SERVER_VERSION_KEY;
  private XmlKey _DESC_KEY;
  private XmlKey _URL_MAP_KEY;
  private XmlKey _DISPATCH_KEY;
  private XmlKey _AUTH_FILTER_KEY;
  private XmlKey _COMP_CLASS_KEY;

  // factory class name for spring extension
  private static final String _APP_SPRING_EXT =
    "org.springframework.jee.interfaces.SpringComponentFactory";

  /**
   * Formatted once when the class loads, with the work manager label inserted into
   * DESC_ELEMENT_DIALOG_TITLE; being static, the static DispatchPolicyActionListener can read it.
   */
  private static final String _DISPATCH_DIALOG_TITLE =
    WeblogicXmlModelUtils.formatRes("DESC_ELEMENT_DIALOG_TITLE",
                                    WeblogicWebAppBundle.get("WORK_MANAGER"));

  /**
   * Constructor for the panel.
   *
   * @param gui the FlatEditorGui to which this panel belongs.
   * @param tabbedPanePanel the tabbedPanePanel to which this panel belongs.
   */
  public ApplicationPanel(AbstractFlatEditorGui gui,
                          AbstractTabbedPanePanel tabbedPanePanel) {
    // The constructor does no setup of its own; keys and components are created in init.
    super(gui, tabbedPanePanel);
  }

  @Override
  protected void init() {
    // The keys are assigned before any component is built, so they are already set when the
    // listeners registered below fire and read them.
    _WEBLOGIC_KEY =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
    _CTX_ROOT_KEY =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "context-root");
    _SERVER_VERSION_KEY =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-version");
    _DESC_KEY =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "description");
    _URL_MAP_KEY =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "url-match-map");
    _DISPATCH_KEY =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "wl-dispatch-policy");
    _AUTH_FILTER_KEY =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "auth-filter");
    _COMP_CLASS_KEY =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                   "component-factory-class-name");
    // General fields go in row 0 and the sub-panel container in row 1; _getContainerContent also
    // creates the four sub-panel fields that the forwarding methods use.
    setLayout(new GridBagLayout());
    add(_getAppGeneralComponents(),
        gbc(0, 0, 1.0, 0.0, DEFAULT_INSETS));
    add(_getContainerContent(),
        gbc(0, 1, 1.0, 0.1, DEFAULT_INSETS));
  }

  @Override
  public void updateUIComponents() {
    // General fields are refreshed first, then each sub-panel refreshes its own part of the model
    // in a fixed order.
    _updateGeneralComponents();

    _inputCharSetsPanel.updateUIComponents();
    _charSetMappingsPanel.updateUIComponents();

    _fastSwapPanel.updateUIComponents();
    _loggingPanel.updateUIComponents();
  }

  @Override
  protected boolean isNodeRecognized(Node node) {
    // Matching is by local name, for the root and its own children only: a description or
    // context-root further down (security-permission, library-ref) belongs to another tab. A node
    // none of these keys claims is then offered to each sub-panel in turn, and the first true ends
    // the chain.
    Node root = node.getOwnerDocument().getDocumentElement();
    // For example, a description element directly under weblogic-web-app gives name "description"
    // and matches _DESC_KEY; one nested deeper gives null, so every equals call returns false.
    String name = (node == root || node.getParentNode() == root) ? node.getLocalName() : null;
    boolean isNodeUnderWeblogic =
        _WEBLOGIC_KEY.getLocalName().equals(name) ||
        _CTX_ROOT_KEY.getLocalName().equals(name) ||
        _SERVER_VERSION_KEY.getLocalName().equals(name) ||
        _DESC_KEY.getLocalName().equals(name) ||
        _URL_MAP_KEY.getLocalName().equals(name) ||
        _DISPATCH_KEY.getLocalName().equals(name) ||
        _AUTH_FILTER_KEY.getLocalName().equals(name) ||
        _COMP_CLASS_KEY.getLocalName().equals(name);

    return isNodeUnderWeblogic || _inputCharSetsPanel.isNodeRecognized(node) ||
      _charSetMappingsPanel.isNodeRecognized(node) ||
      _fastSwapPanel.isNodeRecognized(node) ||
      _loggingPanel.isNodeRecognized(node);
  }

  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    // Selecting the root element itself highlights nothing and returns false; a null firstNode or
    // one without a local name would throw here.
    if (firstNode.getLocalName().equals(_WEBLOGIC_KEY.getLocalName())) {
      return false;
    }
    // Sub-panels are asked in order and the first true stops the chain; a node for a general field
    // such as context-root gets no match here and falls through to them.
    return _inputCharSetsPanel.updateUISelection(selNodes, firstNode) ||
      _charSetMappingsPanel.updateUISelection(selNodes, firstNode) ||
      _fastSwapPanel.updateUISelection(selNodes, firstNode) ||
      _loggingPanel.updateUISelection(selNodes, firstNode);
  }

  @Override
  public void setPanelInitializing(boolean isPanelInitializing) {
    // The same flag goes to every sub-panel, so their transaction tasks are built with the same
    // isPanelInitializing() value as this panel's.
    super.setPanelInitializing(isPanelInitializing);
    _inputCharSetsPanel.setPanelInitializing(isPanelInitializing);
    _charSetMappingsPanel.setPanelInitializing(isPanelInitializing);

    _fastSwapPanel.setPanelInitializing(isPanelInitializing);
    _loggingPanel.setPanelInitializing(isPanelInitializing);
  }

  @Override
  protected String getHelpTopicId() {
    // Help topic id shown for this page.
    return "f1_depweblogicxmlapp_html";
  }

  /*
   * Creates the panel with the general components
   * under the application panel.
   */
  private JPanel _getAppGeneralComponents() {
    // applicationPanel stacks a bold header, a grid of label and field rows in displayPanel, and
    // the Spring check box below that grid.
    JPanel applicationPanel = new JPanel();
    applicationPanel.setLayout(new GridBagLayout());

    JLabel applicationHeader = new JLabel();
    applicationHeader.setText(WeblogicWebAppBundle.get("APPLICATION_HEADER"));
    // The bold font is derived from the look-and-feel label font, so it keeps the current size and
    // family.
    Font labelFont = UIManager.getFont("Label.font");
    Font newFont = labelFont.deriveFont(Font.BOLD);
    applicationHeader.setFont(newFont);
    applicationPanel.add(applicationHeader,
                         gbc(0, 0, 1.0, 0.3,
                             new Insets(17, 12, 0, 0)));

    JPanel displayPanel = new JPanel();
    displayPanel.setLayout(new GridBagLayout());
    applicationPanel.add(displayPanel,
                         gbc(0, 1, 1.0, 0.3, new Insets(0, 10, 0, 0)));


    // The check box is added to applicationPanel rather than displayPanel, so it sits under the
    // whole field grid instead of in one of its rows.
    _springExtCheckBox = new JCheckBox();
    _springExtCheckBox.setText(WeblogicWebAppBundle.get("APPLICATION_ENABLE_SPRING_EXT"));
    applicationPanel.add(_springExtCheckBox,
                         gbc(0, 2, 1.0, 0.0, new Insets(10, 25, 0, 0)));


    JLabel ctxRootLabel = new JLabel();
    ctxRootLabel.setText(WeblogicWebAppBundle.get("APPLICATION_CONTEXT_ROOT") +
                         ":");
    displayPanel.add(ctxRootLabel,
                     gbc(0, 0, 0.0, 0.0, LABEL_INSETS));
    // Each row puts its label in column 0, the field in column 1 and, where present, a browse
    // button in column 2.
    _ctxRootField = new ModelessEditorTextField(10);
    ctxRootLabel.setLabelFor(_ctxRootField);
    displayPanel.add(_ctxRootField,
                     gbc(1, 0, 0.75, 0.0, COMPONENT_INSETS));
    // The strut fills column 2 of the first row, the column that the browse buttons use in later
    // rows.
    displayPanel.add(Box.createHorizontalStrut(10),
                     gbc(2, 0, 0.25, 0.0, DEFAULT_INSETS));


    JLabel serverVersionLabel = new JLabel();
    serverVersionLabel.setText(WeblogicWebAppBundle.get("APPLICATION_SERVER_VERSION") +
                               ":");
    displayPanel.add(serverVersionLabel,
                     gbc(0, 1, 0.0, 0.0, LABEL_INSETS));
    // The version field is narrower, at 5 columns, and is anchored west instead of stretching like
    // the other fields.
    _serverVersionField = new ModelessEditorTextField(5);
    serverVersionLabel.setLabelFor(_serverVersionField);
    displayPanel.add(_serverVersionField,
                     gbc(1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                         COMPONENT_INSETS, 0));


    JLabel descLabel = new JLabel();
    descLabel.setText(WeblogicWebAppBundle.get("APPLICATION_DESCRIPTION") +
                      ":");
    descLabel.setVerticalAlignment(JLabel.TOP);
    displayPanel.add(descLabel,
                     gbc(0, 2, 0.0, 0.0, LABEL_INSETS));
    // Three rows with line wrapping; the preferred size read below depends on these two settings
    // being applied first.
    _descTextArea = new JTextArea();
    _descTextArea.setRows(3);
    descLabel.setLabelFor(_descTextArea);
    _descTextArea.setLineWrap(true);
    JScrollPane spforTextArea = new JScrollPane(_descTextArea);

    // size the scroll pane to fit the 3 rows of the description
    // text area and leave no empty space.
    Insets insets = spforTextArea.getInsets();
    // The preferred size is taken after setRows(3), and the scroll pane's border insets are added,
    // so the pane shows exactly three rows.
    Dimension d = _descTextArea.getPreferredSize();

    spforTextArea.setPreferredSize(
      new Dimension((int)d.getWidth() + insets.left + insets.right,
                    (int)d.getHeight() + insets.top + insets.bottom));

    displayPanel.add(spforTextArea,
                     gbc(1, 2, 1.0, 0.0, COMPONENT_INSETS));

    JLabel urlMatchMapLabel = new JLabel();
    urlMatchMapLabel.setText(WeblogicWebAppBundle.get("APPLICATION_URL_MATCH_MAP") +
                             ":");
    displayPanel.add(urlMatchMapLabel,
                     gbc(0, 3, 0.0, 0.0, LABEL_INSETS));
    _urlMatchMapField = new ModelessEditorTextField(10);
    urlMatchMapLabel.setLabelFor(_urlMatchMapField);
    displayPanel.add(_urlMatchMapField,
                     gbc(1, 3, 1.0, 0.0, COMPONENT_INSETS));
    // The URL match map and auth filter buttons open a class picker; the dispatch policy button
    // offers a list of work manager names.
    JButton urlMatchBrowseButton = FlatEditorUIUtils.createBrowseButton();
    displayPanel.add(urlMatchBrowseButton,
                     gbc(2, 3, 0.0, 0.0, GridBagConstraints.WEST,
                         new Insets(10, 0, 0, 0), 0));

    JLabel dispatchPolicyLabel = new JLabel();
    dispatchPolicyLabel.setText(WeblogicWebAppBundle.get("DISPATCH_POLICY") +
                                ":");
    displayPanel.add(dispatchPolicyLabel,
                     gbc(0, 4, 0.0, 0.0, LABEL_INSETS));
    _dispatchPolicyField = new ModelessEditorTextField(10);
    dispatchPolicyLabel.setLabelFor(_dispatchPolicyField);
    displayPanel.add(_dispatchPolicyField,
                     gbc(1, 4, 1.0, 0.0, COMPONENT_INSETS));
    JButton dispatchBrowseButton = FlatEditorUIUtils.createBrowseButton();
    displayPanel.add(dispatchBrowseButton,
                     gbc(2, 4, 0.0, 0.0, GridBagConstraints.WEST,
                         new Insets(10, 0, 0, 0), 0));

    JLabel authFilterLabel = new JLabel();
    authFilterLabel.setText(WeblogicWebAppBundle.get("APPLICATION_AUTH_FILTER") +
                            ":");
    // Unlike the other rows, the auth filter label and button use negative top insets, and the
    // field sits in a nested panel so a hint line can go under it.
    displayPanel.add(authFilterLabel,
                     gbc(0, 5, 0.0, 0.0, new Insets(-2, 15, 0, 0)));
    JPanel authFilterPanel = new JPanel();
    authFilterPanel.setLayout(new GridBagLayout());
    displayPanel.add(authFilterPanel,
                     gbc(1, 5, 1.0, 0.0, COMPONENT_INSETS));
    _authFilterField = new ModelessEditorTextField(10);
    authFilterLabel.setLabelFor(_authFilterField);
    authFilterPanel.add(_authFilterField,
                        gbc(0, 0, 1.0, 0.9, DEFAULT_INSETS));

    JButton authFilterBrowseButton = FlatEditorUIUtils.createBrowseButton();
    displayPanel.add(authFilterBrowseButton,
                     gbc(2, 5, 0.0, 0.0, GridBagConstraints.WEST,
                         new Insets(-5, 0, 0, 0), 0));
    // Hint-coloured label placed under the auth filter field, in row 1 of the nested panel.
    JLabel deprecated = new JLabel();
    deprecated.setText(WeblogicWebAppBundle.get("DEPRECATED"));
    deprecated.setForeground(Colors.HINT_TEXT);
    authFilterPanel.add(deprecated,
                        gbc(0, 1, 0.0, 0.1, new Insets(2, 0, 0, 0)));

    // One listener serves all five single-line fields and tells them apart by event source; each
    // "text" property change becomes one model transaction.
    AppTextFieldsListener textFieldsListener = new AppTextFieldsListener();
    _ctxRootField.addPropertyChangeListener("text",
                                           textFieldsListener);
    _serverVersionField.addPropertyChangeListener("text",
                                               textFieldsListener);
    _urlMatchMapField.addPropertyChangeListener("text",
                                               textFieldsListener);
    _dispatchPolicyField.addPropertyChangeListener("text",
                                               textFieldsListener);
    _authFilterField.addPropertyChangeListener("text",
                                               textFieldsListener);

    _ctxRootField.addFocusListener(textFieldsListener);
    _serverVersionField.addFocusListener(textFieldsListener);
    _urlMatchMapField.addFocusListener(textFieldsListener);
    _dispatchPolicyField.addFocusListener(textFieldsListener);
    _authFilterField.addFocusListener(textFieldsListener);

    // The text area gets its own listener instance, which is given the area it watches.
    _descTextArea.addFocusListener(new DescTextAreaListener(_descTextArea));

    // One instance handles both item changes (writes) and focus (selection) for the check box.
    SpringCheckBoxListener checkBoxListener = new SpringCheckBoxListener();
    _springExtCheckBox.addItemListener(checkBoxListener);
    _springExtCheckBox.addFocusListener(checkBoxListener);

    // Each class picker is bound to the field it fills.
    urlMatchBrowseButton.addActionListener(
      new ClassPickerActionListener(getFlatEditorGui().getView(),
                                    _urlMatchMapField));
    authFilterBrowseButton.addActionListener(
      new ClassPickerActionListener(getFlatEditorGui().getView(),
                                    _authFilterField));
    // The view's context is cast to JDevXmlContext; any other context type throws
    // ClassCastException here while the panel is being built.
    JDevXmlContext ctx = ((JDevXmlContext) getFlatEditorGui().getView().getContext());
    dispatchBrowseButton.addActionListener(
      new DispatchPolicyActionListener(_dispatchPolicyField, ctx));

    return applicationPanel;
  }

  /*
   * creates the panel that contains panels related to application.
   */
  private TransparentPanel _getContainerContent() {
    // VerticalFlowLayout stacks the header panels top to bottom in the order they are added below.
    TransparentPanel appContainerPanel = new TransparentPanel();
    appContainerPanel.setLayout(new VerticalFlowLayout());

    _inputCharSetsPanel = new InputCharSetsPanel(getFlatEditorGui(),
                                                 getTabbedPanePanel());
    // FlatEditorHeaderPanel wraps the sub-panel under a titled header; only its HeaderPanel is
    // kept, so the appHeaderPanel variable is reused for the next section.
    FlatEditorHeaderPanel appHeaderPanel =
      new FlatEditorHeaderPanel(_inputCharSetsPanel,
                                WeblogicWebAppBundle.get("INPUT_CHAR_SETS_HEADER"));
    HeaderPanel inputCharSetsHeaderPanel = appHeaderPanel.getHeaderPanel();
    // The hint text is formatted with "GET" and "POST" as its two arguments.
    inputCharSetsHeaderPanel.setStaticHelpText(
      WeblogicXmlModelUtils.formatRes("INPUT_CHAR_SET_TABLE_HINT", "GET",
                                      "POST"));

    _charSetMappingsPanel = new CharSetMappingsPanel(getFlatEditorGui(),
                                                     getTabbedPanePanel());
    appHeaderPanel =
        new FlatEditorHeaderPanel(_charSetMappingsPanel,
                                  WeblogicWebAppBundle.get("CHAR_SET_MAPPINGS_HEADER"));
    HeaderPanel charSetMappingsHeaderPanel = appHeaderPanel.getHeaderPanel();
    charSetMappingsHeaderPanel.setStaticHelpText(WeblogicWebAppBundle.get("CHAR_SET_MAPPING_TABLE_HINT"));

    // Fast swap and logging use plain HeaderPanels at sub level and start collapsed, unlike the
    // two character set sections.
    HeaderPanel fastSwapHeaderPanel = new HeaderPanel();
    fastSwapHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("FAST_SWAP"));
    fastSwapHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    fastSwapHeaderPanel.getHeader().setExpanded(false);
    _fastSwapPanel = new FastSwapPanel(getFlatEditorGui(), getTabbedPanePanel());
    fastSwapHeaderPanel.setHostedComponent(_fastSwapPanel);
    
    HeaderPanel loggingHeaderPanel = new HeaderPanel();
    loggingHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("LOGGING"));
    loggingHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    loggingHeaderPanel.getHeader().setExpanded(false);
    _loggingPanel = new LoggingPanel(getFlatEditorGui(), getTabbedPanePanel());
    loggingHeaderPanel.setHostedComponent(_loggingPanel);

    // Order on screen: input char sets, char set mappings, then fast swap and logging, separated
    // by 2-pixel struts.
    appContainerPanel.add(inputCharSetsHeaderPanel);
    appContainerPanel.add(charSetMappingsHeaderPanel);
    appContainerPanel.add(Box.createVerticalStrut(2));

    appContainerPanel.add(fastSwapHeaderPanel);
    appContainerPanel.add(Box.createVerticalStrut(2));
    appContainerPanel.add(loggingHeaderPanel);
    
    return appContainerPanel;
  }

  /*
   * Update the general part of the panel.
   *
   */
  private void _updateGeneralComponents() {
    // Each field gets the text of the node that findNode returns for its key; the same lookup and
    // getNodeText pair repeats for every field.
    Node ctxRootNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                    _CTX_ROOT_KEY);
    String ctxRootText = FlatEditorModelUtils.getNodeText(ctxRootNode);
    _ctxRootField.setText(ctxRootText);

    Node versionNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                    _SERVER_VERSION_KEY);
    String versionText = FlatEditorModelUtils.getNodeText(versionNode);
    _serverVersionField.setText(versionText);

    Node descNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _DESC_KEY);
    String descText = FlatEditorModelUtils.getNodeText(descNode);
    _descTextArea.setText(descText);

    Node urlMatchNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _URL_MAP_KEY);
    String urlMatchText = FlatEditorModelUtils.getNodeText(urlMatchNode);
    _urlMatchMapField.setText(urlMatchText);

    Node dispatchNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _DISPATCH_KEY);
    String dispatchText = FlatEditorModelUtils.getNodeText(dispatchNode);
    _dispatchPolicyField.setText(dispatchText);

    Node authNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _AUTH_FILTER_KEY);
    String authText = FlatEditorModelUtils.getNodeText(authNode);
    _authFilterField.setText(authText);

    Node springNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _COMP_CLASS_KEY);
    // For example, component-factory-class-name set to another class, or missing, leaves the box
    // unchecked; when setSelected changes the state, Swing fires itemStateChanged, which runs a
    // transaction built with isPanelInitializing().
    if (springNode != null &&
        _APP_SPRING_EXT.equals(springNode.getTextContent())) {
      _springExtCheckBox.setSelected(true);
    } else {
      _springExtCheckBox.setSelected(false);
    }
  }

  /*
   * A private listener class to track all the text fields in this panel.
   *
   */
  private class AppTextFieldsListener implements PropertyChangeListener,
                                                 FocusListener {

    public AppTextFieldsListener() {
      super();
    }

    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
      // Each property change builds one task, labelled with the page name and carrying the current
      // initializing flag.
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("APPLICATION_PAGE"),
                                      isPanelInitializing()) {
          protected void performTransactionTask(final AbstractModel model) {
            Object source = evt.getSource();
            // The root is found or created before the source is checked, so even an event from a
            // field not listed here runs this step.
            Node weblogicNode =
              FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
            String val = null;
            XmlKey key = null;

            // The source is matched by identity against the five fields; any other source leaves
            // key null and nothing is written.
            if (source == _ctxRootField) {
              val = _ctxRootField.getText();
              key = _CTX_ROOT_KEY;
            } else if (source == _serverVersionField) {
              val = _serverVersionField.getText();
              key = _SERVER_VERSION_KEY;
            } else if (source == _urlMatchMapField) {
              val = _urlMatchMapField.getText();
              key = _URL_MAP_KEY;
            } else if (source == _dispatchPolicyField) {
              val = _dispatchPolicyField.getText();
              key = _DISPATCH_KEY;
            } else if (source == _authFilterField) {
              val = _authFilterField.getText();
              key = _AUTH_FILTER_KEY;
            }

            // The child is placed using the shared key order from WeblogicWebAppTabbedPanePanel,
            // so the new element's position follows that order and not the order of edits.
            if (key != null) {
              FlatEditorModelUtils.addElementWithTextAt(model, weblogicNode,
                                                        key, WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder(),
                                                        false, val);
            }
          }
        };

      // The task runs against the editor view that owns this panel.
      task.run(getFlatEditorGui().getView());
    }

    @Override
    public void focusGained(FocusEvent e) {
      // Focus on a field selects the model node for its key; a source that is not one of the five
      // fields selects nothing.
      Object source = e.getSource();
      XmlKey key = null;

      if (source == _ctxRootField) {
        key = _CTX_ROOT_KEY;
      } else if (source == _serverVersionField) {
        key = _SERVER_VERSION_KEY;
      } else if (source == _urlMatchMapField) {
        key = _URL_MAP_KEY;
      } else if (source == _dispatchPolicyField) {
        key = _DISPATCH_KEY;
      } else if (source == _authFilterField) {
        key = _AUTH_FILTER_KEY;
      }

      if (key != null) {
        FlatEditorSelectionTask.selectNode(ApplicationPanel.this, key);
      }
    }

    /**
     * Nothing happens on focus loss; writes come only from "text" property changes.
     */
    @Override
    public void focusLost(FocusEvent e) {
    }
  }

  /*
   * Listener class to track description TextArea.
   *
   */
  private class DescTextAreaListener extends FlatEditorTextAreaListener {
    public DescTextAreaListener(final JTextArea textArea) {
      super(textArea);
    }

    /**
     * Called by FlatEditorTextAreaListener with the new text; it writes the description under the
     * root, following the same order rules as the single-line fields.
     */
    public void textChanged(final String newValue) {
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("APPLICATION_DESCRIPTION"),
                                      isPanelInitializing()) {
          protected void performTransactionTask(final AbstractModel model) {
            Node weblogicNode =
              FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
            FlatEditorModelUtils.addElementWithTextAt(model, weblogicNode,
                                                      _DESC_KEY, WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder(),
                                                      false, newValue);
          }
        };

      task.run(getFlatEditorGui().getView());
    }

    @Override
    public void focusGained(final FocusEvent e) {
      // The base class handling runs first, then the description node is selected.
      super.focusGained(e);
      FlatEditorSelectionTask.selectNode(ApplicationPanel.this, _DESC_KEY);
    }
  }

  /*
   * Listener class to track the spring extensions check box.
   *
   */
  private class SpringCheckBoxListener implements ItemListener, FocusListener {

    public SpringCheckBoxListener() {
      super();
    }

    @Override
    public void itemStateChanged(final ItemEvent e) {
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("APPLICATION_ENABLE_SPRING_EXT"),
                                      isPanelInitializing()) {
          protected void performTransactionTask(final AbstractModel model) {
            // For example, with component-factory-class-name holding another class, checking the
            // box writes _APP_SPRING_EXT through addElementWithTextAt, while unchecking removes
            // the element whatever its text is.
            if (e.getStateChange() == ItemEvent.DESELECTED) {
              Node compClass =
              FlatEditorModelUtils.findNode(model, _COMP_CLASS_KEY);
              
              // With no element present, unchecking changes nothing in the model.
              if(compClass != null) {
                compClass.getParentNode().removeChild(compClass);
              }
            } else if (e.getStateChange() == ItemEvent.SELECTED) {
              Node weblogicNode =
                FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
              FlatEditorModelUtils.addElementWithTextAt(model, weblogicNode,
                                                        _COMP_CLASS_KEY, WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder(),
                                                        false, _APP_SPRING_EXT);
            }
          }
        };

      task.run(getFlatEditorGui().getView());
    }

    @Override
    public void focusGained(FocusEvent e) {
      // Focus on the check box selects the component factory element, whether or not it exists
      // yet.
      FlatEditorSelectionTask.selectNode(ApplicationPanel.this,
                                         _COMP_CLASS_KEY);

    }

    @Override
    public void focusLost(FocusEvent e) {
    }

  }
  /**
   * Static, so it holds no reference to the panel; it keeps only the XML context, used to list
   * work managers each time the button is pressed.
   */
  private static class DispatchPolicyActionListener extends AbstractLOVButtonActionListener {
    private JDevXmlContext _ctx;

    public DispatchPolicyActionListener(final JTextField textField, JDevXmlContext ctx) {
      super(textField);
      _ctx = ctx;
    }

    @Override
    protected String getValueForTextField() {
      // The current work manager names are offered in a dialog titled _DISPATCH_DIALOG_TITLE, and
      // the chosen value is returned for the text field.
      return DescriptorElementCellEditor.getValueForTextField(_getWorkManagerList(),
                                                              _DISPATCH_DIALOG_TITLE);
    }

    private List<String> _getWorkManagerList() {
      // Reads the name values of work-manager elements from the IDE document each time, so the
      // list follows the document's current contents.
      XMLSourceNode xmlSourceNode = _ctx.getIdeDocument();
      return WeblogicXmlModelUtils.getDescriptorElementList(xmlSourceNode,
                                                            "work-manager",
                                                            "name");
    }
    
    @Override
    public void dispose() {
      // The context reference is cleared before the base class disposes, so this listener stops
      // holding the context.
      _ctx = null;
      super.dispose();
    }
  }
}
