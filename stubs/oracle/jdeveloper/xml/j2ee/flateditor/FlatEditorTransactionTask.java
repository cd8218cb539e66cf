// Stand-in for the host IDE's class of this name: one edit of the document, run as a transaction on
// the view's model. A task built while its panel was filling its fields does nothing.
package oracle.jdeveloper.xml.j2ee.flateditor;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlView;

public abstract class FlatEditorTransactionTask
{
  private final String _undoName;
  private final boolean _panelInitializing;

  public FlatEditorTransactionTask(String undoName, boolean isPanelInitializing)
  {
    _undoName = undoName;
    _panelInitializing = isPanelInitializing;
  }

  protected abstract void performTransactionTask(AbstractModel model);

  public void run(final XmlView view)
  {
    if (_panelInitializing)
      return;
    view.getModel().performTransaction(() -> performTransactionTask(view));
  }

  @Override
  public String toString()
  {
    return _undoName;
  }
}
