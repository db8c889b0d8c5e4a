/*
 * Immutable record of one automatic-display capability. It holds a run hash, five aliases (run,
 * event, notification key, route, target), a family, a revision and an expiry in epoch seconds.
 * The constructor stores every argument as given with no null or range checks. equals, hashCode
 * and toString each walk all nine fields in declaration order.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

/** An automatic-display capability envelope for one notification, carrying a run hash and aliases. */
public final class MpaasAutomaticDisplayCapabilityEnvelope {
  /** Run hash. */
  public final String runHash;

  /** [EntryKind.RUN] alias. */
  public final String runAlias;

  /** Capability expiration, epoch seconds. */
  public final long expiresAtEpochSeconds;

  /**
   * Message family of the capability, or null; equals compares it by reference and hashCode maps
   * null to 0.
   */
  public final MessageFamily family;

  /** [EntryKind.EVENT] alias. */
  public final String eventAlias;

  /** [EntryKind.NOTIFICATION_KEY] alias. */
  public final String notificationKeyAlias;

  /** Envelope revision. */
  public final long revision;

  /** [EntryKind.ROUTE] alias. */
  public final String routeAlias;

  /** [EntryKind.TARGET] alias. */
  public final String targetAlias;

  /**
   * Performs no validation of its own, so any reference argument may be null and the numeric
   * fields may hold any long, including zero or negative values.
   */
  public MpaasAutomaticDisplayCapabilityEnvelope(String runHash, String runAlias,
      long expiresAtEpochSeconds, MessageFamily family, String eventAlias,
      String notificationKeyAlias, long revision, String routeAlias, String targetAlias) {
    this.runHash = runHash;
    this.runAlias = runAlias;
    this.expiresAtEpochSeconds = expiresAtEpochSeconds;
    this.family = family;
    this.eventAlias = eventAlias;
    this.notificationKeyAlias = notificationKeyAlias;
    this.revision = revision;
    this.routeAlias = routeAlias;
    this.targetAlias = targetAlias;
  }

  /**
   * Compares strings with null-tolerant equality, the two long fields by value and the family by
   * reference. It returns false at the first field that differs.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MpaasAutomaticDisplayCapabilityEnvelope)) {
      return false;
    }
    MpaasAutomaticDisplayCapabilityEnvelope other = (MpaasAutomaticDisplayCapabilityEnvelope) o;
    if (!Intrinsics.areEqual(runHash, other.runHash)) {
      return false;
    }
    if (!Intrinsics.areEqual(runAlias, other.runAlias)) {
      return false;
    }
    if (expiresAtEpochSeconds != other.expiresAtEpochSeconds) {
      return false;
    }
    if (family != other.family) {
      return false;
    }
    if (!Intrinsics.areEqual(eventAlias, other.eventAlias)) {
      return false;
    }
    if (!Intrinsics.areEqual(notificationKeyAlias, other.notificationKeyAlias)) {
      return false;
    }
    if (revision != other.revision) {
      return false;
    }
    if (!Intrinsics.areEqual(routeAlias, other.routeAlias)) {
      return false;
    }
    if (!Intrinsics.areEqual(targetAlias, other.targetAlias)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from runHash, or 0 when it is null, then folds each later field with multiplier 31.
    // Each long goes through Long.hashCode, which mixes its upper and lower 32 bits.
    int result = runHash == null ? 0 : runHash.hashCode();
    result = 31 * result + (runAlias == null ? 0 : runAlias.hashCode());
    result = 31 * result + Long.hashCode(expiresAtEpochSeconds);
    result = 31 * result + (family == null ? 0 : family.hashCode());
    result = 31 * result + (eventAlias == null ? 0 : eventAlias.hashCode());
    result = 31 * result + (notificationKeyAlias == null ? 0 : notificationKeyAlias.hashCode());
    result = 31 * result + Long.hashCode(revision);
    result = 31 * result + (routeAlias == null ? 0 : routeAlias.hashCode());
    result = 31 * result + (targetAlias == null ? 0 : targetAlias.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Lists all nine fields with their names in declaration order, printing null fields as "null".
    return "MpaasAutomaticDisplayCapabilityEnvelope(runHash=" + runHash + ", runAlias=" + runAlias
        + ", expiresAtEpochSeconds=" + expiresAtEpochSeconds + ", family=" + family
        + ", eventAlias=" + eventAlias + ", notificationKeyAlias=" + notificationKeyAlias
        + ", revision=" + revision + ", routeAlias=" + routeAlias + ", targetAlias=" + targetAlias
        + ")";
  }
}
