// Stand-in for com.google.android.gms.tasks.Tasks (descriptive name).
package support;

public final class Tasks {
    private Tasks() {}

    public static tasks.Task forResult(Object result) {
        return new tasks.Task(result);
    }
}
