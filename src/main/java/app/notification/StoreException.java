/*
 * An unchecked exception that passes its message and cause unchanged to RuntimeException.
 */
package app.notification;

public final class StoreException extends RuntimeException {
    public StoreException(String str, Throwable th) {
        super(str, th);
    }
}
