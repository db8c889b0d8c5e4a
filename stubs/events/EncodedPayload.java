// Stand-in for DataTransport EncodedPayload (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package events;

public class EncodedPayload {
    public final encoding.EncodedPayloadType encoding;
    public final byte[] bytes;

    public EncodedPayload(encoding.EncodedPayloadType encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
