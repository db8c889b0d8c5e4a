package app.concurrent;

import java.util.concurrent.ThreadFactory;

/** Names the threads of the app's single-thread workers; kind 1 is the local-notification worker. */
public final class WorkerThreadFactory implements ThreadFactory {
    public final int kind;

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "QlLocalNotificationOpen");
        thread.setDaemon(true);
        return thread;
    }
}
