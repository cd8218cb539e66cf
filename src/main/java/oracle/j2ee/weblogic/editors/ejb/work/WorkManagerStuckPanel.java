/*
 * Edits how a work-manager element handles stuck threads, offering three choices: nothing, an
 * ignore-stuck-threads child set to true, or a work-manager-shutdown-trigger child holding
 * max-stuck-thread-time and stuck-thread-count. updateUISelection stores the selected node, and
 * updateUIComponents reads that node's children into the radio buttons and the two number fields.
 * Radio item events and text property changes write back to the document through
 * FlatEditorTransactionTask runs on the view. _workType is shared by the read and write paths and
 * drives enableFields, which shows the shutdown fields only for the shutdown choice. init builds
 * the keys and components that every other method uses.
 */
package oracle.j2ee.weblogic.editors.ejb.work;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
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
 * The panel registers itself as the listener on its own components: item events come from the
 * radio buttons, "text" property changes come from the number fields, and focus events come from
 * both.
 */
public final class WorkManagerStuckPanel extends AbstractFlatEditorPanel implements ItemListener,
                                                                                    PropertyChangeListener,
                                                                                    FocusListener
{

    /*===========================  Private constants  ===========================*/

  private final int WORK_TYPE_NONE = 0;
  private final int WORK_TYPE_SHUT = 1;
  private final int WORK_TYPE_IGNORE = 2;

    /*===========================  XmlKeys  ===========================*/

  // XmlKeys for the work-manager stuck thread elements
  private XmlKey      _WORK_KEY;
  private XmlKey      _IGNORE_KEY;
  private XmlKey      _SHUTDOWN_KEY;
  private XmlKey      _TIME_KEY;
  private XmlKey      _COUNT_KEY;


    /*===========================  UI components  ===========================*/
  private ButtonGroup _stuckGroup;
  private JRadioButton _noneButton;
  private JRadioButton _shutButton;
  private JRadioButton _ignoreButton;
  
  private JTextField _timeField;
  private JTextField _countField;
  
  private JLabel _stuckLabel;

  private JPanel  _shutPanel;

  /*===========================  Other (private data )  ===========================*/

    // Currently selected work-manager node and its stuck thread handling type
  private Node _selectedWorkNode = null;
  /**
   * Set from the document by updateUIComponents and from user choices inside itemStateChanged's
   * transaction; enableFields reads it to decide whether the shutdown fields show.
   */
  private int _workType = WORK_TYPE_NONE;
  // True while a radio button's own change is written, so the refresh that the write causes leaves
  // the button group alone while it is still changing.
  private boolean _writingMode;

  public WorkManagerStuckPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  /**
   * Builds the XmlKeys and the GUI components of the panel and registers
   * the panel as listener on them.
   */

  protected void init()
  {
    // The keys form a hierarchy: ignore and shutdown are children of work-manager, and time and
    // count are children of the shutdown trigger; the write paths rely on this nesting.
    _WORK_KEY = WeblogicEjbXmlKeys.getEjbKey (getXmlNamespace(), "work-manager");
    _IGNORE_KEY = WeblogicEjbXmlKeys.getWorkManagerKey (getXmlNamespace(), "ignore-stuck-threads");
    _SHUTDOWN_KEY = WeblogicEjbXmlKeys.getWorkManagerKey (getXmlNamespace(),
        "work-manager-shutdown-trigger");
    _TIME_KEY = WeblogicEjbXmlKeys.getWorkManagerShutdownKey (getXmlNamespace(), "max-stuck-thread-time");
    _COUNT_KEY = WeblogicEjbXmlKeys.getWorkManagerShutdownKey (getXmlNamespace(), "stuck-thread-count");
    setLayout (new GridBagLayout());
    Insets buttonInsets = new Insets (5, 8, 0, 0);
    Insets insets = new Insets (10, 8, 0, 0);
    JPanel stuckPanel = new JPanel();
    stuckPanel.setLayout (new GridBagLayout());
    _stuckLabel = new JLabel (WeblogicEjbBundle.get ("WORK_STUCK_TYPE"));
    stuckPanel.add (_stuckLabel, gbc(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, buttonInsets, 0, 0));
    _noneButton = new JRadioButton (WeblogicEjbBundle.get ("WORK_STUCK_NONE"));
    stuckPanel.add (_noneButton, gbc(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, buttonInsets, 0, 0));
    _shutButton = new JRadioButton (WeblogicEjbBundle.get ("WORK_STUCK_SHUTDOWN"));
    stuckPanel.add (_shutButton, gbc(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, buttonInsets, 0, 0));
    _ignoreButton = new JRadioButton (WeblogicEjbBundle.get ("WORK_STUCK_IGNORE"));
    stuckPanel.add (_ignoreButton, gbc(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, buttonInsets, 0, 0));
    _stuckGroup = new ButtonGroup();
    _stuckGroup.add (_noneButton);
    _stuckGroup.add (_shutButton);
    _stuckGroup.add (_ignoreButton);
    // None is the default choice until a node has been read.
    _noneButton.setSelected (true);
    add (stuckPanel, gbc(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, buttonInsets, 0, 0));
    // Horizontal spacer in column 2 of row 0, with a small weight so it takes part of the spare
    // width.
    add (Box.createHorizontalStrut (10), gbc (2, 0, 0.2, 0.0, DEFAULT_INSETS));
    _shutPanel = new JPanel();
    _shutPanel.setLayout (new GridBagLayout());
    JLabel transLabel = new JLabel (WeblogicEjbBundle.get ("WORK_STUCK_SHUTDOWN_MAX"));
    _shutPanel.add (transLabel, gbc (0, 0, 0.0, 0.0, insets));
    // The field is built against the view with the time key and the work-manager key, so it is
    // tied to this element in the editor.
    _timeField =
              new FlatEditorNumberTextField(getFlatEditorGui().getView(), _TIME_KEY,
              _WORK_KEY, 10);
    // set label as label-for
    transLabel.setLabelFor (_timeField);
    _shutPanel.add (_timeField, gbc(1, 0, 0.1, 0.0, GridBagConstraints.NORTHWEST, insets,
        GridBagConstraints.HORIZONTAL));
    JLabel timeUnitsLabel = new JLabel (WeblogicEjbBundle.get ("WORK_STUCK_SHUTDOWN_MAX_UNITS"));
    _shutPanel.add (timeUnitsLabel, gbc(2, 0, 1, 1, 0.9, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, insets, 0, 0));
    JLabel countLabel = new JLabel (WeblogicEjbBundle.get ("WORK_STUCK_SHUTDOWN_COUNT"));
    _shutPanel.add (countLabel, gbc(0, 1, 0.0, 0.0, insets));
    _countField =
              new FlatEditorNumberTextField(getFlatEditorGui().getView(), _COUNT_KEY,
              _WORK_KEY, 10);
    // set label as label-for
    countLabel.setLabelFor (_countField);
    _shutPanel.add (_countField, gbc(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add (_shutPanel, gbc(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, buttonInsets, 0, 0));
    // Spacer on row 2 spanning four columns, weighted 1.0 both ways, which takes the leftover
    // space and keeps the content at the top-left.
    add (Box.createHorizontalStrut (10), gbc (0, 2, 4, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));

    // Only the "text" property is listened to, so propertyChange runs for that property alone.
    _timeField.addPropertyChangeListener ("text", this);
    _timeField.addFocusListener (this);
    _countField.addPropertyChangeListener ("text", this);
    _countField.addFocusListener (this);
    _noneButton.addItemListener (this);
    _noneButton.addFocusListener (this);
    _shutButton.addItemListener (this);
    _shutButton.addFocusListener (this);
    _ignoreButton.addItemListener (this);
    _ignoreButton.addFocusListener (this);

  }

  /**
   * Maps a UI component to the XmlKey it is associated with.
   *
   * @param obj the UI component.
   * @return the XmlKey associated with the component, or null if none
   */
  protected XmlKey mapObjectToKey(Object obj)
  {
    if (obj == _timeField)
    {
      return _TIME_KEY;
    }
    else
    if (obj == _countField)
    {
      return _COUNT_KEY;
    }
    else
    if (obj == _noneButton)
    {
      // The none button maps to the work-manager key itself, which itemStateChanged treats as
      // removing both the ignore child and the shutdown child.
      return _WORK_KEY;
    }
    else
    if (obj == _shutButton)
    {
      return _SHUTDOWN_KEY;
    }
    else
    if (obj == _ignoreButton)
    {
      return _IGNORE_KEY;
    }
    else
    {
      // A null key makes propertyChange and itemStateChanged skip their write; focusGained passes
      // it on unchanged.
      return null;
    }
  }

  /**
   * Sets the radio buttons and shutdown trigger fields from the
   * children of the selected work-manager node.
   */
  public void updateUIComponents()
  {
    // Skipped while itemStateChanged is writing, so the refresh that its own write causes does not
    // reset the button group mid-change.
    if (_writingMode)
    {
      return;
    }
    // Resetting first means a null node, or a node with neither child, shows the none choice.
    _workType = WORK_TYPE_NONE;
    _noneButton.setSelected (true);
    if (_selectedWorkNode!=null)
    {
      Node node =
      FlatEditorModelUtils.findChildElement(_selectedWorkNode, _IGNORE_KEY);
      if (node!=null)
      {
        // Ignore is checked before shutdown, so it wins if both children exist. The button is
        // selected only for text "true"; for example, with "false" the none button stays selected
        // while _workType is still IGNORE, so the shutdown fields are hidden and cleared.
        _ignoreButton.setSelected (Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(node)));
        _workType = WORK_TYPE_IGNORE;
      }
      else
      {
        node =
        FlatEditorModelUtils.findChildElement(_selectedWorkNode, _SHUTDOWN_KEY);
        if (node!=null)
        {
          _shutButton.setSelected (true);
          Node data =
          FlatEditorModelUtils.findChildElement(node, _TIME_KEY);
          if (data!=null)
          {
            _timeField.setText (FlatEditorModelUtils.getNodeText(data));
          }
          else
          {
            // A missing child leaves the field empty instead of keeping text from the previously
            // selected node.
            _timeField.setText (null);
          }
          data =
          FlatEditorModelUtils.findChildElement(node, _COUNT_KEY);
          if (data!=null)
          {
            _countField.setText (FlatEditorModelUtils.getNodeText(data));
          }
          else
          {
            _countField.setText (null);
          }
          _workType = WORK_TYPE_SHUT;
        }
      }
    }
    // Runs after _workType is final, because it hides and clears the fields for every type except
    // shutdown.
    enableFields();
  }

  /**
   * Enables or disables the panel together with its stuck thread type
   * buttons and label.
   */
  public void setEnabled(boolean bool)
  {
    // Enabling a Swing container does not pass the state to its children, so the buttons and the
    // label are set explicitly; the number fields are not touched here.
    super.setEnabled(bool);
    _noneButton.setEnabled(bool);
    _shutButton.setEnabled(bool);
    _ignoreButton.setEnabled(bool);
    _stuckLabel.setEnabled(bool);
  }

  /**
   * Determines if a given DOM Node is one that the panel should manage.
   *
   * @param node the selected Node.
   * @return true if the node lies under a work-manager element, false otherwise.
   */
  protected boolean isNodeRecognized(Node node)
  {
    // Recognition uses only the work-manager local name, so any node at any depth under such an
    // element counts.
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _WORK_KEY.getLocalName());
  }

  /**
   * Records the newly selected node, updates the GUI components from it and
   * returns whether or not the panel is managing the selection.
   *
   * @param selNodes the currently selected nodes.
   * @param firstNode the first node in the array.
   * @return true if the panel is managing the selection, false otherwise.
   */
  public boolean updateUISelection(final Node[] selNodes, final Node firstNode)
  {
    // The first node is stored even when it lies outside a work-manager element, and the refresh
    // reads its children directly.
    _selectedWorkNode = firstNode;
    updateUIComponents();

    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }


  // Shows the shutdown trigger fields only for the shutdown type and clears them otherwise
  private void enableFields()
  {
      if (_workType == WORK_TYPE_SHUT)
      {
        _shutPanel.setVisible(true);
      }
      else
      if (_workType == WORK_TYPE_IGNORE)
      {
        _shutPanel.setVisible(false);
        _timeField.setText(null);
        _countField.setText(null);
      }
      else
      {
        _shutPanel.setVisible(false);
        _timeField.setText(null);
        _countField.setText(null);
      }
  }

    /*===========================  PropertyChangeListener Interface Implementation  ===========================*/

  public void propertyChange(final PropertyChangeEvent evt)
  {
    Object source = evt.getSource();
    String value;
    // Only text field sources give a value; any other source gives an empty string.
    if (JTextField.class.isInstance (source))
    {
      value = ((JTextField)source).getText();
    }
    else
    {
      value = "";
    }
    final XmlKey key = mapObjectToKey(source);
    FlatEditorTransactionTask task = new FlatEditorTransactionTask(
        WeblogicEjbBundle.get ("WORK_STUCK_TITLE"), isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        if (_selectedWorkNode!=null)
        {
          // Creates the shutdown trigger if it is absent, placing it by the work-manager child
          // order, then writes this field's element under it by the trigger's child order, so
          // typing a value creates the enclosing trigger too.
          Node stuck = FlatEditorModelUtils.findOrCreateChildElementAt(model,
                _selectedWorkNode, _SHUTDOWN_KEY,
                WeblogicEjbXmlKeys.getWorkManagerKeyOrder( getXmlNamespace()));
          FlatEditorModelUtils.addElementWithTextAt (model, stuck, key,
                        WeblogicEjbXmlKeys.getWorkManagerShutdownKeyOrder (getXmlNamespace()), false, value);
        }
      }
    };

    // The task is built regardless, but it runs only for a component that maps to a key.
    if (key != null)
    {
      task.run(getFlatEditorGui().getView());
    }
  }

    /*===========================  ItemListener Interface Implementation  ===========================*/

  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getItem();
    final XmlKey key = mapObjectToKey(source);
    // When the choice changes, the old button fires DESELECTED and the new one fires SELECTED;
    // only the selected event acts. For example, moving from Ignore to Shutdown does nothing on
    // the ignore deselection, then removes ignore-stuck-threads and creates the trigger.
    final boolean selected =
        (e.getStateChange() == ItemEvent.SELECTED ? true : false);

    FlatEditorTransactionTask task = new FlatEditorTransactionTask(
        WeblogicEjbBundle.get ("WORK_STUCK_TITLE"), isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        if (selected && _selectedWorkNode!=null)
        {
          if (key == _WORK_KEY)
          {
            Node node = FlatEditorModelUtils.findChildElement(_selectedWorkNode, _IGNORE_KEY);
            if (node!=null)
            {
              // The element is removed through its DOM parent inside the transaction.
              node.getParentNode().removeChild (node);
            }
            node = FlatEditorModelUtils.findChildElement(_selectedWorkNode, _SHUTDOWN_KEY);
            if (node!=null)
            {
              node.getParentNode().removeChild (node);
            }
            _workType = WORK_TYPE_NONE;
          }
          else
          if (key == _IGNORE_KEY)
          {
            Node node = FlatEditorModelUtils.findChildElement(_selectedWorkNode, _SHUTDOWN_KEY);
            if (node!=null)
            {
              node.getParentNode().removeChild (node);
            }
            // The shutdown trigger is removed first so the two choices never coexist, then
            // ignore-stuck-threads is added with the text "true" in work-manager order.
            FlatEditorModelUtils.addElementWithTextAt (model, _selectedWorkNode,
                            key, WeblogicEjbXmlKeys.getWorkManagerKeyOrder (getXmlNamespace()),
                            false, Boolean.TRUE.toString());
            _workType = WORK_TYPE_IGNORE;
          }
          else
          if (key == _SHUTDOWN_KEY)
          {
            Node node = FlatEditorModelUtils.findChildElement(_selectedWorkNode, _IGNORE_KEY);
            if (node!=null)
            {
              node.getParentNode().removeChild (node);
            }
            // Creates an empty trigger; its time and count children are written later by
            // propertyChange as the fields are edited.
            FlatEditorModelUtils.findOrCreateChildElementAt(
                      model, _selectedWorkNode, key,
                      WeblogicEjbXmlKeys.getWorkManagerKeyOrder (getXmlNamespace()));
            _workType = WORK_TYPE_SHUT;
          }

          // Called inside the transaction so the shutdown fields follow the new _workType
          // immediately, since updateUIComponents returns early during the write.
          enableFields();
        }
      }
    };

    if (key != null)
    {
      // The flag lasts only for the run, and finally resets it even if the run throws, so later
      // refreshes are not blocked.
      _writingMode = true;
      try
      {
        task.run(getFlatEditorGui().getView());
      }
      finally
      {
        _writingMode = false;
      }
    }
  }

  public void focusGained(FocusEvent e)
  {
    Object source = e.getSource();
    final XmlKey key = mapObjectToKey(source);
    // Moves the editor's selection to the element for the focused component under work-manager;
    // the none button selects the work-manager element itself.
    FlatEditorSelectionTask.selectNode (this, _WORK_KEY, key);
  }

  /**
   * Losing focus needs no action, because values are written as they change.
   */
  public void focusLost(FocusEvent e) {}
  
}
