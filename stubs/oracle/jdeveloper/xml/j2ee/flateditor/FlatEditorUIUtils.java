// Stand-in for the host IDE's class of this name: small helpers of the form panels.
package oracle.jdeveloper.xml.j2ee.flateditor;

import java.awt.Insets;

import javax.swing.JButton;

import org.w3c.dom.Node;

public final class FlatEditorUIUtils
{
  private FlatEditorUIUtils()
  {
  }

  /** A small "..." button that opens a list of values. */
  public static JButton createBrowseButton()
  {
    JButton button = new JButton("...");
    button.setMargin(new Insets(0, 4, 0, 4));
    return button;
  }

  /** A panel without a table handles the selection of a node that it recognizes, and shows it. */
  public static boolean updateUISelectionForNonTablePanels(AbstractFlatEditorPanel panel, Node node)
  {
    boolean recognized = node != null && panel.isNodeRecognized(node);
    if (recognized)
      panel.scrollRectToVisible(panel.getVisibleRect());
    return recognized;
  }
}
