// Stand-in for the host IDE's class of this name: the shared icons by file name. Here each is a
// small painted figure whose color follows from the name, so no image files are needed.
package oracle.javatools.icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

public final class OracleIcons
{
  private static final int _SIZE = 16;

  private OracleIcons()
  {
  }

  public static Icon getIcon(String name)
  {
    final Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.7f);
    return new Icon()
    {
      public void paintIcon(Component c, Graphics g, int x, int y)
      {
        Graphics2D g2 = (Graphics2D)g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(color);
        g2.fillOval(x + 5, y + 1, 6, 6);
        g2.fillArc(x + 2, y + 8, 12, 14, 0, 180);
        g2.dispose();
      }

      public int getIconWidth()
      {
        return _SIZE;
      }

      public int getIconHeight()
      {
        return _SIZE;
      }
    };
  }
}
