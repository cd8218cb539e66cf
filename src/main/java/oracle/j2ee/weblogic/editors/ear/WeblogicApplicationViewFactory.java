package oracle.j2ee.weblogic.editors.ear;

import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;

/**
 * ViewFactory for the weblogic Application editor. Responsible for creating
 * instances of the WeblogicApplicationView class.
 *
 */
public class WeblogicApplicationViewFactory extends XmlViewFactory {
  private static WeblogicApplicationViewFactory _myInstance = null;

  /**
   * Creates a new WeblogicApplicationView for the editor usage.
   * @param model The XmlModel
   * @param usage The XmlUsage
   * @return the new XmlView
   */
  public XmlView createView(XmlModel model, XmlUsage usage) {
    // Only the editor's own usage gets a WeblogicApplicationView, and the model is not passed to
    // it. Other usages use the inherited behaviour.
    if (WeblogicApplicationEditor.WEBLOGIC_APPLICATION_EDITOR_USAGE.equals(usage))
    {
      return new WeblogicApplicationView();
    }
    else
    {
      return super.createView(model, usage);
    }
  }

  /**
   * The single instance. If it is null then we will instantiate one
   * @return static _myInstance
   */
  public static WeblogicApplicationViewFactory getInstance() {
    // Created on the first call and reused afterwards. WeblogicAddin registers this same instance
    // with WeblogicApplicationNode.
    if (_myInstance == null) {
      _myInstance = new WeblogicApplicationViewFactory();
    }

    return _myInstance;
  }

}
