/*
 * Two sources a notification can come from: SYSTEM or FRIEND_REQUEST.
 */
package app.journal;

public enum NotificationSource {

    SYSTEM,

    FRIEND_REQUEST
}
