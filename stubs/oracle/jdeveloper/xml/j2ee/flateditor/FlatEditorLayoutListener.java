// Stand-in for the host IDE's class of this name: told when the preferred layout of an editor opens;
// the stand-in host has nothing to do then.
package oracle.jdeveloper.xml.j2ee.flateditor;

public class FlatEditorLayoutListener
{
  public FlatEditorLayoutListener()
  {
  }
}
