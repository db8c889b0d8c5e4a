package app.journal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Guards the identity journal against key resets while the RTC registry still depends on the
 * key, and releases the registry when the journal's recipient changes.
 */
public final class RtcRegistryStore {

    private RtcRegistryStore() {
    }

    /** Locked while the registry holds any call, receipt, terminal or pending teardown. */
    public static boolean isResetLocked(Context context) {
        synchronized (RtcRegistry.lock) {
            SharedPreferences prefs = RtcRegistry.getPreferences(context);
            String json = prefs.getString("rtcRegistryV1", null);
            if (json == null) {
                return false;
            }
            try {
                org.json.JSONObject root = new org.json.JSONObject(json);
                return root.optJSONArray("records") == null || root.getJSONArray("records").length() > 0
                        || root.getJSONArray("terminals").length() > 0 || root.getJSONArray("receipts").length() > 0
                        || root.getJSONArray("teardowns").length() > 0;
            } catch (org.json.JSONException corrupted) {
                return true;
            }
        }
    }

    /** The registry belongs to one recipient at a time: a new recipient tears all of it down. */
    public static boolean releaseRecipient(Context context, String recipientAlias) {
        Context appContext = context.getApplicationContext();
        if (!RtcRegistry.getPreferences(appContext).contains("rtcRegistryV1")) {
            return true;
        }
        NotificationManager manager = appContext.getSystemService(NotificationManager.class);
        return RtcRegistry.teardown(appContext, manager, NotificationJournal.keyCheck(),
                new Teardown(TeardownKind.JOURNAL_OWNER, recipientAlias));
    }
}
