// Stand-in for a class of AndroidX WorkManager/Room (obfuscated name).
package X2;

public class w_2 {
    /** tagWithPrefix: WorkManager's log tags are "WM-" plus at most 23 characters. */
    public static String g(String tag) {
        String full = "WM-" + tag;
        return full.length() > 23 ? full.substring(0, 23) : full;
    }

    public static w_2 e() {
        return new w_2();
    }

    /** debug. */
    public void a(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /** warning. */
    public void h(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
