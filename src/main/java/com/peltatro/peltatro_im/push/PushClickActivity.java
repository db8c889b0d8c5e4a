/*
 * Handles a tap on a self-built push notification and finishes in every path. It first refuses to
 * work unless the push runtime is enabled, consented and initialized. It then reads the MPPushMsg
 * only from a strictly shaped explicit intent and checks that the message belongs to the desired
 * owner and to the tracked notification. The click is routed either through RTC handling or
 * through a PushClickHandler run under the desired alias. A ResultHolder shared by the
 * ClickCallback and the handler carries the persistence result, which decides receipt recovery,
 * analytics and whether MainActivity is brought up.
 */
package com.peltatro.peltatro_im.push;

import runtime.ResultHolder;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alipay.pushsdk.data.MPPushMsg;
import com.peltatro.peltatro_im.MainActivity;
import com.peltatro.peltatro_im.PeltatroApplication;

import callbacks.ClickCallback;

import app.startup.PrivacyConsentStore;
import app.startup.ApiCompat;

import java.util.Collections;

import app.journal.RemoteNotificationRegistry;
import app.journal.MpPushParser;
import app.journal.PushOpenedReporter;
import app.journal.PersistResult;
import app.journal.RtcCancelOutcome;
import app.journal.NotificationChoice;
import app.journal.PushStateStore;
import app.journal.PushClickHandler;

import na.f_2;

/**
 * 承接推送通知点击：校验 Intent 与消息归属后处理点击，成功时拉起主页。
 */
public final class PushClickActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PeltatroApplication application = getApplicationContext() instanceof PeltatroApplication
                ? (PeltatroApplication) getApplicationContext() : null;
        // If any precondition fails, the intent is cleared and the activity finishes before the
        // extras are read, so nothing in the notification is parsed.
        if (application == null || !application.fcmEnabled || !application.isPushRole()
                || !PrivacyConsentStore.isConsentGranted(application)
                || !application.initializePushByRole()) {
            setIntent(new android.content.Intent());
            Log.w("QlPush", "event=push-click-runtime-rejected");
            finish();
            return;
        }
        android.content.Intent intent = getIntent();
        boolean foreground = false;
        MPPushMsg msg = null;
        if (intent != null) {
            try {
                // The shape check runs inside the try, so a failure while reading the extras
                // bundle also ends in the catches below.
                if (isSelfBuiltPushClickIntent(intent)) {
                    // From API 33 the message is read through ApiCompat; older releases use the
                    // untyped getParcelableExtra, cast to MPPushMsg.
                    msg = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? (MPPushMsg) ApiCompat.getPushMessage(intent)
                            : (MPPushMsg) intent.getParcelableExtra("mp_push_msg");
                }
            } catch (android.os.BadParcelableException ignored) {
                // BadParcelableException is a RuntimeException, so it must be caught first to get
                // its own log event; either way msg stays null and nothing is launched.
                Log.w("QlPush", "event=push-click-parcel-rejected");
            } catch (RuntimeException ignored) {
                Log.w("QlPush", "event=push-click-intent-rejected");
            }
        }
        if (msg != null) {
            MpPushParser parser = MpPushParser.INSTANCE;
            String pushUserId = parser.getRecipientUserId(msg);
            // The recipient id in the message must match the owner that PushStateStore expects; on
            // a mismatch only a log line is written.
            if (!PushStateStore.hasDesiredOwner(getApplicationContext(), pushUserId)) {
                Log.w("QlPush", "event=push-click-owner-mismatch");
            } else {
                f_2 capabilityPayload =
                        parser.buildCapabilityPayload(msg, null);
                if (capabilityPayload != null) {
                    // A false result means the tap does not match the tracked notification, which
                    // is logged as a generation mismatch, and the click is dropped.
                    if (!RemoteNotificationRegistry.handleInteraction(getApplicationContext(),
                            msg, intent.getData(), NotificationChoice.CLICKED)) {
                        Log.w("QlPush", "event=push-click-generation-mismatch");
                    } else {
                        // Clamped to at least 1, so a clock reading of 0 or below still yields a
                        // positive timestamp of 1.
                        long acceptedAtMs = Math.max(System.currentTimeMillis(), 1L);
                        ResultHolder resultHolder = new ResultHolder();
                        ClickCallback launchRoute = new ClickCallback(this, capabilityPayload, resultHolder, 1);
                        // RTC pushes are handled here with launchRoute as the callback; only a
                        // NOT_RTC outcome goes on to the journaled click path.
                        RtcCancelOutcome rtc = RemoteNotificationRegistry.handleSelfBuiltRtcPush(
                                getApplicationContext(), msg, NotificationChoice.CLICKED,
                                acceptedAtMs, launchRoute);
                        boolean accepted;
                        if (rtc == RtcCancelOutcome.NOT_RTC) {
                            Boolean enqueued = (Boolean) PushStateStore.withDesiredAlias(
                                    getApplicationContext(), pushUserId,
                                    new PushClickHandler(this,
                                            msg, intent, acceptedAtMs,
                                            resultHolder, capabilityPayload,
                                            launchRoute));
                            // Only an explicit TRUE counts; a null or FALSE result from
                            // withDesiredAlias rejects the click.
                            accepted = Boolean.TRUE.equals(enqueued);
                        } else if (resultHolder.value != null) {
                            accepted = true;
                        } else {
                            Log.w("QlPush", "event=push-click-lifecycle-rejected");
                            accepted = false;
                        }
                        // A FAILED persistence result keeps MainActivity from being brought up
                        // even when the click was accepted.
                        if (accepted && resultHolder.value != PersistResult.FAILED) {
                            Context appContext = getApplicationContext();
                            if (!PushStateStore.recoverRtcOpenedReceipts(appContext)) {
                                Log.w("QlPush", "event=push-click-receipt-recovery-deferred");
                            }
                            // The open event is reported only when the click was persisted; other
                            // results that are not FAILED still bring up the app without
                            // analytics.
                            if (resultHolder.value == PersistResult.PERSISTED) {
                                RemoteNotificationRegistry.reportPushAnalytics(msg, "open",
                                        PushOpenedReporter.INSTANCE);
                            }
                            foreground = true;
                        }
                    }
                }
            }
        }
        // 清除已处理的 Intent。
        setIntent(new android.content.Intent());
        if (foreground) {
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity through onNewIntent and
            // clears activities above it, instead of creating another instance.
            android.content.Intent home = new android.content.Intent(this, MainActivity.class)
                    .setAction(android.content.Intent.ACTION_MAIN)
                    .addCategory(android.content.Intent.CATEGORY_LAUNCHER)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (home != null) startActivity(home);
        }
        finish();
    }

    public final boolean isSelfBuiltPushClickIntent(
            @NonNull android.content.Intent intent) {
        if (!(getPackageName() + ".push.action.OPEN_SELF_BUILT")
                .equals(intent.getAction())) return false;
        // 只接受显式指向本类、无 selector/ClipData/category 且仅携带推送消息的 Intent。
        android.content.ComponentName component = intent.getComponent();
        String requiredExtra = "mp_push_msg";
        // For example, extras holding mp_push_msg plus any other key fail the exact key-set
        // comparison, and so does an intent with no extras.
        return PushClickActivity.class.getName()
                .equals(component != null ? component.getClassName() : null)
                && intent.getSelector() == null
                && intent.getClipData() == null
                && (intent.getCategories() == null || intent.getCategories().isEmpty())
                && (intent.getExtras() != null
                && intent.getExtras().keySet().equals(Collections.singleton(requiredExtra)));
    }
}
