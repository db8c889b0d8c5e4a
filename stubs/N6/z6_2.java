// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N6;

public class z6_2 {
    public static Q0.g_2 a(Object config) {
        throw new UnsupportedOperationException();
    }
}
