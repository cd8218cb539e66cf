/*
 * Edits the general settings of the jsp-descriptor element in a WebLogic web-app descriptor: four
 * check boxes (backward-compatible, exact-mapping, rtexprvalue-jsp-param-name,
 * optimize-java-expression) and a text field with a class-picker button for
 * resource-provider-class. init builds the keys and widgets and wires the listeners, and it must
 * run before any other method because every field is assigned there. updateUIComponents reads the
 * model into the widgets and falls back to defaults when jsp-descriptor is absent. A check box
 * item event or a text change runs a FlatEditorTransactionTask that creates weblogic-web-app and
 * jsp-descriptor if needed and writes the child element in the order given by
 * JspPanel.getJspKeyOrder. A focus event selects the matching node in the editor.
 */
package oracle.j2ee.weblogic.editors.war.jsp;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.ClassPickerActionListener;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

final public class JspGeneralPanel extends AbstractFlatEditorPanel {
  /**
   * The root key used for the model query.
   */
  private XmlKey _WEBLOGIC_KEY;

  /**
   * The key used for the model query
   */
  private XmlKey _JSP_DESC_KEY;

  /**
   * Internal keys
   */
  private XmlKey _BACKWARDS_COMP_KEY;
  /**
   * Each key's local name names one child of jsp-descriptor, and isNodeRecognized and _getXmlKey
   * compare against these keys.
   */
  private XmlKey _EXACT_MAPPING_KEY;
  private XmlKey _RUN_TIME_EXPR_KEY;
  private XmlKey _OPTIM_JAVA_KEY;
  private XmlKey _RES_PROVIDER_KEY;

  /**
   * Constructor
   */
  public JspGeneralPanel(AbstractFlatEditorGui flatEditorGui,
                         AbstractTabbedPanePanel panel) {
    // The keys and widgets are assigned only in init, so they stay null until init has run.
    super(flatEditorGui, panel);
  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // AbstractFlatEditorPanel Implementation
  //
  // //////////////////////////////////////////////////////////////////////////

  @Override
  protected void init() {
    // These keys take the editor's namespace, while the ordering keys in JspPanel are built with a
    // null namespace.
    _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                 "weblogic-web-app");
    _JSP_DESC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                 "jsp-descriptor");

    _BACKWARDS_COMP_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "backward-compatible");
    _EXACT_MAPPING_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "exact-mapping");
    _RUN_TIME_EXPR_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                     "rtexprvalue-jsp-param-name");
    _OPTIM_JAVA_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                     "optimize-java-expression");
    _RES_PROVIDER_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                     "resource-provider-class");

    // panel setup
    setLayout(new GridBagLayout());
    // Rows 1 to 3 use a 3-pixel top gap, and the first check box uses zero insets so it sits flush
    // with the top of the panel.
    Insets hintInsets = new Insets(3, 0, 0, 0);

    // backwards compatible
    _backwardsCheckBox = new JCheckBox();
    _backwardsCheckBox.setText(WeblogicWebAppBundle.get("JSP_BACKWARD_COMPATIBLE"));
    add(_backwardsCheckBox, gbc(0, 0, 1.0, 0.0, new Insets(0, 0, 0, 0)));

    // exact mapping
    _exactMappingCheckBox = new JCheckBox();
    // Only this label is built with formatRes, which passes JspStub as an argument; the other
    // labels come straight from the bundle.
    _exactMappingCheckBox.setText(WeblogicXmlModelUtils.formatRes("JSP_EXACT_MAPPING",
                                                                  "JspStub"));
    add(_exactMappingCheckBox, gbc(0, 1, 1.0, 0.0, hintInsets));

    // rt expr
    _rtExprCheckBox = new JCheckBox();
    _rtExprCheckBox.setText(WeblogicWebAppBundle.get("JSP_RUN_TIME_EXPR"));
    add(_rtExprCheckBox, gbc(0, 2, 1.0, 0.0, hintInsets));

    // optimize java expression
    _optimJavaCheckBox = new JCheckBox();
    _optimJavaCheckBox.setText(WeblogicWebAppBundle.get("JSP_OPTIMIZE_JAVA_EXPR"));
    add(_optimJavaCheckBox, gbc(0, 3, 1.0, 0.0, hintInsets));

    // container to hold the res provider components
    JPanel temp = new JPanel();
    temp.setLayout(new GridBagLayout());
    // Row 4 is a nested grid bag panel, so the label, field, button and strut get their own
    // columns and do not follow the single check box column.
    add(temp, gbc(0, 4, 1.0, 0.0, DEFAULT_INSETS));

    // res provider
    JLabel resProviderLabel = new JLabel();
    resProviderLabel.setText(WeblogicWebAppBundle.get("JSP_RES_PROVIDER") + ":");
    temp.add(resProviderLabel, gbc(0, 0, 0.0, 0.0, new Insets(6, 0, 0, 0)));

    // The 10 sets only the preferred column width; the grid bag weights below decide the real
    // width.
    _resProviderField = new ModelessEditorTextField(10);
    resProviderLabel.setLabelFor(_resProviderField);
    // The field's weight of 0.8 and the strut's 0.2 split the extra horizontal space, so the field
    // takes four fifths of it.
    temp.add(_resProviderField, gbc(1, 0, 0.8, 0.0, new Insets(6, 8, 0, 0)));

    // browse button
    JButton resProviderButton = FlatEditorUIUtils.createBrowseButton();
    // The button is anchored west with no fill, so it keeps its natural size beside the field.
    temp.add(resProviderButton, gbc(2, 0, 0.0, 0.0, GridBagConstraints.WEST,
                                    new Insets(6, 6, 0, 0),
                                    GridBagConstraints.NONE));

    // fill horizontal space
    temp.add(Box.createHorizontalStrut(10), gbc(3, 0, 0.2, 0.0, DEFAULT_INSETS));

    // install listeners
    GeneralCheckBoxListener listener = new GeneralCheckBoxListener();
    _backwardsCheckBox.addItemListener(listener);
    _exactMappingCheckBox.addItemListener(listener);
    _rtExprCheckBox.addItemListener(listener);
    _optimJavaCheckBox.addItemListener(listener);
    _backwardsCheckBox.addFocusListener(listener);
    _exactMappingCheckBox.addFocusListener(listener);
    _rtExprCheckBox.addFocusListener(listener);
    _optimJavaCheckBox.addFocusListener(listener);

    GeneralTextFieldListener textFieldListener =
      new GeneralTextFieldListener();
    // Only the "text" property is watched, and each change runs its own transaction that writes to
    // the model.
    _resProviderField.addPropertyChangeListener("text", textFieldListener);
    _resProviderField.addFocusListener(textFieldListener);

    // The class picker works on the editor's view and puts the chosen class name into
    // _resProviderField.
    resProviderButton.addActionListener(new ClassPickerActionListener(getFlatEditorGui().getView(),
                                                                      _resProviderField));
  }

  @Override
  public void updateUIComponents() {
    // A null result means jsp-descriptor is absent, and the else branch then shows the defaults.
    Node rootNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _JSP_DESC_KEY);

    if (rootNode != null) {
      // backwards compatible
      Node backwardsCompNode =
        FlatEditorModelUtils.findFirstChild(rootNode, _BACKWARDS_COMP_KEY);
      // Only text equal to "false", ignoring case, clears the box: "FALSE" clears it, while "no"
      // or "yes" leaves it selected.
      String backwardsCompText =
        FlatEditorModelUtils.getNodeText(backwardsCompNode);
      // backwards compatible is by default true
      boolean backwardsSelected = !("false".equalsIgnoreCase(backwardsCompText));
      _backwardsCheckBox.setSelected(backwardsSelected);

      // exact mapping
      Node exactMappingNode =
        FlatEditorModelUtils.findFirstChild(rootNode, _EXACT_MAPPING_KEY);
      String exactMappingText =
        FlatEditorModelUtils.getNodeText(exactMappingNode);
      // exact mapping is by default true
      boolean exactMappingSelected = !("false".equalsIgnoreCase(exactMappingText));
      _exactMappingCheckBox.setSelected(exactMappingSelected);

      // rt expr
      Node rtExprNode =
        FlatEditorModelUtils.findFirstChild(rootNode, _RUN_TIME_EXPR_KEY);
      String rtExprText = FlatEditorModelUtils.getNodeText(rtExprNode);
      // rt expr is by default false
      _rtExprCheckBox.setSelected("true".equals(rtExprText));

      // optimize java expression
      Node optimJavaNode =
        FlatEditorModelUtils.findFirstChild(rootNode, _OPTIM_JAVA_KEY);
      String optimJavaText = FlatEditorModelUtils.getNodeText(optimJavaNode);
      _optimJavaCheckBox.setSelected("true".equals(optimJavaText));

      // resource provider
      Node resProviderNode =
        FlatEditorModelUtils.findFirstChild(rootNode, _RES_PROVIDER_KEY);
      String resProviderText =
        FlatEditorModelUtils.getNodeText(resProviderNode);
      // An absent or empty element gives whatever getNodeText returns for it, and that value goes
      // into the field as is.
      _resProviderField.setText(resProviderText);
    } else {
      // set the display to the default settings
      _backwardsCheckBox.setSelected(true);
      _exactMappingCheckBox.setSelected(true);
      _rtExprCheckBox.setSelected(false);
      _optimJavaCheckBox.setSelected(false);
      _resProviderField.setText("");
    }
  }

  @Override
  protected boolean isNodeRecognized(Node node) {
    // Matching uses only the local name, so the namespace is ignored. jsp-descriptor itself is not
    // matched here, because JspPanel.updateUISelection stops before asking this panel about it.
    String name = node.getLocalName();
    return _BACKWARDS_COMP_KEY.getLocalName().equals(name) ||
           _EXACT_MAPPING_KEY.getLocalName().equals(name) ||
           _RUN_TIME_EXPR_KEY.getLocalName().equals(name) ||
           _OPTIM_JAVA_KEY.getLocalName().equals(name) ||
           _RES_PROVIDER_KEY.getLocalName().equals(name);
  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // AbstractFlatEditorPanel Interface
  //
  // //////////////////////////////////////////////////////////////////////////

  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    // This panel has no table, so the shared helper handles selection using only firstNode.
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this,
                                                                firstNode);
  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // Inner Listener Class
  //
  // //////////////////////////////////////////////////////////////////////////

  /**
   * Listener for the check boxes on the panel.
   */
  private class GeneralCheckBoxListener implements ItemListener, FocusListener {
    @Override
    public void itemStateChanged(final ItemEvent e) {
      // The task is titled with the GENERAL_HEADER text, and isPanelInitializing is read when the
      // event fires, before the task runs.
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("GENERAL_HEADER"),
                                      isPanelInitializing()) {
        @Override
        protected void performTransactionTask(AbstractModel model) {
          // add the appropriate node
          boolean selected = false;
          // Clearing a box writes "false" and does not remove the element, so unchecking exact
          // mapping leaves <exact-mapping>false</exact-mapping> in the model.
          if (e.getStateChange() == ItemEvent.SELECTED) {
            selected = true;
          }
          XmlKey key = _getXmlKey(e);
          // A null key can come only from a source other than the four check boxes, and then the
          // model is left unchanged.
          if (key != null) {
            // The ancestors are created on demand. jsp-descriptor is placed using the web-app
            // order and the child using JspPanel's order, so a new element lands between the
            // correct siblings.
            Node root = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
            Node rootNode =
              FlatEditorModelUtils.findOrCreateChildElementAt(model, root,
                                                              _JSP_DESC_KEY,
                                                              WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
            FlatEditorModelUtils.addElementWithTextAt(model, rootNode, key,
                                                      JspPanel.getJspKeyOrder(),
                                                      false,
                                                      Boolean.toString(selected));
          }
        }
      };

      // run the task
      task.run(getFlatEditorGui().getView());
    }

    @Override
    public void focusGained(FocusEvent e) {
      // Focusing a check box selects its child element under jsp-descriptor in the editor.
      FlatEditorSelectionTask.selectNode(JspGeneralPanel.this, _JSP_DESC_KEY, 
                                         _getXmlKey(e));
    }

    @Override
    public void focusLost(FocusEvent e) {
      // nothing
    }

    /**
     * Maps the event source check box to its key, or null if none matches.
     */
    private XmlKey _getXmlKey(EventObject e) {
      // The source is compared by reference against the four check box fields, so any other
      // component maps to null.
      Object source = e.getSource();
      XmlKey key = null;
      if (source == _backwardsCheckBox) {
        key = _BACKWARDS_COMP_KEY;
      } else if (source == _exactMappingCheckBox) {
        key = _EXACT_MAPPING_KEY;
      } else if (source == _rtExprCheckBox) {
        key = _RUN_TIME_EXPR_KEY;
      } else if (source == _optimJavaCheckBox) {
        key = _OPTIM_JAVA_KEY;
      }

      return key;
    }
  }

  /**
   * Listener for the text field on the panel.
   */
  private class GeneralTextFieldListener implements PropertyChangeListener, 
                                                    FocusListener {
    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("JSP_RES_PROVIDER"),
                                      isPanelInitializing()) {
        @Override
        protected void performTransactionTask(AbstractModel model) {
          // add/modify/delete the appropriate node
          String value = _resProviderField.getText();
          // Empty text removes resource-provider-class instead of writing an empty element.
          if ("".equals(value)) {
            // delete the node
            Node node =
              FlatEditorModelUtils.findNode(model, _JSP_DESC_KEY);
            if (node != null) {
              // attempt to remove the child
              node =
                  FlatEditorModelUtils.findFirstChild(node, _RES_PROVIDER_KEY);
              if (node != null) {
                // remove and delete empty parents
                Node parent = node.getParentNode();
                // The parent is jsp-descriptor. The child count after the removal includes text
                // nodes, so a parent left holding only whitespace text is kept.
                parent.removeChild(node);
                // parent is now empty, remove it too
                if (parent.getChildNodes().getLength() == 0) {
                  // remove
                  parent.getParentNode().removeChild(parent);
                }
              }
            }
          } else {
            // Non-empty text creates any missing ancestors and then sets the text of
            // resource-provider-class at its ordered position.
            Node root = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
            Node rootNode =
              FlatEditorModelUtils.findOrCreateChildElementAt(model, root,
                                                              _JSP_DESC_KEY,
                                                              WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
            FlatEditorModelUtils.addElementWithTextAt(model, rootNode,
                                                      _RES_PROVIDER_KEY,
                                                      JspPanel.getJspKeyOrder(),
                                                      false, value);
          }
        }
      };
      // run the task
      task.run(getFlatEditorGui().getView());
    }

    @Override
    public void focusGained(FocusEvent e) {
      // Focusing the field always selects the resource-provider-class node, whatever its content.
      FlatEditorSelectionTask.selectNode(JspGeneralPanel.this, _JSP_DESC_KEY, 
                                         _RES_PROVIDER_KEY);
    }

    @Override
    public void focusLost(FocusEvent e) {
      // nothing
    }
  }

  // //////////////////////////////////////////////////////////////////////////
  //
  // Instance members
  //
  // //////////////////////////////////////////////////////////////////////////

  private JCheckBox _backwardsCheckBox;
  private JCheckBox _exactMappingCheckBox;
  private JCheckBox _rtExprCheckBox;
  private JCheckBox _optimJavaCheckBox;
  private JTextField _resProviderField;
}
