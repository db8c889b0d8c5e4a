// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N6;

public class W6_2 {
    /** launchFuture. */
    public static r0.k_2 a(Object context, Y2.F_2 block) {
        throw new UnsupportedOperationException();
    }
}
