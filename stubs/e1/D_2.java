// Stand-in for an R8-merged lambda class implementing ThreadFactory (obfuscated name).
package e1;

import java.util.concurrent.ThreadFactory;

public final class D_2 implements ThreadFactory {
    public final int kind;

    public D_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "D_2-" + kind);
        thread.setDaemon(true);
        return thread;
    }
}
