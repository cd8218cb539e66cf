// Stand-in for the host IDE's class of this name: a tool button for a main action that, once popup
// items are added, shows them in a popup menu on click. Each item is a JMenuItem built from its
// action, so the action receives that JMenuItem as the event source.
package oracle.ide.controls;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MenuToolButton extends JButton
{
  private final JPopupMenu _popup = new JPopupMenu();

  public MenuToolButton(ToggleAction mainAction)
  {
    super(mainAction);
  }

  public void addPopupItem(ToggleAction action)
  {
    _popup.add(new JMenuItem(action));
  }

  /** Without popup items a click runs the main action. */
  @Override
  protected void fireActionPerformed(ActionEvent event)
  {
    if (_popup.getComponentCount() > 0)
      _popup.show(this, 0, getHeight());
    else
      super.fireActionPerformed(event);
  }
}
