package oracle.j2ee.weblogic.editors.war;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

/**
 * A <code>WeblogicWebAppGuiFactory</code> provides the guis for the Weblogic resources.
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
public class WeblogicWebAppGuiFactory extends JDevXmlGuiFactory
{
  // implements the XmlGuiFactory model singleton pattern
  private static WeblogicWebAppGuiFactory _myInstance = null;

  // XmlGuiFactory override
  @Override
  public XmlGui createGui(XmlView view, XmlUsage usage)
  {
    // Only the WebApp editor usage gets a WeblogicWebAppGui. Any other usage is passed to the
    // inherited factory unchanged.
    if(WeblogicWebAppEditor.WEBLOGIC_WEBAPP_EDITOR_USAGE.equals(usage))
      return new WeblogicWebAppGui(view);
    else 
      return super.createGui(view, usage);
  }

  // returns the singleton instance with the registration of the editor
  public static WeblogicWebAppGuiFactory getInstance()
  {
    // The instance is made on the first call and returned on every later one. There is no locking
    // around this check.
    if(_myInstance == null)
      _myInstance = new WeblogicWebAppGuiFactory();
    
    return _myInstance;
  }
}
