/*
 * Wraps a single opened receipt to replay. Equality and hashing depend only on that receipt, so
 * two plans holding equal receipts are interchangeable.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

/** A plan to replay one opened receipt. */
public final class OpenedReceiptReplayPlan {
  /**
   * May be null, since the constructor does not check it.
   */
  public final Receipt receipt;

  public OpenedReceiptReplayPlan(Receipt receipt) {
    this.receipt = receipt;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OpenedReceiptReplayPlan)) {
      return false;
    }
    OpenedReceiptReplayPlan other = (OpenedReceiptReplayPlan) o;
    if (!Intrinsics.areEqual(receipt, other.receipt)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A null receipt hashes to 0, matching equals, which treats two null receipts as equal.
    return receipt == null ? 0 : receipt.hashCode();
  }

  @Override
  public String toString() {
    return "OpenedReceiptReplayPlan(receipt=" + receipt + ")";
  }
}
