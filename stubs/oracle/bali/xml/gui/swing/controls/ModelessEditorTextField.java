// Stand-in for the host IDE's class of this name: a text field whose text is a bound property.
// It fires "text" (old, new) on every change, typed or set; a replace (typing over a selection) is one
// change. Setting the text it already holds does nothing. A setText made while its document notifies
// cannot change the document then: the text set last is put in once the notification is over, without
// firing, since it is the text that the panel read from the model; a later change or setText replaces it.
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
  private boolean _replacing;
  private String _pendingText;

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
    if (_notifying)
    {
      if (_pendingText == null)
        SwingUtilities.invokeLater(this::_putPendingText);
      _pendingText = newText;
      return;
    }
    _pendingText = null;
    if (newText.equals(getText()))
      return;
    _putText(newText);
    _fireTextChange();
  }

  /** Typing over a selection removes and inserts; the change is reported once, when both are done. */
  @Override
  public void replaceSelection(String content)
  {
    _replacing = true;
    try
    {
      super.replaceSelection(content);
    }
    finally
    {
      _replacing = false;
    }
    _fireTextChange();
  }

  /** True while the field puts in a text that was set, not typed. */
  protected boolean isSettingText()
  {
    return _settingText;
  }

  private void _putPendingText()
  {
    String text = _pendingText;
    _pendingText = null;
    if (text == null)
      return;
    if (!text.equals(getText()))
      _putText(text);
    _lastText = getText();
  }

  private void _putText(String text)
  {
    _settingText = true;
    try
    {
      super.setText(text);
    }
    finally
    {
      _settingText = false;
    }
  }

  private void _documentChanged()
  {
    if (_settingText || _replacing)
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
    _pendingText = null;
    String old = _lastText;
    _lastText = getText();
    firePropertyChange("text", old, _lastText);
  }
}
