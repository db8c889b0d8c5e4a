// Stand-in for DataTransport EventInternal (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package events;

public class EventInternal {
    public EncodedPayload payload;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public Integer code;
    public java.util.Map<String, String> metadata;
}
