// Stand-in for io.flutter.plugin.common.MethodChannel (obfuscated name).
package V9;

import io.flutter.plugin.common.MethodCall;

public class s_2 {
    public final g_2 messenger;
    public final String name;

    public s_2(g_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** MethodChannel(messenger, name, codec, taskQueue): the stand-in messenger passes calls as objects. */
    public s_2(g_2 messenger, String name, Object codec, Object taskQueue) {
        this(messenger, name);
    }

    /** setMethodCallHandler. */
    public void b(q handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    /** invokeMethod. */
    public void a(String method, Object arguments, r_2 callback) {
        messenger.send(name, new MethodCall(method, arguments), callback);
    }
}
