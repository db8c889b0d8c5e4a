/*
 * Logs a message through RtcActionKind; a message of 124 or more characters is cut to its first
 * 124 characters plus "...".
 */
package app.util2;

import app.support.RtcActionKind;

public abstract class LogUtils implements AutoCloseable {

    public static String truncate(String message) {
        if (message.length() < 124) {
            return message;
        }
        return message.substring(0, 124) + "...";
    }

    public static void logMessage(String message) {
        RtcActionKind.write(truncate(message));
    }
}
