/*
 * Edits the container-descriptor section of a weblogic-web-app descriptor, using eight check boxes
 * for boolean child elements and five text fields for text child elements. init builds
 * namespace-qualified XmlKeys from getXmlNamespace(), lays out the controls and attaches two
 * shared listeners. updateUIComponents copies the model into the controls, and the listeners write
 * control changes back inside FlatEditorTransactionTask runs. Those writes create weblogic-web-app
 * and container-descriptor when they are missing and insert children in key order. Focus events
 * select the matching node in the editor, and isNodeRecognized and updateUISelection let the
 * editor route a selected node to this panel. Every key and control field is assigned in init, so
 * init must run before any other method uses them.
 */
package oracle.j2ee.weblogic.editors.war.container;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlModelUtils;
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
 * Panel for the container-descriptor settings, one of the tabbed flat-editor panels; its state is
 * the set of XmlKeys and Swing controls held in the fields at the bottom.
 */
public final class ContainerGeneralPanel extends AbstractFlatEditorPanel {
  /**
   * Only forwards to the superclass; no keys or components are created here, they come from init.
   */
  public ContainerGeneralPanel(AbstractFlatEditorGui flatEditorGui,
                               AbstractTabbedPanePanel tabbedPanePanel) {
    super(flatEditorGui, tabbedPanePanel);
  }

  /**
   * Builds every key before any component, because the servlet pool size field's constructor
   * receives _SERVLET_POOL_SIZE_KEY and _WEBLOGIC_KEY and would otherwise get null. Each key pairs
   * the local element name with the namespace returned by getXmlNamespace().
   */
  protected void init() {
    _WEBLOGIC_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
    _CON_DESC_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "container-descriptor");
    _REDIRECT_CONTENT_TYPE_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "redirect-content-type");
    _REDIRECT_CONTENT_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "redirect-content");
    _SESSION_MONITORING_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "session-monitoring-enabled");
    _SAVE_SESSIONS_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "save-sessions-enabled");
    _PREFER_WEB_INF_CLASSES_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "prefer-web-inf-classes");
    _DEFAULT_MIME_TYPE_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "default-mime-type");
    _DISABLE_SERVLET_MAPPINGS_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "disable-implicit-servlet-mappings");
    _TEMP_DIR_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "temp-dir");
    _OPTIM_SERIAL_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "optimistic-serialization");
    _SHOW_ARCHIVED_REAL_PATH_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "show-archived-real-path-enabled");
    _REQUIRE_ADMIN_TRAFFIC_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "require-admin-traffic");
    _ACCESS_LOGGING_DISABLED_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "access-logging-disabled");
    _SERVLET_POOL_SIZE_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "single-threaded-servlet-pool-size");

    // The outer panel is one column: rows 0 to 7 hold the check boxes and row 8 holds the nested
    // displayPanel with the labelled text fields.
    setLayout(new GridBagLayout());

    // A 3-pixel top gap separates stacked check boxes; the first box uses zero insets so it sits
    // flush with the top of the panel.
    Insets checkBoxInsets = new Insets(3, 0, 0, 0);
    
    _optimSerialCheckBox = new JCheckBox();
    _optimSerialCheckBox.setText(WeblogicWebAppBundle.get("CON_GENERAL_OPTIM_SERIALIZATION"));
    add(_optimSerialCheckBox, gbc(0, 0, 1.0, 0.0,
                                  new Insets(0, 0, 0, 0))
    );
    
    _archiveRealPathCheckBox = new JCheckBox();
    // formatRes receives the literal method name as an argument for the resource text instead of a
    // plain bundle lookup, unlike most labels here.
    _archiveRealPathCheckBox.setText(WeblogicXmlModelUtils.formatRes("CON_GENERAL_ARCHIVE_REAL_PATH", "getRealPath()"));
    add(_archiveRealPathCheckBox, gbc(0, 1, 1.0, 0.0, checkBoxInsets));

    _sessionMonitoringCheckBox = new JCheckBox();
    _sessionMonitoringCheckBox.setText(WeblogicWebAppBundle.get("CON_GENERAL_SESSION_MONITORING"));
    add(_sessionMonitoringCheckBox, gbc(0, 2, 1.0, 0.0, checkBoxInsets));

    _allowTrafficCheckBox = new JCheckBox();
    _allowTrafficCheckBox.setText(WeblogicWebAppBundle.get("CON_GENERAL_ALLOW_ADMIN_TRAFFIC"));
    add(_allowTrafficCheckBox, gbc(0, 3, 1.0, 0.0, checkBoxInsets));

    _saveSessionCheckBox = new JCheckBox();
    _saveSessionCheckBox.setText(WeblogicWebAppBundle.get("CON_GENERAL_SAVE_SESSIONS_ENABLED"));
    add(_saveSessionCheckBox, gbc(0, 4, 1.0, 0.0, checkBoxInsets));

    _preferLoadingClassesCheckBox = new JCheckBox();
    // Same pattern as the real-path box: the literal directory name is passed into the resource
    // text through formatRes.
    _preferLoadingClassesCheckBox.setText(WeblogicXmlModelUtils.formatRes("CON_GENERAL_LOAD_WEB_INF_CLASSES", "WEB-INF"));
    add(_preferLoadingClassesCheckBox, gbc(0, 5, 1.0, 0.0, checkBoxInsets));

    _disableAccessLoggingCheckBox = new JCheckBox();
    _disableAccessLoggingCheckBox.
        setText(WeblogicWebAppBundle.get("CON_GENERAL_DISABLE_ACCESS_LOGGING"));
    add(_disableAccessLoggingCheckBox, gbc(0, 6, 1.0, 0.0, checkBoxInsets));

    _disableServletMappingCheckBox = new JCheckBox();
    _disableServletMappingCheckBox.
        setText(WeblogicWebAppBundle.get("CON_GENERAL_DISABLE_IMPLICIT_SERVLET_MAPPING"));
    add(_disableServletMappingCheckBox, gbc(0, 7, 1.0, 0.0, checkBoxInsets));
    
    // Grid of displayPanel: column 0 holds labels, columns 1 and 2 hold fields that span two
    // cells, column 3 holds the grey deprecated hints, and column 4 holds a strut on row 2.
    JPanel displayPanel = new JPanel();
    displayPanel.setLayout(new GridBagLayout());
    add(displayPanel, gbc(0, 8, 1.0, 0.0, DEFAULT_INSETS));

    JLabel tempDirLabel = new JLabel();
    // Labels get a 6-pixel top gap, and fields get the same gap plus 8 pixels on the left so they
    // stand apart from their labels.
    Insets labelInsets = new Insets(6, 0, 0, 0);
    Insets fieldInsets = new Insets(6, 8, 0, 0);
    tempDirLabel.setText(WeblogicWebAppBundle.get("CON_GENERAL_TEMP_DIR")+ ":");
    displayPanel.add(tempDirLabel, gbc(0, 0, 0.0, 0.0, labelInsets));
    _tempDirField = new ModelessEditorTextField(10);
    // setLabelFor associates the label with the field, so Swing accessibility and label mnemonics
    // point at this field.
    tempDirLabel.setLabelFor(_tempDirField);
    displayPanel.add(_tempDirField, gbc(1, 0, 2, 1, 1.0, 0.0,
                                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                        fieldInsets, 0, 0));
    JLabel mimeTypeLabel = new JLabel();
    mimeTypeLabel.setText(WeblogicXmlModelUtils.formatRes("CON_GENERAL_DEFAULT_MIME_TYPE", "MIME") + ":");
    displayPanel.add(mimeTypeLabel, gbc(0, 1, 0.0, 0.0, labelInsets));
    _mimeTypeField = new ModelessEditorTextField(10);
    mimeTypeLabel.setLabelFor(_mimeTypeField);
    displayPanel.add(_mimeTypeField, gbc(1, 1, 2, 1, 1.0, 0.0,
                                  GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                  fieldInsets, 0, 0));
    
    JLabel redirectContentTypeLabel = new JLabel();
    redirectContentTypeLabel.setText(WeblogicWebAppBundle.get("CON_GENERAL_REDIRECT_CONTENT_TYPE")+ ":");
    displayPanel.add(redirectContentTypeLabel, gbc(0, 2, 0.0, 0.0, labelInsets));
    _redirectContentTypeField = new ModelessEditorTextField(10);
    redirectContentTypeLabel.setLabelFor(_redirectContentTypeField);              
    // Unlike the other text fields, this one gets weightx 0.75; the strut added at column 4 of the
    // same row takes weightx 0.25.
    displayPanel.add(_redirectContentTypeField, gbc(1, 2, 2, 1, 0.75, 0.0,
                                  GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                  fieldInsets, 0, 0));
    
    // Hints sit 10 pixels below the row top and 6 pixels right of the field, drawn in the hint
    // colour to mark the element as deprecated.
    Insets hintInsets = new Insets(10, 6, 0, 0);
    JLabel redirectContentTypeHint = new JLabel();
    redirectContentTypeHint.setText(WeblogicWebAppBundle.get("DEPRECATED"));
    redirectContentTypeHint.setForeground(Colors.HINT_TEXT);
    displayPanel.add(redirectContentTypeHint, gbc(3, 2, 0.0, 0.1, hintInsets));
    
    // A fixed 10-pixel horizontal strut in column 4 that carries the remaining 0.25 horizontal
    // weight of row 2.
    Component emptyBox = Box.createHorizontalStrut(10);
    displayPanel.add(emptyBox, gbc(4, 2, 0.25, 0.0, DEFAULT_INSETS));
    
    JLabel redirectContentLabel = new JLabel();
    redirectContentLabel.setText(WeblogicWebAppBundle.get("CON_GENERAL_REDIRECT_CONTENT")+ ":");
    displayPanel.add(redirectContentLabel, gbc(0, 3, 0.0, 0.0, labelInsets));
    _redirectContentField = new ModelessEditorTextField(10);
    redirectContentLabel.setLabelFor(_redirectContentField);
    displayPanel.add(_redirectContentField, gbc(1, 3, 2, 1, 1.0, 0.0,
                                  GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                  fieldInsets, 0, 0));
    JLabel redirectContentHint = new JLabel();
    redirectContentHint.setText(WeblogicWebAppBundle.get("DEPRECATED"));
    redirectContentHint.setForeground(Colors.HINT_TEXT);
    displayPanel.add(redirectContentHint, gbc(3, 3, 0.0, 0.1, hintInsets));
    
    JLabel servPoolSizeLabel = new JLabel();
    servPoolSizeLabel.setText(WeblogicWebAppBundle.get("CON_GENERAL_SERVLET_POOL_SIZE")+ ":");
    displayPanel.add(servPoolSizeLabel, gbc(0, 4, 0.0, 0.0, labelInsets));
    // The only number field, built from the view and both keys; it is stored in a JTextField
    // field, so propertyChange has to cast it back to reach hasValueChanged.
    _servletPoolSizeField = new FlatEditorNumberTextField(getFlatEditorGui().getView(), 
                                                          _SERVLET_POOL_SIZE_KEY,
                                                          _WEBLOGIC_KEY, 10, false);
    servPoolSizeLabel.setLabelFor(_servletPoolSizeField);
    // Uses a gbc overload with a WEST anchor and zero weight, so this field keeps its preferred
    // width instead of stretching like the text fields above.
    displayPanel.add(_servletPoolSizeField, gbc(1, 4, 0.0, 0.0, 
                                                GridBagConstraints.WEST, fieldInsets, 0));
    JLabel servPoolSizeHint = new JLabel();
    servPoolSizeHint.setText(WeblogicWebAppBundle.get("DEPRECATED"));
    servPoolSizeHint.setForeground(Colors.HINT_TEXT);
    // The pool size hint goes in column 2, directly after the field, rather than in column 3 like
    // the other hints.
    displayPanel.add(servPoolSizeHint, gbc(2, 4, 0.0, 0.1, hintInsets));
                             
                             
    // Add listeners
    GeneralCheckBoxListener checkBoxListener = new GeneralCheckBoxListener();
    _optimSerialCheckBox.addItemListener(checkBoxListener);
    _archiveRealPathCheckBox.addItemListener(checkBoxListener);
    _sessionMonitoringCheckBox.addItemListener(checkBoxListener);
    _allowTrafficCheckBox.addItemListener(checkBoxListener);
    _saveSessionCheckBox.addItemListener(checkBoxListener);
    _preferLoadingClassesCheckBox.addItemListener(checkBoxListener);
    _disableAccessLoggingCheckBox.addItemListener(checkBoxListener);
    _disableServletMappingCheckBox.addItemListener(checkBoxListener);

    // Focus on a check box selects the corresponding element through FlatEditorSelectionTask,
    // keeping the editor selection in step with the control in use.
    _optimSerialCheckBox.addFocusListener(checkBoxListener);
    _archiveRealPathCheckBox.addFocusListener(checkBoxListener);
    _sessionMonitoringCheckBox.addFocusListener(checkBoxListener);
    _allowTrafficCheckBox.addFocusListener(checkBoxListener);
    _saveSessionCheckBox.addFocusListener(checkBoxListener);
    _preferLoadingClassesCheckBox.addFocusListener(checkBoxListener);
    _disableAccessLoggingCheckBox.addFocusListener(checkBoxListener);
    _disableServletMappingCheckBox.addFocusListener(checkBoxListener);

    // Model writes for the text fields are driven by "text" property changes fired by each field,
    // not by document events; the same instance also handles focus for selection.
    GeneralTextFieldsListener textFieldsListener = new GeneralTextFieldsListener();
    _tempDirField.addPropertyChangeListener("text", textFieldsListener);
    _mimeTypeField.addPropertyChangeListener("text", textFieldsListener);
    _redirectContentTypeField.addPropertyChangeListener("text", textFieldsListener);
    _redirectContentField.addPropertyChangeListener("text", textFieldsListener);
    _servletPoolSizeField.addPropertyChangeListener("text", textFieldsListener);
    _tempDirField.addFocusListener(textFieldsListener);
    _mimeTypeField.addFocusListener(textFieldsListener);
    _redirectContentTypeField.addFocusListener(textFieldsListener);
    _redirectContentField.addFocusListener(textFieldsListener);
    _servletPoolSizeField.addFocusListener(textFieldsListener);
  }

  /**
   * Reads the container-descriptor found in the view into the controls. A box is checked only when
   * the child's text equals "true" exactly, so a missing element, "false", "TRUE" or " true" all
   * leave it unchecked. Setting the controls fires the same listeners that write to the model, and
   * those tasks are built with isPanelInitializing().
   */
  public void updateUIComponents() {
    Node containerNode =
      FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _CON_DESC_KEY);
    if (containerNode != null) {
       // check optim serialization
      Node optimSerialNode =
        FlatEditorModelUtils.findFirstChild(containerNode, _OPTIM_SERIAL_KEY);
      String optimSerialText = FlatEditorModelUtils.getNodeText(optimSerialNode);
      _optimSerialCheckBox.setSelected("true".equals(optimSerialText));
      
      // check show archived real path
      Node archiveNode =
        FlatEditorModelUtils.findFirstChild(containerNode, _SHOW_ARCHIVED_REAL_PATH_KEY);
      String archiveText = FlatEditorModelUtils.getNodeText(archiveNode);
      _archiveRealPathCheckBox.setSelected("true".equals(archiveText));
      
      // check session monitoring
      Node sessionMonitoringNode =
        FlatEditorModelUtils.findFirstChild(containerNode, _SESSION_MONITORING_KEY);
      String sessionMonitoringText = FlatEditorModelUtils.getNodeText(sessionMonitoringNode);
      _sessionMonitoringCheckBox.setSelected("true".equals(sessionMonitoringText));
      
      // check allow traffic
      Node adminTrafficNode =
        FlatEditorModelUtils.findFirstChild(containerNode, _REQUIRE_ADMIN_TRAFFIC_KEY);
      String adminTrafficText = FlatEditorModelUtils.getNodeText(adminTrafficNode);
      _allowTrafficCheckBox.setSelected("true".equals(adminTrafficText));
      
      // check save session
      Node saveSessionNode =
        FlatEditorModelUtils.findFirstChild(containerNode, _SAVE_SESSIONS_KEY);
      String saveSessionText = FlatEditorModelUtils.getNodeText(saveSessionNode);
      _saveSessionCheckBox.setSelected("true".equals(saveSessionText));
      
      // check prefer loading
      Node preferLoadingNode =
        FlatEditorModelUtils.findFirstChild(containerNode, _PREFER_WEB_INF_CLASSES_KEY);
      String preferLoadingText = FlatEditorModelUtils.getNodeText(preferLoadingNode);
      _preferLoadingClassesCheckBox.setSelected("true".equals(preferLoadingText));

      // check disable access logging
      Node accessLoggingNode =
        FlatEditorModelUtils.findFirstChild(containerNode, _ACCESS_LOGGING_DISABLED_KEY);
      String accessLoggingText = FlatEditorModelUtils.getNodeText(accessLoggingNode);
      _disableAccessLoggingCheckBox.setSelected("true".equals(accessLoggingText));
      
      // check servlet mappings
      Node servletMappingNode =
          FlatEditorModelUtils.findFirstChild(containerNode, _DISABLE_SERVLET_MAPPINGS_KEY);
      String servletMappingText = FlatEditorModelUtils.getNodeText(servletMappingNode);
      _disableServletMappingCheckBox.setSelected("true".equals(servletMappingText));

      // temp dir
      Node tempDirNode =
        FlatEditorModelUtils.findFirstChild(containerNode, _TEMP_DIR_KEY);
      String tempDirText = FlatEditorModelUtils.getNodeText(tempDirNode);
      // Text fields receive the node text as given by getNodeText, including when findFirstChild
      // found no element.
      _tempDirField.setText(tempDirText);
      
      // mime type
      Node mimeTypeNode =
         FlatEditorModelUtils.findFirstChild(containerNode, _DEFAULT_MIME_TYPE_KEY);
      String mimeTypeText = FlatEditorModelUtils.getNodeText(mimeTypeNode);
      _mimeTypeField.setText(mimeTypeText);

      // redirect content type
      Node redirectContentTypeNode =
        FlatEditorModelUtils.findFirstChild(containerNode, _REDIRECT_CONTENT_TYPE_KEY);
      String redirectContentTypeText = FlatEditorModelUtils.getNodeText(redirectContentTypeNode);
      _redirectContentTypeField.setText(redirectContentTypeText);

      // redirect content
      Node redirectContentNode =
         FlatEditorModelUtils.findFirstChild(containerNode, _REDIRECT_CONTENT_KEY);
      String redirectContentText = FlatEditorModelUtils.getNodeText(redirectContentNode);
      _redirectContentField.setText(redirectContentText);

      // servlet pool size
      String servletPoolSizeText = null;
      Node servletPoolSizeNode =
         FlatEditorModelUtils.findFirstChild(containerNode, _SERVLET_POOL_SIZE_KEY);
      if (servletPoolSizeNode != null) {
        servletPoolSizeText = FlatEditorModelUtils.getNodeText(servletPoolSizeNode);
      }
      _servletPoolSizeField.setText(servletPoolSizeText);

    } else {
      // With no container-descriptor in the view, every control is reset: boxes unchecked, text
      // fields emptied, and the pool size field set to null to match the absent-element case
      // above.
      _optimSerialCheckBox.setSelected(false);
      _archiveRealPathCheckBox.setSelected(false);
      _sessionMonitoringCheckBox.setSelected(false);
      _allowTrafficCheckBox.setSelected(false);
      _saveSessionCheckBox.setSelected(false);
      _preferLoadingClassesCheckBox.setSelected(false);
      _disableAccessLoggingCheckBox.setSelected(false);
      _disableServletMappingCheckBox.setSelected(false);
      _tempDirField.setText("");
      _mimeTypeField.setText("");
      _redirectContentTypeField.setText("");
      _redirectContentField.setText("");
      _servletPoolSizeField.setText(null);
    }
  }
  
  /**
   * Matches by local name only, so an element with one of these thirteen names is accepted
   * whatever its namespace or position. A node whose getLocalName() is null, as DOM Level 1 nodes
   * have, matches nothing. container-descriptor and weblogic-web-app are not in the list.
   */
  protected boolean isNodeRecognized(Node node) {
    String name = node.getLocalName();
    return  _ACCESS_LOGGING_DISABLED_KEY.getLocalName().equals(name) ||
            _DEFAULT_MIME_TYPE_KEY.getLocalName().equals(name) ||
            _DISABLE_SERVLET_MAPPINGS_KEY.getLocalName().equals(name) ||
            _OPTIM_SERIAL_KEY.getLocalName().equals(name) ||
            _PREFER_WEB_INF_CLASSES_KEY.getLocalName().equals(name) ||
            _REDIRECT_CONTENT_KEY.getLocalName().equals(name) ||
            _REDIRECT_CONTENT_TYPE_KEY.getLocalName().equals(name) ||
            _REQUIRE_ADMIN_TRAFFIC_KEY.getLocalName().equals(name) ||
            _SAVE_SESSIONS_KEY.getLocalName().equals(name) ||
            _SERVLET_POOL_SIZE_KEY.getLocalName().equals(name) ||
            _SESSION_MONITORING_KEY.getLocalName().equals(name) ||
            _SHOW_ARCHIVED_REAL_PATH_KEY.getLocalName().equals(name) ||
            _TEMP_DIR_KEY.getLocalName().equals(name);
  }

  /**
   * Leaves the selection decision to the shared helper for non-table panels and passes it only
   * firstNode and this panel.
   */
  public boolean updateUISelection(Node[] selNodes, Node firstNode) {
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, firstNode);
  }

  // Listener class for check boxes
  private class GeneralCheckBoxListener implements ItemListener, FocusListener {
    /**
     * Records each toggle as one model transaction labelled with the GENERAL_HEADER text. SELECTED
     * writes "true" and DESELECTED writes "false", so unchecking keeps the element with text
     * "false" rather than removing it, unlike a cleared text field. The event is final so the
     * anonymous task can read it.
     */
    public void itemStateChanged(final ItemEvent e) {
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("GENERAL_HEADER"),
                                      isPanelInitializing()) {
        protected void performTransactionTask(AbstractModel model) {
          boolean selected = false;
          if (e.getStateChange() == ItemEvent.SELECTED) 
            selected = true;
          
          // A null key means the event came from a component this listener does not map, and the
          // transaction then changes nothing.
          XmlKey key = _getXmlKey(e);
   
          if (key != null) {
            // Ensures the path exists before writing: the root is found or created, then
            // container-descriptor is found or created and placed by the weblogic key order, then
            // the child is added and placed by the container key order.
            Node weblogicNode =
              FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
            Node containerNode = FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogicNode, 
                                                               _CON_DESC_KEY, 
                                                               WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder()); 
            FlatEditorModelUtils.addElementWithTextAt(model, 
                                                      containerNode, 
                                                      key, 
                                                      ContainerPanel.getContainerKeyOrder(),
                                                      false, 
                                                      Boolean.toString(selected));
          }
        }
      };
      // The transaction runs against the editor view, the same view that updateUIComponents reads
      // from.
      task.run(getFlatEditorGui().getView());
    }
    
    /**
     * The key may be null for an unmapped source; it is still passed to selectNode together with
     * the container key.
     */
    public void focusGained(FocusEvent e) {
      FlatEditorSelectionTask.
        selectNode(ContainerGeneralPanel.this, _CON_DESC_KEY, _getXmlKey(e));
    }

    /**
     * Focus loss does nothing; check-box changes are already written in itemStateChanged.
     */
    public void focusLost(FocusEvent e) {
    }

    /**
     * Maps a check box to its element key by identity comparison and returns null for any other
     * source. itemStateChanged and focusGained both use it, so one mapping governs writing and
     * selection.
     */
    private XmlKey _getXmlKey(EventObject e) {
    Object source = e.getSource();
    XmlKey key = null;
    if (source == _optimSerialCheckBox) {
      key = _OPTIM_SERIAL_KEY;
    }
    else if (source == _archiveRealPathCheckBox) {
      key = _SHOW_ARCHIVED_REAL_PATH_KEY;
    }
    else if (source == _sessionMonitoringCheckBox) {
      key = _SESSION_MONITORING_KEY;
    }
    else if (source == _allowTrafficCheckBox) {
      key = _REQUIRE_ADMIN_TRAFFIC_KEY;
    }
    else if (source == _saveSessionCheckBox) {
      key = _SAVE_SESSIONS_KEY;
    }
    else if (source == _preferLoadingClassesCheckBox) {
      key = _PREFER_WEB_INF_CLASSES_KEY;
    }
    else if (source == _disableAccessLoggingCheckBox) {
      key = _ACCESS_LOGGING_DISABLED_KEY;
    }
    else if (source == _disableServletMappingCheckBox) {
        key = _DISABLE_SERVLET_MAPPINGS_KEY;
    }
    return key;     
  }
  }

  // listener class for text fields
  private class GeneralTextFieldsListener implements PropertyChangeListener, FocusListener {
    /**
     * Maps the firing field to a key and its current text, then writes in a transaction. The pool
     * size field counts only when hasValueChanged() is true; otherwise it falls into the last
     * branch with a null key and the task does nothing.
     */
    public void propertyChange(PropertyChangeEvent evt) {
      Object source = evt.getSource();
      // Both locals are final so the anonymous task can capture them, which is why every branch,
      // including the fallback, assigns both.
      final XmlKey key; 
      final String value;
      if (source == _tempDirField) {
        key = _TEMP_DIR_KEY;
        value = _tempDirField.getText();
      }
      else if (source == _mimeTypeField) {
        key = _DEFAULT_MIME_TYPE_KEY;
        value = _mimeTypeField.getText();
      }
      else if (source == _redirectContentTypeField) {
        key = _REDIRECT_CONTENT_TYPE_KEY;
        value = _redirectContentTypeField.getText();        
      }
      else if (source == _redirectContentField) {
        key = _REDIRECT_CONTENT_KEY;
        value = _redirectContentField.getText();
      }
      else if (source == _servletPoolSizeField && 
               ((FlatEditorNumberTextField)_servletPoolSizeField).hasValueChanged()) {
        key = _SERVLET_POOL_SIZE_KEY;
        value = _servletPoolSizeField.getText(); 
      }
      else {
        key = null;
        value = "";
      }
      // perform tx
      FlatEditorTransactionTask task =
          new FlatEditorTransactionTask(WeblogicWebAppBundle.get("GENERAL_HEADER"),
                                        isPanelInitializing()) {
          protected void performTransactionTask(AbstractModel model) {  
            // An empty value removes the element rather than storing empty text. Example: clearing
            // the temp dir when temp-dir is container-descriptor's only child node removes
            // temp-dir, then removes the now childless container-descriptor, while
            // weblogic-web-app stays.
            if (key != null) {
              // remove the node if value is empty string.
              if ("".equals(value)) {
                // The removal path only looks nodes up and never creates them, so clearing a field
                // that has no element leaves the model unchanged.
                Node containerNode = 
                  FlatEditorModelUtils.findNode(model, _CON_DESC_KEY);
                
                if (containerNode != null) {
                  Node checkNode =
                    FlatEditorModelUtils.findFirstChild(containerNode, key);
                  if (checkNode != null) {
                    Node parentNode = checkNode.getParentNode();
                    parentNode.removeChild(checkNode);
                    
                    // if parent has no children, remove the parent
                    if (parentNode.getChildNodes().getLength() == 0) {
                      parentNode.getParentNode().removeChild(parentNode);
                    }
                  }
                }
              }
              else { 
                // A non-empty value takes the same create-and-place path as the check boxes and
                // stores the field text exactly as typed.
                Node weblogicNode =
                  FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                Node containerNode = FlatEditorModelUtils.
                  findOrCreateChildElementAt(model, weblogicNode, _CON_DESC_KEY, 
                                             WeblogicWebAppTabbedPanePanel.
                                                getWeblogicXmlKeyOrder()); 
                FlatEditorModelUtils.addElementWithTextAt(model,
                                                          containerNode, 
                                                          key,
                                                          ContainerPanel.getContainerKeyOrder(),
                                                          false, 
                                                          value);
              }
            }              
          }};    
        // Runs even when key is null, in which case the transaction body makes no change.
        task.run(getFlatEditorGui().getView());
    }
    
    /**
     * Same source-to-key mapping as propertyChange, minus the value and the hasValueChanged test,
     * so focusing the pool size field always selects its element.
     */
    public void focusGained(FocusEvent e) {
      Object source = e.getSource();
      XmlKey key = null;
      if (source == _tempDirField) {
        key = _TEMP_DIR_KEY;
      }
      else if (source == _mimeTypeField) {
        key = _DEFAULT_MIME_TYPE_KEY;
      }
      else if (source == _redirectContentTypeField) {
        key = _REDIRECT_CONTENT_TYPE_KEY;
      }
      else if (source == _redirectContentField) {
        key = _REDIRECT_CONTENT_KEY;
      }
      else if (source == _servletPoolSizeField) {
        key = _SERVLET_POOL_SIZE_KEY;
      }
      FlatEditorSelectionTask.selectNode(ContainerGeneralPanel.this, _CON_DESC_KEY, key);
    }

    /**
     * Focus loss does nothing; text is written through the "text" property change, not on leaving
     * the field.
     */
    public void focusLost(FocusEvent e) {
    }
  }
  
  /**
   * Keys for the root and container-descriptor elements and the thirteen child elements; all are
   * null until init assigns them.
   */
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _CON_DESC_KEY;
  private XmlKey _REDIRECT_CONTENT_TYPE_KEY;
  private XmlKey _REDIRECT_CONTENT_KEY;
  private XmlKey _SESSION_MONITORING_KEY;
  private XmlKey _SAVE_SESSIONS_KEY;
  private XmlKey _PREFER_WEB_INF_CLASSES_KEY;
  private XmlKey _DEFAULT_MIME_TYPE_KEY;
  private XmlKey _DISABLE_SERVLET_MAPPINGS_KEY;
  private XmlKey _TEMP_DIR_KEY;
  private XmlKey _OPTIM_SERIAL_KEY;
  private XmlKey _SHOW_ARCHIVED_REAL_PATH_KEY;
  private XmlKey _REQUIRE_ADMIN_TRAFFIC_KEY;
  private XmlKey _ACCESS_LOGGING_DISABLED_KEY;
  private XmlKey _SERVLET_POOL_SIZE_KEY;
  
  /**
   * Each check box maps to one boolean child element through _getXmlKey.
   */
  private JCheckBox _optimSerialCheckBox;
  private JCheckBox _archiveRealPathCheckBox;
  private JCheckBox _sessionMonitoringCheckBox;
  private JCheckBox _allowTrafficCheckBox;
  private JCheckBox _saveSessionCheckBox;
  private JCheckBox _preferLoadingClassesCheckBox;
  private JCheckBox _disableAccessLoggingCheckBox;
  private JCheckBox _disableServletMappingCheckBox;

  /**
   * Text fields read in updateUIComponents and written in propertyChange; _servletPoolSizeField
   * holds a FlatEditorNumberTextField, which propertyChange relies on in its cast.
   */
  private JTextField _tempDirField;
  private JTextField _mimeTypeField;
  private JTextField _redirectContentTypeField;
  private JTextField _redirectContentField;
  private JTextField _servletPoolSizeField;
}
