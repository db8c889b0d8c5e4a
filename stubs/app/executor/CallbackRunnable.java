// Stand-in for a class of AndroidX (renamed here CallbackRunnable).
package app.executor;

public class CallbackRunnable implements Runnable {
    public final java.util.concurrent.atomic.AtomicReference reference = new java.util.concurrent.atomic.AtomicReference();

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
