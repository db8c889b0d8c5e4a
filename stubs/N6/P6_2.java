// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N6;

public class P6_2 {
    /** checkArgument. */
    public static void e(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** checkState. */
    public static void p(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
