/*
 * Handles a click on a push notification while the journal lock is held. It first resolves the
 * click into an InteractionResult and branches on its outcome. A rejected click returns false. An
 * untracked click depends on the gate and then cleans up its lifecycle binding. A compatibility
 * click goes through handleRemoteRtcPush. A tracked click is reconciled, resolved again, recorded
 * as opened, reconciled again and cleaned up. The persist result is written into the shared
 * ResultHolder so the caller can read it after call returns. The returned Boolean reports whether
 * the click was handled.
 */
package app.journal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.util.compat.IndexedCallback;
import com.alipay.pushsdk.data.MPPushMsg;
import com.peltatro.peltatro_im.push.PushClickActivity;
import kotlin.NoWhenBranchMatchedException;
import functions.LongClock;
import callbacks.ClickCallback;
import na.f_2;
import kotlin.jvm.internal.Intrinsics;
import runtime.ResultHolder;

public final class OrdinaryClickTask implements LongClock {
    public final PushClickActivity activity;
    public final MPPushMsg pushMsg;
    public final Intent intent;
    public final long timestampMs;
    public final ResultHolder resultHolder;
    public final f_2 channel;
    public final ClickCallback gate;

    public OrdinaryClickTask(PushClickActivity activity, MPPushMsg pushMsg, Intent intent, long timestampMs, ResultHolder resultHolder, f_2 channel, ClickCallback gate) {
        this.activity = activity;
        this.pushMsg = pushMsg;
        this.intent = intent;
        this.timestampMs = timestampMs;
        this.resultHolder = resultHolder;
        this.channel = channel;
        this.gate = gate;
    }

    /**
     * Every branch ends with a boolean that is autoboxed to the Object result. Only an unknown
     * outcome ordinal throws, with NoWhenBranchMatchedException.
     */
    @Override
    public final Object call() {
        // The activity is used as a Context, and each registry and store call receives its
        // application context instead.
        Context context = this.activity;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        InteractionResult interactionResult = RemoteNotificationRegistry.resolveInteraction(applicationContext, pushMsg, intent.getData(), NotificationChoice.CLICKED, timestampMs);
        // Ordinals follow InteractionOutcome: 0 tracked, 1 compatibility, 2 untracked, 3 rejected.
        int ordinal = interactionResult.outcome.ordinal();
        boolean handled = true;
        if (ordinal != 0) {
            ClickCallback gate = this.gate;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // A rejected click returns false without consulting the gate or touching any
                    // state.
                    return false;
                }
                // In the untracked case the gate decides. If it yields false, nothing is cleaned
                // up and the click counts as unhandled.
                Boolean bool = (Boolean) gate.apply(null);
                if (!bool) return false;
                Context applicationContext2 = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                // Cleanup runs with a null binding because there is no tracked entry. A failure is
                // only logged, and the click is still reported as handled.
                if (!RemoteNotificationRegistry.handleLifecycleBinding(applicationContext2, pushMsg, null)) {
                    Log.w("QlPush", "event=push-untracked-click-cleanup-deferred");
                }
                return true;
            }
            Context applicationContext3 = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
            // In the compatibility case the gate is passed inside an IndexedCallback, and the
            // result of handleRemoteRtcPush becomes the return value.
            if (!RemoteNotificationRegistry.handleRemoteRtcPush(applicationContext3, pushMsg, new IndexedCallback(8, gate))) handled = false;
            return handled;
        }
        String instanceId = PushStateStore.instanceId;
        Context applicationContext4 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
        // The store is reconciled before the second resolve. A failed reconciliation only logs,
        // and processing continues.
        if (!PushStateStore.clearAllOrPending(applicationContext4)) {
            Log.w("QlPush", "event=push-ordinary-click-pre-reconciliation-deferred");
        }
        // Resolve again after reconciliation; only a still-tracked entry is recorded.
        Context applicationContext5 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext5, "getApplicationContext(...)");
        InteractionResult interactionResult2 = RemoteNotificationRegistry.resolveInteraction(applicationContext5, pushMsg, intent.getData(), NotificationChoice.CLICKED, timestampMs);
        // Any outcome other than TRACKED on the second resolve, or a tracked result with no
        // receipt, ends the click as unhandled.
        interactionResult = interactionResult2.outcome == InteractionOutcome.TRACKED ? interactionResult2 : null;
        if (interactionResult == null) return false;
        RemoteOrdinaryLifecycleReceipt trackedEntry = interactionResult.receipt;
        if (trackedEntry == null) return false;
        Context applicationContext6 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext6, "getApplicationContext(...)");
        // The opened event is recorded against the channel and the tracked receipt. The trailing 4
        // is passed as given.
        PersistResult persistResult = PushStateStore.recordOpenedEvent(applicationContext6, channel, null, trackedEntry, 4);
        // The result is stored before the FAILED check, so the caller sees FAILED as well as
        // success outcomes.
        resultHolder.value = persistResult;
        if (persistResult == PersistResult.FAILED) return false;
        Context applicationContext7 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext7, "getApplicationContext(...)");
        // Reconciliation runs a second time after the event is persisted. As before, a failure
        // only logs.
        if (!PushStateStore.clearAllOrPending(applicationContext7)) {
            Log.w("QlPush", "event=push-ordinary-click-reconciliation-deferred");
        }
        Context applicationContext8 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext8, "getApplicationContext(...)");
        // Unlike the untracked path, cleanup here uses the receipt's binding. A cleanup failure is
        // logged but does not change the true result.
        if (!RemoteNotificationRegistry.handleLifecycleBinding(applicationContext8, pushMsg, trackedEntry.binding)) {
            Log.w("QlPush", "event=push-ordinary-click-tracking-cleanup-deferred");
        }
        return true;
    }
}
