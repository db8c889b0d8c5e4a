package app.journal;

/**
 * A stored ordinary lifecycle slot: either a binding (v1) or a replacement handoff (v2). The mask
 * marks defaulted arguments (1 binding, 2 handoff), which are null either way.
 */
public final class SlotRecord {
    public final RemoteOrdinaryLifecycleBinding binding;
    public final ReplacementHandoff handoff;

    public SlotRecord(RemoteOrdinaryLifecycleBinding binding, ReplacementHandoff handoff, int mask) {
        this.binding = (mask & 1) != 0 ? null : binding;
        this.handoff = (mask & 2) != 0 ? null : handoff;
    }
}
