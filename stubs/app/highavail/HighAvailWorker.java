// Stand-in for an Alipay transport high-availability worker (obfuscated name).
package app.highavail;

public class HighAvailWorker {
    public Object request;
    public volatile boolean done;

    public void cancel(String reason) {
        done = true;
    }
}
