// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here ZoomController).
package app.scan;

public class ZoomController {
    public static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("ZoomController");
    public final Object lock = new Object();
    public final java.util.concurrent.atomic.AtomicBoolean released = new java.util.concurrent.atomic.AtomicBoolean();
    public int state;
    public java.util.concurrent.Future zoomFuture;
    public float zoomRatio;
    public Config config;

    public static final class Config {
        public long resetDelay;
    }

    public long idleMillis() {
        return android.os.SystemClock.elapsedRealtime();
    }

    public void setZoom(float ratio, ZoomReason reason, Object callback) {
        throw new UnsupportedOperationException();
    }
}
