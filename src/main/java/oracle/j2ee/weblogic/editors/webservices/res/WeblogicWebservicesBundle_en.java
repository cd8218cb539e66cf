/*
 * English locale bundle that inherits every key and text from WeblogicWebservicesBundle unchanged.
 */
package oracle.j2ee.weblogic.editors.webservices.res;

public class WeblogicWebservicesBundle_en extends WeblogicWebservicesBundle {}
