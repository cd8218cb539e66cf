/*
 * Edits the scheduling children of one work-manager element in a WebLogic EJB descriptor: request
 * classes, thread and capacity constraints, and references to them. The left half is a table with
 * one row per schedule element found under _selectedWorkNode. The right half shows the detail
 * panel that matches the selected row. Rows are grouped in the order of _scheduleTypeList and then
 * in document order, and every row lookup re-walks that list, so a row index always means the same
 * element in each lookup. Field edits, radio choices and context-case edits all run model
 * transactions against the element at _currentRow.
 */
package oracle.j2ee.weblogic.editors.ejb.work;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.controls.ActionMenuToolButton;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorNumberTextField;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <p>This panel shows the work manager elements that define
 * how work is scheduled for processing.</p>
*/     
public final class WorkManagerSchedulePanel extends AbstractFlatEditorTablePanel
                                            implements PropertyChangeListener,
                                                       ItemListener,
                                                       FocusListener
{
  /**
   * XML keys resolved in init() against the panel's namespace; every lookup, row mapping and model
   * write below reads them, so none may be used before init() has filled them. The *_REF keys name
   * elements whose own text is the reference, while the name, count, goal, pool and fair-share
   * keys name children inside a schedule element.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _WORK_KEY;
  private XmlKey _FAIR_KEY;
  private XmlKey _RESPONSE_KEY;
  private XmlKey _CONTEXT_KEY;
  private XmlKey _REQUEST_REF_KEY;
  private XmlKey _MAX_THREAD_KEY;
  private XmlKey _MAX_THREAD_REF_KEY;
  private XmlKey _MIN_THREAD_KEY;
  private XmlKey _MIN_THREAD_REF_KEY;
  private XmlKey _CAPACITY_KEY;
  private XmlKey _CAPACITY_REF_KEY;
  private XmlKey _RESPONSE_NAME_KEY;
  private XmlKey _RESPONSE_GOAL_KEY;
  private XmlKey _FAIR_NAME_KEY;
  private XmlKey _FAIR_FAIR_KEY;
  private XmlKey _CONTEXT_NAME_KEY;
  private XmlKey _CONTEXT_CASE_KEY;
  private XmlKey _CONTEXT_USER_KEY;
  private XmlKey _CONTEXT_GROUP_KEY;
  private XmlKey _CONTEXT_CLASS_KEY;
  private XmlKey _MAX_THREAD_NAME_KEY;
  private XmlKey _MAX_THREAD_COUNT_KEY;
  private XmlKey _MAX_THREAD_POOL_KEY;
  private XmlKey _MIN_THREAD_NAME_KEY;
  private XmlKey _MIN_THREAD_COUNT_KEY;
  private XmlKey _CAPACITY_NAME_KEY;
  private XmlKey _CAPACITY_COUNT_KEY;
  /**
   * Entity child (user or group) for the next context case to be added; set by the user and group
   * menu actions, read and then cleared by ContextCaseTable.addEmptyRowToModel, which falls back
   * to the user key when it is null.
   */
  private XmlKey _contextCaseEntityKey;
  
  /**
   * One detail panel per schedule type; tableRowSelected clears _containerPanel and adds at most
   * one of these, chosen by the type of the selected row.
   */
  private JPanel _responsePanel;
  private JPanel _fairSharePanel;
  private JPanel _contextPanel;
  private JPanel _requestPanel;
  private JPanel _minThreadPanel;
  private JPanel _minThreadRefPanel;
  private JPanel _maxThreadPanel;
  private JPanel _maxThreadRefPanel;
  private JPanel _capacityPanel;
  private JPanel _capacityRefPanel;
  /**
   * Slot inside the max-threads panel that holds either _maxCountPanel or _connPoolPanel, swapped
   * by itemStateChanged and tableRowSelected depending on which limit form the element uses.
   */
  private TransparentPanel _limitTypePanel;
  private JPanel _maxCountPanel;
  private JPanel _connPoolPanel;

  /**
   * Detail fields; tableRowSelected fills them from the model, and propertyChange writes their
   * text back to the element at _currentRow.
   */
  private JTextField _fairNameField;
  private JTextField _fairShareField;
  private JTextField _responseNameField;
  private JTextField _responseGoalField;
  private JTextField _minNameField;
  private JTextField _minCountField;
  private JTextField _maxNameField;
  private JTextField _maxCountField;
  private JTextField _connPoolField;
  /**
   * The two limit forms of a max-threads constraint; they share one ButtonGroup, so selecting one
   * deselects the other.
   */
  private JRadioButton _fixedButton;
  private JRadioButton _connPoolButton;
  private JTextField _capacityNameField;
  private JTextField _capacityField;
  private JTextField _contextNameField;
  private JTextField _requestField;
  private JTextField _minThreadRefField;
  private JTextField _maxThreadRefField;
  private JTextField _capacityRefField;
  
  /**
   * Lists the context-case children of the selected context request class; its rows depend on
   * _currentRow, so it must be refreshed whenever the schedule selection changes.
   */
  private ContextCaseTable _contextCaseTable;
  private ComponentWithTitlebar<JPanel> _schedulingPanel;
  private TransparentPanel _containerPanel;
  
  /**
   * Index of the selected schedule row, or -1 before any row has been selected; every transaction
   * and the context-case table resolve their element through it.
   */
  private int _currentRow = -1;
  /**
   * Work-manager node whose children fill the schedule table; set by updateUISelection, and read
   * by each row mapping in WorkManagerScheduleTable.
   */
  private Node _selectedWorkNode = null;

  /**
   * Bundle labels that serve both as menu item text and as the type column value; rows and add
   * requests are matched to a schedule type by equals on these strings.
   */
  private static final String _RESPONSE_CLASS = WeblogicEjbBundle.get("WORK_RESPONSE_TIME_REQUEST_CLASS");
  private static final String _FAIR_SHARE_CLASS = WeblogicEjbBundle.get("WORK_FAIR_SHARE_REQUEST_CLASS");
  private static final String _CONTEXT_CLASS = WeblogicEjbBundle.get("WORK_CONTEXT_REQUEST_CLASS");
  private static final String _REQUEST_REF = WeblogicEjbBundle.get("WORK_REQUEST_CLASS_REF");
  private static final String _MIN_THREADS_CONS = WeblogicEjbBundle.get("WORK_MIN_THREAD_CONS");
  private static final String _MIN_THREADS_REF = WeblogicEjbBundle.get("WORK_MIN_THREAD_CONS_REF");
  private static final String _MAX_THREADS_CONS = WeblogicEjbBundle.get("WORK_MAX_THREAD_CONS");
  private static final String _MAX_THREADS_REF = WeblogicEjbBundle.get("WORK_MAX_THREAD_CONS_REF");
  private static final String _CAPACITY_CONS = WeblogicEjbBundle.get("WORK_CAPACITY_CONS");
  private static final String _CAPACITY_REF = WeblogicEjbBundle.get("WORK_CAPACITY_CONS_REF");

  /**
   * Icons shown in the first column of the context-case table, telling user cases from group
   * cases.
   */
  private static final Icon _USER_ICON = OracleIcons.getIcon("user.png");
  private static final Icon _GROUP_ICON = OracleIcons.getIcon("node_role.png");

  /**
   * Entries pairing a type label with its element key, its name-child key and the order array for
   * its children; the name-child key is null for the four reference types.
   */
  private ArrayList<ScheduleType> _scheduleTypeList;
  /**
   * Label of the type the next schedule add should create; set by SchedulingTypeAddAction from the
   * chosen menu item and read by addEmptyRowToModel. It is static, so every instance of this panel
   * shares the one value.
   */
  private static String _currentScheduleName = _RESPONSE_CLASS;


  public WorkManagerSchedulePanel(final AbstractFlatEditorGui gui,
                                  final AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }


  /**
   * Resolves all keys first, then builds the type list that captures them, then the left table
   * with its add and delete controls, then every detail panel, and registers listeners last, once
   * every field and button exists.
   */
  protected void init()
  {
    
    _WEBLOGIC_KEY       = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-ejb-jar");
    _WORK_KEY           = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "work-manager");
    _RESPONSE_KEY       = WeblogicEjbXmlKeys.getWorkManagerKey(getXmlNamespace(),"response-time-request-class");
    _FAIR_KEY           = WeblogicEjbXmlKeys.getWorkManagerKey(getXmlNamespace(),"fair-share-request-class");
    _CONTEXT_KEY        = WeblogicEjbXmlKeys.getWorkManagerKey(getXmlNamespace(),"context-request-class");
    _MAX_THREAD_KEY     = WeblogicEjbXmlKeys.getWorkManagerKey(getXmlNamespace(),"max-threads-constraint");
    _MIN_THREAD_KEY     = WeblogicEjbXmlKeys.getWorkManagerKey(getXmlNamespace(),"min-threads-constraint");
    _CAPACITY_KEY       = WeblogicEjbXmlKeys.getWorkManagerKey(getXmlNamespace(),"capacity");
    _REQUEST_REF_KEY    = WeblogicEjbXmlKeys.getWorkManagerKey(getXmlNamespace(),"request-class-name");
    _MAX_THREAD_REF_KEY = WeblogicEjbXmlKeys.getWorkManagerKey(getXmlNamespace(),"max-threads-constraint-name");
    _MIN_THREAD_REF_KEY = WeblogicEjbXmlKeys.getWorkManagerKey(getXmlNamespace(),"min-threads-constraint-name");
    _CAPACITY_REF_KEY   = WeblogicEjbXmlKeys.getWorkManagerKey(getXmlNamespace(),"capacity-name");
    _RESPONSE_NAME_KEY  = WeblogicEjbXmlKeys.getWorkManagerResponseKey(getXmlNamespace(),"name");
    _RESPONSE_GOAL_KEY  = WeblogicEjbXmlKeys.getWorkManagerResponseKey(getXmlNamespace(),"goal-ms");
    _FAIR_NAME_KEY      = WeblogicEjbXmlKeys.getWorkManagerFairKey(getXmlNamespace(),"name");
    _FAIR_FAIR_KEY      = WeblogicEjbXmlKeys.getWorkManagerFairKey(getXmlNamespace(),"fair-share");
    _CONTEXT_NAME_KEY   = WeblogicEjbXmlKeys.getWorkManagerContextKey(getXmlNamespace(),"name");
    _CONTEXT_CASE_KEY   = WeblogicEjbXmlKeys.getWorkManagerContextKey(getXmlNamespace(),"context-case");
    _CONTEXT_USER_KEY   = WeblogicEjbXmlKeys.getWorkManagerContextCaseKey(getXmlNamespace(),"user-name");
    _CONTEXT_GROUP_KEY  = WeblogicEjbXmlKeys.getWorkManagerContextCaseKey(getXmlNamespace(),"group-name");
    _CONTEXT_CLASS_KEY  = WeblogicEjbXmlKeys.getWorkManagerContextCaseKey(getXmlNamespace(),"request-class-name");
    _MAX_THREAD_NAME_KEY   = WeblogicEjbXmlKeys.getWorkManagerMaxThreadKey(getXmlNamespace(),"name");
    _MAX_THREAD_COUNT_KEY  = WeblogicEjbXmlKeys.getWorkManagerMaxThreadKey(getXmlNamespace(),"count");
    _MAX_THREAD_POOL_KEY   = WeblogicEjbXmlKeys.getWorkManagerMaxThreadKey(getXmlNamespace(),"pool-name");
    _MIN_THREAD_NAME_KEY   = WeblogicEjbXmlKeys.getWorkManagerMinThreadKey(getXmlNamespace(),"name");
    _MIN_THREAD_COUNT_KEY  = WeblogicEjbXmlKeys.getWorkManagerMinThreadKey(getXmlNamespace(),"count");
    _CAPACITY_NAME_KEY     = WeblogicEjbXmlKeys.getWorkManagerCapacityKey(getXmlNamespace(),"name");
    _CAPACITY_COUNT_KEY    = WeblogicEjbXmlKeys.getWorkManagerCapacityKey(getXmlNamespace(),"count");

    // Each panel instance holds its own list, built by its own init(). It is built after
    // the keys above, because each entry captures them. Its order sets the row order of the
    // schedule table.
    _scheduleTypeList = new ArrayList<ScheduleType>();
    _scheduleTypeList.add(new ScheduleType(_RESPONSE_CLASS,
                                           _RESPONSE_KEY,
                                           _RESPONSE_NAME_KEY,
                                           WeblogicEjbXmlKeys.getWorkManagerResponseKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_FAIR_SHARE_CLASS,
                                           _FAIR_KEY,
                                           _FAIR_NAME_KEY,
                                           WeblogicEjbXmlKeys.getWorkManagerFairKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_CONTEXT_CLASS,
                                           _CONTEXT_KEY,
                                           _CONTEXT_NAME_KEY,
                                           WeblogicEjbXmlKeys.getWorkManagerContextKeyOrder(getXmlNamespace())));
    // Reference entries have a null name key, which tells getTableData, addEmptyRowToModel and
    // updateModelFromTableCell to use the element's own text as its name. They take the work
    // manager's own order array, because these elements are direct children of the work-manager
    // element.
    _scheduleTypeList.add(new ScheduleType(_REQUEST_REF,
                                           _REQUEST_REF_KEY,
                                           null,
                                           WeblogicEjbXmlKeys.getWorkManagerKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_MIN_THREADS_CONS,
                                           _MIN_THREAD_KEY,
                                           _MIN_THREAD_NAME_KEY,
                                           WeblogicEjbXmlKeys.getWorkManagerMinThreadKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_MIN_THREADS_REF,
                                           _MIN_THREAD_REF_KEY,
                                           null,
                                           WeblogicEjbXmlKeys.getWorkManagerKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_MAX_THREADS_CONS,
                                           _MAX_THREAD_KEY,
                                           _MAX_THREAD_NAME_KEY,
                                           WeblogicEjbXmlKeys.getWorkManagerMaxThreadKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_MAX_THREADS_REF,
                                           _MAX_THREAD_REF_KEY,
                                           null,
                                           WeblogicEjbXmlKeys.getWorkManagerKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_CAPACITY_CONS,
                                           _CAPACITY_KEY,
                                           _CAPACITY_NAME_KEY,
                                           WeblogicEjbXmlKeys.getWorkManagerCapacityKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_CAPACITY_REF,
                                           _CAPACITY_REF_KEY,
                                           null,
                                           WeblogicEjbXmlKeys.getWorkManagerKeyOrder(getXmlNamespace())));
    
    // Two equal columns: the schedule table with its toolbar on the left, the detail container on
    // the right.
    setLayout(new GridLayout(1,2));
    _schedulingPanel = new ComponentWithTitlebar<JPanel>();
    // The schedule table sits in a scroll pane inside a ResizeComponent, which is placed under the
    // title bar of _schedulingPanel.
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    _schedulingPanel.add(rc);
    ControlBar toolbar = new ControlBar();
    toolbar.setBorder(BorderFactory.createEmptyBorder());
    toolbar.setOpaque(false);
    toolbar.setRollover(true);
    toolbar.setAlignment(SwingConstants.RIGHT);

    // The add button wraps the table's own add action and offers the per-type actions below as its
    // menu; each menu action records its type and then invokes that same add action, so
    // addEmptyRowToModel knows what element to create.
    ActionMenuToolButton addButton = new ActionMenuToolButton(getFlatEditorTable().getAddAction());

    // Each action's name becomes the text of its menu item, and SchedulingTypeAddAction reads that
    // text back, so the name must equal the label stored in _scheduleTypeList for findScheduleName
    // to match it.
    Action responseClassAction = new SchedulingTypeAddAction(_RESPONSE_CLASS);
    Action fairShareClassAction = new SchedulingTypeAddAction(_FAIR_SHARE_CLASS);
    Action contextClassAction = new SchedulingTypeAddAction(_CONTEXT_CLASS);
    Action requestRefAction = new SchedulingTypeAddAction(_REQUEST_REF);
    Action minThreadsConsAction = new SchedulingTypeAddAction(_MIN_THREADS_CONS);
    Action minThreadsRefAction = new SchedulingTypeAddAction(_MIN_THREADS_REF);
    Action maxThreadsConsAction = new SchedulingTypeAddAction(_MAX_THREADS_CONS);
    Action maxThreadsRefAction = new SchedulingTypeAddAction(_MAX_THREADS_REF);
    Action capacityConsAction = new SchedulingTypeAddAction(_CAPACITY_CONS);
    Action capacityRefAction = new SchedulingTypeAddAction(_CAPACITY_REF);

    Action[] actions = { responseClassAction, fairShareClassAction, contextClassAction, requestRefAction,
                         minThreadsConsAction, minThreadsRefAction, maxThreadsConsAction, maxThreadsRefAction,
                         capacityConsAction, capacityRefAction };

    addButton.setMenuActions(actions);
    addButton.setFocusable(true);
    toolbar.add(addButton);
    
    toolbar.add(getFlatEditorTable().getDeleteAction());
    _schedulingPanel.setLabel(new JLabel(WeblogicEjbBundle.get("WORK_GUIDE_TITLE")));
    _schedulingPanel.setControlBar(toolbar);
    JPanel leftPanel = new JPanel();
    leftPanel.setLayout(new BorderLayout());
    // A 35-pixel strut keeps the table away from the left edge of the panel.
    leftPanel.add(Box.createHorizontalStrut(35), BorderLayout.WEST);
    leftPanel.add(_schedulingPanel, BorderLayout.CENTER);
    add(leftPanel);

    // Holds the one detail panel shown for the selected row; VerticalFlowLayout stacks it from the
    // top.
    _containerPanel = new TransparentPanel();
    _containerPanel.setLayout(new VerticalFlowLayout());
    add(_containerPanel);

    // shared insets
    Insets topInsets = new Insets(0, 8, 0, 0);
    // Later rows get 6 pixels above them, while first rows use topInsets with no top gap, so each
    // panel starts flush with the top of the container.
    Insets commonInsets = new Insets(6, 8, 0, 0);

    
    // Create response time request class panel
    _responsePanel = new JPanel();
    _responsePanel.setLayout(new GridBagLayout());

    JLabel responseNameLabel = new JLabel();
    responseNameLabel.setText(WeblogicEjbBundle.get("WORK_RESPONSE_NAME"));
    _responsePanel.add(responseNameLabel, gbc(0,0,0.0,0.0,topInsets));
    _responseNameField = new ModelessEditorTextField(10);
    responseNameLabel.setLabelFor(_responseNameField);
    _responsePanel.add(_responseNameField, gbc(1,0,2,1,1.0,0.0,GridBagConstraints.WEST,
                                               GridBagConstraints.BOTH,topInsets,0,0));

    JLabel goalMsLabel = new JLabel();
    goalMsLabel.setText(WeblogicEjbBundle.get("WORK_RESPONSE_GOAL"));
    _responsePanel.add(goalMsLabel, gbc(0,1,0.0,0.0,commonInsets));
    // A number field bound to the goal key with the root key; like every field here, it reaches
    // the model only through propertyChange.
    _responseGoalField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                       _RESPONSE_GOAL_KEY,
                                                       _WEBLOGIC_KEY,
                                                       10);
    goalMsLabel.setLabelFor(_responseGoalField);
    _responsePanel.add(_responseGoalField, gbc(1,1,0.0,0.0,commonInsets));
    JLabel msLabel = new JLabel();
    msLabel.setText(WeblogicEjbBundle.get("WORK_RESPONSE_MILLISECONDS"));
    msLabel.setForeground(Colors.HINT_TEXT);
    // The small weight on the hint label takes up spare width in the third column, keeping the
    // number field at its preferred size.
    _responsePanel.add(msLabel, gbc(2,1,0.1,0.0,commonInsets));

    // Create fair share request class panel
    _fairSharePanel = new JPanel();
    _fairSharePanel.setLayout(new GridBagLayout());

    JLabel fairNameLabel = new JLabel();
    fairNameLabel.setText(WeblogicEjbBundle.get("WORK_FAIR_NAME"));
    _fairSharePanel.add(fairNameLabel, gbc(0,0,0.0,0.0,topInsets));
    _fairNameField = new ModelessEditorTextField(10);
    fairNameLabel.setLabelFor(_fairNameField);
    _fairSharePanel.add(_fairNameField, gbc(1,0,1.0,0.0,topInsets));

    JLabel fairShareLabel = new JLabel();
    fairShareLabel.setText(WeblogicEjbBundle.get("WORK_FAIR_FAIR"));
    _fairSharePanel.add(fairShareLabel, gbc(0,1,0.0,0.0,commonInsets));
    _fairShareField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                    _FAIR_FAIR_KEY,
                                                    _WEBLOGIC_KEY,
                                                    10);
    fairShareLabel.setLabelFor(_fairShareField);
    _fairSharePanel.add(_fairShareField, gbc(1,1,0.0,0.0,GridBagConstraints.WEST,commonInsets,0));

    // Create context request class panel
    _contextPanel = new JPanel();
    _contextPanel.setLayout(new GridBagLayout());

    JLabel contextNameLabel = new JLabel();
    contextNameLabel.setText(WeblogicEjbBundle.get("WORK_CONTEXT_NAME"));
    _contextPanel.add(contextNameLabel, gbc(0,0,0.0,0.0,topInsets));
    _contextNameField = new ModelessEditorTextField(10);
    contextNameLabel.setLabelFor(_contextNameField);
    _contextPanel.add(_contextNameField, gbc(1,0,1.0,0.0,topInsets));

    // Nested table of context cases, placed under the name row and spanning both columns of the
    // context panel.
    ComponentWithTitlebar<JPanel> contextCasePanel = new ComponentWithTitlebar<JPanel>();
    _contextCaseTable = new ContextCaseTable(this);
    FlatEditorScrollPane pane1 = new FlatEditorScrollPane(_contextCaseTable);
    ResizeComponent ctrc = new ResizeComponent(pane1);
    contextCasePanel.add(ctrc, BorderLayout.CENTER);
    ControlBar controlBar = new ControlBar();
    controlBar.setBorder(BorderFactory.createEmptyBorder());
    controlBar.setOpaque(false);
    controlBar.setRollover(true);
    controlBar.setAlignment(SwingConstants.RIGHT);

    ActionMenuToolButton contextAddButton =
      new ActionMenuToolButton(_contextCaseTable.getAddAction());
    // Sets the entity key to user-name before running the context table's add action, so the new
    // case gets a user child; groupAction does the same with group-name.
    Action userAction =
      new AbstractAction(WeblogicEjbBundle.get("WORK_CONTEXT_USER"), _USER_ICON)
      {
        public void actionPerformed(ActionEvent e)
        {
          _contextCaseEntityKey = _CONTEXT_USER_KEY;
          _contextCaseTable.getAddAction().actionPerformed(e);
        }
      };
    Action groupAction =
      new AbstractAction(WeblogicEjbBundle.get("WORK_CONTEXT_GROUP"), _GROUP_ICON)
      {
        public void actionPerformed(ActionEvent e)
        {
          _contextCaseEntityKey = _CONTEXT_GROUP_KEY;
          _contextCaseTable.getAddAction().actionPerformed(e);
        }
      };
    Action[] contextCaseActions = { userAction, groupAction };

    contextAddButton.setMenuActions(contextCaseActions);
    contextAddButton.setFocusable(true);
    controlBar.add(contextAddButton);
    Action contextDeleteAction = _contextCaseTable.getDeleteAction();
    controlBar.add(contextDeleteAction);
    // Delete starts disabled because the context table has no selected case yet.
    contextDeleteAction.setEnabled(false);
    contextCasePanel.setLabel(new JLabel(WeblogicEjbBundle.get("WORK_CONTEXT_CASES")));
    contextCasePanel.setControlBar(controlBar);
    _contextPanel.add(contextCasePanel, gbc(0,1,2,1,1.0,0.0,GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,new Insets(8, 8, 0, 0),0,0));
    
    // Create request class ref panel
    _requestPanel = new JPanel();
    _requestPanel.setLayout(new GridBagLayout());

    JLabel requestLabel = new JLabel();
    requestLabel.setText(WeblogicEjbBundle.get("WORK_REQUEST_NAME"));
    _requestPanel.add(requestLabel, gbc(0,0,0.0,0.0,topInsets));
    _requestField = new ModelessEditorTextField(10);
    requestLabel.setLabelFor(_requestField);
    _requestPanel.add(_requestField, gbc(1,0,1.0,0.0,topInsets));

    // Create min thread count panel
    _minThreadPanel = new JPanel();
    _minThreadPanel.setLayout(new GridBagLayout());

    JLabel minNameLabel = new JLabel();
    minNameLabel.setText(WeblogicEjbBundle.get("WORK_MIN_THREAD_NAME"));
    _minThreadPanel.add(minNameLabel, gbc(0,0,0.0,0.0,topInsets));
    _minNameField = new ModelessEditorTextField(10);
    minNameLabel.setLabelFor(_minNameField);
    _minThreadPanel.add(_minNameField, gbc(1,0,1.0,0.0,topInsets));

    JLabel minCountLabel = new JLabel();
    minCountLabel.setText(WeblogicEjbBundle.get("WORK_MIN_THREAD_COUNT"));
    _minThreadPanel.add(minCountLabel, gbc(0,1,0.0,0.0,commonInsets));
    _minCountField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                   _MIN_THREAD_COUNT_KEY,
                                                   _WEBLOGIC_KEY,
                                                   10);
    minCountLabel.setLabelFor(_minCountField);
    _minThreadPanel.add(_minCountField, gbc(1,1,0.0,0.0,GridBagConstraints.WEST,commonInsets,0));

    // Create min thread count ref panel
    _minThreadRefPanel = new JPanel();
    _minThreadRefPanel.setLayout(new GridBagLayout());

    JLabel minThreadRefLabel = new JLabel();
    minThreadRefLabel.setText(WeblogicEjbBundle.get("WORK_MIN_THREAD_CONSTRAINT"));
    _minThreadRefPanel.add(minThreadRefLabel, gbc(0,0,0.0,0.0,topInsets));
    _minThreadRefField = new ModelessEditorTextField(10);
    minThreadRefLabel.setLabelFor(_minThreadRefField);
    _minThreadRefPanel.add(_minThreadRefField, gbc(1,0,1.0,0.0,topInsets));

    // Create max thread count panel
    _maxThreadPanel = new JPanel();
    _maxThreadPanel.setLayout(new GridBagLayout());

    JLabel maxNameLabel = new JLabel();
    maxNameLabel.setText(WeblogicEjbBundle.get("WORK_MAX_THREAD_NAME"));
    _maxThreadPanel.add(maxNameLabel, gbc(0,0,0.0,0.0,topInsets));
    _maxNameField = new ModelessEditorTextField(10);
    maxNameLabel.setLabelFor(_maxNameField);
    // The 49-pixel left inset is shared by the name field and the fixed button below it, so both
    // line up in the second column.
    _maxThreadPanel.add(_maxNameField, gbc(1,0,2,1,1.0,0.0,GridBagConstraints.WEST,
                                                            GridBagConstraints.BOTH,new Insets(0, 49, 0, 0),0,0));

    JLabel limitTypeLabel = new JLabel();
    limitTypeLabel.setText(WeblogicEjbBundle.get("WORK_MAX_THREAD_TYPE"));
    _maxThreadPanel.add(limitTypeLabel, gbc(0,1,0.0,0.0,commonInsets));
    // Putting both radio buttons in one group means selecting either fires a SELECTED event for it
    // and a DESELECTED event for the other; itemStateChanged acts only on the SELECTED one.
    ButtonGroup buttonGroup = new ButtonGroup();
    _fixedButton = new JRadioButton();
    _connPoolButton = new JRadioButton();
    buttonGroup.add(_fixedButton);
    buttonGroup.add(_connPoolButton);
    _fixedButton.setText(WeblogicEjbBundle.get("WORK_MAX_THREAD_FIXED"));
    _maxThreadPanel.add(_fixedButton, gbc(1,1,0.0,0.0,GridBagConstraints.WEST,new Insets(6, 49, 0, 0),0));
    _connPoolButton.setText(WeblogicEjbBundle.get("WORK_MAX_THREAD_POOL"));
    _maxThreadPanel.add(_connPoolButton, gbc(2,1,0.0,0.0,GridBagConstraints.WEST,commonInsets,0));

    // Empty until a max-threads row is selected or a radio button is chosen; it spans all three
    // columns under the buttons.
    _limitTypePanel = new TransparentPanel();
    _limitTypePanel.setLayout(new BorderLayout());
    _maxThreadPanel.add(_limitTypePanel, gbc(0,2,3,1,1.0,0.0,GridBagConstraints.WEST,
                                             GridBagConstraints.BOTH,DEFAULT_INSETS,0,0));

    // Neither limit subpanel is added to _maxThreadPanel here; they are placed into
    // _limitTypePanel on demand.
    _maxCountPanel = new JPanel();
    _maxCountPanel.setLayout(new GridBagLayout());
    
    JLabel maxCountLabel = new JLabel();
    maxCountLabel.setText(WeblogicEjbBundle.get("WORK_MAX_THREAD_COUNT"));
    _maxCountPanel.add(maxCountLabel,gbc(0,0,0.0,0.0,GridBagConstraints.WEST,commonInsets,0));
    _maxCountField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                   _MAX_THREAD_COUNT_KEY,
                                                   _WEBLOGIC_KEY,
                                                   10);
    maxCountLabel.setLabelFor(_maxCountField);
    _maxCountPanel.add(_maxCountField,gbc(1,0,0.0,0.0,GridBagConstraints.WEST,commonInsets,0));

    _connPoolPanel = new JPanel();
    _connPoolPanel.setLayout(new GridBagLayout());
    
    JLabel connPoolLabel = new JLabel();
    connPoolLabel.setText(WeblogicEjbBundle.get("WORK_MAX_THREAD_POOL_LBL"));
    _connPoolPanel.add(connPoolLabel,gbc(0,0,0.0,0.0,commonInsets));
    _connPoolField = new ModelessEditorTextField(10);
    connPoolLabel.setLabelFor(_connPoolField);
    _connPoolPanel.add(_connPoolField,gbc(1,0,0.0,0.0,GridBagConstraints.WEST,new Insets(6, 20, 0, 0),0));

    // Create max thread count ref panel
    _maxThreadRefPanel = new JPanel();
    _maxThreadRefPanel.setLayout(new GridBagLayout());
    
    JLabel maxThreadRefLabel = new JLabel();
    maxThreadRefLabel.setText(WeblogicEjbBundle.get("WORK_MAX_THREAD_CONSTRAINT"));
    _maxThreadRefPanel.add(maxThreadRefLabel, gbc(0,0,0.0,0.0,topInsets));
    _maxThreadRefField = new ModelessEditorTextField(10);
    maxThreadRefLabel.setLabelFor(_maxThreadRefField);
    _maxThreadRefPanel.add(_maxThreadRefField,gbc(1,0,1.0,0.0,topInsets));
    
    // Create capacity count panel
    _capacityPanel = new JPanel();
    _capacityPanel.setLayout(new GridBagLayout());
    
    JLabel capacityNameLabel = new JLabel();
    capacityNameLabel.setText(WeblogicEjbBundle.get("WORK_CAPACITY_NAME"));
    _capacityPanel.add(capacityNameLabel, gbc(0,0,0.0,0.0,topInsets));
    _capacityNameField = new ModelessEditorTextField(10);
    capacityNameLabel.setLabelFor(_capacityNameField);
    _capacityPanel.add(_capacityNameField, gbc(1,0,1.0,0.0,topInsets));
    
    JLabel capacityLabel = new JLabel();
    capacityLabel.setText(WeblogicEjbBundle.get("WORK_CAPACITY_CAP"));
    _capacityPanel.add(capacityLabel, gbc(0,1,0.0,0.0,commonInsets));
    _capacityField = new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                                         _CAPACITY_COUNT_KEY,
                                                         _WEBLOGIC_KEY,
                                                         10);
    capacityLabel.setLabelFor(_capacityField);
    _capacityPanel.add(_capacityField, gbc(1,1,0.0,0.0,GridBagConstraints.WEST,commonInsets,0));
    
    // Create capacity ref panel
    _capacityRefPanel = new JPanel();
    _capacityRefPanel.setLayout(new GridBagLayout());
    
    JLabel capacityRefLabel = new JLabel();
    capacityRefLabel.setText(WeblogicEjbBundle.get("WORK_CAPACITY_CONSTRAINT"));
    _capacityRefPanel.add(capacityRefLabel, gbc(0,0,0.0,0.0,topInsets));
    _capacityRefField = new ModelessEditorTextField(10);
    capacityRefLabel.setLabelFor(_capacityRefField);
    _capacityRefPanel.add(_capacityRefField, gbc(1,0,1.0,0.0,topInsets));
    
    // Every field and both buttons share focusGained, which selects the current row's element in
    // the view, so moving focus into the detail panel keeps the selection in sync.
    _fixedButton.addItemListener(this);
    _fixedButton.addFocusListener(this);
    _connPoolButton.addItemListener(this);
    _connPoolButton.addFocusListener(this);
    
    // Edits are taken from the "text" property change of each field rather than from document
    // events.
    _fairNameField.addPropertyChangeListener("text",this);
    _fairNameField.addFocusListener(this);
    _fairShareField.addPropertyChangeListener("text",this);
    _fairShareField.addFocusListener(this);
    _responseNameField.addPropertyChangeListener("text",this);
    _responseNameField.addFocusListener(this);
    _responseGoalField.addPropertyChangeListener("text",this);
    _responseGoalField.addFocusListener(this);
    _contextNameField.addPropertyChangeListener("text",this);
    _contextNameField.addFocusListener(this);
    _requestField.addPropertyChangeListener("text",this);
    _requestField.addFocusListener(this);
    _minNameField.addPropertyChangeListener("text",this);
    _minNameField.addFocusListener(this);
    _minCountField.addPropertyChangeListener("text",this);
    _minCountField.addFocusListener(this);
    _minThreadRefField.addPropertyChangeListener("text",this);
    _minThreadRefField.addFocusListener(this);
    _maxNameField.addPropertyChangeListener("text",this);
    _maxNameField.addFocusListener(this);
    _maxCountField.addPropertyChangeListener("text",this);
    _maxCountField.addFocusListener(this);
    _maxThreadRefField.addPropertyChangeListener("text",this);
    _maxThreadRefField.addFocusListener(this);
    _connPoolField.addPropertyChangeListener("text",this);
    _connPoolField.addFocusListener(this);
    _capacityNameField.addPropertyChangeListener("text",this);
    _capacityNameField.addFocusListener(this);
    _capacityField.addPropertyChangeListener("text",this);
    _capacityField.addFocusListener(this);
    _capacityRefField.addPropertyChangeListener("text",this);
    _capacityRefField.addFocusListener(this);
  }


  /**
   * The table and its title label are disabled together with the panel, so the left side looks and
   * acts inactive as a whole.
   */
  public void setEnabled(final boolean enabled)
  {
    super.setEnabled(enabled);

    getFlatEditorTable().setEnabled(enabled);
    _schedulingPanel.getLabel().setEnabled(enabled);
  }


  /**
   * Returns the inner schedule table; its rows are read from the children of _selectedWorkNode.
   */
  protected AbstractFlatEditorTable createFlatEditorTable()
  {
    return new WorkManagerScheduleTable(this);
  }

  public void updateUIComponents()
  {
    super.updateUIComponents();
    // The context cases of the selected row are read again too.
    _contextCaseTable.updateTableUI();
  }


  /**
   * A node counts as belonging to this panel when it lies under an element whose local name
   * matches the weblogic-ejb-jar key.
   */
  protected boolean isNodeRecognized(final Node node)
  {    
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _WEBLOGIC_KEY.getLocalName());
  }

  
  /**
   * The work node must be stored before the refresh, because updateUIComponents rebuilds the table
   * from _selectedWorkNode.
   */
  public boolean updateUISelection(final Node[] selNodes, final Node firstNode)
  {
    _selectedWorkNode = firstNode;
    updateUIComponents();
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }

  
  /**
   * Maps the field that changed to the key of the child it edits and the order array of its
   * parent, then writes the text to the element at _currentRow in one transaction named by the
   * work header label.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {

    final XmlKey key;
    final String value;
    final XmlKey[] keyOrder;
    final Object source = evt.getSource();
  
    if (source == _responseNameField) {
      key = _RESPONSE_NAME_KEY;
      value = _responseNameField.getText();
      keyOrder = WeblogicEjbXmlKeys.getWorkManagerResponseKeyOrder(getXmlNamespace());
    }
    else if (source == _responseGoalField) {
      key = _RESPONSE_GOAL_KEY;
      value = _responseGoalField.getText();
      keyOrder = WeblogicEjbXmlKeys.getWorkManagerResponseKeyOrder(getXmlNamespace());
    }
    else if (source == _fairNameField) {
      key = _FAIR_NAME_KEY;
      value = _fairNameField.getText();
      keyOrder = WeblogicEjbXmlKeys.getWorkManagerFairKeyOrder(getXmlNamespace());
    }
    else if (source == _fairShareField) {
      key = _FAIR_FAIR_KEY;
      value = _fairShareField.getText();
      keyOrder = WeblogicEjbXmlKeys.getWorkManagerFairKeyOrder(getXmlNamespace());
    }
    else if (source == _contextNameField) {
      key = _CONTEXT_NAME_KEY;
      value = _contextNameField.getText();
      keyOrder = WeblogicEjbXmlKeys.getWorkManagerContextKeyOrder(getXmlNamespace());
    }
    else if (source == _requestField) {
      key = null;
      value = _requestField.getText();
      keyOrder = null;
    }
    else if (source == _minNameField) {
      key = _MIN_THREAD_NAME_KEY;
      value = _minNameField.getText();
      keyOrder = WeblogicEjbXmlKeys.getWorkManagerMinThreadKeyOrder(getXmlNamespace());
    }
    else if (source == _minCountField) {
      key = _MIN_THREAD_COUNT_KEY;
      value = _minCountField.getText();
      keyOrder = WeblogicEjbXmlKeys.getWorkManagerMinThreadKeyOrder(getXmlNamespace());
    }
    else if (source == _minThreadRefField) {
        key = null;
        value = _minThreadRefField.getText();
        keyOrder = null;
    }
    else if (source == _maxNameField) {
      key = _MAX_THREAD_NAME_KEY;
      value = _maxNameField.getText();
      keyOrder = WeblogicEjbXmlKeys.getWorkManagerMaxThreadKeyOrder(getXmlNamespace());
    }
    else if (source == _maxCountField) {
      key = _MAX_THREAD_COUNT_KEY;
      value = _maxCountField.getText();
      keyOrder = WeblogicEjbXmlKeys.getWorkManagerMaxThreadKeyOrder(getXmlNamespace());
    }
    else if (source == _connPoolField) {
      key = _MAX_THREAD_POOL_KEY;
      value = _connPoolField.getText();
      keyOrder = WeblogicEjbXmlKeys.getWorkManagerMaxThreadKeyOrder(getXmlNamespace());
    }
    else if (source == _maxThreadRefField) {
        key = null;
        value = _maxThreadRefField.getText();
        keyOrder = null;
    }
    else if (source == _capacityNameField) {
      key = _CAPACITY_NAME_KEY;
      value = _capacityNameField.getText();
      keyOrder = WeblogicEjbXmlKeys.getWorkManagerCapacityKeyOrder(getXmlNamespace());
    }
    else if (source == _capacityField) {
      key = _CAPACITY_COUNT_KEY;
      value = _capacityField.getText();
      keyOrder = WeblogicEjbXmlKeys.getWorkManagerCapacityKeyOrder(getXmlNamespace());
    }
    else if (source == _contextNameField) {
      key = _CONTEXT_NAME_KEY;
      value = _contextNameField.getText();
      keyOrder = WeblogicEjbXmlKeys.getWorkManagerContextKeyOrder(getXmlNamespace());
    }
    else if (source == _capacityRefField) {
      key = null;
      value = _capacityRefField.getText();
      keyOrder = null;
    }
    else {
      key = null;
      value = "";
      keyOrder = null;
    }

    FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicEjbBundle.get("WORK_HEADER"),
                                                                   isPanelInitializing()) {
      protected void performTransactionTask(AbstractModel model)
      {
        // Nothing is written with no selected row; getNodeAtRow can still return null if the row
        // no longer maps to an element.
        if (_currentRow >= 0) {
          Element scheduleType = ((WorkManagerScheduleTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
          if (scheduleType != null) {
            if (key == null && keyOrder == null) {
              // Reference case: the element's own text becomes the value, for example the name of
              // the request class it points to.
              FlatEditorModelUtils.setTextContext(scheduleType, value, true);
            }
            else {
              // Other cases create the child when it is missing, using the order array, then set
              // its text.
              FlatEditorModelUtils.addElementWithTextAt(model, scheduleType, key, keyOrder, false, value);
            }
          }
        }
      }
    };
    task.run(getFlatEditorGui().getView());
  }

  /**
   * Selects the element of the current row in the view whenever a detail control gains focus; with
   * no row selected, getNode returns null.
   */
  public void focusGained(FocusEvent e)
  {
    FlatEditorSelectionTask task = new FlatEditorSelectionTask(this) {

      @Override
      protected Node getNode(AbstractModel model)
      {
        if (_currentRow < 0) return null;

        return ((WorkManagerScheduleTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
      }
    };
    task.run(getFlatEditorGui().getView());
  }


  /**
   * Nothing to do; edits are written by propertyChange, not when focus leaves.
   */
  public void focusLost(FocusEvent e)
  {
  }

  /**
   * Switches a max-threads constraint between its two limit forms: the child of the other form is
   * removed and the chosen one is found or created, then the matching subpanel is shown.
   */
  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getSource();
    // Only SELECTED is handled, since the ButtonGroup also sends DESELECTED for the other button
    // and acting on both would run two transactions.
    if (e.getStateChange() == ItemEvent.SELECTED) {

      final XmlKey key;
      final XmlKey oldKey;
      
      if (source == _fixedButton) {
        key = _MAX_THREAD_COUNT_KEY;
        oldKey = _MAX_THREAD_POOL_KEY;
      }
      else if (source == _connPoolButton) {
        key = _MAX_THREAD_POOL_KEY;
        oldKey = _MAX_THREAD_COUNT_KEY;
      }
      else {
        key = null;
        oldKey = null;
      }

      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicEjbBundle.get("WORK_MAX_THREAD_NAME"),
                                      isPanelInitializing()) {

          protected void performTransactionTask(AbstractModel model)
          {
            // There is no _currentRow check here; with _currentRow at -1, getNodeAtRow returns
            // null and the model is left alone.
            Node maxThreadNode =
              ((WorkManagerScheduleTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
            if (maxThreadNode != null) {
              // The old form is removed first, so the element never holds both a count and a
              // pool-name child; choosing pool on an element with count 5 drops the count child
              // and adds an empty pool-name child.
              Node oldNode =
                FlatEditorModelUtils.findFirstChild(maxThreadNode, oldKey);
              if (oldNode != null) {
                oldNode.getParentNode().removeChild(oldNode);
              }
              FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                              maxThreadNode,
                                                              key,
                                                              WeblogicEjbXmlKeys.
                                                              getWorkManagerMaxThreadKeyOrder(getXmlNamespace()));
            }
          }
      };
      task.run(getFlatEditorGui().getView());
      // The limit field of the chosen type is shown in place of the other one.
      _limitTypePanel.removeAll();
      _limitTypePanel.add(source == _connPoolButton ? _connPoolPanel : _maxCountPanel, BorderLayout.WEST);
      _limitTypePanel.revalidate();
      _limitTypePanel.repaint();
    }
  }


  /**
   * Flat table of every schedule element under the selected work manager. Its rows are built,
   * looked up, added, edited and deleted by walking _scheduleTypeList in order and each type's
   * matching children in document order.
   */
  private class WorkManagerScheduleTable extends AbstractFlatEditorTable
  {
    /**
     * Name column is editable and written back; the type column shows the label and is read-only.
     */
    private final int COLUMN_NAME = 0;
    private final int COLUMN_TYPE = 1;


    protected WorkManagerScheduleTable(AbstractFlatEditorPanel parentPanel)
    {
      super(parentPanel);
    }

    protected String getRowName()
    {
      return WeblogicEjbBundle.get("WORK_GUIDE_TITLE");
    }

    protected String[] getColumnNames()
    {
      return new String[] {WeblogicEjbBundle.get("WORK_MANAGER_NAME"),
                           WeblogicEjbBundle.get("WORK_MANAGER_TYPE") };
    }

    
    /**
     * Builds one row of name and type label per matching child. For example, a work manager
     * holding one fair-share class and two max-threads constraints gives row 0 for the fair-share
     * class and rows 1 and 2 for the constraints, since fair-share comes earlier in
     * _scheduleTypeList.
     */
    protected List<Object[]> getTableData()
    {
      final List<Object[]> tableData = new ArrayList<Object[]>();
      final Node work = _selectedWorkNode;

      for (ScheduleType scheduleEntry : _scheduleTypeList) {

        XmlKey key = scheduleEntry.getKey();
        String text = scheduleEntry.getText();
        QualifiedName scheduleTypeQN =
          QualifiedName.getQualifiedName(key.getNamespace(),
                                         key.getLocalName());
        Iterator<Element> scheduleTypeIterator =
          FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
    
        while (scheduleTypeIterator.hasNext()) {
          Element scheduleType = scheduleTypeIterator.next();

          XmlKey nameKey = scheduleEntry.getNameKey();
          // The name comes from the name child for types that have one, and from the element's own
          // text for the reference types.
          String name = "";
          if (nameKey != null) {
            Node nameNode =
              FlatEditorModelUtils.findFirstChild(scheduleType, nameKey);
            name = FlatEditorModelUtils.getNodeText(nameNode);
          }
          else {
            name = FlatEditorModelUtils.getNodeText(scheduleType); 
          }
          tableData.add(new String[] { name, text });
        }
      }

      return tableData;
    }



    /**
     * Adds a new schedule element of the type in _currentScheduleName, unless the work manager
     * already holds one from the same exclusive group, in which case an error dialog is shown and
     * nothing is changed.
     */
    protected void addEmptyRowToModel(AbstractModel model)
    {
      
      final Node work = _selectedWorkNode;
      QualifiedName scheduleTypeQN = null;
      Iterator<Element> scheduleTypeIterator = null;
      String errorMsg = "";
      boolean error = false;
      
      // With no work node selected, nothing is added.
      if (work != null) {

        // determine if this is one of our "exclusive" behaviors
        if (_RESPONSE_CLASS.equals(_currentScheduleName) ||
            _FAIR_SHARE_CLASS.equals(_currentScheduleName) ||
            _CONTEXT_CLASS.equals(_currentScheduleName) ||
            _REQUEST_REF.equals(_currentScheduleName)) {

          // The four request-class kinds form one group: while any of them exists, adding any of
          // them is refused, for example adding a context class when a fair-share class is already
          // present.
          errorMsg = WeblogicEjbBundle.get("WORK_ERROR_RESPONSE");
          scheduleTypeQN = QualifiedName.getQualifiedName(_RESPONSE_KEY.getNamespace(), _RESPONSE_KEY.getLocalName());
          scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
          if (scheduleTypeIterator.hasNext()) {
            error = true;
          }
          if (!error) {
            scheduleTypeQN = QualifiedName.getQualifiedName(_FAIR_KEY.getNamespace(), _FAIR_KEY.getLocalName());
            scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
            if (scheduleTypeIterator.hasNext()) {
              error = true;
            }
          }
          if (!error) {
            scheduleTypeQN = QualifiedName.getQualifiedName(_CONTEXT_KEY.getNamespace(), _CONTEXT_KEY.getLocalName());
            scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
            if (scheduleTypeIterator.hasNext()) {
              error = true;
            }
          }
          if (!error) {
            scheduleTypeQN = QualifiedName.getQualifiedName(_REQUEST_REF_KEY.getNamespace(), _REQUEST_REF_KEY.getLocalName());
            scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
            if (scheduleTypeIterator.hasNext()) {
              error = true;
            }
          }
        }
        else if (_MIN_THREADS_CONS.equals(_currentScheduleName) ||
                 _MIN_THREADS_REF.equals(_currentScheduleName)) {

          // A min-threads constraint and a min-threads reference exclude each other, and a second
          // of either is refused as well; the max and capacity groups below follow the same rule.
          errorMsg = WeblogicEjbBundle.get("WORK_ERROR_MIN");
          scheduleTypeQN = QualifiedName.getQualifiedName(_MIN_THREAD_KEY.getNamespace(), _MIN_THREAD_KEY.getLocalName());
          scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
          if (scheduleTypeIterator.hasNext()) {
            error = true;
          }
          if (!error) {
            scheduleTypeQN = QualifiedName.getQualifiedName(_MIN_THREAD_REF_KEY.getNamespace(), _MIN_THREAD_REF_KEY.getLocalName());
            scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
            if (scheduleTypeIterator.hasNext()) {
              error = true;
            }
          }
          
        }
        else if (_MAX_THREADS_CONS.equals(_currentScheduleName) ||
                 _MAX_THREADS_REF.equals(_currentScheduleName)) {

          errorMsg = WeblogicEjbBundle.get("WORK_ERROR_MAX");
          scheduleTypeQN = QualifiedName.getQualifiedName(_MAX_THREAD_KEY.getNamespace(), _MAX_THREAD_KEY.getLocalName());
          scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
          if (scheduleTypeIterator.hasNext()) {
            error = true;
          }
          if (!error) {
            scheduleTypeQN = QualifiedName.getQualifiedName(_MAX_THREAD_REF_KEY.getNamespace(), _MAX_THREAD_REF_KEY.getLocalName());
            scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
            if (scheduleTypeIterator.hasNext()) {
              error = true;
            }
          }
        
        }
        else if (_CAPACITY_CONS.equals(_currentScheduleName) ||
                 _CAPACITY_REF.equals(_currentScheduleName)) {
                
          errorMsg = WeblogicEjbBundle.get("WORK_ERROR_CAPACITY");
          scheduleTypeQN = QualifiedName.getQualifiedName(_CAPACITY_KEY.getNamespace(), _CAPACITY_KEY.getLocalName());
          scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
          if (scheduleTypeIterator.hasNext()) {
            error = true;
          }
          if (!error) {
            scheduleTypeQN = QualifiedName.getQualifiedName(_CAPACITY_REF_KEY.getNamespace(), _CAPACITY_REF_KEY.getLocalName());
            scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
            if (scheduleTypeIterator.hasNext()) {
              error = true;
            }
          }
          
        }

        // The dialog uses the message of the group that matched, and the early return leaves the
        // model as it was.
        if (error) {
          JOptionPane.showMessageDialog(this,
                                        errorMsg,
                                        WeblogicEjbBundle.get("WORK_ERROR_TITLE"),
                                        JOptionPane.ERROR_MESSAGE);
          return;
        }
                
        // An unmatched label falls back to the first entry, the response-time class.
        ScheduleType scheduleType = findScheduleName(_currentScheduleName);
        // A new element is always created, rather than reusing an existing one, so types outside
        // the checked groups can hold several instances.
        Node parentNode = FlatEditorModelUtils.createChildElementAt(model,
                                          work,
                                          scheduleType.getKey(),
                                          WeblogicEjbXmlKeys.getWorkManagerKeyOrder(getXmlNamespace()));
        XmlKey nameKey = scheduleType.getNameKey();
        // Types with a name child get an empty one at once, ready for the name cell; reference
        // types stay empty until their text is set through the name cell or the detail field.
        if (parentNode != null && nameKey != null) {
          FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                          parentNode,
                                                          nameKey,
                                                          scheduleType.getKeyOrder());
        }
      }
    }


    /**
     * Matches by label text; a null name, or one equal to no label, returns the first entry.
     */
    private ScheduleType findScheduleName(String name)
    {
      for (ScheduleType s : _scheduleTypeList) {
        if (name != null && name.equals(s.getText())) {
          return s;
        }
      }

      return _scheduleTypeList.get(0);
    }


    /**
     * The element is removed from its own parent; a row that maps to nothing is ignored.
     */
    protected void deleteRowFromModel(AbstractModel model, int row)
    {
      Element rowElem = getNodeAtRow(row);
      if (rowElem != null) {
        rowElem.getParentNode().removeChild(rowElem);
      }
    }


    /* Rows are matched by element name (i.e. QualifiedName), in document order for multiple
     * instances of the same type. Only the name column is written back: it sets the name child
     * of the schedule element, or the element text for reference types.
     * @param model 
     * @param row 
     * @param column 
     * @param data 
     */
    protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
    {
      Element rowElem = getNodeAtRow(row);
      if (rowElem != null && column == COLUMN_NAME) {
        // A null key here means a reference type, whose name is the element's text; it is also
        // null for a row that maps to nothing, but rowElem is checked first.
        XmlKey key = getKeyAtRow(row);

        if (key != null) {
          // key will be null for REF based work managers
          FlatEditorModelUtils.addElementWithTextAt(model,
                                                    rowElem,
                                                    key,
                                                    findScheduleName(getScheduleTypeAtRow(row)).getKeyOrder(),
                                                    isColumnDataRequired(column),
                                                    (String)data);
        }
        else {
          FlatEditorModelUtils.setTextContext(rowElem, (String)data, isColumnDataRequired(column));
        }
      }
    }


    /**
     * Records the row, then shows the detail panel for its type and fills its fields from the
     * element.
     */
    protected void tableRowSelected(int row)
    {
      // Stored before anything else, because propertyChange, itemStateChanged, focusGained and the
      // context-case table all resolve the element through _currentRow.
      _currentRow = row;
      final Element rowElem = getNodeAtRow(row);
      String type = getScheduleTypeAtRow(row);
      
      // Clearing first means a row of unknown type, or a row of -1 with a null type, leaves the
      // right side empty.
      _containerPanel.removeAll();
      _containerPanel.repaint();

      // Determine the type of schedule selected to determine the correct panel to display.
      if (_RESPONSE_CLASS.equals(type)) {
        Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _RESPONSE_NAME_KEY);
        String name = FlatEditorModelUtils.getNodeText(nameNode);
        _responseNameField.setText(name);
        
        Node goalMsNode = FlatEditorModelUtils.findFirstChild(rowElem, _RESPONSE_GOAL_KEY);
        // Stays null when the goal child is absent, and setText(null) empties the field instead of
        // keeping the previous row's value.
        String goalMs = null;
        if (goalMsNode != null) {
          goalMs = FlatEditorModelUtils.getNodeText(goalMsNode);
        }
        _responseGoalField.setText(goalMs);

        _containerPanel.add(_responsePanel);
      }
      else if (_FAIR_SHARE_CLASS.equals(type)) {
        Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _FAIR_NAME_KEY);
        String name = FlatEditorModelUtils.getNodeText(nameNode);
        _fairNameField.setText(name);
        
        Node fairShareNode = FlatEditorModelUtils.findFirstChild(rowElem, _FAIR_FAIR_KEY);
        String fairShare = null;
        if (fairShareNode != null) {
          fairShare = FlatEditorModelUtils.getNodeText(fairShareNode);
        }
        _fairShareField.setText(fairShare);

        _containerPanel.add(_fairSharePanel);
      }
      else if (_CONTEXT_CLASS.equals(type)) {
        Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _CONTEXT_NAME_KEY);
        String name = FlatEditorModelUtils.getNodeText(nameNode);
        _contextNameField.setText(name);
        // Re-read after _currentRow changes so the cases shown belong to this context class.
        _contextCaseTable.updateTableUI();

        _containerPanel.add(_contextPanel);
      }
      else if (_REQUEST_REF.equals(type)) {
        String name = FlatEditorModelUtils.getNodeText(rowElem);
        _requestField.setText(name);

        _containerPanel.add(_requestPanel);
      }
      else if (_MIN_THREADS_CONS.equals(type)) {
        Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _MIN_THREAD_NAME_KEY);
        String name = FlatEditorModelUtils.getNodeText(nameNode);
        _minNameField.setText(name);

        Node countNode = FlatEditorModelUtils.findFirstChild(rowElem, _MIN_THREAD_COUNT_KEY);
        String count = null;
        if (countNode != null) {
          count = FlatEditorModelUtils.getNodeText(countNode);
        }
        _minCountField.setText(count);

        _containerPanel.add(_minThreadPanel);
      }
      else if (_MIN_THREADS_REF.equals(type)) {
        String name = FlatEditorModelUtils.getNodeText(rowElem);
        _minThreadRefField.setText(name);
        
        _containerPanel.add(_minThreadRefPanel);
      }
      else if (_MAX_THREADS_CONS.equals(type)) {
        Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _MAX_THREAD_NAME_KEY);
        String name = FlatEditorModelUtils.getNodeText(nameNode);
        _maxNameField.setText(name);
        
        Node connPoolNode = FlatEditorModelUtils.findFirstChild(rowElem, _MAX_THREAD_POOL_KEY);
        // A pool-name child selects the pool form even when a count child is also present. If the
        // button was not already selected, setSelected fires itemStateChanged, which runs its
        // transaction for the pool key.
        if (connPoolNode != null) {
          _connPoolButton.setSelected(true);
          _connPoolField.setText(connPoolNode.getTextContent());
          // remove this to update _limitTypePanel with this info
          _limitTypePanel.removeAll();
          _limitTypePanel.repaint();
          _limitTypePanel.add(_connPoolPanel, BorderLayout.WEST);
        }
        else {
          Node countNode = FlatEditorModelUtils.findFirstChild(rowElem, _MAX_THREAD_COUNT_KEY);
          if (countNode != null) {
            _maxCountField.setText(countNode.getTextContent());
          }
          else {
            // Otherwise the fixed form is chosen; selecting the fixed button when it was not
            // selected runs itemStateChanged, which removes any pool-name child and finds or
            // creates the count child.
            _maxCountField.setText(null);
          }
          _fixedButton.setSelected(true);

          // remove this to update _limitTypePanel with this info
          _limitTypePanel.removeAll();
          _limitTypePanel.repaint();
          _limitTypePanel.add(_maxCountPanel, BorderLayout.WEST);
        }

        _containerPanel.add(_maxThreadPanel);
      }
      else if (_MAX_THREADS_REF.equals(type)) {
        String name = FlatEditorModelUtils.getNodeText(rowElem);
        _maxThreadRefField.setText(name);
        
        _containerPanel.add(_maxThreadRefPanel);
      }
      else if (_CAPACITY_CONS.equals(type)) {
        Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _CAPACITY_NAME_KEY);
        String name = FlatEditorModelUtils.getNodeText(nameNode);
        _capacityNameField.setText(name);

        Node capacityNode = FlatEditorModelUtils.findFirstChild(rowElem, _CAPACITY_COUNT_KEY);
        String capacity = null;
        if (capacityNode != null) {
          capacity = FlatEditorModelUtils.getNodeText(capacityNode);
        }
        _capacityField.setText(capacity);

        _containerPanel.add(_capacityPanel);
      }
      else if (_CAPACITY_REF.equals(type)) {
        String name = FlatEditorModelUtils.getNodeText(rowElem);
        _capacityRefField.setText(name);
        
        _containerPanel.add(_capacityRefPanel);
      }
    }
    


    /**
     * The type label is derived from the element's name, so it cannot be edited in place.
     */
    public boolean isCellEditable(int row, int column)
    {
      if (column == COLUMN_TYPE) return false;
      return super.isCellEditable(row, column);
    }


    /**
     * Counts matching children across the types in list order until the running count equals row.
     * With the earlier example, row 2 is the second max-threads constraint; row -1, or a row past
     * the last element, returns null after the full walk.
     */
    protected Element getNodeAtRow(int row)
    {
      final Node work = _selectedWorkNode;
      int count = 0;

      for (ScheduleType scheduleEntry : _scheduleTypeList) {

        XmlKey key = scheduleEntry.getKey();
        QualifiedName scheduleTypeQN =
          QualifiedName.getQualifiedName(key.getNamespace(),
                                         key.getLocalName());
        Iterator<Element> scheduleTypeIterator =
          FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
    
        while (scheduleTypeIterator.hasNext()) {
          Element scheduleType = scheduleTypeIterator.next();
          if (count == row) return scheduleType;
          count++;
        }
      }
      
      return null;      
    }

    /**
     * Returns the name key of the schedule type at the given row. The rows are
     * populated from several different schedule types.
     * @param row int
     * @return XmlKey
     */
    private XmlKey getKeyAtRow(int row)
    {
      final Node work = _selectedWorkNode;
      int count = 0;

      for (ScheduleType scheduleEntry : _scheduleTypeList) {

        XmlKey key = scheduleEntry.getKey();
        QualifiedName scheduleTypeQN =
          QualifiedName.getQualifiedName(key.getNamespace(),
                                         key.getLocalName());
        Iterator<Element> scheduleTypeIterator =
          FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
    
        while (scheduleTypeIterator.hasNext()) {
          // The row is checked before next() so that count still equals the index of the element
          // about to be passed; a null return covers both reference rows and rows that map to no
          // element.
          if (count == row) return scheduleEntry.getNameKey();
          scheduleTypeIterator.next();
          count++;
        }
      }
      
      return null;
    }


    /**
     * Returns the label of the type at the row by the same walk as getNodeAtRow, or null when the
     * row maps to nothing, in which case tableRowSelected shows no panel.
     */
    private String getScheduleTypeAtRow(int row)
    {
      final Node work = _selectedWorkNode;
      int count = 0;

      for (ScheduleType scheduleEntry : _scheduleTypeList) {

        XmlKey key = scheduleEntry.getKey();
        QualifiedName scheduleTypeQN =
          QualifiedName.getQualifiedName(key.getNamespace(),
                                         key.getLocalName());
        Iterator<Element> scheduleTypeIterator =
          FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
    
        while (scheduleTypeIterator.hasNext()) {
          if (count == row) return scheduleEntry.getText();
          scheduleTypeIterator.next();
          count++;
        }
      }
      
      return null;
    }

    /**
     * Every column is passed as required to the model helpers in updateModelFromTableCell.
     */
    protected boolean isColumnDataRequired(int column)
    {
      return true;
    }
  }



  /**
   * Menu action for one schedule type; it records that type and then reuses the table's add
   * action, so type-specific creation stays in addEmptyRowToModel.
   */
  private class SchedulingTypeAddAction extends AbstractAction
  {

    SchedulingTypeAddAction(final String name)
    {
      super(name);
    }


    public void actionPerformed(final ActionEvent e)
    {
      Object source = e.getSource();
      // Only menu item events set the type; an event from any other source does nothing, not even
      // the add. The item's text equals this action's name.
      if (source instanceof JMenuItem) {
        _currentScheduleName = ((JMenuItem)source).getText();
        getFlatEditorTable().getAddAction().actionPerformed(e);
      }
    }
  }

  
  /**
   * Value holder for one schedule type: label, element key, name-child key (null for references)
   * and the order array for the element's children.
   */
  private class ScheduleType 
  {
    private String _text;
    private XmlKey _key;
    private XmlKey _nameKey;
    private XmlKey[] _keyOrder;

    ScheduleType(String text, XmlKey key, XmlKey nameKey, XmlKey[] keyOrder )
    {
      _text = text;
      _key = key;
      _nameKey = nameKey;
      _keyOrder = keyOrder;
    }

    public String getText()
    {
      return _text;
    }

    public XmlKey getKey()
    {
      return _key;
    }
    
    public XmlKey getNameKey()
    {
      return _nameKey;
    }
    
    public XmlKey[] getKeyOrder()
    {
      return _keyOrder;
    }

  }


  /**
   * Lists the context-case children of the context class at _currentRow, showing for each one an
   * icon, the user or group name, and the request class name.
   */
  private class ContextCaseTable extends AbstractFlatEditorTable
  {

    /**
     * Model column indexes; view indexes can differ after the columns are reordered, hence
     * convertColumnIndexToModel below.
     */
    private final int COLUMN_ICON = 0;
    private final int COLUMN_NAME = 1;
    private final int COLUMN_CLASS = 2;
    
    
    protected ContextCaseTable(AbstractFlatEditorPanel parentPanel)
    {
      super(parentPanel);
      
      // The icon column is capped at 30 pixels and fixed in width, leaving the space to the name
      // and class columns.
      TableColumn iconColumn = getColumnModel().getColumn(COLUMN_ICON);
      iconColumn.setMaxWidth(30);
      iconColumn.setResizable(false);
    }
    
    
    protected String getRowName()
    {
      return WeblogicEjbBundle.get("WORK_CONTEXT_CASES");
    }
    
    
    protected String[] getColumnNames()
    {
      return new String[] { "",
                            WeblogicEjbBundle.get("WORK_CONTEXT_ENTITY"),
                            WeblogicEjbBundle.get("WORK_CONTEXT_REQUEST_CLASS") };
    }
    
    
    /**
     * Reads every context-case child of the selected schedule element; when no row is selected, or
     * the row maps to nothing, the table is empty.
     */
    protected List<Object[]> getTableData()
    {
      List<Object[]> tableData = new ArrayList<Object[]>();
      
      Node contextClassNode = ((WorkManagerScheduleTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
      if (contextClassNode != null) {
        
        QualifiedName contextCaseQN =
          QualifiedName.getQualifiedName(_CONTEXT_CASE_KEY.getNamespace(),
                                         _CONTEXT_CASE_KEY.getLocalName());
        Iterator<Element> contextCaseIterator =
          FlatEditorModelUtils.findChildElements(contextClassNode, contextCaseQN);
        
        while (contextCaseIterator.hasNext()) {
          Element contextCase = contextCaseIterator.next();
          String name = "";
          Icon icon = null;
          
          // A user-name child wins over a group-name child; a case with neither shows an empty
          // name and no icon.
          Node userNameNode = FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_USER_KEY);
          if (userNameNode != null) {
            name = userNameNode.getTextContent();
            icon = _USER_ICON;
          }
          else {
            Node groupNameNode = FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_GROUP_KEY);
            if (groupNameNode != null) {
              name = groupNameNode.getTextContent();
              icon = _GROUP_ICON;
            }
          }
          
          Node requestClassNode =
            FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_CLASS_KEY);
          final String requestClass = FlatEditorModelUtils.getNodeText(requestClassNode);
          
          tableData.add(new Object[] {icon, name, requestClass});
        }
      }
      
      return tableData;
    }
    
    
    /**
     * Creates a new context case under the selected element, with the entity child chosen by the
     * menu and an empty request-class child.
     */
    protected void addEmptyRowToModel(AbstractModel model)
    {
      if (_contextCaseEntityKey == null) {
        // assume a default
        _contextCaseEntityKey = _CONTEXT_USER_KEY;
      }
    
      Element contextClass = ((WorkManagerScheduleTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
      if (contextClass != null) {
        
        Node contextCaseNode = FlatEditorModelUtils.createChildElementAt(model,
                                                                         contextClass,
                                                                         _CONTEXT_CASE_KEY,
                                                                         WeblogicEjbXmlKeys.getWorkManagerContextKeyOrder(getXmlNamespace()));
        FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                        contextCaseNode,
                                                        _contextCaseEntityKey,
                                                        WeblogicEjbXmlKeys.getWorkManagerContextCaseKeyOrder(getXmlNamespace()));
        FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                        contextCaseNode,
                                                        _CONTEXT_CLASS_KEY,
                                                        WeblogicEjbXmlKeys.getWorkManagerContextCaseKeyOrder(getXmlNamespace()));
      }
    
      // Cleared after each add so that a later add through the plain button, with no menu choice,
      // defaults to a user case.
      _contextCaseEntityKey = null;
    }
    
    
    /**
     * The case is resolved from its row and removed from its parent; a row that maps to nothing is
     * ignored.
     */
    protected void deleteRowFromModel(AbstractModel model, int row)
    {
      Element contextCase = getNodeAtRow(row);
      if (contextCase != null) {
        contextCase.getParentNode().removeChild(contextCase);
      }
    }
    
    
    /**
     * Writes a name edit to whichever entity child the case already has, and a class edit to its
     * request-class child. A name edit on a case with neither user nor group child writes nothing.
     */
    protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
    {
      Element contextCase = getNodeAtRow(row);
      if (contextCase != null) {
        XmlKey key = null;
        
        if (column == COLUMN_NAME) {
          
          Node userNameNode = FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_USER_KEY);
          if (userNameNode != null) {
            // existing user provided
            key = _CONTEXT_USER_KEY;
          }
          else {
            Node groupNameNode = FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_GROUP_KEY);
            if (groupNameNode != null) {
              // existing group provided
              key = _CONTEXT_GROUP_KEY;
            }
          }
        }
        else if (column == COLUMN_CLASS) {
          key = _CONTEXT_CLASS_KEY;
        }
        
        if (key != null) {
          FlatEditorModelUtils.addElementWithTextAt(model,
                                                    contextCase,
                                                    key,
                                                    WeblogicEjbXmlKeys.getWorkManagerContextCaseKeyOrder(getXmlNamespace()),
                                                    isColumnDataRequired(column),
                                                    (String)data);
        }
      }
    }
    
    
    /**
     * The row-th context-case child of the selected schedule element, counted in document order.
     */
    protected Element getNodeAtRow(int row)
    {
      Element contextClass = ((WorkManagerScheduleTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
      if (contextClass != null) {
        return FlatEditorModelUtils.findChildAt(contextClass, _CONTEXT_CASE_KEY, row);
      }
      return null;
    }
    
    
    protected boolean isColumnDataRequired(final int column)
    {
      return true;
    }

    public void setSortColumn(int column, boolean isSortAscending)
    {
      // don't want to sort the icon column s.t. user does not
      // associate being able to sort by an icon
      if (column == COLUMN_ICON) return;

      super.setSortColumn(column, isSortAscending);
    }

    public boolean isCellEditable(int row, int column)
    {
      // The view column is converted to the model index so that the icon column stays read-only
      // even after columns are dragged to new positions.
      if (convertColumnIndexToModel(column) == COLUMN_ICON) return false;

      return super.isCellEditable(row, column);
    }

    /**
     * The icon model column holds icons; the other model columns hold strings.
     */
    public Class<?> getColumnClass(int column)
    {
      // Declaring Icon.class lets JTable use its default icon renderer for that column instead of
      // drawing the icon's text.
      return convertColumnIndexToModel(column) == COLUMN_ICON ? Icon.class : String.class;
    }

  }

}
