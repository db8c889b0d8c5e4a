// Stand-in for DataTransport PriorityMapping (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package priorities;

public final class PriorityMapping {
    private PriorityMapping() {}

    public static int toValue(encoding.Priority priority) {
        return priority.ordinal();
    }
}
