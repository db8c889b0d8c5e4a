// Stand-in for Media3 MediaMetricsListener report task (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package async;

public class QueuedTask implements Runnable {
    public QueuedTask(int kind, analytics.Analytics analytics, Object event) {
    }

    @Override
    public void run() {
    }
}
