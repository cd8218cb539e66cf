// Stand-in for the host IDE's class of this name: a table cell editor with a "..." button that
// offers the values of getEntityList() in a dialog; the user picks one or types another.
package oracle.jdeveloper.xml.j2ee.flateditor;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import oracle.ide.Context;

public abstract class DescriptorElementCellEditor extends DefaultCellEditor
{
  private final String _dialogTitle;

  public DescriptorElementCellEditor(Context ctx, String dialogTitle)
  {
    super(new JTextField());
    _dialogTitle = dialogTitle;
    JTextField field = (JTextField)getComponent();
    JButton browseButton = FlatEditorUIUtils.createBrowseButton();
    browseButton.setCursor(Cursor.getDefaultCursor());
    browseButton.addActionListener(e -> {
      String value = getValueForTextField(getEntityList(), _dialogTitle);
      if (value != null)
      {
        field.setText(value);
        stopCellEditing();
      }
    });
    field.setLayout(new BorderLayout());
    field.add(browseButton, BorderLayout.EAST);
  }

  /** The values the dialog offers. */
  public abstract List<String> getEntityList();

  /** Drops an edit in progress. */
  public void dispose()
  {
    cancelCellEditing();
  }

  /** A modal dialog offering the values in an editable combo box; null when the user cancels. */
  public static String getValueForTextField(List<String> values, String title)
  {
    JComboBox<String> combo = new JComboBox<String>(values.toArray(new String[0]));
    combo.setEditable(true);
    int answer = JOptionPane.showConfirmDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(),
                                               combo, title, JOptionPane.OK_CANCEL_OPTION,
                                               JOptionPane.PLAIN_MESSAGE);
    Object value = combo.getEditor().getItem();
    return answer == JOptionPane.OK_OPTION && value != null ? value.toString() : null;
  }
}
