// Stand-in for the host IDE's class of this name: the scroll pane around a form's table.
package oracle.jdeveloper.xml.j2ee.flateditor;

import javax.swing.JScrollPane;
import javax.swing.JTable;

public class FlatEditorScrollPane extends JScrollPane
{
  public FlatEditorScrollPane(JTable table)
  {
    super(table);
  }
}
