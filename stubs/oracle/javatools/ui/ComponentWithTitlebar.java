// Stand-in for the host IDE's class of this name: a component (added at CENTER) under a title row
// that holds a label on the left and a control bar after it.
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ComponentWithTitlebar<T extends JComponent> extends JPanel
{
  private final JPanel _titleRow = new JPanel(new BorderLayout());
  private JLabel _label;

  public ComponentWithTitlebar()
  {
    super(new BorderLayout());
    _titleRow.setOpaque(false);
    add(_titleRow, BorderLayout.NORTH);
  }

  public void setLabel(JLabel label)
  {
    _setTitleRowPart(label, BorderLayout.WEST);
    _label = label;
  }

  public JLabel getLabel()
  {
    return _label;
  }

  public void setControlBar(ControlBar controlBar)
  {
    _setTitleRowPart(controlBar, BorderLayout.CENTER);
  }

  private void _setTitleRowPart(Component part, String position)
  {
    Component old = ((BorderLayout)_titleRow.getLayout()).getLayoutComponent(position);
    if (old != null)
      _titleRow.remove(old);
    if (part != null)
      _titleRow.add(part, position);
    revalidate();
  }
}
