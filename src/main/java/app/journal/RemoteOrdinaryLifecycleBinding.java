/*
 * Binds a key fingerprint, an owner alias and a journal event alias to a presentation revision.
 * The three strings are null-checked at construction, so equals and hashCode can call their
 * methods directly.
 */
package app.journal;

import androidx.datastore.preferences.protobuf.p_2;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteOrdinaryLifecycleBinding {
    public final String keyFingerprint;
    public final String ownerAlias;
    public final String journalEventAlias;
    public final long presentationRevision;

    /**
     * presentationRevision comes first in the parameter list but last in the fields, so positional
     * callers must put the long first.
     */
    public RemoteOrdinaryLifecycleBinding(long presentationRevision, String keyFingerprint, String ownerAlias, String journalEventAlias) {
        Intrinsics.checkNotNullParameter(keyFingerprint, "keyFingerprint");
        Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias");
        Intrinsics.checkNotNullParameter(journalEventAlias, "journalEventAlias");
        this.keyFingerprint = keyFingerprint;
        this.ownerAlias = ownerAlias;
        this.journalEventAlias = journalEventAlias;
        this.presentationRevision = presentationRevision;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteOrdinaryLifecycleBinding)) {
            return false;
        }
        RemoteOrdinaryLifecycleBinding remoteOrdinaryLifecycleBinding = (RemoteOrdinaryLifecycleBinding) other;
        // Strings compare by content and the revision with !=, so the same aliases at a newer
        // revision form a different binding.
        if (!Intrinsics.areEqual(this.keyFingerprint, remoteOrdinaryLifecycleBinding.keyFingerprint) || !Intrinsics.areEqual(this.ownerAlias, remoteOrdinaryLifecycleBinding.ownerAlias) || !Intrinsics.areEqual(this.journalEventAlias, remoteOrdinaryLifecycleBinding.journalEventAlias) || this.presentationRevision != remoteOrdinaryLifecycleBinding.presentationRevision) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // keyFingerprint's hash times 31 seeds two p_2.c steps for the aliases.
        // Long.hashCode(presentationRevision) is added last; for revision 5 that adds 5.
        return Long.hashCode(this.presentationRevision) + p_2.c(p_2.c(this.keyFingerprint.hashCode() * 31, 31, this.ownerAlias), 31, this.journalEventAlias);
    }

    @Override
    public final String toString() {
        // Fields are printed in declaration order, revision last.
        StringBuilder sb = new StringBuilder("RemoteOrdinaryLifecycleBinding(keyFingerprint=");
        sb.append(this.keyFingerprint);
        sb.append(", ownerAlias=");
        sb.append(this.ownerAlias);
        sb.append(", journalEventAlias=");
        sb.append(this.journalEventAlias);
        sb.append(", presentationRevision=");
        sb.append(this.presentationRevision);
        sb.append(")");
        return sb.toString();
    }
}
