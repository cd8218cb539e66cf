/*
 * Flat editor tied to one fixed usage key; the GUI and view factories compare incoming usages
 * against this key to pick their JDBC-specific products.
 */
package oracle.j2ee.weblogic.editors.jdbc;

import oracle.bali.xml.model.XmlUsage;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditor;

public class WeblogicJdbcEditor extends AbstractFlatEditor
{
    public static final XmlUsage WEBLOGIC_JDBC_EDITOR_USAGE = new XmlUsage("Weblogic Jdbc Editor");

    public WeblogicJdbcEditor()
    {
        super(WEBLOGIC_JDBC_EDITOR_USAGE);
    }
}
