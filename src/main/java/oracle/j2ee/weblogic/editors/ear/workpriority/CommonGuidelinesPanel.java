/*
 * Edits the scheduling entries of a weblogic-application document: response-time, fair-share and
 * context request classes, and min-threads, max-threads and capacity constraints. The left half is
 * a table whose rows come from walking six schedule types in list order and counting the matching
 * child elements of the root. The right half shows a detail form for the selected row. Row
 * selection records _currentRow, and the text-field, radio-button and context-case code all find
 * their target element from it through CommonGuidelinesTable.getNodeAtRow. Adds pass through
 * shared fields: a menu action stores the chosen type or entity key, then runs a table add action
 * whose addEmptyRowToModel consumes it.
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
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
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

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Panel shown in a tabbed pane of the flat editor. init() builds every key and widget once, and
 * the nested tables map row indexes to elements under the weblogic-application element. Detail
 * forms are never rebuilt: selecting a row only refills a form's fields and swaps that form into
 * _containerPanel.
 */
public final class CommonGuidelinesPanel

                                     extends AbstractFlatEditorTablePanel {
    /**
     * Key of the root weblogic-application element. Every row lookup starts from the node found
     * for it, and isNodeRecognized tests ancestry against its local name.
     */
    private XmlKey _WEBLOGIC_KEY;

    /**
     * Keys of the six schedule element types, which are looked for as direct children of the root.
     * Each one is paired with its display text in _scheduleTypeList.
     */
    private XmlKey _FAIR_KEY;
    private XmlKey _RESPONSE_KEY;
    private XmlKey _CONTEXT_KEY;

    private XmlKey _MAX_THREAD_KEY;
    private XmlKey _MIN_THREAD_KEY;
    private XmlKey _CAPACITY_KEY;

    /**
     * Child keys inside each schedule element, all resolved in init() against getXmlNamespace().
     * The name keys feed the table's name column and the others feed the detail forms.
     */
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
     * Entity child, user-name or group-name, that the next context-case add will create. The user
     * and group menu actions set it, and ContextCaseTable.addEmptyRowToModel reads it and resets
     * it to null, treating null as user-name.
     */
    private XmlKey _contextCaseEntityKey;

    /**
     * Detail forms, one per schedule type. After tableRowSelected runs, at most one of them sits
     * in _containerPanel.
     */
    private JPanel _responsePanel;
    private JPanel _fairSharePanel;
    private JPanel _contextPanel;
    private JPanel _minThreadPanel;
    private JPanel _maxThreadPanel;
    private JPanel _capacityPanel;

    /**
     * Slot in the max-threads form that holds either _maxCountPanel or _connPoolPanel, matching
     * whichever radio button is selected.
     */
    private TransparentPanel _limitTypePanel;
    private JPanel _maxCountPanel;
    private JPanel _connPoolPanel;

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
     * Both buttons are in one ButtonGroup, so selecting one deselects the other and fires item
     * events for both. MaxThreadsItemListener acts only on the SELECTED event.
     */
    private JRadioButton _fixedButton;
    private JRadioButton _connPoolButton;

    private JTextField _capacityNameField;
    private JTextField _capacityField;

    private JTextField _contextNameField;
    /**
     * Nested table of the context-case children of the selected context-request element.
     */
    private ContextCaseTable _contextCaseTable;

    /**
     * The order of this list fixes the row order of the schedule table, and every row lookup walks
     * it. The list belongs to this panel and is built by init().
     */
    private ArrayList<ScheduleType> _scheduleTypeList;
    /**
     * Display text of the schedule type chosen from the add menu. addEmptyRowToModel consumes it
     * and resets it to empty. Because the field is static, one value is shared by all instances of
     * this panel. An empty or unknown value makes the add fall back to list entry 0, the
     * response-time type.
     */
    private static String _currentScheduleName = "";

    private ComponentWithTitlebar<JPanel> _schedulingPanel;
    private TransparentPanel _containerPanel;

    /**
     * Row of the schedule table last passed to tableRowSelected, or -1 until then. The text
     * fields, radio buttons and context-case table all find their element from it. With -1,
     * getNodeAtRow starts counting at 0, never matches and returns null, so writes keyed on it do
     * nothing.
     */
    private int _currentRow = -1;

    /**
     * Localized display texts of the six schedule types. They fill the type column and name the
     * add-menu items, and equals comparisons against them pick a row's form and key order. Because
     * findScheduleName returns the first match, the six texts must be distinct.
     */
    private static final String _RESPONSE_CLASS = WeblogicApplicationBundle.get(
        "WORK_RESPONSE_TIME_REQUEST_CLASS");
    private static final String _FAIR_SHARE_CLASS = WeblogicApplicationBundle.get(
        "WORK_FAIR_SHARE_REQUEST_CLASS");
    private static final String _CONTEXT_CLASS = WeblogicApplicationBundle.get(
        "WORK_CONTEXT_REQUEST_CLASS");
    private static final String _MIN_THREADS_CONS = WeblogicApplicationBundle.get(
        "WORK_MIN_THREAD_CONS");
    private static final String _MAX_THREADS_CONS = WeblogicApplicationBundle.get(
        "WORK_MAX_THREAD_CONS");
    private static final String _CAPACITY_CONS = WeblogicApplicationBundle.get(
        "WORK_CAPACITY_CONS");

    /**
     * Icons drawn in the first column of the context-case table, so user cases can be told apart
     * from group cases.
     */
    private static final Icon _USER_ICON =
        OracleIcons.getIcon("user.png");

    private static final Icon _GROUP_ICON =
        OracleIcons.getIcon("node_role.png");

    /**
     * Creates a new instance of CommonGuidelinesPanel
     * @param gui The FlatEditorGui, which is the instance of the editor this panel collaborates with
     * @param tabbedPanePanel the tabbed pane panel holding this panel
     */
    public CommonGuidelinesPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }

    /**
     * Resolves every XmlKey against the document namespace, fills _scheduleTypeList, then builds
     * both halves and wires the listeners. The keys must be set before the forms are built,
     * because each FlatEditorNumberTextField receives its child key and the root key when it is
     * constructed.
     */
    protected void init() {
        _WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "weblogic-application");

        _RESPONSE_KEY =
                WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "response-time-request");
        _FAIR_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "fair-share-request");
        _CONTEXT_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "context-request");

        _MAX_THREAD_KEY =
                WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "max-threads-constraint");
        _MIN_THREAD_KEY =
                WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "min-threads-constraint");
        _CAPACITY_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "capacity");

        _RESPONSE_NAME_KEY = WeblogicApplicationXmlKeys.getResponseKey(getXmlNamespace(), "name");
        _RESPONSE_GOAL_KEY = WeblogicApplicationXmlKeys.getResponseKey(getXmlNamespace(), "goal-ms");

        _FAIR_NAME_KEY = WeblogicApplicationXmlKeys.getFairShareKey(getXmlNamespace(), "name");
        _FAIR_FAIR_KEY = WeblogicApplicationXmlKeys.getFairShareKey(getXmlNamespace(), "fair-share");

        _CONTEXT_NAME_KEY = WeblogicApplicationXmlKeys.getContextKey(getXmlNamespace(), "name");
        _CONTEXT_CASE_KEY = WeblogicApplicationXmlKeys.getContextKey(getXmlNamespace(), "context-case");
        _CONTEXT_USER_KEY = WeblogicApplicationXmlKeys.getContextCaseKey(getXmlNamespace(), "user-name");
        _CONTEXT_GROUP_KEY = WeblogicApplicationXmlKeys.getContextCaseKey(getXmlNamespace(), "group-name");
        _CONTEXT_CLASS_KEY =
                WeblogicApplicationXmlKeys.getContextCaseKey(getXmlNamespace(), "request-class-name");

        _MAX_THREAD_NAME_KEY = WeblogicApplicationXmlKeys.getMaxThreadsKey(getXmlNamespace(), "name");
        _MAX_THREAD_COUNT_KEY = WeblogicApplicationXmlKeys.getMaxThreadsKey(getXmlNamespace(), "count");
        _MAX_THREAD_POOL_KEY = WeblogicApplicationXmlKeys.getMaxThreadsKey(getXmlNamespace(), "pool-name");

        _MIN_THREAD_NAME_KEY = WeblogicApplicationXmlKeys.getMinThreadsKey(getXmlNamespace(), "name");
        _MIN_THREAD_COUNT_KEY = WeblogicApplicationXmlKeys.getMinThreadsKey(getXmlNamespace(), "count");

        _CAPACITY_NAME_KEY = WeblogicApplicationXmlKeys.getCapacityKey(getXmlNamespace(), "name");
        _CAPACITY_COUNT_KEY = WeblogicApplicationXmlKeys.getCapacityKey(getXmlNamespace(), "count");

        // The add order below fixes the row grouping of the table: all response-time rows come
        // first, then fair-share, context, min-threads, max-threads and capacity, whatever their
        // order in the XML. Reordering these calls reorders the rows, and every index-based lookup
        // follows the same order.
        _scheduleTypeList = new ArrayList<ScheduleType>();

        _scheduleTypeList.add(new ScheduleType(_RESPONSE_CLASS, _RESPONSE_KEY, _RESPONSE_NAME_KEY,
                                               WeblogicApplicationXmlKeys.getResponseKeyOrder(getXmlNamespace())));
        _scheduleTypeList.add(new ScheduleType(_FAIR_SHARE_CLASS, _FAIR_KEY, _FAIR_NAME_KEY,
                                               WeblogicApplicationXmlKeys.getFairShareKeyOrder(getXmlNamespace())));
        _scheduleTypeList.add(new ScheduleType(_CONTEXT_CLASS, _CONTEXT_KEY, _CONTEXT_NAME_KEY,
                                               WeblogicApplicationXmlKeys.getContextKeyOrder(getXmlNamespace())));

        _scheduleTypeList.add(new ScheduleType(_MIN_THREADS_CONS, _MIN_THREAD_KEY, _MIN_THREAD_NAME_KEY,
                                               WeblogicApplicationXmlKeys.getMinThreadsKeyOrder(getXmlNamespace())));
        _scheduleTypeList.add(new ScheduleType(_MAX_THREADS_CONS, _MAX_THREAD_KEY, _MAX_THREAD_NAME_KEY,
                                               WeblogicApplicationXmlKeys.getMaxThreadsKeyOrder(getXmlNamespace())));
        _scheduleTypeList.add(new ScheduleType(_CAPACITY_CONS, _CAPACITY_KEY, _CAPACITY_NAME_KEY,
                                               WeblogicApplicationXmlKeys.getCapacityKeyOrder(getXmlNamespace())));
        // Two equal columns: the schedule table on the left, and the detail form for the selected
        // row on the right.
        setLayout(new GridLayout(1, 2));

        _schedulingPanel = new ComponentWithTitlebar<JPanel>();

        // The table wrapped here is the one createFlatEditorTable returns, so the rows come from
        // CommonGuidelinesTable.
        FlatEditorScrollPane pane =
            new FlatEditorScrollPane(getFlatEditorTable());
        ResizeComponent rc = new ResizeComponent(pane);
        _schedulingPanel.add(rc);
        ControlBar toolbar = new ControlBar();
        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(4);

        // The add button shows a menu with one action per schedule type. Each menu action records
        // its type text and then runs the table's own add action.
        ActionMenuToolButton addButton =
            new ActionMenuToolButton(getFlatEditorTable().getAddAction());

        // Each action is named with the same bundle text as its type's display text. The menu item
        // carries that text, and findScheduleName later matches it.
        Action responseClassAction =
            new SchedulingTypeAddAction(_RESPONSE_CLASS);
        Action fairShareClassAction =
            new SchedulingTypeAddAction(_FAIR_SHARE_CLASS);
        Action contextClassAction =
            new SchedulingTypeAddAction(_CONTEXT_CLASS);
        Action minThreadsConsAction =
            new SchedulingTypeAddAction(_MIN_THREADS_CONS);
        Action maxThreadsConsAction =
            new SchedulingTypeAddAction(_MAX_THREADS_CONS);
        Action capacityConsAction =
            new SchedulingTypeAddAction(_CAPACITY_CONS);

        // Menu order matches _scheduleTypeList, but only an action's name decides which type gets
        // added.
        Action[] actions =
        { responseClassAction, fairShareClassAction, contextClassAction, minThreadsConsAction, maxThreadsConsAction,
          capacityConsAction };
        addButton.setMenuActions(actions);
        addButton.setFocusable(true);
        toolbar.add(addButton);
        toolbar.add(getFlatEditorTable().getDeleteAction());
        _schedulingPanel.setLabel(new JLabel(WeblogicApplicationBundle.get(
                "WORK_COMMON_TITLE")));
        _schedulingPanel.setControlBar(toolbar);

        JPanel leftPanel = new JPanel();
        leftPanel.setLayout(new BorderLayout());
        // A fixed 35-pixel strut on the west side indents the table inside the left column.
        leftPanel.add(Box.createHorizontalStrut(35), BorderLayout.WEST);
        leftPanel.add(_schedulingPanel, BorderLayout.CENTER);
        add(leftPanel);
        _containerPanel = new TransparentPanel();
        // VerticalFlowLayout stacks its children from the top. tableRowSelected keeps at most one
        // form in this panel.
        _containerPanel.setLayout(new VerticalFlowLayout());
        add(_containerPanel);

        // topInsets is used for the first row of each form, and commonInsets adds a 6-pixel gap
        // above later rows. Both indent 8 pixels from the left.
        Insets topInsets = new Insets(0, 8, 0, 0);
        Insets commonInsets = new Insets(6, 8, 0, 0);

        _responsePanel = new JPanel();
        _responsePanel.setLayout(new GridBagLayout());

        JLabel responseNameLabel = new JLabel();
        responseNameLabel.setText(WeblogicApplicationBundle.get(
                "WORK_RESPONSE_NAME"));
        _responsePanel.add(responseNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));

        // Name fields are ModelessEditorTextField instances. Their text changes reach the model
        // only through TextFieldsListener, which is registered at the end of init().
        _responseNameField = new ModelessEditorTextField(10);
        responseNameLabel.setLabelFor(_responseNameField);
        _responsePanel.add(_responseNameField,
                           gbc(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                               topInsets, 0, 0));

        JLabel goalMsLabel = new JLabel();
        goalMsLabel.setText(WeblogicApplicationBundle.get("WORK_RESPONSE_GOAL"));
        _responsePanel.add(goalMsLabel, gbc(0, 1, 0.0, 0.0, commonInsets));

        // Numeric fields are constructed with the view, their own child key and the root key, and
        // are also wired to TextFieldsListener below.
        _responseGoalField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _RESPONSE_GOAL_KEY,
                                                           _WEBLOGIC_KEY, 10);
        goalMsLabel.setLabelFor(_responseGoalField);
        _responsePanel.add(_responseGoalField, gbc(1, 1, 0.0, 0.0, commonInsets));

        JLabel msLabel = new JLabel();
        msLabel.setText(WeblogicApplicationBundle.get(
                "WORK_RESPONSE_MILLISECONDS"));
        msLabel.setForeground(Colors.HINT_TEXT);
        _responsePanel.add(msLabel, gbc(2, 1, 0.1, 0.0, commonInsets));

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

        _fairShareField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _FAIR_FAIR_KEY, _WEBLOGIC_KEY,
                                                        10);
        fairShareLabel.setLabelFor(_fairShareField);
        _fairSharePanel.add(_fairShareField, gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, commonInsets, 0));

        _contextPanel = new JPanel();
        _contextPanel.setLayout(new GridBagLayout());

        JLabel contextNameLabel = new JLabel();
        contextNameLabel.setText(WeblogicApplicationBundle.get(
                "WORK_CONTEXT_NAME"));
        _contextPanel.add(contextNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));

        _contextNameField = new ModelessEditorTextField(10);
        contextNameLabel.setLabelFor(_contextNameField);
        _contextPanel.add(_contextNameField, gbc(1, 0, 1.0, 0.0, topInsets));

        // Titled, nested context-case table inside the context form. It lists the cases of
        // whichever context-request row is selected.
        ComponentWithTitlebar<JPanel> contextCasePanel =
            new ComponentWithTitlebar<JPanel>();
        _contextCaseTable = new ContextCaseTable(this);
        FlatEditorScrollPane contextPane =
            new FlatEditorScrollPane(_contextCaseTable);
        ResizeComponent ctrc = new ResizeComponent(contextPane);
        contextCasePanel.add(ctrc, BorderLayout.CENTER);

        ControlBar controlBar = new ControlBar();
        controlBar.setBorder(BorderFactory.createEmptyBorder());
        controlBar.setOpaque(false);
        controlBar.setRollover(true);
        controlBar.setAlignment(4);

        ActionMenuToolButton contextAddButton =

            new ActionMenuToolButton(_contextCaseTable.getAddAction());

        // Both menu actions set _contextCaseEntityKey before running the table's add action, so
        // addEmptyRowToModel creates a user-name or group-name child to match. Swapping the two
        // statements would make the add use the previous or default key.
        Action userAction =
            new AbstractAction(WeblogicApplicationBundle.get("WORK_CONTEXT_USER"), _USER_ICON) {
            public void actionPerformed(ActionEvent e) {
                _contextCaseEntityKey = _CONTEXT_USER_KEY;
                _contextCaseTable.getAddAction().actionPerformed(e);
            }
        };
        Action groupAction =
            new AbstractAction(WeblogicApplicationBundle.get("WORK_CONTEXT_GROUP"), _GROUP_ICON) {
            public void actionPerformed(ActionEvent e) {
                _contextCaseEntityKey = _CONTEXT_GROUP_KEY;
                _contextCaseTable.getAddAction().actionPerformed(e);
            }
        };
        Action[] contextCaseActions =
        { userAction, groupAction };
        contextAddButton.setMenuActions(contextCaseActions);
        contextAddButton.setFocusable(true);
        controlBar.add(contextAddButton);

        Action contextDeleteAction = _contextCaseTable.getDeleteAction();
        controlBar.add(contextDeleteAction);
        // Delete starts disabled.
        contextDeleteAction.setEnabled(false);

        contextCasePanel.setLabel(new JLabel(WeblogicApplicationBundle.get("WORK_CONTEXT_CASES")));
        contextCasePanel.setControlBar(controlBar);

        // The case table sits at row 1, spans both form columns under the name field, and fills
        // its cell.
        _contextPanel.add(contextCasePanel,
                          gbc(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(8, 8, 0,
                                                                                                               0), 0, 0));

        _minThreadPanel = new JPanel();
        _minThreadPanel.setLayout(new GridBagLayout());

        JLabel minNameLabel = new JLabel();
        minNameLabel.setText(WeblogicApplicationBundle.get(
                "WORK_MIN_THREAD_NAME"));
        _minThreadPanel.add(minNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));

        _minNameField = new ModelessEditorTextField(10);
        minNameLabel.setLabelFor(_minNameField);
        _minThreadPanel.add(_minNameField, gbc(1, 0, 1.0, 0.0, topInsets));

        JLabel minCountLabel = new JLabel();
        minCountLabel.setText(WeblogicApplicationBundle.get(
                "WORK_MIN_THREAD_COUNT"));
        _minThreadPanel.add(minCountLabel, gbc(0, 1, 0.0, 0.0, commonInsets));

        _minCountField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _MIN_THREAD_COUNT_KEY,
                                                       _WEBLOGIC_KEY, 10);
        minCountLabel.setLabelFor(_minCountField);
        _minThreadPanel.add(_minCountField, gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, commonInsets, 0));

        _maxThreadPanel = new JPanel();
        _maxThreadPanel.setLayout(new GridBagLayout());

        JLabel maxNameLabel = new JLabel();
        maxNameLabel.setText(WeblogicApplicationBundle.get(
                "WORK_MAX_THREAD_NAME"));
        _maxThreadPanel.add(maxNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));

        _maxNameField = new ModelessEditorTextField(10);
        maxNameLabel.setLabelFor(_maxNameField);
        // The max-threads name field and the Fixed radio button below both sit in column 1 with
        // the same 49-pixel left inset, so they line up.
        _maxThreadPanel.add(_maxNameField,
                            gbc(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                new Insets(0, 49, 0, 0), 0, 0));

        JLabel limitTypeLabel = new JLabel();
        limitTypeLabel.setText(WeblogicApplicationBundle.get("WORK_MAX_THREAD_TYPE"));
        _maxThreadPanel.add(limitTypeLabel, gbc(0, 1, 0.0, 0.0, commonInsets));

        ButtonGroup buttonGroup = new ButtonGroup();
        _fixedButton = new JRadioButton();
        _connPoolButton = new JRadioButton();
        buttonGroup.add(_fixedButton);
        buttonGroup.add(_connPoolButton);

        _fixedButton.setText(WeblogicApplicationBundle.get("WORK_MAX_THREAD_FIXED"));
        _maxThreadPanel.add(_fixedButton,
                            gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, new Insets(6, 49, 0, 0),
                                0));

        _connPoolButton.setText(WeblogicApplicationBundle.get(
                "WORK_MAX_THREAD_POOL"));
        _maxThreadPanel.add(_connPoolButton,
                            gbc(2, 1, 0.0, 0.0, GridBagConstraints.WEST, commonInsets, 0));

        // Row 2 spans all three columns. It holds one of the two limit subpanels, which
        // tableRowSelected and MaxThreadsItemListener swap.
        _limitTypePanel = new TransparentPanel();
        _limitTypePanel.setLayout(new BorderLayout());
        _maxThreadPanel.add(_limitTypePanel,
                            gbc(0, 2, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                DEFAULT_INSETS, 0, 0));

        // Subpanel for a fixed count limit. It is shown when the max-threads element has no
        // pool-name child.
        _maxCountPanel = new JPanel();
        _maxCountPanel.setLayout(new GridBagLayout());

        JLabel maxCountLabel = new JLabel();
        maxCountLabel.setText(WeblogicApplicationBundle.get(
                "WORK_MAX_THREAD_COUNT"));
        _maxCountPanel.add(maxCountLabel, gbc(0, 0, 0.0, 0.0, GridBagConstraints.WEST, commonInsets, 0));

        _maxCountField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _MAX_THREAD_COUNT_KEY,
                                                       _WEBLOGIC_KEY, 10);
        maxCountLabel.setLabelFor(_maxCountField);
        _maxCountPanel.add(_maxCountField, gbc(1, 0, 0.0, 0.0, GridBagConstraints.WEST, commonInsets, 0));

        // Subpanel for a limit taken from a connection pool name. It is shown when the max-threads
        // element has a pool-name child.
        _connPoolPanel = new JPanel();
        _connPoolPanel.setLayout(new GridBagLayout());

        JLabel connPoolLabel = new JLabel();
        connPoolLabel.setText(WeblogicApplicationBundle.get(
                "WORK_MAX_THREAD_POOL_LBL"));
        _connPoolPanel.add(connPoolLabel, gbc(0, 0, 0.0, 0.0, commonInsets));

        _connPoolField = new ModelessEditorTextField(10);
        connPoolLabel.setLabelFor(_connPoolField);
        _connPoolPanel.add(_connPoolField,
                           gbc(1, 0, 0.0, 0.0, GridBagConstraints.WEST, new Insets(6, 20, 0,
                                                                                   0), 0));

        _capacityPanel = new JPanel();
        _capacityPanel.setLayout(new GridBagLayout());

        JLabel capacityNameLabel = new JLabel();
        capacityNameLabel.setText(WeblogicApplicationBundle.get(
                "WORK_CAPACITY_NAME"));
        _capacityPanel.add(capacityNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));

        _capacityNameField = new ModelessEditorTextField(10);
        capacityNameLabel.setLabelFor(_capacityNameField);
        _capacityPanel.add(_capacityNameField, gbc(1, 0, 1.0, 0.0, topInsets));

        JLabel capacityLabel = new JLabel();
        capacityLabel.setText(WeblogicApplicationBundle.get("WORK_CAPACITY_CAP"));
        _capacityPanel.add(capacityLabel, gbc(0, 1, 0.0, 0.0, commonInsets));

        _capacityField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _CAPACITY_COUNT_KEY,
                                                       _WEBLOGIC_KEY, 10);
        capacityLabel.setLabelFor(_capacityField);
        _capacityPanel.add(_capacityField, gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, commonInsets, 0));

        // One listener serves both radio buttons. Item events make it rewrite the limit child of
        // the element, and focus events make it select a max-threads node.
        MaxThreadsItemListener itemListener = new MaxThreadsItemListener();
        _fixedButton.addItemListener(itemListener);
        _fixedButton.addFocusListener(itemListener);
        _connPoolButton.addItemListener(itemListener);
        _connPoolButton.addFocusListener(itemListener);

        // A single TextFieldsListener handles every detail text field and tells them apart by
        // event source. Each field reports 'text' property changes and focus gains. A new field
        // must be registered here and also given a branch in propertyChange, or its edits never
        // reach the model.
        TextFieldsListener textFieldsListener = new TextFieldsListener();
        _fairNameField.addPropertyChangeListener("text", textFieldsListener);
        _fairNameField.addFocusListener(textFieldsListener);
        _fairShareField.addPropertyChangeListener("text", textFieldsListener);
        _fairShareField.addFocusListener(textFieldsListener);

        _responseNameField.addPropertyChangeListener("text", textFieldsListener);
        _responseNameField.addFocusListener(textFieldsListener);
        _responseGoalField.addPropertyChangeListener("text", textFieldsListener);
        _responseGoalField.addFocusListener(textFieldsListener);

        _contextNameField.addPropertyChangeListener("text", textFieldsListener);
        _contextNameField.addFocusListener(textFieldsListener);

        _minNameField.addPropertyChangeListener("text", textFieldsListener);
        _minNameField.addFocusListener(textFieldsListener);
        _minCountField.addPropertyChangeListener("text", textFieldsListener);
        _minCountField.addFocusListener(textFieldsListener);

        _maxNameField.addPropertyChangeListener("text", textFieldsListener);
        _maxNameField.addFocusListener(textFieldsListener);
        _maxCountField.addPropertyChangeListener("text", textFieldsListener);
        _maxCountField.addFocusListener(textFieldsListener);
        _connPoolField.addPropertyChangeListener("text", textFieldsListener);
        _connPoolField.addFocusListener(textFieldsListener);

        _capacityNameField.addPropertyChangeListener("text", textFieldsListener);
        _capacityNameField.addFocusListener(textFieldsListener);
        _capacityField.addPropertyChangeListener("text", textFieldsListener);
        _capacityField.addFocusListener(textFieldsListener);
    }

    /**
     * The superclass calls this to obtain the schedule table. Code in this panel casts
     * getFlatEditorTable() back to CommonGuidelinesTable, so the returned type must stay the same.
     */
    protected AbstractFlatEditorTable createFlatEditorTable() {
        return new CommonGuidelinesTable(this);
    }

    public void updateUIComponents() {
        super.updateUIComponents();
        // The context cases of the selected row are read again too.
        _contextCaseTable.updateTableUI();
    }

    /**
     * Accepts a node only when isNodeUnderAncestor finds it under an ancestor with the root's
     * local name. Only the local name is passed, not the namespace.
     */
    protected boolean isNodeRecognized(Node node) {
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _WEBLOGIC_KEY.getLocalName());
    }

    /**
     * Schedule table: one row per schedule element under the root, with a name column and a
     * read-only type column. Rows are not cached. Each lookup recomputes the element for an index
     * by walking _scheduleTypeList and counting child elements, so indexes stay in step with
     * getTableData as long as both walk the same list.
     */
    private class CommonGuidelinesTable

                                                                                                      extends AbstractFlatEditorTable {
        /**
         * Model column indexes. isCellEditable converts the view index before comparing with
         * these.
         */
        private final int COLUMN_NAME = 0;

        private final int COLUMN_TYPE = 1;

        /** Constructor required to pass in the parent panel reference */
        protected CommonGuidelinesTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
        }

        /**
         * Returns the name of the row item.  This string appears in the header of the column
         * @return Returns the name for a row item
         */
        protected String getRowName() {
            return WeblogicApplicationBundle.get("WORK_COMMON_HEADER");
        }

        /**
         * Returns an array of presentable String values representing column names
         * @return array of presentable String values representing column names
         */
        protected String[] getColumnNames() {
            return new String[] { WeblogicApplicationBundle.get("WORK_COMMON_NAME"),
                                  WeblogicApplicationBundle.get("WORK_COMMON_TYPE") };

        }

        /**
         * @return list of name and type rows for the scheduling entries
         */
        protected List<Object[]> getTableData() {

            // Rowdata is usually array of strings representing a row
            List<Object[]> tableData = new ArrayList<Object[]>();

            // Rows are produced type by type, not in document order. Example: with two
            // response-time-request elements and one capacity element, rows 0 and 1 are the
            // response entries and row 2 is the capacity entry, even if capacity comes first in
            // the file.
            Node weblogicNode =
                FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            for (ScheduleType scheduleEntry : _scheduleTypeList) {
                XmlKey key = scheduleEntry.getKey();
                String text = scheduleEntry.getText();
                QualifiedName scheduleTypeQN = QualifiedName.getQualifiedName(key.getNamespace(), key.getLocalName());
                Iterator<Element> scheduleTypeIterator =
                    FlatEditorModelUtils.findChildElements(weblogicNode, scheduleTypeQN);
                while (scheduleTypeIterator.hasNext()) {
                    Element scheduleType = scheduleTypeIterator.next();
                    XmlKey nameKey = scheduleEntry.getNameKey();
                    // Each row is {name, display text}. The text in column 1 is the same string
                    // that getScheduleTypeAtRow returns for the row.
                    String name = "";
                    if (nameKey != null) {
                        Node nameNode = FlatEditorModelUtils.findFirstChild(scheduleType, nameKey);
                        name = FlatEditorModelUtils.getNodeText(nameNode);
                    }
                    tableData.add(new String[] { name, text });
                }
            }

            return tableData;
        }

        /**
         * Creates an empty element of the type chosen from the add menu, placed among the root's
         * children by the application key order, plus an empty name child placed by the type's own
         * key order. The chosen name is cleared right after lookup, so a later add that does not
         * go through the menu finds "" and creates a response-time entry.
         */
        protected void addEmptyRowToModel(AbstractModel model) {
            Node weblogicNode =
                FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            ScheduleType scheduleType = findScheduleName(_currentScheduleName);
            _currentScheduleName = "";
            Node parentNode =
                FlatEditorModelUtils.createChildElementAt(model, weblogicNode, scheduleType.getKey(),
                                                          WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
            XmlKey nameKey = scheduleType.getNameKey();
            if (nameKey != null) {
                FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, nameKey, scheduleType.getKeyOrder());
            }
        }

        /**
         * Linear search by display text. A null, empty or unknown name returns list entry 0, the
         * response-time type, so the result is never null.
         */
        private ScheduleType findScheduleName(String name) {
            for (ScheduleType s : _scheduleTypeList) {
                if (name != null && name.equals(s.getText())) {
                    return s;
                }
            }
            return _scheduleTypeList.get(0);
        }

        /**
         * Removes the whole schedule element, with its children, from the root. A row with no
         * element is ignored.
         */
        protected void deleteRowFromModel(AbstractModel model, int row) {
            Element rowElem = getNodeAtRow(row);
            if (rowElem != null) {
                rowElem.getParentNode().removeChild(rowElem);

            }
        }

        /**
         * Only the name column writes to the model, and isCellEditable keeps the type column
         * read-only. The name child is written as required data, with the key order of the row's
         * own type, which findScheduleName finds from the row's display text.
         */
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            Element rowElem = getNodeAtRow(row);
            if (rowElem != null) {
                if (column == COLUMN_NAME) {
                    XmlKey key = getKeyAtRow(row);
                    if (key != null) {

                        FlatEditorModelUtils.addElementWithTextAt(model, rowElem, key,
                                                                  findScheduleName(getScheduleTypeAtRow(row)).getKeyOrder(),
                                                                  isColumnDataRequired(column), (String)data);
                    }

                }
            }


        }

        /**
         * Records the row for the listeners, empties the detail side, then refills and adds the
         * form for the row's type. For a row with no element, such as one past the last entry, the
         * type is null, no branch matches and the right side stays empty.
         */
        protected void tableRowSelected(int row) {
            _currentRow = row;
            Element rowElem = getNodeAtRow(row);
            String type = getScheduleTypeAtRow(row);
            // Removing everything first keeps two forms from stacking when rows of different types
            // are selected one after the other.
            _containerPanel.removeAll();
            _containerPanel.repaint();


            // Response panel
            if (_RESPONSE_CLASS.equals(type)) {

                Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _RESPONSE_NAME_KEY);
                String name = FlatEditorModelUtils.getNodeText(nameNode);

                _responseNameField.setText(name);

                Node goalMsNode =
                    FlatEditorModelUtils.findFirstChild(rowElem, _RESPONSE_GOAL_KEY);
                // When the element is missing, numeric fields are given null rather than keeping
                // the text from the previously selected row.
                String goalMs = null;
                if (goalMsNode != null) {
                    goalMs = FlatEditorModelUtils.getNodeText(goalMsNode);
                }

                _responseGoalField.setText(goalMs);
                _containerPanel.add(_responsePanel);

            } else if (_FAIR_SHARE_CLASS.equals(type)) {
                Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _FAIR_NAME_KEY);
                String name = FlatEditorModelUtils.getNodeText(nameNode);
                _fairNameField.setText(name);
                Node fairShareNode =
                    FlatEditorModelUtils.findFirstChild(rowElem, _FAIR_FAIR_KEY);
                String fairShare = null;
                if (fairShareNode != null) {
                    fairShare = FlatEditorModelUtils.getNodeText(fairShareNode);
                }
                _fairShareField.setText(fairShare);
                _containerPanel.add(_fairSharePanel);

            } else if (_CONTEXT_CLASS.equals(type)) {
                Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _CONTEXT_NAME_KEY);
                String name = FlatEditorModelUtils.getNodeText(nameNode);

                _contextNameField.setText(name);
                // The case table reads its rows from the element at _currentRow, so it is
                // refreshed only after _currentRow has been set above.
                _contextCaseTable.updateTableUI();
                _containerPanel.add(_contextPanel);

            } else if (_MIN_THREADS_CONS.equals(type)) {
                Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _MIN_THREAD_NAME_KEY);
                String name = FlatEditorModelUtils.getNodeText(nameNode);
                _minNameField.setText(name);
                Node countNode =
                    FlatEditorModelUtils.findFirstChild(rowElem, _MIN_THREAD_COUNT_KEY);
                String count = null;
                if (countNode != null) {
                    count = FlatEditorModelUtils.getNodeText(countNode);
                }

                _minCountField.setText(count);
                _containerPanel.add(_minThreadPanel);

            } else if (_MAX_THREADS_CONS.equals(type)) {
                Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _MAX_THREAD_NAME_KEY);
                String name = FlatEditorModelUtils.getNodeText(nameNode);
                _maxNameField.setText(name);

                Node connPoolNode =
                    FlatEditorModelUtils.findFirstChild(rowElem, _MAX_THREAD_POOL_KEY);
                // A pool-name child decides the limit type. When neither pool-name nor count is
                // present, Fixed is chosen and the count field is emptied.
                if (connPoolNode != null) {
                    // MaxThreadsItemListener hears of it, but writes nothing while the panel is
                    // initializing.
                    _connPoolButton.setSelected(true);
                    _connPoolField.setText(connPoolNode.getTextContent());
                    _limitTypePanel.removeAll();
                    _limitTypePanel.repaint();
                    _limitTypePanel.add(_connPoolPanel, BorderLayout.WEST);
                } else {

                    Node countNode =
                        FlatEditorModelUtils.findFirstChild(rowElem, _MAX_THREAD_COUNT_KEY);
                    if (countNode != null) {
                        _maxCountField.setText(countNode.getTextContent());
                    } else {

                        _maxCountField.setText(null);
                    }
                    _fixedButton.setSelected(true);
                    _limitTypePanel.removeAll();
                    _limitTypePanel.repaint();
                    _limitTypePanel.add(_maxCountPanel, BorderLayout.WEST);
                }

                _containerPanel.add(_maxThreadPanel);

            } else if (_CAPACITY_CONS.equals(type)) {
                Node nameNode = FlatEditorModelUtils.findFirstChild(rowElem, _CAPACITY_NAME_KEY);
                String name = FlatEditorModelUtils.getNodeText(nameNode);
                _capacityNameField.setText(name);
                Node capacityNode =
                    FlatEditorModelUtils.findFirstChild(rowElem, _CAPACITY_COUNT_KEY);
                String capacity = null;
                if (capacityNode != null) {
                    capacity = FlatEditorModelUtils.getNodeText(capacityNode);
                }
                _capacityField.setText(capacity);
                _containerPanel.add(_capacityPanel);

            }
            // Components were added and removed after layout, so the container is revalidated
            // before it is repainted.
            _containerPanel.revalidate();
            _containerPanel.repaint();
        }

        /**
         * The kind of element fixes the type column, so only the name column is editable. The view
         * index is converted first because columns may be reordered.
         */
        public boolean isCellEditable(int row, int column) {
            if (convertColumnIndexToModel(column) == COLUMN_TYPE) {
                return false;
            }
            return super.isCellEditable(row, column);
        }


        /**
         * Overridden since the rows come from several schedule element types
         * @param row the row in the JTable
         */
        protected Element getNodeAtRow(int row) {
            Node weblogicNode =
                FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            int count = 0;
            for (ScheduleType scheduleEntry : _scheduleTypeList) {
                XmlKey key = scheduleEntry.getKey();
                QualifiedName scheduleTypeQN = QualifiedName.getQualifiedName(key.getNamespace(), key.getLocalName());
                Iterator<Element> scheduleTypeIterator =
                    FlatEditorModelUtils.findChildElements(weblogicNode, scheduleTypeQN);
                while (scheduleTypeIterator.hasNext()) {
                    Element scheduleType = scheduleTypeIterator.next();
                    if (count == row) {
                        return scheduleType;
                    }
                    count++;
                }
            }
            return null;

        }

        /**
         * Same walk as getNodeAtRow, but it returns the name key of the row's type. The counter is
         * tested before next(), so the element itself is never read.
         */
        private XmlKey getKeyAtRow(int row) {
            Node weblogicNode =
                FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            int count = 0;
            for (ScheduleType scheduleEntry : _scheduleTypeList) {
                XmlKey key = scheduleEntry.getKey();
                QualifiedName scheduleTypeQN = QualifiedName.getQualifiedName(key.getNamespace(), key.getLocalName());
                Iterator<Element> scheduleTypeIterator =
                    FlatEditorModelUtils.findChildElements(weblogicNode, scheduleTypeQN);
                while (scheduleTypeIterator.hasNext()) {
                    if (count == row) {
                        return scheduleEntry.getNameKey();
                    }
                    scheduleTypeIterator.next();
                    count++;
                }
            }
            return null;
        }

        /**
         * Same walk again, returning the type's display text. tableRowSelected uses it to pick the
         * form, and updateModelFromTableCell uses it to pick the key order.
         */
        private String getScheduleTypeAtRow(int row) {
            Node weblogicNode =
                FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            int count = 0;
            for (ScheduleType scheduleEntry : _scheduleTypeList) {
                XmlKey key = scheduleEntry.getKey();
                QualifiedName scheduleTypeQN = QualifiedName.getQualifiedName(key.getNamespace(), key.getLocalName());
                Iterator<Element> scheduleTypeIterator =
                    FlatEditorModelUtils.findChildElements(weblogicNode, scheduleTypeQN);
                while (scheduleTypeIterator.hasNext()) {
                    if (count == row) {
                        return scheduleEntry.getText();
                    }
                    scheduleTypeIterator.next();
                    count++;
                }
            }
            return null;
        }

        /**
         * Every cell is written as required data by updateModelFromTableCell.
         */
        @Override
        protected boolean isColumnDataRequired(int column) {
            return true;
        }
    }

    /**
     * Adds a row of the scheduling type named by the chosen menu item.
     *
     */
    private class SchedulingTypeAddAction extends AbstractAction {

        SchedulingTypeAddAction(String name) {
            super(name);
        }

        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            if (source instanceof JMenuItem) {
                _currentScheduleName = ((JMenuItem)source).getText();
                getFlatEditorTable().getAddAction().actionPerformed(e);
            }

        }
    }

    /**
     * Writes basic text field values into the selected schedule entry of the weblogic-application.xml
     * file
     *
     */
    private class TextFieldsListener

                                     implements PropertyChangeListener, FocusListener {
        /**
         * Picks the child key, current text and sibling key order from the event source, then
         * writes the text into the element at _currentRow inside a transaction. Unlike the table
         * cell path, addElementWithTextAt is given false for required. The three locals are
         * assigned exactly once on every path, so the anonymous task can capture them.
         */
        public void propertyChange(PropertyChangeEvent evt) {
            Object source = evt.getSource();
            XmlKey key;
            String value;
            XmlKey[] keyOrder;
            if (source == _responseNameField) {
                key = _RESPONSE_NAME_KEY;
                value = _responseNameField.getText();
                keyOrder = WeblogicApplicationXmlKeys.getResponseKeyOrder(getXmlNamespace());
            } else if (source == _responseGoalField) {
                key = _RESPONSE_GOAL_KEY;
                value = _responseGoalField.getText();
                keyOrder = WeblogicApplicationXmlKeys.getResponseKeyOrder(getXmlNamespace());
            } else if (source == _fairNameField) {
                key = _FAIR_NAME_KEY;
                value = _fairNameField.getText();
                keyOrder = WeblogicApplicationXmlKeys.getFairShareKeyOrder(getXmlNamespace());
            } else if (source == _fairShareField) {
                key = _FAIR_FAIR_KEY;
                value = _fairShareField.getText();
                keyOrder = WeblogicApplicationXmlKeys.getFairShareKeyOrder(getXmlNamespace());
            } else if (source == _contextNameField) {
                key = _CONTEXT_NAME_KEY;
                value = _contextNameField.getText();
                keyOrder = WeblogicApplicationXmlKeys.getContextKeyOrder(getXmlNamespace());
            } else if (source == _minNameField) {
                key = _MIN_THREAD_NAME_KEY;
                value = _minNameField.getText();
                keyOrder = WeblogicApplicationXmlKeys.getMinThreadsKeyOrder(getXmlNamespace());
            } else if (source == _minCountField) {
                key = _MIN_THREAD_COUNT_KEY;
                value = _minCountField.getText();
                keyOrder = WeblogicApplicationXmlKeys.getMinThreadsKeyOrder(getXmlNamespace());
            } else if (source == _maxNameField) {
                key = _MAX_THREAD_NAME_KEY;
                value = _maxNameField.getText();
                keyOrder = WeblogicApplicationXmlKeys.getMaxThreadsKeyOrder(getXmlNamespace());
            } else if (source == _maxCountField) {
                key = _MAX_THREAD_COUNT_KEY;
                value = _maxCountField.getText();
                keyOrder = WeblogicApplicationXmlKeys.getMaxThreadsKeyOrder(getXmlNamespace());
            } else if (source == _connPoolField) {
                key = _MAX_THREAD_POOL_KEY;
                value = _connPoolField.getText();
                keyOrder = WeblogicApplicationXmlKeys.getMaxThreadsKeyOrder(getXmlNamespace());
            } else if (source == _capacityNameField) {
                key = _CAPACITY_NAME_KEY;
                value = _capacityNameField.getText();
                keyOrder = WeblogicApplicationXmlKeys.getCapacityKeyOrder(getXmlNamespace());
            } else if (source == _capacityField) {
                key = _CAPACITY_COUNT_KEY;
                value = _capacityField.getText();
                keyOrder = WeblogicApplicationXmlKeys.getCapacityKeyOrder(getXmlNamespace());
            } else if (source == _contextNameField) {
                key = _CONTEXT_NAME_KEY;
                value = _contextNameField.getText();
                keyOrder = WeblogicApplicationXmlKeys.getContextKeyOrder(getXmlNamespace());
            } else {
                key = null;
                value = "";
                keyOrder = null;
            }

            // The transaction is labeled with the schedule header text and is given
            // isPanelInitializing(), so field refills done by tableRowSelected go through this
            // same task.
            FlatEditorTransactionTask task =
                new FlatEditorTransactionTask(WeblogicApplicationBundle.get("WORK_COMMON_HEADER"),
                                              isPanelInitializing()) {
                protected void performTransactionTask(AbstractModel model) {
                    // With no selected row, nothing is written.
                    if (_currentRow >= 0) {
                        Element scheduleType = ((CommonGuidelinesTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
                        if (scheduleType != null) {
                            if (key == null && keyOrder == null) {
                                FlatEditorModelUtils.setTextContext(scheduleType, value, true);
                            } else {
                                FlatEditorModelUtils.addElementWithTextAt(model, scheduleType, key, keyOrder,
                                                                          false, value);
                            }
                        }
                    }
                }
            };
            task.run(getFlatEditorGui().getView());
        }


        /**
         * {@inheritDoc}
         */
        public void focusGained(FocusEvent e) {
            FlatEditorSelectionTask task =
                new FlatEditorSelectionTask(CommonGuidelinesPanel.this) {

                @Override
                protected Node getNode(AbstractModel model) {
                    if (_currentRow < 0) {
                        return null;
                    }
                    return ((CommonGuidelinesTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
                }
            };
            task.run(getFlatEditorGui().getView());
        }

        /**
         * {@inheritDoc}
         */
        public void focusLost(FocusEvent e) {
        }
    }

    /**
     * Holds the display text, element key, name key and child key order of a schedule type
     *
     */
    private class ScheduleType {
        /**
         * Set once in the constructor. _keyOrder is the child order used when inserting name and
         * value elements into an element of this type.
         */
        private String _text;
        private XmlKey _key;
        private XmlKey _nameKey;
        private XmlKey[] _keyOrder;

        ScheduleType(String text, XmlKey key, XmlKey nameKey, XmlKey[] keyOrder) {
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
     * Listens to actions on the radio buttons
     *
     */
    private class MaxThreadsItemListener

                                         implements ItemListener, FocusListener {

        /**
         * {@inheritDoc}
         */
        public void itemStateChanged(ItemEvent e) {
            Object source = e.getSource();
            if (e.getStateChange() == ItemEvent.SELECTED) {
                final XmlKey key;
                final XmlKey oldKey;
                if (source == _fixedButton) {
                    key = _MAX_THREAD_COUNT_KEY;
                    oldKey = _MAX_THREAD_POOL_KEY;
                } else if (source == _connPoolButton) {
                    key = _MAX_THREAD_POOL_KEY;
                    oldKey = _MAX_THREAD_COUNT_KEY;

                } else {
                    key = null;
                    oldKey = null;
                }

                FlatEditorTransactionTask task =
                    new FlatEditorTransactionTask(WeblogicApplicationBundle.get("WORK_MAX_THREAD_NAME"),
                                                  isPanelInitializing()) {
                    protected void performTransactionTask(AbstractModel model) {
                        // _currentRow is not tested here. At -1, getNodeAtRow returns null and the
                        // task does nothing.
                        Node maxThreadNode =
                            ((CommonGuidelinesTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
                        if (maxThreadNode != null) {
                            Node oldNode =
                                FlatEditorModelUtils.findFirstChild(maxThreadNode, oldKey);
                            if (oldNode != null) {
                                oldNode.getParentNode().removeChild(oldNode);
                            }
                            FlatEditorModelUtils.createChildElementAt(model, maxThreadNode, key,
                                                                      WeblogicApplicationXmlKeys.getMaxThreadsKeyOrder(getXmlNamespace()));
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
         * {@inheritDoc}
         */
        public void focusGained(FocusEvent e) {
            FlatEditorSelectionTask.selectNode(CommonGuidelinesPanel.this, _WEBLOGIC_KEY,
                                               _MAX_THREAD_KEY);
        }

        /**
         * {@inheritDoc}
         */
        public void focusLost(FocusEvent e) {
        }
    }

    /**
     * Nested table of the context-case children of the element at _currentRow in the schedule
     * table. Every method looks that element up again through the schedule table, so the rows
     * follow the current selection. Columns are an icon, the user or group name, and the request
     * class name.
     */
    private class ContextCaseTable extends AbstractFlatEditorTable{
       
        private final int COLUMN_ICON = 0;

        private final int COLUMN_NAME = 1;

        private final int COLUMN_CLASS = 2;
        
        /**
         * getColumn(COLUMN_ICON) relies on the superclass constructor having created the columns.
         * The icon column is fixed at 30 pixels and cannot be resized.
         */
        protected ContextCaseTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
            TableColumn iconColumn = getColumnModel().getColumn(COLUMN_ICON);
            iconColumn.setMaxWidth(30);
            iconColumn.setResizable(false);
        }

        @Override
        protected String getRowName() {
            return WeblogicApplicationBundle.get("WORK_CONTEXT_CASES");
        }

        @Override
        protected String[] getColumnNames() {
            // The icon column has an empty header.
            return new String[]{"", WeblogicApplicationBundle.get("WORK_CONTEXT_ENTITY"),WeblogicApplicationBundle.get("WORK_CONTEXT_REQUEST_CLASS")};
        }

        @Override
        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList<Object[]>();
            Node contextClassNode =
                ((CommonGuidelinesTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
            if (contextClassNode != null) {
                QualifiedName contextCaseQN = QualifiedName.getQualifiedName(_CONTEXT_CASE_KEY.getNamespace(), _CONTEXT_CASE_KEY.getLocalName());   
                Iterator<Element> contextCaseIterator = FlatEditorModelUtils.findChildElements(contextClassNode, contextCaseQN);
                while (contextCaseIterator.hasNext()) {
                    Element contextCase = contextCaseIterator.next();
                    String name = "";                
                    Icon icon = null;
                    Node userNameNode = FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_USER_KEY);
                    if (userNameNode != null) {                                 
                            name = userNameNode.getTextContent();
                            icon = _USER_ICON;
                    } else {
                        Node groupNameNode = FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_GROUP_KEY);
                        if (groupNameNode != null) {
                            name = groupNameNode.getTextContent();
                            icon = _GROUP_ICON;
                        }
                    }
                    Node requestClassNode =
                        FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_CLASS_KEY);
                    String requestClass = FlatEditorModelUtils.getNodeText(requestClassNode);

                    tableData.add(new Object[]{icon, name, requestClass});
                }

            }
            
            return tableData;

        }

        @Override
        protected void addEmptyRowToModel(AbstractModel model) {
            if(_contextCaseEntityKey==null){
                _contextCaseEntityKey = _CONTEXT_USER_KEY;
            }
            Element contextClass =
                ((CommonGuidelinesTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
            if (contextClass != null) {
                Node contextCaseNode =
                    FlatEditorModelUtils.createChildElementAt(model, contextClass, _CONTEXT_CASE_KEY,
                                                              WeblogicApplicationXmlKeys.getContextKeyOrder(getXmlNamespace()));
                FlatEditorModelUtils.findOrCreateChildElementAt(model, contextCaseNode, _contextCaseEntityKey,
                                                                WeblogicApplicationXmlKeys.getContextCaseKeyOrder(getXmlNamespace()));

                FlatEditorModelUtils.findOrCreateChildElementAt(model, contextCaseNode, _CONTEXT_CLASS_KEY,
                                                                WeblogicApplicationXmlKeys.getContextCaseKeyOrder(getXmlNamespace()));
            }
            _contextCaseEntityKey = null;
        }

        @Override
        protected void deleteRowFromModel(AbstractModel model, int row) {
            Element contextCase = getNodeAtRow(row);
            if (contextCase != null) {
                contextCase.getParentNode().removeChild(contextCase);
            }
        }

        @Override
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            Element contextCase = getNodeAtRow(row);
            if (contextCase != null) {
                XmlKey key = null;
                if (column == COLUMN_NAME) {
                    Node userNameNode = FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_USER_KEY);
                    if (userNameNode != null) {                                 
                            key = _CONTEXT_USER_KEY;                            
                    } else {
                        Node groupNameNode = FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_GROUP_KEY);
                        if (groupNameNode != null) {
                            key = _CONTEXT_GROUP_KEY;                            
                        }
                    }
                } else if (column == COLUMN_CLASS) {
                    key = _CONTEXT_CLASS_KEY;
                }  
                if(key!=null){
                    FlatEditorModelUtils.addElementWithTextAt(model, contextCase, key,
                                                 WeblogicApplicationXmlKeys.getContextCaseKeyOrder(getXmlNamespace()),
                                                 isColumnDataRequired(column), 
                                                 (String)data);        
                }
            }
        }
        
        @Override
        protected Element getNodeAtRow(int row) {
            Element contextClass =
                ((CommonGuidelinesTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
            if (contextClass != null) {
                return FlatEditorModelUtils.findChildAt(contextClass, _CONTEXT_CASE_KEY, row);
            }
            return null;
        }

        @Override
        protected boolean isColumnDataRequired(int column) {
            return true;
        }

        @Override
        public void setSortColumn(int column, boolean isSortAscending) {
            if (column == COLUMN_ICON) {
                return;
            }
            super.setSortColumn(column, isSortAscending);
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            if (convertColumnIndexToModel(column) == COLUMN_ICON) {
                return false;
            }
            return super.isCellEditable(row, column);
        }
        
        @Override
        public Class<?> getColumnClass(int column) {
            return convertColumnIndexToModel(column) == COLUMN_ICON ? Icon.class : String.class;
        }
    }

}
