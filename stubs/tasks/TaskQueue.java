// Stand-in for a serial task queue (descriptive name tasks.TaskQueue) handing on to a single-thread executor.
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void post(Runnable task) {
        executor.execute(task);
    }
}
