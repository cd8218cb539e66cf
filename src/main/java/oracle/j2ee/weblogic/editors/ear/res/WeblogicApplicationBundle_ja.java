/*
 * Supplies Japanese display text for an editor's labels through the standard ResourceBundle
 * lookup. The static contents table pairs string keys with their Japanese text, and getContents
 * hands that table to ListResourceBundle, which builds a key-to-text map the first time the bundle
 * is asked for a key. The public String constants below repeat the keys group by group, each
 * holding its own name as its value, so callers can pass a constant instead of a literal and reach
 * the same row. ResourceBundle.getBundle picks this class by its _ja suffix for Japanese locales,
 * and keys missing here are searched in its parent bundles, if any.
 */
package oracle.j2ee.weblogic.editors.ear.res;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means getContents is the only method this class needs to provide.
 * The inherited handleGetObject and getKeys answer from the map built out of that table, and
 * getKeys also reports the keys of any parent bundle.
 */
public class WeblogicApplicationBundle_ja extends ListResourceBundle {
    /**
     * Normally called by the ListResourceBundle machinery rather than by callers. Every row must
     * hold a String key at index 0 and a non-null value at index 1. A null key or value makes
     * loading fail with NullPointerException, and a non-String key fails with ClassCastException.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static table itself, not a copy, so every instance reads the same rows. The
        // lookup map is built once per bundle instance, so changing the array after a bundle has
        // loaded does not change the text that bundle returns.
        return contents;
    }


    /**
     * Each row is a pair of key and Japanese text, and row order does not affect lookup. Keys must
     * be unique: if a key appeared twice, the later row would silently overwrite the earlier one
     * in the map. Several keys share the same text, such as 名前 or 秒, which is allowed. The block
     * comments split the rows into groups, and the constants below follow the same groups and
     * order. A new label therefore needs a row here and, to be used by name, a matching constant
     * there.
     */
    static final Object[][] contents = {
        
        /* Schema Name Resources */
        { "APPLICATION", "アプリケーション" },
        { "CLASS_LOADING", "クラスのロード" },
        { "EJB", "EJB" },
        { "LIBRARIES", "ライブラリ" },
        { "LISTENERS", "リスナー" },
        { "SECURITY", "セキュリティ" },
        { "SESSION", "セッション" },
        { "XML", "XML" },
        { "WORK_PRIORITY", "作業優先度" },
        
        /* Generic labels */
        { "HELP", "ヘルプ" },
        { "BROWSE", "参照" },
        
        /* General Tabs labels */
        { "APPLICATION_HEADER", "WebLogicアプリケーション・デプロイメント・ディスクリプタ" },
        { "APPLICATION_ENABLE_SPRING_EXT", "スプリング拡張の有効化" },
        { "ADMIN_MODE_TRIGGER_HEADER", "管理モード・トリガー" },
        { "ADMIN_MODE_TRIGGER_MAX_STUCK_TIME", "最大スタック・スレッド時間:" },
        { "ADMIN_MODE_TRIGGER_STUCK_COUNT", "スタック・スレッド数:" },
        { "ADMIN_MODE_TRIGGER_SECONDS", "秒" },
        { "APPLICATION_PARAMETERS_HEADER", "アプリケーション・パラメータ" },
        { "APPLICATION_PARAMETERS_NAME", "名前" },
        { "APPLICATION_PARAMETERS_VALUE", "値" },
        { "APPLICATION_PARAMETERS_DESCRIPTION", "説明" },
        { "FAST_SWAP_HEADER", "高速スワップ" },
        { "FAST_SWAP_ENABLE_CLASS_REDEF", "クラス再定義の有効化" },
        { "FAST_SWAP_REFRESH_INTERVAL", "リフレッシュ間隔:" },
        { "FAST_SWAP_REDEF_TASK_LIMIT", "再定義タスク制限:" },
        { "FAST_SWAP_SECONDS", "秒" },
        { "MODULES_HEADER", "モジュール" },
        { "MODULES_NAME", "名前" },
        { "MODULES_TYPE", "タイプ" },
        { "MODULES_PATH", "パス" },
        { "MODULES_XML_FILE", "XMLディスクリプタ・ファイル" },
        { "SINGLETON_SERVICES_HEADER", "シングルトン・サービス" },
        { "SINGLETON_SERVICES_NAME", "名前" },
        { "SINGLETON_SERVICES_CLASS", "クラス" },
        { "SINGLETON_SERVICES_JAR_PATH", "JARパス" },
        

        /* Class loading Tab labels */
        { "CLASS_LOADING_HEADER", "クラスのロード" },
        { "PREFERRED_HEADER", "アプリケーション優先パッケージ" },
        { "STRUCTURE_HEADER", "クラス・ローダー構成" },
        
        /* EJB Tab labels */
        { "EJB_HEADER", "EJB" },
        { "EJB_CACHE_NAME", "エンティティ・キャッシュ名" },
        { "EJB_STRATEGY", "キャッシング方針" },
        { "EJB_QUERIES", "最大クエリー" },
        { "EJB_CACHE_SIZE", "最大キャッシュ・サイズ" },
        { "EJB_UNITS", "キャッシュ・サイズ単位" },
        { "EJB_MDBS", "アプリケーションでのMDBSの起動" },
        { "EJB_MEGABYTES", "MB" },
        { "EJB_BYTES", "バイト" },
        { "EJB_BEANS", "Bean" },
        
        /* Libraries Tab labels */
        { "LIBRARIES_HEADER", "ライブラリ" },
        { "SHARED_LIBRARY_HEADER", "共有ライブラリ参照" },
        { "SHARED_LIBRARY_NAME", "ライブラリ名" },
        { "SHARED_LIBRARY_SPEC_VER", "仕様バージョン" },
        { "SHARED_LIBRARY_IMPL_VER", "実装バージョン" },
        { "SHARED_LIBRARY_EXACT", "完全一致" },
        { "SHARED_LIBRARY_CONTEXT", "コンテキスト・ルート" },
        { "CONTEXT_OVERRIDE_HEADER", "ライブラリ・コンテキスト・ルートのオーバーライド" },
        { "CONTEXT_OVERRIDE_CONTEXT", "ライブラリ・コンテキスト・ルート" },
        { "CONTEXT_OVERRIDE_OVERRIDING", "コンテキスト・ルートのオーバーライド" },

        /* Listener Tab labels */
        { "LISTENERS_HEADER", "リスナー" },
        { "LIFECYCLE_LISTENERS_HEADER", "ライフサイクル・リスナー" },
        { "LIFECYCLE_LISTENERS_CLASS", "クラス" },
        { "LIFECYCLE_LISTENERS_PATH", "JARパス" },
        { "LIFECYCLE_LISTENERS_RUNAS", "プリンシパルとして実行" },
        { "STARTUP_LISTENERS_HEADER", "リスナーの起動(非推奨)" },
        { "STARTUP_LISTENERS_CLASS", "クラス" },
        { "STARTUP_LISTENERS_PATH", "JARパス" },
        { "SHUTDOWN_LISTENERS_HEADER", "リスナーのシャットダウン(非推奨)" },
        { "SHUTDOWN_LISTENERS_CLASS", "クラス" },
        { "SHUTDOWN_LISTENERS_PATH", "JARパス" },
        
        /* Security Tab labels */
        { "SECURITY_HEADER", "セキュリティ" },
        { "SECURITY_REALM_NAME", "セキュリティ・レルム名:" },
        { "SECURITY_RUN_AS_ROLE_ASSIGN_HEADER", "ロール割当てとして実行" },
        { "SECURITY_RUN_AS_ROLE_ASSIGN_ROW", "ロール割当てとして実行" },
        { "SECURITY_ROLE_NAME", "ロール名" },
        { "SECURITY_PRINCIPAL", "プリンシパル" },
        { "SECURITY_PERMISSIONS_HEADER", "セキュリティ権限" },
        { "SECURITY_PERMISSIONS_ROW", "セキュリティ権限" },
        { "SECURITY_CLASS_NAME", "クラス名" },
        { "SECURITY_TARGET", "ターゲット" },
        { "SECURITY_ACTIONS", "アクション" },
        { "SECURITY_DESC", "説明" },
        { "SECURITY_ROLE_ASSIGN_HEADER", "セキュリティ・ロールの割当て" },
        { "SECURITY_ROLE_ASSIGN_ROW", "セキュリティ・ロールの割当て" },
        { "SECURITY_DEFINED_EXTERNALLY", "外部定義" },
        { "SECURITY_PRINCIPALS_HEADER", "プリンシパル" },
        { "SECURITY_PRINCIPALS_ROW", "プリンシパル" },


        /* Session Tab labels */
        { "SESSION_HEADER", "セッション" },
        { "SESSION_GENERAL", "一般" },
        { "SESSION_SHARING", "セッション共有の有効化" },
        { "SESSION_DEBUG", "デバッグ有効化" },
        { "SESSION_TRACKING", "セッション・トラッキング有効化" },
        { "SESSION_URL_REWRITING", "セッション・トラッキング用URL再書込みの有効化" },
        { "SESSION_ENCODE_ID", "問合せパラメータを使用したセッションIDのエンコード" },
        { "SESSION_ID_LENGTH", "セッションID長" },
        { "SESSION_MONITORING_ATTR", "監視属性" },
        { "SESSION_IN_MEMORY_SESSIONS", "メモリー内セッション数" },
        { "SESSION_UNLIMITED", "無制限 " },
        { "SESSION_MAX_SESSIONS", "最大セッション数" },
        { "SESSION_DISPOSAL", "セッション破棄" },
        { "SESSION_TIMEOUT", "セッション・タイムアウト" },
        { "SESSION_CLEANUP_INTERVAL", "クリーンアップ間隔" },
        { "SESSION_COOKIES", "Cookie" },
        { "SESSION_ENABLE_COOKIES", "Cookieの有効化" },
        { "SESSION_HTTP_PROXY_CACHE", "CookieのHTTPプロキシ・キャッシング" },
        { "SESSION_SHARING_HTTPS_ENABLED", "HTTPS上でのみCookie送信" },
        { "SESSION_HTTP_ONLY", "セッションCookieのHttpOnlyとしてのマーキング" },
        { "SESSION_COOKIE_NAME", "Cookie名" },
        { "SESSION_COOKIE_COMMENT", "Cookieコメント" },
        { "SESSION_COOKIE_DOMAIN", "Cookieトリガー・ドメイン" },
        { "SESSION_COOKIE_PATH", "Cookieトリガー・パス" },
        { "SESSION_COOKIE_LIFESPAN", "Cookie存続期間" },
        { "SESSION_COOKIE_NEVER_EXPIRE", "Cookie有効期限なし" },
        { "SESSION_COOKIE_DURATION", "継続時間" },
        { "SESSION_PER_STORE", "永続ストア" },
        { "SESSION_PER_STORE_TYPE", "ストア・タイプ" },
        { "SESSION_PER_STORE_DIR", "PSディレクトリ" },
        { "SESSION_PER_CACHE_SIZE", "キャッシュ・サイズ" },
        { "SESSION_PER_JDBC_POOL", "JDBCプール" },
        { "SESSION_PER_DATA_JNDI", "DS JNDI名" },
        { "SESSION_PER_TABLE_NAME", "表名" },
        { "SESSION_PER_ALT_COLUMN_NAME", "Alt列名" },
        { "SESSION_PER_FLUSH_INTERVAL", "フラッシュ間隔" },
        { "SESSION_PER_FLUSH_THRESHOLD", "フラッシュしきい値" },
        { "SESSION_PER_QUEUE_TIMEOUT", "キュー・タイムアウト" },
        { "SESSION_PER_COOKIE_NAME", "PS Cookie名" },
        { "SESSION_SECONDS", "秒" },
        { "SESSION_BYTES", "バイト" },
        
        /* XML Tab labels */
        { "XML_HEADER", "XML" },
        { "XML_PROCESSING_HEADER", "XML処理中" },
        { "XML_PROCESSING_SAX", "SAXパーサー・ファクトリ:" },
        { "XML_PROCESSING_DOCUMENT", "ドキュメント・ビルダー・ファクトリ:" },
        { "XML_PROCESSING_TRANS", "管理ファクトリ:" },
        { "XML_ENTITY_HEADER", "XMLエンティティ・マッピング" },
        { "XML_ENTITY_NAME", "名前" },
        { "XML_ENTITY_PUBLIC", "パブリックID" },
        { "XML_ENTITY_SYSTEM", "システムID" },
        { "XML_ENTITY_URI", "エンティティURI:" },
        { "XML_ENTITY_CACHING", "キャッシング・ポリシー:" },
        { "XML_ENTITY_CACHING_REF", "参照キャッシュ" },
        { "XML_ENTITY_CACHING_INIT", "初期化時のキャッシュ" },
        { "XML_ENTITY_CACHING_NO", "キャッシュしない" },
        { "XML_ENTITY_TIMEOUT", "キャッシュ・タイムアウト:" },
        { "XML_ENTITY_SECONDS", "秒" },
        
        /* WORK Manager Tab labels */
        { "WORK_PRIORITY_HEADER", "作業優先度" },
        { "WORK_RESPONSE_TIME_REQUEST_CLASS", "レスポンス時間リクエスト・クラス" },
        { "WORK_FAIR_SHARE_REQUEST_CLASS", "フェアシェア・リクエスト・クラス" },
        { "WORK_CONTEXT_REQUEST_CLASS", "コンテキスト・リクエスト・クラス" },
        { "WORK_REQUEST_CLASS_REF", "リクエスト・クラス参照" },
        { "WORK_MIN_THREAD_CONS", "最小スレッド制約" },
        { "WORK_MIN_THREAD_CONS_REF", "最小スレッド制約参照" },
        { "WORK_MAX_THREAD_CONS", "最大スレッド制約" },
        { "WORK_MAX_THREAD_CONS_REF", "最大スレッド制約参照" },
        { "WORK_CAPACITY_CONS", "容量の制約" },
        { "WORK_CAPACITY_CONS_REF", "容量の制約参照" },
        { "WORK_COMMON_HEADER", "共通スケジューリング・ガイドライン" },
        { "WORK_COMMON_TITLE", "スケジューリング・ガイドライン" },
        { "WORK_COMMON_NAME", "名前" },
        { "WORK_COMMON_TYPE", "タイプ" },
        { "WORK_HEADER", "ワーク・マネージャ" },
        { "WORK_NAME", "ワーク・マネージャ名" },
        { "WORK_MANAGER_NAME", "名前" },
        { "WORK_MANAGER_TYPE", "タイプ" },
        { "WORK_SCHEDULE_TITLE", "スケジューリング・ガイドライン" },
        { "WORK_GUIDE_TITLE", "ガイドライン" },
        { "WORK_REQUEST_NAME", "リクエスト・クラス名:" },
        { "WORK_MIN_THREAD_CONSTRAINT", "最小スレッド制約名:" },
        { "WORK_MAX_THREAD_CONSTRAINT", "最大スレッド制約名:" },
        { "WORK_CAPACITY_CONSTRAINT", "容量の制約名:" },
        { "WORK_ERROR_TITLE", "ガイドラインの追加エラー" },
        { "WORK_ERROR_RESPONSE", "ワーク・マネージャに指定できるのは、タイプがレスポンス時間リクエスト・クラス、フェアシェア・リクエスト・クラス、コンテキスト・リクエスト・クラスまたはリクエスト・クラス参照のガイドライン1つのみです" },
        { "WORK_ERROR_MIN", "ワーク・マネージャに指定できるのは、タイプが最小スレッド制約か最小スレッド制約参照のガイドライン1つのみです" },
        { "WORK_ERROR_MAX", "ワーク・マネージャに指定できるのは、タイプが最大スレッド制約か最大スレッド制約参照のガイドライン1つのみです" },
        { "WORK_ERROR_CAPACITY", "ワーク・マネージャに指定できるのは、タイプが容量の制約か容量の制約参照のガイドライン1つのみです" },
        { "WORK_MIN_THREAD_NAME", "名前:" },
        { "WORK_MIN_THREAD_COUNT", "最小スレッド件数:" },
        { "WORK_MAX_THREAD_NAME", "名前:" },
        { "WORK_MAX_THREAD_TYPE", "制限タイプ:" },
        { "WORK_MAX_THREAD_FIXED", "固定" },
        { "WORK_MAX_THREAD_POOL", "接続プール" },
        { "WORK_MAX_THREAD_POOL_LBL", "接続プール:" },
        { "WORK_MAX_THREAD_COUNT", "最大スレッド件数:" },
        { "WORK_CAPACITY_NAME", "名前:" },
        { "WORK_CAPACITY_CAP", "容量:" },
        { "WORK_RESPONSE_NAME", "名前:" },
        { "WORK_RESPONSE_GOAL", "レスポンス時間の目標:" },
        { "WORK_RESPONSE_MILLISECONDS", "ミリ秒" },
        { "WORK_FAIR_NAME", "名前:" },
        { "WORK_FAIR_FAIR", "フェアシェア:" },
        { "WORK_CONTEXT_NAME", "名前:" },
        { "WORK_CONTEXT_CASES", "コンテキスト・ケース" },
        { "WORK_CONTEXT_ENTITY", "エンティティ名" },
        { "WORK_CONTEXT_CLASS", "リクエスト・クラス" },
        { "WORK_CONTEXT_USER", "ユーザー" },
        { "WORK_CONTEXT_GROUP", "グループ" },
        { "WORK_STUCK_TITLE", "スタック・スレッド処理" },
        { "WORK_STUCK_TYPE", "スタック・スレッド・ポリシー:" },
        { "WORK_STUCK_NONE", "なし" },
        { "WORK_STUCK_SHUTDOWN", "シャットダウン・トリガー" },
        { "WORK_STUCK_IGNORE", "スタック・スレッドを無視" },
        { "WORK_STUCK_SHUTDOWN_MAX", "最大スタック・スレッド時間" },
        { "WORK_STUCK_SHUTDOWN_MAX_UNITS", "秒" },
        { "WORK_STUCK_SHUTDOWN_COUNT", "スタック・スレッド数:" }};
    
    /* Schema Name Resources */
    public static final String APPLICATION = "APPLICATION";
    /**
     * The schema name keys map to short single-term titles. Each of them has a _HEADER key
     * elsewhere whose text is the same term.
     */
    public static final String CLASS_LOADING = "CLASS_LOADING";
    /**
     * EJB, like XML, maps to text identical to its key because the term is left as is. The row is
     * still required: without it, the lookup would fall back to a parent bundle or throw
     * MissingResourceException.
     */
    public static final String EJB = "EJB";
    public static final String LIBRARIES = "LIBRARIES";
    public static final String LISTENERS = "LISTENERS";
    public static final String SECURITY = "SECURITY";
    public static final String SESSION = "SESSION";
    public static final String XML = "XML";
    /**
     * WORK_PRIORITY and WORK_PRIORITY_HEADER map to the same text, as do pairs such as SECURITY
     * and SECURITY_HEADER. They stay separate keys, so one text can be changed without touching
     * the other.
     */
    public static final String WORK_PRIORITY = "WORK_PRIORITY";
    
    /* Generic labels */
    public static final String HELP = "HELP";
    /**
     * These values are compile-time constants, so javac copies the string into every class that
     * uses BROWSE or any other constant here. Renaming a key therefore means recompiling those
     * classes as well as changing the table row.
     */
    public static final String BROWSE = "BROWSE";
    
    /* General Tabs labels */
    public static final String APPLICATION_HEADER = "APPLICATION_HEADER";
    /**
     * Most keys in this group share a prefix, such as ADMIN_MODE_TRIGGER_, FAST_SWAP_ or MODULES_,
     * and that prefixed run starts with a _HEADER key. This key has no header of its own and
     * follows APPLICATION_HEADER.
     */
    public static final String APPLICATION_ENABLE_SPRING_EXT = "APPLICATION_ENABLE_SPRING_EXT";
    public static final String ADMIN_MODE_TRIGGER_HEADER = "ADMIN_MODE_TRIGGER_HEADER";
    public static final String ADMIN_MODE_TRIGGER_MAX_STUCK_TIME = "ADMIN_MODE_TRIGGER_MAX_STUCK_TIME";
    public static final String ADMIN_MODE_TRIGGER_STUCK_COUNT = "ADMIN_MODE_TRIGGER_STUCK_COUNT";
    /**
     * The unit word 秒 is a key of its own, while the label texts just before it end with a colon.
     * Label text and unit can therefore be looked up and changed independently.
     */
    public static final String ADMIN_MODE_TRIGGER_SECONDS = "ADMIN_MODE_TRIGGER_SECONDS";
    public static final String APPLICATION_PARAMETERS_HEADER = "APPLICATION_PARAMETERS_HEADER";
    /**
     * NAME, VALUE and DESCRIPTION form three parallel labels under the parameters header. The
     * MODULES_, SINGLETON_SERVICES_ and XML_ENTITY_ groups reuse the same pattern with their own
     * prefixes, even where the texts match.
     */
    public static final String APPLICATION_PARAMETERS_NAME = "APPLICATION_PARAMETERS_NAME";
    public static final String APPLICATION_PARAMETERS_VALUE = "APPLICATION_PARAMETERS_VALUE";
    public static final String APPLICATION_PARAMETERS_DESCRIPTION = "APPLICATION_PARAMETERS_DESCRIPTION";
    public static final String FAST_SWAP_HEADER = "FAST_SWAP_HEADER";
    public static final String FAST_SWAP_ENABLE_CLASS_REDEF = "FAST_SWAP_ENABLE_CLASS_REDEF";
    public static final String FAST_SWAP_REFRESH_INTERVAL = "FAST_SWAP_REFRESH_INTERVAL";
    public static final String FAST_SWAP_REDEF_TASK_LIMIT = "FAST_SWAP_REDEF_TASK_LIMIT";
    /**
     * FAST_SWAP_SECONDS, ADMIN_MODE_TRIGGER_SECONDS, SESSION_SECONDS, XML_ENTITY_SECONDS and
     * WORK_STUCK_SHUTDOWN_MAX_UNITS all map to 秒. Because each group keeps its own key, editing
     * one unit text leaves the others unchanged.
     */
    public static final String FAST_SWAP_SECONDS = "FAST_SWAP_SECONDS";
    public static final String MODULES_HEADER = "MODULES_HEADER";
    public static final String MODULES_NAME = "MODULES_NAME";
    public static final String MODULES_TYPE = "MODULES_TYPE";
    public static final String MODULES_PATH = "MODULES_PATH";
    /**
     * Its text names a descriptor file, while MODULES_PATH holds a plain path label.
     */
    public static final String MODULES_XML_FILE = "MODULES_XML_FILE";
    public static final String SINGLETON_SERVICES_HEADER = "SINGLETON_SERVICES_HEADER";
    public static final String SINGLETON_SERVICES_NAME = "SINGLETON_SERVICES_NAME";
    public static final String SINGLETON_SERVICES_CLASS = "SINGLETON_SERVICES_CLASS";
    /**
     * It shares the text JARパス with the listener _PATH keys, yet stays a separate key for this
     * group.
     */
    public static final String SINGLETON_SERVICES_JAR_PATH = "SINGLETON_SERVICES_JAR_PATH";

    /* Class loading Tab labels */
    public static final String CLASS_LOADING_HEADER = "CLASS_LOADING_HEADER";
    public static final String PREFERRED_HEADER = "PREFERRED_HEADER";
    /**
     * PREFERRED_HEADER and STRUCTURE_HEADER lack the CLASS_LOADING_ prefix, so a search by prefix
     * will not find them. Only the block comment places them in this group.
     */
    public static final String STRUCTURE_HEADER = "STRUCTURE_HEADER";
                                                       
    /* EJB Tab labels */
    public static final String EJB_HEADER = "EJB_HEADER";
    public static final String EJB_CACHE_NAME = "EJB_CACHE_NAME";
    public static final String EJB_STRATEGY = "EJB_STRATEGY";
    public static final String EJB_QUERIES = "EJB_QUERIES";
    public static final String EJB_CACHE_SIZE = "EJB_CACHE_SIZE";
    /**
     * EJB_UNITS is a label, and the three keys after EJB_MDBS hold the unit words MB, バイト and Bean
     * as separate entries.
     */
    public static final String EJB_UNITS = "EJB_UNITS";
    public static final String EJB_MDBS = "EJB_MDBS";
    public static final String EJB_MEGABYTES = "EJB_MEGABYTES";
    public static final String EJB_BYTES = "EJB_BYTES";
    public static final String EJB_BEANS = "EJB_BEANS";
    
    /* Libraries Tab labels */
    public static final String LIBRARIES_HEADER = "LIBRARIES_HEADER";
    public static final String SHARED_LIBRARY_HEADER = "SHARED_LIBRARY_HEADER";
    public static final String SHARED_LIBRARY_NAME = "SHARED_LIBRARY_NAME";
    /**
     * SPEC_VER and IMPL_VER hold two distinct version labels. SHARED_LIBRARY_EXACT holds the text
     * for an exact-match setting.
     */
    public static final String SHARED_LIBRARY_SPEC_VER = "SHARED_LIBRARY_SPEC_VER";
    public static final String SHARED_LIBRARY_IMPL_VER = "SHARED_LIBRARY_IMPL_VER";
    public static final String SHARED_LIBRARY_EXACT = "SHARED_LIBRARY_EXACT";
    public static final String SHARED_LIBRARY_CONTEXT = "SHARED_LIBRARY_CONTEXT";
    /**
     * In the context root override group, CONTEXT_OVERRIDE_CONTEXT and CONTEXT_OVERRIDE_OVERRIDING
     * label the library's context root and the overriding one.
     */
    public static final String CONTEXT_OVERRIDE_HEADER = "CONTEXT_OVERRIDE_HEADER";
    public static final String CONTEXT_OVERRIDE_CONTEXT = "CONTEXT_OVERRIDE_CONTEXT";
    public static final String CONTEXT_OVERRIDE_OVERRIDING = "CONTEXT_OVERRIDE_OVERRIDING";

    /* Listener Tab labels */
    public static final String LISTENERS_HEADER = "LISTENERS_HEADER";
    public static final String LIFECYCLE_LISTENERS_HEADER = "LIFECYCLE_LISTENERS_HEADER";
    public static final String LIFECYCLE_LISTENERS_CLASS = "LIFECYCLE_LISTENERS_CLASS";
    public static final String LIFECYCLE_LISTENERS_PATH = "LIFECYCLE_LISTENERS_PATH";
    public static final String LIFECYCLE_LISTENERS_RUNAS = "LIFECYCLE_LISTENERS_RUNAS";
    /**
     * The startup and shutdown listener header texts end in a parenthesized 非推奨 marker that the
     * lifecycle header text lacks. The marker lives only in the text, not in the key, so a
     * translation must carry it itself.
     */
    public static final String STARTUP_LISTENERS_HEADER = "STARTUP_LISTENERS_HEADER";
    public static final String STARTUP_LISTENERS_CLASS = "STARTUP_LISTENERS_CLASS";
    public static final String STARTUP_LISTENERS_PATH = "STARTUP_LISTENERS_PATH";
    public static final String SHUTDOWN_LISTENERS_HEADER = "SHUTDOWN_LISTENERS_HEADER";
    public static final String SHUTDOWN_LISTENERS_CLASS = "SHUTDOWN_LISTENERS_CLASS";
    public static final String SHUTDOWN_LISTENERS_PATH = "SHUTDOWN_LISTENERS_PATH";

    /* Security Tab labels */
    public static final String SECURITY_HEADER = "SECURITY_HEADER";
    public static final String SECURITY_REALM_NAME = "SECURITY_REALM_NAME";
    /**
     * Each _HEADER and _ROW pair in this group, covering run-as role assignment, permissions, role
     * assignment and principals, maps both keys to the same text. They remain two keys, so the
     * heading and the row text can differ later without code changes.
     */
    public static final String SECURITY_RUN_AS_ROLE_ASSIGN_HEADER = "SECURITY_RUN_AS_ROLE_ASSIGN_HEADER";
    public static final String SECURITY_RUN_AS_ROLE_ASSIGN_ROW = "SECURITY_RUN_AS_ROLE_ASSIGN_ROW";
    public static final String SECURITY_ROLE_NAME = "SECURITY_ROLE_NAME";
    public static final String SECURITY_PRINCIPAL = "SECURITY_PRINCIPAL";
    public static final String SECURITY_PERMISSIONS_HEADER = "SECURITY_PERMISSIONS_HEADER";
    public static final String SECURITY_PERMISSIONS_ROW = "SECURITY_PERMISSIONS_ROW";
    public static final String SECURITY_CLASS_NAME = "SECURITY_CLASS_NAME";
    public static final String SECURITY_TARGET = "SECURITY_TARGET";
    public static final String SECURITY_ACTIONS = "SECURITY_ACTIONS";
    public static final String SECURITY_DESC = "SECURITY_DESC";
    public static final String SECURITY_ROLE_ASSIGN_HEADER = "SECURITY_ROLE_ASSIGN_HEADER";
    public static final String SECURITY_ROLE_ASSIGN_ROW = "SECURITY_ROLE_ASSIGN_ROW";
    /**
     * Holds the text for a role-assignment option marked as defined externally.
     */
    public static final String SECURITY_DEFINED_EXTERNALLY = "SECURITY_DEFINED_EXTERNALLY";
    public static final String SECURITY_PRINCIPALS_HEADER = "SECURITY_PRINCIPALS_HEADER";
    public static final String SECURITY_PRINCIPALS_ROW = "SECURITY_PRINCIPALS_ROW";

    /* Session Tab labels */
    public static final String SESSION_HEADER = "SESSION_HEADER";
    /**
     * The session group runs to 41 keys, from general switches through cookie settings to
     * persistent store fields and two unit words.
     */
    public static final String SESSION_GENERAL = "SESSION_GENERAL";
    public static final String SESSION_SHARING = "SESSION_SHARING";
    public static final String SESSION_DEBUG = "SESSION_DEBUG";
    public static final String SESSION_TRACKING = "SESSION_TRACKING";
    public static final String SESSION_URL_REWRITING = "SESSION_URL_REWRITING";
    public static final String SESSION_ENCODE_ID = "SESSION_ENCODE_ID";
    public static final String SESSION_ID_LENGTH = "SESSION_ID_LENGTH";
    public static final String SESSION_MONITORING_ATTR = "SESSION_MONITORING_ATTR";
    public static final String SESSION_IN_MEMORY_SESSIONS = "SESSION_IN_MEMORY_SESSIONS";
    public static final String SESSION_UNLIMITED = "SESSION_UNLIMITED";
    public static final String SESSION_MAX_SESSIONS = "SESSION_MAX_SESSIONS";
    public static final String SESSION_DISPOSAL = "SESSION_DISPOSAL";
    public static final String SESSION_TIMEOUT = "SESSION_TIMEOUT";
    public static final String SESSION_CLEANUP_INTERVAL = "SESSION_CLEANUP_INTERVAL";
    public static final String SESSION_COOKIES = "SESSION_COOKIES";
    public static final String SESSION_ENABLE_COOKIES = "SESSION_ENABLE_COOKIES";
    public static final String SESSION_HTTP_PROXY_CACHE = "SESSION_HTTP_PROXY_CACHE";
    /**
     * Its text is about sending cookies only over HTTPS. It sits among the cookie keys, not next
     * to SESSION_SHARING.
     */
    public static final String SESSION_SHARING_HTTPS_ENABLED = "SESSION_SHARING_HTTPS_ENABLED";
    public static final String SESSION_HTTP_ONLY = "SESSION_HTTP_ONLY";
    public static final String SESSION_COOKIE_NAME = "SESSION_COOKIE_NAME";
    public static final String SESSION_COOKIE_COMMENT = "SESSION_COOKIE_COMMENT";
    public static final String SESSION_COOKIE_DOMAIN = "SESSION_COOKIE_DOMAIN";
    public static final String SESSION_COOKIE_PATH = "SESSION_COOKIE_PATH";
    public static final String SESSION_COOKIE_LIFESPAN = "SESSION_COOKIE_LIFESPAN";
    public static final String SESSION_COOKIE_NEVER_EXPIRE = "SESSION_COOKIE_NEVER_EXPIRE";
    public static final String SESSION_COOKIE_DURATION = "SESSION_COOKIE_DURATION";
    /**
     * SESSION_PER_ keys belong under the persistent store heading 永続ストア. Some of their texts keep
     * the abbreviations PS, DS and Alt untranslated, and JDBC and JNDI appear as is.
     */
    public static final String SESSION_PER_STORE = "SESSION_PER_STORE";
    public static final String SESSION_PER_STORE_TYPE = "SESSION_PER_STORE_TYPE";
    public static final String SESSION_PER_STORE_DIR = "SESSION_PER_STORE_DIR";
    public static final String SESSION_PER_CACHE_SIZE = "SESSION_PER_CACHE_SIZE";
    public static final String SESSION_PER_JDBC_POOL = "SESSION_PER_JDBC_POOL";
    public static final String SESSION_PER_DATA_JNDI = "SESSION_PER_DATA_JNDI";
    public static final String SESSION_PER_TABLE_NAME = "SESSION_PER_TABLE_NAME";
    public static final String SESSION_PER_ALT_COLUMN_NAME = "SESSION_PER_ALT_COLUMN_NAME";
    public static final String SESSION_PER_FLUSH_INTERVAL = "SESSION_PER_FLUSH_INTERVAL";
    public static final String SESSION_PER_FLUSH_THRESHOLD = "SESSION_PER_FLUSH_THRESHOLD";
    public static final String SESSION_PER_QUEUE_TIMEOUT = "SESSION_PER_QUEUE_TIMEOUT";
    public static final String SESSION_PER_COOKIE_NAME = "SESSION_PER_COOKIE_NAME";
    /**
     * SESSION_SECONDS and SESSION_BYTES give the session group its own unit words, separate from
     * the EJB and admin-mode ones.
     */
    public static final String SESSION_SECONDS = "SESSION_SECONDS";
    public static final String SESSION_BYTES = "SESSION_BYTES";
    
    /* XML Tab labels */
    public static final String XML_HEADER = "XML_HEADER";
    /**
     * The three XML_PROCESSING_ factory labels end with a colon, as most field labels in this
     * table do.
     */
    public static final String XML_PROCESSING_HEADER = "XML_PROCESSING_HEADER";
    public static final String XML_PROCESSING_SAX = "XML_PROCESSING_SAX";
    public static final String XML_PROCESSING_DOCUMENT = "XML_PROCESSING_DOCUMENT";
    public static final String XML_PROCESSING_TRANS = "XML_PROCESSING_TRANS";
    public static final String XML_ENTITY_HEADER = "XML_ENTITY_HEADER";
    public static final String XML_ENTITY_NAME = "XML_ENTITY_NAME";
    public static final String XML_ENTITY_PUBLIC = "XML_ENTITY_PUBLIC";
    public static final String XML_ENTITY_SYSTEM = "XML_ENTITY_SYSTEM";
    public static final String XML_ENTITY_URI = "XML_ENTITY_URI";
    /**
     * XML_ENTITY_CACHING is a label ending with a colon, and the three keys after it hold the
     * texts for the reference, initialization and no-cache policies.
     */
    public static final String XML_ENTITY_CACHING = "XML_ENTITY_CACHING";
    public static final String XML_ENTITY_CACHING_REF = "XML_ENTITY_CACHING_REF";
    public static final String XML_ENTITY_CACHING_INIT = "XML_ENTITY_CACHING_INIT";
    public static final String XML_ENTITY_CACHING_NO = "XML_ENTITY_CACHING_NO";
    /**
     * XML_ENTITY_TIMEOUT pairs with XML_ENTITY_SECONDS, which supplies the unit word.
     */
    public static final String XML_ENTITY_TIMEOUT = "XML_ENTITY_TIMEOUT";
    public static final String XML_ENTITY_SECONDS = "XML_ENTITY_SECONDS";
    
    /* WORK Manager Tab labels */
    public static final String WORK_PRIORITY_HEADER = "WORK_PRIORITY_HEADER";
    /**
     * The four request-class kinds come first, the last being a reference, and then three
     * constraint kinds that each have a _REF variant. The WORK_ERROR_ texts refer to these same
     * families by their Japanese names.
     */
    public static final String WORK_RESPONSE_TIME_REQUEST_CLASS = "WORK_RESPONSE_TIME_REQUEST_CLASS";
    public static final String WORK_FAIR_SHARE_REQUEST_CLASS = "WORK_FAIR_SHARE_REQUEST_CLASS";
    public static final String WORK_CONTEXT_REQUEST_CLASS = "WORK_CONTEXT_REQUEST_CLASS";
    public static final String WORK_REQUEST_CLASS_REF = "WORK_REQUEST_CLASS_REF";
    public static final String WORK_MIN_THREAD_CONS = "WORK_MIN_THREAD_CONS";
    public static final String WORK_MIN_THREAD_CONS_REF = "WORK_MIN_THREAD_CONS_REF";
    public static final String WORK_MAX_THREAD_CONS = "WORK_MAX_THREAD_CONS";
    public static final String WORK_MAX_THREAD_CONS_REF = "WORK_MAX_THREAD_CONS_REF";
    public static final String WORK_CAPACITY_CONS = "WORK_CAPACITY_CONS";
    public static final String WORK_CAPACITY_CONS_REF = "WORK_CAPACITY_CONS_REF";
    /**
     * The common scheduling guidelines group has its own NAME and TYPE labels, apart from the
     * WORK_MANAGER_ ones.
     */
    public static final String WORK_COMMON_HEADER = "WORK_COMMON_HEADER";
    public static final String WORK_COMMON_TITLE = "WORK_COMMON_TITLE";
    public static final String WORK_COMMON_NAME = "WORK_COMMON_NAME";
    public static final String WORK_COMMON_TYPE = "WORK_COMMON_TYPE";
    /**
     * WORK_NAME holds the full work manager name label, while WORK_MANAGER_NAME holds only 名前.
     */
    public static final String WORK_HEADER = "WORK_HEADER";
    public static final String WORK_NAME = "WORK_NAME";
    public static final String WORK_MANAGER_NAME = "WORK_MANAGER_NAME";
    public static final String WORK_MANAGER_TYPE = "WORK_MANAGER_TYPE";
    public static final String WORK_SCHEDULE_TITLE = "WORK_SCHEDULE_TITLE";
    public static final String WORK_GUIDE_TITLE = "WORK_GUIDE_TITLE";
    /**
     * These four labels end with a colon and name one request class and the three constraint
     * kinds.
     */
    public static final String WORK_REQUEST_NAME = "WORK_REQUEST_NAME";
    public static final String WORK_MIN_THREAD_CONSTRAINT = "WORK_MIN_THREAD_CONSTRAINT";
    public static final String WORK_MAX_THREAD_CONSTRAINT = "WORK_MAX_THREAD_CONSTRAINT";
    public static final String WORK_CAPACITY_CONSTRAINT = "WORK_CAPACITY_CONSTRAINT";
    public static final String WORK_ERROR_TITLE = "WORK_ERROR_TITLE";
    /**
     * Each error text says a work manager may specify only one guideline of the listed types.
     * RESPONSE covers the four request-class kinds, and MIN, MAX and CAPACITY each cover a
     * constraint and its reference. WORK_ERROR_TITLE holds their shared heading. The texts only
     * state the rule; nothing in this class enforces it.
     */
    public static final String WORK_ERROR_RESPONSE = "WORK_ERROR_RESPONSE";
    public static final String WORK_ERROR_MIN = "WORK_ERROR_MIN";
    public static final String WORK_ERROR_MAX = "WORK_ERROR_MAX";
    public static final String WORK_ERROR_CAPACITY = "WORK_ERROR_CAPACITY";
    public static final String WORK_MIN_THREAD_NAME = "WORK_MIN_THREAD_NAME";
    public static final String WORK_MIN_THREAD_COUNT = "WORK_MIN_THREAD_COUNT";
    public static final String WORK_MAX_THREAD_NAME = "WORK_MAX_THREAD_NAME";
    /**
     * WORK_MAX_THREAD_TYPE is the limit-type label. FIXED and POOL hold its two option texts, and
     * POOL_LBL holds the same pool word with a colon for use as a field label.
     */
    public static final String WORK_MAX_THREAD_TYPE = "WORK_MAX_THREAD_TYPE";
    public static final String WORK_MAX_THREAD_FIXED = "WORK_MAX_THREAD_FIXED";
    public static final String WORK_MAX_THREAD_POOL = "WORK_MAX_THREAD_POOL";
    public static final String WORK_MAX_THREAD_POOL_LBL = "WORK_MAX_THREAD_POOL_LBL";
    public static final String WORK_MAX_THREAD_COUNT = "WORK_MAX_THREAD_COUNT";
    public static final String WORK_CAPACITY_NAME = "WORK_CAPACITY_NAME";
    public static final String WORK_CAPACITY_CAP = "WORK_CAPACITY_CAP";
    public static final String WORK_RESPONSE_NAME = "WORK_RESPONSE_NAME";
    /**
     * WORK_RESPONSE_MILLISECONDS supplies the unit ミリ秒 for the response-time goal, the only
     * millisecond unit in the table.
     */
    public static final String WORK_RESPONSE_GOAL = "WORK_RESPONSE_GOAL";
    public static final String WORK_RESPONSE_MILLISECONDS = "WORK_RESPONSE_MILLISECONDS";
    public static final String WORK_FAIR_NAME = "WORK_FAIR_NAME";
    public static final String WORK_FAIR_FAIR = "WORK_FAIR_FAIR";
    public static final String WORK_CONTEXT_NAME = "WORK_CONTEXT_NAME";
    /**
     * WORK_CONTEXT_CASES heads the context cases. The following keys hold the entity name, request
     * class, user and group texts.
     */
    public static final String WORK_CONTEXT_CASES = "WORK_CONTEXT_CASES";
    public static final String WORK_CONTEXT_ENTITY = "WORK_CONTEXT_ENTITY";
    public static final String WORK_CONTEXT_CLASS = "WORK_CONTEXT_CLASS";
    public static final String WORK_CONTEXT_USER = "WORK_CONTEXT_USER";
    public static final String WORK_CONTEXT_GROUP = "WORK_CONTEXT_GROUP";
    /**
     * The stuck thread keys hold a title, a policy label and three option texts: none, shutdown
     * trigger and ignore.
     */
    public static final String WORK_STUCK_TITLE = "WORK_STUCK_TITLE";
    public static final String WORK_STUCK_TYPE = "WORK_STUCK_TYPE";
    public static final String WORK_STUCK_NONE = "WORK_STUCK_NONE";
    public static final String WORK_STUCK_SHUTDOWN = "WORK_STUCK_SHUTDOWN";
    public static final String WORK_STUCK_IGNORE = "WORK_STUCK_IGNORE";
    public static final String WORK_STUCK_SHUTDOWN_MAX = "WORK_STUCK_SHUTDOWN_MAX";
    public static final String WORK_STUCK_SHUTDOWN_MAX_UNITS = "WORK_STUCK_SHUTDOWN_MAX_UNITS";
    /**
     * Its text matches ADMIN_MODE_TRIGGER_STUCK_COUNT, but it is a separate key, so each of the
     * two places can be reworded on its own.
     */
    public static final String WORK_STUCK_SHUTDOWN_COUNT = "WORK_STUCK_SHUTDOWN_COUNT";
}
