/*
 * Callback that builds an OrdinaryClickTask from its captured click state each time it is invoked.
 * It runs that task through NotificationJournal.runUnderJournalLock and returns whatever that call
 * returns.
 */
package app.journal;

import android.content.Intent;

import com.alipay.pushsdk.data.MPPushMsg;
import com.peltatro.peltatro_im.push.PushClickActivity;
import functions.ActionCallback;
import callbacks.ClickCallback;
import na.f_2;
import kotlin.jvm.internal.Intrinsics;
import runtime.ResultHolder;

public final class PushClickHandler implements ActionCallback {
    public final PushClickActivity activity;
    public final MPPushMsg pushMsg;
    public final Intent intent;
    public final long timestampMs;
    public final ResultHolder resultHolder;
    public final f_2 channel;
    public final ClickCallback gate;

    public PushClickHandler(PushClickActivity activity, MPPushMsg pushMsg, Intent intent, long timestampMs, ResultHolder resultHolder, f_2 channel, ClickCallback gate) {
        this.activity = activity;
        this.pushMsg = pushMsg;
        this.intent = intent;
        this.timestampMs = timestampMs;
        this.resultHolder = resultHolder;
        this.channel = channel;
        this.gate = gate;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument is cast to String and null-checked. A non-String throws ClassCastException
        // and a null throws from checkNotNullParameter. Apart from these checks the argument is
        // not used.
        Intrinsics.checkNotNullParameter((String) it, "it");
        // A fresh task is created per invocation, but every task shares this handler's
        // resultHolder. A persist result written by one run is therefore visible through the same
        // holder.
        return NotificationJournal.runUnderJournalLock(new OrdinaryClickTask(this.activity, this.pushMsg, this.intent, this.timestampMs, this.resultHolder, this.channel, this.gate));
    }
}
