// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package Ma;

public class s_2 implements s0_2 {
    private boolean completed;
    private Object value;

    /** isCompleted. */
    public synchronized boolean T() {
        return completed;
    }

    /** getCompleted. */
    public synchronized Object I() {
        if (!completed) {
            throw new IllegalStateException("This job has not completed yet");
        }
        // After i0 this returns the stored wrapper, where kotlinx's getCompleted throws the cause.
        return value;
    }

    /** completeExceptionally(cause). */
    public synchronized boolean i0(Throwable cause) {
        if (completed) {
            return false;
        }
        completed = true;
        this.value = new la.j(cause);
        return true;
    }

    @Override
    public synchronized boolean V(Object value) {
        if (completed) {
            return false;
        }
        completed = true;
        this.value = value;
        return true;
    }
}
