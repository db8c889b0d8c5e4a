package app.dispatch;

import app.util.compat.DispatchingTask;

/**
 * Main-thread reply of a notification runtime call. Kind 11 is the only kind in use: it answers
 * first (the channel result) with the value of second (the operation), as DispatchingTask kind 11
 * does.
 */
public final class RuntimeReply implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public RuntimeReply(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        new DispatchingTask(kind, first, second).b();
    }
}
