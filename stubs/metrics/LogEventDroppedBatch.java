// Stand-in for DataTransport LogSourceMetrics (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package metrics;

public class LogEventDroppedBatch {
    public LogEventDroppedBatch(java.util.List entries, String source) {
    }
}
