package oracle.j2ee.weblogic.editors.ejb.enterprise;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.table.TableColumn;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;
import oracle.j2ee.weblogic.editors.ejb.util.WeblogicEjbXmlKeys;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Table related to 'enterprise-bean' elements in the XML file.
 */
class EnterpriseTable extends AbstractFlatEditorTable
{

  /**
   * Indexes must follow the order of getColumnNames: name first, type second.
   */
  private final int COLUMN_NAME = 0;
  private final int COLUMN_TYPE = 1;

  /**
   * Constructor.
   * @param parentPanel
   */
  protected EnterpriseTable(AbstractFlatEditorPanel parentPanel, String namespace, AbstractModel model)
  {
    super(parentPanel);
    _model = model;
    _namespace = namespace;
    _parentPanel = parentPanel;
    _WEBLOGIC_KEY = WeblogicEjbXmlKeys.getEjbKey(namespace, "weblogic-ejb-jar");
    _ENTERPRISE_KEY = WeblogicEjbXmlKeys.getEjbKey(namespace, "weblogic-enterprise-bean");
    _ENTERPRISE_NAME_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(namespace, "ejb-name");
    _ENTERPRISE_ENTITY_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(namespace, "entity-descriptor");
    _ENTERPRISE_STATELESS_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(namespace, "stateless-session-descriptor");
    _ENTERPRISE_STATEFUL_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(namespace, "stateful-session-descriptor");
    _ENTERPRISE_MESSAGE_KEY = WeblogicEjbXmlKeys.getEnterpriseKey(namespace, "message-driven-descriptor");


    // Labels come from the same bundle keys that getTableData writes into the type column, so the
    // equals() checks in updateModelFromTableCell match displayed values.
    COMBO_ENTITY = WeblogicEjbBundle.get("ENTERPRISE_TYPE_ENTITY");
    COMBO_STATELESS = WeblogicEjbBundle.get("ENTERPRISE_TYPE_STATELESS");
    COMBO_STATEFUL = WeblogicEjbBundle.get("ENTERPRISE_TYPE_STATEFUL");
    COMBO_MESSAGE = WeblogicEjbBundle.get("ENTERPRISE_TYPE_MESSAGE");

    /*
     * Set the combo editor for the type column
     */
    TableColumn column = getColumnModel().getColumn(COLUMN_TYPE);
    JComboBox combo = new JComboBox();
    // The leading "" item lets the user clear the type; updateModelFromTableCell treats any
    // unmatched value as that case.
    combo.addItem("");
    combo.addItem(COMBO_ENTITY);
    combo.addItem(COMBO_STATELESS);
    combo.addItem(COMBO_STATEFUL);
    combo.addItem(COMBO_MESSAGE);
    column.setCellEditor(new DefaultCellEditor(combo));
  }

  @Override
  protected String getRowName()
  {
    return WeblogicEjbBundle.get("ENTERPRISE_HEADER");
  }

  @Override
  protected String[] getColumnNames()
  {
    return new String[] {
      WeblogicEjbBundle.get("ENTERPRISE_NAME"),
      WeblogicEjbBundle.get("ENTERPRISE_TYPE")
    };
  }

  /*
   * @see oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable#getTableData()
   */
  @Override
  protected List<Object[]> getTableData()
  {
    List<Object[]> tableData = new ArrayList<Object[]>();
    Node weblogic;

    // find the 'weblogic-enterprise-bean' element
    // and the value of the child 'ejb-name'
    if ( (weblogic = FlatEditorModelUtils.findNode(_model, _WEBLOGIC_KEY)) != null )
    {
      QualifiedName entQN = QualifiedName.getQualifiedName(_ENTERPRISE_KEY.getNamespace(), _ENTERPRISE_KEY.getLocalName());
      Iterator<Element> entIterator = FlatEditorModelUtils.findChildElements(weblogic, entQN);

      while ( entIterator.hasNext() )
      {
        Element ent = entIterator.next();

        Node nameNode = FlatEditorModelUtils.findFirstChild(ent, _ENTERPRISE_NAME_KEY);
        // The name cell takes whatever getNodeText returns for the first 'ejb-name' child; that
        // child may be absent.
        String name = FlatEditorModelUtils.getNodeText(nameNode);

        // Caution: If two or more bean types exist for a single bean entry in the XML
        // then the order of the following if-else below is important.
        // We always pick the first bean type and concentrate on it.
        String value = "";
        // With more than one descriptor present, entity wins, then stateless, stateful and
        // message-driven; the other descriptors are ignored until the type is changed.
        if ( FlatEditorModelUtils.findFirstChild(ent, _ENTERPRISE_ENTITY_KEY) != null )
        {
          value = WeblogicEjbBundle.get("ENTERPRISE_TYPE_ENTITY");
        }
        else if ( FlatEditorModelUtils.findFirstChild(ent, _ENTERPRISE_STATELESS_KEY) != null )
        {
          value = WeblogicEjbBundle.get("ENTERPRISE_TYPE_STATELESS");
        }
        else if ( FlatEditorModelUtils.findFirstChild(ent, _ENTERPRISE_STATEFUL_KEY) != null )
        {
          value = WeblogicEjbBundle.get("ENTERPRISE_TYPE_STATEFUL");
        }
        else if ( FlatEditorModelUtils.findFirstChild(ent, _ENTERPRISE_MESSAGE_KEY) != null )
        {
          value = WeblogicEjbBundle.get("ENTERPRISE_TYPE_MESSAGE");
        }
        
        // Rows are built in document order of the 'weblogic-enterprise-bean' children, which is
        // the same order getNodeAtRow indexes.
        tableData.add(new String[] {name, value});
      }
    }
    return tableData;
  }

  /*
   * @see oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable#addEmptyRowToModel(oracle.bali.xml.model.AbstractModel)
   */
  @Override
  protected void addEmptyRowToModel(AbstractModel model)
  {
    Node weblogic;

    // add a new 'weblogic-ejb-jar' element if none exists
    if ( (weblogic = FlatEditorModelUtils.findOrCreateNode(_model, _WEBLOGIC_KEY)) != null )
    {
      // add a new 'weblogic-enterprise-bean' element
      FlatEditorModelUtils.createChildElementAt(_model, weblogic, _ENTERPRISE_KEY, WeblogicEjbXmlKeys.getEjbKeyOrder(_namespace));
    }
  }

  /*
   * @see oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable#deleteRowFromModel(oracle.bali.xml.model.AbstractModel, int)
   */
  @Override
  protected void deleteRowFromModel(AbstractModel model, int row)
  {
    Element enterprise;
    if ( (enterprise = getNodeAtRow(row)) != null )
    {
      // delete the 'weblogic-enterprise-bean' element at the specified row
      enterprise.getParentNode().removeChild(enterprise);
    }
  }

  private void removeOtherBeans(Element enterprise, String bean)
  {
    Element delete;

    // Delete the 'entity-descriptor' element (if any) from the model if
    // we know that the user has changed it to something other than "Entity".
    if ( !COMBO_ENTITY.equals(bean) && ((delete = FlatEditorModelUtils.findFirstChild(enterprise, _ENTERPRISE_ENTITY_KEY)) != null) )
    {
      delete.getParentNode().removeChild(delete);
    }

    // Delete the 'stateless-session-descriptor' element (if any) from the model if
    // we know that the user has changed it to something other than "Stateless".
    if ( !COMBO_STATELESS.equals(bean) && ((delete = FlatEditorModelUtils.findFirstChild(enterprise, _ENTERPRISE_STATELESS_KEY)) != null) )
    {
      delete.getParentNode().removeChild(delete);
    }

    // Delete the 'stateful-session-descriptor' element (if any) from the model if
    // we know that the user has changed it to something other than "Stateful".
    if ( !COMBO_STATEFUL.equals(bean) && ((delete = FlatEditorModelUtils.findFirstChild(enterprise, _ENTERPRISE_STATEFUL_KEY)) != null) )
    {
      delete.getParentNode().removeChild(delete);
    }

    // Delete the 'message-driven-descriptor' element (if any) from the model if
    // we know that the user has changed it to something other than "Message".
    if ( !COMBO_MESSAGE.equals(bean) && ((delete = FlatEditorModelUtils.findFirstChild(enterprise, _ENTERPRISE_MESSAGE_KEY)) != null) )
    {
      delete.getParentNode().removeChild(delete);
    }
  }

  /*
   * @see oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable#updateModelFromTableCell(oracle.bali.xml.model.AbstractModel, int, int, java.lang.Object)
   */
  @Override
  protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object data)
  {
    Element enterprise;
    if ( (enterprise = getNodeAtRow(row)) != null )
    {
      if ( column == COLUMN_NAME )
      {
        // add the 'ejb-name' element text at the specified row
        FlatEditorModelUtils.addElementWithTextAt(_model, enterprise, _ENTERPRISE_NAME_KEY, WeblogicEjbXmlKeys.getEnterpriseKeyOrder(_namespace), isColumnDataRequired(column), (String)data);
      }
      else if ( column == COLUMN_TYPE )
      {
        // update the bean type descriptor element at the specified row
        if ( COMBO_ENTITY.equals((String)data) )
        {
          // find or create the 'entity-descriptor' element at the specified row
          FlatEditorModelUtils.findOrCreateChildElementAt(model, enterprise, _ENTERPRISE_ENTITY_KEY, WeblogicEjbXmlKeys.getEnterpriseKeyOrder(_namespace));

          // Switching type deletes every other descriptor element with all its children, e.g.
          // leaving stateless drops its 'pool' settings.
          removeOtherBeans(enterprise, COMBO_ENTITY);
        }
        else if ( COMBO_STATELESS.equals((String)data) )
        {
          // find or create the 'stateless-session-descriptor' element at the specified row
          FlatEditorModelUtils.findOrCreateChildElementAt(model, enterprise, _ENTERPRISE_STATELESS_KEY, WeblogicEjbXmlKeys.getEnterpriseKeyOrder(_namespace));

          removeOtherBeans(enterprise, COMBO_STATELESS);
        }
        else if ( COMBO_STATEFUL.equals((String)data) )
        {
          // find or create the 'stateful-session-descriptor' element at the specified row
          FlatEditorModelUtils.findOrCreateChildElementAt(model, enterprise, _ENTERPRISE_STATEFUL_KEY, WeblogicEjbXmlKeys.getEnterpriseKeyOrder(_namespace));

          removeOtherBeans(enterprise, COMBO_STATEFUL);
        }
        else if ( COMBO_MESSAGE.equals((String)data) )
        {
          // find or create the 'message-driven-descriptor' element at the specified row
          FlatEditorModelUtils.findOrCreateChildElementAt(model, enterprise, _ENTERPRISE_MESSAGE_KEY, WeblogicEjbXmlKeys.getEnterpriseKeyOrder(_namespace));

          removeOtherBeans(enterprise, COMBO_MESSAGE);
        }
        else
        {
          // the user may have changed from a previous type to 'empty'
          removeOtherBeans(enterprise, null);
        }
      }
    }
  }
  
  @Override
  protected Element getNodeAtRow(int row)
  {
    Node weblogic;
    if ( (weblogic = FlatEditorModelUtils.findNode(_model, _WEBLOGIC_KEY)) != null )
    {
      // find the nth child given by 'row' argument
      return FlatEditorModelUtils.findChildAt(weblogic, _ENTERPRISE_KEY, row);
    }
    else
    {
      // Null when the document has no 'weblogic-ejb-jar' root; callers skip the edit in that case.
      return null;
    }
  }

  @Override
  protected void tableRowSelected(int row)
  {
    // pass the selected bean node on to the parent panel
    final Node[] enterprise = new Node[1];
    // The node may be null if the row has no matching element; the parent panel receives it as is.
    enterprise[0] = getNodeAtRow(row);
    _parentPanel.updateUISelection(enterprise, enterprise[0]);
  }

  /*
   * @see oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable#isColumnDataRequired(int)
   */
  @Override
  protected boolean isColumnDataRequired(int column)
  {
    // Only the name column is required; the type may be left empty.
    if ( column == COLUMN_NAME )
    {
      return true;
    }
    else 
    {
      return false;
    }
  }
  
  protected String COMBO_ENTITY;
  protected String COMBO_STATELESS;
  protected String COMBO_STATEFUL;
  protected String COMBO_MESSAGE;

  protected XmlKey _WEBLOGIC_KEY;
  protected XmlKey _ENTERPRISE_KEY;
  protected XmlKey _ENTERPRISE_NAME_KEY;
  protected XmlKey _ENTERPRISE_ENTITY_KEY;
  protected XmlKey _ENTERPRISE_STATELESS_KEY;
  protected XmlKey _ENTERPRISE_STATEFUL_KEY;
  protected XmlKey _ENTERPRISE_MESSAGE_KEY;

  private AbstractModel _model;
  private AbstractFlatEditorPanel _parentPanel;
  private String _namespace;
}
