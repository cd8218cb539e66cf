/*
 * Edits two session disposal settings of a WebLogic web-app descriptor, the session timeout and
 * the invalidation interval, through two number fields. init builds the XML keys and the grid
 * layout and attaches one shared listener to both fields. updateUIComponents copies the children
 * of session-descriptor into the fields, and the listener writes field edits back inside a
 * transaction and selects the matching node when a field gains focus. The four key fields are only
 * set in init, so init has to run before any other method or listener event uses them.
 */
package oracle.j2ee.weblogic.editors.war.session;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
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

public final class SessionDisposalPanel extends AbstractFlatEditorPanel
{
  public SessionDisposalPanel( AbstractFlatEditorGui flatEditorGui, AbstractTabbedPanePanel tabbedPanePanel )
  {
    super( flatEditorGui, tabbedPanePanel );
  }

  protected void init()
  {
    // Keys are built from getXmlNamespace() so that lookups match the namespace of the edited
    // document.
    _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey( getXmlNamespace(), "weblogic-web-app" );
    _SESSION_DESC_KEY = WeblogicXmlKeys.createXmlKey( getXmlNamespace(), "session-descriptor" );
    _TIMEOUT_KEY = WeblogicXmlKeys.createXmlKey( getXmlNamespace(), "timeout-secs" );
    _INTERVAL_KEY = WeblogicXmlKeys.createXmlKey( getXmlNamespace(), "invalidation-interval-secs" );

    setLayout( new GridBagLayout() );

    JLabel timeoutLabel = new JLabel();
    timeoutLabel.setText( WeblogicWebAppBundle.get( "SESSION_TIMEOUT" ) + ":" );
    add( timeoutLabel, gbc( 0, 0, 0.0, 0.0, DEFAULT_INSETS ) );
    _timeoutField = new FlatEditorNumberTextField( getFlatEditorGui().getView(), _TIMEOUT_KEY, _WEBLOGIC_KEY, 10 );
    timeoutLabel.setLabelFor( _timeoutField );
    add( _timeoutField, gbc( 1, 0, 0.0, 0.0, GridBagConstraints.WEST, new Insets( 0, 8, 0, 0 ), GridBagConstraints.NONE ) );
    JLabel seconds1Label = new JLabel();
    seconds1Label.setText( WeblogicWebAppBundle.get( "SECONDS" ) );
    seconds1Label.setForeground( Colors.HINT_TEXT );
    // Only column 2 has a nonzero weightx, so spare width goes to the "seconds" hint labels and
    // the number fields keep their own size at the left.
    add( seconds1Label, gbc( 2, 0, .1, 0.0, new Insets( 0, 8, 0, 0 ) ) );

    JLabel intervalLabel = new JLabel();
    intervalLabel.setText( WeblogicWebAppBundle.get( "SESSION_CLEANUP_INTERVAL" ) + ":" );
    // The top inset of 6 on every second-row cell spaces the interval row below the timeout row.
    add( intervalLabel, gbc( 0, 1, 0.0, 0.0, new Insets( 6, 0, 0, 0 ) ) );
    _intervalField = new FlatEditorNumberTextField( getFlatEditorGui().getView(),_INTERVAL_KEY, _WEBLOGIC_KEY, 10 );
    intervalLabel.setLabelFor( _intervalField );
    add( _intervalField, gbc( 1, 1, 0.0, 0.0, GridBagConstraints.WEST, new Insets( 6, 8, 0, 0 ), GridBagConstraints.NONE ) );
    JLabel seconds2Label = new JLabel();
    seconds2Label.setText( WeblogicWebAppBundle.get( "SECONDS" ) );
    seconds2Label.setForeground( Colors.HINT_TEXT );
    add( seconds2Label, gbc( 2, 1, .1, 0.0, new Insets( 6, 8, 0, 0 ) ) );

    // A single listener instance serves both fields and tells them apart by the event source.
    DisposalTextFieldsListener textFieldsListener = new DisposalTextFieldsListener();
    _timeoutField.addPropertyChangeListener( "text", textFieldsListener );
    _intervalField.addPropertyChangeListener( "text", textFieldsListener );
    _timeoutField.addFocusListener( textFieldsListener );
    _intervalField.addFocusListener( textFieldsListener );
  }

  public void updateUIComponents()
  {
    // With no session-descriptor, both fields are cleared; with one present, a missing child sets
    // only that field to null.
    Node sessionDescNode = FlatEditorModelUtils.findNode( getFlatEditorGui().getView(), _SESSION_DESC_KEY );
    if ( sessionDescNode != null )
    {
      String timeoutText = null;
      Node timeoutNode = FlatEditorModelUtils.findFirstChild( sessionDescNode, _TIMEOUT_KEY );
      if ( timeoutNode != null )
      {
        timeoutText = FlatEditorModelUtils.getNodeText( timeoutNode );
      }
      _timeoutField.setText( timeoutText );
      String intervalText = null;
      Node intervalNode = FlatEditorModelUtils.findFirstChild( sessionDescNode, _INTERVAL_KEY );
      if ( intervalNode != null )
      {
        intervalText = FlatEditorModelUtils.getNodeText( intervalNode );
      }
      _intervalField.setText( intervalText );
    }
    else
    {
      _timeoutField.setText( null );
      _intervalField.setText( null );
    }
  }

  /**
   * Matches on local name only, so a node named timeout-secs or invalidation-interval-secs counts
   * whatever its namespace.
   */
  protected boolean isNodeRecognized( Node node )
  {
    String name = node.getLocalName();
    return _TIMEOUT_KEY.getLocalName().equals( name ) ||
           _INTERVAL_KEY.getLocalName().equals( name );
  }

  /**
   * selNodes is not consulted; the decision rests on firstNode alone.
   */
  public boolean updateUISelection( Node[] selNodes, Node firstNode )
  {
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels( this, firstNode );
  }

  private class DisposalTextFieldsListener
    implements PropertyChangeListener, FocusListener
  {
    public void propertyChange( PropertyChangeEvent evt )
    {
      Object source = evt.getSource();
      final XmlKey key;
      final String value;
      // Text events for which hasValueChanged reports no change fall through to the else branch
      // and write nothing.
      if ( source == _timeoutField &&
           ((FlatEditorNumberTextField) _timeoutField).hasValueChanged() )
      {
        key = _TIMEOUT_KEY;
        value = _timeoutField.getText();
      }
      else if ( source == _intervalField &&
                ((FlatEditorNumberTextField) _intervalField).hasValueChanged() )
      {
        key = _INTERVAL_KEY;
        value = _intervalField.getText();
      }
      else
      {
        // A null key still builds and runs the task, but its body then does nothing.
        key = null;
        value = "";
      }
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask( WeblogicWebAppBundle.get( "SESSION_DISPOSAL" ), isPanelInitializing() )
      {
        protected void performTransactionTask( AbstractModel model )
        {
          if ( key != null )
          {
            // Empty text means delete, not an empty element. Clearing the timeout while an
            // interval exists removes only timeout-secs; clearing the last remaining child also
            // removes session-descriptor.
            if ( "".equals( value ) )
            {
              Node sessionDescNode = FlatEditorModelUtils.findNode( model, _SESSION_DESC_KEY );
              if ( sessionDescNode != null )
              {
                Node childNode = FlatEditorModelUtils.findFirstChild( sessionDescNode, key );
                if ( childNode != null )
                {
                  Node parentNode = childNode.getParentNode();
                  parentNode.removeChild( childNode );
                  // Drop the session descriptor once it has no children left
                  if ( parentNode.getChildNodes().getLength() == 0 )
                  {
                    // getChildNodes also counts text nodes, so leftover whitespace text keeps the
                    // descriptor in place.
                    parentNode.getParentNode().removeChild( parentNode );
                  }
                }
              }
            }
            else
            {
              // For a non-empty value the root and session-descriptor are created when missing,
              // placed by the root key order; the child is then placed by SessionPanel's session
              // key order.
              Node weblogicNode = FlatEditorModelUtils.findOrCreateNode( model, _WEBLOGIC_KEY );
              Node sessionDescNode =
                FlatEditorModelUtils.findOrCreateChildElementAt( model, weblogicNode, _SESSION_DESC_KEY,WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder() );
              FlatEditorModelUtils.addElementWithTextAt( model, sessionDescNode, key,SessionPanel.getSessionKeyOrder(), false, value );
            }
          }
        }
      };
      // The task runs against the same view that updateUIComponents reads from.
      task.run( getFlatEditorGui().getView() );
    }

    public void focusGained( FocusEvent e )
    {
      Object source = e.getSource();
      // key stays null for any other source, and selectNode is still called with only the
      // session-descriptor key.
      XmlKey key = null;
      if ( source == _timeoutField )
      {
        key = _TIMEOUT_KEY;
      }
      else if ( source == _intervalField )
      {
        key = _INTERVAL_KEY;
      }
      FlatEditorSelectionTask.selectNode( SessionDisposalPanel.this, _SESSION_DESC_KEY, key );
    }

    /**
     * Losing focus does nothing, because edits are written from text-change events.
     */
    public void focusLost( FocusEvent e )
    {
    }
  }

  /**
   * These keys are instance fields because they depend on the document namespace, which is only
   * known once init runs.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _SESSION_DESC_KEY;
  private XmlKey _TIMEOUT_KEY;
  private XmlKey _INTERVAL_KEY;

  /**
   * Declared as JTextField but always created as FlatEditorNumberTextField in init, which is why
   * propertyChange casts them.
   */
  private JTextField _timeoutField;
  private JTextField _intervalField;
}
