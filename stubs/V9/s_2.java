// Stand-in for io.flutter.plugin.common.MethodChannel (obfuscated name).
package V9;

import app.channel.ChannelCodec;

import io.flutter.plugin.common.MethodCall;

public class s_2 {
    public final g_2 messenger;
    public final String name;
    /** The JSON method codec, or null for the standard one (the messenger carries its values as they are). */
    private final ChannelCodec json;

    public s_2(g_2 messenger, String name) {
        this(messenger, name, null, null);
    }

    /** MethodChannel(messenger, name, codec, taskQueue). */
    public s_2(g_2 messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.json = codec instanceof ChannelCodec ? (ChannelCodec) codec : null;
    }

    /** setMethodCallHandler: with the JSON codec the handler gets org.json arguments and its replies are encoded. */
    public void b(q handler) {
        if (json == null || handler == null) {
            messenger.setMethodCallHandler(name, handler);
            return;
        }
        messenger.setMethodCallHandler(name, (call, result) -> handler.onMethodCall(json.decodeMethodCall(call), new r_2() {
            @Override
            public void success(Object value) {
                result.success(json.encode(value));
            }

            @Override
            public void error(String code, String message, Object details) {
                result.error(code, message, json.encode(details));
            }

            @Override
            public void notImplemented() {
                result.notImplemented();
            }
        }));
    }

    /** invokeMethod. */
    public void a(String method, Object arguments, r_2 callback) {
        messenger.send(name, new MethodCall(method, json == null ? arguments : json.encode(arguments)), callback);
    }
}
