/*
 * Immutable value of four fields (userId, providerBindingAlias, authEpoch, token) with
 * field-by-field equality, a matching 31-based hash and a toString that lists every field.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality covers all four fields. hashCode hashes a null userId, providerBindingAlias or token
 * as 0.
 */
public final class ActiveBinding {

    public final String userId;
    public final String providerBindingAlias;
    public final long authEpoch;
    public final String token;

    /**
     * authEpoch comes first in the parameter list although it is stored third; callers must keep
     * the three Strings in this order, since swapping two of them would still compile.
     */
    public ActiveBinding(long authEpoch, String userId, String providerBindingAlias, String token) {
        this.userId = userId;
        this.providerBindingAlias = providerBindingAlias;
        this.authEpoch = authEpoch;
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActiveBinding)) {
            return false;
        } else {
            ActiveBinding binding = (ActiveBinding) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
            // null handling here matches the null-as-0 hash.
            if (!Intrinsics.areEqual(this.userId, binding.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.providerBindingAlias, binding.providerBindingAlias)) {
                return false;
            } else if (this.authEpoch != binding.authEpoch) {
                return false;
            } else {
                return Intrinsics.areEqual(this.token, binding.token);
            }
        }
    }

    @Override
    public int hashCode() {
        int userHash = this.userId == null ? 0 : this.userId.hashCode();
        int aliasHash = this.providerBindingAlias == null ? 0 : this.providerBindingAlias.hashCode();
        int epochHash = Long.hashCode(this.authEpoch);
        // Fields are folded in equals order, ((userHash*31 + aliasHash)*31 + epochHash)*31 +
        // tokenHash; reordering changes hash values but not equality.
        return ((userHash * 31 + aliasHash) * 31 + epochHash) * 31 + (this.token == null ? 0 : this.token.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActiveBinding(userId=");
        stringBuilder.append(this.userId);
        stringBuilder.append(", providerBindingAlias=");
        stringBuilder.append(this.providerBindingAlias);
        stringBuilder.append(", authEpoch=");
        stringBuilder.append(this.authEpoch);
        stringBuilder.append(", token=");
        stringBuilder.append(this.token);
        stringBuilder.append(")");

        return stringBuilder.toString();
    }
}
