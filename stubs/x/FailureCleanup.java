// Stand-in for a CameraPipe failure-cleanup coroutine block (obfuscated name).
package x;

public class FailureCleanup {
    public FailureCleanup(ResultHandler handler, ResultBinding binding, ResultState state, Object continuation) {
    }
}
