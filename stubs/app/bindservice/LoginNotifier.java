// Stand-in for the mPaaS push SDK's login-result notifier (obfuscated name): wakes threads waiting on LOCK.
package app.bindservice;

public final class LoginNotifier {
    public static final Object LOCK = new Object();
    public static volatile int results;

    public static void notifyLoginResult() {
        synchronized (LOCK) {
            results++;
            LOCK.notifyAll();
        }
    }
}
