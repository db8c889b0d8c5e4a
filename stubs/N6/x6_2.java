// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N6;

public class x6_2 {
    /** isMainThread. */
    public static boolean b() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }
}
