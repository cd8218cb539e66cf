// Stand-in for the host IDE's class of this name: makes the view for a model and usage; the base knows none.
package oracle.bali.xml.model;

public class XmlViewFactory
{
  public XmlView createView(XmlModel model, XmlUsage usage)
  {
    return null;
  }
}
