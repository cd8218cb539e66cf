// Stand-in for the host IDE's class of this name: the tabs of a form editor, one "finger tab" per panel.
package oracle.jdeveloper.xml.j2ee.flateditor;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public abstract class AbstractTabbedPanePanel extends JPanel
{
  /** The descriptor's namespace, set by init before any tab is built. */
  protected String _namespace;

  private final JTabbedPane _tabs = new JTabbedPane(JTabbedPane.LEFT);
  private final List<AbstractFlatEditorPanel> _panels = new ArrayList<AbstractFlatEditorPanel>();

  public AbstractTabbedPanePanel(AbstractFlatEditorGui gui)
  {
    super(new BorderLayout());
    add(_tabs, BorderLayout.CENTER);
    init(gui);
  }

  protected abstract void init(AbstractFlatEditorGui gui);

  protected void addFingerTab(AbstractFlatEditorPanel panel, String title)
  {
    _panels.add(panel);
    JScrollPane scroller = new JScrollPane(panel);
    scroller.getVerticalScrollBar().setUnitIncrement(16);
    _tabs.add(title, scroller);
  }

  String getNamespace()
  {
    return _namespace;
  }

  /** The tab panels, in tab order. */
  public List<AbstractFlatEditorPanel> getPanels()
  {
    return _panels;
  }

  public JTabbedPane getTabbedPane()
  {
    return _tabs;
  }

  void showPanel(AbstractFlatEditorPanel panel)
  {
    _tabs.setSelectedIndex(_panels.indexOf(panel));
  }
}
