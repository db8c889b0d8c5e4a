/*
 * Runs za.a_2 tasks on one background thread, with submit's return value reporting whether a task
 * was taken.
 */
package app.journal;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor implements AutoCloseable {
    // Single worker without a queue: a task submitted while another runs is rejected.
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1, 1, 0L, TimeUnit.MILLISECONDS, new SynchronousQueue<>(),
            new e1.D_2(3),
            new ThreadPoolExecutor.AbortPolicy()
    );

    public final boolean submit(za.a_2 task) {
        try {
            ThreadPoolExecutor pool = this.executor;
            // The task is wrapped before execution; execute either hands it to the idle worker or
            // throws RejectedExecutionException.
            com.google.firebase.messaging.E_2 runnable = new com.google.firebase.messaging.E_2(19, task);
            pool.execute(runnable);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }

    @Override
    public void close() {
        // shutdownNow interrupts a running task, and every later submit is rejected and returns
        // false.
        this.executor.shutdownNow();
    }
}
