/*
 * Edits how a work manager reacts to stuck threads, with three exclusive radio choices (none, shut
 * down or ignore) and two number fields for the shutdown trigger's time and count. A selection
 * change stores the chosen work-manager node and calls updateUIComponents. That method reads the
 * ignore and shutdown-trigger children into the buttons, the text fields and _workType, and
 * enableFields then shows or hides the shutdown fields. User edits go the other way: radio changes
 * in itemStateChanged and text changes in propertyChange each run a transaction that rewrites
 * those children under the stored node. mapObjectToKey ties each control to its XML key and is
 * shared by both write paths and by the focus path.
 */
package oracle.j2ee.weblogic.editors.ear.workpriority;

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
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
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
 * Panel for Stuck Thread settings
 */
public final class WorkManagerStuckPanel
  extends AbstractFlatEditorPanel
  implements ItemListener, PropertyChangeListener, FocusListener
{
  /**
   * Values of _workType: which of the two mutually exclusive work-manager children, if either, the
   * panel currently reflects.
   */
  private final int WORK_TYPE_NONE = 0;
  private final int WORK_TYPE_SHUT = 1;
  private final int WORK_TYPE_IGNORE = 2;
  
  /**
   * All five keys are built in init from the editor's namespace, so init must run before any other
   * method reads them. The ignore and shutdown keys name children of work-manager; the time and
   * count keys name children of the shutdown trigger.
   */
  private XmlKey _WORK_KEY;
  private XmlKey _IGNORE_KEY;
  private XmlKey _SHUTDOWN_KEY;
  private XmlKey _TIME_KEY;
  private XmlKey _COUNT_KEY;
  
  private ButtonGroup _stuckGroup;
  private JRadioButton _noneButton;
  private JRadioButton _shutButton;
  private JRadioButton _ignoreButton;
  private JTextField _timeField;
  private JTextField _countField;
  private JLabel _stuckLabel;
  /**
   * Holds the time and count rows so enableFields can show or hide them together.
   */
  private JPanel _shutPanel;

  /**
   * The work-manager element being edited, taken from the first selected node. While it is null,
   * updateUIComponents leaves the none default and both transactions write nothing.
   */
  private Node _selectedWorkNode = null;
  /**
   * Read by enableFields to decide whether the shutdown fields are visible; set both by the model
   * read and by the radio writes.
   */
  private int _workType = WORK_TYPE_NONE;
  /**
   * True while a radio button's own change is written, so the refresh that the write causes leaves
   * the button group alone while it is still changing.
   */
  private boolean _writingMode;
  
  /**
   * Class constructor
   * @param guiObj - reference to the GUI
   * @param parent - reference to parent
   */
  public WorkManagerStuckPanel(AbstractFlatEditorGui guiObj,
                               AbstractTabbedPanePanel parent)
  {
    super(guiObj, parent);
  }

  /**
   * Builds the keys first, because the number text fields created below take _TIME_KEY, _COUNT_KEY
   * and _WORK_KEY as arguments. It then lays out the label and button row above the shutdown panel
   * and attaches listeners last.
   */
  protected void init()
  {
    _WORK_KEY =
      WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(),
                                                   "work-manager");
    _IGNORE_KEY =
      WeblogicApplicationXmlKeys.getWorkManagerKey(getXmlNamespace(),
                                                   "ignore-stuck-threads");
    _SHUTDOWN_KEY =
      WeblogicApplicationXmlKeys.getWorkManagerKey(getXmlNamespace(),
                                                   "work-manager-shutdown-trigger");
    _TIME_KEY =
      WeblogicApplicationXmlKeys.getWorkManagerShutdownKey(getXmlNamespace(),
                                                           "max-stuck-thread-time");
    _COUNT_KEY =
      WeblogicApplicationXmlKeys.getWorkManagerShutdownKey(getXmlNamespace(),
                                                           "stuck-thread-count");

    setLayout(new GridBagLayout());

    Insets buttonInsets = new Insets(5, 8, 0, 0);
    Insets insets = new Insets(10, 8, 0, 0);
    
    // create and place the radio button group panel
    JPanel panel = new JPanel();
    panel.setLayout(new GridBagLayout());
    _stuckLabel =
      new JLabel(WeblogicApplicationBundle.get("WORK_STUCK_TYPE"));
    panel.add(_stuckLabel,
                gbc(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, buttonInsets, 0, 0));

    _noneButton =
      new JRadioButton(WeblogicApplicationBundle.get("WORK_STUCK_NONE"));
    panel.add(_noneButton,
              gbc(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                  GridBagConstraints.NONE, buttonInsets, 0, 0));
    _shutButton =
      new JRadioButton(WeblogicApplicationBundle.get("WORK_STUCK_SHUTDOWN"));
    panel.add(_shutButton,
              gbc(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                  GridBagConstraints.NONE, buttonInsets, 0, 0));
    _ignoreButton =
      new JRadioButton(WeblogicApplicationBundle.get("WORK_STUCK_IGNORE"));
    // Weight 1.0 on the last button lets it absorb the row's spare width, keeping the label and
    // buttons packed to the left.
    panel.add(_ignoreButton,
              gbc(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                  GridBagConstraints.NONE, buttonInsets, 0, 0));

    // Grouping makes the buttons exclusive, so choosing one fires a SELECTED event for it and a
    // DESELECTED event for the button it replaced.
    _stuckGroup = new ButtonGroup();
    _stuckGroup.add(_noneButton);
    _stuckGroup.add(_shutButton);
    _stuckGroup.add(_ignoreButton);

    // Default before any model read; it is set before the listeners are attached at the end of
    // init, so it writes nothing.
    _noneButton.setSelected(true);

    add(panel,
        gbc(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, buttonInsets, 0, 0));
    add(Box.createHorizontalStrut(10), gbc(2, 0, 0.2, 0.0,
                                           DEFAULT_INSETS));
    
    _shutPanel = new JPanel();
    _shutPanel.setLayout(new GridBagLayout());
    JLabel transLabel = new JLabel(WeblogicApplicationBundle.get("WORK_STUCK_SHUTDOWN_MAX"));
    _shutPanel.add(transLabel,
                     gbc(0, 0, 0.0, 0.0, insets));
    _timeField =
        new FlatEditorNumberTextField(getFlatEditorGui().getView(), _TIME_KEY, _WORK_KEY, 10);
    transLabel.setLabelFor(_timeField);
    _shutPanel.add(_timeField,
                      gbc(1, 0, 0.1, 0.0,
                          GridBagConstraints.NORTHWEST,
                          insets, GridBagConstraints.HORIZONTAL));
    JLabel timeUnitsLabel =
      new JLabel(WeblogicApplicationBundle.get("WORK_STUCK_SHUTDOWN_MAX_UNITS"));
    _shutPanel.add(timeUnitsLabel,
                        gbc(2, 0, 1, 1, 0.9, 0.0,
                            GridBagConstraints.NORTHWEST,
                            GridBagConstraints.HORIZONTAL,
                            insets, 0, 0));
    
    JLabel countLabel = new JLabel(WeblogicApplicationBundle.get("WORK_STUCK_SHUTDOWN_COUNT"));
    _shutPanel.add(countLabel,
                     gbc(0, 1, 0.0, 0.0, insets));
    _countField =
        new FlatEditorNumberTextField(getFlatEditorGui().getView(), _COUNT_KEY, _WORK_KEY, 10);
    countLabel.setLabelFor(_countField);
    _shutPanel.add(_countField,
                      gbc(1, 1, 1, 1, 0.0, 0.0,
                          GridBagConstraints.NORTHWEST,
                          GridBagConstraints.HORIZONTAL,
                          insets, 0, 0));
    
    add(_shutPanel,
            gbc(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, buttonInsets, 0, 0));
    // The bottom strut has weighty 1.0 and takes the leftover height, keeping the content pinned
    // to the top.
    add(Box.createHorizontalStrut(10), gbc(0, 2, 4, 1, 1.0, 1.0,
                                           GridBagConstraints.NORTHWEST,
                                           GridBagConstraints.BOTH,
                                           DEFAULT_INSETS, 0, 0));

    // Text edits write to the model, focus on any control selects its node, and radio changes
    // rewrite the work-manager children.
    _timeField.addPropertyChangeListener("text", this);
    _timeField.addFocusListener(this);
    _countField.addPropertyChangeListener("text", this);
    _countField.addFocusListener(this);
    _noneButton.addItemListener(this);
    _noneButton.addFocusListener(this);
    _shutButton.addItemListener(this);
    _shutButton.addFocusListener(this);
    _ignoreButton.addItemListener(this);
    _ignoreButton.addFocusListener(this);
  }

  /**
   * Compares by identity against the five controls. The none button maps to the work-manager key
   * itself, which itemStateChanged treats as the order to remove both children. Any other source
   * gives null, which makes both write paths skip their transaction.
   */
  protected XmlKey mapObjectToKey(Object obj)
  {
    if (obj == _timeField)
    {
      return _TIME_KEY;
    }
    else if (obj == _countField)
    {
      return _COUNT_KEY;
    }
    else if (obj == _noneButton)
    {
      return _WORK_KEY;
    }
    else if (obj == _shutButton)
    {
      return _SHUTDOWN_KEY;
    }
    else if (obj == _ignoreButton)
    {
      return _IGNORE_KEY;
    }

    return null;
  }

  /**
   * Rebuilds the controls from the model, starting from the none state each time, so a node with
   * neither child shows none with cleared fields.
   */
  public void updateUIComponents()
  {
    if (_writingMode)
    {
      return;
    }
    // reset
    _workType = WORK_TYPE_NONE;
    _noneButton.setSelected(true);

    if (_selectedWorkNode != null)
    {
      // first look for Ignore Stuck Threads field
      Node node = FlatEditorModelUtils.findChildElement(_selectedWorkNode, _IGNORE_KEY);
      if (node != null)
      {
        // on or off
        _ignoreButton.setSelected(Boolean.TRUE.toString().equals(FlatEditorModelUtils.getNodeText(node)));
        _workType = WORK_TYPE_IGNORE;
      }
      else
      {
        // look for shutdown trigger
        node = FlatEditorModelUtils.findChildElement(_selectedWorkNode, _SHUTDOWN_KEY);
        if (node != null)
        {     
          // we have a shutdown trigger
          _shutButton.setSelected(true);
          
          // find the time and count fields
          Node data =
              FlatEditorModelUtils.findChildElement(node, _TIME_KEY);
          // A missing time or count child clears the field rather than leaving the previous node's
          // value in it.
          if (data != null)
          {
            _timeField.setText(FlatEditorModelUtils.getNodeText(data));
          }
          else
          {
            _timeField.setText(null);
          }
          data = FlatEditorModelUtils.findChildElement(node, _COUNT_KEY);
          if (data != null)
          {
            _countField.setText(FlatEditorModelUtils.getNodeText(data));
          }
          else
          {
            _countField.setText(null);
          }
          
          _workType = WORK_TYPE_SHUT;
        }
      }
    }
    
    enableFields();
  }

  /* (non-Javadoc)
   * @see javax.swing.JComponent#setEnabled(boolean)
   */
  public void setEnabled(boolean bEnable)
  {
    // Only the radio buttons and their label are toggled here; the time and count fields are not
    // touched, and enableFields shows or hides them through _shutPanel.
    super.setEnabled(bEnable);
    _noneButton.setEnabled(bEnable);
    _shutButton.setEnabled(bEnable);
    _ignoreButton.setEnabled(bEnable);
    _stuckLabel.setEnabled(bEnable);
  }

  protected boolean isNodeRecognized(Node node)
  {
    // Any node with an ancestor whose local name matches the work-manager key belongs to this
    // panel.
    return FlatEditorModelUtils.isNodeUnderAncestor(node,
                                                    _WORK_KEY.getLocalName());
  }

  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    // Stores the first selected node before refreshing, because updateUIComponents and both write
    // paths read _selectedWorkNode.
    _selectedWorkNode = firstNode;
    updateUIComponents();
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this,
                                                                firstNode);
  }
  
  /**
   * Shows the shutdown fields for the shutdown type, otherwise hides and clears them
   */
  private void enableFields()
  {
    // Example: after reading a shutdown trigger, _workType is WORK_TYPE_SHUT and the stored values
    // stay visible; after the ignore or none state, the panel is hidden and both fields are
    // emptied.
    if (_workType == WORK_TYPE_SHUT)
    {
      _shutPanel.setVisible(true);
    }
    else if (_workType == WORK_TYPE_IGNORE)
    {
      _shutPanel.setVisible(false);
      // if the ignore stuck threads is on, we shouldn't have values in the other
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
  
  /**
   * Handle property changes (text field updates) on the UI
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    Object source = evt.getSource();
    final String value;

    // Only the two text fields are registered for this event, so the empty-string branch is a
    // fallback.
    if (JTextField.class.isInstance(source))
    {
      value = ((JTextField)source).getText();
    }
    else 
    {
      value = "";
    }

    final XmlKey key = mapObjectToKey(source);
    // The transaction is built before the null-key check but runs only for a mapped source.
    FlatEditorTransactionTask task =
      new FlatEditorTransactionTask(WeblogicApplicationBundle.get("WORK_STUCK_TITLE"),
                                    isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          if (_selectedWorkNode != null)
          {
            // find shutdown trigger for setting values
            Node stuck =
                FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                 _selectedWorkNode,
                                                                 _SHUTDOWN_KEY,
                                                                 WeblogicApplicationXmlKeys.getWorkManagerKeyOrder(getXmlNamespace()));
            // Values always go under the shutdown trigger, which is created at its ordered
            // position under work-manager if absent. So typing a time or count creates a trigger
            // even when none existed.
            FlatEditorModelUtils.addElementWithTextAt(model, stuck, key,
                                                      WeblogicApplicationXmlKeys.getWorkManagerShutdownKeyOrder(getXmlNamespace()),
                                                      false, value);
          }
        }
      };
    if (key != null)
    {
      task.run(getFlatEditorGui().getView());
    }
  }

  /**
   * Update the UI after user modification
   */
  public void itemStateChanged(ItemEvent e)
  {
    // getItem returns the radio button whose state changed; one click produces events for both the
    // newly selected button and the deselected one.
    Object source = e.getItem();
    final XmlKey key = mapObjectToKey(source);
    final boolean selected;
    
    // Deselection events still run the transaction but do nothing inside it, so each choice is
    // written once, by the newly selected button.
    if (e.getStateChange() == ItemEvent.SELECTED) {
      selected = true;
    }
    else
    {
      selected = false;
    }

    FlatEditorTransactionTask task =
      new FlatEditorTransactionTask(WeblogicApplicationBundle.get("WORK_STUCK_TITLE"),
                                    isPanelInitializing())
      {
        protected void performTransactionTask(AbstractModel model)
        {
          // Acts only on a selection and only when a work-manager node is stored; the branches
          // below keep ignore-stuck-threads and the shutdown trigger mutually exclusive in the
          // document.
          if (selected && 
              _selectedWorkNode != null) 
          {

            // if none selected, remove both children
            if (key == _WORK_KEY)
            {
              // Example: switching from shutdown to none removes the work-manager-shutdown-trigger
              // element together with its time and count children.
              Node node = FlatEditorModelUtils.findChildElement(_selectedWorkNode, _IGNORE_KEY);
              if (node != null)
              {
                node.getParentNode().removeChild(node);
              }
              node = FlatEditorModelUtils.findChildElement(_selectedWorkNode, _SHUTDOWN_KEY);
              if (node != null)
              {
                node.getParentNode().removeChild(node);
              }     
              _workType = WORK_TYPE_NONE;
            }
            else if (key == _IGNORE_KEY)
            {
              // remove shutdown if it exists
              Node node = FlatEditorModelUtils.findChildElement(_selectedWorkNode, _SHUTDOWN_KEY);
              if (node != null)
              {
                node.getParentNode().removeChild(node);
              }
              // add ignore-stuck if needed
              FlatEditorModelUtils.addElementWithTextAt(model, _selectedWorkNode, key,
                                                    WeblogicApplicationXmlKeys.getWorkManagerKeyOrder(getXmlNamespace()),
                                                    false, Boolean.TRUE.toString());
              _workType = WORK_TYPE_IGNORE;
            }
            else if (key == _SHUTDOWN_KEY)
            {
              // remove ignore-stuck threads if it exists
              Node node = FlatEditorModelUtils.findChildElement(_selectedWorkNode, _IGNORE_KEY);
              if (node != null)
              {
                node.getParentNode().removeChild(node);
              }
              // add shutdown if needed
              FlatEditorModelUtils.findOrCreateChildElementAt(model, _selectedWorkNode, key,
                                                              WeblogicApplicationXmlKeys.getWorkManagerKeyOrder(getXmlNamespace()));
              // An empty trigger is enough here; its time and count children are added later from
              // the text fields through propertyChange.
              _workType = WORK_TYPE_SHUT;
            }

            // Runs inside the transaction, so the shutdown fields appear or hide as soon as the
            // choice is written, even though updateUIComponents returns early while _writingMode
            // is set.
            enableFields();
          }
        }
      };
      if (key != null)
      {
        // The finally block resets the flag even when the transaction throws, so later model
        // refreshes are not suppressed for good.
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

  /* (non-Javadoc)
   * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
   */
  public void focusGained(FocusEvent e)
  {
    Object source = e.getSource();
    XmlKey key = mapObjectToKey(source);
    // Focusing a control asks the editor to select the matching node under work-manager; for
    // example, focusing the count field targets stuck-thread-count.
    FlatEditorSelectionTask.selectNode(this,_WORK_KEY, key);
  }

  /* (non-Javadoc)
   * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
   */
  public void focusLost(FocusEvent e)
  {
  }
}
