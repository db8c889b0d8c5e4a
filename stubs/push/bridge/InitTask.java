// Stand-in for CameraX init task (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package push.bridge;

public class InitTask implements Runnable {
    public InitTask(CodecConfig config, android.content.Context context, java.util.concurrent.Executor executor, int attempts, completer.Completer completer, long startMs) {
    }

    @Override
    public void run() {
    }
}
