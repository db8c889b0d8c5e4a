/*
 * Records whether a stored binding value is present, together with the value itself. Both fields
 * take part in equality and hashing.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

/** A stored value paired with whether it is present. */
public final class StoredBindingValue {
  public final boolean present;
  public final String value;

  /**
   * The two fields are independent, so present = true with a null value is a distinct state from
   * present = false with a null value.
   */
  public StoredBindingValue(boolean present, String value) {
    this.present = present;
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof StoredBindingValue)) {
      return false;
    }
    StoredBindingValue other = (StoredBindingValue) o;
    // Presence is compared first, so an absent entry never equals a present one even when both
    // values are null.
    if (present != other.present) {
      return false;
    }
    if (!Intrinsics.areEqual(value, other.value)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = Boolean.hashCode(present);
    result = 31 * result + (value == null ? 0 : value.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "StoredBindingValue(present=" + present + ", value=" + value + ")";
  }
}
