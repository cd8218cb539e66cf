/*
 * Edits directory index generation in a WebLogic web-app descriptor: a check box for
 * index-directory-enabled and three radio buttons for index-directory-sort-by, all under
 * container-descriptor. init builds the keys and components and must run first, because every
 * other method reads the fields it sets. updateUIComponents copies the model into the controls and
 * enables the sort controls only when indexing is on. Two inner listeners write changes back as
 * transactions. The check box listener builds the element path and writes both settings. The radio
 * listener writes only the sort key, and only into an existing container-descriptor.
 */
package oracle.j2ee.weblogic.editors.war.container;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

/**
 * A panel presenting the user with directory index generation options.
 */
public final class DirectoryIndexGenerationPanel
  extends AbstractFlatEditorPanel {
  /**
   * Keys stay null until init runs. The root key is used only by the check box listener, which may
   * need to build the element path.
   */
  private XmlKey _WEBLOGIC_KEY;

  private XmlKey _CON_DESC_KEY;

  /**
   * The local names of this key and the sort-by key are what isNodeRecognized matches.
   */
  private XmlKey _INDEX_DIR_ENABLED_KEY;

  private XmlKey _INDEX_DIR_SORT_BY_KEY;

  // components
  private JCheckBox _genDirListCheckBox;

  private JLabel _dirSortKeyLabel;

  private JRadioButton _nameButton;

  private JRadioButton _lastModifiedButton;

  private JRadioButton _sizeButton;

  /**
   * Each of these constants serves as a radio button's label and also as the exact text stored in,
   * and compared against, the sort-by element.
   */
  private static final String _NAME = "NAME";

  private static final String _LAST_MODIFIED = "LAST_MODIFIED";

  private static final String _SIZE = "SIZE";

  public DirectoryIndexGenerationPanel(AbstractFlatEditorGui flatEditor,
                                       AbstractTabbedPanePanel tabbedPanePanel) {
    super(flatEditor, tabbedPanePanel);
  }

  protected void init() {
    _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                 "weblogic-web-app");
    _CON_DESC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                 "container-descriptor");
    _INDEX_DIR_ENABLED_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                          "index-directory-enabled");
    _INDEX_DIR_SORT_BY_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(),
                                                          "index-directory-sort-by");
    setLayout(new GridBagLayout());

    _genDirListCheckBox = new JCheckBox();
    _genDirListCheckBox.setText(WeblogicWebAppBundle.get("DIR_INDEX_GENERATE_DIR_LIST"));
    // The full gbc form gives the check box a width of four columns. That places it above the
    // label and the three radio buttons in row 1.
    add(_genDirListCheckBox,
        gbc(0, 0, 4, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                 GridBagConstraints.BOTH, DEFAULT_INSETS, 0, 0));

    _dirSortKeyLabel = new JLabel();
    _dirSortKeyLabel.setText(WeblogicWebAppBundle.get("DIR_INDEX_DIR_SORT_KEY") +
                             ":");
    // The 16-pixel left inset indents the sort row under the check box.
    add(_dirSortKeyLabel, gbc(0, 1, 0.0, 0.0, new Insets(6, 16, 0, 0)));

    // The ButtonGroup lets at most one of the three radio buttons be selected at a time.
    ButtonGroup dirButtonGroup = new ButtonGroup();
    _nameButton = new JRadioButton();
    _lastModifiedButton = new JRadioButton();
    _sizeButton = new JRadioButton();

    dirButtonGroup.add(_nameButton);
    dirButtonGroup.add(_lastModifiedButton);
    dirButtonGroup.add(_sizeButton);

    _nameButton.setText(_NAME);
    add(_nameButton,
        gbc(1, 1, 0.0, 0.0, GridBagConstraints.WEST, new Insets(6, 8, 0, 0), 0));

    _lastModifiedButton.setText(_LAST_MODIFIED);
    add(_lastModifiedButton,
        gbc(2, 1, 0.0, 0.0, GridBagConstraints.WEST, new Insets(6, 16, 0, 0), 0));

    _sizeButton.setText(_SIZE);
    add(_sizeButton,
        gbc(3, 1, 0.0, 0.0, GridBagConstraints.WEST, new Insets(6, 16, 0, 0), 0));

    // NAME is the default choice, so checking the box before any other pick stores NAME as the
    // sort key. This selection happens before the listeners are attached, so it starts no
    // transaction.
    _nameButton.setSelected(true);

    // The check box and the radio buttons get separate listeners because they write different
    // things. The box writes both settings; a radio button writes only the sort key.
    DirCheckBoxListener checkBoxListener = new DirCheckBoxListener();
    _genDirListCheckBox.addItemListener(checkBoxListener);
    _genDirListCheckBox.addFocusListener(checkBoxListener);

    SortByItemListener itemListener = new SortByItemListener();
    _nameButton.addItemListener(itemListener);
    _lastModifiedButton.addItemListener(itemListener);
    _sizeButton.addItemListener(itemListener);

    _nameButton.addFocusListener(itemListener);
    _lastModifiedButton.addFocusListener(itemListener);
    _sizeButton.addFocusListener(itemListener);
  }

  public void updateUIComponents() {
    // The flag starts false, so a missing container-descriptor both clears the box and disables
    // the sort controls.
    boolean indexDirEnabled = false;
    Node containerNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                                       _CON_DESC_KEY);

    if (containerNode != null) {
      Node indexDirEnabledNode =
        FlatEditorModelUtils.findFirstChild(containerNode, _INDEX_DIR_ENABLED_KEY);
      String indexDirText =
        FlatEditorModelUtils.getNodeText(indexDirEnabledNode);
      // Enabled is read case-insensitively; for example, "True" counts as on.
      indexDirEnabled = "true".equalsIgnoreCase(indexDirText);
      _genDirListCheckBox.setSelected(indexDirEnabled);

      // The sort buttons are synced only when indexing is on. When it is off, they keep whatever
      // selection they already had.
      if (indexDirEnabled) {
        Node sortByNode =
          FlatEditorModelUtils.findFirstChild(containerNode, _INDEX_DIR_SORT_BY_KEY);
        String sortByText = FlatEditorModelUtils.getNodeText(sortByNode);

        // Sort-by matching is case-sensitive. Text such as "name", or a null result, matches
        // nothing and leaves the current button selected.
        if (_NAME.equals(sortByText)) {
          _nameButton.setSelected(true);
        } else if (_LAST_MODIFIED.equals(sortByText)) {
          _lastModifiedButton.setSelected(true);
        } else if (_SIZE.equals(sortByText)) {
          _sizeButton.setSelected(true);
        }
      }
    } else {
      _genDirListCheckBox.setSelected(false);
    }

    // The label and all three buttons follow the flag. They are disabled whenever indexing is off
    // or no container-descriptor exists.
    _dirSortKeyLabel.setEnabled(indexDirEnabled);
    _nameButton.setEnabled(indexDirEnabled);
    _lastModifiedButton.setEnabled(indexDirEnabled);
    _sizeButton.setEnabled(indexDirEnabled);
  }

  /**
   * Matches by local name only, regardless of namespace or parent.
   */
  protected boolean isNodeRecognized(Node node) {
    String name = node.getLocalName();

    return (_INDEX_DIR_ENABLED_KEY.getLocalName().equals(name) ||
            _INDEX_DIR_SORT_BY_KEY.getLocalName().equals(name));
  }

  public boolean updateUISelection(Node[] sel, Node primarySel) {
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this,
                                                                primarySel);
  }

  /*
   * A listener for the main directory check box on this panel.
   */
  private class DirCheckBoxListener implements ItemListener, FocusListener {
    /**
     * This runs for both check and uncheck. The sort value is read from the radio buttons inside
     * the transaction; for example, checking the box with SIZE selected writes enabled as true and
     * sort-by as SIZE.
     */
    public void itemStateChanged(final ItemEvent e) {
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("DIR_INDEX_HEADER"),
                                        isPanelInitializing()) {
          protected void performTransactionTask(AbstractModel model) {
            boolean selected = false;
            // When the box is unchecked, enabled is written as false and the sort-by text keeps
            // this initial value.
            String value = "";

            if (e.getStateChange() == ItemEvent.SELECTED) {
              selected = true;

              if (_nameButton.isSelected()) {
                value = _NAME;
              } else if (_lastModifiedButton.isSelected()) {
                value = _LAST_MODIFIED;
              } else if (_sizeButton.isSelected()) {
                value = _SIZE;
              }
            }

            // Unlike the sort listener, this path uses the find-or-create helpers for the root and
            // container-descriptor. It places container-descriptor by the root key order and both
            // settings by the container key order.
            Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model,
                                                                      _WEBLOGIC_KEY);
            Node containerNode = FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                                 weblogicNode,
                                                                                 _CON_DESC_KEY,
                                                                                 WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
            FlatEditorModelUtils.addElementWithTextAt(model,
                                                      containerNode,
                                                      _INDEX_DIR_ENABLED_KEY,
                                                      ContainerPanel.getContainerKeyOrder(),
                                                      false,
                                                      Boolean.toString(selected));
            FlatEditorModelUtils.addElementWithTextAt(model,
                                                      containerNode,
                                                      _INDEX_DIR_SORT_BY_KEY,
                                                      ContainerPanel.getContainerKeyOrder(),
                                                      false,
                                                      value);
          }
        };

      task.run(getFlatEditorGui().getView());
    }

    /**
     * Focus on the check box selects the enabled element under container-descriptor in the editor.
     */
    public void focusGained(FocusEvent e) {
      FlatEditorSelectionTask.selectNode(DirectoryIndexGenerationPanel.this,
                                         _CON_DESC_KEY,
                                         _INDEX_DIR_ENABLED_KEY);
    }

    public void focusLost(FocusEvent e) {}
  }

  /*
   * The item listener for the sort-by radio buttons.
   */
  private class SortByItemListener implements ItemListener, FocusListener {
    /**
     * Within the ButtonGroup, a change fires DESELECTED on the old button and SELECTED on the new
     * one. Only SELECTED runs a transaction: one run on DESELECTED would refresh the panel from the
     * old value while the group is still switching, and the buttons would re-select each other.
     */
    public void itemStateChanged(final ItemEvent e) {
      if (e.getStateChange() != ItemEvent.SELECTED)
        return;
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("DIR_INDEX_DIR_SORT_KEY"),
                                        isPanelInitializing()) {
          protected void performTransactionTask(AbstractModel model) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
              // The value comes from the button that fired, not from reading the group; for
              // example, clicking the size button writes SIZE.
              Object source = e.getSource();
              String value = "";

              if (source == _nameButton) {
                value = _NAME;
              } else if (source == _lastModifiedButton) {
                value = _LAST_MODIFIED;
              } else if (source == _sizeButton) {
                value = _SIZE;
              }

              // Only an existing container-descriptor is used. If there is none, picking a sort
              // key writes nothing, so this listener never builds the element path.
              Node containerNode =
                FlatEditorModelUtils.findNode(model, _CON_DESC_KEY);

              if (containerNode != null) {
                FlatEditorModelUtils.addElementWithTextAt(model,
                                                          containerNode,
                                                          _INDEX_DIR_SORT_BY_KEY,
                                                          ContainerPanel.getContainerKeyOrder(),
                                                          false,
                                                          value);
              }
            }
          }
        };

      task.run(getFlatEditorGui().getView());
    }

    /**
     * Focus on any of the three buttons selects the sort-by element under container-descriptor.
     */
    public void focusGained(FocusEvent e) {
      FlatEditorSelectionTask.selectNode(DirectoryIndexGenerationPanel.this,
                                         _CON_DESC_KEY,
                                         _INDEX_DIR_SORT_BY_KEY);
    }

    public void focusLost(FocusEvent e) {}
  }
}
