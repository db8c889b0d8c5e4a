// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package X6;

public class E_2 {
    public X6.a0_2 f() {
        throw new UnsupportedOperationException();
    }
}
