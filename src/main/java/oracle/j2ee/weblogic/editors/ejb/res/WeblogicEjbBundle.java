/*
 * Supplies the English display text for an editor of the WebLogic EJB jar deployment descriptor,
 * as a ListResourceBundle keyed by string constants, each equal to its own name. The static
 * helpers load the bundle once through ResourceBundle.getBundle under this class's fully qualified
 * name, cache it in a static field, and resolve keys against it; format also runs the text through
 * MessageFormat. The contents table pairs each key constant with its text and is handed to the
 * ListResourceBundle machinery through getContents, which builds the lookup table the helpers
 * query. Passing the constants, not literal strings, ties each lookup to a declared key.
 */
package oracle.j2ee.weblogic.editors.ejb.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extending ListResourceBundle lets ResourceBundle.getBundle create this class by name through its
 * implicit public no-argument constructor. The bundle that getBundle returns may be a
 * locale-specific class or properties file named with a locale suffix; keys missing there fall
 * back to this class's table as the parent.
 */
public class WeblogicEjbBundle extends ListResourceBundle {

    /**
     * Singleton instance.
     */
    private static ResourceBundle instance;

    /**
     * Loads and returns the default display names bundle.
     * 
     * @return default display names bundle
     */
    public static final ResourceBundle getBundle() {
        // The null test makes the first call do the load and lets every later call reuse the
        // stored bundle. The bundle is chosen for the default locale at that first call, so a
        // later change to Locale.getDefault() does not change the text these helpers return.
        if (instance == null) {
            // ResourceBundle.getBundle searches for locale-specific variants of the named base and
            // falls back to this class. If nothing can be found it throws MissingResourceException
            // before the assignment, so instance stays null and the next call tries the load
            // again.
            instance =
                    ResourceBundle.getBundle("oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle");
        }
        // Returns the one cached object, so all helpers and callers read from the same bundle and
        // its parent chain.
        return instance;
    }

    /**
     * Gets the bundle value that is associated with the given key.
     * 
     * @param key Key to lookup.
     * 
     * @return Bundle value associated with the given key.
     */
    public static String get(final String key) {
        // getString looks the key up in the bundle and then in its parents. An unknown key raises
        // MissingResourceException, a null key raises NullPointerException, and a value that is
        // not a String raises ClassCastException; the values in contents are all string literals,
        // so that last case cannot arise from this table. For example, get(GENERAL) returns
        // "General".
        return getBundle().getString(key);
    }

    /**
     * Gets the bundle value that is associated with the given key.
     * 
     * @param key Key to lookup.
     * 
     * @return Bundle value associated with the given key.
     */
    public static String res(final String key) {
        // Delegates straight to get, so it returns the same text and throws the same exceptions;
        // res(BROWSE) yields "Browse".
        return get(key);
    }

    /**
     * Gets the bundle value that is associated with the given key. Uses
     * message format against arguments
     * 
     * @param key        key to lookup
     * @param arguments  arguments to be used in string formatting
     * 
     * @return bundle value
     */
    public static String format(final String key, final Object... arguments) {
        // MessageFormat.format treats the looked-up text as a pattern: {0}, {1} and so on are
        // replaced by the arguments in order, and single quotes act as escape marks and are
        // dropped. None of the English texts in contents holds a brace or a single quote, so for
        // them the result equals get(key) and the arguments go unused; format(WORK_STUCK_TITLE, 5)
        // gives "Stuck Thread Handling". A localized text such as "{0} seconds" with the argument
        // 30 would give "30 seconds". A missing key fails in get before any formatting happens.
        return MessageFormat.format(get(key), arguments);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[][] getContents() {
        // ListResourceBundle calls this when it first needs a key and turns the rows into its own
        // lookup table. The static array itself is returned, not a copy, and each row must be a
        // two-element pair of a non-null String key and a non-null value.
        return contents;
    }

    /**
     * The first eight keys map to short names: "General", "Beans", "Security", "Methods", "Message
     * Destinations", "Work Managers", "Help" and "Browse". Because each constant's value is its
     * own name, a lookup through the constant always hits the row built from that same constant.
     */
    public static final String GENERAL = "GENERAL";

    public static final String ENTERPRISE = "ENTERPRISE";

    public static final String SECURITY = "SECURITY";

    public static final String METHODS = "METHODS";

    public static final String MESSAGE = "MESSAGE";

    public static final String WORK = "WORK";

    public static final String HELP = "HELP";

    public static final String BROWSE = "BROWSE";

    /**
     * GENERAL_HEADER maps to the descriptor title "WebLogic EJB Jar Deployment Descriptor", while
     * GENERAL_TITLE and GENERAL_DESC map to "General" and "Description:". A trailing colon is part
     * of the stored value, so code that compares or joins the text gets the colon as well.
     */
    public static final String GENERAL_HEADER = "GENERAL_HEADER";

    public static final String GENERAL_TITLE = "GENERAL_TITLE";

    public static final String GENERAL_DESC = "GENERAL_DESC";

    /**
     * These three keys and GENERAL_ENTITY map to phrases with no trailing colon: enabling bean
     * class redeploy, cluster-aware timers, JNDI announcements on deploy, and entity beans always
     * using a transaction.
     */
    public static final String GENERAL_REDEPLOY = "GENERAL_REDEPLOY";

    public static final String GENERAL_TIMERS = "GENERAL_TIMERS";

    public static final String GENERAL_JNDI = "GENERAL_JNDI";

    public static final String GENERAL_ENTITY = "GENERAL_ENTITY";

    /**
     * GENERAL_WARN_TITLE and GENERAL_WARN_TEXT map to "Warning Messages" and a one-line
     * instruction. The four keys after them each map to "Disable" followed by a warning sentence
     * in double quotes; the quotes are escaped with backslashes in the literal, so the returned
     * text contains the quote characters themselves.
     */
    public static final String GENERAL_WARN_TITLE = "GENERAL_WARN_TITLE";

    public static final String GENERAL_WARN_TEXT = "GENERAL_WARN_TEXT";

    public static final String GENERAL_WARN_DEPLOY = "GENERAL_WARN_DEPLOY";

    public static final String GENERAL_WARN_COMPILE = "GENERAL_WARN_COMPILE";

    public static final String GENERAL_WARN_STATIC = "GENERAL_WARN_STATIC";

    public static final String GENERAL_WARN_CALL = "GENERAL_WARN_CALL";

    /**
     * ENTERPRISE_HEADER maps to "Beans", the same text as ENTERPRISE, and ENTERPRISE_NAME and
     * ENTERPRISE_TYPE map to "Name" and "Type". Keeping separate keys for equal text lets a
     * localized bundle word them differently.
     */
    public static final String ENTERPRISE_HEADER = "ENTERPRISE_HEADER";

    public static final String ENTERPRISE_NAME = "ENTERPRISE_NAME";

    public static final String ENTERPRISE_TYPE = "ENTERPRISE_TYPE";

    /**
     * The four bean type keys map, in order, to "Entity", "Stateless Session", "Stateful Session"
     * and "Message Driven".
     */
    public static final String ENTERPRISE_TYPE_ENTITY = "ENTERPRISE_TYPE_ENTITY";

    public static final String ENTERPRISE_TYPE_STATELESS = "ENTERPRISE_TYPE_STATELESS";

    public static final String ENTERPRISE_TYPE_STATEFUL = "ENTERPRISE_TYPE_STATEFUL";

    public static final String ENTERPRISE_TYPE_MESSAGE = "ENTERPRISE_TYPE_MESSAGE";

    /**
     * The six cluster algorithm keys carry no ENTERPRISE_ prefix and map to lower-case text:
     * "round robin", "random", "weight based", and the same three with " affinity" appended. The
     * three _AFFIN constants are split over two lines for length only; their values still equal
     * their names.
     */
    public static final String CLUSTER_ALGORITHM_ROBIN = "CLUSTER_ALGORITHM_ROBIN";

    public static final String CLUSTER_ALGORITHM_RANDOM = "CLUSTER_ALGORITHM_RANDOM";

    public static final String CLUSTER_ALGORITHM_WEIGHT = "CLUSTER_ALGORITHM_WEIGHT";

    public static final String CLUSTER_ALGORITHM_ROBIN_AFFIN =
            "CLUSTER_ALGORITHM_ROBIN_AFFIN";

    public static final String CLUSTER_ALGORITHM_RANDOM_AFFIN =
            "CLUSTER_ALGORITHM_RANDOM_AFFIN";

    public static final String CLUSTER_ALGORITHM_WEIGHT_AFFIN =
            "CLUSTER_ALGORITHM_WEIGHT_AFFIN";

    /**
     * Eleven entity section headers follow. Go by the table rather than the names:
     * ENTERPRISE_ENTITY_RESOURCE_HEADER maps to "Resource References", while
     * ENTERPRISE_ENTITY_RES_REF_HEADER maps to "Resource Environment References".
     */
    public static final String ENTERPRISE_ENTITY_GENERAL_HEADER =
            "ENTERPRISE_ENTITY_GENERAL_HEADER";

    public static final String ENTERPRISE_ENTITY_CLUSTER_HEADER =
            "ENTERPRISE_ENTITY_CLUSTER_HEADER";

    public static final String ENTERPRISE_ENTITY_MISC_HEADER =
            "ENTERPRISE_ENTITY_MISC_HEADER";

    public static final String ENTERPRISE_ENTITY_POOL_HEADER =
            "ENTERPRISE_ENTITY_POOL_HEADER";

    public static final String ENTERPRISE_ENTITY_CACHE_HEADER =
            "ENTERPRISE_ENTITY_CACHE_HEADER";

    public static final String ENTERPRISE_ENTITY_PERSISTENCE_HEADER =
            "ENTERPRISE_ENTITY_PERSISTENCE_HEADER";

    public static final String ENTERPRISE_ENTITY_SECURITY_HEADER =
            "ENTERPRISE_ENTITY_SECURITY_HEADER";

    public static final String ENTERPRISE_ENTITY_EJB_HEADER =
            "ENTERPRISE_ENTITY_EJB_HEADER";

    public static final String ENTERPRISE_ENTITY_RESOURCE_HEADER =
            "ENTERPRISE_ENTITY_RESOURCE_HEADER";

    public static final String ENTERPRISE_ENTITY_RES_REF_HEADER =
            "ENTERPRISE_ENTITY_RES_REF_HEADER";

    public static final String ENTERPRISE_ENTITY_SERVICE_HEADER =
            "ENTERPRISE_ENTITY_SERVICE_HEADER";

    /**
     * The entity general keys map to "JNDI name:", "Local JNDI name:" and "Enable dynamic
     * queries"; the first two texts recur word for word under the stateless, stateful and
     * message-driven keys.
     */
    public static final String ENTERPRISE_ENTITY_GENERAL_JNDI =
            "ENTERPRISE_ENTITY_GENERAL_JNDI";

    public static final String ENTERPRISE_ENTITY_GENERAL_LOCAL =
            "ENTERPRISE_ENTITY_GENERAL_LOCAL";

    public static final String ENTERPRISE_ENTITY_GENERAL_DYNAMIC =
            "ENTERPRISE_ENTITY_GENERAL_DYNAMIC";

    /**
     * The entity clustering keys map to "Home is clusterable", "Home load algorithm:", "Home call
     * router:" and "Use serverside stubs". The stateless keys with HOME_ in their names and the
     * stateful clustering keys reuse these exact texts.
     */
    public static final String ENTERPRISE_ENTITY_CLUSTER_CLUSTERABLE =
            "ENTERPRISE_ENTITY_CLUSTER_CLUSTERABLE";

    public static final String ENTERPRISE_ENTITY_CLUSTER_ALGORITHM =
            "ENTERPRISE_ENTITY_CLUSTER_ALGORITHM";

    public static final String ENTERPRISE_ENTITY_CLUSTER_ROUTER =
            "ENTERPRISE_ENTITY_CLUSTER_ROUTER";

    public static final String ENTERPRISE_ENTITY_CLUSTER_STUBS =
            "ENTERPRISE_ENTITY_CLUSTER_STUBS";

    /**
     * The entity miscellaneous keys map to "Timer persistent store:", "Network access point:" and
     * "Invalidation target EJB name:". The stateless, stateful and message-driven sets give the
     * same network text under a MISC_ACCESS name rather than MISC_NETWORK.
     */
    public static final String ENTERPRISE_ENTITY_MISC_TIMER =
            "ENTERPRISE_ENTITY_MISC_TIMER";

    public static final String ENTERPRISE_ENTITY_MISC_NETWORK =
            "ENTERPRISE_ENTITY_MISC_NETWORK";

    public static final String ENTERPRISE_ENTITY_MISC_INVALID =
            "ENTERPRISE_ENTITY_MISC_INVALID";

    /**
     * The entity pool keys map to "Max beans in free pool:", "Initial beans in free pool:" and
     * "Idle timeout:"; the stateless set uses the same lower-case wording.
     */
    public static final String ENTERPRISE_ENTITY_POOL_MAX = "ENTERPRISE_ENTITY_POOL_MAX";

    public static final String ENTERPRISE_ENTITY_POOL_INITIAL =
            "ENTERPRISE_ENTITY_POOL_INITIAL";

    public static final String ENTERPRISE_ENTITY_POOL_TIMEOUT =
            "ENTERPRISE_ENTITY_POOL_TIMEOUT";

    /**
     * The timeout gets its own units key mapping to "seconds". Each such units key is separate, so
     * the entity bundle alone has three distinct keys whose text is "seconds".
     */
    public static final String ENTERPRISE_ENTITY_POOL_TIMEOUT_UNITS =
            "ENTERPRISE_ENTITY_POOL_TIMEOUT_UNITS";

    /**
     * CACHE_TYPE maps to "Cache type:", and the next three keys map to its three choices "None",
     * "Entity cache" and "Entity cache reference".
     */
    public static final String ENTERPRISE_ENTITY_CACHE_TYPE = "ENTERPRISE_ENTITY_CACHE_TYPE";

    public static final String ENTERPRISE_ENTITY_CACHE_NONE = "ENTERPRISE_ENTITY_CACHE_NONE";

    public static final String ENTERPRISE_ENTITY_CACHE_ENTITY =
            "ENTERPRISE_ENTITY_CACHE_ENTITY";

    public static final String ENTERPRISE_ENTITY_CACHE_ENTITY_REF =
            "ENTERPRISE_ENTITY_CACHE_ENTITY_REF";

    /**
     * These map to "Max beans in cache:" and "Max queries in cache:", in lower case, unlike the
     * title-case "Max Beans in Cache:" under the stateful cache key.
     */
    public static final String ENTERPRISE_ENTITY_CACHE_BEANS =
            "ENTERPRISE_ENTITY_CACHE_BEANS";

    public static final String ENTERPRISE_ENTITY_CACHE_QUERIES =
            "ENTERPRISE_ENTITY_CACHE_QUERIES";

    /**
     * The idle and read timeouts each pair a label key, "Idle timeout:" and "Read timeout:", with
     * its own units key mapping to "seconds".
     */
    public static final String ENTERPRISE_ENTITY_CACHE_IDLE =
            "ENTERPRISE_ENTITY_CACHE_IDLE";

    public static final String ENTERPRISE_ENTITY_CACHE_IDLE_UNITS =
            "ENTERPRISE_ENTITY_CACHE_IDLE_UNITS";

    public static final String ENTERPRISE_ENTITY_CACHE_READ =
            "ENTERPRISE_ENTITY_CACHE_READ";

    public static final String ENTERPRISE_ENTITY_CACHE_READ_UNITS =
            "ENTERPRISE_ENTITY_CACHE_READ_UNITS";

    /**
     * These four map to "Concurrency strategy:", "Cache between transactions", "Disable ready
     * instances" and "Entity cache name:"; only the first and last end in a colon.
     */
    public static final String ENTERPRISE_ENTITY_CACHE_CONCURRENCY =
            "ENTERPRISE_ENTITY_CACHE_CONCURRENCY";

    public static final String ENTERPRISE_ENTITY_CACHE_BETWEEN =
            "ENTERPRISE_ENTITY_CACHE_BETWEEN";

    public static final String ENTERPRISE_ENTITY_CACHE_DISABLE =
            "ENTERPRISE_ENTITY_CACHE_DISABLE";

    public static final String ENTERPRISE_ENTITY_CACHE_NAME =
            "ENTERPRISE_ENTITY_CACHE_NAME";

    /**
     * ESTIMATED maps to "Estimated bean size:" and its units key to "bytes", the only units entry
     * in the table that is neither "seconds" nor "milliseconds".
     */
    public static final String ENTERPRISE_ENTITY_CACHE_ESTIMATED =
            "ENTERPRISE_ENTITY_CACHE_ESTIMATED";

    public static final String ENTERPRISE_ENTITY_CACHE_ESTIMATED_UNITS =
            "ENTERPRISE_ENTITY_CACHE_ESTIMATED_UNITS";

    /**
     * The four concurrency strategy keys, suffixed EX, DATA, READ and OPT, map to "exclusive",
     * "database", "read only" and "optimistic".
     */
    public static final String ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_EX =
            "ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_EX";

    public static final String ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_DATA =
            "ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_DATA";

    public static final String ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_READ =
            "ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_READ";

    public static final String ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_OPT =
            "ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_OPT";

    /**
     * The first three persistence keys map to "Is Modified Method Name:", "Delay Updates Until End
     * of Transaction" and "Finders Load Bean", in title case unlike most entity texts.
     */
    public static final String ENTERPRISE_ENTITY_PERSIST_NAME =
            "ENTERPRISE_ENTITY_PERSIST_NAME";

    public static final String ENTERPRISE_ENTITY_PERSIST_DELAY =
            "ENTERPRISE_ENTITY_PERSIST_DELAY";

    public static final String ENTERPRISE_ENTITY_PERSIST_FINDERS =
            "ENTERPRISE_ENTITY_PERSIST_FINDERS";

    /**
     * PERSIST_TYPE maps to the prompt "Specify the persistence type"; its three keys map to the
     * labels "Type identifier:", "Type version:" and "Type storage:".
     */
    public static final String ENTERPRISE_ENTITY_PERSIST_TYPE =
            "ENTERPRISE_ENTITY_PERSIST_TYPE";

    public static final String ENTERPRISE_ENTITY_PERSIST_TYPE_ID =
            "ENTERPRISE_ENTITY_PERSIST_TYPE_ID";

    public static final String ENTERPRISE_ENTITY_PERSIST_TYPE_VERSION =
            "ENTERPRISE_ENTITY_PERSIST_TYPE_VERSION";

    public static final String ENTERPRISE_ENTITY_PERSIST_TYPE_STORAGE =
            "ENTERPRISE_ENTITY_PERSIST_TYPE_STORAGE";

    /**
     * Ten stateless section headers follow. Compared with the entity set, they add "Performance"
     * and have no cache or persistence header; RES_REF again maps to "Resource Environment
     * References".
     */
    public static final String ENTERPRISE_STATELESS_GENERAL_HEADER =
            "ENTERPRISE_STATELESS_GENERAL_HEADER";

    public static final String ENTERPRISE_STATELESS_CLUSTER_HEADER =
            "ENTERPRISE_STATELESS_CLUSTER_HEADER";

    public static final String ENTERPRISE_STATELESS_MISC_HEADER =
            "ENTERPRISE_STATELESS_MISC_HEADER";

    public static final String ENTERPRISE_STATELESS_PERF_HEADER =
            "ENTERPRISE_STATELESS_PERF_HEADER";

    public static final String ENTERPRISE_STATELESS_POOL_HEADER =
            "ENTERPRISE_STATELESS_POOL_HEADER";

    public static final String ENTERPRISE_STATELESS_SECURITY_HEADER =
            "ENTERPRISE_STATELESS_SECURITY_HEADER";

    public static final String ENTERPRISE_STATELESS_EJB_HEADER =
            "ENTERPRISE_STATELESS_EJB_HEADER";

    public static final String ENTERPRISE_STATELESS_RESOURCE_HEADER =
            "ENTERPRISE_STATELESS_RESOURCE_HEADER";

    public static final String ENTERPRISE_STATELESS_RES_REF_HEADER =
            "ENTERPRISE_STATELESS_RES_REF_HEADER";

    public static final String ENTERPRISE_STATELESS_SERVICE_HEADER =
            "ENTERPRISE_STATELESS_SERVICE_HEADER";

    /**
     * The stateless general keys map to the same two JNDI labels as the entity set.
     */
    public static final String ENTERPRISE_STATELESS_GENERAL_JNDI =
            "ENTERPRISE_STATELESS_GENERAL_JNDI";

    public static final String ENTERPRISE_STATELESS_GENERAL_LOCAL =
            "ENTERPRISE_STATELESS_GENERAL_LOCAL";

    /**
     * BI_TEXT maps to "Specify business interface JNDI name map", and BI_CLASS and BI_JNDI map to
     * "Business Interface Remote Class:" and "Business Interface JNDI Name:"; the stateful set
     * repeats all three texts.
     */
    public static final String ENTERPRISE_STATELESS_GENERAL_BI_TEXT =
            "ENTERPRISE_STATELESS_GENERAL_BI_TEXT";

    public static final String ENTERPRISE_STATELESS_GENERAL_BI_CLASS =
            "ENTERPRISE_STATELESS_GENERAL_BI_CLASS";

    public static final String ENTERPRISE_STATELESS_GENERAL_BI_JNDI =
            "ENTERPRISE_STATELESS_GENERAL_BI_JNDI";

    /**
     * The stateless set has two clustering groups, one with HOME_ and one with BEAN_ in the name,
     * and the STUBS key belongs to neither. The home texts match the entity ones, and the bean
     * texts start with "Stateless bean".
     */
    public static final String ENTERPRISE_STATELESS_CLUSTER_HOME_CLUSTERABLE =
            "ENTERPRISE_STATELESS_CLUSTER_HOME_CLUSTERABLE";

    public static final String ENTERPRISE_STATELESS_CLUSTER_HOME_ALGORITHM =
            "ENTERPRISE_STATELESS_CLUSTER_HOME_ALGORITHM";

    public static final String ENTERPRISE_STATELESS_CLUSTER_HOME_ROUTER =
            "ENTERPRISE_STATELESS_CLUSTER_HOME_ROUTER";

    public static final String ENTERPRISE_STATELESS_CLUSTER_STUBS =
            "ENTERPRISE_STATELESS_CLUSTER_STUBS";

    public static final String ENTERPRISE_STATELESS_CLUSTER_BEAN_CLUSTERABLE =
            "ENTERPRISE_STATELESS_CLUSTER_BEAN_CLUSTERABLE";

    public static final String ENTERPRISE_STATELESS_CLUSTER_BEAN_ALGORITHM =
            "ENTERPRISE_STATELESS_CLUSTER_BEAN_ALGORITHM";

    public static final String ENTERPRISE_STATELESS_CLUSTER_BEAN_ROUTER =
            "ENTERPRISE_STATELESS_CLUSTER_BEAN_ROUTER";

    /**
     * These two map to "Timer persistent store:" and "Network access point:", the same texts as
     * the entity MISC_TIMER and MISC_NETWORK keys.
     */
    public static final String ENTERPRISE_STATELESS_MISC_TIMER =
            "ENTERPRISE_STATELESS_MISC_TIMER";

    public static final String ENTERPRISE_STATELESS_MISC_ACCESS =
            "ENTERPRISE_STATELESS_MISC_ACCESS";

    /**
     * The stateless pool keys map to the max and initial free-pool labels and "Idle timeout:", and
     * the units key maps to "seconds".
     */
    public static final String ENTERPRISE_STATELESS_POOL_MAX =
            "ENTERPRISE_STATELESS_POOL_MAX";

    public static final String ENTERPRISE_STATELESS_POOL_INITIAL =
            "ENTERPRISE_STATELESS_POOL_INITIAL";

    public static final String ENTERPRISE_STATELESS_POOL_TIMEOUT =
            "ENTERPRISE_STATELESS_POOL_TIMEOUT";

    public static final String ENTERPRISE_STATELESS_POOL_TIMEOUT_UNITS =
            "ENTERPRISE_STATELESS_POOL_TIMEOUT_UNITS";

    /**
     * Eleven stateful section headers follow. They include cache and persistence headers but no
     * pool header, and RES_REF maps to "Resource Environment References" as in the other bean
     * sets.
     */
    public static final String ENTERPRISE_STATEFUL_GENERAL_HEADER =
            "ENTERPRISE_STATEFUL_GENERAL_HEADER";

    public static final String ENTERPRISE_STATEFUL_CLUSTER_HEADER =
            "ENTERPRISE_STATEFUL_CLUSTER_HEADER";

    public static final String ENTERPRISE_STATEFUL_MISC_HEADER =
            "ENTERPRISE_STATEFUL_MISC_HEADER";

    public static final String ENTERPRISE_STATEFUL_PERF_HEADER =
            "ENTERPRISE_STATEFUL_PERF_HEADER";

    public static final String ENTERPRISE_STATEFUL_CACHE_HEADER =
            "ENTERPRISE_STATEFUL_CACHE_HEADER";

    public static final String ENTERPRISE_STATEFUL_PERSIST_HEADER =
            "ENTERPRISE_STATEFUL_PERSIST_HEADER";

    public static final String ENTERPRISE_STATEFUL_SECURITY_HEADER =
            "ENTERPRISE_STATEFUL_SECURITY_HEADER";

    public static final String ENTERPRISE_STATEFUL_EJB_HEADER =
            "ENTERPRISE_STATEFUL_EJB_HEADER";

    public static final String ENTERPRISE_STATEFUL_RESOURCE_HEADER =
            "ENTERPRISE_STATEFUL_RESOURCE_HEADER";

    public static final String ENTERPRISE_STATEFUL_RES_REF_HEADER =
            "ENTERPRISE_STATEFUL_RES_REF_HEADER";

    public static final String ENTERPRISE_STATEFUL_SERVICE_HEADER =
            "ENTERPRISE_STATEFUL_SERVICE_HEADER";

    /**
     * The stateful JNDI and business interface keys map to the same texts as their stateless
     * counterparts.
     */
    public static final String ENTERPRISE_STATEFUL_GENERAL_JNDI =
            "ENTERPRISE_STATEFUL_GENERAL_JNDI";

    public static final String ENTERPRISE_STATEFUL_GENERAL_LOCAL =
            "ENTERPRISE_STATEFUL_GENERAL_LOCAL";

    public static final String ENTERPRISE_STATEFUL_GENERAL_BI_TEXT =
            "ENTERPRISE_STATEFUL_GENERAL_BI_TEXT";

    public static final String ENTERPRISE_STATEFUL_GENERAL_BI_CLASS =
            "ENTERPRISE_STATEFUL_GENERAL_BI_CLASS";

    public static final String ENTERPRISE_STATEFUL_GENERAL_BI_JNDI =
            "ENTERPRISE_STATEFUL_GENERAL_BI_JNDI";

    /**
     * The stateful clustering keys have no HOME_ in their names, yet they map to the home texts
     * "Home is clusterable", "Home load algorithm:" and "Home call router:", plus "Use serverside
     * stubs".
     */
    public static final String ENTERPRISE_STATEFUL_CLUSTER_CLUSTERABLE =
            "ENTERPRISE_STATEFUL_CLUSTER_CLUSTERABLE";

    public static final String ENTERPRISE_STATEFUL_CLUSTER_ALGORITHM =
            "ENTERPRISE_STATEFUL_CLUSTER_ALGORITHM";

    public static final String ENTERPRISE_STATEFUL_CLUSTER_ROUTER =
            "ENTERPRISE_STATEFUL_CLUSTER_ROUTER";

    public static final String ENTERPRISE_STATEFUL_CLUSTER_STUBS =
            "ENTERPRISE_STATEFUL_CLUSTER_STUBS";

    /**
     * These four map to "Replication type:", "Replicate in memory", "Passivate during replication"
     * and "Calculate delta using reflection"; only the first ends in a colon.
     */
    public static final String ENTERPRISE_STATEFUL_CLUSTER_REPLICATION =
            "ENTERPRISE_STATEFUL_CLUSTER_REPLICATION";

    public static final String ENTERPRISE_STATEFUL_CLUSTER_REPLICATE =
            "ENTERPRISE_STATEFUL_CLUSTER_REPLICATE";

    public static final String ENTERPRISE_STATEFUL_CLUSTER_PASSIVATE =
            "ENTERPRISE_STATEFUL_CLUSTER_PASSIVATE";

    public static final String ENTERPRISE_STATEFUL_CLUSTER_DELTA =
            "ENTERPRISE_STATEFUL_CLUSTER_DELTA";

    /**
     * The only stateful miscellaneous key maps to "Network access point:"; the stateful set has no
     * timer store key.
     */
    public static final String ENTERPRISE_STATEFUL_MISC_ACCESS =
            "ENTERPRISE_STATEFUL_MISC_ACCESS";

    /**
     * PERSIST_DIR maps to "Persistent store directory:". PERSIST_CONCURRENT and PERSIST_REMOVE
     * also carry the PERSIST_ prefix but map to "Allow concurrent calls" and "Allow remove during
     * transaction".
     */
    public static final String ENTERPRISE_STATEFUL_PERSIST_DIR =
            "ENTERPRISE_STATEFUL_PERSIST_DIR";

    public static final String ENTERPRISE_STATEFUL_PERSIST_CONCURRENT =
            "ENTERPRISE_STATEFUL_PERSIST_CONCURRENT";

    public static final String ENTERPRISE_STATEFUL_PERSIST_REMOVE =
            "ENTERPRISE_STATEFUL_PERSIST_REMOVE";

    /**
     * The stateful cache keys map to "Type:", "Max Beans in Cache:", "Idle Timeout:" and "Session
     * Timeout:" in title case, and both timeouts have their own units key mapping to "seconds".
     */
    public static final String ENTERPRISE_STATEFUL_CACHE_TYPE =
            "ENTERPRISE_STATEFUL_CACHE_TYPE";

    public static final String ENTERPRISE_STATEFUL_CACHE_BEANS =
            "ENTERPRISE_STATEFUL_CACHE_BEANS";

    public static final String ENTERPRISE_STATEFUL_CACHE_IDLE =
            "ENTERPRISE_STATEFUL_CACHE_IDLE";

    public static final String ENTERPRISE_STATEFUL_CACHE_IDLE_UNITS =
            "ENTERPRISE_STATEFUL_CACHE_IDLE_UNITS";

    public static final String ENTERPRISE_STATEFUL_CACHE_SESSION =
            "ENTERPRISE_STATEFUL_CACHE_SESSION";

    public static final String ENTERPRISE_STATEFUL_CACHE_SESSION_UNITS =
            "ENTERPRISE_STATEFUL_CACHE_SESSION_UNITS";

    /**
     * Ten message-driven section headers follow. DEST_HEADER maps to "Destination", and RES_REF
     * maps to "Resource Environment References" as in the other bean sets.
     */
    public static final String ENTERPRISE_MESSAGE_GENERAL_HEADER =
            "ENTERPRISE_MESSAGE_GENERAL_HEADER";

    public static final String ENTERPRISE_MESSAGE_DEST_HEADER =
            "ENTERPRISE_MESSAGE_DEST_HEADER";

    public static final String ENTERPRISE_MESSAGE_MISC_HEADER =
            "ENTERPRISE_MESSAGE_MISC_HEADER";

    public static final String ENTERPRISE_MESSAGE_PERF_HEADER =
            "ENTERPRISE_MESSAGE_PERF_HEADER";

    public static final String ENTERPRISE_MESSAGE_POOL_HEADER =
            "ENTERPRISE_MESSAGE_POOL_HEADER";

    public static final String ENTERPRISE_MESSAGE_SECURITY_HEADER =
            "ENTERPRISE_MESSAGE_SECURITY_HEADER";

    public static final String ENTERPRISE_MESSAGE_EJB_HEADER =
            "ENTERPRISE_MESSAGE_EJB_HEADER";

    public static final String ENTERPRISE_MESSAGE_RESOURCE_HEADER =
            "ENTERPRISE_MESSAGE_RESOURCE_HEADER";

    public static final String ENTERPRISE_MESSAGE_RES_REF_HEADER =
            "ENTERPRISE_MESSAGE_RES_REF_HEADER";

    public static final String ENTERPRISE_MESSAGE_SERVICE_HEADER =
            "ENTERPRISE_MESSAGE_SERVICE_HEADER";

    /**
     * These two map to the same JNDI labels used by the other bean types.
     */
    public static final String ENTERPRISE_MESSAGE_GENERAL_JNDI =
            "ENTERPRISE_MESSAGE_GENERAL_JNDI";

    public static final String ENTERPRISE_MESSAGE_GENERAL_LOCAL =
            "ENTERPRISE_MESSAGE_GENERAL_LOCAL";

    /**
     * DEST_TYPE maps to "Type:", and the next four keys map to its choices "None", "Destination
     * JNDI", "Destination resource link" and "Resource adapter JNDI".
     */
    public static final String ENTERPRISE_MESSAGE_DEST_TYPE =
            "ENTERPRISE_MESSAGE_DEST_TYPE";

    public static final String ENTERPRISE_MESSAGE_DEST_NONE =
            "ENTERPRISE_MESSAGE_DEST_NONE";

    public static final String ENTERPRISE_MESSAGE_DEST_JNDI =
            "ENTERPRISE_MESSAGE_DEST_JNDI";

    public static final String ENTERPRISE_MESSAGE_DEST_LINK =
            "ENTERPRISE_MESSAGE_DEST_LINK";

    public static final String ENTERPRISE_MESSAGE_DEST_ADAPTER =
            "ENTERPRISE_MESSAGE_DEST_ADAPTER";

    /**
     * These labels cover the fields of the destination choices: resource adapter JNDI name,
     * destination JNDI name, initial context factory, provider URL, connection factory JNDI name,
     * and the two resource links. DEST_DEST_JNDI and DEST_DEST_LINK repeat DEST_ in their names.
     */
    public static final String ENTERPRISE_MESSAGE_DEST_RES_JNDI =
            "ENTERPRISE_MESSAGE_DEST_RES_JNDI";

    public static final String ENTERPRISE_MESSAGE_DEST_DEST_JNDI =
            "ENTERPRISE_MESSAGE_DEST_DEST_JNDI";

    public static final String ENTERPRISE_MESSAGE_DEST_INITIAL =
            "ENTERPRISE_MESSAGE_DEST_INITIAL";

    public static final String ENTERPRISE_MESSAGE_DEST_URL =
            "ENTERPRISE_MESSAGE_DEST_URL";

    public static final String ENTERPRISE_MESSAGE_DEST_CONN_JNDI =
            "ENTERPRISE_MESSAGE_DEST_CONN_JNDI";

    public static final String ENTERPRISE_MESSAGE_DEST_DEST_LINK =
            "ENTERPRISE_MESSAGE_DEST_DEST_LINK";

    public static final String ENTERPRISE_MESSAGE_DEST_CONN_LINK =
            "ENTERPRISE_MESSAGE_DEST_CONN_LINK";

    /**
     * The polling label maps to "JMS polling interval:", with a separate units key mapping to
     * "seconds".
     */
    public static final String ENTERPRISE_MESSAGE_DEST_POLLING =
            "ENTERPRISE_MESSAGE_DEST_POLLING";

    public static final String ENTERPRISE_MESSAGE_DEST_POLLING_UNITS =
            "ENTERPRISE_MESSAGE_DEST_POLLING_UNITS";

    /**
     * These map to "JMS client:", "Generate unique JMS client-id", "Delete durable subscription"
     * and "Maximum messages in transaction:".
     */
    public static final String ENTERPRISE_MESSAGE_DEST_CLIENT =
            "ENTERPRISE_MESSAGE_DEST_CLIENT";

    public static final String ENTERPRISE_MESSAGE_DEST_UNIQUE =
            "ENTERPRISE_MESSAGE_DEST_UNIQUE";

    public static final String ENTERPRISE_MESSAGE_DEST_DURABLE =
            "ENTERPRISE_MESSAGE_DEST_DURABLE";

    public static final String ENTERPRISE_MESSAGE_DEST_MESSAGES =
            "ENTERPRISE_MESSAGE_DEST_MESSAGES";

    /**
     * DISTRIBUTED maps to "Distributed destination connection:", and its two choices map to "Local
     * only" and "Every member".
     */
    public static final String ENTERPRISE_MESSAGE_DEST_DISTRIBUTED =
            "ENTERPRISE_MESSAGE_DEST_DISTRIBUTED";

    public static final String ENTERPRISE_MESSAGE_DEST_DIST_LOCAL =
            "ENTERPRISE_MESSAGE_DEST_DIST_LOCAL";

    public static final String ENTERPRISE_MESSAGE_DEST_DIST_MEMBER =
            "ENTERPRISE_MESSAGE_DEST_DIST_MEMBER";

    public static final String ENTERPRISE_MESSAGE_DEST_STYLE =
            "ENTERPRISE_MESSAGE_DEST_STYLE";

    /**
     * The message-driven miscellaneous keys map to the same timer store and network access point
     * texts as the stateless set.
     */
    public static final String ENTERPRISE_MESSAGE_MISC_TIMER =
            "ENTERPRISE_MESSAGE_MISC_TIMER";

    public static final String ENTERPRISE_MESSAGE_MISC_ACCESS =
            "ENTERPRISE_MESSAGE_MISC_ACCESS";

    /**
     * PERF_INIT and PERF_SUSPEND map to "Initial suspend time:" and "Maximum suspend time:", and
     * each has its own units key mapping to "seconds".
     */
    public static final String ENTERPRISE_MESSAGE_PERF_INIT =
            "ENTERPRISE_MESSAGE_PERF_INIT";

    public static final String ENTERPRISE_MESSAGE_PERF_INIT_UNITS =
            "ENTERPRISE_MESSAGE_PERF_INIT_UNITS";

    public static final String ENTERPRISE_MESSAGE_PERF_SUSPEND =
            "ENTERPRISE_MESSAGE_PERF_SUSPEND";

    public static final String ENTERPRISE_MESSAGE_PERF_SUSPEND_UNITS =
            "ENTERPRISE_MESSAGE_PERF_SUSPEND_UNITS";

    /**
     * The message-driven pool keys use title case, "Max Beans in Free Pool:" and "Idle Timeout:",
     * unlike the lower-case entity and stateless pool texts.
     */
    public static final String ENTERPRISE_MESSAGE_POOL_MAX = "ENTERPRISE_MESSAGE_POOL_MAX";

    public static final String ENTERPRISE_MESSAGE_POOL_INITIAL =
            "ENTERPRISE_MESSAGE_POOL_INITIAL";

    public static final String ENTERPRISE_MESSAGE_POOL_TIMEOUT =
            "ENTERPRISE_MESSAGE_POOL_TIMEOUT";

    public static final String ENTERPRISE_MESSAGE_POOL_TIMEOUT_UNITS =
            "ENTERPRISE_MESSAGE_POOL_TIMEOUT_UNITS";

    /**
     * The shared keys follow. Their seven headers reverse the per-bean naming:
     * ENTERPRISE_SHARED_RES_REF_HEADER maps to "Resource References" and
     * ENTERPRISE_SHARED_RES_ENV_HEADER to "Resource Environment References".
     */
    public static final String ENTERPRISE_SHARED_PERF_HEADER =
            "ENTERPRISE_SHARED_PERF_HEADER";

    public static final String ENTERPRISE_SHARED_SEC_HEADER =
            "ENTERPRISE_SHARED_SEC_HEADER";

    public static final String ENTERPRISE_SHARED_IIOP_HEADER =
            "ENTERPRISE_SHARED_IIOP_HEADER";

    public static final String ENTERPRISE_SHARED_EJB_HEADER =
            "ENTERPRISE_SHARED_EJB_HEADER";

    public static final String ENTERPRISE_SHARED_RES_REF_HEADER =
            "ENTERPRISE_SHARED_RES_REF_HEADER";

    public static final String ENTERPRISE_SHARED_RES_ENV_HEADER =
            "ENTERPRISE_SHARED_RES_ENV_HEADER";

    public static final String ENTERPRISE_SHARED_SERV_HEADER =
            "ENTERPRISE_SHARED_SERV_HEADER";

    /**
     * The transaction and remote client timeouts each pair a label with a units key mapping to
     * "seconds", and PERF_DISPATCH maps to "Dispatch policy:".
     */
    public static final String ENTERPRISE_SHARED_PERF_TRANS_TIMEOUT =
            "ENTERPRISE_SHARED_PERF_TRANS_TIMEOUT";

    public static final String ENTERPRISE_SHARED_PERF_TRANS_TIMEOUT_UNITS =
            "ENTERPRISE_SHARED_PERF_TRANS_TIMEOUT_UNITS";

    public static final String ENTERPRISE_SHARED_PERF_DISPATCH =
            "ENTERPRISE_SHARED_PERF_DISPATCH";

    public static final String ENTERPRISE_SHARED_PERF_REMOTE_TIMEOUT =
            "ENTERPRISE_SHARED_PERF_REMOTE_TIMEOUT";

    public static final String ENTERPRISE_SHARED_PERF_REMOTE_TIMEOUT_UNITS =
            "ENTERPRISE_SHARED_PERF_REMOTE_TIMEOUT_UNITS";

    /**
     * CALL_REF maps to "Enable call by reference", with no trailing colon.
     */
    public static final String ENTERPRISE_SHARED_PERF_CALL_REF =
            "ENTERPRISE_SHARED_PERF_CALL_REF";

    /**
     * The texts for SAME and STICK end in a space, "Clients on the same server " and "Stick to
     * first server ", so code that trims, compares or appends to them sees that space.
     */
    public static final String ENTERPRISE_SHARED_PERF_SAME = "ENTERPRISE_SHARED_PERF_SAME";

    public static final String ENTERPRISE_SHARED_PERF_STICK =
            "ENTERPRISE_SHARED_PERF_STICK";

    /**
     * The four shared security keys each map to a phrase of the form "... as principal name:", for
     * run, create, remove and passivate.
     */
    public static final String ENTERPRISE_SHARED_SEC_RUN = "ENTERPRISE_SHARED_SEC_RUN";

    public static final String ENTERPRISE_SHARED_SEC_CREATE =
            "ENTERPRISE_SHARED_SEC_CREATE";

    public static final String ENTERPRISE_SHARED_SEC_REMOVE =
            "ENTERPRISE_SHARED_SEC_REMOVE";

    public static final String ENTERPRISE_SHARED_SEC_PASSIVATE =
            "ENTERPRISE_SHARED_SEC_PASSIVATE";

    /**
     * SEC_IIOP maps to "IIOP Security", the same text as ENTERPRISE_SHARED_IIOP_HEADER; CONFIG and
     * TRANS map to two sub-headings, and the five keys after them map to the IIOP requirement
     * labels for client authentication through client certificate authentication.
     */
    public static final String ENTERPRISE_SHARED_SEC_IIOP =
            "ENTERPRISE_SHARED_SEC_IIOP";

    public static final String ENTERPRISE_SHARED_SEC_IIOP_CONFIG =
            "ENTERPRISE_SHARED_SEC_IIOP_CONFIG";

    public static final String ENTERPRISE_SHARED_SEC_IIOP_TRANS =
            "ENTERPRISE_SHARED_SEC_IIOP_TRANS";

    public static final String ENTERPRISE_SHARED_SEC_IIOP_AUTH =
            "ENTERPRISE_SHARED_SEC_IIOP_AUTH";

    public static final String ENTERPRISE_SHARED_SEC_IIOP_ASSERT =
            "ENTERPRISE_SHARED_SEC_IIOP_ASSERT";

    public static final String ENTERPRISE_SHARED_SEC_IIOP_INT =
            "ENTERPRISE_SHARED_SEC_IIOP_INT";

    public static final String ENTERPRISE_SHARED_SEC_IIOP_CONF =
            "ENTERPRISE_SHARED_SEC_IIOP_CONF";

    public static final String ENTERPRISE_SHARED_SEC_IIOP_CERT =
            "ENTERPRISE_SHARED_SEC_IIOP_CERT";

    /**
     * The three IIOP choice keys map to "None", "Supported" and "Required".
     */
    public static final String ENTERPRISE_SHARED_SEC_IIOP_NONE =
            "ENTERPRISE_SHARED_SEC_IIOP_NONE";

    public static final String ENTERPRISE_SHARED_SEC_IIOP_SUP =
            "ENTERPRISE_SHARED_SEC_IIOP_SUP";

    public static final String ENTERPRISE_SHARED_SEC_IIOP_REQ =
            "ENTERPRISE_SHARED_SEC_IIOP_REQ";

    /**
     * The EJB reference keys map to "EJB reference name" and "JNDI name" without colons, unlike
     * the label texts of the bean sections.
     */
    public static final String ENTERPRISE_SHARED_EJB_NAME = "ENTERPRISE_SHARED_EJB_NAME";

    public static final String ENTERPRISE_SHARED_EJB_JNDI = "ENTERPRISE_SHARED_EJB_JNDI";

    /**
     * The resource keys map to "Reference name", "Resource lookup", "JNDI name", "Resource link"
     * and "Value", all without colons.
     */
    public static final String ENTERPRISE_SHARED_RES_NAME = "ENTERPRISE_SHARED_RES_NAME";

    public static final String ENTERPRISE_SHARED_RES_LOOKUP =
            "ENTERPRISE_SHARED_RES_LOOKUP";

    public static final String ENTERPRISE_SHARED_RES_JNDI = "ENTERPRISE_SHARED_RES_JNDI";

    public static final String ENTERPRISE_SHARED_RES_LINK = "ENTERPRISE_SHARED_RES_LINK";

    public static final String ENTERPRISE_SHARED_RES_VALUE = "ENTERPRISE_SHARED_RES_VALUE";

    /**
     * The service keys map to "Name", "WSDL URL" and "Call properties", and the call properties
     * have their own name and value keys.
     */
    public static final String ENTERPRISE_SHARED_SERV_NAME = "ENTERPRISE_SHARED_SERV_NAME";

    public static final String ENTERPRISE_SHARED_SERV_WSDL = "ENTERPRISE_SHARED_SERV_WSDL";

    public static final String ENTERPRISE_SHARED_SERV_CALL = "ENTERPRISE_SHARED_SERV_CALL";

    public static final String ENTERPRISE_SHARED_SERV_CALL_NAME =
            "ENTERPRISE_SHARED_SERV_CALL_NAME";

    public static final String ENTERPRISE_SHARED_SERV_CALL_VALUE =
            "ENTERPRISE_SHARED_SERV_CALL_VALUE";

    /**
     * SERV_PORT maps to "Service ports". Each port has a name key plus stub properties and call
     * properties, each with name and value keys, so SERV_CALL and SERV_PORT_CALL both map to "Call
     * properties".
     */
    public static final String ENTERPRISE_SHARED_SERV_PORT = "ENTERPRISE_SHARED_SERV_PORT";

    public static final String ENTERPRISE_SHARED_SERV_PORT_NAME =
            "ENTERPRISE_SHARED_SERV_PORT_NAME";

    public static final String ENTERPRISE_SHARED_SERV_PORT_STUB =
            "ENTERPRISE_SHARED_SERV_PORT_STUB";

    public static final String ENTERPRISE_SHARED_SERV_PORT_STUB_NAME =
            "ENTERPRISE_SHARED_SERV_PORT_STUB_NAME";

    public static final String ENTERPRISE_SHARED_SERV_PORT_STUB_VALUE =
            "ENTERPRISE_SHARED_SERV_PORT_STUB_VALUE";

    public static final String ENTERPRISE_SHARED_SERV_PORT_CALL =
            "ENTERPRISE_SHARED_SERV_PORT_CALL";

    public static final String ENTERPRISE_SHARED_SERV_PORT_CALL_NAME =
            "ENTERPRISE_SHARED_SERV_PORT_CALL_NAME";

    public static final String ENTERPRISE_SHARED_SERV_PORT_CALL_VALUE =
            "ENTERPRISE_SHARED_SERV_PORT_CALL_VALUE";

    /**
     * The security keys map to "Security", "Security Permissions", "Security Specification:" and
     * "Description:"; SECURITY_HEADER repeats the text of SECURITY.
     */
    public static final String SECURITY_HEADER = "SECURITY_HEADER";

    public static final String SECURITY_TITLE = "SECURITY_TITLE";

    public static final String SECURITY_SPEC = "SECURITY_SPEC";

    public static final String SECURITY_DESC = "SECURITY_DESC";

    /**
     * The run-as keys map to "Run-As Role Assignments", "Role name" and "Principal".
     */
    public static final String SECURITY_RUNAS_TITLE = "SECURITY_RUNAS_TITLE";

    public static final String SECURITY_RUNAS_ROLE = "SECURITY_RUNAS_ROLE";

    public static final String SECURITY_RUNAS_PRINCIPAL = "SECURITY_RUNAS_PRINCIPAL";

    /**
     * The role assignment keys map to "Security Role Assignments", "Role name", "Defined
     * externally" and the plural "Principals", where the run-as set uses the singular.
     */
    public static final String SECURITY_ASSIGN_TITLE = "SECURITY_ASSIGN_TITLE";

    public static final String SECURITY_ASSIGN_ROLE = "SECURITY_ASSIGN_ROLE";

    public static final String SECURITY_ASSIGN_EXTERNAL = "SECURITY_ASSIGN_EXTERNAL";

    public static final String SECURITY_ASSIGN_PRINCIPAL = "SECURITY_ASSIGN_PRINCIPAL";

    /**
     * The method keys use the singular METHOD_ prefix, though the key for the methods name is the
     * plural METHODS; METHOD_HEADER maps to "Methods" as well.
     */
    public static final String METHOD_HEADER = "METHOD_HEADER";

    /**
     * The five interface keys map to lower-case texts: "home", "remote", "local home", "local" and
     * "service endpoint".
     */
    public static final String METHOD_INTF_HOME = "METHOD_INTF_HOME";

    public static final String METHOD_INTF_REMOTE = "METHOD_INTF_REMOTE";

    public static final String METHOD_INTF_LOCALHOME = "METHOD_INTF_LOCALHOME";

    public static final String METHOD_INTF_LOCAL = "METHOD_INTF_LOCAL";

    public static final String METHOD_INTF_SERVICE = "METHOD_INTF_SERVICE";

    /**
     * These map to "EJB Name", "Method Interface", "Method", "Description", "Params" and, for
     * PARAMS_PARAM, the singular "Param".
     */
    public static final String METHOD_EJB = "METHOD_EJB";

    public static final String METHOD_INT = "METHOD_INT";

    public static final String METHOD_METHOD = "METHOD_METHOD";

    public static final String METHOD_DESC = "METHOD_DESC";

    public static final String METHOD_PARAMS = "METHOD_PARAMS";

    public static final String METHOD_PARAMS_PARAM = "METHOD_PARAMS_PARAM";

    /**
     * IDEM_HEADER maps to "Idempotent methods".
     */
    public static final String METHOD_IDEM_HEADER = "METHOD_IDEM_HEADER";

    /**
     * TRANS_HEADER and TRANS_LEVEL map to "Transaction Isolation" and "Isolation level".
     */
    public static final String METHOD_TRANS_HEADER = "METHOD_TRANS_HEADER";

    public static final String METHOD_TRANS_LEVEL = "METHOD_TRANS_LEVEL";

    /**
     * The six isolation level keys all map to texts starting with "transaction": serializable,
     * read committed, read uncommitted, repeatable read, read committed for update, and read
     * committed for update no wait, the last under the WAIT suffix.
     */
    public static final String METHOD_TRANS_LEVEL_SERIAL = "METHOD_TRANS_LEVEL_SERIAL";

    public static final String METHOD_TRANS_LEVEL_COMMIT = "METHOD_TRANS_LEVEL_COMMIT";

    public static final String METHOD_TRANS_LEVEL_UNCOMMIT = "METHOD_TRANS_LEVEL_UNCOMMIT";

    public static final String METHOD_TRANS_LEVEL_REPEAT = "METHOD_TRANS_LEVEL_REPEAT";

    public static final String METHOD_TRANS_LEVEL_UPDATE = "METHOD_TRANS_LEVEL_UPDATE";

    public static final String METHOD_TRANS_LEVEL_WAIT = "METHOD_TRANS_LEVEL_WAIT";

    /**
     * The retry keys map to "Retry Methods On Roll Back", "Retry count" and "Description".
     */
    public static final String METHOD_RETRY_HEADER = "METHOD_RETRY_HEADER";

    public static final String METHOD_RETRY_COUNT = "METHOD_RETRY_COUNT";

    public static final String METHOD_RETRY_DESC = "METHOD_RETRY_DESC";

    /**
     * The DEST_ keys have no ENTERPRISE_ prefix and are separate from ENTERPRISE_MESSAGE_DEST_*.
     * DEST_HEADER maps to "Message Destinations", the same text as MESSAGE, and DEST_NAME to
     * "Message destination".
     */
    public static final String DEST_HEADER = "DEST_HEADER";

    public static final String DEST_NAME = "DEST_NAME";

    /**
     * DEST_LOOKUP maps to "Resource lookup:", and its two choices map to "JNDI" and "Resource
     * link".
     */
    public static final String DEST_LOOKUP = "DEST_LOOKUP";

    public static final String DEST_LOOKUP_JNDI = "DEST_LOOKUP_JNDI";

    public static final String DEST_LOOKUP_LINK = "DEST_LOOKUP_LINK";

    /**
     * The JNDI lookup labels map to "JNDI name:", "Initial context factory:" and "Provider URL:".
     */
    public static final String DEST_LOOKUP_JNDI_NAME = "DEST_LOOKUP_JNDI_NAME";

    public static final String DEST_LOOKUP_JNDI_CONTEXT = "DEST_LOOKUP_JNDI_CONTEXT";

    public static final String DEST_LOOKUP_JNDI_URL = "DEST_LOOKUP_JNDI_URL";

    /**
     * DEST_LOOKUP_LINK_LINK maps to "Resource link:" with a colon, while the choice
     * DEST_LOOKUP_LINK maps to the same words without one; the colon is the only difference
     * between the two texts.
     */
    public static final String DEST_LOOKUP_LINK_LINK = "DEST_LOOKUP_LINK_LINK";

    /**
     * The work manager keys follow. WORK_HEADER repeats the text of WORK, WORK_NAME maps to "Work
     * Manager Name", and WORK_MANAGER_NAME and WORK_MANAGER_TYPE map to "Name" and "Type".
     */
    public static final String WORK_HEADER = "WORK_HEADER";

    public static final String WORK_NAME = "WORK_NAME";

    public static final String WORK_MANAGER_NAME = "WORK_MANAGER_NAME";

    public static final String WORK_MANAGER_TYPE = "WORK_MANAGER_TYPE";

    /**
     * These map to "Scheduling Guidelines" and "Guidelines".
     */
    public static final String WORK_SCHEDULE_TITLE = "WORK_SCHEDULE_TITLE";

    public static final String WORK_GUIDE_TITLE = "WORK_GUIDE_TITLE";

    /**
     * The three request class names and "Request Class Reference" are the four texts listed
     * together in the WORK_ERROR_RESPONSE message, so a change to one wording leaves that message
     * naming the old text.
     */
    public static final String WORK_RESPONSE_TIME_REQUEST_CLASS =
            "WORK_RESPONSE_TIME_REQUEST_CLASS";

    public static final String WORK_FAIR_SHARE_REQUEST_CLASS =
            "WORK_FAIR_SHARE_REQUEST_CLASS";

    public static final String WORK_CONTEXT_REQUEST_CLASS = "WORK_CONTEXT_REQUEST_CLASS";

    public static final String WORK_REQUEST_CLASS_REF = "WORK_REQUEST_CLASS_REF";

    /**
     * The three constraints each come as a pair of constraint and reference keys, and each pair is
     * listed in one of WORK_ERROR_MIN, WORK_ERROR_MAX or WORK_ERROR_CAPACITY.
     */
    public static final String WORK_MIN_THREAD_CONS = "WORK_MIN_THREAD_CONS";

    public static final String WORK_MIN_THREAD_CONS_REF = "WORK_MIN_THREAD_CONS_REF";

    public static final String WORK_MAX_THREAD_CONS = "WORK_MAX_THREAD_CONS";

    public static final String WORK_MAX_THREAD_CONS_REF = "WORK_MAX_THREAD_CONS_REF";

    public static final String WORK_CAPACITY_CONS = "WORK_CAPACITY_CONS";

    public static final String WORK_CAPACITY_CONS_REF = "WORK_CAPACITY_CONS_REF";

    /**
     * The minimum threads keys map to "Name:", "Min thread count:" and "Minimum threads constraint
     * name:"; "Name:" recurs under other WORK_*_NAME keys.
     */
    public static final String WORK_MIN_THREAD_NAME = "WORK_MIN_THREAD_NAME";

    public static final String WORK_MIN_THREAD_COUNT = "WORK_MIN_THREAD_COUNT";

    public static final String WORK_MIN_THREAD_CONSTRAINT = "WORK_MIN_THREAD_CONSTRAINT";

    /**
     * The maximum threads keys map to "Name:" and "Limit Type:", the choices "Fixed" and "By
     * connection pool", the label "Connection pool:" for POOL_LBL, then "Max thread count:" and
     * "Maximum threads constraint name:".
     */
    public static final String WORK_MAX_THREAD_NAME = "WORK_MAX_THREAD_NAME";

    public static final String WORK_MAX_THREAD_TYPE = "WORK_MAX_THREAD_TYPE";

    public static final String WORK_MAX_THREAD_FIXED = "WORK_MAX_THREAD_FIXED";

    public static final String WORK_MAX_THREAD_POOL = "WORK_MAX_THREAD_POOL";

    public static final String WORK_MAX_THREAD_POOL_LBL = "WORK_MAX_THREAD_POOL_LBL";

    public static final String WORK_MAX_THREAD_COUNT = "WORK_MAX_THREAD_COUNT";

    public static final String WORK_MAX_THREAD_CONSTRAINT = "WORK_MAX_THREAD_CONSTRAINT";

    /**
     * The capacity keys map to "Name:", "Capacity:" and "Capacity constraint name:".
     */
    public static final String WORK_CAPACITY_NAME = "WORK_CAPACITY_NAME";

    public static final String WORK_CAPACITY_CAP = "WORK_CAPACITY_CAP";

    public static final String WORK_CAPACITY_CONSTRAINT = "WORK_CAPACITY_CONSTRAINT";

    /**
     * The response time keys map to "Name:" and "Response time goal:", and the units key maps to
     * "milliseconds", the only time unit in the table that is not seconds.
     */
    public static final String WORK_RESPONSE_NAME = "WORK_RESPONSE_NAME";

    public static final String WORK_RESPONSE_GOAL = "WORK_RESPONSE_GOAL";

    public static final String WORK_RESPONSE_MILLISECONDS = "WORK_RESPONSE_MILLISECONDS";

    /**
     * The fair share keys map to "Name:" and "Fair share:".
     */
    public static final String WORK_FAIR_NAME = "WORK_FAIR_NAME";

    public static final String WORK_FAIR_FAIR = "WORK_FAIR_FAIR";

    /**
     * WORK_CONTEXT_NAME maps to "Name:", WORK_CONTEXT_CASES to "Context cases", and the next four
     * keys to "Entity Name", "Request Class", "User" and "Group".
     */
    public static final String WORK_CONTEXT_NAME = "WORK_CONTEXT_NAME";

    public static final String WORK_CONTEXT_CASES = "WORK_CONTEXT_CASES";

    public static final String WORK_CONTEXT_ENTITY = "WORK_CONTEXT_ENTITY";

    public static final String WORK_CONTEXT_CLASS = "WORK_CONTEXT_CLASS";

    public static final String WORK_CONTEXT_USER = "WORK_CONTEXT_USER";

    public static final String WORK_CONTEXT_GROUP = "WORK_CONTEXT_GROUP";

    /**
     * WORK_REQUEST_NAME maps to "Request class name:".
     */
    public static final String WORK_REQUEST_NAME = "WORK_REQUEST_NAME";

    /**
     * ERROR_TITLE maps to "Add Guideline Error". The four error texts are built with + between
     * string literals, which the compiler folds into one constant string; the space before each
     * closing quote matters, as "type: " + "Response Time..." gives "type: Response Time...".
     */
    public static final String WORK_ERROR_TITLE = "WORK_ERROR_TITLE";

    public static final String WORK_ERROR_RESPONSE = "WORK_ERROR_RESPONSE";

    public static final String WORK_ERROR_MIN = "WORK_ERROR_MIN";

    public static final String WORK_ERROR_MAX = "WORK_ERROR_MAX";

    public static final String WORK_ERROR_CAPACITY = "WORK_ERROR_CAPACITY";

    /**
     * The stuck thread keys map to "Stuck Thread Handling", "Stuck Thread Policy:", and the
     * choices "None", "Shutdown trigger" and "Ignore stuck threads".
     */
    public static final String WORK_STUCK_TITLE = "WORK_STUCK_TITLE";

    public static final String WORK_STUCK_TYPE = "WORK_STUCK_TYPE";

    public static final String WORK_STUCK_NONE = "WORK_STUCK_NONE";

    public static final String WORK_STUCK_SHUTDOWN = "WORK_STUCK_SHUTDOWN";

    public static final String WORK_STUCK_IGNORE = "WORK_STUCK_IGNORE";

    /**
     * SHUTDOWN_MAX maps to "Max stuck thread time" with no colon, its units key to "seconds", and
     * SHUTDOWN_COUNT to "Stuck thread count:".
     */
    public static final String WORK_STUCK_SHUTDOWN_MAX = "WORK_STUCK_SHUTDOWN_MAX";

    public static final String WORK_STUCK_SHUTDOWN_MAX_UNITS =
            "WORK_STUCK_SHUTDOWN_MAX_UNITS";

    public static final String WORK_STUCK_SHUTDOWN_COUNT = "WORK_STUCK_SHUTDOWN_COUNT";

    /**
     * Rows are {key, text} pairs, grouped by the comments inside. ListResourceBundle builds a map
     * from them, so row order does not affect lookup. The array reference is final and
     * package-private, but its rows can still be changed, and every instance shares this one
     * table. Equal texts such as "Name:", "seconds" and "General" sit under distinct keys so that
     * each can be localized separately.
     */
    static final Object[][] contents = { 
        {
            GENERAL,
            "General"},
        {
            ENTERPRISE,
            "Beans"},
        {
            SECURITY,
            "Security"},
        {
            METHODS,
            "Methods"},
        {
            MESSAGE,
            "Message Destinations"},
        {
            WORK,
            "Work Managers"},
        {
            HELP,
            "Help"},
        {
            BROWSE, 
            "Browse"},

        // General Tab
        {
            GENERAL_HEADER,
            "WebLogic EJB Jar Deployment Descriptor"},
        {
            GENERAL_TITLE,
            "General"},
        {
            GENERAL_DESC,
            "Description:"},
        {
            GENERAL_REDEPLOY,
            "Enable bean class redeploy"},
        {
            GENERAL_TIMERS,
            "Timers are cluster aware"},
        {
            GENERAL_JNDI,
            "Send JNDI announcements when deployed"},
        {
            GENERAL_ENTITY,
            "Entity bean always uses transaction"},
        {
            GENERAL_WARN_TITLE,
            "Warning Messages"},
        {
            GENERAL_WARN_TEXT,
            "Indicate which warning messages to disable."},
        {
            GENERAL_WARN_DEPLOY,
            "Disable \"EJB class loaded from system classpath during deployment.\""},
        {
            GENERAL_WARN_COMPILE,
            "Disable \"EJB class loaded from system classpath during compilation.\""},
        {
            GENERAL_WARN_STATIC,
            "Disable \"EJB impl class contains a public static field, method or class.\""},
        {
            GENERAL_WARN_CALL,
            "Disable \"Call-by-reference not enabled.\""},

        // Enterprise Tab
        {
            ENTERPRISE_HEADER,
            "Beans"},
        {
            ENTERPRISE_NAME,
            "Name"},
        {
            ENTERPRISE_TYPE,
            "Type"},
        {
            ENTERPRISE_TYPE_ENTITY,
            "Entity"},
        {
            ENTERPRISE_TYPE_STATELESS,
            "Stateless Session"},
        {
            ENTERPRISE_TYPE_STATEFUL,
            "Stateful Session"},
        {
            ENTERPRISE_TYPE_MESSAGE,
            "Message Driven"},
        {
            CLUSTER_ALGORITHM_ROBIN,
            "round robin"},
        {
            CLUSTER_ALGORITHM_RANDOM,
            "random"},
        {
            CLUSTER_ALGORITHM_WEIGHT,
            "weight based"},
        {
            CLUSTER_ALGORITHM_ROBIN_AFFIN,
            "round robin affinity"},
        {
            CLUSTER_ALGORITHM_RANDOM_AFFIN,
            "random affinity"},
        {
            CLUSTER_ALGORITHM_WEIGHT_AFFIN,
            "weight based affinity"},
        
        // Entity Bean
        {
            ENTERPRISE_ENTITY_GENERAL_HEADER,
            "General"},
        {
            ENTERPRISE_ENTITY_CLUSTER_HEADER,
            "Clustering"},
        {
            ENTERPRISE_ENTITY_MISC_HEADER,
            "Miscellaneous"},
        {
            ENTERPRISE_ENTITY_POOL_HEADER,
            "Pool"},
        {
            ENTERPRISE_ENTITY_CACHE_HEADER,
            "Cache"},
        {
            ENTERPRISE_ENTITY_PERSISTENCE_HEADER,
            "Persistence"},
        {
            ENTERPRISE_ENTITY_SECURITY_HEADER,
            "Security"},
        {
            ENTERPRISE_ENTITY_EJB_HEADER,
            "EJB References"},
        {
            ENTERPRISE_ENTITY_RESOURCE_HEADER,
            "Resource References"},
        {
            ENTERPRISE_ENTITY_RES_REF_HEADER,
            "Resource Environment References"},
        {
            ENTERPRISE_ENTITY_SERVICE_HEADER,
            "Service References"},
        {
            ENTERPRISE_ENTITY_GENERAL_JNDI,
            "JNDI name:"},
        {
            ENTERPRISE_ENTITY_GENERAL_LOCAL,
            "Local JNDI name:"},
        {
            ENTERPRISE_ENTITY_GENERAL_DYNAMIC,
            "Enable dynamic queries"},
        {
            ENTERPRISE_ENTITY_CLUSTER_CLUSTERABLE,
            "Home is clusterable"},
        {
            ENTERPRISE_ENTITY_CLUSTER_ALGORITHM,
            "Home load algorithm:"},
        {
            ENTERPRISE_ENTITY_CLUSTER_ROUTER,
            "Home call router:"},
        {
            ENTERPRISE_ENTITY_CLUSTER_STUBS,
            "Use serverside stubs"},
        {
            ENTERPRISE_ENTITY_MISC_TIMER,
            "Timer persistent store:"},
        {
            ENTERPRISE_ENTITY_MISC_NETWORK,
            "Network access point:"},
        {
            ENTERPRISE_ENTITY_MISC_INVALID,
            "Invalidation target EJB name:"},
        {
            ENTERPRISE_ENTITY_POOL_MAX,
            "Max beans in free pool:"},
        {
            ENTERPRISE_ENTITY_POOL_INITIAL,
            "Initial beans in free pool:"},
        {
            ENTERPRISE_ENTITY_POOL_TIMEOUT,
            "Idle timeout:"},
        {
            ENTERPRISE_ENTITY_POOL_TIMEOUT_UNITS,
            "seconds"},
        {
            ENTERPRISE_ENTITY_CACHE_TYPE,
            "Cache type:"},
        {
            ENTERPRISE_ENTITY_CACHE_NONE,
            "None"},
        {
            ENTERPRISE_ENTITY_CACHE_ENTITY,
            "Entity cache"},
        {
            ENTERPRISE_ENTITY_CACHE_ENTITY_REF,
            "Entity cache reference"},
        {
            ENTERPRISE_ENTITY_CACHE_BEANS,
            "Max beans in cache:"},
        {
            ENTERPRISE_ENTITY_CACHE_QUERIES,
            "Max queries in cache:"},
        {
            ENTERPRISE_ENTITY_CACHE_IDLE,
            "Idle timeout:"},
        {
            ENTERPRISE_ENTITY_CACHE_IDLE_UNITS,
            "seconds"},
        {
            ENTERPRISE_ENTITY_CACHE_READ,
            "Read timeout:"},
        {
            ENTERPRISE_ENTITY_CACHE_READ_UNITS,
            "seconds"},
        {
            ENTERPRISE_ENTITY_CACHE_CONCURRENCY,
            "Concurrency strategy:"},
        {
            ENTERPRISE_ENTITY_CACHE_BETWEEN,
            "Cache between transactions"},
        {
            ENTERPRISE_ENTITY_CACHE_DISABLE,
            "Disable ready instances"},
        {
            ENTERPRISE_ENTITY_CACHE_NAME,
            "Entity cache name:"},
        {
            ENTERPRISE_ENTITY_CACHE_ESTIMATED,
            "Estimated bean size:"},
        {
            ENTERPRISE_ENTITY_CACHE_ESTIMATED_UNITS,
            "bytes"},
        {
            ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_EX,
            "exclusive"},
        {
            ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_DATA,
            "database"},
        {
            ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_READ,
            "read only"},
        {
            ENTERPRISE_ENTITY_CACHE_CONCURRENCY_STRATEGY_OPT,
            "optimistic"},
        {
            ENTERPRISE_ENTITY_PERSIST_NAME,
            "Is Modified Method Name:"},
        {
            ENTERPRISE_ENTITY_PERSIST_DELAY,
            "Delay Updates Until End of Transaction"},
        {
            ENTERPRISE_ENTITY_PERSIST_FINDERS,
            "Finders Load Bean"},
        {
            ENTERPRISE_ENTITY_PERSIST_TYPE,
            "Specify the persistence type"},
        {
            ENTERPRISE_ENTITY_PERSIST_TYPE_ID,
            "Type identifier:"},
        {
            ENTERPRISE_ENTITY_PERSIST_TYPE_VERSION,
            "Type version:"},
        {
            ENTERPRISE_ENTITY_PERSIST_TYPE_STORAGE,
            "Type storage:"},
        // Stateless
        {
            ENTERPRISE_STATELESS_GENERAL_HEADER,
            "General"},
        {
            ENTERPRISE_STATELESS_CLUSTER_HEADER,
            "Clustering"},
        {
            ENTERPRISE_STATELESS_MISC_HEADER,
            "Miscellaneous"},
        {
            ENTERPRISE_STATELESS_PERF_HEADER,
            "Performance"},
        {
            ENTERPRISE_STATELESS_POOL_HEADER,
            "Pool"},
        {
            ENTERPRISE_STATELESS_SECURITY_HEADER,
            "Security"},
        {
            ENTERPRISE_STATELESS_EJB_HEADER,
            "EJB References"},
        {
            ENTERPRISE_STATELESS_RESOURCE_HEADER,
            "Resource References"},
        {
            ENTERPRISE_STATELESS_RES_REF_HEADER,
            "Resource Environment References"},
        {
            ENTERPRISE_STATELESS_SERVICE_HEADER,
            "Service References"},
        {
            ENTERPRISE_STATELESS_GENERAL_JNDI,
            "JNDI name:"},
        {
            ENTERPRISE_STATELESS_GENERAL_LOCAL,
            "Local JNDI name:"},
        {
            ENTERPRISE_STATELESS_GENERAL_BI_TEXT,
            "Specify business interface JNDI name map"},
        {
            ENTERPRISE_STATELESS_GENERAL_BI_CLASS,
            "Business Interface Remote Class:"},
        {
            ENTERPRISE_STATELESS_GENERAL_BI_JNDI,
            "Business Interface JNDI Name:"},
        {
            ENTERPRISE_STATELESS_CLUSTER_HOME_CLUSTERABLE,
            "Home is clusterable"},
        {
            ENTERPRISE_STATELESS_CLUSTER_HOME_ALGORITHM,
            "Home load algorithm:"},
        {
            ENTERPRISE_STATELESS_CLUSTER_HOME_ROUTER,
            "Home call router:"},
        {
            ENTERPRISE_STATELESS_CLUSTER_STUBS,
            "Use serverside stubs"},
        {
            ENTERPRISE_STATELESS_CLUSTER_BEAN_CLUSTERABLE,
            "Stateless bean is clusterable"},
        {
            ENTERPRISE_STATELESS_CLUSTER_BEAN_ALGORITHM,
            "Stateless bean load algorithm:"},
        {
            ENTERPRISE_STATELESS_CLUSTER_BEAN_ROUTER,
            "Stateless bean call router:"},
        {
            ENTERPRISE_STATELESS_MISC_TIMER,
            "Timer persistent store:"},
        {
            ENTERPRISE_STATELESS_MISC_ACCESS,
            "Network access point:"},
        {
            ENTERPRISE_STATELESS_POOL_MAX,
            "Max beans in free pool:"},
        {
            ENTERPRISE_STATELESS_POOL_INITIAL,
            "Initial beans in free pool:"},
        {
            ENTERPRISE_STATELESS_POOL_TIMEOUT,
            "Idle timeout:"},
        {
            ENTERPRISE_STATELESS_POOL_TIMEOUT_UNITS,
            "seconds"},
        // Stateful
        {
            ENTERPRISE_STATEFUL_GENERAL_HEADER,
            "General"},
        {
            ENTERPRISE_STATEFUL_CLUSTER_HEADER,
            "Clustering"},
        {
            ENTERPRISE_STATEFUL_MISC_HEADER,
            "Miscellaneous"},
        {
            ENTERPRISE_STATEFUL_PERF_HEADER,
            "Performance"},
        {
            ENTERPRISE_STATEFUL_CACHE_HEADER,
            "Cache"},
        {
            ENTERPRISE_STATEFUL_PERSIST_HEADER,
            "Persistence"},
        {
            ENTERPRISE_STATEFUL_SECURITY_HEADER,
            "Security"},
        {
            ENTERPRISE_STATEFUL_EJB_HEADER,
            "EJB References"},
        {
            ENTERPRISE_STATEFUL_RESOURCE_HEADER,
            "Resource References"},
        {
            ENTERPRISE_STATEFUL_RES_REF_HEADER,
            "Resource Environment References"},
        {
            ENTERPRISE_STATEFUL_SERVICE_HEADER,
            "Service References"},
        {
            ENTERPRISE_STATEFUL_GENERAL_JNDI,
            "JNDI name:"},
        {
            ENTERPRISE_STATEFUL_GENERAL_LOCAL,
            "Local JNDI name:"},
        {
            ENTERPRISE_STATEFUL_GENERAL_BI_TEXT,
            "Specify business interface JNDI name map"},
        {
            ENTERPRISE_STATEFUL_GENERAL_BI_CLASS,
            "Business Interface Remote Class:"},
        {
            ENTERPRISE_STATEFUL_GENERAL_BI_JNDI,
            "Business Interface JNDI Name:"},
        {
            ENTERPRISE_STATEFUL_CLUSTER_CLUSTERABLE,
            "Home is clusterable"},
        {
            ENTERPRISE_STATEFUL_CLUSTER_ALGORITHM,
            "Home load algorithm:"},
        {
            ENTERPRISE_STATEFUL_CLUSTER_ROUTER,
            "Home call router:"},
        {
            ENTERPRISE_STATEFUL_CLUSTER_STUBS,
            "Use serverside stubs"},
        {
            ENTERPRISE_STATEFUL_CLUSTER_REPLICATION,
            "Replication type:"},
        {
            ENTERPRISE_STATEFUL_CLUSTER_REPLICATE,
            "Replicate in memory"},
        {
            ENTERPRISE_STATEFUL_CLUSTER_PASSIVATE,
            "Passivate during replication"},
        {
            ENTERPRISE_STATEFUL_CLUSTER_DELTA,
            "Calculate delta using reflection"},
        {
            ENTERPRISE_STATEFUL_MISC_ACCESS,
            "Network access point:"},
        {
            ENTERPRISE_STATEFUL_PERSIST_DIR,
            "Persistent store directory:"},
        {
            ENTERPRISE_STATEFUL_PERSIST_CONCURRENT,
            "Allow concurrent calls"},
        {
            ENTERPRISE_STATEFUL_PERSIST_REMOVE,
            "Allow remove during transaction"},
        {
            ENTERPRISE_STATEFUL_CACHE_TYPE,
            "Type:"},
        {
            ENTERPRISE_STATEFUL_CACHE_BEANS,
            "Max Beans in Cache:"},
        {
            ENTERPRISE_STATEFUL_CACHE_IDLE,
            "Idle Timeout:"},
        {
            ENTERPRISE_STATEFUL_CACHE_IDLE_UNITS,
            "seconds"},
        {
            ENTERPRISE_STATEFUL_CACHE_SESSION,
            "Session Timeout:"},
        {
            ENTERPRISE_STATEFUL_CACHE_SESSION_UNITS,
            "seconds"},
        // Message Driven Bean
        {
            ENTERPRISE_MESSAGE_GENERAL_HEADER,
            "General"},
        {
            ENTERPRISE_MESSAGE_DEST_HEADER,
            "Destination"},
        {
            ENTERPRISE_MESSAGE_MISC_HEADER,
            "Miscellaneous"},
        {
            ENTERPRISE_MESSAGE_PERF_HEADER,
            "Performance"},
        {
            ENTERPRISE_MESSAGE_POOL_HEADER,
            "Pool"},
        {
            ENTERPRISE_MESSAGE_SECURITY_HEADER,
            "Security"},
        {
            ENTERPRISE_MESSAGE_EJB_HEADER,
            "EJB References"},
        {
            ENTERPRISE_MESSAGE_RESOURCE_HEADER,
            "Resource References"},
        {
            ENTERPRISE_MESSAGE_RES_REF_HEADER,
            "Resource Environment References"},
        {
            ENTERPRISE_MESSAGE_SERVICE_HEADER,
            "Service References"},
        {
            ENTERPRISE_MESSAGE_GENERAL_JNDI,
            "JNDI name:"},
        {
            ENTERPRISE_MESSAGE_GENERAL_LOCAL,
            "Local JNDI name:"},
        {
            ENTERPRISE_MESSAGE_DEST_TYPE,
            "Type:"},
        {
            ENTERPRISE_MESSAGE_DEST_NONE,
            "None"},
        {
            ENTERPRISE_MESSAGE_DEST_JNDI,
            "Destination JNDI"},
        {
            ENTERPRISE_MESSAGE_DEST_LINK,
            "Destination resource link"},
        {
            ENTERPRISE_MESSAGE_DEST_ADAPTER,
            "Resource adapter JNDI"},
        {
            ENTERPRISE_MESSAGE_DEST_RES_JNDI,
            "Resource adapter JNDI name:"},
        {
            ENTERPRISE_MESSAGE_DEST_DEST_JNDI,
            "Destination JNDI name:"},
        {
            ENTERPRISE_MESSAGE_DEST_INITIAL,
            "Inital context factory:"},
        {
            ENTERPRISE_MESSAGE_DEST_URL,
            "Provider URL:"},
        {
            ENTERPRISE_MESSAGE_DEST_CONN_JNDI,
            "Connection factory JNDI name:"},
        {
            ENTERPRISE_MESSAGE_DEST_DEST_LINK,
            "Destination resource link:"},
        {
            ENTERPRISE_MESSAGE_DEST_CONN_LINK,
            "Connection factory resource link:"},
        {
            ENTERPRISE_MESSAGE_DEST_POLLING,
            "JMS polling interval:"},
        {
            ENTERPRISE_MESSAGE_DEST_POLLING_UNITS,
            "seconds"},
        {
            ENTERPRISE_MESSAGE_DEST_CLIENT,
            "JMS client:"},
        {
            ENTERPRISE_MESSAGE_DEST_UNIQUE,
            "Generate unique JMS client-id"},
        {
            ENTERPRISE_MESSAGE_DEST_DURABLE,
            "Delete durable subscription"},
        {
            ENTERPRISE_MESSAGE_DEST_MESSAGES,
            "Maximum messages in transaction:"},
        {
            ENTERPRISE_MESSAGE_DEST_DISTRIBUTED,
            "Distributed destination connection:"},
        {
            ENTERPRISE_MESSAGE_DEST_DIST_LOCAL,
            "Local only"},
        {
            ENTERPRISE_MESSAGE_DEST_DIST_MEMBER,
            "Every member"},
        {
            ENTERPRISE_MESSAGE_DEST_STYLE,
            "Enables WLS 8.1 style polling"},
        {
            ENTERPRISE_MESSAGE_MISC_TIMER,
            "Timer persistent store:"},
        {
            ENTERPRISE_MESSAGE_MISC_ACCESS,
            "Network access point:"},
        {
            ENTERPRISE_MESSAGE_PERF_INIT,
            "Initial suspend time:"},
        {
            ENTERPRISE_MESSAGE_PERF_INIT_UNITS,
            "seconds"},
        {
            ENTERPRISE_MESSAGE_PERF_SUSPEND,
            "Maximum suspend time:"},
        {
            ENTERPRISE_MESSAGE_PERF_SUSPEND_UNITS,
            "seconds"},
        {
            ENTERPRISE_MESSAGE_POOL_MAX,
            "Max Beans in Free Pool:"},
        {
            ENTERPRISE_MESSAGE_POOL_INITIAL,
            "Initial Beans in Free Pool:"},
        {
            ENTERPRISE_MESSAGE_POOL_TIMEOUT,
            "Idle Timeout:"},
        {
            ENTERPRISE_MESSAGE_POOL_TIMEOUT_UNITS,
            "seconds"},
        // Shared
        {
            ENTERPRISE_SHARED_PERF_HEADER,
            "Performance"},
        {
            ENTERPRISE_SHARED_SEC_HEADER,
            "Security"},
        {
            ENTERPRISE_SHARED_IIOP_HEADER,
            "IIOP Security"},
        {
            ENTERPRISE_SHARED_EJB_HEADER,
            "EJB References"},
        {
            ENTERPRISE_SHARED_RES_REF_HEADER,
            "Resource References"},
        {
            ENTERPRISE_SHARED_RES_ENV_HEADER,
            "Resource Environment References"},
        {
            ENTERPRISE_SHARED_SERV_HEADER,
            "Service References"},
        {
            ENTERPRISE_SHARED_PERF_TRANS_TIMEOUT,
            "Transaction timeout:"},
        {
            ENTERPRISE_SHARED_PERF_TRANS_TIMEOUT_UNITS,
            "seconds"},
        {
            ENTERPRISE_SHARED_PERF_DISPATCH,
            "Dispatch policy:"},
        {
            ENTERPRISE_SHARED_PERF_REMOTE_TIMEOUT,
            "Remote client timeout:"},
        {
            ENTERPRISE_SHARED_PERF_REMOTE_TIMEOUT_UNITS,
            "seconds"},
        {
            ENTERPRISE_SHARED_PERF_CALL_REF,
            "Enable call by reference"},
        {
            ENTERPRISE_SHARED_PERF_SAME,
            "Clients on the same server "},
        {
            ENTERPRISE_SHARED_PERF_STICK,
            "Stick to first server "},
        {
            ENTERPRISE_SHARED_SEC_RUN,
            "Run as principal name:"},
        {
            ENTERPRISE_SHARED_SEC_CREATE,
            "Create as principal name:"},
        {
            ENTERPRISE_SHARED_SEC_REMOVE,
            "Remove as principal name:"},
        {
            ENTERPRISE_SHARED_SEC_PASSIVATE,
            "Passivate as principal name:"},
        {
            ENTERPRISE_SHARED_SEC_IIOP,
            "IIOP Security"},
        {
            ENTERPRISE_SHARED_SEC_IIOP_CONFIG,
            "Security configurations"},
        {
            ENTERPRISE_SHARED_SEC_IIOP_TRANS,
            "Transport requirements"},
        {
            ENTERPRISE_SHARED_SEC_IIOP_AUTH,
            "Client authentication:"},
        {
            ENTERPRISE_SHARED_SEC_IIOP_ASSERT,
            "Identity assertion:"},
        {
            ENTERPRISE_SHARED_SEC_IIOP_INT,
            "Integrity:"},
        {
            ENTERPRISE_SHARED_SEC_IIOP_CONF,
            "Confidentiality:"},
        {
            ENTERPRISE_SHARED_SEC_IIOP_CERT,
            "Client certificate authentication:"},
        {
            ENTERPRISE_SHARED_SEC_IIOP_NONE,
            "None"},
        {
            ENTERPRISE_SHARED_SEC_IIOP_SUP,
            "Supported"},
        {
            ENTERPRISE_SHARED_SEC_IIOP_REQ,
            "Required"},
        {
            ENTERPRISE_SHARED_EJB_NAME,
            "EJB reference name"},
        {
            ENTERPRISE_SHARED_EJB_JNDI,
            "JNDI name"},
        {
            ENTERPRISE_SHARED_RES_NAME,
            "Reference name"},
        {
            ENTERPRISE_SHARED_RES_LOOKUP,
            "Resource lookup"},
        {
            ENTERPRISE_SHARED_RES_JNDI,
            "JNDI name"},
        {
            ENTERPRISE_SHARED_RES_LINK,
            "Resource link"},
        {
            ENTERPRISE_SHARED_RES_VALUE,
            "Value"},
        {
            ENTERPRISE_SHARED_SERV_NAME,
            "Name"},
        {
            ENTERPRISE_SHARED_SERV_WSDL,
            "WSDL URL"},
        {
            ENTERPRISE_SHARED_SERV_CALL,
            "Call properties"},
        {
            ENTERPRISE_SHARED_SERV_CALL_NAME,
            "Name"},
        {
            ENTERPRISE_SHARED_SERV_CALL_VALUE,
            "Value"},
        {
            ENTERPRISE_SHARED_SERV_PORT,
            "Service ports"},
        {
            ENTERPRISE_SHARED_SERV_PORT_NAME,
            "Name"},
        {
            ENTERPRISE_SHARED_SERV_PORT_STUB,
            "Stub properties"},
        {
            ENTERPRISE_SHARED_SERV_PORT_STUB_NAME,
            "Name"},
        {
            ENTERPRISE_SHARED_SERV_PORT_STUB_VALUE,
            "Value"},
        {
            ENTERPRISE_SHARED_SERV_PORT_CALL,
            "Call properties"},
        {
            ENTERPRISE_SHARED_SERV_PORT_CALL_NAME,
            "Name"},
        {
            ENTERPRISE_SHARED_SERV_PORT_CALL_VALUE,
            "Value"},

        // Security Tab
        {
            SECURITY_HEADER,
            "Security"},
        {
            SECURITY_TITLE,
            "Security Permissions"},
        {
            SECURITY_SPEC,
            "Security Specification:"},
        {
            SECURITY_DESC,
            "Description:"},
        {
            SECURITY_RUNAS_TITLE,
            "Run-As Role Assignments"},
        {
            SECURITY_RUNAS_ROLE,
            "Role name"},
        {
            SECURITY_RUNAS_PRINCIPAL,
            "Principal"},
        {
            SECURITY_ASSIGN_TITLE,
            "Security Role Assignments"},
        {
            SECURITY_ASSIGN_ROLE, 
            "Role name"}, 
        {
            SECURITY_ASSIGN_EXTERNAL, 
            "Defined externally"}, 
        {
            SECURITY_ASSIGN_PRINCIPAL,
            "Principals"},

        // Methods Tab
        {
            METHOD_HEADER,
            "Methods"},
        {
            METHOD_INTF_HOME,
            "home"},
        {
            METHOD_INTF_REMOTE,
            "remote"},
        {
            METHOD_INTF_LOCALHOME,
            "local home"},
        {
            METHOD_INTF_LOCAL,
            "local"},
        {
            METHOD_INTF_SERVICE,
            "service endpoint"},
        {
            METHOD_EJB,  "EJB Name"}, 
        {
            METHOD_INT,
            "Method Interface"},
        {
            METHOD_METHOD,
            "Method"},
        {
            METHOD_DESC,
            "Description"},
        {
            METHOD_PARAMS,
            "Params"},
        {
            METHOD_PARAMS_PARAM,
            "Param"},
        {
            METHOD_IDEM_HEADER,
            "Idempotent methods"},
        {
            METHOD_TRANS_HEADER,
            "Transaction Isolation"},
        {
            METHOD_TRANS_LEVEL,
            "Isolation level"},
        {
            METHOD_TRANS_LEVEL_SERIAL,
            "transaction serializable"},
        {
            METHOD_TRANS_LEVEL_COMMIT,
            "transaction read committed"},
        {
            METHOD_TRANS_LEVEL_UNCOMMIT,
            "transaction read uncommitted"},
        {
            METHOD_TRANS_LEVEL_REPEAT,
            "transaction repeatable read"},
        {
            METHOD_TRANS_LEVEL_UPDATE,
            "transaction read committed for update"},
        {
            METHOD_TRANS_LEVEL_WAIT,
            "transaction read committed for update no wait"},
        {
            METHOD_RETRY_HEADER,
            "Retry Methods On Roll Back"},
        {
            METHOD_RETRY_COUNT, 
            "Retry count"},
        {
            METHOD_RETRY_DESC, 
            "Description"},

        // Message Tab
        {
            DEST_HEADER,
            "Message Destinations"},
        {
            DEST_NAME,
            "Message destination"},
        {
            DEST_LOOKUP,
            "Resource lookup:"},
        {
            DEST_LOOKUP_JNDI,
            "JNDI"},
        {
            DEST_LOOKUP_LINK,
            "Resource link"},
        {
            DEST_LOOKUP_JNDI_NAME,
            "JNDI name:"},
        {
            DEST_LOOKUP_JNDI_CONTEXT,
            "Initial context factory:"},
        {
            DEST_LOOKUP_JNDI_URL,
            "Provider URL:"},
        {
            DEST_LOOKUP_LINK_LINK,
            "Resource link:"},

        // Work Manager Tab
        {
            WORK_HEADER,
            "Work Managers"},
        {
            WORK_NAME,
            "Work Manager Name"},
        {
            WORK_MANAGER_NAME,
            "Name"},
        {
            WORK_MANAGER_TYPE,
            "Type"},
        {
            WORK_SCHEDULE_TITLE,
            "Scheduling Guidelines"},
        {
            WORK_GUIDE_TITLE,
            "Guidelines"},
        {
            WORK_RESPONSE_TIME_REQUEST_CLASS,
            "Response Time Request Class"},
        {
            WORK_FAIR_SHARE_REQUEST_CLASS,
            "Fair Share Request Class"},
        {
            WORK_CONTEXT_REQUEST_CLASS,
            "Context Request Class"},
        {
            WORK_REQUEST_CLASS_REF,
            "Request Class Reference"},
        {
            WORK_MIN_THREAD_CONS,
            "Minimum Threads Constraint"},
        {
            WORK_MIN_THREAD_CONS_REF,
            "Minimum Threads Constraint Reference"},
        {
            WORK_MAX_THREAD_CONS,
            "Maximum Threads Constraint"},
        {
            WORK_MAX_THREAD_CONS_REF,
            "Maximum Threads Constraint Reference"},
        {
            WORK_CAPACITY_CONS,
            "Capacity Constraint"},
        {
            WORK_CAPACITY_CONS_REF,
            "Capacity Constraint Reference"},
        {
            WORK_MIN_THREAD_NAME,
            "Name:"},
        {
            WORK_MIN_THREAD_COUNT,
            "Min thread count:"},
        {
            WORK_MIN_THREAD_CONSTRAINT,
            "Minimum threads constraint name:"},
        {
            WORK_MAX_THREAD_NAME,
            "Name:"},
        {
            WORK_MAX_THREAD_TYPE,
            "Limit Type:"},
        {
            WORK_MAX_THREAD_FIXED,
            "Fixed"},
        {
            WORK_MAX_THREAD_POOL,
            "By connection pool"},
        {
            WORK_MAX_THREAD_POOL_LBL,
            "Connection pool:"},
        {
            WORK_MAX_THREAD_COUNT,
            "Max thread count:"},
        {
            WORK_MAX_THREAD_CONSTRAINT,
            "Maximum threads constraint name:"},
        {
            WORK_CAPACITY_NAME,
            "Name:"},
        {
            WORK_CAPACITY_CAP,
            "Capacity:"},
        {
            WORK_CAPACITY_CONSTRAINT,
            "Capacity constraint name:"},
        {
            WORK_RESPONSE_NAME,
            "Name:"},
        {
            WORK_RESPONSE_GOAL,
            "Response time goal:"},
        {
            WORK_RESPONSE_MILLISECONDS,
            "milliseconds"},
        {
            WORK_FAIR_NAME,
            "Name:"},
        {
            WORK_FAIR_FAIR,
            "Fair share:"},
        {
            WORK_CONTEXT_NAME,
            "Name:"},
        {
            WORK_CONTEXT_CASES,
            "Context cases"},
        {
            WORK_CONTEXT_ENTITY,
            "Entity Name"},
        {
            WORK_CONTEXT_CLASS,
            "Request Class"},
        {
            WORK_CONTEXT_USER,
            "User"},
        {
            WORK_CONTEXT_GROUP,
            "Group"},
        {
            WORK_REQUEST_NAME,
            "Request class name:"},
        {
            WORK_ERROR_TITLE,
            "Add Guideline Error"},
        {
            WORK_ERROR_RESPONSE,
            "A work manager may only have one guideline of type: "
                    + "Response Time Request Class, Fair Share Request Class, "
                    + "Context Request Class or Request Class Reference"},
        {
            WORK_ERROR_MIN,
            "A work manager may only have one guideline of type: "
                    + "Minimum Threads Constraint or Minimum Threads Constraint Reference"},
        {
            WORK_ERROR_MAX,
            "A work manager may only have one guideline of type: "
                    + "Maximum Threads Constraint or Maximum Threads Constraint Reference"},
        {
            WORK_ERROR_CAPACITY,
            "A work manager may only have one guideline of type: "
                    + "Capacity Constraint or Capacity Constraint Reference"},
        {
            WORK_STUCK_TITLE,
            "Stuck Thread Handling"},
        {
            WORK_STUCK_TYPE,
            "Stuck Thread Policy:"},
        {
            WORK_STUCK_NONE,
            "None"},
        {
            WORK_STUCK_SHUTDOWN,
            "Shutdown trigger"},
        {
            WORK_STUCK_IGNORE,
            "Ignore stuck threads"},
        {
            WORK_STUCK_SHUTDOWN_MAX,
            "Max stuck thread time"},
        {
            WORK_STUCK_SHUTDOWN_MAX_UNITS,
            "seconds"},
        {
            WORK_STUCK_SHUTDOWN_COUNT,
            "Stuck thread count:"}};
}
