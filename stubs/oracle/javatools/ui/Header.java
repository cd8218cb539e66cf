// Stand-in for the host IDE's class of this name: the title row of a HeaderPanel. A click on it
// expands or collapses the section; action controls sit at its right end.
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class Header extends JPanel
{
  public enum Level
  {
    SUB,
    PAGE
  }

  private final JLabel _title = new JLabel();
  private final Font _baseFont = _title.getFont();
  private final JPanel _actionControls = new JPanel(new FlowLayout(FlowLayout.TRAILING, 2, 0));
  private boolean _expanded = true;
  private boolean _expandable = true;

  public Header()
  {
    super(new BorderLayout());
    setOpaque(false);
    _actionControls.setOpaque(false);
    add(_title, BorderLayout.CENTER);
    add(_actionControls, BorderLayout.EAST);
    setLevel(Level.SUB);
    _updateIcon();
    addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent e)
      {
        if (_expandable)
          setExpanded(!_expanded);
      }
    });
  }

  public void setText(String text)
  {
    _title.setText(text);
  }

  public void setLevel(Level level)
  {
    _title.setFont(level == Level.PAGE ? _baseFont.deriveFont(Font.BOLD, _baseFont.getSize2D() + 2f)
                                       : _baseFont.deriveFont(Font.BOLD));
  }

  /** Fires the bound property "expanded", which the HeaderPanel follows. */
  public void setExpanded(boolean expanded)
  {
    boolean old = _expanded;
    _expanded = expanded;
    _updateIcon();
    firePropertyChange("expanded", old, expanded);
  }

  public void setExpandable(boolean expandable)
  {
    _expandable = expandable;
    _updateIcon();
  }

  public void addActionControl(Action action)
  {
    JButton button = new JButton(action);
    button.setHideActionText(button.getIcon() != null);
    button.setMargin(new Insets(0, 4, 0, 4));
    _actionControls.add(button);
    revalidate();
  }

  private void _updateIcon()
  {
    _title.setIcon(_expandable ? UIManager.getIcon(_expanded ? "Tree.expandedIcon" : "Tree.collapsedIcon") : null);
  }
}
