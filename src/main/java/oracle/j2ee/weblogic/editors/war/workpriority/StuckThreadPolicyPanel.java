/*
 * Edits the stuck-thread policy of one work-manager element in a weblogic-web-app descriptor.
 * Three radio buttons choose no policy, a work-manager-shutdown-trigger element or an
 * ignore-stuck-threads element, and two number fields edit the trigger's max-stuck-thread-time and
 * stuck-thread-count children. The owner sets the selected row with updateWorkManagerCurrentRow,
 * then updateUIComponents reads the work-manager node at that row and syncs the buttons and fields
 * to it. Choosing a button runs a transaction that removes both policy elements and adds the
 * chosen one, while field edits write into the existing trigger. Focusing a button or field
 * selects the matching node in the view. The keys and components stay null until init builds them,
 * so init must run before any other method.
 */
package oracle.j2ee.weblogic.editors.war.workpriority;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorNumberTextField;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;

import org.w3c.dom.Node;

/**
 * Stuck Thread Policy Panel for the Work Manager page.
 */
public final class StuckThreadPolicyPanel extends AbstractFlatEditorPanel {

  /**
   * All keys are built in init from getXmlNamespace(), so they carry the descriptor's namespace.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _WORK_MANAGER_KEY;
  private XmlKey _NAME_KEY;
  private XmlKey _SHUTDOWN_TRIGGER_KEY;
  private XmlKey _IGNORE_THREAD_KEY;
  private XmlKey _MAX_STUCK_THREAD_TIME_KEY;
  private XmlKey _STUCK_THREAD_COUNT_KEY;
  /**
   * Passed to addElementWithTextAt so new children of the trigger are placed in this order, time
   * before count.
   */
  private XmlKey[] _shutdownKeyOrder;

  private TransparentPanel _containerPanel;
  private JPanel _shutdownPanel;
  private JTextField _maxStuckTimeField;
  private JTextField _stuckCountField;
  private JLabel _stuckThreadPolicyLabel;
  private JRadioButton _noneButton;
  private JRadioButton _shutdownButton;
  private JRadioButton _ignoreButton;

  /**
   * Index of the selected work-manager among the work-manager children of weblogic-web-app. The
   * value -1 means none is selected, which disables the policy controls; it is the starting value,
   * so the panel starts disabled.
   */
  private int _workCurrentRow = -1;

  /**
   * Construct a StuckThreadPolicyPanel, given the flat editor glue code to the view, and the
   * tabbed pane panel to which it should be added.
   */
  public StuckThreadPolicyPanel(AbstractFlatEditorGui flatEditorGui,
                                AbstractTabbedPanePanel tabbedPanePanel) {
    super(flatEditorGui, tabbedPanePanel);

    // set a background color
    setBackground(DEFAULT_BG_COLOR);
    setOpaque(true);
  }

  /**
   * Creates the GUI of this panel.
   */
  @Override
  protected void init() {

    _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
    _WORK_MANAGER_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "work-manager");
    _NAME_KEY =
      ImmutableXmlKey.createElementKey(new QualifiedName[] {WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),
                                                                                             "weblogic-web-app"),
                                                            WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),
                                                                                             "work-manager"),
                                                            WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),
                                                                                             "name")});
    _SHUTDOWN_TRIGGER_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "work-manager-shutdown-trigger");
    _IGNORE_THREAD_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "ignore-stuck-threads");
    _MAX_STUCK_THREAD_TIME_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "max-stuck-thread-time");
    _STUCK_THREAD_COUNT_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "stuck-thread-count");

    // Children of <work-manager-shutdown-trigger> element must be in this order:
    _shutdownKeyOrder = new XmlKey[] {
      _MAX_STUCK_THREAD_TIME_KEY,
      _STUCK_THREAD_COUNT_KEY};

    // layout of this panel is GridBagLayout. The child panel, _containerPanel, is
    // VerticalFlowLayout.
    setLayout(new GridBagLayout());

    // first row of main panel
    _stuckThreadPolicyLabel = new JLabel();
    _stuckThreadPolicyLabel.setText(WeblogicWebAppBundle.get("WORK_STUCK_THREAD_POLICY") + ":");
    add(_stuckThreadPolicyLabel, gbc(0, 0, 0, 0, GridBagConstraints.WEST, new Insets(6, 16, 0, 0), 0));

    // The group makes the three buttons exclusive. Each change fires a DESELECTED event for the
    // old button and a SELECTED event for the new one, and the listener acts only on SELECTED.
    ButtonGroup buttonGroup = new ButtonGroup();
    _noneButton = new JRadioButton();
    _shutdownButton = new JRadioButton();
    _ignoreButton = new JRadioButton();
    buttonGroup.add(_noneButton);
    buttonGroup.add(_shutdownButton);
    buttonGroup.add(_ignoreButton);

    _noneButton.setText(WeblogicWebAppBundle.get("WORK_NONE"));
    add(_noneButton, gbc(1, 0, 0, 0, GridBagConstraints.WEST, new Insets(6, 8, 0, 0), 0));

    _shutdownButton.setText(WeblogicWebAppBundle.get("WORK_SHUTDOWN_TRIGGER"));
    add(_shutdownButton, gbc(2, 0, 0, 0, GridBagConstraints.WEST, new Insets(6, 8, 0, 0), 0));

    _ignoreButton.setText(WeblogicWebAppBundle.get("WORK_IGNORE_STUCK_THREADS"));
    add(_ignoreButton, gbc(3, 0, 0, 0, GridBagConstraints.WEST, new Insets(6, 8, 0, 0), 0));

    // default is the 'none' button - when there are no nodes, none of the 3 options
    // applies, so choose this one by default
    _noneButton.setSelected(true);

    // container panel for fields
    _containerPanel = new TransparentPanel();
    _containerPanel.setLayout(new VerticalFlowLayout());
    // The container spans all four columns of the second row and takes the spare space.
    // updateUIComponents puts _shutdownPanel into it only while a trigger element exists, so it
    // never holds anything else.
    add(_containerPanel, gbc(0, 1, 4, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 0, 0, 0), 0, 0));

    // stuck thread policy panels are added to container panel in updateUIComponents() below

    // panel for the shutdown options
    _shutdownPanel = new JPanel();
    _shutdownPanel.setLayout(new GridBagLayout());

    JLabel maxStuckTimeLabel = new JLabel();
    maxStuckTimeLabel.setText(WeblogicWebAppBundle.get("WORK_MAX_STUCK_THREAD_TIME") + ":");
    _shutdownPanel.add(maxStuckTimeLabel, gbc(0, 0, 0, 0, new Insets(0, 32, 0, 0)));

    // Bound to the max-stuck-thread-time key under the weblogic-web-app key, with a width of 10
    // columns.
    _maxStuckTimeField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), 
                                                       _MAX_STUCK_THREAD_TIME_KEY, 
                                                       _WEBLOGIC_KEY,
                                                       10);
    maxStuckTimeLabel.setLabelFor(_maxStuckTimeField);
    _shutdownPanel.add(_maxStuckTimeField, gbc(1, 0, 0, 0, GridBagConstraints.WEST, new Insets(0, 8, 0, 0), 0));

    JLabel secondsLabel = new JLabel();
    secondsLabel.setText(WeblogicWebAppBundle.get("SECONDS"));
    secondsLabel.setForeground(Colors.HINT_TEXT);
    _shutdownPanel.add(secondsLabel, gbc(2, 0, 1, 0, GridBagConstraints.WEST, new Insets(0, 8, 0, 0), 0));

    JLabel stuckCountLabel = new JLabel();
    stuckCountLabel.setText(WeblogicWebAppBundle.get("WORK_STUCK_THREAD_COUNT") + ":");
    _shutdownPanel.add(stuckCountLabel, gbc(0, 1, 0, 0, new Insets(6, 32, 0, 0)));

    _stuckCountField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), 
                                                     _STUCK_THREAD_COUNT_KEY, 
                                                     _WEBLOGIC_KEY,
                                                     10);
    stuckCountLabel.setLabelFor(_stuckCountField);
    _shutdownPanel.add(_stuckCountField, gbc(1, 1, 0, 0, GridBagConstraints.WEST, new Insets(6, 8, 0, 0), 0));

    // item listeners
    StuckPolicyItemListener itemListener = new StuckPolicyItemListener();
    // Listeners are attached after the default 'none' selection. Had they been attached first,
    // that selection would have run a transaction that strips existing policy elements while the
    // panel is still being built.
    _noneButton.addItemListener(itemListener);
    _shutdownButton.addItemListener(itemListener);
    _ignoreButton.addItemListener(itemListener);

    // we need focus listeners in addition, for handling selection.
    _noneButton.addFocusListener(itemListener);
    _shutdownButton.addFocusListener(itemListener);
    _ignoreButton.addFocusListener(itemListener);

    // text field property change listeners
    ShutdownTextFieldsListener textFieldsListener = new ShutdownTextFieldsListener();
    // Only the text property is observed. propertyChange then checks hasValueChanged, so unchanged
    // text writes nothing to the model.
    _maxStuckTimeField.addPropertyChangeListener("text", textFieldsListener);
    _stuckCountField.addPropertyChangeListener("text", textFieldsListener);

    // focus
    _maxStuckTimeField.addFocusListener(textFieldsListener);
    _stuckCountField.addFocusListener(textFieldsListener);
  }

  /**
   * Update the components of this panel based on the node model: enables the
   * policy choices when a Work Manager is selected, selects the radio button
   * matching the existing elements and fills in the shutdown trigger fields.
   */
  @Override
  public void updateUIComponents() {

    boolean isWorkManagerSel = _workCurrentRow != -1;

    _stuckThreadPolicyLabel.setEnabled(isWorkManagerSel);

    _noneButton.setEnabled(isWorkManagerSel);
    _shutdownButton.setEnabled(isWorkManagerSel);
    _ignoreButton.setEnabled(isWorkManagerSel);

    // With no work manager selected, the fields are hidden and the method returns before reading
    // the model. The radio selection is left as it was.
    if (!isWorkManagerSel) {
      _containerPanel.removeAll();
      _containerPanel.repaint();
      return;
    }

    // Get Node for selected Work Manager
    Node workManagerNode = _getSelectedWorkManagerNode();
    // If no node is found, for example because the weblogic-web-app root is missing, the buttons
    // and container stay as they were and only a repaint happens.
    if (workManagerNode != null) {

      // are there any stuck thread elements?
      Node shutdownTriggerNode = 
          FlatEditorModelUtils.findFirstChild(workManagerNode, _SHUTDOWN_TRIGGER_KEY);

      if (shutdownTriggerNode != null) {
        _shutdownButton.setSelected(true);
        // The panel is added only when the container is empty, so repeated updates never add it
        // twice.
        if (_containerPanel.getComponentCount() == 0) {
          _containerPanel.add(_shutdownPanel);
        }
        String maxStuckTimeText = null;
        
        Node maxStuckTimeNode = 
            FlatEditorModelUtils.findFirstChild(shutdownTriggerNode, _MAX_STUCK_THREAD_TIME_KEY);
        if (maxStuckTimeNode != null) {
          maxStuckTimeText = FlatEditorModelUtils.getNodeText(maxStuckTimeNode);
        }
        // The text stays null when the trigger has no max-stuck-thread-time child.
        _maxStuckTimeField.setText(maxStuckTimeText);
        
        String stuckThreadCountText = null;
        Node stuckThreadCountNode = 
            FlatEditorModelUtils.findFirstChild(shutdownTriggerNode,_STUCK_THREAD_COUNT_KEY);
        if (stuckThreadCountNode != null) {
          stuckThreadCountText = FlatEditorModelUtils.getNodeText(stuckThreadCountNode);
        }
        _stuckCountField.setText(stuckThreadCountText);

      } else {
        // Without a trigger the shutdown fields are hidden. The ignore element is checked next,
        // and when neither element exists the choice falls back to 'none'.
        _containerPanel.removeAll();
        Node ignoreThreadNode =
          FlatEditorModelUtils.findFirstChild(workManagerNode, _IGNORE_THREAD_KEY);

        if (ignoreThreadNode != null) {
          _ignoreButton.setSelected(true);
        } else {
          _noneButton.setSelected(true);
        }
      }
    }
    // The repaint runs after any add or remove so the container redraws its new contents.
    _containerPanel.repaint();
  }

  /**
   * Returns true if the specified node is under the shutdown trigger element
   * or is the ignore stuck threads element.
   */
  protected boolean isNodeRecognized(Node node) {
    // Nodes are matched by local name only, not by namespace. For example, a selected
    // stuck-thread-count node has a work-manager-shutdown-trigger ancestor and so returns true,
    // and any node whose own local name is ignore-stuck-threads also matches.
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _SHUTDOWN_TRIGGER_KEY.getLocalName()) ||
           _IGNORE_THREAD_KEY.getLocalName().equals(node.getLocalName());
  }

  /**
   * This method is called by the panel when the selection changes in the view.
   */
  @Override
  public boolean updateUISelection(Node[] nodes, Node firstNode) {
    // Only firstNode is tested; the rest of the nodes array is ignored.
    return isNodeRecognized(firstNode);
  }

  /**
   * Sets the row of the currently selected Work Manager, or -1 for none.
   */
  void updateWorkManagerCurrentRow(int workCurrentRow) {
    // Only the field is stored. The caller must call updateUIComponents afterwards for the
    // controls to reflect the new row.
    _workCurrentRow = workCurrentRow;
  }

  // returns the Node associated with the selected Work Manager
  private Node _getSelectedWorkManagerNode() {
    // findNode locates the weblogic-web-app root, and findChildAt then picks the work-manager
    // child at the current row. A row of 1 gives the second work-manager.
    Node weblogicNode = 
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
    if (weblogicNode != null) {
      return FlatEditorModelUtils.findChildAt(weblogicNode, _WORK_MANAGER_KEY, _workCurrentRow);
    } else {
      return null;
    }
  }

  private class StuckPolicyItemListener implements ItemListener, FocusListener {

    public void itemStateChanged(ItemEvent e) {
      // Acting only on SELECTED means one button change produces one transaction, not two.
      if (e.getStateChange() == ItemEvent.SELECTED) {

        final XmlKey key;
        final String value;

        Object source = e.getSource();
        // The shutdown choice adds an empty trigger element, and the ignore choice adds
        // ignore-stuck-threads with the text "true". The none choice leaves key null, so the
        // transaction only deletes.
        if (source == _shutdownButton) {
          key = _SHUTDOWN_TRIGGER_KEY;
          value = "";
        } else if (source == _ignoreButton) {
          key = _IGNORE_THREAD_KEY;
          value = "true";
        } else { // _noneButton, or init
          key = null;
          value = "";
        }

        FlatEditorTransactionTask task =
          new FlatEditorTransactionTask(WeblogicWebAppBundle.get("WORK_STUCK_THREAD_POLICY"), 
                                        isPanelInitializing()) {

          @Override
          protected void performTransactionTask(AbstractModel model) {

            // The work-manager node is looked up inside the transaction, using the row as it
            // stands when the task runs.
            Node workManagerNode = _getSelectedWorkManagerNode();
            if (workManagerNode != null) {

              // delete any existing elements
              Node shutdownTriggerNode = 
                  FlatEditorModelUtils.findFirstChild(workManagerNode, _SHUTDOWN_TRIGGER_KEY);
              if (shutdownTriggerNode != null) {
                // Both policy elements are removed before one is added, so a work manager ends
                // with at most one of them. Switching from shutdown to ignore discards the trigger
                // together with its time and count children.
                shutdownTriggerNode.getParentNode().removeChild(shutdownTriggerNode);
              }

              Node ignoreThreadNode =
                FlatEditorModelUtils.findFirstChild(workManagerNode, _IGNORE_THREAD_KEY);
              if (ignoreThreadNode != null) {
                ignoreThreadNode.getParentNode().removeChild(ignoreThreadNode);
              }

              if (key != null) {
              
                // add the selected node
                FlatEditorModelUtils.addElementWithTextAt(model, workManagerNode, key,
                                                    WorkPriorityPanel.getWorkKeyOrder(), true,
                                                    value);
              }
            }


          }
        };
        task.run(getFlatEditorGui().getView());
      }
    }

    /**
     * Focusing a radio button selects that choice's existing element in the view. The 'none'
     * button leaves key null, so getNode returns null.
     */
    public void focusGained(FocusEvent e) {

      final XmlKey key;

      Object source = e.getSource();
      if (source == _shutdownButton) {
        key = _SHUTDOWN_TRIGGER_KEY;
      } else if (source == _ignoreButton) {
        key = _IGNORE_THREAD_KEY;
      } else { // _noneButton
        key = null;
      }

      FlatEditorSelectionTask task = new FlatEditorSelectionTask(StuckThreadPolicyPanel.this) {

        @Override
        protected Node getNode(AbstractModel model) {
          Node workManagerNode = _getSelectedWorkManagerNode();
          if (workManagerNode != null && key != null) {
            return FlatEditorModelUtils.findFirstChild(workManagerNode, key);
          } else {
            return null;
          }
        }
      };

      task.run(getFlatEditorGui().getView());

    }

    /**
     * Losing focus does nothing.
     */
    public void focusLost(FocusEvent e) {
    }
  }

  // for stuck thread time and stuck thread count, within shutdown component
  private class ShutdownTextFieldsListener implements PropertyChangeListener, FocusListener {

    public void propertyChange(PropertyChangeEvent evt) {

      final String val;
      final XmlKey key;

      Object source = evt.getSource();
      // The casts hold because init creates both fields as FlatEditorNumberTextField.
      if (source == _maxStuckTimeField && 
          ((FlatEditorNumberTextField)_maxStuckTimeField).hasValueChanged()) {
        val = _maxStuckTimeField.getText();
        key = _MAX_STUCK_THREAD_TIME_KEY;
      } else if (source == _stuckCountField && 
                 ((FlatEditorNumberTextField)_stuckCountField).hasValueChanged()) {
        val = _stuckCountField.getText();
        key = _STUCK_THREAD_COUNT_KEY;
      } else { // value unchanged
        // With key null the transaction task still runs, but performTransactionTask does nothing.
        val = "";
        key = null;
      }

      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("WORK_SHUTDOWN_TRIGGER"), 
                                      isPanelInitializing()) {

        @Override
        protected void performTransactionTask(AbstractModel model) {
          if (key != null) {
            Node workManagerNode = _getSelectedWorkManagerNode();
            if (workManagerNode != null) {
              Node shutdownTriggerNode = 
                  FlatEditorModelUtils.findFirstChild(workManagerNode, _SHUTDOWN_TRIGGER_KEY);
              // Values are written only into an existing trigger element. If none exists, because
              // shutdown is not the chosen policy, field edits are not saved.
              if (shutdownTriggerNode != null) {
                FlatEditorModelUtils.addElementWithTextAt(model, shutdownTriggerNode, key,
                                                        _shutdownKeyOrder, false, val);
              }
            }
          }
        }
      };
      task.run(getFlatEditorGui().getView());
    }

    public void focusGained(FocusEvent e) {

      final XmlKey key;

      Object source = e.getSource();
      if (source == _maxStuckTimeField) {
        key = _MAX_STUCK_THREAD_TIME_KEY;
      } else if (source == _stuckCountField) {
        key = _STUCK_THREAD_COUNT_KEY;
      } else {
        key = null;
      }

      // The node is selected through the static helper, using the work-manager key and the child
      // key of the focused field. Any other source passes a null child key.
      FlatEditorSelectionTask.selectNode(StuckThreadPolicyPanel.this, 
                                         _WORK_MANAGER_KEY, key);

    }

    /**
     * Losing focus does nothing.
     */
    public void focusLost(FocusEvent e) {
    }
  }
}
