// Stand-in for the host IDE's class of this name: the listener of a "..." button next to a text
// field. A click asks the subclass for a value (a list of values dialog) and puts a chosen one
// into the field.
package oracle.jdeveloper.xml.j2ee.flateditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

public abstract class AbstractLOVButtonActionListener implements ActionListener
{
  private JTextField _lovTextField;

  public AbstractLOVButtonActionListener(JTextField textField)
  {
    _lovTextField = textField;
  }

  /** The value chosen by the user, or null when the user cancels. */
  protected abstract String getValueForTextField();

  protected String getCurrentFieldValue()
  {
    return _lovTextField.getText();
  }

  /** Lets go of the text field; later clicks do nothing. */
  public void dispose()
  {
    _lovTextField = null;
  }

  public void actionPerformed(ActionEvent e)
  {
    if (_lovTextField == null)
      return;
    String value = getValueForTextField();
    if (value != null && _lovTextField != null)
      _lovTextField.setText(value);
  }
}
