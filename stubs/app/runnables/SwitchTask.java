// Stand-in for a CameraX merged Runnable (obfuscated name).
package app.runnables;

public class SwitchTask implements Runnable {
    public SwitchTask(int kind, Object a) {
    }

    @Override
    public void run() {
    }
}
