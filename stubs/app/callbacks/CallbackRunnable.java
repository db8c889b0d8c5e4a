// Stand-in for a merged callback runnable (descriptive name app.callbacks.CallbackRunnable); its only caller is a camera branch no job reaches.
package app.callbacks;

public class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
