// Stand-in for flutter_secure_storage's method-call handler state (descriptive name).
package app.securestorage.plugin;

import app.securestorage.SecureStorage;

import io.flutter.plugin.common.MethodCall;

import java.util.Map;

public class SecureStorageHandler {
    public final SecureStorage storage;

    public SecureStorageHandler(SecureStorage storage) {
        this.storage = storage;
    }

    public static String getKeyFromCall(SecureStorageHandler handler, MethodCall call) {
        return SecureStorage.PREFIX + "_" + ((Map) call.arguments).get("key");
    }
}
