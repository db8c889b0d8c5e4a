package app.dispatch;

import V9.r_2;

import app.journal.ChannelBinding;
import app.journal.NotificationJournal;
import app.notification.EngineBinding;
import app.notification.NotifyHelper;

/**
 * Main-thread step of the notification channels, chosen by kind. Kind 21 runs second only while
 * first is still the current runtime binding; kind 26 answers a failed journal call on second,
 * or "stale_engine" once first is no longer the current journal binding.
 */
public final class MainThreadStep implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MainThreadStep(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 21:
                // A reply for a runtime that has been replaced is dropped.
                if (NotifyHelper.isCurrent((EngineBinding) first)) {
                    ((Runnable) second).run();
                }
                return;
            default:
                r_2 result = (r_2) second;
                if (NotificationJournal.isCurrentOwner((ChannelBinding) first)) {
                    result.error("storage_failed", "Notification journal operation failed", null);
                } else {
                    result.error("stale_engine", "Notification journal channel is stale", null);
                }
                return;
        }
    }
}
