// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package X6;

public class H_2 {
    public static H_2 u(X6.a0_2 list) {
        throw new UnsupportedOperationException();
    }
}
