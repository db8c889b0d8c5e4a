// Stand-in for concurrent-futures CallbackToFutureAdapter.Completer (androidx.work / concurrent-futures / coroutines, descriptive name; only a dead EventDispatcher branch uses it).
package completer;

public class Completer {
    public void addCancellationListener(Runnable listener, java.util.concurrent.Executor executor) {
    }
}
