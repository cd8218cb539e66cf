/*
 * Builds XmlKey paths that identify elements of an XML document rooted at weblogic-application,
 * within a namespace the caller supplies, plus fixed arrays that list the child keys of each
 * parent element. The String constants hold element local names, and a few hold literal text
 * values. Each getXxxKey builder starts the path at weblogic-application, adds any fixed
 * ancestors, and ends with the requested child name. Most builders have a getXxxKeyOrder partner
 * that calls the builder once per accepted child, in a set sequence. No mutable state is shared,
 * so calls can come in any order. A name outside a builder's accepted set trips an assertion, or
 * yields null when assertions are off.
 */
package oracle.j2ee.weblogic.editors.ear.util;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

/**
 * Has only static members: constants plus paired builder and order methods. No field is written
 * after class initialization, so every builder derives its key purely from its two string
 * arguments.
 */
public final class WeblogicApplicationXmlKeys {
    /**
     * Local name of the root element. Every builder here puts this name first in the path.
     * getApplicationKey returns it as a one-segment key when asked for this name itself.
     */
    public static final String WEBLOGIC_APPLICATION = "weblogic-application";
    /**
     * The names from here through FAST_SWAP are the direct children of the root. getApplicationKey
     * accepts exactly these twenty-five plus the root name, and getApplicationKeyOrder lists them
     * in this declared sequence. Many of them are also the parent segment of a deeper builder, for
     * example EJB in getEJbKey and SESSION in getSessionKey.
     */
    public static final String EJB = "ejb";
    public static final String XML = "xml";
    public static final String JDBC = "jdbc-connection-pool";
    public static final String SECURITY = "security";
    public static final String APP_PARAMS = "application-param";
    public static final String CLASS_LOADING = "classloader-structure";
    public static final String LISTENERS_LIFECYCLE = "listener";
    public static final String SINGLETON = "singleton-service";
    public static final String LISTENERS_STARTUP = "startup";
    public static final String LISTENERS_SHUTDOWN = "shutdown";
    public static final String MODULES = "module";
    public static final String LIBRARIES_SHARED = "library-ref";
    /**
     * These five work-priority names are the parents in getFairShareKey through getCapacityKey.
     * max-threads-constraint and capacity share their strings with WORK_MANAGER_MAX_THREAD and
     * WORK_MANAGER_CAPACITY. Those copies sit one level lower, under work-manager, so the keys
     * built from them differ.
     */
    public static final String WORK_PRIORITY_COMMON_FAIR = "fair-share-request";
    public static final String WORK_PRIORITY_COMMON_RESPONSE = "response-time-request";
    public static final String WORK_PRIORITY_COMMON_CONTEXT = "context-request";
    public static final String WORK_PRIORITY_COMMON_MAX_THREAD = "max-threads-constraint";
    public static final String WORK_PRIORITY_COMMON_MIN_THREAD = "min-threads-constraint";
    public static final String WORK_PRIORITY_COMMON_CAPACITY = "capacity";
    public static final String WORK_MANAGER = "work-manager";
    public static final String APP_COMP_FACTORY_CLASS = "component-factory-class-name";
    public static final String ADMIN_MODE = "application-admin-mode-trigger";
    public static final String SESSION = "session-descriptor";
    public static final String LIBRARIES_OVERRIDE = "library-context-root-override";
    public static final String CLASS_LOADING_PREFERRED = "prefer-application-packages";
    public static final String FAST_SWAP = "fast-swap";

    /**
     * Children of ejb, accepted by getEJbKey. EJB_ENTITY_CACHE is also the third path segment in
     * getEntityCacheKey and getCacheSizeKey.
     */
    public static final String EJB_ENTITY_CACHE = "entity-cache";
    public static final String EJB_START_MDBS_WITH_APPLICATION = "start-mdbs-with-application";

    /**
     * Children of entity-cache, taken by getEntityCacheKey. EJB_MAX_CACHE_SIZE is also the fourth
     * segment in getCacheSizeKey, whose children are EJB_MEGABYTES and EJB_BYTES.
     */
    public static final String EJB_ENTITY_CACHE_NAME = "entity-cache-name";
    public static final String EJB_MAX_BEANS_IN_CACHE = "max-beans-in-cache";
    public static final String EJB_MAX_CACHE_SIZE = "max-cache-size";
    public static final String EJB_MAX_QUERIES_IN_CACHE = "max-queries-in-cache";
    public static final String EJB_CACHING_STRATEGY = "caching-strategy";
    /**
     * No builder in this class accepts these two strings as a local name. Passing either one to a
     * key method lands in the assertion branch.
     */
    public static final String EJB_MULTIVERSION = "MultiVersion";
    public static final String EJB_EXCLUSIVE = "Exclusive";
    public static final String EJB_MEGABYTES = "megabytes";
    public static final String EJB_BYTES = "bytes";
    /**
     * Children of xml for getXmlKey. Each one also parents a deeper group: parser-factory for
     * getParserFactoryKey and entity-mapping for getEntityMappingKey.
     */
    public static final String XML_PROCESS = "parser-factory";
    public static final String XML_ENTITY = "entity-mapping";
    public static final String XML_PROCESS_SAX = "saxparser-factory";
    public static final String XML_PROCESS_DOCUMENT = "document-builder-factory";
    public static final String XML_PROCESS_TRANS = "transformer-factory";
    /**
     * The six children of entity-mapping that getEntityMappingKey accepts, declared in the order
     * getEntityMappingKeyOrder reports them.
     */
    public static final String XML_ENTITY_NAME = "entity-mapping-name";
    public static final String XML_ENTITY_PUBLIC = "public-id";
    public static final String XML_ENTITY_SYSTEM = "system-id";
    public static final String XML_ENTITY_URI = "entity-uri";
    public static final String XML_ENTITY_POLICY = "when-to-cache";
    public static final String XML_ENTITY_TIMEOUT = "cache-timeout-interval";
    /**
     * None of these three strings is a local name that any builder here accepts, so they never
     * appear as path segments.
     */
    public static final String XML_ENTITY_POLICY_REF = "cache-on-reference";
    public static final String XML_ENTITY_POLICY_INIT = "cache-at-initialization";
    public static final String XML_ENTITY_POLICY_NO = "cache-never";

    /**
     * The two children of security for getSecurityKey. SECURITY_ROLE_ASSIGN then parents the three
     * role fields that follow, in getSecurityRoleKey.
     */
    public static final String SECURITY_REALM_NAME = "realm-name";
    public static final String SECURITY_ROLE_ASSIGN = "security-role-assignment";
    public static final String SECURITY_ROLE_NAME = "role-name";
    public static final String SECURITY_PRINCIPAL_NAME = "principal-name";
    public static final String SECURITY_EXTERNALLY_DEFINED = "externally-defined";

    /**
     * Children of application-param, accepted by getAppParamKey and listed by getAppParamKeyOrder
     * in this order.
     */
    public static final String APP_PARAMS_DESCR = "description";
    public static final String APP_PARAMS_NAME = "param-name";
    public static final String APP_PARAMS_VALUE = "param-value";
    /**
     * Dotted parameter names rather than element names. getAppParamKey does not accept them, so
     * they never become path segments.
     */
    public static final String APP_PARAMS_NAME_DEF = "webapp.encoding.default";
    public static final String APP_PARAMS_NAME_VM = "webapp.encoding.usevmdefault";
    public static final String APP_PARAMS_NAME_PATH = "webapp.getrealpath.accept_context_path";

    /**
     * Several constants here repeat the same strings: CLASS_LOADING and CLASS_LOADING_2, _3 and _4
     * all equal classloader-structure, and the MODULE and URI constants equal module-ref and
     * module-uri. Every check compares values with equals, so the numbered copies can be swapped
     * freely as arguments; the number only signals which builder uses them. Nesting is expressed
     * by repeating the segment. For example, getClassLoaderKey2 yields weblogic-application,
     * classloader-structure, classloader-structure, then the child.
     */
    public static final String CLASS_LOADING_MODULE = "module-ref";
    public static final String CLASS_LOADING_2 = "classloader-structure";
    public static final String CLASS_LOADING_URI = "module-uri";
    public static final String CLASS_LOADING_MODULE_2 = "module-ref";
    public static final String CLASS_LOADING_3 = "classloader-structure";
    public static final String CLASS_LOADING_URI_2 = "module-uri";
    public static final String CLASS_LOADING_MODULE_3 = "module-ref";
    public static final String CLASS_LOADING_4 = "classloader-structure";
    public static final String CLASS_LOADING_URI_3 = "module-uri";

    /**
     * Children of listener, accepted by getListenerKey and ordered class, URI, then run-as
     * principal.
     */
    public static final String LISTENERS_LIFECYCLE_CLASS = "listener-class";
    public static final String LISTENERS_LIFECYCLE_PATH = "listener-uri";
    public static final String LISTENERS_LIFECYCLE_RUNAS = "run-as-principal-name";
    public static final String SINGLETON_CLASS_NAME = "class-name";
    /**
     * The plain string name is shared by SINGLETON_NAME, MODULES_NAME and every WORK_PRIORITY and
     * WORK_MANAGER constant ending in NAME. Checks compare values, so each of these passes
     * wherever one of them does. Only the builder chosen decides the parent path.
     */
    public static final String SINGLETON_NAME = "name";
    public static final String SINGLETON_URI = "singleton-uri";
    public static final String MODULES_NAME = "name";
    public static final String MODULES_TYPE = "type";
    public static final String MODULES_PATH = "path";
    /**
     * Literal module type values. getModuleKey accepts only name, type and path, and no other
     * builder accepts these, so they never become path segments.
     */
    public static final String MODULES_TYPE_JMS = "JMS";
    public static final String MODULES_TYPE_JDBC = "JDBC";
    public static final String MODULES_TYPE_INTER = "Interception";
    /**
     * Five children of library-ref for getLibrariesKey. LIBRARIES_SHARED_CONTEXT equals
     * LIBRARIES_OVERRIDE_CONTEXT, but each is used under a different parent, so the two keys
     * differ.
     */
    public static final String LIBRARIES_SHARED_NAME = "library-name";
    public static final String LIBRARIES_SHARED_SPEC_VER = "specification-version";
    public static final String LIBRARIES_SHARED_IMPL_VER = "implementation-version";
    public static final String LIBRARIES_SHARED_EXACT = "exact-match";
    public static final String LIBRARIES_SHARED_CONTEXT = "context-root";
    /**
     * Child names for the five top-level work-priority elements, one block per builder. For
     * example, WORK_PRIORITY_CONTEXT_USER, GROUP and CLASS belong under context-request and then
     * context-case, in getContextCaseKey.
     */
    public static final String WORK_PRIORITY_FAIR_NAME = "name";
    public static final String WORK_PRIORITY_FAIR_FAIR = "fair-share";
    public static final String WORK_PRIORITY_RESPONSE_NAME = "name";
    public static final String WORK_PRIORITY_RESPONSE_GOAL = "goal-ms";
    public static final String WORK_PRIORITY_CONTEXT_NAME = "name";
    public static final String WORK_PRIORITY_CONTEXT_CASE = "context-case";
    public static final String WORK_PRIORITY_CONTEXT_USER = "user-name";
    public static final String WORK_PRIORITY_CONTEXT_GROUP = "group-name";
    public static final String WORK_PRIORITY_CONTEXT_CLASS = "request-class-name";
    public static final String WORK_PRIORITY_MAX_THREAD_NAME = "name";
    public static final String WORK_PRIORITY_MAX_THREAD_COUNT = "count";
    public static final String WORK_PRIORITY_MAX_THREAD_POOL = "pool-name";
    public static final String WORK_PRIORITY_MIN_THREAD_NAME = "name";
    public static final String WORK_PRIORITY_MIN_THREAD_COUNT = "count";
    public static final String WORK_PRIORITY_CAPACITY_NAME = "name";
    public static final String WORK_PRIORITY_CAPACITY_COUNT = "count";

    /**
     * The thirteen children of work-manager for getWorkManagerKey. Seven of them also parent a
     * deeper builder: the three request-class entries, the min, max and capacity constraints, and
     * the shutdown trigger. The strings ending in -name are separate leaf children that sit beside
     * their constraint.
     */
    public static final String WORK_MANAGER_NAME = "name";
    public static final String WORK_MANAGER_RESPONSE = "response-time-request-class";
    public static final String WORK_MANAGER_FAIR = "fair-share-request-class";
    public static final String WORK_MANAGER_CONTEXT = "context-request-class";
    public static final String WORK_MANAGER_REQUEST = "request-class-name";
    public static final String WORK_MANAGER_MIN_THREAD = "min-threads-constraint";
    public static final String WORK_MANAGER_MIN_NAME = "min-threads-constraint-name";
    public static final String WORK_MANAGER_MAX_THREAD = "max-threads-constraint";
    public static final String WORK_MANAGER_MAX_NAME = "max-threads-constraint-name";
    public static final String WORK_MANAGER_CAPACITY = "capacity";
    public static final String WORK_MANAGER_CAP_NAME = "capacity-name";
    public static final String WORK_MANAGER_SHUTDOWN = "work-manager-shutdown-trigger";
    public static final String WORK_MANAGER_IGNORE = "ignore-stuck-threads";

    /**
     * Grandchildren under work-manager, grouped by the child they belong to. Their strings repeat
     * the WORK_PRIORITY ones, yet the keys differ because work-manager and an intermediate element
     * sit between the root and the leaf.
     */
    public static final String WORK_MANAGER_RESPONSE_NAME = "name";
    public static final String WORK_MANAGER_RESPONSE_GOAL = "goal-ms";
    public static final String WORK_MANAGER_FAIR_NAME = "name";
    public static final String WORK_MANAGER_FAIR_FAIR = "fair-share";
    public static final String WORK_MANAGER_CONTEXT_NAME = "name";
    public static final String WORK_MANAGER_CONTEXT_CASE = "context-case";
    public static final String WORK_MANAGER_CONTEXT_CASE_USER = "user-name";
    public static final String WORK_MANAGER_CONTEXT_CASE_GROUP = "group-name";
    public static final String WORK_MANAGER_CONTEXT_CASE_CLASS = "request-class-name";
    public static final String WORK_MANAGER_MIN_THREAD_NAME = "name";
    public static final String WORK_MANAGER_MIN_THREAD_COUNT = "count";
    public static final String WORK_MANAGER_MAX_THREAD_NAME = "name";
    public static final String WORK_MANAGER_MAX_THREAD_COUNT = "count";
    public static final String WORK_MANAGER_MAX_THREAD_POOL = "pool-name";
    public static final String WORK_MANAGER_CAPACITY_NAME = "name";
    public static final String WORK_MANAGER_CAPACITY_COUNT = "count";
    public static final String WORK_MANAGER_SHUTDOWN_TIME = "max-stuck-thread-time";
    public static final String WORK_MANAGER_SHUTDOWN_COUNT = "stuck-thread-count";


    /**
     * Children of application-admin-mode-trigger for getAdminModeKey. They have the same strings
     * as WORK_MANAGER_SHUTDOWN_TIME and WORK_MANAGER_SHUTDOWN_COUNT, but sit under a different
     * parent.
     */
    public static final String ADMIN_MODE_MAX_STUCK_TIME = "max-stuck-thread-time";
    public static final String ADMIN_MODE_STUCK_COUNT = "stuck-thread-count";

    /**
     * The thirty-one children of session-descriptor. getSessionKey accepts all of them, and
     * getSessionKeyOrder lists them in this declared sequence.
     */
    public static final String SESSION_TIMEOUT = "timeout-secs";
    public static final String SESSION_INTERVAL = "invalidation-interval-secs";
    public static final String SESSION_DEBUG = "debug-enabled";
    public static final String SESSION_ID_LENGTH = "id-length";
    public static final String SESSION_TRACKING = "tracking-enabled";
    public static final String SESSION_CACHE_SIZE = "cache-size";
    public static final String SESSION_MAX_SESSIONS = "max-in-memory-sessions";
    public static final String SESSION_COOKIES_ENABLED = "cookies-enabled";
    public static final String SESSION_COOKIE_NAME = "cookie-name";
    public static final String SESSION_COOKIE_PATH = "cookie-path";
    public static final String SESSION_COOKIE_DOMAIN = "cookie-domain";
    public static final String SESSION_COOKIE_COMMENT = "cookie-comment";
    public static final String SESSION_COOKIE_SECURE = "cookie-secure";
    public static final String SESSION_COOKIE_MAX_AGE = "cookie-max-age-secs";
    public static final String SESSION_COOKIE_HTTP_ONLY = "cookie-http-only";
    public static final String SESSION_PER_STORE_TYPE = "persistent-store-type";
    public static final String SESSION_PER_COOKIE_NAME = "persistent-store-cookie-name";
    public static final String SESSION_PER_STORE_DIR = "persistent-store-dir";
    public static final String SESSION_PER_STORE_POOL = "persistent-store-pool";
    public static final String SESSION_PER_DATA_JNDI = "persistent-data-source-jndi-name";
    public static final String SESSION_PER_FLUSH_INTERVAL = "persistent-session-flush-interval";
    public static final String SESSION_PER_FLUSH_THRESHOLD = "persistent-session-flush-threshold";
    public static final String SESSION_PER_ASYNC_TIMEOUT = "persistent-async-queue-timeout";
    public static final String SESSION_PER_STORE_TABLE = "persistent-store-table";
    public static final String SESSION_JDBC_MAX_INTERVAL = "jdbc-column-name-max-inactive-interval";
    public static final String SESSION_JDBC_TIMEOUT = "jdbc-connection-timeout-secs";
    public static final String SESSION_URL_REWRITING = "url-rewriting-enabled";
    public static final String SESSION_HTTP_PROXY_CACHE = "http-proxy-caching-of-cookies";
    public static final String SESSION_ENCODE_ID = "encode-session-id-in-query-params";
    public static final String SESSION_MONITOR_ATTR_NAME = "monitoring-attribute-name";
    public static final String SESSION_SHARING = "sharing-enabled";
    /**
     * Literal persistent store type values. getSessionKey does not accept them, so passing one as
     * a local name hits the assertion branch.
     */
    public static final String SESSION_PER_STORE_TYPE_MEMORY = "memory";
    public static final String SESSION_PER_STORE_TYPE_REPLICATED = "replicated";
    public static final String SESSION_PER_STORE_TYPE_CLUSTERED = "replicated_if_clustered";
    public static final String SESSION_PER_STORE_TYPE_FILE = "file";
    public static final String SESSION_PER_STORE_TYPE_JDBC = "jdbc";
    public static final String SESSION_PER_STORE_TYPE_COOKIE = "cookie";
    /**
     * Children of library-context-root-override for getLibraryOverrideKey, ordered context-root
     * then override-value.
     */
    public static final String LIBRARIES_OVERRIDE_CONTEXT = "context-root";
    public static final String LIBRARIES_OVERRIDE_OVERRIDING = "override-value";
    /**
     * The only child name that getPreferredKey accepts under prefer-application-packages.
     */
    public static final String CLASS_LOADING_PACKAGE = "package-name";
    /**
     * The three children of fast-swap, declared in the order getFastSwapKeyOrder reports them.
     */
    public static final String FAST_SWAP_ENABLED = "enabled";
    public static final String FAST_SWAP_REFRESH_INTERVAL = "refresh-interval";
    public static final String FAST_SWAP_REDEF_TASK_LIMIT = "redefinition-task-limit";
    
    /**
     * Wraps one key in a new one-element array, for callers that need an order array when only a
     * single key exists. The argument is stored as given, so passing null yields an array holding
     * null.
     */
    public static XmlKey[] getNoKeyOrder( final XmlKey key) {
        return new XmlKey[] { key } ;
    }

    /**
     * Returns the key for the root itself, or for one of its twenty-five direct children. The root
     * gets a one-segment key; a child gets the two-segment path of root then child, both built in
     * namespaceUri. For example, localName ejb gives the path weblogic-application, ejb. Any other
     * name, null included, fails every equals check, because each constant is the receiver and so
     * nothing throws.
     */
    public static XmlKey getApplicationKey(final String namespaceUri, final String localName) {        
        // Computed before the branch because both the root case and the child case need it.
        QualifiedName prefixKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        // Root case: the key is built from the single root name, not from a path array.
        if (WEBLOGIC_APPLICATION.equals(localName))
            return ImmutableXmlKey.createElementKey(prefixKey);
        else if ((EJB.equals(localName)) || (XML.equals(localName)) ||
                 (JDBC.equals(localName)) || (SECURITY.equals(localName)) ||
                 (APP_PARAMS.equals(localName)) || (CLASS_LOADING.equals(localName)) ||
                 (LISTENERS_LIFECYCLE.equals(localName)) || (SINGLETON.equals(localName)) || 
                 (LISTENERS_STARTUP.equals(localName)) || (LISTENERS_SHUTDOWN.equals(localName)) || 
                 (MODULES.equals(localName)) || (LIBRARIES_SHARED.equals(localName)) ||
                 (WORK_PRIORITY_COMMON_FAIR.equals(localName)) || (WORK_PRIORITY_COMMON_RESPONSE.equals(localName)) || 
                 (WORK_PRIORITY_COMMON_CONTEXT.equals(localName)) || (WORK_PRIORITY_COMMON_MAX_THREAD.equals(localName)) ||
                 (WORK_PRIORITY_COMMON_MIN_THREAD.equals(localName)) || (WORK_PRIORITY_COMMON_CAPACITY.equals(localName)) ||
                 (WORK_MANAGER.equals(localName)) || (APP_COMP_FACTORY_CLASS.equals(localName)) || 
                 (ADMIN_MODE.equals(localName)) || (SESSION.equals(localName)) || 
                 (LIBRARIES_OVERRIDE.equals(localName)) || (CLASS_LOADING_PREFERRED.equals(localName)) ||
                 (FAST_SWAP.equals(localName)) ) { 
            // Child case: the path array lists the root first and the requested child second.
            // Every deeper builder uses the same array shape, one entry longer per ancestor and
            // always in root-first order.
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { prefixKey, 
                        QualifiedName.getQualifiedName(namespaceUri, localName) });
        } else
            assert false;
        // Reached only for unknown names. With assertions enabled, the assert above throws
        // AssertionError first; otherwise the caller receives null.
        return null;
    }

    /**
     * Builds the twenty-five child keys in the declared sequence, one getApplicationKey call each,
     * so the root key itself is not in the array. Each call recomputes the root QualifiedName. Any
     * name added to this list must also be added to the check in getApplicationKey, or its call
     * here lands in the assertion branch.
     */
    public static XmlKey[] getApplicationKeyOrder(final String namespaceUri) {
        return new XmlKey[] { getApplicationKey(namespaceUri, EJB), getApplicationKey(namespaceUri, XML),
                              getApplicationKey(namespaceUri, JDBC), getApplicationKey(namespaceUri, SECURITY),
                              getApplicationKey(namespaceUri, APP_PARAMS), getApplicationKey(namespaceUri, CLASS_LOADING),
                              getApplicationKey(namespaceUri, LISTENERS_LIFECYCLE), getApplicationKey(namespaceUri, SINGLETON), 
                              getApplicationKey(namespaceUri, LISTENERS_STARTUP),getApplicationKey(namespaceUri, LISTENERS_SHUTDOWN), 
                              getApplicationKey(namespaceUri, MODULES), getApplicationKey(namespaceUri, LIBRARIES_SHARED),
                              getApplicationKey(namespaceUri, WORK_PRIORITY_COMMON_FAIR), getApplicationKey(namespaceUri, WORK_PRIORITY_COMMON_RESPONSE),
                              getApplicationKey(namespaceUri, WORK_PRIORITY_COMMON_CONTEXT), getApplicationKey(namespaceUri, WORK_PRIORITY_COMMON_MAX_THREAD),
                              getApplicationKey(namespaceUri, WORK_PRIORITY_COMMON_MIN_THREAD), getApplicationKey(namespaceUri, WORK_PRIORITY_COMMON_CAPACITY),
                              getApplicationKey(namespaceUri, WORK_MANAGER), getApplicationKey(namespaceUri, APP_COMP_FACTORY_CLASS),
                              getApplicationKey(namespaceUri, ADMIN_MODE), getApplicationKey(namespaceUri, SESSION),
                              getApplicationKey(namespaceUri, LIBRARIES_OVERRIDE), getApplicationKey(namespaceUri, CLASS_LOADING_PREFERRED),
                              getApplicationKey(namespaceUri, FAST_SWAP)
                            };
    }

    /**
     * Key for a child of ejb, with the path weblogic-application, ejb, child. Only entity-cache
     * and start-mdbs-with-application are accepted; for example, start-mdbs-with-application
     * yields a three-segment key.
     */
    public static XmlKey getEJbKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName ejbKey = QualifiedName.getQualifiedName(namespaceUri, EJB);
        if ((EJB_ENTITY_CACHE.equals(localName)) || (EJB_START_MDBS_WITH_APPLICATION.equals(localName))) { 
            // Ancestors go in root-first order. Swapping ewlKey and ejbKey in this array would
            // produce a different key.
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        ejbKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        // The same fallback as in getApplicationKey: reached only when the name check failed and
        // assertions are disabled.
        return null;
    }

    /**
     * Both ejb child keys, entity-cache first, each built by a separate getEJbKey call.
     */
    public static XmlKey[] getEJbKeyOrder(final String namespaceUri) {
        return new XmlKey[] { getEJbKey(namespaceUri, EJB_ENTITY_CACHE), 
                              getEJbKey(namespaceUri, EJB_START_MDBS_WITH_APPLICATION)};
    }

    /**
     * Four-segment key of root, ejb, entity-cache, then child, for the five entity-cache fields.
     * Worked example: max-beans-in-cache in namespace ns gives ns:weblogic-application, ns:ejb,
     * ns:entity-cache, ns:max-beans-in-cache.
     */
    public static XmlKey getEntityCacheKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName ejbKey = QualifiedName.getQualifiedName(namespaceUri, EJB);
        QualifiedName cacheKey = QualifiedName.getQualifiedName(namespaceUri, EJB_ENTITY_CACHE);
        if ((EJB_ENTITY_CACHE_NAME.equals(localName)) || (EJB_MAX_BEANS_IN_CACHE.equals(localName)) ||
            (EJB_MAX_CACHE_SIZE.equals(localName)) || (EJB_MAX_QUERIES_IN_CACHE.equals(localName)) ||
            (EJB_CACHING_STRATEGY.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        ejbKey, 
                        cacheKey, 
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Five keys in the sequence entity-cache-name, max-beans-in-cache, max-cache-size,
     * max-queries-in-cache, caching-strategy.
     */
    public static XmlKey[] getEntityCacheKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getEntityCacheKey(namespaceUri, EJB_ENTITY_CACHE_NAME), getEntityCacheKey(namespaceUri, EJB_MAX_BEANS_IN_CACHE),
                             getEntityCacheKey(namespaceUri, EJB_MAX_CACHE_SIZE), getEntityCacheKey(namespaceUri, EJB_MAX_QUERIES_IN_CACHE),
                             getEntityCacheKey(namespaceUri, EJB_CACHING_STRATEGY)};
    }

    /**
     * The deepest ejb path: five segments ending in max-cache-size and then megabytes or bytes.
     * Every ancestor is rebuilt from namespaceUri on each call, so nothing carries over between
     * calls.
     */
    public static XmlKey getCacheSizeKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName ejbKey = QualifiedName.getQualifiedName(namespaceUri, EJB);
        QualifiedName cacheKey = QualifiedName.getQualifiedName(namespaceUri, EJB_ENTITY_CACHE);
        QualifiedName cacheSizeKey = QualifiedName.getQualifiedName(namespaceUri, EJB_MAX_CACHE_SIZE);
        if ((EJB_MEGABYTES.equals(localName)) || (EJB_BYTES.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        ejbKey, 
                        cacheKey, 
                        cacheSizeKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Two keys under max-cache-size, megabytes before bytes.
     */
    public static XmlKey[] getCacheSizeKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getCacheSizeKey(namespaceUri, EJB_MEGABYTES),
                             getCacheSizeKey(namespaceUri, EJB_BYTES)}; 
    }

    /**
     * Three-segment key under xml, for parser-factory or entity-mapping only.
     */
    public static XmlKey getXmlKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName xml = QualifiedName.getQualifiedName(namespaceUri, XML);
        if ((XML_PROCESS.equals(localName)) || (XML_ENTITY.equals(localName))) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        xml,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The parser-factory key first, then entity-mapping.
     */
    public static XmlKey[] getXmlKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getXmlKey(namespaceUri, XML_PROCESS),
                             getXmlKey(namespaceUri, XML_ENTITY)}; 
    }

    /**
     * Four-segment key of root, xml, parser-factory, then child, for the SAX parser, document
     * builder and transformer factory names.
     */
    public static XmlKey getParserFactoryKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName xmlKey = QualifiedName.getQualifiedName(namespaceUri, XML);
        QualifiedName factoryKey = QualifiedName.getQualifiedName(namespaceUri, XML_PROCESS);
        if ((XML_PROCESS_SAX.equals(localName)) || (XML_PROCESS_DOCUMENT.equals(localName)) || 
            (XML_PROCESS_TRANS.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        xmlKey, 
                        factoryKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Three keys in the order saxparser-factory, document-builder-factory, transformer-factory.
     */
    public static XmlKey[] getParserFactoryKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getParserFactoryKey(namespaceUri, XML_PROCESS_SAX),
                             getParserFactoryKey(namespaceUri, XML_PROCESS_DOCUMENT),
                             getParserFactoryKey(namespaceUri, XML_PROCESS_TRANS)}; 
    }

    /**
     * Four-segment key under xml and entity-mapping for the six mapping fields. The three cache
     * value strings declared after XML_ENTITY_POLICY are not among the names accepted here.
     */
    public static XmlKey getEntityMappingKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName xmlKey = QualifiedName.getQualifiedName(namespaceUri, XML);
        QualifiedName entityKey = QualifiedName.getQualifiedName(namespaceUri, XML_ENTITY);
        if ((XML_ENTITY_NAME.equals(localName)) || (XML_ENTITY_PUBLIC.equals(localName)) || 
            (XML_ENTITY_SYSTEM.equals(localName)) || (XML_ENTITY_URI.equals(localName)) || 
            (XML_ENTITY_POLICY.equals(localName)) || (XML_ENTITY_TIMEOUT.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        xmlKey, 
                        entityKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Six keys in declared order, from entity-mapping-name through when-to-cache and
     * cache-timeout-interval.
     */
    public static XmlKey[] getEntityMappingKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getEntityMappingKey(namespaceUri, XML_ENTITY_NAME),
                             getEntityMappingKey(namespaceUri, XML_ENTITY_PUBLIC),
                             getEntityMappingKey(namespaceUri, XML_ENTITY_SYSTEM),
                             getEntityMappingKey(namespaceUri, XML_ENTITY_URI),
                             getEntityMappingKey(namespaceUri, XML_ENTITY_POLICY),
                             getEntityMappingKey(namespaceUri, XML_ENTITY_TIMEOUT)}; 
    }

    /**
     * Three-segment key under security. security-role-assignment is accepted here as a child, and
     * it is also the parent in getSecurityRoleKey.
     */
    public static XmlKey getSecurityKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName securityKey = QualifiedName.getQualifiedName(namespaceUri, SECURITY);
        if ((SECURITY_REALM_NAME.equals(localName)) ||
            (SECURITY_ROLE_ASSIGN.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        securityKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The realm-name key first, then security-role-assignment.
     */
    public static XmlKey[] getSecurityKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getSecurityKey(namespaceUri, SECURITY_REALM_NAME),
                             getSecurityKey(namespaceUri, SECURITY_ROLE_ASSIGN)};
    }

    /**
     * Four-segment key of root, security, security-role-assignment, then child, for role-name,
     * principal-name or externally-defined.
     */
    public static XmlKey getSecurityRoleKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName securityKey = QualifiedName.getQualifiedName(namespaceUri, SECURITY);
        QualifiedName roleKey = QualifiedName.getQualifiedName(namespaceUri, SECURITY_ROLE_ASSIGN);
        if ((SECURITY_ROLE_NAME.equals(localName)) ||
            (SECURITY_PRINCIPAL_NAME.equals(localName)) ||
            (SECURITY_EXTERNALLY_DEFINED.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        securityKey,
                        roleKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Three role keys in the order role-name, principal-name, externally-defined.
     */
    public static XmlKey[] getSecurityRoleKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getSecurityRoleKey(namespaceUri, SECURITY_ROLE_NAME),
                             getSecurityRoleKey(namespaceUri, SECURITY_PRINCIPAL_NAME),
                             getSecurityRoleKey(namespaceUri, SECURITY_EXTERNALLY_DEFINED)}; 
    }

    /**
     * Three-segment key under application-param for description, param-name or param-value. The
     * dotted parameter names are not accepted.
     */
    public static XmlKey getAppParamKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName paramKey = QualifiedName.getQualifiedName(namespaceUri, APP_PARAMS);
        if ((APP_PARAMS_DESCR.equals(localName)) ||
            (APP_PARAMS_NAME.equals(localName)) ||
            (APP_PARAMS_VALUE.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        paramKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Keys ordered description, param-name, param-value.
     */
    public static XmlKey[] getAppParamKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getAppParamKey(namespaceUri, APP_PARAMS_DESCR),
                             getAppParamKey(namespaceUri, APP_PARAMS_NAME),
                             getAppParamKey(namespaceUri, APP_PARAMS_VALUE)}; 
    }

    /**
     * Three-segment key under the outer classloader-structure. It accepts module-ref or a nested
     * classloader-structure; the nested case yields root, classloader-structure,
     * classloader-structure.
     */
    public static XmlKey getClassLoaderKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName loadingKey = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING);
        if ((CLASS_LOADING_MODULE.equals(localName)) ||
            (CLASS_LOADING_2.equals(localName))) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        loadingKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The module-ref key first, then the key for the nested structure.
     */
    public static XmlKey[] getClassLoaderKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getClassLoaderKey(namespaceUri, CLASS_LOADING_MODULE),
                             getClassLoaderKey(namespaceUri, CLASS_LOADING_2)}; 
    }

    /**
     * Four-segment key of root, classloader-structure, module-ref, module-uri. module-uri is the
     * only name accepted.
     */
    public static XmlKey getModuleRefKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName loadingKey = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING);
        QualifiedName moduleKey = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING_MODULE);
        if (CLASS_LOADING_URI.equals(localName)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        loadingKey,
                        moduleKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * One level deeper than getClassLoaderKey. The path repeats classloader-structure because
     * CLASS_LOADING and CLASS_LOADING_2 hold the same string. It accepts module-ref or a third
     * structure level; for example, module-ref gives root, classloader-structure,
     * classloader-structure, module-ref.
     */
    public static XmlKey getClassLoaderKey2(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName loadingKey = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING);
        QualifiedName loadingKey2 = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING_2);
        if ((CLASS_LOADING_MODULE_2.equals(localName)) ||
            (CLASS_LOADING_3.equals(localName))) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        loadingKey,
                        loadingKey2,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The level-two pair: module-ref, then the nested classloader-structure.
     */
    public static XmlKey[] getClassLoaderKeyOrder2(final String namespaceUri) {
        return new XmlKey[] {getClassLoaderKey2(namespaceUri, CLASS_LOADING_MODULE_2),
                             getClassLoaderKey2(namespaceUri, CLASS_LOADING_3)}; 
    }

    /**
     * Five-segment module-uri key under the second structure level and its module-ref.
     */
    public static XmlKey getModuleRefKey2(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName loadingKey = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING);
        QualifiedName loadingKey2 = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING_2);
        QualifiedName moduleKey = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING_MODULE_2);
        if (CLASS_LOADING_URI_2.equals(localName)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        loadingKey,
                        loadingKey2,
                        moduleKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Third structure level. The path has the root and three classloader-structure entries, then
     * module-ref or yet another classloader-structure. The second case puts classloader-structure
     * in the path four times, the most any builder here produces.
     */
    public static XmlKey getClassLoaderKey3(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName loadingKey = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING);
        QualifiedName loadingKey2 = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING_2);
        QualifiedName loadingKey3 = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING_3);
        if ((CLASS_LOADING_MODULE_3.equals(localName)) ||
            (CLASS_LOADING_4.equals(localName))) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        loadingKey,
                        loadingKey2,
                        loadingKey3,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The level-three pair, in the same order as the two shallower order methods.
     */
    public static XmlKey[] getClassLoaderKeyOrder3(final String namespaceUri) {
        return new XmlKey[] {getClassLoaderKey3(namespaceUri, CLASS_LOADING_MODULE_3),
                             getClassLoaderKey3(namespaceUri, CLASS_LOADING_4)}; 
    }

    /**
     * Six-segment key, the longest built in this class: root, three classloader-structure levels,
     * module-ref, then module-uri.
     */
    public static XmlKey getModuleRefKey3(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName loadingKey = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING);
        QualifiedName loadingKey2 = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING_2);
        QualifiedName loadingKey3 = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING_3);
        QualifiedName moduleKey = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING_MODULE_3);
        if (CLASS_LOADING_URI_3.equals(localName)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        loadingKey,
                        loadingKey2,
                        loadingKey3,
                        moduleKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Three-segment key under listener for its class, URI and run-as principal names.
     */
    public static XmlKey getListenerKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName listenerKey = QualifiedName.getQualifiedName(namespaceUri, LISTENERS_LIFECYCLE);
        if ((LISTENERS_LIFECYCLE_CLASS.equals(localName)) ||
            (LISTENERS_LIFECYCLE_PATH.equals(localName)) ||
            (LISTENERS_LIFECYCLE_RUNAS.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        listenerKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Keys ordered listener-class, listener-uri, run-as-principal-name.
     */
    public static XmlKey[] getListenerKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getListenerKey(namespaceUri, LISTENERS_LIFECYCLE_CLASS),
                             getListenerKey(namespaceUri, LISTENERS_LIFECYCLE_PATH),
                             getListenerKey(namespaceUri, LISTENERS_LIFECYCLE_RUNAS)}; 
    }

    /**
     * Three-segment key under singleton-service. The accepted name is the shared string, so
     * MODULES_NAME would pass this check too and still build a singleton-service path.
     */
    public static XmlKey getSingletonKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName singletonKey = QualifiedName.getQualifiedName(namespaceUri, SINGLETON);
        if ((SINGLETON_CLASS_NAME.equals(localName)) ||
            (SINGLETON_NAME.equals(localName)) ||
            (SINGLETON_URI.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        singletonKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Keys ordered class-name, name, singleton-uri.
     */
    public static XmlKey[] getSingletonKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getSingletonKey(namespaceUri, SINGLETON_CLASS_NAME),
                             getSingletonKey(namespaceUri, SINGLETON_NAME),
                             getSingletonKey(namespaceUri, SINGLETON_URI)}; 
    }

    /**
     * Three-segment key under module for name, type or path. The JMS, JDBC and Interception values
     * are not names it accepts.
     */
    public static XmlKey getModuleKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName moduleKey = QualifiedName.getQualifiedName(namespaceUri, MODULES);
        if ((MODULES_NAME.equals(localName)) ||
            (MODULES_TYPE.equals(localName)) ||
            (MODULES_PATH.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        moduleKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Keys ordered name, type, path.
     */
    public static XmlKey[] getModuleKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getModuleKey(namespaceUri, MODULES_NAME),
                             getModuleKey(namespaceUri, MODULES_TYPE),
                             getModuleKey(namespaceUri, MODULES_PATH)}; 
    }

    /**
     * Three-segment key under library-ref for five fields, from library-name through context-root.
     */
    public static XmlKey getLibrariesKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName libKey = QualifiedName.getQualifiedName(namespaceUri, LIBRARIES_SHARED);
        if ((LIBRARIES_SHARED_NAME.equals(localName)) ||
            (LIBRARIES_SHARED_SPEC_VER.equals(localName)) ||
            (LIBRARIES_SHARED_IMPL_VER.equals(localName)) ||
            (LIBRARIES_SHARED_EXACT.equals(localName)) ||
            (LIBRARIES_SHARED_CONTEXT.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        libKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Five keys in declared order: library-name, the two version fields, exact-match, then
     * context-root.
     */
    public static XmlKey[] getLibrariesKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getLibrariesKey(namespaceUri, LIBRARIES_SHARED_NAME),
                             getLibrariesKey(namespaceUri, LIBRARIES_SHARED_SPEC_VER),
                             getLibrariesKey(namespaceUri, LIBRARIES_SHARED_IMPL_VER),
                             getLibrariesKey(namespaceUri, LIBRARIES_SHARED_EXACT),
                             getLibrariesKey(namespaceUri, LIBRARIES_SHARED_CONTEXT)}; 
    }

    /**
     * Three-segment key under the top-level fair-share-request for name or fair-share.
     */
    public static XmlKey getFairShareKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName fairKey = QualifiedName.getQualifiedName(namespaceUri, WORK_PRIORITY_COMMON_FAIR);
        if ((WORK_PRIORITY_FAIR_NAME.equals(localName)) ||
            (WORK_PRIORITY_FAIR_FAIR.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        fairKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The name key first, then fair-share.
     */
    public static XmlKey[] getFairShareKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getFairShareKey(namespaceUri, WORK_PRIORITY_FAIR_NAME),
                             getFairShareKey(namespaceUri, WORK_PRIORITY_FAIR_FAIR)}; 
    }

    /**
     * Three-segment key under response-time-request for name or goal-ms.
     */
    public static XmlKey getResponseKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName responseKey = QualifiedName.getQualifiedName(namespaceUri, WORK_PRIORITY_COMMON_RESPONSE);
        if ((WORK_PRIORITY_RESPONSE_NAME.equals(localName)) ||
            (WORK_PRIORITY_RESPONSE_GOAL.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        responseKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The name key first, then goal-ms.
     */
    public static XmlKey[] getResponseKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getResponseKey(namespaceUri, WORK_PRIORITY_RESPONSE_NAME),
                             getResponseKey(namespaceUri, WORK_PRIORITY_RESPONSE_GOAL)}; 
    }

    /**
     * Three-segment key under context-request. context-case is accepted here as a leaf, and it is
     * also the parent in getContextCaseKey.
     */
    public static XmlKey getContextKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName contextKey = QualifiedName.getQualifiedName(namespaceUri, WORK_PRIORITY_COMMON_CONTEXT);
        if ((WORK_PRIORITY_CONTEXT_NAME.equals(localName)) ||
            (WORK_PRIORITY_CONTEXT_CASE.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        contextKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The name key first, then context-case.
     */
    public static XmlKey[] getContextKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getContextKey(namespaceUri, WORK_PRIORITY_CONTEXT_NAME),
                             getContextKey(namespaceUri, WORK_PRIORITY_CONTEXT_CASE)}; 
    }

    /**
     * Four-segment key of root, context-request, context-case, then child, for user-name,
     * group-name or request-class-name.
     */
    public static XmlKey getContextCaseKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName contextKey = QualifiedName.getQualifiedName(namespaceUri, WORK_PRIORITY_COMMON_CONTEXT);
        QualifiedName caseKey = QualifiedName.getQualifiedName(namespaceUri, WORK_PRIORITY_CONTEXT_CASE);
        if ((WORK_PRIORITY_CONTEXT_USER.equals(localName)) ||
            (WORK_PRIORITY_CONTEXT_GROUP.equals(localName)) ||
            (WORK_PRIORITY_CONTEXT_CLASS.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        contextKey,
                        caseKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Keys ordered user-name, group-name, request-class-name.
     */
    public static XmlKey[] getContextCaseKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getContextCaseKey(namespaceUri, WORK_PRIORITY_CONTEXT_USER),
                             getContextCaseKey(namespaceUri, WORK_PRIORITY_CONTEXT_GROUP),
                             getContextCaseKey(namespaceUri, WORK_PRIORITY_CONTEXT_CLASS)}; 
    }

    /**
     * Three-segment key under the top-level max-threads-constraint for name, count or pool-name.
     * The same element name under work-manager is handled by getWorkManagerMaxThreadKey, whose
     * path has one more segment.
     */
    public static XmlKey getMaxThreadsKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName threadsKey = QualifiedName.getQualifiedName(namespaceUri, WORK_PRIORITY_COMMON_MAX_THREAD);
        if ((WORK_PRIORITY_MAX_THREAD_NAME.equals(localName)) ||
            (WORK_PRIORITY_MAX_THREAD_COUNT.equals(localName)) ||
            (WORK_PRIORITY_MAX_THREAD_POOL.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        threadsKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Keys ordered name, count, pool-name.
     */
    public static XmlKey[] getMaxThreadsKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getMaxThreadsKey(namespaceUri, WORK_PRIORITY_MAX_THREAD_NAME),
                             getMaxThreadsKey(namespaceUri, WORK_PRIORITY_MAX_THREAD_COUNT),
                             getMaxThreadsKey(namespaceUri, WORK_PRIORITY_MAX_THREAD_POOL)}; 
    }

    /**
     * Three-segment key under the top-level min-threads-constraint. It accepts name or count only;
     * pool-name is not accepted.
     */
    public static XmlKey getMinThreadsKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName threadsKey = QualifiedName.getQualifiedName(namespaceUri, WORK_PRIORITY_COMMON_MIN_THREAD);
        if ((WORK_PRIORITY_MIN_THREAD_NAME.equals(localName)) ||
            (WORK_PRIORITY_MIN_THREAD_COUNT.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        threadsKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The name key first, then count.
     */
    public static XmlKey[] getMinThreadsKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getMinThreadsKey(namespaceUri, WORK_PRIORITY_MIN_THREAD_NAME),
                             getMinThreadsKey(namespaceUri, WORK_PRIORITY_MIN_THREAD_COUNT)}; 
    }

    /**
     * Three-segment key under the top-level capacity element for name or count.
     */
    public static XmlKey getCapacityKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlKey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName capacityKey = QualifiedName.getQualifiedName(namespaceUri, WORK_PRIORITY_COMMON_CAPACITY);
        if ((WORK_PRIORITY_CAPACITY_NAME.equals(localName)) ||
            (WORK_PRIORITY_CAPACITY_COUNT.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlKey, 
                        capacityKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The name key first, then count.
     */
    public static XmlKey[] getCapacityKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getCapacityKey(namespaceUri, WORK_PRIORITY_CAPACITY_NAME),
                             getCapacityKey(namespaceUri, WORK_PRIORITY_CAPACITY_COUNT)}; 
    }

    /**
     * Three-segment key under work-manager for its thirteen child names. min-threads-constraint,
     * max-threads-constraint and capacity share strings with top-level elements, but this path
     * places work-manager before them. request-class-name here is a direct child, unlike the one
     * under context-case.
     */
    public static XmlKey getWorkManagerKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlkey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName workKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER);
        if ((WORK_MANAGER_NAME.equals(localName)) ||
            (WORK_MANAGER_RESPONSE.equals(localName)) ||
            (WORK_MANAGER_FAIR.equals(localName)) ||
            (WORK_MANAGER_CONTEXT.equals(localName)) ||
            (WORK_MANAGER_REQUEST.equals(localName)) ||
            (WORK_MANAGER_MIN_THREAD.equals(localName)) ||
            (WORK_MANAGER_MIN_NAME.equals(localName)) ||
            (WORK_MANAGER_MAX_THREAD.equals(localName)) ||
            (WORK_MANAGER_MAX_NAME.equals(localName)) ||
            (WORK_MANAGER_CAPACITY.equals(localName)) ||
            (WORK_MANAGER_CAP_NAME.equals(localName)) ||
            (WORK_MANAGER_SHUTDOWN.equals(localName)) ||
            (WORK_MANAGER_IGNORE.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlkey, 
                        workKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * All thirteen work-manager child keys in declared order. Each constraint element comes just
     * before its -name sibling; for example, min-threads-constraint precedes
     * min-threads-constraint-name.
     */
    public static XmlKey[] getWorkManagerKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getWorkManagerKey(namespaceUri, WORK_MANAGER_NAME),
                             getWorkManagerKey(namespaceUri, WORK_MANAGER_RESPONSE),
                             getWorkManagerKey(namespaceUri, WORK_MANAGER_FAIR),
                             getWorkManagerKey(namespaceUri, WORK_MANAGER_CONTEXT),
                             getWorkManagerKey(namespaceUri, WORK_MANAGER_REQUEST),
                             getWorkManagerKey(namespaceUri, WORK_MANAGER_MIN_THREAD),
                             getWorkManagerKey(namespaceUri, WORK_MANAGER_MIN_NAME),
                             getWorkManagerKey(namespaceUri, WORK_MANAGER_MAX_THREAD),
                             getWorkManagerKey(namespaceUri, WORK_MANAGER_MAX_NAME),
                             getWorkManagerKey(namespaceUri, WORK_MANAGER_CAPACITY),
                             getWorkManagerKey(namespaceUri, WORK_MANAGER_CAP_NAME),
                             getWorkManagerKey(namespaceUri, WORK_MANAGER_SHUTDOWN),
                             getWorkManagerKey(namespaceUri, WORK_MANAGER_IGNORE)
                            }; 
    }

    /**
     * Four-segment key of root, work-manager, response-time-request-class, then child, for name or
     * goal-ms.
     */
    public static XmlKey getWorkManagerResponseKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlkey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName workKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER);
        QualifiedName responseKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER_RESPONSE);
        if ((WORK_MANAGER_RESPONSE_NAME.equals(localName)) ||
            (WORK_MANAGER_RESPONSE_GOAL.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlkey, 
                        workKey, 
                        responseKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The name key first, then goal-ms.
     */
    public static XmlKey[] getWorkManagerResponseKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getWorkManagerResponseKey(namespaceUri, WORK_MANAGER_RESPONSE_NAME),
                             getWorkManagerResponseKey(namespaceUri, WORK_MANAGER_RESPONSE_GOAL)
                            }; 
    }

    /**
     * Four-segment key of root, work-manager, fair-share-request-class, then child, for name or
     * fair-share.
     */
    public static XmlKey getWorkManagerFairKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlkey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName workKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER);
        QualifiedName fairKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER_FAIR);
        if ((WORK_MANAGER_FAIR_NAME.equals(localName)) ||
            (WORK_MANAGER_FAIR_FAIR.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlkey, 
                        workKey, 
                        fairKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The name key first, then fair-share.
     */
    public static XmlKey[] getWorkManagerFairKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getWorkManagerFairKey(namespaceUri, WORK_MANAGER_FAIR_NAME),
                             getWorkManagerFairKey(namespaceUri, WORK_MANAGER_FAIR_FAIR)
                            }; 
    }

    /**
     * Four-segment key under work-manager and context-request-class. context-case is accepted here
     * as a leaf and is also the parent in getWorkManagerContextCaseKey.
     */
    public static XmlKey getWorkManagerContextKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlkey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName workKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER);
        QualifiedName contextKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER_CONTEXT);
        if ((WORK_MANAGER_CONTEXT_NAME.equals(localName)) ||
            (WORK_MANAGER_CONTEXT_CASE.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlkey, 
                        workKey, 
                        contextKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The name key first, then context-case.
     */
    public static XmlKey[] getWorkManagerContextKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getWorkManagerContextKey(namespaceUri, WORK_MANAGER_CONTEXT_NAME),
                             getWorkManagerContextKey(namespaceUri, WORK_MANAGER_CONTEXT_CASE)
                            }; 
    }

    /**
     * Five-segment key that adds context-case beneath the work-manager context request class. It
     * accepts user-name, group-name or request-class-name. This request-class-name differs from
     * WORK_MANAGER_REQUEST only in path, since that one sits directly under work-manager.
     */
    public static XmlKey getWorkManagerContextCaseKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlkey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName workKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER);
        QualifiedName contextKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER_CONTEXT);
        QualifiedName caseKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER_CONTEXT_CASE);
        if ((WORK_MANAGER_CONTEXT_CASE_USER.equals(localName)) ||
            (WORK_MANAGER_CONTEXT_CASE_GROUP.equals(localName)) ||
            (WORK_MANAGER_CONTEXT_CASE_CLASS.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlkey, 
                        workKey, 
                        contextKey,
                        caseKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Keys ordered user-name, group-name, request-class-name.
     */
    public static XmlKey[] getWorkManagerContextCaseKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getWorkManagerContextCaseKey(namespaceUri, WORK_MANAGER_CONTEXT_CASE_USER),
                             getWorkManagerContextCaseKey(namespaceUri, WORK_MANAGER_CONTEXT_CASE_GROUP),
                             getWorkManagerContextCaseKey(namespaceUri, WORK_MANAGER_CONTEXT_CASE_CLASS)
                            }; 
    }

    /**
     * Four-segment key of root, work-manager, max-threads-constraint, then child, for name, count
     * or pool-name.
     */
    public static XmlKey getWorkManagerMaxThreadKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlkey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName workKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER);
        QualifiedName maxKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER_MAX_THREAD);
        if ((WORK_MANAGER_MAX_THREAD_NAME.equals(localName)) ||
            (WORK_MANAGER_MAX_THREAD_COUNT.equals(localName)) ||
            (WORK_MANAGER_MAX_THREAD_POOL.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlkey, 
                        workKey, 
                        maxKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Keys ordered name, count, pool-name.
     */
    public static XmlKey[] getWorkManagerMaxThreadKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getWorkManagerMaxThreadKey(namespaceUri, WORK_MANAGER_MAX_THREAD_NAME),
                             getWorkManagerMaxThreadKey(namespaceUri, WORK_MANAGER_MAX_THREAD_COUNT),
                             getWorkManagerMaxThreadKey(namespaceUri, WORK_MANAGER_MAX_THREAD_POOL)
                            }; 
    }

    /**
     * Four-segment key under work-manager and min-threads-constraint, for name or count only.
     */
    public static XmlKey getWorkManagerMinThreadKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlkey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName workKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER);
        QualifiedName minKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER_MIN_THREAD);
        if ((WORK_MANAGER_MIN_THREAD_NAME.equals(localName)) ||
            (WORK_MANAGER_MIN_THREAD_COUNT.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlkey, 
                        workKey, 
                        minKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The name key first, then count.
     */
    public static XmlKey[] getWorkManagerMinThreadKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getWorkManagerMinThreadKey(namespaceUri, WORK_MANAGER_MIN_THREAD_NAME),
                             getWorkManagerMinThreadKey(namespaceUri, WORK_MANAGER_MIN_THREAD_COUNT)
                            }; 
    }

    /**
     * Four-segment key under work-manager and capacity, for name or count.
     */
    public static XmlKey getWorkManagerCapacityKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlkey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName workKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER);
        QualifiedName capKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER_CAPACITY);
        if ((WORK_MANAGER_CAPACITY_NAME.equals(localName)) ||
            (WORK_MANAGER_CAPACITY_COUNT.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlkey, 
                        workKey, 
                        capKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The name key first, then count.
     */
    public static XmlKey[] getWorkManagerCapacityKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getWorkManagerCapacityKey(namespaceUri, WORK_MANAGER_CAPACITY_NAME),
                             getWorkManagerCapacityKey(namespaceUri, WORK_MANAGER_CAPACITY_COUNT)
                            }; 
    }

    /**
     * Four-segment key under work-manager and work-manager-shutdown-trigger, for
     * max-stuck-thread-time or stuck-thread-count.
     */
    public static XmlKey getWorkManagerShutdownKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlkey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName workKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER);
        QualifiedName shutdownKey = QualifiedName.getQualifiedName(namespaceUri, WORK_MANAGER_SHUTDOWN);
        if ((WORK_MANAGER_SHUTDOWN_TIME.equals(localName)) ||
            (WORK_MANAGER_SHUTDOWN_COUNT.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlkey, 
                        workKey, 
                        shutdownKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The stuck-thread time key first, then the count.
     */
    public static XmlKey[] getWorkManagerShutdownKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getWorkManagerShutdownKey(namespaceUri, WORK_MANAGER_SHUTDOWN_TIME),
                             getWorkManagerShutdownKey(namespaceUri, WORK_MANAGER_SHUTDOWN_COUNT)
                            }; 
    }

    /**
     * Three-segment key under application-admin-mode-trigger. The accepted strings equal the
     * work-manager shutdown ones, and comparison is by value, so either set of constants passes
     * this check.
     */
    public static XmlKey getAdminModeKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlkey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName adminKey = QualifiedName.getQualifiedName(namespaceUri, ADMIN_MODE);
        if ((ADMIN_MODE_MAX_STUCK_TIME.equals(localName)) ||
            (ADMIN_MODE_STUCK_COUNT.equals(localName))) { 
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlkey, 
                        adminKey, 
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The max-stuck-thread-time key first, then stuck-thread-count.
     */
    public static XmlKey[] getAdminModeKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getAdminModeKey(namespaceUri, ADMIN_MODE_MAX_STUCK_TIME),
                             getAdminModeKey(namespaceUri, ADMIN_MODE_STUCK_COUNT)
                            }; 
    }

    /**
     * Three-segment key under session-descriptor, gated by an equals chain over all thirty-one
     * session names. A new session field has to be added both to this chain and to
     * getSessionKeyOrder to show up in both.
     */
    public static XmlKey getSessionKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlkey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName sessionKey = QualifiedName.getQualifiedName(namespaceUri, SESSION);
        // Each test puts the constant first, so a null localName fails all thirty-one comparisons
        // instead of throwing.
        if ((SESSION_TIMEOUT.equals(localName)) ||
            (SESSION_INTERVAL.equals(localName)) ||
            (SESSION_DEBUG.equals(localName)) ||
            (SESSION_ID_LENGTH.equals(localName)) ||
            (SESSION_TRACKING.equals(localName)) ||
            (SESSION_CACHE_SIZE.equals(localName)) ||
            (SESSION_MAX_SESSIONS.equals(localName)) ||
            (SESSION_COOKIES_ENABLED.equals(localName)) ||
            (SESSION_COOKIE_NAME.equals(localName)) ||
            (SESSION_COOKIE_PATH.equals(localName)) ||
            (SESSION_COOKIE_DOMAIN.equals(localName)) ||
            (SESSION_COOKIE_COMMENT.equals(localName)) ||
            (SESSION_COOKIE_SECURE.equals(localName)) ||
            (SESSION_COOKIE_MAX_AGE.equals(localName)) ||
            (SESSION_COOKIE_HTTP_ONLY.equals(localName)) ||
            (SESSION_PER_STORE_TYPE.equals(localName)) ||
            (SESSION_PER_COOKIE_NAME.equals(localName)) ||
            (SESSION_PER_STORE_DIR.equals(localName)) ||
            (SESSION_PER_STORE_POOL.equals(localName)) ||
            (SESSION_PER_DATA_JNDI.equals(localName)) ||
            (SESSION_PER_FLUSH_INTERVAL.equals(localName)) ||
            (SESSION_PER_FLUSH_THRESHOLD.equals(localName)) ||
            (SESSION_PER_ASYNC_TIMEOUT.equals(localName)) ||
            (SESSION_PER_STORE_TABLE.equals(localName)) ||
            (SESSION_JDBC_MAX_INTERVAL.equals(localName)) ||
            (SESSION_JDBC_TIMEOUT.equals(localName)) ||
            (SESSION_URL_REWRITING.equals(localName)) ||
            (SESSION_HTTP_PROXY_CACHE.equals(localName)) ||
            (SESSION_ENCODE_ID.equals(localName)) ||
            (SESSION_MONITOR_ATTR_NAME.equals(localName)) ||
            (SESSION_SHARING.equals(localName))) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlkey, 
                        sessionKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Thirty-one keys, one getSessionKey call each, in the declared constant sequence. Each call
     * reruns the full equals chain and rebuilds both ancestor names.
     */
    public static XmlKey[] getSessionKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getSessionKey(namespaceUri, SESSION_TIMEOUT),
                             getSessionKey(namespaceUri, SESSION_INTERVAL),
                             getSessionKey(namespaceUri, SESSION_DEBUG),
                             getSessionKey(namespaceUri, SESSION_ID_LENGTH),
                             getSessionKey(namespaceUri, SESSION_TRACKING),
                             getSessionKey(namespaceUri, SESSION_CACHE_SIZE),
                             getSessionKey(namespaceUri, SESSION_MAX_SESSIONS),
                             getSessionKey(namespaceUri, SESSION_COOKIES_ENABLED),
                             getSessionKey(namespaceUri, SESSION_COOKIE_NAME),
                             getSessionKey(namespaceUri, SESSION_COOKIE_PATH),
                             getSessionKey(namespaceUri, SESSION_COOKIE_DOMAIN),
                             getSessionKey(namespaceUri, SESSION_COOKIE_COMMENT),
                             getSessionKey(namespaceUri, SESSION_COOKIE_SECURE),
                             getSessionKey(namespaceUri, SESSION_COOKIE_MAX_AGE),
                             getSessionKey(namespaceUri, SESSION_COOKIE_HTTP_ONLY),
                             getSessionKey(namespaceUri, SESSION_PER_STORE_TYPE),
                             getSessionKey(namespaceUri, SESSION_PER_COOKIE_NAME),
                             getSessionKey(namespaceUri, SESSION_PER_STORE_DIR),
                             getSessionKey(namespaceUri, SESSION_PER_STORE_POOL),
                             getSessionKey(namespaceUri, SESSION_PER_DATA_JNDI),
                             getSessionKey(namespaceUri, SESSION_PER_FLUSH_INTERVAL),
                             getSessionKey(namespaceUri, SESSION_PER_FLUSH_THRESHOLD),
                             getSessionKey(namespaceUri, SESSION_PER_ASYNC_TIMEOUT),
                             getSessionKey(namespaceUri, SESSION_PER_STORE_TABLE),
                             getSessionKey(namespaceUri, SESSION_JDBC_MAX_INTERVAL),
                             getSessionKey(namespaceUri, SESSION_JDBC_TIMEOUT),
                             getSessionKey(namespaceUri, SESSION_URL_REWRITING),
                             getSessionKey(namespaceUri, SESSION_HTTP_PROXY_CACHE),
                             getSessionKey(namespaceUri, SESSION_ENCODE_ID),
                             getSessionKey(namespaceUri, SESSION_MONITOR_ATTR_NAME),
                             getSessionKey(namespaceUri, SESSION_SHARING)
                            }; 
    }

    /**
     * Three-segment key under library-context-root-override for context-root or override-value.
     */
    public static XmlKey getLibraryOverrideKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlkey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName libraryOverrideKey = QualifiedName.getQualifiedName(namespaceUri, LIBRARIES_OVERRIDE);
        if ((LIBRARIES_OVERRIDE_CONTEXT.equals(localName)) ||
            (LIBRARIES_OVERRIDE_OVERRIDING.equals(localName))) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlkey, 
                        libraryOverrideKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * The context-root key first, then override-value.
     */
    public static XmlKey[] getLibraryOverrideKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getLibraryOverrideKey(namespaceUri, LIBRARIES_OVERRIDE_CONTEXT),
                             getLibraryOverrideKey(namespaceUri, LIBRARIES_OVERRIDE_OVERRIDING)
                            }; 
    }

    /**
     * Three-segment key under prefer-application-packages. package-name is the only child
     * accepted, so a single key can be turned into an order array with getNoKeyOrder.
     */
    public static XmlKey getPreferredKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlkey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName preferredKey = QualifiedName.getQualifiedName(namespaceUri, CLASS_LOADING_PREFERRED);
        if (CLASS_LOADING_PACKAGE.equals(localName)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlkey, 
                        preferredKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        // Returned for any name other than package-name once assertions are off.
        return null;
    }

    /**
     * Three-segment key under fast-swap for enabled, refresh-interval or redefinition-task-limit.
     */
    public static XmlKey getFastSwapKey(final String namespaceUri, final String localName) {        
        QualifiedName ewlkey = QualifiedName.getQualifiedName(namespaceUri, WEBLOGIC_APPLICATION);
        QualifiedName fastSwapKey = QualifiedName.getQualifiedName(namespaceUri, FAST_SWAP);
        if ((FAST_SWAP_ENABLED.equals(localName)) ||
            (FAST_SWAP_REFRESH_INTERVAL.equals(localName)) ||
            (FAST_SWAP_REDEF_TASK_LIMIT.equals(localName))) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[] { ewlkey, 
                        fastSwapKey,
                        QualifiedName.getQualifiedName(namespaceUri, localName)
                   });
        } else
            assert false;
        return null;
    }

    /**
     * Keys ordered enabled, refresh-interval, redefinition-task-limit, matching the declared
     * sequence.
     */
    public static XmlKey[] getFastSwapKeyOrder(final String namespaceUri) {
        return new XmlKey[] {getFastSwapKey(namespaceUri, FAST_SWAP_ENABLED),
                             getFastSwapKey(namespaceUri, FAST_SWAP_REFRESH_INTERVAL),
                             getFastSwapKey(namespaceUri, FAST_SWAP_REDEF_TASK_LIMIT)
                            }; 
    }

}
