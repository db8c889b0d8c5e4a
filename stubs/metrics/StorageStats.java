// Stand-in for DataTransport StorageMetrics (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package metrics;

public class StorageStats {
    public StorageStats(long used, long max) {
    }
}
