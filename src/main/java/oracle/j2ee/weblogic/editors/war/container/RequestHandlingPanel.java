/*
 * Edits four child elements of the WebLogic container-descriptor element through four check boxes.
 * init builds the element keys and the boxes and attaches one shared listener to all four.
 * updateUIComponents copies the model into the boxes, while the listener writes each toggle back
 * to the model in a transaction and selects the matching node when a box gains focus. The
 * check-auth-on-forward element acts as a presence flag, while the other three carry "true" or
 * "false" text.
 */
package oracle.j2ee.weblogic.editors.war.container;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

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

public final class RequestHandlingPanel extends AbstractFlatEditorPanel
{
    /**
     * The keys are assigned only in init, so every method that reads them depends on init having
     * run first.
     */
    private XmlKey _WEBLOGIC_KEY;
    private XmlKey _CON_DESC_KEY;
    private XmlKey _CHECK_AUTH_ON_FWD_KEY;
    private XmlKey _FILTER_DISPATCHED_REQUESTS_KEY;
    private XmlKey _REDIRECT_WITH_ABS_URL_KEY;
    private XmlKey _RETAIN_ORIGINAL_URL_KEY;

    /**
     * Each box is paired with one key by identity in the listener, in the same order as the key
     * fields above.
     */
    private JCheckBox _authCheckBox;
    private JCheckBox _filterCheckBox;
    private JCheckBox _redirectCheckBox;
    private JCheckBox _retainCheckBox;

        public RequestHandlingPanel
(AbstractFlatEditorGui   gui,
 AbstractTabbedPanePanel ownerPanel)
{
    super(gui, ownerPanel);
}

        /**
         * Builds all keys in the panel's XML namespace before the check boxes that depend on them.
         */
        protected void init
()
{
    _WEBLOGIC_KEY               = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "weblogic-web-app");
    _CON_DESC_KEY               = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "container-descriptor");
    _CHECK_AUTH_ON_FWD_KEY      = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "check-auth-on-forward");
    _FILTER_DISPATCHED_REQUESTS_KEY         = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "filter-dispatched-requests-enabled");
    _REDIRECT_WITH_ABS_URL_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "redirect-with-absolute-url");
    _RETAIN_ORIGINAL_URL_KEY = WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "retain-original-url");

    setLayout(new GridBagLayout());

    _authCheckBox = new JCheckBox();
    _authCheckBox.setText(
        WeblogicWebAppBundle.get("REQUEST_AUTH_FWD_REQUEST"));

    add(_authCheckBox, gbc(0, 0, 1.0, 0.0, DEFAULT_INSETS));

    // Rows after the first share a top inset of 3 pixels instead of DEFAULT_INSETS.
    Insets checkBoxInsets = new Insets(3, 0, 0, 0);

    _filterCheckBox = new JCheckBox();
    _filterCheckBox.setText(
        WeblogicWebAppBundle.get("REQUEST_FILTER_DISPATCHED_REQUESTS"));
    add(_filterCheckBox, gbc(0, 1, 1.0, 0.0, checkBoxInsets));

    _redirectCheckBox = new JCheckBox();
    _redirectCheckBox.setText(
        WeblogicWebAppBundle.get("REQUEST_REDIRECT_WITH_ABS_URL"));
    add(_redirectCheckBox, gbc(0, 2, 1.0, 0.0, checkBoxInsets));

    _retainCheckBox = new JCheckBox();
    _retainCheckBox.setText(
        WeblogicWebAppBundle.get("REQUEST_RETAIN_PROTOCOL"));
    add(_retainCheckBox, gbc(0, 3, 1.0, 0.0, checkBoxInsets));

    // One listener instance serves all four boxes and tells them apart by the event source.
    RequestCheckBoxListener checkBoxListener = new RequestCheckBoxListener();

    _authCheckBox.addItemListener(checkBoxListener);
    _filterCheckBox.addItemListener(checkBoxListener);
    _redirectCheckBox.addItemListener(checkBoxListener);
    _retainCheckBox.addItemListener(checkBoxListener);

    // Focus events keep the editor's node selection in step with the box the user is on.
    _authCheckBox.addFocusListener(checkBoxListener);
    _filterCheckBox.addFocusListener(checkBoxListener);
    _redirectCheckBox.addFocusListener(checkBoxListener);
    _retainCheckBox.addFocusListener(checkBoxListener);
}

    /**
     *  Updates this panel's UI components
     */
    public void updateUIComponents
()
{
    // update Authentication Required
    Node containerNode = FlatEditorModelUtils.findNode(getFlatEditorGui().getView(), _CON_DESC_KEY);
    // Reused for each box in turn; it holds no state across boxes.
    boolean selected;

    if (containerNode != null)
    {
        Node authFwdNode = FlatEditorModelUtils.findFirstChild(containerNode, _CHECK_AUTH_ON_FWD_KEY);
        // Only the element's presence matters here, so an existing element with any text, even
        // "false", checks the box.
        if (authFwdNode != null)
        {
            selected = true;
            _authCheckBox.setSelected(selected);
        }
        else
        {
            selected = false;
            _authCheckBox.setSelected(selected);
        }

        Node dispatchNode = FlatEditorModelUtils.findFirstChild(containerNode, _FILTER_DISPATCHED_REQUESTS_KEY);
        String dispatchText = FlatEditorModelUtils.getNodeText(dispatchNode);

        // Only text equal to "true", ignoring case, checks the box, so "TRUE" checks it and "yes"
        // leaves it clear.
        selected = "true".equalsIgnoreCase(dispatchText);

        _filterCheckBox.setSelected(selected);

        Node redirectNode = FlatEditorModelUtils.findFirstChild(containerNode, _REDIRECT_WITH_ABS_URL_KEY);
        String redirectText = FlatEditorModelUtils.getNodeText(redirectNode);

        // This box uses the opposite default: only "false", ignoring case, clears it, so text such
        // as "yes" leaves it checked.
        selected = ("false".equalsIgnoreCase(redirectText)) ? false : true;
        _redirectCheckBox.setSelected(selected);

        Node retainNode = FlatEditorModelUtils.findFirstChild(containerNode, _RETAIN_ORIGINAL_URL_KEY);
        String retainText = FlatEditorModelUtils.getNodeText(retainNode);
        selected = "true".equalsIgnoreCase(retainText);
        _retainCheckBox.setSelected(selected);
    }
    else
    {
        // With no container-descriptor, every box shows its default, and only the redirect box
        // starts checked.
        _authCheckBox.setSelected(false);
        _filterCheckBox.setSelected(false);
        // set true for default value
        _redirectCheckBox.setSelected(true);
        _retainCheckBox.setSelected(false);
    }
}

         protected boolean isNodeRecognized
(Node node)
{
    // Compares local names only, so the namespace of the node is not checked.
    String name = node.getLocalName();

    // recognizes the container-descriptor children edited by this panel
    return _CHECK_AUTH_ON_FWD_KEY.getLocalName().equals(name) ||
           _FILTER_DISPATCHED_REQUESTS_KEY.getLocalName().equals(name) ||
           _REDIRECT_WITH_ABS_URL_KEY.getLocalName().equals(name) ||
           _RETAIN_ORIGINAL_URL_KEY.getLocalName().equals(name);
}

         @Override
         public boolean updateUISelection
(Node[] selNodes,
 Node   focusNode)
{
    // Selection handling is delegated to the shared helper for panels without a table.
    return FlatEditorUIUtils.updateUISelectionForNonTablePanels(this, focusNode);
}

    private class RequestCheckBoxListener
implements ItemListener,
           FocusListener
    {
        @Override
        public void itemStateChanged
(ItemEvent e)
        {
            // Declared final so the anonymous transaction task can capture it; an unknown source
            // leaves it null and the task then changes nothing.
            final XmlKey key;
            Object source = e.getSource();

            if (source == _authCheckBox)
            {
                key = _CHECK_AUTH_ON_FWD_KEY;
            }
            else if (source == _filterCheckBox)
            {
                key = _FILTER_DISPATCHED_REQUESTS_KEY;
            }
            else if (source == _redirectCheckBox)
            {
                key = _REDIRECT_WITH_ABS_URL_KEY;
            }
            else if (source == _retainCheckBox)
            {
                key = _RETAIN_ORIGINAL_URL_KEY;
            }
            else
            {
                key = null;
            }

            // Each toggle runs as one transaction labelled with the REQUEST_HEADER text, and the
            // panel's initializing state is passed along with it.
            FlatEditorTransactionTask task = new FlatEditorTransactionTask(
                WeblogicWebAppBundle.get("REQUEST_HEADER"), isPanelInitializing())
            {
                protected void performTransactionTask
(AbstractModel model)
                {
                    if (key != null)
                    {
                        // The empty value and the false flag are used only when the state change
                        // is neither SELECTED nor DESELECTED.
                        String value = "";
                        boolean isNodeRequired = false;

                        if (e.getStateChange() == ItemEvent.SELECTED)
                        {
                            // Selecting the auth box asks for the element to be present with no
                            // text, instead of writing "true".
                            if (key == _CHECK_AUTH_ON_FWD_KEY)
                            {
                                // No need to update any value, just add the node.
                                isNodeRequired = true;
                            }
                            else
                            {
                                value = "true";
                            }
                        }
                        else if (e.getStateChange() == ItemEvent.DESELECTED)
                        {
                            // Unchecking the auth box removes the element, which matches how
                            // updateUIComponents treats it as a presence flag.
                            if (key == _CHECK_AUTH_ON_FWD_KEY)
                            {
                                // For AuthCheckOnForward item, the node will
                                // get removed if the following conditions are met.
                                // 1. An AuthCheckOnForward Node exists within the container descriptor node.
                                // 2. The check box corresponding to the AuthCheckOnForward node is in an unchecked mode.
                                // Also, the container descriptor node will get removed if it has no child node inside it.
                                Node containerNode = FlatEditorModelUtils.findNode(model, _CON_DESC_KEY);

                                if (containerNode != null)
                                {
                                    Node authNode = FlatEditorModelUtils.findFirstChild(containerNode, _CHECK_AUTH_ON_FWD_KEY);

                                    if (authNode != null)
                                    {
                                        Node parentNode = authNode.getParentNode();

                                        parentNode.removeChild(authNode);

                                        // getChildNodes also counts text nodes, so a container
                                        // left holding only whitespace text is kept.
                                        if (parentNode.getChildNodes().getLength() == 0)
                                        {
                                            // Removes the now empty container-descriptor from its
                                            // parent element.
                                            parentNode.getParentNode().removeChild(parentNode);
                                        }
                                    }
                                }
                                // Returns early so the find-or-create steps below do not rebuild
                                // the elements just removed.
                                return;
                            }
                            else
                            {
                                // Unlike the auth box, the other boxes keep their element and
                                // store "false" when cleared.
                                value = "false";
                            }
                        }

                        // Creates the weblogic-web-app root and container-descriptor if missing,
                        // placing the container among its siblings by the WebLogic key order.
                        Node weblogicNode = FlatEditorModelUtils.findOrCreateNode(model, _WEBLOGIC_KEY);
                        Node containerNode = FlatEditorModelUtils.findOrCreateChildElementAt(model, weblogicNode,
                               _CON_DESC_KEY, WeblogicWebAppTabbedPanePanel.getWeblogicXmlKeyOrder());
                        // Writes the element at its place in the container key order; for the auth
                        // box this is an empty element marked required, for the others the "true"
                        // or "false" text.
                        FlatEditorModelUtils.addElementWithTextAt(model, containerNode, key,
                               ContainerPanel.getContainerKeyOrder(), isNodeRequired, value);
                    }
                }
            };

            // The task runs against the editor's current view.
            task.run(getFlatEditorGui().getView());
        }
        @Override
        public void focusGained
(FocusEvent e)
        {
            // Same source-to-key mapping as itemStateChanged; a focus event from any other
            // component yields a null key.
            final XmlKey key;
            Object source = e.getSource();

            if (source == _authCheckBox)
            {
                key = _CHECK_AUTH_ON_FWD_KEY;
            }
            else if (source == _filterCheckBox)
            {
                key = _FILTER_DISPATCHED_REQUESTS_KEY;
            }
            else if (source == _redirectCheckBox)
            {
                key = _REDIRECT_WITH_ABS_URL_KEY;
            }
            else if (source == _retainCheckBox)
            {
                key = _RETAIN_ORIGINAL_URL_KEY;
            }
            else
            {
                key = null;
            }

            // Asks the editor to select the container-descriptor node together with the element
            // for the focused box.
            FlatEditorSelectionTask.selectNode(RequestHandlingPanel.this, _CON_DESC_KEY, key);
        }
        @Override
        public void focusLost
(FocusEvent e)
        {
            // required by FocusListener, nothing to do
        }
    }

}
