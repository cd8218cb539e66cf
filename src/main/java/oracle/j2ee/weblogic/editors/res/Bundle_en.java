package oracle.j2ee.weblogic.editors.res;

/**
 * The top-level resource bundle class for the WebLogic common editor extensions.
 */
public class Bundle_en 
  extends Bundle 
{
}
