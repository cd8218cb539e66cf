// Stand-in for the host IDE's class of this name: a text field for a number held by an element of
// the view. It takes digits only and fires the bound "text" property (old, new) on every change,
// typed or set; setting the text it already holds does nothing, and a setText made while its
// document notifies is applied once the notification is over.
package oracle.jdeveloper.xml.j2ee.flateditor;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;

public class FlatEditorNumberTextField extends JTextField
{
  private final XmlView _view;
  private final XmlKey _key;
  private String _lastText = "";
  private boolean _settingText;
  private boolean _notifying;

  public FlatEditorNumberTextField(XmlView view, XmlKey key, XmlKey ancestorKey, int columns)
  {
    this(view, key, ancestorKey, columns, false);
  }

  public FlatEditorNumberTextField(XmlView view, XmlKey key, XmlKey ancestorKey, int columns, boolean flag)
  {
    super(columns);
    _view = view;
    _key = key;
    ((AbstractDocument)getDocument()).setDocumentFilter(new DocumentFilter()
    {
      @Override
      public void insertString(FilterBypass fb, int offset, String text, AttributeSet attrs)
        throws BadLocationException
      {
        fb.insertString(offset, _digits(text), attrs);
      }

      @Override
      public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
        throws BadLocationException
      {
        fb.replace(offset, length, _digits(text), attrs);
      }
    });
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

  /** True when the field's text differs from the text of the key's element in the view. */
  public boolean hasValueChanged()
  {
    return !getText().equals(FlatEditorModelUtils.getNodeText(FlatEditorModelUtils.findNode(_view, _key)));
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

  private static String _digits(String text)
  {
    return text == null ? null : text.replaceAll("[^0-9]", "");
  }
}
