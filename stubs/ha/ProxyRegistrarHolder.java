// Stand-in for webview_flutter pigeon API registrar holder (obfuscated name).
package ha;

public class ProxyRegistrarHolder {
    public app.media.signature.q a;
}
