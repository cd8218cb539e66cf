// Stand-in for the host IDE's class of this name: watches a text area and reports its new text
// through textChanged when the area loses the focus with a text other than it had on focus gain.
package oracle.jdeveloper.xml.j2ee.flateditor;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextArea;

public abstract class FlatEditorTextAreaListener implements FocusListener
{
  private final JTextArea _watchedArea;
  private String _textOnFocus;

  public FlatEditorTextAreaListener(JTextArea area)
  {
    _watchedArea = area;
    _textOnFocus = area.getText();
  }

  public abstract void textChanged(String newValue);

  public void focusGained(FocusEvent e)
  {
    _textOnFocus = _watchedArea.getText();
  }

  public void focusLost(FocusEvent e)
  {
    String text = _watchedArea.getText();
    if (!text.equals(_textOnFocus))
    {
      _textOnFocus = text;
      textChanged(text);
    }
  }
}
