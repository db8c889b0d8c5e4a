package app.journal;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.peltatro.peltatro_im.push.PushBindingReconcileWorker;

/**
 * Hands unfinished push binding work (a pending unbind, a retry, a full queue, a failed write) to
 * PushBindingReconcileWorker through WorkManager. One unique work item: while one is queued,
 * further requests keep it.
 */
public final class BindingNotifier {
    public static final String WORK_NAME = "peltatro_push_binding_reconcile";

    private BindingNotifier() {}

    public static void schedule(Context context) {
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.from(PushBindingReconcileWorker.class));
    }

    /** At process start: schedules the worker only if the stored binding state still needs it. */
    public static void start(Context context) {
        if (PushStateStore.hasPendingBindingWork(context)) {
            schedule(context);
        }
    }
}
