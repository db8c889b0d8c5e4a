/*
 * Answers, for an owner string passed to a(), whether a push message's notification slot in the
 * remote notification registry has no stored lifecycle entry. Both modes hold
 * RemoteNotificationRegistry.LOCK, answer false when the registry is marked broken, and derive the
 * slot id from the owner and the key resolved from message and request. Mode 0 checks only the
 * lifecycle key. Mode 1 first migrates the legacy index, then also requires the slot in the
 * owner's set and in the ordinary-null-data set.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import com.alipay.pushsdk.data.MPPushMsg;
import java.util.Set;
import na.f_2;
import za.l_2;

public final class PushSuppressionCheck implements l_2 {
    /**
     * Set by the constructor chosen: the (message, request, context) order gives 0 and the
     * (context, message, request) order gives 1.
     */
    public final int mode;
    public final Context context;
    public final MPPushMsg message;
    public final f_2 request;

    public PushSuppressionCheck(MPPushMsg message, f_2 request, Context context) {
        this.mode = 0;
        this.message = message;
        this.request = request;
        this.context = context;
    }

    public PushSuppressionCheck(Context context, MPPushMsg message, f_2 request) {
        this.mode = 1;
        this.context = context;
        this.message = message;
        this.request = request;
    }

    @Override
    public final Object a(Object v) {
        switch (this.mode) {
            case 0: {
                MPPushMsg msg = this.message;
                f_2 msg2 = this.request;
                Context context = this.context;
                String owner = (String) v;
                Intrinsics.checkNotNullParameter(owner, "owner");
                synchronized (RemoteNotificationRegistry.LOCK) {
                    if (RemoteNotificationRegistry.registryBroken) return false;
                    String notificationId = String.valueOf(RemoteNotificationRegistry.notificationId(owner, RemoteNotificationRegistry.resolveMessageKey(msg, msg2)));
                    // True only while no lifecycle entry is stored for this notification.
                    return !RemoteNotificationRegistry.registryPrefs(context).contains(RemoteNotificationRegistry.ordinaryLifecycleKey(RemoteNotificationRegistry.ownerKey(owner), notificationId));
                }
            }
            default: {
                f_2 data = this.request;
                String owner2 = (String) v;

                Context context2 = this.context;
                MPPushMsg msg3 = this.message;
                Intrinsics.checkNotNullParameter(owner2, "owner");

                synchronized (RemoteNotificationRegistry.LOCK) {
                    if (RemoteNotificationRegistry.registryBroken) return false;
                    SharedPreferences preferences = RemoteNotificationRegistry.registryPrefs(context2);

                    // A failed migration answers false, so no slot is judged against an unmigrated
                    // index.
                    if (!RemoteNotificationRegistry.migrateLegacyIndex(preferences)) return false;

                    String notificationId = String.valueOf(RemoteNotificationRegistry.notificationId(owner2, RemoteNotificationRegistry.resolveMessageKey(msg3, data)));

                    String ownerKey = RemoteNotificationRegistry.ownerKey(owner2);
                    StoredString lifecycle = RemoteNotificationRegistry.readSlot(preferences, RemoteNotificationRegistry.ordinaryLifecycleKey(ownerKey, notificationId));

                    Ja.e_2 privatePattern = NotificationRouting.privateConversationPattern;
                    Set emptySet = ma.t_2.a;
                    // getStringSet returns the given default when the key is absent, and a null
                    // result also falls back to it, so contains never runs on null.
                    Set<?> hashedSlots = preferences.getStringSet(ownerKey, emptySet);
                    if (hashedSlots == null) hashedSlots = emptySet;
                    boolean hasReversibleSlot = hashedSlots.contains(notificationId);

                    Set<?> hashedNullDataSlots = preferences.getStringSet("ordinary-null-data", emptySet);
                    if (hashedNullDataSlots == null) hashedNullDataSlots = emptySet;
                    // The null-data set holds hashed keys, so the lookup uses hashSlotKey of owner
                    // key and notification id rather than the raw id.
                    boolean hasNullHash = hashedNullDataSlots.contains(RemoteNotificationRegistry.hashSlotKey(ownerKey, notificationId));

                    boolean lifecyclePresent = lifecycle.present;
                    // True only when both set entries exist and no lifecycle value is present; a
                    // missing set entry answers false whatever the lifecycle state.
                    if (!hasReversibleSlot || !hasNullHash) return false;
                    return !lifecyclePresent;
                }
            }
        }
    }
}
