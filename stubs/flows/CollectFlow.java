// Stand-in for a WorkManager coroutine block class (descriptive name).
package flows;

public class CollectFlow {
    public CollectFlow(functions.BinaryCallback block, completion.FutureResult completer, Object continuation) {
    }
}
