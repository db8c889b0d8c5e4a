// Stand-in for an AndroidX executor helper: the main-thread executor.
package common;

import android.os.Handler;
import android.os.Looper;

import executor.MainThreadExecutor;

public final class Executors2 {
    public static MainThreadExecutor getMainThreadExecutor() {
        return new MainThreadExecutor(new Handler(Looper.getMainLooper()));
    }
}
