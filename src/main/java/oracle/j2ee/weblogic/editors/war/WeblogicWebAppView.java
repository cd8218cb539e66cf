/*
 * Identity view for the WebLogic web-app editor, built with both superclass flags false, that adds
 * no extra context menus.
 */
package oracle.j2ee.weblogic.editors.war;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.view.IdentityView;

public class WeblogicWebAppView extends IdentityView 
{
  public WeblogicWebAppView()
  {
    super(false, false);    
  } 

  @SuppressWarnings("unchecked")
  public List getExtraContextMenus(DomPosition position)
  {
    return Collections.EMPTY_LIST;
  }
}
