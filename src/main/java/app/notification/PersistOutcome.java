/*
 * Journal write result: PERSISTED when saved, REJECTED when input was refused, RETRY when saving
 * failed.
 */
package app.notification;

public enum PersistOutcome {
  PERSISTED,
  REJECTED,
  RETRY;
}
