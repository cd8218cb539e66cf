/*
 * Builds the class-loading page of the application editor: a bold header over a collapsible
 * section that wraps a ClassLoadingPreferredPanel, the table of package-name entries under
 * prefer-application-packages. init must run first, because it creates that child panel and
 * resolves the root weblogic-application key. After that, UI refreshes, node recognition,
 * selection and the initializing flag are all forwarded to the child panel, so this panel holds no
 * table state of its own.
 */
package oracle.j2ee.weblogic.editors.ear.classloading;

import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import oracle.bali.xml.metadata.XmlKey;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;
import oracle.j2ee.weblogic.editors.ear.util.WeblogicApplicationXmlKeys;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorHeaderPanel;

import org.w3c.dom.Node;

public class ClassLoadingPanel extends AbstractFlatEditorPanel 
{

	/**
	 * Assigned only in init; every delegating method below dereferences it, so none of them may be
	 * called before init.
	 */
	private ClassLoadingPreferredPanel _classLoadingPreferredPanel;
	private XmlKey _WEBLOGIC_KEY;
	
	public ClassLoadingPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) 
	{
		super(gui, tabbedPanePanel);
	}

	@Override
	protected String getHelpTopicId()
	{
		return "f1_depweblogicapplication_class_html";
	}

	@Override
	protected void init() 
	{
		_WEBLOGIC_KEY = WeblogicApplicationXmlKeys.getApplicationKey(getXmlNamespace(), "weblogic-application");
		
		this.setLayout( new GridBagLayout() );
		
		int yIndex = 0;
		
		JPanel classLoadingPanel = new JPanel();

		classLoadingPanel.setLayout(new GridBagLayout());
		JLabel classLoadingHeader = new JLabel();
		classLoadingHeader.setText(WeblogicApplicationBundle.get("CLASS_LOADING_HEADER"));

		Font labelFont = UIManager.getFont("Label.font");
		Font newFont = labelFont.deriveFont(Font.BOLD);
		classLoadingHeader.setFont(newFont);

		// Top inset of 17 and left inset of 12 offset the bold label inside its row-0 wrapper
		// panel.
		classLoadingPanel.add(classLoadingHeader, this.gbc(0, yIndex, 1.0, 0.3, new Insets(17, 12, 0, 0)));

		// Row 0 gets no vertical weight, so any extra height goes to the row-1 container added
		// below.
		this.add(classLoadingPanel, this.gbc(0, 0, 1.0, 0.0, DEFAULT_INSETS));

		TransparentPanel classLoadingContainerPanel = new TransparentPanel();
		classLoadingContainerPanel.setLayout(new VerticalFlowLayout());

		_classLoadingPreferredPanel = new ClassLoadingPreferredPanel(this.getFlatEditorGui(), this.getTabbedPanePanel());
		FlatEditorHeaderPanel prefferedPanel = new FlatEditorHeaderPanel(_classLoadingPreferredPanel,
				WeblogicApplicationBundle.get("PREFERRED_HEADER"));
		HeaderPanel preferredHeaderPanel = prefferedPanel.getHeaderPanel();
		// Starts expanded so the package table is visible without a click.
		preferredHeaderPanel.getHeader().setExpanded(true);
		classLoadingContainerPanel.add(preferredHeaderPanel);
		classLoadingContainerPanel.add(Box.createVerticalStrut(2));

		this.add(classLoadingContainerPanel, this.gbc(0, 1, 1.0, 0.1, DEFAULT_INSETS));


	}

	@Override
	public void updateUIComponents() 
	{
		_classLoadingPreferredPanel.updateUIComponents();
	}

	@Override
	protected boolean isNodeRecognized(Node node) 
	{
		String name = node.getLocalName();
		
		// Compares the local name only, ignoring namespace; the root element itself counts as
		// recognised here.
		boolean isNodeUnderWeblogic = _WEBLOGIC_KEY.getLocalName().equals(name);
		
		return isNodeUnderWeblogic
				|| _classLoadingPreferredPanel.isNodeRecognized(node);
	}

	@Override
	public boolean updateUISelection(Node[] selNodes, Node firstNode) 
	{
		// Selecting the root element selects nothing and returns false; firstNode must be
		// non-null.
		if(firstNode.getLocalName().equals( _WEBLOGIC_KEY.getLocalName()))
		{
			return false;
		}
		else
		{
			return _classLoadingPreferredPanel.updateUISelection(selNodes,
					firstNode);
		}
	}

	@Override
	public void setPanelInitializing(boolean isPanelInitializing) 
	{
		super.setPanelInitializing(isPanelInitializing);
		// The child needs the same flag, presumably so that its own setup is not treated as user
		// edits.
		_classLoadingPreferredPanel.setPanelInitializing(isPanelInitializing);
	}

}
