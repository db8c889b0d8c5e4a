// Stand-in for CameraX's thread-priority wrapper runnable (descriptive name push.bridge.WrappedRunnable).
package push.bridge;

import android.os.Process;

public final class WrappedRunnable implements Runnable {
    public final int kind;
    public final Runnable inner;

    public WrappedRunnable(int kind, Runnable inner) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public void run() {
        Process.setThreadPriority(kind == 0 ? Process.THREAD_PRIORITY_DISPLAY : Process.THREAD_PRIORITY_AUDIO);
        inner.run();
    }
}
