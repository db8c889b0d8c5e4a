// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N6;

public class L0_2 {
    /** checkState(message, expression). */
    public static void f(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
