// Stand-in for the host IDE's class of this name: a value XmlKey over a fixed path.
package oracle.bali.xml.metadata;

import java.util.Arrays;

import oracle.bali.xml.grammar.QualifiedName;

public final class ImmutableXmlKey implements XmlKey
{
  private final QualifiedName[] _path;

  private ImmutableXmlKey(QualifiedName[] path)
  {
    _path = path.clone();
  }

  public static XmlKey createElementKey(QualifiedName qn)
  {
    return new ImmutableXmlKey(new QualifiedName[] { qn });
  }

  public static XmlKey createElementKey(QualifiedName[] path)
  {
    return new ImmutableXmlKey(path);
  }

  public String getLocalName()
  {
    return _path[_path.length - 1].getName();
  }

  public String getNamespace()
  {
    return _path[_path.length - 1].getNamespace();
  }

  public QualifiedName[] getPath()
  {
    return _path.clone();
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof ImmutableXmlKey && Arrays.equals(_path, ((ImmutableXmlKey)o)._path);
  }

  @Override
  public int hashCode()
  {
    return Arrays.hashCode(_path);
  }

  @Override
  public String toString()
  {
    return Arrays.toString(_path);
  }
}
