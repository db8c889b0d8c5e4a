// Stand-in for the Alipay login-refresh inspector (descriptive name app.background.LoginRefreshManager): pending work drained under its lock.
package app.background;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LoginRefreshManager {
    public final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean running = new AtomicBoolean();
    public final ReentrantReadWriteLock.WriteLock writeLock = new ReentrantReadWriteLock().writeLock();

    public static void processPending(LoginRefreshManager manager) {
        Runnable r = manager.pending.poll();
        if (r != null) r.run();
    }

    public void cleanUp() {
        pending.clear();
    }

    public void scheduleNext() {
    }
}
