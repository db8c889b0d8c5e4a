package app.notification;

/** A lease on one queued envelope: the envelope id first, the lease id second. */
public final class EnvelopeLease {
    public final String first;
    public final String second;

    public EnvelopeLease(String envelopeId, String leaseId) {
        this.first = envelopeId;
        this.second = leaseId;
    }
}
