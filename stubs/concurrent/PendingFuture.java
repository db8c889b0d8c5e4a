// Stand-in for Guava ListenableFuture (androidx.work / concurrent-futures / coroutines, descriptive name; only a dead EventDispatcher branch uses it).
package concurrent;

public interface PendingFuture {
}
