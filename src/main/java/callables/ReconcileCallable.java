package callables;

import java.util.concurrent.Callable;

/** Hands a reconcile pass to an ExecutorService and returns its outcome. */
public final class ReconcileCallable implements Callable<Object> {
    public final int kind;
    public final za.a_2 task;

    public ReconcileCallable(int kind, za.a_2 task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public Object call() {
        return task.b();
    }
}
