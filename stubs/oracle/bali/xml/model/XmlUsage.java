// Stand-in for the host IDE's class of this name: names the editor a view or GUI is made for.
package oracle.bali.xml.model;

public class XmlUsage
{
  private final String _name;

  public XmlUsage(String name)
  {
    _name = name;
  }

  @Override
  public String toString()
  {
    return _name;
  }
}
