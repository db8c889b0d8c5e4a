// Stand-in for concurrent-futures CallbackToFutureAdapter.Resolver (androidx.work / concurrent-futures / coroutines, descriptive name; only a dead EventDispatcher branch uses it).
package completer;

public interface FutureSetter {
    Object attach(Completer completer);
}
