// Stand-in for DataTransport LogEventDropped (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package metrics;

public class LogEventDroppedEntry {
    public LogEventDroppedEntry(long count, LogEventDroppedReason reason) {
    }
}
