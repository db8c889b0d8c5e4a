/*
 * Reports whether any activity record held by the process's main-thread object is still not
 * stopped. It reflects into the base context's mMainThread field and that object's mActivities
 * map, then reads each record's stopped flag. Both reflective lookups run only on the first call
 * and are cached in static fields, so later calls reuse the same map and only re-read the flags.
 */
package app.process;

import android.content.Context;
import android.content.ContextWrapper;

import com.alipay.mobile.quinox.utils.ReflectUtil;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

/**
 * ActivityThread 当中 Activity 是否为已 stop
 *
 */
public class ActivityStateChecker {

    public static final ActivityStateChecker INSTANCE = new ActivityStateChecker();
    public static Object activityThread;
    public final HashSet entries = new HashSet();
    public static Map<?, ?> activitiesMap;
    
    /**
     * 判断每个 Activity 的 stop 状态
     *
     * @return 是否有未 stop 的
     */
    public static boolean hasUnstoppedActivity(Context context) throws IllegalAccessException, NoSuchFieldException {
        // Once the map is cached, the context argument is not used at all; the thread object is
        // also reused if an earlier call found it but failed to read the map.
        if (activitiesMap == null) {
            if (activityThread == null) {
                // 反射获取 ActivityThread
                activityThread = ReflectUtil.getFieldValue(unwrapContext(context), "mMainThread");
            }
            // 反射获取 activities 集合
            activitiesMap = (Map<?, ?>) ReflectUtil.getFieldValue(activityThread, "mActivities");
        }
        Collection<?> activities = activitiesMap.values();
        if (!activities.isEmpty()) {
            for (final Object activity : activities) {
                // Null records are skipped, so they count as stopped.
                if (activity == null) {
                    continue;
                }
                // The cast unboxes the reflected field; returns on the first record not yet
                // stopped, so an empty map gives false.
                boolean stopped = (boolean) ReflectUtil.getFieldValue(activity, "stopped");
                if (!stopped) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 递归获取 base context
     */
    public static Context unwrapContext(Context context) {
        // Unwraps nested wrappers until a context that is not a ContextWrapper is reached, because
        // mMainThread is read from that innermost object.
        return context instanceof ContextWrapper ? unwrapContext(((ContextWrapper) context).getBaseContext()) : context;
    }
}
