// Stand-in for io.flutter.plugin.common.MethodChannel.Result (obfuscated name).
package V9;

public interface r_2 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
