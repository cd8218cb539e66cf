package oracle.j2ee.weblogic.editors.ejb;

import oracle.bali.xml.model.XmlUsage;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditor;

/**
 * Weblogic editor, editing Weblogic descriptors
 *
 */
public class WeblogicEjbEditor
  extends AbstractFlatEditor
{
  /**
   * Passes the usage that both factories check for, so they build this editor's own view and Gui.
   */
  public WeblogicEjbEditor()
  {
    super(WEBLOGIC_EJB_EDITOR_USAGE);
  }

  /**
   * Usage identifying the Weblogic EJB editor.
   */
  public static final XmlUsage WEBLOGIC_EJB_EDITOR_USAGE =
    new XmlUsage("Weblogic Ejb Editor");

}
