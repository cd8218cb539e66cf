/*
 * Edits three factory class names kept under weblogic-application/xml/parser-factory: the SAX
 * parser, document builder and transformer factories, each shown as a labelled text field. init
 * resolves the element keys for the editor's namespace and lays out one row per factory;
 * updateUIComponents clears the fields and reloads them from the parser-factory element. A single
 * inner listener turns each text change into a model transaction. That transaction creates the
 * ancestor elements as needed and writes the edited factory element. Once all three fields are
 * blank, it removes parser-factory, and the xml element too if nothing is left in it. Focusing a
 * field asks the editor to select the matching node.
 */
package oracle.j2ee.weblogic.editors.ear.xml;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

/**
 * Gui class to display XML Processing fields
 */
public final class XmlProcessingPanel
  extends AbstractFlatEditorPanel
{
  private JLabel _saxParserLabel;
  private JTextField _saxParserField;  

  private JLabel _documentBuilderLabel;
  private JTextField _documentBuilderField;  

  private JLabel _transformerLabel;
  private JTextField _transformerField;
  
  /**
   * Keys are built in init because they depend on getXmlNamespace; together they form the path
   * weblogic-application, xml, parser-factory, then the three factory elements, and
   * _XML_PROCESSING_KEY names the parser-factory element.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _XML_KEY;
  private XmlKey _XML_PROCESSING_KEY;
  private XmlKey _SAX_PARSER_KEY;
  private XmlKey _DOCUMENT_BUILDER_KEY;
  private XmlKey _TRANSFORMER_KEY;

  public XmlProcessingPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  @Override
  protected void init()
  {
    _WEBLOGIC_KEY =
      WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),"weblogic-application");
    _XML_KEY =
      WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),"xml");
    _XML_PROCESSING_KEY = 
      WeblogicApplicationXmlKeys.getXmlKey(getXmlNamespace() ,"parser-factory");
    _SAX_PARSER_KEY =
      WeblogicApplicationXmlKeys.getParserFactoryKey(getXmlNamespace(),"saxparser-factory");
    _DOCUMENT_BUILDER_KEY =
      WeblogicApplicationXmlKeys.getParserFactoryKey(getXmlNamespace(),"document-builder-factory");
    _TRANSFORMER_KEY =
      WeblogicApplicationXmlKeys.getParserFactoryKey(getXmlNamespace(),"transformer-factory");

    setLayout(new GridBagLayout());

    _saxParserLabel = new JLabel();
    _saxParserLabel.setText(WeblogicApplicationBundle.get("XML_PROCESSING_SAX"));
    add(_saxParserLabel,
              gbc(0, 0, 0.0, 0.0, new Insets(5, 0, 0, 0)));
    // Each field starts at 10 columns, and the fields (column 1) stretch horizontally while their
    // labels sit in column 0 of rows 0 to 2.
    _saxParserField  = new ModelessEditorTextField(10);
    _saxParserLabel.setLabelFor(_saxParserField);
    add(_saxParserField,
              gbc(1, 0, 1.0, 0.0, GridBagConstraints.WEST, new Insets(5, 8, 0 ,8),
                  GridBagConstraints.HORIZONTAL));
    _documentBuilderLabel = new JLabel();
    _documentBuilderLabel.setText(WeblogicApplicationBundle.get("XML_PROCESSING_DOCUMENT"));
    add(_documentBuilderLabel, 
              gbc(0, 1, 0.0, 0.0, new Insets(5, 0, 0, 0)));
    _documentBuilderField  = new ModelessEditorTextField(10);
    _documentBuilderLabel.setLabelFor(_documentBuilderField);
    add(_documentBuilderField,
              gbc(1, 1, 1.0, 0.0, GridBagConstraints.WEST, new Insets(5, 8, 0, 8),
                  GridBagConstraints.HORIZONTAL));
    _transformerLabel = new JLabel();
    _transformerLabel.setText(WeblogicApplicationBundle.get("XML_PROCESSING_TRANS"));
    add(_transformerLabel, 
              gbc(0, 2, 0.0, 0.0, new Insets(5, 0, 0, 0)));
    _transformerField  = new ModelessEditorTextField(10);
    _transformerLabel.setLabelFor(_transformerField);
    add(_transformerField, 
              gbc(1, 2, 1.0, 0.0, GridBagConstraints.WEST, new Insets(5, 8, 0 ,8),
                  GridBagConstraints.HORIZONTAL));

    // One listener instance serves all three fields and tells them apart by event source.
    XmlProcessingFieldsListener textFieldsListener = new XmlProcessingFieldsListener();
    _saxParserField.addPropertyChangeListener("text", textFieldsListener);
    _documentBuilderField.addPropertyChangeListener("text", textFieldsListener);
    _transformerField.addPropertyChangeListener("text", textFieldsListener);

    _saxParserField.addFocusListener(textFieldsListener);
    _documentBuilderField.addFocusListener(textFieldsListener);
    _transformerField.addFocusListener(textFieldsListener);
  }

  @Override
  public void updateUIComponents() {

    Node xmlProcessingNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _XML_PROCESSING_KEY);
    
    // Fields are cleared first so that, when no parser-factory element exists, they show blank
    // rather than values left over from an earlier refresh.
    _saxParserField.setText("");
    _documentBuilderField.setText("");
    _transformerField.setText("");

    if (xmlProcessingNode != null ) {

      Node saxParserNode =
        FlatEditorModelUtils.findChildElement(xmlProcessingNode, _SAX_PARSER_KEY);
      String saxParserText =
        FlatEditorModelUtils.getNodeText(saxParserNode);
      _saxParserField.setText(saxParserText);

      Node documentBuilderNode =
        FlatEditorModelUtils.findChildElement(xmlProcessingNode, _DOCUMENT_BUILDER_KEY);
      String documentBuilderText =
        FlatEditorModelUtils.getNodeText(documentBuilderNode);
      _documentBuilderField.setText(documentBuilderText);

      Node transformerNode =
        FlatEditorModelUtils.findChildElement(xmlProcessingNode, _TRANSFORMER_KEY);
      String transformerText =
        FlatEditorModelUtils.getNodeText(transformerNode);
      _transformerField.setText(transformerText);
    }
  }

  @Override
  protected boolean isNodeRecognized(Node node)
  {
    // Only the local name of the ancestor is used, so nodes under parser-factory in any namespace
    // prefix match.
    return 
    (
      FlatEditorModelUtils.isNodeUnderAncestor(node, _XML_PROCESSING_KEY.getLocalName())
    );
  }

  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }
  

  private class XmlProcessingFieldsListener
    implements PropertyChangeListener, FocusListener
  {
    
    @Override
    public void propertyChange(final PropertyChangeEvent evt)
    {
      // The transaction is labelled with the section header text and receives the initializing
      // flag, which the parent XmlPanel propagates into this panel.
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicApplicationBundle.get("XML_PROCESSING_HEADER"),
                                      isPanelInitializing())
        {
          @Override
          protected void performTransactionTask(AbstractModel model)
          {
            Object source = evt.getSource();

            // The ancestor path is created even when the new value is empty; the cleanup block
            // below removes it again if all three fields end up blank.
            Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);

            // The order lists let new children be inserted at their schema position instead of
            // being appended.
            Node xmlNode =
              FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogicNode, _XML_KEY,
                                                              WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));

            Node xmlProcessing =
              FlatEditorModelUtils.findOrCreateChildElementAt(model, xmlNode, _XML_PROCESSING_KEY,
                                                              WeblogicApplicationXmlKeys.getXmlKeyOrder(getXmlNamespace()));

            String val = null;
            XmlKey key = null;
            if (source == _saxParserField)
            {
              val = _saxParserField.getText();
              key = _SAX_PARSER_KEY;
            }
            else if (source == _documentBuilderField)
            {
              val = _documentBuilderField.getText();
              key = _DOCUMENT_BUILDER_KEY;
            }
            else if (source == _transformerField)
            {
              val = _transformerField.getText();
              key = _TRANSFORMER_KEY;
            }

            // key stays null when the event comes from some other component; nothing is written
            // then, but the cleanup below still runs.
            if (key != null)
            {
              FlatEditorModelUtils.addElementWithTextAt(model, xmlProcessing, key,
                                                        WeblogicApplicationXmlKeys.getParserFactoryKeyOrder(getXmlNamespace()),
                                                        false,
                                                        val);
            }
            
            // Example: with the SAX and document builder fields already empty, clearing the
            // transformer field first writes an empty transformer element, then this block removes
            // the whole parser-factory element and, if xml then has no child node of any kind, xml
            // as well.
            if ("".equals(_saxParserField.getText()) && "".equals(_documentBuilderField.getText()) &&
                "".equals(_transformerField.getText()))
            {
              // The model is looked up again instead of reusing weblogicNode, so a missing root
              // simply skips the cleanup.
              Node parent = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
      
              if (parent != null)
              {
      
                Node xml = FlatEditorModelUtils.findFirstChild(parent, _XML_KEY);
              
                if (xml != null)
                {
                  Node admin = FlatEditorModelUtils.findFirstChild( xml, _XML_PROCESSING_KEY);
                
                  if (admin != null)
                  {
                    xml.removeChild(admin);
                    // getFirstChild counts any DOM child, text nodes included, so whitespace left
                    // inside xml keeps the element in place.
                    if( xml.getFirstChild() == null ){
                      parent.removeChild(xml);
                    }   
                  }
                }
              }
            }
          }
        };

      // The task is run against the editor's view, the same view updateUIComponents reads from.
      task.run(getFlatEditorGui().getView());
    }

    @Override
    public void focusGained(FocusEvent e)
    {
      // Maps the focused field to its element key; an unrelated source yields a null key, and
      // selectNode is still called with only the parser-factory key.
      Object source = e.getSource();
      XmlKey key;
      if (source == _saxParserField)
      {
        key = _SAX_PARSER_KEY;
      }
      else if (source == _documentBuilderField)
      {
        key = _DOCUMENT_BUILDER_KEY;
      }
      else if (source == _transformerField)
      {
        key = _TRANSFORMER_KEY;
      }
      else 
      {
        key = null;
      }
        
      FlatEditorSelectionTask.selectNode(XmlProcessingPanel.this, _XML_PROCESSING_KEY, key);
    }

    @Override
    public void focusLost(FocusEvent e)
    {
      // do nothing
    }
  }
  
}
