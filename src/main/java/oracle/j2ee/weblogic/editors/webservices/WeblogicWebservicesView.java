/*
 * Identity view for the webservices editor that offers no extra context menu entries at any
 * position.
 */
package oracle.j2ee.weblogic.editors.webservices;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.view.IdentityView;

public class WeblogicWebservicesView extends IdentityView {

    public WeblogicWebservicesView() {
        super( false , false );
    }

    public List getExtraContextMenus(DomPosition domPosition) {
        // Returns the shared immutable empty list, so callers cannot add entries to it.
        return Collections.EMPTY_LIST;
    }
}
