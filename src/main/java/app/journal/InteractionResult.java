package app.journal;

/**
 * Result of resolving an interaction. The receipt is only present for TRACKED.
 */
public final class InteractionResult {
    public final InteractionOutcome outcome;
    public final RemoteOrdinaryLifecycleReceipt receipt;

    public InteractionResult(InteractionOutcome outcome, RemoteOrdinaryLifecycleReceipt receipt) {
        this.outcome = outcome;
        this.receipt = receipt;
    }
}
