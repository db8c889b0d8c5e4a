// Stand-in for Flutter's EventChannel.StreamHandler; a merged class that only names the type keeps the refusing defaults.
package channel;

public interface StreamHandler {
    default void onListen(Object arguments, HmacParams.EventSink events) {
        throw new UnsupportedOperationException("not a stream handler");
    }

    default void onCancel(Object arguments) {
        throw new UnsupportedOperationException("not a stream handler");
    }
}
