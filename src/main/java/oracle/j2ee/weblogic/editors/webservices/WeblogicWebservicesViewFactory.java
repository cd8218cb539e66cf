/*
 * Picks the view for an XML model: the webservices editor usage gets a WeblogicWebservicesView,
 * and any other usage falls back to XmlViewFactory.
 */
package oracle.j2ee.weblogic.editors.webservices;

import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;

public class WeblogicWebservicesViewFactory extends XmlViewFactory{

        private static WeblogicWebservicesViewFactory _myInstance = null;

        public WeblogicWebservicesViewFactory() {
        }

        public XmlView createView(XmlModel xmlModel, XmlUsage xmlUsage) {
            // Usages are compared with equals against the editor's static usage; the model is not
            // passed on to WeblogicWebservicesView.
            if (WeblogicWebservicesEditor.WEBLOGIC_WEBSERVICES_EDITOR_USAGE.equals(xmlUsage))
                return new WeblogicWebservicesView();
            else
                return super.createView(xmlModel, xmlUsage);
        }

        public static WeblogicWebservicesViewFactory getInstance() {
          // Creates the shared instance on the first call and returns that same object afterwards.
          if (_myInstance == null)
            _myInstance =  new WeblogicWebservicesViewFactory();
          return _myInstance;
        }
}
