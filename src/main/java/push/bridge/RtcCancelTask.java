/*
 * Resolves the active push owner for the request's user, checks the auth epoch, and only then
 * hands the request's identity to TerminalEventCallback, which does the cancel and the registry
 * update under its lock. The normal path and a caught RuntimeException both end in a single
 * postCallback, so the Dart call gets its answer either way.
 */
package push.bridge;

import android.content.Context;
import android.util.Log;

import app.journal.CancellationReason;
import app.journal.ChannelBinding2;
import app.journal.DesiredPushOwnerGeneration;
import app.journal.PushStateStore;
import app.journal.RemoteRtcCancellationRequest;

import rtc.TerminalEventCallback;

/**
 * Cancels a posted remote RTC notification for the Dart side, as a terminal signal would, and
 * replies with the outcome's wire value. A request whose user or auth epoch is not the push
 * owner's gets "stale_owner".
 */
public final class RtcCancelTask implements Runnable {
    public final Context context;
    public final RemoteRtcCancellationRequest request;
    public final ChannelBinding2 binding;
    public final V9.r_2 result;
    public final int kind;

    public RtcCancelTask(Context context, RemoteRtcCancellationRequest request, ChannelBinding2 binding, V9.r_2 result, int kind) {
        this.context = context;
        this.request = request;
        this.binding = binding;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        CancellationReason outcome;
        try {
            // withActiveAlias receives the user id as a string and calls the function with the
            // owner generation it resolves; its return value, cast here, becomes the outcome.
            outcome = (CancellationReason) PushStateStore.withActiveAlias(context, String.valueOf(request.userId),
                    new kotlin.jvm.functions.Function1<Object, Object>() {
                        @Override
                        public Object invoke(Object owner) {
                            DesiredPushOwnerGeneration generation = (DesiredPushOwnerGeneration) owner;
                            // A matching user with a different auth epoch must not cancel the
                            // current session's notification, so the epoch is compared before any
                            // registry work.
                            if (generation.authEpoch != request.authEpoch) {
                                return CancellationReason.STALE_OWNER;
                            }
                            return new TerminalEventCallback(15, context, request.identity).invoke(generation.owner);
                        }
                    });
        } catch (RuntimeException failure) {
            // Only the exception's class name is logged; the failure becomes UNAVAILABLE instead
            // of propagating, so the reply below is still sent.
            Log.e("QlPush", "event=remote-rtc-cancel-failed type=" + failure.getClass().getSimpleName());
            outcome = CancellationReason.UNAVAILABLE;
        }
        // A null outcome, from withActiveAlias or from the callback, is answered as stale_owner;
        // without this, getWireValue below would throw.
        if (outcome == null) {
            outcome = CancellationReason.STALE_OWNER;
        }
        PushStateStore.postCallback(binding, result, outcome.getWireValue());
    }
}
