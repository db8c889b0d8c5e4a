// Stand-in for the GMS TaskCompletionSource (descriptive name tasks.RequestDispatcher): fails once.
package tasks;

public class RequestDispatcher {
    public volatile Exception failure;
    private boolean done;

    public synchronized boolean tryFail(Exception e) {
        if (done) return false;
        done = true;
        failure = e;
        return true;
    }
}
