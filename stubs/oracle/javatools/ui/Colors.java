// Stand-in for the host IDE's class of this name: colors shared by the forms.
package oracle.javatools.ui;

import java.awt.Color;

public final class Colors
{
  /** The grey of hint and unit labels. */
  public static final Color HINT_TEXT = Color.GRAY;

  private Colors()
  {
  }
}
