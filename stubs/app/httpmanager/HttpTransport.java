// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here HttpTransport).
package app.httpmanager;

public class HttpTransport {
    public android.content.Context context;
    public final java.util.concurrent.CountDownLatch initLatch = new java.util.concurrent.CountDownLatch(1);

    public static void initConfig(HttpTransport transport) {
    }

    public static void initTransport(HttpTransport transport) {
    }

    public void registerListeners() {
    }
}
