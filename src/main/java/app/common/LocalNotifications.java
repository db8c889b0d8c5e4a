/*
 * Posts an ordinary local notification from a validated request and keeps it in step with a
 * NotificationJournal. showNotification rejects the incoming-call profile and sets up a channel on
 * API 26 and above when needed. It then builds the notification with open and dismiss
 * PendingIntents and posts it only once journal.discardPrepared accepts the ticket. If posting
 * fails, it cancels the notification and asks the journal to cancel the ticket, throwing
 * StoreException when that cannot be confirmed.
 */
package app.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import java.util.Objects;

import com.peltatro.peltatro_im.MainActivity;
import com.peltatro.peltatro_im.notifications.LocalNotificationDismissReceiver;
import app.compat.NotificationBuilder;
import app.notification.EventKind;
import app.notification.NotificationJournal;
import app.notification.StoreException;
import app.notification.ValidatedPresentation;

/** Local notification helpers. */
public abstract class LocalNotifications {
  /**
   * Returns true after a successful post, false when the journal declines or a failed post is
   * cleanly undone, and throws otherwise.
   */
  public static boolean showNotification(Context ctx, NotificationJournal journal,
      ValidatedPresentation request) {
    int notificationId = request.notificationId;
    String ticket = request.ticket;
    EventKind eventKind = request.profile;
    if (eventKind == EventKind.INCOMING_CALL) {
      throw new IllegalArgumentException("ordinary presenter does not accept the incoming-call profile");
    }

    ctx = ctx.getApplicationContext();
    NotificationManager notificationManager = Objects.requireNonNull(ctx.getSystemService(NotificationManager.class));
    // Channel setup runs only on API 26 and above, and only when i_2.v returns null for this
    // manager.
    if (Build.VERSION.SDK_INT >= 26 && io.flutter.plugin.editing.i_2.v(notificationManager) == null) {
      final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
      // The channel gets the default notification sound with notification usage and sonification
      // content type.
      final AudioAttributes audioAttributes =
          new AudioAttributes.Builder()
              .setUsage(AudioAttributes.USAGE_NOTIFICATION)
              .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
              .build();
      com.dexterous.flutterlocalnotifications.a_2.o();
      NotificationChannel channel = io.flutter.plugin.editing.i_2.z();
      channel.setSound(soundUri, audioAttributes);
      io.flutter.plugin.editing.i_2.x(channel);
      io.flutter.plugin.editing.i_2.C(channel);
      notificationManager.createNotificationChannel(channel);
    }

    if (eventKind == EventKind.INCOMING_CALL) {
      throw new IllegalArgumentException("ordinary presenter does not accept the incoming-call profile");
    }
    // CALL_OUTCOME requests post at default priority, alert only once and stay silent; all others
    // are high priority with the default notification sound.
    boolean isMissedCall = eventKind == EventKind.CALL_OUTCOME;

    NotificationBuilder b = new NotificationBuilder(ctx, "chatapp_messages");
    // Small icon drawable resource.
    b.notification.icon = 2131165320;
    b.contentTitle = NotificationBuilder.truncate(request.title);
    b.contentText = NotificationBuilder.truncate(request.body);
    b.setFlag(Notification.FLAG_AUTO_CANCEL, true);
    b.contentIntent = buildOpenIntent(ctx, request);
    b.notification.deleteIntent = buildDismissIntent(ctx, request);
    b.priority = isMissedCall ? Notification.PRIORITY_DEFAULT
                              : Notification.PRIORITY_HIGH;
    // With defaults at 0, no platform default sound, vibration or lights are added, so only the
    // sound set below applies.
    b.defaults = 0;
    b.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, isMissedCall);
    if (isMissedCall) {
      b.silent = true;
    } else {
      b.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
    }
    final Number badgeCount = request.badgeCount;
    if (badgeCount != null) {
      b.number = badgeCount.intValue();
    }
    Notification n = b.build();

    // The notification is already built, but it is posted only if the journal accepts this id and
    // ticket; otherwise nothing is shown and false is returned.
    if (!journal.discardPrepared(notificationId, ticket)) {
      return false;
    }

    try {
      notificationManager.notify(notificationId, n);
      return true;
    } catch (Throwable t) {
      // Returning false needs both the cancel and journal.cancelPrepared to succeed; an exception
      // in either marks the outcome unconfirmed.
      boolean confirmed = true;
      try {
        notificationManager.cancel(notificationId);
        confirmed = journal.cancelPrepared(ticket);
      } catch (Throwable ignore) {
        confirmed = false;
      }
      if (confirmed) {
        return false;
      }
      throw new StoreException("local notification presentation is uncertain", t);
    }
  }

  /**
   * The request code equals the notification id, and the data URI includes the ticket, so requests
   * with different tickets never share a PendingIntent.
   */
  public static PendingIntent buildOpenIntent(Context ctx, ValidatedPresentation request) {
    int requestCode = request.notificationId;
    Intent intent = new Intent("com.peltatro.peltatro_im.notifications.action.OPEN_LOCAL");
    intent.setComponent(new ComponentName(ctx.getPackageName(), MainActivity.class.getName()));
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    String ticket = request.ticket;
    intent.setData(buildUri("open", ticket));
    intent.putExtra("notificationId", requestCode);
    // For ticket abc the payload is qlno1:abc.
    intent.putExtra(
        "payload",
        "qlno1:".concat(ticket));
    return PendingIntent.getActivity(
        ctx, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  public static PendingIntent buildDismissIntent(Context ctx, ValidatedPresentation request) {
    int requestCode = request.notificationId;
    Intent intent = new Intent(ctx, LocalNotificationDismissReceiver.class);
    // The broadcast targets LocalNotificationDismissReceiver explicitly and carries the ticket
    // both as an extra and inside its URI.
    intent.setAction(ctx.getPackageName() + ".notifications.action.DISMISS_LOCAL");
    String ticket = request.ticket;
    intent.setData(buildUri("dismiss", ticket));
    intent.putExtra("notificationId", requestCode);
    intent.putExtra("ticket", ticket);
    return PendingIntent.getBroadcast(
        ctx, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  public static Uri buildUri(String operation, String ticket) {
    return new Uri.Builder()
        .scheme("qlnotification")
        .authority("local")
        .appendPath(operation)
        .appendPath(ticket)
        .build();
  }
}
