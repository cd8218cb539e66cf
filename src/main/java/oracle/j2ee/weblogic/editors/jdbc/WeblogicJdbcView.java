/*
 * Identity view that the view factory creates for the JDBC editor usage.
 */
package oracle.j2ee.weblogic.editors.jdbc;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.view.IdentityView;

public class WeblogicJdbcView extends IdentityView
{
    public WeblogicJdbcView()
    {
        super(false, false);
    }

    /**
     * Returns the shared immutable empty list, so no extra context-menu entries are offered at any
     * position.
     */
    public List getExtraContextMenus(DomPosition position)
    {
        return Collections.EMPTY_LIST;
    }

}
