/*
 * Value holder for a lifecycle capture decision. It pairs a required disposition with an optional
 * receipt and a flag for deferring the opened outbox replay. Equality, hashing and text form cover
 * all three fields.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

/**
 * A capture plan: the [disposition], an optional [receipt], and whether the opened outbox replay is deferred.
 */
public final class LifecycleCapturePlan {
  public final RtcCancelOutcome disposition;
  public final Receipt receipt;
  public final boolean deferOpenedOutboxReplay;

  // Bit 2 of defaults drops the receipt; the replay is never deferred here.
  public LifecycleCapturePlan(RtcCancelOutcome disposition, Receipt receipt, int defaults) {
    // defaults is tested with a mask of 2. For example, defaults = 2 or 3 passes null instead of
    // the receipt, while defaults = 0 or 1 keeps it. The replay flag is always false on this path.
    this(disposition, (defaults & 2) != 0 ? null : receipt, false);
  }

  public LifecycleCapturePlan(RtcCancelOutcome disposition, Receipt receipt,
      boolean deferOpenedOutboxReplay) {
    // Only disposition is required. A null receipt is allowed, and hashCode maps it to 0.
    Intrinsics.checkNotNullParameter(disposition, "disposition");
    this.disposition = disposition;
    this.receipt = receipt;
    this.deferOpenedOutboxReplay = deferOpenedOutboxReplay;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LifecycleCapturePlan)) {
      return false;
    }
    LifecycleCapturePlan other = (LifecycleCapturePlan) o;
    // Disposition is compared by reference, while the receipt is compared with null-tolerant
    // equality.
    if (disposition != other.disposition) {
      return false;
    }
    if (!Intrinsics.areEqual(receipt, other.receipt)) {
      return false;
    }
    if (deferOpenedOutboxReplay != other.deferOpenedOutboxReplay) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three fields with multiplier 31 in declaration order, so two plans that differ
    // only in the replay flag still hash differently.
    int result = disposition.hashCode();
    result = 31 * result + (receipt == null ? 0 : receipt.hashCode());
    result = 31 * result + Boolean.hashCode(deferOpenedOutboxReplay);
    return result;
  }

  @Override
  public String toString() {
    return "LifecycleCapturePlan(disposition=" + disposition + ", receipt=" + receipt
        + ", deferOpenedOutboxReplay=" + deferOpenedOutboxReplay + ")";
  }
}
