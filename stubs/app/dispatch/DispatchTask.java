// Stand-in for a CameraX merged Runnable (obfuscated name).
package app.dispatch;

public class DispatchTask implements Runnable {
    public DispatchTask(int kind, Object a, Object b) {
    }

    @Override
    public void run() {
    }
}
