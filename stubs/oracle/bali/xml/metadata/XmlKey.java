// Stand-in for the host IDE's class of this name: the path of an element from the document root.
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

public interface XmlKey
{
  /** The local name of the last step. */
  String getLocalName();

  /** The namespace of the last step. */
  String getNamespace();

  /** The steps from the root, first to last. */
  QualifiedName[] getPath();
}
