package push.bridge;

import android.content.Context;

import app.journal.BindingNotifier;
import app.journal.BindingStatus;
import app.journal.ContinuationResult;
import app.journal.PushStateStore;

/**
 * One pass of push binding reconciliation. Kind 6 is run by PushBindingReconcileWorker and answers
 * how the work goes on; kind 7 follows a new token and schedules the worker when work is left.
 */
public final class ReconcileTask implements za.a_2 {
    public final Context context;
    public final int kind;

    public ReconcileTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object b() {
        PushStateStore.migrateLegacyBinding(context);
        BindingStatus status = PushStateStore.processBinding(context);
        ContinuationResult outcome;
        switch (status) {
            case BOUND:
            case UNBOUND:
                outcome = ContinuationResult.COMPLETE;
                break;
            case OPERATOR_ACTION:
                outcome = ContinuationResult.STOP;
                break;
            default:
                outcome = ContinuationResult.RETRY;
                break;
        }
        if (kind == 7 && outcome == ContinuationResult.RETRY) {
            BindingNotifier.schedule(context);
        }
        return outcome;
    }
}
