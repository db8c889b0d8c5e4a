// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package Ma;

public interface s0_2 {
    /** complete(value). */
    boolean V(Object value);

    /** invokeOnCompletion(handler). */
    default Object r(Object handler) {
        return null;
    }

    /** cancel(cause); the stand-in jobs model no cancellation. */
    default void e(java.util.concurrent.CancellationException cause) {
        t(cause);
    }

    /** cancelCoroutine(cause). */
    default void t(java.util.concurrent.CancellationException cause) {
    }

    /** getCompleted. */
    default Object I() {
        throw new IllegalStateException("This job has not completed yet");
    }
}
