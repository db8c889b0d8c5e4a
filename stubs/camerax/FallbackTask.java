// Stand-in for CameraX fallback task (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package camerax;

public class FallbackTask implements Runnable {
    public FallbackTask(int kind) {
    }

    @Override
    public void run() {
    }
}
