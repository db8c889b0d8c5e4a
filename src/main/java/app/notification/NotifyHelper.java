package app.notification;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.text.CompiledRegex;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * State of the notification_runtime channel: the bound engine and its generation, the app's
 * foreground flag and the target the user is looking at, plus the channel's argument checks and
 * its single worker.
 */
public final class NotifyHelper {
    private NotifyHelper() {}

    /** Guards activeBinding, generation, appForeground and visibleTarget. */
    public static final Object lock = new Object();
    public static volatile EngineBinding activeBinding;
    public static long generation;
    public static boolean appForeground;
    public static NotificationTarget visibleTarget;

    public static final CompiledRegex sessionIdPattern = new CompiledRegex("^[0-9a-f]{32}$");
    public static final Set<String> contextKeys = keys("appForeground", "visibleTarget");
    public static final Set<String> cancelKeys = keys("event");
    public static final Set<String> ownerKeys = keys("userId", "authEpoch", "authSessionId");
    public static final Set<String> submitKeys = keys("event", "appForeground", "visibleTarget", "localContext");
    public static final Set<String> eventFieldNames = keys("event");

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private static Set<String> keys(String... names) {
        return new LinkedHashSet<>(Arrays.asList(names));
    }

    /** True while the binding is the one bound last: same engine and generation. */
    public static boolean isCurrent(EngineBinding binding) {
        EngineBinding current = activeBinding;
        return current != null && current.engine == binding.engine && current.generation == binding.generation;
    }

    /** The arguments as a map when they are one whose keys all come from the given set, else null. */
    public static Map argumentMap(Object arguments, Set keys) {
        if (!(arguments instanceof Map)) return null;
        Map map = (Map) arguments;
        for (Object key : map.keySet()) {
            if (!(key instanceof String) || !keys.contains(key)) return null;
        }
        return map;
    }

    /** The reply map of a runtime call: its status and whether the journal holds the event. */
    public static Map buildOutcome(String status, boolean journaled) {
        Map<String, Object> outcome = new HashMap<>();
        outcome.put("status", status);
        outcome.put("journaled", journaled);
        return outcome;
    }

    /** Call events go to the call presenter, everything else to the message presenter. */
    public static NotificationHandler routeFor(NotificationEvent event) {
        return event.kind == MessageCategory.RTC_PRIVATE || event.kind == MessageCategory.RTC_GROUP
                ? NotificationDispatchHandler.callHandler
                : NotificationDispatchHandler.messageHandler;
    }

    /**
     * Runs the task on the worker and replies on the main thread, or answers stale_engine once the
     * binding has been replaced.
     */
    public static void dispatch(EngineBinding binding, V9.r_2 result, za.a_2 task) {
        worker.execute(() -> {
            Object value;
            try {
                value = task.b();
            } catch (NotificationStateException failure) {
                mainHandler.post(() -> result.error(failure.key, String.valueOf(failure.getMessage()), null));
                return;
            } catch (Throwable failure) {
                Log.e("QlNotificationRuntime", "notification runtime operation failed", failure);
                mainHandler.post(() -> result.error("storage_failed", "Notification runtime operation failed", null));
                return;
            }
            mainHandler.post(() -> {
                if (isCurrent(binding)) {
                    result.success(value);
                } else {
                    result.error("stale_engine", "Notification runtime is stale", null);
                }
            });
        });
    }
}
