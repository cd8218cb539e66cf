/*
 * Edits JSP precompilation flags and the page-check interval of a WebLogic web-app descriptor,
 * kept in an XML model, through checkboxes, radio buttons and a number field. init must run first:
 * it builds the XML keys, lays out the widgets and attaches the listeners. updateUIComponents
 * reads the jsp-descriptor node and sets each widget from it. Each listener turns a user action
 * into a key and a text value and passes them to _performTransactionTask, which writes or removes
 * the matching child of jsp-descriptor inside one model transaction. Focus handlers select the
 * matching element in the editor view so the UI and the document stay in step.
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

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlModelUtils;
import oracle.javatools.ui.Colors;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorNumberTextField;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

/**
 * Panel to display jsp compilation/recompilation configuration.
 */
public final class CompilationTimingPanel extends AbstractFlatEditorPanel
{
  /**
   * Qualified keys for the descriptor elements this panel touches, built in init from
   * getXmlNamespace; they stay null until init runs, and every other method relies on them.
   */
  private        XmlKey _WEBLOGIC_KEY;
  private        XmlKey _JSP_DESC_KEY;
  private        XmlKey _PRECOMPILE_KEY;
  private        XmlKey _PRECOMPILE_CONTINUE_KEY;
  private        XmlKey _PAGE_CHECK_SECS_KEY;

  private        JCheckBox     _precompileCheckBox;
  private        JCheckBox     _precompileContinueCheckBox;
  private        JRadioButton  _checkIntervalButton;
  private        JTextField    _checkIntervalField;
  private        JLabel        _checkIntervalHint;
  private        JRadioButton  _neverCheckButton;
  private        JRadioButton  _constCheckButton;

  /**
   * Sentinel page-check-seconds texts: "-1" maps to the never-check radio button and "0" to the
   * constant-check one; any other text is treated as an interval in seconds and shown in the
   * field.
   */
  private static final String _NEVER_CHECK_VAL = "-1";
  private static final String _CONST_CHECK_VAL = "0";

  public CompilationTimingPanel(AbstractFlatEditorGui flatEditorGui,
                                AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(flatEditorGui, tabbedPanePanel);
  }

  protected void init()
  {
    _WEBLOGIC_KEY   =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
    _JSP_DESC_KEY   =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "jsp-descriptor");
    _PRECOMPILE_KEY =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "precompile");
    _PRECOMPILE_CONTINUE_KEY =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "precompile-continue");
    _PAGE_CHECK_SECS_KEY =
      WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "page-check-seconds");

    // Use GridBagLayout
    setLayout(new GridBagLayout());
    // Shared top gap of 3 pixels for the rows below the first checkbox.
    Insets tmpInsets = new Insets(3, 0, 0, 0);

      // Set the precompile checkbox
    _precompileCheckBox = new JCheckBox();
    _precompileCheckBox.setText(WeblogicWebAppBundle.get("JSP_PRECOMPILE"));
    add( _precompileCheckBox,
         gbc( 0, 0, 3, 1,
              1.0, 0.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.BOTH,
              DEFAULT_INSETS, 0, 0) );

      // Set the continue precompile if failed checkbox
    _precompileContinueCheckBox = new JCheckBox();
    _precompileContinueCheckBox.setText(WeblogicWebAppBundle.get("JSP_PRECOMPILE_CONTINUE"));
    add( _precompileContinueCheckBox,
         gbc( 0, 1, 3, 1,
              1.0, 0.0,
              GridBagConstraints.CENTER,
              GridBagConstraints.BOTH,
              tmpInsets, 0, 0) );

      // Add the JSP Recompilation jlabel
    String jspsStr = WeblogicWebAppBundle.get("JSP_JSPS");
    JLabel label = new JLabel();
    // The heading text comes from the CHECK_LABEL resource, filled with the JSP and recompilation
    // strings.
    label.setText( WeblogicXmlModelUtils.formatRes("CHECK_LABEL",
                                                   jspsStr,
                                                   WeblogicWebAppBundle.get("JSP_RECOMPILATION")) );
    add( label, gbc(0, 2, 3, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(6, 0, 0, 0), 0, 0) );

      // Create the radio buttons for jsp recompilation
    ButtonGroup bg = new ButtonGroup();
    _checkIntervalButton = new JRadioButton();
    _neverCheckButton    = new JRadioButton();
    _constCheckButton    = new JRadioButton();
    bg.add(_checkIntervalButton);
    bg.add(_neverCheckButton);
    bg.add(_constCheckButton);

      // Add the check interval radio button
    _checkIntervalButton.setText( WeblogicXmlModelUtils.formatRes("CHECK_INTERVAL", jspsStr) );
    add( _checkIntervalButton, gbc(0, 3, 0.0, 0.0,
                               GridBagConstraints.WEST, tmpInsets, 0) );

      // Add the check interval field
    _checkIntervalField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                         _PAGE_CHECK_SECS_KEY, _WEBLOGIC_KEY, 10);
    add( _checkIntervalField, gbc(1, 3, 0.0, 0.0,
                               GridBagConstraints.WEST, new Insets(3, 8, 0, 0), 0) );

      // Add the seconds label
    _checkIntervalHint = new JLabel();
    _checkIntervalHint.setText(WeblogicWebAppBundle.get("SECONDS"));
    _checkIntervalHint.setForeground(Colors.HINT_TEXT);
    add( _checkIntervalHint, gbc(2, 3, 0.0, 0.1, new Insets(3, 6, 0, 0)) );

      // Add the never check radio button
    _neverCheckButton.setText( WeblogicXmlModelUtils.formatRes("NEVER_CHECK", jspsStr) );
    add( _neverCheckButton, gbc(0, 4, 3, 1,
                            1.0, 0.0,
                            GridBagConstraints.CENTER,
                            GridBagConstraints.BOTH,
                            tmpInsets, 0, 0) );

      // Add the constant check radio button
    _constCheckButton.setText(WeblogicXmlModelUtils.formatRes("CONSTANTLY_CHECK", jspsStr) );
    add( _constCheckButton, gbc(0, 5, 3, 1,
                            1.0, 0.0,
                            GridBagConstraints.CENTER,
                            GridBagConstraints.BOTH,
                            tmpInsets, 0, 0) );

    // Add the listeners so we can handle ui events
    JspCompileCheckBoxListener jspCompileBoxListener = new JspCompileCheckBoxListener();
    _precompileCheckBox.addItemListener(jspCompileBoxListener);
    _precompileContinueCheckBox.addItemListener(jspCompileBoxListener);
    _precompileCheckBox.addFocusListener(jspCompileBoxListener);
    _precompileContinueCheckBox.addFocusListener(jspCompileBoxListener);

    JspRecompileItemListener jspRecompileItemListener = new JspRecompileItemListener();
    _checkIntervalButton.addItemListener(jspRecompileItemListener);
    _neverCheckButton.addItemListener(jspRecompileItemListener);
    _constCheckButton.addItemListener(jspRecompileItemListener);
    _checkIntervalButton.addFocusListener(jspRecompileItemListener);
    _neverCheckButton.addFocusListener(jspRecompileItemListener);
    _constCheckButton.addFocusListener(jspRecompileItemListener);

    JspRecompileTextFieldListener jspRecompileTextFieldListener = new JspRecompileTextFieldListener();
    // Listens to the "text" property rather than per keystroke; the handler writes only when the
    // field reports that its value changed.
    _checkIntervalField.addPropertyChangeListener("text", jspRecompileTextFieldListener);
    _checkIntervalField.addFocusListener(jspRecompileTextFieldListener);
  }

  public void updateUIComponents()
  {
    // Stays true unless the stored interval is a sentinel. For "60" the interval button is
    // selected and the field shows 60, enabled; for "-1" the never button is selected and the
    // field and hint are disabled, with the field text left as it was.
    boolean enable = true;

    String interval = null;
    Node jspDescNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                                     _JSP_DESC_KEY);
    if (jspDescNode != null)
    {
      // Precompile checkbox
      Node precompileNode = FlatEditorModelUtils.findFirstChild(jspDescNode, _PRECOMPILE_KEY);
      String used = FlatEditorModelUtils.getNodeText(precompileNode);
      // Compared as "true".equals(...), so missing text or any value other than "true" leaves the
      // box unchecked.
      _precompileCheckBox.setSelected("true".equals(used));

      // Precompile continue checkbox
      Node pcContinueNode = FlatEditorModelUtils.findFirstChild(jspDescNode, _PRECOMPILE_CONTINUE_KEY);
      String contUsed = FlatEditorModelUtils.getNodeText(pcContinueNode);
      _precompileContinueCheckBox.setSelected("true".equals(contUsed));

      Node pageCheckNode = FlatEditorModelUtils.findFirstChild(jspDescNode, _PAGE_CHECK_SECS_KEY);
      if( null != pageCheckNode )
        interval = FlatEditorModelUtils.getNodeText(pageCheckNode);
      if( _NEVER_CHECK_VAL.equals(interval) )
      {
        _neverCheckButton.setSelected(true);
        enable = false;
      }
      else if( _CONST_CHECK_VAL.equals(interval) )
      {
        _constCheckButton.setSelected(true);
        enable = false;
      }
    }
    else
    {
      // With no jsp-descriptor both boxes are cleared; interval is still null, so the interval
      // button is selected and the field is set from that null interval.
      _precompileCheckBox.setSelected(false);
      _precompileContinueCheckBox.setSelected(false);
    }

    if(enable)
    {
      _checkIntervalButton.setSelected(true);
      _checkIntervalField.setText(interval);
    }
    _checkIntervalField.setEnabled(enable);
    _checkIntervalHint.setEnabled(enable);

}

  /**
   * Matches on local name only, so the element namespace is not compared.
   */
  protected boolean isNodeRecognized(Node node)
  {
    String localname = node.getLocalName();
    return _PRECOMPILE_KEY.getLocalName().equals(localname) ||  _PRECOMPILE_CONTINUE_KEY.getLocalName().equals(localname) || _PAGE_CHECK_SECS_KEY.getLocalName().equals(localname);
  }

  /**
   * Selection syncing is delegated to the shared helper used by non-table panels.
   */
  public boolean updateUISelection(Node[] selNodes, Node mainSelNode)
  {
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this,
                                                                mainSelNode);
  }

  /**
   * Writes one jsp-descriptor child. A null key does nothing. An empty val removes the element.
   * Any other val creates weblogic-web-app and jsp-descriptor as needed and sets the element text.
   * For example, choosing the interval button while the field is empty passes "", which deletes
   * page-check-seconds.
   */
  private void _performTransactionTask(final XmlKey key, final String val )
  {
    FlatEditorTransactionTask fletTask =
      new FlatEditorTransactionTask(WeblogicWebAppBundle.get("JSP_COMPLIATION_TIMING"), 
                                    isPanelInitializing()) 
    {
      protected void performTransactionTask(AbstractModel xmlModel)
      {
        if( null != key)
        {
          if("".equals(val))
          {
            Node jspDescNode = FlatEditorModelUtils.findNode(xmlModel,
                                                             _JSP_DESC_KEY);
            if (jspDescNode != null)
            {
              Node checkNode = FlatEditorModelUtils.findFirstChild(jspDescNode,
                                                                   key);
              if (checkNode != null)
              {
                Node parent = checkNode.getParentNode();
                parent.removeChild(checkNode);
                // If removing the element leaves jsp-descriptor empty, jsp-descriptor is dropped
                // too; getChildNodes counts text nodes, so leftover whitespace keeps it.
                if( 0 == parent.getChildNodes().getLength())
                  parent.getParentNode().removeChild(parent);
              }
            }
          }
          else // Take a shortcut and just specify the xml value
          {
            Node weblogicWebAppNode =
              FlatEditorModelUtils.findOrCreateNode(xmlModel, _WEBLOGIC_KEY);
            // jsp-descriptor is placed among weblogic-web-app's children by the shared WebLogic
            // key order, and the new element by the JSP panel's key order.
            Node jspDescNode =
              FlatEditorModelUtils.findOrCreateChildElementAt(xmlModel,
                                     weblogicWebAppNode,
                                     _JSP_DESC_KEY,
                                     WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
            FlatEditorModelUtils.addElementWithTextAt(xmlModel, jspDescNode,
                                                            key, JspPanel.getJspKeyOrder(), false, val);
          }
        }
      }
    };

    fletTask.run(getFlatEditorGui().getView());
  }

  private class JspCompileCheckBoxListener implements ItemListener, FocusListener
  {
    /**
     * Selection writes "true" and deselection "false"; the target element comes from the event
     * source.
     */
    public void itemStateChanged(ItemEvent ie)
    {
      boolean used = false;
      if (ie.getStateChange() == ItemEvent.SELECTED)
      {
        used = true;
      }
      _performTransactionTask(_getXmlKey(ie), String.valueOf(used));
    }

    public void focusGained(FocusEvent event)
    {
      // Focus moves the editor's selection to the checkbox's element under jsp-descriptor.
      FlatEditorSelectionTask.selectNode(CompilationTimingPanel.this,
        _JSP_DESC_KEY, _getXmlKey(event));
    }

    public void focusLost(FocusEvent event)
    {
    }

    /**
     * Any source other than the two checkboxes yields null, which makes _performTransactionTask a
     * no-op.
     */
    private XmlKey _getXmlKey(EventObject eventObj)
    {
      Object source = eventObj.getSource();
      XmlKey key = null;

      if (source == _precompileCheckBox) {
        key = _PRECOMPILE_KEY;
      }
      else if (source == _precompileContinueCheckBox) {
        key = _PRECOMPILE_CONTINUE_KEY;
      }

      return key;
    }
  }  // End inner class

  private class JspRecompileItemListener implements ItemListener, FocusListener
  {
    public void itemStateChanged(ItemEvent ie)
    {
      Object source = ie.getSource();
      // Deselection is ignored because the button group also fires SELECTED for the newly chosen
      // button, which carries the value to store.
      if (ie.getStateChange() == ItemEvent.SELECTED)
      {
        String val = "";
        if( source == _checkIntervalButton )
        {
          // The interval button stores whatever the field holds; an empty field removes
          // page-check-seconds instead of writing it.
          val = _checkIntervalField.getText();
        }
        else if( source == _neverCheckButton )
          val = _NEVER_CHECK_VAL;
        else if( source == _constCheckButton )
          val = _CONST_CHECK_VAL;

        _performTransactionTask(_PAGE_CHECK_SECS_KEY, val);
      }
    }

    public void focusGained(FocusEvent event)
    {
      // All three radio buttons map to the same page-check-seconds element, so focus on any of
      // them selects it.
      FlatEditorSelectionTask.selectNode(CompilationTimingPanel.this,
                     _JSP_DESC_KEY, _PAGE_CHECK_SECS_KEY);
    }

    public void focusLost(FocusEvent event)
    {
    }
  }  // End inner class

  private class JspRecompileTextFieldListener implements PropertyChangeListener, FocusListener
  {
    public void propertyChange(PropertyChangeEvent event)
    {
      // The cast holds because init assigns a FlatEditorNumberTextField to this field.
      FlatEditorNumberTextField numberTextField = (FlatEditorNumberTextField)_checkIntervalField;
      // Only a change reported by the field is written; an empty field passes "" and removes
      // page-check-seconds.
      if (numberTextField.hasValueChanged())
      {
        String val = _checkIntervalField.getText();
        _performTransactionTask(_PAGE_CHECK_SECS_KEY, val);
      }
    }

    public void focusGained(FocusEvent event)
    {
      // Focus on the field selects the same page-check-seconds element as the radio buttons.
      FlatEditorSelectionTask.selectNode(CompilationTimingPanel.this,
                     _JSP_DESC_KEY, _PAGE_CHECK_SECS_KEY);
    }

    public void focusLost(FocusEvent event)
    {
    }
  }  // End inner class
}
