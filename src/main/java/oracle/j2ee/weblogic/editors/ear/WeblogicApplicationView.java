package oracle.j2ee.weblogic.editors.ear;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.view.IdentityView;

/**
 * An XmlView view for the Weblogic Application editor.
 *
 */
public class WeblogicApplicationView extends IdentityView 
{

  public WeblogicApplicationView() {
    super(false, false);
  }

  /**
   * Provides extra context menus for the editor.
   * 
   * @param domPosition  Location within the DOM Node structure where context
   *   menus are desired.
   */
  public List getExtraContextMenus(DomPosition domPosition) {
    // No extra context menu entries for any position. The shared immutable empty list is returned,
    // so callers must not add to it.
    return Collections.EMPTY_LIST;
  }
}
