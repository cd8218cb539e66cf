package oracle.j2ee.weblogic.editors.webservices.util;

import java.text.MessageFormat;

import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.webservices.res.WeblogicWebservicesBundle;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class WeblogicWebservicesXmlModelUtils {
    public WeblogicWebservicesXmlModelUtils() {
        super();
    }


    /**
     * Fills {0}, {1}, ... in the bundle text with args; e.g. "Missing {0}" with "name" gives
     * "Missing name".
     */
    static public String formatRes(String key, Object... args) {
        String val = WeblogicWebservicesBundle.get(key);
        return MessageFormat.format(val, args);
    }


    /**
     * To allow using the name space in code.
     */
    public static String getNameSpace(String descriptorVersion) {
        // Only one namespace is used at this time
        if (descriptorVersion == null
                || "http://www.bea.com/ns/weblogic/weblogic-webservices/1.0/weblogic-webservices.xsd".equals(descriptorVersion)) {
            return "http://www.bea.com/ns/weblogic/weblogic-webservices";
        }
        // Versions other than the one tested above also get this same namespace, so every input,
        // null included, yields one value.
        return "http://www.bea.com/ns/weblogic/weblogic-webservices";
    }

    /**
     * To allow determining the descriptor version. This is done from the doc type.
     * If there is no document or the doc type is not defined then null is returned
     * @param model
     * @return version of the descriptor
     */
    static public String getDescriptorVersion(AbstractModel model) {
        // The lock is released in finally, so every return, including the early null ones, gives
        // it back.
        model.acquireReadLock();
        try {
            Document document = model.getDocument();
            if (document == null) {
                return null;
            }
            DocumentType docType = document.getDoctype();
            if (docType == null) {
                return null;
            }
            return docType.getSystemId();
        } finally {
            model.releaseReadLock();
        }
    }

}
