// Stand-in for the host IDE's class of this name: wraps one component at a modest height, with a
// grip below it that the user drags to make it taller or shorter.
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ResizeComponent extends JPanel
{
  private static final int _DEFAULT_MAX_HEIGHT = 160;
  private static final int _MIN_HEIGHT = 40;

  /** The height the user dragged to, or -1 while the user has not resized. */
  private int _height = -1;

  public ResizeComponent(Component component)
  {
    super(new BorderLayout());
    setOpaque(false);
    add(component, BorderLayout.CENTER);
    final JPanel grip = new JPanel();
    grip.setOpaque(false);
    grip.setPreferredSize(new Dimension(0, 5));
    grip.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
    grip.addMouseMotionListener(new MouseAdapter()
    {
      @Override
      public void mouseDragged(MouseEvent e)
      {
        int y = SwingUtilities.convertPoint(grip, e.getPoint(), ResizeComponent.this).y;
        _height = Math.max(_MIN_HEIGHT, y + grip.getHeight() / 2);
        revalidate();
      }
    });
    add(grip, BorderLayout.SOUTH);
  }

  @Override
  public Dimension getPreferredSize()
  {
    Dimension size = super.getPreferredSize();
    size.height = _height >= 0 ? _height : Math.min(size.height, _DEFAULT_MAX_HEIGHT);
    return size;
  }
}
