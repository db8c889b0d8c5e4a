// Stand-in for DataTransport AutoValue_EventInternal.Builder (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package builders;

public class CodecConfig {
    public java.util.Map metadata;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public events.EncodedPayload payload;
    public Integer code;

    public CodecConfig(int kind, boolean flag) {
    }

    public events.EventInternal build() {
        events.EventInternal event = new events.EventInternal();
        event.metadata = metadata;
        event.transportName = transportName;
        event.eventMillis = eventMillis;
        event.uptimeMillis = uptimeMillis;
        event.payload = payload;
        event.code = code;
        return event;
    }
}
