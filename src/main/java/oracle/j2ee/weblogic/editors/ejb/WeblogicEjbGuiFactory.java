package oracle.j2ee.weblogic.editors.ejb;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public class WeblogicEjbGuiFactory
  extends JDevXmlGuiFactory
{
  public WeblogicEjbGuiFactory()
  {
    super();
  }

  /**
   * Factory for constructing <code>XmlGui</code> instances, given
   * the <code>XmlView</code> for which to construct the Gui and the
   * usage type for the Gui.
   */
  @Override
  public XmlGui createGui(XmlView view,
    XmlUsage usage)
  {
    // The constant's equals is called, not the argument's, so a null usage goes to the superclass
    // instead of failing here.
    if (WeblogicEjbEditor.WEBLOGIC_EJB_EDITOR_USAGE.equals(usage))
    {
      // Weblogic ejb view
      return new WeblogicEjbGui(view);
    }
    else
    {
      // For any other, fall back on superclass implementation.
      return super.createGui(view, usage);
    }
  }

   /**
   * This is a singleton. To get an instance of this
   * factory, use this method.
   */
   public static WeblogicEjbGuiFactory getInstance()
   {
     //lazy evaluation
     if ( _myInstance == null)
        _myInstance = new WeblogicEjbGuiFactory();

     // Built on the first call and reused after that. The constructor stays public, so separate
     // instances can still be made.
     return _myInstance;
   }

   private static WeblogicEjbGuiFactory _myInstance = null;
}
