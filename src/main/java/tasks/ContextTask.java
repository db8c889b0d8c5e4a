package tasks;

import android.content.Context;

import app.journal.PushStateStore;

/**
 * Runs on the push executor after the push channel is bound: tells the new binding when opened
 * events are waiting.
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        PushStateStore.notifyIfOpenedPending(context);
    }
}
