// Stand-in for the host IDE's class of this name: makes the GUI for a view and usage; the base knows none.
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public class JDevXmlGuiFactory
{
  public XmlGui createGui(XmlView view, XmlUsage usage)
  {
    return null;
  }
}
