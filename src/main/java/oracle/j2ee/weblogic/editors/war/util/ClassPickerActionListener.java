/*
 * Ties a text field to a class picker: the constructor attaches a picker built from the view's IDE
 * context, and the button handler fills the field with the value resolved from the view and the
 * field's current text.
 */
package oracle.j2ee.weblogic.editors.war.util;

import javax.swing.JTextField;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlView;
import oracle.jdeveloper.controls.classpick.ClassPickerFactory;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractLOVButtonActionListener;
import oracle.jdeveloper.xml.j2ee.flateditor.ClassPickerCellEditor;

public class ClassPickerActionListener extends AbstractLOVButtonActionListener
{
  private XmlView _view;

  public ClassPickerActionListener(XmlView view, JTextField tf)
  {
    super(tf);
    _view = view;
    // The view's context must be a JDevXmlContext, or this cast throws.
    ClassPickerFactory.attach(tf, ((JDevXmlContext)_view.getContext()).createContext(), 
        27);
  }

  protected String getValueForTextField()
  {   
    return ClassPickerCellEditor.getValueForTextField(_view, getCurrentFieldValue());
  }
}
