package state;

import android.os.Handler;
import android.os.Looper;

import app.notification.CallbackRunnable;
import app.notification.ChannelBinding;
import app.notification.NotificationJournal;

/**
 * Runs on the local-notification worker after a binding is published: when the journal already
 * holds opened or dismissed entries, the new binding is told so on the main thread.
 */
public final class JournalState implements Runnable {
    public final int kind;
    public final NotificationJournal registry;
    public final ChannelBinding binding;

    public JournalState(int kind, NotificationJournal registry, ChannelBinding binding) {
        this.kind = kind;
        this.registry = registry;
        this.binding = binding;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        if (registry.hasOpenedEntries()) {
            main.post(new CallbackRunnable(binding, 0));
        }
        if (registry.hasDismissedEntries()) {
            main.post(new CallbackRunnable(binding, 1));
        }
    }
}
