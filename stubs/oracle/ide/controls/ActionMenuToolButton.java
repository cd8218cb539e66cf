// Stand-in for the host IDE's class of this name: a tool button for an action that, once menu
// actions are set, shows them in a popup menu on click instead of running the action itself.
package oracle.ide.controls;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ActionMenuToolButton extends JButton
{
  private Action[] _menuActions;

  public ActionMenuToolButton(Action action)
  {
    super(action);
  }

  public void setMenuActions(Action[] actions)
  {
    _menuActions = actions;
  }

  @Override
  protected void fireActionPerformed(ActionEvent event)
  {
    if (_menuActions == null || _menuActions.length == 0)
    {
      super.fireActionPerformed(event);
      return;
    }
    JPopupMenu popup = new JPopupMenu();
    for (Action action : _menuActions)
      popup.add(new JMenuItem(action));
    popup.show(this, 0, getHeight());
  }
}
