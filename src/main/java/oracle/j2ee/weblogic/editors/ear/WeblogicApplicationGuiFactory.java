package oracle.j2ee.weblogic.editors.ear;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public class WeblogicApplicationGuiFactory extends JDevXmlGuiFactory 
{
  private static WeblogicApplicationGuiFactory _myInstance = null;
 
  /**
   * @param view  The XmlView
   * @param usage The XmlUsage
   * @return The new XmlGui
   */
  public XmlGui createGui(XmlView         view,
                          XmlUsage        usage) 
  {
    // Only the Weblogic Application usage gets this GUI. Every other usage falls through to the
    // inherited behaviour.
    if (WeblogicApplicationEditor.WEBLOGIC_APPLICATION_EDITOR_USAGE.equals(usage))
    {
      return new WeblogicApplicationGui(view);
    } 
    else 
    {
      return super.createGui(view, usage);
    }
  }
  
  /**
   * Factory method for obtaining a single instance of the factory.
   * @return The single instance.
   */
  public static WeblogicApplicationGuiFactory getInstance() {
    // Created on the first call and reused afterwards. WeblogicAddin registers this same instance.
    if (_myInstance == null) {
      _myInstance = new WeblogicApplicationGuiFactory();
    }
    
    return _myInstance;
  }

}
