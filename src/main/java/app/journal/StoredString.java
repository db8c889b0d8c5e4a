/*
 * Pairs a `present` flag with a value that may be null, so "present with null value" and "absent"
 * stay distinct in both `equals` and `hashCode`. `hashCode` is `Boolean.hashCode(present)` times
 * 31 plus the value's hash, or 0 for null. For `present` true and a null value, that is 1231 × 31
 * = 38161.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class StoredString {
    public final boolean present;
    public final String value;

    public StoredString(boolean present, String value) {
        this.present = present;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoredString)) {
            return false;
        }
        StoredString storedString = (StoredString) obj;
        if (this.present != storedString.present) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, storedString.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.present) * 31;
        String value = this.value;
        return hashCode + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "StoredString(present=" + this.present + ", value=" + this.value + ")";
    }
}
