// Stand-in for DataTransport LogEventDropped.Reason (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package metrics;

public enum LogEventDroppedReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR;

    public int getNumber() {
        return ordinal();
    }
}
