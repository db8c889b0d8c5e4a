package app.common;

/** Result of parsing a notification event: an accepted event or a rejection. */
public abstract class ParseResult {
}
