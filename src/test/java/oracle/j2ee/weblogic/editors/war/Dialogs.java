package oracle.j2ee.weblogic.editors.war;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.j2ee.weblogic.editors.EditorFixture;

/** Answers the list-of-values dialog that an action shows: picks one of the offered values. */
final class Dialogs
{
  private Dialogs()
  {
  }

  /** Runs the action on the EDT, picks the value in its dialog's list; returns the values offered. */
  static List<String> pick(Runnable action, String value) throws Exception
  {
    List<String> offered = new ArrayList<String>();
    SwingUtilities.invokeLater(action);
    for (int i = 0; i < 100 && offered.isEmpty(); i++)
    {
      Thread.sleep(50);
      for (Window w : Window.getWindows())
      {
        if (w instanceof JDialog && w.isShowing())
        {
          JComboBox<?> combo = EditorFixture.find(((JDialog)w).getContentPane(), JComboBox.class, null);
          for (int j = 0; j < combo.getItemCount(); j++)
            offered.add(String.valueOf(combo.getItemAt(j)));
          SwingUtilities.invokeAndWait(() -> {
            combo.setSelectedItem(value);
            EditorFixture.find(((JDialog)w).getContentPane(), JOptionPane.class, null).setValue(JOptionPane.OK_OPTION);
          });
        }
      }
    }
    SwingUtilities.invokeAndWait(() -> { });
    return offered;
  }
}
