package oracle.j2ee.weblogic.editors.war;

import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;

  /**
   * A <code>WeblogicWebAppViewFactory</code> provides the views for the Weblogic WebApp resources.
   *
   * For every new editor usage:
   * <ul>
   *   <li> Implement a class extending {@link oracle.bali.xml.model.XmlEditor XmlEditor}.
   *   <li> Instantiate the editor object (passing it a usage) when an object is to be edited.
   *   <li> Register the editor by extending {@link oracle.bali.xml.model.XmlViewFactory XmlViewFactory}
   *            and extending {@link oracle.bali.xml.gui.XmlGuiFactory XmlGuiFactory}.
   *   <li> Register the extensions using {@link oracle.bali.xml.model.XmlViewFactory#registerFactory XmlViewFactory.registerFactory}
   *        and {@link oracle.bali.xml.gui.XmlGuiFactory#registerFactory XmlGuiFactory.registerFactory} methods.
   * </ul>
   * 
   * @see oracle.bali.xml.gui.XmlGuiFactory XmlGuiFactory
   * @see oracle.bali.xml.model.XmlViewFactory XmlViewFactory
   *
   */
  public class WeblogicWebAppViewFactory extends XmlViewFactory {
    // implements the XmlViewFactory model singleton pattern
    private static WeblogicWebAppViewFactory _myInstance = null;
    
    // XmlViewFactory override
    @Override
    public XmlView createView(XmlModel model, XmlUsage usage) {
      // This must test the same usage constant as WeblogicWebAppGuiFactory, so that the WebApp
      // view and the WebApp gui are always chosen together. Every other usage goes to the
      // inherited factory.
      if (WeblogicWebAppEditor.WEBLOGIC_WEBAPP_EDITOR_USAGE.equals(usage))
        return new WeblogicWebAppView();
      else
        return super.createView(model, usage);
    }
    
    // returns the singleton instance with the registration of the editor
    public static WeblogicWebAppViewFactory getInstance() {
      // Created on the first call and reused after that. No locking guards this check.
      if (_myInstance == null)
        _myInstance = new WeblogicWebAppViewFactory();
      return _myInstance;
    }
  }
