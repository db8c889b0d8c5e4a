package app.journal;

import android.app.NotificationManager;
import android.content.Context;

/** Prepares a notification request for an owner (WorkLambda opcode 15; no caller in this program). */
public final class NotificationPreparer {
    /** Owner aliases are 32 lowercase hex digits, as in the journal. */
    public static final Ja.e_2 SHARED = new Ja.e_2("^[0-9a-f]{32}$");

    /** Returns null for an owner that is not a valid alias. */
    public static PreparedNotification prepare(Context context, NotificationManager manager, String owner,
            NotificationRequest request) {
        if (owner == null || !SHARED.b(owner)) {
            return null;
        }
        return new PreparedNotification(owner, request);
    }
}
