/*
 * Edits the virtual-directory-mapping entries of a weblogic-web-app document as a master-detail
 * pair of tables. The upper table shows one row per mapping, holding its local-path. Selecting a
 * row stores its index in _selectedMappingRow and refreshes the lower table, which lists, adds,
 * edits and deletes the url-pattern children of that one mapping. Both tables turn a row index
 * into an element by position among same-named siblings, so row i is always the i-th matching
 * element in document order. The keys and tables built in init are read by every other method, so
 * they stay null until init has run.
 */
package oracle.j2ee.weblogic.editors.war.directories;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.TableColumn;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.BrowseDirectoryCellEditor;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DirectoriesPanel extends AbstractFlatEditorPanel {
    /** Key for the weblogic-web-app element */
    private XmlKey _WEBLOGIC_KEY;

    /** Key for the virtual-directory-mapping element */
    private XmlKey _VIRTUAL_DIR_MAP_KEY;

    /** Key for the local-path element */
    private XmlKey _LOCAL_PATH_KEY;

    /** Key for the url-pattern element */
    private XmlKey _URL_PATTERN_KEY;

    /** XML Key order for the children of the virtual-directory-mapping element */
    private XmlKey[] _keyOrder;

    /** The panel that will hold the "URL Patterns" sub element */
    private ComponentWithTitlebar<JPanel> _urlPatternsPanel;

    /** The table of local path elements */
    private LocalPathsTable _localPathsTable;

    /** The table of url pattern elements */
    private UrlPatternsTable _urlPatternsTable;
    /** The data (document-order) row of the selected mapping, -1 for none; the shown row differs once sorted */
    private int _selectedMappingRow = -1;

    public DirectoriesPanel(AbstractFlatEditorGui gui,
                            AbstractTabbedPanePanel tabbedPanePanel) {
        super(gui, tabbedPanePanel);
    }

    protected void init() {
        // Each key is built from getXmlNamespace, so lookups and new elements use the namespace of
        // the document being edited.
        _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
        _VIRTUAL_DIR_MAP_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "virtual-directory-mapping");
        _LOCAL_PATH_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "local-path");
        _URL_PATTERN_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "url-pattern");

        // Child order inside a mapping is local-path first, then url-pattern. Inserts into a
        // mapping pass this array, so a url-pattern added to a mapping that holds only a
        // local-path lands after it.
        _keyOrder = new XmlKey[] { _LOCAL_PATH_KEY, _URL_PATTERN_KEY };

        setLayout(new VerticalFlowLayout());

        // Directories header panel
        HeaderPanel dirHeaderPanel = new HeaderPanel();
        dirHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("DIR_HEADER"));
        dirHeaderPanel.getHeader().setLevel(Header.Level.PAGE);
        dirHeaderPanel.getHeader().setExpandable(false);
        dirHeaderPanel.getHeader().setExpanded(true);

        // Panel to hold the table
        _localPathsTable = new LocalPathsTable(this);
        FlatEditorScrollPane pane = new FlatEditorScrollPane(_localPathsTable);
        TransparentPanel tp = new TransparentPanel();
        tp.setLayout(new BorderLayout());
        ResizeComponent rc = new ResizeComponent(pane);
        tp.add(rc, BorderLayout.CENTER);
        dirHeaderPanel.setHostedComponent(tp);

        // Add header button
        Action addAction = _localPathsTable.getAddAction();
        dirHeaderPanel.getHeader().addActionControl(addAction);

        // Delete header button
        Action deleteAction = _localPathsTable.getDeleteAction();
        // Delete starts disabled because no local path row is selected when the panel is first
        // built.
        deleteAction.setEnabled(false);
        dirHeaderPanel.getHeader().addActionControl(deleteAction);

        // Add Directories header
        add(dirHeaderPanel);

        // Container panel for subitem panels
        JPanel containerPanel = new JPanel();
        containerPanel.setLayout(new GridBagLayout());
        add(containerPanel);

        // Titlebar panel to hold the table
        _urlPatternsPanel = new ComponentWithTitlebar<JPanel>();

        _urlPatternsTable = new UrlPatternsTable(this);
        FlatEditorScrollPane urlPane = new FlatEditorScrollPane(_urlPatternsTable);
        ResizeComponent urlrc = new ResizeComponent(urlPane);
        _urlPatternsPanel.add(urlrc, BorderLayout.CENTER);

        // Add the add/delete actions
        ControlBar toolbar = new ControlBar();
        toolbar.setBorder(BorderFactory.createEmptyBorder());
        toolbar.setOpaque(false);
        toolbar.setRollover(true);
        toolbar.setAlignment(4);
        toolbar.add(_urlPatternsTable.getAddAction());
        toolbar.add(_urlPatternsTable.getDeleteAction());

        _urlPatternsPanel.setLabel(new JLabel(WeblogicWebAppBundle.get("DIR_URL_PATTERNS")));
        _urlPatternsPanel.setControlBar(toolbar);

        // The left inset of 40 pixels indents the URL patterns block under the directories table,
        // marking it as detail of the selected mapping.
        containerPanel.add(_urlPatternsPanel, gbc(0, 0, 1, 0, new Insets(6, 40, 0, 3)));

    }

    public void updateUIComponents() {
        // The master table is refreshed first because _updateSubPanelUI reads its selected row to
        // decide the state of the detail panel.
        _localPathsTable.updateTableUI();
        _updateSubPanelUI();
    }

    protected boolean isNodeRecognized(Node node) {
        // Any node that has a virtual-directory-mapping ancestor belongs to this panel, matched by
        // local name only. This covers the mapping itself and its local-path and url-pattern
        // children.
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _VIRTUAL_DIR_MAP_KEY.getLocalName());
    }

    @Override
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
        // The master selection always follows firstNode. The detail table is synced only when
        // firstNode is itself a url-pattern. The return value reflects only the master table's
        // update.
        boolean isUIUpdated = _localPathsTable.updateRowSelection(firstNode);
        if (_URL_PATTERN_KEY.getLocalName().equals(firstNode.getLocalName())) {
            _urlPatternsTable.updateRowSelection(firstNode);
        }
        return isUIUpdated;
    }

    protected String getHelpTopicId() {
        return "f1_depweblogicxmldirs_html";
    }

    /**
     * Updates those panels/tables that depend on the master table
     */
    private void _updateSubPanelUI() {
        // Enabled/disable url patterns panel based on master table selection
        boolean isMasterRowSelected = false;
        // JTable returns -1 when nothing is selected. With no mapping selected, adding a URL
        // pattern is disabled, since there is no parent element to add it to.
        if (_localPathsTable.getSelectedRow() >= 0) {
            isMasterRowSelected = true;
        }
        _urlPatternsPanel.getLabel().setEnabled(isMasterRowSelected);
        _urlPatternsTable.getAddAction().setEnabled(isMasterRowSelected);

        // Update the contents of the URL patterns table
        _urlPatternsTable.updateTableUI(); 
    }

    /**
     * Table for all the local-path subelements of the virtual-directory-mapping element
     */
    private class LocalPathsTable extends AbstractFlatEditorTable {
        protected LocalPathsTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
            // The context taken from the editor's view is handed to the browse-directory editor,
            // so the single local path column can be filled by choosing a directory.
            Context ctx = ((JDevXmlContext)DirectoriesPanel.this.getFlatEditorGui().getView().getContext()).createContext();
            TableColumn localPathColumn = getColumnModel().getColumn(0);
            localPathColumn.setCellEditor(new BrowseDirectoryCellEditor(ctx));  
        }

        @Override
        protected String getRowName() {
            return WeblogicWebAppBundle.get("DIR_LOCAL_PATH");
        }

        @Override
        protected String[] getColumnNames() {
            return new String[] { WeblogicWebAppBundle.get("DIR_LOCAL_PATHS") };
        }

        @Override
        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList<Object[]>();

            // If there is no weblogic-web-app root, the table is empty. Otherwise each mapping
            // yields exactly one row in document order, which keeps row indexes aligned with
            // getNodeAtRow.
            Node parentNode = FlatEditorModelUtils.findNode(DirectoriesPanel.this.getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            if (parentNode != null) {
                QualifiedName virtualDirMapQN =
                    WeblogicXmlKeys.getQualifiedName(_VIRTUAL_DIR_MAP_KEY.getNamespace(),
                                         _VIRTUAL_DIR_MAP_KEY.getLocalName());
                Iterator<Element> virtualDirMapIterator =
                    FlatEditorModelUtils.findChildElements(parentNode, virtualDirMapQN);
                while (virtualDirMapIterator.hasNext()) {
                    Element virtualDirMap = virtualDirMapIterator.next();
                    Node localPathNode = FlatEditorModelUtils.findFirstChild(virtualDirMap, _LOCAL_PATH_KEY);
                    String localPath = FlatEditorModelUtils.getNodeText(localPathNode);
                    tableData.add(new String[] { localPath });
                }
            }

            return tableData;
        }

        @Override
        protected void addEmptyRowToModel(AbstractModel model) {
            // Create a new <virtual-directory-mapping> element
            Node parentNode =
                FlatEditorModelUtils.createChildElementAt(model, _WEBLOGIC_KEY, _VIRTUAL_DIR_MAP_KEY,
                                          WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
            // Also create the child <local-path> element
            FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, _LOCAL_PATH_KEY, _keyOrder);
        }

        @Override
        protected void deleteRowFromModel(AbstractModel model, int row) {
            Element virtualDirMap = getNodeAtRow(row);
            if (virtualDirMap != null) {
                // The whole mapping element is removed, together with every url-pattern it holds.
                virtualDirMap.getParentNode().removeChild(virtualDirMap);
            }
        }

        @Override
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            Element virtualDirMap = getNodeAtRow(row);
            if (virtualDirMap != null) {
                // The text goes into the mapping's local-path child, placed according to
                // _keyOrder. The required flag comes from isColumnDataRequired, which is always
                // true here.
                FlatEditorModelUtils.addElementWithTextAt(model, virtualDirMap, _LOCAL_PATH_KEY, _keyOrder,
                                          isColumnDataRequired(column), (String)data);
            }
        }

        /**
         * Override the default method to retrieve the node at a specific row.
         * Returns the <virtual-directory-mapping> element for the specified row index in the table.
         * @param row The row index for which to find the node
         * @return The <virtual-directory-mapping> element for the specified row index in the table or null if not found
         */
        @Override
        protected Element getNodeAtRow(int row) {
            // The root is looked up again on every call rather than cached, so a row always
            // resolves against the current document. Row 2, for example, returns the third
            // virtual-directory-mapping.
            Node weblogicNode = FlatEditorModelUtils.findNode(DirectoriesPanel.this.getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            return FlatEditorModelUtils.findChildAt(weblogicNode, _VIRTUAL_DIR_MAP_KEY, row);
        }

        @Override
        protected boolean isColumnDataRequired(int column) {
            // local-path is required for this mapping to exist
            return true;
        }

        protected void tableRowSelected(int row) {
            // Storing the row before the refresh matters, because _updateSubPanelUI rebuilds the
            // detail table, and the detail table reads _selectedMappingRow to find its parent
            // mapping.
            _selectedMappingRow = row;
            _updateSubPanelUI();
        }
    }

    /**
     * Table for all the url pattern subelements of the virtual-directory-mapping element
     */
    private class UrlPatternsTable extends AbstractFlatEditorTable {
        protected UrlPatternsTable(AbstractFlatEditorPanel parentPanel) {
            super(parentPanel);
        }

        @Override
        protected String getRowName() {
            return WeblogicWebAppBundle.get("DIR_URL_PATTERN");
        }

        @Override
        protected String[] getColumnNames() {
            // The single column has an empty heading because the titlebar label above the table
            // already names it.
            return new String[] { "" };
        }

        @Override
        protected List<Object[]> getTableData() {
            List<Object[]> tableData = new ArrayList<Object[]>();

            // With no mapping selected the detail table has no rows.
            Element virtualDirMap = _getSelectedVirtualDirectoryMapping();
            if (virtualDirMap != null) {
                QualifiedName urlPatternQN =
                    WeblogicXmlKeys.getQualifiedName(_URL_PATTERN_KEY.getNamespace(), _URL_PATTERN_KEY.getLocalName());
                Iterator<Element> urlPatternIterator =
                    FlatEditorModelUtils.findChildElements(virtualDirMap, urlPatternQN);
                while (urlPatternIterator.hasNext()) {
                    Element urlPattern = urlPatternIterator.next();
                    // The displayed value is the full text content of the url-pattern element.
                    tableData.add(new String[] { urlPattern.getTextContent() });
                }
            }

            return tableData;  
        }

        @Override
        protected void addEmptyRowToModel(AbstractModel model) {
            Element virtualDirMap = _getSelectedVirtualDirectoryMapping();
            if (virtualDirMap != null) {
                // Nothing is created when no mapping is selected. The new url-pattern is ordered
                // after local-path by _keyOrder.
                FlatEditorModelUtils.createChildElementAt(model, virtualDirMap, _URL_PATTERN_KEY, _keyOrder);
            }
        }

        @Override
        protected void deleteRowFromModel(AbstractModel model, int row) {
            Element urlPattern = getNodeAtRow(row);
            if (urlPattern != null) {
                urlPattern.getParentNode().removeChild(urlPattern);
            }
        }

        @Override
        protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data) {
            Element urlPattern = getNodeAtRow(row);
            if (urlPattern != null) {
                // This class does not override isColumnDataRequired, so the required flag here
                // comes from the inherited table behaviour.
                FlatEditorModelUtils.setTextContext(urlPattern, (String)data, isColumnDataRequired(column));
            }
        }

        /**
         * Returns the <url-pattern> element for the specified row index in the table.
         * @param row The row index for which to find the node
         * @return The <url-pattern> element for the specified row index in the table
         * or null if not found
         */
        @Override
        protected Element getNodeAtRow(int row) {
            // Row indexes count url-pattern elements inside the selected mapping only. Row 0 is
            // that mapping's first url-pattern, not the first in the document.
            Element virtualDirMap = _getSelectedVirtualDirectoryMapping();
            return FlatEditorModelUtils.findChildAt(virtualDirMap, _URL_PATTERN_KEY, row);
        }

        private Element _getSelectedVirtualDirectoryMapping() {
            // For example, selecting the third local path row stores 2, which resolves to the
            // third virtual-directory-mapping through LocalPathsTable.getNodeAtRow.
            int row = _selectedMappingRow;
            if (row >= 0) {
                return _localPathsTable.getNodeAtRow(row);
            }

            return null;
        }
    }
}
