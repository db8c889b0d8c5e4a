// Stand-in for the mPaaS RPC entry (alipay.yunpushcore.rpc.RPC): a factory handing out registered facades, the push server's by default.
package alipay.yunpushcore.rpc;

import android.content.Context;
import com.alipay.mpaas.biz.rpc.reg.DeviceChannelRegFacade;
import com.alipay.pushsdk.rpc.BIND;
import com.alipay.pushsdk.rpc.BindServer;

import java.util.concurrent.ConcurrentHashMap;

public final class RPC {
    private static final RPC FACTORY = new RPC();
    public final ConcurrentHashMap<Class<?>, Object> facades = new ConcurrentHashMap<>();

    private RPC() {
        BindServer server = new BindServer();
        facades.put(BIND.Facade.class, server);
        facades.put(DeviceChannelRegFacade.class, server);
    }

    public static RPC getDefaultRpcFactory(Context context) {
        return FACTORY;
    }

    public <T> T f(Class<T> facade) {
        return facade.cast(facades.get(facade));
    }
}
