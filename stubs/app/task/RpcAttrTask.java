// Stand-in for an mPaaS RPC attribute update Runnable (obfuscated name).
package app.task;

public class RpcAttrTask implements Runnable {
    public final app.attr.RegexMatch match;
    public final String value;
    public final String key;

    public RpcAttrTask(app.attr.RegexMatch match, String value, String key) {
        this.match = match;
        this.value = value;
        this.key = key;
    }

    @Override
    public void run() {
    }
}
