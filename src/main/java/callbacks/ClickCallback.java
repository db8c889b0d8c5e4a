package callbacks;

import android.content.Context;

import app.journal.PersistResult;
import app.journal.PushStateStore;
import app.journal.RemoteRtcOpenedReceiptRecovery;

import java.util.Map;

import runtime.ResultHolder;

/**
 * Built by PushClickActivity for one tap: records the tapped push as an opened event and keeps the
 * outcome in the holder. As the RTC lifecycle callback it carries the receipt recovery; as the gate
 * of an untracked ordinary click it records the event alone.
 */
public final class ClickCallback implements za.l_2 {
    public final Context context;
    public final Map payload;
    public final ResultHolder holder;
    public final int kind;

    public ClickCallback(Context context, Map payload, ResultHolder holder, int kind) {
        this.context = context;
        this.payload = payload;
        this.holder = holder;
        this.kind = kind;
    }

    /** RTC path: the argument is the receipt recovery, or null. */
    @Override
    public Object a(Object recovery) {
        return record((RemoteRtcOpenedReceiptRecovery) recovery, 8);
    }

    /** Untracked ordinary click: no receipt of either kind. */
    public Object apply(Object ignored) {
        return record(null, 12);
    }

    private Boolean record(RemoteRtcOpenedReceiptRecovery recovery, int defaults) {
        PersistResult result = PushStateStore.recordOpenedEvent(context, payload, recovery, null, defaults);
        holder.value = result;
        return result != PersistResult.FAILED;
    }
}
