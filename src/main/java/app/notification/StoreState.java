package app.notification;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * The state of the notification store: prepared, opened and dismissed records.
 */
public final class StoreState {
    /** All preparation records currently held in the store. */
    public final ArrayList<PreparedRecord> prepared;
    /** All open records currently held in the store. */
    public final ArrayList<OpenedRecord> opened;
    /** All dismissal records currently held in the store. */
    public final ArrayList<DismissedRecord> dismissed;

    /**
     * Holds the three given lists by reference. Later changes to them, by the caller or through
     * these public fields, show up in this state.
     */
    public StoreState(ArrayList<PreparedRecord> arrayList, ArrayList<OpenedRecord> arrayList2, ArrayList<DismissedRecord> arrayList3) {
        this.prepared = arrayList;
        this.opened = arrayList2;
        this.dismissed = arrayList3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreState)) {
            return false;
        }
        StoreState storeState = (StoreState) obj;
        // Uses list equality, so the same records in a different order make unequal states.
        if (Intrinsics.areEqual(this.prepared, storeState.prepared)
            && Intrinsics.areEqual(this.opened, storeState.opened)) {
            return Intrinsics.areEqual(this.dismissed, storeState.dismissed);
        }
        return false;
    }

    public final int hashCode() {
        return (this.dismissed == null ? 0 : this.dismissed.hashCode()) + (((this.opened == null ? 0 : this.opened.hashCode()) + ((this.prepared == null ? 0 : this.prepared.hashCode()) * 31)) * 31);
    }

    public final String toString() {
        return "StoreState(prepared=" + this.prepared + ", opened=" + this.opened + ", dismissed=" + this.dismissed + ")";
    }

    /**
     * Starts with three fresh, empty lists.
     */
    public StoreState() {
        this(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }
}
