// Stand-in for CameraX's Threads.isMainThread.
package common;

public final class ThreadGuard {
    public static boolean isMainThread() {
        return android.os.Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
