// Stand-in for a class of AndroidX CameraX (renamed here Preconditions).
package checks;

public class Preconditions {
    /** Kotlin's checkNotNullExpressionValue. */
    public static void checkNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void check(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
