// Stand-in for the host IDE's class of this name: finds and creates the elements that XmlKeys name.
// A key is a path from the root; a child is matched by the namespace and local name of the key's last
// step, and a new child goes in at the place that the order array gives it among its siblings.
package oracle.jdeveloper.xml.j2ee.flateditor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class FlatEditorModelUtils
{
  private FlatEditorModelUtils()
  {
  }

  /** The element at the key's whole path from the document element, or null. */
  public static Node findNode(AbstractModel model, XmlKey key)
  {
    Document document = model.getDocument();
    if (document == null || key == null)
      return null;
    QualifiedName[] path = key.getPath();
    Node node = document.getDocumentElement();
    if (!matches(node, path[0]))
      return null;
    for (int i = 1; i < path.length && node != null; i++)
      node = _findChild(node, path[i], 0);
    return node;
  }

  /** The element at the key's path, made with any missing step (appended) on the way. */
  public static Node findOrCreateNode(AbstractModel model, XmlKey key)
  {
    Document document = model.getDocument();
    QualifiedName[] path = key.getPath();
    Node node = document.getDocumentElement();
    if (node == null)
      node = document.appendChild(document.createElementNS(path[0].getNamespace(), path[0].getName()));
    for (int i = 1; i < path.length; i++)
    {
      Node child = _findChild(node, path[i], 0);
      if (child == null)
        child = node.appendChild(document.createElementNS(path[i].getNamespace(), path[i].getName()));
      node = child;
    }
    return node;
  }

  public static Element findFirstChild(Node parent, XmlKey key)
  {
    return findChildAt(parent, key, 0);
  }

  public static Element findChildElement(Node parent, XmlKey key)
  {
    return findChildAt(parent, key, 0);
  }

  /** The index-th child element that the key's last step names, or null. */
  public static Element findChildAt(Node parent, XmlKey key, int index)
  {
    if (parent == null || key == null)
      return null;
    return _findChild(parent, _last(key), index);
  }

  /** The child elements with that qualified name, in document order. */
  public static Iterator<Element> findChildElements(Node parent, QualifiedName qn)
  {
    List<Element> children = new ArrayList<Element>();
    for (Node child = parent == null ? null : parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (matches(child, qn))
        children.add((Element)child);
    }
    return children.iterator();
  }

  /** Makes a new child element at the place the order gives it, even when it has same-named siblings. */
  public static Node createChildElementAt(AbstractModel model, Node parent, XmlKey key, XmlKey[] order)
  {
    if (parent == null)
      return null;
    Element element = parent.getOwnerDocument().createElementNS(key.getNamespace(), key.getLocalName());
    return parent.insertBefore(element, _insertionPoint(parent, key.getLocalName(), order));
  }

  public static Node createChildElementAt(AbstractModel model, XmlKey parentKey, XmlKey key, XmlKey[] order)
  {
    return createChildElementAt(model, findOrCreateNode(model, parentKey), key, order);
  }

  public static Element findOrCreateChildElementAt(AbstractModel model, Node parent, XmlKey key, XmlKey[] order)
  {
    Element element = findFirstChild(parent, key);
    return element != null ? element : (Element)createChildElementAt(model, parent, key, order);
  }

  /**
   * Sets the text of the child that the key names, made at its ordered place when missing. Empty text
   * removes an element that is not required.
   */
  public static void addElementWithTextAt(AbstractModel model, Node parent, XmlKey key, XmlKey[] order,
                                          boolean required, String text)
  {
    if (parent == null)
      return;
    if ((text == null || text.length() == 0) && !required)
    {
      Element element = findFirstChild(parent, key);
      if (element != null)
        parent.removeChild(element);
      return;
    }
    findOrCreateChildElementAt(model, parent, key, order).setTextContent(text == null ? "" : text);
  }

  /** Sets the node's text; empty text removes a node that is not required. */
  public static void setTextContext(Node node, String text, boolean required)
  {
    if (node == null)
      return;
    if ((text == null || text.length() == 0) && !required)
    {
      if (node.getParentNode() != null)
        node.getParentNode().removeChild(node);
      return;
    }
    node.setTextContent(text == null ? "" : text);
  }

  /** The node's text as it stands; "" for null. */
  public static String getNodeText(Node node)
  {
    return node == null ? "" : node.getTextContent();
  }

  /** True when the node, or an element above it, has that local name. */
  public static boolean isNodeUnderAncestor(Node node, String localName)
  {
    for (Node n = node; n != null; n = n.getParentNode())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE && Objects.equals(localName, n.getLocalName()))
        return true;
    }
    return false;
  }

  public static boolean matches(Node node, QualifiedName qn)
  {
    return node != null && node.getNodeType() == Node.ELEMENT_NODE &&
           Objects.equals(qn.getName(), node.getLocalName()) &&
           Objects.equals(qn.getNamespace(), node.getNamespaceURI());
  }

  private static QualifiedName _last(XmlKey key)
  {
    return QualifiedName.getQualifiedName(key.getNamespace(), key.getLocalName());
  }

  private static Element _findChild(Node parent, QualifiedName qn, int index)
  {
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (matches(child, qn) && index-- == 0)
        return (Element)child;
    }
    return null;
  }

  /** The position of a local name in the order (by the last step's local name), or -1. */
  private static int _orderIndex(XmlKey[] order, String localName)
  {
    for (int i = 0; order != null && i < order.length; i++)
    {
      if (order[i] != null && localName.equals(order[i].getLocalName()))
        return i;
    }
    return -1;
  }

  /**
   * The node to insert a new element before: after the last child element that comes no later than it
   * in the order, else before the first child element that comes after it. Without a place in the order,
   * after its last same-named sibling, else at the end.
   */
  private static Node _insertionPoint(Node parent, String localName, XmlKey[] order)
  {
    int index = _orderIndex(order, localName);
    Node after = null;
    Node firstLater = null;
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() != Node.ELEMENT_NODE)
        continue;
      if (index < 0)
      {
        if (localName.equals(child.getLocalName()))
          after = child;
        continue;
      }
      int childIndex = _orderIndex(order, child.getLocalName());
      if (childIndex >= 0 && childIndex <= index)
        after = child;
      else if (childIndex > index && firstLater == null)
        firstLater = child;
    }
    if (after != null)
      return after.getNextSibling();
    return firstLater;
  }
}
