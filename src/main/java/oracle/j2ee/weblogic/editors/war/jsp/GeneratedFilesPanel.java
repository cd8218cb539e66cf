/*
 * Edits the generated-file settings inside the jsp-descriptor element of a weblogic-web-app
 * document, using four text fields (working-dir, package-prefix, super-class, default-file-name)
 * and two check boxes (keepgenerated, debug). init creates the XML keys and widgets and attaches
 * listeners. updateUIComponents copies model values into the widgets. The listeners send every
 * edit through _performTransactionTask, which either deletes the element or creates it with the
 * new text. Focusing a widget selects its element through FlatEditorSelectionTask. The key fields
 * are null until init runs, and every other method reads them.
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
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

public final class GeneratedFilesPanel extends AbstractFlatEditorPanel
{
  public GeneratedFilesPanel
  ( AbstractFlatEditorGui flatEditorGui,
    AbstractTabbedPanePanel tabbedPanePanel )
  {
    super(flatEditorGui,tabbedPanePanel);
  }

  /**
   * Builds each key from getXmlNamespace() so element lookups match the document's namespace. Then
   * it lays out a label/field grid in displayPanel at row 0 of this panel, with the two check
   * boxes in rows 1 and 2 below it.
   */
  protected void init()
  {
    _WEBLOGIC_KEY        = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),"weblogic-web-app");
    _JSP_DESC_KEY        = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),"jsp-descriptor");
    _WORKING_DIR_KEY     = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),"working-dir");
    _PACKAGE_PREFIX_KEY  = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),"package-prefix");
    _SUPERCLASS_KEY      = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),"super-class");
    _DEFAULT_FILE_NAME_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),"default-file-name");
    _KEEP_GEN_KEY        = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),"keepgenerated");
    _DEBUG_KEY           = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),"debug");

    setLayout(new GridBagLayout());

    //
    // Property panel
    //
    JPanel displayPanel = new JPanel();
    displayPanel.setLayout(new GridBagLayout());

    //
    // Add the sub-panels to the main panel
    //
    add(displayPanel,gbc(0,0,1.0,0.0,DEFAULT_INSETS));


    //
    // Working dir
    //
    Insets labelInsets = new Insets(6,0,0,0);
    // Both insets give a 6 pixel top gap between rows; fields also get an 8 pixel left gap from
    // their label.
    Insets fieldInsets = new Insets(6,8,0,0);

    JLabel workingDirLabel = new JLabel();
    workingDirLabel.setText(WeblogicWebAppBundle.get("JSP_WORKING_DIR") + ":");
    displayPanel.add(workingDirLabel,gbc(0,0,0.0,0.0,labelInsets));
    _workingDirField = new ModelessEditorTextField(10);
    workingDirLabel.setLabelFor(_workingDirField);
    displayPanel.add(_workingDirField,gbc(1,0,1.0,0.0,fieldInsets));

    //
    // Package prefix
    //
    JLabel packagePrefixLabel = new JLabel();
    packagePrefixLabel.setText(WeblogicWebAppBundle.get("JSP_PACKAGE_PREFIX") + ":");
    displayPanel.add(packagePrefixLabel,gbc(0,1,0.0,0.0,labelInsets));
    _packagePrefixField = new ModelessEditorTextField(10);
    packagePrefixLabel.setLabelFor(_packagePrefixField);
    displayPanel.add(_packagePrefixField,gbc(1,1,1.0,0.0,fieldInsets));

    //
    // Super class
    //
    JLabel superclassLabel = new JLabel();
    superclassLabel.setText(WeblogicWebAppBundle.get("JSP_SUPERCLASS") + ":");
    displayPanel.add(superclassLabel,gbc(0,2,0.0,0.0,labelInsets));
    _superclassField = new ModelessEditorTextField(10);
    superclassLabel.setLabelFor(_superclassField);
    // This field takes weight 0.8 and the strut in column 3 takes 0.2, so column 3 absorbs part of
    // any extra width instead of the super-class row stretching fully past its browse button.
    displayPanel.add(_superclassField,gbc(1,2,0.8,0.0,fieldInsets));
    JButton superclassButton = FlatEditorUIUtils.createBrowseButton();
    displayPanel.add(superclassButton,gbc(2,2,0.0,0.0,GridBagConstraints.WEST,new Insets(6,6,0,0),0));
    displayPanel.add(Box.createHorizontalStrut(10),gbc(3,2,0.2,0.0,DEFAULT_INSETS));

    //
    // Default file name
    //
    JLabel defaultFileNameLabel = new JLabel();
    defaultFileNameLabel.setText(WeblogicWebAppBundle.get("JSP_DEFAULT_FILE_NAME") + ":");
    displayPanel.add(defaultFileNameLabel,gbc(0,3,0.0,0.0,labelInsets));
    _defaultFileNameField = new ModelessEditorTextField(10);
    defaultFileNameLabel.setLabelFor(_defaultFileNameField);
    displayPanel.add(_defaultFileNameField,gbc(1,3,1.0,0.0,fieldInsets));

    //
    // KeepGen check box
    //
    _keepgenCheckBox = new JCheckBox();
    _keepgenCheckBox.setText(WeblogicWebAppBundle.get("JSP_KEEP_GEN"));
    // The check boxes are added to this panel rather than displayPanel, so they sit below the
    // whole field grid instead of in its columns.
    add(_keepgenCheckBox,gbc(0,1,1.0,0.0,new Insets(6,0,0,0)));

    //
    // Debug check box
    //
    _debugCheckBox = new JCheckBox();
    _debugCheckBox.setText(WeblogicWebAppBundle.get("JSP_DEBUG"));
    add(_debugCheckBox,gbc(0,2,1.0,0.0,new Insets(3,0,0,0)));


    //
    // Listen for changes to the text fields so we can update
    // the model
    //
    GenFilesTextFieldsListener textFieldsListener = new GenFilesTextFieldsListener();
    // Every change to a field's "text" property becomes a model transaction, so edits are written
    // as they happen, with no separate apply step.
    _workingDirField.addPropertyChangeListener("text",textFieldsListener);
    _packagePrefixField.addPropertyChangeListener("text",textFieldsListener);
    _superclassField.addPropertyChangeListener("text",textFieldsListener);
    _defaultFileNameField.addPropertyChangeListener("text",textFieldsListener);

    // Focus listeners only select the matching element in the editor; focusLost does nothing, so
    // focus loss never commits a value.
    _workingDirField.addFocusListener(textFieldsListener);
    _packagePrefixField.addFocusListener(textFieldsListener);
    _superclassField.addFocusListener(textFieldsListener);
    _defaultFileNameField.addFocusListener(textFieldsListener);

    //
    // Listen for changes to the check boxes so we can update the model
    //
    GenFilesCheckBoxListener checkBoxListener = new GenFilesCheckBoxListener();
    // ItemListener fires on both check and uncheck, so unchecking writes "false" rather than
    // removing the element.
    _keepgenCheckBox.addItemListener(checkBoxListener);
    _debugCheckBox.addItemListener(checkBoxListener);

    _keepgenCheckBox.addFocusListener(checkBoxListener);
    _debugCheckBox.addFocusListener(checkBoxListener);

    //
    // Listen for button actions so browse button works
    //
    superclassButton.addActionListener(new ClassPickerActionListener(getFlatEditorGui().getView(),
                                                                     _superclassField));
  }

  /**
   * Reads jsp-descriptor from the view and, for each key, shows the text of the first matching
   * child element. Any later duplicate of the same element is ignored.
   */
  public void updateUIComponents()
  {
    Node jspDescNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),_JSP_DESC_KEY);

    if (jspDescNode != null)
    {
      // Get 'working-dir' value
      Node workingDirNode = FlatEditorModelUtils.findFirstChild(jspDescNode,_WORKING_DIR_KEY);
      String workingDirText = FlatEditorModelUtils.getNodeText(workingDirNode);
      _workingDirField.setText(workingDirText);

      // Get 'package-prefix' value
      Node packagePrefixNode = FlatEditorModelUtils.findFirstChild(jspDescNode,_PACKAGE_PREFIX_KEY);
      String packagePrefixText = FlatEditorModelUtils.getNodeText(packagePrefixNode);
      _packagePrefixField.setText(packagePrefixText);

      // Get 'super-class' value
      Node superclassNode = FlatEditorModelUtils.findFirstChild(jspDescNode,_SUPERCLASS_KEY);
      String superclassText = FlatEditorModelUtils.getNodeText(superclassNode);
      _superclassField.setText(superclassText);

      // Get 'default-file-name' value
      Node defaultFileNameNode = FlatEditorModelUtils.findFirstChild(jspDescNode,_DEFAULT_FILE_NAME_KEY);
      String defaultFileNameText = FlatEditorModelUtils.getNodeText(defaultFileNameNode);
      _defaultFileNameField.setText(defaultFileNameText);

      // Get 'keepgenerated' value
      Node keepgenNode = FlatEditorModelUtils.findFirstChild(jspDescNode,_KEEP_GEN_KEY);
      String keepgenText = FlatEditorModelUtils.getNodeText(keepgenNode);
      // The comparison is exact and case-sensitive: text "true" checks the box, while "True",
      // "yes" or an absent element leave it unchecked.
      _keepgenCheckBox.setSelected("true".equals(keepgenText));

      // Get 'debug' value
      Node debugNode = FlatEditorModelUtils.findFirstChild(jspDescNode,_DEBUG_KEY);
      String debugText = FlatEditorModelUtils.getNodeText(debugNode);
      _debugCheckBox.setSelected("true".equals(debugText));
    }
    else
    {
      // With no jsp-descriptor in the document, every widget is reset so values from a previous
      // document are not left showing.
      _workingDirField.setText("");
      _packagePrefixField.setText("");
      _superclassField.setText("");
      _defaultFileNameField.setText("");

      _keepgenCheckBox.setSelected(false);
      _debugCheckBox.setSelected(false);
    }
  }

  /**
   * Matches only on local name, so the namespace is not compared. jsp-descriptor and
   * weblogic-web-app themselves are not recognized. A node without a local name (null) matches
   * nothing, since equals(null) is false.
   */
  protected boolean isNodeRecognized(Node node)
  {
    String name = node.getLocalName();
    return (_WORKING_DIR_KEY.getLocalName().equals(name) ||
            _PACKAGE_PREFIX_KEY.getLocalName().equals(name) ||
            _SUPERCLASS_KEY.getLocalName().equals(name) ||
            _DEFAULT_FILE_NAME_KEY.getLocalName().equals(name) ||
            _KEEP_GEN_KEY.getLocalName().equals(name) ||
            _DEBUG_KEY.getLocalName().equals(name));
  }

  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    // selNodes is ignored; selection handling relies only on firstNode.
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this,firstNode);
  }

  //-------------------------------------------------------------------------
  // Private methods
  //-------------------------------------------------------------------------

  private void _performTransactionTask(XmlKey key, String value)
  {
    // The task's label comes from the bundle, and it is told whether the panel is still
    // initializing. It runs against the view's model below.
    FlatEditorTransactionTask task = new FlatEditorTransactionTask(
      WeblogicWebAppBundle.get("JSP_GEN_FILES"),
      isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        // A null key comes from an event whose source is not a known field, and then the model is
        // left untouched.
        if (key != null)
        {
          // if the value is empty, then we want to remove the element
          if ("".equals(value))
          {
            Node jspDescNode = FlatEditorModelUtils.findNode(model,_JSP_DESC_KEY);

            if (jspDescNode != null)
            {
              // Only the first matching child is removed; duplicates of the same element stay.
              Node checkNode = FlatEditorModelUtils.findFirstChild(jspDescNode,key);

              if (checkNode != null)
              {
                // Get the parent of the check node
                Node parentNode = checkNode.getParentNode();

                // Remove that node
                parentNode.removeChild(checkNode);

                // If the parent has no more children, then remove that too
                if (parentNode.getChildNodes().getLength() == 0)
                {
                  parentNode.getParentNode().removeChild(parentNode);
                }
              }
            }
          }
          else
          {
            // Get the top node 'weblogic-web-app'
            Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model,_WEBLOGIC_KEY);

            // Make sure the 'jsp-descriptor' element exists
            Node jspDescNode = FlatEditorModelUtils.findOrCreateChildElementAt(model,weblogicNode,
                 _JSP_DESC_KEY,WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());

            // Now create the correct element with the requested character data
            FlatEditorModelUtils.addElementWithTextAt(model,jspDescNode,key,
                 JspPanel.getJspKeyOrder(),false,value);
          }
        }
      }
    };

    // Run the task
    task.run(getFlatEditorGui().getView());
  }

  //-------------------------------------------------------------------------
  // Member variables
  //-------------------------------------------------------------------------
  private XmlKey _WEBLOGIC_KEY;
  /**
   * Parent of all six edited elements; every lookup, deletion and focus selection goes through it.
   */
  private XmlKey _JSP_DESC_KEY;

  /**
   * Keys for the child elements, one per widget. Each listener maps its event source to one of
   * these.
   */
  private XmlKey _WORKING_DIR_KEY;
  private XmlKey _PACKAGE_PREFIX_KEY;
  private XmlKey _SUPERCLASS_KEY;
  private XmlKey _DEFAULT_FILE_NAME_KEY;
  private XmlKey _KEEP_GEN_KEY;
  private XmlKey _DEBUG_KEY;

  /**
   * Declared as JTextField but created in init as ModelessEditorTextField, whose "text" property
   * changes drive model updates.
   */
  private JTextField _workingDirField;
  private JTextField _packagePrefixField;
  private JTextField _superclassField;
  private JTextField _defaultFileNameField;

  private JCheckBox _keepgenCheckBox;
  private JCheckBox _debugCheckBox;

  //-------------------------------------------------------------------------
  // Private classes
  //-------------------------------------------------------------------------

  private class GenFilesTextFieldsListener
    implements PropertyChangeListener, FocusListener
  {
    /**
     * Maps the field that fired to its key and current text, so one listener instance serves all
     * four fields.
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
      XmlKey key;
      String value;

      // Determine which text field contains the new value and which
      // xml key should be used
      Object source = evt.getSource();
      if (source == _workingDirField)
      {
        key = _WORKING_DIR_KEY;
        value = _workingDirField.getText();
      }
      else if (source == _packagePrefixField)
      {
        key = _PACKAGE_PREFIX_KEY;
        value = _packagePrefixField.getText();
      }
      else if (source == _superclassField)
      {
        key = _SUPERCLASS_KEY;
        value = _superclassField.getText();
      }
      else if (source == _defaultFileNameField)
      {
        key = _DEFAULT_FILE_NAME_KEY;
        value = _defaultFileNameField.getText();
      }
      else
      {
        // Fallback for an unknown source: the null key makes the transaction a no-op.
        key = null;
        value = "";
      }

      _performTransactionTask(key,value);
    }

    /**
     * Selects the element that matches the focused field, under jsp-descriptor, so focus and the
     * document selection stay in step.
     */
    public void focusGained(FocusEvent e)
    {
      Object source = e.getSource();
      XmlKey key = null;
      if (source == _workingDirField)
      {
        key = _WORKING_DIR_KEY;
      }
      else if (source == _packagePrefixField)
      {
        key = _PACKAGE_PREFIX_KEY;
      }
      else if (source == _superclassField)
      {
        key = _SUPERCLASS_KEY;
      }
      else if (source == _defaultFileNameField)
      {
        key = _DEFAULT_FILE_NAME_KEY;
      }
      else
      {
        key = null;
      }
      FlatEditorSelectionTask.selectNode(GeneratedFilesPanel.this,_JSP_DESC_KEY,key);
    }

    public void focusLost(FocusEvent e)
    {
    }
  };

  private class GenFilesCheckBoxListener
    implements ItemListener, FocusListener
  {
    /**
     * Turns the new state into "true" or "false". The value is never empty, so toggling a check
     * box never removes the element; it always adds or updates it.
     */
    public void itemStateChanged(ItemEvent e)
    {
      // Read in current selection state
      boolean selected = false;
      if (e.getStateChange() == ItemEvent.SELECTED)
        selected = true;

      // Perform state change
      _performTransactionTask(_getXmlKey(e),Boolean.toString(selected));
    }

    public void focusGained(FocusEvent e)
    {
      // Selects the keepgenerated or debug element when its check box gains focus.
      FlatEditorSelectionTask.selectNode(GeneratedFilesPanel.this,_JSP_DESC_KEY,_getXmlKey(e));
    }

    public void focusLost(FocusEvent e)
    {
    }

    /**
     * Shared by the item and focus handlers. It returns null for any source other than the two
     * check boxes.
     */
    private XmlKey _getXmlKey(EventObject e)
    {
      Object source = e.getSource();
      XmlKey key = null;
      if (source == _keepgenCheckBox)
      {
        key = _KEEP_GEN_KEY;
      }
      else if (source == _debugCheckBox)
      {
        key = _DEBUG_KEY;
      }
      return key;
    }
  }

}
