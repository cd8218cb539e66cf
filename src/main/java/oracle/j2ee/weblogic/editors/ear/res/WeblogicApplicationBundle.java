/*
 * Supplies the English display text for a WebLogic application deployment descriptor editor
 * through the standard Java resource bundle mechanism, keyed by the string constants declared
 * here. Callers pass a key constant to get, res or format. All three go through getBundle, which
 * loads the bundle once by its fully qualified base name and caches it in a static field. When a
 * key is first requested, ListResourceBundle calls getContents and builds its lookup from the
 * contents table at the bottom of the class. Keys and table rows must stay in step: the compiler
 * does not check this, and a constant with no row only fails when it is looked up.
 */
package oracle.j2ee.weblogic.editors.ear.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extending ListResourceBundle keeps the text in Java code instead of a properties file. This
 * class is itself the resource that ResourceBundle.getBundle finds by base name. Renaming or
 * moving it therefore also requires changing the base-name string passed in getBundle, or loading
 * fails.
 */
public class WeblogicApplicationBundle extends ListResourceBundle
{
    /**
     * Holds the bundle returned by the first successful getBundle call and reuses it for all later
     * lookups; it stays null until then. The locale is resolved only during that first load, so
     * the bundle chosen for the default locale at that moment is kept even if the default locale
     * changes later.
     */
    private static ResourceBundle instance;
    
    /**
     * Returns the cached bundle and loads it on first use. ResourceBundle.getBundle looks for
     * locale-specific variants of the base name before falling back to the base class. The result
     * may therefore be such a variant if one is on the class path; with only this class present,
     * it is an instance of this class.
     */
    public static final ResourceBundle getBundle()
    {
        if (instance == null)
        {
            // The base name must match this class's package and simple name exactly. On a mismatch
            // getBundle throws MissingResourceException before the assignment runs, so instance
            // stays null and the next call tries the load again.
            instance = ResourceBundle.getBundle(
                "oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle");
        }
        return instance;
    }
    
    /**
     * Looks up the text for a key in the cached bundle. For example, get(EJB_MEGABYTES) returns
     * "megabytes" and get(HELP) returns "Help". There is no fallback text: an unknown key makes
     * getString throw MissingResourceException, and a null key throws NullPointerException.
     */
    public static String get(String key)
    {
        // getString casts the stored value to String. Every value in contents is a string literal
        // or a concatenation of literals, so the cast succeeds for all keys defined here. A
        // non-String value added to the table would make this line throw ClassCastException for
        // that key.
        return getBundle().getString(key);        
    }
    
    /**
     * Gives the same result as get under a second name and adds no behavior of its own. Both go
     * through the same cached bundle, so callers may use either one interchangeably.
     */
    public static String res(String key)
    {
        return get(key);        
    }
    
    /**
     * Fetches the text for key and substitutes the arguments into {0}, {1} style placeholders with
     * MessageFormat. None of the texts in contents has a placeholder. So format(WORK_ERROR_TITLE)
     * and format(WORK_ERROR_TITLE, "x") both return "Add Guideline Error": extra arguments are
     * ignored, and a missing argument leaves its placeholder in the output as written.
     */
    public static String format(String key, Object... arguments)
    {
        // MessageFormat treats a single quote as the start of quoted text. A label containing an
        // apostrophe therefore has to write it as two quotes to display correctly through format,
        // while get would return both quotes unchanged. Lookup of a missing key fails inside get,
        // before any formatting happens.
        return MessageFormat.format(get(key), arguments);
    }
    
    /**
     * Called by ListResourceBundle, which copies the rows into a key-to-value lookup when a key is
     * first requested. Row order in contents therefore has no effect on which text a key returns.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static array itself rather than a copy, so every instance of this bundle
        // class reads the same table.
        return contents;
    }

    /**
     * Keys for the short section titles; for example, APPLICATION maps to "Application" and
     * WORK_PRIORITY maps to "Work Priority". Each key constant's value is the same text as its
     * identifier, so a key reads the same in calling code and in the table. These are compile-time
     * constants, so Java copies their values into callers at compile time, and changing a value
     * means recompiling those callers.
     */
    public static final String  APPLICATION                             = "APPLICATION"; 
    public static final String  CLASS_LOADING                           = "CLASS_LOADING"; 
    public static final String  EJB                                     = "EJB"; 
    public static final String  LIBRARIES                               = "LIBRARIES"; 
    public static final String  LISTENERS                               = "LISTENERS"; 
    public static final String  SECURITY                                = "SECURITY"; 
    public static final String  SESSION                                 = "SESSION"; 
    public static final String  XML                                     = "XML"; 
    public static final String  WORK_PRIORITY                           = "WORK_PRIORITY"; 
    /**
     * HELP and BROWSE map to the generic words "Help" and "Browse". Unlike the keys around them,
     * they belong to no single section.
     */
    public static final String  HELP                                    = "HELP"; 
    public static final String  BROWSE                                  = "BROWSE"; 
    /**
     * APPLICATION_HEADER resolves to "WebLogic Application Deployment Descriptor". Its row splits
     * the text into two literals joined with +, which the compiler folds into one constant, so the
     * split does not change the value. APPLICATION_ENABLE_SPRING_EXT maps to "Enable Spring
     * Extension".
     */
    public static final String  APPLICATION_HEADER                      = "APPLICATION_HEADER"; 
    public static final String  APPLICATION_ENABLE_SPRING_EXT           = "APPLICATION_ENABLE_SPRING_EXT"; 
    /**
     * The admin mode trigger labels end with a colon ("Max Stuck Thread Time:", "Stuck Thread
     * Count:"). ADMIN_MODE_TRIGGER_SECONDS gives the unit as capitalized "Seconds", while the
     * session, XML entity and stuck-thread sections use lowercase "seconds". Taking the unit key
     * from the same section keeps the capitalization consistent within a page.
     */
    public static final String  ADMIN_MODE_TRIGGER_HEADER               = "ADMIN_MODE_TRIGGER_HEADER"; 
    public static final String  ADMIN_MODE_TRIGGER_MAX_STUCK_TIME       = "ADMIN_MODE_TRIGGER_MAX_STUCK_TIME"; 
    public static final String  ADMIN_MODE_TRIGGER_STUCK_COUNT          = "ADMIN_MODE_TRIGGER_STUCK_COUNT"; 
    public static final String  ADMIN_MODE_TRIGGER_SECONDS              = "ADMIN_MODE_TRIGGER_SECONDS"; 
    /**
     * The parameter table keys resolve to "Name", "Value" and "Description". Other sections map
     * their own keys to the same words, so one section's wording can change without affecting the
     * rest.
     */
    public static final String  APPLICATION_PARAMETERS_HEADER           = "APPLICATION_PARAMETERS_HEADER"; 
    public static final String  APPLICATION_PARAMETERS_NAME             = "APPLICATION_PARAMETERS_NAME"; 
    public static final String  APPLICATION_PARAMETERS_VALUE            = "APPLICATION_PARAMETERS_VALUE"; 
    public static final String  APPLICATION_PARAMETERS_DESCRIPTION      = "APPLICATION_PARAMETERS_DESCRIPTION"; 
    /**
     * Fast swap keys. FAST_SWAP_REFRESH_INTERVAL and FAST_SWAP_REDEF_TASK_LIMIT end with a colon,
     * and FAST_SWAP_SECONDS gives the capitalized unit "Seconds", matching the admin mode trigger
     * section.
     */
    public static final String  FAST_SWAP_HEADER                        = "FAST_SWAP_HEADER"; 
    public static final String  FAST_SWAP_ENABLE_CLASS_REDEF            = "FAST_SWAP_ENABLE_CLASS_REDEF"; 
    public static final String  FAST_SWAP_REFRESH_INTERVAL              = "FAST_SWAP_REFRESH_INTERVAL"; 
    public static final String  FAST_SWAP_REDEF_TASK_LIMIT              = "FAST_SWAP_REDEF_TASK_LIMIT"; 
    public static final String  FAST_SWAP_SECONDS                       = "FAST_SWAP_SECONDS"; 
    /**
     * Module table keys. MODULES_XML_FILE maps to the plural "XML Descriptor Files", while
     * MODULES_NAME, MODULES_TYPE and MODULES_PATH map to the single words "Name", "Type" and
     * "Path".
     */
    public static final String  MODULES_HEADER                          = "MODULES_HEADER"; 
    public static final String  MODULES_NAME                            = "MODULES_NAME"; 
    public static final String  MODULES_TYPE                            = "MODULES_TYPE"; 
    public static final String  MODULES_PATH                            = "MODULES_PATH"; 
    public static final String  MODULES_XML_FILE                        = "MODULES_XML_FILE"; 
    /**
     * SINGLETON_SERVICES_JAR_PATH maps to "JAR Path", the same text used by the lifecycle, startup
     * and shutdown listener path keys. Each remains a separate row that can be reworded on its
     * own.
     */
    public static final String  SINGLETON_SERVICES_HEADER               = "SINGLETON_SERVICES_HEADER"; 
    public static final String  SINGLETON_SERVICES_NAME                 = "SINGLETON_SERVICES_NAME"; 
    public static final String  SINGLETON_SERVICES_CLASS                = "SINGLETON_SERVICES_CLASS"; 
    public static final String  SINGLETON_SERVICES_JAR_PATH             = "SINGLETON_SERVICES_JAR_PATH"; 
    /**
     * CLASS_LOADING_HEADER resolves to "Class Loading", the same text as the CLASS_LOADING title
     * key. PREFERRED_HEADER is built from two literals that join to "Application Preferred
     * Packages".
     */
    public static final String  CLASS_LOADING_HEADER                    = "CLASS_LOADING_HEADER"; 
    public static final String  PREFERRED_HEADER                        = "PREFERRED_HEADER"; 
    public static final String  STRUCTURE_HEADER                        = "STRUCTURE_HEADER"; 
    /**
     * EJB_HEADER resolves to "Ejb" and EJB resolves to "EJB", so the two keys are not
     * interchangeable where the exact casing matters. EJB_MEGABYTES, EJB_BYTES and EJB_BEANS map
     * to the lowercase words "megabytes", "bytes" and "beans". EJB_MDBS joins to "Start MDBS with
     * application".
     */
    public static final String  EJB_HEADER                              = "EJB_HEADER"; 
    public static final String  EJB_CACHE_NAME                          = "EJB_CACHE_NAME"; 
    public static final String  EJB_STRATEGY                            = "EJB_STRATEGY"; 
    public static final String  EJB_QUERIES                             = "EJB_QUERIES"; 
    public static final String  EJB_CACHE_SIZE                          = "EJB_CACHE_SIZE"; 
    public static final String  EJB_UNITS                               = "EJB_UNITS"; 
    public static final String  EJB_MDBS                                = "EJB_MDBS"; 
    public static final String  EJB_MEGABYTES                           = "EJB_MEGABYTES"; 
    public static final String  EJB_BYTES                               = "EJB_BYTES"; 
    public static final String  EJB_BEANS                               = "EJB_BEANS"; 
    /**
     * LIBRARIES_HEADER maps to "Libraries", the same text as the LIBRARIES title key.
     * SHARED_LIBRARY_HEADER joins to "Shared Library References". The remaining shared-library
     * keys map to "Library Name", "Specification Version", "Implementation Version", "Exact Match"
     * and "Context Root".
     */
    public static final String  LIBRARIES_HEADER                        = "LIBRARIES_HEADER"; 
    public static final String  SHARED_LIBRARY_HEADER                   = "SHARED_LIBRARY_HEADER"; 
    public static final String  SHARED_LIBRARY_NAME                     = "SHARED_LIBRARY_NAME"; 
    public static final String  SHARED_LIBRARY_SPEC_VER                 = "SHARED_LIBRARY_SPEC_VER"; 
    public static final String  SHARED_LIBRARY_IMPL_VER                 = "SHARED_LIBRARY_IMPL_VER"; 
    public static final String  SHARED_LIBRARY_EXACT                    = "SHARED_LIBRARY_EXACT"; 
    public static final String  SHARED_LIBRARY_CONTEXT                  = "SHARED_LIBRARY_CONTEXT"; 
    /**
     * CONTEXT_OVERRIDE_HEADER joins two literals into "Library Context Root Overrides". Its two
     * column keys map to "Library Context Root" and "Overriding Context Root".
     */
    public static final String  CONTEXT_OVERRIDE_HEADER                 = "CONTEXT_OVERRIDE_HEADER"; 
    public static final String  CONTEXT_OVERRIDE_CONTEXT                = "CONTEXT_OVERRIDE_CONTEXT"; 
    public static final String  CONTEXT_OVERRIDE_OVERRIDING             = "CONTEXT_OVERRIDE_OVERRIDING"; 
    /**
     * Listener keys in three groups. Only the lifecycle group has a fourth key,
     * LIFECYCLE_LISTENERS_RUNAS, which maps to "Run-As Principal". The startup and shutdown header
     * texts end in "(Deprecated)", so that marking is part of the label itself rather than
     * something a caller adds.
     */
    public static final String  LISTENERS_HEADER                        = "LISTENERS_HEADER"; 
    public static final String  LIFECYCLE_LISTENERS_HEADER              = "LIFECYCLE_LISTENERS_HEADER"; 
    public static final String  LIFECYCLE_LISTENERS_CLASS               = "LIFECYCLE_LISTENERS_CLASS"; 
    public static final String  LIFECYCLE_LISTENERS_PATH                = "LIFECYCLE_LISTENERS_PATH"; 
    public static final String  LIFECYCLE_LISTENERS_RUNAS               = "LIFECYCLE_LISTENERS_RUNAS"; 
    public static final String  STARTUP_LISTENERS_HEADER                = "STARTUP_LISTENERS_HEADER"; 
    public static final String  STARTUP_LISTENERS_CLASS                 = "STARTUP_LISTENERS_CLASS"; 
    public static final String  STARTUP_LISTENERS_PATH                  = "STARTUP_LISTENERS_PATH"; 
    public static final String  SHUTDOWN_LISTENERS_HEADER               = "SHUTDOWN_LISTENERS_HEADER"; 
    public static final String  SHUTDOWN_LISTENERS_CLASS                = "SHUTDOWN_LISTENERS_CLASS"; 
    public static final String  SHUTDOWN_LISTENERS_PATH                 = "SHUTDOWN_LISTENERS_PATH"; 
    /**
     * Security keys. Each _HEADER/_ROW pair gives a plural and a singular form, such as "Run-As
     * Role Assignments" and "Run-As Role Assignment", or "Principals" and "Principal".
     * SECURITY_REALM_NAME ends with a colon, while the column keys such as SECURITY_TARGET
     * ("Target") do not.
     */
    public static final String  SECURITY_HEADER                         = "SECURITY_HEADER"; 
    public static final String  SECURITY_REALM_NAME                     = "SECURITY_REALM_NAME"; 
    public static final String  SECURITY_RUN_AS_ROLE_ASSIGN_HEADER      = "SECURITY_RUN_AS_ROLE_ASSIGN_HEADER"; 
    public static final String  SECURITY_RUN_AS_ROLE_ASSIGN_ROW         = "SECURITY_RUN_AS_ROLE_ASSIGN_ROW"; 
    public static final String  SECURITY_ROLE_NAME                      = "SECURITY_ROLE_NAME"; 
    public static final String  SECURITY_PRINCIPAL                      = "SECURITY_PRINCIPAL"; 
    public static final String  SECURITY_PERMISSIONS_HEADER             = "SECURITY_PERMISSIONS_HEADER"; 
    public static final String  SECURITY_PERMISSIONS_ROW                = "SECURITY_PERMISSIONS_ROW"; 
    public static final String  SECURITY_CLASS_NAME                     = "SECURITY_CLASS_NAME"; 
    public static final String  SECURITY_TARGET                         = "SECURITY_TARGET"; 
    public static final String  SECURITY_ACTIONS                        = "SECURITY_ACTIONS"; 
    public static final String  SECURITY_DESC                           = "SECURITY_DESC"; 
    public static final String  SECURITY_ROLE_ASSIGN_HEADER             = "SECURITY_ROLE_ASSIGN_HEADER"; 
    public static final String  SECURITY_ROLE_ASSIGN_ROW                = "SECURITY_ROLE_ASSIGN_ROW"; 
    /**
     * SECURITY_DEFINED_EXTERNALLY maps to the sentence-case "Defined externally", unlike the
     * title-case column labels around it.
     */
    public static final String  SECURITY_DEFINED_EXTERNALLY             = "SECURITY_DEFINED_EXTERNALLY"; 
    public static final String  SECURITY_PRINCIPALS_HEADER              = "SECURITY_PRINCIPALS_HEADER"; 
    public static final String  SECURITY_PRINCIPALS_ROW                 = "SECURITY_PRINCIPALS_ROW"; 
    /**
     * General session keys. SESSION_SHARING, SESSION_TRACKING, SESSION_URL_REWRITING and
     * SESSION_ENCODE_ID are phrased as options, for example "Enable session sharing" and "Encode
     * session ID using query params". SESSION_ID_LENGTH and SESSION_MONITORING_ATTR are title-case
     * field names.
     */
    public static final String  SESSION_HEADER                          = "SESSION_HEADER"; 
    public static final String  SESSION_GENERAL                         = "SESSION_GENERAL"; 
    public static final String  SESSION_SHARING                         = "SESSION_SHARING"; 
    public static final String  SESSION_DEBUG                           = "SESSION_DEBUG"; 
    public static final String  SESSION_TRACKING                        = "SESSION_TRACKING"; 
    public static final String  SESSION_URL_REWRITING                   = "SESSION_URL_REWRITING"; 
    public static final String  SESSION_ENCODE_ID                       = "SESSION_ENCODE_ID"; 
    public static final String  SESSION_ID_LENGTH                       = "SESSION_ID_LENGTH"; 
    public static final String  SESSION_MONITORING_ATTR                 = "SESSION_MONITORING_ATTR"; 
    /**
     * The in-memory session keys map to "In-Memory Sessions", "Unlimited " and "Maximum Sessions".
     * The text for SESSION_UNLIMITED carries a space after the word, and get returns it exactly as
     * stored.
     */
    public static final String  SESSION_IN_MEMORY_SESSIONS              = "SESSION_IN_MEMORY_SESSIONS"; 
    public static final String  SESSION_UNLIMITED                       = "SESSION_UNLIMITED"; 
    public static final String  SESSION_MAX_SESSIONS                    = "SESSION_MAX_SESSIONS"; 
    /**
     * Session disposal keys map to "Session Disposal", "Session Timeout" and "Cleanup Interval",
     * with no colon; the unit text comes from SESSION_SECONDS further down.
     */
    public static final String  SESSION_DISPOSAL                        = "SESSION_DISPOSAL"; 
    public static final String  SESSION_TIMEOUT                         = "SESSION_TIMEOUT"; 
    public static final String  SESSION_CLEANUP_INTERVAL                = "SESSION_CLEANUP_INTERVAL"; 
    /**
     * Cookie keys. The option texts include "Enable cookies", "Send cookies over HTTPS only" and
     * "Mark session cookie as HttpOnly". SESSION_COOKIE_DOMAIN and SESSION_COOKIE_PATH map to
     * "Cookie Trigger Domain" and "Cookie Trigger Path", and SESSION_COOKIE_DURATION maps to
     * "Duration".
     */
    public static final String  SESSION_COOKIES                         = "SESSION_COOKIES"; 
    public static final String  SESSION_ENABLE_COOKIES                  = "SESSION_ENABLE_COOKIES"; 
    public static final String  SESSION_HTTP_PROXY_CACHE                = "SESSION_HTTP_PROXY_CACHE"; 
    public static final String  SESSION_SHARING_HTTPS_ENABLED           = "SESSION_SHARING_HTTPS_ENABLED"; 
    public static final String  SESSION_HTTP_ONLY                       = "SESSION_HTTP_ONLY"; 
    public static final String  SESSION_COOKIE_NAME                     = "SESSION_COOKIE_NAME"; 
    public static final String  SESSION_COOKIE_COMMENT                  = "SESSION_COOKIE_COMMENT"; 
    public static final String  SESSION_COOKIE_DOMAIN                   = "SESSION_COOKIE_DOMAIN"; 
    public static final String  SESSION_COOKIE_PATH                     = "SESSION_COOKIE_PATH"; 
    public static final String  SESSION_COOKIE_LIFESPAN                 = "SESSION_COOKIE_LIFESPAN"; 
    public static final String  SESSION_COOKIE_NEVER_EXPIRE             = "SESSION_COOKIE_NEVER_EXPIRE"; 
    public static final String  SESSION_COOKIE_DURATION                 = "SESSION_COOKIE_DURATION"; 
    /**
     * Persistent store keys. Some texts are short forms, such as "PS Directory", "DS JNDI Name"
     * and "PS Cookie Name"; they are kept exactly as written, because get returns the stored text
     * unchanged.
     */
    public static final String  SESSION_PER_STORE                       = "SESSION_PER_STORE"; 
    public static final String  SESSION_PER_STORE_TYPE                  = "SESSION_PER_STORE_TYPE"; 
    public static final String  SESSION_PER_STORE_DIR                   = "SESSION_PER_STORE_DIR"; 
    public static final String  SESSION_PER_CACHE_SIZE                  = "SESSION_PER_CACHE_SIZE"; 
    public static final String  SESSION_PER_JDBC_POOL                   = "SESSION_PER_JDBC_POOL"; 
    public static final String  SESSION_PER_DATA_JNDI                   = "SESSION_PER_DATA_JNDI"; 
    public static final String  SESSION_PER_TABLE_NAME                  = "SESSION_PER_TABLE_NAME"; 
    public static final String  SESSION_PER_ALT_COLUMN_NAME             = "SESSION_PER_ALT_COLUMN_NAME"; 
    public static final String  SESSION_PER_FLUSH_INTERVAL              = "SESSION_PER_FLUSH_INTERVAL"; 
    public static final String  SESSION_PER_FLUSH_THRESHOLD             = "SESSION_PER_FLUSH_THRESHOLD"; 
    public static final String  SESSION_PER_QUEUE_TIMEOUT               = "SESSION_PER_QUEUE_TIMEOUT"; 
    public static final String  SESSION_PER_COOKIE_NAME                 = "SESSION_PER_COOKIE_NAME"; 
    /**
     * Unit words for the session section, "seconds" and "bytes". They are distinct keys from
     * EJB_BYTES and the other units, although some of the texts match.
     */
    public static final String  SESSION_SECONDS                         = "SESSION_SECONDS"; 
    public static final String  SESSION_BYTES                           = "SESSION_BYTES"; 
    /**
     * XML processing keys. The three factory labels end with a colon ("SAX Parser Factory:",
     * "Document Builder Factory:", "Transformer Factory:"), and XML_HEADER maps to "XML", the same
     * text as the XML title key.
     */
    public static final String  XML_HEADER                              = "XML_HEADER"; 
    public static final String  XML_PROCESSING_HEADER                   = "XML_PROCESSING_HEADER"; 
    public static final String  XML_PROCESSING_SAX                      = "XML_PROCESSING_SAX"; 
    public static final String  XML_PROCESSING_DOCUMENT                 = "XML_PROCESSING_DOCUMENT"; 
    public static final String  XML_PROCESSING_TRANS                    = "XML_PROCESSING_TRANS"; 
    /**
     * XML entity mapping keys. The caching choices XML_ENTITY_CACHING_REF, XML_ENTITY_CACHING_INIT
     * and XML_ENTITY_CACHING_NO map to "Cache On Reference", "Cache At Initialization" and "Do Not
     * Cache". XML_ENTITY_TIMEOUT pairs with the lowercase unit XML_ENTITY_SECONDS.
     */
    public static final String  XML_ENTITY_HEADER                       = "XML_ENTITY_HEADER"; 
    public static final String  XML_ENTITY_NAME                         = "XML_ENTITY_NAME"; 
    public static final String  XML_ENTITY_PUBLIC                       = "XML_ENTITY_PUBLIC"; 
    public static final String  XML_ENTITY_SYSTEM                       = "XML_ENTITY_SYSTEM"; 
    public static final String  XML_ENTITY_URI                          = "XML_ENTITY_URI"; 
    public static final String  XML_ENTITY_CACHING                      = "XML_ENTITY_CACHING"; 
    public static final String  XML_ENTITY_CACHING_REF                  = "XML_ENTITY_CACHING_REF"; 
    public static final String  XML_ENTITY_CACHING_INIT                 = "XML_ENTITY_CACHING_INIT"; 
    public static final String  XML_ENTITY_CACHING_NO                   = "XML_ENTITY_CACHING_NO"; 
    public static final String  XML_ENTITY_TIMEOUT                      = "XML_ENTITY_TIMEOUT"; 
    public static final String  XML_ENTITY_SECONDS                      = "XML_ENTITY_SECONDS"; 
    /**
     * Work priority keys naming the guideline kinds. Each request class and constraint has a plain
     * form and a "Reference" form, for example "Minimum Threads Constraint" and "Minimum Threads
     * Constraint Reference". The error messages further down group these same names.
     */
    public static final String  WORK_PRIORITY_HEADER                    = "WORK_PRIORITY_HEADER"; 
    public static final String  WORK_RESPONSE_TIME_REQUEST_CLASS        = "WORK_RESPONSE_TIME_REQUEST_CLASS"; 
    public static final String  WORK_FAIR_SHARE_REQUEST_CLASS           = "WORK_FAIR_SHARE_REQUEST_CLASS"; 
    public static final String  WORK_CONTEXT_REQUEST_CLASS              = "WORK_CONTEXT_REQUEST_CLASS"; 
    public static final String  WORK_REQUEST_CLASS_REF                  = "WORK_REQUEST_CLASS_REF"; 
    public static final String  WORK_MIN_THREAD_CONS                    = "WORK_MIN_THREAD_CONS"; 
    public static final String  WORK_MIN_THREAD_CONS_REF                = "WORK_MIN_THREAD_CONS_REF"; 
    public static final String  WORK_MAX_THREAD_CONS                    = "WORK_MAX_THREAD_CONS"; 
    public static final String  WORK_MAX_THREAD_CONS_REF                = "WORK_MAX_THREAD_CONS_REF"; 
    public static final String  WORK_CAPACITY_CONS                      = "WORK_CAPACITY_CONS"; 
    public static final String  WORK_CAPACITY_CONS_REF                  = "WORK_CAPACITY_CONS_REF"; 
    /**
     * Keys for the common scheduling guidelines table. WORK_COMMON_TITLE maps to "Scheduling
     * Guidelines", the same text as WORK_SCHEDULE_TITLE, and the two column keys map to "Name" and
     * "Type".
     */
    public static final String  WORK_COMMON_HEADER                      = "WORK_COMMON_HEADER"; 
    public static final String  WORK_COMMON_TITLE                       = "WORK_COMMON_TITLE"; 
    public static final String  WORK_COMMON_NAME                        = "WORK_COMMON_NAME"; 
    public static final String  WORK_COMMON_TYPE                        = "WORK_COMMON_TYPE"; 
    /**
     * Work manager keys. WORK_HEADER maps to the plural "Work Managers" and WORK_NAME to "Work
     * Manager Name". The request-class and constraint name prompts end with a colon, for example
     * "Request class name:".
     */
    public static final String  WORK_HEADER                             = "WORK_HEADER"; 
    public static final String  WORK_NAME                               = "WORK_NAME"; 
    public static final String  WORK_MANAGER_NAME                       = "WORK_MANAGER_NAME"; 
    public static final String  WORK_MANAGER_TYPE                       = "WORK_MANAGER_TYPE"; 
    public static final String  WORK_SCHEDULE_TITLE                     = "WORK_SCHEDULE_TITLE"; 
    public static final String  WORK_GUIDE_TITLE                        = "WORK_GUIDE_TITLE"; 
    public static final String  WORK_REQUEST_NAME                       = "WORK_REQUEST_NAME"; 
    public static final String  WORK_MIN_THREAD_CONSTRAINT              = "WORK_MIN_THREAD_CONSTRAINT"; 
    public static final String  WORK_MAX_THREAD_CONSTRAINT              = "WORK_MAX_THREAD_CONSTRAINT"; 
    public static final String  WORK_CAPACITY_CONSTRAINT                = "WORK_CAPACITY_CONSTRAINT"; 
    /**
     * Error texts under the title "Add Guideline Error". Each message says a work manager may only
     * have one guideline from a listed group. WORK_ERROR_RESPONSE lists the four request class
     * kinds, and the minimum, maximum and capacity messages each pair a constraint with its
     * reference form. The group names are repeated in the text, so renaming a guideline label
     * elsewhere does not update them.
     */
    public static final String  WORK_ERROR_TITLE                        = "WORK_ERROR_TITLE"; 
    public static final String  WORK_ERROR_RESPONSE                     = "WORK_ERROR_RESPONSE"; 
    public static final String  WORK_ERROR_MIN                          = "WORK_ERROR_MIN"; 
    public static final String  WORK_ERROR_MAX                          = "WORK_ERROR_MAX"; 
    public static final String  WORK_ERROR_CAPACITY                     = "WORK_ERROR_CAPACITY"; 
    /**
     * Labels for the minimum threads constraint form, "Name:" and "Min Thread Count:". The name
     * labels for the other constraint and request class forms use the same "Name:" text under
     * their own keys.
     */
    public static final String  WORK_MIN_THREAD_NAME                    = "WORK_MIN_THREAD_NAME"; 
    public static final String  WORK_MIN_THREAD_COUNT                   = "WORK_MIN_THREAD_COUNT"; 
    /**
     * Labels for the maximum threads constraint form. WORK_MAX_THREAD_TYPE ("Limit Type:") pairs
     * with two choice texts, the lowercase "fixed" and "by connection pool".
     * WORK_MAX_THREAD_POOL_LBL ("Connection Pool:") and WORK_MAX_THREAD_COUNT ("Max Thread
     * Count:") label the value fields.
     */
    public static final String  WORK_MAX_THREAD_NAME                    = "WORK_MAX_THREAD_NAME"; 
    public static final String  WORK_MAX_THREAD_TYPE                    = "WORK_MAX_THREAD_TYPE"; 
    public static final String  WORK_MAX_THREAD_FIXED                   = "WORK_MAX_THREAD_FIXED"; 
    public static final String  WORK_MAX_THREAD_POOL                    = "WORK_MAX_THREAD_POOL"; 
    public static final String  WORK_MAX_THREAD_POOL_LBL                = "WORK_MAX_THREAD_POOL_LBL"; 
    public static final String  WORK_MAX_THREAD_COUNT                   = "WORK_MAX_THREAD_COUNT"; 
    /**
     * Capacity constraint form labels, "Name:" and "Capacity:".
     */
    public static final String  WORK_CAPACITY_NAME                      = "WORK_CAPACITY_NAME"; 
    public static final String  WORK_CAPACITY_CAP                       = "WORK_CAPACITY_CAP"; 
    /**
     * Response time form labels. WORK_RESPONSE_GOAL maps to "Response Time Goal:" and its unit
     * WORK_RESPONSE_MILLISECONDS maps to "milliseconds"; this is the only millisecond unit among
     * the keys.
     */
    public static final String  WORK_RESPONSE_NAME                      = "WORK_RESPONSE_NAME"; 
    public static final String  WORK_RESPONSE_GOAL                      = "WORK_RESPONSE_GOAL"; 
    public static final String  WORK_RESPONSE_MILLISECONDS              = "WORK_RESPONSE_MILLISECONDS"; 
    /**
     * Fair share form labels, "Name:" and "Fair Share:".
     */
    public static final String  WORK_FAIR_NAME                          = "WORK_FAIR_NAME"; 
    public static final String  WORK_FAIR_FAIR                          = "WORK_FAIR_FAIR"; 
    /**
     * Context request class labels. WORK_CONTEXT_CASES maps to "Context Cases", and the column
     * keys that follow map to "Entity Name", "Request Class", "User" and "Group", without colons.
     */
    public static final String  WORK_CONTEXT_NAME                       = "WORK_CONTEXT_NAME"; 
    public static final String  WORK_CONTEXT_CASES                      = "WORK_CONTEXT_CASES"; 
    public static final String  WORK_CONTEXT_ENTITY                     = "WORK_CONTEXT_ENTITY"; 
    public static final String  WORK_CONTEXT_CLASS                      = "WORK_CONTEXT_CLASS"; 
    public static final String  WORK_CONTEXT_USER                       = "WORK_CONTEXT_USER"; 
    public static final String  WORK_CONTEXT_GROUP                      = "WORK_CONTEXT_GROUP"; 
    /**
     * Stuck thread handling keys. WORK_STUCK_TYPE ("Stuck Thread Policy:") pairs with three choice
     * texts: "None", "Shutdown trigger" and "Ignore stuck threads". The shutdown fields map to
     * "Max stuck thread time", with the unit "seconds", and "Stuck thread count:".
     */
    public static final String  WORK_STUCK_TITLE                        = "WORK_STUCK_TITLE"; 
    public static final String  WORK_STUCK_TYPE                         = "WORK_STUCK_TYPE"; 
    public static final String  WORK_STUCK_NONE                         = "WORK_STUCK_NONE"; 
    public static final String  WORK_STUCK_SHUTDOWN                     = "WORK_STUCK_SHUTDOWN"; 
    public static final String  WORK_STUCK_IGNORE                       = "WORK_STUCK_IGNORE"; 
    public static final String  WORK_STUCK_SHUTDOWN_MAX                 = "WORK_STUCK_SHUTDOWN_MAX"; 
    public static final String  WORK_STUCK_SHUTDOWN_MAX_UNITS           = "WORK_STUCK_SHUTDOWN_MAX_UNITS"; 
    public static final String  WORK_STUCK_SHUTDOWN_COUNT               = "WORK_STUCK_SHUTDOWN_COUNT"; 

    /**
     * The key-to-text table that getContents returns. Each row is a two-element array of key and
     * text, grouped in the same order as the constants. Text split across lines with + is a
     * concatenation of literals and folds into one constant. Adding a label needs both a new
     * constant and a new row here. If a key appeared in two rows, only one text could ever be
     * returned for it.
     */
    static final Object[][] contents =
    {
        {  APPLICATION,                             "Application" },
        {  CLASS_LOADING,                           "Class Loading" },
        {  EJB,                                     "EJB" },
        {  LIBRARIES,                               "Libraries" },
        {  LISTENERS,                               "Listeners" },
        {  SECURITY,                                "Security" },
        {  SESSION,                                 "Session" },
        {  XML,                                     "XML" },
        {  WORK_PRIORITY,                           "Work Priority" },
        {  HELP,                                    "Help" },
        {  BROWSE,                                  "Browse" },
        {  APPLICATION_HEADER,                      "WebLogic Application "   +
                                                    "Deployment Descriptor" },
        {  APPLICATION_ENABLE_SPRING_EXT,           "Enable Spring Extension" }, 
        {  ADMIN_MODE_TRIGGER_HEADER,               "Admin Mode Trigger" }, 
        {  ADMIN_MODE_TRIGGER_MAX_STUCK_TIME,       "Max Stuck Thread Time:" }, 
        {  ADMIN_MODE_TRIGGER_STUCK_COUNT,          "Stuck Thread Count:" }, 
        {  ADMIN_MODE_TRIGGER_SECONDS,              "Seconds" }, 
        {  APPLICATION_PARAMETERS_HEADER,           "Application Parameters" }, 
        {  APPLICATION_PARAMETERS_NAME,             "Name" }, 
        {  APPLICATION_PARAMETERS_VALUE,            "Value" }, 
        {  APPLICATION_PARAMETERS_DESCRIPTION,      "Description" }, 
        {  FAST_SWAP_HEADER,                        "Fast Swap" }, 
        {  FAST_SWAP_ENABLE_CLASS_REDEF,            "Enable Class Redefinition" }, 
        {  FAST_SWAP_REFRESH_INTERVAL,              "Refresh Interval:" }, 
        {  FAST_SWAP_REDEF_TASK_LIMIT,              "Redefinition Task Limit:" }, 
        {  FAST_SWAP_SECONDS,                       "Seconds" }, 
        {  MODULES_HEADER,                          "Modules" }, 
        {  MODULES_NAME,                            "Name" }, 
        {  MODULES_TYPE,                            "Type" }, 
        {  MODULES_PATH,                            "Path" }, 
        {  MODULES_XML_FILE,                        "XML Descriptor Files" }, 
        {  SINGLETON_SERVICES_HEADER,               "Singleton Services" }, 
        {  SINGLETON_SERVICES_NAME,                 "Name" }, 
        {  SINGLETON_SERVICES_CLASS,                "Class" }, 
        {  SINGLETON_SERVICES_JAR_PATH,             "JAR Path" }, 
        {  CLASS_LOADING_HEADER,                    "Class Loading" }, 
        {  PREFERRED_HEADER,                        "Application Preferred " +
                                                    "Packages" }, 
        {  STRUCTURE_HEADER,                        "Class Loader Structure" }, 
        {  EJB_HEADER,                              "Ejb" }, 
        {  EJB_CACHE_NAME,                          "Entity Cache Name" }, 
        {  EJB_STRATEGY,                            "Caching Strategy" }, 
        {  EJB_QUERIES,                             "Max Queries" }, 
        {  EJB_CACHE_SIZE,                          "Max Cache Size" }, 
        {  EJB_UNITS,                               "Cache Size Units" }, 
        {  EJB_MDBS,                                "Start MDBS with " +
                                                    "application" }, 
        {  EJB_MEGABYTES,                           "megabytes" }, 
        {  EJB_BYTES,                               "bytes" }, 
        {  EJB_BEANS,                               "beans" }, 
        {  LIBRARIES_HEADER,                        "Libraries" }, 
        {  SHARED_LIBRARY_HEADER,                   "Shared Library " +
                                                    "References" }, 
        {  SHARED_LIBRARY_NAME,                     "Library Name" }, 
        {  SHARED_LIBRARY_SPEC_VER,                 "Specification Version" }, 
        {  SHARED_LIBRARY_IMPL_VER,                 "Implementation Version" }, 
        {  SHARED_LIBRARY_EXACT,                    "Exact Match" }, 
        {  SHARED_LIBRARY_CONTEXT,                  "Context Root" }, 
        {  CONTEXT_OVERRIDE_HEADER,                 "Library Context Root " +
                                                    "Overrides" }, 
        {  CONTEXT_OVERRIDE_CONTEXT,                "Library Context Root" }, 
        {  CONTEXT_OVERRIDE_OVERRIDING,             "Overriding Context Root" }, 
        {  LISTENERS_HEADER,                        "Listeners" }, 
        {  LIFECYCLE_LISTENERS_HEADER,              "Lifecycle Listeners" }, 
        {  LIFECYCLE_LISTENERS_CLASS,               "Class" }, 
        {  LIFECYCLE_LISTENERS_PATH,                "JAR Path" }, 
        {  LIFECYCLE_LISTENERS_RUNAS,               "Run-As Principal" }, 
        {  STARTUP_LISTENERS_HEADER,                "Startup Listeners " +
                                                    "(Deprecated)" }, 
        {  STARTUP_LISTENERS_CLASS,                 "Class" }, 
        {  STARTUP_LISTENERS_PATH,                  "JAR Path" }, 
        {  SHUTDOWN_LISTENERS_HEADER,               "Shutdown Listeners " +
                                                    "(Deprecated)" }, 
        {  SHUTDOWN_LISTENERS_CLASS,                "Class" }, 
        {  SHUTDOWN_LISTENERS_PATH,                 "JAR Path" }, 
        {  SECURITY_HEADER,                         "Security" }, 
        {  SECURITY_REALM_NAME,                     "Security Realm Name:" }, 
        {  SECURITY_RUN_AS_ROLE_ASSIGN_HEADER,      "Run-As Role " +
                                                    "Assignments" }, 
        {  SECURITY_RUN_AS_ROLE_ASSIGN_ROW,         "Run-As Role " +
                                                    "Assignment" }, 
        {  SECURITY_ROLE_NAME,                      "Role Name" }, 
        {  SECURITY_PRINCIPAL,                      "Principal" }, 
        {  SECURITY_PERMISSIONS_HEADER,             "Security Permissions" }, 
        {  SECURITY_PERMISSIONS_ROW,                "Security Permission" }, 
        {  SECURITY_CLASS_NAME,                     "Class Name" }, 
        {  SECURITY_TARGET,                         "Target" }, 
        {  SECURITY_ACTIONS,                        "Actions" }, 
        {  SECURITY_DESC,                           "Description" }, 
        {  SECURITY_ROLE_ASSIGN_HEADER,             "Security Role " +
                                                    "Assignments" }, 
        {  SECURITY_ROLE_ASSIGN_ROW,                "Security Role " +
                                                    "Assignment" }, 
        {  SECURITY_DEFINED_EXTERNALLY,             "Defined externally" }, 
        {  SECURITY_PRINCIPALS_HEADER,              "Principals" }, 
        {  SECURITY_PRINCIPALS_ROW,                 "Principal" }, 
        {  SESSION_HEADER,                          "Session" }, 
        {  SESSION_GENERAL,                         "General" }, 
        {  SESSION_SHARING,                         "Enable session "       +
                                                    "sharing" }, 
        {  SESSION_DEBUG,                           "Enable debug" }, 
        {  SESSION_TRACKING,                        "Enable session "       +
                                                    "tracking" }, 
        {  SESSION_URL_REWRITING,                   "Enable URL rewriting " +
                                                    "for session tracking" }, 
        {  SESSION_ENCODE_ID,                       "Encode session ID "    +
                                                    "using query params" }, 
        {  SESSION_ID_LENGTH,                       "Session ID Length" }, 
        {  SESSION_MONITORING_ATTR,                 "Monitoring "           +
                                                    "Attribute" }, 
        {  SESSION_IN_MEMORY_SESSIONS,              "In-Memory Sessions" }, 
        {  SESSION_UNLIMITED,                       "Unlimited " }, 
        {  SESSION_MAX_SESSIONS,                    "Maximum Sessions" }, 
        {  SESSION_DISPOSAL,                        "Session Disposal" }, 
        {  SESSION_TIMEOUT,                         "Session Timeout" }, 
        {  SESSION_CLEANUP_INTERVAL,                "Cleanup Interval" }, 
        {  SESSION_COOKIES,                         "Cookies" }, 
        {  SESSION_ENABLE_COOKIES,                  "Enable cookies" }, 
        {  SESSION_HTTP_PROXY_CACHE,                "Enable HTTP proxy "    +
                                                    "caching of cookies" }, 
        {  SESSION_SHARING_HTTPS_ENABLED,           "Send cookies over "    +
                                                    "HTTPS only" }, 
        {  SESSION_HTTP_ONLY,                       "Mark session cookie "  +
                                                    "as HttpOnly" }, 
        {  SESSION_COOKIE_NAME,                     "Cookie Name" }, 
        {  SESSION_COOKIE_COMMENT,                  "Cookie Comment" }, 
        {  SESSION_COOKIE_DOMAIN,                   "Cookie Trigger Domain" }, 
        {  SESSION_COOKIE_PATH,                     "Cookie Trigger Path" }, 
        {  SESSION_COOKIE_LIFESPAN,                 "Cookie Lifespan" }, 
        {  SESSION_COOKIE_NEVER_EXPIRE,             "Cookies Never Expire" }, 
        {  SESSION_COOKIE_DURATION,                 "Duration" }, 
        {  SESSION_PER_STORE,                       "Persistent Store" }, 
        {  SESSION_PER_STORE_TYPE,                  "Store Type" }, 
        {  SESSION_PER_STORE_DIR,                   "PS Directory" }, 
        {  SESSION_PER_CACHE_SIZE,                  "Cache Size" }, 
        {  SESSION_PER_JDBC_POOL,                   "JDBC Pool" }, 
        {  SESSION_PER_DATA_JNDI,                   "DS JNDI Name" }, 
        {  SESSION_PER_TABLE_NAME,                  "Table Name" }, 
        {  SESSION_PER_ALT_COLUMN_NAME,             "Alt Column Name" }, 
        {  SESSION_PER_FLUSH_INTERVAL,              "Flush Interval" }, 
        {  SESSION_PER_FLUSH_THRESHOLD,             "Flush Threshold" }, 
        {  SESSION_PER_QUEUE_TIMEOUT,               "Queue Timeout" }, 
        {  SESSION_PER_COOKIE_NAME,                 "PS Cookie Name" }, 
        {  SESSION_SECONDS,                         "seconds" }, 
        {  SESSION_BYTES,                           "bytes" }, 
        {  XML_HEADER,                              "XML" }, 
        {  XML_PROCESSING_HEADER,                   "XML Processing" }, 
        {  XML_PROCESSING_SAX,                      "SAX Parser Factory:" }, 
        {  XML_PROCESSING_DOCUMENT,                 "Document Builder " +
                                                    "Factory:" }, 
        {  XML_PROCESSING_TRANS,                    "Transformer Factory:" }, 
        {  XML_ENTITY_HEADER,                       "XML Entity Mappings" }, 
        {  XML_ENTITY_NAME,                         "Name" }, 
        {  XML_ENTITY_PUBLIC,                       "Public ID" }, 
        {  XML_ENTITY_SYSTEM,                       "System ID" }, 
        {  XML_ENTITY_URI,                          "Entity URI:" }, 
        {  XML_ENTITY_CACHING,                      "Caching Policy:" }, 
        {  XML_ENTITY_CACHING_REF,                  "Cache On Reference" }, 
        {  XML_ENTITY_CACHING_INIT,                 "Cache At " +
                                                    "Initialization" }, 
        {  XML_ENTITY_CACHING_NO,                   "Do Not Cache" }, 
        {  XML_ENTITY_TIMEOUT,                      "Cache Timeout:" }, 
        {  XML_ENTITY_SECONDS,                      "seconds" }, 
        {  WORK_PRIORITY_HEADER,                    "Work Priority" }, 
        {  WORK_RESPONSE_TIME_REQUEST_CLASS,        "Response Time " +
                                                    "Request Class" }, 
        {  WORK_FAIR_SHARE_REQUEST_CLASS,           "Fair Share Request " +
                                                    "Class" }, 
        {  WORK_CONTEXT_REQUEST_CLASS,              "Context Request " +
                                                    "Class" }, 
        {  WORK_REQUEST_CLASS_REF,                  "Request Class " +
                                                    "Reference" }, 
        {  WORK_MIN_THREAD_CONS,                    "Minimum Threads " +
                                                    "Constraint" }, 
        {  WORK_MIN_THREAD_CONS_REF,                "Minimum Threads " +
                                                    "Constraint Reference" }, 
        {  WORK_MAX_THREAD_CONS,                    "Maximum Threads " +
                                                    "Constraint" }, 
        {  WORK_MAX_THREAD_CONS_REF,                "Maximum Threads " +
                                                    "Constraint Reference" }, 
        {  WORK_CAPACITY_CONS,                      "Capacity Constraint" }, 
        {  WORK_CAPACITY_CONS_REF,                  "Capacity Constraint " +
                                                    "Reference" }, 
        {  WORK_COMMON_HEADER,                      "Common Scheduling " +
                                                    "Guidelines" }, 
        {  WORK_COMMON_TITLE,                       "Scheduling Guidelines" }, 
        {  WORK_COMMON_NAME,                        "Name" }, 
        {  WORK_COMMON_TYPE,                        "Type" }, 
        {  WORK_HEADER,                             "Work Managers" }, 
        {  WORK_NAME,                               "Work Manager Name" }, 
        {  WORK_MANAGER_NAME,                       "Name" }, 
        {  WORK_MANAGER_TYPE,                       "Type" }, 
        {  WORK_SCHEDULE_TITLE,                     "Scheduling Guidelines" }, 
        {  WORK_GUIDE_TITLE,                        "Guidelines" }, 
        {  WORK_REQUEST_NAME,                       "Request class name:" }, 
        {  WORK_MIN_THREAD_CONSTRAINT,              "Minimum threads " +
                                                    "constraint name:" }, 
        {  WORK_MAX_THREAD_CONSTRAINT,              "Maximum threads "  +
                                                    "constraint name:" }, 
        {  WORK_CAPACITY_CONSTRAINT,                "Capacity constraint " +
                                                    "name:" }, 
        {  WORK_ERROR_TITLE,                        "Add Guideline Error" }, 
        {  WORK_ERROR_RESPONSE,                     "A work manager may "   +
                                                    "only have one "        +
                                                    "guideline of type: "   +
                                                    "Response Time "        +
                                                    "Request Class, Fair "  +
                                                    "Share Request "        +
                                                    "Class, Context "       +
                                                    "Request Class or "     +
                                                    "Request Class "        +
                                                    "Reference" }, 
        {  WORK_ERROR_MIN,                          "A work manager may "   +
                                                    "only have one "        +
                                                    "guideline of type: "   +
                                                    "Minimum Threads "      +
                                                    "Constraint or "        +
                                                    "Minimum Threads "      +
                                                    "Constraint "           +
                                                    "Reference" }, 
        {  WORK_ERROR_MAX,                          "A work manager may "   +
                                                    "only have one "        +
                                                    "guideline of type: "   +
                                                    "Maximum Threads "      +
                                                    "Constraint or "        +
                                                    "Maximum Threads "      +
                                                    "Constraint "           +
                                                    "Reference" }, 
        {  WORK_ERROR_CAPACITY,                     "A work manager may "   +
                                                    "only have one "        +
                                                    "guideline of type: "   +
                                                    "Capacity Constraint "  +
                                                    "or Capacity "          +
                                                    "Constraint "           +
                                                    "Reference" }, 
        {  WORK_MIN_THREAD_NAME,                    "Name:" }, 
        {  WORK_MIN_THREAD_COUNT,                   "Min Thread Count:" }, 
        {  WORK_MAX_THREAD_NAME,                    "Name:" }, 
        {  WORK_MAX_THREAD_TYPE,                    "Limit Type:" }, 
        {  WORK_MAX_THREAD_FIXED,                   "fixed" }, 
        {  WORK_MAX_THREAD_POOL,                    "by connection pool" }, 
        {  WORK_MAX_THREAD_POOL_LBL,                "Connection Pool:" }, 
        {  WORK_MAX_THREAD_COUNT,                   "Max Thread Count:" }, 
        {  WORK_CAPACITY_NAME,                      "Name:" }, 
        {  WORK_CAPACITY_CAP,                       "Capacity:" }, 
        {  WORK_RESPONSE_NAME,                      "Name:" }, 
        {  WORK_RESPONSE_GOAL,                      "Response Time Goal:" }, 
        {  WORK_RESPONSE_MILLISECONDS,              "milliseconds" }, 
        {  WORK_FAIR_NAME,                          "Name:" }, 
        {  WORK_FAIR_FAIR,                          "Fair Share:" }, 
        {  WORK_CONTEXT_NAME,                       "Name:" }, 
        {  WORK_CONTEXT_CASES,                      "Context Cases" }, 
        {  WORK_CONTEXT_ENTITY,                     "Entity Name" }, 
        {  WORK_CONTEXT_CLASS,                      "Request Class" }, 
        {  WORK_CONTEXT_USER,                       "User" }, 
        {  WORK_CONTEXT_GROUP,                      "Group" }, 
        {  WORK_STUCK_TITLE,                        "Stuck Thread Handling" }, 
        {  WORK_STUCK_TYPE,                         "Stuck Thread Policy:" }, 
        {  WORK_STUCK_NONE,                         "None" }, 
        {  WORK_STUCK_SHUTDOWN,                     "Shutdown trigger" }, 
        {  WORK_STUCK_IGNORE,                       "Ignore stuck threads" }, 
        {  WORK_STUCK_SHUTDOWN_MAX,                 "Max stuck thread time" }, 
        {  WORK_STUCK_SHUTDOWN_MAX_UNITS,           "seconds" }, 
        {  WORK_STUCK_SHUTDOWN_COUNT,               "Stuck thread count:" }, 
    };
}
