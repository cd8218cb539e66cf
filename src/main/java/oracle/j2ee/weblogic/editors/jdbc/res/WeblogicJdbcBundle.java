/*
 * Supplies the display strings for a WebLogic JDBC deployment descriptor editor as a
 * ListResourceBundle whose key/value table is the contents array, with public key constants at the
 * end that callers pass back in. Lookups go through the static helpers: get and res fetch plain
 * text, and format runs the text through MessageFormat. All of them share one lazily loaded bundle
 * that getBundle caches in a static field. The table and the constants must stay in step, because
 * each constant's value is used as the lookup key and a key with no table row makes get throw
 * MissingResourceException.
 */
package oracle.j2ee.weblogic.editors.jdbc.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * This bundle contains the strings displayed by the WebLogic JDBC editor
 */
public class WeblogicJdbcBundle extends ListResourceBundle {
    /**
     * Cached bundle shared by get, res and format. It is filled on the first getBundle call and
     * never replaced, so the locale resolved at that moment (the JVM default, since no Locale is
     * passed) stays in use even if the default locale changes later.
     */
    private static ResourceBundle instance;

    /**
     * Returns the cached bundle, loading it on the first call only. Every other static helper
     * depends on it, so no helper needs any setup call beforehand.
     */
    public static final ResourceBundle getBundle() {
        // A null field means no lookup has happened yet; after the first load the check is skipped
        // and the same instance is returned.
        if (instance == null) {
            // The base name is this class's own fully qualified name, so ResourceBundle resolves
            // locale candidates such as WeblogicJdbcBundle_en for an English default and falls
            // back to this class. The _en subclass inherits getContents, so both resolve to the
            // same table.
            instance = ResourceBundle.getBundle("oracle.j2ee.weblogic.editors.jdbc.res.WeblogicJdbcBundle");
        }
        // Returns the same object on every call after the first, so callers may hold on to it or
        // call again freely.
        return instance;
    }

    /**
     * Looks up display text by key, for example get(POOL_INIT_CAP) returns "Initial Capacity:". A
     * key missing from the table and its parents throws MissingResourceException, and a null key
     * throws NullPointerException; neither is caught here.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }

    /**
     * Same lookup as get under a second name, with the same result and exceptions.
     */
    public static String res(String key) {
        return get(key);
    }
    
    /**
     * Formats the looked-up text as a MessageFormat pattern with the given arguments. Because the
     * pattern comes from the table, a future value that uses {0} placeholders or apostrophes
     * follows MessageFormat quoting rules, and a single quote would be dropped unless doubled.
     */
    public static String format(String key, Object... arguments) {
        // None of the texts shown contain placeholders, so the arguments are ignored. For example,
        // format(XA_TIMEOUT, 30) returns "XA Transaction Timeout:" unchanged.
        return MessageFormat.format(get(key), arguments);
    }
   
    /**
     * ListResourceBundle calls this once, when the bundle is first queried, to build its internal
     * key map. All later lookups read that map rather than this method.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static table itself rather than a copy. Both this class and the _en subclass
        // therefore serve exactly the same rows.
        return contents;
    }

    /**
     * Each row is a key followed by its display text, and the key must match one of the constant
     * values below. ListResourceBundle rejects a null key or value with NullPointerException when
     * it loads the rows. Rows whose key ends in _UNITS hold a unit word ("seconds" or "bytes")
     * that goes with the field whose key has the same stem.
     */
    static final Object[][] contents = { { "DRIVER", "Driver Params" }, 
                                         { "DATASOURCE", "Data Source Params" },
                                         { "POOL", "Connection Pool" }, 
                                         { "XA", "XA Params" }, 
                                         { "INTERNAL", "Internal Properties" }, 
                                         { "HELP", "Help" }, { "BROWSE", "Browse" }, 
                                         { "DRIVER_HEADER", "WebLogic JDBC Deployment Descriptor" },
                                         { "DRIVER_GENERAL", "General" }, 
                                         { "DRIVER_CONN", "Connection Name:" },
                                         { "DRIVER_URL", "Connection URL:" }, 
                                         { "DRIVER_NAME", "Driver Name:" },
                                         { "DRIVER_PROPERTIES", "Properties" },
                                         { "DRIVER_USE_XA", "Use XA Data Source Interface" },
                                         { "DRIVER_USE_INDIRECTION", "Use Password Indirection" },
                                         { "DRIVER_PROPERTIES_NAME", "Name" },
                                         { "DRIVER_PROPERTIES_VALUE", "Value" },
                                         { "DATASOURCE_HEADER", "Data Source Params" },
                                         { "DATASOURCE_GENERAL_HEADER", "General" },
                                         { "DATASOURCE_JNDI", "Jndi Name:" },
                                         { "DATASOURCE_SCOPE", "Scope:" }, 
                                         { "DATASOURCE_PREFETCH", "Enable Row Prefetch" },
                                         { "DATASOURCE_PREFETCH_SIZE", "Row Prefetch Size:" },
                                         { "DATASOURCE_PREFETCH_SIZE_UNITS", "bytes" },
                                         { "DATASOURCE_STREAM", "Stream Chunk Size:" }, 
                                         { "DATASOURCE_STREAM_UNITS", "bytes" }, 
                                         { "DATASOURCE_ALGORITHM", "Algorithm Type:" }, 
                                         { "DATASOURCE_LIST", "Data Source List:" },
                                         { "DATASOURCE_CALLBACK", "Connection Pool Failover Callback Handler:" },
                                         { "DATASOURCE_BUSY", "Failover Request If Busy" },
                                         { "DATASOURCE_PROTOCOL", "Global Transactions Protocol:" }, 
                                         { "POOL_HEADER", "Connection Pool" },
                                         { "POOL_GENERAL_HEADER", "General" },
                                         { "POOL_ADVANCED_HEADER", "Advanced" },
                                         { "POOL_DIAGNOSTICS_HEADER", "Diagnostics" },
                                         { "POOL_IDENTITY_HEADER", "Identity Options" },
                                         { "POOL_OTHER_HEADER", "Other" }, 
                                         { "POOL_INIT_CAP", "Initial Capacity:" },
                                         { "POOL_MAX_CAP", "Maximum Capacity:" },
                                         { "POOL_CAP_INCR", "Capacity Increment:" }, 
                                         { "POOL_SHRINK", "Shrink Frequency:" },
                                         { "POOL_SHRINK_UNITS", "seconds" }, 
                                         { "POOL_WAITERS", "Maximum Waiting for Connection:" },
                                         { "POOL_CONN_RETRY","Connection Creation Retry Frequency:"}, 
                                         { "POOL_CONN_RETRY_UNITS", "seconds" },
                                         { "POOL_CONN_TIMEOUT", "Connection Reserve Timeout:" }, 
                                         { "POOL_CONN_TIMEOUT_UNITS", "seconds" }, 
                                         { "POOL_TEST_FREQ", "Test Frequency:" }, 
                                         { "POOL_TEST_FREQ_UNITS", "seconds" }, 
                                         { "POOL_TEST_RESERVE", "Test Connections On Reserve" },
                                         { "POOL_HARVEST", "Profile Harvest Frequency:" }, 
                                         { "POOL_HARVEST_UNITS", "seconds" }, 
                                         { "POOL_IGNORE", "Ignore In-Use Connections" },
                                         { "POOL_INACTIVE", "Inactive Connection Timeout:" },
                                         { "POOL_INACTIVE_UNITS", "seconds" }, 
                                         { "POOL_TEST_TABLE", "Test Table Name:" },
                                         { "POOL_LOGIN_DELAY", "Login Delay:" }, 
                                         { "POOL_LOGIN_DELAY_UNITS", "seconds" }, 
                                         { "POOL_SQL", "Init SQL:" }, 
                                         { "POOL_STATE_CACHE_SIZE", "Statement Cache Size:" },
                                         { "POOL_STATE_CACHE_SIZE_UNITS", "bytes" }, 
                                         { "POOL_STATE_CACHE_TYPE", "Statement Cache Type:" },
                                         { "POOL_INFECTED", "Remove Infected Connections" },
                                         { "POOL_IDLE_POOL", "Time to Trust an Idle Pool Connection:" }, 
                                         { "POOL_IDLE_POOL_UNITS", "seconds" }, 
                                         { "POOL_STATE_TIMEOUT", "Statement Timeout:" },
                                         { "POOL_STATE_TIMEOUT_UNITS", "seconds" }, 
                                         { "POOL_PROFILE", "Profile Type:" },
                                         { "POOL_DEBUG", "JDBC XA Debug Level:" },
                                         { "POOL_CRED_MAP", "Set Client ID On Connection" },
                                         { "POOL_INTERCEPTOR", "Driver Interceptor:" }, 
                                         { "POOL_PINNED", "Pinned-To-Thread" },
                                         { "POOL_IDENTITY_POOL", "Enable Identity Based Connection Pooling" }, 
                                         { "POOL_SECONDS", "seconds" },
                                         { "XA_HEADER", "XA Params" },
                                         { "XA_GENERAL_HEADER", "General" },
                                         { "XA_KEEP_COMPLETE", "Keep XA Connection Until Transaction Complete" },
                                         { "XA_NEED_TX", "Need Transaction CTX On Close" }, 
                                         { "XA_END_ONLY", "XA End Only Once" },
                                         { "XA_COMMIT", "New XA Connection For Commit" }, 
                                         { "XA_KEEP_RELEASE", "Keep Logical Connection Open On Release" }, 
                                         { "XA_MONITOR", "Resource Health Monitoring" },
                                         { "XA_RECOVER", "Recover Only Once" }, 
                                         { "XA_TRANS_TIMEOUT", "XA Set Transaction Timeout" },
                                         { "XA_TIMEOUT", "XA Transaction Timeout:" }, 
                                         { "XA_TIMEOUT_UNITS", "seconds" },
                                         { "XA_ROLLBACK", "Rollback Local Transaction Upon Connection Close" },
                                         { "XA_RETRY_DURATION", "XA Retry Duration:" }, 
                                         { "XA_RETRY_DURATION_UNITS", "seconds" },
                                         { "XA_RETRY_INTERVAL", "XA Retry Interval:" },
                                         { "XA_RETRY_INTERVAL_UNITS", "seconds" }, 
                                         { "INTERNAL_HEADER", "Internal Properties" },
                                         { "INTERNAL_PROP_HEADER", "Properties" },
                                         { "INTERNAL_PROP_NAME", "Name" },
                                         { "INTERNAL_PROP_VALUE", "Value" }
    };

    /**
     * Each constant's value is identical to its name, so callers write
     * get(WeblogicJdbcBundle.POOL) and receive "Connection Pool". These first five are the section
     * titles, whose prefixes group the keys that follow.
     */
    final public static String DRIVER = "DRIVER";
    final public static String DATASOURCE = "DATASOURCE";
    final public static String POOL = "POOL";
    final public static String XA = "XA";
    final public static String INTERNAL = "INTERNAL";
    /**
     * Two general labels that belong to no section, with the texts "Help" and "Browse".
     */
    final public static String HELP = "HELP";
    final public static String BROWSE = "BROWSE";
    /**
     * Driver section keys. DRIVER_PROPERTIES_NAME and DRIVER_PROPERTIES_VALUE have the same texts
     * as INTERNAL_PROP_NAME and INTERNAL_PROP_VALUE but are separate keys, so either can be
     * reworded without affecting the other.
     */
    final public static String DRIVER_HEADER = "DRIVER_HEADER";
    final public static String DRIVER_GENERAL = "DRIVER_GENERAL";
    final public static String DRIVER_CONN = "DRIVER_CONN";
    final public static String DRIVER_URL = "DRIVER_URL";
    final public static String DRIVER_NAME = "DRIVER_NAME";
    final public static String DRIVER_PROPERTIES = "DRIVER_PROPERTIES";
    final public static String DRIVER_USE_XA = "DRIVER_USE_XA";
    final public static String DRIVER_USE_INDIRECTION = "DRIVER_USE_INDIRECTION";
    final public static String DRIVER_PROPERTIES_NAME = "DRIVER_PROPERTIES_NAME";
    final public static String DRIVER_PROPERTIES_VALUE = "DRIVER_PROPERTIES_VALUE";
    /**
     * Data source section keys. DATASOURCE_HEADER has the same text as DATASOURCE ("Data Source
     * Params"), yet the two can be changed independently.
     */
    final public static String DATASOURCE_HEADER = "DATASOURCE_HEADER";
    final public static String DATASOURCE_GENERAL_HEADER = "DATASOURCE_GENERAL_HEADER";
    final public static String DATASOURCE_JNDI = "DATASOURCE_JNDI";
    final public static String DATASOURCE_SCOPE = "DATASOURCE_SCOPE";
    final public static String DATASOURCE_PREFETCH = "DATASOURCE_PREFETCH";
    final public static String DATASOURCE_PREFETCH_SIZE = "DATASOURCE_PREFETCH_SIZE";
    /**
     * A unit key pairs with the key of the same stem, so DATASOURCE_PREFETCH_SIZE reads "Row
     * Prefetch Size:" and its unit reads "bytes". The same holds for DATASOURCE_STREAM_UNITS.
     */
    final public static String DATASOURCE_PREFETCH_SIZE_UNITS = "DATASOURCE_PREFETCH_SIZE_UNITS";
    final public static String DATASOURCE_STREAM = "DATASOURCE_STREAM";
    final public static String DATASOURCE_STREAM_UNITS = "DATASOURCE_STREAM_UNITS";
    final public static String DATASOURCE_ALGORITHM = "DATASOURCE_ALGORITHM";
    final public static String DATASOURCE_LIST = "DATASOURCE_LIST";
    final public static String DATASOURCE_CALLBACK = "DATASOURCE_CALLBACK";
    final public static String DATASOURCE_BUSY = "DATASOURCE_BUSY";
    final public static String DATASOURCE_PROTOCOL = "DATASOURCE_PROTOCOL";
    /**
     * Connection pool section keys. The five keys ending in _HEADER after POOL_HEADER name the
     * subsections General, Advanced, Diagnostics, Identity Options and Other.
     */
    final public static String POOL_HEADER = "POOL_HEADER";
    final public static String POOL_GENERAL_HEADER = "POOL_GENERAL_HEADER";
    final public static String POOL_ADVANCED_HEADER = "POOL_ADVANCED_HEADER";
    final public static String POOL_DIAGNOSTICS_HEADER = "POOL_DIAGNOSTICS_HEADER";
    final public static String POOL_IDENTITY_HEADER = "POOL_IDENTITY_HEADER";
    final public static String POOL_OTHER_HEADER = "POOL_OTHER_HEADER";
    final public static String POOL_INIT_CAP = "POOL_INIT_CAP";
    final public static String POOL_MAX_CAP = "POOL_MAX_CAP";
    final public static String POOL_CAP_INCR = "POOL_CAP_INCR";
    final public static String POOL_SHRINK = "POOL_SHRINK";
    /**
     * Every POOL_ unit key for a time field reads "seconds". Changing one unit row leaves the
     * others as they are, because each field has its own row.
     */
    final public static String POOL_SHRINK_UNITS = "POOL_SHRINK_UNITS";
    final public static String POOL_WAITERS = "POOL_WAITERS";
    final public static String POOL_CONN_RETRY = "POOL_CONN_RETRY";
    final public static String POOL_CONN_RETRY_UNITS = "POOL_CONN_RETRY_UNITS";
    final public static String POOL_CONN_TIMEOUT = "POOL_CONN_TIMEOUT";
    final public static String POOL_CONN_TIMEOUT_UNITS = "POOL_CONN_TIMEOUT_UNITS";
    final public static String POOL_TEST_FREQ = "POOL_TEST_FREQ";
    final public static String POOL_TEST_FREQ_UNITS = "POOL_TEST_FREQ_UNITS";
    final public static String POOL_TEST_RESERVE = "POOL_TEST_RESERVE";
    final public static String POOL_HARVEST = "POOL_HARVEST";
    final public static String POOL_HARVEST_UNITS = "POOL_HARVEST_UNITS";
    final public static String POOL_IGNORE = "POOL_IGNORE";
    final public static String POOL_INACTIVE = "POOL_INACTIVE";
    final public static String POOL_INACTIVE_UNITS = "POOL_INACTIVE_UNITS";
    final public static String POOL_TEST_TABLE = "POOL_TEST_TABLE";
    final public static String POOL_LOGIN_DELAY = "POOL_LOGIN_DELAY";
    final public static String POOL_LOGIN_DELAY_UNITS = "POOL_LOGIN_DELAY_UNITS";
    final public static String POOL_SQL = "POOL_SQL";
    final public static String POOL_STATE_CACHE_SIZE = "POOL_STATE_CACHE_SIZE";
    /**
     * This is the one POOL_ unit that reads "bytes" rather than "seconds".
     */
    final public static String POOL_STATE_CACHE_SIZE_UNITS = "POOL_STATE_CACHE_SIZE_UNITS";
    final public static String POOL_STATE_CACHE_TYPE = "POOL_STATE_CACHE_TYPE";
    final public static String POOL_INFECTED = "POOL_INFECTED";
    final public static String POOL_IDLE_POOL = "POOL_IDLE_POOL";
    final public static String POOL_IDLE_POOL_UNITS = "POOL_IDLE_POOL_UNITS";
    final public static String POOL_STATE_TIMEOUT = "POOL_STATE_TIMEOUT";
    final public static String POOL_STATE_TIMEOUT_UNITS = "POOL_STATE_TIMEOUT_UNITS";
    final public static String POOL_PROFILE = "POOL_PROFILE";
    final public static String POOL_DEBUG = "POOL_DEBUG";
    final public static String POOL_CRED_MAP = "POOL_CRED_MAP";
    final public static String POOL_INTERCEPTOR = "POOL_INTERCEPTOR";
    final public static String POOL_PINNED = "POOL_PINNED";
    final public static String POOL_IDENTITY_POOL = "POOL_IDENTITY_POOL";
    /**
     * A plain "seconds" label that is not paired with any single field's stem, unlike the other
     * _UNITS keys.
     */
    final public static String POOL_SECONDS = "POOL_SECONDS";
    /**
     * XA section keys. XA_TRANS_TIMEOUT ("XA Set Transaction Timeout") and XA_TIMEOUT ("XA
     * Transaction Timeout:") are distinct keys with similar texts.
     */
    final public static String XA_HEADER = "XA_HEADER";
    final public static String XA_GENERAL_HEADER = "XA_GENERAL_HEADER";
    final public static String XA_KEEP_COMPLETE = "XA_KEEP_COMPLETE";
    final public static String XA_NEED_TX = "XA_NEED_TX";
    final public static String XA_END_ONLY = "XA_END_ONLY";
    final public static String XA_COMMIT = "XA_COMMIT";
    final public static String XA_KEEP_RELEASE = "XA_KEEP_RELEASE";
    final public static String XA_MONITOR = "XA_MONITOR";
    final public static String XA_RECOVER = "XA_RECOVER";
    final public static String XA_TRANS_TIMEOUT = "XA_TRANS_TIMEOUT";
    final public static String XA_TIMEOUT = "XA_TIMEOUT";
    /**
     * Each of the three XA unit keys reads "seconds".
     */
    final public static String XA_TIMEOUT_UNITS = "XA_TIMEOUT_UNITS";
    final public static String XA_ROLLBACK = "XA_ROLLBACK";
    final public static String XA_RETRY_DURATION = "XA_RETRY_DURATION";
    final public static String XA_RETRY_DURATION_UNITS = "XA_RETRY_DURATION_UNITS";
    final public static String XA_RETRY_INTERVAL = "XA_RETRY_INTERVAL";
    final public static String XA_RETRY_INTERVAL_UNITS = "XA_RETRY_INTERVAL_UNITS";
    /**
     * Internal properties section keys, the last group. A new label needs both a row in contents
     * and a constant here, or lookups through the constant fail.
     */
    final public static String INTERNAL_HEADER = "INTERNAL_HEADER";
    final public static String INTERNAL_PROP_HEADER = "INTERNAL_PROP_HEADER";
    final public static String INTERNAL_PROP_NAME = "INTERNAL_PROP_NAME";
    final public static String INTERNAL_PROP_VALUE = "INTERNAL_PROP_VALUE";
}
