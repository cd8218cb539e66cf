/*
 * Adds nothing to WeblogicEjbBundle, so English lookups use the inherited contents.
 */
package oracle.j2ee.weblogic.editors.ejb.res;

public class WeblogicEjbBundle_en extends WeblogicEjbBundle
{
}
