// Stand-in for the Alipay transport utility (decompiled as app.media.signature.JsonUtils): task posting and JSON parsing.
package app.media.signature;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(1);

    public static void post(Runnable task) { EXECUTOR.execute(task); }
    public static void execute(Runnable task) { EXECUTOR.execute(task); }
    public static void schedule(Runnable task) { EXECUTOR.execute(task); }
    public static void schedule(Runnable task, long delay, TimeUnit unit) { EXECUTOR.schedule(task, delay, unit); }

    public static void put(app.net.RequestDispatcher holder, String name, String value) {
        if (holder != null) holder.setValue(name, value);
    }

    public static String get(app.net.RequestDispatcher holder, String name) {
        return holder == null ? null : holder.getValue(name);
    }

    public static JSONObject parseObject(String json) {
        if (json == null || json.isEmpty()) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
