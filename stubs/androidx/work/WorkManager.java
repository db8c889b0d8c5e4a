// Stand-in for androidx.work.WorkManager (AndroidX WorkManager): a queue of unique work the host runs.
package androidx.work;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WorkManager {
    private static WorkManager instance;

    private final Context context;
    private final Map<String, OneTimeWorkRequest> queued = new LinkedHashMap<>();
    private final Map<String, Integer> attempts = new LinkedHashMap<>();

    private WorkManager(Context context) {
        this.context = context;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WorkManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        if (policy == ExistingWorkPolicy.KEEP && queued.containsKey(uniqueWorkName)) {
            return;
        }
        queued.put(uniqueWorkName, request);
        attempts.put(uniqueWorkName, 0);
    }

    /** Runs each queued work once, as the scheduler would; retried work stays queued with a higher attempt count. */
    public List<String> runPending() throws Exception {
        List<String> report = new ArrayList<>();
        Map<String, OneTimeWorkRequest> batch;
        synchronized (this) {
            batch = new LinkedHashMap<>(queued);
        }
        for (Map.Entry<String, OneTimeWorkRequest> entry : batch.entrySet()) {
            String name = entry.getKey();
            int attempt;
            synchronized (this) {
                attempt = attempts.getOrDefault(name, 0);
            }
            ListenableWorker worker = entry.getValue().workerClass
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(attempt));
            ListenableWorker.Result result = ((Worker) worker).doWork();
            synchronized (this) {
                if (queued.get(name) == entry.getValue()) {
                    if (ListenableWorker.Result.retry().equals(result)) {
                        attempts.put(name, attempt + 1);
                    } else {
                        queued.remove(name);
                        attempts.remove(name);
                    }
                }
            }
            report.add(name + " " + result);
        }
        return report;
    }
}
