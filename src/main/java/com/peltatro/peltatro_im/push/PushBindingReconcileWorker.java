/*
 * Decides, for one WorkManager run, whether push binding reconciliation succeeds, retries or
 * fails. It first checks process, consent and component switches, then repeats those checks
 * against the application context. Only when binding work is pending does it hand a reconcile task
 * to the executor held by PushStateStore and wait for that task's ContinuationResult. The outcome
 * is mapped through WorkResult to a WorkManager Result, with retries capped by the run attempt
 * count.
 */
package com.peltatro.peltatro_im.push;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import callables.ReconcileCallable;

import com.peltatro.peltatro_im.PeltatroApplication;

import app.common.ProcessTypeKt;

import app.startup.PrivacyConsentStore;
import app.startup.PushComponentManager;
import app.startup.ProcessType;

import push.bridge.ReconcileTask;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.journal.ContinuationResult;
import app.journal.WorkResult;
import app.journal.PushStateStore;
import app.journal.TaskExecutor;

/**
 * 在主进程中对推送绑定进行对账的后台任务；条件不满足时按已尝试次数决定重试或失败。
 */
public final class PushBindingReconcileWorker extends Worker {
    public PushBindingReconcileWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParameters) {
        super(appContext, workerParameters);
    }

    @Override
    public @NonNull Result doWork() {
        // Attempt counts start at 0; a count of 8 or more fails at once without touching push
        // state.
        if (getRunAttemptCount() < 0 || getRunAttemptCount() >= 8) {
            return Result.failure();
        }
        Context context = getApplicationContext();
        PeltatroApplication application = context instanceof PeltatroApplication
                ? (PeltatroApplication) context : null;
        // Outside the main process, or without consent, the outcome is STOP, so the work fails for
        // good instead of retrying.
        boolean mainProcess = ProcessType.MAIN.equals(ProcessTypeKt.getProcessType(context))
                && PrivacyConsentStore.isConsentGranted(context);
        // Short-circuit order matters: activateMainProcess is called only after the process and
        // consent checks pass and the application cast succeeds.
        boolean fullyEnabled = mainProcess && application != null && application.activateMainProcess()
                && PushComponentManager.isTianyanEnabled(context)
                && PushComponentManager.isPushEnabled(context);
        ContinuationResult outcome = !mainProcess
                ? ContinuationResult.STOP
                : fullyEnabled ? ContinuationResult.COMPLETE : ContinuationResult.RETRY;
        // The same checks are repeated on context.getApplicationContext(), and any check that now
        // fails turns COMPLETE into STOP or RETRY before reconciliation starts.
        if (outcome == ContinuationResult.COMPLETE) {
            Context appContext = Objects.requireNonNull(context.getApplicationContext());
            if (ProcessTypeKt.getProcessType(appContext) != ProcessType.MAIN) {
                outcome = ContinuationResult.STOP;
            } else if (!PrivacyConsentStore.isConsentGranted(appContext)) {
                outcome = ContinuationResult.STOP;
            } else {
                PeltatroApplication app = appContext instanceof PeltatroApplication
                        ? (PeltatroApplication) appContext : null;
                if (app == null) {
                    outcome = ContinuationResult.RETRY;
                } else if (app.activateMainProcess()
                        && PushComponentManager.isTianyanEnabled(appContext)
                        && PushComponentManager.isPushEnabled(appContext)) {
                    // With nothing pending, the run succeeds without submitting anything to the
                    // executor.
                    if (!PushStateStore.hasPendingBindingWork(appContext)) {
                        outcome = ContinuationResult.COMPLETE;
                    } else {
                        // 在独立执行器上运行对账，最多等待两分钟。
                        TaskExecutor bindingExecutor = PushStateStore.stateHolder;
                        Future<?> future = null;
                        try {
                            // If the executor rejects the task, future stays null and the run
                            // becomes RETRY below.
                            future = bindingExecutor.executor.submit(
                                    new ReconcileCallable(2, new ReconcileTask(appContext, 6)));
                        } catch (RejectedExecutionException e) {
                            // 执行器拒绝任务时按重试处理。
                        }
                        if (future == null) {
                            outcome = ContinuationResult.RETRY;
                        } else {
                            try {
                                // The value must be a non-null ContinuationResult; a null value, a
                                // wrong type or an ExecutionException falls into the generic catch
                                // and becomes RETRY.
                                outcome = (ContinuationResult) Objects.requireNonNull(
                                        future.get(2L, TimeUnit.MINUTES));
                            } catch (InterruptedException e) {
                                // cancel(true) interrupts the reconcile thread if it is running,
                                // and the interrupt flag is restored so the worker thread still
                                // reports that it was interrupted.
                                future.cancel(true);
                                Thread.currentThread().interrupt();
                                Log.w("QlPush", "event=push-binding-work-interrupted");
                                outcome = ContinuationResult.RETRY;
                            } catch (TimeoutException e) {
                                // After two minutes the task is cancelled, but as the log says,
                                // cancellation is best effort and the task may keep running.
                                future.cancel(true);
                                Log.w("QlPush", "event=push-binding-work-timeout cancellation=best-effort");
                                outcome = ContinuationResult.RETRY;
                            } catch (Exception e) {
                                future.cancel(true);
                                Log.w("QlPush",
                                        "event=push-binding-work-failed type=".concat(e.getClass().getSimpleName()));
                                outcome = ContinuationResult.RETRY;
                            }
                        }
                    }
                } else {
                    outcome = ContinuationResult.RETRY;
                }
            }
        }
        int attemptCount = getRunAttemptCount();
        // RETRY becomes a real retry only while attemptCount is below 7: run 6 returns
        // Result.retry(), while run 7 returns Result.failure(), which ends the retry chain.
        WorkResult workResult = switch (outcome) {
            case COMPLETE -> WorkResult.SUCCESS;
            case STOP -> WorkResult.FAILURE;
            case RETRY -> attemptCount < 7 ? WorkResult.RETRY : WorkResult.FAILURE;
        };
        // The WorkResult step is a one-to-one rename onto WorkManager results.
        return switch (workResult) {
            case SUCCESS -> Result.success();
            case RETRY -> Result.retry();
            case FAILURE -> Result.failure();
        };
    }
}
