// Stand-in for the mPaaS push server's binding and channel-registration endpoints: alias -> token bindings and utdid -> channel registrations kept in memory.
package com.alipay.pushsdk.rpc;

import alipay.yunpushcore.rpc.ResultPbPB;
import android.text.TextUtils;

import com.alipay.mpaas.biz.rpc.pb.DeviceChannelRegReqPbPB;
import com.alipay.mpaas.biz.rpc.reg.DeviceChannelRegFacade;

import java.util.concurrent.ConcurrentHashMap;

public final class BindServer implements BIND.Facade, DeviceChannelRegFacade {
    /** The server's refusal of a request missing a required value. */
    public static final String MISSING_PARAMETER = "3001";
    public final ConcurrentHashMap<String, String> bindings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, DeviceChannelRegReqPbPB> channels = new ConcurrentHashMap<>();

    @Override
    public ResultPbPB bind(String alias, String token, String extra) {
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(token)) {
            return result(MISSING_PARAMETER);
        }
        bindings.put(alias, token);
        return result(null);
    }

    /** Unbinds by (alias, token at bind) or by (user id, alias). */
    @Override
    public ResultPbPB unBind(String userId, String tokenOrAlias) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(tokenOrAlias)) {
            return result(MISSING_PARAMETER);
        }
        if (!bindings.remove(userId, tokenOrAlias)) {
            bindings.remove(tokenOrAlias);
        }
        return result(null);
    }

    /** Registers a device's vendor channel (type and token) under its utdid. */
    @Override
    public ResultPbPB deviceChannelReg(DeviceChannelRegReqPbPB request) {
        if (TextUtils.isEmpty(request.utdid) || TextUtils.isEmpty(request.manuToken)) {
            return result(MISSING_PARAMETER);
        }
        channels.put(request.utdid, request);
        return result(null);
    }

    /** The channel registration kept for a utdid. */
    public DeviceChannelRegReqPbPB channel(String utdid) {
        return channels.get(utdid);
    }

    private static ResultPbPB result(String code) {
        ResultPbPB result = new ResultPbPB();
        result.success = code == null;
        result.code = code;
        return result;
    }
}
