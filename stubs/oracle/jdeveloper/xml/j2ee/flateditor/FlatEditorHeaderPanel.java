// Stand-in for the host IDE's class of this name: a titled, collapsible section that hosts a table
// panel and offers its table's Add and Delete actions in the header.
package oracle.jdeveloper.xml.j2ee.flateditor;

import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;

public class FlatEditorHeaderPanel
{
  private final HeaderPanel _headerPanel = new HeaderPanel();

  public FlatEditorHeaderPanel(AbstractFlatEditorPanel panel, String title)
  {
    _headerPanel.getHeader().setText(title);
    _headerPanel.getHeader().setLevel(Header.Level.SUB);
    _headerPanel.setHostedComponent(panel);
    if (panel instanceof AbstractFlatEditorTablePanel)
    {
      AbstractFlatEditorTable table = ((AbstractFlatEditorTablePanel)panel).getFlatEditorTable();
      _headerPanel.getHeader().addActionControl(table.getAddAction());
      _headerPanel.getHeader().addActionControl(table.getDeleteAction());
    }
  }

  public HeaderPanel getHeaderPanel()
  {
    return _headerPanel;
  }
}
