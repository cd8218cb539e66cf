/*
 * Shows a checkbox and two numeric fields that edit the fast-swap element under
 * weblogic-application in the XML view, and keeps the widgets and the document in step both ways.
 * init resolves the XML keys, lays out the widgets and attaches the listeners. updateUIComponents
 * reads the document into the checkbox and fields and enables the fields only when fast-swap is
 * on. The two inner listener classes write user changes back inside FlatEditorTransactionTask
 * runs. Those tasks and updateUIComponents share the field text and the five keys, which init must
 * have set first.
 */
package oracle.j2ee.weblogic.editors.ear.application;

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
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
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

public final class FastSwapPanel
  extends AbstractFlatEditorPanel {

  //fast-swap
  private JCheckBox _enableClassRedefCheckBox;

  /**
   * Label, field and grey "seconds" hint for the refresh-interval child; the hint sits beside the
   * field.
   */
  private JLabel _refreshIntervalLabel;
  private JTextField _refreshIntervalField;
  private JLabel _secondsLabel;
  
  /**
   * Label and field for the redefinition-task-limit child.
   */
  private JLabel _redefTaskLimitLabel;
  private JTextField _redefTaskLimitField;

  public FastSwapPanel(AbstractFlatEditorGui flatEditorGui, 
                        AbstractTabbedPanePanel parentTabbedPanePanel) {
    super(flatEditorGui, parentTabbedPanePanel);
  }

  /**
   * Keys are resolved against the editor's current namespace before any widget is built, because
   * the number fields take the keys in their constructors.
   */
  protected void init() {
    _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "weblogic-application");
    _FAST_SWAP_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "fast-swap");
    _ENABLED_KEY = WeblogicApplicationXmlKeys.getFastSwapKey(getXmlNamespace(), "enabled");
    _REFRESH_INTERVAL_KEY = WeblogicApplicationXmlKeys.getFastSwapKey(getXmlNamespace(), "refresh-interval");
    _REDEF_TASK_LIMIT_KEY = WeblogicApplicationXmlKeys.getFastSwapKey(getXmlNamespace(), "redefinition-task-limit");
    
    // The checkbox takes row 0 of this panel and the nested fastPanel takes row 1, so the two
    // field rows line up in their own grid under the checkbox.
    setLayout(new GridBagLayout());

    //Enable class redefinition panel
    _enableClassRedefCheckBox = new JCheckBox();
    _enableClassRedefCheckBox.setText(WeblogicApplicationBundle.get("FAST_SWAP_ENABLE_CLASS_REDEF"));
    add(_enableClassRedefCheckBox, gbc(0, 0, 1.0, 0.0, DEFAULT_INSETS));
    
    //fast swap panel
    JPanel fastPanel = new JPanel();
    fastPanel.setLayout(new GridBagLayout());
    add(fastPanel, gbc(0, 1, 1.0, 0.0, DEFAULT_INSETS));
        
    //Refresh interval (seconds)
    _refreshIntervalLabel = new JLabel();
    _refreshIntervalLabel.setText(WeblogicApplicationBundle.get("FAST_SWAP_REFRESH_INTERVAL"));   
    fastPanel.add(_refreshIntervalLabel, gbc(0, 0, 0.0, 0.0, new Insets(5,0,0,0)));
    
    // Both number fields are bound to their child key with weblogic-application as the root key;
    // the trailing 10 is passed as given.
    _refreshIntervalField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), 
                                                          _REFRESH_INTERVAL_KEY, _WEBLOGIC_KEY, 10);
    _refreshIntervalLabel.setLabelFor(_refreshIntervalField);
    fastPanel.add(_refreshIntervalField, gbc(1, 0, 0.0, 0.0, GridBagConstraints.WEST, new Insets(5,8,0,8),0));
    
    _secondsLabel = new JLabel();
    _secondsLabel.setText(WeblogicApplicationBundle.get("FAST_SWAP_SECONDS"));   
    _secondsLabel.setForeground(Colors.HINT_TEXT);
    // Only the hint column has a horizontal weight of 1.0, so extra width goes to it and the label
    // and field columns stay compact.
    fastPanel.add(_secondsLabel, gbc(2, 0, 1.0, 0.0, GridBagConstraints.WEST, new Insets(5,0,0,0), 0));
    
    //Redefinition task limit
    _redefTaskLimitLabel = new JLabel();
    _redefTaskLimitLabel.setText(WeblogicApplicationBundle.get("FAST_SWAP_REDEF_TASK_LIMIT"));   
    fastPanel.add(_redefTaskLimitLabel, gbc(0, 1, 0.0, 0.0, new Insets(5,0,0,0)));
    
    _redefTaskLimitField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), 
                                                          _REDEF_TASK_LIMIT_KEY, _WEBLOGIC_KEY, 10);
    _redefTaskLimitLabel.setLabelFor(_redefTaskLimitField);
    fastPanel.add(_redefTaskLimitField, gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, new Insets(5,8,0,8),0));
    
    
    // Listeners are attached last, after every widget exists, because the handlers read the other
    // fields' text.
    ClassRedefCheckBoxListener checkBoxListener = new ClassRedefCheckBoxListener();
    _enableClassRedefCheckBox.addItemListener(checkBoxListener);
    _enableClassRedefCheckBox.addFocusListener(checkBoxListener);

    FastSwapFieldsListener textFieldsListener = new FastSwapFieldsListener();
    // Only the "text" property is observed, so other property changes on the fields do not start a
    // transaction.
    _refreshIntervalField.addPropertyChangeListener("text", textFieldsListener);
    _redefTaskLimitField.addPropertyChangeListener("text", textFieldsListener);
    _refreshIntervalField.addFocusListener(textFieldsListener);
    _redefTaskLimitField.addFocusListener(textFieldsListener);
    
  }

 
  /**
   * enabledStatus becomes true only when fast-swap exists and its enabled child's text equals
   * "true" ignoring case. For example "TRUE" enables the fields, while a missing node or "yes"
   * leaves them disabled.
   */
  public void updateUIComponents() {
    boolean enabledStatus = false;
    //iterate over fast-swap node and its children and enable them accordingly.
    Node fastSwapNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _FAST_SWAP_KEY);
    if(fastSwapNode != null) {
      Node enabledNode = FlatEditorModelUtils.findChildElement(fastSwapNode, _ENABLED_KEY);
      String enabledText = FlatEditorModelUtils.getNodeText(enabledNode);
      if (Boolean.TRUE.toString().equalsIgnoreCase(enabledText)) {
        enabledStatus = true;
      }
      // Field text is copied from the document only when fast-swap is on. When it is off the
      // fields keep whatever text they had, and selecting the checkbox later writes that text
      // back.
      if (enabledStatus) {
        Node refreshNode = FlatEditorModelUtils.findChildElement(fastSwapNode, _REFRESH_INTERVAL_KEY);
        String refreshText=null;
        if(refreshNode != null){
          refreshText = FlatEditorModelUtils.getNodeText(refreshNode); 
        }
        // A missing child yields null, which clears the field.
        _refreshIntervalField.setText(refreshText);

        Node redefNode = FlatEditorModelUtils.findChildElement(fastSwapNode, _REDEF_TASK_LIMIT_KEY);
        String redefText = null;
        if(redefNode != null){
          redefText = FlatEditorModelUtils.getNodeText(redefNode); 
        }
        _redefTaskLimitField.setText(redefText);        
      }
    }
    
    //enable checkbox
    _enableClassRedefCheckBox.setSelected(enabledStatus);
    
    // enable or disable field components
    _updateComponentsStatus(enabledStatus);
  }


  /**
   * A node counts as this panel's when it sits anywhere under an element whose local name is
   * fast-swap.
   */
  protected boolean isNodeRecognized(Node node) {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _FAST_SWAP_KEY.getLocalName());
  }
  
  
  public boolean updateUISelection(Node[] nodes, Node node) {
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, node);
  }
  
  /**
   * Toggles the five dependent widgets together; the checkbox itself stays enabled so the user can
   * always switch fast-swap back on.
   */
  private void _updateComponentsStatus(boolean enableStatus){
    _refreshIntervalLabel.setEnabled(enableStatus);
    _refreshIntervalField.setEnabled(enableStatus);
    _secondsLabel.setEnabled(enableStatus);
    _redefTaskLimitLabel.setEnabled(enableStatus);
    _redefTaskLimitField.setEnabled(enableStatus);
  }
  
  private class ClassRedefCheckBoxListener
      implements ItemListener, FocusListener {
    public ClassRedefCheckBoxListener() {
      super();
    }

    /**
     * Deselecting deletes the whole fast-swap element. Selecting rebuilds it with enabled set to
     * true and both values copied from the fields. The task is labelled with the checkbox text and
     * is handed the panel's initializing flag.
     */
    public void itemStateChanged(final ItemEvent event) {
      FlatEditorTransactionTask transactionTask =
          new FlatEditorTransactionTask(WeblogicApplicationBundle.get("FAST_SWAP_ENABLE_CLASS_REDEF"), 
                                        isPanelInitializing()) {
        protected void performTransactionTask(AbstractModel model) {
          // fastSwap stays null on deselection, and the null check below then skips every write.
          Node fastSwap=null;
          
          // Holds the text written to the enabled child; it is turned into "true" through toString
          // only on the SELECTED branch.
          Boolean enabledStatus=false;
          String refreshValue = null;
          String redefValue = null;
          if (event.getStateChange() == ItemEvent.DESELECTED) {
            Node parent = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
            if(parent !=null){
              //remove fast swap node if it exists
              Node swap = FlatEditorModelUtils.findFirstChild(parent, _FAST_SWAP_KEY);
              if(swap != null){
                // Only the first fast-swap child is removed, and only if weblogic-application
                // exists.
                parent.removeChild(swap);
              }              
            }
          } else if (event.getStateChange() == ItemEvent.SELECTED){
            //get the parent weblogic node
            Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
            //get the FAST_SWAP node
            fastSwap =
                FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogicNode,
                                                                _FAST_SWAP_KEY,
                                                                WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
            // The field values are read here, inside the task, so the element gets whatever the
            // user typed even while the fields were disabled.
            enabledStatus=true;
            refreshValue = _refreshIntervalField.getText();
            redefValue = _redefTaskLimitField.getText();
          }
          // The three children are added in the fast-swap key order, so enabled, refresh-interval
          // and redefinition-task-limit land where that ordering puts them.
          if(fastSwap != null) {
            //Add an enabled flag            
            FlatEditorModelUtils.addElementWithTextAt(model, fastSwap,
                                                      _ENABLED_KEY,
                                                      WeblogicApplicationXmlKeys.getFastSwapKeyOrder(getXmlNamespace()), false,
                                                      enabledStatus.toString());
            //Add refresh-interval
            FlatEditorModelUtils.addElementWithTextAt(model, fastSwap,
                                                      _REFRESH_INTERVAL_KEY,
                                                      WeblogicApplicationXmlKeys.getFastSwapKeyOrder(getXmlNamespace()), false,
                                                      refreshValue);
            //Add redefinition-task-limit
            FlatEditorModelUtils.addElementWithTextAt(model, fastSwap,
                                                      _REDEF_TASK_LIMIT_KEY,
                                                      WeblogicApplicationXmlKeys.getFastSwapKeyOrder(getXmlNamespace()), false,
                                                      redefValue);
          }
        }
      };
      transactionTask.run(getFlatEditorGui().getView());
    }

    /**
     * Focus on the checkbox selects the fast-swap element itself in the shared editor selection.
     */
    public void focusGained(FocusEvent e) {
      FlatEditorSelectionTask.selectNode(FastSwapPanel.this,
                                         _FAST_SWAP_KEY);
    }

    public void focusLost(FocusEvent e) {
      //no-op
    }
  }

  private class FastSwapFieldsListener
      implements PropertyChangeListener, FocusListener {
    public FastSwapFieldsListener() {
      super();
    }

    /**
     * Each text change writes only the child that matches the field that fired.
     * weblogic-application and fast-swap are created on demand in application key order, so typing
     * into a field on a document without fast-swap creates that element.
     */
    public void propertyChange(final PropertyChangeEvent evt) {
      FlatEditorTransactionTask transactionTask =
          new FlatEditorTransactionTask(WeblogicApplicationBundle.get("FAST_SWAP_HEADER"), 
                                        isPanelInitializing()) {
        protected void performTransactionTask(AbstractModel model) {
          Object source = evt.getSource();
          //get the weblogic node
          Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
          //get the FAST_SWAP node
          Node fastSwap =
              FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogicNode, 
                                                              _FAST_SWAP_KEY,
                                                              WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
          String val = null;
          XmlKey key = null;
          if(source == _refreshIntervalField){
            val = _refreshIntervalField.getText();
            key = _REFRESH_INTERVAL_KEY;
          } else if(source == _redefTaskLimitField){
            val = _redefTaskLimitField.getText();
            key = _REDEF_TASK_LIMIT_KEY;
          }
          
          // key stays null for any other source, and then nothing is written, although the parent
          // elements may already have been created.
          if(key != null) {
            FlatEditorModelUtils.addElementWithTextAt(model, fastSwap, key, 
                                                      WeblogicApplicationXmlKeys.getFastSwapKeyOrder(getXmlNamespace()), false, val);
          }
          
        }
      };
      transactionTask.run(getFlatEditorGui().getView());
    }

    /**
     * Focus on a field selects the matching child under fast-swap. Any other source passes a null
     * child key, which selects the element as a whole.
     */
    public void focusGained(FocusEvent e) {
      Object source = e.getSource();
      XmlKey key;
      if(source == _refreshIntervalField){
        key = _REFRESH_INTERVAL_KEY;
      } else if(source == _redefTaskLimitField){
        key = _REDEF_TASK_LIMIT_KEY;
      } else {
        key = null;
      }
      FlatEditorSelectionTask.selectNode(FastSwapPanel.this, _FAST_SWAP_KEY, key);
    }

    public void focusLost(FocusEvent e) {
      //no-op
    }
  }

  /**
   * Assigned in init from the current namespace; updateUIComponents, isNodeRecognized and both
   * listeners read these keys.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _FAST_SWAP_KEY;
  private XmlKey _ENABLED_KEY;
  private XmlKey _REFRESH_INTERVAL_KEY;
  private XmlKey _REDEF_TASK_LIMIT_KEY;
  
}
