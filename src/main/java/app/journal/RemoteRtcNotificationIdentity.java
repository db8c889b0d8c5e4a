/*
 * Identifies one remote RTC notification by its event id, optional notification key and media
 * kind. It acts as a value key because equals and hashCode cover exactly those three fields.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

/** The identity of a remote RTC notification: event id, notification key and media kind. */
public final class RemoteRtcNotificationIdentity {
  /** The event id. */
  public final String eventId;

  /** The notification key. */
  public final String notificationKey;

  /**
   * Media kind of the notification; required, and compared by reference in equals.
   */
  public final MediaKind kind;

  /**
   * The event id and the kind are checked for null here; the notification key is not checked, so
   * an identity without a key is allowed.
   */
  public RemoteRtcNotificationIdentity(String eventId, String notificationKey, MediaKind kind) {
    Intrinsics.checkNotNullParameter(eventId, "eventId");
    Intrinsics.checkNotNullParameter(kind, "kind");
    this.eventId = eventId;
    this.notificationKey = notificationKey;
    this.kind = kind;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RemoteRtcNotificationIdentity)) {
      return false;
    }
    RemoteRtcNotificationIdentity other = (RemoteRtcNotificationIdentity) o;
    if (!Intrinsics.areEqual(eventId, other.eventId)) {
      return false;
    }
    if (!Intrinsics.areEqual(notificationKey, other.notificationKey)) {
      return false;
    }
    if (kind != other.kind) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // eventId and kind are hashed directly because the constructor rejects null for both, while a
    // null notificationKey contributes 0.
    int result = eventId.hashCode();
    result = 31 * result + (notificationKey == null ? 0 : notificationKey.hashCode());
    result = 31 * result + kind.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "RemoteRtcNotificationIdentity(eventId=" + eventId + ", notificationKey="
        + notificationKey + ", kind=" + kind + ")";
  }
}
