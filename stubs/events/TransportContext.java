// Stand-in for DataTransport TransportContext (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package events;

public class TransportContext {
    public String backendName;
    public encoding.Priority priority;
    public byte[] extras;
}
