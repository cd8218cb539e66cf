/*
 * Picks the GUI for an XML view: the webservices editor usage gets a WeblogicWebservicesGui, and
 * any other usage falls back to JDevXmlGuiFactory.
 */
package oracle.j2ee.weblogic.editors.webservices;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public class WeblogicWebservicesGuiFactory extends JDevXmlGuiFactory {

    private static WeblogicWebservicesGuiFactory _myInstance = null;
    
    public WeblogicWebservicesGuiFactory() {
    }

    public XmlGui createGui(XmlView view, XmlUsage xmlUsage) {
        if (WeblogicWebservicesEditor.WEBLOGIC_WEBSERVICES_EDITOR_USAGE.equals(xmlUsage))
            return new WeblogicWebservicesGui(view);
        else
            return super.createGui(view, xmlUsage);
    }

    public static WeblogicWebservicesGuiFactory getInstance() {
      // Creates the shared instance on the first call and returns that same object afterwards; the
      // public constructor still allows separate instances.
      if (_myInstance == null)
        _myInstance =  new WeblogicWebservicesGuiFactory();
      return _myInstance;
    }

}
