// Stand-in for the host IDE's class of this name: modal message dialogs. This one has no help
// system, so the help topic is not shown.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class MessageDialog
{
  private MessageDialog()
  {
  }

  public static void error(Component parent, String message, String title, String helpTopic)
  {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }
}
