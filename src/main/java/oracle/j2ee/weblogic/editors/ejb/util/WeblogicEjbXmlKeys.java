/*
 * Builds path keys that locate elements in an XML document whose root element is named
 * "weblogic-ejb-jar", and gives each parent element a fixed-order list of its child keys. Each
 * getXxxKey method takes a namespace and a child's local name. It makes a QualifiedName for every
 * step from the root down to that child, all in the one namespace, and passes the array to
 * ImmutableXmlKey.createElementKey. A name outside the method's accepted set trips an assert and
 * otherwise yields null. Each matching getXxxKeyOrder method calls its getXxxKey once per accepted
 * name, so the two must list the same names. The class holds no mutable state, so its static
 * methods may be called in any order.
 */
package oracle.j2ee.weblogic.editors.ejb.util;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

/**
 * All members are static. The String constants do two jobs: they are the path steps every builder
 * puts in its key, and they are the names each builder accepts as its last step.
 */
public final class WeblogicEjbXmlKeys
{
    /**
     * Local name of the root element. Every builder in the class puts it first in the path, so
     * changing this text moves every key the class produces.
     */
    public static final String WEBLOGIC_EJB = "weblogic-ejb-jar";
    /**
     * Local names of the elements directly under the root. getEjbKey accepts exactly these
     * fifteen, and getEjbKeyOrder lists them in the order declared here. Ten of them are also
     * reused as the second path step by the deeper builders further down, so editing one also
     * changes every key below it.
     */
    public static final String DESC = "description";
    public static final String ENTERPRISE = "weblogic-enterprise-bean";
    public static final String SECURITY = "security-role-assignment";
    public static final String RUNAS = "run-as-role-assignment";
    public static final String PERMISSION = "security-permission";
    public static final String ISOLATION = "transaction-isolation";
    public static final String MESSAGE = "message-destination-descriptor";
    public static final String IDEMPOTENT = "idempotent-methods";
    public static final String RETRY = "retry-methods-on-rollback";
    public static final String REDEPLOY = "enable-bean-class-redeploy";
    public static final String TIMER = "timer-implementation";
    public static final String WARNING = "disable-warning";
    public static final String WORK_MANAGER = "work-manager";
    public static final String COMPONENT = "component-factory-class-name";
    public static final String COMPATIBILITY = "weblogic-compatibility";

    /**
     * Wraps a single key in a new one-element array, the same shape the getXxxKeyOrder methods
     * return. A caller can use it for a parent that has only one child key, such as the result of
     * getEntityTimerKey. The key is stored as given, so a null argument gives an array holding
     * null.
     */
    public static XmlKey[] getNoKeyOrder(final XmlKey key) {
        return new XmlKey[] {key};
    }

    /**
     * Resolves the root or one of its direct children. The root name alone gives a one-step key.
     * Any of the fifteen accepted children gives a two-step path: for example, ("ns",
     * "description") gives [ns:weblogic-ejb-jar, ns:description]. A null key fails every test,
     * because each constant is the receiver of equals, so it falls through to the assert.
     */
    public static XmlKey getEjbKey(String namespace, String key) {
        // The root step is built before the key is checked, so this lookup happens even for a name
        // that is then rejected.
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        // This is the only branch in the class that returns the root by itself; every other branch
        // adds at least one step below it.
        if (WEBLOGIC_EJB.equals(key)) {
            return ImmutableXmlKey.createElementKey(qn1);
        }
        else if (DESC.equals(key)||
                 ENTERPRISE.equals(key)||
                 SECURITY.equals(key)||
                 RUNAS.equals(key)||
                 PERMISSION.equals(key)||
                 ISOLATION.equals(key)||
                 MESSAGE.equals(key)||
                 IDEMPOTENT.equals(key)||
                 RETRY.equals(key)||
                 REDEPLOY.equals(key)||
                 TIMER.equals(key)||
                 WARNING.equals(key)||
                 WORK_MANAGER.equals(key)||
                 COMPONENT.equals(key) ||
                 COMPATIBILITY.equals(key)) {
            // The child step uses the caller's namespace, the same as the root, so a path spanning
            // two namespaces cannot be built here.
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        // With assertions enabled (java -ea) an unknown key throws AssertionError here. With
        // assertions disabled, which is the JVM default, control reaches the null return, so
        // callers must handle null. Every builder below ends the same way.
        assert false;

        return null;
    }

    /**
     * Returns the fifteen root children in declaration order; the root itself is not in the list.
     * Each entry comes from getEjbKey, so an entry is non-null only while its name stays in
     * getEjbKey's accepted set. A new root child must be added to both methods, or this list gets
     * a null entry or trips the assert.
     */
    public static XmlKey[] getEjbKeyOrder(String namespace) {
        return new XmlKey[] {getEjbKey(namespace, DESC),
                             getEjbKey(namespace, ENTERPRISE),
                             getEjbKey(namespace, SECURITY),
                             getEjbKey(namespace, RUNAS),
                             getEjbKey(namespace, PERMISSION),
                             getEjbKey(namespace, ISOLATION),
                             getEjbKey(namespace, MESSAGE),
                             getEjbKey(namespace, IDEMPOTENT),
                             getEjbKey(namespace, RETRY),
                             getEjbKey(namespace, REDEPLOY),
                             getEjbKey(namespace, TIMER),
                             getEjbKey(namespace, WARNING),
                             getEjbKey(namespace, WORK_MANAGER),
                             getEjbKey(namespace, COMPONENT),
                             getEjbKey(namespace, COMPATIBILITY)
                            };
    }

    /**
     * "ejb-name" is one of the names getEnterpriseKey accepts. The same text appears again under
     * entity invalidation targets, isolation methods, idempotent methods and retry methods. Those
     * give different keys because their earlier path steps differ.
     */
    public static final String ENTERPRISE_NAME = "ejb-name";

    /**
     * The rest of the twenty-three children accepted by getEnterpriseKey. The four bean-kind
     * descriptors and the transaction, iiop, resource, resource-env, ejb-reference and
     * service-reference descriptors are also used as the third path step by deeper builders.
     * Renaming one of them therefore changes every key under it as well.
     */
    public static final String ENTERPRISE_ENTITY = "entity-descriptor";
    public static final String ENTERPRISE_STATELESS = "stateless-session-descriptor";
    public static final String ENTERPRISE_STATEFUL = "stateful-session-descriptor";
    public static final String ENTERPRISE_MESSAGE = "message-driven-descriptor";
    public static final String ENTERPRISE_TRANS = "transaction-descriptor";
    public static final String ENTERPRISE_IIOP = "iiop-security-descriptor";
    public static final String ENTERPRISE_RESOURCE = "resource-description";
    public static final String ENTERPRISE_RESOURCE_ENV = "resource-env-description";
    public static final String ENTERPRISE_EJB_REF = "ejb-reference-description";
    public static final String ENTERPRISE_SERV_REF = "service-reference-description";
    public static final String ENTERPRISE_CALL_REF = "enable-call-by-reference";
    public static final String ENTERPRISE_NETWORK = "network-access-point";
    public static final String ENTERPRISE_SAME = "clients-on-same-server";
    public static final String ENTERPRISE_RUN_PRINCIPAL = "run-as-principal-name";
    public static final String ENTERPRISE_CREATE_PRINCIPAL = "create-as-principal-name";
    public static final String ENTERPRISE_REMOVE_PRINCIPAL = "remove-as-principal-name";
    public static final String ENTERPRISE_PASSIVATE = "passivate-as-principal-name";
    public static final String ENTERPRISE_JNDI = "jndi-name";
    public static final String ENTERPRISE_LOCAL_JNDI = "local-jndi-name";
    public static final String ENTERPRISE_DISPATCH = "dispatch-policy";
    public static final String ENTERPRISE_REMOTE = "remote-client-timeout";
    public static final String ENTERPRISE_STICK = "stick-to-first-server";

    /**
     * The eight children accepted by getEntityKey. "pool" and "timer-descriptor" have the same
     * text as the stateless and message-driven constants, but their keys differ because the third
     * step is "entity-descriptor".
     */
    public static final String ENTERPRISE_ENTITY_POOL = "pool";
    public static final String ENTERPRISE_ENTITY_TIMER = "timer-descriptor";
    public static final String ENTERPRISE_ENTITY_CACHE = "entity-cache";
    public static final String ENTERPRISE_ENTITY_CACHE_REF = "entity-cache-ref";
    public static final String ENTERPRISE_ENTITY_PERSISTENCE = "persistence";
    public static final String ENTERPRISE_ENTITY_CLUSTER = "entity-clustering";
    public static final String ENTERPRISE_ENTITY_INVALID = "invalidation-target";
    public static final String ENTERPRISE_ENTITY_DYNAMIC = "enable-dynamic-queries";


    /**
     * Builds three-step paths of the form root / "weblogic-enterprise-bean" / key. For example,
     * ("ns", "jndi-name") gives [ns:weblogic-ejb-jar, ns:weblogic-enterprise-bean, ns:jndi-name].
     * Unlike getEjbKey, there is no branch for the parent itself: passing
     * "weblogic-enterprise-bean" hits the assert, and that key must come from getEjbKey.
     */
    public static XmlKey getEnterpriseKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        if (ENTERPRISE_NAME.equals(key) ||
            ENTERPRISE_ENTITY.equals(key) ||
            ENTERPRISE_STATELESS.equals(key) ||
            ENTERPRISE_STATEFUL.equals(key) ||
            ENTERPRISE_MESSAGE.equals(key) ||
            ENTERPRISE_TRANS.equals(key) ||
            ENTERPRISE_IIOP.equals(key) ||
            ENTERPRISE_RESOURCE.equals(key) ||
            ENTERPRISE_RESOURCE_ENV.equals(key) ||
            ENTERPRISE_EJB_REF.equals(key) ||
            ENTERPRISE_SERV_REF.equals(key) ||
            ENTERPRISE_CALL_REF.equals(key) ||
            ENTERPRISE_NETWORK.equals(key) ||
            ENTERPRISE_SAME.equals(key) ||
            ENTERPRISE_RUN_PRINCIPAL.equals(key) ||
            ENTERPRISE_CREATE_PRINCIPAL.equals(key) ||
            ENTERPRISE_REMOVE_PRINCIPAL.equals(key) ||
            ENTERPRISE_PASSIVATE.equals(key) ||
            ENTERPRISE_JNDI.equals(key) ||
            ENTERPRISE_LOCAL_JNDI.equals(key) ||
            ENTERPRISE_DISPATCH.equals(key) ||
            ENTERPRISE_REMOTE.equals(key) ||
            ENTERPRISE_STICK.equals(key)
            ) {
            // The parent steps come first and the child last; the array order is the path from the
            // root downward, so swapping qn1 and qn2 would describe a different path.
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        // Falls through to the assert for names outside the twenty-three, including "description",
        // which is accepted only at root level.
        assert false;

        return null;
    }

    /**
     * Returns twenty-three keys in declaration order. Each entry is a separate getEnterpriseKey
     * call, so the two parent names are looked up again for every element of the array.
     */
    public static XmlKey[] getEnterpriseKeyOrder(String namespace) {
        return new XmlKey[] {getEnterpriseKey(namespace, ENTERPRISE_NAME),
                           getEnterpriseKey(namespace, ENTERPRISE_ENTITY),
                           getEnterpriseKey(namespace, ENTERPRISE_STATELESS),
                           getEnterpriseKey(namespace, ENTERPRISE_STATEFUL),
                           getEnterpriseKey(namespace, ENTERPRISE_MESSAGE),
                           getEnterpriseKey(namespace, ENTERPRISE_TRANS),
                           getEnterpriseKey(namespace, ENTERPRISE_IIOP),
                           getEnterpriseKey(namespace, ENTERPRISE_RESOURCE),
                           getEnterpriseKey(namespace, ENTERPRISE_RESOURCE_ENV),
                           getEnterpriseKey(namespace, ENTERPRISE_EJB_REF),
                           getEnterpriseKey(namespace, ENTERPRISE_SERV_REF),
                           getEnterpriseKey(namespace, ENTERPRISE_CALL_REF),
                           getEnterpriseKey(namespace, ENTERPRISE_NETWORK),
                           getEnterpriseKey(namespace, ENTERPRISE_SAME),
                           getEnterpriseKey(namespace, ENTERPRISE_RUN_PRINCIPAL),
                           getEnterpriseKey(namespace, ENTERPRISE_CREATE_PRINCIPAL),
                           getEnterpriseKey(namespace, ENTERPRISE_REMOVE_PRINCIPAL),
                           getEnterpriseKey(namespace, ENTERPRISE_PASSIVATE),
                           getEnterpriseKey(namespace, ENTERPRISE_JNDI),
                           getEnterpriseKey(namespace, ENTERPRISE_LOCAL_JNDI),
                           getEnterpriseKey(namespace, ENTERPRISE_DISPATCH),
                           getEnterpriseKey(namespace, ENTERPRISE_REMOTE),
                           getEnterpriseKey(namespace, ENTERPRISE_STICK)
                            };
    }

    /**
     * Builds four-step paths under the entity descriptor. For example, ("ns", "pool") gives
     * [ns:weblogic-ejb-jar, ns:weblogic-enterprise-bean, ns:entity-descriptor, ns:pool]. The same
     * "pool" passed to getStatelessKey ends in the same step but passes through
     * "stateless-session-descriptor", so the two keys differ.
     */
    public static XmlKey getEntityKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY);
        if (ENTERPRISE_ENTITY_POOL.equals(key) ||
            ENTERPRISE_ENTITY_TIMER.equals(key) ||
            ENTERPRISE_ENTITY_CACHE.equals(key) ||
            ENTERPRISE_ENTITY_CACHE_REF.equals(key) ||
            ENTERPRISE_ENTITY_PERSISTENCE.equals(key) ||
            ENTERPRISE_ENTITY_CLUSTER.equals(key) ||
            ENTERPRISE_ENTITY_INVALID.equals(key) ||
            ENTERPRISE_ENTITY_DYNAMIC.equals(key)) {
            // All four steps share the one namespace argument; the entity descriptor step is the
            // only one that differs from getEnterpriseKey's paths.
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns eight keys, pool first and enable-dynamic-queries last, each made by getEntityKey.
     */
    public static XmlKey[] getEntityKeyOrder(String namespace) {
        return new XmlKey[] {getEntityKey(namespace, ENTERPRISE_ENTITY_POOL),
                             getEntityKey(namespace, ENTERPRISE_ENTITY_TIMER),
                             getEntityKey(namespace, ENTERPRISE_ENTITY_CACHE),
                             getEntityKey(namespace, ENTERPRISE_ENTITY_CACHE_REF),
                             getEntityKey(namespace, ENTERPRISE_ENTITY_PERSISTENCE),
                             getEntityKey(namespace, ENTERPRISE_ENTITY_CLUSTER),
                             getEntityKey(namespace, ENTERPRISE_ENTITY_INVALID),
                             getEntityKey(namespace, ENTERPRISE_ENTITY_DYNAMIC)
                            };
    }

    /**
     * Children of an entity bean's pool element. The stateless and message-driven pool constants
     * repeat these three texts, and a key built from them differs only by its third step.
     */
    public static final String ENTERPRISE_ENTITY_POOL_MAX = "max-beans-in-free-pool";
    public static final String ENTERPRISE_ENTITY_POOL_INITIAL = "initial-beans-in-free-pool";
    public static final String ENTERPRISE_ENTITY_POOL_TIMEOUT = "idle-timeout-seconds";

    /**
     * Builds five-step paths that end under the entity pool. For example, ("ns",
     * "idle-timeout-seconds") gives root / bean / entity-descriptor / pool / idle-timeout-seconds.
     * The same leaf passed to getEntityCacheKey ends under "entity-cache" instead, so the fourth
     * step is the only thing that tells these two keys apart.
     */
    public static XmlKey getEntityPoolKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY_POOL);
        if (ENTERPRISE_ENTITY_POOL_MAX.equals(key) ||
            ENTERPRISE_ENTITY_POOL_INITIAL.equals(key) ||
            ENTERPRISE_ENTITY_POOL_TIMEOUT.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns three keys in the order max, initial, idle timeout.
     */
    public static XmlKey[] getEntityPoolKeyOrder(String namespace) {
        return new XmlKey[] {getEntityPoolKey(namespace, ENTERPRISE_ENTITY_POOL_MAX),
                             getEntityPoolKey(namespace, ENTERPRISE_ENTITY_POOL_INITIAL),
                             getEntityPoolKey(namespace, ENTERPRISE_ENTITY_POOL_TIMEOUT)
                            };
    }

    /**
     * The seven children accepted by getEntityCacheKey. "idle-timeout-seconds" has the same text
     * as the pool constant, and four of these names match the cache-ref constants; the parent step
     * tells them apart.
     */
    public static final String ENTERPRISE_ENTITY_CACHE_BEANS = "max-beans-in-cache";
    public static final String ENTERPRISE_ENTITY_CACHE_QUERIES = "max-queries-in-cache";
    public static final String ENTERPRISE_ENTITY_CACHE_IDLE = "idle-timeout-seconds";
    public static final String ENTERPRISE_ENTITY_CACHE_READ = "read-timeout-seconds";
    public static final String ENTERPRISE_ENTITY_CACHE_CONCURRENCY = "concurrency-strategy";
    public static final String ENTERPRISE_ENTITY_CACHE_BETWEEN = "cache-between-transactions";
    public static final String ENTERPRISE_ENTITY_CACHE_DISABLE = "disable-ready-instances";

    /**
     * These are text values for element content, not path steps. No builder here takes them as its
     * key argument, so changing them does not change any key.
     */
    public static final String CONCURRENCY_STRATEGY_EX = "Exclusive";
    public static final String CONCURRENCY_STRATEGY_READ = "ReadOnly";
    public static final String CONCURRENCY_STRATEGY_DATA = "Database";
    public static final String CONCURRENCY_STRATEGY_OPT = "Optimistic";

    /**
     * Builds five-step paths under root / bean / entity-descriptor / entity-cache. For example,
     * ("ns", "concurrency-strategy") gives a five-name array ending in ns:concurrency-strategy.
     * Passing the value "Exclusive" instead of the element name hits the assert.
     */
    public static XmlKey getEntityCacheKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY_CACHE);
        if (ENTERPRISE_ENTITY_CACHE_BEANS.equals(key) ||
            ENTERPRISE_ENTITY_CACHE_QUERIES.equals(key) ||
            ENTERPRISE_ENTITY_CACHE_IDLE.equals(key) ||
            ENTERPRISE_ENTITY_CACHE_READ.equals(key) ||
            ENTERPRISE_ENTITY_CACHE_CONCURRENCY.equals(key) ||
            ENTERPRISE_ENTITY_CACHE_BETWEEN.equals(key) ||
            ENTERPRISE_ENTITY_CACHE_DISABLE.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns seven keys in declaration order, from max-beans-in-cache to disable-ready-instances.
     */
    public static XmlKey[] getEntityCacheKeyOrder(String namespace) {
        return new XmlKey[] {getEntityCacheKey(namespace, ENTERPRISE_ENTITY_CACHE_BEANS),
                             getEntityCacheKey(namespace, ENTERPRISE_ENTITY_CACHE_QUERIES),
                             getEntityCacheKey(namespace, ENTERPRISE_ENTITY_CACHE_IDLE),
                             getEntityCacheKey(namespace, ENTERPRISE_ENTITY_CACHE_READ),
                             getEntityCacheKey(namespace, ENTERPRISE_ENTITY_CACHE_CONCURRENCY),
                             getEntityCacheKey(namespace, ENTERPRISE_ENTITY_CACHE_BETWEEN),
                             getEntityCacheKey(namespace, ENTERPRISE_ENTITY_CACHE_DISABLE)
                            };
    }

    /**
     * The six children accepted by getEntityCacheRefKey. Four share their text with the
     * entity-cache constants, and entity-cache-name and estimated-bean-size exist only here.
     */
    public static final String ENTERPRISE_ENTITY_CACHE_REF_NAME = "entity-cache-name";
    public static final String ENTERPRISE_ENTITY_CACHE_REF_IDLE = "idle-timeout-seconds";
    public static final String ENTERPRISE_ENTITY_CACHE_REF_READ = "read-timeout-seconds";
    public static final String ENTERPRISE_ENTITY_CACHE_REF_CONCURRENCY = "concurrency-strategy";
    public static final String ENTERPRISE_ENTITY_CACHE_REF_BETWEEN = "cache-between-transactions";
    public static final String ENTERPRISE_ENTITY_CACHE_REF_ESTIMATED = "estimated-bean-size";

    /**
     * Same shape as getEntityCacheKey, but the fourth step is "entity-cache-ref". That means
     * ("ns", "read-timeout-seconds") gives a different key here than there, even though the leaf
     * is identical.
     */
    public static XmlKey getEntityCacheRefKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY_CACHE_REF);
        if (ENTERPRISE_ENTITY_CACHE_REF_NAME.equals(key) ||
            ENTERPRISE_ENTITY_CACHE_REF_IDLE.equals(key) ||
            ENTERPRISE_ENTITY_CACHE_REF_READ.equals(key) ||
            ENTERPRISE_ENTITY_CACHE_REF_CONCURRENCY.equals(key) ||
            ENTERPRISE_ENTITY_CACHE_REF_BETWEEN.equals(key) ||
            ENTERPRISE_ENTITY_CACHE_REF_ESTIMATED.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns six keys in declaration order, starting with the cache name.
     */
    public static XmlKey[] getEntityCacheRefKeyOrder(String namespace) {
        return new XmlKey[] {getEntityCacheRefKey(namespace, ENTERPRISE_ENTITY_CACHE_REF_NAME),
                             getEntityCacheRefKey(namespace, ENTERPRISE_ENTITY_CACHE_REF_IDLE),
                             getEntityCacheRefKey(namespace, ENTERPRISE_ENTITY_CACHE_REF_READ),
                             getEntityCacheRefKey(namespace, ENTERPRISE_ENTITY_CACHE_REF_CONCURRENCY),
                             getEntityCacheRefKey(namespace, ENTERPRISE_ENTITY_CACHE_REF_BETWEEN),
                             getEntityCacheRefKey(namespace, ENTERPRISE_ENTITY_CACHE_REF_ESTIMATED)
                            };
    }

    /**
     * The four children accepted by getEntityPersistKey. "persistence-use" is both a leaf here and
     * the fifth step of every key built by getEntityPersistUseKey, so renaming it affects both
     * builders.
     */
    public static final String ENTERPRISE_ENTITY_PERSIST_NAME = "is-modified-method-name";
    public static final String ENTERPRISE_ENTITY_PERSIST_DELAY = "delay-updates-until-end-of-tx";
    public static final String ENTERPRISE_ENTITY_PERSIST_FINDERS = "finders-load-bean";
    public static final String ENTERPRISE_ENTITY_PERSIST_USE = "persistence-use";

    /**
     * Builds five-step paths under root / bean / entity-descriptor / persistence. For example,
     * ("ns", "finders-load-bean") ends in ns:finders-load-bean after ns:persistence.
     */
    public static XmlKey getEntityPersistKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY_PERSISTENCE);
        if (ENTERPRISE_ENTITY_PERSIST_NAME.equals(key) ||
            ENTERPRISE_ENTITY_PERSIST_DELAY.equals(key) ||
            ENTERPRISE_ENTITY_PERSIST_FINDERS.equals(key) ||
            ENTERPRISE_ENTITY_PERSIST_USE.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns four keys in declaration order, with persistence-use last.
     */
    public static XmlKey[] getEntityPersistKeyOrder(String namespace) {
        return new XmlKey[] {getEntityPersistKey(namespace, ENTERPRISE_ENTITY_PERSIST_NAME),
                             getEntityPersistKey(namespace, ENTERPRISE_ENTITY_PERSIST_DELAY),
                             getEntityPersistKey(namespace, ENTERPRISE_ENTITY_PERSIST_FINDERS),
                             getEntityPersistKey(namespace, ENTERPRISE_ENTITY_PERSIST_USE)
                            };
    }

    /**
     * The three children accepted by getEntityPersistUseKey, one level below persistence-use.
     */
    public static final String ENTERPRISE_ENTITY_PERSIST_USE_ID = "type-identifier";
    public static final String ENTERPRISE_ENTITY_PERSIST_USE_VERSION = "type-version";
    public static final String ENTERPRISE_ENTITY_PERSIST_USE_STORAGE = "type-storage";

    /**
     * Builds the deepest entity paths, six steps in all. For example, ("ns", "type-version") gives
     * [weblogic-ejb-jar, weblogic-enterprise-bean, entity-descriptor, persistence,
     * persistence-use, type-version], each step in namespace "ns".
     */
    public static XmlKey getEntityPersistUseKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY_PERSISTENCE);
        QualifiedName qn5 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY_PERSIST_USE);
        if (ENTERPRISE_ENTITY_PERSIST_USE_ID.equals(key) ||
            ENTERPRISE_ENTITY_PERSIST_USE_VERSION.equals(key) ||
            ENTERPRISE_ENTITY_PERSIST_USE_STORAGE.equals(key)) {
            // Five parent steps plus the leaf make an array of six names; dropping qn4 would
            // produce a path that skips the persistence element.
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,qn5,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns three keys in the order identifier, version, storage.
     */
    public static XmlKey[] getEntityPersistUseKeyOrder(String namespace) {
        return new XmlKey[] {getEntityPersistUseKey(namespace, ENTERPRISE_ENTITY_PERSIST_USE_ID),
                             getEntityPersistUseKey(namespace, ENTERPRISE_ENTITY_PERSIST_USE_VERSION),
                             getEntityPersistUseKey(namespace, ENTERPRISE_ENTITY_PERSIST_USE_STORAGE)
                            };
    }

    /**
     * The four children accepted by getEntityClusterKey. The stateless and stateful cluster
     * constants reuse these texts, so every cluster builder separates them only by its third and
     * fourth steps.
     */
    public static final String ENTERPRISE_ENTITY_CLUSTER_CLUSTERABLE = "home-is-clusterable";
    public static final String ENTERPRISE_ENTITY_CLUSTER_ALGORITHM = "home-load-algorithm";
    public static final String ENTERPRISE_ENTITY_CLUSTER_ROUTER = "home-call-router-class-name";
    public static final String ENTERPRISE_ENTITY_CLUSTER_STUBS = "use-serverside-stubs";

    /**
     * Algorithm value texts, not path steps. None of the builders accepts them as a key, so
     * passing one to getEntityClusterKey hits the assert.
     */
    public static final String CLUSTER_ALGORITHM_ROBIN = "round-robin";
    public static final String CLUSTER_ALGORITHM_RANDOM = "random";
    public static final String CLUSTER_ALGORITHM_WEIGHT = "weight-based";
    public static final String CLUSTER_ALGORITHM_ROBIN_AFFIN = "RoundRobinAffinity";
    public static final String CLUSTER_ALGORITHM_RANDOM_AFFIN = "RandomAffinity";
    public static final String CLUSTER_ALGORITHM_WEIGHT_AFFIN = "WeightBasedAffinity";

    /**
     * Builds five-step paths under root / bean / entity-descriptor / entity-clustering. For
     * example, ("ns", "use-serverside-stubs") ends in ns:use-serverside-stubs after
     * ns:entity-clustering.
     */
    public static XmlKey getEntityClusterKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY_CLUSTER);
        if (ENTERPRISE_ENTITY_CLUSTER_CLUSTERABLE.equals(key) ||
            ENTERPRISE_ENTITY_CLUSTER_ALGORITHM.equals(key) ||
            ENTERPRISE_ENTITY_CLUSTER_ROUTER.equals(key) ||
            ENTERPRISE_ENTITY_CLUSTER_STUBS.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns four keys in declaration order, with home-is-clusterable first.
     */
    public static XmlKey[] getEntityClusterKeyOrder(String namespace) {
        return new XmlKey[] {getEntityClusterKey(namespace, ENTERPRISE_ENTITY_CLUSTER_CLUSTERABLE),
                             getEntityClusterKey(namespace, ENTERPRISE_ENTITY_CLUSTER_ALGORITHM),
                             getEntityClusterKey(namespace, ENTERPRISE_ENTITY_CLUSTER_ROUTER),
                             getEntityClusterKey(namespace, ENTERPRISE_ENTITY_CLUSTER_STUBS)
                            };
    }


    /**
     * The single child accepted by getEntityTimerKey. The same text is declared again for
     * stateless and message-driven timers.
     */
    public static final String ENTERPRISE_ENTITY_TIMER_STORE = "persistent-store-logical-name";

    /**
     * Accepts exactly one name and returns root / bean / entity-descriptor / timer-descriptor /
     * persistent-store-logical-name. Any other name, including the parent "timer-descriptor"
     * itself, hits the assert.
     */
    public static XmlKey getEntityTimerKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY_TIMER);
        if (ENTERPRISE_ENTITY_TIMER_STORE.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * The single child accepted by getEntityInvalidKey; its text equals ENTERPRISE_NAME, which
     * getEnterpriseKey accepts one level higher.
     */
    public static final String ENTERPRISE_ENTITY_INVALID_EJB = "ejb-name";

    /**
     * Builds five-step paths ending under "invalidation-target". For example, ("ns", "ejb-name")
     * gives root / bean / entity-descriptor / invalidation-target / ejb-name. That is a different
     * key from getEnterpriseKey("ns", "ejb-name"), which has three steps.
     */
    public static XmlKey getEntityInvalidKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_ENTITY_INVALID);
        if (ENTERPRISE_ENTITY_INVALID_EJB.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * The four children accepted by getStatelessKey. "business-interface-jndi-name-map" has the
     * same text as ENTERPRISE_STATEFUL_BUSINESS, but it sits under a different descriptor.
     */
    public static final String ENTERPRISE_STATELESS_POOL = "pool";
    public static final String ENTERPRISE_STATELESS_TIMER = "timer-descriptor";
    public static final String ENTERPRISE_STATELESS_CLUSTER = "stateless-clustering";
    public static final String ENTERPRISE_STATELESS_BUSINESS = "business-interface-jndi-name-map";

    /**
     * Builds four-step paths under root / bean / stateless-session-descriptor. For example, ("ns",
     * "stateless-clustering") gives a four-name array, and that key is the parent path for
     * getStatelessClusterKey.
     */
    public static XmlKey getStatelessKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATELESS);
        if (ENTERPRISE_STATELESS_POOL.equals(key) ||
            ENTERPRISE_STATELESS_TIMER.equals(key) ||
            ENTERPRISE_STATELESS_CLUSTER.equals(key) ||
            ENTERPRISE_STATELESS_BUSINESS.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns four keys in the order pool, timer, clustering, business map.
     */
    public static XmlKey[] getStatelessKeyOrder(String namespace) {
        return new XmlKey[] {getStatelessKey(namespace, ENTERPRISE_STATELESS_POOL),
                             getStatelessKey(namespace, ENTERPRISE_STATELESS_TIMER),
                             getStatelessKey(namespace, ENTERPRISE_STATELESS_CLUSTER),
                             getStatelessKey(namespace, ENTERPRISE_STATELESS_BUSINESS)
                            };
    }

    /**
     * Children of a stateless bean's pool element; the texts are the same as the entity and
     * message-driven pool constants.
     */
    public static final String ENTERPRISE_STATELESS_POOL_MAX = "max-beans-in-free-pool";
    public static final String ENTERPRISE_STATELESS_POOL_INITIAL = "initial-beans-in-free-pool";
    public static final String ENTERPRISE_STATELESS_POOL_TIMEOUT = "idle-timeout-seconds";

    /**
     * Builds five-step paths under root / bean / stateless-session-descriptor / pool. For example,
     * ("ns", "max-beans-in-free-pool") differs from getEntityPoolKey with the same arguments only
     * in its third step.
     */
    public static XmlKey getStatelessPoolKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATELESS);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATELESS_POOL);
        if (ENTERPRISE_STATELESS_POOL_MAX.equals(key) ||
            ENTERPRISE_STATELESS_POOL_INITIAL.equals(key) ||
            ENTERPRISE_STATELESS_POOL_TIMEOUT.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns three keys in the order max, initial, idle timeout.
     */
    public static XmlKey[] getStatelessPoolKeyOrder(String namespace) {
        return new XmlKey[] {getStatelessPoolKey(namespace, ENTERPRISE_STATELESS_POOL_MAX),
                             getStatelessPoolKey(namespace, ENTERPRISE_STATELESS_POOL_INITIAL),
                             getStatelessPoolKey(namespace, ENTERPRISE_STATELESS_POOL_TIMEOUT)
                            };
    }

    /**
     * The seven children accepted by getStatelessClusterKey. The first four share their text with
     * the entity cluster constants; the three stateless-bean names exist only here.
     */
    public static final String ENTERPRISE_STATELESS_CLUSTER_HOME_CLUSTERABLE = "home-is-clusterable";
    public static final String ENTERPRISE_STATELESS_CLUSTER_HOME_ALGORITHM = "home-load-algorithm";
    public static final String ENTERPRISE_STATELESS_CLUSTER_HOME_ROUTER = "home-call-router-class-name";
    public static final String ENTERPRISE_STATELESS_CLUSTER_STUBS = "use-serverside-stubs";
    public static final String ENTERPRISE_STATELESS_CLUSTER_BEAN_CLUSTERABLE = "stateless-bean-is-clusterable";
    public static final String ENTERPRISE_STATELESS_CLUSTER_BEAN_ALGORITHM = "stateless-bean-load-algorithm";
    public static final String ENTERPRISE_STATELESS_CLUSTER_BEAN_ROUTER = "stateless-bean-call-router-class-name";

    /**
     * Builds five-step paths under root / bean / stateless-session-descriptor /
     * stateless-clustering. For example, ("ns", "stateless-bean-load-algorithm") ends in that leaf
     * after ns:stateless-clustering.
     */
    public static XmlKey getStatelessClusterKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATELESS);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATELESS_CLUSTER);
        if (ENTERPRISE_STATELESS_CLUSTER_HOME_CLUSTERABLE.equals(key) ||
            ENTERPRISE_STATELESS_CLUSTER_HOME_ALGORITHM.equals(key) ||
            ENTERPRISE_STATELESS_CLUSTER_HOME_ROUTER.equals(key) ||
            ENTERPRISE_STATELESS_CLUSTER_STUBS.equals(key) ||
            ENTERPRISE_STATELESS_CLUSTER_BEAN_CLUSTERABLE.equals(key) ||
            ENTERPRISE_STATELESS_CLUSTER_BEAN_ALGORITHM.equals(key) ||
            ENTERPRISE_STATELESS_CLUSTER_BEAN_ROUTER.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns seven keys in declaration order. The comma after the last element is allowed in a
     * Java array initializer and does not add an eighth entry.
     */
    public static XmlKey[] getStatelessClusterKeyOrder(String namespace) {
        return new XmlKey[] {getStatelessClusterKey(namespace, ENTERPRISE_STATELESS_CLUSTER_HOME_CLUSTERABLE),
                             getStatelessClusterKey(namespace, ENTERPRISE_STATELESS_CLUSTER_HOME_ALGORITHM),
                             getStatelessClusterKey(namespace, ENTERPRISE_STATELESS_CLUSTER_HOME_ROUTER),
                             getStatelessClusterKey(namespace, ENTERPRISE_STATELESS_CLUSTER_STUBS),
                             getStatelessClusterKey(namespace, ENTERPRISE_STATELESS_CLUSTER_BEAN_CLUSTERABLE),
                             getStatelessClusterKey(namespace, ENTERPRISE_STATELESS_CLUSTER_BEAN_ALGORITHM),
                             getStatelessClusterKey(namespace, ENTERPRISE_STATELESS_CLUSTER_BEAN_ROUTER),
                            };
    }

    /**
     * The two children accepted by getStatelessBusinessKey. "jndi-name" repeats text that is also
     * accepted at bean level and under the resource, resource-env and ejb-reference descriptors.
     */
    public static final String ENTERPRISE_STATELESS_BUSINESS_REMOTE = "business-remote";
    public static final String ENTERPRISE_STATELESS_BUSINESS_JNDI = "jndi-name";

    /**
     * Accepts only ENTERPRISE_STATELESS_TIMER_STORE. That constant is declared further down, but a
     * method body may refer to a static field declared later in the class, so the order of
     * declarations does not matter here. The result is root / bean / stateless-session-descriptor
     * / timer-descriptor / persistent-store-logical-name.
     */
    public static XmlKey getStatelessTimerKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATELESS);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATELESS_TIMER);
        if (ENTERPRISE_STATELESS_TIMER_STORE.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Leaf accepted by getStatelessTimerKey, declared after the method that reads it.
     */
    public static final String ENTERPRISE_STATELESS_TIMER_STORE = "persistent-store-logical-name";
    public static final String ENTERPRISE_STATELESS_INVALID_EJB = "ejb-name";

    /**
     * Builds five-step paths under root / bean / stateless-session-descriptor /
     * business-interface-jndi-name-map. For example, ("ns", "business-remote") ends in that leaf.
     */
    public static XmlKey getStatelessBusinessKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATELESS);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATELESS_BUSINESS);
        if (ENTERPRISE_STATELESS_BUSINESS_REMOTE.equals(key) ||
            ENTERPRISE_STATELESS_BUSINESS_JNDI.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, business-remote then jndi-name.
     */
    public static XmlKey[] getStatelessBusinessKeyOrder(String namespace) {
        return new XmlKey[] {getStatelessBusinessKey(namespace, ENTERPRISE_STATELESS_BUSINESS_REMOTE),
                             getStatelessBusinessKey(namespace, ENTERPRISE_STATELESS_BUSINESS_JNDI)
                            };
    }

    /**
     * The six children accepted by getStatefulKey. "business-interface-jndi-name-map" has the same
     * text as the stateless constant, and the cache and clustering names are the fourth steps of
     * the stateful sub-builders below.
     */
    public static final String ENTERPRISE_STATEFUL_CACHE = "stateful-session-cache";
    public static final String ENTERPRISE_STATEFUL_PERSISTENT = "persistent-store-dir";
    public static final String ENTERPRISE_STATEFUL_CLUSTER = "stateful-session-clustering";
    public static final String ENTERPRISE_STATEFUL_CONCURRENT = "allow-concurrent-calls";
    public static final String ENTERPRISE_STATEFUL_REMOVE = "allow-remove-during-transaction";
    public static final String ENTERPRISE_STATEFUL_BUSINESS = "business-interface-jndi-name-map";

    /**
     * Builds four-step paths under root / bean / stateful-session-descriptor. For example, ("ns",
     * "allow-concurrent-calls") gives a four-name array ending in that leaf.
     */
    public static XmlKey getStatefulKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATEFUL);
        if (ENTERPRISE_STATEFUL_CACHE.equals(key) ||
            ENTERPRISE_STATEFUL_PERSISTENT.equals(key) ||
            ENTERPRISE_STATEFUL_CLUSTER.equals(key) ||
            ENTERPRISE_STATEFUL_CONCURRENT.equals(key) ||
            ENTERPRISE_STATEFUL_REMOVE.equals(key) ||
            ENTERPRISE_STATEFUL_BUSINESS.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns six keys in declaration order, cache first and business map last.
     */
    public static XmlKey[] getStatefulKeyOrder(String namespace) {
        return new XmlKey[] {getStatefulKey(namespace, ENTERPRISE_STATEFUL_CACHE),
                             getStatefulKey(namespace, ENTERPRISE_STATEFUL_PERSISTENT),
                             getStatefulKey(namespace, ENTERPRISE_STATEFUL_CLUSTER),
                             getStatefulKey(namespace, ENTERPRISE_STATEFUL_CONCURRENT),
                             getStatefulKey(namespace, ENTERPRISE_STATEFUL_REMOVE),
                             getStatefulKey(namespace, ENTERPRISE_STATEFUL_BUSINESS)
                            };
    }

    /**
     * The four children accepted by getStatefulCacheKey. "max-beans-in-cache" and
     * "idle-timeout-seconds" match entity cache names but sit under stateful-session-cache.
     */
    public static final String ENTERPRISE_STATEFUL_CACHE_BEANS = "max-beans-in-cache";
    public static final String ENTERPRISE_STATEFUL_CACHE_IDLE = "idle-timeout-seconds";
    public static final String ENTERPRISE_STATEFUL_CACHE_SESSION = "session-timeout-seconds";
    public static final String ENTERPRISE_STATEFUL_CACHE_TYPE = "cache-type";

    /**
     * Builds five-step paths under root / bean / stateful-session-descriptor /
     * stateful-session-cache. For example, ("ns", "cache-type") ends in that leaf.
     */
    public static XmlKey getStatefulCacheKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATEFUL);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATEFUL_CACHE);
        if (ENTERPRISE_STATEFUL_CACHE_BEANS.equals(key) ||
            ENTERPRISE_STATEFUL_CACHE_IDLE.equals(key) ||
            ENTERPRISE_STATEFUL_CACHE_SESSION.equals(key) ||
            ENTERPRISE_STATEFUL_CACHE_TYPE.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns four keys in the order max beans, idle timeout, session timeout, cache type.
     */
    public static XmlKey[] getStatefulCacheKeyOrder(String namespace) {
        return new XmlKey[] {getStatefulCacheKey(namespace, ENTERPRISE_STATEFUL_CACHE_BEANS),
                             getStatefulCacheKey(namespace, ENTERPRISE_STATEFUL_CACHE_IDLE),
                             getStatefulCacheKey(namespace, ENTERPRISE_STATEFUL_CACHE_SESSION),
                             getStatefulCacheKey(namespace, ENTERPRISE_STATEFUL_CACHE_TYPE)
                            };
    }

    /**
     * The seven children accepted by getStatefulClusterKey, all declared up to
     * calculate-delta-using-reflection. The two constants after them are values, not names this
     * builder accepts.
     */
    public static final String ENTERPRISE_STATEFUL_CLUSTER_CLUSTERABLE = "home-is-clusterable";
    public static final String ENTERPRISE_STATEFUL_CLUSTER_ALGORITHM = "home-load-algorithm";
    public static final String ENTERPRISE_STATEFUL_CLUSTER_ROUTER = "home-call-router-class-name";
    public static final String ENTERPRISE_STATEFUL_CLUSTER_STUBS = "use-serverside-stubs";
    public static final String ENTERPRISE_STATEFUL_CLUSTER_REPLICATION = "replication-type";
    public static final String ENTERPRISE_STATEFUL_CLUSTER_PASSIVATE = "passivate-during-replication";
    public static final String ENTERPRISE_STATEFUL_CLUSTER_DELTA = "calculate-delta-using-reflection";
    /**
     * Replication value texts. getStatefulClusterKey does not accept them, so passing one of them
     * as a key hits the assert.
     */
    public static final String ENTERPRISE_STATEFUL_CLUSTER_REPLICATION_NONE = "None";
    public static final String ENTERPRISE_STATEFUL_CLUSTER_REPLICATION_MEMORY = "InMemory";

    /**
     * Builds five-step paths under root / bean / stateful-session-descriptor /
     * stateful-session-clustering. For example, ("ns", "replication-type") ends in that leaf,
     * while ("ns", "InMemory") fails the check.
     */
    public static XmlKey getStatefulClusterKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATEFUL);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATEFUL_CLUSTER);
        if (ENTERPRISE_STATEFUL_CLUSTER_CLUSTERABLE.equals(key) ||
            ENTERPRISE_STATEFUL_CLUSTER_ALGORITHM.equals(key) ||
            ENTERPRISE_STATEFUL_CLUSTER_ROUTER.equals(key) ||
            ENTERPRISE_STATEFUL_CLUSTER_STUBS.equals(key) ||
            ENTERPRISE_STATEFUL_CLUSTER_REPLICATION.equals(key) ||
            ENTERPRISE_STATEFUL_CLUSTER_PASSIVATE.equals(key) ||
            ENTERPRISE_STATEFUL_CLUSTER_DELTA.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns seven keys in declaration order, with home-is-clusterable first.
     */
    public static XmlKey[] getStatefulClusterKeyOrder(String namespace) {
        return new XmlKey[] {getStatefulClusterKey(namespace, ENTERPRISE_STATEFUL_CLUSTER_CLUSTERABLE),
                             getStatefulClusterKey(namespace, ENTERPRISE_STATEFUL_CLUSTER_ALGORITHM),
                             getStatefulClusterKey(namespace, ENTERPRISE_STATEFUL_CLUSTER_ROUTER),
                             getStatefulClusterKey(namespace, ENTERPRISE_STATEFUL_CLUSTER_STUBS),
                             getStatefulClusterKey(namespace, ENTERPRISE_STATEFUL_CLUSTER_REPLICATION),
                             getStatefulClusterKey(namespace, ENTERPRISE_STATEFUL_CLUSTER_PASSIVATE),
                             getStatefulClusterKey(namespace, ENTERPRISE_STATEFUL_CLUSTER_DELTA)
                            };
    }

    /**
     * Children of the stateful business map; the texts match the stateless business constants, and
     * only the third path step differs.
     */
    public static final String ENTERPRISE_STATEFUL_BUSINESS_REMOTE = "business-remote";
    public static final String ENTERPRISE_STATEFUL_BUSINESS_JNDI = "jndi-name";

    /**
     * Builds five-step paths under root / bean / stateful-session-descriptor /
     * business-interface-jndi-name-map. For example, ("ns", "jndi-name") ends in ns:jndi-name.
     */
    public static XmlKey getStatefulBusinessKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATEFUL);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_STATEFUL_BUSINESS);
        if (ENTERPRISE_STATEFUL_BUSINESS_REMOTE.equals(key) ||
            ENTERPRISE_STATEFUL_BUSINESS_JNDI.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, business-remote then jndi-name.
     */
    public static XmlKey[] getStatefulBusinessKeyOrder(String namespace) {
        return new XmlKey[] {getStatefulBusinessKey(namespace, ENTERPRISE_STATEFUL_BUSINESS_REMOTE),
                             getStatefulBusinessKey(namespace, ENTERPRISE_STATEFUL_BUSINESS_JNDI)
                            };
    }

    /**
     * The nineteen children accepted by getMessageKey. "pool", "timer-descriptor" and
     * "security-plugin" are also the fourth steps for the message-driven pool, timer and plugin
     * builders. Four of these names repeat message-destination-descriptor constants under a
     * different parent.
     */
    public static final String ENTERPRISE_MESSAGE_POOL = "pool";
    public static final String ENTERPRISE_MESSAGE_TIMER = "timer-descriptor";
    public static final String ENTERPRISE_MESSAGE_RES_JNDI = "resource-adapter-jndi-name";
    public static final String ENTERPRISE_MESSAGE_DEST_JNDI = "destination-jndi-name";
    public static final String ENTERPRISE_MESSAGE_INITIAL = "initial-context-factory";
    public static final String ENTERPRISE_MESSAGE_URL = "provider-url";
    public static final String ENTERPRISE_MESSAGE_CONN_JNDI = "connection-factory-jndi-name";
    public static final String ENTERPRISE_MESSAGE_DEST_LINK = "destination-resource-link";
    public static final String ENTERPRISE_MESSAGE_CONN_LINK = "connection-factory-resource-link";
    public static final String ENTERPRISE_MESSAGE_POLLING = "jms-polling-interval-seconds";
    public static final String ENTERPRISE_MESSAGE_CLIENT = "jms-client-id";
    public static final String ENTERPRISE_MESSAGE_UNIQUE = "generate-unique-jms-client-id";
    public static final String ENTERPRISE_MESSAGE_DURABLE = "durable-subscription-deletion";
    public static final String ENTERPRISE_MESSAGE_MESSAGES = "max-messages-in-transaction";
    public static final String ENTERPRISE_MESSAGE_DISTRIBUTED = "distributed-destination-connection";
    public static final String ENTERPRISE_MESSAGE_STYLE = "use81-style-polling";
    public static final String ENTERPRISE_MESSAGE_INIT = "init-suspend-seconds";
    public static final String ENTERPRISE_MESSAGE_SUSPEND = "max-suspend-seconds";
    public static final String ENTERPRISE_MESSAGE_PLUGIN = "security-plugin";

    /**
     * Builds four-step paths under root / bean / message-driven-descriptor. For example, ("ns",
     * "provider-url") gives [weblogic-ejb-jar, weblogic-enterprise-bean,
     * message-driven-descriptor, provider-url]. That differs from getMessageDestKey("ns",
     * "provider-url"), which has three steps.
     */
    public static XmlKey getMessageKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_MESSAGE);
        if (ENTERPRISE_MESSAGE_POOL.equals(key) ||
            ENTERPRISE_MESSAGE_TIMER.equals(key) ||
            ENTERPRISE_MESSAGE_RES_JNDI.equals(key) ||
            ENTERPRISE_MESSAGE_DEST_JNDI.equals(key) ||
            ENTERPRISE_MESSAGE_INITIAL.equals(key) ||
            ENTERPRISE_MESSAGE_URL.equals(key) ||
            ENTERPRISE_MESSAGE_CONN_JNDI.equals(key) ||
            ENTERPRISE_MESSAGE_DEST_LINK.equals(key) ||
            ENTERPRISE_MESSAGE_CONN_LINK.equals(key) ||
            ENTERPRISE_MESSAGE_POLLING.equals(key) ||
            ENTERPRISE_MESSAGE_CLIENT.equals(key) ||
            ENTERPRISE_MESSAGE_UNIQUE.equals(key) ||
            ENTERPRISE_MESSAGE_DURABLE.equals(key) ||
            ENTERPRISE_MESSAGE_MESSAGES.equals(key) ||
            ENTERPRISE_MESSAGE_DISTRIBUTED.equals(key) ||
            ENTERPRISE_MESSAGE_STYLE.equals(key) ||
            ENTERPRISE_MESSAGE_INIT.equals(key) ||
            ENTERPRISE_MESSAGE_SUSPEND.equals(key) ||
            ENTERPRISE_MESSAGE_PLUGIN.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns nineteen keys in declaration order, pool first and security-plugin last.
     */
    public static XmlKey[] getMessageKeyOrder(String namespace) {
        return new XmlKey[] {getMessageKey(namespace, ENTERPRISE_MESSAGE_POOL),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_TIMER),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_RES_JNDI),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_DEST_JNDI),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_INITIAL),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_URL),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_CONN_JNDI),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_DEST_LINK),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_CONN_LINK),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_POLLING),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_CLIENT),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_UNIQUE),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_DURABLE),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_MESSAGES),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_DISTRIBUTED),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_STYLE),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_INIT),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_SUSPEND),
                             getMessageKey(namespace, ENTERPRISE_MESSAGE_PLUGIN)
                            };
    }

    /**
     * Value texts for the distributed-destination-connection content. No builder accepts them as a
     * key.
     */
    public static final String ENTERPRISE_MESSAGE_DISTRIBUTED_LOCAL = "LocalOnly";
    public static final String ENTERPRISE_MESSAGE_DISTRIBUTED_MEMBER = "EveryMember";

    /**
     * Builds five-step paths under root / bean / message-driven-descriptor / pool. The accepted
     * names are declared a few lines below; that forward reference is allowed inside a method
     * body.
     */
    public static XmlKey getMessagePoolKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_MESSAGE);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_MESSAGE_POOL);
        if (ENTERPRISE_MESSAGE_POOL_MAX.equals(key) ||
            ENTERPRISE_MESSAGE_POOL_INITIAL.equals(key) ||
            ENTERPRISE_MESSAGE_POOL_TIMEOUT.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns three keys in the order max, initial, idle timeout.
     */
    public static XmlKey[] getMessagePoolKeyOrder(String namespace) {
        return new XmlKey[] {getMessagePoolKey(namespace, ENTERPRISE_MESSAGE_POOL_MAX),
                             getMessagePoolKey(namespace, ENTERPRISE_MESSAGE_POOL_INITIAL),
                             getMessagePoolKey(namespace, ENTERPRISE_MESSAGE_POOL_TIMEOUT)
                            };
    }

    /**
     * Leaves accepted by getMessagePoolKey; the texts are the same as the entity and stateless
     * pool constants.
     */
    public static final String ENTERPRISE_MESSAGE_POOL_MAX = "max-beans-in-free-pool";
    public static final String ENTERPRISE_MESSAGE_POOL_INITIAL = "initial-beans-in-free-pool";
    public static final String ENTERPRISE_MESSAGE_POOL_TIMEOUT = "idle-timeout-seconds";

    /**
     * Accepts only the timer store name, declared just below, and returns root / bean /
     * message-driven-descriptor / timer-descriptor / persistent-store-logical-name.
     */
    public static XmlKey getMessageTimerKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_MESSAGE);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_MESSAGE_TIMER);
        if (ENTERPRISE_MESSAGE_TIMER_STORE.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Leaf read by getMessageTimerKey above it.
     */
    public static final String ENTERPRISE_MESSAGE_TIMER_STORE = "persistent-store-logical-name";

    /**
     * Builds five-step paths under root / bean / message-driven-descriptor / security-plugin. For
     * example, ("ns", "key") ends in an element whose local name is literally "key". The accepted
     * names are declared after this method.
     */
    public static XmlKey getMessagePluginKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_MESSAGE);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_MESSAGE_PLUGIN);
        if (ENTERPRISE_MESSAGE_PLUGIN_CLASS.equals(key) ||
            ENTERPRISE_MESSAGE_PLUGIN_KEY.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, plugin-class then key.
     */
    public static XmlKey[] getMessagePluginKeyOrder(String namespace) {
        return new XmlKey[] {getMessagePluginKey(namespace, ENTERPRISE_MESSAGE_PLUGIN_CLASS),
                             getMessagePluginKey(namespace, ENTERPRISE_MESSAGE_PLUGIN_KEY)
                            };
    }

    /**
     * Leaves accepted by getMessagePluginKey. ENTERPRISE_MESSAGE_PLUGIN_KEY is an element name,
     * not a lookup key.
     */
    public static final String ENTERPRISE_MESSAGE_PLUGIN_CLASS = "plugin-class";
    public static final String ENTERPRISE_MESSAGE_PLUGIN_KEY = "key";

    /**
     * Accepts only ENTERPRISE_TRANS_TIMEOUT and returns a four-step path: root / bean /
     * transaction-descriptor / trans-timeout-seconds.
     */
    public static XmlKey getTransTimeoutKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_TRANS);
        if (ENTERPRISE_TRANS_TIMEOUT.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * The transaction timeout leaf, followed by the three children accepted by getIiopKey. The
     * three lower-case words after them are value texts, which getIiopKey rejects.
     */
    public static final String ENTERPRISE_TRANS_TIMEOUT = "trans-timeout-seconds";
    public static final String ENTERPRISE_IIOP_REQ = "transport-requirements";
    public static final String ENTERPRISE_IIOP_AUTH = "client-authentication";
    public static final String ENTERPRISE_IIOP_ASSERT = "identity-assertion";
    /**
     * Value texts for the iiop settings. Passing "required" to getIiopKey hits the assert, because
     * only element names are accepted.
     */
    public static final String ENTERPRISE_IIOP_CONST_NONE = "none";
    public static final String ENTERPRISE_IIOP_CONST_SUP = "supported";
    public static final String ENTERPRISE_IIOP_CONST_REQ = "required";

    /**
     * Builds four-step paths under root / bean / iiop-security-descriptor. For example, ("ns",
     * "transport-requirements") gives the key that getIiopResKey uses as its parent path.
     */
    public static XmlKey getIiopKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_IIOP);
        if (ENTERPRISE_IIOP_REQ.equals(key) ||
            ENTERPRISE_IIOP_AUTH.equals(key) ||
            ENTERPRISE_IIOP_ASSERT.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns three keys in the order transport requirements, client authentication, identity
     * assertion.
     */
    public static XmlKey[] getIiopKeyOrder(String namespace) {
        return new XmlKey[] {getIiopKey(namespace, ENTERPRISE_IIOP_REQ),
                             getIiopKey(namespace, ENTERPRISE_IIOP_AUTH),
                             getIiopKey(namespace, ENTERPRISE_IIOP_ASSERT)
                            };
    }

    /**
     * The three children accepted by getIiopResKey, one level below transport-requirements.
     */
    public static final String ENTERPRISE_IIOP_REQ_INT = "integrity";
    public static final String ENTERPRISE_IIOP_REQ_CONF = "confidentiality";
    public static final String ENTERPRISE_IIOP_REQ_CERT = "client-cert-authentication";

    /**
     * Builds five-step paths under root / bean / iiop-security-descriptor /
     * transport-requirements. For example, ("ns", "integrity") ends in ns:integrity.
     */
    public static XmlKey getIiopResKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_IIOP);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_IIOP_REQ);
        if (ENTERPRISE_IIOP_REQ_INT.equals(key) ||
            ENTERPRISE_IIOP_REQ_CONF.equals(key) ||
            ENTERPRISE_IIOP_REQ_CERT.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns three keys in the order integrity, confidentiality, client-cert-authentication.
     */
    public static XmlKey[] getIiopResKeyOrder(String namespace) {
        return new XmlKey[] {getIiopResKey(namespace, ENTERPRISE_IIOP_REQ_INT),
                             getIiopResKey(namespace, ENTERPRISE_IIOP_REQ_CONF),
                             getIiopResKey(namespace, ENTERPRISE_IIOP_REQ_CERT)
                            };
    }

    /**
     * The three children accepted by getResourceKey. "jndi-name" and "resource-link" repeat the
     * resource-env texts, and the third path step tells them apart.
     */
    public static final String ENTERPRISE_RESOURCE_NAME = "res-ref-name";
    public static final String ENTERPRISE_RESOURCE_JNDI = "jndi-name";
    public static final String ENTERPRISE_RESOURCE_LINK = "resource-link";

    /**
     * Builds four-step paths under root / bean / resource-description. For example, ("ns",
     * "res-ref-name") gives a four-name array ending in that leaf.
     */
    public static XmlKey getResourceKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_RESOURCE);
        if (ENTERPRISE_RESOURCE_NAME.equals(key) ||
            ENTERPRISE_RESOURCE_JNDI.equals(key) ||
            ENTERPRISE_RESOURCE_LINK.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns three keys in the order name, jndi-name, resource-link.
     */
    public static XmlKey[] getResourceKeyOrder(String namespace) {
        return new XmlKey[] {getResourceKey(namespace, ENTERPRISE_RESOURCE_NAME),
                             getResourceKey(namespace, ENTERPRISE_RESOURCE_JNDI),
                             getResourceKey(namespace, ENTERPRISE_RESOURCE_LINK)
                            };
    }

    /**
     * The three children accepted by getResourceEnvKey; only resource-env-ref-name differs in text
     * from the resource constants.
     */
    public static final String ENTERPRISE_RESOURCE_ENV_NAME = "resource-env-ref-name";
    public static final String ENTERPRISE_RESOURCE_ENV_JNDI = "jndi-name";
    public static final String ENTERPRISE_RESOURCE_ENV_LINK = "resource-link";

    /**
     * Builds four-step paths under root / bean / resource-env-description. For example, ("ns",
     * "jndi-name") here differs from getResourceKey("ns", "jndi-name") only in its third step.
     */
    public static XmlKey getResourceEnvKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_RESOURCE_ENV);
        if (ENTERPRISE_RESOURCE_ENV_NAME.equals(key) ||
            ENTERPRISE_RESOURCE_ENV_JNDI.equals(key) ||
            ENTERPRISE_RESOURCE_ENV_LINK.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns three keys in the order name, jndi-name, resource-link.
     */
    public static XmlKey[] getResourceEnvKeyOrder(String namespace) {
        return new XmlKey[] {getResourceEnvKey(namespace, ENTERPRISE_RESOURCE_ENV_NAME),
                             getResourceEnvKey(namespace, ENTERPRISE_RESOURCE_ENV_JNDI),
                             getResourceEnvKey(namespace, ENTERPRISE_RESOURCE_ENV_LINK)
                            };
    }

    /**
     * The two children accepted by getEjbRefKey.
     */
    public static final String ENTERPRISE_EJB_REF_NAME = "ejb-ref-name";
    public static final String ENTERPRISE_EJB_REF_JNDI = "jndi-name";

    /**
     * Builds four-step paths under root / bean / ejb-reference-description. For example, ("ns",
     * "ejb-ref-name") ends in that leaf.
     */
    public static XmlKey getEjbRefKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_EJB_REF);
        if (ENTERPRISE_EJB_REF_NAME.equals(key) ||
            ENTERPRISE_EJB_REF_JNDI.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, the ref name then jndi-name.
     */
    public static XmlKey[] getEjbRefKeyOrder(String namespace) {
        return new XmlKey[] {getEjbRefKey(namespace, ENTERPRISE_EJB_REF_NAME),
                             getEjbRefKey(namespace, ENTERPRISE_EJB_REF_JNDI)
                            };
    }

    /**
     * The four children accepted by getServiceRefKey. "call-property" and "port-info" are also the
     * fourth steps for the call and port builders that follow.
     */
    public static final String ENTERPRISE_SERV_REF_NAME = "service-ref-name";
    public static final String ENTERPRISE_SERV_REF_WSDL = "wsdl-url";
    public static final String ENTERPRISE_SERV_REF_CALL = "call-property";
    public static final String ENTERPRISE_SERV_REF_PORT = "port-info";

    /**
     * Builds four-step paths under root / bean / service-reference-description. For example,
     * ("ns", "wsdl-url") gives a four-name array ending in that leaf.
     */
    public static XmlKey getServiceRefKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_SERV_REF);
        if (ENTERPRISE_SERV_REF_NAME.equals(key) ||
            ENTERPRISE_SERV_REF_WSDL.equals(key) ||
            ENTERPRISE_SERV_REF_CALL.equals(key) ||
            ENTERPRISE_SERV_REF_PORT.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns four keys in the order name, wsdl-url, call-property, port-info.
     */
    public static XmlKey[] getServiceRefKeyOrder(String namespace) {
        return new XmlKey[] {getServiceRefKey(namespace, ENTERPRISE_SERV_REF_NAME),
                             getServiceRefKey(namespace, ENTERPRISE_SERV_REF_WSDL),
                             getServiceRefKey(namespace, ENTERPRISE_SERV_REF_CALL),
                             getServiceRefKey(namespace, ENTERPRISE_SERV_REF_PORT)
                            };
    }

    /**
     * The name and value leaves under a service reference's call-property. The port stub and port
     * call constants repeat the same two texts at a deeper level.
     */
    public static final String ENTERPRISE_SERV_REF_CALL_NAME = "name";
    public static final String ENTERPRISE_SERV_REF_CALL_VALUE = "value";

    /**
     * Builds five-step paths under root / bean / service-reference-description / call-property.
     * For example, ("ns", "value") ends in ns:value. That differs from
     * getServiceRefPortCallKey("ns", "value"), which has one more step.
     */
    public static XmlKey getServiceRefCallKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_SERV_REF);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_SERV_REF_CALL);
        if (ENTERPRISE_SERV_REF_CALL_NAME.equals(key) ||
            ENTERPRISE_SERV_REF_CALL_VALUE.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, name then value.
     */
    public static XmlKey[] getServiceRefCallKeyOrder(String namespace) {
        return new XmlKey[] {getServiceRefCallKey(namespace, ENTERPRISE_SERV_REF_CALL_NAME),
                             getServiceRefCallKey(namespace, ENTERPRISE_SERV_REF_CALL_VALUE)
                            };
    }

    /**
     * The three children accepted by getServiceRefPortKey. "call-property" has the same text as
     * ENTERPRISE_SERV_REF_CALL, but here it sits under port-info.
     */
    public static final String ENTERPRISE_SERV_REF_PORT_NAME = "port-name";
    public static final String ENTERPRISE_SERV_REF_PORT_STUB = "stub-property";
    public static final String ENTERPRISE_SERV_REF_PORT_CALL = "call-property";

    /**
     * Builds five-step paths under root / bean / service-reference-description / port-info. For
     * example, ("ns", "stub-property") gives the parent path used by getServiceRefPortStubKey.
     */
    public static XmlKey getServiceRefPortKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_SERV_REF);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_SERV_REF_PORT);
        if (ENTERPRISE_SERV_REF_PORT_NAME.equals(key) ||
            ENTERPRISE_SERV_REF_PORT_STUB.equals(key) ||
            ENTERPRISE_SERV_REF_PORT_CALL.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns three keys in the order port-name, stub-property, call-property.
     */
    public static XmlKey[] getServiceRefPortKeyOrder(String namespace) {
        return new XmlKey[] {getServiceRefPortKey(namespace, ENTERPRISE_SERV_REF_PORT_NAME),
                             getServiceRefPortKey(namespace, ENTERPRISE_SERV_REF_PORT_STUB),
                             getServiceRefPortKey(namespace, ENTERPRISE_SERV_REF_PORT_CALL)
                            };
    }

    /**
     * The name and value leaves under a port's stub-property.
     */
    public static final String ENTERPRISE_SERV_REF_PORT_STUB_NAME = "name";
    public static final String ENTERPRISE_SERV_REF_PORT_STUB_VALUE = "value";

    /**
     * Builds six-step paths: root / bean / service-reference-description / port-info /
     * stub-property / key. For example, ("ns", "name") gives a six-name array ending in ns:name.
     */
    public static XmlKey getServiceRefPortStubKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_SERV_REF);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_SERV_REF_PORT);
        QualifiedName qn5 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_SERV_REF_PORT_STUB);
        if (ENTERPRISE_SERV_REF_PORT_STUB_NAME.equals(key) ||
            ENTERPRISE_SERV_REF_PORT_STUB_VALUE.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,qn5,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, name then value.
     */
    public static XmlKey[] getServiceRefPortStubKeyOrder(String namespace) {
        return new XmlKey[] {getServiceRefPortStubKey(namespace, ENTERPRISE_SERV_REF_PORT_STUB_NAME),
                             getServiceRefPortStubKey(namespace, ENTERPRISE_SERV_REF_PORT_STUB_VALUE)
                            };
    }

    /**
     * The name and value leaves under a port's call-property, one level deeper than the
     * service-ref call constants with the same text.
     */
    public static final String ENTERPRISE_SERV_REF_PORT_CALL_NAME = "name";
    public static final String ENTERPRISE_SERV_REF_PORT_CALL_VALUE = "value";

    /**
     * Builds six-step paths ending under port-info / call-property. Compared with
     * getServiceRefCallKey, the extra port-info step is the only difference for the same leaf.
     */
    public static XmlKey getServiceRefPortCallKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ENTERPRISE);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_SERV_REF);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_SERV_REF_PORT);
        QualifiedName qn5 = QualifiedName.getQualifiedName(namespace, ENTERPRISE_SERV_REF_PORT_CALL);
        if (ENTERPRISE_SERV_REF_PORT_CALL_NAME.equals(key) ||
            ENTERPRISE_SERV_REF_PORT_CALL_VALUE.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,qn5,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, name then value.
     */
    public static XmlKey[] getServiceRefPortCallKeyOrder(String namespace) {
        return new XmlKey[] {getServiceRefPortCallKey(namespace, ENTERPRISE_SERV_REF_PORT_CALL_NAME),
                             getServiceRefPortCallKey(namespace, ENTERPRISE_SERV_REF_PORT_CALL_VALUE)
                            };
    }

    /**
     * The three children accepted by getSecurityRoleKey. Their parent sits directly under the
     * root, so these paths have no bean step.
     */
    public static final String SECURITY_ROLE_NAME = "role-name";
    public static final String SECURITY_PRINCIPAL_NAME = "principal-name";
    public static final String SECURITY_EXTERNALLY_DEFINED = "externally-defined";

    /**
     * Builds three-step paths under root / security-role-assignment. For example, ("ns",
     * "principal-name") gives [weblogic-ejb-jar, security-role-assignment, principal-name].
     */
    public static XmlKey getSecurityRoleKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, SECURITY);
        if (SECURITY_ROLE_NAME.equals(key) ||
            SECURITY_PRINCIPAL_NAME.equals(key) ||
            SECURITY_EXTERNALLY_DEFINED.equals(key)){
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns three keys in the order role name, principal name, externally-defined.
     */
    public static XmlKey[] getSecurityRoleKeyOrder(String namespace) {
        return new XmlKey[] {getSecurityRoleKey(namespace, SECURITY_ROLE_NAME),
                             getSecurityRoleKey(namespace, SECURITY_PRINCIPAL_NAME),
                             getSecurityRoleKey(namespace, SECURITY_EXTERNALLY_DEFINED)
                            };
    }

    /**
     * The two children accepted by getRunAsRoleKey. "run-as-principal-name" has the same text as
     * ENTERPRISE_RUN_PRINCIPAL, but it sits under run-as-role-assignment instead of the bean.
     */
    public static final String RUN_AS_ROLE_NAME = "role-name";
    public static final String RUN_AS_PRINCIPAL_NAME = "run-as-principal-name";

    /**
     * Builds three-step paths under root / run-as-role-assignment. For example, ("ns",
     * "role-name") shares its leaf with getSecurityRoleKey but differs in the second step.
     */
    public static XmlKey getRunAsRoleKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, RUNAS);
        if (RUN_AS_ROLE_NAME.equals(key) ||
            RUN_AS_PRINCIPAL_NAME.equals(key)){
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, role-name then run-as-principal-name.
     */
    public static XmlKey[] getRunAsRoleKeyOrder(String namespace) {
        return new XmlKey[] {getRunAsRoleKey(namespace, RUN_AS_ROLE_NAME),
                             getRunAsRoleKey(namespace, RUN_AS_PRINCIPAL_NAME)
                            };
    }

    /**
     * The two children accepted by getSecurityPermKey. "description" matches DESC, but under
     * security-permission it gives a three-step key rather than getEjbKey's two.
     */
    public static final String SECURITY_PERM_DESC = "description";
    public static final String SECURITY_PERM_SPEC = "security-permission-spec";

    /**
     * Builds three-step paths under root / security-permission. For example, ("ns",
     * "security-permission-spec") ends in that leaf.
     */
    public static XmlKey getSecurityPermKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, PERMISSION);
        if (SECURITY_PERM_DESC.equals(key) ||
            SECURITY_PERM_SPEC.equals(key)){
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, description then the permission spec.
     */
    public static XmlKey[] getSecurityPermKeyOrder(String namespace) {
        return new XmlKey[] {getSecurityPermKey(namespace, SECURITY_PERM_DESC),
                             getSecurityPermKey(namespace, SECURITY_PERM_SPEC)
                            };
    }

    /**
     * The two children accepted by getTransIsoKey. "method" is also the third step for
     * getTransIsoMethodKey. The lines after it are isolation value texts, which this builder
     * rejects.
     */
    public static final String TRANS_ISO_LEVEL = "isolation-level";
    public static final String TRANS_ISO_METHOD = "method";
    /**
     * Isolation level value texts, not path steps; passing one of them to getTransIsoKey hits the
     * assert.
     */
    public static final String TRANS_ISO_LEVEL_SERIAL="TransactionSerializable";
    public static final String TRANS_ISO_LEVEL_COMMIT="TransactionReadCommitted";
    public static final String TRANS_ISO_LEVEL_UNCOMMIT="TransactionReadUncommitted";
    public static final String TRANS_ISO_LEVEL_REPEAT="TransactionRepeatableRead";
    public static final String TRANS_ISO_LEVEL_UPDATE="TransactionReadCommittedForUpdate";
    public static final String TRANS_ISO_LEVEL_WAIT="TransactionReadCommittedForUpdateNoWait";

    /**
     * Builds three-step paths under root / transaction-isolation. For example, ("ns",
     * "isolation-level") gives [weblogic-ejb-jar, transaction-isolation, isolation-level].
     */
    public static XmlKey getTransIsoKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ISOLATION);
        if (TRANS_ISO_LEVEL.equals(key) ||
            TRANS_ISO_METHOD.equals(key)){
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, isolation-level then method.
     */
    public static XmlKey[] getTransIsoKeyOrder(String namespace) {
        return new XmlKey[] {getTransIsoKey(namespace, TRANS_ISO_LEVEL),
                             getTransIsoKey(namespace, TRANS_ISO_METHOD)
                            };
    }

    /**
     * The five children accepted by getTransIsoMethodKey. The idempotent and retry method
     * constants repeat the same five texts under their own parents.
     */
    public static final String TRANS_ISO_METHOD_DESC = "description";
    public static final String TRANS_ISO_METHOD_EJB = "ejb-name";
    public static final String TRANS_ISO_METHOD_INTF = "method-intf";
    public static final String TRANS_ISO_METHOD_NAME = "method-name";
    public static final String TRANS_ISO_METHOD_PARAMS = "method-params";

    /**
     * Method interface value texts. No builder here accepts them as a key argument.
     */
    public static final String METHOD_INTF_HOME = "Home";
    public static final String METHOD_INTF_REMOTE = "Remote";
    public static final String METHOD_INTF_LOCALHOME = "LocalHome";
    public static final String METHOD_INTF_LOCAL = "Local";
    public static final String METHOD_INTF_SERVICE = "ServiceEndpoint";

    /**
     * Builds four-step paths under root / transaction-isolation / method. For example, ("ns",
     * "method-intf") ends in that leaf; "method-params" is the parent step for
     * getTransIsoMethodParamKey.
     */
    public static XmlKey getTransIsoMethodKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ISOLATION);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, TRANS_ISO_METHOD);
        if (TRANS_ISO_METHOD_DESC.equals(key) ||
            TRANS_ISO_METHOD_EJB.equals(key) ||
            TRANS_ISO_METHOD_INTF.equals(key) ||
            TRANS_ISO_METHOD_NAME.equals(key) ||
            TRANS_ISO_METHOD_PARAMS.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns five keys in the order description, ejb-name, method-intf, method-name,
     * method-params.
     */
    public static XmlKey[] getTransIsoMethodKeyOrder(String namespace) {
        return new XmlKey[] {getTransIsoMethodKey(namespace, TRANS_ISO_METHOD_DESC),
                             getTransIsoMethodKey(namespace, TRANS_ISO_METHOD_EJB),
                             getTransIsoMethodKey(namespace, TRANS_ISO_METHOD_INTF),
                             getTransIsoMethodKey(namespace, TRANS_ISO_METHOD_NAME),
                             getTransIsoMethodKey(namespace, TRANS_ISO_METHOD_PARAMS)
                            };
    }

    /**
     * Single leaf under an isolation method's method-params; the idempotent and retry param
     * constants have the same text.
     */
    public static final String TRANS_ISO_METHOD_PARAMS_PARAM = "method-param";

    /**
     * Accepts only "method-param" and returns a five-step path: root / transaction-isolation /
     * method / method-params / method-param.
     */
    public static XmlKey getTransIsoMethodParamKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, ISOLATION);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, TRANS_ISO_METHOD);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, TRANS_ISO_METHOD_PARAMS);
        if (TRANS_ISO_METHOD_PARAMS_PARAM.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * The five children accepted by getMessageDestKey. Four repeat message-driven descriptor
     * texts, but here their parent is message-destination-descriptor, directly under the root.
     */
    public static final String MESSAGE_DEST_NAME = "message-destination-name";
    public static final String MESSAGE_DEST_JNDI = "destination-jndi-name";
    public static final String MESSAGE_DEST_CONTEXT = "initial-context-factory";
    public static final String MESSAGE_DEST_URL = "provider-url";
    public static final String MESSAGE_DEST_LINK = "destination-resource-link";

    /**
     * Builds three-step paths under root / message-destination-descriptor. For example, ("ns",
     * "destination-jndi-name") has three steps, while the same leaf from getMessageKey has four.
     */
    public static XmlKey getMessageDestKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, MESSAGE);
        if (MESSAGE_DEST_NAME.equals(key) ||
            MESSAGE_DEST_JNDI.equals(key) ||
            MESSAGE_DEST_CONTEXT.equals(key) ||
            MESSAGE_DEST_URL.equals(key) ||
            MESSAGE_DEST_LINK.equals(key) ) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns five keys in the order name, jndi-name, context factory, provider url, resource
     * link.
     */
    public static XmlKey[] getMessageDestKeyOrder(String namespace) {
        return new XmlKey[] {getMessageDestKey(namespace, MESSAGE_DEST_NAME),
                             getMessageDestKey(namespace, MESSAGE_DEST_JNDI),
                             getMessageDestKey(namespace, MESSAGE_DEST_CONTEXT),
                             getMessageDestKey(namespace, MESSAGE_DEST_URL),
                             getMessageDestKey(namespace, MESSAGE_DEST_LINK)
                            };
    }

    /**
     * Single child accepted by getIdempotentKey; it is also the third step of every key from
     * getIdempotentMethodKey.
     */
    public static final String IDEMPOTENT_METHOD = "method";

    /**
     * Accepts only "method" and returns root / idempotent-methods / method.
     */
    public static XmlKey getIdempotentKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, IDEMPOTENT);
        if (IDEMPOTENT_METHOD.equals(key) ) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * The five children accepted by getIdempotentMethodKey, with the same texts as the
     * transaction-isolation method constants.
     */
    public static final String IDEMPOTENT_METHOD_DESC = "description";
    public static final String IDEMPOTENT_METHOD_EJB = "ejb-name";
    public static final String IDEMPOTENT_METHOD_INTF = "method-intf";
    public static final String IDEMPOTENT_METHOD_NAME= "method-name";
    public static final String IDEMPOTENT_METHOD_PARAMS = "method-params";

    /**
     * Builds four-step paths under root / idempotent-methods / method. For example, ("ns",
     * "method-name") differs from getTransIsoMethodKey("ns", "method-name") only in its second
     * step.
     */
    public static XmlKey getIdempotentMethodKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, IDEMPOTENT);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, IDEMPOTENT_METHOD);
        if (IDEMPOTENT_METHOD_DESC.equals(key) ||
            IDEMPOTENT_METHOD_EJB.equals(key) ||
            IDEMPOTENT_METHOD_INTF.equals(key) ||
            IDEMPOTENT_METHOD_NAME.equals(key) ||
            IDEMPOTENT_METHOD_PARAMS.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns five keys in the order description, ejb-name, method-intf, method-name,
     * method-params.
     */
    public static XmlKey[] getIdempotentMethodKeyOrder(String namespace) {
        return new XmlKey[] {getIdempotentMethodKey(namespace, IDEMPOTENT_METHOD_DESC),
                             getIdempotentMethodKey(namespace, IDEMPOTENT_METHOD_EJB),
                             getIdempotentMethodKey(namespace, IDEMPOTENT_METHOD_INTF),
                             getIdempotentMethodKey(namespace, IDEMPOTENT_METHOD_NAME),
                             getIdempotentMethodKey(namespace, IDEMPOTENT_METHOD_PARAMS)
                            };
    }

    /**
     * Single leaf under an idempotent method's method-params.
     */
    public static final String IDEMPOTENT_METHOD_PARAMS_PARAM = "method-param";

    /**
     * Accepts only "method-param" and returns a five-step path: root / idempotent-methods / method
     * / method-params / method-param.
     */
    public static XmlKey getIdempotentMethodParamKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, IDEMPOTENT);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, IDEMPOTENT_METHOD);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, IDEMPOTENT_METHOD_PARAMS);
        if (IDEMPOTENT_METHOD_PARAMS_PARAM.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * The three children accepted by getRetryKey. "method" is also the third step for the retry
     * method builders.
     */
    public static final String RETRY_DESC = "description";
    public static final String RETRY_COUNT = "retry-count";
    public static final String RETRY_METHOD = "method";

    /**
     * Builds three-step paths under root / retry-methods-on-rollback. For example, ("ns",
     * "retry-count") gives [weblogic-ejb-jar, retry-methods-on-rollback, retry-count].
     */
    public static XmlKey getRetryKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, RETRY);
        if (RETRY_DESC.equals(key) ||
            RETRY_COUNT.equals(key) ||
            RETRY_METHOD.equals(key)  ){
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns three keys in the order description, retry-count, method.
     */
    public static XmlKey[] getRetryKeyOrder(String namespace) {
        return new XmlKey[] {getRetryKey(namespace, RETRY_DESC),
                             getRetryKey(namespace, RETRY_COUNT),
                             getRetryKey(namespace, RETRY_METHOD)
                            };
    }

    /**
     * The five children accepted by getRetryMethodKey, with the same texts as the isolation and
     * idempotent method constants.
     */
    public static final String RETRY_METHOD_DESC = "description";
    public static final String RETRY_METHOD_EJB = "ejb-name";
    public static final String RETRY_METHOD_INTF = "method-intf";
    public static final String RETRY_METHOD_NAME= "method-name";
    public static final String RETRY_METHOD_PARAMS = "method-params";

    /**
     * Builds four-step paths under root / retry-methods-on-rollback / method. For example, ("ns",
     * "ejb-name") ends in ns:ejb-name after ns:method.
     */
    public static XmlKey getRetryMethodKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, RETRY);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, RETRY_METHOD);
        if (RETRY_METHOD_DESC.equals(key) ||
            RETRY_METHOD_EJB.equals(key) ||
            RETRY_METHOD_INTF.equals(key) ||
            RETRY_METHOD_NAME.equals(key) ||
            RETRY_METHOD_PARAMS.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns five keys in the order description, ejb-name, method-intf, method-name,
     * method-params.
     */
    public static XmlKey[] getRetryMethodKeyOrder(String namespace) {
        return new XmlKey[] {getRetryMethodKey(namespace, RETRY_METHOD_DESC),
                             getRetryMethodKey(namespace, RETRY_METHOD_EJB),
                             getRetryMethodKey(namespace, RETRY_METHOD_INTF),
                             getRetryMethodKey(namespace, RETRY_METHOD_NAME),
                             getRetryMethodKey(namespace, RETRY_METHOD_PARAMS)
                            };
    }

    /**
     * Single leaf under a retry method's method-params.
     */
    public static final String RETRY_METHOD_PARAMS_PARAM = "method-param";

    /**
     * Accepts only "method-param" and returns a five-step path: root / retry-methods-on-rollback /
     * method / method-params / method-param.
     */
    public static XmlKey getRetryMethodParamKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, RETRY);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, RETRY_METHOD);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, RETRY_METHOD_PARAMS);
        if (RETRY_METHOD_PARAMS_PARAM.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

     /**
      * Value texts for the timer-implementation content, not path steps; no builder accepts them.
      */
     public static final String TIMER_LOCAL = "Local";
     public static final String TIMER_CLUSTER = "Clustered";

    public static final String WARNING_DEPLOY = "BEA-010001";
    public static final String WARNING_COMPILE = "BEA-010054";
    public static final String WARNING_STATIC = "BEA-010200";
    public static final String WARNING_CALL = "BEA-010202";

//========= WLS Work Manager ========================
    public static final String WORK_MANAGER_NAME = "name";
    /**
     * These twelve names, together with WORK_MANAGER_NAME just above, are the thirteen children
     * accepted by getWorkManagerKey. Six of them are also the third steps for the work-manager
     * sub-builders. The constant-name fields are leaves only at this level.
     */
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
     * Builds three-step paths under root / work-manager, with no bean step. For example, ("ns",
     * "capacity") gives [weblogic-ejb-jar, work-manager, capacity], and that key is the parent
     * path for getWorkManagerCapacityKey.
     */
    public static XmlKey getWorkManagerKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER);
        if (WORK_MANAGER_NAME.equals(key) ||
            WORK_MANAGER_RESPONSE.equals(key) ||
            WORK_MANAGER_FAIR.equals(key) ||
            WORK_MANAGER_CONTEXT.equals(key) ||
            WORK_MANAGER_REQUEST.equals(key) ||
            WORK_MANAGER_MIN_THREAD.equals(key) ||
            WORK_MANAGER_MIN_NAME.equals(key) ||
            WORK_MANAGER_MAX_THREAD.equals(key)||
            WORK_MANAGER_MAX_NAME.equals(key) ||
            WORK_MANAGER_CAPACITY.equals(key) ||
            WORK_MANAGER_CAP_NAME.equals(key) ||
            WORK_MANAGER_SHUTDOWN.equals(key) ||
            WORK_MANAGER_IGNORE.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns thirteen keys in declaration order, from name to ignore-stuck-threads.
     */
    public static XmlKey[] getWorkManagerKeyOrder(String namespace) {
        return new XmlKey[] {getWorkManagerKey(namespace, WORK_MANAGER_NAME),
                             getWorkManagerKey(namespace, WORK_MANAGER_RESPONSE),
                             getWorkManagerKey(namespace, WORK_MANAGER_FAIR),
                             getWorkManagerKey(namespace, WORK_MANAGER_CONTEXT),
                             getWorkManagerKey(namespace, WORK_MANAGER_REQUEST),
                             getWorkManagerKey(namespace, WORK_MANAGER_MIN_THREAD),
                             getWorkManagerKey(namespace, WORK_MANAGER_MIN_NAME),
                             getWorkManagerKey(namespace, WORK_MANAGER_MAX_THREAD),
                             getWorkManagerKey(namespace, WORK_MANAGER_MAX_NAME),
                             getWorkManagerKey(namespace, WORK_MANAGER_CAPACITY),
                             getWorkManagerKey(namespace, WORK_MANAGER_CAP_NAME),
                             getWorkManagerKey(namespace, WORK_MANAGER_SHUTDOWN),
                             getWorkManagerKey(namespace, WORK_MANAGER_IGNORE)
                            };
    }

    /**
     * The two leaves under a response-time request class.
     */
    public static final String WORK_MANAGER_RESPONSE_NAME = "name";
    public static final String WORK_MANAGER_RESPONSE_GOAL = "goal-ms";

    /**
     * Builds four-step paths under root / work-manager / response-time-request-class. For example,
     * ("ns", "goal-ms") ends in that leaf.
     */
    public static XmlKey getWorkManagerResponseKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER_RESPONSE);
        if (WORK_MANAGER_RESPONSE_NAME.equals(key) ||
            WORK_MANAGER_RESPONSE_GOAL.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, name then goal-ms.
     */
    public static XmlKey[] getWorkManagerResponseKeyOrder(String namespace) {
        return new XmlKey[] {getWorkManagerResponseKey(namespace, WORK_MANAGER_RESPONSE_NAME),
                             getWorkManagerResponseKey(namespace, WORK_MANAGER_RESPONSE_GOAL)
                            };
    }

    /**
     * The two leaves under a fair-share request class.
     */
    public static final String WORK_MANAGER_FAIR_NAME = "name";
    public static final String WORK_MANAGER_FAIR_FAIR = "fair-share";

    /**
     * Builds four-step paths under root / work-manager / fair-share-request-class. For example,
     * ("ns", "fair-share") ends in that leaf.
     */
    public static XmlKey getWorkManagerFairKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER_FAIR);
        if (WORK_MANAGER_FAIR_NAME.equals(key) ||
            WORK_MANAGER_FAIR_FAIR.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, name then fair-share.
     */
    public static XmlKey[] getWorkManagerFairKeyOrder(String namespace) {
        return new XmlKey[] {getWorkManagerFairKey(namespace, WORK_MANAGER_FAIR_NAME),
                             getWorkManagerFairKey(namespace, WORK_MANAGER_FAIR_FAIR)
                            };
    }

    /**
     * The two children accepted by getWorkManagerContextKey. "context-case" is also the fourth
     * step for getWorkManagerContextCaseKey.
     */
    public static final String WORK_MANAGER_CONTEXT_NAME = "name";
    public static final String WORK_MANAGER_CONTEXT_CASE = "context-case";

    /**
     * Builds four-step paths under root / work-manager / context-request-class. For example,
     * ("ns", "context-case") gives the parent path used one level deeper.
     */
    public static XmlKey getWorkManagerContextKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER_CONTEXT);
        if (WORK_MANAGER_CONTEXT_NAME.equals(key) ||
            WORK_MANAGER_CONTEXT_CASE.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, name then context-case.
     */
    public static XmlKey[] getWorkManagerContextKeyOrder(String namespace) {
        return new XmlKey[] {getWorkManagerContextKey(namespace, WORK_MANAGER_CONTEXT_NAME),
                             getWorkManagerContextKey(namespace, WORK_MANAGER_CONTEXT_CASE)
                            };
    }

    /**
     * The three leaves under a context case. "request-class-name" has the same text as
     * WORK_MANAGER_REQUEST, but it sits two levels deeper.
     */
    public static final String WORK_MANAGER_CONTEXT_CASE_USER = "user-name";
    public static final String WORK_MANAGER_CONTEXT_CASE_GROUP = "group-name";
    public static final String WORK_MANAGER_CONTEXT_CASE_CLASS = "request-class-name";

    /**
     * Builds five-step paths: root / work-manager / context-request-class / context-case / key.
     * For example, ("ns", "group-name") gives a five-name array ending in that leaf.
     */
    public static XmlKey getWorkManagerContextCaseKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER_CONTEXT);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER_CONTEXT_CASE);
        if (WORK_MANAGER_CONTEXT_CASE_USER.equals(key) ||
            WORK_MANAGER_CONTEXT_CASE_GROUP.equals(key) ||
            WORK_MANAGER_CONTEXT_CASE_CLASS.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,qn4,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns three keys in the order user-name, group-name, request-class-name.
     */
    public static XmlKey[] getWorkManagerContextCaseKeyOrder(String namespace) {
        return new XmlKey[] {getWorkManagerContextCaseKey(namespace, WORK_MANAGER_CONTEXT_CASE_USER),
                             getWorkManagerContextCaseKey(namespace, WORK_MANAGER_CONTEXT_CASE_GROUP),
                             getWorkManagerContextCaseKey(namespace, WORK_MANAGER_CONTEXT_CASE_CLASS)
                            };
    }

    /**
     * The two leaves under a min-threads constraint; the capacity and max-threads constants repeat
     * the same texts.
     */
    public static final String WORK_MANAGER_MIN_THREAD_NAME = "name";
    public static final String WORK_MANAGER_MIN_THREAD_COUNT = "count";

    /**
     * Builds four-step paths under root / work-manager / min-threads-constraint. For example,
     * ("ns", "count") differs from getWorkManagerCapacityKey("ns", "count") only in its third
     * step.
     */
    public static XmlKey getWorkManagerMinThreadKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER_MIN_THREAD);
        if (WORK_MANAGER_MIN_THREAD_NAME.equals(key) ||
            WORK_MANAGER_MIN_THREAD_COUNT.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, name then count.
     */
    public static XmlKey[] getWorkManagerMinThreadKeyOrder(String namespace) {
        return new XmlKey[] {getWorkManagerMinThreadKey(namespace, WORK_MANAGER_MIN_THREAD_NAME),
                             getWorkManagerMinThreadKey(namespace, WORK_MANAGER_MIN_THREAD_COUNT)
                            };
    }

    /**
     * The three leaves under a max-threads constraint; "pool-name" exists only here.
     */
    public static final String WORK_MANAGER_MAX_THREAD_NAME = "name";
    public static final String WORK_MANAGER_MAX_THREAD_COUNT = "count";
    public static final String WORK_MANAGER_MAX_THREAD_POOL = "pool-name";

    /**
     * Builds four-step paths under root / work-manager / max-threads-constraint. For example,
     * ("ns", "pool-name") ends in that leaf.
     */
    public static XmlKey getWorkManagerMaxThreadKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER_MAX_THREAD);
        if (WORK_MANAGER_MAX_THREAD_NAME.equals(key) ||
            WORK_MANAGER_MAX_THREAD_COUNT.equals(key) ||
            WORK_MANAGER_MAX_THREAD_POOL.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns three keys in the order name, count, pool-name.
     */
    public static XmlKey[] getWorkManagerMaxThreadKeyOrder(String namespace) {
        return new XmlKey[] {getWorkManagerMaxThreadKey(namespace, WORK_MANAGER_MAX_THREAD_NAME),
                             getWorkManagerMaxThreadKey(namespace, WORK_MANAGER_MAX_THREAD_COUNT),
                             getWorkManagerMaxThreadKey(namespace, WORK_MANAGER_MAX_THREAD_POOL)
                            };
    }

    /**
     * The two leaves under a capacity element.
     */
    public static final String WORK_MANAGER_CAPACITY_NAME = "name";
    public static final String WORK_MANAGER_CAPACITY_COUNT = "count";

    /**
     * Builds four-step paths under root / work-manager / capacity. For example, ("ns", "name")
     * ends in ns:name after ns:capacity.
     */
    public static XmlKey getWorkManagerCapacityKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER_CAPACITY);
        if (WORK_MANAGER_CAPACITY_NAME.equals(key) ||
            WORK_MANAGER_CAPACITY_COUNT.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, name then count.
     */
    public static XmlKey[] getWorkManagerCapacityKeyOrder(String namespace) {
        return new XmlKey[] {getWorkManagerCapacityKey(namespace, WORK_MANAGER_CAPACITY_NAME),
                             getWorkManagerCapacityKey(namespace, WORK_MANAGER_CAPACITY_COUNT)
                            };
    }

    /**
     * The two leaves under the work-manager shutdown trigger.
     */
    public static final String WORK_MANAGER_SHUTDOWN_TIME = "max-stuck-thread-time";
    public static final String WORK_MANAGER_SHUTDOWN_COUNT = "stuck-thread-count";

    /**
     * Builds four-step paths under root / work-manager / work-manager-shutdown-trigger. For
     * example, ("ns", "stuck-thread-count") ends in that leaf.
     */
    public static XmlKey getWorkManagerShutdownKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, WORK_MANAGER_SHUTDOWN);
        if (WORK_MANAGER_SHUTDOWN_TIME.equals(key) ||
            WORK_MANAGER_SHUTDOWN_COUNT.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,qn3,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }

    /**
     * Returns two keys, max-stuck-thread-time then stuck-thread-count.
     */
    public static XmlKey[] getWorkManagerShutdownKeyOrder(String namespace) {
        return new XmlKey[] {getWorkManagerShutdownKey(namespace, WORK_MANAGER_SHUTDOWN_TIME),
                             getWorkManagerShutdownKey(namespace, WORK_MANAGER_SHUTDOWN_COUNT)
                            };
    }

    /**
     * Single leaf accepted by getCompatiblityKey.
     */
    public static final String COMPATIBILITY_ALWAYS = "entity-always-uses-transaction";

    /**
     * Accepts only "entity-always-uses-transaction" and returns the three-step path root /
     * weblogic-compatibility / entity-always-uses-transaction. Like the other single-name
     * builders, it has no order method of its own, and getNoKeyOrder can wrap its result.
     */
    public static XmlKey getCompatiblityKey(String namespace, String key) {
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_EJB);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, COMPATIBILITY);
        if (COMPATIBILITY_ALWAYS.equals(key)) {
            return ImmutableXmlKey.createElementKey(new QualifiedName[]{qn1,qn2,
                                                                        QualifiedName.getQualifiedName(namespace,
                                                                                                       key)});
        }
        assert false;

        return null;
    }
}
