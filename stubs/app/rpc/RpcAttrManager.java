// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here RpcAttrManager).
package app.rpc;

public class RpcAttrManager {
    public final Object attrs = new java.util.concurrent.ConcurrentHashMap();
}
