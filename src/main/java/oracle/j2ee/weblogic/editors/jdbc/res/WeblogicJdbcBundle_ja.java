/*
 * Supplies the Japanese text for the labels, section headings and unit suffixes of a WebLogic JDBC
 * deployment descriptor editor, as a ListResourceBundle. ResourceBundle.getBundle picks this class
 * for a Japanese locale because its name ends in _ja, and keys it lacks are looked up in whatever
 * parent bundle getBundle chains in. The base class calls getContents, turns the two-column table
 * into a key map, and answers getString and getObject from that map. The string constants at the
 * end repeat the table's keys so callers can name a key by field instead of by literal.
 */
package oracle.j2ee.weblogic.editors.jdbc.res;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class by reflection, so it relies on the implicit public no-argument
 * constructor; adding only a constructor that takes arguments would stop the bundle from loading.
 */
public class WeblogicJdbcBundle_ja extends ListResourceBundle
{
  /**
   * Returns the static table itself, not a copy. ListResourceBundle reads it on the first lookup,
   * builds its map from it and keeps that map for later calls, so this method is not called again
   * for each getString.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, value} pair. The key must be a String, and neither the key nor the value
   * may be null, or building the map throws ClassCastException or NullPointerException. If a key
   * appears twice, the later row replaces the earlier one in the map. Blank lines group the rows
   * by editor section, in the order of the first group's keys. For example,
   * getString("POOL_SHRINK_UNITS") yields 秒 (seconds) and getString("POOL_STATE_CACHE_SIZE_UNITS")
   * yields バイト (bytes), so each *_UNITS key carries the suffix shown next to its own field.
   */
  static final Object[][] contents =
    {
     {"DRIVER", "ドライバ・パラメータ"},
     {"DATASOURCE", "データソース・パラメータ"},
     {"POOL", "接続プール"},
     {"XA", "XAパラメータ"},
     {"INTERNAL", "内部プロパティ"},
     {"HELP", "ヘルプ"},
     {"BROWSE", "参照"},

     {"DRIVER_HEADER", "WebLogic JDBCデプロイメント・ディスクリプタ"},
     {"DRIVER_GENERAL", "一般"},
     {"DRIVER_CONN", "接続名:"},
     {"DRIVER_URL", "接続URL:"},
     {"DRIVER_NAME", "ドライバ名:"},
     {"DRIVER_PROPERTIES", "プロパティ"},
     {"DRIVER_USE_XA", "XAデータソース・インタフェースの使用"},
     {"DRIVER_USE_INDIRECTION", "パスワードの間接使用"},
     {"DRIVER_PROPERTIES_NAME", "名前"},
     {"DRIVER_PROPERTIES_VALUE", "値"},

     {"DATASOURCE_HEADER", "データソース・パラメータ"},
     {"DATASOURCE_GENERAL_HEADER", "一般"},
     {"DATASOURCE_JNDI", "JNDI名:"},
     {"DATASOURCE_SCOPE", "スコープ:"},
     {"DATASOURCE_PREFETCH", "行プリフェッチの有効化"},
     {"DATASOURCE_PREFETCH_SIZE", "行プリフェッチ・サイズ:"},
     {"DATASOURCE_PREFETCH_SIZE_UNITS", "バイト"},
     {"DATASOURCE_STREAM", "ストリーム・チャンク・サイズ:"},
     {"DATASOURCE_STREAM_UNITS", "バイト"},
     {"DATASOURCE_ALGORITHM", "アルゴリズム・タイプ:"},
     {"DATASOURCE_LIST", "データソース・リスト:"},
     {"DATASOURCE_CALLBACK", "接続プール・フェイルオーバーのコールバック・ハンドラ:"},
     {"DATASOURCE_BUSY", "ビジー時のフェイルオーバー・リクエスト"},
     {"DATASOURCE_PROTOCOL", "グローバル・トランザクション・プロトコル:"},

     {"POOL_HEADER", "接続プール"},
     {"POOL_GENERAL_HEADER", "一般"},
     {"POOL_ADVANCED_HEADER", "詳細"},
     {"POOL_DIAGNOSTICS_HEADER", "診断"},
     {"POOL_IDENTITY_HEADER", "アイデンティティ・オプション"},
     {"POOL_OTHER_HEADER", "その他"},
     {"POOL_INIT_CAP", "初期容量:"},
     {"POOL_MAX_CAP", "最大容量:"},
     {"POOL_CAP_INCR", "容量増分:"},
     {"POOL_SHRINK", "縮小頻度:"},
     {"POOL_SHRINK_UNITS", "秒"},
     {"POOL_WAITERS", "接続の最大待機時間:"},
     {"POOL_CONN_RETRY", "接続作成の再試行頻度:"},
     {"POOL_CONN_RETRY_UNITS", "秒"},
     {"POOL_CONN_TIMEOUT", "接続維持タイムアウト:"},
     {"POOL_CONN_TIMEOUT_UNITS", "秒"},
     {"POOL_TEST_FREQ", "テスト頻度:"},
     {"POOL_TEST_FREQ_UNITS", "秒"},
     {"POOL_TEST_RESERVE", "予約時の接続テスト"},
     {"POOL_HARVEST", "Harvestプロファイル頻度:"},
     {"POOL_HARVEST_UNITS", "秒"},
     {"POOL_IGNORE", "使用中の接続を無視"},
     {"POOL_INACTIVE", "非アクティブ接続タイムアウト:"},
     {"POOL_INACTIVE_UNITS", "秒"},
     {"POOL_TEST_TABLE", "テスト表名:"},
     {"POOL_LOGIN_DELAY", "ログイン遅延:"},
     {"POOL_LOGIN_DELAY_UNITS", "秒"},
     {"POOL_SQL", "初期SQL:"},
     {"POOL_STATE_CACHE_SIZE", "文キャッシュ・サイズ:"},
     {"POOL_STATE_CACHE_SIZE_UNITS", "バイト"},
     {"POOL_STATE_CACHE_TYPE", "文キャッシュ・タイプ:"},
     {"POOL_INFECTED", "影響のあった接続の削除"},
     {"POOL_IDLE_POOL", "アイドル・プール接続を信頼するまでの時間:"},
     {"POOL_IDLE_POOL_UNITS", "秒"},
     {"POOL_STATE_TIMEOUT", "文タイムアウト:"},
     {"POOL_STATE_TIMEOUT_UNITS", "秒"},
     {"POOL_PROFILE", "プロファイル・タイプ:"},
     {"POOL_DEBUG", "JDBC XAデバッグ・レベル:"},
     {"POOL_CRED_MAP", "接続時のクライアントID設定"},
     {"POOL_INTERCEPTOR", "ドライバ・インターセプタ:"},
     {"POOL_PINNED", "Pinned-To-Thread"},
     {"POOL_IDENTITY_POOL", "アイデンティティ・ベース接続プーリングの有効化"},
     {"POOL_SECONDS", "秒"},

     {"XA_HEADER", "XAパラメータ"},
     {"XA_GENERAL_HEADER", "一般"},
     {"XA_KEEP_COMPLETE", "トランザクション完了までのXA接続の保持"},
     {"XA_NEED_TX", "クローズ時にトランザクションCTXが必要です"},
     {"XA_END_ONLY", "XAは1回のみ終了"},
     {"XA_COMMIT", "コミット対象の新規XA接続"},
     {"XA_KEEP_RELEASE", "リリース時に論理接続をオープンに保持"},
     {"XA_MONITOR", "リソース状態の監視"},
     {"XA_RECOVER", "1回のみリカバリ"},
     {"XA_TRANS_TIMEOUT", "XA設定トランザクション・タイムアウト"},
     {"XA_TIMEOUT", "XAトランザクション・タイムアウト:"},
     {"XA_TIMEOUT_UNITS", "秒"},
     {"XA_ROLLBACK", "接続クローズ時のローカル・トランザクション・ロールバック"},
     {"XA_RETRY_DURATION", "XA再試行期間:"},
     {"XA_RETRY_DURATION_UNITS", "秒"},
     {"XA_RETRY_INTERVAL", "XA再試行間隔:"},
     {"XA_RETRY_INTERVAL_UNITS", "秒"},

     {"INTERNAL_HEADER", "内部プロパティ"},
     {"INTERNAL_PROP_HEADER", "プロパティ"},
     {"INTERNAL_PROP_NAME", "名前"},
     {"INTERNAL_PROP_VALUE", "値"}
   };

  //----------------------------------------------------------
  // Internationalization Keys
  //----------------------------------------------------------

  public final static String DRIVER = "DRIVER";
  /**
   * Each constant's value equals its own name and matches exactly one key in contents, and every
   * row in contents has a matching constant. getString throws MissingResourceException for a key
   * that is neither here nor in a parent bundle, so renaming a key means changing the row and the
   * constant together.
   */
  public final static String DATASOURCE = "DATASOURCE";
  public final static String POOL = "POOL";
  public final static String XA = "XA";
  public final static String INTERNAL = "INTERNAL";
  public final static String HELP = "HELP";
  public final static String BROWSE = "BROWSE";

  /**
   * Driver-section keys. DRIVER_PROPERTIES_NAME and DRIVER_PROPERTIES_VALUE resolve to the name
   * and value labels (名前, 値) used under the DRIVER_PROPERTIES heading.
   */
  public final static String DRIVER_HEADER = "DRIVER_HEADER";
  public final static String DRIVER_GENERAL = "DRIVER_GENERAL";
  public final static String DRIVER_CONN = "DRIVER_CONN";
  public final static String DRIVER_URL = "DRIVER_URL";
  public final static String DRIVER_NAME = "DRIVER_NAME";
  public final static String DRIVER_PROPERTIES = "DRIVER_PROPERTIES";
  public final static String DRIVER_USE_XA = "DRIVER_USE_XA";
  public final static String DRIVER_USE_INDIRECTION = "DRIVER_USE_INDIRECTION";
  public final static String DRIVER_PROPERTIES_NAME = "DRIVER_PROPERTIES_NAME";
  public final static String DRIVER_PROPERTIES_VALUE = "DRIVER_PROPERTIES_VALUE";

  /**
   * Datasource-section keys. Both unit keys here, DATASOURCE_PREFETCH_SIZE_UNITS and
   * DATASOURCE_STREAM_UNITS, resolve to the same bytes text. They still stay separate keys, so one
   * can be changed without touching the other.
   */
  public final static String DATASOURCE_HEADER = "DATASOURCE_HEADER";
  public final static String DATASOURCE_GENERAL_HEADER = "DATASOURCE_GENERAL_HEADER";
  public final static String DATASOURCE_JNDI = "DATASOURCE_JNDI";
  public final static String DATASOURCE_SCOPE = "DATASOURCE_SCOPE";
  public final static String DATASOURCE_PREFETCH = "DATASOURCE_PREFETCH";
  public final static String DATASOURCE_PREFETCH_SIZE = "DATASOURCE_PREFETCH_SIZE";
  public final static String DATASOURCE_PREFETCH_SIZE_UNITS = "DATASOURCE_PREFETCH_SIZE_UNITS";
  public final static String DATASOURCE_STREAM = "DATASOURCE_STREAM";
  public final static String DATASOURCE_STREAM_UNITS = "DATASOURCE_STREAM_UNITS";
  public final static String DATASOURCE_ALGORITHM = "DATASOURCE_ALGORITHM";
  public final static String DATASOURCE_LIST = "DATASOURCE_LIST";
  public final static String DATASOURCE_CALLBACK = "DATASOURCE_CALLBACK";
  public final static String DATASOURCE_BUSY = "DATASOURCE_BUSY";
  public final static String DATASOURCE_PROTOCOL = "DATASOURCE_PROTOCOL";

  /**
   * Connection-pool keys. The six *_HEADER keys are the sub-section headings: general, advanced,
   * diagnostics, identity options and other, plus the section title. Every pool *_UNITS key
   * resolves to seconds except POOL_STATE_CACHE_SIZE_UNITS, which resolves to bytes. POOL_SECONDS
   * gives the same seconds text without being tied to any one field.
   */
  public final static String POOL_HEADER = "POOL_HEADER";
  public final static String POOL_GENERAL_HEADER = "POOL_GENERAL_HEADER";
  public final static String POOL_ADVANCED_HEADER = "POOL_ADVANCED_HEADER";
  public final static String POOL_DIAGNOSTICS_HEADER = "POOL_DIAGNOSTICS_HEADER";
  public final static String POOL_IDENTITY_HEADER = "POOL_IDENTITY_HEADER";
  public final static String POOL_OTHER_HEADER = "POOL_OTHER_HEADER";
  public final static String POOL_INIT_CAP = "POOL_INIT_CAP";
  public final static String POOL_MAX_CAP = "POOL_MAX_CAP";
  public final static String POOL_CAP_INCR = "POOL_CAP_INCR";
  public final static String POOL_SHRINK = "POOL_SHRINK";
  public final static String POOL_SHRINK_UNITS = "POOL_SHRINK_UNITS";
  public final static String POOL_WAITERS = "POOL_WAITERS";
  public final static String POOL_CONN_RETRY = "POOL_CONN_RETRY";
  public final static String POOL_CONN_RETRY_UNITS = "POOL_CONN_RETRY_UNITS";
  public final static String POOL_CONN_TIMEOUT = "POOL_CONN_TIMEOUT";
  public final static String POOL_CONN_TIMEOUT_UNITS = "POOL_CONN_TIMEOUT_UNITS";
  public final static String POOL_TEST_FREQ = "POOL_TEST_FREQ";
  public final static String POOL_TEST_FREQ_UNITS = "POOL_TEST_FREQ_UNITS";
  public final static String POOL_TEST_RESERVE = "POOL_TEST_RESERVE";
  public final static String POOL_HARVEST = "POOL_HARVEST";
  public final static String POOL_HARVEST_UNITS = "POOL_HARVEST_UNITS";
  public final static String POOL_IGNORE = "POOL_IGNORE";
  public final static String POOL_INACTIVE = "POOL_INACTIVE";
  public final static String POOL_INACTIVE_UNITS = "POOL_INACTIVE_UNITS";
  public final static String POOL_TEST_TABLE = "POOL_TEST_TABLE";
  public final static String POOL_LOGIN_DELAY = "POOL_LOGIN_DELAY";
  public final static String POOL_LOGIN_DELAY_UNITS = "POOL_LOGIN_DELAY_UNITS";
  public final static String POOL_SQL = "POOL_SQL";
  public final static String POOL_STATE_CACHE_SIZE = "POOL_STATE_CACHE_SIZE";
  public final static String POOL_STATE_CACHE_SIZE_UNITS = "POOL_STATE_CACHE_SIZE_UNITS";
  public final static String POOL_STATE_CACHE_TYPE = "POOL_STATE_CACHE_TYPE";
  public final static String POOL_INFECTED = "POOL_INFECTED";
  public final static String POOL_IDLE_POOL = "POOL_IDLE_POOL";
  public final static String POOL_IDLE_POOL_UNITS = "POOL_IDLE_POOL_UNITS";
  public final static String POOL_STATE_TIMEOUT = "POOL_STATE_TIMEOUT";
  public final static String POOL_STATE_TIMEOUT_UNITS = "POOL_STATE_TIMEOUT_UNITS";
  public final static String POOL_PROFILE = "POOL_PROFILE";
  public final static String POOL_DEBUG = "POOL_DEBUG";
  public final static String POOL_CRED_MAP = "POOL_CRED_MAP";
  public final static String POOL_INTERCEPTOR = "POOL_INTERCEPTOR";
  public final static String POOL_PINNED = "POOL_PINNED";
  public final static String POOL_IDENTITY_POOL = "POOL_IDENTITY_POOL";
  public final static String POOL_SECONDS = "POOL_SECONDS";

  /**
   * XA-section keys. XA_TRANS_TIMEOUT and XA_TIMEOUT are separate keys with different text, and
   * only XA_TIMEOUT ends in a colon and has a units key. Swapping them would put the wrong text on
   * both. The retry duration and retry interval each have their own seconds unit key.
   */
  public final static String XA_HEADER = "XA_HEADER";
  public final static String XA_GENERAL_HEADER = "XA_GENERAL_HEADER";
  public final static String XA_KEEP_COMPLETE = "XA_KEEP_COMPLETE";
  public final static String XA_NEED_TX = "XA_NEED_TX";
  public final static String XA_END_ONLY = "XA_END_ONLY";
  public final static String XA_COMMIT = "XA_COMMIT";
  public final static String XA_KEEP_RELEASE = "XA_KEEP_RELEASE";
  public final static String XA_MONITOR = "XA_MONITOR";
  public final static String XA_RECOVER = "XA_RECOVER";
  public final static String XA_TRANS_TIMEOUT = "XA_TRANS_TIMEOUT";
  public final static String XA_TIMEOUT = "XA_TIMEOUT";
  public final static String XA_TIMEOUT_UNITS = "XA_TIMEOUT_UNITS";
  public final static String XA_ROLLBACK = "XA_ROLLBACK";
  public final static String XA_RETRY_DURATION = "XA_RETRY_DURATION";
  public final static String XA_RETRY_DURATION_UNITS = "XA_RETRY_DURATION_UNITS";
  public final static String XA_RETRY_INTERVAL = "XA_RETRY_INTERVAL";
  public final static String XA_RETRY_INTERVAL_UNITS = "XA_RETRY_INTERVAL_UNITS";

  /**
   * Internal-properties keys. INTERNAL_PROP_NAME and INTERNAL_PROP_VALUE hold the same text as the
   * driver property name and value keys. Because they are distinct keys, each section's labels can
   * be translated or changed on their own.
   */
  public final static String INTERNAL_HEADER = "INTERNAL_HEADER";
  public final static String INTERNAL_PROP_HEADER = "INTERNAL_PROP_HEADER";
  public final static String INTERNAL_PROP_NAME = "INTERNAL_PROP_NAME";
  public final static String INTERNAL_PROP_VALUE = "INTERNAL_PROP_VALUE";
}
