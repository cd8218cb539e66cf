/*
 * Edits the output options kept in the jsp-descriptor element of a WebLogic web-app descriptor: a
 * default character encoding text field and three check boxes for print-nulls, verbose and
 * compress-html-template. init builds the XML keys, lays out the controls and attaches listeners,
 * so it must run before the other methods, whose keys and controls are null until then.
 * updateUIComponents copies the model's current values into the controls. Each edit flows back
 * through a listener into _performTransactionTask, which changes the model inside a
 * FlatEditorTransactionTask run against the GUI's view. Giving a control focus selects its
 * matching node through FlatEditorSelectionTask.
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
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractLOVButtonActionListener;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.DescriptorElementCellEditor;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

public final class OutputOptionsPanel
  extends AbstractFlatEditorPanel
{
  public OutputOptionsPanel(final AbstractFlatEditorGui gui,
                            final AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }


  @Override
  protected void init()
  {
    // The keys are built per instance from getXmlNamespace(), so each panel matches elements in
    // the namespace of the descriptor it edits.
    _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                 "weblogic-web-app");
    _JSP_DESC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                 "jsp-descriptor");
    _ENCODING_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "encoding");
    _PRINT_NULLS_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                    "print-nulls");
    _VERBOSE_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "verbose");
    _COMPRESS_HTML_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                      "compress-html-template");


    setLayout(new GridBagLayout());

    JPanel displayPanel = new JPanel();
    displayPanel.setLayout(new GridBagLayout());
    // The encoding row sits in its own nested grid in row 0 of the panel, while the three check
    // boxes fill rows 1 to 3 of the outer grid.
    add(displayPanel, gbc(0, 0, 1.0, 0.0, DEFAULT_INSETS));

    Insets labelInsets = new Insets(6, 0, 0, 0);
    Insets fieldInsets = new Insets(6, 8, 0, 0);

    JLabel encodingLabel = new JLabel();
    encodingLabel.setText(WeblogicWebAppBundle.get("JSP_DEFAULT_CHAR_ENCODING") +
                          ":");
    displayPanel.add(encodingLabel, gbc(0, 0, 0.0, 0.0, labelInsets));

    _encodingField = new ModelessEditorTextField(10);
    encodingLabel.setLabelFor(_encodingField);
    // The field's weight of 0.8 and the strut's weight of 0.2 split spare width 4:1, so the field
    // grows without pushing the browse button to the far edge.
    displayPanel.add(_encodingField, gbc(1, 0, 0.8, 0.0, fieldInsets));

    final JButton encodingButton =
      FlatEditorUIUtils.createBrowseButton();
    displayPanel.add(encodingButton,
                     gbc(2, 0, 0.0, 0.0, GridBagConstraints.WEST,
                         new Insets(6, 6, 0, 0), 0));

    displayPanel.add(Box.createHorizontalStrut(10),
                     gbc(3, 0, 0.2, 0.0, DEFAULT_INSETS));

    Insets checkBoxInsets = new Insets(3, 0, 0, 0);

    _printNullsCheckBox = new JCheckBox();
    _printNullsCheckBox.setText(WeblogicWebAppBundle.get("JSP_PRINT_NULLS"));
    add(_printNullsCheckBox, gbc(0, 1, 1.0, 0.0, new Insets(6, 0, 0, 0)));

    _verboseCheckBox = new JCheckBox();
    _verboseCheckBox.setText(WeblogicWebAppBundle.get("JSP_PRINT_DEBUG"));
    add(_verboseCheckBox, gbc(0, 2, 1.0, 0.0, checkBoxInsets));

    _compressHtmlCheckBox = new JCheckBox();
    _compressHtmlCheckBox.setText(WeblogicWebAppBundle.get("JSP_COMPRESS_HTML"));
    add(_compressHtmlCheckBox, gbc(0, 3, 1.0, 0.0, checkBoxInsets));


    // property listeners

    OutputTextFieldListener textFieldListener = new OutputTextFieldListener();
    // Each change of the "text" property writes the field's full text to the model, and an empty
    // text removes the encoding element.
    _encodingField.addPropertyChangeListener("text", textFieldListener);
    _encodingField.addFocusListener(textFieldListener);

    OutputCheckBoxListener checkBoxListener = new OutputCheckBoxListener();
    _printNullsCheckBox.addItemListener(checkBoxListener);
    _verboseCheckBox.addItemListener(checkBoxListener);
    _compressHtmlCheckBox.addItemListener(checkBoxListener);

    _printNullsCheckBox.addFocusListener(checkBoxListener);
    _verboseCheckBox.addFocusListener(checkBoxListener);
    _compressHtmlCheckBox.addFocusListener(checkBoxListener);

    // The browse button offers a list of Java charsets for the encoding field.
    encodingButton.addActionListener(new CharEncodingActionListener(_encodingField));
  }

  /**
   * Setting the controls here can fire the listeners attached in init, which pass the values back
   * through _performTransactionTask.
   */
  public void updateUIComponents()
  {
    // find the jsp-descriptor node
    Node jspDescNode =
    FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _JSP_DESC_KEY);

    if (jspDescNode != null)
    {
      Node encodingNode = FlatEditorModelUtils.findFirstChild(jspDescNode,
                                                              _ENCODING_KEY);
      String encodingText = FlatEditorModelUtils.getNodeText(encodingNode);
      _encodingField.setText(encodingText);

      Node printNullsNode = FlatEditorModelUtils.findFirstChild(jspDescNode,
                                                                _PRINT_NULLS_KEY);
      String printNullsText = FlatEditorModelUtils.getNodeText(printNullsNode);
      // The string comparison is exact and case-sensitive, so print-nulls stays checked unless the
      // text is exactly "false": a missing element or "FALSE" both leave the box checked.
      boolean printNullsSelected = !"false".equals(printNullsText);
      _printNullsCheckBox.setSelected(printNullsSelected);

      Node verboseNode = FlatEditorModelUtils.findFirstChild(jspDescNode,
                                                             _VERBOSE_KEY);
      String verboseText = FlatEditorModelUtils.getNodeText(verboseNode);
      boolean verboseSelected = !"false".equals(verboseText);
      _verboseCheckBox.setSelected(verboseSelected);

      Node compressHtmlNode = FlatEditorModelUtils.findFirstChild(jspDescNode,
                                                                  _COMPRESS_HTML_KEY);
      String compressHtmlText =
        FlatEditorModelUtils.getNodeText(compressHtmlNode);
      // Unlike the two boxes above, compress-html-template is checked only for the exact text
      // "true", so a missing element leaves it unchecked.
      _compressHtmlCheckBox.setSelected("true".equals(compressHtmlText));
    }
    else
    {
      // With no jsp-descriptor the controls take the same defaults the branch above gives for
      // missing elements: empty encoding, print-nulls and verbose on, compression off.
      _encodingField.setText("");
      _printNullsCheckBox.setSelected(true);
      _verboseCheckBox.setSelected(true);
      _compressHtmlCheckBox.setSelected(false);
    }
  }

  @Override
  protected boolean isNodeRecognized(final Node node)
  {
    // Returns false for every node, so this panel claims no node as its own.
    return false;
  }

  @Override
  public boolean updateUISelection(final Node[] selNodes, final Node firstNode)
  {
    // Always returns false, whatever nodes are passed in.
    return false;
  }

  /**
   * Writes one child of jsp-descriptor, named by key, with the given value. An empty value removes
   * that child, and any other value adds it with that text. A null key, which comes from an event
   * whose source is none of the check boxes, changes nothing.
   */
  private void _performTransactionTask(final XmlKey key,
                                       final String value)
  {
    FlatEditorTransactionTask task;

    task = new FlatEditorTransactionTask(WeblogicWebAppBundle.get("JSP_OUTPUT_OPTIONS"),
                                         isPanelInitializing())
            {
              protected void performTransactionTask(final AbstractModel model)
              {
                if (key != null)
                {
                  // The check boxes always send "true" or "false", so only clearing the encoding
                  // field reaches this removal branch.
                  if ("".equals(value))
                  {
                    // remove if the value is empty

                    Node jspDescNode =
                      FlatEditorModelUtils.findNode(model, _JSP_DESC_KEY);

                    if (jspDescNode != null)
                    {
                      Node checkNode =
                          FlatEditorModelUtils.findFirstChild(jspDescNode, key);

                      if (checkNode != null)
                      {
                        Node parentNode = checkNode.getParentNode();

                        // After the child is removed, the jsp-descriptor is dropped as well once
                        // it is left empty. DOM child counts include text nodes, so a descriptor
                        // that still holds whitespace text is kept.
                        parentNode.removeChild(checkNode);

                        // remove the jsp-descriptor node if there are
                        // no more children
                        if (parentNode.getChildNodes().getLength() == 0)
                          parentNode.getParentNode().removeChild(parentNode);
                      }
                    }
                  }
                  else
                  {
                    // The weblogic-web-app root is found or created first so that the
                    // jsp-descriptor always has a parent to go under.
                    Node weblogicNode =
                      FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);

                    // find the jsp-descriptor node, or create it

                    Node jspDescNode =
                    FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                    weblogicNode,
                                                                    _JSP_DESC_KEY,
                                                                    WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());

                    // JspPanel's key order places the new element among its sibling elements
                    // inside jsp-descriptor.
                    FlatEditorModelUtils.addElementWithTextAt(model,
                                                              jspDescNode,
                                                              key,
                                                              JspPanel.getJspKeyOrder(),
                                                              false,
                                                              value);
                  }
                }
              }
            };

    // Running the task on the view applies the change to the document model the GUI is showing.
    task.run(getFlatEditorGui().getView());
  }

  private class OutputTextFieldListener
    implements PropertyChangeListener, FocusListener
  {
    public void propertyChange(final PropertyChangeEvent evt)
    {
      // The whole current text is sent each time, so typing "UTF-8" rewrites the encoding element
      // on each text change rather than appending to it.
      _performTransactionTask(_ENCODING_KEY, _encodingField.getText());
    }

    public void focusGained(final FocusEvent e)
    {
      // Focusing the field selects the encoding element under jsp-descriptor so other views can
      // follow the selection.
      FlatEditorSelectionTask.selectNode(OutputOptionsPanel.this,
                                         _JSP_DESC_KEY, _ENCODING_KEY);
    }

    public void focusLost(final FocusEvent e)
    {
    }
  }

  private class OutputCheckBoxListener
    implements ItemListener, FocusListener
  {
    public void itemStateChanged(final ItemEvent e)
    {
      // A DESELECTED event writes "false". A SELECTED event writes an explicit "true" rather than
      // removing the element, so checking Print nulls leaves print-nulls with the text "true" in
      // the descriptor.
      boolean selected = false;

      if (e.getStateChange() == ItemEvent.SELECTED)
        selected = true;

      _performTransactionTask(_getXmlKey(e), Boolean.toString(selected));
    }

    public void focusGained(final FocusEvent e)
    {
      // The focused check box's own element is selected, resolved from the event source in the
      // same way as the item events.
      FlatEditorSelectionTask.selectNode(OutputOptionsPanel.this,
                                         _JSP_DESC_KEY, _getXmlKey(e));
    }

    public void focusLost(final FocusEvent e)
    {
    }

    /**
     * Maps an event's source to the key of the check box that fired it, and returns null for any
     * other source.
     */
    private XmlKey _getXmlKey(final EventObject e)
    {
      Object source = e.getSource();

      XmlKey key = null;

      if (source == _printNullsCheckBox)
        key = _PRINT_NULLS_KEY;
      else if (source == _verboseCheckBox)
        key = _VERBOSE_KEY;
      else if (source == _compressHtmlCheckBox)
        key = _COMPRESS_HTML_KEY;

      return key;
    }
  }

  /**
   * Set in init, so these stay null until the panel has been initialised.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _JSP_DESC_KEY;
  private XmlKey _ENCODING_KEY;
  private XmlKey _PRINT_NULLS_KEY;
  private XmlKey _VERBOSE_KEY;
  private XmlKey _COMPRESS_HTML_KEY;

  private JTextField _encodingField;
  private JCheckBox _printNullsCheckBox;
  private JCheckBox _verboseCheckBox;
  private JCheckBox _compressHtmlCheckBox;


  /**
   * Static because it uses no panel state: the charset choice depends only on the text field given
   * to the base listener.
   */
  private static class CharEncodingActionListener
    extends AbstractLOVButtonActionListener
  {
    public CharEncodingActionListener(final JTextField textField)
    {
      super(textField);
    }

    /**
     * Offers WeblogicXmlModelUtils.getAvailableJavaCharsets() in a dialog titled
     * _CHARSET_DIALOG_TITLE and returns the value that DescriptorElementCellEditor yields.
     */
    protected String getValueForTextField()
    {
      return DescriptorElementCellEditor.getValueForTextField(WeblogicXmlModelUtils.getAvailableJavaCharsets(),
                                                              _CHARSET_DIALOG_TITLE);
    }
  }

  /**
   * Built once, when the class is loaded, by formatting the dialog-title resource with the
   * localized "Java character set" label.
   */
  private static final String _CHARSET_DIALOG_TITLE =
    WeblogicXmlModelUtils.formatRes("DESC_ELEMENT_DIALOG_TITLE",
                                    WeblogicWebAppBundle.get("APPLICATION_JAVA_CHAR_SET"));
}
