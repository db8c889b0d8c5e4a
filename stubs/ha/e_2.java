// Stand-in for a webview_flutter pigeon callback holder (obfuscated name; only dead branches of ha.M_2 use it).
package ha;

public class e_2 {
    public Object b;
}
