/*
 * Chooses the view for a model: the JDBC editor usage gets a plain identity view, and other usages
 * are handled by the parent factory.
 */
package oracle.j2ee.weblogic.editors.jdbc;

import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;

public class WeblogicJdbcViewFactory extends XmlViewFactory
{
    private static WeblogicJdbcViewFactory _myInstance = null;

    public WeblogicJdbcViewFactory()
    {
    }

    @Override
    public XmlView createView(XmlModel model, XmlUsage usage)
    {
        // The model is not passed to the JDBC view; a null usage fails the equals check and goes
        // to the parent.
        if (WeblogicJdbcEditor.WEBLOGIC_JDBC_EDITOR_USAGE.equals(usage))
            return new WeblogicJdbcView();
        else
            return super.createView(model, usage);
    }

    /**
     * Creates one shared factory on the first call and returns it on every later call.
     */
    public static WeblogicJdbcViewFactory getInstance()
    {
        if (_myInstance == null)
            _myInstance = new WeblogicJdbcViewFactory();
        
        return _myInstance;
    }
}
