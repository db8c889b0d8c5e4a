package app.dispatch;

import V9.r_2;

/**
 * Main-thread failure reply of a notification runtime call. Kind 7 is the only kind in use.
 */
public final class RuntimeFailureReply implements Runnable {
    public final int kind;
    public final Object result;

    public RuntimeFailureReply(int kind, Object result) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void run() {
        ((r_2) result).error("storage_failed", "Notification runtime operation failed", null);
    }
}
