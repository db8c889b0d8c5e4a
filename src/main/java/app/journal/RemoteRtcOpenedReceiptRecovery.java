/*
 * Holds nine final fields: a key fingerprint, four aliases, separate journal owner and event
 * aliases, a presentation revision, and two timestamps. The constructor rejects null for all six
 * strings, so `equals`, `hashCode` and `toString` use them without null checks. `equals` compares
 * every field, strings by content and longs by value.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.protobuf.p_2;
import support.ExceptionLogger;

public final class RemoteRtcOpenedReceiptRecovery {

    public final String eventAlias;

    /**
     * No relation between `clickedAtMs` and `expiresAtMs` is enforced here; either may hold any
     * long.
     */
    public final long clickedAtMs;

    public final long expiresAtMs;

    /**
     * The journal aliases are independent of `ownerAlias` and `eventAlias` in `equals`. Two
     * recoveries with the same owner and event but different journal aliases are therefore
     * unequal.
     */
    public final String journalEventAlias;

    public final String keyFingerprint;

    public final String journalOwnerAlias;

    public final String notificationKeyAlias;

    public final String ownerAlias;

    public final long presentationRevision;

    public RemoteRtcOpenedReceiptRecovery(String keyFingerprint, String ownerAlias, String eventAlias, String notificationKeyAlias, String journalOwnerAlias, String journalEventAlias, long presentationRevision, long clickedAtMs, long expiresAtMs) {
        Intrinsics.checkNotNullParameter(keyFingerprint, "keyFingerprint");
        Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias");
        Intrinsics.checkNotNullParameter(eventAlias, "eventAlias");
        Intrinsics.checkNotNullParameter(notificationKeyAlias, "notificationKeyAlias");
        Intrinsics.checkNotNullParameter(journalOwnerAlias, "journalOwnerAlias");
        Intrinsics.checkNotNullParameter(journalEventAlias, "journalEventAlias");
        this.keyFingerprint = keyFingerprint;
        this.ownerAlias = ownerAlias;
        this.eventAlias = eventAlias;
        this.notificationKeyAlias = notificationKeyAlias;
        this.journalOwnerAlias = journalOwnerAlias;
        this.journalEventAlias = journalEventAlias;
        this.presentationRevision = presentationRevision;
        this.clickedAtMs = clickedAtMs;
        this.expiresAtMs = expiresAtMs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RemoteRtcOpenedReceiptRecovery)) {
            return false;
        }
        RemoteRtcOpenedReceiptRecovery remoteRtcOpenedReceiptRecovery = (RemoteRtcOpenedReceiptRecovery) object;
        if (!Intrinsics.areEqual(this.keyFingerprint, remoteRtcOpenedReceiptRecovery.keyFingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerAlias, remoteRtcOpenedReceiptRecovery.ownerAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventAlias, remoteRtcOpenedReceiptRecovery.eventAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notificationKeyAlias, remoteRtcOpenedReceiptRecovery.notificationKeyAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.journalOwnerAlias, remoteRtcOpenedReceiptRecovery.journalOwnerAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.journalEventAlias, remoteRtcOpenedReceiptRecovery.journalEventAlias)) {
            return false;
        }
        if (this.presentationRevision != remoteRtcOpenedReceiptRecovery.presentationRevision) {
            return false;
        }
        if (this.clickedAtMs != remoteRtcOpenedReceiptRecovery.clickedAtMs) {
            return false;
        }
        if (this.expiresAtMs != remoteRtcOpenedReceiptRecovery.expiresAtMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The six strings are folded in constructor order, starting from `keyFingerprint` times
        // 31. The revision and `clickedAtMs` follow through `ExceptionLogger.hashLong`.
        // `expiresAtMs` is added last via `Long.hashCode`, which is `(int)(v ^ (v >>> 32))`, so an
        // `expiresAtMs` of 5 adds 5.
        int c = p_2.c(p_2.c(p_2.c(p_2.c(p_2.c(this.keyFingerprint.hashCode() * 31, 31, this.ownerAlias), 31, this.eventAlias), 31, this.notificationKeyAlias), 31, this.journalOwnerAlias), 31, this.journalEventAlias);
        int revisionHash = ExceptionLogger.hashLong(this.presentationRevision, c, 31);
        return Long.hashCode(this.expiresAtMs) + ExceptionLogger.hashLong(this.clickedAtMs, revisionHash, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RemoteRtcOpenedReceiptRecovery(keyFingerprint=");
        builder.append(this.keyFingerprint);
        builder.append(", ownerAlias=");
        builder.append(this.ownerAlias);
        builder.append(", eventAlias=");
        builder.append(this.eventAlias);
        builder.append(", notificationKeyAlias=");
        builder.append(this.notificationKeyAlias);
        builder.append(", journalOwnerAlias=");
        builder.append(this.journalOwnerAlias);
        builder.append(", journalEventAlias=");
        builder.append(this.journalEventAlias);
        builder.append(", presentationRevision=");
        builder.append(this.presentationRevision);
        builder.append(", clickedAtMs=");
        builder.append(this.clickedAtMs);
        builder.append(", expiresAtMs=");
        return ExceptionLogger.finishWithLong(")", builder, this.expiresAtMs);
    }
}
