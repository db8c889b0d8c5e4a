/*
 * Six possible results of an RTC cancel attempt, declared without attached strings.
 */
package app.journal;

public enum RtcCancelOutcome {
	NOT_RTC,
	CAPTURED,
	UNTRACKED,
	NOT_TRACKED,
	SUPERSEDED,
	UNAVAILABLE,
}
