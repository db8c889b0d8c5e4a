/*
 * Six possible results of a record attempt, declared without attached strings.
 */
package app.journal;

public enum RecordOutcome {
	RECORDED,
	ALREADY_RECORDED,
	NOT_TRACKED,
	SUPERSEDED,
	STALE_OWNER,
	RETRY,
}
