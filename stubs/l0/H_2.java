// Stand-in for a class of AndroidX CameraX (obfuscated name).
package l0;

public class H_2 {
    public static G_2 a(String mime) {
        throw new UnsupportedOperationException();
    }
}
