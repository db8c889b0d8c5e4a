// Stand-in for the mPaaS transport background executor (obfuscated name).
package p5;

public final class m_2 {
    private static final java.util.concurrent.ExecutorService EXECUTOR = java.util.concurrent.Executors.newSingleThreadExecutor();

    public static void e(Runnable task) {
        EXECUTOR.execute(task);
    }
}
