// Stand-in for CameraX DefaultSurfaceProcessor (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package processing;

public class DefaultProcessor {
    public Renderer renderer;

    public void executeSafely(Runnable task, Runnable fallback) {
    }
}
