// Stand-in for an R8 outline-helper holder (toString/hashCode outlines; descriptive name).
package support;

public final class ExceptionLogger {
    private ExceptionLogger() {}

    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String appendAndClose(String suffix, StringBuilder sb, long value) {
        return sb.append(value).append(suffix).toString();
    }

    public static String finishWithLong(String suffix, StringBuilder sb, long value) {
        return sb.append(value).append(suffix).toString();
    }
}
