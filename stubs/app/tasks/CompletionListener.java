// Stand-in for com.google.android.gms.tasks.OnCompleteListener (obfuscated name).
package app.tasks;

public interface CompletionListener {
    void onComplete(PendingTask task);
}
