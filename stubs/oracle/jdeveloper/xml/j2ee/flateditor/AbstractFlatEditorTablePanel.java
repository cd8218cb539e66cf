// Stand-in for the host IDE's class of this name: a form panel built around one table of elements.
package oracle.jdeveloper.xml.j2ee.flateditor;

import org.w3c.dom.Node;

public abstract class AbstractFlatEditorTablePanel extends AbstractFlatEditorPanel
{
  private AbstractFlatEditorTable _flatEditorTable;

  public AbstractFlatEditorTablePanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(gui, tabbedPanePanel);
  }

  protected abstract AbstractFlatEditorTable createFlatEditorTable();

  /** The table made by createFlatEditorTable, made on the first call. */
  protected AbstractFlatEditorTable getFlatEditorTable()
  {
    if (_flatEditorTable == null)
      _flatEditorTable = createFlatEditorTable();
    return _flatEditorTable;
  }

  @Override
  public void updateUIComponents()
  {
    getFlatEditorTable().updateTableUI();
  }

  @Override
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    return getFlatEditorTable().updateRowSelection(firstNode);
  }
}
