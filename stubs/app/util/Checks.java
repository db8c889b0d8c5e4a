// Stand-in for AndroidX's Preconditions (descriptive name app.util.Checks).
package app.util;

public final class Checks {
    private Checks() {}

    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }
}
