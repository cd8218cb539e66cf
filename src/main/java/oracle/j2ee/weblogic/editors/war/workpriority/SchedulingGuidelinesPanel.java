/*
 * Edits the scheduling-guideline children of one work-manager element in a weblogic-web-app
 * descriptor. A two-column table on the left lists each guideline's name and type, and the right
 * side shows a field panel chosen by the type of the selected row. The outer editor pushes the
 * selected work-manager index in through updateWorkManagerCurrentRow, table row selection sets
 * _currentRow, and _updateSidePanelsUI fills the side fields from the XML model for that pair.
 * Edits in the side fields, the limit-type radio buttons and the context-case table are written
 * back through FlatEditorTransactionTask instances, which resolve the element again through
 * getNodeAtRow. The ten entries of _scheduleTypeList fix the table's row order and the index
 * arithmetic used for row-to-element mapping and duplicate checks, and init must run before any of
 * this because it builds every key and panel.
 */
package oracle.j2ee.weblogic.editors.war.workpriority;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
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

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;
import oracle.ide.controls.MenuToolButton;
import oracle.ide.controls.ToggleAction;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlModelUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractLOVButtonActionListener;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.DescriptorElementCellEditor;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorNumberTextField;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;
import oracle.jdeveloper.xml.wl.ear.WeblogicApplicationNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Scheduling Guidelines panel in the Work Manager tab of the Flat Editor for weblogic-webapp.
 *
 * The contents of this panel are dynamic in nature and support the configuration of the following
 * scheduling guidelines:
 * - Response Time Request Class
 * - Fair Share Request Class
 * - Context Request Class
 * - Request Class Reference
 * - Minimum Threads Constraint
 * - Maximum Threads Constraint
 * - Capacity
 *
 * The UI components presented next to the table vary depending on the selected scheduling guideline.
 */
public final class SchedulingGuidelinesPanel extends AbstractFlatEditorTablePanel {
    /**
     * Keys for the descriptor root and its work-manager children; like every XmlKey field here
     * they stay null until init builds them from the descriptor's namespace.
     */
    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _WORK_MANAGER_KEY;

    /**
     * Response-time request class keys: the element, its name child and its goal-ms child. The
     * name key is a full element path from the root, so it differs from the name keys of the other
     * guideline types.
     */
    private XmlKey _RESPONSE_CLASS_KEY;
    private XmlKey _RESPONSE_NAME_KEY;
    private XmlKey _GOAL_MS_KEY;

    /**
     * Fair-share request class element, its name child (full path) and its fair-share value child.
     */
    private XmlKey _FAIR_SHARE_CLASS_KEY;
    private XmlKey _FAIR_SHARE_NAME_KEY;
    private XmlKey _FAIR_SHARE_KEY;

    /**
     * Context request class keys. The request-class-name key here is a full path ending under
     * context-case, unlike _REQUEST_CLASS_REF_KEY, which is a plain local-name key for the
     * work-manager-level element of the same local name.
     */
    private XmlKey _CONTEXT_CLASS_KEY;
    private XmlKey _CONTEXT_NAME_KEY;
    private XmlKey _CONTEXT_CASE_KEY;
    private XmlKey _CONTEXT_USER_NAME_KEY;
    private XmlKey _CONTEXT_GROUP_NAME_KEY;
    private XmlKey _CONTEXT_REQUEST_CLASS_KEY;

    /**
     * Key for a request-class-name element directly under work-manager; its text is picked from
     * request class names by the browse button of the common reference panel.
     */
    private XmlKey _REQUEST_CLASS_REF_KEY;

    /**
     * Min-threads-constraint element, its name and count children as full paths, and the
     * local-name key of the min-threads-constraint-name reference element.
     */
    private XmlKey _MIN_THREAD_KEY;
    private XmlKey _MIN_THREAD_NAME_KEY;
    private XmlKey _MIN_THREAD_COUNT_KEY;
    private XmlKey _MIN_THREAD_REF_KEY;

    /**
     * Max-threads-constraint keys. The panel keeps a count child or a pool-name child on the
     * element and swaps between them in MaxThreadsItemListener.
     */
    private XmlKey _MAX_THREAD_KEY;
    private XmlKey _MAX_THREAD_NAME_KEY;
    private XmlKey _MAX_THREAD_COUNT_KEY;
    private XmlKey _MAX_THREAD_POOL_KEY;
    private XmlKey _MAX_THREAD_REF_KEY;

    /**
     * Capacity element, its name and count children as full paths, and the capacity-name reference
     * element key.
     */
    private XmlKey _CAPACITY_KEY;
    private XmlKey _CAPACITY_NAME_KEY;
    private XmlKey _CAPACITY_COUNT_KEY;
    private XmlKey _CAPACITY_REF_KEY;

    /**
     * Child orders for each defined guideline type, passed with create and add calls for placing
     * sub-elements; reference types get null instead of an array in their ScheduleType.
     */
    private XmlKey[] _responseKeyOrder;
    private XmlKey[] _fairShareKeyOrder;
    private XmlKey[] _contextKeyOrder;
    private XmlKey[] _contextCaseKeyOrder;
    private XmlKey[] _minThreadKeyOrder;
    private XmlKey[] _maxThreadKeyOrder;
    private XmlKey[] _capacityKeyOrder;

    /**
     * Which entity element, user-name or group-name, the next context case gets. The popup actions
     * set it just before calling the context table's add action, and
     * ContextCaseTable.addEmptyRowToModel reads it, falls back to user-name when it is null, and
     * clears it afterwards.
     */
    private XmlKey _contextCaseEntityKey;

    /**
     * The ten guideline types in a fixed order. Rows are listed in this order, getNodeAtRow counts
     * preceding types by index, and _checkDuplicateEntry groups types by hard-coded index ranges,
     * so reordering or inserting entries changes all three.
     */
    private List<ScheduleType> _scheduleTypeList;
    /**
     * Because addEmptyRowToModel resets it to 0 in its finally block, an add that does not come
     * through a popup item creates the first type, the response-time request class.
     */
    private int _currentScheduleIndex = 0;      // Used while adding new schedule guidelines in the table
    /**
     * Reset to empty whenever no row is selected; _updateSidePanelsUI swaps the side panel only
     * when the selected row's type text differs from this value.
     */
    private String _currentScheduleText = "";   // Last updated cell value in 'scheduling type' table column; used for switching between panels

    /**
     * Titled wrapper around the guideline table, carrying the add and delete control bar.
     */
    private ComponentWithTitlebar<JPanel> _schedulingPanel;
    private TransparentPanel _containerPanel;
    /**
     * One side panel per defined type; _updateSidePanelsUI places one of them in _containerPanel
     * according to the selected row's type label.
     */
    private JPanel _responsePanel;
    private JPanel _fairSharePanel;
    private JPanel _contextPanel;
    private JPanel _minThreadPanel;
    private JPanel _maxThreadPanel;
    private JPanel _capacityPanel;
    /**
     * Shared by the four reference types: a name field plus a browse button whose choice list
     * depends on the selected row's type.
     */
    private JPanel _commonRefPanel;

    // Limit Type panel is dynamically created and it is retained at the bottom of Maximum Threads panel.
    // This panel needs to be replaced under certain conditions and hence is made a placeholder.
    // See {@code #_updateSidePanelsUI()} for more details.
    private TransparentPanel _limitTypePanel;

    // Dynamic panels for Max Threads Constraint
    private JPanel _maxCountPanel;
    /**
     * One of these two at a time is put into _limitTypePanel, depending on whether the selected
     * max-threads element has a count or a pool-name child.
     */
    private JPanel _connPoolPanel;

    /**
     * Side-panel fields. Name and pool fields are modeless text fields, the goal, share and count
     * fields are number fields bound to a value key, and all of them report edits through
     * ScheduleTextFieldsListener.
     */
    private JTextField _responseNameField;
    private JTextField _goalMsField;
    private JTextField _fairNameField;
    private JTextField _fairShareField;
    private JTextField _contextNameField;
    private JTextField _minNameField;
    private JTextField _minCountField;
    private JTextField _maxNameField;
    private JTextField _maxCountField;
    private JTextField _connPoolField;
    /**
     * Limit-type radio buttons for max-threads; their selection is set from the model in
     * _updateSidePanelsUI and written to the model by MaxThreadsItemListener.
     */
    private JRadioButton _fixedButton;
    private JRadioButton _connPoolButton;
    private JTextField _capacityNameField;
    private JTextField _capacityField;
    private JTextField _commonNameField;
    /**
     * Lists the context-case children of the selected context request class.
     */
    private ContextCaseTable _contextCaseTable;

    /**
     * Index among the work-manager elements of the descriptor root, pushed in from outside through
     * updateWorkManagerCurrentRow.
     */
    private int _workCurrentRow = -1; // Track the selected work-manager element in the table.
    /**
     * Set from tableRowSelected; transactions and lookups in this panel resolve their element
     * again from this row through getNodeAtRow.
     */
    private int _currentRow = -1; // Track the selected schedule guideline element in the table.

    /**
     * Localized type labels. They are the values of the table's type column and the lookup keys of
     * _findEntryForScheduleType, which returns the first equal entry.
     */
    private static final String _RESPONSE_CLASS = WeblogicWebAppBundle.get("WORK_RESPONSE_TIME_REQUEST_CLASS");
    private static final String _FAIR_SHARE_CLASS = WeblogicWebAppBundle.get("WORK_FAIR_SHARE_REQUEST_CLASS");
    private static final String _CONTEXT_CLASS = WeblogicWebAppBundle.get("WORK_CONTEXT_REQUEST_CLASS");

    private static final String _REQUEST_CLASS_REF = WeblogicWebAppBundle.get("WORK_REQUEST_CLASS_REF");

    private static final String _MIN_THREADS_CONS = WeblogicWebAppBundle.get("WORK_MIN_THREAD_CONS");
    private static final String _MIN_THREADS_REF = WeblogicWebAppBundle.get("WORK_MIN_THREAD_CONS_REF");

    private static final String _MAX_THREADS_CONS = WeblogicWebAppBundle.get("WORK_MAX_THREAD_CONS");
    private static final String _MAX_THREADS_REF = WeblogicWebAppBundle.get("WORK_MAX_THREAD_CONS_REF");

    private static final String _CAPACITY_CONS = WeblogicWebAppBundle.get("WORK_CAPACITY_CONS");
    private static final String _CAPACITY_REF = WeblogicWebAppBundle.get("WORK_CAPACITY_CONS_REF");

    /**
     * Icons shown in the context-case table's first column for user-name and group-name entries.
     */
    private static final Icon _USER_ICON = new ImageIcon(SchedulingGuidelinesPanel.class.getResource("/oracle/j2ee/weblogic/editors/war/res/user_ena.png"));
    private static final Icon _GROUP_ICON = OracleIcons.getIcon("node_role.png");

    /**
     * Browse dialog titles, one for each kind of reference, formatted from the same pattern with
     * the element's label.
     */
    private static final String _REQUEST_CLASS_DIALOG_TITLE = WeblogicXmlModelUtils.formatRes("DESC_ELEMENT_DIALOG_TITLE", WeblogicWebAppBundle.get("WORK_CONTEXT_CASE_REQUEST_CLASS"));
    private static final String _MIN_THREAD_DIALOG_TITLE = WeblogicXmlModelUtils.formatRes("DESC_ELEMENT_DIALOG_TITLE", WeblogicWebAppBundle.get("WORK_MIN_THREAD_CONS"));
    private static final String _MAX_THREAD_DIALOG_TITLE = WeblogicXmlModelUtils.formatRes("DESC_ELEMENT_DIALOG_TITLE", WeblogicWebAppBundle.get("WORK_MAX_THREAD_CONS"));
    private static final String _CAPACITY_DIALOG_TITLE = WeblogicXmlModelUtils.formatRes("DESC_ELEMENT_DIALOG_TITLE", WeblogicWebAppBundle.get("WORK_CAPACITY"));

    // The following constants are used to provide valid element entries in the message of Duplicate Entry Error Dialog.
    private static final String _CLASS_ELEMENTS = "{ response-time-request-class, fair-share-request-class, context-request-class, request-class-name }";
    private static final String _MIN_THREAD_ELEMENTS = "{ min-threads-constraint, min-threads-constraint-name }";
    private static final String _MAX_THREAD_ELEMENTS = "{ max-threads-constraint, max-threads-constraint-name }";
    private static final String _CAPACITY_ELEMENTS = "{ capacity, capacity-name }";

    /**
     * Constructor
     * @param gui FlatEditorGUI instance
     * @param tabbedPanePanel AbstractTabbedPanePanel instance
     */
    public SchedulingGuidelinesPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
        // Only background and opacity are set here; keys, panels and listeners are built in init.
        super(gui, tabbedPanePanel);
        setBackground(DEFAULT_BG_COLOR);
        setOpaque(true);
    }

    /**
     * Initialize panel UI components and other members
     */
    protected void init() {
        // Keys made with createXmlKey carry only a namespace and a local name, while the
        // ImmutableXmlKey paths below list each element from the root down to the child.
        _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
        _WORK_MANAGER_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "work-manager");

        _RESPONSE_CLASS_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "response-time-request-class");
        _RESPONSE_NAME_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] {WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "work-manager"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "response-time-request-class"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "name")});
        _GOAL_MS_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "goal-ms");

        _FAIR_SHARE_CLASS_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "fair-share-request-class");
        _FAIR_SHARE_NAME_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] {WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "work-manager"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "fair-share-request-class"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "name")});
        _FAIR_SHARE_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "fair-share");

        _CONTEXT_CLASS_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "context-request-class");
        _CONTEXT_NAME_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] {WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "work-manager"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "context-request-class"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "name")});
        _CONTEXT_CASE_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "context-case");
        _CONTEXT_USER_NAME_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "user-name");
        _CONTEXT_GROUP_NAME_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "group-name");
        // The path runs through context-case, so this key addresses the request-class-name inside
        // a context case rather than the work-manager-level reference element.
        _CONTEXT_REQUEST_CLASS_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] {WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "work-manager"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "context-request-class"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "context-case"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "request-class-name")});

        _REQUEST_CLASS_REF_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "request-class-name");

        _MIN_THREAD_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "min-threads-constraint");
        _MIN_THREAD_NAME_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] {WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "work-manager"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "min-threads-constraint"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "name")});
        _MIN_THREAD_COUNT_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] {WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "work-manager"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "min-threads-constraint"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "count")});
        _MIN_THREAD_REF_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "min-threads-constraint-name");

        _MAX_THREAD_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "max-threads-constraint");
        _MAX_THREAD_NAME_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] {WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "work-manager"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "max-threads-constraint"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "name")});
        _MAX_THREAD_COUNT_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] {WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "work-manager"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "max-threads-constraint"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "count")});
        _MAX_THREAD_POOL_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "pool-name");
        _MAX_THREAD_REF_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "max-threads-constraint-name");

        _CAPACITY_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "capacity");
        _CAPACITY_NAME_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] {WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "work-manager"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "capacity"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "name")});
        _CAPACITY_COUNT_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] {WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "work-manager"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "capacity"), WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "count")});
        _CAPACITY_REF_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "capacity-name");

        // KeyOrder mappings for various scheduling guidelines
        _responseKeyOrder = new XmlKey[] {_RESPONSE_NAME_KEY, _GOAL_MS_KEY};
        _fairShareKeyOrder = new XmlKey[] {_FAIR_SHARE_NAME_KEY, _FAIR_SHARE_KEY};
        _contextKeyOrder = new XmlKey[] {_CONTEXT_NAME_KEY, _CONTEXT_CASE_KEY};
        // A context case holds one entity element, user-name or group-name, followed by
        // request-class-name; ContextCaseTable passes this order when creating and updating those
        // children.
        _contextCaseKeyOrder = new XmlKey[] {_CONTEXT_USER_NAME_KEY, _CONTEXT_GROUP_NAME_KEY, _CONTEXT_REQUEST_CLASS_KEY};
        _minThreadKeyOrder = new XmlKey[] {_MIN_THREAD_NAME_KEY, _MIN_THREAD_COUNT_KEY};
        // Both count and pool-name are listed, so whichever one the limit type selects can be
        // inserted after name.
        _maxThreadKeyOrder = new XmlKey[] {_MAX_THREAD_NAME_KEY, _MAX_THREAD_COUNT_KEY, _MAX_THREAD_POOL_KEY};
        _capacityKeyOrder = new XmlKey[] {_CAPACITY_NAME_KEY, _CAPACITY_COUNT_KEY};

        // Index positions matter: 0 to 3 are the request class forms, 4 and 5 min threads, 6 and 7
        // max threads, 8 and 9 capacity, matching the ranges in _checkDuplicateEntry.
        _scheduleTypeList = new ArrayList<ScheduleType>();
        _scheduleTypeList.add(new ScheduleType(_RESPONSE_CLASS, _RESPONSE_CLASS_KEY, _RESPONSE_NAME_KEY, _responseKeyOrder));
        _scheduleTypeList.add(new ScheduleType(_FAIR_SHARE_CLASS, _FAIR_SHARE_CLASS_KEY, _FAIR_SHARE_NAME_KEY, _fairShareKeyOrder));
        _scheduleTypeList.add(new ScheduleType(_CONTEXT_CLASS, _CONTEXT_CLASS_KEY, _CONTEXT_NAME_KEY, _contextKeyOrder));
        // Reference types have no name child and no key order; the element's own text serves as
        // the row name and is edited directly.
        _scheduleTypeList.add(new ScheduleType(_REQUEST_CLASS_REF, _REQUEST_CLASS_REF_KEY, null, null));
        _scheduleTypeList.add(new ScheduleType(_MIN_THREADS_CONS, _MIN_THREAD_KEY, _MIN_THREAD_NAME_KEY, _minThreadKeyOrder));
        _scheduleTypeList.add(new ScheduleType(_MIN_THREADS_REF, _MIN_THREAD_REF_KEY, null, null));
        _scheduleTypeList.add(new ScheduleType(_MAX_THREADS_CONS, _MAX_THREAD_KEY, _MAX_THREAD_NAME_KEY, _maxThreadKeyOrder));
        _scheduleTypeList.add(new ScheduleType(_MAX_THREADS_REF, _MAX_THREAD_REF_KEY, null, null));
        _scheduleTypeList.add(new ScheduleType(_CAPACITY_CONS, _CAPACITY_KEY, _CAPACITY_NAME_KEY, _capacityKeyOrder));
        _scheduleTypeList.add(new ScheduleType(_CAPACITY_REF, _CAPACITY_REF_KEY, null, null));

        // Two equal columns: the titled table on the left and the type-specific side panel on the
        // right.
        setLayout(new GridLayout(1, 2));

        _schedulingPanel = new ComponentWithTitlebar();

        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
        _schedulingPanel.add(pane, BorderLayout.CENTER);

        // Toolbar for the guideline table, trailing-aligned and borderless inside the title bar.
        ControlBar toolbar = new ControlBar();
        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(FlowLayout.TRAILING);

        // The main button wraps the table's add action, cast to ToggleAction here; each popup item
        // first records the chosen type index and then runs that same add action.
        MenuToolButton addButton = new MenuToolButton((ToggleAction)getFlatEditorTable().getAddAction());
        addButton.setFocusable(true);
        addButton.addPopupItem(new SchedulingTypeAddAction(_RESPONSE_CLASS));
        addButton.addPopupItem(new SchedulingTypeAddAction(_FAIR_SHARE_CLASS));
        addButton.addPopupItem(new SchedulingTypeAddAction(_CONTEXT_CLASS));
        addButton.addPopupItem(new SchedulingTypeAddAction(_REQUEST_CLASS_REF));
        addButton.addPopupItem(new SchedulingTypeAddAction(_MIN_THREADS_CONS));
        addButton.addPopupItem(new SchedulingTypeAddAction(_MIN_THREADS_REF));
        addButton.addPopupItem(new SchedulingTypeAddAction(_MAX_THREADS_CONS));
        addButton.addPopupItem(new SchedulingTypeAddAction(_MAX_THREADS_REF));
        addButton.addPopupItem(new SchedulingTypeAddAction(_CAPACITY_CONS));
        addButton.addPopupItem(new SchedulingTypeAddAction(_CAPACITY_REF));
        toolbar.add(addButton);

        // Delete needs no type choice: deleteRowFromModel removes whatever element getNodeAtRow
        // finds for the row.
        toolbar.add(getFlatEditorTable().getDeleteAction());
        _schedulingPanel.setLabel(new JLabel(WeblogicWebAppBundle.get("WORK_SCHEDULING_GUIDELINES")));
        _schedulingPanel.setControlBar(toolbar);
        JPanel leftPanel = new JPanel();
        leftPanel.setLayout(new BorderLayout());
        leftPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        leftPanel.add(_schedulingPanel, BorderLayout.CENTER);
        add(leftPanel);

        // Holds at most one side panel, since _updateSidePanelsUI empties it before adding one.
        _containerPanel = new TransparentPanel();
        _containerPanel.setLayout(new VerticalFlowLayout());
        add(_containerPanel);

        // topInsets for the first row of each side panel; commonInsets add 6 pixels above the
        // later rows.
        Insets topInsets = new Insets(0, 8, 0, 0);
        Insets commonInsets = new Insets(6, 8, 0, 0);

        // Initialize panels for various scheduling guidelines and attach required listeners.
        // Initialize _responsePanel
        _responsePanel = new JPanel();
        _responsePanel.setLayout(new GridBagLayout());

        JLabel responseNameLabel = new JLabel();
        responseNameLabel.setText(WeblogicWebAppBundle.get("NAME") + ":");
        _responsePanel.add(responseNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));

        // Name fields are plain text fields; their text changes go through
        // ScheduleTextFieldsListener to the name child of the selected element.
        _responseNameField = new ModelessEditorTextField(10);
        responseNameLabel.setLabelFor(_responseNameField);
        _responsePanel.add(_responseNameField,
                           gbc(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, topInsets, 0, 0));

        JLabel goalMsLabel = new JLabel();
        goalMsLabel.setText(WeblogicWebAppBundle.get("WORK_RESPONSE_TIME_GOAL") + ":");
        _responsePanel.add(goalMsLabel, gbc(0, 1, 0.0, 0.0, commonInsets));

        // Number fields receive the view, the key of the element they edit and the root key;
        // ScheduleTextFieldsListener writes their text only when hasValueChanged reports a change.
        _goalMsField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _GOAL_MS_KEY, _WEBLOGIC_KEY, 10);
        goalMsLabel.setLabelFor(_goalMsField);
        _responsePanel.add(_goalMsField, gbc(1, 1, 0.0, 0.0, commonInsets));

        JLabel msLabel = new JLabel();
        msLabel.setText(WeblogicWebAppBundle.get("WORK_MILLISECS"));
        msLabel.setForeground(Colors.HINT_TEXT);
        // Unit label for the goal-ms value, drawn in the hint text color next to the field.
        _responsePanel.add(msLabel, gbc(2, 1, 0.1, 0.0, commonInsets));

        // Initialize _fairSharePanel
        _fairSharePanel = new JPanel();
        _fairSharePanel.setLayout(new GridBagLayout());

        JLabel fairNameLabel = new JLabel();
        fairNameLabel.setText(WeblogicWebAppBundle.get("NAME") + ":");
        _fairSharePanel.add(fairNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));

        _fairNameField = new ModelessEditorTextField(10);
        fairNameLabel.setLabelFor(_fairNameField);
        _fairSharePanel.add(_fairNameField, gbc(1, 0, 1.0, 0.0, topInsets));

        JLabel fairShareLabel = new JLabel();
        fairShareLabel.setText(WeblogicWebAppBundle.get("WORK_FAIR_SHARE") + ":");
        _fairSharePanel.add(fairShareLabel, gbc(0, 1, 0.0, 0.0, commonInsets));

        _fairShareField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _FAIR_SHARE_KEY, _WEBLOGIC_KEY, 10);
        fairShareLabel.setLabelFor(_fairShareField);
        _fairSharePanel.add(_fairShareField,
                            gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, commonInsets, 0));

        // Initialize _contextPanel
        _contextPanel = new JPanel();
        _contextPanel.setLayout(new GridBagLayout());

        JLabel contextNameLabel = new JLabel();
        contextNameLabel.setText(WeblogicWebAppBundle.get("NAME") + ":");
        _contextPanel.add(contextNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));

        _contextNameField = new ModelessEditorTextField(10);
        contextNameLabel.setLabelFor(_contextNameField);
        _contextPanel.add(_contextNameField, gbc(1, 0, 1.0, 0.0, topInsets));

        // The context panel nests a second titled table for context cases below its name field.
        ComponentWithTitlebar<JPanel> contextCasePanel = new ComponentWithTitlebar();
        // ContextCaseTable resolves its rows through the outer table's getNodeAtRow(_currentRow),
        // so it shows the cases of whichever guideline row is selected.
        _contextCaseTable = new ContextCaseTable(this);
        contextCasePanel.add(new FlatEditorScrollPane(_contextCaseTable), BorderLayout.CENTER);

        ControlBar controlBar = new ControlBar();
        controlBar.setBorder(BorderFactory.createEmptyBorder());
        controlBar.setOpaque(false);
        controlBar.setRollover(true);
        controlBar.setAlignment(FlowLayout.TRAILING);

        // Override 'Add' action button
        MenuToolButton contextAddButton = new MenuToolButton((ToggleAction)_contextCaseTable.getAddAction());
        contextAddButton.setFocusable(true);
        // Popup items set the entity key first and then delegate to the case table's add action,
        // which reaches ContextCaseTable.addEmptyRowToModel.
        ToggleAction userAction = new ToggleAction(WeblogicWebAppBundle.get("WORK_CONTEXT_USER"), _USER_ICON) {
            public void actionPerformed(ActionEvent e) {
                _contextCaseEntityKey = _CONTEXT_USER_NAME_KEY;
                _contextCaseTable.getAddAction().actionPerformed(e);
            }
        };
        // Same as the user action except that the new case gets a group-name element.
        ToggleAction groupAction = new ToggleAction(WeblogicWebAppBundle.get("WORK_CONTEXT_GROUP"), _GROUP_ICON) {
            public void actionPerformed(ActionEvent e) {
                _contextCaseEntityKey = _CONTEXT_GROUP_NAME_KEY;
                _contextCaseTable.getAddAction().actionPerformed(e);
            }
        };
        contextAddButton.addPopupItem(userAction);
        contextAddButton.addPopupItem(groupAction);
        controlBar.add(contextAddButton);

        // Re-use 'Delete' action button
        Action contextDeleteAction = _contextCaseTable.getDeleteAction();
        controlBar.add(contextDeleteAction);
        // Delete starts disabled, as no context case is selected when the panel is built.
        contextDeleteAction.setEnabled(false);
        contextCasePanel.setLabel(new JLabel(WeblogicWebAppBundle.get("WORK_CONTEXT_CASES")));
        contextCasePanel.setControlBar(controlBar);
        // The case table spans both grid columns under the name row and stretches horizontally.
        _contextPanel.add(contextCasePanel,
                          gbc(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(8, 8, 0, 0), 0, 0));

        // Initialize _minThreadPanel
        _minThreadPanel = new JPanel();
        _minThreadPanel.setLayout(new GridBagLayout());

        JLabel minNameLabel = new JLabel();
        minNameLabel.setText(WeblogicWebAppBundle.get("NAME") + ":");
        _minThreadPanel.add(minNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));

        _minNameField = new ModelessEditorTextField(10);
        minNameLabel.setLabelFor(_minNameField);
        _minThreadPanel.add(_minNameField, gbc(1, 0, 1.0, 0.0, topInsets));

        JLabel minCountLabel = new JLabel();
        minCountLabel.setText(WeblogicWebAppBundle.get("WORK_MIN_THREAD_COUNT") + ":");
        _minThreadPanel.add(minCountLabel, gbc(0, 1, 0.0, 0.0, commonInsets));

        _minCountField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _MIN_THREAD_COUNT_KEY, _WEBLOGIC_KEY, 10);
        minCountLabel.setLabelFor(_minCountField);
        _minThreadPanel.add(_minCountField,
                            gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, commonInsets, 0));

        // Initialize _maxThreadPanel
        _maxThreadPanel = new JPanel();
        _maxThreadPanel.setLayout(new GridBagLayout());

        JLabel maxNameLabel = new JLabel();
        maxNameLabel.setText(WeblogicWebAppBundle.get("NAME") + ":");
        _maxThreadPanel.add(maxNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));

        _maxNameField = new ModelessEditorTextField(10);
        maxNameLabel.setLabelFor(_maxNameField);
        // The name field spans grid columns 1 and 2, the same columns taken by the two radio
        // buttons below it.
        _maxThreadPanel.add(_maxNameField,
                            gbc(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 49, 0, 0), 0, 0));

        JLabel limitTypeLabel = new JLabel();
        limitTypeLabel.setText(WeblogicWebAppBundle.get("WORK_LIMIT_TYPE") + ":");
        _maxThreadPanel.add(limitTypeLabel, gbc(0, 1, 0.0, 0.0, commonInsets));

        // Grouping makes the buttons exclusive, so selecting one deselects the other;
        // MaxThreadsItemListener acts on the SELECTED event alone.
        ButtonGroup buttonGroup = new ButtonGroup();
        _fixedButton = new JRadioButton();
        _connPoolButton = new JRadioButton();
        buttonGroup.add(_fixedButton);
        buttonGroup.add(_connPoolButton);
        _fixedButton.setText(WeblogicWebAppBundle.get("WORK_LIMIT_FIXED"));
        _maxThreadPanel.add(_fixedButton,
                            gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, new Insets(6, 49, 0, 0), 0));

        _connPoolButton.setText(WeblogicWebAppBundle.get("WORK_LIMIT_BY_CONN_POOL"));
        _maxThreadPanel.add(_connPoolButton,
                            gbc(2, 1, 0.0, 0.0, GridBagConstraints.WEST, commonInsets, 0));

        // Add a placeholder TransparentPanel to this panel and initialize the 'Limit Type' panel
        _limitTypePanel = new TransparentPanel();
        // BorderLayout lets _updateSidePanelsUI swap the content with removeAll and a single add
        // at WEST.
        _limitTypePanel.setLayout(new BorderLayout());
        // Placed on grid row 2, spanning all three columns beneath the radio buttons.
        _maxThreadPanel.add(_limitTypePanel, gbc(0, 2, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));

        // Panel and text fields for Max Count
        _maxCountPanel = new JPanel();
        _maxCountPanel.setLayout(new GridBagLayout());

        JLabel maxCountLabel = new JLabel();
        maxCountLabel.setText(WeblogicWebAppBundle.get("WORK_MAX_THREAD_COUNT") + ":");
        _maxCountPanel.add(maxCountLabel, gbc(0, 0, 0.0, 0.0, GridBagConstraints.WEST, commonInsets, 0));

        // Bound to the count key of max-threads-constraint.
        _maxCountField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _MAX_THREAD_COUNT_KEY, _WEBLOGIC_KEY, 10);
        maxCountLabel.setLabelFor(_maxCountField);
        _maxCountPanel.add(_maxCountField, gbc(1, 0, 0.0, 0.0, GridBagConstraints.WEST, commonInsets, 0));

        // Panel and text fields for Connection Pool
        _connPoolPanel = new JPanel();
        _connPoolPanel.setLayout(new GridBagLayout());

        JLabel connPoolLabel = new JLabel();
        connPoolLabel.setText(WeblogicWebAppBundle.get("WORK_MAX_CONN_POOL") + ":");
        _connPoolPanel.add(connPoolLabel, gbc(0, 0, 0.0, 0.0, commonInsets));

        // The pool name is free text, so it is a plain field rather than a number field.
        _connPoolField = new ModelessEditorTextField(10);
        connPoolLabel.setLabelFor(_connPoolField);
        _connPoolPanel.add(_connPoolField, gbc(1, 0, 0.0, 0.0, GridBagConstraints.WEST, new Insets(6, 20, 0, 0), 0));

        // Initialize _capacityPanel
        _capacityPanel = new JPanel();
        _capacityPanel.setLayout(new GridBagLayout());

        JLabel capacityNameLabel = new JLabel();
        capacityNameLabel.setText(WeblogicWebAppBundle.get("NAME") + ":");
        _capacityPanel.add(capacityNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));

        _capacityNameField = new ModelessEditorTextField(10);
        capacityNameLabel.setLabelFor(_capacityNameField);
        _capacityPanel.add(_capacityNameField, gbc(1, 0, 1.0, 0.0, topInsets));

        JLabel capacityLabel = new JLabel();
        capacityLabel.setText(WeblogicWebAppBundle.get("WORK_CAPACITY") + ":");
        _capacityPanel.add(capacityLabel, gbc(0, 1, 0.0, 0.0, commonInsets));

        // Bound to the count key of the capacity element.
        _capacityField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), _CAPACITY_COUNT_KEY, _WEBLOGIC_KEY, 10);
        capacityLabel.setLabelFor(_capacityField);
        _capacityPanel.add(_capacityField, gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, commonInsets, 0));

        // Initialize _commonRefPanel
        _commonRefPanel = new JPanel();
        _commonRefPanel.setLayout(new GridBagLayout());

        JLabel commonNameLabel = new JLabel();
        commonNameLabel.setText(WeblogicWebAppBundle.get("NAME") + ":");
        _commonRefPanel.add(commonNameLabel, gbc(0, 0, 0.0, 0.0, topInsets));

        // For reference types this field's text is the whole content of the element.
        _commonNameField = new ModelessEditorTextField(10);
        commonNameLabel.setLabelFor(_commonNameField);
        _commonRefPanel.add(_commonNameField, gbc(1, 0, 1.0, 0.0, topInsets));

        // The browse button offers names collected by SchedulingBrowseButtonListener for the
        // selected reference type.
        JButton browseButton = FlatEditorUIUtils.createBrowseButton();
        _commonRefPanel.add(browseButton, gbc(2, 0, 0.0, 0.0, GridBagConstraints.WEST, topInsets, 0));

        // Initialize listeners for radio buttons and text fields
        MaxThreadsItemListener itemListener = new MaxThreadsItemListener();
        // One listener serves both radio buttons for item changes and for focus; focus selects the
        // max-threads node in the editor.
        _fixedButton.addItemListener(itemListener);
        _connPoolButton.addItemListener(itemListener);
        _fixedButton.addFocusListener(itemListener);
        _connPoolButton.addFocusListener(itemListener);

        // One shared listener maps the firing field to its key in propertyChange, and focus on any
        // of these fields selects the element of the current row.
        ScheduleTextFieldsListener textFieldsListener = new ScheduleTextFieldsListener();
        _responseNameField.addPropertyChangeListener("text", textFieldsListener);
        _goalMsField.addPropertyChangeListener("text", textFieldsListener);
        _fairNameField.addPropertyChangeListener("text", textFieldsListener);
        _fairShareField.addPropertyChangeListener("text", textFieldsListener);
        _contextNameField.addPropertyChangeListener("text", textFieldsListener);
        _minNameField.addPropertyChangeListener("text", textFieldsListener);
        _minCountField.addPropertyChangeListener("text", textFieldsListener);
        _maxNameField.addPropertyChangeListener("text", textFieldsListener);
        _maxCountField.addPropertyChangeListener("text", textFieldsListener);
        _connPoolField.addPropertyChangeListener("text", textFieldsListener);
        _capacityNameField.addPropertyChangeListener("text", textFieldsListener);
        _capacityField.addPropertyChangeListener("text", textFieldsListener);
        _commonNameField.addPropertyChangeListener("text", textFieldsListener);

        _responseNameField.addFocusListener(textFieldsListener);
        _goalMsField.addFocusListener(textFieldsListener);
        _fairNameField.addFocusListener(textFieldsListener);
        _fairShareField.addFocusListener(textFieldsListener);
        _contextNameField.addFocusListener(textFieldsListener);
        _minNameField.addFocusListener(textFieldsListener);
        _minCountField.addFocusListener(textFieldsListener);
        _maxNameField.addFocusListener(textFieldsListener);
        _maxCountField.addFocusListener(textFieldsListener);
        _connPoolField.addFocusListener(textFieldsListener);
        _capacityNameField.addFocusListener(textFieldsListener);
        _capacityField.addFocusListener(textFieldsListener);
        _commonNameField.addFocusListener(textFieldsListener);

        // Prepare a 'Context' object to be used by the Scheduling Browse Button Listener
        Context ctx = ((JDevXmlContext)getFlatEditorGui().getView().getContext()).createContext();
        // The browse listener keeps the created context to locate the project's application
        // descriptor on each click.
        browseButton.addActionListener(new SchedulingBrowseButtonListener(_commonNameField, ctx));
    }

    /**
     * This method creates, initializes and returns a new instance of {@code SchedulingGuidelinesTable} class.
     * @return A new instance of {@code SchedulingGuidelinesTable} class
     */
    protected AbstractFlatEditorTable createFlatEditorTable() {
        // The table built here is the one the rest of the panel casts back to
        // SchedulingGuidelinesTable through getFlatEditorTable.
        return new SchedulingGuidelinesTable(this);
    }

    /**
     * Update UI components of this page. <br>
     * Enable/disable various UI components depending on whether `work-manager` is selected or not.
     */
    @Override
    public void updateUIComponents() {
        // The base update runs first; then the table, its title and its add action are enabled
        // while a work-manager index is set, and the side panel is refreshed.
        super.updateUIComponents();
        boolean isWorkManagerSel = (_workCurrentRow != -1);
        _schedulingPanel.getLabel().setEnabled(isWorkManagerSel);
        getFlatEditorTable().getAddAction().setEnabled(isWorkManagerSel);
        getFlatEditorTable().setEnabled(isWorkManagerSel);
        _updateSidePanelsUI();
    }

    /**
     * This panel recognizes no node on its own.
     * @param node Input node
     * @return always false
     */
    protected boolean isNodeRecognized(Node node) {
        return false;
    }

    /**
     * Update panel UI elements to reflect the current selection state in the underlying model.
     * Select the context case table row based on the selection.
     * @param selNodes Flat Editor's current selection
     * @param firstNode first selected node
     * @return 'true' if the input node is a recognized descriptor node
     */
    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        // The base class handles the guideline table; this adds row selection in the context-case
        // table when the first selected node lies under an element whose local name is
        // context-case. The return value reflects the base result alone.
        boolean scheduleTableSel = super.updateUISelection(selNodes, firstNode);
        boolean contextCaseSel = FlatEditorModelUtils.isNodeUnderAncestor(firstNode, _CONTEXT_CASE_KEY.getLocalName());
        if (contextCaseSel) {
            _contextCaseTable.updateRowSelection(firstNode);
        }
        return scheduleTableSel;
    }

    /**
     * Stores the index without reloading anything; getTableData and _getSelectedWorkManagerNode
     * read it on their next call.
     */
    void updateWorkManagerCurrentRow(int workCurrentRow) {
        _workCurrentRow = workCurrentRow;
    }

    /**
     * Looks up the weblogic-web-app root and returns its work-manager child at _workCurrentRow, or
     * null when the root is absent. For example, _workCurrentRow 1 yields the second work-manager
     * element, as findChildAt is used with zero-based indexes in getNodeAtRow too.
     */
    private Node _getSelectedWorkManagerNode() {
        Node weblogicNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
        if (weblogicNode != null) {
            return FlatEditorModelUtils.findChildAt(weblogicNode, _WORK_MANAGER_KEY, _workCurrentRow);
        }
        return null;
    }

    /**
     * Linear search of the type labels; text that matches no label gives index 0 and is therefore
     * treated as the response-time request class.
     */
    private int _findEntryForScheduleType(String text) {
        int length = _scheduleTypeList.size();
        for (int i = 0; i < length; i++) {
            if (text.equals(_scheduleTypeList.get(i).getText())) {
                return i;
            }
        }
        return 0; // Return default index if a match is not found.
    }

    /**
     * Rebuilds the right side for _currentRow: picks the panel from the row's type text, copies
     * the element's values into its fields, and swaps panels only when the type text changed since
     * the last call.
     */
    private void _updateSidePanelsUI() {
        // With no selected row the side area is emptied and the last type forgotten, so the next
        // selection installs a panel again.
        if (_currentRow == -1) {
            _containerPanel.removeAll();
            _containerPanel.repaint();
            _currentScheduleText = "";
            return;
        }

        // Stays null when no work manager or no element is found, which leaves the side area empty
        // if a rebuild is due.
        JPanel panel = null;
        JPanel maxPanel = null; // This helps to decide when we need to replace and repaint this panel.

        // Compare current (updated) value in table model to prev value
        String value = (String) getFlatEditorTable().getModel().getValueAt(getFlatEditorTable().convertRowToViewIndex(_currentRow), 1);
        // Example: moving from one capacity row to another keeps _capacityPanel and only refreshes
        // its fields, while moving on to a min-threads row swaps in _minThreadPanel.
        boolean isRebuildReq = !value.equals(_currentScheduleText);
        _currentScheduleText = value;
        Node workManagerNode = _getSelectedWorkManagerNode();

        if (workManagerNode != null) {
            // Element for the selected row, found by type-group counting in getNodeAtRow.
            Element scheduleType = ((SchedulingGuidelinesTable) getFlatEditorTable()).getNodeAtRow(_currentRow);

            if (scheduleType != null) {
                // Defined types are matched against each label constant; the four reference labels
                // fall through to the final else.
                if (_RESPONSE_CLASS.equals(_currentScheduleText)) {
                    panel = _responsePanel;
                    Node nameNode = FlatEditorModelUtils.findFirstChild(scheduleType, _RESPONSE_NAME_KEY);
                    String name = FlatEditorModelUtils.getNodeText(nameNode);
                    _responseNameField.setText(name);

                    // goal-ms may be absent, for instance on a newly added row where only the name
                    // child is created; the value then stays null and setText(null) leaves the
                    // field empty.
                    String goalMs = null;
                    Node goalMsNode = FlatEditorModelUtils.findFirstChild(scheduleType, _GOAL_MS_KEY);
                    if (goalMsNode != null) {
                        goalMs = FlatEditorModelUtils.getNodeText(goalMsNode);
                    }
                    _goalMsField.setText(goalMs);
                } else if (_FAIR_SHARE_CLASS.equals(_currentScheduleText)) {
                    panel = _fairSharePanel;
                    Node nameNode = FlatEditorModelUtils.findFirstChild(scheduleType, _FAIR_SHARE_NAME_KEY);
                    String name = FlatEditorModelUtils.getNodeText(nameNode);
                    _fairNameField.setText(name);

                    String fairShare = null;
                    Node fairShareNode = FlatEditorModelUtils.findFirstChild(scheduleType, _FAIR_SHARE_KEY);
                    if (fairShareNode != null) {
                        fairShare = FlatEditorModelUtils.getNodeText(fairShareNode);
                    }
                    _fairShareField.setText(fairShare);
                } else if (_CONTEXT_CLASS.equals(_currentScheduleText)) {
                    // The case table reloads its rows from the context element of the same
                    // _currentRow.
                    panel = _contextPanel;
                    Node nameNode = FlatEditorModelUtils.findFirstChild(scheduleType, _CONTEXT_NAME_KEY);
                    String name = FlatEditorModelUtils.getNodeText(nameNode);
                    _contextNameField.setText(name);

                    // Update the context cases table UI
                    _contextCaseTable.updateTableUI();
                } else if (_MIN_THREADS_CONS.equals(_currentScheduleText)) {
                    panel = _minThreadPanel;
                    Node nameNode = FlatEditorModelUtils.findFirstChild(scheduleType, _MIN_THREAD_NAME_KEY);
                    String name = FlatEditorModelUtils.getNodeText(nameNode);
                    _minNameField.setText(name);

                    String count = null;
                    Node countNode = FlatEditorModelUtils.findFirstChild(scheduleType, _MIN_THREAD_COUNT_KEY);
                    if (countNode != null) {
                        count = FlatEditorModelUtils.getNodeText(countNode);
                    }
                    _minCountField.setText(count);
                } else if (_MAX_THREADS_CONS.equals(_currentScheduleText)) {
                    panel = _maxThreadPanel;
                    Node nameNode = FlatEditorModelUtils.findFirstChild(scheduleType, _MAX_THREAD_NAME_KEY);
                    String name = FlatEditorModelUtils.getNodeText(nameNode);
                    _maxNameField.setText(name);

                    String maxCount = null;
                    String connPool = null;

                    // A count child wins if both children exist, and with neither the fixed option
                    // is chosen. Calling setSelected on a button not yet selected fires
                    // MaxThreadsItemListener, which runs its count or pool-name transaction on the
                    // element.
                    Node countNode = FlatEditorModelUtils.findFirstChild(scheduleType, _MAX_THREAD_COUNT_KEY);
                    if (countNode != null) {
                        maxPanel = _maxCountPanel;
                        _fixedButton.setSelected(true);
                        maxCount = FlatEditorModelUtils.getNodeText(countNode);
                        _maxCountField.setText(maxCount);
                    } else {
                        Node connPoolNode = FlatEditorModelUtils.findFirstChild(scheduleType, _MAX_THREAD_POOL_KEY);
                        if (connPoolNode != null) {
                            maxPanel = _connPoolPanel;
                            _connPoolButton.setSelected(true);
                            connPool = FlatEditorModelUtils.getNodeText(connPoolNode);
                            _connPoolField.setText(connPool);
                        } else {
                            // Neither limit child present: show the count panel with fixed
                            // selected.
                            maxPanel = _maxCountPanel;
                            _fixedButton.setSelected(true);
                        }
                    }
                } else if (_CAPACITY_CONS.equals(_currentScheduleText)) {
                    panel = _capacityPanel;
                    Node nameNode = FlatEditorModelUtils.findFirstChild(scheduleType, _CAPACITY_NAME_KEY);
                    String name = FlatEditorModelUtils.getNodeText(nameNode);
                    _capacityNameField.setText(name);

                    String capacity = null;
                    Node capacityNode = FlatEditorModelUtils.findFirstChild(scheduleType, _CAPACITY_COUNT_KEY);
                    if (capacityNode != null) {
                        capacity = FlatEditorModelUtils.getNodeText(capacityNode);
                    }
                    _capacityField.setText(capacity);
                } else {
                    // Reference types show their element's own text in the common name field.
                    panel = _commonRefPanel;
                    String text = FlatEditorModelUtils.getNodeText(scheduleType);
                    _commonNameField.setText(text);
                }
            }
        }

        // Only a type change replaces the side panel; the field values above were refreshed either
        // way.
        if (isRebuildReq) {
            _containerPanel.removeAll();
            if (panel != null) {
                _containerPanel.add(panel);
            }
            _containerPanel.repaint();
        }

        // Replace existing 'Limit Type' panel in {@code _maxThreadPanel} with either
        // {@code _maxCountPanel} or {@code _connPoolPanel} based on the selection
        if (maxPanel != null) {
            // maxPanel is set for max-threads rows alone, so other types leave the limit area
            // untouched.
            _limitTypePanel.removeAll();
            _limitTypePanel.add(maxPanel, BorderLayout.WEST);
            _limitTypePanel.repaint();
        }
    }

    /**
     * Inner class to handle row additions, deletions and updates to the table.
     */
    private class SchedulingGuidelinesTable extends AbstractFlatEditorTable {
        /**
         * Guideline table: one row per guideline element under the selected work manager, grouped
         * in _scheduleTypeList order, with rows mapped back to elements by counting.
         */
        protected SchedulingGuidelinesTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
        }

        protected String getRowName() {
            return WeblogicWebAppBundle.get("WORK_SCHEDULING_GUIDELINE_ROW");
        }

        /**
         * Model column 0 is the name and column 1 the type label; the outer panel reads column 1
         * to identify a row's type.
         */
        protected String[] getColumnNames() {
            return new String[] {WeblogicWebAppBundle.get("NAME"), WeblogicWebAppBundle.get("WORK_SCHEDULING_TYPE")};
        }

        /**
         * Builds rows type by type rather than in document order. Example: a work manager holding
         * a capacity element before a response-time class lists the response-time row first (index
         * 0) and the capacity row after it (index 8).
         */
        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList<Object[]>();
            Node workManagerNode = _getSelectedWorkManagerNode();
            if (workManagerNode != null) {
                int length = _scheduleTypeList.size();

                for (int i = 0; i < length; i++) {
                    ScheduleType scheduleEntry = _scheduleTypeList.get(i);
                    XmlKey key = scheduleEntry.getKey();
                    String text = scheduleEntry.getText();
                    // Qualified name rebuilt from the key's namespace and local name for matching
                    // child elements.
                    QualifiedName scheduleTypeQN = WeblogicXmlKeys.getQualifiedName(key.getNamespace(), key.getLocalName());
                    Iterator<Element> scheduleTypeIterator = FlatEditorModelUtils.findChildElements(workManagerNode, scheduleTypeQN);

                    while (scheduleTypeIterator.hasNext()) {
                        Element scheduleType = scheduleTypeIterator.next();
                        XmlKey nameKey = scheduleEntry.getNameKey();
                        // Reference types have no name key, so the element's own text becomes the
                        // row name.
                        Node nameNode = scheduleType;
                        if (nameKey != null) {
                            nameNode = FlatEditorModelUtils.findFirstChild(scheduleType, nameKey);
                        }
                        String name = FlatEditorModelUtils.getNodeText(nameNode);
                        tableData.add(new String[] {name, text});
                    }
                }
            }
            return tableData;
        }

        /**
         * Adds an element of the type chosen through _currentScheduleIndex after a duplicate-group
         * check over the existing rows; nothing is added without a selected work manager.
         */
        protected void addEmptyRowToModel(AbstractModel model) {
            try {
                Node workManagerNode = _getSelectedWorkManagerNode();
                if (workManagerNode != null) {
                    // Passing getRowCount as the bound makes the check scan every current row.
                    _checkDuplicateEntry(getRowCount(), _currentScheduleIndex);
                    ScheduleType scheduleType = _scheduleTypeList.get(_currentScheduleIndex);
                    // The new element is positioned using the work-manager child order supplied by
                    // WorkPriorityPanel.
                    Node parentNode = FlatEditorModelUtils.createChildElementAt(model, workManagerNode, scheduleType.getKey(), WorkPriorityPanel.getWorkKeyOrder());
                    XmlKey nameKey = scheduleType.getNameKey();
                    if (nameKey != null) {
                        // Defined types get an empty name child at once so the row has a name cell
                        // to edit; reference types carry none.
                        FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, nameKey, scheduleType.getKeyOrder());
                    }
                }
            } catch (Exception e) {
                // The duplicate exception's message is shown under a title naming the element's
                // local name; the check runs before creation, so no element is added in that case.
                MessageDialog.error(this, e.getMessage(), WeblogicXmlModelUtils.formatRes("WORK_SCHEDULING_DUPLICATE_ERROR_TITLE", _scheduleTypeList.get(_currentScheduleIndex).getKey().getLocalName()), null);
            } finally {
                // Reset so a later add without a popup choice does not reuse this type.
                _currentScheduleIndex = 0; // Set default index to be used to reset any previous value
            }
        }

        /**
         * Removes the element mapped to the row from its parent; a row with no element changes
         * nothing.
         */
        protected void deleteRowFromModel(AbstractModel model, int row) {
            Element scheduleNode = getNodeAtRow(row);
            if (scheduleNode != null) {
                scheduleNode.getParentNode().removeChild(scheduleNode);
            }
        }

        /**
         * Only the name column is written back; the type column is read-only.
         */
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            Element scheduleNode = getNodeAtRow(row);
            if (scheduleNode != null && column == 0) {
                String scheduleText = (String) getModel().getValueAt(convertRowToViewIndex(row), 1);
                // The row's type label selects the ScheduleType and so decides whether the name
                // lives in a child or in the element's text.
                int pos = _findEntryForScheduleType(scheduleText);
                ScheduleType scheduleType = _scheduleTypeList.get(pos);
                XmlKey nameKey = scheduleType.getNameKey();

                if (nameKey != null) {
                    // Defined types store the name in their name child, placed by key order; the
                    // required flag comes from column 0 and is true.
                    FlatEditorModelUtils.addElementWithTextAt(model, scheduleNode, nameKey, scheduleType.getKeyOrder(), isColumnDataRequired(column), (String)data);
                } else {
                    // Reference types hold the name as the element's text content.
                    FlatEditorModelUtils.setTextContext(scheduleNode, (String)data, isColumnDataRequired(column));
                }
            }
        }

        /**
         * {@inheritDoc}
         * @param row row number
         * @return Node at this row in the underlying descriptor model or null if a corresponding
         *         node does not exist
         */
        @Override
        protected Element getNodeAtRow(int row) {
            // Maps a table row to its element: rows are grouped by type in list order, so the
            // offset within the row's own type is the row minus the number of elements of all
            // earlier types.
            if (row < 0) {
                return null;
            }
            Node workManagerNode = _getSelectedWorkManagerNode();
            if (workManagerNode != null) {
                // Worked example: two response-time classes (rows 0 and 1) and one fair-share
                // class (row 2). For row 2, pos is 1, the list holds the response-time name alone,
                // count becomes 2, and the lookup asks for fair-share child 0.
                int count = 0;
                String scheduleText = (String) getModel().getValueAt(convertRowToViewIndex(row), 1);
                int pos = _findEntryForScheduleType(scheduleText);

                List<QualifiedName> qnList = new ArrayList<QualifiedName>();
                for (int i = 0; i < pos; i++) {
                    XmlKey key = _scheduleTypeList.get(i).getKey();
                    qnList.add(WeblogicXmlKeys.getQualifiedName(key.getNamespace(), key.getLocalName()));
                }
                NodeList children = workManagerNode.getChildNodes();
                int length = children.getLength();

                // Counts each work-manager child that matches any type preceding pos in the list.
                for (int i = 0; i < length; i++) {
                    for (int j = 0; j < pos; j++) {
                        if (FlatEditorModelUtils.matches(children.item(i), qnList.get(j))) {
                            count++;
                        }
                    }
                }
                // Index among the children of this row's own type.
                return FlatEditorModelUtils.findChildAt(workManagerNode, _scheduleTypeList.get(pos).getKey(), (row - count));
            }
            return null;
        }

        /**
         * {@inheritDoc}
         * @param column column number for which the question is being posed
         * @return true if the data of the column is required
         */
        @Override
        protected boolean isColumnDataRequired(int column) {
            // The name column is required; other columns follow the base rule.
            if (column == 0) {
                return true;
            }
            return super.isColumnDataRequired(column);
        }

        /**
         * Viewport height is the row height times getVisibleRowCount, keeping the preferred width.
         */
        protected void setTableSize() {
            setPreferredScrollableViewportSize(new Dimension((int)getPreferredSize().getWidth(), (getRowHeight() * getVisibleRowCount())));
        }

        /**
         * Row selection records _currentRow and refreshes the side panel, which every side-field
         * transaction then relies on.
         */
        protected void tableRowSelected(int row) {
            _currentRow = row;
            _updateSidePanelsUI();
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // The type column is read-only because the type is the element's own name.
            if (convertColumnIndexToModel(column) == 1) { // Disable editing of scheduling type column
                return false;
            }
            return super.isCellEditable(row, column);
        }

        /**
         * Runs the duplicate-group check when a type cell is validated, against the rows above the
         * given row.
         */
        protected void validateCell(int row, int modelColumn, Object value) throws Exception {
            if (row != -1 && modelColumn == 1) {
                int index = _findEntryForScheduleType((String)value);
                _checkDuplicateEntry(row, index);
            }
        }

        /**
         * Allows at most one entry per group among rows 0 to tableRow-1; indexes 0-3, 4-5, 6-7 and
         * 8-9 each form a group. Example: with a capacity row present, adding capacity-name (index
         * 9) finds the capacity label in the 8-9 group and throws.
         */
        private void _checkDuplicateEntry(int tableRow, int scheduleTypeIndex) throws Exception {
            int low = -1;
            int high = -1;
            String group = "";

            switch(scheduleTypeIndex) {
                case 0: // Fall through
                case 1: // Fall through
                case 2: // Fall through
                case 3:
                    low = 0;
                    high = 3;
                    group = _CLASS_ELEMENTS;
                    break;
                case 4: // Fall through
                case 5:
                    low = 4;
                    high = 5;
                    group = _MIN_THREAD_ELEMENTS;
                    break;
                case 6: // Fall through
                case 7:
                    low = 6;
                    high = 7;
                    group = _MAX_THREAD_ELEMENTS;
                    break;
                case 8: // Fall through
                case 9:
                    low = 8;
                    high = 9;
                    group = _CAPACITY_ELEMENTS;
                    break;
            };

            // Indexes outside 0 to 9 leave both bounds at -1 and skip the check.
            if (low != -1 && high != -1) {
                List<String> tempList = new ArrayList<String>();

                for (int i = low; i <= high; i++) {
                    tempList.add(_scheduleTypeList.get(i).getText());
                }

                // Reads model rows directly by index and compares each row's type label with the
                // group's labels.
                for (int j = 0; j < tableRow; j++) {
                    if (tempList.contains(getModel().getValueAt(j, 1))) {
                        // The message names the whole group; addEmptyRowToModel catches this and
                        // shows it in a dialog.
                        throw new Exception(WeblogicXmlModelUtils.formatRes("WORK_SCHEDULING_DUPLICATE_ERROR_MESSAGE", group));
                    }
                }
            }
        }
    } // End of SchedulingGuidelinesTable inner class

    /**
     * Inner class to handle adding new rows of different scheduling guidelines types, e.g., Capacity,
     * Context Request Class, Maximum Threads Constraint, etc.
     */
    private class SchedulingTypeAddAction extends ToggleAction {
        /**
         * Popup item whose label is the type text; that label is later used to look the type up.
         */
        SchedulingTypeAddAction(String name) {
            super(name, null);
        }

        /**
         * Only menu-item sources are handled: the item's text is turned into a type index before
         * delegating to the table's add action, which reaches addEmptyRowToModel.
         */
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            if (source instanceof JMenuItem) {
                String name = ((JMenuItem) source).getText();
                _currentScheduleIndex = _findEntryForScheduleType(name);
                getFlatEditorTable().getAddAction().actionPerformed(e);
            }
        }
    }

    /**
     * Inner class to represent a Scheduling Guidelines type.
     */
    private static class ScheduleType {
        /**
         * Pairs a type label with its element key, its name-child key and its child order, all set
         * once in the constructor; the last two are null for reference types.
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

        /**
         * Getter for Scheduling Guidelines type.
         * @return Scheduling Guidelines type
         */
        public String getText() {
            return _text;
        }

        /**
         * Getter for the XmlKey associated with this scheduling type.
         * @return XmlKey associated with this scheduling type.
         */
        public XmlKey getKey() {
            return _key;
        }

        /**
         * Getter for the name sub element XmlKey associated with this scheduling type.
         * @return name XmlKey associated with this scheduling type.
         */
        public XmlKey getNameKey() {
            return _nameKey;
        }

        /**
         * Getter for the XmlKeys of the sub elements of this scheduling type.
         * @return XmlKeys of the sub elements of this scheduling type.
         */
        public XmlKey[] getKeyOrder() {
            return _keyOrder;
        }
    } // End of ScheduleType inner class

    /**
     * Switches a max-threads element between count and pool-name when a limit-type radio button
     * becomes selected, and selects the max-threads node when a button gains focus.
     */
    private class MaxThreadsItemListener implements ItemListener, FocusListener {
        @Override
        public void itemStateChanged(ItemEvent e) {
            Object source = e.getSource();
            // Deselecting the other button also fires an event; ignoring it keeps one transaction
            // per switch.
            if (e.getStateChange() == ItemEvent.SELECTED) {
                XmlKey key;
                XmlKey oldKey;

                // Choosing fixed swaps pool-name out for count, and choosing the pool option does
                // the reverse.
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
                    new FlatEditorTransactionTask(WeblogicWebAppBundle.get("WORK_LIMIT_TYPE"), isPanelInitializing()) {
                        protected void performTransactionTask(AbstractModel model) {
                            // Resolved inside the transaction from _currentRow, so the element is
                            // that of the selected row.
                            Node maxThreadNode = ((SchedulingGuidelinesTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
                            if (maxThreadNode != null) {
                                // The opposite child is removed first, then an empty child of the
                                // chosen kind is created using the max-threads key order.
                                Node oldNode = FlatEditorModelUtils.findFirstChild(maxThreadNode, oldKey);
                                if (oldNode != null) {
                                    oldNode.getParentNode().removeChild(oldNode);
                                }
                                FlatEditorModelUtils.createChildElementAt(model, maxThreadNode, key, _maxThreadKeyOrder);
                            }
                        }
                    };
                task.run(getFlatEditorGui().getView());
            }
        }

        @Override
        public void focusGained(FocusEvent e) {
            // Focus selects the max-threads-constraint node under work-manager in the editor.
            FlatEditorSelectionTask.selectNode(SchedulingGuidelinesPanel.this, _WORK_MANAGER_KEY, _MAX_THREAD_KEY);
        }

        @Override
        public void focusLost(FocusEvent e) {
        }
    } // End of MaxThreadsItemListener inner class

    /**
     * Writes a side field's text into the element of the selected row, one transaction per change.
     */
    private class ScheduleTextFieldsListener implements PropertyChangeListener, FocusListener {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            Object source = evt.getSource();
            XmlKey key;
            String value;

            // Each branch maps the firing field to the key it edits; number fields match only when
            // hasValueChanged is true.
            if (source == _responseNameField) {
                key = _RESPONSE_NAME_KEY;
                value = _responseNameField.getText();
            } else if (source == _goalMsField && ((FlatEditorNumberTextField) _goalMsField).hasValueChanged()) {
                key = _GOAL_MS_KEY;
                value = _goalMsField.getText();
            } else if (source == _fairNameField) {
                key = _FAIR_SHARE_NAME_KEY;
                value = _fairNameField.getText();
            } else if (source == _fairShareField && ((FlatEditorNumberTextField) _fairShareField).hasValueChanged()) {
                key = _FAIR_SHARE_KEY;
                value = _fairShareField.getText();
            } else if (source == _contextNameField) {
                key = _CONTEXT_NAME_KEY;
                value = _contextNameField.getText();
            } else if (source == _minNameField) {
                key = _MIN_THREAD_NAME_KEY;
                value = _minNameField.getText();
            } else if (source == _minCountField && ((FlatEditorNumberTextField) _minCountField).hasValueChanged()) {
                key = _MIN_THREAD_COUNT_KEY;
                value = _minCountField.getText();
            } else if (source == _maxNameField) {
                key = _MAX_THREAD_NAME_KEY;
                value = _maxNameField.getText();
            } else if (source == _maxCountField && ((FlatEditorNumberTextField) _maxCountField).hasValueChanged()) {
                key = _MAX_THREAD_COUNT_KEY;
                value = _maxCountField.getText();
            } else if (source == _connPoolField) {
                key = _MAX_THREAD_POOL_KEY;
                value = _connPoolField.getText();
            } else if (source == _capacityNameField) {
                key = _CAPACITY_NAME_KEY;
                value = _capacityNameField.getText();
            } else if (source == _capacityField && ((FlatEditorNumberTextField) _capacityField).hasValueChanged()) {
                key = _CAPACITY_COUNT_KEY;
                value = _capacityField.getText();
            } else {
                // Branch for the common reference-name field, which edits the element itself and
                // has no key.
                key = null;
                value = _commonNameField.getText();
            }

            /*
             * A Transaction Task which does the following:
             * 1. Find the element of the currently selected table row.
             * 2. Obtain the Scheduling type of that entry from {@code _scheduleTypeList}.
             * 3. For a reference type (no key and no key order), set the element's text; otherwise
             *    add or update the sub element for the key.
             */
            FlatEditorTransactionTask task = new FlatEditorTransactionTask(_currentScheduleText, isPanelInitializing()) {
                protected void performTransactionTask(AbstractModel model) {
                    // The element is looked up again inside the transaction; if the row maps to no
                    // element nothing is written.
                    Element scheduleType = ((SchedulingGuidelinesTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
                    if (scheduleType != null) {
                        // The type comes from _currentScheduleText, the label cached by
                        // _updateSidePanelsUI, not from the firing field.
                        int pos = _findEntryForScheduleType(_currentScheduleText);
                        ScheduleType type = _scheduleTypeList.get(pos);
                        XmlKey[] keyOrder = type.getKeyOrder();
                        // Reference type: the value replaces the element's text and is marked
                        // required; defined types add or update the keyed child, not required.
                        if (key == null && keyOrder == null) {
                            FlatEditorModelUtils.setTextContext(scheduleType, value, true);
                        } else {
                            FlatEditorModelUtils.addElementWithTextAt(model, scheduleType, key, keyOrder, false, value);
                        }
                    }
                }
            };
            // The transaction runs against the editor's view.
            task.run(getFlatEditorGui().getView());
        }

        @Override
        public void focusGained(FocusEvent e) {
            // Focusing a side field selects the current row's element in the editor.
            FlatEditorSelectionTask task = new FlatEditorSelectionTask(SchedulingGuidelinesPanel.this) {
                protected Node getNode(AbstractModel model) {
                    return ((SchedulingGuidelinesTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
                }
            };
            task.run(getFlatEditorGui().getView());
        }

        @Override
        public void focusLost(FocusEvent e) {
        }
    } // End of ScheduleTextFieldsListener inner class

    /**
     * Context-case table: rows are the context-case children of the selected context request class
     * in document order, with columns for icon, entity name and request class.
     */
    private class ContextCaseTable extends AbstractFlatEditorTable {
        protected ContextCaseTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
            // Narrow icon column of at most 30 pixels that cannot be resized.
            TableColumn iconColumn = getColumnModel().getColumn(0);
            iconColumn.setMaxWidth(30);
            iconColumn.setResizable(false);

            // The request-class column gets a cell editor that offers names read from the
            // application descriptor.
            Context ctx = ((JDevXmlContext)SchedulingGuidelinesPanel.this.getFlatEditorGui().getView().getContext()).createContext();
            TableColumn requestClassColumn = getColumnModel().getColumn(2);
            requestClassColumn.setCellEditor(new RequestClassCellEditor(ctx));
        }

        protected String getRowName() {
            return WeblogicWebAppBundle.get("WORK_CONTEXT_CASE_ROW");
        }

        protected String[] getColumnNames() {
            return new String[] {"", WeblogicWebAppBundle.get("WORK_CONTEXT_ENTITY_NAME"), WeblogicWebAppBundle.get("WORK_CONTEXT_CASE_REQUEST_CLASS")};
        }

        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList<Object[]>();
            // The parent element comes from the outer table's selected row; with no element found
            // the table stays empty.
            Node contextClassNode = ((SchedulingGuidelinesTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
            if (contextClassNode != null) {
                QualifiedName contextCaseQN = WeblogicXmlKeys.getQualifiedName(_CONTEXT_CASE_KEY.getNamespace(), _CONTEXT_CASE_KEY.getLocalName());
                Iterator<Element> contextCaseIterator = FlatEditorModelUtils.findChildElements(contextClassNode, contextCaseQN);

                while (contextCaseIterator.hasNext()) {
                    Element contextCase = contextCaseIterator.next();
                    // user-name is checked before group-name; with neither, the row shows an empty
                    // name and no icon.
                    String name = "";
                    Icon icon = null;
                    Node userNameNode = FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_USER_NAME_KEY);
                    if (userNameNode != null) {
                        name = userNameNode.getTextContent();
                        icon = _USER_ICON;
                    } else {
                        Node groupNameNode = FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_GROUP_NAME_KEY);
                        if (groupNameNode != null) {
                            name = groupNameNode.getTextContent();
                            icon = _GROUP_ICON;
                        }
                    }
                    Node requestClassNode = FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_REQUEST_CLASS_KEY);
                    String requestClass = FlatEditorModelUtils.getNodeText(requestClassNode);
                    tableData.add(new Object[] {icon, name, requestClass});
                }
            }
            return tableData;
        }

        /**
         * Creates a context case holding an entity child, user-name or group-name per
         * _contextCaseEntityKey, and an empty request-class-name.
         */
        protected void addEmptyRowToModel(AbstractModel model) {
            if (_contextCaseEntityKey == null) {
                _contextCaseEntityKey = _CONTEXT_USER_NAME_KEY; // Default value
            }
            Element contextClass = ((SchedulingGuidelinesTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
            if (contextClass != null) {
                // The case is placed among the context class's name and case children using the
                // context class order.
                Node contextCaseNode = FlatEditorModelUtils.createChildElementAt(model, contextClass, _CONTEXT_CASE_KEY, _contextKeyOrder);
                FlatEditorModelUtils.findOrCreateChildElementAt(model, contextCaseNode, _contextCaseEntityKey, _contextCaseKeyOrder);
                FlatEditorModelUtils.findOrCreateChildElementAt(model, contextCaseNode, _CONTEXT_REQUEST_CLASS_KEY, _contextCaseKeyOrder);
            }
            // Cleared so the next add starts from the user-name default unless a popup item sets
            // it.
            _contextCaseEntityKey = null;
        }

        protected void deleteRowFromModel(AbstractModel model, int row) {
            Element contextCase = getNodeAtRow(row);
            if (contextCase != null) {
                contextCase.getParentNode().removeChild(contextCase);
            }
        }

        /**
         * Column 1 writes to whichever entity child the case has and column 2 writes the request
         * class; a case with neither entity child ignores column 1 edits.
         */
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            Element contextCase = getNodeAtRow(row);
            if (contextCase != null) {
                XmlKey key = null;
                if (column == 1) {
                    Node userNameNode = FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_USER_NAME_KEY);
                    if (userNameNode != null) {
                        key = _CONTEXT_USER_NAME_KEY;
                    } else {
                        Node groupNameNode = FlatEditorModelUtils.findFirstChild(contextCase, _CONTEXT_GROUP_NAME_KEY);
                        if (groupNameNode != null) {
                            key = _CONTEXT_GROUP_NAME_KEY;
                        }
                    }
                } else if (column == 2) {
                    key = _CONTEXT_REQUEST_CLASS_KEY;
                }
                if (key != null) {
                    FlatEditorModelUtils.addElementWithTextAt(model, contextCase, key, _contextCaseKeyOrder, isColumnDataRequired(column), (String)data);
                }
            }
        }

        /**
         * {@inheritDoc}
         * @param row row number
         * @return Node at this row in the underlying descriptor model or null if a corresponding
         *         node does not exist
         */
        @Override
        protected Element getNodeAtRow(int row) {
            // Row n maps to the nth context-case child, matching the order getTableData lists them
            // in.
            Element contextClass = ((SchedulingGuidelinesTable)getFlatEditorTable()).getNodeAtRow(_currentRow);
            if (contextClass != null) {
                return FlatEditorModelUtils.findChildAt(contextClass, _CONTEXT_CASE_KEY, row);
            }
            return null;
        }

        @Override
        protected boolean isColumnDataRequired(int column) {
            // Every column of the case table is treated as required.
            return true;
        }

        @Override
        public void setSortColumn(int column, boolean isSortAscending) {
            // Sort requests on the icon column are ignored.
            if (column == 0) { // Disable sorting of icon column
                return;
            }
            super.setSortColumn(column, isSortAscending);
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            if (convertColumnIndexToModel(column) == 0) { // Make icon column non-editable
                return false;
            }
            return super.isCellEditable(row, column);
        }

        public Class getColumnClass(int column) {
            // Model column 0 holds the user or group icon, so it renders as an Icon rather than as
            // text; the other columns hold strings.
            return convertColumnIndexToModel(column) == 0 ? Icon.class : String.class;
        }
    } // End of ContextCaseTable inner class

    /**
     * Request-class cell editor; its list holds names of fair-share, response-time and context
     * request entries from the project's application descriptor, concatenated in that order.
     */
    private static class RequestClassCellEditor extends DescriptorElementCellEditor {
        private Context _ctx;

        RequestClassCellEditor(Context ctx) {
            super(ctx, _REQUEST_CLASS_DIALOG_TITLE);
            _ctx = ctx;
        }

        /**
         * The descriptor is found through the stored context's project on each call.
         */
        public List<String> getEntityList() {
            List<String> requestClassList = new ArrayList<String>();
            WeblogicApplicationNode weblogicAppNode = WeblogicApplicationNode.findInElement(_ctx.getProject());

            List<String> tempList = WeblogicXmlModelUtils.getDescriptorElementList(weblogicAppNode, "fair-share-request", "name");
            requestClassList.addAll(tempList);
            tempList = WeblogicXmlModelUtils.getDescriptorElementList(weblogicAppNode, "response-time-request", "name");
            requestClassList.addAll(tempList);
            tempList = WeblogicXmlModelUtils.getDescriptorElementList(weblogicAppNode, "context-request", "name");
            requestClassList.addAll(tempList);

            return requestClassList;
        }

        @Override
        public void dispose() {
            // Drops the context reference before the base class disposal.
            _ctx = null;
            super.dispose();
        }
    } // End of RequestClassCellEditor inner class

    /**
     * Browse handler for the common reference-name field; the dialog title and the candidate names
     * depend on the selected row's type label.
     */
    private class SchedulingBrowseButtonListener extends AbstractLOVButtonActionListener {
        private Context _ctx;

        public SchedulingBrowseButtonListener(JTextField textField, Context ctx) {
            super(textField);
            _ctx = ctx;
        }

        protected String getValueForTextField() {
            // Type label of the selected row, read from model column 1.
            String scheduleType = (String) getFlatEditorTable().getModel().getValueAt(getFlatEditorTable().convertRowToViewIndex(_currentRow), 1);
            String title = "";

            // Types other than the four references leave the title empty.
            if (_REQUEST_CLASS_REF.equals(scheduleType)) {
                title = _REQUEST_CLASS_DIALOG_TITLE;
            } else if (_MIN_THREADS_REF.equals(scheduleType)) {
                title = _MIN_THREAD_DIALOG_TITLE;
            } else if (_MAX_THREADS_REF.equals(scheduleType)) {
                title = _MAX_THREAD_DIALOG_TITLE;
            } else if (_CAPACITY_REF.equals(scheduleType)) {
                title = _CAPACITY_DIALOG_TITLE;
            }

            // Shows the chooser through DescriptorElementCellEditor with the names for this type
            // and returns its result as the field value.
            return DescriptorElementCellEditor.getValueForTextField(_getSchedulingGuidelinesList(scheduleType), title);
        }

        /**
         * Request class references combine three lists, each constraint reference uses one list,
         * and any other type gets an empty list.
         */
        private List<String> _getSchedulingGuidelinesList(String scheduleType) {
            List<String> requestClassList = new ArrayList<String>();
            WeblogicApplicationNode weblogicAppNode = WeblogicApplicationNode.findInElement(_ctx.getProject());

            if (_REQUEST_CLASS_REF.equals(scheduleType)) {
                List<String> tempList = WeblogicXmlModelUtils.getDescriptorElementList(weblogicAppNode, "fair-share-request", "name");
                requestClassList.addAll(tempList);
                tempList = WeblogicXmlModelUtils.getDescriptorElementList(weblogicAppNode, "response-time-request", "name");
                requestClassList.addAll(tempList);
                tempList = WeblogicXmlModelUtils.getDescriptorElementList(weblogicAppNode, "context-request", "name");
                requestClassList.addAll(tempList);
            } else if (_MIN_THREADS_REF.equals(scheduleType)) {
                requestClassList = WeblogicXmlModelUtils.getDescriptorElementList(weblogicAppNode, "min-threads-constraint", "name");
            } else if (_MAX_THREADS_REF.equals(scheduleType)) {
                requestClassList = WeblogicXmlModelUtils.getDescriptorElementList(weblogicAppNode, "max-threads-constraint", "name");
            } else if (_CAPACITY_REF.equals(scheduleType)) {
                requestClassList = WeblogicXmlModelUtils.getDescriptorElementList(weblogicAppNode, "capacity", "name");
            }
            return requestClassList;
        }

        @Override
        public void dispose() {
            // Drops the context reference before the base class disposal.
            _ctx = null;
            super.dispose();
        }
    } // End of SchedulingBrowseButtonListener inner class
} // End of SchedulingGuidelinesPanel class
