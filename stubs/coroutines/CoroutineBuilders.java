// Stand-in for kotlinx.coroutines BuildersKt / CoroutineScopeKt (descriptive name).
package coroutines;

public final class CoroutineBuilders {
    private CoroutineBuilders() {}

    public static Object scopeOf(Object context) {
        return context;
    }

    /**
     * Always throws here, unlike kotlinx.coroutines async, which starts the block and returns a
     * Deferred.
     */
    public static Object async(Object scope, Object start, CoroutineContext context, Object block, int mask) {
        throw new UnsupportedOperationException("coroutines are not available");
    }
}
