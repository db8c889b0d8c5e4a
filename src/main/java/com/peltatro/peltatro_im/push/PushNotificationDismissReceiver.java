/*
 * Handles the dismissal of a self-built push notification. It applies the same runtime gate as the
 * click path and accepts only a strictly shaped explicit broadcast. It then checks the message
 * against the tracked notification and records the dismissal either through RTC handling or by
 * running a JournalAction under the desired alias. An ignored event is reported only when that
 * recording succeeded.
 */
package com.peltatro.peltatro_im.push;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alipay.pushsdk.data.MPPushMsg;
import com.peltatro.peltatro_im.PeltatroApplication;

import app.startup.PrivacyConsentStore;
import app.startup.ApiCompat;

import java.util.Collections;

import app.journal.RemoteNotificationRegistry;
import app.journal.MpPushParser;
import app.journal.PushIgnoredReporter;
import app.journal.RtcCancelOutcome;
import app.journal.NotificationChoice;
import app.journal.PushStateStore;
import app.journal.JournalAction;

/** 处理推送通知被关闭的广播：校验 Intent 与消息后记录忽略事件。 */
public final class PushNotificationDismissReceiver extends BroadcastReceiver {
    public PushNotificationDismissReceiver()
    {
    }

    /**
     * The action must be the given context's package name plus .push.action.DISMISS_SELF_BUILT; an
     * intent with extra keys besides mp_push_msg, or with no extras, is rejected.
     */
    public static boolean isSelfBuiltDismissIntent(@NonNull Context context, @NonNull Intent intent) {
        if (!(context.getPackageName() + ".push.action.DISMISS_SELF_BUILT")
                .equals(intent.getAction())) return false;
        ComponentName component = intent.getComponent();
        // 只接受显式指向本类、无 selector/ClipData/category 且仅携带推送消息的 Intent。
        String requiredExtra = "mp_push_msg";
        return PushNotificationDismissReceiver.class.getName()
                .equals(component != null ? component.getClassName() : null)
                && intent.getSelector() == null
                && intent.getClipData() == null
                && (intent.getCategories() == null || intent.getCategories().isEmpty())
                && (intent.getExtras() != null
                && intent.getExtras().keySet().equals(Collections.singleton(requiredExtra)));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The gate checks the application context, not the receiver context, for
        // PeltatroApplication.
        Context appContext = context.getApplicationContext();
        PeltatroApplication application = appContext instanceof PeltatroApplication
                ? (PeltatroApplication) appContext : null;
        if (application == null || !application.fcmEnabled || !application.isPushRole()
                || !PrivacyConsentStore.isConsentGranted(application)
                || !application.initializePushByRole()) {
            Log.w("QlPush", "event=push-dismiss-runtime-rejected");
            return;
        }
        boolean dismissed = false;
        MPPushMsg dismissMsg = null;
        try {
            if (intent != null && isSelfBuiltDismissIntent(context, intent)) {
                dismissMsg = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? (MPPushMsg) ApiCompat.getPushMessage(intent)
                        : (MPPushMsg) intent.getParcelableExtra("mp_push_msg");
                // handleInteraction runs inside the try, so an exception it throws is treated like
                // a malformed intent; a false result also clears dismissMsg.
                if (dismissMsg != null && !RemoteNotificationRegistry.handleInteraction(
                        context, dismissMsg, intent.getData(), NotificationChoice.DISMISSED)) {
                    dismissMsg = null;
                }
            }
        } catch (android.os.BadParcelableException ignored) {
            // BadParcelableException extends RuntimeException and is caught first; both paths
            // leave dismissMsg null, so nothing is recorded.
            Log.w("QlPush", "event=push-dismiss-parcel-rejected");
            dismissMsg = null;
        } catch (RuntimeException ignored) {
            Log.w("QlPush", "event=push-dismiss-intent-rejected");
            dismissMsg = null;
        }
        if (dismissMsg != null) {
            String pushUserId = MpPushParser.INSTANCE.getRecipientUserId(dismissMsg);
            // Clamped to a minimum of 1, as on the click path, so the timestamp is always
            // positive.
            long acceptedAtMs = Math.max(System.currentTimeMillis(), 1L);
            RtcCancelOutcome rtc = RemoteNotificationRegistry.handleSelfBuiltRtcPush(context, dismissMsg,
                    NotificationChoice.DISMISSED, acceptedAtMs, null);
            if (rtc == RtcCancelOutcome.NOT_RTC) {
                Boolean journaled = (Boolean) PushStateStore.withDesiredAlias(context, pushUserId,
                        new JournalAction(context, dismissMsg, intent, acceptedAtMs));
                // As with clicks, only an explicit TRUE from withDesiredAlias counts as journaled.
                dismissed = Boolean.TRUE.equals(journaled);
            } else {
                // For RTC pushes only CAPTURED and UNTRACKED count; any other outcome leaves
                // dismissed false and skips analytics.
                dismissed = rtc == RtcCancelOutcome.CAPTURED || rtc == RtcCancelOutcome.UNTRACKED;
            }
            if (dismissed) {
                RemoteNotificationRegistry.reportPushAnalytics(dismissMsg, "ignored", PushIgnoredReporter.INSTANCE);
            }
        }
    }
}
