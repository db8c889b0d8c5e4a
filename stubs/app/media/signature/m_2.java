// Stand-in for the Alipay transport serial executor (obfuscated name app.media.signature.m_2).
package app.media.signature;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class m_2 {
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();

    private m_2() {}

    public static void g(Runnable task) {
        SERIAL.execute(task);
    }
}
