// Stand-in for a class of Firebase (renamed here TransportContext).
package app.transport;

public class TransportContext {
    public static app.builders.CodecCallback builder() {
        return new app.builders.CodecCallback(0);
    }
}
