package com.peltatro.peltatro_im.push;

import android.content.Context;

import bridge.DelegationCallback;

import com.alipay.pushsdk.content.MPPushMsgServiceAdapter;
import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.net.ResultBean;
import com.peltatro.peltatro_im.PeltatroApplication;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import navigation.NavigationRequest;

import notification.NotificationPostCallback;
import notification.NotificationResult;

import org.json.JSONObject;

import pushcore.CallTracker;
import pushcore.CallTrackingResult;
import pushcore.MessageHandlingPolicy;
import pushcore.NavigationResult;
import pushcore.PushCapability;
import pushcore.PushMessageParser;
import pushcore.PushRegistry;
import pushcore.RemoteRtcTerminalReconciler;
import pushcore.RtcSignalClassification;
import pushcore.RtcSignalClassifier;
import pushcore.RtcSignalKind;
import pushcore.RtcTerminalEvent;
import pushcore.RtcTerminalStatus;
import pushcore.TokenChangeNotifier;

import rtc.TerminalEventCallback;

import runtime.RuntimeGate;

import sync.TokenReconcileTask;

/**
 * Push SDK callbacks. Each one first checks canServePushRuntime and does nothing further when it
 * fails.
 */
public final class PeltatroPushMsgService extends MPPushMsgServiceAdapter {
    @Override
    public void onCreate() {
        super.onCreate();
        PeltatroApplication application = appContextOrNull();
        if (!canServePushRuntime(application)) {
            android.util.Log.w("QlPush", "event=push-service-runtime-rejected");
            return;
        }
        // A false result is only logged, so service creation never fails because of
        // reconciliation.
        if (!RemoteRtcTerminalReconciler.reconcile(getApplicationContext())) {
            android.util.Log.w("QlPush", "event=remote-rtc-terminal-reconcile-deferred");
        }
    }

    @Override
    public boolean onMessageReceive(MPPushMsg msg) {
        PeltatroApplication application = appContextOrNull();
        // The runtime gate is checked before the null check, so both cases return true with no
        // further work.
        if (!canServePushRuntime(application) || msg == null) return true;
        PushMessageParser codec = PushMessageParser.INSTANCE;
        String owner = codec.ownerOf(msg);
        // Messages addressed to anyone but the current owner are dropped.
        if (!PushRegistry.isCurrentOwner(getApplicationContext(), owner)) {
            android.util.Log.w("QlPush", "event=message-owner-mismatch");
            return true;
        }
        android.util.Log.i("QlPush", "event=message-accepted");
        Map<?, ?> extraMap = codec.extraMapOf(msg);
        Map<String, Object> content;
        // A message without an extra map is rejected outright, whatever its other fields hold.
        if (extraMap != null) {
            content = new LinkedHashMap<>();
            // Ids are clipped to 256 and text fields to 4096. The extra map is not clipped, so
            // only the size check below bounds it.
            content.put("msgId", PushMessageParser.clip(256, msg.getId()));
            content.put("title", PushMessageParser.clip(4096, msg.getTitle()));
            content.put("content", PushMessageParser.clip(4096, msg.getContent()));
            content.put("action", msg.getAction());
            content.put("url", PushMessageParser.clip(4096, msg.getUrl()));
            content.put("silent", msg.isSilent());
            content.put("extraMap", extraMap);
            // Payloads whose JSON form exceeds 32 KiB are rejected.
            try {
                // The limit counts UTF-8 bytes, not characters. For example, 20,000 two-byte
                // characters make 40,000 bytes, which is over 32,768. Any serialization failure
                // also rejects.
                byte[] bytes = new JSONObject(content).toString().getBytes(StandardCharsets.UTF_8);
                if (bytes.length > 32768) {
                    content = null;
                }
            } catch (Throwable error) {
                content = null;
            }
        } else {
            content = null;
        }
        if (content == null) {
            android.util.Log.w("QlPush", "event=message-payload-rejected");
            return true;
        }
        PushCapability communicationCapability = PushMessageParser.capabilityOf(msg);
        msg.isSilent();
        System.currentTimeMillis();
        MessageHandlingPolicy policy = MessageHandlingPolicy.CONSUME_IN_APP;
        MessageHandlingPolicy delegateToSdk = MessageHandlingPolicy.DELEGATE_TO_SDK;
        if (policy == delegateToSdk && communicationCapability != null) {
            Object delegated = PushRegistry.callForOwner(getApplicationContext(), owner,
                    new DelegationCallback(16, this, communicationCapability));
            if (Boolean.TRUE.equals(delegated)) {
                android.util.Log.i("QlPush", "event=capability-message-delegated");
                return false;
            }
        }
        Context appContext = getApplicationContext();
        // A terminal RTC signal without an event or a String recipient yields UNAVAILABLE.
        RtcSignalClassification classification = RtcSignalClassifier.classify(content);
        RtcTerminalStatus remoteTerminalOutcome = null;
        if (classification.kind == RtcSignalKind.TERMINAL) {
            RtcTerminalEvent terminal = classification.terminalEvent;
            if (terminal == null) remoteTerminalOutcome = RtcTerminalStatus.UNAVAILABLE;
            else {
                Map<?, ?> extra = content.get("extraMap") instanceof Map ? (Map<?, ?>) content.get("extraMap") : null;
                Object recipient = extra == null ? null : extra.get("recipientUserId");
                if (!(recipient instanceof String)) remoteTerminalOutcome = RtcTerminalStatus.UNAVAILABLE;
                else {
                    Context ownerScoped = appContext.getApplicationContext();
                    remoteTerminalOutcome = (RtcTerminalStatus) PushRegistry.callForOwner(ownerScoped,
                            (String) recipient, new TerminalEventCallback(15, ownerScoped, terminal));
                    // A null result from the owner call is recorded as STALE_OWNER.
                    if (remoteTerminalOutcome == null) remoteTerminalOutcome = RtcTerminalStatus.STALE_OWNER;
                }
            }
        }

        // Every accepted payload is emitted, terminal signals included, before any notification is
        // considered.
        PushRegistry.emit("onArrived", content);
        // A terminal outcome of any kind suppresses notification posting.
        if (remoteTerminalOutcome != null) {
            android.util.Log.i("QlPush", "event=remote-rtc-terminal-handled status=" + remoteTerminalOutcome.label());
        } else if (!msg.isSilent()) {
            Context presentContext = getApplicationContext();
            CallTrackingResult tracking = CallTracker.evaluate(content);
            NotificationResult result;
            // INVALID counts as handled without posting anything.
            switch (tracking.state) {
                case INVALID:
                    result = NotificationResult.HANDLED;
                    break;
                case UNTRACKED:
                    if (tracking.callId == null) {
                        result = NotificationResult.NOT_APPLICABLE;
                        break;
                    }
                    // An untracked message that still names a call is posted like a tracked one.
                case TRACKED: {
                    String recipient = recipientUserIdOf(content);
                    // Without a recipient nothing is posted, yet the message still counts as
                    // handled.
                    if (recipient != null) {
                        Context ownerScoped = presentContext.getApplicationContext();
                        PushRegistry.runForOwner(ownerScoped, recipient,
                                new NotificationPostCallback(ownerScoped, msg, content, 0));
                    }
                    result = NotificationResult.HANDLED;
                    break;
                }
                default:
                    // Any state besides the three listed is treated as a programming error.
                    throw new IllegalStateException();
            }
            // Messages that name no call are posted through the same owner-scoped path, with 1
            // rather than 0 as the final argument.
            if (result == NotificationResult.NOT_APPLICABLE) {
                Context ownerScoped = getApplicationContext().getApplicationContext();
                String recipient = recipientUserIdOf(content);
                if (recipient != null) {
                    PushRegistry.runForOwner(ownerScoped, recipient,
                            new NotificationPostCallback(ownerScoped, msg, content, 1));
                }
            }
        }
        // False is returned only when delegation succeeds. Every other path, including rejection,
        // returns true.
        return true;
    }

    @Override
    public void onTokenReceive(String token) {
        PeltatroApplication application = appContextOrNull();
        // Null and empty tokens are ignored before anything is logged.
        if (!canServePushRuntime(application)
                || token == null
                || token.isEmpty()) return;
        android.util.Log.i("QlPush", "event=token-received");
        Context appContext = getApplicationContext().getApplicationContext();
        Context ownerContext = appContext.getApplicationContext();
        PeltatroApplication ownerApplication = ownerContext instanceof PeltatroApplication
                ? (PeltatroApplication) ownerContext : null;
        // The gate is evaluated again against the owner-scoped context. Failing it drops the
        // token.
        if (!canServePushRuntime(ownerApplication)) {
            android.util.Log.w("QlPush", "event=mpaas-token-runtime-rejected");
            return;
        }
        // An invalid token falls through to the same error log as a failed write.
        if (PushRegistry.isValidToken(token)) {
            boolean committed;
            // The write is serialized on TOKEN_LOCK. commit() is synchronous, so listeners are
            // told only after the token is persisted.
            synchronized (PushRegistry.TOKEN_LOCK) {
                committed = PushRegistry.preferences(appContext).edit().putString("token", token).commit();
            }
            if (committed) {
                TokenChangeNotifier.dispatch(appContext);
                android.util.Log.i("QlPush", "event=token-received");
                // A busy reconciler does not undo the save or the emit below.
                if (!PushRegistry.bindingReconciler.trySchedule(new TokenReconcileTask(appContext, 7))) {
                    android.util.Log.w("QlPush", "token reconcile deferred because binding reconciler is busy");
                }
                PushRegistry.emit("onToken", Collections.singletonMap("token", token));
                return;
            }
        }
        android.util.Log.e("QlPush", "token persistence failed");
    }

    @Override
    public void onChannelTokenReceive(String token, PushOsType type) {
        PeltatroApplication application = appContextOrNull();
        if (!canServePushRuntime(application)) return;
        // Only the type flag and whether a token is present are logged, never the token itself.
        android.util.Log.i("QlPush", "event=channel-token-received fcm=" + (type == PushOsType.ANDROID)
                + " present=" + (token != null && !token.isBlank()));
    }

    @Override
    public void onChannelTokenReport(ResultBean result) {
        PeltatroApplication application = appContextOrNull();
        if (!canServePushRuntime(application)) return;
        android.util.Log.i("QlPush", "event=channel-token-report received=" + (result != null)
                + " success=" + (result == null ? null : result.success()));
    }

    @Override
    public boolean onChannelMessageClick(MPPushMsg message) {
        PeltatroApplication application = appContextOrNull();
        if (!canServePushRuntime(application) || message == null) return true;
        android.util.Log.i("QlPush", "event=channel-message-click");
        NavigationRequest navigation = PushMessageParser.INSTANCE.toNavigation(message,
                PushMessageParser.capabilityOf(message));
        if (navigation != null) {
            // The app is launched only when navigation did not fail.
            if (PushRegistry.navigate(getApplicationContext(), navigation, null, null, 12) != NavigationResult.FAILED) {
                android.content.Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (intent != null) {
                    // NEW_TASK is required when starting an activity from a service. SINGLE_TOP
                    // with CLEAR_TOP reuses an existing instance instead of stacking a new one.
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                            | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    try {
                        startActivity(intent);
                    } catch (RuntimeException error) {
                        android.util.Log.e("QlPush", "event=channel-click-launch-failed type="
                                + error.getClass().getSimpleName());
                    }
                }
            }
        }
        return true;
    }

    /**
     * A null application fails the gate. All five conditions must hold.
     */
    private static boolean canServePushRuntime(PeltatroApplication application) {
        return application != null
                && application.pushReady
                && application.isPushProcess()
                && RuntimeGate.allows(application)
                && application.isPushAllowed();
    }

    private static String recipientUserIdOf(Map<String, Object> content) {
        Object extra = content.get("extraMap");
        // Null unless extraMap is a Map holding a String recipientUserId.
        Object recipient = extra instanceof Map ? ((Map<?, ?>) extra).get("recipientUserId") : null;
        return recipient instanceof String ? (String) recipient : null;
    }

    private PeltatroApplication appContextOrNull() {
        Context appContext = getApplicationContext();
        // Null when the application context is not a PeltatroApplication.
        return appContext instanceof PeltatroApplication ? (PeltatroApplication) appContext : null;
    }
}
