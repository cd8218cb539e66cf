/*
 * Chooses the GUI for a view: the JDBC editor usage gets the tabbed JDBC GUI, and any other usage
 * falls through to the parent factory.
 */
package oracle.j2ee.weblogic.editors.jdbc;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public class WeblogicJdbcGuiFactory extends JDevXmlGuiFactory
{
    private static WeblogicJdbcGuiFactory _myInstance = null;

    public WeblogicJdbcGuiFactory()
    {
    }

    @Override
    public XmlGui createGui(XmlView view, XmlUsage usage)
    {
        // equals is called on the constant, so a null usage is no match and goes to the parent.
        if (WeblogicJdbcEditor.WEBLOGIC_JDBC_EDITOR_USAGE.equals(usage))
            return new WeblogicJdbcGui(view);
        else
            return super.createGui(view, usage);
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards; the
     * public constructor still lets callers make separate instances.
     */
    public static WeblogicJdbcGuiFactory getInstance()
    {
        if (_myInstance == null)
            _myInstance = new WeblogicJdbcGuiFactory();
        
        return _myInstance;
    }
}
