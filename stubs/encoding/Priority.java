// Stand-in for DataTransport Priority (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package encoding;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;
}
