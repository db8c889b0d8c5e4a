// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here DnsManager).
package app.dns;

public class DnsManager {
    public static DnsManager instance;

    public Cache getCache() {
        throw new UnsupportedOperationException();
    }

    public interface Cache {
        void refresh();
    }
}
