// Stand-in for io.flutter.plugin.editing.i (obfuscated R8 API outline class: NotificationChannel calls).
package io.flutter.plugin.editing;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class i_2 {
    /** A builder on the ordinary-message channel. */
    public static android.app.Notification.Builder t(android.content.Context context) {
        return new android.app.Notification.Builder(context, "chatapp_messages");
    }

    /** Outlined builder setter whose value R8 hid; the builder keeps its default. */
    public static void w(android.app.Notification.Builder builder) {
    }

    /** Outlined channel setter whose value R8 hid; the channel keeps its default. */
    public static void D(NotificationChannel channel) {
    }

    public static NotificationChannel v(NotificationManager manager) {
        return manager.getNotificationChannel("chatapp_messages");
    }

    public static NotificationChannel z() {
        return new NotificationChannel("chatapp_messages", "Messages", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void x(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /** Looks up the call channel (MainActivity, LocalNotificationManager). */
    public static NotificationChannel c(NotificationManager manager) {
        return manager.getNotificationChannel("brightchat_calls_local_v1");
    }

    /** Builds the call channel that LocalNotificationManager posts incoming calls on. */
    public static NotificationChannel b() {
        return new NotificationChannel("brightchat_calls_local_v1", "Calls", NotificationManager.IMPORTANCE_HIGH);
    }

    /** Outlined channel setters whose values R8 hid; the channel keeps its defaults. */
    public static void l(NotificationChannel channel) {
    }

    public static void A(NotificationChannel channel) {
    }

    public static void B(NotificationChannel channel) {
    }

    /** Notification.Builder on the call-invite channel (NotificationDispatchHandler). */
    public static android.app.Notification.Builder a(android.content.Context context) {
        return new android.app.Notification.Builder(context, "peltatro_call_invite");
    }

    /** Outlined builder setter whose value R8 hid; the builder keeps its default. */
    public static void k(android.app.Notification.Builder builder) {
    }

    /** The call-invite channel (NotificationDispatchHandler.createNotificationChannel). */
    public static NotificationChannel u() {
        return new NotificationChannel("peltatro_call_invite", "Calls", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void C(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
