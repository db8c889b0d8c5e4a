// Stand-in for kotlin.ResultKt (obfuscated name): a createFailure, b throwOnFailure.
package O6;

public final class K2_2 {
    public static la.j a(Throwable exception) {
        return new la.j(exception);
    }

    public static void b(Object result) {
        if (result instanceof la.j) {
            throw sneaky(((la.j) result).a);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
