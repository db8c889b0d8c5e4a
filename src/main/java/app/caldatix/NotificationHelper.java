package app.caldatix;

import app.receiver.ServiceActionReceiver;

import app.requests.RequestDispatcher;

import app.views.Logger2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Size;

import com.alipay.pushsdk.BroadcastActionReceiver;
import com.alipay.pushsdk.push.NotificationService;

/**
 * Static wrappers around newer platform calls, each fixing one flag or constant.
 * NotificationChannel exists only from API 26.
 */
public abstract class NotificationHelper {
    public static void registerExportedReceiver(NotificationService notificationService, ServiceActionReceiver receiver, IntentFilter intentFilter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so apps outside this one can send to the receiver.
        notificationService.registerReceiver(receiver, intentFilter, 2);
    }

    public static void registerExportedBroadcastReceiver(NotificationService notificationService, BroadcastActionReceiver broadcastActionReceiver, IntentFilter intentFilter) {
        notificationService.registerReceiver(broadcastActionReceiver, intentFilter, 2);
    }

    public static NotificationChannel createVoiceTestChannel() {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel("mpaas_voice_notice_test", "voice_test", 4);
    }

    public static NotificationChannel createDefaultChannel(String channelName) {
        // Importance 3 is IMPORTANCE_DEFAULT. The id must equal the one set in
        // setDefaultChannelId.
        return new NotificationChannel("mpaas_default", channelName, 3);
    }

    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static OutputConfiguration createOutputConfiguration(Size size, Class cls) {
        return new OutputConfiguration(size, cls);
    }

    public static void setImportantForAutofillYes(Logger2 logger2) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        logger2.setImportantForAutofill(1);
    }

    public static void setDefaultChannelId(Notification.Builder builder) {
        // Must match the id used in createDefaultChannel, or the notification targets a channel
        // that does not exist.
        builder.setChannelId("mpaas_default");
    }

    public static void setVoiceTestDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("voice test");
    }

    public static void setChannelSound(NotificationChannel notificationChannel, Uri uri) {
        // Null audio attributes are passed with the sound URI.
        notificationChannel.setSound(uri, null);
    }

    public static void registerPrivateReceiverOnContext(Context context, RequestDispatcher requestDispatcher, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so only this app can send to the receiver.
        context.registerReceiver(requestDispatcher, intentFilter, 4);
    }

    public static void seekToClosest(MediaPlayer mediaPlayer, long msec) {
        // Mode 3 is MediaPlayer.SEEK_CLOSEST, which seeks to the nearest frame, not only to a sync
        // frame.
        mediaPlayer.seekTo(msec, 3);
    }

    public static void registerPrivateReceiver(NotificationService notificationService, ServiceActionReceiver receiver, IntentFilter intentFilter) {
        // Flag 4 is RECEIVER_NOT_EXPORTED.
        notificationService.registerReceiver(receiver, intentFilter, 4);
    }

    public static void registerPrivateBroadcastReceiver(NotificationService notificationService, BroadcastActionReceiver broadcastActionReceiver, IntentFilter intentFilter) {
        // Flag 4 is RECEIVER_NOT_EXPORTED.
        notificationService.registerReceiver(broadcastActionReceiver, intentFilter, 4);
    }
}
