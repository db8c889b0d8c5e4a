/*
 * Handles both record kinds. kind selects whether the argument is cast to OpenedRecord (0) or
 * DismissedRecord (any other value), and the two branches apply the same state and owner test. The
 * flag is a shared mutable holder, so one instance can be applied to many records while the caller
 * reads afterwards whether any release happened.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.UnaryOperator;

/** Releases a record leased under {@code leaseKey} and sets {@code leaseFlag} when it does so. */
public final class LeaseReleaseOperator implements UnaryOperator {
    /**
     * 0 means OpenedRecord; every other value routes to the DismissedRecord branch, so a wrong
     * kind for the argument type fails the cast.
     */
    public final int kind;
    public final String leaseKey;
    /**
     * Only ever set to true here, never reset; whoever creates the holder decides its starting
     * value and reads it after applying the operator.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef leaseFlag;

    public LeaseReleaseOperator(String leaseKey, kotlin.jvm.internal.Ref.BooleanRef leaseFlag, int kind) {
        this.kind = kind;
        this.leaseKey = leaseKey;
        this.leaseFlag = leaseFlag;
    }

    @Override
    public final Object apply(Object record) {
        switch (kind) {
            case 0:
                {
                    OpenedRecord r = (OpenedRecord) record;
                    Intrinsics.checkNotNullParameter(r, "record");
                    OpenedRecord current = r;
                    // Both the state and the lease owner must match; a record leased by another
                    // key, or not leased at all, comes back as the same object unchanged.
                    if (Intrinsics.areEqual(current.state, "leased") && Intrinsics.areEqual(current.leaseOwner, this.leaseKey)) {
                        leaseFlag.element = true;
                        record = current.markPending();
                    }
                    return record;
                }
            default:
                {
                    DismissedRecord dr = (DismissedRecord) record;
                    Intrinsics.checkNotNullParameter(dr, "record");
                    DismissedRecord current = dr;
                    // Same rule as the opened-record branch: only a record leased under this exact
                    // key is replaced by its markPending() result.
                    if (Intrinsics.areEqual(current.state, "leased") && Intrinsics.areEqual(current.leaseOwner, this.leaseKey)) {
                        leaseFlag.element = true;
                        record = current.markPending();
                    }
                    return record;
                }
        }
    }
}
