/*
 * Two response values, clicked or dismissed, with no attached string.
 */
package app.journal;

public enum NotificationResponse {
	CLICKED,
	DISMISSED,
}
