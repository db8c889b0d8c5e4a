/*
 * Twelve notification kinds, each paired with a camelCase wire string returned by getWireValue.
 */
package app.notification;

public enum NotificationKind {
    SYSTEM_READ("systemRead"),
    SYSTEM_RECALL("systemRecall"),
    FRIEND_APPROVED("friendApproved"),
    FRIEND_REJECTED("friendRejected"),
    FRIEND_RECALLED("friendRecalled"),
    RTC_ACCEPTED("rtcAccepted"),
    RTC_REJECTED("rtcRejected"),
    RTC_CANCELLED("rtcCancelled"),
    RTC_FAILED_OR_TIMED_OUT("rtcFailedOrTimedOut"),
    RTC_ENDED("rtcEnded"),
    RTC_REPLACED("rtcReplaced"),
    RTC_OWNER_CHANGED("rtcOwnerChanged");

  /**
   * Fixed per constant at construction and independent of declaration order, so reordering
   * constants leaves the wire strings unchanged.
   */
  private final String wireValue;

    public final String getWireValue() {
      return this.wireValue;
    }

    private NotificationKind(final String wireValue) {
      this.wireValue = wireValue;
    }
}
