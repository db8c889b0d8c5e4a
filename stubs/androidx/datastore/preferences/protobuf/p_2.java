// Stand-in for an R8 outline-helper holder (obfuscated name; not the datastore API).
package androidx.datastore.preferences.protobuf;

public final class p_2 {
    private p_2() {}

    /** report a pigeon error to a callback. */
    public static void r(ha.a_2 error, String name, Object callback) {
    }

    public static void v(String code, String message, String details, String name, Object callback) {
    }

    public static RuntimeException e(Object value) {
        return new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    public static int c(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static StringBuilder k(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static String i(Object a, Object b, Object c, Object d, Object e) {
        return "" + a + b + c + d + e;
    }

    /** Pigeon connection error. */
    public static RuntimeException B(String code, String message, String details) {
        return new IllegalStateException(code + ": " + message);
    }

    /** prefix followed by the value. */
    public static String g(Object value, String prefix) {
        return prefix + value;
    }
}
