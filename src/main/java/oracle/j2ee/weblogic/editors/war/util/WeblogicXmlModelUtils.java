package oracle.j2ee.weblogic.editors.war.util;

import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WeblogicXmlModelUtils
{
  private static List<String> _charsetList;
  
  public static String formatRes(String res, Object... args)
  {
    String val = WeblogicWebAppBundle.get(res);
    // calling MessageFormat.format also handles the single quote char. 
    //For example, we have to replace "don't" with "don''t"
    return MessageFormat.format(val, args);    
  }
  
  public static String getNameSpace(String version)
  {
    // Every input, null included, yields the same namespace string.
    if ((version==null) || !"http://www.bea.com/ns/weblogic/weblogic-web-app/1.0/weblogic-web-app.xsd".equals(version))
     return "http://www.bea.com/ns/weblogic/weblogic-web-app";
    return "http://www.bea.com/ns/weblogic/weblogic-web-app";
  }  

  /**
   * Returns the DOCTYPE system id, or null when the model has no document or the document has no
   * DOCTYPE. The finally block releases the read lock on the early returns too.
   */
  public static String getDescriptorVersion(AbstractModel xmlModel)
  {
    String version = null;
    xmlModel.acquireReadLock();

    try {
      Document doc = xmlModel.getDocument();
      if (doc == null) return null;

      DocumentType docType = doc.getDoctype();
      if (docType == null) return null;

      version = docType.getSystemId();
    } finally {
      xmlModel.releaseReadLock();
    }

    return version;
  }

  public static List<String> getAvailableJavaCharsets()
  {
    // The list is built on the first call and the same instance is returned afterwards, so a
    // change a caller makes to it is seen by all later callers. Entries follow the canonical-name
    // order of Charset.availableCharsets().
    if ( _charsetList == null ) 
    {
      _charsetList = new ArrayList<String>();
      // now add the charset that is supported by JVM
      Set<Map.Entry<String, Charset>> charsetSet = Charset.availableCharsets().entrySet();
      Iterator<Map.Entry<String, Charset>> charsetIterator = charsetSet.iterator();
      Map.Entry<String, Charset> charsetEntity = null;
      while (charsetIterator.hasNext()) 
      {
        charsetEntity = charsetIterator.next();
        _charsetList.add(charsetEntity.getValue().name());
      }
    }
    return _charsetList;
  }

  /**
   * Gets the list of descriptor elements for 
   * <parent-element><element-name>desired values</></> scenario.
   * 
   * @param xmlSourceNode the selected XML node
   * @param parentName local name of the parent element
   * @param elementName local name of the descriptor element 
   * @return list of values for the descriptor element
   */
  public static List<String> getDescriptorElementList(XMLSourceNode xmlSourceNode, 
      String parentName, String elementName)
  {
    return getDescriptorElementList(xmlSourceNode, parentName, elementName, null);
  }
  
  /**
   * Gets the list of descriptor elements for 
   * <parent-element><element-name><trailing-name>desired value</></></> scenario.
   * 
   * @param xmlSourceNode the selected XML node
   * @param parentName local name of the parent element
   * @param elementName local name of the descriptor element
   * @param trailingName local name of the trailing element
   * @return list of values for the descriptor element
   */
  public static List<String> getDescriptorElementList(XMLSourceNode xmlSourceNode, 
        String parentName, String elementName, String trailingName)
  {
    List<String> elementList = new ArrayList<String>();
    // A null node yields an empty list rather than null.
    if (xmlSourceNode != null)
    {
      // get the model from the xml context
      AbstractModel model = 
        XMLSourceNode.getXmlContext(Context.newIdeContext(xmlSourceNode)).getModel();

      model.acquireReadLock();
      try 
      {
        Document doc = model.getDocument();
        if (doc != null)
        {
          Element rootElement = doc.getDocumentElement();
          if (rootElement != null)
          {
            // get the namespace from the root
            String namespace = rootElement.getNamespaceURI();
            QualifiedName parentQN = QualifiedName.getQualifiedName(namespace, parentName);
            Iterator<Element> parentIterator =
              FlatEditorModelUtils.findChildElements(rootElement, parentQN);
            while (parentIterator.hasNext())
            {
              Element parent = parentIterator.next();
              // getElementsByTagNameNS searches all descendants, not just direct children, and
              // only the first match under each parent is used.
              Node elementNode = parent.getElementsByTagNameNS(namespace, elementName).item(0);
              if (elementNode != null)
              {
                if (trailingName != null)
                {
                  Node traileNode = ((Element)elementNode).getElementsByTagNameNS(namespace, trailingName).item(0);
                  // When the trailing element is missing, the text of the element itself is used
                  // instead.
                  if (traileNode != null)
                  {
                    elementNode = traileNode;
                  }
                }
                String name = FlatEditorModelUtils.getNodeText(elementNode);
                // Elements with empty text are skipped, so the list may be shorter than the number
                // of parents found.
                if (!"".equals(name))
                {
                  elementList.add(name);
                }
              }
            }
          }
        }
      }
      finally 
      {
        model.releaseReadLock();
      }
    }
    return elementList;
  }
}
