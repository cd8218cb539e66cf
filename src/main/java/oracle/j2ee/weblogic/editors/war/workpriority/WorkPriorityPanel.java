/*
 * Edits the work-manager entries of a weblogic-web-app descriptor. A one-column table lists each
 * work-manager by its name child, and a tabbed area below it holds a scheduling-guidelines
 * subpanel and a stuck-thread-policy subpanel for the chosen row. Selecting a table row stores its
 * index in _currentRow and passes it to both subpanels, which also share this panel's initializing
 * flag and selection syncing. Table edits add, delete or rename work-manager elements in the
 * model, placing new children by the static key order. The keys and subpanels are created in init,
 * so every other method depends on init having run.
 */
package oracle.j2ee.weblogic.editors.war.workpriority;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WorkPriorityPanel extends AbstractFlatEditorTablePanel {
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _WORK_MANAGER_KEY;
  private XmlKey _NAME_KEY;
  private JTabbedPane _tabbedPane;
  private SchedulingGuidelinesPanel _schedulingPanel;
  private StuckThreadPolicyPanel _stuckPolicyPanel;
  /**
   * Index of the selected work-manager row, or -1 when none is selected; at -1 the subpanel tabs
   * are disabled.
   */
  private int _currentRow = -1;
    /**
     * Sibling order for a work-manager's children, handed to the model utilities so that created
     * or updated elements land in the right position.
     */
    private static final XmlKey[] _keyOrder;

    static {
    // Built with a null namespace, unlike _NAME_KEY in init, which uses the panel's own namespace.
    XmlKey nameKey =ImmutableXmlKey.createElementKey(new QualifiedName[]{WeblogicXmlKeys.getQualifiedName(null, "weblogic-web-app"), WeblogicXmlKeys.getQualifiedName(null, "work-manager"), WeblogicXmlKeys.getQualifiedName(null, "name")});
        XmlKey responseClassKey = WeblogicXmlKeys.createXmlKey(null, "response-time-request-class");
        XmlKey fairShareClassKey = WeblogicXmlKeys.createXmlKey(null, "fair-share-request-class");
        XmlKey contextClassKey = WeblogicXmlKeys.createXmlKey(null, "context-request-class");
        XmlKey  requestClassNameKey= WeblogicXmlKeys.createXmlKey(null, "request-class-name");
        XmlKey  minThreadsConsKey= WeblogicXmlKeys.createXmlKey(null, "min-threads-constraint");
        XmlKey  minThreadsNameKey= WeblogicXmlKeys.createXmlKey(null, "min-threads-constraint-name");
        XmlKey  maxThreadsConsKey= WeblogicXmlKeys.createXmlKey(null, "max-threads-constraint");
        XmlKey maxThreadsNameKey = WeblogicXmlKeys.createXmlKey(null, "max-threads-constraint-name");
        XmlKey capacityKey = WeblogicXmlKeys.createXmlKey(null, "capacity");
        XmlKey capacityNameKey = WeblogicXmlKeys.createXmlKey(null, "capacity-name");
      XmlKey shutdownTriggerKey =  WeblogicXmlKeys.createXmlKey(null, "work-manager-shutdown-trigger");
      XmlKey ignoreStuckThreadsKey = WeblogicXmlKeys.createXmlKey(null, "ignore-stuck-threads");

        // The name comes first, then the request-class choices, the thread constraints with their
        // name references, capacity, the shutdown trigger and ignore-stuck-threads.
        _keyOrder = new XmlKey[]{
                nameKey, responseClassKey, fairShareClassKey, contextClassKey, requestClassNameKey,
                minThreadsConsKey, minThreadsNameKey, maxThreadsConsKey, maxThreadsNameKey, capacityKey, capacityNameKey, shutdownTriggerKey, ignoreStuckThreadsKey
        };
    }

  public WorkPriorityPanel(AbstractFlatEditorGui gui,
                                     AbstractTabbedPanePanel tabbedPanePanel) {
    super(gui, tabbedPanePanel);
  }

  /**
   * Builds the namespace-aware keys first, because the table callbacks and isNodeRecognized read
   * them, then lays out the header, the table and the tabs.
   */
  protected void init() {
    _WEBLOGIC_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
    _WORK_MANAGER_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "work-manager");
    // Full path weblogic-web-app/work-manager/name, used to find or create the name child of a
    // single work-manager element.
    _NAME_KEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[] { WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),
                                                                         "weblogic-web-app"),
                                                               WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),
                                                                         "work-manager"),
                                                               WeblogicXmlKeys.getQualifiedName(getXmlNamespace(),
                                                                         "name")
                                                             });
    setLayout(new VerticalFlowLayout());

    HeaderPanel workHeaderPanel = new HeaderPanel();
    workHeaderPanel.
            getHeader().setText(WeblogicWebAppBundle.get("WORK_PRIORITY"));
    workHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
    workHeaderPanel.getHeader().setExpandable(false);
    workHeaderPanel.getHeader().setExpanded(true);
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    TransparentPanel tp = new TransparentPanel();
    tp.setLayout(new VerticalFlowLayout());
    ResizeComponent rc = new ResizeComponent(pane);
    tp.add(rc);
    workHeaderPanel.setHostedComponent(tp);
    Action addAction = getFlatEditorTable().getAddAction();
    workHeaderPanel.getHeader().addActionControl(addAction);
    Action deleteAction = getFlatEditorTable().getDeleteAction();
    // Delete starts disabled because no row is selected when the panel is built.
    deleteAction.setEnabled(false);
    workHeaderPanel.getHeader().addActionControl(deleteAction);
    add(workHeaderPanel);

    JPanel containerPanel = new JPanel();
    containerPanel.setLayout(new BorderLayout());
    _tabbedPane = new JTabbedPane();
    _tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
    containerPanel.add(_tabbedPane, BorderLayout.CENTER);
      // The tab container goes into the same hosted panel under the resizable table, so it shows
      // beneath the table inside the header section.
      tp.add(containerPanel);
    _schedulingPanel =
        new SchedulingGuidelinesPanel(getFlatEditorGui(), getTabbedPanePanel());
    _tabbedPane.add(WeblogicWebAppBundle.get("WORK_SCHEDULING_GUIDELINES"),
                    _schedulingPanel);
    _stuckPolicyPanel =
        new StuckThreadPolicyPanel(getFlatEditorGui(), getTabbedPanePanel());
    _tabbedPane.add(WeblogicWebAppBundle.get("WORK_STUCK_THREAD_POLICY"),
                    _stuckPolicyPanel);
  }

  protected AbstractFlatEditorTable createFlatEditorTable() {
    return new WorkManagerTable(this);
  }

  /**
   * Refreshes the table first, then the subpanels for whichever row is stored in _currentRow.
   */
  public void updateUIComponents() {
    super.updateUIComponents();
    this._updateSubPanelsUI();
  }

  /**
   * Matches any node that has an ancestor with the work-manager local name; only the local name is
   * compared, not the namespace.
   */
  protected boolean isNodeRecognized(Node node) {
    return FlatEditorModelUtils.isNodeUnderAncestor(node,

                                                    _WORK_MANAGER_KEY.getLocalName());
  }

  /**
   * The table is asked first, then the scheduling subpanel, whose tab is brought forward if it
   * claims the nodes. If the table matched and the first node is a work-manager element itself,
   * the method returns before the stuck-thread subpanel is asked. Otherwise the stuck-thread
   * subpanel is asked too, and if it also claims the nodes its tab wins because it is selected
   * last. The result is true if any of the three claimed the selection.
   */
  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    boolean workTableSel = super.updateUISelection(selNodes, firstNode);
    boolean schedulingPanelSel =
        _schedulingPanel.updateUISelection(selNodes, firstNode);
    if (schedulingPanelSel) {
      _tabbedPane.setSelectedComponent(_schedulingPanel);
    }
    if (workTableSel &&
        _WORK_MANAGER_KEY.getLocalName().equals(firstNode.getLocalName())) {
      return workTableSel;
    }
    boolean stuckPolicyPanelSel =
        _stuckPolicyPanel.updateUISelection(selNodes, firstNode);
    if (stuckPolicyPanelSel) {
      _tabbedPane.setSelectedComponent(_stuckPolicyPanel);
    }
    return workTableSel ||
      schedulingPanelSel ||
      stuckPolicyPanelSel;
  }

  /**
   * Passes the flag to both subpanels so all three share the same initializing state.
   */
  public void setPanelInitializing(boolean isPanelInitializing) {
    super.setPanelInitializing(isPanelInitializing);
    _schedulingPanel.setPanelInitializing(isPanelInitializing);
    _stuckPolicyPanel.setPanelInitializing(isPanelInitializing);
  }

  protected String getHelpTopicId() {
    return "f1_depweblogicxmlwork_html";
  }
  
  /**
   * Each subpanel gets the row before its refresh, because the refresh reads that row; with -1 the
   * whole tab pane is disabled.
   */
  private void _updateSubPanelsUI() {
    _tabbedPane.setEnabled(_currentRow != -1);
    _schedulingPanel.updateWorkManagerCurrentRow(_currentRow);
    _schedulingPanel.updateUIComponents();
    _stuckPolicyPanel.updateWorkManagerCurrentRow(_currentRow);
    _stuckPolicyPanel.updateUIComponents();
  }
  
  /**
   * Maps the table rows to the work-manager children of the root element, by position.
   */
  private class WorkManagerTable extends AbstractFlatEditorTable {
    protected WorkManagerTable(AbstractFlatEditorPanel parentPanel) {
      super(parentPanel);
    }

    protected String getRowName() {
      return WeblogicWebAppBundle.get("WORK_MANAGER");
    }


    protected String[] getColumnNames() {
      return new String[] {
        WeblogicWebAppBundle.get("WORK_MANAGER_NAME")
    };
    }

    /**
     * One row per work-manager child of weblogic-web-app, in document order, holding its name
     * text; if there is no root element the list is empty.
     */
    protected List<Object[]> getTableData() {
      List<Object[]> tableData = new ArrayList<>();
      Node weblogicNode =
          FlatEditorModelUtils.findNode(WorkPriorityPanel.this.getFlatEditorGui().getView(),
                                        _WEBLOGIC_KEY);
      if (weblogicNode != null) {
        QualifiedName workManagerQN =
            WeblogicXmlKeys.getQualifiedName(_WORK_MANAGER_KEY.getNamespace(),
                                             _WORK_MANAGER_KEY.getLocalName());
        for (Iterator<Element> workManagerIterator =
             FlatEditorModelUtils.findChildElements(weblogicNode,
                                                    workManagerQN);
             workManagerIterator.hasNext(); ) {
          Element workManager = workManagerIterator.next();
          Node nameNode =
            FlatEditorModelUtils.findFirstChild(workManager, _NAME_KEY);
          String name = FlatEditorModelUtils.getNodeText(nameNode);
          tableData.add(new String[] {
                          name
                        });
        }
      }

      return tableData;
    }

    /**
     * Creates a work-manager under the root, placed by the weblogic element order, and then a name
     * child placed by the work-manager key order, so the new row appears with an empty name.
     */
    protected void addEmptyRowToModel(AbstractModel model) {
      Node parentNode =
          FlatEditorModelUtils.createChildElementAt(model, _WEBLOGIC_KEY,
                                                    _WORK_MANAGER_KEY,
                              WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
      FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode,
                                                      _NAME_KEY,
                                                      getWorkKeyOrder());
    }

    /**
     * Removes the work-manager at this position; a row with no matching element is ignored.
     */
    protected void deleteRowFromModel(AbstractModel model, int row) {
      Element workManager = getNodeAtRow(row);
      if (workManager != null) {
        workManager.getParentNode().removeChild(workManager);
      }
    }

    protected void updateModelFromTableCell(AbstractModel model, int row,
                                            int column, Object data) {
      Element workManager = getNodeAtRow(row);
      if (workManager == null || column != 0) { // Only the Name column allows editing.
        return;
      }
      // Writes the edited text into the name child, using the key order to place the child if it
      // has to be created.
      FlatEditorModelUtils.addElementWithTextAt(model, workManager, _NAME_KEY,
                                                getWorkKeyOrder(),
                                                true, (String)data);
    }

    /**
     * Uses the same document-order indexing as getTableData, so row 2 maps to the third
     * work-manager child of the root.
     */
    protected Element getNodeAtRow(int row) {
      Node weblogicNode =
          FlatEditorModelUtils.findNode(WorkPriorityPanel.this.getFlatEditorGui().getView(),
                                        _WEBLOGIC_KEY);
      return FlatEditorModelUtils.findChildAt(weblogicNode,
                                                               _WORK_MANAGER_KEY,
                                                               row);
    }

    /**
     * The table has only the name column, and a value is required for it.
     */
    protected boolean isColumnDataRequired(int column) {
      return true;
    }

      /**
       * Records the row on the outer panel and refreshes the subpanels, enabling the tabs for any
       * row other than -1.
       */
      protected void tableRowSelected(int row) {
          _currentRow = row;
          _updateSubPanelsUI();
      }
  }
  
  /**
   * Returns the shared static array itself, not a copy, so callers must not change it.
   */
  static XmlKey[] getWorkKeyOrder() {
    return _keyOrder;
  }
}
