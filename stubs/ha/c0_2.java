// Stand-in for webview_flutter WebChromeClient proxy (obfuscated name).
package ha;

public class c0_2 {
    public ha.ProxyRegistrarHolder b;
}
