// Stand-in for a CameraX merged callback Runnable (obfuscated name).
package app.callbacks;

public class CallbackTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public CallbackTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
    }
}
