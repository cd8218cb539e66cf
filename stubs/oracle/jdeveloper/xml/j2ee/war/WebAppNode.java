// Stand-in for the host IDE's class of this name: the project's web.xml.
package oracle.jdeveloper.xml.j2ee.war;

import java.io.File;

import oracle.bali.xml.addin.XMLSourceNode;

public class WebAppNode extends XMLSourceNode
{
  public WebAppNode(File file)
  {
    super(file);
  }

  /** The project's WEB-INF/web.xml, or the web.xml in the project folder; null when there is none. */
  public static WebAppNode findInElement(File project)
  {
    File file = findFile(project, "WEB-INF/web.xml", "web.xml");
    return file == null ? null : new WebAppNode(file);
  }
}
