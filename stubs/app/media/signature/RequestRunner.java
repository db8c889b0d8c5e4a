// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here RequestRunner).
package app.media.signature;

public class RequestRunner {
    public static void run(app.dns.NetworkParams params, android.content.Context context) {
    }
}
