// Stand-in for a CameraX dual-surface transform function (obfuscated name).
package X;

public class l_2 {
    public l_2(n_2 edge, Object output, int format, H.j primary, H.j secondary) {
    }
}
