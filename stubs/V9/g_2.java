// Stand-in for io.flutter.plugin.common.BinaryMessenger (obfuscated name): routes calls by channel name.
package V9;

import io.flutter.plugin.common.MethodCall;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class g_2 {
    /** Receives native-to-Dart calls: channel name, call, reply (may be null). */
    public interface DartSide {
        void onCall(String channel, MethodCall call, r_2 reply);
    }

    private final Map<String, q> handlers = new ConcurrentHashMap<>();
    public volatile DartSide dartSide;

    public void setMethodCallHandler(String channel, q handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Dart-to-native: hands the call to the handler bound to the channel, or answers notImplemented. */
    public void call(String channel, MethodCall call, r_2 result) {
        q handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }

    /** Native-to-Dart: hands the call to the Dart side, or drops it when none listens. */
    public void send(String channel, MethodCall call, r_2 reply) {
        DartSide side = dartSide;
        if (side != null) {
            side.onCall(channel, call, reply);
        } else if (reply != null) {
            reply.notImplemented();
        }
    }
}
