/*
 * Static helpers for the weblogic-application editors. They format a bundle message with
 * arguments, map a descriptor version to a namespace string, and read a model's descriptor version
 * from its DOCTYPE.
 */
package oracle.j2ee.weblogic.editors.ear.util;

import java.text.MessageFormat;

import oracle.bali.xml.model.AbstractModel;
import oracle.j2ee.weblogic.editors.ear.res.WeblogicApplicationBundle;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class WeblogicApplicationXmlModelUtils {

    /**
     * Looks up the pattern by key, then substitutes args with MessageFormat, so a pattern "{0} of
     * {1}" with (1, 2) gives "1 of 2".
     */
    public static String formatRes(String key, Object... args) {
         String val = WeblogicApplicationBundle.get(key);
         return MessageFormat.format(val, args);
     }
    
    public static String getNameSpace(String descriptorVersion){   
        if (descriptorVersion == null ||
            "http://www.bea.com/ns/weblogic/weblogic-application/1.0/weblogic-application.xsd".equals(descriptorVersion)){
              return "http://www.bea.com/ns/weblogic/weblogic-application";
         }else{
             return "http://www.bea.com/ns/weblogic/weblogic-application";
         }
     }
    
    /**
     * Returns the DOCTYPE system id while holding the model's read lock. It returns null when the
     * model has no document or no doctype, and the finally block releases the lock on every path,
     * including both early returns.
     */
    public static String getDescriptorVersion(AbstractModel model){
         model.acquireReadLock();
         try{
             Document document = model.getDocument();         
             if (document == null){
                 return null;
             }
             DocumentType docType = document.getDoctype();     
                 if (docType == null) {
                 return null;
             }
             return  docType.getSystemId();
         }finally {
             model.releaseReadLock();      
        } 
    } 
}
