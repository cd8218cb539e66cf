// Stand-in for the host IDE's class of this name: a text field whose text is a bound property.
// It fires "text" (old, new) on every change, typed or set; setting the text it already holds does
// nothing, and a setText made while its document notifies is applied once the notification is over.
package oracle.bali.xml.gui.swing.controls;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ModelessEditorTextField extends JTextField
{
  private String _lastText = "";
  private boolean _settingText;
  private boolean _notifying;

  public ModelessEditorTextField(int columns)
  {
    super(columns);
    getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        _documentChanged();
      }

      public void removeUpdate(DocumentEvent e)
      {
        _documentChanged();
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
  }

  @Override
  public void setText(String text)
  {
    final String newText = text == null ? "" : text;
    if (newText.equals(getText()))
      return;
    if (_notifying)
    {
      SwingUtilities.invokeLater(() -> setText(newText));
      return;
    }
    // A replace is a remove and an insert; it is reported once, as one change.
    _settingText = true;
    try
    {
      super.setText(newText);
    }
    finally
    {
      _settingText = false;
    }
    _fireTextChange();
  }

  private void _documentChanged()
  {
    if (_settingText)
      return;
    _notifying = true;
    try
    {
      _fireTextChange();
    }
    finally
    {
      _notifying = false;
    }
  }

  private void _fireTextChange()
  {
    String old = _lastText;
    _lastText = getText();
    firePropertyChange("text", old, _lastText);
  }
}
