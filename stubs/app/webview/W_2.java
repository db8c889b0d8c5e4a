// Stand-in for a Media3 listener event (obfuscated name app.webview.W_2).
package app.webview;

public class W_2 {
    public final int value;
    public final int kind;

    public W_2(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
