package app.notification;

/**
 * A decoded opened record together with its dirty flag.
 */
public final class OpenedSnapshot {
    /** The decoded opened record. */
    public final OpenedRecord record;
    /** Whether the decoded record is marked dirty. */
    public final boolean dirty;

    /**
     * The dirty flag is kept beside the record. Equality and hash cover both, so one record with
     * different flags gives unequal snapshots.
     */
    public OpenedSnapshot(OpenedRecord openedRecord, boolean z) {
        this.record = openedRecord;
        this.dirty = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OpenedSnapshot) {
            return this.record.equals(((OpenedSnapshot) obj).record)
                && this.dirty == ((OpenedSnapshot) obj).dirty;
        }
        return false;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.dirty) + (this.record.hashCode() * 31);
    }

    public final String toString() {
        return "DecodedOpened(record=" + this.record + ", dirty=" + this.dirty + ")";
    }
}
