// Stand-in for DataTransport Encoding (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package encoding;

public class EncodedPayloadType {
    public final String name;

    public EncodedPayloadType(String name) {
        this.name = name;
    }
}
