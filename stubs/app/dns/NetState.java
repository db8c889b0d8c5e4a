// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here NetState).
package app.dns;

public class NetState {
    public Object connected;
    public int type = -1;
    public int subtype = -1;
    public boolean firstReceive = true;
}
