/*
 * Holds the list of opened-receipt entries recorded during a teardown drain. Equality and hashing
 * delegate to that list.
 */
package app.journal;

import java.util.ArrayList;

/** The opened receipts recorded while draining the teardown slot. */
public final class OpenedReceiptTeardownDrain {
  /** Recorded opened-receipt entries. */
  public final ArrayList recorded;

  /**
   * The list reference is kept exactly as passed, so later changes made through the caller's
   * reference show through this object.
   */
  public OpenedReceiptTeardownDrain(ArrayList recorded) {
    this.recorded = recorded;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OpenedReceiptTeardownDrain)) {
      return false;
    }
    OpenedReceiptTeardownDrain other = (OpenedReceiptTeardownDrain) o;
    // ArrayList equality compares the elements pairwise in order, so the same entries recorded in
    // a different order are not equal.
    if (!recorded.equals(other.recorded)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return recorded.hashCode();
  }

  @Override
  public String toString() {
    return "OpenedReceiptTeardownDrain(recorded=" + recorded + ")";
  }
}
