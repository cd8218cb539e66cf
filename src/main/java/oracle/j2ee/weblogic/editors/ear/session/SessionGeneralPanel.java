/*
 * Edits the session-descriptor element of a WebLogic application descriptor through five check
 * boxes, two text fields, and a pair of radio buttons with a number field. init builds the XML
 * keys from the panel's namespace, lays out the controls and attaches three listener classes,
 * while updateUIComponents copies the current model values into the controls. Each user edit goes
 * from a listener into a FlatEditorTransactionTask that writes or removes one child of
 * session-descriptor, creating weblogic-application and session-descriptor in key order when they
 * are missing. Focus changes call FlatEditorSelectionTask so that the editor's node selection
 * follows the control in use. The XmlKey fields are null until init runs, so init must come before
 * any model read or listener event.
 */
package oracle.j2ee.weblogic.editors.ear.session;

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
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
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

/**
 * This class is a flat editor panel that corresponds to the session-descriptor node of
 * weblogic-application and captures the following information:
 *  - sharing - boolean(sharing-enabled)
 *  - debug - boolean(debug-enabled)
 *  - tracking - boolean(tracking-enabled)
 *  - url rewriting - boolean(url-rewriting-enabled)
 *  - encode session ID - boolean(encode-session-id-in-query-params)
 *  - ID length - int(id-length)
 *  - monitoring attribute name - String(monitoring-attribute-name)
 *  - max in-memory sessions - int(max-in-memory-sessions)
 */
@SuppressWarnings("serial")
public final class SessionGeneralPanel extends AbstractFlatEditorPanel
{
   /**
    * No controls are created here; every control, key and listener is set up in init.
    */
   public SessionGeneralPanel(AbstractFlatEditorGui inFlatEditorGui,
                              AbstractTabbedPanePanel inTabbedPanePanel)
   {
      super(inFlatEditorGui, inTabbedPanePanel);

   }

   protected void init()
   {
      // Each key is resolved against getXmlNamespace(), so the keys match the namespace the
      // descriptor uses. The two ancestor keys come from the application key set and the other
      // eight from the session key set; isNodeRecognized and every listener rely on them being
      // set.
      _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "weblogic-application");
      _SESSION_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "session-descriptor");
      _SHARING_KEY =
         WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), "sharing-enabled");
      _DEBUG_KEY =
         WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), "debug-enabled");
      _TRACKING_KEY =
         WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), "tracking-enabled");
      _URL_REWRITING_KEY =
         WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), "url-rewriting-enabled");
      _ENCODE_ID_KEY =
         WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), "encode-session-id-in-query-params");
      _ID_LENGTH_KEY =
         WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), "id-length");
      _MONITOR_ATTR_KEY =
         WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), "monitoring-attribute-name");
      _MAX_SESSIONS_KEY =
         WeblogicApplicationXmlKeys.getSessionKey(getXmlNamespace(), "max-in-memory-sessions");


      // Grid plan: column 0 holds check boxes (spanning three columns), labels and radio buttons,
      // column 1 the input fields, column 2 the bytes hint and column 3 a strut. yIndex advances
      // once per row, from 0 for sharing to 9 for the max-sessions row.
      setLayout(new GridBagLayout());
      int yIndex = 0;

      //Sharing checkbox
      {
         _sharingCheckBox = new JCheckBox();
         _sharingCheckBox.setText(WeblogicApplicationBundle.get("SESSION_SHARING"));
         // An x-weight of 1.0 with BOTH fill lets the check box rows take spare width. This first
         // row has a zero top inset, while each later check box row uses 3.
         add(_sharingCheckBox,
             gbc( 0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0), 0, 0 ) );
      }

      //Debug checkbox
      {
         _debugCheckBox = new JCheckBox();
         _debugCheckBox.setText(WeblogicApplicationBundle.get("SESSION_DEBUG"));
         yIndex++;
         add(_debugCheckBox,
             gbc( 0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 3, 0, 0, 0), 0, 0 ) );
      }

      //Tracking checkbox
      {
         _trackingCheckBox = new JCheckBox();
         _trackingCheckBox.setText(WeblogicApplicationBundle.get("SESSION_TRACKING"));
         yIndex++;
         add(_trackingCheckBox,
             gbc( 0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 3, 0, 0, 0), 0, 0 ) );
      }

      //URL Rewriting Check Box
      {
         _urlRewritingCheckBox = new JCheckBox();
         _urlRewritingCheckBox.setText(WeblogicApplicationBundle.get("SESSION_URL_REWRITING"));
         yIndex++;
         add(_urlRewritingCheckBox,
             gbc( 0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 3, 0, 0, 0), 0, 0 ) );
      }

      //Encode ID checkbox
      {
         _encodeIDCheckBox = new JCheckBox();
         _encodeIDCheckBox.setText(WeblogicApplicationBundle.get("SESSION_ENCODE_ID"));
         yIndex++;
         add(_encodeIDCheckBox,
             gbc( 0, yIndex, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 3, 0, 0, 0), 0, 0 ) );
      }

      //ID Length field
      {
         JLabel idLengthLabel = new JLabel();
         idLengthLabel.setText(WeblogicApplicationBundle.get("SESSION_ID_LENGTH") + ":");
         yIndex++;
         add(idLengthLabel,
             gbc( 0, yIndex, 0.0, 0.0, new Insets( 6, 0, 0, 0) ) );

         // Unlike the plain ModelessEditorTextField used for the monitoring attribute, this number
         // field is given the view plus the id-length and weblogic-application keys.
         _idLengthField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                        _ID_LENGTH_KEY, _WEBLOGIC_KEY, 10);
         idLengthLabel.setLabelFor(_idLengthField);
         add(_idLengthField,
             gbc( 1, yIndex, 0.0, 0.0, GridBagConstraints.WEST, new Insets( 6, 8, 0, 0), 0 ) );


         // The hint sits in column 2 with a 0.1 x-weight, while the field itself has zero weight
         // and is anchored WEST, so extra width goes to the hint column rather than the field.
         JLabel bytesLabel = new JLabel();
         bytesLabel.setText(WeblogicApplicationBundle.get("SESSION_BYTES"));
         bytesLabel.setForeground(Colors.HINT_TEXT);
         add(bytesLabel,
             gbc( 2, yIndex, 0.1, 0.0, new Insets( 6, 8, 0, 0) ) );
      }

      //Monitoring attr name
      {
         JLabel monitorAttrLabel = new JLabel();
         monitorAttrLabel.setText(WeblogicApplicationBundle.get("SESSION_MONITORING_ATTR") + ":");
         yIndex++;
         add(monitorAttrLabel,
             gbc( 0, yIndex, 0.0, 0.0, new Insets( 6, 0, 0, 0) ) );

         _monitorAttrField = new ModelessEditorTextField(10);
         monitorAttrLabel.setLabelFor(_monitorAttrField);
         // Spans columns 1 and 2 with a 0.8 weight, while the strut in column 3 gets 0.2, so this
         // field widens with the panel but keeps a right margin.
         add(_monitorAttrField,
             gbc(1, yIndex, 2, 1, 0.8,
                 0.0,
                 GridBagConstraints.CENTER,
                 GridBagConstraints.BOTH,
                 new Insets(6, 8, 0, 0),
                 0, 0));
         add(Box.createHorizontalStrut(10), gbc(3, yIndex, 0.2,
                                                0.0, DEFAULT_INSETS));
      }

      //In memory sessions
      {
         JLabel inMemoryLabel = new JLabel();
         inMemoryLabel.setText(WeblogicApplicationBundle.get("SESSION_IN_MEMORY_SESSIONS") + ":");
         yIndex++;
         // The top inset of 16, against 3 or 6 elsewhere, sets the in-memory block apart from the
         // fields above.
         add(inMemoryLabel,
             gbc( 0, yIndex, 0.0, 0.0, new Insets( 16, 0, 0, 0) ) );
         
         // Grouping makes the two buttons exclusive, so selecting one fires a DESELECTED event on
         // the other; InMemorySessionsItemListener acts only on SELECTED events.
         ButtonGroup inMemoryButtonGroup = new ButtonGroup();
         _unlimitedButton = new JRadioButton();
         _maxSessionsButton = new JRadioButton();
         
         inMemoryButtonGroup.add(_unlimitedButton);
         inMemoryButtonGroup.add(_maxSessionsButton);

         _unlimitedButton.setText(WeblogicApplicationBundle.get("SESSION_UNLIMITED"));
         yIndex++;
         add(_unlimitedButton,
             gbc( 0, yIndex, 0.0, 0.0, GridBagConstraints.WEST, new Insets( 3, 0, 0, 0), 0 ) );
             
         _maxSessionsButton.setText(WeblogicApplicationBundle.get("SESSION_MAX_SESSIONS"));
         yIndex++;
         add(_maxSessionsButton,
             gbc( 0, yIndex, 0.0, 0.0, GridBagConstraints.WEST, new Insets( 3, 0, 0, 0), 0 ) );
         
         // The max-sessions field sits in column 1 of the same row as its radio button.
         _maxSessionsField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                           _MAX_SESSIONS_KEY, _WEBLOGIC_KEY, 10);
         add(_maxSessionsField,
             gbc( 1, yIndex, 0.0, 0.0, GridBagConstraints.WEST, new Insets( 3, 8, 0, 0), 0 ) );
             
      }
      
      //Register listeners for check boxes
      {
         // One listener instance serves all five check boxes and tells them apart by event source
         // in _getXmlKey, so a new check box also needs a branch there.
         GeneralCheckBoxListener checkBoxListener =
            new GeneralCheckBoxListener();
         _sharingCheckBox.addItemListener(checkBoxListener);
         _debugCheckBox.addItemListener(checkBoxListener);
         _trackingCheckBox.addItemListener(checkBoxListener);
         _urlRewritingCheckBox.addItemListener(checkBoxListener);
         _encodeIDCheckBox.addItemListener(checkBoxListener);

         _sharingCheckBox.addFocusListener(checkBoxListener);
         _debugCheckBox.addFocusListener(checkBoxListener);
         _trackingCheckBox.addFocusListener(checkBoxListener);
         _urlRewritingCheckBox.addFocusListener(checkBoxListener);
         _encodeIDCheckBox.addFocusListener(checkBoxListener);
      }

      //Register listeners for text fields
      {
         // The listener reacts to the fields' "text" property changes rather than document events,
         // and maps each source to its key in GeneralTextFieldsListener.
         GeneralTextFieldsListener textFieldsListener =
            new GeneralTextFieldsListener();
         _idLengthField.addPropertyChangeListener("text",
                                                  textFieldsListener);
         _monitorAttrField.addPropertyChangeListener("text",
                                                     textFieldsListener);
         _maxSessionsField.addPropertyChangeListener("text",
                                                     textFieldsListener);

         _idLengthField.addFocusListener(textFieldsListener);
         _monitorAttrField.addFocusListener(textFieldsListener);
         _maxSessionsField.addFocusListener(textFieldsListener);
      }
      
      //Register listeners for radio buttons
      {
         // Both radio buttons share one listener, and focus on either one selects the
         // max-in-memory-sessions node.
         InMemorySessionsItemListener itemListener = new InMemorySessionsItemListener();
         _unlimitedButton.addItemListener(itemListener);
         _maxSessionsButton.addItemListener(itemListener);
         
         _unlimitedButton.addFocusListener(itemListener);
         _maxSessionsButton.addFocusListener(itemListener);
      }
   }

   /**
    * Copies session-descriptor values from the model into the controls, or applies defaults when
    * that element is absent. unlimitedMemorySessionSelected starts true, and only a
    * max-in-memory-sessions value other than -1 clears it. The final block then picks the radio
    * button and enables the number field only for a limit. Because setSelected fires item events
    * when a state changes, a refresh can reach the listeners and start transactions; these carry
    * the panel's initializing flag.
    */
   public void updateUIComponents()
   {
      boolean unlimitedMemorySessionSelected = true;
      Node sessionDescNode =
         FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _SESSION_KEY);
      
      if (sessionDescNode != null)
      {
         //_SHARING_KEY
         {
            Node sharingNode =
               FlatEditorModelUtils.findFirstChild(sessionDescNode, _SHARING_KEY);
            String sharingText =
               FlatEditorModelUtils.getNodeText(sharingNode);
            // Sharing, debug and encode-ID default to off: only the exact text "true" selects
            // them, so "TRUE", empty text or a missing element leaves the box cleared.
            _sharingCheckBox.setSelected(Boolean.TRUE.toString().equals(sharingText));
         }
      
         //_DEBUG_KEY
         {
            Node debugNode =
               FlatEditorModelUtils.findFirstChild(sessionDescNode, _DEBUG_KEY);
            String debugText =
               FlatEditorModelUtils.getNodeText(debugNode);
            _debugCheckBox.setSelected(Boolean.TRUE.toString().equals(debugText));
         }
      
         //_TRACKING_KEY
         {
            Node trackingNode =
               FlatEditorModelUtils.findFirstChild(sessionDescNode, _TRACKING_KEY);
            String trackingText =
               FlatEditorModelUtils.getNodeText(trackingNode);
            // Tracking and URL rewriting default to on: only "false" in any letter case clears the
            // box. Text such as "no", blank text or a null text all leave it selected, since
            // equalsIgnoreCase(null) returns false.
            boolean trackingSelected = !Boolean.FALSE.toString().equalsIgnoreCase(trackingText);
            _trackingCheckBox.setSelected(trackingSelected);
         }
      
         //_URL_REWRITING_KEY
         {
            Node urlRewritingNode =
               FlatEditorModelUtils.findFirstChild(sessionDescNode, _URL_REWRITING_KEY);
            String urlRewritingText =
               FlatEditorModelUtils.getNodeText(urlRewritingNode);
            boolean urlRewritingSelected = !Boolean.FALSE.toString().equalsIgnoreCase(urlRewritingText);
            _urlRewritingCheckBox.setSelected(urlRewritingSelected);
         }

         //_ENCODE_ID_KEY
         {
            Node encodeIDNode =
               FlatEditorModelUtils.findFirstChild(sessionDescNode, _ENCODE_ID_KEY);
            String encodeIDText =
               FlatEditorModelUtils.getNodeText(encodeIDNode);
            _encodeIDCheckBox.setSelected(Boolean.TRUE.toString().equals(encodeIDText));
         }

         //_ID_LENGTH_KEY
         {
            Node idLengthNode =
               FlatEditorModelUtils.findFirstChild(sessionDescNode, _ID_LENGTH_KEY);
            String idLengthText = null;
            // When the element is missing, the null guard leaves idLengthText null, so the field
            // is cleared rather than keeping an earlier value.
            if (idLengthNode != null)
            {
               idLengthText = FlatEditorModelUtils.getNodeText(idLengthNode);
            }
            _idLengthField.setText(idLengthText);
         }

         //_MONITOR_ATTR_KEY
         {
            Node monitorAttrNode =
               FlatEditorModelUtils.findFirstChild(sessionDescNode, _MONITOR_ATTR_KEY);
            String monitorAttrText =
               FlatEditorModelUtils.getNodeText(monitorAttrNode);
            _monitorAttrField.setText(monitorAttrText);
         }
         
         //_MAX_SESSIONS_KEY
         {
            Node maxSessionsNode =
               FlatEditorModelUtils.findFirstChild(sessionDescNode, _MAX_SESSIONS_KEY);
            // Example: text "-1" keeps the unlimited flag, while text "500" selects the limit
            // button and shows 500. When the element is missing, neither branch runs, so unlimited
            // is chosen below and the number field keeps its previous text.
            if(maxSessionsNode != null)
            {
               String maxSessionsText =
                  maxSessionsNode.getTextContent();
               if(!_UNLIMITED_SESSION.equals(maxSessionsText))
               {
                  unlimitedMemorySessionSelected = false;
                  _maxSessionsButton.setSelected(true);
                  _maxSessionsField.setText(maxSessionsText);
               }
               else
               {
                  unlimitedMemorySessionSelected = true;
               }
            }
         }
         
      }
      else
      {
         //No session-descriptor node. Set defaults.

         //Sharing
         _sharingCheckBox.setSelected(false);

         //Debug
         _debugCheckBox.setSelected(false);
         
         //Tracking
         _trackingCheckBox.setSelected(true);

         //URL Rewriting
         _urlRewritingCheckBox.setSelected(true);

         //Encode Session ID
         _encodeIDCheckBox.setSelected(false);

         //ID Length
         _idLengthField.setText(null);

         //Monitor attr Name
         _monitorAttrField.setText("");
         
         //Unlimited Session
         _unlimitedButton.setSelected(true);
      }
      
      // Applies to both outer branches: with no session-descriptor, or with a -1 or missing limit,
      // the unlimited button ends up selected. The number field is editable only when a limit is
      // shown.
      if(unlimitedMemorySessionSelected)
      {
         _unlimitedButton.setSelected(true);
      }
      
      _maxSessionsField.setEnabled(!unlimitedMemorySessionSelected);
   }

   /**
    * Matches by local name only, so a node in any namespace with one of the eight session child
    * names counts. session-descriptor and weblogic-application themselves are not in the list.
    */
   protected boolean isNodeRecognized(Node inNode)
   {
      String nodeName = inNode.getLocalName();
      return _SHARING_KEY.getLocalName().equals(nodeName) ||
         _DEBUG_KEY.getLocalName().equals(nodeName) ||
         _TRACKING_KEY.getLocalName().equals(nodeName) ||
         _URL_REWRITING_KEY.getLocalName().equals(nodeName) ||
         _ENCODE_ID_KEY.getLocalName().equals(nodeName) ||
         _ID_LENGTH_KEY.getLocalName().equals(nodeName) ||
         _MONITOR_ATTR_KEY.getLocalName().equals(nodeName) ||
         _MAX_SESSIONS_KEY.getLocalName().equals(nodeName);
   }

   /**
    * Delegates to the shared helper for panels without tables, passing only the first node;
    * inSelNodes is not consulted.
    */
   @Override
   public boolean updateUISelection(Node[] inSelNodes,
                                    Node inFirstNode)
   {
      return
         FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, inFirstNode);
   }

   /**
    * Applies one child edit inside a FlatEditorTransactionTask labelled with the SESSION_GENERAL
    * bundle text. A null key makes the task a no-op, which is how listeners report an unknown
    * source. An empty string removes the element instead of writing empty text, while any other
    * value, including "false", is written. Example: clearing the ID length field to "" deletes
    * id-length, and if session-descriptor is then left with no child nodes of any kind, it is
    * deleted too.
    */
   private void _performTransactionTask(final XmlKey inChildKey,
                                        final String inValue)
   {
      FlatEditorTransactionTask task =
         new FlatEditorTransactionTask(WeblogicApplicationBundle.get("SESSION_GENERAL"),
                                       isPanelInitializing()) {
            protected void performTransactionTask(AbstractModel inModel)
            {
               if (inChildKey != null)
               {
                  if ("".equals(inValue))
                  {
                     Node sessionDescNode =
                        FlatEditorModelUtils.findNode(inModel, _SESSION_KEY);
                     if (sessionDescNode != null)
                     {
                        Node childNode =
                           FlatEditorModelUtils.findFirstChild(sessionDescNode, inChildKey);
                        if (childNode != null)
                        {
                           //Remove the node
                           Node parentNode =
                              childNode.getParentNode();
                           // The removal works on the DOM node that findFirstChild returned from
                           // this transaction's model.
                           parentNode.removeChild(childNode);

                           //Remove the parent node if childless.
                           if (parentNode.getChildNodes().getLength() == 0)
                           {
                              // Only session-descriptor is pruned when it becomes empty;
                              // weblogic-application is left in place even if it ends up with no
                              // children.
                              parentNode.getParentNode().removeChild(parentNode);
                           }
                        }
                     }
                  }
                  else
                  {
                     // Both ancestors go through find-or-create, so the first non-empty edit on a
                     // new descriptor builds weblogic-application and then session-descriptor at
                     // the position given by getApplicationKeyOrder.
                     Node weblogicNode =
                        FlatEditorModelUtils.findOrCreateNode(inModel, _WEBLOGIC_KEY);

                     Node sessionDescNode =
                        FlatEditorModelUtils.findOrCreateChildElementAt(inModel,
                                                                        weblogicNode,
                                                                        _SESSION_KEY,
                                                                        WeblogicApplicationXmlKeys.getApplicationKeyOrder(SessionGeneralPanel.this.getXmlNamespace()));

                     // The child is placed among its siblings using the session key order, so each
                     // written element follows the descriptor's element sequence.
                     FlatEditorModelUtils.addElementWithTextAt(inModel,
                                                               sessionDescNode,
                                                               inChildKey,
                                                               WeblogicApplicationXmlKeys.getSessionKeyOrder(SessionGeneralPanel.this.getXmlNamespace()),
                                                               false,
                                                               inValue);
                  }
               }
            }
         };

      // Runs against the current view; the initializing flag captured when the task was built
      // travels with it.
      task.run(getFlatEditorGui().getView());
   }

   /**
    * Writes "true" or "false" for whichever check box fired. Unchecking writes "false" rather than
    * removing the element, so once a box has been toggled its flag stays explicit in the XML.
    */
   private class GeneralCheckBoxListener implements ItemListener, FocusListener
   {
      public void itemStateChanged(ItemEvent inEvent)
      {
         boolean selected = false;
         // Any state other than SELECTED, in practice DESELECTED, maps to false.
         if(inEvent.getStateChange() == ItemEvent.SELECTED)
         {
            selected = true;
         }
         _performTransactionTask(_getXmlKey(inEvent),
                                 Boolean.toString(selected));
      }

      /**
       * Moves the editor selection to the check box's element under session-descriptor; losing
       * focus needs no action.
       */
      public void focusGained(FocusEvent inFocusEvent)
      {
         FlatEditorSelectionTask.selectNode(SessionGeneralPanel.this,
                                            _SESSION_KEY,
                                            _getXmlKey(inFocusEvent));
      }

      public void focusLost(FocusEvent inFocusEvent)
      {
         //do nothing
      }

      /**
       * Maps an event source to its key by identity. Any other source yields null, which
       * _performTransactionTask treats as a no-op.
       */
      private XmlKey _getXmlKey(EventObject inEvent)
      {
         Object source = inEvent.getSource();
         XmlKey key = null;
         if (source == _sharingCheckBox)
         {
            key = _SHARING_KEY;
         } else if (source == _debugCheckBox)
         {
            key = _DEBUG_KEY;
         } else if (source == _trackingCheckBox)
         {
            key = _TRACKING_KEY;
         } else if (source == _urlRewritingCheckBox)
         {
            key = _URL_REWRITING_KEY;
         } else if (source == _encodeIDCheckBox)
         {
            key = _ENCODE_ID_KEY;
         }
         return key;
      }
   }
   
   /**
    * Writes text field contents to the model on each "text" property change, and selects the
    * matching element when a field gains focus.
    */
   private class GeneralTextFieldsListener implements PropertyChangeListener,
   FocusListener
   {
      public void propertyChange(PropertyChangeEvent inEvent)
      {
         Object source = inEvent.getSource();
         XmlKey key;
         String value;
         if (source == _idLengthField)
         {
            key = _ID_LENGTH_KEY;
            value = _idLengthField.getText();
         }
         else if(source == _monitorAttrField)
         {
            key = _MONITOR_ATTR_KEY;
            value = _monitorAttrField.getText();
         }
         else if(source == _maxSessionsField)
         {
            key = _MAX_SESSIONS_KEY;
            value = _maxSessionsField.getText();
         }
         else
         {
            // An unrecognised source gets a null key with empty text, which
            // _performTransactionTask skips.
            key = null;
            value = "";
         }
         
         // An emptied field passes "" and so deletes its element. Example: clearing the
         // max-sessions field removes max-in-memory-sessions, which updateUIComponents then reads
         // as unlimited.
         _performTransactionTask(key, value);
      }
      
      public void focusGained(FocusEvent inEvent)
      {
         Object source = inEvent.getSource();
         XmlKey key = null;
         if (source == _idLengthField)
         {
            key = _ID_LENGTH_KEY;
         }
         else if(source == _monitorAttrField)
         {
            key = _MONITOR_ATTR_KEY;
         }
         else if(source == _maxSessionsField)
         {
            key = _MAX_SESSIONS_KEY;
         }
         else
         {
            // An unknown source passes a null child key to selectNode, and how that is handled is
            // left to that task.
            key = null;
         }
         
         FlatEditorSelectionTask.selectNode(SessionGeneralPanel.this,
                                            _SESSION_KEY,
                                            key);
      }
      
      public void focusLost(FocusEvent inEvent)
      {
         //do nothing
      }
   }
   
   /**
    * Turns the radio choice into a max-in-memory-sessions value: -1 for unlimited, otherwise the
    * typed limit. Only SELECTED events act, so the DESELECTED event from the group's other button
    * does not cause a second write.
    */
   private class InMemorySessionsItemListener implements ItemListener, FocusListener
   {
      public void itemStateChanged(ItemEvent inEvent)
      {
         Object source = inEvent.getSource();
         
         if(inEvent.getStateChange() == ItemEvent.SELECTED)
         {
            
            String value = "";
            if(source == _unlimitedButton)
            {
               value = _UNLIMITED_SESSION;
            }
            else if(source == _maxSessionsButton)
            {
               // An empty or null field falls back to "1000", so picking the limit button on a
               // blank field writes 1000 instead of empty text; a typed value such as 250 is
               // written as is.
               value = _maxSessionsField.getText();
               if(value == null || "".equals(value))
               {
                  value = "1000";
               }
            }
            
            // Copied into a final local so that the anonymous task can capture it.
            final String val = value;
           
            FlatEditorTransactionTask task =
               new FlatEditorTransactionTask(WeblogicApplicationBundle.get("SESSION_IN_MEMORY_SESSIONS"),
                                       SessionGeneralPanel.this.isPanelInitializing()) {
            // Follows the same find-or-create path as the write branch of _performTransactionTask
            // but never removes anything. val is non-empty whenever one of the two buttons is the
            // source.
            protected void performTransactionTask(AbstractModel inModel)
            {
               Node weblogicNode =
                  FlatEditorModelUtils.findOrCreateNode(inModel, _WEBLOGIC_KEY);
   
               Node sessionDescNode =
                  FlatEditorModelUtils.findOrCreateChildElementAt(inModel,
                                                                  weblogicNode,
                                                                  _SESSION_KEY,
                                                                  WeblogicApplicationXmlKeys.getApplicationKeyOrder(SessionGeneralPanel.this.getXmlNamespace()));
   
               FlatEditorModelUtils.addElementWithTextAt(inModel,
                                                         sessionDescNode,
                                                         _MAX_SESSIONS_KEY,
                                                         WeblogicApplicationXmlKeys.getSessionKeyOrder(SessionGeneralPanel.this.getXmlNamespace()),
                                                         false,
                                                         val);
            }
         };
   
            task.run(SessionGeneralPanel.this.getFlatEditorGui().getView());
         }
      }
      
      /**
       * Both buttons select the max-in-memory-sessions element because they edit the same value.
       */
      public void focusGained(FocusEvent inEvent)
      {
         FlatEditorSelectionTask.selectNode(SessionGeneralPanel.this,
                                            _SESSION_KEY,
                                            _MAX_SESSIONS_KEY);
      }
      
      public void focusLost(FocusEvent inEvent)
      {
         //do nothing
      }
   }

   /**
    * Controls are created in init, and the listeners compare event sources against these fields by
    * identity.
    */
   private javax.swing.JCheckBox _sharingCheckBox;
   private javax.swing.JCheckBox _debugCheckBox;
   private javax.swing.JCheckBox _trackingCheckBox;
   private javax.swing.JCheckBox _urlRewritingCheckBox;
   private javax.swing.JCheckBox _encodeIDCheckBox;
   private javax.swing.JTextField _idLengthField;
   private javax.swing.JTextField _monitorAttrField;
   private JRadioButton _unlimitedButton;
   private JRadioButton _maxSessionsButton;
   private JTextField _maxSessionsField;
   /**
    * The sentinel written for the unlimited choice and recognised when read back; any other
    * max-in-memory-sessions text counts as a limit.
    */
   private static final String _UNLIMITED_SESSION = "-1";


   /**
    * Keys are resolved in init from the panel's namespace and are null before then. The first two
    * form the ancestor path that writes create, and the other eight name session-descriptor
    * children.
    */
   private XmlKey _WEBLOGIC_KEY;
   private XmlKey _SESSION_KEY;
   private XmlKey _SHARING_KEY;
   private XmlKey _DEBUG_KEY;
   private XmlKey _TRACKING_KEY;
   private XmlKey _URL_REWRITING_KEY;
   private XmlKey _ENCODE_ID_KEY;
   private XmlKey _ID_LENGTH_KEY;
   private XmlKey _MONITOR_ATTR_KEY;
   private XmlKey _MAX_SESSIONS_KEY;
}
