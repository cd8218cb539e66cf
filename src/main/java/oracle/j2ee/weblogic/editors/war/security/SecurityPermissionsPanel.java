/*
 * Edits the security-permission entries of a weblogic-web-app descriptor as a three-column table
 * with a description box beneath it. Each table row is one security-permission child of the root,
 * in document order. Its class name, target and actions are parsed out of the spec element's text
 * by _getSpecElements, and the whole spec text is written back through _SPEC_TEXT_TEMPLATE
 * whenever a cell changes. Selecting a row stores its index in _currentRow. The description box
 * uses that index to load the matching description, and its listener uses it to write edits back.
 */
package oracle.j2ee.weblogic.editors.war.security;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.table.TableColumn;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.war.WeblogicWebAppTabbedPanePanel;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTable;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorTablePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.ClassPickerCellEditor;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorScrollPane;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorSelectionTask;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTextAreaListener;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorTransactionTask;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class SecurityPermissionsPanel
        extends AbstractFlatEditorTablePanel
{
    /**
     * Keys for the root element, each security-permission child and that child's spec element.
     * They are built in init from the descriptor's namespace, so they hold null until init runs.
     */
    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _PERMISSION_KEY;
    private XmlKey _SPEC_KEY;
    private XmlKey _DESC_KEY;

    /**
     * Child order inside a security-permission, with the description before the spec. It is passed
     * when the spec or the description is written, so each lands in that order.
     */
    private XmlKey[] _keyOrder;

    /**
     * Description widgets; _subPanelEnabled enables or disables them together.
     */
    private JLabel _descLabel;
    private JTextArea _descTextArea;
    private JScrollPane _spForTextArea;

    // Keep track of which table row (element) is currently selected
    private int _currentRow = -1;

    public SecurityPermissionsPanel(AbstractFlatEditorGui gui,
                                AbstractTabbedPanePanel tabbedPanePanel)
    {
        super(gui, tabbedPanePanel);
    }

    /**
     * Builds the keys, then stacks the table above a one-row grid. Column 0 holds the label,
     * column 1 the three-row wrapping text area with weight 0.8, and column 2 a 10-pixel strut
     * that takes the remaining 0.2 of spare width.
     */
    protected void init()
    {
        _WEBLOGIC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
        _PERMISSION_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "security-permission");
        _SPEC_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "security-permission-spec");
        // createXmlKey gives the root's description for this name, so the path is built here.
        _DESC_KEY = ImmutableXmlKey.createElementKey(new QualifiedName[] {
            WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "weblogic-web-app"),
            WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "security-permission"),
            WeblogicXmlKeys.getQualifiedName(getXmlNamespace(), "description") });
        _keyOrder = new XmlKey[]{_DESC_KEY, _SPEC_KEY};

        setLayout(new VerticalFlowLayout());

        // Table
        FlatEditorScrollPane pane = new FlatEditorScrollPane(getFlatEditorTable());
        ResizeComponent rc = new ResizeComponent(pane);
        add(rc);

        // Add sub panel for description stuff

        JPanel containerPanel = new JPanel();
        containerPanel.setLayout(new GridBagLayout());
        add(containerPanel);

        _descLabel = new JLabel();
        _descLabel.setText(WeblogicWebAppBundle.get("SEC_DESC") + ":");
        _descLabel.setVerticalAlignment(JLabel.TOP);

        containerPanel.add(_descLabel, gbc(0, 0, 0.0, 0.0, LABEL_INSETS));

        _descTextArea = new JTextArea();
        _descTextArea.setRows(3);
        // Ties the label to the text area, for accessibility and mnemonics.
        _descLabel.setLabelFor(_descTextArea);
        _descTextArea.setLineWrap(true);
        _spForTextArea = new JScrollPane(_descTextArea);

        // make sure scroll area is not too big
        Insets insets = _spForTextArea.getInsets();
        Dimension preferredSize = _descTextArea.getPreferredSize();
        // The preferred size is the empty three-row area plus the scroll pane's border insets. It
        // is taken before any text is set, so the height stays at three empty rows whatever
        // description is loaded later.
        _spForTextArea.setPreferredSize(new Dimension((int)preferredSize.getWidth() + insets.left + insets.right,
                                                        (int)preferredSize.getHeight() + insets.top + insets.bottom));

        containerPanel.add(_spForTextArea, gbc(1, 0, 0.8, 0.0, COMPONENT_INSETS));

        // Spacer filling the remaining width
        containerPanel.add(Box.createHorizontalStrut(10), gbc(2, 0, 0.2, 0.0, DEFAULT_INSETS));

        // The listener writes text edits into the selected row's description and selects that
        // description in the view on focus.
        _descTextArea.addFocusListener(new DescTextAreaListener(_descTextArea));
    }

    protected AbstractFlatEditorTable createFlatEditorTable()
    {
        return new SecurityPermissionsTable(this);
    }

    /**
     * The table refresh runs first, then the description box is reloaded from _currentRow, so an
     * outside change to the description shows up in the box.
     */
    public void updateUIComponents()
    {
        // Update table and select correct row
        super.updateUIComponents();

        _updateSubPanelForCurrentRow();
    }

    /**
     * A node belongs to this panel when it lies under an element whose local name is
     * security-permission.
     */
    protected boolean isNodeRecognized(Node node)
    {
        return FlatEditorModelUtils.isNodeUnderAncestor(node, _PERMISSION_KEY.getLocalName());
    }

    /**
     * With no selection the box is cleared and disabled. Otherwise the _currentRow-th
     * security-permission under the root is looked up and its description text loaded. If that
     * element is not found, the box keeps its previous text and enabled state.
     */
    private void _updateSubPanelForCurrentRow()
    {
        String descText;

        if (_currentRow == -1)
        {
            // Nothing selected
            _subPanelEnabled(false);
        }
        else
        {
            Node weblogicNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            Node permissionNode = FlatEditorModelUtils.findChildAt(weblogicNode, _PERMISSION_KEY, _currentRow);
            
            if (permissionNode != null)
            {
                Node descNode = FlatEditorModelUtils.findFirstChild(permissionNode, _DESC_KEY);
                descText = FlatEditorModelUtils.getNodeText(descNode);

                _descTextArea.setText(descText);

                //Enable the panel
                _subPanelEnabled(true);
            }
        }
    }

    /**
     * Text is cleared only when disabling, so enabling keeps the description that was just loaded.
     */
    private void _subPanelEnabled(boolean enabled)
    {
        if (!enabled)
        {
            _descTextArea.setText("");
        }

        _spForTextArea.setEnabled(enabled);
        _descLabel.setEnabled(enabled);
        _descTextArea.setEnabled(enabled);
    }

    // Class specific table is used here
    private class SecurityPermissionsTable
            extends AbstractFlatEditorTable
    {
        /**
         * Column 0, the class name, gets a class picker editor bound to the view.
         */
        protected SecurityPermissionsTable(AbstractFlatEditorPanel parentPanel)
        {
            super(parentPanel);
            TableColumn column = getColumnModel().getColumn(0);
            ClassPickerCellEditor classEditor = new ClassPickerCellEditor(getFlatEditorGui().getView());
            column.setCellEditor(classEditor);
        }

        protected String getRowName()
        {
            return WeblogicWebAppBundle.get("SEC_PERMISSIONS_ROW");
        }

        protected String[] getColumnNames()
        {
            return new String[]{WeblogicWebAppBundle.get("SEC_CLASS_NAME"),
                                        WeblogicWebAppBundle.get("SEC_TARGET"),
                                        WeblogicWebAppBundle.get("SEC_ACTIONS")};
        }

        /**
         * Rows follow the document order of the security-permission children, the same index
         * getNodeAtRow uses to find an element again. Each row holds the three strings from
         * _getSpecElements, so a spec that does not parse shows as three empty cells. With no root
         * element the list is empty.
         */
        protected List<Object[]> getTableData()
        {
            String className, target, actions;

            List<Object[]> tableData = new ArrayList<Object[]>();
            Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            
            if (parentNode != null)
            {
                // The permission key's namespace and local name are turned into a QualifiedName
                // for the child element search.
                QualifiedName permissionsQN = WeblogicXmlKeys.getQualifiedName(_PERMISSION_KEY.getNamespace(),
                                                                               _PERMISSION_KEY.getLocalName());
                Iterator<Element> permissionIterator = FlatEditorModelUtils.findChildElements(parentNode, 
                                                                                             permissionsQN);
                      
                while (permissionIterator.hasNext())
                {
                    Element permission = permissionIterator.next();
                    Node specNode = FlatEditorModelUtils.findFirstChild(permission, _SPEC_KEY);
                    String specText = FlatEditorModelUtils.getNodeText(specNode);
                    String specElements[] = _getSpecElements(specText);
                    className = specElements[0];
                    target = specElements[1];
                    actions = specElements[2];
                    tableData.add(new String[]{className, target, actions});
                }
            }

            return tableData;
        }

        protected void addEmptyRowToModel(AbstractModel model)
        {
            // The new security-permission is placed among the root's children by the WebLogic key
            // order. An empty spec child is created in it right away, because
            // updateModelFromTableCell writes nothing when the spec element is absent.
            Node permissionNode = FlatEditorModelUtils.createChildElementAt(model, _WEBLOGIC_KEY, _PERMISSION_KEY, WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
            FlatEditorModelUtils.findOrCreateChildElementAt(model, permissionNode, _SPEC_KEY, _keyOrder);
        }

        /**
         * Removes the row's security-permission element, with its description and spec, from the
         * root. A row with no element is ignored.
         */
        protected void deleteRowFromModel(AbstractModel model, int row)
        {
            Element permission = getNodeAtRow(row);
            
            if(permission != null)
            {                
                permission.getParentNode().removeChild(permission);
            }
        }

        /**
         * The spec text is rebuilt whole. The edited column takes the new data, the other two are
         * read from the table model at convertRowToViewIndex(row), and all three go through the
         * template. For example, class java.io.FilePermission, target /tmp and actions read
         * produce grant { permission java.io.FilePermission "/tmp", "read" };. Without a
         * permission or spec element nothing is written.
         */
        protected void updateModelFromTableCell(AbstractModel model,
                                              int row, int column,
                                              Object data)
        {
            Element permission = getNodeAtRow(row);
            
            if (permission != null)
            {
                Node permissionSpec = FlatEditorModelUtils.findFirstChild(permission, _SPEC_KEY);
                
                if (permissionSpec != null)
                {
                    String className, target, actions;
                    className = (column == 0) ? (String)data : (String)getModel().getValueAt(convertRowToViewIndex(row), 0);
                    target = (column == 1) ? (String)data: (String)getModel().getValueAt(convertRowToViewIndex(row), 1);
                    actions = (column == 2) ? (String)data : (String)getModel().getValueAt(convertRowToViewIndex(row), 2);

                    String permissionSpecText = String.format(_SPEC_TEXT_TEMPLATE, className, target, actions);
                    permissionSpec.setTextContent(permissionSpecText);
                }
            }
        }

        /**
         * Returns the row-th security-permission child of the root, the reverse of the row order
         * built in getTableData.
         */
        protected Element getNodeAtRow(int row)
        {
            Node parentNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
            return FlatEditorModelUtils.findChildAt(parentNode, _PERMISSION_KEY, row);
        }

        /**
         * Stores the selection for the description box and its listener, then reloads the box.
         */
        protected void tableRowSelected(int row)
        {
            _currentRow = row;
            _updateSubPanelForCurrentRow();
        }
    }

    private class DescTextAreaListener
            extends FlatEditorTextAreaListener
    {
        public DescTextAreaListener(JTextArea textArea)
        {
            super(textArea);
        }

        /**
         * The edit runs as a transaction on the view's model, named with the SEC_DESC text and
         * flagged with isPanelInitializing(). When it runs, it looks up the permission at
         * _currentRow. It writes the area's current text, not newValue, as that permission's
         * description, passing _keyOrder for its position. With no such permission nothing
         * changes.
         */
        public void textChanged(final String newValue)
        {
            FlatEditorTransactionTask task = new FlatEditorTransactionTask(WeblogicWebAppBundle.get("SEC_DESC"),
                isPanelInitializing())
            {
                protected void performTransactionTask(AbstractModel model)
                {
                    Node weblogicNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _WEBLOGIC_KEY);
                    Element permission = FlatEditorModelUtils.findChildAt(weblogicNode, _PERMISSION_KEY, _currentRow);

                    if (permission != null)
                    {
                        FlatEditorModelUtils.addElementWithTextAt(model,
                                              permission,
                                              _DESC_KEY,
                                              _keyOrder,
                                              false, _descTextArea.getText());
                    }
                }
            };

            task.run(getFlatEditorGui().getView());
        }

        /**
         * After the base handling, asks the selection task to select the description under the
         * security-permission element for this panel.
         */
        public void focusGained(FocusEvent e)
        {
            super.focusGained(e);
            FlatEditorSelectionTask.selectNode(SecurityPermissionsPanel.this, _PERMISSION_KEY, _DESC_KEY);
        }
    }
    
    /**
     * The form the spec text is written in. The three %s take the class name, target and actions,
     * and the last two are placed inside double quotes.
     */
    private static final String _SPEC_TEXT_TEMPLATE = "grant { permission %s \"%s\", \"%s\" };";
    /**
     * Tokens the spec text must open with, checked one by one by _getSpecElements.
     */
    private static final String[] _SPEC_START = {"grant", "{", "permission"};
    //A delimiter inside quotes is shifted into the private use area while the spec is tokenized
    private static final char _QUOTED_DELIMITER_SHIFT = '\uE000';
    
    //Expecting valid syntax while tokenizing the security permission spec text to parse
    //out the permission class name, target and actions.
    //Syntax is
    //grant { permission <permission_class_name> "<target_name>", "<action>" };
    //Returns three empty strings if the text does not start with "grant { permission".
    private static String[] _getSpecElements(String text)
    {
        String className = "";
        String target = "";
        String actions = "";
        // The comma is a delimiter too, so tokens never include the separator between target and
        // actions; only the comma's position in the text tells them apart.
        String delimiters = " \t\r\n\f,";
        //A quoted target or quoted actions is read whole, from its opening quote to its closing one:
        //the delimiters inside quotes are masked while tokenizing, and given back at the end
        StringBuilder masked = new StringBuilder(text);
        boolean isQuoted = false;
        for (int i = 0; i < masked.length(); i++)
        {
            // The flag flips on each double quote, so it is true from an opening quote up to, but
            // not including, its closing quote. The quote character itself is never a delimiter.
            isQuoted ^= masked.charAt(i) == '"';
            if (isQuoted && delimiters.indexOf(masked.charAt(i)) != -1)
            {
                // Adding the shift moves the character out of the delimiter set. A space, 0x20,
                // becomes 0xE020 and a comma, 0x2C, becomes 0xE02C, so a quoted "a b, c" stays one
                // token.
                masked.setCharAt(i, (char)(masked.charAt(i) + _QUOTED_DELIMITER_SHIFT));
            }
        }
        text = masked.toString();
        
        //Create a tokenizer to parse the spec text. Will not return the delimiters
        StringTokenizer st = new StringTokenizer(text, delimiters);
        int count = 0;
        String token = "";
        boolean isTextValid = true;
        boolean isParamBSet = false;
        // Reads at most three tokens and requires them to be grant, { and permission, in that
        // order. Any mismatch returns three empty strings. Text with fewer tokens also ends with
        // three empty fields, since nothing is left to read.
        while (st.hasMoreTokens() && count <= 2)
        {
            token = st.nextToken();
            if(count <= 2)
            {
                //Check if we have valid syntax "grant {permission"
                isTextValid = _SPEC_START[count].equals(token);
                if (!isTextValid)
                {
                    return new String[]{"", "", ""};
                }
                count++;
            }
        }
        if (st.hasMoreTokens())
        {
            // The fourth token counts as the class name, or as a quoted target, only when it sits
            // before the first unmasked comma. Its position is taken as the token's first
            // occurrence in the text. With no comma anywhere in the text, no field is filled.
            token = st.nextToken();
            //Check if we have a class name or target name
            int tokenOffset = text.indexOf(token);
            int commaOffset = text.indexOf(",");
            //Token before the first comma is either the class name or the target
            if (commaOffset != -1 && tokenOffset < commaOffset)
            {
                if (!token.startsWith("\"")) //Unquoted token is the class name
                {
                    className = token;
                }
                else
                {
                    target = _trimQuotesAndWhitespaces(token);
                    isParamBSet = true;
                }
            }
            //Continue tokenizing the text after this token
            int offset = text.indexOf(token) + token.length();
            String remainingString = text.substring(offset);
            //Instantiate a tokenizer for remainingString
            st = new StringTokenizer(remainingString, delimiters);
            if (st.hasMoreTokens())
            {
                token = st.nextToken();
                commaOffset = remainingString.indexOf(",");
                tokenOffset = remainingString.indexOf(token);
                
                /*
                 * Use the position of the next comma delimiter to decide whether
                 * the token is the target (before the comma) or the actions (after it).
                 */
                if (commaOffset != -1)
                {
                    //Token before the comma is the target, unless it was already parsed
                    if (tokenOffset < commaOffset && !isParamBSet) 
                    {
                        // For example, after the class name the remainder "/tmp/a b", "read" };
                        // yields the quoted target before the comma. The next token, which lies
                        // past the comma, becomes the actions.
                        target = _trimQuotesAndWhitespaces(token);
                        if(st.hasMoreTokens())
                        {
                            token = st.nextToken();
                            tokenOffset = remainingString.indexOf(token);
                            if(tokenOffset > commaOffset)
                            {
                                actions = _trimQuotesAndWhitespaces(token);
                            }
                        }
                    }
                    //Token after the comma is the actions
                    else if (tokenOffset > commaOffset) {
                        // When a quoted target came first, the token here already lies past the
                        // comma. In grant { permission "x", "y" }; for instance, y becomes the
                        // actions.
                        actions = _trimQuotesAndWhitespaces(token);
                    }
                }
            }
        }
        // Masked delimiters inside the target and actions are shifted back, so 0xE020 turns into a
        // space again; only these two fields are restored.
        for (char delimiter : delimiters.toCharArray())
        {
            target = target.replace((char)(delimiter + _QUOTED_DELIMITER_SHIFT), delimiter);
            actions = actions.replace((char)(delimiter + _QUOTED_DELIMITER_SHIFT), delimiter);
        }
        return new String[]{className, target, actions};
    }
    
    /*
     * Returns the first token of the text, split on whitespace and double quotes,
     * if that token is enclosed in double quotes; otherwise returns an empty string.
     * Example > 
     * Input: text = " \"read\" ";
     * Output: "read"
     */
    private static String _trimQuotesAndWhitespaces(String text)
    {
        // Splits on whitespace and double quotes, and returns the first token only when one quote
        // appears before it and another after it. For the text space, quote, read, quote, space,
        // the token read sits at offset 2 with quotes at 1 and 6, so it is returned. An unquoted
        // read gives an empty string.
        StringTokenizer st = new StringTokenizer(text, " \t\r\n\f\"");
        if(st.hasMoreTokens())
        {
            String token = st.nextToken();
            int tokenOffset = text.indexOf(token);
            if ((text.indexOf("\"") < tokenOffset) 
                    && (tokenOffset < text.indexOf("\"", tokenOffset)))
            {
                return token;
            }
        }
        return "";
    }
    
}
