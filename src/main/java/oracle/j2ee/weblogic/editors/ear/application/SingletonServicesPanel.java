package oracle.j2ee.weblogic.editors.ear.application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
import oracle.javatools.ui.ResizeComponent;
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

/**
 * Table panel for the singleton-service elements under weblogic-application. Each row is one
 * singleton-service, with the columns name, class-name and singleton-uri.
 */
public final class SingletonServicesPanel extends AbstractFlatEditorTablePanel 
{
	
	//Used to reference Weblogic xml element
	private XmlKey _WEBLOGIC_KEY;
	
	//Used to reference SingletonService xml elements
	private XmlKey _SINGLETON_KEY;
	private XmlKey _NAME_KEY;
	private XmlKey _CLASS_KEY;
	private XmlKey _JAR_PATH_KEY;

	public SingletonServicesPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
	{
		super(gui, tabbedPanePanel);
	}
	
	/**
	 * Contains the one-time intialization statements.
	 */
	@Override
	protected void init()
	{
		// These keys stay null until init runs, and every table method below dereferences them.
		_WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "weblogic-application");
		_SINGLETON_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "singleton-service");
		_NAME_KEY = WeblogicApplicationXmlKeys.getSingletonKey(getXmlNamespace(), "name");
		_CLASS_KEY = WeblogicApplicationXmlKeys.getSingletonKey(getXmlNamespace(), "class-name");
		_JAR_PATH_KEY = WeblogicApplicationXmlKeys.getSingletonKey(getXmlNamespace(), "singleton-uri");
		
		setLayout( new VerticalFlowLayout() );

		FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
		ResizeComponent rc = new ResizeComponent(pane);
		add(rc);
		
	}

	/**
	 * This method must create and return the AbstractFlatEditorTable for this panel.
	 */
	@Override
	protected AbstractFlatEditorTable createFlatEditorTable()
	{
		return new SingletonServicesTable(this);
	}

	/**
	 * Returns true if the given Node should be stored in properties instance.
	 */
	@Override
	protected boolean isNodeRecognized(Node node)
	{
		// Matches any node nested under a singleton-service element, comparing the local name
		// only.
		return FlatEditorModelUtils.isNodeUnderAncestor(node, _SINGLETON_KEY.getLocalName());
	}
	
	private class SingletonServicesTable extends AbstractFlatEditorTable
	{
		/**
		 * These indexes must match the order in getColumnNames and in the arrays built by
		 * getTableData.
		 */
		private final int COLUMN_NAME = 0;
		private final int COLUMN_CLASS = 1;
		private final int COLUMN_PATH = 2;
		
		protected SingletonServicesTable(AbstractFlatEditorPanel parentPanel)
		{
			super(parentPanel);
		}
		
		/**
		 * This method must return the text for the row header in the table.
		 */
		@Override
		protected String getRowName()
		{
			return WeblogicApplicationBundle.get("SINGLETON_SERVICES_HEADER");
		}

		/**
		 * This method must return the text for each column in the table.
		 */
		@Override
		protected String[] getColumnNames()
		{
			return new String[]{
				WeblogicApplicationBundle.get("SINGLETON_SERVICES_NAME"),
				WeblogicApplicationBundle.get("SINGLETON_SERVICES_CLASS"),
				WeblogicApplicationBundle.get("SINGLETON_SERVICES_JAR_PATH")
				};
		}

		/**
		 * This method must access the DOM View to search for values belonging
		 * to the table and return them as a List of Object arrays.
		 */
		@Override
		protected List<Object[]> getTableData()
		{
			List<Object[]> tableData = new ArrayList<Object[]>();
			// With no weblogic-application element the table is empty rather than failing.
			Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
			if( parentNode != null )
			{
				QualifiedName singleQN =
						QualifiedName.getQualifiedName(_SINGLETON_KEY.getNamespace(), _SINGLETON_KEY.getLocalName());
				for( Iterator<Element> singleIterator = FlatEditorModelUtils.findChildElements(parentNode, singleQN); singleIterator.hasNext(); )
				{
					Element single = singleIterator.next();
					Node singleNameNode = FlatEditorModelUtils.findFirstChild(single, _NAME_KEY);
					String singleName = FlatEditorModelUtils.getNodeText(singleNameNode);
					Node singleClassNode = FlatEditorModelUtils.findFirstChild(single, _CLASS_KEY);
					String singleClass = FlatEditorModelUtils.getNodeText(singleClassNode);
					Node singlePathNode = FlatEditorModelUtils.findFirstChild(single, _JAR_PATH_KEY);
					String singlePath = FlatEditorModelUtils.getNodeText(singlePathNode);
					// The element order here must follow the COLUMN_ constants.
					tableData.add(new String[]{singleName, singleClass, singlePath});
				}
			}
			return tableData;
		}
		
		/**
		 * Adds an empty row to the model (i.e. when a new row is added to the table
		 * and the corresponding values in the model should be blank).
		 */
		@Override
		protected void addEmptyRowToModel(AbstractModel model)
		{
			// A new service gets only name and class-name, the two required columns. singleton-uri
			// is optional and is added only when its cell is edited. The key orders place each
			// element in schema sequence.
			Node parentNode = FlatEditorModelUtils.createChildElementAt(model, _WEBLOGIC_KEY, _SINGLETON_KEY, WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
			FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, _NAME_KEY, WeblogicApplicationXmlKeys.getSingletonKeyOrder(getXmlNamespace()));
			FlatEditorModelUtils.findOrCreateChildElementAt(model, parentNode, _CLASS_KEY, WeblogicApplicationXmlKeys.getSingletonKeyOrder(getXmlNamespace()));
		}

		/**
		 * Deletes the row at the given index from the model.
		 */
		@Override
		protected void deleteRowFromModel(AbstractModel model, int row)
		{
			// Row n is the nth singleton-service child, so table rows follow document order.
			Element singleName = getNodeAtRow(row);
			if( singleName != null)
			{ 
				// Removes the whole singleton-service, children included. The weblogic-application
				// element stays even when no services remain.
				singleName.getParentNode().removeChild(singleName);
			}
		}

		/**
		 * Updates the model with the given value at the given index in the model.
		 */
		@Override
		protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object o)
		{
			Element singleName = getNodeAtRow(row);
			if( singleName != null )
			{
				XmlKey key = null;
				if( column == COLUMN_NAME )
				{
					key = _NAME_KEY;
				}
				else if( column == COLUMN_CLASS )
				{
					key = _CLASS_KEY;
				}
				else if(column == COLUMN_PATH)
				{
					key = _JAR_PATH_KEY;
				}
				// A column outside 0..2 leaves the model unchanged.
				if( key != null )
				{
					// The required flag comes from isColumnDataRequired, so the path column is the
					// only optional one.
					FlatEditorModelUtils.addElementWithTextAt(
						model,
						singleName,
						key,
						WeblogicApplicationXmlKeys.getSingletonKeyOrder(getXmlNamespace()),
						isColumnDataRequired(column),
						(String)o);
				}
			}
		}
		
		/**
		 * Returns the Node corresponding to the given row in the table.
		 */
		@Override
		protected Element getNodeAtRow(int row)
		{
			Node weblogicNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
			// The view is searched on every call, and only singleton-service children are counted
			// toward the row index.
			return FlatEditorModelUtils.findChildAt(weblogicNode, _SINGLETON_KEY, row);
		}
		
		@Override
		protected boolean isColumnDataRequired( int column )
		{
			//in all cases except for path, input is required
			return column == COLUMN_PATH ? false : true;
		}
		
		
		
	}

}
