// Stand-in for the host IDE's class of this name: stacks the visible children top to bottom in the
// order they were added, each at the full width of the container and at its preferred height.
package oracle.javatools.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class VerticalFlowLayout implements LayoutManager
{
  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    return _size(parent, true);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return _size(parent, false);
  }

  public void layoutContainer(Container parent)
  {
    Insets insets = parent.getInsets();
    int width = parent.getWidth() - insets.left - insets.right;
    int y = insets.top;
    for (Component c : parent.getComponents())
    {
      if (!c.isVisible())
        continue;
      int height = c.getPreferredSize().height;
      c.setBounds(insets.left, y, width, height);
      y += height;
    }
  }

  /** Widest child by preferred (or minimum) width; the preferred heights summed. */
  private Dimension _size(Container parent, boolean preferred)
  {
    Insets insets = parent.getInsets();
    int width = 0;
    int height = 0;
    for (Component c : parent.getComponents())
    {
      if (!c.isVisible())
        continue;
      width = Math.max(width, preferred ? c.getPreferredSize().width : c.getMinimumSize().width);
      height += c.getPreferredSize().height;
    }
    return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
  }
}
