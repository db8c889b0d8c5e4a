// Stand-in for a result callback (descriptive name app.tasks.ResultCallback).
package app.tasks;

public interface ResultCallback {
    void onResult(Object result);
}
