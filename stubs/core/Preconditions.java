// Stand-in for kotlin.jvm.internal.Intrinsics (descriptive name).
package core;

public final class Preconditions {
    private Preconditions() {}

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean equal(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
