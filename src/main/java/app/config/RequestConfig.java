/*
 * Holds mutable per-request settings, with constructor defaults such as port -1, priority 1 and
 * one maximum connection. It also hands out the dispatcher to use for HTTPS, which depends on
 * whether an SSL configuration has been set.
 */
package app.config;

import app.http.HttpUrlRequest;

import app.net.CookieStore;

import app.security.SslConfig;

import app.net.RequestDispatcher;

import java.util.HashMap;

public final class RequestConfig {

    /**
     * Shared no-op dispatcher returned when sslConfig is null; because it is static, every
     * RequestConfig returns this same object.
     */
    public static final EmptyCallback DEFAULT_CONFIG = new EmptyCallback();
    public final boolean secure;
    public final HashMap httpsHandlers = new HashMap();
    public final HashMap httpHandlers = new HashMap();
    public int timeout;
    public int retryCount;
    public String host;
    public String scheme;
    public String userAgent;
    public int port;
    public String proxyHost;
    public String token;
    public int flags;
    public HashMap headers;
    public CookieStore cookieStore;
    public HttpUrlRequest tracker;
    public String tag;

    public final boolean enabled;
    public boolean followRedirects;
    public long expireTime;
    public SslConfig sslConfig;
    public byte priority;
    public int maxConnections;
    public int level;
    public int mode;
    public long startTime;
    public String label;

    public RequestConfig() {
        new HashMap();
        this.maxConnections = 1;
        this.priority = 1;
        this.expireTime = -1;
        this.enabled = true;
        this.token = null;
        this.secure = false;
        this.flags = 0;
        this.mode = 0;
        this.port = -1;
        this.startTime = -1;
        this.level = 0;
        this.tag = "";
        this.label = "";
    }

    public final RequestDispatcher getHttpsHandler() {
        // With an SSL config, one RequestDispatcher is created lazily under the key "https" and
        // reused on later calls. Without one, the map is not touched and the shared no-op
        // dispatcher is returned instead.
        if (sslConfig != null) {
            RequestDispatcher handler = (RequestDispatcher) httpsHandlers.get("https");
            if (handler == null) {
                handler = new RequestDispatcher();
                httpsHandlers.put("https", handler);
            }
            return handler;
        }
        return DEFAULT_CONFIG;
    }

}
