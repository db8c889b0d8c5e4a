package B;

import V9.r_2;

/**
 * Main-thread failure reply of a notification runtime call. Kind 7 is the only kind in use.
 */
public final class q0_2 implements Runnable {
    public final int kind;
    public final Object result;

    public q0_2(int kind, Object result) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void run() {
        ((r_2) result).error("storage_failed", "Notification runtime operation failed", null);
    }
}
