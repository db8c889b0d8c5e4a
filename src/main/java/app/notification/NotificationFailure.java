/*
 * ParseResult subtype with no data, so only its type carries meaning.
 */
package app.notification;

import app.common.ParseResult;

public final class NotificationFailure extends ParseResult {
}
