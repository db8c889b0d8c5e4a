// Stand-in for androidx.concurrent CallbackToFutureAdapter.Completer (descriptive name).
package completion;

import java.util.concurrent.Executor;

public class FutureResult {
    /**
     * Stores nothing and always returns true, whereas the real Completer returns false once its
     * future is already complete.
     */
    public boolean set(Object value) {
        return true;
    }

    public boolean setException(Throwable error) {
        return true;
    }

    public void addCancellationListener(Runnable listener, Executor executor) {
    }
}
