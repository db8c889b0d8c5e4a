// Stand-in for DataTransport LogEventDropped.Reason (Google DataTransport event store, descriptive name; only a dead EventDispatcher branch uses it).
package logging;

public enum DropReason {
    INVALID_PAYLOD
}
