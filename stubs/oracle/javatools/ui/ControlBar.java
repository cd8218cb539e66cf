// Stand-in for the host IDE's class of this name: a fixed (not floatable) tool bar whose buttons
// line up as setAlignment says.
package oracle.javatools.ui;

import java.awt.FlowLayout;

import javax.swing.JToolBar;

public class ControlBar extends JToolBar
{
  public ControlBar()
  {
    setFloatable(false);
  }

  /** Takes a FlowLayout alignment, e.g. FlowLayout.TRAILING. */
  public void setAlignment(int alignment)
  {
    setLayout(new FlowLayout(alignment, 0, 0));
  }
}
