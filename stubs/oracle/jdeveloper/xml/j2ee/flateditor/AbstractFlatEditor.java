// Stand-in for the host IDE's class of this name: the editor the IDE opens on a descriptor node. It
// makes the view and the GUI with the factories registered on the node, for this editor's usage.
package oracle.jdeveloper.xml.j2ee.flateditor;

import javax.swing.JComponent;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public abstract class AbstractFlatEditor
{
  private final XmlUsage _usage;
  private AbstractFlatEditorGui _gui;

  protected AbstractFlatEditor(XmlUsage usage)
  {
    _usage = usage;
  }

  /** Opens the node and returns the GUI's component. */
  public JComponent open(XMLSourceNode node)
  {
    XmlModel model = node.getModel();
    XmlView view = node.getViewFactory().createView(model, _usage);
    view.attach(model, new JDevXmlContext(node));
    _gui = (AbstractFlatEditorGui)node.getGuiFactory().createGui(view, _usage);
    return _gui.getGuiComponent();
  }

  public AbstractFlatEditorGui getGui()
  {
    return _gui;
  }
}
