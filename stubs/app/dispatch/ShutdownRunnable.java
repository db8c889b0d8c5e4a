// Stand-in for a CameraX main-thread runnable that counts a latch down (merged kind).
package app.dispatch;

public class ShutdownRunnable implements Runnable {
    public final int kind;
    public final Runnable task;
    public final java.util.concurrent.CountDownLatch latch;

    public ShutdownRunnable(int kind, Runnable task, java.util.concurrent.CountDownLatch latch) {
        this.kind = kind;
        this.task = task;
        this.latch = latch;
    }

    @Override
    public void run() {
        task.run();
        latch.countDown();
    }
}
