// Stand-in for DataTransport TransportContext (Google DataTransport event store, descriptive name; only a dead EventDispatcher branch uses it).
package transport;

public class DeliveryContext {
    public String backendName;
    public priority.Priority priority;
    public byte[] extras;

    public static contexts.ContextBuilder builder() {
        return new contexts.ContextBuilder();
    }
}
