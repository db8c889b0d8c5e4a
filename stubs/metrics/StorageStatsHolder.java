// Stand-in for DataTransport GlobalMetrics (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package metrics;

public class StorageStatsHolder {
    public StorageStatsHolder(StorageStats stats) {
    }
}
