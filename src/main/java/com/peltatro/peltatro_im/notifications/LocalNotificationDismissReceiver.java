/*
 * Checks a dismiss broadcast for a local notification and, if it passes, hands its notification id
 * and ticket to LocalNotificationManager.recordOpen. The intent must carry the expected action and
 * explicit component, with no type, selector, clip data, bounds or categories. It must hold
 * exactly two extras with the required keys, an Integer id accepted by
 * JsonFields.isNegativeInRange, and a ticket matching TICKET_PATTERN. Its data URI must be rebuilt
 * exactly from that ticket. Any mismatch returns silently; once accepted, the intent is cleared
 * whether recordOpen succeeds or throws.
 */
package com.peltatro.peltatro_im.notifications;

import kotlin.jvm.internal.Intrinsics;

import Ja.e_2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;

import app.notification.JsonFields;
import app.notification.NotificationDispatchHandler;
import app.notification.DismissedIntent;
import app.notification.LocalNotificationManager;

import java.util.Iterator;
import java.util.Set;

import ma.h_2;

public final class LocalNotificationDismissReceiver extends BroadcastReceiver {
    /**
     * Allows exactly 64 characters from 0-9 and lowercase a-f, so uppercase hex or a shorter value
     * fails.
     */
    public static final e_2 TICKET_PATTERN = new e_2("^[0-9a-f]{64}$");
    /**
     * Holds exactly two keys; onReceive compares both the extras' count and their names against
     * it.
     */
    public static final Set REQUIRED_EXTRAS = h_2.s(new String[]{"notificationId", "ticket"});

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        DismissedIntent dismissedIntent = null;
        // Accept only the exact explicit intent built for dismissing a local notification.
        if (Intrinsics.areEqual(intent.getAction(), context.getPackageName() + ".notifications.action.DISMISS_LOCAL") &&
            Intrinsics.areEqual(intent.getComponent(), new ComponentName(context.getPackageName(), LocalNotificationDismissReceiver.class.getName())) &&
            (intent.getPackage() == null || Intrinsics.areEqual(intent.getPackage(), context.getPackageName())) &&
            intent.getType() == null &&
            intent.getSelector() == null &&
            intent.getClipData() == null &&
            intent.getSourceBounds() == null &&
            (intent.getCategories() == null || intent.getCategories().isEmpty())
        ) {
            BaseBundle extras = intent.getExtras();
            Set keys = extras != null ? extras.keySet() : null;
            // Equal size plus every key being in the set means the extras are exactly these two.
            // For example, {notificationId, ticket, x} fails the size check, and {notificationId,
            // x} fails the name check.
            if (keys != null && keys.size() == REQUIRED_EXTRAS.size()) {
                Set values = extras.keySet();
                Intrinsics.checkNotNullExpressionValue(values, "keySet(...)");
                boolean hasUnknown = false;
                if (!values.isEmpty()) {
                    Iterator iterator = values.iterator();
                    while (true) {
                        if (!iterator.hasNext()) break;
                        if (!REQUIRED_EXTRAS.contains((String)iterator.next())) {
                            hasUnknown = true;
                            break;
                        }
                    }
                }
                if (!hasUnknown) {
                    Object rawId = extras.get("notificationId");
                    // Only a boxed Integer passes; a Long or String id leaves notificationId null
                    // and drops the intent.
                    Integer notificationId = rawId instanceof Integer ? (Integer)rawId : null;
                    if (notificationId != null) {
                        int value = notificationId.intValue();
                        if (JsonFields.isNegativeInRange(value)) {
                            Object rawTicket = extras.get("ticket");
                            String ticket = rawTicket instanceof String ? (String)rawTicket : null;
                            if (ticket != null) {
                                String validTicket = TICKET_PATTERN.b(ticket) ? ticket : null;
                                if (validTicket != null) {
                                    Uri data = intent.getData();
                                    Uri expected = new Uri.Builder()
                                        .scheme("qlnotification")
                                        .authority("local")
                                        .appendPath("dismiss")
                                        .appendPath(validTicket)
                                        .build();
                                    Intrinsics.checkNotNullExpressionValue(expected, "build(...)");
                                    if (Intrinsics.areEqual(data, expected)) {
                                        dismissedIntent = new DismissedIntent(value, validTicket);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every rejection ends here with dismissedIntent still null, so rejected intents are never
        // passed to clearIntent.
        if (dismissedIntent == null) return;
        try {
            Context appContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
            // Uses the application context rather than the receiver's short-lived one.
            LocalNotificationManager.INSTANCE.recordOpen(appContext, dismissedIntent.notificationId, dismissedIntent.ticket);
        } catch (Throwable failure) {
            Log.w("QlLocalNotificationDismiss", "local notification dismiss was rejected", failure);
        } finally {
            NotificationDispatchHandler.clearIntent(intent);
        }
    }

}
