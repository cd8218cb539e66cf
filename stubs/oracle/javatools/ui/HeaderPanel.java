// Stand-in for the host IDE's class of this name: a collapsible section, a Header on top and the
// hosted component below it, shown only while the header is expanded.
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class HeaderPanel<T extends JComponent> extends JPanel
{
  private final Header _header = new Header();
  private final JPanel _body = new JPanel(new BorderLayout());
  private final JLabel _helpText = new JLabel();

  public HeaderPanel()
  {
    super(new BorderLayout());
    setOpaque(false);
    _body.setOpaque(false);
    _helpText.setForeground(Colors.HINT_TEXT);
    _helpText.setFont(_helpText.getFont().deriveFont(_helpText.getFont().getSize2D() - 1f));
    _helpText.setVisible(false);
    _body.add(_helpText, BorderLayout.NORTH);
    add(_header, BorderLayout.NORTH);
    add(_body, BorderLayout.CENTER);
    _header.addPropertyChangeListener("expanded", e -> {
      _body.setVisible(Boolean.TRUE.equals(e.getNewValue()));
      revalidate();
      repaint();
    });
  }

  public Header getHeader()
  {
    return _header;
  }

  public void setHostedComponent(JComponent component)
  {
    Component old = ((BorderLayout)_body.getLayout()).getLayoutComponent(BorderLayout.CENTER);
    if (old != null)
      _body.remove(old);
    _body.add(component, BorderLayout.CENTER);
    revalidate();
  }

  /** A small hint line between the header and the hosted component. */
  public void setStaticHelpText(String text)
  {
    _helpText.setText(text);
    _helpText.setVisible(text != null && !text.isEmpty());
  }
}
