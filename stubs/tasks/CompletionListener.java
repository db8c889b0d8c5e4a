// Stand-in for GMS OnCompleteListener (Firebase components / tasks, descriptive name; only a dead EventDispatcher branch uses it).
package tasks;

public interface CompletionListener {
    void onComplete(PendingTask task);
}
