// Stand-in for a WorkManager lambda class (cancel the job; descriptive name).
package app.util.compat;

public class CancelHandle implements Runnable {
    public final int kind;
    public final Object target;

    public CancelHandle(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
