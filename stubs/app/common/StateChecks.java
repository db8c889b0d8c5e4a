// Stand-in for androidx.core.util.Preconditions.checkState (obfuscated name).
package app.common;

public final class StateChecks {
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
