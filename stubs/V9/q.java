// Stand-in for io.flutter.plugin.common.MethodChannel.MethodCallHandler (obfuscated name).
package V9;

import io.flutter.plugin.common.MethodCall;

public interface q {
    void onMethodCall(MethodCall call, r_2 result);
}
