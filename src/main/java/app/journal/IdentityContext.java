/*
 * Immutable value of four required strings: a fingerprint and three aliases. The constructor
 * rejects any null argument, so equals, hashCode and toString always work on non-null fields.
 */
package app.journal;

import androidx.datastore.preferences.protobuf.p_2;
import kotlin.jvm.internal.Intrinsics;

public final class IdentityContext {
    public final String fingerprint;
    public final String ownerAlias;
    public final String recipientAlias;
    public final String authGenerationAlias;

    public IdentityContext(String fingerprint, String ownerAlias, String recipientAlias, String authGenerationAlias) {
        Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
        Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias");
        Intrinsics.checkNotNullParameter(recipientAlias, "recipientAlias");
        Intrinsics.checkNotNullParameter(authGenerationAlias, "authGenerationAlias");
        this.fingerprint = fingerprint;
        this.ownerAlias = ownerAlias;
        this.recipientAlias = recipientAlias;
        this.authGenerationAlias = authGenerationAlias;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentityContext)) {
            return false;
        }
        IdentityContext context = (IdentityContext) other;
        if (!Intrinsics.areEqual(this.fingerprint, context.fingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerAlias, context.ownerAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recipientAlias, context.recipientAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authGenerationAlias, context.authGenerationAlias)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the fingerprint's hash times 31, passes through p_2.c twice with
        // ownerAlias and recipientAlias, and adds authGenerationAlias's hash last. It uses the
        // same four fields as equals, so equal contexts hash alike.
        return this.authGenerationAlias.hashCode() + p_2.c(p_2.c((this.fingerprint.hashCode() * 31), 31, this.ownerAlias), 31, this.recipientAlias);
    }

    @Override
    public final String toString() {
        // Every field, the fingerprint included, appears verbatim wherever the object is printed.
        StringBuilder sb = new StringBuilder("IdentityContext(fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", ownerAlias=");
        sb.append(this.ownerAlias);
        sb.append(", recipientAlias=");
        sb.append(this.recipientAlias);
        sb.append(", authGenerationAlias=");
        sb.append(this.authGenerationAlias);
        sb.append(")");
        return sb.toString();
    }
}
