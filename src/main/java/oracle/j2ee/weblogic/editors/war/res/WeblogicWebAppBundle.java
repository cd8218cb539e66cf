/*
 * Supplies the English display text for a WebLogic web application deployment descriptor editor as
 * a ListResourceBundle whose keys are the string constants declared at the end of the class.
 * Callers pass one of those constants to get or res for plain text, or to format when the text
 * holds {n} placeholders to be filled. All three lookups go through getBundle, which resolves the
 * bundle once by this class's own fully qualified name and keeps the result in a static field. The
 * resource machinery reads the key and text pairs through getContents, so a key constant and its
 * row in contents must use exactly the same string.
 */
package oracle.j2ee.weblogic.editors.war.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by name and creates it through the implicit public
 * no-argument constructor. The class therefore has to stay public and keep such a constructor, or
 * the lookup in getBundle fails with MissingResourceException. The static helpers never create an
 * instance themselves.
 */
public class WeblogicWebAppBundle extends ListResourceBundle {
    /**
     * Null until the first successful getBundle call. After that it holds whatever bundle the
     * standard lookup returned for the default locale at that moment. Only getBundle assigns it,
     * so a later change of the default locale does not change the text returned here.
     */
    private static ResourceBundle instance;
    /**
     * Every static helper below reaches the text through this method. A caller that needs the raw
     * ResourceBundle, for example to pass it to other code, can call it directly and gets the same
     * cached object.
     */
    public static final ResourceBundle getBundle() {
        // Skips the locale search after the first success. If the first lookup throws, the field
        // stays null and the next call tries again.
        if (instance == null) {
            // The base name must equal this class's package and class name. If the class is
            // renamed or moved without updating this string, the call throws
            // MissingResourceException. A class with a locale suffix in the same package, such as
            // WeblogicWebAppBundle_de, would be chosen for a matching default locale, and keys it
            // lacks would fall back to this class as its parent.
            instance =
                    java.util.ResourceBundle.getBundle("oracle.j2ee.weblogic.editors.war.res.WeblogicWebAppBundle");
        }
        // Returns the cached bundle, which is not necessarily an instance of this exact class when
        // a locale-specific variant was found.
        return instance;
    }

    /**
     * Looks up the string for the given key in the shared bundle.
     */
    public static String get(String key) {
        // Returns the stored text as it stands, placeholders included, so get(CHECK_INTERVAL)
        // yields "Check {0} at this interval". An unknown key makes getString throw
        // MissingResourceException, and a null key throws NullPointerException. Every value in
        // contents is a String literal, so the cast inside getString does not fail for keys
        // defined here.
        return getBundle().getString(key);
    }

    /**
     * Shorter alias for {@link #get(String)}.
     */
    public static String res(String key) {
        // Adds no behaviour of its own, so it returns the same text and throws the same exceptions
        // as get.
        return get(key);
    }

    /**
     * Shorter, convenience method
     */
    public static String format(String key, Object... arguments) {
        // Fills the {n} placeholders of the looked-up pattern with the arguments in order, using
        // MessageFormat under the default locale. For example, format(CHECK_INTERVAL, "servlets")
        // turns "Check {0} at this interval" into "Check servlets at this interval". A placeholder
        // with no matching argument stays in the output as literal text, so format(CHECK_LABEL,
        // "servlets") leaves "{1}" in place, and extra arguments are ignored. A single quote in a
        // pattern starts a quoted section, so any new text containing an apostrophe must double it
        // to show through this method.
        return MessageFormat.format(get(key), arguments);
    }

    /**
     * Returns the shared static array itself rather than a copy. ListResourceBundle reads it to
     * answer lookups, which needs each row to hold a String key first and its value second. A null
     * key or value in a row is rejected by ListResourceBundle when it builds its lookup.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row pairs a key with its English text and is grouped by editor page, in the same order
     * as the constants further down. Only the second column is display text. A translated variant
     * class would supply the same first column with different second columns. Inside the strings,
     * \" produces a literal double quote and \n a line feed. Neither is special to MessageFormat,
     * so both pass through format unchanged.
     */
    static final Object[][] contents =
    {
        {"APPLICATION", "Application"},
        {"CONTAINER", "Container"},
        {"DIRECTORIES", "Directories"},
        {"JSP", "JSP"},
        {"LIBRARIES", "Libraries"},
        {"REFERENCES", "References"},
        {"SECURITY", "Security"},
        {"SERVLETS", "Servlets"},
        {"SESSION", "Session"},
        {"WORK_PRIORITY", "Work Priority"},

        {"HELP", "Help"},
        {"BROWSE", "Browse"},
        {"DEPRECATED", "(deprecated)"},
        {"SECONDS", "seconds"},
        {"GENERAL_HEADER", "General"},
        {"SECURITY_HEADER", "Security"},
        {"BYTES", "bytes"},

        //Attributes with lists for values
        {"DISPATCH_POLICY", "Dispatch Policy"},

        {"CHECK_LABEL", "Indicate how often to check {0} for changes to trigger {1}."},
        {"CHECK_INTERVAL", "Check {0} at this interval"},
        {"NEVER_CHECK", "Never check {0}"},
        {"CONSTANTLY_CHECK", "Constantly check {0}"},

        {"NAME", "Name"},
        {"VALUE", "Value"},

        {"TABLE_DEPENDENT_VALUE_NOT_SPECIFIED", "Value must first be specified for column \"{0}\""},
        {"DESC_ELEMENT_DIALOG_TITLE", "Select {0}"},

        //Application Page Strings
        {"APPLICATION_HEADER", "WebLogic Web Application Deployment Descriptor"},
        {"APPLICATION_PAGE", "Application Page"},
        {"APPLICATION_CONTEXT_ROOT", "Context Root"},
        {"APPLICATION_SERVER_VERSION", "Server Version"},
        {"APPLICATION_DESCRIPTION", "Description"},
        {"APPLICATION_URL_MATCH_MAP", "URL Match Map"},
        {"APPLICATION_AUTH_FILTER", "Authentication Filter"},
        {"APPLICATION_ENABLE_SPRING_EXT", "Enable Spring Extension"},
        {"APPLICATION_JAVA_CHAR_SET", "Java Character Set"},
        
        {"INPUT_CHAR_SETS_HEADER", "Input Character Sets"},
        {"INPUT_CHAR_SET", "Input Character Set"},
        {"INPUT_CHAR_SET_TABLE_HINT", "Define which character set is used to read {0} and {1} data."},
        {"INPUT_RESOURCE_PATH", "Resource Path"},
        {"CHAR_SET_MAPPINGS_HEADER", "Character Set Mappings"},
        {"CHAR_SET_MAPPING", "Character Set Mapping"},
        {"CHAR_SET_MAPPING_TABLE_HINT", "Explicitly maps Internet Assigned Numbers Authority (IANA) character sets to Java character sets."},
        {"CHAR_IANA_CHARACTER_SET", "IANA Character Set"},

        //fastswap
        {"FAST_SWAP", "FastSwap"},
        {"FASTSWAP_ENABLE_CLASS_REDEF", "Enable Class Redefinition"},
        {"FASTSWAP_REFRESH_INTERVAL", "Refresh Interval"},
        {"FASTSWAP_REDEF_TASK_LIMIT", "Redefinition Task Limit"},
        
        // Advanced
        {"LOGGING", "Logging"},
        {"LOGGING_DISABLE_MANAGED_CONN", "Disable managed connections logging"},
        {"LOGGING_WRITE_TO_SYSTEM_LOG", "Write to a system log"},
        {"LOGGING_WRITE_TO_WEBAPP_LOG", "Write to a web application log"},
        {"LOGGING_LOG_FILE", "Log File"},
        {"LOGGING_DATE_FORMAT_PATTERN", "Date Format Pattern "},
        {"LOGGING_LOG_FILE_ROTATION", "Log File Rotation"},

        {"LOGGING_BY_SIZE",   "By Size"},
        {"LOGGING_BY_TIME",   "By Time"},
        {"LOGGING_NO_ROTATION", "No Rotation"},
        
        {"LOGGING_FILE_SIZE_LIMIT", "File Size Limit"},
        {"LOGGING_ROTATION_DIR", "Rotation Directory"},
        {"LOGGING_ROTATE_LOG_ON_STARTUP", "Rotate log file on server startup"},
        {"LOGGING_LIMIT_NO_OF_OLD_LOG", "Limit the number of old log files"},
        {"LOGGING_LOG_FILE_LIMIT", "Log File Limit"},
        {"LOGGING_ROTATION_START_TIME", "Rotation Start Time"},
        {"LOGGING_ROTATION_START_TIME_HINT", "(h:mm where h is 1-24 and mm is 0-59)"},
        {"LOGGING_ROTATION_INTERVAL", "Rotation Interval"},
        {"LOGGING_HOURS", "hours"},
        
        
        {"CON_GENERAL_OPTIM_SERIALIZATION", "Enable optimistic serialization"},
        {"CON_GENERAL_ARCHIVE_REAL_PATH", "Enable {0} results for archived web apps"},
        {"CON_GENERAL_SESSION_MONITORING", "Enable session monitoring (deprecated)"},
        {"CON_GENERAL_ALLOW_ADMIN_TRAFFIC", "Allow traffic through the admin channel"},
        {"CON_GENERAL_SAVE_SESSIONS_ENABLED", "Save session on redeploy of web app"},
        {"CON_GENERAL_LOAD_WEB_INF_CLASSES", "Prefer loading classes from {0}"},
        {"CON_GENERAL_DISABLE_ACCESS_LOGGING", "Disable access logging"},
        {"CON_GENERAL_DISABLE_IMPLICIT_SERVLET_MAPPING", "Disable implicit servlet mapping"},
        {"CON_GENERAL_TEMP_DIR", "Temp Directory"},
        {"CON_GENERAL_DEFAULT_MIME_TYPE", "Default {0} Type"},
        {"CON_GENERAL_REDIRECT_CONTENT_TYPE", "Redirect Content Type"},
        {"CON_GENERAL_REDIRECT_CONTENT", "Redirect Content"},
        {"CON_GENERAL_SERVLET_POOL_SIZE", "Single Thread Servlet Pool Size"},
        {"DIR_INDEX_HEADER", "Directory Index Generation"},
        {"DIR_INDEX_GENERATE_DIR_LIST", "Generate a directory listing if index file is missing"},
        {"DIR_INDEX_DIR_SORT_KEY", "Directory Sort Key"},
        {"NATIVE_IO_HEADER", "Native IO (Windows Only)"},
        {"NATIVE_IO_ENABLE_NATIVE_IO", "Enable Native IO for serving static files"},
        {"NATIVE_IO_MIN_FILE_SIZE", "Minimum File Size"},
        {"RELOAD_HEADER", "Reload Check Intervals"},
        {"RELOAD_RELOADING", "reloading"},
        {"RELOAD_RES", "resources"},
        {"RELOAD_SERVLETS", "servlets"},
        {"REQUEST_HEADER", "Request Handling"},
        {"REQUEST_AUTH_FWD_REQUEST", "Authenticate forwarded requests"},
        {"REQUEST_FILTER_DISPATCHED_REQUESTS", "Filter dispatched requests"},
        {"REQUEST_REDIRECT_WITH_ABS_URL", "Redirect with absolute URL"},
        {"REQUEST_RETAIN_PROTOCOL", "Retain protocol from original URL after login"},
        {"CON_SEC_PROXY_CLIENT_ID_CERT", "Enable proxy client identity certificates"},
        {"CON_SEC_RELOGIN_ENABLED", "Enable relogin after denied access"},
        {"CON_SEC_ALLOW_ALL_ROLES", "Allow all roles within realm (versus web app)"},

        //Directories page
        {"DIR_HEADER", "Virtual Directory Mappings"},
        {"DIR_LOCAL_PATHS", "Local Paths"},
        {"DIR_LOCAL_PATH", "Local Path"},
        {"DIR_URL_PATTERNS", "URL Patterns"},
        {"DIR_URL_PATTERN", "URL Pattern"},

        //Jsp Page
        {"JSP_BACKWARD_COMPATIBLE", "Enable backwards compatibility with WLS 9.2 and earlier"},
        {"JSP_EXACT_MAPPING", "Enable exact mapping of {0} to request"},
        {"JSP_RUN_TIME_EXPR", "Allow run time expressions in param tag name attribute"},
        {"JSP_OPTIMIZE_JAVA_EXPR", "Optimize Java expressions"},
        {"JSP_RES_PROVIDER", "Resource Provider"},
        {"JSP_COMPLIATION_TIMING", "Compilation Timing"},
        {"JSP_PRECOMPILE", "Precompile JSPs"},
        {"JSP_PRECOMPILE_CONTINUE", "Continue precompiling JSPs when encountering an error"},
        {"JSP_RECOMPILATION", "recompilation"},
        {"JSP_JSPS", "JSPs"},
        {"JSP_GEN_FILES", "Generated Files"},
        {"JSP_WORKING_DIR", "Working Directory"},
        {"JSP_PACKAGE_PREFIX", "Package Prefix"},
        {"JSP_SUPERCLASS", "Superclass"},
        {"JSP_DEFAULT_FILE_NAME", "Default File Name"},
        {"JSP_KEEP_GEN", "Keep generated Java files"},
        {"JSP_DEBUG", "Add JSR 45 debug information to the generated JSPs"},
        {"JSP_OUTPUT_OPTIONS", "Output Options"},
        {"JSP_DEFAULT_CHAR_ENCODING", "Default Character Encoding"},
        {"JSP_PRINT_NULLS", "Print nulls"},
        {"JSP_PRINT_DEBUG", "Print debug information"},
        {"JSP_COMPRESS_HTML", "Compress whitespace in HTML template"},

        //Libraries page
        {"LIB_REF", "Library Reference"},
        {"LIB_NAME", "Library Name"},
        {"LIB_SPEC_VERSION", "Specification Version"},
        {"LIB_IMPL_VERSION", "Implementation Version"},
        {"LIB_MATCH_VERSION", "Match Version Exactly"},

        //References page
        {"REF_REF_NAME", "Reference Name"},
        {"REF_RES_LOOKUP_TYPE", "Resource Lookup Type"},
        {"REF_RES_LOOKUP_VAL", "Resource Lookup Value"},
        {"REF_RES_JNDI", "JNDI"},
        {"REF_RES_LINK", "Resource Link"},
        {"REF_RES_REF_HEADER", "Resource References"},
        {"REF_RES_REF_ROW", "Resource Reference"},
        {"REF_RES_ENV_HEADER", "Resource Environment References"},
        {"REF_RES_ENV_ROW", "Resource Environment Reference"},
        {"REF_EJB_HEADER", "EJB References"},
        {"REF_EJB_ROW", "EJB Reference"},
        {"REF_EJB_REF_NAME", "EJB Reference Name"},
        {"REF_EJB_JNDI_NAME", "JNDI Name"},
        {"REF_MSG_DEST_HEADER", "Message Destinations"},
        {"REF_MSG_DEST_ROW", "Message Destination"},
        {"REF_MSG_DEST_NAME", "Message Destination Name"},
        {"REF_MSG_DEST_CTX_FACTORY", "Initial Context Factory"},
        {"REF_MSG_DEST_PROVIDER_URL", "Provider URL"},
        {"REF_SERVICE_HEADER", "Service References"},
        {"REF_SERVICE_ROW", "Service Reference"},
        {"REF_SERVICE_WSDL_URL", "WSDL URL"},
        {"REF_SERVICE_CALL_PROP_HEADER", "Call Properties"},
        {"REF_SERVICE_CALL_PROP_ROW", "Call Property"},
        {"REF_SERVICE_PORT_INFO", "Service Port Information"},
        {"REF_SERVICE_PORT", "Service Port"},
        {"REF_SERVICE_STUB_PROP_HEADER", "Stub Properties"},
        {"REF_SERVICE_STUB_PROP_ROW", "Stub Property"},

        //Security page
        {"SEC_RUN_AS_ROLE_ASSIGN_HEADER", "Run-As Role Assignments"},
        {"SEC_RUN_AS_ROLE_ASSIGN_ROW", "Run-As Role Assignment"},
        {"SEC_ROLE", "Role"},
        {"SEC_ROLE_NAME", "Role Name"},
        {"SEC_PRINCIPAL", "Principal"},
        {"SEC_PERMISSIONS_HEADER", "Security Permissions"},
        {"SEC_PERMISSIONS_ROW", "Security Permission"},
        {"SEC_CLASS_NAME", "Class Name"},
        {"SEC_TARGET", "Target"},
        {"SEC_ACTIONS", "Actions"},
        {"SEC_DESC", "Description"},

        {"SEC_ROLE_ASSIGN_HEADER", "Security Role Assignments"},
        {"SEC_ROLE_ASSIGN_ROW", "Security Role Assignment"},
        {"SEC_DEFINED_EXTERNALLY", "Defined externally"},
        {"SEC_PRINCIPALS_HEADER", "Principals"},
        {"SEC_PRINCIPALS_ROW", "Principal Name"},

        //Servlets page
        {"SERVLET_TABLE_ROW", "Servlet Descriptor"},
        {"SERVLET_NAME", "Servlet Name"},
        {"SERVLET_RUN", "Run-As Principal"},
        {"SERVLET_INIT", "Init-As Principal"},
        {"SERVLET_DESTROY", "Destroy-As Principal"},

        //Session page
        {"SESSION_SHARING", "Enable session sharing"},
        {"SESSION_DEBUG", "Enable debug"},
        {"SESSION_TRACKING", "Enable session tracking"},
        {"SESSION_URL_REWRITING", "Enable URL rewriting for session tracking"},
        {"SESSION_ENCODE_ID", "Encode session ID using query params"},
        {"SESSION_ID_LENGTH", "Session ID Length"},
        {"SESSION_MONITORING_ATTR", "Monitoring Attribute"},
        {"SESSION_IN_MEMORY_SESSIONS", "In-Memory Sessions"},
        {"SESSION_UNLIMITED", "Unlimited "},
        {"SESSION_MAX_SESSIONS", "Maximum Sessions"},
        {"SESSION_DISPOSAL", "Session Disposal"},
        {"SESSION_TIMEOUT", "Session Timeout"},
        {"SESSION_CLEANUP_INTERVAL", "Cleanup Interval"},
        {"SESSION_COOKIES", "Cookies"},
        {"SESSION_ENABLE_COOKIES", "Enable cookies"},
        {"SESSION_HTTP_PROXY_CACHE", "Enable HTTP proxy caching of cookies"},
        {"SESSION_SHARING_HTTPS_ENABLED", "Send cookies over HTTPS only"},
        {"SESSION_HTTP_ONLY", "Mark session cookie as HttpOnly"},
        {"SESSION_COOKIE_NAME", "Cookie Name"},
        {"SESSION_COOKIE_COMMENT", "Cookie Comment"},
        {"SESSION_COOKIE_DOMAIN", "Cookie Trigger Domain"},
        {"SESSION_COOKIE_PATH", "Cookie Trigger Path"},
        {"SESSION_COOKIE_LIFESPAN", "Cookie Lifespan"},
        {"SESSION_COOKIE_NEVER_EXPIRE", "Cookies Never Expire"},
        {"SESSION_COOKIE_DURATION", "Duration"},
        {"SESSION_PER_STORE", "Persistent Store"},
        {"SESSION_PER_STORE_TYPE", "Store Type"},
        {"SESSION_PER_STORE_DIR", "PS Directory"},
        {"SESSION_PER_CACHE_SIZE", "Cache Size"},
        {"SESSION_PER_JDBC_POOL", "JDBC Pool"},
        {"SESSION_PER_DATA_JNDI", "DS JNDI Name"},
        {"SESSION_PER_TABLE_NAME", "Table Name"},
        {"SESSION_PER_ALT_COLUMN_NAME", "Alt Column Name"},
        {"SESSION_PER_FLUSH_INTERVAL", "Flush Interval"},
        {"SESSION_PER_FLUSH_THRESHOLD", "Flush Threshold"},
        {"SESSION_PER_QUEUE_TIMEOUT", "Queue Timeout"},
        {"SESSION_PER_COOKIE_NAME", "PS Cookie Name"},


        //Work Manager page
        {"WORK_MANAGER", "Work Manager"},
        {"WORK_MANAGER_NAME", "Work Manager Name"},
        {"WORK_STUCK_THREAD_POLICY", "Stuck Thread Policy"},
        {"WORK_NONE", "none"},
        {"WORK_SHUTDOWN_TRIGGER", "shutdown trigger"},
        {"WORK_IGNORE_STUCK_THREADS", "ignore stuck threads"},
        {"WORK_MAX_STUCK_THREAD_TIME", "Max Stuck Thread Time"},
        {"WORK_STUCK_THREAD_COUNT", "Stuck Thread Count"},
        {"WORK_SCHEDULING_GUIDELINES", "Scheduling Guidelines"},
        {"WORK_SCHEDULING_GUIDELINE_ROW", "Scheduling Guideline"},
        {"WORK_SCHEDULING_TYPE", "Type"},
        {"WORK_RESPONSE_TIME_REQUEST_CLASS", "Response Time Request Class"},
        {"WORK_FAIR_SHARE_REQUEST_CLASS", "Fair Share Request Class"},
        {"WORK_CONTEXT_REQUEST_CLASS", "Context Request Class"},
        {"WORK_REQUEST_CLASS_REF", "Request Class Reference"},
        {"WORK_MIN_THREAD_CONS", "Minimum Threads Constraint"},
        {"WORK_MIN_THREAD_CONS_REF", "Minimum Threads Constraint Reference"},
        {"WORK_MAX_THREAD_CONS", "Maximum Threads Constraint"},
        {"WORK_MAX_THREAD_CONS_REF", "Maximum Threads Constraint Reference"},
        {"WORK_CAPACITY_CONS", "Capacity Constraint"},
        {"WORK_CAPACITY_CONS_REF", "Capacity Constraint Reference"},
        {"WORK_LIMIT_TYPE", "Limit Type"},
        {"WORK_LIMIT_FIXED", "fixed"},
        {"WORK_LIMIT_BY_CONN_POOL", "by connection pool"},
        {"WORK_MAX_CONN_POOL", "Connection Pool"},
        {"WORK_MAX_THREAD_COUNT", "Max Thread Count"},
        {"WORK_MIN_THREAD_COUNT", "Min Thread Count"},
        {"WORK_CAPACITY", "Capacity"},
        {"WORK_RESPONSE_TIME_GOAL", "Response Time Goal"},
        {"WORK_MILLISECS", "milliseconds"},
        {"WORK_FAIR_SHARE", "Fair Share"},
        {"WORK_CONTEXT_CASES", "Context Cases"},
        {"WORK_CONTEXT_CASE_ROW", "Context Case"},
        {"WORK_CONTEXT_ENTITY_NAME", "Entity Name"},
        {"WORK_CONTEXT_CASE_REQUEST_CLASS", "Request Class"},
        {"WORK_CONTEXT_USER", "User"},
        {"WORK_CONTEXT_GROUP", "Group"},
        {"WORK_SCHEDULING_DUPLICATE_ERROR_TITLE", "Error inserting {0}"},
        {"WORK_SCHEDULING_DUPLICATE_ERROR_MESSAGE", "Duplicate entries are not allowed. You may only have one of the following elements per work manager:\n\n{0}."}
    };

    /* public static final String Keys*/
    public static final String APPLICATION = "APPLICATION";
    /**
     * Each constant's value equals its own name and must match the first column of a row in
     * contents character for character. A constant with no matching row only fails when it is
     * looked up, with MissingResourceException. These are compile-time constants, so Java copies
     * their values into calling classes, which must be recompiled if a value changes.
     */
    public static final String CONTAINER = "CONTAINER";
    public static final String DIRECTORIES = "DIRECTORIES"; //NOI18N
    public static final String JSP = "JSP"; //NOI18N
    public static final String LIBRARIES = "LIBRARIES"; //NOI18N
    public static final String REFERENCES = "REFERENCES"; //NOI18N
    /**
     * SECURITY and SECURITY_HEADER both map to "Security" in English. Because they are separate
     * keys, a translation can render the page name and the section heading differently.
     */
    public static final String SECURITY = "SECURITY"; //NOI18N
    public static final String SERVLETS = "SERVLETS"; //NOI18N
    public static final String SESSION = "SESSION"; //NOI18N
    public static final String WORK_PRIORITY = "WORK_PRIORITY"; //NOI18N
    public static final String HELP = "HELP"; //NOI18N
    public static final String BROWSE = "BROWSE"; //NOI18N
    /**
     * The text includes its own parentheses, "(deprecated)", so it can be appended to a label as a
     * suffix without adding any. CON_GENERAL_SESSION_MONITORING instead embeds the same marker
     * directly in its own text.
     */
    public static final String DEPRECATED = "DEPRECATED"; //NOI18N
    /**
     * Lowercase unit words such as "seconds" and, below, "bytes" read naturally after a number in
     * a field, for example "30 seconds".
     */
    public static final String SECONDS = "SECONDS"; //NOI18N
    public static final String GENERAL_HEADER = "GENERAL_HEADER"; //NOI18N
    public static final String SECURITY_HEADER = "SECURITY_HEADER"; //NOI18N
    /**
     * Like SECONDS, this is a lowercase unit word, "bytes".
     */
    public static final String BYTES = "BYTES"; //NOI18N

    //Attributes with lists for values
    public static final String DISPATCH_POLICY = "DISPATCH_POLICY"; //NOI18N

    /**
     * A template with two placeholders. format(CHECK_LABEL, "servlets", "reloading") yields
     * "Indicate how often to check servlets for changes to trigger reloading."
     */
    public static final String CHECK_LABEL = "CHECK_LABEL"; //NOI18N
    /**
     * One placeholder. Together with NEVER_CHECK and CONSTANTLY_CHECK it forms three phrasings
     * that take the same argument. For example, format(NEVER_CHECK, "JSPs") yields "Never check
     * JSPs".
     */
    public static final String CHECK_INTERVAL = "CHECK_INTERVAL"; //NOI18N
    public static final String NEVER_CHECK = "NEVER_CHECK"; //NOI18N
    public static final String CONSTANTLY_CHECK = "CONSTANTLY_CHECK"; //NOI18N

    /**
     * NAME and VALUE give the generic column labels "Name" and "Value", separate from the
     * page-specific names such as SEC_ROLE_NAME.
     */
    public static final String NAME = "NAME"; //NOI18N
    public static final String VALUE = "VALUE"; //NOI18N
    /**
     * The \" escapes in the text put real quotes around the argument.
     * format(TABLE_DEPENDENT_VALUE_NOT_SPECIFIED, "Name") yields: Value must first be specified
     * for column "Name".
     */
    public static final String TABLE_DEPENDENT_VALUE_NOT_SPECIFIED = "TABLE_DEPENDENT_VALUE_NOT_SPECIFIED"; //NOI18N
    /**
     * Builds a dialog title by prefixing "Select". format(DESC_ELEMENT_DIALOG_TITLE,
     * get(SEC_ROLE)) yields "Select Role".
     */
    public static final String DESC_ELEMENT_DIALOG_TITLE = "DESC_ELEMENT_DIALOG_TITLE"; //NOI18N
    //Application Page Keys
    public static final String APPLICATION_HEADER = "APPLICATION_HEADER"; //NOI18N
    /**
     * The application page keys have no placeholders. Their text can be read with get or res,
     * without format.
     */
    public static final String APPLICATION_PAGE = "APPLICATION_PAGE"; //NOI18N
    public static final String APPLICATION_CONTEXT_ROOT = "APPLICATION_CONTEXT_ROOT"; //NOI18N
    public static final String APPLICATION_SERVER_VERSION = "APPLICATION_SERVER_VERSION"; //NOI18N
    public static final String APPLICATION_DESCRIPTION = "APPLICATION_DESCRIPTION"; //NOI18N
    public static final String APPLICATION_URL_MATCH_MAP = "APPLICATION_URL_MATCH_MAP"; //NOI18N
    public static final String APPLICATION_AUTH_FILTER = "APPLICATION_AUTH_FILTER"; //NOI18N
    public static final String APPLICATION_ENABLE_SPRING_EXT = "APPLICATION_ENABLE_SPRING_EXT"; //NOI18N
    public static final String APPLICATION_JAVA_CHAR_SET = "APPLICATION_JAVA_CHAR_SET"; //NOI18N
    
    public static final String INPUT_CHAR_SETS_HEADER = "INPUT_CHAR_SETS_HEADER"; //NOI18N
    public static final String INPUT_CHAR_SET = "INPUT_CHAR_SET"; //NOI18N
    /**
     * Takes two placeholders that are filled in order. format(INPUT_CHAR_SET_TABLE_HINT, "A", "B")
     * yields "Define which character set is used to read A and B data."
     */
    public static final String INPUT_CHAR_SET_TABLE_HINT = "INPUT_CHAR_SET_TABLE_HINT"; //NOI18N
    public static final String INPUT_RESOURCE_PATH = "INPUT_RESOURCE_PATH"; //NOI18N
    public static final String CHAR_SET_MAPPINGS_HEADER = "CHAR_SET_MAPPINGS_HEADER"; //NOI18N
    public static final String CHAR_SET_MAPPING = "CHAR_SET_MAPPING"; //NOI18N
    /**
     * A full sentence with no placeholders or quotes, so get and format return the same text for
     * it.
     */
    public static final String CHAR_SET_MAPPING_TABLE_HINT = "CHAR_SET_MAPPING_TABLE_HINT"; //NOI18N
    public static final String CHAR_IANA_CHARACTER_SET = "CHAR_IANA_CHARACTER_SET"; //NOI18N
    
    /**
     * FAST_SWAP and the FASTSWAP_ keys after it use different prefixes. Callers must use the exact
     * spelling of each constant, because the prefix is part of the key.
     */
    public static final String FAST_SWAP = "FAST_SWAP"; //NOI18N
    public static final String FASTSWAP_ENABLE_CLASS_REDEF = "FASTSWAP_ENABLE_CLASS_REDEF"; //NOI18N
    public static final String FASTSWAP_REFRESH_INTERVAL = "FASTSWAP_REFRESH_INTERVAL"; //NOI18N
    public static final String FASTSWAP_REDEF_TASK_LIMIT = "FASTSWAP_REDEF_TASK_LIMIT"; //NOI18N

    // Advanced Page Keys
    public static final String LOGGING = "LOGGING"; //NOI18N
    public static final String LOGGING_DISABLE_MANAGED_CONN = "LOGGING_DISABLE_MANAGED_CONN"; //NOI18N
    public static final String LOGGING_WRITE_TO_SYSTEM_LOG   = "LOGGING_WRITE_TO_SYSTEM_LOG"; //NOI18N
    public static final String LOGGING_WRITE_TO_WEBAPP_LOG   = "LOGGING_WRITE_TO_WEBAPP_LOG"; //NOI18N
    public static final String LOGGING_LOG_FILE = "LOGGING_LOG_FILE"; //NOI18N
    /**
     * The text "Date Format Pattern " ends with a space, and get returns that space as part of the
     * value.
     */
    public static final String LOGGING_DATE_FORMAT_PATTERN = "LOGGING_DATE_FORMAT_PATTERN"; //NOI18N
    public static final String LOGGING_LOG_FILE_ROTATION = "LOGGING_LOG_FILE_ROTATION"; //NOI18N
    /**
     * LOGGING_BY_SIZE, LOGGING_BY_TIME and LOGGING_NO_ROTATION give three short choice labels: "By
     * Size", "By Time" and "No Rotation".
     */
    public static final String LOGGING_BY_SIZE     = "LOGGING_BY_SIZE"; //NOI18N
    public static final String LOGGING_BY_TIME     = "LOGGING_BY_TIME"; //NOI18N
    public static final String LOGGING_NO_ROTATION = "LOGGING_NO_ROTATION"; //NOI18N
    public static final String LOGGING_FILE_SIZE_LIMIT = "LOGGING_FILE_SIZE_LIMIT"; //NOI18N
    public static final String LOGGING_ROTATION_DIR = "LOGGING_ROTATION_DIR"; //NOI18N
    public static final String LOGGING_ROTATE_LOG_ON_STARTUP = "LOGGING_ROTATE_LOG_ON_STARTUP"; //NOI18N
    public static final String LOGGING_LIMIT_NO_OF_OLD_LOG = "LOGGING_LIMIT_NO_OF_OLD_LOG"; //NOI18N
    public static final String LOGGING_LOG_FILE_LIMIT = "LOGGING_LOG_FILE_LIMIT"; //NOI18N
    public static final String LOGGING_ROTATION_START_TIME = "LOGGING_ROTATION_START_TIME"; //NOI18N
    /**
     * The hint "(h:mm where h is 1-24 and mm is 0-59)" contains no braces or apostrophes. It reads
     * the same through get or format.
     */
    public static final String LOGGING_ROTATION_START_TIME_HINT = "LOGGING_ROTATION_START_TIME_HINT"; //NOI18N
    public static final String LOGGING_ROTATION_INTERVAL = "LOGGING_ROTATION_INTERVAL"; //NOI18N
    public static final String LOGGING_HOURS = "LOGGING_HOURS"; //NOI18N
    
    public static final String CON_GENERAL_OPTIM_SERIALIZATION = "CON_GENERAL_OPTIM_SERIALIZATION"; //NOI18N
    /**
     * format(CON_GENERAL_ARCHIVE_REAL_PATH, "X") yields "Enable X results for archived web apps".
     * Through get, the literal "{0}" stays in the text.
     */
    public static final String CON_GENERAL_ARCHIVE_REAL_PATH = "CON_GENERAL_ARCHIVE_REAL_PATH"; //NOI18N
    /**
     * The English text already ends with "(deprecated)", so appending get(DEPRECATED) to it would
     * repeat the marker.
     */
    public static final String CON_GENERAL_SESSION_MONITORING = "CON_GENERAL_SESSION_MONITORING"; //NOI18N
    public static final String CON_GENERAL_ALLOW_ADMIN_TRAFFIC = "CON_GENERAL_ALLOW_ADMIN_TRAFFIC"; //NOI18N
    public static final String CON_GENERAL_SAVE_SESSIONS_ENABLED = "CON_GENERAL_SAVE_SESSIONS_ENABLED"; //NOI18N
    /**
     * format(CON_GENERAL_LOAD_WEB_INF_CLASSES, "X") yields "Prefer loading classes from X".
     */
    public static final String CON_GENERAL_LOAD_WEB_INF_CLASSES = "CON_GENERAL_LOAD_WEB_INF_CLASSES"; //NOI18N
    public static final String CON_GENERAL_DISABLE_ACCESS_LOGGING = "CON_GENERAL_DISABLE_ACCESS_LOGGING"; //NOI18N
    public static final String CON_GENERAL_DISABLE_IMPLICIT_SERVLET_MAPPING = "CON_GENERAL_DISABLE_IMPLICIT_SERVLET_MAPPING"; //NOI18N
    public static final String CON_GENERAL_TEMP_DIR = "CON_GENERAL_TEMP_DIR"; //NOI18N
    /**
     * The placeholder sits in the middle of the text. format(CON_GENERAL_DEFAULT_MIME_TYPE,
     * "MIME") yields "Default MIME Type".
     */
    public static final String CON_GENERAL_DEFAULT_MIME_TYPE = "CON_GENERAL_DEFAULT_MIME_TYPE"; //NOI18N
    public static final String CON_GENERAL_REDIRECT_CONTENT_TYPE = "CON_GENERAL_REDIRECT_CONTENT_TYPE"; //NOI18N
    public static final String CON_GENERAL_REDIRECT_CONTENT = "CON_GENERAL_REDIRECT_CONTENT"; //NOI18N
    public static final String CON_GENERAL_SERVLET_POOL_SIZE = "CON_GENERAL_SERVLET_POOL_SIZE"; //NOI18N
    public static final String DIR_INDEX_HEADER = "DIR_INDEX_HEADER"; //NOI18N
    public static final String DIR_INDEX_GENERATE_DIR_LIST = "DIR_INDEX_GENERATE_DIR_LIST"; //NOI18N
    public static final String DIR_INDEX_DIR_SORT_KEY = "DIR_INDEX_DIR_SORT_KEY"; //NOI18N
    /**
     * The header text "Native IO (Windows Only)" has no placeholders.
     */
    public static final String NATIVE_IO_HEADER = "NATIVE_IO_HEADER"; //NOI18N
    public static final String NATIVE_IO_ENABLE_NATIVE_IO = "NATIVE_IO_ENABLE_NATIVE_IO"; //NOI18N
    public static final String NATIVE_IO_MIN_FILE_SIZE = "NATIVE_IO_MIN_FILE_SIZE"; //NOI18N
    public static final String RELOAD_HEADER = "RELOAD_HEADER"; //NOI18N
    /**
     * RELOAD_RELOADING, RELOAD_RES and RELOAD_SERVLETS hold lowercase fragments that fit the
     * CHECK_ templates. format(CHECK_LABEL, get(RELOAD_SERVLETS), get(RELOAD_RELOADING)) yields
     * "Indicate how often to check servlets for changes to trigger reloading."
     */
    public static final String RELOAD_RELOADING = "RELOAD_RELOADING"; //NOI18N
    public static final String RELOAD_RES = "RELOAD_RES"; //NOI18N
    public static final String RELOAD_SERVLETS = "RELOAD_SERVLETS"; //NOI18N
    public static final String REQUEST_HEADER = "REQUEST_HEADER"; //NOI18N
    public static final String REQUEST_AUTH_FWD_REQUEST = "REQUEST_AUTH_FWD_REQUEST"; //NOI18N
    public static final String REQUEST_FILTER_DISPATCHED_REQUESTS = "REQUEST_FILTER_DISPATCHED_REQUESTS"; //NOI18N
    public static final String REQUEST_REDIRECT_WITH_ABS_URL = "REQUEST_REDIRECT_WITH_ABS_URL"; //NOI18N
    public static final String REQUEST_RETAIN_PROTOCOL = "REQUEST_RETAIN_PROTOCOL"; //NOI18N
    public static final String CON_SEC_PROXY_CLIENT_ID_CERT = "CON_SEC_PROXY_CLIENT_ID_CERT"; //NOI18N
    public static final String CON_SEC_RELOGIN_ENABLED = "CON_SEC_RELOGIN_ENABLED"; //NOI18N
    public static final String CON_SEC_ALLOW_ALL_ROLES = "CON_SEC_ALLOW_ALL_ROLES"; //NOI18N


    //Directories page Keys
    public static final String DIR_HEADER = "DIR_HEADER"; //NOI18N
    public static final String DIR_LOCAL_PATHS = "DIR_LOCAL_PATHS"; //NOI18N
    public static final String DIR_LOCAL_PATH = "DIR_LOCAL_PATH"; //NOI18N
    public static final String DIR_URL_PATTERNS = "DIR_URL_PATTERNS"; //NOI18N
    public static final String DIR_URL_PATTERN = "DIR_URL_PATTERN"; //NOI18N

    //Jsp Page Keys
    public static final String JSP_BACKWARD_COMPATIBLE = "JSP_BACKWARD_COMPATIBLE"; //NOI18N
    /**
     * format(JSP_EXACT_MAPPING, "X") yields "Enable exact mapping of X to request".
     */
    public static final String JSP_EXACT_MAPPING = "JSP_EXACT_MAPPING"; //NOI18N
    public static final String JSP_RUN_TIME_EXPR = "JSP_RUN_TIME_EXPR"; //NOI18N
    public static final String JSP_OPTIMIZE_JAVA_EXPR = "JSP_OPTIMIZE_JAVA_EXPR"; //NOI18N
    public static final String JSP_RES_PROVIDER = "JSP_RES_PROVIDER"; //NOI18N
    /**
     * The key is spelled JSP_COMPLIATION_TIMING in both the constant and the contents row.
     * Changing the spelling in only one place breaks the lookup.
     */
    public static final String JSP_COMPLIATION_TIMING = "JSP_COMPLIATION_TIMING"; //NOI18N
    public static final String JSP_PRECOMPILE = "JSP_PRECOMPILE"; //NOI18N
    public static final String JSP_PRECOMPILE_CONTINUE = "JSP_PRECOMPILE_CONTINUE"; //NOI18N
    /**
     * JSP_RECOMPILATION and JSP_JSPS are fragments, "recompilation" and "JSPs".
     * format(CHECK_INTERVAL, get(JSP_JSPS)) yields "Check JSPs at this interval".
     */
    public static final String JSP_RECOMPILATION = "JSP_RECOMPILATION"; //NOI18N
    public static final String JSP_JSPS = "JSP_JSPS"; //NOI18N
    public static final String JSP_GEN_FILES = "JSP_GEN_FILES"; //NOI18N
    public static final String JSP_WORKING_DIR = "JSP_WORKING_DIR"; //NOI18N
    public static final String JSP_PACKAGE_PREFIX = "JSP_PACKAGE_PREFIX"; //NOI18N
    public static final String JSP_SUPERCLASS = "JSP_SUPERCLASS"; //NOI18N
    public static final String JSP_DEFAULT_FILE_NAME = "JSP_DEFAULT_FILE_NAME"; //NOI18N
    public static final String JSP_KEEP_GEN = "JSP_KEEP_GEN"; //NOI18N
    /**
     * A full sentence label with no placeholders.
     */
    public static final String JSP_DEBUG = "JSP_DEBUG"; //NOI18N
    public static final String JSP_OUTPUT_OPTIONS = "JSP_OUTPUT_OPTIONS"; //NOI18N
    public static final String JSP_DEFAULT_CHAR_ENCODING = "JSP_DEFAULT_CHAR_ENCODING"; //NOI18N
    public static final String JSP_PRINT_NULLS = "JSP_PRINT_NULLS"; //NOI18N
    public static final String JSP_PRINT_DEBUG = "JSP_PRINT_DEBUG"; //NOI18N
    public static final String JSP_COMPRESS_HTML = "JSP_COMPRESS_HTML"; //NOI18N
    //Libraries page Keys
    public static final String LIB_REF = "LIB_REF"; //NOI18N
    public static final String LIB_NAME = "LIB_NAME"; //NOI18N
    public static final String LIB_SPEC_VERSION = "LIB_SPEC_VERSION"; //NOI18N
    public static final String LIB_IMPL_VERSION = "LIB_IMPL_VERSION"; //NOI18N
    public static final String LIB_MATCH_VERSION = "LIB_MATCH_VERSION"; //NOI18N

    //References page Keys
    public static final String REF_REF_NAME = "REF_REF_NAME"; //NOI18N
    public static final String REF_RES_LOOKUP_TYPE = "REF_RES_LOOKUP_TYPE"; //NOI18N
    public static final String REF_RES_LOOKUP_VAL = "REF_RES_LOOKUP_VAL"; //NOI18N
    /**
     * Gives the bare choice label "JNDI". REF_RES_LINK gives the other choice label, "Resource
     * Link".
     */
    public static final String REF_RES_JNDI = "REF_RES_JNDI"; //NOI18N
    public static final String REF_RES_LINK = "REF_RES_LINK"; //NOI18N
    public static final String REF_RES_REF_HEADER = "REF_RES_REF_HEADER"; //NOI18N
    /**
     * Table keys come in pairs: a _HEADER key with plural text such as "Resource References" and a
     * _ROW key with the singular form, "Resource Reference".
     */
    public static final String REF_RES_REF_ROW = "REF_RES_REF_ROW"; //NOI18N
    public static final String REF_RES_ENV_HEADER = "REF_RES_ENV_HEADER"; //NOI18N
    public static final String REF_RES_ENV_ROW = "REF_RES_ENV_ROW"; //NOI18N
    public static final String REF_EJB_HEADER = "REF_EJB_HEADER"; //NOI18N
    public static final String REF_EJB_ROW = "REF_EJB_ROW"; //NOI18N
    public static final String REF_EJB_REF_NAME = "REF_EJB_REF_NAME"; //NOI18N
    /**
     * REF_EJB_JNDI_NAME's text is just "JNDI Name", without the "EJB" prefix used by
     * REF_EJB_REF_NAME.
     */
    public static final String REF_EJB_JNDI_NAME = "REF_EJB_JNDI_NAME"; //NOI18N
    public static final String REF_MSG_DEST_HEADER = "REF_MSG_DEST_HEADER"; //NOI18N
    public static final String REF_MSG_DEST_ROW = "REF_MSG_DEST_ROW"; //NOI18N
    public static final String REF_MSG_DEST_NAME = "REF_MSG_DEST_NAME"; //NOI18N
    public static final String REF_MSG_DEST_CTX_FACTORY = "REF_MSG_DEST_CTX_FACTORY"; //NOI18N
    public static final String REF_MSG_DEST_PROVIDER_URL = "REF_MSG_DEST_PROVIDER_URL"; //NOI18N
    public static final String REF_SERVICE_HEADER = "REF_SERVICE_HEADER"; //NOI18N
    public static final String REF_SERVICE_ROW = "REF_SERVICE_ROW"; //NOI18N
    public static final String REF_SERVICE_WSDL_URL = "REF_SERVICE_WSDL_URL"; //NOI18N
    public static final String REF_SERVICE_CALL_PROP_HEADER = "REF_SERVICE_CALL_PROP_HEADER"; //NOI18N
    public static final String REF_SERVICE_CALL_PROP_ROW = "REF_SERVICE_CALL_PROP_ROW"; //NOI18N
    public static final String REF_SERVICE_PORT_INFO = "REF_SERVICE_PORT_INFO"; //NOI18N
    public static final String REF_SERVICE_PORT = "REF_SERVICE_PORT"; //NOI18N
    public static final String REF_SERVICE_STUB_PROP_HEADER = "REF_SERVICE_STUB_PROP_HEADER"; //NOI18N
    public static final String REF_SERVICE_STUB_PROP_ROW = "REF_SERVICE_STUB_PROP_ROW"; //NOI18N

    //Security page Keys
    public static final String SEC_RUN_AS_ROLE_ASSIGN_HEADER = "SEC_RUN_AS_ROLE_ASSIGN_HEADER"; //NOI18N
    public static final String SEC_RUN_AS_ROLE_ASSIGN_ROW = "SEC_RUN_AS_ROLE_ASSIGN_ROW"; //NOI18N
    public static final String SEC_ROLE = "SEC_ROLE"; //NOI18N
    public static final String SEC_ROLE_NAME = "SEC_ROLE_NAME"; //NOI18N
    public static final String SEC_PRINCIPAL = "SEC_PRINCIPAL"; //NOI18N
    public static final String SEC_PERMISSIONS_HEADER = "SEC_PERMISSIONS_HEADER"; //NOI18N
    public static final String SEC_PERMISSIONS_ROW = "SEC_PERMISSIONS_ROW"; //NOI18N
    public static final String SEC_CLASS_NAME = "SEC_CLASS_NAME"; //NOI18N
    public static final String SEC_TARGET = "SEC_TARGET"; //NOI18N
    public static final String SEC_ACTIONS = "SEC_ACTIONS"; //NOI18N
    /**
     * SEC_DESC and APPLICATION_DESCRIPTION both read "Description". They stay separate keys so
     * each page's label can be translated on its own.
     */
    public static final String SEC_DESC = "SEC_DESC"; //NOI18N
    
    public static final String SEC_ROLE_ASSIGN_HEADER = "SEC_ROLE_ASSIGN_HEADER"; //NOI18N
    public static final String SEC_ROLE_ASSIGN_ROW = "SEC_ROLE_ASSIGN_ROW"; //NOI18N
    public static final String SEC_DEFINED_EXTERNALLY = "SEC_DEFINED_EXTERNALLY"; //NOI18N
    public static final String SEC_PRINCIPALS_HEADER = "SEC_PRINCIPALS_HEADER"; //NOI18N
    /**
     * SEC_PRINCIPALS_ROW reads "Principal Name", while SEC_PRINCIPAL alone reads "Principal".
     */
    public static final String SEC_PRINCIPALS_ROW = "SEC_PRINCIPALS_ROW"; //NOI18N

    //Servlets page Keys
    public static final String SERVLET_TABLE_ROW = "SERVLET_TABLE_ROW"; //NOI18N
    public static final String SERVLET_NAME = "SERVLET_NAME"; //NOI18N
    public static final String SERVLET_RUN = "SERVLET_RUN"; //NOI18N
    public static final String SERVLET_INIT = "SERVLET_INIT"; //NOI18N
    public static final String SERVLET_DESTROY = "SERVLET_DESTROY"; //NOI18N

    //Session page Keys
    public static final String SESSION_SHARING = "SESSION_SHARING"; //NOI18N
    public static final String SESSION_DEBUG = "SESSION_DEBUG"; //NOI18N
    public static final String SESSION_TRACKING = "SESSION_TRACKING"; //NOI18N
    public static final String SESSION_URL_REWRITING = "SESSION_URL_REWRITING"; //NOI18N
    public static final String SESSION_ENCODE_ID = "SESSION_ENCODE_ID"; //NOI18N
    public static final String SESSION_ID_LENGTH = "SESSION_ID_LENGTH"; //NOI18N
    public static final String SESSION_MONITORING_ATTR = "SESSION_MONITORING_ATTR"; //NOI18N
    public static final String SESSION_IN_MEMORY_SESSIONS = "SESSION_IN_MEMORY_SESSIONS"; //NOI18N
    /**
     * The text "Unlimited " ends with a space, and get returns that space as part of the value.
     */
    public static final String SESSION_UNLIMITED = "SESSION_UNLIMITED"; //NOI18N
    public static final String SESSION_MAX_SESSIONS = "SESSION_MAX_SESSIONS"; //NOI18N
    public static final String SESSION_DISPOSAL = "SESSION_DISPOSAL"; //NOI18N
    public static final String SESSION_TIMEOUT = "SESSION_TIMEOUT"; //NOI18N
    public static final String SESSION_CLEANUP_INTERVAL = "SESSION_CLEANUP_INTERVAL"; //NOI18N
    public static final String SESSION_COOKIES = "SESSION_COOKIES"; //NOI18N
    public static final String SESSION_ENABLE_COOKIES = "SESSION_ENABLE_COOKIES"; //NOI18N
    public static final String SESSION_HTTP_PROXY_CACHE = "SESSION_HTTP_PROXY_CACHE"; //NOI18N
    /**
     * The key says SHARING, but the text is "Send cookies over HTTPS only". The key name stays as
     * it is because both places must match.
     */
    public static final String SESSION_SHARING_HTTPS_ENABLED = "SESSION_SHARING_HTTPS_ENABLED"; //NOI18N
    public static final String SESSION_HTTP_ONLY = "SESSION_HTTP_ONLY"; //NOI18N
    public static final String SESSION_COOKIE_NAME = "SESSION_COOKIE_NAME"; //NOI18N
    public static final String SESSION_COOKIE_COMMENT = "SESSION_COOKIE_COMMENT"; //NOI18N
    public static final String SESSION_COOKIE_DOMAIN = "SESSION_COOKIE_DOMAIN"; //NOI18N
    public static final String SESSION_COOKIE_PATH = "SESSION_COOKIE_PATH"; //NOI18N
    public static final String SESSION_COOKIE_LIFESPAN = "SESSION_COOKIE_LIFESPAN"; //NOI18N
    public static final String SESSION_COOKIE_NEVER_EXPIRE = "SESSION_COOKIE_NEVER_EXPIRE"; //NOI18N
    public static final String SESSION_COOKIE_DURATION = "SESSION_COOKIE_DURATION"; //NOI18N
    public static final String SESSION_PER_STORE = "SESSION_PER_STORE"; //NOI18N
    public static final String SESSION_PER_STORE_TYPE = "SESSION_PER_STORE_TYPE"; //NOI18N
    /**
     * SESSION_PER_STORE_DIR and SESSION_PER_COOKIE_NAME read "PS Directory" and "PS Cookie Name".
     * The "PS" prefix is part of the text itself.
     */
    public static final String SESSION_PER_STORE_DIR = "SESSION_PER_STORE_DIR"; //NOI18N
    public static final String SESSION_PER_CACHE_SIZE = "SESSION_PER_CACHE_SIZE"; //NOI18N
    public static final String SESSION_PER_JDBC_POOL = "SESSION_PER_JDBC_POOL"; //NOI18N
    public static final String SESSION_PER_DATA_JNDI = "SESSION_PER_DATA_JNDI"; //NOI18N
    public static final String SESSION_PER_TABLE_NAME = "SESSION_PER_TABLE_NAME"; //NOI18N
    public static final String SESSION_PER_ALT_COLUMN_NAME = "SESSION_PER_ALT_COLUMN_NAME"; //NOI18N
    public static final String SESSION_PER_FLUSH_INTERVAL = "SESSION_PER_FLUSH_INTERVAL"; //NOI18N
    public static final String SESSION_PER_FLUSH_THRESHOLD = "SESSION_PER_FLUSH_THRESHOLD"; //NOI18N
    public static final String SESSION_PER_QUEUE_TIMEOUT = "SESSION_PER_QUEUE_TIMEOUT"; //NOI18N
    public static final String SESSION_PER_COOKIE_NAME = "SESSION_PER_COOKIE_NAME"; //NOI18N


    // Work Manager page Keys
    public static final String WORK_MANAGER = "WORK_MANAGER"; //NOI18N
    public static final String WORK_MANAGER_NAME = "WORK_MANAGER_NAME"; //NOI18N
    public static final String WORK_STUCK_THREAD_POLICY = "WORK_STUCK_THREAD_POLICY"; //NOI18N
    /**
     * WORK_NONE, WORK_SHUTDOWN_TRIGGER and WORK_IGNORE_STUCK_THREADS give lowercase choice labels:
     * "none", "shutdown trigger" and "ignore stuck threads".
     */
    public static final String WORK_NONE = "WORK_NONE"; //NOI18N
    public static final String WORK_SHUTDOWN_TRIGGER = "WORK_SHUTDOWN_TRIGGER"; //NOI18N
    public static final String WORK_IGNORE_STUCK_THREADS = "WORK_IGNORE_STUCK_THREADS"; //NOI18N
    public static final String WORK_MAX_STUCK_THREAD_TIME = "WORK_MAX_STUCK_THREAD_TIME"; //NOI18N
    public static final String WORK_STUCK_THREAD_COUNT = "WORK_STUCK_THREAD_COUNT"; //NOI18N
    public static final String WORK_SCHEDULING_GUIDELINES = "WORK_SCHEDULING_GUIDELINES"; //NOI18N
    public static final String WORK_SCHEDULING_GUIDELINE_ROW = "WORK_SCHEDULING_GUIDELINE_ROW"; //NOI18N
    public static final String WORK_SCHEDULING_TYPE = "WORK_SCHEDULING_TYPE"; //NOI18N
    public static final String WORK_RESPONSE_TIME_REQUEST_CLASS = "WORK_RESPONSE_TIME_REQUEST_CLASS"; //NOI18N
    public static final String WORK_FAIR_SHARE_REQUEST_CLASS = "WORK_FAIR_SHARE_REQUEST_CLASS"; //NOI18N
    public static final String WORK_CONTEXT_REQUEST_CLASS = "WORK_CONTEXT_REQUEST_CLASS"; //NOI18N
    public static final String WORK_REQUEST_CLASS_REF = "WORK_REQUEST_CLASS_REF"; //NOI18N
    public static final String WORK_MIN_THREAD_CONS = "WORK_MIN_THREAD_CONS"; //NOI18N
    public static final String WORK_MIN_THREAD_CONS_REF = "WORK_MIN_THREAD_CONS_REF"; //NOI18N
    public static final String WORK_MAX_THREAD_CONS = "WORK_MAX_THREAD_CONS"; //NOI18N
    public static final String WORK_MAX_THREAD_CONS_REF = "WORK_MAX_THREAD_CONS_REF"; //NOI18N
    public static final String WORK_CAPACITY_CONS = "WORK_CAPACITY_CONS"; //NOI18N
    public static final String WORK_CAPACITY_CONS_REF = "WORK_CAPACITY_CONS_REF"; //NOI18N
    public static final String WORK_LIMIT_TYPE = "WORK_LIMIT_TYPE"; //NOI18N
    /**
     * WORK_LIMIT_FIXED and WORK_LIMIT_BY_CONN_POOL give the two lowercase choice labels "fixed"
     * and "by connection pool".
     */
    public static final String WORK_LIMIT_FIXED = "WORK_LIMIT_FIXED"; //NOI18N
    public static final String WORK_LIMIT_BY_CONN_POOL = "WORK_LIMIT_BY_CONN_POOL"; //NOI18N
    public static final String WORK_MAX_CONN_POOL = "WORK_MAX_CONN_POOL"; //NOI18N
    public static final String WORK_MAX_THREAD_COUNT = "WORK_MAX_THREAD_COUNT"; //NOI18N
    public static final String WORK_MIN_THREAD_COUNT = "WORK_MIN_THREAD_COUNT"; //NOI18N
    public static final String WORK_CAPACITY = "WORK_CAPACITY"; //NOI18N
    public static final String WORK_RESPONSE_TIME_GOAL = "WORK_RESPONSE_TIME_GOAL"; //NOI18N
    /**
     * A lowercase unit word, "milliseconds", like SECONDS and LOGGING_HOURS.
     */
    public static final String WORK_MILLISECS = "WORK_MILLISECS"; //NOI18N
    public static final String WORK_FAIR_SHARE = "WORK_FAIR_SHARE"; //NOI18N
    public static final String WORK_CONTEXT_CASES = "WORK_CONTEXT_CASES"; //NOI18N
    public static final String WORK_CONTEXT_CASE_ROW = "WORK_CONTEXT_CASE_ROW"; //NOI18N
    public static final String WORK_CONTEXT_ENTITY_NAME = "WORK_CONTEXT_ENTITY_NAME"; //NOI18N
    public static final String WORK_CONTEXT_CASE_REQUEST_CLASS = "WORK_CONTEXT_CASE_REQUEST_CLASS"; //NOI18N
    public static final String WORK_CONTEXT_USER = "WORK_CONTEXT_USER"; //NOI18N
    public static final String WORK_CONTEXT_GROUP = "WORK_CONTEXT_GROUP"; //NOI18N
    /**
     * format(WORK_SCHEDULING_DUPLICATE_ERROR_TITLE, get(WORK_CAPACITY_CONS)) yields "Error
     * inserting Capacity Constraint".
     */
    public static final String WORK_SCHEDULING_DUPLICATE_ERROR_TITLE = "WORK_SCHEDULING_DUPLICATE_ERROR_TITLE"; //NOI18N
    /**
     * The two \n escapes put a blank line between the sentence and the argument, and the text
     * supplies the closing period. format(WORK_SCHEDULING_DUPLICATE_ERROR_MESSAGE, "Capacity
     * Constraint") ends with "...per work manager:", then an empty line, then "Capacity
     * Constraint.".
     */
    public static final String WORK_SCHEDULING_DUPLICATE_ERROR_MESSAGE = "WORK_SCHEDULING_DUPLICATE_ERROR_MESSAGE"; //NOI18N
}
