/*
 * Editor gui for the WebLogic web-app descriptor.
 */
package oracle.j2ee.weblogic.editors.war;

import oracle.bali.xml.model.XmlView;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

public class WeblogicWebAppGui extends AbstractFlatEditorGui
{
  public WeblogicWebAppGui(XmlView view)
  {
    super(view);
  }
  
  /**
   * Builds the tabbed editor, passing this gui so every tab shares it.
   */
  public AbstractTabbedPanePanel createComponent()
  {
    return new WeblogicWebAppTabbedPanePanel(this);
  }
}
