package oracle.j2ee.weblogic.editors.ear;

import oracle.bali.xml.model.XmlView;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;

/**
 * WeblogicApplicationGui - the GUI of the Weblogic Application editor.
 * 
 */
public class WeblogicApplicationGui extends AbstractFlatEditorGui 
{
  /**
   * Create Weblogic Application GUI.
   * 
   * @param view The view being edited.
   */
  public WeblogicApplicationGui(XmlView view) {
    super(view);
  }

  /**
   * Builds the tabbed content. The panel receives this GUI so its tabs can reach the edited view.
   */
  public AbstractTabbedPanePanel createComponent() 
  {
    return new WeblogicApplicationTabbedPanePanel(this);
  }

}
