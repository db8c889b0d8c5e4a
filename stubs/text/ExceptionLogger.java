// Stand-in for an R8 outline-helper holder (toString outline; descriptive name).
package text;

public final class ExceptionLogger {
    private ExceptionLogger() {}

    public static StringBuilder o(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
