// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here NetworkParams).
package app.dns;

public class NetworkParams {
    public android.content.Context context;
    public int networkType;
}
