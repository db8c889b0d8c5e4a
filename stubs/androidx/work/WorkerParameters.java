// Stand-in for androidx.work.WorkerParameters (AndroidX WorkManager).
package androidx.work;

public final class WorkerParameters {
    public final int runAttemptCount;

    public WorkerParameters(int runAttemptCount) {
        this.runAttemptCount = runAttemptCount;
    }
}
