// Stand-in for the Alipay transport java.util.logging helper (obfuscated name).
package logging;

public final class LogHelper {
    public static final java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger("transport");

    public static void log(java.util.logging.Level level, String message) {
        LOGGER.log(level, message);
    }

    public static void logThrowable(java.util.logging.Level level, String message, Throwable t) {
        LOGGER.log(level, message, t);
    }
}
