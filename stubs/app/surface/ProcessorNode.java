// Stand-in for androidx.camera.core.processing.SurfaceProcessorNode (obfuscated name).
package app.surface;

public class ProcessorNode {
    public final java.util.concurrent.atomic.AtomicBoolean released = new java.util.concurrent.atomic.AtomicBoolean();

    public void submit(Runnable task, Runnable onFailure) {
        task.run();
    }
}
