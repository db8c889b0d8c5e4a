// Stand-in for DataTransport EventInternal (Google DataTransport event store, descriptive name; only a dead EventDispatcher branch uses it).
package transport;

public class EventRecord {
    public builders.EventBuilder toBuilder() {
        return new builders.EventBuilder();
    }
}
