/*
 * Static helpers for the JDBC descriptor editor. They fill a bundle message pattern with
 * arguments, return the descriptor namespace string, and read the DOCTYPE system id from a model
 * while holding its read lock.
 */
package oracle.j2ee.weblogic.editors.jdbc.util;

import java.text.MessageFormat;

import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.jdbc.res.WeblogicJdbcBundle;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class WeblogicJdbcXmlModelUtils {

    /**
     * Looks up the pattern by key and fills its placeholders with MessageFormat, so the pattern
     * "Missing {0}" with "url" gives "Missing url".
     */
    public static String formatRes(String key, Object... args) {
        String val = WeblogicJdbcBundle.get(key);
        return MessageFormat.format(val, args);
    }
    
    public static String getNameSpace(String descriptorVersion) {
        //descriptorVersion is the DOCTYPE system id; every version maps to the unversioned namespace
        if (descriptorVersion != null && !"http://www.bea.com/ns/weblogic/jdbc-data-source/1.0/jdbc-data-source.xsd".equals(descriptorVersion)) {
            return "http://www.bea.com/ns/weblogic/jdbc-data-source";
        }
        return "http://www.bea.com/ns/weblogic/jdbc-data-source";
    }
    
    /**
     * Returns null when there is no document or no DOCTYPE; the finally block releases the read
     * lock on those returns as well as on success.
     */
    public static String getDescriptorVersion(AbstractModel model) {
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
