// Stand-in for webview_flutter's pigeon registrar error handler (obfuscated name).
package app.media.signature;

public class q {
    public static void m(Throwable exception) {
        android.util.Log.e("PigeonProxyApiRegistrar", "Failed to complete a Dart call", exception);
    }
}
