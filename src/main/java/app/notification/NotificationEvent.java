package app.notification;

import app.identity.OwnerIdentity;

/**
 * Immutable holder. The constructor stores every argument as given, without checks. revision,
 * sequence, createdAt, readAt and capturedAtMs are boxed and may be null, while expiresAt and
 * deliveredAt are primitives and always hold a value. Code reading the boxed fields must handle
 * null before unboxing.
 */
public final class NotificationEvent {
  public final String eventId;
  public final String ownerAlias;
  public final String eventAlias;
  public final MessageCategory kind;
  public final NotificationAction action;
  public final OwnerIdentity data;
  public final Long revision;
  public final Long sequence;
  public final Long createdAt;
  public final long expiresAt;
  public final Long readAt;
  public final long deliveredAt;
  public final Long capturedAtMs;
  public final com.google.firebase.messaging.s_2 message;
  public final String payload;

    public NotificationEvent(final String eventId,
                             final String ownerAlias,
                             final String eventAlias,
                             final MessageCategory kind,
                             final NotificationAction action,
                             final OwnerIdentity data,
                             final Long revision,
                             final Long sequence,
                             final Long createdAt,
                             final long expiresAt,
                             final Long readAt,
                             final long deliveredAt,
                             final Long capturedAtMs,
                             final com.google.firebase.messaging.s_2 message,
                             final String payload) {
      this.eventId = eventId;
      this.ownerAlias = ownerAlias;
      this.eventAlias = eventAlias;
      this.kind = kind;
      this.action = action;
      this.data = data;
      this.revision = revision;
      this.sequence = sequence;
      this.createdAt = createdAt;
      this.expiresAt = expiresAt;
      this.readAt = readAt;
      this.deliveredAt = deliveredAt;
      this.capturedAtMs = capturedAtMs;
      this.message = message;
      this.payload = payload;
    }
}
