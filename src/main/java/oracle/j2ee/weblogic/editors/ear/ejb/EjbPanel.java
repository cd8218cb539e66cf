/*
 * Builds the EJB tab of the WebLogic application descriptor editor. The tab has a bold heading
 * with a checkbox for starting MDBs with the application, above an expanded section that hosts an
 * EjbGeneralPanel. init resolves the XML keys from the editor's namespace, and it must run before
 * any other method, because they all read those keys or the child panel. updateUIComponents sets
 * the checkbox from the start-mdbs-with-application text under the ejb element. Toggling the
 * checkbox runs a model transaction that adds or removes that element. Selection, node recognition
 * and initializing state are shared with the child panel.
 */
package oracle.j2ee.weblogic.editors.ear.ejb;

import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorHeaderPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;

import org.w3c.dom.Node;

public class EjbPanel extends AbstractFlatEditorPanel
{
  /**
   * Child panel for the other EJB settings; this panel forwards refresh, recognition, selection
   * and initializing-state calls to it.
   */
  private EjbGeneralPanel _ejbGeneralPanel;
  private JCheckBox _mdbsCheckBox;
    
  /**
   * Keys are built in init from the editor's XML namespace, so they stay null until init has run.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _EJB_KEY;
  private XmlKey _EJB_START_MDBS_WITH_APPLICATION;
  
  public EjbPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }
  
  protected String getHelpTopicId()
  {
    return "f1_depweblogicapplication_ejb_html";
  }
  
  protected void init()
  {
    _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), 
                                                                 "weblogic-application");
    _EJB_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), 
                                                            "ejb");
    _EJB_START_MDBS_WITH_APPLICATION = WeblogicApplicationXmlKeys.getEJbKey(getXmlNamespace(), 
                                                                           "start-mdbs-with-application");
    setLayout(new GridBagLayout());
    
    int yIndex = 0;    
    JPanel ejbGeneralPanel = new JPanel();
    ejbGeneralPanel.setLayout(new GridBagLayout());
    JLabel ejbHeader = new JLabel();
    ejbHeader.setText(WeblogicApplicationBundle.get("EJB_HEADER"));
    Font labelFont = UIManager.getFont("Label.font");
    Font newFont = labelFont.deriveFont(Font.BOLD);
    ejbHeader.setFont(newFont);
    // In this sub-panel only the heading row has vertical weight (0.3), so any extra height goes
    // to the heading and not to the checkbox row.
    ejbGeneralPanel.add(ejbHeader, gbc(0, yIndex, 1.0, 0.3, new Insets(17, 12, 0, 0)));
    _mdbsCheckBox = new JCheckBox();
    _mdbsCheckBox.setText(WeblogicApplicationBundle.get("EJB_MDBS"));
    ejbGeneralPanel.add(_mdbsCheckBox, gbc(0, ++yIndex, 1.0, 0.0, new Insets(10, 25, 0, 0)));
    // This sub-panel gets weighty 0 at row 0, so the section container at row 1 (weighty 0.1)
    // takes the extra height of the tab.
    add(ejbGeneralPanel, gbc(0, 0, 1.0, 0.0, DEFAULT_INSETS));
    
    TransparentPanel ejbContainerPanel = new TransparentPanel();
    ejbContainerPanel.setLayout(new VerticalFlowLayout());
        
    _ejbGeneralPanel = new EjbGeneralPanel(getFlatEditorGui(), getTabbedPanePanel());
    FlatEditorHeaderPanel ejbHeaderPanel = new FlatEditorHeaderPanel(_ejbGeneralPanel, WeblogicApplicationBundle.get("EJB_HEADER"));
    HeaderPanel ejbHeaderPanel2 = ejbHeaderPanel.getHeaderPanel();
    // Expanding the header makes the child panel's fields visible as soon as the tab is built.
    ejbHeaderPanel2.getHeader().setExpanded(true);
    ejbContainerPanel.add(ejbHeaderPanel2);
    ejbContainerPanel.add(Box.createVerticalStrut(2));
        
    add(ejbContainerPanel, gbc(0, 1, 1.0, 0.1, DEFAULT_INSETS));
        
    // One listener object handles both item changes, which edit the model, and focus, which syncs
    // the selection.
    MdbsCheckBoxListener checkBoxListener = new MdbsCheckBoxListener();
    _mdbsCheckBox.addItemListener(checkBoxListener);
    _mdbsCheckBox.addFocusListener(checkBoxListener);
  }
  
  public void updateUIComponents()
  {
    // The checkbox is checked only when the first start-mdbs-with-application child of ejb has
    // exactly the text "true"; any other text, such as "TRUE" or "false", leaves it unchecked.
    Node ejbNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _EJB_KEY);
    if (ejbNode != null)
    {
      Node mdbsNode = FlatEditorModelUtils.findFirstChild(ejbNode, _EJB_START_MDBS_WITH_APPLICATION);
      String mdbsText = FlatEditorModelUtils.getNodeText(mdbsNode);
      _mdbsCheckBox.setSelected(Boolean.TRUE.toString().equals(mdbsText));
    }
    else
    {
      // With no ejb element there is no value to read, so the box is cleared.
      _mdbsCheckBox.setSelected(false);
    }
    
    // The child panel is refreshed after the checkbox, on every call.
    _ejbGeneralPanel.updateUIComponents();
  }
  
  /**
   * Matches by local name only, ignoring namespace: this panel claims the weblogic-application
   * root and the start-mdbs element, and leaves any other node to the child panel.
   */
  protected boolean isNodeRecognized(Node node)
  {
    String name = node.getLocalName();
    boolean isNodeUnderWeblogic = _WEBLOGIC_KEY.getLocalName().equals(name) || 
      _EJB_START_MDBS_WITH_APPLICATION.getLocalName().equals(name);
      
    return (isNodeUnderWeblogic || _ejbGeneralPanel.isNodeRecognized(node));
  }
 
  /**
   * firstNode must not be null. A node with the root's local name returns false without asking the
   * child panel; for any other node the child panel's answer is returned.
   */
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    if(firstNode.getLocalName().equals(_WEBLOGIC_KEY.getLocalName()))
      return false;
       
    return _ejbGeneralPanel.updateUISelection(selNodes, firstNode);
  }
  
  /**
   * The flag is passed on so the child panel's own transactions see the same initializing state as
   * this one.
   */
  public void setPanelInitializing(boolean isPanelInitializing)
  {
    super.setPanelInitializing(isPanelInitializing);
    _ejbGeneralPanel.setPanelInitializing(isPanelInitializing);
  }
      
  private class MdbsCheckBoxListener implements ItemListener, FocusListener
  {
    @Override
    public void itemStateChanged(final ItemEvent e)
    {
      // The task takes the initializing flag as it stands when the item event fires.
      FlatEditorTransactionTask task = 
        new FlatEditorTransactionTask(WeblogicApplicationBundle.get("APPLICATION_ENABLE_SPRING_EXT"),
                                      isPanelInitializing())
        {
          @Override
          protected void performTransactionTask(final AbstractModel model)
          {
            // Unchecking removes the start-mdbs element and then drops the ejb element under the
            // root. ejb is dropped only when it has no child nodes at all, so a leftover
            // whitespace text node keeps it in place.
            if (e.getStateChange() == ItemEvent.DESELECTED)
            {
              // Make sure the node is clear
              Node compClass = FlatEditorModelUtils.findNode(model, 
                                                             _EJB_START_MDBS_WITH_APPLICATION);
              if (compClass != null)
              {
                compClass.getParentNode().removeChild(compClass);
              }
              
              // Clean up ejb if necessary
              Node parent = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
              if (parent != null)
              {
                Node ejb = FlatEditorModelUtils.findFirstChild(parent, _EJB_KEY);
                if ((ejb != null) && (ejb.getFirstChild() == null))
                {
                parent.removeChild(ejb);
                }
              }                
            }
            else if (e.getStateChange() == ItemEvent.SELECTED)
            {
              // Checking finds or creates ejb under the root, placed by the application key order.
              // It then writes start-mdbs-with-application with the text "true", placed by the ejb
              // key order.
              Node weblogic = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
              Node ejb = FlatEditorModelUtils.findOrCreateChildElementAt(model, 
                                                                         weblogic, 
                                                                         _EJB_KEY, 
                                                                         WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
              FlatEditorModelUtils.addElementWithTextAt(model, 
                                                        ejb, 
                                                        _EJB_START_MDBS_WITH_APPLICATION, 
                                                        WeblogicApplicationXmlKeys.getEJbKeyOrder(getXmlNamespace()), 
                                                        false, 
                                                        Boolean.TRUE.toString());
            }
          }
        };
      
      // Running the task on the editor view supplies the model that performTransactionTask edits.
      task.run(getFlatEditorGui().getView());        
    }
    
    @Override
    public void focusGained(FocusEvent e)
    {
      // Focusing the checkbox selects the start-mdbs element on behalf of this panel. Losing focus
      // does nothing.
      FlatEditorSelectionTask.selectNode(EjbPanel.this, _EJB_START_MDBS_WITH_APPLICATION);
    }
    
    @Override
    public void focusLost(FocusEvent e)
    {
    
    }    
  }  
}
