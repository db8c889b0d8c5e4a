// Stand-in for androidx.work.WorkInfo.State (obfuscated name).
package X2;

public enum G_2 {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED
}
