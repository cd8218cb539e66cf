// Stand-in for the host IDE's class of this name: the one editor manager, which remembers the editor
// class preferred for each node class.
package oracle.ide.editor;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorLayoutListener;

public class EditorManager
{
  private static final EditorManager _manager = new EditorManager();
  private final Map<Class, Class> _editorClasses = new LinkedHashMap<Class, Class>();

  public static EditorManager getEditorManager()
  {
    return _manager;
  }

  public void registerPreferredLayoutListener(Class nodeClass, Class editorClass, String layoutName,
                                              FlatEditorLayoutListener listener)
  {
    _editorClasses.put(nodeClass, editorClass);
  }

  /** The editor class registered for the node class, or null. */
  public Class getEditorClass(Class nodeClass)
  {
    return _editorClasses.get(nodeClass);
  }
}
