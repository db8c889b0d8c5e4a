// Stand-in for io.flutter.plugin.common.BinaryMessenger (obfuscated name): routes calls by channel name.
package V9;

import io.flutter.plugin.common.MethodCall;

import java.math.BigInteger;
import java.util.List;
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

    /**
     * Dart-to-native: hands the call to the handler bound to the channel, or answers notImplemented.
     * As MethodChannel does, a handler's RuntimeException is answered as error "error", and a value
     * the standard codec cannot encode fails in success/error.
     */
    public void call(String channel, MethodCall call, r_2 result) {
        encodable(call.arguments);
        q handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(call, new r_2() {
                @Override
                public void success(Object value) {
                    encodable(value);
                    result.success(value);
                }

                @Override
                public void error(String code, String message, Object details) {
                    encodable(details);
                    result.error(code, message, details);
                }

                @Override
                public void notImplemented() {
                    result.notImplemented();
                }
            });
        } catch (RuntimeException e) {
            android.util.Log.e("MethodChannel#" + channel, "Failed to handle method call", e);
            result.error("error", e.getMessage(), null);
        }
    }

    /** Native-to-Dart: hands the call to the Dart side, or drops it when none listens. */
    public void send(String channel, MethodCall call, r_2 reply) {
        encodable(call.arguments);
        DartSide side = dartSide;
        if (side != null) {
            side.onCall(channel, call, reply);
        } else if (reply != null) {
            reply.notImplemented();
        }
    }

    /** StandardMessageCodec.writeValue's types; anything else fails as it does. */
    static void encodable(Object value) {
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                encodable(item);
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                encodable(entry.getKey());
                encodable(entry.getValue());
            }
        } else if (!(value == null || value instanceof Boolean || value instanceof Integer || value instanceof Short
                || value instanceof Byte || value instanceof Long || value instanceof Float || value instanceof Double
                || value instanceof BigInteger || value instanceof CharSequence || value instanceof byte[]
                || value instanceof int[] || value instanceof long[] || value instanceof float[] || value instanceof double[])) {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }
}
