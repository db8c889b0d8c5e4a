/*
 * IllegalStateException that carries a key string alongside its message.
 */
package app.notification;

public final class NotificationStateException extends IllegalStateException {

    public final String key;

    public NotificationStateException(String key, String message) {
        super(message);
        this.key = key;
    }
}
