package oracle.j2ee.weblogic.editors.ear.res;

/**
 *  Contains U.S. English messages; all entries come from the base bundle.
 */
public class WeblogicApplicationBundle_en extends WeblogicApplicationBundle {

}
