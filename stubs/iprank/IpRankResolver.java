// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here IpRankResolver).
package iprank;

public class IpRankResolver {
    private static final IpRankResolver INSTANCE = new IpRankResolver();

    public static IpRankResolver getInstance() {
        return INSTANCE;
    }

    public java.net.InetAddress[] resolve(String host) {
        throw new UnsupportedOperationException();
    }
}
