// Stand-in for a merged listener (descriptive name app.platform.ConfigHolder): kind 27 counts its latch down.
package app.platform;

import java.util.concurrent.CountDownLatch;

public class ConfigHolder implements Runnable {
    public final int kind;
    public final Object target;

    public ConfigHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (target instanceof CountDownLatch) ((CountDownLatch) target).countDown();
    }
}
