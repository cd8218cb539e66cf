package oracle.j2ee.weblogic.editors.ejb;

import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;

public class WeblogicEjbViewFactory extends XmlViewFactory {

  public WeblogicEjbViewFactory()
  {
    super();
  }
  
  /**
   * Factory for constructing <code>XmlView</code> instances, given
   * the XML Model for which to construct the view and the
   * usage type for the view.
   */
  @Override
  public XmlView createView(XmlModel model, XmlUsage usage)
  {
    // Only the Weblogic EJB usage gets a WeblogicEjbView, which does not use the model. Every
    // other usage goes to the superclass.
    if (WeblogicEjbEditor.WEBLOGIC_EJB_EDITOR_USAGE.equals(usage))
    {
      return new WeblogicEjbView();
    }
    else
    {
      return super.createView(model, usage);
    }
  }
   /**
   * This is a singleton. To get an instance of this
   * factory, use this method.
   */
   public static WeblogicEjbViewFactory getInstance()
   {
     //lazy evaluation
     if ( _myInstance == null)
        _myInstance = new WeblogicEjbViewFactory();
        
     // Built on the first call and reused after that. The public constructor still allows separate
     // instances.
     return _myInstance;
   }
   
   private static WeblogicEjbViewFactory _myInstance = null;
}
