// Stand-in for the mPaaS push binding RPC client (com.alipay.pushsdk.rpc.BIND).
package com.alipay.pushsdk.rpc;

import alipay.yunpushcore.rpc.RPC;
import alipay.yunpushcore.rpc.ResultPbPB;
import android.content.Context;

/** Binds and unbinds an alias on the push server through the facade the RPC factory hands out. */
public class BIND {
    /** The server's binding endpoint. */
    public interface Facade {
        ResultPbPB bind(String alias, String token, String extra);

        ResultPbPB unBind(String userId, String tokenOrAlias);
    }

    public ResultPbPB bind(Context context, String alias, String token, String extra) {
        return facade(context).bind(alias, token, extra);
    }

    public ResultPbPB unBind(Context context, String userId, String tokenOrAlias) {
        return facade(context).unBind(userId, tokenOrAlias);
    }

    private static Facade facade(Context context) {
        Facade facade = RPC.getDefaultRpcFactory(context).f(Facade.class);
        if (facade == null) {
            throw new s4.e_2(0, "push RPC endpoint unavailable");
        }
        return facade;
    }
}
