package oracle.j2ee.weblogic.editors.ejb.general;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

/**
 * The panel to display all general attributes for ejb
 */
public class GeneralGeneralPanel extends AbstractFlatEditorPanel
                                implements ItemListener,  // For JCheckboxes
                                           PropertyChangeListener, // For
                                                            // JTextFields
                                           FocusListener { // for GUI/model
                                                           // synchronization.

  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _DESC_KEY;
  private XmlKey _REDEPLOY_KEY;
  private XmlKey _TIMER_KEY;
  private XmlKey _COMPONENT_KEY;
  private XmlKey _COMPATIBILITY_KEY;
  private XmlKey _ALWAYS_KEY;

  private JTextField _descField;
  private JCheckBox _redeployCheckBox;
  private JCheckBox _timersCheckBox;
  private JCheckBox _jndiCheckBox;
  private JCheckBox _entityCheckBox;

  /**
   * Constructor that invokes super.
   * @param gui The Flat Editor GUI.
   * @param tabbedPanePanel The tabbed pane panel (could be null).
   */
  public GeneralGeneralPanel(AbstractFlatEditorGui gui,
                             AbstractTabbedPanePanel tabbedPanePanel) {
    super(gui, tabbedPanePanel);
  }


  /**
   * The framework calls this method to initialize and lay out
   * the panel.
   */
  protected void init() {
    _WEBLOGIC_KEY =
      WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-ejb-jar");
    _DESC_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "description");
    _REDEPLOY_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "enable-bean-class-redeploy");
    _TIMER_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "timer-implementation");
    _COMPONENT_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "component-factory-class-name");
    _COMPATIBILITY_KEY = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-compatibility");
    // This key comes from the compatibility key set rather than the ejb one because it names a
    // child of weblogic-compatibility. It is only ever looked up or written beneath that element.
    _ALWAYS_KEY = WeblogicEjbXmlKeys.getCompatiblityKey(getXmlNamespace(), "entity-always-uses-transaction");

    // Layout the panel using GridBagLayout.
    setLayout(new GridBagLayout());
    // The description sits on row 0, and each checkbox takes the next row, spanning both columns.
    int yIndex = 0;
    Insets labelInsets = new Insets(6, 5, 0, 0);
    Insets checkBoxInsets = new Insets(3, 5, 0, 0);

    //description label and text field
    JLabel _descLabel = new JLabel();
    _descLabel.setText(WeblogicEjbBundle.get("GENERAL_DESC"));
    add(_descLabel, gbc(0, yIndex, 0, 0, labelInsets));
    _descField = new ModelessEditorTextField(70);
    _descLabel.setLabelFor(_descField);
    add(_descField, gbc(1,
                        yIndex,
                        0,
                        0,
                        GridBagConstraints.NORTHWEST,
                        labelInsets, 0));
    
    //Redeploy checkbox
    _redeployCheckBox = new JCheckBox();
    _redeployCheckBox.setText(WeblogicEjbBundle.get("GENERAL_REDEPLOY"));
    add(_redeployCheckBox,
        gbc(0, ++yIndex, 2, 1, 1.0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE, checkBoxInsets, 0,
            0));

    //timers checkbox
    _timersCheckBox = new JCheckBox();
    _timersCheckBox.setText(WeblogicEjbBundle.get("GENERAL_TIMERS"));
    add(_timersCheckBox,
        gbc(0, ++yIndex, 2, 1, 1.0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE, checkBoxInsets, 0,
            0));
    
    //jndi checkbox
    _jndiCheckBox = new JCheckBox();
    _jndiCheckBox.setText(WeblogicEjbBundle.get("GENERAL_JNDI"));
    add(_jndiCheckBox,
        gbc(0, ++yIndex, 2, 1, 1.0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE, checkBoxInsets, 0,
            0));
    
    //entity checkbox
    _entityCheckBox = new JCheckBox();
    _entityCheckBox.setText(WeblogicEjbBundle.get("GENERAL_ENTITY"));
    add(_entityCheckBox,
        gbc(0, ++yIndex, 2, 1, 1.0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE, checkBoxInsets, 0,
            0));

    // Attach property change listener to description field
    _descField.addPropertyChangeListener("text", this);
    _descField.addFocusListener(this);
    
    //redeploy checkbox
    _redeployCheckBox.addItemListener(this);
    _redeployCheckBox.addFocusListener(this);

    //timers checkbox
    _timersCheckBox.addItemListener(this);
    _timersCheckBox.addFocusListener(this);

    //jndi checkbox
    _jndiCheckBox.addItemListener(this);
    _jndiCheckBox.addFocusListener(this);

    //entity checkbox
    _entityCheckBox.addItemListener(this);
    _entityCheckBox.addFocusListener(this);


  }

  /**
   * Returns null for any component not listed here; both change handlers then skip the
   * transaction.
   */
  private XmlKey mapObjectToKey( Object obj ){
    
    XmlKey key = null;
    
    //redeploy cb
    if( obj == _redeployCheckBox ){
      key = _REDEPLOY_KEY;
    }
    
    //timers cb
    else if( obj == _timersCheckBox ){
      key = _TIMER_KEY;
    }
    
    //jndi checkbox
    else if( obj == _jndiCheckBox ){
      key = _COMPONENT_KEY;
    }
    
    //entity checkbox
    else if( obj == _entityCheckBox ){
      // The entity checkbox maps to the weblogic-compatibility element, not to its
      // entity-always-uses-transaction child. Unchecking it therefore removes the whole
      // compatibility element with all its children, and focusing it selects that parent element.
      key = _COMPATIBILITY_KEY;
    }
    
    //desc field
    else if( obj == _descField ){
      key = _DESC_KEY;
    }
    
    return key;
  }

  

  /**
   * Updates all the UI components of this panel
   */
  public void updateUIComponents(){
    
    //initialize description field
    Node descNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _DESC_KEY);
    String descText = FlatEditorModelUtils.getNodeText( descNode );
    _descField.setText( descText );

    //initialize redeploy checkbox
    Node redeployNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _REDEPLOY_KEY);
    String redeployText = FlatEditorModelUtils.getNodeText( redeployNode );
    // Only the exact lowercase text "true" selects a checkbox, so "TRUE", "1" or a missing element
    // all show as unchecked.
    _redeployCheckBox.setSelected( Boolean.TRUE.toString().equals(redeployText));
    
    //initialize jndi checkbox
    Node jndiNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _COMPONENT_KEY);
    String jndiText = FlatEditorModelUtils.getNodeText( jndiNode );
    _jndiCheckBox.setSelected( Boolean.TRUE.toString().equals(jndiText) );
    
    //initialize timers checkbox
    Node timersNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _TIMER_KEY);
    String timersText = FlatEditorModelUtils.getNodeText( timersNode );
    // Only the exact text "Clustered" checks the box; any other timer implementation shows as
    // unchecked.
    _timersCheckBox.setSelected( "Clustered".equals(timersText) );
    
    //initialize entity cb 
    Node entityNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _COMPATIBILITY_KEY);
    // Without a weblogic-compatibility element the entity box is cleared explicitly; otherwise it
    // would keep whatever state it showed before.
    if ( entityNode != null ){
      Node alwaysNode =
        FlatEditorModelUtils.findChildElement( entityNode, _ALWAYS_KEY );
      String alwaysText = FlatEditorModelUtils.getNodeText( alwaysNode );
      _entityCheckBox.setSelected( Boolean.TRUE.toString().equals(alwaysText) );
    }
    else {
      _entityCheckBox.setSelected( false );
    }
    
  }
  
  /**
   * Tests whether the given DOM node should be
   * handled by this panel.
   */
  protected boolean isNodeRecognized(Node node) {
    String name = node.getLocalName();
    // Matches by local name only, ignoring the namespace. Neither weblogic-ejb-jar nor
    // entity-always-uses-transaction is listed here.
    return
        _DESC_KEY.getLocalName().equals(name) ||
        _REDEPLOY_KEY.getLocalName().equals(name) ||
        _TIMER_KEY.getLocalName().equals(name) ||
        _COMPONENT_KEY.getLocalName().equals(name) ||
        _COMPATIBILITY_KEY.getLocalName().equals(name);
  }

  /**
   * Updates the UI's selection state
   * @param selNodes The nodes that were selected in the model.
   * @param firstNode The first selected node.
   * @return Boolean A boolean value specifying whether or not the
   * selection was handled.
   */
  public boolean updateUISelection(Node[] selNodes, Node firstNode){
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this,firstNode);
  }

  /**
   * Finds the weblogic node(creates one if one doesn't exist) and
   * adds it to the DOM within a transaction's context.
   * @param model
   * The DOM build by the SMO model.
   */
  private Node findOrCreateWeblogicNode(AbstractModel model){
    return FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
  }
  
  /**
   * Checkbox events
   */
  public void itemStateChanged(ItemEvent e) {
    
    // For a JCheckBox the event item is the checkbox itself, so mapObjectToKey can match it by
    // identity.
    final Object source = e.getItem(); // The generator of this event.
    final XmlKey key = mapObjectToKey( source );
    
    final boolean selected;
    final String value;
    if( e.getStateChange() == ItemEvent.SELECTED ){
            selected = true;
            value = Boolean.TRUE.toString();
    }
    else {
      selected = false;
      value = "";
    }
    
    FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicEjbBundle.get("GENERAL_HEADER"),
                                                                   isPanelInitializing()) {

      @Override
      protected void performTransactionTask(AbstractModel model) {

        if (selected ) {
          Node weblogicNode = findOrCreateWeblogicNode(model);
          // Timers are stored as the text "Clustered" rather than "true", which matches the check
          // in updateUIComponents.
          if ( _TIMER_KEY.equals(key) ) {
            FlatEditorModelUtils.addElementWithTextAt(model,
                weblogicNode, _TIMER_KEY,
                WeblogicEjbXmlKeys.getEjbKeyOrder(getXmlNamespace()), false,
                "Clustered");
          } 
          //special key for entity checkbox
          else if( _COMPATIBILITY_KEY.equals(key) ){
            Node compatNode = FlatEditorModelUtils.findOrCreateNode( model, _COMPATIBILITY_KEY );
            FlatEditorModelUtils.addElementWithTextAt(model, compatNode, _ALWAYS_KEY, 
                                                      WeblogicEjbXmlKeys.getEjbKeyOrder( getXmlNamespace()), 
                                                      false, value);
          }
          else {
            FlatEditorModelUtils.addElementWithTextAt(model,
                weblogicNode, key,
                WeblogicEjbXmlKeys.getEjbKeyOrder(getXmlNamespace()), false,
                value);
          }
        
        } else {
          // Deselecting writes no "false" value; it removes the first node found for the key in
          // the model.
          Node childNode  = FlatEditorModelUtils.findNode(model, key);
          if ( childNode!= null){
            Node parentNode = childNode.getParentNode();
            parentNode.removeChild(childNode);
          }
        }
      }
    };
    
    // Perform the transaction
     if( key != null ){
      task.run(getFlatEditorGui().getView());
     }
  }


  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    
    Object source = evt.getSource();
    
    final String value;
    if ( JTextField.class.isInstance( source ) ){
      value = ((JTextField)source).getText();
    }
    else {
      // empty string for now.
      value = "";
    }
    final XmlKey key = mapObjectToKey( source );
    
    FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicEjbBundle.get("GENERAL_HEADER"),
                                                                   isPanelInitializing()) {

      @Override
      protected void performTransactionTask(AbstractModel model) {

        Node weblogicNode = findOrCreateWeblogicNode(model);
        // An empty description deletes the element instead of leaving an empty one, so clearing
        // the field and having no description end up the same in the file.
        if ("".equals(value)) {
          // An empty value removes the element.
          Node childNode  = FlatEditorModelUtils.findNode( model, key );
          if ( childNode != null ){
            Node parentNode = childNode.getParentNode();
            parentNode.removeChild(childNode);
          }
        } else {
          FlatEditorModelUtils.addElementWithTextAt(model, weblogicNode, key, 
                                                    WeblogicEjbXmlKeys.getEjbKeyOrder(getXmlNamespace()), false, 
                                                    value);
        }
      }
    };
    
    // Perform the transaction
     if( key != null ){
      task.run(getFlatEditorGui().getView());
     }
    
  }


  /**
   * Calls the select task to ensure the node belonging to the focused
   * widget is selected in the editor.
   * @param e The FocusEvent.
   */
  public void focusGained(FocusEvent e) {

    XmlKey key;
    Object source = e.getSource();
    key = mapObjectToKey(source);    

    // The node is looked up under the weblogic-ejb-jar root; key is null for a source that
    // mapObjectToKey does not know.
    FlatEditorSelectionTask.selectNode(this, _WEBLOGIC_KEY, key );
    
  }

  /**
   * Be notified when this panel looses focus
   * @param e The FocusEvent.
   */
  public void focusLost(FocusEvent e) {
    // Currently not used.
  }

}
