package transport.backend;

/**
 * Holds the status and retry delay returned by a backend call.
 */
public final class BackendResponse {

    /**
     * Status must be non-null so equals and hashCode can call it without a check. The wait is
     * stored as given, including negative values.
     */
    public BackendResponse(BackendStatus status, long nextRequestWaitMillis) {
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /** The backend call's {@link BackendStatus}. */
    public final BackendStatus status;

    /** The amount of time in milliseconds to wait before the next request. */
    public final long nextRequestWaitMillis;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BackendResponse) {
            BackendResponse that = (BackendResponse) o;
            return this.status.equals(that.status)
                    && this.nextRequestWaitMillis == that.nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= status.hashCode();
        h$ *= 1000003;
        // Folds the long's high and low halves together, and the compound assignment narrows the
        // result to int. Equal objects always hash equally.
        h$ ^= (nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis;
        return h$;
    }

    @Override
    public final String toString() {
        return "BackendResponse{"
                + "status=" + status + ", "
                + "nextRequestWaitMillis=" + nextRequestWaitMillis
                + "}";
    }
}
