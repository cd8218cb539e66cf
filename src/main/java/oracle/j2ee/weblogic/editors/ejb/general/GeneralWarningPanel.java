/*
 * Keeps the disable-warning children of the weblogic-ejb-jar element in step with four checkboxes,
 * each tied to one fixed warning code string. init builds the layout and registers the panel as
 * item and focus listener on every box. updateUIComponents clears the boxes, then ticks those
 * whose code appears in the document. Toggling a box runs a transaction that removes the elements
 * holding its code and, if the box is now checked, adds one back. Giving a box focus asks the
 * editor to select the disable-warning element.
 */
package oracle.j2ee.weblogic.editors.ejb.general;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import oracle.bali.xml.grammar.QualifiedName;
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

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GeneralWarningPanel
  extends AbstractFlatEditorPanel
  implements ItemListener, FocusListener {
    
  /**
   * Both keys are resolved in init from the panel's namespace and stay null until then, so the
   * handlers and mapObjectToKey depend on init having run.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _WARNING_KEY;
  private JCheckBox _deployCheckBox;
  private JCheckBox _compileCheckBox;
  private JCheckBox _staticCheckBox;
  private JCheckBox _callCheckBox;

  public GeneralWarningPanel(AbstractFlatEditorGui gui,
                      AbstractTabbedPanePanel tabbedPanePanel) {
    super(gui, tabbedPanePanel);
  }

  protected void init() {
    _WEBLOGIC_KEY = 
      WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-ejb-jar");
    _WARNING_KEY = 
      WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "disable-warning");

    setLayout(new GridBagLayout());

    Insets labelInsets = new Insets(10, 5, 10, 0);
    Insets checkBoxInsets = new Insets(3, 5, 0, 0);

    // The label sits at row 0; the checkboxes fill rows 1 to 4, span two columns, anchor northwest
    // and take the spare width (weightx 1.0) without stretching.
    JLabel _infoLabel = new JLabel();
    _infoLabel.setText(WeblogicEjbBundle.get("GENERAL_WARN_TEXT"));
    add(_infoLabel, gbc(0, 0, 0.0, 0.0, labelInsets));


        _deployCheckBox = new JCheckBox();
        _deployCheckBox.setText(WeblogicEjbBundle.get("GENERAL_WARN_DEPLOY"));
        add(_deployCheckBox,gbc(0, 1,
            2, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            checkBoxInsets, 0, 0));

        _compileCheckBox = new JCheckBox();
        _compileCheckBox.setText(WeblogicEjbBundle.get("GENERAL_WARN_COMPILE"));
        add(_compileCheckBox,gbc(0, 2,
            2, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            checkBoxInsets, 0, 0));

        _staticCheckBox = new JCheckBox();
        _staticCheckBox.setText(WeblogicEjbBundle.get("GENERAL_WARN_STATIC"));
        add(_staticCheckBox,gbc(0, 3,
            2, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            checkBoxInsets, 0, 0));

        _callCheckBox = new JCheckBox();
        _callCheckBox.setText(WeblogicEjbBundle.get("GENERAL_WARN_CALL"));
        add(_callCheckBox,gbc(0, 4,
            2, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            checkBoxInsets, 0, 0));
    
    // Listeners are attached only after every box exists, because itemStateChanged and focusGained
    // compare event sources against these fields by identity.
    _deployCheckBox.addItemListener(this);
    _deployCheckBox.addFocusListener(this);
    _compileCheckBox.addItemListener(this);
    _compileCheckBox.addFocusListener(this);
    _staticCheckBox.addItemListener(this);
    _staticCheckBox.addFocusListener(this);
    _callCheckBox.addItemListener(this);
    _callCheckBox.addFocusListener(this);
  }

  /**
   * All four boxes map to the same disable-warning key. Any other source yields null, which
   * focusGained passes to selectNode unchanged.
   */
  private XmlKey mapObjectToKey(Object obj) {
    if ((obj == _deployCheckBox) || (obj == _compileCheckBox) ||
        (obj == _staticCheckBox) || (obj == _callCheckBox))
    {
      return _WARNING_KEY;
    }
    return null;    
  }

  public void updateUIComponents() {
    // Clearing first leaves a box unchecked when its code is gone from the document. setSelected
    // fires itemStateChanged whenever the state actually changes, so a refresh can build a
    // transaction flagged with isPanelInitializing().
    _deployCheckBox.setSelected(false);
    _compileCheckBox.setSelected(false);
    _staticCheckBox.setSelected(false);
    _callCheckBox.setSelected(false);

    Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
    QualifiedName warningsQN = QualifiedName.getQualifiedName(_WARNING_KEY.getNamespace(),
                                                              _WARNING_KEY.getLocalName());
    Iterator<Element> warningsIterator = FlatEditorModelUtils.findChildElements(weblogicNode, warningsQN);
    // Text that matches no box is ignored, and duplicate elements only re-tick the same box.
    while (warningsIterator.hasNext()) {
      Element warnings = warningsIterator.next();
      String warning = FlatEditorModelUtils.getNodeText(warnings);
        
      if ("BEA-010001".equals(warning)) {
        _deployCheckBox.setSelected(true);
      }
      if ("BEA-010054".equals(warning)) {
        _compileCheckBox.setSelected(true);
      }
      if ("BEA-010200".equals(warning)) {
        _staticCheckBox.setSelected(true);
      }
      if ("BEA-010202".equals(warning)) {
        _callCheckBox.setSelected(true);
      }
    }        
  }

  /**
   * Only the local name is compared, so a disable-warning element from any namespace counts as
   * recognized.
   */
  protected boolean isNodeRecognized(Node node) {
    String name = node.getLocalName();
    return _WARNING_KEY.getLocalName().equals(name);
  }

  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);        
  }
  
  private Node findOrCreateWeblogicNode(oracle.bali.xml.model.AbstractModel docModel) {
      return FlatEditorModelUtils.findOrCreateNode(docModel, _WEBLOGIC_KEY);
  }

  public void itemStateChanged(ItemEvent e) {
      String value;
      // For a JCheckBox the ItemEvent item is the box itself, so the identity checks pick its
      // code. Any other item leaves value null, and no transaction runs.
      final Object source = e.getItem();
      if (source == _deployCheckBox) {
          value = "BEA-010001";
      } else if (source == _compileCheckBox) {
          value = "BEA-010054";
      } else if (source == _staticCheckBox) {
          value = "BEA-010200";
      } else if (source == _callCheckBox) {
          value = "BEA-010202";
      }
      else value = null;

      // The anonymous task captures value and selected. Both checking and unchecking first strip
      // existing elements with the code, so a box that is checked again ends with exactly one
      // element for that code.
      boolean selected = e.getStateChange() == ItemEvent.SELECTED;

      
    final FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicEjbBundle.get("GENERAL_HEADER"),
                                                                         this.isPanelInitializing()) {
        protected void performTransactionTask(final oracle.bali.xml.model.AbstractModel docModel) {
            Node weblogicNode = findOrCreateWeblogicNode(docModel);
            QualifiedName warningsQN = QualifiedName.getQualifiedName(_WARNING_KEY.getNamespace(),
                                                                      _WARNING_KEY.getLocalName());
            Iterator<Element> warningsIterator = FlatEditorModelUtils.findChildElements(weblogicNode, warningsQN);
            // For example, unchecking the compile box removes every disable-warning element whose
            // text equals its code and leaves elements holding other codes in place.
            while (warningsIterator.hasNext()) {
                Element warnings = warningsIterator.next();
                String warning = FlatEditorModelUtils.getNodeText(warnings);        
                if (value != null && value.equals(warning)) {
                    weblogicNode.removeChild(warnings);
                }
            }            
            // add the new warning
            if (selected) {
                // The EJB key order makes the new element land at its schema position among
                // weblogic-ejb-jar's children. Its text is set only after it is created.
                final Node warningNode = FlatEditorModelUtils.createChildElementAt(docModel, weblogicNode,
                                                                                   _WARNING_KEY,
                                                                                   WeblogicEjbXmlKeys.getEjbKeyOrder(getXmlNamespace()));
                FlatEditorModelUtils.setTextContext(warningNode, value, false);
            }
        }
    };
    // Only events from the four known boxes reach the model.
    if (value != null) {
        task.run(getFlatEditorGui().getView());
    }
  }

    /**
     * The selection runs whether or not the key resolved, because selectNode receives the weblogic
     * key and possibly a null child key.
     */
    public void focusGained(FocusEvent e) {
        final Object source = e.getSource();
        final XmlKey key = this.mapObjectToKey(source);
        FlatEditorSelectionTask.selectNode(this, _WEBLOGIC_KEY, key);
    }

  /**
   * Losing focus changes nothing; selection follows focusGained only.
   */
  public void focusLost(FocusEvent e) {
  }
}
