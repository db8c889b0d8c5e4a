package push.bridge;

import android.content.Context;

import app.journal.NotificationJournal;

/**
 * Clears notification state for the channels: 1 runtime clearOwner, 2 the app entering the
 * foreground (the active runtime notification is cancelled), 3 journal clearOwner, 4 an accepted
 * unbind. Answers whether the clear went through.
 */
public final class ClearTask implements za.a_2 {
    public final Context context;
    public final int kind;

    public ClearTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object b() {
        if (kind == 2) {
            return NotificationJournal.cancelActiveNotifications(context);
        }
        return NotificationJournal.clearOwner(context);
    }
}
