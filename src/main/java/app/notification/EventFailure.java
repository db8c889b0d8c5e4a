/*
 * ParseResult subtype carrying a NotificationEvent, stored as given in the constructor.
 */
package app.notification;

import app.common.ParseResult;

public final class EventFailure extends ParseResult {
  public final NotificationEvent event;

    public EventFailure(final NotificationEvent event) {
         this.event = event;
      }
}
