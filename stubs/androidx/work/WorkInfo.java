// Stand-in for androidx.work.WorkInfo (AndroidX WorkManager): only its State enum is used.
package androidx.work;

public final class WorkInfo {
    private WorkInfo() {}

    public enum State {
        ENQUEUED,
        RUNNING,
        SUCCEEDED,
        FAILED,
        BLOCKED,
        CANCELLED
    }
}
