/*
 * Immutable pair of a nullable epoch and an invalid flag. The constructor accepts any combination,
 * including a non-null value marked invalid. Both fields decide equality, and a null value hashes
 * as 0 before the flag is folded in with factor 31.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class OptionalEpoch {
	public final Long value;
	public final boolean invalid;

	public OptionalEpoch(Long value, boolean invalid) {
		this.value = value;
		this.invalid = invalid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof OptionalEpoch)) return false;
		OptionalEpoch other = (OptionalEpoch) obj;
		if (!Intrinsics.areEqual(value, other.value)) return false;
		if (invalid != other.invalid) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = (value == null) ? 0 : value.hashCode();
		result = 31 * result + Boolean.hashCode(invalid);
		return result;
	}

	@Override
	public String toString() {
		return "OptionalEpoch(value=" + value + ", invalid=" + invalid + ")";
	}
}
