// Stand-in for CameraX deferred init task (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package camerax;

public class DeferredTask implements Runnable {
    public DeferredTask(processing.DefaultProcessor processor, push.bridge.RendererConfig config, completer.Completer completer) {
    }

    public DeferredTask(effects.EffectProcessor processor, push.bridge.RendererConfig config, completer.Completer completer) {
    }

    public DeferredTask(java.util.concurrent.atomic.AtomicBoolean cancelled, completer.Completer completer, work.ForegroundTask task, int kind) {
    }

    public DeferredTask(java.util.concurrent.atomic.AtomicBoolean cancelled, completer.Completer completer, functions.Block block, int kind) {
    }

    @Override
    public void run() {
    }
}
