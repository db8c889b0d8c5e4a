/*
 * Drives SecureStorageHandler's method calls through WorkerTask kind 4 and checks the reply of
 * each call: write, read, readAll, containsKey, delete, deleteAll and an unknown method.
 */
package app.diskcache;

import static org.junit.Assert.assertEquals;

import V9.r_2;


import app.securestorage.SecureStorage;
import app.securestorage.plugin.SecureStorageHandler;

import io.flutter.plugin.common.MethodCall;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecureStorageTest {
    /**
     * The result object turns each reply into one value: the success result, "error:" plus the
     * code, or "notImplemented". The helper returns that value right after run(), so the reply
     * must already have arrived by then.
     */
    private static Object call(Object owner, String method, Map<String, Object> args, int kind) {
        Object[] reply = new Object[1];
        r_2 result = new r_2() {
            public void success(Object r) { reply[0] = r; }
            public void error(String code, String msg, Object details) { reply[0] = "error:" + code; }
            public void notImplemented() { reply[0] = "notImplemented"; }
        };
        MethodCall call = new MethodCall(method, args);
        new WorkerTask(owner, call, result, kind).run();
        return reply[0];
    }

    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Every call carries an empty options map along with its key and value arguments.
        m.put("options", new HashMap<>());
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void secureStorageMethods() {
        // The keystore provider is installed before SecureStorage is created.
        keystore.AndroidKeyStoreProvider.install();
        SecureStorageHandler h = new SecureStorageHandler(new SecureStorage(RuntimeEnvironment.getApplication()));
        assertEquals(null, call(h, "write", args("key", "token", "value", "s3cret"), 4));
        // A write without a value is answered with an error whose code is null.
        assertEquals("error:null", call(h, "write", args("key", "other"), 4));
        assertEquals("s3cret", call(h, "read", args("key", "token"), 4));
        // Reading a missing key succeeds with null rather than an error.
        assertEquals(null, call(h, "read", args("key", "missing"), 4));
        assertEquals(Map.of("token", "s3cret"), call(h, "readAll", args(), 4));
        assertEquals(true, call(h, "containsKey", args("key", "token"), 4));
        call(h, "delete", args("key", "token"), 4);
        assertEquals(false, call(h, "containsKey", args("key", "token"), 4));
        call(h, "write", args("key", "a", "value", "1"), 4);
        call(h, "deleteAll", args(), 4);
        // After deleteAll, readAll returns an empty map, and an unknown method name is answered
        // notImplemented.
        assertEquals(Map.of(), call(h, "readAll", args(), 4));
        assertEquals("notImplemented", call(h, "unknown", args(), 4));
    }
}
