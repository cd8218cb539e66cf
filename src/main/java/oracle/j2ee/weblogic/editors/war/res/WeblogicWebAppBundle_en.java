/*
 * Empty subclass of WeblogicWebAppBundle for the en suffix; it inherits every entry.
 */
package oracle.j2ee.weblogic.editors.war.res;

public class WeblogicWebAppBundle_en extends WeblogicWebAppBundle
{
 
}
