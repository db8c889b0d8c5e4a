// Stand-in for an mPaaS monitor-record Runnable (obfuscated name).
package app.env;

public class MonitorMessage implements Runnable {
    public MonitorMessage(int kind, String key, String value) {
    }

    @Override
    public void run() {
    }
}
