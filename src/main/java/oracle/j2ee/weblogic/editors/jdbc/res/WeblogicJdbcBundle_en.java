package oracle.j2ee.weblogic.editors.jdbc.res;

/**
 * English strings for the WebLogic JDBC editor
 */
public class WeblogicJdbcBundle_en extends WeblogicJdbcBundle {


}
