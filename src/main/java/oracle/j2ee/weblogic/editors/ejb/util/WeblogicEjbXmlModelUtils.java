/*
 * Static helpers for the WebLogic EJB editor: one fills in bundle message patterns, and one reads
 * a model's descriptor version from its DOCTYPE system id while holding the model's read lock.
 */
package oracle.j2ee.weblogic.editors.ejb.util;

import java.text.MessageFormat;

import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ejb.res.WeblogicEjbBundle;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class WeblogicEjbXmlModelUtils {

    /**
     * Looks up the pattern by key, then fills placeholders such as {0} with args in order.
     */
    public static String formatRes(String key, Object... args) {
        String val = WeblogicEjbBundle.get(key);
        return MessageFormat.format(val, args);
    }

    public static String getNameSpace(String descriptorVersion) {
        if (descriptorVersion != null &&
            !"http://www.bea.com/ns/weblogic/weblogic-ejb-jar/1.0/weblogic-ejb-jar.xsd".equals(descriptorVersion)) {
            return "http://www.bea.com/ns/weblogic/weblogic-ejb-jar";
        }
        return "http://www.bea.com/ns/weblogic/weblogic-ejb-jar";
    }


    /**
     * Returns null when the model has no document or the document has no DOCTYPE.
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
            // Runs on every path, including the early null returns, so each acquire has exactly
            // one release.
            model.releaseReadLock();
        }
    }
}
