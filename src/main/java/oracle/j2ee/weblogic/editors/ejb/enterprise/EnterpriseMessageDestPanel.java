package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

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

import org.w3c.dom.Node;

public final class EnterpriseMessageDestPanel extends AbstractFlatEditorPanel
  implements
    ItemListener,
    FocusListener
{
  // the ui components
  private ButtonGroup _typeGroup; // so that one radio button can be selected at a time
  private JLabel      _typeLabel; // label for radio buttons
  private JRadioButton _noneButton;   // none destination
  private JRadioButton _linkButton;   // resource link
  private JRadioButton _jndiButton;   // jndi name
  private JRadioButton _adapterButton;  // resource adapter jndi

  // the xml keys
  private XmlKey _MESSAGE_KEY;
  private XmlKey _DEST_JNDI_KEY;
  private XmlKey _INITIAL_KEY;
  private XmlKey _URL_KEY;
  private XmlKey _CONN_JNDI_KEY;
  private XmlKey _MESSAGES_KEY;
  private XmlKey _DISTRIBUTED_KEY;
  private XmlKey _POLLING_KEY;
  private XmlKey _CLIENT_KEY;
  private XmlKey _UNIQUE_KEY;
  private XmlKey _DURABLE_KEY;
  private XmlKey _STYLE_KEY;
  private XmlKey _DEST_LINK_KEY;
  private XmlKey _CONN_LINK_KEY;
  private XmlKey _RES_JNDI_KEY;

  // the node selected in the flat editor model
  private Node _selectedEntNode  = null;

  // the sub panels of this panel
  private EnterpriseMessageDestJndiPanel    _jndiPanel;
  private EnterpriseMessageDestLinkPanel    _linkPanel;
  private EnterpriseMessageDestAdapterPanel _adapterPanel;

  /*
   * The messagedest type - user this to decide which subpanel to display
   */
  private final int DEST_TYPE_NONE = 0x00;
  private final int DEST_TYPE_JNDI = 0x01;
  private final int DEST_TYPE_LINK = 0x02;
  private final int DEST_TYPE_ADAPTER = 0x03;

  private int DestType = DEST_TYPE_NONE;

  // constructor
  public EnterpriseMessageDestPanel(
    AbstractFlatEditorGui      flatEditor,
    AbstractTabbedPanePanel    entPanel)
  {
    super(flatEditor, entPanel);
  }

  // creates the xml keys and lays out the ui components
  protected void init()
  {
    // initialize the xml keys
    _MESSAGE_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(
      getXmlNamespace(), "message-driven-descriptor");
    _DEST_JNDI_KEY = WeblogicEjbXmlKeys.getMessageKey(
      getXmlNamespace(), "destination-jndi-name");
    _INITIAL_KEY = WeblogicEjbXmlKeys.getMessageKey(
      getXmlNamespace(), "initial-context-factory");
    _URL_KEY = WeblogicEjbXmlKeys.getMessageKey(
      getXmlNamespace(), "provider-url");
    _CONN_JNDI_KEY = WeblogicEjbXmlKeys.getMessageKey(
      getXmlNamespace(), "connection-factory-jndi-name");
    _MESSAGES_KEY = WeblogicEjbXmlKeys.getMessageKey(
      getXmlNamespace(), "max-messages-in-transaction");
    _DISTRIBUTED_KEY = WeblogicEjbXmlKeys.getMessageKey(
      getXmlNamespace(), "distributed-destination-connection");
    _POLLING_KEY = WeblogicEjbXmlKeys.getMessageKey(
      getXmlNamespace(), "jms-polling-interval-seconds");

    _CLIENT_KEY = WeblogicEjbXmlKeys.getMessageKey(
      getXmlNamespace(), "jms-client-id");
    _UNIQUE_KEY = WeblogicEjbXmlKeys.getMessageKey(
      getXmlNamespace(), "generate-unique-jms-client-id");
    _DURABLE_KEY = WeblogicEjbXmlKeys.getMessageKey(
      getXmlNamespace(), "durable-subscription-deletion");
    _STYLE_KEY = WeblogicEjbXmlKeys.getMessageKey(
      getXmlNamespace(), "use81-style-polling");
    _DEST_LINK_KEY = WeblogicEjbXmlKeys.getMessageKey(
      getXmlNamespace(), "destination-resource-link");
    _CONN_LINK_KEY = WeblogicEjbXmlKeys.getMessageKey(
      getXmlNamespace(), "connection-factory-resource-link");
    _RES_JNDI_KEY = WeblogicEjbXmlKeys.getMessageKey(
      getXmlNamespace(), "resource-adapter-jndi-name");

    setLayout(new GridBagLayout());
    int yIndex = 0;

    Insets buttonInsets = new Insets(10,15,0,0);
    Insets insets = new Insets(12,15,0,0);
    Insets panelInsets  = new Insets(12,15,0,0);

    JPanel radioPanel = new JPanel();
    radioPanel.setLayout(new GridBagLayout());
    _typeLabel = new JLabel(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_TYPE"));
    radioPanel.add(_typeLabel,
                   gbc(0, 0,
                       1, 1,
                       0.0, 0.0,
                       GridBagConstraints.NORTHWEST,
                       GridBagConstraints.NONE,
                       insets,
                       0, 0));
    _noneButton = new JRadioButton(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_NONE"));
    radioPanel.add(_noneButton,
                   gbc(1, 0,
                       1, 1,
                       0.0, 0.0,
                       GridBagConstraints.NORTHWEST,
                       GridBagConstraints.NONE,
                       buttonInsets,
                       0, 0));

    _jndiButton = new JRadioButton(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_JNDI"));
    radioPanel.add(_jndiButton,
                   gbc(2, 0,
                       1, 1,
                       0.0, 0.0,
                       GridBagConstraints.NORTHWEST,
                       GridBagConstraints.NONE,
                       buttonInsets,
                       0, 0));
    _linkButton = new JRadioButton(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_LINK"));
    radioPanel.add(_linkButton,
                   gbc(3, 0,
                       1, 1,
                       0.0, 0.0,
                       GridBagConstraints.NORTHWEST,
                       GridBagConstraints.NONE,
                       buttonInsets,
                       0, 0));
    _adapterButton = new JRadioButton(WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_ADAPTER"));
    // The weightx of 0.1 on the last button takes up the spare row width, so the label and buttons
    // stay packed on the left.
    radioPanel.add(_adapterButton,
                   gbc(4, 0,
                       1, 1,
                       0.1, 0.0,
                       GridBagConstraints.NORTHWEST,
                       GridBagConstraints.NONE,
                       buttonInsets,
                       0, 0));
    // The radio row spans five columns while the sub panels span four. All of them start at column
    // zero.
    add(radioPanel,
        gbc(0, yIndex,
            5, 1,
            1.0, 0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            insets,
            0, 0));

    // dest jndi panel
    _jndiPanel = new EnterpriseMessageDestJndiPanel(getFlatEditorGui(), getTabbedPanePanel());
    // Sub panels start hidden. updateUIComponents shows the one matching the type found in the
    // model.
    _jndiPanel.setVisible(false);
    add(_jndiPanel, gbc(0, ++yIndex, 4, 1,
                        1.0, 1.0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL,
                        panelInsets,
                        0, 0));

    // dest resource link
    // connection link
    _linkPanel  = new EnterpriseMessageDestLinkPanel(getFlatEditorGui(),getTabbedPanePanel());
    _linkPanel.setVisible(false);
    add(_linkPanel, gbc(0, ++yIndex, 4, 1,
                        1.0, 1.0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL,
                        panelInsets,
                        0, 0));

    // resource adapter jndi
    _adapterPanel = new EnterpriseMessageDestAdapterPanel(getFlatEditorGui(), getTabbedPanePanel());
    _adapterPanel.setVisible(false);
    add(_adapterPanel, gbc(0, ++yIndex, 4, 1,
                           1.0, 1.0,
                           GridBagConstraints.NORTHWEST,
                           GridBagConstraints.HORIZONTAL,
                           panelInsets,
                           0, 0));

    // The group keeps exactly one destination type selected once any button is selected.
    _typeGroup = new ButtonGroup();
    _typeGroup.add(_noneButton);
    _typeGroup.add(_jndiButton);
    _typeGroup.add(_linkButton);
    _typeGroup.add(_adapterButton);


    // add a strut to correct inaccurate width and height computation for tabs in JTabbedPane
    // that results in scrollable tabs.
    Component strut = Box.createHorizontalStrut(10);
    add(strut,
      gbc(0, ++yIndex,
          4, 1,
          1.0, 1.0,
          GridBagConstraints.NORTHWEST,
          GridBagConstraints.BOTH,
          DEFAULT_INSETS,
          0, 0));

    // Listeners are attached after every component exists, because the handlers use all the
    // buttons and keys.
    _noneButton.addItemListener(this);
    _noneButton.addFocusListener(this);
    _jndiButton.addItemListener(this);
    _jndiButton.addFocusListener(this);
    _linkButton.addItemListener(this);
    _linkButton.addFocusListener(this);
    _adapterButton.addItemListener(this);
    _adapterButton.addFocusListener(this);
  }

  /**
   * Obtain the xml key that should be selected in the flat editor model,
   * given the selected component.
   *
   * @param comp the selected component in the UI
   *
   * @return the xml key that should be selected in the flat
   *         editor model (correspondingly).
   */
  private XmlKey mapObjectToKey(
    Object       comp)
  {
    // The none button maps to the descriptor element itself, because there is no element for "no
    // destination".
    if( comp == _noneButton )
    {
      return _MESSAGE_KEY;
    }
    else if( comp == _jndiButton )
    {
      return _DEST_JNDI_KEY;
    }
    else if( comp == _linkButton )
    {
      // Resource link has no element of its own, so focus selects destination-resource-link.
      return _DEST_LINK_KEY;  // no key for resource link, using destination resource
                              // link as best approximation.
    }
    else if( comp == _adapterButton )
    {
      return _RES_JNDI_KEY;
    }
    else
    {
      // A component other than the four buttons yields null. focusGained then passes this null key
      // to selectNode.
      return null;
    }
  }

  /**
   * Returns the destination type configured under the enterprise node in the XML.
   * @param enterprise the weblogic enterprise node
   * @return one of the DEST_TYPE values, DEST_TYPE_NONE if nothing is configured
   */
  private int getDestType(
    Node                      enterprise)
  {
    // A null enterprise node, a missing message-driven-descriptor, or one with none of the known
    // children all yield DEST_TYPE_NONE.
    int destType = DEST_TYPE_NONE;

    // try to get the messagedest node under the enterprise node
    if( enterprise != null )
    {
      // get the message node
      Node message = FlatEditorModelUtils.findChildElement(enterprise, _MESSAGE_KEY);
      if( message != null )  // order of if's in important
      {
        // look for the adapter
        if( FlatEditorModelUtils.findChildElement(message, _RES_JNDI_KEY) != null )
        {
          destType = DEST_TYPE_ADAPTER;
        }
        else
        {
          // try the link
          if(FlatEditorModelUtils.findChildElement(message, _DEST_LINK_KEY) != null ||
             FlatEditorModelUtils.findChildElement(message, _CONN_LINK_KEY) != null)
          {
            destType = DEST_TYPE_LINK;
          }
          else
          {
            // Any of these elements, including the shared polling, client-id and subscription
            // settings, makes the type JNDI, but only when no adapter or link element is present.
            if(FlatEditorModelUtils.findChildElement(message, _DEST_JNDI_KEY) != null ||
               FlatEditorModelUtils.findChildElement(message, _INITIAL_KEY) != null ||
               FlatEditorModelUtils.findChildElement(message, _URL_KEY) != null ||
               FlatEditorModelUtils.findChildElement(message, _CONN_JNDI_KEY) != null ||
               FlatEditorModelUtils.findChildElement(message, _MESSAGES_KEY) != null ||
               FlatEditorModelUtils.findChildElement(message, _DISTRIBUTED_KEY) != null ||
               FlatEditorModelUtils.findChildElement(message, _POLLING_KEY) != null ||
               FlatEditorModelUtils.findChildElement(message, _CLIENT_KEY) != null ||
               FlatEditorModelUtils.findChildElement(message, _UNIQUE_KEY) != null ||
               FlatEditorModelUtils.findChildElement(message, _DURABLE_KEY) != null ||
               FlatEditorModelUtils.findChildElement(message, _STYLE_KEY) != null )
            {
              destType = DEST_TYPE_JNDI;
            }
          }
        }
      }
    }
    return destType;
  }

  /**
   * Called when the editor content is refreshed from the model.
   * Selects the radio button and sub panel matching the destination
   * type read off the Node, then refreshes the sub panels.
   */
  public void updateUIComponents()
  {
    // Reads _selectedEntNode, so updateUISelection must assign it before calling this method.
    int type = getDestType(_selectedEntNode);

    // There is no default branch, so a value outside the four DEST_TYPE constants leaves the
    // buttons and sub panels as they were. At most one sub panel is visible at a time.
    switch(type)
    {
    case DEST_TYPE_NONE:
      {
        // setSelected fires itemStateChanged when the button's state changes, so refreshing from
        // the model can start a transaction. That transaction is given isPanelInitializing().
        _noneButton.setSelected(true);
        _jndiPanel.setVisible(false);
        _linkPanel.setVisible(false);
        _adapterPanel.setVisible(false);
      }
      break;
    case DEST_TYPE_JNDI:
      {
        _jndiButton.setSelected(true);
        _jndiPanel.setVisible(true);
        _linkPanel.setVisible(false);
        _adapterPanel.setVisible(false);
      }
      break;
    case DEST_TYPE_LINK:
      {
        _linkButton.setSelected(true);
        _jndiPanel.setVisible(false);
        _linkPanel.setVisible(true);
        _adapterPanel.setVisible(false);
      }
      break;
    case DEST_TYPE_ADAPTER:
      {
        _adapterButton.setSelected(true);
        _jndiPanel.setVisible(false);
        _linkPanel.setVisible(false);
        _adapterPanel.setVisible(true);
      }
      break;
    }

    // All three sub panels are refreshed, including the hidden ones, so they hold current values
    // when they are shown later.
    _jndiPanel.updateUIComponents();
    _linkPanel.updateUIComponents();
    _adapterPanel.updateUIComponents();
  }

  /**
   * Indicates whether this panel watches for changes
   * in a node, and if so, returns true if this node
   * is watchable.
   *
   * @param node the node in question
   *
   * @return true if the node is recognized/watchable, false otherwise.
   */
  protected boolean isNodeRecognized(
    Node      node)
  {
    // Matches by local name only, so any node below an element named like the
    // message-driven-descriptor is recognized, whatever its namespace.
    return (FlatEditorModelUtils.isNodeUnderAncestor(node, _MESSAGE_KEY.getLocalName()) == true);
  }

  /**
   * Remembers the selected enterprise node, refreshes this panel and
   * passes the selection on to the sub panels.
   *
   * @param nodes the selection array
   * @param firstNode the first element in the selected node array, passed
   * in for convenience.
   *
   * @return true if any of the sub panels has detected a newly selected
   *         node, false otherwise.
   */
  public boolean updateUISelection(
    Node[]            nodes,
    Node              firstNode)
  {
    // get the currently selected enterprise node
    _selectedEntNode = firstNode;

    // update the UI 
    updateUIComponents();

    // update the sub panels
    boolean update = _jndiPanel.updateUISelection(nodes, firstNode);
    // The sub panels receive the same selection as this panel. Their results are combined so that
    // a change in any of them is reported.
    update = _linkPanel.updateUISelection(nodes, firstNode) || update;
    update = _adapterPanel.updateUISelection(nodes, firstNode) || update;

    return update;
  }
  
  /**
   *  Called when a destination radio-button is selected/deselected by the user.
   *  Removes the elements of the other destination types and creates the
   *  element of the selected one.
   */
  public void itemStateChanged(ItemEvent e)
  {
    // Within a ButtonGroup a change of selection fires two events, one for the button losing
    // selection and one for the button gaining it. Only the SELECTED event is acted on.
    final Object source = e.getItem();
    final boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
    
    FlatEditorTransactionTask flatEditorTransactionTask =   
      new FlatEditorTransactionTask(  
          WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_HEADER"),  
                                isPanelInitializing())  
    {  
      /**  
       * Remove the first node with the given xml key,  
       * as a child of the given parent node.  
       *  
       * @param parent the parent node  
       * @param key the xml key of the child node to be remove.  
       */  
       private void removeNode(Node parent, XmlKey key)  
      {  
         // Only the first matching child is removed. A repeated element leaves later copies in
         // place, and those still count in getDestType.
         Node node = FlatEditorModelUtils.findChildElement(parent, key);  
         if ( node != null)  
         {  
           node.getParentNode().removeChild(node);  
         }    
      }  
  
      protected void performTransactionTask(  
        AbstractModel      modelIn)  
      {  
        // With no enterprise node or no message-driven-descriptor, the task makes no change. In
        // particular it never creates the descriptor itself.
        if( _selectedEntNode != null )  
        {  
           Node message = FlatEditorModelUtils.findChildElement(_selectedEntNode, _MESSAGE_KEY);  
           if( message != null )  
          {  
            if( source.equals(_noneButton) == true )  
            {  
              if( selected == true )  
              {  
                // remove all the destination elements under message-driven-descriptor
                removeNode(message, _RES_JNDI_KEY);  
                removeNode(message, _DEST_LINK_KEY);  
                removeNode(message, _CONN_LINK_KEY);  
                removeNode(message, _DEST_JNDI_KEY);  
                removeNode(message, _INITIAL_KEY);  
                removeNode(message, _URL_KEY);  
                removeNode(message, _CONN_JNDI_KEY);  
                removeNode(message, _MESSAGES_KEY);  
                removeNode(message, _DISTRIBUTED_KEY);  
                removeNode(message, _POLLING_KEY);  
                removeNode(message, _CLIENT_KEY);  
                removeNode(message, _UNIQUE_KEY);  
                removeNode(message, _DURABLE_KEY);  
                removeNode(message, _STYLE_KEY);  
              } 
            }  
            else if( source.equals(_jndiButton) == true )  
            {  
              // The generic settings (max messages, distributed connection, polling, client id,
              // unique id, durable deletion, 8.1 style polling) are kept here and for the link
              // type. They are removed only for the none and adapter types.
              if( selected == true )  
              {  
                // remove all the unwanted elements, but leave the jndi stuff  
                removeNode(message, _RES_JNDI_KEY);  
                removeNode(message, _DEST_LINK_KEY);  
                removeNode(message, _CONN_LINK_KEY);  
                if (_selectedEntNode != null)  
                {  
                  // Creating destination-jndi-name makes getDestType report JNDI, even when no
                  // other JNDI element exists yet. The key order places the new element at its
                  // schema position among existing siblings.
                  FlatEditorModelUtils.findOrCreateChildElementAt(modelIn,
                                                 message,  
                                                 _DEST_JNDI_KEY,  
                                                 WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace()));
                }    
              } 
            }  
            else if( source.equals(_linkButton) == true )  
            {  
              // The link type keeps the message and polling settings. Only the adapter and JNDI
              // connection elements are dropped.
              if( selected == true )  
              {  
                // remove all the unwanted elements, but leave the link stuff  
                removeNode(message, _RES_JNDI_KEY);  
                removeNode(message, _DEST_JNDI_KEY);  
                removeNode(message, _INITIAL_KEY);  
                removeNode(message, _URL_KEY);  
                removeNode(message, _CONN_JNDI_KEY);  
  
                if (_selectedEntNode != null)  
                {  
                  // Only destination-resource-link is created. Either it or
                  // connection-factory-resource-link is enough for getDestType to report the link
                  // type.
                  FlatEditorModelUtils.findOrCreateChildElementAt(modelIn,
                                                 message,  
                                                 _DEST_LINK_KEY,  
                                                 WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace()));
                }    
              } 
            }  
            else if( source.equals(_adapterButton) == true )  
            {  
              // The adapter type keeps no other element under the descriptor except
              // resource-adapter-jndi-name.
              if( selected == true )  
              {  
                // remove all the unwanted elements, but leave the adapter   
                removeNode(message, _DEST_LINK_KEY);  
                removeNode(message, _CONN_LINK_KEY);  
                removeNode(message, _DEST_JNDI_KEY);  
                removeNode(message, _INITIAL_KEY);  
                removeNode(message, _URL_KEY);  
                removeNode(message, _CONN_JNDI_KEY);  
                removeNode(message, _MESSAGES_KEY);  
                removeNode(message, _DISTRIBUTED_KEY);  
                removeNode(message, _POLLING_KEY);  
                removeNode(message, _CLIENT_KEY);  
                removeNode(message, _UNIQUE_KEY);  
                removeNode(message, _DURABLE_KEY);  
                removeNode(message, _STYLE_KEY);  
  
                if (_selectedEntNode != null)  
                {  
                  FlatEditorModelUtils.findOrCreateChildElementAt(modelIn,
                                   message,   
                                   _RES_JNDI_KEY,   
                            WeblogicEjbXmlKeys.getMessageKeyOrder(getXmlNamespace()));
                }    
              } 
            }  
          }  
        }  
      }  
    };  
  
    // The edits run as one transaction on the editor view, under the header label given above;
    // only for SELECTED, as a transaction for DESELECTED would refresh the buttons midway.
    if (selected)
      flatEditorTransactionTask.run(getFlatEditorGui().getView()); 
  }

  /**
   * Selects the node under <code>_MESSAGE_KEY</code> that matches the
   * focused radio button.
   *
   * @param e the focus event received by this panel
   */
  public void focusGained(
    FocusEvent    e)
  {
    Object source = e.getSource();
    
    XmlKey focusedKey = mapObjectToKey(source);
    
    FlatEditorSelectionTask.selectNode(this, _MESSAGE_KEY, focusedKey);
  }

  // noop; select node when the focus on an component is gained; don't deselect it
  // when the focus is lost
  public void focusLost(
    FocusEvent    e)
  {
  }
  
  /**
   * Handles the enabling of the GUI.
   *
   * @param flag true to enable this panel and its components
   */
  public void setEnabled(
    boolean       flag)
  {
    super.setEnabled(flag);
    
    // JComponent.setEnabled does not propagate to children, so each button, the label and each sub
    // panel is set explicitly.
    _noneButton.setEnabled(flag);
    _jndiButton.setEnabled(flag);
    _linkButton.setEnabled(flag);
    _adapterButton.setEnabled(flag);
    _typeLabel.setEnabled(flag);
    _jndiPanel.setEnabled(flag);
    _linkPanel.setEnabled(flag);
    _adapterPanel.setEnabled(flag);
  }
  
  /**
   * Sets flag indicating that the panel is initializing.
   *
   * @param isPanelInitializing if true, the panel is initializing; 
   * otherwise it is not.
   */
  public void setPanelInitializing(
    boolean       isPanelInitializing)
  {
    super.setPanelInitializing(isPanelInitializing);
    
    // Sub panels run their own transactions, so they need the same initializing flag as this
    // panel.
    _jndiPanel.setPanelInitializing(isPanelInitializing);
    _linkPanel.setPanelInitializing(isPanelInitializing);
    _adapterPanel.setPanelInitializing(isPanelInitializing);
  }
  
  /**
   * Maps a display value instance to a model value instance.
   *
   * @param instance value instance that is to be mapped
   *
   * @return the mapped model instance
   */
  protected static String mapDisplayToKey(
    String        instance)
  {
    // A display string matching neither label maps to the empty string. For example, "LocalOnly"
    // maps to the LOCAL label and that label maps back to "LocalOnly".
    if (WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_DIST_LOCAL")
      .equals(instance) == true)
    {
      return "LocalOnly";
    }
    else if (WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_DIST_MEMBER")
      .equals(instance) == true)
    {
      return "EveryMember";
    }
    else
    {
      return "";
    }
  }
  
  /**
   * Maps a model value instance to a display value instance.
   *
   * @param instance value instance that is to be mapped
   *
   * @return the mapped display instance
   */
  protected static String mapKeyToDisplay(
    String        instance)
  {
    // This is the inverse of mapDisplayToKey for the two known values. Null or any other model
    // value gives the empty string.
    if ("LocalOnly".equals(instance) == true)
    {
      return WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_DIST_LOCAL");
    }
    else if ("EveryMember".equals(instance) == true)
    {
      return WeblogicEjbBundle.get("ENTERPRISE_MESSAGE_DEST_DIST_MEMBER");
    }
    else
    {
      return "";
    }
  }
}
