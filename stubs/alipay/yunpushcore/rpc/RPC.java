// Stand-in for the mPaaS RPC entry (alipay.yunpushcore.rpc.RPC): a factory handing out registered facades.
package alipay.yunpushcore.rpc;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class RPC {
    private static final RPC FACTORY = new RPC();
    public final ConcurrentHashMap<Class<?>, Object> facades = new ConcurrentHashMap<>();

    public static RPC getDefaultRpcFactory(Context context) {
        return FACTORY;
    }

    public <T> T f(Class<T> facade) {
        return facade.cast(facades.get(facade));
    }
}
