// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here IpValidator).
package ipresolve;

public class IpValidator {
    public static java.net.InetAddress[] resolve(String host) {
        throw new UnsupportedOperationException();
    }
}
