/*
 * Thread that drops itself to the lowest priority and then blocks on its own monitor until
 * interrupted.
 */
package app.ipc;

import android.os.Process;

public final class IdleThread extends Thread {

    public IdleThread(ThreadGroup group, String name) {
        super(group, name);
    }

    // Parks at the lowest priority until interrupted
    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        synchronized (this) {
            try {
                // A notify or a spurious wakeup just loops back into wait, so only an interrupt
                // ends run and the thread.
                while (true) {
                    wait();
                }
            } catch (InterruptedException ignor) {
                // leave quietly
            }
        }
    }
}
