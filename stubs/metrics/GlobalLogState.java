// Stand-in for DataTransport TimeWindow (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package metrics;

public class GlobalLogState {
    public GlobalLogState(long start, long end) {
    }
}
