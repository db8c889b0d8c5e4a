// Stand-in for a posted result delivery (descriptive name app.async.DeliverResultTask).
package app.async;

import app.tasks.ResultCallback;

public class DeliverResultTask implements Runnable {
    public final int kind;
    public final ResultCallback callback;
    public final Object result;

    public DeliverResultTask(int kind, ResultCallback callback, Object result) {
        this.kind = kind;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onResult(result);
    }
}
