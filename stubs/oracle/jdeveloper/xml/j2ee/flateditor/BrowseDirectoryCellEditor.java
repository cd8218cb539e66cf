// Stand-in for the host IDE's class of this name: a table cell editor with a "..." button that
// picks a directory, starting in the project's folder.
package oracle.jdeveloper.xml.j2ee.flateditor;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import oracle.ide.Context;

public class BrowseDirectoryCellEditor extends DefaultCellEditor
{
  public BrowseDirectoryCellEditor(Context ctx)
  {
    super(new JTextField());
    JTextField field = (JTextField)getComponent();
    JButton browseButton = FlatEditorUIUtils.createBrowseButton();
    browseButton.setCursor(Cursor.getDefaultCursor());
    browseButton.addActionListener(e -> {
      JFileChooser chooser = new JFileChooser(ctx.getProject());
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      if (chooser.showOpenDialog(field) == JFileChooser.APPROVE_OPTION)
      {
        field.setText(chooser.getSelectedFile().getPath());
        stopCellEditing();
      }
    });
    field.setLayout(new BorderLayout());
    field.add(browseButton, BorderLayout.EAST);
  }
}
