/*
 * Immutable value describing one notification event: identifiers, a category, an action, an owner,
 * optional numeric details, timing, revisions, a presentation object and a fingerprint.
 * EventFailure holds one as its event field. All fields are public and final and are set once in
 * the constructor, so the holder itself never changes after construction.
 */
package app.notification;

import app.identity.OwnerIdentity;

/**
 * Immutable holder. The constructor stores every argument as given, without checks. targetId,
 * senderUserId, messageType, expiresAtMs and sourceRevision are boxed and may be null, while
 * occurredAtMs and presentationRevision are primitives and always hold a value. Code reading the
 * boxed fields must handle null before unboxing.
 */
public final class NotificationEvent {
  public final String eventId;
  public final String businessMessageId;
  public final String notificationKey;
  public final MessageCategory kind;
  public final NotificationAction action;
  public final OwnerIdentity owner;
  public final Long targetId;
  public final Long senderUserId;
  public final Long messageType;
  public final long occurredAtMs;
  public final Long expiresAtMs;
  public final long presentationRevision;
  public final Long sourceRevision;
  public final com.google.firebase.messaging.s_2 presentation;
  public final String fingerprint;

    public NotificationEvent(final String eventId,
                             final String businessMessageId,
                             final String notificationKey,
                             final MessageCategory kind,
                             final NotificationAction action,
                             final OwnerIdentity owner,
                             final Long targetId,
                             final Long senderUserId,
                             final Long messageType,
                             final long occurredAtMs,
                             final Long expiresAtMs,
                             final long presentationRevision,
                             final Long sourceRevision,
                             final com.google.firebase.messaging.s_2 presentation,
                             final String fingerprint) {
      // Assignments store references only. owner and presentation are shared with the caller
      // rather than copied, while the Strings and boxed Longs are immutable.
      this.eventId = eventId;
      this.businessMessageId = businessMessageId;
      this.notificationKey = notificationKey;
      this.kind = kind;
      this.action = action;
      this.owner = owner;
      this.targetId = targetId;
      this.senderUserId = senderUserId;
      this.messageType = messageType;
      this.occurredAtMs = occurredAtMs;
      this.expiresAtMs = expiresAtMs;
      this.presentationRevision = presentationRevision;
      this.sourceRevision = sourceRevision;
      this.presentation = presentation;
      this.fingerprint = fingerprint;
    }
}
