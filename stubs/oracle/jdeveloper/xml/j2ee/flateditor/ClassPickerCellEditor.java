// Stand-in for the host IDE's class of this name: a table cell editor with a "..." button that asks
// for a class. The host browses the project's classes; here the user types the fully qualified
// class name.
package oracle.jdeveloper.xml.j2ee.flateditor;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import oracle.bali.xml.model.XmlView;

public class ClassPickerCellEditor extends DefaultCellEditor
{
  public ClassPickerCellEditor(XmlView view)
  {
    super(new JTextField());
    JTextField field = (JTextField)getComponent();
    JButton browseButton = FlatEditorUIUtils.createBrowseButton();
    browseButton.setCursor(Cursor.getDefaultCursor());
    browseButton.addActionListener(e -> {
      String value = getValueForTextField(view, field.getText());
      if (value != null)
      {
        field.setText(value);
        stopCellEditing();
      }
    });
    field.setLayout(new BorderLayout());
    field.add(browseButton, BorderLayout.EAST);
  }

  /** A modal dialog for a fully qualified class name, filled with currentValue; null on cancel. */
  public static String getValueForTextField(XmlView view, String currentValue)
  {
    return (String)JOptionPane.showInputDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(),
                                               "Fully qualified class name:", "Class",
                                               JOptionPane.QUESTION_MESSAGE, null, null, currentValue);
  }
}
