// Stand-in for an Alipay transport high-availability worker (obfuscated name).
package app.highavail;

public class HighAvailWorker {
    public Object request;
    public volatile boolean done;
    public volatile String cancelReason;

    public void cancel(String reason) {
        cancelReason = reason;
        done = true;
    }
}
