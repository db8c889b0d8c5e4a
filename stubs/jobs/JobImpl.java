// Stand-in for kotlinx.coroutines JobSupport (androidx.work / concurrent-futures / coroutines, descriptive name; only a dead EventDispatcher branch uses it).
package jobs;

public class JobImpl implements JobHandle {
    @Override
    public Object invokeOnCompletion(callbacks.CompletionHandler handler) {
        return null;
    }
}
