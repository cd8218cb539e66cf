package oracle.j2ee.weblogic.editors.ear.classloading;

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
 * Single-column table of package-name entries under prefer-application-packages, one row per
 * package-name element.
 */
public final class ClassLoadingPreferredPanel extends AbstractFlatEditorTablePanel 
{
	
	//Used to reference weblogic-application xml element
	private XmlKey _WEBLOGIC_KEY;
	
	//Used to reference prefer-application-packages xml element and its package-name sub-element
	private XmlKey _PREFERRED_KEY;
	private XmlKey _PACKAGE_KEY;

	public ClassLoadingPreferredPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
	{
		super(gui, tabbedPanePanel);
	}
	
	/**
	 * Contains the one-time intialization statements.
	 */
	@Override
	protected void init()
	{
		_WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "weblogic-application");
		_PREFERRED_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "prefer-application-packages");
		_PACKAGE_KEY = WeblogicApplicationXmlKeys.getPreferredKey(getXmlNamespace(), "package-name");
		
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
		return new ClassLoadingPreferredTable(this);
	}

	/**
	 * Returns true if the given Node should be stored in properties instance.
	 */
	@Override
	protected boolean isNodeRecognized(Node node)
	{
		return FlatEditorModelUtils.isNodeUnderAncestor(node, _PREFERRED_KEY.getLocalName());
	}
	
	private class ClassLoadingPreferredTable extends AbstractFlatEditorTable
	{
		private final int COLUMN_PACKAGE = 0;
		
		protected ClassLoadingPreferredTable(AbstractFlatEditorPanel parentPanel)
		{
			super(parentPanel);
		}
		
		/**
		 * This method must return the text for the row header in the table.
		 */
		@Override
		protected String getRowName()
		{
			return WeblogicApplicationBundle.get("PREFERRED_HEADER");
		}

		/**
		 * This method must return the text for each column in the table.
		 */
		@Override
		protected String[] getColumnNames()
		{	
			// The column header is left empty. The row header from getRowName labels the table.
			return new String[]{
				""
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
			// If prefer-application-packages does not exist yet, the table is empty.
			Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _PREFERRED_KEY);
			if( parentNode != null )
			{
				QualifiedName preferredQN =
						QualifiedName.getQualifiedName(_PACKAGE_KEY.getNamespace(), _PACKAGE_KEY.getLocalName());
				for( Iterator<Element> preferredIterator = FlatEditorModelUtils.findChildElements(parentNode, preferredQN); preferredIterator.hasNext(); )
				{
					Element preferred = preferredIterator.next();
					// The cell value is the full text content of the package-name element.
					tableData.add(new String[]{preferred.getTextContent()});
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
			Node weblogic = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
			// The container is created with the first row and reused afterwards. The application
			// key order places it among the other weblogic-application children.
			Node preferred = FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogic, _PREFERRED_KEY, WeblogicApplicationXmlKeys.getApplicationKeyOrder(getXmlNamespace()));
			// createChildElementAt adds a new package-name on every call, even when others already
			// exist.
			FlatEditorModelUtils.createChildElementAt(model, preferred, _PACKAGE_KEY, WeblogicApplicationXmlKeys.getNoKeyOrder(_PACKAGE_KEY));
		}

		/**
		 * Deletes the row at the given index from the model.
		 */
		@Override
		protected void deleteRowFromModel(AbstractModel model, int row)
		{
			Element prefNode = getNodeAtRow(row);
			if( prefNode != null)
			{ 
				//remove prefencence node, even if its empty
				prefNode.getParentNode().removeChild(prefNode);
			}
			
			//now check if prefrences node is empty, and removed it too if it is
			Node parent = FlatEditorModelUtils.findNode(model, _WEBLOGIC_KEY);
			if( parent != null )
			{
				Node preferred = FlatEditorModelUtils.findFirstChild(parent, _PREFERRED_KEY);
				if( preferred != null )
				{
					if( preferred.getFirstChild() == null )
					{
						parent.removeChild(preferred);
					}
				}
			}
		}

		/**
		 * Updates the model with the given value at the given index in the model.
		 */
		@Override
		protected void updateModelFromTableCell(AbstractModel model, int row, int column, Object o)
		{
			Element prefNode = getNodeAtRow(row);
			if( prefNode != null )
			{

				if(column == COLUMN_PACKAGE)
				{
					// Writes straight to the DOM element. This replaces all of its children with
					// the given text.
					prefNode.setTextContent((String)o);
				}
			}
		}
		
		/**
		 * Returns the Node corresponding to the given row in the table.
		 */
		@Override
		protected Element getNodeAtRow(int row)
		{
			Node preferred = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _PREFERRED_KEY);
			// Row n is the nth package-name child. If the container is missing, findChildAt
			// receives null.
			return FlatEditorModelUtils.findChildAt(preferred, _PACKAGE_KEY, row);
		}
		
		@Override
		protected boolean isColumnDataRequired( int column )
		{
			// The only column is always required.
			return true;
		}
		

	}

}
