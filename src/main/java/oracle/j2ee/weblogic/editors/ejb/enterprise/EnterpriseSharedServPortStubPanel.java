/*
 * Shows the stub-property children of the selected port element as a two-column name/value table,
 * with add and delete buttons in a titled header. updateUISelection stores the first selected node
 * as the port node and then calls updateUIComponents, which enables the panel only while that node
 * is non-null. Disabling the panel also empties the table. The inner table reads rows by walking
 * the port's stub-property children, and writes back by creating, removing or editing those
 * children by row index, so row n always refers to the n-th stub-property child. The key fields
 * stay null until init assigns them, and every table method reads them.
 */
package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.ResizeComponent;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class EnterpriseSharedServPortStubPanel extends 
  AbstractFlatEditorTablePanel
{
  /**
   * Each key is built from the editor's XML namespace in init. Together they follow the element
   * path the table uses: enterprise bean, then service reference, then port info, then stub
   * property, then its name and value children.
   */
  protected XmlKey _ENTERPRISE_KEY;
  private XmlKey   _SERV_REF_KEY;
  private XmlKey   _SERV_REF_PORT_KEY;
  private XmlKey   _SERV_REF_PORT_STUB_KEY;
  private XmlKey   _SERV_REF_PORT_STUB_NAME_KEY;
  private XmlKey   _SERV_REF_PORT_STUB_VALUE_KEY;
  
  /**
   * The port node from the latest selection. While it is null the panel stays disabled,
   * getTableData returns no rows, and the model methods have no parent to work under.
   */
  private Node     _selectedPortNode = null;
  
  private ComponentWithTitlebar<JPanel> _headerPanel;

  public EnterpriseSharedServPortStubPanel(AbstractFlatEditorGui gui, 
                                            AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  protected void init()
  {
    
    _ENTERPRISE_KEY          = WeblogicEjbXmlKeys.getEjbKey(getXmlNamespace(), "weblogic-enterprise-bean");
    _SERV_REF_KEY            = WeblogicEjbXmlKeys.getEnterpriseKey(getXmlNamespace(), "service-reference-description");
    _SERV_REF_PORT_KEY       = WeblogicEjbXmlKeys.getServiceRefKey(getXmlNamespace(), "port-info");
    _SERV_REF_PORT_STUB_KEY  = WeblogicEjbXmlKeys.getServiceRefPortKey(getXmlNamespace(), "stub-property");
    _SERV_REF_PORT_STUB_NAME_KEY = WeblogicEjbXmlKeys.getServiceRefPortStubKey(getXmlNamespace(), "name");
    _SERV_REF_PORT_STUB_VALUE_KEY = WeblogicEjbXmlKeys.getServiceRefPortStubKey(getXmlNamespace(), "value");

     
     // component layout
    setLayout(new GridBagLayout());
  
    // The header holds the scrollable, resizable table in its center and a toolbar with the
    // table's own add and delete actions, so the buttons act on the same table and model.
    _headerPanel = new ComponentWithTitlebar();
  
    FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
    ResizeComponent rc = new ResizeComponent(pane);
    
  
    _headerPanel.add(rc, BorderLayout.CENTER);
  
    ControlBar toolbar = new ControlBar();
    toolbar.setBorder(BorderFactory.createEmptyBorder());
    toolbar.setOpaque(false);
    toolbar.setRollover(true);
    toolbar.setAlignment(4);
    toolbar.add(getFlatEditorTable().getAddAction());
    toolbar.add(getFlatEditorTable().getDeleteAction());
  
    _headerPanel.setLabel(new JLabel(WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT_STUB")));
    _headerPanel.setControlBar(toolbar);
  
    // The header is the only cell, at grid 0,0. Both weights are 1.0, but the fill is horizontal,
    // so it stretches only in width and stays anchored to the top-left.
    add(_headerPanel, gbc(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0),0,0));

  }


  /**
   * Passes the state on to the table and the header label. Disabling also clears the table, so a
   * panel with no port selected shows no leftover rows.
   */
  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    getFlatEditorTable().setEnabled(enabled);

    _headerPanel.getLabel().setEnabled(enabled);    

    if (!enabled)
    {
      clearFields();
    }

  }

  private void clearFields()
  {
    getFlatEditorTable().removeAll();
  }

  protected AbstractFlatEditorTable createFlatEditorTable()
  {
    return new EnterpriseSharedServPortStubTable(this);
  }

  /**
   * Accepts any node that has an ancestor named by the enterprise key's local name.
   */
  protected boolean isNodeRecognized(Node node)
  {
    return FlatEditorModelUtils.isNodeUnderAncestor(node, 
                                                    _ENTERPRISE_KEY.getLocalName());
  }


  /**
   * After the base refresh, the enabled state depends only on whether a port node is stored.
   */
  public void updateUIComponents()
  {
    super.updateUIComponents();

    if (_selectedPortNode == null)
    {
      setEnabled(false);
    }
    else
    {
      setEnabled(true);
    }
  }
  
  /**
   * The node is stored before the refresh so that updateUIComponents sees the new selection rather
   * than the previous one.
   */
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    _selectedPortNode = firstNode;

    updateUIComponents();

    return FlatEditorUIUtils.
             updateUISelectionForNonTablePanels(this, firstNode);
  }


  
  private class EnterpriseSharedServPortStubTable extends AbstractFlatEditorTable
  {
    /**
     * These column indexes match the order in getColumnNames: 0 for the stub name, 1 for the stub
     * value.
     */
    private final int COLUMN_NAME = 0;
    private final int COLUMN_VALUE = 1;
    
     protected EnterpriseSharedServPortStubTable(AbstractFlatEditorPanel parentPanel)
    {
      super(parentPanel);
    }

      protected String getRowName()
    {
      return WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT_STUB");
    }

    protected String[] getColumnNames()
    {
      return new String[]
        {
          WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT_STUB_NAME"),
          WeblogicEjbBundle.get("ENTERPRISE_SHARED_SERV_PORT_STUB_VALUE")
        };
    }

    /**
     * Builds one row per stub-property child of the port, in document order. Each row holds the
     * text of the element's first name child and first value child. For example, a port with two
     * stub-property elements yields two rows of [name, value]. With no port selected the list is
     * empty.
     */
    protected List<Object[]> getTableData()
    {
      List<Object[]> tableData = new ArrayList<Object[]>();
      if (_selectedPortNode != null)
      {
        QualifiedName callQN =
          QualifiedName.getQualifiedName(_SERV_REF_PORT_STUB_KEY.getNamespace(),
                                         _SERV_REF_PORT_STUB_KEY.getLocalName());        
        Iterator<Element> callIterator = FlatEditorModelUtils.findChildElements(_selectedPortNode, callQN);
        while (callIterator.hasNext())
        {
          Element call = callIterator.next();
          // stub-property name
          Node node = FlatEditorModelUtils.findFirstChild(call, _SERV_REF_PORT_STUB_NAME_KEY);    
          String name = FlatEditorModelUtils.getNodeText(node);
          // stub-property value
          node = FlatEditorModelUtils.findFirstChild(call, _SERV_REF_PORT_STUB_VALUE_KEY);    
          String value = FlatEditorModelUtils.getNodeText(node);
          tableData.add(new String[] {name, value});
        }
      }

      return tableData;
    }

    /**
     * Adds a new stub-property element under the selected port, positioned by the port key order.
     * It becomes a new row when the table data is next read.
     */
    protected void addEmptyRowToModel(AbstractModel model)
    {
      FlatEditorModelUtils.
          createChildElementAt(model, _selectedPortNode,
                               _SERV_REF_PORT_STUB_KEY,
                               WeblogicEjbXmlKeys.getServiceRefPortKeyOrder(getXmlNamespace()));
    }

    /**
     * Looks up the element for the row and detaches it from its parent. A row with no matching
     * element leaves the model unchanged.
     */
    protected void deleteRowFromModel(AbstractModel model, int row)
    {
      Element callRef = getNodeAtRow(row);
      if (callRef != null)
        callRef.getParentNode().removeChild(callRef);
    }

    /**
     * Writes the edited text into the name or value child of the row's stub-property element,
     * positioned by the stub key order. Both columns are flagged as required, and any other column
     * number is ignored.
     */
    protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
    {
      Element callRef = getNodeAtRow(row);
      if (callRef != null)
      {
        if (column == COLUMN_NAME)
        { // stub name
          FlatEditorModelUtils.
              addElementWithTextAt(model, callRef,
                                   _SERV_REF_PORT_STUB_NAME_KEY,
                                   WeblogicEjbXmlKeys.getServiceRefPortStubKeyOrder(getXmlNamespace()),
                                   isColumnDataRequired(column), (String)data);
        }
        else if (column == COLUMN_VALUE)
        { // stub value
          FlatEditorModelUtils.
                addElementWithTextAt(model, callRef,
                                     _SERV_REF_PORT_STUB_VALUE_KEY,
                                     WeblogicEjbXmlKeys.getServiceRefPortStubKeyOrder(getXmlNamespace()),
                                     isColumnDataRequired(column), (String)data);
        }
      }
    }

    /**
     * Maps a row to the row-th stub-property child of the port, the same order getTableData reads,
     * so table rows line up with elements.
     */
    protected Element getNodeAtRow(int row)
    {
      return FlatEditorModelUtils.
        findChildAt(_selectedPortNode,
                    _SERV_REF_PORT_STUB_KEY,
                    row);
    }
    @Override
    protected boolean isColumnDataRequired(int column)
    {
      return true;
    }
    
  }
}
