// Stand-in for the host IDE's class of this name: a text field for a number held by an element of
// the view. Typed keys put in digits only; a text that is set (the model's value) shows as it is. Its
// bound "text" property works as ModelessEditorTextField's.
package oracle.jdeveloper.xml.j2ee.flateditor;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;

public class FlatEditorNumberTextField extends ModelessEditorTextField
{
  private final XmlView _view;
  private final XmlKey _key;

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
        fb.insertString(offset, isSettingText() ? text : _digits(text), attrs);
      }

      @Override
      public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
        throws BadLocationException
      {
        fb.replace(offset, length, isSettingText() ? text : _digits(text), attrs);
      }
    });
  }

  /** True when the field's text differs from the text of the key's element in the view. */
  public boolean hasValueChanged()
  {
    return !getText().equals(FlatEditorModelUtils.getNodeText(FlatEditorModelUtils.findNode(_view, _key)));
  }

  private static String _digits(String text)
  {
    return text == null ? null : text.replaceAll("[^0-9]", "");
  }
}
