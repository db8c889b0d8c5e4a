/*
 * Wraps a Runnable as a pooled, named task. While it runs, it tags the current thread with the
 * task name and logs the start time and cost. Afterwards it advances an attached TaskPipeline and
 * gives the object back to the shared POOL, where TaskQueue.obtainTask can reuse it.
 */
package app.task;

import app.bridge.TaggedDelegate;

import app.async.TaskPipeline;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.pipeline.DelayedRunnable;

import java.util.ArrayDeque;

public final class NamedTask extends DelayedRunnable {

    /**
     * Type 0 makes this an ArrayDeque pool whose head field, 16, is the largest number of idle
     * tasks kept.
     */
    public static final TaskQueue POOL = new TaskQueue(0, false);

    public TaggedDelegate holder;
    public Runnable runnable;
    public String name;

    @Override
    public final void run() {
        TaskQueue pool = POOL;
        // A task wrapping another NamedTask only delegates, so naming, timing and pooling happen
        // once, in the inner task.
        if (getInner() instanceof NamedTask) {
            super.run();
        } else {
            String threadName = null;
            if (!TextUtils.isEmpty(name)) {
                // The old name is kept so it can be restored: with name "NamedRunable_3", a thread
                // "worker" becomes "worker_NamedRunable_3" while the task runs.
                threadName = Thread.currentThread().getName();
                Thread.currentThread().setName(threadName + "_" + name);
            }
            long startTime = System.currentTimeMillis();
            LoggerFactory.getTraceLogger().verbose("AsyncTaskExecutor", "start at " + startTime);
            try {
                super.run();
            } finally {
                long endTime = System.currentTimeMillis();
                LoggerFactory.getTraceLogger().info("AsyncTaskExecutor", "cost " + (endTime - startTime) + " ms");
                if (!TextUtils.isEmpty(this.name) && threadName != null) {
                    Thread.currentThread().setName(threadName);
                }
                if (this.holder != null && ((TaskPipeline) holder.target).started) {
                    ((TaskPipeline) holder.target).runNext();
                }
                // Return this task to the pool while the pool has room.
                synchronized (pool) {
                    if (((ArrayDeque) pool.queue).size() < pool.head) {
                        ((ArrayDeque) pool.queue).add(this);
                        // count records the largest pool size seen so far.
                        pool.count = Math.max(pool.count, ((ArrayDeque) pool.queue).size());
                    }
                    // The fields are cleared even when the pool is full, so a reused or dropped
                    // task keeps no old name or pipeline.
                    this.name = null;
                    this.holder = null;
                }
                ((ArrayDeque) pool.queue).size();
            }
        }
    }

    public NamedTask(Runnable r) {
        super(r);
    }
}
