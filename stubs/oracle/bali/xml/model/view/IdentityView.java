// Stand-in for the host IDE's class of this name: a view that shows its model's document unchanged.
package oracle.bali.xml.model.view;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlView;

public class IdentityView extends XmlView
{
  public IdentityView(boolean filterWhitespace, boolean readOnly)
  {
  }

  /** The extra context-menu entries at a position; the base has none. */
  public List getExtraContextMenus(DomPosition position)
  {
    return Collections.EMPTY_LIST;
  }
}
