/*
 * Holds a FIFO list of NamedTasks and, on each runNext call, hands the head to an executor,
 * recording it in current.
 */
package app.async;

import com.alipay.mobile.framework.pipeline.PausableThreadPoolExecutor;

import app.bridge.TaggedDelegate;
import app.task.NamedTask;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskPipeline {

    public volatile boolean started = false;
    public volatile NamedTask current;
    public ArrayList queue = new ArrayList();
    public final PausableThreadPoolExecutor executor;
    public final TaggedDelegate callback;

    public TaskPipeline(PausableThreadPoolExecutor executor) {
        TaggedDelegate taggedDelegate = new TaggedDelegate(2, this);
        this.callback = taggedDelegate;
        this.executor = executor;
    }

    public final void runNext() {
        NamedTask namedTask;
        // The queue is also the lock that AsyncTaskExecutor.addTask holds; an empty queue sets
        // current to null, which lets the next addTask start work again.
        synchronized (this.queue) {
            if (!this.queue.isEmpty()) {
                this.current = (NamedTask) this.queue.remove(0);
            } else {
                this.current = null;
            }
            namedTask = this.current;
        }
        if (namedTask != null) {
            Executor executor = this.executor;
            if (executor == null) {
                throw new RuntimeException("The StandardPipeline's Executor is null.");
            }
            // Only a non-null task reaches here, and the task removed from the head is the one
            // executed.
            executor.execute(namedTask);
        }
    }
}
