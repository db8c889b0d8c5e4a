// Stand-in for a webview_flutter pigeon API holder (obfuscated name; only dead branches of ha.M_2 use it).
package ha;

public class u_2 {
    public p5.q a;
}
