// Stand-in for a class of the Flutter engine / plugins (obfuscated name).
package app.webview;

public class B_2 {
    public B_2(int kind, B.V1_2 reply) {
    }
}
