/*
 * Pairs an opened event id with a lifecycle receipt; either may be null.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor checks nothing. hashCode hashes a null field as 0, and
 * equality relies on RemoteOrdinaryClickReceipt's own equals.
 */
public final class RemoteOrdinaryClickReceiptEntry {
    public final String openedEventId;
    public final RemoteOrdinaryLifecycleReceipt receipt;

    public RemoteOrdinaryClickReceiptEntry(String openedEventId, RemoteOrdinaryLifecycleReceipt receipt) {
        this.openedEventId = openedEventId;
        this.receipt = receipt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteOrdinaryClickReceiptEntry)) {
            return false;
        }
        RemoteOrdinaryClickReceiptEntry remoteOrdinaryClickReceiptEntry = (RemoteOrdinaryClickReceiptEntry) other;
        // Two entries with both fields null are equal; otherwise a non-null receipt's own equals
        // decides the receipt part.
        if (!Intrinsics.areEqual(this.openedEventId, remoteOrdinaryClickReceiptEntry.openedEventId) || !Intrinsics.areEqual(this.receipt, remoteOrdinaryClickReceiptEntry.receipt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // openedEventId's hash times 31 plus the receipt's hash; an entry with both fields null
        // hashes to 0.
        return (this.receipt == null ? 0 : this.receipt.hashCode()) + ((this.openedEventId == null ? 0 : this.openedEventId.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // The receipt is printed through its own toString.
        StringBuilder sb = new StringBuilder("RemoteOrdinaryClickReceiptEntry(openedEventId=");
        sb.append(this.openedEventId);
        sb.append(", receipt=");
        sb.append(this.receipt);
        sb.append(")");
        return sb.toString();
    }
}
