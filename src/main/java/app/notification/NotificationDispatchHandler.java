/*
 * Presents and removes local notifications through LocalNotificationManager, with mode picking the
 * EventKind: 0 sends INCOMING_CALL and any other value sends MESSAGE. callHandler and
 * messageHandler are the two shared instances. present reads two strings and an optional Long from
 * the envelope's presentation object, builds a URI from the envelope owner and hands these to
 * presentRuntimeNotification. dismiss cancels the system notification and clears its stored entry
 * while holding the journal lock. The static helpers build a ringtone-style call notification,
 * register its channel on Android O and later, and empty an Intent.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.journal.NotificationJournal;
import app.journal.RuntimeNotificationJournalTicket;
import kotlin.jvm.internal.Intrinsics;
import com.peltatro.peltatro_im.R;
import com.peltatro.peltatro_im.notifications.LocalNotificationDismissReceiver;

/**
 * 本地通知处理器：mode 为 0 时处理通话邀请，其余处理消息。
 */
public final class NotificationDispatchHandler implements NotificationHandler {

    /**
     * Shared instance whose present sends EventKind.INCOMING_CALL and no number.
     */
    public static final NotificationDispatchHandler callHandler =
            new NotificationDispatchHandler(0);

    /**
     * Shared instance whose present sends EventKind.MESSAGE and the clamped number from the
     * presentation.
     */
    public static final NotificationDispatchHandler messageHandler =
            new NotificationDispatchHandler(1);

    /**
     * Read by present and dismiss to choose a branch. 0 selects the call branch, and every other
     * value falls to default.
     */
    public final int mode;

    public NotificationDispatchHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Empties the given Intent in place by dropping its extras, data, action and component, so the
     * same object no longer targets anything. A null intent throws NullPointerException.
     */
    public static final void clearIntent(final Intent intent) {
        Ja.e_2 ticketPattern = LocalNotificationDismissReceiver.TICKET_PATTERN;
        intent.replaceExtras((Bundle) null);
        intent.setData((Uri) null);
        intent.setAction((String) null);
        intent.setComponent(null);
    }

    public static Notification buildNotification(Context context,
                                                 PendingIntent openIntent,
                                                 PendingIntent dismissIntent) {
        Notification.Builder builder;
        // On Android O and later the builder comes from a helper that takes the context. Older
        // releases use the plain constructor, because channels do not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = io.flutter.plugin.editing.i_2.a(context);
        } else {
            builder = new Notification.Builder(context);
        }
        // The text is fixed. CATEGORY_CALL and VISIBILITY_PRIVATE mark the notification as a call
        // whose content is hidden on a secure lock screen. Auto-cancel removes it on tap, and
        // only-alert-once keeps updates silent. openIntent fires on tap and dismissIntent when the
        // user removes the notification.
        builder.setSmallIcon(R.drawable.message)
                .setContentTitle("Acme")
                .setContentText("你有一个通话邀请")
                .setStyle(new Notification.BigTextStyle().bigText("你有一个通话邀请"))
                .setCategory(Notification.CATEGORY_CALL)
                .setVisibility(Notification.VISIBILITY_PRIVATE)
                .setAutoCancel(true).setOnlyAlertOnce(true)
                .setContentIntent(openIntent)
                .setDeleteIntent(dismissIntent)
                .setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            io.flutter.plugin.editing.i_2.k(builder);
        } else {
            // Before O there are no channels, so priority, the ringtone on STREAM_RING and
            // vibration are set on the notification itself. The pattern waits 0 ms, vibrates 250
            // ms, pauses 250 ms and vibrates 250 ms.
            builder.setPriority(Notification.PRIORITY_MAX).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), AudioManager.STREAM_RING).setVibrate(new long[]{0L, 250L, 250L, 250L});
        }
        Notification built = builder.build();
        // Fails fast if build() ever returned null.
        Intrinsics.checkNotNullExpressionValue(built, "build(...)");
        return built;
    }

    /**
     * Returns at once below Android O. From O on it registers a channel with the same ringtone and
     * vibration that the pre-O path sets on the notification. If the channel already exists,
     * Android keeps its earlier sound and vibration and only lets the app update name and
     * description.
     */
    public static void createNotificationChannel(final NotificationManager manager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // Ringtone usage with sonification content makes the channel play its sound as a ringtone
        // rather than as an ordinary notification tone.
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        com.dexterous.flutterlocalnotifications.a_2.o();
        final NotificationChannel channel = io.flutter.plugin.editing.i_2.u();
        io.flutter.plugin.editing.i_2.l(channel);
        io.flutter.plugin.editing.i_2.x(channel);
        channel.setVibrationPattern(new long[]{0L, 250L, 250L, 250L});
        channel.setSound(sound, attributes);
        io.flutter.plugin.editing.i_2.A(channel);
        io.flutter.plugin.editing.i_2.B(channel);
        // All settings must be applied to the channel object before this call. Changes made to the
        // object afterwards do not reach the system.
        manager.createNotificationChannel(channel);
    }

    @Override
    public boolean present(final Context context, final NotificationEvent envelope, final LocalNotificationContext localNotificationContext, final RuntimeNotificationJournalTicket ticket) {
        // Both branches check the ticket first. They return false without presenting anything when
        // the envelope has no presentation object.
        switch (this.mode) {
            default: {
                Intrinsics.checkNotNullParameter(ticket, "ticket");
                com.google.firebase.messaging.s_2 presentation = envelope.presentation;
                if (presentation == null) return false;
                LocalNotificationManager localNotificationManager = LocalNotificationManager.INSTANCE;
                String uri = localNotificationContext.buildUri(envelope.owner);
                String title = (String) presentation.b;
                String body = (String) presentation.c;
                EventKind eventKind = EventKind.MESSAGE;
                // The optional Long is clamped from above before the int cast. For example,
                // 5000000000 becomes 2147483647, 42 stays 42, and null is passed on as null.
                Long longValue = (Long) presentation.e;
                Integer i;
                if (longValue != null) {
                    long j = longValue;
                    i = (int) (j > 2147483647L ? 2147483647L : j);
                } else i = null;
                Integer num = i;
                return LocalNotificationManager.presentRuntimeNotification(context, ticket, uri, title, body, eventKind, num);
            }
            case 0: {
                Intrinsics.checkNotNullParameter(ticket, "ticket");
                com.google.firebase.messaging.s_2 presentation = envelope.presentation;
                if (presentation == null) return false;
                LocalNotificationManager localNotificationManager = LocalNotificationManager.INSTANCE;
                // Same URI and the same two strings as the default branch, but with
                // EventKind.INCOMING_CALL and no number.
                return LocalNotificationManager.presentRuntimeNotification(context, ticket, localNotificationContext.buildUri(envelope.owner), (String) presentation.b, (String) presentation.c, EventKind.INCOMING_CALL, null);
            }
        }
    }

    @Override
    public boolean dismiss(final Context context, final RuntimeNotificationJournalTicket ticket) {
        // Both modes run the same dismissal steps.
        switch (this.mode) {
            default: {
                Intrinsics.checkNotNullParameter(ticket, "ticket");
                LocalNotificationManager localNotificationManager = LocalNotificationManager.INSTANCE;
                String ownerAlias = ticket.ownerAlias;
                int notificationId = ticket.notificationId;
                // Holding journalLock makes the owner check, the system cancel and the store clear
                // one step for any other code synchronized on the same lock.
                synchronized (NotificationJournal.journalLock) {
                    // Returns false without cancelling anything when the ticket's owner alias is
                    // not found in the journal.
                    if (!NotificationJournal.ownerExists(context, ownerAlias)) return false;
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getSystemService(NotificationManager.class).cancel(notificationId);
                    // The result is the store's clearNotification result. The system cancel above
                    // has already run regardless of it.
                    return localNotificationManager.getStore(applicationContext).clearNotification(notificationId);
                }
            }
            case 0: {
                Intrinsics.checkNotNullParameter(ticket, "ticket");
                LocalNotificationManager localNotificationManager = LocalNotificationManager.INSTANCE;
                String ownerAlias = ticket.ownerAlias;
                int notificationId = ticket.notificationId;
                synchronized (NotificationJournal.journalLock) {
                    if (!NotificationJournal.ownerExists(context, ownerAlias)) return false;
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getSystemService(NotificationManager.class).cancel(notificationId);
                    return localNotificationManager.getStore(applicationContext).clearNotification(notificationId);
                }
            }
        }
    }
}
