/*
 * Holds the element names of a weblogic.xml descriptor as string constants, and turns a single
 * element name into an XmlKey that spells out that element's full path from the weblogic-web-app
 * root. createXmlKey tests the name against the constants in one long if/else chain, and the first
 * equal constant wins. Each branch builds a fresh QualifiedName array, root first and the named
 * element last, with every entry made by getQualifiedName in the one namespace the caller passes.
 * A name that matches no branch falls to the final else and yields null, and so do the constants
 * declared here that have no branch of their own. The class keeps no fields beyond its constants,
 * so its calls need no set-up and no order.
 */
package oracle.j2ee.weblogic.editors.war.util;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

/**
 * Element name constants for the weblogic.xml specific structures, and a
 * factory that builds the XmlKey for an element from its name.
 */

public final class WeblogicXmlKeys {


   /**
    * No branch of createXmlKey compares against this string, so it never becomes a key. Passing
    * TRUE as the element name walks the whole if/else chain and ends in the final else, which
    * returns null.
    */
   public static final String TRUE = "true";
   
   /**
    * Like TRUE, this string has no branch in createXmlKey. A call such as createXmlKey(ns, FALSE)
    * tests every earlier name, matches none, and returns null rather than throwing.
    */
   public static final String FALSE = "false";

    /**
     * Checked first in createXmlKey, and the only name that yields a one-entry key. Every other
     * key built here also starts with this QualifiedName, so changing this string changes the
     * first entry of every key. Because each branch calls name.equals, a null name throws
     * NullPointerException on this first test.
     */
    public static final String WEBLOGIC_WEBAPP = "weblogic-web-app";

    /**
     * This branch is the second one tested, so it claims the string "description" before any later
     * branch can see it. The key it produces has two entries: weblogic-web-app, then description.
     */
    public static final String APP_DESCRIPTION = "description";
    
    /**
     * A direct child of the root. createXmlKey returns the two-entry key
     * weblogic-web-app/weblogic-version, with both entries in the rootNS namespace.
     */
    public static final String APP_SERVER_VERSION = "weblogic-version";

    /**
     * Maps to the two-entry key weblogic-web-app/auth-filter. No other constant here holds this
     * string, so no later branch competes for it.
     */
    public static final String APP_AUTH_FILTER = "auth-filter";

    /**
     * Maps to weblogic-web-app/url-match-map, a two-entry key built the same way as the other
     * direct children of the root.
     */
    public static final String APP_URL_MATCH_MAP = "url-match-map";

    /**
     * Maps to weblogic-web-app/context-root. The key has two entries, and the second one is
     * created with the same namespace as the root.
     */
    public static final String APP_CTX_ROOT = "context-root";
    
    /**
     * The value is "wl-dispatch-policy", which differs from SERVLET_DISPATCH's "dispatch-policy".
     * Since equals compares whole strings, each value reaches only its own branch: this one gives
     * weblogic-web-app/wl-dispatch-policy, and the other gives a path under servlet-descriptor.
     */
    public static final String APP_DISPATCH_POLICY = "wl-dispatch-policy";
    
    /**
     * Maps to the two-entry key weblogic-web-app/component-factory-class-name. This is the last
     * direct child tested before the charset-params group.
     */
    public static final String APP_COMP_FACTORY_CLASS = "component-factory-class-name";
    
    
    // Charset Params --------------------------------------------------------
 
    public static final String CHARSET_PARAMS = "charset-params";
    
    /**
     * No branch tests "java-charset-name", so createXmlKey returns null for it. Its neighbours
     * CHARSET_MAPPING and CHARSET_IANA do get keys under charset-params.
     */
    public static final String CHARSET_JAVA_CHARSET = "java-charset-name";
    
    /**
     * Produces three entries: weblogic-web-app, charset-params and input-charset. The
     * charset-params section itself resolves to the two-entry prefix of this key.
     */
    public static final String INPUT_CHARSET = "input-charset";
    
    /**
     * One of the four-entry keys: weblogic-web-app/charset-params/input-charset/resource-path. The
     * key places resource-path only beneath input-charset, never directly beneath charset-params.
     */
    public static final String INPUT_RES_PATH = "resource-path";
    
    /**
     * Produces the three-entry key weblogic-web-app/charset-params/charset-mapping, which is the
     * prefix that CHARSET_IANA extends.
     */
    public static final String CHARSET_MAPPING = "charset-mapping";
    
    /**
     * Four entries, weblogic-web-app/charset-params/charset-mapping/iana-charset-name. It has the
     * same shape as INPUT_RES_PATH, with charset-mapping as the third entry.
     */
    public static final String CHARSET_IANA = "iana-charset-name";
    
    //Fast Swap --------------------------------------------------------
    
    public static final String FAST_SWAP = "fast-swap";
    
    /**
     * The bare string "enabled" is tested only by the fast-swap branch, so a request for "enabled"
     * always gives weblogic-web-app/fast-swap/enabled. Any later group that reused "enabled" would
     * never reach its own branch, because this one is tested first.
     */
    public static final String FAST_SWAP_ENABLED = "enabled";
    
    /**
     * Three entries under fast-swap: weblogic-web-app/fast-swap/refresh-interval. The fast-swap
     * element alone gives the two-entry prefix.
     */
    public static final String FAST_SWAP_REFRESH_INTERVAL = "refresh-interval";
    
    /**
     * Maps to weblogic-web-app/fast-swap/redefinition-task-limit. It is the last fast-swap branch
     * before the logging group.
     */
    public static final String FAST_SWAP_REDEF_TASK_LIMIT = "redefinition-task-limit";
    
    //Logging----------------------------------------------
    
    public static final String LOGGING = "logging";
    
    /**
     * The eleven logging constants declared here all share the prefix weblogic-web-app/logging,
     * and logging alone yields that two-entry prefix key. This one appends logging-enabled as the
     * third entry.
     */
    public static final String LOGGING_ENABLED = "logging-enabled";
    
    /**
     * Maps to weblogic-web-app/logging/log-filename. The branches test the logging names in a
     * different order from these declarations, which has no effect because all eleven strings
     * differ.
     */
    public static final String LOGGING_LOG_FILENAME = "log-filename";
    
    /**
     * Maps to weblogic-web-app/logging/date-format-pattern. It is the second logging child tested,
     * right after logging-enabled.
     */
    public static final String LOGGING_DATE_FORMAT = "date-format-pattern";
    
    /**
     * The key ends in "rotation-type" under logging. This branch is tested last in the logging
     * group, after the ten other children have been compared.
     */
    public static final String LOGGING_ROTATION_TYPE = "rotation-type";
    
    /**
     * Maps to the three-entry key weblogic-web-app/logging/file-size-limit.
     */
    public static final String LOGGING_FILE_SIZE_LIMIT = "file-size-limit";
    
    /**
     * The string is "log-file-rotation-dir", and that exact text, not the constant's name, becomes
     * the third key entry: weblogic-web-app/logging/log-file-rotation-dir.
     */
    public static final String LOGGING_ROTATION_DIR = "log-file-rotation-dir";
    
    /**
     * Maps to weblogic-web-app/logging/rotate-log-on-startup, a three-entry key with rootNS on
     * every entry.
     */
    public static final String LOGGING_ROTATE_ON_STARTUP = "rotate-log-on-startup";
    
    /**
     * Maps to weblogic-web-app/logging/number-of-files-limited. It is a sibling of file-count, not
     * its parent, because both keys stop at depth three.
     */
    public static final String LOGGING_NO_OF_FILES_LIMITED = "number-of-files-limited";
    
    /**
     * Maps to weblogic-web-app/logging/file-count. Like its siblings, it sits directly under
     * logging, with no deeper nesting.
     */
    public static final String LOGGING_FILE_COUNT = "file-count";
    
    /**
     * The constant is named for a start time, but its string is "rotation-time", so the key is
     * weblogic-web-app/logging/rotation-time.
     */
    public static final String LOGGING_ROTATION_START_TIME = "rotation-time";
    
    /**
     * The constant is named for an interval, but its string is "file-time-span", so
     * createXmlKey(ns, LOGGING_ROTATION_INTERVAL) gives weblogic-web-app/logging/file-time-span.
     */
    public static final String LOGGING_ROTATION_INTERVAL = "file-time-span";

    //Container---------------------------------------------------------------
    
    public static final String CON_DESCRIPTOR = "container-descriptor";
    
    /**
     * The 26 container-descriptor constants declared from here to CON_ACCESS_LOGGING_DISABLED all
     * map to three-entry keys of the form weblogic-web-app/container-descriptor/<name>. This one
     * ends in check-auth-on-forward, and container-descriptor alone gives the two-entry prefix.
     */
    public static final String CON_CHECK_AUTH_ON_FWD = "check-auth-on-forward";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/filter-dispatched-requests-enabled, with the
     * full hyphenated string as the last entry.
     */
    public static final String CON_FILTER_DISPATCHED_REQUESTS = "filter-dispatched-requests-enabled";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/redirect-content-type. equals needs an exact
     * match, so this does not collide with REDIRECT_CONTENT even though one string begins with the
     * other.
     */
    public static final String CON_REDIRECT_CONTENT_TYPE = "redirect-content-type";
    
    /**
     * "redirect-content" resolves only to its own three-entry key under container-descriptor. The
     * longer "redirect-content-type" never matches this branch.
     */
    public static final String CON_REDIRECT_CONTENT = "redirect-content";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/redirect-with-absolute-url.
     */
    public static final String CON_REDIRECT_WITH_ABS_URL = "redirect-with-absolute-url";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/index-directory-enabled, a sibling of
     * index-directory-sort-by rather than its parent.
     */
    public static final String CON_INDEX_DIR_ENABLED = "index-directory-enabled";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/index-directory-sort-by. Both index-directory
     * names stay at depth three.
     */
    public static final String CON_INDEX_DIR_SORT_BY = "index-directory-sort-by";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/servlet-reload-check-secs. It belongs to
     * container-descriptor, not servlet-descriptor, although the name mentions servlets.
     */
    public static final String CON_SERVLET_RELOAD_CHECK_SECS = "servlet-reload-check-secs";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/resource-reload-check-secs, the resource
     * counterpart of the servlet reload entry.
     */
    public static final String CON_RES_RELOAD_CHECK_SECS = "resource-reload-check-secs";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/single-threaded-servlet-pool-size.
     */
    public static final String CON_SINGLE_THREADED_SERV_SIZE = "single-threaded-servlet-pool-size";
    
    /**
     * The key lies under container-descriptor, not session-descriptor:
     * weblogic-web-app/container-descriptor/session-monitoring-enabled. SESSION_MONITOR_ATTR_NAME
     * is a different string with its own path.
     */
    public static final String CON_SESSION_MONITORING_ENABLED = "session-monitoring-enabled";
    
    /**
     * Also placed under container-descriptor despite the session wording:
     * weblogic-web-app/container-descriptor/save-sessions-enabled.
     */
    public static final String CON_SAVE_SESSIONS_ENABLED = "save-sessions-enabled";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/prefer-web-inf-classes.
     */
    public static final String CON_PREFER_WEB_INF_CLASSES = "prefer-web-inf-classes";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/default-mime-type.
     */
    public static final String CON_DEFAULT_MIME_TYPE = "default-mime-type";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/client-cert-proxy-enabled.
     */
    public static final String CON_CLIENT_CERT_PROXY = "client-cert-proxy-enabled";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/relogin-enabled.
     */
    public static final String CON_RELOGIN_ENABLED = "relogin-enabled";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/allow-all-roles. It is among the first
     * container children tested, just after access-logging-disabled.
     */
    public static final String CON_ALLOW_ALL_ROLES = "allow-all-roles";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/native-io-enabled, a sibling of
     * minimum-native-file-size.
     */
    public static final String CON_NATIVE_IO_ENABLED = "native-io-enabled";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/minimum-native-file-size. It is not nested
     * under native-io-enabled.
     */
    public static final String CON_MIN_NATIVE_FILE_SIZE = "minimum-native-file-size";

    /**
     * Maps to weblogic-web-app/container-descriptor/disable-implicit-servlet-mappings.
     */
    public static final String CON_DISABLE_SERVLET_MAPPINGS = "disable-implicit-servlet-mappings";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/temp-dir. It is distinct from JSP_WORKING_DIR,
     * which resolves under jsp-descriptor.
     */
    public static final String CON_TEMP_DIR = "temp-dir";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/optimistic-serialization.
     */
    public static final String CON_OPTIM_SERIALIZATION = "optimistic-serialization";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/retain-original-url.
     */
    public static final String CON_RETAIN_ORIGINAL_URL = "retain-original-url";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/show-archived-real-path-enabled.
     */
    public static final String CON_SHOW_ARCHIVED_REAL_PATH = "show-archived-real-path-enabled";
    
    /**
     * Maps to weblogic-web-app/container-descriptor/require-admin-traffic.
     */
    public static final String CON_REQUIRE_ADMIN_TRAFFIC = "require-admin-traffic";

    /**
     * Declared last in its group but tested first among the container children:
     * weblogic-web-app/container-descriptor/access-logging-disabled.
     */
    public static final String CON_ACCESS_LOGGING_DISABLED = "access-logging-disabled";
    
    //Library Ref -------------------------------------------------------------
    
    public static final String LIB_REF = "library-ref"; 
    
    /**
     * The four library constants all become three-entry keys under library-ref, and library-ref
     * alone gives the two-entry prefix. This one ends in library-name.
     */
    public static final String LIB_NAME = "library-name";
    
    /**
     * Maps to weblogic-web-app/library-ref/specification-version.
     */
    public static final String LIB_SPEC_VERSION = "specification-version";
    
    /**
     * Maps to weblogic-web-app/library-ref/implementation-version, a sibling of
     * specification-version under the same parent.
     */
    public static final String LIB_IMPL_VERSION = "implementation-version";
    
    /**
     * Maps to weblogic-web-app/library-ref/exact-match. It is the first library child tested,
     * before the version and name branches.
     */
    public static final String LIB_EXACT_MATCH = "exact-match";

    // Virtual Directory Mapping ----------------------------------------------

    public static final String DIR_VIRTUAL_DIR_MAPPING = "virtual-directory-mapping";
    
    /**
     * Maps to weblogic-web-app/virtual-directory-mapping/local-path. The mapping element alone
     * gives the two-entry prefix.
     */
    public static final String DIR_LOCAL_PATH = "local-path";
    
    /**
     * The only constant holding "url-pattern", so the string always resolves to
     * weblogic-web-app/virtual-directory-mapping/url-pattern.
     */
    public static final String DIR_URL_PATTERN = "url-pattern";
    
    // Servlet descriptor ------------------------------------------------------
    
    public static final String SERVLET_DESC = "servlet-descriptor";
    
    /**
     * The servlet-descriptor children become three-entry keys under servlet-descriptor. This one
     * gives weblogic-web-app/servlet-descriptor/servlet-name.
     */
    public static final String SERVLET_NAME = "servlet-name";

    /**
     * Because this branch comes first, callers asking for "run-as-principal-name" always get the
     * servlet-descriptor path. Moving the security-role branches above it would switch that result
     * to the run-as-role-assignment path for every caller.
     */
    public static final String SERVLET_RUN = "run-as-principal-name";
    
    /**
     * Maps to weblogic-web-app/servlet-descriptor/init-as-principal-name, the init-time
     * counterpart of the run and destroy principals.
     */
    public static final String SERVLET_INIT = "init-as-principal-name";
    
    /**
     * Maps to weblogic-web-app/servlet-descriptor/destroy-as-principal-name.
     */
    public static final String SERVLET_DESTROY = "destroy-as-principal-name";
    
    /**
     * The string "dispatch-policy" resolves to
     * weblogic-web-app/servlet-descriptor/dispatch-policy. It is never confused with the root's
     * "wl-dispatch-policy", because equals compares whole strings.
     */
    public static final String SERVLET_DISPATCH = "dispatch-policy";
    
    //JSP Descriptor ----------------------------------------------------------
    
    public static final String JSP_DESC = "jsp-descriptor";
    
    /**
     * Each of the eighteen jsp-descriptor constants declared here has a branch producing
     * weblogic-web-app/jsp-descriptor/<name>, and jsp-descriptor alone gives the two-entry prefix.
     * This one ends in keepgenerated.
     */
    public static final String JSP_KEEP_GEN = "keepgenerated";
    
    /**
     * Maps to weblogic-web-app/jsp-descriptor/package-prefix.
     */
    public static final String JSP_PACKAGE_PREFIX = "package-prefix";

    /**
     * Maps to weblogic-web-app/jsp-descriptor/super-class.
     */
    public static final String JSP_SUPER_CLASS = "super-class";
    
    /**
     * Maps to weblogic-web-app/jsp-descriptor/page-check-seconds.
     */
    public static final String JSP_PAGE_CHECK_SECS = "page-check-seconds";
    
    /**
     * "precompile" matches only this branch. The longer "precompile-continue" has its own branch,
     * so exact equals keeps the two apart.
     */
    public static final String JSP_PRECOMPILE = "precompile";
    
    /**
     * Maps to weblogic-web-app/jsp-descriptor/precompile-continue, a sibling of precompile rather
     * than a child.
     */
    public static final String JSP_PRECOMPLILE_CONTINUE = "precompile-continue";
    
    /**
     * Maps to weblogic-web-app/jsp-descriptor/verbose.
     */
    public static final String JSP_VERBOSE = "verbose";
    
    /**
     * Maps to weblogic-web-app/jsp-descriptor/working-dir. It is kept apart from the container's
     * temp-dir by both its string and its parent.
     */
    public static final String JSP_WORKING_DIR = "working-dir";
    
    /**
     * Maps to weblogic-web-app/jsp-descriptor/print-nulls.
     */
    public static final String JSP_PRINT_NULLS = "print-nulls";

    /**
     * Maps to weblogic-web-app/jsp-descriptor/backward-compatible.
     */
    public static final String JSP_BACKWARD_COMPATIBLE = "backward-compatible";
    
    /**
     * Maps to weblogic-web-app/jsp-descriptor/encoding. No other constant holds "encoding", so no
     * other group competes for it.
     */
    public static final String JSP_ENCODING = "encoding";
    
    /**
     * Maps to weblogic-web-app/jsp-descriptor/exact-mapping. It is distinct from LIB_EXACT_MATCH,
     * whose string is exact-match.
     */
    public static final String JSP_EXACT_MAPPING = "exact-mapping";
    
    /**
     * Maps to weblogic-web-app/jsp-descriptor/default-file-name.
     */
    public static final String JSP_DEFAULT_FILE_NAME = "default-file-name";
    
    /**
     * Maps to weblogic-web-app/jsp-descriptor/rtexprvalue-jsp-param-name, with the full string as
     * the third entry.
     */
    public static final String JSP_RTEXPR = "rtexprvalue-jsp-param-name";
    
    /**
     * The bare "debug" belongs only to jsp-descriptor. The session group uses "debug-enabled", so
     * each string reaches its own branch.
     */
    public static final String JSP_DEBUG = "debug";
    
    /**
     * Maps to weblogic-web-app/jsp-descriptor/compress-html-template.
     */
    public static final String JSP_COMPRESS_HTML = "compress-html-template";
    
    /**
     * Maps to weblogic-web-app/jsp-descriptor/optimize-java-expression.
     */
    public static final String JSP_OPTIMIZE_JAVA = "optimize-java-expression";
    
    /**
     * Maps to weblogic-web-app/jsp-descriptor/resource-provider-class.
     */
    public static final String JSP_RES_PROVIDER = "resource-provider-class";
    
    // Security Role Assignment ---------------------------------------------- 
    
    public static final String SEC_RUN_AS_ROLE_ASSIGN = "run-as-role-assignment";
    
    /**
     * No branch tests "role-name", so createXmlKey returns null for it. The run-as-role-assignment
     * element itself still gets the two-entry key weblogic-web-app/run-as-role-assignment.
     */
    public static final String SEC_ROLE_NAME = "role-name";
    
    /**
     * The branch for this name would build
     * weblogic-web-app/run-as-role-assignment/run-as-principal-name, but SERVLET_RUN holds the same
     * string and its branch comes first, so createXmlKey gives the servlet-descriptor key.
     */
    public static final String SEC_RUN_AS_PRINCIPAL = "run-as-principal-name";
    
    /**
     * Maps to the two-entry key weblogic-web-app/security-permission, the parent that
     * SEC_PERMISSION_SPEC extends.
     */
    public static final String SEC_PERMISSION = "security-permission";
    
    /**
     * Maps to weblogic-web-app/security-permission/security-permission-spec. It is tested before
     * security-permission, but the exact match keeps the two apart.
     */
    public static final String SEC_PERMISSION_SPEC = "security-permission-spec";
    
    /**
     * The branch for this name would build weblogic-web-app/security-permission/description, but
     * APP_DESCRIPTION holds the same string and its branch comes first, so createXmlKey gives the
     * root's description key.
     */
    public static final String SEC_PERMISSION_DESC = "description";
    
    /**
     * Maps to the two-entry key weblogic-web-app/security-role-assignment, the parent of
     * principal-name and externally-defined.
     */
    public static final String SEC_ROLE_ASSIGN = "security-role-assignment";
    
    /**
     * Maps to weblogic-web-app/security-role-assignment/principal-name. equals requires the whole
     * string, so "run-as-principal-name" never lands here.
     */
    public static final String SEC_PRINCIPAL_NAME = "principal-name";
    
    /**
     * Maps to weblogic-web-app/security-role-assignment/externally-defined, the last security
     * branch before the reference descriptors.
     */
    public static final String SEC_EXTERNALLY_DEFINED = "externally-defined";
    
    // Reference Descriptor ----------------------------------------------------    
    
    public static final String REF_RES_DESC = "resource-description";
    
    /**
     * Three entries under resource-description:
     * weblogic-web-app/resource-description/res-ref-name. The resource-description element alone
     * gives the two-entry prefix.
     */
    public static final String REF_RES_REF_NAME = "res-ref-name";
    
    /**
     * No branch tests "jndi-name", so createXmlKey returns null. The message group's
     * "destination-jndi-name" is a different string and does get a key.
     */
    public static final String REF_JNDI_NAME = "jndi-name";
    
    /**
     * No branch tests "resource-link", so this gives null. REF_MSG_RES_LINK holds
     * "destination-resource-link" and has its own branch.
     */
    public static final String REF_RESOURCE_LINK = "resource-link";
    
    /**
     * Maps to the two-entry key weblogic-web-app/resource-env-description.
     */
    public static final String REF_RES_ENV_DESC = "resource-env-description";
    
    /**
     * Maps to weblogic-web-app/resource-env-description/resource-env-ref-name.
     */
    public static final String REF_RES_ENV_REF_NAME = "resource-env-ref-name";
    
    /**
     * Maps to the two-entry key weblogic-web-app/ejb-reference-description.
     */
    public static final String REF_EJB_REF_DESC = "ejb-reference-description";
    
    /**
     * Maps to weblogic-web-app/ejb-reference-description/ejb-ref-name.
     */
    public static final String REF_EJB_REF_NAME = "ejb-ref-name";

    /**
     * Maps to the two-entry key weblogic-web-app/message-destination-descriptor, which is the
     * prefix for the five message children below.
     */
    public static final String REF_MSG_DESC = "message-destination-descriptor";

    /**
     * Maps to weblogic-web-app/message-destination-descriptor/message-destination-name.
     */
    public static final String REF_MSG_NAME = "message-destination-name";
    
    /**
     * Maps to weblogic-web-app/message-destination-descriptor/destination-jndi-name.
     */
    public static final String REF_MSG_JNDI_NAME = "destination-jndi-name";
    
    /**
     * Maps to weblogic-web-app/message-destination-descriptor/initial-context-factory.
     */
    public static final String REF_MSG_CTX_FACTORY = "initial-context-factory";
    
    /**
     * Maps to weblogic-web-app/message-destination-descriptor/provider-url.
     */
    public static final String REF_MSG_PROVIDER_URL = "provider-url";
    
    /**
     * Maps to weblogic-web-app/message-destination-descriptor/destination-resource-link, the last
     * message-destination branch.
     */
    public static final String REF_MSG_RES_LINK = "destination-resource-link";
    
    // Service Reference Descriptor for Web Services ---------------------------------------------- 
    
    public static final String REF_SERVICE_REF_DESC = "service-reference-description";
  
    /**
     * Three entries under the service reference:
     * weblogic-web-app/service-reference-description/service-ref-name. The description element
     * alone gives the two-entry prefix.
     */
    public static final String REF_SERVICE_REF_NAME = "service-ref-name";
    
    /**
     * Maps to weblogic-web-app/service-reference-description/wsdl-url.
     */
    public static final String REF_SERVICE_WSDL_URL = "wsdl-url";
    
    /**
     * No branch tests "call-property", so createXmlKey returns null for it. stub-property, by
     * contrast, gets a four-entry key.
     */
    public static final String REF_SERVICE_CALL_PROP = "call-property";
    
    /**
     * Maps to the three-entry key weblogic-web-app/service-reference-description/port-info, the
     * parent of port-name and stub-property.
     */
    public static final String REF_SERVICE_PORT_INFO = "port-info";
    
    /**
     * Four entries: weblogic-web-app/service-reference-description/port-info/port-name. It is
     * nested one level below port-info.
     */
    public static final String REF_SERVICE_PORT_NAME = "port-name";
    
    /**
     * WORK_NAME holds the same "name" string, and neither has a branch, so createXmlKey returns
     * null whichever constant the caller uses.
     */
    public static final String REF_SERVICE_PROP_NAME = "name";
    
    /**
     * No branch tests "value", so this string gives null from createXmlKey.
     */
    public static final String REF_SERVICE_PROP_VAL = "value";
    
    /**
     * Four entries: weblogic-web-app/service-reference-description/port-info/stub-property. This
     * is the only property name in this group that resolves to a key.
     */
    public static final String REF_SERVICE_STUB_PROP = "stub-property";
    
    // Session Descriptor ------------------------------------------------------
    
    public static final String SESSION_DESC = "session-descriptor";
    
    /**
     * All thirty-one session constants declared here become three-entry keys
     * weblogic-web-app/session-descriptor/<name>, and session-descriptor alone gives the prefix.
     * This one ends in timeout-secs.
     */
    public static final String SESSION_TIMEOUT = "timeout-secs";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/invalidation-interval-secs.
     */
    public static final String SESSION_INTERVAL = "invalidation-interval-secs";
    
    /**
     * "debug-enabled" resolves under session-descriptor. It is kept apart from JSP_DEBUG's bare
     * "debug" by exact matching.
     */
    public static final String SESSION_DEBUG = "debug-enabled";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/id-length.
     */
    public static final String SESSION_ID_LENGTH = "id-length";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/tracking-enabled.
     */
    public static final String SESSION_TRACKING = "tracking-enabled";
    
    /**
     * The first session child tested: weblogic-web-app/session-descriptor/cache-size.
     */
    public static final String SESSION_CACHE_SIZE = "cache-size"; 
    
    /**
     * Maps to weblogic-web-app/session-descriptor/max-in-memory-sessions.
     */
    public static final String SESSION_MAX_SESSIONS = "max-in-memory-sessions";
    
    /**
     * "cookies-enabled" differs from every cookie-* string, so it reaches only its own branch
     * under session-descriptor.
     */
    public static final String SESSION_COOKIES_ENABLED = "cookies-enabled";
    
    /**
     * "cookie-name" matches only this branch. "persistent-store-cookie-name" is a separate
     * constant with its own three-entry key.
     */
    public static final String SESSION_COOKIE_NAME = "cookie-name";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/cookie-path.
     */
    public static final String SESSION_COOKIE_PATH = "cookie-path"; 
    
    /**
     * Maps to weblogic-web-app/session-descriptor/cookie-domain.
     */
    public static final String SESSION_COOKIE_DOMAIN = "cookie-domain";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/cookie-comment.
     */
    public static final String SESSION_COOKIE_COMMENT = "cookie-comment";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/cookie-secure.
     */
    public static final String SESSION_COOKIE_SECURE = "cookie-secure";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/cookie-max-age-secs.
     */
    public static final String SESSION_COOKIE_MAX_AGE = "cookie-max-age-secs";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/cookie-http-only.
     */
    public static final String SESSION_COOKIE_HTTP_ONLY = "cookie-http-only";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/persistent-store-type. It sits flat beside the
     * other persistent-* names, not above them.
     */
    public static final String SESSION_PER_STORE_TYPE = "persistent-store-type";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/persistent-store-cookie-name.
     */
    public static final String SESSION_PER_COOKIE_NAME = "persistent-store-cookie-name";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/persistent-store-dir.
     */
    public static final String SESSION_PER_STORE_DIR = "persistent-store-dir";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/persistent-store-pool.
     */
    public static final String SESSION_PER_STORE_POOL = "persistent-store-pool";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/persistent-data-source-jndi-name.
     */
    public static final String SESSION_PER_DATA_JNDI = "persistent-data-source-jndi-name";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/persistent-session-flush-interval.
     */
    public static final String SESSION_PER_FLUSH_INTERVAL = "persistent-session-flush-interval";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/persistent-session-flush-threshold.
     */
    public static final String SESSION_PER_FLUSH_THRESHOLD = "persistent-session-flush-threshold";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/persistent-async-queue-timeout.
     */
    public static final String SESSION_PER_ASYNC_TIMEOUT = "persistent-async-queue-timeout";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/persistent-store-table.
     */
    public static final String SESSION_PER_STORE_TABLE = "persistent-store-table";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/jdbc-column-name-max-inactive-interval.
     */
    public static final String SESSION_JDBC_MAX_INTERVAL = "jdbc-column-name-max-inactive-interval";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/jdbc-connection-timeout-secs.
     */
    public static final String SESSION_JDBC_TIMEOUT = "jdbc-connection-timeout-secs";
    
    /**
     * The last session child tested: weblogic-web-app/session-descriptor/url-rewriting-enabled.
     */
    public static final String SESSION_URL_REWRITING = "url-rewriting-enabled";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/http-proxy-caching-of-cookies.
     */
    public static final String SESSION_HTTP_PROXY_CACHE = "http-proxy-caching-of-cookies";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/encode-session-id-in-query-params.
     */
    public static final String SESSION_ENCODE_ID = "encode-session-id-in-query-params";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/monitoring-attribute-name. It is distinct from
     * the container's session-monitoring-enabled.
     */
    public static final String SESSION_MONITOR_ATTR_NAME = "monitoring-attribute-name";
    
    /**
     * Maps to weblogic-web-app/session-descriptor/sharing-enabled.
     */
    public static final String SESSION_SHARING = "sharing-enabled"; 
    
    
    // Work Manager structure key constants
    public static final String WORK_MANAGER = "work-manager";
    
    /**
     * No branch tests "name", so createXmlKey returns null for it. The work-manager element itself
     * still gets the two-entry key weblogic-web-app/work-manager.
     */
    public static final String WORK_NAME = "name";
    
    /**
     * Three entries, weblogic-web-app/work-manager/response-time-request-class.
     * WORK_RESPONSE_GOAL_MS extends this key by one entry.
     */
    public static final String WORK_RESPONSE_REQUEST_CLASS = "response-time-request-class";
    
    /**
     * Three entries, weblogic-web-app/work-manager/fair-share-request-class, the parent that
     * WORK_FAIR_SHARE extends.
     */
    public static final String WORK_FAIR_REQUEST_CLASS = "fair-share-request-class";
    
    /**
     * Three entries, weblogic-web-app/work-manager/context-request-class. context-case hangs below
     * it, and user-name and group-name hang below context-case.
     */
    public static final String WORK_CONTEXT_REQUEST_CLASS = "context-request-class";
    
    /**
     * Placed directly under work-manager, not inside any request-class element:
     * weblogic-web-app/work-manager/request-class-name.
     */
    public static final String WORK_REQUEST_CLASS_NAME = "request-class-name";
    
    /**
     * Three entries, weblogic-web-app/work-manager/min-threads-constraint. It has no deeper child
     * key of its own.
     */
    public static final String WORK_MIN_THREADS_CONS = "min-threads-constraint";
    
    /**
     * A sibling of min-threads-constraint, not its child. The key is
     * weblogic-web-app/work-manager/min-threads-constraint-name, three entries long.
     */
    public static final String WORK_MIN_THREADS_CONS_NAME = "min-threads-constraint-name";
    
    /**
     * Three entries, weblogic-web-app/work-manager/max-threads-constraint, the parent of
     * pool-name.
     */
    public static final String WORK_MAX_THREADS_CONS = "max-threads-constraint";
    
    /**
     * A sibling of max-threads-constraint:
     * weblogic-web-app/work-manager/max-threads-constraint-name. It is not nested inside the
     * constraint element.
     */
    public static final String WORK_MAX_THREADS_CONS_NAME = "max-threads-constraint-name";
    
    /**
     * Three entries, weblogic-web-app/work-manager/capacity. Exact matching keeps it apart from
     * "capacity-name".
     */
    public static final String WORK_CAPACITY = "capacity";
    
    /**
     * A sibling of capacity directly under work-manager:
     * weblogic-web-app/work-manager/capacity-name.
     */
    public static final String WORK_CAPACITY_NAME = "capacity-name";
    
    /**
     * Three entries, weblogic-web-app/work-manager/work-manager-shutdown-trigger, the parent of
     * max-stuck-thread-time and stuck-thread-count.
     */
    public static final String WORK_SHUTDOWN_TRIGGER = "work-manager-shutdown-trigger";
    
    /**
     * Placed directly under work-manager, not under the shutdown trigger. It is the last branch
     * before the final else, so a request for this string runs through every earlier test first.
     */
    public static final String WORK_IGNORE_STUCK_THREADS = "ignore-stuck-threads";
    
    /**
     * Four entries, weblogic-web-app/work-manager/response-time-request-class/goal-ms.
     */
    public static final String WORK_RESPONSE_GOAL_MS = "goal-ms";
    
    /**
     * Four entries, weblogic-web-app/work-manager/fair-share-request-class/fair-share. The shorter
     * string does not match the request-class branch, because equals needs the whole string.
     */
    public static final String WORK_FAIR_SHARE = "fair-share";
    
    /**
     * Four entries, weblogic-web-app/work-manager/context-request-class/context-case, the prefix
     * of both five-entry keys.
     */
    public static final String WORK_CONTEXT_CASE = "context-case";
    
    /**
     * One of the two deepest keys, with five entries. For example, createXmlKey(ns, "user-name")
     * returns weblogic-web-app, work-manager, context-request-class, context-case, user-name, each
     * entry made by getQualifiedName(ns, ...).
     */
    public static final String WORK_CONTEXT_USER_NAME = "user-name";
    
    /**
     * Five entries, like WORK_CONTEXT_USER_NAME, ending in group-name under context-case. Its
     * branch is tested just before the user-name branch.
     */
    public static final String WORK_CONTEXT_GROUP_NAME = "group-name";
    
    /**
     * No branch tests "count", so createXmlKey returns null for this string.
     */
    public static final String WORK_COUNT = "count";
    
    /**
     * Four entries, weblogic-web-app/work-manager/max-threads-constraint/pool-name. It is nested
     * one level below the constraint.
     */
    public static final String WORK_MAX_THREADS_POOL_NAME = "pool-name";
    
    /**
     * Four entries,
     * weblogic-web-app/work-manager/work-manager-shutdown-trigger/max-stuck-thread-time.
     */
    public static final String WORK_MAX_STUCK_THREAD_TIME = "max-stuck-thread-time";
    
    /**
     * Four entries under the shutdown trigger, ending in stuck-thread-count. Only the
     * ignore-stuck-threads branch and the null fallback come after it.
     */
    public static final String WORK_STUCK_THREAD_COUNT = "stuck-thread-count";
    
    /**
     * Given the element's name, creates the XmlKey for its path below the
     * weblogic-web-app root element. Returns null for names that have no key.
     */
    public static XmlKey createXmlKey(  String rootNS,
                                                   String name) 
    {
        // The Application root element
        if (name.equals(WEBLOGIC_WEBAPP))
            return ImmutableXmlKey.createElementKey(getQualifiedName(rootNS, WEBLOGIC_WEBAPP));

        // The other root elements of the Application root element
        else if (name.equals(APP_DESCRIPTION))
            return ImmutableXmlKey.createElementKey
                (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                     getQualifiedName(rootNS, APP_DESCRIPTION)});
        
        else if (name.equals(APP_SERVER_VERSION))
            return ImmutableXmlKey.createElementKey
                (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                     getQualifiedName(rootNS, APP_SERVER_VERSION)});
        
        else if(name.equals(APP_AUTH_FILTER))
            return ImmutableXmlKey.createElementKey
                (new QualifiedName[]{ getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                      getQualifiedName(rootNS, APP_AUTH_FILTER)});
      
        else if(name.equals(APP_URL_MATCH_MAP))
                  return ImmutableXmlKey.createElementKey
                      (new QualifiedName[]{ getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                            getQualifiedName(rootNS, APP_URL_MATCH_MAP)});
                

      else if(name.equals(APP_CTX_ROOT))
            return ImmutableXmlKey.createElementKey
                (new QualifiedName[]{ getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                      getQualifiedName(rootNS, APP_CTX_ROOT)});
       
      else if (name.equals(APP_DISPATCH_POLICY))
          return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                   getQualifiedName(rootNS, APP_DISPATCH_POLICY)});
      
      else if (name.equals(APP_COMP_FACTORY_CLASS))
          return ImmutableXmlKey.createElementKey
          (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                               getQualifiedName(rootNS, APP_COMP_FACTORY_CLASS)});
          
       else if (name.equals(CHARSET_PARAMS))
            return ImmutableXmlKey.createElementKey
            (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                 getQualifiedName(rootNS, CHARSET_PARAMS)});
        
       else if(name.equals(INPUT_CHARSET))
           return ImmutableXmlKey.createElementKey
           (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                getQualifiedName(rootNS, CHARSET_PARAMS),
                                getQualifiedName(rootNS, INPUT_CHARSET)});
       
       else if (name.equals(INPUT_RES_PATH))
           return ImmutableXmlKey.createElementKey
           (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                getQualifiedName(rootNS, CHARSET_PARAMS),
                                getQualifiedName(rootNS, INPUT_CHARSET), 
                                getQualifiedName(rootNS, INPUT_RES_PATH)});
       
       else if (name.equals(CHARSET_MAPPING))
           return ImmutableXmlKey.createElementKey
           (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                getQualifiedName(rootNS, CHARSET_PARAMS),
                                getQualifiedName(rootNS, CHARSET_MAPPING)});

      else if(name.equals(CHARSET_IANA))
          return ImmutableXmlKey.createElementKey
          (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                               getQualifiedName(rootNS, CHARSET_PARAMS),
                               getQualifiedName(rootNS, CHARSET_MAPPING), 
                               getQualifiedName(rootNS, CHARSET_IANA)});

    else if(name.equals(FAST_SWAP))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, FAST_SWAP)});
    
    else if(name.equals(FAST_SWAP_ENABLED))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, FAST_SWAP),
                             getQualifiedName(rootNS, FAST_SWAP_ENABLED)});
    
    else if(name.equals(FAST_SWAP_REFRESH_INTERVAL))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, FAST_SWAP),
                             getQualifiedName(rootNS, FAST_SWAP_REFRESH_INTERVAL)});
    
    else if(name.equals(FAST_SWAP_REDEF_TASK_LIMIT))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, FAST_SWAP),
                             getQualifiedName(rootNS, FAST_SWAP_REDEF_TASK_LIMIT)});
     
    else if(name.equals(LOGGING))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, LOGGING)});
    
    else if(name.equals(LOGGING_ENABLED))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, LOGGING),
                             getQualifiedName(rootNS, LOGGING_ENABLED)}); 
    
    else if(name.equals(LOGGING_DATE_FORMAT))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, LOGGING), 
                             getQualifiedName(rootNS, LOGGING_DATE_FORMAT)});    
    
    
    else if(name.equals(LOGGING_FILE_COUNT))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, LOGGING), 
                             getQualifiedName(rootNS, LOGGING_FILE_COUNT)});   
    
    
    else if(name.equals(LOGGING_FILE_SIZE_LIMIT))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, LOGGING), 
                             getQualifiedName(rootNS, LOGGING_FILE_SIZE_LIMIT)});    
    
  
    else if(name.equals(LOGGING_LOG_FILENAME))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, LOGGING), 
                             getQualifiedName(rootNS, LOGGING_LOG_FILENAME)});    
    
    
    else if(name.equals(LOGGING_NO_OF_FILES_LIMITED))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, LOGGING), 
                             getQualifiedName(rootNS, LOGGING_NO_OF_FILES_LIMITED)});    
    
    else if(name.equals(LOGGING_ROTATE_ON_STARTUP))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, LOGGING), 
                             getQualifiedName(rootNS, LOGGING_ROTATE_ON_STARTUP)});    
    
    else if(name.equals(LOGGING_ROTATION_DIR))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, LOGGING), 
                             getQualifiedName(rootNS, LOGGING_ROTATION_DIR)});    
    
   
    else if(name.equals(LOGGING_ROTATION_INTERVAL))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, LOGGING), 
                             getQualifiedName(rootNS, LOGGING_ROTATION_INTERVAL)});
    
    
    else if(name.equals(LOGGING_ROTATION_START_TIME))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, LOGGING), 
                             getQualifiedName(rootNS, LOGGING_ROTATION_START_TIME)});   
    
    else if (name.equals(LOGGING_ROTATION_TYPE))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, LOGGING), 
                             getQualifiedName(rootNS, LOGGING_ROTATION_TYPE)});   
    
   
    
    else if(name.equals(CON_DESCRIPTOR))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, CON_DESCRIPTOR)}); 
     
    else if (name.equals(CON_ACCESS_LOGGING_DISABLED))
          return ImmutableXmlKey.createElementKey
          (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                               getQualifiedName(rootNS, CON_DESCRIPTOR), 
                               getQualifiedName(rootNS, CON_ACCESS_LOGGING_DISABLED)});
    
    else if(name.equals(CON_ALLOW_ALL_ROLES))
          return ImmutableXmlKey.createElementKey
          (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                               getQualifiedName(rootNS, CON_DESCRIPTOR), 
                               getQualifiedName(rootNS, CON_ALLOW_ALL_ROLES)});
    
    else if(name.equals(CON_CHECK_AUTH_ON_FWD))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, CON_DESCRIPTOR), 
                             getQualifiedName(rootNS, CON_CHECK_AUTH_ON_FWD)});
    
    else if(name.equals(CON_CLIENT_CERT_PROXY))
          return ImmutableXmlKey.createElementKey
          (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                               getQualifiedName(rootNS, CON_DESCRIPTOR), 
                               getQualifiedName(rootNS, CON_CLIENT_CERT_PROXY)});
    
    else if(name.equals(CON_DEFAULT_MIME_TYPE))
            return ImmutableXmlKey.createElementKey
            (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                 getQualifiedName(rootNS, CON_DESCRIPTOR), 
                                 getQualifiedName(rootNS, CON_DEFAULT_MIME_TYPE)});
       
    else if(name.equals(CON_DISABLE_SERVLET_MAPPINGS))
          return ImmutableXmlKey.createElementKey
          (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                               getQualifiedName(rootNS, CON_DESCRIPTOR), 
                               getQualifiedName(rootNS, CON_DISABLE_SERVLET_MAPPINGS)});
    
    else if(name.equals(CON_FILTER_DISPATCHED_REQUESTS))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, CON_DESCRIPTOR), 
                             getQualifiedName(rootNS, CON_FILTER_DISPATCHED_REQUESTS)});
    
    else if(name.equals(CON_INDEX_DIR_ENABLED))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, CON_DESCRIPTOR), 
                             getQualifiedName(rootNS, CON_INDEX_DIR_ENABLED)});
    
    else if(name.equals(CON_INDEX_DIR_SORT_BY))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, CON_DESCRIPTOR), 
                             getQualifiedName(rootNS, CON_INDEX_DIR_SORT_BY)});
    
    
     else if(name.equals(CON_MIN_NATIVE_FILE_SIZE))
         return ImmutableXmlKey.createElementKey
          (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                               getQualifiedName(rootNS, CON_DESCRIPTOR), 
                               getQualifiedName(rootNS, CON_MIN_NATIVE_FILE_SIZE)});
    
     else if(name.equals(CON_NATIVE_IO_ENABLED))
       return ImmutableXmlKey.createElementKey
       (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                            getQualifiedName(rootNS, CON_DESCRIPTOR), 
                            getQualifiedName(rootNS, CON_NATIVE_IO_ENABLED)});
  
     else if(name.equals(CON_OPTIM_SERIALIZATION))
            return ImmutableXmlKey.createElementKey
            (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                 getQualifiedName(rootNS, CON_DESCRIPTOR), 
                                 getQualifiedName(rootNS, CON_OPTIM_SERIALIZATION)});
    
     else if(name.equals(CON_PREFER_WEB_INF_CLASSES))
             return ImmutableXmlKey.createElementKey
             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                  getQualifiedName(rootNS, CON_DESCRIPTOR), 
                                  getQualifiedName(rootNS, CON_PREFER_WEB_INF_CLASSES)});
   
     else if(name.equals(CON_REDIRECT_CONTENT))
            return ImmutableXmlKey.createElementKey
            (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                 getQualifiedName(rootNS, CON_DESCRIPTOR), 
                                 getQualifiedName(rootNS, CON_REDIRECT_CONTENT)});
    
     else if(name.equals(CON_REDIRECT_CONTENT_TYPE))
         return ImmutableXmlKey.createElementKey
         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                              getQualifiedName(rootNS, CON_DESCRIPTOR), 
                              getQualifiedName(rootNS, CON_REDIRECT_CONTENT_TYPE)});
      
     else if(name.equals(CON_REDIRECT_WITH_ABS_URL))
            return ImmutableXmlKey.createElementKey
            (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                 getQualifiedName(rootNS, CON_DESCRIPTOR), 
                                 getQualifiedName(rootNS, CON_REDIRECT_WITH_ABS_URL)});
    
     else if(name.equals(CON_RELOGIN_ENABLED))
         return ImmutableXmlKey.createElementKey
         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                              getQualifiedName(rootNS, CON_DESCRIPTOR), 
                              getQualifiedName(rootNS, CON_RELOGIN_ENABLED)});
   
     else if(name.equals(CON_REQUIRE_ADMIN_TRAFFIC))
             return ImmutableXmlKey.createElementKey
             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                  getQualifiedName(rootNS, CON_DESCRIPTOR), 
                                  getQualifiedName(rootNS, CON_REQUIRE_ADMIN_TRAFFIC)});
    
     else if(name.equals(CON_RES_RELOAD_CHECK_SECS))
                 return ImmutableXmlKey.createElementKey
                 (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                      getQualifiedName(rootNS, CON_DESCRIPTOR), 
                                      getQualifiedName(rootNS, CON_RES_RELOAD_CHECK_SECS)});
     
     else if(name.equals(CON_RETAIN_ORIGINAL_URL))
                 return ImmutableXmlKey.createElementKey
                 (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                      getQualifiedName(rootNS, CON_DESCRIPTOR), 
                                      getQualifiedName(rootNS, CON_RETAIN_ORIGINAL_URL)});
     
     else if(name.equals(CON_SAVE_SESSIONS_ENABLED))
                 return ImmutableXmlKey.createElementKey
                 (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                      getQualifiedName(rootNS, CON_DESCRIPTOR), 
                                      getQualifiedName(rootNS, CON_SAVE_SESSIONS_ENABLED)});
     
     else if(name.equals(CON_SERVLET_RELOAD_CHECK_SECS))
                 return ImmutableXmlKey.createElementKey
                 (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                      getQualifiedName(rootNS, CON_DESCRIPTOR), 
                                      getQualifiedName(rootNS, CON_SERVLET_RELOAD_CHECK_SECS)});
     
     else if (name.equals(CON_SESSION_MONITORING_ENABLED))
                  return ImmutableXmlKey.createElementKey
                  (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                       getQualifiedName(rootNS, CON_DESCRIPTOR), 
                                       getQualifiedName(rootNS, CON_SESSION_MONITORING_ENABLED)});
     
    else if(name.equals(CON_SHOW_ARCHIVED_REAL_PATH))
                  return ImmutableXmlKey.createElementKey
                  (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                       getQualifiedName(rootNS, CON_DESCRIPTOR), 
                                       getQualifiedName(rootNS, CON_SHOW_ARCHIVED_REAL_PATH)});
    
    
     else if(name.equals(CON_SINGLE_THREADED_SERV_SIZE))
                return ImmutableXmlKey.createElementKey
                   (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                        getQualifiedName(rootNS, CON_DESCRIPTOR), 
                                        getQualifiedName(rootNS, CON_SINGLE_THREADED_SERV_SIZE)});
     
     else if(name.equals(CON_TEMP_DIR))
                 return ImmutableXmlKey.createElementKey
                    (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                         getQualifiedName(rootNS, CON_DESCRIPTOR), 
                                         getQualifiedName(rootNS, CON_TEMP_DIR)});
      
     else if(name.equals(LIB_REF))
             return ImmutableXmlKey.createElementKey
             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                  getQualifiedName(rootNS, LIB_REF)});

    else if(name.equals(LIB_EXACT_MATCH))
        return ImmutableXmlKey.createElementKey
           (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                getQualifiedName(rootNS, LIB_REF),  
                                getQualifiedName(rootNS, LIB_EXACT_MATCH)});
     

    else if(name.equals(LIB_IMPL_VERSION))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, LIB_REF),  
                             getQualifiedName(rootNS, LIB_IMPL_VERSION)});
    
    else if(name.equals(LIB_NAME))
        return ImmutableXmlKey.createElementKey
         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                              getQualifiedName(rootNS, LIB_REF),  
                              getQualifiedName(rootNS, LIB_NAME)});

    else if(name.equals(LIB_SPEC_VERSION))
        return ImmutableXmlKey.createElementKey
          (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                               getQualifiedName(rootNS, LIB_REF),  
                               getQualifiedName(rootNS, LIB_SPEC_VERSION)});
        
    
    else if(name.equals(DIR_VIRTUAL_DIR_MAPPING))
        return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                   getQualifiedName(rootNS, DIR_VIRTUAL_DIR_MAPPING)});
   
    else if(name.equals(DIR_LOCAL_PATH))
          return ImmutableXmlKey.createElementKey
          (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                               getQualifiedName(rootNS, DIR_VIRTUAL_DIR_MAPPING),   
                               getQualifiedName(rootNS, DIR_LOCAL_PATH)});
        
    else if(name.equals(DIR_URL_PATTERN))
        return ImmutableXmlKey.createElementKey
          (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                               getQualifiedName(rootNS, DIR_VIRTUAL_DIR_MAPPING),   
                               getQualifiedName(rootNS, DIR_URL_PATTERN)});
    
    // Servlet Descriptor ----------------------------------------------------
    
    else if (name.equals(SERVLET_DESC))
            return ImmutableXmlKey.createElementKey
            (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                 getQualifiedName(rootNS, SERVLET_DESC)});
    
    else if(name.equals(SERVLET_NAME))
             return ImmutableXmlKey.createElementKey
             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                  getQualifiedName(rootNS, SERVLET_DESC),   
                                  getQualifiedName(rootNS, SERVLET_NAME)});
    
     else if(name.equals(SERVLET_RUN))
             return ImmutableXmlKey.createElementKey
             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                  getQualifiedName(rootNS, SERVLET_DESC),   
                                  getQualifiedName(rootNS, SERVLET_RUN)});
     
     else if(name.equals(SERVLET_INIT))
             return ImmutableXmlKey.createElementKey
             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                  getQualifiedName(rootNS, SERVLET_DESC),   
                                  getQualifiedName(rootNS, SERVLET_INIT)});
     
     else if(name.equals(SERVLET_DESTROY))
                 return ImmutableXmlKey.createElementKey
                 (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                      getQualifiedName(rootNS, SERVLET_DESC),   
                                      getQualifiedName(rootNS, SERVLET_DESTROY)});
     
     else if(name.equals(SERVLET_DISPATCH))
                 return ImmutableXmlKey.createElementKey
                 (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                      getQualifiedName(rootNS, SERVLET_DESC),   
                                      getQualifiedName(rootNS, SERVLET_DISPATCH)});
     
     // JSP Descriptor ---------------------------------------------------
     
     else if(name.equals(JSP_DESC))
           return ImmutableXmlKey.createElementKey
           (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), getQualifiedName(rootNS, JSP_DESC)});
     
     else if (name.equals(JSP_KEEP_GEN))
        return ImmutableXmlKey.createElementKey
        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                             getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_KEEP_GEN)});
      
     else if(name.equals(JSP_PACKAGE_PREFIX))
          return ImmutableXmlKey.createElementKey
          (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                               getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_PACKAGE_PREFIX)});
     
       else if (name.equals(JSP_SUPER_CLASS))
         return ImmutableXmlKey.createElementKey
         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                              getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_SUPER_CLASS)});
      
      else if(name.equals(JSP_DEBUG)) 
           return ImmutableXmlKey.createElementKey
           (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_DEBUG)});
       
      else if(name.equals(JSP_COMPRESS_HTML))
             return ImmutableXmlKey.createElementKey
             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                  getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_COMPRESS_HTML)});
      
       else if (name.equals(JSP_BACKWARD_COMPATIBLE))
              return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                   getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_BACKWARD_COMPATIBLE)});
       
       else if(name.equals(JSP_DEFAULT_FILE_NAME))
               return ImmutableXmlKey.createElementKey
               (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                    getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_DEFAULT_FILE_NAME)});
       
       else if (name.equals(JSP_ENCODING))
                return ImmutableXmlKey.createElementKey
                (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                     getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_ENCODING)});
       
              
         else if(name.equals(JSP_EXACT_MAPPING))
                  return ImmutableXmlKey.createElementKey
                  (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                       getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_EXACT_MAPPING)});
         
         else if(name.equals(JSP_OPTIMIZE_JAVA))
                      return ImmutableXmlKey.createElementKey
                      (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                           getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_OPTIMIZE_JAVA)});
          
         else if (name.equals(JSP_PAGE_CHECK_SECS)) 
                        return ImmutableXmlKey.createElementKey
                        (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                             getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_PAGE_CHECK_SECS)});
         
          else if (name.equals(JSP_PRECOMPILE)) 
                         return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_PRECOMPILE)});
           
          else if (name.equals(JSP_PRECOMPLILE_CONTINUE))
                          return ImmutableXmlKey.createElementKey
                          (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                               getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_PRECOMPLILE_CONTINUE)});
          
          else if ( name.equals(JSP_PRINT_NULLS))
                           return ImmutableXmlKey.createElementKey
                           (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                                getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_PRINT_NULLS)});
          
          else if(name.equals(JSP_RES_PROVIDER))
                           return ImmutableXmlKey.createElementKey
                           (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                                getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_RES_PROVIDER)});
          
          else if (name.equals(JSP_RTEXPR))
                           return ImmutableXmlKey.createElementKey
                           (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                                getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_RTEXPR)});
           
          else if(name.equals(JSP_VERBOSE))
                           return ImmutableXmlKey.createElementKey
                           (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                                getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_VERBOSE)});
          
              
          else if (name.equals(JSP_WORKING_DIR))
                           return ImmutableXmlKey.createElementKey
                           (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                                getQualifiedName(rootNS, JSP_DESC), getQualifiedName(rootNS, JSP_WORKING_DIR)});
          
          
      // Security Role Assignment ----------------------------------------------
           
           
       else if(name.equals(SEC_RUN_AS_ROLE_ASSIGN))
               return ImmutableXmlKey.createElementKey
                 (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                      getQualifiedName(rootNS, SEC_RUN_AS_ROLE_ASSIGN)});
       
       else if (name.equals(SEC_RUN_AS_PRINCIPAL))
               return ImmutableXmlKey.createElementKey
                   (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                        getQualifiedName(rootNS, SEC_RUN_AS_ROLE_ASSIGN), 
                                        getQualifiedName(rootNS, SEC_RUN_AS_PRINCIPAL)});
    
        else if(name.equals(SEC_PERMISSION))
                return ImmutableXmlKey.createElementKey
                    (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                         getQualifiedName(rootNS, SEC_PERMISSION)});
        
        else if(name.equals(SEC_PERMISSION_SPEC))
                return ImmutableXmlKey.createElementKey
                    (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                         getQualifiedName(rootNS, SEC_PERMISSION), 
                                         getQualifiedName(rootNS, SEC_PERMISSION_SPEC)});
       
       else if (name.equals(SEC_PERMISSION_DESC))
              return ImmutableXmlKey.createElementKey
                  (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                       getQualifiedName(rootNS, SEC_PERMISSION), 
                                       getQualifiedName(rootNS, SEC_PERMISSION_DESC)});
      
      
      else if (name.equals(SEC_ROLE_ASSIGN))
           return ImmutableXmlKey.createElementKey
                  (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                       getQualifiedName(rootNS, SEC_ROLE_ASSIGN)});
       
        else if(name.equals(SEC_PRINCIPAL_NAME))
                        return ImmutableXmlKey.createElementKey
                            (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                 getQualifiedName(rootNS, SEC_ROLE_ASSIGN), 
                                                 getQualifiedName(rootNS, SEC_PRINCIPAL_NAME)});
        
        else if (name.equals(SEC_EXTERNALLY_DEFINED))
                         return ImmutableXmlKey.createElementKey
                             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                  getQualifiedName(rootNS, SEC_ROLE_ASSIGN), 
                                                  getQualifiedName(rootNS, SEC_EXTERNALLY_DEFINED)});
                         
         // Reference Descriptor ------------------------------------------------
         else if (name.equals(REF_RES_DESC))
                        return ImmutableXmlKey.createElementKey
                            (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                 getQualifiedName(rootNS, REF_RES_DESC)});
        
        else if (name.equals(REF_RES_REF_NAME))
                         return ImmutableXmlKey.createElementKey
                             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                  getQualifiedName(rootNS, REF_RES_DESC), 
                                                  getQualifiedName(rootNS, REF_RES_REF_NAME)});
                         
        else if (name.equals(REF_RES_ENV_DESC))
                         return ImmutableXmlKey.createElementKey
                             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                  getQualifiedName(rootNS, REF_RES_ENV_DESC)});
                         
        else if (name.equals(REF_RES_ENV_REF_NAME))
                             return ImmutableXmlKey.createElementKey
                                 (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                      getQualifiedName(rootNS, REF_RES_ENV_DESC), 
                                                      getQualifiedName(rootNS, REF_RES_ENV_REF_NAME)});
                             
       else if (name.equals(REF_EJB_REF_DESC))
                             return ImmutableXmlKey.createElementKey
                                 (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                      getQualifiedName(rootNS, REF_EJB_REF_DESC)});
                             
        else if (name.equals(REF_EJB_REF_NAME))
                             return ImmutableXmlKey.createElementKey
                                 (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                      getQualifiedName(rootNS, REF_EJB_REF_DESC), 
                                                      getQualifiedName(rootNS, REF_EJB_REF_NAME)});
        
       else if (name.equals(REF_MSG_DESC))
                        return ImmutableXmlKey.createElementKey
                            (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                 getQualifiedName(rootNS, REF_MSG_DESC)});
        
        else if (name.equals(REF_MSG_NAME))
                          return ImmutableXmlKey.createElementKey
                              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                   getQualifiedName(rootNS, REF_MSG_DESC), 
                                                   getQualifiedName(rootNS, REF_MSG_NAME)});
       
       else if (name.equals(REF_MSG_JNDI_NAME))
                          return ImmutableXmlKey.createElementKey
                              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                   getQualifiedName(rootNS, REF_MSG_DESC), 
                                                   getQualifiedName(rootNS, REF_MSG_JNDI_NAME)});
       
       else if(name.equals(REF_MSG_CTX_FACTORY))
                          return ImmutableXmlKey.createElementKey
                              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                   getQualifiedName(rootNS, REF_MSG_DESC), 
                                                   getQualifiedName(rootNS, REF_MSG_CTX_FACTORY)});
      
      else if (name.equals(REF_MSG_PROVIDER_URL))
                           return ImmutableXmlKey.createElementKey
                               (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                    getQualifiedName(rootNS, REF_MSG_DESC), 
                                                    getQualifiedName(rootNS, REF_MSG_PROVIDER_URL)});
      
      else if (name.equals(REF_MSG_RES_LINK))
                           return ImmutableXmlKey.createElementKey
                               (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                    getQualifiedName(rootNS, REF_MSG_DESC), 
                                                    getQualifiedName(rootNS, REF_MSG_RES_LINK)});
      //Service Reference Descriptors
      else if (name.equals(REF_SERVICE_REF_DESC))
                        return ImmutableXmlKey.createElementKey
                            (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                 getQualifiedName(rootNS, REF_SERVICE_REF_DESC)});
       
      else if (name.equals(REF_SERVICE_REF_NAME))
                         return ImmutableXmlKey.createElementKey
                             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                  getQualifiedName(rootNS, REF_SERVICE_REF_DESC), 
                                                  getQualifiedName(rootNS, REF_SERVICE_REF_NAME)});
                        
       else if (name.equals(REF_SERVICE_WSDL_URL))
                         return ImmutableXmlKey.createElementKey
                             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                  getQualifiedName(rootNS, REF_SERVICE_REF_DESC), 
                                                  getQualifiedName(rootNS, REF_SERVICE_WSDL_URL)});
        
       else if(name.equals(REF_SERVICE_PORT_INFO))
                         return ImmutableXmlKey.createElementKey
                             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                  getQualifiedName(rootNS, REF_SERVICE_REF_DESC), 
                                                  getQualifiedName(rootNS, REF_SERVICE_PORT_INFO)});
       
       else if(name.equals(REF_SERVICE_PORT_NAME))
                         return ImmutableXmlKey.createElementKey
                             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                  getQualifiedName(rootNS, REF_SERVICE_REF_DESC), 
                                                  getQualifiedName(rootNS, REF_SERVICE_PORT_INFO), 
                                                  getQualifiedName(rootNS, REF_SERVICE_PORT_NAME)});
      
      else if(name.equals(REF_SERVICE_STUB_PROP))
                         return ImmutableXmlKey.createElementKey
                             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                                  getQualifiedName(rootNS, REF_SERVICE_REF_DESC), 
                                                  getQualifiedName(rootNS, REF_SERVICE_PORT_INFO), 
                                                  getQualifiedName(rootNS, REF_SERVICE_STUB_PROP)});
      
        
        // Session Descriptor -------------------------------------------------
        
        else if(name.equals(SESSION_DESC))
                return ImmutableXmlKey.createElementKey
                  (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                       getQualifiedName(rootNS, SESSION_DESC)});
        
        else if (name.equals(SESSION_CACHE_SIZE))
                  return ImmutableXmlKey.createElementKey
                    (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                         getQualifiedName(rootNS, SESSION_DESC), 
                                         getQualifiedName(rootNS, SESSION_CACHE_SIZE)});
        
        else if(name.equals(SESSION_COOKIE_COMMENT))
                    return ImmutableXmlKey.createElementKey
                      (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                           getQualifiedName(rootNS, SESSION_DESC), 
                                           getQualifiedName(rootNS, SESSION_COOKIE_COMMENT)});
        
        else if(name.equals(SESSION_COOKIE_DOMAIN))
                    return ImmutableXmlKey.createElementKey
                       (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                            getQualifiedName(rootNS, SESSION_DESC), 
                                            getQualifiedName(rootNS, SESSION_COOKIE_DOMAIN)});
        
        else if(name.equals(SESSION_COOKIE_HTTP_ONLY))
                    return ImmutableXmlKey.createElementKey
                      (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                           getQualifiedName(rootNS, SESSION_DESC), 
                                           getQualifiedName(rootNS, SESSION_COOKIE_HTTP_ONLY)});
        
        else if(name.equals(SESSION_COOKIE_MAX_AGE))
                        return ImmutableXmlKey.createElementKey
                          (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                               getQualifiedName(rootNS, SESSION_DESC), 
                                               getQualifiedName(rootNS, SESSION_COOKIE_MAX_AGE)});
      
        else if (name.equals(SESSION_COOKIES_ENABLED))
                    return ImmutableXmlKey.createElementKey
                      (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                           getQualifiedName(rootNS, SESSION_DESC), 
                                           getQualifiedName(rootNS, SESSION_COOKIES_ENABLED)});
    
         else if(name.equals(SESSION_COOKIE_NAME))
                 return ImmutableXmlKey.createElementKey
                   (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                        getQualifiedName(rootNS, SESSION_DESC), 
                                        getQualifiedName(rootNS, SESSION_COOKIE_NAME)});
        
        else if (name.equals(SESSION_COOKIE_PATH))
                    return ImmutableXmlKey.createElementKey
                      (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                           getQualifiedName(rootNS, SESSION_DESC), 
                                           getQualifiedName(rootNS, SESSION_COOKIE_PATH)});
        
        else if(name.equals(SESSION_COOKIE_SECURE))
                    return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_COOKIE_SECURE)});
        
        else if (name.equals(SESSION_DEBUG))
                    return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_DEBUG)});
        
        else if (name.equals(SESSION_ENCODE_ID))
                    return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_ENCODE_ID)});
        
        else if(name.equals(SESSION_HTTP_PROXY_CACHE))
                    return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_HTTP_PROXY_CACHE)});
        
        else if(name.equals(SESSION_ID_LENGTH))
                    return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_ID_LENGTH)});
        
        else if(name.equals(SESSION_INTERVAL))
                    return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_INTERVAL)});
        
        else if(name.equals(SESSION_JDBC_MAX_INTERVAL))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_JDBC_MAX_INTERVAL)});
        
        else if(name.equals(SESSION_JDBC_TIMEOUT))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_JDBC_TIMEOUT)});
        
        else if(name.equals(SESSION_MAX_SESSIONS))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_MAX_SESSIONS)});
        
        else if(name.equals(SESSION_MONITOR_ATTR_NAME))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_MONITOR_ATTR_NAME)});
        
        else if(name.equals(SESSION_PER_ASYNC_TIMEOUT))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_PER_ASYNC_TIMEOUT)});
        
        else if(name.equals(SESSION_PER_COOKIE_NAME))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_PER_COOKIE_NAME)});
        
        else if(name.equals(SESSION_PER_DATA_JNDI))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_PER_DATA_JNDI)});
        
        else if(name.equals(SESSION_PER_FLUSH_INTERVAL))
                   return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_PER_FLUSH_INTERVAL)});
        
        else if(name.equals(SESSION_PER_FLUSH_THRESHOLD))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_PER_FLUSH_THRESHOLD)});
        
        else if(name.equals(SESSION_PER_STORE_DIR))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_PER_STORE_DIR)});
        
        else if(name.equals(SESSION_PER_STORE_POOL))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_PER_STORE_POOL)});
        
        else if(name.equals(SESSION_PER_STORE_TABLE))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_PER_STORE_TABLE)});
        
        else if(name.equals(SESSION_PER_STORE_TYPE))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_PER_STORE_TYPE)});
        
        else if(name.equals(SESSION_SHARING))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_SHARING)});
        
        else if(name.equals(SESSION_TIMEOUT))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_TIMEOUT)});
        
        else if(name.equals(SESSION_TRACKING))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_TRACKING)});
        
        else if(name.equals(SESSION_URL_REWRITING))
                  return ImmutableXmlKey.createElementKey
                         (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP),
                                              getQualifiedName(rootNS, SESSION_DESC), 
                                              getQualifiedName(rootNS, SESSION_URL_REWRITING)});
        
        // Work Manager key constants
        
        else if(name.equals(WORK_MANAGER))
           return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER)});
          	
          else if(name.equals(WORK_RESPONSE_REQUEST_CLASS))
            return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_RESPONSE_REQUEST_CLASS)});
          	
          else if(name.equals(WORK_RESPONSE_GOAL_MS))
            return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_RESPONSE_REQUEST_CLASS), 
                                   getQualifiedName(rootNS, WORK_RESPONSE_GOAL_MS)});
          	
          else if(name.equals(WORK_FAIR_REQUEST_CLASS))
            return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_FAIR_REQUEST_CLASS)});
          	
          else if(name.equals(WORK_FAIR_SHARE))
            return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_FAIR_REQUEST_CLASS), 
                                   getQualifiedName(rootNS, WORK_FAIR_SHARE)});
         
          	
          else if(name.equals(WORK_CONTEXT_REQUEST_CLASS))
            return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_CONTEXT_REQUEST_CLASS)});
          	
          else if(name.equals(WORK_CONTEXT_CASE))
            return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_CONTEXT_REQUEST_CLASS), 
                                   getQualifiedName(rootNS, WORK_CONTEXT_CASE)});
          
           
        else if(name.equals(WORK_CONTEXT_GROUP_NAME))
          return ImmutableXmlKey.createElementKey
            (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                 getQualifiedName(rootNS, WORK_MANAGER),  
                                 getQualifiedName(rootNS, WORK_CONTEXT_REQUEST_CLASS), 
                                 getQualifiedName(rootNS, WORK_CONTEXT_CASE),
                                 getQualifiedName(rootNS, WORK_CONTEXT_GROUP_NAME)});
        	
        else if(name.equals(WORK_CONTEXT_USER_NAME))
          return ImmutableXmlKey.createElementKey
            (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                 getQualifiedName(rootNS, WORK_MANAGER),  
                                 getQualifiedName(rootNS, WORK_CONTEXT_REQUEST_CLASS), 
                                 getQualifiedName(rootNS, WORK_CONTEXT_CASE),
                                 getQualifiedName(rootNS, WORK_CONTEXT_USER_NAME)});
        	
        else if(name.equals(WORK_REQUEST_CLASS_NAME))
          return ImmutableXmlKey.createElementKey
            (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                 getQualifiedName(rootNS, WORK_MANAGER),  
                                 getQualifiedName(rootNS, WORK_REQUEST_CLASS_NAME)});
        	
            else if(name.equals(WORK_MIN_THREADS_CONS))
            return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_MIN_THREADS_CONS)});
            	
            else if(name.equals(WORK_MIN_THREADS_CONS_NAME))
              return ImmutableXmlKey.createElementKey
                (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                     getQualifiedName(rootNS, WORK_MANAGER),  
                                     getQualifiedName(rootNS, WORK_MIN_THREADS_CONS_NAME)});
            	
          else if(name.equals(WORK_MAX_THREADS_CONS))
            return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_MAX_THREADS_CONS)});
          	
          else if(name.equals(WORK_MAX_THREADS_POOL_NAME))
            return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_MAX_THREADS_CONS), 
                                   getQualifiedName(rootNS, WORK_MAX_THREADS_POOL_NAME)});
          	
          else if(name.equals(WORK_MAX_THREADS_CONS_NAME))
            return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_MAX_THREADS_CONS_NAME)});
          	
            else if(name.equals(WORK_CAPACITY))
            return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_CAPACITY)});
          	
          else if(name.equals(WORK_CAPACITY_NAME))
            return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_CAPACITY_NAME)});

       else if (name.equals(WORK_SHUTDOWN_TRIGGER))
          return ImmutableXmlKey.createElementKey
             (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_SHUTDOWN_TRIGGER)});
         	
        else if(name.equals(WORK_MAX_STUCK_THREAD_TIME))
          return ImmutableXmlKey.createElementKey
            (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_SHUTDOWN_TRIGGER), 
                                   getQualifiedName(rootNS, WORK_MAX_STUCK_THREAD_TIME)});
      else  if(name.equals(WORK_STUCK_THREAD_COUNT))
            return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_SHUTDOWN_TRIGGER), 
                                   getQualifiedName(rootNS, WORK_STUCK_THREAD_COUNT)});
      else if(name.equals(WORK_IGNORE_STUCK_THREADS))
            return ImmutableXmlKey.createElementKey
              (new QualifiedName[]{getQualifiedName(rootNS, WEBLOGIC_WEBAPP), 
                                   getQualifiedName(rootNS, WORK_MANAGER),  
                                   getQualifiedName(rootNS, WORK_IGNORE_STUCK_THREADS)});
       
           
         
         else return null;
         
        
         
        
         
    }
    
    

    /**
     * Converts a namespace and a name to a QualifiedName object.
     */
    public static QualifiedName getQualifiedName( String uri,
                                                  String name )
    {
        // Every entry of every key passes through here, with the same uri for the root and all
        // descendants, so a key never mixes namespaces. Changing this delegation changes the
        // entries of every key createXmlKey returns.
        return QualifiedName.getQualifiedName(uri, name);
    }

}
