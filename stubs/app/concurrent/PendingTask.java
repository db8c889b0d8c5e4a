// Stand-in for GMS Task (descriptive name app.concurrent.PendingTask): completes once, then runs its listeners.
package app.concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingTask {
    private final List<Runnable> listeners = new ArrayList<>();
    private final List<Executor> executors = new ArrayList<>();
    private boolean complete;

    /**
     * This stub drops the value, unlike a GMS Task, which keeps its result for getResult.
     */
    public void complete(Object value) {
        List<Runnable> run;
        List<Executor> on;
        synchronized (this) {
            if (complete) return;
            complete = true;
            run = new ArrayList<>(listeners);
            on = new ArrayList<>(executors);
        }
        for (int i = 0; i < run.size(); i++) on.get(i).execute(run.get(i));
    }

    public void addListener(Executor executor, Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                executors.add(executor);
                return;
            }
        }
        executor.execute(listener);
    }
}
