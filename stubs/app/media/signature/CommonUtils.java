// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here CommonUtils).
package app.media.signature;

public class CommonUtils {
    /** Debug logging is on only in a debuggable build. */
    public static boolean isDebugMode(Object context) {
        return context instanceof android.content.Context
                && (((android.content.Context) context).getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isSwitchOn(v5.a_2 key) {
        return "T".equalsIgnoreCase(app.transport.ConfigManager.getInstance().getString(key));
    }

    public static String stackTraceOf(Throwable t) {
        return android.util.Log.getStackTraceString(t);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static String getCurProcessName() {
        return android.app.Application.getProcessName();
    }

    public static void dumpThread(Thread thread) {
        StringBuilder sb = new StringBuilder(thread.getName()).append(' ').append(thread.getState());
        for (StackTraceElement e : thread.getStackTrace()) sb.append("\n\tat ").append(e);
        android.util.Log.w("CommonUtils", sb.toString());
    }

    /** Puts json's value under key into map (key -> value) when it is present. */
    public static void collectSwitchId(org.json.JSONObject json, java.util.Map map, String key) {
        if (json == null || isEmpty(key)) return;
        String value = json.optString(key);
        if (!isEmpty(value)) map.put(key, value);
    }
}
