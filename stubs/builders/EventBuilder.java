// Stand-in for DataTransport EventInternal.Builder (Google DataTransport event store, descriptive name; only a dead EventDispatcher branch uses it).
package builders;

public class EventBuilder {
    public EventBuilder addMetadata(String name, String value) {
        return this;
    }

    public transport.EventRecord build() {
        return new transport.EventRecord();
    }
}
