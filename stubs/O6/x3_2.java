// Stand-in for a class of AndroidX CameraX (obfuscated name).
package O6;

public class x3_2 {
    /** getFuture. */
    public static r0.k_2 a(Object resolver) {
        throw new UnsupportedOperationException();
    }
}
