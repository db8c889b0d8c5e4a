/*
 * Queues named Runnables through a lazily created singleton and hands them to a shared thread pool
 * in submission order. The constructor builds a pausable pool on a kind-0 NamedThreadFactory,
 * wraps it in a TaskPipeline, and builds a scheduled pool on the same factory. addTask wraps the
 * Runnable in a pooled NamedTask and appends it to the pipeline's queue. When the pipeline has no
 * current task, addTask then starts the head of the queue.
 */
package app.async;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.pipeline.PausableScheduledThreadPool;
import com.alipay.mobile.framework.pipeline.PausableThreadPoolExecutor;

import app.task.NamedTask;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncTaskExecutor {
    /**
     * With 8 processors this gives 13 threads for each pool.
     */
    public static final int poolSize = Runtime.getRuntime().availableProcessors() + 5;
    public static final NamedThreadFactory threadFactory = new NamedThreadFactory(0);
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile AsyncTaskExecutor instance = null;

    public PausableThreadPoolExecutor executor;
    public final com.alipay.mobile.common.task.transaction.b_2 transaction;
    public TaskPipeline pipeline;
    public PausableScheduledThreadPool scheduledPool;

    public static AsyncTaskExecutor getInstance() {
        if (instance == null) {
            synchronized (AsyncTaskExecutor.class) {
                if (instance == null) {
                    instance = new AsyncTaskExecutor();
                }
            }
        }
        return instance;
    }

    public AsyncTaskExecutor() {
        this.transaction = new com.alipay.mobile.common.task.transaction.b_2();
        // transaction is set before the try; a Throwable while building the pools is only logged,
        // and the fields after the failing step stay null.
        try {
            this.executor = new PausableThreadPoolExecutor(poolSize, poolSize, 3L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
            // Core equals maximum and the queue is unbounded, so extra tasks wait in the queue
            // instead of adding threads; idle core threads exit after 3 seconds.
            this.executor.allowCoreThreadTimeOut(true);
            this.pipeline = new TaskPipeline(this.executor);
            this.scheduledPool = new PausableScheduledThreadPool(poolSize, threadFactory);
            this.scheduledPool.setKeepAliveTime(10L, TimeUnit.MILLISECONDS);
            this.scheduledPool.allowCoreThreadTimeOut(true);
            // CallerRunsPolicy replaces the default abort policy, so a rejected submission does
            // not throw RejectedExecutionException.
            this.scheduledPool.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
            this.executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
            LoggerFactory.getTraceLogger().info("Common_AsyncTaskExecutor", "init common AsyncTaskExecutor success");
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("Common_AsyncTaskExecutor", "init common AsyncTaskExecutor got exception", th);
        }
    }

    public final void addTask(Runnable runnable, String str) {
        TaskPipeline pipeline = this.pipeline;
        NamedTask task = NamedTask.POOL.obtainTask(runnable, str);
        ArrayList queue = pipeline.queue;
        if (queue == null) {
            throw new RuntimeException("The StandardPipeline has already stopped.");
        }
        task.holder = pipeline.callback;
        synchronized (queue) {
            // New tasks are appended after the last queued one.
            int index = 0;
            if (!pipeline.queue.isEmpty()) {
                int size = pipeline.queue.size();
                // The index is the current size: with three queued tasks the new one goes to index
                // 3, and an empty queue gives 0.
                int last = size - 1;
                if (last < 0) {
                    size = last;
                }
                if (size >= 0) {
                    index = size;
                }
            }
            pipeline.queue.add(index, task);
        }
        synchronized (queue) {
            // If this runNext starts a task, current is then non-null and the second check is
            // skipped, so one call starts at most one task.
            if (pipeline.started && pipeline.current == null) {
                pipeline.runNext();
            }
            if (pipeline.executor == null) {
                throw new RuntimeException("StandardPipeline start failed : The StandardPipeline's Execturo is null.");
            }
            pipeline.started = true;
            if (pipeline.current == null) {
                pipeline.runNext();
            }
        }
    }
}
