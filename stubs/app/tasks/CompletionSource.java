// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (obfuscated name).
package app.tasks;

public class CompletionSource {
    public final PendingTask task = new PendingTask();
}
