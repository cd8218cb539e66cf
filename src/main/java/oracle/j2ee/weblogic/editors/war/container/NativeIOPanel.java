/*
 * Binds a checkbox and a byte-count number field to the native-io-enabled and
 * minimum-native-file-size elements under container-descriptor in a weblogic-web-app XML model.
 * init builds the XML keys, lays out the widgets and registers the listeners, and it must run
 * before any other method because they all read those keys. updateUIComponents pulls the current
 * values from the view's model into the widgets. The inner listeners push widget edits back to the
 * model through transaction tasks, and on focus they select the matching model node.
 */
package oracle.j2ee.weblogic.editors.war.container;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.javatools.ui.Colors;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorNumberTextField;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorUIUtils;

import org.w3c.dom.Node;

/**
 * Panel for the Native I/O settings.
 */
public final class NativeIOPanel extends AbstractFlatEditorPanel {

    /**
     * Keys are created in init from the panel's XML namespace; they stay null until then, and
     * every model lookup and write here uses them.
     */
    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _CON_DESC_KEY;
    private XmlKey _NATIVE_IO_ENABLED_KEY;
    private XmlKey _MIN_NATIVE_FILE_SIZE_KEY;
    private JCheckBox _nativeIOCheckBox;
    private JLabel _minFileSizeLabel;
    private JTextField _minFileSizeField;
    private JLabel _minFileSizeHint;

    public NativeIOPanel(AbstractFlatEditorGui gui, AbstractTabbedPanePanel tabbedPanePanel) {
      super(gui, tabbedPanePanel);
    }

    /**
     * The keys are created before the widgets because the number field's constructor takes the
     * minimum-size and root keys.
     */
    protected void init() {
      // Xml model keys
      _WEBLOGIC_KEY =
          WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
      _CON_DESC_KEY =
          WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "container-descriptor");
      _NATIVE_IO_ENABLED_KEY =
          WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "native-io-enabled");
      _MIN_NATIVE_FILE_SIZE_KEY =
          WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "minimum-native-file-size");

      // Set the layout manager
      setLayout(new GridBagLayout());


      // Create enable native i/o checkbox field
      _nativeIOCheckBox = new JCheckBox();
      _nativeIOCheckBox.setText(WeblogicWebAppBundle.get("NATIVE_IO_ENABLE_NATIVE_IO"));
      // The checkbox spans three columns of row 0, so it sits above the label, field and hint that
      // share row 1.
      add(_nativeIOCheckBox, gbc(0, 0, 3, 1, 1.0, 0.0,
                                 GridBagConstraints.CENTER,
                                 GridBagConstraints.BOTH,
                                 DEFAULT_INSETS, 0, 0));

      // Create min native file size field
      _minFileSizeLabel = new JLabel();
      _minFileSizeLabel.setText(WeblogicWebAppBundle.get("NATIVE_IO_MIN_FILE_SIZE") + ":");
      // The 16-pixel left inset indents the label so the size row appears nested under the
      // checkbox.
      add(_minFileSizeLabel, gbc(0, 1, 0.0, 0.0, new Insets(6, 16, 0, 0)));

      // The concrete type matters: NativeTextFieldListener casts this field back to
      // FlatEditorNumberTextField to call hasValueChanged.
      _minFileSizeField =
          new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                        _MIN_NATIVE_FILE_SIZE_KEY, _WEBLOGIC_KEY, 10);
      _minFileSizeLabel.setLabelFor(_minFileSizeField);
      add(_minFileSizeField, gbc(1, 1, 0.0, 0.0,
                                 GridBagConstraints.WEST,
                                 new Insets(6, 8, 0, 0), 0));

      _minFileSizeHint = new JLabel();
      _minFileSizeHint.setText(WeblogicWebAppBundle.get("BYTES"));
      _minFileSizeHint.setForeground(Colors.HINT_TEXT);
      add(_minFileSizeHint, gbc(2, 1, 0.0, 0.1, new Insets(6, 6, 0, 0)));

      // Register listeners
      NativeCheckBoxListener checkBoxListener = new NativeCheckBoxListener();
      // One listener object handles both item and focus events for the checkbox.
      _nativeIOCheckBox.addItemListener(checkBoxListener);
      _nativeIOCheckBox.addFocusListener(checkBoxListener);
      NativeTextFieldListener textFieldListener = new NativeTextFieldListener();
      // The field is watched through its "text" bound property rather than document events, so the
      // model is updated when that property fires.
      _minFileSizeField.addPropertyChangeListener("text", textFieldListener);
      _minFileSizeField.addFocusListener(textFieldListener);
    }

    /**
     * The widgets end up enabled only when native-io-enabled reads true. A missing
     * container-descriptor unchecks the box and disables the row.
     */
    public void updateUIComponents() {
      boolean nativeIOEnabled = false;

      // Get native i/o enabled value and set the field
      Node containerNode =
          FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _CON_DESC_KEY);
      if (containerNode != null) {
        Node nativeIONode =
            FlatEditorModelUtils.findFirstChild(containerNode, _NATIVE_IO_ENABLED_KEY);
        String nativeIOText = FlatEditorModelUtils.getNodeText(nativeIONode);
        // equalsIgnoreCase accepts "TRUE" or "True" as well. A missing element gives null text,
        // which compares unequal and leaves the box unchecked.
        nativeIOEnabled = "true".equalsIgnoreCase(nativeIOText);
        _nativeIOCheckBox.setSelected(nativeIOEnabled);

        // Set the min native file size
        if (nativeIOEnabled) {
          String minFileSizeText = null;
          Node minFileSize =
              FlatEditorModelUtils.findFirstChild(containerNode, _MIN_NATIVE_FILE_SIZE_KEY);
          if (minFileSize != null) {
            minFileSizeText = FlatEditorModelUtils.getNodeText(minFileSize);
          }
          _minFileSizeField.setText(minFileSizeText);
        }
      } else {
        _nativeIOCheckBox.setSelected(false);
      }

      // nativeIOEnabled is still false on the no-container path, so the label, field and hint are
      // greyed out there too.
      _minFileSizeLabel.setEnabled(nativeIOEnabled);
      _minFileSizeField.setEnabled(nativeIOEnabled);
      _minFileSizeHint.setEnabled(nativeIOEnabled);
    }

    /**
     * Matching is by local name only; the namespace is not compared.
     */
    protected boolean isNodeRecognized(Node node) {
      String name = node.getLocalName();
      return (_NATIVE_IO_ENABLED_KEY.getLocalName().equals(name) ||
          _MIN_NATIVE_FILE_SIZE_KEY.getLocalName().equals(name));
    }

    /**
     * selNodes is ignored; only firstNode is passed to the shared non-table selection helper.
     */
    public boolean updateUISelection(Node[] selNodes, Node firstNode) {
      return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
    }

    /**
     * Listener object for the enable native i/o checkbox.
     */
    private class NativeCheckBoxListener implements ItemListener, FocusListener {

      /**
       * Both elements are written on every toggle, each placed according to the container key
       * order. Checking writes native-io-enabled "true" with the field's current text, for example
       * 2048. Unchecking writes "false" and an empty string for the minimum size.
       */
      public void itemStateChanged(final ItemEvent e) {
        FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicWebAppBundle.get("NATIVE_IO_ENABLE_NATIVE_IO"),
                                          isPanelInitializing()) {
              protected void performTransactionTask(AbstractModel model) {
                boolean selected = false;
                String value = "";
                // The state is read from the event rather than from the checkbox. The field text
                // is taken only on selection, so stale text hidden while the feature was off comes
                // back into the model.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                  selected = true;
                  value = _minFileSizeField.getText();
                }
                // Update the model with the change
                Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                Node containerNode =
                    FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                    weblogicNode,
                                                                    _CON_DESC_KEY,
                                                                    WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
                FlatEditorModelUtils.addElementWithTextAt(model, containerNode,
                                                          _NATIVE_IO_ENABLED_KEY,
                                                          ContainerPanel.getContainerKeyOrder(),
                                                          false, Boolean.toString(selected));
                FlatEditorModelUtils.addElementWithTextAt(model, containerNode,
                                                          _MIN_NATIVE_FILE_SIZE_KEY,
                                                          ContainerPanel.getContainerKeyOrder(),
                                                          false, value);
              }
            };
        task.run(getFlatEditorGui().getView());
      }

      /**
       * Focusing the checkbox selects the native-io-enabled node under container-descriptor, so
       * the editor's selection follows the widget.
       */
      public void focusGained(FocusEvent e) {
        FlatEditorSelectionTask.selectNode(NativeIOPanel.this, _CON_DESC_KEY,
                                           _NATIVE_IO_ENABLED_KEY);
      }

      public void focusLost(FocusEvent e) {
      }
    }

    private class NativeTextFieldListener implements PropertyChangeListener, FocusListener {

      public void propertyChange(PropertyChangeEvent evt) {
        // A transaction is made only when the number field reports that its value changed. A
        // "text" event with an unchanged value writes nothing.
        if (((FlatEditorNumberTextField)_minFileSizeField).hasValueChanged()) {
          FlatEditorTransactionTask task =
              new FlatEditorTransactionTask(WeblogicWebAppBundle.get("NATIVE_IO_MIN_FILE_SIZE"),
                                            isPanelInitializing()) {
                protected void performTransactionTask(AbstractModel model) {
                  // Update the model with the change
                  Node containerNode =
                      FlatEditorModelUtils.findNode(model, _CON_DESC_KEY);
                  // Unlike the checkbox path, this one creates nothing. If container-descriptor
                  // does not exist yet, the typed size is not stored.
                  if (containerNode != null) {
                    FlatEditorModelUtils.addElementWithTextAt(model, containerNode,
                                                              _MIN_NATIVE_FILE_SIZE_KEY,
                                                              ContainerPanel.getContainerKeyOrder(),
                                                              false, _minFileSizeField.getText());
                  }
                }
              };
          task.run(getFlatEditorGui().getView());
        }
      }

      /**
       * Focusing the size field selects the minimum-native-file-size node under
       * container-descriptor.
       */
      public void focusGained(FocusEvent e) {
        FlatEditorSelectionTask.selectNode(NativeIOPanel.this, _CON_DESC_KEY,
                                           _MIN_NATIVE_FILE_SIZE_KEY);
      }

      public void focusLost(FocusEvent e) {
      }
    }
}
