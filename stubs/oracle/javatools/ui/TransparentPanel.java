// Stand-in for the host IDE's class of this name: a panel that paints no background of its own.
package oracle.javatools.ui;

import javax.swing.JPanel;

public class TransparentPanel extends JPanel
{
  public TransparentPanel()
  {
    setOpaque(false);
  }
}
