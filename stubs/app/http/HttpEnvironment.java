// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here HttpEnvironment).
package app.http;

public class HttpEnvironment {
    public static void init(android.content.Context context) {
    }
}
