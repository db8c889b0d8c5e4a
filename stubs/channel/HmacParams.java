// Stand-in for Flutter's EventChannel: "listen"/"cancel" calls from Dart reach the stream handler; events go back to Dart on the same channel.
package channel;

import io.flutter.plugin.common.MethodCall;

public class HmacParams {
    public final V9.g_2 messenger;
    public final String name;

    /**
     * The codec is ignored, unlike in Flutter, where events are encoded with it.
     */
    public HmacParams(V9.g_2 messenger, String name, Object codec) {
        this.messenger = messenger;
        this.name = name;
    }

    public interface EventSink extends app.channel.EventSinkImpl {
    }

    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            messenger.setMethodCallHandler(name, null);
            return;
        }
        EventSink sink = new EventSink() {
            @Override
            public void success(Object event) {
                messenger.send(name, new MethodCall("success", event), null);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                messenger.send(name, new MethodCall("error", java.util.Arrays.asList(errorCode, errorMessage, errorDetails)), null);
            }
        };
        messenger.setMethodCallHandler(name, (call, result) -> {
            // A second listen here does not first cancel the old stream, as Flutter's EventChannel
            // does.
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, sink);
                result.success(null);
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }
}
