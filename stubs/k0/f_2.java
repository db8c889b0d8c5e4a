// Stand-in for a class of AndroidX CameraX (obfuscated name).
package k0;

public class f_2 {
    public static final java.util.LinkedHashMap a = new java.util.LinkedHashMap();

    public static h_2 c(H.H_2 config, e0.p_2 mediaSpec, Object resolver) {
        throw new UnsupportedOperationException();
    }
}
