// Stand-in for a result slot and latch pair.
package sync;

public class PendingResult {
    public Object results = new Object[1];
    public Object latch = new java.util.concurrent.CountDownLatch(1);
}
