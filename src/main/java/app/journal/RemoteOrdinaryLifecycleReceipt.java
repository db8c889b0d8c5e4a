package app.journal;

import java.util.Objects;

/**
 * A click or dismiss of a self-built ordinary notification, bound to its journal row and valid
 * from capturedAtMs until expiresAtMs. Equal receipts are deduplicated in the outboxes.
 */
public final class RemoteOrdinaryLifecycleReceipt {
    public final RemoteOrdinaryLifecycleBinding binding;
    public final NotificationChoice kind;
    public final long capturedAtMs;
    public final long expiresAtMs;

    public RemoteOrdinaryLifecycleReceipt(RemoteOrdinaryLifecycleBinding binding, NotificationChoice kind, long capturedAtMs, long expiresAtMs) {
        this.binding = binding;
        this.kind = kind;
        this.capturedAtMs = capturedAtMs;
        this.expiresAtMs = expiresAtMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteOrdinaryLifecycleReceipt)) {
            return false;
        }
        RemoteOrdinaryLifecycleReceipt receipt = (RemoteOrdinaryLifecycleReceipt) other;
        return Objects.equals(this.binding, receipt.binding) && this.kind == receipt.kind
                && this.capturedAtMs == receipt.capturedAtMs && this.expiresAtMs == receipt.expiresAtMs;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.binding, this.kind, this.capturedAtMs, this.expiresAtMs);
    }
}
