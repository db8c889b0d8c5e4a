/*
 * Immutable triple returned by MpPushParser's field resolvers: whether a value was found, whether
 * it was rejected or conflicting, and the agreed value.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class ResolvedField {
    public final boolean present;
    public final String value;
    public final boolean invalid;

    /**
     * The constructor takes present, invalid, value, which differs from the field order, and
     * invalid results are built as (true, true, null).
     */
    public ResolvedField(boolean present, boolean invalid, String value) {
        this.present = present;
        this.value = value;
        this.invalid = invalid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // All three fields take part in equality, and areEqual tolerates a null value.
            return (obj instanceof ResolvedField) && this.present == ((ResolvedField) obj).present && Intrinsics.areEqual(this.value, ((ResolvedField) obj).value) && this.invalid == ((ResolvedField) obj).invalid;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds present, then value (0 if null), then invalid, with multiplier 31.
        int hashCode = Boolean.hashCode(this.present) * 31;
        String str = this.value;
        int hashCode2 = str == null ? 0 : str.hashCode();
        int i = (hashCode + hashCode2) * 31;
        return Boolean.hashCode(this.invalid) + i;
    }

    @Override
    public final String toString() {
        boolean present = this.present;
        String value = this.value;
        boolean invalid = this.invalid;
        StringBuilder sb = new StringBuilder("ResolvedField(present=");
        sb.append(present);
        sb.append(", value=");
        sb.append(value);
        sb.append(", invalid=");
        sb.append(invalid);
        sb.append(")");
        return sb.toString();
    }
}
