// Stand-in for a class of Firebase (renamed here TransportContext).
package app.transport;

public class TransportContext {
    /** The render to cancel together with a high-availability request. */
    public app.codec.EnvelopeDraft cancelDelegate;

    public static app.builders.CodecCallback builder() {
        return new app.builders.CodecCallback(0);
    }
}
