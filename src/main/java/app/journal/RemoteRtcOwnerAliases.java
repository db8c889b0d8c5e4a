/*
 * Pairs a non-null key fingerprint with a non-null owner alias, and `equals` compares both by
 * content. `hashCode` is the fingerprint's hash times 31 plus the alias's hash. For fingerprint
 * "a" (hash 97) and alias "b" (hash 98) that is 97 × 31 + 98 = 3105, and swapping them gives 98 ×
 * 31 + 97 = 3135.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.protobuf.p_2;

public final class RemoteRtcOwnerAliases {
    public final String keyFingerprint;
    public final String ownerAlias;

    public RemoteRtcOwnerAliases(String keyFingerprint, String ownerAlias) {
        Intrinsics.checkNotNullParameter(keyFingerprint, "keyFingerprint");
        Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias");
        this.keyFingerprint = keyFingerprint;
        this.ownerAlias = ownerAlias;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteRtcOwnerAliases)) {
            return false;
        }
        RemoteRtcOwnerAliases remoteRtcOwnerAliases = (RemoteRtcOwnerAliases) obj;
        if (!Intrinsics.areEqual(this.keyFingerprint, remoteRtcOwnerAliases.keyFingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerAlias, remoteRtcOwnerAliases.ownerAlias)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.ownerAlias.hashCode() + (this.keyFingerprint.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return p_2.i("RemoteRtcOwnerAliases(keyFingerprint=", this.keyFingerprint, ", ownerAlias=", this.ownerAlias, ")");
    }
}
