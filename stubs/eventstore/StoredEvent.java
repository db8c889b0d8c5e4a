// Stand-in for DataTransport PersistedEvent (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package eventstore;

public class StoredEvent {
    public StoredEvent(long id, events.TransportContext context, events.EventInternal event) {
    }
}
