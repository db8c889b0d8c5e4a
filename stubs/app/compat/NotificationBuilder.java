// Stand-in for androidx.core.app.NotificationCompat.Builder (obfuscated name).
package app.compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public int visibility;
    public int defaults;
    public int number;
    public boolean silent;
    public String category;
    public long timeoutAfterMs;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
    }

    public static CharSequence truncate(CharSequence value) {
        return value != null && value.length() > 5120 ? value.subSequence(0, 5120) : value;
    }

    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    /**
     * The style is ignored in this stub, unlike NotificationCompat.Builder, which keeps it and
     * applies it to the notification when it is built.
     */
    public void setStyle(Object style) {
    }

    public void setSound(Uri sound) {
        notification.sound = sound;
        notification.audioStreamType = -1;
    }

    public Notification build() {
        Notification.Builder b = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setPriority(priority)
                .setVisibility(visibility)
                .setDefaults(defaults)
                .setNumber(number)
                .setCategory(category)
                .setSound(notification.sound)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        if (timeoutAfterMs > 0) {
            b.setTimeoutAfter(timeoutAfterMs);
        }
        if (silent) {
            b.setSilent(true);
        }
        Notification built = b.build();
        built.flags |= notification.flags;
        return built;
    }
}
