// Stand-in for the host IDE's class of this name: one descriptor file parsed into a namespace-aware
// JDK DOM (DOCTYPE and XML declaration kept), edited in transactions and written back by save().
package oracle.bali.xml.model;

import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Node;

public class XmlModel extends AbstractModel
{
  /** The XML declaration at the file's start (after a UTF-8 byte order mark), as the file has it. */
  private static final Pattern _DECLARATION = Pattern.compile("(?:\u00EF\u00BB\u00BF)?(<\\?xml\\s.*?\\?>)", Pattern.DOTALL);

  private final File _file;
  private final Document _document;
  private final String _declaration;
  private final ReentrantReadWriteLock _lock = new ReentrantReadWriteLock();
  private final List<Runnable> _listeners = new ArrayList<Runnable>();
  private int _depth;

  public XmlModel(File file)
  {
    _file = file;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      // The DOCTYPE stays in the document, but its DTD is not fetched.
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      _document = factory.newDocumentBuilder().parse(file);
      Matcher declaration = _DECLARATION.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
      _declaration = declaration.lookingAt() ? declaration.group(1) : null;
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException("Cannot read " + file + ": " + e.getMessage(), e);
    }
    _dropIndentation(_document.getDocumentElement());
  }

  public File getFile()
  {
    return _file;
  }

  @Override
  public Document getDocument()
  {
    return _document;
  }

  @Override
  protected ReentrantReadWriteLock getLock()
  {
    return _lock;
  }

  /** Runs the edit under the write lock; when the outermost edit ends, the listeners hear of it. */
  public void performTransaction(Runnable edit)
  {
    _lock.writeLock().lock();
    _depth++;
    try
    {
      edit.run();
    }
    finally
    {
      _depth--;
      _lock.writeLock().unlock();
    }
    if (_depth == 0)
    {
      for (Runnable listener : new ArrayList<Runnable>(_listeners))
        listener.run();
    }
  }

  public void addChangeListener(Runnable listener)
  {
    _listeners.add(listener);
  }

  /**
   * Writes the document back to its file, indented, with the XML declaration as the file had it, its
   * DOCTYPE, and each node around the root element on a line of its own.
   */
  public void save() throws Exception
  {
    acquireReadLock();
    try
    {
      String encoding = _document.getXmlEncoding() == null ? "UTF-8" : _document.getXmlEncoding();
      String newline = System.lineSeparator();
      StringWriter out = new StringWriter();
      if (_declaration != null)
        out.write(_declaration + newline);
      TransformerFactory factory = TransformerFactory.newInstance();
      for (Node child = _document.getFirstChild(); child != null; child = child.getNextSibling())
      {
        if (child.getNodeType() == Node.DOCUMENT_TYPE_NODE)
          continue;
        Transformer transformer = factory.newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        DocumentType docType = _document.getDoctype();
        // The serializer writes the DOCTYPE right before the root element.
        if (docType != null && child == _document.getDocumentElement())
        {
          if (docType.getPublicId() != null)
            transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, docType.getPublicId());
          if (docType.getSystemId() != null)
            transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, docType.getSystemId());
        }
        transformer.transform(new DOMSource(child), new StreamResult(out));
        if (!out.toString().endsWith(newline))
          out.write(newline);
      }
      Files.write(_file.toPath(), out.toString().getBytes(encoding));
    }
    finally
    {
      releaseReadLock();
    }
  }

  /** Drops the whitespace between elements; save() indents again. */
  private static void _dropIndentation(Node node)
  {
    boolean hasElements = false;
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
      hasElements |= c.getNodeType() == Node.ELEMENT_NODE;
    Node child = node.getFirstChild();
    while (child != null)
    {
      Node next = child.getNextSibling();
      if (hasElements && child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty())
        node.removeChild(child);
      else if (child.getNodeType() == Node.ELEMENT_NODE)
        _dropIndentation(child);
      child = next;
    }
  }
}
