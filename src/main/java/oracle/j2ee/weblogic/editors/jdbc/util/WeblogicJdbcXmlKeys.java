/*
 * Builds XmlKey paths that locate elements of a jdbc-data-source descriptor. Each path lists
 * qualified names from the root element down to the target, all in the one namespace the caller
 * passes. Each section of the descriptor has a pair of methods. A getXKey method accepts only that
 * section's child names and puts the fixed parent chain in front of them. A getXKeyOrder method
 * calls it once per name and returns those children as an array in a fixed sequence. The property
 * methods reach one or two levels deeper, under internal-properties and under
 * jdbc-driver-params/properties, and since the class holds only constants the methods can be
 * called in any order.
 */
package oracle.j2ee.weblogic.editors.jdbc.util;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

/**
 * Holds only string constants and static methods, so callers use it without creating an instance.
 */
public final class WeblogicJdbcXmlKeys {

    /**
     * Local name of the root element; every key built in this class starts with it, so changing it
     * moves every path.
     */
    public static final String WEBLOGIC_JDBC = "jdbc-data-source";
    /**
     * Same text as INTERNAL_PROP_NAME and DRIVER_PROP_NAME; the key methods compare strings, so
     * which method is called, not which constant is passed, decides the parent path.
     */
    public static final String NAME = "name";
    public static final String INTERNAL = "internal-properties";
    public static final String DRIVER = "jdbc-driver-params";
    public static final String POOL = "jdbc-connection-pool-params";
    public static final String DATASOURCE = "jdbc-data-source-params";
    public static final String XA = "jdbc-xa-params";

    /**
     * Wraps a single key in a one-element array for callers that need an order array but have only
     * one element; the key is stored as given, null included.
     */
    public static XmlKey[] getNoKeyOrder(XmlKey key){
        XmlKey[] order = new XmlKey[1];
        order[0] = key;
        return order;
    }
    
    /**
     * Returns a one-step key for the root name, a two-step key root/key for the six top-level
     * children, and otherwise falls to the assertion; for example getJdbcKey(ns, DRIVER) yields
     * {ns:jdbc-data-source, ns:jdbc-driver-params}.
     */
    public static XmlKey getJdbcKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_JDBC);
        // The root is matched first so it gets a single-name key rather than a path that repeats
        // the root.
        if (WEBLOGIC_JDBC.equals(key)) {
            return ImmutableXmlKey.createElementKey(qn1);
        } else if (NAME.equals(key) || INTERNAL.equals(key) || DRIVER.equals(key) ||
                   POOL.equals(key) || DATASOURCE.equals(key) || XA.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            // Names are given outermost first, so the array order is the path from the root down
            // to the child.
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn});
        }
        // A null or unrecognised key ends here; with assertions enabled this throws
        // AssertionError, and with them disabled (the JVM default) the method returns null, so
        // callers must pass one of the accepted constants.
        assert (false);
        return null;
    }
    
    /**
     * Lists the six top-level children by position, name at index 0 through jdbc-xa-params at
     * index 5; the root key itself is not part of the array.
     */
    public static XmlKey[] getJdbcKeyOrder(String namespace) {
        // The size must match the number of assignments below: a smaller size throws
        // ArrayIndexOutOfBoundsException and a larger one leaves null slots at the end.
        XmlKey[] order = new XmlKey[6];
        order[0] = getJdbcKey(namespace, NAME);
        order[1] = getJdbcKey(namespace, INTERNAL);
        order[2] = getJdbcKey(namespace, DRIVER);
        order[3] = getJdbcKey(namespace, POOL);
        order[4] = getJdbcKey(namespace, DATASOURCE);
        order[5] = getJdbcKey(namespace, XA);
        return order;
    }
    
    //internal-properties/property
    public static final String INTERNAL_PROPERTY = "property";
    
    /**
     * Only "property" is accepted, giving the three-step path
     * jdbc-data-source/internal-properties/property; any other name ends at the assertion as in
     * getJdbcKey.
     */
    public static XmlKey getInternalPropsKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_JDBC);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, INTERNAL);
        if (INTERNAL_PROPERTY.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn});
        }
        assert (false);
        return null;
    }
    
    //internal-properties/property/name
    //internal-properties/property/value
    public static final String INTERNAL_PROP_NAME = "name";
    public static final String INTERNAL_PROP_VALUE = "value";

    /**
     * Accepts "name" or "value" and returns a four-step path; for example "value" gives
     * {jdbc-data-source, internal-properties, property, value}.
     */
    public static XmlKey getInternalPropKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_JDBC);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, INTERNAL);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, INTERNAL_PROPERTY);
        if (INTERNAL_PROP_NAME.equals(key) || INTERNAL_PROP_VALUE.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn3, qn});
        }
        assert (false);
        return null;
    }

    /**
     * Two entries, name at index 0 before value at index 1, each built by getInternalPropKey.
     */
    public static XmlKey[] getInternalPropKeyOrder(String namespace) {
        XmlKey[] order = new XmlKey[2];
        order[0] = getInternalPropKey(namespace, INTERNAL_PROP_NAME);
        order[1] = getInternalPropKey(namespace, INTERNAL_PROP_VALUE);
        return order;
    }
    
    //jdbc-driver-params/url
    //jdbc-driver-params/driver-name
    //jdbc-driver-params/properties
    //jdbc-driver-params/password-encrypted
    //jdbc-driver-params/use-xa-data-source-interface
    //jdbc-driver-params/use-password-indirection
    public static final String DRIVER_URL = "url";
    public static final String DRIVER_NAME = "driver-name";
    public static final String DRIVER_PROPERTIES = "properties";
    public static final String DRIVER_ENCRYPT = "password-encrypted";
    public static final String DRIVER_USE_XA = "use-xa-data-source-interface";
    public static final String DRIVER_USE_INDIRECTION = "use-password-indirection";
    
    /**
     * Accepts the six jdbc-driver-params children and returns
     * jdbc-data-source/jdbc-driver-params/key; "properties" is accepted here as a container whose
     * own children come from getDriverPropsKey.
     */
    public static XmlKey getDriverKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_JDBC);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, DRIVER);
        if (DRIVER_URL.equals(key) || DRIVER_NAME.equals(key) || DRIVER_PROPERTIES.equals(key)
            || DRIVER_ENCRYPT.equals(key) || DRIVER_USE_XA.equals(key) || DRIVER_USE_INDIRECTION.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn});
        }
        assert (false);
        return null;
    }

    /**
     * Six slots in declaration order, url at index 0 through use-password-indirection at index 5.
     */
    public static XmlKey[] getDriverKeyOrder(String namespace) {
        XmlKey[] order = new XmlKey[6];
        order[0] = getDriverKey(namespace, DRIVER_URL);
        order[1] = getDriverKey(namespace, DRIVER_NAME);
        order[2] = getDriverKey(namespace, DRIVER_PROPERTIES);
        order[3] = getDriverKey(namespace, DRIVER_ENCRYPT);
        order[4] = getDriverKey(namespace, DRIVER_USE_XA);
        order[5] = getDriverKey(namespace, DRIVER_USE_INDIRECTION);
        return order;
    }
    
    //properties/property
    public static final String DRIVER_PROPERTY = "property";
    
    /**
     * Accepts only DRIVER_PROPERTY and returns a four-step key. Any other name falls through to
     * the assertion.
     */
    public static XmlKey getDriverPropsKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_JDBC);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, DRIVER);
        // The fixed chain root/jdbc-driver-params/properties keeps this "property" key distinct
        // from the one getInternalPropsKey builds, although both use the local name "property".
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, DRIVER_PROPERTIES);
        if (DRIVER_PROPERTY.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn3, qn});
        }
        assert (false);
        return null;
    }
    
    //properties/property/name
    //properties/property/value
    public static final String DRIVER_PROP_NAME = "name";
    public static final String DRIVER_PROP_VALUE = "value";

    /**
     * Accepts "name" or "value" and returns a five-step key.
     */
    public static XmlKey getDriverPropKey(String namespace, String key){
        // Example: DRIVER_PROP_NAME yields {jdbc-data-source, jdbc-driver-params, properties,
        // property, name}, while the same "name" through getInternalPropKey yields a path under
        // internal-properties.
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_JDBC);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, DRIVER);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, DRIVER_PROPERTIES);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, DRIVER_PROPERTY);
        if (DRIVER_PROP_NAME.equals(key) || DRIVER_PROP_VALUE.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn3, qn4, qn});
        }
        assert (false);
        return null;
    }
    
    /**
     * Name at index 0 before value at index 1, both under jdbc-driver-params/properties/property.
     */
    public static XmlKey[] getDriverPropKeyOrder(String namespace) {
        XmlKey[] order = new XmlKey[2];
        order[0] = getDriverPropKey(namespace, DRIVER_PROP_NAME);
        order[1] = getDriverPropKey(namespace, DRIVER_PROP_VALUE);
        return order;
    }

    //connection-pool
    //initial-capacity
    //max-capacity
    //capacity-increment
    //shrink-frequency-seconds
    //highest-num-waiters
    //connection-creation-retry-frequency-seconds
    //connection-reserve-timeout-seconds
    //test-frequency-seconds
    //test-connections-on-reserve
    //profile-harvest-frequency-seconds
    //ignore-in-use-connections-enabled
    //inactive-connection-timeout-seconds
    //test-table-name
    //login-delay-seconds
    //init-sql
    //statement-cache-size
    //statement-cache-type
    //remove-infected-connections
    //seconds-to-trust-an-idle-pool-connection
    //statement-timeout
    //profile-type
    //jdbc-xa-debug-level
    //credential-mapping-enabled
    //driver-interceptor
    //pinned-to-thread
    //identity-based-connection-pooling-enabled

    public static final String POOL_INIT_CAP = "initial-capacity";
    public static final String POOL_MAX_CAP = "max-capacity";
    public static final String POOL_CAP_INCR = "capacity-increment";
    public static final String POOL_SHRINK = "shrink-frequency-seconds";
    public static final String POOL_WAITERS = "highest-num-waiters";
    public static final String POOL_CONN_RETRY = "connection-creation-retry-frequency-seconds";
    public static final String POOL_CONN_TIMEOUT = "connection-reserve-timeout-seconds";
    public static final String POOL_TEST_FREQ = "test-frequency-seconds";
    public static final String POOL_TEST_RESERVE = "test-connections-on-reserve";
    public static final String POOL_HARVEST = "profile-harvest-frequency-seconds";
    public static final String POOL_IGNORE = "ignore-in-use-connections-enabled";
    public static final String POOL_INACTIVE = "inactive-connection-timeout-seconds";
    public static final String POOL_TEST_TABLE = "test-table-name";
    public static final String POOL_LOGIN_DELAY = "login-delay-seconds";
    public static final String POOL_SQL = "init-sql";
    public static final String POOL_STATE_CACHE_SIZE = "statement-cache-size";
    public static final String POOL_STATE_CACHE_TYPE = "statement-cache-type";
    public static final String POOL_INFECTED = "remove-infected-connections";
    public static final String POOL_IDLE_POOL = "seconds-to-trust-an-idle-pool-connection";
    public static final String POOL_STATE_TIMEOUT = "statement-timeout";
    public static final String POOL_PROFILE = "profile-type";
    public static final String POOL_DEBUG = "jdbc-xa-debug-level";
    public static final String POOL_CRED_MAP = "credential-mapping-enabled";
    public static final String POOL_INTERCEPTOR = "driver-interceptor";
    public static final String POOL_PINNED = "pinned-to-thread";
    public static final String POOL_IDENTITY_POOL = "identity-based-connection-pooling-enabled";
    /**
     * These two are text values for the statement-cache-type element, not element names:
     * getPoolKey does not accept them and neither appears in an order array.
     */
    public static final String POOL_STATE_CACHE_TYPE_LRU = "LRU";
    public static final String POOL_STATE_CACHE_TYPE_FIXED = "FIXED";
    
    /**
     * Accepts any of the 26 connection-pool names and returns
     * jdbc-data-source/jdbc-connection-pool-params/key; a new constant must be added to this test
     * and to getPoolKeyOrder, or this method reaches the assertion for it.
     */
    public static XmlKey getPoolKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_JDBC);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, POOL);
        if (POOL_INIT_CAP.equals(key) || POOL_MAX_CAP.equals(key) || POOL_CAP_INCR.equals(key) ||
            POOL_SHRINK.equals(key) || POOL_WAITERS.equals(key) || POOL_CONN_RETRY.equals(key) ||
            POOL_CONN_TIMEOUT.equals(key) || POOL_TEST_FREQ.equals(key) || POOL_TEST_RESERVE.equals(key) ||
            POOL_HARVEST.equals(key) || POOL_IGNORE.equals(key) || POOL_INACTIVE.equals(key) ||
            POOL_TEST_TABLE.equals(key) || POOL_LOGIN_DELAY.equals(key) || POOL_SQL.equals(key) ||
            POOL_STATE_CACHE_SIZE.equals(key) || POOL_STATE_CACHE_TYPE.equals(key) || POOL_INFECTED.equals(key) ||
            POOL_IDLE_POOL.equals(key) || POOL_STATE_TIMEOUT.equals(key) || POOL_PROFILE.equals(key) ||
            POOL_DEBUG.equals(key) || POOL_CRED_MAP.equals(key) ||
            POOL_INTERCEPTOR.equals(key) || POOL_PINNED.equals(key) || POOL_IDENTITY_POOL.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn});
        }
        assert (false);
        return null;
    }

    public static XmlKey[] getPoolKeyOrder(String namespace) {
        // There are 26 slots, one per accepted name, and the indices follow the constant
        // declarations, from initial-capacity at 0 to identity-based-connection-pooling-enabled at
        // 25.
        XmlKey[] order = new XmlKey[26];
        order[0] = getPoolKey(namespace, POOL_INIT_CAP);
        order[1] = getPoolKey(namespace, POOL_MAX_CAP);
        order[2] = getPoolKey(namespace, POOL_CAP_INCR);
        order[3] = getPoolKey(namespace, POOL_SHRINK);
        order[4] = getPoolKey(namespace, POOL_WAITERS);
        order[5] = getPoolKey(namespace, POOL_CONN_RETRY);
        order[6] = getPoolKey(namespace, POOL_CONN_TIMEOUT);
        order[7] = getPoolKey(namespace, POOL_TEST_FREQ);
        order[8] = getPoolKey(namespace, POOL_TEST_RESERVE);
        order[9] = getPoolKey(namespace, POOL_HARVEST);
        order[10] = getPoolKey(namespace, POOL_IGNORE);
        order[11] = getPoolKey(namespace, POOL_INACTIVE);
        order[12] = getPoolKey(namespace, POOL_TEST_TABLE);
        order[13] = getPoolKey(namespace, POOL_LOGIN_DELAY);
        order[14] = getPoolKey(namespace, POOL_SQL);
        order[15] = getPoolKey(namespace, POOL_STATE_CACHE_SIZE);
        order[16] = getPoolKey(namespace, POOL_STATE_CACHE_TYPE);
        order[17] = getPoolKey(namespace, POOL_INFECTED);
        order[18] = getPoolKey(namespace, POOL_IDLE_POOL);
        order[19] = getPoolKey(namespace, POOL_STATE_TIMEOUT);
        order[20] = getPoolKey(namespace, POOL_PROFILE);
        order[21] = getPoolKey(namespace, POOL_DEBUG);
        order[22] = getPoolKey(namespace, POOL_CRED_MAP);
        order[23] = getPoolKey(namespace, POOL_INTERCEPTOR);
        order[24] = getPoolKey(namespace, POOL_PINNED);
        order[25] = getPoolKey(namespace, POOL_IDENTITY_POOL);
        return order;
    }
    
    //data-source
    //jndi-name
    //algorithm-type
    //scope
    //row-prefetch
    //row-prefetch-size
    //stream-chunk-size
    //data-source-list
    //connection-pool-failover-callback-handler
    //failover-request-if-busy
    //global-transactions-protocol
    public static final String DATASOURCE_JNDI = "jndi-name";
    public static final String DATASOURCE_SCOPE = "scope";
    public static final String DATASOURCE_PREFETCH = "row-prefetch";
    public static final String DATASOURCE_PREFETCH_SIZE = "row-prefetch-size";
    public static final String DATASOURCE_STREAM = "stream-chunk-size";
    public static final String DATASOURCE_ALGORITHM = "algorithm-type";
    public static final String DATASOURCE_LIST = "data-source-list";
    public static final String DATASOURCE_CALLBACK= "connection-pool-failover-callback-handler";
    public static final String DATASOURCE_BUSY = "failover-request-if-busy";
    public static final String DATASOURCE_PROTOCOL = "global-transactions-protocol";
    
    //choices for algorithm-type
    public static final String DATASOURCE_ALGORITHM_FAILOVER = "Failover";
    /**
     * Text values for the algorithm-type element rather than element names; no key method accepts
     * them.
     */
    public static final String DATASOURCE_ALGORITHM_LOAD = "Load-Balancing";
    //choices for scope
    public static final String DATASOURCE_SCOPE_GLOBAL = "Global";
    /**
     * Text values for the scope element; like the algorithm choices they are content, not keys.
     */
    public static final String DATASOURCE_SCOPE_APPLICATION = "Application";
    //choices for protocol
    public static final String DATASOURCE_PROTOCOL_TWO = "TwoPhaseCommit";
    /**
     * Text values for global-transactions-protocol; no key method accepts them, so they never
     * become part of a path.
     */
    public static final String DATASOURCE_PROTOCOL_LOGGING = "LoggingLastResource";
    public static final String DATASOURCE_PROTOCOL_EMULATE = "EmulateTwoPhaseCommit";
    public static final String DATASOURCE_PROTOCOL_ONE = "OnePhaseCommit";
    public static final String DATASOURCE_PROTOCOL_NONE = "None";
    
    /**
     * Accepts the ten jdbc-data-source-params children and returns
     * jdbc-data-source/jdbc-data-source-params/key; other names end at the assertion.
     */
    public static XmlKey getDatasourceKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_JDBC);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, DATASOURCE);
        if (DATASOURCE_JNDI.equals(key) || DATASOURCE_SCOPE.equals(key) || DATASOURCE_PREFETCH.equals(key) ||
            DATASOURCE_PREFETCH_SIZE.equals(key) || DATASOURCE_STREAM.equals(key) || DATASOURCE_ALGORITHM.equals(key) ||
            DATASOURCE_LIST.equals(key) || DATASOURCE_CALLBACK.equals(key) || DATASOURCE_BUSY.equals(key) ||
            DATASOURCE_PROTOCOL.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn});
        }
        assert (false);
        return null;
    }

    public static XmlKey[] getDatasourceKeyOrder(String namespace) {
        XmlKey[] order = new XmlKey[10];
        order[0] = getDatasourceKey(namespace, DATASOURCE_JNDI);
        order[1] = getDatasourceKey(namespace, DATASOURCE_SCOPE);
        order[2] = getDatasourceKey(namespace, DATASOURCE_PREFETCH);
        order[3] = getDatasourceKey(namespace, DATASOURCE_PREFETCH_SIZE);
        order[4] = getDatasourceKey(namespace, DATASOURCE_STREAM);
        // algorithm-type sits at index 5, after stream-chunk-size, so the array sequence differs
        // from the listing above the constants; callers that depend on position get this order.
        order[5] = getDatasourceKey(namespace, DATASOURCE_ALGORITHM);
        order[6] = getDatasourceKey(namespace, DATASOURCE_LIST);
        order[7] = getDatasourceKey(namespace, DATASOURCE_CALLBACK);
        order[8] = getDatasourceKey(namespace, DATASOURCE_BUSY);
        order[9] = getDatasourceKey(namespace, DATASOURCE_PROTOCOL);
        return order;
    }
    
    
    //xa
    //keep-xa-conn-till-tx-complete
    //need-tx-ctx-on-close
    //xa-end-only-once
    //new-xa-conn-for-commit
    //keep-logical-conn-open-on-release
    //resource-health-monitoring
    //recover-only-once
    //xa-set-transaction-timeout
    //xa-transaction-timeout
    //rollback-local-tx-upon-conn-close
    //xa-retry-duration-seconds
    //xa-retry-interval-seconds
    
    public static final String XA_KEEP_COMPLETE = "keep-xa-conn-till-tx-complete";
    public static final String XA_NEED_TX = "need-tx-ctx-on-close";
    public static final String XA_END_ONLY = "xa-end-only-once";
    public static final String XA_COMMIT = "new-xa-conn-for-commit";
    public static final String XA_KEEP_RELEASE = "keep-logical-conn-open-on-release";
    public static final String XA_MONITOR = "resource-health-monitoring";
    public static final String XA_RECOVER = "recover-only-once";
    public static final String XA_TRANS_TIMEOUT = "xa-set-transaction-timeout";
    public static final String XA_TIMEOUT = "xa-transaction-timeout";
    public static final String XA_ROLLBACK = "rollback-local-tx-upon-conn-close";
    public static final String XA_RETRY_DURATION = "xa-retry-duration-seconds";
    public static final String XA_RETRY_INTERVAL = "xa-retry-interval-seconds";
    
    /**
     * Accepts the twelve jdbc-xa-params children and returns jdbc-data-source/jdbc-xa-params/key.
     */
    public static XmlKey getXaKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_JDBC);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, XA);
        if (XA_KEEP_COMPLETE.equals(key) || XA_NEED_TX.equals(key) || XA_END_ONLY.equals(key) ||
            XA_COMMIT.equals(key) || XA_KEEP_RELEASE.equals(key) || XA_MONITOR.equals(key) ||
            XA_RECOVER.equals(key) || XA_TRANS_TIMEOUT.equals(key) || XA_TIMEOUT.equals(key) ||
            XA_ROLLBACK.equals(key) || XA_RETRY_DURATION.equals(key) || XA_RETRY_INTERVAL.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn});
        }
        assert (false);
        return null;
    }
    
    public static XmlKey[] getXaKeyOrder(String namespace) {
        // There are twelve slots in declaration order, and xa-set-transaction-timeout at index 7
        // comes before xa-transaction-timeout at index 8.
        XmlKey[] order = new XmlKey[12];
        order[0] = getXaKey(namespace, XA_KEEP_COMPLETE);
        order[1] = getXaKey(namespace, XA_NEED_TX);
        order[2] = getXaKey(namespace, XA_END_ONLY);
        order[3] = getXaKey(namespace, XA_COMMIT);
        order[4] = getXaKey(namespace, XA_KEEP_RELEASE);
        order[5] = getXaKey(namespace, XA_MONITOR);
        order[6] = getXaKey(namespace, XA_RECOVER);
        order[7] = getXaKey(namespace, XA_TRANS_TIMEOUT);
        order[8] = getXaKey(namespace, XA_TIMEOUT);
        order[9] = getXaKey(namespace, XA_ROLLBACK);
        order[10] = getXaKey(namespace, XA_RETRY_DURATION);
        order[11] = getXaKey(namespace, XA_RETRY_INTERVAL);
        return order;
    }
}
