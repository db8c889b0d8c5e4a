// Stand-in for com.google.android.gms.tasks.Task (descriptive name).
package tasks;

public class Task {
    public final Object result;

    public Task(Object result) {
        this.result = result;
    }
}
