// Stand-in for the host IDE's class of this name: a table whose rows are elements of the document.
// Rows come from getTableData(); Add, Delete and cell edits run transactions through the hooks, and a
// row selection is handed to tableRowSelected with the parent panel initializing (the panels fill
// their fields from the new row without writing them back), and again when an edit leaves another
// element in the selected row; each time, the row's element is selected in the view first, and the
// panel is laid out again afterwards. Row numbers given to the hooks are data rows (document order); a
// click on a column header sorts the shown rows.
package oracle.jdeveloper.xml.j2ee.flateditor;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import oracle.bali.xml.model.AbstractModel;
import oracle.ide.controls.ToggleAction;
import oracle.javatools.dialogs.MessageDialog;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class AbstractFlatEditorTable extends JTable
{
  private final AbstractFlatEditorPanel _parentPanel;
  private final RowModel _rowModel;
  private final List<Object[]> _rows = new ArrayList<Object[]>();
  private final List<Integer> _shownRows = new ArrayList<Integer>();
  private int _sortColumn = -1;
  private boolean _sortAscending = true;
  private int _selectedRow = -1;
  private Element _selectedElement;
  private boolean _loading;
  private final ToggleAction _addAction;
  private final Action _deleteAction;

  public AbstractFlatEditorTable(AbstractFlatEditorPanel parentPanel)
  {
    _parentPanel = parentPanel;
    _rowModel = new RowModel(getColumnNames());
    setModel(_rowModel);
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    setSurrendersFocusOnKeystroke(true);
    putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    setPreferredScrollableViewportSize(new Dimension(400, getRowHeight() * getVisibleRowCount()));
    getSelectionModel().addListSelectionListener(e -> {
      if (!e.getValueIsAdjusting() && !_loading)
        _rowSelectionChanged();
    });
    getTableHeader().addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent e)
      {
        int column = convertColumnIndexToModel(columnAtPoint(e.getPoint()));
        if (column >= 0)
          setSortColumn(column, column != _sortColumn || !_sortAscending);
      }
    });
    _addAction = new ToggleAction("Add", null)
    {
      public void actionPerformed(ActionEvent e)
      {
        _addRow();
      }
    };
    _addAction.putValue(Action.SHORT_DESCRIPTION, "Add " + getRowName());
    _deleteAction = new AbstractAction("Delete")
    {
      public void actionPerformed(ActionEvent e)
      {
        _deleteRow();
      }
    };
    _deleteAction.putValue(Action.SHORT_DESCRIPTION, "Delete " + getRowName());
    _deleteAction.setEnabled(false);
  }

  protected abstract String getRowName();

  protected abstract String[] getColumnNames();

  protected abstract List<Object[]> getTableData();

  protected abstract void addEmptyRowToModel(AbstractModel model);

  protected abstract void deleteRowFromModel(AbstractModel model, int row);

  protected abstract void updateModelFromTableCell(AbstractModel model, int row, int column, Object data);

  protected abstract Element getNodeAtRow(int row);

  protected boolean isColumnDataRequired(int column)
  {
    return false;
  }

  /** Told of each new selected data row; -1 when no row is selected. */
  protected void tableRowSelected(int row)
  {
  }

  /** Lets a table size itself after its rows are read. */
  protected void setTableSize()
  {
  }

  /** Throws to refuse an edit of a cell; the message is shown to the user. */
  protected void validateCell(int row, int modelColumn, Object value) throws Exception
  {
  }

  protected int getVisibleRowCount()
  {
    return 4;
  }

  public Action getAddAction()
  {
    return _addAction;
  }

  public Action getDeleteAction()
  {
    return _deleteAction;
  }

  /** Reads the rows again from the document, keeping the selected data row where it still exists. */
  public void updateTableUI()
  {
    int previous = _selectedRow;
    _loading = true;
    try
    {
      if (isEditing())
        getCellEditor().cancelCellEditing();
      _rows.clear();
      _rows.addAll(getTableData());
      _sortRows();
      _rowModel.fireTableDataChanged();
      _selectedRow = previous < _rows.size() ? previous : -1;
      if (_selectedRow >= 0)
        setRowSelectionInterval(convertRowToViewIndex(_selectedRow), convertRowToViewIndex(_selectedRow));
      else
        clearSelection();
    }
    finally
    {
      _loading = false;
    }
    _deleteAction.setEnabled(_selectedRow >= 0);
    setTableSize();
    if (_selectedRow != previous || (_selectedRow >= 0 && getNodeAtRow(_selectedRow) != _selectedElement))
      _tellRowSelected(_selectedRow);
  }

  /** Selects the row whose element is the node or holds it; false when no row does. */
  public boolean updateRowSelection(Node node)
  {
    for (int row = 0; row < _rows.size(); row++)
    {
      Element element = getNodeAtRow(row);
      for (Node n = node; element != null && n != null; n = n.getParentNode())
      {
        if (n == element)
        {
          _selectRow(row);
          return true;
        }
      }
    }
    return false;
  }

  /** The shown row of a data row, or -1. */
  public int convertRowToViewIndex(int dataRow)
  {
    return _shownRows.indexOf(dataRow);
  }

  public void setSortColumn(int column, boolean ascending)
  {
    _sortColumn = column;
    _sortAscending = ascending;
    _loading = true;
    try
    {
      _sortRows();
      _rowModel.fireTableDataChanged();
      if (_selectedRow >= 0)
        setRowSelectionInterval(convertRowToViewIndex(_selectedRow), convertRowToViewIndex(_selectedRow));
    }
    finally
    {
      _loading = false;
    }
  }

  private void _sortRows()
  {
    _shownRows.clear();
    for (int i = 0; i < _rows.size(); i++)
      _shownRows.add(i);
    if (_sortColumn >= 0)
    {
      _shownRows.sort((a, b) -> {
        int result = String.valueOf(_rows.get(a)[_sortColumn]).compareToIgnoreCase(String.valueOf(_rows.get(b)[_sortColumn]));
        return _sortAscending ? result : -result;
      });
    }
  }

  private void _selectRow(int dataRow)
  {
    int shown = convertRowToViewIndex(dataRow);
    setRowSelectionInterval(shown, shown);
    scrollRectToVisible(getCellRect(shown, 0, true));
  }

  private void _rowSelectionChanged()
  {
    int shown = getSelectedRow();
    int row = shown < 0 ? -1 : _shownRows.get(shown);
    _deleteAction.setEnabled(row >= 0);
    if (row != _selectedRow)
    {
      _selectedRow = row;
      _tellRowSelected(row);
    }
  }

  private void _tellRowSelected(int row)
  {
    _selectedElement = row < 0 ? null : getNodeAtRow(row);
    if (_selectedElement != null)
      _parentPanel.getFlatEditorGui().getView().setSelectedNode(_selectedElement);
    boolean initializing = _parentPanel.isPanelInitializing();
    _parentPanel.setPanelInitializing(true);
    try
    {
      tableRowSelected(row);
    }
    finally
    {
      _parentPanel.setPanelInitializing(initializing);
    }
    // The panel may have swapped its detail panels for the row: lay it out again, as the host does.
    _parentPanel.revalidate();
  }

  private void _runTransaction(String name, final Runnable edit)
  {
    new FlatEditorTransactionTask(name, _parentPanel.isPanelInitializing())
    {
      protected void performTransactionTask(AbstractModel model)
      {
        edit.run();
      }
    }.run(_parentPanel.getFlatEditorGui().getView());
  }

  private void _addRow()
  {
    if (isEditing())
      getCellEditor().stopCellEditing();
    final AbstractModel model = _parentPanel.getFlatEditorGui().getView();
    Set<Element> before = new HashSet<Element>();
    for (int row = 0; row < _rows.size(); row++)
      before.add(getNodeAtRow(row));
    _runTransaction(getRowName(), () -> addEmptyRowToModel(model));
    // The host refreshed the rows; the new row is the one whose element was not there before.
    for (int row = 0; row < _rows.size(); row++)
    {
      Element element = getNodeAtRow(row);
      if (element != null && !before.contains(element))
      {
        _selectRow(row);
        return;
      }
    }
  }

  private void _deleteRow()
  {
    if (isEditing())
      getCellEditor().cancelCellEditing();
    final int row = _selectedRow;
    final AbstractModel model = _parentPanel.getFlatEditorGui().getView();
    if (row >= 0)
      _runTransaction(getRowName(), () -> deleteRowFromModel(model, row));
  }

  private void _cellEdited(int shownRow, final int column, final Object value)
  {
    final int row = _shownRows.get(shownRow);
    if (Objects.equals(_rows.get(row)[column], value))
      return;
    try
    {
      validateCell(row, column, value);
    }
    catch (Exception e)
    {
      MessageDialog.error(this, e.getMessage(), getRowName(), null);
      return;
    }
    final AbstractModel model = _parentPanel.getFlatEditorGui().getView();
    _runTransaction(getRowName(), () -> updateModelFromTableCell(model, row, column, value));
  }

  private class RowModel extends AbstractTableModel
  {
    private final String[] _columnNames;

    RowModel(String[] columnNames)
    {
      _columnNames = columnNames;
    }

    public int getRowCount()
    {
      return _shownRows.size();
    }

    public int getColumnCount()
    {
      return _columnNames.length;
    }

    @Override
    public String getColumnName(int column)
    {
      return _columnNames[column];
    }

    public Object getValueAt(int shownRow, int column)
    {
      Object[] row = _rows.get(_shownRows.get(shownRow));
      return column < row.length ? row[column] : null;
    }

    @Override
    public boolean isCellEditable(int shownRow, int column)
    {
      return true;
    }

    @Override
    public void setValueAt(Object value, int shownRow, int column)
    {
      _cellEdited(shownRow, column, value);
    }
  }
}
