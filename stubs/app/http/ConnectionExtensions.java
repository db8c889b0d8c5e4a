// Stand-in for an mPaaS HttpURLConnection extension hook (obfuscated name).
package app.http;

public final class ConnectionExtensions {
    /** The platform connection has no extensions to switch. */
    public static void enableExtensions(java.net.HttpURLConnection connection, boolean enable) {
    }
}
