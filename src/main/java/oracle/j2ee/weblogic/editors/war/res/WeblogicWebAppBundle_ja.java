/*
 * Supplies the Japanese display texts for a web application deployment descriptor editor as a
 * ListResourceBundle, so that ResourceBundle.getBundle can pick this class for a Japanese locale
 * under the base name without the _ja suffix. Each public String constant is a lookup key whose
 * value is its own name, and the contents table pairs each of those keys with one translated text.
 * Callers pass a constant to getString or getObject, the bundle asks getContents for the table,
 * turns it into a map and answers from it. Some texts carry {0} or {1} placeholders that the
 * caller must fill in before display.
 */
package oracle.j2ee.weblogic.editors.war.res;

import java.util.ListResourceBundle;

// Provides a list of localized (japanese) UI text strings
/**
 * 
 * Provides a list of localized (japanese) UI text strings.
 *
 */
public class WeblogicWebAppBundle_ja extends ListResourceBundle 
{
    /**
     * ListResourceBundle calls this when a key is first needed on this instance and builds its
     * key-to-value map from the returned rows, so the rows must be complete by then; the static
     * initializer of contents runs before any instance exists, which guarantees that.
     */
    public Object[][] getContents()
    {
        // Hands back the static array itself rather than a copy, so this instance and any caller
        // holding the result share the same rows; a change to a row made through this reference
        // would be seen by a bundle that has not yet built its map.
        return contents;   
    }   
   
    // Menu Items
    public static final String APPLICATION = "APPLICATION"; 
    /**
     * These keys and the others in this group give the texts for the editor's top-level page
     * names. Since the constants are compile-time constants, their string values are copied into
     * any class that uses them, so changing one here means recompiling those classes, or their
     * lookups will still use the old key.
     */
    public static final String CONTAINER = "CONTAINER";
    /**
     * A key looked up here must match a row in contents exactly, including case; a missing row
     * makes getString fall back to a parent bundle if the chain has one, and otherwise throw
     * MissingResourceException.
     */
    public static final String DIRECTORIES = "DIRECTORIES";
    /**
     * The value stored for this key in contents is the same Latin text as the key's name, so a
     * screen showing it looks the same under any locale that shares this text.
     */
    public static final String JSP = "JSP";
    public static final String LIBRARIES = "LIBRARIES";
    /**
     * The texts for this key and for BROWSE are the same string in contents, but the two keys stay
     * separate so each lookup can be retranslated on its own without touching the other.
     */
    public static final String REFERENCES = "REFERENCES";
    public static final String SECURITY = "SECURITY";
    public static final String SERVLETS = "SERVLETS";
    /**
     * The text for this key is also reused nowhere else; SESSION_SHARING and the other SESSION_
     * keys further down have their own rows, so renaming this page does not change the labels on
     * it.
     */
    public static final String SESSION = "SESSION";
    /**
     * Last of the page-name keys; its row in contents is followed by the action texts that start
     * with HELP.
     */
    public static final String WORK_PRIORITY = "WORK_PRIORITY";
    // Action Items
    public static final String HELP = "HELP";
    /**
     * Shares its Japanese text with REFERENCES; a lookup returns the string for whichever key is
     * passed, so swapping the two constants at a call site would not be visible on screen but
     * would break if either translation later changes.
     */
    public static final String BROWSE = "BROWSE";
    /**
     * Its text is wrapped in full-width parentheses so it can be shown next to another label as a
     * marker; CON_GENERAL_SESSION_MONITORING does not combine with this key but carries the same
     * parenthesized suffix inside its own text.
     */
    public static final String DEPRECATED = "DEPRECATED";
    /**
     * A bare unit label with no placeholder, so it is meant to sit beside a number field rather
     * than be formatted with the number; getString returns it unchanged.
     */
    public static final String SECONDS = "SECONDS";
    /**
     * Its text is the same string as none of the other headers; SECURITY_HEADER, by contrast, has
     * the same text as the SECURITY page name.
     */
    public static final String GENERAL_HEADER = "GENERAL_HEADER";
    public static final String SECURITY_HEADER = "SECURITY_HEADER";
    /**
     * Like SECONDS, a unit label with no placeholder; its row keeps the number itself out of the
     * translated text, so the number's formatting is left entirely to the caller.
     */
    public static final String BYTES = "BYTES";
    /**
     * The row for this key holds a compound term joined with a middle dot, the same style used for
     * most multi-word texts in this table.
     */
    public static final String DISPATCH_POLICY = "DISPATCH_POLICY";
    // Preference Strings
    public static final String CHECK_LABEL = "CHECK_LABEL";
    /**
     * The text for CHECK_LABEL holds two placeholders, {0} and {1}, while the next three keys each
     * hold only {0}. getString returns them with the braces in place, so a caller has to
     * substitute them, for example with java.text.MessageFormat: formatting the CHECK_INTERVAL
     * text with one argument "X" replaces {0} with X and leaves the rest of the sentence as
     * stored.
     */
    public static final String CHECK_INTERVAL = "CHECK_INTERVAL";
    /**
     * Placeholder {0} appears at the start of the stored text, so the substituted value leads the
     * sentence in Japanese word order; passing no argument to MessageFormat leaves the literal {0}
     * in the output.
     */
    public static final String NEVER_CHECK = "NEVER_CHECK";
    /**
     * Same single placeholder layout as NEVER_CHECK; the three CHECK_ keys after CHECK_LABEL
     * differ only in the fixed text around {0}.
     */
    public static final String CONSTANTLY_CHECK = "CONSTANTLY_CHECK";
    // Collection Element Table Headers/Rows
    public static final String NAME = "NAME";
    /**
     * Together with NAME, this gives the column heading texts for name and value tables; neither
     * text has a placeholder.
     */
    public static final String VALUE = "VALUE";
    /**
     * The stored text puts {0} inside double quotes escaped as \" in the Java literal, so the
     * quotes are part of the message and surround the substituted column name. It has no single
     * quotes, which MessageFormat would otherwise treat as escape marks; with argument "Name" the
     * result reads the stored sentence with "Name" in the quotes.
     */
    public static final String TABLE_DEPENDENT_VALUE_NOT_SPECIFIED = "TABLE_DEPENDENT_VALUE_NOT_SPECIFIED";
    /**
     * Dialog title pattern with one placeholder {0} for the name of the element being chosen; it
     * has to be formatted before it is used as a title.
     */
    public static final String DESC_ELEMENT_DIALOG_TITLE = "DESC_ELEMENT_DIALOG_TITLE";
    // Context items
    public static final String APPLICATION_HEADER = "APPLICATION_HEADER";
    /**
     * These keys and the rest of this group label the application page; the rows in contents keep
     * the same order as the constants here, which makes a missing or extra row easy to spot when
     * the two lists are compared.
     */
    public static final String APPLICATION_PAGE = "APPLICATION_PAGE";
    public static final String APPLICATION_CONTEXT_ROOT = "APPLICATION_CONTEXT_ROOT";
    /**
     * A plain label with no placeholder; the version value itself is shown by the caller beside
     * it.
     */
    public static final String APPLICATION_SERVER_VERSION = "APPLICATION_SERVER_VERSION";
    public static final String APPLICATION_DESCRIPTION = "APPLICATION_DESCRIPTION";
    public static final String APPLICATION_URL_MATCH_MAP = "APPLICATION_URL_MATCH_MAP";
    public static final String APPLICATION_AUTH_FILTER = "APPLICATION_AUTH_FILTER";
    /**
     * The text for this key is a checkbox-style label with no placeholder, looked up the same way
     * as the other labels in this group.
     */
    public static final String APPLICATION_ENABLE_SPRING_EXT = "APPLICATION_ENABLE_SPRING_EXT";
    public static final String APPLICATION_JAVA_CHAR_SET = "APPLICATION_JAVA_CHAR_SET";
    /**
     * The header key and INPUT_CHAR_SET below hold the same text; keeping both keys lets a table
     * header and a table row label be changed independently.
     */
    public static final String INPUT_CHAR_SETS_HEADER = "INPUT_CHAR_SETS_HEADER";
    public static final String INPUT_CHAR_SET="INPUT_CHAR_SET";
    /**
     * Hint pattern with two placeholders, {0} and {1}, for the names of the two kinds of data read
     * with the character set; both arguments have to be supplied when it is formatted, or
     * MessageFormat leaves the missing placeholder in the output.
     */
    public static final String INPUT_CHAR_SET_TABLE_HINT="INPUT_CHAR_SET_TABLE_HINT";
    public static final String INPUT_RESOURCE_PATH="INPUT_RESOURCE_PATH";
    /**
     * Header counterpart of CHAR_SET_MAPPING; as with the input character set pair, both rows
     * carry the same text.
     */
    public static final String CHAR_SET_MAPPINGS_HEADER = "CHAR_SET_MAPPINGS_HEADER";
    public static final String CHAR_SET_MAPPING = "CHAR_SET_MAPPING";
    /**
     * Unlike INPUT_CHAR_SET_TABLE_HINT, this hint has no placeholder and no quote characters, so
     * running it through MessageFormat returns it unchanged and reading it with getString alone is
     * enough.
     */
    public static final String CHAR_SET_MAPPING_TABLE_HINT="CHAR_SET_MAPPING_TABLE_HINT";
    /**
     * Column label for the IANA side of a character set mapping row, paired with
     * APPLICATION_JAVA_CHAR_SET for the Java side.
     */
    public static final String CHAR_IANA_CHARACTER_SET = "CHAR_IANA_CHARACTER_SET";

    // Fast Swap
    public static final String FAST_SWAP = "FAST_SWAP";
    /**
     * The keys for this section start after the FAST_SWAP section title; none of their texts has a
     * placeholder, so a plain getString gives the final label.
     */
    public static final String FASTSWAP_ENABLE_CLASS_REDEF = "FASTSWAP_ENABLE_CLASS_REDEF";
    /**
     * Label only; the unit of the interval is not part of this text, so a caller that needs one
     * has to add it, for example with the SECONDS text.
     */
    public static final String FASTSWAP_REFRESH_INTERVAL = "FASTSWAP_REFRESH_INTERVAL";
    public static final String FASTSWAP_REDEF_TASK_LIMIT = "FASTSWAP_REDEF_TASK_LIMIT";
    
    // Logging
    public static final String LOGGING = "LOGGING";
    /**
     * All keys in this logging group have rows with plain labels; the only one with trailing
     * whitespace is LOGGING_DATE_FORMAT_PATTERN, whose stored text ends with a space that
     * getString returns as is.
     */
    public static final String LOGGING_DISABLE_MANAGED_CONN = "LOGGING_DISABLE_MANAGED_CONN";
    public static final String LOGGING_WRITE_TO_SYSTEM_LOG = "LOGGING_WRITE_TO_SYSTEM_LOG";
    public static final String LOGGING_WRITE_TO_WEBAPP_LOG = "LOGGING_WRITE_TO_WEBAPP_LOG";
    public static final String LOGGING_LOG_FILE = "LOGGING_LOG_FILE";
    public static final String LOGGING_DATE_FORMAT_PATTERN = "LOGGING_DATE_FORMAT_PATTERN";
    public static final String LOGGING_LOG_FILE_ROTATION = "LOGGING_LOG_FILE_ROTATION";
    /**
     * First of three rotation choices (by size, by time, none); each has its own key and row, so a
     * selector built from these three lookups gets three distinct texts.
     */
    public static final String LOGGING_BY_SIZE = "LOGGING_BY_SIZE";
    public static final String LOGGING_BY_TIME = "LOGGING_BY_TIME";
    public static final String LOGGING_NO_ROTATION = "LOGGING_NO_ROTATION";
    /**
     * Plain label; its value unit comes from a separate key such as BYTES rather than from this
     * text.
     */
    public static final String LOGGING_FILE_SIZE_LIMIT = "LOGGING_FILE_SIZE_LIMIT";
    public static final String LOGGING_ROTATION_DIR = "LOGGING_ROTATION_DIR";
    public static final String LOGGING_ROTATE_LOG_ON_STARTUP = "LOGGING_ROTATE_LOG_ON_STARTUP";
    /**
     * The text for this key and LOGGING_LOG_FILE_LIMIT differ, even though both relate to limiting
     * log files; they are separate rows and separate lookups.
     */
    public static final String LOGGING_LIMIT_NO_OF_OLD_LOG = "LOGGING_LIMIT_NO_OF_OLD_LOG";
    public static final String LOGGING_LOG_FILE_LIMIT = "LOGGING_LOG_FILE_LIMIT";
    public static final String LOGGING_ROTATION_START_TIME = "LOGGING_ROTATION_START_TIME";
    /**
     * The hint text describes the expected h:mm time layout and its ranges in fixed words, with no
     * placeholder, so it can be shown as returned by getString.
     */
    public static final String LOGGING_ROTATION_START_TIME_HINT = "LOGGING_ROTATION_START_TIME_HINT";    
    public static final String LOGGING_ROTATION_INTERVAL = "LOGGING_ROTATION_INTERVAL";
    /**
     * Its text is the same string as the one for LOGGING_BY_TIME; the two keys are still looked up
     * separately, so changing one row leaves the other text as it is.
     */
    public static final String LOGGING_HOURS = "LOGGING_HOURS";    
    
    // Container - General
    public static final String CON_GENERAL_OPTIM_SERIALIZATION = "CON_GENERAL_OPTIM_SERIALIZATION";
    /**
     * The stored text holds placeholder {0} in the middle of the sentence; a caller must format it
     * with the name to insert, or the braces appear on screen.
     */
    public static final String CON_GENERAL_ARCHIVE_REAL_PATH = "CON_GENERAL_ARCHIVE_REAL_PATH";
    /**
     * This text already ends with the deprecated marker in parentheses, so adding the DEPRECATED
     * text to it as well would show the marker twice.
     */
    public static final String CON_GENERAL_SESSION_MONITORING = "CON_GENERAL_SESSION_MONITORING";
    public static final String CON_GENERAL_ALLOW_ADMIN_TRAFFIC = "CON_GENERAL_ALLOW_ADMIN_TRAFFIC";
    public static final String CON_GENERAL_SAVE_SESSIONS_ENABLED = "CON_GENERAL_SAVE_SESSIONS_ENABLED";
    /**
     * Pattern with one placeholder {0} for the location classes are loaded from first; it needs
     * formatting like CON_GENERAL_ARCHIVE_REAL_PATH.
     */
    public static final String CON_GENERAL_LOAD_WEB_INF_CLASSES = "CON_GENERAL_LOAD_WEB_INF_CLASSES";        
    public static final String CON_GENERAL_DISABLE_ACCESS_LOGGING = "CON_GENERAL_DISABLE_ACCESS_LOGGING";        
    public static final String CON_GENERAL_DISABLE_IMPLICIT_SERVLET_MAPPING = "CON_GENERAL_DISABLE_IMPLICIT_SERVLET_MAPPING";        
    public static final String CON_GENERAL_TEMP_DIR = "CON_GENERAL_TEMP_DIR";        
    /**
     * Pattern with one placeholder {0} for the type name that precedes the Japanese word for type.
     */
    public static final String CON_GENERAL_DEFAULT_MIME_TYPE = "CON_GENERAL_DEFAULT_MIME_TYPE";            
    public static final String CON_GENERAL_REDIRECT_CONTENT_TYPE = "CON_GENERAL_REDIRECT_CONTENT_TYPE";            
    public static final String CON_GENERAL_REDIRECT_CONTENT = "CON_GENERAL_REDIRECT_CONTENT";            
    /**
     * Last container label; its text has no placeholder, so the pool size number is shown beside
     * it rather than inside it.
     */
    public static final String CON_GENERAL_SERVLET_POOL_SIZE = "CON_GENERAL_SERVLET_POOL_SIZE";            
    

    // Directories - Directory Index Generation
    public static final String DIR_INDEX_HEADER = "DIR_INDEX_HEADER";
    /**
     * The stored text is a full sentence rather than a short label, and it has no placeholder, so
     * it is shown as looked up.
     */
    public static final String DIR_INDEX_GENERATE_DIR_LIST = "DIR_INDEX_GENERATE_DIR_LIST";
    public static final String DIR_INDEX_DIR_SORT_KEY = "DIR_INDEX_DIR_SORT_KEY";
    
    // Directories - Native IO
    public static final String NATIVE_IO_HEADER = "NATIVE_IO_HEADER";
    /**
     * Section header and option texts for native I/O; the header text itself says the option
     * applies to one operating system only, while the option label does not repeat it.
     */
    public static final String NATIVE_IO_ENABLE_NATIVE_IO = "NATIVE_IO_ENABLE_NATIVE_IO";
    /**
     * Plain label; the size unit comes from elsewhere, such as the BYTES key.
     */
    public static final String NATIVE_IO_MIN_FILE_SIZE = "NATIVE_IO_MIN_FILE_SIZE";        
    
    // Directories - Reload Check Interval
    public static final String RELOAD_HEADER = "RELOAD_HEADER";
    /**
     * The three keys under RELOAD_HEADER label a header and two items; RELOAD_SERVLETS has the
     * same text as the SERVLETS page name but its own row.
     */
    public static final String RELOAD_RELOADING = "RELOAD_RELOADING";
    public static final String RELOAD_RES = "RELOAD_RES";
    public static final String RELOAD_SERVLETS = "RELOAD_SERVLETS";        

    // Request Handling
    public static final String REQUEST_HEADER = "REQUEST_HEADER";    
    /**
     * Four option labels follow REQUEST_HEADER, each a plain text with no placeholder.
     */
    public static final String REQUEST_AUTH_FWD_REQUEST = "REQUEST_AUTH_FWD_REQUEST";
    public static final String REQUEST_FILTER_DISPATCHED_REQUESTS = "REQUEST_FILTER_DISPATCHED_REQUESTS";
    public static final String REQUEST_REDIRECT_WITH_ABS_URL = "REQUEST_REDIRECT_WITH_ABS_URL";
    public static final String REQUEST_RETAIN_PROTOCOL = "REQUEST_RETAIN_PROTOCOL";
    
    // Security
    public static final String CON_SEC_PROXY_CLIENT_ID_CERT = "CON_SEC_PROXY_CLIENT_ID_CERT";
    /**
     * Option labels for the container's security settings, distinct from the SEC_ keys further
     * down, which label the security page tables.
     */
    public static final String CON_SEC_RELOGIN_ENABLED = "CON_SEC_RELOGIN_ENABLED";
    /**
     * The text contains a parenthesized qualifier as part of the label itself, not as a
     * placeholder, so no formatting is needed.
     */
    public static final String CON_SEC_ALLOW_ALL_ROLES = "CON_SEC_ALLOW_ALL_ROLES";
    
    
    // Virtual Directory Mapping
    public static final String DIR_HEADER = "DIR_HEADER";
    /**
     * Plural and singular keys for local paths hold the same text in contents, as do
     * DIR_URL_PATTERNS and DIR_URL_PATTERN; the pairs stay separate keys so a table header and its
     * row label are looked up independently.
     */
    public static final String DIR_LOCAL_PATHS = "DIR_LOCAL_PATHS";
    public static final String DIR_LOCAL_PATH = "DIR_LOCAL_PATH";
    public static final String DIR_URL_PATTERNS = "DIR_URL_PATTERNS";
    public static final String DIR_URL_PATTERN = "DIR_URL_PATTERN";
    
    // Jsps    
    public static final String JSP_BACKWARD_COMPATIBLE = "JSP_BACKWARD_COMPATIBLE";
    /**
     * The text holds placeholder {0} for what exact mapping applies to; it must be formatted
     * before display like the other {0} patterns.
     */
    public static final String JSP_EXACT_MAPPING = "JSP_EXACT_MAPPING";
    public static final String JSP_RUN_TIME_EXPR = "JSP_RUN_TIME_EXPR";
    public static final String JSP_OPTIMIZE_JAVA_EXPR = "JSP_OPTIMIZE_JAVA_EXPR";
    public static final String JSP_RES_PROVIDER = "JSP_RES_PROVIDER";
    /**
     * The key is used exactly as spelled here; its string value must match the first element of
     * its row in contents letter for letter, which it does because the row refers to this constant
     * rather than repeating the string.
     */
    public static final String JSP_COMPLIATION_TIMING = "JSP_COMPLIATION_TIMING";
    public static final String JSP_PRECOMPILE = "JSP_PRECOMPILE";
    public static final String JSP_PRECOMPILE_CONTINUE = "JSP_PRECOMPILE_CONTINUE";
    public static final String JSP_RECOMPILATION = "JSP_RECOMPILATION";    
    /**
     * Its text is the same string as the JSP page name key, but it has its own row, so the section
     * label and the page name can differ if either row changes.
     */
    public static final String JSP_JSPS = "JSP_JSPS";
    public static final String JSP_GEN_FILES = "JSP_GEN_FILES";
    public static final String JSP_WORKING_DIR = "JSP_WORKING_DIR";
    public static final String JSP_PACKAGE_PREFIX = "JSP_PACKAGE_PREFIX";
    public static final String JSP_SUPERCLASS = "JSP_SUPERCLASS";
    public static final String JSP_DEFAULT_FILE_NAME = "JSP_DEFAULT_FILE_NAME";
    public static final String JSP_KEEP_GEN = "JSP_KEEP_GEN";
    /**
     * A plain option label; the standard number in the text is fixed words, not a placeholder.
     */
    public static final String JSP_DEBUG = "JSP_DEBUG";
    public static final String JSP_OUTPUT_OPTIONS = "JSP_OUTPUT_OPTIONS";    
    public static final String JSP_DEFAULT_CHAR_ENCODING = "JSP_DEFAULT_CHAR_ENCODING";    
    /**
     * This text and JSP_PRINT_DEBUG below are option labels with no placeholders, each under its
     * own key.
     */
    public static final String JSP_PRINT_NULLS = "JSP_PRINT_NULLS";
    public static final String JSP_PRINT_DEBUG = "JSP_PRINT_DEBUG";
    public static final String JSP_COMPRESS_HTML = "JSP_COMPRESS_HTML";    
    
    // Library Reference
    public static final String LIB_REF = "LIB_REF";
    /**
     * Library reference labels under LIB_REF; all four texts are plain, with version values shown
     * beside the spec and implementation labels rather than inside them.
     */
    public static final String LIB_NAME = "LIB_NAME";
    public static final String LIB_SPEC_VERSION = "LIB_SPEC_VERSION";
    public static final String LIB_IMPL_VERSION = "LIB_IMPL_VERSION";
    public static final String LIB_MATCH_VERSION = "LIB_MATCH_VERSION";
    
    // References
    public static final String REF_REF_NAME = "REF_REF_NAME";
    /**
     * Type and value column labels for a resource reference lookup; REF_RES_JNDI and REF_RES_LINK
     * below label the two kinds a type can take in this editor's texts.
     */
    public static final String REF_RES_LOOKUP_TYPE ="REF_RES_LOOKUP_TYPE";
    public static final String REF_RES_LOOKUP_VAL ="REF_RES_LOOKUP_VAL";
    public static final String REF_RES_JNDI = "REF_RES_JNDI";
    public static final String REF_RES_LINK = "REF_RES_LINK";
    /**
     * Each _HEADER key in this references group has a matching _ROW key with the same text in
     * contents, one for a table header and one for its row label; the pairs run through the EJB,
     * message destination, service, call property and stub property tables.
     */
    public static final String REF_RES_REF_HEADER = "REF_RES_REF_HEADER";
    public static final String REF_RES_REF_ROW = "REF_RES_REF_ROW";    
    public static final String REF_RES_ENV_HEADER = "REF_RES_ENV_HEADER";    
    public static final String REF_RES_ENV_ROW = "REF_RES_ENV_ROW";     
    public static final String REF_EJB_HEADER = "REF_EJB_HEADER";    
    public static final String REF_EJB_ROW = "REF_EJB_ROW";    
    
    /**
     * Column labels for the EJB reference table; the JNDI name label here is a separate row from
     * REF_RES_JNDI, which holds only the letters JNDI.
     */
    public static final String REF_EJB_REF_NAME = "REF_EJB_REF_NAME";    
    public static final String REF_EJB_JNDI_NAME = "REF_EJB_JNDI_NAME";    
    public static final String REF_MSG_DEST_HEADER = "REF_MSG_DEST_HEADER";    
    public static final String REF_MSG_DEST_ROW = "REF_MSG_DEST_ROW";     
    public static final String REF_MSG_DEST_NAME = "REF_MSG_DEST_NAME";     
    /**
     * Labels for message destination settings; none has a placeholder, so they are read with a
     * plain getString.
     */
    public static final String REF_MSG_DEST_CTX_FACTORY = "REF_MSG_DEST_CTX_FACTORY";     
    public static final String REF_MSG_DEST_PROVIDER_URL = "REF_MSG_DEST_PROVIDER_URL";     
    
    public static final String REF_SERVICE_HEADER = "REF_SERVICE_HEADER";    
    public static final String REF_SERVICE_ROW = "REF_SERVICE_ROW";    
    /**
     * The text keeps the WSDL URL abbreviation in Latin letters, with no placeholder.
     */
    public static final String REF_SERVICE_WSDL_URL = "REF_SERVICE_WSDL_URL";    
    public static final String REF_SERVICE_CALL_PROP_HEADER = "REF_SERVICE_CALL_PROP_HEADER";    
    public static final String REF_SERVICE_CALL_PROP_ROW = "REF_SERVICE_CALL_PROP_ROW";     
    /**
     * Service port labels; REF_SERVICE_PORT_INFO and REF_SERVICE_PORT have different texts even
     * though they name related fields.
     */
    public static final String REF_SERVICE_PORT_INFO = "REF_SERVICE_PORT_INFO";     
    public static final String REF_SERVICE_PORT = "REF_SERVICE_PORT";     
    public static final String REF_SERVICE_STUB_PROP_HEADER = "REF_SERVICE_STUB_PROP_HEADER";     
    public static final String REF_SERVICE_STUB_PROP_ROW = "REF_SERVICE_STUB_PROP_ROW";     
        
    // Security - Run As
    public static final String SEC_RUN_AS_ROLE_ASSIGN_HEADER = "SEC_RUN_AS_ROLE_ASSIGN_HEADER";    
    /**
     * Header and row keys for the run-as table hold the same text; SEC_ROLE, SEC_ROLE_NAME and
     * SEC_PRINCIPAL are its column labels.
     */
    public static final String SEC_RUN_AS_ROLE_ASSIGN_ROW = "SEC_RUN_AS_ROLE_ASSIGN_ROW";    
    public static final String SEC_ROLE = "SEC_ROLE";    
    public static final String SEC_ROLE_NAME = "SEC_ROLE_NAME";    
    public static final String SEC_PRINCIPAL = "SEC_PRINCIPAL";    
        
    // Security - Permissions
    public static final String SEC_PERMISSIONS_HEADER = "SEC_PERMISSIONS_HEADER";    
    /**
     * Same header and row pairing as the run-as table; SEC_DESC further on has the same text as
     * APPLICATION_DESCRIPTION but its own row.
     */
    public static final String SEC_PERMISSIONS_ROW = "SEC_PERMISSIONS_ROW";    
    public static final String SEC_CLASS_NAME = "SEC_CLASS_NAME";    
    public static final String SEC_TARGET = "SEC_TARGET";    
    public static final String SEC_ACTIONS = "SEC_ACTIONS";    
    /**
     * Description column label; the other permission columns are class name, target and actions,
     * each a plain text.
     */
    public static final String SEC_DESC = "SEC_DESC";    
                
    // Security - Role Assignments
    public static final String SEC_ROLE_ASSIGN_HEADER = "SEC_ROLE_ASSIGN_HEADER";    
    /**
     * Role assignment header and row share their text; SEC_PRINCIPALS_HEADER below has the same
     * text as SEC_PRINCIPAL, while SEC_PRINCIPALS_ROW adds the word for name.
     */
    public static final String SEC_ROLE_ASSIGN_ROW = "SEC_ROLE_ASSIGN_ROW";    
    /**
     * A plain option label with no placeholder, shown as looked up.
     */
    public static final String SEC_DEFINED_EXTERNALLY = "SEC_DEFINED_EXTERNALLY";    
    public static final String SEC_PRINCIPALS_HEADER = "SEC_PRINCIPALS_HEADER";    
    public static final String SEC_PRINCIPALS_ROW = "SEC_PRINCIPALS_ROW";     
        
    // Servlet Decriptors
    public static final String SERVLET_TABLE_ROW = "SERVLET_TABLE_ROW";    
    /**
     * Column labels for the servlet descriptor table; the run, init and destroy labels each name a
     * principal and share the same ending but are separate rows.
     */
    public static final String SERVLET_NAME = "SERVLET_NAME";    
    public static final String SERVLET_RUN = "SERVLET_RUN";    
    public static final String SERVLET_INIT = "SERVLET_INIT";    
    public static final String SERVLET_DESTROY = "SERVLET_DESTROY";    
            
    // Session
    public static final String SESSION_SHARING = "SESSION_SHARING";    
    /**
     * Session option labels; each is a plain text with no placeholder, so no formatting step is
     * needed for any key in the session group.
     */
    public static final String SESSION_DEBUG = "SESSION_DEBUG";    
    public static final String SESSION_TRACKING = "SESSION_TRACKING";    
    public static final String SESSION_URL_REWRITING = "SESSION_URL_REWRITING";    
    public static final String SESSION_ENCODE_ID = "SESSION_ENCODE_ID";
    /**
     * Label for the session ID length; the number itself is shown beside it by the caller.
     */
    public static final String SESSION_ID_LENGTH = "SESSION_ID_LENGTH";
    
    public static final String SESSION_MONITORING_ATTR = "SESSION_MONITORING_ATTR";
    public static final String SESSION_IN_MEMORY_SESSIONS = "SESSION_IN_MEMORY_SESSIONS";
    /**
     * The stored text for this key ends with a space, which getString returns unchanged; a caller
     * comparing or measuring the text sees that extra character.
     */
    public static final String SESSION_UNLIMITED = "SESSION_UNLIMITED";
    public static final String SESSION_MAX_SESSIONS = "SESSION_MAX_SESSIONS";    
    
    public static final String SESSION_DISPOSAL = "SESSION_DISPOSAL";    
    /**
     * Timeout and cleanup interval labels carry no unit, so a unit such as the SECONDS text has to
     * be added separately where one is shown.
     */
    public static final String SESSION_TIMEOUT = "SESSION_TIMEOUT";    
    public static final String SESSION_CLEANUP_INTERVAL = "SESSION_CLEANUP_INTERVAL";    
    
    /**
     * The section title and the labels up to SESSION_COOKIE_DURATION cover cookie settings; the
     * Latin word for cookie is kept inside each Japanese text.
     */
    public static final String SESSION_COOKIES = "SESSION_COOKIES";    
    public static final String SESSION_ENABLE_COOKIES = "SESSION_ENABLE_COOKIES";    
    public static final String SESSION_HTTP_PROXY_CACHE = "SESSION_HTTP_PROXY_CACHE";    
    public static final String SESSION_SHARING_HTTPS_ENABLED = "SESSION_SHARING_HTTPS_ENABLED";    
    public static final String SESSION_HTTP_ONLY = "SESSION_HTTP_ONLY";    
    public static final String SESSION_COOKIE_NAME = "SESSION_COOKIE_NAME";    
    public static final String SESSION_COOKIE_COMMENT = "SESSION_COOKIE_COMMENT";    
    public static final String SESSION_COOKIE_DOMAIN = "SESSION_COOKIE_DOMAIN";    
    public static final String SESSION_COOKIE_PATH = "SESSION_COOKIE_PATH";    
    public static final String SESSION_COOKIE_LIFESPAN = "SESSION_COOKIE_LIFESPAN";    
    /**
     * This option label and SESSION_COOKIE_DURATION below are separate rows, so the never-expire
     * choice and the duration field can be labelled independently.
     */
    public static final String SESSION_COOKIE_NEVER_EXPIRE = "SESSION_COOKIE_NEVER_EXPIRE";    
    public static final String SESSION_COOKIE_DURATION = "SESSION_COOKIE_DURATION";        
    
    public static final String SESSION_PER_STORE = "SESSION_PER_STORE";    
    /**
     * Persistent store labels; some keep Latin abbreviations inside the Japanese text, such as the
     * PS and DS prefixes, and none has a placeholder.
     */
    public static final String SESSION_PER_STORE_TYPE = "SESSION_PER_STORE_TYPE";    
    public static final String SESSION_PER_STORE_DIR = "SESSION_PER_STORE_DIR";    
    public static final String SESSION_PER_CACHE_SIZE = "SESSION_PER_CACHE_SIZE";    
    public static final String SESSION_PER_JDBC_POOL = "SESSION_PER_JDBC_POOL";    
    public static final String SESSION_PER_DATA_JNDI = "SESSION_PER_DATA_JNDI";    
    public static final String SESSION_PER_TABLE_NAME = "SESSION_PER_TABLE_NAME";    
    public static final String SESSION_PER_ALT_COLUMN_NAME = "SESSION_PER_ALT_COLUMN_NAME";    
    /**
     * The three flush and queue settings here have the same plain-label layout as the rest of the
     * persistent store group.
     */
    public static final String SESSION_PER_FLUSH_INTERVAL = "SESSION_PER_FLUSH_INTERVAL" ;
    public static final String SESSION_PER_FLUSH_THRESHOLD = "SESSION_PER_FLUSH_THRESHOLD" ;
    public static final String SESSION_PER_QUEUE_TIMEOUT = "SESSION_PER_QUEUE_TIMEOUT" ;
    public static final String SESSION_PER_COOKIE_NAME = "SESSION_PER_COOKIE_NAME";    
    
    // Work Manager
    public static final String WORK_MANAGER = "WORK_MANAGER";    
    /**
     * Work manager labels start here and run to the end of the key list; the only texts with
     * placeholders in this group are the two duplicate-error keys at the end.
     */
    public static final String WORK_MANAGER_NAME = "WORK_MANAGER_NAME";    
    public static final String WORK_STUCK_THREAD_POLICY = "WORK_STUCK_THREAD_POLICY";    
    /**
     * Plain text for the empty choice; it is the same word for none used only by this key in the
     * table.
     */
    public static final String WORK_NONE = "WORK_NONE";
    public static final String WORK_SHUTDOWN_TRIGGER ="WORK_SHUTDOWN_TRIGGER" ;
    public static final String WORK_IGNORE_STUCK_THREADS ="WORK_IGNORE_STUCK_THREADS" ;
    public static final String WORK_MAX_STUCK_THREAD_TIME =  "WORK_MAX_STUCK_THREAD_TIME" ;
    public static final String WORK_STUCK_THREAD_COUNT ="WORK_STUCK_THREAD_COUNT" ;
    public static final String WORK_SCHEDULING_GUIDELINES =  "WORK_SCHEDULING_GUIDELINES" ;
    public static final String WORK_SCHEDULING_GUIDELINE_ROW =  "WORK_SCHEDULING_GUIDELINE_ROW" ;
    /**
     * Column label for the scheduling guideline type; the three request-class keys after it label
     * the choices that type can take.
     */
    public static final String WORK_SCHEDULING_TYPE =  "WORK_SCHEDULING_TYPE" ;    
    public static final String WORK_RESPONSE_TIME_REQUEST_CLASS =  "WORK_RESPONSE_TIME_REQUEST_CLASS" ;
    public static final String WORK_FAIR_SHARE_REQUEST_CLASS =  "WORK_FAIR_SHARE_REQUEST_CLASS" ;    
    public static final String WORK_CONTEXT_REQUEST_CLASS =  "WORK_CONTEXT_REQUEST_CLASS" ;    
    public static final String WORK_REQUEST_CLASS_REF =   "WORK_REQUEST_CLASS_REF";
    /**
     * Each constraint key has a matching _REF key for its reference field; the pairs differ in
     * text by the trailing word for reference.
     */
    public static final String WORK_MIN_THREAD_CONS = "WORK_MIN_THREAD_CONS" ;
    public static final String WORK_MIN_THREAD_CONS_REF =  "WORK_MIN_THREAD_CONS_REF";
    public static final String WORK_MAX_THREAD_CONS = "WORK_MAX_THREAD_CONS" ;
    public static final String WORK_MAX_THREAD_CONS_REF =  "WORK_MAX_THREAD_CONS_REF";    
    public static final String WORK_CAPACITY_CONS = "WORK_CAPACITY_CONS" ;
    public static final String WORK_CAPACITY_CONS_REF =  "WORK_CAPACITY_CONS_REF";
    public static final String WORK_LIMIT_TYPE ="WORK_LIMIT_TYPE";    
    /**
     * One of two limit-type choices, with WORK_LIMIT_BY_CONN_POOL; WORK_MAX_CONN_POOL holds the
     * same text as that second choice under its own key.
     */
    public static final String WORK_LIMIT_FIXED  = "WORK_LIMIT_FIXED"; 
    public static final String WORK_LIMIT_BY_CONN_POOL  = "WORK_LIMIT_BY_CONN_POOL";   
    public static final String WORK_MAX_CONN_POOL = "WORK_MAX_CONN_POOL";
    /**
     * Thread count labels with no placeholder; the counts are shown beside them by the caller.
     */
    public static final String WORK_MAX_THREAD_COUNT = "WORK_MAX_THREAD_COUNT";
    public static final String WORK_MIN_THREAD_COUNT =  "WORK_MIN_THREAD_COUNT";
    public static final String WORK_CAPACITY =  "WORK_CAPACITY";    
    public static final String WORK_RESPONSE_TIME_GOAL =  "WORK_RESPONSE_TIME_GOAL";
    /**
     * Unit label for milliseconds, meant to sit next to the response time goal field.
     */
    public static final String WORK_MILLISECS =  "WORK_MILLISECS";    
    public static final String WORK_FAIR_SHARE =  "WORK_FAIR_SHARE";   
    public static final String WORK_CONTEXT_CASES =  "WORK_CONTEXT_CASES";    
    /**
     * Header and row keys for the context case table share their text, like the other header and
     * row pairs in this table.
     */
    public static final String WORK_CONTEXT_CASE_ROW =  "WORK_CONTEXT_CASE_ROW";    
    public static final String WORK_CONTEXT_ENTITY_NAME =  "WORK_CONTEXT_ENTITY_NAME";    
    public static final String WORK_CONTEXT_CASE_REQUEST_CLASS =  "WORK_CONTEXT_CASE_REQUEST_CLASS";    
    public static final String WORK_CONTEXT_USER =  "WORK_CONTEXT_USER";    
    public static final String WORK_CONTEXT_GROUP =  "WORK_CONTEXT_GROUP";    
    /**
     * Title pattern with one placeholder {0} for the name of what was being inserted; it must be
     * formatted before use as a title.
     */
    public static final String WORK_SCHEDULING_DUPLICATE_ERROR_TITLE =  "WORK_SCHEDULING_DUPLICATE_ERROR_TITLE";
    /**
     * The stored message holds two \n line breaks before placeholder {0}, so formatting it with a
     * list of element names puts that list on its own paragraph after a blank line; if several
     * names are passed as one string, any line breaks inside it are kept as given.
     */
    public static final String WORK_SCHEDULING_DUPLICATE_ERROR_MESSAGE =  "WORK_SCHEDULING_DUPLICATE_ERROR_MESSAGE";    

    /**
     * Rows of key and text pairs that ListResourceBundle turns into its lookup map; each row has
     * exactly two elements, the first a key constant from above and the second a Japanese String.
     * ListResourceBundle rejects a null key or value with NullPointerException when it builds the
     * map, and no key appears twice here, so no row shadows another. A lookup such as
     * getString(SESSION) on the bundle that getBundle returns for a Japanese locale finds the row
     * holding SESSION and returns its text; comment lines inside the table only group the rows and
     * have no effect on lookup.
     */
    static final Object[][] contents = {
                                        {APPLICATION, "アプリケーション"},
                                        {CONTAINER, "コンテナ"},
                                        {DIRECTORIES, "ディレクトリ"},
                                        {JSP, "JSP"},
                                        {LIBRARIES, "ライブラリ"},
                                        {REFERENCES, "参照"},
                                        {SECURITY, "セキュリティ"},
                                        {SERVLETS, "サーブレット"},
                                        {SESSION, "セッション"},
                                        {WORK_PRIORITY, "作業優先度"},
    
                                        {HELP, "ヘルプ"},
                                        {BROWSE, "参照"},
                                        {DEPRECATED, "(非推奨)"},
                                        {SECONDS, "秒"},                                        
                                        {GENERAL_HEADER, "一般"},                                        
                                        {SECURITY_HEADER, "セキュリティ"},     
                                        {BYTES, "バイト"},     
                                        {DISPATCH_POLICY, "ディスパッチ・ポリシー"},
                                        
                                        // Preference strings
                                        {CHECK_LABEL, "{0}のトリガー{1}に対する変更のチェック頻度を示します。"},
                                        {CHECK_INTERVAL, "この間隔での{0}のチェック"},
                                        {NEVER_CHECK, "{0}はチェックしない"},
                                        {CONSTANTLY_CHECK, "{0}の継続チェック"},
    
                                        // Collection Element Table Header Values
                                        {NAME, "名前"},
                                        {VALUE, "値"},
                                        
                                        
                                        {TABLE_DEPENDENT_VALUE_NOT_SPECIFIED, "まず列\"{0}\"の値を指定する必要があります"},
                                        {DESC_ELEMENT_DIALOG_TITLE, "{0}の選択"},
            
            
                                        // Context strings
                                        {APPLICATION_HEADER,"WebLogic Webアプリケーション・デプロイメント・ディスクリプタ"},
                                        {APPLICATION_PAGE,"アプリケーション・ページ"},
                                        {APPLICATION_CONTEXT_ROOT,"コンテキスト・ルート"},
                                        {APPLICATION_SERVER_VERSION,"サーバー・バージョン"},
                                        {APPLICATION_DESCRIPTION,"説明"},
                                        {APPLICATION_URL_MATCH_MAP,"URL一致マップ"},
                                        {APPLICATION_AUTH_FILTER,"認証フィルタ"},
                                        {APPLICATION_ENABLE_SPRING_EXT, "スプリング拡張の有効化"},
                                        {APPLICATION_JAVA_CHAR_SET,"Java文字セット"},
                                        {INPUT_CHAR_SETS_HEADER, "文字セット入力"},
                                        {INPUT_CHAR_SET, "文字セット入力"},
                                        {INPUT_CHAR_SET_TABLE_HINT,"{0}および{1}データの読取りに使用する文字セットを定義します。" },
                                        {INPUT_RESOURCE_PATH,"リソース・パス"},
                                        {CHAR_SET_MAPPINGS_HEADER, "文字セット・マッピング"},
                                        {CHAR_SET_MAPPING, "文字セット・マッピング"},
                                        {CHAR_SET_MAPPING_TABLE_HINT, "Internet Assigned Numbers Authority (IANA)文字セットをJava文字セットに明示的にマップします。" },                                        
                                        {CHAR_IANA_CHARACTER_SET, "IANA文字セット"},


                                        // Fast Swap
                                        {FAST_SWAP, "高速スワップ"},
                                        {FASTSWAP_ENABLE_CLASS_REDEF, "クラス再定義の有効化"},
                                        {FASTSWAP_REFRESH_INTERVAL, "リフレッシュ間隔"},
                                        {FASTSWAP_REDEF_TASK_LIMIT, "再定義タスク制限"},            
            
                                        // Logging
                                        {LOGGING, "ロギング"},
                                        {LOGGING_DISABLE_MANAGED_CONN, "管理接続ロギングの無効化"},
                                        {LOGGING_WRITE_TO_SYSTEM_LOG, "システム・ログへの書込み"},
                                        {LOGGING_WRITE_TO_WEBAPP_LOG, "Webアプリケーション・ログへの書込み"},
                                        {LOGGING_LOG_FILE, "ログ・ファイル"},
                                        {LOGGING_DATE_FORMAT_PATTERN, "日付フォーマット・パラメータ "},
                                        {LOGGING_LOG_FILE_ROTATION, "ログ・ファイルのローテーション"},
                                        {LOGGING_BY_SIZE, "サイズ"},
                                        {LOGGING_BY_TIME, "時間"},
                                        {LOGGING_NO_ROTATION, "ローテーションなし"},
                                        {LOGGING_FILE_SIZE_LIMIT, "ファイル・サイズ制限"},
                                        {LOGGING_ROTATION_DIR, "ローテーション・ディレクトリ"},
                                        {LOGGING_ROTATE_LOG_ON_STARTUP, "サーバー起動時のログ・ファイルのローテーション"},
                                        {LOGGING_LIMIT_NO_OF_OLD_LOG, "旧ログ・ファイル数の制限"},
                                        {LOGGING_LOG_FILE_LIMIT, "ログ・ファイル制限"},
                                        {LOGGING_ROTATION_START_TIME, "ローテーション開始時間"},
                                        {LOGGING_ROTATION_START_TIME_HINT, "(h:mmのhは1-24、mmは0-59)"},
                                        {LOGGING_ROTATION_INTERVAL, "ローテーション間隔"},
                                        {LOGGING_HOURS, "時間"},

            
                                        // Container - General        
                                        {CON_GENERAL_OPTIM_SERIALIZATION, "オプティミスティック・シリアライズの有効化"},
                                        {CON_GENERAL_ARCHIVE_REAL_PATH, "アーカイブされたWebアプリケーションの{0}結果の有効化"},
                                        {CON_GENERAL_SESSION_MONITORING, "セッション監視の有効化(非推奨)"},
                                        {CON_GENERAL_ALLOW_ADMIN_TRAFFIC, "管理チャネル上の通信許可"},
                                        {CON_GENERAL_SAVE_SESSIONS_ENABLED, "Webアプリケーション再デプロイ時のセッション保存"},
                                        {CON_GENERAL_LOAD_WEB_INF_CLASSES, "{0}からのクラスの優先ロード"},
                                        {CON_GENERAL_DISABLE_ACCESS_LOGGING, "アクセス・ロギング無効化"},        
                                        {CON_GENERAL_DISABLE_IMPLICIT_SERVLET_MAPPING, "暗黙的サーブレット・マッピングの無効化"},        
                                        {CON_GENERAL_TEMP_DIR, "一時ディレクトリ"},    
                                        {CON_GENERAL_DEFAULT_MIME_TYPE, "デフォルト{0}タイプ"},    
                                        {CON_GENERAL_REDIRECT_CONTENT_TYPE, "コンテンツ・タイプのリダイレクト"},    
                                        {CON_GENERAL_REDIRECT_CONTENT, "コンテンツのリダイレクト"},    
                                        {CON_GENERAL_SERVLET_POOL_SIZE, "シングル・スレッド・サーブレット・プール・サイズ"},    
            
                                        // Directories - Directory Index Generation
                                        {DIR_INDEX_HEADER, "ディレクトリ索引生成"},
                                        {DIR_INDEX_GENERATE_DIR_LIST, "索引ファイルが見つからない場合にディレクトリ・リストを生成します"},
                                        {DIR_INDEX_DIR_SORT_KEY, "ディレクトリ・ソート・キー"},

                                        // Directories - Native I/O (Windows only)
                                        {NATIVE_IO_HEADER, "ネイティブIO (Windowsのみ)"},
                                        {NATIVE_IO_ENABLE_NATIVE_IO, "静的ファイル提供のためのネイティブIOの有効化"},
                                        {NATIVE_IO_MIN_FILE_SIZE, "最小ファイル・サイズ"},

                                        // Reload Check Interval
                                        {RELOAD_HEADER, "リロード・チェック間隔"},
                                        {RELOAD_RELOADING, "リロード中"},
                                        {RELOAD_RES, "リソース"},
                                        {RELOAD_SERVLETS, "サーブレット"},

                                        // Request Handling
                                        {REQUEST_HEADER, "リクエスト処理"},
                                        {REQUEST_AUTH_FWD_REQUEST, "転送されたリクエストの認証"},
                                        {REQUEST_FILTER_DISPATCHED_REQUESTS, "ディスパッチされたリクエストのフィルタ"},
                                        {REQUEST_REDIRECT_WITH_ABS_URL, "絶対URLによるリダイレクト"},
                                        {REQUEST_RETAIN_PROTOCOL, "ログイン後の元のURLからのプロトコル保持"},
                                        
                                        // Security
                                        {CON_SEC_PROXY_CLIENT_ID_CERT,"プロキシ・クライアント・アイデンティティ証明書の有効化"},
                                        {CON_SEC_RELOGIN_ENABLED,"アクセス拒否後の再ログインの有効化"},
                                        {CON_SEC_ALLOW_ALL_ROLES,"レルム内での全ロール許可(対Webアプリケーション)"},
                                        
                                        
            
                                        // Virtual Directories
                                        {DIR_HEADER,"仮想ディレクトリのマッピング"},
                                        {DIR_LOCAL_PATHS,"ローカル・パス"},
                                        {DIR_LOCAL_PATH,"ローカル・パス"},
                                        {DIR_URL_PATTERNS,"URLパターン"},
                                        {DIR_URL_PATTERN,"URLパターン"},

                                        // Jsps
                                        {JSP_BACKWARD_COMPATIBLE,"WLS 9.2以前の下位互換性の有効化"},
                                        {JSP_EXACT_MAPPING,"{0}のリクエストへの完全一致の有効化"},
                                        {JSP_RUN_TIME_EXPR,"パラメータ・タグ名属性でのランタイム式の許可"},
                                        {JSP_OPTIMIZE_JAVA_EXPR,"Java式の最適化"},
                                        {JSP_RES_PROVIDER,"リソース・プロバイダ"},
                                        {JSP_COMPLIATION_TIMING,"コンパイル時間"},
                                        {JSP_PRECOMPILE,"JSPのプリコンパイル"},
                                        {JSP_PRECOMPILE_CONTINUE,"エラー発生時にJSPのプリコンパイルを続行します"},
                                        {JSP_RECOMPILATION,"再コンパイル"},
                                        {JSP_JSPS,"JSP"},
                                        {JSP_GEN_FILES, "生成されたファイル"},
                                        {JSP_WORKING_DIR,"作業ディレクトリ"},
                                        {JSP_PACKAGE_PREFIX,"パッケージ接頭辞"},
                                        {JSP_SUPERCLASS,"スーパークラス"},
                                        {JSP_DEFAULT_FILE_NAME,"デフォルトのファイル名"},
                                        {JSP_KEEP_GEN,"生成されたJavaファイルの保持"},
                                        {JSP_DEBUG,"生成されたJSPへのJSR 45デバッグ情報の追加"},
                                        {JSP_OUTPUT_OPTIONS,"出力オプション"},
                                        {JSP_DEFAULT_CHAR_ENCODING,"デフォルトの文字エンコーディング"},
                                        {JSP_PRINT_NULLS,"null出力"},
                                        {JSP_PRINT_DEBUG,"デバッグ情報印刷"},
                                        {JSP_COMPRESS_HTML,"HTMLテンプレートでの空白の圧縮"},
            
                                        // Library Reference
                                        {LIB_REF,"ライブラリ参照"},
                                        {LIB_NAME,"ライブラリ名"},
                                        {LIB_SPEC_VERSION,"仕様バージョン"},
                                        {LIB_IMPL_VERSION,"実装バージョン"},
                                        {LIB_MATCH_VERSION,"正確なバージョン一致"},               
            
                                        // References
                                        {REF_REF_NAME,"参照名"},
                                        {REF_RES_LOOKUP_TYPE,"リソース参照タイプ"},
                                        {REF_RES_LOOKUP_VAL,"リソース参照値"},
                                        {REF_RES_JNDI,"JNDI"},
                                        {REF_RES_LINK,"リソース・リンク"},
                                        {REF_RES_REF_HEADER,"リソース参照"},
                                        {REF_RES_REF_ROW,"リソース参照"},
                                        {REF_RES_ENV_HEADER,"リソース環境参照"},
                                        {REF_RES_ENV_ROW,"リソース環境参照"},
                                        {REF_EJB_HEADER,"EJB参照"},
                                        {REF_EJB_ROW,"EJB参照"},
                                        {REF_EJB_REF_NAME,"EJB参照名"},
                                        {REF_EJB_JNDI_NAME,"JNDI名"},
                                        {REF_MSG_DEST_HEADER,"メッセージの宛先"},
                                        {REF_MSG_DEST_ROW,"メッセージの宛先"},
                                        {REF_MSG_DEST_NAME,"メッセージ宛先名"},
                                        {REF_MSG_DEST_CTX_FACTORY,"初期コンテキスト・ファクトリ"},
                                        {REF_MSG_DEST_PROVIDER_URL,"プロバイダURL"},
                                        {REF_SERVICE_HEADER,"サービス参照"},
                                        {REF_SERVICE_ROW,"サービス参照"},
                                        {REF_SERVICE_WSDL_URL,"WSDL URL"},
                                        {REF_SERVICE_CALL_PROP_HEADER,"コール・プロパティ"},
                                        {REF_SERVICE_CALL_PROP_ROW,"コール・プロパティ"},
                                        {REF_SERVICE_PORT_INFO,"サービス・ポート情報"},
                                        {REF_SERVICE_PORT,"サービス・ポート"},
                                        {REF_SERVICE_STUB_PROP_HEADER,"スタブ・プロパティ"},
                                        {REF_SERVICE_STUB_PROP_ROW,"スタブ・プロパティ"},
            
                                        // Security - Run As
                                        {SEC_RUN_AS_ROLE_ASSIGN_HEADER,"ロール割当てとして実行"},
                                        {SEC_RUN_AS_ROLE_ASSIGN_ROW,"ロール割当てとして実行"},
                                        {SEC_ROLE,"ロール"},
                                        {SEC_ROLE_NAME,"ロール名"},
                                        {SEC_PRINCIPAL,"プリンシパル"},
            
                                        // Security - Permissions
                                        {SEC_PERMISSIONS_HEADER,"セキュリティ権限"},
                                        {SEC_PERMISSIONS_ROW,"セキュリティ権限"},
                                        {SEC_CLASS_NAME,"クラス名"},
                                        {SEC_TARGET,"ターゲット"},
                                        {SEC_ACTIONS,"アクション"},
                                        {SEC_DESC,"説明"},

 
                                        // Security - Role Assignments
                                        {SEC_ROLE_ASSIGN_HEADER,"セキュリティ・ロールの割当て"},
                                        {SEC_ROLE_ASSIGN_ROW,"セキュリティ・ロールの割当て"},
                                        {SEC_DEFINED_EXTERNALLY,"外部定義"},
                                        {SEC_PRINCIPALS_HEADER,"プリンシパル"},
                                        {SEC_PRINCIPALS_ROW,"プリンシパル名"},

                                        // Servlet Table Descriptions
                                        {SERVLET_TABLE_ROW,"サーブレット・ディスクリプタ"},
                                        {SERVLET_NAME,"サーブレット名"},
                                        {SERVLET_RUN,"プリンシパルとして実行"},
                                        {SERVLET_INIT,"プリンシパルとして開始"},
                                        {SERVLET_DESTROY,"プリンシパルとして破棄"},
             
                                        // Session
                                        {SESSION_SHARING, "セッション共有の有効化"},
                                        {SESSION_DEBUG, "デバッグ有効化"},
                                        {SESSION_TRACKING, "セッション・トラッキング有効化"},
                                        {SESSION_URL_REWRITING, "セッション・トラッキング用URL再書込みの有効化"},
                                        {SESSION_ENCODE_ID, "問合せパラメータを使用したセッションIDのエンコード"},
                                        {SESSION_ID_LENGTH, "セッションID長"},
                                        
                                        {SESSION_MONITORING_ATTR, "監視属性"},
                                        {SESSION_IN_MEMORY_SESSIONS, "メモリー内セッション数"},
                                        {SESSION_UNLIMITED, "無制限 "},
                                        {SESSION_MAX_SESSIONS, "最大セッション数"},
                                        
                                        {SESSION_DISPOSAL, "セッション破棄"},
                                        {SESSION_TIMEOUT, "セッション・タイムアウト"},
                                        {SESSION_CLEANUP_INTERVAL, "クリーンアップ間隔"},
                                        
                                        {SESSION_COOKIES, "Cookie"},
                                        {SESSION_ENABLE_COOKIES, "Cookieの有効化"},
                                        {SESSION_HTTP_PROXY_CACHE, "CookieのHTTPプロキシ・キャッシング"},
                                        {SESSION_SHARING_HTTPS_ENABLED, "HTTPS上でのみCookie送信"},
                                        {SESSION_HTTP_ONLY, "セッションCookieのHttpOnlyとしてのマーキング"},
                                        {SESSION_COOKIE_NAME, "Cookie名"},
                                        {SESSION_COOKIE_COMMENT, "Cookieコメント"},
                                        {SESSION_COOKIE_DOMAIN, "Cookieトリガー・ドメイン"},
                                        {SESSION_COOKIE_PATH, "Cookieトリガー・パス"},
                                        {SESSION_COOKIE_LIFESPAN, "Cookie存続期間"},
                                        {SESSION_COOKIE_NEVER_EXPIRE, "Cookie有効期限なし"},
                                        {SESSION_COOKIE_DURATION, "継続時間"},
                                        
                                        {SESSION_PER_STORE, "永続ストア"},
                                        {SESSION_PER_STORE_TYPE, "ストア・タイプ"},
                                        {SESSION_PER_STORE_DIR, "PSディレクトリ"},
                                        {SESSION_PER_CACHE_SIZE, "キャッシュ・サイズ"},
                                        {SESSION_PER_JDBC_POOL, "JDBCプール"},
                                        {SESSION_PER_DATA_JNDI, "DS JNDI名"},
                                        {SESSION_PER_TABLE_NAME, "表名"},
                                        {SESSION_PER_ALT_COLUMN_NAME, "Alt列名"},
                                        {SESSION_PER_FLUSH_INTERVAL, "フラッシュ間隔" },
                                        {SESSION_PER_FLUSH_THRESHOLD, "フラッシュしきい値" },
                                        {SESSION_PER_QUEUE_TIMEOUT, "キュー・タイムアウト" },
                                        {SESSION_PER_COOKIE_NAME, "PS Cookie名"},
             
                                        // Work Manager
                                        {WORK_MANAGER, "ワーク・マネージャ"},
                                        {WORK_MANAGER_NAME, "ワーク・マネージャ名"},
                                        {WORK_STUCK_THREAD_POLICY, "スタック・スレッド・ポリシー"},
                                        {WORK_NONE, "なし"},
                                        {WORK_SHUTDOWN_TRIGGER, "シャットダウン・トリガー"},
                                        {WORK_IGNORE_STUCK_THREADS, "スタック・スレッドを無視"},
                                        {WORK_MAX_STUCK_THREAD_TIME, "最大スタック・スレッド時間"},
                                        {WORK_STUCK_THREAD_COUNT, "スタック・スレッド数"},
                                        
                                        {WORK_SCHEDULING_GUIDELINES, "スケジューリング・ガイドライン"},
                                        {WORK_SCHEDULING_GUIDELINE_ROW, "スケジューリング・ガイドライン"},
                                        {WORK_SCHEDULING_TYPE, "タイプ"},
                                        {WORK_RESPONSE_TIME_REQUEST_CLASS, "レスポンス時間リクエスト・クラス"},
                                        {WORK_FAIR_SHARE_REQUEST_CLASS, "フェアシェア・リクエスト・クラス"},
                                        {WORK_CONTEXT_REQUEST_CLASS, "コンテキスト・リクエスト・クラス"},
                                        {WORK_REQUEST_CLASS_REF, "リクエスト・クラス参照"},
                                        {WORK_MIN_THREAD_CONS, "最小スレッド制約"},
                                        {WORK_MIN_THREAD_CONS_REF, "最小スレッド制約参照"},
                                        {WORK_MAX_THREAD_CONS, "最大スレッド制約"},
                                        {WORK_MAX_THREAD_CONS_REF, "最大スレッド制約参照"},        
                                        {WORK_CAPACITY_CONS, "容量の制約"},
                                        {WORK_CAPACITY_CONS_REF, "容量の制約参照"},        
                                        {WORK_LIMIT_TYPE,"制限タイプ"},
                                        {WORK_LIMIT_FIXED,"固定"},
                                        {WORK_LIMIT_BY_CONN_POOL,"接続プール"}, 
                                        {WORK_MAX_CONN_POOL,"接続プール"},
                                        {WORK_MAX_THREAD_COUNT,"最大スレッド件数"},
                                        {WORK_MIN_THREAD_COUNT,"最小スレッド件数"},
                                        {WORK_CAPACITY, "容量"},                                        
                                        {WORK_RESPONSE_TIME_GOAL,"レスポンス時間の目標"},
                                        {WORK_MILLISECS,"ミリ秒"},        
                                        {WORK_FAIR_SHARE,"フェアシェア"},
                                        {WORK_CONTEXT_CASES, "コンテキスト・ケース"},
                                        {WORK_CONTEXT_CASE_ROW, "コンテキスト・ケース"},
                                        {WORK_CONTEXT_ENTITY_NAME, "エンティティ名"},
                                        {WORK_CONTEXT_CASE_REQUEST_CLASS, "リクエスト・クラス"},
                                        {WORK_CONTEXT_USER, "ユーザー"},
                                        {WORK_CONTEXT_GROUP, "グループ"},
                                        {WORK_SCHEDULING_DUPLICATE_ERROR_TITLE, "{0}の挿入中にエラーが発生しました"},
                                        {WORK_SCHEDULING_DUPLICATE_ERROR_MESSAGE, "重複するエントリは許可されません。ワーク・マネージャごとに次の要素の1つのみです:\n\n{0}。"},
                                        
                                    };

       
}
