// Stand-in for DataTransport TransportContext.Builder (Google DataTransport event store, descriptive name; only a dead EventDispatcher branch uses it).
package contexts;

public class ContextBuilder {
    public String backendName;
    public priority.Priority priority;
    public byte[] extras;

    public ContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public transport.DeliveryContext build() {
        transport.DeliveryContext context = new transport.DeliveryContext();
        context.backendName = backendName;
        context.priority = priority;
        context.extras = extras;
        return context;
    }
}
