// Stand-in for AndroidX's Preconditions.checkState.
package common;

public final class Preconditions {
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
