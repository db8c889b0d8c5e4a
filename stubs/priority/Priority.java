// Stand-in for DataTransport Priority (Google DataTransport event store, descriptive name; only a dead EventDispatcher branch uses it).
package priority;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
