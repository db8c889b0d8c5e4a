// Stand-in for androidx.camera.core.impl.utils.Threads (obfuscated name).
package app.common;

public final class Threads {
    public static void checkMainThread() {
        if (android.os.Looper.getMainLooper() != android.os.Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
