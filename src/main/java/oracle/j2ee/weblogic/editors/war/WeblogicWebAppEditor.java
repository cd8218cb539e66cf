package oracle.j2ee.weblogic.editors.war;

import oracle.bali.xml.model.XmlUsage;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditor;

/**
 * This is the main XmlEditor class for viewing the Weblogic Webapplication XML data
 * and is primarily responsible for creating the usage type using which the new view
 * and gui factories will be registered.
 */
public class WeblogicWebAppEditor extends AbstractFlatEditor
{
  /**
   * Both factories compare the requested usage to this object with equals(). A usage that is not
   * equal gets the inherited view and gui instead of the WebApp ones.
   */
  public static final XmlUsage WEBLOGIC_WEBAPP_EDITOR_USAGE = new XmlUsage("Weblogic WebApp Editor");

  public WeblogicWebAppEditor()
  {
    super(WEBLOGIC_WEBAPP_EDITOR_USAGE);
  }

}
