// Stand-in for DataTransport ClientMetrics (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package metrics;

public class EventStoreSnapshot {
    public EventStoreSnapshot(GlobalLogState window, java.util.List sources, StorageStatsHolder global, String appNamespace) {
    }
}
