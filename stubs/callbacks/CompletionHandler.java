// Stand-in for kotlinx.coroutines CompletionHandler (androidx.work / concurrent-futures / coroutines, descriptive name; only a dead EventDispatcher branch uses it).
package callbacks;

public class CompletionHandler {
    public CompletionHandler(int kind, completer.Completer completer, jobs.JobHandle job) {
    }
}
