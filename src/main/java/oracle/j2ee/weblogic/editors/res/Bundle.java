package oracle.j2ee.weblogic.editors.res;

import java.util.ListResourceBundle;

/**
 * This is a simple ListResourceBundle that associates key strings with their
 * human-readable values.  This file also encodes the names of the keys as
 * constant strings for easy use in Java code.
 * 1) Add a constant name for the resource name
 * 2) Add the resource name and value to the contents [array] of name-value pairs.
 */
public class Bundle 
  extends ListResourceBundle 
{
    static final Object[][] contents = {
      // Long name of extension.
      {"EXTENSION_NAME", "j2ee-weblogic-editors"},
      // Name of the extension's owner.
      {"EXTENSION_OWNER", "Oracle"},            
      {"OVERVIEW_EDITOR_NAME", "Overview"},                      // OVERVIEW_EDITOR_NAME
    };

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  // Long name of extension.
  public static final String EXTENSION_NAME = "EXTENSION_NAME";
  // Name of the extension's owner.
  public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
  public static final String OVERVIEW_EDITOR_NAME = "OVERVIEW_EDITOR_NAME";  // Name for overview editor.
}
