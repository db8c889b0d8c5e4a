// Stand-in for webview_flutter pigeon FlutterError (obfuscated name; only dead branches of ha.M_2 use it).
package ha;

public class a_2 extends RuntimeException {
    public final String a;
    public final String b;
    public final Object c;

    public a_2(String code, String message, Object details) {
        super(message);
        this.a = code;
        this.b = message;
        this.c = details;
    }
}
