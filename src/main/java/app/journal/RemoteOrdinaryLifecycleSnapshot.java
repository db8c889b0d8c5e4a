/*
 * Pairs a list of click observations with a list of dismiss observations for ordinary messages.
 * Both lists are kept by reference. Equality and hashing combine the two lists' own element-wise,
 * order-sensitive results.
 */
package app.journal;

import java.util.ArrayList;
import java.util.List;

/** A snapshot of ordinary-message lifecycle observations: clicks and dismisses. */
public final class RemoteOrdinaryLifecycleSnapshot {
  /** Click observations. */
  public final ArrayList clicks;

  /** Dismiss observations. */
  public final List dismisses;

  /**
   * Stores both references as passed without copying, so the snapshot reflects any later changes
   * made to those lists.
   */
  public RemoteOrdinaryLifecycleSnapshot(ArrayList clicks, List dismisses) {
    this.clicks = clicks;
    this.dismisses = dismisses;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RemoteOrdinaryLifecycleSnapshot)) {
      return false;
    }
    RemoteOrdinaryLifecycleSnapshot other = (RemoteOrdinaryLifecycleSnapshot) o;
    if (!clicks.equals(other.clicks)) {
      return false;
    }
    if (!dismisses.equals(other.dismisses)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The clicks hash is multiplied by 31 before the dismisses hash is added, so swapping the two
    // lists usually changes the result.
    int result = clicks.hashCode();
    result = 31 * result + dismisses.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "RemoteOrdinaryLifecycleSnapshot(clicks=" + clicks + ", dismisses=" + dismisses + ")";
  }
}
