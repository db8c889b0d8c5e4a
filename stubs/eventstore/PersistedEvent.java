// Stand-in for DataTransport PersistedEvent (Google DataTransport event store, descriptive name; only a dead EventDispatcher branch uses it).
package eventstore;

public class PersistedEvent {
    public final long id;
    public final transport.DeliveryContext context;
    public final transport.EventRecord event;

    public PersistedEvent(long id, transport.DeliveryContext context, transport.EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
