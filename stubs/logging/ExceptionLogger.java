// Stand-in for an R8 outline-helper holder (toString/hashCode outlines; descriptive name).
package logging;

public final class ExceptionLogger {
    private ExceptionLogger() {}

    public static void logWithPrefix(Throwable t, StringBuilder prefix, String tag) {
        android.util.Log.e(tag, prefix.toString(), t);
    }

    public static StringBuilder startBuilder(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void appendAndLog(Throwable t, StringBuilder sb, String tag) {
        android.util.Log.e(tag, sb.append(t).toString());
    }

    public static void logException(Throwable t, StringBuilder sb, String tag) {
        android.util.Log.e(tag, sb.append(t).toString());
    }

    public static int mixLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combineLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String finishWithLong(String suffix, StringBuilder sb, long value) {
        return sb.append(value).append(suffix).toString();
    }
}
