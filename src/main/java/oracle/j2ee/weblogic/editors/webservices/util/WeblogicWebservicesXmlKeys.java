/*
 * Supplies the element paths and sibling orders that descriptor editors use to locate nodes in a
 * WebLogic web-services descriptor. Each section has one constant per child local name and a key
 * method that rebuilds the whole path from the root on every call, so a path depends only on these
 * constants and the namespace argument. For most sections a *KeyOrder method calls that key method
 * once per child, in a fixed order, and returns the keys as an array. getNoKeyOrder gives a
 * one-element array for a single key.
 */
package oracle.j2ee.weblogic.editors.webservices.util;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

/**
 * Builds XmlKey paths rooted at weblogic-webservices for each descriptor section. Every step of a
 * path uses the namespace passed in, except the steps below login-config: the schema types
 * login-config with the j2ee login-configType, so its children are always in J2EE_NAMESPACE. Each
 * get*Key method accepts only its own set of local names. Any other name trips the assertion when
 * assertions are enabled and otherwise returns null.
 */
public final class WeblogicWebservicesXmlKeys {

    /**
     * Used for login-config's descendants no matter which namespace the caller passes, so no
     * argument can move those steps into the WebLogic namespace.
     */
    public static final String J2EE_NAMESPACE = "http://java.sun.com/xml/ns/j2ee";

    /**
     * Local name of the document element and the first step of every key built in this class.
     */
    public static final String WEBLOGIC_WEBSERVICES = "weblogic-webservices";
    /**
     * The first section under the root, and the second step of every description, port, endpoint,
     * login, listener, wsdl and reliability key.
     */
    public static final String WEBSERVICES = "webservice-description";
    /**
     * The second section under the root, and the parent of mbean-name in
     * getWebservicesSecurityKey.
     */
    public static final String SECURITY = "webservice-security";

    /**
     * Wraps one key as a one-element order array. The key is stored as given, so a null key yields
     * an array holding null.
     */
    public static XmlKey[] getNoKeyOrder(XmlKey key){
        XmlKey[] order = new XmlKey[1];
        order[0] = key;
        return order;
    }

    /**
     * WEBLOGIC_WEBSERVICES gives the one-step root key. The two section names give a two-step key
     * under the root.
     */
    public static XmlKey getWebservicesKey(String namespace, String key){
        // The root step is built before the match because both branches use it; for
        // WEBLOGIC_WEBSERVICES it is the whole key.
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_WEBSERVICES);
        // Example: "weblogic-webservices" gives the one-step path [weblogic-webservices];
        // "webservice-security" gives [weblogic-webservices, webservice-security], with both steps
        // in the given namespace.
        if (WEBLOGIC_WEBSERVICES.equals(key)) {
            return ImmutableXmlKey.createElementKey(qn1);
        } else if (WEBSERVICES.equals(key) || SECURITY.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn});
        }
        // A null key also ends here, because each equals call is made on a constant and not on the
        // argument.
        assert (false);
        return null;
    }

    /**
     * Description section first, then security: index 0 and index 1 each hold a two-step key.
     */
    public static XmlKey[] getWebservicesKeyOrder(String namespace) {
        XmlKey[] order = new XmlKey[2];
        order[0] = getWebservicesKey(namespace, WEBSERVICES);
        order[1] = getWebservicesKey(namespace, SECURITY);
        return order;
    }

    //webservice-description/webservice-description-name
    //webservice-description/webservice-type
    //webservice-description/wsdl-publish-file
    //webservice-description/port-component
    public static final String DESC_NAME = "webservice-description-name";
    public static final String DESC_TYPE = "webservice-type";
    public static final String DESC_WSDL = "wsdl-publish-file";
    /**
     * Also the third step of every key below a port component, so changing it moves the port,
     * endpoint, login, listener, wsdl and reliability paths together.
     */
    public static final String DESC_PORT = "port-component";

    /**
     * Builds three-step keys; for example, DESC_WSDL gives
     * weblogic-webservices/webservice-description/wsdl-publish-file.
     */
    public static XmlKey getWebservicesDescKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_WEBSERVICES);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WEBSERVICES);
        // Only the four direct children of the description are accepted here; children of
        // port-component go through getWebservicesPortKey.
        if (DESC_NAME.equals(key) || DESC_TYPE.equals(key) || DESC_WSDL.equals(key) || DESC_PORT.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn});
        }
        assert (false);
        return null;
    }

    /**
     * Order is name, type, wsdl-publish-file, port-component; the array length must equal the
     * number of slots filled, or the extra slots stay null.
     */
    public static XmlKey[] getWebservicesDescKeyOrder(String namespace) {
        XmlKey[] order = new XmlKey[4];
        order[0] = getWebservicesDescKey(namespace, DESC_NAME);
        order[1] = getWebservicesDescKey(namespace, DESC_TYPE);
        order[2] = getWebservicesDescKey(namespace, DESC_WSDL);
        order[3] = getWebservicesDescKey(namespace, DESC_PORT);
        return order;
    }

    //port-component children
    public static final String PORT_NAME = "port-component-name";
    public static final String PORT_ENDPOINT = "service-endpoint-address";
    /**
     * The only port child whose own children are built in J2EE_NAMESPACE rather than the caller's
     * namespace.
     */
    public static final String PORT_LOGIN = "login-config";
    public static final String PORT_WSDL = "wsdl";
    public static final String PORT_TRANSPORT = "transport-guarantee";
    /**
     * Parent of deployment-listener, which has its own key method further down.
     */
    public static final String PORT_LISTENER_LIST = "deployment-listener-list";
    public static final String PORT_TIMEOUT = "transaction-timeout";
    public static final String PORT_PROTOCOL = "callback-protocol";
    public static final String PORT_STREAM = "stream-attachments";
    public static final String PORT_VALIDATE = "validate-request";
    /**
     * Parent of the seven reliability settings in getWebservicesPortReliabilityKey.
     */
    public static final String PORT_RELIABILITY = "reliability-config";
    public static final String PORT_FLUSH = "http-flush-response";
    public static final String PORT_BUFFER = "http-response-buffersize";

    /**
     * Builds four-step keys weblogic-webservices/webservice-description/port-component/name.
     */
    public static XmlKey getWebservicesPortKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_WEBSERVICES);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WEBSERVICES);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, DESC_PORT);
        // Thirteen names are accepted here, matching the thirteen slots of
        // getWebservicesPortKeyOrder; a new port child must be added to both places to appear in
        // the order.
        if (PORT_NAME.equals(key) || PORT_ENDPOINT.equals(key) || PORT_LOGIN.equals(key) ||
            PORT_WSDL.equals(key) || PORT_TRANSPORT.equals(key) || PORT_LISTENER_LIST.equals(key) ||
            PORT_TIMEOUT.equals(key) || PORT_PROTOCOL.equals(key) || PORT_STREAM.equals(key) ||
            PORT_VALIDATE.equals(key) || PORT_RELIABILITY.equals(key) || PORT_FLUSH.equals(key) ||
            PORT_BUFFER.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn3, qn});
        }
        assert (false);
        return null;
    }

    public static XmlKey[] getWebservicesPortKeyOrder(String namespace) {
        // One slot per accepted port child, from port-component-name at index 0 to
        // http-response-buffersize at index 12.
        XmlKey[] order = new XmlKey[13];
        order[0] = getWebservicesPortKey(namespace, PORT_NAME);
        order[1] = getWebservicesPortKey(namespace, PORT_ENDPOINT);
        order[2] = getWebservicesPortKey(namespace, PORT_LOGIN);
        order[3] = getWebservicesPortKey(namespace, PORT_WSDL);
        order[4] = getWebservicesPortKey(namespace, PORT_TRANSPORT);
        order[5] = getWebservicesPortKey(namespace, PORT_LISTENER_LIST);
        order[6] = getWebservicesPortKey(namespace, PORT_TIMEOUT);
        order[7] = getWebservicesPortKey(namespace, PORT_PROTOCOL);
        order[8] = getWebservicesPortKey(namespace, PORT_STREAM);
        order[9] = getWebservicesPortKey(namespace, PORT_VALIDATE);
        order[10] = getWebservicesPortKey(namespace, PORT_RELIABILITY);
        order[11] = getWebservicesPortKey(namespace, PORT_FLUSH);
        order[12] = getWebservicesPortKey(namespace, PORT_BUFFER);
        return order;
    }

    //service-endpoint-address/webservice-contextpath
    //service-endpoint-address/webservice-serviceuri
    public static final String ENDPOINT_CONTEXT = "webservice-contextpath";
    public static final String ENDPOINT_SERVICE = "webservice-serviceuri";

    /**
     * Five-step keys below service-endpoint-address; ENDPOINT_CONTEXT gives
     * weblogic-webservices/webservice-description/port-component/service-endpoint-address/webservice-contextpath.
     */
    public static XmlKey getWebservicesPortEndpointKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_WEBSERVICES);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WEBSERVICES);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, DESC_PORT);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, PORT_ENDPOINT);
        if (ENDPOINT_CONTEXT.equals(key) || ENDPOINT_SERVICE.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn3, qn4, qn});
        }
        assert (false);
        return null;
    }

    /**
     * Context path first, then service URI.
     */
    public static XmlKey[] getWebservicesPortEndpointKeyOrder(String namespace) {
        XmlKey[] order = new XmlKey[2];
        order[0] = getWebservicesPortEndpointKey(namespace, ENDPOINT_CONTEXT);
        order[1] = getWebservicesPortEndpointKey(namespace, ENDPOINT_SERVICE);
        return order;
    }

    //login-config/auth-method
    //login-config/realm-name
    //login-config/form-login-config
    public static final String LOGIN_AUTH = "auth-method";
    public static final String LOGIN_REALM = "realm-name";
    public static final String LOGIN_FORM = "form-login-config";

    /**
     * login-config and the steps above it use the namespace passed in; the last step is in
     * J2EE_NAMESPACE whatever namespace is passed.
     */
    public static XmlKey getWebservicesPortLoginKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_WEBSERVICES);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WEBSERVICES);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, DESC_PORT);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, PORT_LOGIN);
        // Example: with namespace N, LOGIN_REALM gives
        // N:weblogic-webservices/N:webservice-description/N:port-component/N:login-config,
        // followed by realm-name in J2EE_NAMESPACE.
        if (LOGIN_AUTH.equals(key) || LOGIN_REALM.equals(key) || LOGIN_FORM.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(J2EE_NAMESPACE, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn3, qn4, qn});
        }
        assert (false);
        return null;
    }

    /**
     * Login-config children in the order auth-method, realm-name, form-login-config.
     */
    public static XmlKey[] getWebservicesPortLoginKeyOrder(String namespace) {
        XmlKey[] order = new XmlKey[3];
        order[0] = getWebservicesPortLoginKey(namespace, LOGIN_AUTH);
        order[1] = getWebservicesPortLoginKey(namespace, LOGIN_REALM);
        order[2] = getWebservicesPortLoginKey(namespace, LOGIN_FORM);
        return order;
    }

    //form-login-config/form-login-page
    //form-login-config/form-error-page
    public static final String FORM_LOGIN = "form-login-page";
    public static final String FORM_ERROR = "form-error-page";

    /**
     * Like getWebservicesPortLoginKey: form-login-config and the page are in J2EE_NAMESPACE.
     */
    public static XmlKey getWebservicesPortLoginFormKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_WEBSERVICES);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WEBSERVICES);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, DESC_PORT);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, PORT_LOGIN);
        // This matches the last step that getWebservicesPortLoginKey builds for LOGIN_FORM, so
        // each six-step key here extends that five-step key by one page element.
        QualifiedName qn5 = QualifiedName.getQualifiedName(J2EE_NAMESPACE, LOGIN_FORM);
        if (FORM_LOGIN.equals(key) || FORM_ERROR.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(J2EE_NAMESPACE, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn3, qn4, qn5, qn});
        }
        assert (false);
        return null;
    }

    /**
     * Login page first, then error page.
     */
    public static XmlKey[] getWebservicesPortLoginFormKeyOrder(String namespace) {
        XmlKey[] order = new XmlKey[2];
        order[0] = getWebservicesPortLoginFormKey(namespace, FORM_LOGIN);
        order[1] = getWebservicesPortLoginFormKey(namespace, FORM_ERROR);
        return order;
    }

    //deployment-listener-list/deployment-listener
    public static final String LISTENER = "deployment-listener";

    /**
     * Accepts only deployment-listener and has no order method; getNoKeyOrder can wrap the single
     * key when an order array is needed.
     */
    public static XmlKey getWebservicesPortListenerKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_WEBSERVICES);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WEBSERVICES);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, DESC_PORT);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, PORT_LISTENER_LIST);
        if (LISTENER.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn3, qn4, qn});
        }
        assert (false);
        return null;
    }

    //wsdl/exposed
    public static final String WSDL_EXPOSED = "exposed";

    /**
     * Single accepted child, exposed, under wsdl; all five steps use the caller's namespace,
     * unlike the login-config branch.
     */
    public static XmlKey getWebservicesPortWsdlKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_WEBSERVICES);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WEBSERVICES);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, DESC_PORT);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, PORT_WSDL);
        if (WSDL_EXPOSED.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn3, qn4, qn});
        }
        assert (false);
        return null;
    }

    //reliability-config children
    public static final String RELIABILITY_TIMEOUT = "inactivity-timeout";
    public static final String RELIABILITY_BASE = "base-retransmission-interval";
    public static final String RELIABILITY_BACKOFF = "retransmission-exponential-backoff";
    public static final String RELIABILITY_ACK = "acknowledgement-interval";
    public static final String RELIABILITY_SEQ = "sequence-expiration";
    public static final String RELIABILITY_COUNT = "buffer-retry-count";
    public static final String RELIABILITY_DELAY = "buffer-retry-delay";

    /**
     * Five-step keys for the seven reliability settings, all in the caller's namespace.
     */
    public static XmlKey getWebservicesPortReliabilityKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_WEBSERVICES);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, WEBSERVICES);
        QualifiedName qn3 = QualifiedName.getQualifiedName(namespace, DESC_PORT);
        QualifiedName qn4 = QualifiedName.getQualifiedName(namespace, PORT_RELIABILITY);
        if (RELIABILITY_TIMEOUT.equals(key) || RELIABILITY_BASE.equals(key) || RELIABILITY_BACKOFF.equals(key) ||
            RELIABILITY_ACK.equals(key) || RELIABILITY_SEQ.equals(key) || RELIABILITY_COUNT.equals(key) ||
            RELIABILITY_DELAY.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn3, qn4, qn});
        }
        assert (false);
        return null;
    }

    /**
     * Seven slots in the order inactivity-timeout, base-retransmission-interval,
     * retransmission-exponential-backoff, acknowledgement-interval, sequence-expiration,
     * buffer-retry-count, buffer-retry-delay.
     */
    public static XmlKey[] getWebservicesPortReliabilityKeyOrder(String namespace) {
        XmlKey[] order = new XmlKey[7];
        order[0] = getWebservicesPortReliabilityKey(namespace, RELIABILITY_TIMEOUT);
        order[1] = getWebservicesPortReliabilityKey(namespace, RELIABILITY_BASE);
        order[2] = getWebservicesPortReliabilityKey(namespace, RELIABILITY_BACKOFF);
        order[3] = getWebservicesPortReliabilityKey(namespace, RELIABILITY_ACK);
        order[4] = getWebservicesPortReliabilityKey(namespace, RELIABILITY_SEQ);
        order[5] = getWebservicesPortReliabilityKey(namespace, RELIABILITY_COUNT);
        order[6] = getWebservicesPortReliabilityKey(namespace, RELIABILITY_DELAY);
        return order;
    }

    //webservice-security/mbean-name
    public static final String SECURITY_MBEAN = "mbean-name";

    /**
     * Three-step keys under the security section rather than under webservice-description:
     * weblogic-webservices/webservice-security/mbean-name.
     */
    public static XmlKey getWebservicesSecurityKey(String namespace, String key){
        QualifiedName qn1 = QualifiedName.getQualifiedName(namespace, WEBLOGIC_WEBSERVICES);
        QualifiedName qn2 = QualifiedName.getQualifiedName(namespace, SECURITY);
        if (SECURITY_MBEAN.equals(key)) {
            QualifiedName qn = QualifiedName.getQualifiedName(namespace, key);
            return ImmutableXmlKey.createElementKey(new QualifiedName[] {qn1, qn2, qn});
        }
        assert (false);
        return null;
    }
}
