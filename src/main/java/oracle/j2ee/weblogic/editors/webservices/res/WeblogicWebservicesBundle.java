/*
 * Holds the English display strings for the WebLogic webservices editor and hands them out by key.
 * Each public String constant is a key whose value is its own name, and the contents table pairs
 * each of those keys with its text; ListResourceBundle builds its lookup from getContents. The
 * static helpers share one lazily loaded ResourceBundle: get and res look a key up, and format
 * runs the looked-up text through MessageFormat.
 */
package oracle.j2ee.weblogic.editors.webservices.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extends ListResourceBundle, so text comes from the two-column contents array, and keys are
 * matched as exact, case-sensitive strings.
 */
public class WeblogicWebservicesBundle extends ListResourceBundle {

    //toplevel tabs
    public static final String WEBSERVICES = "WEBSERVICES";
    /**
     * SERVICES and SECURITY title the two tabs added in WeblogicWebservicesTabbedPanePanel.init;
     * renaming a key means changing both the constant and its contents row, or get throws
     * MissingResourceException.
     */
    public static final String SERVICES = "SERVICES";
    public static final String SECURITY = "SECURITY";
    public static final String HELP = "HELP";

    //common buttons
    public static final String BROWSE = "BROWSE";

    //header level items
    public static final String WEBSERVICES_HEADER = "WEBSERVICES_HEADER";
    //webservices fields
    public static final String WEBSERVICES_NAME = "WEBSERVICES_NAME";
    public static final String WEBSERVICES_TYPE = "WEBSERVICES_TYPE";
    public static final String WEBSERVICES_WSDL = "WEBSERVICES_WSDL";
    //webservices port specific fields
    public static final String WEBSERVICES_PORT = "WEBSERVICES_PORT";
    /**
     * Port labels are grouped by section: each _HEADER key names a section and the keys after it
     * name that section's fields.
     */
    public static final String WEBSERVICES_PORT_GENERAL_HEADER = "WEBSERVICES_PORT_GENERAL_HEADER";
    public static final String WEBSERVICES_PORT_GENERAL_CONTEXT = "WEBSERVICES_PORT_GENERAL_CONTEXT";
    public static final String WEBSERVICES_PORT_GENERAL_SERVICE = "WEBSERVICES_PORT_GENERAL_SERVICE";
    public static final String WEBSERVICES_PORT_GENERAL_WSDL = "WEBSERVICES_PORT_GENERAL_WSDL";
    /**
     * A numeric field and its unit are separate keys, for example GENERAL_TIMEOUT gives
     * Transaction Timeout: and GENERAL_TIMEOUT_UNITS gives seconds.
     */
    public static final String WEBSERVICES_PORT_GENERAL_TIMEOUT = "WEBSERVICES_PORT_GENERAL_TIMEOUT";
    public static final String WEBSERVICES_PORT_GENERAL_TIMEOUT_UNITS = "WEBSERVICES_PORT_GENERAL_TIMEOUT_UNITS";
    public static final String WEBSERVICES_PORT_GENERAL_PROTOCOL = "WEBSERVICES_PORT_GENERAL_PROTOCOL";
    public static final String WEBSERVICES_PORT_GENERAL_STREAM = "WEBSERVICES_PORT_GENERAL_STREAM";
    public static final String WEBSERVICES_PORT_GENERAL_VALIDATE = "WEBSERVICES_PORT_GENERAL_VALIDATE";
    public static final String WEBSERVICES_PORT_GENERAL_FLUSH = "WEBSERVICES_PORT_GENERAL_FLUSH";
    public static final String WEBSERVICES_PORT_GENERAL_BUFFER = "WEBSERVICES_PORT_GENERAL_BUFFER";
    public static final String WEBSERVICES_PORT_GENERAL_BUFFER_UNITS = "WEBSERVICES_PORT_GENERAL_BUFFER_UNITS";
    public static final String WEBSERVICES_PORT_LOGIN_HEADER = "WEBSERVICES_PORT_LOGIN_HEADER";
    /**
     * LOGIN_NONE and TRANSPORT_NONE both read None, and BASIC_REALM and DIGEST_REALM both read
     * Realm:; equal text under distinct keys is fine because lookup is by key only.
     */
    public static final String WEBSERVICES_PORT_LOGIN_NONE = "WEBSERVICES_PORT_LOGIN_NONE";
    public static final String WEBSERVICES_PORT_LOGIN_BASIC = "WEBSERVICES_PORT_LOGIN_BASIC";
    public static final String WEBSERVICES_PORT_LOGIN_BASIC_REALM = "WEBSERVICES_PORT_LOGIN_BASIC_REALM";
    public static final String WEBSERVICES_PORT_LOGIN_DIGEST = "WEBSERVICES_PORT_LOGIN_DIGEST";
    public static final String WEBSERVICES_PORT_LOGIN_DIGEST_REALM = "WEBSERVICES_PORT_LOGIN_DIGEST_REALM";
    public static final String WEBSERVICES_PORT_LOGIN_FORM_FORM = "WEBSERVICES_PORT_LOGIN_FORM_FORM";
    public static final String WEBSERVICES_PORT_LOGIN_FORM_FORM_LOGIN = "WEBSERVICES_PORT_LOGIN_FORM_FORM_LOGIN";
    public static final String WEBSERVICES_PORT_LOGIN_FORM_FORM_ERROR = "WEBSERVICES_PORT_LOGIN_FORM_FORM_ERROR";
    public static final String WEBSERVICES_PORT_LOGIN_FORM_CLIENT = "WEBSERVICES_PORT_LOGIN_FORM_CLIENT";
    public static final String WEBSERVICES_PORT_TRANSPORT_HEADER = "WEBSERVICES_PORT_TRANSPORT_HEADER";
    public static final String WEBSERVICES_PORT_TRANSPORT_LABEL = "WEBSERVICES_PORT_TRANSPORT_LABEL";
    public static final String WEBSERVICES_PORT_TRANSPORT_NONE = "WEBSERVICES_PORT_TRANSPORT_NONE";
    public static final String WEBSERVICES_PORT_TRANSPORT_INTEGRAL = "WEBSERVICES_PORT_TRANSPORT_INTEGRAL";
    public static final String WEBSERVICES_PORT_TRANSPORT_CONFIDENTIAL = "WEBSERVICES_PORT_TRANSPORT_CONFIDENTIAL";
    public static final String WEBSERVICES_PORT_LISTENER_HEADER = "WEBSERVICES_PORT_LISTENER_HEADER";
    public static final String WEBSERVICES_PORT_LISTENER_TITLE = "WEBSERVICES_PORT_LISTENER_TITLE";
    /**
     * Every reliability key except BACKOFF and COUNT has a matching _UNITS key whose text is
     * seconds.
     */
    public static final String WEBSERVICES_PORT_RELIABILITY_HEADER = "WEBSERVICES_PORT_RELIABILITY_HEADER";
    public static final String WEBSERVICES_PORT_RELIABILITY_TIMEOUT = "WEBSERVICES_PORT_RELIABILITY_TIMEOUT";
    public static final String WEBSERVICES_PORT_RELIABILITY_TIMEOUT_UNITS = "WEBSERVICES_PORT_RELIABILITY_TIMEOUT_UNITS";
    public static final String WEBSERVICES_PORT_RELIABILITY_BASE = "WEBSERVICES_PORT_RELIABILITY_BASE";
    public static final String WEBSERVICES_PORT_RELIABILITY_BASE_UNITS = "WEBSERVICES_PORT_RELIABILITY_BASE_UNITS";
    public static final String WEBSERVICES_PORT_RELIABILITY_BACKOFF = "WEBSERVICES_PORT_RELIABILITY_BACKOFF";
    public static final String WEBSERVICES_PORT_RELIABILITY_ACK = "WEBSERVICES_PORT_RELIABILITY_ACK";
    public static final String WEBSERVICES_PORT_RELIABILITY_ACK_UNITS = "WEBSERVICES_PORT_RELIABILITY_ACK_UNITS";
    public static final String WEBSERVICES_PORT_RELIABILITY_SEQ = "WEBSERVICES_PORT_RELIABILITY_SEQ";
    public static final String WEBSERVICES_PORT_RELIABILITY_SEQ_UNITS = "WEBSERVICES_PORT_RELIABILITY_SEQ_UNITS";
    public static final String WEBSERVICES_PORT_RELIABILITY_COUNT = "WEBSERVICES_PORT_RELIABILITY_COUNT";
    public static final String WEBSERVICES_PORT_RELIABILITY_DELAY = "WEBSERVICES_PORT_RELIABILITY_DELAY";
    public static final String WEBSERVICES_PORT_RELIABILITY_DELAY_UNITS = "WEBSERVICES_PORT_RELIABILITY_DELAY_UNITS";

    //security fields
    public static final String SECURITY_HEADER = "SECURITY_HEADER";
    public static final String MBEAN = "MBEAN";

    /**
     * Set up a singular instance of a resource bundle
     * containing list of properties.
     */
    private static ResourceBundle instance = null;

    /**
     * Loads the bundle by its fully qualified base name on the first call and caches it, so the
     * default locale at that first call decides the bundle for the rest of the run. With an
     * English default locale the _en subclass is found, and it inherits this table unchanged.
     */
    public static final ResourceBundle getBundle() {
        // The base name must stay in step with this class's package and name, or the load throws
        // MissingResourceException.
        if (instance == null)
            instance = ResourceBundle.getBundle("oracle.j2ee.weblogic.editors.webservices.res.WeblogicWebservicesBundle");
        return instance;
    }

    /**
     * Looks the key up in the cached bundle; a key with no row throws MissingResourceException,
     * and a null key throws NullPointerException.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }

    /**
     * Gives the same result as get by delegating to it.
     */
    public static String res(String key) {
        return get(key);
    }

    /**
     * Uses the looked-up text as a MessageFormat pattern and fills {0}, {1} and so on from args.
     * No current text has placeholders, so format(MBEAN, x) yields Mbean Name: and the extra
     * argument is ignored; a single quote in new text would be read as MessageFormat quoting and
     * would need doubling.
     */
    public static String format(String key, Object... args){
        MessageFormat fmt = new MessageFormat( get( key ));
        return fmt.format( args );
    }

    /**
     * Returns the shared static array itself, which ListResourceBundle reads to build its key
     * lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key and its text; the key column uses the constants above so a misspelt key
     * fails to compile instead of failing at lookup. Each constant declared above has a row here.
     */
    static final Object [][] contents = {
        { WEBSERVICES , "Webservices" } ,
        { SERVICES , "Services" } ,
        { SECURITY , "Security" } ,
        { HELP , "Help" } ,
        { BROWSE , "Browse" } ,
        { WEBSERVICES_HEADER , "WebLogic Webservices Deployment Descriptor" } ,
        { WEBSERVICES_NAME , "Name" } ,
        { WEBSERVICES_TYPE , "Type" } ,
        { WEBSERVICES_WSDL , "WSDL File" } ,
        { WEBSERVICES_PORT , "Webservice Ports" } ,
        { WEBSERVICES_PORT_GENERAL_HEADER , "General Port" } ,
        { WEBSERVICES_PORT_GENERAL_CONTEXT , "Context Path:" } ,
        { WEBSERVICES_PORT_GENERAL_SERVICE , "Service URI:" } ,
        { WEBSERVICES_PORT_GENERAL_WSDL , "Wsdl Exposed" } ,
        { WEBSERVICES_PORT_GENERAL_TIMEOUT , "Transaction Timeout:" } ,
        { WEBSERVICES_PORT_GENERAL_TIMEOUT_UNITS , "seconds" } ,
        { WEBSERVICES_PORT_GENERAL_PROTOCOL , "Callback Protocol:" } ,
        { WEBSERVICES_PORT_GENERAL_STREAM , "Stream Attachments" } ,
        { WEBSERVICES_PORT_GENERAL_VALIDATE , "Validate Requests" } ,
        { WEBSERVICES_PORT_GENERAL_FLUSH , "Http Flush Response" } ,
        { WEBSERVICES_PORT_GENERAL_BUFFER , "Http Response Buffer Size:" } ,
        { WEBSERVICES_PORT_GENERAL_BUFFER_UNITS , "bytes" } ,
        { WEBSERVICES_PORT_LOGIN_HEADER , "Login Authentication" } ,
        { WEBSERVICES_PORT_LOGIN_NONE , "None" } ,
        { WEBSERVICES_PORT_LOGIN_BASIC , "Http Basic Authentication ( RFC 2617 )" } ,
        { WEBSERVICES_PORT_LOGIN_BASIC_REALM , "Realm:" } ,
        { WEBSERVICES_PORT_LOGIN_DIGEST , "Http Digest Authentication ( RFC 2617 )" } ,
        { WEBSERVICES_PORT_LOGIN_DIGEST_REALM , "Realm:" } ,
        { WEBSERVICES_PORT_LOGIN_FORM_FORM , "Form-Based Authentication" } ,
        { WEBSERVICES_PORT_LOGIN_FORM_FORM_LOGIN , "Login Page:" } ,
        { WEBSERVICES_PORT_LOGIN_FORM_FORM_ERROR , "Error Page:" } ,
        { WEBSERVICES_PORT_LOGIN_FORM_CLIENT , "Http Client Authentication ( public key certificate )" } ,
        { WEBSERVICES_PORT_TRANSPORT_HEADER , "User Data Communication" } ,
        { WEBSERVICES_PORT_TRANSPORT_LABEL , "Transport Guarantee:" } ,
        { WEBSERVICES_PORT_TRANSPORT_NONE , "None" } ,
        { WEBSERVICES_PORT_TRANSPORT_INTEGRAL , "Integral ( prevent tampering while in transport )" } ,
        { WEBSERVICES_PORT_TRANSPORT_CONFIDENTIAL , "Confidential ( prevent reading while in transport )" } ,
        { WEBSERVICES_PORT_LISTENER_HEADER , "Deployment Listener" } ,
        { WEBSERVICES_PORT_LISTENER_TITLE , "Listener List" } ,
        { WEBSERVICES_PORT_RELIABILITY_HEADER , "Reliability" } ,
        { WEBSERVICES_PORT_RELIABILITY_TIMEOUT , "Inactivity Timeout:" } ,
        { WEBSERVICES_PORT_RELIABILITY_TIMEOUT_UNITS , "seconds" } ,
        { WEBSERVICES_PORT_RELIABILITY_BASE , "Base Retransmission Interval:" } ,
        { WEBSERVICES_PORT_RELIABILITY_BASE_UNITS , "seconds" } ,
        { WEBSERVICES_PORT_RELIABILITY_BACKOFF , "Retransmission Exponential Backoff" } ,
        { WEBSERVICES_PORT_RELIABILITY_ACK , "Acknowledgement Interval:" } ,
        { WEBSERVICES_PORT_RELIABILITY_ACK_UNITS , "seconds" } ,
        { WEBSERVICES_PORT_RELIABILITY_SEQ , "Sequence Expiration:" } ,
        { WEBSERVICES_PORT_RELIABILITY_SEQ_UNITS , "seconds" } ,
        { WEBSERVICES_PORT_RELIABILITY_COUNT , "Buffer Retry Count:" } ,
        { WEBSERVICES_PORT_RELIABILITY_DELAY , "Buffer Retry Delay:" } ,
        { WEBSERVICES_PORT_RELIABILITY_DELAY_UNITS , "seconds" } ,
        { SECURITY_HEADER , "Security" } ,
        { MBEAN , "Mbean Name:"}
    };
}
