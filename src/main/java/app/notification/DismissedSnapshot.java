package app.notification;

/**
 * A decoded dismissed record together with its dirty flag.
 */
public final class DismissedSnapshot {
    /** The decoded dismissed record. */
    public final DismissedRecord record;
    /** Whether the decoded record is marked dirty. */
    public final boolean dirty;

    /**
     * The dirty flag is kept beside the record, not inside it. Equality and hash cover both, so
     * one record with different flags gives unequal snapshots.
     */
    public DismissedSnapshot(DismissedRecord dismissedRecord, boolean z) {
        this.record = dismissedRecord;
        this.dirty = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DismissedSnapshot) {
            return this.record.equals(((DismissedSnapshot) obj).record)
                && this.dirty == ((DismissedSnapshot) obj).dirty;
        }
        return false;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.dirty) + (this.record.hashCode() * 31);
    }

    public final String toString() {
        return "DecodedDismissed(record=" + this.record + ", dirty=" + this.dirty + ")";
    }
}
