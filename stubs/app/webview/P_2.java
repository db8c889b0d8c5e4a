// Stand-in for a webview_flutter Result wrapper (obfuscated name).
package app.webview;

public class P_2 {
    public boolean d;
    public Throwable c;
    public Object b;
}
