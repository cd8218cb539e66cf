// Stand-in for the host IDE's class of this name: a namespace and a local name, compared by value.
package oracle.bali.xml.grammar;

import java.util.Objects;

public final class QualifiedName
{
  private final String _namespace;
  private final String _localName;

  private QualifiedName(String namespace, String localName)
  {
    _namespace = namespace;
    _localName = localName;
  }

  public static QualifiedName getQualifiedName(String namespaceUri, String localName)
  {
    return new QualifiedName(namespaceUri, localName);
  }

  public String getNamespace()
  {
    return _namespace;
  }

  public String getName()
  {
    return _localName;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof QualifiedName && Objects.equals(_namespace, ((QualifiedName)o)._namespace) &&
           Objects.equals(_localName, ((QualifiedName)o)._localName);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(_namespace, _localName);
  }

  @Override
  public String toString()
  {
    return _namespace == null ? _localName : "{" + _namespace + "}" + _localName;
  }
}
