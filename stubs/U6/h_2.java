// Stand-in for the Play services Task (obfuscated name): g isSuccessful, d getException, e getResult, h addOnCompleteListener.
package U6;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    private final List<c_2> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    synchronized void finish(Object result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.complete = true;
        this.result = result;
        this.exception = exception;
        for (c_2 l : listeners) {
            l.onComplete(this);
        }
        listeners.clear();
    }

    /**
     * Runs the listener at once on the calling thread, whereas Play services posts it to the main
     * thread.
     */
    public synchronized h_2 h(c_2 listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public synchronized boolean g() {
        return complete && exception == null;
    }

    public synchronized Exception d() {
        return exception;
    }

    public synchronized Object e() {
        return result;
    }
}
