// Stand-in for kotlin.Result (obfuscated name).
package la;

public final class k_2 {
    public final Object a;

    /** exceptionOrNull(result). */
    public static Throwable a(Object result) {
        return result instanceof j ? ((j) result).a : null;
    }

    public k_2(Object value) {
        this.a = value;
    }
}
