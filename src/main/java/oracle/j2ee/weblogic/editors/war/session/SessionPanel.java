/*
 * Builds the session page of a flat descriptor editor as a vertical stack of four headed sections
 * (general, disposal, cookies, persistent store) under a page-level heading, each hosting its own
 * sub-panel. Because init creates the sub-panels, updateUIComponents, updateUISelection and
 * setPanelInitializing forward to them and rely on init having run first. Selection changes are
 * offered to the sections in a fixed order, and the first section that reports an update ends the
 * search. A static table holds the session-descriptor child element keys in a fixed sequence,
 * which the package reads through getSessionKeyOrder.
 */
package oracle.j2ee.weblogic.editors.war.session;

import java.awt.BorderLayout;

import javax.swing.Box;

import oracle.bali.xml.metadata.XmlKey;
import oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle;
import oracle.j2ee.weblogic.editors.war.util.WeblogicXmlKeys;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorGui;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractFlatEditorPanel;
import oracle.jdeveloper.xml.j2ee.flateditor.AbstractTabbedPanePanel;
import oracle.jdeveloper.xml.j2ee.flateditor.FlatEditorModelUtils;

import org.w3c.dom.Node;

public class SessionPanel extends AbstractFlatEditorPanel
{
  /**
   * Key for the session-descriptor element, built in init because it needs the instance's
   * namespace from getXmlNamespace; isNodeRecognized and updateUISelection compare against its
   * local name.
   */
  private XmlKey _SESSION_DESC_KEY;

  /**
   * Child element keys in the sequence set by the static initializer, all created with a null
   * namespace, unlike the session-descriptor key.
   */
  private static final XmlKey[] _keyOrder;
  private SessionGeneralPanel _generalPanel;
  private SessionDisposalPanel _disposalPanel;
  private CookiesPanel _cookiesPanel;
  private PersistentStorePanel _persistentStorePanel;

  public SessionPanel(AbstractFlatEditorGui flatEditorGui, AbstractTabbedPanePanel tabbedPanePanel)
  {
    super(flatEditorGui, tabbedPanePanel);
  }

  protected void init()
  {
    _SESSION_DESC_KEY =
        WeblogicXmlKeys.createXmlKey(getXmlNamespace(), "session-descriptor");
    setLayout(new BorderLayout());

    // VerticalFlowLayout stacks the headers top to bottom in the order they are added at the end
    // of init.
    TransparentPanel containerPanel = new TransparentPanel();
    containerPanel.setLayout(new VerticalFlowLayout());

    HeaderPanel sessionHeaderPanel = new HeaderPanel();
    sessionHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("SESSION"));
    // The page-level heading only titles the page and hosts no component.
    sessionHeaderPanel.getHeader().setLevel(Header.Level.PAGE);

    HeaderPanel generalHeaderPanel = new HeaderPanel();
    generalHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("GENERAL_HEADER"));
    generalHeaderPanel.getHeader().setLevel(Header.Level.SUB);

    // Each sub-panel shares this panel's editor GUI and tabbed pane, and is kept in a field so the
    // forwarding methods can reach it.
    _generalPanel = new SessionGeneralPanel(getFlatEditorGui(), getTabbedPanePanel());
    generalHeaderPanel.setHostedComponent(_generalPanel);

    HeaderPanel disposalHeaderPanel = new HeaderPanel();
    disposalHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("SESSION_DISPOSAL"));
    disposalHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    // The disposal, cookies and persistent-store sections start collapsed, while the general
    // section's expansion is left untouched.
    disposalHeaderPanel.getHeader().setExpanded(false);

    _disposalPanel = new SessionDisposalPanel(getFlatEditorGui(), getTabbedPanePanel());
    disposalHeaderPanel.setHostedComponent(_disposalPanel);

    HeaderPanel cookiesHeaderPanel = new HeaderPanel();
    cookiesHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("SESSION_COOKIES"));
    cookiesHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    cookiesHeaderPanel.getHeader().setExpanded(false);

    _cookiesPanel = new CookiesPanel(getFlatEditorGui(), getTabbedPanePanel());
    cookiesHeaderPanel.setHostedComponent(_cookiesPanel);

    HeaderPanel persistentHeaderPanel = new HeaderPanel();
    persistentHeaderPanel.getHeader().setText(WeblogicWebAppBundle.get("SESSION_PER_STORE"));
    persistentHeaderPanel.getHeader().setLevel(Header.Level.SUB);
    persistentHeaderPanel.getHeader().setExpanded(false);

    _persistentStorePanel = new PersistentStorePanel(getFlatEditorGui(), getTabbedPanePanel());
    persistentHeaderPanel.setHostedComponent(_persistentStorePanel);

    containerPanel.add(sessionHeaderPanel);
    containerPanel.add(generalHeaderPanel);
    // Two-pixel struts separate the four sections; none is placed between the page heading and the
    // general section.
    containerPanel.add(Box.createVerticalStrut(2));
    containerPanel.add(disposalHeaderPanel);
    containerPanel.add(Box.createVerticalStrut(2));
    containerPanel.add(cookiesHeaderPanel);
    containerPanel.add(Box.createVerticalStrut(2));
    containerPanel.add(persistentHeaderPanel);

    add(containerPanel, BorderLayout.CENTER);
  }

  /**
   * Refreshes every section by forwarding to all four sub-panels; the fields are null until init
   * runs, so calling this earlier throws.
   */
  public void updateUIComponents()
  {
    // update all UI components
    _generalPanel.updateUIComponents();
    _disposalPanel.updateUIComponents();
    _cookiesPanel.updateUIComponents();
    _persistentStorePanel.updateUIComponents();
  }

  protected boolean isNodeRecognized(Node node)
  {
    // A node belongs to this page when FlatEditorModelUtils finds an ancestor named
    // session-descriptor; the match uses the local name string only.
    return FlatEditorModelUtils.isNodeUnderAncestor(node, _SESSION_DESC_KEY.getLocalName());
  }

  /**
   * Updates the UI selection based on the current DOM node selection.
   * @param selNodes List of selected DOM nodes
   * @param firstNode first selected DOM node
   * @return true if a selection change was detected and the UI components have been updated
   */
  public boolean updateUISelection(Node[] selNodes, Node firstNode)
  {
    // if there is a recognized single node selected then update the UI
    boolean updated = false;
    String localName = firstNode.getLocalName();
    // Selecting the session-descriptor element itself returns false without asking any section, so
    // only the elements under it are routed on.
    if (localName.equals(_SESSION_DESC_KEY.getLocalName()))
    {
      return false;
    }
    // update all UI components
    updated = _generalPanel.updateUISelection(selNodes, firstNode);
    // Sections are asked in display order, and the first that returns true ends the chain; for
    // example, if the general panel returns true, the disposal, cookies and persistent-store
    // panels are not consulted.
    if ( !updated)
    {
      updated = _disposalPanel.updateUISelection(selNodes, firstNode);
    }
    if ( !updated)
    {
      updated = _cookiesPanel.updateUISelection(selNodes, firstNode);
    }
    if ( !updated)
    {
      updated = _persistentStorePanel.updateUISelection(selNodes, firstNode);
    }
    // False means no section claimed the selected node.
    return updated;
  }

  /** Called when this panel ui state changes to/from being panelInitializing.*/
  public void setPanelInitializing(boolean isPanelInitializing)
  {
    // The same flag goes to the superclass and then to all four sub-panels, so the page and its
    // sections agree on whether initialization is in progress.
    super.setPanelInitializing(isPanelInitializing);

    _generalPanel.setPanelInitializing(isPanelInitializing);
    _disposalPanel.setPanelInitializing(isPanelInitializing);
    _cookiesPanel.setPanelInitializing(isPanelInitializing);
    _persistentStorePanel.setPanelInitializing(isPanelInitializing);
  }

  protected String getHelpTopicId()
  {
    return "f1_depweblogicxmlsess_html";
  }

  /**
   * Runs once at class load; the individual keys exist only as locals here, so _keyOrder is the
   * only place they are kept.
   */
  static
  {
    XmlKey _SESSION_TIMEOUT_KEY =
      WeblogicXmlKeys.createXmlKey(null, "timeout-secs");
    XmlKey _INTERVAL_KEY =
      WeblogicXmlKeys.createXmlKey(null, "invalidation-interval-secs");
    XmlKey _DEBUG_KEY =
      WeblogicXmlKeys.createXmlKey(null, "debug-enabled");
    XmlKey _ID_LENGTH_KEY =
      WeblogicXmlKeys.createXmlKey(null, "id-length");
    XmlKey _TRACKING_ENABLED_KEY =
      WeblogicXmlKeys.createXmlKey(null, "tracking-enabled");

    XmlKey _CACHE_SIZE_KEY =
      WeblogicXmlKeys.createXmlKey(null, "cache-size");
    XmlKey _MAX_MEM_KEY =
      WeblogicXmlKeys.createXmlKey(null, "max-in-memory-sessions");

    XmlKey _COOKIES_ENABLED_KEY =
      WeblogicXmlKeys.createXmlKey(null, "cookies-enabled");
    XmlKey _COOKIE_NAME_KEY =
      WeblogicXmlKeys.createXmlKey(null, "cookie-name");
    XmlKey _COOKIE_PATH_KEY =
      WeblogicXmlKeys.createXmlKey(null, "cookie-path");
    XmlKey _COOKIE_DOMAIN_KEY =
      WeblogicXmlKeys.createXmlKey(null, "cookie-domain");

    XmlKey _COOKIE_COMMENT_KEY =
      WeblogicXmlKeys.createXmlKey(null, "cookie-comment");

    XmlKey _COOKIE_SECURE_KEY =
      WeblogicXmlKeys.createXmlKey(null, "cookie-secure");
    XmlKey _COOKIE_MAX_AGE_KEY =
      WeblogicXmlKeys.createXmlKey(null, "cookie-max-age-secs");

    XmlKey _COOKIE_HTTP_ONLY_KEY =
      WeblogicXmlKeys.createXmlKey(null, "cookie-http-only");

    XmlKey _PERSISTENT_TYPE_KEY =
      WeblogicXmlKeys.createXmlKey(null, "persistent-store-type");
    XmlKey _PERSISTENT_COOKIE_NAME_KEY =
      WeblogicXmlKeys.createXmlKey(null, "persistent-store-cookie-name");
    XmlKey _PERSISTENT_STORE_DIR_KEY =
      WeblogicXmlKeys.createXmlKey(null, "persistent-store-dir");
    XmlKey _PERSISTENT_STORE_POOL_KEY =
      WeblogicXmlKeys.createXmlKey(null, "persistent-store-pool");
    XmlKey _PERSISTENT_DATA_SOURCE_KEY =
      WeblogicXmlKeys.createXmlKey(null, "persistent-data-source-jndi-name");
    XmlKey _PERSISTENT_SESSION_FLUSH_INT_KEY =
      WeblogicXmlKeys.createXmlKey(null, "persistent-session-flush-interval");
    XmlKey _PERSISTENT_SESSION_FLUSH_THRESH_KEY =
      WeblogicXmlKeys.createXmlKey(null, "persistent-session-flush-threshold");
    XmlKey _PERSISTENT_ASYNC_QUEUE_TIMEOUT_KEY =
      WeblogicXmlKeys.createXmlKey(null, "persistent-async-queue-timeout");
    XmlKey _PERSISTENT_STORE_TABLE_KEY =
      WeblogicXmlKeys.createXmlKey(null, "persistent-store-table");
    XmlKey _JDBC_COLUMN_NAME_MAX_INT_KEY =
      WeblogicXmlKeys.createXmlKey(null, "jdbc-column-name-max-inactive-interval");
    XmlKey _JDBC_CONNECTION_TIME_OUT_KEY =
      WeblogicXmlKeys.createXmlKey(null, "jdbc-connection-timeout-secs");

    XmlKey _URL_REWRITE_KEY =
      WeblogicXmlKeys.createXmlKey(null, "url-rewriting-enabled");
    XmlKey _HTTP_PROXY_CACHE_ON_COOKIES_KEY =
      WeblogicXmlKeys.createXmlKey(null, "http-proxy-caching-of-cookies");
    XmlKey _ENCODE_SESS_ID_QUERY_KEY =
      WeblogicXmlKeys.createXmlKey(null, "encode-session-id-in-query-params");

    XmlKey _MONITOR_ATTR_KEY =
      WeblogicXmlKeys.createXmlKey(null, "monitoring-attribute-name");
    XmlKey _SHARING_ENABLED_KEY =
      WeblogicXmlKeys.createXmlKey(null, "sharing-enabled");

    // Keys are listed as timeout and invalidation settings, then cache and memory limits, cookie
    // settings, persistent-store and JDBC settings, URL rewriting and proxy caching, and finally
    // monitoring and sharing; reordering this array changes what getSessionKeyOrder reports.
    _keyOrder = new XmlKey[]
     {_SESSION_TIMEOUT_KEY, _INTERVAL_KEY, _DEBUG_KEY, _ID_LENGTH_KEY,
      _TRACKING_ENABLED_KEY, _CACHE_SIZE_KEY, _MAX_MEM_KEY, _COOKIES_ENABLED_KEY,
      _COOKIE_NAME_KEY, _COOKIE_PATH_KEY, _COOKIE_DOMAIN_KEY, _COOKIE_COMMENT_KEY,
      _COOKIE_SECURE_KEY, _COOKIE_MAX_AGE_KEY, _COOKIE_HTTP_ONLY_KEY, _PERSISTENT_TYPE_KEY,
      _PERSISTENT_COOKIE_NAME_KEY, _PERSISTENT_STORE_DIR_KEY, _PERSISTENT_STORE_POOL_KEY,
      _PERSISTENT_DATA_SOURCE_KEY, _PERSISTENT_SESSION_FLUSH_INT_KEY,
      _PERSISTENT_SESSION_FLUSH_THRESH_KEY, _PERSISTENT_ASYNC_QUEUE_TIMEOUT_KEY,
      _PERSISTENT_STORE_TABLE_KEY, _JDBC_COLUMN_NAME_MAX_INT_KEY, _JDBC_CONNECTION_TIME_OUT_KEY,
      _URL_REWRITE_KEY, _HTTP_PROXY_CACHE_ON_COOKIES_KEY, _ENCODE_SESS_ID_QUERY_KEY,
      _MONITOR_ATTR_KEY, _SHARING_ENABLED_KEY};
  }

  /**
   * Returns the shared array itself rather than a copy, so a caller that writes into it changes it
   * for every other caller.
   */
  static XmlKey[] getSessionKeyOrder()
  {
    return _keyOrder;
  }
}
