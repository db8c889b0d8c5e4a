/*
 * Six rejection reasons a parser can report, carrying no further detail.
 */
package app.notification;

/** Fixed rejection classes. */
public enum ParseFailure {
  NOT_A_MAP,
  CLOSED_SCHEMA,
  INVALID_FIELD,
  UNSUPPORTED_ACTION,
  INCONSISTENT_FAMILY,
  MALFORMED;
}
