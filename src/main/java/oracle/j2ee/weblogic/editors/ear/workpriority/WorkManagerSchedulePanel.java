/*
 * Edits the scheduling entries of one work-manager element through a two-column Swing panel. On
 * the left, a table lists the request classes, constraints and name references found under the
 * selected work-manager node. On the right, a detail form shows the fields of whichever row is
 * selected. updateUISelection stores the selected node, the table rebuilds its rows from that node
 * in _scheduleTypeList order, and tableRowSelected records _currentRow, fills the matching form
 * and swaps it into the container. Form edits reach propertyChange, which writes into the row's
 * element inside a transaction task; focus events select that element, and the max-threads radio
 * buttons swap its count and pool-name children. The add menu records the chosen type in a static
 * field before addEmptyRowToModel reads it, and a nested table edits the context cases of a
 * context request class.
 */
package oracle.j2ee.weblogic.editors.ear.workpriority;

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
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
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
 * Acts as the listener for its own form fields: property changes write text into the model, item
 * changes switch the max-threads limit kind, and focus changes select the current row's element.
 * All three depend on _currentRow pointing at the row being edited.
 */
public final class WorkManagerSchedulePanel
  extends AbstractFlatEditorTablePanel
  implements PropertyChangeListener, ItemListener, FocusListener
{
  /**
   * Keys for the work-manager elements and their children, all built in init from
   * getXmlNamespace(). They stay null until init has run, so the methods that read them depend on
   * init having been called first.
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
   * Entity kind, user-name or group-name, for the next context case to add. The context add menu
   * sets it just before delegating to the context table's add action; addEmptyRowToModel defaults
   * it to user-name when it is null and clears it after each add.
   */
  private XmlKey _contextCaseEntityKey;
  /**
   * Detail forms for the row types. tableRowSelected clears _containerPanel and then adds at most
   * one of them, chosen by the selected row's type label.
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
   * Slot inside the max-threads form that holds either _maxCountPanel or _connPoolPanel.
   * tableRowSelected and itemStateChanged swap its content to match the limit child the element
   * carries.
   */
  private TransparentPanel _limitTypePanel;
  private JPanel _maxCountPanel;
  private JPanel _connPoolPanel;
  
  /**
   * Form fields. Each is registered in init for 'text' property changes and for focus, and
   * propertyChange works out which model child to write by comparing the event source with these
   * references.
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
   * Exclusive pair, placed in one ButtonGroup, that selects whether the max-threads constraint
   * carries a fixed count child or a pool-name child.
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
   * Nested table of the context cases under the selected context request class. It finds its
   * parent element through the schedule table's _currentRow on every call.
   */
  private ContextCaseTable _contextCaseTable;
  /**
   * Titled wrapper around the schedule table; setEnabled also greys out its label.
   */
  private ComponentWithTitlebar<JPanel> _schedulingPanel;
  /**
   * Right-hand column that hosts the detail form of the selected row.
   */
  private TransparentPanel _containerPanel;
  /**
   * Index of the selected schedule-table row, -1 until a row is selected. propertyChange,
   * focusGained, itemStateChanged and the context-case table all resolve their element from it.
   * With -1 the row lookups return null, because their counter starts at 0 and never equals -1.
   */
  private int _currentRow = -1;
  /**
   * Work-manager element whose children fill the table. It is null until updateUISelection runs,
   * and addEmptyRowToModel does nothing while it is null.
   */
  private Node _selectedWorkNode = null;
    
  /**
   * Localized type labels, each used in three roles: menu item text, the value in the Type column,
   * and the key that addEmptyRowToModel, findScheduleName and tableRowSelected compare with
   * equals. Changing one use without the others breaks that matching.
   */
  private static final String _RESPONSE_CLASS = 
    WeblogicApplicationBundle.get("WORK_RESPONSE_TIME_REQUEST_CLASS");
  private static final String _FAIR_SHARE_CLASS = 
    WeblogicApplicationBundle.get("WORK_FAIR_SHARE_REQUEST_CLASS");
  private static final String _CONTEXT_CLASS = 
    WeblogicApplicationBundle.get("WORK_CONTEXT_REQUEST_CLASS");
  private static final String _REQUEST_REF = 
    WeblogicApplicationBundle.get("WORK_REQUEST_CLASS_REF");
  private static final String _MIN_THREADS_CONS = 
    WeblogicApplicationBundle.get("WORK_MIN_THREAD_CONS");
  private static final String _MIN_THREADS_REF = 
    WeblogicApplicationBundle.get("WORK_MIN_THREAD_CONS_REF");
  private static final String _MAX_THREADS_CONS = 
    WeblogicApplicationBundle.get("WORK_MAX_THREAD_CONS");
  private static final String _MAX_THREADS_REF = 
    WeblogicApplicationBundle.get("WORK_MAX_THREAD_CONS_REF");
  private static final String _CAPACITY_CONS = 
    WeblogicApplicationBundle.get("WORK_CAPACITY_CONS");
  private static final String _CAPACITY_REF = 
    WeblogicApplicationBundle.get("WORK_CAPACITY_CONS_REF");
    
  /**
   * Icons shared by the context-add menu entries and the icon column of the context-case table, so
   * a row's icon matches the menu entry that created its entity child.
   */
  private static final Icon _USER_ICON = OracleIcons.getIcon("user.png");
  private static final Icon _GROUP_ICON = OracleIcons.getIcon("node_role.png");
  
  /**
   * Defines row order in the schedule table. Rows are grouped by this list's order, not by
   * document order. Each panel instance keeps the list built by its own init.
   */
  private ArrayList<ScheduleType> _scheduleTypeList;
  /**
   * Type label chosen from the add menu and read by addEmptyRowToModel. It is static, so every
   * panel instance shares it, and it keeps the last pick. An add that does not pass through
   * SchedulingTypeAddAction creates the last chosen type, or a response-time class if nothing has
   * been picked yet.
   */
  private static String _currentScheduleName = _RESPONSE_CLASS;
  
  /**
   * Describes one row kind: its label, the element key it matches under the work manager, the
   * child key that holds its name, and the child order used when children are created inside it.
   * The name key is null for reference entries, whose element text is itself the name.
   */
  private class ScheduleType
  {
    private String _text;
    private XmlKey _key;
    private XmlKey _nameKey;
    /**
     * Child order passed to the model utilities when a name or value child is created inside an
     * element of this type.
     */
    private XmlKey[] _keyOrder;
    
    ScheduleType(String text, XmlKey key, XmlKey nameKey, XmlKey[] keyOrder) 
    {
      _text = text;
      _key = key;
      _nameKey = nameKey;
      _keyOrder = keyOrder;
    }
    
    public String getText() {
      return _text;
    }

    public XmlKey getKey() {
      return _key;
    }

    public XmlKey getNameKey() {
      return _nameKey;
    }

    public XmlKey[] getKeyOrder() {
      return _keyOrder;
    }
  }
  
  /**
   * Menu entry for one schedule type. It stores its label in _currentScheduleName and then runs
   * the table's add action, so the type is set before addEmptyRowToModel reads it.
   */
  private class SchedulingTypeAddAction extends AbstractAction
  {
    SchedulingTypeAddAction(String name) {
      super(name);
    }

    public void actionPerformed(ActionEvent e) {
      Object source = e.getSource();
      // Only a menu item carries the type label. An event from any other source is ignored, which
      // leaves both the stored type and the table unchanged.
      if (source instanceof JMenuItem) {
        _currentScheduleName = ((JMenuItem)source).getText();
        getFlatEditorTable().getAddAction().actionPerformed(e);        
      }
    }
  }

  /**
   * Builds nothing itself; the keys, the row-type list and all forms are created in init.
   */
  public WorkManagerSchedulePanel(AbstractFlatEditorGui gui, 
                                  AbstractTabbedPanePanel tabbedPanePanel) 
  {
    super(gui, tabbedPanePanel);
  }  
  
  /**
   * Builds the keys, the row-type list and all widgets, then registers the listeners. The keys
   * must come first because the list entries and the number fields receive them as constructor
   * arguments.
   */
  protected void init() 
  {
    // Top-level keys. The application root key is used by the number fields and isNodeRecognized;
    // the work-manager child keys identify the elements that become table rows.
    _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), 
                    "weblogic-application");
    _WORK_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), 
                "work-manager");
    _RESPONSE_KEY = WeblogicApplicationXmlKeys.getWorkManagerKey(getXmlNamespace(), 
                    "response-time-request-class");
    _FAIR_KEY = WeblogicApplicationXmlKeys.getWorkManagerKey(getXmlNamespace(), 
                "fair-share-request-class");
    _CONTEXT_KEY = WeblogicApplicationXmlKeys.getWorkManagerKey(getXmlNamespace(), 
                    "context-request-class");
    _MAX_THREAD_KEY = WeblogicApplicationXmlKeys.getWorkManagerKey(getXmlNamespace(), 
                      "max-threads-constraint");
    _MIN_THREAD_KEY = WeblogicApplicationXmlKeys.getWorkManagerKey(getXmlNamespace(), 
                      "min-threads-constraint");
    _CAPACITY_KEY = WeblogicApplicationXmlKeys.getWorkManagerKey(getXmlNamespace(), 
                    "capacity");
    _REQUEST_REF_KEY = WeblogicApplicationXmlKeys.getWorkManagerKey(getXmlNamespace(), 
                       "request-class-name");
    _MAX_THREAD_REF_KEY = WeblogicApplicationXmlKeys.getWorkManagerKey(getXmlNamespace(), 
                          "max-threads-constraint-name");
    _MIN_THREAD_REF_KEY = WeblogicApplicationXmlKeys.getWorkManagerKey(getXmlNamespace(), 
                          "min-threads-constraint-name");
    _CAPACITY_REF_KEY = WeblogicApplicationXmlKeys.getWorkManagerKey(getXmlNamespace(), 
                        "capacity-name");

    // Keys of the children inside each row element. findFirstChild and addElementWithTextAt use
    // them to read and write the detail fields.
    _RESPONSE_NAME_KEY = WeblogicApplicationXmlKeys.getWorkManagerResponseKey(getXmlNamespace(), 
                         "name");
    _RESPONSE_GOAL_KEY = WeblogicApplicationXmlKeys.getWorkManagerResponseKey(getXmlNamespace(), 
                         "goal-ms");
    
    _FAIR_NAME_KEY = WeblogicApplicationXmlKeys.getWorkManagerFairKey(getXmlNamespace(), 
                     "name");
    _FAIR_FAIR_KEY = WeblogicApplicationXmlKeys.getWorkManagerFairKey(getXmlNamespace(), 
                     "fair-share");
    
    _CONTEXT_NAME_KEY = WeblogicApplicationXmlKeys.getWorkManagerContextKey(getXmlNamespace(), 
                        "name");
    _CONTEXT_CASE_KEY = WeblogicApplicationXmlKeys.getWorkManagerContextKey(getXmlNamespace(), 
                        "context-case");
    // Keys inside a context-case element. addEmptyRowToModel creates one of user-name or
    // group-name per case, plus request-class-name, which holds the class the case maps to.
    _CONTEXT_USER_KEY = WeblogicApplicationXmlKeys.getWorkManagerContextCaseKey(getXmlNamespace(), 
                        "user-name");
    _CONTEXT_GROUP_KEY = WeblogicApplicationXmlKeys.getWorkManagerContextCaseKey(getXmlNamespace(), 
                         "group-name");
    _CONTEXT_CLASS_KEY = WeblogicApplicationXmlKeys.getWorkManagerContextCaseKey(getXmlNamespace(), 
                         "request-class-name");
    
    _MAX_THREAD_NAME_KEY = WeblogicApplicationXmlKeys.getWorkManagerMaxThreadKey(getXmlNamespace(), 
                           "name");
    _MAX_THREAD_COUNT_KEY = WeblogicApplicationXmlKeys.getWorkManagerMaxThreadKey(getXmlNamespace(), 
                            "count");
    _MAX_THREAD_POOL_KEY = WeblogicApplicationXmlKeys.getWorkManagerMaxThreadKey(getXmlNamespace(), 
                           "pool-name");
    
    _MIN_THREAD_NAME_KEY = WeblogicApplicationXmlKeys.getWorkManagerMinThreadKey(getXmlNamespace(), 
                           "name");
    _MIN_THREAD_COUNT_KEY = WeblogicApplicationXmlKeys.getWorkManagerMinThreadKey(getXmlNamespace(), 
                            "count");
    
    _CAPACITY_NAME_KEY = WeblogicApplicationXmlKeys.getWorkManagerCapacityKey(getXmlNamespace(), 
                         "name");
    _CAPACITY_COUNT_KEY = WeblogicApplicationXmlKeys.getWorkManagerCapacityKey(getXmlNamespace(), 
                          "count");
    
    // The entry order fixes the row grouping. getTableData, getNodeAtRow, getKeyAtRow and
    // getScheduleTypeAtRow all walk this list the same way, which keeps a row index pointing at
    // the same element in each. For example, one fair-share class and two min-threads constraints
    // give rows 0, 1 and 2 in that order, with the two constraints in document order.
    _scheduleTypeList = new ArrayList<ScheduleType>();
    _scheduleTypeList.add(new ScheduleType(_RESPONSE_CLASS, _RESPONSE_KEY, 
                                           _RESPONSE_NAME_KEY, 
                                           WeblogicApplicationXmlKeys.getWorkManagerResponseKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_FAIR_SHARE_CLASS, _FAIR_KEY, 
                                           _FAIR_NAME_KEY, 
                                           WeblogicApplicationXmlKeys.getWorkManagerFairKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_CONTEXT_CLASS, _CONTEXT_KEY, 
                                           _CONTEXT_NAME_KEY, 
                                           WeblogicApplicationXmlKeys.getWorkManagerContextKeyOrder(getXmlNamespace())));
    // Reference entries pass a null name key. Their element holds the referenced name as its own
    // text, so the table and the form read and write that text directly.
    _scheduleTypeList.add(new ScheduleType(_REQUEST_REF, _REQUEST_REF_KEY, 
                                           null, 
                                           WeblogicApplicationXmlKeys.getWorkManagerKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_MIN_THREADS_CONS, _MIN_THREAD_KEY, 
                                           _MIN_THREAD_NAME_KEY, 
                                           WeblogicApplicationXmlKeys.getWorkManagerMinThreadKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_MIN_THREADS_REF, _MIN_THREAD_REF_KEY, 
                                           null, 
                                           WeblogicApplicationXmlKeys.getWorkManagerKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_MAX_THREADS_CONS, _MAX_THREAD_KEY, 
                                           _MAX_THREAD_NAME_KEY, 
                                           WeblogicApplicationXmlKeys.getWorkManagerMaxThreadKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_MAX_THREADS_REF, _MAX_THREAD_REF_KEY, 
                                           null, 
                                           WeblogicApplicationXmlKeys.getWorkManagerKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_CAPACITY_CONS, _CAPACITY_KEY, 
                                           _CAPACITY_NAME_KEY, 
                                           WeblogicApplicationXmlKeys.getWorkManagerCapacityKeyOrder(getXmlNamespace())));
    _scheduleTypeList.add(new ScheduleType(_CAPACITY_REF, _CAPACITY_REF_KEY, 
                                           null, 
                                           WeblogicApplicationXmlKeys.getWorkManagerKeyOrder(getXmlNamespace())));
    
    // Two equal columns: the titled schedule table on the left and the detail container on the
    // right.
    setLayout(new GridLayout(1, 2));
    
    // The table sits inside a scroll pane, which is wrapped in a resize component before it goes
    // into the titled panel.
    _schedulingPanel = new ComponentWithTitlebar<JPanel>();
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    _schedulingPanel.add(rc);
    
    ControlBar toolbar = new ControlBar();
    toolbar.setBorder(BorderFactory.createEmptyBorder());
    toolbar.setOpaque(false);
    toolbar.setRollover(true);
    toolbar.setAlignment(SwingConstants.RIGHT);
    
    // The split button's own action is the table's plain add action. Its menu entries first record
    // a type through SchedulingTypeAddAction and then run that same action.
    ActionMenuToolButton addButton = 
      new ActionMenuToolButton(getFlatEditorTable().getAddAction());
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
    // Menu entries are listed in the same order as _scheduleTypeList, so the menu follows the row
    // grouping.
    Action[] actions =
    { responseClassAction, fairShareClassAction, contextClassAction, 
      requestRefAction, minThreadsConsAction, minThreadsRefAction, 
      maxThreadsConsAction, maxThreadsRefAction, capacityConsAction, capacityRefAction };
    addButton.setMenuActions(actions);
    addButton.setFocusable(true);
    toolbar.add(addButton);
    
    // Delete uses the table's own action; deleteRowFromModel below removes the row's element from
    // the document.
    toolbar.add(getFlatEditorTable().getDeleteAction());
    

    _schedulingPanel.setLabel(new JLabel(WeblogicApplicationBundle.get("WORK_GUIDE_TITLE")));
    _schedulingPanel.setControlBar(toolbar);
        

    // A 35-pixel horizontal strut in the WEST region indents the table within its column.
    JPanel leftPanel = new JPanel();
    leftPanel.setLayout(new BorderLayout());
    leftPanel.add(Box.createHorizontalStrut(35), BorderLayout.WEST);
    leftPanel.add(_schedulingPanel, BorderLayout.CENTER);
    add(leftPanel);
    
    // Starts empty; tableRowSelected fills it with the form that matches the selected row.
    _containerPanel = new TransparentPanel();
    _containerPanel.setLayout(new VerticalFlowLayout());
    add(_containerPanel);
    


    // Fields on the first row get no top gap and later rows get 6 pixels; both keep an 8-pixel
    // left gap.
    final Insets topInsets = new Insets(0, 8, 0, 0);
    final Insets commonInsets = new Insets(6, 8, 0, 0);
        
    // Response-time form: a name field, then the goal number field with a unit hint label after
    // it.
    _responsePanel = new JPanel();
    _responsePanel.setLayout(new GridBagLayout());
    
    JLabel responseNameLabel = new JLabel();
    responseNameLabel.setText(WeblogicApplicationBundle.get("WORK_RESPONSE_NAME"));
    _responsePanel.add(responseNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));
    
    _responseNameField = new ModelessEditorTextField(10);
    responseNameLabel.setLabelFor(_responseNameField);
    _responsePanel.add(_responseNameField, 
                       gbc(1, 0, 2, 1, 1.0, 0.0, 
                           GridBagConstraints.WEST, 
                           GridBagConstraints.BOTH, topInsets, 0, 0));
    
    JLabel goalMsLabel = new JLabel();
    goalMsLabel.setText(WeblogicApplicationBundle.get("WORK_RESPONSE_GOAL"));
    _responsePanel.add(goalMsLabel, gbc(0, 1, 0.0, 0.0, commonInsets));
    
    // Number fields take the view, the key of the value they edit and the application root key.
    // Like the text fields, they are also registered with propertyChange and focus in init.
    _responseGoalField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), 
                                                       _RESPONSE_GOAL_KEY, 
                                                       _WEBLOGIC_KEY, 10);
    goalMsLabel.setLabelFor(_responseGoalField);
    _responsePanel.add(_responseGoalField, gbc(1, 1, 0.0, 0.0, commonInsets));
    
    JLabel msLabel = new JLabel();
    msLabel.setText(WeblogicApplicationBundle.get("WORK_RESPONSE_MILLISECONDS"));
    msLabel.setForeground(Colors.HINT_TEXT);
    _responsePanel.add(msLabel, gbc(2, 1, 0.1, 0.0, commonInsets));
    

    // Fair-share form: a name field and the share number field.
    _fairSharePanel = new JPanel();
    _fairSharePanel.setLayout(new GridBagLayout());
    
    JLabel fairNameLabel = new JLabel();
    fairNameLabel.setText(WeblogicApplicationBundle.get("WORK_FAIR_NAME"));
    _fairSharePanel.add(fairNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));
    
    _fairNameField = new ModelessEditorTextField(10);
    fairNameLabel.setLabelFor(_fairNameField);
    _fairSharePanel.add(_fairNameField, gbc(1, 0, 1.0, 0.0, topInsets));
    
    JLabel fairShareLabel = new JLabel();
    fairShareLabel.setText(WeblogicApplicationBundle.get("WORK_FAIR_FAIR"));
    _fairSharePanel.add(fairShareLabel, gbc(0, 1, 0.0, 0.0, commonInsets));
    
    _fairShareField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), 
                                                    _FAIR_FAIR_KEY, 
                                                    _WEBLOGIC_KEY, 10);
    fairShareLabel.setLabelFor(_fairShareField);
    _fairSharePanel.add(_fairShareField, 
                        gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                            commonInsets, 0));
    

    // Context form: a name field on the first row and the context-case table beneath it, spanning
    // both columns.
    _contextPanel = new JPanel();
    _contextPanel.setLayout(new GridBagLayout());
    
    JLabel contextNameLabel = new JLabel();
    contextNameLabel.setText(WeblogicApplicationBundle.get("WORK_CONTEXT_NAME"));
    _contextPanel.add(contextNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));
    
    _contextNameField = new ModelessEditorTextField(10);
    contextNameLabel.setLabelFor(_contextNameField);
    _contextPanel.add(_contextNameField, gbc(1, 0, 1.0, 0.0, topInsets));
   
    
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

    // Each context-add menu entry records its entity key before delegating to the context table's
    // add action. addEmptyRowToModel then creates a child of that kind.
    Action userAction = new AbstractAction(WeblogicApplicationBundle.get("WORK_CONTEXT_USER"), 
                                           _USER_ICON) 
    {
      public void actionPerformed(ActionEvent e) 
      {
        _contextCaseEntityKey = _CONTEXT_USER_KEY;
        _contextCaseTable.getAddAction().actionPerformed(e);
      }
    };
    // Same pattern for a group-name case, with the group icon.
    Action groupAction = new AbstractAction(WeblogicApplicationBundle.get("WORK_CONTEXT_GROUP"), 
                                            _GROUP_ICON) {
      public void actionPerformed(ActionEvent e) {
        _contextCaseEntityKey = _CONTEXT_GROUP_KEY;
        _contextCaseTable.getAddAction().actionPerformed(e);
      }
    };
    
    Action[] contextCaseActions = { userAction, groupAction };
    contextAddButton.setMenuActions(contextCaseActions);
    contextAddButton.setFocusable(true);
    controlBar.add(contextAddButton);
    
    // The context-case delete action goes into the same control bar as the add button and starts
    // disabled.
    Action contextDeleteAction = _contextCaseTable.getDeleteAction();
    controlBar.add(contextDeleteAction);
    contextDeleteAction.setEnabled(false);
    
    contextCasePanel.setLabel(new JLabel(WeblogicApplicationBundle.get("WORK_CONTEXT_CASES")));
    contextCasePanel.setControlBar(controlBar);
    
    _contextPanel.add(contextCasePanel, 
                      gbc(0, 1, 2, 1, 1.0, 0.0, 
                          GridBagConstraints.CENTER, 
                          GridBagConstraints.BOTH, new Insets(8, 8, 0, 0), 
                          0, 0));
    

    // Request-class reference form: a single field bound to the reference element's own text.
    _requestPanel = new JPanel();
    _requestPanel.setLayout(new GridBagLayout());
    
    JLabel requestLabel = new JLabel();
    requestLabel.setText(WeblogicApplicationBundle.get("WORK_REQUEST_NAME"));
    _requestPanel.add(requestLabel, gbc(0, 0, 0.0, 0.0, topInsets));
    
    _requestField = new ModelessEditorTextField(10);
    requestLabel.setLabelFor(_requestField);
    _requestPanel.add(_requestField, gbc(1, 0, 1.0, 0.0, topInsets));
    

    // Min-threads form: a name field and a count number field.
    _minThreadPanel = new JPanel();
    _minThreadPanel.setLayout(new GridBagLayout());
    
    JLabel minNameLabel = new JLabel();
    minNameLabel.setText(WeblogicApplicationBundle.get("WORK_MIN_THREAD_NAME"));
    _minThreadPanel.add(minNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));
    
    _minNameField = new ModelessEditorTextField(10);
    minNameLabel.setLabelFor(_minNameField);
    _minThreadPanel.add(_minNameField, gbc(1, 0, 1.0, 0.0, topInsets));
    
    JLabel minCountLabel = new JLabel();
    minCountLabel.setText(WeblogicApplicationBundle.get("WORK_MIN_THREAD_COUNT"));
    _minThreadPanel.add(minCountLabel, gbc(0, 1, 0.0, 0.0, commonInsets));
    
    _minCountField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), 
                                                   _MIN_THREAD_COUNT_KEY, 
                                                   _WEBLOGIC_KEY, 10);
    minCountLabel.setLabelFor(_minCountField);
    _minThreadPanel.add(_minCountField, 
                        gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                            commonInsets, 0));
    

    // Min-threads reference form: one field for the name of the referenced constraint.
    _minThreadRefPanel = new JPanel();
    _minThreadRefPanel.setLayout(new GridBagLayout());
    
    JLabel minThreadRefLabel = new JLabel();
    minThreadRefLabel.setText(WeblogicApplicationBundle.get("WORK_MIN_THREAD_CONSTRAINT"));
    _minThreadRefPanel.add(minThreadRefLabel, gbc(0, 0, 0.0, 0.0, topInsets));
    
    _minThreadRefField = new ModelessEditorTextField(10);
    minThreadRefLabel.setLabelFor(_minThreadRefField);
    _minThreadRefPanel.add(_minThreadRefField, gbc(1, 0, 1.0, 0.0, topInsets));
    

    // Max-threads form: the name field, the fixed/pool radio pair, and _limitTypePanel below them
    // holding the field for the chosen limit kind.
    _maxThreadPanel = new JPanel();
    _maxThreadPanel.setLayout(new GridBagLayout());
    
    JLabel maxNameLabel = new JLabel();
    maxNameLabel.setText(WeblogicApplicationBundle.get("WORK_MAX_THREAD_NAME"));
    _maxThreadPanel.add(maxNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));
    
    _maxNameField = new ModelessEditorTextField(10);
    maxNameLabel.setLabelFor(_maxNameField);
    _maxThreadPanel.add(_maxNameField, 
                        gbc(1, 0, 2, 1, 1.0, 0.0, 
                            GridBagConstraints.WEST, 
                            GridBagConstraints.BOTH, 
                            new Insets(0, 49, 0, 0), 0, 0));
    
    JLabel limitTypeLabel = new JLabel();
    limitTypeLabel.setText(WeblogicApplicationBundle.get("WORK_MAX_THREAD_TYPE"));
    _maxThreadPanel.add(limitTypeLabel, gbc(0, 1, 0.0, 0.0, commonInsets));
    
    // The group makes the two buttons exclusive, so selecting one deselects the other.
    // itemStateChanged acts only on SELECTED events, so each switch runs one model update.
    ButtonGroup buttonGroup = new ButtonGroup();
    
    _fixedButton = new JRadioButton();          
    _connPoolButton = new JRadioButton();
    buttonGroup.add(_fixedButton);
    buttonGroup.add(_connPoolButton);
    
    _fixedButton.setText(WeblogicApplicationBundle.get("WORK_MAX_THREAD_FIXED"));
    _maxThreadPanel.add(_fixedButton, 
                        gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                            new Insets(6, 49, 0, 0), 0));
    
    _connPoolButton.setText(WeblogicApplicationBundle.get("WORK_MAX_THREAD_POOL"));
    _maxThreadPanel.add(_connPoolButton, 
                        gbc(2, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                            commonInsets, 0));
         
    // Empty when built; tableRowSelected and itemStateChanged place _maxCountPanel or
    // _connPoolPanel in its WEST region.
    _limitTypePanel = new TransparentPanel();
    _limitTypePanel.setLayout(new BorderLayout());
    _maxThreadPanel.add(_limitTypePanel, 
                        gbc(0, 2, 3, 1, 1.0, 0.0, 
                            GridBagConstraints.WEST, 
                            GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));
    
    // Shown when the constraint has no pool-name child; it edits the count child.
    _maxCountPanel = new JPanel();
    _maxCountPanel.setLayout(new GridBagLayout());
    
    JLabel maxCountLabel = new JLabel();
    maxCountLabel.setText(WeblogicApplicationBundle.get("WORK_MAX_THREAD_COUNT"));
    _maxCountPanel.add(maxCountLabel, 
                       gbc(0, 0, 0.0, 0.0, GridBagConstraints.WEST, 
                           commonInsets, 0));
    
    _maxCountField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), 
                                                   _MAX_THREAD_COUNT_KEY, 
                                                   _WEBLOGIC_KEY, 10);
    maxCountLabel.setLabelFor(_maxCountField);
    _maxCountPanel.add(_maxCountField, 
                       gbc(1, 0, 0.0, 0.0, GridBagConstraints.WEST,
                           commonInsets, 0));
    
    // Shown when the constraint has a pool-name child; it edits that child's text.
    _connPoolPanel = new JPanel();
    _connPoolPanel.setLayout(new GridBagLayout());
    
    JLabel connPoolLabel = new JLabel();
    connPoolLabel.setText(WeblogicApplicationBundle.get("WORK_MAX_THREAD_POOL_LBL"));
    _connPoolPanel.add(connPoolLabel, gbc(0, 0, 0.0, 0.0, commonInsets));
    
    _connPoolField = new ModelessEditorTextField(10);
    connPoolLabel.setLabelFor(_connPoolField);
    _connPoolPanel.add(_connPoolField, 
                       gbc(1, 0, 0.0, 0.0, GridBagConstraints.WEST,
                           new Insets(6, 20, 0, 0), 0));
     

    // Max-threads reference form: one field for the name of the referenced constraint.
    _maxThreadRefPanel = new JPanel();
    _maxThreadRefPanel.setLayout(new GridBagLayout());
    
    JLabel maxThreadRefLabel = new JLabel();
    maxThreadRefLabel.setText(WeblogicApplicationBundle.get("WORK_MAX_THREAD_CONSTRAINT"));
    _maxThreadRefPanel.add(maxThreadRefLabel, gbc(0, 0, 0.0, 0.0, topInsets));
    
    _maxThreadRefField = new ModelessEditorTextField(10);
    maxThreadRefLabel.setLabelFor(_maxThreadRefField);
    _maxThreadRefPanel.add(_maxThreadRefField, gbc(1, 0, 1.0, 0.0, topInsets));
    

    // Capacity form: a name field and a count number field.
    _capacityPanel = new JPanel();
    _capacityPanel.setLayout(new GridBagLayout());
    
    JLabel capacityNameLabel = new JLabel();
    capacityNameLabel.setText(WeblogicApplicationBundle.get("WORK_CAPACITY_NAME"));
    _capacityPanel.add(capacityNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));
    
    _capacityNameField = new ModelessEditorTextField(10);
    capacityNameLabel.setLabelFor(_capacityNameField);
    _capacityPanel.add(_capacityNameField, gbc(1, 0, 1.0, 0.0, topInsets));
    
    JLabel capacityLabel = new JLabel();
    capacityLabel.setText(WeblogicApplicationBundle.get("WORK_CAPACITY_CAP"));
    _capacityPanel.add(capacityLabel, gbc(0, 1, 0.0, 0.0, commonInsets));
    
    _capacityField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), 
                                                   _CAPACITY_COUNT_KEY, 
                                                   _WEBLOGIC_KEY, 10);
    capacityLabel.setLabelFor(_capacityField);
    _capacityPanel.add(_capacityField, 
                       gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                           commonInsets, 0));
    
    
    // Capacity Constraint Reference Name
    _capacityRefPanel = new JPanel();
    _capacityRefPanel.setLayout(new GridBagLayout());
    
    JLabel capacityRefLabel = new JLabel();
    capacityRefLabel.setText(WeblogicApplicationBundle.get("WORK_CAPACITY_CONSTRAINT"));
    _capacityRefPanel.add(capacityRefLabel, gbc(0, 0, 0.0, 0.0, topInsets));
    
    _capacityRefField = new ModelessEditorTextField(10);
    capacityRefLabel.setLabelFor(_capacityRefField);
    _capacityRefPanel.add(_capacityRefField, gbc(1, 0, 1.0, 0.0, topInsets));
   
    
    // ITEM LISTENERS
    _fixedButton.addItemListener(this);
    // Radio buttons report selection changes to itemStateChanged, and focus on them lets
    // focusGained select the row's element.
    _fixedButton.addFocusListener(this);
    _connPoolButton.addItemListener(this);
    _connPoolButton.addFocusListener(this);
    
    // PROPERTY LISTENERS
    _fairNameField.addPropertyChangeListener("text", this);
    // Every form field sends its 'text' changes to propertyChange and its focus to focusGained. A
    // new field needs both registrations and its own branch in propertyChange before its edits
    // reach the model.
    _fairNameField.addFocusListener(this);
    _fairShareField.addPropertyChangeListener("text", this);
    _fairShareField.addFocusListener(this);
    
    _responseNameField.addPropertyChangeListener("text", this);
    _responseNameField.addFocusListener(this);
    _responseGoalField.addPropertyChangeListener("text", this);
    _responseGoalField.addFocusListener(this);
    
    _contextNameField.addPropertyChangeListener("text", this);
    _contextNameField.addFocusListener(this);
    
    _requestField.addPropertyChangeListener("text", this);
    _requestField.addFocusListener(this);
    
    _minNameField.addPropertyChangeListener("text", this);
    _minNameField.addFocusListener(this);
    _minCountField.addPropertyChangeListener("text", this);
    _minCountField.addFocusListener(this);
    _minThreadRefField.addPropertyChangeListener("text", this);
    _minThreadRefField.addFocusListener(this);
    
    _maxNameField.addPropertyChangeListener("text", this);
    _maxNameField.addFocusListener(this);
    _maxCountField.addPropertyChangeListener("text", this);
    _maxCountField.addFocusListener(this);
    _maxThreadRefField.addPropertyChangeListener("text", this);
    _maxThreadRefField.addFocusListener(this);
    _connPoolField.addPropertyChangeListener("text", this);
    _connPoolField.addFocusListener(this);
   
    _capacityNameField.addPropertyChangeListener("text", this);
    _capacityNameField.addFocusListener(this);
    _capacityField.addPropertyChangeListener("text", this);
    _capacityField.addFocusListener(this);
    
    _capacityRefField.addPropertyChangeListener("text", this);
    _capacityRefField.addFocusListener(this);
  }
  
  /**
   * Besides the panel itself, disables the schedule table and its title label. The detail forms
   * and the context-case table are not changed here.
   */
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    getFlatEditorTable().setEnabled(enabled);
    _schedulingPanel.getLabel().setEnabled(enabled);
  }

  /**
   * Supplies the schedule table as an inner class, so it reads this panel's _selectedWorkNode,
   * _scheduleTypeList and _currentRow directly.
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
   * Table of schedule entries under _selectedWorkNode. It stores no rows. Every lookup walks the
   * work manager's children again in _scheduleTypeList order, so a row index matches getTableData
   * as long as the model does not change between calls.
   */
  private class WorkManagerScheduleTable
    extends AbstractFlatEditorTable
  {
    /**
     * Column 0 holds the entry's name and can be edited; column 1 holds the type label and is
     * read-only.
     */
    private final int COLUMN_NAME = 0;
    private final int COLUMN_TYPE = 1;

    protected WorkManagerScheduleTable(AbstractFlatEditorPanel parentPanel)
    {
      super(parentPanel);
    }

    protected String getRowName()
    {
      return WeblogicApplicationBundle.get("WORK_GUIDE_TITLE");
    }

    protected String[] getColumnNames()
    {
      return new String[]
      { WeblogicApplicationBundle.get("WORK_MANAGER_NAME"), WeblogicApplicationBundle.get("WORK_MANAGER_TYPE") };
    }

    /**
     * Builds one [name, type label] row per matching child, type by type. A typed entry takes its
     * name from its name child, and a reference entry from its own text. For example, a
     * max-threads-constraint whose name child reads mt1 gives the row [mt1, max-threads label].
     */
    protected List<Object[]> getTableData()
    {
      List<Object[]> tableData = new ArrayList<Object[]>();
      // The field is read on each rebuild, so after updateUISelection the rows reflect the newly
      // selected work manager.
      Node work = _selectedWorkNode;
      for (ScheduleType scheduleEntry : _scheduleTypeList)
      {
        XmlKey key = scheduleEntry.getKey();
        String text = scheduleEntry.getText();
        QualifiedName scheduleTypeQN = 
          QualifiedName.getQualifiedName(key.getNamespace(), key.getLocalName());
        Iterator<Element> scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);

        while (scheduleTypeIterator.hasNext())
        {
          Element scheduleType = scheduleTypeIterator.next();
          XmlKey nameKey = scheduleEntry.getNameKey();
          String name = "";
          // A non-null name key marks a typed entry; the else branch handles reference entries.
          if (nameKey != null)
          {
            Node nameNode = FlatEditorModelUtils.findFirstChild(scheduleType, nameKey);
            name = FlatEditorModelUtils.getNodeText(nameNode);
          }
          else
          {
            name = FlatEditorModelUtils.getNodeText(scheduleType);
          }
          tableData.add(new String[]
              { name, text });
        }
      }
      return tableData;
    }

    /**
     * Creates a child of the type last chosen in the add menu, after checking that type's
     * exclusivity group. The four request-class kinds exclude each other, and each constraint is
     * exclusive with its own reference. If any element of the group already exists, an error
     * dialog is shown and nothing is created. While no work manager is selected, nothing happens
     * at all.
     */
    protected void addEmptyRowToModel(AbstractModel model)
    {
      Node work = _selectedWorkNode;
      QualifiedName scheduleTypeQN = null;
      Iterator<Element> scheduleTypeIterator = null;
      String errorMsg = "";
      boolean error = false;

      if (work != null)
      {
        // All four request-class kinds share one check. For example, choosing a fair-share class
        // while a request-class-name reference exists ends in the WORK_ERROR_RESPONSE dialog.
        if (_RESPONSE_CLASS.equals(_currentScheduleName) ||
            _FAIR_SHARE_CLASS.equals(_currentScheduleName) || 
            _CONTEXT_CLASS.equals(_currentScheduleName) || 
            _REQUEST_REF.equals(_currentScheduleName))
        {
          errorMsg = WeblogicApplicationBundle.get("WORK_ERROR_RESPONSE");
          scheduleTypeQN = 
              QualifiedName.getQualifiedName(_RESPONSE_KEY.getNamespace(), 
                                             _RESPONSE_KEY.getLocalName());
          scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, 
                                                                        scheduleTypeQN);
          // Each later lookup runs only while no match has been found; the first hit sets error
          // and skips the remaining lookups.
          if (scheduleTypeIterator.hasNext()) error = true;

          if (!error)
          {
            scheduleTypeQN = 
                QualifiedName.getQualifiedName(_FAIR_KEY.getNamespace(), 
                                               _FAIR_KEY.getLocalName());
            scheduleTypeIterator = 
                FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
            if (scheduleTypeIterator.hasNext()) error = true;
          }

          if (!error)
          {
            scheduleTypeQN = 
                QualifiedName.getQualifiedName(_CONTEXT_KEY.getNamespace(), 
                                               _CONTEXT_KEY.getLocalName());
            scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
            if (scheduleTypeIterator.hasNext()) error = true;
          }

          if (!error)
          {
            scheduleTypeQN = 
                QualifiedName.getQualifiedName(_REQUEST_REF_KEY.getNamespace(),
                                               _REQUEST_REF_KEY.getLocalName());
            scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, 
                                                                          scheduleTypeQN);
            if (scheduleTypeIterator.hasNext()) error = true;
          }
        }
        else if (_MIN_THREADS_CONS.equals(_currentScheduleName) || 
                 _MIN_THREADS_REF.equals(_currentScheduleName))
        {
          // The min-threads constraint and its reference share one check: either kind is refused
          // when either already exists, so this path never adds a second one.
          errorMsg = WeblogicApplicationBundle.get("WORK_ERROR_MIN");
          scheduleTypeQN = 
              QualifiedName.getQualifiedName(_MIN_THREAD_KEY.getNamespace(), 
                                             _MIN_THREAD_KEY.getLocalName());
          scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, 
                                                                        scheduleTypeQN);
          if (scheduleTypeIterator.hasNext()) error = true;

          if (!error)
          {
            scheduleTypeQN = 
                QualifiedName.getQualifiedName(_MIN_THREAD_REF_KEY.getNamespace(), 
                                               _MIN_THREAD_REF_KEY.getLocalName());
            scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, 
                                                                          scheduleTypeQN);
            if (scheduleTypeIterator.hasNext()) error = true;
          }
        }
        else if (_MAX_THREADS_CONS.equals(_currentScheduleName) || 
                 _MAX_THREADS_REF.equals(_currentScheduleName))
        {
          // Same pair rule for the max-threads constraint and its reference.
          errorMsg = WeblogicApplicationBundle.get("WORK_ERROR_MAX");
          scheduleTypeQN = 
              QualifiedName.getQualifiedName(_MAX_THREAD_KEY.getNamespace(), 
                                             _MAX_THREAD_KEY.getLocalName());
          scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, 
                                                                        scheduleTypeQN);
          if (scheduleTypeIterator.hasNext()) error = true;

          if (!error)
          {
            scheduleTypeQN = 
                QualifiedName.getQualifiedName(_MAX_THREAD_REF_KEY.getNamespace(), 
                                               _MAX_THREAD_REF_KEY.getLocalName());
            scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, 
                                                                          scheduleTypeQN);
            if (scheduleTypeIterator.hasNext()) error = true;
          }
        }
        else if (_CAPACITY_CONS.equals(_currentScheduleName) || 
                 _CAPACITY_REF.equals(_currentScheduleName))
        {
          // Same pair rule for capacity and its reference.
          errorMsg = WeblogicApplicationBundle.get("WORK_ERROR_CAPACITY");
          scheduleTypeQN = 
              QualifiedName.getQualifiedName(_CAPACITY_KEY.getNamespace(), 
                                             _CAPACITY_KEY.getLocalName());
          scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
          if (scheduleTypeIterator.hasNext()) error = true;

          if (!error)
          {
            scheduleTypeQN = 
                QualifiedName.getQualifiedName(_CAPACITY_REF_KEY.getNamespace(), 
                                               _CAPACITY_REF_KEY.getLocalName());
            scheduleTypeIterator = FlatEditorModelUtils.findChildElements(work, 
                                                                          scheduleTypeQN);
            if (scheduleTypeIterator.hasNext()) error = true;
          }
        }

        // Rules
        // 1. One response-time-request-class element if it exists then
        // fair-share-request-class and context-request-class and request-class-name 
        // must NOT exist
        // 2. One fair-share-request-class element if it exists then
        // response-time-request-class and context-request-class and 
        // request-class-name must NOT exist
        // 3. One context-request-class element if it exists then
        // response-time-request-class and fair-share-request-class and 
        // request-class-name must NOT exist
        // 4. One request-class-name element if it exists then 
        // response-time-request-class and fair-share-request-class and 
        // context-request-class must NOT exist
        // 5. One min-threads-constraint element if it exists then
        // min-threads-constraint-name must NOT exist
        // 6. One min-threads-constraint-name element if it exists then
        // min-threads-constraint must NOT exist
        // 7. One max-threads-constraint element if it exists then
        // max-threads-constraint-name must NOT exist
        // 8. One max-threads-constraint-name element if it exists then
        // max-threads-constraint must NOT exist
        // 9. One capacity element if it exists then
        // capacity-name must NOT exist
        // 10. One capacity-name element if it exists then
        // capacity must NOT exist

        if (error)
        {
          // The dialog is parented to the table, and returning here leaves the model untouched.
          JOptionPane.showMessageDialog(this, errorMsg, 
                                        WeblogicApplicationBundle.get("WORK_ERROR_TITLE"), 
                                        JOptionPane.ERROR_MESSAGE);
          return;
        }

        // A label that matches no entry falls back to the first entry, the response-time class.
        ScheduleType scheduleType = findScheduleName(_currentScheduleName);
        // The new element is placed under the work manager according to the work-manager child
        // order passed here.
        Node parentNode = 
          FlatEditorModelUtils.createChildElementAt(model, work,  
                                                     scheduleType.getKey(), 
                                                     WeblogicApplicationXmlKeys.getWorkManagerKeyOrder(getXmlNamespace()));
        XmlKey nameKey = scheduleType.getNameKey();
        // Typed entries get an empty name child at once, so their name cell and form have an
        // element to write into. Reference entries keep only the bare element.
        if (parentNode != null && nameKey != null)
        {
          FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, nameKey, 
                                                          scheduleType.getKeyOrder());
        }
      }
    }
    
    /**
     * Maps a type label back to its entry by exact string equality. A null or unknown label
     * returns the first entry rather than null, so callers always get an entry once init has
     * filled the list.
     */
    private ScheduleType findScheduleName(String name)
    {
      for (ScheduleType s : _scheduleTypeList)
      {
        if (name != null && name.equals(s.getText()))
        {
          return s;
        }
      }
      return _scheduleTypeList.get(0);
    }

    /**
     * Removes the whole element behind the row, including its name and value children.
     */
    protected void deleteRowFromModel(AbstractModel model, int row)
    {
      Element rowElem = getNodeAtRow(row);
      if (rowElem != null)
      {
        rowElem.getParentNode().removeChild(rowElem);
      }
    }

    /**
     * Writes an edited name back into the model. For typed rows, addElementWithTextAt writes it
     * into the name child using that type's child order; for reference rows, it replaces the
     * element's own text. Edits in any column other than the name column are ignored.
     */
    protected void updateModelFromTableCell(AbstractModel model, int row, 
                                            int column, Object data)
    {
      Element rowElem = getNodeAtRow(row);
      // can only edit the name field in the table
      if (rowElem != null && column == COLUMN_NAME)
      {
        // After the element has been found, a null key here can only mean a reference row.
        XmlKey key = getKeyAtRow(row);
        if (key != null)
        {
          FlatEditorModelUtils.addElementWithTextAt(model, rowElem, key, 
                                                    findScheduleName(getScheduleTypeAtRow(row)).getKeyOrder(), 
                                                    isColumnDataRequired(column),
                                                    (String)data);
        }
        else
        {
          FlatEditorModelUtils.setTextContext(rowElem, (String)data, 
                                              isColumnDataRequired(column));
        }
      }
    }

    /**
     * Records the row for later edits, then rebuilds the right column. The old form is removed,
     * the fields for the row's type are filled from the model, and that type's form is added. An
     * index with no element gives a null type, so no branch matches and the column stays empty.
     */
    protected void tableRowSelected(int row)
    {
        
      _currentRow = row;
      
      Element rowElem = getNodeAtRow(row);
      String type = getScheduleTypeAtRow(row);
      
      // Removing the previous form first keeps only one form in the container.
      _containerPanel.removeAll();
      _containerPanel.repaint();

      if (_RESPONSE_CLASS.equals(type))
      {
        Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _RESPONSE_NAME_KEY);
        String name = FlatEditorModelUtils.getNodeText(nameNode);
        _responseNameField.setText(name);
        Node goalMsNode = FlatEditorModelUtils.findFirstChild(rowElem, _RESPONSE_GOAL_KEY);
        // When the goal child is missing the field is set to null, which clears any value left
        // over from the previous row.
        String goalMs = null;
        if (goalMsNode != null)
        {
          goalMs = FlatEditorModelUtils.getNodeText(goalMsNode);
        }
        _responseGoalField.setText(goalMs);
        
        _containerPanel.add(_responsePanel);
      }
      else if (_FAIR_SHARE_CLASS.equals(type))
      {
        Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _FAIR_NAME_KEY);
        String name = FlatEditorModelUtils.getNodeText(nameNode);
        _fairNameField.setText(name);
        Node fairShareNode = FlatEditorModelUtils.findFirstChild(rowElem, _FAIR_FAIR_KEY);
        // Same rule as the goal: a missing fair-share child clears the field.
        String fairShare = null;
        if (fairShareNode != null)
        {
          fairShare =FlatEditorModelUtils.getNodeText(fairShareNode);
        }
        _fairShareField.setText(fairShare);
        
        _containerPanel.add(_fairSharePanel);
      }
      else if (_CONTEXT_CLASS.equals(type))
      {
        Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _CONTEXT_NAME_KEY);
        String name = FlatEditorModelUtils.getNodeText(nameNode);
        _contextNameField.setText(name);

        // Refreshes the context-case table now that _currentRow already points at this context
        // class.
        _contextCaseTable.updateTableUI();
        
        _containerPanel.add(_contextPanel);
      }
      else if (_REQUEST_REF.equals(type))
      {
        // Reference rows have no children to look up; the element's text is the referenced name.
        String name = FlatEditorModelUtils.getNodeText(rowElem);
        _requestField.setText(name);
        
        _containerPanel.add(_requestPanel);
      }
      else if (_MIN_THREADS_CONS.equals(type))
      {
        Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _MIN_THREAD_NAME_KEY);
        String name = FlatEditorModelUtils.getNodeText(nameNode);
        _minNameField.setText(name);
        Node countNode = FlatEditorModelUtils.findFirstChild(rowElem, _MIN_THREAD_COUNT_KEY);
        // A missing count child clears the field instead of keeping the previous row's value.
        String count = null;
        if (countNode != null)
        {
          count = FlatEditorModelUtils.getNodeText(countNode);
        }
        _minCountField.setText(count);
        
        _containerPanel.add(_minThreadPanel);
      }
      else if (_MIN_THREADS_REF.equals(type))
      {
        String name = FlatEditorModelUtils.getNodeText(rowElem);
        _minThreadRefField.setText(name);
        
        _containerPanel.add(_minThreadRefPanel);
      }
      else if (_MAX_THREADS_CONS.equals(type))
      {
        Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _MAX_THREAD_NAME_KEY);
        String name = FlatEditorModelUtils.getNodeText(nameNode);
        _maxNameField.setText(name);
        Node connPoolNode = FlatEditorModelUtils.findFirstChild(rowElem, _MAX_THREAD_POOL_KEY);
        // A pool-name child decides the limit kind; otherwise the fixed count is shown, left blank
        // when no count child exists. setSelected fires itemStateChanged only when the button's
        // state actually changes, and that handler then runs its model swap for the chosen kind.
        if (connPoolNode != null)
        {
          _connPoolButton.setSelected(true);
          _connPoolField.setText(connPoolNode.getTextContent());
                    
          _limitTypePanel.removeAll();
          _limitTypePanel.repaint();
          _limitTypePanel.add(_connPoolPanel, BorderLayout.WEST);
        }
        else
        {
          Node countNode = FlatEditorModelUtils.findFirstChild(rowElem, _MAX_THREAD_COUNT_KEY);
          if (countNode != null)
          {
            _maxCountField.setText(countNode.getTextContent());
          }
          else
          {
            _maxCountField.setText(null);
          }
          
          _fixedButton.setSelected(true);
          
          _limitTypePanel.removeAll();
          _limitTypePanel.repaint();
          _limitTypePanel.add(_maxCountPanel, BorderLayout.WEST);
        }
             
        _containerPanel.add(_maxThreadPanel);
      }
      else if (_MAX_THREADS_REF.equals(type))
      {
        String name = FlatEditorModelUtils.getNodeText(rowElem);
        _maxThreadRefField.setText(name);
        
        _containerPanel.add(_maxThreadRefPanel);
      }
      else if (_CAPACITY_CONS.equals(type))
      {
        Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _CAPACITY_NAME_KEY);
        String name = FlatEditorModelUtils.getNodeText(nameNode);
        _capacityNameField.setText(name);
        Node capacityNode = FlatEditorModelUtils.findFirstChild(rowElem, _CAPACITY_COUNT_KEY);
        // A missing capacity count child clears the field.
        String capacity = null;
        if (capacityNode != null)
        {
          capacity = FlatEditorModelUtils.getNodeText(capacityNode);
        }
        _capacityField.setText(capacity);
        
        _containerPanel.add(_capacityPanel);
      }
      else if (_CAPACITY_REF.equals(type))
      {
        String name = FlatEditorModelUtils.getNodeText(rowElem);
        _capacityRefField.setText(name);
        
        _containerPanel.add(_capacityRefPanel);
      }
      // Revalidates after the swap so the newly added form is laid out.
      _containerPanel.revalidate();
    }

    /**
     * The type column is derived from the element kind and cannot be edited; other cells follow
     * the base rule.
     */
    public boolean isCellEditable(int row, int column)
    {
      if (column == COLUMN_TYPE)
      {
        return false;
      }
      return super.isCellEditable(row, column);
    }
    
    /**
     * Passed as the required flag whenever a name is written back from the table.
     */
    protected boolean isColumnDataRequired(int column)
    {
      return true;
    }

    /**
     * Walks the children in the same order as getTableData and returns the row-th one. An index
     * past the last row, or a negative index, returns null. For example, with one fair-share class
     * and two capacity elements, row 2 is the second capacity element.
     */
    protected Element getNodeAtRow(int row)
    {
      Node work = _selectedWorkNode;
      int count = 0;
      for (ScheduleType scheduleEntry : _scheduleTypeList)
      {
        XmlKey key = scheduleEntry.getKey();
        QualifiedName scheduleTypeQN = 
            QualifiedName.getQualifiedName(key.getNamespace(), key.getLocalName());
        Iterator<Element> scheduleTypeIterator = 
            FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
        while (scheduleTypeIterator.hasNext())
        {
          Element scheduleType = scheduleTypeIterator.next();
          // The counter advances only after a child has been passed over, so the first matching
          // child is row 0.
          if (count == row)
          {
            return scheduleType;
          }
          count++;
        }
      }
      return null;
    }

    /**
     * Same walk as getNodeAtRow, but returns the row's name key, so null means either a reference
     * row or an index out of range.
     */
    private XmlKey getKeyAtRow(int row)
    {
      Node work = _selectedWorkNode;
      int count = 0;
      for (ScheduleType scheduleEntry : _scheduleTypeList)
      {
        XmlKey key = scheduleEntry.getKey();
        QualifiedName scheduleTypeQN = 
            QualifiedName.getQualifiedName(key.getNamespace(), key.getLocalName());
        Iterator<Element> scheduleTypeIterator = 
            FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
        while (scheduleTypeIterator.hasNext())
        {
          // The index check comes before next(), so the iterator skips a child only when it is not
          // the wanted row.
          if (count == row)
          {
            return scheduleEntry.getNameKey();
          }
          scheduleTypeIterator.next();
          count++;
        }
      }
      return null;
    }
    
    /**
     * Same walk again, returning the row's type label, or null when the index matches no element.
     */
    private String getScheduleTypeAtRow(int row)
    {
      Node work = _selectedWorkNode;
      int count = 0;
      for (ScheduleType scheduleEntry : _scheduleTypeList)
      {
        XmlKey key = scheduleEntry.getKey();
        QualifiedName scheduleTypeQN = 
            QualifiedName.getQualifiedName(key.getNamespace(), key.getLocalName());
        Iterator<Element> scheduleTypeIterator = 
            FlatEditorModelUtils.findChildElements(work, scheduleTypeQN);
        while (scheduleTypeIterator.hasNext())
        {
          if (count == row)
          {
            return scheduleEntry.getText();
          }
          scheduleTypeIterator.next();
          count++;
        }
      }
      return null;
    }
  }
  
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    // The node must be stored before updateUIComponents, because rebuilding the table reads it.
    _selectedWorkNode = firstNode;
    
    updateUIComponents();

    // The return value comes from the shared helper for non-table panels, applied to the same
    // first node.
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, 
                                                                firstNode);
  }

  /**
   * Accepts nodes that have an ancestor whose local name equals that of the application root key.
   */
  protected boolean isNodeRecognized(Node node)
  {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, 
                                                    _WEBLOGIC_KEY.getLocalName());
  }

  /**
   * Writes an edited form field into the selected row's element. The event source selects the
   * child key and its child order; reference fields leave both null, which makes the task replace
   * the element's own text instead of a child's. Each branch assigns key, value and keyOrder
   * exactly once, which keeps them effectively final so the anonymous task can capture them.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    XmlKey key;   
    String value;
    XmlKey[] keyOrder;
    Object source = evt.getSource();
    
    if (source == _responseNameField)
    {
      key = _RESPONSE_NAME_KEY;
      value = _responseNameField.getText();
      keyOrder = WeblogicApplicationXmlKeys.getWorkManagerResponseKeyOrder(getXmlNamespace());
    }
    else if (source == _responseGoalField)
    {
      key = _RESPONSE_GOAL_KEY;
      value = _responseGoalField.getText();
      keyOrder = WeblogicApplicationXmlKeys.getWorkManagerResponseKeyOrder(getXmlNamespace());
    }
    else if (source == _fairNameField)
    {
      key = _FAIR_NAME_KEY;
      value = _fairNameField.getText();
      keyOrder = WeblogicApplicationXmlKeys.getWorkManagerFairKeyOrder(getXmlNamespace());
    }
    else if (source == _fairShareField)
    {
      key = _FAIR_FAIR_KEY;
      value = _fairShareField.getText();
      keyOrder = WeblogicApplicationXmlKeys.getWorkManagerFairKeyOrder(getXmlNamespace());
    }
    else if (source == _contextNameField)
    {
      key = _CONTEXT_NAME_KEY;
      value = _contextNameField.getText();
      keyOrder = WeblogicApplicationXmlKeys.getWorkManagerContextKeyOrder(getXmlNamespace());
    }
    else if (source == _requestField)
    {
      // The reference element itself holds the value, so no child key or order is needed.
      value = _requestField.getText();
      // We already have the key
      key = null;
      keyOrder = null;
    }
    else if (source == _minNameField)
    {
      key = _MIN_THREAD_NAME_KEY;
      value = _minNameField.getText();
      keyOrder = WeblogicApplicationXmlKeys.getWorkManagerMinThreadKeyOrder(getXmlNamespace());
    }
    else if (source == _minCountField)
    {
      key = _MIN_THREAD_COUNT_KEY;
      value = _minCountField.getText();
      keyOrder = WeblogicApplicationXmlKeys.getWorkManagerMinThreadKeyOrder(getXmlNamespace());
    }
    else if (source == _minThreadRefField)
    {
      value = _minThreadRefField.getText();
      // We already have the key
      key = null;
      keyOrder = null;
    }
    else if (source == _maxNameField)
    {
      key = _MAX_THREAD_NAME_KEY;
      value = _maxNameField.getText();
      keyOrder = WeblogicApplicationXmlKeys.getWorkManagerMaxThreadKeyOrder(getXmlNamespace());
    }
    else if (source == _maxCountField)
    {
      key = _MAX_THREAD_COUNT_KEY;
      value = _maxCountField.getText();
      keyOrder = WeblogicApplicationXmlKeys.getWorkManagerMaxThreadKeyOrder(getXmlNamespace());
    }
    else if (source == _connPoolField)
    {
      key = _MAX_THREAD_POOL_KEY;
      value = _connPoolField.getText();
      keyOrder = WeblogicApplicationXmlKeys.getWorkManagerMaxThreadKeyOrder(getXmlNamespace());
    }
    else if (source == _maxThreadRefField)
    {
      value = _maxThreadRefField.getText();
      // We already have the key
      key = null;
      keyOrder = null;
    }
    else if (source == _capacityNameField)
    {
      key = _CAPACITY_NAME_KEY;
      value = _capacityNameField.getText();
      keyOrder = WeblogicApplicationXmlKeys.getWorkManagerCapacityKeyOrder(getXmlNamespace());
    }
    else if (source == _capacityField)
    {
      key = _CAPACITY_COUNT_KEY;
      value = _capacityField.getText();
      keyOrder = WeblogicApplicationXmlKeys.getWorkManagerCapacityKeyOrder(getXmlNamespace());
    }
    else if (source == _contextNameField)
    {
      key = _CONTEXT_NAME_KEY;
      value = _contextNameField.getText();
      keyOrder = WeblogicApplicationXmlKeys.getWorkManagerContextKeyOrder(getXmlNamespace());
    }
    else if (source == _capacityRefField)
    {
      value = _capacityRefField.getText();
      // We already have the key
      key = null;
      keyOrder = null;
    }
    else
    {
      key = null;
      value = "";
      keyOrder = null;
    }
    

    // The model change runs in a transaction labelled with the work header text, and
    // isPanelInitializing() is passed to the task.
    FlatEditorTransactionTask task = 
      new FlatEditorTransactionTask(WeblogicApplicationBundle.get("WORK_HEADER"), 
                                    isPanelInitializing()) 
    {
      protected void performTransactionTask(AbstractModel model) 
      {
        // With no row selected, or a row that no longer maps to an element, nothing is written.
        if (_currentRow >= 0)
        {
          Element scheduleType = 
            ((WorkManagerScheduleTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
          if (scheduleType != null)
          {
            // Reference fields replace the element text with the required flag set; typed fields
            // write a child through addElementWithTextAt with required false.
            if(key == null && keyOrder == null) {
              // Just update the text as we already have the needed nodes
              FlatEditorModelUtils.setTextContext(scheduleType, value, true);
            } else {
              FlatEditorModelUtils.addElementWithTextAt(model, scheduleType, key, 
                                                      keyOrder,
                                                      false, value);
            }
          }
        }
      }
    };
    task.run(getFlatEditorGui().getView());
  }

  /**
   * Selects the current row's element in the view whenever a form field or radio button gains
   * focus. With no row selected, the task is given null.
   */
  public void focusGained(FocusEvent e)
  {
    FlatEditorSelectionTask task = 
      new FlatEditorSelectionTask(this)
    {
      protected Node getNode(AbstractModel model)
      {
        if (_currentRow < 0)
          return null;
        
        return ((WorkManagerScheduleTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
      }

    };
    task.run(getFlatEditorGui().getView());
                                    
  }

  /**
   * Losing focus needs no action.
   */
  public void focusLost(FocusEvent e)
  {
  }

  /**
   * Switches the max-threads limit kind in the model, then swaps the visible field. Only SELECTED
   * events act, so the DESELECTED event from the other button in the group is ignored and each
   * switch runs one transaction.
   */
  public void itemStateChanged(ItemEvent e)
  {
    XmlKey key;
    XmlKey oldKey;
    Object source = e.getSource();
    if (e.getStateChange() == ItemEvent.SELECTED)
    {
      if (source == _fixedButton)
      {
        key = _MAX_THREAD_COUNT_KEY;
        oldKey = _MAX_THREAD_POOL_KEY;
      }
      else if (source == _connPoolButton)
      {
        key = _MAX_THREAD_POOL_KEY;
        oldKey = _MAX_THREAD_COUNT_KEY;
      }
      else
      {
        key = null;
        oldKey = null;
      }
      
      FlatEditorTransactionTask task = 
        new FlatEditorTransactionTask(WeblogicApplicationBundle.get("WORK_MAX_THREAD_NAME"), 
       isPanelInitializing()) {
        protected void performTransactionTask(AbstractModel model)
        {
          // Relies on _currentRow being a max-threads row, which holds while the max-threads form
          // is the one shown. With -1, getNodeAtRow returns null and nothing is written.
          Node maxThreadNode = 
            ((WorkManagerScheduleTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
          if (maxThreadNode != null)
          {
            // Remove the old element, so we don't have
            // both in the model at the same time
            Node oldNode = FlatEditorModelUtils.findFirstChild(maxThreadNode, 
                                                               oldKey);
            // The other kind's child is removed first, then the chosen child is found or created
            // in max-threads child order, so this path never leaves both count and pool-name in
            // place.
            if (oldNode != null)
            {
              oldNode.getParentNode().removeChild(oldNode);
            }
            FlatEditorModelUtils.findOrCreateChildElementAt(model, maxThreadNode, 
                                                            key, 
                                                            WeblogicApplicationXmlKeys.getWorkManagerMaxThreadKeyOrder(getXmlNamespace()));
          }
        }
      };
      task.run(getFlatEditorGui().getView());
      // The limit field of the chosen type is shown in place of the other one.
      _limitTypePanel.removeAll();
      // The pool button shows the pool-name field; the fixed button shows the count field.
      _limitTypePanel.add(source == _connPoolButton ? _connPoolPanel : _maxCountPanel, BorderLayout.WEST);
      _limitTypePanel.revalidate();
      _limitTypePanel.repaint();
    }
  }
  
  /**
   * Table of the context-case children under the context request class at _currentRow. It keeps no
   * parent reference of its own and looks the parent up on every call.
   */
  private class ContextCaseTable
    extends AbstractFlatEditorTable
  {
    private final int COLUMN_ICON = 0;
    private final int COLUMN_NAME = 1;
    private final int COLUMN_CLASS = 2;

    protected ContextCaseTable(AbstractFlatEditorPanel parentPanel)
    {
      super(parentPanel);
      // The icon column is limited to a maximum width of 30 pixels and cannot be resized.
      TableColumn iconColumn = getColumnModel().getColumn(COLUMN_ICON);
      iconColumn.setMaxWidth(30);
      iconColumn.setResizable(false);
    }

    protected String getRowName()
    {
      return WeblogicApplicationBundle.get("WORK_CONTEXT_CASES");
    }

    protected String[] getColumnNames()
    {
      return new String[]
      { "", WeblogicApplicationBundle.get("WORK_CONTEXT_ENTITY"),
                                    WeblogicApplicationBundle.get("WORK_CONTEXT_REQUEST_CLASS") };
    }

    /**
     * One row per context case: an icon and a name taken from user-name if present, otherwise from
     * group-name, plus the request-class-name text. A case with neither entity child gives a null
     * icon and an empty name.
     */
    protected List<Object[]> getTableData()
    {
      List<Object[]> tableData = new ArrayList<Object[]>();
      // The parent is resolved again from the schedule table on each rebuild, so selecting another
      // row changes what this table shows after the next updateTableUI.
      Node contextClassNode = 
        ((WorkManagerScheduleTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
      if (contextClassNode != null)
      {
        QualifiedName contextCaseQN = 
          QualifiedName.getQualifiedName(_CONTEXT_CASE_KEY.getNamespace(), 
                                         _CONTEXT_CASE_KEY.getLocalName());
        Iterator<Element> contextCaseIterator = 
          FlatEditorModelUtils.findChildElements(contextClassNode, contextCaseQN);
        while (contextCaseIterator.hasNext())
        {
          Element contextCase = contextCaseIterator.next();
          String name = "";
          Icon icon = null;
          Node userNameNode = 
            FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_USER_KEY);
          
          if (userNameNode != null)
          {
            name = userNameNode.getTextContent();
            icon = _USER_ICON;
          }
          else
          {
            Node groupNameNode = 
              FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_GROUP_KEY);
            if (groupNameNode != null)
            {
              name = groupNameNode.getTextContent();
              icon = _GROUP_ICON;
            }
            
          }
          Node requestClassNode = 
            FlatEditorModelUtils.findFirstChild(contextCase, 
                                                _CONTEXT_CLASS_KEY);
          String requestClass = FlatEditorModelUtils.getNodeText(requestClassNode);
          
          tableData.add(new Object[]{ icon, name, requestClass });
        }
      }
      return tableData;
    }

    /**
     * Adds a context case holding an empty entity child of the kind chosen from the menu,
     * user-name when none was chosen, and an empty request-class-name. The kind is cleared
     * afterwards even when no parent was found, so the next plain add defaults to user-name again.
     */
    protected void addEmptyRowToModel(AbstractModel model)
    {
      if (_contextCaseEntityKey == null)
      {
        _contextCaseEntityKey = _CONTEXT_USER_KEY;
      }
      
      Element contextClass = 
        ((WorkManagerScheduleTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
      if (contextClass != null)
      {
        // The case goes under the context class in context child order, and its children are
        // placed in context-case child order.
        Node contextCaseNode = 
          FlatEditorModelUtils.createChildElementAt(model, contextClass,
                                                    _CONTEXT_CASE_KEY, 
                                                    WeblogicApplicationXmlKeys.getWorkManagerContextKeyOrder(getXmlNamespace()));
        // The entity child is created first, then request-class-name.
        FlatEditorModelUtils.findOrCreateChildElementAt(model, contextCaseNode, 
                                                        _contextCaseEntityKey, 
                                                        WeblogicApplicationXmlKeys.getWorkManagerContextCaseKeyOrder(getXmlNamespace()));
        FlatEditorModelUtils.findOrCreateChildElementAt(model, contextCaseNode, 
                                                        _CONTEXT_CLASS_KEY, 
                                                        WeblogicApplicationXmlKeys.getWorkManagerContextCaseKeyOrder(getXmlNamespace()));
      }
      _contextCaseEntityKey = null;
    }

    /**
     * Removes the row's context-case element from its parent.
     */
    protected void deleteRowFromModel(AbstractModel model, int row)
    {
      Element contextCase = getNodeAtRow(row);
      if (contextCase != null)
      {
        contextCase.getParentNode().removeChild(contextCase);
      }
    }

    /**
     * Writes an edited cell into the case. The name column goes to whichever entity child exists,
     * checking user-name before group-name, and the class column goes to request-class-name. A
     * name edit on a case with neither entity child, or an edit in the icon column, writes
     * nothing.
     */
    protected void updateModelFromTableCell(AbstractModel model, int row, 
                                            int column, Object data)
    {
      Element contextCase = getNodeAtRow(row);
      if (contextCase != null)
      {
        XmlKey key = null;
        if (column == COLUMN_NAME)
        {
          Node userNameNode = 
            FlatEditorModelUtils.findFirstChild(contextCase, 
                                                _CONTEXT_USER_KEY);
          
          if (userNameNode != null)
          {
            key = _CONTEXT_USER_KEY;
          }
          else
          {
            Node groupNameNode = 
              FlatEditorModelUtils.findFirstChild(contextCase, 
                                                  _CONTEXT_GROUP_KEY);
            if (groupNameNode != null)
            {
              key = _CONTEXT_GROUP_KEY;
            }
          }

        }
        else if (column == COLUMN_CLASS)
        {
          key = _CONTEXT_CLASS_KEY;
        }

        if (key != null)
        {
          FlatEditorModelUtils.addElementWithTextAt(model, 
                                                    contextCase, 
                                                    key, 
                                                    WeblogicApplicationXmlKeys.getWorkManagerContextCaseKeyOrder(getXmlNamespace()), 
                                                    isColumnDataRequired(column),
                                                    (String)data);
        }
      }
    }

    /**
     * Returns the row-th context-case child of the current context class, or null when no schedule
     * row is selected.
     */
    protected Element getNodeAtRow(int row)
    {
      Element contextClass = 
        ((WorkManagerScheduleTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
      if (contextClass != null)
      {
        return FlatEditorModelUtils.findChildAt(contextClass, _CONTEXT_CASE_KEY, 
                                                row);
      }
      else
      {
        return null;
      }
    }
    
    /**
     * Passed as the required flag for every context-case cell write.
     */
    protected boolean isColumnDataRequired(int column)
    {
      return true;
    }

    /**
     * A request to sort by the icon column is ignored; other columns use the base sort.
     */
    public void setSortColumn(int column, boolean isSortAscending)
    {
      if (column == COLUMN_ICON)
      {
        return;
      }
      super.setSortColumn(column, isSortAscending);
    }

    /**
     * The icon column is read-only. The view index is converted to model order, so the column is
     * still recognized after it has been moved.
     */
    public boolean isCellEditable(int row, int column)
    {
      if (convertColumnIndexToModel(column) == COLUMN_ICON)
      {
        return false;
      }
      return super.isCellEditable(row, column);
    }

    /**
     * The icon model column reports Icon and is drawn with the icon renderer; the other model
     * columns hold strings.
     */
    public Class<?> getColumnClass(int column)
    {
      return convertColumnIndexToModel(column) == COLUMN_ICON ? Icon.class : String.class;
    }
  }
}
