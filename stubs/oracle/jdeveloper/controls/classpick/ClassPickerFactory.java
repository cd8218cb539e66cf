// Stand-in for the host IDE's class of this name. The host attaches class-name completion to the
// field; this stand-in has no class index to complete from, so it only tells the user, in a tool
// tip, what the field takes.
package oracle.jdeveloper.controls.classpick;

import javax.swing.JTextField;

import oracle.ide.Context;

public final class ClassPickerFactory
{
  private ClassPickerFactory()
  {
  }

  public static void attach(JTextField tf, Context ctx, int flags)
  {
    tf.setToolTipText("Type a fully qualified class name");
  }
}
