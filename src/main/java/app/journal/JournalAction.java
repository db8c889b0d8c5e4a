/*
 * Runs one of two deferred journal actions through the single method a(Object). Which constructor
 * ran fixes the kind, and a() casts the four shared fields back to that variant's types. Kind 0
 * receives a SQLiteDatabase as its argument. It first expires rows as of completedAtMs, then moves
 * one leased journal_record row to newPhase. Kind 1 ignores the argument and hands a
 * PushDismissTask to NotificationJournal.runUnderJournalLock, returning that result as a Boolean.
 */
package app.journal;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.alipay.pushsdk.data.MPPushMsg;

import za.l_2;

public final class JournalAction implements l_2 {
    public final int kind;
    /**
     * subject, value and extra hold different types per kind, so a() only works if kind matches
     * the constructor that filled them; otherwise the casts throw ClassCastException.
     */
    public final Object subject;
    public final Object value;
    public final Object extra;
    public final long completedAtMs;

    public JournalAction(long completedAtMs, LeaseInput lease, String eventAlias, String newPhase) {
        kind = 0;
        this.completedAtMs = completedAtMs;
        subject = lease;
        value = eventAlias;
        extra = newPhase;
    }

    public JournalAction(Context context, MPPushMsg pushMsg, Intent intent, long deletedAtMs) {
        kind = 1;
        subject = context;
        value = pushMsg;
        extra = intent;
        // For kind 1 this field carries the deletion time, which is passed on to PushDismissTask.
        completedAtMs = deletedAtMs;
    }

    @Override
    public Object a(Object argument) {
        switch (kind) {
            case 0: {
                // Completes the record only while this process still holds its lease in the presenting phase.
                LeaseInput lease = (LeaseInput) subject;
                String eventAlias = (String) value;
                String newPhase = (String) extra;
                SQLiteDatabase database = (SQLiteDatabase) argument;
                // Expiry runs on the same database handle before the update, so the update sees
                // rows as of completedAtMs.
                NotificationJournal.expireRows(database, completedAtMs);
                ContentValues values = new ContentValues();
                values.put("phase", newPhase);
                // Clearing the lease columns in the same update that sets the phase releases the
                // lease together with completion.
                values.putNull("lease_id");
                values.putNull("lease_until_ms");
                values.putNull("process_id");
                values.put("completed_at_ms", completedAtMs);

                // The result is true only when exactly one row matched owner, event, lease id,
                // process key and phase; a row already moved, re-leased or expired gives false.
                return (Object) (database.update(
                    "journal_record",
                    values,
                    "owner_alias = ? AND event_alias = ? AND lease_id = ? " +
                    "AND process_id = ? AND phase = ?",
                    new String[] {
                        lease.ownerAlias,
                        eventAlias,
                        lease.leaseId,
                        NotificationJournal.getKeyCheckValue(),
                        "presenting"
                    }
                ) == 1);
            }

            default: {
                Context context = (Context) subject;
                MPPushMsg pushMsg = (MPPushMsg) value;
                Intent intent = (Intent) extra;

                return (Object) ((Boolean) NotificationJournal.runUnderJournalLock(new PushDismissTask(
                    context,
                    pushMsg,
                    intent,
                    completedAtMs
                )));
            }
        }
    }
}
