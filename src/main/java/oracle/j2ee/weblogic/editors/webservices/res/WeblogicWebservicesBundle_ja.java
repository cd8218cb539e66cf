/*
 * Supplies the Japanese text for the WebLogic web services deployment descriptor editor as a
 * standard Java resource bundle. ResourceBundle.getBundle picks this class by its _ja suffix when
 * a Japanese locale is requested. It then calls getContents once to build its key lookup. The
 * public String constants repeat every key in the table, so callers can name a key through a
 * compile-time constant instead of a literal.
 */
package oracle.j2ee.weblogic.editors.webservices.res;

import java.util.ListResourceBundle;

/**
 * The subclass only has to supply the key/value table, since lookup, caching and parent fallback
 * all come from ListResourceBundle.
 */
public class WeblogicWebservicesBundle_ja extends ListResourceBundle {
  /**
   * Holds one {key, text} pair per row, grouped by editor section (top tabs, service header, port
   * general, login, transport, listener, reliability, security, MBean). Each key must be a String.
   * ListResourceBundle rejects a null key or value with a NullPointerException when it loads the
   * table. Several rows hold the same text under different keys, such as the two realm labels or
   * the five "秒" (seconds) unit rows, so each can be changed on its own.
   */
  static final Object[][] contents = 
    {
      { "WEBSERVICES", "Webサービス" },      
      { "SERVICES", "サービス" },
      { "SECURITY", "セキュリティ" },
      { "HELP", "ヘルプ" },
      { "BROWSE", "参照" },  
   
      
      { "WEBSERVICES_HEADER", "WebLogic Webサービス・デプロイメント・ディスクリプタ" },
      { "WEBSERVICES_NAME", "名前" },
      { "WEBSERVICES_TYPE", "タイプ" },
      { "WEBSERVICES_WSDL", "WSDLファイル" },
      { "WEBSERVICES_PORT", "Webサービス・ポート" },
      { "WEBSERVICES_PORT_GENERAL_HEADER", "一般ポート" },
      { "WEBSERVICES_PORT_GENERAL_CONTEXT", "コンテキスト・パス:" },
      { "WEBSERVICES_PORT_GENERAL_SERVICE", "サービスURI:" },
      { "WEBSERVICES_PORT_GENERAL_WSDL", "WSDL公開" },
      { "WEBSERVICES_PORT_GENERAL_TIMEOUT", "トランザクション・タイムアウト:" },
      { "WEBSERVICES_PORT_GENERAL_TIMEOUT_UNITS", "秒" },
      { "WEBSERVICES_PORT_GENERAL_PROTOCOL", "コールバック・プロトコル:" },
      { "WEBSERVICES_PORT_GENERAL_STREAM", "ストリーム添付" }, 
      { "WEBSERVICES_PORT_GENERAL_VALIDATE", "リクエスト検証"},
      { "WEBSERVICES_PORT_GENERAL_FLUSH", "HTTPフラッシュ・レスポンス"},
      { "WEBSERVICES_PORT_GENERAL_BUFFER", "HTTPレスポンス・バッファ・サイズ:"},
      { "WEBSERVICES_PORT_GENERAL_BUFFER_UNITS", "バイト"},

 
      { "WEBSERVICES_PORT_LOGIN_HEADER", "ログイン認証" },
      { "WEBSERVICES_PORT_LOGIN_NONE", "なし" },
      { "WEBSERVICES_PORT_LOGIN_BASIC", "HTTP Basic認証(RFC 2617)" },
      { "WEBSERVICES_PORT_LOGIN_BASIC_REALM", "レルム:" },
      { "WEBSERVICES_PORT_LOGIN_DIGEST", "HTTP Digest認証(RFC 2617)" },
      { "WEBSERVICES_PORT_LOGIN_DIGEST_REALM", "レルム:" },
      { "WEBSERVICES_PORT_LOGIN_FORM_FORM", "フォームベース認証" },
      { "WEBSERVICES_PORT_LOGIN_FORM_FORM_LOGIN", "ログイン・ページ:" },
      { "WEBSERVICES_PORT_LOGIN_FORM_FORM_ERROR", "エラー・ページ:" },
      { "WEBSERVICES_PORT_LOGIN_FORM_CLIENT", "HTTPクライアント認証(公開鍵証明書)" },

      { "WEBSERVICES_PORT_TRANSPORT_HEADER", "ユーザー・データ通信" }, 
      { "WEBSERVICES_PORT_TRANSPORT_LABEL", "転送保証:" }, 
      { "WEBSERVICES_PORT_TRANSPORT_NONE", "なし"  },       
      { "WEBSERVICES_PORT_TRANSPORT_INTEGRAL", "INTEGRAL(遷移中の改ざんを防止)" },
      { "WEBSERVICES_PORT_TRANSPORT_CONFIDENTIAL", "CONFIDENTIAL(遷移中の読取りを防止)" },

      { "WEBSERVICES_PORT_LISTENER_HEADER", "デプロイメント・リスナー" },
      { "WEBSERVICES_PORT_LISTENER_TITLE", "リスナー・リスト" },

      { "WEBSERVICES_PORT_RELIABILITY_HEADER", "信頼性" },
      { "WEBSERVICES_PORT_RELIABILITY_TIMEOUT", "非アクティブのタイムアウト:" },
      { "WEBSERVICES_PORT_RELIABILITY_TIMEOUT_UNITS", "秒" },
      { "WEBSERVICES_PORT_RELIABILITY_BASE", "再送のベース間隔:" },
      { "WEBSERVICES_PORT_RELIABILITY_BASE_UNITS", "秒" },
      { "WEBSERVICES_PORT_RELIABILITY_BACKOFF", "再送指数バックオフ" },
      { "WEBSERVICES_PORT_RELIABILITY_ACK", "承認間隔:" },
      { "WEBSERVICES_PORT_RELIABILITY_ACK_UNITS", "秒" },
      { "WEBSERVICES_PORT_RELIABILITY_SEQ", "シーケンス存続期間:" },
      { "WEBSERVICES_PORT_RELIABILITY_SEQ_UNITS", "秒" },
      { "WEBSERVICES_PORT_RELIABILITY_COUNT", "バッファ再試行カウント:" },
      { "WEBSERVICES_PORT_RELIABILITY_DELAY", "バッファ再試行の遅延:" },
      { "WEBSERVICES_PORT_RELIABILITY_DELAY_UNITS", "秒" },

  
      
      { "SECURITY_HEADER", "セキュリティ" },



      { "MBEAN", "MBean名:" }, 
      
    };
  
  /**
   * Every constant's value is identical to its own name and to one key in contents. A key added to
   * the table needs a matching constant here, and a renamed constant must keep its string equal to
   * the table key. Otherwise getString on this bundle fails with MissingResourceException unless a
   * parent bundle defines the key.
   */
  public static final String WEBSERVICES = "WEBSERVICES";
  public static final String SERVICES = "SERVICES";
  public static final String SECURITY = "SECURITY";
  public static final String HELP = "HELP";
  public static final String BROWSE = "BROWSE";

  /**
   * Keys for the service-level header and the name, type, WSDL and port labels.
   */
  public static final String WEBSERVICES_HEADER = "WEBSERVICES_HEADER";
  public static final String WEBSERVICES_NAME = "WEBSERVICES_NAME";
  public static final String WEBSERVICES_TYPE = "WEBSERVICES_TYPE";
  public static final String WEBSERVICES_WSDL = "WEBSERVICES_WSDL";
  public static final String WEBSERVICES_PORT = "WEBSERVICES_PORT";


  /**
   * Keys for the general port page. Each *_UNITS key is kept apart from its field label, so the
   * unit text ("秒" for the timeout, "バイト" for the buffer size) can be looked up and placed on its
   * own. For example, the timeout label ends in a colon and its unit is a separate string.
   */
  public static final String WEBSERVICES_PORT_GENERAL_HEADER = "WEBSERVICES_PORT_GENERAL_HEADER";
  public static final String WEBSERVICES_PORT_GENERAL_CONTEXT = "WEBSERVICES_PORT_GENERAL_CONTEXT";
  public static final String WEBSERVICES_PORT_GENERAL_SERVICE = "WEBSERVICES_PORT_GENERAL_SERVICE";
  public static final String WEBSERVICES_PORT_GENERAL_WSDL = "WEBSERVICES_PORT_GENERAL_WSDL";
  public static final String WEBSERVICES_PORT_GENERAL_TIMEOUT = "WEBSERVICES_PORT_GENERAL_TIMEOUT";
  public static final String WEBSERVICES_PORT_GENERAL_TIMEOUT_UNITS = "WEBSERVICES_PORT_GENERAL_TIMEOUT_UNITS";
  public static final String WEBSERVICES_PORT_GENERAL_PROTOCOL = "WEBSERVICES_PORT_GENERAL_PROTOCOL";
  public static final String WEBSERVICES_PORT_GENERAL_STREAM = "WEBSERVICES_PORT_GENERAL_STREAM";
  public static final String WEBSERVICES_PORT_GENERAL_VALIDATE = "WEBSERVICES_PORT_GENERAL_VALIDATE";
  public static final String WEBSERVICES_PORT_GENERAL_FLUSH = "WEBSERVICES_PORT_GENERAL_FLUSH";
  public static final String WEBSERVICES_PORT_GENERAL_BUFFER = "WEBSERVICES_PORT_GENERAL_BUFFER";
  public static final String WEBSERVICES_PORT_GENERAL_BUFFER_UNITS = "WEBSERVICES_PORT_GENERAL_BUFFER_UNITS";

  /**
   * Keys for the login choices: none, HTTP Basic, HTTP Digest, form-based and client certificate.
   * Basic and Digest each have their own realm key, and the form option has separate login-page
   * and error-page keys.
   */
  public static final String WEBSERVICES_PORT_LOGIN_HEADER = "WEBSERVICES_PORT_LOGIN_HEADER";
  public static final String WEBSERVICES_PORT_LOGIN_NONE = "WEBSERVICES_PORT_LOGIN_NONE";
  public static final String WEBSERVICES_PORT_LOGIN_BASIC = "WEBSERVICES_PORT_LOGIN_BASIC";
  public static final String WEBSERVICES_PORT_LOGIN_BASIC_REALM = "WEBSERVICES_PORT_LOGIN_BASIC_REALM";
  public static final String WEBSERVICES_PORT_LOGIN_DIGEST = "WEBSERVICES_PORT_LOGIN_DIGEST";
  public static final String WEBSERVICES_PORT_LOGIN_DIGEST_REALM = "WEBSERVICES_PORT_LOGIN_DIGEST_REALM";
  public static final String WEBSERVICES_PORT_LOGIN_FORM_FORM = "WEBSERVICES_PORT_LOGIN_FORM_FORM";
  public static final String WEBSERVICES_PORT_LOGIN_FORM_FORM_LOGIN = "WEBSERVICES_PORT_LOGIN_FORM_FORM_LOGIN";
  public static final String WEBSERVICES_PORT_LOGIN_FORM_FORM_ERROR = "WEBSERVICES_PORT_LOGIN_FORM_FORM_ERROR";
  public static final String WEBSERVICES_PORT_LOGIN_FORM_CLIENT = "WEBSERVICES_PORT_LOGIN_FORM_CLIENT";
  /**
   * Keys for the transport guarantee label and its three choices, none, INTEGRAL and CONFIDENTIAL.
   * The translated text leaves the INTEGRAL and CONFIDENTIAL tokens untranslated and adds the
   * explanation in parentheses.
   */
  public static final String WEBSERVICES_PORT_TRANSPORT_HEADER = "WEBSERVICES_PORT_TRANSPORT_HEADER";
  public static final String WEBSERVICES_PORT_TRANSPORT_LABEL = "WEBSERVICES_PORT_TRANSPORT_LABEL";
  public static final String WEBSERVICES_PORT_TRANSPORT_NONE = "WEBSERVICES_PORT_TRANSPORT_NONE";
  public static final String WEBSERVICES_PORT_TRANSPORT_INTEGRAL = "WEBSERVICES_PORT_TRANSPORT_INTEGRAL";
  public static final String WEBSERVICES_PORT_TRANSPORT_CONFIDENTIAL = "WEBSERVICES_PORT_TRANSPORT_CONFIDENTIAL";

  /**
   * Keys for the deployment listener section header and its list title.
   */
  public static final String WEBSERVICES_PORT_LISTENER_HEADER = "WEBSERVICES_PORT_LISTENER_HEADER";
  public static final String WEBSERVICES_PORT_LISTENER_TITLE = "WEBSERVICES_PORT_LISTENER_TITLE";

  /**
   * Keys for the reliability settings. The interval settings (inactivity timeout, base
   * retransmission interval, acknowledgement interval, sequence lifetime, buffer retry delay) each
   * have a paired *_UNITS key. The retry count and exponential backoff rows have no unit key.
   */
  public static final String WEBSERVICES_PORT_RELIABILITY_HEADER = "WEBSERVICES_PORT_RELIABILITY_HEADER";
  public static final String WEBSERVICES_PORT_RELIABILITY_TIMEOUT = "WEBSERVICES_PORT_RELIABILITY_TIMEOUT";
  public static final String WEBSERVICES_PORT_RELIABILITY_TIMEOUT_UNITS = "WEBSERVICES_PORT_RELIABILITY_TIMEOUT_UNITS";
  public static final String WEBSERVICES_PORT_RELIABILITY_BASE = "WEBSERVICES_PORT_RELIABILITY_BASE";
  public static final String WEBSERVICES_PORT_RELIABILITY_BASE_UNITS = "WEBSERVICES_PORT_RELIABILITY_BASE_UNITS";
  public static final String WEBSERVICES_PORT_RELIABILITY_BACKOFF = "WEBSERVICES_PORT_RELIABILITY_BACKOFF";
  public static final String WEBSERVICES_PORT_RELIABILITY_ACK = "WEBSERVICES_PORT_RELIABILITY_ACK";
  public static final String WEBSERVICES_PORT_RELIABILITY_ACK_UNITS  = "WEBSERVICES_PORT_RELIABILITY_ACK_UNITS";
  public static final String WEBSERVICES_PORT_RELIABILITY_SEQ = "WEBSERVICES_PORT_RELIABILITY_SEQ";
  public static final String WEBSERVICES_PORT_RELIABILITY_SEQ_UNITS = "WEBSERVICES_PORT_RELIABILITY_SEQ_UNITS";
  public static final String WEBSERVICES_PORT_RELIABILITY_COUNT = "WEBSERVICES_PORT_RELIABILITY_COUNT";
  public static final String WEBSERVICES_PORT_RELIABILITY_DELAY = "WEBSERVICES_PORT_RELIABILITY_DELAY";
  public static final String WEBSERVICES_PORT_RELIABILITY_DELAY_UNITS = "WEBSERVICES_PORT_RELIABILITY_DELAY_UNITS";



  /**
   * Key for the security section header. Its text is the same as the SECURITY tab key, but the two
   * are looked up separately.
   */
  public static final String SECURITY_HEADER = "SECURITY_HEADER";

  /**
   * Key for the MBean name label, the last entry in the table.
   */
  public static final String MBEAN = "MBEAN";

  /**
   * Has no arguments, so getBundle can create the bundle by reflection.
   */
  public WeblogicWebservicesBundle_ja() {
  }

  /**
   * <p>
   * Return the contents of this resource bundle in the form of an
   * <code>Object</code> array.</p>
   * <p>
   * The first element of each pair is a <code>String</code> key,
   * and the second element of the pair is the corresponding translatable text.</p>
   *
   * @return The collection of name/value pairs in this Locale.
   */
  public Object[][] getContents() {
    // Returns the static table itself rather than a copy, so every instance shares the one array.
    return contents;
  }

  
}
