/*
 * Value record for one teardown request: a TeardownKind and an optional owner alias. Equality and
 * hashing use both fields.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class Teardown {
    public final TeardownKind kind;
    public final String ownerAlias;

    /**
     * kind must be non-null and checkNotNullParameter throws otherwise. ownerAlias may be null.
     */
    public Teardown(TeardownKind kind, String ownerAlias) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.kind = kind;
        this.ownerAlias = ownerAlias;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Teardown)) return false;
        Teardown teardown = (Teardown) other;
        if (kind != teardown.kind) return false;
        return Intrinsics.areEqual(ownerAlias, teardown.ownerAlias);
    }

    @Override
    public final int hashCode() {
        // Example: a null ownerAlias gives kind.hashCode() * 31 + 0.
        int hashCode = kind.hashCode() * 31;
        String str = ownerAlias;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Teardown(kind=" + kind + ", ownerAlias=" + ownerAlias + ")";
    }
}
