// Stand-in for com.google.android.gms.tasks.SuccessContinuation (descriptive name).
package tasks;

public interface TaskCompletion {
    Task fetchToken(Object result);
}
