// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N6;

public class x6_2 {
    /** checkMainThread. */
    public static void a() {
        if (!b()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /** isMainThread. */
    public static boolean b() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }
}
