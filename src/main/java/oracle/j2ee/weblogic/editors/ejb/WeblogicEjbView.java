/*
 * Supplies the view that the view factory builds for the Weblogic EJB editor usage, an identity
 * view that adds no context menus.
 */
package oracle.j2ee.weblogic.editors.ejb;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.view.IdentityView;

public class WeblogicEjbView
  extends IdentityView
{
  public WeblogicEjbView()
  {
    super(false, false);
  }
  
  public List getExtraContextMenus( DomPosition position ) 
  {
    // Returns the shared immutable empty list whatever the position, so callers must not add to
    // it.
    return Collections.EMPTY_LIST;    
  }
}
