/*
 * Swing form that edits the logging child of the weblogic-web-app element and keeps the XML model
 * and its controls in step in both directions. init creates the XmlKeys and the nested grid-bag
 * panels, then attaches one listener object to each group of controls. Each listener turns a user
 * change into a FlatEditorTransactionTask that writes to the model, and on focus it asks
 * FlatEditorSelectionTask to select the matching node. updateUIComponents works the other way: it
 * reads the nodes to pick the logging and rotation radio buttons, fill the fields and enable only
 * the controls that apply. The logging listener and the rotation listener both call
 * _updateRotationTypeSpecificModelFromUI, so rotation children are written the same way in the
 * order held by _keyOrder, and every key and component field is assigned only in init.
 */
package oracle.j2ee.weblogic.editors.war.application;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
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
 * this panel represents the logging element's behaviour in the ui
 */
public final class LoggingPanel extends AbstractFlatEditorPanel
{
  /**
   * Assigns none of this class's own fields. The keys, controls and listeners are all set in init,
   * so they stay null until init has run.
   */
  public LoggingPanel(AbstractFlatEditorGui flatEditorGui,
                      AbstractTabbedPanePanel parentPanel)
  {
    super(flatEditorGui, parentPanel);
  }

  /**
   * Builds the panel in three stages: the thirteen XmlKeys, then the component tree, then the
   * listeners. The keys come first because the three FlatEditorNumberTextField constructors take
   * _WEBLOGIC_KEY and their own key. The listeners come last so none of them sees an event while
   * controls are still being created and added.
   */
  protected void init()
  {
    // All thirteen keys are built from this one namespace value. This covers the root key, the
    // logging key and the eleven child keys that _keyOrder lists.
    final String xmlNamespace = getXmlNamespace();
    _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(xmlNamespace,
                                                 "weblogic-web-app");  //NOI18N
    _LOGGING_KEY = WeblogicXmlKeys.createXmlKey(xmlNamespace,
                                                "logging"); //NOI18N
    _ENABLED_KEY = WeblogicXmlKeys.createXmlKey(xmlNamespace,
                                                "logging-enabled"); //NOI18N
    _DATE_FORMAT_KEY = WeblogicXmlKeys.createXmlKey(xmlNamespace,
                                                    "date-format-pattern"); //NOI18N
    _FILE_COUNT_KEY = WeblogicXmlKeys.createXmlKey(xmlNamespace, "file-count"); //NOI18N
    _FILE_SIZE_LIMIT_KEY = WeblogicXmlKeys.createXmlKey(xmlNamespace,
                                                        "file-size-limit"); //NOI18N
    _LOG_FILENAME_KEY = WeblogicXmlKeys.createXmlKey(xmlNamespace,
                                                     "log-filename"); //NOI18N
    _NO_OF_FILES_LIMITED_KEY = WeblogicXmlKeys.createXmlKey(xmlNamespace,
                                                            "number-of-files-limited"); //NOI18N
    _ROTATE_ON_STARTUP_KEY = WeblogicXmlKeys.createXmlKey(xmlNamespace,
                                                          "rotate-log-on-startup"); //NOI18N
    _ROTATION_DIR_KEY = WeblogicXmlKeys.createXmlKey(xmlNamespace,
                                                     "log-file-rotation-dir"); //NOI18N
    _ROTATION_INTERVAL_KEY = WeblogicXmlKeys.createXmlKey(xmlNamespace,
                                                          "file-time-span"); //NOI18N
    _ROTATION_TIME_KEY = WeblogicXmlKeys.createXmlKey(xmlNamespace,
                                                      "rotation-time"); //NOI18N
    _ROTATION_TYPE_KEY = WeblogicXmlKeys.createXmlKey(xmlNamespace,
                                                      "rotation-type"); //NOI18N

    // establish desired child ordering within the "logging" element
    _keyOrder = new XmlKey[] {
      _LOG_FILENAME_KEY, _ENABLED_KEY, _ROTATION_TYPE_KEY,
      _NO_OF_FILES_LIMITED_KEY, _FILE_COUNT_KEY, _FILE_SIZE_LIMIT_KEY,
      _ROTATE_ON_STARTUP_KEY, _ROTATION_DIR_KEY, _ROTATION_TIME_KEY,
      _ROTATION_INTERVAL_KEY, _DATE_FORMAT_KEY,};

    // The outer panel gets a single child, alignPanel, which is added near the end of init. Every
    // visible control sits inside containerPanel's grid.
    setLayout(new VerticalFlowLayout());

    // containerPanel is a seven-row grid. Rows 0 to 2 hold the logging radio buttons spanning both
    // columns, and rows 3 to 5 hold label and control pairs. Row 6 holds _basePanel, which carries
    // the rotation sub panels across both columns.
    JPanel containerPanel = new JPanel();
    containerPanel.setLayout(new GridBagLayout());


    //
    // radio buttons for specifying the logging behavior
    //
    ButtonGroup loggingButtonGroup = new ButtonGroup();
    // The three buttons share loggingButtonGroup, so selecting one deselects the one selected
    // before. That deselection sends a DESELECTED item event, which LoggingItemListener skips.
    _disableButton = new JRadioButton();
    _systemLogButton = new JRadioButton();
    _webappLogButton = new JRadioButton();

    loggingButtonGroup.add(_disableButton);
    loggingButtonGroup.add(_systemLogButton);
    loggingButtonGroup.add(_webappLogButton);

    _disableButton.setText(WeblogicWebAppBundle.get("LOGGING_DISABLE_MANAGED_CONN"));
    // The first button uses DEFAULT_INSETS. The next two get a top inset of ONE_ROW_GAP pixels,
    // which spaces the three options vertically.
    containerPanel.add(_disableButton,
                       gbc(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                           GridBagConstraints.NONE, DEFAULT_INSETS, 0, 0));
    _systemLogButton.setText(WeblogicWebAppBundle.get("LOGGING_WRITE_TO_SYSTEM_LOG"));

    final int ONE_ROW_GAP = 6;    // 1 row gap for the next two radio buttons
    containerPanel.add(_systemLogButton,
                       gbc(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                           GridBagConstraints.NONE, new Insets(ONE_ROW_GAP, 0,
                                                               0, 0), 0, 0));
    _webappLogButton.setText(WeblogicWebAppBundle.get("LOGGING_WRITE_TO_WEBAPP_LOG"));
    containerPanel.add(_webappLogButton,
                       gbc(0, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                           GridBagConstraints.NONE, new Insets(ONE_ROW_GAP, 0,
                                                               0, 0), 0, 0));

    // log-filename, date-format-pattern, and the rotation fields are only
    //  enabled when writing to the webapp log
    _logFileLabel = new JLabel();
    // The trailing asterisk goes with log-filename being the one field written with a true boolean
    // flag to addElementWithTextAt, both in LoggingItemListener and in LoggingTextFieldsListener.
    _logFileLabel.setText(WeblogicWebAppBundle.get("LOGGING_LOG_FILE") + ":*");
    containerPanel.add(_logFileLabel,
                       gbc(0, 3, 0.0, 0.0, LABEL_INSETS));

    // This field is filled from log-filename by updateUIComponents. User edits reach the model
    // through LoggingTextFieldsListener, and the current text is also read when
    // LoggingItemListener rebuilds the logging element.
    _logFileField = new ModelessEditorTextField(10);
    _logFileLabel.setLabelFor(_logFileField);
    containerPanel.add(_logFileField,
                       gbc(1, 3, 0.75, 0.0, COMPONENT_INSETS));

    _dateFormatLabel = new JLabel();
    _dateFormatLabel.setText(WeblogicWebAppBundle.get("LOGGING_DATE_FORMAT_PATTERN") + ":");
    containerPanel.add(_dateFormatLabel,
                       gbc(0, 4, 0.0, 0.0, LABEL_INSETS));

    _dateFormatField = new ModelessEditorTextField(15);
    _dateFormatLabel.setLabelFor(_dateFormatField);
    containerPanel.add(_dateFormatField,
                       gbc(1, 4, 1.0, 0.0, GridBagConstraints.WEST, COMPONENT_INSETS, 0));

    // radio buttons for specifying the log rotation type
    _logFileRotLabel = new JLabel();
    _logFileRotLabel.setText(WeblogicWebAppBundle.get("LOGGING_LOG_FILE_ROTATION") + ":");
    containerPanel.add(_logFileRotLabel,
                       gbc(0, 5, 0.0, 0.0, LABEL_INSETS));

    // rotationPanel lays out the three rotation buttons in one row, in columns 0 to 2. A 16 pixel
    // left inset separates the second and third buttons from the one before.
    JPanel rotationPanel = new JPanel();

    rotationPanel.setLayout(new GridBagLayout());
    containerPanel.add(rotationPanel,
                       gbc(1, 5, 1.0, 0.0, GridBagConstraints.WEST, COMPONENT_INSETS,
                           GridBagConstraints.BOTH));

    // This group is separate from loggingButtonGroup, so the rotation choice stays selected
    // independently of the logging choice and is read by _getRotationTypeText.
    ButtonGroup rotationButtonGroup = new ButtonGroup();

    _rotationBySizeButton = new JRadioButton();
    _rotationByTimeButton = new JRadioButton();
    _noRotationButton = new JRadioButton();
    rotationButtonGroup.add(_rotationBySizeButton);
    rotationButtonGroup.add(_rotationByTimeButton);
    rotationButtonGroup.add(_noRotationButton);
    _rotationBySizeButton.setText(WeblogicWebAppBundle.get("LOGGING_BY_SIZE"));
    rotationPanel.add(_rotationBySizeButton,
                      gbc(0, 0, 0.0, 0.0, GridBagConstraints.WEST,
                          DEFAULT_INSETS, 0));
    _rotationByTimeButton.setText(WeblogicWebAppBundle.get("LOGGING_BY_TIME"));
    rotationPanel.add(_rotationByTimeButton,
                      gbc(1, 0, 0, 0, GridBagConstraints.WEST, new Insets(0, 16,
                                                                          0, 0), 0));
    _noRotationButton.setText(WeblogicWebAppBundle.get("LOGGING_NO_ROTATION"));
    rotationPanel.add(_noRotationButton,
                      gbc(2, 0, 0, 0, GridBagConstraints.WEST, new Insets(0, 16,
                                                                          0, 0), 0));

    // base panel within the container panel that hosts the panels
    //  depending on the log rotation type
    _basePanel = new TransparentPanel();
    // _basePanel either holds _rotationTypePanel or is empty. _updateRotationTypeSubPanel switches
    // between the two states and revalidates afterwards.
    _basePanel.setLayout(new VerticalFlowLayout());
    containerPanel.add(_basePanel,
                       gbc(0, 6, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                           DEFAULT_INSETS, 0, 0));

    // the rotation type panel hosts the panel that depends on the
    //  rotation type selection
    // it also contains the panel that contains fields common to byTime and
    //  bySize rotation types
    _rotationTypePanel = new JPanel();
    _rotationTypePanel.setLayout(new GridBagLayout());
    // Added here so the rotation area exists before updateUIComponents first runs. At this point
    // _dynamicPanel is still empty, so only the common fields in commonPanel show.
    _basePanel.add(_rotationTypePanel);

    // the dynamic panel hosts one of the bySize or byTime panels, as needed
    _dynamicPanel = new JPanel();
    // _dynamicPanel is row 0 of _rotationTypePanel. commonPanel is added later as row 1, so the
    // type-specific fields always appear above the shared ones.
    _dynamicPanel.setLayout(new VerticalFlowLayout());
    _rotationTypePanel.add(_dynamicPanel,
                           gbc(0, 0, 1.0, 0.0, DEFAULT_INSETS));

    // panel containing BY-SIZE fields
    _bySizePanel = new JPanel();
    // Neither _bySizePanel nor _byTimePanel is added to any container in init.
    // _updateRotationTypeSubPanel places one of them in _dynamicPanel when updateUIComponents
    // reads a BYSIZE or BYTIME rotation type.
    _bySizePanel.setLayout(new GridBagLayout());

    _fileSizeLimitLabel = new JLabel();
    _fileSizeLimitLabel.setText(WeblogicWebAppBundle.get("LOGGING_FILE_SIZE_LIMIT") +
      ":");
    _bySizePanel.add(_fileSizeLimitLabel,
                     gbc(0, 0, 0.0, 0.0, new Insets(0, 30, 0, 0)));
    // The number field is built with the view, its own key and the root key.
    // LoggingTextFieldsListener checks hasValueChanged on it before writing, which the plain text
    // fields skip.
    _fileSizeLimitField =
        new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                      _FILE_SIZE_LIMIT_KEY, _WEBLOGIC_KEY, 7,
                                      false);
    _fileSizeLimitLabel.setLabelFor(_fileSizeLimitField);
    _bySizePanel.add(_fileSizeLimitField,
                     gbc(1, 0, 1.0, 0.0, GridBagConstraints.WEST,
                         new Insets(0, 39, 0, 8), 0));

    // panel containing BY-TIME fields
    _byTimePanel = new JPanel();
    _byTimePanel.setLayout(new GridBagLayout());

    _rotationStartTimeLabel = new JLabel();
    _rotationStartTimeLabel.setText(WeblogicWebAppBundle.get("LOGGING_ROTATION_START_TIME") +
      ":");
    _byTimePanel.add(_rotationStartTimeLabel,
                     gbc(0, 0, 0.0, 0.0, new Insets(0, 30, 0, 0)));
    // The start time uses a plain text field, not a number field. Its text is therefore written on
    // every text change, with no hasValueChanged check.
    _rotationStartTimeField = new ModelessEditorTextField(7);
    _rotationStartTimeLabel.setLabelFor(_rotationStartTimeField);
    _byTimePanel.add(_rotationStartTimeField,
                     gbc(1, 0, 1.0, 0.0, GridBagConstraints.WEST,
                         new Insets(0, 8, 0, 8), 0));

    _rotationTimeHintLabel = new JLabel();
    _rotationTimeHintLabel.setText(WeblogicWebAppBundle.get("LOGGING_ROTATION_START_TIME_HINT"));
    _rotationTimeHintLabel.setForeground(Colors.HINT_TEXT);
    // The hint sits in row 1 under the start time field and spans two columns, so it doesn't push
    // the interval row sideways.
    _byTimePanel.add(_rotationTimeHintLabel,
                     gbc(1, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                         GridBagConstraints.NONE, new Insets(2, 8, 0, 8), 0,
                         0));

    _rotationIntervalLabel = new JLabel();
    _rotationIntervalLabel.setText(WeblogicWebAppBundle.get("LOGGING_ROTATION_INTERVAL") +
      ":");
    _byTimePanel.add(_rotationIntervalLabel,
                     gbc(0, 2, 0.0, 0.0, new Insets(5, 30, 0, 0)));

    // This is the second number field, bound to file-time-span. Like file-size-limit, it is
    // written only when hasValueChanged reports a change.
    _rotationIntervalField =
        new FlatEditorNumberTextField(getFlatEditorGui().getView(),
                                      _ROTATION_INTERVAL_KEY, _WEBLOGIC_KEY,
                                      7, false);
    _rotationIntervalLabel.setLabelFor(_rotationIntervalField);
    _byTimePanel.add(_rotationIntervalField,
                     gbc(1, 2, 0.0, 0.0, GridBagConstraints.WEST,
                         new Insets(5, 8, 0, 8), 0));

    _rotationHoursHintLabel = new JLabel();
    _rotationHoursHintLabel.setText(WeblogicWebAppBundle.get("LOGGING_HOURS"));
    _rotationHoursHintLabel.setForeground(Colors.HINT_TEXT);
    _byTimePanel.add(_rotationHoursHintLabel,
                     gbc(2, 2, 1.0, 0.0, GridBagConstraints.WEST,
                         new Insets(5, -65, 0, 0), 0));

    // panel containing fields common to byTime and bySize
    //  rotation type options
    JPanel commonPanel = new JPanel();
    // commonPanel is row 1 of _rotationTypePanel, so its fields stay visible for both BYSIZE and
    // BYTIME. They disappear only when _updateRotationTypeSubPanel empties _basePanel.
    commonPanel.setLayout(new GridBagLayout());
    _rotationTypePanel.add(commonPanel,
                           gbc(0, 1, 1.0, 0.0, DEFAULT_INSETS));

    _rotationDirLabel = new JLabel();
    _rotationDirLabel.setText(WeblogicWebAppBundle.get("LOGGING_ROTATION_DIR") +
      ":");
    commonPanel.add(_rotationDirLabel,
                    gbc(0, 0, 0.0, 0.0, new Insets(2, 35, 0, 0)));
    _rotationDirField = new ModelessEditorTextField(20);
    _rotationDirLabel.setLabelFor(_rotationDirField);
    commonPanel.add(_rotationDirField,
                    gbc(1, 0, 1.0, 0.0, new Insets(2, 13, 0, 8)));

    // rotate-log-on-startup and number-of-files-limited are common elements
    //  of both rotation types
    _rotateOnStartupCheckBox = new JCheckBox();
    _rotateOnStartupCheckBox.setText(WeblogicWebAppBundle.get("LOGGING_ROTATE_LOG_ON_STARTUP"));
    commonPanel.add(_rotateOnStartupCheckBox,
                    gbc(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(2, 35, 0, 0),
                        0, 0));
    // Checking this box decides whether file-count is written at all; see LoggingCheckBoxListener
    // and _updateRotationTypeSpecificModelFromUI.
    _limitOldLogCheckBox = new JCheckBox();
    _limitOldLogCheckBox.setText(WeblogicWebAppBundle.get("LOGGING_LIMIT_NO_OF_OLD_LOG"));
    commonPanel.add(_limitOldLogCheckBox,
                    gbc(0, 2, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(2, 35, 0, 0),
                        0, 0));
    _logFileLimitLabel = new JLabel();
    _logFileLimitLabel.setText(WeblogicWebAppBundle.get("LOGGING_LOG_FILE_LIMIT") +
      ":");
    commonPanel.add(_logFileLimitLabel,
                    gbc(0, 3, 0.0, 0.0, new Insets(2, 35, 0, 0)));
    // This is the third number field, bound to file-count. Its enabled state follows the limit
    // checkbox, and the last two lines of updateUIComponents set it.
    _logFileLimitField =
        new FlatEditorNumberTextField(getFlatEditorGui().getView(), _FILE_COUNT_KEY,
                                      _WEBLOGIC_KEY, 7, false);
    _logFileLimitLabel.setLabelFor(_logFileLimitField);
    commonPanel.add(_logFileLimitField,
                    gbc(1, 3, 1.0, 0.0, GridBagConstraints.WEST,
                        new Insets(2, 13, 0, 8), 0));

    JPanel alignPanel = new JPanel();

    // FlowLayout lays containerPanel out at its preferred size against the left edge instead of
    // stretching it across the panel.
    alignPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    alignPanel.add(containerPanel);
    add(alignPanel);

    //
    // add listeners for UI changes to propagate them back to underlying model
    //

    // basic logging behavior element
    LoggingItemListener radioButtonListener = new LoggingItemListener();
    // One listener instance serves all three logging buttons and tells them apart by comparing the
    // event source with each field.
    _disableButton.addItemListener(radioButtonListener);
    _systemLogButton.addItemListener(radioButtonListener);
    _webappLogButton.addItemListener(radioButtonListener);

    _disableButton.addFocusListener(radioButtonListener);
    _systemLogButton.addFocusListener(radioButtonListener);
    _webappLogButton.addFocusListener(radioButtonListener);

    // log rotation type
    RotationTypeItemListener rotationTypeListener = new RotationTypeItemListener();
    // The rotation listener writes only under an existing logging element. Choosing a rotation
    // type while no logging element exists changes nothing in the model.
    _rotationBySizeButton.addItemListener(rotationTypeListener);
    _rotationByTimeButton.addItemListener(rotationTypeListener);
    _noRotationButton.addItemListener(rotationTypeListener);
    _rotationBySizeButton.addFocusListener(rotationTypeListener);
    _rotationByTimeButton.addFocusListener(rotationTypeListener);
    _noRotationButton.addFocusListener(rotationTypeListener);

    // common checkboxes for log rotation
    LoggingCheckBoxListener checkBoxListener = new LoggingCheckBoxListener();
    // Both checkboxes share one listener, which writes true or false to the child element that
    // belongs to whichever box fired.
    _rotateOnStartupCheckBox.addItemListener(checkBoxListener);
    _limitOldLogCheckBox.addItemListener(checkBoxListener);
    _rotateOnStartupCheckBox.addFocusListener(checkBoxListener);
    _limitOldLogCheckBox.addFocusListener(checkBoxListener);

    // text fields
    LoggingTextFieldsListener textFieldsListener =
      new LoggingTextFieldsListener();
    // Changes arrive as "text" property events, not document events. The listener reads the
    // current text from the source field itself instead of from the event's values.
    _logFileField.addPropertyChangeListener("text", textFieldsListener);
    _dateFormatField.addPropertyChangeListener("text", textFieldsListener);
    _fileSizeLimitField.addPropertyChangeListener("text",
                                                  textFieldsListener);
    _rotationDirField.addPropertyChangeListener("text", textFieldsListener);
    _logFileLimitField.addPropertyChangeListener("text", textFieldsListener);
    _rotationStartTimeField.addPropertyChangeListener("text",
                                                      textFieldsListener);
    _rotationIntervalField.addPropertyChangeListener("text",
                                                     textFieldsListener);
    // Focus on any of the seven fields selects that field's child element under logging, through
    // FlatEditorSelectionTask.
    _logFileField.addFocusListener(textFieldsListener);
    _dateFormatField.addFocusListener(textFieldsListener);
    _fileSizeLimitField.addFocusListener(textFieldsListener);
    _rotationDirField.addFocusListener(textFieldsListener);
    _logFileLimitField.addFocusListener(textFieldsListener);
    _rotationStartTimeField.addFocusListener(textFieldsListener);
    _rotationIntervalField.addFocusListener(textFieldsListener);
  }

  /**
   * Copies the model into the controls. With no logging element, the system log button is
   * selected. When logging-enabled is "false" in any letter case, disable is selected. Otherwise a
   * log-filename child selects webapp logging and loads the remaining fields, and without it the
   * system log is selected. For example, logging-enabled "TRUE", log-filename "app.log" and
   * rotation-type "bysize" select webapp logging and BYSIZE, then load dir, startup, limit and
   * size.
   */
  public void updateUIComponents()
  {
    // Both flags start false and are applied after all branches. Any path that doesn't reach the
    // webapp branch therefore ends with the webapp fields and the file-count field disabled.
    boolean shouldSubPanelBeEnabled = false;
    boolean shouldLimitCheckBoxBeSelected = false;

    // process <logging> element
    Node loggingNode =
        FlatEditorModelUtils.findNode(getFlatEditorGui().getView(),
                                      _LOGGING_KEY);

    if (loggingNode == null) {
      // without a logging element the system log is used
      _systemLogButton.setSelected(true);
    } else {
      Node loggingEnabledNode =
          FlatEditorModelUtils.findFirstChild(loggingNode, _ENABLED_KEY);

      if (loggingEnabledNode != null) {
        String text =
          loggingEnabledNode.getTextContent();
        // Any other text counts as enabled, including empty text, "TRUE" or "yes". Only "false" in
        // any letter case selects the disable button.
        if ("false".equalsIgnoreCase(text)) { //NOI18N
          _disableButton.setSelected(true);
        } else {
          // logging is enabled; a log-filename element means the webapp
          //  log is used
          Node logFileName =
              FlatEditorModelUtils.findFirstChild(loggingNode, _LOG_FILENAME_KEY);

          if (logFileName != null) {
            shouldSubPanelBeEnabled = true;
            _webappLogButton.setSelected(true);
            // Looks up log-filename a second time instead of reusing logFileName. Both calls
            // return the same first child.
            Node logFile =
                FlatEditorModelUtils.findFirstChild(loggingNode, _LOG_FILENAME_KEY);
            String logFileText = FlatEditorModelUtils.getNodeText(logFile);
            _logFileField.setText(logFileText);

            Node dateFormat =
                FlatEditorModelUtils.findFirstChild(loggingNode, _DATE_FORMAT_KEY);
            String dateFormatText =
              FlatEditorModelUtils.getNodeText(dateFormat);
            _dateFormatField.setText(dateFormatText);

            Node rotationType =
                FlatEditorModelUtils.findFirstChild(loggingNode, _ROTATION_TYPE_KEY);
            String rotationTypeText =
              FlatEditorModelUtils.getNodeText(rotationType);

            boolean isBySizeEnabled = false;
            boolean isByTimeEnabled = false;
            // rotation-type is matched regardless of letter case, so "bysize" and "BYSIZE" both
            // select by-size. Any text other than the two known values goes to the else branch,
            // NONE included.
            if (_BY_SIZE.equalsIgnoreCase(rotationTypeText)) {
              isBySizeEnabled = true;
              // The sub panel is swapped before the button is selected. Selecting a button whose
              // state changes fires RotationTypeItemListener, which runs a model transaction.
              _updateRotationTypeSubPanel(_bySizePanel);
              _rotationBySizeButton.setSelected(true);
            } else if (_BY_TIME.equalsIgnoreCase(rotationTypeText)) {
              isByTimeEnabled = true;
              _updateRotationTypeSubPanel(_byTimePanel);
              _rotationByTimeButton.setSelected(true);
            } else {
              // no rotation: hide the rotation sub panels
              _updateRotationTypeSubPanel(null);
              _noRotationButton.setSelected(true);
            }

            // fields common to the BYSIZE and BYTIME rotation types
            if (isBySizeEnabled || isByTimeEnabled) {
              Node rotationDir =
                  FlatEditorModelUtils.findFirstChild(loggingNode, _ROTATION_DIR_KEY);
              String rotationDirText =
                FlatEditorModelUtils.getNodeText(rotationDir);
              _rotationDirField.setText(rotationDirText);

              Node rotateOnStartup =
                  FlatEditorModelUtils.findFirstChild(loggingNode, _ROTATE_ON_STARTUP_KEY);
              String startupText =
                FlatEditorModelUtils.getNodeText(rotateOnStartup);
              // rotate on startup unless explicitly set to false
              boolean shouldRotateOnStartupBeSelected =
                !"false".equalsIgnoreCase(startupText); //NOI18N
              _rotateOnStartupCheckBox.setSelected(shouldRotateOnStartupBeSelected);

              Node limitFiles =
                  FlatEditorModelUtils.findFirstChild(loggingNode, _NO_OF_FILES_LIMITED_KEY);
              String limitText =
                FlatEditorModelUtils.getNodeText(limitFiles);
              // Boolean.valueOf is true only for "true" in any case, so a missing element, empty
              // text or "yes" leaves the limit box unchecked.
              shouldLimitCheckBoxBeSelected = Boolean.valueOf(limitText);
              _limitOldLogCheckBox.setSelected(shouldLimitCheckBoxBeSelected);

              // file-count is read only when limiting is on. Otherwise the field keeps its earlier
              // text and is disabled at the end of this method.
              if (shouldLimitCheckBoxBeSelected) {
                String logFileLimitText = null;
                Node logFileLimit =
                    FlatEditorModelUtils.findFirstChild(loggingNode, _FILE_COUNT_KEY);
                // When no file-count child exists, null is passed to setText instead of calling
                // getNodeText on a missing node.
                if (logFileLimit != null) {
                  logFileLimitText =
                      FlatEditorModelUtils.getNodeText(logFileLimit);
                }
                _logFileLimitField.setText(logFileLimitText);
              }
            }

            // fields specific to the selected rotation type
            if (isBySizeEnabled) {
              String fileSizeLimitText = null;
              Node fileSizeLimit =
                  FlatEditorModelUtils.findFirstChild(loggingNode, _FILE_SIZE_LIMIT_KEY);
              // The same null pattern as file-count applies: the size field is given null when no
              // file-size-limit child exists.
              if (fileSizeLimit != null) {
                fileSizeLimitText =
                    FlatEditorModelUtils.getNodeText(fileSizeLimit);
              }
              _fileSizeLimitField.setText(fileSizeLimitText);
            }

            if (isByTimeEnabled) {
              Node rotationStart =
                  FlatEditorModelUtils.findFirstChild(loggingNode, _ROTATION_TIME_KEY);
              String rotationStartText =
                FlatEditorModelUtils.getNodeText(rotationStart);
              _rotationStartTimeField.setText(rotationStartText);

              String rotationIntervalText = null;
              Node rotationInterval =
                  FlatEditorModelUtils.findFirstChild(loggingNode, _ROTATION_INTERVAL_KEY);
              if (rotationInterval != null) {
                rotationIntervalText =
                    FlatEditorModelUtils.getNodeText(rotationInterval);
              }
              _rotationIntervalField.setText(rotationIntervalText);
            }

          } else {
            _systemLogButton.setSelected(true);
          }
        }
      }
    }

    // This runs after all branches. It first enables or disables every webapp-dependent control,
    // then narrows the file-count label and field to the limit checkbox. Reversing the order would
    // leave file-count enabled whenever webapp logging is selected.
    _updateRotationTypeFieldsStatus(shouldSubPanelBeEnabled);
    _logFileLimitLabel.setEnabled(shouldLimitCheckBoxBeSelected);
    _logFileLimitField.setEnabled(shouldLimitCheckBoxBeSelected);
  }

  /**
   * Only the local name of the logging key is passed, not the full key.
   */
  protected boolean isNodeRecognized(Node node)
  {
    // accept any node belonging to the "logging" element
    return FlatEditorModelUtils.isNodeUnderAncestor(node,
                                                    _LOGGING_KEY.getLocalName());
  }

  /**
   * selNodes is ignored. Only the first relevant node goes to the shared helper, together with
   * this panel.
   */
  public boolean updateUISelection(Node[] selNodes, Node firstRelevantSelNode)
  {
    // use the common selection updater for non-table panels
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this,
                                                                firstRelevantSelNode);
  }

  /**
   * Toggles all 22 controls below the logging radio buttons. The logging buttons themselves stay
   * enabled, so the user can always switch to webapp logging and re-enable the rest.
   */
  private void _updateRotationTypeFieldsStatus(boolean enabled)
  {
    // enable or disable all fields that depend on the webapp log selection
    _logFileLabel.setEnabled(enabled);
    _logFileField.setEnabled(enabled);
    _dateFormatLabel.setEnabled(enabled);
    _dateFormatField.setEnabled(enabled);
    _logFileRotLabel.setEnabled(enabled);

    _rotationBySizeButton.setEnabled(enabled);
    _rotationByTimeButton.setEnabled(enabled);
    _noRotationButton.setEnabled(enabled);
    _fileSizeLimitLabel.setEnabled(enabled);
    _fileSizeLimitField.setEnabled(enabled);
    _rotationDirLabel.setEnabled(enabled);
    _rotationDirField.setEnabled(enabled);
    _rotateOnStartupCheckBox.setEnabled(enabled);
    _limitOldLogCheckBox.setEnabled(enabled);
    _logFileLimitLabel.setEnabled(enabled);
    _logFileLimitField.setEnabled(enabled);
    _rotationStartTimeLabel.setEnabled(enabled);
    _rotationStartTimeField.setEnabled(enabled);
    _rotationTimeHintLabel.setEnabled(enabled);
    _rotationIntervalLabel.setEnabled(enabled);
    _rotationIntervalField.setEnabled(enabled);
    _rotationHoursHintLabel.setEnabled(enabled);
  }

  // utility method for obtaining the text value of the rotation-type
  //  based on selection state of the sub-component radiobuttons
  private String _getRotationTypeText()
  {
    // Selection order decides the result. When no rotation button is selected, as happens before
    // any rotation type has been chosen, the method returns NONE.
    if (_rotationBySizeButton.isSelected()) {
      return _BY_SIZE;
    } else if (_rotationByTimeButton.isSelected()) {
      return _BY_TIME;
    } else {
      return _NONE;
    }
  }

  /**
   * A null panel empties _basePanel, which hides the whole rotation area including the common
   * fields. A non-null panel goes into _dynamicPanel only if it isn't already the first child
   * there. For example, BYTIME after BYSIZE finds _bySizePanel first, so the dynamic panel is
   * cleared and gets _byTimePanel.
   */
  private void _updateRotationTypeSubPanel(final JPanel childPanel)
  {
    final int count = _basePanel.getComponentCount();

    if (childPanel == null) {
      // remove only if prior subpanel exists
      if (count != 0) {
        _basePanel.removeAll();
      }
    } else {
      int dynamicPanelCount = _dynamicPanel.getComponentCount();

      if ((dynamicPanelCount == 0) ||
          (_dynamicPanel.getComponent(0) != childPanel)) {
        _dynamicPanel.removeAll();
        _dynamicPanel.add(childPanel);
      }

      // _rotationTypePanel is added again on every non-null call. Container.add first detaches a
      // component from its current parent, so re-adding it doesn't create a duplicate.
      _basePanel.add(_rotationTypePanel);
    }

    // revalidate asks Swing to lay the changed hierarchy out again so the swapped sub panel
    // appears.
    _basePanel.revalidate();
  }

  ////////////////////////////////////////////////////////////////////////////
  // inner class definitions
  ////////////////////////////////////////////////////////////////////////////

  private class LoggingItemListener implements ItemListener, FocusListener
  {
    // detects selection changes of the logging behavior radio buttons
    public void itemStateChanged(ItemEvent e)
    {
      // The source is compared by reference with the three logging buttons. These are the only
      // components this listener is registered on.
      Object source = e.getSource();
      final int itemStateChange = e.getStateChange();

      // only react to the newly selected button
      if (itemStateChange == ItemEvent.SELECTED) {
        // -1 marks a source that matches none of the three buttons, and no transaction runs for
        // it.
        int logType = -1;
        if (source == _disableButton) {
          logType = _NO_LOG;
        } else if (source == _systemLogButton) {
          logType = _SYSTEM_LOG;
        } else if (source == _webappLogButton) {
          logType = _WEBAPP_LOG;
        }

        if (logType != -1) {
          // Copied into a final local so the anonymous task can capture it.
          final int loggingType = logType;
          // commit the update in a transaction
          FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicWebAppBundle.get("LOGGING"),
                                          LoggingPanel.this.isPanelInitializing()) {
            // The logging element is always rebuilt from the UI: it is removed first so no stale
            // child from an earlier choice survives. Disable writes only logging-enabled false.
            // Webapp logging with rotation NONE writes logging-enabled true, log-filename,
            // date-format-pattern and rotation-type NONE.
            protected void performTransactionTask(AbstractModel model)
            {
              // remove any existing <logging> element and rebuild it
              Node loggingNode =
                  FlatEditorModelUtils.findNode(model, _LOGGING_KEY);
              if (loggingNode != null) {
                loggingNode.getParentNode().removeChild(loggingNode);
              }

              if (loggingType == _SYSTEM_LOG) {
                // the system log needs no <logging> element
                return;
              }

              boolean logEnabled = (loggingType != _NO_LOG);

              // The root element and the logging element are created on demand. The logging
              // element is located with the order list that WeblogicWebAppTabbedPanePanel supplies
              // for the root's children.
              Node weblogicNode =
                  FlatEditorModelUtils.findOrCreateNode(model,
                                                        _WEBLOGIC_KEY);

              loggingNode =
                  FlatEditorModelUtils.findOrCreateChildElementAt(model,
                                                                  weblogicNode,
                                                                  _LOGGING_KEY,
                                                                  WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());

              // The same _keyOrder array goes to every child write in this class. A new logging
              // child needs an entry there as well as its own key.
              FlatEditorModelUtils.addElementWithTextAt(model, loggingNode,
                                                        _ENABLED_KEY,
                                                        _keyOrder, false,
                                                        Boolean.toString(logEnabled));
              // Only webapp logging gets the file name, date format and rotation children. They
              // come from the current field text, which may be empty.
              if (logEnabled) {
                FlatEditorModelUtils.addElementWithTextAt(model, loggingNode,
                                                          _LOG_FILENAME_KEY,
                                                          _keyOrder, true,
                                                          _logFileField.getText());
                FlatEditorModelUtils.addElementWithTextAt(model, loggingNode,
                                                          _DATE_FORMAT_KEY,
                                                          _keyOrder, false,
                                                          _dateFormatField.getText());

                // update model to match UI for the log rotation type
                _updateRotationTypeSpecificModelFromUI(model, loggingNode,
                                                       _getRotationTypeText());
              }
            }
          };

          // The panel-initializing flag was evaluated when the task was built, not when it runs
          // against the view.
          task.run(getFlatEditorGui().getView());
        }
      }
    }

    /**
     * Focus on any logging button selects the logging element itself, with no child key.
     */
    public void focusGained(FocusEvent e)
    {
      FlatEditorSelectionTask.selectNode(LoggingPanel.this, _LOGGING_KEY);
    }

    public void focusLost(FocusEvent e)
    {
      // not needed
    }
  }

  private class RotationTypeItemListener implements ItemListener,
                                                    FocusListener
  {
    // detects selection changes of the log rotation type radio buttons
    public void itemStateChanged(ItemEvent e)
    {
      // DESELECTED events from the button losing selection are skipped below, so each switch
      // commits one transaction.
      Object source = e.getSource();
      final int itemStateChange = e.getStateChange();

      // only react to the newly selected button
      if (itemStateChange == ItemEvent.SELECTED) {
        // value stays null for a source that isn't one of the three rotation buttons, and then no
        // transaction runs.
        String value = null;
        if (source == _rotationBySizeButton) {
          value = _BY_SIZE;
        } else if (source == _rotationByTimeButton) {
          value = _BY_TIME;
        } else if (source == _noRotationButton) {
          value = _NONE;
        }

        if (value != null) {
          final String rotationType = value;
          // commit the update in a transaction
          FlatEditorTransactionTask task =
            new FlatEditorTransactionTask(WeblogicWebAppBundle.get("LOGGING_LOG_FILE_ROTATION"),
                                          LoggingPanel.this.isPanelInitializing()) {
            protected void performTransactionTask(AbstractModel model)
            {
              Node loggingNode =
                  FlatEditorModelUtils.findNode(model, _LOGGING_KEY);
              // Nothing is written when no logging element exists, because a rotation choice is
              // stored only under an existing logging element.
              if (loggingNode != null) {
                // remove the child elements that don't apply to the new
                //  rotation type, then rebuild the ones that do
                List<Node> nodesToDelete = new ArrayList<Node>();

                // NONE removes all seven rotation-dependent children. BYSIZE removes rotation-time
                // and file-time-span, and BYTIME removes file-size-limit. Switching from BYTIME to
                // BYSIZE therefore keeps dir, startup, limit and file-count, then writes
                // rotation-type BYSIZE and file-size-limit.
                if (_NONE.equalsIgnoreCase(rotationType)) {
                  Node fileSizeLimit =
                      FlatEditorModelUtils.findFirstChild(loggingNode,
                                                          _FILE_SIZE_LIMIT_KEY);
                  if (fileSizeLimit != null) {
                    nodesToDelete.add(fileSizeLimit);
                  }

                  Node rotationDir =
                      FlatEditorModelUtils.findFirstChild(loggingNode,
                                                          _ROTATION_DIR_KEY);
                  if (rotationDir != null) {
                    nodesToDelete.add(rotationDir);
                  }

                  Node rotateLog =
                      FlatEditorModelUtils.findFirstChild(loggingNode,
                                                          _ROTATE_ON_STARTUP_KEY);
                  if (rotateLog != null) {
                    nodesToDelete.add(rotateLog);
                  }

                  Node limitLog =
                      FlatEditorModelUtils.findFirstChild(loggingNode,
                                                          _NO_OF_FILES_LIMITED_KEY);
                  if (limitLog != null) {
                    nodesToDelete.add(limitLog);
                  }

                  Node fileLimit =
                      FlatEditorModelUtils.findFirstChild(loggingNode,
                                                          _FILE_COUNT_KEY);
                  if (fileLimit != null) {
                    nodesToDelete.add(fileLimit);
                  }

                  Node rotationStartTime =
                      FlatEditorModelUtils.findFirstChild(loggingNode,
                                                          _ROTATION_TIME_KEY);
                  if (rotationStartTime != null) {
                    nodesToDelete.add(rotationStartTime);
                  }

                  Node rotationInterval =
                      FlatEditorModelUtils.findFirstChild(loggingNode,
                                                          _ROTATION_INTERVAL_KEY);
                  if (rotationInterval != null) {
                    nodesToDelete.add(rotationInterval);
                  }
                } else if (_BY_SIZE.equalsIgnoreCase(rotationType)) {
                  Node rotationStartTime =
                      FlatEditorModelUtils.findFirstChild(loggingNode,
                                                          _ROTATION_TIME_KEY);
                  if (rotationStartTime != null) {
                    nodesToDelete.add(rotationStartTime);
                  }
                  Node rotationInterval =
                      FlatEditorModelUtils.findFirstChild(loggingNode,
                                                          _ROTATION_INTERVAL_KEY);
                  if (rotationInterval != null) {
                    nodesToDelete.add(rotationInterval);
                  }
                } else if (_BY_TIME.equalsIgnoreCase(rotationType)) {
                  Node fileSizeLimit =
                      FlatEditorModelUtils.findFirstChild(loggingNode,
                                                          _FILE_SIZE_LIMIT_KEY);
                  if (fileSizeLimit != null) {
                    nodesToDelete.add(fileSizeLimit);
                  }
                }

                // Removal happens after all lookups, so each findFirstChild above sees the element
                // as it was before this transaction.
                if (nodesToDelete.size() > 0) {
                  for (Node n : nodesToDelete) {
                    Node parentNode = n.getParentNode();
                    parentNode.removeChild(n);
                  }
                }

                // build child elements specific for the log rotation type
                _updateRotationTypeSpecificModelFromUI(model, loggingNode,
                                                       rotationType);
              }
            }
          };

          task.run(getFlatEditorGui().getView());
        }
      }
    }

    /**
     * Focus on a rotation button selects the rotation-type child under logging.
     */
    public void focusGained(FocusEvent e)
    {
      FlatEditorSelectionTask.selectNode(LoggingPanel.this, _LOGGING_KEY,
                                         _ROTATION_TYPE_KEY);
    }

    public void focusLost(FocusEvent e)
    {
      // not needed
    }
  }

  /**
   * Unlike the radio listeners, this one reacts to both SELECTED and DESELECTED, because each box
   * state is stored as true or false text.
   */
  private class LoggingCheckBoxListener implements ItemListener, FocusListener
  {
    // detects selection changes of the log rotation checkboxes
    public void itemStateChanged(ItemEvent e)
    {
      // commit the update in a transaction
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("LOGGING_ROTATE_LOG_ON_STARTUP"),
                                      LoggingPanel.this.isPanelInitializing()) {
        protected void performTransactionTask(AbstractModel model)
        {
          Node loggingNode =
              FlatEditorModelUtils.findNode(model, _LOGGING_KEY);
          // Without a logging element nothing is written, so a checkbox change never creates one.
          if (loggingNode != null) {
            Object source = e.getSource();

            boolean isSelected = false;
            XmlKey key = null;
            if (source == _rotateOnStartupCheckBox) {
              key = _ROTATE_ON_STARTUP_KEY;
            } else if (source == _limitOldLogCheckBox) {
              key = _NO_OF_FILES_LIMITED_KEY;
            }

            if (key != null) {
              String limitOldLogText = null;
              // Checking the limit box with 5 in the file-count field writes
              // number-of-files-limited true and file-count 5. Unchecking writes false and passes
              // null as the file-count text.
              if (e.getStateChange() == ItemEvent.SELECTED) {
                isSelected = true;

                if (key == _NO_OF_FILES_LIMITED_KEY) {
                  limitOldLogText = _logFileLimitField.getText();
                }
              }

              FlatEditorModelUtils.addElementWithTextAt(model, loggingNode,
                                                        key, _keyOrder,
                                                        false, Boolean.toString(isSelected));

              // need to add <file-count> separately for the limit checkbox
              if (key == _NO_OF_FILES_LIMITED_KEY) {
                FlatEditorModelUtils.addElementWithTextAt(model, loggingNode,
                                                          _FILE_COUNT_KEY,
                                                          _keyOrder, false,
                                                          limitOldLogText);
              }
            }
          }
        }
      };

      task.run(getFlatEditorGui().getView());
    }

    /**
     * Selects the child element that belongs to the focused checkbox. For an unknown source the
     * key is null and is passed on unchanged.
     */
    public void focusGained(FocusEvent e)
    {
      Object source = e.getSource();
      XmlKey key;
      if (source == _rotateOnStartupCheckBox) {
        key = _ROTATE_ON_STARTUP_KEY;
      } else if (source == _limitOldLogCheckBox) {
        key = _NO_OF_FILES_LIMITED_KEY;
      } else {
        key = null;
      }

      FlatEditorSelectionTask.selectNode(LoggingPanel.this, _LOGGING_KEY,
                                         key);
    }

    public void focusLost(FocusEvent e)
    {
      // not needed
    }
  }

  /**
   * Writes the text of one field per "text" property event, choosing the child element by the
   * event source.
   */
  private class LoggingTextFieldsListener implements PropertyChangeListener,
                                                     FocusListener
  {
    public void propertyChange(final PropertyChangeEvent evt)
    {
      // commit the update in a transaction
      FlatEditorTransactionTask task =
        new FlatEditorTransactionTask(WeblogicWebAppBundle.get("LOGGING"),
                                      LoggingPanel.this.isPanelInitializing()) {
        protected void performTransactionTask(AbstractModel model)
        {
          final Object source = evt.getSource();

          // find or create the <logging> element and write the changed
          //  field to it
          Node loggingNode =
              FlatEditorModelUtils.findOrCreateNode(model, _LOGGING_KEY);

          // key stays null when a number field reports no change, and then the write below is
          // skipped.
          String val = null;
          XmlKey key = null;
          // True only for log-filename. It is handed to addElementWithTextAt along with the text.
          boolean isNodeRequired = false;

          if (source == _logFileField) {
            val = _logFileField.getText();
            key = _LOG_FILENAME_KEY;
            isNodeRequired = true;
          } else if (source == _dateFormatField) {
            val = _dateFormatField.getText();
            key = _DATE_FORMAT_KEY;
          } else if (source == _fileSizeLimitField) {
            // number fields are only written when their value changed
            if (((FlatEditorNumberTextField)_fileSizeLimitField).hasValueChanged()) {
              val = _fileSizeLimitField.getText();
              key = _FILE_SIZE_LIMIT_KEY;
            }
          } else if (source == _rotationDirField) {
            val = _rotationDirField.getText();
            key = _ROTATION_DIR_KEY;
          } else if (source == _logFileLimitField) {
            if (((FlatEditorNumberTextField)_logFileLimitField).hasValueChanged()) {
              val = _logFileLimitField.getText();
              key = _FILE_COUNT_KEY;
            }
          }
          // This starts a second if chain. Because an event has one source, at most one branch
          // across both chains matches.
          if (source == _rotationStartTimeField) {
            val = _rotationStartTimeField.getText();
            key = _ROTATION_TIME_KEY;
          } else if (source == _rotationIntervalField) {
            if (((FlatEditorNumberTextField)_rotationIntervalField).hasValueChanged()) {
              val = _rotationIntervalField.getText();
              key = _ROTATION_INTERVAL_KEY;
            }
          }

          // One child element is written per event, positioned with _keyOrder like every other
          // write in this class.
          if (key != null) {
            FlatEditorModelUtils.addElementWithTextAt(model, loggingNode,
                                                      key, _keyOrder,
                                                      isNodeRequired, val);
          }
        }
      };

      task.run(getFlatEditorGui().getView());
    }

    /**
     * Maps each of the seven fields to its child key. An unknown source gives null, which is
     * passed to selectNode unchanged.
     */
    public void focusGained(FocusEvent e)
    {
      Object source = e.getSource();

      XmlKey key;
      if (source == _logFileField) {
        key = _LOG_FILENAME_KEY;
      } else if (source == _dateFormatField) {
        key = _DATE_FORMAT_KEY;
      } else if (source == _fileSizeLimitField) {
        key = _FILE_SIZE_LIMIT_KEY;
      } else if (source == _rotationDirField) {
        key = _ROTATION_DIR_KEY;
      } else if (source == _logFileLimitField) {
        key = _FILE_COUNT_KEY;
      } else if (source == _rotationStartTimeField) {
        key = _ROTATION_TIME_KEY;
      } else if (source == _rotationIntervalField) {
        key = _ROTATION_INTERVAL_KEY;
      } else {
        key = null;
      }

      FlatEditorSelectionTask.selectNode(LoggingPanel.this, _LOGGING_KEY,
                                         key);
    }

    public void focusLost(FocusEvent e)
    {
      // not needed
    }
  }

  // writes the rotation type and the elements depending on it from the UI
  //  into the model
  private void _updateRotationTypeSpecificModelFromUI(AbstractModel model,
                                                      final Node parentNode,
                                                      final String rotationType)
  {
    // Both callers pass a non-null element: LoggingItemListener after creating it, and
    // RotationTypeItemListener after its null check. The assert is checked only when assertions
    // are enabled.
    assert parentNode != null;

    // rotation-type is always reflected in the model
    FlatEditorModelUtils.addElementWithTextAt(model, parentNode,
                                              _ROTATION_TYPE_KEY, _keyOrder,
                                              false, rotationType);

    // only consider children nodes if non-trivial
    if (_NONE.equalsIgnoreCase(rotationType)) {
      return;
    }

    // The common children are written for both BYSIZE and BYTIME from the current controls: the
    // directory text and the two checkbox states as true or false.
    FlatEditorModelUtils.addElementWithTextAt(model, parentNode,
                                              _ROTATION_DIR_KEY, _keyOrder,
                                              false,
                                              _rotationDirField.getText());
    FlatEditorModelUtils.addElementWithTextAt(model, parentNode,
                                              _ROTATE_ON_STARTUP_KEY,
                                              _keyOrder, false,
                                              Boolean.toString(_rotateOnStartupCheckBox.isSelected()));
    FlatEditorModelUtils.addElementWithTextAt(model, parentNode,
                                              _NO_OF_FILES_LIMITED_KEY,
                                              _keyOrder, false,
                                              Boolean.toString(_limitOldLogCheckBox.isSelected()));

    // file-count is written only when limiting is checked. An unchecked box writes nothing for
    // file-count here.
    if (_limitOldLogCheckBox.isSelected()) {
      FlatEditorModelUtils.addElementWithTextAt(model, parentNode,
                                                _FILE_COUNT_KEY, _keyOrder,
                                                false,
                                                _logFileLimitField.getText());
    }
    
    // For example, BYTIME with interval 24 writes rotation-time from the start field and
    // file-time-span 24, and writes no file-size-limit.
    if (_BY_SIZE.equalsIgnoreCase(rotationType)){
      FlatEditorModelUtils.addElementWithTextAt(model, parentNode,
                                                _FILE_SIZE_LIMIT_KEY,
                                                _keyOrder, false,
                                                _fileSizeLimitField.getText());
    }
    
    if (_BY_TIME.equalsIgnoreCase(rotationType)){
      FlatEditorModelUtils.addElementWithTextAt(model, parentNode,
                                                _ROTATION_TIME_KEY,
                                                _keyOrder, false,
                                                _rotationStartTimeField.getText());

      FlatEditorModelUtils.addElementWithTextAt(model, parentNode,
                                                _ROTATION_INTERVAL_KEY,
                                                _keyOrder, false,
                                                _rotationIntervalField.getText());
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  // private constants & members
  ////////////////////////////////////////////////////////////////////////////

  // common model attributes
  private XmlKey _WEBLOGIC_KEY;
  private XmlKey _LOGGING_KEY;
  /**
   * These keys name the logging element's children. All of them are created in init, and they are
   * compared by reference in the listeners.
   */
  private XmlKey _ENABLED_KEY;
  private XmlKey _LOG_FILENAME_KEY;
  private XmlKey _DATE_FORMAT_KEY;
  private XmlKey _ROTATION_TYPE_KEY;
  // elements that depend on the rotation type
  private XmlKey _FILE_SIZE_LIMIT_KEY;
  private XmlKey _ROTATION_DIR_KEY;
  private XmlKey _ROTATE_ON_STARTUP_KEY;
  private XmlKey _NO_OF_FILES_LIMITED_KEY;
  private XmlKey _FILE_COUNT_KEY;
  private XmlKey _ROTATION_TIME_KEY;
  private XmlKey _ROTATION_INTERVAL_KEY;

  // when injecting logging node, use this key ordering to achieve valid xml
  private XmlKey[] _keyOrder;

  // logging preference
  private JRadioButton _disableButton;
  private JRadioButton _systemLogButton;
  private JRadioButton _webappLogButton;

  // rotation type preference
  private JRadioButton _rotationBySizeButton;
  private JRadioButton _rotationByTimeButton;
  private JRadioButton _noRotationButton;

  // common field labels
  private JLabel _logFileLabel;
  private JLabel _dateFormatLabel;
  private JLabel _logFileRotLabel;

  // webapp log fields
  private JTextField _logFileField;
  /**
   * Declared as JTextField, but three of the rotation fields hold FlatEditorNumberTextField
   * instances.
   */
  private JTextField _dateFormatField;

  // BY-SIZE log rotation fields
  private JTextField _fileSizeLimitField;

  // UI labels to describe log rotation fields
  private JLabel _fileSizeLimitLabel;
  private JLabel _rotationDirLabel;
  private JLabel _logFileLimitLabel;
  private JLabel _rotationStartTimeLabel;
  private JLabel _rotationIntervalLabel;
  private JLabel _rotationTimeHintLabel;
  private JLabel _rotationHoursHintLabel;

  // editable log rotation fields
  private JTextField _rotationDirField;
  /**
   * _logFileLimitField, together with the file size and interval fields, is cast to
   * FlatEditorNumberTextField in LoggingTextFieldsListener. Changing what init assigns to these
   * fields means changing those casts too.
   */
  private JTextField _logFileLimitField;
  private JTextField _rotationStartTimeField;
  private JTextField _rotationIntervalField;

  // checkboxes common to both rotation types
  private JCheckBox _rotateOnStartupCheckBox;
  /**
   * Both checkboxes live in commonPanel, so they are visible for BYSIZE and BYTIME and hidden for
   * NONE.
   */
  private JCheckBox _limitOldLogCheckBox;

  /**
   * _basePanel holds _rotationTypePanel or nothing, and _rotationTypePanel holds _dynamicPanel
   * above commonPanel. _dynamicPanel holds at most one of _bySizePanel and _byTimePanel.
   */
  private TransparentPanel _basePanel;
  private JPanel _dynamicPanel;
  private JPanel _rotationTypePanel;
  private JPanel _bySizePanel;
  private JPanel _byTimePanel;

  // enums for logging type
  private static final int _NO_LOG = 0;
  /**
   * These values are compared only with each other in LoggingItemListener. There -1 means no
   * match, so it must stay distinct from all three.
   */
  private static final int _SYSTEM_LOG = 1;
  private static final int _WEBAPP_LOG = 2;

  // values for the log rotation types
  private static final String _BY_SIZE = "BYSIZE"; //NOI18N
  /**
   * These strings are written to rotation-type exactly as spelled here and read back regardless of
   * letter case.
   */
  private static final String _BY_TIME = "BYTIME"; //NOI18N
  private static final String _NONE = "NONE"; //NOI18N
}
