package oracle.j2ee.weblogic.editors.ejb;

import oracle.bali.xml.model.XmlView;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

/**
 * This is the main Gui for weblogic ejb gui instance.
 *
 */
public class WeblogicEjbGui
  extends AbstractFlatEditorGui
{
  /**
   * Constructor.
   */
  public WeblogicEjbGui(XmlView view)
  {
    super(view);
  }

  /**
   * Creates the tabbed pane panel holding the Gui elements.
   */
   public AbstractTabbedPanePanel createComponent()
   {
     // Each call returns a new panel, and its constructor is package-private, so only classes in
     // this package can build one.
     return new WeblogicEjbTabbedPanePanel(this);
   }
}
