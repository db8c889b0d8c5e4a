// Stand-in for a class of Google Play services (renamed here WakeLock).
package app.wakelock;

public class WakeLock {
    public final Object lock = new Object();
    public String tag;
    public int refCount;

    public boolean isHeld() {
        return refCount > 0;
    }

    public void clearHeld() {
        refCount = 0;
    }

    public void releaseOnce() {
        if (refCount > 0) {
            refCount--;
        }
    }
}
