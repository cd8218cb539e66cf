// Stand-in for the host IDE's class of this name: the GUI an editor shows over an XmlView.
package oracle.bali.xml.gui;

import javax.swing.JComponent;

public abstract class XmlGui
{
  /** The component the host shows for this GUI. */
  public abstract JComponent getGuiComponent();
}
