// Stand-in for concurrent-futures CallbackToFutureAdapter (androidx.work / concurrent-futures / coroutines, descriptive name; only a dead EventDispatcher branch uses it).
package common;

public final class FutureAdapter {
    public static concurrent.PendingFuture getFuture(Object resolver) {
        return null;
    }
}
