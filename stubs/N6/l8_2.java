// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N6;

public class l8_2 {
    public static f3.k_2 a(Object spec) {
        throw new UnsupportedOperationException();
    }
}
