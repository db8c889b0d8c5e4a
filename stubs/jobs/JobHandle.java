// Stand-in for kotlinx.coroutines Job (androidx.work / concurrent-futures / coroutines, descriptive name; only a dead EventDispatcher branch uses it).
package jobs;

public interface JobHandle {
    Object invokeOnCompletion(callbacks.CompletionHandler handler);
}
