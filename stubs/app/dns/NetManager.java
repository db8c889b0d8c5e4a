// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here NetManager).
package app.dns;

public class NetManager {
    public static final NetState state = new NetState();
}
