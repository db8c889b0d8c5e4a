/*
 * Handles push callbacks from the mPaaS push SDK for the messaging app. Every callback first
 * passes canServePushRuntime, and the callback does nothing when that check fails. For an incoming
 * message, the service checks that the recipient matches the stored owner and builds a
 * size-limited content map. It then resolves remote RTC terminal events and posts notifications
 * through OwnerFilterFunction under the active alias. A new token is committed to push preferences
 * under PushStateStore.bindingLock before change listeners and a reconcile task run. Clicks on
 * channel messages record an opened event and then bring the app's launch activity forward.
 */
package com.peltatro.peltatro_im.push;

import android.content.Context;

import app.util.compat.LambdaDispatcher;

import com.alipay.pushsdk.content.MPPushMsgServiceAdapter;
import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.net.ResultBean;
import com.peltatro.peltatro_im.PeltatroApplication;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.notification.OwnerFilterFunction;
import app.notification.HandleResult;

import org.json.JSONObject;

import app.journal.CancellationReason;
import app.journal.DelegationMode;
import app.journal.MpPushParser;
import app.journal.MpaasAutomaticDisplayCapabilityEnvelope;
import app.journal.NotificationRouting;
import app.journal.OwnerInfo;
import app.journal.PersistResult;
import app.journal.PushStateStore;
import app.journal.RemoteRtcNotificationIdentity;
import app.journal.RemoteRtcPayloadClassification;
import app.journal.RtcNotificationParser;
import app.journal.RtcRegistry;
import app.journal.SessionPhase;
import app.startup.PrivacyConsentStore;

import na.f_2;
import pushcore.TokenChangeNotifier;

import rtc.TerminalEventCallback;

import push.bridge.ReconcileTask;

public final class PeltatroPushMsgService extends MPPushMsgServiceAdapter {
    @Override
    public void onCreate() {
        super.onCreate();
        PeltatroApplication application = appContextOrNull();
        if (!canServePushRuntime(application)) {
            android.util.Log.w("QlPush", "event=push-service-runtime-rejected");
            return;
        }
        // A false result from the witness cleanup is only logged as deferred, and service creation
        // still completes.
        if (!RtcRegistry.cleanupWitness(getApplicationContext())) {
            android.util.Log.w("QlPush", "event=remote-rtc-terminal-reconcile-deferred");
        }
    }

    @Override
    public boolean onMessageReceive(MPPushMsg msg) {
        PeltatroApplication application = appContextOrNull();
        // Every path in this method returns true except the SDK delegation branch, which returns
        // false.
        if (!canServePushRuntime(application) || msg == null) return true;
        MpPushParser codec = MpPushParser.INSTANCE;
        String owner = codec.getRecipientUserId(msg);
        // The recipient user id taken from the message must match the stored desired owner, so a
        // push meant for another account is dropped before its payload is read.
        if (!PushStateStore.hasDesiredOwner(getApplicationContext(), owner)) {
            android.util.Log.w("QlPush", "event=message-owner-mismatch");
            return true;
        }
        android.util.Log.i("QlPush", "event=message-accepted");
        Map<?, ?> extraMap = codec.extractFields(msg);
        Map<String, Object> content;
        // A null field map from the parser rejects the whole message rather than posting it
        // without extras.
        if (extraMap != null) {
            content = new LinkedHashMap<>();
            // Limits passed to boundedText are 256 for the id and 4096 for title, content and url,
            // while action and silent go in as given.
            content.put("msgId", MpPushParser.boundedText(256, msg.getId()));
            content.put("title", MpPushParser.boundedText(4096, msg.getTitle()));
            content.put("content", MpPushParser.boundedText(4096, msg.getContent()));
            content.put("action", msg.getAction());
            content.put("url", MpPushParser.boundedText(4096, msg.getUrl()));
            content.put("silent", msg.isSilent());
            content.put("extraMap", extraMap);
            // Payloads whose JSON form exceeds 32 KiB are rejected.
            try {
                byte[] bytes = new JSONObject(content).toString().getBytes(StandardCharsets.UTF_8);
                if (bytes.length > 32768) {
                    content = null;
                }
            } catch (Throwable error) {
                // Any failure while turning the map into JSON also rejects the payload, the same
                // as an oversized one.
                content = null;
            }
        } else {
            content = null;
        }
        if (content == null) {
            android.util.Log.w("QlPush", "event=message-payload-rejected");
            return true;
        }
        MpaasAutomaticDisplayCapabilityEnvelope communicationCapability = MpPushParser.parseCapability(msg);
        msg.isSilent();
        System.currentTimeMillis();
        DelegationMode policy = DelegationMode.CONSUME_IN_APP;
        DelegationMode delegateToSdk = DelegationMode.DELEGATE_TO_SDK;
        // Delegation needs both the DELEGATE_TO_SDK policy and a parsed capability, and it returns
        // only when the alias-scoped callback yields Boolean.TRUE. Any other result falls through
        // to in-app handling.
        if (policy == delegateToSdk && communicationCapability != null) {
            Object delegated = PushStateStore.withDesiredAlias(getApplicationContext(), owner,
                    new LambdaDispatcher(16, this, communicationCapability));
            if (Boolean.TRUE.equals(delegated)) {
                android.util.Log.i("QlPush", "event=capability-message-delegated");
                return false;
            }
        }
        Context appContext = getApplicationContext();
        RemoteRtcPayloadClassification classification = RtcNotificationParser.parse(content);
        CancellationReason remoteTerminalOutcome = null;
        // Only a TERMINAL classification sets an outcome. Once it is non-null, posting a
        // notification is skipped below.
        if (classification.action == SessionPhase.TERMINAL) {
            RemoteRtcNotificationIdentity terminal = classification.identity;
            // A missing identity or a non-string recipientUserId gives UNAVAILABLE without
            // touching owner state. A null result from the desired-alias callback is reported as
            // STALE_OWNER.
            if (terminal == null) remoteTerminalOutcome = CancellationReason.UNAVAILABLE;
            else {
                Map<?, ?> extra = content.get("extraMap") instanceof Map ? (Map<?, ?>) content.get("extraMap") : null;
                Object recipient = extra == null ? null : extra.get("recipientUserId");
                if (!(recipient instanceof String)) remoteTerminalOutcome = CancellationReason.UNAVAILABLE;
                else {
                    Context ownerScoped = appContext.getApplicationContext();
                    remoteTerminalOutcome = (CancellationReason) PushStateStore.withDesiredAlias(ownerScoped,
                            (String) recipient, new TerminalEventCallback(15, ownerScoped, terminal));
                    if (remoteTerminalOutcome == null) remoteTerminalOutcome = CancellationReason.STALE_OWNER;
                }
            }
        }

        // Runs for every accepted payload, including silent and terminal ones, before any decision
        // about posting.
        PushStateStore.notifyOpenedAvailable("onArrived", content);
        // A notification is posted only when no terminal outcome was resolved and the message is
        // not silent.
        if (remoteTerminalOutcome != null) {
            android.util.Log.i("QlPush", "event=remote-rtc-terminal-handled status=" + remoteTerminalOutcome.getWireValue());
        } else if (!msg.isSilent()) {
            Context presentContext = getApplicationContext();
            OwnerInfo tracking = NotificationRouting.classify(content);
            HandleResult result;
            // INVALID counts as handled without posting. UNTRACKED with no source becomes
            // NOT_APPLICABLE. Any other UNTRACKED falls into the TRACKED branch.
            switch (tracking.verdict) {
                case INVALID:
                    result = HandleResult.HANDLED;
                    break;
                case UNTRACKED:
                    if (tracking.source == null) {
                        result = HandleResult.NOT_APPLICABLE;
                        break;
                    }
                    // An untracked message that still names a call is posted like a tracked one.
                case TRACKED: {
                    // Without a string recipientUserId nothing is posted, yet the result is still
                    // HANDLED, so the fallback below does not run.
                    String recipient = recipientUserIdOf(content);
                    if (recipient != null) {
                        Context ownerScoped = presentContext.getApplicationContext();
                        PushStateStore.withActiveAlias(ownerScoped, recipient,
                                new OwnerFilterFunction(ownerScoped, msg, content, 0));
                    }
                    result = HandleResult.HANDLED;
                    break;
                }
                default:
                    // Guards against a verdict value this switch does not list.
                    throw new IllegalStateException();
            }
            // The NOT_APPLICABLE fallback posts through the same owner filter as the TRACKED
            // branch, but with final argument 1 instead of 0.
            if (result == HandleResult.NOT_APPLICABLE) {
                Context ownerScoped = getApplicationContext().getApplicationContext();
                String recipient = recipientUserIdOf(content);
                if (recipient != null) {
                    PushStateStore.withActiveAlias(ownerScoped, recipient,
                            new OwnerFilterFunction(ownerScoped, msg, content, 1));
                }
            }
        }
        return true;
    }

    @Override
    public void onTokenReceive(String token) {
        PeltatroApplication application = appContextOrNull();
        if (!canServePushRuntime(application)
                || token == null
                || token.isEmpty()) return;
        android.util.Log.i("QlPush", "event=token-received");
        // The runtime check is repeated on the application object reached from the application
        // context, and the token is stored only when both checks pass.
        Context appContext = getApplicationContext().getApplicationContext();
        Context ownerContext = appContext.getApplicationContext();
        PeltatroApplication ownerApplication = ownerContext instanceof PeltatroApplication
                ? (PeltatroApplication) ownerContext : null;
        if (!canServePushRuntime(ownerApplication)) {
            android.util.Log.w("QlPush", "event=mpaas-token-runtime-rejected");
            return;
        }
        // An invalid token and a failed commit both end at the error log below.
        if (PushStateStore.isValidToken(token)) {
            boolean committed;
            synchronized (PushStateStore.bindingLock) {
                // commit() writes synchronously and reports success. Holding bindingLock
                // serializes this write with other code that locks the same object.
                committed = PushStateStore.getPushPrefs(appContext).edit().putString("token", token).commit();
            }
            if (committed) {
                // Listeners and the reconcile task run only after the new token is durably stored.
                TokenChangeNotifier.dispatch(appContext);
                android.util.Log.i("QlPush", "event=token-received");
                // When the reconciler rejects the task, the method only logs it, and the onToken
                // notification is still sent.
                if (!PushStateStore.stateHolder.submit(new ReconcileTask(appContext, 7))) {
                    android.util.Log.w("QlPush", "token reconcile deferred because binding reconciler is busy");
                }
                PushStateStore.notifyOpenedAvailable("onToken", Collections.singletonMap("token", token));
                return;
            }
        }
        android.util.Log.e("QlPush", "token persistence failed");
    }

    @Override
    public void onChannelTokenReceive(String token, PushOsType type) {
        PeltatroApplication application = appContextOrNull();
        if (!canServePushRuntime(application)) return;
        // Only the channel type and whether a non-blank token arrived are logged, never the token
        // value.
        android.util.Log.i("QlPush", "event=channel-token-received fcm=" + (type == PushOsType.ANDROID)
                + " present=" + (token != null && !token.isBlank()));
    }

    @Override
    public void onChannelTokenReport(ResultBean result) {
        PeltatroApplication application = appContextOrNull();
        if (!canServePushRuntime(application)) return;
        // success() is called only on a non-null result, and a null result logs success as null.
        android.util.Log.i("QlPush", "event=channel-token-report received=" + (result != null)
                + " success=" + (result == null ? null : result.success()));
    }

    @Override
    public boolean onChannelMessageClick(MPPushMsg message) {
        PeltatroApplication application = appContextOrNull();
        if (!canServePushRuntime(application) || message == null) return true;
        android.util.Log.i("QlPush", "event=channel-message-click");
        // When no navigation payload can be built, nothing is recorded or launched, though the
        // click is still reported as consumed.
        f_2 navigation = MpPushParser.INSTANCE.buildCapabilityPayload(message,
                MpPushParser.parseCapability(message));
        if (navigation != null) {
            // Any persist result other than FAILED lets the launch go ahead.
            if (PushStateStore.recordOpenedEvent(getApplicationContext(), navigation, null, null, 12) != PersistResult.FAILED) {
                android.content.Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (intent != null) {
                    // NEW_TASK is required when starting an activity from a service context.
                    // SINGLE_TOP and CLEAR_TOP reuse an existing launch activity instead of
                    // stacking another one.
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                            | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    try {
                        startActivity(intent);
                    } catch (RuntimeException error) {
                        // Only the exception's class name is logged, not its message.
                        android.util.Log.e("QlPush", "event=channel-click-launch-failed type="
                                + error.getClass().getSimpleName());
                    }
                }
            }
        }
        return true;
    }

    private static boolean canServePushRuntime(PeltatroApplication application) {
        // The conditions short-circuit, so initializePushByRole runs only after the app is
        // present, FCM is enabled, the push role holds and consent is granted.
        return application != null
                && application.fcmEnabled
                && application.isPushRole()
                && PrivacyConsentStore.isConsentGranted(application)
                && application.initializePushByRole();
    }

    /**
     * Returns null when extraMap is not a map or its recipientUserId is not a string, so callers
     * skip posting.
     */
    private static String recipientUserIdOf(Map<String, Object> content) {
        Object extra = content.get("extraMap");
        Object recipient = extra instanceof Map ? ((Map<?, ?>) extra).get("recipientUserId") : null;
        return recipient instanceof String ? (String) recipient : null;
    }

    private PeltatroApplication appContextOrNull() {
        Context appContext = getApplicationContext();
        // Null when the application context is not a PeltatroApplication.
        return appContext instanceof PeltatroApplication ? (PeltatroApplication) appContext : null;
    }
}
